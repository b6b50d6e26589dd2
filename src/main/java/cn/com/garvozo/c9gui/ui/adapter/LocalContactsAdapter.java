/*
 * Shows a list of local contacts as focusable rows with name and URI text, a call button and two
 * radio buttons, and reports clicks and edge-of-list focus moves to listeners set by the host.
 * When a row's menu_call_ll gains focus, the shared ItemFocusHelper chooses which of the row's
 * buttons is highlighted, and left/right D-pad keys move that highlight. A click then acts on the
 * highlighted button: call, toggle HD or toggle VoLTE in normal mode, or report the first or
 * second button in edit mode. The flags isClickEdit and isHideCall are read on every bind, focus,
 * key and click, so they change the layout, where the highlight starts and what a click does.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.bean.LocalContactBean;

import java.util.List;

public class LocalContactsAdapter extends RecyclerView.Adapter<LocalContactsAdapter.AllCallHolder> {

    /**
     * Backing data; click handlers change the HD/VoLTE flags of these beans in place and pass this
     * same list to every callback.
     */
    private List<LocalContactBean> mList;
    private Activity activity;
    private MyItemClickListener listener;

    private MyIvClickListener ivClickListener;

    /**
     * Edit mode: rows hide the default panel, focus starts on the first button, and clicks go to
     * ivClickListener instead of calling or toggling flags.
     */
    private boolean isClickEdit = false;
    /**
     * When true, D-pad down on the last row is consumed; when false it is only logged and then
     * passed to the helper, which does not consume it.
     */
    private boolean isClickMore = false; //如果更多按钮已点击，就不会显示滚动到底消息

    private onItemFocusListener mOnItemFocusListener;
    private onSearchItemFocusListener mOnSearchItemFocusListener;

    private MyCallClickListener callClickListener;

    /**
     * One helper serves all rows, so it tracks a single highlighted-button index and the last
     * focused row view at a time.
     */
    private ItemFocusHelper helper = new  ItemFocusHelper();

    /**
     * Besides hiding the call button at bind time, this makes focus start on the first button as
     * in edit mode, so index -1 is never set by onFocus or the left key.
     */
    private boolean isHideCall = false;

    public void setHideCall(boolean hideCall) {
        isHideCall = hideCall;
    }

    public LocalContactsAdapter(Activity activity, List<LocalContactBean> mList) {
        super();
        this.activity = activity;
        this.mList=mList;
    }

    /**
     * Only swaps the reference; RecyclerView re-reads the data only after one of its notify
     * methods is called.
     */
    public void updateList(List<LocalContactBean> list){
        this.mList = list;
    }

    public void clickListener(boolean click){
        isClickEdit = click;
    }

    public void clickMoreListener(boolean click){
        isClickMore = click;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnIvClickListener(MyIvClickListener ivClickListener){
        this.ivClickListener = ivClickListener;
    }

    public void setOnItemFocusListener(onItemFocusListener itemFocusListener) {
        this.mOnItemFocusListener = itemFocusListener;
    }

    public void setSearchOnItemFocusListener(onSearchItemFocusListener itemFocusListener){
        this.mOnSearchItemFocusListener = itemFocusListener;
    }

    public void setOnCallClickListener(MyCallClickListener callClickListener) {
        this.callClickListener = callClickListener;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is passed only so
     * the layout params resolve.
     */
    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_local_contacts, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(AllCallHolder holder, int position) {

        if (isHideCall) {
            holder.bt_call.setVisibility(View.GONE);
        }
        holder.call_name_tv.setText(mList.get(position).getName());
        holder.tv_local_contacts.setText(mList.get(position).getUri());

        // In edit mode the edit panel is not shown here; it appears only when the row gains focus
        // and is hidden again when focus leaves, so only the focused row shows edit buttons.
        if (!isClickEdit) {
            holder.rl_default_show.setVisibility(View.VISIBLE);
            holder.rl_edit_show.setVisibility(View.GONE);
        } else {
            holder.rl_default_show.setVisibility(View.GONE);
        }

        // Row focus is mirrored into the selected state of both text views and drives button
        // highlighting through the helper.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                holder.call_name_tv.setSelected(hasFocus);
                holder.tv_local_contacts.setSelected(hasFocus);
                if (hasFocus) {
                    // Each focus gain resets the highlight to the call button (-1), or to the
                    // first button (0) in edit or hidden-call mode.
                    helper.onFocus(v,position);
                    if (isClickEdit) {
                        holder.rl_edit_show.setVisibility(View.VISIBLE);
                    }

                    // The key listener is set while the row has focus; it handles the first and
                    // last rows before passing keys on to the helper.
                    holder.menu_call_ll.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                // Up on the first row tells both hosts to take focus and consumes
                                // the key, so the default focus search does not run.
                                if (position == 0) {
                                    if (mOnItemFocusListener != null) {
                                        mOnItemFocusListener.onItemFocus(true);
                                    }
                                    if (mOnSearchItemFocusListener != null) {
                                        mOnSearchItemFocusListener.onSearchItemFocus(true);
                                    }
                                    return true;
                                }
                            } else if (event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                int size = mList.size();
                                // Last row check: with 5 items, position 4 matches because 5 - 1
                                // == 4.
                                if ((size - 1) == position) {
                                    if (isClickMore) {
                                        return true;
                                    } else {
                                        Log.e("ActivityThread", "onKey: -- 已经到底");
                                    }
                                }
                            }
                            // The helper's return value decides whether the key is consumed; false
                            // lets the default focus handling run.
                            return helper.onSoftKeyDown(event, keyCode, position);
                        }
                    });


                } else {
                    // On focus loss the edit panel hides and all button highlights clear.
                    holder.rl_edit_show.setVisibility(View.GONE);
                    helper.onUnFocus(v,position);
                }
            }
        });
        //rb_1 超清，rb_2 VoLTE
        holder.main_video_rg.clearCheck();
        // The group is cleared first so each button's check comes straight from its bean flag, and
        // rb_2's background also shows the VoLTE flag because the helper's highlight styling
        // overwrites that background.
        holder.rb_1.setChecked(mList.get(position).isEnable_hd());
        holder.rb_2.setChecked(mList.get(position).isEnable_volte());
        holder.rb_2.setBackgroundResource(mList.get(position).isEnable_volte() ? R.mipmap.contacts_volte_sel : R.mipmap.contacts_volte);
        // The click acts on whichever button the helper marks as highlighted, not on which view
        // was touched.
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("callClickListener", "onClick: "+helper.isSelectedCall()+" itemMovePosition "+helper.itemMovePosition+" isClickEdit "+isClickEdit);
                //只有没选中编辑和删除才能拨打电话
                if(helper.isSelectedCall()){
                    // With index -1 in edit mode nothing happens, because a call is placed only
                    // outside edit mode.
                    if (callClickListener != null && !isClickEdit) {
                        callClickListener.onCallClick(mList, position);
                    }
                }else if(!helper.isSelectedFav()){
                    // First button (index 0): in edit mode this reports isClick true to the host.
                    if (ivClickListener != null) {
                        if (isClickEdit) {
                            ivClickListener.onIvClick(mList, position, true);
                        }
                    }
                    if (listener != null) {
                        if (!isClickEdit) {
                            // HD and VoLTE are kept exclusive: for example hd=false, volte=true
                            // becomes hd=true, volte=false and rb_2 gets its unselected
                            // background; hd=true only turns HD off.
                            if (mList.get(position).isEnable_hd()) {
                                mList.get(position).setEnable_hd(false);
                            } else {
                                mList.get(position).setEnable_hd(true);
                                mList.get(position).setEnable_volte(false);
                                holder.rb_2.setBackgroundResource(R.mipmap.contacts_volte);
                            }
                            // After clearCheck only rb_1 is set from the flag, so rb_2 ends up
                            // unchecked.
                            holder.main_video_rg.clearCheck();
                            holder.rb_1.setChecked(mList.get(position).isEnable_hd());
                            // isChecked is the new HD state after the toggle.
                            listener.onItemClick(mList, position, mList.get(position).isEnable_hd());
                        }
                    }

                }else{
                    // Second button (index 1): in edit mode this reports isClick false.
                    if (ivClickListener != null) {
                        if (isClickEdit) {
                            ivClickListener.onIvClick(mList, position, false);
                        }
                    }
                    if (listener != null) {
                        if (!isClickEdit) {
                            // Mirrors the HD toggle: turning VoLTE on clears HD, and turning it
                            // off leaves HD unchanged.
                            if (mList.get(position).isEnable_volte()) {
                                mList.get(position).setEnable_volte(false);
                            } else {
                                mList.get(position).setEnable_volte(true);
                                mList.get(position).setEnable_hd(false);
                            }
                            holder.main_video_rg.clearCheck();
                            // rb_1 stays unchecked after clearCheck, and the callback receives the
                            // new VoLTE state.
                            holder.rb_2.setChecked(mList.get(position).isEnable_volte());
                            listener.onItemClick(mList, position, mList.get(position).isEnable_volte());
                        }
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
     * Returns the live list, including any flag changes made by clicks.
     */
    public List<LocalContactBean> getDatas() {
        return mList;
    }

    //回调监听
    public interface MyItemClickListener {
        void onItemClick(List<LocalContactBean> list, int position, boolean isChecked);
    }
    public interface onItemFocusListener {
        /**
         * Called with true when D-pad up is pressed on the first row.
         */
        void onItemFocus(boolean isFoucs);
    }
    public interface onSearchItemFocusListener {
        /**
         * Called with true on the same first-row up key as onItemFocus, when set.
         */
        void onSearchItemFocus(boolean isFoucs);
    }

    public interface MyIvClickListener {
        /**
         * isClick is true when the first button was highlighted in edit mode, false for the
         * second.
         */
        void onIvClick(List<LocalContactBean> list, int position, boolean isClick);
    }

    public interface MyCallClickListener {
        /**
         * Called only outside edit mode, while the call button (index -1) is highlighted.
         */
        void onCallClick(List<LocalContactBean> list, int position);
    }

    /**
     * Looks up the row's child views once per holder so binding does not search the view tree
     * again.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        TextView tv_local_contacts;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        final RelativeLayout rl_edit_show;
        final Button bt_contacts_edit;
        final Button bt_contacts_delete;
        final RelativeLayout rl_default_show;
        final RadioButton rb_1;
        final RadioButton rb_2;
        final Button bt_call;
        final RadioGroup main_video_rg;

        AllCallHolder(View view) {
            super(view);
            call_name_tv = (TextView) view.findViewById(R.id.call_name_tv);
            tv_local_contacts = (TextView) view.findViewById(R.id.tv_local_contacts);
            call_status_iv = (ImageView) view.findViewById(R.id.call_status_iv);
            menu_call_ll = (LinearLayout) view.findViewById(R.id.menu_call_ll);
            rl_edit_show = (RelativeLayout) view.findViewById(R.id.rl_edit_show);
            bt_contacts_edit = (Button) view.findViewById(R.id.bt_contacts_edit);
            bt_contacts_delete = (Button) view.findViewById(R.id.bt_contacts_delete);
            rl_default_show = (RelativeLayout) view.findViewById(R.id.rl_default_show);
            rb_1 = (RadioButton) view.findViewById(R.id.rb_1);
            rb_2 = (RadioButton) view.findViewById(R.id.rb_2);
            // Uses the view id btn_call, which differs from the field name.
            bt_call = (Button) view.findViewById(R.id.btn_call);
            main_video_rg = (RadioGroup) view.findViewById(R.id.main_video_rg);
        }
    }

    /**
     * Tracks which button inside the focused row is highlighted and moves that highlight on
     * left/right keys; the click handler reads its index to choose an action.
     */
    private class ItemFocusHelper {
        private int itemMovePosition; //-1为拨打电话,0为第一个按钮(编辑/高清),1为第二个按钮(删除/VoLTE)
        private View itemView; //当前ItemView

        /**
         * Keeps the row view so later key events can be checked against its focus state.
         */
        void onFocus(View itemView, int position) {

            this.itemView = itemView;
            //只有编辑模式或者隐藏拨打电话按钮 只能选编辑或者删除
            if (isClickEdit || isHideCall) {
                itemMovePosition = 0;
                selectItemView(itemView, false, true, false, position);
            } else {
                itemMovePosition = -1;
                selectItemView(itemView, true, false, false, position);
            }
        }

        /**
         * Clears every highlight; the index is left alone because the next onFocus resets it.
         */
        void onUnFocus(View view, int position) {
            selectItemView(view, false, false, false, position);
        }


        /**
         * The three flags apply to the edit and delete buttons in edit mode, or to call, rb_1 and
         * rb_2 otherwise, so isSelectCall has no effect in edit mode; position is used only to
         * read the VoLTE flag for rb_2's background.
         */
        private void selectItemView(View view, boolean isSelectCall, boolean isSelectFirst, boolean isSelectSecond, int position) {
            if (view != null) {
                //进行选中控制的按钮为共五个，编辑模式已默认隐藏拨打电话选中看
                if (isClickEdit) {
                    Button btConactEdit = view.findViewById(R.id.bt_contacts_edit);
                    Button btConactDelete = view.findViewById(R.id.bt_contacts_delete);
                    btConactEdit.setSelected(isSelectFirst);
                    btConactDelete.setSelected(isSelectSecond);

                    // Each edit-mode button's background follows its selected state, picking the
                    // highlighted or plain image.
                    if (btConactEdit.isSelected()) {
                        btConactEdit.setBackgroundResource(R.mipmap.contacts_item_edit_sel);
                    } else {
                        btConactEdit.setBackgroundResource(R.mipmap.contacts_item_edit);
                    }

                    if (btConactDelete.isSelected()) {
                        btConactDelete.setBackgroundResource(R.mipmap.contacts_item_delete_sel);
                    } else {
                        btConactDelete.setBackgroundResource(R.mipmap.contacts_item_delete);
                    }
                } else {

                    // The call button is touched only while it is shown.
                    if (!isHideCall) {
                        Button btConactCall = view.findViewById(R.id.btn_call);
                        btConactCall.setSelected(isSelectCall);
                    }


                    RadioButton btConactVod = view.findViewById(R.id.rb_1);
                    RadioButton btConactFav = view.findViewById(R.id.rb_2);

                    btConactVod.setSelected(isSelectFirst);
                    btConactFav.setSelected(isSelectSecond);

                    // When highlighted, rb_2 shows the focus image; otherwise it shows the
                    // selected or plain VoLTE image from the bean flag, and rb_1 gets no
                    // background change here.
                    if (btConactFav.isSelected()) {
                        btConactFav.setBackgroundResource(R.mipmap.contacts_volte_focus);
                    } else {
                        btConactFav.setBackgroundResource(mList.get(position).isEnable_volte() ? R.mipmap.contacts_volte_sel : R.mipmap.contacts_volte);
                    }
                }
            }
        }

        /**
         * Moves the highlight as a small state machine: right goes -1 → 0 → 1, left goes 1 → 0 →
         * -1 (stopping at 0 in edit or hidden-call mode), and a move past either end returns false
         * so focus can leave the row; for example, from the call button, right, right, right
         * highlights rb_1, then rb_2, then returns false.
         */
        boolean onSoftKeyDown(KeyEvent event, int keyCode, int position) {
            Log.e("onSoftKeyDown", "onSoftKeyDown: "+keyCode+" itemMovePosition "+itemMovePosition);
            // Key events are ignored unless the stored row still has focus.
            if (itemView != null && itemView.isFocused()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // ACTION_UP returns at once, so each press moves the highlight only once,
                        // on key down.
                        if (event.getAction() == KeyEvent.ACTION_UP) return false;
                        if (itemMovePosition == -1) {
                            itemMovePosition = 0;
                            selectItemView(itemView, false, true, false, position);
                            return true;
                        } else if (itemMovePosition == 0) {
                            itemMovePosition = 1;
                            selectItemView(itemView, false, false, true, position);
                            return true;
                        } else if (itemMovePosition == 1) {
                            selectItemView(itemView, false, false, true, position);
                            return false;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (event.getAction() == KeyEvent.ACTION_UP) return false;
                        if (itemMovePosition == 1) {
                            itemMovePosition = 0;
                            selectItemView(itemView, false, true, false, position);
                            return true;
                        }
                        if (itemMovePosition == 0) {
                            // In edit or hidden-call mode the first button is the leftmost, so
                            // left is not consumed.
                            if (isClickEdit || isHideCall) {
                                selectItemView(itemView, false, true, false, position);
                                return false;
                            } else {
                                itemMovePosition = -1;
                                selectItemView(itemView, true, false, false, position);
                                return true;
                            }

                        } else if (itemMovePosition == -1) {
                            selectItemView(itemView, true, false, false, position);
                            return false;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Up and down reset the index to the mode's starting button and return
                        // false, so normal focus movement to another row proceeds.
                        if (isClickEdit || isHideCall) {
                            itemMovePosition = 0;
                        } else {
                            itemMovePosition = -1;
                        }
                        break;

                }
            }
            return false;
        }

        /**
         * Index 1 is the second button: delete in edit mode, VoLTE otherwise.
         */
        private boolean isSelectedFav(){
            return itemMovePosition == 1;
        }

        private boolean isSelectedCall(){
            return itemMovePosition == -1;
        }



    }


}
