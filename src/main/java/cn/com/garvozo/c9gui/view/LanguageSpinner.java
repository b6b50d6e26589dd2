/*
 * Shows a full-width popup whose RecyclerView lists each element of a caller-supplied list by its
 * toString text, to be chosen with directional keys or by touch. The constructor stores its
 * arguments and then builds the view, adapter and layout manager in init. While a row has focus it
 * is highlighted and shows its icon view, and one ItemFocusHelper shared by all rows tracks
 * whether the FAV, CLOSE or ITEM target is current. A click on a row goes to MyIvClickListener
 * with the row text and defaultSel, or to MyItemClickListener with the list and position.
 */
package cn.com.garvozo.c9gui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;

import java.util.List;

public class LanguageSpinner<T> extends PopupWindow {

    private Context activity;
    /**
     * Raw list, so any element type is accepted; elements are shown only through toString, and the
     * list itself is handed to the item click listener.
     */
    private List mList;
    private RecyclerView mListView;
    private LayoutInflater inflater;
    private MenuCallAdapter mAdapter;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    /**
     * Not used for display; it is passed unchanged to onIvClick.
     */
    private int defaultSel;

    public LanguageSpinner(Context activity, List<T> mList, MyIvClickListener ivClickListener, int defaultSel) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        this.defaultSel = defaultSel;
        this.mList = mList;
        this.activity = activity;
        this.ivClickListener = ivClickListener;
        // init reads inflater and activity, so every field is assigned before it is called.
        init();
    }

    private void init() {

        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可触
        setFocusable(true);
        // 实例化一个ColorDrawable颜色为0 透明
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        mListView = (RecyclerView) view.findViewById(R.id.listview);
        // 设置适配器
        mAdapter = new MenuCallAdapter();
        // A RecyclerView shows nothing without a layout manager; the default vertical
        // LinearLayoutManager stacks one row per list element.
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mListView.setAdapter(mAdapter);

    }


    /**
     * Binds each list element to a row and owns the key and focus state shared across all rows.
     */
    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {

        //Item焦点改变监听

        private ItemFocusHelper helper = new ItemFocusHelper();

        class AllCallHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            View iv_view;
            LinearLayout ll_spinner;

            AllCallHolder(View view) {
                super(view);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                iv_view = view.findViewById(R.id.iv_view);
                ll_spinner = (LinearLayout) view.findViewById(R.id.ll_spinner);
            }
        }

        @NonNull
        @Override
        public AllCallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View viewItem = LayoutInflater.from(activity).inflate(R.layout.spiner_item_layout, parent, false);
            return new AllCallHolder(viewItem);
        }

        @Override
        public void onBindViewHolder(@NonNull AllCallHolder holder, @SuppressLint("RecyclerView") int position ) {

            // The listeners below capture this bind's position, and rebinding the holder replaces
            // both; a null element throws here on toString.
            holder.tv_name.setText(mList.get(position).toString() + "");
             holder.ll_spinner.setOnFocusChangeListener((v, hasFocus) -> {
                 if (hasFocus) {
                     helper.onFocus(v);
                     // onFocus has just reset the helper to MOVE_TO_ITEM, so each newly focused
                     // row starts from the row state.
                     holder.iv_view.setVisibility(View.VISIBLE);
                     holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.color_804881F3));
                     // Registered anew each time the row gains focus. Key events are not filtered
                     // by action, so a press and its release each pass through. Example from a
                     // fresh focus (ITEM): RIGHT is not consumed here and reaches onSoftKeyDown,
                     // which sets FAV; LEFT instead sets FAV here and is consumed.
                     holder.ll_spinner.setOnKeyListener((v12, keyCode, event) -> {
                         if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                             if (helper.isSelectedFav()) {
                                 helper.itemMovePosition = ItemFocusHelper.MOVE_TO_CLOSE;
                                 return true;
                             }
                         } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                             if (!helper.isSelectedFav()) {
                                 helper.itemMovePosition = ItemFocusHelper.MOVE_TO_FAV;
                                 return true;
                             }
                         } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                             // CENTER marks FAV and is not consumed, since onSoftKeyDown has no
                             // case for it and returns false, so the view still performs its
                             // click.
                             helper.itemMovePosition = ItemFocusHelper.MOVE_TO_FAV;
                         }
                         // Reached for UP, DOWN, volume and other keys, for RIGHT when FAV is not
                         // current and for LEFT when it is.
                         return helper.onSoftKeyDown(keyCode);
                     });
                 } else {
                     // Losing focus undoes the highlight and hides the icon; the key listener set
                     // on focus stays attached.
                     holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
                     holder.iv_view.setVisibility(View.GONE);
                     helper.onUnFocus(v);
                 }
             });
             holder.ll_spinner.setOnClickListener(v -> {
                 // Resets the state to 0, the value of MOVE_TO_FAV, before the check below picks
                 // which listener to call.
                 helper.itemMovePosition = 0;
                 if (helper.isSelectedFav()) {
                     if (ivClickListener != null) {
                         // Passes the row text rather than the element, with the constructor's
                         // defaultSel unchanged.
                         ivClickListener.onIvClick(mList.get(position).toString(), defaultSel);
                     }
                 } else {
                     if (listener != null) {
                         listener.onItemClick(mList, position);
                     }
                 }
             });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }


        /**
         * Three-state marker of what the focused row's left and right keys point at: FAV, CLOSE or
         * the row itself (ITEM).
         */
        private class ItemFocusHelper {
            // 关闭收藏上下左右焦点逻辑处理
            private static final int MOVE_TO_FAV = 0;
            private static final int MOVE_TO_CLOSE = 1;
            private static final int MOVE_TO_ITEM = 2;

            private View itemView;
            private int itemMovePosition; // 关闭收藏按钮移动焦点的位置标志

            void onFocus(View v) {
                itemView = v;
                itemMovePosition = MOVE_TO_ITEM;
                selectItemView(itemView, true, false);
            }

            void onUnFocus(View v) {
                selectItemView(v, false, false);
            }

            private void selectItemView(View v, boolean firstMove, boolean lastMove) {
            }

            boolean onSoftKeyDown(int keyCode) {
                // Acts only while the last focused row still holds focus; otherwise, and for any
                // key without a case, it returns false so the system handles the key.
                if (itemView != null && itemView.isFocused()) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            // Vertical moves reset to FAV and return false so the RecyclerView
                            // moves focus to the neighbouring row.
                            itemMovePosition = MOVE_TO_FAV;
                            return false;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            // FAV advances to CLOSE, CLOSE stays, ITEM moves to FAV; every branch
                            // returns false, leaving the key to the system.
                            if (itemMovePosition == MOVE_TO_FAV) {
                                itemMovePosition = MOVE_TO_CLOSE;
                                selectItemView(itemView, true, false);
                                return false;
                            } else if (itemMovePosition == MOVE_TO_CLOSE) {
                                selectItemView(itemView, false, true);
                                return false;
                            } else {
                                selectItemView(itemView, true, false);
                                itemMovePosition = MOVE_TO_FAV;
                            }
                            return false;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // Only LEFT from CLOSE is consumed, stepping back to FAV.
                            if (itemMovePosition == MOVE_TO_CLOSE) {
                                itemMovePosition = MOVE_TO_FAV;
                                selectItemView(itemView, true, false);
                                return true;
                            } else if (itemMovePosition == MOVE_TO_FAV) {
                                selectItemView(itemView, true, false);
                            }
                            return false;
                        // Volume keys are swallowed while a row has focus.
                        case KeyEvent.KEYCODE_VOLUME_UP:
                        case KeyEvent.KEYCODE_VOLUME_DOWN:
                            return true;
                    }
                }
                return false;
            }

            private boolean isSelectedFav() {
                return itemMovePosition == MOVE_TO_FAV;
            }
        }

    }


    public interface MyItemClickListener {
        /**
         * Receives the whole list and the clicked index rather than the element.
         */
        void onItemClick(List selectFav, int position);
    }

    public interface MyIvClickListener {
        void onIvClick(String name, int defaultSel);
    }
}
