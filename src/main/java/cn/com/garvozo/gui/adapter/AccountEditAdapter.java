/*
 * Binds a list of objects to rows that each show the object's toString() text. While a row is
 * focused, it reveals an edit button and a delete button that are chosen with a D-pad. One
 * ItemFocusHelper serves all rows and keeps the last focused row view plus a choice index: 2 right
 * after focus, 0 for edit, 1 for delete. Gaining focus resets the index and installs a key
 * listener, LEFT and RIGHT key-down events move the index, and a click reads it to pick which
 * registered callback gets the row. Losing focus hides the buttons and clears their selected state
 * on that row.
 */
package cn.com.garvozo.gui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;

import java.util.List;

/**
 *  更改账户adapter
 */
public class AccountEditAdapter extends RecyclerView.Adapter<AccountEditAdapter.ViewHolder> {
    private static final String TAG = "RegisterAdapter";
    private Activity activity;
    /**
     * Raw list whose elements are shown only through toString(); getItemCount calls size() on it,
     * so it must not be null.
     */
    private List mList;
    /**
     * Receives clicks made while delete (index 1) is chosen; if it is null, those clicks are
     * ignored.
     */
    private MyItemClickListener listener;
    /**
     * Receives clicks made while edit is chosen (index 0 or 2); if it is null, those clicks are
     * ignored.
     */
    private MyIvClickListener ivClickListener;
    /**
     * A single helper for the whole adapter rather than one per row, so its recorded view and
     * index belong to whichever row gained focus most recently.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();

    public AccountEditAdapter(Activity activity,List list) {
        this.activity = activity;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout params resolve.
        View view = LayoutInflater.from(activity).inflate(R.layout.account_edit_item_layou, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A view holds one focus listener and one click listener, so the ones created below
        // replace those from an earlier bind of a recycled holder, and they capture this bind's
        // holder and position.
        holder.tv_account_type.setText((mList.get(position)).toString());
        //为mLl_Item注册焦点变化的点击事件
        holder.mLl_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {//获取焦点
                    // Styling comes first; helper.onFocus then records this view, resets the index
                    // and marks edit selected, so a click right after focus goes to
                    // ivClickListener.
                    holder.mLl_item.setBackgroundColor(activity.getResources().getColor(R.color.register));
                    holder.sl_edit.setVisibility(View.VISIBLE);
                    holder.sl_delete.setVisibility(View.VISIBLE);
                    //为获取焦点的item设置按键点击的点击监听
                    helper.onFocus(view);//获取焦点，位置设为2
                    // This replaces any key listener set on an earlier focus. Only the down event
                    // of each key runs this logic, so one press moves the choice once.
                    holder.mLl_item.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) return false;
                            // From focus at position 2, or from 0, a RIGHT event sets 1, selects
                            // delete and is consumed. A further one reaches onSoftKeyDown, which
                            // selects delete and stays at 1.
                            if(keyCode==KeyEvent.KEYCODE_DPAD_RIGHT){
                                if(helper.isSelectedFav()){
                                    helper.itemMovePosition = 1;
                                    helper.selectItemView(helper.itemView, false, true);
                                    return true;
                                }
                            }else if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT){
                                // LEFT from 1 jumps straight to 0, selects edit and is consumed.
                                // From 0 or 2 it falls through unconsumed, so focus can leave the
                                // row.
                                if (!helper.isSelectedFav()){
                                    helper.itemMovePosition = 0;
                                    helper.selectItemView(helper.itemView, true, false);
                                    Log.e("TAG","! click Right");
                                    return true;
                                }else{
                                    Log.e("TAG","click Right");
                                }
                            }

                            // Keys not consumed above go through onSoftKeyDown, where DOWN and UP
                            // reset the index to 0 but return false so focus can still move.
                            // Example: focus (index 2), RIGHT gives index 1 with delete lit, LEFT
                            // gives index 0 with edit lit, and a second LEFT falls through to
                            // here, keeps edit lit and is not consumed.
                            return helper.onSoftKeyDown(keyCode);

                        }
                    });
                } else {
                    // Reverses the focus styling; onUnFocus deselects the buttons of this view,
                    // not of helper.itemView, so losing focus leaves the helper's recorded row and
                    // index as they were.
                    holder.mLl_item.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
                    holder.sl_edit.setVisibility(View.INVISIBLE);
                    holder.sl_delete.setVisibility(View.INVISIBLE);
                    helper.onUnFocus(view);
                }
            }
        });
        holder.mLl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 or 2, the value right after focus, both with edit lit, sends the
                // click to ivClickListener with the row text. Position 1, with delete lit, sends
                // it to listener with the whole list. An unset listener makes the click do nothing.
                if(helper.isSelectedFav()) {
                    if (ivClickListener != null) {
                        Log.e("RegisterAdapter", "onIvClick>>>> ");
                        ivClickListener.onIvClick((mList.get(position)).toString(),position);
                    }
                } else {
                    if (listener != null) {
                        Log.e("RegisterAdapter", "onItemClick>>>> ");
                        listener.onItemClick(mList,position);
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
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //菜单总布局
        private final LinearLayout mLl_item;
        private final TextView cb_register_status;
        private final TextView tv_account;
        private final TextView tv_account_type;
        private final Button sl_edit;
        private final Button sl_delete;

        ViewHolder(View v) {
            super(v);
            mLl_item = (LinearLayout) v.findViewById(R.id.ll_item);
            cb_register_status = (TextView) v.findViewById(R.id.cb_register_status);
            tv_account = (TextView) v.findViewById(R.id.tv_account);
            tv_account_type = (TextView) v.findViewById(R.id.tv_account_type);
            sl_edit = (Button) v.findViewById(R.id.sl_edit);
            sl_delete = (Button) v.findViewById(R.id.sl_delete);
        }


    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public interface MyItemClickListener {
        /**
         * Receives the adapter's whole list, not a single element, along with the row index.
         */
        void onItemClick(List list, int position);
    }

    public void setOnIvClickListener(MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    public interface MyIvClickListener {
        /**
         * Receives the text shown in the row (the element's toString()) and its index.
         */
        void onIvClick(String tv_account_type, int position);
    }

    /*
    实现按钮选择功能
     */
    private class ItemFocusHelper {
        /**
         * Row view from the latest focus gain; onUnFocus does not clear it, so it can refer to a
         * row that has since lost focus, which onSoftKeyDown guards against with isFocused().
         */
        private View itemView;
        /**
         * Holds 0 (edit chosen), 1 (delete chosen) or 2 (just focused, edit lit); no other value
         * is ever stored.
         */
        private int itemMovePosition;

        /**
         * 记录获取焦点的item，位置设置为2
         */
        void onFocus(View view) {
            itemView = view;
            itemMovePosition = 2;

            // Marks edit selected at once, so a button is lit as soon as the row has focus.
            selectItemView(itemView, true, false);
        }

        void onUnFocus(View view) {
            selectItemView(view, false, false);
        }

        /**
         * 为不同的选择颜色
         */
        private void selectItemView(View itemView, boolean isSelectPlay, boolean isSelectFav) {
            // A null view is ignored; otherwise both buttons are found under the given view,
            // isSelectPlay sets the selected state of edit and isSelectFav sets that of delete.
            if (itemView != null) {
                //底部的编辑和删除
                Button sl_edit = itemView.findViewById(R.id.sl_edit);
                Button sl_delete = itemView.findViewById(R.id.sl_delete);
                sl_edit.setSelected(isSelectPlay);
                sl_delete.setSelected(isSelectFav);
            }
        }

        /**
         * Positions 0 and 2, with edit lit, are the "fav" choice that decides click routing and
         * key consumption.
         */
        private boolean isSelectedFav() {
            return itemMovePosition != 1;
        }

        /**
         * 根据keyCode控制向左向右移动
         */
        boolean onSoftKeyDown(int keyCode) {
            // Returns false without changes if no row has gained focus yet or the recorded row no
            // longer has focus.
            if (itemView == null || !itemView.isFocused()) return false;

            switch (keyCode) {
                // Only the move from 1 to 0 is consumed; from 0 edit is selected again, and from 2
                // nothing changes.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (itemMovePosition == 1) {
                        itemMovePosition = 0;
                        selectItemView(itemView, true, false);
                        return true;
                    } else if (itemMovePosition == 0) {
                        selectItemView(itemView, true, false);
                    }
                    break;

                // DOWN resets the index to 0 without consuming; if focus then moves, the next
                // row's onFocus overwrites it with 2.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    itemMovePosition = 0;
                    break;

                // RIGHT moves 0 to 1 while still lighting edit, keeps 1 with delete lit, and moves
                // 2 to 0; here the key listener consumes RIGHT at 0 and 2, so only index 1 reaches
                // this case.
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
                    break;

                // UP behaves like DOWN: the index goes to 0 and the key is left for focus
                // movement.
                case KeyEvent.KEYCODE_DPAD_UP:
                    itemMovePosition = 0;
                    break;
            }
            // Only LEFT from index 1 returns true; all other keys return false.
            return false;
        }
    }

}
