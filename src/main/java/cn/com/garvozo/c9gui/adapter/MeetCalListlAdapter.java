/*
 * Shows meeting call records in a RecyclerView driven by the D-pad: each row lists the number,
 * police id and prisoner id, and a menu icon appears while the row has focus. onBindViewHolder
 * wires the focus, key and click listeners for each row. A row click notifies the registered item
 * listener and then opens the dialog built by AlertDialogMore, where the police id can be edited
 * and written back to both the row and the bean in mList. An icon click passes the record's fields
 * to the icon listener. The adapter shares mList with its caller and keeps the last dialog in
 * downloadDialog so that the dialog's buttons can dismiss it.
 */
package cn.com.garvozo.c9gui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.MeetingCallListBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class MeetCalListlAdapter extends RecyclerView.Adapter<MeetCalListlAdapter.AllCallHolder> {
    private Activity activity;
    private List<MeetingCallListBean> mList;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    /**
     * Holds the latest dialog opened by AlertDialogMore; each button handler dismisses whatever
     * dialog this field holds at the moment of the click.
     */
    private AlertDialog downloadDialog;


    // 定义接口
    public interface MyItemClickListener {
        void onItemClick(List<MeetingCallListBean> mList ,int position);
    }
    public interface MyIvClickListener {
        void onIvClick(int id, String number, String prisonerId, String policeId,String time);
    }
    // 定义设置点击事件监听方法
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }
    // 定义设置点击iv点击事件监听方法
    public void setOnIvClickListener(MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    /**
     * Keeps the caller's list reference rather than a copy of it, so edits made in the dialog
     * change the caller's beans directly, and getItemCount reads this same list.
     */
    public MeetCalListlAdapter(Activity activity,List<MeetingCallListBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MeetCalListlAdapter.AllCallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.meet_call_list_item_layou,parent,false);
        return new AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MeetCalListlAdapter.AllCallHolder holder, final int position) {
        holder.call_number_tv.setText(mList.get(position).getNumber());
        holder.call_policeId_tv.setText(mList.get(position).getPoliceId());
        holder.call_prisonerId_tv.setText(mList.get(position).getPrisonerId());

        holder.menu_call_ll.setNextFocusLeftId(R.id.menu_set_iv2);
        // On every key event the row sets its downward focus target. The last row points down to
        // menu_set_iv2, and the other rows reset to NO_ID so that the framework picks the next
        // row. Returning false lets the key still be handled normally after this.
        holder.menu_call_ll.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (position == mList.size()-1){
                    holder.menu_call_ll.setNextFocusDownId(R.id.menu_set_iv2);
                }else {
                    holder.menu_call_ll.setNextFocusDownId(View.NO_ID);
                }
                return false;
            }
        });
        // The icon shows while the row is focused; when focus leaves the row, the icon stays
        // visible only if focus moved onto the icon itself.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    holder.menu_call_iv.setVisibility(View.VISIBLE);
                }else {
                    if(!holder.menu_call_iv.hasFocus()){
                        holder.menu_call_iv.setVisibility(View.GONE);
                    }else{
                        holder.menu_call_iv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Up or down on the icon hides it and sends focus back to the row. Right is consumed so
        // that focus cannot move past the icon, and all other keys fall through.
        holder.menu_call_iv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP){
                    holder.menu_call_iv.setVisibility(View.GONE);
                    holder.menu_call_ll.requestFocus();
                }else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
                    return true;
                }
                return false;
            }
        });



        //整个item的点击事件
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(mList,position);
                }
            }
        });
        //iv的点击事件
        holder.menu_call_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ivClickListener != null) {
                    ivClickListener.onIvClick(
                            mList.get(position).getId(),
                            mList.get(position).getNumber(),
                            mList.get(position).getPrisonerId(),
                            mList.get(position).getPoliceId(),
                            mList.get(position).getTime()
                    );
                }

            }
        });

        //点击弹出会见详情
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(mList,position);
                }
                AlertDialogMore(mList,position,holder);
            }
        });
    }

    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_number_tv,call_prisonerId_tv,call_policeId_tv;
        ImageView menu_call_iv;
        LinearLayout menu_call_ll,menu_call_default_ll;

        private AllCallHolder(@NonNull View itemView) {
            super(itemView);
            call_number_tv = itemView.findViewById(R.id.call_number_tv);
            call_prisonerId_tv = itemView.findViewById(R.id.call_prisonerId_tv);
            call_policeId_tv = itemView.findViewById(R.id.call_policeId_tv);
            menu_call_iv = itemView.findViewById(R.id.menu_call_iv);

            menu_call_default_ll = itemView.findViewById(R.id.menu_call_default_ll);
            menu_call_ll = itemView.findViewById(R.id.menu_call_ll);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Builds and shows the detail dialog. Labels come from MyApp.getString and values come from
     * the bean at position; the police id is the only field shown in an EditText.
     */
    private void AlertDialogMore(List<MeetingCallListBean> mList, int position , AllCallHolder holder) {
        AlertDialog.Builder builder= new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.calllist_item_info_layout, null);
        TextView call_list_id_tv = v.findViewById(R.id.call_list_id_tv);
        TextView call_list_number_tv = v.findViewById(R.id.call_list_number_tv);
        TextView call_list_prisonerId_tv = v.findViewById(R.id.call_list_prisonerId_tv);
        TextView call_list_starttime_tv = v.findViewById(R.id.call_list_starttime_tv);
        TextView call_list_time_tv = v.findViewById(R.id.call_list_time_tv);
        TextView call_list_policeId_tv = v.findViewById(R.id.call_list_policeId_tv);
        call_list_id_tv.setText(MyApp.getString("Meeting number")+":");
        call_list_number_tv.setText(MyApp.getString("Terminal short number")+":");
        call_list_prisonerId_tv.setText(MyApp.getString("Criminal number")+":");
        call_list_starttime_tv.setText(MyApp.getString("Meet the start time")+":");
        call_list_time_tv.setText(MyApp.getString("Meeting time")+":");
        call_list_policeId_tv.setText(MyApp.getString("Monitor the siren")+":");

        TextView call_list_id = v.findViewById(R.id.call_list_id);
        TextView call_list_number = v.findViewById(R.id.call_list_number);
        TextView call_list_prisonerId = v.findViewById(R.id.call_list_prisonerId);
        TextView call_list_starttime = v.findViewById(R.id.call_list_starttime);
        TextView call_list_time = v.findViewById(R.id.call_list_time);
        EditText call_list_policeId_ed = v.findViewById(R.id.call_list_policeId_ed);
        //时间转化（毫秒）
        long time = Long.parseLong( mList.get(position).getTime())*1000;
        SimpleDateFormat time1 = new SimpleDateFormat("HH:mm:ss");
        time1.format(time);

        call_list_id.setText(""+ mList.get(position).getId());
        call_list_number.setText(mList.get(position).getNumber());
        call_list_prisonerId.setText(mList.get(position).getPrisonerId());
        call_list_starttime.setText(mList.get(position).getStartTime());
        // For example, a time of "125" becomes 125000 ms here and is shown as 02:05.
        call_list_time.setText(timeParse(time));
        call_list_policeId_ed.setText(mList.get(position).getPoliceId());
        // Puts the cursor after the existing police id so that typing appends to it.
        call_list_policeId_ed.setSelection(call_list_policeId_ed.getText().toString().length());

        Button call_history_call_btn = v.findViewById(R.id.call_history_call_btn);
        Button call_history_back_btn = v.findViewById(R.id.call_history_back_btn);
        call_history_call_btn.setText(MyApp.getString("Ok"));
        call_history_back_btn.setText(MyApp.getString("Cancel"));

        // Gives OK the initial focus so that D-pad navigation starts on it.
        call_history_call_btn.requestFocus();
        call_history_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK writes the edited police id to the row's TextView and to the bean, so the new
                // value is still shown when this row is bound again.
                downloadDialog.dismiss();
                holder.call_policeId_tv.setText(call_list_policeId_ed.getText().toString());
                mList.get(position).setPoliceId(call_list_policeId_ed.getText().toString());
            }
        });
        call_history_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.show();
    }
    // 将毫秒时长格式化为 mm:ss
    private String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = Math.round((float) seconds / 1000);
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }
}
