/*
 * Shows a full-width, focusable popup list with a transparent background, working in one of two
 * modes chosen by defaultSel. When defaultSel is 4 the rows come from a list of maps: each row
 * shows the map's "name", and a click asks AlarmManager to set the device time zone to the map's
 * "id" and then reports the name. With any other defaultSel the rows come from a plain list, shown
 * and reported by toString(). In both modes the click goes to MyIvClickListener with defaultSel.
 * The adapter's ItemFocusHelper keeps key-navigation state, and MyAdapter is a separate
 * BaseAdapter over the list field.
 */
package cn.com.garvozo.gui.spinner;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;

import java.util.HashMap;
import java.util.List;

/**
 * RecyclerView弹窗设置适配器
 *
 * @param <K>
 */
public class AccountTypeSpinner<K> extends PopupWindow {
    //声明当前弹窗的适配器类
    private MenuCallAdapter mAdapter;
    private RecyclerView mListView;
    //声明的监听器
    private MyIvClickListener ivClickListener;
    private List<K> list;
    /**
     * Rows for mode 4; each map is read for its "name" and "id" keys. Only the map constructor
     * sets this.
     */
    private List<HashMap<String, Object>> mHashMapList;
    //声明当前活动所在环境
    private Context activity;
    /**
     * Picks the data source: 4 means mHashMapList, any other value means mList. It must match the
     * constructor used, because the other list stays null and counting or binding rows would throw
     * NullPointerException.
     */
    private int defaultSel;
    private final String TAG = "AccountTypeSpinner";
    /**
     * Fetched on the first mode-4 click and reused for every later one.
     */
    private AlarmManager mAlarm;

    /**
     * Builds an empty popup: init() is not run, and no content, inflater or list is set.
     */
    public AccountTypeSpinner() {}

