/*
 * Binds meeting devices into the same row layout as the online devices list, with a name and a
 * toggle whose checked state and background follow the bean's enable_hd flag. Unlike that list, no
 * row hides its toggle. A click changes the flags in the caller's list so that, after an enable,
 * only the clicked row is on. It then reports this row's new flag to the registered
 * MyItemClickListener. currentMode is stored through clickListener but is only written to the log
 * here.
 */
package cn.com.garvozo.gui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.c9gui.legacy.bean.OnLineMeetingDevicesBean;

import java.util.List;

public class ConfControlPollingAdapter extends RecyclerView.Adapter<ConfControlPollingAdapter.AllCallHolder> {
    private Activity activity;
    private List<OnLineMeetingDevicesBean> mList;
    private boolean isClickEdit = false;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    /**
     * Set through clickListener and used only in the bind log message.
     */
    private int currentMode;
    private final String TAG = "ConfPollingAdapter";

    public ConfControlPollingAdapter(Activity activity, List<OnLineMeetingDevicesBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    /**
     * Stores the mode and redraws nothing.
     */
    public void clickListener(int currentMode) {
        this.currentMode = currentMode;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnIvClickListener(MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    @NonNull
    @Override
    public AllCallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_conf_control_online_devices, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllCallHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.tv_online_devices.setText(mList.get(position).getDevice_name());

        // Both the checked state and the background are set in each branch, so a recycled holder
        // does not carry over the previous row's look.
        if (mList.get(position).isEnable_hd()) {
            holder.rb_1.setChecked(true);
            holder.rb_1.setBackgroundResource(R.mipmap.new_hd_sel);
        } else {
            holder.rb_1.setChecked(false);
            holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
        }

        Log.i(TAG, "onBindViewHolder: getDevice_id =  " + mList.get(position).getDevice_id() + " isEnable_hd = " + mList.get(position).isEnable_hd() + " currentMode = " + currentMode);

        holder.rb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Using rows A, B and C with B on: clicking A leaves only A on, and clicking A
                // again leaves all three off. Only the background is changed here, and the checked
                // state is set again from the flag on the next bind.
                if (mList.get(position).isEnable_hd()) {
                    mList.get(position).setEnable_hd(false);
                    holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setEnable_hd(i == position);
                    }
                    holder.rb_1.setBackgroundResource(R.mipmap.new_hd_sel);
                }

                // Passes the whole list together with this row's flag as it stands after the
                // change.
                if (listener != null) {
                    listener.onItemClick(mList, position, mList.get(position).isEnable_hd());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface MyItemClickListener {
        void onItemClick(List<OnLineMeetingDevicesBean> mList, int position, boolean b);
    }

    public interface MyIvClickListener {
        void onIvClick(List<OnLineMeetingDevicesBean> mList, int position, boolean b);
    }

    /**
     * Static because it needs nothing from the adapter, only the inflated row view.
     */
    static class AllCallHolder extends RecyclerView.ViewHolder {
        TextView tv_online_devices;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        final RelativeLayout rl_default_show;
        final RadioButton rb_1;

        AllCallHolder(View itemView) {
            super(itemView);
            tv_online_devices = itemView.findViewById(R.id.tv_online_devices);
            call_status_iv = itemView.findViewById(R.id.call_status_iv);
            menu_call_ll = itemView.findViewById(R.id.menu_call_ll);
            rl_default_show = itemView.findViewById(R.id.rl_default_show);
            rb_1 = itemView.findViewById(R.id.rb_1);
        }
    }
}
