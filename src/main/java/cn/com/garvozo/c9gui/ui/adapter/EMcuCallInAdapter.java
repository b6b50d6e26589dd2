/*
 * RecyclerView adapter for incoming calls, where each row shows the caller and offers reject and
 * answer buttons. A focused row's ll_root drives one shared ItemFocusHelper. LEFT and RIGHT move
 * its itemMovePosition among 0, 1 and 2, and that position sets which of ll_reject and ll_answer
 * is marked selected. Clicking either button passes the bound call's id to CallEventHandler's
 * reject or answer.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.CallEventHandler;

import com.zalmezo.conf.data.CallInfo;

import java.util.List;

public class EMcuCallInAdapter extends RecyclerView.Adapter<EMcuCallInAdapter.AllCallHolder> {
    private final Activity activity;
    private List<CallInfo> callList;
    private final ItemFocusHelper helper = new ItemFocusHelper();

    public EMcuCallInAdapter(Activity activity, List<CallInfo> callList) {
        this.activity = activity;
        this.callList = callList;
    }

    @NonNull
    @Override
    public AllCallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_call_in_emcu, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllCallHolder holder, int position) {
        // Falls back to remote_party_name only when remoteAliasName equals the empty string;
        // TextUtils.equals treats null as different from it. The label reads name(uri): for
        // example, name Lobby with uri 1001 shows Lobby(1001).
        String callName = callList.get(position).remoteAliasName;
        if (TextUtils.equals(callName, "")) {
            callName = callList.get(position).remote_party_name;
        }
        holder.call_name_tv.setText(callName + "(" + callList.get(position).remoteUri + ")");

        // Focus gain sets position 2 with reject marked selected. For example, RIGHT then reaches
        // onSoftKeyDown, which sets 0 and leaves the key unconsumed. At 0, RIGHT sets 1 here and
        // is consumed, and a further RIGHT lets onSoftKeyDown mark answer selected and consume it.
        // LEFT from 1 or 2 sets 0 here and is consumed.
        holder.ll_root.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                helper.onFocus(v);
                holder.ll_root.setOnKeyListener((v1, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (helper.isSelectedReject()) {
                            helper.itemMovePosition = 1;
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && !helper.isSelectedReject()) {
                        helper.itemMovePosition = 0;
                        return true;
                    }
                    return helper.onSoftKeyDown(keyCode);
                });
            } else {
                helper.onUnFocus(v);
            }
        });

        // The id is read from callList when the button is pressed, using the position this row was
        // bound with.
        holder.ll_reject.setOnClickListener((View.OnClickListener)
                view -> CallEventHandler.getInstance().reject(callList.get(position).id));
        holder.ll_answer.setOnClickListener((View.OnClickListener)
                view -> CallEventHandler.getInstance().answer(callList.get(position).id));
    }

    @Override
    public int getItemCount() {
        return callList.size();
    }

    /**
     * Static and shared by all rows. onFocus overwrites its view, so it acts for the most recently
     * focused row only.
     */
    private static class ItemFocusHelper {
        private static final int IS_SELECTED_REJECT = 0;
        private int itemMovePosition;
        private View itemView;

        void onFocus(View view) {
            itemView = view;
            itemMovePosition = 2;
            selectItemView(view, true, false);
        }

        void onUnFocus(View view) {
            selectItemView(view, false, false);
        }

        /**
         * selected marks ll_reject and focused marks ll_answer; a null view is skipped.
         */
        private void selectItemView(View view, boolean selected, boolean focused) {
            if (view != null) {
                ((LinearLayout) view.findViewById(R.id.ll_reject)).setSelected(selected);
                ((LinearLayout) view.findViewById(R.id.ll_answer)).setSelected(focused);
            }
        }

        /**
         * Receives only keys the row listener passes on: LEFT at position 0, RIGHT at 1 or 2, and
         * UP or DOWN. UP and DOWN reset to 0 unconsumed, so focus can move to another row whose
         * focus gain resets to 2.
         */
        boolean onSoftKeyDown(int keyCode) {
            if (itemView == null || !itemView.isFocused()) return false;

            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_UP:
                    itemMovePosition = 0;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (itemMovePosition == 1) {
                        itemMovePosition = IS_SELECTED_REJECT;
                        selectItemView(itemView, true, false);
                        return true;
                    } else if (itemMovePosition == IS_SELECTED_REJECT) {
                        selectItemView(itemView, true, false);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (itemMovePosition == IS_SELECTED_REJECT) {
                        itemMovePosition = 1;
                        selectItemView(itemView, true, false);
                    } else if (itemMovePosition == 1) {
                        selectItemView(itemView, false, true);
                        return true;
                    } else {
                        selectItemView(itemView, true, false);
                        itemMovePosition = IS_SELECTED_REJECT;
                    }
                    break;
            }
            return false;
        }

        private boolean isSelectedReject() {
            return itemMovePosition == IS_SELECTED_REJECT;
        }
    }

    static class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        LinearLayout ll_reject;
        LinearLayout ll_answer;
        LinearLayout ll_root;

        AllCallHolder(View itemView) {
            super(itemView);
            call_name_tv = itemView.findViewById(R.id.call_name_tv);
            ll_root = itemView.findViewById(R.id.ll_root);
            ll_reject = itemView.findViewById(R.id.ll_reject);
            ll_answer = itemView.findViewById(R.id.ll_answer);
        }
    }
}
