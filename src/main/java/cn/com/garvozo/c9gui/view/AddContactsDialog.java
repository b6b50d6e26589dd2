/*
 * A modal form for adding a local contact. It fills in the name and number, shows the protocol and
 * rate as tappable fields that open popup pickers, and on confirm posts the contact to
 * /api/v1/simplebook/contact/add/ through the app's Volley queue. One live dialog is tracked in
 * the static sInputInfoDialog: showDialog fills it, and dismiss or detaching clears it, so only
 * one dialog is built at a time. Both constructors run initView, initListener, showText and
 * setProtText in that order, because each later step uses views that initView finds. The
 * PriorityListener hears false on cancel or network error and true after any server reply.
 */
package cn.com.garvozo.c9gui.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.PopWindowUtil;
import cn.com.garvozo.c9gui.legacy.utils.SpinnerUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;
import cn.com.garvozo.c9gui.utility.CommonUtils;

import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * * 弹框封装
 */

public class AddContactsDialog extends BaseDialogLegacy implements View.OnClickListener {
    private static final String TAG = "InputInfoDialog";
    private Button btn_cancel, btn_confirm;
    private TextView tv_titles, tv_number_key, tv_name_key, tv_content1,tvProt,tvSpeed,tvProtTitle,tvSpeedTitle;
    private EditText et_name_value, et_number_value;
    private LinearLayout ll_input_info_dialog,llProt,llSpeed;
    private String name, number,speed,pro;
    private View rootView;
    public static AddContactsDialog sInputInfoDialog;
    private Context mContext;
    private final PriorityListener listener;
    private final PopWindowUtil popWindowUtil;

    //显示协议及码率选择
    public AddContactsDialog(Context context, String name, String number, String speed, String pro, boolean switching,PriorityListener listener) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        this.name = name;
        this.number = number;
        this.speed = speed;
        this.pro = pro;
        this.listener = listener;
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        popWindowUtil = new PopWindowUtil((Activity) mContext);
        rootView = LayoutInflater.from(context).inflate(R.layout.input_info_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        showText(name, number);
        setProtText();
        // true shows the protocol and rate rows; false leaves them as the layout defines them, as
        // the six-argument constructor always does.
        if (switching){
            llProt.setVisibility(View.VISIBLE);
            llSpeed.setVisibility(View.VISIBLE);
        }
    }

    public AddContactsDialog(Context context, String name, String number ,String speed,String pro,PriorityListener listener) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        this.name = name;
        this.number = number;
        this.speed = speed;
        this.pro = pro;
        this.listener = listener;
        popWindowUtil = new PopWindowUtil((Activity) mContext);
        rootView = LayoutInflater.from(context).inflate(R.layout.input_info_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        showText(name, number);
        setProtText();
    }


