/*
 * RecyclerView adapter that lists company departments by name, using one row layout in
 * conference-control mode and another otherwise. Each row's menu_call_ll gets a focus listener. On
 * gaining focus it resets a single adapter-wide ItemFocusHelper and installs a D-pad key listener
 * that moves the helper's itemMovePosition between 0, 1 and 2. A click then reports to
 * ivClickListener when the position is 0 and to listener otherwise. Because the helper is shared,
 * its state belongs to whichever row gained focus last.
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
import cn.com.garvozo.c9gui.legacy.bean.CompanyDepartmentBean;

import java.util.List;

public class CompanyContactsAdapter extends RecyclerView.Adapter<CompanyContactsAdapter.AllCallHolder> {

    private Activity activity;
    /**
     * The caller's list, held by reference. getItemCount, binding and clicks all read it directly,
     * so later changes need a RecyclerView notify call to keep rows in step.
     */
    private List<CompanyDepartmentBean> mList;
    private boolean confControl;
    /**
     * One helper serves all rows. Each focus gain overwrites its remembered view and its position.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();


    public CompanyContactsAdapter(Activity activity, List<CompanyDepartmentBean> mList, boolean confControl) {
        this.activity = activity;
        this.mList = mList;
        this.confControl = confControl;
    }

    /**
     * Called with the whole list and the bound position when a row is clicked while
     * itemMovePosition is 1 or 2.
     */
    public interface MyItemClickListener {
        void onItemClick(List<CompanyDepartmentBean> callInfoList, int position);
    }

    private CompanyContactsAdapter.MyItemClickListener listener;

    public void setOnItemClickListener(CompanyContactsAdapter.MyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the list and the bound position when a row is clicked while itemMovePosition is
     * 0.
     */
    public interface MyIvClickListener {
        void onIvClick(List<CompanyDepartmentBean> callInfoList, int position);
    }

    private CompanyContactsAdapter.MyIvClickListener ivClickListener;

    public void setOnIvClickListener(CompanyContactsAdapter.MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    @NonNull
    @Override
    public CompanyContactsAdapter.AllCallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // AllCallHolder looks up the same ids in either layout, and binding uses call_name_tv,
        // menu_call_ll and menu_his_tv_ll without null checks, so both layouts need those views.
        View view = confControl
                ? LayoutInflater.from(activity).inflate(R.layout.item_conf_control_company_contacts, parent, false)
                : LayoutInflater.from(activity).inflate(R.layout.item_company_contacts, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyContactsAdapter.AllCallHolder holder, final int position) {


        holder.call_name_tv.setText(mList.get(position).getName());

        // Gaining focus resets the helper to position 2 and replaces this row's key listener.
        // Losing focus makes menu_his_tv_ll visible again.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    helper.onFocus(view);
                    // LEFT and RIGHT are handled here before onSoftKeyDown. For example, from a
                    // fresh focus (position 2), LEFT sets 0 and is consumed. RIGHT then sets 1 and
                    // is consumed, and a further RIGHT falls through to onSoftKeyDown, which keeps
                    // 1 and returns false. RIGHT straight from 2 also reaches onSoftKeyDown, which
                    // sets 0 without consuming the key.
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


        // position is the index captured when this row was bound. Position 0 routes to
        // ivClickListener and 1 or 2 to listener; an unset listener means the click is ignored.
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


    /**
     * Returns the same list instance the adapter displays, so edits to it change the rows.
     */
    public List<CompanyDepartmentBean> getDatas() {
        return mList;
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
         * Holds IS_SELECTED_DELETE (0), IS_SELECTED_FAV (1) or IS_SELECTED_NOTHING (2); onFocus
         * always starts it at 2.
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
         * Receives only keys the row's key listener passes on, so LEFT arrives here only at
         * position 0 and RIGHT only at 1 or 2. It acts only while the remembered view still has
         * focus. UP and DOWN reset the position to 0 but return false, so focus can move to
         * another row, whose focus gain sets 2 again.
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
         * This is true exactly when itemMovePosition is 0; both the key listener and the click
         * routing rely on this.
         */
        private boolean isSelectedFav() {
            return itemMovePosition == IS_SELECTED_DELETE;
        }
    }
}
