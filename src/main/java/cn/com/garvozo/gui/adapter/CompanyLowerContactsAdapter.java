/*
 * Binds a list of CompanyDepartmentLowerBean items to rows that show each item's name, using one
 * of two row layouts chosen by a flag given at construction. Clicking a row's menu_call_ll passes
 * the full list and that row's index to ivClickListener. Focus on that view is tracked by a single
 * ItemFocusHelper for all rows, which stores the newly focused row and sets its choice index to 2.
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
import cn.com.garvozo.gui.bean.CompanyDepartmentLowerBean;

import java.util.List;

public class CompanyLowerContactsAdapter extends RecyclerView.Adapter<CompanyLowerContactsAdapter.AllCallHolder> {
    private Activity activity;
    private List<CompanyDepartmentLowerBean> mList;
    private MyItemClickListener listener;
    /**
     * Receives row clicks with the full list and index; if it is null, clicks are ignored.
     */
    private MyIvClickListener ivClickListener;
    /**
     * Shared by every row, so its recorded view and index describe the row that most recently
     * gained focus.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();

    /**
     * Set once: true picks item_conf_control_company_contacts, false picks item_company_contacts.
     * Both layouts need call_name_tv, menu_call_ll and menu_his_tv_ll, which onBindViewHolder
     * uses.
     */
    private boolean useConfControlLayout;

    public CompanyLowerContactsAdapter(Activity activity, List<CompanyDepartmentLowerBean> list, boolean useConfControlLayout) {
        this.activity = activity;
        this.mList = list;
        this.useConfControlLayout = useConfControlLayout;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(List<CompanyDepartmentLowerBean> type, int position);
    }

    public void setOnIvClickListener(MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    public interface MyIvClickListener {
        void onIvClick(List<CompanyDepartmentLowerBean> type, int position);
    }

    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = useConfControlLayout ? LayoutInflater.from(activity).inflate(R.layout.item_conf_control_company_contacts, parent, false) : LayoutInflater.from(activity).inflate(R.layout.item_company_contacts, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {
        // The focus and click listeners below are rebuilt on each bind and replace those left on a
        // recycled holder, since a view keeps one listener of each kind.
        holder.call_name_tv.setText((mList.get(position)).getName());
        //为menu_call_ll注册焦点变化的事件
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    helper.onFocus(v);//获取焦点，位置设为2
                } else {
                    // menu_his_tv_ll becomes visible when focus leaves; gaining focus does not
                    // touch it.
                    holder.menu_his_tv_ll.setVisibility(View.VISIBLE);
                    helper.onUnFocus(v);
                }
            }
        });

        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivClickListener != null) {
                    // Hands over the list itself, not a copy of the element, along with the
                    // position captured at bind time.
                    ivClickListener.onIvClick(mList, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the list's size, so the list must not be null.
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
         * Takes only the values 0, 1 and 2: 2 after onFocus, then 0 or 1 as keys move it.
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
            // True only at index 0; right after focus the index is 2, so it returns false.
            return itemMovePosition == 0;
        }

        /**
         * 根据keyCode控制向左向右移动
         */
        boolean onSoftKeyDown(int keyCode) {
            // Does nothing and returns false if no row has gained focus yet or the stored row is
            // no longer focused.
            if (itemView == null || !itemView.isFocused()) return false;

            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // The only consumed case: index 1 goes to 0. At 0 the index stays; at 2
                    // nothing happens.
                    if (itemMovePosition == 1) {
                        itemMovePosition = 0;
                        selectItemView(itemView, true, false);
                        return true;
                    } else if (itemMovePosition == 0) {
                        selectItemView(itemView, true, false);
                    }
                    break;

                // DOWN and UP set the index to 0 and stay unconsumed, leaving focus free to move
                // to another row.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    itemMovePosition = 0;
                    break;

                // Traced from focus: index 2, RIGHT gives 0, RIGHT gives 1, and another RIGHT
                // keeps 1; every RIGHT returns false.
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
            // Reached by every key except LEFT from index 1, so only that case reports the key as
            // consumed.
            return false;
        }
    }
}
