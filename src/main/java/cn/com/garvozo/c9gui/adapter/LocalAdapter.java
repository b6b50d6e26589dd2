/*
 * Lists saved address entries as D-pad-focusable rows, each with a call button and an info button.
 * One shared ItemFocusHelper tracks which of the two buttons is lit. Placing a call runs a chain:
 * getRequest reads the isMcu preference, and getCallStatus fetches the current call list and
 * decides whether Callout may proceed. Callout then asks for confirmation on low rates before
 * dialing. The details dialog splits each entry's URI into address and type, joins its tags into
 * groups, and offers Edit and Delete. Edit starts AddressEditActivity with those values as extras,
 * and Delete goes through GetDelRequest.
 */
package cn.com.garvozo.c9gui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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
import cn.com.garvozo.c9gui.activity.module.AddressEditActivity;
import cn.com.garvozo.c9gui.bean.LocalAddressBean;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists saved address entries; a row click places a call while its helper has the call button
 * lit and otherwise opens a details dialog with edit and delete.
 */
public class LocalAdapter extends RecyclerView.Adapter<LocalAdapter.LocalHolder> {

    private Activity activity;
    /**
     * The caller's list, used by reference. Every row, dialog and call reads entries by index from
     * it.
     */
    private List<LocalAddressBean> mList;
    /**
     * Rebuilt on each successful call-list response, with one JSONObject per current call. Its
     * size is all that the call decision uses.
     */
    private List<Object> objList;
    /**
     * The latest details dialog. initEdit and the delete button dismiss whatever this points to.
     */
    private AlertDialog downloadDialog;

    private static final String TAG = "LocalAdapter";

