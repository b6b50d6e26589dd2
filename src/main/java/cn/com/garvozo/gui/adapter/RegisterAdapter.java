/*
 * Lists account registration entries (AccountStatusBean) as rows with type, proxy, account, a
 * status icon and text, and a checkbox. onBindViewHolder fills the row and attaches a click
 * handler. The handler acts when the inner ItemFocusHelper reports cursor 0 and an icon listener
 * is set. It checks the clicked entry, clearing all flags first if that entry was not already
 * checked, reports it and rebinds every row. ItemFocusHelper keeps a cursor, itemMovePosition,
 * that onFocus and onSoftKeyDown move. The click path reads the cursor through isSelectedFav, so
 * what a click does depends on the helper calls made before it.
 */
package cn.com.garvozo.gui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.c9gui.legacy.bean.AccountStatusBean;
import cn.com.garvozo.gui.utils.MixUtils;

import java.util.List;

public class RegisterAdapter extends RecyclerView.Adapter<RegisterAdapter.ViewHolder> {

    private static final String TAG = "RegisterAdapter";
    private Activity activity;
    private List<AccountStatusBean> mList;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    /**
     * Shared by all rows. Its itemMovePosition starts at 0, so isSelectedFav returns true until
     * onFocus or onSoftKeyDown moves it.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();

    public RegisterAdapter(Activity activity, List<AccountStatusBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.register_item_layou, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The type cloudvideo is shown as a localized string; any other type is shown as stored.
        if (TextUtils.equals(mList.get(position).getAcc_type(), "cloudvideo")) {
            holder.tv_account_type.setText(activity.getString(R.string.acccount_cloudvideo));
        } else {
            holder.tv_account_type.setText(mList.get(position).getAcc_type());
        }
        holder.tv_proxy_server.setText(mList.get(position).getOutbound_proxy());
        holder.tv_account.setText(MixUtils.splitAccount(mList.get(position).getUsername()));
        // Maps the five known status strings to an icon and text. An unknown string matches no
        // case and leaves whatever the holder showed from an earlier bind. A null status throws
        // NullPointerException, as switching on a null String does.
        switch (mList.get(position).getStatus()) {
            case "Registered":
                holder.iv_status.setImageResource(R.mipmap.account_status);
                holder.tv_status.setText(R.string.registeredg_status);
                break;
            case "RegistrationFailed":
                holder.iv_status.setImageResource(R.mipmap.account_status_error);
                holder.tv_status.setText(R.string.registration_failed_status);
                break;
            case "Unregistered":
                holder.iv_status.setImageResource(R.mipmap.account_status_error);
                holder.tv_status.setText(R.string.unregisteredg_status);
                break;
            case "UnregistrationFailed":
                holder.iv_status.setImageResource(R.mipmap.account_status_error);
                holder.tv_status.setText(R.string.unregisteredg_failed_status);
                break;
            case "Processing":
                holder.iv_status.setImageResource(R.mipmap.account_status_refresh);
                holder.tv_status.setText(R.string.processing_status);
                break;
        }

        // A focused row gets the register colour as background; losing focus makes it transparent
        // again.
        holder.mLl_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.mLl_item.setBackgroundColor(RegisterAdapter.this.activity.getResources().getColor(R.color.register));
                } else {
                    holder.mLl_item.setBackgroundColor(RegisterAdapter.this.activity.getResources().getColor(R.color.colorTransparent));
                }
            }
        });

        // The checkbox is set from the bean on every bind, so redraws after notifyDataSetChanged
        // show the model's state and not leftover holder state.
        if(mList.get(position).isChecked()){
            holder.cb_register_status.setChecked(true);
        } else {
            holder.cb_register_status.setChecked(false);
        }

        holder.mLl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the helper cursor is at 0 and an icon listener is registered. In
                // every other case the click just logs the checked flag.
                if (helper.isSelectedFav()) {
                    if (ivClickListener != null) {
                        Log.e(TAG, "onIvClick>>>> ");
                        // An entry that is already checked stays checked, so clicking it again
                        // cannot clear the choice.
                        if (mList.get(position).isChecked()) {
                            mList.get(position).setChecked(true);
                            holder.cb_register_status.setChecked(mList.get(position).isChecked());
                        } else {
                            // Clears every entry's flag before checking this one, leaving a single
                            // checked entry. Only this holder's checkbox is touched here; the
                            // other rows show their cleared state when notifyDataSetChanged
                            // rebinds them. Example: with three entries and entry 1 checked,
                            // clicking entry 2 clears entries 0 to 2, checks entry 2 and reports
                            // (list, 2, true).
                            for (int i=0;i<mList.size();i++){
                                mList.get(i).setChecked(false);
                                holder.cb_register_status.setChecked(mList.get(i).isChecked());
                            }
                            mList.get(position).setChecked(true);
                            holder.cb_register_status.setChecked(mList.get(position).isChecked());
                        }
                        // On this path isChecked is always true, because the entry was checked
                        // just above.
                        ivClickListener.onIvClick(mList, position, mList.get(position).isChecked());
                        // Rebinds all rows so the other checkboxes follow the cleared flags in the
                        // list.
                        notifyDataSetChanged();
                    }
                } else {
                    Log.e(TAG, "onClick: "+ mList.get(position).isChecked()  );
                    Log.e(TAG, "onClick: "+ mList.get(position).isChecked()  );
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mLl_item;
        private final CheckBox cb_register_status;
        private final TextView tv_account;
        private final TextView tv_account_type;
        private final TextView tv_proxy_server;
        private final TextView tv_status;
        private final ImageView iv_status;

        ViewHolder(View v) {
            super(v);
            mLl_item = (LinearLayout) v.findViewById(R.id.ll_item);
            cb_register_status = (CheckBox) v.findViewById(R.id.cb_register_status);
            tv_account = (TextView) v.findViewById(R.id.tv_account);
            tv_account_type = (TextView) v.findViewById(R.id.tv_account_type);
            tv_proxy_server = (TextView) v.findViewById(R.id.tv_proxy_server);
            tv_status = (TextView) v.findViewById(R.id.tv_status);
            iv_status = (ImageView) v.findViewById(R.id.iv_status);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(List list, int position,boolean isChecked);
    }

    public interface MyIvClickListener {
        void onIvClick(List<AccountStatusBean> list, int position,boolean isChecked);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnIvClickListener(MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    /**
     * Item IDs equal the adapter position, so an ID names a slot and not an account.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Tracks a cursor inside the focused row: the D-pad sets it to 0 or 1, and onFocus sets it to
     * 2.
     */
    private class ItemFocusHelper {
        private View itemView;
        private int itemMovePosition;


