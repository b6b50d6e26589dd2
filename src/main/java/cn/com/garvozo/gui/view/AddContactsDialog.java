/*
 * Shows a modal form for a contact's name, number, call protocol and rate, and posts it to the
 * contact-add endpoint through the app's Volley queue. A single static instance acts as a guard:
 * showDialog builds and shows a dialog only when none is held, and dismiss or detaching from the
 * window clears it. The constructor fills the fields from its arguments, the protocol and rate
 * fields open pick lists in a popup, and confirm sends the request. Cancel and every request
 * outcome dismiss the dialog and report a boolean to the PriorityListener; a JSON failure while
 * building the request does neither.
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

public class AddContactsDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "AddContactsDialog";
    /**
     * Holds the one dialog that showDialog lets exist at a time; it is set there and reset to null
     * in dismiss and onDetachedFromWindow, so a later showDialog can open a new one.
     */
    public static AddContactsDialog addContactsDialog;
    private Context mContext;
    private View rootView;

    private PopWindowUtils popWindowUtil;
    private LinearLayout ll_dialog;
    private EditText et_number_value, et_name_value;
    private TextView tv_prot_value, tv_speed_value;
    private ScaleLayout btn_confirm, btn_cancel;

    private PriorityListener listener;
    private List<String> mPro;
    private List<String> mSpeed;
    private String name, address, pro, speed;

    /**
     * The context must be an Activity because the popup helper is built from it by cast; any other
     * context throws ClassCastException here. Views are looked up only after setContentView, and
     * showText runs last because it writes into them.
     */
    public AddContactsDialog(Context context, String name, String address, String speed, String pro, PriorityListener listener) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        this.name = name;
        this.address = address;
        this.speed = speed;
        this.pro = pro;
        this.listener = listener;
        popWindowUtil = new PopWindowUtils((Activity) context);
        rootView = LayoutInflater.from(context).inflate(R.layout.input_info_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        showText();

    }

    /**
     * While a dialog is held, further calls are ignored, along with their arguments and listener;
     * the new dialog is stored before it is shown.
     */
    public static void showDialog(final Context context, String name, String address, String speed, String pro, PriorityListener listener) {

        if (addContactsDialog == null) {

            addContactsDialog = new AddContactsDialog(context, name, address, speed, pro, listener);

            addContactsDialog.show();
        }
    }

    private void initView() {
        ll_dialog = (LinearLayout) findViewById(R.id.ll_dialog);
        ll_dialog.setOnClickListener(v -> MixUtils.closeSoftKeyboard(mContext, ll_dialog));
        et_name_value = (EditText) findViewById(R.id.tv_name_value);
        et_number_value = (EditText) findViewById(R.id.tv_number_value);
        tv_prot_value = (TextView) findViewById(R.id.tv_prot_value);
        tv_speed_value = (TextView) findViewById(R.id.tv_speed_value);
        btn_cancel = (ScaleLayout) findViewById(R.id.btn_cancel);
        btn_confirm = (ScaleLayout) findViewById(R.id.btn_confirm);

        // Display strings for the two pick lists; the protocol strings must match what
        // protocolToString returns and what getProtocol reads back.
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
    private void initListener() {
        tv_prot_value.setOnClickListener(this);
        tv_speed_value.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }


    private void showText(){
        et_name_value.setText(name);
        et_number_value.setText(address);
        // Puts the cursor after the prefilled text in each field.
        et_name_value.setSelection(et_name_value.getText().length());
        et_number_value.setSelection(et_number_value.getText().length());
        tv_prot_value.setText(protocolToString(pro));
        tv_speed_value.setText(speed);
    }


    /**
     * Clearing the static reference lets showDialog create a fresh dialog next time.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        addContactsDialog = null;
        Log.i(TAG, "dismiss: ");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the reference only if it still points to this dialog, so a newer instance stored
        // in the meantime is kept.
        if (addContactsDialog == this) {
            addContactsDialog = null;
        }
    }

    @Override
    public void onClick(View

                                v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // Reads the edited fields at click time. The protocol label is mapped back to its wire
            // form, for example H.323 becomes h323, and the rate text goes through
            // MixUtils.initRate to give the int bandwidth.
            AddRequest(et_number_value.getText().toString(), et_name_value.getText().toString(), MixUtils.initRate(tv_speed_value.getText().toString()), getProtocol(tv_prot_value.getText().toString()));
        } else if (id == R.id.btn_cancel) {
            dismiss();
            setRefreshPriority(false);
        } else if (id == R.id.tv_prot_value) {
            popWindowUtil.initPopupWindow(mPro, mContext.getString(R.string.add_protocol) + ":", tv_prot_value);
            // Closes any popup already showing, then reopens it anchored on the focused view at
            // the end edge, 500 pixels down.
            popWindowUtil.getPopupWindow().dismiss();
            popWindowUtil.getPopupWindow().showAtLocation(getCurrentFocus(), Gravity.END, 0, 500);
        } else if (id == R.id.tv_speed_value) {
            popWindowUtil.initPopupWindow(mSpeed, mContext.getString(R.string.add_rate) + ":", tv_speed_value);
            popWindowUtil.getPopupWindow().dismiss();
            popWindowUtil.getPopupWindow().showAtLocation(getCurrentFocus(), Gravity.END, 0, 500);
        }

    }

    @Override
    public void onClick(View v, int id) {

    }


    public interface PriorityListener {
        public void refreshPriorityUI(boolean result);
    }

    /**
     * Forwards the outcome to the listener given at construction; with no listener the call does
     * nothing.
     */
    public void setRefreshPriority(boolean result) {
        if (listener != null) {
            listener.refreshPriorityUI(result);
        }
    }

    /**
     * Builds the body with HttpParams.address_add and posts it. Only a JSONException raised while
     * building is caught; in that case no request is sent, the dialog stays open and the listener
     * is not told.
     */
    public void AddRequest(String url, String name, int bw, String pro) {
        Log.i(TAG, "AddRequest:  url = " + url + ", name = " + name + ", bw = " + bw + ", pro = " + pro);
        // The key joins protocol and number: pro sip and url 1001 give sip:1001.
        String key = pro + ":" + url;
        try {
            // Each comma-separated protocol becomes one array entry; the values getProtocol
            // returns contain no comma, so from the confirm button the array holds one element.
            String proSave[] = pro.split(",");

            JSONArray jArrayPro = new JSONArray(); //数组
            for (int j = 0; j < proSave.length; j++) {
                jArrayPro.put(j, proSave[j]);
            }
            JSONObject jsonParams = HttpParams.address_add(key, name, bw, jArrayPro);

            // Reparses the serialized params into a new JSONObject, which becomes the request
            // body.
            JSONObject object = new JSONObject(jsonParams.toString());
            Log.i(TAG, "AddRequest: object = " + object.toString());

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/simplebook/contact/add/", object, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "AddRequest: response = " + response.toString());
                    // MixUtils.isEquals only decides which toast shows. Either way the dialog
                    // closes and the listener gets true, so true means a response arrived, not
                    // that the add succeeded.
                    if (MixUtils.isEquals(response)) {
                        ToastUtils.ToastNormal(mContext, mContext.getString(R.string.setting_account_addtitle));
                    } else {
                        ToastUtils.ToastError(mContext, mContext.getString(R.string.parameter_invalid));
                    }
                    dismiss();
                    setRefreshPriority(true);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "AddRequest: onErrorResponse = " + error.toString());
                    // A transport or HTTP error closes the dialog and reports false.
                    dismiss();
                    setRefreshPriority(false);
                }
            });

            MyApp.getInstance().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the stored wire value to its list label: only h323 gives H.323, and anything else, null
     * included, shows as SIP.
     */
    public String protocolToString(String pro){
        if(TextUtils.equals(pro, "h323")){
            return "H.323";
        }
        return "SIP";
    }
    /**
     * Inverse of protocolToString: only the H.323 label gives h323, and any other text gives sip.
     */
    public String getProtocol(String pro){
        if(TextUtils.equals(pro, "H.323")){
            return "h323";
        }
        return "sip";
    }


}
