/*
 * Shows call-history entries in a RecyclerView, each row with a date, a time and a name. When a
 * row gains focus, its text area is swapped for two buttons, call and more. One ItemFocusHelper,
 * shared by every row, tracks which button is chosen as the D-pad moves. The call key, or a click
 * while the call button is chosen, passes the entry's uri and bw/1000 to the icon listener. A
 * click while the more button is chosen passes the whole list and the position to the item
 * listener. Because the helper is shared, its state always belongs to whichever row most recently
 * gained focus.
 */
package cn.com.garvozo.c9gui.adapter.module;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.utils.Log;

import java.util.Date;
import java.util.List;

public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {

    private static final String TAG = "MenuCallAdapter";
    /**
     * Stored as given, not copied; binding and getItemCount read this same list.
     */
    private List<CallHistoryBean.ALLBean> mList;
    private Activity activity;
    /**
     * Both listeners may stay null; every call site checks for null first.
     */
    private MyIvClickListener ivClickListener;

    private MyItemClickListener listener;

    // 构造方法
    public MenuCallAdapter(Activity activity, List<CallHistoryBean.ALLBean> mlist) {
        this.activity = activity;
        this.mList = mlist;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnIvClickListener(MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView attaches the view itself.
        View layout = LayoutInflater.from(activity).inflate(R.layout.menu_callhis_item_layou, parent,false);
        return new AllCallHolder(layout);
    }

    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {
        // start is turned into text and parsed as a long, so anything that is not an integer
        // throws NumberFormatException. It is taken as seconds and multiplied by 1000 for Date, so
        // 60 becomes 60000 ms.
        String t = mList.get(position).getStart() + "";
        long dateLong = Long.parseLong(t) * 1000 ;
        // 将时间戳转为时间
        Date date = new Date(dateLong);
        // Both texts use the device's date and time formats from the activity: the date goes in
        // call_his_tv and the time in more_his_tv.
        holder.call_his_tv.setText(DateFormat.getDateFormat(activity).format(date));
        holder.more_his_tv.setText(DateFormat.getTimeFormat(activity).format(date));
        holder.call_name_tv.setText(mList.get(position).getName());

        //设置点击监听器
        holder.menu_call_ll.setNextFocusLeftId(R.id.menu_set_iv2);
        // Gaining focus hides the text area, shows the buttons, resets the helper to the call
        // button and installs a new key listener. That listener replaces any earlier one and
        // captures this holder and the bound position.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.menu_his_tv_ll.setVisibility(View.GONE);
                    holder.menu_his_iv_ll.setVisibility(View.VISIBLE);
                    helper.onFocus(v);
                    holder.menu_call_ll.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            Log.d( TAG,"KeyCode  "+ keyCode);
                            if(event.getAction() == KeyEvent.ACTION_DOWN )
                            {
                                // The call key dials whatever button is chosen and is consumed
                                // even when no icon listener is set.
                                if(keyCode == Constant.KEY_CALL)   //拨号
                                {
                                    Log.d( TAG,"helper.isSelectedFav() = " + helper.isSelectedFav() +"\n"+
                                            mList.get(position).getUri() +"\n" +
                                            mList.get(position).getBw() / 1000);
                                    if(ivClickListener != null)
                                    {
                                        ivClickListener.onIvClick(mList.get(position).getUri(),
                                                mList.get(position).getBw() / 1000);
                                    }
                                    return true;
                                }
                            }
                            // Right on key-down is consumed only when the call button is chosen:
                            // it moves to 1 and highlights the more button. With the more button
                            // already chosen, the key falls through to onSoftKeyDown and returns
                            // false, so focus can leave the row.
                            if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                            {
                                if(helper.isSelectedFav())
                                {
                                    helper.itemMovePosition = 1;
                                    helper.selectItemView(v, false, true);
                                    return  true;
                                }
                            }
                            else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                            {
                                // Left mirrors right: it is consumed only when the more button is
                                // chosen. With the call button already chosen, the key reaches the
                                // helper, returns false, and focus may move to menu_set_iv2.
                                if(!helper.isSelectedFav())
                                {
                                    helper.itemMovePosition = 0;
                                    helper.selectItemView(v, true, false);
                                    return true;
                                }
                            }

                            // The up event of left and right stops here, so one press moves the
                            // choice once. Up and down still reach the helper on both events.
                            if(event.getAction() == KeyEvent.ACTION_UP
                                    && (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT))
                            {
                                return false;
                            }
                            // Up and down reset the choice to the call button and return false, so
                            // the list can move focus to the next row.
                            return helper.onSoftKeyDown(keyCode);
                        }
                    });
                } else {
                    // Losing focus restores the text area and clears both button highlights. The
                    // helper's remembered view and position are left as they are.
                    holder.menu_his_tv_ll.setVisibility(View.VISIBLE);
                    holder.menu_his_iv_ll.setVisibility(View.GONE);
                    helper.onUnFocus(v);
                }
            }
        });
        // A click reads the shared helper. Index 0 sends uri and bw/1000 to the icon listener;
        // index 1 sends the whole list and this position to the item listener.
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(helper.isSelectedFav()){
                    if(ivClickListener != null)
                    ivClickListener.onIvClick(mList.get(position).getUri(), mList.get(position).getBw() / 1000);
                }else {
                    if(listener != null)
                        listener.onItemClick(mList,position);
                }
            }


        });

    }


    @Override
    public int getItemCount() {
        // Counts the stored list directly.
        return mList.size();
    }

    //ViewHolder 类 防止每次重复寻找View
    class AllCallHolder extends RecyclerView.ViewHolder {

        TextView call_his_tv;
        TextView more_his_tv;
        TextView call_name_tv;
        LinearLayout menu_call_ll;
        LinearLayout menu_his_iv_ll;
        LinearLayout menu_his_tv_ll;
        /**
         * These button references are not used for highlighting; selectItemView looks the buttons
         * up again by id inside the row view.
         */
        Button address_his_btn_call;
        Button address_his_btn_more;


        /**
         * Finds each child view once per holder, so binding only sets text and listeners.
         */
        AllCallHolder(View view) {
            super(view);
            call_his_tv = view.findViewById(R.id.call_his_tv);
            more_his_tv = view.findViewById(R.id.more_his_tv);
            call_name_tv = view.findViewById(R.id.call_name_tv);
            menu_call_ll = view.findViewById(R.id.menu_call_ll);
            menu_his_iv_ll = view.findViewById(R.id.menu_his_iv_ll);
            menu_his_tv_ll = view.findViewById(R.id.menu_his_tv_ll);

            address_his_btn_call = view.findViewById(R.id.address_his_btn_call);
            address_his_btn_more = view.findViewById(R.id.address_his_btn_more);

        }
    }


    /**
     * Receives the full list together with the index, not just the chosen entry.
     */
    public interface MyItemClickListener {
        void onItemClick(List<CallHistoryBean.ALLBean> list, int position);
    }


    public interface MyIvClickListener {
        /**
         * Receives the entry's uri and its bw divided by 1000.
         */
        void onIvClick(String uri, int bd);
    }

    /**
     * Tracks which button inside the focused row is chosen: 0 is the call button and 1 is the
     * more button.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();
    /**
     * A single instance serves all rows. Its state is set in onFocus and changed by the row key
     * listener.
     */
    private class ItemFocusHelper {
        /**
         * The row that last gained focus; it is set only in onFocus and never cleared.
         */
        private View itemView;
        /**
         * Only 0 and 1 are ever assigned in this class.
         */
        private int itemMovePosition;

        /**
         * Resets to 0, the call button, which it highlights.
         */
        void onFocus(View view) {
            itemView = view;
            itemMovePosition = 0;
            selectItemView(itemView, true, false);
        }
        void onUnFocus(View view) {
            // Clears both highlights on the given view without touching itemView or the chosen
            // index.
            selectItemView(view, false, false);
        }

        /**
         * The first flag sets the selected state of the call button and the second sets the more
         * button. Each background is then picked from that selected state; a null view changes
         * nothing.
         */
        private void selectItemView(View itemView, boolean selected, boolean highLight) {
            if (itemView != null) {
                View favBtn = itemView.findViewById(R.id.address_his_btn_call);
                View unfavBtn = itemView.findViewById(R.id.address_his_btn_more);
                favBtn.setSelected(selected);
                unfavBtn.setSelected(highLight);
                if (favBtn.isSelected()) {
                    favBtn.setBackgroundResource(R.mipmap.btn_w1160h80_adress_call_focus);
                } else {
                    favBtn.setBackgroundResource(R.mipmap.btn_w1160h80_adress_call_default);
                }
                if (unfavBtn.isSelected()) {
                    unfavBtn.setBackgroundResource(R.mipmap.btn_w1160h80_adress_info_focus);
                } else {
                    unfavBtn.setBackgroundResource(R.mipmap.btn_w1160h80_adress_info_default);
                }
            }
        }

        boolean onSoftKeyDown(int keyCode) {
            // Acts only while the remembered row still holds focus. Every path except left-from-1
            // returns false, so the key still gets default handling.
            if (itemView != null && itemView.isFocused()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Up and down reset the choice without redrawing; the next row's onFocus
                        // does the highlighting.
                        itemMovePosition = 0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        itemMovePosition = 0;
                        break;
                    // From the row listener this is reached only with index 0, because left at
                    // index 1 is consumed there. It re-highlights the call button and returns
                    // false.
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (itemMovePosition == 1){
                            itemMovePosition = 0;
                            selectItemView(itemView, true,  false);
                            return true;
                        }else if(itemMovePosition == 0){
                            selectItemView(itemView,true,false);
                        }
                        break;
                    // From the row listener this is reached only with index 1, because right at
                    // index 0 is consumed there. It re-highlights the more button and returns
                    // false.
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (itemMovePosition == 0) {
                            itemMovePosition = 1;
                            selectItemView(itemView, true, false);
                        }
                        else if (itemMovePosition == 1){
                            selectItemView(itemView, false, true);
                        }else {
                            // Any other state picks the call button.
                            selectItemView(itemView,true,false);
                            itemMovePosition = 0;
                        }
                }
            }
            return false;
        }

        private boolean isSelectedFav() {
            // True when index 0, the call button, is chosen.
            return itemMovePosition == 0;
        }

    }
}
