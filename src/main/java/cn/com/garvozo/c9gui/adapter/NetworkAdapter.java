/*
 * Shows address book entries as focusable rows labelled "name(extension)". A click either places a
 * call or opens a read-only detail dialog. A single ItemFocusHelper, shared by all rows, tracks
 * which of a row's two buttons is highlighted from focus and D-pad key events; the click handler
 * asks it which one is active. A call first fetches the call-choose settings over Volley, and the
 * "call-rate" value decides whether the call goes out at once or only after the user confirms a
 * warning dialog. The dial string joins mPrefer, set by the click just before the request, with
 * the entry's extension.
 */
package cn.com.garvozo.c9gui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.NetworkAddressBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCallRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.NetWorkHolder> {
    private static final String TAG = "NetworkAdapter";

    private List<NetworkAddressBean.VBean> mList;
    private Activity activity;
    /**
     * One helper serves the whole list and remembers only the last focused row, so its highlight
     * state always refers to that row.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();
    /**
     * Call rate from the last settings response; it is kept in a field so the confirm callback can
     * read it after the response handler has returned.
     */
    private int sp;
    /**
     * Protocol prefix of the dial string; it is set on each click before getChooseRequest and read
     * when the response arrives.
     */
    private String mPrefer;

    public NetworkAdapter(Activity activity, List<NetworkAddressBean.VBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public NetworkAdapter.NetWorkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.address_network_item_layout, parent, false);
        NetworkAdapter.NetWorkHolder vh = new NetworkAdapter.NetWorkHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final NetWorkHolder holder, final int position) {
        // Gaining focus shows the row's button strip and hands the row to the helper, which
        // highlights call. Losing focus hides the strip and clears both highlights.
        holder.address_network_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.address_network_icon_ll.setVisibility(View.VISIBLE);
                    helper.onFocus(v);
                } else {
                    holder.address_network_icon_ll.setVisibility(View.GONE);
                    helper.onUnFocus(v);
                }
            }
        });
        holder.address_network_ll.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns the helper's answer, so only the keys it consumes stop normal D-pad
                // focus movement out of the row.
                return helper.onSoftKeyDown(keyCode);
            }
        });

        // e.g. an entry named Lobby with extension 8001 reads "Lobby(8001)".
        holder.address_network_tname.setText(mList.get(position).getDisplayname() + "(" + mList.get(position).getExtension() + ")");
        holder.address_network_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A call goes out unless the detail button is highlighted, and only when the
                // entry's prefer is exactly "sip"; other protocols do nothing on click. Otherwise
                // the detail dialog opens.
                if (helper.isSelectedFav()) {
                    // Records the calling activity's class name in the shared map before any
                    // network work, even when the protocol check below then places no call.
                    UtilsList.mapStr.put("callFrom", activity.getClass().getName());
                    Log.d(TAG, UtilsList.mapStr.get("callFrom"));
                    if (mList.get(holder.getAdapterPosition()).getPrefer().equals("sip")) {
                        mPrefer = mList.get(holder.getAdapterPosition()).getPrefer();
                        getChooseRequest(holder.getAdapterPosition());
                    }
                } else {
                    AlertDialogEdit(holder.getAdapterPosition());
                }
            }
        });
    }


    /**
     * Fetches the call settings and, from the "call-rate" entry, either calls at once or asks for
     * confirmation first. If the request fails or the status is not "0", no call is placed and the
     * error is only logged.
     */
    private void getChooseRequest(final int position) {
        String url = XtHttpUtil.GET_CALLCHOOSE;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString() + "..");
                // Only a status of "0" from XTHttpJSON.getJSONString is handled; any other status
                // is dropped without a message to the user.
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        // The settings arrive as an array of objects holding a key "k" and a value
                        // "v"; every entry other than "call-rate" only logs a line.
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            if (object.getString("k").equals("call-rate")) {
                                final GetCallRequest callRequest = new GetCallRequest(activity);
                                sp = object.getInt("v");
                                final GetHangUpRequest request = new GetHangUpRequest(activity);
                                // A rate strictly between 0 and 0x180 (384) needs a confirmation
                                // before calling; 0, negative rates and 384 or more dial straight
                                // away. E.g. 256 opens the dialog, and 1024 dials at once.
                                if (sp > 0 && sp < 0x180) {
                                    request.isCallDialog(MyApp.getString("Rate affects video calls"));
                                } else {
                                    // The dial string joins protocol and extension, e.g.
                                    // "sip:8001"; the entry is looked up by the position captured
                                    // at click time, and the lookup happens when the call goes
                                    // out.
                                    callRequest.CalloutRequest(mPrefer + ":" + mList.get(position).getExtension(), sp);
                                }


                                // Confirm dismisses the dialog and places the call with the rate
                                // kept in sp; cancel only dismisses, so no call is made.
                                request.setCallListener(new GetHangUpRequest.CallListener() {
                                    @Override
                                    public void onConfirmClick(Dialog dialog) {
                                        dialog.dismiss();
                                        callRequest.CalloutRequest(mPrefer + ":" + mList.get(position).getExtension(), sp);

                                    }

                                    @Override
                                    public void onCancelClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });


                            } else {
                                Log.d(TAG, "未知错误");
                            }


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });
        // The request runs asynchronously, so both listeners fire after the click handler has
        // returned.
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Builds a dialog with a label column from MyApp.getString and a value column filled from the
     * entry. It sets no buttons and is left cancelable by default.
     */
    private void AlertDialogEdit(int position) {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(activity);
        // Inflated with no parent because the builder attaches the view to the dialog itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.network_item_detail, null);
        TextView net_pro = (TextView) v.findViewById(R.id.net_pro);
        TextView net_type = (TextView) v.findViewById(R.id.net_type);
        TextView net_num = (TextView) v.findViewById(R.id.net_num);
        TextView net_h323address = (TextView) v.findViewById(R.id.net_h323address);
        TextView net_sipaddress = (TextView) v.findViewById(R.id.net_sipaddress);
        net_pro.setText(MyApp.getString("Protocol") + ":");
        net_type.setText(MyApp.getString("type") + ":");
        net_num.setText(MyApp.getString("Extension") + ":");
        net_h323address.setText(MyApp.getString("H323") + ":");
        net_sipaddress.setText(MyApp.getString("SIP") + ":");
        TextView name = (TextView) v.findViewById(R.id.network_item_name);
        TextView pro = (TextView) v.findViewById(R.id.network_item_xieyi);
        TextView type = (TextView) v.findViewById(R.id.network_item_pro);
        TextView num = (TextView) v.findViewById(R.id.network_item_tnumber);
        TextView h323 = (TextView) v.findViewById(R.id.network_item_h323);
        TextView sip = (TextView) v.findViewById(R.id.network_item_sip);
        name.setText(mList.get(position).getDisplayname());
        pro.setText(mList.get(position).getPrefer());
        type.setText(mList.get(position).getType());
        num.setText(mList.get(position).getExtension());
        h323.setText(mList.get(position).getH323id());
        sip.setText(mList.get(position).getSipuri());

        aBuilder.setView(v);
        aBuilder.create().show();

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The call and detail button fields are set here but are not read in this adapter; the helper
     * finds both buttons again by id when it styles them.
     */
    class NetWorkHolder extends RecyclerView.ViewHolder {
        TextView address_network_tname;  //名字
        Button address_network_call,address_network_detail;
        LinearLayout address_network_ll,address_network_icon_ll;

        NetWorkHolder(View itemView) {
            super(itemView);
            address_network_tname = (TextView) itemView.findViewById(R.id.address_network_tname);
            address_network_call = (Button) itemView.findViewById(R.id.address_network_btn_call);
            address_network_detail = (Button) itemView.findViewById(R.id.address_network_btn_more);
            address_network_ll = (LinearLayout) itemView.findViewById(R.id.address_network_ll);
            address_network_icon_ll = (LinearLayout) itemView.findViewById(R.id.address_network_icon_ll);

        }
    }

    /**
     * Tracks which button is highlighted in the focused row. States 0 and 1 both highlight call,
     * and from 1 a further right moves the highlight to detail. State 2 is set on focus. A click
     * opens the details only while the detail button is highlighted; a row never focused dials.
     */
    private class ItemFocusHelper {
        private int itemMovePosition;
        /**
         * Last focused row, kept after focus leaves it; null until any row has been focused.
         */
        private View itemView;

        void onFocus(View itemView) {
            this.itemView = itemView;
            // Right after focus the call button is highlighted and the state stays 2 until a
            // right, up or down key sets 0.
            itemMovePosition = 2;
            selectItemView(itemView, true, false);
        }

        /**
         * Clears both highlights but keeps itemView, so isSelectedFav reports call as active until
         * another row gets focus.
         */
        void onUnFocus(View itemView) {
            selectItemView(itemView, false, false);
        }

        /**
         * Sets the selected flags first and then picks each button's focus or default background
         * from them, so the background matches isSelected. A null row is ignored.
         */
        private void selectItemView(View itemView, boolean favSelect, boolean detailSelect) {
            if (itemView != null) {
                View favView = itemView.findViewById(R.id.address_network_btn_call);
                View detailView = itemView.findViewById(R.id.address_network_btn_more);

                favView.setSelected(favSelect);
                detailView.setSelected(detailSelect);
                if (favView.isSelected()) {
                    favView.setBackgroundResource(R.mipmap.btn_w1160h80_adress_call_focus);
                } else {
                    favView.setBackgroundResource(R.mipmap.btn_w1160h80_adress_call_default);
                }
                if (detailView.isSelected()) {
                    detailView.setBackgroundResource(R.mipmap.btn_w1160h80_adress_info_focus);
                } else {
                    detailView.setBackgroundResource(R.mipmap.btn_w1160h80_adress_info_default);
                }
            }
        }

        /**
         * Acts only while the remembered row still has focus. Traced from a fresh focus (state 2):
         * right sets state 0, right again sets 1, a third right highlights detail, then left
         * returns to 0 with call highlighted.
         */
        boolean onSoftKeyDown(int keyCode) {
            if (itemView != null && itemView.isFocused()) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (itemMovePosition == 1) {
                            itemMovePosition = 0;
                            selectItemView(itemView, true, false);
                            // Only this case returns true and consumes the key; every other key
                            // falls through to false and normal focus movement.
                            return true;
                        } else if (itemMovePosition == 0) {
                            selectItemView(itemView, true, false);
                        }
                        break;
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
                    // Up and down only reset the state and are not consumed, so focus moves to the
                    // next row, whose onFocus then sets 2.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        itemMovePosition = 0;
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        itemMovePosition = 0;
                        break;
                }
            }
            return false;

        }

        /**
         * True when no row has been focused yet or the remembered row's detail button is not
         * selected; the click handler dials in that case and opens the details otherwise.
         */
        boolean isSelectedFav() {

            return itemView == null || !itemView.findViewById(R.id.address_network_btn_more).isSelected();
        }

    }


}
