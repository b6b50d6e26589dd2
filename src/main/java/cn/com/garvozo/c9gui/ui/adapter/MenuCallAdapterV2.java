/*
 * Shows CallHistoryData records as RecyclerView rows built for D-pad use. Each row shows the start
 * date and time, the name with its uri, a call-status icon and a call button and a more button.
 * The call button sends the uri and bandwidth to MyIvClickListener, and the more button sends the
 * list and position to MyItemClickListener. One ItemFocusHelper is shared by all rows; it keeps
 * the focused row and a button index that both the row's key listener and the helper change. When
 * Constants.VERSION_PROPERTY is "MX", mcu uris are shown and dialled with the name in place of the
 * part before '@'.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.main.MainActivity;

import com.zalmezo.conf.data.CallHistoryData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MenuCallAdapterV2 extends RecyclerView.Adapter<MenuCallAdapterV2.AllCallHolder> {
    private static final String TAG = "MenuCallAdapterV2";
    private Activity activity;
    private List<CallHistoryData> mList;
    private SimpleDateFormat sdf1;
    private Date date;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    private MyIvSelectListener ivSelectListener;
    /**
     * Shared by every row; it holds the last focused row and one button index.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();
    /**
     * List size minus one at which the down key is never consumed.
     */
    int defaultCount = 5;

    public MenuCallAdapterV2(Activity activity, List<CallHistoryData> data) {
        this.activity = activity;
        this.mList = data;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnIvClickListener(MyIvClickListener ivClickListener) {
        this.ivClickListener = ivClickListener;
    }

    public void setOnIvSelectListener(MyIvSelectListener ivSelectListener) {
        this.ivSelectListener = ivSelectListener;
    }

    /**
     * 创建viewHolder
     */
    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_main_callhis, parent, false);
        return new AllCallHolder(view);
    }


    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public void setData(List<CallHistoryData> data) {
        this.mList = data;
        // Every row is bound again from the new list, whose size may differ from the old one.
        notifyDataSetChanged();
        Log.e(TAG, "setData: " + mList.size());
    }

    /**
     * 绑定viewHolder与数据
     *
     * @param holder   控件集合
     * @param position 当前条目的位置
     */
    @Override
    public void onBindViewHolder(final AllCallHolder holder, int position) {
        // startTime is parsed from its text form, so it must be a whole number; it is taken as
        // seconds and multiplied by 1000 for Date.
        long lastLoadTime = Long.parseLong(mList.get(position).startTime + "") * 1000;
        date = new Date(lastLoadTime);
        sdf1 = new SimpleDateFormat("yyyy/MM/dd");
        // Every row shows the date as yyyy/MM/dd, a space, then the time in the device's 12- or
        // 24-hour format.
        holder.call_his_tv.setText(sdf1.format(date) + ' ' + DateFormat.getTimeFormat(activity).format(date));
        // 拨号历史中，name和uri一起显示
        if (Constants.VERSION_PROPERTY.equals("MX")) {
            // onBackUri rewrites an mcu uri, e.g. name room1 with sip:mcu-42@host is shown as
            // room1(sip:room1@host).
            holder.call_name_tv.setText(mList.get(position).name + "(" + onBackUri(mList.get(position).name,
                    mList.get(position).remoteUri) + ")");
        } else {
            holder.call_name_tv.setText(mList.get(position).name + "(" + mList.get(position).remoteUri + ")");
            holder.call_name_tv.setText(mList.get(position).name + "(" + mList.get(position).remoteUri + ")");
        }
        // Set on every bind so the closures see this bind's position. Focus also switches the
        // root's highlight background.
        holder.menu_call_ll.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.ll_his_root.setBackgroundResource(R.drawable.call_his_item_background);
                holder.call_name_tv.setSelected(true);
                holder.menu_his_iv_ll.setVisibility(View.VISIBLE);
                helper.onFocus(v);
                // Installed on each focus gain. It does not check event.getAction(), so a key's
                // down event and up event each run it.
                holder.menu_call_ll.setOnKeyListener((v1, keyCode, event) -> {
                    // Right from 0 sets index 1 and is consumed without redrawing; otherwise it
                    // falls through to onSoftKeyDown.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (helper.isSelectedFav()) {
                            helper.itemMovePosition = 1;
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Left from 1 or 2 returns to 0 and is consumed. From the starting index
                        // 2, the first left reaches 0 and a later one lets focus leave through
                        // onSoftKeyDown.
                        if (!helper.isSelectedFav()) {
                            helper.itemMovePosition = 0;
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // Down resets the index. It is never consumed with six entries (lastIndex
                        // 5 equals defaultCount); otherwise it is consumed on the last row so
                        // focus stays in the list.
                        helper.itemMovePosition = 0;
                        int lastIndex = mList.size() - 1;
                        if (lastIndex == defaultCount) {
                            return false;
                        } else if (lastIndex == position) {
                            return true;
                        }
                    }
                    return helper.onSoftKeyDown(keyCode);
                });
            } else {
                // Resource 0 removes the focus highlight.
                holder.ll_his_root.setBackgroundResource(0);
                holder.call_name_tv.setSelected(false);
                holder.menu_his_tv_ll.setVisibility(View.VISIBLE);
                holder.menu_his_iv_ll.setVisibility(View.INVISIBLE);
                helper.onUnFocus(v);
            }
        });
        holder.menu_call_ll.setOnClickListener(v -> {
        });
        // ivClickListener is called without a null check, so it must be set before the call button
        // can be clicked.
        holder.address_his_btn_call.setOnClickListener(v -> {
            //直接拨号
            if (Constants.VERSION_PROPERTY.equals("MX")) {
                // The bandwidth is integer-divided by 1000, e.g. 2048 becomes 2.
                ivClickListener.onIvClick(onBackUri(mList.get(position).name,
                        mList.get(position).remoteUri), mList.get(position).bandWidth / 1000);
            } else {
                ivClickListener.onIvClick(mList.get(position).remoteUri, mList.get(position).bandWidth / 1000);
            }
        });
        holder.address_his_btn_more.setOnClickListener(v -> {
            // listener is also called without a null check and must be set before the more button
            // is clicked.
            listener.onItemClick(mList, position);
        });
        // A connected incoming call gets item_callin, a connected outgoing call gets item_callout,
        // and any unconnected record gets item_callinf. A connected record that is neither
        // incoming nor outgoing keeps the recycled holder's icon.
        CallHistoryData callHistoryData = mList.get(position);
        if (callHistoryData.isCallIn() && callHistoryData.isConnected()) {
            holder.call_status_iv.setBackgroundResource(R.mipmap.item_callin);
        } else if (callHistoryData.isCallOut() && callHistoryData.isConnected()) {
            holder.call_status_iv.setBackgroundResource(R.mipmap.item_callout);
        } else if (!callHistoryData.isConnected()) {
            holder.call_status_iv.setBackgroundResource(R.mipmap.item_callinf);
        }
    }

    /**
     * 获得数据量（个数）
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    // 对 "sip:mcu-" 开头的uri，用name替换@前的部分
    private String onBackUri(String name, String uri){
        String str = "";
        if (uri.contains("sip:mcu-")){
            // Everything from the last '@' is kept, so such a uri must contain '@', or
            // substring(-1) throws. contains matches "sip:mcu-" anywhere in the uri.
            str = "sip:"+name+uri.substring(uri.lastIndexOf("@"));
        }else {
            str = uri;
        }
        return str;
    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when earlier entries change.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    /**
     * 条目焦点及左右键切换时按钮的选中状态
     */
    private class ItemFocusHelper {
        private View itemView;

        /**
         * 条目内按钮的焦点位置
         */
        private int itemMovePosition;

        void onFocus(View itemView) {
            this.itemView = itemView;
            // Focus starts at index 2, so right is consumed at once and left needs two presses to
            // leave, while the call button is still drawn selected.
            itemMovePosition = 2;
            selectItemView(itemView, true, false);
        }

        void onUnFocus(View itemView) {
            selectItemView(itemView, false, false);
        }

        /**
         * Only the selected flags differ; both buttons are given the same drawables whatever the
         * flags are.
         */
        private void selectItemView(View view, boolean isFocus1, boolean isFocus2) {
            if (view != null) {
                View favorite = view.findViewById(R.id.address_his_btn_call);
                View media = view.findViewById(R.id.address_his_btn_more);
                favorite.setSelected(isFocus1);
                media.setSelected(isFocus2);
                favorite.setBackgroundResource(R.mipmap.item_call);
                media.setBackgroundResource(R.mipmap.add_contacts);
            }
        }

        /**
         * Returns true to consume the key, false to let focus move; it acts only while the stored
         * row is focused. Up and down reset the index to 0.
         */
        boolean onSoftKeyDown(int keyCode) {
            if (null != itemView && itemView.isFocused()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = 0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        itemMovePosition = 0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Left from 1 goes back to 0 and is consumed; at 0 it returns false so
                        // focus can leave.
                        if (itemMovePosition == 1) {
                            itemMovePosition = 0;
                            selectItemView(itemView, true, false);
                            return true;
                        } else if (itemMovePosition == 0) {
                            selectItemView(itemView, true, false);
                            return false;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Right walks 0 to 1 to 2 without consuming; at 2 it is consumed; an
                        // unknown index resets to 0.
                        if (itemMovePosition == 0) {
                            itemMovePosition = 1;
                            selectItemView(itemView, true, false);
                            return false;
                        } else if (itemMovePosition == 1) {
                            itemMovePosition = 2;
                            selectItemView(itemView, false, true);
                            return false;
                        } else if (itemMovePosition == 2) {
                            MainActivity activity = (MainActivity) MenuCallAdapterV2.this.activity;
                            return true;
                        } else {
                            selectItemView(itemView, true, false);
                            itemMovePosition = 0;
                            return false;
                        }
                }
            }
            return false;
        }

        private boolean isSelectedFav() {
            // True only at index 0.
            return itemMovePosition == 0;
        }
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_his_tv;
        TextView more_his_tv;
        TextView call_name_tv;
        ImageView call_status_iv;
        LinearLayout menu_his_tv_ll;
        LinearLayout menu_his_iv_ll;
        RelativeLayout menu_call_ll;
        Button address_his_btn_call, address_his_btn_more;
        LinearLayout ll_his_root;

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
            // Root layout whose background shows the focus highlight.
            ll_his_root = view.findViewById(R.id.ll_his_root);
        }
    }

    //外部自定义点击事件：
    public interface MyItemClickListener {
        void onItemClick(List<CallHistoryData> mList, int position);
    }

    public interface MyIvClickListener {
        void onIvClick(String uri, int bw);
    }

    public interface MyIvSelectListener {
        void onIvSelect(String uuid, int pos);
    }
}
