/*
 * Runs the terminal's main menu: it shows IP, SIP and H.323 registration, date, clock and logo,
 * and turns remote keys and tile clicks into launches of other screens. Web-service events arrive
 * as broadcast JSON through initParse or GetIpReceiver, and upgrade notices come through
 * OTAReceiver into initOTA; both mostly post numbered messages with sendMsg so that doMsg does the
 * view and dialog work on the main thread. Queries and commands go to the HTTP API at the
 * XtHttpUtil addresses through the shared Volley queue of MyApp. Flags in UtilsList.mapBoo,
 * PreferenceUtil and the dialog fields carry state between these paths. Receivers and timers start
 * in onCreate and onResume and stop in onPause and onDestroy.
 */
package cn.com.garvozo.c9gui;

import android.app.ActionBar;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ethernet.EthernetManager;
import android.os.Bundle;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.ui.activity.CallActivity;
import cn.com.garvozo.c9gui.activity.module.CallInfoActivity;
import cn.com.garvozo.c9gui.activity.module.ControlActivity;
import cn.com.garvozo.c9gui.activity.module.DiagnoseActivity;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCalledRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpIsRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.common.vidicon.PowerChooseRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.ui.guide.GuideLanguageActivity;
import cn.com.garvozo.c9gui.utils.BitmapUtil;
import cn.com.garvozo.c9gui.utils.CustomBitmapUtils;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.view.MaxLengthWatcher;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.Utils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AutoHeightImageView;
import cn.com.garvozo.c9gui.view.MarqueeTTF;
import cn.com.garvozo.c9gui.view.MarqueeTextView;
import cn.com.garvozo.c9gui.view.focus.AbsFocusBorder;
import cn.com.garvozo.c9gui.view.focus.FocusBorder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**菜单页面
 */
public class MenuActivity extends AppCompatActivity implements View.OnFocusChangeListener {
    private static final String TAG = "MenuActivity";

    /**
     * Single handler for every timer and for work handed over from receivers and worker threads;
     * the number in msg.what picks the branch in doMsg. Because it is created with the activity,
     * its messages run on the main thread.
     */
    private final MyHandler handler = new MyHandler(this);
    /**
     * Last upgrade stat reported by an OTA broadcast in initOTA, -1 until the first one arrives.
     * PAUSE, CONTINUE and CANCEL broadcasts that carry no stat of their own echo this value back.
     */
    private int stat = -1;
    /**
     * Set while a cleared_call event is handled and reset 2 s later, so a repeated cleared_call
     * inside that window is dropped.
     */
    private boolean isTip = false;
    /**
     * Hide flags passed to Utils.startIntent for a Show Page event; each is true unless the event
     * sends its key with the value false.
     */
    private boolean isHideKey = false;
    private boolean isHideCall = false;
    private GetIpReceiver getIpReceiver;
    /**
     * Reused for most outgoing intents, both activity launches and OTA broadcasts; nothing reads
     * it back after the call that uses it.
     */
    private Intent mIntent;
    private TextView title_ip_tv, tv_date, tv_clock;
    private MarqueeTextView title_sip_tv, title_h323_tv;

    private TextView mPro_tv;
    private LinearLayout menu_17_ll, menu_18_ll, ll_time;
    /**
     * Refreshed by getOpenRequest on each resume; key 226 uses it to choose open_flow instead of
     * flow when opening CallConnectActivity.
     */
    boolean isOpenFlow;
    /**
     * Last bitmap decoded by getURLImage, kept so onDestroy can recycle it.
     */
    private Bitmap bmp;
    private TextView tv_auto, login_tip;

    /**
     * Seconds the hidden-GUI countdown starts from; Time counts down from it once per second in
     * message 50.
     */
    private static final int Timeout = 60;
    /**
     * time feeds the 1100 countdown shown in the power-off dialog: autoPoweroffRun sets 300, an
     * upgrade prompt in message 16 sets 30.
     */
    private int time = 300, Time;
    private ImageView menu_h323_iv, menu_sip_iv;
    /**
     * Hang-up prompt text for the single-call case, built in getCallList.
     */
    private String url;
    private AutoHeightImageView title_img, title_imgs;
    private SeekBar mPro_sb;
    private Button pause;
    /**
     * Last localized GK and SIP status text. A status the switch in initGk or initSip does not
     * match leaves the previous text in place.
     */
    private String gkStatus, sipStatus;
    /**
     * Stream of the last image download, kept so onDestroy can close it.
     */
    private InputStream mInputStream;
    /**
     * Feature flags filled by getOEMQuery from the OEM settings.
     */
    private boolean isUsePBS = false, isUseZJY = false, isUseYZ = false, isUseYSJ = false;
    private FocusBorder mColorFocusBorder;
    private OTAReceiver receiver;
    /**
     * Calls offered for hang-up during an MCU conference; rebuilt on every call-list response and
     * cleared in onDestroy.
     */
    private List<HangUpInfoBean> bList;

    private GetHangUpRequest mHangUpRequest;
    private ChangeReceiver changeReceiver;
    private MeunEventReceiver mMenuReceiver;
    private GetDateReceiver getDateReceiver;

    private boolean isFirClick17 = false, isFirClick18 = false;
    private int oldSelection = 0;
    /**
     * Guards that keep the menu event, locale and OTA receivers from being registered or
     * unregistered twice between onResume and onPause.
     */
    private boolean mMeunTag = false, mChangeTag = false, mOtaTag = false;
    /**
     * click counts consecutive presses of key 221 and clickSaved keeps its value from before the
     * current key press; five in a row uploads logs.
     */
    private int click, clickSaved;
    private EditText pwd_ed;
    /**
     * Incoming-call dialog from ChooseDialogTip, dismissed by closeAlert.
     */
    private AppCompatDialog appCompatDialog; //default_set_dialog2;
    /**
     * Each field holds the last dialog of its kind. downloadDialog is shared by the reboot
     * question and the admin login dialog, and upDownload by the upgrade progress dialog and the
     * power-off countdown, so code that dismisses one also closes the other.
     */
    private AlertDialog mainSourceDialog, buildeDialog, checkPackage, conflictDialog, upTip, upGradeChoose, upDownload, downloadDialog;
    private RadioButton main_video_left_rg, main_video_right_rg;
    /**
     * Caption view that exists only while SendMessage renders a caption bitmap.
     */
    private MarqueeTTF marqueeText;

