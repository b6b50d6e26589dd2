package cn.com.garvozo.c9gui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCalledRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.ui.guide.GuideLanguageActivity;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AutoHeightImageView;
import cn.com.garvozo.c9gui.view.MarqueeTTF;
import cn.com.garvozo.c9gui.view.MarqueeTextView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Bitmap;
import android.widget.ProgressBar;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import android.net.ethernet.EthernetManager;
import android.app.AlarmManager;
import android.provider.Settings;
import android.text.TextUtils;
import cn.com.garvozo.c9gui.utils.Utils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Build;
import android.view.WindowManager;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import com.android.volley.DefaultRetryPolicy;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.Editable;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import cn.com.garvozo.c9gui.activity.module.CallInfoActivity;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpIsRequest;
import cn.com.garvozo.c9gui.common.vidicon.PowerChooseRequest;
import java.util.ArrayList;
import android.app.Dialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import cn.com.garvozo.c9gui.activity.module.ControlActivity;
import cn.com.garvozo.c9gui.activity.module.DiagnoseActivity;
import cn.com.garvozo.c9gui.activity.module.HistoryActivity;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.activity.module.ToolActivity;
import cn.com.garvozo.c9gui.adapter.module.MenuCallAdapter;
import cn.com.garvozo.c9gui.common.SpinnerUtils;
import cn.com.garvozo.c9gui.common.callrequest.GetCallRequest;
import cn.com.garvozo.c9gui.view.MaxLengthWatcher;
import cn.com.garvozo.gui.utils.PopWindowUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import cn.com.garvozo.c9gui.utils.BitmapUtil;

/**
 * Implements the focus and text-watcher callbacks itself so that one onFocusChange serves the call
 * button, the pickers and the side icons, and afterTextChanged drives the history search for the
 * dial box.
 */
public class OldMenuActivity extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher {
    private static final String TAG = "OldMenuActivity";
    /**
     * Start value in seconds for the hide-GUI idle countdown: timeRun loads it into Time and
     * message 50 takes one off per second, so with 60 CallConnectActivity opens after about a
     * minute without key input.
     */
    private static final int Timeout = 60;
    /**
     * The Pause/Continue button of the current download dialog; its label is the only record of
     * the pause state, since a click compares the label with the localized "Pause" and "Continue"
     * strings to decide which command to send.
     */
    private Button pause;

    /**
     * Symbol panels that initEditText hides once a symbol is placed; onClick routes "." and "*"
     * through menu_17_ll and "#" and "@" through menu_18_ll.
     */
    private LinearLayout menu_17_ll;
    private LinearLayout menu_18_ll;

    /**
     * Two logo views for the two header layouts chosen in isLogo; message 112 writes the
     * downloaded logo into title_imgs when the isYSJ preference is set and into title_img
     * otherwise, matching the layout that is visible.
     */
    private AutoHeightImageView title_img;
    private AutoHeightImageView title_imgs;
    private ImageView menu_h323_iv;
    private ImageView menu_sip_iv;
    private TextView tTime;

    /**
     * Password box of the admin login dialog; LoginAlert replaces it each time it builds the
     * dialog and LoginRequest reads it when the request is sent.
     */
    private EditText pwd_ed;
    private EditText mCallAd_ed;
    private TextView tv_auto;
    private RecyclerView call_Rv;

    /**
     * Shows the call protocol as "H.323", "SIP" or the localized "Auto"; Callout maps that exact
     * text back to the bus prefix of the call address, and a watcher in initView copies every
     * change into UtilsList.mapStr under call_pro.
     */
    private TextView mPro_sp;
    /**
     * Percentage label of the download dialog; it and mPro_sb belong to the dialog built last by
     * upGradeDownload and are updated in place by messages 11 and 18 while upDownload is not null.
     */
    private TextView mPro_tv;
    /**
     * Shows the call rate as text; MixUtils.initRate turns it back into a number in Callout, and a
     * watcher in initView copies every change into UtilsList.mapStr under call_speed.
     */
    private TextView mSpeed_sp;
    private SeekBar mPro_sb;
    private MarqueeTextView title_h323_tv;
    private MarqueeTextView title_sip_tv;
    /**
     * Scratch view that SendMessage builds, renders to a bitmap and drops again within a single
     * call.
     */
    private MarqueeTTF marqueeText;
    private TextView title_ip_tv;
    private TextView login_tip;
    /**
     * Holds the hang-up question built by getCallList, from the first active call's name and uri,
     * before it is passed to GetHangUpRequest.
     */
    private String url;

    /**
     * Active calls from the most recent getCallStatus reply; its size decides whether a new call
     * may be placed.
     */
    private List<Object> objList;

    /**
     * Hang-up candidates built by getCallList from the call-list reply, one HangUpInfoBean per
     * active call.
     */
    private List<HangUpInfoBean> bList;
    private GetHangUpRequest mHangUpRequest;

    /**
     * Rows of the dial-box history list; initData(JSONObject) creates it once and afterwards
     * clears and refills the same list on every search reply.
     */
    private List<CallHistoryBean.ALLBean> mList;

    /**
     * Localized registration text from the last SIP status query; initSip(JSONObject) sets it in
     * its switch and then uses it in the title label, and a status outside the switch leaves the
     * previous text in place.
     */
    private String sipStatus;
    private String gkStatus;

    /**
     * Remaining seconds of the hide-GUI idle countdown driven by message 50, kept apart from the
     * lower-case time field used by the power-off countdown of message 1100.
     */
    private int Time;
    /**
     * Progress dialog for reboot and power-off; message 32 creates one only while this field is
     * null, and closeAlert dismisses it without clearing the field.
     */
    private AlertDialog buildeDialog;
    /**
     * The new-version prompt built by upgradeTip; its buttons and the 1100 countdown set it back
     * to null once it is answered or expires.
     */
    private AlertDialog upTip;
    /**
     * The "verifying upgrade packs" notice shown by CheckDialogTip; messages 21, 22 and 33 dismiss
     * it.
     */
    private AlertDialog checkPackage;
    private AlertDialog conflictDialog;
    /**
     * Holds whichever of the incoming-call, reboot-confirm, admin-login or history-detail dialogs
     * was built last; each builder overwrites the field, and closeAlert dismisses whatever it
     * currently points to.
     */
    private AlertDialog downloadDialog;
    /**
     * Holds either the download-progress dialog or the auto power-off countdown dialog; null means
     * neither is open, which is how messages 11 and 18 decide to build a new progress dialog
     * rather than update the old one.
     */
    private AlertDialog upDownload;
    /**
     * The "download complete, upgrade now?" dialog from upGradeChoose; message 17 and the remote
     * NOTIFY_REBOOT command close it and set it back to null.
     */
    private AlertDialog upGradeChoose;

    /**
     * Receiver references kept so that onPause and onDestroy can unregister the same instances
     * that were registered.
     */
    private ChangeReceiver changeReceiver;
    private GetDateReceiver getDateReceiver;
    private GetIpReceiver getIpReceiver;
    private MeunEventReceiver mMenuReceiver;
    private OTAReceiver receiver;
    private Intent mIntent;

    /**
     * Counts uninterrupted BRIGHTNESS_UP presses: onKeyDown moves it into clickSaved and zeroes it
     * on every key, and only BRIGHTNESS_UP writes clickSaved + 1 back, so any other key in between
     * restarts the count.
     */
    private int click;
    private int clickSaved;
    /**
     * Set by getOpenRequest only when the presentation role is "transmit" and its status is
     * "open"; KEYCODE_MEDIA_TOP_MENU then opens CallConnectActivity with open_flow instead of
     * flow.
     */
    boolean isOpenFlow;

    private final MyHandler handler = new MyHandler(this);
    /**
     * Last "stat" value from an OTA broadcast, -1 until one arrives; initOTA stores it first and
     * the PAUSE, CONTINUE and CANCEL broadcasts echo it back.
     */
    private int stat = -1;
    /**
     * Set for two seconds after a cleared_call event is handled, so that a repeat of the event
     * inside that window produces no second toast.
     */
    private boolean isTip = false;
    /**
     * Hide-on-key and hide-on-call choices for the last page shown by a Show/Page event; both end
     * up true unless the event sends an explicit false.
     */
    private boolean isHideKey = false;
    private boolean isHideCall = false;
    /**
     * Remaining seconds of the power-off countdown of message 1100: 300 from autoPoweroffRun is
     * five minutes, and message 16 sets 30 for the first-check upgrade prompt.
     */
    private int time = 300;
    /**
     * Cloud-service switches read by getOEMQuery from its enable keys; in this class they are only
     * stored.
     */
    private boolean isUseZJY;
    private boolean isUseYZ;
    private boolean isUseYSJ;
    private boolean isUsePBS = false;
    /**
     * Double-press windows for the keypad "*" and "#" keys; each is true for 500 ms after a first
     * press, and a second press inside that window rewrites the dial text.
     */
    private boolean isFirClick17 = false;
    private boolean isFirClick18 = false;
    private int oldSelection = 0;
    /**
     * Registration flags for the event, locale and OTA receivers, so repeated onResume calls
     * register each receiver only once and onPause unregisters only what is registered.
     */
    private boolean mMeunTag = false;
    private boolean mChangeTag = false;
    private boolean mOtaTag = false;
    /**
     * Blocks repeated BRIGHTNESS_DOWN presses from requesting the call list again until a 3-second
     * timer clears it.
     */
    private boolean isLongPress = false;
    /**
     * Mirrors whether the dial box has focus; afterTextChanged runs the history search for
     * non-empty text only while this is true.
     */
    private boolean isCallFocus = true;
    /**
     * Stays true until the first history reply arrives, so that afterTextChanged ignores edits
     * made before then, such as restored text in initView and onResume, and the first search comes
     * from initUiRequest or the date receiver.
     */
    private boolean isFirstQuery = true;


    /**
     * Cancels the pending idle tick, but only while isHideGui is true, which is the only state in
     * which timeRun, initParse and message 13 queue message 50.
     */
    private void timeStop() {
        Boolean onStop = UtilsList.mapBoo.get("isHideGui");
        if (onStop != null) {
            if (onStop) {
                handler.removeMessages(50);
            }
        }

    }

    /**
     * Restarts the idle countdown from Timeout; removing message 50 first matters, because every
     * key press calls this and without the removal each call would add another tick chain, all
     * taking turns decrementing Time.
     */
    private void timeRun() {
        Boolean onStop = UtilsList.mapBoo.get("isHideGui");
        if (onStop != null) {
            if (onStop) {
                handler.removeMessages(50);
                Time = Timeout;
                handler.sendEmptyMessageDelayed(50, 1000);
            }
        }

    }

