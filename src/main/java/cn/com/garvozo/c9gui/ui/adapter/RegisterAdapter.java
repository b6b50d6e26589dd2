/*
 * Displays account registration entries, each with account type, outbound proxy, shortened
 * username and a status shown as icon and text, and lets the user pick exactly one account through
 * a check box. Picking works through the box or the row itself. Both paths clear the checked flag
 * on every AccountStatusBean, set it on the chosen one, report through MyIvClickListener and
 * redraw all rows. Row clicks pick only while the inner ItemFocusHelper reports the left position.
 * Check state lives in the beans, and each bind restores the view from them.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.bean.AccountStatusBean;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;

import java.util.List;

public class RegisterAdapter extends RecyclerView.Adapter<RegisterAdapter.ViewHolder> {

    private static final String TAG = "RegisterAdapter";
    private Activity activity;
    private List<AccountStatusBean> mList;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    /**
     * Its itemMovePosition starts at 0, so isSelectedFav is true until onFocus or onSoftKeyDown
     * changes it.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();

    public RegisterAdapter(Activity activity , List<AccountStatusBean> list){
        this.activity = activity;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.register_item_layou, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tv_account_type.setText(MyApp.getString(mList.get(position).getAcc_type()));
        String proxy = mList.get(position).getOutbound_proxy();
        holder.tv_proxy_server.setText(proxy);
        String account = mList.get(position).getUsername();
        // The shortened form is only shown; the bean keeps the original username.
        account = MixUtils.splitAccount(account);
        holder.tv_account.setText(account);

        // Status strings are matched exactly and case-sensitively: Registered gets the normal
        // icon, Processing the refresh icon, and the three remaining states share the error icon.
        // A null status would throw NullPointerException here.
        switch (mList.get(position).getStatus()) {
            case "Registered":
                holder.iv_status.setImageResource(R.mipmap.account_status);
                holder.tv_status.setText(activity.getString(R.string.registered));
                break;
            case "Processing":
                holder.iv_status.setImageResource(R.mipmap.account_status_refresh);
                holder.tv_status.setText(activity.getString(R.string.Processing));
                break;
            case "Unregistered":
                holder.iv_status.setImageResource(R.mipmap.account_status_error);
                holder.tv_status.setText(activity.getString(R.string.unregistered));
                break;
            case "RegistrationFailed":
                holder.iv_status.setImageResource(R.mipmap.account_status_error);
                holder.tv_status.setText(activity.getString(R.string.registration_failed));
                break;
            case "UnregistrationFailed":
                holder.iv_status.setImageResource(R.mipmap.account_status_error);
                holder.tv_status.setText(activity.getString(R.string.unregistration_failed));
                break;
            // Any other status leaves the icon and text as they already are on this holder, which
            // for a reused holder are the last bound row's values.
            default:
                break;
        }

        holder.mLl_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    holder.mLl_item.setBackgroundColor(activity.getResources().getColor(R.color.register));

                } else {
                    holder.mLl_item.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));

                }
            }
        });

        // Tapping the box always leaves this account checked and every other one unchecked, so it
        // behaves like a radio button and cannot be cleared by tapping. Example: with three
        // accounts and only index 0 checked, tapping index 2 clears indexes 0 to 2, checks 2 and
        // reports (list, 2, true).
        holder.cb_register_status.setOnClickListener((v) -> {
            if (ivClickListener != null) {
                Log.e(TAG, "onIvClick>>>> ");
                AccountStatusBean accountStatusBean = mList.get(position);
                // The loop reuses accountStatusBean, so it is pointed back at this position before
                // being checked; this holder's box is updated on each pass, but only the final
                // update sticks.
                if (!accountStatusBean.isChecked()) {
                    for (int i = 0; i < mList.size(); i++) {
                        accountStatusBean = mList.get(i);
                        accountStatusBean.setChecked(false);
                        holder.cb_register_status.setChecked(mList.get(i).isChecked());
                    }
                    accountStatusBean = mList.get(position);
                }
                accountStatusBean.setChecked(true);
                holder.cb_register_status.setChecked(mList.get(position).isChecked());
                ivClickListener.onIvClick(mList, position, mList.get(position).isChecked());
                // Other rows' beans were cleared, but their views still show the old state until
                // this full refresh rebinds them.
                notifyDataSetChanged();
            }
        });
        // Restores the box from the bean, because a reused holder keeps the previous row's check;
        // setChecked does not fire the click listener, so no callback follows.
        holder.cb_register_status.setChecked(mList.get(position).isChecked());
        // A row click picks the account only in the helper's left position and only with an
        // ivClickListener set; it keeps the same one-checked rule as the box and always reports
        // true.
        holder.mLl_item.setOnClickListener((v) -> {
            if (helper.isSelectedFav()) {
                if (ivClickListener != null) {
                    Log.e(TAG, "onIvClick>>>> ");
                    if (mList.get(position).isChecked()) {
                        mList.get(position).setChecked(true);
                        holder.cb_register_status.setChecked(mList.get(position).isChecked());
                    } else {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setChecked(false);
                            holder.cb_register_status.setChecked(mList.get(i).isChecked());
                        }
                        mList.get(position).setChecked(true);
                        holder.cb_register_status.setChecked(mList.get(position).isChecked());
                    }
                    ivClickListener.onIvClick(mList, position, mList.get(position).isChecked());
                    notifyDataSetChanged();
                }
            }

        });
        // Lets the check box's parent intercept touch events again, undoing any earlier request to
        // block interception.
        holder.cb_register_status.getParent().requestDisallowInterceptTouchEvent(false);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mLl_item;
        private final CheckBox cb_register_status;
        private final TextView tv_account;
        private final TextView tv_account_type;
        private final TextView tv_proxy_server;
        private final TextView tv_status;
        private final ImageView iv_status;

        ViewHolder(View itemView) {
            super(itemView);
            mLl_item = itemView.findViewById(R.id.ll_item);
            cb_register_status = itemView.findViewById(R.id.cb_register_status);
            tv_account = itemView.findViewById(R.id.tv_account);
            tv_account_type = itemView.findViewById(R.id.tv_account_type);
            tv_proxy_server = itemView.findViewById(R.id.tv_proxy_server);
            tv_status = itemView.findViewById(R.id.tv_status);
            iv_status = itemView.findViewById(R.id.iv_status);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(List list, int position, boolean is_Selected);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public interface MyIvClickListener {
        void onIvClick(List<AccountStatusBean> list, int position, boolean is_Selected);
    }

    public void setOnIvClickListener(MyIvClickListener ivListener) {
        this.ivClickListener = ivListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Ids equal positions, so an id names a slot in the list, not a particular account.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Keeps D-pad state for the row last passed to onFocus: itemMovePosition is 0 or 1 for the
     * left or right target, and 2 right after onFocus.
     */
    private class ItemFocusHelper {
        private View itemView;
        //0是左边  1是右边
        private int itemMovePosition;

        ItemFocusHelper() {

        }

        /**
         * 2 marks a freshly focused row, so the next right press goes to 0 rather than 1.
         */
        void onFocus(View view, int position) {
            itemView = view;
            itemMovePosition = 2;
            selectItemView(itemView, true, false);
        }

        void onUnFocus(View view, int position) {
            selectItemView(view, false, false);
        }


        /**
         * 设置复选框的选中状态和背景
         *
         * @param view          itemview
         * @param selected      是否选中左侧
         * @param selectedVolte 是否选中右侧
         */
        private void selectItemView(View view, boolean selected, boolean selectedVolte) {
            // Only the check box is drawn; selectedVolte is accepted but changes nothing in this
            // layout.
            if (view == null) return;
            View rb1 = view.findViewById(R.id.cb_register_status);
            rb1.setSelected(selected);

            if (rb1.isSelected()) {
                rb1.setBackgroundResource(R.mipmap.check_sel);
            } else {
                rb1.setBackgroundResource(R.mipmap.check_default1);
            }
        }

        /**
         * Acts only while the remembered row still has focus, and returns true, consuming the key,
         * only for a left press moving from 1 to 0.
         */
        boolean onSoftKeyDown(int keyCode) {
            if (itemView != null && itemView.isFocused()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (itemMovePosition == 1) {
                            itemMovePosition = 0;
                            selectItemView(itemView, true, false);
                            return true;
                        }else if (itemMovePosition == 0){
                            selectItemView(itemView, true, false);
                        }
                        break;
                    // Right from 2 goes to 0, from 0 goes to 1, and from 1 stays put and clears
                    // the box's selected look; right is never consumed, so normal key handling
                    // still runs.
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
                        return false;
                    case KeyEvent.KEYCODE_DPAD_UP:
                    // Vertical moves reset to the left target, 0.
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = 0;
                        return false;
                }
            }
            return false;
        }


        /**
         * True only at 0, the left target; row clicks select only in this state.
         */
        private boolean isSelectedFav() {
            return itemMovePosition == 0;
        }
    }
}
