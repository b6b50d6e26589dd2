/*
 * Shows locally stored contacts as rows, each with a name, a URI and HD and VoLTE toggle buttons
 * whose flags live on each LocalContactBean in the list passed in. An adapter-wide edit flag, set
 * through clickListener, picks between the default row layout and an edit layout with edit and
 * delete buttons. Toggle presses update the bean and backgrounds, and reach MyItemClickListener
 * only outside edit mode. Edit and delete presses reach MyIvClickListener only inside edit mode.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.bean.LocalContactBean;

import java.util.List;

 public class ConfControlLocalContactsAdapter extends RecyclerView.Adapter<ConfControlLocalContactsAdapter.AllCallHolder> {
    private Activity activity;
    /**
     * The caller's list itself; toggle clicks write enable_hd and enable_volte into its beans.
     */
    private List<LocalContactBean> mList;
    /**
     * Read on every bind and every click. A change shows in row layouts only after rows rebind,
     * but it gates listener calls at once.
     */
    private boolean isClickEdit = false;
    private ConfControlLocalContactsAdapter.MyItemClickListener listener;
    private ConfControlLocalContactsAdapter.MyIvClickListener ivClickListener;
    private boolean mCurrentVoLTE;
    private final String TAG = "ConfControlLocal";

    public ConfControlLocalContactsAdapter(Activity activity, List<LocalContactBean> list) {
        this.activity = activity;
        this.mList = list;
    }
    /**
     * Only stores the flag. Visibility switches happen in onBindViewHolder, so rows on screen
     * change layout only after a rebind, such as one triggered by notifyDataSetChanged.
     */
    public void clickListener(boolean isClickEdit){
        this.isClickEdit = isClickEdit;
    }
    public void setOnItemClickListener(MyItemClickListener listener){
        this.listener = listener;
    }
    public void setOnIvClickListener(MyIvClickListener listener){
        this.ivClickListener = listener;
    }
    @Override
    public ConfControlLocalContactsAdapter.AllCallHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_conf_control_local_contacts, viewGroup, false);
        return new ConfControlLocalContactsAdapter.AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(final ConfControlLocalContactsAdapter.AllCallHolder holder, final int position) {
        holder.call_name_tv.setText(mList.get(position).getName());
        holder.tv_local_contacts.setText(mList.get(position).getUri());
        Log.i(TAG, "onBindViewHolder: isClickEdit>>" + isClickEdit);
        // Exactly one of the two row layouts is visible: the default one outside edit mode, the
        // edit controls inside it.
        if (!isClickEdit){
            holder.rl_default_show.setVisibility(View.VISIBLE);
            holder.rl_edit_show.setVisibility(View.GONE);
        }else {
            holder.rl_default_show.setVisibility(View.GONE);
            holder.rl_edit_show.setVisibility(View.VISIBLE);
        }
        // Resets checked state and background from the bean on every bind, so recycled holders
        // drop the previous row's look.
        if (mList.get(position).isEnable_hd()){
            holder.rb_1.setChecked(true);
            holder.rb_1.setBackgroundResource(R.mipmap.new_hd_sel);
        }else {
            holder.rb_1.setChecked(false);
            holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
        }
        if (mList.get(position).isEnable_volte()){
            holder.rb_2.setChecked(true);
            holder.rb_2.setBackgroundResource(R.mipmap.new_volte_sel);
        }else {
            holder.rb_2.setChecked(false);
            holder.rb_2.setBackgroundResource(R.mipmap.new_volte);
        }
        // Toggles enable_hd and always clears enable_volte, which keeps the two exclusive.
        // Example: with HD off and VoLTE on, a press gives HD on and VoLTE off, and the listener
        // gets true. In edit mode the bean and backgrounds still change, but the listener is not
        // called.
        holder.rb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: rb_1");
                if (mList.get(position).isEnable_hd()) {
                    mList.get(position).setEnable_hd(false);
                    holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
                } else {
                    mList.get(position).setEnable_hd(true);
                    holder.rb_1.setBackgroundResource(R.mipmap.new_hd_sel);
                }
                mList.get(position).setEnable_volte(false);
                holder.rb_2.setBackgroundResource(R.mipmap.new_volte);
                if (listener != null&&!isClickEdit) {
                    listener.onItemClick(mList, position, mList.get(position).isEnable_hd());
                }

            }
        });
        // Mirrors the HD handler for enable_volte; the listener receives the new VoLTE flag.
        holder.rb_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: rb_2");
                if (mList.get(position).isEnable_volte()) {
                    mList.get(position).setEnable_volte(false);
                    holder.rb_2.setBackgroundResource(R.mipmap.new_volte);
                } else {
                    mList.get(position).setEnable_volte(true);
                    holder.rb_2.setBackgroundResource(R.mipmap.new_volte_sel);
                }
                mList.get(position).setEnable_hd(false);
                holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
                if (listener != null&&!isClickEdit) {
                    listener.onItemClick(mList, position, mList.get(position).isEnable_volte());
                }
            }
        });
        // The edit button reports isEdit true and the delete button reports false through the same
        // callback, only in edit mode; outside it the press is ignored.
        holder.bt_contacts_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: bt_contacts_edit");
                if (ivClickListener != null&&isClickEdit) {
                    ivClickListener.onIvClick(mList, position, true);
                }
            }
        });
        holder.bt_contacts_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: bt_contacts_delete");
                if (ivClickListener != null&&isClickEdit) {
                    ivClickListener.onIvClick(mList, position, false);
                }
            }
        });
        // Copies the container's focus onto the selected state of both text views.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.call_name_tv.setSelected(true);
                    holder.tv_local_contacts.setSelected(true);
                } else {
                    holder.call_name_tv.setSelected(false);
                    holder.tv_local_contacts.setSelected(false);
                }
            }
        });
        // The empty listener makes the container clickable, while a press on it does nothing.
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
     * isChecked carries the new value of the flag that was pressed, HD or VoLTE.
     */
    public interface MyItemClickListener {
        void onItemClick(List<LocalContactBean> mList,int position,boolean isChecked);
    }

    /**
     * isEdit tells the two buttons apart: true for edit, false for delete.
     */
    public interface MyIvClickListener {
        void onIvClick(List<LocalContactBean> mList,int position,boolean isEdit);
    }

    /**
     * Caches the row views, including both the default and edit layouts, so binds can switch
     * between them without lookups.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        TextView tv_local_contacts;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        final RelativeLayout rl_edit_show;
        final RelativeLayout rl_default_show;
        final RadioButton rb_1;
        final RadioButton rb_2;
        final Button bt_contacts_edit;
        final Button bt_contacts_delete;

        AllCallHolder(View view) {
            super(view);
            call_name_tv = (TextView) view.findViewById(R.id.call_name_tv);
            tv_local_contacts = (TextView) view.findViewById(R.id.tv_local_contacts);
            call_status_iv = (ImageView) view.findViewById(R.id.call_status_iv);
            menu_call_ll = (LinearLayout) view.findViewById(R.id.menu_call_ll);
            rl_edit_show = (RelativeLayout) view.findViewById(R.id.rl_edit_show);
            bt_contacts_edit = (Button) view.findViewById(R.id.bt_contacts_edit);
            bt_contacts_delete = (Button) view.findViewById(R.id.bt_contacts_delete);
            rl_default_show = (RelativeLayout) view.findViewById(R.id.rl_default_show);
            rb_1 = (RadioButton) view.findViewById(R.id.rb_1);
            rb_2 = (RadioButton) view.findViewById(R.id.rb_2);
        }
    }

}
