/*
 * Binds a list of recordings to rows that show each RecordInfoBean's file name, size and recording
 * time as a date string. Row clicks and Back key presses go to one optional ItemListener set
 * through setOnItemListener. The list is kept by reference, so changes to it appear only after the
 * adapter is notified.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;

import com.zalmezo.paradise.data.RecordInfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordInfoItemAdapter extends RecyclerView.Adapter<RecordInfoItemAdapter.RecordItemHolder> {
    private Context context;
    private List<RecordInfoBean> list;
    private ItemListener listener;

    public RecordInfoItemAdapter(Context context, List<RecordInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecordItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.record_info_item, parent, false);
        return new RecordItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordItemHolder holder, int position) {
        holder.name.setText(list.get(position).fileName);
        holder.size.setText(list.get(position).fileSize);
        // recordingTime is read as milliseconds since the epoch and shown in the device's default
        // time zone; for example 0 appears as 1970-01-01 00:00:00 under UTC.
        Date date = new Date(list.get(position).recordingTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        holder.date.setText(dateFormat.format(date));

        // The lambda captures this bind's position, so a click reports that index and whatever
        // item is stored there at click time.
        holder.root.setOnClickListener(view -> {
            if (listener!=null){
                listener.onItemClick(list.get(position),position);
            }
        });

        // Only the press of Back is handled, and it is consumed even when no listener is set; its
        // release and all other keys return false and get their normal handling.
        holder.root.setOnKeyListener((view, i, keyEvent) -> {
            if(keyEvent.getAction() == KeyEvent.ACTION_DOWN){
                if(i == KeyEvent.KEYCODE_BACK){
                    if (listener!=null){
                        listener.onItemBack();
                    }
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RecordItemHolder extends RecyclerView.ViewHolder {
        TextView name, size, date;
        ConstraintLayout root;

        public RecordItemHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            name = itemView.findViewById(R.id.name);
            size = itemView.findViewById(R.id.size);
            date = itemView.findViewById(R.id.date);
        }
    }

    public interface ItemListener {
        void onItemClick(RecordInfoBean recordInfoBean, int position);
        void onItemBack();
    }

    public void setOnItemListener(ItemListener listener) {
        this.listener = listener;
    }
}
