/*
 * Binds a list of CompanyDepartmentBean items to rows that show each item's name, inflating one of
 * two row layouts chosen once at construction. Clicking a row's menu_call_ll hands the whole list
 * and the row index to ivClickListener. Focus changes on that view go to one ItemFocusHelper
 * shared by all rows, which records the most recently focused row and resets a choice index to 2.
 * Losing focus also makes the row's menu_his_tv_ll visible.
 */
package cn.com.garvozo.gui.adapter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.bean.CompanyDepartmentBean;

import java.util.List;

public class CompanyContactsAdapter extends RecyclerView.Adapter<CompanyContactsAdapter.AllCallHolder> {
    private Activity activity;
    private List<CompanyDepartmentBean> mList;
    private CompanyContactsAdapter.MyItemClickListener listener;
    /**
     * Called on a row click with the whole list and row index; if it is null, clicks do nothing.
     */
    private CompanyContactsAdapter.MyIvClickListener ivClickListener;
    /**
     * One helper for all rows, so its state follows the last row that gained focus.
     */
    private CompanyContactsAdapter.ItemFocusHelper helper = new CompanyContactsAdapter.ItemFocusHelper();

    /**
     * Fixed at construction: true inflates item_conf_control_company_contacts, false inflates
     * item_company_contacts. onBindViewHolder uses call_name_tv, menu_call_ll and menu_his_tv_ll,
     * so both layouts need those ids.
     */
    private boolean useConfControlLayout;

    public CompanyContactsAdapter(Activity activity, List<CompanyDepartmentBean> list, boolean useConfControlLayout) {
        this.activity = activity;
        this.mList = list;
        this.useConfControlLayout = useConfControlLayout;
    }

    public void setOnItemClickListener(CompanyContactsAdapter.MyItemClickListener listener) {
        this.listener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(List<CompanyDepartmentBean> type, int position);
    }

    public void setOnIvClickListener(CompanyContactsAdapter.MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    public interface MyIvClickListener {
        void onIvClick(List<CompanyDepartmentBean> type, int position);
    }

    @Override
    public CompanyContactsAdapter.AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = useConfControlLayout ? LayoutInflater.from(activity).inflate(R.layout.item_conf_control_company_contacts, parent, false) : LayoutInflater.from(activity).inflate(R.layout.item_company_contacts, parent, false);
        return new CompanyContactsAdapter.AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(final CompanyContactsAdapter.AllCallHolder holder, final int position) {
        // A view holds one listener of each kind, so the focus and click listeners set below
        // replace those from an earlier bind of a recycled holder.
        holder.call_name_tv.setText((mList.get(position)).getName());
        //为menu_call_ll注册焦点变化的事件
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    helper.onFocus(v);//获取焦点，位置设为2
                } else {
                    // Losing focus shows menu_his_tv_ll; gaining focus leaves it as it is.
                    holder.menu_his_tv_ll.setVisibility(View.VISIBLE);
                    helper.onUnFocus(v);
                }
            }
        });

        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivClickListener != null) {
                    // Passes the list itself and the position captured when this row was bound.
                    ivClickListener.onIvClick(mList, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must be non-null; its size is the row count.
        return mList.size();
    }

    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        RelativeLayout menu_his_tv_ll;

        AllCallHolder(View v) {
            super(v);
            call_name_tv = (TextView) v.findViewById(R.id.call_name_tv);
            call_status_iv = (ImageView) v.findViewById(R.id.call_status_iv);
            menu_call_ll = (LinearLayout) v.findViewById(R.id.menu_call_ll);
            menu_his_tv_ll = (RelativeLayout) v.findViewById(R.id.menu_his_tv_ll);
        }
    }

    /**
     * 实现按钮选择功能
     */
    private class ItemFocusHelper {
        private View itemView;
        /**
         * Holds 0, 1 or 2; onFocus sets 2 and onSoftKeyDown moves it between the three.
         */
        private int itemMovePosition;

        /**
         * 记录获取焦点的item，位置设置为2
         */
        void onFocus(View view) {
            itemView = view;
            itemMovePosition = 2;

            selectItemView(itemView, true, false);
        }

        void onUnFocus(View view) {
            selectItemView(view, false, false);
        }

        private void selectItemView(View itemView, boolean isSelectPlay, boolean isSelectFav) {
        }

        private boolean isSelectedFav() {
            // True only at index 0, so it is false right after focus, while the index is 2.
            return itemMovePosition == 0;
        }

        /**
         * 根据keyCode控制向左向右移动
         */
        boolean onSoftKeyDown(int keyCode) {
            // Returns false without changes if no row has gained focus yet or the recorded row has
            // lost focus.
            if (itemView == null || !itemView.isFocused()) return false;

            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Only LEFT from 1 to 0 is consumed; at 0 or 2 the index stays and the key is
                    // passed on.
                    if (itemMovePosition == 1) {
                        itemMovePosition = 0;
                        selectItemView(itemView, true, false);
                        return true;
                    } else if (itemMovePosition == 0) {
                        selectItemView(itemView, true, false);
                    }
                    break;

                // DOWN and UP reset the index to 0 but return false, so focus can still move to
                // another row.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    itemMovePosition = 0;
                    break;

                // Example: from 2, the first RIGHT sets 0, the second sets 1, and further RIGHTs
                // stay at 1; none of them is consumed.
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

                case KeyEvent.KEYCODE_DPAD_UP:
                    itemMovePosition = 0;
                    break;
            }
            // Only LEFT from index 1 returns true.
            return false;
        }
    }
}
