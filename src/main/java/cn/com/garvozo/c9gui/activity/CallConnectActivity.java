/*
 * Drives the in-call control screen of a video call device. It listens for device event broadcasts
 * that carry JSON, parses them in initParse and passes most UI work to MyHandler through sendMsg,
 * whose numeric codes doMsg switches on. Status reads and commands go out as Volley
 * JsonObjectRequests to URLs from XtHttpUtil, and their listeners update checkboxes, icons and
 * overlay panels. Remote-control keys pass through dispatchKeyEvent and then onKeyDown, which open
 * panels, step volumes, store and recall camera presets, send DTMF and pan or zoom the far-end
 * camera. Shared state lives in fields such as isDir and isLocal, in PreferenceUtil keys such as
 * IS_CONNECTION and isPresetting, and in the static UtilsList maps; onCreate binds views and
 * registers the camera-settings receiver, onResume registers the event receiver and queries
 * current status, and onPause unregisters it and clears every pending handler message.
 */
package cn.com.garvozo.c9gui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.Bean;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.BackSet;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.GilntMode;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.ImagePara;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.OtherSet;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.WhiteBanlance;
import cn.com.garvozo.c9gui.paradise.ParadiseControlDelegate;
import cn.com.garvozo.c9gui.utils.AlertDialogUtil;
import cn.com.garvozo.c9gui.utils.Logger;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.view.MarqueeTextV;
import cn.com.garvozo.c9gui.view.VerticalProgressBar;
import cn.com.garvozo.gui.utils.PopWindowUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import android.text.format.DateFormat;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.util.Calendar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import cn.com.garvozo.c9gui.common.callrequest.GetCalledRequest;
import com.android.volley.toolbox.JsonRequest;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import cn.com.garvozo.c9gui.paradise.request.BaseRequestListener;
import cn.com.garvozo.c9gui.paradise.request.BaseResponse;
import android.view.Gravity;
import java.util.Random;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.FocusFinder;
import android.view.ViewGroup;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.paradise.ParadiseSharedPreferences;
import cn.com.garvozo.c9gui.paradise.ParadiseUtil;
import cn.com.garvozo.c9gui.request.SaveRequestPage;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import cn.com.garvozo.c9gui.StandbyActivity;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;
import cn.com.garvozo.c9gui.paradise.ParadiseMeetingControlActivity;
import cn.com.garvozo.c9gui.utils.MyListView;
import java.util.ArrayList;
import cn.com.garvozo.c9gui.activity.module.MeetingControlActivity;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetTurnControlRequest;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetZoomChageRequest;
import androidx.fragment.app.FragmentTransaction;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import cn.com.garvozo.c9gui.ui.activity.CallActivity;
import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.activity.module.CallInfoActivity;
import cn.com.garvozo.c9gui.activity.module.HistoryActivity;
import cn.com.garvozo.c9gui.adapter.HangOnListAdapter;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpIsRequest;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetPresentSetRequest;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetCameraControl;
import cn.com.garvozo.c9gui.paradise.ParadiseMqtt;

/**
 * The class fills two listener roles. onFocusChange shows the preset and layout sub-menus while
 * their buttons hold focus. onClick handles the presentation, preview, record and RTMP checkboxes
 * that initView registers. The public onclick(View) and click(View) methods have the shape that
 * layout XML onClick attributes bind to; no method in this class calls them directly.
 */
