package cn.com.garvozo.c9gui;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ethernet.EthernetManager;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.MarqueeTextView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONException;
import org.json.JSONObject;

public class OldMenuActivity extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher {
    private final MyHandler handler = new MyHandler(this);
    /**
     * Holds -1 until initOTA reads the first notification.
     */
    private int stat = -1;
    private AlertDialog upTip;
    private ImageView menu_sip_iv,  menu_h323_iv;
    private TextView title_ip_tv;
    private MarqueeTextView title_h323_tv, title_sip_tv;
    private AlertDialog checkPackage;
    private AlertDialog upDownload;
    private Button pause;

    /**
     * Expects "<stat>?<text>:<current>,<text>:<new>", the form initOTA builds as stat + "?" + msg.
     * For example "3?cur:1.0,new:2.0" gives stat "3", current "1.0" and new "2.0". A missing "?"
     * or "," makes substring throw.
     */
    private void upgradeTip(String msg) {
        // This local stat shadows the field, so both buttons reply with the stat captured when the
        // dialog was built, not a later one.
        final String stat = msg.substring(0, msg.lastIndexOf("?"));
        String m = msg.substring(msg.lastIndexOf("?") + 1);
        final String d = m.substring(0, m.lastIndexOf(","));
        final String newVerison = m.substring(m.lastIndexOf(":") + 1);
        final String curVerson = d.substring(d.lastIndexOf(":") + 1);
        String msfa = MyApp.getString("Current version") + ":" + curVerson + "," + MyApp.getString("New version") + ":" + newVerison;
        View viewTipLayout = LayoutInflater.from(OldMenuActivity.this).inflate(R.layout.upgrade_tip_layout, null);
        AlertDialog.Builder tipBuilder = new AlertDialog.Builder(OldMenuActivity.this);
        TextView showNewVersion = (TextView) viewTipLayout.findViewById(R.id.show_new_version);
        final MarqueeTextView tip = (MarqueeTextView) viewTipLayout.findViewById(R.id.show_tip);
        showNewVersion.setText(MyApp.getString("New version detected, do you want to download it") +  "?");
        tip.setText(msfa);
        tip.setSpeed(2);
        tip.setDelayed(10);
        tip.startScroll();
        Button defaultYes = (Button) viewTipLayout.findViewById(R.id.default_yes);
        Button defaultNo = (Button) viewTipLayout.findViewById(R.id.default_no);
        defaultYes.setText(MyApp.getString("Yes"));
        defaultNo.setText(MyApp.getString("No"));
        tipBuilder.setView(viewTipLayout);
        defaultYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any pending 1100 message before the dialog goes away.
                handler.removeMessages(1100);
                tip.stopScroll();
                upTip.dismiss();
                upTip = null;
                sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(stat));
                UtilsList.mapBoo.put("isUpgrade", true);

