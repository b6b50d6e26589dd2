/*
 * Shows the call history. Each row gives the date, the time, the name and an icon chosen from the
 * call's groups and duration. When a row gains focus it swaps its text for a call button and a
 * details button, and ItemFocusHelper tracks which one the d-pad lights. A click with details lit
 * fetches the address groups and then opens a details dialog with add-contact and delete actions.
 * A click with call lit reads the current call list and places the call only if the count allows
 * it. The helper, the list and objList fields and the last dialog are each shared by all rows.
 */
package cn.com.garvozo.c9gui.adapter.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.activity.module.AddressAddActivity;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.addressrequest.GetDelRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetCallRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallHistoryAdapter extends RecyclerView.Adapter<CallHistoryAdapter.AllCallHolder> {
    private static final String TAG = "CallHistoryAdapter";
    /**
     * The history entries; adapter positions index this list directly.
     */
    private List<CallHistoryBean.ALLBean> mList;
    private Activity activity;
    /**
     * Holds the most recently created details dialog; its buttons dismiss whatever this field
     * holds when they are clicked.
     */
    private AlertDialog downloadDialog;
    /**
     * Names from the address group response, set to null and rebuilt on every response.
     */
    private List<String> list;
    /**
     * Current calls from the call list response; its size decides whether a new call may be
     * placed.
     */
    private List<Object> objList;
    /**
     * One helper serves all rows and keeps only the row that gained focus last.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();


    public CallHistoryAdapter(Activity activity,List<CallHistoryBean.ALLBean> mList){
        this.activity = activity;
        this.mList = mList;
    }
    @Override
    public AllCallHolder onCreateViewHolder(final ViewGroup parent, int viewType) { //创建视图
        View view = LayoutInflater.from(activity).inflate(R.layout.menu_history_item_layou,parent,false);
        AllCallHolder holder = new AllCallHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {
        //显示时间
        long time = Long.parseLong(mList.get(position).getStart() + "")*1000;
        // The start value parsed just above is in seconds, so it is scaled to milliseconds for
        // Date; for example 60 becomes 60000. A non-numeric start makes parseLong throw.
        Date date = new Date(time);
        // Date and time go into separate views, each in the device's locale format.
        holder.call_his_tv.setText(DateFormat.getDateFormat(activity).format(date));
        holder.more_his_tv.setText(DateFormat.getTimeFormat(activity).format(date));
        //设置item的焦点事件
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On focus the text group and status icon hide and the button group shows;
                    // losing focus restores them. helper.onFocus also resets the button state for
                    // this row.
                    holder.menu_his_tv_ll.setVisibility(View.GONE);
                    holder.menu_his_iv_ll.setVisibility(View.VISIBLE);
                    holder.call_status_iv.setVisibility(View.GONE);
                    helper.onFocus(v);
                } else {
                    holder.call_status_iv.setVisibility(View.VISIBLE);
                    holder.menu_his_tv_ll.setVisibility(View.VISIBLE);
                    holder.menu_his_iv_ll.setVisibility(View.GONE);
                    helper.onUnFocus(v);
                }
            }
        });
        //监听键盘事件
        holder.menu_call_ll.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Left and right reach the helper on the down event only. Up and down reach it on
                // both the down and the up event of each press.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
                    return false;
                }
                // The helper returns true only for LEFT from state 1, which consumes the key so
                // focus stays in the row. Other keys return false and the list's default
                // navigation still runs.
                return helper.onSoftKeyDown(keyCode);
            }
        });

        holder.call_name_tv.setText(mList.get(position).getName());
        // The icon is set once per group entry, so a later entry overrides an earlier one and the
        // last entry decides. Received gives icon_callin, Placed with an empty duration gives
        // icon_calloutf, Placed with a duration gives icon_callout, and anything else gives
        // icon_callinf. With no groups, the background is not set here.
        for (int i = 0; i < mList.get(position).getGroups().size(); i++) {
            if ("[\"Received\"]".equals(mList.get(position).getGroups().get(i))) {
                holder.call_status_iv.setBackgroundResource(R.mipmap.icon_callin);
            } else if ("[\"Placed\"]".equals(mList.get(position).getGroups().get(i))
                    && mList.get(position).getDuration().isEmpty()) {
                holder.call_status_iv.setBackgroundResource(R.mipmap.icon_calloutf);

            } else if ("[\"Placed\"]".equals(mList.get(position).getGroups().get(i))
                    && !mList.get(position).getDuration().isEmpty()) {
                holder.call_status_iv.setBackgroundResource(R.mipmap.icon_callout);

            } else {
                holder.call_status_iv.setBackgroundResource(R.mipmap.icon_callinf);
            }
        }

        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // States 0 and 2 have the call button lit and call. State 1 (details lit) fetches
                // the address groups into list and then opens the details dialog.
                if (!helper.isSelectedFav()) {
                    // POSTs with no body; the details dialog opens only after a successful reply.
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_ADDRESS_GROUP, null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d("CallHistoryAdapter", response.toString());
                            if (list != null) {
                                list = null;
                            }
                            // Only a status of "0" from getJSONString leads to the "v" array being
                            // read. Any other status, or an error, shows nothing.
                            if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                                try {
                                    JSONArray arr = response.getJSONArray("v");
                                    list = new ArrayList<>();
                                    for (int i = 0; i < arr.length(); i++) {
                                        String name = arr.getString(i);
                                        list.add(name);
                                    }
                                    // Uses the holder's position at reply time rather than the
                                    // bind-time position, so the dialog follows the row even if
                                    // items shifted.
                                    AlertDialogMore(holder.getAdapterPosition());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("CallHistoryAdapter", error.toString() + "...");
                        }
                    });
                    MyApp.get().getRequest().add(jsonObjectRequest);
                } else {
                    // The call list request is only queued here. The "callFrom" entry is stored
                    // right away, so it holds this activity's class name before any reply can
                    // arrive.
                    getRequest(XtHttpUtil.GET_CALLLIST, holder.getAdapterPosition());
                    UtilsList.mapStr.put("callFrom", activity.getClass().getName());
                    Log.d(TAG, UtilsList.mapStr.get("callFrom") + "...");
                }
            }
        });
    }

    private void Callout(final int position) {
        final GetCallRequest getCallRequest = new GetCallRequest(activity);
        // Integer division turns bw into kbps; for example 256000 gives 256.
        final int speed = mList.get(position).getBw() / 1000;
        final String uri = mList.get(position).getUri();
        final GetHangUpRequest hangUpRequestlt = new GetHangUpRequest(activity);
        // A rate from 1 to 383 kbps first shows a warning, and the call starts only from the
        // dialog's confirm button. A rate of 0, which any bw under 1000 gives, or a rate of 384 or
        // more calls at once.
        if (speed > 0 && speed < 384) {
            hangUpRequestlt.isCallDialog(MyApp.getString("Rate affects video calls"));
        } else {
            getCallRequest.CalloutRequest(uri, speed);
        }
        // The listener is set after the dialog is shown but before the user can answer, so confirm
        // and cancel still reach it.
        hangUpRequestlt.setCallListener(new GetHangUpRequest.CallListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                dialog.dismiss();
                getCallRequest.CalloutRequest(uri, speed);
            }

            @Override
            public void onCancelClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads the "isMcu" preference, false by default, and passes it on to the call list check.
     */
    private void getRequest(String URL, final int position) {
        final boolean isMcu = PreferenceUtil.getBoolean("isMcu", false);
        if (isMcu) {
            getCallStatus(true, URL, position);
        } else {
            getCallStatus(false, URL, position);
        }

    }

    /**
     * 获取呼叫状态
     *
     * @param isMcu
     * @param URL
     */
    private void getCallStatus(final boolean isMcu, String URL, final int position) {

        // Decides from the number of current calls. With none the call is placed. In MCU mode up
        // to two existing calls still allow it, so 2 calls, but 3 or more show the maximum-links
        // dialog. Without MCU any existing call shows "Can not make another call".
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        JSONArray arr = response.getJSONArray("v");
                        objList = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            objList.add(obj);
                        }
                        Log.d(TAG, objList.size() + "...." + isMcu);
                        if (objList.size() == 0) {
                            Callout(position);
                        } else {
                            if (isMcu) {
                                if (objList.size() >= 3) {
                                    MixUtils.showDia(MyApp.getString("Maximum number of links exceeded"),activity);
                                } else {
                                    Callout(position);
                                }
                            } else {
                                MixUtils.showDia(MyApp.getString("Can not make another call"),activity);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // A failed request shows nothing and places no call.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Builds and shows the details dialog for the entry at this position, filling the labels and
     * then the values.
     */
    private void AlertDialogMore(final int position) {
        final AlertDialog.Builder finishSingleDialog = new AlertDialog.Builder(activity);
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.call_history_moreinfo_layout, null);
        TextView tname = dialogView.findViewById(R.id.call_history_tname);
        TextView tip = dialogView.findViewById(R.id.call_history_tip);
        TextView tspeed = dialogView.findViewById(R.id.call_history_tspeed);
        TextView txieyi = dialogView.findViewById(R.id.call_history_txieyi);
        TextView ttype = dialogView.findViewById(R.id.call_history_ttype);
        TextView tlongtime = dialogView.findViewById(R.id.call_history_tlongtime);
        TextView tdate = dialogView.findViewById(R.id.call_history_tdata);
        TextView treason = dialogView.findViewById(R.id.call_history_treason);

        TextView tname_tv = dialogView.findViewById(R.id.call_history_tname_tv);
        TextView tip_tv = dialogView.findViewById(R.id.call_history_tip_tv);
        TextView tspeed_tv = dialogView.findViewById(R.id.call_history_tspeed_tv);
        TextView txieyi_tv = dialogView.findViewById(R.id.call_history_txieyi_tv);
        TextView ttype_tv = dialogView.findViewById(R.id.call_history_ttype_tv);
        TextView tlongtime_tv = dialogView.findViewById(R.id.call_history_tlongtime_tv);
        TextView tdate_tv = dialogView.findViewById(R.id.call_history_tdata_tv);
        TextView treason_tv = dialogView.findViewById(R.id.call_history_treason_tv);

        tname_tv.setText(MyApp.getString("Terminal Name") + ":");
        tip_tv.setText(MyApp.getString("Terminal Address") + ":");
        tspeed_tv.setText(MyApp.getString("Call Rate") + ":");
        txieyi_tv.setText(MyApp.getString("Protocol") + ":");
        ttype_tv.setText(MyApp.getString("Group") + ":");
        tlongtime_tv.setText(MyApp.getString("Duration") + ":");
        tdate_tv.setText(MyApp.getString("Date") + ":");
        treason_tv.setText(MyApp.getString("Disconnection") + ":");

        String uri = mList.get(position).getUri();
        // The rate text is bw in kbps with a suffix; for example 768000 gives "768kbps".
        final String tSpeed = mList.get(position).getBw()/1000+"kbps";
        // The uri must contain a colon; with none, indexOf gives -1 and substring throws.
        int i1 = uri.indexOf(":");
        String substring = uri.substring(0,i1 );

        String xieyi = "H.323";
        // The scheme before the first colon picks the protocol: sip or sips shows SIP, auto shows
        // the localized Auto, and any other scheme keeps H.323.
        switch (substring) {
            case "sips":
            case "sip":
                xieyi = "SIP";
                break;
            case "auto":
                xieyi = MyApp.getString("Auto");
                break;
        }
        i1 = uri.indexOf(":");
        final String finalTXieYi = xieyi;
        // Everything after the first colon is shown as the address; for example "sip:abc" gives
        // protocol SIP and address "abc".
        final String tIp = uri.substring(i1 + 1);
        String type = MyApp.getString("Received");
        String longtime;
        // The type follows the groups, as the row icon does, and the last entry decides. An empty
        // duration is shown as 00:00:00.
        for (int g = 0; g < mList.get(position).getGroups().size(); g++) {
            if ("[\"Placed\"]".equals(mList.get(position).getGroups().get(g))) {
                type = MyApp.getString("Placed");
            } else {
                type = MyApp.getString("Received");
            }
        }
        if (mList.get(position).getDuration().equals("")) {
            longtime = "00:00:00";
        } else {
            longtime = mList.get(position).getDuration();
        }
        // The dialog shows the full start time in a fixed yyyy/MM/dd HH:mm:ss pattern, unlike the
        // row's locale format.
        long time = Long.parseLong(mList.get(position).getStart() + "") * 1000;
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String format = simpleDateFormat.format(date);

        tname.setText(mList.get(position).getName());
        tip.setText(tIp);
        tspeed.setText(tSpeed);
        txieyi.setText(finalTXieYi);
        ttype.setText(type);
        tlongtime.setText(longtime);
        tdate.setText(format);
        // An empty reason is shown as the localized "Unknown reason".
        if (mList.get(position).getReason().equals("")) {
            treason.setText(MyApp.getString("Unknown reason"));
        } else {
            treason.setText(mList.get(position).getReason());
        }
        Button add_btn = dialogView.findViewById(R.id.call_history_add_btn);
        Button del_btn = dialogView.findViewById(R.id.call_history_del_btn);
        add_btn.setText(MyApp.getString("Create new contact"));
        del_btn.setText(MyApp.getString("Del"));
        // Closes the dialog and opens AddressAddActivity prefilled with the name, the address
        // after the scheme, the rate text and the protocol label.
        add_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                Intent intent = new Intent(activity, AddressAddActivity.class);
                intent.putExtra("name", mList.get(position).getName());
                intent.putExtra("address", tIp);
                intent.putExtra("speed", tSpeed);
                intent.putExtra("pro", finalTXieYi);
                activity.startActivity(intent);
            }
        });
        del_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Asks GetDelRequest to delete the entry by oid. This adapter does not remove the
                // row from mList itself.
                GetDelRequest getDelRequest = new GetDelRequest(activity);
                getDelRequest.DelHistoryRequest(mList.get(position).getOid());
                downloadDialog.dismiss();
            }
        });
        finishSingleDialog.setView(dialogView);
        // The dialog is stored in the field before it is shown, because both button listeners
        // dismiss it through downloadDialog.
        downloadDialog = finishSingleDialog.create();
        downloadDialog.show();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Tracks which button in the focused row is highlighted. itemMovePosition is 2 right after
     * focus, 0 with the call button selected, and 1 after moving right from 0. isSelectedFav is
     * true at 0 and 2, where the call button is highlighted.
     */
    private class ItemFocusHelper {

        /**
         * The row view from the last onFocus; onSoftKeyDown acts only while this view still has
         * focus.
         */
        private View itemView;
        private int itemMovePosition;

        //当焦点为选中卡片时
        void onFocus(View v) {
            itemView = v;
            // Resetting on every focus means a newly focused row starts with the call button lit,
            // whatever state an earlier row left behind.
            itemMovePosition = 2;
            selectItemView(v, true, false);
        }

        void onUnFocus(View v) {
            // Clears both highlights but leaves itemMovePosition unchanged; the next onFocus
            // resets it.
            selectItemView(v, false, false);
        }
        //设置按钮选中状态
        private void selectItemView(View view, boolean selectCall, boolean selectMore) {
            // A null view does nothing. Both button ids must exist in the view, or findViewById
            // gives null and setSelected throws.
            if(view != null) {
                View address_his_btn_call = view.findViewById(R.id.address_his_btn_call);
                View address_his_btn_more = view.findViewById(R.id.address_his_btn_more);

                address_his_btn_call.setSelected(selectCall);
                address_his_btn_more.setSelected(selectMore);

                if(address_his_btn_call.isSelected()) {
                    address_his_btn_call.setBackgroundResource(R.mipmap.btn_w1160h80_adress_call_focus);
                } else {
                    address_his_btn_call.setBackgroundResource(R.mipmap.btn_w1160h80_adress_call_default);
                }
                if(address_his_btn_more.isSelected()) {
                    address_his_btn_more.setBackgroundResource(R.mipmap.btn_w1160h80_adress_info_focus);
                } else {
                    address_his_btn_more.setBackgroundResource(R.mipmap.btn_w1160h80_adress_info_default);
                }

            }
        }
        //方向键监听
        boolean onSoftKeyDown(int keyCode) {
            // Keys act only while the last focused row still holds focus. Left and right arrive
            // on down only. So one RIGHT press from 0 goes to 1 and highlights details. From 2 it
            // goes to 0 with the call button highlighted.
            if(itemView!=null && itemView.isFocused()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // UP and DOWN only reset the state to 0 and return false, so the list's
                        // own focus search still moves between rows.
                        itemMovePosition = 0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = 0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Every RIGHT branch returns false, so the default RIGHT handling still
                        // runs after the highlight changes.
                        if(itemMovePosition == 0) {
                            itemMovePosition = 1;
                            selectItemView(itemView, false, true);
                            return false;
                        } else if(itemMovePosition == 1) {
                            selectItemView(itemView, false, true);
                            return false;
                        } else {
                            selectItemView(itemView, true, false);
                            itemMovePosition = 0;
                            return false;
                        }

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // LEFT from 1 returns to 0 with call lit and returns true, keeping focus
                        // in the row. From 0 it only relights call and returns false. From 2 it
                        // changes nothing.
                        if(itemMovePosition == 1) {
                            itemMovePosition = 0;
                            selectItemView(itemView, true, false);
                            return true;
                        } else if(itemMovePosition == 0) {
                            selectItemView(itemView, true, false);
                            return false;
                        }
                        break;
                }
            }
            return false;
        }

        private boolean isSelectedFav() {
            // True in states 0 and 2, where call is lit. The click handler places a call then and
            // opens details only in state 1.
            return itemMovePosition != 1;
        }

    }

    /**
     * Caches the row's views. ItemFocusHelper looks the two buttons up again by id in the focused
     * view rather than reading these fields.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_his_tv;
        TextView more_his_tv;
        TextView call_name_tv;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        LinearLayout menu_his_iv_ll;
        LinearLayout menu_his_tv_ll;
        Button address_his_btn_call;
        Button address_his_btn_more;

        AllCallHolder(final View itemView) {
            super(itemView);
            call_his_tv = (TextView) itemView.findViewById(R.id.call_his_tv);
            more_his_tv = (TextView) itemView.findViewById(R.id.more_his_tv);
            call_name_tv = (TextView) itemView.findViewById(R.id.call_name_tv);
            call_status_iv = (ImageView) itemView.findViewById(R.id.call_status_iv);
            menu_call_ll = (LinearLayout) itemView.findViewById(R.id.menu_call_ll);
            menu_his_iv_ll = (LinearLayout) itemView.findViewById(R.id.menu_his_iv_ll);

            menu_his_tv_ll = (LinearLayout) itemView.findViewById(R.id.menu_his_tv_ll);

            address_his_btn_call = (Button)itemView.findViewById(R.id.address_his_btn_call);
            address_his_btn_more = (Button)itemView.findViewById(R.id.address_his_btn_more);

        }
    }

}
