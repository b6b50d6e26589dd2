/*
 * Base activity for the app's screens: it inflates a shared frame with a status title bar and
 * navigation buttons, places the subclass layout in its container, and keeps the bar icons in step
 * with app-wide LiveData in StateViewModel and CommonState. While resumed, it registers a receiver
 * for the web service event broadcast, parses each JSON event, updates the bar, shows call,
 * upgrade and tip dialogs, writes Prefs flags such as meetingConnectStatus and flow, and moves
 * between the main, conference and voice screens. UI work that is delayed or grouped is posted as
 * numbered messages to a Handler that dispatches in doMsg. On resume it also tries to restore an
 * interrupted live session through a chain of HTTP requests: live info, then call list, then the
 * auto-answer setting. Subclasses supply the layout id and four init hooks, which onCreate calls
 * in a fixed order, and receive the raw event strings through onReceiveMsg.
 */
package cn.com.garvozo.gui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.activity.StandbyActivity;
import cn.com.garvozo.gui.activity.VoiceActivity;
import cn.com.garvozo.gui.activity.settings.SettingsActivity;
import cn.com.garvozo.gui.base.CommonViewModel.StateViewModel;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseRequestListener;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConferenceState;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.LiveGetLiveInfo;
import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.c9gui.tool.ActivitysManager;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.CallInDialog;
import cn.com.garvozo.gui.view.CallOutDialog;
import cn.com.garvozo.gui.view.DisconnectedDialog;
import cn.com.garvozo.gui.view.DownloadCompleteDialog;
import cn.com.garvozo.gui.view.DownloadProgressDialog;
import cn.com.garvozo.gui.view.ExitDialog;
import cn.com.garvozo.gui.view.LiveEnterDialog;
import cn.com.garvozo.gui.view.MarqueeTextView;
import cn.com.garvozo.gui.view.TipDialog;
import cn.com.garvozo.gui.view.Tr069DownloadCompleteDialog;
import cn.com.garvozo.gui.view.Tr069DownloadProgressDialog;
import cn.com.garvozo.gui.view.UpgradeDialog;
import cn.com.garvozo.gui.view.ZNTextView;
import cn.com.garvozo.gui.websocket.LiveMessage;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractActivity extends AppCompatActivity {
    /**
     * Uses the runtime subclass's simple name, so each log line names the concrete screen rather
     * than this base class.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Shared serializer that doStartLive uses to turn a live info response into the JSON it
     * publishes; performRestoreLive builds its own local instance instead.
     */
    Gson gson = new Gson();
    /**
     * Holds the live_info JSON that performRestoreLive takes out of Prefs; the asynchronous
     * restore callbacks write it back to Prefs when a restore cannot go ahead yet, then reset it
     * to empty.
     */
    private String tempLiveInfo = "";

    private FrameLayout container;
    private RelativeLayout background;
    /**
     * The three ll_* status rows are shown or hidden as a whole by initSip, initGk and
     * initCloudVideo, while the matching iv_* icon only changes its background image.
     */
    private LinearLayout ll_register_status;//sip 注册状态
    private LinearLayout ll_h323_status;//h323 注册状态
    private ImageView iv_ipv4_status;     //ipv4 状态
    private ImageView iv_register_status;     //sip 注册状态
    private ImageView iv_h323_status;//h323 注册状态
    private ImageView iv_audio_input;       //音频输入状态
    private ImageView iv_audio_output;     //音频输出状态
    private ImageView iv_auto_answer;      //自动接听状态
    private ImageView iv_usb;//usb 状态
    private ZNTextView tv_ipv4;
    private MarqueeTextView tv_register_status;
    private MarqueeTextView tv_h323_status;

    private MarqueeTextView tv_register_cloudvideo_status;//云视通sip 注册状态
    private LinearLayout ll_register_cloudvideo_status;//云视通sip 注册状态
    private ImageView iv_register_cloudevideo_status;//云视通sip 注册状态
    private CallInDialog callInDialog;
    private CallOutDialog callOutDialog;
    private DownloadProgressDialog downloadProgressDialog;
    private DownloadCompleteDialog downloadCompleteDialog;
    private Tr069DownloadProgressDialog tr069DownloadProgressDialog;
    private Tr069DownloadCompleteDialog tr069DownloadCompleteDialog;
    private DisconnectedDialog disconnectedDialog;
    private TipDialog tipDialog;
    private UpgradeDialog upgradeDialog;
    private ExitDialog exitDialog;
    protected LiveEnterDialog liveEnterDialog;
    /**
     * Set from Presentation Status events whose role is transmit: true when status is "open". Each
     * time it is set, it is also written to the Prefs key flow.
     */
    protected boolean flowStatus;//演示状态
    private TipDialog upgradeTipDialog;
    /**
     * Created during field initialisation, which runs while the activity is constructed on the
     * main thread, so messages sent through sendMsg are handled on the main looper.
     */
    private final MyHandler handler = new MyHandler(this);

    private LinearLayout ll_home, ll_back, ll_menu, ll_exit, ll_settings;
    private LinearLayout ll_view0, ll_view1, ll_view2, ll_view3;

    /**
     * Built once in onCreate with WRAP_CONTENT for both width and height.
     */
    private LinearLayout.LayoutParams mLayoutParams;

    /**
     * The provider is built on the application object as its ViewModelStoreOwner, so
     * StateViewModel is scoped to the app and every screen derived from this class shares one
     * instance; icon state survives screen switches.
     */
    private final ViewModelProvider viewModelProvider = new ViewModelProvider(MyApp.getInstance());
    public final StateViewModel stateViewModel = viewModelProvider.get(StateViewModel.class);

    /**
     * Last OTA stat value seen by initOTA; stays at -1 until the first OTA event arrives. It is
     * passed to DownloadProgressDialog when that dialog is first created.
     */
    private int stat = -1;//ota升级状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set; calling it after setContentView
        // makes the platform throw.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //实现全局布局
        setContentView(R.layout.activity_base);
        // The subclass layout is inflated into this FrameLayout, while the title bar views found
        // below belong to the shared activity_base layout.
        container = findViewById(R.id.container);
        // Tapping empty container space closes the soft keyboard on every screen except the
        // conference control screen. That screen is matched by its full class name string, so
        // moving or renaming the class changes this behaviour without a compile error.
        if (!getClass().getName().equals("cn.com.garvozo.gui.activity.ConferenceControlActivity")) {
            container.setOnClickListener(v -> {
                MixUtils.closeSoftKeyboard(this, container);
            });
        }
        // inflate with a parent attaches the subclass layout as a child of container; this must
        // come before initView so that the subclass views can be found.
        LayoutInflater.from(this).inflate(onLayoutView(), container);
        // Registers this screen with ActivitysManager; onDestroy removes it with destoryActivity,
        // so the two calls must stay paired.
        ActivitysManager.getActivityManager().pushActivity(this);
        initBatteryInfo();
        background = findViewById(R.id.title);
        ll_register_status = findViewById(R.id.ll_register_status);
        ll_h323_status = findViewById(R.id.ll_h323_status);
        iv_ipv4_status = findViewById(R.id.iv_ipv4_status);
        iv_register_status = findViewById(R.id.iv_register_status);
        iv_h323_status = findViewById(R.id.iv_h323_status);
        iv_audio_input = findViewById(R.id.iv_audio_input);
        iv_audio_output = findViewById(R.id.iv_audio_output);
        iv_usb = findViewById(R.id.iv_usb);

        iv_auto_answer = findViewById(R.id.iv_auto_answer);
        tv_ipv4 = findViewById(R.id.tv_ipv4);
        tv_register_status = findViewById(R.id.tv_register_status);
        tv_h323_status = findViewById(R.id.tv_h323_status);
        tv_register_cloudvideo_status = findViewById(R.id.tv_register_cloud_video_status);//云视通sip 注册状态
        ll_register_cloudvideo_status = findViewById(R.id.ll_register_cloud_video_status);//云视通sip 注册状态
        iv_register_cloudevideo_status = findViewById(R.id.iv_register_cloud_video_status);//云视通sip 注册状态

        ll_home = findViewById(R.id.ll_home);
        ll_back = findViewById(R.id.ll_back);
        ll_menu = findViewById(R.id.ll_menu);
        ll_exit = findViewById(R.id.ll_exit);
        ll_settings = findViewById(R.id.ll_settings);

        ll_view0 = findViewById(R.id.ll_view0);
        ll_view1 = findViewById(R.id.ll_view1);
        ll_view2 = findViewById(R.id.ll_view2);
        ll_view3 = findViewById(R.id.ll_view3);

        // Always null on the first onCreate, because the field has no initialiser.
        if (mLayoutParams == null) {
            mLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The hooks run in the order initView, initData, initListener, initTranslation, all after
        // both layouts are inflated. A subclass can therefore rely on its views existing in
        // initData.
        initView();
        initData();
        initListener();
        initTranslation();
        //设置虚拟按键隐藏
        final Window window = getWindow();
        // Applies hide-navigation together with immersive mode through the window attributes,
        // after the content is set, so the system navigation bar stays hidden on every derived
        // screen.
        final WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attrs);
        //断线提示对话框
        if (disconnectedDialog == null) {
            // Created here rather than when first needed, because performHeartDialog calls
            // isShowing on it without a null check; it lives until onDestroy clears it.
            disconnectedDialog = new DisconnectedDialog(this);
        }
        //viewModel
        stateViewModel.autoAnswer.observe(AbstractActivity.this, tips -> {
            // The observers are bound to this activity's lifecycle. They get updates only while it
            // is started and are removed on destroy. On subscription LiveData delivers the current
            // value, so a newly opened screen shows the shared state straight away.
            Log.i(TAG, "observe --> autoAnswer = " + tips);
            setAutoAnswerStatus(tips? View.VISIBLE : View.GONE);
        });
        stateViewModel.isUsb.observe(AbstractActivity.this, tips -> {
            // USB icon visibility follows the shared isUsb flag, which the receiver sets from USB
            // plug and NearRecord events.
            iv_usb.setVisibility(tips? View.VISIBLE: View.GONE);
        });
        stateViewModel.inputMute.observe(AbstractActivity.this, tips -> {
            Log.i(TAG, "observe --> inputMute = " + tips);
            // The mute and volume observers all drive the same input icon, so whichever fires last
            // wins. Example: volumeInput 0 shows the disabled mic, then inputMute false hides it,
            // even though the volume is still 0.
            if(tips){
                iv_audio_input.setVisibility(View.VISIBLE);
                iv_audio_input.setBackgroundResource(R.mipmap.mic_disable);
            }else {
                iv_audio_input.setVisibility(View.GONE);
            }
        });
        stateViewModel.outputMute.observe(AbstractActivity.this, tips -> {
            Log.i(TAG, "observe --> outputMute = " + tips);
            if (tips) {
                iv_audio_output.setVisibility(View.VISIBLE);
                iv_audio_output.setBackgroundResource(R.mipmap.speaker_disable);
            } else {
                iv_audio_output.setVisibility(View.GONE);
            }
        });
        stateViewModel.volumeInput.observe(AbstractActivity.this, tips -> {
            Log.i(TAG, "observe --> volumeInput = " + tips);
            // The icon is hidden only when the volume is above zero and the input is not muted.
            // Example: volume 5 and unmuted hides it; volume 0, or muted at any volume, shows the
            // disabled mic image.
            if (tips > 0 && !stateViewModel.inputMute.getValue()) {
                iv_audio_input.setVisibility(View.GONE);
            }else {
                iv_audio_input.setVisibility(View.VISIBLE);
                iv_audio_input.setBackgroundResource(R.mipmap.mic_disable);
            }
        });
        stateViewModel.volumeOut.observe(AbstractActivity.this, tips -> {
            Log.i(TAG, "observe --> volumeOut = " + tips);
            // Same rule for output: a positive volume with no output mute hides the speaker icon,
            // and anything else shows the disabled speaker image.
            if (tips > 0 && !stateViewModel.outputMute.getValue()) {
                iv_audio_output.setVisibility(View.GONE);
            } else{
                iv_audio_output.setVisibility(View.VISIBLE);
                iv_audio_output.setBackgroundResource(R.mipmap.speaker_disable);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 应用退到后台，重新打开应用时，仍在会议界面
        if (!(this instanceof ConferenceControlActivity) && !(this instanceof VoiceActivity)) {
            // If a meeting is still marked as connected, any screen other than conference or voice
            // jumps to the conference screen, so reopening the app from the background lands back
            // on the meeting. established_call sets the flag; cleared_call, call_list and
            // missed_call clear it.
            if (Prefs.getBool("meetingConnectStatus", false)) {
                MixUtils.StartActivity(AbstractActivity.this, ConferenceControlActivity.class);
                Log.e(TAG, "onStart: " + getClass().getName() + " --> ConferenceControlActivity");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered on resume and removed on pause, so only the foreground screen
        // handles events. eventTag stops a second registration.
        initBroadcastReceiver();
        // Refreshes the bar from the last network, SIP, GK and cloud registration JSON cached in
        // CommonState, because broadcasts sent while this screen was paused were never delivered
        // here.
        initNetWorkInfo();
        initSipStatus();
        initGkStatus();
        initCloudStatus();
        scrollStart(tv_register_status, tv_h323_status, tv_register_cloudvideo_status);
        // Runs on each resume; it does nothing while a meeting is connected or when no live_info
        // is saved.
        performRestoreLive();

        // The visible buttons depend on the class name. The main screen shows menu, exit and
        // settings and hides home. The settings, conference and voice screens hide every button.
        // All other screens show only home. The ll_view0 to ll_view3 slots are toggled together
        // with their buttons.
        if (!TextUtils.equals(getClass().getName(), "cn.com.garvozo.gui.activity.MainActivity")) {
            ll_view1.setVisibility(View.GONE);
            ll_menu.setVisibility(View.GONE);
            ll_view2.setVisibility(View.GONE);
            ll_exit.setVisibility(View.GONE);
            ll_view3.setVisibility(View.GONE);
            ll_settings.setVisibility(View.GONE);

            if (TextUtils.equals(getClass().getName(), "cn.com.garvozo.gui.activity.settings.SettingsActivity") ||
                    TextUtils.equals(getClass().getName(), "cn.com.garvozo.gui.activity.ConferenceControlActivity") ||
                    TextUtils.equals(getClass().getName(), "cn.com.garvozo.gui.activity.VoiceActivity")) {
                ll_view0.setVisibility(View.GONE);
                ll_home.setVisibility(View.GONE);
            } else {
                ll_view0.setVisibility(View.VISIBLE);
                ll_home.setVisibility(View.VISIBLE);
            }
        } else {
            ll_view1.setVisibility(View.VISIBLE);
            ll_menu.setVisibility(View.VISIBLE);
            ll_view2.setVisibility(View.VISIBLE);
            ll_exit.setVisibility(View.VISIBLE);
            ll_view3.setVisibility(View.VISIBLE);
            ll_settings.setVisibility(View.VISIBLE);

            ll_view0.setVisibility(View.GONE);
            ll_home.setVisibility(View.GONE);
        }

        // The listeners are attached again on every resume; setOnClickListener replaces the
        // previous listener, so they do not stack.
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home does nothing on the live and playback screens, while an incoming or
                // outgoing call dialog is showing, or on the voice screen. Otherwise it opens the
                // main screen and finishes this one.
                if (TextUtils.equals(AbstractActivity.this.getClass().getName(), "cn.com.garvozo.gui.activity.live.PlaybackActivity") ||
                        TextUtils.equals(AbstractActivity.this.getClass().getName(), "cn.com.garvozo.gui.activity.live.LiveActivity")) {
                    Log.e(TAG, "ll_heome: Mask the home button while Live or Playback");
                } else if (isCallIn() || isCallOut()) {
                    Log.e(TAG, "ll_home: Mask the home button for incoming and outgoing calls");
                } else if (TextUtils.equals(AbstractActivity.this.getClass().getName(), "cn.com.garvozo.gui.activity.VoiceActivity")) {
                    Log.e(TAG, "ll_home: Mask the Home button when answering a call");
                } else {
                    MixUtils.StartSettingActivity(AbstractActivity.this, MainActivity.class);
                    AbstractActivity.this.finish();
                    Log.i(TAG, "ll_home: start MainActivity");
                }
            }
        });

        ll_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ll_menu");
                MixUtils.StartActivity(AbstractActivity.this, ConferenceControlActivity.class);
            }
        });

        ll_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ll_exit");
                // The exit dialog is created once with the terminal-connection text and then
                // reused; the isShowing check stops a second tap from showing it twice.
                if (exitDialog == null) {
                    exitDialog = new ExitDialog(AbstractActivity.this,
                            getString(R.string.exit_terminal_connection));
                }
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }
            }
        });

        ll_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ll_settings");
                MixUtils.StartActivity(AbstractActivity.this, SettingsActivity.class);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is guarded by eventTag and the flag is reset so the next
        // onResume registers again.
        if (eventTag) {
            unregisterReceiver(receiver);
            eventTag = false;
        }
        if (handler != null) {
            // Drops every pending message, including the delayed close (17) and progress reset (1)
            // messages, so timed dialog handling scheduled before a pause does not run afterwards.
            handler.removeCallbacksAndMessages(null);
        }
        Log.e(TAG, "onPause: " + getClass().getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stop with the screen off comes from the power button, and the dialogs are left in
        // place; a stop with the screen on means the app went to the background.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (!pm.isScreenOn()) {
            // 按power 按键后 状态
            Log.e(TAG, "onStop: Going to sleep due to power button --> " + getClass().getName());
            return;
        } else if (true) {
            // 按Home 按键后，后台的状态
            dismissCallIn();
            // Closes the call, disconnect, tip, upgrade, exit and live dialogs so none of them is
            // left showing when the screen comes back.
            dismissCallOut();
            dismissHeartDialog();
            dismissTipDialog();
            cancelUpgradeDialog();
            dismissExitDialog();
            dismissLiveDialog();
        }
        Log.e(TAG, "onStop: " + getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes this screen out of ActivitysManager, matching pushActivity in onCreate.
        ActivitysManager.getActivityManager().destoryActivity(this);
        callInDialog = null;
        if (null != callOutDialog) {
            // The outgoing call dialog's animator is stopped before the reference is dropped; the
            // other dialog references are only cleared.
            callOutDialog.stopedAnimator();
            callOutDialog = null;
        }
        disconnectedDialog = null;
        tipDialog = null;

        upgradeDialog = null;
        downloadProgressDialog = null;
        upgradeTipDialog = null;
        downloadCompleteDialog = null;
        tr069DownloadProgressDialog = null;
        tr069DownloadCompleteDialog = null;
        Log.e(TAG, "onDestroy: " + getClass().getName());
    }

    /**
     * Shorthand for findViewById whose view type is inferred from the assignment target; a
     * mismatched target type fails with ClassCastException at the assignment.
     */
    protected <T extends View> T $(int id) {
        return super.findViewById(id);
    }

    private void initBatteryInfo() {
        // The battery row is made visible and observed only when the ro.product.model system
        // property equals the single model literal below; on any other model the row keeps its
        // layout default.
        LinearLayout ll_battery = findViewById(R.id.ll_battery);
        ImageView icon_battery = findViewById(R.id.icon_battery);
        ImageView batteryStatus = findViewById(R.id.icon_battery_status);

        String productModel = SystemProperties.get("ro.product.model");
        if(TextUtils.equals(productModel, "CP100")){
            ll_battery.setVisibility(View.VISIBLE);

            CommonState.getInstance().batteryCapacity.observe(AbstractActivity.this, batteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: "+batteryCapacity+"% battery capacity");
                // MixUtils.getBatteryDrawable turns the capacity percentage pushed through
                // CommonState into the matching battery image.
                icon_battery.setImageDrawable(MixUtils.getBatteryDrawable(this, batteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(AbstractActivity.this, status -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is "+status);
                // The charging marker shows only for BATTERY_STATUS_CHARGING; INVISIBLE keeps its
                // space in the row so the battery icon does not shift.
                batteryStatus.setVisibility(status == BatteryManager.BATTERY_STATUS_CHARGING? View.VISIBLE:View.INVISIBLE);
            });
        }
    }

    private void initNetWorkInfo() {
        // The cached JSON is expected as {"v": {"conflict", "connected", "ip"}}. A missing key
        // throws JSONException, which is logged and leaves the bar unchanged.
        JSONObject objectJson = CommonState.getInstance().getNetWorkInfoWithJson();
        Log.i(TAG, "initNetWorkInfo: ----> objectJson = " + objectJson);
        if (objectJson != null) {
            try {
                JSONObject jsonObject = objectJson.getJSONObject("v");
                //获取ip
                boolean conflict = jsonObject.getBoolean("conflict");
                boolean connected = jsonObject.getBoolean("connected");
                String ip = jsonObject.getString("ip");
                // On an address conflict only the icon switches to failure and the address text
                // keeps its old value; the StatusChanged push handler also replaces the text.
                if (!conflict) {//Network conflict so no IP
                    if (connected) {//Network connect
                        setResponseIPStatus(ip);
                    } else {//Network disconnect
                        setDisconnectedStatus();
                    }
                } else {
                    Log.i(TAG, "initNetWorkInfo: ip conflict !");
                    iv_ipv4_status.setBackgroundResource(R.mipmap.title_network_fail);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {//disconnect
            // With no cached network JSON the bar shows the disconnected text, but unlike
            // setDisconnectedStatus it does not overwrite the IPv4 Pref.
            tv_ipv4.setText(getString(R.string.main_callfragmnet_disconnected));
            Log.i(TAG, "initNetWorkInfo: tv_ipv4 --> Network disconnected");
            iv_ipv4_status.setBackgroundResource(R.mipmap.title_network_fail);
        }
    }

    private void initSip(String gk) {
        // The input is "username:status", split at the last colon so a username holding colons
        // stays whole. Example: "1001@host:5060:Registered" gives name "1001@host:5060" and status
        // "Registered". Every caller in this class joins with ":", so a colon is always present.
        String name = gk.substring(0, gk.lastIndexOf(":"));
        String username = name;
        String status = gk.substring(gk.lastIndexOf(":") + 1);
        Log.d(TAG, "initSip: name:" + name + ">> username:" + username + ">> status：" + status);
        // A blank status leaves the SIP row exactly as it was.
        if (TextUtils.isEmpty(status.trim())) {
            return;
        }
        // Registered and Processing show the row with the success or in-progress icon.
        // RegistrationFailed and any unknown status show it with the failure icon. Unregistered
        // and UnregistrationFailed hide the row.
        switch (status) {
            case "Registered":
                tv_register_status.setText("Sip:" + username);
                iv_register_status.setBackgroundResource(R.mipmap.title_register_success);
                ll_register_status.setVisibility(View.VISIBLE);
                break;
            case "Processing":
                tv_register_status.setText("Sip:" + username);
                iv_register_status.setBackgroundResource(R.mipmap.title_register_in);
                ll_register_status.setVisibility(View.VISIBLE);
                break;
            case "RegistrationFailed":
                tv_register_status.setText("Sip:" + username);
                iv_register_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_register_status.setVisibility(View.VISIBLE);
                break;
            case "Unregistered"://Unregister sip
                tv_register_status.setText("Sip:" + username);
                iv_register_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_register_status.setVisibility(View.GONE);
                break;
            case "UnregistrationFailed"://Unregister sip fail
                tv_register_status.setText("Sip:" + username);
                iv_register_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_register_status.setVisibility(View.GONE);
                break;
            default:
                tv_register_status.setText("Sip:" + username);
                iv_register_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_register_status.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void initSipStatus() {
        // Replays the cached SIP registration through initSip by rebuilding the same
        // "username:status" string that the live push uses.
        JSONObject sipInfo = CommonState.getInstance().getSipInfoWithJson();
        if (sipInfo != null) {
            try {
                JSONObject jsonObject = sipInfo.getJSONObject("v");
                String name = jsonObject.getString("username");
                String status = jsonObject.getString("status");
                initSip(name + ":" + status);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initGk(String gk) {
        // Same last-colon split as initSip. Here only Unregistered hides the H.323 row; a failed
        // registration falls into the default branch and stays visible with the failure icon.
        String username = gk.substring(0, gk.lastIndexOf(":"));
        String status = gk.substring(gk.lastIndexOf(":") + 1);

        if (TextUtils.isEmpty(status.trim())) {
            return;
        }
        switch (status) {
            case "Registered":
                tv_h323_status.setText("H323:" + username);
                iv_h323_status.setBackgroundResource(R.mipmap.title_register_success);
                ll_h323_status.setVisibility(View.VISIBLE);
                break;
            case "Processing":
                tv_h323_status.setText("H323:" + username);
                iv_h323_status.setBackgroundResource(R.mipmap.title_register_in);
                ll_h323_status.setVisibility(View.VISIBLE);
                break;
            case "":
                tv_h323_status.setText("H323:" + username);
                iv_h323_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_h323_status.setVisibility(View.GONE);
                break;
            case "Unregistered":
                tv_h323_status.setText("H323:" + username);
                iv_h323_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_h323_status.setVisibility(View.GONE);
                break;
            default:
                tv_h323_status.setText("H323:" + username);
                iv_h323_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_h323_status.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void initGkStatus() {
        // Replays the cached gatekeeper registration through initGk in the same "username:status"
        // form.
        JSONObject objectJson = CommonState.getInstance().getGkInfoWithJson();
        if (objectJson != null) {
            try {
                JSONObject jsonObject = objectJson.getJSONObject("v");
                String name = jsonObject.getString("username");
                String status = jsonObject.getString("status");
                initGk(name + ":" + status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initCloudVideo(String cloudVideo) {
        // Same parsing and the same status-to-icon rules as initSip, applied to the cloud video
        // registration row with its own label prefix.
        String name = cloudVideo.substring(0, cloudVideo.lastIndexOf(":"));
        String username = name;
        String status = cloudVideo.substring(cloudVideo.lastIndexOf(":") + 1);
        Log.d(TAG, "initCloudVideo: name:" + name + ">> username:" + username + ">> status：" + status);
        if (TextUtils.isEmpty(status.trim())) {
            return;
        }
        switch (status) {
            case "Registered":
                tv_register_cloudvideo_status.setText("Vilin:" + username);
                iv_register_cloudevideo_status.setBackgroundResource(R.mipmap.title_register_success);
                ll_register_cloudvideo_status.setVisibility(View.VISIBLE);
                break;
            case "Processing":
                tv_register_cloudvideo_status.setText("Vilin:" + username);
                iv_register_cloudevideo_status.setBackgroundResource(R.mipmap.title_register_in);
                ll_register_cloudvideo_status.setVisibility(View.VISIBLE);
                break;
            case "RegistrationFailed":
                tv_register_cloudvideo_status.setText("Vilin:" + username);
                iv_register_cloudevideo_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_register_cloudvideo_status.setVisibility(View.VISIBLE);
                break;
            case "Unregistered"://Unregister sip
                tv_register_cloudvideo_status.setText("Vilin:" + username);
                iv_register_cloudevideo_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_register_cloudvideo_status.setVisibility(View.GONE);
                break;
            case "UnregistrationFailed"://Unregister sip fail
                tv_register_cloudvideo_status.setText("Vilin:" + username);
                iv_register_cloudevideo_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_register_cloudvideo_status.setVisibility(View.GONE);
                break;
            default:
                tv_register_cloudvideo_status.setText("Vilin:" + username);
                iv_register_cloudevideo_status.setBackgroundResource(R.mipmap.title_register_fail);
                ll_register_cloudvideo_status.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void initCloudStatus() {
        // Replays the cached cloud video registration through initCloudVideo.
        JSONObject objectJson = CommonState.getInstance().getCloudInfoWithJson();
        if (objectJson != null) {
            try {
                JSONObject jsonObject = objectJson.getJSONObject("v");
                String name = jsonObject.getString("username");
                String status = jsonObject.getString("status");
                initCloudVideo(name + ":" + status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initOTA(JSONObject ota) {
        try {
            // stat is stored before the action is examined, so a progress dialog created by a
            // later message 4 starts with the latest stat.
            stat = ota.getInt("stat");
            Log.i(TAG, "OTA: stat= " + stat);
            if (downloadProgressDialog != null){
                downloadProgressDialog.setStat(stat);
            }
            // A new-version notice resets the saved progress to 0 and asks setUpgradeTips to offer
            // the upgrade; that method first checks meeting status asynchronously.
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER")) {
                Constants.LAST_UPGRADE_PROGRESS = 0;
                setUpgradeTips(ota.getString("msg"), ota.getInt("val"));
            }
            // A timeout closes the download-complete dialog through message 3. The same action
            // also matches the check further down, which sends message 8 as well, so both run in
            // that order.
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT")) {
                sendMsg(3, ota.getString("msg"));
            }
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING")) {

            }
            // A progress event clears the paused state of the progress dialog. While
            // LAST_UPGRADE_PROGRESS is -1 the update is dropped; otherwise message 4 carries
            // "stat?val". Example: stat 2 and val 45 become "2?45", shown as 45%.
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS")) {
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.setPauseTrue(false);
                }
                if (Constants.LAST_UPGRADE_PROGRESS == -1) {
                    Log.e(TAG, "NOTIFY_DL_PROGRESS: Ignore!");
                    return;
                }
                sendMsg(4, ota.getInt("stat") + "?" + ota.getInt("val"));//下载进度刷新
            }
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE")) {
                if (downloadProgressDialog != null) {
                    downloadProgressDialog.setPauseTrue(true);
                }
            }
            // After a cancel, message 1 resets the saved progress to 0 after 500 ms. The toast
            // text depends on whether msg equals "Not detect USB", and message 5 closes every
            // upgrade-related dialog.
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_CANCELED")) {
                handler.sendEmptyMessageDelayed(1, 500);
                boolean hasDetectUSB = ota.has("msg") && ota.getString("msg") != null && "Not detect USB".equals(ota.getString("msg"));
                if (!hasDetectUSB){
                    ToastUtils.ToastNotification(this, getString(R.string.dialog_upgrade_cancel));
                } else {
                    ToastUtils.ToastNotification(this, getString(R.string.setting_about_nousbtitle));
                }
                sendMsg(5, "");
            }
            // Package verification replaces the upgrade dialogs with a tip. The tip dialog is
            // created once, and its text is refreshed only when it is not already showing.
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING")) {//校验升级包
                Constants.LAST_UPGRADE_PROGRESS = 0;
                cancelUpgradeDialog();
                if (upgradeTipDialog == null) {
                    upgradeTipDialog = new TipDialog(this, getString(R.string.live_activity_tip), getString(R.string.verifying_upgrade_packs));
                }
                if (!upgradeTipDialog.isShowing()) {
                    upgradeTipDialog.showText(getString(R.string.live_activity_tip), getString(R.string.verifying_upgrade_packs));
                    upgradeTipDialog.show();
                }
            }
            // "Already newest" is reported through message 6 as a toast.
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST")) {
                sendMsg(6, "");
            }
            // A reboot notice sends message 7 with "stat?msg", which shows the download-complete
            // dialog with that text.
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_REBOOT")) {
                sendMsg(7, ota.getInt("stat") + "?" + ota.getString("msg"));
            }
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_FAILED")) {//升级失败
                cancelUpgradeDialog();
                // Download errors cancel any pending delayed close (17) before message 8 formats
                // the text and schedules a new close. Other failures go to message 18, which shows
                // only the text before the first colon.
                if (ota.getString("msg").contains("Downloading error")) {
                    handler.removeMessages(17);
                    sendMsg(8, ota.getString("msg"));
                } else {
                    sendMsg(18, ota.getString("msg"));
                }
            }
            // A drop clears the isUpgrade flag in MixUtils.mapBoo, hides the progress dialog and
            // shows msg in the tip dialog. The 3 s close (17) is scheduled only when the tip was
            // not already on screen.
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DROP")) {
                MixUtils.mapBoo.put("isUpgrade", false);
                dismissloadProDialog();
                if (upgradeTipDialog == null) {
                    upgradeTipDialog = new TipDialog(this, getString(R.string.live_activity_tip), ota.getString("msg"));
                } else {
                    upgradeTipDialog.showText(getString(R.string.live_activity_tip), ota.getString("msg"));
                }
                if (!upgradeTipDialog.isShowing()) {
                    upgradeTipDialog.show();
                    handler.sendEmptyMessageDelayed(17, 3000);
                }
            }
            if (ota.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT")) {
                sendMsg(8, ota.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast carries one event as a JSON string in the extra "jsonObject". The
            // extras always come from the event action registered in initBroadcastReceiver.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Packet-loss reports are only logged and never reach the handlers below or
                // onReceiveMsg.
                if (TextUtils.equals(extras.getString("service"), "Packetloss")) {
                    Log.d(TAG, "Packetloss: " + extras.getString("jsonObject"));
                    return;
                }
                String json = extras.getString("jsonObject");
                Log.i(TAG, "onReceive: " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Messages with a "state" key are conference-state updates. They go to the
                    // subclass first; state 11 also records END_MEETING before rebroadcasting the
                    // conference-state action, and 12 only rebroadcasts. The return skips all
                    // "e"/"service" handling below.
                    if (jsonObject.has("state")) {
                        onReceiveMsg(json);
                        switch (jsonObject.getInt("state")) {
                            case 11:
                                Prefs.commitBool("END_MEETING", true);
                                sendBroadcast(new Intent("com.garvozo.conf.state"));
                                break;
                            case 12:
                                sendBroadcast(new Intent("com.garvozo.conf.state"));
                                break;
                        }
                        return;
                    }
                    // The handlers below are independent if-blocks, so one event can match several
                    // of them. getString throws JSONException when a key is missing, which skips
                    // every later handler and the final onReceiveMsg. Most blocks test "e" first,
                    // so "service" is read only for events whose "e" matched.
                    if (jsonObject.getString("e").equals("Status") && jsonObject.getString("service").equals("CameraControl")) {
                        JSONObject v = jsonObject.getJSONObject("v");
                        if (v.getString("status").equals("local")) {
                            ToastUtils.ToastNotification(AbstractActivity.this, getString(R.string.turn_off_remote_camera));
                        } else {
                            ToastUtils.ToastNotification(AbstractActivity.this, getString(R.string.enable_remote_camera));
                        }
                    }

                    // TR069 download events: progress while downloading goes to message 0 as
                    // "5?progress", e.g. "5?30" shown as 30%. Success with force "true" closes the
                    // dialogs and asks the device to recover. Success without force shows the
                    // TR069 download-complete dialog. Failure closes the dialogs and shows an
                    // error toast.
                    if (jsonObject.getString("e").equals("DownLoad") && jsonObject.getString("service").equals("TR069")) {
                        JSONObject v = jsonObject.getJSONObject("v");
                        Log.e("tr069", "DownLoad TR069 :" + v);
                        if (v.has("progress") && v.getString("status").equals("downloading")) {
                            sendMsg(0, "5" + "?" + v.getInt("progress"));
                        }
                        if (v.getString("status").equals("success")) {
                            if (v.getString("force").equals("true")) {

                                sendMsg(5, "");
                                Log.d("tr069", "force true..... set_recovery");
                                CommonRequest.getInstance().CommonRequest(API.IP + "/api/v1/recovery/");
                            } else {

                                sendMsg(5, "");
                                if (tr069DownloadCompleteDialog == null) {
                                    tr069DownloadCompleteDialog = new Tr069DownloadCompleteDialog(context);
                                }
                                if (!tr069DownloadCompleteDialog.isShowing()) {
                                    tr069DownloadCompleteDialog.show();
                                }
                                Log.d("tr069", "force false.....");
                            }
                        }
                        if (v.getString("status").equals("failed")) {
                            sendMsg(5, "");
                            ToastUtils.ToastError(context, getString(R.string.downloading_error2));
                            Log.d("tr069", "status failed .....");
                        }
                    }

                    // A TR069 upgrade action closes the upgrade dialogs and starts the same
                    // recovery request; a cancel action only closes the dialogs and shows the
                    // cancel toast.
                    if (jsonObject.getString("e").equals("Upgrade") && jsonObject.getString("service").equals("TR069")) {
                        JSONObject v = jsonObject.getJSONObject("v");
                        Log.e(TAG, "Upgrade TR069 :" + v);
                        if (v.getString("action").equals("upgrade")) {
                            sendMsg(5, "");
                            CommonRequest.getInstance().CommonRequest(API.IP + "/api/v1/recovery/");

                            Log.d("tr069", " action upgrade.....set_recovery");
                        }
                        if (v.getString("action").equals("cancel")) {
                            sendMsg(5, "");
                            ToastUtils.ToastNotification(AbstractActivity.this, getString(R.string.dialog_upgrade_cancel));
                            Log.d("tr069", " action cancel");
                        }
                    }

                    if (jsonObject.getString("e").equals("Standby")) {//待机
                        // For one terminal-version and connection combination, standby is passed
                        // on as a broadcast to the heart service action; on any other device the
                        // standby screen is started from the receiver's context.
                        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16") && !TextUtils.equals(Constants.CONNECTION, "DMIC")) {
                            Intent intentStandby = new Intent();
                            intentStandby.setAction("cn.com.garvozo.c9gui.heartservice.Standby");
                            sendBroadcast(intentStandby);
                        } else {//启动standby
                            Intent intent1 = new Intent(context, StandbyActivity.class);
                            context.startActivity(intent1);
                        }

                    }

                    if (jsonObject.getString("e").equals("Reboot")) {//重启
                        JSONObject v = jsonObject.getJSONObject("v");
                        // Reboot and power-off both show a tip through message 13. A reboot reason
                        // is turned into readable text by MixUtils.getCallReason; without a reason
                        // the generic rebooting text is used.
                        if (v.has("reason")) {
                            sendMsg(13, MixUtils.getCallReason(v.getString("reason")));//reason
                        } else {
                            sendMsg(13, getString(R.string.rebooting_title));
                        }
                    } else if (jsonObject.getString("e").equals("PowerOff")) {
                        sendMsg(13, getString(R.string.shutting_title));
                    }

                    if (jsonObject.getString("e").equals("Status")) {
                        JSONObject v = jsonObject.getJSONObject("v");
                        if (jsonObject.getString("service").equals("USB")) {
                            if (v.getString("plug").equals("in")) {
                                setUsbStatus(View.VISIBLE);
                                stateViewModel.setUsb(true);
                                // 100 * 1024 * 1024 is 104,857,600 bytes, so a stick with 100 MiB
                                // or less free gets the low-space toast instead of the mounted
                                // toast.
                                if (v.getLong("free") <= 100 * 1024 * 1024) {
                                    ToastUtils.ToastNotification(context, getString(R.string.setting_about_usbspacetitle));
                                } else {
                                    ToastUtils.ToastNotification(context, getString(R.string.setting_about_usbmounttitle));
                                }
                            }
                            if (v.getString("plug").equals("out")) {
                                setUsbStatus(View.GONE);
                                stateViewModel.setUsb(false);
                                ToastUtils.ToastNotification(context, getString(R.string.setting_about_usbouttitle));
                            }
                        }
                        if (jsonObject.getString("service").equals("NearRecord")) {
                            // NearRecord error or stop clears the shared USB flag and the record
                            // Pref, and start sets both. The stop toast appears only when the flag
                            // was still true, so a stop that follows an error shows no second
                            // toast.
                            if (v.has("error")) {//USB 录制出错
                                ToastUtils.ToastNotification(context, getString(R.string.setting_about_nousbtitle));
                                stateViewModel.setUsb(false);
                                Prefs.commitBool("record", false);
                            } else if (v.getString("status").equals("start")) {
                                ToastUtils.ToastNotification(context, getString(R.string.start_usb_record));
                                stateViewModel.setUsb(true);
                                Prefs.commitBool("record", true);
                            } else if (v.getString("status").equals("stop")) {
                                if (stateViewModel.isUsb.getValue()){
                                    ToastUtils.ToastError(context, getString(R.string.stop_usb_record));
                                }
                                stateViewModel.setUsb(false);
                                Prefs.commitBool("record", false);
                            }
                        }
                    }

                    //会议结束clear call
                    if (jsonObject.getString("e").equals("cleared_call") && jsonObject.getString("service").equals("CallCore")) {//断开会议
                        // An ended call closes the upgrade and call dialogs. One fixed reason
                        // string marks an abnormal end that is only logged; any other reason
                        // becomes a toast through MixUtils.callReasonToast.
                        cancelUpgradeDialog();
                        dismissCallIn();
                        dismissCallOut();
                        JSONObject v = jsonObject.getJSONObject("v");
                        if (TextUtils.equals(v.getString("reason"), "exit GUI on-conference page when init")) {//非正常断开
                            Log.i(TAG, "cleared_call: error clear call ...");
                        } else {//正常断开
                            Log.i(TAG, "cleared_call: normal clear call ...");
                            MixUtils.callReasonToast(v.getString("reason"));
                        }
                        // Clears the saved caller url and id and the meeting, voice and
                        // presentation flags, so onStart no longer forces the conference screen
                        // and performRestoreLive is allowed to run.
                        Prefs.commitStr("url", "");
                        Prefs.commitStr("id", "");
                        Prefs.commitBool("meetingConnectStatus", false);
                        Prefs.commitBool("VOICE", false);//音频会议关闭
                        Prefs.commitBool("flow", false);//主流辅流关闭
                        // Screens other than the main one return to it, passing the
                        // "ConferenceControlActivity" tag as the extra argument to StartActivity.
                        if (!TextUtils.equals("cn.com.garvozo.gui.activity.MainActivity", AbstractActivity.this.getClass().getName())) {
                            MixUtils.StartActivity(AbstractActivity.this, MainActivity.class, "ConferenceControlActivity");

                        }
                    }

                    //通话disconnect call
                    if (jsonObject.getString("e").equals("call_list") && jsonObject.getString("service").equals("Update")) {
                        // A call-list update is handled as a disconnect: dialogs closed, meeting
                        // and voice flags cleared, main screen shown. The saved caller url and id
                        // are kept, and no reason toast is shown.
                        Log.i(TAG, "onReceive: call_list");
                        cancelUpgradeDialog();
                        dismissCallIn();
                        dismissCallOut();
                        Prefs.commitBool("meetingConnectStatus", false);//退出会议
                        Prefs.commitBool("VOICE", false);//音频会议关闭
                        if (!TextUtils.equals("cn.com.garvozo.gui.activity.MainActivity", AbstractActivity.this.getClass().getName())) {
                            // The context given to this receiver is the activity it was registered
                            // on, so the cast to Activity matches.
                            MixUtils.StartActivity((Activity) context, MainActivity.class);
                        }
                        Prefs.commitBool("flow", false);//主流辅流关闭
                    }

                    //通话结束missed_call
                    if (jsonObject.getString("e").equals("missed_call") && jsonObject.getString("service").equals("CallCore")) {//断开会议
                        // A missed call clears the same caller and meeting state as cleared_call.
                        Log.d(TAG, "onReceive: missed_call");
                        cancelUpgradeDialog();
                        dismissCallIn();
                        dismissCallOut();
                        Prefs.commitStr("url", "");
                        Prefs.commitStr("id", "");
                        Prefs.commitBool("meetingConnectStatus", false);//退出会议
                        Prefs.commitBool("VOICE", false);//音频会议关闭
                        JSONObject v = jsonObject.getJSONObject("v");
                        // The toast reason is taken from reason first, then end_reason, then a
                        // generic "Call disconnected". The literal end_reason "Uknown" is shown as
                        // the generic text as well.
                        if (v.has("reason")) {
                            MixUtils.callReasonToast(v.getString("reason"));
                        } else if (v.has("end_reason")) {
                            if (v.getString("end_reason").equals("Uknown")) {
                                MixUtils.callReasonToast("Call disconnected");
                            }else {
                                MixUtils.callReasonToast(v.getString("end_reason"));
                            }
                        }else{
                            MixUtils.callReasonToast("Call disconnected");
                        }
                        // With meetingConnectStatus now false, a live session that was saved
                        // during the call can be offered again before leaving for the main screen.
                        performRestoreLive();
                        if (!TextUtils.equals("cn.com.garvozo.gui.activity.MainActivity", AbstractActivity.this.getClass().getName())) {
                            MixUtils.StartActivity((Activity) context, MainActivity.class);

                        }
                    }


                    //联合演示
                    if (jsonObject.getString("e").equals("Status") && jsonObject.getString("service").equals("Presentation")) {
                        // Presentation status events may carry a message toast; only the transmit
                        // role updates flowStatus and the flow Pref.
                        JSONObject v = jsonObject.getJSONObject("v");
                        //联合演示开关
                        if (v.has("msg")) {
                            ToastUtils.ToastNotification(context, MixUtils.presentationToast(v.getString("msg")));
                        }
                        if (v.has("role") && TextUtils.equals("transmit", v.getString("role"))) {//演示本端
                            flowStatus = TextUtils.equals(v.getString("status"), "open");
                            Prefs.commitBool("flow", flowStatus);
                        }

                    }
                    //开启演示
                    if (jsonObject.getString("e").equals("Open") && jsonObject.getString("service").equals("Presentation")) {
                        // Open results come in three shapes. With msg, result picks a success or
                        // error toast for that message. With role, a non-empty reason is toasted;
                        // otherwise the local role reports its own result, and any other role
                        // sends result through message 23. With only result, the local logic
                        // applies.
                        JSONObject v = jsonObject.getJSONObject("v");
                        if (v.has("msg")) {
                            String msg = v.getString("msg");
                            //演示本端发起
                            if (TextUtils.equals("success", v.getString("result"))) {
                                ToastUtils.ToastNotification(context, MixUtils.presentationToast(msg));
                            } else {
                                ToastUtils.ToastError(context, MixUtils.presentationToast(msg));
                            }
                        } else if (v.has("role")) {//转发端 (role = transmit) 本端(role = local)
                            if (v.has("reason") && !v.getString("reason").equals("")) {
                                String reason = v.getString("reason");//主控 CM 或远端指令发起
                                ToastUtils.ToastNotification(context, MixUtils.presentationToast(reason));
                            } else {
                                // optString returns "" for a missing result, so here an absent
                                // result counts as success and sets flow to true.
                                if (v.getString("role").equals("local")) {//交换本端
                                    //本端演示发起
                                    if (v.optString("result").equals("fail")) {//交换失败
                                        ToastUtils.ToastError(context, getString(R.string.start_presentation_fail));
                                    } else {//辅流成功
                                        ToastUtils.ToastNotification(context, getString(R.string.start_presentation_success));
                                        Prefs.commitBool("flow", true);
                                    }
                                } else {
                                    //远端指令发起
                                    sendMsg(23, v.getString("result"));//结果
                                }
                            }
                        } else if (v.has("result")) {//本端result
                            if (v.getString("result").equals("fail")) {//交换失败
                                ToastUtils.ToastError(context, getString(R.string.start_presentation_fail));
                            } else {//辅流成功
                                ToastUtils.ToastNotification(context, getString(R.string.start_presentation_success));
                                Prefs.commitBool("flow", true);
                            }
                        }
                    }

                    if (jsonObject.getString("e").equals("PreviewStatus") && jsonObject.getString("service").equals("Presentation")) {
                        JSONObject v = jsonObject.getJSONObject("v");
                        // The preview state is passed as the text "true" or "false" through
                        // message 22, which parses it back with Boolean.parseBoolean.
                        sendMsg(22, v.getBoolean("enabled") + "");
                    }
                    if (jsonObject.getString("e").equals("Close") && jsonObject.getString("service").equals("Presentation")) {
                        JSONObject v = jsonObject.getJSONObject("v");
                        // Close mirrors Open. Success on the local side sets flow to false, and a
                        // remote-initiated close reports through message 24. Here getString is
                        // used for result, so a missing result throws and aborts the later
                        // handlers.
                        if (v.has("msg")) {
                            String msg = v.getString("msg");
                            //演示本端发起
                            if (TextUtils.equals("success", v.getString("result"))) {//演示成功
                                ToastUtils.ToastNotification(context, MixUtils.presentationToast(msg));
                            } else {
                                ToastUtils.ToastError(context, MixUtils.presentationToast(msg));
                            }
                        } else if (v.has("role")) {//转发端 (role = transmit) 本端(role = local)
                            if (v.has("reason") && !v.getString("reason").equals("")) {
                                String reason = v.getString("reason");//主控 CM 或远端指令发起
                                ToastUtils.ToastNotification(context, MixUtils.presentationToast(reason));
                            } else {
                                //本端指令发起
                                if (v.getString("role").equals("local")) {//交换本端
                                    //本端演示发起
                                    if (v.getString("result").equals("fail")) {//交换失败
                                        ToastUtils.ToastError(context, getString(R.string.stop_presentation_fail));
                                    } else {//辅流成功
                                        ToastUtils.ToastNotification(context, getString(R.string.stop_presentation_success));
                                        Prefs.commitBool("flow", false);
                                    }
                                } else {
                                    //远端指令发起
                                    sendMsg(24, v.getString("result"));//结果
                                }
                            }
                        } else if (v.has("result")) {//本端result
                            if (v.getString("result").equals("fail")) {//交换失败
                                ToastUtils.ToastError(context, getString(R.string.stop_presentation_fail));
                            } else {//辅流成功
                                ToastUtils.ToastNotification(context, getString(R.string.stop_presentation_success));
                                Prefs.commitBool("flow", false);
                            }
                        }
                    }

                    if (jsonObject.getString("e").equals("Status") && jsonObject.getString("service").equals("Peripheral")) {
                        JSONObject v = jsonObject.getJSONObject("v");
                        // An analog or digital microphone plug event shows a normal toast on
                        // insert and an error toast on removal; both keys can appear in one event.
                        if (v.has("mic")) {
                            if (v.getBoolean("mic")) {
                                ToastUtils.ToastNormal(context, getString(R.string.microphone_pluggin));
                            } else {
                                ToastUtils.ToastError(context, getString(R.string.microphone_pluggout));
                            }
                        }
                        if (v.has("dmic")) {
                            if (v.getBoolean("dmic")) {
                                ToastUtils.ToastNormal(context, getString(R.string.digital_microphone_pluggin));
                            } else {
                                ToastUtils.ToastError(context, getString(R.string.digital_microphone_pluggout));
                            }
                        }

                    }

                    if (jsonObject.getString("e").equals("setup_call_calling") && jsonObject.getString("service").equals("CallCore")) {
                        cancelUpgradeDialog();
                        JSONObject v = jsonObject.getJSONObject("v");
                        // The shown name uses remote_alias_name when it is present and non-empty,
                        // otherwise remote_party_name, followed by the uri in brackets.
                        String name = v.getString("remote_uri");
                        String remote_alias_name = "";
                        if (v.has("remote_alias_name")) {
                            remote_alias_name = v.getString("remote_alias_name");

                        }
                        String remote_party_name = "";
                        if (TextUtils.equals(remote_alias_name, "")) {
                            remote_party_name = v.getString("remote_party_name");
                        } else {
                            remote_party_name = remote_alias_name;
                        }
                        // Example: empty alias, party "Room A" and uri "sip:100@host" give "Room
                        // A(sip:100@host)".
                        String names = remote_party_name + "(" + name + ")";
                        Log.i(TAG, "setup_call_calling: remote_uri = " + names);
                        // The outgoing call dialog is created once per screen and reused; a dialog
                        // that is already showing keeps its current name.
                        if (callOutDialog == null) {
                            callOutDialog = new CallOutDialog(AbstractActivity.this);
                        }
                        if (!callOutDialog.isShowing()) {
                            callOutDialog.show(names);
                        }
                    }

                    if (jsonObject.getString("e").equals("established_call") && jsonObject.getString("service").equals("CallCore")) {
                        cancelUpgradeDialog();
                        dismissCallIn();
                        dismissCallOut();
                        // Only the first established_call of a meeting sets the connected flag and
                        // shows the toast, so repeated events for the same meeting stay silent.
                        if (!Prefs.getBool("meetingConnectStatus", false)) {
                            //会议室连接成功
                            Prefs.commitBool("meetingConnectStatus", true);
                            ToastUtils.ToastNotification(context, getResources().getString(R.string.call_established));
                        }
                        JSONObject v = jsonObject.getJSONObject("v");
                        String id = v.getString("id");
                        String uri = v.getString("remote_uri");
                        Log.i(TAG, "established_call: is-audio-call>> " + v.getBoolean("is-audio-call") + " id>> " + id + " url>> " + uri);
                        // Video calls go to the conference screen. If the voice screen was in
                        // front, audio_to_video is recorded first so that screen can tell the call
                        // was upgraded.
                        boolean isAudioCall = v.getBoolean("is-audio-call");
                        if (!isAudioCall) {//视频

                            if (AbstractActivity.this.getClass().getName().equals("cn.com.garvozo.gui.activity.VoiceActivity")) {
                                Prefs.commitBool("audio_to_video", true);
                            }
                            // The conference screen is started only from other screens, with the
                            // "established_call" tag as the extra argument.
                            if (!AbstractActivity.this.getClass().getName().equals("cn.com.garvozo.gui.activity.ConferenceControlActivity")) {
                                MixUtils.StartActivity((Activity) context, ConferenceControlActivity.class, "established_call");
                                Log.i(TAG, "established_call: ConferenceControlActivity...");
                            }
                        } else {//音频
                            if (!AbstractActivity.this.getClass().getName().equals("cn.com.garvozo.gui.activity.VoiceActivity")) {

                                // Audio calls open the voice screen with the call id, remote uri
                                // and, when sent, the receive-only-audio flag.
                                Intent voiceIntent = new Intent(AbstractActivity.this, VoiceActivity.class);
                                voiceIntent.putExtra("AnswerID", id);
                                voiceIntent.putExtra("AnswerName", uri);
                                if (v.has("is_received_only_audio")) {
                                    boolean is_received_only_audio = v.getBoolean("is_received_only_audio");
                                    voiceIntent.putExtra("isReceivedOnlyAudio", is_received_only_audio);
                                }
                                // CLEAR_TOP brings an existing voice screen in the task to the
                                // front and removes screens above it, instead of stacking a second
                                // copy.
                                voiceIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//放在顶端
                                startActivity(voiceIntent);
                                Log.i(TAG, "established_call: VoiceActivity...");
                                // The old screen is finished unless it is the main screen, which
                                // stays at the bottom of the stack.
                                if (!(AbstractActivity.this instanceof MainActivity)) {
                                    //关闭旧界面
                                    AbstractActivity.this.finish();
                                }
                            }
                        }

                    }
                    if (jsonObject.getString("e").equals("FactoryReset") && jsonObject.getString("service").equals("TR069")) {//恢复出厂设置
                        // A TR069 factory reset is passed on as the platform master-clear
                        // broadcast.
                        sendBroadcast(new Intent("android.intent.action.MASTER_CLEAR"));

                    }

                    if (jsonObject.getString("e").equals("AcCode") && jsonObject.getString("service").equals("TR069")) {//激活状态
                        JSONObject v = jsonObject.getJSONObject("v");
                        // Activation results: status 0, or result 0 or 1, give a normal toast. Any
                        // other value, or neither key, gives an error toast. In every branch msg
                        // is required.
                        if (v.has("status")) {
                            if (v.getInt("status") == 0) {//0 激活成功
                                ToastUtils.ToastNormal(context, MixUtils.activationCodeToast(v.getString("msg")));

                            } else {//其它非零
                                ToastUtils.ToastError(context, MixUtils.activationCodeToast(v.getString("msg")));
                            }
                        } else if (v.has("result")) {
                            int result = v.getInt("result");
                            if (result == 0 || result == 1) {
                                ToastUtils.ToastNormal(context, MixUtils.activationCodeToast(v.getString("msg")));
                            } else {
                                ToastUtils.ToastError(context, MixUtils.activationCodeToast(v.getString("msg")));
                            }
                        } else {
                            ToastUtils.ToastError(context, MixUtils.activationCodeToast(v.getString("msg")));
                        }

                    }

                    if (jsonObject.getString("e").equals("setup_call_called") && jsonObject.getString("service").equals("CallCore")) {
                        cancelUpgradeDialog();
                        JSONObject v = jsonObject.getJSONObject("v");
                        // An incoming call uses the same alias-over-party naming as
                        // setup_call_calling.
                        String id = v.getString("id");
                        String name = v.getString("remote_uri");
                        String remote_alias_name = "";
                        if (v.has("remote_alias_name")) {
                            remote_alias_name = v.getString("remote_alias_name");
                        }

                        String remote_party_name = "";
                        if (TextUtils.equals(remote_alias_name, "")) {
                            remote_party_name = v.getString("remote_party_name");
                        } else {
                            remote_party_name = remote_alias_name;
                        }
                        String names = remote_party_name + "(" + name + ")";
                        // The caller text and call id are kept in Prefs until cleared_call or
                        // missed_call clears them.
                        Prefs.commitStr("url", names);
                        Prefs.commitStr("id", id);
                        Log.i(TAG, "setup_call_called: id >> " + id + " url >> " + names);
                        // The incoming call dialog receives both the display name and the call id;
                        // it is reused, and a dialog already on screen is not refreshed.
                        if (callInDialog == null) {
                            callInDialog = new CallInDialog(AbstractActivity.this);
                        }
                        if (!callInDialog.isShowing()) {
                            callInDialog.show(names, id);
                        }
                    }

                    // Lowercase "status" is the registration push. It is separate from the
                    // "Status" events above because equals is case-sensitive.
                    if (jsonObject.getString("e").equals("status")) {//注册状态更新推送
                        if (jsonObject.getString("service").equals("GK")) {
                            JSONObject v = jsonObject.getJSONObject("v");
                            initGk(v.getString("username") + ":" + v.getString("status"));
                        } else if (jsonObject.getString("service").equals("SIP")) {
                            // SIP and cloud video pushes also set FIRST_INFO to false; a GK push
                            // leaves it alone.
                            Prefs.commitBool("FIRST_INFO", false);
                            JSONObject v = jsonObject.getJSONObject("v");
                            initSip(v.getString("username") + ":" + v.getString("status"));
                        } else if (jsonObject.getString("service").equals("CloudVideo")) {
                            Prefs.commitBool("FIRST_INFO", false);
                            JSONObject v= jsonObject.getJSONObject("v");
                            initCloudVideo(v.getString("username")+":"+v.getString("status"));
                        }
                    }

                    if (jsonObject.getString("e").equals("StatusChanged")) {//ip 状态更新推送
                        JSONObject v = jsonObject.getJSONObject("v");
                        boolean conflict = v.getBoolean("conflict");
                        boolean connected = v.getBoolean("connected");
                        String ip = v.getString("ip");
                        // Live IP pushes differ from initNetWorkInfo: a conflict also replaces the
                        // address text, and connect or disconnect changes produce toasts.
                        if(conflict){
                            tv_ipv4.setText(getString(R.string.ip_address_conflict));
                            Log.i(TAG, "StatusChanged: tv_ipv4 --> IP address conflict");
                            iv_ipv4_status.setBackgroundResource(R.mipmap.title_network_fail);
                        }else if (connected) {//Network connect
                            setIPStatus(context, ip);
                        } else {//Network disconnect
                            setDisconnectedStatus();
                            ToastUtils.ToastError(context, getString(R.string.main_callfragmnet_disconnected));
                        }
                   }

                    if (jsonObject.getString("e").equals("Value") && jsonObject.getString("service").equals("VolumeOut")) {//输出音量
                        JSONObject v = jsonObject.getJSONObject("v");
                        // The output volume goes to the shared view model, whose observer in
                        // onCreate updates the speaker icon on whichever screen is active.
                        if (v.has("volume")){
                            Log.e(TAG, "onReceive:  volume_output= " + v.getInt("volume"));
                            stateViewModel.setVolumeOutput(v.getInt("volume"));
                        }
                    }

                    if (jsonObject.getString("e").equals("Upgrade") && jsonObject.getString("service").equals("SettingsChanged")) {//强制升级
                        JSONArray v = jsonObject.getJSONArray("v");
                        // Every force-upgrade entry in the settings array copies its boolean into
                        // MixUtils.mapBoo under "aggressive"; if several appear, the last one
                        // wins.
                        for (int i = 0; i < v.length(); i++) {
                            JSONObject dataObject = v.getJSONObject(i);
                            String key = dataObject.getString("k");
                            if (key.equals("force-upgrade")) {
                                boolean aggressive = dataObject.getBoolean("v");
                                if (aggressive) {
                                    MixUtils.mapBoo.put("aggressive", true);
                                } else {
                                    MixUtils.mapBoo.put("aggressive", false);
                                }
                            }

                        }
                    }

                    if (jsonObject.getString("e").equals("CallOptions") && jsonObject.getString("service").equals("SettingsChanged")) {//自动接听
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataObject = jsonArray.getJSONObject(i);
                            String key = dataObject.getString("k");
                            // auto-answer changes go through the view model so that every screen's
                            // auto-answer icon follows them.
                            if (key.equals("auto-answer")) {
                                boolean autoAnswer = dataObject.getBoolean("v");
                                stateViewModel.setAutoAnswer(autoAnswer);
                            }
                        }
                    }

                    if (jsonObject.getString("e").equals("exceeds") && jsonObject.getString("service").equals("Calls")) {//呼叫超出
                        ToastUtils.ToastError(AbstractActivity.this, getString(R.string.call_exceeds));
                    }
                    if (jsonObject.getString("e").equals("ConferencesLock") && jsonObject.getString("service").equals("Calls")) {//会议锁定
                        ToastUtils.ToastNotification(AbstractActivity.this, getString(R.string.conference_locked));
                    }
                    if (jsonObject.getString("e").equals("AudioIn") && jsonObject.getString("service").equals("SettingsChanged")) {//输入音量
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataObject = jsonArray.getJSONObject(i);
                            String key = dataObject.getString("k");
                            // input-gain entries set the shared input volume, which drives the mic
                            // icon rule in onCreate.
                            if (key.equals("input-gain")) {
                                Log.e(TAG, "AudioIn: input-gain = " + dataObject.getInt("v"));
                                stateViewModel.setVolumeInput(dataObject.getInt("v"));
                            }
                        }
                    }
                    if (jsonObject.getString("e").equals("AudioOut") && jsonObject.getString("service").equals("SettingsChanged")) {//输出音量
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataObject = jsonArray.getJSONObject(i);
                            String key = dataObject.getString("k");
                            // output-gain entries feed the same shared output volume as the
                            // VolumeOut Value event.
                            if (key.equals("output-gain")) {
                                Log.i(TAG, "AudioOut: output-gain = " + dataObject.getInt("v"));
                                stateViewModel.setVolumeOutput(dataObject.getInt("v"));
                            }
                        }
                    }

                    if (jsonObject.getString("e").equals("MuteOn")) {

                        // Only the AudioIn service mutes the input; any other service name is
                        // treated as output. MuteOff follows the same split.
                        if (jsonObject.getString("service").equals("AudioIn")) {
                            stateViewModel.setInputMute(true);
                        } else {
                            stateViewModel.setOutputMute(true);
                        }

                    }
                    if (jsonObject.getString("e").equals("MuteOff")) {

                        if (jsonObject.getString("service").equals("AudioIn")) {
                            stateViewModel.setInputMute(false);
                        } else {
                            stateViewModel.setOutputMute(false);
                        }
                    }
                    if (jsonObject.getString("e").equals("Event") && jsonObject.getString("service").equals("OTA")) {
                        JSONObject v = jsonObject.getJSONObject("v");
                        // OTA events are handled by initOTA with the inner "v" object.
                        initOTA(v);

                    }
                    //布局状态
                    if (jsonObject.getString("e").equals("LayoutChange") && jsonObject.getString("service").equals("Layout")) {
                        JSONObject v = jsonObject.getJSONObject("v");
                        // An empty or missing layout name produces no toast; other names are
                        // turned into readable text by getLayoutName.
                        if (v.has("layout") && !TextUtils.equals("",v.getString("layout"))){
                            ToastUtils.ToastNotification(AbstractActivity.this,getLayoutName(v.getString("layout")));
                        }
                    }
                    if (jsonObject.getString("e").equals("Camera") && jsonObject.getString("service").equals("Resolution")){
                        // A camera resolution event shows a fixed refresh-success toast.
                        ToastUtils.ToastNotification(AbstractActivity.this, getString(R.string.conference_activity_refreshsuccess));
                    }
                    // Every non-state event reaches the subclass after the base handlers have run,
                    // unless a JSONException stopped processing earlier.
                    AbstractActivity.this.onReceiveMsg(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * True while receiver is registered; initBroadcastReceiver sets it and onPause clears it after
     * unregistering.
     */
    private boolean eventTag = false;

    private void initBroadcastReceiver() {
        if (!eventTag) {
            IntentFilter intentFilter = new IntentFilter();
            eventTag = true;
            intentFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app itself and the
            // system, not other apps.
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    private void sendMsg(int what, String obj) {
        // obtain reuses a pooled Message. obj is always a String here, which doMsg reads back with
        // toString().
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    private class MyHandler extends Handler {
        /**
         * Only a weak reference to the activity is kept; once the activity has been collected,
         * messages are dropped instead of handled.
         */
        private final WeakReference<AbstractActivity> mActivity;

        private MyHandler(AbstractActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            // Messages are handled by the outer instance's doMsg on the main thread, so dialog
            // work runs on the UI thread.
            doMsg(msg);
        }
    }

    private void doMsg(Message msg) {
        Log.d(TAG, "doMsg: " + msg.what);
        // Codes 0, 4, 7, 8, 13, 18, 22, 23 and 24 read a String payload from obj; 1, 3, 5, 6 and
        // 17 need none.
        switch (msg.what) {
            case 0:// 下载升级包进度
                if (tr069DownloadProgressDialog == null) {
                    // The first TR069 progress message passes the whole "5?progress" text to the
                    // constructor. Later ones take the part after the last '?': "5?30" gives "30%"
                    // and 30.
                    tr069DownloadProgressDialog = new Tr069DownloadProgressDialog(this, msg.obj.toString());
                } else {
                    tr069DownloadProgressDialog.setParams(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1) + "%", Integer.parseInt(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1)));
                }
                if (!tr069DownloadProgressDialog.isShowing()) {
                    tr069DownloadProgressDialog.show();
                }
                break;
            case 1://重置升级进度
                // Sent 500 ms after an OTA cancel, so later progress events are no longer dropped
                // by the -1 check in initOTA.
                Constants.LAST_UPGRADE_PROGRESS = 0;
                break;
            case 3://网络异常
                dismissloadComDialog();
                break;
            case 4://下载升级包进度
                // Download progress closes the upgrade prompt. The first message creates and shows
                // the dialog with the current stat; later ones reshow it if hidden and set text
                // and value from after the last '?', e.g. "2?45" gives "45%" and 45.
                dismissUpgradeDialog();

                if (downloadProgressDialog == null) {
                    downloadProgressDialog = new DownloadProgressDialog(this, msg.obj.toString(), stat);
                    downloadProgressDialog.show();
                } else {
                    if (!downloadProgressDialog.isShowing()) {
                        downloadProgressDialog.show();
                    }
                    downloadProgressDialog.setParams(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1) + "%", Integer.parseInt(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1)));
                }
                break;
            case 5://关闭升级相关对话框
                // Closes all six upgrade-related dialogs, the same set that cancelUpgradeDialog
                // closes.
                dismissUpgradeDialog();
                dismissloadProDialog();
                dismissUpTipDialog();
                dismissloadComDialog();
                dismissTr069ProDialog();
                dismissTr069ComDialog();
                break;
            case 6://最新版本
                ToastUtils.ToastNotification(this, getString(R.string.no_new_version));
                break;
            case 7://下载成功
                // The progress and tip dialogs are closed before the complete dialog shows the
                // "stat?msg" text from NOTIFY_REBOOT.
                dismissloadProDialog();
                dismissUpTipDialog();
                if (downloadCompleteDialog == null) {
                    downloadCompleteDialog = new DownloadCompleteDialog(this, msg.obj.toString());
                } else {
                    downloadCompleteDialog.showText(msg.obj.toString());
                }
                if (!downloadCompleteDialog.isShowing()) {
                    downloadCompleteDialog.show();
                }
                break;
            case 13://重启 关机
                if (tipDialog == null) {
                    // Reboot and power-off tips reuse one dialog, with its text replaced each
                    // time.
                    tipDialog = new TipDialog(this, getString(R.string.live_activity_tip), msg.obj.toString());
                } else {
                    tipDialog.showText(getString(R.string.live_activity_tip), msg.obj.toString());
                }
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
                break;
            case 17://关闭升级相关对话框
                // Posted with a 3000 ms delay by the failure, error and drop paths, so their tip
                // closes itself three seconds later.
                cancelUpgradeDialog();
                break;
            case 8://下载出错
                dismissloadProDialog();
                dismissUpgradeDialog();
                String tips = msg.obj.toString();
                int tip_link = 0;
                String tip_string = null;
                // A "failed to connect to" message is shown as the localized prefix plus the text
                // from its first '/'. Example: "failed to connect to host/path" gives prefix + "
                // /path".
                if (tips.contains("failed to connect to")) {
                    tip_link = 1;
                    String tip_download_error = tips.substring(0, tips.indexOf("/"));
                    Log.i(TAG, "otaTips1: " + tip_download_error);
                    String tip_download_error1 = tips.substring(tips.indexOf("/"));
                    Log.i(TAG, "otaTips2: " + tip_download_error1);
                    tip_string = getString(R.string.vtouch_tip8) + " " + tip_download_error1;
                    Log.d(TAG, "otaTips: " + tip_string);
                }
                // Drops everything up to the first ':'; without a colon, indexOf is -1 and the
                // whole text is kept.
                String otaTip = msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1);
                //Connection error: Network disconnect
                try {
                    // Example: "Downloading error:Connection error:Network disconnect" leaves
                    // "Connection error:Network disconnect", split into "Connection error" and
                    // "Network disconnect", so the shown text becomes the localized
                    // connection-error label + "Network disconnect".
                    if (otaTip.contains(":")) {
                        Log.i(TAG, "otaTip: " + otaTip);
                        String otaTip2 = otaTip.substring(0, otaTip.indexOf(":"));//Connection error
                        Log.i(TAG, "otaTip2: " + otaTip2);
                        String otaTip3 = otaTip.substring(otaTip.indexOf(":") + 1);//Network disconnect
                        Log.i(TAG, "otaTip3: " + otaTip3);
                        if (otaTip2.contains("Connection error")) {//Connection error
                            otaTip = getString(R.string.connection_error_code) + otaTip3;
                        }
                        Log.i(TAG, "otaTip: " + otaTip);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The tip dialog shows either the connect text or the downloading-error label plus
                // otaTip; an existing dialog is refreshed only when it is not showing.
                if (upgradeTipDialog == null) {
                    if (tip_link != 0) {
                        upgradeTipDialog = new TipDialog(this, getString(R.string.live_activity_tip), tip_string);
                    } else {
                        upgradeTipDialog = new TipDialog(this, getString(R.string.live_activity_tip), getString(R.string.downloading_error) + otaTip);
                    }
                    upgradeTipDialog.show();
                } else {
                    if (!upgradeTipDialog.isShowing()) {
                        if (tip_link != 0) {
                            upgradeTipDialog.showText(getString(R.string.live_activity_tip), tip_string);
                        } else {
                            upgradeTipDialog.showText(getString(R.string.live_activity_tip), getString(R.string.downloading_error) + otaTip);
                        }
                        if (!upgradeTipDialog.isShowing()) {
                            upgradeTipDialog.show();
                        }
                    }
                }
                // Closes the upgrade dialogs three seconds after the tip, replacing the close that
                // initOTA removed for download errors.
                handler.sendEmptyMessageDelayed(17, 3000);
                break;
            case 18://升级失败提示
                String otaTips = msg.obj.toString();
                String otaTips1 = null;
                // Only the text before the first ':' is shown. Example: "Verify failed:bad sign"
                // shows "Verify failed"; text without a colon is shown whole.
                if (otaTips.contains(":")) {
                    otaTips1 = otaTips.substring(0, otaTips.indexOf(":"));
                }
                Log.i(TAG, "doMsg: 18 tips>> " + otaTips + " tips2>> " + otaTips1);
                if (upgradeTipDialog == null) {
                    if (otaTips1 != null) {
                        upgradeTipDialog = new TipDialog(this, getString(R.string.live_activity_tip), otaTips1);
                    } else {
                        upgradeTipDialog = new TipDialog(this, getString(R.string.live_activity_tip), otaTips);
                    }
                    upgradeTipDialog.show();
                } else {
                    if (!upgradeTipDialog.isShowing()) {
                        upgradeTipDialog.show();
                    }
                    if (otaTips1 != null) {
                        upgradeTipDialog.showText(getString(R.string.live_activity_tip), otaTips1);
                    } else {
                        upgradeTipDialog.showText(getString(R.string.live_activity_tip), otaTips);
                    }
                }
                handler.sendEmptyMessageDelayed(17, 3000);

                break;
            case 22://预览打开状态
                // An enabled preview shows a toast and moves to the conference screen, unless that
                // screen is already in front.
                if (Boolean.parseBoolean(msg.obj.toString())) {
                    ToastUtils.ToastNotification(AbstractActivity.this, getString(R.string.preview_open));
                    if (!getClass().getName().equals("cn.com.garvozo.gui.activity.ConferenceControlActivity")) {
                        MixUtils.StartActivity(AbstractActivity.this, ConferenceControlActivity.class);
                        Log.d(TAG, "Preview open:  -->ConferenceControlActivity");
                    }
                }
                break;
            case 23://远端发起
                // Remote-initiated presentation start and stop pick success or failure text from
                // the result; anything other than "fail" counts as success.
                if (msg.obj.toString().equals("fail")) {
                    ToastUtils.ToastNotification(this, getString(R.string.remote_presentation_fail));
                } else {
                    ToastUtils.ToastNotification(this, getString(R.string.remote_presentation_success));
                }
                break;
            case 24://远端关闭
                if (msg.obj.toString().equals("fail")) {
                    ToastUtils.ToastNotification(this, getString(R.string.remote_stop_presentation_fail));
                } else {//成功
                    ToastUtils.ToastNotification(this, getString(R.string.remote_stop_presentation_success));
                }
                break;
        }
    }

    /**
     * Maps a layout id from LayoutChange events to its localized name, prefixed by the switch
     * title and a space. Unknown ids fall back to the unknown-layout text.
     */
    public String getLayoutName(String layoutName){
        Log.i(TAG, "getLayoutName: name = "+layoutName);
        String layout;
        switch (layoutName){
            case "nothing": layout = getString(R.string.setting_layout_nothing);break;
            case "large-near-small-far": layout = getString(R.string.setting_layout_large_near_small_far);break;
            case "large-presentation-small-far": layout = getString(R.string.setting_layout_large_p_small_far);break;
            case "HdmiIn": layout = getString(R.string.setting_layout_hdmi1_in);break;
            case "SDIIn": layout = getString(R.string.setting_layout_sdi_in);break;
            case "full-near": layout = getString(R.string.setting_layout_full_near);break;
            case "full-near-small-far": layout = getString(R.string.setting_layout_full_near_small_far);break;
            case "full-presentation-small-far": layout = getString(R.string.setting_layout_full_p_small_far);break;
            case "large-far-small-near": layout = getString(R.string.setting_layout_large_far_small_near);break;
            case "large-presentation-small-near": layout = getString(R.string.setting_layout_large_p_small_near);break;
            case "full-far-small-near": layout = getString(R.string.setting_layout_full_far_small_near);break;
            case "full-presentation-small-near":layout = getString(R.string.setting_layout_full_p_small_near);break;
            case "large-presentation-small-far-and-near":layout = getString(R.string.setting_layout_large_p_small_f_and_n);break;
            case "far-and-near-equal":layout = getString(R.string.setting_layout_far_and_near_equal);break;
            case "full-far":layout = getString(R.string.setting_layout_full_far);break;
            case "full-presentation":layout = getString(R.string.setting_layout_full_presentation);break;
            case "presentation-and-far-equal":layout = getString(R.string.setting_layout_p_and_far_equal);break;
            case "presentation-and-near-equal":layout = getString(R.string.setting_layout_p_and_near_equal);break;
            case "presentation-over-far-and-near-equal":layout = getString(R.string.setting_layout_p_o_far_and_near_equal);break;
            case "MainVideoOutput":layout = getString(R.string.setting_layout_hdmi1_out);break;
            case "AssiVideoOutput":layout = getString(R.string.setting_layout_hdmi2_out);break;

            default:
                layout = getString(R.string.setting_layout_unknown);
                break;
        }
        return getString(R.string.setting_layout_switch_title)+" "+layout;
    }

    /**
     * Called on the main thread with the raw JSON string for state messages, and for other events
     * after the base handlers.
     */
    protected abstract void onReceiveMsg(String msg);

    /**
     * Takes a color value, not a resource id, and applies it to the shared title bar.
     */
    protected void setTitleBackground(int bg) {
        background.setBackgroundColor(bg);
        Log.e(TAG, "setTitleBackground: ");
    }

    /**
     * Also reached through the autoAnswer observer, so subclasses can set the icon directly with
     * the same visibility values.
     */
    protected void setAutoAnswerStatus(int visibility) {
        iv_auto_answer.setVisibility(visibility);
    }

    private void setResponseIPStatus(String ipv4) {
        tv_ipv4.setText(ipv4);
        Log.i(TAG, "setResponseIPStatus: tv_ipv4 --> " + ipv4);
        if (ipv4.contains("\n")) {
            ipv4 = ipv4.substring(0, ipv4.indexOf("\n"));
            Log.i(TAG, "setResponseIPStatus: ipv4>> " + ipv4);
        }
        Prefs.commitStr("IPv4", ipv4);
        iv_ipv4_status.setBackgroundResource(R.mipmap.title_network_success);
    }

    private void setUpgradeTips(final String msg, final int val) {
        Log.e(TAG, "setUpgradeTips: msg>>" + msg);
        // The upgrade offer waits for the meeting status reply: during a meeting an error toast
        // replaces it, and an empty msg shows nothing.
        CommonRequest.getInstance().getConnectStatus(new CommonRequest.MeetingStatusListener() {
            @Override
            public void onMeetingStatus(boolean meetingStatus) {//true 会议中 false 没在会议
                if (meetingStatus) {//不能升级
                    ToastUtils.ToastError(AbstractActivity.this, getString(R.string.setting_about_upgradtitle));
                } else {//可以升级
                    if (!TextUtils.equals(msg, "")) {
                        if (upgradeDialog == null) {
                            upgradeDialog = new UpgradeDialog(AbstractActivity.this, msg, val);
                        } else {
                            // The upgrade dialog is created once; later offers replace its text
                            // and value.
                            upgradeDialog.showText(msg, val);
                        }
                        if (!upgradeDialog.isShowing()) {
                            upgradeDialog.show();
                        }
                    }
                }
            }

        });
    }

    /**
     * Hides the output icon only when it is currently visible.
     */
    private void setAudioOutputGone() {
        //audio mute disable
        if (iv_audio_output.getVisibility() == View.VISIBLE) {
            iv_audio_output.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the speaker icon with its disabled image, whatever the current volume state.
     */
    private void setAudioOutputStatus() {
        //audio mute disable
        iv_audio_output.setVisibility(View.VISIBLE);
        iv_audio_output.setBackgroundResource(R.mipmap.speaker_disable);
    }

    /**
     * Sets the USB icon directly, alongside the shared isUsb flag that the observer also follows.
     */
    private void setUsbStatus(int visibility) {
        iv_usb.setVisibility(visibility);
    }

    private void setDisconnectedStatus() {
        tv_ipv4.setText(getString(R.string.main_callfragmnet_disconnected));
        Log.i(TAG, "setDisconnectedStatus: tv_ipv4 --> Network disconnected");
        // Stores the localized disconnected text, not an address, in IPv4, so readers of that Pref
        // see this text while offline.
        Prefs.commitStr("IPv4", getString(R.string.main_callfragmnet_disconnected));
        iv_ipv4_status.setBackgroundResource(R.mipmap.title_network_fail);
    }

    private void setIPStatus(Context context, String ip) {
        Log.i(TAG, "setIPStatus: ip>> " + ip);
        tv_ipv4.setText(ip);
        Log.i(TAG, "setIPStatus: tv_ipv4 --> " + ip);
        // Same first-line rule as setResponseIPStatus, plus a connected toast shown through the
        // receiver's context.
        if (ip.contains("\n")) {
            ip = ip.substring(0, ip.indexOf("\n"));
            Log.i(TAG, "setIPStatus: ipv4>> " + ip);

        }
        Prefs.commitStr("IPv4", ip);
        iv_ipv4_status.setBackgroundResource(R.mipmap.title_network_success);
        ToastUtils.ToastNormal(context, getString(R.string.main_callfragmnet_connected));
    }

    public void performHeartDialog() {
        Log.i(TAG, "performHeartDialog: ");
        // The dialog is skipped for a finishing or destroyed screen, whose window can no longer
        // show a dialog; the upgrade and call dialogs are closed first so the disconnect dialog
        // stands alone.
        if (!isFinishing() && !isDestroyed()) {
            cancelUpgradeDialog();
            //关闭呼叫对话框
            dismissCallIn();
            dismissCallOut();
            //显示断线dialog
            if (!disconnectedDialog.isShowing()) {
                disconnectedDialog.show();
            }
        } else {
            Log.e(TAG, "performHeartDialog: AbstractActivity is null");
        }
    }

    public void performRestoreLive() {

        // No restore while a meeting is connected; the saved live_info stays in Prefs for a later
        // call.
        if (Prefs.getBool("meetingConnectStatus", false)) {
            Log.i(TAG, "MEETINGS_CONNECT_STATUS is true, ignore live restore");
            return;
        }

        String live_id = "";
        String live_name = "";

        // The Pref is emptied as soon as it is read, so overlapping calls from onResume and
        // missed_call do not start two restores. The copy in tempLiveInfo is written back by the
        // callbacks when the restore cannot finish.
        tempLiveInfo = Prefs.getStr("live_info", "");
        Prefs.commitStr("live_info", "");

        Log.i(TAG, "performRestoreLive() called liveJsonStr: " + tempLiveInfo);
        if (!TextUtils.isEmpty(tempLiveInfo)) {
            Gson gson = new Gson();
            LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetLiveInfoResponse = null;
            LiveMessage liveMessage = null;
            try {
                // The JSON is parsed first as a live info response, then as a LiveMessage when
                // that parse throws or yields null; if both fail, live_id stays empty and nothing
                // is restored.
                liveGetLiveInfoResponse = gson.fromJson(tempLiveInfo, LiveGetLiveInfo.LiveGetLiveInfoResponse.class);
            } catch (Exception e) {
                //ignore
            }
            if(liveGetLiveInfoResponse == null){
                try {
                    liveMessage  = gson.fromJson(tempLiveInfo, LiveMessage.class);
                } catch (Exception e) {
                    //ignore
                }
                if(liveMessage != null){
                    live_id = liveMessage.getLive_id();
                    live_name = liveMessage.getLive_name();
                }
            }else {
                live_id = liveGetLiveInfoResponse.getLive_id();
                live_name = liveGetLiveInfoResponse.getLive_name();
            }
            // The display name from the saved info is passed along, because doRestoreLive puts it
            // onto the server response.
            doRestoreLive(live_id, live_name);
        }
    }

    /**
     * Reads the call list. An empty list means no conference, so the auto-answer check follows; a
     * non-empty list puts the saved live info back, if the slot is still empty, so a later resume
     * can try again.
     */
    private void checkIfConfConnected(final LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetLiveInfoResponse) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/call/list/get/0", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "checkIfConfConnected: " + response.toString() + "....");
                        // The list is examined only when MixUtils.isEquals accepts the response.
                        if (MixUtils.isEquals(response)) {
                            try {
                                JSONArray v = response.getJSONArray("v");
                                if (v.length() == 0) {//no conf
                                    //直播判断
                                    checkAutoAnswer(liveGetLiveInfoResponse);

                                } else {//has conf
                                    if (TextUtils.isEmpty(Prefs.getStr("live_info", ""))) {
                                        // 如果是空的,重新保存
                                        Prefs.commitStr("live_info", tempLiveInfo);
                                        tempLiveInfo = "";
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
                Log.e(TAG, "onErrorResponse: " + error);
            }
        });
        // The request goes to the app-wide Volley queue, and its callbacks run on the main thread.
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    private void doRestoreLive(String live_id, final String live_name) {
        // An empty id, from a missing or unparsable live_info, ends the restore here.
        if (!TextUtils.isEmpty(live_id)) {
            LiveGetLiveInfo liveGetLiveInfo = new LiveGetLiveInfo(live_id);
            liveGetLiveInfo.request(new BaseRequestListener<LiveGetLiveInfo.LiveGetLiveInfoResponse>() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
                    // On a request error the saved live info is put back, unless a newer value has
                    // been saved in the meantime.
                    if (TextUtils.isEmpty(Prefs.getStr("live_info", ""))) {
                        // 如果是空的,重新保存
                        Prefs.commitStr("live_info", tempLiveInfo);
                        tempLiveInfo = "";
                    }
                }

                @Override
                public void onResponse(LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetLiveInfoResponse) {
                    if (liveGetLiveInfoResponse != null) {
                        ConferenceState status = liveGetLiveInfoResponse.getStatus();
                        // Only a session that has not ended goes on; its id and status are stored
                        // as current_live_id and current_live_status before the call list check.
                        if (status != ConferenceState.ENDED) {
                            //直播服务没关闭
                            liveGetLiveInfoResponse.setLive_name(live_name);
                            Prefs.commitStr("current_live_id", liveGetLiveInfoResponse.getLive_id());
                            Prefs.commitStr("current_live_status", liveGetLiveInfoResponse.getLive_status());
                            checkIfConfConnected(liveGetLiveInfoResponse);
                        }
                    }
                }
            });
        }
    }

    /**
     * Reads the general settings and, for the toggle with key auto-answer, either starts the live
     * session directly (true) or asks the user with the live dialog (false).
     */
    private void checkAutoAnswer(final LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetLiveInfoResponse) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/general-settings/get/0/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        try {
                            JSONArray jsonArray = response.getJSONArray("v");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String clazz = object.getString("t");
                                // Entries of type info, or of any other type, are skipped; only
                                // toggle entries are read for their key and boolean value.
                                switch (clazz) {
                                    case "info":
                                        break;
                                    case "toggle":
                                        String key = object.getString("k");
                                        boolean v = object.getBoolean("v");
                                        if (key.equals("auto-answer")) {
                                            if (v) {//自动接听模式
                                                doStartLive(liveGetLiveInfoResponse);
                                            } else {//手动接听模式
                                                showPopRestoreLive(liveGetLiveInfoResponse);
                                            }
                                        }
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }


    /**
     * The dialog is attached to the app's current activity, which may not be this one; without a
     * current activity, or while it is finishing, nothing is shown.
     */
    protected void showPopRestoreLive(LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetLiveInfoResponse) {
        Log.d(TAG, "showPopRestoreLive() called with: CurrentActivity = [" + MyApp.getInstance().getCurrentActivity() + "] isFinishing()>> " + (MyApp.getInstance().getCurrentActivity() != null && MyApp.getInstance().getCurrentActivity().isFinishing()));

        String live_id = liveGetLiveInfoResponse.getLive_id();
        String live_status = liveGetLiveInfoResponse.getLive_status();
        Log.i(TAG, "showPopRestoreLive:  id>> " + live_id + "  status>> " + live_status);

        String live_Id = Prefs.getStr("current_live_id", "");
        String live_Status = Prefs.getStr("current_live_status", "");
        Log.i(TAG, "showPopRestoreLive2:  live_Id>> " + live_Id + "  live_Status>> " + live_Status);

        if (MyApp.getInstance().getCurrentActivity() == null || MyApp.getInstance().getCurrentActivity().isFinishing()) {
            return;
        }

        // An open dialog stays as it is when the response id and status equal current_live_id and
        // current_live_status in Prefs; otherwise it is closed and shown again with the new info.
        if (liveEnterDialog != null && liveEnterDialog.isShowing()) {
            if (TextUtils.equals(live_id, live_Id) && TextUtils.equals(live_status, live_Status)) {
                Log.i( TAG, "showPopRestoreLive: is equal!");
                return;
            }
            liveEnterDialog.dismiss();
            Log.i(TAG, "showPopRestoreLive: dismiss");
        }

        // The first call creates the dialog with the current activity; later calls only replace
        // its live info, so it stays tied to that first activity.
        if (liveEnterDialog == null) {
            liveEnterDialog = new LiveEnterDialog(
                    MyApp.getInstance().getCurrentActivity(), liveGetLiveInfoResponse);
        } else {
            liveEnterDialog.setLiveInfo(liveGetLiveInfoResponse);
        }
        if (!liveEnterDialog.isShowing()) {
                liveEnterDialog.show();
        }
        Log.i(TAG, "showPopRestoreLive: show");

    }

    private void doStartLive(LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetLiveInfoResponse) {
        Log.i(TAG, "doStartLive: ");
        // Auto-answer mode publishes the response, serialized to JSON, under the topic "live"
        // through Publisher instead of asking the user.
        Publisher.getInstance().publish2GUI("live", gson.toJson(liveGetLiveInfoResponse));
    }

    /**
     * The same speed and delay are applied to all three registration labels before their marquee
     * scrolling starts.
     */
    private void scrollStart(MarqueeTextView ca, MarqueeTextView va, MarqueeTextView oc) {
        ca.setSpeed(2);
        ca.setDelayed(300);
        ca.startScroll();
        va.setSpeed(2);
        va.setDelayed(300);
        va.startScroll();
        oc.setSpeed(2);
        oc.setDelayed(300);
        oc.startScroll();
    }

    /**
     * Called from onCreate right after initView.
     */
    protected abstract void initData();

    /**
     * Called from onCreate after initData and before initTranslation.
     */
    protected abstract void initListener();

    /**
     * Called last of the four hooks in onCreate.
     */
    protected abstract void initTranslation();

    /**
     * Called first of the four hooks in onCreate, after both layouts are inflated.
     */
    protected abstract void initView();

    /**
     * Returns the layout resource that onCreate inflates into the shared container.
     */
    protected abstract int onLayoutView();

    /**
     * True only while an incoming call dialog exists and is showing; the home button and the
     * dismiss helpers check it.
     */
    public boolean isCallIn() {
        return callInDialog != null && callInDialog.isShowing();
    }

    public boolean isCallOut() {
        return callOutDialog != null && callOutDialog.isShowing();
    }
    /**
     * Each dismiss helper closes its dialog only when it exists and is showing, so calling one
     * with no dialog does nothing.
     */
    public void dismissCallIn() {
        if (isCallIn()) {
            callInDialog.dismiss();
        }
    }

    public void dismissCallOut() {
        if (isCallOut()) {
            callOutDialog.dismiss();
        }
    }

    public void dismissExitDialog() {
        if(exitDialog!=null && exitDialog.isShowing()){
            exitDialog.dismiss();
        }
    }

    public void dismissLiveDialog() {
        if(liveEnterDialog!=null && liveEnterDialog.isShowing()){
            liveEnterDialog.dismiss();
        }
    }
    public void dismissHeartDialog() {
        if(disconnectedDialog!=null && disconnectedDialog.isShowing()){
            disconnectedDialog.dismiss();
        }
    }
    public void dismissTipDialog() {
        if(tipDialog!=null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
    }
    public void dismissUpgradeDialog() {
        if(upgradeDialog!=null && upgradeDialog.isShowing()){
            upgradeDialog.dismiss();
        }
    }

    public void dismissloadProDialog() {
        if(downloadProgressDialog!=null && downloadProgressDialog.isShowing()){
            downloadProgressDialog.dismiss();
        }
    }

    public void dismissUpTipDialog() {
        if(upgradeTipDialog!=null && upgradeTipDialog.isShowing()){
            upgradeTipDialog.dismiss();
        }
    }

    public void dismissloadComDialog() {
        if(downloadCompleteDialog!=null && downloadCompleteDialog.isShowing()){
            downloadCompleteDialog.dismiss();
        }
    }

    public void dismissTr069ProDialog() {
        if(tr069DownloadProgressDialog!=null && tr069DownloadProgressDialog.isShowing()){
            tr069DownloadProgressDialog.dismiss();
        }
    }

    public void dismissTr069ComDialog() {
        if(tr069DownloadCompleteDialog!=null && tr069DownloadCompleteDialog.isShowing()){
            tr069DownloadCompleteDialog.dismiss();
        }
    }

    /**
     * Closes every upgrade and TR069 dialog; call events run it first so a call screen is not
     * covered by upgrade dialogs.
     */
    private void cancelUpgradeDialog() {
        dismissUpgradeDialog();
        dismissloadProDialog();
        dismissUpTipDialog();
        dismissloadComDialog();
        dismissTr069ProDialog();
        dismissTr069ComDialog();
    }
}
