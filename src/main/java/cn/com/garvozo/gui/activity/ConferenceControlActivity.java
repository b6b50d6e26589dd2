/*
 * Runs the in-meeting control screen. A side menu swaps control panels in one frame.
 * Press-and-hold buttons send camera pan, tilt and zoom commands. Vertical swipes open or close a
 * two-pane video preview, and a label shows the elapsed meeting time. LiveData from
 * MeetingStateProvider decides which menu items are visible and when the clock restarts. HTTP
 * requests and pushed JSON messages in onReceiveMsg update the same shared fields (isLocal,
 * flowStatus, currentCom, CURRENT_FRAGMENT) and views. Timing depends on a background Timer that
 * hands each formatted time to ZNHandler, which updates the label.
 */
package cn.com.garvozo.gui.activity;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.playviewmodel.PlayViewModel;
import cn.com.garvozo.gui.activity.settings.SettingPresetActivity;
import cn.com.garvozo.gui.activity.settings.SettingVideoActivity;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.c9gui.legacy.bean.MeetingInfoBean;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseRequestListener;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConfRecord;
import cn.com.garvozo.gui.fragment.control.FragmentConferenceClose;
import cn.com.garvozo.gui.fragment.control.FragmentConferenceControl;
import cn.com.garvozo.gui.fragment.control.FragmentControlAI;
import cn.com.garvozo.gui.fragment.control.FragmentControlDetails;
import cn.com.garvozo.gui.fragment.control.FragmentControlFlow;
import cn.com.garvozo.gui.fragment.control.FragmentControlLayoutV2;
import cn.com.garvozo.gui.fragment.control.FragmentControlRecord;
import cn.com.garvozo.gui.fragment.control.FragmentDTMF;
import cn.com.garvozo.gui.fragment.control.FragmentInputSet;
import cn.com.garvozo.gui.fragment.control.FragmentOutputSet;
import cn.com.garvozo.gui.fragment.control.FragmentPreset;
import cn.com.garvozo.gui.fragment.media.MediaPreviewFragment;
import cn.com.garvozo.gui.inter.Callback;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.RequestManager;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.request.common.GetTurnControlRequest;
import cn.com.garvozo.gui.request.common.GetZoomChageRequest;
import cn.com.garvozo.gui.spinner.AccountTypeSpinner;
import cn.com.garvozo.gui.state.MeetingState;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.ConfControlHangupDialog;
import cn.com.garvozo.gui.view.DisableRecordDialog;
import cn.com.garvozo.gui.view.LoadDialog;
import cn.com.garvozo.gui.view.ScaleLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for menu clicks, press-and-hold touches, dismissal of the
 * serial-port popup and item picks in that popup. Each callback branches on the view id or on the
 * picked label.
 */
