/*
 * Dialog that lets the user pick a call protocol and rate, then dials a given address. showDialog
 * keeps one instance in the static callConfigDialog, and dismiss or detachment clears it. On
 * confirm the protocol label is mapped back to "sip" or "h323" and the shared Call object is asked
 * for the calls in progress; only an empty list leads to callOut. callOut checks the network and
 * address, may ask to confirm a low rate, and finally dials "protocol:address" through
 * callOutRequest, whose success closes the dialog.
 */
package cn.com.garvozo.c9gui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.PopWindowUtil;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.SpinnerUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

import com.zalmezo.conf.asyncevent.NetworkObservable;
import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.data.NetworkStatus;
import com.zalmezo.conf.request.Call;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class CallConfigDialog extends BaseDialogLegacy implements View.OnClickListener {
    private static final String TAG = "CallConfigDialog";
    private View rootView;
    private Context mContext;
    private final PopWindowUtil popWindowUtil;
    private TextView tvProt;
    private Button btn_cancel;
    private Button btn_confirm;
    private TextView tvSpeed;
    private TextView tvSpeedTitle;
    private TextView tvProtTitle;
    private final AddContactsDialog.PriorityListener listener;
    /**
     * Static, so every instance shares one Call object for listing and dialing.
     */
    private static final Call call = new Call();

    /**
     * Holds the single open instance; set only by showDialog and cleared only by that same
     * instance's dismiss or detachment.
     */
    public static CallConfigDialog callConfigDialog = null;
    private String url, speed, pro;
    private CommonDialog commonDialog;

    public CallConfigDialog(Context context, String url, String speed, String pro,
                            AddContactsDialog.PriorityListener listener) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        this.url = url;
        this.speed = speed;
        this.pro = pro;
        this.listener = listener;
        // Casts the context to Activity, so the dialog must be built from an Activity context or
        // the constructor throws ClassCastException.
        popWindowUtil = new PopWindowUtil((Activity) mContext);
        rootView = LayoutInflater.from(context).inflate(R.layout.call_config_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        // Runs after initView, which shows pro raw first; this replaces it with a display label.
        setProtText();

    }

    private void initView() {
        tvProt = findViewById(R.id.tv_prot);
        tvProt.setText(pro);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tvSpeed = findViewById(R.id.tv_speed);
        tvSpeed.setText(speed);
        tvProtTitle = findViewById(R.id.tv_prot_title);
        tvProtTitle.setText(R.string.Type);
        tvSpeedTitle = findViewById(R.id.tv_speed_title);
        tvSpeedTitle.setText(R.string.rate);
        btn_confirm.setText(R.string.sure);
        btn_cancel.setText(R.string.cancel);
    }

    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        tvProt.setOnClickListener(this);
    }

    @Override
    public void dismiss() {

        super.dismiss();
        // The identity check keeps a stale instance that is closing from clearing a newer one.
        if (callConfigDialog == this) {
            callConfigDialog = null;
        }
        Log.d("InputInfoDialog", "dismiss: ");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callConfigDialog == this) {
            callConfigDialog = null;
        }
    }

    @Override
    public void onClick(View view, int position) {
        String prot;
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                // Cancel reports false to the listener; the confirm path never calls
                // setRefreshPriority.
                setRefreshPriority(false);
                break;
            case R.id.btn_confirm:
                prot = tvProt.getText().toString();
                // Maps the label back to the request prefix; any other label, such as "Auto",
                // leaves pro at the value passed to the constructor.
                if (prot.equals("SIP")) {
                    pro = "sip";
                } else if (prot.equals("H.323")) {
                    pro = "h323";
                }
                // Dialing goes on only after the server reports the current call list.
                getCallList();
                break;
            case R.id.tv_prot:
                popWindowUtil.initPopupWindow(SpinnerUtils.getPro(), MyApp.getString("Protocol")+":", tvProt);
                // Dismissing first lets the show below take effect, since showAtLocation does
                // nothing on a PopupWindow that is already showing.
                popWindowUtil.getPopupWindow().dismiss();
                popWindowUtil.getPopupWindow().showAtLocation(tvProt, Gravity.END, 0, 500);
                break;
            case R.id.tv_speed:
                popWindowUtil.initPopupWindow(SpinnerUtils.getIsMcuSp(false, tvSpeed.getText().toString()), MyApp.getString("Rate")+":", tvSpeed);
                popWindowUtil.getPopupWindow().dismiss();
                popWindowUtil.getPopupWindow().showAtLocation(tvSpeed, Gravity.END, 0, 500);
                break;
        }
    }

    /**
     * Reuses an instance that is already open, so the new url, speed, pro and listener are ignored
     * until it is dismissed.
     */
    public static void showDialog(Context context, String url, String speed, String pro, AddContactsDialog.PriorityListener listener) {
        if (callConfigDialog == null) {
            callConfigDialog = new CallConfigDialog(context, url, speed, pro, listener);
        }
        callConfigDialog.show();
    }

     public static void dismissDialog() {
        Log.d("CallConfigDialog", "dismissDialog: " + callConfigDialog);
        if (callConfigDialog != null) {
            callConfigDialog.dismiss();
        }
    }
    private void setProtText() {
        // Case-sensitive substring test: "sip" gives "SIP", "h323" gives "H.323", anything else
        // "Auto"; pro must not be null.
        if (pro.contains("sip")) {
            tvProt.setText("SIP");
        } else if (pro.contains("h323")) {
            tvProt.setText("H.323");
        } else {
            tvProt.setText("Auto");
        }
    }
    private void getCallList() {
        Log.i(TAG, "getCallList: ");
        call.getCallingList(new Request.Callback<List<CallListData>>() {

            @Override
            public void onSuccess(List<CallListData> data) {

                // An empty list means no other call is active; otherwise the user is told and
                // nothing is dialled, and a failed request only prints its stack trace.
                if (data.size() == 0) {
                    callOut();
                } else {
                    String text = MyApp.get().getString(R.string.main_callfragmnet_anothercall);
                    ToastUtils.ToastNotification(text);
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    private void callOut() {
        int initRate = MixUtils.initRate(tvSpeed.getText().toString());
       String makecall = pro + ":" + url;
        // A stored IPv4 equal to the disconnected text is taken to mean no network.
        if (TextUtils.equals(Prefs.getStr("IPv4", ""), MyApp.get().getString(R.string.main_callfragmnet_disconnected))) {
            String text = MyApp.get().getString(R.string.main_callfragmnet_disconnected);
            ToastUtils.ToastError(text);
        } else {
           // A blank url, or one equal to this device's stored IPv4, is refused before any rate
           // check.
           if (url.trim().isEmpty() || TextUtils.equals(url,Prefs.getStr("IPv4","") ) ) {
                ToastUtils.ToastError(MyApp.get().getString(R.string.main_callfragmnet_invalid));
            }else{
               // Rates from 1 to 383 are confirmed through a CommonDialog first; for example 256
               // asks, while 384 or 0 dials at once.
               if(initRate > 0 && initRate < 384) {
                   showCommonDialog(makecall,initRate);
               }else{
                   callOutRequest(makecall,initRate);
               }

           }
        }
        Log.i(TAG, "Callout: url = " + url);
    }

    private void showCommonDialog(String makecall, int initRate) {
        // A new CommonDialog is built only when none is showing, and its handler captures this
        // call's makecall and initRate.
        if (commonDialog == null || !commonDialog.isShowing()) {
            commonDialog = new CommonDialog(mContext, MyApp.getString("Tip"), MyApp.getString("Rate affects video calls"), v -> {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        commonDialog.dismiss();
                        break;
                    case R.id.btn_confirm:
                        callOutRequest(makecall,initRate);
                        commonDialog.dismiss();
                        break;
                    default:
                        break;
                }
            });
        }
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    public void callOutRequest(String url, int rate) {
        NetworkStatus data = NetworkObservable.getInstance().networkStatus.getValue();

        // Refuses to dial this device's own address by whole-address match on the full "proto:url". &&
        // binds tighter than ||, so IPv6 is checked only when it is non-null and non-empty.
        if (data != null && (containsAddress(url, data.ip) || data.ipv6Ip != null && !data.ipv6Ip.isEmpty() && containsAddress(url, data.ipv6Ip))) {
            ToastUtils.ToastError(R.string.notice_call_local_ip);
            return;
        }
        // Passes the rate and two nulls to dial; a failed dial only prints the trace and leaves
        // the dialog open.
        call.dial(url, rate, null, null, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "call success.url-->" + url + ",rate-->" + rate + ".");
                // Dismissing on success also clears the static instance, while it holds this one.
                dismiss();

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });


    }
    public static boolean containsAddress(String text, String address) {
        // As with contains(), an empty address is found in any text.
        if (address.isEmpty()) {
            return true;
        }
        int from = text.indexOf(address);
        while (from >= 0) {
            int end = from + address.length();
            boolean startOk = from == 0 || !(Character.isLetterOrDigit(text.charAt(from - 1)) || text.charAt(from - 1) == '.');
            boolean endOk = end == text.length() || !(Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '.');
            if (startOk && endOk) {
                return true;
            }
            // Steps one character on so that overlapping occurrences are still tried.
            from = text.indexOf(address, from + 1);
        }
        return false;
    }

    /**
     * Does nothing when no listener was given.
     */
    public void setRefreshPriority(boolean isRefreshBtn) {
        if (this.listener != null) {
            this.listener.refreshPriorityUI(isRefreshBtn);
        }
    }


}
