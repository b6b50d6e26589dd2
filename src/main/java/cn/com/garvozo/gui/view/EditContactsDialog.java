/*
 * Edits an existing address-book contact's name, number, protocol and bitrate, then posts the
 * change to the simplebook contact update endpoint. At most one instance is open at a time through
 * the static editContactsDialog, set by showDialog and cleared on dismiss or detach. Protocol and
 * rate are picked from popup lists and stored as display text, which is converted to wire values
 * only when confirm builds the request. The PriorityListener hears true after any server reply and
 * false on cancel or network error.
 */
package cn.com.garvozo.gui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.PopWindowUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * The common Address Book Encapsulation Dialog
 *
 */
public class EditContactsDialog extends BaseDialog implements View.OnClickListener{

    private static final String TAG = "EditContactsDialog";
    //Button
    private ScaleLayout btn_cancel, btn_confirm;
    //EditText
    private EditText et_name_value, et_number_value;
    //TextView
    private TextView tv_prot_value, tv_speed_value;
    //Dialog
    private LinearLayout ll_dialog;
    //Protocol List and Bit Rates List
    private List<String> mPro, mSpeed;

    /**
     * May be null; setRefreshPriority checks before calling it.
     */
    private PriorityListener listener;
    //The content part of the view
    private View rootView;
    //Context
    private Context mContext;
    //Popupwindow
    private PopWindowUtils popWindowUtil;

    /**
     * Values as passed in; pro is in wire form ("h323" or otherwise), speed is shown as given.
     */
    private String oid, name, address, speed, pro;

    /**
     * Single static instance. showDialog only builds a new dialog when this is null, and dismiss
     * clears it. A call made while a dialog is open does nothing and its arguments are dropped.
     * The static field holds the Activity until dismiss runs or the dialog's window goes away.
     */
    public static EditContactsDialog editContactsDialog;

    public EditContactsDialog(Context context, String oid, String name, String address, String speed, String pro, PriorityListener listener) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        this.name = name;
        this.address = address;
        this.speed = speed;
        this.pro = pro;
        this.oid = oid;
        this.listener = listener;
        // The context is cast to Activity for the popup helper, so a non-Activity context throws
        // ClassCastException here.
        this.popWindowUtil = new PopWindowUtils((Activity) context);
        rootView = LayoutInflater.from(context).inflate(R.layout.input_info_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        showText();
    }

    /**
     * Argument names shift from the constructor's: number is stored as address, rate as speed and
     * protocol as pro.
     */
    public static void showDialog(Context context, String oid, String name, String number, String rate, String protocol, EditContactsDialog.PriorityListener listener) {
        if(editContactsDialog == null) {
            editContactsDialog = new EditContactsDialog(context, oid, name, number, rate, protocol, listener);
            editContactsDialog.show();
        }
    }

    /**
     * Initialize all view controls
     */
    private void initView() {
        ll_dialog = (LinearLayout) findViewById(R.id.ll_dialog);
        // Tapping the dialog body closes the soft keyboard.
        ll_dialog.setOnClickListener(v -> { MixUtils.closeSoftKeyboard(mContext,ll_dialog); });

        et_name_value = (EditText) findViewById(R.id.tv_name_value);
        et_number_value = (EditText) findViewById(R.id.tv_number_value);
        tv_prot_value = (TextView) findViewById(R.id.tv_prot_value);
        tv_speed_value = (TextView) findViewById(R.id.tv_speed_value);

        btn_cancel = (ScaleLayout) findViewById(R.id.btn_cancel);
        btn_confirm = (ScaleLayout) findViewById(R.id.btn_confirm);

        // These lists are only display text; the chosen entry is read back from the TextView on
        // confirm and converted by MixUtils.initRate and getProtocol.
        mPro = new ArrayList<>();
        mPro.add("SIP");
        mPro.add("H.323");

        mSpeed = new ArrayList<>();
        mSpeed.add("64K");
        mSpeed.add("128K");
        mSpeed.add("192K");
        mSpeed.add("256K");
        mSpeed.add("384K");
        mSpeed.add("512K");
        mSpeed.add("768K");
        mSpeed.add("1M");
        mSpeed.add("1.5M");
        mSpeed.add("2M");
        mSpeed.add("4M");
        mSpeed.add("6M");
        mSpeed.add("8M");
    }