        /**
         * Remembers the row for later key handling and sets the cursor to 2. isSelectedFav then
         * stays false until a key moves the cursor back to 0.
         */
        void onFocus(View itemView, int position) {
            this.itemView = itemView;
            this.itemMovePosition = 2;
            selectItemView(itemView, true, false);
        }

        void onUnFocus(View itemView, int position) {
            selectItemView(itemView, false, false);
        }

        /**
         * Only isSelectPlay decides the checkbox's selected state and its artwork, check_sel or
         * check_default1; isSelectFav is not read. A null view is ignored.
         */
        private void selectItemView(View itemView, boolean isSelectPlay, boolean isSelectFav) {
            if (itemView != null) {
                View vFav = itemView.findViewById(R.id.cb_register_status);
                vFav.setSelected(isSelectPlay);
                if (vFav.isSelected()) {
                    vFav.setBackgroundResource(R.mipmap.check_sel);
                } else {
                    vFav.setBackgroundResource(R.mipmap.check_default1);
                }
            }
        }

        /**
         * Works only while the remembered row has focus. LEFT moves the cursor from 1 to 0 and
         * returns true to consume the key; at 0 it only reselects. RIGHT moves 0 to 1, deselects
         * the checkbox at 1, and from any other value, such as 2 after onFocus, goes back to 0. UP
         * and DOWN reset the cursor to 0. Every path except LEFT from 1 returns false, leaving the
         * key to the caller.
         */
        boolean onSoftKeyDown(int keyCode) {
            if (itemView != null && itemView.isFocused()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (itemMovePosition == 1) {
                            itemMovePosition = 0;
                            selectItemView(itemView, true, false);
                            return true;
                        } else if (itemMovePosition == 0) {
                            selectItemView(itemView, true, false);
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (itemMovePosition == 0) {
                            itemMovePosition = 1;
                            selectItemView(itemView, true, false);
                            return false;
                        } else if (itemMovePosition == 1) {
                            selectItemView(itemView, false, true);
                            return false;
                        } else {
                            selectItemView(itemView, true, false);
                            itemMovePosition = 0;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = 0;
                        break;
                }
            }
            return false;
        }

        /**
         * True only at cursor 0, which is the only state in which a row click changes the checked
         * entry.
         */
        private boolean isSelectedFav() {
            return itemMovePosition == 0;
        }

    }
}
