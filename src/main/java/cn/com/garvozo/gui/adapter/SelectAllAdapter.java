/*
 * Shows local contacts (LocalContactBean) as selectable rows with name, URI and two radio buttons
 * that reflect each contact's HD and VoLTE flags. A row click flips the contact's selected flag in
 * the shared list, updates the row's background at once and reports the new state to the
 * registered listener. Other rows are not cleared, so several contacts can be selected at the same
 * time. With no listener set, clicks change nothing.
 */
package cn.com.garvozo.gui.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.bean.LocalContactBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAllAdapter extends RecyclerView.Adapter<SelectAllAdapter.AllCallHolder> {
    private static final String TAG = "SelectAllAdapter";
    private Activity activity;
    private List<LocalContactBean> mList;
    private MyItemClickListener listener;
    private List<Boolean> booleanlist = new ArrayList<Boolean>();
    private boolean mRb1, mRb2;
    private boolean mCurrentVoLTE;

    public SelectAllAdapter(Activity activity, List<LocalContactBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_all, parent, false);
        return new AllCallHolder(view);
    }


    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {
        Log.i(TAG, "onBindViewHolder: position = "+position+" isHd = "+ mList.get(position).isEnable_hd() +" isVolte = "+ mList.get(position).isEnable_volte() + " isSelected = " + mList.get(position).is_Selected());
        holder.call_name_tv.setText(mList.get(position).getName());
        holder.mobile.setText(mList.get(position).getUri());
        // The radio buttons only display the flags. Their checked state and artwork both come from
        // the bean on each bind, so a recycled row never keeps another contact's look.
        if (mList.get(position).isEnable_hd()) {
            holder.rb_1.setChecked(true);
            holder.rb_1.setBackgroundResource(R.mipmap.new_hd_sel);
        } else {
            holder.rb_1.setChecked(false);
            holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
        }
        if (mList.get(position).isEnable_volte()) {
            holder.rb_2.setChecked(true);
            holder.rb_2.setBackgroundResource(R.mipmap.new_volte_sel);
        } else {
            holder.rb_2.setChecked(false);
            holder.rb_2.setBackgroundResource(R.mipmap.new_volte);
        }
        // Selected rows get the select_contacts2 background; resource 0 removes the background
        // from unselected rows.
        holder.menu_call_ll.setBackgroundResource(mList.get(position).is_Selected() ? R.color.select_contacts2 : 0);

        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection only toggles when a listener is set. The flag is flipped in the bean
                // itself, so it survives rebinding. The listener gets the list, the bound position
                // and the new flag; e.g. clicking unselected row 3 reports (list, 3, true), and
                // clicking it again reports (list, 3, false).
                if (listener != null) {
                    if (!mList.get(position).is_Selected()) {
                        mList.get(position).set_Selected(true);
                        holder.menu_call_ll.setBackgroundResource(R.color.select_contacts2);
                    } else {
                        mList.get(position).set_Selected(false);
                        holder.menu_call_ll.setBackgroundResource(0);
                    }
                    listener.onItemClick(mList, position, mList.get(position).is_Selected());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's views once per inflated layout so binding does not search the view tree
     * each time.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        TextView mobile;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        private final RelativeLayout rl_default_show;
        private final RadioButton rb_1;
        private final RadioButton rb_2;

        AllCallHolder(View v) {
            super(v);
            call_name_tv = (TextView) v.findViewById(R.id.call_name_tv);
            mobile = (TextView) v.findViewById(R.id.tv_local_contacts);
            call_status_iv = (ImageView) v.findViewById(R.id.call_status_iv);
            menu_call_ll = (LinearLayout) v.findViewById(R.id.menu_call_ll);
            rl_default_show = (RelativeLayout) v.findViewById(R.id.rl_default_show);
            rb_1 = (RadioButton) v.findViewById(R.id.rb_1);
            rb_2 = (RadioButton) v.findViewById(R.id.rb_2);

        }
    }

    public interface MyItemClickListener {
        void onItemClick(List<LocalContactBean> list, int position, boolean isChecked);
    }

}