    /**
     * str is not read. Both list parameters erase to List, so without it this constructor would
     * have the same erased signature as the List<K> one and the class would not compile. Pair it
     * with defaultSel 4.
     */
    public AccountTypeSpinner(Context context, List<HashMap<String, Object>> list, MyIvClickListener ivClickListener, int defaultSel, String str) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.defaultSel = defaultSel;
        this.mHashMapList = list;
        this.activity = context;
        this.ivClickListener = ivClickListener;
        init();
    }

    /**
     * Sets only mList, so defaultSel must not be 4 here. ivClickListener must be non-null, because
     * the click handler calls it without a check.
     */
    public AccountTypeSpinner(Context context, List<K> list, MyIvClickListener ivClickListener, int defaultSel) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.defaultSel = defaultSel;
        this.activity = context;
        this.mList = list;
        this.ivClickListener = ivClickListener;
        init();
    }

    /**
     * Must follow the constructor's assignments: it inflates with inflater and builds the layout
     * manager from activity. Inflating with a null parent drops the root's layout params, and the
     * setters below size the popup instead.
     */
    private void init() {
        View view = inflater.inflate(R.layout.spiner_type_layout, null);
        setContentView(view);
        //设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        setFocusable(true);
        //实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        setBackgroundDrawable(dw);
        mListView = view.findViewById(R.id.ll_recyclerView);
        // This adapter holds no list of its own. Each call reads mHashMapList or mList from the
        // popup, choosing by defaultSel.
        mAdapter = new MenuCallAdapter();
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mListView.setAdapter(mAdapter);
    }


    private LayoutInflater inflater;


    /**
     * 给适配器设置数据
     */
    private List<K> mList;
    //声明点击的监听器
    private MyItemClickListener listener;

    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {
        /**
         * One helper for all rows, so the last focused row decides its state.
         */
        private ItemFocusHelper helper = new ItemFocusHelper();

        @Override
        public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                    LayoutInflater.from(activity).inflate(R.layout.spiner_type_item_layout, parent, false);
            return new AllCallHolder(view);
        }

        @Override
        public void onBindViewHolder(final AllCallHolder holder, final int position) {
            // Example: with defaultSel 4 and a map holding "name" → "UTC+8", the row shows
            // "UTC+8". A map without "name" makes toString() throw NullPointerException.
            if (defaultSel == 4) {
                holder.tv_name.setText(mHashMapList.get(position).get("name").toString());
            } else holder.tv_name.setText(mList.get(position).toString());
            // Recreated on each bind; it paints the focus color on gain, and on loss it restores
            // transparency, hides iv_view and informs the helper.
            holder.ll_spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.color_804881F3));
                        helper.onFocus(v);
                    } else {
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
                        holder.iv_view.setVisibility(View.GONE);
                        helper.onUnFocus(v);
                    }
                }
            });
            holder.ll_spinner.setOnClickListener(new View.OnClickListener() {
                // AlarmManager.setTimeZone requires the SET_TIME_ZONE permission; this annotation
                // only silences lint's check for it.
                @SuppressLint("MissingPermission")
                @Override
                public void onClick(View v) {
                    if (defaultSel == 4) {
                        if (mAlarm == null) {
                            mAlarm = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                        }
                        // The map's "id" value is passed as the time-zone ID, and this call is
                        // made before the listener runs.
                        mAlarm.setTimeZone(mHashMapList.get(position).get("id").toString());
                        // Reports the map's "name" rather than its "id", with defaultSel, which is
                        // 4 here, as pos.
                        ivClickListener.onIvClick(mHashMapList.get(position).get("name").toString(), defaultSel);
                    } else {
                        // In list mode the row's toString() is reported; the click does not use
                        // itemMovePosition here.
                        ivClickListener.onIvClick(mList.get(position).toString(), defaultSel);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the same source that onBindViewHolder reads, so every bound position is
            // within that list.
            if (defaultSel == 4) {
                return mHashMapList.size();
            } else return mList.size();
        }

        /**
         * Tracks the selected part of the focused row in itemMovePosition: 2 right after focus, 0
         * or 1 after arrow keys.
         */
        private class ItemFocusHelper {
            private View itemView;
            private int itemMovePosition;

            /**
             * RecyclerView获取焦点
             *
             * @param itemView
             */
            void onFocus(View itemView) {
                this.itemView = itemView;
                this.itemMovePosition = 2;
                selectItemView(itemView, true, false);
            }

            /**
             * RecyclerView失去焦点
             *
             * @param itemView
             */
            void onUnFocus(View itemView) {
                selectItemView(itemView, false, false);
            }

            /**
             * 软件盘按下监听
             *
             * @param keyCode
             * @return
             */
            boolean onSoftKeyDown(int keyCode) {
                //判断当前项目的RecyclerView是否在焦点，不在焦点直接返回
                if (itemView == null || !itemView.isFocused()) {
                    return false;
                }
                // Returns true only when the key should be consumed. Trace from focus (state 2):
                // RIGHT sets 0, RIGHT again sets 1, LEFT returns to 0 and is consumed, LEFT again
                // stays at 0 and is not consumed. UP and DOWN reset to 0 and are not consumed
                // either.
                switch (keyCode) {
                    // 这两个键直接消费
                    case 216:
                    case 217:
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        itemMovePosition = 0;
                        break;

                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = 0;
                        break;

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Only the move from 1 back to 0 consumes LEFT; at 0 or 2 the key is left
                        // to the framework.
                        if (itemMovePosition == 1) {
                            itemMovePosition = 0;
                            selectItemView(this.itemView, true, false);
                            return true;
                        } else if (itemMovePosition == 0) {
                            selectItemView(this.itemView, true, false);
                        }
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // RIGHT never consumes the key; it moves 0 to 1 and leaves 1 as it is.
                        if (itemMovePosition == 0) {
                            itemMovePosition = 1;
                            selectItemView(this.itemView, true, false);
                        } else if (itemMovePosition == 1) {
                            selectItemView(this.itemView, false, true);
                        } else {
                            // Any other value, such as the 2 that onFocus sets, goes back to 0.
                            selectItemView(this.itemView, true, false);
                            itemMovePosition = 0;
                        }
                        break;
                }
                return false;
            }

            /**
             * 感知当前点击是否是收藏按钮
             */
            private boolean isSelectedFav() {
                return itemMovePosition == 0;
            }

            /**
             * View选中时候的UI逻辑，当前为空实现
             *
             * @param itemView
             * @param isSelectPlay
             * @param isSelectFav
             */
            private void selectItemView(View itemView, boolean isSelectPlay, boolean isSelectFav) {
            }
        }

        /**
         * //声明弹窗的Holder渲染类
         */
        class AllCallHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once per holder; ll_spinner takes focus and clicks, and tv_name shows the
             * text.
             */
            TextView tv_name;
            LinearLayout ll_spinner;
            View iv_view;

            AllCallHolder(View v) {
                super(v);
                tv_name = v.findViewById(R.id.tv_name);
                iv_view = v.findViewById(R.id.iv_view);
                ll_spinner = v.findViewById(R.id.ll_spinner);
            }
        }
    }

    /**
     * 播控按钮点击监听
     */
    public interface MyIvClickListener {
        /**
         * name is the row's shown text; pos carries defaultSel, so it is 4 in map mode.
         */
        void onIvClick(String name, int pos);
    }

    /**
     * recyclerview中 item的点击监听事件
     */
    public interface MyItemClickListener {
        /**
         * datas is the whole row list and position is the index into it.
         */
        void onItemClick(List datas, int position);
    }

    /**
     * Row views for MyAdapter, kept in each row's tag.
     */
    private class ViewHolder {
        private TextView tvName;
        private LinearLayout ll_spinner;
        private View iv_view;
    }


    /**
     * List adapter over the list field, where each item id equals its position.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder mViewHolder;
            // A null convertView means a new row is inflated and its views are stored in the tag.
            // Otherwise the tag's holder is reused and only the text is reset.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.spiner_item_layout, null);
                mViewHolder.tvName = convertView.findViewById(R.id.tv_name);
                mViewHolder.ll_spinner = convertView.findViewById(R.id.ll_spinner);
                mViewHolder.iv_view = convertView.findViewById(R.id.iv_view);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            mViewHolder.tvName.setText(getItem(position).toString());
            Log.e("TAG", "Current>>");
            return convertView;
        }
    }
}
