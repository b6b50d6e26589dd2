/*
 * Shows company contacts as rows, each with a name, a mobile number and two toggle buttons, one
 * for HD and one for VoLTE. The HD and VoLTE flags live on each CompanyContactBean in the list
 * passed in. onBindViewHolder fills a row from its bean and wires click handlers. Each handler
 * flips one flag, clears the other, swaps the button backgrounds and reports the new state to the
 * registered MyItemClickListener. The inner ItemFocusHelper tracks which button a D-pad cursor is
 * on within a focused row and redraws the buttons from the same bean flags.
 */
package cn.com.garvozo.gui.adapter;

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

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.bean.CompanyContactBean;

import java.util.ArrayList;
import java.util.List;

 /**
  * getItemCount and every bind index straight into the caller's list, so any change to its size
  * needs the usual RecyclerView notify calls before the next layout pass.
  */
 public class ConfControlEmployeesDepartmentAdapter extends RecyclerView.Adapter<ConfControlEmployeesDepartmentAdapter.AllCallHolder> {
    private Activity activity;
    /**
     * Holds the caller's list itself, and the click handlers write the HD and VoLTE flags into its
     * beans.
     */
    private List<CompanyContactBean> mList;
    private static final String TAG = "EmployeesDepartmentAdapter";

    // Focus positions used by ItemFocusHelper
    private static final int MOVE_ROOT = 0;
    /**
     * MOVE_CALL shares the value 0 with MOVE_ROOT, so an up or down press in onSoftKeyDown leaves
     * the cursor in the same state as being on the HD button.
     */
    private static final int MOVE_CALL = 0;
    private static final int MOVE_FAV = 1;

    /**
     * Set to true by ItemFocusHelper when a right press lands on the VoLTE button.
     */
    private boolean statusRecord = false;
    /**
     * Created with the adapter. The helper only remembers the last focused row view, so its
     * callers pass the row and position on each call.
     */
    private ConfControlEmployeesDepartmentAdapter.ItemFocusHelper helper = new ConfControlEmployeesDepartmentAdapter.ItemFocusHelper();
    /**
     * Written by ItemFocusHelper.selectItemView: false when the HD button gets D-pad selection,
     * true when the VoLTE button does.
     */
    private boolean mCurrentVoLTE;
    private boolean mRb1;
    private boolean mRb2;
    private List<Boolean> booleanlist = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; until then the click handlers skip the
     * callback.
     */
    private ConfControlEmployeesDepartmentAdapter.MyItemClickListener listener;

    public ConfControlEmployeesDepartmentAdapter(Activity activity, List<CompanyContactBean> list) {
        this.activity = activity;
        this.mList=list;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_conf_control_employees_contacts, viewGroup, false);
        return new ConfControlEmployeesDepartmentAdapter.AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(final ConfControlEmployeesDepartmentAdapter.AllCallHolder holder, final int position) {
        holder.call_name_tv.setText(mList.get(position).getName());
        holder.mobile.setText(mList.get(position).getMobile());
        // Copies the row container's focus onto the selected state of both text views, so their
        // selected styling follows D-pad focus.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.call_name_tv.setSelected(true);
                    holder.mobile.setSelected(true);
                } else {
                    holder.call_name_tv.setSelected(false);
                    holder.mobile.setSelected(false);
                }
            }
        });
        // Both the checked state and the background are reset on every bind, because recycled
        // holders still carry the previous row's look.
        if (mList.get(position).isChecked()){
            holder.rb_1.setChecked(true);
            holder.rb_1.setBackgroundResource(R.mipmap.new_hd_sel);
        }else {
            holder.rb_1.setChecked(false);
            holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
        }
        if (mList.get(position).isCheckedVoLTE()){
            holder.rb_2.setChecked(true);
            holder.rb_2.setBackgroundResource(R.mipmap.new_volte_sel);
        }else {
            holder.rb_2.setChecked(false);
            holder.rb_2.setBackgroundResource(R.mipmap.new_volte);
        }
        // Listeners are replaced on every bind and use the position captured here. Pressing HD
        // toggles isChecked and always clears isCheckedVoLTE, which keeps the two flags exclusive.
        // Example: with HD off and VoLTE on, a press gives HD on and VoLTE off, and the listener
        // receives true. A second press turns both off, and the listener receives false.
        holder.rb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: 高清");
                if (mList.get(position).isChecked()) {
                    mList.get(position).setChecked(false);
                    holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
                } else {
                    mList.get(position).setChecked(true);
                    holder.rb_1.setBackgroundResource(R.mipmap.new_hd_sel);
                }
                mList.get(position).setCheckedVoLTE(false);
                holder.rb_2.setBackgroundResource(R.mipmap.new_volte);
                if (listener != null) {
                    listener.onItemClick(mList, position, mList.get(position).isChecked());
                }

            }
        });
        // Mirrors the HD handler: it toggles isCheckedVoLTE, always clears isChecked and reports
        // the new VoLTE flag. The listener's boolean therefore means whichever button was pressed.
        holder.rb_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: VoLTE");
                if (mList.get(position).isCheckedVoLTE()) {
                    mList.get(position).setCheckedVoLTE(false);
                    holder.rb_2.setBackgroundResource(R.mipmap.new_volte);
                } else {
                    mList.get(position).setCheckedVoLTE(true);
                    holder.rb_2.setBackgroundResource(R.mipmap.new_volte_sel);
                }
                mList.get(position).setChecked(false);
                holder.rb_1.setBackgroundResource(R.mipmap.new_hd);
                if (listener != null) {
                    listener.onItemClick(mList, position, mList.get(position).isCheckedVoLTE());
                }
            }
        });
        // Setting a listener makes the container clickable, and the empty body makes a press on it
        // do nothing.
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Caches the row's child views once per inflated layout, so binds skip repeated findViewById
     * lookups.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        TextView mobile;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        final RelativeLayout rl_default_show;
        final RadioButton rb_1;
        final RadioButton rb_2;

        AllCallHolder(View view) {
            super(view);
            call_name_tv = (TextView) view.findViewById(R.id.call_name_tv);
            mobile = (TextView) view.findViewById(R.id.tv_local_contacts);
            call_status_iv = (ImageView) view.findViewById(R.id.call_status_iv);
            menu_call_ll = (LinearLayout) view.findViewById(R.id.menu_call_ll);
            rl_default_show = (RelativeLayout) view.findViewById(R.id.rl_default_show);
            rb_1 = (RadioButton) view.findViewById(R.id.rb_1);
            rb_2 = (RadioButton) view.findViewById(R.id.rb_2);
        }
    }
    /**
     * isChecked is the new value of the flag that was pressed: HD for rb_1, VoLTE for rb_2.
     */
    public interface MyItemClickListener {
        void onItemClick(List<CompanyContactBean> mList,int position,boolean isChecked);
    }
    /**
     * Tracks a D-pad cursor inside one focused row. itemMovePosition is 2 right after focus, then
     * becomes MOVE_CALL or MOVE_FAV as left and right keys move it.
     */
    private class ItemFocusHelper {
        private View itemView;
        private int itemMovePosition;

        /**
         * Remembers the row so later key presses can check it still has focus. It starts the
         * cursor at 2, a value that matches neither MOVE_CALL nor MOVE_FAV.
         */
        void onFocus(View itemView, int position) {
            this.itemView = itemView;
            itemMovePosition = 2;
            selectItemView(itemView, true, false, position);
        }

        void onUnFocus(View itemView, int position) {
            selectItemView(itemView, false, false, position);
        }

        /**
         * Sets the selected state of both buttons, then picks each background. A selected HD
         * button keeps its current background and sets mCurrentVoLTE to false. A selected VoLTE
         * button sets mCurrentVoLTE to true and shows the plain VoLTE image. An unselected button
         * shows the image that matches its bean flag. A null view returns before any lookup.
         */
        private void selectItemView(View itemView, boolean isSelectCall, boolean isSelectFav, int position) {
            if (itemView == null) {
                return;
            }
            View iv_hd = itemView.findViewById(R.id.rb_1);
            View iv_volte = itemView.findViewById(R.id.rb_2);
            iv_hd.setSelected(isSelectCall);
            iv_volte.setSelected(isSelectFav);

            if(iv_hd.isSelected()){
                mCurrentVoLTE = false;
                Log.e(TAG,"iv_hd: isSelected");
            }else {
                if (mList.get(position).isChecked()){
                    Log.e(TAG, "selectItemView: 选中" + position );
                    iv_hd.setBackgroundResource(R.mipmap.new_hd_sel);
                }else {
                    iv_hd.setBackgroundResource(R.mipmap.new_hd);
                    Log.e(TAG, "selectItemView: 未选中" + position );
                }
            }

            if (iv_volte.isSelected()){
                mCurrentVoLTE = true;
                Log.e(TAG,"iv_volte: isSelected");
                iv_volte.setBackgroundResource(R.mipmap.new_volte);
            }else {
                if (mList.get(position).isCheckedVoLTE()){
                    Log.e(TAG, "selectItemView: 选中VoLTE " + position );
                    iv_volte.setBackgroundResource(R.mipmap.new_volte_sel);
                }else {
                    iv_volte.setBackgroundResource(R.mipmap.new_volte);
                    Log.e(TAG, "selectItemView: 未选中VoLTE  " + position );
                }
            }
        }

        /**
         * Walking right from a fresh focus: the first press hits the else branch, selects HD and
         * sets MOVE_CALL. The second press sets MOVE_FAV while HD stays selected. The third press
         * selects VoLTE and sets statusRecord. Left from MOVE_FAV goes back to MOVE_CALL and is
         * the only path that returns true, marking the key as handled. Every other path returns
         * false.
         */
        boolean onSoftKeyDown(int keyCode, int position) {
            if (itemView != null && itemView.isFocused()) {
                switch (keyCode){
                    case KeyEvent.KEYCODE_DPAD_UP:
                        itemMovePosition = MOVE_ROOT;
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = MOVE_ROOT;
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (itemMovePosition == MOVE_FAV){
                            itemMovePosition = MOVE_CALL;
                            selectItemView(itemView, true, false,position);
                            return true;
                        }else if(itemMovePosition == MOVE_CALL){
                            selectItemView(itemView, true, false,position);
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (itemMovePosition == MOVE_CALL){
                            itemMovePosition = MOVE_FAV;
                            selectItemView(itemView, true, false,position);
                        }else if (itemMovePosition == MOVE_FAV){
                            selectItemView(itemView, false, true,position);
                            Log.e("DepAdapter","onSoftKeyDown: Click to the right");
                            statusRecord = true;
                        }else {
                            selectItemView(itemView, true, false,position);
                            itemMovePosition = MOVE_CALL;
                            Log.e("DepAdapter","onSoftKeyDown: Click to the right 1");
                        }
                        break;
                }
            }
            return false;
        }

        /**
         * True when the cursor is at MOVE_CALL, which is also the state after an up or down press.
         */
        private boolean isSelectedFav() {
            return itemMovePosition == MOVE_CALL;
        }
    }
}
