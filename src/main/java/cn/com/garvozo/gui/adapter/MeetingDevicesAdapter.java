/*
 * Shows meeting device beans as RecyclerView rows with device name and ID. Each bind decides
 * between a meeting-status area and a restart button from the bean's status string. It hides the
 * roll-call, voice and delete buttons on the row whose ID matches the signed-in account, and picks
 * the roll-call and voice backgrounds from the bean's flags. All four buttons report through
 * MyIvClickListener with the list, the row position and an action code from 1 to 4. The adapter
 * never changes the beans itself, so the listener owner must update the list and rebind the rows.
 */
package cn.com.garvozo.gui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.bean.MeetingDevicesBean;

import java.util.List;

public class MeetingDevicesAdapter extends RecyclerView.Adapter<MeetingDevicesAdapter.AllCallHolder> {
    String TAG = this.getClass().getSimpleName();
    private List<MeetingDevicesBean> mList;
    private Activity activity;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    private int currentMode;
    private boolean statusRecord;
    /**
     * Action code passed to MyIvClickListener: 1 roll call, 2 voice, 3 delete, 4 restart. Each
     * button click overwrites it just before the callback.
     */
    private int mRollCall = 1;
    private boolean isRestart;

    public MeetingDevicesAdapter(Activity activity, List<MeetingDevicesBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    /**
     * 设置当前模式
     * @param currentMode
     */
    public void clickListener(int currentMode) {
        // Only stores the value; binding does not read it.
        this.currentMode = currentMode;
    }

    /**
     * 事件监听
     *
     * @param listener
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点名，音频，删除，重启按钮的监听
     * @param listener
     */
    public void setOnIvClickListener(MyIvClickListener listener) {
        ivClickListener = listener;
    }



    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_meeting_devices, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {
        // Every visibility and background is set on both branches because holders are recycled
        // between devices.
        holder.call_name_tv.setText(mList.get(position).getDevice_name());
        holder.call_number_tv.setText(mList.get(position).getDevice_id());

        //status字段为"0"时显示会议状态，否则显示重启按钮
        String isStatus = mList.get(position).getStatus();
        Log.i(TAG, "isStatus: " + isStatus);
        // The status string must be non-null, since equals is called on it; any value other than
        // "0", including an empty string, shows the restart button.
        if (isStatus.equals("0")) {
            holder.rl_meeting_status.setVisibility(View.VISIBLE);
            holder.bt_conf_restart.setVisibility(View.GONE);
        }else{
            holder.bt_conf_restart.setVisibility(View.VISIBLE);
            holder.rl_meeting_status.setVisibility(View.GONE);
        }

        boolean isSelf = isSelf(mList.get(position).getDevice_id());
        Log.i(TAG, "isSelf: " + isSelf);
        // INVISIBLE rather than GONE keeps the hidden buttons' space, so the row layout does not
        // shift for the local device.
        if (isSelf){
            holder.bt_conf_roll_call.setVisibility(View.INVISIBLE);
            holder.bt_conf_voice.setVisibility(View.INVISIBLE);
            holder.bt_conf_delete.setVisibility(View.INVISIBLE);
        }else{
            holder.bt_conf_roll_call.setVisibility(View.VISIBLE);
            holder.bt_conf_voice.setVisibility(View.VISIBLE);
            holder.bt_conf_delete.setVisibility(View.VISIBLE);
        }

        //if_rollcall字段，true表示成功点名
        if (mList.get(position).isIf_rollcall()){
            holder.bt_conf_roll_call.setBackgroundResource(R.mipmap.conf_control_roll_call_sel);
        }else{
            // Restores the background captured when the holder was created, undoing a selected
            // background left by a previously bound device.
            holder.bt_conf_roll_call.setBackground(holder.rollCallBg);
        }
        //if_voice字段，true表示打开音频
        if (!mList.get(position).isIf_voice()){
            holder.bt_conf_voice.setBackgroundResource(R.mipmap.conf_control_voice_disable);
        }else{
            holder.bt_conf_voice.setBackground(holder.voiceBg);
        }

        // Registering a listener makes the row clickable, though the handler does nothing.
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    holder.call_name_tv.setSelected(true);
                    holder.call_number_tv.setSelected(true);
                }else{
                    holder.call_name_tv.setSelected(false);
                    holder.call_number_tv.setSelected(false);
                }
            }
        });

        holder.bt_conf_roll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: bt_conf_roll_call    position>> " + position);
                // Each handler sets the code and then calls back with the position captured at
                // bind time.
                mRollCall = 1;
                if (ivClickListener != null) {
                    ivClickListener.onIvClick(mList,position,mRollCall);
                }
            }
        });
        holder.bt_conf_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: bt_conf_voice    position>> " + position);
                mRollCall = 2;
                if (ivClickListener != null) {
                    ivClickListener.onIvClick(mList,position,mRollCall);
                }
            }
        });

        holder.bt_conf_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: bt_conf_delete    position>> " + position);
                mRollCall = 3;
                if (ivClickListener != null) {
                    ivClickListener.onIvClick(mList,position,mRollCall);
                }
            }
        });
        holder.bt_conf_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: bt_conf_restart    position>> " + position);
                mRollCall = 4;
                if (ivClickListener != null) {
                    ivClickListener.onIvClick(mList,position,mRollCall);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 点名，音频，删除，重启按钮回调接口
     */
    public interface MyIvClickListener {
        void onIvClick(List<MeetingDevicesBean> devicesBeans, int position, int mRollCall);
    }

    /**
     * 项目点击回调接口
     */
    public interface MyItemClickListener {
        void onItemClick(List<MeetingDevicesBean> devicesBeans, int position, boolean isChecked);
    }

    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        TextView call_number_tv;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        RelativeLayout rl_meeting_status;
        Button bt_conf_roll_call;
        Button bt_conf_voice;
        Button bt_conf_delete;
        Button bt_conf_restart;
        Drawable rollCallBg;
        Drawable voiceBg;

        /**
         * The default backgrounds are read before any bind changes them, which is what lets later
         * binds restore them.
         */
        AllCallHolder(View v) {
            super(v);
            menu_call_ll = v.findViewById(R.id.menu_call_ll);
            call_name_tv = v.findViewById(R.id.call_name_tv);
            call_number_tv = v.findViewById(R.id.call_number_tv);
            call_status_iv = v.findViewById(R.id.call_status_iv);
            rl_meeting_status = v.findViewById(R.id.rl_meeting_status);
            bt_conf_roll_call = v.findViewById(R.id.bt_conf_roll_call);
            bt_conf_voice = v.findViewById(R.id.bt_conf_voice);
            bt_conf_delete = v.findViewById(R.id.bt_conf_delete);
            bt_conf_restart = v.findViewById(R.id.bt_conf_restart);
            rollCallBg = bt_conf_roll_call.getBackground();
            voiceBg = bt_conf_voice.getBackground();
        }
    }

    /**
     * The ID counts as this device when it equals the account's mobile value or that value with a
     * leading "0". For example, account "12345" matches "12345" and "012345" but not "0012345". A
     * null account info or mobile throws here.
     */
    boolean isSelf(String selfCode) {
        Log.d(TAG, "isSelf() called with: deviceId = [" + selfCode + "]");
        AccountManager accountManager = AccountManager.getInstance();
        String account = accountManager.getAccountInfo().getMobile();
        Log.i(TAG, "isSelf() called with: mobile = [" + account + "]");
        return account.equals(selfCode) || ("0" + account).equals(selfCode);
    }
}
