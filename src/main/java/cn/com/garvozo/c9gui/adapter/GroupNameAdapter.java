/*
 * Shows group names as rows that a remote's D-pad can focus, and lets the user rename or delete
 * each group. One shared ItemFocusHelper follows the focused row and decides which of the row's
 * two buttons is lit: edit or delete. A click on a row reads that state. It then either opens a
 * rename dialog or posts a delete request to the server through the app's Volley queue. After a
 * successful rename the row's text is updated and a broadcast with action
 * cn.com.garvozo.c9gui.activity.module.group is sent. The rename dialog and its text field are
 * kept in fields, so the callbacks always act on the most recently opened dialog.
 */
package cn.com.garvozo.c9gui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupNameAdapter extends RecyclerView.Adapter<GroupNameAdapter.LocalHolder> {

    private Activity activity;
    /**
     * Held by reference, not copied: rows and click handlers index straight into the caller's
     * list.
     */
    private List<String> mList;
    private MyItemDelListener listener;
    /**
     * Text field of the latest rename dialog. The OK handler reads it when clicked, not when the
     * dialog is built.
     */
    private EditText alert;
    /**
     * Latest dialog from AlertTip. The focus listener, both buttons and the rename failure path
     * all act on whatever this points to at that moment.
     */
    private AlertDialog downloadDialog;
    private static final String TAG = "GroupNameAdapter";

    /**
     * One instance serves every row. Its state belongs to whichever row last gained focus, because
     * onFocus replaces the stored view and resets the state.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();

    public void setItemDelListener(MyItemDelListener listener) {
        this.listener = listener;
    }

    public GroupNameAdapter(Activity activity, List<String> data) {
        this.activity = activity;
        this.mList = data;
    }

    @Override
    public LocalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.group_name_item, parent, false);
        LocalHolder holderItem = new LocalHolder(view);
        return holderItem;
    }

    @Override
    public void onBindViewHolder(final LocalHolder holder, int position) {
        //设置焦点区域
        holder.address_local_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The button strip is visible only while the row has focus. onFocus also lights
                // the edit button and sets state 2.
                if (hasFocus) {
                    holder.address_local_icon_ll.setVisibility(View.VISIBLE);
                    helper.onFocus(v);
                } else {
                    holder.address_local_icon_ll.setVisibility(View.GONE);
                    helper.onUnFocus(v);
                }
            }
        });

        //选择按钮
        holder.address_local_ll.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Left and right act on the down event only. Up and down reach the helper on both
                // events, so the row that gains focus is reset to 0.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
                    return false;
                }
                return helper.onSoftKeyDown(keyCode);
            }
        });

        // The text comes from mList at bind time. A rename changes only this TextView, so a later
        // rebind shows mList's entry again.
        holder.address_local_tname.setText(mList.get(position));
        holder.address_local_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改分组
                if (helper.isSelectedFav()) {
                    AlertTip(mList.get(holder.getAdapterPosition()), holder);
                } else {
                    //删除分组
                    getDelRequest(mList.get(holder.getAdapterPosition()));
                }
            }
        });

    }

    /**
     * Builds the rename dialog. The old name is captured now and later sent as the key, together
     * with whatever the field holds when OK is pressed.
     */
    private void AlertTip(String alertname, LocalHolder holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.add_group_name, null);
        alert = view.findViewById(R.id.add_group_name_ed);
        Button OK = view.findViewById(R.id.default_yes);
        Button No = view.findViewById(R.id.default_no);
        alert.setText(alertname);
        // Puts the cursor after the last character: for "Team" the selection index is 4.
        alert.setSelection(alert.getText().toString().length());
        alert.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    try{
                        // Keeps the soft keyboard hidden while the field has focus. Any exception
                        // here is only logged, and the dialog stays open.
                        downloadDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    }catch (Exception e){

                        Log.d(TAG, e.toString());
                    }
                }
            }
        });

        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is asynchronous, so the dialog closes at once and does not wait for
                // the server's reply.
                AlertRequest(alertname, alert.getText().toString(), holder);
                downloadDialog.dismiss();
            }
        });
        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
        builder.setView(view);

        // Assigned before show, so listeners that refer to downloadDialog find this dialog.
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * 修改分组
     */
    private void AlertRequest(String oldName, String newName, LocalHolder holder) {
        // The body from alert_group is copied by reparsing its string form. The reparse is the
        // only step that can throw the caught JSONException.
        JSONObject group_name = XTHttpJSON.alert_group(oldName, newName);
        try {
            JSONObject jsonobj = new JSONObject(group_name.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_ADDRESS_GROUP, jsonobj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    String tag = XTHttpJSON.getJSONString(response.toString());
                    // A status of "0" from getJSONString counts as success. Any other status shows
                    // a "Save Fail" dialog.
                    if (tag.equals("0")) {
                        // The holder was captured when the click happened. If the row has since
                        // been rebound to another item, that item's text gets the new name.
                        holder.address_local_tname.setText(newName);
                        sendAlertGroup();
                    } else {
                        MixUtils.showDia(MyApp.getString("Save Fail"), activity);
                        downloadDialog.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors are only logged. The row keeps its old text and no message is
                    // shown.
                    Log.d("GroupNameAdapter", "GroupNameAdapter..." + error.toString() + "...");
                }
            });

            // Added to the app-wide request queue. Volley delivers these callbacks on the main
            // thread, which is why they can touch views.
            MyApp.get().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Carries the extra group=alert so that receivers of this action can tell a rename from other
     * group events.
     */
    private void sendAlertGroup() {
        Intent intent = new Intent();
        intent.putExtra("group", "alert");
        intent.setAction("cn.com.garvozo.c9gui.activity.module.group");
        activity.sendBroadcast(intent);
    }

    /**
     * 删除分组
     */

    private void getDelRequest(String oid) {
        // The group name itself is the identifier passed to the delete body.
        JSONObject group_name = XTHttpJSON.add_del_group(oid);
        Log.d("GroupNameAdapter", "list...." + group_name.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.DEL_ADDRESS_GROUP, group_name, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String tag = XTHttpJSON.getJSONString(response.toString());
                // Success is only logged. mList and the visible rows are not changed in this path.
                if (tag.equals("0")) {
                    Log.d("GroupNameAdapter", "DEL_ADDRESS_GROUP..." + response.toString());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("GroupNameAdapter", error.toString() + "...");

            }
        });
        // Timeout of 500000 ms with 0 retries and a backoff of 1.0, so one attempt that may wait
        // up to 500 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        MyApp.get().getRequest().add(request);
    }

    @Override
    public int getItemCount() {
        // Follows mList directly. Callers that change the list must notify the adapter.
        return mList.size();
    }

    class LocalHolder extends RecyclerView.ViewHolder {
        Button address_local_alert, address_local_del;
        TextView address_local_tname;
        LinearLayout address_local_ll, address_local_icon_ll;

        LocalHolder(View itemView) {
            super(itemView);
            address_local_alert = itemView.findViewById(R.id.address_local_btn_edit);
            address_local_del = itemView.findViewById(R.id.address_local_btn_delete);
            address_local_tname = itemView.findViewById(R.id.address_local_tname);
            address_local_ll = itemView.findViewById(R.id.address_local_ll);
            address_local_icon_ll = itemView.findViewById(R.id.address_local_icon_ll);
        }
    }

    /**
     * Keeps the focused row view and a state number. 2 means the row was just focused with edit
     * lit, 0 means edit lit after navigating, and 1 means delete lit.
     */
    private class ItemFocusHelper {

        private int itemMovePosition = 0;
        private View itemView;

        void onFocus(View v) {
            itemView = v;
            itemMovePosition = 2;//表示此刻为最后一个
            selectItemView(v, true, false);
        }

        public void onUnFocus(View v) {
            selectItemView(v, false, false);
        }

        /**
         * v must be a row layout that contains both button ids. A null v is ignored. Each button's
         * selected flag decides its focus or default drawable.
         */
        private void selectItemView(View v, boolean alertSelect, boolean delSelect) {
            if (v != null) {
                View call = v.findViewById(R.id.address_local_btn_edit);
                View info = v.findViewById(R.id.address_local_btn_delete);
                call.setSelected(alertSelect);
                info.setSelected(delSelect);

                if (call.isSelected()) {
                    call.setBackgroundResource(R.mipmap.btn_w1160h80_adress_edit_focus);
                } else {
                    call.setBackgroundResource(R.mipmap.btn_w1160h80_adress_edit_default);
                }
                if (info.isSelected()) {
                    info.setBackgroundResource(R.mipmap.btn_w1160h80_adress_delete_round_focus);
                } else {
                    info.setBackgroundResource(R.mipmap.btn_w1160h80_adress_delete_default);
                }
            }
        }

        /**
         * Returns true only for LEFT in state 1, which consumes the key so focus stays in the row.
         * RIGHT walks 2 to 0 to 1, highlighting the delete button at 1, and stays there. LEFT from 1
         * goes back to 0. UP and DOWN reset to 0 and let focus leave, where the next row's onFocus
         * sets 2.
         */
        boolean onSoftKeyDown(int keyCode) {
            //如果item获取了焦点

            if (itemView != null && itemView.isFocused()) {
                // Keys are handled only while the stored row still has focus. Otherwise false is
                // returned and the key passes on.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        itemMovePosition = 0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = 0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (itemMovePosition == 1) {
                            selectItemView(itemView, true, false);
                            itemMovePosition = 0;
                            return true;
                        } else if (itemMovePosition == 0) {
                            // Already on edit: the highlight is redrawn and false is returned, so
                            // the key is not consumed. LEFT in state 2 matches neither branch and
                            // reaches the break.
                            selectItemView(itemView, true, false);
                            return false;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (itemMovePosition == 0) {
                            selectItemView(itemView, false, true);
                            itemMovePosition = 1;
                            return false;
                        } else if (itemMovePosition == 1) {
                            selectItemView(itemView, false, true);//最后一个view获取焦点
                            return false;
                        } else {
                            // State 2: the first RIGHT keeps edit lit and only moves to 0. A
                            // second RIGHT is needed to reach delete.
                            selectItemView(itemView, true, false);
                            itemMovePosition = 0;
                            return false;
                        }
                }
            }
            return false;
        }

        boolean isSelectedFav() {
            // State 1 (the delete button lit) means a click deletes; states 0 and 2, with the
            // edit button lit, mean it renames.
            return itemMovePosition != 1;
        }
    }

    /**
     * Callback with no arguments, registered through setItemDelListener.
     */
    public interface MyItemDelListener {
        void onItemDel();
    }
}
