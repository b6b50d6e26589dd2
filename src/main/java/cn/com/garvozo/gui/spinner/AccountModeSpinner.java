/*
 * Shows a list in a full-width, focusable popup with a transparent background, one row per item's
 * toString(). The constructor inflates the popup layout and hands the list to MenuCallAdapter on
 * its RecyclerView. The adapter highlights a row while it has focus. On click it sends the row
 * text with defaultSel to MyIvClickListener or, when a MyItemClickListener is set and some row has
 * gained focus, sends the list and position to that listener instead. A single ItemFocusHelper per
 * adapter holds the state that picks the route, and MyAdapter is a separate BaseAdapter over the
 * list field.
 */
package cn.com.garvozo.gui.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;

import java.util.List;

/**
 * RecyclerView弹窗设置适配器
 *
 * @param <K>
 */
public class AccountModeSpinner<K> extends PopupWindow {
    //声明当前弹窗的适配器类
    private MenuCallAdapter mAdapter;
    private RecyclerView mListView;
    private MyIvClickListener ivClickListener;
    private List<K> list;
    private List mList;
    //声明当前活动所在环境
    private Context activity;
    /**
     * Not read by the popup itself; it is handed back unchanged as the second argument of every
     * onIvClick call.
     */
    private int defaultSel;
    private LayoutInflater inflater;

    /**
     * Builds an empty popup: init() is not run, so no content view, adapter or inflater is set and
     * the fields keep their null or 0 defaults.
     */
    public AccountModeSpinner() {}

    /**
     * The list goes straight to the adapter, not to the list field. ivClickListener may be null,
     * because the click handler checks it before calling.
     */
    public AccountModeSpinner(Context context, List<K> list, MyIvClickListener ivClickListener, int defaultSel) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.defaultSel = defaultSel;
        this.activity = context;
        this.ivClickListener = ivClickListener;
        init(list);
    }

    /**
     * Needs inflater and activity set first, since it inflates with one and builds the layout
     * manager from the other. With a null parent the root's layout params are not applied, so the
     * popup size comes only from setWidth and setHeight.
     */
    private void init(List list) {
        View view = inflater.inflate(R.layout.spiner_mode_layout, null);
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
        // The adapter keeps the caller's list reference rather than a copy, so later edits to that
        // list reach the rows once RecyclerView rebinds them.
        mAdapter = new MenuCallAdapter(list);
        // RecyclerView lays out no rows until it has a layout manager.
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mListView.setAdapter(mAdapter);
    }

    /**
     * Non-static inner class, so each adapter reads its popup's activity, listener,
     * ivClickListener and defaultSel directly.
     */
    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {
        /**
         * One helper serves every row, so its state is whatever the most recently focused row left
         * there.
         */
        private ItemFocusHelper helper = new ItemFocusHelper();
        //声明保存的弹窗数据
        public List mList;

        public MenuCallAdapter(List<K> list) {
            mList = list;
        }

        @Override
        public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                    LayoutInflater.from(activity).inflate(R.layout.spiner_type_item_layout, parent, false);
            return new AllCallHolder(view);
        }

        @Override
        public void onBindViewHolder(final AllCallHolder holder, final int position) {
            // Both listeners are made anew on each bind and capture that bind's position, so a
            // click reports the index the row was last bound to.
            holder.tv_name.setText(mList.get(position).toString());
            holder.ll_spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // The focus color is set on gain; on loss the transparent color returns
                        // and iv_view is hidden, and the helper is told in both cases.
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
                @Override
                public void onClick(View v) {
                    // itemMovePosition 0, or any value while no listener is set, routes to
                    // ivClickListener. The field starts at 0, and this helper only ever sets it
                    // to 2 (in onFocus). So a click before any row gains focus goes to
                    // ivClickListener, and a click after focus goes to listener when there is one.
                    if (helper.isSelectedFav() || listener == null){
                        if (ivClickListener != null) ivClickListener.onIvClick(mList.get(position).toString(),defaultSel);
                    }else if (listener != null) {
                        // Passes the whole adapter list with the index, not the row text.
                        listener.onItemClick(mList, position);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list makes this throw NullPointerException as soon as RecyclerView asks for
            // the count.
            return mList.size();
        }

        /**
         * Keeps itemMovePosition for the adapter: onFocus sets it to 2 and onUnFocus leaves it
         * unchanged, so it stays 2 after the first focus.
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
                // In this class only 0 is tested, so any value other than 0 routes clicks to
                // listener, if one is set.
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
             * Views are looked up once per holder so each bind only sets text and listeners;
             * ll_spinner is the part that takes focus and clicks.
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
     *
     */
    public interface MyIvClickListener {
        /**
         * name is the clicked row's toString(); pos receives the popup's defaultSel, not the row
         * index.
         */
        void onIvClick(String name, int pos);
    }

    /**
     * item的点击监听器
     */
    private MyItemClickListener listener;


    /**
     * recyclerview中 item的点击监听事件
     */
    public interface MyItemClickListener {
        /**
         * Receives the adapter's whole list plus the clicked index, so the receiver reads the item
         * itself.
         */
        void onItemClick(List list, int position);
    }

    /**
     * Row views for MyAdapter, stored in each row's tag so they are looked up once.
     */
    private class ViewHolder {
        private TextView tvName;
        private LinearLayout ll_spinner;
        private View iv_view;
    }


    /**
     * List adapter over the list field; each item id equals its position.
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
            // A null convertView means nothing to recycle: inflate a row and store its looked-up
            // views in the tag. Otherwise the tag's holder is reused and only the text changes.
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
