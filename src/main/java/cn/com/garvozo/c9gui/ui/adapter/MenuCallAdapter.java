/*
 * Shows call history entries as RecyclerView rows built for D-pad use. Each row shows the start
 * time, the uri, a call-direction icon and a strip with a call button and a more button. One
 * ItemFocusHelper is shared by all rows. The row that gains focus registers itself with it, and
 * the helper's itemMovePosition decides which button is drawn selected and what a click on the row
 * does. At index 0 a click goes to MyIvClickListener with the uri and bandwidth; at any other
 * index it goes to MyItemClickListener with the whole list and the position. setData swaps the
 * list and rebinds every row.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.app.Activity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.ui.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {
    private static final String TAG = "MenuCallAdapter";
    private Activity activity;
    private List<CallHistoryBean.ALLBean> mList;
    private SimpleDateFormat sdf1;
    private Date date;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    /**
     * Shared by every row; it keeps only the last focused row view and one button index, so
     * selection state is tracked for a single row at a time.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();
    /**
     * List size minus one at which the down key is never consumed; see the DPAD_DOWN branch in
     * onBindViewHolder.
     */
    int defaultCount = 5;

    public MenuCallAdapter(Activity activity, List<CallHistoryBean.ALLBean> data) {
        this.activity = activity;
        this.mList = data;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnIvClickListener(MyIvClickListener ivClickListener) {
        this.ivClickListener = ivClickListener;
    }

    /**
     * 创建viewHolder
     */
    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params, but not attached, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_main_callhis, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public void setData(List<CallHistoryBean.ALLBean> data){
        this.mList=data;
        // Every row is bound again from the new list, whose size may differ from the old one.
        notifyDataSetChanged();
        Log.e(TAG, "setData: "+mList.size() );
    }
    /**
     * 绑定viewHolder与数据
     *
     * @param holder 控件集合
     */
    @Override
    public void onBindViewHolder(final AllCallHolder holder, int position) {
        // getStart() is turned into text and parsed, so it must hold a whole number, or parseLong
        // throws; it is taken as seconds and multiplied by 1000 for Date, e.g. 1700000000 becomes
        // 1700000000000.
        long lastLoadTime = Long.parseLong(mList.get(position).getStart()+"")*1000;
        date = new Date(lastLoadTime);
        sdf1 = new SimpleDateFormat("yyyy/MM/dd");
        // The first three rows show only the time of day in the device's 12- or 24-hour format;
        // later rows show only the date as yyyy/MM/dd.
        if (position<3){
            holder.call_his_tv.setText(DateFormat.getTimeFormat(activity).format(date));
        }else {
            holder.call_his_tv.setText(sdf1.format(date));
        }
        holder.call_name_tv.setText(mList.get(position).getUri());
        // Set again on every bind, replacing the listener from the holder's previous position, so
        // these closures see this bind's position.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    holder.call_name_tv.setSelected(true);
                    holder.menu_his_iv_ll.setVisibility(View.VISIBLE);
                    helper.onFocus(v);
                    // Installed each time the row gains focus, and it captures this bind's
                    // position. It does not check event.getAction(), so the down event and the up
                    // event of one key press each run this logic.
                    holder.menu_call_ll.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Right from index 0 moves to 1 and is consumed without redrawing the
                            // buttons; from any other index the key falls through to
                            // onSoftKeyDown.
                            if (keyCode== KeyEvent.KEYCODE_DPAD_RIGHT){
                                if (helper.isSelectedFav()) {
                                    helper.itemMovePosition= 1;
                                    return true;
                                }
                            }else if (keyCode== KeyEvent.KEYCODE_DPAD_LEFT){
                                // Left from index 1 or 2 returns straight to 0 and is consumed; at
                                // 0 it falls through, and onSoftKeyDown then lets focus leave the
                                // row.
                                if (!helper.isSelectedFav()) {
                                    helper.itemMovePosition= 0;
                                    return true;
                                }
                            }else if (keyCode== KeyEvent.KEYCODE_DPAD_DOWN){
                                // Down always resets the index to 0. With six entries, lastIndex 5
                                // equals defaultCount and the key is never consumed here.
                                // Otherwise a press on the last row is consumed so focus stays in
                                // the list, e.g. with four entries, on position 3.
                                helper.itemMovePosition=0;
                                int lastIndex = mList.size()-1;
                                if (lastIndex == defaultCount) {
                                    return false;
                                }else if(lastIndex == position){
                                    return true;
                                }
                            }
                            // Other keys and unconsumed arrows go to the shared helper, which acts
                            // only while its stored row is the focused one.
                            return helper.onSoftKeyDown(keyCode);
                        }
                    });
                }else {
                    // Losing focus clears the name's selected state, hides the button strip and
                    // redraws both buttons unselected.
                    holder.call_name_tv.setSelected(false);
                    holder.menu_his_tv_ll.setVisibility(View.VISIBLE);
                    holder.menu_his_iv_ll.setVisibility(View.INVISIBLE);
                    helper.onUnFocus(v);
                }
            }
        });
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch follows the shared index, not the spot that was touched. The
                // bandwidth is integer-divided by 1000, e.g. 1536 becomes 1.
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

        // Each group string sets the icon in turn, so the last group decides; an empty group list
        // leaves the icon the recycled holder already had. Received gives item_callin; Placed
        // gives item_callout only when a duration is present; everything else gives item_callinf.
        // For Placed entries getDuration() must not be null.
        for (int i = 0; i < mList.get(position).getGroups().size(); i++) {
            if ("[\"Received\"]".equals(mList.get(position).getGroups().get(i))){
                holder.call_status_iv.setBackgroundResource(R.mipmap.item_callin);
            }else if ("[\"Placed\"]".equals(mList.get(position).getGroups().get(i)) &&
                    mList.get(position).getDuration().isEmpty()){
                holder.call_status_iv.setBackgroundResource(R.mipmap.item_callinf);
            }else if ("[\"Placed\"]".equals(mList.get(position).getGroups().get(i)) &&
                    (!mList.get(position).getDuration().isEmpty())){
                holder.call_status_iv.setBackgroundResource(R.mipmap.item_callout);
            }else{
                holder.call_status_iv.setBackgroundResource(R.mipmap.item_callinf);
            }
        }
    }

    /**
     * 获得数据量（个数）
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    /**
     * 条目焦点及左右键切换时按钮的选中状态
     */
    private class ItemFocusHelper {
        /**
         * The row last passed to onFocus; it is not cleared on unfocus, which is why onSoftKeyDown
         * checks isFocused before acting.
         */
        private View itemView;

        /**
         * 条目内按钮的焦点位置
         */
        private int itemMovePosition;

        void onFocus(View itemView) {
            this.itemView = itemView;
            // Focus starts at 0 with the call button drawn selected, so a click calls.
            itemMovePosition = 0;
            selectItemView(itemView, true, false);
        }

        void onUnFocus(View itemView) {
            selectItemView(itemView, false, false);
        }

        /**
         * isFocus1 drives the call button and isFocus2 the more button. Each button gets its plain
         * drawable when selected and its 2 variant otherwise. A null view does nothing.
         */
        private void selectItemView(View view, boolean isFocus1, boolean isFocus2) {
            if (view != null){
                View favorite = view.findViewById(R.id.address_his_btn_call);
                View media = view.findViewById(R.id.address_his_btn_more);
                favorite.setSelected(isFocus1);
                media.setSelected(isFocus2);
                if (favorite.isSelected()) {
                    favorite.setBackgroundResource(R.mipmap.item_call);
                } else {
                    favorite.setBackgroundResource(R.mipmap.item_call2);
                }

                if (media.isSelected()) {
                    media.setBackgroundResource(R.mipmap.add_contacts);
                } else {
                    media.setBackgroundResource(R.mipmap.add_contacts2);
                }
            }
        }


        /**
         * Returns true to consume the key and keep focus on the row, false to let the framework
         * move focus. Up and down reset the index to 0 and pass through.
         */
        boolean onSoftKeyDown(int keyCode) {
            if (null != itemView && itemView.isFocused()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition=0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        itemMovePosition=0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Left from 1 steps back to 0 and is consumed; from 0 it redraws the call
                        // button and lets focus leave; from 2 it falls out of the switch and
                        // returns false.
                        if (itemMovePosition == 1) {
                            itemMovePosition= 0;
                            selectItemView(itemView, true, false);
                            return true;
                        } else if (itemMovePosition == 0) {
                            selectItemView(itemView, true, false);
                            return false;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Right walks 0 to 1 to 2, redrawing each time but returning false, so the
                        // framework may move focus as well.
                        if (itemMovePosition == 0) {
                            itemMovePosition = 1;
                            selectItemView(itemView, true, false);
                            return false;
                        } else if (itemMovePosition == 1) {
                            itemMovePosition = 2;
                            selectItemView(itemView, false, true);
                            return false;
                        } else if (itemMovePosition == 2) {
                            MainActivity activity = (MainActivity) MenuCallAdapter.this.activity;
                            return true;
                        }else {
                            // Any index outside 0 to 2 is reset to 0 with the call button
                            // selected.
                            selectItemView(itemView, true, false);
                            itemMovePosition = 0;
                            return false;
                        }
                }
            }
            return false;
        }

        /**
         * True only at index 0, the index at which a row click calls ivClickListener.
         */
        private boolean isSelectedFav() {
            return itemMovePosition == 0;
        }
    }

    /**
     * Caches the row's child views, looked up once per inflated row.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_his_tv;
        TextView more_his_tv;
        TextView call_name_tv;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        LinearLayout menu_his_tv_ll;
        LinearLayout menu_his_iv_ll;
        Button address_his_btn_call,address_his_btn_more;

        AllCallHolder(View view) {
            super(view);
            call_his_tv = view.findViewById(R.id.call_his_tv);
            call_name_tv = view.findViewById(R.id.call_name_tv);
            call_status_iv = view.findViewById(R.id.call_status_iv);
            menu_call_ll = view.findViewById(R.id.menu_call_ll);
            menu_his_iv_ll = view.findViewById(R.id.menu_his_iv_ll);
            menu_his_tv_ll = view.findViewById(R.id.menu_his_tv_ll);
            address_his_btn_call = view.findViewById(R.id.address_his_btn_call);
            address_his_btn_more = view.findViewById(R.id.address_his_btn_more);
        }
    }

    //外部自定义点击事件：
    public interface MyItemClickListener {
        /**
         * Receives the whole backing list and the bound position; used when the shared index is
         * not 0.
         */
        void onItemClick(List<CallHistoryBean.ALLBean> mList,int position);
    }

    public interface MyIvClickListener {
        /**
         * Receives the entry's uri and its bandwidth divided by 1000.
         */
        void onIvClick(String uri, int bw);
    }
}
