/*
 * RecyclerView adapter that lists lower-level company departments by name, with the row layout
 * chosen by conference-control mode. Focus on a row's menu_call_ll resets one shared
 * ItemFocusHelper and attaches a D-pad key listener. That listener shifts the helper's
 * itemMovePosition among 0, 1 and 2 on LEFT and RIGHT, and lets UP and DOWN reset it to 0. On
 * click, position 0 goes to ivClickListener and any other position goes to listener, each with the
 * list and the bound index.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.bean.CompanyDepartmentLowerBean;

import java.util.List;

public class CompanyLowerContactsAdapter extends RecyclerView.Adapter<CompanyLowerContactsAdapter.AllCallHolder> {

    private Activity activity;
    /**
     * The caller's list, kept by reference and read directly by getItemCount, binding and clicks;
     * changes to it need a notify call so rows match.
     */
    private List<CompanyDepartmentLowerBean> mList;
    private boolean confControl;
    /**
     * A single helper shared by every row. Whichever row gained focus last owns its view and
     * position.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();


    public CompanyLowerContactsAdapter(Activity activity, List<CompanyDepartmentLowerBean> mList, boolean confControl) {
        this.activity = activity;
        this.mList = mList;
        this.confControl = confControl;
    }

    /**
     * Invoked with the list and the bound index when a row is clicked at itemMovePosition 1 or 2.
     */
    public interface MyItemClickListener {
        void onItemClick(List<CompanyDepartmentLowerBean> callInfoList, int position);
    }

    private CompanyLowerContactsAdapter.MyItemClickListener listener;

    public void setOnItemClickListener(CompanyLowerContactsAdapter.MyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Invoked with the list and the bound index when a row is clicked at itemMovePosition 0.
     */
    public interface MyIvClickListener {
        void onIvClick(List<CompanyDepartmentLowerBean> callInfoList, int position);
    }

    private CompanyLowerContactsAdapter.MyIvClickListener ivClickListener;

    public void setOnIvClickListener(CompanyLowerContactsAdapter.MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    @NonNull
    @Override
    public CompanyLowerContactsAdapter.AllCallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both layouts are read through the same AllCallHolder ids, and binding touches
        // call_name_tv, menu_call_ll and menu_his_tv_ll unchecked, so each layout must contain
        // them.
        View view = confControl
                ? LayoutInflater.from(activity).inflate(R.layout.item_conf_control_company_contacts, parent, false)
                : LayoutInflater.from(activity).inflate(R.layout.item_company_contacts, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyLowerContactsAdapter.AllCallHolder holder, final int position) {


        holder.call_name_tv.setText(mList.get(position).getName());

        // On focus the helper restarts at position 2 and this row gets a fresh key listener. On
        // blur menu_his_tv_ll is set visible.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    helper.onFocus(view);
                    // These branches run before onSoftKeyDown. For example, starting at 2, LEFT
                    // moves to 0 and RIGHT from 0 moves to 1, both consumed. RIGHT at 1 falls
                    // through and stays at 1, unconsumed. RIGHT at 2 falls through and becomes 0,
                    // also unconsumed.
                    holder.menu_call_ll.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View view, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                if (helper.isSelectedFav()) {
                                    helper.itemMovePosition = 1;
                                    return true;
                                }
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                if (!helper.isSelectedFav()) {
                                    helper.itemMovePosition = ItemFocusHelper.IS_SELECTED_DELETE;
                                    Log.e("TAG", "! click Right");
                                    return true;
                                } else {
                                    Log.e("TAG", "click Right");
                                }
                            }
                            return helper.onSoftKeyDown(keyCode);
                        }
                    });
                } else {
                    holder.menu_his_tv_ll.setVisibility(View.VISIBLE);
                    helper.onUnFocus(view);
                }
            }
        });


        // Uses the index captured at bind time. A null listener on the chosen path means nothing
        // happens.
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.isSelectedFav()) {
                    if (ivClickListener != null)
                        ivClickListener.onIvClick(mList, position);
                } else {
                    if (listener != null)
                        listener.onItemClick(mList, position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;

        RelativeLayout menu_his_tv_ll;

        AllCallHolder(View itemView) {
            super(itemView);
            call_name_tv = itemView.findViewById(R.id.call_name_tv);
            call_status_iv = itemView.findViewById(R.id.call_status_iv);
            menu_call_ll = itemView.findViewById(R.id.menu_call_ll);
            menu_his_tv_ll = itemView.findViewById(R.id.menu_his_tv_ll);
        }
    }

    private class ItemFocusHelper {
        /**
         * One of IS_SELECTED_DELETE (0), IS_SELECTED_FAV (1) or IS_SELECTED_NOTHING (2), reset to
         * 2 on each focus gain.
         */
        private int itemMovePosition;
        private static final int IS_SELECTED_DELETE = 0;
        private static final int IS_SELECTED_FAV = 1;
        private static final int IS_SELECTED_NOTHING = 2;
        private View itemView;

        void onFocus(View view) {
            this.itemView = view;
            itemMovePosition = IS_SELECTED_NOTHING;
            selectItemView(view, true, false);
        }

        void onUnFocus(View view) {
            selectItemView(view, false, false);
        }


        private void selectItemView(View view, boolean selected, boolean focused) {
        }

        /**
         * Only keys left unhandled by the key listener reach this method, so LEFT comes in at 0
         * and RIGHT at 1 or 2. Nothing happens unless the remembered view is still focused. UP and
         * DOWN set 0 and return false, letting focus move on to a row that resets to 2.
         */
        boolean onSoftKeyDown(int keyCode) {
            if (itemView == null) return false;
            if (!itemView.isFocused()) {
                return false;
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    itemMovePosition = IS_SELECTED_DELETE;
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    itemMovePosition = IS_SELECTED_DELETE;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (itemMovePosition == IS_SELECTED_FAV) {
                        itemMovePosition = IS_SELECTED_DELETE;
                        selectItemView(itemView, true, false);
                        return true;
                    } else if (itemMovePosition == IS_SELECTED_DELETE) {
                        selectItemView(itemView, true, false);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (itemMovePosition == IS_SELECTED_DELETE) {
                        itemMovePosition = IS_SELECTED_FAV;
                        selectItemView(itemView, true, false);
                    } else if (itemMovePosition == IS_SELECTED_FAV) {
                        selectItemView(itemView, false, true);
                    } else {
                        selectItemView(itemView, true, false);
                        itemMovePosition = IS_SELECTED_DELETE;
                    }
                    break;
            }
            return false;
        }

        /**
         * Returns true only for position 0, which the key listener and click routing both depend
         * on.
         */
        private boolean isSelectedFav() {
            return itemMovePosition == IS_SELECTED_DELETE;
        }
    }
}