    /**
     * Stops the hidden-GUI countdown. The countdown only runs while isHideGui is set, so with the
     * flag off nothing is removed.
     */
    private void timeStop() {
        if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
            handler.removeMessages(50);
        }
    }

    /**
     * Restarts the hidden-GUI countdown from Timeout. The pending message 50 is removed first so
     * two chains never tick at once, then one tick is scheduled 1 s away. Example: after 60 ticks
     * with no key or event calling this again, message 50 opens CallConnectActivity.
     */
    private void timeRun() {
        if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
            handler.removeMessages(50);
            Time = Timeout;
            handler.sendEmptyMessageDelayed(50, 1000);
        }
    }

    /**
     * 来电提示框：接听或拒绝
     */
    private void ChooseDialogTip(String show_tip, final String id) {
        // Full-screen translucent dialog offering answer or reject. It is kept in appCompatDialog
        // so closeAlert, which many call events call, can dismiss it when the call ends or is set
        // up elsewhere.
        appCompatDialog = new AppCompatDialog(this, R.style.dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.default_set_dialog2, null);
        appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        appCompatDialog.setContentView(v);
        appCompatDialog.show();
        appCompatDialog.getWindow().setLayout(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT);
        appCompatDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#9f000000")));
        TextView tip_tv = v.findViewById(R.id.show_tip);
        //定义按钮点击事件
        Button yesBtn = v.findViewById(R.id.default_yes);
        yesBtn.setText(MyApp.getString("Answer"));
        Button noBtn = v.findViewById(R.id.default_no);
        noBtn.setText(MyApp.getString("Reject"));
        tip_tv.setText(show_tip);
        // One request object serves both buttons; id is the call id cut from before the first
        // colon of the message 9 payload.
        final GetCalledRequest request = new GetCalledRequest(this);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appCompatDialog.dismiss();
                // Either button restarts the hidden-GUI countdown that message 9 stopped.
                // IS_CONNECTION records whether a call is now up, and initOTA reads it before
                // offering an upgrade.
                timeRun();
                request.CallAnswer(true, id);
                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appCompatDialog.dismiss();
                timeRun();
                request.CallReject(id);
                PreferenceUtil.commitBoolean("IS_CONNECTION", false);
            }
        });
        // Back is consumed so the caller has to answer or reject.
        appCompatDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else return false;
            }
        });
        appCompatDialog.show();
    }

    /**
     * Pauses the download only while its progress dialog is on screen, then drops the dialog.
     * getQuertCallList sends CONTINUE again once no call remains and isUpgrade is set.
     */
    private void pauseUpgrade() {
        if (upDownload != null) {
            if (upDownload.isShowing()) {
                sendIntent("com.garvozo.ota.otaservice.PAUSE", stat);
                upDownload.dismiss();
                upDownload = null;
            }
        }
    }

    /**
     * Re-reads the active call list after a call clears. A non-empty list keeps crySec and
     * IS_CONNECTION true; an empty one clears both and resumes a paused upgrade when isUpgrade is
     * set.
     */
    private void getQuertCallList() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // A result code of "0" from XTHttpJSON.getJSONString is treated as success here
                // and in the other requests of this class.
                String suc = XTHttpJSON.getJSONString(jsonObject.toString());
                if (suc.equals("0")) try {
                    JSONArray array = jsonObject.getJSONArray("v");
                    if (array.length() > 0) {
                        UtilsList.mapBoo.put("crySec", true);
                        PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                    } else {
                        UtilsList.mapBoo.put("crySec", false);
                        if (UtilsList.mapBoo.get("isUpgrade") != null && UtilsList.mapBoo.get("isUpgrade")) {
                            sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                        }
                        PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString());
            }
        });
        // The request only enters the shared queue; the listeners run later on the main thread, so
        // nothing is known when this method returns.
        MyApp.get().getRequest().add(request);
    }

    /**
     * Main-thread dispatcher for every message number posted by timers, receivers and sendMsg; obj
     * is a String payload except for 112 and 113, which carry a Bitmap. Timers chain themselves:
     * 110 ticks the clock, 50 counts down the hidden GUI, 1100 counts down the power-off and
     * upgrade prompts, and 2210 resets the key-221 count.
     */
    private void doMsg(Message msg) {
        switch (msg.what) {
            case 1: {
                // Posts one 1100 tick, which decrements time and can re-show a hidden upDownload
                // dialog, then shows the calling text.
                handler.sendEmptyMessage(1100);
                MyApp.toastUtil.popToast(msg.obj.toString());
            }
            break;
            // Call established: crySec marks a call in progress, a running download is paused,
            // pending dialogs close and the menu hands over to CallConnectActivity. The payload
            // "No Display" means the reminder is off, so no toast appears.
            case 2: {
                handler.sendEmptyMessage(1100);
                UtilsList.mapBoo.put("crySec", true);
                pauseUpgrade();
                closeAlert();
                if (!"No Display".equals(msg.obj.toString())) {
                    MixUtils.showToast(msg.obj.toString(), 1000);
                }
                BackMain();
            }
            break;
            // Call cleared: the call list is read again to decide whether a paused upgrade may
            // continue, then dialogs and subtitles are removed.
            case 3: {
                //连接被挂断
                getQuertCallList();
                closeAlert();
                if (!"No Display".equals(msg.obj.toString())) {
                    MixUtils.showToast(msg.obj.toString(), 1000);
                }
                MixUtils.delSubtitle();
            }
            break;
            // Incoming call. The payload is "id:text"; splitting at the first colon keeps any
            // colon in the remote URI inside the text. Example: "7:from X(u:1)" gives id "7" and
            // text "from X(u:1)". A running download is paused and the hidden-GUI countdown
            // stopped while the dialog waits.
            case 9: {
                //呼叫来电提示框
                pauseUpgrade();
                timeStop();
                String id = msg.obj.toString().substring(0, msg.obj.toString().indexOf(":"));
                ChooseDialogTip(msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1), id);
                Log.d(TAG, "id..." + id);
                Log.d(TAG, "msg.obj.toString()..." + msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1));
            }
            break;
            case 10: {
                if (!"No Display".equals(msg.obj.toString())) {
                    MixUtils.showToast(msg.obj.toString(), 2000);
                }
            }
            break;
            // Standby: isPow marks standby, which stops keys from restarting the hidden-GUI
            // countdown and blocks the power dialog. The countdown and the clock ticks both stop
            // before StandbyActivity opens.
            case 12: {
                UtilsList.mapBoo.put("isPow", true);
                if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
                    handler.removeMessages(50);
                }
                handler.removeMessages(110);
                Log.d(TAG, "12 isPower:true");
                startActivity(new Intent(this, StandbyActivity.class));
                Log.e(TAG, "Click StandbyActivity.class");
            }
            break;
            // Resume from standby: isPow is cleared, the hidden-GUI countdown restarts when
            // enabled and the clock resumes after 2 s.
            case 13: {
                UtilsList.mapBoo.put("isPow", false);
                if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
                    Time = Timeout;
                    handler.sendEmptyMessageDelayed(50, 1000);
                }
                //开机事件开始计时
                handler.sendEmptyMessageDelayed(110, 2000);
                Log.d(TAG, "13 isPower:false");
            }
            break;
            case 110: {
                // Formats with the system 12/24-hour setting and schedules the next tick 1 s
                // later; removing message 110 stops the clock.
                tv_clock.setText(android.text.format.DateFormat.getTimeFormat(this).format(Calendar.getInstance().getTime()));
                handler.sendEmptyMessageDelayed(110, 1000);
            }
            break;
            case 50: {
                // Time is decremented before the test, so from Timeout = 60 the 60th tick reaches
                // 0 and opens CallConnectActivity instead of rescheduling.
                Time--;
                if (Time > 0) {
                    handler.sendEmptyMessageDelayed(50, 1000);
                } else {
                    startActivity(mIntent = new Intent(this, CallConnectActivity.class));
                }
            }
            break;
            case 14: {
                // GK status payload "username/alias:status" from GetIpReceiver; the SIP status is
                // queried again at the same time.
                initGk(msg.obj.toString());
                getSipStatus();
            }
            break;
            case 15: {
                initSip(msg.obj.toString());
            }
            break;
            // New version found, payload "stat?text" from initOTA. With forced upgrade
            // (aggressive) the download continues without asking. Otherwise time becomes 30, the
            // 1100 countdown starts only on the first automatic check, and upgradeTip asks the
            // user.
            case 16: {
                //升级包<--提醒接口，对话框升级提示
                closeAlert();
                timeStop();
                //如果是强制升级，直接继续
                if (UtilsList.mapBoo.get("aggressive") != null && UtilsList.mapBoo.get("aggressive")) {
                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(msg.obj.toString().substring(0, msg.obj.toString().lastIndexOf("?"))));
                } else {
                    time = 30;
                    if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                        handler.sendEmptyMessage(1100);
                    }
                    upgradeTip(msg.obj.toString());
                }
            }
            break;
            // Upgrade question timed out: whichever of the download question or the install
            // question is showing is dismissed; only the install question field is also cleared.
            case 17: {
                //升级提醒超时
                if (upTip != null && upTip.isShowing()) {
                    upTip.dismiss();
                } else if (upGradeChoose != null && upGradeChoose.isShowing()) {
                    upGradeChoose.dismiss();
                    upGradeChoose = null;
                }
            }
            break;
            // Download progress, payload "stat?percent". The first message builds the progress
            // dialog; later ones only update it. Example: "3?42" shows "42%" and moves the bar to
            // 42.
            case 11:
            case 18: {
                //下载进度，放到进度条上
                closeAlert();
                if (upTip != null && upTip.isShowing()) {
                    upTip.dismiss();
                }
                timeStop();
                if (upDownload == null) {
                    upGradeDownload(msg.obj.toString());
                } else {
                    mPro_tv.setText(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1) + "%");
                    mPro_sb.setProgress(Integer.parseInt(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1)));
                }
            }
            break;
            // The service cancelled the upgrade: the progress dialog closes, or else the download
            // question closes together with its pending 1100 countdown.
            case 19: {
                //取消升级
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                } else if (upTip != null && upTip.isShowing()) {
                    handler.removeMessages(1100);
                    upTip.dismiss();
                }
            }
            break;
            case 20: {
                // The up-to-date toast is skipped while the reboot or login dialog, which share
                // downloadDialog, is on screen.
                if (downloadDialog == null || !downloadDialog.isShowing()) {
                    MixUtils.showToast(MyApp.getString("Version is already up to date"), 1000);
                }
            }
            break;
            // Package ready to install, payload "stat?text". Progress and verifying dialogs close,
            // then under forced upgrade the install goes ahead at once; otherwise upGradeChoose
            // asks the user.
            case 21: {
                closeAlert();     //关闭对话框
                if (upDownload != null) {
                    if (upDownload.isShowing()) {
                        upDownload.dismiss();
                        upDownload = null;
                    }
                }
                if (checkPackage != null) {
                    if (checkPackage.isShowing()) {
                        checkPackage.dismiss();
                    }
                }
                timeStop();
                //如果是强制升级，直接继续
                if (UtilsList.mapBoo.get("aggressive") != null && UtilsList.mapBoo.get("aggressive")) {
                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(msg.obj.toString().substring(0, msg.obj.toString().lastIndexOf("?"))));
                } else {
                    upGradeChoose(msg.obj.toString());
                }
            }
            break;
            // Upgrade failure or drop: progress and verifying dialogs close and the service's text
            // is shown unless downloadDialog is up.
            case 22: {
                if (upDownload != null) {
                    if (upDownload.isShowing()) {
                        upDownload.dismiss();
                        upDownload = null;
                    }
                }
                if (checkPackage != null) {
                    if (checkPackage.isShowing()) {
                        checkPackage.dismiss();
                    }
                }
                if (downloadDialog == null || !downloadDialog.isShowing()) {
                    MixUtils.showToast(msg.obj.toString(), 2000);
                }
            }
            break;
            case 25: {
                // The payload is a boolean written as text by the PreviewStatus branch of
                // initParse.
                if (Boolean.parseBoolean(msg.obj.toString()))//预览打开
                    MixUtils.showToast(MyApp.getString("Preview open"), 1000);
                else//预览关闭
                    MixUtils.showToast(MyApp.getString("Preview close"), 1000);
            }
            break;
            case 26: {
                // Cases 26 to 29 report presentation start and stop for the local side (26, 28)
                // and the remote side (27, 29); any result other than "fail" counts as success.
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Start presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Start presentation Success"), 1500);
                }
            }
            break;
            case 27: {
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Remote Start presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Remote Start presentation Success"), 1500);
                }
            }
            break;
            case 28: {
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Stop presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Stop presentation Success"), 1500);
                }
            }
            break;
            case 29: {
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Remote Stop presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Remote Stop presentation Success"), 1500);
                }
            }
            break;
            case 30: {
                // Manual version check. A pending first automatic check is cancelled with its
                // countdown; clearing isFirstCheck also stops initOTA from silently dropping the
                // coming result. Then the OTA service is asked to start.
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                    handler.removeMessages(1100);
                }
                sendVerQuery();
            }
            break;
            case 31: {
                MixUtils.showToast(msg.obj.toString(), 1000);
            }
            break;
            case 32: {
                // Reboot or power-off notice. buildeDialog is only ever assigned by AlertReboot
                // and never cleared, so the notice is built at most once per activity instance.
                if (msg.obj.toString().equals("Reboot")) {
                    if (buildeDialog == null) {
                        AlertReboot(MyApp.getString("Rebooting") + "....");
                    }
                } else if (msg.obj.toString().equals("PowerOff")) {
                    if (buildeDialog == null) {
                        AlertReboot(MyApp.getString("Power Off") + "....");
                    }
                }
                Log.d(TAG, msg.obj.toString());
            }
            break;
            case 33: {
                // Auto power-off warning: other dialogs close and AlertTimeRun shows a 300 s
                // countdown held in upDownload.
                closeAlert();
                if (upDownload != null) {
                    if (upDownload.isShowing()) {
                        upDownload.dismiss();
                        upDownload = null;
                    }
                }
                if (checkPackage != null) {
                    if (checkPackage.isShowing()) {
                        checkPackage.dismiss();
                    }
                }
                AlertTimeRun();
            }
            break;
            case 34: {
                // Power-off cancelled elsewhere: the countdown stops and its dialog closes.
                autoPoweroffStop();
            }
            break;
            case 35: {
                // Stores the encrypted flag from the CryptoSecurity event as isLock in the shared
                // map.
                if (Boolean.parseBoolean(msg.obj.toString())) {
                    UtilsList.mapBoo.put("isLock", true);
                } else {
                    UtilsList.mapBoo.put("isLock", false);
                }
            }
            break;
            case 36: {
                closeAlert();
            }
            break;
            case 112: {
                // Logo from initBitmap, placed in the layout that isLogo made visible; a null
                // bitmap from a failed download clears the image.
                Bitmap bitmap = (Bitmap) msg.obj;
                if (PreferenceUtil.getBoolean("isYSJ", false)) {
                    title_imgs.setImageBitmap(bitmap);
                } else {
                    title_img.setImageBitmap(bitmap);
                }
            }
            break;
            case 113: {
                // Background from initBackground, applied to the root layout.
                Bitmap bitmap = (Bitmap) msg.obj;
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                findViewById(R.id.ll_main).setBackgroundDrawable(drawable);
                Log.d(TAG, "background");
            }
            break;
            case 1100: {
                // Pre-decrement: from time = 30 the 30th tick reaches 0 and takes the else branch
                // about 30 s after start; from 300 it takes about five minutes. While counting, a
                // hidden upDownload is shown again and the text updated when tv_auto exists.
                if (--time > 0) {
                    if (tv_auto != null) {
                        if (upDownload != null && !upDownload.isShowing()) {
                            upDownload.show();
                        }
                        tv_auto.setText(MyApp.getString("This terminal will power off in") + " " + time + " " + MyApp.getString("seconds"));
                    }
                    handler.sendEmptyMessageDelayed(1100, 1000);
                } else {
                    // At zero the countdown dialog closes and an unanswered download question is
                    // answered with CANCEL.
                    if (upDownload != null) {
                        if (upDownload.isShowing()) {
                            upDownload.dismiss();
                            upDownload = null;
                        }
                    }
                    if (upTip != null) {
                        if (upTip.isShowing()) {
                            sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                            upTip.dismiss();
                            upTip = null;
                        }
                    }
                }
            }
            break;
            case 2210: {
                // Key 221 was not pressed again within 3 s of its release, so the press count
                // starts over.
                click = 0;
                android.util.Log.e(TAG, "doMsg:  2210");
            }
            break;

            default:
                break;
        }
    }

    /**
     * Shows a spinner notice with the given text and keeps it in buildeDialog so closeAlert can
     * dismiss it.
     */
    private void AlertReboot(String mess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.reboot_alert_layout, null);
        TextView reboot_tv = v.findViewById(R.id.reboot_tv);
        ProgressBar bar = v.findViewById(R.id.reboot_pb);
        bar.setBackgroundColor(getResources().getColor(R.color.yellow));
        reboot_tv.setText(mess);
        builder.setView(v);
        buildeDialog = builder.create();
        buildeDialog.show();
    }

    /**
     * Broadcasts START to the OTA service; the NOTIFY_* broadcasts that otaReceive listens for
     * carry the outcome.
     */
    private void sendVerQuery() {
        Intent intent = new Intent();
        intent.setAction("com.garvozo.ota.otaservice.START");
        sendBroadcast(intent);
    }

    /**
     * Android获取系统日期
     */
    private void getSettingsDate() {
        // Calendar.MONTH counts from 0, hence the +1. Values are not zero-padded, so the ninth
        // month's fifth day shows as 9/5 after the year.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tv_date.setText(year + "/" + (month + 1) + "/" + day);
    }

    /**
     * Every command to the OTA service is a broadcast with one action and a stat extra naming the
     * upgrade it refers to.
     */
    private void sendIntent(String action, int stat) {
        mIntent = new Intent();
        mIntent.setAction(action);
        mIntent.putExtra("stat", stat);
        sendBroadcast(mIntent);
    }

    /**
     * 升级包下载完成，询问本端用户是否升级
     */
    private void upGradeChoose(String id) {
        // Install question after a finished download. The payload is "stat?text" and the text
        // before the last '?' must parse as an int when a button is pressed; either button clears
        // the field and restarts the hidden-GUI countdown.
        final String stat = id.substring(0, id.lastIndexOf("?"));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
        TextView tip = v.findViewById(R.id.show_tip);
        tip.setText(MyApp.getString("Upgrade packs download complete, whether or not to upgrade"));
        //定义按钮点击事件
        Button yesBtn = v.findViewById(R.id.default_yes);
        yesBtn.setText(MyApp.getString("Yes"));
        Button noBtn = v.findViewById(R.id.default_no);
        noBtn.setText(MyApp.getString("No"));
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upGradeChoose.dismiss();
                upGradeChoose = null;
                sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(stat));
                timeRun();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upGradeChoose.dismiss();
                upGradeChoose = null;
                sendIntent("com.garvozo.ota.otaservice.CANCEL", Integer.parseInt(stat));
                timeRun();
            }
        });
        //返回键不关闭对话框
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else return false;
            }
        });
        builder.setView(v);
        upGradeChoose = builder.create();
        // The created dialog gets the same back-key guard as the builder, so the question can only
        // be answered with the buttons.
        upGradeChoose.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else return false;
            }
        });
        upGradeChoose.show();
    }

    /**
     * 0x12升级包<--下载进度
     */
    private void upGradeDownload(String mes) {
        // mes is "stat?percent" and only the percent is read here; bar and label start at that
        // value. Pause, Continue and Cancel send their commands with the stat field from the last
        // OTA broadcast.
        final String id = mes.substring(mes.lastIndexOf("?") + 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.upgrade_download_layout, null);
        TextView loading = v.findViewById(R.id.loading);
        loading.setText(MyApp.getString("Downloading upgrade packs") + "...");
        mPro_tv = v.findViewById(R.id.download_progress_tv);
        mPro_sb = v.findViewById(R.id.download_progress_sb);
        mPro_tv.setText(id + "%");
        mPro_sb.setProgress(Integer.parseInt(id));
        pause = v.findViewById(R.id.pause);
        Button cancel = v.findViewById(R.id.cancel);
        pause.setText(MyApp.getString("Pause"));
        cancel.setText(MyApp.getString("Cancel"));
        pause.requestFocus();
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text is the state: Pause means the download runs, Continue means it
                // is paused. NOTIFY_DL_PAUSE and remote commands change the same text.
                if (pause.getText().equals(MyApp.getString("Pause"))) {
                    sendIntent("com.garvozo.ota.otaservice.PAUSE", stat);
                    pause.setText(MyApp.getString("Continue"));
                } else if (pause.getText().equals(MyApp.getString("Continue"))) {
                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                    pause.setText(MyApp.getString("Pause"));
                }
                // isUpgrade is read by getQuertCallList to resume a paused download once a call
                // has ended.
                UtilsList.mapBoo.put("isUpgrade", true);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upDownload.dismiss();
                upDownload = null;
                sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                Log.d(TAG, "cancelBtn stat..." + stat);
                UtilsList.mapBoo.put("isUpgrade", false);
                timeRun();
            }
        });
        Button hide_btn = v.findViewById(R.id.hide_btn);
        hide_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide() keeps the dialog object, so later progress still updates it and the 1100
                // countdown can show it again.
                upDownload.hide();
            }
        });
        builder.setView(v);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else return false;
            }
        });
        upDownload = builder.create();
        upDownload.show();

    }

    private void upgradeTip(String mes) {
        // mes is "stat?text" and the version text comes from the part after the last '?': oldid is
        // what lies between the last ':' and the last ',' of it, newid what follows the last ':'.
        // Example: "a:1.2,b:1.3" gives oldid 1.2 and newid 1.3.
        final String stat = mes.substring(0, mes.lastIndexOf("?"));
        final String tip_str = mes.substring(mes.lastIndexOf("?") + 1);
        String oldid = tip_str.substring(0, tip_str.lastIndexOf(","));
        String newid = tip_str.substring(tip_str.lastIndexOf(":") + 1);
        oldid = oldid.substring(oldid.lastIndexOf(":") + 1);
        String tip = MyApp.getString("Current version") + ":" + oldid + "," + MyApp.getString("New version") + ":" + newid;
        View v = LayoutInflater.from(this).inflate(R.layout.upgrade_tip_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView tip_new = v.findViewById(R.id.show_new_version);
        final MarqueeTextView tvTip = v.findViewById(R.id.show_tip);
        tip_new.setText(MyApp.getString("New version detected, do you want to download it") + "?");
        tvTip.setText(tip);
        tvTip.setSpeed(2);
        tvTip.setDelayed(10);
        tvTip.startScroll();
        Button yes, no;
        yes = v.findViewById(R.id.default_yes);
        no = v.findViewById(R.id.default_no);
        yes.setText(MyApp.getString("Yes"));
        no.setText(MyApp.getString("No"));
        builder.setView(v);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answering stops the 30 s countdown first so it cannot cancel the upgrade that
                // was just accepted.
                handler.removeMessages(1100);
                tvTip.stopScroll();
                upTip.dismiss();
                upTip = null;
                sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(stat));
                UtilsList.mapBoo.put("isUpgrade", true);
                if (upDownload == null) {
                    // "1?0" opens the progress dialog at 0% until the first progress broadcast
                    // arrives.
                    upGradeDownload("1?0");
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeMessages(1100);
                tvTip.stopScroll();
                upTip.dismiss();
                upTip = null;
                sendIntent("com.garvozo.ota.otaservice.CANCEL", Integer.parseInt(stat));
                UtilsList.mapBoo.put("isUpgrade", false);
                timeRun();
            }
        });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else return false;
            }
        });
        upTip = builder.create();
        upTip.show();
    }

    private void statusSipChange(String ip, String status) {
        title_sip_tv.setText(ip + "(" + status + ")");
    }

    /**
     * Payload "username:status" from GetIpReceiver, split at the last colon. Example:
     * "user1:Registered" shows "user1(Registered)" with the success icon, while Unregistered hides
     * the SIP title row. A state not listed changes nothing.
     */
    private void initSip(String message) {

        String id = message.substring(0, message.lastIndexOf(":"));
        String state = message.substring(message.lastIndexOf(":") + 1);
        switch (state) {
            case "Unregistered": {
                title_sip_tv.setText(MyApp.getString("Unregistered"));
                menu_sip_iv.setBackgroundResource(R.mipmap.iocn_off);
                findViewById(R.id.title_sip_ll).setVisibility(View.GONE);
            }
            break;
            case "RegistrationFailed": {
                statusSipChange(id, MyApp.getString("RegistrationFailed"));
                menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
            }
            break;
            case "Registered": {
                statusSipChange(id, MyApp.getString("Registered"));
                menu_sip_iv.setBackgroundResource(R.mipmap.icon_successed);
                findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
            }
            break;
            case "Processing": {
                statusSipChange(id, MyApp.getString("Processing"));
                menu_sip_iv.setBackgroundResource(R.mipmap.icon_waiting);
                findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
            }
            break;
            case "UnregistrationFailed": {
                statusSipChange(id, MyApp.getString("UnregistrationFailed"));
                menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
            }
            break;
            default: {
            }
            break;
        }
    }

    private void statusGkChange(String sip, String gkid, String statuses) {
        if (sip.equals("")) {
            title_h323_tv.setText(gkid + "(" + statuses + ")");
        } else {
            title_h323_tv.setText(gkid + "/" + sip + "(" + statuses + ")");
        }
    }

    /**
     * Payload "username/alias:status". The part after the last '/' goes to sip and the part before
     * it to gkid. Example: "u1/a1:Registered" gives gkid "u1" and sip "a1" and shows
     * "u1/a1(Registered)"; with an empty alias it shows "u1(Registered)".
     */
    private void initGk(String message) {
        String id = message.substring(0, message.lastIndexOf(":"));
        String sip = id.substring(id.lastIndexOf("/") + 1);
        String gkid = id.substring(0, id.lastIndexOf("/"));
        String state = message.substring(message.lastIndexOf(":") + 1);
        switch (state) {
            case "Unregistered": {
                title_h323_tv.setText(MyApp.getString("Unregistered"));
                menu_h323_iv.setBackgroundResource(R.mipmap.iocn_off);
                findViewById(R.id.title_h323_ll).setVisibility(View.GONE);
            }
            break;
            case "Registered locally": {
                statusGkChange(sip, gkid, MyApp.getString("Registered locally"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
            }
            break;
            case "Registered": {
                statusGkChange(sip, gkid, MyApp.getString("Registered"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_successed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
            }
            break;
            case "Processing": {
                statusGkChange(sip, gkid, MyApp.getString("Processing"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_waiting);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
            }
            break;
            case "Unregistered by GK": {
                statusGkChange(sip, gkid, MyApp.getString("Unregistered by GK"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
            }
            break;
            case "GK invalid or cannot be resolved": {
                statusGkChange(sip, gkid, MyApp.getString("GK invalid or cannot be resolved"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
            }
            break;
            case "Duplicate alias": {
                statusGkChange(sip, gkid, MyApp.getString("Duplicate alias"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
            }
            break;
            case "Bad username/password": {
                statusGkChange(sip, gkid, MyApp.getString("Bad username/password"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
            }
            break;
            case "Transport error": {
                statusGkChange(sip, gkid, MyApp.getString("Transport error"));
                menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
            }

            break;

            default: {

            }
            break;
        }
    }

    /**
     * isConflict is stored as true while this dialog is up and false once either button closes it;
     * GetIpReceiver reads it so a repeated conflict event does not stack a second dialog.
     */
    private void ConflictDialogTip(String show_tip) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);

        TextView tip_tv = v.findViewById(R.id.show_tip);


        //定义按钮点击事件
        Button yesBtn = v.findViewById(R.id.default_yes);
        yesBtn.setText(MyApp.getString("Ok"));
        Button noBtn = v.findViewById(R.id.default_no);
        noBtn.setText(MyApp.getString("Cancel"));

        tip_tv.setText(show_tip);

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conflictDialog.dismiss();
                PreferenceUtil.commitBoolean("isConflict", false);

            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conflictDialog.dismiss();
                PreferenceUtil.commitBoolean("isConflict", false);
            }
        });
        builder.setView(v);
        conflictDialog = builder.create();
        conflictDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }
        });
        PreferenceUtil.commitBoolean("isConflict", true);
        conflictDialog.show();
    }

    /**
     * Looks up the platform ethernet service, then reads the address from the network status
     * request; on a request error the label shows the disconnected text instead.
     */
    private void getIpAddress() {
        EthernetManager manager = (EthernetManager) getSystemService("ethernet");

        manager.getSavedConfig();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_NETWORK_STATUS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                Log.d(TAG, "Address: " + json.toString() + "..");
                String result = XTHttpJSON.getJSONString(json.toString());
                if (result.equals("0")) {
                    try {
                        JSONObject obj = json.getJSONObject("v");
                        title_ip_tv.setText(obj.getString("ip"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                title_ip_tv.setText(MyApp.getString("Network disconnected"));
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Maps each OTA broadcast action to a handler message, then forwards the same JSON to the
     * server with sendOtaMsg. Actions are tested in separate ifs, so NOTIFY_TIMED_OUT matches
     * twice and posts both 17 and 22. stat is stored first so buttons and later commands refer to
     * this upgrade.
     */
    private void initOTA(JSONObject jsonObject) {

        try {

            stat = jsonObject.getInt("stat");

            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER")) {
                android.util.Log.e(TAG, "initOTA: com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER");
                // A new version is only offered while no call is up.
                if (!PreferenceUtil.getBoolean("IS_CONNECTION", false))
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

            // A pause reported by the service only relabels the button of an existing progress
            // dialog.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE")) {
                if (upDownload != null) {
                    if (pause != null) {
                        pause.setText(MyApp.getString("Continue"));
                    }
                }
            }

            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_CANCELED")) {
                sendMsg(19, "");
            }
            // Verifying replaces the progress dialog with a scrolling notice held in checkPackage
            // until message 21, 22 or 33 closes it.
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING")) {
                if (upDownload != null) {
                    if (upDownload.isShowing()) {
                        upDownload.dismiss();
                        upDownload = null;
                    }
                }
                CheckDialogTip(MyApp.getString("Verifying upgrade packs"));
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST")) {
                // During the first automatic check the flag is cleared and the result dropped
                // silently; the early return also skips sendOtaMsg. NOTIFY_FAILED and NOTIFY_DROP
                // below follow the same rule.
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    return;
                }
                sendMsg(20, "");
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_REBOOT")) {
                sendMsg(21, stat + "?" + jsonObject.getString("msg"));
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_FAILED")) {
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    Log.d(TAG, "isFirstCheck....");
                    closeAlert();
                    return;
                }
                // Only the text after the first colon is shown. Example: "Downloading error:disk
                // full" shows "disk full".
                if (jsonObject.getString("msg").contains("Downloading error")) {
                    String str = jsonObject.getString("msg");
                    String mes = str.substring(str.indexOf(":") + 1);
                    sendMsg(22, mes);
                } else {
                    sendMsg(22, jsonObject.getString("msg"));
                }
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DROP")) {
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    return;
                }
                sendMsg(22, jsonObject.getString("msg"));
            }
            if (jsonObject.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT")) {
                sendMsg(22, jsonObject.getString("msg"));
            }
            //上报OTA状态
            sendOtaMsg(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a scrolling notice and keeps it in checkPackage so messages 21, 22 and 33 can dismiss
     * it.
     */
    private void CheckDialogTip(String show_tip) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = LayoutInflater.from(this).inflate(R.layout.save_marquee_dialog_layout, null);
        final MarqueeTextView tv = v.findViewById(R.id.save_tv);
        tv.setSpeed(2);
        tv.setDelayed(10);
        tv.setText(show_tip);
        tv.startScroll();
        builder.setView(v);
        checkPackage = builder.create();
        checkPackage.show();
    }

    /**
     * Posts the OTA state JSON to the server; the response is only logged and errors are ignored.
     */
    private void sendOtaMsg(JSONObject json) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SEND_OTA_MSG, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "Ota: " + jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Hands a string payload to doMsg through the handler, so receivers and request callbacks
     * leave dialog and view work to one place.
     */
    private void sendMsg(int what, String str) {
        Message message = new Message();
        message.what = what;
        message.obj = str;
        handler.sendMessage(message);
    }

    /**
     * Decodes one web-service event and reacts by its e and service fields. Every if is checked in
     * turn, so one event can match several blocks, and a missing key throws JSONException that
     * ends the whole parse at the catch below. Most blocks post a doMsg message; others change
     * preferences, views or system settings directly.
     */
    private void initParse(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);

            // SettingsChanged from Protocol stores whether the H.323 licence is valid as ISH323.
            if (jsonObject.getString("e").equals("Protocol") && jsonObject.getString("service").equals("SettingsChanged")) {
                JSONArray v = jsonObject.getJSONArray("v");

                for (int i = 0; i < v.length(); i++) {

                    JSONObject settings = v.getJSONObject(i);
                    if (settings.getString("k").equals("h323-license-valid")) {
                        android.util.Log.d(TAG, "onReceive: h323-license");
                        if (settings.getBoolean("v")) {
                            PreferenceUtil.commitBoolean("ISH323", true);
                        } else {
                            PreferenceUtil.commitBoolean("ISH323", false);
                        }
                    }
                }
            }
            if (jsonObject.getString("e").equals("warning") && jsonObject.getString("service").equals("System")) {

                // System warnings open a dialog with the localized warning text.
                JSONObject warning = jsonObject.getJSONObject("v");
                String waring = warning.getString("warning");
                android.util.Log.d(TAG, "initParse:  " + waring);

                MixUtils.getInstance().warningDialog(MyApp.getString(waring) + "!", this);

            }
            if (jsonObject.getString("e").equals("Show") && jsonObject.getString("service").equals("Page")) {
                JSONObject object = jsonObject.getJSONObject("v");
                boolean isHide_call = false;
                boolean isKey_call = false;
                String url = object.getString("url");
                if (object.has("hide_on_call")) {
                    isHide_call = object.getBoolean("hide_on_call");
                }
                if (object.has("hide_on_key")) {
                    isKey_call = object.getBoolean("hide_on_key");
                }
                // A missing flag counts as true. Example: {hide_on_key:false} without hide_on_call
                // gives isHideKey false and isHideCall true.
                if (!object.has("hide_on_key") || isKey_call) {
                    isHideKey = true;
                } else {
                    isHideKey = false;
                }

                if (!object.has("hide_on_call") || isHide_call) {
                    isHideCall = true;
                } else {
                    isHideCall = false;
                }
                if (!MixUtils.isNetUrl(url)) {
                    url = "http://" + url;
                }
                Utils.startIntent(this, url, isHideKey, isHideCall);
                android.util.Log.d(TAG, "show: " + url + "== isHideKey==" + isHideKey);
            }
            //本端呼叫
            if (jsonObject.getString("e").equals("setup_call_calling") && jsonObject.getString("service").equals("CallCore")) {
                JSONObject object = jsonObject.getJSONObject("v");
                // Own outgoing call: message 1 shows the remote URI.
                sendMsg(1, MyApp.getString("Calling to ") + "(" + object.getString("remote_uri") + ")");
                android.util.Log.d(TAG, "initParse: 本端正在呼叫");
            }


            //来电
            if (jsonObject.getString("e").equals("setup_call_called") && jsonObject.getString("service").equals("CallCore")) {
                JSONObject v = jsonObject.getJSONObject("v");
                // Builds the "id:text" payload that message 9 splits at the first colon.
                String id = v.getString("id") + ":" + MyApp.getString("Incoming call from ") + v.getString("remote_party_name") + "(" + v.getString("remote_uri") + ")";
                Log.d(TAG, "callout_status..." + id);
                sendMsg(9, id);
                android.util.Log.d(TAG, "initParse: 远端正在呼入");
            }
            //呼叫已建立
            if (jsonObject.getString("e").equals("established_call") && jsonObject.getString("service").equals("CallCore")) {
                android.util.Log.e(TAG, "initParse: MenuActivity呼叫建立");
                JSONObject object = jsonObject.getJSONObject("v");
                boolean isRemote = object.getBoolean("enable_call_reminder");
                android.util.Log.d(TAG, "enable_call_reminder: " + isRemote);
                // IS_CONNECTION is set here, before message 2 runs, so an OTA notice arriving
                // meanwhile is not offered; IS_ENABLE_DTMF is refreshed as well.
                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                getDTMFRequest();
                String mes = MyApp.getString("Call established");
                // With enable_call_reminder false the payload is "No Display", which doMsg treats
                // as no toast.
                if (isRemote) {
                    sendMsg(2, mes);
                } else {
                    sendMsg(2, "No Display");
                }
                android.util.Log.d(TAG, "initParse: 呼叫建立");
            }


            //连接未送达
            if (jsonObject.getString("e").equals("missed_call") && jsonObject.getString("service").equals("CallCore")) {
                closeAlert();
                JSONObject object = jsonObject.getJSONObject("v");
                boolean isRemote = object.getBoolean("enable_call_reminder");
                android.util.Log.d(TAG, "enable_call_reminder: " + isRemote);
                // Reason order: reason first, then end_reason with "Uknown" replaced by the
                // generic disconnect text, then the generic text.
                if (isRemote) {
                    if (object.has("reason")) {
                        sendMsg(10, MyApp.getString(object.getString("reason")));
                    } else if (object.has("end_reason")) {
                        if (object.getString("end_reason").equals("Uknown"))
                            sendMsg(10, MyApp.getString("Call disconnected"));
                        else
                            sendMsg(10, MyApp.getString(object.getString("end_reason")));
                    } else {
                        sendMsg(10, MyApp.getString("Call disconnected"));
                    }
                } else {
                    sendMsg(10, "No Display");
                    return;
                }
            }

            //呼叫挂断
            if (jsonObject.getString("e").equals("cleared_call") && jsonObject.getString("service").equals("CallCore")) {
                android.util.Log.e(TAG, "initParse: MenuActivity呼叫挂断");
                // Debounce: a second cleared_call within 2 s is ignored.
                if (isTip)
                    return;
                isTip = true;
                closeAlert();
                // A new Handler resets the guard, so onPause clearing the MyHandler queue does not
                // leave isTip stuck.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isTip = false;
                    }
                }, 2000);
                JSONObject object = jsonObject.getJSONObject("v");
                boolean remote = object.getBoolean("enable_call_reminder");
                android.util.Log.d(TAG, "enable_call_reminder: " + remote);
                if (!remote) {
                    sendMsg(3, "No Display");
                    return;
                } else {
                    sendMsg(3, MyApp.getString(object.getString("reason")));
                }
            }

            //待机事件
            if (jsonObject.getString("e").equals("Standby")) {
                // Focus goes to the call tile before message 12 opens the standby screen.
                findViewById(R.id.iv_call_menu).requestFocus();
                sendMsg(12, "");
            }

            //恢复
            if (jsonObject.getString("e").equals("Resume")) {
                sendMsg(13, "");
            }
            //加密事件
            if (jsonObject.getString("e").equals("Status") && jsonObject.getString("service").equals("CryptoSecurity")) {
                JSONObject obj = jsonObject.getJSONObject("v");
                // The boolean travels as text and is parsed back in message 35.
                String encrypted = obj.getBoolean("encrypted") + "";
                sendMsg(35, encrypted);
            }

            // Remote answers to upgrade questions arrive as OTA Command events. For a new version,
            // booleans true sends CONTINUE with the stored stat and opens the progress dialog,
            // false sends CANCEL.
            if (jsonObject.getString("e").equals("Command") && jsonObject.getString("service").equals("OTA")) {
                JSONObject obj = jsonObject.getJSONObject("v");
                if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER")) {
                    // The local question closes because the answer came from elsewhere.
                    if (upTip != null) {
                        if (upTip.isShowing()) {
                            upTip.dismiss();
                        }
                    }
                    if (obj.getBoolean("booleans")) {
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                        UtilsList.mapBoo.put("isUpgrade", true);
                        Log.d(TAG, "NOTIFY_HAS_NEW_VER " + stat);

                        if (upDownload == null) {
                            upGradeDownload("1?0");
                        }
                    } else {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                        UtilsList.mapBoo.put("isUpgrade", false);
                    }
                }
            }
            //升级：是否重启
            if (jsonObject.getString("e").equals("Command") && jsonObject.getString("service").equals("OTA")) {
                JSONObject obj = jsonObject.getJSONObject("v");
                if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_REBOOT")) {
                    if (upGradeChoose != null && upGradeChoose.isShowing()) {
                        upGradeChoose.dismiss();
                        upGradeChoose = null;
                    }
                    if (obj.getBoolean("booleans")) {
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                    } else {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                    }
                }
            }
            //升级：下载包
            if (jsonObject.getString("e").equals("Command") && jsonObject.getString("service").equals("OTA")) {
                JSONObject obj = jsonObject.getJSONObject("v");
                if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING")) {
                    if (obj.getBoolean("booleans")) {
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                    } else {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                    }
                }
            }

            //升级暂停和取消
            if (jsonObject.getString("e").equals("Command") && jsonObject.getString("service").equals("OTA")) {
                JSONObject obj = jsonObject.getJSONObject("v");
                if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE")) {
                    // NOTIFY_DL_PAUSE commands use the stat inside the command: booleans false
                    // with msg Pause cancels the download, pause false with msg Pause resumes it
                    // and relabels the button.
                    if (obj.has("booleans")) {
                        if (!obj.getBoolean("booleans") && obj.getString("msg").equals("Pause")) {
                            sendIntent("com.garvozo.ota.otaservice.CANCEL", obj.getInt("stat"));
                            if (upDownload != null) {
                                if (upDownload.isShowing()) {
                                    upDownload.dismiss();
                                    upDownload = null;
                                }
                            }
                        }
                    }
                    if (obj.has("pause")) {
                        if (!obj.getBoolean("pause") && obj.getString("msg").equals("Pause")) {
                            sendIntent("com.garvozo.ota.otaservice.CONTINUE", obj.getInt("stat"));
                            UtilsList.mapBoo.put("isUpgrade", true);
                            if (upDownload != null) {
                                if (pause != null) {
                                    pause.setText(MyApp.getString("Pause"));
                                }
                            }
                        }
                    }
                }
                // NOTIFY_DL_PROGRESS commands: booleans true continues, false cancels and closes
                // the dialog; pause true pauses and relabels the button Continue.
                if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS")) {
                    if (obj.has("booleans")) {
                        if (obj.getBoolean("booleans")) {
                            sendIntent("com.garvozo.ota.otaservice.CONTINUE", obj.getInt("stat"));
                            if (upDownload != null) {
                                if (pause != null) {
                                    pause.setText(MyApp.getString("Pause"));
                                }
                            }
                        } else {
                            sendIntent("com.garvozo.ota.otaservice.CANCEL", obj.getInt("stat"));
                            UtilsList.mapBoo.put("isUpgrade", false);
                            Log.d(TAG, "com.garvozo.ota.otaservice.CANCEL" + stat);
                            if (upDownload != null) {
                                if (upDownload.isShowing()) {
                                    upDownload.dismiss();
                                    upDownload = null;
                                }
                            }
                        }
                    }
                    if (obj.has("pause")) {
                        if (obj.getBoolean("pause")) {
                            sendIntent("com.garvozo.ota.otaservice.PAUSE", obj.getInt("stat"));
                            UtilsList.mapBoo.put("isUpgrade", false);
                            if (upDownload != null) {
                                if (pause != null) {
                                    pause.setText(MyApp.getString("Continue"));
                                }
                            }
                        }
                    }
                }
            }
            //升级模式变化
            if (jsonObject.getString("e").equals("Upgrade") && jsonObject.getString("service").equals("SettingsChanged")) {
                JSONArray s = jsonObject.getJSONArray("v");

                for (int i = 0; i < s.length(); i++) {

                    JSONObject jo = s.getJSONObject(i);
                    // force-upgrade sets aggressive, which makes messages 16 and 21 skip their
                    // dialogs and send CONTINUE.
                    if (jo.getString("k").equals("force-upgrade")) {
                        if (jo.getBoolean("v")) {
                            UtilsList.mapBoo.put("aggressive", true);
                        } else {
                            UtilsList.mapBoo.put("aggressive", false);
                        }
                    }
                }
            }
            //预览开关变化
            if (jsonObject.getString("e").equals("PreviewStatus") && jsonObject.getString("service").equals("Presentation")) {
                // Dialogs close before the presentation result toast.
                closeAlert();
                JSONObject obj = jsonObject.getJSONObject("v");
                boolean enabled = obj.getBoolean("enabled");
                //预览开关
                sendMsg(25, enabled + "");
            }
            //打开flow
            if (jsonObject.getString("e").equals("Open") && jsonObject.getString("service").equals("Presentation")) {
                closeAlert();
                JSONObject obj = jsonObject.getJSONObject("v");
                if (obj.has("role")) {
                    // A non-empty reason wins over the result and is shown for 3 s; without a role
                    // the result is treated as local.
                    if (obj.has("reason") && !obj.getString("reason").equals("")) {
                        MixUtils.showToast(MyApp.getString(obj.getString("reason")), 3000);
                    } else {
                        if (obj.getString("role").equals("local")) {
                            sendMsg(26, obj.getString("result"));
                        } else {
                            sendMsg(27, obj.getString("result"));
                        }
                    }
                } else {
                    sendMsg(26, obj.getString("result"));
                }
            }
            //关闭flow
            if (jsonObject.getString("e").equals("Close") && jsonObject.getString("service").equals("Presentation")) {
                closeAlert();
                JSONObject obj = jsonObject.getJSONObject("v");
                if (obj.has("role")) {
                    if (obj.has("reason") && !obj.getString("reason").equals("")) {
                        MixUtils.showToast(MyApp.getString(obj.getString("reason")), 3000);
                    } else {
                        if (obj.getString("role").equals("local")) {
                            sendMsg(28, obj.getString("result"));
                        } else {
                            sendMsg(29, obj.getString("result"));
                        }
                    }
                } else {
                    sendMsg(28, obj.getString("result"));
                }
            }
            if (jsonObject.getString("e").equals("book_cleared") && jsonObject.getString("service").equals("History")) {
                Log.d(TAG, "book_cleared...");
                sendMsg(31, getResources().getString(R.string.clear_history));
            }
            if (jsonObject.getString("e").equals("contact_removed") && jsonObject.getString("service").equals("History")) {
                sendMsg(31, MyApp.getString("Delete success") + "!");
            }
            if (jsonObject.getString("e").equals("contact_added") && jsonObject.getString("service").equals("History")) {
                Log.d(TAG, "contact_added...");
                sendMsg(31, MyApp.getString("Add success") + "!");
            }
            //手动查询版本
            if (jsonObject.getString("e").equals("CheckNewVersion") && jsonObject.getString("service").equals("Upgrade")) {
                sendMsg(30, "");
            }
            //重启 或关机
            if (jsonObject.getString("e").equals("Reboot")) {
                // Reboot and PowerOff are matched by e alone; a Reboot from service Power also
                // reaches the isReboot block further down.
                sendMsg(32, "Reboot");
            } else if (jsonObject.getString("e").equals("PowerOff")) {
                sendMsg(32, "PowerOff");
            }
            if (jsonObject.getString("e").equals("VideoOut") && jsonObject.getString("service").equals("SettingsChanged")) {
                JSONArray v = jsonObject.getJSONArray("v");
                for (int i = 0; i < v.length(); i++) {
                    JSONObject jo = v.getJSONObject(i);
                    // is-hide-gui on starts the 60 s countdown that opens CallConnectActivity when
                    // no key or event arrives; off stops it.
                    if (jo.getString("k").equals("is-hide-gui")) {
                        if (jo.getBoolean("v")) {
                            UtilsList.mapBoo.put("isHideGui", true);
                            handler.removeMessages(50);
                            Time = Timeout;
                            handler.sendEmptyMessageDelayed(50, 1000);
                        } else {
                            UtilsList.mapBoo.put("isHideGui", false);
                            handler.removeMessages(50);
                        }
                    } else if (jo.getString("k").equals("hide-gui-register-info")) {
                        // Hiding registration info hides both protocol buttons and titles, and the
                        // choice is saved so getRegisterState applies it on each resume.
                        boolean hideRegisterInfo = jo.getBoolean("v");
                        if (hideRegisterInfo) {
                            findViewById(R.id.menu_sip_btn).setVisibility(View.GONE);
                            findViewById(R.id.title_sip_tv).setVisibility(View.GONE);
                            findViewById(R.id.title_h323_tv).setVisibility(View.GONE);
                            findViewById(R.id.menu_h323_btn).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.menu_sip_btn).setVisibility(View.VISIBLE);
                            findViewById(R.id.title_sip_tv).setVisibility(View.VISIBLE);
                            findViewById(R.id.title_h323_tv).setVisibility(View.VISIBLE);
                            findViewById(R.id.menu_h323_btn).setVisibility(View.VISIBLE);
                        }
                        PreferenceUtil.commitBoolean(Constant.HIDE_GUI_REGISTER_INFO, hideRegisterInfo);
                    }
                }
            }
            // Status events: RemoteRecord only stores its state, while NearRecord, RtmpPushFlow
            // and USB also show toasts.
            if (jsonObject.getString("e").equals("Status")) {
                JSONObject obj = jsonObject.getJSONObject("v");
                if (jsonObject.getString("service").equals("RemoteRecord")) {
                    if (obj.getString("status").equals("start")) {
                        PreferenceUtil.commitBoolean("REMOTE_RECORD", true);
                    } else if (obj.getString("status").equals("stop")) {
                        PreferenceUtil.commitBoolean("REMOTE_RECORD", false);
                    }
                } else if (jsonObject.getString("service").equals("NearRecord")) {

                    closeAlert();
                    if (obj.has("error")) {
                        MixUtils.showToast(MyApp.getString("Not detect USB"), 1000);
                        UtilsList.mapBoo.put("isUsb", false);
                        PreferenceUtil.commitBoolean("USB_RECORD", false);
                    } else {
                        if (obj.getString("status").equals("start")) {
                            MixUtils.showToast(MyApp.getString("Start usb record"), 1000);
                            UtilsList.mapBoo.put("isUsb", true);
                            PreferenceUtil.commitBoolean("USB_RECORD", true);
                        } else if (obj.getString("status").equals("stop")) {
                            // The stop toast appears only when a USB recording was known to be
                            // running.
                            if (UtilsList.mapBoo.get("isUsb") != null && UtilsList.mapBoo.get("isUsb")) {
                                MixUtils.showToast(MyApp.getString("Stop usb record"), 1000);
                            }
                            UtilsList.mapBoo.put("isUsb", false);
                            PreferenceUtil.commitBoolean("USB_RECORD", false);
                        }
                    }
                } else if (jsonObject.getString("service").equals("RtmpPushFlow")) {
                    closeAlert();
                    if (obj.getString("status").equals("start")) {
                        PreferenceUtil.commitBoolean("RTMP_RECORD", true);
                        MixUtils.showToast(MyApp.getString("start RTMP"), 1000);
                    } else if (obj.getString("status").equals("stop")) {
                        PreferenceUtil.commitBoolean("RTMP_RECORD", false);
                        MixUtils.showToast(MyApp.getString("stop RTMP"), 1000);
                    }
                } else if (jsonObject.getString("service").equals("USB")) {
                    if (obj.getString("plug").equals("out")) {
                        PreferenceUtil.commitBoolean("isConnUSB", false);
                        PreferenceUtil.commitBoolean("USB_MEMORY", false);
                        MixUtils.showToast(MyApp.getString("unmount"), 2000);
                    } else if (obj.getString("plug").equals("in")) {
                        long free = obj.getLong("free");
                        // 100 * 1024 * 1024 = 104857600 bytes; at or below that isConnUSB stays
                        // false and USB_MEMORY is set.
                        if (free <= 100 * 1024 * 1024) {
                            PreferenceUtil.commitBoolean("isConnUSB", false);
                            PreferenceUtil.commitBoolean("USB_MEMORY", true);
                            MixUtils.showToast(MyApp.getString("USB lack of space"), 2000);
                        } else {
                            PreferenceUtil.commitBoolean("isConnUSB", true);
                            MixUtils.showToast(MyApp.getString("mount"), 2000);
                        }
                    }
                }
            }
            if (jsonObject.getString("e").equals("AutoPowerOff") && jsonObject.getString("service").equals("Power")) {
                sendMsg(33, "");
            } else if (jsonObject.getString("e").equals("CancelAutoPowerOff") && jsonObject.getString("service").equals("Power")) {
                sendMsg(34, "");
            }
            // Power Reboot with a reason asks through isReboot whether to reboot now.
            if (jsonObject.getString("e").equals("Reboot") && jsonObject.getString("service").equals("Power")) {
                JSONObject object = jsonObject.getJSONObject("v");
                if (object.has("reason")) {
                    String reason = object.getString("reason");
                    isReboot(MyApp.getString(reason));
                }
            }
            if (jsonObject.getString("e").equals("ConferencesLock") && jsonObject.getString("service").equals("Calls")) {
                JSONObject object = jsonObject.getJSONObject("v");
                String reason = object.getString("ConferencesLock");
                MixUtils.showToast(MyApp.getString(reason), 1000);
            }
            if (jsonObject.getString("e").equals("exceeds") && jsonObject.getString("service").equals("Calls")) {
                MixUtils.showToast(MyApp.getString("Call exceeds"), 1000);
            }

            // Remote recording start and end only produce toasts; the start also closes dialogs.
            if (jsonObject.getString("e").equals("established_call") && jsonObject.getString("service").equals("RecordCall")) {
                closeAlert();
                MixUtils.showToast(MyApp.getString("Begin remote record"), 2000);
            }
            if (jsonObject.getString("e").equals("cleared_call") && jsonObject.getString("service").equals("RecordCall")) {
                MixUtils.showToast(MyApp.getString("Finish remote record"), 2000);
            }
            // Account toggles: open-success and close-success add or remove the protocol through
            // MixUtils, close-fail shows that both cannot be off. This block reads both
            // enable-h323 and enable-sip, so an object lacking either throws.
            if (jsonObject.getString("e").equals("Setting") && jsonObject.getString("service").equals("Account_h323")) {
                JSONObject object = jsonObject.getJSONObject("v");
                if (object.getString("enable-h323").equals("open-success")) {
                    MixUtils.addList("H.323");
                }
                if (object.getString("enable-h323").equals("close-success")) {
                    MixUtils.removeList("H.323");
                }
                if (object.getString("enable-h323").equals("close-fail")) {
                    MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
                }
                if (object.getString("enable-sip").equals("close-fail")) {
                    MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
                }
                if (PreferenceUtil.getString("call_pro", "") != null) {
                    PreferenceUtil.removeKey("call_pro");
                }
            }
            if (jsonObject.getString("e").equals("Setting") && jsonObject.getString("service").equals("Account_sip")) {
                JSONObject object = jsonObject.getJSONObject("v");

                if (object.getString("enable-sip").equals("open-success")) {
                    MixUtils.addList("SIP");
                } else if (object.getString("enable-sip").equals("close-success")) {
                    MixUtils.removeList("SIP");
                } else if (object.getString("enable-sip").equals("close-fail")) {
                    MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
                }
                if (PreferenceUtil.getString("call_pro", "") != null) {
                    PreferenceUtil.removeKey("call_pro");
                }
            }
            // The record-menu setting is passed to MixUtils for other menus.
            if (jsonObject.getString("e").equals("menu") && jsonObject.getString("service").equals("Record")) {
                JSONObject object = jsonObject.getJSONObject("v");
                boolean recordSetting = object.getBoolean("enable-record-menu");
                MixUtils.getInstance().setEnableRecordMenu(recordSetting);

            }
            // Caption create: a size above 120 falls back to 40; alpha is a transparency
            // percentage turned into 0–255 opacity and used only for name captions. Example: alpha
            // 40 gives (100 - 40) * 255 / 100 = 153.
            if (jsonObject.getString("e").equals("create") && jsonObject.getString("service").equals("caption")) {
                android.util.Log.i(TAG, "initParse: create --> caption");
                JSONObject object = jsonObject.getJSONObject("v");
                int size = object.getInt("font_size");
                if (size > 120) {
                    size = 40;
                }
                int alpha = object.getInt("alpha");
                alpha = (100 - alpha) * 255 / 100;
                String type = object.getString("type");
                int bg_color;
                if (TextUtils.equals("name", type)) {
                    bg_color = MixUtils.getIntColor(object.getString("back_color"), alpha);
                } else {
                    bg_color = MixUtils.getIntColor(object.getString("back_color"), 255);
                }
                int font_color = MixUtils.getIntColor(object.getString("font_color"), 255);
                SendMessage(size, object.getString("font_string"), bg_color, font_color, type, MixUtils.getIntColor(object.getString("outline_color")), object.getInt("width"), object.getInt("height"));
            }

            if (jsonObject.getString("e").equals("Status") && jsonObject.getString("service").equals("font")) {
                MixUtils.showDia(MyApp.getString("Failed to display subtitles"));
            }

            // Main source changes only matter while the source dialog is open; the matching radio
            // is checked and focused.
            if (jsonObject.getString("e").equals("channel_main") && jsonObject.getString("service").equals("channel_main")) {
                if (mainSourceDialog != null && mainSourceDialog.isShowing()) {
                    JSONObject object = jsonObject.getJSONObject("v");
                    if (object.getString("channel_main").equals("source_camera")) {
                        main_video_left_rg.setChecked(true);
                        main_video_left_rg.requestFocus();
                    } else if (object.getString("channel_main").equals("source_hdmi")) {
                        main_video_right_rg.setChecked(true);
                        main_video_right_rg.requestFocus();
                    }
                }
            }
            // Date settings: the four keys may arrive in any order and the last value of each
            // wins.
            if (jsonObject.getString("e").equals("Date") && jsonObject.getString("service").equals("SettingsChanged")) {
                JSONArray v = jsonObject.getJSONArray("v");
                String timezone = "";
                String dateTime = "";
                boolean isAutotime = false;
                boolean is24Hour = false;
                for (int i = 0; i < v.length(); i++) {
                    JSONObject settings = v.getJSONObject(i);
                    if (TextUtils.equals(settings.getString("k"), "enable-auto")) {
                        isAutotime = settings.getBoolean("v");
                    }
                    if (TextUtils.equals(settings.getString("k"), "time-format")) {
                        is24Hour = TextUtils.equals(settings.getString("v"), "24-hour system");
                    }
                    if (TextUtils.equals(settings.getString("k"), "timezone")) {
                        timezone = settings.getString("v");
                    }
                    if (TextUtils.equals(settings.getString("k"), "custom-time")) {
                        dateTime = settings.getString("v");
                    }
                }
                Log.i(TAG, "DateSettingsChanged: isAutotime = " + isAutotime + ", is24Hour = " + is24Hour + ", dateTime = " + dateTime + ", timezone = " + timezone);
                // Auto time, the 12/24-hour choice and the time zone go to the system; a custom
                // time is only set when auto time is off.
                GuideLanguageActivity.setAutoDateTime(this, isAutotime ? 1 : 0);
                Settings.System.putString(getContentResolver(), Settings.System.TIME_12_24, is24Hour ? "24" : "12");

                AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                if (!timezone.isEmpty()) {
                    alarm.setTimeZone(timezone);
                }
                if (!dateTime.isEmpty() && !isAutotime) {
                    // The pattern is year/month/day followed by 24-hour hours:minutes; a string
                    // that does not parse is logged and ignored.
                    SimpleDateFormat pattern = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINESE);
                    try {
                        Date myDate = pattern.parse(dateTime);
                        if (myDate != null) {
                            alarm.setTime(myDate.getTime());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The date_settings broadcast reaches GetDateReceiver, which redraws the clock in
                // the new format.
                Intent intent1 = new Intent();
                intent1.setAction("date_settings");
                intent1.putExtra("click", "date_change");
                sendBroadcast(intent1);
            }
        } catch (JSONException e) {
            Log.d(TAG, e.toString());
        }
    }

    /**
     * Renders a caption off screen and saves it as a bitmap file: the view is sized, laid out,
     * drawn to a bitmap, written to the name or bar file by type and the path passed to
     * saveBmpPath. Empty text returns before anything is built; any other type writes no file.
     */
    private void SendMessage(int size, String text, int bg_color, int text_color, String type, int outline_color, int width, int height) {

        Log.i(TAG, "SendMessage:  textStr:  " + text + "  textColor： " + text_color + "  bgColor： " + bg_color + "  outline:  " + outline_color + "  width： " + width + "  height： " + height);
        if (text.equals("")) {
            return;
        }
        marqueeText = new MarqueeTTF(MyApp.get(), outline_color, type, width, height);
        marqueeText.setText(text);
        marqueeText.setBackgroundColor(bg_color);
        marqueeText.setTextColor(text_color);
        marqueeText.setTextSize(size);

        // Outline, stroke and a white shadow are added only when an outline color is given.
        if (outline_color != Constant.NO_STROKE_COLOR) {
            marqueeText.setStyle(outline_color, text_color, text_color, 3f, 10);
            marqueeText.setShadowLayer(2, 0, 2, MixUtils.getIntColor("255:255:255"));
        }
        marqueeText.setSingleLine(false);
        marqueeText.setMaxLines(2);
        // Height is 1.5 times the text size; size 40 gives 60 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (size * 1.5));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        marqueeText.setLayoutParams(params);
        marqueeText.setVisibility(View.GONE);
        // The view is never attached to a window, so it is measured and laid out by hand before
        // drawing; UNSPECIFIED lets it take its natural size.
        marqueeText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        marqueeText.layout(0, 0, marqueeText.getMeasuredWidth(), marqueeText.getMeasuredHeight());
        marqueeText.setGravity(Gravity.CENTER);
        Log.i(TAG, "SendMessage: marqueeText = " + marqueeText.getVisibility());
        Bitmap bitmap = createBitmapFromView(marqueeText);
        if (type.equals("name")) {
            android.util.Log.e(TAG, "Name-");
            if (BitmapUtil.saveBitmap(bitmap, "/data/data/cn.com.garvozo.c9gui/name.bmp")) {
                marqueeText.saveBmpPath("/data/data/cn.com.garvozo.c9gui/name.bmp", text, type, XtHttpUtil.SAVE_NAME_PATH);
            }
        }
        if (type.equals("banner")) {
            android.util.Log.e(TAG, "Banner-");
            if (BitmapUtil.saveBitmap(bitmap, "/data/data/cn.com.garvozo.c9gui/bar.bmp")) {
                marqueeText.saveBmpPath("/data/data/cn.com.garvozo.c9gui/bar.bmp", text, type, XtHttpUtil.SAVE_NAME_PATH);
            }
        }

        // The file already holds the pixels, so the bitmap is recycled at once.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        marqueeText = null;
    }

    /**
     * Copies the drawing cache with Bitmap.createBitmap because the cache is destroyed before
     * return; returns null when the view produced no cache.
     */
    private Bitmap createBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = null;
        Bitmap mBitmap = view.getDrawingCache();
        if (mBitmap != null && !mBitmap.isRecycled()) {
            bitmap = Bitmap.createBitmap(mBitmap);
            bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Asks whether to reboot now; Ok dismisses and starts the platform REBOOT intent. It reuses
     * downloadDialog, so closeAlert closes it too.
     */
    private void isReboot(String show_tip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);

        TextView tip_tv = v.findViewById(R.id.show_tip);
        Button yesBtn = v.findViewById(R.id.default_yes);
        yesBtn.setText(MyApp.getString("Ok"));
        Button noBtn = v.findViewById(R.id.default_no);
        noBtn.setText(MyApp.getString("No"));
        tip_tv.setText(show_tip);

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                downloadDialog.dismiss();
                startActivity(new Intent("android.intent.action.REBOOT"));
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });

        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }
        });
        downloadDialog.show();
    }

    /**
     * Closes the toast when it may be removed, plus the shared reboot/login dialog, the reboot
     * notice and the incoming-call dialog. The fields keep their objects, so null checks elsewhere
     * still see them.
     */
    private void closeAlert() {
        if (MyApp.toastUtil.isRemove()) {
            MyApp.toastUtil.hideToast();
        }
        //        提示框也跟着消失
        if (downloadDialog != null) {
            if (downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
        }
        if (buildeDialog != null) {
            if (buildeDialog.isShowing()) {
                buildeDialog.dismiss();
            }
        }

        if (appCompatDialog != null) {
            if (appCompatDialog.isShowing()) {
                appCompatDialog.dismiss();
            }
        }
    }

    /**
     * Restarts the 1100 countdown from 300, one tick per second.
     */
    private void autoPoweroffRun() {
        handler.removeMessages(1100);
        time = 300;
        handler.sendEmptyMessageDelayed(1100, 1000);
    }

    private void autoPoweroffStop() {
        handler.removeMessages(1100);
        if (upDownload != null && upDownload.isShowing()) {
            upDownload.dismiss();
            upDownload = null;
        }
    }

    /**
     * Power-off countdown dialog. It is stored in upDownload, so the 1100 countdown updates its
     * tv_auto text and closes it at zero, and autoPoweroffStop closes it. Cancel tells the server
     * through CANCEL_AUTO_POWEROFF.
     */
    private void AlertTimeRun() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.auto_time_layout, null);
        tv_auto = v.findViewById(R.id.auto_time);
        // Called before the text is set so the label shows the fresh value 300.
        autoPoweroffRun();
        tv_auto.setText(MyApp.getString("This terminal will power off in") + " " + time + " " + MyApp.getString("seconds"));
        Button cancel = v.findViewById(R.id.cancel);
        cancel.requestFocus();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPoweroff(XtHttpUtil.CANCEL_AUTO_POWEROFF);
                upDownload.dismiss();
                upDownload = null;
            }
        });
        builder.setView(v);
        upDownload = builder.create();
        upDownload.show();
    }

    private void cancelPoweroff(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Registers the OTA receiver once per resume for every action initOTA handles; onPause
     * unregisters it through mOtaTag.
     */
    private void otaReceive() {
        if (!mOtaTag) {
            receiver = new OTAReceiver();
            IntentFilter filter = new IntentFilter();
            mOtaTag = true;

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER");

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST");

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING");

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING");

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_REBOOT");

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_CANCELED");

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_FAILED");

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS");

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT");

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_DROP");

            filter.addAction("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE");

            registerReceiver(receiver, filter);
        }
    }

    /**
     * Builds the menu once per instance: keep-screen-on, layout, views, the long-lived receivers
     * and the first date text, then either loads custom images or starts polling the service.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_menu);
        // LIMIT_CALL_BANDWIDTH is reset before getOEMQuery may fill it again, and setContentView
        // must come before initView looks views up.
        PreferenceUtil.commitString(Constant.LIMIT_CALL_BANDWIDTH, Constant.NULL);
        getOEMQuery();
        initView();
        receiverAdd();
        initFocus();
        getSettingsDate();

        // isEnable records that the service answered before. If so the camera goes to indirect
        // mode and logo and background load now; if not, getGkTest polls until it answers.
        if (PreferenceUtil.getBoolean("isEnable", false)) {
            //发送间接模式

            MixUtils.cameraControl("indirect");//本地间接模式
            initBitmap();

            CustomBitmapUtils config = new CustomBitmapUtils(this);
            LinearLayout background = findViewById(R.id.ll_main);
            config.display(background,
                    "http://127.0.0.1:88/custom/background.png");
        } else {
            getGkTest();
        }
        // init_completed is stored, so the server is told only once, not on every start.
        if (!PreferenceUtil.getBoolean("init_completed", false)) {
            PreferenceUtil.commitBoolean("init_completed", true);
            initCompleted();
        }
    }

    /**
     * Reports initialization to the server; both outcomes are only logged.
     */
    private void initCompleted() {
        android.util.Log.i(TAG, "initCompleted: ");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.INIT_COMPLETED, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "initCompleted：" + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e(TAG, error.toString() + "/ api.init_completed");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Downloads the background on a worker thread, since network access may not run on the main
     * thread, and posts it as message 113.
     */
    private void initBackground() {
        new Thread(new Runnable() {
            public void run() {
                Bitmap bm = getURLImage("http://127.0.0.1:88/custom/background.png");
                Log.d(TAG, "initBackground run()");
                Message message = Message.obtain();
                message.what = 113;
                message.obj = bm;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Builds the focus border; it is drawn only when bt_settings gains focus, scaled by 1.2, and
     * hidden for any other view.
     */
    private void initBorder() {
        mColorFocusBorder = new FocusBorder.Builder()
                .asColor()
                .shadowWidth(1, 18)
                .shadowColor(Color.parseColor("#FF3F6CBB"))
                .borderWidth(1, 3.5f)
                .borderColor(Color.parseColor("#FF0090FF"))
                .padding(5)
                .animDuration(300L)
                .noShimmer()
                .shimmerColor(Color.parseColor("#4993FE"))
                .shimmerDuration(1000L)
                .noBreathing()
                .breathingDuration(3000L)
                .animMode(AbsFocusBorder.Mode.TOGETHER)
                .build(this);

        findViewById(R.id.iv_call_menu).setFocusable(true);
        mColorFocusBorder.boundGlobalFocusListener(new FocusBorder.OnFocusCallback() {

            @Override
            public FocusBorder.Options onFocus(View oldFocus, View newFocus) {
                if (newFocus != null && newFocus.getId() == R.id.bt_settings) {
                    return createColorBorderOptions(120);
                }
                mColorFocusBorder.setVisible(false);
                return null;
            }
        });
    }

    /**
     * Options scale the border 1.2 in both directions with a corner radius of 1.2 times the radius
     * in pixels.
     */
    private FocusBorder.Options createColorBorderOptions(int radius) {
        return FocusBorder.OptionsFactory.get(1.2f, 1.2f, dp2px(radius) * 1.2f);
    }

    /**
     * Example: 120 dp at density 2.0 is 240 px, so the radius above becomes 288 px.
     */
    private float dp2px(int dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Reads OEM keys by substring match: the four feature keys are exclusive of each other,
     * limit-call-bandwidth is stored in preferences and limit-mcu is only logged.
     */
    private void getOEMQuery() {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_OEM, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "OEM查询：" + jsonObject.toString());
                String suc = XTHttpJSON.getJSONString(jsonObject.toString());
                if (suc.equals("0")) {
                    try {
                        JSONArray v = jsonObject.getJSONArray("v");
                        for (int i = 0; i < v.length(); i++) {
                            JSONObject obj = v.getJSONObject(i);
                            String k = obj.getString("k");
                            if (k.contains("enable-zijingcloud")) {
                                isUseZJY = obj.getBoolean("v");
                            } else if (k.contains("enable-meetime")) {
                                isUseYZ = obj.getBoolean("v");
                            } else if (k.contains("enable-drpeng")) {
                                isUsePBS = obj.getBoolean("v");
                            } else if (k.contains("enable-insease")) {
                                isUseYSJ = obj.getBoolean("v");
                            }
                            if (k.contains("limit-call-bandwidth")) {

                                PreferenceUtil.commitString(Constant.LIMIT_CALL_BANDWIDTH, obj.getString("v"));
                                Log.e(TAG, "limit-call-bandwidth == " + obj.getString("v"));
                            }
                            if (k.contains("limit-mcu")) {
                                Log.e(TAG, "limit-mcu_" + obj.getBoolean("v"));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * isYSJ chooses between the two logo layouts; message 112 follows the same flag when placing
     * the logo bitmap.
     */
    private void isLogo() {
        if (PreferenceUtil.getBoolean("isYSJ", false)) {
            findViewById(R.id.ll_logo).setVisibility(View.GONE);
            findViewById(R.id.ll_add_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_logo).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_add_logo).setVisibility(View.GONE);
            findViewById(R.id.ll_other).setVisibility(View.GONE);
        }
    }

    /**
     * Starts the GK and SIP status queries from a worker thread; the calls only enqueue, and
     * Volley delivers the responses on the main thread.
     */
    private void initUiRequest() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getAccountQuery();

            }
        }).start();
    }

    /**
     * Keepalive probe. Success marks isEnable, loads the system language and queries registration;
     * failure retries after 2 s through handler, so onPause clearing the handler also ends the
     * retry loop until onResume calls this again.
     */
    private void getGkTest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.KEEPALIVE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String result = XTHttpJSON.getJSONString(response.toString());
                if (result.equals("0")) {
                    PreferenceUtil.commitBoolean("isEnable", true);
                    Log.d(TAG, "resp..." + response.toString());

                    new DataJsonUtil(MenuActivity.this).getSysLanguage(false);
                    initUiRequest();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getGkTest();
                        Log.d(TAG, "getGkTest...");
                        PreferenceUtil.commitBoolean("isEnable", false);
                    }
                }, 2000);
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Releasing key 221 schedules 2210 in 3 s; a new 221 press removes it first, so presses with
     * gaps under 3 s keep counting.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        android.util.Log.d(TAG, "onKeyUp:" + keyCode);
        switch (keyCode) {
            case 221:
                //先发一次延时
                handler.sendEmptyMessageDelayed(2210, 3000);
                android.util.Log.e(TAG, "onKeyUp: 221" );
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Any key event outside standby restarts the hidden-GUI countdown before normal dispatch;
     * while isPow is unset nothing restarts.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (UtilsList.mapBoo.get("isPow") != null && !UtilsList.mapBoo.get("isPow")) {
            timeRun();
            android.util.Log.d(TAG, "dispatchKeyEvent: timeRun");
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Reads display-dtmf-keyboard from the output-format settings into IS_ENABLE_DTMF.
     */
    private void getDTMFRequest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_OUTPUTFORMAT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                String suc = XTHttpJSON.getJSONString(json.toString());
                if (suc.equals("0")) {
                    try {
                        JSONArray v = json.getJSONArray("v");
                        for (int i = 0; i < v.length(); i++) {
                            JSONObject jo = v.getJSONObject(i);
                            if (jo.getString("k").equals("display-dtmf-keyboard")) {
                                PreferenceUtil.commitBoolean("IS_ENABLE_DTMF", jo.getBoolean("v"));
                              android.util.Log.e(TAG, "onResponse: 2205"+jo.getBoolean("v") );
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Downloads the logo on a worker thread and posts it as message 112.
     */
    private void initBitmap() {
        new Thread(new Runnable() {
            public void run() {
                Bitmap bm = getURLImage("http://127.0.0.1:88/custom/logo.png");
                Log.d(TAG, "run () LOGO");
                Message message = Message.obtain();
                message.what = 112;
                message.obj = bm;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Blocking download, to be called off the main thread. Only HTTP 200 is decoded; any other
     * code or exception returns null, and the connection is disconnected in finally. The bitmap
     * and stream are also kept in bmp and mInputStream for onDestroy.
     */
    private Bitmap getURLImage(String url) {
        HttpURLConnection conn = null;
        try {
            URL myurl = new URL(url);
            // 获得连接
            conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(3000);//设置超时时间为3秒
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存
            conn.connect();
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) { // 正常响应
                // 从流中读取响应信息
                InputStream in = conn.getInputStream();
                mInputStream = in;
                bmp = Utils.getFitSampleBitmap(in);
                in.close();
                Log.d(TAG, "getURLImage() - getFitSampleBitmap");
                return bmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * The four tiles report focus to onFocusChange, which only logs.
     */
    private void initFocus() {
        findViewById(R.id.iv_call_menu).setOnFocusChangeListener(this);
        findViewById(R.id.iv_diagnostic_menu).setOnFocusChangeListener(this);
        findViewById(R.id.iv_control_menu).setOnFocusChangeListener(this);
        findViewById(R.id.bt_settings).setOnFocusChangeListener(this);
    }

    /**
     * With show, reveals the selection row and v only when the row was hidden; without, hides both
     * and shows the settings image.
     */
    private void initFoucs(final View v, boolean show) {
        if (show) {
            if (findViewById(R.id.menu_sel_ll).getVisibility() == View.GONE) {
                findViewById(R.id.menu_sel_ll).setVisibility(View.VISIBLE);
                findViewById(R.id.menu_set_iv).setVisibility(View.GONE);
                v.setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.menu_set_iv).setVisibility(View.VISIBLE);
            findViewById(R.id.menu_sel_ll).setVisibility(View.GONE);
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Focus changes are only logged per tile.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.iv_call_menu: {
                Log.d(TAG, MyApp.getString("call"));
            }
            break;
            case R.id.iv_diagnostic_menu: {
                Log.d(TAG, "diagnostic");
            }
            break;
            case R.id.iv_control_menu: {
                Log.d(TAG, "control");
            }
            break;
            case R.id.bt_settings: {
                Log.d(TAG, "settings");
            }
            break;
        }
    }

    /**
     * Registered once in onCreate and kept until onDestroy, so IP, network, registration and date
     * events update the menu even while it is paused.
     */
    private void receiverAdd() {
        if (getIpReceiver == null) {
            getIpReceiver = new GetIpReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvozo.webservice.Event");
            registerReceiver(getIpReceiver, filter);
        }
        if (getDateReceiver == null) {
            getDateReceiver = new GetDateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("date_settings");
            registerReceiver(getDateReceiver, filter);
        }
    }

    /**
     * Registers the event and locale receivers for the resumed period only; onPause unregisters
     * them by their tags. From API 33 the event receiver is registered as not exported.
     */
    private void receiveAdDownload() {

        if (!mMeunTag) {
            mMenuReceiver = new MeunEventReceiver();
            mMeunTag = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvozo.webservice.Event");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mMenuReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mMenuReceiver, filter);
            }
        }
        if (!mChangeTag) {
            changeReceiver = new ChangeReceiver();
            mChangeTag = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_LOCALE_CHANGED);
            registerReceiver(changeReceiver, filter);
        }
    }

    /**
     * Restarts the hidden-GUI countdown and the clock, both cleared by onPause; the label is set
     * at once so it is not blank until the first tick.
     */
    private void initData() {
        timeRun();
        tv_clock.setText(android.text.format.DateFormat.getTimeFormat(this).format(Calendar.getInstance().getTime()));
        handler.sendEmptyMessage(110);
    }

    /**
     * A known disconnect shows the disconnected text directly, otherwise the address is fetched.
     * Focus links form a ring: call, diagnostic, control, settings and back to call.
     */
    private void initView() {
        initLang();
        isLogo();
        title_img = findViewById(R.id.title_img);
        title_imgs = findViewById(R.id.title_imgs);
        title_ip_tv = findViewById(R.id.title_ip_tv);
        ll_time = findViewById(R.id.ll_time);
        tv_date = findViewById(R.id.tv_date);
        tv_clock = findViewById(R.id.tv_clock);
        menu_sip_iv = findViewById(R.id.menu_sip_iv);
        menu_h323_iv = findViewById(R.id.menu_h323_iv);
        title_h323_tv = findViewById(R.id.title_h323_tv);
        title_sip_tv = findViewById(R.id.title_sip_tv);
        scrollStart(title_h323_tv);
        scrollStart(title_sip_tv);
        if (UtilsList.mapBoo.get("disconnected") != null && UtilsList.mapBoo.get("disconnected")) {
            title_ip_tv.setText(MyApp.getString("Network disconnected"));
        } else {
            getIpAddress();
        }
        findViewById(R.id.iv_call_menu).setNextFocusRightId(R.id.iv_diagnostic_menu);
        findViewById(R.id.iv_call_menu).setNextFocusLeftId(R.id.iv_control_menu);
        findViewById(R.id.iv_call_menu).setNextFocusDownId(0);
        findViewById(R.id.iv_diagnostic_menu).setNextFocusRightId(R.id.iv_control_menu);
        findViewById(R.id.iv_diagnostic_menu).setNextFocusLeftId(R.id.iv_call_menu);
        findViewById(R.id.iv_control_menu).setNextFocusRightId(R.id.bt_settings);
        findViewById(R.id.iv_control_menu).setNextFocusLeftId(R.id.iv_diagnostic_menu);
        findViewById(R.id.bt_settings).setNextFocusLeftId(R.id.iv_control_menu);
        findViewById(R.id.bt_settings).setNextFocusRightId(R.id.iv_call_menu);
    }

    /**
     * Starts a marquee with speed 2 and a 100 delay.
     */
    private void scrollStart(MarqueeTextView tv) {
        tv.setSpeed(2);
        tv.setDelayed(100);
        tv.startScroll();
    }

    /**
     * Sets the tile labels from MyApp.getString; ChangeReceiver restarts the activity so these run
     * again after a locale change.
     */
    private void initLang() {

        TextView tv_call = findViewById(R.id.tv_call);
        TextView tv_diagnostic = findViewById(R.id.tv_diagnostic);
        TextView tv_control = findViewById(R.id.tv_control);
        Log.e("MenuActivity    Call =", MyApp.getString("Call"));
        Log.e("MenuActivity    call =", MyApp.getString("call"));
        tv_call.setText(MyApp.getString("Call"));
        tv_diagnostic.setText(MyApp.getString("Diagnostic"));
        tv_control.setText(MyApp.getString("Control"));
    }

    /**
     * Every press saves the 221 count in clickSaved and resets click, so only key 221 continues
     * the count and any other key breaks it. Many keys leave for CallConnectActivity with an extra
     * naming the action and finish the menu.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown: 0" + keyCode);
        clickSaved = click;
        click = 0;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MENU: {
                getIntent("menu");
                return false;
            }
            case 216:
            case 217: {
                getIntent("vol");
                return true;
            }
            case KeyEvent.KEYCODE_BACK: {
                clickSaved = 0;
                android.util.Log.e(TAG, "onKeyDown: " + click + " clickSaved " + clickSaved);
                // Back leaves for CallConnectActivity only once the service is reachable; it is
                // consumed either way.
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    BackMain();
                }
                return true;
            }
            case 222: {
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    findViewById(R.id.iv_call_menu).requestFocus();
                    PowerDialog();
                    Log.d(TAG, "Power Choice");
                }
                return true;
            }
           case 221:{
               // Example: four earlier presses leave clickSaved at 4, this press makes 5, logs are
               // uploaded and the count restarts.
               click = clickSaved + 1;//接着上次点击的次数进行叠加
               closeAlert();
               // Each press also closes dialogs and starts a hang-up; a call-list response that
               // contains calls resets click through CheckListener.
               hangUp();
               android.util.Log.d(TAG, "onKeyDown: ="+click);
               if (click == 5) {
                   MixUtils.getInstance().UpLog(this);
                   click = 0;
                   android.util.Log.d(TAG, "hangUp: false "+click);
               }
               handler.removeMessages(2210);//移除handler消息
               return true;
           }
            case 232: {
                getMainSource();
                return false;
            }
            case 226: {
                // Key 226 opens the presentation as open_flow when a transmit presentation is
                // already open, else as flow.
                if (isOpenFlow) {
                    getIntent("open_flow");
                    return false;
                }
                getIntent("flow");
                return false;
            }
            case 228: {
                getIntent("camera");
                return false;
            }
            case 213:
            case 215: {
                getIntent("set_pre");
                return false;
            }
            case 214: {
                getIntent("use_pre");
                return false;
            }
            case 220: {
                startActivity(mIntent = new Intent(this, CallActivity.class));
                finish();
                return false;
            }
            case 219: {
                startActivity(mIntent = new Intent(this, MoreAddressActivity.class));
                return true;
            }
            case 218: {
                getIntent("mute");
                return false;
            }
            case KeyEvent.KEYCODE_INFO:
            case 233: {
                getCallInfo(XtHttpUtil.GET_CALLINFO);
                return false;
            }
            case 211:
            case 212:
            case 223:
            case 225: {
                startActivity(mIntent = new Intent(this, CallConnectActivity.class));
                finish();
                return false;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Opens CallConnectActivity with the key as a "true" extra, switching the camera to indirect
     * mode first, and closes the menu.
     */
    private void getIntent(String key) {
        mIntent = new Intent(this, CallConnectActivity.class);
        mIntent.putExtra(key, "true");
        MixUtils.cameraControl("indirect");//本地间接模式
        startActivity(mIntent);
        finish();
    }

    /**
     * Code "0" opens CallInfoActivity; "1" shows that no meeting is set up; other codes do
     * nothing.
     */
    public void getCallInfo(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String suc = XTHttpJSON.getJSONString(jsonObject.toString());
                if (suc.equals("0")) {
                    mIntent = new Intent(MenuActivity.this, CallInfoActivity.class);
                    MenuActivity.this.startActivity(mIntent);
                } else if (suc.equals("1")) {
                    MixUtils.showToast(MyApp.getString("The meeting was not established"), 1000);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * The power choice dialog opens only outside standby.
     */
    private void PowerDialog() {
        // 如果不处于待机状态(开机界面)
        if (UtilsList.mapBoo.get("isPow") != null && !UtilsList.mapBoo.get("isPow")) {
            new PowerChooseRequest(this).ChooseDialogTip();
            Log.d(TAG, "request ChooseDialogTip");
        }
    }

    /**
     * The isMcu preference, set by GetIpReceiver, chooses between the multi-call and single-call
     * hang-up.
     */
    private void hangUp() {
        if (PreferenceUtil.getBoolean("isMcu", false)) {
            getCallList(true);
        } else {
            getCallList(false);
        }
    }

    /**
     * For MCU all calls go into bList: one call uses getChooseHangUp with true, several with
     * false, none does nothing. Otherwise only the first call is offered in a yes/no prompt, and
     * an empty list returns.
     */
    private void getCallList(final boolean isMcu) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String suc = XTHttpJSON.getJSONString(jsonObject.toString());
                if (suc.equals("0")) try {
                    JSONArray array = jsonObject.getJSONArray("v");
                    bList = new ArrayList<>();
                    if (isMcu) {
                        GetHangUpIsRequest hangUpRequest = new GetHangUpIsRequest(MenuActivity.this);
                        if (array.length() != 0) {
                            if (array.length() == 1) {
                                JSONObject obj = array.getJSONObject(0);
                                HangUpInfoBean bean = new HangUpInfoBean();
                                bean.setName(obj.getString("name"));
                                bean.setUri(obj.getString("uri"));
                                bean.setId(obj.getString("id"));
                                bList.add(bean);
                                CheckListener();
                                hangUpRequest.getChooseHangUp(bList, true);
                            } else {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject obj = array.getJSONObject(i);
                                    HangUpInfoBean bean = new HangUpInfoBean();
                                    bean.setName(obj.getString("name"));
                                    bean.setUri(obj.getString("uri"));
                                    bean.setId(obj.getString("id"));
                                    bList.add(bean);
                                }
                                CheckListener();
                                hangUpRequest.getChooseHangUp(bList, false);
                            }
                        }
                    } else {
                        if (array.length() == 0) {
                            Log.e(TAG, "MCU =  False");
                            return;
                        }
                        CheckListener();
                        JSONObject obj = array.getJSONObject(0);
                        url = MyApp.getString("Hang up") + obj.getString("name") + "(" + obj.getString("uri") + ")?";
                        mHangUpRequest = new GetHangUpRequest(MenuActivity.this);
                        mHangUpRequest.ChooseDialogTip(url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(request);

    }

    /**
     * Resets the key-221 press count when a hang-up prompt is about to appear.
     */
    public void CheckListener() {
        click = 0;
        Log.e(TAG, "isClickBack  true");
    }

    /**
     * Queries both registration states; initUiRequest runs this on a worker thread.
     */
    private void getAccountQuery() {
        getGkStatus();
        getSipStatus();
    }

    /**
     * Fetches GK registration with a 50 * 10000 = 500000 ms timeout; on any error it requests
     * again at once.
     */
    private void getGkStatus() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_GK_REGISTER_STATUS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                Log.d(TAG, "GK: " + json.toString() + "..");
                initGk(json);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                getGkStatus();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(50 * 10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApp.get().getRequest().add(request);
    }

    /**
     * Same as getGkStatus for SIP, with the same timeout and immediate re-request on error.
     */
    private void getSipStatus() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_SIP_REGISTER_STATUS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                Log.d(TAG, "SIP: " + json.toString() + "..");
                initSip(json);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                getSipStatus();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(50 * 10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApp.get().getRequest().add(request);
    }

    /**
     * An empty status counts as Unregistered. The title is "username(status)", or the Unregistered
     * text when username is empty.
     */
    private void initSip(JSONObject json) {
        String result = XTHttpJSON.getJSONString(json.toString());
        if (result.equals("0")) {
            try {
                JSONObject obj = json.getJSONObject("v");
                String status = obj.getString("status");
                switch (status) {
                    case "Unregistered":
                    case "": {
                        sipStatus = MyApp.getString("Unregistered");
                        menu_sip_iv.setBackgroundResource(R.mipmap.iocn_off);
                        findViewById(R.id.title_sip_ll).setVisibility(View.GONE);
                    }
                    break;
                    case "RegistrationFailed": {
                        sipStatus = MyApp.getString("RegistrationFailed");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    case "Registered": {
                        sipStatus = MyApp.getString("Registered");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_successed);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    case "Processing": {
                        sipStatus = MyApp.getString("Processing");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_waiting);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    case "UnregistrationFailed": {
                        sipStatus = MyApp.getString("UnregistrationFailed");
                        menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    default:
                        break;
                }
                String sipID = obj.getString("username");
                if (sipID.equals("")) {
                    title_sip_tv.setText(MyApp.getString("Unregistered"));
                } else {
                    title_sip_tv.setText(sipID + "(" + sipStatus + ")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Title rules: no username shows the status alone whether or not an alias exists; a username
     * without alias gives "username(status)"; both give "username/alias(status)".
     */
    private void initGk(JSONObject json) {

        String result = XTHttpJSON.getJSONString(json.toString());
        if (result.equals("0")) {
            try {
                JSONObject obj = json.getJSONObject("v");
                String status = obj.getString("status");
                switch (status) {
                    case "Registered locally": {
                        gkStatus = MyApp.getString("Registered locally");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    case "Registered": {
                        gkStatus = MyApp.getString("Registered");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_successed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    case "Processing": {
                        gkStatus = MyApp.getString("Processing");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_waiting);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    case "Unregistered": {
                        gkStatus = MyApp.getString("Unregistered");
                        menu_h323_iv.setBackgroundResource(R.mipmap.iocn_off);
                        findViewById(R.id.title_h323_ll).setVisibility(View.GONE);
                    }
                    break;
                    case "": {
                        gkStatus = MyApp.getString("Unregistered");
                        menu_h323_iv.setBackgroundResource(R.mipmap.iocn_off);
                        findViewById(R.id.title_h323_ll).setVisibility(View.GONE);
                    }
                    break;
                    case "Unregistered by GK": {
                        gkStatus = MyApp.getString("Unregistered by GK");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    case "GK invalid or cannot be resolved": {
                        gkStatus = MyApp.getString("GK invalid or cannot be resolved");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    case "Duplicate alias": {
                        gkStatus = MyApp.getString("Duplicate alias");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    case "Bad username/password": {
                        gkStatus = MyApp.getString("Bad username/password");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                    case "Transport error": {
                        gkStatus = MyApp.getString("Transport error");
                        menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
                        findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
                    }
                    break;
                }
                String h232ID = obj.getString("alias");
                String sipID = obj.getString("username");
                if (sipID.equals("") && h232ID.equals("")) {
                    title_h323_tv.setText(gkStatus);
                } else if (h232ID.equals("")) {
                    title_h323_tv.setText(sipID + "(" + gkStatus + ")");
                } else if (sipID.equals("")) {
                    title_h323_tv.setText(gkStatus);
                } else {
                    title_h323_tv.setText(sipID + "/" + h232ID + "(" + gkStatus + ")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "MenuActivity... onStart");
    }

    /**
     * Receivers registered in onResume are removed and every pending handler message and runnable
     * is dropped, which stops the clock, all countdowns and the keepalive retry; onResume starts
     * them again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        timeStop();
        Log.d(TAG, "MenuActivity... onPause");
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
     * isOpenFlow becomes true only when role is transmit and status is open; any other answer sets
     * it false and a request error leaves it unchanged.
     */
    private void getOpenRequest(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String suc = XTHttpJSON.getJSONString(jsonObject.toString());
                if (suc.equals("0")) {
                    Log.d(TAG, "GET_PRESENTATION :" + jsonObject.toString());
                    try {
                        JSONObject obj = jsonObject.getJSONObject("v");
                        if (obj.getString("role").equals("transmit")) {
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
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Both audio queries feed the same parser, which stores whichever gain keys the response
     * carries.
     */
    private void AudioOutputQuery() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIOUT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                initAudioInputUI(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void AudioInputQuery() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIIN, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                initAudioInputUI(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Stores input-gain and output-gain as InPut and OutPut; other keys are skipped.
     */
    private void initAudioInputUI(JSONObject json) {
        String result = XTHttpJSON.getJSONString(json.toString());
        if (result.equals("0")) {
            JSONArray array = null;
            try {
                array = json.getJSONArray("v");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    if (obj.getString("k").equals("input-gain")) {
                        PreferenceUtil.commitInt("InPut", obj.getInt("v"));
                    } else if (obj.getString("k").equals("output-gain")) {
                        PreferenceUtil.commitInt("OutPut", obj.getInt("v"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes what may have changed while away: time display, registration visibility, clock,
     * audio gains, DTMF, presentation and power state, then re-registers receivers. The camera
     * goes to indirect mode now when isEnable is set and again after 500 ms.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "MenuActivity... onResume");

        getIsTime();
        getRegisterState();

        initData();
        AudioInputQuery();
        AudioOutputQuery();
        getDTMFRequest();
        getOpenRequest(XtHttpUtil.GET_PRESENTATION);
        UtilsList.mapBoo.put("isPow", false);
        if (PreferenceUtil.getBoolean("isEnable", false)) {
            MixUtils.cameraControl("indirect");
            initUiRequest();
        } else {
            getGkTest();
        }
        otaReceive();
        receiveAdDownload();
        getSettingsDate();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MixUtils.cameraControl("indirect");
            }
        }, 500);


    }

    /**
     * Applies the saved hide-registration choice to both protocol buttons and titles.
     */
    private void getRegisterState() {
        Boolean scanMessage = PreferenceUtil.getBoolean(Constant.HIDE_GUI_REGISTER_INFO, false);
        Log.e(TAG,scanMessage.toString());
        if (scanMessage) {
            findViewById(R.id.menu_sip_btn).setVisibility(View.GONE);
            findViewById(R.id.title_sip_tv).setVisibility(View.GONE);
            findViewById(R.id.title_h323_tv).setVisibility(View.GONE);
            findViewById(R.id.menu_h323_btn).setVisibility(View.GONE);
        } else {
            findViewById(R.id.menu_sip_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.title_sip_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.title_h323_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.menu_h323_btn).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        timeStop();
        Log.d(TAG, "MenuActivity... onStop");
    }

    /**
     * Releases what outlives a pause: dialogs, the last downloaded bitmap and stream, the two
     * receivers from onCreate, the hang-up list and any handler messages.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeAlert();
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            Log.d(TAG, "bmp.recycle");
        }
        try {
            if (mInputStream != null) {
                mInputStream.close();
                Log.d(TAG, "InputStream close");

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (upDownload != null) {
            if (upDownload.isShowing()) {
                upDownload.dismiss();
            }
        }

        unregisterReceiver(getIpReceiver);
        unregisterReceiver(getDateReceiver);

        timeStop();
        if (bList != null) {
            bList.clear();
            bList = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Handler on the looper of the thread that built the activity; the weak reference makes
     * messages be skipped once the activity is gone.
     */
    private class MyHandler extends Handler {

        private final WeakReference<MenuActivity> mActivity;

        private MyHandler(MenuActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MenuActivity activity = mActivity.get();
            if (activity != null) doMsg(msg);
        }
    }

    /**
     * Every web-service event first restarts the hidden-GUI countdown, then is parsed; the JSON
     * text is in the jsonObject extra.
     */
    private class MeunEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String parms = intent.getExtras().getString("jsonObject");
            timeRun();
            initParse(parms);
            Log.d(TAG, "jsonObj: " + parms);
        }
    }

    /**
     * On a locale change the menu finishes and starts again, so initLang and the other labels are
     * set once more.
     */
    private class ChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v(TAG, "mReceiver  onReceive  intent.getAction(): " + intent.getAction());
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                Log.d(TAG, "ACTION_LOCALE_CHANGED...");
                finish();
                Intent intent2 = new Intent(context, MenuActivity.class);
                startActivity(intent2);
            }
        }
    }

    /**
     * Copies the action and the id, stat, msg and val extras into one JSON object; missing int
     * extras become 0, while a missing msg is left out by putOpt, and a later getString("msg")
     * then throws into the catch of initOTA.
     */
    class OTAReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject obj = new JSONObject();
            try {
                obj.putOpt("action", intent.getAction());
            } catch (JSONException ignored) {
            }
            try {
                obj.putOpt("id", intent.getIntExtra("id", 0));
            } catch (JSONException ignored) {
            }
            try {
                obj.putOpt("stat", intent.getIntExtra("stat", 0));
            } catch (JSONException ignored) {
            }
            try {
                obj.putOpt("msg", intent.getStringExtra("msg"));
            } catch (JSONException ignored) {
            }
            try {
                obj.putOpt("val", intent.getIntExtra("val", 0));
            } catch (JSONException ignored) {
            }

            Log.d(TAG, "OTA" + obj.toString());
            initOTA(obj);
        }
    }

    /**
     * Tile click handler. Only the call tile works before the service is reachable (isEnable);
     * settings go through getIsPwd.
     */
    public void click(View view) throws JSONException {

        switch (view.getId()) {
            case R.id.iv_call_menu: {
                startActivity(mIntent = new Intent(this, CallActivity.class));
                Log.e(TAG, "startActivity >   CallActivity.class");
            }
            break;
            case R.id.iv_control_menu: {
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    startActivity(mIntent = new Intent(this, ControlActivity.class));
                }
            }
            break;
            case R.id.iv_diagnostic_menu: {
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    startActivity(mIntent = new Intent(this, DiagnoseActivity.class));
                }
            }
            break;
            case R.id.bt_settings: {
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    getIsPwd();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * status true leads to the login dialog, false straight to TestSetActivity.
     */
    private void getIsPwd() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ADMIN_INTO, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                String suc = XTHttpJSON.getJSONString(jsonObject.toString());
                if (suc.equals("0")) {
                    try {
                        JSONObject obj = jsonObject.getJSONObject("v");
                        if (obj.getBoolean("status")) {
                            LoginAlert();
                        } else {
                            mIntent = new Intent(MenuActivity.this, TestSetActivity.class);
                            MenuActivity.this.startActivity(mIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Login dialog kept in downloadDialog. MaxLengthWatcher caps input at 12 and any typing hides
     * the error tip.
     */
    private void LoginAlert() {
        // 实例化builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //加载自定义的dialog布局文件
        View v = LayoutInflater.from(this).inflate(R.layout.login_layout, null);
        //初始化控件
        pwd_ed = v.findViewById(R.id.pwd_ed);
        TextView hint = v.findViewById(R.id.hint_tip);
        login_tip = v.findViewById(R.id.login_tip);

        Button login = v.findViewById(R.id.login_btn);
        Button cancel = v.findViewById(R.id.cancel_btn);
        login.setText(MyApp.getString("Ok"));
        cancel.setText(MyApp.getString("Cancel"));
        pwd_ed.setSelection(pwd_ed.getText().toString().length());
        pwd_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    try {
                        downloadDialog.getWindow().
                                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
            }
        });
        hint.setText(MyApp.getString("Please enter the password for the administrator"));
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

        //给按钮设置点击事件
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (login_tip.getVisibility() == View.VISIBLE) {
                    login_tip.setVisibility(View.GONE);
                }
                // An empty password is rejected locally for 1 s without a request.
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
                    LoginRequest(XtHttpUtil.LOGIN);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
                downloadDialog = null;
            }
        });
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * Posts the password; success opens TestSetActivity and closes the dialog, any other status
     * shows the bad-password tip, and a request error shows its text for 3 s.
     */
    private void LoginRequest(String url) {
        JSONObject object = XTHttpJSON.admin_login(pwd_ed.getText().toString());
        Log.d("LoginRequest", "admin_login request");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d("LoginRequest", jsonObject.toString());
                try {
                    JSONObject obj = jsonObject.getJSONObject("v");
                    String status = obj.getString("status");
                    if (status.equals("success")) {
                        mIntent = new Intent(MenuActivity.this, TestSetActivity.class);
                        MenuActivity.this.startActivity(mIntent);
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
            public void onErrorResponse(VolleyError volleyError) {
                login_tip.setVisibility(View.VISIBLE);
                login_tip.setText(volleyError.toString());
                Log.d("LoginRequest", volleyError.toString());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login_tip.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Records this class in callFrom before switching to CallConnectActivity and finishing.
     */
    private void BackMain() {
        mIntent = new Intent(this, CallConnectActivity.class);
        UtilsList.mapStr.put("callFrom", MenuActivity.class.getName());
        this.startActivity(mIntent);
        finish();
    }

    /**
     * Shows or hides the time row from display-time in the output-format settings.
     */
    private void getIsTime() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_OUTPUTFORMAT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                Log.i(TAG, "getIsTime: " + json.toString());
                String suc = XTHttpJSON.getJSONString(json.toString());
                if (suc.equals("0")) {
                    try {
                        JSONArray array = json.getJSONArray("v");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            if (TextUtils.equals("display-time", obj.getString("k"))) {
                                ll_time.setVisibility(obj.getBoolean("v") ? View.VISIBLE : View.GONE);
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
                Log.e(TAG, "getIsTime: " + error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Handles events that must reach the menu at any time after onCreate: IP conflict and link
     * state, call options, GK and SIP status passed on as messages 14 and 15, and MCU mode.
     */
    public class GetIpReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String str = intent.getExtras().getString("jsonObject");
            try {
                JSONObject jsonObject = new JSONObject(str);
                if (jsonObject.getString("e").equals("StatusChanged")) {
                    JSONObject obj = jsonObject.getJSONObject("v");
                    boolean isConflict = obj.getBoolean("conflict");
                    closeAlert();
                    if (isConflict) {
                        findViewById(R.id.pro_status_ll).setVisibility(View.GONE);
                        findViewById(R.id.ipconfilct_iv).setVisibility(View.VISIBLE);
                        title_ip_tv.setText(MyApp.getString("IP Conflicts with MAC") + ":" + obj.getString("conflict_mac"));
                        // While isConflict is set a conflict dialog is already up, so only the
                        // label is refreshed.
                        if (PreferenceUtil.getBoolean("isConflict", false) != null) {
                            if (PreferenceUtil.getBoolean("isConflict", false)) {
                                return;
                            }
                        }
                        ConflictDialogTip(MyApp.getString("IP Conflicts with MAC") + ":" + obj.getString("conflict_mac"));
                    } else {
                        PreferenceUtil.commitBoolean("isConflict", false);
                        if (conflictDialog != null) {
                            if (conflictDialog.isShowing()) {
                                conflictDialog.dismiss();
                            }
                        }
                        findViewById(R.id.pro_status_ll).setVisibility(View.VISIBLE);
                        findViewById(R.id.ipconfilct_iv).setVisibility(View.GONE);
                        // connected decides between the address and the disconnected text; the
                        // disconnected flag lets initView skip the address request.
                        if (obj.getBoolean("connected")) {
                            title_ip_tv.setText(obj.getString("ip"));
                            UtilsList.mapBoo.put("disconnected", false);
                            MixUtils.showToast(MyApp.getString("Network is connected") + "!", 1000);
                        } else {
                            UtilsList.mapBoo.put("disconnected", true);
                            title_ip_tv.setText(MyApp.getString("Network disconnected") + "!");
                            MixUtils.showToast(MyApp.getString("Network disconnected") + "!", 1000);
                        }
                    }
                }
                // Call options store the protocol label and the rate text in the shared string
                // map.
                if (jsonObject.getString("e").equals("CallOptions")) {
                    JSONArray v = jsonObject.getJSONArray("v");
                    for (int i = 0; i < v.length(); i++) {
                        JSONObject obj = v.getJSONObject(i);
                        if (obj.getString("k").equals("call-protocol")) {
                            if (obj.getString("v").equals("sip")) {
                                UtilsList.mapStr.put("call_pro", "SIP");
                            } else if (obj.getString("v").equals("h323")) {
                                UtilsList.mapStr.put("call_pro", "H.323");
                            } else if (obj.getString("v").equals("auto")) {
                                UtilsList.mapStr.put("call_pro", MyApp.getString("Auto"));
                            }
                        } else if (obj.getString("k").equals("call-rate")) {
                            UtilsList.mapStr.put("call_speed", MixUtils.initSpeed(obj.getInt("v")));
                        }
                    }
                }

                if (jsonObject.getString("e").equals("status")) {
                    if (jsonObject.getString("service").equals("GK")) {

                        JSONObject obj = jsonObject.getJSONObject("v");
                        // Payload "username/alias:status" for initGk(String); SIP uses
                        // "username:status".
                        sendMsg(14, obj.getString("username") + "/" + obj.getString("alias") + ":" + obj.getString("status"));

                    } else if (jsonObject.getString("service").equals("SIP")) {

                        JSONObject obj = jsonObject.getJSONObject("v");
                        sendMsg(15, obj.getString("username") + ":" + obj.getString("status"));
                    }
                }
                if (jsonObject.getString("service").equals("MCU")) {
                    JSONObject obj = jsonObject.getJSONObject("v");
                    if (obj.getString("MCU").equals("ON")) {
                        PreferenceUtil.commitBoolean("isMcu", true);
                    } else if (obj.getString("MCU").equals("OFF")) {
                        PreferenceUtil.commitBoolean("isMcu", false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Answers the date_settings broadcast sent after a date change by redrawing the clock and
     * restarting its 1 s ticks.
     */
    public class GetDateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String str = intent.getExtras().getString("click");
            if (str.equals("date_change")) {
                tv_clock.setText(android.text.format.DateFormat.getTimeFormat(MenuActivity.this).format(Calendar.getInstance().getTime()));
                handler.removeMessages(110);
                handler.sendEmptyMessageDelayed(110, 1000);
            }
        }
    }

    /**
     * Reads the current main source and opens the chooser with it preselected; an error shows an
     * invalid-request toast.
     */
    private void getMainSource() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_MAIN_SOURCE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                Log.i(TAG, "getMainSource: " + json.toString());
                String suc = XTHttpJSON.getJSONString(json.toString());
                if (suc.equals("0")) {
                    try {
                        JSONObject obj = json.getJSONObject("v");
                        if (obj.getString("channel_main").equals("source_camera")) {
                            mainSourceDialog(true);
                        } else {
                            mainSourceDialog(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MixUtils.showToast(MyApp.getString("Invalid request"), 1000);
                Log.e(TAG, "getMainSource: " + error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Source chooser with two radios; a click posts the new source at once. The radio matching the
     * current source gets focus.
     */
    private void mainSourceDialog(boolean isCamera) {
        // 实例化builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        //加载自定义的dialog布局文件
        View v = LayoutInflater.from(this).inflate(R.layout.activity_main_source, null);
        //初始化控件
        main_video_left_rg = v.findViewById(R.id.main_video_left_rg);
        main_video_left_rg.setText(MyApp.getString("Camera"));
        main_video_left_rg.setChecked(isCamera);
        main_video_right_rg = v.findViewById(R.id.main_video_right_rg);
        main_video_right_rg.setText(MyApp.getString("Computer/DVI"));
        main_video_right_rg.setChecked(!isCamera);

        builder.setView(v);
        mainSourceDialog = builder.create();
        mainSourceDialog.show();

        main_video_left_rg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainSource("source_camera");
            }
        });
        main_video_right_rg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainSource("source_hdmi");
            }
        });

        // Key 232, which opens this dialog, is swallowed here; DPAD center, up and down move and
        // select; any other key closes the dialog and is passed on.
        mainSourceDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == 232) {
                    return true;
                } else if (i == KeyEvent.KEYCODE_DPAD_CENTER || i == KeyEvent.KEYCODE_DPAD_UP || i == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return false;
                } else
                    mainSourceDialog.dismiss();
                return false;
            }
        });

        if (isCamera) {
            main_video_left_rg.requestFocus();
        } else {
            main_video_right_rg.requestFocus();
        }
    }

    /**
     * Posts the chosen source; both outcomes are only logged.
     */
    private void setMainSource(String mainSource) {
        JSONObject obj = XTHttpJSON.main_video_source(mainSource);
        android.util.Log.i(TAG, "setMainSource: obj = " + obj.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_MAIN_SOURCE, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                Log.i(TAG, "setMainSource: " + json.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "setMainSource: " + error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }
}