                // Only one download dialog at a time. "1?0" follows the same "stat?value" form as
                // the message 11 posted for NOTIFY_IMG_DLING.
                if (upDownload == null) {
                    upGradeDownload("1?0");
                }
            }
        });
        defaultNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeMessages(1100);
                tip.stopScroll();
                upTip.dismiss();
                upTip = null;
                sendIntent("com.garvozo.ota.otaservice.CANCEL", Integer.parseInt(stat));
                UtilsList.mapBoo.put("isUpgrade", false);
                timeRun();
            }
        });
        tipBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // swallow the back key so the dialog stays open
                    return true;
                }
                return false;
            }
        });
        upTip = tipBuilder.create();
        upTip.show();
    }

    private void statusSipChange(String ip, String status) {
        title_sip_tv.setText(ip + "(" + status + ")");
    }

    //sip注册状态
    private void initSip(String m) {
        String ip = m.substring(0, m.lastIndexOf(":"));
        String status = m.substring(m.lastIndexOf(":") + 1);
        switch (status) {
            case "Unregistered":
                title_sip_tv.setText(MyApp.getString("Unregistered"));
                // Unregistered hides the whole SIP title row rather than showing an address.
                menu_sip_iv.setBackgroundResource(R.mipmap.iocn_off);
                findViewById(R.id.title_sip_ll).setVisibility(View.GONE);
                break;
            case "RegistrationFailed":
                statusSipChange(ip, MyApp.getString("RegistrationFailed"));
                menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                break;
            case "Processing":
                statusSipChange(ip, MyApp.getString("Processing"));
                menu_sip_iv.setBackgroundResource(R.mipmap.icon_waiting);
                findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                break;
            case "Registered":
                statusSipChange(ip, MyApp.getString("Registered"));
                menu_sip_iv.setBackgroundResource(R.mipmap.icon_successed);
                findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                break;
            case "UnregistrationFailed":
                statusSipChange(ip, MyApp.getString("UnregistrationFailed"));
                menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                break;
        }
    }

    private void statusGkChange(String id, String ip, String status) {
        // An empty id gives "ip(status)", otherwise "ip/id(status)". id comes from substring and
        // is never null here.
        if (id.equals("")){
            title_h323_tv.setText(ip + "(" + status + ")");
        }else {
            title_h323_tv.setText(ip + "/" + id + "(" + status + ")");
        }

    }

    //gk注册状态
    private void initGk(String m) {
        String ip = m.substring(0, m.lastIndexOf(":"));
        String id = ip.substring(ip.lastIndexOf("/") + 1);
        String ip2 = ip.substring(0, ip.lastIndexOf("/"));
        String status = m.substring(m.lastIndexOf(":") + 1);
        switch (status) {
            case "Processing":
                statusGkChange(id, ip2, MyApp.getString("Processing"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_waiting);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                break;
            case "Bad username/password":
                statusGkChange(id, ip2, MyApp.getString("Bad username/password"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                break;
            case "Duplicate alias":
                statusGkChange(id, ip2, MyApp.getString("Duplicate alias"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                break;
            case "Registered locally":
                statusGkChange(id, ip2, MyApp.getString("Registered locally"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                break;
            case "Registered":
                statusGkChange(id, ip2, MyApp.getString("Registered"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_successed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                break;
            case "GK invalid or cannot be resolved":
                statusGkChange(id, ip2, MyApp.getString("GK invalid or cannot be resolved"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                break;
            case "Transport error":
                statusGkChange(id, ip2, MyApp.getString("Transport error"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                break;
            case "Unregistered":
                // Unregistered hides the H.323 title row and shows no address.
                title_h323_tv.setText(MyApp.getString("Unregistered"));
                menu_h323_iv.setBackgroundResource(R.mipmap.iocn_off);
                findViewById(R.id.title_h323_ll).setVisibility(View.GONE);
                break;
            case "Unregistered by GK":
                statusGkChange(id, ip2, MyApp.getString("Unregistered by GK"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                break;
        }
    }

    private AlertDialog conflictDialog;

    private void ConflictDialogTip(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_tip = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
        TextView showTip = (TextView) view_tip.findViewById(R.id.show_tip);
        Button defaultYes = (Button) view_tip.findViewById(R.id.default_yes);
        defaultYes.setText(MyApp.getString("Ok"));
        Button defaultNo = (Button) view_tip.findViewById(R.id.default_no);
        defaultNo.setText(MyApp.getString("Cancel"));
        showTip.setText(msg);
        defaultYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conflictDialog.dismiss();
                PreferenceUtil.commitBoolean("isConflict", false);

            }
        });
        defaultNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conflictDialog.dismiss();
                PreferenceUtil.commitBoolean("isConflict", false);
            }
        });
        builder.setView(view_tip);
        conflictDialog = builder.create();
        conflictDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The key listener sees both down and up events, so both are consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The flag is stored before showing and cleared by both buttons. Back is consumed below,
        // so the buttons are the only way out and the flag cannot stay set.
        PreferenceUtil.commitBoolean("isConflict", true);
        conflictDialog.show();
    }

    private void getIpAddress() {
        EthernetManager ethernetManager = (EthernetManager) getSystemService("ethernet");
        ethernetManager.getSavedConfig();
        // 0 = GET
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, XtHttpUtil.GET_NETWORK_STATUS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("OldMenuActivity", "Address: " + response.toString() + "..");
                // The label changes only when the reply code is "0". Any other code, or a reply
                // without "v" or "ip", leaves the old text.
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        JSONObject obj = response.getJSONObject("v");
                        title_ip_tv.setText(obj.getString("ip"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                title_ip_tv.setText(MyApp.getString("Network disconnected"));
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Every action is tested on its own, with no else, and the raw notification is then forwarded
     * by sendOtaMsg. The isFirstCheck returns skip that forward. A JSONException, such as a
     * missing "stat" or "action", also skips the rest, including the forward.
     */
    private void initOTA(JSONObject jsonObject) {
        try {
            // The field is updated before the action is looked at, so every notification replaces
            // the stat used by later prompts.
            stat = jsonObject.getInt("stat");
            // The new-version prompt is only raised while IS_CONNECTION is false.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER") && !PreferenceUtil.getBoolean("IS_CONNECTION", false)) {
                sendMsg(16, stat + "?" + jsonObject.getString("msg"));

            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT")) {
                sendMsg(17, jsonObject.getString("msg"));

            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING")) {
                sendMsg(11, stat + "?0");
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS")) {
                sendMsg(18, stat + "?" + jsonObject.getInt("val"));
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE")) {
                if (upDownload != null && pause != null) {
                    pause.setText(MyApp.getString("Continue"));
                }
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_CANCELED")) {
                sendMsg(19, "");
            }
            // The download dialog is closed before the verifying dialog opens, so the two are
            // never shown together.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING")) {
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                }
                CheckDialogTip(MyApp.getString("Verifying upgrade packs"));
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST")) {
                // isFirstCheck is consumed once. The first "newest", "failed" or "drop" result
                // after it is set posts nothing and is not forwarded.
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    return;
                } else {
                    sendMsg(20, "");
                }
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_REBOOT")) {
                sendMsg(21, stat + "?" + jsonObject.getString("msg"));
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_FAILED")) {
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    Log.d("OldMenuActivity", "isFirstCheck....");
                    closeAlert();
                    return;
                } else {
                    if (jsonObject.getString("msg").contains("Downloading error")) {
                        String downloadingError = jsonObject.getString("msg").substring(jsonObject.getString("msg").indexOf(":") + 1);
                    } else {
                        sendMsg(22, jsonObject.getString("msg"));
                    }
                }
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DROP")) {
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    return;
                } else {
                    sendMsg(22, jsonObject.getString("msg"));
                }
            }
            // A timeout already posted 17 above; this posts 22 as well, so the handler gets both,
            // in that order.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT")) {
                sendMsg(22, jsonObject.getString("msg"));
            }
            sendOtaMsg(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * No key listener is set here, so unlike the other dialogs this one can be closed with back.
     * Each call replaces the checkPackage reference.
     */
    private void CheckDialogTip(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View viewTipLayout = LayoutInflater.from(this).inflate(R.layout.save_marquee_dialog_layout, null);
        MarqueeTextView textView = (MarqueeTextView) viewTipLayout.findViewById(R.id.save_tv);
        textView.setSpeed(2);
        textView.setDelayed(10);
        textView.setText(msg);
        textView.startScroll();
        builder.setView(viewTipLayout);
        checkPackage = builder.create();
        checkPackage.show();
    }

    /**
     * Posts the notification object unchanged. Failures are dropped and the reply is only logged.
     */
    private void sendOtaMsg(JSONObject object) {
        // 1 = POST
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, XtHttpUtil.SEND_OTA_MSG, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("OldMenuActivity", "Ota: " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Posts to this activity's handler. The what code picks the case there, and obj is always a
     * String, possibly "".
     */
    private void sendMsg(int what, String obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);

    }
}
