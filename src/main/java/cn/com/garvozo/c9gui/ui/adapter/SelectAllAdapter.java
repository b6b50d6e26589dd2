/*
 * Shows local contacts for multiple selection, each row with name, URI and two buttons whose
 * backgrounds reflect the contact's HD and VoLTE flags. Row background follows a priority of
 * focused, then selected, then none. Clicking a row toggles the contact's is_Selected flag in the
 * shared list and reports the new state through MyItemClickListener. Left and right D-pad presses
 * on a focused row move the shared ItemFocusHelper's itemMovePosition between 0 (left) and 1
 * (right), which both the row key listener and onSoftKeyDown read and write.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.bean.LocalContactBean;
import cn.com.garvozo.c9gui.view.ScrollTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectAllAdapter extends RecyclerView.Adapter<SelectAllAdapter.AllCallHolder> {
    private MyItemClickListener listener;
    private Activity activity;
    private List<LocalContactBean> mList;
    /**
     * One helper serves every row, so its itemMovePosition reflects whichever row last handled
     * left or right.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();
    private static final String TAG = "SelectAllAdapter";
    private boolean mRb1;
    private boolean mRb2;

    public SelectAllAdapter(Activity activity, List<LocalContactBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    private boolean mCurrentVoLTE;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_all, parent, false);
        return new AllCallHolder(view);
    }

    private List<Boolean> booleanlist = new ArrayList<>();

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {
        Log.i(TAG, "onBindViewHolder: position = " + position + " Name = " + mList.get(position).getName() + " Uri = " + mList.get(position).getUri() + " isEnable_hd = " + mList.get(position).isEnable_hd() + " isEnable_volte = " + mList.get(position).isEnable_volte());
        holder.call_name_tv.setText(mList.get(position).getName());
        holder.mobile.setText(mList.get(position).getUri());


        // Both buttons are redrawn from the contact's flags on every bind, so a reused holder
        // never keeps the previous contact's look.
        if (mList.get(position).isEnable_hd()) {
            holder.rb_1.setBackgroundResource(R.mipmap.check_sel);
        } else {
            holder.rb_1.setBackgroundResource(R.mipmap.check_default);
        }

        if (mList.get(position).isEnable_volte()) {
            holder.rb_2.setBackgroundResource(R.mipmap.contacts_volte_sel);
        } else {
            holder.rb_2.setBackgroundResource(R.mipmap.contacts_volte);
        }

        if (holder.menu_call_ll.hasFocus()) {
            holder.menu_call_ll.setBackgroundResource(R.color.select_contacts2);
        } else if (mList.get(position).is_Selected()) {
            holder.menu_call_ll.setBackgroundResource(R.color.select_contacts);
        } else {
            // Resource 0 removes any background left from a previously bound row.
            holder.menu_call_ll.setBackgroundResource(0);
        }

        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Selecting the number TextView while focused lets it scroll as a marquee if its
                // layout enables that.
                holder.mobile.setSelected(hasFocus);
                if (hasFocus) {
                    holder.menu_call_ll.setBackgroundResource(R.color.select_contacts2);
                    // A new key listener is attached on every focus gain and replaces the old one,
                    // so it always uses this bind's position.
                    holder.menu_call_ll.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                            // Left and right are tested without checking the action, so both press
                            // and release arrive here. Example: from 0, a right press sets 1 and
                            // is consumed; its release finds 1 and falls through to onSoftKeyDown.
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
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                if (mList.size() - 1 == position) {
                                    Log.e(TAG, "onKey: -- 已经到底");
                                }
                            }
                            // Keys not consumed above go to onSoftKeyDown, which consumes only a
                            // left press from 1, and only while the view stored by onFocus has
                            // focus.
                            return helper.onSoftKeyDown(keyCode, position);
                        }
                    });

                } else {
                    // On focus loss the background falls back to the selected color or none, the
                    // same as the non-focused case at bind time.
                    if (mList.get(position).is_Selected()) {
                        holder.menu_call_ll.setBackgroundResource(R.color.select_contacts);
                    } else {
                        holder.menu_call_ll.setBackgroundResource(0);
                    }
                }
            }
        });

        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click does nothing, not even toggling selection.
                if (listener != null) {
                    if (!mList.get(position).is_Selected()) {  //判断选中与不选中
                        mList.get(position).set_Selected(true);
                    } else {
                        mList.get(position).set_Selected(false);
                        // Deselecting clears the background at once; selecting keeps the current
                        // one, and the selected color appears after focus leaves or the row is
                        // rebound.
                        holder.menu_call_ll.setBackgroundResource(0);
                    }

                    listener.onItemClick(mList, position, mList.get(position).is_Selected());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface MyItemClickListener {
        void onItemClick(List<LocalContactBean> list, int position, boolean is_Selected);
    }

    class AllCallHolder extends RecyclerView.ViewHolder {
        ScrollTextView call_name_tv;
        ImageView call_status_iv;
        TextView mobile;
        final RelativeLayout rl_default_show;
        LinearLayout menu_call_ll;
        final RadioButton rb_1;
        final RadioButton rb_2;

        AllCallHolder(View view) {
            super(view);
            call_name_tv = view.findViewById(R.id.call_name_tv);
            mobile = view.findViewById(R.id.tv_local_contacts);
            call_status_iv = view.findViewById(R.id.call_status_iv);
            menu_call_ll = view.findViewById(R.id.menu_call_ll);
            rl_default_show = view.findViewById(R.id.rl_default_show);
            rb_1 = view.findViewById(R.id.rb_1);
            rb_2 = view.findViewById(R.id.rb_2);
        }
    }

    /**
     * Holds left and right D-pad state: itemMovePosition is 0 for the left button, 1 for the right
     * and 2 right after onFocus; itemView is set only by onFocus.
     */
    private class ItemFocusHelper {
        private View itemView;
        //0是左边  1是右边
        private int itemMovePosition;

        ItemFocusHelper() {

        }

        void onFocus(View view, int position) {
            itemView = view;
            itemMovePosition = 2;
            selectItemView(itemView, true, false,position);
        }

        void onUnFocus(View view, int position) {
            selectItemView(view, false, false,position);
        }


        /**
         * 设置左右两个按钮的选中状态和背景
         *
         * @param view          itemview
         * @param selected      是否选中左侧
         * @param selectedVolte 是否选中右侧
         * @param position      位置
         */
        private void selectItemView(View view, boolean selected, boolean selectedVolte, int position) {
            // Focus images take precedence; otherwise each button shows the contact's HD or VoLTE
            // flag, as binding does, and the contact data is never changed.
            if (view == null) return;
            View rb1 = view.findViewById(R.id.rb_1);
            View rb2 = view.findViewById(R.id.rb_2);
            rb1.setSelected(selected);
            rb2.setSelected(selectedVolte);
            if (rb1.isSelected()) {
                rb1.setBackgroundResource(R.mipmap.check_focus);
            } else if(mList.get(position).isEnable_hd()){
                rb1.setBackgroundResource(R.mipmap.check_sel);
            } else {
                rb1.setBackgroundResource(R.mipmap.check_default);
            }
            if (rb2.isSelected()) {
                rb2.setBackgroundResource(R.mipmap.contacts_volte_focus);
            } else if(mList.get(position).isEnable_volte()){
                rb2.setBackgroundResource(R.mipmap.contacts_volte_sel);
            }else {
                rb2.setBackgroundResource(R.mipmap.contacts_volte);
            }

        }

        /**
         * Acts only while itemView exists and is focused; returns true only for a left press
         * moving from 1 to 0.
         */
        boolean onSoftKeyDown(int keyCode, int position) {
            Log.i(TAG, "onSoftKeyDown: keyCode = " + keyCode + " position = " + position);
            if (itemView != null && itemView.isFocused()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (itemMovePosition == 1) {
                            itemMovePosition = 0;
                            return true;
                        }
                        break;
                    // Right from 0 goes to 1, stays at 1, and from 2 goes to 0; it is never
                    // consumed.
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (itemMovePosition == 0) {
                            itemMovePosition = 1;
                        } else if (itemMovePosition == 1) {
                        } else {
                            itemMovePosition = 0;
                        }
                        return false;
                    // Vertical moves reset to the left target for the next row.
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = 0;
                        return false;
                }
            }
            return false;
        }




        /**
         * True only at 0; the row key listener uses it to decide whether a left or right press
         * switches between the two buttons.
         */
        private boolean isSelectedFav() {
            return itemMovePosition == 0;
        }
    }
}
