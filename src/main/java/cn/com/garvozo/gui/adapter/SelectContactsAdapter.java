/*
 * Shows one row per LocalContactBean with its name, and lets a D-pad choose between two icons in
 * the row, hd and volte, before a click. One ItemFocusHelper, shared by every row, keeps the row
 * view that last gained focus and a slot number. Gaining focus sets slot 2, the key listener moves
 * between slots 0 and 1, and selectItemView repaints both icons to match. A click then reads the
 * slot to pick which of the two callbacks fires, and each callback is skipped while it is unset.
 */
package cn.com.garvozo.gui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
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
import cn.com.garvozo.gui.bean.LocalContactBean;

import java.util.List;

public class SelectContactsAdapter extends RecyclerView.Adapter<SelectContactsAdapter.AllCallHolder> {
    /**
     * Held by reference, not copied, so edits the caller makes to this list are what the rows show
     * after a notify call; getItemCount and the click handlers read it live.
     */
    private List<LocalContactBean> mList;
    private Activity activity;
    private boolean isClickEdit = false;
    /**
     * Both callbacks may stay null; the click handler checks each before use.
     */
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;//码率点击
    /**
     * A single instance for the whole adapter, so its slot and stored view belong only to the row
     * focused most recently; a newly focused row overwrites them.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();

    public SelectContactsAdapter(Activity activity, List<LocalContactBean> list) {
        super();
        this.activity = activity;
        this.mList = list;
    }

    public void clickListener(boolean isClickEdit) {
        this.isClickEdit = isClickEdit;
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnIvClickListener(MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it to the parent here.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_local_contacts, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {
        holder.call_name_tv.setText(mList.get(position).getName());
        // Recycled holders are reset to the default layout on each bind.
        holder.rl_default_show.setVisibility(View.VISIBLE);

        // Listeners are set again on every bind, replacing those left from the holder's previous
        // row, so they capture the current position and holder.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    helper.onFocus(v);
                    // A new key listener is attached each time the row gains focus, replacing the
                    // previous one on this view.
                    holder.menu_call_ll.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Only key-down is handled; key-up returns false, so the framework
                            // treats it as unconsumed.
                            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                                return false;
                            }
                            // Right from slot 0 or 2 records slot 1, lights the volte icon and
                            // consumes the key, so focus stays in the row.
                            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                if (helper.isSelectedFav()) {
                                    helper.itemMovePosition = 1;
                                    helper.selectItemView(helper.itemView, false, true);
                                    return true;
                                }
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                // Left from slot 1 falls back to slot 0, lights the hd icon and is
                                // consumed. Left from slot 0 or 2 goes on to onSoftKeyDown, which
                                // returns false, so focus may leave the row.
                                if (!helper.isSelectedFav()) {
                                    helper.itemMovePosition = 0;
                                    helper.selectItemView(helper.itemView, true, false);
                                    Log.e("TAG", "! click Right");
                                    return true;
                                } else {
                                    Log.e("TAG", "click Right");

                                }
                            }
                            // Reached for up and down, for left from slot 0 or 2, and for right
                            // from slot 1. onSoftKeyDown may change the slot or icons, but it
                            // returns false in each of these cases, so focus can move on.
                            return helper.onSoftKeyDown(keyCode);
                        }
                    });

                } else {
                    // Losing focus unlights both icons but leaves the slot and the stored view as
                    // they were.
                    helper.onUnFocus(v);
                }
            }
        });

        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 0 or 2, with the hd icon lit, sends the row's uri and its bw divided by 1000
                // with integer division (2500 becomes 2). Slot 1, with the volte icon lit, sends
                // the whole list and the row index. The position is the one captured at bind
                // time, so the row must be rebound when mList changes.
                if (helper.isSelectedFav()) {
                    if (ivClickListener != null) {
                        ivClickListener.onIvClick(mList.get(position).getUri(), mList.get(position).getBw() / 1000);
                    }
                } else {
                    if (listener != null) {
                        listener.onItemClick(mList, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if mList is null, since the constructor does not check it.
        return mList.size();
    }

    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        final RelativeLayout rl_edit_show;
        final Button bt_contacts_edit;
        final Button bt_contacts_delete;
        final RelativeLayout rl_default_show;
        final ImageView bt_hd;
        final ImageView bt_volte;

        AllCallHolder(View view) {
            super(view);
            call_name_tv = (TextView) view.findViewById(R.id.call_name_tv);
            call_status_iv = (ImageView) view.findViewById(R.id.call_status_iv);
            menu_call_ll = (LinearLayout) view.findViewById(R.id.menu_call_ll);
            rl_edit_show = (RelativeLayout) view.findViewById(R.id.rl_edit_show);
            bt_contacts_edit = (Button) view.findViewById(R.id.bt_contacts_edit);
            bt_contacts_delete = (Button) view.findViewById(R.id.bt_contacts_delete);
            rl_default_show = (RelativeLayout) view.findViewById(R.id.rl_default_show);
            bt_hd = (ImageView) view.findViewById(R.id.iv_hd);
            bt_volte = (ImageView) view.findViewById(R.id.iv_volte);

        }
    }

    public interface MyItemClickListener {
        void onItemClick(List<LocalContactBean> list, int position);
    }

    public interface MyIvClickListener {
        void onIvClick(String uri, int bw);//码率
    }

    /**
     * Tracks one focused row: slot 0 means hd is lit, slot 1 means volte is lit, and slot 2 means
     * focus has just arrived, with hd lit.
     */
    private class ItemFocusHelper {

