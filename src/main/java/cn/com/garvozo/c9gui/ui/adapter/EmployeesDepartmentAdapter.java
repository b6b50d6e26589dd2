/*
 * A RecyclerView adapter that lists company contacts by name and mobile number and lets a D-pad
 * user move a highlight across up to three targets in each row: the call button, rb_1 and rb_2.
 * One shared ItemFocusHelper keeps the focused row's view and a cursor value of -1, 0 or 1, so it
 * tracks only one row at a time. onBindViewHolder attaches focus, key and click listeners to
 * menu_call_ll. Key events go to the helper, and a click acts on whichever target the cursor
 * holds. Call setHideCall before rows bind, because it hides the call button and makes 0 the
 * starting cursor.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.bean.CompanyContactBean;

import java.util.ArrayList;
import java.util.List;

public class EmployeesDepartmentAdapter extends RecyclerView.Adapter<EmployeesDepartmentAdapter.AllCallHolder> {
    private static final String TAG = "EmployeesDepartmentAdapter";
    /**
     * The click handlers change the checked and VoLTE flags on these beans in place, so whoever
     * owns the list sees the new state.
     */
    private List<CompanyContactBean> mList;
    private Activity activity;
    private MyItemClickListener listener;
    private MyCallClickListener callClickListener;
    /**
     * In edit mode, call clicks are suppressed and D-pad down on the last row is consumed.
     */
    private boolean isClickEdit = false;
    private onItemFocusListener mOnItemFocusListener;
    /**
     * With the call button hidden, the horizontal cursor starts at 0 instead of -1.
     */
    private boolean isHideCall = false;
    /**
     * A single instance serves every row, so its state always describes the most recently focused
     * row.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();

    private class ItemFocusHelper {
        private View itemView;   //当前Focus Item Root View
        /**
         * -1 means the call button, 0 means rb_1 and 1 means rb_2; onClick reads this value to
         * decide what a click does.
         */
        private int itemMovePosition; //当前 Focus  Item 方向位置 -1,0,1

        /**
         * Each time a row gains focus, the cursor resets to the leftmost visible target: the call
         * button, or rb_1 when the call button is hidden.
         */
        void onFocus(View view, int position) {
            itemView = view;
            if (isHideCall) {
                itemMovePosition = 0;
                selectItemView(view, false, true, false, position);
            } else {
                itemMovePosition = -1;
                selectItemView(view, true, false, false, position);
            }
        }

        /**
         * Clears every highlight but leaves itemMovePosition unchanged; the next onFocus resets
         * it.
         */
        void onUnFocus(View view, int position) {
            selectItemView(view, false, false, false, position);
        }

        /**
         * Each call site passes at most one true flag, and setSelected marks that target as
         * highlighted. It also re-applies rb_1's checked mark and rb_2's background, because that
         * background shows both focus and VoLTE state.
         */
        private void selectItemView(View view, boolean calHasFocus, boolean rb1HasFocus, boolean rb2HasFocus, int position) {
            // A position captured at bind time can point past the end after updateList swaps in a
            // shorter list; returning skips the mList.get that would otherwise throw.
            if(position >= mList.size()){
                return;
            }
            if (view != null) {
                if (!isHideCall) {
                    Button bt_call = view.findViewById(R.id.btn_call);
                    bt_call.setSelected(calHasFocus);
                }
                RadioButton rb_1 = view.findViewById(R.id.rb_1);
                RadioButton rb_2 = view.findViewById(R.id.rb_2);
                rb_1.setSelected(rb1HasFocus);
                rb_2.setSelected(rb2HasFocus);
                rb_1.setChecked(mList.get(position).isChecked());

                if (rb_1.isSelected()) {
                    mCurrentVoLTE = false;
                }
                if (rb_2.isSelected()) {
                    mCurrentVoLTE = true;
                    // rb_2 shows one of three images: the focus image while highlighted, otherwise
                    // the selected or plain image depending on isCheckedVoLTE.
                    rb_2.setBackgroundResource(R.mipmap.contacts_volte_focus);
                }else {
                    rb_2.setBackgroundResource(mList.get(position).isCheckedVoLTE()?R.mipmap.contacts_volte_sel:R.mipmap.contacts_volte);
                }
            }
        }

        /**
         * Returns true only when the key moved the cursor inside the row, which consumes it; false
         * lets focus leave the row. Left and right act only on ACTION_DOWN. Example with the call
         * button shown, starting at -1: RIGHT gives 0 (rb_1, consumed), RIGHT gives 1 (rb_2,
         * consumed), and a third RIGHT stays at 1 and returns false.
         */
        boolean onSoftKeyDown(KeyEvent event, int keyCode, int position) {
            if(itemView != null && itemView.isFocused()){
                switch (keyCode) {
                    // Vertical keys reset the cursor to the leftmost target and return false, so
                    // RecyclerView moves focus to the next row.
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (isHideCall) {
                            itemMovePosition = 0;
                            selectItemView(itemView, false, true, false, position);
                        } else {
                            itemMovePosition = -1;
                            selectItemView(itemView, true, false, false, position);
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (itemMovePosition == 1) {
                                selectItemView(itemView, false, false, true, position);
                                return false;
                            }
                            if (itemMovePosition == 0) {
                                itemMovePosition = 1;
                                selectItemView(itemView, false, false, true, position);
                                return true;
                            }
                            if (itemMovePosition == -1) {
                                itemMovePosition = 0;
                                selectItemView(itemView, false, true, false, position);
                                return true;
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (itemMovePosition == 1) {
                                itemMovePosition = 0;
                                selectItemView(itemView, false, true, false, position);
                                return true;
                            }
                            // At 0 with the call button hidden, nothing lies further left, so rb_1
                            // stays highlighted and the key is not consumed.
                            if (itemMovePosition == 0) {
                                if (isHideCall) {
                                    selectItemView(itemView, false, true, false, position);
                                } else {
                                    itemMovePosition = -1;
                                    selectItemView(itemView, true, false, false, position);
                                    return true;
                                }
                            }

                            // Already at the call button, LEFT re-highlights it and returns false.
                            if (itemMovePosition == -1) {
                                selectItemView(itemView, true, false, false, position);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            return false;
        }

        private boolean isSelectedCall() {
            return itemMovePosition == -1;
        }

        private boolean isSelectedFav() {
            return itemMovePosition == 1;
        }
    }



    /**
     * The list may be null; getItemCount then reports zero rows.
     */
    public EmployeesDepartmentAdapter(Activity activity, List<CompanyContactBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    public void setHideCall(boolean hideCall) {
        isHideCall = hideCall;
    }

    /**
     * Only the reference is replaced; the caller must notify the adapter so the rows rebind.
     */
    public void updateList(List<CompanyContactBean> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setCallClickListener(MyCallClickListener listener) {
        this.callClickListener = listener;
    }

    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_employees_contacts, parent, false);
        return new AllCallHolder(view);
    }

    /**
     * Sets the edit-mode flag read by the key and click handlers.
     */
    public void clickListener(boolean isClickEdit) {
        this.isClickEdit = isClickEdit;
    }

    @Override
    public void onBindViewHolder(AllCallHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (isHideCall) holder.bt_call.setVisibility(View.GONE);
        holder.call_name_tv.setText((mList.get(position).getName()));
        holder.mobile.setText((mList.get(position).getMobile()));
        // The key listener is attached each time the row gains focus, and it captures this bind's
        // position.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                holder.mobile.setSelected(hasFocus);
                if (hasFocus) {
                    helper.onFocus(v, position);
                    holder.menu_call_ll.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            Log.e(TAG, "onKey: " + keyCode);
                            // In edit mode, DOWN on the last row is consumed so focus cannot move
                            // below the list; any other key goes to the helper.
                            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                Log.e(TAG, "size:" + (mList.size() - 1));
                                if (mList.size() - 1 == position) {
                                    if (isClickEdit) {
                                        return true;
                                    }
                                    Log.e(TAG, "--已经到底了");
                                }
                            }
                            return helper.onSoftKeyDown(event, keyCode, position);
                        }
                    });
                } else {
                    helper.onUnFocus(v, position);
                }
            }
        });
        // Clearing the group first keeps a recycled holder from showing the previous row's radio
        // state. The click handlers never leave both flags true, so at most one button ends up
        // checked.
        holder.main_video_rg.clearCheck();
        holder.rb_1.setChecked(mList.get(position).isChecked());
        holder.rb_2.setChecked(mList.get(position).isCheckedVoLTE());
        holder.rb_2.setBackgroundResource((mList.get(position).isCheckedVoLTE())?R.mipmap.contacts_volte_sel:R.mipmap.contacts_volte);
        // The action follows helper.itemMovePosition, which belongs to the last row that gained
        // focus.
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("callClickListener", "onClick: " + helper.isSelectedCall() + " itemMovePosition " + helper.itemMovePosition);
                if(helper.isSelectedCall()){
                    if (callClickListener != null && !isClickEdit) {
                        callClickListener.onCallClick(mList, position);
                    }
                }else if(!helper.isSelectedFav()){
                    if (listener != null) {
                        Log.i(TAG, "onClick: HD");
                        if (mList.get(position).isChecked()) {
                            mList.get(position).setChecked(false);
                        } else {
                            Log.e(TAG, "onClick: 123222" + position);
                            mList.get(position).setChecked(true);
                            mList.get(position).setCheckedVoLTE(false);
                            holder.rb_2.setBackgroundResource(R.mipmap.contacts_volte);
                        }
                        holder.main_video_rg.clearCheck();
                        holder.rb_1.setChecked(mList.get(position).isChecked());
                        listener.onItemClick(mList, position, mList.get(position).isChecked());
                    }
                }else {
                    if (listener != null) {
                        Log.i(TAG, "onClick: VoLTE");
                        if (mList.get(position).isCheckedVoLTE()) {
                            mList.get(position).setCheckedVoLTE(false);
                        } else {
                            mList.get(position).setChecked(false);
                            mList.get(position).setCheckedVoLTE(true);
                        }
                        holder.main_video_rg.clearCheck();
                        holder.rb_2.setChecked(mList.get(position).isCheckedVoLTE());
                        listener.onItemClick(mList, position, mList.get(position).isCheckedVoLTE());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 自定义监听 View 的点击事件
     */
    public interface MyItemClickListener {
        /**
         * isChecked carries whichever flag was toggled: the HD flag after an rb_1 click, the VoLTE
         * flag after an rb_2 click.
         */
        void onItemClick(List<CompanyContactBean> list, int position, boolean isChecked);
    }

    /**
     * Fired only when the cursor is on the call button and edit mode is off.
     */
    public interface MyCallClickListener {
        void onCallClick(List<CompanyContactBean> list, int position);
    }

    public interface onItemFocusListener {
        void onItemFocus(boolean hasFocus);
    }

    /**
     * Looks up each row's views once per inflated layout; bt_hd and bt_volte come from the iv_hd
     * and iv_volte ids.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv, mobile;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        final Button bt_call;
        final RadioGroup main_video_rg;
        final RelativeLayout rl_default_show;
        final RadioButton rb_1;
        final RadioButton rb_2;
        final CheckBox bt_hd;
        final CheckBox bt_volte;

        AllCallHolder(View view) {
            super(view);
            call_name_tv = view.findViewById(R.id.call_name_tv);
            mobile = view.findViewById(R.id.tv_local_contacts);
            call_status_iv = view.findViewById(R.id.call_status_iv);
            menu_call_ll = view.findViewById(R.id.menu_call_ll);
            bt_call = view.findViewById(R.id.btn_call);
            main_video_rg = view.findViewById(R.id.main_video_rg);
            rl_default_show = view.findViewById(R.id.rl_default_show);
            bt_hd = view.findViewById(R.id.iv_hd);
            bt_volte = view.findViewById(R.id.iv_volte);
            rb_1 = view.findViewById(R.id.rb_1);
            rb_2 = view.findViewById(R.id.rb_2);
        }
    }

    /**
     * selectItemView sets mCurrentVoLTE to true while rb_2 is highlighted and to false while rb_1
     * is.
     */
    private boolean mCurrentVoLTE, mRb2, mRb1;
    private List<Boolean> booleanlist = new ArrayList<>();
}
