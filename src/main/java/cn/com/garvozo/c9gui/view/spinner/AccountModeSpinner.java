/*
 * Shows a list in a focusable popup and reports the chosen row, with key handling for
 * directional-pad navigation. The constructor inflates the popup layout and hands the list to
 * MenuCallAdapter, which shows each row as its element's toString(). One ItemFocusHelper per
 * adapter is shared by all rows. Gaining focus records the row and sets itemMovePosition to 2, and
 * left, right, centre, up and down presses then move that value between 0, 1 and 2. A click reads
 * the same value to pick which callback receives it, and each callback is null-checked before use.
 */
package cn.com.garvozo.c9gui.view.spinner;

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

import cn.com.garvozo.c9gui.R;

import java.util.List;

/**
 * Popup that lists items in a RecyclerView, full width and as tall as its content. A row click
 * goes to MyIvClickListener when the focus helper's position is 0 or no MyItemClickListener is
 * set, and to MyItemClickListener otherwise.
 */
public class AccountModeSpinner<T> extends PopupWindow {

    private Context activity;

    private int defaultSel;
    private LayoutInflater inflater;

    private RecyclerView mListView;
    private MenuCallAdapter mAdapter;
    private List<T> list;

    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    private List mList;

    public AccountModeSpinner() {
        super();
    }