    /**
     * Sets the fixed labels and the filled-in values, then moves each caret to the end of its
     * text; a name of "Ann" puts the caret at 3.
     */
    private void showText(String name, String number) {
        btn_confirm.setText(R.string.sure);
        btn_cancel.setText(R.string.cancel);
        tv_number_key.setText(R.string.number);
        tv_name_key.setText(R.string.name);
        et_name_value.setHint(R.string.Contact_Name);
        tv_titles.setText(R.string.Add_to_local_contacts);
        et_name_value.setText(name);
        et_number_value.setText(number);
        et_name_value.setSelection(et_name_value.getText().length());
        et_number_value.setSelection(et_number_value.getText().length());
    }

    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        tvProt.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        ll_input_info_dialog.setOnClickListener(v -> {
            CommonUtils.closeSoftKeyboard(mContext,ll_input_info_dialog);
        });
    }

    private void initView() {
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        tv_titles = (TextView) findViewById(R.id.tv_titles);
        tv_number_key = (TextView) findViewById(R.id.tv_number_key);
        tv_name_key = (TextView) findViewById(R.id.tv_name_key);
        et_name_value = (EditText) findViewById(R.id.tv_name_value);
        et_number_value = (EditText) findViewById(R.id.tv_number_value);
        ll_input_info_dialog = (LinearLayout) findViewById(R.id.ll_input_info_dialog);
        tvProt = (TextView) findViewById(R.id.tv_prot);
        // tvProt first gets the raw pro; setProtText later replaces it with a display label.
        tvProt.setText(pro);
        tvProtTitle = (TextView) findViewById(R.id.tv_prot_title);
        tvProtTitle.setText(R.string.Type);
        tvSpeed = (TextView) findViewById(R.id.tv_speed);
        // speed must start with an integer followed by "kbps". For "1024kbps", indexOf gives 4 and
        // substring yields "1024", which is parsed to 1024 for MixUtils.initSpeed. Without "kbps",
        // indexOf returns -1 and substring throws; a non-numeric prefix makes parseInt throw.
        tvSpeed.setText(MixUtils.initSpeed(Integer.parseInt(speed.substring(0,speed.indexOf("kbps")))));
        tvSpeedTitle = (TextView) findViewById(R.id.tv_speed_title);
        tvSpeedTitle.setText(R.string.rate);
        llProt = (LinearLayout) findViewById(R.id.ll_prot);
        llSpeed = (LinearLayout) findViewById(R.id.ll_speed);
    }

    /**
     * 显示弹框
     *
     * @param name
     * @param number
     */
    public static void showDialog(Context context, String name, String number,String speed,String pro,PriorityListener listener) {
        // This overload shows the dialog only when it creates it; if a dialog is already tracked,
        // the call does nothing.
        if (sInputInfoDialog == null) {
            sInputInfoDialog = new AddContactsDialog(context, name, number,speed,pro,listener);
            sInputInfoDialog.show();
        }
    }

    public static void showDialog(Context context, String name, String number,String speed,String pro,boolean boo,PriorityListener listener) {
        if (sInputInfoDialog == null) {
            sInputInfoDialog = new AddContactsDialog(context, name, number,speed,pro,boo,listener);
        }
        // This overload shows the tracked dialog even when it already existed; in that case the
        // new arguments are ignored.
        sInputInfoDialog.show();
    }

    /**
     * 消失弹框
     */
    public static void dismissDialog() {
        Log.d(TAG, "dismissDialog: " + sInputInfoDialog);
        if (sInputInfoDialog != null) {
            sInputInfoDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Clearing the static reference lets the next showDialog build a fresh dialog; a later
        // dialog held in it is left in place.
        super.dismiss();
        if (sInputInfoDialog == this) {
            sInputInfoDialog = null;
        }
        Log.d(TAG, "dismiss: ");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the slot when the dialog leaves its window without dismiss being called, with the
        // same check that it still refers to this dialog.
        if (sInputInfoDialog == this) {
            sInputInfoDialog = null;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Dismisses first, then reports false to the listener, meaning nothing was added.
                dismiss();
                setRefreshPriority(false);
                break;
            case R.id.btn_confirm:
                // Maps the shown label back to the request token: "SIP" gives "sip" and "H.323"
                // gives "h323". For "Auto", pro keeps the value passed to the constructor.
                String strprot = tvProt.getText().toString();
                if(strprot.equals("SIP")){
                   pro = "sip";
                }else if(strprot.equals("H.323")){
                    pro = "h323";
                }
                // The rate label is turned back into a number by MixUtils.initRate before it goes
                // into the request.
                AddRequest(et_number_value.getText().toString(), et_name_value.getText().toString(),MixUtils.initRate(tvSpeed.getText().toString()),pro);
                break;
            case R.id.tv_prot:
                popWindowUtil.initPopupWindow(SpinnerUtils.getPro(), MyApp.getString("Protocol") + ":", tvProt);
                // A PopupWindow that is already showing ignores showAtLocation, so dismissing it
                // first lets it reopen with the new list.
                popWindowUtil.getPopupWindow().dismiss();
                popWindowUtil.getPopupWindow().showAtLocation(getCurrentFocus(), Gravity.END, 0, 500);
                break;
            case R.id.tv_speed:
                popWindowUtil.initPopupWindow(SpinnerUtils.getIsMcuSp(false,tvSpeed.getText().toString()), MyApp.getString("Rate")+":", tvSpeed);
                popWindowUtil.getPopupWindow().dismiss();
                popWindowUtil.getPopupWindow().showAtLocation(getCurrentFocus(), Gravity.END, 0, 500);
            break;
        }
    }

    @Override
    public void onClick(View v, int operateID) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
    public void setRefreshPriority(boolean boo) {
        if (listener != null) {
            listener.refreshPriorityUI(boo);
        }
    }

    public interface PriorityListener {
        void refreshPriorityUI(boolean boo);
    }
    /**
     * Builds the address as protocol, colon, number, so "sip" and "1234" give "sip:1234". It sends
     * an empty label array and queues a POST. The dialog stays open until the reply or error
     * arrives.
     */
    public void AddRequest( String num, String name_old, int dialspeed, String protocol) {
        Log.d(TAG, "AddRequest:  " + num + "==== name：" + name_old+" bw: "+dialspeed+"== s："+protocol);
        String address = protocol+":"+num;
        JSONArray contactsLabels = new JSONArray();
        try {
            JSONObject jsonObject = HttpParams.address_add(address, name_old,dialspeed, contactsLabels);
            // object is a separate JSONObject parsed from the text of the built one, and it is the
            // body that gets sent.
            JSONObject object = new JSONObject(jsonObject.toString());
            Log.d(TAG, object + "....");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "/api/v1/simplebook/contact/add/", object, response -> {
                // MixUtils.isEquals decides whether the reply counts as success; either way the
                // dialog is dismissed and the listener then gets true.
                if (MixUtils.isEquals(response)) {
                    ToastUtils.ToastNormal(getContext().getString(R.string.add_success)+"!");
                    dismiss();
                } else {
                    ToastUtils.ToastError(getContext().getString(R.string.Parameter_is_invalid)+"!");
                    dismiss();
                }
                setRefreshPriority(true);

            }, error -> {
                // A network or HTTP error dismisses the dialog and reports false.
                Log.d(TAG, error.toString());
                dismiss();
                setRefreshPriority(false);
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setProtText(){
        // Matching is by substring: any pro containing "sip" shows "SIP" and is checked before
        // "h323", and anything else, "" included, shows "Auto". pro must not be null.
        if(pro.contains("sip")){
            tvProt.setText("SIP");
        }else if(pro.contains("h323")){
            tvProt.setText("H.323");
        }else {
            tvProt.setText("Auto");
        }
    }
}
