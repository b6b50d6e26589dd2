/*
 * Shows a list of hang-up entries, one row per HangUpInfoBean, each with the entry's name and a
 * button. Pressing a row's button creates a GetHangUpIsRequest with the hosting activity and calls
 * CallHangUp with that entry's id. It then notifies the optional OnItemClick listener. The list
 * passed to the constructor is used as is, so the caller must refresh the adapter when it changes
 * it.
 */
package cn.com.garvozo.c9gui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpIsRequest;

import java.util.List;

public class HangOnListAdapter extends RecyclerView.Adapter<HangOnListAdapter.AllFileHolder> {

    private Activity activity;
    private List<HangUpInfoBean> mList;
    /**
     * Stays null until setOnItemClick is called; the click handler checks for null, so rows work
     * without a listener.
     */
    private OnItemClick onItemClick;

    public HangOnListAdapter(Activity activity, List<HangUpInfoBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public AllFileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.hangup_item_layout, parent, false);
        return new AllFileHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AllFileHolder holder, final int position) {
        holder.hangup_list_tv.setText(mList.get(position).getName());
        // Each bind installs a fresh listener, so a recycled row only acts on the entry it was
        // bound to last.
        holder.hangup_list_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetHangUpIsRequest getHangUpIsRequest = new GetHangUpIsRequest(activity);
                // The hang-up request is issued before the listener is told, so the listener runs
                // after CallHangUp returns.
                getHangUpIsRequest.CallHangUp(mList.get(position).getId());
                if (onItemClick != null) {
                    onItemClick.onItemclick();
                }
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AllFileHolder extends RecyclerView.ViewHolder {
        TextView hangup_list_tv;
        Button hangup_list_btn;

        public AllFileHolder(@NonNull View itemView) {
            super(itemView);
            hangup_list_tv = itemView.findViewById(R.id.hangup_list_tv);
            hangup_list_btn = itemView.findViewById(R.id.hangup_list_btn);
        }
    }

    /**
     * Single callback with no arguments; listeners learn only that some row's button was pressed.
     */
    public interface OnItemClick {
        void onItemclick();
    }
}