    /**
     * Shows the incoming-call prompt: userId is the text shown and id is the call id passed to
     * CallAnswer or CallReject. Message 9 stopped the idle countdown before calling this, so both
     * buttons restart it after dismissing the dialog.
     */
    private void ChooseDialogTip(String userId, String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog;
        dialog = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
        TextView versionTv = (TextView) dialog.findViewById(R.id.show_tip);
        Button versionYes = (Button) dialog.findViewById(R.id.default_yes);
        versionYes.setText(MyApp.getString("Answer"));
        Button versionNo = (Button) dialog.findViewById(R.id.default_no);
        versionNo.setText(MyApp.getString("Reject"));
        versionTv.setText(userId);
        // One request object is created here and captured by both button listeners, so answering
        // and rejecting go through the same GetCalledRequest.
        GetCalledRequest request = new GetCalledRequest(this);
        versionYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                timeRun();
                request.CallAnswer(true, id);
            }
        });
        versionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                timeRun();
                request.CallReject(id);
            }
        });
        builder.setView(dialog);
        // 显示对话框
        downloadDialog = builder.create();
        // Swallowing Back keeps the prompt up until one of the two buttons is pressed.
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 返回true表示消费该按键事件：返回键不会关闭对话框
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        downloadDialog.show();
    }


    // 暂停下载
    private void pauseUpgrade() {
        // Pauses a running download only when its progress dialog is showing: sends PAUSE with the
        // current stat and drops the dialog, so the next progress message builds a new one.
        // Messages 2 and 9 call this when a call is established or arrives.
        if (upDownload != null) {
            if (upDownload.isShowing()) {
                sendIntent("com.garvozo.ota.otaservice.PAUSE", stat);
                upDownload.dismiss();
                upDownload = null;
            }
        }
    }

    /**
     * Asks for the list of active calls after a call has cleared. A non-empty list keeps crySec
     * true; an empty one clears it and, if isUpgrade is true, sends CONTINUE so a download paused
     * for the call resumes.
     */
    private void getQuertCallList() {
        JsonObjectRequest callRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String jsonObj = response.toString();
                // Only a reply whose result code reads "0" is examined; any other code and a
                // missing "v" array change nothing.
                if (XTHttpJSON.getJSONString(jsonObj).equals("0")) {
                    try {
                        JSONArray vArray = response.getJSONArray("v");
                        if (vArray.length() > 0) {
                            UtilsList.mapBoo.put("crySec", true);
                        } else {
                            UtilsList.mapBoo.put("crySec", false);
                            if (UtilsList.mapBoo.get("isUpgrade") != null) {
                                if (UtilsList.mapBoo.get("isUpgrade")) {
                                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                                }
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
        MyApp.get().getRequest().add(callRequest);
    }


    /**
     * Reacts to the "date_settings" broadcast that initParse sends after applying date settings.
     * It needs a "click" extra and acts only on "date_change": it redraws the clock at once,
     * restarts the one-second tick, and reruns the history search with the current dial text.
     */
    public class GetDateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String click = intent.getExtras().getString("click");
            if (click.equals("date_change")) {
                tTime.setText(DateFormat.getTimeFormat(OldMenuActivity.this).format(Calendar.getInstance().getTime()));
                // Removing message 110 before queuing it again keeps a single clock tick chain
                // instead of adding one per date change.
                handler.removeMessages(110);
                handler.sendEmptyMessageDelayed(110, 1000);
                if (mCallAd_ed != null) {
                    Log.d(TAG, "date_change...");
                    getRequestInfo(mCallAd_ed.getText().toString());
                }
            }

        }
    }

    /**
     * On a locale change the menu finishes and starts a new copy of itself, so that initLang and
     * initView set every MyApp.getString label again in the new language.
     */
    private class ChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v(TAG, "mReceiver  onReceive  intent.getAction(): " + intent.getAction());
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                // 更新当前语言状态
                Log.d(TAG, "ACTION_LOCALE_CHANGED...");
                OldMenuActivity.this.finish();
                Intent startIntent = new Intent(context, OldMenuActivity.class);
                OldMenuActivity.this.startActivity(startIntent);
            }
        }
    }

    /**
     * Every web-service event counts as activity: the idle countdown restarts before initParse
     * handles the JSON carried in the "jsonObject" extra.
     */
    private class MeunEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonObj = intent.getExtras().getString("jsonObject");
            timeRun();
            initParse(jsonObj);
            Log.d(TAG, "jsonObj: " + jsonObj);
        }
    }

    /**
     * Flattens an OTA broadcast into JSON with action, id, stat, msg and val. Missing int extras
     * become 0, and a missing msg is left out because putOpt skips null values. The object drives
     * initOTA, which also posts it back through sendOtaMsg.
     */
    class OTAReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject jsonObject = new JSONObject();
            // Each field has its own try so that a failure on one key still leaves the others in
            // the object.
            try {
                jsonObject.putOpt("action", intent.getAction());
            } catch (JSONException e) {
            }
            try {
                jsonObject.putOpt("id", intent.getIntExtra("id", 0));
            } catch (JSONException e) {
            }
            try {
                jsonObject.putOpt("stat", intent.getIntExtra("stat", 0));
            } catch (JSONException e) {
            }
            try {
                jsonObject.putOpt("msg", intent.getStringExtra("msg"));
            } catch (JSONException e) {
            }
            try {
                jsonObject.putOpt("val", intent.getIntExtra("val", 0));
            } catch (JSONException e) {
            }
            Log.d(TAG, "OTA" + jsonObject.toString());
            initOTA(jsonObject);
        }
    }

    /**
     * Keeps only a weak reference to the activity, so delayed messages queued here do not keep a
     * finished menu reachable; a message is handled through doMsg only while that reference is
     * still set.
     */
    private class MyHandler extends Handler {
        private final WeakReference<OldMenuActivity> mActivity;

        private MyHandler(OldMenuActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OldMenuActivity activity = mActivity.get();
            if (activity != null) {
                doMsg(msg);
            }
        }
    }

    /**
     * Central dispatcher for the numbered messages sent by sendMsg and by the timers. The payload
     * in msg.obj is a String, apart from the Bitmap of message 112: OTA payloads are "stat?rest"
     * and the incoming-call payload is "id:text", and each case splits its own format.
     */
    private void doMsg(Message msg){
        switch (msg.what) {

            // Outgoing call started: shows the "Calling to" popup and sends one 1100 tick, which
            // decrements the power-off counter and keeps that countdown ticking while the counter
            // stays above zero.
            case 1:
                handler.sendEmptyMessage(1100);
                MyApp.toastUtil.popToast(msg.obj.toString());
                break;
            // Call established: marks crySec, pauses any running download, closes alerts and hands
            // the screen to CallConnectActivity through BackMain, which finishes this menu.
            case 2:
                handler.sendEmptyMessage(1100);
                UtilsList.mapBoo.put("crySec", true);
                pauseUpgrade();
                closeAlert();
                MixUtils.showToast(msg.obj.toString(), 1000);
                BackMain();
                break;
            // Call cleared: the call-list check decides whether a paused upgrade resumes, then
            // alerts close, the reason is shown and subtitles are removed.
            case 3:
                getQuertCallList();
                closeAlert();
                MixUtils.showToast(msg.obj.toString(),1000);
                MixUtils.delSubtitle();
                break;

            // Incoming call. The payload is split at its first colon, so the id must not contain
            // one while the text may; "7:Incoming call from A(sip:1001)" gives id "7" and the text
            // "Incoming call from A(sip:1001)".
            case 9:
                pauseUpgrade();
                timeStop();
                String id = msg.obj.toString().substring(0, msg.obj.toString().indexOf(":"));
                ChooseDialogTip(msg.obj.toString().substring(msg.obj.toString().indexOf(":")+1), id);
                Log.d("OldMenuActivity", "id..." + id);
                Log.d("OldMenuActivity", "msg.obj.toString()..." + msg.obj.toString().substring(msg.obj.toString().indexOf(":")+1));
                break;

            // Missed call: the reason text prepared by initParse is shown for two seconds.
            case 10:
                MixUtils.showToast(msg.obj.toString(), 2000);
                break;
            // Standby: isPow makes dispatchKeyEvent stop restarting the idle timer, the idle and
            // clock ticks stop, and StandbyActivity opens.
            case 12:
                UtilsList.mapBoo.put("isPow", true);
                if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
                    handler.removeMessages(50);
                }
                handler.removeMessages(110);
                Log.d("OldMenuActivity", "isPower:true");
                startActivity(new Intent(OldMenuActivity.this, StandbyActivity.class));
                Log.e("OldMenuActivity", "Click StandbyActivity.class");
                break;
            // Resume from standby: the idle countdown starts again at 3 * 20 = 60 seconds if the
            // GUI is set to hide, and the clock tick comes back after two seconds.
            case 13:
                UtilsList.mapBoo.put("isPow", false);
                if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
                    Time = 3 * 20;
                    handler.sendEmptyMessageDelayed(50, 1 * 1000);
                }
                handler.sendEmptyMessageDelayed(110, 2000);
                Log.d("OldMenuActivity", "isPower:false");
                break;

            // GK status from GetIpReceiver in the form "username/alias:status"; after the H.323
            // label is updated, SIP status is also queried again.
            case 14:                                                                   //GK服务器注册结果的处理
                initGk(msg.obj.toString());
                getSipStatus();
                break;
            // SIP status from GetIpReceiver in the form "username:status".
            case 15:
                initSip(msg.obj.toString());
                break;
            //软件升级
            case 16:
                // New version offered, payload "stat?message". With the force-upgrade flag
                // aggressive set, the download continues at once using the stat before the last
                // "?"; otherwise the prompt opens with a 30-second counter, which ticks through
                // message 1100 only during the first boot check.
                closeAlert();
                timeStop();
                // For "5?x:1.0,y:2.0" the text before the last "?" is "5", so CONTINUE carries
                // stat 5.
                if (UtilsList.mapBoo.get("aggressive") != null && UtilsList.mapBoo.get("aggressive")) {
                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(msg.obj.toString().substring(0, msg.obj.toString().lastIndexOf("?"))));
                } else {
                    time = 30;
                    if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                        handler.sendEmptyMessage(1100);
                    }
                    upgradeTip(msg.obj.toString());
                }
                break;

            // OTA timed out: closes the new-version prompt if it shows, otherwise the
            // upgrade-choice dialog.
            case 17:
                if (upTip != null && upTip.isShowing()) upTip.dismiss();
                else if (upGradeChoose != null && upGradeChoose.isShowing()) {
                    upGradeChoose.dismiss();
                    upGradeChoose = null;
                }
                break;
            // Download started (11) or progressing (18), payload "stat?percent". The first message
            // builds the progress dialog; later ones only update it, so "3?45" shows "45%" and
            // moves the bar to 45. The percent must parse as an int.
            case 11:
            case 18:
                closeAlert();
                if (upTip != null && upTip.isShowing()) upTip.dismiss();
                timeStop();
                if (upDownload == null) upGradeDownload(msg.obj.toString());
                else {
                    mPro_tv.setText(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1) + "%");
                    mPro_sb.setProgress(Integer.parseInt(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1)));
                }
                break;
            // Upgrade cancelled: closes the progress dialog if it shows, otherwise the new-version
            // prompt, and in that case also stops the 1100 countdown that could cancel it.
            case 19:
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                }else if (upTip != null && upTip.isShowing()){
                    handler.removeMessages(1100);
                    upTip.dismiss();
                }
                break;
            case 20:        //软件版本已是最新
                // The toast appears only while no downloadDialog is showing.
                if (downloadDialog == null || !downloadDialog.isShowing())
                    MixUtils.showToast(MyApp.getString("Version is already up to date"), 1000);
                break;
            // Package ready and a reboot needed: progress and verifying dialogs close, then
            // force-upgrade continues without asking, and otherwise upGradeChoose asks the user.
            case 21:
                closeAlert();
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                }
                if (checkPackage != null && checkPackage.isShowing()) {
                    checkPackage.dismiss();
                }
                timeStop();
                if (UtilsList.mapBoo.get("aggressive") != null && UtilsList.mapBoo.get("aggressive")) {
                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(msg.obj.toString().substring(0, msg.obj.toString().lastIndexOf("?"))));
                } else {
                    upGradeChoose(msg.obj.toString());
                }
                break;
            // Upgrade failed or dropped: progress and verifying dialogs close, and the message is
            // shown unless a dialog held in downloadDialog is on screen.
            case 22:
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                }
                if (checkPackage != null && checkPackage.isShowing()) {
                    checkPackage.dismiss();
                }
                if (downloadDialog == null || !downloadDialog.isShowing())
                    MixUtils.showToast(msg.obj.toString(), 2000);
                break;
            // Preview status arrives as "true" or "false" text from initParse.
            case 25:
                if (Boolean.parseBoolean(msg.obj.toString())) {
                    //预览开启成功
                    MixUtils.showToast(MyApp.getString("Preview open"), 1000);
                } else {
                    //预览关闭成功
                    MixUtils.showToast(MyApp.getString("Preview close"), 1000);
                }
                break;
            // Messages 26 to 29 report presentation results: the exact text "fail" shows the
            // failure toast and any other value the success toast.
            case 26:
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Start presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Start presentation Success"), 1500);
                }
                break;
            case 27:
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Remote Start presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Remote Start presentation Success"), 1500);
                }
                break;
            case 28:
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Stop presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Stop presentation Success"), 1500);
                }
                break;
            case 29:
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Remote Stop presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Remote Stop presentation Success"), 1500);
                }
                break;
            // Manual version check: if the first boot check is still pending it is cancelled and
            // its 1100 countdown stopped before a fresh START broadcast is sent.
            case 30:
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                    handler.removeMessages(1100);
                }
                sendVerQuery();
                break;
            // History changed: the payload is ignored and the list is searched again with the
            // current dial text.
            case 31:
                getRequestInfo(mCallAd_ed.getText().toString());
                break;
            // Reboot or power-off: shows the progress dialog, but only while buildeDialog is still
            // null.
            case 32:
                if (msg.obj.toString().equals("Reboot")) {
                    //重启
                    if (buildeDialog == null)
                        AlertReboot(MyApp.getString("Rebooting") + "....");
                } else if (msg.obj.toString().equals("PowerOff")) {
                    //关机
                    if (buildeDialog == null)
                        AlertReboot(MyApp.getString("Power Off") + "....");
                }
                Log.d("OldMenuActivity", msg.obj.toString());
                break;
            // Auto power-off requested: other dialogs close and the five-minute countdown dialog
            // takes over upDownload.
            case 33:
                closeAlert();
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                }
                if (checkPackage != null && checkPackage.isShowing()) {
                    checkPackage.dismiss();
                }
                AlertTimeRun();
                break;
            // Auto power-off cancelled: stops the countdown and closes its dialog.
            case 34:
                autoPoweroffStop();
                break;
            // Conference lock state from the CryptoSecurity status, "true" or "false" text, kept
            // in UtilsList.mapBoo under isLock.
            case 35:
                if (Boolean.parseBoolean(msg.obj.toString())) {
                    UtilsList.mapBoo.put("isLock", true);
                }else{
                    UtilsList.mapBoo.put("isLock", false);
                }
                break;
            case 36:
                closeAlert();
                break;
            // One idle tick: while Time is still positive after the decrement the tick is queued
            // again; with Time at 60, ticks 1 to 59 requeue and the 60th opens
            // CallConnectActivity.
            case 50:
                if (--Time > 0) {
                    handler.sendEmptyMessageDelayed(50, 1 * 1000);
                } else {
                    mIntent = new Intent(OldMenuActivity.this, CallConnectActivity.class);
                    startActivity(mIntent);
                }
                break;
            // Clock tick: redraws the time in the system's 12 or 24-hour format and queues itself
            // again one second later.
            case 110:
                //每秒更新时间显示
                tTime.setText(DateFormat.getTimeFormat(OldMenuActivity.this).format(Calendar.getInstance().getTime()));
                handler.sendEmptyMessageDelayed(110, 1000);
                break;
            // Logo loaded by initBitmap on a worker thread; it is set here because the views
            // belong to the main thread.
            case 112:
                Bitmap b;
                b = (Bitmap) msg.obj;
                if (PreferenceUtil.getBoolean("isYSJ", false))
                    title_imgs.setImageBitmap(b);
                else
                    title_img.setImageBitmap(b);
                break;
            // One power-off countdown tick: while time stays positive the countdown dialog is
            // shown again if it was hidden and the seconds label is rewritten. At zero the dialog
            // in upDownload closes and a pending upgrade prompt is cancelled with CANCEL.
            case 1100:
                //自动关机倒计时
                if(--time > 0 ){
                    // tv_auto is set only once AlertTimeRun has built the countdown dialog; before
                    // that, ticks only count down.
                    if(tv_auto != null)
                    {
                        if(upDownload != null && !upDownload.isShowing()) upDownload.show();
                        tv_auto.setText(MyApp.getString("This terminal will power off in") + " " + time + " " + MyApp.getString("seconds"));
                    }
                    handler.sendEmptyMessageDelayed(1100, 1000);
                }else{
                    if (upDownload != null && upDownload.isShowing()){
                        upDownload.dismiss();
                        upDownload = null;
                    }
                    if(upTip != null && upTip.isShowing()){
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                        upTip.dismiss();
                        upTip = null;
                    }
                }
                break;
            // Queued three seconds after key 221 is released; resets the BRIGHTNESS_UP press count
            // unless another BRIGHTNESS_UP removes it first.
            case 2210:
                click = 0;
                android.util.Log.e("OldMenuActivity", "doMsg:  " + msg.what);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the reboot or power-off progress dialog with the given text and keeps it in
     * buildeDialog, where message 32 and closeAlert find it.
     */
    private void AlertReboot(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.reboot_alert_layout, null);
        TextView rebootText = (TextView) view.findViewById(R.id.reboot_tv);
        ((ProgressBar) view.findViewById(R.id.reboot_pb)).setBackgroundColor(getResources().getColor(R.color.yellow));
        rebootText.setText(s);
        builder.setView(view);
        buildeDialog = builder.create();
        buildeDialog.show();
    }


    /**
     * A START broadcast without extras asks the OTA service for a version check; its answer comes
     * back through OTAReceiver.
     */
    private void sendVerQuery() {
        Intent intent = new Intent();
        intent.setAction("com.garvozo.ota.otaservice.START");
        sendBroadcast(intent);
    }


    /**
     * Every OTA command carries the stat value it refers to; the intent also replaces mIntent.
     */
    private void sendIntent(String action, int stat) {
        mIntent = new Intent();
        mIntent.setAction(action);
        mIntent.putExtra("stat", stat);
        sendBroadcast(mIntent);
    }


    /**
     * Asks whether to install a downloaded package; s is "stat?message" and only the stat before
     * the last "?" is used, parsed when a button is pressed. Yes sends CONTINUE, No sends CANCEL,
     * and both restart the idle countdown.
     */
    private void upGradeChoose(String s) {
        String stat = s.substring(0, s.lastIndexOf("?"));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
        ((TextView) view.findViewById(R.id.show_tip))
                .setText(MyApp.getString("Upgrade packs download complete, whether or not to upgrade"));
        Button yesBtn = (Button) view.findViewById(R.id.default_yes);
        yesBtn.setText(MyApp.getString("Yes"));
        Button noBtn = (Button) view.findViewById(R.id.default_no);
        noBtn.setText(MyApp.getString("No"));
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upGradeChoose.dismiss();
                upGradeChoose = null;
                sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(stat));
                timeRun();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upGradeChoose.dismiss();
                upGradeChoose = null;
                sendIntent("com.garvozo.ota.otaservice.CANCEL", Integer.parseInt(stat));
                timeRun();
            }
        });
        // 屏蔽返回键
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        builder.setView(view);
        upGradeChoose = builder.create();
        upGradeChoose.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        upGradeChoose.show();
    }


    /**
     * Builds the download-progress dialog from "stat?percent"; the text after the last "?" must
     * parse as an int, so "1?0" opens it at 0%. The dialog takes upDownload, and its Pause, Cancel
     * and Hide buttons act on the download.
     */
    private void upGradeDownload(String s) {
        String progress = s.substring(s.lastIndexOf("?") + 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.upgrade_download_layout, null);
        ((TextView) view.findViewById(R.id.loading)).setText(MyApp.getString("Downloading upgrade packs") + "...");
        mPro_tv = (TextView) view.findViewById(R.id.download_progress_tv);
        mPro_sb = (SeekBar) view.findViewById(R.id.download_progress_sb);
        mPro_tv.setText(progress + "%");
        mPro_sb.setProgress(Integer.parseInt(progress));
        pause = (Button) view.findViewById(R.id.pause);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel);
        pause.setText(MyApp.getString("Pause"));
        cancelBtn.setText(MyApp.getString("Cancel"));
        // Focus starts on Pause, so a remote's OK key pauses rather than cancels.
        pause.requestFocus();
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label is compared with the localized strings, so the label and the
                // language must match for a click to send anything.
                if (pause.getText().equals(MyApp.getString("Pause"))) {
                    sendIntent("com.garvozo.ota.otaservice.PAUSE", OldMenuActivity.this.stat);
                    pause.setText(MyApp.getString("Continue"));
                } else if (pause.getText().equals(MyApp.getString("Continue"))) {
                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", OldMenuActivity.this.stat);
                    pause.setText(MyApp.getString("Pause"));
                }
                // isUpgrade is set after both pause and continue, so getQuertCallList will send
                // CONTINUE once a call ends.
                UtilsList.mapBoo.put("isUpgrade", true);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops the dialog, sends CANCEL with the current stat, clears isUpgrade
                // and restarts the idle countdown.
                upDownload.dismiss();
                upDownload = null;
                sendIntent("com.garvozo.ota.otaservice.CANCEL", OldMenuActivity.this.stat);
                Log.d("OldMenuActivity", "cancelBtn stat..." + OldMenuActivity.this.stat);
                UtilsList.mapBoo.put("isUpgrade", false);
                timeRun();
            }
        });
        ((Button) view.findViewById(R.id.hide_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding keeps upDownload non-null, so later progress messages keep updating the
                // hidden views instead of building a new dialog.
                upDownload.hide();
            }
        });
        builder.setView(view);
        // 屏蔽返回键
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        upDownload = builder.create();
        upDownload.show();
    }


    /**
     * Parses "stat?a:cur,b:new" into the version line. For "5?x:1.0,y:2.0": stat is "5", m is
     * "x:1.0,y:2.0", d is "x:1.0", newVerison is "2.0" and curVerson is "1.0"; neither version may
     * contain a colon.
     */
    private void upgradeTip(String msg) {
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
        // Yes stops the countdown so it cannot cancel the accepted upgrade, sends CONTINUE, sets
        // isUpgrade and opens a progress dialog at 0% unless one is open.
        defaultYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeMessages(1100);
                tip.stopScroll();
                upTip.dismiss();
                upTip = null;
                sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(stat));
                UtilsList.mapBoo.put("isUpgrade", true);

                if (upDownload == null) {
                    upGradeDownload("1?0");
                }
            }
        });
        // No stops the countdown, sends CANCEL, clears isUpgrade and restarts the idle countdown.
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
        // Label form "ip(status)"; the ip argument holds the text before the last colon of the SIP
        // event.
        title_sip_tv.setText(ip + "(" + status + ")");
    }


    //sip注册状态
    private void initSip(String m) {
        // Splits "username:status" at the last colon, so "1001:Registered" gives ip "1001" and
        // status "Registered". A status outside the five cases leaves icon and label unchanged;
        // Unregistered hides the SIP title row, every other case shows it.
        String ip = m.substring(0, m.lastIndexOf(":"));
        String status = m.substring(m.lastIndexOf(":") + 1);
        switch (status) {
            case "Unregistered":
                title_sip_tv.setText(MyApp.getString("Unregistered"));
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


    /**
     * Without an alias the label is "ip(status)", with one it is "ip/alias(status)".
     */
    private void statusGkChange(String id, String ip, String status) {
        if (id.equals("")){
            title_h323_tv.setText(ip + "(" + status + ")");
        }else {
            title_h323_tv.setText(ip + "/" + id + "(" + status + ")");
        }

    }


    //gk注册状态
    private void initGk(String m) {
        // Splits "username/alias:status" from message 14: "1001/room:Registered" gives ip
        // "1001/room", id "room", ip2 "1001" and status "Registered". GetIpReceiver always inserts
        // the "/", which the substring on ip relies on; the status is cut after the last colon, so
        // statuses containing "/" still split correctly.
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
            // "Registered locally" is shown with the failed icon, as are all error statuses; only
            // "Registered" gets the success icon.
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


    /**
     * Shows the IP conflict notice and sets the isConflict preference, which stops GetIpReceiver
     * from opening another one; both buttons only close it and clear the flag.
     */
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
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        PreferenceUtil.commitBoolean("isConflict", true);
        conflictDialog.show();
    }


    /**
     * Shows the address from the network-status reply's "v.ip"; any request error replaces the
     * label with "Network disconnected".
     */
    private void getIpAddress() {
        EthernetManager ethernetManager = (EthernetManager) getSystemService("ethernet");
        ethernetManager.getSavedConfig();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_NETWORK_STATUS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("OldMenuActivity", "Address: " + response.toString() + "..");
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
     * Handles one flattened OTA notification. stat is stored first so every command sent
     * afterwards refers to the newest download. Actions are tested with separate ifs rather than
     * else-if, and the object is posted back through sendOtaMsg unless a first-check branch
     * returns early.
     */
    private void initOTA(JSONObject jsonObject) {
        try {
            stat = jsonObject.getInt("stat");
            // A new version is offered only while IS_CONNECTION is false, so no prompt appears
            // during a call.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER") && !PreferenceUtil.getBoolean("IS_CONNECTION", false)) {
                sendMsg(16, stat + "?" + jsonObject.getString("msg"));

            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT")) {
                sendMsg(17, jsonObject.getString("msg"));

            }
            // Download start becomes message 11 with 0%, which opens the progress dialog.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING")) {
                sendMsg(11, stat + "?0");
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS")) {
                sendMsg(18, stat + "?" + jsonObject.getInt("val"));
            }
            // A pause notice only relabels the button to Continue; the dialog stays as it is.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE")) {
                if (upDownload != null && pause != null) {
                    pause.setText(MyApp.getString("Continue"));
                }
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_CANCELED")) {
                sendMsg(19, "");
            }
            // Verification replaces the progress dialog with the verifying notice.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING")) {
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                }
                CheckDialogTip(MyApp.getString("Verifying upgrade packs"));
            }
            // During the first boot check an up-to-date answer is silent: the flag is cleared and
            // the return also skips posting the notice back.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST")) {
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
            // During the first boot check a failure only clears the flag and closes alerts.
            // Otherwise, for a message containing "Downloading error", only the text after its
            // first colon is shown, so "Downloading error:timeout" shows "timeout".
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_FAILED")) {
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    Log.d("OldMenuActivity", "isFirstCheck....");
                    closeAlert();
                    return;
                } else {
                    if (jsonObject.getString("msg").contains("Downloading error")) {
                        String downloadingError = jsonObject.getString("msg").substring(jsonObject.getString("msg").indexOf(":") + 1);
                        sendMsg(22, downloadingError);
                    } else {
                        sendMsg(22, jsonObject.getString("msg"));
                    }
                }
            }
            // A dropped download is silent during the first boot check and reported through
            // message 22 otherwise.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DROP")) {
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    return;
                } else {
                    sendMsg(22, jsonObject.getString("msg"));
                }
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT")) {
                sendMsg(22, jsonObject.getString("msg"));
            }
            // Every notification that reaches this line is also posted to the web service.
            sendOtaMsg(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows a scrolling notice in a dialog kept in checkPackage, which the later upgrade messages
     * dismiss.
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
     * Posts an OTA notification to the web service; the reply is only logged and errors are
     * ignored.
     */
    private void sendOtaMsg(JSONObject object) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SEND_OTA_MSG, object, new Response.Listener<JSONObject>() {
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
     * Routes work through the handler so that receiver callbacks and timers are applied by doMsg
     * in queue order; msg.obj is always a String here.
     */
    private void sendMsg(int what, String obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);

    }


    /**
     * Dispatches one web-service event by its "e" and "service" values through a chain of
     * independent ifs. Each test reads "e" first, so "service" is read only for matching events. A
     * missing key throws JSONException, which is logged and skips every later block for that
     * event.
     */
    private void initParse(String content) {
        try {
            JSONObject root = new JSONObject(content);
            if (root.getString("e").equals("Protocol") && root.getString("service").equals("SettingsChanged")) {
                JSONArray v = root.getJSONArray("v");
                for (int i = 0; i < v.length(); i++) {
                    JSONObject veJsonObject = v.getJSONObject(i);
                    // The H.323 licence flag goes to ISH323, which Callout and AlertDialogMore use
                    // as the default protocol.
                    if (veJsonObject.getString("k").equals("h323-license-valid")) {
                        android.util.Log.d("OldMenuActivity", "onReceive: h323-license");
                        if (veJsonObject.getBoolean("v")) {
                            PreferenceUtil.commitBoolean("ISH323", true);
                        } else {
                            PreferenceUtil.commitBoolean("ISH323", false);
                        }
                    }
                }
            }
            if (root.getString("e").equals("warning") && root.getString("service").equals("System")) {
                JSONObject v = root.getJSONObject("v");
                String info = v.getString("warning");
                android.util.Log.d("OldMenuActivity", "warning:     " + info);
                // The warning key is looked up with MyApp.getString before being shown in
                // MixUtils' warning dialog.
                MixUtils.getInstance().warningDialog(MyApp.getString(info) + "!", this);
            }
            /**
             * 自动播放网页
             */
            if (root.getString("e").equals("Show") && root.getString("service").equals("Page")) {
                JSONObject jsonObject = root.getJSONObject("v");
                Boolean isHideOnCall = false;
                Boolean isHideOnKey = false;
                String httpStr = jsonObject.getString("url");
                if (jsonObject.has("hide_on_call")) {
                    isHideOnCall = jsonObject.getBoolean("hide_on_call");
                }
                if (jsonObject.has("hide_on_key")) {
                    isHideOnKey = jsonObject.getBoolean("hide_on_key");
                }
                if (jsonObject.has("hide_on_key") && isHideOnKey == false) {
                    isHideKey = false;
                } else {
                    isHideKey = true;
                }
                if (jsonObject.has("hide_on_call") && isHideOnCall == false) {
                    isHideCall = false;
                } else {
                    isHideCall = true;
                }
                if (!MixUtils.isNetUrl(httpStr)) {
                    httpStr = "http://" + httpStr;
                }
                Utils.startIntent(OldMenuActivity.this, httpStr, isHideKey, isHideCall);
                android.util.Log.d("OldMenuActivity", "show: " + httpStr + "== isHideKey==" + isHideKey);
            }
            /**
             * 呼叫
             */
            if (root.getString("e").equals("setup_call_calling") && root.getString("service").equals("CallCore")) {
                JSONObject v = root.getJSONObject("v");
                // Outgoing call: message 1 shows "Calling to (uri)".
                sendMsg(1, MyApp.getString("Calling to ") + "(" + v.getString("remote_uri") + ")");
            }
            /**
             * 呼叫请求
             */
            if (root.getString("e").equals("setup_call_called") && root.getString("service").equals("CallCore")) {
                JSONObject v = root.getJSONObject("v");
                // Builds the "id:text" payload that message 9 splits at its first colon.
                String version = v.getString("id") + ":" + MyApp.getString("Incoming call from ") + v.getString("remote_party_name") + "(" + v.getString("remote_uri") + ")";
                Log.d("OldMenuActivity", "callout_status..." + version);
                sendMsg(9, version);
            }
            /**
             * 呼叫建立
             */
            if (root.getString("e").equals("established_call") && root.getString("service").equals("CallCore")) {
                // IS_CONNECTION turns on here, which keeps initOTA from offering new versions; the
                // DTMF setting is refreshed before message 2 hands the screen to the call view.
                android.util.Log.e("OldMenuActivity", "initParse: MenuActivity呼叫建立");
                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                getDTMFRequest();
                sendMsg(2, MyApp.getString("Call established"));
            }
            /**
             * 呼叫未建立
             */
            if (root.getString("e").equals("missed_call") && root.getString("service").equals("CallCore")) {
                // The shown text comes from "reason" if present, then "end_reason", with the
                // literal "Uknown" and a missing key both mapped to "Call disconnected".
                closeAlert();
                JSONObject v1 = root.getJSONObject("v");
                if (v1.has("reason")) {
                    sendMsg(10, MyApp.getString(v1.getString("reason")));
                } else if (v1.has("end_reason")) {
                    if (v1.getString("end_reason").equals("Uknown")) {
                        sendMsg(10, MyApp.getString("Call disconnected"));
                    } else {
                        sendMsg(10, MyApp.getString(v1.getString("end_reason")));
                    }
                } else {
                    sendMsg(10, MyApp.getString("Call disconnected"));
                }
            }
            /**
             * 呼叫挂断
             */
            if (root.getString("e").equals("cleared_call") && root.getString("service").equals("CallCore")) {
                android.util.Log.e("OldMenuActivity", "initParse: MenuActivity呼叫挂断");
                PreferenceUtil.commitBoolean("IS_CONNECTION", false);

                // A second cleared_call within two seconds returns here, after IS_CONNECTION is
                // already off but before any toast.
                if (isTip == true) return;
                isTip = true;
                closeAlert();
                JSONObject v2 = root.getJSONObject("v");
                sendMsg(3, MyApp.getString(v2.getString("reason")));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isTip = false;
                    }
                }, 2000);
            }
            /**
             * 待机
             */
            if (root.getString("e").equals("Standby")) {
                // Focus moves to the call button before standby, so the menu resumes with that
                // button selected.
                findViewById(R.id.menu_call_btn).requestFocus();
                sendMsg(12, "");
            }
            /**
             * 关闭待机
             */
            if (root.getString("e").equals("Resume")) {
                sendMsg(13, "");
            }
            /**
             * 当前是否加密
             */
            if (root.getString("e").equals("Status") && root.getString("service").equals("CryptoSecurity")) {
                JSONObject v = root.getJSONObject("v");
                sendMsg(35, v.getBoolean("encrypted") + "");
            }
            /**
             * 判断接收升级新版本包的意见
             */
            if (root.getString("e").equals("Command") && root.getString("service").equals("OTA")) {
                // The following OTA blocks apply decisions made remotely, mirroring the local
                // dialog buttons: "booleans" true sends CONTINUE and false sends CANCEL, using the
                // stored stat except in the pause and progress branches, which use the stat in the
                // command.
                JSONObject v = root.getJSONObject("v");
                if (v.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER")) {
                    // Any local new-version prompt closes first, so the remote answer wins.
                    if (upTip != null && upTip.isShowing()) upTip.dismiss();
                    if (v.getBoolean("booleans")) {
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                        UtilsList.mapBoo.put("isUpgrade", true);
                        Log.d("OldMenuActivity", "NOTIFY_HAS_NEW_VER " + stat);
                        if (upDownload == null) {
                            upGradeDownload("1?0");
                        }
                    } else {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                        UtilsList.mapBoo.put("isUpgrade", false);
                    }
                }
            }
            /**
             * 判断是否立即重启或延迟重启
             */
            if (root.getString("e").equals("Command") && root.getString("service").equals("OTA")) {
                JSONObject v = root.getJSONObject("v");
                // A remote reboot decision closes the local upgrade-choice dialog and sends the
                // answer.
                if (v.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_REBOOT")) {
                    if (upGradeChoose != null && upGradeChoose.isShowing()) {
                        upGradeChoose.dismiss();
                        upGradeChoose = null;
                    }
                    if (v.getBoolean("booleans")) {
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                    } else {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                    }
                }
            }
            /**
             * 判断取消升级
             */
            if (root.getString("e").equals("Command") && root.getString("service").equals("OTA")) {
                JSONObject v = root.getJSONObject("v");
                if (v.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING")) {
                    if (v.getBoolean("booleans")) {
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                    } else {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                    }
                }
            }
            /**
             * 判断是否暂停下载
             */
            if (root.getString("e").equals("Command") && root.getString("service").equals("OTA")) {
                JSONObject v = root.getJSONObject("v");
                if (v.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE")) {
                    // "booleans" false with msg "Pause" cancels the download and closes its
                    // dialog; "pause" false with msg "Pause" resumes it and relabels the button
                    // Pause.
                    if (v.has("booleans") && v.getBoolean("booleans") == false && v.getString("msg").equals("Pause")) {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", v.getInt("stat"));
                        if (upDownload != null && upDownload.isShowing()) {
                            upDownload.dismiss();
                            upDownload = null;
                        }
                    }
                    if (v.has("pause") && v.getBoolean("pause") == false && v.getString("msg").equals("Pause")) {
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", v.getInt("stat"));
                        UtilsList.mapBoo.put("isUpgrade", true);
                        if (upDownload != null && pause != null) {
                            pause.setText(MyApp.getString("Pause"));
                        }
                    }

                }

                // For progress commands, "booleans" continues or cancels, and "pause" true pauses
                // and relabels the button Continue; a command may carry both keys.
                if (v.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS")) {
                    if (v.has("booleans")) {
                        if (v.getBoolean("booleans")) {
                            sendIntent("com.garvozo.ota.otaservice.CONTINUE", v.getInt("stat"));
                            if (upDownload != null && pause != null) {
                                pause.setText(MyApp.getString("Pause"));
                            }
                        } else {
                            sendIntent("com.garvozo.ota.otaservice.CANCEL", v.getInt("stat"));
                            UtilsList.mapBoo.put("isUpgrade", false);
                            Log.d("OldMenuActivity", "com.garvozo.ota.otaservice.CANCEL" + stat);
                            if (upDownload != null && upDownload.isShowing()) {
                                upDownload.dismiss();
                                upDownload = null;
                            }
                        }
                    }
                    if (v.has("pause") && v.getBoolean("pause")) {
                        sendIntent("com.garvozo.ota.otaservice.PAUSE", v.getInt("stat"));
                        UtilsList.mapBoo.put("isUpgrade", false);
                        if (upDownload != null && pause != null) {
                            pause.setText(MyApp.getString("Continue"));
                        }
                    }
                }
            }
            // The force-upgrade setting becomes the aggressive flag, which makes messages 16 and
            // 21 continue without asking.
            if (root.getString("e").equals("Upgrade") && root.getString("service").equals("SettingsChanged")) {
                JSONArray v = root.getJSONArray("v");
                for (int i = 0; i < v.length(); i++) {
                    JSONObject veJsonObject = v.getJSONObject(i);
                    if (veJsonObject.getString("k").equals("force-upgrade")) {
                        if (veJsonObject.getBoolean("v")) {
                            UtilsList.mapBoo.put("aggressive", true);
                        } else {
                            UtilsList.mapBoo.put("aggressive", false);
                        }
                    }
                }
            }
            /**
             * 判断本地预览是否开启
             */
            if (root.getString("e").equals("PreviewStatus") && root.getString("service").equals("Presentation")) {
                closeAlert();
                JSONObject v = root.getJSONObject("v");
                sendMsg(25, v.getBoolean("enabled") + "");
            }
            /**
             * 开启 presentation(本地/远端)
             */
            if (root.getString("e").equals("Open") && root.getString("service").equals("Presentation")) {
                // Presentation open result: a non-empty reason is shown directly, otherwise role
                // "local" gives message 26 and any other role 27; without a role it is treated as
                // local.
                closeAlert();
                JSONObject v = root.getJSONObject("v");
                if (v.has("role")) {
                    if (v.has("reason") && !v.getString("reason").equals("")) {
                        MixUtils.showToast(MyApp.getString(v.getString("reason")), 3000);
                    } else if (v.getString("role").equals("local")) {
                        sendMsg(26, v.getString("result"));
                    } else {
                        sendMsg(27, v.getString("result"));
                    }
                } else {
                    sendMsg(26, v.getString("result"));
                }

            }
            /**
             * 关闭 presentation(本地/远端)
             */
            if (root.getString("e").equals("Close") && root.getString("service").equals("Presentation")) {
                // Presentation close result, with the same rules as opening but messages 28 and
                // 29.
                closeAlert();
                JSONObject v = root.getJSONObject("v");
                if (v.has("role")) {
                    if (v.has("reason") && !v.getString("reason").equals("")) {
                        MixUtils.showToast(MyApp.getString(v.getString("reason")), 3000);
                    } else if (v.getString("role").equals("local")) {
                        sendMsg(28, v.getString("result"));
                    } else {
                        sendMsg(29, v.getString("result"));
                    }
                } else {
                    sendMsg(28, v.getString("result"));
                }
            }
            /**
             * 清空历史记录
             */
            if (root.getString("e").equals("book_cleared") && root.getString("service").equals("History")) {
                // All three history events send message 31, which ignores the payload text and
                // only reruns the search.
                Log.d("OldMenuActivity", "book_cleared...");
                sendMsg(31, getResources().getString(R.string.clear_history));
            }
            /**
             * 删除通讯录信息
             */
            if (root.getString("e").equals("contact_removed") && root.getString("service").equals("History")) {
                sendMsg(31, MyApp.getString("Delete success") + "!");
            }
            /**
             * 添加通讯录
             */
            if (root.getString("e").equals("contact_added") && root.getString("service").equals("History")) {
                Log.d("OldMenuActivity", "contact_added...");
                sendMsg(31, MyApp.getString("Add success") + "!");
            }
            /**
             * 检测App版本
             */
            if (root.getString("e").equals("CheckNewVersion") && root.getString("service").equals("Upgrade")) {
                // A version-check event becomes message 30, which also ends a pending first boot
                // check.
                sendMsg(30, "");
            }
            /**
             * 重启
             */
            if (root.getString("e").equals("Reboot")) {
                // Reboot and PowerOff need no service key; the Reboot/Power block further down may
                // also show a reboot confirmation for the same event.
                sendMsg(32, "Reboot");
            }
            /**
             * 关机
             */
            else if (root.getString("e").equals("PowerOff")) {
                sendMsg(32, "PowerOff");
            }
            /**
             * 隐藏GUI
             */
            if (root.getString("e").equals("VideoOut") && root.getString("service").equals("SettingsChanged")) {
                // is-hide-gui true starts a 60-second idle countdown that ends in
                // CallConnectActivity; false cancels it.
                JSONArray jsonArray = root.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject veJsonObject = jsonArray.getJSONObject(i);
                    if (veJsonObject.getString("k").equals("is-hide-gui")) {
                        if (veJsonObject.getBoolean("v")) {
                            UtilsList.mapBoo.put("isHideGui", true);
                            handler.removeMessages(50);
                            Time = 60;
                            handler.sendEmptyMessageDelayed(50, 1000);
                        } else {
                            UtilsList.mapBoo.put("isHideGui", false);
                            handler.removeMessages(50);
                        }
                    }
                }

            }
            /**
             * 远程录制,本地录制,RTMP推流,USB状态
             */
            if (root.getString("e").equals("Status")) {
                // Status events carry recording, RTMP and USB state; the flags persist through
                // PreferenceUtil and UtilsList.mapBoo.
                JSONObject v = root.getJSONObject("v");
                if (root.getString("service").equals("RemoteRecord")) {
                    if (v.getString("status").equals("start")) {
                        PreferenceUtil.commitBoolean("REMOTE_RECORD", true);
                    } else if (v.getString("status").equals("stop")) {
                        PreferenceUtil.commitBoolean("REMOTE_RECORD", false);
                    }
                } else if (root.getString("service").equals("NearRecord")) {
                    closeAlert();
                    if (v.has("error")) {
                        MixUtils.showToast(MyApp.getString("Not detect USB"), 1000);
                        UtilsList.mapBoo.put("isUsb", false);
                        PreferenceUtil.commitBoolean("USB_RECORD", false);
                    } else {
                        if (v.getString("status").equals("start")) {
                            //usb录制开始
                            MixUtils.showToast(MyApp.getString("Start usb record"), 1000);
                            UtilsList.mapBoo.put("isUsb", true);
                            PreferenceUtil.commitBoolean("USB_RECORD", true);

                        } else if (v.getString("status").equals("stop")) {
                            //usb录制结束
                            if (UtilsList.mapBoo.get("isUsb") != null) {
                                if (UtilsList.mapBoo.get("isUsb")) {
                                    MixUtils.showToast(MyApp.getString("Stop usb record"), 1000);
                                }
                            }
                            UtilsList.mapBoo.put("isUsb", false);
                            PreferenceUtil.commitBoolean("USB_RECORD", false);
                        }
                    }
                } else if (root.getString("service").equals("RtmpPushFlow")) {
                    closeAlert();
                    if (v.getString("status").equals("start")) {
                        PreferenceUtil.commitBoolean("RTMP_RECORD", true);
                        MixUtils.showToast(MyApp.getString("start RTMP"), 1000);
                    } else if (v.getString("status").equals("stop")) {
                        PreferenceUtil.commitBoolean("RTMP_RECORD", false);
                        MixUtils.showToast(MyApp.getString("stop RTMP"), 1000);
                    }
                } else if (root.getString("service").equals("USB")) {
                    if (v.getString("plug").equals("out")) {
                        PreferenceUtil.commitBoolean("isConnUSB", false);
                    } else if (v.getString("plug").equals("in")) {
                        // A USB device reporting free at or below 10 * 1024 * 1024 = 10485760
                        // counts as not connected and triggers the lack-of-space toast.
                        if (v.getLong("free") <= 10 * 1024 * 1024) {
                            PreferenceUtil.commitBoolean("isConnUSB", false);
                            MixUtils.showToast(MyApp.getString("USB lack of space"), 2000);
                        } else {
                            PreferenceUtil.commitBoolean("isConnUSB", true);
                        }
                    }
                }
            }
            /**
             * 待机定时
             */
            if (root.getString("e").equals("AutoPowerOff") && root.getString("service").equals("Power")) {
                // Power schedule events become message 33 (start the countdown) or 34 (cancel it).
                sendMsg(33, "");
            } else if (root.getString("e").equals("CancelAutoPowerOff") && root.getString("service").equals("Power")) {
                sendMsg(34, "");
            }
            /**
             * reason 重启原因
             */
            if (root.getString("e").equals("Reboot") && root.getString("service").equals("Power")) {
                // With a reason, a confirmation dialog offers an immediate reboot.
                JSONObject v = root.getJSONObject("v");
                if (v.has("reason")) {
                    isReboot(MyApp.getString(v.getString("reason")));
                }
            }
            /**
             * 会议锁定提示
             */
            if (root.getString("e").equals("ConferencesLock") && root.getString("service").equals("Calls")) {
                JSONObject v = root.getJSONObject("v");
                MixUtils.showToast(MyApp.getString(v.getString("ConferencesLock")), 1000);
            }
            /**
             * 呼叫数超出上限提示
             */
            if (root.getString("e").equals("exceeds") && root.getString("service").equals("Calls")) {
                MixUtils.showToast(MyApp.getString("Call exceeds"), 1000);
            }
            /**
             * 远程录制呼叫建立
             */
            if (root.getString("e").equals("established_call") && root.getString("service").equals("RecordCall")) {
                closeAlert();
                MixUtils.showToast(MyApp.getString("Begin remote record"), 2000);
            }
            /**
             * 远程录制呼叫断开
             */
            if (root.getString("e").equals("cleared_call") && root.getString("service").equals("RecordCall")) {
                MixUtils.showToast(MyApp.getString("Finish remote record"), 2000);
            }
            /**
             *  H.323 开启/关闭结果
             */
            if (root.getString("e").equals("Setting") && root.getString("service").equals("Account_h323")) {
                // H.323 enable results update MixUtils' protocol list, show the error when both
                // protocols would be off, drop the stored call_pro preference and reload the
                // protocol and rate from the server.
                JSONObject v = root.getJSONObject("v");
                if (v.getString("enable-h323").equals("open-success")) {
                    MixUtils.addList("H.323");
                }
                if (v.getString("enable-h323").equals("close-success")) {
                    MixUtils.removeList("H.323");
                }
                if (v.getString("enable-h323").equals("close-fail")) {
                    MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
                }
                if (v.getString("enable-sip").equals("close-fail")) {
                    MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
                }
                if (PreferenceUtil.getString("call_pro", "") != null) {
                    PreferenceUtil.removeKey("call_pro");
                }
                getChooseRequest();

            }
            /**
             * SIP 开启/关闭结果
             */
            if (root.getString("e").equals("Setting") && root.getString("service").equals("Account_sip")) {
                // SIP enable results, handled like the H.323 ones but with one else-if chain on
                // enable-sip.
                JSONObject v = root.getJSONObject("v");
                if (v.getString("enable-sip").equals("open-success")) {
                    MixUtils.addList("SIP");
                } else if (v.getString("enable-sip").equals("close-success")) {
                    MixUtils.removeList("SIP");
                } else if (v.getString("enable-sip").equals("close-fail")) {
                    MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
                }
                if (PreferenceUtil.getString("call_pro", "") != null) {
                    PreferenceUtil.removeKey("call_pro");
                }
                getChooseRequest();
            }
            /**
             * 字幕
             */
            if (root.getString("e").equals("create") && root.getString("service").equals("caption")) {
                // Renders a caption. A font size above 120 falls back to 40. For type "name" the
                // background default is derived from alpha, for any other type it is 255; the font
                // default is 255 and the outline has none. The result goes to SendMessage.
                android.util.Log.i("OldMenuActivity", "initParse: create --> caption");
                JSONObject v = root.getJSONObject("v");
                int fontSize = v.getInt("font_size");
                fontSize = fontSize > 120 ? 40 : fontSize;
                int alpha = v.getInt("alpha");
                // alpha is turned into a 0–255 value: alpha 25 gives (100 - 25) * 255 / 100 = 191,
                // passed to MixUtils.getIntColor together with back_color.
                int backCol = (100 - alpha) * 255 / 100;
                String fontTag = v.getString("type");
                String backColor;
                if (TextUtils.equals("name", fontTag)) {
                    backColor = v.getString("back_color");
                    backCol = MixUtils.getIntColor(backColor, backCol);
                } else {
                    backCol = 255;
                    backColor = v.getString("back_color");
                    backCol = MixUtils.getIntColor(backColor, backCol);
                }
                String fontString = v.getString("font_string");
                String fontColor = v.getString("font_color");
                int fontCol = 255;
                fontCol = MixUtils.getIntColor(fontColor, fontCol);

                String outlineColor = v.getString("outline_color");
                int outlineCol = MixUtils.getIntColor(outlineColor);

                int width = v.getInt("width");
                int height = v.getInt("height");
                SendMessage(fontSize, fontString, backCol, fontCol, fontTag, outlineCol, width, height);
            }
            if (root.getString("e").equals("Status") && root.getString("service").equals("font")) {
                MixUtils.showDia(MyApp.getString("Failed to display subtitles"));
            }

            /**
             * 日期时间设置
             */
            if (root.getString("e").equals("Date") && root.getString("service").equals("SettingsChanged")) {
                // Applies date settings: automatic time, 12 or 24-hour format, the timezone if one
                // is sent, and a custom time only when automatic time is off. The "date_settings"
                // broadcast at the end reaches GetDateReceiver, which redraws the clock.
                JSONArray v = root.getJSONArray("v");
                boolean isAutoTime = false;
                boolean is24Hour = false;
                String dateTime = "";
                String timeZoneId = "";
                for (int i = 0; i < v.length(); i++) {
                    JSONObject veJsonObject = v.getJSONObject(i);
                    if (TextUtils.equals(veJsonObject.getString("k"), "enable-auto")) {
                        isAutoTime = veJsonObject.getBoolean("v");
                    }
                    if (TextUtils.equals(veJsonObject.getString("k"), "time-format")) {
                        is24Hour = TextUtils.equals(veJsonObject.getString("v"), "24-hour system");
                    }
                    if (TextUtils.equals(veJsonObject.getString("k"), "timezone")) {
                        timeZoneId = veJsonObject.getString("v");
                    }
                    if (TextUtils.equals(veJsonObject.getString("k"), "custom-time")) {
                        dateTime = veJsonObject.getString("v");
                    }
                }
                Log.i("OldMenuActivity", "DateSettingsChanged: isAutotime = " + isAutoTime + ", is24Hour = " + is24Hour
                        + ", dateTime = " + dateTime + ", timezone = " + timeZoneId);
                GuideLanguageActivity.setAutoDateTime(this, isAutoTime ? 1 : 0);
                // Only the exact value "24-hour system" selects "24"; any other value stores "12".
                Settings.System.putString(getContentResolver(), Settings.System.TIME_12_24, is24Hour ? "24" : "12");
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                if (!timeZoneId.isEmpty()) {
                    alarmManager.setTimeZone(timeZoneId);
                }
                if (!dateTime.isEmpty() && !isAutoTime) {
                    // The custom time must follow "yyyy/MM/dd HH:mm"; text that does not parse is
                    // logged and the clock is left alone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINESE);
                    Date date = null;
                    try {
                        date = sdf.parse(dateTime);
                        if (date != null) {
                            alarmManager.setTime(date.getTime());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("date_settings");
                serviceIntent.putExtra("click", "date_change");
                sendBroadcast(serviceIntent);
            }
        } catch (JSONException e) {
            Log.d("OldMenuActivity", e.toString());
        }

    }



    //重启确认对话框
    private void isReboot(String infoString){
        // Builds the reboot confirmation from a reason text and keeps it in downloadDialog, so
        // closeAlert can dismiss it; Ok starts an ACTION_REBOOT intent.
        AlertDialog.Builder buildeDialog = new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.default_set_dialog,null);
        TextView showTV = (TextView) view.findViewById(R.id.show_tip);
        Button btnYes = (Button) view.findViewById(R.id.default_yes);
        btnYes.setText(MyApp.getString("Ok"));
        Button btnNo = (Button) view.findViewById(R.id.default_no);
        btnNo.setText(MyApp.getString("No"));
        showTV.setText(infoString);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
                Intent  shutdownIntent= new Intent( Intent.ACTION_REBOOT );
                OldMenuActivity.this.startActivity(shutdownIntent);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
        buildeDialog.setView(view);
        downloadDialog = buildeDialog.create();
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if(keyCode ==KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });
        downloadDialog.show();
    }

    //关闭报警和下载
    private void closeAlert(){
        // Dismisses the popup toast if MyApp reports it removable, plus the dialogs in
        // downloadDialog and buildeDialog; upDownload, upTip, upGradeChoose, checkPackage and
        // conflictDialog are left to their own callers.
        if(MyApp.toastUtil.isRemove()) MyApp.toastUtil.hideToast();
        if(downloadDialog!=null &&downloadDialog.isShowing()) downloadDialog.dismiss();
        if(buildeDialog!=null && buildeDialog.isShowing()) buildeDialog.dismiss();
    }


    //开启自动断电计时，5分钟
    private void autoPoweroffRun(){
        // Restarts the power-off countdown at 300 seconds, removing any pending tick so only one
        // chain runs.
        handler.removeMessages(1100);
        time=300;
        handler.sendEmptyMessageDelayed(1100,1000);
    }


    /**
     * Stops the power-off countdown and closes upDownload, which at that point holds the countdown
     * dialog.
     */
    private void autoPoweroffStop(){
        handler.removeMessages(1100);
        if (upDownload!=null && upDownload.isShowing()) {
            upDownload.dismiss();
            upDownload = null;
        }
    }


    //显示自动断电倒计时
    private void AlertTimeRun(){
        // The countdown restarts at 300 before the label is set, so the label shows it from the start.
        AlertDialog.Builder buildeDialog = new AlertDialog.Builder(OldMenuActivity.this,R.style.dialog);
        // The countdown dialog takes upDownload, so messages 21, 22 and 33 close it the same way
        // they close a progress dialog; its Cancel button asks the server to cancel and drops the
        // dialog.
        View view= LayoutInflater.from(OldMenuActivity.this).inflate(R.layout.auto_time_layout,null);
        tv_auto = (TextView) view.findViewById(R.id.auto_time);
        autoPoweroffRun();
        tv_auto.setText(MyApp.getString("This terminal will power off in")+ " " +time+ " " +MyApp.getString("seconds"));
        Button btnCancel = (Button) view.findViewById(R.id.cancel);
        btnCancel.requestFocus();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPoweroff(XtHttpUtil.CANCEL_AUTO_POWEROFF);
                upDownload.dismiss();
                upDownload = null;
            }

        });
        buildeDialog.setView(view);
        upDownload = buildeDialog.create();
        upDownload.show();
    }


    //取消自动断电
    private void cancelPoweroff(String url){
        // Sends the given cancel URL as a GET; the reply and any error are only logged.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("OldMenuActivity", response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Registers the OTA receiver for its eleven notification actions once until onPause clears
     * mOtaTag.
     */
    private void otaReceive(){
        // ota
        if(!mOtaTag){
            receiver = new OTAReceiver();
            IntentFilter intentFilter = new IntentFilter();       //接收升级广播
            mOtaTag = true;
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_REBOOT");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_CANCELED");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_FAILED");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_DROP");
            intentFilter.addAction("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE");
            registerReceiver(receiver, intentFilter);
        }
    }


    /**
     * Startup order: keep the screen on, inflate the layout, clear the bandwidth limit before the
     * OEM query can set it, mark not in standby, then bind views, receivers and focus listeners,
     * which all need the layout. With isEnable already set the logo loads; otherwise the heartbeat
     * starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    //保持屏幕常亮
        setContentView(R.layout.activity_menu_old);
        PreferenceUtil.commitString(Constant.LIMIT_CALL_BANDWIDTH, Constant.NULL);
        getOEMQuery();
        UtilsList.mapBoo.put("isPow",false);
        initView();
        android.util.Log.e("OldMenuActivity", "onCreate: start");
        receiverAdd();
        initFocus();
        if(PreferenceUtil.getBoolean("isEnable", false)){
            MixUtils.cameraControl("indirect");
            initBitmap();
        }else{
            getGkTest();
        }
        // init_completed is a stored preference, so initCompleted runs only on the first start
        // after it is cleared.
        if(!PreferenceUtil.getBoolean("init_completed", false)){
            PreferenceUtil.commitBoolean("init_completed", true);
            initCompleted();
        }
    }


    /**
     * Tells the web service that initialization finished; the reply is only logged.
     */
    private void initCompleted(){
        android.util.Log.i("OldMenuActivity", "initCompleted: ");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                XtHttpUtil.INIT_COMPLETED, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("OldMenuActivity", "initCompleted：" + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e("OldMenuActivity", error.toString()+"/ api.init_completed");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Reads OEM settings: keys are matched with contains, each cloud flag goes to its field, the
     * call bandwidth limit is stored under Constant.LIMIT_CALL_BANDWIDTH, and limit-mcu is only
     * logged.
     */
    private void getOEMQuery() {   //OEM配置查询
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                XtHttpUtil.GET_ZJY_OEM, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OldMenuActivity", "OEM查询：" + response.toString());
                        if (XTHttpJSON.getJSONString(response.toString())
                                .equals("0")) {
                            try {
                                JSONArray array = response.getJSONArray("v");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    String s = object.getString("k");
                                    //是否启用各云服务
                                    if(s.contains("enable-zijingcloud")){
                                        isUseZJY = object.getBoolean("v");
                                        Log.e("OldMenuActivity","enable-zijingcloud__");
                                    }else if(s.contains("enable-meetime")){
                                        isUseYZ = object.getBoolean("v");
                                        Log.e("OldMenuActivity","enable-meetime__");
                                    }else if(s.contains("enable-drpeng")){
                                        isUsePBS = object.getBoolean("v");
                                        Log.e("OldMenuActivity","enable-drpeng__");
                                    }else if(s.contains("enable-insease")){
                                        isUseYSJ = object.getBoolean("v");
                                        Log.e("OldMenuActivity","enable-insease__");
                                    }
                                    //限制带宽
                                    if(s.contains("limit-call-bandwidth")){
                                        PreferenceUtil.commitString(Constant.LIMIT_CALL_BANDWIDTH, object.getString("v"));
                                        Log.e("OldMenuActivity","limit-call-bandwidth" + " == " + object.getString("v"));
                                    }
                                    if(s.contains("limit-mcu")){
                                        Log.e("OldMenuActivity","limit-mcu" + "_" + object.getBoolean("v"));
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
                Log.d("OldMenuActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * With isYSJ set the alternate logo row and the extra row show; otherwise only the default
     * logo row shows.
     */
    private void isLogo(){
        if(PreferenceUtil.getBoolean("isYSJ",false)){
            findViewById(R.id.ll_logo).setVisibility(View.GONE);
            findViewById(R.id.ll_add_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.ll_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_add_logo).setVisibility(View.GONE);
            findViewById(R.id.ll_other).setVisibility(View.GONE);
        }
    }


    /**
     * Starts the protocol and rate query, the history search and the account status queries on a
     * worker thread; the calls only queue Volley requests, whose replies update the views.
     */
    private void initUiRequest(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                getChooseRequest();
                getRequestInfo(mCallAd_ed.getText().toString());
                getAccountQuery();
            }
        }).start();
    }


    //心跳查询
    private void getGkTest() {
        // Heartbeat: a "0" reply sets isEnable, loads the system language and starts the UI
        // requests. Every error waits two seconds, clears isEnable and asks again, with no limit,
        // so most menu actions stay blocked until the service answers.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                XtHttpUtil.KEEPALIVE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    PreferenceUtil.commitBoolean("isEnable", true);
                    Log.d("OldMenuActivity", "resp..." + response.toString());
                    DataJsonUtil dataJsonUtil = new DataJsonUtil(OldMenuActivity.this);
                    dataJsonUtil.getSysLanguage(false);
                    initUiRequest();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getGkTest();
                        Log.d("OldMenuActivity", "getGkTest...");
                        PreferenceUtil.commitBoolean("isEnable", false);
                    }
                }, 2000);
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Handles key releases for the keypad "#" and "*" double presses and for key 221, which
     * schedules the press-count reset.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        android.util.Log.d("OldMenuActivity", "onKeyUp:"+keyCode);
        switch (keyCode) {
            // A second "#" within 500 ms turns "##" into "@". At the end of "12##" the text
            // becomes "12@"; in the middle, "ab##cd" with the cursor after the marks becomes
            // "ab@cd" with the cursor at 3; with one character or none the field becomes "@".
            case KeyEvent.KEYCODE_POUND:           //  0x12//数字键盘 #
                if (isFirClick18) {
                    //如果两次内点击了，说明进入，那么就会执行三次的逻辑，需要考虑第一次是否点击的是正确的位置
                    //mCallAd_ed光标在pos位置时，获取光标前后的字符串前加@后赋给mCallAd_ed
                    //如果编辑框已经存在字符,
                    //1或一上的字符
                    if (mCallAd_ed.getText().toString().length() > 1) {   //有字符
                        // Cursor not at the end: the two characters before it are replaced by "@"
                        // and the cursor moves to just after it.
                        if (mCallAd_ed.getSelectionStart() != mCallAd_ed.getText().toString().length()) {    //当前光标处不是末尾处
                            //截取光标前后的字符
                            String oFront = mCallAd_ed.getText().toString()
                                    .substring(0, mCallAd_ed.getSelectionStart());
                            String oBack = mCallAd_ed.getText().toString()
                                    .substring(mCallAd_ed.getSelectionStart(), mCallAd_ed.getText()
                                            .toString().length());
                            if (oFront.length() > 1) {
                                mCallAd_ed.setText(oFront.substring(0, oFront.length() - 2) + "@" + oBack); //吧最后一个#截掉，加上当前点的@
                                mCallAd_ed.setSelection(oFront.length() - 1);
                            } else {
                                mCallAd_ed.setText("@" + oBack); //吧最后一个#截掉，加上当前点的@
                                mCallAd_ed.setSelection(oFront.length() - 1);
                            }
                        } else {
                            // Cursor at the end: only a trailing pair is rewritten; without "##"
                            // in the text it is set back unchanged.
                            String string = mCallAd_ed.getText().toString();
                            if (string.contains("##")) {
                                mCallAd_ed.setText(string.substring(0, mCallAd_ed.getText()
                                        .toString()
                                        .length() - 2) + "@");//设置字符
                                mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());//将光标设置在结尾的位置
                            } else {
                                mCallAd_ed.setText(string.substring(0, mCallAd_ed.getText()
                                        .toString()
                                        .length()));
                                mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());
                            }
                        }
                    } else {
                        mCallAd_ed.setText("@");
                        mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());
                    }
                    return true;
                }
                // First press: opens the 500 ms window and lets the key through to the normal
                // handling.
                isFirClick18 = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFirClick18 = false;
                    }
                }, 500);
                break;
            // A second "*" within 500 ms works like "#", but the marks it replaces are "..":
            // "12.." becomes "12*", and a field of one character or none becomes "*".
            case KeyEvent.KEYCODE_STAR:          //0x11//数字键盘 *
                //如果两次内点击了，说明进入，那么就会执行三次的逻辑，需要考虑第一次是否点击的是正确的位置
                //mCallAd_ed光标在pos位置时，获取光标前后的字符串前加*后赋给mCallAd_ed
                //如果编辑框已经存在字符,
                //1或一上的字符
                if (isFirClick17) {
                    if (mCallAd_ed.getText().toString().length() > 1) {   //有字符
                        if (mCallAd_ed.getSelectionStart() != mCallAd_ed.getText().toString().length()) {    //当前光标处不是末尾处
                            //截取光标前后的字符
                            String oFront = mCallAd_ed.getText().toString()
                                    .substring(0, mCallAd_ed.getSelectionStart());
                            String oBack = mCallAd_ed.getText().toString()
                                    .substring(mCallAd_ed.getSelectionStart(), mCallAd_ed.getText()
                                            .toString().length());
                            if (oFront.length() > 1) {
                                String newStr = oFront.substring(0, oFront.length() - 2) + "*" + oBack;
                                mCallAd_ed.setText(newStr); //吧最后一个.截掉，加上当前点的*
                                mCallAd_ed.setSelection(oFront.length() - 1);
                            } else {
                                mCallAd_ed.setText("*" + oBack);
                                mCallAd_ed.setSelection(oFront.length() - 1);
                            }
                        } else {
                            String string = mCallAd_ed.getText().toString();
                            if (string.contains("..")) {
                                String newStr = string.substring(0, mCallAd_ed.getText()
                                        .toString()
                                        .length() - 2);//截掉.
                                mCallAd_ed.setText(newStr + "*");//设置字符
                                mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());//将光标设置在结尾的位置
                            } else {
                                mCallAd_ed.setText(string.substring(0, mCallAd_ed.getText()
                                        .toString()
                                        .length()));
                                mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());
                            }
                        }
                    } else {
                        mCallAd_ed.setText("*");//设置字符
                        mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());//将光标设置在结尾的位置
                    }
                    return true;
                }
                isFirClick17 = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFirClick17 = false;
                    }
                }, 500);
                break;
            // Key 221 is consumed here and queues message 2210, which resets the BRIGHTNESS_UP
            // press count three seconds later.
            case 221:
                handler.sendEmptyMessageDelayed(2210,3000);
                android.util.Log.e("OldMenuActivity", "onKeyUp: 221");
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Every key event restarts the idle countdown unless the device is in standby or isPow has not
     * been set yet.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (UtilsList.mapBoo.get("isPow")!=null && !UtilsList.mapBoo.get("isPow"))
            timeRun();    //有按键操作时重新开始无操作计时
        return super.dispatchKeyEvent(event);
    }


    /**
     * Click handler for the four on-screen symbol buttons; each symbol replaces the character
     * before the cursor and hides its panel.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_dian://.
                initEditText(menu_17_ll, ".");
                break;
            case R.id.menu_jing: // #
                initEditText(menu_18_ll, "#");
                break;
            case R.id.menu_xing: //*
                initEditText(menu_17_ll, "*");
                break;
            case R.id.menu_aite: // @
                initEditText(menu_18_ll, "@");
                break;
                default:
                    break;
        }
    }


    /**
     * Puts sysm in place of the character before the cursor. Cursor at the end: "123" with "@"
     * becomes "12@", and an empty field becomes just "@". Cursor at 2 in "1234" gives "1@34" with
     * the cursor at 2; with the cursor at 0 or 1 the text before it is dropped.
     */
    private void initEditText(LinearLayout menu_ll, String sysm){
        if (mCallAd_ed != null) {
            oldSelection = mCallAd_ed.getSelectionStart();
            if (oldSelection != mCallAd_ed.getText().toString().length()) {
                String oFront = mCallAd_ed.getText().toString().substring(0, oldSelection );
                String oBack = mCallAd_ed.getText().toString()
                        .substring(oldSelection, mCallAd_ed.getText().toString().length());
                if(oFront.length()>1) {
                    mCallAd_ed.setText(oFront.substring(0, oFront.length() - 1) + sysm + oBack); //吧最后一个字符截掉，加上当前点的符号
                    mCallAd_ed.setSelection(oFront.length());
                }else{
                    mCallAd_ed.setText(sysm + oBack); //吧最后一个字符截掉，加上当前点的符号
                    mCallAd_ed.setSelection(oFront.length());
                }

            } else {
                mCallAd_ed.setText(mCallAd_ed.getText().toString().substring(0, Math.max(0, mCallAd_ed.getText()
                        .toString().length()-1))+sysm);
                mCallAd_ed.setSelection(mCallAd_ed.getText().toString().length());
            }
            // The panel closes and focus returns to the dial box without selecting all, so the
            // next key adds to the text.
            menu_ll.setVisibility(View.GONE);
            mCallAd_ed.setSelectAllOnFocus(false);
            mCallAd_ed.requestFocus();
        }
    }


    /**
     * Loads the protocol and rate into the pickers; the 500000 ms timeout keeps a slow service
     * from failing the request.
     */
    private void getChooseRequest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                XtHttpUtil.GET_CALLCHOOSE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                initType(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString());
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Reads whether the DTMF keyboard is shown during calls and stores it as IS_ENABLE_DTMF.
     */
    private void getDTMFRequest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,    //发送get请求并获取返回值
                XtHttpUtil.GET_OUTPUTFORMAT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString())
                        .equals("0")) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        for (int i = 0; i < array.length();i++){
                            JSONObject object = array.getJSONObject(i);
                            String s = object.getString("k");
                            if(s.equals("display-dtmf-keyboard")){
                                PreferenceUtil.commitBoolean("IS_ENABLE_DTMF", (object.getBoolean("v")));
                                android.util.Log.e("OldMenuActivity", "onResponse: 2205"+object.getBoolean("v"));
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
                Log.d("OldMenuActivity", error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Fills the pickers from a "0" reply. Once both call_pro and call_speed are cached in
     * UtilsList.mapStr, the cached text is used and the server values are ignored; the watchers
     * from initView write that cache whenever either picker changes, including changes made here.
     */
    private void initType(JSONObject jsonObj) {
        if (XTHttpJSON.getJSONString(jsonObj.toString()).equals("0")) {
            try {
                JSONArray v = jsonObj.getJSONArray("v");
                for (int i = 0; i < v.length(); i++) {
                    JSONObject json = v.getJSONObject(i);
                    String key = json.getString("k");
                    if (UtilsList.mapStr.get("call_speed") != null && UtilsList.mapStr.get("call_pro") != null) {
                        mPro_sp.setText(UtilsList.mapStr.get("call_pro"));
                        mSpeed_sp.setText(UtilsList.mapStr.get("call_speed"));


                    } else {
                        if (key.equals("call-rate")) {
                            mSpeed_sp.setText(MixUtils.initSpeed(json.getInt("v")));

                        } else if (key.equals("call-protocol")) {
                            String value = json.getString("v");
                            switch (value) {
                                case "h323":
                                    mPro_sp.setText("H.323");
                                    break;
                                case "sip":
                                    mPro_sp.setText("SIP");
                                    break;
                                case "auto":
                                    mPro_sp.setText(MyApp.getString("Auto"));
                                    break;
                            }
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * getURLImage blocks on the network, so it runs on a worker thread and the bitmap crosses back
     * through message 112.
     */
    private void initBitmap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no limit, this retries every 2 seconds on a new thread until the logo
                // loads. Message 112 is sent only once a logo has loaded.
                Bitmap bitmap = getURLImage("http://127.0.0.1:88/custom/logo.png");
                if (bitmap == null) {
                    SystemClock.sleep(2000);
                    initBitmap();
                    return;
                }
                Message msg = new Message();
                msg.what = 112;
                msg.obj = bitmap;
                handler.sendMessage(msg);
            }
        }).start();
    }


    /**
     * Fetches a bitmap with a 3-second connect timeout and no caching; it returns null for a
     * non-200 reply, an IO error or data BitmapFactory cannot decode, and disconnects in every
     * case.
     */
    private Bitmap getURLImage(String url) {
        Bitmap bmp = null;
        HttpURLConnection conn = null;
        try {
            URL myurl = new URL(url);
            // 获得连接
            conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(3000);//设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存
            conn.connect();
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                try (InputStream is = conn.getInputStream()) {//获得图片的数据流
                    bmp = BitmapFactory.decodeStream(is);
                }
            }
        } catch (IOException e) {
            Log.d("OldMenuActivity", e.toString());
        } finally {
            if (conn != null) conn.disconnect();
        }
        return bmp;
    }


    /**
     * Tracks dial-box focus for afterTextChanged and routes the other focus changes to
     * onFocusChange; up from the protocol picker goes to the call button.
     */
    private void initFocus() {
        mCallAd_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isCallFocus = hasFocus;
            }
        });
        findViewById(R.id.menu_call_btn).setOnFocusChangeListener(this);
        findViewById(R.id.menu_call_pro_sp).setOnFocusChangeListener(this);
        findViewById(R.id.menu_call_speed_sp).setOnFocusChangeListener(this);
        findViewById(R.id.menu_h323_btn).setOnFocusChangeListener(this);
        findViewById(R.id.menu_sip_btn).setOnFocusChangeListener(this);
        findViewById(R.id.menu_call_pro_sp).setNextFocusUpId(R.id.menu_call_btn);
        findViewById(R.id.menu_address_iv).setOnFocusChangeListener(this);
        findViewById(R.id.menu_his_iv).setOnFocusChangeListener(this);
        findViewById(R.id.menu_diagnose_iv).setOnFocusChangeListener(this);
        findViewById(R.id.menu_control_iv).setOnFocusChangeListener(this);
        findViewById(R.id.menu_set_iv2).setOnFocusChangeListener(this);
    }



    /**
     * Gaining focus on a side icon opens the selector row, hides the collapsed settings icon and
     * shows that icon's caption; losing focus closes all three, and the next icon's gain opens
     * them again.
     */
    private void initFoucs(View view, boolean hasFocus) {
        if (hasFocus) {
            if (findViewById(R.id.menu_sel_ll).getVisibility() == View.GONE) {
                findViewById(R.id.menu_sel_ll).setVisibility(View.VISIBLE);
                findViewById(R.id.menu_set_iv).setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.menu_set_iv).setVisibility(View.VISIBLE);
            findViewById(R.id.menu_sel_ll).setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Focus on the call button shows the protocol and rate row only while isEnable is set; the two
     * pickers keep the row open while they hold focus, and the H.323 and SIP buttons each show
     * their own status label and hide the other.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.menu_call_btn:
                if (b) {
                    if (PreferenceUtil.getBoolean("isEnable", false)) {
                        if (findViewById(R.id.menu_sp_ll).getVisibility() == View.GONE) {
                            findViewById(R.id.menu_sp_ll).setVisibility(View.VISIBLE);
                        }
                    } else {
                        findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_call_pro_sp:
                if (b) {

                    if (findViewById(R.id.menu_sp_ll).getVisibility() == View.GONE) {
                        findViewById(R.id.menu_sp_ll).setVisibility(View.VISIBLE);
                        findViewById(R.id.menu_call_pro_sp).requestFocus();
                    }
                } else {
                    findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_call_speed_sp:
                if (b) {
                    if (findViewById(R.id.menu_sp_ll).getVisibility() == View.GONE) {
                        findViewById(R.id.menu_sp_ll).setVisibility(View.VISIBLE);
                        findViewById(R.id.menu_call_speed_sp).requestFocus();
                    }
                } else {
                    findViewById(R.id.menu_sp_ll).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_h323_btn:
                if (b) {
                    if (findViewById(R.id.title_h323_tv).getVisibility() == View.GONE) {
                        findViewById(R.id.title_h323_tv).setVisibility(View.VISIBLE);
                    }
                    if (findViewById(R.id.title_sip_tv).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.title_sip_tv).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.title_h323_tv).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_sip_btn:
                if (b) {
                    if (findViewById(R.id.title_sip_tv).getVisibility() == View.GONE) {
                        findViewById(R.id.title_sip_tv).setVisibility(View.VISIBLE);
                    }
                    if (findViewById(R.id.title_h323_tv).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.title_h323_tv).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.title_sip_tv).setVisibility(View.GONE);
                }
                break;
            case R.id.menu_address_iv:
                initFoucs(findViewById(R.id.menu_address_tv), b);
                break;
            case R.id.menu_his_iv:
                initFoucs(findViewById(R.id.menu_his_tv), b);
                break;
            case R.id.menu_diagnose_iv:
                initFoucs(findViewById(R.id.menu_diagnose_tv), b);
                break;
            case R.id.menu_control_iv:
                initFoucs(findViewById(R.id.menu_control_tv), b);
                break;
            case R.id.menu_set_iv2:
                initFoucs(findViewById(R.id.menu_set_tv2), b);
                break;
        }
    }


    /**
     * The null checks make repeated calls register each receiver only once. GetIpReceiver and
     * MeunEventReceiver both listen for "com.garvozo.webservice.Event", so each such event reaches
     * both.
     */
    private void receiverAdd() {
        // Registered in onCreate and unregistered in onDestroy, unlike the receivers handled in
        // receiveAdDownload.
        if (getIpReceiver == null) {
            getIpReceiver = new GetIpReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.garvozo.webservice.Event");
            registerReceiver(getIpReceiver, intentFilter);
        }

        if (getDateReceiver == null) {
            getDateReceiver = new GetDateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("date_settings");
            registerReceiver(getDateReceiver, intentFilter);
        }
    }


    /**
     * Registers the event and locale receivers once until onPause clears their flags; from API 33
     * on the event receiver is registered as not exported, so it receives only broadcasts the
     * platform allows for unexported receivers.
     */
    private void receiveAdDownload() {

        if (!mMeunTag) {
            mMenuReceiver = new MeunEventReceiver();
            mMeunTag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.garvozo.webservice.Event");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mMenuReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mMenuReceiver, intentFilter);
            }
        }

        if (!mChangeTag) {
            changeReceiver = new ChangeReceiver();
            mChangeTag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
            registerReceiver(changeReceiver, intentFilter);
        }

    }


    /**
     * Restarts the idle countdown, draws the clock at once and starts its tick; onPause clears
     * every handler message, so each resume begins with a single tick chain.
     */
    private void initData() {
        timeRun();
        tTime.setText(DateFormat.getTimeFormat(this).format(Calendar.getInstance().getTime()));
        handler.sendEmptyMessage(110);
    }


    /**
     * Binds the views after setting their localized labels and choosing the logo layout. It
     * restores the dial text saved by onDestroy, selecting all of it on focus, starts the status
     * marquees, mirrors picker text into UtilsList.mapStr, shows the IP unless the network is
     * known to be down, and wires focus moves back to the dial box.
     */
    private void initView() {
        initLang();
        isLogo();
        menu_17_ll = (LinearLayout) findViewById(R.id.menu_17_ll);
        menu_18_ll = (LinearLayout) findViewById(R.id.menu_18_ll);
        title_img = (AutoHeightImageView) findViewById(R.id.title_img);
        title_imgs = (AutoHeightImageView) findViewById(R.id.title_imgs);
        call_Rv = (RecyclerView) findViewById(R.id.menu_call_rv);
        mCallAd_ed = (EditText) findViewById(R.id.menu_call_ed);
        mCallAd_ed.requestFocus();
        tTime = (TextView) findViewById(R.id.menu_time);
        title_ip_tv = (TextView) findViewById(R.id.title_ip_tv);
        menu_sip_iv = (ImageView) findViewById(R.id.menu_sip_iv);
        menu_h323_iv = (ImageView) findViewById(R.id.menu_h323_iv);
        title_h323_tv = (MarqueeTextView) findViewById(R.id.title_h323_tv);
        title_sip_tv = (MarqueeTextView) findViewById(R.id.title_sip_tv);
        mPro_sp = (TextView) findViewById(R.id.menu_call_pro_sp);
        mSpeed_sp = (TextView) findViewById(R.id.menu_call_speed_sp);
        mCallAd_ed.addTextChangedListener(this);

        if (UtilsList.mapStr.get("call_search") != null) {
            mCallAd_ed.setText(UtilsList.mapStr.get("call_search"));
            mCallAd_ed.setSelection(mCallAd_ed.getText().length());
            mCallAd_ed.setSelectAllOnFocus(true);
        }

        MixUtils.setEdKeyevent(mCallAd_ed);
        MixUtils.setKeyBroadListener(mCallAd_ed);
        scrollStart(title_h323_tv);
        scrollStart(title_sip_tv);
        mPro_sp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                UtilsList.mapStr.put("call_pro", mPro_sp.getText().toString());
            }
        });
        mSpeed_sp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                UtilsList.mapStr.put("call_speed", mSpeed_sp.getText().toString());
            }
        });

        // When the last network event said disconnected, no address request is made.
        if (UtilsList.mapBoo.get("disconnected") != null && UtilsList.mapBoo.get("disconnected")) {
            title_ip_tv.setText(MyApp.getString("Network disconnected"));
        } else {
            getIpAddress();
        }

        mCallAd_ed.setNextFocusLeftId(R.id.menu_set_iv2);
        findViewById(R.id.menu_address_iv).setNextFocusUpId(R.id.menu_call_ed);
        findViewById(R.id.menu_address_iv).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_his_iv).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_diagnose_iv).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_control_iv).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_set_iv2).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_set_iv).setNextFocusRightId(R.id.menu_call_ed);
        findViewById(R.id.menu_set_iv).setNextFocusUpId(R.id.menu_call_ed);
        findViewById(R.id.menu_call_pro_sp).setNextFocusLeftId(R.id.menu_call_ed);
        findViewById(R.id.menu_call_speed_sp).setNextFocusLeftId(R.id.menu_call_ed);
        // D-pad down is swallowed on the rate picker and the four symbol buttons, so focus cannot
        // move below them.
        findViewById(R.id.menu_call_speed_sp).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.menu_jing).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.menu_aite).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.menu_dian).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.menu_xing).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });


    }


    /**
     * Starts a marquee at speed 2 after a delay of 100.
     */
    private void scrollStart(MarqueeTextView view) {
        view.setSpeed(2);
        view.setDelayed(100);
        view.startScroll();
    }


    /**
     * Sets the localized texts of the picker captions and the five side-menu captions.
     */
    private void initLang() {
        TextView menu_pro_tv = (TextView) findViewById(R.id.menu_pro_tv);
        TextView menu_speed_tv = (TextView) findViewById(R.id.menu_speed_tv);
        menu_pro_tv.setText(MyApp.getString("Type") + ":");
        menu_speed_tv.setText(MyApp.getString("Rate") + ":");
        TextView menu_address_tv = (TextView) findViewById(R.id.menu_address_tv);
        TextView menu_his_tv = (TextView) findViewById(R.id.menu_his_tv);
        TextView menu_diagnose_tv = (TextView) findViewById(R.id.menu_diagnose_tv);
        TextView menu_control_tv = (TextView) findViewById(R.id.menu_control_tv);
        TextView menu_set_tv2 = (TextView) findViewById(R.id.menu_set_tv2);
        menu_address_tv.setText(MyApp.getString("Contacts"));
        menu_his_tv.setText(MyApp.getString("History"));
        menu_diagnose_tv.setText(MyApp.getString("Diagnostic"));
        menu_control_tv.setText(MyApp.getString("Control"));
        menu_set_tv2.setText(MyApp.getString("Settings"));
    }


    /**
     * Maps remote keys to actions; most open CallConnectActivity with a flag extra through
     * getIntent(String), which also finishes this menu. Keys returning true are consumed; keys
     * that break or fall to default return false, so the system handles them as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("OldMenuActivity", "onKeyDown: 0" + keyCode);
        // The press count moves to clickSaved and is zeroed on every key; only BRIGHTNESS_UP
        // restores it plus one.
        clickSaved = click;
        click = 0;

        switch (event.getKeyCode()) {
            // Back leaves for the call view only while the service is enabled, and is consumed
            // either way.
            case KeyEvent.KEYCODE_BACK:
                clickSaved = 0;
                android.util.Log.e("OldMenuActivity", "onKeyDown: " + click + " clickSaved " + clickSaved);
                if (PreferenceUtil.getBoolean("isEnable", false))
                    BackMain();
                return true;

            case KeyEvent.KEYCODE_KANA:
                getIntent("mute");
                break;

            case KeyEvent.KEYCODE_MENU:
                getIntent("menu");
                break;

            // Both volume shortcut keys open the call view with the vol flag and are consumed.
            case KeyEvent.KEYCODE_YEN:
            case KeyEvent.KEYCODE_RO:
                getIntent("vol");
                return true;

            case KeyEvent.KEYCODE_BRIGHTNESS_DOWN:
                // a repeat within 3 seconds does not request the call list again
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLongPress = false;
                    }
                }, 3000);

                // Only the first press in the 3-second window starts the call-list check that
                // precedes a call; each press also schedules a reset of the flag.
                if (!isLongPress) {

                    isLongPress = true;
                    getRequest(XtHttpUtil.GET_CALLLIST);
                    return true;

                }

                break;

            // Opens the call view with open_flow while a transmitted presentation is open, with
            // flow otherwise.
            case KeyEvent.KEYCODE_MEDIA_TOP_MENU:
                if (isOpenFlow) {
                    getIntent("open_flow");
                    break;
                }
                getIntent("flow");
                break;

            case KeyEvent.KEYCODE_ASSIST:
                startActivity(mIntent = new Intent(this, MoreAddressActivity.class));
                return true;

            case KeyEvent.KEYCODE_MUHENKAN:
            case KeyEvent.KEYCODE_KATAKANA_HIRAGANA:
                getIntent("set_pre");
                break;

            // Power key: with the service enabled, focus moves to the call button and the power
            // choice dialog opens unless already in standby.
            case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:

                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    findViewById(R.id.menu_call_btn).requestFocus();
                    PowerDialog();
                }

                return true;

            case KeyEvent.KEYCODE_HENKAN:
                getIntent("use_pre");
                break;
            // A long press on delete clears the whole dial text.
            case KeyEvent.KEYCODE_DEL:
                if (event.isLongPress()) {
                    mCallAd_ed.setText("");
                }
                break;

            // These keys go straight to the call view and finish the menu without a flag extra.
            case KeyEvent.KEYCODE_ZENKAKU_HANKAKU:
            case KeyEvent.KEYCODE_EISU:
            case KeyEvent.KEYCODE_SLEEP:
            case KeyEvent.KEYCODE_PAIRING:
                startActivity(mIntent = new Intent(this, CallConnectActivity.class));
                finish();
                break;

            case KeyEvent.KEYCODE_INFO:

                getCallInfo(XtHttpUtil.GET_CALLINFO);
                break;

            case KeyEvent.KEYCODE_12:
                getIntent("camera");
                break;

            case KeyEvent.KEYCODE_BRIGHTNESS_UP:
                // five presses in a row upload the log
                click = clickSaved + 1;
                closeAlert();
                hangUp();
                android.util.Log.d("OldMenuActivity", "onKeyDown: =" + click);
                // On the fifth consecutive press the log is uploaded and the count restarts; the
                // hang-up reply calls CheckListener when there are calls, which also zeroes the
                // count.
                if (click == 5) {
                    MixUtils.getInstance().UpLog(this);
                    click = 0;
                    android.util.Log.d("OldMenuActivity", "hangUp: false " + click);
                }
                // Removing 2210 keeps a pending reset from key 221 from wiping the count
                // mid-sequence.
                handler.removeMessages(2210);

                return true;

            default:
                return false;
        }
        return false;
    }


    /*******************************************获取网络状态*******************************************/

    public void CheckListener() {
        // Zeroes the BRIGHTNESS_UP press count; getCallList calls it whenever it finds calls to
        // hang up.
        click = 0;
        Log.e("OldMenuActivity", "isClickBack  true");
    }



    //H323
    private void getGkStatus() {
        // Queries H.323 registration; on error it sends the same request again right away, with a
        // 500000 ms timeout and one retry per request.
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_GK_REGISTER_STATUS, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OldMenuActivity", "GK: " + response.toString() + "..");
                        initGk(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getGkStatus();
            }
        });
        mObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        MyApp.get().getRequest().add(mObjectRequest);
    }


    /**
     * Queries H.323 and SIP registration together, each through its own request.
     */
    private void getAccountQuery() {
        getGkStatus();
        getSipStatus();
    }


    //SIP
    private void getSipStatus() {
        // Queries SIP registration, re-requesting on every error just as getGkStatus does.
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_SIP_REGISTER_STATUS, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OldMenuActivity", "SIP: " + response.toString() + "..");
                        initSip(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getSipStatus();
            }
        });
        mObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        MyApp.get().getRequest().add(mObjectRequest);
    }


    /**
     * 初始化SIP
     */
    private void initSip(JSONObject response) {
        // Applies a SIP status query reply: an empty status counts as Unregistered. An empty
        // username shows "Unregistered" whatever the status, otherwise the label is
        // "username(status)".
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONObject m = response.getJSONObject("v");
                String status = m.getString("status");
                switch (status) {
                    case "Registered":
                        sipStatus = MyApp.getString("Registered");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_successed);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                        break;
                    case "RegistrationFailed":
                        sipStatus = MyApp.getString("RegistrationFailed");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Unregistered":
                    case "":
                        sipStatus = MyApp.getString("Unregistered");
                        menu_sip_iv.setBackgroundResource(R.mipmap.iocn_off);
                        findViewById(R.id.title_sip_ll).setVisibility(View.GONE);
                        break;
                    case "Processing":
                        sipStatus = MyApp.getString("Processing");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_waiting);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                        break;
                    case "UnregistrationFailed":
                        sipStatus = MyApp.getString("UnregistrationFailed");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                        break;
                }
                String userName = m.getString("username");
                if (userName.equals("")) {
                    title_sip_tv.setText(MyApp.getString("Unregistered"));
                } else {
                    title_sip_tv.setText(userName + "(" + sipStatus + ")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 初始化GateKeeper
     */
    private void initGk(JSONObject response) {
        // Applies a GK status query reply. An empty status counts as Unregistered. The label is
        // "username/alias(status)" when both names are present, "username(status)" with no alias,
        // and the status alone when the username is empty, alias or not.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONObject m = response.getJSONObject("v");
                String status = m.getString("status");
                switch (status) {
                    case "":
                    case "Unregistered":
                        gkStatus = MyApp.getString("Unregistered");
                        menu_h323_iv.setBackgroundResource(R.mipmap.iocn_off);
                        findViewById(R.id.title_h323_ll).setVisibility(View.GONE);
                        break;
                    case "Processing":
                        gkStatus = MyApp.getString("Processing");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_waiting);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Registered":
                        gkStatus = MyApp.getString("Registered");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_successed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Transport error":
                        gkStatus = MyApp.getString("Transport error");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Unregistered by GK":
                        gkStatus = MyApp.getString("Unregistered by GK");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Duplicate alias":
                        gkStatus = MyApp.getString("Duplicate alias");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Bad username/password":
                        gkStatus = MyApp.getString("Bad username/password");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "Registered locally":
                        gkStatus = MyApp.getString("Registered locally");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                    case "GK invalid or cannot be resolved":
                        gkStatus = MyApp.getString("GK invalid or cannot be resolved");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                        break;
                }
                String alias = m.getString("alias");
                String userName = m.getString("username");
                if (userName.equals("") && alias.equals("")) {
                    title_h323_tv.setText(gkStatus);
                } else if (alias.equals("")) {
                    title_h323_tv.setText(userName + "(" + gkStatus + ")");
                } else if (userName.equals("")) {
                    title_h323_tv.setText(gkStatus);
                } else {
                    title_h323_tv.setText(userName + "/" + alias + "(" + gkStatus + ")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /*******************************************ACTIVITY生命周期*******************************************/

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("OldMenuActivity", "OldMenuActivity... onStart");
    }


    /**
     * Resume order: clock and idle timer first, then audio gains, the DTMF setting and
     * presentation state. A RemoteNumber extra on the launch intent fills the dial box on every
     * resume. After the heartbeat or UI queries, the receivers are registered and camera control
     * is sent again after 500 ms.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        AudioInputQuery();
        AudioOutputQuery();
        getDTMFRequest();
        getOpenRequest(XtHttpUtil.GET_PRESENTATION);
        Intent i = getIntent();
        String RemoteNumber = i.getStringExtra("RemoteNumber");
        android.util.Log.e("OldMenuActivity", "initView: " + RemoteNumber);
        if (RemoteNumber != null) {
            mCallAd_ed.setText(RemoteNumber);
            mCallAd_ed.getText();
            mCallAd_ed.setSelection(mCallAd_ed.getText().length());
            android.util.Log.e("OldMenuActivity", "initView:1" + RemoteNumber);
        }
        if (PreferenceUtil.getBoolean("isEnable", false)) {
            MixUtils.cameraControl("indirect");
            initUiRequest();
        } else {
            getGkTest();
        }
        Log.d("OldMenuActivity", "OldMenuActivity... onResume");
        //注册OTA广播、广播
        otaReceive();
        receiveAdDownload();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MixUtils.cameraControl("indirect");//强制
            }
        }, 500);
    }


    /**
     * Unregisters only the receivers whose flags are set and clears every handler message, which
     * stops the clock tick and both countdowns until onResume starts them again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        timeStop();
        Log.d("OldMenuActivity", "OldMenuActivity... onPause");
        //注销广播
        if (mMeunTag) {
            unregisterReceiver(mMenuReceiver);
            mMeunTag = false;
        }
        if (mChangeTag) {
            unregisterReceiver(changeReceiver);
            mChangeTag = false;
        }
        if (mOtaTag) {
            unregisterReceiver(receiver);
            mOtaTag = false;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Stops the idle countdown again in case a message was queued after onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
        timeStop();
        Log.d("OldMenuActivity", "OldMenuActivity... onStop");
    }


    /**
     * Saves the dial text as call_search, or an empty string, for the next menu's initView, closes
     * the open dialogs, unregisters the two receivers registered in onCreate and clears the
     * working lists and the handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mCallAd_ed.getText().toString().isEmpty()) {
            UtilsList.mapStr.put("call_search", mCallAd_ed.getText().toString());
        } else {
            UtilsList.mapStr.put("call_search", "");
        }
        closeAlert();
        if (upDownload != null && upDownload.isShowing()) {
            upDownload.dismiss();
        }
        unregisterReceiver(getIpReceiver);
        unregisterReceiver(getDateReceiver);
        timeStop();
        if (bList != null) {
            bList.clear();
            bList = null;
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (objList != null) {
            objList.clear();
            objList = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /******************************************电话会议******************************************/

    private void getIntent(String intent) {
        // Opens the call view with the named extra set to "true", sends camera control and
        // finishes this menu.
        mIntent = new Intent(OldMenuActivity.this, CallConnectActivity.class);
        mIntent.putExtra(intent, "true");
        MixUtils.cameraControl("indirect");
        startActivity(mIntent);
        finish();
    }


    /******************************************快拨******************************************/

    public void getCallInfo(String Url) {
        // Code "0" opens CallInfoActivity and "1" reports that no meeting is established; other
        // codes and errors change nothing on screen.
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, Url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            mIntent = new Intent(OldMenuActivity.this, CallInfoActivity.class);
                            startActivity(mIntent);
                        } else if (XTHttpJSON.getJSONString(response.toString()).equals("1")) {
                            MixUtils.showToast(MyApp.getString("The meeting was not established"), 1000);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(mObjectRequest);
    }


    /**
     * Opens the power choice dialog only when isPow is known and false, that is outside standby.
     */
    private void PowerDialog() {
        if (UtilsList.mapBoo.get("isPow") != null && !UtilsList.mapBoo.get("isPow")) {
            PowerChooseRequest request = new PowerChooseRequest(OldMenuActivity.this);
            request.ChooseDialogTip();
        }
    }


    /*****************************************挂断***********************************************/

    private void hangUp() {
        // Starts the hang-up flow in MCU or point-to-point mode according to isMcu.
        if (PreferenceUtil.getBoolean("isMcu", false)) {
            getCallList(true);
        } else {
            getCallList(false);
        }
    }


    /**
     * In MCU mode one call opens a direct hang-up confirmation and several open a chooser; in
     * point-to-point mode only the first call is offered. With calls present CheckListener zeroes
     * the press count, and an empty list or an error shows nothing.
     */
    private void getCallList(final boolean is) {
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            try {
                                JSONArray mArray = response.getJSONArray("v");
                                bList = new ArrayList<>();
                                if (is) {
                                    GetHangUpIsRequest request = new GetHangUpIsRequest(OldMenuActivity.this);
                                    if (mArray.length() != 0) {
                                        if (mArray.length() == 1) {
                                            JSONObject m = mArray.getJSONObject(0);
                                            HangUpInfoBean boo = new HangUpInfoBean();
                                            boo.setName(m.getString("name"));
                                            boo.setUri(m.getString("uri"));
                                            boo.setId(m.getString("id"));
                                            bList.add(boo);
                                            CheckListener();
                                            request.getChooseHangUp(bList, true);
                                        } else {
                                            for (int i = 0; i < mArray.length(); i++) {
                                                JSONObject m = mArray.getJSONObject(i);
                                                HangUpInfoBean boo = new HangUpInfoBean();
                                                boo.setName(m.getString("name"));
                                                boo.setUri(m.getString("uri"));
                                                boo.setId(m.getString("id"));
                                                bList.add(boo);
                                            }
                                            CheckListener();
                                            request.getChooseHangUp(bList, false);
                                        }
                                    }
                                } else {
                                    if (mArray.length() != 0) {
                                        CheckListener();
                                        JSONObject object = mArray.getJSONObject(0);
                                        url = MyApp.getString("Hang up") + object.getString("name") + "(" + object.getString("uri") + ")?";
                                        mHangUpRequest = new GetHangUpRequest(OldMenuActivity.this);
                                        mHangUpRequest.ChooseDialogTip(url);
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
            }
        });
        MyApp.get().getRequest().add(mObjectRequest);
    }


    /**
     * Records whether this terminal is transmitting an open presentation; any other role, a closed
     * status or a non-"0" reply clears the flag, and errors leave it as it was.
     */
    private void getOpenRequest(String Url) {
        JsonObjectRequest mObjRequest = new JsonObjectRequest(Request.Method.GET, Url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    Log.d("OldMenuActivity", response.toString());
                    try {
                        JSONObject obj = response.getJSONObject("v");
                        String role = obj.getString("role");
                        if (role.equals("transmit")) {
                            if (obj.getString("status").equals("open")) {
                                isOpenFlow = true;
                            } else {
                                isOpenFlow = false;
                            }
                        } else {
                            isOpenFlow = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    isOpenFlow = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(mObjRequest);
    }


    /**
     * Both audio queries share initAudioInputUI, which stores whichever gain key the reply
     * contains.
     */
    private void AudioOutputQuery() {
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIOUT, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OldMenuActivity", response.toString());
                        initAudioInputUI(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(mObjectRequest);
    }


    private void AudioInputQuery() {
        JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIIN, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OldMenuActivity", response.toString());
                        initAudioInputUI(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(mObjectRequest);
    }


    /**
     * Stores input-gain as InPut and output-gain as OutPut; other keys are ignored.
     */
    private void initAudioInputUI(JSONObject response) {
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray list = response.getJSONArray("v");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject object = list.getJSONObject(i);
                    if (object.getString("k").equals("input-gain")) {
                        PreferenceUtil.commitInt("InPut", object.getInt("v"));
                    } else if (object.getString("k").equals("output-gain")) {
                        PreferenceUtil.commitInt("OutPut", object.getInt("v"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Builds the admin password dialog in downloadDialog. The soft keyboard is kept hidden while
     * the box has focus, MaxLengthWatcher is given a limit of 12, and typing hides the error tip.
     * An empty password shows "Bad password" for one second without sending a request.
     */
    private void LoginAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(OldMenuActivity.this);
        View v = inflater.inflate(R.layout.login_layout, null);
        pwd_ed = (EditText) v.findViewById(R.id.pwd_ed);
        TextView hint_tip = (TextView) v.findViewById(R.id.hint_tip);
        login_tip = (TextView) v.findViewById(R.id.login_tip);
        Button en_btn = (Button) v.findViewById(R.id.login_btn);
        Button exit_btn = (Button) v.findViewById(R.id.cancel_btn);
        en_btn.setText(MyApp.getString("Ok"));
        exit_btn.setText(MyApp.getString("Cancel"));
        pwd_ed.setSelection(pwd_ed.getText().toString().length());
        pwd_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        downloadDialog.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Log.d("OldMenuActivity", e.toString());
                    }
                }
            }
        });
        hint_tip.setText(MyApp.getString("Please enter the password for the administrator"));
        // 设置输入框
        pwd_ed.addTextChangedListener(new MaxLengthWatcher(12, pwd_ed, this));
        pwd_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (login_tip.getVisibility() == View.VISIBLE) {
                    login_tip.setVisibility(View.GONE);
                }
            }
        });
        en_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login_tip.getVisibility() == View.VISIBLE) {
                    login_tip.setVisibility(View.GONE);
                }
                if (pwd_ed.getText().length() == 0) {
                    login_tip.setVisibility(View.VISIBLE);
                    login_tip.setText(MyApp.getString("Bad password"));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            login_tip.setVisibility(View.GONE);
                        }
                    }, 1000);

                } else {
                    login_tip.setVisibility(View.GONE);
                    // 请求数据
                    LoginRequest(XtHttpUtil.LOGIN);
                }

            }
        });
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                downloadDialog = null;
            }
        });
        // 对话框界面
        builder.setView(v);
        // 创建对话框
        downloadDialog = builder.create();
        // 显示对话框
        downloadDialog.show();

    }


    /**
     * XTHttpJSON.admin_login builds the body from the typed password. A "success" status opens
     * TestSetActivity and closes the dialog, any other status shows "Bad password", and a request
     * error shows the error text for three seconds.
     */
    private void LoginRequest(String login) {
        JSONObject jsonObject = XTHttpJSON.admin_login(pwd_ed.getText().toString());
        Log.d("LoginRequest", jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, login, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("LoginRequest", response.toString());
                try {
                    JSONObject jsonObject1 = response.getJSONObject("v");
                    if (jsonObject1.getString("status").equals("success")) {
                        mIntent = new Intent(OldMenuActivity.this, TestSetActivity.class);
                        startActivity(mIntent);
                        downloadDialog.dismiss();
                        downloadDialog = null;
                    } else {
                        login_tip.setVisibility(View.VISIBLE);
                        login_tip.setText(MyApp.getString("Bad password"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 登入失败
                login_tip.setVisibility(View.VISIBLE);
                login_tip.setText(error.toString());
                Log.d("LoginRequest", error.toString());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login_tip.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }



    /**
     * Click handler for the menu views; the side icons and the call button act only while isEnable
     * is set.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.menu_call_pro_sp:
                PopWindowUtils popWindowUtil = new PopWindowUtils(this);
                popWindowUtil.initPopupWindow(SpinnerUtils.getPro(), MyApp.getString("Protocol") + ":", mPro_sp);
                break;
            case R.id.menu_control_iv:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    mIntent = new Intent(OldMenuActivity.this, ControlActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.menu_set_iv2:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    // 获取登入与否
                    getIsPwd();
                }
                break;
            case R.id.menu_set_iv:
                if (findViewById(R.id.menu_sel_ll).getVisibility() == View.GONE) {
                    findViewById(R.id.menu_sel_ll).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_set_iv).setVisibility(View.GONE);
                    findViewById(R.id.menu_set_iv2).requestFocus();
                    findViewById(R.id.menu_set_tv2).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.menu_his_iv:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    mIntent = new Intent(OldMenuActivity.this, HistoryActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.menu_diagnose_iv:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    mIntent = new Intent(OldMenuActivity.this, DiagnoseActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.menu_address_iv:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    // 跳转到更多号码
                    mIntent = new Intent(OldMenuActivity.this, MoreAddressActivity.class);
                    startActivity(mIntent);
                }
                break;
            // isChange becomes true when the current rate text is not in the list from the first
            // SpinnerUtils call; that flag is passed to a second call, which builds the list the
            // popup shows. MCU and point-to-point modes use different lists, and only
            // point-to-point gets the stored bandwidth limit.
            case R.id.menu_call_speed_sp:
                PopWindowUtils popWindowUtil1 = new PopWindowUtils(this);
                String max = PreferenceUtil.getString(Constant.LIMIT_CALL_BANDWIDTH, "");
                boolean isChange = false;
                if (PreferenceUtil.getBoolean("isMcu", false)) {
                    List<?> mcuSpeeds = SpinnerUtils.getMcuSp(false, mSpeed_sp.getText().toString());
                    isChange = true;
                    for (int i = 0; i < mcuSpeeds.size(); i++) {
                        if (mSpeed_sp.getText().toString().equals(mcuSpeeds.get(i))) {
                            isChange = false;
                            break;
                        }
                    }
                    popWindowUtil1.initPopupWindow(SpinnerUtils.getMcuSp(isChange, mSpeed_sp.getText().toString()), MyApp.getString("Rate") + ":", mSpeed_sp);
                } else {
                    List<?> speeds = SpinnerUtils.getIsMcuSp(false, mSpeed_sp.getText().toString(), max);
                    isChange = true;
                    for (int i = 0; i < speeds.size(); i++) {
                        if (mSpeed_sp.getText().toString().equals(speeds.get(i))) {
                            isChange = false;
                            break;
                        }
                    }
                    popWindowUtil1.initPopupWindow(SpinnerUtils.getIsMcuSp(isChange, mSpeed_sp.getText().toString(), max), MyApp.getString("Rate") + ":", mSpeed_sp);
                }

                break;
            // An empty address is refused here; otherwise the active-call check runs before
            // Callout places the call.
            case R.id.menu_call_btn:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    if (mCallAd_ed.getText().toString().isEmpty()) {
                        MixUtils.showToast(MyApp.getString("Invalid address"), 1000);
                    } else {
                        // 发起呼叫
                        getRequest(XtHttpUtil.GET_CALLLIST);
                    }
                }
                break;
        }
    }


    /**
     * A "status" of true means a password is required and opens LoginAlert; false opens
     * TestSetActivity directly.
     */
    private void getIsPwd() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ADMIN_INTO, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("OldMenuActivity", response.toString());
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        if (jsonObject.getBoolean("status")) {
                            LoginAlert();
                        } else {
                            mIntent = new Intent(OldMenuActivity.this, TestSetActivity.class);
                            startActivity(mIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Records this class as callFrom, opens the call view and finishes the menu.
     */
    private void BackMain() {
        mIntent = new Intent(OldMenuActivity.this, CallConnectActivity.class);
        UtilsList.mapStr.put("callFrom", this.getClass().getName());
        startActivity(mIntent);
        finish();
    }


    /**
     * Chooses the MCU or point-to-point call limit for getCallStatus.
     */
    private void getRequest(String callUrl) {
        if (PreferenceUtil.getBoolean("isMcu", false)) {
            // 获取通话状态
            getCallStatus(true, callUrl);
        } else {
            getCallStatus(false, callUrl);
        }

    }


    /**
     * With no active calls the call is placed. In MCU mode up to two existing calls still allow
     * one more, while three or more show the link limit; in point-to-point mode any existing call
     * blocks it. Request errors are ignored.
     */
    public void getCallStatus(final boolean isMcu, String callUrl) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, callUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        objList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            objList.add(jsonObject1);
                        }
                        Log.d("OldMenuActivity", objList.size() + "...." + isMcu);
                        if (objList.size() == 0) {
                            // 可以直接呼叫
                            Callout();
                        } else {
                            // 判断是否是会议模式
                            if (isMcu) {
                                if (objList.size() >= 3) {
                                    MixUtils.showToast(MyApp.getString("Maximum number of links exceeded"), 1500);
                                } else {
                                    // 可以直接呼叫
                                    Callout();
                                }
                            } else {
                                MixUtils.showToast(MyApp.getString("Can not make another call"), 1500);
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

            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Builds "bus:address". The default bus is h323, or sip without the ISH323 licence, and the
     * picker text overrides it when it is "SIP", the localized "Auto" or "H.323": picker "Auto"
     * with "1001" gives "auto:1001". An address equal to the shown IP is refused.
     */
    private void Callout() {
        String bus = "h323";
        if (!PreferenceUtil.getBoolean("ISH323", false)) {
            bus = "sip";
        }
        if (mPro_sp.getText().toString().equals("SIP")) {
            bus = "sip";
        } else if (mPro_sp.getText().toString().equals(MyApp.getString("Auto"))) {
            bus = "auto";
        } else if (mPro_sp.getText().toString().equals("H.323")) {
            bus = "h323";
        }
        if (mCallAd_ed.getText().toString().equals("")) {
            MixUtils.showDia(MyApp.getString("Please input a name or address"));
        } else if (mCallAd_ed.getText().toString().equals(title_ip_tv.getText().toString())) {
            // 呼叫地址不能与自身地址一致
            MixUtils.showDia(MyApp.getString("Invalid address"));
        } else {
            int mSpeed = MixUtils.initRate(mSpeed_sp.getText().toString());
            String url = bus + ":" + mCallAd_ed.getText().toString();
            // 代表从主页面拨出去的
            UtilsList.mapStr.put("callFrom", this.getClass().getName());
            GetHangUpRequest getHangUpRequest = new GetHangUpRequest(this);
            // A rate between 1 and 383 asks for confirmation first, and the listener set below
            // places the call only on confirm; 0 and 384 or more call at once.
            if (mSpeed > 0 && mSpeed < 384) {
                getHangUpRequest.isCallDialog(MyApp.getString("Rate affects video calls"));
            } else {
                new GetCallRequest(this).MainCalloutRequest(url, mSpeed);
            }
            getHangUpRequest.setCallListener(new GetHangUpRequest.CallListener() {
                @Override
                public void onConfirmClick(Dialog dialog) {
                    dialog.dismiss();
                    new GetCallRequest(OldMenuActivity.this).MainCalloutRequest(url, mSpeed);
                }

                @Override
                public void onCancelClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * The dial text drives the history list: non-empty text shows the list and, while the box has
     * focus, searches for it. An empty text always searches "".
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (isFirstQuery) {
            return;
        }
        if (s.toString().length() != 0) {
            if (call_Rv.getVisibility() == View.GONE) {
                call_Rv.setVisibility(View.VISIBLE);
            }
            if (isCallFocus) {
                // The exact text ".#00000#." opens ToolActivity instead of searching; clearing the
                // box afterwards re-enters this method with empty text, which runs an empty
                // search.
                if (s.toString().equals(".#00000#.")) {
                    mIntent = new Intent(OldMenuActivity.this, ToolActivity.class);
                    startActivity(mIntent);
                    mCallAd_ed.setText("");
                } else {
                    getRequestInfo(s.toString());
                }
                mCallAd_ed.requestFocus();
            }
        } else {
            getRequestInfo("");
        }
    }



    /**
     * Posts the search text with 15 to the dial-history endpoint; the first reply clears
     * isFirstQuery and every reply refills the list through initData(JSONObject).
     */
    private void getRequestInfo(String s) {
        JSONObject search = XTHttpJSON.search_length_history(s, 15);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_DIAL_HISTORY, search, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                isFirstQuery = false;
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Converts reply rows into history beans; "bw" is copied only when present, and a missing
     * "end-reason" becomes "Unknown reason". getString turns a "groups" array such as ["Placed"]
     * into its JSON text, which becomes the only entry of the bean's groups list and is compared
     * as text in AlertDialogMore.
     */
    private void initData(JSONObject jsonObject) {
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                if (mList == null) {
                    mList = new ArrayList<>();
                } else {
                    mList.clear();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    CallHistoryBean.ALLBean allBean = new CallHistoryBean.ALLBean();
                    if (!jsonObject1.has("bw")) {
                        allBean.setCall_type(jsonObject1.getString("call-type"));
                        allBean.setDuration(jsonObject1.getString("duration"));
                        List<String> groups = new ArrayList<>();
                        groups.add(jsonObject1.getString("groups"));
                        allBean.setGroups(groups);
                        allBean.setName(jsonObject1.getString("name"));
                        allBean.setOid(jsonObject1.getString("oid"));
                        allBean.setStart(jsonObject1.getInt("start"));
                        allBean.setUri(jsonObject1.getString("uri"));
                        if (jsonObject1.has("end-reason")) {
                            allBean.setReason(MyApp.getString(jsonObject1.getString("end-reason")));
                        } else {
                            allBean.setReason(MyApp.getString("Unknown reason"));
                        }
                    } else {
                        allBean.setCall_type(jsonObject1.getString("call-type"));
                        allBean.setDuration(jsonObject1.getString("duration"));
                        List<String> groups = new ArrayList<>();
                        groups.add(jsonObject1.getString("groups"));
                        allBean.setGroups(groups);
                        allBean.setName(jsonObject1.getString("name"));
                        allBean.setOid(jsonObject1.getString("oid"));
                        allBean.setStart(jsonObject1.getInt("start"));
                        allBean.setUri(jsonObject1.getString("uri"));
                        allBean.setBw(jsonObject1.getInt("bw"));
                        if (jsonObject1.has("end-reason")) {
                            allBean.setReason(MyApp.getString(jsonObject1.getString("end-reason")));
                        } else {
                            allBean.setReason(MyApp.getString("Unknown reason"));
                        }
                    }
                    mList.add(allBean);
                }
                // 传参
                initAdapter(mList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Creates a new adapter for every reply. Clicking a row opens its details, and clicking its
     * icon calls the row's address at its speed, asking for confirmation when the rate is between
     * 1 and 383.
     */
    private void initAdapter(List<CallHistoryBean.ALLBean> mList) {
        MenuCallAdapter menuCallAdapter = new MenuCallAdapter(this, mList);
        call_Rv.setLayoutManager(new LinearLayoutManager(this));
        call_Rv.setAdapter(menuCallAdapter);
        mCallAd_ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On D-pad down, with an empty list, focus moves on to the
                // settings icon, otherwise into the list. Returning false lets the normal key
                // handling still run.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Reads the list field, which initData(JSONObject) clears and refills in
                    // place, so the check sees the latest search result.
                    if (mList != null && mList.size() == 0) {
                        mCallAd_ed.setNextFocusDownId(R.id.menu_set_iv2);
                    } else {
                        mCallAd_ed.setNextFocusDownId(R.id.menu_call_rv);
                    }
                }

                return false;
            }
        });
        menuCallAdapter.setOnItemClickListener(new MenuCallAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<CallHistoryBean.ALLBean> mList, int position) {
                AlertDialogMore(mList, position);
            }
        });
        menuCallAdapter.setOnIvClickListener(new MenuCallAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(final String s, final int speed) {
                // 代表从主页面拨出去的
                UtilsList.mapStr.put("callFrom", this.getClass().getName());
                GetHangUpRequest getHangUpRequest = new GetHangUpRequest(OldMenuActivity.this);
                if (speed > 0 && speed < 384) {
                    getHangUpRequest.isCallDialog(MyApp.getString("Rate affects video calls"));
                } else {
                    new GetCallRequest(OldMenuActivity.this).MainCalloutRequest(s, speed);
                }
                getHangUpRequest.setCallListener(new GetHangUpRequest.CallListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        dialog.dismiss();
                        new GetCallRequest(OldMenuActivity.this).MainCalloutRequest(s, speed);
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
        menuCallAdapter.notifyDataSetChanged();
    }


    /**
     * Shows one history row with a call-back button, kept in downloadDialog. The rate is bw /
     * 1000, so 1024000 shows "1024kbps". The protocol comes from the uri scheme before the first
     * colon, "sips" or "sip" giving SIP, and other schemes fall back to the ISH323 licence; the
     * address is the text after that colon.
     */
    private void AlertDialogMore(List<CallHistoryBean.ALLBean> mList, int num) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this)
                .inflate(R.layout.menu_item_info_layout, null);

        TextView mname_tv = view.findViewById(R.id.call_history_tname);
        TextView maddress_tv = view.findViewById(R.id.call_history_tip);
        TextView mspeed_tv = view.findViewById(R.id.call_history_tspeed);
        TextView mChannel_tv = view.findViewById(R.id.call_history_txieyi);
        TextView mtype_tv = view.findViewById(R.id.call_history_ttype);
        TextView mlongtime_tv = view.findViewById(R.id.call_history_tlongtime);
        TextView mdata_tv = view.findViewById(R.id.call_history_tdata);
        TextView mReasons_tv = view.findViewById(R.id.call_history_treason);

        TextView mname_t = view.findViewById(R.id.call_history_tname_tv);
        TextView maddress_t = view.findViewById(R.id.call_history_tip_tv);
        TextView mspeed_t = view.findViewById(R.id.call_history_tspeed_tv);
        TextView mXieyi_t = view.findViewById(R.id.call_history_txieyi_tv);
        TextView mtype_t = view.findViewById(R.id.call_history_ttype_tv);
        TextView mlongtime_t = view.findViewById(R.id.call_history_tlongtime_tv);
        TextView mdata_t = view.findViewById(R.id.call_history_tdata_tv);
        TextView mReasons_t = view.findViewById(R.id.call_history_treason_tv);

        mname_t.setText(MyApp.getString("Terminal Name") + ":");
        maddress_t.setText(MyApp.getString("Terminal Address") + ":");
        mspeed_t.setText(MyApp.getString("Call Rate") + ":");
        mXieyi_t.setText(MyApp.getString("Protocol") + ":");
        mtype_t.setText(MyApp.getString("Group") + ":");
        mlongtime_t.setText(MyApp.getString("Duration") + ":");
        mdata_t.setText(MyApp.getString("Date") + ":");
        mReasons_t.setText(MyApp.getString("Disconnection") + ":");

        final String uri = mList.get(num).getUri();
        String mspeed = mList.get(num).getBw() / 1000 + "kbps";
        String m = uri.substring(0, uri.indexOf(":"));
        boolean ishs323 = PreferenceUtil.getBoolean("ISH323", false);
        String mChannel = ishs323 ? "H.323" : "SIP";
        switch (m) {
            case "sips":
            case "sip":
                android.util.Log.d("OldMenuActivity", "AlertDialogMore:===sips");
                mChannel = "SIP";
                break;
            case "h323":
                mChannel = "H.323";
                break;
            case "auto":
                mChannel = MyApp.getString("Auto");
                break;
        }
        String mAddress = uri.substring(uri.indexOf(":") + 1);
        String mtype = MyApp.getString("Received"), mlongtime;
        // The type follows the groups, as the history adapters' icons do, and the last entry
        // decides. An empty duration is shown as 00:00:00.
        for (int g = 0; g < mList.get(num).getGroups().size(); g++) {
            if ("[\"Placed\"]".equals(mList.get(num).getGroups().get(g))) {
                mtype = MyApp.getString("Placed");
            } else {
                mtype = MyApp.getString("Received");
            }
        }
        if (mList.get(num).getDuration().equals("")) {
            mlongtime = "00:00:00";
        } else {
            mlongtime = mList.get(num).getDuration();
        }
        // start is in seconds and is multiplied by 1000 for Date, which expects milliseconds.
        long time_s = Long.parseLong(mList.get(num).getStart() + "") * 1000;
        Date date = new Date(time_s);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String mdata = simpleDateFormat.format(date);

        mname_tv.setText(mList.get(num).getName());
        maddress_tv.setText(mAddress);
        mspeed_tv.setText(mspeed);
        mChannel_tv.setText(mChannel);
        mtype_tv.setText(mtype);
        mlongtime_tv.setText(mlongtime);
        mdata_tv.setText(mdata);
        if (mList.get(num).getReason().equals("")) {
            mReasons_tv.setText(MyApp.getString("Unknown reason"));
        } else {
            mReasons_tv.setText(mList.get(num).getReason());
        }

        Button mCall_bt = view.findViewById(R.id.call_history_call_btn);
        Button mOutLog_btn = view.findViewById(R.id.call_history_back_btn);

        mCall_bt.setText(MyApp.getString("Call"));
        mOutLog_btn.setText(MyApp.getString("back"));

        mCall_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                // The call-back rate is bw / 1000 and, like the other call paths, asks for
                // confirmation between 1 and 383 before calling the stored uri.
                final int callspeed = mList.get(num).getBw() / 1000;

                GetHangUpRequest mGetHangUp = new GetHangUpRequest(OldMenuActivity.this);
                if (callspeed > 0 && callspeed < 384) {
                    mGetHangUp.isCallDialog(MyApp.getString("Rate affects video calls"));
                } else {
                    new GetCallRequest(OldMenuActivity.this).MainCalloutRequest(mList.get(num).getUri(), callspeed);
                }
                mGetHangUp.setCallListener(new GetHangUpRequest.CallListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        dialog.dismiss();
                        new GetCallRequest(OldMenuActivity.this).MainCalloutRequest(mList.get(num).getUri(), callspeed);
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });

            }
        });
        mOutLog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();

            }
        });
        builder.setView(view);
        downloadDialog = builder.create();
        downloadDialog.show();

    }


    /**
     * Renders caption text off screen and saves it as a bitmap: "name" goes to name.bmp and
     * "banner" to bar.bmp, then saveBmpPath is called with the path and XtHttpUtil.SAVE_NAME_PATH
     * once the save succeeds. Empty text returns at once; the bitmap is recycled afterwards.
     */
    private void SendMessage(int txtSize, final String textStr, int bkColor, int textColor, final String type, int outlineColor, int width, int height) {
        Log.i("OldMenuActivity", "SendMessage:  textStr:  " + textStr + "  textColor： " + textColor + "  bgColor： " + bkColor
                + "  outline:  " + outlineColor + "  width： " + width + "  height： " + height);
        if (textStr.equals("")) {
            return;
        }
        marqueeText = new MarqueeTTF(MyApp.get(), outlineColor, type, width, height);
        marqueeText.setText(textStr);
        marqueeText.setBackgroundColor(bkColor);
        marqueeText.setTextColor(textColor);
        marqueeText.setTextSize(txtSize);
        // Stroke and a white shadow are added only when an outline colour is given.
        if (outlineColor != Constant.NO_STROKE_COLOR) {
            marqueeText.setStyle(outlineColor, textColor, textColor, 3, 10);
            marqueeText.setShadowLayer(2, 0, 2, MixUtils.getIntColor("255:255:255"));
        }
        marqueeText.setSingleLine(false);
        marqueeText.setMaxLines(2);

        // The height is one and a half times the font size, so size 40 gives a 60-pixel strip
        // across the full width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (txtSize * 1.5));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        marqueeText.setLayoutParams(params);
        marqueeText.setVisibility(View.GONE);
        // The view is never attached to a window, so it is measured unconstrained and laid out by
        // hand; without a layout the drawing cache would have no size to capture.
        marqueeText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        marqueeText.layout(0, 0, marqueeText.getMeasuredWidth(), marqueeText.getMeasuredHeight());
        marqueeText.setGravity(Gravity.CENTER);
        Log.i("OldMenuActivity", "SendMessage: marqueeText = " + marqueeText.getVisibility());

        Bitmap bmp = createBitmapFromView(marqueeText);

        if (type.equals("name")) {
            android.util.Log.e("OldMenuActivity", "Name-");
            boolean jpeg = BitmapUtil.saveBitmap(bmp, "/data/data/cn.com.garvozo.c9gui/name.bmp");//保存成功
            if (jpeg)
                marqueeText.saveBmpPath("/data/data/cn.com.garvozo.c9gui/name.bmp", textStr, type, XtHttpUtil.SAVE_NAME_PATH);
        }
        if (type.equals("banner")) {
            android.util.Log.e("OldMenuActivity", "Banner-");
            boolean jpeg = BitmapUtil.saveBitmap(bmp, "/data/data/cn.com.garvozo.c9gui/bar.bmp");//保存成功
            if (jpeg)
                marqueeText.saveBmpPath("/data/data/cn.com.garvozo.c9gui/bar.bmp", textStr, type, XtHttpUtil.SAVE_NAME_PATH);
        }
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
        marqueeText = null;
    }



    /**
     * Captures the view's drawing cache and returns a copy, since the cache is destroyed before
     * returning; it returns null when the view yields no cache.
     */
    private Bitmap createBitmapFromView(View view) {
        int size = 1024 * 1024;
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(size);
        Bitmap bitmap = view.getDrawingCache();
        Bitmap copy = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            copy = Bitmap.createBitmap(bitmap);
            copy.copy(Bitmap.Config.ARGB_8888, true);
        }
        // 使用后要清空drawingCache和设置为false
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return copy;
    }


    /**
     * Handles network status, call options, GK and SIP registration and MCU mode from web-service
     * events. Registration results become messages 14 and 15 in the formats initGk(String) and
     * initSip(String) split, and the other results are applied directly; broadcast receivers run
     * on the main thread.
     */
    public class GetIpReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonObj = intent.getExtras().getString("jsonObject");

            try {
                JSONObject jsonObject = new JSONObject(jsonObj);
                // An IP conflict swaps the status row for the conflict icon and shows the
                // conflicting MAC, opening the dialog only while isConflict is not already set.
                // Without a conflict the flag and dialog are cleared and the label shows the IP or
                // "Network disconnected!", with disconnected recorded for initView.
                if (jsonObject.getString("e").equals("StatusChanged")) {
                    JSONObject js = jsonObject.getJSONObject("v");
                    boolean isConflict = js.getBoolean("conflict");
                    closeAlert();
                    if (isConflict) {
                        findViewById(R.id.pro_status_ll).setVisibility(View.GONE);
                        findViewById(R.id.ipconfilct_iv).setVisibility(View.VISIBLE);
                        title_ip_tv.setText(MyApp.getString("IP Conflicts with MAC") + ":" + js.getString("conflict_mac"));
                        if (PreferenceUtil.getBoolean("isConflict", false) != null)
                            if (PreferenceUtil.getBoolean("isConflict", false)) {
                                return;
                            }
                        ConflictDialogTip(MyApp.getString("IP Conflicts with MAC") + ":" + js.getString("conflict_mac"));
                    } else {
                        PreferenceUtil.commitBoolean("isConflict", false);
                        if (conflictDialog != null && conflictDialog.isShowing()) {
                            conflictDialog.dismiss();
                        }
                        findViewById(R.id.pro_status_ll).setVisibility(View.VISIBLE);
                        findViewById(R.id.ipconfilct_iv).setVisibility(View.GONE);
                        if (js.getBoolean("connected")) {
                            String ip = js.getString("ip");
                            title_ip_tv.setText(ip);
                            UtilsList.mapBoo.put("disconnected", false);
                            MixUtils.showToast(MyApp.getString("Network is connected") + "!", 1000);
                        } else {
                            UtilsList.mapBoo.put("disconnected", true);
                            title_ip_tv.setText(MyApp.getString("Network disconnected") + "!");
                            MixUtils.showToast(MyApp.getString("Network disconnected") + "!", 1000);
                        }
                    }

                }
                // Server changes to the call options update the pickers, and the watchers then
                // copy the new text into UtilsList.mapStr.
                if (jsonObject.getString("e").equals("CallOptions")) {
                    JSONArray array = jsonObject.getJSONArray("v");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        if (jsonObject1.getString("k").equals("call-protocol")) {
                            if (jsonObject1.getString("v").equals("sip")) {
                                mPro_sp.setText("SIP");
                            } else if (jsonObject1.getString("v").equals("h323")) {
                                mPro_sp.setText("H.323");
                            } else if (jsonObject1.getString("v").equals("auto")) {
                                mPro_sp.setText(MyApp.getString("Auto"));
                            }
                        } else if (jsonObject1.getString("k").equals("call-rate")) {
                            mSpeed_sp.setText(MixUtils.initSpeed(jsonObject1.getInt("v")));
                        }
                    }
                }
                if (jsonObject.getString("e").equals("status")) {
                    if (jsonObject.getString("service").equals("GK")) {
                        JSONObject js = jsonObject.getJSONObject("v");
                        sendMsg(14, js.getString("username") + "/" + js.getString("alias") + ":" + js.getString("status"));
                    } else if (jsonObject.getString("service").equals("SIP")) {
                        JSONObject js = jsonObject.getJSONObject("v");
                        sendMsg(15, js.getString("username") + ":" + js.getString("status"));
                    }
                }
                // "service" is read for every event here; an event without it throws, which is
                // caught and logged after the earlier blocks have run.
                if (jsonObject.getString("service").equals("MCU")) {
                    JSONObject js = jsonObject.getJSONObject("v");
                    if (js.getString("MCU").equals("ON")) {
                        PreferenceUtil.commitBoolean("isMcu", true);
                    } else if (js.getString("MCU").equals("OFF")) {
                        PreferenceUtil.commitBoolean("isMcu", false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
