/*
 * Binds a list of online meeting devices into RecyclerView rows, each showing the device name and
 * a toggle button whose background follows the bean's enable_hd flag. The caller passes the list
 * in, sets the mode through clickListener and registers a MyItemClickListener. Clicks change the
 * enable_hd flags directly on the caller's beans, so the caller sees the new state in the same
 * list it passed. In mode 1, the toggle is hidden and ignores clicks on two kinds of row: the one
 * whose id matches the signed-in account's mobile number, and the one whose id is "0000".
 */
package cn.com.garvozo.gui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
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
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.c9gui.legacy.bean.OnLineMeetingDevicesBean;

import java.util.List;

public class ConfControlOnLineDevicesAdapter extends RecyclerView.Adapter<ConfControlOnLineDevicesAdapter.AllCallHolder> {
    private Activity activity;
    private List<OnLineMeetingDevicesBean> mList;
    private boolean isClickEdit = false;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Read on every bind, so a new value only affects rows that are bound again after it is set.
     */
    private int currentMode;
    public ConfControlOnLineDevicesAdapter(Activity activity, List<OnLineMeetingDevicesBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    /**
     * Stores the mode only and redraws nothing, so the caller has to trigger a rebind for the
     * visibility change to show.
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

        //设置按钮的隐藏状态
        //currentMode 为 1，且 item 为自己或者软件终端组时，隐藏按钮。
        boolean isSelf = isSelf(mList.get(position).getDevice_id());
        boolean isSoftGroup = isSoftTerminalGroup(mList.get(position).getDevice_id());
        // INVISIBLE rather than GONE keeps the button's layout space, so the row's other views
        // stay in place when the toggle is hidden.
        boolean isInvisible = currentMode == 1 && (isSelf || isSoftGroup);

        holder.rb_1.setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);

        holder.tv_online_devices.setText(mList.get(position).getDevice_name());

        // The background is set in both branches because holders are recycled and would otherwise
        // keep the image of the row they showed before.
        if (mList.get(position).isEnable_hd()) {
            holder.rb_1.setBackgroundResource(R.mipmap.new_hd_sel);
        } else {
            holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
        }

        Log.i(TAG, "onBindViewHolder: getDevice_id =  " + mList.get(position).getDevice_id() + " isEnable_hd = " + mList.get(position).isEnable_hd() + " isSelf = " + isSelf + " isSoftGroup = " + isSoftGroup + " currentMode = " + currentMode);

        holder.rb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isInvisible is captured when the row is bound, so the click is judged by the
                // mode and ids as they were at that bind.
                if (isInvisible) {
                    //按钮隐藏时不响应点击
                    return;
                }
                // Turning a row off clears only that row, while turning it on is exclusive. For
                // example, with three rows where row 0 is on, clicking row 2 gives false, false,
                // true. Only this holder's background is redrawn here, so other visible rows keep
                // their old image until they are rebound.
                if (mList.get(position).isEnable_hd()) {
                    mList.get(position).setEnable_hd(false);
                    holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setEnable_hd(i == position);
                    }
                    holder.rb_1.setBackgroundResource(R.mipmap.new_hd_sel);
                }

                // The listener gets the whole list and this row's flag after the change: true
                // means the row was just switched on, and false means it was switched off.
                if (listener != null) {
                    listener.onItemClick(mList, position, mList.get(position).isEnable_hd());
                }
            }
        });

        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    //判断当前 Item 是否为自己
    boolean isSelf(String id) {
        boolean isSelf = false;
        String currentNumber = AccountManager.getInstance().getAccountInfo().getMobile();
        Log.i(TAG, "isSelf: mobile>> " + currentNumber + " deviceId>> " + id);
        if (currentNumber.equals(id) || ("0" + currentNumber).equals(id)) {
            isSelf = true;
        }
        return isSelf;
    }

    //判断当前 Item 是否为软件终端组
    boolean isSoftTerminalGroup(String id) {
        boolean isSoftTerminalGroup = false;
        if (TextUtils.equals("0000", id)) {
            isSoftTerminalGroup = true;
        }
        return isSoftTerminalGroup;
    }

    public interface MyItemClickListener {
        void onItemClick(List<OnLineMeetingDevicesBean> mList, int position, boolean b);
    }

    public interface MyIvClickListener {
        void onIvClick(List<OnLineMeetingDevicesBean> mList, int position, boolean b);
    }

    /**
     * Looks up the row's views once per inflated item, so each bind only sets values and
     * listeners.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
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