        private int itemMovePosition;//0 码率  1 volte  2 刚获得焦点
        private View itemView;

        void onFocus(View itemView) {
            this.itemView = itemView;
            itemMovePosition = 2;
            selectItemView(itemView, true, false);
        }

        void onUnFocus(View itemView) {
            selectItemView(itemView, false, false);
        }


        /**
         * Sets both icons' selected states, then picks each background from that state. The hd
         * icon gets the selected image first and is switched back when it is unselected, and volte
         * gets one of two images. Both icons are found under the view passed in, so they must be
         * inside it; a null view does nothing.
         */
        private void selectItemView(View itemView, boolean isSelectPlay, boolean isSelectFav) {
            if (itemView == null) {
                return;
            }
            final View btn_cc = itemView.findViewById(R.id.iv_hd);
            final View btn_volte = itemView.findViewById(R.id.iv_volte);
            btn_cc.setSelected(isSelectPlay);
            btn_volte.setSelected(isSelectFav);
            //设置默认
            btn_cc.setBackgroundResource(R.mipmap.new_hd_sel);
            if (!btn_cc.isSelected()) {
                btn_cc.setBackgroundResource(R.mipmap.new_hd);
            }
            if (btn_volte.isSelected()) {
                btn_volte.setBackgroundResource(R.mipmap.new_volte_sel);
            } else {
                btn_volte.setBackgroundResource(R.mipmap.new_volte);
            }

        }

        /**
         * Acts only while the stored view has focus. Up and down reset the slot to 0. Left from
         * slot 1 moves to 0 and returns true, and left from 0 relights hd. Right from 0 moves to 1
         * but keeps hd lit, right from 1 lights volte, and right from 2 relights hd and sets slot
         * 0; each of these returns false.
         */
        boolean onSoftKeyDown(int keyCode) {
            if (itemView != null && itemView.isFocused()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        itemMovePosition = 0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = 0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (itemMovePosition == 1) {//volte
                            itemMovePosition = 0;
                            selectItemView(this.itemView, true, false);
                            return true;
                        } else if (itemMovePosition == 0) { //码率
                            selectItemView(this.itemView, true, false);
                        }

                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:

                        if (itemMovePosition == 0) {//码率
                            itemMovePosition = 1;
                            selectItemView(this.itemView, true, false);
                            return false;
                        } else if (itemMovePosition == 1) {//volte
                            selectItemView(this.itemView, false, true);
                            return false;
                        } else {
                            selectItemView(this.itemView, true, false);
                            itemMovePosition = 0;
                            return false;
                        }

                }
            }
            return false;
        }


        /**
         * True for slot 0 and for slot 2, right after focus, both with the hd icon lit.
         */
        private boolean isSelectedFav() {
            return itemMovePosition != 1;
        }


    }

}