public class ConferenceControlActivity extends BaseActivity
        implements View.OnTouchListener, View.OnClickListener,
        PopupWindow.OnDismissListener, AccountTypeSpinner.MyIvClickListener {
    /**
     * Panel indexes passed to showFragment and stored in CURRENT_FRAGMENT. In the switch, FLOW,
     * RECORD and CLOSE create no panel. Choosing one of them only hides the open panel and records
     * the index.
     */
    private static final int FRAGMENT_CONTROL = 0;
    private static final int FRAGMENT_FLOW = 1;
    private static final int FRAGMENT_LAYOUT = 2;
    private static final int FRAGMENT_RECORD = 3;
    private static final int FRAGMENT_DETAILS = 4;
    private static final int FRAGMENT_CLOSE = 5;
    private static final int FRAGMENT_INPUT = 6;
    private static final int FRAGMENT_OUTPUT = 7;
    private static final int FRAGMENT_PRESET = 8;
    private static final int FRAGMENT_DTMF = 9;
    private static final int FRAGMENT_Preview = 10;
    private static final int FRAGMENT_AI = 11;
    private int CURRENT_FRAGMENT = -1;
    /**
     * Menu rows and the root touch area. Every menu row is registered in initListener with this
     * activity as its click listener, and onClick dispatches on the view id.
     */
    private LinearLayout ll_conference_control, ll_conference_flow, ll_conference_layout,
            ll_conference_record, ll_conference_details, ll_conference_close,
            ll_input_set, ll_output_set, ll_conference_control_view, ll_preset, ll_conference_dtmf, ll_conference_ai, ll_back;
    private LinearLayout ll_video_layout, ll_preview, ll_zoom, ll_menu_camera, ll_menu;
    private RelativeLayout rl_camera_com;
    private TextView tv_camera_com, tv_time, tv_indicate;
    /**
     * Containers for the local and remote preview fragments. The PlayViewModel observers in
     * initData resize them directly, so one can fill the preview area while the other is hidden.
     */
    private FrameLayout play0, play1;
    private ImageButton iv_time;
    private ScaleLayout btn_confirm;
    private ToggleButton tb_open_camera, tb_preview;
    /**
     * Senders for pan/tilt and zoom commands, created in initData. They must exist before any
     * touch reaches onTouch, because its runnables call them without a null check.
     */
    private GetTurnControlRequest request;
    private GetZoomChageRequest requestZoom;
    private ImageView zoom_iv_add, zoom_iv_sub, video_refresh;
    private ImageView video_left, video_right, video_up, video_down;
    private FragmentConferenceControl mConferenceControlFragment;
    private FragmentControlFlow mConferenceFlowFragment;
    private FragmentControlLayoutV2 mConferenceLayoutFragment;
    private FragmentControlRecord mConferenceRecordFragment;
    private FragmentControlDetails mConferenceDetailsFragment;
    private FragmentConferenceClose mConferenceCloseFragment;
    private FragmentInputSet mFragmentInputSet;
    private FragmentOutputSet mFragmentOutputSet;
    private FragmentPreset mFragmentPreset;
    private FragmentDTMF mFragmentDTMF;
    private FragmentControlAI mFragmentControlAI;


    private FragmentManager fragmentManager;
    /**
     * True while camera control targets the near end. The camera mode query and pushed
     * CameraControl status messages set it. onResume reads it to switch control back to local on
     * return from a settings screen, and the zoom row is hidden when it is false.
     */
    private boolean isLocal = true;
    /**
     * Milliseconds between lifting a finger and the runnable that clears isContinue and sends
     * stop. Repeats posted every 150 ms can still fire in that window. For example, a release at
     * t=0 may still let a repeat due at t=100 send one more step before the stop at t=200.
     */
    private int delayTime = 200;
    /**
     * Becomes true at the end of onResume. The back button only navigates away outside a meeting
     * once this is set.
     */
    private boolean DelayFlag = false;
    /**
     * True only for the terminal versions listed in initData. It gates the preview pane, the swipe
     * indicator, the serial-port selector and both preview transitions.
     */
    private boolean isNeedPreview = false;
    /**
     * Label of the chosen serial port. onIvClick compares it to skip sending an unchanged choice.
     * It starts empty, so the first pick always sends unless getControlInfo has already filled it.
     */
    private String currentCom = "";
    /**
     * Static so that code outside this instance can reach the current hangup dialog. initData
     * assigns it together with ownHangupDialog.
     */
    public static ConfControlHangupDialog confControlHangupDialog;

    /**
     * The Timer and its task drive the meeting clock. baseTimer is the SystemClock.elapsedRealtime
     * value the clock counts from. setTimeCount replaces both, and onPause cancels both and nulls
     * them, so onResume can tell that the clock must be restarted.
     */
    private TimerTask timerTask;
    private Timer timer;
    private long baseTimer;
    private ZNHandler handler;
    /**
     * Static loading dialog shared like confControlHangupDialog. ownLoadDialog and ownHangupDialog
     * keep this instance's own dialogs, so onDestroy clears a static field only if it still points
     * to a dialog created here, not one from a newer instance.
     */
    public static LoadDialog tipLoadDialog;
    private LoadDialog ownLoadDialog;
    private ConfControlHangupDialog ownHangupDialog;

    /**
     * Fragment tags and ports for the two preview panes. The tags let showFragment find fragments
     * already in the FragmentManager before it creates new ones. Each port goes to
     * MediaPreviewFragment.newInstance together with its tag.
     */
    static final String TAG_PLAYER_LOCAL = "near";
    static final String TAG_PLAYER_REMOTE = "far";
    static final int RTP_PORT_LOCAL = 5004;
    static final int RTP_PORT_REMOTE = 5005;
    private MediaPreviewFragment localPreviewFragment, remotePreviewFragment;

    /**
     * Layout resource that the base class inflates for this screen.
     */
    @Override
    protected int onLayoutView() {
        return R.layout.activity_conference_control;
    }

    /**
     * Looks up views and attaches touch listeners, not click listeners, to the six camera buttons
     * and the refresh view. The press-and-hold logic needs separate ACTION_DOWN and ACTION_UP
     * events. It also builds the two serial-port labels used by the popup.
     */
    @Override
    protected void initView() {
        ll_conference_control_view = $(R.id.ll_conference_control_view);
        fragmentManager = getSupportFragmentManager();
        ll_menu = findViewById(R.id.ll_menu_layout);

        ll_conference_control = findViewById(R.id.ll_conference_control);
        ll_conference_layout = findViewById(R.id.ll_conference_layout);
        ll_video_layout = $(R.id.ll_video_layout);
        ll_preview = $(R.id.ll_preview);
        ll_zoom = $(R.id.ll_zoom);
        ll_menu_camera = $(R.id.ll_menu_camera);
        rl_camera_com = $(R.id.rl_camera_com);
        tv_camera_com = $(R.id.tv_camera_com);
        tb_open_camera = $(R.id.tb_open_camera);
        tv_time = $(R.id.tv_time);
        tb_preview = $(R.id.tb_preview);
        btn_confirm = $(R.id.btn_confirm);
        zoom_iv_add = $(R.id.zoom_iv_add);
        zoom_iv_sub = $(R.id.zoom_iv_sub);
        video_refresh = $(R.id.video_refresh);
        zoom_iv_add.setOnTouchListener(this);
        zoom_iv_sub.setOnTouchListener(this);
        video_refresh.setOnTouchListener(this);

        ll_conference_flow = findViewById(R.id.ll_conference_flow);
        ll_conference_record = findViewById(R.id.ll_conference_record);
        ll_conference_details = findViewById(R.id.ll_conference_details);
        ll_input_set = findViewById(R.id.ll_input_set);
        ll_output_set = findViewById(R.id.ll_output_set);
        ll_preset = findViewById(R.id.ll_preset);
        ll_conference_ai = findViewById(R.id.ll_conference_ai);
        ll_conference_close = findViewById(R.id.ll_conference_close);
        ll_conference_dtmf = findViewById(R.id.ll_conference_dtmf);
        ll_back = findViewById(R.id.ll_back);
        tv_indicate = findViewById(R.id.tv_indicate);
        iv_time = findViewById(R.id.iv_time);
        video_left = $(R.id.video_left);
        video_right = $(R.id.video_right);
        video_up = $(R.id.video_up);
        video_down = $(R.id.video_down);
        video_left.setOnTouchListener(this);
        video_right.setOnTouchListener(this);
        video_up.setOnTouchListener(this);
        video_down.setOnTouchListener(this);
        // Order matters: setControlInfo maps a label equal to element 0 to "serial-1" and any
        // other label to "serial-2".
        mComList = new ArrayList<>();
        mComList.add(getString(R.string.tv_com1));
        mComList.add(getString(R.string.tv_com2));

        play0 = findViewById(R.id.container_player_0);
        play1 = findViewById(R.id.container_player_1);

        Log.i(TAG, "initView: ");
    }

    /**
     * Wires all state-driven behaviour. The preview flag must be set first, because setIconStatus,
     * getControlInfo and the observer all read it. The handler and request objects must exist
     * before the first touch or timer tick.
     */
    @Override
    protected void initData() {
        Log.i(TAG, "initData: TERMINAL_VERSIONS = " + Constants.TERMINAL_VERSIONS);
        // Only these terminal versions get the preview pane and the serial-port selector.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")) {
            isNeedPreview = true;
        }
        handler = new ZNHandler(this);

        request = new GetTurnControlRequest();
        requestZoom = new GetZoomChageRequest();
        // Chained assignment: the static field and the instance's own field point to the same new
        // dialog, which is what the identity checks in onDestroy rely on.
        tipLoadDialog = ownLoadDialog = new LoadDialog(this);
        confControlHangupDialog = ownHangupDialog = new ConfControlHangupDialog(this);
        // Runs on every meeting-state change while the activity is started. It reconciles menu
        // visibility, drops the control panel when host rights are lost, and restarts the clock on
        // entering a meeting.
        MeetingStateProvider.getInstance().observe(this, new Observer<MeetingState>() {
            @Override
            public void onChanged(MeetingState meetingState) {
                Log.d(TAG, "onChanged() called with: meetingState = [" + meetingState + "]");
                // On one terminal version a host gets a menu sized from dimension resources,
                // replacing its layout params.
                if (meetingState.ismIsHost() && TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            (int) getResources().getDimension(R.dimen.px160),
                            (int) getResources().getDimension(R.dimen.px960));
                    ll_menu.setLayoutParams(layoutParams);
                }
                // When host rights are lost, the control panel is hidden and removed in one
                // transaction. Its reference is nulled so the next showFragment(FRAGMENT_CONTROL)
                // creates a fresh one.
                if (!meetingState.ismIsHost() && mConferenceControlFragment != null) {
                    Log.i(TAG, "onChanged() called with: Remove the control menu...");
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(mConferenceControlFragment);
                    fragmentTransaction.remove(mConferenceControlFragment);
                    fragmentTransaction.commit();
                    mConferenceControlFragment = null;
                    CURRENT_FRAGMENT = -1;
                }
                // Control and record rows need host rights. The other rows need only an active
                // meeting, and the AI row also needs one terminal version.
                ll_conference_control.setVisibility(meetingState.ismIsHost() ? View.VISIBLE : View.GONE);
                ll_conference_record.setVisibility(meetingState.ismIsHost() ? View.VISIBLE : View.GONE);
                ll_conference_flow.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);

                ll_conference_layout.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                ll_conference_details.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                ll_preset.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                ll_conference_ai.setVisibility(meetingState.isInMeeting() && TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")? View.VISIBLE : View.GONE);
                ll_conference_close.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                ll_conference_dtmf.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                video_refresh.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                // INVISIBLE rather than GONE keeps the camera menu's space in the layout when not
                // in a meeting.
                ll_menu_camera.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.INVISIBLE);
                // On entering or staying in a meeting, this restores the rows and selector that
                // onResume hid for settings-entry modes and swaps the confirm button for the time
                // label.
                if (meetingState.isInMeeting()) {
                    if (ll_menu_camera.getVisibility() == View.INVISIBLE){
                        ll_menu_camera.setVisibility(View.VISIBLE);
                    }
                    if (ll_input_set.getVisibility() == View.GONE) {
                        ll_input_set.setVisibility(View.VISIBLE);
                    }
                    if (ll_output_set.getVisibility() == View.GONE) {
                        ll_output_set.setVisibility(View.VISIBLE);
                    }
                    if (rl_camera_com.getVisibility() == View.GONE && isNeedPreview) {
                        rl_camera_com.setVisibility(View.VISIBLE);
                    }

                    btn_confirm.setVisibility(View.GONE);
                    tv_time.setVisibility(View.VISIBLE);
                }
                // mIsFirstMetting holds the previous in-meeting value, so this runs only on a
                // change from false to true. Example: updates true, true run the clock setup once,
                // and false, true runs it again. The start time is either restored from Prefs,
                // continuing an earlier clock, or reset to now.
                if (meetingState.isInMeeting() && !mIsFirstMetting.get()) {
                    CURRENT_FRAGMENT = -1;
                    // The "audio_to_video" flag is read once and then cleared, so only the first
                    // meeting entry after it is set reuses the stored start time. The fallback is
                    // the current time.
                    if (Prefs.getBool("audio_to_video", false)) {
                        baseTimer = Prefs.getLong("START_MEETING_TIME", SystemClock.elapsedRealtime());
                        Prefs.commitBool("audio_to_video", false);
                        Log.i(TAG, "audio_to_video: baseTimer = " + baseTimer);
                    } else {
                        updateBaseTime();
                    }
                    setTimeCount();
                }
                // Stores the current value for the transition check above on the next change.
                mIsFirstMetting.set(meetingState.isInMeeting());
            }
        });

        // Mirrors the cloud meeting's recording state onto the record row and its indicator, and
        // saves the theme, returned id and password into Prefs. Null updates are ignored.
        MeetingStateProvider.getInstance().observeCloudMeetingInfo(this, new Observer<MeetingInfoBean>() {
            @Override
            public void onChanged(MeetingInfoBean meetingInfoBean) {
                if (meetingInfoBean != null) {
                    ll_conference_record.setSelected(meetingInfoBean.isMeeting_ifrecord());
                    $(R.id.iv_control_record).setVisibility(meetingInfoBean.isMeeting_ifrecord() ? View.VISIBLE : View.GONE);
                    Log.i(TAG, "observeCloudMeetingInfo: meeting_theme = " + meetingInfoBean.getMeeting_theme() + " meetingId = " + meetingInfoBean.getMeeting_id_return());
                    Prefs.commitStr("meeting_theme", meetingInfoBean.getMeeting_theme());
                    Prefs.commitStr("meeting_id_return", meetingInfoBean.getMeeting_id_return());
                    Prefs.commitStr("meeting_password", meetingInfoBean.getMeeting_password());
                }
            }
        });
        // Full-screen toggle for the first pane: its container is resized in place to 1392 by 783
        // and the second pane is hidden. Leaving full screen sets 640 by 360 and shows the second
        // pane again.
        playViewModel.getPlayFull0().observe(this, (full) -> {
            if (full) {
                play0.getLayoutParams().width = 1392;
                play0.getLayoutParams().height = 783;
                play1.setVisibility(View.GONE);
            } else {
                play0.getLayoutParams().width = 640;
                play0.getLayoutParams().height = 360;
                play1.setVisibility(View.VISIBLE);
            }
            Log.i(TAG, "playViewModel: getPlayFull0: " + full + " play0 = " + play0.getVisibility() + " play1 = " + play1.getVisibility());
        });
        // Same toggle for the second pane, hiding or restoring the first pane instead.
        playViewModel.getPlayFull1().observe(this, (full) -> {
            if (full) {
                play0.setVisibility(View.GONE);
                play1.getLayoutParams().width = 1392;
                play1.getLayoutParams().height = 783;
            } else {
                play1.getLayoutParams().width = 640;
                play1.getLayoutParams().height = 360;
                play0.setVisibility(View.VISIBLE);
            }
            Log.i(TAG, "playViewModel: getPlayFull1: " + full + " play0 = " + play0.getVisibility() + " play1 = " + play1.getVisibility());
        });
        // These run after isNeedPreview is known, because both read it.
        setIconStatus();
        getControlInfo();
    }

    /**
     * Re-syncs with the device on each resume. It reads the camera mode without switching it,
     * reads the presentation and preview state, and requests near-end recording status. It then
     * adjusts the layout according to the "extra" string the activity was started with.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCallList(false);
        getOpenRequest(API.IP + "/api/v1/call/presentation/status/");
        getPerview(API.IP + "/api/v1/layout/get-presentation-preview-status/");
        onRequest(API.IP + "/api/v1/record/statusnear/get/");

        String mStr = getIntent().getStringExtra("extra");
        Log.i(TAG, "onResume: mStr = " + mStr);
        // Entered from an established call: the call list is checked, and the screen returns to
        // MainActivity if it is empty.
        if (TextUtils.equals(mStr, "established_call")) {
            getCallList();
        } else if (TextUtils.equals(mStr, "SettingPresetActivity")) {
            ll_menu_camera.setVisibility(View.INVISIBLE);
            rl_camera_com.setVisibility(View.GONE);
            ll_input_set.setVisibility(View.GONE);
            ll_output_set.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.VISIBLE);
            if (!isLocal) {
                MixUtils.cameraNearOrFar("local");
            }
        } else if (TextUtils.equals(mStr, "SettingVideoActivity")) {
            // Entered from video settings: control is forced back to local, and the zoom row shows
            // only when isLocal was already true at this point.
            if (!isLocal) {
                MixUtils.cameraNearOrFar("local");
            }
            ll_zoom.setVisibility(isLocal ? View.VISIBLE : View.INVISIBLE);
            ll_menu_camera.setVisibility(View.INVISIBLE);
            ll_input_set.setVisibility(View.GONE);
            ll_output_set.setVisibility(View.GONE);
        }
        // onPause cancels and nulls the timer, so this restarts the clock on return while a
        // meeting is active.
        if (mIsFirstMetting.get() && timer == null) {
            setTimeCount();
        }
        DelayFlag = true;
    }

    /**
     * Removing every pending handler message drops queued time updates and any pending camera
     * repeat or stop runnables. The timer is stopped so no tick runs while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Dismisses the shared dialogs if they are showing, so none stays open while the activity is
     * stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (tipLoadDialog != null && tipLoadDialog.isShowing()) {
            tipLoadDialog.dismiss();
        }
        if (confControlHangupDialog != null && confControlHangupDialog.isShowing()) {
            confControlHangupDialog.dismiss();
        }
    }

    /**
     * A static dialog is cleared only if it is still this instance's own. A newer instance may
     * already have replaced it, and its dialog must stay reachable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tipLoadDialog == ownLoadDialog) {
            tipLoadDialog = null;
        }
        if (confControlHangupDialog == ownHangupDialog) {
            confControlHangupDialog = null;
        }
        Log.e(TAG, "onDestroy: ");
    }

    /**
     * Sets the record and flow indicators from the last values saved in Prefs, before any server
     * response arrives. It also shows the preview controls only when preview is supported.
     */
    private void setIconStatus() {
        Log.i(TAG, "setIconStatus: record = " + Prefs.getBool("record", false) + " flow = " + Prefs.getBool("flow", false) + " isNeedPreview = " + isNeedPreview);
        $(R.id.iv_control_record).setVisibility(Prefs.getBool("record", false) ? View.VISIBLE : View.GONE);
        $(R.id.iv_control_flow).setVisibility(Prefs.getBool("flow", false) ? View.VISIBLE : View.GONE);
        $(R.id.tv_indicate).setVisibility(isNeedPreview ? View.VISIBLE : View.GONE);
        $(R.id.iv_time).setVisibility(isNeedPreview ? View.VISIBLE : View.GONE);
        $(R.id.ll_preview).setVisibility(isNeedPreview ? View.VISIBLE : View.GONE);
    }

    /**
     * The root view has both a touch and a click listener. onTouch returns true only for a
     * vertical swipe longer than 160, so taps and horizontal swipes still reach the click listener
     * that closes the soft keyboard.
     */
    @Override
    protected void initListener() {
        ll_conference_control.setOnClickListener(this);
        ll_conference_flow.setOnClickListener(this);
        ll_conference_layout.setOnClickListener(this);
        ll_conference_record.setOnClickListener(this);
        ll_conference_details.setOnClickListener(this);
        ll_conference_close.setOnClickListener(this);
        ll_conference_dtmf.setOnClickListener(this);
        ll_input_set.setOnClickListener(this);
        ll_output_set.setOnClickListener(this);
        ll_preset.setOnClickListener(this);
        ll_conference_ai.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        tb_open_camera.setOnClickListener(this);
        tb_preview.setOnClickListener(this);
        rl_camera_com.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        ll_conference_control_view.setOnTouchListener(this);
        ll_conference_control_view.setOnClickListener(view -> {
            if (MixUtils.isSoftShowing(this)) {
                MixUtils.closeSoftKeyboard(this, ll_conference_control_view);
            }
        });
    }

    /**
     * Debounce for the flow row, in milliseconds derived from System.nanoTime. It is static, so it
     * is shared across instances. Example: a click at 10000 ms followed by one at 11500 ms gives
     * 1500 < 2000, so the second is ignored.
     */
    static long lastToastNotifyTime;
    static final long DURATION_SHORT = 2000;

    /**
     * Dispatches on the view id. Most rows open panels through showFragment and first check that a
     * meeting is active. The flow, record, close, confirm, camera and preview controls instead
     * send requests or show dialogs.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_conference_control) {
            Log.i(TAG, "onClick: control");
            showFragment(FRAGMENT_CONTROL);
        } else if (id == R.id.ll_conference_flow) {
            if ((System.nanoTime() / 1000000 - lastToastNotifyTime) < DURATION_SHORT) {
                Log.i(TAG, "onClick: flow >> please try again later !");
                return;
            }
            Log.i(TAG, "onClick: flow");
            lastToastNotifyTime = System.nanoTime() / 1000000;
            if (MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                // Passes the current flowStatus, so an open presentation is closed and a closed
                // one is opened, once the call list proves a call exists.
                getCallList(flowStatus, true);
            } else {
                ToastUtils.ToastNotification(this, getString(R.string.conference_activity_noconference));
            }
        } else if (id == R.id.ll_conference_layout) {
            Log.i(TAG, "onClick: layout");
            if (MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                showFragment(FRAGMENT_LAYOUT);
            } else {
                ToastUtils.ToastNotification(this, getString(R.string.conference_activity_noconference));
            }
        } else if (id == R.id.ll_conference_record) {
            if (MeetingStateProvider.getInstance().getValue().ismIsHost()) {
                // Starting to record is sent directly. Stopping first asks for confirmation
                // through DisableRecordDialog. Non-hosts get the no-conference toast instead.
                boolean status = !MeetingStateProvider.getInstance().getCurCloudMeetingInfo().isMeeting_ifrecord();
                if (status) {
                    changeRecordState(status);
                } else {
                    new DisableRecordDialog(this).show();
                }
            } else {
                ToastUtils.ToastNotification(this, getString(R.string.conference_activity_noconference));
            }
        } else if (id == R.id.ll_conference_details) {
            Log.i(TAG, "onClick: details");
            if (MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                showFragment(FRAGMENT_DETAILS);
            } else {
                ToastUtils.ToastNotification(this, getString(R.string.conference_activity_noconference));
            }
        } else if (id == R.id.ll_conference_close) {
            Log.i(TAG, "onClick: close meetings");
            if (MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                // The dialog refreshes its state before being shown, and a dialog that is already
                // showing is left as is.
                confControlHangupDialog.updateState();
                if (!confControlHangupDialog.isShowing())
                    confControlHangupDialog.show();
            } else {
                ToastUtils.ToastNotification(this, getString(R.string.conference_activity_noconference));
            }
        } else if (id == R.id.ll_input_set) {
            Log.i(TAG, "onClick: ll_input_set");
            showFragment(FRAGMENT_INPUT);
        } else if (id == R.id.ll_output_set) {
            Log.i(TAG, "onClick: ll_output_set");
            showFragment(FRAGMENT_OUTPUT);
        } else if (id == R.id.ll_preset) {
            Log.i(TAG, "onClick: ll_preset");
            showFragment(FRAGMENT_PRESET);
        } else if (id == R.id.ll_conference_ai) {
            Log.i(TAG, "onClick: ll_conference_ai");
            showFragment(FRAGMENT_AI);
        } else if (id == R.id.ll_conference_dtmf) {
            Log.i(TAG, "onClick: ll_conference_dtmf");
            showFragment(FRAGMENT_DTMF);
        } else if (id == R.id.btn_confirm) {
            Log.i(TAG, "onClick: btn_confirm");
            // The loading dialog doubles as a guard against repeated taps. While it is showing,
            // another confirm does not send the preset again.
            if (!tipLoadDialog.isShowing()) {
                tipLoadDialog.setShadowTheme().setMsgAndType(getString(R.string.conference_activity_loading), 5)
                        .show();
                setPresent();
            }
        } else if (id == R.id.tb_open_camera) {
            Log.i(TAG, "onClick: tb_open_camera");
            // Sends the toggle request: getCallList(true) reaches getCameraNearStatus(true), which
            // flips control mode. The button's checked state is then set from the server's answer,
            // not from the tap.
            getCallList(true);
        } else if (id == R.id.tb_preview) {
            Log.i(TAG, "onClick: tb_preview");
            // By the time onClick runs, the toggle has already changed its checked state, so that
            // state chooses start or stop. getOpenRequest2 flips it back if the request fails.
            if (tb_preview.isChecked()) {
                getOpenRequest2(API.IP + "/api/v1/layout/start-presentation-preview/");
            } else {
                getOpenRequest2(API.IP + "/api/v1/layout/stop-presentation-preview/");
            }
        } else if (id == R.id.rl_camera_com) {
            Log.i(TAG, "onClick: rl_camera_com");
            // A new popup is built on each tap from mComList with this activity as the item
            // listener. Its background swap is undone in onDismiss.
            mAccountTypeSpinner = new AccountTypeSpinner(this, mComList, this, 3);
            mAccountTypeSpinner.setOnDismissListener(this);
            rl_camera_com.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
            mAccountTypeSpinner.setWidth(rl_camera_com.getWidth());
            mAccountTypeSpinner.setHeight(90);
            mAccountTypeSpinner.showAsDropDown(rl_camera_com);
        } else if (id == R.id.ll_back) {
            // Outside a meeting, after onResume: an open preview is closed first. Otherwise the
            // screen named by the "extra" string is opened, falling back to MainActivity. In a
            // meeting, the back id is forwarded to every registered listener, their return values
            // are ignored, and the panel index is reset.
            String mStr = getIntent().getStringExtra("extra");
            Log.i(TAG, "onClick: ll_back --> EXTRA>> " + mStr);
            if (!MeetingStateProvider.getInstance().getValue().isInMeeting() && DelayFlag) {
                if ($(R.id.ll_player).getVisibility() == View.VISIBLE) {
                    toDownMove();
                } else if (TextUtils.equals("SettingVideoActivity", mStr)) {
                    MixUtils.StartActivity(this, SettingVideoActivity.class, "VideoActivity");
                } else if (TextUtils.equals("SettingPresetActivity", mStr)) {
                    MixUtils.StartActivity(this, SettingPresetActivity.class);
                } else {
                    MixUtils.StartActivity(this, MainActivity.class);
                }
            } else {
                if (MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                    for (KeyEventListener listener : mKeyEventListeners) {
                        listener.onClickId(R.id.ll_back);
                    }
                    if (CURRENT_FRAGMENT != -1) {
                        CURRENT_FRAGMENT = -1;
                    }
                } else {
                    Log.i(TAG, "onClick: Please try again later");
                }
            }
        } else if (id == R.id.video_refresh) {
            Log.i(TAG, "onClick: rl_circle");
            videoRefresh();
        }
    }

    /**
     * isContinue is shared by all six press-and-hold buttons. ACTION_DOWN sets it and the delayed
     * release runnable clears it. The one-element arrays keep the swipe's start point between the
     * DOWN and UP events.
     */
    private AccountTypeSpinner mAccountTypeSpinner;
    private List<String> mComList;
    private boolean isContinue = true;
    final float[] mStartX = {0};
    final float[] mStartY = {0};


    /**
     * For each camera button, ACTION_DOWN starts a command runnable and ACTION_UP posts, delayTime
     * later, a runnable that clears isContinue and sends stop. With the far toggle checked, one
     * "pzt" step and a stop are sent. Otherwise commands repeat every 150 ms, except on one
     * terminal version that sends a single command and a stop. Example: a 500 ms hold repeats at
     * about 0, 150, 300, 450 and 600 ms, and the run at 750 ms sees isContinue false. Returning
     * true consumes these events, so the buttons never get clicks.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.zoom_iv_add) {
            // Resets the opposite button's icon so only the pressed one looks selected.
            zoom_iv_sub.setImageResource(R.mipmap.zoom_sub);

            Runnable runnable_add = new Runnable() {
                @Override
                public void run() {
                    if (isContinue) {
                        if (tb_open_camera.isChecked()) {
                            requestZoom.ChangeRequest("pzt", "tight", false);
                        } else {
                            requestZoom.ChangeRequest("zoom-control-cmd", "set_zoom_tele", true);
                            if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                                handler.postDelayed(this, 150);
                            }
                        }
                    }
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "zoom_iv_add: ACTION_DOWN");
                isContinue = true;
                zoom_iv_add.setImageResource(R.mipmap.zoom_add_sel);
                handler.post(runnable_add);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "zoom_iv_add: ACTION_UP");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isContinue = false;
                        zoom_iv_add.setImageResource(R.mipmap.zoom_add);
                        if (tb_open_camera.isChecked()) {
                            requestZoom.ChangeRequest("pzt", "stop", false);
                        } else if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                            requestZoom.ChangeRequest("zoom-control-cmd", "set_zoom_stop", true);
                        }
                    }
                }, delayTime);
            }
            return true;
        }
        if (id == R.id.zoom_iv_sub) {
            zoom_iv_add.setImageResource(R.mipmap.zoom_add);

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (isContinue) {
                        if (tb_open_camera.isChecked()) {
                            requestZoom.ChangeRequest("pzt", "wide", false);
                        } else {
                            requestZoom.ChangeRequest("zoom-control-cmd", "set_zoom_wide", true);
                            if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                                handler.postDelayed(this, 150);
                            }
                        }
                    }
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "zoom_iv_sub: ACTION_DOWN");
                isContinue = true;
                zoom_iv_sub.setImageResource(R.mipmap.zoom_sub_sel);
                handler.post(runnable);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "zoom_iv_sub: ACTION_UP");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isContinue = false;
                        zoom_iv_sub.setImageResource(R.mipmap.zoom_sub);
                        if (tb_open_camera.isChecked()) {
                            requestZoom.ChangeRequest("pzt", "stop", false);
                        } else if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                            requestZoom.ChangeRequest("zoom-control-cmd", "set_zoom_stop", true);
                        }
                    }
                }, delayTime);
            }
            return true;
        }
        // Pan and tilt buttons follow the same pattern as zoom, using the pan/tilt request object
        // and resetting the other three arrows' backgrounds.
        if (id == R.id.video_left) {
            video_right.setBackgroundResource(R.mipmap.video_right);
            video_down.setBackgroundResource(R.mipmap.video_down);
            video_up.setBackgroundResource(R.mipmap.video_up);
            Runnable runnable_left = new Runnable() {
                @Override
                public void run() {
                    if (isContinue) {
                        if (tb_open_camera.isChecked()) {
                            request.TurnRequest("pzt", "left", false);
                        } else {
                            request.TurnRequest("pantilt-control-cmd", "set_pantilt_left", true);
                            if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                                handler.postDelayed(this, 150);
                            }
                        }
                    }
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "video_left: ACTION_DOWN");
                isContinue = true;
                video_left.setBackgroundResource(R.mipmap.video_left_focus);
                handler.post(runnable_left);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "video_left: ACTION_UP");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isContinue = false;
                        video_left.setBackgroundResource(R.mipmap.video_left);
                        if (tb_open_camera.isChecked()) {
                            request.TurnRequest("pzt", "stop", false);
                        } else if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                            request.TurnRequest("pantilt-control-cmd", "set_pantilt_stop", true);
                        }
                    }
                }, delayTime);
            }
            return true;
        }
        if (id == R.id.video_right) {
            video_left.setBackgroundResource(R.mipmap.video_left);
            video_down.setBackgroundResource(R.mipmap.video_down);
            video_up.setBackgroundResource(R.mipmap.video_up);

            Runnable runnable_right = new Runnable() {
                @Override
                public void run() {
                    if (isContinue) {
                        if (tb_open_camera.isChecked()) {
                            request.TurnRequest("pzt", "right", false);
                        } else {
                            request.TurnRequest("pantilt-control-cmd", "set_pantilt_right", true);
                            if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                                handler.postDelayed(this, 150);
                            }
                        }
                    }
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "video_right: ACTION_DOWN");
                isContinue = true;
                video_right.setBackgroundResource(R.mipmap.video_right_focus_1);
                handler.post(runnable_right);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "video_right: ACTION_UP");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isContinue = false;
                        video_right.setBackgroundResource(R.mipmap.video_right);
                        if (tb_open_camera.isChecked()) {
                            request.TurnRequest("pzt", "stop", false);
                        } else if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                            request.TurnRequest("pantilt-control-cmd", "set_pantilt_stop", true);
                        }
                    }
                }, delayTime);
            }
            return true;
        }
        if (id == R.id.video_up) {
            video_left.setBackgroundResource(R.mipmap.video_left);
            video_right.setBackgroundResource(R.mipmap.video_right);
            video_down.setBackgroundResource(R.mipmap.video_down);
            Runnable runnable_up = new Runnable() {
                @Override
                public void run() {
                    if (isContinue) {
                        if (tb_open_camera.isChecked()) {
                            request.TurnRequest("pzt", "up", false);
                        } else {
                            request.TurnRequest("pantilt-control-cmd", "set_pantilt_up", true);
                            if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                                handler.postDelayed(this, 150);
                            }
                        }
                    }
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "video_up: ACTION_DOWN");
                isContinue = true;
                video_up.setBackgroundResource(R.mipmap.video_up_focus);
                handler.post(runnable_up);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "video_up: ACTION_UP");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isContinue = false;
                        video_up.setBackgroundResource(R.mipmap.video_up);
                        if (tb_open_camera.isChecked()) {
                            request.TurnRequest("pzt", "stop", false);
                        } else if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                            request.TurnRequest("pantilt-control-cmd", "set_pantilt_stop", true);
                        }
                    }
                }, delayTime);
            }
            return true;
        }
        if (id == R.id.video_down) {
            video_up.setBackgroundResource(R.mipmap.video_up);
            video_left.setBackgroundResource(R.mipmap.video_left);
            video_right.setBackgroundResource(R.mipmap.video_right);
            Runnable runnable_down = new Runnable() {
                @Override
                public void run() {
                    if (isContinue) {
                        if (tb_open_camera.isChecked()) {
                            request.TurnRequest("pzt", "down", false);
                        } else {
                            request.TurnRequest("pantilt-control-cmd", "set_pantilt_down", true);
                            if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                                handler.postDelayed(this, 150);
                            }
                        }
                    }
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "video_down: ACTION_DOWN");
                isContinue = true;
                video_down.setBackgroundResource(R.mipmap.video_down_focus);
                handler.post(runnable_down);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "video_down: ACTION_UP");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isContinue = false;
                        video_down.setBackgroundResource(R.mipmap.video_down);
                        if (tb_open_camera.isChecked()) {
                            request.TurnRequest("pzt", "stop", false);
                        } else if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                            request.TurnRequest("pantilt-control-cmd", "set_pantilt_stop", true);
                        }
                    }
                }, delayTime);
            }
            return true;
        }
        // Swipe detection on the root view. ACTION_DOWN records the start point. Only ACTION_UP
        // sets sum to 1, so MOVE and DOWN events never reach the direction checks.
        if (id == R.id.ll_conference_control_view) {
            Log.i(TAG, "onTouch: ll_conference_control_view");
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mStartX[0] = event.getX();
                mStartY[0] = event.getY();
                Log.i(TAG, "onTouch: ACTION_DOWN>>  x: " + mStartX[0] + " y: " + mStartY[0]);
            }
            float x = 0, y = 0;
            int sum = 0;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                sum = 1;
                x = event.getX();
                y = event.getY();
                Log.i(TAG, "onTouch: ACTION_UP>>  x: " + x + " y: " + y);
            }
            // The dominant axis decides the swipe type, and a tie matches neither branch. Example:
            // down at (100, 500), up at (120, 300): dx 20, dy 200, a vertical swipe over 160 with
            // y decreasing, so toUpMove opens the preview.
            if (getAbsoluteValue(x - mStartX[0]) < getAbsoluteValue(y - mStartY[0]) && sum != 0) {
                if (getAbsoluteValue(y - mStartY[0]) > 160) {
                    if (y >= mStartY[0]) {
                        Log.i(TAG, "onTouch: Move down ...");
                        toDownMove();
                    } else {
                        Log.i(TAG, "onTouch: Move up ...");
                        toUpMove();
                    }
                    return true;
                }
            } else if (getAbsoluteValue(x - mStartX[0]) > getAbsoluteValue(y - mStartY[0]) && sum != 0) {
                // A horizontal swipe over 160 requests a layout change through CommonRequest and
                // returns false, so the click listener still fires.
                if (getAbsoluteValue(x - mStartX[0]) > 160) {
                    Log.i(TAG, "onTouch: Move left or right ...");
                    CommonRequest.getInstance().getLayoutChoose();
                }
            }
        }
        return false;
    }

    /**
     * Opens the preview only when it is supported and not already visible. showFragment first
     * hides any open panel, then adds both preview fragments and swaps the indicator text and
     * icon.
     */
    private void toUpMove() {
        Log.i(TAG, "toUpMove: ll_player = " + $(R.id.ll_player).getVisibility());
        if ($(R.id.ll_player).getVisibility() != View.VISIBLE && isNeedPreview) {
            showFragment(FRAGMENT_Preview);
            tv_indicate.setText(getString(R.string.tv_Indicate2));
            iv_time.setImageResource(R.mipmap.up3);
        }
    }

    /**
     * Closes the preview by removing both preview fragments, not hiding them, and shows the panel
     * frame again. Reopening creates new preview fragments unless the tags still resolve.
     */
    private void toDownMove() {
        Log.i(TAG, "toDownMove: ll_player = " + $(R.id.ll_player).getVisibility());
        if ($(R.id.ll_player).getVisibility() != View.GONE && isNeedPreview) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (localPreviewFragment != null) {
                transaction.remove(localPreviewFragment);
                localPreviewFragment = null;
            }
            if (remotePreviewFragment != null) {
                transaction.remove(remotePreviewFragment);
                remotePreviewFragment = null;
            }
            CURRENT_FRAGMENT = -1;
            transaction.commit();
            $(R.id.frame_layout).setVisibility(View.VISIBLE);
            $(R.id.ll_player).setVisibility(View.GONE);
            tv_indicate.setText(getString(R.string.tv_Indicate));
            iv_time.setImageResource(R.mipmap.up2);
        }
    }

    /**
     * Panels register here to receive the back-button id while a meeting is active. ArrayList
     * allows duplicates, and unregistering removes only the first matching entry.
     */
    private ArrayList<KeyEventListener> mKeyEventListeners = new ArrayList<>();

    public void registerMyKeyEventListener(KeyEventListener listener) {
        mKeyEventListeners.add(listener);
    }

    public void unRegisterMyKeyEventListener(KeyEventListener listener) {
        mKeyEventListeners.remove(listener);
    }

    public interface KeyEventListener {
        boolean onClickId(int id);
    }

    /**
     * Saves the current camera position into the preset number passed as "extra2". The body is a
     * two-element JSON array: the memory_set command, then the preset number. Both success and
     * failure return to SettingPresetActivity with different toasts. A reply that fails
     * MixUtils.isEquals triggers neither.
     */
    private void setPresent() {
        String mStr = getIntent().getStringExtra("extra2");
        Log.i(TAG, "setPresent: " + mStr);
        // A preset number is required. An empty extra stops here, and parseInt below needs a
        // decimal integer string.
        if (mStr.isEmpty()) return;
        List<JSONObject> params = new ArrayList<>();
        JSONObject param1 = HttpParams.present_set("preset-control-cmd", "memory_set");
        JSONObject param2 = HttpParams.present_change("preset-no", Integer.parseInt(mStr));
        params.add(param1);
        params.add(param2);
        Log.d(TAG, params.toString());
        JSONArray array = new JSONArray(params);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, API.IP + "/api/v1/camera/preset/set/", array, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "setPresent: " + response.toString());
                if (MixUtils.isEquals(response)) {
                    setPresentSuccess();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "setPresent: " + error.getMessage());
                setPresentFail();
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    private void setPresentSuccess() {
        Log.i(TAG, "setPresentSuccess: ");
        // The toast uses the application context, so it stays valid after this activity starts the
        // next screen.
        ToastUtils.ToastNormal(MyApp.get(), MyApp.get().getString(R.string.conference_activity_preset));
        MixUtils.StartActivity(this, SettingPresetActivity.class);
    }

    private void setPresentFail() {
        Log.e(TAG, "setPresentFail: ");
        ToastUtils.ToastNormal(this, getString(R.string.guide_account_timeouttitle));
        MixUtils.StartActivity(this, SettingPresetActivity.class);
    }

    /**
     * Applies pushed JSON messages. Messages with a "state" key are re-posted on EventBus and
     * handled no further. Every other message is matched on its "e" and "service" pair. A message
     * without those keys throws JSONException, which is only logged.
     */
    @Override
    protected void onReceiveMsg(String msg) {
        Log.e(TAG, "onReceive: " + msg);
        try {
            JSONObject object = new JSONObject(msg);
            if (object.has("state")) {
                EventBus.getDefault().post(new MessageBean(msg));
                // State 11: the meeting has ended
                if (object.getInt("state") == 11) {
                    ll_conference_control.setVisibility(View.GONE);
                    Prefs.commitBool("END_MEETING", true);
                    if ($(R.id.ll_conference_control_fragment) != null) {
                        $(R.id.ll_conference_control_fragment).setVisibility(View.GONE);
                    }
                }
                return;
            }
            // As transmitter, the presentation indicator follows the reported status. When
            // receiving an open presentation, the local flow is marked off. A receive-role message
            // with another status leaves flowStatus unchanged.
            if (object.getString("e").equals("Status") && object.getString("service").equals("Presentation")) {
                JSONObject v = object.getJSONObject("v");
                if (v.has("role")) {
                    if (TextUtils.equals("transmit", v.getString("role"))) {
                        flowStatus = TextUtils.equals(v.getString("status"), "open");
                        $(R.id.iv_control_flow).setVisibility(flowStatus ? View.VISIBLE : View.GONE);
                        ll_conference_flow.setSelected(flowStatus);
                    } else if (TextUtils.equals("receive", v.getString("role")) && TextUtils.equals(v.getString("status"), "open")) {
                        flowStatus = false;
                        $(R.id.iv_control_flow).setVisibility(View.GONE);
                        ll_conference_flow.setSelected(false);
                    }
                }
            }
            // The preview state from the device opens the preview pane when enabled and sets the
            // toggle. Disabling does not close an open pane here.
            if (object.getString("e").equals("PreviewStatus") && object.getString("service").equals("Presentation")) {
                JSONObject v = object.getJSONObject("v");
                if (v.getBoolean("enabled")) {
                    toUpMove();
                }
                tb_preview.setChecked(v.getBoolean("enabled"));
            }
            // Any status other than "local" counts as far-end control, which shows the far
            // indicator and checks the camera toggle.
            if (object.getString("e").equals("Status") && object.getString("service").equals("CameraControl")) {
                JSONObject v = object.getJSONObject("v");
                if (v.getString("status").equals("local")) {
                    isLocal = true;
                    $(R.id.iv_control_far).setVisibility(View.GONE);
                    tb_open_camera.setChecked(false);
                } else {
                    isLocal = false;
                    $(R.id.iv_control_far).setVisibility(View.VISIBLE);
                    tb_open_camera.setChecked(true);
                }
            }
            if (object.getString("e").equals("action_updated") && object.getString("service").equals("CallCore")) {
                Log.e(TAG, "CallCore:  isLocal = false ; cameraControl = indirect");
            }
            // Only the selector label is updated from the pushed serial setting. Any value other
            // than "serial-1" shows the second port's label.
            if (object.getString("e").equals("Settings") && object.getString("service").equals("Advanced")) {
                JSONObject v = object.getJSONObject("v");
                if (TextUtils.equals(v.getString("serial-ctrl-choice"), "serial-1")) {
                    tv_camera_com.setText(R.string.tv_com1);
                } else {
                    tv_camera_com.setText(R.string.tv_com2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With state true, the user asked to flip camera control. With false, the UI only mirrors the
     * current mode. Outside a meeting a flip request gets a toast, a passive refresh hides the far
     * indicator, and the toggle is unchecked either way.
     */
    private void getCallList(final boolean state) {
        if (MeetingStateProvider.getInstance().getValue().isInMeeting()) {
            getCameraNearStatus(state);
        } else {
            if (state) {
                ToastUtils.ToastNotification(this, getString(R.string.conference_activity_noconference));
            } else {
                $(R.id.iv_control_far).setVisibility(View.GONE);
            }
            tb_open_camera.setChecked(false);
        }
    }

    /**
     * Starts or stops the presentation preview and keeps the toggle consistent with the result. On
     * failure the toggle returns to the opposite of the requested action: a failed start unchecks
     * it, a failed stop checks it. A successful start also opens the preview pane.
     */
    private void getOpenRequest2(final String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getOpenRequest2: " + response.toString());
                if (!MixUtils.isEquals(response)) {
                    tb_preview.setChecked(!TextUtils.equals(url, API.IP + "/api/v1/layout/start-presentation-preview/"));
                } else {
                    if (TextUtils.equals(url, API.IP + "/api/v1/layout/start-presentation-preview/")) {
                        toUpMove();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getOpenRequest2: " + error.toString() + "...");
                tb_preview.setChecked(!TextUtils.equals(url, API.IP + "/api/v1/layout/start-presentation-preview/"));
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Requests a forced I-frame from the video encoder. The result is only logged.
     */
    private void videoRefresh() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/Video/EncForceIFrame/0/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "onResponse: " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.getMessage());
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Asks the cloud service to start or stop recording the current meeting. Code 200 shows
     * success, 10403 shows the login-invalid message, and any other code is appended to a generic
     * message. The record row itself is updated by the cloud meeting info observer, not here.
     */
    private void changeRecordState(boolean isRecord) {
        new ConfRecord(MeetingStateProvider.getInstance().getCurCloudMeetingInfo().getMeeting_id(), isRecord).request(new BaseRequestListener<ConfRecord.ConfRecordResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.ToastError(ConferenceControlActivity.this, getString(R.string.setting_account_timeout));
            }

            @Override
            public void onResponse(ConfRecord.ConfRecordResponse addConfRecordResponse) {
                if (addConfRecordResponse.getCode() == 200) {
                    ToastUtils.ToastNormal(ConferenceControlActivity.this, getString(R.string.callfragment_title_200));
                } else if (addConfRecordResponse.getCode() == 10403) {
                    ToastUtils.ToastError(ConferenceControlActivity.this, getString(R.string.main_contacts_logininvalid));
                } else {
                    ToastUtils.ToastError(ConferenceControlActivity.this, getString(R.string.conference_activity_responsecode) + addConfRecordResponse.getCode());
                }
            }
        });
    }

    /**
     * Reads the presentation state. Only the transmit role with status "open" sets flowStatus
     * true. Any other role or status sets it false, and the flow indicator and row selection
     * follow.
     */
    private void getOpenRequest(final String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (MixUtils.isEquals(response)) {
                    Log.d(TAG, response.toString());
                    JSONObject v;
                    try {
                        v = response.getJSONObject("v");
                        if (v.getString("role").equals("transmit")) {
                            if (v.getString("status").equals("open")) {
                                flowStatus = true;
                            } else {
                                flowStatus = false;
                            }
                        } else {
                            flowStatus = false;
                        }
                        $(R.id.iv_control_flow).setVisibility(flowStatus ? View.VISIBLE : View.GONE);
                        ll_conference_flow.setSelected(flowStatus);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Reads whether preview is enabled. If so it opens the preview pane, and the toggle is set to
     * match in both cases.
     */
    private void getPerview(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (MixUtils.isEquals(response)) {
                    Log.d(TAG, response.toString());
                    JSONObject v;
                    try {
                        v = response.getJSONObject("v");
                        if (v.getBoolean("enabled")) {
                            toUpMove();
                        }
                        tb_preview.setChecked(v.getBoolean("enabled"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Opens or closes the presentation only after the call list confirms at least one call, and an
     * empty list gives a toast. isChecked is the current state: false sends open, true sends
     * close. With b false nothing is sent. The indicator changes later through onReceiveMsg or
     * getOpenRequest, not from this reply.
     */
    private void getCallList(final boolean isChecked, final boolean b) {
        Log.i(TAG, "getCallList: isChecked = " + isChecked + " b = " + b);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/call/list/get/0", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getCallList: " + response.toString());
                if (!MixUtils.isEquals(response)) return;
                JSONArray v = null;
                try {
                    v = response.getJSONArray("v");
                    if (v.length() != 0) {
                        if (b) {
                            if (!isChecked) {
                                onRequest(API.IP + "/api/v1/presentation/open/");
                            } else {
                                onRequest(API.IP + "/api/v1/presentation/close/");
                            }
                        }
                    } else {
                        ToastUtils.ToastNotification(ConferenceControlActivity.this, getString(R.string.conference_activity_noconference));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: ");
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Fire-and-forget GET through RequestManager. The reply and any error are only logged.
     */
    private void onRequest(final String url) {
        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(final Object obj) {
                Log.e(TAG, "url: " + url + "\n" + obj);
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "onErrorResponse: " + error);
            }
        });
    }

    //获取摄像机远近端状态
    public void getCameraNearStatus(final boolean state) {
        // With state false the toggle, isLocal and far indicator mirror the reported mode. With
        // state true the mode is flipped through MixUtils.cameraNearOrFar and the UI is set to the
        // new mode without waiting for confirmation. Each array element is processed in order, so
        // with several entries the last one decides.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/camera/control/mode/get/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "camera mode：" + response.toString());
                if (!MixUtils.isEquals(response)) return;
                JSONArray array = null;
                try {
                    array = response.getJSONArray("v");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        if (obj.getString("v").equals("local")) {
                            if (state) {
                                MixUtils.cameraNearOrFar("farend");
                                tb_open_camera.setChecked(true);
                                isLocal = false;
                            } else {
                                isLocal = true;
                                $(R.id.iv_control_far).setVisibility(View.GONE);
                                tb_open_camera.setChecked(false);
                            }
                        } else {
                            if (state) {
                                MixUtils.cameraNearOrFar("local");
                                isLocal = true;
                                $(R.id.iv_control_far).setVisibility(View.GONE);
                                tb_open_camera.setChecked(false);
                            } else {
                                isLocal = false;
                                $(R.id.iv_control_far).setVisibility(View.VISIBLE);
                                tb_open_camera.setChecked(true);
                            }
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
        MyApp.getInstance().getRequest().add(stringRequest);
    }

    /**
     * Toggles panels. Every open panel is hidden and preview fragments are removed first. Asking
     * for the panel already open just commits that and sets the index to -1. Example:
     * CURRENT_FRAGMENT 2 and layout tapped again gives everything hidden and -1. Tapping details
     * then shows the details panel and records 4. Panels are created lazily once and reused.
     */
    private void showFragment(int index) {
        Log.i(TAG, "showFragment: fragment = " + index + " CURRENT_FRAGMENT = " + CURRENT_FRAGMENT);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        if (CURRENT_FRAGMENT == index) {
            CURRENT_FRAGMENT = -1;
            transaction.commit();
            return;
        } else {
            CURRENT_FRAGMENT = index;
            switch (index) {
                case FRAGMENT_CONTROL:
                    if (mConferenceControlFragment == null) {
                        mConferenceControlFragment = new FragmentConferenceControl();
                        transaction.add(R.id.frame_layout, mConferenceControlFragment);
                    }
                    transaction.show(mConferenceControlFragment);
                    break;
                case FRAGMENT_FLOW:
                    break;
                case FRAGMENT_LAYOUT:
                    if (mConferenceLayoutFragment == null) {
                        mConferenceLayoutFragment = new FragmentControlLayoutV2();
                        transaction.add(R.id.frame_layout, mConferenceLayoutFragment);
                    }
                    transaction.show(mConferenceLayoutFragment);
                    break;
                case FRAGMENT_RECORD:

                    break;
                case FRAGMENT_DETAILS:
                    if (mConferenceDetailsFragment == null) {
                        mConferenceDetailsFragment = new FragmentControlDetails();
                        transaction.add(R.id.frame_layout, mConferenceDetailsFragment);
                    }
                    transaction.show(mConferenceDetailsFragment);
                    break;
                case FRAGMENT_CLOSE:
                    break;
                case FRAGMENT_INPUT:
                    if (mFragmentInputSet == null) {
                        mFragmentInputSet = new FragmentInputSet();
                        transaction.add(R.id.frame_layout, mFragmentInputSet);
                    }
                    transaction.show(mFragmentInputSet);
                    break;
                case FRAGMENT_OUTPUT:
                    if (mFragmentOutputSet == null) {
                        mFragmentOutputSet = new FragmentOutputSet();
                        transaction.add(R.id.frame_layout, mFragmentOutputSet);
                    }
                    transaction.show(mFragmentOutputSet);
                    break;
                case FRAGMENT_PRESET:
                    if (mFragmentPreset == null) {
                        mFragmentPreset = new FragmentPreset();
                        transaction.add(R.id.frame_layout, mFragmentPreset);
                    }
                    transaction.show(mFragmentPreset);
                    break;
                case FRAGMENT_DTMF:
                    if (mFragmentDTMF == null) {
                        mFragmentDTMF = new FragmentDTMF();
                        transaction.add(R.id.frame_layout, mFragmentDTMF);
                    }
                    transaction.show(mFragmentDTMF);
                    break;
                case FRAGMENT_Preview:
                    // Fragments still registered under the preview tags are reused. Only missing
                    // ones are created and added to their containers.
                    localPreviewFragment = (MediaPreviewFragment) fragmentManager.findFragmentByTag(TAG_PLAYER_LOCAL);
                    if (localPreviewFragment == null) {
                        localPreviewFragment = MediaPreviewFragment.newInstance(TAG_PLAYER_LOCAL, R.string.local_video, RTP_PORT_LOCAL);
                        transaction.add(R.id.container_player_0, localPreviewFragment, TAG_PLAYER_LOCAL).show(localPreviewFragment);
                    }

                    remotePreviewFragment = (MediaPreviewFragment) fragmentManager.findFragmentByTag(TAG_PLAYER_REMOTE);
                    if (remotePreviewFragment == null) {
                        remotePreviewFragment = MediaPreviewFragment.newInstance(TAG_PLAYER_REMOTE, R.string.remote_video, RTP_PORT_REMOTE);
                        transaction.add(R.id.container_player_1, remotePreviewFragment, TAG_PLAYER_REMOTE).show(remotePreviewFragment);
                    }
                    $(R.id.frame_layout).setVisibility(View.GONE);
                    $(R.id.ll_player).setVisibility(View.VISIBLE);
                    break;
                case FRAGMENT_AI:
                    if (mFragmentControlAI == null) {
                        mFragmentControlAI = new FragmentControlAI();
                        transaction.add(R.id.frame_layout, mFragmentControlAI);
                    }
                    transaction.show(mFragmentControlAI);
                    break;
            }
            // commitAllowingStateLoss lets a panel switch go through even after state is saved,
            // and any exception from the commit is only logged.
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                Log.e(TAG, "Exception...." + e.toString());
            }
        }
    }

    /**
     * Panels are hidden so they keep their state for reuse, but preview fragments are removed and
     * their references nulled. When preview is supported, the panel frame and indicator are reset
     * to the closed-preview look.
     */
    private void hideFragment(FragmentTransaction ft) {
        Log.i(TAG, "hideFragment: ");
        if (mConferenceControlFragment != null) {
            ft.hide(mConferenceControlFragment);
        }
        if (mConferenceLayoutFragment != null) {
            ft.hide(mConferenceLayoutFragment);
        }
        if (mConferenceDetailsFragment != null) {
            ft.hide(mConferenceDetailsFragment);
        }
        if (mFragmentInputSet != null) {
            ft.hide(mFragmentInputSet);
        }
        if (mFragmentOutputSet != null) {
            ft.hide(mFragmentOutputSet);
        }
        if (mFragmentPreset != null) {
            ft.hide(mFragmentPreset);
        }
        if (mFragmentDTMF != null) {
            ft.hide(mFragmentDTMF);
        }
        if (mFragmentControlAI != null) {
            ft.hide(mFragmentControlAI);
        }
        if (localPreviewFragment != null) {
            ft.remove(localPreviewFragment);
            localPreviewFragment = null;
        }
        if (remotePreviewFragment != null) {
            ft.remove(remotePreviewFragment);
            remotePreviewFragment = null;
        }
        if (isNeedPreview) {
            $(R.id.frame_layout).setVisibility(View.VISIBLE);
            $(R.id.ll_player).setVisibility(View.GONE);
            tv_indicate.setText(getString(R.string.tv_Indicate));
            iv_time.setImageResource(R.mipmap.up2);
        }
    }

    /**
     * Removes every panel and preview fragment in one transaction, nulls all references so later
     * showFragment calls rebuild them, and resets the panel index.
     */
    private void clearFragment() {
        Log.i(TAG, "clearFragment: ");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mConferenceControlFragment != null) {
            transaction.remove(mConferenceControlFragment);
            mConferenceControlFragment = null;
        }
        if (mConferenceLayoutFragment != null) {
            transaction.remove(mConferenceLayoutFragment);
            mConferenceLayoutFragment = null;
        }
        if (mConferenceDetailsFragment != null) {
            transaction.remove(mConferenceDetailsFragment);
            mConferenceDetailsFragment = null;
        }
        if (mFragmentInputSet != null) {
            transaction.remove(mFragmentInputSet);
            mFragmentInputSet = null;
        }
        if (mFragmentOutputSet != null) {
            transaction.remove(mFragmentOutputSet);
            mFragmentOutputSet = null;
        }
        if (mFragmentPreset != null) {
            transaction.remove(mFragmentPreset);
            mFragmentPreset = null;
        }
        if (mFragmentControlAI != null) {
            transaction.remove(mFragmentControlAI);
            mFragmentControlAI = null;
        }
        if (mFragmentDTMF != null) {
            transaction.remove(mFragmentDTMF);
            mFragmentDTMF = null;
        }
        if (localPreviewFragment != null) {
            transaction.remove(localPreviewFragment);
            localPreviewFragment = null;
        }
        if (remotePreviewFragment != null) {
            transaction.remove(remotePreviewFragment);
            remotePreviewFragment = null;
        }
        CURRENT_FRAGMENT = -1;
        transaction.commit();
    }

    /**
     * Restores the selector background that onClick changed when the popup opened.
     */
    @Override
    public void onDismiss() {
        rl_camera_com.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
    }

    /**
     * Called when a port is picked in the popup. The popup is closed, and a new choice is sent
     * only when it differs from currentCom, so picking the current port sends nothing.
     */
    @Override
    public void onIvClick(String ClickCom, int ivIndex) {
        Log.i(TAG, "onIvClick: ClickCom = " + ClickCom + "   currentCom = " + currentCom);
        mAccountTypeSpinner.dismiss();
        if (!TextUtils.equals(ClickCom, currentCom)) {
            currentCom = ClickCom;
            tv_camera_com.setText(ClickCom);
            setControlInfo(ClickCom);
        }
    }

    /**
     * Shows the serial-port selector only when preview is supported. It then reads the advanced
     * settings list of key/value pairs and sets the label and currentCom from the
     * "serial-ctrl-choice" entry. Any value other than "serial-1" selects the second port.
     */
    public void getControlInfo() {
        if (!isNeedPreview) {
            rl_camera_com.setVisibility(View.GONE);
            return;
        }
        rl_camera_com.setVisibility(View.VISIBLE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/advanced_settings/get/1/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (MixUtils.isEquals(response)) {
                    Log.i(TAG, "getControlInfo: " + response.toString());
                    JSONArray array = null;
                    try {
                        array = response.getJSONArray("v");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String key = obj.getString("k");
                            String value = obj.getString("v");
                            if (TextUtils.equals("serial-ctrl-choice", key)) {
                                if (TextUtils.equals("serial-1", value)) {
                                    tv_camera_com.setText(getString(R.string.tv_com1));
                                    currentCom = getString(R.string.tv_com1);
                                } else {
                                    tv_camera_com.setText(getString(R.string.tv_com2));
                                    currentCom = getString(R.string.tv_com2);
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
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Turns the picked label back into a setting value by comparing it with mComList. Example: the
     * first label gives "serial-1", anything else gives "serial-2". The label has already been
     * changed in onIvClick, and the reply is only logged.
     */
    private void setControlInfo(final String com) {
        Log.i(TAG, "setControlInfo: com = " + com);
        String mCom = TextUtils.equals(com, mComList.get(0)) ? "serial-1" : "serial-2";
        JSONObject params = HttpParams.send_camera_com(mCom);
        Log.i(TAG, "setRequestInfo: params " + params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/advanced_settings/set/", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(TAG, "setRequestInfo: onResponse " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "/API.SET_AUDIO");
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Restarts the meeting clock. Any running timer and pending time messages are cleared first,
     * so two timers never update the label. The new task runs immediately and then every 1000 ms.
     */
    private void setTimeCount() {
        int countBaseTime = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
        int countMeetingTime = Prefs.getInt("initData_MEETING_TIME", 0);
        Log.i(TAG, "setTimeCount: countBaseTime = " + countBaseTime + " " + "countMeetingTime = " + countMeetingTime);
        if (null != handler)
            handler.removeMessages(0);
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            Log.e(TAG, "timerTask: clear!");
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
            Log.e(TAG, "timer: clear!");
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Elapsed seconds since baseTimer plus the offset stored under
                // "initData_MEETING_TIME". Example: 3725 s formats as 01:02:05. Pattern "00" sets
                // a minimum of two digits, so 100 hours or more shows three hour digits.
                int countBase = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
                int countMeeting = Prefs.getInt("initData_MEETING_TIME", 0);
                countBase += countMeeting;
                String hh = new DecimalFormat("00").format(countBase / 3600);
                String mm = new DecimalFormat("00").format(countBase % 3600 / 60);
                String ss = new DecimalFormat("00").format(countBase % 60);
                String timeCount = hh + ":" + mm + ":" + ss;
                // The first tick's time is logged once per activity instance.
                if (!isFirstTime.get()) {
                    isFirstTime.set(true);
                    Log.e(TAG, "setTimeCount: initStart --> " + timeCount);
                }
                // The Timer thread cannot touch views, so the text goes in a what=0 message to
                // ZNHandler, created on the main thread in initData.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = timeCount;
                if (handler != null) {
                    handler.sendMessage(msg);
                } else {
                    Log.e(TAG, "setTimeCount: handler is null");
                }
            }
        };
        timer = new Timer("ConferenceTimer");
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * Starts the clock from now and saves that start in Prefs, which the "audio_to_video" path in
     * the observer later reads back.
     */
    private void updateBaseTime() {
        baseTimer = SystemClock.elapsedRealtime();
        Prefs.commitLong("START_MEETING_TIME", baseTimer);
        Log.i(TAG, "updateBaseTime: baseTimer = " + baseTimer);
    }

    /**
     * mIsFirstMetting holds the previous in-meeting state, used to detect meeting entry.
     * isFirstTime limits the first-tick log to once.
     */
    private AtomicBoolean mIsFirstMetting = new AtomicBoolean(false);
    private AtomicBoolean isFirstTime = new AtomicBoolean(false);

    /**
     * Routes timer messages back to the activity. Messages arriving after the weak reference is
     * cleared are dropped, and the rest go to doMsg.
     */
    public class ZNHandler extends Handler {
        private final WeakReference<ConferenceControlActivity> mActivity;

        private ZNHandler(ConferenceControlActivity activity) {
            mActivity = new WeakReference<ConferenceControlActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ConferenceControlActivity activity = mActivity.get();
            if (activity != null) {
                doMsg(msg);
            }
        }
    }

    /**
     * what 0 carries the formatted time for the time label. Every other code is logged and
     * ignored.
     */
    private void doMsg(Message msg) {
        switch (msg.what) {
            case 0:
                tv_time.setText((CharSequence) msg.obj);
                break;
            default:
                Log.e(TAG, "doMsg: Ignore unknown msg!");
                break;
        }
    }

    /**
     * Leaves for MainActivity when the call list comes back empty. A failed check or error reply
     * keeps the screen open.
     */
    private void getCallList() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/call/list/get/0", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getCallList: " + response.toString());
                if (!MixUtils.isEquals(response)) return;
                JSONArray v = null;
                try {
                    v = response.getJSONArray("v");
                    if (v.length() == 0) {
                        MixUtils.StartActivity(ConferenceControlActivity.this, MainActivity.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Absolute value used by the swipe thresholds. Negative input is negated and zero or positive
     * input is returned as is.
     */
    private float getAbsoluteValue(float number) {
        float result;
        if (number < 0) {
            result = -number;
        } else
            result = number;
        return result;
    }

    /**
     * The provider is keyed to the MyApp instance, so PlayViewModel comes from that store and not
     * from this activity's own. It is created as a field initializer, before initData subscribes
     * to its full-screen values.
     */
    private final ViewModelProvider viewModelProvider = new ViewModelProvider(MyApp.getInstance());
    private final PlayViewModel playViewModel = viewModelProvider.get(PlayViewModel.class);
}