    /**
     * Shared by all rows. Its state belongs to the row that gained focus last.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();

    public LocalAdapter(Activity activity, List<LocalAddressBean> data) {
        this.activity = activity;
        this.mList = data;
    }

    @Override
    public LocalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.address_local_item, parent, false);
        LocalHolder holderItem = new LocalHolder(view);
        return holderItem;
    }

    @Override
    public void onBindViewHolder(final LocalHolder holder, final int position) {
        //设置焦点区域
        holder.address_local_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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

        holder.address_local_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //打电话
                if (helper.isSelectedFav()) {
                    // The launching activity's class name is stored under "callFrom" before the
                    // call request starts.
                    UtilsList.mapStr.put("callFrom", activity.getClass().getName());
                    Log.d(TAG, UtilsList.mapStr.get("callFrom"));
                    // The position is taken at click time and used again when the asynchronous
                    // reply arrives. It indexes whatever mList holds by then.
                    getRequest(XtHttpUtil.GET_CALLLIST, holder.getAdapterPosition());
                } else {
                    //弹出编辑显示框
                    AlertDialogMore(holder.getAdapterPosition());


                }
            }
        });
        // Type is the text after the last ':' of the URI. For "a:b:c" that gives "c". With no ':'
        // in the URI, lastIndexOf returns -1, so the whole URI is used.
        String type = mList.get(position).getUri().substring(mList.get(position).getUri().lastIndexOf(":") + 1);
        // The row label is name(type), for example "Bob(c)" for the URI above.
        holder.address_local_tname.setText(mList.get(position).getName() + "(" + type + ")");

    }

    /**
     * The address is everything after the first ':' and the protocol is everything before the last
     * ':'. For "a:b:c" these are "b:c" and "a:b". The URI must contain at least one ':'.
     */
    private void initEdit(int position) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra("oid", mList.get(position).getOid());
        intent.putExtra("name", mList.get(position).getName());
        intent.putExtra("address", mList.get(position).getUri().substring(mList.get(position).getUri().indexOf(":") + 1));
        // The rate is appended to "" so that it travels as a String extra.
        intent.putExtra("speed", mList.get(position).getBw() + "");
        intent.putExtra("pro", mList.get(position).getUri().substring(0, mList.get(position).getUri().lastIndexOf(":")));
        String string = initGroup(position);
        intent.putExtra("tags", string);
        Log.d(TAG, "string:" + string);
        // Expects downloadDialog to be the details dialog that started this edit. It is closed
        // before the new activity opens.
        downloadDialog.dismiss();
        activity.startActivity(intent);
    }


    /**
     * Joins the tags with commas and no spaces: ["A","B"] gives "A,B". An empty tag list gives "".
     */
    private String initGroup(int position) {
        int size = mList.get(position).getTags().size();
        String group = "";
        if (size != 0) {
            for (int i = 0; i < mList.get(position).getTags().size(); i++) {
                if (group != null && group.length() > 0) group = group + ",";
                group = group + mList.get(position).getTags().get(i);
            }
        }
        return group;
    }

    @Override
    public int getItemCount() {
        // Follows mList. Callers must notify the adapter after changing it.
        return mList.size();
    }

    class LocalHolder extends RecyclerView.ViewHolder {
        Button address_local_btn_call, address_local_btn_more;
        TextView address_local_tname;
        LinearLayout address_local_ll, address_local_icon_ll;

        LocalHolder(View itemView) {
            super(itemView);
            address_local_btn_call = itemView.findViewById(R.id.address_local_btn_call);
            address_local_btn_more = itemView.findViewById(R.id.address_local_btn_more);
            address_local_tname = itemView.findViewById(R.id.address_local_tname);
            address_local_ll = itemView.findViewById(R.id.address_local_ll);
            address_local_icon_ll = itemView.findViewById(R.id.address_local_icon_ll);
        }
    }

    /**
     * Builds the details dialog for one entry. The position is captured when the dialog opens, and
     * both Edit and Delete use it.
     */
    private void AlertDialogMore(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.address_local_edit_item_layout, null);

        TextView name, address, speed, pro, group;
        Button edit, del;
        name = view.findViewById(R.id.local_name);
        address = view.findViewById(R.id.local_address);
        speed = view.findViewById(R.id.local_speed);
        pro = view.findViewById(R.id.local_xieyi);
        group = view.findViewById(R.id.local_group);
        edit = view.findViewById(R.id.local_edit_btn);
        del = view.findViewById(R.id.local_del_btn);

        TextView tv = view.findViewById(R.id.address_local_contact_tv);
        TextView tv_ad = view.findViewById(R.id.address_local_address_tv);
        TextView tv_gr = view.findViewById(R.id.address_local_sp_group_tv);
        TextView tv_pro = view.findViewById(R.id.address_local_sp_pro_tv);
        TextView tv_spe = view.findViewById(R.id.address_local_sp_speed_tv);

        // Labels and button texts come from MyApp.getString, not from layout resources.
        tv.setText(MyApp.getString("Contact") + ":");
        tv_ad.setText(MyApp.getString("Address") + ":");
        tv_gr.setText(MyApp.getString("Groups") + ":");
        tv_pro.setText(MyApp.getString("Type") + ":");
        tv_spe.setText(MyApp.getString("Rate") + ":");
        edit.setText(MyApp.getString("Edit"));
        del.setText(MyApp.getString("del"));

        name.setText(mList.get(position).getName());
        address.setText(mList.get(position).getUri().substring(mList.get(position).getUri().indexOf(":") + 1));
        speed.setText(mList.get(position).getBw() + "kbps");
        pro.setText(mList.get(position).getUri().substring(0, mList.get(position).getUri().lastIndexOf(":")));
        String s = initGroup(position);
        // An entry with no tags shows the localized "All".
        group.setText(s.equals("") ? MyApp.getString("All") : s);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initEdit(position);
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete is sent through GetDelRequest with the entry's oid. The dialog closes
                // at once, and mList is not changed here.
                new GetDelRequest(activity).DelAddressRequest(mList.get(position).getOid());

                downloadDialog.dismiss();
            }
        });
        builder.setView(view);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * 点击拨打呼叫列表
     */
    private void getRequest(String url, final int position) {
        // isMcu defaults to false when the preference is unset. It chooses how many existing calls
        // are allowed before a new one.
        boolean mcu = PreferenceUtil.getBoolean("isMcu", false);
        if (mcu) {
            getCallStatus(true, url, position);
        } else {
            getCallStatus(false, url, position);
        }
    }

    private void getCallStatus(final boolean mcu, String url, final int position) {
        // GET with no body. On a status of "0", the "v" array in the response lists the calls
        // currently active.
        JsonObjectRequest json = new JsonObjectRequest(JsonObjectRequest.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                String tag = XTHttpJSON.getJSONString(response.toString());
                if (tag.equals("0")) {
                    JSONArray array = null;
                    try {
                        array = response.getJSONArray("v");
                        JSONObject object;
                        objList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            object = array.getJSONObject(i);
                            objList.add(object);
                        }
                        Log.d(TAG, objList.size() + "...." + mcu);
                        // No active calls: always dial. With isMcu true, up to 2 existing calls
                        // still dial and 3 or more show the limit message. With isMcu false, any
                        // existing call blocks. For example, isMcu true with 2 entries dials, and
                        // with 3 entries it does not.
                        if (objList.size() == 0) {
                            Callout(position);
                        } else {
                            if (mcu) {

                                if (objList.size() >= 3) {
                                    MixUtils.showDia(MyApp.getString("Maximum number of links exceeded"), activity);
                                } else {
                                    Callout(position);
                                }
                            } else {
                                MixUtils.showDia(MyApp.getString("Can not make another call"), activity);
                            }
                        }
                    } catch (JSONException e) {
                        // A missing or malformed "v" ends here with only a stack trace, and no
                        // call is placed.
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            // Network errors are silent: no call and no message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(json);
    }


    //打电话
    private void Callout(final int position) {
        // Rates from 1 to 383 first show a warning dialog. A rate of 0 or of 384 and above dials
        // at once. For example, 256 asks first and 384 calls directly.
        final GetCallRequest getCallRequest = new GetCallRequest(activity);
        int speed = mList.get(position).getBw();
        String uri = mList.get(position).getUri();
        final GetHangUpRequest getHangUpRequest = new GetHangUpRequest(activity);
        if (speed > 0 && speed < 384) {
            getHangUpRequest.isCallDialog(MyApp.getString("Rate affects video calls"));

        } else {
            getCallRequest.CalloutRequest(uri, speed);
        }

        // Registered after isCallDialog, which still works because button clicks arrive later on
        // the main thread. Confirm dials with the same uri and rate, and cancel only closes the
        // dialog.
        getHangUpRequest.setCallListener(new GetHangUpRequest.CallListener() {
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
     * Tracks the focused row and a state number. 2 means just focused with call lit, 0 means call
     * lit after navigating, and 1 means info lit.
     */
    private class ItemFocusHelper {

        private int itemMovePosition = 0;
        private View itemView;

        void onFocus(View v) {
            itemView = v;
            // Each new focus starts at state 2, so the first RIGHT keeps call lit and moves to 0.
            itemMovePosition = 2;//表示此刻为最后一个
            selectItemView(v, true, false);
        }

        public void onUnFocus(View v) {
            selectItemView(v, false, false);
        }

        /**
         * v must be a row layout that holds both button ids. A null v is ignored. Each button's
         * selected flag picks its focus or default drawable.
         */
        private void selectItemView(View v, boolean callSelect, boolean infoSelect) {
            if (v != null) {
                View call = v.findViewById(R.id.address_local_btn_call);
                View info = v.findViewById(R.id.address_local_btn_more);
                call.setSelected(callSelect);
                info.setSelected(infoSelect);

                if (call.isSelected()) {
                    call.setBackgroundResource(R.mipmap.btn_w1160h80_adress_call_focus);
                } else {
                    call.setBackgroundResource(R.mipmap.btn_w1160h80_adress_call_default);
                }
                if (info.isSelected()) {
                    info.setBackgroundResource(R.mipmap.btn_w1160h80_adress_info_focus);
                } else {
                    info.setBackgroundResource(R.mipmap.btn_w1160h80_adress_info_default);
                }


            }
        }

        /**
         * Returns true only for LEFT in state 1: call is lit again, state goes to 0, and focus
         * stays in the row. RIGHT moves 0 to 1 and lights info, stays at 1, and moves 2 to 0. LEFT
         * at 0 redraws call without consuming the key. LEFT at 2 reaches the break. UP and DOWN
         * reset to 0. CENTER and ENTER change nothing and return false, so the row's click handler
         * runs.
         */
        boolean onSoftKeyDown(int keyCode) {
            //如果item获取了焦点

            if (itemView != null && itemView.isFocused()) {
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
                            // The state 2 branch: call is lit again and the state becomes 0, so
                            // the next RIGHT reaches info.
                            selectItemView(itemView, true, false);
                            itemMovePosition = 0;
                            return false;
                        }
                }
            }
            return false;
        }

        boolean isSelectedFav() {
            // State 1 (the info button lit) opens the details dialog; states 0 and 2, with the
            // call button lit, mean a click calls.
            return itemMovePosition != 1;
        }
    }

}
