/*
 * Runs the conference control screen. It gives a touch panel that moves and zooms the local or
 * far-end camera, and a row of right-side buttons that open fragments in a slot. It also holds a
 * DTMF keypad, dual-stream and preview toggles, recording and hang-up controls, and a running
 * meeting clock. One displayState live value decides which views are visible: onResume picks the
 * state from the intent extra or saved state, and clicks, swipes and handler messages move between
 * states. Button clicks post an Index to the shared view model, whose observer creates the
 * matching fragment once and shows it in the slot. Meeting and device state arrive through live
 * data observers, a conference web socket callback and AsyncEvent callbacks, registered in
 * onCreate and removed in onDestroy.
 */
package cn.com.garvozo.c9gui.ui.conference;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivityConferenceBinding;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.request.common.GetTurnControlRequest;
import cn.com.garvozo.c9gui.legacy.request.common.GetZoomChageRequest;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.conference.control.SettingPresetFragment;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.EmcuConferenceFragment;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.EmcuDetailsFragment;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.ConferenceFragmentContact;
import cn.com.garvozo.c9gui.ui.dialog.EMcuCallInDialog;
import cn.com.garvozo.c9gui.ui.dialog.General2ButtonDialog;
import cn.com.garvozo.c9gui.ui.paradise.ConferenceControlFragmentParadise;
import cn.com.garvozo.c9gui.ui.setting.SettingPresentPositionActivity;
import cn.com.garvozo.c9gui.ui.setting.SettingVideoActivity;
import cn.com.garvozo.c9gui.ui.setting.SettingsActivity;
import cn.com.garvozo.c9gui.utility.CommonUtils;
import cn.com.garvozo.c9gui.view.ConfControlHangupDialog;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.conf.asyncevent.AudioObservable;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.request.Call;
import com.zalmezo.conf.request.Camera;
import com.zalmezo.conf.request.Video;
import com.zalmezo.gui.sdk.call.CallManager;
import com.zalmezo.gui.sdk.device.CameraController;
import com.zalmezo.utility.livedata.MutableNonNullLiveData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.event.BaseWebSocket;
import com.zalmezo.vilin.event.ConferenceWebSocket;
import com.zalmezo.vilin.request.Conference;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceControlActivity extends BaseActivity<ActivityConferenceBinding> implements View.OnTouchListener {

    private static final String TAG = "ConferenceActivity";
    /**
     * log4j logger for display-state, meeting-state and handler messages, used next to android Log
     * so the same events also reach the log4j output.
     */
    private final Logger logger = Logger.getLogger("ConferenceActivity");
    /**
     * Receives the formatted clock text from the timer thread and writes it to the timer view;
     * setTimeCount replaces it on each call, and onDestroy clears its queue.
     */
    private Handler startTimehandler;
    /**
     * Created once by setTimeCount and ticks every second until onDestroy cancels it; the null
     * check in setTimeCount stops a later meeting from starting a second timer.
     */
    private Timer timer;
    /**
     * Zoom level taken from device reports by integer division: the zoom live value divided by 48,
     * or an event's zoom value divided by 255, so 500 / 48 gives 10 and 200 / 255 gives 0.
     */
    private int defaultProgress = 8;
    /**
     * isSendSuccess follows the last dual-stream start or stop that succeeded; isRecord mirrors
     * the cloud meeting's record flag and decides whether llSendRecord shows in the
     * CONFERENCE_CONTROL state.
     */
    private boolean isSendSuccess, isRecord = false;


    private long lastChangeLayoutClickTime = 0;

    /**
     * 会议控制界面显示会议时间
     */
    private long baseTimer;
    /**
     * Established call id seen last; each new meeting state is compared with it to decide whether
     * the clock keeps its baseline or starts again.
     */
    private String id = "";

    public enum QrCodeState {
        SHOW, HIDE, NO_CLOUD_MEETING
    }

    /**
     * Read when the SEND_FLOW message arrives, so coming back to conference control reopens the
     * preset fragment if the preset panel was open.
     */
    private boolean isSelectPreset;//是否已经选择了预置位 默认false

    /**
     * Registered through registerMyKeyEventListener; onBackPressed sends each listener a synthetic
     * BACK key-down while a right-slot fragment is visible, and ignores the returned value.
     */
    public interface KeyEventListener {
        /**
         * This method will be invoked on the keydown event listener.
         *
         * @param keyEvent The key event.
         * @return If you handled the event, return true. If you want to allow the event to be
         * handled by the next receiver, return false.
         */
        boolean onKeyEvent(KeyEvent keyEvent);
    }

    /**
     * Bound to the main looper at construction, so its messages and posted runnables run on the UI
     * thread; onDestroy empties it and sets it to null.
     */
    private ConferenceControlHandler handler = new ConferenceControlHandler(Looper.getMainLooper());
    /**
     * Set when preset mode is left by saving or by the back button; from then on, the
     * VIDEO_PREVIEW state clicks the preset button instead of raising the player.
     */
    private boolean setPresetFinish;

    /**
     * Kept as one instance so the same object can be added to AsyncEvent in onCreate and removed
     * in onDestroy.
     */
    private final EventCallback eventCallback = new EventCallback();

    /**
     * Listeners receive a BACK key-down from onBackPressed whenever a right-slot fragment is
     * visible; a listener stays until it is unregistered.
     */
    private final ArrayList<KeyEventListener> mKeyEventListeners = new ArrayList<>();
    private Call call = null;
    private Camera camera = null;
    private Video video = null;
    private Conference conference = null;
    protected ConferenceFragmentContact conferenceFragmentContact;
    /**
     * Holds the camera control role (local or far end) and mode (direct or indirect); the
     * setCamera helpers send a change only when the current value differs.
     */
    private final CameraController cameraController = new CameraController();
    protected ConferenceControlFragmentViewModel conferenceControlFragmentViewModel;

    /**
     * Each right-slot fragment made by the index observer is added here once, so
     * hideRightSlotFragments and shouldDispatchKeyEventToFragment reach all of them.
     */
    private final List<Fragment> fragmentArrayList = new ArrayList<>();
    private FragmentControlLayout FragmentControlLayoutV3 = null;
    private EmcuDetailsFragment fragmentControlDetails = null;
    private SettingPresetFragment settingPresetFragment = null;
    private FragmentInputSet fragmentInputSet = null;
    private FragmentOutputSetV fragmentOutputSet = null;
    private FragmentMainChange fragmentMainChange = null;
    private ConferenceControlFragmentParadise fragmentConferenceControl = null;
    private EmcuConferenceFragment conferenceFragment = null;//控制
    private FragmentControlAI fragmentControlAI = null;

    /**
     * Starts at PREVIEW; its observer in onCreate sets the visibility of most views, so a newly
     * added view needs handling in each state case.
     */
    private final MutableNonNullLiveData<DisplayState> displayState = new MutableNonNullLiveData<>(DisplayState.PREVIEW);
    //回复流状态
    private final MutableNonNullLiveData<Boolean> dulFlowStatus = new MutableNonNullLiveData<>(false);
    /**
     * 接管状态
     */
    private final MutableLiveData<Boolean> cameraControlFlg = new MutableLiveData<>(false);
    /**
     * Filled in onCreate; changeRightButton deselects every button in it except the one with the
     * id it is given.
     */
    private final List<AppCompatButton> rightButtons = new ArrayList<>();
    /**
     * True from a press until that press's stop runnable runs; a start runnable that fires after
     * this turns false sends nothing.
     */
    private boolean isContinue = true;
    /**
     * Latest delayed start command posted by onTouch, kept so that flushPendingStop can cancel it.
     */
    private Runnable pendingStart;
    /**
     * Delayed stop posted on release; it sets itself back to null when it runs, so a non-null
     * value means a stop is still waiting.
     */
    private Runnable pendingStop;
    /**
     * Holds the in-meeting flag from the previous meeting state, so the clock starts only when the
     * state changes from not in a meeting to in a meeting.
     */
    private final AtomicBoolean mIsFirstMetting = new AtomicBoolean(false);
    /**
     * True while toUpMove has raised the player area; the main-source toggle lowers the player
     * first when this is set.
     */
    private boolean isOpenViewPreview = false;

    private GestureDetector gestureDetector = null;
    /**
     * Mode key that onResume dispatches on; it comes from the intent, from saveState, or is forced
     * to SettingPresetActivity while preset mode is on.
     */
    private String extra = "";
    private String extra2 = "";
    /**
     * Remembers the intent extra read on a resume, so a later resume that finds extra already set
     * switches back to it once.
     */
    private String currentState = "";
    /**
     * Copy of extra taken in onStop and used once by the next onResume, which then clears it.
     */
    private String saveState = "";

    @Nullable
    private ConfControlHangupDialog sControlHangupDialog;
    /**
     * Created on the first non-empty call list and updated in place after that; an empty list
     * dismisses it.
     */
    private EMcuCallInDialog eMcuCallInDialog;
    @Nullable
    private Bitmap qrImage;
    /**
     * One-element arrays so the anonymous gesture listener can keep the fling start point between
     * calls.
     */
    final float[] mStartX = {0};
    final float[] mStartY = {0};


    /**
     * Each of the six camera buttons follows the same press cycle. On ACTION_DOWN, any waiting
     * stop is run at once, the start command is posted 150 ms later, and the right slot is closed.
     * On ACTION_UP, the stop command is posted 300 ms later. With tbOpenCamera checked, commands
     * go to the pzt path with role false; otherwise they go to the local control paths with role
     * true. It returns true for these ids so the rest of the gesture keeps arriving, and false for
     * any other view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.camera_zoom_in) {
            // Built on every event but posted only on ACTION_DOWN; the isContinue check lets a
            // stop that has already run suppress a start that fires late.
            Runnable runnable = () -> {
                if (isContinue) {
                    if (!binding.tbOpenCamera.isChecked())
                        Zoom("zoom-control-cmd", "set_zoom_tele", true);
                    else
                        Zoom("pzt", "tight", false);
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "camera_zoom_in: ACTION_DOWN");
                // Sends the previous press's stop now, so that an old stop arriving late cannot
                // turn isContinue off and halt the movement this new press starts.
                flushPendingStop();
                isContinue = true;
                binding.cameraZoomIn.setAlpha(0.6f);
                pendingStart = runnable;
                // Because of the 150 ms delay, a press shorter than that still sends one start
                // command, and the stop follows 300 ms after release while isContinue is still
                // true.
                znHandler.postDelayed(runnable, 150);
                // Closes the right-slot fragments; changeRightButton(0) deselects every right
                // button and also posts HIDE.
                hideRightSlotFragments();
                changeRightButton(0);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "camera_zoom_in: ACTION_UP");
                // The stop restores the button's alpha and chooses its path from tbOpenCamera as
                // it stands when the stop runs, not when the press began.
                postStop(() -> {
                    isContinue = false;
                    binding.cameraZoomIn.setAlpha(1f);
                    if (!binding.tbOpenCamera.isChecked()) {
                        Zoom("zoom-control-cmd", "set_zoom_stop", true);
                    } else {
                        Zoom("pzt", "stop", false);
                    }
                }, 300);
            }
            return true;
        }
        if (id == R.id.camera_zoom_out) {
            Runnable runnable = () -> {
                if (isContinue) {
                    if (!binding.tbOpenCamera.isChecked()) {
                        Zoom("zoom-control-cmd", "set_zoom_wide", true);
                    } else {
                        Zoom("pzt", "wide", false);
                    }
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "camera_zoom_out: ACTION_DOWN");
                flushPendingStop();
                isContinue = true;
                binding.cameraZoomOut.setAlpha(0.6f);
                pendingStart = runnable;
                znHandler.postDelayed(runnable, 150);
                hideRightSlotFragments();
                changeRightButton(0);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "camera_zoom_out: ACTION_UP");
                postStop(() -> {
                    isContinue = false;
                    binding.cameraZoomOut.setAlpha(1f);
                    if (!binding.tbOpenCamera.isChecked()) {
                        Zoom("zoom-control-cmd", "set_zoom_stop", true);
                    } else {
                        Zoom("pzt", "stop", false);
                    }
                }, 300);
            }
            return true;
        }
        if (id == R.id.camera_left) {
            // Resets the other three arrows to their normal images before this one is highlighted,
            // so only the pressed arrow shows focus.
            binding.cameraRight.setBackgroundResource(R.mipmap.video_right);
            binding.cameraDown.setBackgroundResource(R.mipmap.video_down);
            binding.cameraUp.setBackgroundResource(R.mipmap.video_up);
            Runnable runnable = () -> {
                if (isContinue) {
                    if (!binding.tbOpenCamera.isChecked())
                        Turn("pantilt-control-cmd", "set_pantilt_left", true);
                    else
                        Turn("pzt", "left", false);
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "camera_left: ACTION_DOWN");
                flushPendingStop();
                isContinue = true;
                binding.cameraLeft.setBackgroundResource(R.mipmap.video_left_focus);
                pendingStart = runnable;
                znHandler.postDelayed(runnable, 150);
                hideRightSlotFragments();
                changeRightButton(0);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "camera_left: ACTION_UP");
                postStop(() -> {
                    isContinue = false;
                    binding.cameraLeft.setBackgroundResource(R.mipmap.video_left);
                    if (binding.tbOpenCamera.isChecked()) {
                        Turn("pzt", "stop", false);
                    } else {
                        Turn("pantilt-control-cmd", "set_pantilt_stop", true);
                    }
                }, 300);
            }
            return true;
        }
        if (id == R.id.camera_right) {
            binding.cameraLeft.setBackgroundResource(R.mipmap.video_left);
            binding.cameraDown.setBackgroundResource(R.mipmap.video_down);
            binding.cameraUp.setBackgroundResource(R.mipmap.video_up);
            Runnable runnable = () -> {
                if (isContinue) {
                    if (!binding.tbOpenCamera.isChecked())
                        Turn("pantilt-control-cmd", "set_pantilt_right", true);
                    else
                        Turn("pzt", "right", false);
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "camera_right: ACTION_DOWN");
                flushPendingStop();
                isContinue = true;
                binding.cameraRight.setBackgroundResource(R.mipmap.video_right_focus_1);
                pendingStart = runnable;
                znHandler.postDelayed(runnable, 150);
                hideRightSlotFragments();
                changeRightButton(0);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "camera_right: ACTION_UP");
                postStop(() -> {
                    isContinue = false;
                    binding.cameraRight.setBackgroundResource(R.mipmap.video_right);
                    if (binding.tbOpenCamera.isChecked()) {
                        Turn("pzt", "stop", false);
                    } else {
                        Turn("pantilt-control-cmd", "set_pantilt_stop", true);
                    }
                }, 300);
            }
            return true;
        }
        if (id == R.id.camera_up) {
            binding.cameraLeft.setBackgroundResource(R.mipmap.video_left);
            binding.cameraRight.setBackgroundResource(R.mipmap.video_right);
            binding.cameraDown.setBackgroundResource(R.mipmap.video_down);
            Runnable runnable = () -> {
                if (isContinue) {
                    if (!binding.tbOpenCamera.isChecked())
                        Turn("pantilt-control-cmd", "set_pantilt_up", true);
                    else
                        Turn("pzt", "up", false);
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "camera_up: ACTION_DOWN");
                flushPendingStop();
                isContinue = true;
                binding.cameraUp.setBackgroundResource(R.mipmap.video_up_focus);
                pendingStart = runnable;
                znHandler.postDelayed(runnable, 150);
                hideRightSlotFragments();
                changeRightButton(0);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "camera_up: ACTION_UP");
                postStop(() -> {
                    isContinue = false;
                    binding.cameraUp.setBackgroundResource(R.mipmap.video_up);
                    if (binding.tbOpenCamera.isChecked()) {
                        Turn("pzt", "stop", false);
                    } else {
                        Turn("pantilt-control-cmd", "set_pantilt_stop", true);
                    }
                }, 300);
            }
            return true;
        }
        if (id == R.id.camera_down) {
            binding.cameraUp.setBackgroundResource(R.mipmap.video_up);
            binding.cameraLeft.setBackgroundResource(R.mipmap.video_left);
            binding.cameraRight.setBackgroundResource(R.mipmap.video_right);
            Runnable runnable = () -> {
                if (isContinue) {
                    if (!binding.tbOpenCamera.isChecked())
                        Turn("pantilt-control-cmd", "set_pantilt_down", true);
                    else
                        Turn("pzt", "down", false);
                }
            };
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(TAG, "video_down: ACTION_DOWN");
                flushPendingStop();
                isContinue = true;
                binding.cameraDown.setBackgroundResource(R.mipmap.video_down_focus);
                pendingStart = runnable;
                znHandler.postDelayed(runnable, 150);
                hideRightSlotFragments();
                changeRightButton(0);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i(TAG, "video_down: ACTION_UP");
                postStop(() -> {
                    isContinue = false;
                    binding.cameraDown.setBackgroundResource(R.mipmap.video_down);
                    if (binding.tbOpenCamera.isChecked()) {
                        Turn("pzt", "stop", false);
                    } else {
                        Turn("pantilt-control-cmd", "set_pantilt_stop", true);
                    }
                }, 300);
            }
            return true;
        }
        return false;
    }

    /**
     * Parses each web socket message as a JSON object and reposts any message with a state field
     * on EventBus as a MessageBean. A state of 11 hides the conference layout and right slot
     * through runOnUiThread and records END_MEETING in prefs, which the close button reads later.
     * A message that is not a JSON object makes the parse throw inside the callback.
     */
    private final BaseWebSocket.MessageCallback mConferenceCallback = message -> {
        log.d("msg=", message);
        JsonObject jsonObj = JsonParser.parseString(message).getAsJsonObject();
        if (jsonObj.has("state")) {
            EventBus.getDefault().post(new MessageBean(message));
            int state = jsonObj.get("state").getAsInt();
            if (state == 11) {
                runOnUiThread(() -> {
                    binding.layoutConference.setVisibility(View.GONE);
                    hideRightSlotFragments();
                });
                Prefs.commitBool("END_MEETING", true);
            }
        }
    };

    /**
     * Wires every listener and observer for the screen, then starts three status requests. Order
     * matters: znHandler must exist before any camera button is touched, the view models before
     * click listeners post to them, and rightButtons before changeRightButton runs. The clock
     * baseline is set before the meeting-state observer, which compares call ids against it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        log.i("onCreate>>");
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Asks for the host status; during the first 20 seconds of a meeting, the clock task
        // repeats this request every tick.
        Publisher.getInstance().publish2GUI("IsHost", "");
        // With a camera_menu extra, switches to PREVIEW and asks for the on-screen menu through
        // isShowMenu.
        cameraMenuChange();
        // Requests the current zoom so that the zoom observer further down can set
        // defaultProgress.
        cameraController.getZoom();
        znHandler = new ZNHandler(this);
        conferenceControlFragmentViewModel = viewModelProvider.get(ConferenceControlFragmentViewModel.class);
        conferenceFragmentContact = viewModelProvider.get(ConferenceFragmentContact.class);
        fragmentArrayList.clear();
        rightButtons.add(binding.conferenceControl);
        rightButtons.add(binding.conferenceLayout);
        rightButtons.add(binding.conferenceRecord);
        rightButtons.add(binding.llConferenceDetails);
        rightButtons.add(binding.llConferenceDtmf);
        rightButtons.add(binding.llInputSet);
        rightButtons.add(binding.llOutputSet);
        rightButtons.add(binding.conferencePreset);
        rightButtons.add(binding.conferenceAi);
        // region listener

        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(@NonNull MotionEvent eOrg) {

            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {

            }

            @Override
            public boolean onFling(@NonNull MotionEvent eOrg, @NonNull MotionEvent e, float velocityX, float velocityY) {
                // The end point stays 0 unless the second event is ACTION_UP, and isOnFling guards
                // both branches, so any other event returns false.
                float mEndX = 0;
                float mEndY = 0;
                boolean isOnFling = false;
                if (eOrg.getAction() == MotionEvent.ACTION_DOWN) {
                    mStartX[0] = eOrg.getX();
                    mStartY[0] = eOrg.getY();
                    Log.i(TAG, "onTouch: ACTION_DOWN>>  x: " + mStartX[0] + " y: " + mStartY[0]);
                }
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    mEndX = e.getX();
                    mEndY = e.getY();
                    isOnFling = true;
                    Log.i(TAG, "onTouch: ACTION_UP>>  x: " + mEndX + " y: " + mEndY);
                }
                if (getAbsoluteValue(mEndX - mStartX[0]) < getAbsoluteValue((mEndY - mStartY[0])) && isOnFling) {
                    if (getAbsoluteValue(mEndY - mStartY[0]) > 160) {
                        // Screen y grows downward, so an end y at or below the start is a downward
                        // swipe.
                        if (mEndY >= mStartY[0]) {
                            Log.i(TAG, "onTouch: Move down ...");
                            if (displayState.getValue().equals(DisplayState.VIDEO_PREVIEW) || displayState.getValue().equals(DisplayState.CONFERENCE_CONTROL))
                                toDownMove();
                        } else {
                            Log.i(TAG, "onTouch: Move up ...");
                            if (displayState.getValue().equals(DisplayState.VIDEO_PREVIEW) || displayState.getValue().equals(DisplayState.CONFERENCE_CONTROL)) {
                                // Before raising the player, unchecks the main-source toggle and
                                // hides the DTMF keypad.
                                binding.tbChangeMain.setChecked(false);
                                if (binding.layoutKeyboard.getVisibility() == View.VISIBLE) {
                                    binding.layoutKeyboard.setVisibility(View.GONE);
                                }
                                toUpMove();
                            }
                        }
                        // Only a vertical swipe past the threshold reports the fling as handled; a
                        // horizontal swipe still returns false after its request.
                        return true;
                    }
                } else if (getAbsoluteValue(mEndX - mStartX[0]) > getAbsoluteValue(mEndY - mStartY[0]) && isOnFling) {
                    if (getAbsoluteValue(mEndX - mStartX[0]) > 160) {
                        Log.i(TAG, "onTouch: Move left or right ...");
                        CommonRequest.getInstance().getLayoutChoose();
                    }
                }
                return false;
            }
        });
        binding.btnTurnOnDoubleFlows.setOnClickListener(v -> {
            log.i("onClick:Turn on double flows>>", binding.btnTurnOnDoubleFlows.isChecked());
            sendDulFlows(binding.btnTurnOnDoubleFlows.isChecked());
        });
        binding.btnPresentationPreview.setOnClickListener(v -> setPresentationPreview(binding.btnPresentationPreview.isChecked()));
        // The preset number comes from the pending setPresetPosition value, which is cleared after
        // use, or else from the intent's extra2. It must be a decimal string; with neither
        // present, preset 1 is saved.
        binding.save.setOnClickListener(v -> {
            String presetPosition;
            if (CallEventHandler.getInstance().setPresetPosition.getValue().isEmpty()) {
                presetPosition = getIntent().getStringExtra("extra2");
            } else {
                presetPosition = CallEventHandler.getInstance().setPresetPosition.getValue();
                CallEventHandler.getInstance().setPresetPosition.setValue("");
            }
            savePreset(presetPosition != null ? Integer.parseInt(presetPosition) : 1);
        });
        // Each keypad button sends its own digit or symbol and takes focus.
        binding.keyNumber0.setOnClickListener(v -> sendDtmf("0", binding.keyNumber0));
        binding.keyNumber1.setOnClickListener(v -> sendDtmf("1", binding.keyNumber1));
        binding.keyNumber2.setOnClickListener(v -> sendDtmf("2", binding.keyNumber2));
        binding.keyNumber3.setOnClickListener(v -> sendDtmf("3", binding.keyNumber3));
        binding.keyNumber4.setOnClickListener(v -> sendDtmf("4", binding.keyNumber4));
        binding.keyNumber5.setOnClickListener(v -> sendDtmf("5", binding.keyNumber5));
        binding.keyNumber6.setOnClickListener(v -> sendDtmf("6", binding.keyNumber6));
        binding.keyNumber7.setOnClickListener(v -> sendDtmf("7", binding.keyNumber7));
        binding.keyNumber8.setOnClickListener(v -> sendDtmf("8", binding.keyNumber8));
        binding.keyNumber9.setOnClickListener(v -> sendDtmf("9", binding.keyNumber9));
        binding.keyNumberXing.setOnClickListener(v -> sendDtmf("*", binding.keyNumberXing));
        binding.keyNumberJing.setOnClickListener(v -> sendDtmf("#", binding.keyNumberJing));


        // The conference control button is wired only on MX builds or when the MCU state is true
        // at creation time.
        if (Constants.VERSION_PROPERTY.equals("MX") || CallEventHandler.getInstance().mcuState.getValue()) {
            // Right-button pattern used below: close the slot and lower the player. A click on a
            // selected button only deselects it; otherwise the others are deselected and the Index
            // that opens this button's fragment is posted.
            setControlPanelButtonOnClickListener(binding.conferenceControl, v -> {
                hideRightSlotFragments();
                if (binding.llPlayer.getVisibility() == View.VISIBLE) {
                    toDownMove();
                }
                if (binding.conferenceControl.isSelected()) {
                    binding.conferenceControl.setSelected(false);
                } else {
                    changeRightButton(binding.conferenceControl.getId());
                    binding.conferenceControl.setSelected(true);
                    conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.CONFERENCE_CONTROL);
                }
            });
        }
        setControlPanelButtonOnClickListener(binding.conferenceAi, v -> {
            hideRightSlotFragments();
            if (binding.llPlayer.getVisibility() == View.VISIBLE) {
                toDownMove();
            }
            if (binding.conferenceAi.isSelected()) {
                binding.conferenceAi.setSelected(false);
            } else {
                changeRightButton(binding.conferenceAi.getId());
                binding.conferenceAi.setSelected(true);
                conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.AI);
            }
        });
        // 挂断 || 会议结束布局
        setControlPanelButtonOnClickListener(binding.conferenceClose, v -> {
            // In a meeting, shows the hang-up dialog after closing the slot. Outside one, it posts
            // CLOSE unless the web socket callback has recorded END_MEETING, in which case it only
            // shows the not-connected tip.
            if (isInMeeting()) {
                changeRightButton(binding.conferenceClose.getId());
                hideRightSlotFragments();
                if (binding.llPlayer.getVisibility() == View.VISIBLE) {
                    toDownMove();
                }
                conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.CLOSE);
                setConfControlHangup();
            } else {
                if (!Prefs.getBool("END_MEETING", false)) {
                    conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.CLOSE);
                } else {
                    ToastUtils.ToastNotification(getString(R.string.tip_not_establish_connect));
                }
            }
        });
        // 布局控制
        setControlPanelButtonOnClickListener(binding.conferenceLayout, v -> {
            if (isInMeeting()) {
                hideRightSlotFragments();
                if (binding.llPlayer.getVisibility() == View.VISIBLE) {
                    toDownMove();
                }
                if (binding.conferenceLayout.isSelected()) {
                    binding.conferenceLayout.setSelected(false);
                } else {
                    changeRightButton(binding.conferenceLayout.getId());
                    binding.conferenceLayout.setSelected(true);
                    conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.LAYOUT);
                    log.e("click conferenceLayout is ok");


                }
            } else {
                binding.conferenceLayout.setSelected(false);
                ToastUtils.ToastNotification(getString(R.string.tip_not_establish_connect));
            }
        });
        // 预置位
        setControlPanelButtonOnClickListener(binding.conferencePreset, v -> {
            // Outside a meeting, opening or closing the preset panel is also published to the GUI
            // as SetPreset open or close. isSelectPreset follows the panel so that SEND_FLOW can
            // reopen it, and opening it shows the loading dialog.
            hideRightSlotFragments();
            if (binding.llPlayer.getVisibility() == View.VISIBLE) {
                toDownMove();
            }
            if (binding.conferencePreset.isSelected()) {
                if (!isInMeeting())
                    Publisher.getInstance().publish2GUI("SetPreset", "close");
                binding.conferencePreset.setSelected(false);
                isSelectPreset = false;
            } else {
                if (!isInMeeting())
                    Publisher.getInstance().publish2GUI("SetPreset", "open");
                changeRightButton(binding.conferencePreset.getId());
                binding.conferencePreset.setSelected(true);
                isSelectPreset = true;
                conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.PRESET);
                GlobalEventHandler.getInstance().showLoading(getString(R.string.Initializes_the_preset_background));
                log.e("click conferencePreset is ok");
            }
        });
        // 点击会议界面背景隐藏软键盘
        binding.layoutConference.setOnClickListener(v -> CommonUtils.closeSoftKeyboard(this, binding.layoutConference));
        // 会议录制
        setControlPanelButtonOnClickListener(binding.conferenceRecord, v -> {
            // MX builds toggle USB recording whatever the host state. Other builds require the
            // host role: recording starts when the cloud meeting is not recording; otherwise a
            // confirm dialog stops it. Non-hosts only get the not-connected tip.
            changeRightButton(binding.conferenceRecord.getId());
            if (Constants.VERSION_PROPERTY.equals("MX")) {
                hideRightSlotFragments();
                if (binding.llPlayer.getVisibility() == View.VISIBLE)
                    toDownMove();
                switchUsbRecord();
                conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.RECORD);
            } else {
                if (isHost()) {
                    if (!MeetingStateProvider.getInstance().getCurCloudMeetingInfo().isMeeting_ifrecord()) {
                        changeRecordState(true);
                    } else {
                        new General2ButtonDialog(this)
                                .setNotice(getString(R.string.tip_meeting_recording))
                                .setConfirmListener(() -> {
                                    changeRecordState(false);
                                    rootBinding.conferenceRecordEnabled.setVisibility(View.GONE);
                                })
                                .show();
                    }
                    hideRightSlotFragments();
                    if (binding.llPlayer.getVisibility() == View.VISIBLE) {
                        toDownMove();
                    }
                    conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.RECORD);
                } else {
                    ToastUtils.ToastNotification(getString(R.string.tip_not_establish_connect));
                }
            }
        });
        // Requests the opposite of the current dual-flow status and posts FLOW only when turning
        // sending on; dulFlowStatus itself changes later, from the status request and presentation
        // events.
        setControlPanelButtonOnClickListener(binding.conferenceSecondVideo, v -> {
            if (isInMeeting()) {
                boolean sendFlow = dulFlowStatus.getValue();
                sendDulFlows(!sendFlow);
                if (!sendFlow) {
                    conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.FLOW);
                }

            } else {
                ToastUtils.ToastNotification(getString(R.string.tip_not_establish_connect));
            }
        });

        // Details can open only in a meeting; outside one, the button is forced unselected and the
        // not-connected tip is shown.
        setControlPanelButtonOnClickListener(binding.llConferenceDetails, v -> {
            if (isInMeeting()) {
                hideRightSlotFragments();
                if (binding.llPlayer.getVisibility() == View.VISIBLE) {
                    toDownMove();
                }
                if (binding.llConferenceDetails.isSelected()) {
                    binding.llConferenceDetails.setSelected(false);
                } else {
                    changeRightButton(binding.llConferenceDetails.getId());
                    binding.llConferenceDetails.setSelected(true);
                    conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.DETAILS);
                }
            } else {
                binding.llConferenceDetails.setSelected(false);
                ToastUtils.ToastNotification(getString(R.string.tip_not_establish_connect));
            }
        });


        // Each Index creates its fragment on first use, adds it to fragmentArrayList once, and
        // shows it in the slot through showRightFragment. Most cases uncheck the main-source
        // toggle first; MAIN_SOURCE_CHANGE keeps it. Index values without a case here, such as
        // HIDE, CLOSE, RECORD and FLOW, change nothing in the slot, since callers hide the slot
        // before posting.
        conferenceControlFragmentViewModel.index.observe(this, index -> {
            switch (index) {
                case LAYOUT://布局
                    binding.tbChangeMain.setChecked(false);
                    if (FragmentControlLayoutV3 == null) {
                        FragmentControlLayoutV3 = new FragmentControlLayout();
                        fragmentArrayList.add(FragmentControlLayoutV3);
                    }
                    showRightFragment(FragmentControlLayoutV3);
                    break;
                case DETAILS:
                    binding.tbChangeMain.setChecked(false);
                    if (fragmentControlDetails == null) {
                        fragmentControlDetails = new EmcuDetailsFragment();
                        fragmentArrayList.add(fragmentControlDetails);
                    }
                    showRightFragment(fragmentControlDetails);
                    break;
                case CONFERENCE_CONTROL://控制
                    binding.tbChangeMain.setChecked(false);
                    // MX builds and the others use different control fragments, and each kind is
                    // created at most once.
                    if (Constants.VERSION_PROPERTY.equals("MX")) {
                        if (fragmentConferenceControl == null) {
                            fragmentConferenceControl = new ConferenceControlFragmentParadise();
                            fragmentArrayList.add(fragmentConferenceControl);
                        }
                        showRightFragment(fragmentConferenceControl);
                    } else {
                        if (conferenceFragment == null) {
                            conferenceFragment = new EmcuConferenceFragment();
                            fragmentArrayList.add(conferenceFragment);
                        }
                        showRightFragment(conferenceFragment);
                    }
                    break;
                case AI:
                    binding.tbChangeMain.setChecked(false);
                    if (fragmentControlAI == null) {
                        fragmentControlAI = new FragmentControlAI();
                        fragmentArrayList.add(fragmentControlAI);
                    }
                    showRightFragment(fragmentControlAI);
                    break;
                case PRESET://设置预置位
                    binding.tbChangeMain.setChecked(false);
                    if (settingPresetFragment == null) {
                        settingPresetFragment = new SettingPresetFragment();
                        fragmentArrayList.add(settingPresetFragment);
                    }
                    showRightFragment(settingPresetFragment);
                    break;
                case AUDIO_INPUT:
                    binding.tbChangeMain.setChecked(false);
                    if (fragmentInputSet == null) {
                        fragmentInputSet = new FragmentInputSet();
                        fragmentArrayList.add(fragmentInputSet);
                    }
                    showRightFragment(fragmentInputSet);
                    break;
                case AUDIO_OUTPUT:
                    binding.tbChangeMain.setChecked(false);
                    if (fragmentOutputSet == null) {
                        fragmentOutputSet = new FragmentOutputSetV();
                        // The output fragment is the only one given the view model directly,
                        // before it is first shown.
                        fragmentOutputSet.setViewModel(conferenceControlFragmentViewModel);
                        fragmentArrayList.add(fragmentOutputSet);
                    }
                    showRightFragment(fragmentOutputSet);
                    break;
                case MAIN_SOURCE_CHANGE:
                    if (fragmentMainChange == null) {
                        fragmentMainChange = new FragmentMainChange();
                        fragmentArrayList.add(fragmentMainChange);
                    }
                    showRightFragment(fragmentMainChange);
                    break;
            }
        });
        // The remote-video flag sets tbOpenCamera, which chooses between the pzt path and the
        // local paths for every later camera command.
        GlobalEventHandler.getInstance().isEnableRemoteVideo.observe(this, aBoolean -> binding.tbOpenCamera.setChecked(aBoolean));
        // Checked means camera control moves to the far end; unchecked returns it to local.
        binding.tbOpenCamera.setOnClickListener(v -> {
            if (binding.tbOpenCamera.isChecked()) {
                setCameraRemote();
            } else {
                setCameraLocal();
            }
        });
        // Full mode enlarges the local player to px1060 by px580 and hides the second player.
        // Leaving full mode restores px640 by px360 and shows the second player again. The
        // hdmiVideoFull observer below does the same with the two players swapped.
        GlobalEventHandler.getInstance().localVideFull.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.containerPlayer1.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = binding.containerPlayer0.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(R.dimen.px1060);
                layoutParams.height = (int) getResources().getDimension(R.dimen.px580);
                binding.containerPlayer0.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = binding.containerPlayer0.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(R.dimen.px640);
                layoutParams.height = (int) getResources().getDimension(R.dimen.px360);
                binding.containerPlayer0.setLayoutParams(layoutParams);
                binding.containerPlayer1.setVisibility(View.VISIBLE);
            }
        });

        // Any change to preset mode closes the slot and reruns onResume, which checks preset mode
        // first when it chooses extra.
        CallEventHandler.getInstance().setPresetMode.observe(this, aBoolean -> {
            hideRightSlotFragments();
            onResume();
        });


        GlobalEventHandler.getInstance().hdmiVideoFull.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.containerPlayer0.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = binding.containerPlayer1.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(R.dimen.px1060);
                layoutParams.height = (int) getResources().getDimension(R.dimen.px580);
                binding.containerPlayer1.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = binding.containerPlayer1.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(R.dimen.px640);
                layoutParams.height = (int) getResources().getDimension(R.dimen.px360);
                binding.containerPlayer1.setLayoutParams(layoutParams);
                binding.containerPlayer0.setVisibility(View.VISIBLE);
            }
        });
        // A non-empty list swaps the video controls for an answer banner: the Please_answer text
        // followed by the count, so three calls show " (3)" after it. The dialog is created on the
        // first non-empty list and updated after that. An empty list brings the controls back and
        // dismisses the dialog.
        CallEventHandler.getInstance().callListData.observe(this, callListData -> {
            Log.i(TAG, "callListData: " + callListData.size());
            if (callListData.size() > 0) {
                binding.llShowCallIn.setVisibility(View.VISIBLE);
                binding.llVideoControl.setVisibility(View.GONE);
                binding.llShowCallIn.requestFocus();
                binding.tvCallIn.setText(getString(R.string.Please_answer) + " (" + callListData.size() + ")");
                if (eMcuCallInDialog == null) {
                    eMcuCallInDialog = new EMcuCallInDialog(this, callListData);
                } else {
                    eMcuCallInDialog.updateCallInfo(callListData);
                }

            } else {
                binding.llShowCallIn.setVisibility(View.GONE);
                binding.llVideoControl.setVisibility(View.VISIBLE);
                if (eMcuCallInDialog != null) {
                    eMcuCallInDialog.dismiss();
                }
            }
        });

        // The banner becomes visible only after a non-empty call list, which has already created
        // the dialog, so the dialog exists when this runs.
        binding.llShowCallIn.setOnClickListener(v -> {
            if (!eMcuCallInDialog.isShowing()) {
                eMcuCallInDialog.show();
            }

        });

        // Integer division by 48: a zoom of 480 sets defaultProgress to 10, and anything under 48
        // gives 0.
        cameraController.zoom.observe(this, zoom -> {
            defaultProgress = zoom / 48;
            log.i("zoom.Progress: " + defaultProgress + " zoom-value:" + zoom);
        });

        // Shows the far-end control indicator while the camera is taken over by the far end, as
        // reported by EventCallback.
        cameraControlFlg.observe(this, aBoolean -> {
            if (aBoolean) {
                rootBinding.conferenceFarEnabled.setVisibility(View.VISIBLE);
            } else {
                rootBinding.conferenceFarEnabled.setVisibility(View.GONE);
            }
        });

        // Sets visibility for each state. A case does not reset every view, so a view that a case
        // leaves alone keeps the visibility the previous state gave it.
        displayState.observe(this, displayState -> {
            logger.info("resume current display state: current " + displayState);
            switch (displayState) {
                // SETTING opens the settings screen only outside a meeting; in a meeting it
                // changes nothing.
                case SETTING:
                    if (!isInMeeting())
                        MixUtils.StartActivity(this, SettingsActivity.class);
                    break;
                case PREVIEW:
                    binding.llPlayer.setVisibility(View.GONE);
                    rootBinding.statusBar.setVisibility(View.VISIBLE);
                    binding.layoutConference.setVisibility(View.GONE);
                    binding.slot.setVisibility(View.GONE);
                    rootBinding.setting.setVisibility(View.VISIBLE);
                    binding.sendFlowArea.setVisibility(View.GONE);
                    binding.llSendRecord.setVisibility(View.GONE);
                    binding.llAudioControl.setVisibility(View.GONE);
                    binding.llOpenCamera.setVisibility(View.GONE);
                    binding.llVideoPreview.setVisibility(View.GONE);
                    if (binding.cameraMoveIndicator.getVisibility() == View.VISIBLE)
                        binding.cameraMoveIndicator.setVisibility(View.GONE);
                    if (binding.cameraZoomIndicator.getVisibility() == View.VISIBLE)
                        binding.cameraZoomIndicator.setVisibility(View.GONE);
                    binding.layoutKeyboard.setVisibility(View.GONE);
                    binding.layoutFlowsControl.setVisibility(View.GONE);
                    break;
                case VIDEO_PREVIEW:
                    binding.slot.setVisibility(View.VISIBLE);
                    // VIDEO_PREVIEW does nothing while the audio output panel is the current
                    // Index, so that panel stays undisturbed.
                    if (!Objects.equals(conferenceControlFragmentViewModel.index.getValue(), ConferenceControlFragmentViewModel.Index.AUDIO_OUTPUT)) {
                        rootBinding.setting.setVisibility(View.VISIBLE);
                        rootBinding.statusBar.setVisibility(View.VISIBLE);
                        binding.layoutConference.setVisibility(View.VISIBLE);
                        binding.conferenceControl.setVisibility(View.GONE);
                        binding.conferenceSecondVideo.setVisibility(View.GONE);
                        binding.conferenceLayout.setVisibility(View.GONE);
                        binding.conferenceAi.setVisibility(View.GONE);
                        binding.conferenceRecord.setVisibility(View.GONE);
                        binding.llConferenceDetails.setVisibility(View.GONE);
                        binding.llConferenceDtmf.setVisibility(View.GONE);
                        binding.conferenceClose.setVisibility(View.GONE);
                        binding.sendFlowArea.setVisibility(View.GONE);
                        binding.llSendRecord.setVisibility(View.GONE);
                        binding.llAudioControl.setVisibility(View.VISIBLE);//音频控制 音量
                        binding.llOpenCamera.setVisibility(View.GONE);
                        binding.cameraMoveIndicator.setVisibility(View.VISIBLE);
                        binding.cameraZoomIndicator.setVisibility(View.VISIBLE);
                        binding.tvSlideTitle.setVisibility(View.VISIBLE);
                        binding.llVideoPreview.setVisibility(View.VISIBLE);
                        binding.llChangeMain.setVisibility(View.VISIBLE);
                        binding.save.setVisibility(View.GONE);
                        // Before preset mode has finished, entering this state raises the player;
                        // after it has finished, a click on the preset button reopens the preset
                        // panel instead.
                        if (!setPresetFinish) {
                            toUpMove();
                        } else {
                            binding.conferencePreset.performClick();
                        }

                    }


                    break;
                case PRESET:
                    binding.llPlayer.setVisibility(View.GONE);
                    rootBinding.statusBar.setVisibility(View.VISIBLE);
                    binding.layoutConference.setVisibility(View.GONE);
                    binding.slot.setVisibility(View.GONE);
                    rootBinding.setting.setVisibility(View.VISIBLE);
                    binding.conferenceAi.setVisibility(View.GONE);
                    binding.sendFlowArea.setVisibility(View.GONE);
                    binding.llSendRecord.setVisibility(View.GONE);
                    binding.llVideoPreview.setVisibility(View.GONE);
                    binding.cameraMoveIndicator.setVisibility(View.VISIBLE);
                    // The zoom indicator shows in PRESET only when Constants.showZoom is set.
                    binding.cameraZoomIndicator.setVisibility(Constants.showZoom ? View.VISIBLE : View.GONE);
                    binding.layoutKeyboard.setVisibility(View.GONE);
                    binding.save.setVisibility(View.VISIBLE);
                    binding.layoutFlowsControl.setVisibility(View.GONE);
                    break;
                case DOUBLE_FLOW:
                    binding.llPlayer.setVisibility(View.GONE);
                    rootBinding.statusBar.setVisibility(View.GONE);
                    binding.layoutConference.setVisibility(View.GONE);
                    binding.slot.setVisibility(View.GONE);
                    binding.conferenceAi.setVisibility(View.GONE);
                    binding.sendFlowArea.setVisibility(View.GONE);
                    rootBinding.setting.setVisibility(View.VISIBLE);
                    binding.llSendRecord.setVisibility(View.GONE);
                    binding.llVideoPreview.setVisibility(View.GONE);
                    if (binding.cameraMoveIndicator.getVisibility() == View.VISIBLE)
                        binding.cameraMoveIndicator.setVisibility(View.GONE);
                    binding.llOpenCamera.setVisibility(View.GONE);
                    binding.llAudioControl.setVisibility(View.GONE);
                    binding.cameraZoomIndicator.setVisibility(View.VISIBLE);
                    binding.layoutKeyboard.setVisibility(View.GONE);
                    binding.layoutFlowsControl.setVisibility(View.GONE);
                    break;
                case CONFERENCE_CONTROL:
                    // sendFlowArea follows the dual-flow status on entry; while this state is
                    // current, the dulFlowStatus observer keeps it in step.
                    if (dulFlowStatus.getValue()) {
                        binding.sendFlowArea.setVisibility(View.VISIBLE);
                    } else {
                        binding.sendFlowArea.setVisibility(View.GONE);
                    }
                    binding.llAudioControl.setVisibility(View.VISIBLE);//音频控制 音量
                    rootBinding.statusBar.setVisibility(View.VISIBLE);
                    binding.layoutConference.setVisibility(View.VISIBLE);
                    binding.slot.setVisibility(View.VISIBLE);
                    // The camera source toggle is offered on non-MX builds only.
                    if (!Constants.VERSION_PROPERTY.equals("MX")) {
                        binding.llOpenCamera.setVisibility(View.VISIBLE);
                    } else {
                        binding.llOpenCamera.setVisibility(View.GONE);
                    }
                    binding.llVideoPreview.setVisibility(View.VISIBLE);
                    // The AI button shows only for one terminal mode and is hidden for every
                    // other.
                    if (!Constants.TERMINAL_MODE.equals("T730P")) {
                        binding.conferenceAi.setVisibility(View.GONE);
                    } else {
                        binding.conferenceAi.setVisibility(View.VISIBLE);
                    }
                    // The DTMF keypad stays open if the DTMF button is still selected.
                    if (binding.llConferenceDtmf.isSelected()) {
                        binding.layoutKeyboard.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutKeyboard.setVisibility(View.GONE);
                    }
                    rootBinding.setting.setVisibility(View.GONE);
                    binding.llSendRecord.setVisibility(isRecord ? View.VISIBLE : View.GONE);
                    binding.cameraMoveIndicator.setVisibility(View.VISIBLE);

                    binding.cameraZoomIndicator.setVisibility(View.VISIBLE);
                    binding.layoutFlowsControl.setVisibility(View.GONE);
                    binding.tvSlideTitle.setVisibility(View.VISIBLE);
                    binding.llChangeMain.setVisibility(View.VISIBLE);
                    binding.save.setVisibility(View.GONE);

                    break;
                case KEYBOARD:
                    binding.layoutConference.setVisibility(View.GONE);
                    binding.slot.setVisibility(View.GONE);
                    binding.conferenceAi.setVisibility(View.GONE);
                    binding.sendFlowArea.setVisibility(View.GONE);
                    binding.llSendRecord.setVisibility(View.GONE);
                    rootBinding.setting.setVisibility(View.VISIBLE);
                    binding.llAudioControl.setVisibility(View.GONE);
                    binding.llVideoPreview.setVisibility(View.GONE);
                    if (binding.cameraMoveIndicator.getVisibility() == View.VISIBLE)
                        binding.cameraMoveIndicator.setVisibility(View.GONE);
                    binding.llOpenCamera.setVisibility(View.GONE);
                    binding.cameraZoomIndicator.setVisibility(View.GONE);
                    binding.layoutKeyboard.setVisibility(View.VISIBLE);
                    binding.layoutFlowsControl.setVisibility(View.GONE);
                    break;
                case CAMERA_CONTROL:
                    binding.llPlayer.setVisibility(View.GONE);
                    binding.layoutConference.setVisibility(View.GONE);
                    binding.slot.setVisibility(View.GONE);
                    binding.conferenceAi.setVisibility(View.GONE);
                    binding.sendFlowArea.setVisibility(View.GONE);
                    rootBinding.setting.setVisibility(View.VISIBLE);
                    binding.llSendRecord.setVisibility(View.GONE);
                    binding.llVideoPreview.setVisibility(View.GONE);
                    binding.cameraMoveIndicator.setVisibility(View.VISIBLE);
                    // The zoom indicator shows in camera control only when the role is local and
                    // Constants.showZoom is set.
                    binding.cameraZoomIndicator.setVisibility(cameraController.isControlRoleLocal() && Constants.showZoom ? View.VISIBLE : View.GONE);
                    binding.layoutKeyboard.setVisibility(View.GONE);
                    binding.layoutFlowsControl.setVisibility(View.GONE);
                    break;
            }
        });
        // Keeps the dual-flow toggle checked to match the status, and updates sendFlowArea only
        // while the state is CONFERENCE_CONTROL.
        dulFlowStatus.observe(this, aBoolean -> {
            binding.btnTurnOnDoubleFlows.setChecked(aBoolean);
            if (displayState.getValue() == DisplayState.CONFERENCE_CONTROL) {
                binding.sendFlowArea.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        // The status-bar button acts as back. In preset mode it leaves that mode and resumes 500
        // ms later. In a meeting it does nothing. Otherwise it first hides an open keypad, or else
        // closes the preset panel if selected and runs onBackPressed.
        rootBinding.setting.setOnClickListener(v -> {
            if (CallEventHandler.getInstance().setPresetMode.getValue()) {
                CallEventHandler.getInstance().setPresetMode.postValue(false);
                setPresetFinish = true;
                // The 500 ms delay gives the posted false time to reach preset mode before
                // onResume reads it; clearing extra makes onResume read the intent extra again.
                handler.postDelayed(() -> {
                    extra = "";
                    onResume();
                }, 500);
                return;
            }
            if (isInMeeting()) {
                logger.info("is in meeting ");
                return;
            }
            if (binding.layoutKeyboard.getVisibility() == View.VISIBLE) {
                binding.layoutKeyboard.setVisibility(View.GONE);
                GlobalEventHandler.getInstance().needUpdateButton.postValue(true);
            } else {
                if (!isInMeeting()) {
                    if (binding.conferencePreset.isSelected()) {
                        Publisher.getInstance().publish2GUI("SetPreset", "close");
                    }
                }
                this.onBackPressed();
            }


        });
        // The dump button is always hidden on this screen.
        binding.btDump.setVisibility(View.GONE);
        // Checked starts the presentation preview request and unchecked stops it; the request
        // callbacks revert the toggle on error.
        binding.tbVideoPreview.setOnClickListener(v -> {
            if (binding.tbVideoPreview.isChecked()) {
                startPreview();
            } else {
                stopPreview();
            }
        });
        // The input and output buttons take a closed-state background while the matching direction
        // is muted.
        AudioObservable.getInstance().muteIn.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.llInputSet.setBackgroundResource(R.drawable.bg_conference_input_close);
            } else {
                binding.llInputSet.setBackgroundResource(R.drawable.bg_conference_input);
            }
        });
        AudioObservable.getInstance().muteOut.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.llOutputSet.setBackgroundResource(R.drawable.bg_conference_output_close);
            } else {
                binding.llOutputSet.setBackgroundResource(R.drawable.bg_conference_output);
            }
        });
        // Seeds the call id from the current meeting state so the first observer call can tell the
        // same call from a new one.
        if (null != MeetingStateProvider.getInstance().getValue())
            id = MeetingStateProvider.getInstance().getValue().getmEstablishedCallId();
        // After an audio-to-video switch, the stored baseline is reused and the flag cleared, so
        // the clock keeps counting; otherwise the clock starts from now.
        if (Prefs.getBool("audio_to_video", false)) {
            baseTimer = Prefs.getLong("START_MEETING_TIME", SystemClock.elapsedRealtime());
            Prefs.commitBool("audio_to_video", false);
        } else {
            updateBaseTime();
        }
        // Updates button visibility from the meeting state, decides whether the clock keeps or
        // resets its baseline, and starts the clock when a meeting begins.
        MeetingStateProvider.getInstance().observe(this, meetingState -> {
            logger.error("onChanged() called with: meetingState = [" + meetingState + "]");
            Log.e("ConferenceControlActivity", "onChanged() called with: meetingState = [" + meetingState + "]");
            if (meetingState != null) {
                if (!Constants.VERSION_PROPERTY.equals("MX")) {
                    // On non-MX builds without MCU, the record and control buttons are for hosts
                    // only; with MCU, control shows and record is hidden.
                    if (!CallEventHandler.getInstance().mcuState.getValue()) {
                        binding.conferenceRecord.setVisibility(isHost() ? View.VISIBLE : View.GONE);
                        binding.conferenceControl.setVisibility(isHost() ? View.VISIBLE : View.GONE);
                    } else {
                        binding.conferenceRecord.setVisibility(View.GONE);
                        binding.conferenceControl.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.layoutConference.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                }
                binding.conferenceSecondVideo.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                binding.conferenceLayout.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                binding.llConferenceDetails.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                binding.conferenceClose.setVisibility(meetingState.isInMeeting() ? View.VISIBLE : View.GONE);
                // In a cloud meeting with the conference layout showing, the camera is switched to
                // indirect mode.
                if (meetingState.isInMeeting() && meetingState.isLastInCloudMeeting()) {
                    log.e("onChanged: ll_conference_control_view>> " + binding.layoutConference.getVisibility());
                    if (binding.layoutConference.getVisibility() == View.VISIBLE) {
                        setCameraIndirect();
                    }
                }
                // Same call id: the stored baseline is restored. Different id: the clock restarts
                // from now and the new id is kept. For example, id "" and a state with id "A" give
                // a new baseline and id becomes "A".
                if (id.equals(meetingState.getmEstablishedCallId())) {
                    baseTimer = Prefs.getLong("START_MEETING_TIME", SystemClock.elapsedRealtime());
                } else {
                    updateBaseTime();
                    id = meetingState.getmEstablishedCallId();
                }

                // Starts the clock only on the change into a meeting, since mIsFirstMetting still
                // holds the previous value at this point.
                if (meetingState.isInMeeting() && !mIsFirstMetting.get()) {
                    log.i("onCreate: baseTimer = " + baseTimer);
                    logger.info("onCreate: baseTimer = " + baseTimer);
                    setTimeCount(binding.tvVideoTimer);
                }
                mIsFirstMetting.set(meetingState.isInMeeting());
            }
        });
        // The visibility switch for control and record applies to MX builds only; other builds
        // ignore it.
        GlobalEventHandler.getInstance().conferenceControlVisible.observe(this, visible -> {
            if (Constants.VERSION_PROPERTY.equals("MX")) {
                if (visible.equals("VISIBLE")) {
                    binding.conferenceControl.setVisibility(View.VISIBLE);
                    binding.conferenceRecord.setVisibility(View.VISIBLE);
                } else {
                    binding.conferenceControl.setVisibility(View.GONE);
                    binding.conferenceRecord.setVisibility(View.GONE);
                }
            }
        });
        CallEventHandler.getInstance().mcuState.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.conferenceControl.setVisibility(View.VISIBLE);
            } else {
                binding.conferenceControl.setVisibility(View.GONE);
            }
        });
        // The cloud meeting's record flag sets the record indicators, the record button image and
        // selection, and isRecord together.
        MeetingStateProvider.getInstance().observeCloudMeetingInfo(this, meetingInfoBean -> {
            binding.llSendRecord.setVisibility(meetingInfoBean.isMeeting_ifrecord() ? View.VISIBLE : View.GONE);
            rootBinding.conferenceRecordEnabled.setVisibility(meetingInfoBean.isMeeting_ifrecord() ? View.VISIBLE : View.GONE);
            binding.conferenceRecord.setBackgroundResource(meetingInfoBean.isMeeting_ifrecord() ? R.drawable.ic_conference_record_stop : R.drawable.ic_conference_record_start);
            binding.conferenceRecord.setSelected(meetingInfoBean.isMeeting_ifrecord());
            isRecord = meetingInfoBean.isMeeting_ifrecord();
        });
        // endregion
        ConferenceWebSocket.getInstance().addMessageCallback(mConferenceCallback);
        AsyncEvent.getInstance().addCallback(eventCallback);
        // The flows control area shows only when the flow pref is true.
        setIconStatus();

        // Shows or hides the on-screen menu; hiding also drops the camera_menu extra so a later
        // onCreate with this intent does not ask for it again.
        CallEventHandler.getInstance().isShowMenu.observe(this, aBoolean -> {
            if (aBoolean) {
                showMenu("show");
            } else {
                showMenu("hide");
                getIntent().removeExtra("camera_menu");
            }
        });

        GlobalEventHandler.getInstance().isPreview.observe(this, aBoolean -> binding.tbVideoPreview.setChecked(aBoolean));
        // Toggles on the current Index rather than on the button state: a click while AUDIO_INPUT
        // is current posts HIDE and deselects the button. The output button below works the same
        // way with AUDIO_OUTPUT.
        setControlPanelButtonOnClickListener(binding.llInputSet, v -> {
            hideRightSlotFragments();

            if (binding.llPlayer.getVisibility() == View.VISIBLE) {
                toDownMove();
            }
            if (conferenceControlFragmentViewModel.index.getValue() != ConferenceControlFragmentViewModel.Index.AUDIO_INPUT) {
                conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.AUDIO_INPUT);
                changeRightButton(binding.llInputSet.getId());
                binding.llInputSet.setSelected(true);
            } else {
                conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.HIDE);
                binding.llInputSet.setSelected(false);
            }
        });
        setControlPanelButtonOnClickListener(binding.llOutputSet, v -> {
            hideRightSlotFragments();
            if (binding.llPlayer.getVisibility() == View.VISIBLE) {
                toDownMove();
            }
            if (conferenceControlFragmentViewModel.index.getValue() != ConferenceControlFragmentViewModel.Index.AUDIO_OUTPUT) {
                conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.AUDIO_OUTPUT);
                changeRightButton(binding.llOutputSet.getId());
                binding.llOutputSet.setSelected(true);
            } else {
                conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.HIDE);
                binding.llOutputSet.setSelected(false);
            }
        });
        binding.tbChangeMain.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
        // 切换主会场界面
        binding.tbChangeMain.setOnClickListener(v -> {
            if (binding.tbChangeMain.isChecked()) {
                if (isOpenViewPreview) {
                    toDownMove();
                }
                hideRightSlotFragments();
                changeRightButton(0);
                conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.MAIN_SOURCE_CHANGE);

            } else {
                hideRightSlotFragments();
                conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.HIDE);
            }
        });
        // Fetches dual-flow, presentation-preview and near-record status once at creation; this
        // also creates the Video object that switchUsbRecord uses.
        getVideoReq("DulStatus");
        getVideoReq("PreviewStatus");
        getVideoReq("RecordStatus");
        // Ignores double clicks, shows the button as selected for 300 ms, and sends a video
        // refresh that reports its result in a toast.
        binding.flRefresh.setOnClickListener(v -> {
            if (CommonUtils.isDoubleClick()) {
                return;
            }
            binding.flRefresh.setSelected(true);
            znHandler.postDelayed(() -> {
                isContinue = false;
                binding.flRefresh.setSelected(false);
            }, 300);
            if (video == null) {
                video = new Video();
            }
            video.refresh(new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    ToastUtils.ToastNormal(getString(R.string.refresh_video_tips));
                }

                @Override
                public void onFail(RequestException requestException) {
                    ToastUtils.ToastNormal(requestException.toString());
                }
            });

        });

        // The DTMF keypad is shown and hidden directly, without an Index; opening it closes the
        // slot and lowers the player first.
        binding.llConferenceDtmf.setOnClickListener(v -> {
            if (binding.llConferenceDtmf.isSelected()) {
                binding.llConferenceDtmf.setSelected(false);
                binding.layoutKeyboard.setVisibility(View.GONE);
            } else {
                hideRightSlotFragments();
                if (binding.llPlayer.getVisibility() == View.VISIBLE) {
                    toDownMove();
                }
                changeRightButton(binding.llConferenceDtmf.getId());
                binding.llConferenceDtmf.setSelected(true);
                binding.layoutKeyboard.setVisibility(View.VISIBLE);
            }
        });


        binding.cameraMoveIndicator.setOnClickListener(v -> {

        });
        binding.cameraZoomIndicator.setOnClickListener(v -> {

        });

        // Consumes touches on the move indicator's own area, so they are not handled as clicks
        // there.
        binding.cameraMoveIndicator.setOnTouchListener((v, event) -> true);

        binding.cameraZoomIn.setOnTouchListener(this);
        binding.cameraZoomOut.setOnTouchListener(this);
        binding.cameraUp.setOnTouchListener(this);
        binding.cameraDown.setOnTouchListener(this);
        binding.cameraLeft.setOnTouchListener(this);
        binding.cameraRight.setOnTouchListener(this);
        // An empty click listener makes the root clickable; its touch listener passes every event
        // to the gesture detector for swipes.
        binding.clRoot.setOnClickListener(view -> {

        });

        binding.clRoot.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    /**
     * Starts the clock from now and stores the baseline so the same call can continue from it
     * later.
     */
    private void updateBaseTime() {
        baseTimer = SystemClock.elapsedRealtime();
        log.i("updateBaseTime: baseTimer = " + baseTimer);
        Prefs.commitLong("START_MEETING_TIME", baseTimer);
    }

    /**
     * 相机-菜单修改
     */
    private void cameraMenuChange() {
        // Only the exact extra camera_menu triggers the preview state and the menu request.
        String extra = getIntent().getStringExtra("extra");
        if (extra != null && extra.equals("camera_menu")) {
            Log.e("TAG", "cameraMenuChange: " + extra);
            displayState.postValue(DisplayState.PREVIEW);
            CallEventHandler.getInstance().isShowMenu.postValue(true);
        }
    }

    /**
     * Posts a passthrough message to the media service with key show-osd-menu and value option,
     * "show" or "hide" from the caller; the response and any error are only logged.
     */
    public void showMenu(String option) {
        Log.e("camera menu action", "showMenu: " + option);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("service", "passthrough");
            jsonObject.put("event", "showOsdmenu");
            jsonObject.put("role", "mediaservice");
            jsonObject1.put("k", "show-osd-menu");
            jsonObject1.put("v", option);
            jsonObject.put("message", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObject2 = new JsonObjectRequest(com.zalmezo.utility.request.Request.Method.POST, "/api/v1/message/passthrough/", jsonObject,
                (JSONObject response) -> Log.d("TAG", "PASS_THROUGH..." + response),
                error -> Log.d("TAG", "PASS_THROUGH..." + error));
        MyApp.get().getRequest().add(jsonObject2);
    }


    /**
     * Replaces the stored intent so that the next onResume and onBackPressed read the new extra.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        log.i("onNewIntent :" + intent);
        setIntent(intent);
    }

    /**
     * Chooses extra in priority order: preset mode forces SettingPresetActivity; else a state
     * saved in onStop is used once; else an empty extra reads the intent and remembers it in
     * currentState, while a non-empty extra switches back to currentState and clears it. Example:
     * the first resume reads intent extra "82", and after a preset save clears extra the next
     * resume reads the intent again. The chosen key then selects the display state and camera role
     * and mode.
     */
    @Override
    protected void onResume() {
        log.i("onResume>> ");
        super.onResume();
        updateShowZoom();
        getPreviewStatus();
        Publisher.getInstance().publish2GUI("GetCurrentConferenceNum", "");
        logger.info("resume current display state:" + displayState.getValue());
        if (CallEventHandler.getInstance().setPresetMode.getValue()) {
            extra = "SettingPresetActivity";
        } else if (!saveState.isEmpty()) {
            extra = saveState;
            saveState = "";
        } else {
            if (extra.isEmpty()) {
                extra = getExtraString();
                currentState = extra;
            } else {
                extra = currentState;
                currentState = "";
            }
        }
        logger.info("Intent extra:" + extra);
        log.i("Intent extra: ", extra);


        // Intent extra 82 opens conference control; 4 or 168 enter camera control with local role
        // and direct mode and cancel the preview timeout.
        if (extra.equals(String.valueOf(82))) {
            showConferenceControlLayout();
        } else if (extra.equals(String.valueOf(4)) || extra.equals(String.valueOf(168))) {
            //相机控制
            displayState.postValue(DisplayState.CAMERA_CONTROL);
            setCameraLocal();
            setCameraDirect();
            handler.cancelPreview();
        } else if (extra.equals("VIDEO_PREVIEW")) {
            displayState.postValue(DisplayState.VIDEO_PREVIEW);
        } else if (extra.equals("far")) {
            changeDisplayStateToPreview();
            setCameraRemote();
        } else if (extra.equals("SettingPresetActivity")) {
            setCameraLocal();
            setCameraDirect();
            binding.save.requestFocus();
            binding.save.setVisibility(View.VISIBLE);
            rootBinding.statusBar.setVisibility(View.GONE);
            handler.cancelPreview();
            displayState.postValue(DisplayState.PRESET);
            binding.tvSlideTitle.setVisibility(View.GONE);
        } else if (extra.equals("SettingVideoActivity")) {
            setCameraLocal();
            setCameraDirect();
            rootBinding.statusBar.setVisibility(View.VISIBLE);
            binding.tvSlideTitle.setVisibility(View.GONE);
            handler.cancelPreview();
            setZoomPosi();

        } else if (extra.equals("KEY_DOUBLE_FLOW")) {
            // 双流
            displayState.postValue(DisplayState.DOUBLE_FLOW);
            handler.cancelPreview();
            binding.layoutFlowsControl.requestFocus();
            setCameraIndirect();
        } else {
            if (isInMeeting() || CallEventHandler.getInstance().isCalling.getValue()) {
                rootBinding.statusBar.setVisibility(View.VISIBLE);
                // The left container is shown on MX builds only.
                if (Constants.VERSION_PROPERTY.equals("MX")) {
                    rootBinding.llLeftContainer.setVisibility(View.VISIBLE);
                } else {
                    rootBinding.llLeftContainer.setVisibility(View.GONE);
                }
                rootBinding.llHome.setVisibility(View.GONE);
                handler.sendEmptyMessageDelayed(ConferenceControlHandler.SEND_FLOW, 100);

            } else {
                handler.sendEmptyMessageDelayed(ConferenceControlHandler.PREVIEW, 100);

            }

        }

    }

    /**
     * Drops any pending PREVIEW message so it cannot change the state while the screen is not in
     * front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.cancelPreview();
    }

    /**
     * Saves the current key so the next onResume restores the same mode.
     */
    @Override
    protected void onStop() {
        super.onStop();
        saveState = extra;
    }

    /**
     * Returns the camera to local role and indirect mode, clears the remote-video flag,
     * unregisters the callbacks, and releases the dialog, bitmap, handlers and timer.
     */
    @Override
    protected void onDestroy() {
        log.i("onDestroy>> ");
        setCameraLocal();
        setCameraIndirect();
        GlobalEventHandler.getInstance().isEnableRemoteVideo.postValue(false);
        ConferenceWebSocket.getInstance().removeMessageCallback(mConferenceCallback);
        AsyncEvent.getInstance().removeCallback(eventCallback);
        if (sControlHangupDialog != null) {
            sControlHangupDialog.dismiss();
            sControlHangupDialog = null;
        }
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;
        }
        if (startTimehandler != null) {
            log.e("hangup end remove Messages");
            startTimehandler.removeCallbacksAndMessages(null);
        }
        handler.removeCallbacksAndMessages(null);
        // Both handlers are set to null after their queues are cleared, so anything that posts to
        // them must run before this point.
        handler = null;
        znHandler.removeCallbacksAndMessages(null);
        znHandler = null;
        if (timer != null) {
            log.e("hangup end timer");
            timer.cancel();
            timer = null;
        }
        fragmentArrayList.clear();
        super.onDestroy();
    }

    /**
     * In PRESET, the camera goes indirect and finish is called; finish does not return, so the
     * checks below still run. A visible right-slot fragment gets the back key instead of the
     * activity. Otherwise, in a meeting, back only switches to PREVIEW; outside one, the intent
     * extra decides whether a settings screen opens or the previews stop and the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (Objects.equals(displayState.getValue(), DisplayState.PRESET)) {
            setCameraIndirect();
            finish();
        }
        if (!shouldDispatchKeyEventToFragment()) {
            String extra = getExtraString();
            log.d("extra: ", extra);
            if (isInMeeting()) {
                displayState.postValue(DisplayState.PREVIEW);
                return;
            } else {
                switch (extra) {
                    case "SettingVideoActivity":
                        setCameraIndirect();
                        MixUtils.StartActivity(this, SettingVideoActivity.class, "VideoActivity");
                        break;
                    case "SettingPresetActivity":
                        log.d("Start SettingPresetActivity");
                        MixUtils.StartActivity(this, SettingPresentPositionActivity.class);
                        break;
                    default:
                        if (localPreviewFragment != null) {
                            localPreviewFragment.stop();
                            localPreviewFragment.onDestroy();
                        }
                        if (remotePreviewFragment != null) {
                            remotePreviewFragment.stop();
                            remotePreviewFragment.onDestroy();
                        }
                        finish();
                        break;
                }
            }
        } else {
            log.d("Dispatch back to fragments");
            if (isInMeeting()) {
                hideRightSlotFragments();
            }
            // Every registered listener receives a BACK key-down; the preview timeout is then
            // restarted for 30000 ms.
            for (KeyEventListener keyEventListener : mKeyEventListeners) {
                keyEventListener.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }

            handler.cancelPreview();
            handler.delayPreview(30000);
            return;
        }
        log.i("onBackPressed: ");
        super.onBackPressed();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * True when the camera is in direct mode or controlled by the far end.
     */
    private boolean isControlCamera() {
        return cameraController.isControlModeDirect() || cameraController.isControlRoleRemote();
    }

    /**
     * Never null: a missing extra gives an empty string, so callers can use equals and switch on
     * it.
     */
    @NonNull
    private String getExtraString() {
        String extra = getIntent().getStringExtra("extra");
        return extra == null ? "" : extra;
    }

    /**
     * False while no meeting state has been published yet; isLastInCloudMeeting and isHost below
     * treat a missing state the same way.
     */
    private boolean isInMeeting() {
        return MeetingStateProvider.getInstance().getValue() != null
                && MeetingStateProvider.getInstance().getValue().isInMeeting();
    }

    private boolean isLastInCloudMeeting() {
        return MeetingStateProvider.getInstance().getValue() != null
                && MeetingStateProvider.getInstance().getValue().isLastInCloudMeeting();
    }

    //是否主持人
    private boolean isHost() {
        return MeetingStateProvider.getInstance().getValue() != null
                && MeetingStateProvider.getInstance().getValue().ismIsHost();
    }


    /**
     * Listeners stay registered until unRegisterMyKeyEventListener removes them.
     */
    public void registerMyKeyEventListener(KeyEventListener listener) {
        mKeyEventListeners.add(listener);
    }

    public void unRegisterMyKeyEventListener(KeyEventListener listener) {
        mKeyEventListeners.remove(listener);
    }

    /**
     * 注意FragmentTransaction不要缓存复用
     *
     * @return a FragmentTransaction
     */
    private FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    private ZNHandler znHandler;

    /**
     * Runs on the main looper. PREVIEW switches to the preview state, SEND_FLOW to conference
     * control, codes 2 and 3 refresh the zoom and then stop zoom or rotation, and any other code
     * throws.
     */
    private class ConferenceControlHandler extends Handler {

        // message what
        public static final int PREVIEW = 0;
        public static final int SEND_FLOW = 5;

        public ConferenceControlHandler(@NonNull Looper looper) {
            super(looper);
        }

        public void delayPreview(int delayMillis) {
            sendEmptyMessageDelayed(PREVIEW, delayMillis);
        }

        /**
         * Removes only PREVIEW messages, so a SEND_FLOW already queued still runs.
         */
        public void cancelPreview() {
            removeMessages(PREVIEW);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            log.d("handleMessage", ", msg: ", msg);
            logger.info("handleMessage,msg: " + msg);
            switch (msg.what) {
                case PREVIEW:
                    changeDisplayStateToPreview();
                    break;
                case 2:
                    cameraController.getZoom();
                    cameraController.stopZoom();
                    break;
                case 3:
                    cameraController.getZoom();
                    cameraController.stopRotate();
                    break;
                case SEND_FLOW:
                    displayState.postValue(DisplayState.CONFERENCE_CONTROL);
                    // Reopens the preset fragment with its loading dialog when the preset panel
                    // was open before.
                    if (isSelectPreset) {
                        conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.PRESET);
                        GlobalEventHandler.getInstance().showLoading(getString(R.string.Initializes_the_preset_background));
                    }
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }

        }
    }

    /**
     * Mostly used to post delayed camera runnables; message 0 switches to preview and any other
     * code throws.
     */
    public class ZNHandler extends Handler {

        private final WeakReference<ConferenceControlActivity> mActivity;

        private ZNHandler(ConferenceControlActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            log.i("handleMsg:");
            switch (msg.what) {
                case 0:
                    changeDisplayStateToPreview();
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }

        }
    }


    //Fragment
    private FragmentMediaPreview localPreviewFragment;
    private FragmentMediaPreview remotePreviewFragment;

    /**
     * Returns at once if the fragment is already added and visible; otherwise it shows an added
     * fragment or adds a new one to container id. The commit is skipped once the fragment manager
     * is destroyed, which leaves the transaction unused.
     */
    private void showFragment(int id, Fragment fragment, List<Fragment> fragments) {
        log.i("showFragment: " + fragment.getClass().getSimpleName());
        log.i("isAdded(): " + fragment.isAdded());
        log.i("isHidden(): " + fragment.isHidden());
        if (fragment.isAdded() && !fragment.isHidden()) {
            return;
        }
        FragmentTransaction ft = getFragmentTransaction();
        if (fragment.isAdded()) {
            log.i("ft.show");
            ft.show(fragment);
        } else {
            log.i("ft.add");
            ft.add(id, fragment);
        }
        if (!getSupportFragmentManager().isDestroyed()) {
            ft.commit();
        }
    }

    /**
     * Hides every added, visible fragment in the list in one transaction, with the same
     * destroyed-manager check before committing.
     */
    private void hideFragments(List<Fragment> fragments) {
        FragmentTransaction ft = getFragmentTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                ft.hide(fragment);
            }
        }
        Log.e(TAG, " hideFragments: is destoryed " + ft);
        if (!getSupportFragmentManager().isDestroyed()) {
            ft.commit();
        }
    }

    /**
     * Cancels the preview timeout, switches to CONFERENCE_CONTROL unless VIDEO_PREVIEW is current,
     * sizes the slot, and shows the fragment in it.
     */
    private void showRightFragment(Fragment fragment) {
        log.i("show Fragment:" + fragment.getClass().getSimpleName());
        handler.cancelPreview();
        if (!displayState.getValue().equals(DisplayState.VIDEO_PREVIEW)) {
            displayState.postValue(DisplayState.CONFERENCE_CONTROL);
        }
        updateParams(fragment instanceof FragmentControlAI);

        showFragment(R.id.slot, fragment, fragmentArrayList);

    }

    /**
     * Edits the slot's layout params in place: wrap-content height for the AI fragment, a fixed
     * 640 px for the others.
     */
    private void updateParams(boolean isAi) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.slot.getLayoutParams();
        if (isAi) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else
            params.height = 640;
    }

    private void hideRightSlotFragments() {
        hideFragments(fragmentArrayList);
    }

    /**
     * Each helper below sends a role or mode change only when the controller's current value
     * differs.
     */
    private void setCameraLocal() {
        if (!cameraController.isControlRoleLocal()) {
            cameraController.setControlRole("local");
        }
    }

    private void setCameraRemote() {
        if (!cameraController.isControlRoleRemote()) {
            cameraController.setControlRole("farend");
        }
    }

    public boolean getLocalStatus() {
        return cameraController.isControlRoleLocal();
    }

    private void setCameraDirect() {
        if (!cameraController.isControlModeDirect()) {
            cameraController.setControlMode("direct");
        }
    }

    private void setCameraIndirect() {
        if (!cameraController.isControlModeIndirect()) {
            cameraController.setControlMode("indirect");
        }
    }

    /**
     * Creates the Video object on first use. DulStatus, SwitchDisplayMode, PreviewStatus and
     * RecordStatus each start one request; any other type does nothing.
     */
    private void getVideoReq(String type) {
        switch (type) {
            case "DulStatus":
                if (video == null) {
                    video = new Video();
                }
                video.getDulPresentationStatus(new Request.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // Only role transmit with status open counts as sending; for example, role
                        // transmit with status close, or any receiving role, posts false.
                        if (jsonObject.get("role").getAsString().equals("transmit")) {
                            if (jsonObject.get("status").getAsString().equals("open")) {
                                dulFlowStatus.postValue(true);
                            } else {
                                dulFlowStatus.postValue(false);
                            }
                        } else {
                            dulFlowStatus.postValue(false);
                        }
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }
                });
                break;
            case "SwitchDisplayMode":
                if (video == null) {
                    video = new Video();
                }
                video.switchDisplayMode(new Video.Edit.Callback() {
                    @Override
                    public void onSuccess() {
                        log.i("change display mode success>>");
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }
                });
                break;
            case "PreviewStatus":
                if (video == null) {
                    video = new Video();
                }
                video.getPreviewStatus(new Request.Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) {
                        binding.btnPresentationPreview.setChecked(bool);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }
                });
                break;
            case "RecordStatus":
                if (video == null) {
                    video = new Video();
                }
                video.getRecordStatusNear(new Request.Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) {
                        log.d("url>>", "/api/v1/record/statusnear/get/", ",Record status>>", bool);
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }
                });
                break;
        }
    }

    /**
     * Starting asks for the second stream preview and unchecks the toggle when the reply says
     * NoPresentation or the request fails. Stopping returns to PREVIEW on success; on failure it
     * rechecks the toggle and stays in DOUBLE_FLOW without the preview timeout.
     */
    private void setPresentationPreview(boolean enable) {
        log.i("setPresentationPreview", ", enable: ", enable);
        if (video == null) {
            video = new Video();
        }
        if (enable) {
            video.startPreviewSecond(new Request.Callback<JsonObject>() {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    log.d("Start preview result, ", jsonObject);
                    if (jsonObject.has("Presentation") && jsonObject.get("Presentation").getAsString().equals("NoPresentation")) {
                        ToastUtils.ToastNotification(R.string.no_second_flow_input);
                        binding.btnPresentationPreview.setChecked(false);
                    }
                }

                @Override
                public void onFail(RequestException e) {
                    e.printStackTrace();
                    binding.btnPresentationPreview.setChecked(false);
                }
            });
        } else {
            video.stopPreviewSecond(new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    log.d("url: ", "/api/v1/layout/stop-presentation-preview/", ",start success.");
                    displayState.postValue(DisplayState.PREVIEW);
                }

                @Override
                public void onFail(RequestException e) {
                    e.printStackTrace();
                    binding.btnPresentationPreview.setChecked(true);
                    displayState.postValue(DisplayState.DOUBLE_FLOW);
                    handler.cancelPreview();
                }
            });
        }
    }

    /**
     * Uses setValue, so the displayState observer runs before the focus below is set; focus goes
     * to the control button if it is visible, else to the second-video button.
     */
    private void showConferenceControlLayout() {
        displayState.setValue(DisplayState.CONFERENCE_CONTROL);
        binding.keyNumberInputEd.setText("");
        rootBinding.statusBar.setVisibility(View.VISIBLE);
        if (binding.conferenceControl.getVisibility() == View.VISIBLE) {
            binding.conferenceControl.requestFocus();
        } else
            binding.conferenceSecondVideo.requestFocus();
    }

    private boolean getMeetingStatus() {
        return CallManager.getInstance().isCalling();
    }

    /**
     * The flows control area follows the flow pref, and is hidden when the pref is absent.
     */
    private void setIconStatus() {
        binding.layoutFlowsControl.setVisibility(Prefs.getBool("flow", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * Enters camera control unless PRESET is current, switches local control to direct mode, and
     * hides the zoom indicator while the far end controls the camera.
     */
    private void setZoomPosi() {//缩放
        if (!displayState.getValue().equals(DisplayState.PRESET))
            displayState.postValue(DisplayState.CAMERA_CONTROL);
        if (cameraController.isControlRoleLocal() && !cameraController.isControlModeDirect())
            setCameraDirect();
        binding.keyNumberInputEd.setText("");
        if (cameraController.isControlRoleRemote()) {
            binding.cameraZoomIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the listener in a lambda that passes each click straight on.
     */
    private void setControlPanelButtonOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            listener.onClick(v);
        });
    }


    /**
     * Marks only the given child of the control area as selected and clears every other child.
     */
    private void setControlPanelSelectedButton(View active) {
        for (int i = 0; i < binding.controlArea.getChildCount(); i++) {
            View view = binding.controlArea.getChildAt(i);
            view.setSelected(view == active);
        }
    }

    /**
     * Creates a new dialog on every call and shows it; the field keeps the newest one for
     * onDestroy.
     */
    private void setConfControlHangup() {
        sControlHangupDialog = new ConfControlHangupDialog(this);
        if (!sControlHangupDialog.isShowing())
            sControlHangupDialog.show();
    }

    /**
     * Success and failure take the same path after their toast: in preset mode, the mode is left
     * and onResume reruns after 500 ms with extra cleared; otherwise the activity finishes.
     */
    private void savePreset(int presetIndex) {
        log.i("savePreset", ", presetIndex: ", presetIndex);
        if (camera == null) {
            camera = new Camera();
        }
        camera.setPreset(presetIndex, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                ToastUtils.ToastNormal(R.string.save_preset_success);
                if (CallEventHandler.getInstance().setPresetMode.getValue()) {
                    CallEventHandler.getInstance().setPresetMode.postValue(false);
                    extra = "";
                    setPresetFinish = true;
                    handler.postDelayed(() -> onResume(), 500);
                } else {
                    finish();
                }

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                ToastUtils.ToastError(R.string.save_preset_fail);

                if (CallEventHandler.getInstance().setPresetMode.getValue()) {
                    CallEventHandler.getInstance().setPresetMode.postValue(false);
                    extra = "";
                    setPresetFinish = true;
                    handler.postDelayed(() -> onResume(), 500);
                } else {
                    finish();
                }

            }
        });
    }

    /**
     * Cancels the preview timeout, switches the camera to indirect mode, and appends the key to
     * the input field with the cursor moved to the end; for example, "12" plus "3" shows "123"
     * with the cursor at 3. The tone is then sent.
     */
    private void sendDtmf(String key, View focus) {//DTMF发送
        log.i("initKeyDTMF: " + key);
        handler.cancelPreview();
        setCameraIndirect();
        focus.requestFocus();
        String sumStr = binding.keyNumberInputEd.getText().toString() + key;
        binding.keyNumberInputEd.setText(sumStr);
        binding.keyNumberInputEd.setSelection(sumStr.length());
        CallManager.getInstance().sendDtmf(key);
    }

    /**
     * Uses the current cloud meeting's id. Failure shows the response code when there is a
     * response, else a timeout message.
     */
    private void changeRecordState(boolean enable) {
        String id = MeetingStateProvider.getInstance().getCurCloudMeetingInfo().getMeeting_id();
        log.i("changeRecordState: enable = " + enable + " meetingId = " + id);
        if (conference == null) {
            conference = new Conference();
        }
        conference.setRecordStatus(id, enable, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                ToastUtils.ToastNotification(enable ? R.string.conference_control_record_start : R.string.conference_control_record_stop);
                if (enable) {
                    rootBinding.conferenceRecordEnabled.setVisibility(View.VISIBLE);
                } else {
                    rootBinding.conferenceRecordEnabled.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(RequestException e) {
                if (e.hasResponse()) {
                    ToastUtils.ToastError(getString(R.string.tip_interface_exc) + ":" + e.getResponseCode());
                } else {
                    ToastUtils.ToastError(getString(R.string.interface_timeout) + "!");
                }
            }
        });
    }

    /**
     * Also sets direct mode when the camera role is local.
     */
    private void changeDisplayStateToPreview() {
        displayState.postValue(DisplayState.PREVIEW);
        if (cameraController.isControlRoleLocal())
            setCameraDirect();
    }

    /**
     * Sending is tried only while the call list is non-empty. An empty list unchecks the toggle
     * and shows the not-connected tip, and a failed call-list request puts the toggle back to the
     * current status.
     */
    private void sendDulFlows(boolean isChecked) {
        if (call == null) {
            call = new Call();
        }
        // The call list is fetched at click time, and the send is tried only when it is non-empty.
        call.getCallingList(new Request.Callback<List<CallListData>>() {
            @Override
            public void onSuccess(List<CallListData> callListData) {
                if (callListData.size() > 0) {
                    if (video == null) {
                        video = new Video();
                    }
                    if (isChecked) {
                        video.startSendSecond(new Request.CallbackNoData() {
                            @Override
                            public void onSuccess() {
                                Log.e(TAG, " presentation open ");
                                isSendSuccess = true;
                            }

                            @Override
                            public void onFail(RequestException e) {
                                // A failed start puts the status back to false, and the observer
                                // then unchecks the toggle.
                                dulFlowStatus.setValue(false);
                                e.printStackTrace();
                            }
                        });
                    } else {
                        video.stopSendSecond(new Request.CallbackNoData() {
                            @Override
                            public void onSuccess() {
                                Log.e(TAG, " presentation closed ");
                                isSendSuccess = false;
                            }

                            @Override
                            public void onFail(RequestException e) {
                                e.printStackTrace();
                            }
                        });
                    }
                } else {
                    binding.btnTurnOnDoubleFlows.setChecked(false);
                    ToastUtils.ToastNotification(getString(R.string.tip_not_establish_connect));
                }
            }

            @Override
            public void onFail(RequestException e) {
                binding.btnTurnOnDoubleFlows.setChecked(dulFlowStatus.getValue());
            }
        });
    }

    /**
     * True when any right-slot fragment is visible, which sends back presses to the fragments
     * instead of the activity.
     */
    private boolean shouldDispatchKeyEventToFragment() {
        for (Fragment fragment : fragmentArrayList) {
            if (fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delivered on the main looper, so it may touch views directly. It handles camera and zoom
     * reports, presentation open and close results, and camera control status.
     */
    public class EventCallback implements AsyncEvent.Callback {
        @Override
        public Looper getLooper() {
            return Looper.getMainLooper();
        }

        @Override
        public void onEvent(String module, String event, JsonObject jsonObject) {
            if (module.equals("Camera") && event.equals("ptz")) {
                // Integer division by 255, so a reported value of 510 sets defaultProgress to 2;
                // the zoom report branch below uses the same scale.
                int zoomValue = jsonObject.get("v").getAsJsonObject().get("value").getAsInt();
                defaultProgress = zoomValue / 255;
                log.i("Report: " + defaultProgress + " /zoom-value:" + zoomValue);
            } else if (module.equals("Zoom") && event.equals("Report")) {
                JsonObject v = jsonObject.get("v").getAsJsonObject();
                int zoom = v.get("zoom-value").getAsInt();
                defaultProgress = zoom / 255;
                log.i("Report: " + defaultProgress + " /zoom-value:" + zoom);
            } else if (module.equals("Presentation")) {
                JsonObject v = jsonObject.get("v").getAsJsonObject();
                switch (event) {
                    case "PreviewStatus":
                        binding.btnPresentationPreview.setChecked(v.get("enabled").getAsBoolean());
                        binding.layoutFlowsControl.setVisibility(View.GONE);
                        break;
                    // With a role field, only local results count: a failed close keeps the status
                    // true, and a success sets it false and hides the flows area. A "no
                    // transmission" message sets false in both cases. Without a role, a failed
                    // close sets true unless the message is "no transmission".
                    case "Close":
                        if (v.has("role")) {
                            log.i(TextUtils.equals(v.get("role").getAsString(), "local"), ",", TextUtils.equals("success", v.get("result").getAsString()));
                            if (TextUtils.equals(v.get("role").getAsString(), "local") && TextUtils.equals("fail", v.get("result").getAsString())) {
                                if (v.has("msg") && TextUtils.equals("no transmission, do not need to close", v.get("msg").getAsString())) {
                                    dulFlowStatus.postValue(false);
                                    return;
                                }

                                dulFlowStatus.postValue(true);
                                log.i("Close: clude video");
                            }
                            if (TextUtils.equals(v.get("role").getAsString(), "local") && TextUtils.equals("success", v.get("result").getAsString())) {
                                if (v.has("msg") && TextUtils.equals("no transmission, do not need to close", v.get("msg").getAsString())) {
                                    dulFlowStatus.postValue(false);
                                    return;
                                }
                                dulFlowStatus.postValue(false);
                                log.i("Close: clude video");
                                binding.layoutFlowsControl.setVisibility(View.GONE);
                            }

                        } else {
                            if (TextUtils.equals("fail", v.get("result").getAsString())) {
                                if (v.has("msg") && TextUtils.equals("no transmission, do not need to close", v.get("msg").getAsString())) {
                                    return;
                                }
                                dulFlowStatus.postValue(true);
                                log.i("Close: h323");
                            }

                        }
                        break;
                    // With a role field, a local failure sets false and a local success sets true
                    // and hides the flows area. A "now is transmitting" message leaves the status
                    // as it is, both here and in the branch without a role.
                    case "Open":
                        if (v.has("role")) {
                            if (TextUtils.equals(v.get("role").getAsString(), "local") && TextUtils.equals("fail", v.get("result").getAsString())) {
                                if (v.has("msg") && TextUtils.equals("now is transmitting, please try latter", v.get("msg").getAsString())) {
                                    return;
                                }
                                dulFlowStatus.postValue(false);
                                log.i("Close cloud video");

                            }
                            if (TextUtils.equals(v.get("role").getAsString(), "local") && TextUtils.equals("success", v.get("result").getAsString())) {
                                dulFlowStatus.postValue(true);
                                log.i("Open cloud video");
                                binding.layoutFlowsControl.setVisibility(View.GONE);
                            }

                        } else {
                            if(TextUtils.equals("fail", v.get("result").getAsString())){
                                if (v.has("msg") && TextUtils.equals("now is transmitting, please try latter", v.get("msg").getAsString())) {
                                    return;
                                }
                                dulFlowStatus.postValue(false);
                                log.i("Open: h323");
                            }
                        }


                        break;
                }
            } else if (event.equals("Status") && module.equals("CameraControl")) {
                if (jsonObject.get("v").getAsJsonObject().get("status").getAsString().equals("local")) {
                    setCameraLocal();
                    cameraControlFlg.postValue(false);
                } else {
                    cameraControlFlg.postValue(true);
                    setCameraRemote();
                    setCameraIndirect();
                }
            }
        }
    }

    /**
     * Absolute value used for the fling distances.
     */
    private float getAbsoluteValue(float f) {
        return f < 0 ? -f : f;
    }

    /**
     * Wraps the stop so that it clears pendingStop when it runs; a later flushPendingStop can then
     * tell whether a stop is still waiting.
     */
    private void postStop(Runnable stop, long delayMillis) {
        pendingStop = () -> {
            pendingStop = null;
            stop.run();
        };
        znHandler.postDelayed(pendingStop, delayMillis);
    }

    /**
     * When a stop is waiting, it cancels both the stop and the last start, then runs the stop now;
     * with no stop waiting it does nothing.
     */
    private void flushPendingStop() {
        Runnable stop = pendingStop;
        if (stop != null) {
            znHandler.removeCallbacks(stop);
            if (pendingStart != null) {
                znHandler.removeCallbacks(pendingStart);
            }
            stop.run();
        }
    }

    /**
     * 更新当前zoom条件
     */
    public void updateShowZoom() {
        if (Constants.showZoom) {
            binding.cameraZoomIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.cameraZoomIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Deselects every right button except the one with this id. An id of 0 deselects all of them
     * and also posts HIDE to close the slot.
     */
    private void changeRightButton(int id) {
        if (rightButtons.isEmpty())
            return;
        for (AppCompatButton button : rightButtons) {
            if (button.getId() != id) {
                button.setSelected(false);
            }
        }
        if (id == 0) conferenceControlFragmentViewModel.index.postValue(ConferenceControlFragmentViewModel.Index.HIDE);
    }

    //判断Android 设备是否存在NavigationBar(导航键)
    private static int getSoftButtonBarHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }


    // 云台移动
    public void Turn(String path, String cmd, boolean role) {
        new GetTurnControlRequest(this).TurnRequest(path, cmd, role);
    }

    // 镜头变焦
    private void Zoom(String path, String cmd, boolean role) {
        new GetZoomChageRequest(this).ChangeRequest(path, cmd, role);
    }

    /**
     * 会议控制界面 设置会议时间
     */
    private void setTimeCount(TextView tvVideoTimer) {
        log.i("setTimeCount...");
        tvVideoTimer.setText("");
        if (startTimehandler != null) {
            startTimehandler = null;
        }
        TextView target = tvVideoTimer;
        startTimehandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (!showHeartStopDialog) {
                    target.setText(((String) msg.obj));
                }
            }
        };
        if (timer == null) {
            timer = new Timer("--");
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    int seconds = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000) + Prefs.getInt("initData_MEETING_TIME", 0);
                    String hh = new DecimalFormat("00")
                            .format(seconds / 3600);
                    String mm = new DecimalFormat("00").format(seconds % 3600 / 60);
                    String ss = new DecimalFormat("00").format(seconds % 60);
                    String timeText = hh + ":" + mm + ":" + ss;
                    if (startTimehandler != null) {
                        Message msg = startTimehandler.obtainMessage();
                        msg.obj = timeText;
                        startTimehandler.sendMessage(msg);
                        // During the first 20 seconds, each tick asks again for the host status.
                        if (seconds < 20) {
                            Publisher.getInstance().publish2GUI("IsHost", "");
                        }
                    }
                }
            }, 0, 1000);
        }
    }

    // 上移
    private void toUpMove() {
        hideRightSlotFragments();
        changeRightButton(0);
        isOpenViewPreview = true;
        binding.llPlayer.setVisibility(View.VISIBLE);
        binding.tvSlideTitle.setText(getString(R.string.tv_Indicate2));
        playVideoView();
    }

    // 下移
    private void toDownMove() {
        isOpenViewPreview = false;
        binding.llPlayer.setVisibility(View.GONE);
        binding.tvSlideTitle.setText(getString(R.string.tv_Indicate));
    }

    /**
     * Reads v.enabled from the reply into the preview toggle; a reply without v changes nothing,
     * and a malformed v is rethrown as a RuntimeException.
     */
    public void getPreviewStatus() {
        JsonObjectRequest jsonObject = new JsonObjectRequest(com.zalmezo.utility.request.Request.Method.POST, "/api/v1/layout/get-presentation-preview-status/", null,
                response -> {
                    if (response.has("v")) {
                        try {
                            boolean enabled = response.getJSONObject("v").getBoolean("enabled");
                            binding.tbVideoPreview.setChecked(enabled);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }, error -> Log.d(TAG, error.toString()));
        MyApp.get().getRequest().add(jsonObject);
    }

    // 退出双流预览
    public void stopPreview() {
        JsonObjectRequest jsonObject = new JsonObjectRequest(com.zalmezo.utility.request.Request.Method.POST, "/api/v1/layout/stop-presentation-preview/", null,
                response -> Log.d(TAG, response.toString()), error -> {
            Log.d(TAG, error.toString());
            binding.tbVideoPreview.setChecked(true);
        });
        MyApp.get().getRequest().add(jsonObject);
    }

    // 进入双流预览
    public void startPreview() {
        JsonObjectRequest jsonObject = new JsonObjectRequest(com.zalmezo.utility.request.Request.Method.POST, "/api/v1/layout/start-presentation-preview/", null,
                response -> {
                    Log.d(TAG, response.toString());
                    toUpMove();
                }, error -> {
            Log.d(TAG, error.toString());
            binding.tbVideoPreview.setChecked(false);
        });
        MyApp.get().getRequest().add(jsonObject);
    }

    /**
     * Relies on video created by the status requests in onCreate. If recording, a dialog confirms
     * the stop; otherwise, with a known conference number, recording starts under that number plus
     * the current time, with spaces turned into underscores and colons into dashes.
     */
    private void switchUsbRecord() {
        ConferenceControlActivity mContext = this;
        video.getRecordStatusNear(new Request.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    new General2ButtonDialog(mContext).setNotice(MyApp.getString("The meeting is recording. Sure to end recording?"))
                            .setConfirmListener(() -> video.stopRecordNear()).show();
                } else {
                    if (!GlobalEventHandler.getInstance().currentConferenceNum.getValue().isEmpty()) {
                        video.startRecordNear((GlobalEventHandler.getInstance().currentConferenceNum.getValue() + "-" + TimeUtils.millis2String(System.currentTimeMillis()))
                                .replace(" ", "_").replace(":", "-"));
                    }
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Dismisses the loading dialog, then finds the near and far preview fragments by tag, creating
     * each one once with its label and port. Both are then shown through showFragment in their
     * player containers.
     */
    private void playVideoView() {
        GlobalEventHandler.getInstance().dismissLoading();
        localPreviewFragment = (FragmentMediaPreview) getSupportFragmentManager().findFragmentByTag("near");
        if (localPreviewFragment == null) {
            localPreviewFragment = FragmentMediaPreview.newInstance("near", R.string.local_video, 5004);
            getFragmentTransaction().add(R.id.container_player_0, localPreviewFragment, "near");
        }
        remotePreviewFragment = (FragmentMediaPreview) getSupportFragmentManager().findFragmentByTag("far");
        if (remotePreviewFragment == null) {
            remotePreviewFragment = FragmentMediaPreview.newInstance("far", R.string.remote_video, 5005);
            getFragmentTransaction().add(R.id.container_player_1, remotePreviewFragment, "far");
        }
        showFragment(R.id.container_player_0, localPreviewFragment, fragmentArrayList);
        showFragment(R.id.container_player_1, remotePreviewFragment, fragmentArrayList);
    }

    /**
     * Screen modes that the displayState observer turns into view visibility; onResume, handler
     * messages, swipes and request callbacks choose among them.
     */
    public enum DisplayState {
        CONFERENCE_CONTROL,
        KEYBOARD,
        CAMERA_CONTROL,
        PRESET,
        DOUBLE_FLOW,
        PREVIEW,
        SETTING,
        VIDEO_PREVIEW
    }
}