    /**
     * Response to click events
     */
    private void initListener() {
        tv_prot_value.setOnClickListener(this);
        tv_speed_value.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * Setting value
     */
    private void showText() {
        et_name_value.setText(name);
        et_number_value.setText(address);
        //Cursor positioning
        et_name_value.setSelection(et_name_value.getText().length());
        et_number_value.setSelection(et_number_value.getText().length());
        // Wire value to display text: "h323" becomes "H.323", anything else, including null, shows
        // "SIP".
        tv_prot_value.setText(protocolToString(pro));
        tv_speed_value.setText(speed);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static field lets the next showDialog call build a new dialog.
        editContactsDialog = null;
        Log.i(TAG, "dismiss: ");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check keeps an older instance that detaches late from clearing a newer
        // dialog stored in the field.
        if (editContactsDialog == this) {
            editContactsDialog = null;
        }
    }

    @Override
    public void onClick(View view, int id) {

    }

    /**
     * Handles clicks on the buttons and the selection fields
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // Confirm does not close the dialog itself; dismissal and the listener call happen in
            // the request callbacks.
            UpdateRequest(oid, et_number_value.getText().toString(), et_name_value.getText().toString(),
                    MixUtils.initRate(tv_speed_value.getText().toString()), getProtocol(tv_prot_value.getText().toString()));
        } else if (id == R.id.btn_cancel) {
            dismiss();
            // Cancel tells the listener not to refresh the list.
            setRefreshPriority(false);
        } else if (id == R.id.tv_prot_value) {
            popWindowUtil.initPopupWindow(mPro,mContext.getString(R.string.add_protocol)+":",tv_prot_value);
            // Any popup still open is dismissed before it is shown again, anchored to the focused
            // view's window at the end edge, 500 pixels down.
            popWindowUtil.getPopupWindow().dismiss();
            popWindowUtil.getPopupWindow().showAtLocation(getCurrentFocus(), Gravity.END,0,500);
        } else if (id == R.id.tv_speed_value) {
            popWindowUtil.initPopupWindow(mSpeed,mContext.getString(R.string.add_rate)+":",tv_speed_value);
            popWindowUtil.getPopupWindow().dismiss();
            popWindowUtil.getPopupWindow().showAtLocation(getCurrentFocus(), Gravity.END,0,500);
        }
    }

    /**
     * Implementation interface
     * Whether to refresh the list interface
     */
    public interface PriorityListener {
        /**
         * isConfirm is true after any server reply to the update and false on cancel or network
         * error.
         */
        void refreshPriorityUI(boolean isConfirm);
    }

    /**
     * Whether to refresh the list interface
     * @param isConfirm
     */
    public void setRefreshPriority(boolean isConfirm) {
        if (listener != null) {
            listener.refreshPriorityUI(isConfirm);
        }
    }

    public void UpdateRequest(String oid, String number, String title, int bitrate, String pros) {
        Log.i(TAG, "UpdateRequest:  url = " + number + ", name = " + title + ", bw = " + bitrate + ", pro = " + pros);
        // The stored address is the protocol, a colon and the number, so "sip" and "1001" give
        // "sip:1001".
        String addresss=pros+":"+number;
        try {
            // The protocol string is split on commas into a JSON array; getProtocol returns a
            // single value, so "h323" becomes ["h323"].
            String[] pro_arr = pros.split(",");
            JSONArray array = new JSONArray();
            for (int i=0; i<pro_arr.length; i++) {
                array.put(i,pro_arr[i]);
            }
            JSONObject object = HttpParams.address_update(oid, addresss, title, bitrate, array);
            // Parsing the serialised object produces a separate JSONObject that is sent in place
            // of the one HttpParams returned.
            JSONObject params  = new JSONObject(object.toString());
            Log.i(TAG, "UpdateRequest: object = " + params.toString());
            JsonObjectRequest update = new JsonObjectRequest(Request.Method.POST, API.IP +"/api/v1/simplebook/contact/update/",params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i(TAG, "UpdateRequest: response = " + response.toString());
                            // Both branches dismiss; MixUtils.isEquals only chooses between the
                            // edit-success toast and the invalid-parameter toast.
                            if (MixUtils.isEquals(response)) {
                                ToastUtils.ToastNormal(mContext,mContext.getString(R.string.setting_account_edittitle));
                                dismiss();
                            } else {
                                ToastUtils.ToastError(mContext,mContext.getString(R.string.parameter_invalid));
                                dismiss();
                            }
                            // The listener gets true even when the reply was the invalid-parameter
                            // branch.
                            setRefreshPriority(true);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // A network error closes the dialog with no toast and tells the
                            // listener not to refresh.
                            Log.e(TAG, "UpdateRequest: onErrorResponse = " + volleyError.toString() );
                            dismiss();
                            setRefreshPriority(false);
                        }
                    });
            MyApp.getInstance().getRequest().add(update);
        } catch (JSONException e) {
            // If building the JSON fails, no request is sent, the dialog stays open and the
            // listener is not called.
            e.printStackTrace();
        }
    }

    public String protocolToString(String protocol) {
        if (TextUtils.equals(protocol,"h323")) {
            return "H.323";
        }
        return "SIP";
    }

    public String getProtocol(String protocol) {
        // Display text to wire value: only "H.323" maps to "h323", and any other text, including
        // "SIP", gives "sip".
        if (TextUtils.equals(protocol,"H.323")) {
            return "h323";
        }
        return "sip";
    }

}