public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
    private static final String TAG = "CallConnectActivity";
    /**
     * Counts consecutive KEYCODE_BRIGHTNESS_UP presses while the single-call hang-up confirmation
     * is open. When the count reaches hangUpTipPressesForLog the logs are uploaded. Message 2210,
     * Back or any other key down resets it to 0.
     */
    private int hangUpTipPresses ;
    private final Logger log = Logger.get(this);
    /**
     * Created in onCreate with a listener whose callbacks do nothing. onKeyDown, sendDTMF, the
     * MENU double press and the conference-control menu item ask it whether a Paradise meeting is
     * active or registered, and use it to send short keys.
     */
    private ParadiseControlDelegate mParadiseControlDelegate;

    private Button hangup_all_btn;
    /**
     * The ten btn_set boxes form the save/cancel row of the preset panel and the ten btn_act boxes
     * form the activate row. Index n in both rows stands for preset n. changeText checks a box and
     * gives it a "*" prefix when bit n of presetBits is set.
     */
    private CheckBox btn_act0,btn_act1,btn_act2,btn_act3,btn_act4,btn_act5,btn_act6,btn_act7,btn_act8,btn_act9,
            tb_send_video,tb_doubleFlow,tb_send_document,start_rtmp_tb,recorded_near_tb,recorded_remote_tb,
            btn_set0,btn_set1,btn_set2,btn_set3,btn_set4,btn_set5,btn_set6,btn_set7,btn_set8,btn_set9;
    private TextView vol_input_tv,vol_output_tv,video_hd1_tv,video_hd2_tv,center_tv;
    private EditText key_number_input_ed;
    private Button open_flow,preview_flow,
            key_number_jing, key_number_0,key_number_1,key_number_2,key_number_3,key_number_4,key_number_5,
            key_number_6,key_number_7, key_number_8, key_number_9, key_number_xing,callHangup,callInfo;
    private ImageView soft_lock_iv,local_far_iv,audio_input_iv,audio_output_iv,vol_input_iv,vol_output_iv;
    private TextView packet_loss_tv,set_use_layout,subtitle_tv,tv_time;
    private LinearLayout control_vidicon_activate_ll,audio_input_ll,ll_volume_input,ll_volume_control,
            packet_loss_ll,call_menu_tip_ll,control_vidicon_set_ll,ll_date,ll_volume_output,call_menu_vidicon_left,
            preset_ll,volume_control_ll,key_number_ll;
    private RadioButton main_video_left_rg,main_video_right_rg;
    /**
     * Vertical bars for microphone gain (vol_input_sb) and speaker gain (vol_output_sb). Their
     * progress is set from events, from queries and from the local mAdd/mAdd2 steps. initView
     * limits left/right focus moves to these two bars.
     */
    private VerticalProgressBar vol_input_sb,vol_output_sb;
    private RelativeLayout main_rl;
    /**
     * Display size in pixels, read once in onCreate. showSubtitleAnim uses it as the bounds for
     * random subtitle positions.
     */
    private int screenWidth;
    private int screenHeight;
    private PopupWindow popupWindow;
    private MarqueeTextV marqueeTextV;
    /**
     * Calls parsed from the call list for the MCU hang-up dialog. Each getCallList(boolean)
     * response rebuilds it, and onDestroy clears it.
     */
    private List<HangUpInfoBean> bList;
    private AlertDialogUtil alert;

    private boolean cutBackLongClick;
    private boolean mAddLongClick;
    /**
     * mAdd is the local speaker-gain step and mAdd2 the microphone-gain step. onResume loads them
     * from the OutPut and InPut preferences, and addLongPress/subLongPress keep them between 0 and
     * 16. The mSave copies hold the value just sent through AudioOutRequest or AudioInRequest.
     */
    private int mAdd,mSaveAdd,mAdd2,mSaveAdd2,mSaveCutback,mSaveCutback2;
    /**
     * showFragment uses it to swap camera-settings pages into R.id.set_fl.
     */
    public FragmentManager fragmentManager;
    /**
     * Cached settings fragments. hideFragment hides and nulls every one, so showFragment always
     * builds a fresh instance of the page it is asked for.
     */
    private WhiteBanlance whiteBanlanceFragment;
    private ImagePara imageParaFragment;
    private BackSet backSetFragment;
    private GilntMode gilntModeFragment;
    private OtherSet otherSetFragment;

    /*
    * 0-WhiteBanlanceFragment
    * 1-ImageParaFragment
    * 2-BackSetFragment
    * 3-GilntModeFragment
    * 4-OtherSetFragment
    * */
    public static final int FRAGMENT_WHITEBANLANCE = 0;
    public static final int FRAGMENT_IMAGEPARA = 1;
    public static final int FRAGMENT_BACKSET = 2;
    public static final int FRAGMENT_GILNTMODE = 3;
    public static final int FRAGMENT_OTHERSET = 4;
    /**
     * onSaveInstanceState and onRestoreInstanceState write and read the same literal "position"
     * rather than this constant.
     */
    public static final String POSITION = "position";
    /**
     * Index of the last camera-settings page passed to showFragment. It starts at 0, so a state
     * restore before the panel was ever opened shows the white-balance page.
     */
    private int position;
    /**
     * Receives "vidicon_settings" broadcasts. It is registered in onCreate and unregistered in
     * onDestroy, so it keeps running while the activity is paused. Each broadcast must carry a
     * "click" string extra. "into_menu" hides the camera panel and schedules the icon tidy.
     * "reset" hides the panel and shows the blocking reboot dialog. "set_backmain" shows the
     * end_reason text in a dialog.
     */
    BroadcastReceiver mVidiconReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle.getString("click").equals("into_menu")) {
                Log.e(TAG, " call_menu_vidicon_ll hide 1 ");
                findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.GONE);
                // Message 13 re-evaluates which status icons show, 5 s after the panel closes.
                handler.sendEmptyMessageDelayed(13, 5000);
            }else if (bundle.getString("click").equals("reset")) {
                Log.e(TAG, " call_menu_vidicon_ll hide 2 ");
                findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.GONE);
                AlertReboot(MyApp.getString("The camera is restoring factory settings"));
                // Uses a separate local Handler rather than MyHandler. onPause's
                // removeCallbacksAndMessages therefore does not cancel the 10 s dismissal, and the
                // reboot dialog still closes if the activity pauses in the meantime.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Does nothing if the dialog was already dismissed. Otherwise it closes
                        // the dialog and hands the camera keys back to direct control.
                        if (null!=buildeDialog) {
                            if (buildeDialog.isShowing()) {
                                buildeDialog.dismiss();
                                cameraControl("direct");
                            }
                        }
                    }
                };
                handler.postDelayed(runnable, 10000L);
            }

            // A separate if, not an else-if, so every broadcast is also tested for "set_backmain"
            // after the two branches above.
            if (bundle.getString("click").equals("set_backmain")) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG,"set_backmain..."+bundle.getString("end_reason"));
                MixUtils.showDia(bundle.getString("end_reason"));
            }
        }
    };
    /**
     * All UI work from events and timers goes through this handler's doMsg on the main thread.
     * onPause and onDestroy clear its whole queue.
     */
    private final MyHandler handler = new MyHandler(this);
    /**
     * Seconds left before the DTMF keypad panel hides. Message 38 takes one off each second, and
     * any key press while the keypad is visible resets it to 10.
     */
    private int showKeyInputTime = 10;
    /**
     * Stops a second cleared_call event within 2 s from being handled again. Handling the first
     * event sets it, and a delayed runnable clears it.
     */
    private boolean isTip = false;
    /**
     * Set when an AudioOut MuteOn event arrives. The next AudioOut event sends MUTE_AUDIOUT once
     * and clears it again.
     */
    private boolean isAudioOuts = false;
    private boolean isHideKey = false;
    private boolean isHideCall = false;
    /**
     * True while mConnReceiver is registered. receiveAdDownload uses it to skip a second
     * registration, and onPause unregisters only when it is set.
     */
    private boolean connTag = false;
    /**
     * True when camera keys and settings target the local camera, false while the far-end camera
     * is controlled. local_far_iv shows the far icon in the false state.
     */
    private boolean isLocal = true;
    /**
     * When true and isLocal is false, dispatchKeyEvent turns arrow and zoom keys into far-end
     * pan/tilt/zoom commands. Panels that need the arrow keys set it false, and isGoneSel,
     * setControlMode and the BackMain variants set it back.
     */
    private boolean isDir = true;
    /**
     * Latch so that an auto-repeating key press sends only one start command. The matching key
     * release sends stop and clears it.
     */
    private boolean isFirst = false;
    public boolean OtherState = false;
    /**
     * Set by the delete key. The next preset digit then recalls that preset instead of saving it,
     * and presetControl clears the flag.
     */
    private boolean isLongkeydown = false;
    /**
     * Together with the isPresetting preference, makes digit keys act on presets instead of DTMF
     * or dialing. updateDeleteKeyLater recomputes it from preset_ll's visibility 1 s after each
     * preset digit.
     */
    private boolean isDeleteKey = false;
    /**
     * Set once the delete key has been pressed. From then on getTime checks on every digit whether
     * more than 60 s have passed since mLastClickTime.
     */
    private boolean ClickTime = false;
    /**
     * Armed by message 0, which is sent 2 s after onResume. Once it is set, Back and the
     * previous-menu item call BackMain to close the top panel or leave the screen.
     */
    private boolean isMenuToConnect = false;
    /**
     * Preset panel mode: false while the save/cancel row shows and true while the activate row
     * shows. presetControl reads it to choose between storing and recalling.
     */
    private boolean isSet = false;
    /**
     * True while the speaker bar has focus and false while the microphone bar has it. initEvent
     * keeps it in step, and addLongPress/subLongPress use it to choose which gain to change.
     */
    private boolean isVol = false;
    private boolean isShowFg = false;
    /**
     * Number of consecutive log-trigger key presses needed in the hang-up tip dialog
     * (hangUpTipPressesForLog) and in the hang-up list dialog (hangUpListPressesForLog). Both are
     * 5.
     */
    private int hangUpTipPressesForLog = 5;
    private int hangUpListPressesForLog = 5;
    /**
     * True while the far-end camera is under control. When a BackMain variant finally leaves the
     * screen, it switches the device back to local control if this is set.
     */
    private boolean isControlFar = false;
    // Refreshes the dynamic display every 300 ms
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getDynamicDisplay();
            // Posts itself again every time it runs, so once message 2 or onResume starts it, it
            // polls every 300 ms. It stops when getQuertCallList sees the call gone, when onPause
            // clears the handler, or when onDestroy removes it.
            handler.postDelayed(this, 300);
        }
    };
    private boolean isReceive = true;
    private boolean isOnClick = false;
    /**
     * Confirmation flags for the remote-record, USB-record and RTMP toggles. onClick clears one
     * and sends its request, and 2 s later unchecks the box unless initParse has set the flag on a
     * matching status event.
     */
    private boolean isEvent = false;
    private boolean isUSBEvent = false;
    private boolean isRTMPEvent = false;

    private static final int mTime = 150;
    /**
     * Mute states read by getInStatus/getOutStatus and cleared by messages 7 and 67.
     * initAudioInputUI shows the muted icon when the flag is set, even if the gain is above 0.
     */
    public boolean isInputMute, isOutputMute;
    /**
     * inputVolume and inVolume are both bound to R.id.iv_input_volume, and outputVolume and
     * outVolume both to R.id.iv_output_volume. getInVolume and getOutVolume therefore change the
     * image and the visibility of one view each.
     */
    private ImageView inputVolume,outputVolume,inVolume,outVolume;

    /**
     * Receives every message queued by sendMsg and the sendEmpty calls. A message is dropped when
     * the weak reference no longer returns the activity; otherwise doMsg runs on the main thread.
     */
    private class MyHandler extends Handler {
        private final WeakReference<CallConnectActivity> mActivity;

        private MyHandler(CallConnectActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CallConnectActivity activity = mActivity.get();
            if (activity != null) {
                doMsg(msg);
            }
        }
    }

    private int numberClick = 0;
    /**
     * Cached copies of the IS_CONNECTION and IS_ENABLE_DTMF preferences. loadConnectionPrefs
     * refreshes them before each digit, star or pound decision in onKeyDown.
     */
    private Boolean mIsConnection; //判断是否正在连接
    private Boolean mIsEnableDtmf;
    /**
     * Option codes of the HDMI-1 layout choice. initData1 fills it, and doVideoLayout offers it in
     * a popup.
     */
    private List<String> layout1Options;
    private Intent mIntent;
    /**
     * Seconds left on the volume-panel countdown driven by message 1810. timeRun resets it to 5.
     */
    private int time;
    private Boolean hide_on_call;
    private Boolean hide_on_key;
    private RecyclerView rv_list;
    private List<Bean> list;
    /**
     * Translated labels for the HDMI-1 and HDMI-2 layout popups. initData1 and initData2 rebuild
     * them, and onDestroy clears them.
     */
    private List<String> layout1Labels;
    private List<String> layout2Labels;

    private long mLastClickTime;
    /**
     * Time of the last MENU press that opened the settings menu. A second press within 500 ms
     * counts as a double press, and the field is zeroed after one.
     */
    private long mMenuDownTimeMillis;
    /**
     * Set in click() to the left-menu entry that opened the current camera-settings page.
     * dispatchKeyEvent returns focus to it when DPAD_LEFT leaves the page.
     */
    private View mOldView; //记录上一次被点击的View对象
    private TextView presetShow;

    /**
     * downloadDialog is reused for the incoming-call prompt, the hang-up confirmation and the
     * hang-up list, so only the newest one is tracked, and closeAlert dismisses it. buildeDialog
     * is the reboot wait dialog and powerDialog the power menu.
     */
    private AlertDialog downloadDialog,buildeDialog,powerDialog;
    /**
     * Counts consecutive presses of key 221 for the log upload. onKeyDown copies click into
     * clickSaved and zeroes click for every key, and only the 221 case sets click to clickSaved +
     * 1, so any other key breaks the run. For example, 221, 221 gives 2; a following Back gives 0;
     * another 221 gives 1.
     */
    private int click,clickSaved;
    private TextView tvCallControl;
    private String mString;
    /**
     * Prompt text of the single-call hang-up confirmation, built in getCallList(boolean) from the
     * first call's name and uri.
     */
    private String url;
    /**
     * presetKey keeps the "k" name from the preset query. presetBits is its "v" bitmask, in which
     * bit n set means preset n is stored.
     */
    private String presetKey;
    /**
     * Count of consecutive key 221 presses inside the hang-up list dialog. Message 2210, Back or
     * any other key resets it.
     */
    private int hangUpListPresses;
    private int presetBits;

    boolean isPresetting;

    /**
     * Receiver for device event broadcasts. receiveAdDownload creates and registers it, and
     * onPause unregisters it.
     */
    private CallEventReceiver mConnReceiver;
    /**
     * Delete-key presses since the last 2210 reset. In preset mode, two or more make digits 1 and
     * 2 switch the main video source instead of acting on presets.
     */
    private  int recordClicks = 0;

    /**
     * Registered in onResume and unregistered in onPause, so events are parsed only while the
     * activity is in the foreground. Because it is registered without a handler, onReceive runs on
     * the main thread, which lets initParse touch views directly. It expects a "jsonObject" string
     * extra.
     */
    class CallEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String mString = intent.getExtras().getString("jsonObject");
            initParse(mString);
            cn.com.garvozo.c9gui.utils.Log.d(TAG, mString);
        }
    }

    /**
     * Driven by message 11 with the "rate" of "remote" events. A rate of 0 hides the packet-loss
     * icon and any other value shows it.
     */
    private void getPacketLoss(int loss){
        if (loss==0){
            findViewById(R.id.packet_loss_iv).setVisibility(View.GONE);
        }else {
            findViewById(R.id.packet_loss_iv).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Queues a message for doMsg instead of changing the UI inline, so the parser finishes first.
     * obj is always a String, and doMsg parses numbers back out of it; message 11, for instance,
     * expects a decimal integer.
     */
    private void sendMsg(int what, String msg) {

        Message mMessage = new Message();//构建一个Message的实例
        mMessage.what = what;//辨别不同的消息对象
        mMessage.obj = msg;//消息的内容
        handler.sendMessage(mMessage);// 发送消息 到handler
    }

    private static final long DOUBLE_CLICK_DURATION = 500;

    /**
     * The key listener returns true for every key, so neither Back nor any other key can close
     * this dialog. Only the 10 s runnable in mVidiconReceiver dismisses it.
     */
    private void AlertReboot(String tips) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.dialog);
        final View dialog = LayoutInflater.from(this).inflate(R.layout.reboot_alert_layout, null);
        TextView mTextView = (TextView) dialog.findViewById(R.id.reboot_tv);
        ProgressBar mProgressBar = (ProgressBar) dialog.findViewById(R.id.reboot_pb);
        mProgressBar.setBackgroundColor(getResources().getColor(R.color.yellow));
        mTextView.setText(tips);
        builder1.setView(dialog);
        buildeDialog = builder1.create();
        buildeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        buildeDialog.show();
    }

    /**
     * Dispatches all queued work. 0 arms Back-to-exit, 1 toasts calling, 2 and 3 mean established
     * and cleared calls, 4/5 carry microphone/speaker level, 6/7 and 66/67 carry microphone and
     * speaker mute, 9 is an incoming call, 10 a missed-call dialog, 11 packet loss and 12 a layout
     * refresh. 13 tidies icons, 15 carries presentation status, 17 camera mode, 18/19 the lock
     * icon, 20/22/23 presentation results, 35 direct camera, 36 subtitle moves and 38, 110 and
     * 1810 countdowns. 2210 resets counters, and codes without a case are ignored.
     */
    private void doMsg(Message msg) {
        switch (msg.what) {
            // obj is "status:role" from a Status event; init(String) splits it.
            case 15:
                init(msg.obj.toString());
                break;

            // Sent 2 s after onResume. From then on Back leaves through BackMain.
            case 0:
                isMenuToConnect = true;
                break;

            case 1:// 开始连线失败
                closeAlert();
                MyApp.toastUtil.popToast(msg.obj.toString());
                break;

            // Call established. Camera control is reset before every panel is hidden, then
            // connect_ok shows the tip menu. The 300 ms level polling runs only when the isMcu
            // preference is false.
            case 2:
                setControlMode();
                isGoneSel(null);
                connect_ok(msg.obj.toString());
                if (!PreferenceUtil.getBoolean("isMcu", false)) {
                    handler.postDelayed(mRunnable, 300);
                    cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "is not MCU");
                }
                break;
            case 3:// 查询一下是否连接上了
                isGoneSel(null);
                getQuertCallList(msg.obj.toString());
                MixUtils.delSubtitle();
                // A visible far icon means control was on the far-end camera; now that the call is
                // over, control goes back to the local camera.
                if (local_far_iv.getVisibility() == View.VISIBLE) {
                    local_far_iv.setVisibility(View.GONE);
                    isLocal = true;
                    cameraNearOrFar("local");
                }
                break;

            // Result of opening the local presentation. "fail" unchecks both mode toggles.
            // Otherwise queryFlowState reads presentation-stream-mode again so that the right
            // toggle ends up checked.
            case 20:
                if (msg.obj.toString().equals("fail")) {
                    tb_send_document.setChecked(false);
                    tb_send_video.setChecked(false);
                } else {
                    queryFlowState();
                    open_flow.setText(MyApp.getString("Presentation Close"));
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "result..." + msg.obj.toString());
                }
                break;

            // Result of closing the local presentation. On "fail" the document toggle is set back
            // to checked; on success both toggles clear.
            case 22:
                if (msg.obj.toString().equals("fail")) {
                    tb_send_document.setChecked(true);
                } else {
                    tb_send_video.setChecked(false);
                    tb_send_document.setChecked(false);
                }
                break;

            case 23:
                msg.obj.toString().equals("fail");
                break;

            case 10:
                if ("No Display".equals(msg.obj.toString())) {
                    // 内容为 "No Display" 时不弹窗
                } else {
                    MixUtils.showDia(msg.obj.toString());
                }
                break;

            // obj is the "rate" value as a decimal string; for example "3" shows the packet-loss
            // icon and "0" hides it.
            case 11:
                getPacketLoss(Integer.parseInt(msg.obj.toString()));
                break;

            // Closes popups and reads the HDMI-1 layout again with the tag "request", which
            // updates the label but does not open the popup.
            case 12:
                closeAlert();
                getRequest1(XtHttpUtil.GET_LAYOUT1, "request");
                break;

            // Moves the subtitle, then schedules itself again in 2 s. It keeps moving until
            // getShowSubTitle removes pending 36 messages or onPause clears the handler.
            case 36:
                showSubtitleAnim();
                handler.sendEmptyMessageDelayed(36, 2000);
                break;

            // Hides the tip menu and the preset save row first, so the tip-menu test below always
            // passes. The left volume icon then shows only when connected, when the save row,
            // camera panel and settings menu are hidden, when isMcu is false and when
            // show-left-volume-icon is true. The microphone-mute indicator follows the isMute
            // flag.
            case 13:
                Boolean conn = PreferenceUtil.getBoolean("IS_CONNECTION", false);
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "doMsg: 13   " + conn);
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
                findViewById(R.id.control_vidicon_set_ll).setVisibility(View.GONE);
                if (conn) {
                    if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE
                            && control_vidicon_set_ll.getVisibility() == View.GONE
                            && findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.GONE
                            && findViewById(R.id.set_menu_ll).getVisibility() == View.GONE
                    ) {
                        if (!PreferenceUtil.getBoolean("isMcu", false)) {
                            if (PreferenceUtil.getBoolean("show-left-volume-icon",false)) {
                                findViewById(R.id.ll_volume_control).setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                }
                if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                    if (findViewById(R.id.audio_input_ll).getVisibility() == View.GONE) {
                        findViewById(R.id.audio_input_ll).setVisibility(View.VISIBLE);
                    }
                    audio_input_iv.setVisibility(View.VISIBLE);
                    audio_output_iv.setVisibility(View.GONE);
                } else {
                    if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
                    }
                }
                break;

            // Updates the call clock once a second in the device's time format. getIsMeet, missed
            // or cleared calls and onPause stop it by removing message 110.
            case 110:
                tv_time.setText(DateFormat.getTimeFormat(this).format(Calendar.getInstance().getTime()));
                handler.sendEmptyMessageDelayed(110, 1000);
                break;

            // Speaker muted: both speaker icons show the muted image until a later level or unmute
            // message redraws them.
            case 66:
                audio_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                vol_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                break;

            // Speaker unmuted: clears both mute flags and queries the gains again so the icons
            // follow the current levels.
            case 67:
                isInputMute = false;
                isOutputMute = false;
                AudioOutputQuery();
                break;

            // Microphone muted: records it in the shared isMute flag so that later level updates
            // keep the muted icon.
            case 6:
                UtilsList.mapBoo.put("isMute", true);
                audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                break;

            // Message 5 carries a speaker level from an AudioOut or VolumeOut event; message 4
            // below carries the microphone level.
            case 5:
                audioOutput(msg);
                Log.d("CallConnectActivity", "doMsg: AudioOut");
                break;

            case 4:
                audioInput(msg);
                break;

            // Microphone unmuted: clears the flags and reads the input gain again so the icon
            // reflects it; a gain of 0 still shows muted.
            case 7:
                UtilsList.mapBoo.put("isMute", false);
                isInputMute = false;
                isOutputMute = false;
                getInputQuery();
                break;

            // Camera control mode event. "local" hands keys to the local camera and, when isDir
            // allows, to direct control. "farend" hides the panels, shows the far icon and leaves
            // the keys to dispatchKeyEvent's far-end handling.
            case 17:
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "doMsg 17 isDir==" + isDir + "\nmsg.obj.toString: ==" + msg.obj.toString());
                if (msg.obj.toString().equals("local")) {
                    isLocal = true;
                    isControlFar = false;
                    local_far_iv.setVisibility(View.GONE);
                    local_far_iv.setBackgroundResource(R.mipmap.local_icon);
                    if (isDir) {
                        cameraControl("direct");
                    }
                } else if (msg.obj.toString().equals("farend")){
                    isGoneSel(null);
                    isLocal = false;
                    isDir = true;
                    isControlFar = true;
                    local_far_iv.setVisibility(View.VISIBLE);
                    local_far_iv.setBackgroundResource(R.mipmap.far_icon);
                    cameraControl("indirect");
                }
                break;

            // Encryption status: obj is "true" or "false". The state goes into isLock, which
            // initCrySec reads when it redraws the icon.
            case 18:
                if (Boolean.parseBoolean(msg.obj.toString())) {
                    UtilsList.mapBoo.put("isLock", true);
                    soft_lock_iv.setBackgroundResource(R.mipmap.close_lock);
                } else {
                    UtilsList.mapBoo.put("isLock", false);
                    soft_lock_iv.setBackgroundResource(R.mipmap.open_lock);
                }
                break;

            // "disable" hides the lock icon. Any other value, while the icon is hidden, calls
            // getIsMeet, which shows it only during a meeting.
            case 19:
                if (msg.obj.toString().equals("disable")) {
                    if (soft_lock_iv.getVisibility() == View.VISIBLE) {
                        soft_lock_iv.setVisibility(View.GONE);
                    }
                } else if (soft_lock_iv.getVisibility() == View.GONE) {
                    getIsMeet();
                }
                break;

            // Posted 10 s after the camera-settings panel closes. onKeyDown cancels it on any key
            // down.
            case 35:
                cameraControl("direct");
                break;

            // Posted 1 s after a delete-key release or 3 s after a 221 release, and removed when
            // 221 or a dialog log key is pressed again. A counting run therefore survives only
            // while each next press comes before the delay runs out.
            case 2210:
                click = 0;
                hangUpTipPresses = 0;
                hangUpListPresses = 0;
                recordClicks = 0;
                Log.e("CallConnectActivity", "doMsg:  2210");
                break;

            // obj has the form "id:text" and is split at the first colon, so a colon inside the
            // remote URI stays in the text: "7:Incoming call from X(sip:1001)" gives the id "7".
            // Keys go to indirect control while the answer/reject dialog shows.
            case 9:
                cameraControl("indirect");
                String id = msg.obj.toString().substring(0, msg.obj.toString().indexOf(":"));
                ChooseDialogTip(msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1), id);
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "id..." + id);
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "msg.obj.toString().substring..." + msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1));
                break;

            // time starts at 5 from timeRun, and every key event restarts it. The panel therefore
            // hides after about 5 idle seconds, and keys return to far-end handling.
            case 1810:// 倒计时结束后隐藏音量控制布局
                time--;
                if (time > 0) {
                    handler.sendEmptyMessageDelayed(1810, 1000);
                } else {
                    if (findViewById(R.id.volume_control_ll).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.volume_control_ll).setVisibility(View.GONE);
                        cameraControl("direct");
                        isDir = true;
                    }
                    if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                        if (findViewById(R.id.audio_input_ll).getVisibility() == View.GONE) {
                            findViewById(R.id.audio_input_ll).setVisibility(View.VISIBLE);
                        }
                        audio_input_iv.setVisibility(View.VISIBLE);
                        audio_output_iv.setVisibility(View.GONE);
                    } else {
                        if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                            findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
                        }
                    }
                }
                break;

            // Starts at 10. When it reaches 0 the keypad closes, the typed digits clear and camera
            // control is restored.
            case 38:// 按键输入倒计时结束后隐藏
                showKeyInputTime--;
                if (showKeyInputTime > 0) {
                    handler.sendEmptyMessageDelayed(38, 1000);
                } else {
                    key_number_ll.setVisibility(View.GONE);
                    key_number_input_ed.setText("");
                    setControlMode();
                    cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "doMsg   38");
                }
                break;
        }
    }

    /**
     * obj is the speaker gain as a decimal string. 0 shows the muted icons; the label and the bar
     * always take the value.
     */
    private void audioOutput(Message msg) {
        if (Integer.parseInt(msg.obj.toString()) == 0) {
            vol_output_iv.setBackgroundResource(R.mipmap.volume_mute);
            audio_output_iv.setBackgroundResource(R.mipmap.volume_mute);
        } else {
            audio_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
            vol_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
        }
        vol_output_tv.setText(msg.obj.toString());
        vol_output_sb.setProgress(Integer.parseInt(msg.obj.toString()));
    }

    /**
     * Works like audioOutput for the microphone, except that a non-zero gain still shows the muted
     * icon while the shared isMute flag is true.
     */
    private void audioInput(Message msg) {
        if (Integer.parseInt(msg.obj.toString()) == 0) {
            audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
            vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
        } else {
            if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
            } else {
                UtilsList.mapBoo.put("isMute", false);
                vol_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                audio_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
            }
        }
        vol_input_tv.setText(msg.obj.toString());
        vol_input_sb.setProgress(Integer.parseInt(msg.obj.toString()));
    }

    /**
     * Marks "crySec" so that initQuery repeats crySecQuery on later resumes. It shows the text
     * unless it is "No Display", shows the tip menu and mute indicator, and schedules message 13
     * to tidy them after 5 s.
     */
    private void connect_ok(String msg) {
        UtilsList.mapBoo.put("crySec", true);
        closeAlert();
        if (MyApp.toastUtil.isRemove()) {
            MyApp.toastUtil.hideToast();
        }
        if ("No Display".equals(msg)) {
            // 内容为 "No Display" 时不提示
        } else {
            MixUtils.showToast(msg, 1000);
        }
        if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE) {
            findViewById(R.id.call_menu_tip_ll).setVisibility(View.VISIBLE);
        }
        if (findViewById(R.id.audio_input_ll).getVisibility() == View.GONE) {
            findViewById(R.id.audio_input_ll).setVisibility(View.VISIBLE);
        }
        handler.sendEmptyMessageDelayed(13, 5000);
        crySecQuery();
    }

    /**
     * Reads the microphone mute flag into isInputMute. It acts only when XTHttpJSON.getJSONString
     * returns "0"; on a network error the flag keeps its old value.
     */
    private void getInStatus() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIOIN, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject arg0) {
                if (XTHttpJSON.getJSONString(arg0.toString()).equals("0")) {
                    try {
                        Log.d("CallConnectActivity", "getStatusIn: " + arg0);
                        if (arg0.getJSONObject("v").getBoolean("mute-in")) {
                            Log.d("CallConnectActivity", "mute-in: " + true);
                            isInputMute = true;
                        } else {
                            Log.d("CallConnectActivity", "mute-in: " + false);
                            isInputMute = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Speaker counterpart of getInStatus; it fills isOutputMute from "mute-out".
     */
    private void getOutStatus() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIOOUT, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject arg0) {
                if (XTHttpJSON.getJSONString(arg0.toString()).equals("0")) {
                    try {
                        Log.d("CallConnectActivity", "getStatusOut: " + arg0);
                        if (arg0.getJSONObject("v").getBoolean("mute-out")) {
                            Log.d("CallConnectActivity", "mute-out: " + true);
                            isOutputMute = true;
                        } else {
                            Log.d("CallConnectActivity", "mute-out: " + false);
                            isOutputMute =false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Reads the current camera-control mode. When "v" has several entries, the last entry's "v"
     * wins. The result is applied in the same way as message 17, so the screen matches the device
     * after a resume.
     */
    private void getCameraMode() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_FECC, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject arg0) {
                if (XTHttpJSON.getJSONString(arg0.toString()).equals("0")) {
                    try {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "getCameraMode: " + arg0);
                        JSONArray jsonArray = arg0.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            mString = jsonObject.getString("v");
                        }
                        if (mString.equals("local")) {
                            isLocal = true;
                            isControlFar = false;
                            local_far_iv.setVisibility(View.GONE);
                            local_far_iv.setBackgroundResource(R.mipmap.local_icon);
                            if (isDir) {
                                cameraControl("direct");
                            }
                        } else if (mString.equals("farend")){
                            isLocal = false;
                            isDir = true;
                            isControlFar = true;
                            local_far_iv.setVisibility(View.VISIBLE);
                            local_far_iv.setBackgroundResource(R.mipmap.far_icon);
                            cameraControl("indirect");
                        }
                        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", mString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    // 查询CallList的接口调用
    private void getQuertCallList(final String msg) {
        // A non-empty call list means the call is still up: the text is shown and IS_CONNECTION
        // stays true. An empty list means it ended: level polling stops, the connection and crySec
        // flags clear, the lock hides, the text shows and BackMain leaves after 1 s. "No Display"
        // suppresses the dialog in both cases.
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject arg0) {
                if (XTHttpJSON.getJSONString(arg0.toString()).equals("0")) {
                    try {
                        JSONArray array = arg0.getJSONArray("v");
                        closeAlert();
                        if (array.length() > 0) {
                            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "array.length() > 0");
                            // 表示连接成功
                            if ("No Display".equals(msg)) {
                                // 内容为 "No Display" 时不弹窗
                            } else {
                                MixUtils.showDia(msg);
                            }
                            PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                            handler.sendEmptyMessageDelayed(13, 5000);
                        } else {
                            // 表示已经断开连接
                            if (mRunnable != null) {
                                handler.removeCallbacks(mRunnable);
                            }
                            PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                            UtilsList.mapBoo.put("crySec", false);
                            if (soft_lock_iv != null) {
                                soft_lock_iv.setVisibility(View.GONE);
                            }
                            if ("No Display".equals(msg)) {
                                // 内容为 "No Display" 时不弹窗
                            } else {
                                MixUtils.showDia(msg);
                            }
                            // Posted on a plain Handler, so onPause does not cancel it and
                            // BackMain still runs a second later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    BackMain();
                                    cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "run  BackMain()");
                                }
                            }, 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    /* 获取正在会议状态 */
    private void getIsMeet() {
        // The call-list length decides the meeting state. 0 hides the lock icon and clock and
        // clears IS_CONNECTION; anything else shows the lock, starts the clock and sets
        // IS_CONNECTION.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(JsonRequest.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    JSONArray array;
                    try {
                        array = response.getJSONArray("v");
                        // The length becomes a string (2 gives "2"), so only an empty list equals
                        // "0".
                        String result = array.length() + "";
                        if (result.equals("0")) {//不在会议中
                            soft_lock_iv.setVisibility(View.GONE);
                            PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                            ll_date.setVisibility(View.GONE);
                            handler.removeMessages(110);

                        } else {//已经在会议中
                            soft_lock_iv.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessage(110);
                            PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /* 获取Input输入和Output输出音量 */
    private void getDynamicDisplay() {
        // mRunnable calls this every 300 ms. volume-in and volume-out are the live levels that
        // getInVolume and getOutVolume draw.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(JsonRequest.Method.GET, XtHttpUtil.GET_DYNAMIC_DISPLAY_VOLUME, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        getInVolume(jsonObject.getInt("volume-in"));
                        getOutVolume(jsonObject.getInt("volume-out"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /* 关闭所有弹窗 */
    private void closeAlert() {
        // Closes only the layout popup and downloadDialog; the reboot and power dialogs are left
        // open.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * Incoming-call prompt. Each button closes it, returns keys to direct camera control, restarts
     * the 5 s volume countdown and sends CallAnswer or CallReject with the call id. Back is
     * swallowed, so the user must choose. IS_CONNECTION is set at once instead of waiting for the
     * established event.
     */
    private void ChooseDialogTip(String tip, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CallConnectActivity.this);
        View view = LayoutInflater.from(CallConnectActivity.this).inflate(R.layout.default_set_dialog, null);
        TextView show = (TextView) view.findViewById(R.id.show_tip);
        Button Waiting_yes = (Button) view.findViewById(R.id.default_yes);
        Waiting_yes.setText(MyApp.getString("Answer"));
        Button Waiting_no = (Button) view.findViewById(R.id.default_no);
        Waiting_no.setText(MyApp.getString("Reject"));
        show.setText(tip);
        final GetCalledRequest request = new GetCalledRequest(CallConnectActivity.this);
        Waiting_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                cameraControl("direct");
                timeRun();
                request.CallAnswer(true, id);
                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
            }
        });

        Waiting_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cameraControl("direct");
                downloadDialog.dismiss();
                timeRun();
                request.CallReject(id);
                PreferenceUtil.commitBoolean("IS_CONNECTION", false);
            }
        });

        builder.setView(view);
        downloadDialog = builder.create();
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else
                    return false; // 默认返回 false
            }
        });
        downloadDialog.show();
    }

    /* 拿到当前输入源列表和当前输入源 */
    private void getInputQuery() {
        // Reads the audio-in settings again after a microphone unmute. initAudioInputUI handles
        // both gain keys in the response.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(JsonRequest.Method.GET, XtHttpUtil.GET_AUDIIN, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("CallConnectActivity", XtHttpUtil.GET_AUDIIN);
                //解析，得出当前输入源以及输入源列表
                initAudioInputUI(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /*主视频源*/
    private void init(String setting) {
        // setting is "status:role" from message 15, split at the last colon. "open:transmit" gives
        // key "open" and value "transmit", which relabels the button Presentation Close. The two
        // "close" pairs and other combinations change nothing.
        String key = setting.substring(0, setting.lastIndexOf(":"));
        String value = setting.substring(setting.lastIndexOf(":") + 1);
        if (key.equals("close") && value.equals("none")) {
            //无内容
        } else if (key.equals("close") && value.equals("transmit")) {
            //接收中
        } else if (key.equals("open") && value.equals("transmit")) {
            //发送中
            open_flow.setText(MyApp.getString("Presentation Close"));
        }
    }

    /**
     * 解析事件消息
     */
    private void initParse(String msg) {
        // Each event type is tested by its own if, so one event such as "Status" can match several
        // blocks. A missing key throws JSONException, which skips the remaining blocks and is only
        // logged. Some blocks send codes to doMsg and others set views directly; the latter is
        // possible because onReceive runs on the main thread.
        try {
            JSONObject jsonObject = new JSONObject(msg);
            isReceive = false;
            /*呼叫中*/
            if (jsonObject.getString("e").equals("setup_call_calling")
                    && jsonObject.getString("service").equals("CallCore")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                String uri = jobV.getString("remote_uri");
                // Code 1 closes popups and toasts the calling text with the remote URI.
                String ss = MyApp.getString("Calling to ") + "(" + uri + ")";
                sendMsg(1, ss);
            }
            /*来电提示框*/
            if (jsonObject.getString("e").equals("setup_call_called")
                    && jsonObject.getString("service").equals("CallCore")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                String id = jobV.getString("id");
                String remote_uri = jobV.getString("remote_party_name");
                String uri = jobV.getString("remote_uri");
                String callout_status = id + ":" + MyApp.getString("Incoming call from ") + remote_uri + "(" + uri + ")";
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "callout_status..." + callout_status);
                // Incoming call: code 9 receives the call id and the prompt text, joined by a
                // colon.
                sendMsg(9, callout_status);
            }
            /*建立呼叫*/
            if (jsonObject.getString("e").equals("established_call")
                    && jsonObject.getString("service").equals("CallCore")) {
                // Established call: it marks the connection, closes the power menu, starts the
                // clock, refreshes the DTMF and volume-icon preferences, and sends message 2 with
                // the text or "No Display" according to enable_call_reminder. getIsTime then
                // decides whether the clock shows.
                Log.e("CallConnectActivity", "initParse: 呼叫建立");
                /* 开始会议 */
                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                if (powerDialog != null && powerDialog.isShowing()) {
                    powerDialog.dismiss();
                }
                handler.sendEmptyMessage(110);
                getDTMFRequest();
                String msgs = MyApp.getString("Call established");
                JSONObject jobV = jsonObject.getJSONObject("v");
                boolean isTip = jobV.getBoolean("enable_call_reminder");
                Log.d("CallConnectActivity", "enable_call_reminder: " + isTip);
                if (isTip) {
                    sendMsg(2, msgs);
                } else {
                    sendMsg(2, "No Display");
                }
                getIsTime();
            }
            /* 主动呼叫失败 */
            if (jsonObject.getString("e").equals("missed_call")
                    && jsonObject.getString("service").equals("CallCore")) {
                // Missed call. When enable_call_reminder is false, code 10 is sent with "No
                // Display" and the method returns before the call list is checked or the clock is
                // hidden.
                cameraControl("direct");
                closeAlert();
                JSONObject jobV = jsonObject.getJSONObject("v");
                boolean isTip = jobV.getBoolean("enable_call_reminder");
                Log.d("CallConnectActivity", "enable_call_reminder: " + isTip);
                if (!isTip) {
                    sendMsg(10, "No Display");
                    return;
                }

                // Text precedence is "reason", then "end_reason", then a default. The translated
                // text goes to getQuertCallList, which shows it and decides whether to leave the
                // screen.
                if (jobV.has("reason")) {
                    String ss = MyApp.getString(jobV.getString("reason"));
                    getQuertCallList(ss);
                } else if (jobV.has("end_reason")) {
                    String ss = MyApp.getString(jobV.getString("end_reason"));
                    getQuertCallList(ss);
                } else {
                    getQuertCallList(MyApp.getString("Call disconnected"));
                }
                ll_date.setVisibility(View.GONE);

                handler.removeMessages(110);
            }
            /*呼叫挂断*/
            if (jsonObject.getString("e").equals("cleared_call")
                    && jsonObject.getString("service").equals("CallCore")) {
                Log.e("CallConnectActivity", "initParse: 呼叫挂断");
                // The isTip tested here is the field guard. The isTip declared below is a local
                // holding enable_call_reminder, and it hides the field for the rest of this block.
                if (isTip) {
                    return;
                }
                isTip = true;
                cameraControl("direct");
                closeAlert();
                // Posted on a plain Handler, so the guard is released after 2 s even if onPause
                // has cleared MyHandler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isTip = false;
                    }
                }, 2000);
                // With reminders off, the method sends code 3 with "No Display" and returns.
                // Otherwise it stops the clock, hides the date and sends the translated reason;
                // code 3 then reads the call list again.
                JSONObject jobV = jsonObject.getJSONObject("v");
                boolean isTip = jobV.getBoolean("enable_call_reminder");
                Log.d("CallConnectActivity", "enable_call_reminder: " + isTip);
                if (!isTip) {
                    sendMsg(3, "No Display");
                    return;
                }
                handler.removeMessages(110);
                ll_date.setVisibility(View.GONE);
                sendMsg(3, MyApp.getString(jobV.getString("reason")));
            }
            //显示音量图标
            if (jsonObject.getString("e").equals("Status")
                    && jsonObject.getString("service").equals("ShowLeftVolumeIcon")) {
                // Stores the flag that message 13 reads, and hides the icon at once when the flag
                // is turned off.
                JSONObject obj = jsonObject.getJSONObject("v");
                PreferenceUtil.commitBoolean("show-left-volume-icon", obj.getBoolean("ShowLeftVolumeIcon"));
                if (!obj.getBoolean("ShowLeftVolumeIcon")) {
                    if (findViewById(R.id.ll_volume_control).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                    }
                }
            }

            if (jsonObject.getString("e").equals("remote")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // The "rate" value goes to message 11 as text.
                sendMsg(11, jobV.getInt("rate") + "");
            }
            //输入
            if (jsonObject.getString("e").equals("AudioIn")) {
                // Only the first entry of "v" is read. Its value is drawn through message 4 and
                // stored as InPut, which onResume loads into mAdd2.
                JSONObject jobV = jsonObject.getJSONArray("v").getJSONObject(0);
                Log.d("CallConnectActivity", "initParse: 输入" + jobV.getInt("v"));
                sendMsg(4, jobV.getInt("v") + "");
                PreferenceUtil.commitInt("InPut", jobV.getInt("v"));
            }
            //输出
            if (jsonObject.getString("e").equals("AudioOut")) {
                JSONObject jobV = jsonObject.getJSONArray("v").getJSONObject(0);
                Log.d("CallConnectActivity", "initParse: 输出" + jobV.getInt("v"));
                // A speaker mute reported earlier is applied once more on the next AudioOut event.
                if (isAudioOuts) {
                    AudioRequest(XtHttpUtil.MUTE_AUDIOUT);
                    isAudioOuts = false;
                }
                sendMsg(5, jobV.getInt("v") + "");
                PreferenceUtil.commitInt("OutPut", jobV.getInt("v"));
            }
            //输入音量
            if (jsonObject.getString("e").equals("Value")) {
                // Live gain changes from other controls: VolumeIn goes to message 4 and VolumeOut
                // to message 5.
                if (jsonObject.getString("service").equals("VolumeIn")) {
                    JSONObject jobV = jsonObject.getJSONObject("v");
                    sendMsg(4, jobV.getInt("volume") + "");
                } else if (jsonObject.getString("service").equals("VolumeOut")) {
                    JSONObject jobV = jsonObject.getJSONObject("v");
                    sendMsg(5, jobV.getInt("volume") + "");
                }
            }
            /*输入源静音或者非静音状态*/
            if (jsonObject.getString("e").equals("MuteOn")
                    && jsonObject.getString("service").equals("AudioIn")) {
                // Microphone mute events map to messages 6 (on) and 7 (off).
                sendMsg(6, "");
                Log.d("CallConnectActivity", "initParse: AudioIn MuteOn");
            }
            if (jsonObject.getString("e").equals("MuteOff")
                    && jsonObject.getString("service").equals("AudioIn")) {
                sendMsg(7, "");
                Log.d("CallConnectActivity", "initParse: AudioIn MuteOFF");
            }
            /*输出源静音或者非静音状态*/
            if (jsonObject.getString("e").equals("MuteOn")
                    && jsonObject.getString("service").equals("AudioOut")) {
                // isAudioOuts makes the next AudioOut event send the speaker mute request once.
                sendMsg(66, "");
                isAudioOuts = true;
                Log.d("CallConnectActivity", "initParse: AudioOut MuteOn");
            }
            if (jsonObject.getString("e").equals("MuteOff")
                    && jsonObject.getString("service").equals("AudioOut")) {
                sendMsg(67, "");
                isAudioOuts = false;
                Log.d("CallConnectActivity", "initParse: AudioOut MuteOFF");
            }
            /*双流状态*/
            if (jsonObject.getString("e").equals("PreviewStatus")) {
                // Preview state: the preview toggle and the preview button label follow "enabled".
                JSONObject jobV = jsonObject.getJSONObject("v");
                if (jobV.getBoolean("enabled")) {
                    tb_doubleFlow.setChecked(true);
                    preview_flow.setText(MyApp.getString("Close Preview"));
                } else {
                    tb_doubleFlow.setChecked(false);
                    preview_flow.setText(MyApp.getString("Open preview"));
                }
                sendMsg(14, jobV.getBoolean("enabled") + "");
            }
            //主视频源
            if (jsonObject.getString("e").equals("Status")) {
                JSONObject obj = jsonObject.getJSONObject("v");
                // Only Status events whose "v" has both status and role reach message 15.
                if (obj.has("status") && obj.has("role")) {
                    sendMsg(15, obj.getString("status") + ":" + obj.getString("role"));
                }
            }
            /* 开启双流(本地) */
            if (jsonObject.getString("e").equals("Open")
                    && jsonObject.getString("service").equals("Presentation")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // A role of "local", or no role at all, reports a local open result through
                // message 20. Other roles are ignored.
                if (jobV.has("role")) {
                    if (jobV.getString("role").equals("local")) {
                        sendMsg(20, jobV.getString("result"));
                    }
                } else {
                    sendMsg(20, jobV.getString("result"));
                }
            }
            /* 停止双流(本地) */
            if (jsonObject.getString("e").equals("Close")
                    && jsonObject.getString("service").equals("Presentation")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // A local close sends message 22 and relabels the button Presentation Open; a
                // close without a role sends message 23.
                if (jobV.has("role")) {
                    if (jobV.getString("role").equals("local")) {
                        sendMsg(22, jobV.getString("result"));
                        Log.e("CallConnectActivity", "initParse: 22--1");
                        open_flow.setText(MyApp.getString("Presentation Open"));
                    }
                } else {
                    sendMsg(23, jobV.getString("result"));
                    Log.e("CallConnectActivity", "initParse: 22--3");
                }
            }
            /* 开始双流（远端） */
            if (jsonObject.getString("e").equals("Status")
                    && jsonObject.getString("service").equals("Presentation")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                if (jobV.has("role")) {
                    jobV.getString("role").equals("receive");
                }
            }
            //摄像头控制
            if (jsonObject.getString("e").equals("Status")
                    && jsonObject.getString("service").equals("CameraControl")) {
                // The status string, "local" or "farend", is applied by message 17.
                JSONObject jobV = jsonObject.getJSONObject("v");
                sendMsg(17, jobV.getString("status"));
            }
            //加密解密
            if (jsonObject.getString("e").equals("Status")) {
                if (jsonObject.getString("service").equals("CryptoSecurity")) {
                    // "encrypted" feeds message 18 and "ShowCryptoicon" feeds message 19.
                    JSONObject jobV = jsonObject.getJSONObject("v");
                    sendMsg(18, jobV.getBoolean("encrypted") + "");
                }
                if (jsonObject.getString("service").equals("ShowCryptoicon")) {
                    JSONObject jobV = jsonObject.getJSONObject("v");
                    sendMsg(19, jobV.getString("ShowCryptoicon"));
                }
            }
            /*录播状态*/
            if (jsonObject.getString("e").equals("Status")) {
                // Every "Status" event reads "v" here before its service is checked. When "error"
                // is present, only a "stop" status unchecks a toggle, while NearRecord clears
                // USB_RECORD on any error. Each branch sets its confirmation flag so that
                // onClick's 2 s check keeps the toggle.
                JSONObject jobV = jsonObject.getJSONObject("v");
                if (jsonObject.getString("service").equals("RemoteRecord")) {
                    isEvent = true;
                    if (jobV.has("error")) {
                        if (jobV.getString("status").equals("stop")) {
                            recorded_remote_tb.setChecked(false);
                            PreferenceUtil.commitBoolean("REMOTE_RECORD", false);
                        }
                    } else {
                        if (jobV.getString("status").equals("start")) {
                            recorded_remote_tb.setChecked(true);
                            PreferenceUtil.commitBoolean("REMOTE_RECORD", true);
                        } else if (jobV.getString("status").equals("stop")) {
                            recorded_remote_tb.setChecked(false);
                            PreferenceUtil.commitBoolean("REMOTE_RECORD", false);
                        }
                    }
                } else if (jsonObject.getString("service").equals("NearRecord")) {
                    isUSBEvent = true;
                    if (jobV.has("error")) {
                        if (jobV.getString("status").equals("stop")) {
                            recorded_near_tb.setChecked(false);
                        }
                        PreferenceUtil.commitBoolean("USB_RECORD", false);
                    } else {
                        if (jobV.getString("status").equals("start")) {
                            recorded_near_tb.setChecked(true);
                            PreferenceUtil.commitBoolean("USB_RECORD", true);

                        } else if (jobV.getString("status").equals("stop")) {
                            recorded_near_tb.setChecked(false);
                            PreferenceUtil.commitBoolean("USB_RECORD", false);
                        }
                    }

                } else if (jsonObject.getString("service").equals("RtmpPushFlow")) {
                    isRTMPEvent = true;
                    if (jobV.getString("status").equals("start")) {
                        start_rtmp_tb.setChecked(true);
                        PreferenceUtil.commitBoolean("RTMP_RECORD", true);
                    } else if (jobV.getString("status").equals("stop")) {
                        start_rtmp_tb.setChecked(false);
                        PreferenceUtil.commitBoolean("RTMP_RECORD", false);
                    }
                }
            }
            //本地录播时，需要关闭推流和远端录播
            if (jsonObject.getString("e").equals("tips")
                    && jsonObject.getString("service").equals("Rtmp")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // Only this exact tips text clears the RTMP and remote-record toggles.
                if (jobV.getString("tips").equals("USB record has been start")) {
                    start_rtmp_tb.setChecked(false);
                    recorded_remote_tb.setChecked(false);
                }
            }
            /* 会议室强制录像事件 */
            if (jsonObject.getString("e").equals("Force2Record")
                    && jsonObject.getString("service").equals("Calls")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                // The Force2Record value is translated through MyApp.getString and shown in a
                // dialog.
                String msgTip = MyApp.getString(jsonObject1.getString("Force2Record"));
                MixUtils.showDia(msgTip);
            }

            //收到短信
            if (jsonObject.getString("e").equals("received")
                    && jsonObject.getString("service").equals("sms")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // Size codes 30, 50 and 70 map to the px50, px70 and px90 dimensions; any other
                // value keeps px50. The text runs as a scrolling marquee near the bottom.
                float textsize = getResources().getDimension(R.dimen.px50);
                //30 50 70
                if (jobV.getInt("textsize") == 30) {
                    textsize = getResources().getDimension(R.dimen.px50);
                } else if (jobV.getInt("textsize") == 50) {
                    textsize = getResources().getDimension(R.dimen.px70);
                } else if (jobV.getInt("textsize") == 70) {
                    textsize = getResources().getDimension(R.dimen.px90);
                }
                getShowMsg(textsize, jobV.getString("text"), MixUtils.getIntColor(jobV.getString("bgcolor")), MixUtils.getIntColor(jobV.getString("textcolor")));
            }

            //Banner
            if (jsonObject.getString("e").equals("received")
                    && jsonObject.getString("service").equals("banner")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                Log.d("CallConnectActivity", "Banner:========" + jobV);
                // Uses the same size mapping as the sms case. The banner's size, colours and text
                // are also stored so that getBannerList can draw it again when the activity comes
                // back during the same call.
                float textsize = getResources().getDimension(R.dimen.px50);
                //30 50 70
                if (jobV.getInt("textsize") == 30) {
                    textsize = getResources().getDimension(R.dimen.px50);
                } else if (jobV.getInt("textsize") == 50) {
                    textsize = getResources().getDimension(R.dimen.px70);
                } else if (jobV.getInt("textsize") == 70) {
                    textsize = getResources().getDimension(R.dimen.px90);
                }
                PreferenceUtil.commitFloat("textsize", textsize);
                getShowCenter(textsize, jobV.getString("text"), MixUtils.getIntColor(jobV.getString("bgcolor")), MixUtils.getIntColor(jobV.getString("textcolor")));
                //记录
                PreferenceUtil.commitInt("bgcolor", MixUtils.getIntColor(jobV.getString("bgcolor")));
                PreferenceUtil.commitInt("textcolor", MixUtils.getIntColor(jobV.getString("textcolor")));
                PreferenceUtil.commitString("text", jobV.getString("text"));
            }
            // banner关闭
            if (jsonObject.getString("e").equals("stop")
                    && jsonObject.getString("service").equals("banner")) {
                // Banner stop hides the view and deletes the stored banner so it is not drawn
                // again.
                if (center_tv != null && center_tv.getVisibility() == View.VISIBLE) {
                    center_tv.setVisibility(View.GONE);
                }
                PreferenceUtil.removeKey("textsize");
                PreferenceUtil.removeKey("bgcolor");
                PreferenceUtil.removeKey("textcolor");
                PreferenceUtil.removeKey("text");
            }

            //收到广播，更改主视频源
            if (jsonObject.getString("e").equals("channel_main")
                    && jsonObject.getString("service").equals("channel_main")) {
                JSONObject jobV = jsonObject.getJSONObject("v");
                // source_camera checks the left radio and source_hdmi the right one, and focus
                // follows the check; any other value changes nothing.
                if (jobV.getString("channel_main").equals("source_camera")) {
                    main_video_left_rg.setChecked(true);
                    main_video_left_rg.requestFocus();
                } else if (jobV.getString("channel_main").equals("source_hdmi")) {
                    main_video_right_rg.setChecked(true);
                    main_video_right_rg.requestFocus();
                }
            }
            //设置会议室时间戳
            if (jsonObject.getString("e").equals("VideoOut")
                    && jsonObject.getString("service").equals("SettingsChanged")) {
                // Each display-time-on-conference entry sets the date view, and later entries
                // override earlier ones.
                JSONArray array = jsonObject.getJSONArray("v");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object.getString("k").equals("display-time-on-conference")) {
                        boolean value = object.getBoolean("v");
                        ll_date.setVisibility(value ? View.VISIBLE : View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", e.toString());
        }
    }
    private void getDTMFRequest() {
        // Refreshes two preferences from the output-format settings. display-dtmf-keyboard becomes
        // IS_ENABLE_DTMF, which decides in onKeyDown whether digits open the keypad, and
        // show-left-volume-icon gates the icon in message 13. initView and each established call
        // call it.
        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_OUTPUTFORMAT, null, new Response.Listener<JSONObject>() {
            public void onResponse(final JSONObject jsonObject) {
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")){
                    try {
                        JSONArray jsonarray = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobj = jsonarray.getJSONObject(i);
                            if (jsonobj.getString("k").equals("display-dtmf-keyboard")) {
                                PreferenceUtil.commitBoolean("IS_ENABLE_DTMF", jsonobj.getBoolean("v"));
                            }
                            if (jsonobj.getString("k").equals("show-left-volume-icon")){
                                Log.i("CallConnectActivity","show-left-volume-icon: "+jsonobj.getBoolean("v"));
                                PreferenceUtil.commitBoolean("show-left-volume-icon",jsonobj.getBoolean("v"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(final VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jr);
    }

    private void receiveAdDownload(){
        // Called from onResume. connTag prevents a second registration and lets onPause unregister
        // exactly once.
        if(!this.connTag) {
            mConnReceiver = new CallEventReceiver();
            IntentFilter intentFilter = new IntentFilter();
            this.connTag = true;
            intentFilter.addAction("com.garvozo.webservice.Event");
            this.registerReceiver(this.mConnReceiver, intentFilter);
        }
    }

    private void receiveVidicon(){
        // Called once from onCreate and paired with the unregister in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("vidicon_settings");
        this.registerReceiver(this.mVidiconReceiver, intentFilter);
    }
    /**
     * The order matters. The layout must be inflated before initView binds views, the screen size
     * must be known before subtitles move, and initView starts the DTMF query and the 5 s tip-menu
     * timer. loadConnectionPrefs seeds the cached flags before any key arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.call_connect_activity_layout);
        fragmentManager = getSupportFragmentManager();
        main_rl=(RelativeLayout)findViewById(R.id.ll_parent);
        /*************************** Used to obtain window***************************/
        int screenW ;
        int screenH ;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // If the WindowManager is unavailable, the metrics keep their zero defaults.
        if (wm != null)
        {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;
        this.screenWidth = screenW;
        this.screenHeight = screenH;
        initView();
        receiveVidicon();
        initEvent();
        loadConnectionPrefs();
        mParadiseControlDelegate = new ParadiseControlDelegate(new BaseRequestListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }
    private void loadConnectionPrefs(){
        mIsConnection = PreferenceUtil.getBoolean("IS_CONNECTION",false);
        mIsEnableDtmf = PreferenceUtil.getBoolean("IS_ENABLE_DTMF",false);
    }

    /**
     * Removes any pending 1810 first so that only one countdown runs, then starts 5 one-second
     * ticks. dispatchKeyEvent calls it on every key event.
     */
    private void timeRun() {
        handler.removeMessages(1810);
        time=5;
        handler.sendEmptyMessageDelayed(1810,1000);
    }
    /**************************Seek change event***********************************************************/
    private void initEvent() {

        // Keeps isVol true exactly while the speaker bar has focus. Moving from speaker to
        // microphone sets it false on the speaker's loss and again on the microphone's gain;
        // moving back sets it true on both events.
        vol_input_sb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isVol =!hasFocus;
            }
        });
        vol_output_sb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isVol =hasFocus;
            }
        });
    }


    /***********Used to initialize panel***********************************/
    protected void initView(){

        // Binds every view, sets the translated labels and registers the click listeners. The two
        // volume bars trap left/right keys so that focus moves only between them.
        initMenuView();
        ll_date=(LinearLayout)findViewById(R.id.ll_date);
        tv_time=(TextView) findViewById(R.id.tv_time);
        key_number_ll=(LinearLayout)findViewById(R.id.key_number_ll);
        key_number_input_ed=(EditText)findViewById(R.id.key_number_input_ed);
        key_number_1=(Button)findViewById(R.id.key_number_1);
        key_number_2=(Button)findViewById(R.id.key_number_2);
        key_number_3=(Button)findViewById(R.id.key_number_3);
        key_number_4=(Button)findViewById(R.id.key_number_4);
        key_number_5=(Button)findViewById(R.id.key_number_5);
        key_number_6=(Button)findViewById(R.id.key_number_6);
        key_number_7=(Button)findViewById(R.id.key_number_7);
        key_number_8=(Button)findViewById(R.id.key_number_8);
        key_number_9=(Button)findViewById(R.id.key_number_9);
        preview_flow=(Button) findViewById(R.id.bt_preview_flow);
        open_flow=(Button) findViewById(R.id.bt_open_flow);
        outputVolume=(ImageView)findViewById(R.id.iv_output_volume);
        inputVolume=(ImageView)findViewById(R.id.iv_input_volume);
        outVolume=(ImageView)findViewById(R.id.iv_output_volume);
        inVolume=(ImageView)findViewById(R.id.iv_input_volume);

        key_number_xing=(Button)findViewById(R.id.key_number_xing);
        key_number_0=(Button)findViewById(R.id.key_number_0);
        key_number_jing=(Button)findViewById(R.id.key_number_jing);

        callHangup=(Button)findViewById(R.id.bt_call_hangup);
        callInfo=(Button)findViewById(R.id.bt_call_info);
        call_menu_vidicon_left=(LinearLayout)findViewById(R.id.call_menu_vidicon_left_ll);
        ll_volume_control=(LinearLayout)findViewById(R.id.ll_volume_control);
        ll_volume_output=(LinearLayout)findViewById(R.id.ll_output);
        ll_volume_input=(LinearLayout)findViewById(R.id.ll_input);
        tb_send_document=(CheckBox)findViewById(R.id.openflow_toggbtn);
        tb_send_video=(CheckBox)findViewById(R.id.flowpreview_toggbtn);
        tb_doubleFlow=(CheckBox)findViewById(R.id.double_flowpreview_toggbtn);
        tvCallControl=(TextView)findViewById(R.id.set_callinfo_ll);
        recorded_remote_tb=(CheckBox)findViewById(R.id.recorded_remote_tb);
        recorded_near_tb=(CheckBox)findViewById(R.id.recorded_near_tb);
        start_rtmp_tb=(CheckBox)findViewById(R.id.start_rtmp_tb);
        main_video_left_rg=(RadioButton)findViewById(R.id.main_video_left_rg);
        main_video_right_rg=(RadioButton)findViewById(R.id.main_video_right_rg);
        main_video_left_rg.setText(MyApp.getString("Camera"));
        main_video_right_rg.setText(MyApp.getString("Computer/DVI"));
        recorded_remote_tb.setText(MyApp.getString("Start remote record"));
        recorded_near_tb.setText(MyApp.getString("Start usb record"));
        start_rtmp_tb.setText(MyApp.getString("Start RTMP"));
        tb_send_document.setText(MyApp.getString("Send Document"));
        tb_send_video.setText(MyApp.getString("Send Video"));
        tb_doubleFlow.setText(MyApp.getString("Presentation Preview"));
        tvCallControl.setText(MyApp.getString("Call Control"));
        callHangup.setText(MyApp.getString("Call Hangup"));
        callInfo.setText(MyApp.getString("Call information"));

        audio_input_ll=(LinearLayout)findViewById(R.id.audio_input_ll);
        packet_loss_ll=(LinearLayout)findViewById(R.id.packet_loss_ll);//Packet loss rate
        packet_loss_tv=(TextView)findViewById(R.id.packet_loss_tv);
        local_far_iv=(ImageView)findViewById(R.id.local_far_iv);
        vol_output_iv =(ImageView)findViewById(R.id.volume_output_iv);
        soft_lock_iv=(ImageView)findViewById(R.id.soft_lock_iv);
        vol_input_iv =(ImageView)findViewById(R.id.volume_input_iv);
        audio_input_iv=(ImageView)findViewById(R.id.audio_input_iv);
        audio_output_iv=(ImageView)findViewById(R.id.audio_output_iv);
        set_use_layout=(TextView)findViewById(R.id.set_use_layout);
        vol_input_tv =(TextView)findViewById(R.id.volume_input_tv);
        vol_output_tv=(TextView)findViewById(R.id.volume_output_tv);
        vol_input_sb =(VerticalProgressBar)findViewById(R.id.volume_input_seek) ;
        vol_output_sb=(VerticalProgressBar)findViewById(R.id.volume_output_seek) ;
        control_vidicon_activate_ll=(LinearLayout)findViewById(R.id.control_vidicon_activate_ll);
        control_vidicon_set_ll=(LinearLayout)findViewById(R.id.control_vidicon_set_ll);
        volume_control_ll=(LinearLayout)findViewById(R.id.volume_control_ll);
        preset_ll=(LinearLayout)findViewById(R.id.preset_ll);
        presetShow=(TextView)findViewById(R.id.preset_show_tv);
        video_hd1_tv=(TextView)findViewById(R.id.video_hd1_tv);
        video_hd2_tv=(TextView)findViewById(R.id.video_hd2_tv);

        btn_set0=(CheckBox)findViewById(R.id.control_vidicon_set0);
        btn_set1=(CheckBox)findViewById(R.id.control_vidicon_set1);
        btn_set2=(CheckBox)findViewById(R.id.control_vidicon_set2);
        btn_set3=(CheckBox)findViewById(R.id.control_vidicon_set3);
        btn_set4=(CheckBox)findViewById(R.id.control_vidicon_set4);
        btn_set5=(CheckBox)findViewById(R.id.control_vidicon_set5);
        btn_set6=(CheckBox)findViewById(R.id.control_vidicon_set6);
        btn_set7=(CheckBox)findViewById(R.id.control_vidicon_set7);
        btn_set8=(CheckBox)findViewById(R.id.control_vidicon_set8);
        btn_set9=(CheckBox)findViewById(R.id.control_vidicon_set9);
        btn_act0=(CheckBox)findViewById(R.id.control_vidicon_activate0);
        btn_act1=(CheckBox)findViewById(R.id.control_vidicon_activate1);
        btn_act2=(CheckBox)findViewById(R.id.control_vidicon_activate2);
        btn_act3=(CheckBox)findViewById(R.id.control_vidicon_activate3);
        btn_act4=(CheckBox)findViewById(R.id.control_vidicon_activate4);
        btn_act5=(CheckBox)findViewById(R.id.control_vidicon_activate5);
        btn_act6=(CheckBox)findViewById(R.id.control_vidicon_activate6);
        btn_act7=(CheckBox)findViewById(R.id.control_vidicon_activate7);
        btn_act8=(CheckBox)findViewById(R.id.control_vidicon_activate8);
        btn_act9=(CheckBox)findViewById(R.id.control_vidicon_activate9);
        // On the speaker bar, LEFT is consumed and RIGHT moves to the microphone bar. The
        // microphone bar below mirrors this.
        vol_output_sb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    return true;
                }else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
                    vol_input_sb.requestFocus();
                    return true;
                }
                return false;
            }});
        vol_input_sb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    vol_output_sb.requestFocus();
                    return true;
                }else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
                    return true;
                }
                return false;
            }});

        // Seeds isMute with false so that the null-checked reads of it behave as "not muted".
        if(UtilsList.mapBoo.get("isMute")==null)
            UtilsList.mapBoo.put("isMute",false);
        // Also queried again on every established call.
        getDTMFRequest();
        if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE) {
            findViewById(R.id.call_menu_tip_ll).setVisibility(View.VISIBLE);
        }
        // Message 13 hides the tip menu shown just above after 5 s.
        handler.sendEmptyMessageDelayed(13,5000);
        tb_send_document.setOnClickListener(this);
        tb_send_video.setOnClickListener(this);
        tb_doubleFlow.setOnClickListener(this);
        recorded_remote_tb.setOnClickListener(this);
        recorded_near_tb.setOnClickListener(this);
        start_rtmp_tb.setOnClickListener(this);

        // A radio click sends the new main source only when the button ends up checked; the
        // device's reply is only logged.
        main_video_left_rg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (main_video_left_rg.isChecked()){
                    getChangeRequest("source_camera");
                }
            }
        });

        main_video_right_rg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (main_video_right_rg.isChecked()) {
                    getChangeRequest("source_hdmi");
                }
            }
        });

        // If isUsb is absent or false, the USB record toggle stays unchecked.
        if (UtilsList.mapBoo.get("isUsb")==null||!(UtilsList.mapBoo.get("isUsb"))){
            recorded_near_tb.setChecked(false);
        }else {
            recorded_near_tb.setChecked(true);
        }
    }

    /**
     * Reads presentation-stream-mode and lets initType check the matching toggle.
     */
    public void queryFlowState() {
        JsonObjectRequest call = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLCHOOSE, null,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    initType(jsonObject);
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
                }
            }
        );
        MyApp.get().getRequest().add(call);
    }

    /************Video Mode Configuration*********************/
    public void SaveFlowState(String show1) {
        // Posts the chosen stream mode, "smooth" or "clear". On any response, getCallList2(true)
        // opens the presentation only when a call exists.
        JSONObject jsonsave = XTHttpJSON.set("presentation-stream-mode",show1);
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", jsonsave.toString());
        JsonObjectRequest call = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_MODE, jsonsave,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        getCallList2(true);
                        Log.e("CallConnectActivity", "SaveFlowState: "+jsonObject);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        MyApp.get().getRequest().add(call);
    }

    //visual angle switching
    private void initType(JSONObject jsonObject) {
        // "clear" checks the document toggle and stores VIDEO as Document; "smooth" checks the
        // video toggle and stores Video. getOpenRequest reads VIDEO back.
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")){
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    if (jsonObj.getString("k").equals("presentation-stream-mode")){
                        String v = jsonObj.getString("v");
                        if (v.equals("clear")){
                            tb_send_video.setChecked(false);
                            tb_send_document.setChecked(true);
                            PreferenceUtil.commitString("VIDEO","Document");
                        }else if (v.equals("smooth")) {
                            tb_send_document.setChecked(false);
                            tb_send_video.setChecked(true);
                            PreferenceUtil.commitString("VIDEO","Video");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Draws a stored banner again while a call exists and hides it otherwise, updating
     * IS_CONNECTION in both cases.
     */
    private void getBannerList(){
        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.GET,XtHttpUtil.GET_CALLLIST,null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if ((XTHttpJSON.getJSONString(jsonObject.toString())).equals("0")){
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("v");
                                if (jsonArray.length() != 0){
                                    if (PreferenceUtil.getContains("textsize")){
                                        getShowCenter(PreferenceUtil.getFloat("textsize", 0), PreferenceUtil.getString("text", ""),
                                                PreferenceUtil.getInt("bgcolor", 0), PreferenceUtil.getInt("textcolor", 0));
                                    }
                                    PreferenceUtil.commitBoolean("IS_CONNECTION",true);
                                }else {
                                    PreferenceUtil.commitBoolean("IS_CONNECTION",false);
                                    if (center_tv != null && center_tv.getVisibility() == View.VISIBLE){
                                        center_tv.setVisibility(View.GONE);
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

            }
        });
        MyApp.get().getRequest().add(jr);
    }

    /**
     * Replaces any running marquee; an empty text only removes the old one. The view is added
     * before its layout params are set. Its height is 1.5 × fontsize, so 70 px text gets 105 px,
     * and it is aligned to the bottom.
     */
    private void getShowMsg(float fontsize, String text, int bg, int color) {
        if (null != marqueeTextV) {
            Log.i("CallConnectActivity", "getShowMsg: stopScroll");
            marqueeTextV.stopScroll();
            main_rl.removeView(marqueeTextV);
        }
        if (text.equals("")) {
            return;
        }
        marqueeTextV = new MarqueeTextV(this);
        main_rl.addView(marqueeTextV);
        marqueeTextV.setText(text);
        marqueeTextV.setTextColor(color);
        marqueeTextV.setTextSize(fontsize);
        marqueeTextV.setBackgroundColor(bg);
        marqueeTextV.setView(main_rl, marqueeTextV, 0);
        marqueeTextV.startScroll();
        // 默认单行
        marqueeTextV.setSingleLine(true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (fontsize * 1.5));

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        //下面的距离是60像素
        layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.px60));
        marqueeTextV.setLayoutParams(layoutParams);
    }

    /**
     * Always replaces the previous banner view. Its height is 1.5 × fontsize, with a px40 top
     * margin and the text centred on a single line.
     */
    private void getShowCenter(float fontsize, String text, int bg, int color) {
        Log.d("CallConnectActivity", "Banner:" + "========textSize:=" + fontsize);
        if (center_tv != null) {
            main_rl.removeView(center_tv);
        }
        center_tv = new TextView(this);
        // 水平居中 && 垂直居中
        center_tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // 可见
        center_tv.setVisibility(View.VISIBLE);
        // 单行显示
        center_tv.setSingleLine();
        main_rl.addView(center_tv);
        center_tv.setText(text);
        center_tv.setBackgroundColor(bg);
        center_tv.setTextColor(color);
        center_tv.setTextSize(fontsize);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (fontsize * 1.5));
        layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.px40), 0, 0);
        center_tv.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the previous subtitle and its pending 36 messages. Message 36 then moves the new
     * half-transparent view every 2 s.
     */
    private void getShowSubTitle(float fontsize, String text, int bg, int color) {
        if (subtitle_tv != null) {
            main_rl.removeView(subtitle_tv);
            handler.removeMessages(36);
        }
        subtitle_tv = new TextView(this);
        subtitle_tv.setTextColor(color);
        subtitle_tv.setBackgroundColor(bg);
        subtitle_tv.setText(text);
        subtitle_tv.setTextSize(fontsize);
        // 半透明
        subtitle_tv.setAlpha(0.5F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        main_rl.addView(subtitle_tv, layoutParams);
        // 开始发送消息
        handler.sendEmptyMessage(36);
    }

    // 把字幕移到屏幕内的随机位置
    private void showSubtitleAnim() {
        if (subtitle_tv == null) {
            return;
        }
        // The width is estimated as characters × text size + 60: 10 characters at 40 px give 460,
        // so on a screen 1920 px wide x falls between 0 and 1459. getRandomInt needs a positive
        // bound, so the estimate must stay below the screen size.
        int subTitleLength = (int) (subtitle_tv.getText().toString().length() * subtitle_tv.getTextSize() + 60);
        int subTitleHeight = (int) (subtitle_tv.getTextSize() + 60);
        int randomX = getRandomInt(screenWidth - subTitleLength);
        int randomY = getRandomInt(screenHeight - subTitleHeight);
        subtitle_tv.setX(randomX);
        subtitle_tv.setY(randomY);

    }

    /**
     * Returns a value from 0 to num - 1. Random.nextInt throws IllegalArgumentException when num
     * is 0 or negative.
     */
    private int getRandomInt(int num) {
        Random random = new Random();
        return random.nextInt(num);
    }

    /**
     * Posts source_camera or source_hdmi as the main video source.
     */
    private void getChangeRequest(String flow_index) {
        JSONObject jsonObject = XTHttpJSON.main_video_source(flow_index);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                XtHttpUtil.SET_MAIN_SOURCE, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String code = XTHttpJSON.getJSONString(response.toString());
                if (code.equals("0")) {
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * With a call present, it keeps IS_CONNECTION true and, when enable_send_df is set, opens the
     * presentation. Without a call, it clears the toggles, shows a toast, hides the presentation
     * panel and restores camera control.
     */
    private void getCallList2(final boolean enable_send_df) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                String str = XTHttpJSON.getJSONString(response.toString());
                if (str.equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        if (jsonArray.length() != 0) {
                            PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                            if (enable_send_df) {
                                getCheckRequest(XtHttpUtil.OPEN_PRESENTATION);
                            }
                        } else {
                            PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                            tb_send_document.setChecked(false);
                            Log.e("CallConnectActivity", "getCallList2: 未建立会议");
                            MixUtils.showToast(MyApp.getString("No meeting connection established"), 500);
                            findViewById(R.id.flow_choose_ll).setVisibility(View.GONE);
                            tb_send_video.setChecked(false);
                            setControlMode();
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
     * Sets the labels and wires focus. Up from callinfo_ll wraps to tv_back_main and down from
     * tv_back_main goes to callinfo_ll, and the same pairing links vidicon_image_parameter and
     * vidicon_other_set. RIGHT on vidicon_other_set jumps to the view stored under "enable-flipv"
     * in UtilsList.mapCe, when one is registered.
     */
    private void initMenuView() {
        call_menu_tip_ll = findViewById(R.id.call_menu_tip_ll);
        TextView set_preset_ll, tv_back_main, set_meeting_control_ll,
                set_main_source_ll, set_record_control_ll, set_presentation_ll,
                callinfo_ll, set_callinfo_ll, set_vidicon_ll, set_video_layout_ll;
        Button video_hd1_sp, video_hd2_sp, set_save_preset, set_use_preset;
        set_preset_ll = findViewById(R.id.set_preset_ll);
        tv_back_main = findViewById(R.id.tv_back_main);
        set_meeting_control_ll = findViewById(R.id.set_meeting_control_ll);
        set_main_source_ll = findViewById(R.id.set_main_source_ll);
        set_record_control_ll = findViewById(R.id.set_record_control_ll);
        set_presentation_ll = findViewById(R.id.set_presentation_ll);
        callinfo_ll = findViewById(R.id.callinfo_ll);
        set_callinfo_ll = findViewById(R.id.set_callinfo_ll);
        set_vidicon_ll = findViewById(R.id.set_vidicon_ll);
        set_video_layout_ll = findViewById(R.id.set_video_layout_ll);

        video_hd1_sp = findViewById(R.id.video_hd1_sp);
        video_hd2_sp = findViewById(R.id.video_hd2_sp);
        set_save_preset = findViewById(R.id.set_save_preset);
        set_use_preset = findViewById(R.id.set_use_preset);


        video_hd1_sp.setText(MyApp.getString("HDMI-1 Layout"));
        video_hd2_sp.setText(MyApp.getString("HDMI-2 Layout"));
        set_preset_ll.setText(MyApp.getString("Preset Position"));
        tv_back_main.setText(MyApp.getString("previous"));
        set_callinfo_ll.setText(MyApp.getString("Call Control"));
        set_vidicon_ll.setText(MyApp.getString("Camera Parameters"));
        set_presentation_ll.setText(MyApp.getString("Presentation"));
        set_meeting_control_ll.setText(MyApp.getString("Conference Control"));
        set_video_layout_ll.setText(MyApp.getString("Video Layout"));
        set_record_control_ll.setText(MyApp.getString("Record Control"));
        set_main_source_ll.setText(MyApp.getString("Main Video Source"));
        set_save_preset.setText(MyApp.getString("Save/Cancel Position"));
        set_use_preset.setText(MyApp.getString("Activate Position"));

        TextView vidicon_white_balance, vidicon_image_parameter, vidicon_bg_set, vidicon_glint_mode, vidicon_other_set;
        vidicon_white_balance = findViewById(R.id.vidicon_white_balance);
        vidicon_image_parameter = findViewById(R.id.vidicon_image_parameter);
        vidicon_bg_set = findViewById(R.id.vidicon_bg_set);
        vidicon_glint_mode = findViewById(R.id.vidicon_glint_mode);
        vidicon_other_set = findViewById(R.id.vidicon_other_set);

        vidicon_white_balance.setText(MyApp.getString("White Balance"));
        vidicon_image_parameter.setText(MyApp.getString("Images"));
        vidicon_bg_set.setText(MyApp.getString("BackLight"));
        vidicon_glint_mode.setText(MyApp.getString("Flicker Mode"));
        vidicon_other_set.setText(MyApp.getString("Other"));
        callinfo_ll.setText(MyApp.getString("Call information"));

        set_save_preset.setOnFocusChangeListener(this);
        set_use_preset.setOnFocusChangeListener(this);
        findViewById(R.id.video_hd1_sp).setOnFocusChangeListener(this);
        findViewById(R.id.video_hd2_sp).setOnFocusChangeListener(this);
        callinfo_ll.setNextFocusUpId(R.id.tv_back_main);
        tv_back_main.setNextFocusDownId(R.id.callinfo_ll);
        vidicon_image_parameter.setNextFocusUpId(R.id.vidicon_other_set);
        vidicon_other_set.setNextFocusDownId(R.id.vidicon_image_parameter);
        vidicon_other_set.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (UtilsList.mapCe.get("enable-flipv") != null) {
                        UtilsList.mapCe.get("enable-flipv").requestFocus();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Sub-menus follow focus. While either preset button is focused, set_preset_choose shows;
     * while either HDMI layout button is focused, set_videolayout_choose shows. Losing focus hides
     * them.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.set_save_preset:
                if (hasFocus) {
                    findViewById(R.id.set_preset_choose).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.set_preset_choose).setVisibility(View.GONE);
                }
                break;
            case R.id.set_use_preset:
                if (hasFocus) {
                    findViewById(R.id.set_preset_choose).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.set_preset_choose).setVisibility(View.GONE);
                }
                break;
            case R.id.video_hd1_sp:
                if (hasFocus) {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.VISIBLE);

                } else {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.GONE);
                }
                break;
            case R.id.video_hd2_sp:
                if (hasFocus) {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Runs from onResume only when the isEnable preference is true. It refreshes banner,
     * presentation, record and audio state, then opens whichever panel the intent extras ask for
     * ("mute", "menu", "vol", "flow", "open_flow", "camera", "set_pre", "use_pre"). Each extra
     * switches keys to indirect control, and several extras present together are handled in this
     * order.
     */
    private void initQuery() {
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "Layout_list...start....");
        getBannerList();
        getRequest();
        //静音Audio In
        AudioInputQuery();
        //静音Audio Out
        AudioOutputQuery();
        timeRun();
        // connect_ok sets crySec, and getQuertCallList clears it when the call list is empty.
        if (!(null == UtilsList.mapBoo.get("crySec")) && UtilsList.mapBoo.get("crySec")){
            crySecQuery();
        }
        if (!(null == UtilsList.mapBoo.get("isMute")) && UtilsList.mapBoo.get("isMute")) {
            if (audio_input_ll.getVisibility() == View.GONE) {
                audio_input_ll.setVisibility(View.VISIBLE);
            }
        }

        if (getIntent() == null) {
            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "getIntent()==null....");
            return;
        }
        if (getIntent().getStringExtra("mute") != null) {
            cameraControl("indirect");
            // A "mute" extra equal to "true" toggles the microphone mute.
            if (getIntent().getStringExtra("mute").equals("true")) {
                AudioRequest(XtHttpUtil.MUTE_AUDIIN);
            }
        }
        if ((null != getIntent().getStringExtra("menu")) && getIntent().getStringExtra("menu").equals("true")) {
            cameraControl("indirect");
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            findViewById(R.id.set_menu_ll).setVisibility(View.VISIBLE);
            isDir = false;
        }


        if (getIntent().getStringExtra("vol") != null) {
            cameraControl("indirect");
            if (getIntent().getStringExtra("vol").equals("true")) {
                // A "vol" extra equal to "true" opens the volume panel and restarts its 5 s
                // countdown.
                volume_control_ll.setVisibility(View.VISIBLE);
                audio_input_ll.setVisibility(View.GONE);
                isDir = false;
                timeRun();
            }
        }

        if (getIntent().getStringExtra("flow") != null) {
            cameraControl("indirect");
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
            }
            isDir = false;
            if (getIntent().getStringExtra("flow").equals("true")) {
                AlertFlow();
            }
        }
        if (getIntent().getStringExtra("open_flow") != null) {
            cameraControl("indirect");
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
            }
            isDir = false;
        }
        if (getIntent().getStringExtra("camera") != null) {
            cameraControl("indirect");
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
            }
            isDir = false;
            if (getIntent().getStringExtra("camera").equals("true")) {
                cameraControl("indirect");
                isDir = false;
                if (findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.GONE) {
                    findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.VISIBLE);
                    // isShowFg makes showFragment(FRAGMENT_IMAGEPARA) run only once for this activity
                    // instance.
                    if (!isShowFg) {
                        showFragment(FRAGMENT_IMAGEPARA);
                        findViewById(R.id.vidicon_image_parameter).requestFocus();
                        isShowFg = true;
                    }
                }
            }
        }

        if (getIntent().getStringExtra("set_pre") != null) {
            cameraControl("indirect");
            isDir = false;
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
            }
            if (getIntent().getStringExtra("set_pre").equals("true")) {
                initLinear();
            }
        }
        if (getIntent().getStringExtra("use_pre") != null) {
            cameraControl("indirect");
            isDir = false;
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
            }
            if (findViewById(R.id.audio_input_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.audio_input_ll).setVisibility(View.GONE);
            }
            if (getIntent().getStringExtra("use_pre").equals("true")) {
                UsePreSet();
            }
        }
    }

    /**
     * Reads the output-format settings again to draw the lock icon and refresh IS_ENABLE_DTMF.
     */
    private void crySecQuery() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_OUTPUTFORMAT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                initCrySec(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "GET_OUTPUTFORMAT..." + error.toString());
            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * A show-crypto-icon entry of type toggle decides whether the lock shows. The closed or open
     * image comes from isLock, which encryption events set.
     */
    private void initCrySec(JSONObject response) {
        String str = XTHttpJSON.getJSONString(response.toString());
        if (str.equals("0")) {
            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "GET_OUTPUTFORMAT..." + response.toString());
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String t = jsonObject.getString("t");
                    if (jsonObject.getString("k").equals("display-dtmf-keyboard")) {
                        PreferenceUtil.commitBoolean("IS_ENABLE_DTMF", jsonObject.getBoolean("v"));
                        Log.e("CallConnectActivity", "onResponse: 1736" + jsonObject.getBoolean("v"));
                    }
                    if (t.equals("toggle") && jsonObject.getString("k").equals("show-crypto-icon")) {
                        if (jsonObject.getBoolean("v")) {
                            if (!(null == UtilsList.mapBoo.get("isLock")) && UtilsList.mapBoo.get("isLock")) {
                                soft_lock_iv.setBackgroundResource(R.mipmap.close_lock);//安全模式小锁图标
                            } else {
                                soft_lock_iv.setBackgroundResource(R.mipmap.open_lock);  //安全模式小锁图标
                            }
                            soft_lock_iv.setVisibility(View.VISIBLE);//安全模式小锁图标
                        } else {
                            soft_lock_iv.setVisibility(View.GONE);//安全模式小锁图标
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * initAudioInputUI handles both the input-gain and output-gain keys, so the audio-out response
     * is parsed by the same method.
     */
    private void AudioOutputQuery() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_AUDIOUT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                initAudioInputUI(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Draws gains from a settings list. An input-gain or output-gain of 0, or the matching mute
     * flag, shows the muted icon. Both gains are stored as InPut and OutPut for onResume's step
     * values.
     */
    private void initAudioInputUI(JSONObject response) {
        String str = XTHttpJSON.getJSONString(response.toString());
        if (str.equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("k").equals("input-gain")) {
                        int input_gain = jsonObject.getInt("v");
                        Log.d("CallConnectActivity", "isInputMute:" + isInputMute + "===isOutputMute=" + isOutputMute);
                        if (isInputMute || (input_gain == 0)) {
                            audio_input_iv.setBackgroundResource(R.mipmap.mic_mute); //麦克风静音图标
                            vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                        } else {
                            vol_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                            audio_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                            Log.d("CallConnectActivity", "initAudioInputUI: Audio In--");
                        }
                        PreferenceUtil.commitInt("InPut", input_gain);
                        vol_input_sb.setProgress(input_gain);
                        vol_input_tv.setText(input_gain + "");
                    } else if (jsonObject.getString("k").equals("output-gain")) {
                        int output_gain = jsonObject.getInt("v");
                        //  R.mipmap.volume_unmute——扬声器正常图标   R.mipmap.volume_mute——扬声器静音图标
                        if (isOutputMute || (output_gain == 0)) {
                            audio_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                            vol_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                        } else {
                            Log.d("CallConnectActivity", "initAudioInputUI: Audio Out--");
                            audio_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                            vol_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                        }

                        PreferenceUtil.commitInt("OutPut", output_gain);
                        vol_output_sb.setProgress(output_gain);
                        vol_output_tv.setText(output_gain + "");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Input counterpart of AudioOutputQuery.
     */
    private void AudioInputQuery() {
        JsonObjectRequest quertObj = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIIN,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                initAudioInputUI(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(quertObj
        );

    }

    /**
     * Runs before onKeyDown for every key event and restarts the volume countdown. In far-end mode
     * (isDir true, isLocal false) arrow keys start a pan/tilt and keys 211/212 start a zoom on the
     * first down event, and their release sends stop. It then steers focus between the
     * camera-settings left menu and set_fl. Returning true consumes the key, so onKeyDown never
     * sees it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        timeRun();
        int keyCode = event.getKeyCode();
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "dispatchKeyEvent  " + keyCode);

        // 远端摄像头:按下开始转动/缩放,抬起停止
        if (isDir) {
            // Held keys repeat ACTION_DOWN; isFirst makes sure the start command goes out once per
            // hold.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (!isLocal) {
                        if (!isFirst) {
                            Turn("pzt", "up", false);
                            isFirst = true;
                        }

                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (!isLocal) {
                        if (!isFirst) {
                            Turn("pzt", "down", false);
                            isFirst = true;
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (!isLocal) {
                        if (!isFirst) {
                            Turn("pzt", "left", false);
                            isFirst = true;
                        }

                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (!isLocal) {
                        if (!isFirst) {
                            Turn("pzt", "right", false);
                            isFirst = true;

                        }

                    }
                } else if (keyCode == 211) {
                    if (!isLocal) {
                        if (!isFirst) {
                            Zoom("pzt", "tight", false);
                            isFirst = true;
                        }

                    }

                } else if (keyCode == 212) {

                    if (!isLocal) {
                        if (!isFirst) {
                            Zoom("pzt", "wide", false);
                            isFirst = true;
                        }

                    }

                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && isDir) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                    if (!isLocal) {
                        Turn("pzt", "stop", false);
                        isFirst = false;
                    }

                } else if (keyCode == 211 || keyCode == 212) {
                    if (!isLocal) {
                        Zoom("pzt", "stop", false);
                        isFirst = false;
                    }
                }
            }
        }


        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {

                // Unblocks the left menu so that focus can return to it.
                call_menu_vidicon_left.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

                ViewGroup viewGroup = findViewById(R.id.set_fl);
                View viewById = viewGroup.getFocusedChild();
                if (viewById != null) {
                    // When the next view to the left is a text item or a RelativeLayout, focus
                    // returns to mOldView, the menu entry that opened the current page.
                    View nextRightFocusLeft = FocusFinder.getInstance().findNextFocus((ViewGroup) getWindow().getDecorView(), getCurrentFocus(), View.FOCUS_LEFT);
                    if (nextRightFocusLeft instanceof AppCompatTextView || nextRightFocusLeft instanceof RelativeLayout) {
                        // 焦点回到前一个获取焦点的view
                        if (mOldView != null) {
                            mOldView.requestFocusFromTouch();
                            return true;
                        }
                    }

                }
            }
            else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {

                ViewGroup viewGroup = findViewById(R.id.set_fl);
                View viewById = viewGroup.getFocusedChild();
                if (viewById != null) {
                    // Up and down inside set_fl block the left menu's children, so focus stays on
                    // the settings page.
                    call_menu_vidicon_left.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }

            }
            else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                ViewGroup viewGroup = findViewById(R.id.set_fl);
                View viewById = viewGroup.getFocusedChild();
                if (viewById != null) {
                    call_menu_vidicon_left.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
            }

            else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {

                call_menu_vidicon_left.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                ViewGroup viewGroup = findViewById(R.id.set_fl);
                // RIGHT from the left menu jumps to the first child of set_fl whenever any
                // focusable view lies to the right.
                View viewById = call_menu_vidicon_left.getFocusedChild();

                if (viewById != null) {
                    View nextRightFocusLeft = FocusFinder.getInstance().findNextFocus((ViewGroup) getWindow().getDecorView(), getCurrentFocus(), View.FOCUS_RIGHT);
                    if (nextRightFocusLeft != null) {
                        // 焦点移到set_fl的第一个子控件
                        viewGroup.getChildAt(0).requestFocusFromTouch();
                        return true;
                    }
                }


            }

        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Hides every overlay panel except the one passed in; null hides all of them. The camera panel
     * is hidden before the set_menu_ll test, so saveVidicon runs only when view is the camera
     * panel and that panel was visible. isDir is always reset to true, so callers that need the
     * arrow keys clear it afterwards.
     */
    private void isGoneSel(View view) {
        if (view != volume_control_ll) {
            volume_control_ll.setVisibility(View.GONE);
        }
        if (view != findViewById(R.id.record_control_ll)) {
            findViewById(R.id.record_control_ll).setVisibility(View.GONE);
        }

        if (view != findViewById(R.id.flow_choose_ll)) {
            findViewById(R.id.flow_choose_ll).setVisibility(View.GONE);
        }
        if (view != findViewById(R.id.main_source_ll)) {
            findViewById(R.id.main_source_ll).setVisibility(View.GONE);
        }

        if (view != findViewById(R.id.call_menu_vidicon_ll)) {
            Log.e("CallConnectActivity", " call_menu_vidicon_ll hide 3 ");
            findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.GONE);
        }
        if (view != findViewById(R.id.key_number_ll)) {
            findViewById(R.id.key_number_ll).setVisibility(View.GONE);
        }


        if (view != findViewById(R.id.set_menu_ll)) {
            if (findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.VISIBLE) {
                saveVidicon();
            }
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        }
        if (view != preset_ll) {
            preset_ll.setVisibility(View.GONE);
        }

        isDir = true;
    }

    /**
     * Acts only while the far icon shows. If isLocal is true at that point, keys leave far-end
     * handling and the device is switched to local control; otherwise far-end handling stays on.
     */
    private void isLocal() {
        if (local_far_iv.getVisibility() == View.VISIBLE) {
            if (isLocal) {
                isDir = false;
                cameraNearOrFar("local");

            } else {
                isDir = true;
                isLocal = false;
            }
        }
        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "isLocal = " + isLocal);
    }

    /**
     * Both keys are consumed. A delete-key release schedules the counter reset 1 s later, and a
     * 221 release schedules it 3 s later.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                handler.sendEmptyMessageDelayed(2210, 1000);
                return true;
            case 221:
                handler.sendEmptyMessageDelayed(2210, 3000);
                Log.e("CallConnectActivity", "onKeyUp: 221");
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Refreshes the keypad countdown, cancels the pending message 35 and updates the 221 run
     * counter. In a Paradise meeting while logged in, digits 1–9 are sent as short keys; every
     * other key is handled by its own case. Cases that do not return true end with
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onKeyDown: "+event.getKeyCode());
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onKeyDown: "+click+" clickSaved "+clickSaved);

        if(key_number_ll.getVisibility() == View.VISIBLE){
            handler.removeMessages(38);
            showKeyInputTime =  10;
            handler.sendEmptyMessage(38);
        }

        handler.removeMessages(35);

        clickSaved = click;
        click = 0;
        //paradise meeting
        if(keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9 && ParadiseUtil.isInParadiseMeeting() && ParadiseUtil.isLoggedIn()){
            log.i("Paradise conference control action.");
            String confNo = ParadiseSharedPreferences.getInstance().getData(Constant.SP_CUREENT_CONF_NUM, "");
            // keyCode - KEYCODE_0 turns the key into its digit: KEYCODE_5 is 12 and KEYCODE_0 is
            // 7, giving "5".
            mParadiseControlDelegate.sendShortKey(confNo, String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            return super.onKeyDown(keyCode, event);
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                // Digit flow shared by every digit case. getTime may close a panel or leave after
                // a preset session idle for 60 s. In preset mode the digit acts on preset n.
                // Otherwise, during a call with the DTMF keyboard enabled, presetControl opens the
                // keypad and sends the digit; during a call without it the DTMF goes out directly;
                // with no call BackMain leaves and carries the digit.
                getTime("0");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set0,btn_act0,0,"0");
                    updateDeleteKeyLater();
                    Log.e("CallConnectActivity", "onKeyDown:  0 (1)");
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  0 (2)");
                    // This logs the values from before loadConnectionPrefs() runs below.
                    Log.e("CallConnectActivity", "onKeyDown: " + mIsEnableDtmf +"\n" + mIsConnection);
                    loadConnectionPrefs();
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set0,btn_act0,0,"0");
                    } else if (mIsConnection) {
                        sendDTMF("0");
                        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "0");
                    } else {
                        BackMain("0");
                    }
                }

                break;
            case KeyEvent.KEYCODE_1:
                getTime("1");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    // After two or more delete presses, and before a pending 2210 resets the
                    // count, digit 1 sets the main source to the camera and digit 2 to HDMI,
                    // instead of touching presets.
                    if (recordClicks >= 2) {
                        SaveRequestPage.setMainSource("source_camera");
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", " number 1 / recordClicks > 2");
                        recordClicks = 0;
                        break;
                    }else{
                        recordClicks = 0;
                        presetControl(btn_set1,btn_act1,1,"1");
                        updateDeleteKeyLater();
                        Log.e("CallConnectActivity", "onKeyDown:  1 (1)");
                    }
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  1 (2)" + "\nmIsConnection  ==" + mIsConnection + "\nmIsEnableDtmf  ==" + mIsEnableDtmf);
                    loadConnectionPrefs();
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set1,btn_act1,1,"1");
                    } else if ( mIsConnection) {
                        sendDTMF("1");
                        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "1");
                    } else {
                        BackMain("1");
                    }
                }

                break;
            case KeyEvent.KEYCODE_2:
                getTime("2");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    if (recordClicks >= 2) {
                        SaveRequestPage.setMainSource("source_hdmi");
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", " number 2 / recordClicks > 2");
                        recordClicks = 0;
                        break;
                    }else{
                        recordClicks = 0;
                        presetControl(btn_set2,btn_act2,2,"2");
                        updateDeleteKeyLater();
                        Log.e("CallConnectActivity", "onKeyDown:  2 (1)");
                    }
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  2 (2)" + "\nmIsConnection  ==" + mIsConnection + "\nmIsEnableDtmf  ==" + mIsEnableDtmf);
                    loadConnectionPrefs();
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set2,btn_act2,2,"2");
                    } else if (mIsConnection) {
                        sendDTMF("2");
                    } else {
                        BackMain("2");
                    }
                }

                break;
            case KeyEvent.KEYCODE_3:
                getTime("3");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set3,btn_act3,3,"3");
                    updateDeleteKeyLater();
                    Log.d("CallConnectActivity", "onKeyDown:  3 (1)");
                }else{ //呼叫
                    Log.d("CallConnectActivity", "onKeyDown:  3 (2)" + "\nmIsConnection  ==" + mIsConnection + "\nmIsEnableDtmf  ==" + mIsEnableDtmf);
                    loadConnectionPrefs();
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set3,btn_act3,3,"3");
                    } else if (mIsConnection) {
                        sendDTMF("3");
                    } else {
                        BackMain("3");
                    }
                }

                break;
            case KeyEvent.KEYCODE_4:
                getTime("4");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set4,btn_act4,4,"4");
                    updateDeleteKeyLater();
                    Log.d("CallConnectActivity", "onKeyDown:  4 (1)");
                }else{ //呼叫
                    Log.d("CallConnectActivity", "onKeyDown: 4 (2)");
                    loadConnectionPrefs();
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set4,btn_act4,4,"4");
                    } else if (mIsConnection) {
                        sendDTMF("4");
                    } else {
                        BackMain("4");
                    }
                }

                break;
            case KeyEvent.KEYCODE_5:
                getTime("5");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set5,btn_act5,5,"5");
                    updateDeleteKeyLater();
                    Log.d("CallConnectActivity", "onKeyDown:  5 (1)");
                }else{ //呼叫
                    Log.d("CallConnectActivity", "onKeyDown:  5 (2)");
                    loadConnectionPrefs();
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set5,btn_act5,5,"5");
                    } else if (mIsConnection) {
                        sendDTMF("5");
                    } else {
                        BackMain("5");
                    }
                }


                break;
            case KeyEvent.KEYCODE_6:
                getTime("6");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set6,btn_act6,6,"6");
                    updateDeleteKeyLater();
                    Log.e("CallConnectActivity", "onKeyDown:  6 (1)");
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  6 (2)");

                    loadConnectionPrefs();
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set6,btn_act6,6,"6");
                    } else if (mIsConnection) {
                        sendDTMF("6");
                    } else {
                        BackMain("6");
                    }
                }

                break;
            case KeyEvent.KEYCODE_7:
                getTime("7");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set7,btn_act7,7,"7");
                    updateDeleteKeyLater();
                    Log.e("CallConnectActivity", "onKeyDown:  7 (1)");
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  7 (2)");
                    loadConnectionPrefs();
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set7,btn_act7,7,"7");
                    } else if (mIsConnection) {
                        sendDTMF("7");
                    } else {
                        BackMain("7");
                    }
                }

                break;
            case KeyEvent.KEYCODE_8:
                getTime("8");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set8,btn_act8,8,"8");
                    updateDeleteKeyLater();
                    Log.e("CallConnectActivity", "onKeyDown:  8 (1)");
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  8 (2)");
                    loadConnectionPrefs();
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set8,btn_act8,8,"8");
                    } else if (mIsConnection) {
                        sendDTMF("8");
                    } else {
                        BackMain("8");
                    }
                }

                break;
            case KeyEvent.KEYCODE_9:
                getTime("9");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set9,btn_act9,9,"9");
                    updateDeleteKeyLater();
                    Log.e("CallConnectActivity", "onKeyDown:  9 (1)");
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  9 (2)");
                    loadConnectionPrefs();
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set9,btn_act9,9,"9");
                    } else if (mIsConnection) {
                        sendDTMF("9");
                    } else {
                        BackMain("9");
                    }
                }

                break;
            case KeyEvent.KEYCODE_STAR:
                // Star and pound: during a call with the keypad enabled, the first press opens the
                // keypad, switches camera control according to isLocal and focuses key 1; later
                // presses append the symbol and send it. During a call without the keypad, the
                // symbol goes straight out as DTMF.
                loadConnectionPrefs();
                if (mIsConnection && mIsEnableDtmf) {
                    if(key_number_ll.getVisibility() == View.GONE) {
                        isGoneSel(key_number_ll);
                        key_number_ll.setVisibility(View.VISIBLE);
                        if (isLocal) {
                            cameraControl("direct");
                            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KeyCode *   direct");
                        }else {
                            cameraControl("indirect");
                            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KeyCode *   indirect");
                        }
                        isDir = false;
                        key_number_1.requestFocus();
                        // The queued 38 runs only after showKeyInputTime is set to 10 below, so
                        // the first tick sees 10 and counts down from there.
                        handler.sendEmptyMessage(38);
                        showKeyInputTime = 10;
                     }else {
                        initInPutAndSendDTMF("*");
                    }
                } else if (mIsConnection) {
                    sendDTMF("*");
                }

                break;
            case KeyEvent.KEYCODE_POUND:
                loadConnectionPrefs();
                if (mIsConnection && mIsEnableDtmf) {
                    if(key_number_ll.getVisibility() == View.GONE) {
                        isGoneSel(key_number_ll);
                        key_number_ll.setVisibility(View.VISIBLE);

                        if (isLocal) {
                            cameraControl("direct");
                            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KeyCode #   direct");
                        }else {
                            cameraControl("indirect");
                            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KeyCode #   indirect");
                        }
                        isDir = false;
                        key_number_1.requestFocus();
                        handler.sendEmptyMessage(38);
                        showKeyInputTime = 10;
                    } else {
                        initInPutAndSendDTMF("#");
                    }
                } else if (mIsConnection) {
                    sendDTMF("#");
                }


                break;
            case KeyEvent.KEYCODE_BACK:
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KEYCODE_BACK");
                // Back leaves preset mode and the left camera menu. Once message 0 has armed
                // isMenuToConnect, BackMain closes the topmost panel or leaves the screen.
                // Returning true stops the default finish.
                PreferenceUtil.commitBoolean("isPresetting", false);

                if (call_menu_vidicon_left.getVisibility() == View.VISIBLE){
                    call_menu_vidicon_left.setVisibility(View.GONE);
                }

                isDeleteKey = false;
                if (isMenuToConnect){

                    isDir = true;
                    BackMain();
                    cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "BACK—MAIN");
                }else {
                    isMenuToConnect = false;
                    cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "BACK—");
                }

                    handler.sendEmptyMessageDelayed(13, 5000L);
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up and down step the focused volume bar only while the volume panel is open and
                // owns the keys. Otherwise they fall through to far-end handling in
                // dispatchKeyEvent.
                if (!isDir && volume_control_ll.getVisibility() == View.VISIBLE) {
                    volume_control_ll.setVisibility(View.VISIBLE);
                    isLocal();
                    cameraControl("indirect");
                    isGoneSel(volume_control_ll);
                    addLongPress();
                }
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", isLocal + "..");
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (!isDir && volume_control_ll.getVisibility() == View.VISIBLE){
                    volume_control_ll.setVisibility(View.VISIBLE);
                    isLocal();
                    cameraControl("indirect");
                    isGoneSel(volume_control_ll);
                    subLongPress();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!isDir && volume_control_ll.getVisibility() == View.VISIBLE){
                    volume_control_ll.setVisibility(View.VISIBLE);
                    isLocal();
                    cameraControl("indirect");
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:

                // OK opens the settings menu unless the preset panel or the camera left menu is
                // showing, and always hides the left volume icon. It is consumed so that it is not
                // handled again.
                if(preset_ll.getVisibility() == View.VISIBLE){
                    Log.e("CallConnectActivity", "onKeyDown: OK" );
                } else if (call_menu_vidicon_left.getVisibility() == View.VISIBLE) {
                    Log.e("CallConnectActivity", "onKeyDown: OK" );
                }else {
                    isLocal();
                    cameraControl("indirect");
                    isGoneSel(findViewById(R.id.set_menu_ll));
                    hangOn();
                }
                findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                return true;
            case KeyEvent.KEYCODE_MENU:
                // The first press opens the settings menu and records its time. Timers 13 and 38
                // are cancelled so the menu stays up.
                isLocal();
                cameraControl("indirect");
                isGoneSel(findViewById(R.id.set_menu_ll));
                // a second press within 500 ms opens the conference control
                if (System.currentTimeMillis() - mMenuDownTimeMillis < 500L
                        && mParadiseControlDelegate.isInParadiseMeeting()) {
                    findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                    goParadiseControl(true);
                    mMenuDownTimeMillis = 0L;
                } else {
                    hangOn();
                    mMenuDownTimeMillis = System.currentTimeMillis();
                }
                handler.removeMessages(13);
                handler.removeMessages(38);
                findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                return true;
            // Toggles preset mode: a visible preset panel turns isPresetting off, otherwise it
            // turns on. isLongkeydown makes the next preset digit recall, and mLastClickTime
            // starts the 60 s window that getTime checks.
            case KeyEvent.KEYCODE_DEL:  //预置菜单及退格键
                recordClicks ++;
                isLocal();
                Log.e("CallConnectActivity", "onKeyDown:  delete  -- " + recordClicks);
                if (preset_ll.getVisibility() == View.VISIBLE){
                    PreferenceUtil.commitBoolean("isPresetting", false);
                }else {
                    PreferenceUtil.commitBoolean("isPresetting", true);
                }

                isGoneSel(null);
                isDeleteKey = true;
                isLongkeydown = true;
                ClickTime  = true;
                mLastClickTime = System.currentTimeMillis();

                break;
            // Mute key: toggles the microphone mute, opening the volume panel first when the mute
            // indicator is hidden.
            case 218:
                isLocal();
                getAudioMute();
                break;  //静音
            // Opens the power menu, but only when isPow is present in the shared map and false.
            case 222:
                isLocal();
                isGoneSel(null);
                cameraControl("indirect");
                PowerDialog();
                return true;
            // Opens MoreAddressActivity with the camera under indirect control.
            case 219:
                isLocal();
                isGoneSel(null);
                cameraControl("indirect");
                TurnAddress();
                return true;
            // Preset keys: 213 and 215 open the save/cancel row and 214 the activate row. All
            // three arm preset mode and hide the tip and volume icons.
            case 213:     //预置
                isLocal();
                isDeleteKey = true;
                isGoneSel(preset_ll);
                call_menu_tip_ll.setVisibility(View.GONE);
                ll_volume_control.setVisibility(View.GONE);
                ClearPreset();
                PreferenceUtil.commitBoolean("isPresetting", true);
                break;
            case 214:
                isDeleteKey = true;
                isLocal();
                isGoneSel(preset_ll);
                call_menu_tip_ll.setVisibility(View.GONE);
                ll_volume_control.setVisibility(View.GONE);
                UsePreSet();
                PreferenceUtil.commitBoolean("isPresetting", true);
                break;
            case 215:
                isLocal();
                isDeleteKey = true;
                isGoneSel(preset_ll);
                call_menu_tip_ll.setVisibility(View.GONE);
                ll_volume_control.setVisibility(View.GONE);
                SavePreSet();
                PreferenceUtil.commitBoolean("isPresetting", true);
                break;
            // Volume keys open the volume panel on the first press and step the focused bar after
            // that.
            case 216:
                isLocal();
                isGoneSel(volume_control_ll);
                addLongPress();
                cameraControl("indirect");
                return true;
            case 217:
                isLocal();
                isGoneSel(volume_control_ll);
                subLongPress();
                cameraControl("indirect");
                return true;
            case 220:
                cameraNearOrFar("local");
                break;
            // With the far icon hidden, the zoom keys close panels and give the keys direct
            // control. In far mode, dispatchKeyEvent has already sent the zoom.
            case 211:
                if (local_far_iv.getVisibility() == View.GONE) {
                    isGoneSel(null);
                    cameraControl("direct");
                }
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", isLocal+"...");
                break;
            case 212:
                if (local_far_iv.getVisibility() == View.GONE) {
                    isGoneSel(null);
                    cameraControl("direct");
                }
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", isLocal+"..");
                break;
            // Info keys set the camera mode, close panels and open call info when the device
            // reports a call.
            case KeyEvent.KEYCODE_INFO:
            case 233:
                isLocal();
                setCameraMode();
                isDir = false;
                isGoneSel(null);
                TurnInfo();
                break;
            // Hang-up key: closes toasts and popups and starts the hang-up flow. The fifth
            // consecutive press, each within 3 s of the previous release, also uploads the logs
            // and resets the count.
            case 221:
                click = clickSaved + 1;
                Log.e("CallConnectActivity", "onKeyDown: "+click+" clickSaved "+clickSaved);

                    isLocal();

                if (MyApp.toastUtil.isRemove()){
                    MyApp.toastUtil.hideToast();
                }
                closeAlert();
                isGoneSel(null);

                    hangUp();

                // the fifth press in a row uploads the logs
                if(click == 5){
                    MixUtils.getInstance().UpLog(this);
                    cameraControl("indirect");
                    click = 0;
                    Log.d("CallConnectActivity", "hangUp: true "+click);
                }

                handler.removeMessages(2210);
                    break;
            // Opens the main-source panel with the current source checked.
            case 232:
                AlertMainSource();
                break;
            // Sends the display-mode change after closing panels.
            case 225:
                isLocal();
                isGoneSel(null);
                if (isLocal) {
                    cameraControl("direct");
                } else {
                    cameraControl("indirect");
                }
                getLayoutChoose();
                break;
            // Opens the presentation panel with focus on the document toggle.
            case 226:
                isLocal();
                isGoneSel(findViewById(R.id.flow_choose_ll));
                doPresent();
                break;
            //视讯参数
            case 228:
                isLocal();
                isGoneSel(findViewById(R.id.call_menu_vidicon_ll));

                // Opens the camera-settings panel when it is hidden. isDir follows isLocal here,
                // and either way dispatchKeyEvent sends no far-end commands, since that needs
                // isDir true and isLocal false together.
                if (findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.GONE){
                    findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.VISIBLE);
                    if (isLocal){
                        isDir = true;
                    }else {
                        isDir = false;
                    }
                // isShowFg is set after the first show and never cleared here, so
                // showFragment(FRAGMENT_IMAGEPARA) runs at most once per activity instance.
                if (!isShowFg) {
                    showFragment(FRAGMENT_IMAGEPARA);
                    findViewById(R.id.vidicon_image_parameter).requestFocus();
                    isShowFg = true;
                }
                cameraControl("indirect");
                }

                ll_volume_control.setVisibility(View.GONE);
                break;
            // Raises a hand in a Paradise meeting; otherwise toggles local/far-end camera control
            // during a call.
            case 223:
                if(mParadiseControlDelegate.isInParadiseMeeting()) {
                    handsUp();
                } else {
                    getCallList();
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "//Local/Remote: " );
                }
                break;
        }

        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "isDir:"+isDir+"   isLocal:"+ isLocal +"  isFirst:"+isFirst);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the Paradise control screen only while the call list is non-empty. Otherwise it shows
     * a toast that is removed after 2 s.
     */
    private void goParadiseControl(boolean isSelect) {
        log.d("goParadiseControl");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_CALLLIST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("v");
                                if (jsonArray.length() > 0) {
                                    ParadiseMeetingControlActivity.forward(CallConnectActivity.this, isSelect);
                                } else {
                                    MyApp.toastUtil.popToast("未在会议中");
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyApp.toastUtil.hideToast();
                                        }
                                    }, 2000);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Chooses direct control for the local camera and indirect control for the far end, without
     * touching isDir.
     */
    public void setCameraMode() {
        if (isLocal) {
            cameraControl("direct");
            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "direct");
        } else {
            cameraControl("indirect");
            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "indirect");
        }
    }

    /**
     * The first call opens the volume panel with focus on the speaker bar. Later calls raise the
     * focused gain by one step up to 16 (0x10): mAdd 15 becomes 16, and 16 stays 16. The icon,
     * label and bar update locally before the new gain is posted.
     */
    private void addLongPress() {
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        }

        if (audio_input_ll.getVisibility() == View.VISIBLE) {
            audio_input_ll.setVisibility(View.GONE);
        }

        if (volume_control_ll.getVisibility() == View.GONE) {
            if (audio_input_ll.getVisibility() == View.VISIBLE) {
                audio_input_ll.setVisibility(View.GONE);
            }
            vol_output_sb.requestFocus();
            volume_control_ll.setVisibility(View.VISIBLE);
            setCameraMode();
        } else {
            if (isVol) {
                if (mAdd < 0x10) {
                    mAdd++;
                }

                mSaveAdd = mAdd;

                if (mSaveAdd == 0) {
                    vol_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                    audio_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                } else {
                    audio_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                    vol_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                }
                vol_output_tv.setText(mSaveAdd + "");
                vol_output_sb.setProgress(mSaveAdd);

                Log.e("CallConnectActivity", "addLongPress: " + mSaveAdd);
                AudioOutRequest(mSaveAdd);

            } else {

                if (mAdd2 < 0x10) {
                    mAdd2++;
                }


                mSaveAdd2 = mAdd2;

                if (mSaveAdd2 == 0) {
                    audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                    vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                } else {
                    if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                        vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                        audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                    } else {
                        UtilsList.mapBoo.put("isMute", false);
                        vol_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                        audio_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                    }
                }
                vol_input_tv.setText(mSaveAdd2 + "");
                vol_input_sb.setProgress(mSaveAdd2);
                Log.e("CallConnectActivity", "addLongPress: " + mSaveAdd2);
                AudioInRequest(mSaveAdd2);

            }
        }
    }

    /**
     * Mirror of addLongPress that steps down to 0: mAdd 1 becomes 0 and shows the muted icon, and
     * 0 stays 0.
     */
    private void subLongPress() {
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        }

        if (audio_input_ll.getVisibility() == View.VISIBLE) {
            audio_input_ll.setVisibility(View.GONE);
        }

        if (volume_control_ll.getVisibility() == View.GONE) {
            if (audio_input_ll.getVisibility() == View.VISIBLE) {
                audio_input_ll.setVisibility(View.GONE);
            }
            vol_output_sb.requestFocus();
            volume_control_ll.setVisibility(View.VISIBLE);
            setCameraMode();
        } else {
            if (isVol) {
                if (mAdd > 0) {
                    mAdd--;
                }

                mSaveCutback = mAdd;
                if (mSaveCutback == 0) {
                    vol_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                    audio_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                } else {
                    audio_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                    vol_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                }
                vol_output_tv.setText(mSaveCutback + "");
                vol_output_sb.setProgress(mSaveCutback);
                Log.e("CallConnectActivity", "subLongPress:  " + mSaveCutback);
                AudioOutRequest(mSaveCutback);

            } else {
                if (mAdd2 > 0) {
                    mAdd2--;
                }

                mSaveCutback2 = mAdd2;
                if (mSaveCutback2 == 0) {
                    audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                    vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                } else {
                    if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                        vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                        audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                    } else {
                        UtilsList.mapBoo.put("isMute", false);
                        vol_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                        audio_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                    }
                }
                vol_input_tv.setText(mSaveCutback2 + "");
                vol_input_sb.setProgress(mSaveCutback2);
                AudioInRequest(mSaveCutback2);
                Log.e("CallConnectActivity", "subLongPress:  " + mSaveCutback2);
            }
        }
    }

    /**
     * Once the delete key has been used, a digit pressed more than 60 s later closes a panel or
     * leaves through BackMain and clears isDeleteKey. The caller's branch then runs as usual.
     */
    public void getTime(String ISTag) {
        long currentTimeMillis = System.currentTimeMillis();
        Log.d("CallConnectActivity", "onKeyDown: " + (currentTimeMillis - mLastClickTime));
        if (currentTimeMillis - mLastClickTime > 60 * 1000 && ClickTime) {
            BackMain(ISTag);
            isDeleteKey = false;
            Log.d("CallConnectActivity", "run: currentTimeMillis 60*1000");
        }
    }

    /**
     * Does nothing when isPow is missing or true.
     */
    private void PowerDialog() {
        if (UtilsList.mapBoo.get("isPow") != null && !UtilsList.mapBoo.get("isPow")) {
            ChooseDialogTip();
        }
    }

    /**
     * One second after a preset digit, isDeleteKey takes preset_ll's visibility, so preset mode
     * stays on only while the panel shows.
     */
    public void updateDeleteKeyLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // the preset panel being visible enables the delete key
                if (preset_ll.getVisibility() == View.GONE) {
                    isDeleteKey = false;
                } else {
                    isDeleteKey = true;
                }
            }
        }, 1000);
    }

    /**
     * Restores full window opacity when the layout popup closes.
     */
    private class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Power menu. Each row dismisses it and hands its URL to AlertDialogUtil; the standby row
     * first opens StandbyActivity. Back restores the camera mode and returns false, so the dialog
     * still closes.
     */
    public void ChooseDialogTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CallConnectActivity.this);
        LayoutInflater inflater = LayoutInflater.from(CallConnectActivity.this);
        View view = inflater.inflate(R.layout.dialog_power_choose_layout, null);
        LinearLayout power_shutdown_ll = (LinearLayout) view.findViewById(R.id.power_shutdown_ll);
        LinearLayout power_resume_ll = (LinearLayout) view.findViewById(R.id.power_resume_ll);
        LinearLayout power_restart_ll = (LinearLayout) view.findViewById(R.id.power_restart_ll);
        TextView shutdown = (TextView) view.findViewById(R.id.shutdown);
        TextView resume = (TextView) view.findViewById(R.id.resume);
        TextView restart = (TextView) view.findViewById(R.id.restart);
        shutdown.setText(MyApp.getString("Power off"));
        resume.setText(MyApp.getString("Standby"));
        restart.setText(MyApp.getString("Reboot"));

        // While IS_CONNECTION is true, the standby row is disabled, loses focusability and is
        // drawn in the dimmed colour, so neither a touch nor the remote can choose it.
        if (PreferenceUtil.getBoolean("IS_CONNECTION", false)) {
            //不能
            power_resume_ll.setEnabled(false);
            power_resume_ll.setFocusableInTouchMode(false);
            power_resume_ll.setFocusable(false);
            resume.setTextColor(getResources().getColor(R.color.bg_count));
        } else {
            //能
            power_resume_ll.setEnabled(true);
            power_resume_ll.setFocusableInTouchMode(true);
            power_resume_ll.setFocusable(true);
            resume.setTextColor(getResources().getColor(R.color.white));
        }

        power_shutdown_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetShutDownRequest();
            }
        });

        power_resume_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "Standby");
                startActivity(new Intent(CallConnectActivity.this, StandbyActivity.class));
                GeStandbyRequest();
            }
        });

        power_restart_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetRestartRequest();
            }
        });
        power_shutdown_ll.requestFocus();
        builder.setView(view);
        powerDialog = builder.create();
        powerDialog.show();
        powerDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    setControlMode();
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "powerDialog....");
                }
                return false;
            }
        });
    }

    /**
     * Restart, standby and power-off share this shape: close the power menu, then let
     * AlertDialogUtil.AlertDialogQuest handle the request URL.
     */
    private void GetRestartRequest() {
        powerDialog.dismiss();
        alert = new AlertDialogUtil(this);
        alert.AlertDialogQuest(XtHttpUtil.REBOOT);
    }

    private void GeStandbyRequest() {
        powerDialog.dismiss();
        alert = new AlertDialogUtil(this);
        alert.AlertDialogQuest(XtHttpUtil.STANDBY);
    }

    private void GetShutDownRequest() {
        powerDialog.dismiss();
        alert = new AlertDialogUtil(this);
        alert.AlertDialogQuest(XtHttpUtil.POWEROFF);
    }

    /**
     * Opens MoreAddressActivity; mIntent is kept in the shared field.
     */
    private void TurnAddress() {
        mIntent = new Intent(this, MoreAddressActivity.class);
        startActivity(mIntent);
    }

    /**
     * Three cases. After a delete press (isLongkeydown), the digit recalls that preset directly.
     * With the preset panel open, save mode toggles storage (unchecked: store it and show "*n";
     * checked: clear it and show "n"), and activate mode recalls a stored preset. With the panel
     * closed, the digit goes to the DTMF keypad, which opens first if needed.
     */
    private void presetControl(CheckBox checkBox, CheckBox cb_recall, int index, String txt) {
        if (isLongkeydown) {
            isGoneSel(null);
            cameraControl("direct");
            PresentSet("memory_recall", index);
            isLongkeydown = false;
            Log.d("CallConnectActivity", "presetControl: recall " + "预置位" + index);
        } else {
            if (preset_ll.getVisibility() == View.VISIBLE) {
                if (!isSet) {
                    if (!checkBox.isChecked()) {
                        checkBox.requestFocus();
                        PresentSet("memory_set", index);
                        checkBox.setChecked(true);
                        checkBox.setText("*" + txt);
                        Log.d("CallConnectActivity", "presetControl: set " + "预置位" + index);
                    } else {
                        PresentSet("memory_reset", index);
                        checkBox.setChecked(false);
                        checkBox.setText(txt);
                        Log.d("CallConnectActivity", "presetControl: reset " + "预置位" + index);
                    }
                } else {
                    cb_recall.requestFocus();
                    if (!cb_recall.isChecked()) {
                        // A preset that is not stored cannot be recalled; its box stays unchecked
                        // and stops accepting clicks.
                        cb_recall.setClickable(false);
                        cb_recall.setChecked(false);
                    } else {
                        PresentSet("memory_recall", index);
                        Log.d("CallConnectActivity", "presetControl: recall 2 " + "预置位" + index);
                        cb_recall.setChecked(true);
                    }
                }
            } else {
                if (key_number_ll.getVisibility() == View.GONE) {
                    isGoneSel(key_number_ll);
                    key_number_ll.setVisibility(View.VISIBLE);
                    cameraControl("indirect");
                    isLocal();
                    key_number_1.requestFocus();
                    handler.sendEmptyMessage(38);
                    showKeyInputTime = 10;
                    Log.d("CallConnectActivity", "presetControl: DTMF1 " + index);
                }
                initInPutAndSendDTMF(txt);
                Log.d("CallConnectActivity", "presetControl: DTMF2 " + index);
            }
        }
    }

    /**
     * Posts a display-mode change with no body; the reply is only logged.
     */
    private void ChangeRequest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                XtHttpUtil.SET_DISPLAYMODE, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", jsonObject.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Layout key action; it only sends the display-mode change.
     */
    private void getLayoutChoose() {
        ChangeRequest();
    }

    /**
     * obj is a tag: "request" only refreshes the HDMI-1 label, while "click" also opens the popup.
     */
    private void getRequest1(String url, String obj) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", jsonObject.toString());
                        initData1(jsonObject, obj);
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Also puts the translated current layout from the "choice" entry into video_hd1_tv.
     */
    private void initData1(JSONObject jsonObject, String message) {
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                // Each "choice" entry creates layout1Options and layout1Labels anew, so only the
                // last such entry survives. layout1Options holds option codes ("o") and
                // layout1Labels holds translated labels ("l") at the same index.
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String type = object.getString("t");
                    if (type.equals("choice")) {
                        String otherString = MixUtils.langChange(object.getString("v"));
                        JSONArray jsonArray1 = object.getJSONArray("c");
                        layout1Options = new ArrayList<>();
                        layout1Labels = new ArrayList<>();
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject object1 = jsonArray1.getJSONObject(j);
                            String option = object1.getString("o");
                            String label = MyApp.getString(object1.getString("l"));
                            layout1Options.add(option);
                            layout1Labels.add(label);
                        }
                        video_hd1_tv.setText(otherString);
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "Layout_list:  " + layout1Labels.toString() + "...." + otherString);
                    }
                }

                // If the response has no "choice" entry, layout1Labels keeps whatever an earlier
                // response left in it. The popup opens only for the "click" request.
                if (layout1Labels != null && message.equals("click")) {
                    initPopupWindow(layout1Labels, MyApp.getString("HDMI-1 Layout"), video_hd1_tv, XtHttpUtil.SET_LAYOUT1);
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * Shows an 800 px wide, full-height popup at the end edge and dims the window to half until it
     * closes. The entry equal to tv's text is marked as checked. Choosing an entry updates tv,
     * closes the popup and posts that label, converted by MixUtils.strChange, to urlType. Back
     * closes it.
     */
    public void initPopupWindow(final List<String> mList, String message, TextView tv, String urlType) {
        View view = getLayoutInflater().inflate(R.layout.pop_layout, null);
        popupWindow = new PopupWindow(view, 800,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(0x331C22);
        popupWindow.setBackgroundDrawable(dw);
        View rootView = getLayoutInflater().inflate(R.layout.activity_menu, null);
        popupWindow.showAtLocation(rootView,
                Gravity.END, 0, 500);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        TextView show_tip = (TextView) view.findViewById(R.id.show_tip);
        show_tip.setText(message);
        MyListView myListView = (MyListView) view.findViewById(R.id.pop_lv);
        list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (tv.getText().toString().equals(mList.get(i))) {
                list.add(new Bean(mList.get(i), true));
                myListView.itemSel(i);
            } else {
                list.add(new Bean(mList.get(i), false));
            }
        }

        final MyAdapter adapter = new MyAdapter(this, list);
        myListView.setAdapter(adapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (Bean bean : list) {
                    bean.setChecked(false);
                }
                list.get(i).setChecked(true);
                adapter.notifyDataSetChanged();
                tv.setText(list.get(i).getName());
                popupWindow.dismiss();
                ChangeRequest(mList.get(i), urlType);
            }
        });

        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cn.com.garvozo.c9gui.utils.Log.d("keyCode", "KEYCODE_BACK" + keyCode);
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Sets the window's alpha, 0.0 to 1.0; 0.5 while a popup is open and 1.0 after it closes.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Opens the presentation panel with focus on the document toggle and takes the arrow keys away
     * from far-end handling.
     */
    private void AlertFlow() {
        cameraControl("indirect");
        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "AlertFlow()  indirect");
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        }
        if (findViewById(R.id.flow_choose_ll).getVisibility() == View.GONE) {
            findViewById(R.id.flow_choose_ll).setVisibility(View.VISIBLE);
            tb_send_document.requestFocus();
        }

    }

    /**
     * Startup status reads: presentation, preview, near and remote recording (responses only
     * logged) and RTMP.
     */
    private void getRequest() {
        getOpenRequest();
        getShowRequest(XtHttpUtil.GET_PREVIEW);
        getQuery(XtHttpUtil.GET_RECORD_NEAR_STATUS);
        getQuery(XtHttpUtil.GET_RECORD_REMOTE_STATUS);
        getRTMPQuery(XtHttpUtil.GET_RTMP);
    }


    /**
     * The response is only logged; the record toggles are set from status events instead.
     */
    private void getQuery(String ur) {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ur, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");

            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * The RTMP toggle follows "status": "start" checks it and anything else unchecks it.
     */
    private void getRTMPQuery(String ur) {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ur, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());

                String status = XTHttpJSON.getJSONString(response.toString());
                if (status.equals("0")) {
                    try {
                        JSONObject v = response.getJSONObject("v");
                        String status1 = v.getString("status");
                        if (status1.equals("start")) {
                            start_rtmp_tb.setChecked(true);

                        } else {
                            start_rtmp_tb.setChecked(false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");

            }
        });
        MyApp.get().getRequest().add(request);
    }


    /**
     * Flips camera control between local and far end, updating the icon, the key routing and the
     * device setting.
     */
    private void getChoose() {
        isGoneSel(null);
        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", isLocal + "..start");
        if (isLocal) {
            isLocal = false;
            isDir = true;
            local_far_iv.setVisibility(View.VISIBLE);
            local_far_iv.setBackgroundResource(R.mipmap.far_icon);
            cameraControl("indirect");
            cameraNearOrFar("farend");
        } else {
            isLocal = true;
            local_far_iv.setVisibility(View.GONE);
            local_far_iv.setBackgroundResource(R.mipmap.local_icon);
            cameraControl("direct");
            cameraNearOrFar("local");
        }
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", isLocal + ".. end");
    }

    /***
     * 获取会议连接状态
     */
    private void getCallList() {


        // The near/far toggle is allowed only during a call; IS_CONNECTION follows the list.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String status = XTHttpJSON.getJSONString(response.toString());
                if (status.equals("0")) {
                    JSONArray v = null;
                    try {
                        v = response.getJSONArray("v");
                        if (v.length() != 0) {
                            getChoose();
                            PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                        } else {
                            PreferenceUtil.commitBoolean("IS_CONNECTION", false);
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
        MyApp.get().getRequest().add(request);
    }

    /**
     * Sends one pan/tilt command. dispatchKeyEvent pairs a start on key down with "stop" on
     * release.
     */
    public void Turn(String path, String control, boolean isRgSel) {
        new GetTurnControlRequest(this).TurnRequest(path, control, isRgSel);

    }

    /**
     * Nudges the camera: sends control, then 150 ms later the stop command, which is
     * set_pantilt_stop when isRgSel is true and "stop" otherwise.
     */
    public void TurnChange(String path, String control, boolean isRgSel) {
        final GetTurnControlRequest request = new GetTurnControlRequest(this);
        request.TurnRequest(path, control, isRgSel);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRgSel) {
                    request.TurnRequest(path, "set_pantilt_stop", true);
                } else {
                    request.TurnRequest(path, "stop", false);
                }

            }
        }, 150);

    }

    /**
     * Zoom counterpart of Turn.
     */
    private void Zoom(String path, String control, boolean isRgSel) {
        new GetZoomChageRequest(this).ChangeRequest(path, control, isRgSel);

    }

    /**
     * Zoom nudge: set_zoom_stop or "stop" follows 150 ms later.
     */
    private void ZoomChange(String path, String control, boolean isRgSel) {
        final GetZoomChageRequest request = new GetZoomChageRequest(this);
        request.ChangeRequest(path, control, isRgSel);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRgSel) {
                    request.ChangeRequest(path, "set_zoom_stop", true);
                } else {
                    request.ChangeRequest(path, "stop", false);
                }

            }
        }, 150);

    }


    /**
     * getUrl is the stream mode, "smooth" or "clear", not a URL.
     */
    public void sendFlow(String getUrl) {
        SaveFlowState(getUrl);

    }

    /***
     * 静音控制、音量控制
     */
    private void getAudioMute() {
        // When the mute indicator shows, this only toggles the microphone mute. Otherwise it opens
        // the volume panel with focus on the microphone bar and the current mute icon, takes the
        // arrow keys, and toggles the mute.
        if (audio_input_ll.getVisibility() == View.VISIBLE) {
            AudioRequest(XtHttpUtil.MUTE_AUDIIN);
        } else {
            isGoneSel(volume_control_ll);
            if (volume_control_ll.getVisibility() == View.GONE) {
                cameraControl("indirect");
                vol_input_sb.requestFocus();
                volume_control_ll.setVisibility(View.VISIBLE);
                if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                    audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                    vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                } else {
                    audio_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                    vol_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                }
            }
            isDir = false;
            AudioRequest(XtHttpUtil.MUTE_AUDIIN);
        }
    }

    /***
     * 挂断
     */
    private void callControl() {


        // Hang-up button. With no call it shows a dialog and clears IS_CONNECTION; with a call it
        // closes toasts and panels and runs the hang-up flow.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String status = XTHttpJSON.getJSONString(response.toString());
                if (status.equals("0")) {
                    try {
                        JSONArray v = response.getJSONArray("v");
                        if (v.length() == 0) {
                            MixUtils.showDia(MyApp.getString("No meeting connection established"));
                            PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                        } else {
                            isLocal();
                            if (MyApp.toastUtil.isRemove()) {
                                MyApp.toastUtil.hideToast();
                            }
                            closeAlert();
                            isGoneSel(null);
                            hangUp();
                            PreferenceUtil.commitBoolean("IS_CONNECTION", true);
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
        MyApp.get().getRequest().add(request);

    }

    /***
     * 降低音量
     */
    private void getVolCut(boolean isAudioOut) {
        // The first press opens the volume panel; later presses ask the device to lower the
        // speaker or microphone gain by its own step.
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE)
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);

        if (audio_input_ll.getVisibility() == View.VISIBLE)
            audio_input_ll.setVisibility(View.GONE);

        if (volume_control_ll.getVisibility() == View.GONE) {
            if (audio_input_ll.getVisibility() == View.VISIBLE) {
                audio_input_ll.setVisibility(View.GONE);
            }

            vol_output_sb.requestFocus();
            volume_control_ll.setVisibility(View.VISIBLE);
            cameraControl("indirect");
        } else {

            if (isAudioOut) {
                AudioRequest(XtHttpUtil.DECREASE_AUDIOUT);
            } else {
                AudioRequest(XtHttpUtil.DECREASE_AUDIIN);
            }
        }
    }

    /***
     * 增加音量
     */
    private void getVolAdd(boolean isAudioOut) {
        // Same as getVolCut for increases; opening the panel also clears the far icon and sets
        // isLocal.
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE)
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);

        if (audio_input_ll.getVisibility() == View.VISIBLE)
            audio_input_ll.setVisibility(View.GONE);

        if (volume_control_ll.getVisibility() == View.GONE) {
            if (audio_input_ll.getVisibility() == View.VISIBLE) {
                audio_input_ll.setVisibility(View.GONE);
            }
            vol_output_sb.requestFocus();

            volume_control_ll.setVisibility(View.VISIBLE);
            if (local_far_iv.getVisibility() == View.VISIBLE) {
                local_far_iv.setVisibility(View.GONE);
                isLocal = true;
            }
            cameraControl("indirect");

        } else {
            if (isAudioOut) {
                AudioRequest(XtHttpUtil.INCREASE_AUDIOUT);
            } else {
                AudioRequest(XtHttpUtil.INCREASE_AUDIIN);
            }
        }
    }

    /**
     * Opens the save/cancel row; ClearPreset does the same.
     */
    public void SavePreSet() {
        initLinear();
    }

    /**
     * Shows the save/cancel row. It loads the stored preset bits and focuses preset 0; when the
     * panel is newly opened, it cancels message 13 and ties isDir to isLocal.
     */
    private void initLinear() {
        getPresentRequest();
        btn_set0.requestFocus();

        if (preset_ll.getVisibility() == View.GONE) {
            preset_ll.setVisibility(View.VISIBLE);
            if (isLocal) {
                isDir = true;
            } else {
                isDir = false;
            }
            handler.removeMessages(13);
            cameraControl("indirect");
        } else {
            isDir = false;
        }

        if (control_vidicon_set_ll.getVisibility() == View.GONE) {
            control_vidicon_set_ll.setVisibility(View.VISIBLE);
            Log.d("CallConnectActivity", "initLinear:隐藏 ");
            isSet=false;

        }

        if (control_vidicon_activate_ll.getVisibility() == View.VISIBLE) {
            control_vidicon_activate_ll.setVisibility(View.GONE);
            Log.d("CallConnectActivity", "initLinear:显示 ");
            isSet=false;
        }
        presetShow.setText(MyApp.getString("Save/Cancel Position"));
    }

    /**
     * Shows the activate row with focus on preset 0, and sets isSet so that digits recall presets.
     */
    public void UsePreSet() {

        getPresentRequest();
        btn_act0.requestFocus();
        if (preset_ll.getVisibility() == View.GONE) {
            preset_ll.setVisibility(View.VISIBLE);
            if (isLocal) {
                isDir = true;
            } else {
                isDir = false;
            }
            handler.removeMessages(13);
            cameraControl("indirect");
        }
        if (control_vidicon_set_ll.getVisibility() == View.VISIBLE) {
            control_vidicon_set_ll.setVisibility(View.GONE);
            Log.d("CallConnectActivity", "UsePreSet: 调用预置位");
        }

        if (control_vidicon_activate_ll.getVisibility() == View.GONE) {
            control_vidicon_activate_ll.setVisibility(View.VISIBLE);
            Log.d("CallConnectActivity", "UsePreSet: 不显示调用预置位");
            isSet=true;

        }
        presetShow.setText(MyApp.getString("Activate Position"));

    }

    public void ClearPreset() {
        initLinear();

    }

    /**
     * Handler for settings-menu items. Each id opens or toggles its sub-panel or starts the
     * matching request.
     */
    public void onclick(View v) {

        switch (v.getId()) {

            case R.id.set_vidicon_ll:// 摄像机调节
                v = findViewById(R.id.set_vidicon_ll);
                findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.VISIBLE);

                call_menu_vidicon_left.setVisibility(View.VISIBLE);
                if (!isShowFg) {
                    showFragment(FRAGMENT_IMAGEPARA);//添加fragment;
                    /**
                     * 切换到图像调节
                     * 就不需要重复加载fragment了
                     */
                    findViewById(R.id.vidicon_image_parameter).requestFocus();
                    isShowFg = true;
                }


                break;
            case R.id.set_video_layout_ll: //HDMI-1布局选择
                if (findViewById(R.id.set_videolayout_choose).getVisibility() == View.GONE) {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.set_videolayout_choose).setVisibility(View.GONE);
                }
                break;
            case R.id.video_hd1_sp:

                getRequest1(XtHttpUtil.GET_LAYOUT1, "click");
                break;
            case R.id.video_hd2_sp:
                getRequest2(XtHttpUtil.GET_LAYOUT2);
                break;
            case R.id.set_presentation_ll://演示源设置
                v = findViewById(R.id.set_presentation_ll);

                if (findViewById(R.id.ll_double_flow).getVisibility() == View.GONE) {

                    findViewById(R.id.ll_double_flow).setVisibility(View.VISIBLE);

                } else {
                    findViewById(R.id.ll_double_flow).setVisibility(View.GONE);
                }

                break;

            case R.id.set_preset_ll://选择预置位  set_preset_choose
                if (findViewById(R.id.set_preset_choose).getVisibility() == View.GONE) {
                    findViewById(R.id.set_preset_choose).setVisibility(View.VISIBLE);
                    v = findViewById(R.id.set_preset_ll);

                } else {
                    findViewById(R.id.set_preset_choose).setVisibility(View.GONE);
                }
                break;
            case R.id.set_save_preset: //保存预置位
                isDeleteKey = true;
                PreferenceUtil.commitBoolean("isPresetting", true);
                findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                v = findViewById(R.id.set_save_preset);
                // Entering the save row turns on preset mode so that digits store presets.
                initLinear();

                break;
            case R.id.set_meeting_control_ll:// 会议控制
                findViewById(R.id.set_menu_ll).setVisibility(View.GONE);

                if (mParadiseControlDelegate.isRegisteredParadisePlatform()) {
                    goParadiseControl(false);
                } else {
                    getMeetRequest();
                }
                break;
            case R.id.set_use_preset://调用预置位
                isDeleteKey = true;
                PreferenceUtil.commitBoolean("isPresetting", true);
                findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                v = findViewById(R.id.set_use_preset);
                UsePreSet();
                break;
            case R.id.set_record_control_ll:
                AlertRecord();
                break;

            case R.id.set_use_layout://布局使用  用哪个MII作为布局
                doVideoLayout();
                break;
            case R.id.bt_call_info://会议信息
                TurnInfo();

                break;
            case R.id.bt_call_hangup://挂断
                callControl();
                break;
            case R.id.tv_back_main:
                findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                PreferenceUtil.commitBoolean("isPresetting", false);
                isDeleteKey = false;
                if (isMenuToConnect) {
                    isDir = true;
                    BackMain();
                } else {
                    isMenuToConnect = false;
                }
                break;

            case R.id.bt_open_flow: // 开启演示源

                // The button text doubles as the state: Presentation Close closes the
                // presentation, and Presentation Open opens the panel to pick a mode.
                CharSequence text = open_flow.getText();
                if (text.equals(MyApp.getString("Presentation Close"))) {
                    open_flow.setText(MyApp.getString("Presentation Open"));
                    getCheckRequest(XtHttpUtil.CLOSE_PRESENTATION);
                } else if (text.equals(MyApp.getString("Presentation Open"))) {
                    doPresent();
                }
                break;
            case R.id.bt_preview_flow://开启预览
                CharSequence preview = preview_flow.getText();
                if (preview.equals(MyApp.getString("Close Preview"))) {
                    preview_flow.setText(MyApp.getString("Open preview"));
                    getCheckRequest(XtHttpUtil.CLOSE_PREVIEW);
                } else if (preview.equals(MyApp.getString("Open preview"))) {
                    preview_flow.setText(MyApp.getString("Close Preview"));
                    getCheckRequest(XtHttpUtil.OPEN_PREVIEW);
                }
                break;
            case R.id.set_callinfo_ll://会议信息
                v = findViewById(R.id.set_callinfo_ll);

                if (findViewById(R.id.ll_call).getVisibility() == View.GONE) {
                    findViewById(R.id.ll_call).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ll_call).setVisibility(View.GONE);

                }
                break;
            case R.id.set_main_source_ll://主源选择
                AlertMainSource();
                break;
            case R.id.set_far_or_near_ll://远端摄像机控制
                doFarOrNear();
                break;

            case R.id.callinfo_ll:
                TurnInfo();
                break;

        }
    }

    /**
     * Clears layout2Labels before parsing, so the popup opens only if this response has a "choice"
     * entry.
     */
    private void getRequest2(String url) {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                if (layout2Labels != null) {
                    layout2Labels = null;
                }

                initData2(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(request);

    }

    /**
     * Builds the HDMI-2 labels; the option "nothing" gets the label Show nothing whatever its "l"
     * says.
     */
    private void initData2(JSONObject response) {
        String status = XTHttpJSON.getJSONString(response.toString());
        if (status.equals("0")) {

            try {
                JSONArray v = response.getJSONArray("v");//获取V里面的数值
                for (int i = 0; i < v.length(); i++) {
                    JSONObject jsonObject = v.getJSONObject(i);
                    String t = jsonObject.getString("t");
                    if (t.equals("choice")) {

                        String v1 = MixUtils.langChange(jsonObject.getString("v"));
                        JSONArray c = jsonObject.getJSONArray("c");
                        layout2Labels = new ArrayList<>();
                        String language;
                        for (int j = 0; j < c.length(); j++) {

                            JSONObject o = c.getJSONObject(j);
                            language = MyApp.getString(o.getString("l"));
                            String o1 = o.getString("o");
                            if (o1.equals("nothing")) {
                                language = MyApp.getString("Show nothing");
                            }

                            layout2Labels.add(language);

                        }
                        video_hd2_tv.setText(v1);


                    }

                }
                if (layout2Labels != null) {
                    initPopupWindow(layout2Labels, MyApp.getString("HDMI-2 Layout"), video_hd2_tv, XtHttpUtil.SET_LAYOUT2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /***
     * 会议控制
     */

    private void getMeetRequest() {

        // is_mcc true opens MeetingControlActivity. False, a missing key, a code other than "0" or
        // a network error all show the same dialog.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_MEETING_CONTROL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "GET_MEETING_CONTROL..." + response.toString());
                String status = XTHttpJSON.getJSONString(response.toString());
                if (status.equals("0")) {

                    try {

                        JSONObject v = response.getJSONObject("v");
                        if (v.has("is_mcc")) {

                            boolean is_mcc = v.getBoolean("is_mcc");
                            if (is_mcc) {

                                mIntent = new Intent(CallConnectActivity.this, MeetingControlActivity.class);
                                startActivity(mIntent);
                            } else {
                                MixUtils.showDia(MyApp.getString("No multi point meeting was enabled"));
                            }
                        } else {
                            MixUtils.showDia(MyApp.getString("No multi point meeting was enabled"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    MixUtils.showDia(MyApp.getString("No multi point meeting was enabled"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MixUtils.showDia(MyApp.getString("No multi point meeting was enabled"));
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /***
     * 主源选择
     */
    private void AlertMainSource() {
        // Reads the current source to check the right radio, then opens the source panel with
        // focus on the camera option.
        isDir = false;
        cameraControl("indirect");
        getRequest(XtHttpUtil.GET_MAIN_SOURCE);
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE)
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        if (findViewById(R.id.main_source_ll).getVisibility() == View.GONE) {
            findViewById(R.id.main_source_ll).setVisibility(View.VISIBLE);
            main_video_left_rg.requestFocus();
        }
    }

    /**
     * Opens the record panel with focus on the remote-record toggle.
     */
    private void AlertRecord() {
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        }
        if (findViewById(R.id.record_control_ll).getVisibility() == View.GONE) {
            findViewById(R.id.record_control_ll).setVisibility(View.VISIBLE);
            recorded_remote_tb.requestFocus();
        }
    }

    /**
     * source_camera checks the left radio; any other value checks the right one.
     */
    private void getRequest(String url) {
        final JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                                String jsonString = XTHttpJSON.getJSONString(
                                        response.toString());

                                if (jsonString.equals("0")) {
                                    try {
                                        JSONObject v = response.getJSONObject("v");
                                        if (v.getString("channel_main").equals(
                                                "source_camera")) {
                                            main_video_left_rg.setChecked(true);
                                        } else {
                                            main_video_right_rg.setChecked(true);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() +
                                        "...");
                            }
                        });
        MyApp.get().getRequest().add(request);
    }

    private void doPresent() {
        AlertFlow();
    }

    /**
     * Opens the layout picker only after initData1 has filled layout1Options.
     */
    private void doVideoLayout() {
        PopWindowUtils pop = new PopWindowUtils(this);
        if (null != layout1Options) {
            pop.initPopupWindow(layout1Options,
                    MyApp.getString("Video Layout"), set_use_layout);
        }
    }

    /**
     * Posts the chosen layout, converted by MixUtils.strChange and wrapped by
     * XTHttpJSON.send_layout, to url.
     */
    private void ChangeRequest(String parm, String url) {
        JSONObject object = XTHttpJSON.send_layout(
                MixUtils.strChange(parm), true);
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity",
                "ChangeRequest.." + object.toString());
        final JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.POST, url, object,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
                            }
                        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Shows the saved page before the superclass restores the view state.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        showFragment(savedInstanceState.getInt("position"));
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    private void doFarOrNear() {
        getCallList();
    }

    /**
     * hideFragment hides and nulls every cached fragment first, so the chosen field is null here
     * and a new page replaces set_fl's content. position records the index for saved state.
     */
    private void showFragment(int fragmentPosition) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏后再显示
        hideFragment(fragmentTransaction);
        position = fragmentPosition;
        switch (fragmentPosition) {
            case FRAGMENT_WHITEBANLANCE:
                if (whiteBanlanceFragment == null) {
                    whiteBanlanceFragment = new WhiteBanlance();
                    fragmentTransaction.replace(R.id.set_fl, whiteBanlanceFragment);
                } else {
                    fragmentTransaction.show(whiteBanlanceFragment);
                }
                break;
            case FRAGMENT_IMAGEPARA:
                if (imageParaFragment == null) {
                    imageParaFragment = new ImagePara();
                    fragmentTransaction.replace(R.id.set_fl, imageParaFragment);
                } else {
                    fragmentTransaction.show(imageParaFragment);

                }
                break;
            case FRAGMENT_BACKSET:
                if (backSetFragment == null) {
                    backSetFragment = new BackSet();
                    fragmentTransaction.replace(R.id.set_fl, backSetFragment);
                } else {
                    fragmentTransaction.show(backSetFragment);

                }
                break;
            case FRAGMENT_GILNTMODE:
                if (gilntModeFragment == null) {
                    gilntModeFragment = new GilntMode();
                    fragmentTransaction.replace(R.id.set_fl, gilntModeFragment);
                } else {
                    fragmentTransaction.show(gilntModeFragment);
                }
                break;
            case FRAGMENT_OTHERSET:
                if (otherSetFragment == null) {
                    otherSetFragment = new OtherSet();
                    fragmentTransaction.replace(R.id.set_fl, otherSetFragment);
                } else {
                    fragmentTransaction.show(otherSetFragment);
                }
                break;
            default:
                break;

        }

        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {

        if (whiteBanlanceFragment != null) {
            fragmentTransaction.hide(whiteBanlanceFragment);
            whiteBanlanceFragment = null;
        }

        if (imageParaFragment != null) {
            fragmentTransaction.hide(imageParaFragment);
            imageParaFragment = null;
        }

        if (backSetFragment != null) {
            fragmentTransaction.hide(backSetFragment);
            backSetFragment = null;
        }

        if (gilntModeFragment != null) {
            fragmentTransaction.hide(gilntModeFragment);
            gilntModeFragment = null;
        }
        if (otherSetFragment != null) {
            fragmentTransaction.hide(otherSetFragment);
            otherSetFragment = null;
        }
    }

    /**
     * Layout-bound handler for the preset boxes, the keypad buttons and the left-menu entries.
     * Checkboxes have already toggled when it runs, so isChecked gives the new state.
     */
    public void click(View view) {

        switch (view.getId()) {
            case R.id.control_vidicon_set0:
                btnSetPreset(btn_set0, 0);
                break;
            case R.id.control_vidicon_set1:
                btnSetPreset(btn_set1, 1);
                break;
            case R.id.control_vidicon_set2:
                btnSetPreset(btn_set2, 2);
                break;
            case R.id.control_vidicon_set3:
                btnSetPreset(btn_set3, 3);
                break;
            case R.id.control_vidicon_set4:
                btnSetPreset(btn_set4, 4);
                break;
            case R.id.control_vidicon_set5:
                btnSetPreset(btn_set5, 5);
                break;
            case R.id.control_vidicon_set6:
                btnSetPreset(btn_set6, 6);
                break;
            case R.id.control_vidicon_set7:
                btnSetPreset(btn_set7, 7);
                break;
            case R.id.control_vidicon_set8:
                btnSetPreset(btn_set8, 8);
                break;
            case R.id.control_vidicon_set9:
                btnSetPreset(btn_set9, 9);
                break;
            case R.id.control_vidicon_activate0:
                btnStartPreset(btn_act0, 0);
                break;
            case R.id.control_vidicon_activate1:
                btnStartPreset(btn_act1, 1);
                break;
            case R.id.control_vidicon_activate2:
                btnStartPreset(btn_act2, 2);
                break;
            case R.id.control_vidicon_activate3:
                btnStartPreset(btn_act3, 3);
                break;
            case R.id.control_vidicon_activate4:
                btnStartPreset(btn_act4, 4);
                break;
            case R.id.control_vidicon_activate5:
                btnStartPreset(btn_act5, 5);
                break;
            case R.id.control_vidicon_activate6:
                btnStartPreset(btn_act6, 6);
                break;
            case R.id.control_vidicon_activate7:
                btnStartPreset(btn_act7, 7);
                break;
            case R.id.control_vidicon_activate8:
                btnStartPreset(btn_act8, 8);
                break;
            case R.id.control_vidicon_activate9:
                btnStartPreset(btn_act9, 9);
                break;
            case R.id.key_number_1:
                initInPutAndSendDTMF("1");
                break;
            case R.id.key_number_2:
                initInPutAndSendDTMF("2");
                break;
            case R.id.key_number_3:
                initInPutAndSendDTMF("3");
                break;
            case R.id.key_number_4:
                initInPutAndSendDTMF("4");
                break;
            case R.id.key_number_5:
                initInPutAndSendDTMF("5");
                break;
            case R.id.key_number_6:
                initInPutAndSendDTMF("6");
                break;
            case R.id.key_number_7:
                initInPutAndSendDTMF("7");
                break;
            case R.id.key_number_8:
                initInPutAndSendDTMF("8");
                break;
            case R.id.key_number_9:
                initInPutAndSendDTMF("9");
                break;
            case R.id.key_number_0:
                initInPutAndSendDTMF("0");
                break;
            case R.id.key_number_xing:
                initInPutAndSendDTMF("*");
                break;
            case R.id.key_number_jing:
                initInPutAndSendDTMF("#");
                break;
            case R.id.vidicon_white_balance:
                mOldView = findViewById(R.id.vidicon_white_balance);
                showFragment(FRAGMENT_WHITEBANLANCE);
                break;
            case R.id.vidicon_image_parameter:
                mOldView = findViewById(R.id.vidicon_image_parameter);
                showFragment(FRAGMENT_IMAGEPARA);
                break;
            case R.id.vidicon_bg_set:
                mOldView = findViewById(R.id.vidicon_bg_set);
                showFragment(FRAGMENT_BACKSET);
                break;
            case R.id.vidicon_glint_mode:
                mOldView = findViewById(R.id.vidicon_glint_mode);
                showFragment(FRAGMENT_GILNTMODE);
                break;
            case R.id.vidicon_other_set:
                mOldView = findViewById(R.id.vidicon_other_set);
                showFragment(FRAGMENT_OTHERSET);
                break;
            default:
                break;
        }
    }

    /**
     * Appends the symbol to the keypad field, keeps the caret at the end and sends the symbol;
     * "12" plus "#" gives "12#".
     */
    private void initInPutAndSendDTMF(String str) {
        String inputStr = key_number_input_ed.getText().toString() + str;
        key_number_input_ed.setText(inputStr);
        key_number_input_ed.setSelection(inputStr.length());
        sendDTMF(str);
    }

    /**
     * Checked after the click means store preset j and show "*j"; unchecked means clear it and
     * show "j".
     */
    private void btnSetPreset(CheckBox btn_set, int j) {
        if (btn_set.isChecked()) {
            PresentSet("memory_set", j);
            btn_set.setText("*" + j);
        } else {
            PresentSet("memory_reset", j);
            btn_set.setText("" + j);
        }
    }

    /**
     * A box that turns checked was not stored, so it is unchecked again and stops accepting
     * clicks. A box that turns unchecked was stored, so the preset is recalled and the box checked
     * again.
     */
    private void btnStartPreset(CheckBox btn_act, int i) {
        if (btn_act.isChecked()) {
            btn_act.setClickable(false);
            btn_act.setChecked(false);
        } else {
            PresentSet("memory_recall", i);
            btn_act.setChecked(true);
        }
    }

    /**
     * 预置
     */
    private void getPresentRequest() {
        // Reads the stored-preset bitmask and redraws both preset rows.
        final JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_PRESET, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                                initData(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() +
                                        "...");
                            }
                        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * presetBits is the "v" integer; initUI applies it to presets 0–9.
     */
    private void initData(JSONObject jsonObject) {
        String jsonString = XTHttpJSON.getJSONString(jsonObject.toString());
        if (jsonString.equals("0")) {
            try {
                JSONObject data = jsonObject.getJSONObject("v");
                presetKey = data.getString("k");
                presetBits = data.getInt("v");
                initUI();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void initUI() {

        changeText(btn_set0, btn_act0, 0);
        changeText(btn_set1, btn_act1, 1);
        changeText(btn_set2, btn_act2, 2);
        changeText(btn_set3, btn_act3, 3);
        changeText(btn_set4, btn_act4, 4);
        changeText(btn_set5, btn_act5, 5);
        changeText(btn_set6, btn_act6, 6);
        changeText(btn_set7, btn_act7, 7);
        changeText(btn_set8, btn_act8, 8);
        changeText(btn_set9, btn_act9, 9);

    }

    private void changeText(CheckBox btn_set, CheckBox btn_act, int k) {
        // Called once per preset index 0–9 with the presetBits read in initData. When get
        // returns 1, both the set and the activate boxes show checked with a "*" prefix. Any
        // other result clears both.
        if (get(presetBits, k) == 1) {
            btn_set.setChecked(true);
            btn_act.setChecked(true);
            btn_set.setText("*" + k);
            btn_act.setText("*" + k);
        } else {
            btn_set.setChecked(false);
            btn_act.setChecked(false);
            btn_set.setText("" + k);
            btn_act.setText("" + k);
        }

    }

    /**
     * Opens the settings menu with focus on call info, hides the tip menu and takes the arrow
     * keys.
     */
    private void hangOn() {
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.GONE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.callinfo_ll).requestFocus();
            call_menu_tip_ll.setVisibility(View.GONE);
        }
        isDir = false;
    }

    private void hangUp() {

        getIsMcuRequest();
    }

    /**
     * isMcu chooses the list dialog (true) or the single-call confirmation (false).
     */
    private void getIsMcuRequest() {
        if (PreferenceUtil.getBoolean("isMcu", false)) {
            getCallList(true);

        } else {
            getCallList(false);
        }

    }

    private void TurnInfo() {
        getCallInfo(XtHttpUtil.GET_CALLINFO);
    }

    /**
     * 获取通话呼叫的列表信息.
     */
    private void getCallList(final boolean IsMcu) {
        // MCU case: no calls clears IS_CONNECTION, one call shows the list without the hang-up-all
        // button, and more calls show it with the button. Non-MCU case: any call shows a
        // confirmation naming the first call, built as "Hang up" + name + "(uri)?".
        final JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                                String jsonString = XTHttpJSON.getJSONString(response.toString());
                                if (jsonString.equals("0")) {
                                    try {
                                        JSONObject jsonObject;
                                        JSONArray jsonArray = response.getJSONArray("v");
                                        bList = new ArrayList<>();
                                        if (IsMcu) {
                                            if (jsonArray.length() == 0) {
                                                PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                                            } else if (jsonArray.length() == 1) {
                                                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                                                cameraControl("indirect");
                                                jsonObject = jsonArray.getJSONObject(0);
                                                HangUpInfoBean info = new HangUpInfoBean();
                                                info.setName(jsonObject.getString("name"));
                                                info.setUri(jsonObject.getString("uri"));
                                                info.setId(jsonObject.getString("id"));
                                                bList.add(info);
                                                getChooseHangUp(bList, true);
                                            } else {
                                                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                                                cameraControl("indirect");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    jsonObject = jsonArray.getJSONObject(i);
                                                    HangUpInfoBean infoBean = new HangUpInfoBean();
                                                    infoBean.setName(jsonObject.getString("name"));
                                                    infoBean.setUri(jsonObject.getString("uri"));
                                                    infoBean.setId(jsonObject.getString("id"));
                                                    bList.add(infoBean);
                                                }
                                                getChooseHangUp(bList, false);
                                            }
                                        } else {
                                            if (jsonArray.length() == 0) {
                                                PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                                                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "MCU =  False");
                                            } else {
                                                cameraControl("indirect");
                                                jsonObject = jsonArray.getJSONObject(0);
                                                url = MyApp.getString("Hang up")
                                                        + jsonObject.getString("name") + "(" +
                                                        jsonObject.getString("uri") + ")?";
                                                ChooseHangupTip(url);
                                                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        });

        MyApp.get().getRequest().add(request);
    }

    /**
     * Yes hangs up through GetHangUpRequest. No resets the 221 count and restores camera control.
     */
    public void ChooseHangupTip(final String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
        TextView showTip = (TextView) v.findViewById(R.id.show_tip);
        Button btnYes = (Button) v.findViewById(R.id.default_yes);
        Button btnNo = (Button) v.findViewById(R.id.default_no);

        showTip.setText(string);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetHangUpRequest hangUpRequest = new GetHangUpRequest(CallConnectActivity.this);
                hangUpRequest.CallHangUp();
                downloadDialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 0;
                downloadDialog.dismiss();
                setCameraMode();
            }
        });
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.show();
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 连续按下 hangUpTipPressesForLog 次该键时上传日志
                    if (keyCode == KeyEvent.KEYCODE_BRIGHTNESS_UP) {
                        handler.removeMessages(2210);
                        // hangUpTipPresses++ is post-increment: the log shows the value before the
                        // press is counted, and the hangUpTipPressesForLog test below sees the new value.
                        Log.d("CallConnectActivity", "onKey: ==" + hangUpTipPresses++);
                        if (hangUpTipPresses == hangUpTipPressesForLog) {
                            MixUtils.getInstance().UpLog(CallConnectActivity.this);
                            Log.d("CallConnectActivity", "onKey: =" + hangUpTipPresses);
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                            }
                            // Resets the count after an upload so the next upload needs another
                            // full run of hangUpTipPressesForLog presses.
                            hangUpTipPresses = 0;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        hangUpTipPresses = 0;
                        click = 0;
                        setCameraMode();
                    } else {
                        hangUpTipPresses = 0;
                    }

                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BRIGHTNESS_UP)
                        handler.sendEmptyMessageDelayed(2210, 3000);
                }

                return false;
            }
        });

    }

    /**
     * initView binds the dialog's list and button into fields before initData fills the list.
     * Hang-up-all ends every call and closes the dialog.
     */
    public void getChooseHangUp(List<HangUpInfoBean> list, boolean isOnlyHangUp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View itemView = LayoutInflater.from(this).inflate(R.layout.hangup_list_layout, null);
        initView(itemView);
        if (isOnlyHangUp) {
            hangup_all_btn.setVisibility(View.GONE);
        } else {
            hangup_all_btn.setVisibility(View.VISIBLE);
        }
        initData(list);
        hangup_all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHangUpAll();
                downloadDialog.dismiss();
            }
        });

        builder.setView(itemView);
        downloadDialog = builder.create();
        downloadDialog.show();

        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                Log.d("CallConnectActivity", "onKey:========== " + keyCode);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // key 221 pressed hangUpListPressesForLog times in a row uploads the log
                    if (keyCode == 221) {
                        handler.removeMessages(2210);
                        Log.d("CallConnectActivity", "onKey: ==" + hangUpListPresses++);
                        // Since hangUpListPresses++ is postfix, the log shows the count before this
                        // press; the upload fires on the press that brings it up to
                        // hangUpListPressesForLog (5 by default). The log is uploaded and the dialog
                        // closed, then the count goes back to 0.
                        if (hangUpListPresses == hangUpListPressesForLog) {
                            MixUtils.getInstance().UpLog(CallConnectActivity.this);
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                            }
                            hangUpListPresses = 0;
                            Log.d("CallConnectActivity", "onKey: =");
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KEYCODE_BACK    click: " + click);
                        hangUpListPresses = 0;
                        setCameraMode();
                        click = 0;
                    } else {
                        // Any other key pressed down breaks the run, so only hangUpListPressesForLog
                        // presses of 221 with no other key between them trigger the upload.
                        hangUpListPresses = 0;
                    }
                }

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == 221) {
                        handler.sendEmptyMessageDelayed(2210, 3000);

                    }
                }
                return false;
            }
        });
    }

    /**
     * Clicking any item closes the dialog.
     */
    private void initData(List<HangUpInfoBean> list) {
        HangOnListAdapter adapter = new HangOnListAdapter(this, list);
        rv_list.setAdapter(adapter);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClick(new HangOnListAdapter.OnItemClick() {
            @Override
            public void onItemclick() {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Binds the hang-up list dialog's views into the rv_list and hangup_all_btn fields; the dialog
     * must be inflated first.
     */
    private void initView(View view) {

        rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
        hangup_all_btn = (Button) view.findViewById(R.id.hangup_all_btn);

    }

    /**
     * Ends all calls, hides the button and closes the dialog.
     */
    private void getHangUpAll() {
        new GetHangUpIsRequest(this).CallHangUpAll();
        hangup_all_btn.setVisibility(View.GONE);
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * Code "0" opens CallInfoActivity, "1" shows the not-established dialog, and other codes do
     * nothing.
     */
    public void getCallInfo(String URL) {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, URL, null, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String strFlag = XTHttpJSON.getJSONString(response.toString());
                        if (strFlag.equals("0")) {
                            cameraControl("indirect");
                            mIntent = new Intent(CallConnectActivity.this, CallInfoActivity.class);
                            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                            startActivity(mIntent);
                        } else if (strFlag.equals("1")) {
                            MixUtils.showDia(MyApp.getString("The meeting was not established"));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Posts a save of the camera settings; called whenever the camera panel closes.
     */
    private void saveVidicon() {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SAVE_CAMERA, null, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });

        MyApp.get().getRequest().add(request);

    }

    /**
     * Each call closes only the first visible overlay, in this order: presentation, record,
     * keypad, source, preset, camera panel, settings menu, volume panel, open dialog, then
     * restores camera control. With nothing open, it returns to the screen named by "callFrom" in
     * UtilsList.mapStr, or to a menu chosen by IS_SHOW_OLD_VIEW and IS_RXEAGLE, and finishes.
     */
    private void BackMain() {
        if (findViewById(R.id.flow_choose_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.flow_choose_ll).setVisibility(View.GONE);
            setControlMode();
        } else if (findViewById(R.id.record_control_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.record_control_ll).setVisibility(View.GONE);
            setControlMode();
        } else if (findViewById(R.id.key_number_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.key_number_ll).setVisibility(View.GONE);
            key_number_input_ed.setText("");
            setControlMode();
        } else if (findViewById(R.id.main_source_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.main_source_ll).setVisibility(View.GONE);
            setControlMode();
        } else if (preset_ll.getVisibility() == View.VISIBLE) {
            preset_ll.setVisibility(View.GONE);
            setControlMode();
        } else if (findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.VISIBLE) {
            Log.e("CallConnectActivity", " call_menu_vidicon_ll hide 4 ");
            saveVidicon();
            findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.GONE);
            // Message 35 switches to direct camera control 10 s later, unless a key press cancels
            // it.
            handler.sendEmptyMessageDelayed(35, 10000);
            setControlMode();

        } else if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.VISIBLE);
            }
            // Queued on MyHandler, so onPause cancels it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
                }
            }, 5000);
            setControlMode();
        } else if (volume_control_ll.getVisibility() == View.VISIBLE) {
            volume_control_ll.setVisibility(View.GONE);
            setControlMode();
        } else if (downloadDialog != null && downloadDialog.isShowing()) {
            closeAlert();
            setControlMode();
        } else { //退出到主页
            if (isControlFar) {
                cameraNearOrFar("local");
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "switch Local");
            }
            cameraControl("indirect");
            if (UtilsList.mapStr.get("callFrom") != null && UtilsList.mapStr.get("callFrom").equals
                    ("cn.com.garvozo.c9gui.activity.module.MoreAddressActivity")) {
                mIntent = new Intent(this, MoreAddressActivity.class);
                startActivity(mIntent);
                finish();
            } else if (UtilsList.mapStr.get("callFrom") != null && UtilsList.mapStr.get("callFrom").equals
                    ("cn.com.garvozo.c9gui.activity.module.HistoryActivity")) {
                mIntent = new Intent(this, HistoryActivity.class);
                startActivity(mIntent);
                finish();
            } else {
                Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "isOldView   " + isOldView);
                Log.e("CallConnectActivity", "startActivity > TestSetActivity.class ");
                if (isOldView) {
                    if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                        mIntent = new Intent(this, MenuActivity.class);
                        Log.e("CallConnectActivity", "startActivity > MenuActivity.class ");
                    } else {
                        mIntent = new Intent(this, RXeagleActivity.class);
                        Log.e("CallConnectActivity", "startActivity > RXeagleActivity.class ");
                    }
                    startActivity(mIntent);
                    finish();
                } else {
                    mIntent = new Intent(this, OldMenuActivity.class);
                    Log.e("CallConnectActivity", "startActivity > OldMenuActivity.class ");
                    startActivity(mIntent);
                    finish();
                }
            }

        }
    }

    /**
     * Local mode gets direct control and hands the arrow keys to panels (isDir false); far mode
     * gets indirect control with far-end key handling on.
     */
    private void setControlMode() {
        if (isLocal) {
            cameraControl("direct");
            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "FLOW_CHOOSE_LL   direct");
            isDir = false;
        } else {
            cameraControl("indirect");
            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "FLOW_CHOOSE_LL   indirect");
            isDir = true;
        }
    }

    /**
     * Uses the same closing order as BackMain(), but each step only sets isDir true. Leaving the
     * screen opens CallActivity or OldMenuActivity with the pressed key in the "RemoteNumber"
     * extra.
     */
    private void BackMain(String remoteK) {
        if (findViewById(R.id.flow_choose_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.flow_choose_ll).setVisibility(View.GONE);
            isDir = true;
        } else if (findViewById(R.id.record_control_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.record_control_ll).setVisibility(View.GONE);
            isDir = true;
        } else if (findViewById(R.id.key_number_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.key_number_ll).setVisibility(View.GONE);
            key_number_input_ed.setText("");
            isDir = true;
        } else if (findViewById(R.id.main_source_ll).getVisibility() == View
                .VISIBLE) {
            findViewById(R.id.main_source_ll).setVisibility(View.GONE);
            isDir = true;
        } else if
                (preset_ll.getVisibility() == View.VISIBLE) {
            preset_ll.setVisibility(View.GONE);
            isDir = true;
        } else if (findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.VISIBLE) {
            Log.e("CallConnectActivity", " call_menu_vidicon_ll hide 5 ");
            saveVidicon();
            findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.GONE);
            handler.sendEmptyMessageDelayed(35, 10000);
            isDir = true;
        } else if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.VISIBLE);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
                    boolean isConnection = PreferenceUtil.getBoolean("IS_CONNECTION", false);
                    if (isConnection) {
                        if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE) {
                            if (!PreferenceUtil.getBoolean("isMcu", false))
                                findViewById(R.id.ll_volume_control).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                        }
                    } else {
                        findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                    }
                }
            }, 5000);
            isDir = true;
        } else if
                (volume_control_ll.getVisibility() == View.VISIBLE) {
            volume_control_ll.setVisibility(View.GONE);
            isDir = true;
        } else if (downloadDialog != null && downloadDialog.isShowing()) {
            closeAlert();
            isDir = true;
        } else { //退出到主页
            if (isControlFar) {
                cameraNearOrFar("local");
            }
            cameraControl("indirect");
            if (UtilsList.mapStr.get("callFrom") != null && UtilsList.mapStr.get("callFrom")
                    .equals
                            ("cn.com.garvozo.c9gui.activity.module.MoreAddressActivity")) {
                mIntent = new Intent(this, MoreAddressActivity.class);
                startActivity(mIntent);
                finish();
            } else if (UtilsList.mapStr.get("callFrom") != null && UtilsList.mapStr.get("callFrom")
                    .equals
                            ("cn.com.garvozo.c9gui.activity.module.HistoryActivity")) {
                mIntent = new Intent(this, HistoryActivity.class);
                startActivity(mIntent);
                finish();
            } else {
                Boolean isOldView = PreferenceUtil.getBoolean
                        (Constant.IS_SHOW_OLD_VIEW, false);
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "isOldView   " + isOldView);
                if (isOldView) {
                    mIntent = new Intent(this, CallActivity.class);
                    Log.e("CallConnectActivity", "startActivity > CallActivity.class ");
                    mIntent.putExtra("RemoteNumber", remoteK);
                    startActivity(mIntent);
                    finish();
                } else {
                    mIntent = new Intent(this, OldMenuActivity.class);
                    Log.e("CallConnectActivity", "startActivity > OldMenuActivity.class ");
                    mIntent.putExtra("RemoteNumber", remoteK);
                    startActivity(mIntent);
                    finish();
                }
            }
        }
    }

    /**
     * Posts camera-control-mode, "local" or "farend", to the device.
     */
    private void cameraNearOrFar(String farOrLocal) {

        JSONObject jsonObject = XTHttpJSON.camera_change("camera-control-mode", farOrLocal);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SEND_CHANGE_VIDICON,
                jsonObject,
                new Response
                        .Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        String strFlag = XTHttpJSON.getJSONString(response.toString());
                        if (strFlag.equals("0")) {
                            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * URL here is the action name (memory_set, memory_reset or memory_recall), sent to SET_PRESET
     * with the preset index.
     */
    private void PresentSet(String URL, int preset_id) {
        new GetPresentSetRequest().PresentSetRequest(XtHttpUtil.SET_PRESET, URL, preset_id);
    }

    @Override
    protected void onStart() {
        super.onStart();

        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onStart()....");

    }

    @Override
    protected void onStop() {
        super.onStop();
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onStop()....");
    }


    /**
     * Hides the meter at 50 and below; otherwise an image is picked by band, so a level of 3000
     * shows vol_2.
     */
    public void getOutVolume(int level) {
        if (level >= 0 && level <= 50) {
            outVolume.setVisibility(View.INVISIBLE);
            outputVolume.setImageResource(R.mipmap.vol_00);

        } else {
            outVolume.setVisibility(View.VISIBLE);

            if (level > 100 && level < 500) {
                outputVolume.setImageResource(R.mipmap.vol_0);
            } else if (level > 500 && level < 1500) {
                outputVolume.setImageResource(R.mipmap.vol_1);
            } else if (level > 1500 && level < 4000) {
                outputVolume.setImageResource(R.mipmap.vol_2);
            } else if (level > 4000 && level < 6000) {
                outputVolume.setImageResource(R.mipmap.vol_3);
            } else if (level > 6000 && level < 8000) {
                outputVolume.setImageResource(R.mipmap.vol_4);
            } else if (level > 8000 && level < 10000) {
                outputVolume.setImageResource(R.mipmap.vol_5);
            } else if (level > 10000 && level < 12000) {
                outputVolume.setImageResource(R.mipmap.vol_6);
            } else if (level > 12000 && level < 33000) {
                outputVolume.setImageResource(R.mipmap.vol_7);
            }
        }
    }

    /**
     * Hides the meter below 50. From 50 up, each band picks the next image: 7000 shows vol_4 and
     * 12000 shows vol_7.
     */
    public void getInVolume(int level) {
        if (level >= 0 && level < 50) {
            inVolume.setVisibility(View.INVISIBLE);
            inputVolume.setImageResource(R.mipmap.vol_00);
        } else {
            inVolume.setVisibility(View.VISIBLE);
            if (level >= 50 && level < 500) {
                inputVolume.setImageResource(R.mipmap.vol_0);
            } else if (level >= 500 && level < 1500) {
                inputVolume.setImageResource(R.mipmap.vol_1);
            } else if (level >= 1500 && level < 4000) {
                inputVolume.setImageResource(R.mipmap.vol_2);
            } else if (level >= 4000 && level < 6000) {
                inputVolume.setImageResource(R.mipmap.vol_3);
            } else if (level >= 6000 && level < 8000) {
                inputVolume.setImageResource(R.mipmap.vol_4);
            } else if (level >= 8000 && level < 10000) {
                inputVolume.setImageResource(R.mipmap.vol_5);
            } else if (level >= 10000 && level < 12000) {
                inputVolume.setImageResource(R.mipmap.vol_6);
            } else if (level >= 12000 && level < 33000) {
                inputVolume.setImageResource(R.mipmap.vol_7);
            }
        }
    }


    /**
     * Posts input-gain with the new step value.
     */
    public void AudioInRequest(final int progress) {
        String url = XtHttpUtil.SET_AUDIIN_VOLUME;
        JSONObject jsonObject = XTHttpJSON.volumeControl("input-gain", progress);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "AudioRequest" + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);

    }

    /**
     * Posts output-gain with the new step value.
     */
    public void AudioOutRequest(final int progress) {
        String url = XtHttpUtil.SET_AUDIOUT_VOLUME;
        JSONObject jsonObject = XTHttpJSON.volumeControl("output-gain", progress);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "AudioRequest" + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Adapter for the layout popup. getView reuses row views through ViewHolder and copies each
     * Bean's name and checked state into the row.
     */
    private class MyAdapter extends BaseAdapter {
        private Activity mActivity;
        private List<Bean> mData;

        MyAdapter(Activity activity, List<Bean> data) {
            this.mActivity = activity;
            this.mData = data;
        }

        @Override
        public int getCount() {
            return mData.size() > 0 ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cb_info.setText(mData.get(position).getName());
            if (mData.get(position).isChecked()) {
                holder.cb_info.setChecked(true);
            } else {
                holder.cb_info.setChecked(false);
            }
            return convertView;

        }

        class ViewHolder {
            CheckBox cb_info;

            private ViewHolder(View view) {
                cb_info = view.findViewById(R.id.cb_getname);
            }
        }
    }

    /**
     * Refreshes mute flags, meeting state and stored gains, and starts level polling for non-MCU
     * calls. It sets direct control, then lets getCameraMode correct it, registers the event
     * receiver and runs initQuery when isEnable is set. Messages 0 and 13 arm Back-to-exit and the
     * icon tidy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onResume()....");
        getOutStatus();
        getInStatus();
        getIsMeet();
        mAdd = PreferenceUtil.getInt("OutPut", 0);
        mAdd2 = PreferenceUtil.getInt("InPut", 0);
        Boolean isConnection = PreferenceUtil.getBoolean("IS_CONNECTION", false);
        Log.d("CallConnectActivity", "onResume:  isConnection    =" + isConnection);
        if (isConnection) {
            if (!PreferenceUtil.getBoolean("isMcu", false)) {
                handler.postDelayed(mRunnable, 300);
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "onResume >> close MCU");
            } else {
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "onResume >> open MCU");
            }

        }

        cameraControl("direct");
        getCameraMode();
        receiveAdDownload();
        if (PreferenceUtil.getBoolean("isEnable", false)) {
            initQuery();
        }
        if (marqueeTextV != null
                && marqueeTextV.isStop()) {
            marqueeTextV.startFor0();
        }
        handler.sendEmptyMessageDelayed(0, 2000);
        handler.sendEmptyMessageDelayed(13, 5000);
    }

    /**
     * removeCallbacksAndMessages(null) stops level polling, the clock and every countdown;
     * runnables posted on plain Handlers still run.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (marqueeTextV != null
                && !marqueeTextV.isStop()) {
            marqueeTextV.stopScroll();
            Log.i("CallConnectActivity", "onPause: stopScroll");
        }
        if(connTag){
            unregisterReceiver(mConnReceiver);
            connTag = false;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onPause()....");
    }

    /**
     * Ends preset mode, unregisters the camera-settings receiver, closes popups and releases the
     * lists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("CallConnectActivity", "onDestroy: ");
        if (mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
        PreferenceUtil.commitBoolean("isPresetting", false);
        isDeleteKey = false;
        unregisterReceiver(mVidiconReceiver);
        closeAlert();
        if (layout1Labels != null) {
            layout1Labels.clear();
            layout1Labels = null;
        }
        if (layout1Options != null) {
            layout1Options.clear();
            layout1Options = null;
        }
        if (bList != null) {
            bList.clear();
            bList = null;
        }
        if (layout2Labels != null) {
            layout2Labels.clear();
            layout2Labels = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onDestroy()....");
    }

    /**
     * Posts the DTMF symbol. In a Paradise meeting with short keys enabled, digits 1–9 are also
     * sent as short keys; "0", "*" and "#" are not in "123456789". Without a Paradise token, or
     * when the stored conference differs from the current one, it shows a toast and opens the
     * Paradise control screen, and a mismatch also clears the token.
     */
    private void sendDTMF(final String dtmf) {
        JSONObject sendObject = XTHttpJSON.send_dtmf(dtmf);
        try {
            JSONObject req = new JSONObject(sendObject.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST
                    , XtHttpUtil.SENDDTMF, req,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (XTHttpJSON.getJSONString(response.toString())
                                    .equals("0")) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", dtmf + "...");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            MyApp.get().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_ENABLE_SHORT_KEY, false)
                && mParadiseControlDelegate.isInParadiseMeeting()) {
            if ("123456789".contains(dtmf)) {
                if (TextUtils.isEmpty(ParadiseSharedPreferences.getInstance().getData(Constant.TAG_TOKEN_PARADISE, ""))) {
                    MixUtils.showToast("请登录课堂", 3000);
                    ParadiseMeetingControlActivity.forward(this, false);
                } else {
                    String paradiseControlConfNum = ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_CONF_NUM, "");
                    String curConfNum = ParadiseSharedPreferences.getInstance().getData(Constant.SP_CUREENT_CONF_NUM, "");
                    if (TextUtils.equals(paradiseControlConfNum, curConfNum)) {
                        mParadiseControlDelegate.sendShortKey(paradiseControlConfNum, dtmf);
                    } else {
                        Log.d("CallConnectActivity", "initInPutAndSendDTMF: paradiseControlConfNum: " + paradiseControlConfNum + ", curConfNum: " + curConfNum);
                        ParadiseSharedPreferences.getInstance().putData(Constant.TAG_TOKEN_PARADISE, "");
                        MixUtils.showToast("当前课堂(" + curConfNum + ")与登录课堂(" + paradiseControlConfNum + ")不匹配", 3000);
                        ParadiseMeetingControlActivity.forward(this, false);
                    }
                }
            }
        }
    }

    /**
     * Plain GET used for the mute toggles and the gain steps; the reply is only logged.
     */
    public void AudioRequest(final String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "AudioRequest" + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Only a transmit role with status open labels the button Presentation Close and checks the
     * toggle stored in VIDEO. Any other state clears both toggles.
     */
    private void getOpenRequest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_PRESENTATION, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (XTHttpJSON.getJSONString(response.toString())
                                .equals("0")) {
                            Log.d("CallConnectActivity", response.toString());
                            try {
                                JSONObject object = response.getJSONObject("v");
                                if (object.getString("role").equals("transmit")) {
                                    if (object.getString("status").equals("open")) {
                                        open_flow.setText(MyApp.getString("Presentation Close"));
                                        String str = PreferenceUtil.getString("VIDEO", "");
                                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "string :" + str);
                                        if (str.equals("Video")) {
                                            tb_send_video.setChecked(true);
                                            tb_send_document.setChecked(false);
                                        } else if (str.equals("Document")) {
                                            tb_send_document.setChecked(true);
                                            tb_send_video.setChecked(false);
                                        }
                                    } else {
                                        open_flow.setText(MyApp.getString("Presentation Open"));
                                        tb_send_document.setChecked(false);
                                        tb_send_video.setChecked(false);
                                    }
                                } else {
                                    open_flow.setText(MyApp.getString("Presentation Open"));
                                    tb_send_document.setChecked(false);
                                    tb_send_video.setChecked(false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("getOpenRequest", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Reads the preview state and hands it to init(JSONObject).
     */
    private void getShowRequest(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                        init(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * The preview button label and the toggle follow "enabled".
     */
    private void init(JSONObject response) {
        if (XTHttpJSON.getJSONString(response.toString())
                .equals("0")) {
            try {
                JSONObject object = response.getJSONObject("v");
                if (object.getBoolean("enabled")) {
                    preview_flow.setText(MyApp.getString("Close Preview"));
                    tb_doubleFlow.setChecked(true);
                } else {
                    tb_doubleFlow.setChecked(false);
                    preview_flow.setText(MyApp.getString("Open preview"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The video and document toggles are exclusive: checking one unchecks the other and posts its
     * stream mode, and unchecking both closes the presentation. The record and RTMP toggles send
     * start or stop and revert 2 s later unless initParse confirmed. Every click then hides both
     * panels, sets isDir and switches to direct camera control.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.double_flowpreview_toggbtn:
                if (tb_doubleFlow.isChecked()) {
                    getCheckRequest(XtHttpUtil.OPEN_PREVIEW);
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "Double Flow - TRUE");
                } else {
                    getCheckRequest(XtHttpUtil.CLOSE_PREVIEW);
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "Double Flow - FALSE");
                }
                break;
            case R.id.flowpreview_toggbtn:
                if (tb_send_video.isChecked()) {
                    tb_send_document.setChecked(false);
                    sendFlow("smooth");
                } else {
                    tb_send_video.setChecked(false);
                }
                if (!tb_send_document.isChecked() && !tb_send_video.isChecked()) {
                    open_flow.setText(MyApp.getString("Presentation Open"));
                    getCheckRequest(XtHttpUtil.CLOSE_PRESENTATION);
                }
                break;
            case R.id.openflow_toggbtn:
                isReceive = true;
                if (tb_send_document.isChecked()) {
                    tb_send_video.setChecked(false);
                    sendFlow("clear");
                } else {
                    tb_send_document.setChecked(false);
                }
                if (!tb_send_document.isChecked() && !tb_send_video.isChecked()) {
                    open_flow.setText(MyApp.getString("Presentation Open"));
                    getCheckRequest(XtHttpUtil.CLOSE_PRESENTATION);
                }
                break;
            case R.id.recorded_near_tb:
                isUSBEvent = false;
                if (recorded_near_tb.isChecked()) {
                    getCheckRequest(XtHttpUtil.START_NEAR_RECORD);
                } else {
                    getCheckRequest(XtHttpUtil.STOP_NEAR_RECORD);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isUSBEvent)
                            recorded_near_tb.setChecked(false);
                    }
                }, 2000);
                break;
            case R.id.recorded_remote_tb:
                isEvent = false;
                if (recorded_remote_tb.isChecked()) {
                    getCheckRequest(XtHttpUtil.START_REMOTE_RECORD);
                } else {
                    getCheckRequest(XtHttpUtil.STOP_REMOTE_RECORD);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isEvent)
                            recorded_remote_tb.setChecked(false);
                    }
                }, 2000);
                break;
            case R.id.start_rtmp_tb:
                isRTMPEvent = false;
                if (start_rtmp_tb.isChecked()) {
                    getCheckRequest(XtHttpUtil.START_RTMP);
                } else {
                    getCheckRequest(XtHttpUtil.STOP_RTMP);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isRTMPEvent)
                            start_rtmp_tb.setChecked(false);
                    }
                }, 2000);
                break;
        }
        findViewById(R.id.flow_choose_ll).setVisibility(View.GONE);
        findViewById(R.id.record_control_ll).setVisibility(View.GONE);
        isDir = true;
        cameraControl("direct");

    }

    /**
     * Codes other than "0" show the Unknown reason dialog; network errors are only logged.
     */
    private void getCheckRequest(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (XTHttpJSON.getJSONString(response.toString())
                                .equals("0")) {
                            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                        } else {
                            MixUtils.showDia(MyApp.getString("Unknown reason"));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * "direct" and "indirect" are the two roles used throughout; GetCameraControl sends them.
     */
    private void cameraControl(String role) {
        new GetCameraControl().cameraControl(role);
    }

    /**
     * Raises a hand only when short keys are enabled, a token exists, the stored conference
     * matches the current one and the connection is up. A mismatch clears the token and opens the
     * Paradise control screen.
     */
    private void handsUp() {
        log.d("handsUp, only in paradise meeting.");
        if (ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_ENABLE_SHORT_KEY, false)) {
            if (TextUtils.isEmpty(ParadiseSharedPreferences.getInstance().getData(Constant.TAG_TOKEN_PARADISE, ""))) {
                MixUtils.showToast("请登录课堂", 3000);
                ParadiseMeetingControlActivity.forward(this, false);
            } else {
                String paradiseControlConfNum = ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_CONF_NUM, "");
                String curConfNum = ParadiseSharedPreferences.getInstance().getData(Constant.SP_CUREENT_CONF_NUM, "");
                if (TextUtils.equals(paradiseControlConfNum, curConfNum)) {
                    if (ParadiseMqtt.getInstance().isConnected()) {
                        ParadiseMqtt.getInstance().handsUp();
                        MixUtils.showToast("正在请求发言", 3000);
                    }
                } else {
                    Log.d("CallConnectActivity", "initInPutAndSendDTMF: paradiseControlConfNum: " + paradiseControlConfNum + ", curConfNum: " + curConfNum);
                    ParadiseSharedPreferences.getInstance().putData(Constant.TAG_TOKEN_PARADISE, "");
                    MixUtils.showToast("当前课堂(" + curConfNum + ")与登录课堂(" + paradiseControlConfNum + ")不匹配", 3000);
                    ParadiseMeetingControlActivity.forward(this, false);
                }
            }
        } else {
            log.i("Quick key not enable, skip paradise meeting hand-up.");
        }
    }

    /**
     * 获取日期是否显示
     */
    private void getIsTime() {
        // Shows the call clock when display-time-on-conference is true and hides it otherwise.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_OUTPUTFORMAT, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.i("CallConnectActivity", "getIsTime: " + response.toString());
                        if (XTHttpJSON.getJSONString(response.toString())
                                .equals("0")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("v");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    if (TextUtils.equals("display-time-on-conference", obj.getString("k"))) {
                                        boolean show = obj.getBoolean("v");
                                        ll_date.setVisibility(show ? View.VISIBLE : View.GONE);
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
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "getIsTime: " + error.toString());
            }
        });

        MyApp.get().getRequest().add(request);
    }

    /**
     * Returns bit index of num. With presetBits 5 (binary 101), index 2 gives (5 & 4) >> 2 = 1 and
     * index 1 gives 0.
     */
    public int get(int num, int index) {
        return (num & (1 << index)) >> index;
    }
}
