/*
 * Shows local contact beans as RecyclerView rows, each with its name and URI, two radio buttons
 * for the contact's HD and VoLTE flags, a call button, and edit and delete buttons. The setters
 * for edit mode and for hiding the call button only store flags, and onBindViewHolder reads those
 * flags when a row is bound, so rows already on screen keep their old look until they are bound
 * again. A tap on a radio button changes the bean inside the shared list itself. Each tap passes
 * that list and the row position to whichever listener is registered, and the edit-mode flag
 * decides which callbacks may fire.
 */
package cn.com.garvozo.gui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.bean.LocalContactBean;

import java.util.List;

/**
 * Rows are bound from mList by index, so the list must be non-null and must not change size
 * without the RecyclerView being told.
 */
public class LocalContactsAdapter extends RecyclerView.Adapter<LocalContactsAdapter.AllCallHolder> {
    private List<LocalContactBean> mList;
    private Activity activity;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    private MyCallClickListener callClickListener;

    public LocalContactsAdapter(Activity activity, List<LocalContactBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    /**
     * 更新数据
     * @param mList
     */
    public void updateList(List<LocalContactBean> mList) {
        // Only the reference is replaced, and rows already bound keep their old text and checks
        // until the RecyclerView is told that the data changed.
        this.mList = mList;
    }

    /**
     * 初始编辑按钮默认不显示
     */
    private boolean isClickEdit = false;

    /**
     * When true, bound rows show the edit/delete panel instead of the default panel, the call and
     * radio callbacks are suppressed and only the edit/delete callbacks fire; the value takes
     * effect per row on its next bind.
     */
    public void clickListener(boolean isClickEdit){
        this.isClickEdit = isClickEdit;
    }

    private boolean isClickMore = false;
    public void clickMoreListener(boolean isClickMore){
        this.isClickMore = isClickMore;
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
     * 编辑，删除按钮的监听
     * @param listener
     */
    public void setOnIvClickListener(MyIvClickListener listener) {
        ivClickListener = listener;
    }

    /**
     * 通话按钮监听
     * @param listener
     */
    public void setOnCallClickListener(MyCallClickListener listener){
        callClickListener = listener;
    }

    private onItemFocusListener mOnItemFocusListener;
    public interface onItemFocusListener {
        void onItemFocus(boolean isFocus);
    }

    public void setOnItemFocusListener(onItemFocusListener focusListener){
        this.mOnItemFocusListener = focusListener;
    }

    private onSearchItemFocusListener mOnSearchItemFocusListener;
    public interface onSearchItemFocusListener {
        void onSearchItemFocus(boolean isFocus);
    }

    public void setSearchOnItemFocusListener(onSearchItemFocusListener searchItemFocusListener){
        this.mOnSearchItemFocusListener = searchItemFocusListener;
    }

    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_local_contacts, parent, false);
        return new AllCallHolder(view);
    }
    private final String TAG = "LocalContactsAdapter";
    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {

        // Every view state is set again on each bind because holders are recycled and would
        // otherwise keep the previous contact's state.
        holder.call_name_tv.setText(mList.get(position).getName());
        holder.tv_local_contacts.setText(mList.get(position).getUri());

        if (!isClickEdit) {
            holder.rl_default_show.setVisibility(View.VISIBLE);
            holder.rl_edit_show.setVisibility(View.GONE);
        } else {
            holder.rl_default_show.setVisibility(View.GONE);
            holder.rl_edit_show.setVisibility(View.VISIBLE);
        }
        if(isCallGone){
            holder.btn_call.setVisibility(View.GONE);
        } else {
            holder.btn_call.setVisibility(View.VISIBLE);
        }

        // The group is cleared first so a recycled holder carries no earlier check, and then each
        // radio button mirrors its bean flag.
        holder.main_video_rg.clearCheck();
        holder.rb_1.setChecked(mList.get(position).isEnable_hd());
        holder.rb_2.setChecked(mList.get(position).isEnable_volte());

        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Marks both labels selected while the row has focus and clears them when focus
                // leaves, so the visual state follows the focused row only.
                if(hasFocus) {
                    holder.call_name_tv.setSelected(true);
                    holder.tv_local_contacts.setSelected(true);
                }else{
                    holder.call_name_tv.setSelected(false);
                    holder.tv_local_contacts.setSelected(false);
                }
            }
        });

        holder.btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: btn_call");
                // The call callback is skipped in edit mode, even when the button is visible.
                if (callClickListener != null && !isClickEdit) {
                    callClickListener.onCallClick(mList,position);
                }
            }
        });

        // Toggles HD and always clears VoLTE, so at most one flag is set. For example, with
        // hd=false, a tap checks rb_1, sets hd=true and volte=false, and reports true. A second
        // tap unchecks it, leaves both false and reports false. The bean changes even in edit
        // mode; only the callback is suppressed there.
        holder.rb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: rb_1");
                holder.main_video_rg.clearCheck();
                holder.rb_1.setChecked(!mList.get(position).isEnable_hd());
                holder.rb_2.setChecked(false);
                // Reads the old value, then stores its negation; the radio button was set from the
                // same old value just above, so view and bean agree.
                mList.get(position).setEnable_hd(!mList.get(position).isEnable_hd());
                mList.get(position).setEnable_volte(false);
                if (listener != null && !isClickEdit) {
                    listener.onItemClick(mList,position,mList.get(position).isEnable_hd());
                }
            }
        });
        // Mirror of rb_1: toggles VoLTE and always clears HD, then reports the new VoLTE value.
        holder.rb_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: rb_2");
                holder.main_video_rg.clearCheck();
                holder.rb_1.setChecked(false);
                holder.rb_2.setChecked(!mList.get(position).isEnable_volte());
                mList.get(position).setEnable_hd(false);
                mList.get(position).setEnable_volte(!mList.get(position).isEnable_volte());
                if (listener != null && !isClickEdit) {
                    listener.onItemClick(mList,position,mList.get(position).isEnable_volte());
                }
            }
        });

        holder.bt_contacts_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: bt_contacts_edit");
                // Edit and delete share one callback, told apart by the boolean: true for edit,
                // false for delete. Both fire only while edit mode is on.
                if (ivClickListener != null && isClickEdit) {
                    ivClickListener.onIvClick(mList,position,true);
                }
            }
        });

        holder.bt_contacts_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: bt_contacts_delete");
                if (ivClickListener != null && isClickEdit) {
                    ivClickListener.onIvClick(mList,position,false);
                }
            }
        });
        // Registering any click listener makes the row view clickable, even though the handler
        // does nothing.
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 单选按钮点击回调接口
     */
    public interface MyItemClickListener {
        void onItemClick(List<LocalContactBean> beanList,int position, boolean isChecked);
    }

    /**
     * 编辑，删除按钮回调接口
     */
    public interface MyIvClickListener {
        void onIvClick(List<LocalContactBean> beanList,int position, boolean isEdit);
    }

    /**
     * 通话按钮回调接口
     */
    public interface MyCallClickListener {
        void onCallClick(List<LocalContactBean> beanList,int position);
    }

    /**
     * Looks up the row's child views once per inflated layout so that binding does not search the
     * view tree again.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        TextView tv_local_contacts;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        final RelativeLayout rl_edit_show;
        final RelativeLayout rl_default_show;
        final Button bt_contacts_edit;
        final Button bt_contacts_delete;
        final Button btn_call;
        RadioGroup main_video_rg;
        final RadioButton rb_1;
        final RadioButton rb_2;

        AllCallHolder(View v) {
            super(v);
            call_name_tv = v.findViewById(R.id.call_name_tv);
            tv_local_contacts = v.findViewById(R.id.tv_local_contacts);
            call_status_iv = v.findViewById(R.id.call_status_iv);
            menu_call_ll = v.findViewById(R.id.menu_call_ll);
            rl_edit_show = v.findViewById(R.id.rl_edit_show);
            bt_contacts_edit = v.findViewById(R.id.bt_contacts_edit);
            bt_contacts_delete = v.findViewById(R.id.bt_contacts_delete);
            btn_call = v.findViewById(R.id.btn_call);
            rl_default_show = v.findViewById(R.id.rl_default_show);
            main_video_rg = v.findViewById(R.id.main_video_rg);
            rb_1 = v.findViewById(R.id.rb_1);
            rb_2 = v.findViewById(R.id.rb_2);
        }
    }
    private boolean isCallGone = false;
    /**
     * Like clickListener, the flag is only read when a row is bound, so callers must refresh the
     * rows to hide or show the call button.
     */
    public void callListener(boolean isCallGone){
        this.isCallGone = isCallGone;
    }
}