    /**
     * defaultSel does not affect which rows are shown here; it is only handed back as the second
     * argument of onIvClick. The list reference goes to the adapter as is, so later changes to it
     * appear only after the adapter is notified.
     */
    public AccountModeSpinner(Context activity, List<T> list, MyIvClickListener ivClickListener, int defaultSel) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        this.defaultSel = defaultSel;
        this.activity  = activity;
        this.ivClickListener = ivClickListener;
        init(list);
    }

    /**
     * Must run before the popup is shown, because it installs the content view and the
     * RecyclerView's layout manager and adapter. setFocusable(true) lets the popup take key
     * events, so the per-row key listeners below can receive them.
     */
    private void init(List list) {
            //添加布局文件
            View view = inflater.inflate(R.layout.spiner_mode_layout, null);

            setContentView(view);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);

            // A zero ARGB value has zero alpha, so the popup background is fully transparent and
            // only the inflated layout is visible.
            ColorDrawable cd = new ColorDrawable(0x0000);
            setBackgroundDrawable(cd);

            mListView = view.findViewById(R.id.ll_recyclerView);
            mAdapter = new MenuCallAdapter(list);
            mListView.setLayoutManager(new LinearLayoutManager(activity));
            mListView.setAdapter(mAdapter);

    }

    /**
     * Caches the row views for MyAdapter, so findViewById runs once per inflated row instead of on
     * every getView call.
     */
    private class ViewHolder {
        private TextView tvName;
        private LinearLayout ll_spinner;
        private View iv_view;
    }

    /**
     * 设置弹窗内容区域的数据为列表形式的数据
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
            ViewHolder viewHolder = null;
            // A recycled convertView already carries its ViewHolder as its tag, so only a
            // brand-new row is inflated and looked up.
            if(convertView ==null) {
                viewHolder =  new ViewHolder();
                convertView = inflater.inflate(R.layout.spiner_item_layout, null);
                viewHolder.tvName = convertView.findViewById(R.id.tv_name);
                viewHolder.ll_spinner = convertView.findViewById(R.id.ll_spinner);
                viewHolder.iv_view = convertView.findViewById(R.id.iv_view);
                convertView.setTag(viewHolder);

            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvName.setText(getItem(position).toString());
            Log.e("TAG","Current>>");
            return convertView;
        }

    }

    public interface MyItemClickListener{
        void onItemClick(List mList, int position);
    }
    public interface MyIvClickListener{
        void onIvClick(String str, int f);
    }

    /**
     * Keeps its own mList reference, the list passed to its constructor, and uses it for both the
     * count and binding.
     */
    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder>{
        public List mList = null;
        public MenuCallAdapter(List<T> list) {
            this.mList = list;
        }

        /**
         * One helper serves every row of this adapter, so its itemView and itemMovePosition
         * describe the row that most recently gained focus.
         */
        private ItemFocusHelper helper = new ItemFocusHelper();

        @Override
        public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.spiner_type_item_layout, parent, false);
            AllCallHolder holder = new AllCallHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(AllCallHolder holder, int position) {
            holder.tv_name.setText(mList.get(position).toString());

            // The key listener is installed only when the row gains focus and replaces any earlier
            // one on that row, so its presses act on the helper state that this focus just reset.
            holder.ll_spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.color_804881F3));
                        helper.onFocus(v);
                        holder.ll_spinner.setOnKeyListener(new View.OnKeyListener(){
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                // Key-up and repeat actions return false unhandled, so only the
                                // down press changes itemMovePosition.
                                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                                    return false;
                                }
                                // Example: right on a row just focused (state 2) is not caught
                                // here, so onSoftKeyDown sees 2, sets it to 0 and returns false.
                                // If focus stays on the row, a second right press finds 0, sets 1
                                // and is consumed.
                                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {//right
                                    if (helper.isSelectedFav()) {
                                        helper.itemMovePosition = 1;
                                        return true;
                                    }
                                }else if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                    if(!helper.isSelectedFav()) {
                                        helper.itemMovePosition = 0;
                                        return true;
                                    }
                                }else if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
                                    helper.itemMovePosition = 0;
                                }
                                return helper.onSoftKeyDown(keyCode);
                            }
                        });
                    }else {
                        // Losing focus clears the highlight and hides iv_view. The helper keeps
                        // its itemView, but onSoftKeyDown ignores it once that view is no longer
                        // focused.
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
                        holder.iv_view.setVisibility(View.GONE);
                        helper.onUnFocus(v);
                    }
                }
            });

            holder.ll_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index captured when this holder was bound, so the callbacks
                    // receive the row index from the most recent bind.
                    if (helper.isSelectedFav() || null == listener) {
                        if (null != ivClickListener) {
                            ivClickListener.onIvClick(mList.get(position).toString(), defaultSel);
                        }
                    }else {
                        if (null != listener) {
                            listener.onItemClick(mList, position);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * itemMovePosition only ever holds 0, 1 or 2: onFocus sets 2, and isSelectedFav() treats 0
         * as selected.
         */
        private class ItemFocusHelper {
            private View itemView;
            private int itemMovePosition;

            void onFocus(View view) {
                itemView = view;
                itemMovePosition = 2;
                selectItemView(itemView, true, false);
            }

            void onUnFocus(View view) {
                selectItemView(view, false, false);
            }

            /**
             * Returns whether the key is consumed. When no row has focus it returns false, so keys
             * pass through untouched.
             */
            boolean onSoftKeyDown(int keyCode) {
                if (itemView == null || !itemView.isFocused()) {
                    return false;
                }
                boolean consumed;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                    case KeyEvent.KEYCODE_VOLUME_UP:
                        consumed = true;
                        break;
                    // Up and down reset the state to 0 but are not consumed, so the RecyclerView
                    // can move focus to the neighbouring row, where onFocus sets the state to 2
                    // again.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        itemMovePosition = 0;
                        consumed = false;
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = 0;
                        consumed = false;
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (itemMovePosition == 0) {
                            itemMovePosition = 1;
                            selectItemView(itemView, true, false);
                        } else if (itemMovePosition == 1) {
                            selectItemView(itemView, false, true);
                        } else {
                            selectItemView(itemView, true, false);
                            itemMovePosition = 0;
                        }
                        consumed = false;
                        break;
                    // From state 1 the press is consumed. From 0 or 2 it falls through into
                    // default because there is no break, so it is left unconsumed.
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (itemMovePosition == 1) {
                            itemMovePosition = 0;
                            selectItemView(itemView, true, false);
                            return true;
                        } else if (itemMovePosition == 0) {
                            selectItemView(itemView, true, false);
                        }
                    default:
                        consumed = false;
                }
                return consumed;
            }

            private void selectItemView(View view, boolean select, boolean moved) {
            }

            private boolean isSelectedFav() {
                return itemMovePosition == 0;
            }
        }

        /**
         * Looks up the three row views once per inflated row, so binding only has to set text and
         * listeners.
         */
        class AllCallHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            View iv_view;
            LinearLayout ll_spinner;
            AllCallHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
                iv_view = view.findViewById(R.id.iv_view);
                ll_spinner = view.findViewById(R.id.ll_spinner);
            }
        }
    }
}
