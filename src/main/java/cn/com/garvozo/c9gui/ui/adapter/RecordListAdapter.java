/*
 * Binds conference records to rows that show each RecordBean's conferenceName, and forwards row
 * clicks to one optional ItemClickListener. The callback gets the whole backing list and the
 * clicked position rather than a single item, so the receiver reads the entry itself. The list is
 * kept by reference, so edits need a notify call before they appear.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;

import com.zalmezo.paradise.data.RecordBean;

import java.util.List;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.RecordItemHolder> {
    private Context context;
    private List<RecordBean> datas;
    private ItemClickListener listener;

    public RecordListAdapter(Context context, List<RecordBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecordItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_record_item, parent, false);
        return new RecordItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordItemHolder holder, int position) {
        holder.tv_name.setText(datas.get(position).conferenceName);
        // The listener is checked at click time, so one set after binding still gets clicks;
        // position is the value captured at this bind.
        holder.cl_root.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(datas, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class RecordItemHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ConstraintLayout cl_root;

        public RecordItemHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            cl_root = itemView.findViewById(R.id.cl_root);
        }
    }

    public interface ItemClickListener {
        void onItemClick(List<RecordBean> datas, int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
