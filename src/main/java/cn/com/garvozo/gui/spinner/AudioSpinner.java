/*
 * Shows a list in a full-width, focusable popup with a transparent background, each row showing
 * its item's toString(). The constructor builds the RecyclerView with MenuCallAdapter. When a row
 * gains focus the adapter highlights it and installs a key listener that moves a shared
 * itemMovePosition between 0 and 1 with the left and right keys, passing whatever it does not
 * consume to ItemFocusHelper.onSoftKeyDown. A click reads that state: at 0, or with no
 * MyItemClickListener set, it sends the row text and defaultSel to MyIvClickListener; otherwise it
 * sends the list and position to MyItemClickListener. MyAdapter is a separate BaseAdapter over the
 * list field.
 */
package cn.com.garvozo.gui.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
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
public class AudioSpinner<K> extends PopupWindow {
    //声明当前弹窗的适配器类
    private MenuCallAdapter mAdapter;
    private RecyclerView mListView;
    //声明的监听器
    private MyIvClickListener ivClickListener;
    private List<K> list;
    //声明当前活动所在环境
    private Context activity;
    /**
     * Not used for display; it is returned unchanged as pos in every onIvClick call.
     */
    private int defaultSel;
    private LayoutInflater inflater;

    /**
     * Builds an empty popup: init() is not run, so content, adapter and inflater stay unset.
     */
    public AudioSpinner() {}

    /**
     * The list is handed to the adapter only. ivClickListener may be null, because the click
     * handler checks it.
     */
    public AudioSpinner(Context context, List<K> list, MyIvClickListener ivClickListener, int defaultSel) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.defaultSel = defaultSel;
        this.activity = context;
        this.ivClickListener = ivClickListener;
        init(list);
    }

    /**
     * Needs inflater and activity already set; the null parent means the root's layout params are
     * dropped, so the setters below decide the size.
     */
    private void init(List list) {
        View view = inflater.inflate(R.layout.spiner_audio_layout, null);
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
        // The adapter keeps the caller's list reference, not a copy.
        mAdapter = new MenuCallAdapter(list);
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mListView.setAdapter(mAdapter);
    }


    /**
     * Inside MenuCallAdapter this field is hidden by the adapter's own mList, which is the list
     * rows are actually read from.
     */
    private List mList;
    //声明点击的监听器
    private MyItemClickListener listener;

    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {
        /**
         * A single helper for all rows, so every row's key listener and click handler read and
         * write the same itemMovePosition.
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
            // Listeners are rebuilt on every bind and capture that bind's position for the click.
            holder.tv_name.setText(mList.get(position).toString());
            holder.ll_spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The base color is applied on every focus change, and on gain it is
                    // immediately replaced by the focus color.
                    holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorBackgroundff));
                    if (hasFocus) {
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorSelector20));
                        // onFocus runs before the key listener is set, so every focus starts in
                        // state 2.
                        helper.onFocus(v);
                        // Each focus installs a new listener in place of the previous one. It does
                        // not check the key action, so it runs on both the down and the up event
                        // of a press.
                        holder.ll_spinner.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                // Per event: RIGHT at 0 moves to 1 and is consumed, and LEFT at 1
                                // or 2 moves to 0 and is consumed. Anything not consumed here
                                // falls to onSoftKeyDown, so RIGHT at 2 becomes 0 there without
                                // being consumed.
                                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                    if (helper.isSelectedFav()) {
                                        helper.itemMovePosition = 1;
                                        return true;
                                    }
                                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                    if (!helper.isSelectedFav()) {
                                        helper.itemMovePosition = 0;
                                        return true;
                                    }
                                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                                    // onSoftKeyDown never consumes the center key, so a center
                                    // press that clicks the row finds state 0 and takes the
                                    // ivClickListener route.
                                    helper.itemMovePosition = 0;
                                }
                                return helper.onSoftKeyDown(keyCode);
                            }
                        });
                    } else {
                        // On loss the row returns to the base color and iv_view is hidden;
                        // itemMovePosition keeps its value until the next focus.
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorBackgroundff));
                        holder.iv_view.setVisibility(View.GONE);
                        helper.onUnFocus(v);
                    }
                }
            });
            holder.ll_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State 0, or any state while no listener is set, sends the item's toString()
                    // and defaultSel to ivClickListener. Any other state goes to listener.
                    if (helper.isSelectedFav() || listener == null){
                        if (ivClickListener != null) ivClickListener.onIvClick(mList.get(position).toString(),defaultSel);
                    }else if (listener != null) {
                        listener.onItemClick(mList, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list makes this throw NullPointerException on the first count.
            return mList.size();
        }

        /**
         * itemMovePosition is 2 after focus and 0 or 1 after left and right keys. Both the key
         * listener above and onSoftKeyDown below change it.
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
                // Consumes a key only in the listed cases: the two codes just below, and LEFT
                // moving 1 to 0. Example from state 1: DOWN gives 0 and is not consumed, so focus
                // moves to the next row, where onFocus sets 2 again.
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
                        // LEFT usually arrives here only at state 0, because the key listener
                        // already consumes LEFT at 1 or 2.
                        if (itemMovePosition == 1) {
                            itemMovePosition = 0;
                            selectItemView(this.itemView, true, false);
                            return true;
                        } else if (itemMovePosition == 0) {
                            selectItemView(this.itemView, true, false);
                        }
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // RIGHT usually reaches this switch at 1 or 2, because the key listener
                        // consumes RIGHT at 0.
                        if (itemMovePosition == 0) {
                            itemMovePosition = 1;
                            selectItemView(this.itemView, true, false);
                        } else if (itemMovePosition == 1) {
                            selectItemView(this.itemView, false, true);
                        } else {
                            selectItemView(this.itemView, true, false);
                            // A state of 2 is reset to 0, so a following RIGHT event is consumed
                            // by the key listener, which moves it to 1.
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
             * Looked up once per holder; ll_spinner takes focus, keys and clicks, and tv_name
             * shows the text.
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
     * recyclerview中 item的点击监听事件
     */
    public interface MyItemClickListener {
        /**
         * datas is the adapter's whole list and position the clicked index.
         */
        void onItemClick(List datas, int position);
    }

    /**
     * 播控按钮点击监听
     */
    public interface MyIvClickListener {
        /**
         * name is the row's toString(); pos receives defaultSel, not the row index.
         */
        void onIvClick(String name,int pos);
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
     * List adapter over the list field; each item id is its position.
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
            // A null convertView means inflating a new row and storing its views in the tag;
            // otherwise the stored holder is reused and only the text is set.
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
