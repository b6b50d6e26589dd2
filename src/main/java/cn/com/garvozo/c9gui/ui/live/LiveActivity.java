/*
 * Plays a live broadcast by asking a backend to pull an RTMP stream, and shows an overlay with
 * raise-hand and stop controls that hides itself after five seconds. The activity is launched
 * either from a live list with a LiveGetLiveInfoResponse or from a pushed LiveMessage.
 * initLiveInfo reads whichever model the intent carries, records its live id in Prefs and
 * VilinConfig, and passes the stream URL to startRtmp, which stops any current pull before
 * starting the new one. Events from AsyncEvent drive what is shown: pull-flow and getData results
 * switch between the live view and a "no streaming" background, and a third getData timeout in a
 * row stops the pull. On destroy the activity lowers the hand, stops the pull, clears the live id
 * and restores the auto-standby timeout it read at creation.
 */
package cn.com.garvozo.c9gui.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivityLiveBinding;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.request.BaseRequestListener;
import cn.com.garvozo.c9gui.legacy.request.ConferenceState;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.live.LiveGetLiveInfo;
import cn.com.garvozo.c9gui.legacy.request.live.LiveMessage;
import cn.com.garvozo.c9gui.legacy.request.live.LiveRaiseHands;
import cn.com.garvozo.c9gui.legacy.request.live.MasterRTMPPullStart;
import cn.com.garvozo.c9gui.legacy.request.live.MasterRTMPPullStop;
import cn.com.garvozo.c9gui.legacy.request.live.StreamInfo;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.dialog.General2ButtonDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.gui.sdk.setting.CommonSettingViewModel;
import com.zalmezo.vilin.VilinConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveActivity extends BaseActivity<ActivityLiveBinding> {
    /**
     * 判断是列表点击还是推送，列表点击传的是LiveGetLiveInfoResponse 推送传的是LiveMessage
     */
    private static final String TAG_IS_HOST = "is_host";
    /**
     * Extra holding the launch source, "liveList" or "websockt"; initLiveInfo, handUp and
     * onLiveMsgReceive compare it to decide whether the live id comes from liveInfo or from
     * liveInfoMess.
     */
    private static final String LIVE_FROM = "is_host";
    private static final String TAG_LIVE_INFO = "live_info";
    private static final String TAG = "LiveActivity";
    /**
     * Set only for list launches; for pushed launches it stays null and liveInfoMess holds the
     * live instead.
     */
    private LiveGetLiveInfo.LiveGetLiveInfoResponse liveInfo;
    //web
    private LiveMessage liveInfoMess;
    /**
     * Records the last URL handed to startRtmp.
     */
    private String rtmpAdress = "";
    private String pullUrl = "";

    /**
     * mobile直播列表 3次服务器返回无数据
     */
    private int num = 0;
    /**
     * Auto-standby timeout from the general settings, read only while auto-standby is on;
     * onDestroy writes it back through commonSettingViewModel and then nulls both this field and
     * autoStand.
     */
    private Integer standbyTime = 0;
    private Boolean autoStand = false;

    /**
     * List launch: the model travels as a Serializable extra, and the "liveList" source marker
     * sends initLiveInfo down its LiveGetLiveInfoResponse branch.
     */
    public static void forward(Context context, LiveGetLiveInfo.LiveGetLiveInfoResponse media) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(TAG_IS_HOST, false);
        intent.putExtra(TAG_LIVE_INFO, media);
        intent.putExtra(LIVE_FROM, "liveList");
        context.startActivity(intent);
    }

    //web
    public static void forwardTo(Context context, LiveMessage media) {
        // Same extras as forward, but the "websockt" marker makes initLiveInfo cast the extra to
        // LiveMessage instead.
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(TAG_IS_HOST, false);
        intent.putExtra(TAG_LIVE_INFO, media);
        intent.putExtra(LIVE_FROM, "websockt");
        context.startActivity(intent);
    }

    /**
     * Main-looper handler that delayDismiss and dismissController use to post and cancel the
     * five-second auto-hide of the controls.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    /**
     * Taken from the app-wide provider when the activity is constructed; it is used only in
     * onDestroy to put the system sleep timeout back.
     */
    private final CommonSettingViewModel commonSettingViewModel = viewModelProvider.get(CommonSettingViewModel.class);


    /**
     * Keeps the screen on, hides the status bar, wires the two buttons, fetches the sleep
     * settings, starts the auto-hide timer and registers for events; the live model is read later
     * in onPostCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.i(TAG, "onCreate: ");
        rootBinding.statusBar.setVisibility(View.GONE);
        binding.raiseHand.setOnClickListener(v -> {
            Log.i(TAG, "setOnClickListener: raiseHand");
            // The button stays unclickable until handUp's request answers, so repeated presses
            // cannot send overlapping requests; the requested state is the opposite of the current
            // selected state.
            binding.raiseHand.setClickable(false);
            handUp(!binding.raiseHand.isSelected());
        });
        binding.stop.setOnClickListener(v -> performQuit());
        getSelfSleepItem();
        delayDismiss();
        AsyncEvent.getInstance().addCallback(mCallback);
    }

    private void getSelfSleepItem() {
        // Reads general settings, whose "v" array holds {k, v} pairs. Example: [{auto-standby:
        // true}, {auto-standby-timeout: 600}] gives autoStand true and standbyTime 600, and the
        // system screen-off timeout is raised to Integer.MAX_VALUE while the live plays. The
        // timeout entry is taken only if an auto-standby entry set to true comes before it in the
        // array.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "/api/v1/general-settings/get/0/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(TAG_LIVE_INFO, "onResponse: " + response);
                // A reply after onDestroy is dropped: nothing would restore the timeout then.
                if (MixUtils.isEquals(response) && !isDestroyed()) {
                    JSONArray json = null;
                    try {
                        json = response.getJSONArray("v");
                        for (int i = 0; i < json.length(); i++) {
                            JSONObject json_i = json.getJSONObject(i);
                            if (json_i.getString("k").equals("auto-standby")) {
                                autoStand = json_i.getBoolean("v");
                            }
                            if (autoStand && json_i.getString("k").equals("auto-standby-timeout")) {
                                standbyTime = json_i.getInt("v");
                                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, Integer.MAX_VALUE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored: autoStand stays false, so onDestroy restores nothing and the
            // screen-off timeout is left untouched.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initLiveInfo reads getIntent(), so the new intent must be stored first; otherwise the
        // old extras would be played again.
        setIntent(intent);
        Log.i(TAG, "onNewIntent: ");
        initLiveInfo();
    }

    /**
     * Picks the model by source marker and finishes if the extra is missing. The live id is saved
     * before the stream check, so it is recorded even when no stream is available. With no
     * available stream it shows the placeholder and starts no pull; otherwise it passes the
     * stream's RTMP URL to startRtmp.
     */
    private void initLiveInfo() {
        if (getIntent() != null) {
            String rm = "";
            if (TextUtils.equals(getIntent().getStringExtra(LIVE_FROM), "websockt")) {
                //web
                liveInfoMess = (LiveMessage) getIntent().getSerializableExtra(TAG_LIVE_INFO);
                Log.i(TAG, "initLiveInfo: " + liveInfoMess);
                if (liveInfoMess == null) {
                    Log.i(TAG, "onPostCreate: liveInfo == null");
                    finish();
                    return;
                }
                Prefs.commitStr("current_live_id", liveInfoMess.getLive_id());
                VilinConfig.setCurrentLiveId(liveInfoMess.getLive_id());
                StreamInfo main = liveInfoMess.getAvaliableStreamInfo();
                if (main == null) {
                    Log.i(TAG, "onPostCreate: mainStream == null");
                    binding.noStreaming.setVisibility(View.VISIBLE);
                    pullFlowStop();
                    return;
                }
                rm = main.getLive_rtmp_url();
                Log.e(TAG, " initLiveInfo: live pull rtmp " + main.toString());

            } else {
                liveInfo = (LiveGetLiveInfo.LiveGetLiveInfoResponse) getIntent().getSerializableExtra(TAG_LIVE_INFO);
                Log.i(TAG, "initLiveInfo: " + liveInfo);
                if (liveInfo == null) {
                    Log.i(TAG, "onPostCreate: liveInfo == null");
                    finish();
                    return;
                }
                Prefs.commitStr("current_live_id", liveInfo.getLive_id());
                VilinConfig.setCurrentLiveId(liveInfo.getLive_id());
                StreamInfo mainStream = liveInfo.getAvalibleStreamInfo();
                if (mainStream == null) {
                    Log.i(TAG, "onPostCreate: mainStream == null");
                    binding.noStreaming.setVisibility(View.VISIBLE);
                    pullFlowStop();
                    return;
                }
                rm = mainStream.getLive_rtmp_url();
            }

            startRtmp(rm);

        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Log.i(TAG, "onPostCreate: ");
        // The live model is read here, after onCreate has built the views, and again from
        // onNewIntent for each relaunch.
        initLiveInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sends a lower-hand request whether or not the hand was raised, stops the backend pull and
     * unregisters the callback before clearing the saved live id.
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        handUp(false);
        stopPullFlow();
        AsyncEvent.getInstance().removeCallback(mCallback);

        MixUtils.mapInt.put("IS_CLICK_SETTINGS", 0);
        Prefs.commitStr("current_live_id", "");
        VilinConfig.setCurrentLiveId("");
        // The timeout saved by getSelfSleepItem is written back only when auto-standby was on.
        if (autoStand) {
            commonSettingViewModel.setSystemAutoSleepTimeout(this, standbyTime);
        }
        standbyTime = null;
        autoStand = null;
        super.onDestroy();
    }

    /**
     * Quitting needs confirmation; finish runs only from the dialog's confirm button, and cleanup
     * then happens in onDestroy.
     */
    private void performQuit() {
        Log.i(TAG, "performQuit: ");
        new General2ButtonDialog(this)
                .setNotice(MyApp.getString("Exit Guide"))
                .setConfirmListener(this::finish)
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go through the device key mapper first, so the cases below match mapped codes.
        // Every key also restarts the five-second hide timer.
        keyCode = DeviceDelegate.getKeyMapper().map(keyCode);
        Log.i(TAG, "onKeyDown() called with: keyCode = [" + keyCode + "]" + ", event = [" + event + "]");
        delayDismiss();
        switch (keyCode) {
            case 10007: {
                return super.onKeyDown(keyCode, event);
            }
            case KeyEvent.KEYCODE_MENU:{
                // MENU toggles the panel: when it is hidden the panel is shown with focus on the
                // raise-hand button, and when it is visible the panel is hidden.
                if (binding.raiseHand.getVisibility() == View.INVISIBLE) {
                    showController();
                    binding.raiseHand.requestFocus();
                } else {
                    dismissController();
                }
                break;
            }
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                // UP or DOWN first reveals a hidden panel; once it is visible they go to the
                // framework, which moves focus between the buttons.
                if (binding.raiseHand.getVisibility() == View.INVISIBLE) {
                    showController();
                    binding.raiseHand.requestFocus();
                } else {
                    return super.onKeyDown(keyCode, event);
                }
                break;
            }

            case KeyEvent.KEYCODE_BACK:
            case 10006: {
                // BACK, and mapped code 10006, open the quit dialog instead of leaving at once.
                performQuit();
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                // not support
                return super.onKeyDown(keyCode, event);
            }
        }
        // Keys not listed above, and the MENU and first UP or DOWN presses, are reported as
        // handled.
        return true;
    }

    /**
     * Show the control panel
     */
    protected void showController() {
        Log.i(TAG, "showController: ");
        // Showing the panel restarts the timer, so it stays up for five seconds after the last
        // key.
        delayDismiss();
        binding.raiseHand.setVisibility(View.VISIBLE);
        binding.stop.setVisibility(View.VISIBLE);
    }

    protected void dismissController() {
        Log.i(TAG, "dismissController: ");
        // Cancels any pending auto-hide so a manual hide does not leave a stale callback queued.
        mHandler.removeCallbacks(mControllerDismissRunnable);
        binding.raiseHand.setVisibility(View.INVISIBLE);
        binding.stop.setVisibility(View.INVISIBLE);
    }

    /**
     * One shared instance, so removeCallbacks in delayDismiss and dismissController can find the
     * runnable that was posted.
     */
    private final Runnable mControllerDismissRunnable = this::dismissController;

    protected void delayDismiss() {
        Log.i(TAG, "delayDismiss: ");
        // Removing before posting keeps at most one hide pending; each call pushes the hide back
        // to 5000 ms from now.
        mHandler.removeCallbacks(mControllerDismissRunnable);
        mHandler.postDelayed(mControllerDismissRunnable, 5000);
    }

    /**
     * Kept as a single instance so removeCallback in onDestroy removes the same object addCallback
     * registered.
     */
    private final EventCallback mCallback = new EventCallback();

    /**
     * Finishes only for an ENDED message whose live id equals the one being shown. Example: an
     * ENDED message for live "a" while live "b" plays is ignored; a missing model gives an empty
     * id, which matches only an empty incoming id.
     */
    public void onLiveMsgReceive(LiveMessage liveJsonStr) {
        Log.i(TAG, "performRestoreLive() called liveJsonStr: " + liveJsonStr);
        if (liveJsonStr != null) {
            if (liveJsonStr.getStatus() == ConferenceState.ENDED) {
                boolean toHome = false;
                String liveId = liveJsonStr.getLive_id();
                Intent intent = getIntent();
                String liveId2 = "";
                if (intent != null) {
                    if (TextUtils.equals(getIntent().getStringExtra(LIVE_FROM), "websockt")) {
                        liveId2 = liveInfoMess != null ? liveInfoMess.getLive_id() : "";
                    } else {
                        liveId2 = liveInfo != null ? liveInfo.getLive_id() : "";
                    }
                }
                if (TextUtils.equals(liveId, liveId2)) {
                    toHome = true;
                }
                if (toHome) {
                    ToastUtils.ToastNormal(MyApp.getString("The live broadcast is over"));
                    finish();
                }
            }
        }
    }

    Runnable rtmpUrlChange = new Runnable() {
        @Override
        public void run() {
            // Restarts the pull with pullUrl through the same stop-then-start sequence.
            startRtmp(pullUrl);
        }
    };

    /**
     * Builds the start body with the given URL plus fixed role and mode strings, and remembers the
     * URL in rtmpAdress.
     */
    private void startRtmp(final String rtmp_url) {
        JSONObject rtmpInfo = new JSONObject();
        try {
            Log.d(TAG, "rtmp-url -> " + rtmp_url);
            rtmpInfo.put("rtmp-url", rtmp_url);
            rtmpInfo.put("role", "roles");
            rtmpInfo.put("mode", "mode");
            rtmpAdress = rtmp_url;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stop any running pull first, then start pulling the new stream either way
        new MasterRTMPPullStop("", response -> {
            startPull(rtmpInfo);
            Log.i(TAG, "MasterRTMPPullStop onResponse() called with: response = [" + response + "]");
        }, volleyError -> {
            startPull(rtmpInfo);
            Log.e(TAG, "MasterRTMPPullStop onErrorResponse() called with: volleyError = [" + volleyError + "]");
        }).request();
    }

    void startPull(JSONObject rtmpInfo) {
        // Sends the JSON body as a string; results are only logged. The view changes later, when a
        // pull-flow or getData event arrives.
        new MasterRTMPPullStart(rtmpInfo.toString(),
                response -> Log.i(TAG, "MasterRTMPPullStart onResponse() called with: response = [" + response + "]"),
                volleyError -> Log.e(TAG, "MasterRTMPPullStart onErrorResponse() called with: volleyError = [" + volleyError + "]")).request();
    }

    /**
     * Stop request whose result is only logged; it is used on destroy and when the pull has failed
     * or timed out.
     */
    private void stopPullFlow() {
        new MasterRTMPPullStop("", new Response.Listener<MasterRTMPPullStop.Response>() {
            @Override
            public void onResponse(MasterRTMPPullStop.Response response) {
                Log.i(TAG, "MasterRTMPPullStop onResponse() called with: response = [" + response + "]");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "MasterRTMPPullStop onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }
        }).request();
    }

    private void checkLiveState() {
        // The live of a list launch, else the pushed one.
        new LiveGetLiveInfo(liveInfo != null ? liveInfo.getLive_id() : liveInfoMess.getLive_id()).request(new BaseRequestListener<LiveGetLiveInfo.LiveGetLiveInfoResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.ToastError(MyApp.getString("Network Error"));
            }

            @Override
            public void onResponse(LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetLiveInfoResponse) {
                if (liveGetLiveInfoResponse == null) {
                    onErrorResponse(new VolleyError(MyApp.getString("Network Error")));
                    return;
                }
                if (liveGetLiveInfoResponse.getData() == null) {
                    onErrorResponse(new VolleyError(liveGetLiveInfoResponse.getMsg()));
                    return;
                }

                if (liveGetLiveInfoResponse.getStatus() == ConferenceState.ENDED) {
                    ToastUtils.ToastNormal(MyApp.getString("The live broadcast is over"));
                    LiveActivity.this.finish();
                }
            }
        });
    }

    /**
     * The live id follows the source marker and is empty if the model is missing. Clickability
     * comes back on any reply, but the selected state and the raised-hand marker change only on
     * success. Example: raising succeeds, so the button is selected and raiseHandState shown, and
     * the next click sends false.
     */
    private void handUp(final boolean isRaise) {
        Log.i(TAG, "handUp: isRaise = " + isRaise);
        String liveId = "";
        if (getIntent() != null) {
            if (TextUtils.equals(getIntent().getStringExtra(LIVE_FROM), "websockt")) {
                liveId = liveInfoMess != null ? liveInfoMess.getLive_id() : "";
            } else {
                liveId = liveInfo != null ? liveInfo.getLive_id() : "";
            }
        }
        new LiveRaiseHands(liveId, isRaise).request(new BaseRequestListener<LiveRaiseHands.LiveHandUpResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                binding.raiseHand.setClickable(true);
                Log.e(TAG, "handUp: onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }

            @Override
            public void onResponse(LiveRaiseHands.LiveHandUpResponse liveHandUpResponse) {
                binding.raiseHand.setClickable(true);
                Log.i(TAG, "handUp: onResponse() called with: liveHandUpResponse = [" + liveHandUpResponse + "]");
                if (liveHandUpResponse.isSuccess()) {
                    binding.raiseHand.setClickable(true);
                    binding.raiseHand.setSelected(isRaise);
                    binding.raiseHandState.setVisibility(isRaise ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 拉流开始通知到达,可见
     */
    private void pullFlowStart() {
        Log.i(TAG, "pullFlowStart: ");
        //把背景设回透明色
        rootBinding.getRoot().setBackgroundResource(R.color.transparent);
        // liveState shown and noStreaming hidden; pullFlowStop does the exact opposite.
        binding.liveState.setVisibility(View.VISIBLE);
        binding.noStreaming.setVisibility(View.INVISIBLE);
    }

    /**
     * 拉流结束通知到达,不可见
     */
    private void pullFlowStop() {
        // Changes only the UI; the backend pull is stopped separately, so callers send
        // stopPullFlow before this where the pull must end.
        Log.i(TAG, "pullFlowStop: ");
        rootBinding.getRoot().setBackgroundResource(R.mipmap.live_coder_def);
        binding.liveState.setVisibility(View.INVISIBLE);
        binding.noStreaming.setVisibility(View.VISIBLE);
    }

    /**
     * Registered with AsyncEvent; getLooper gives the main looper, and onEvent updates views and
     * finishes the activity directly.
     */
    private class EventCallback implements AsyncEvent.Callback {

        @Override
        public Looper getLooper() {
            return Looper.getMainLooper();
        }

        @Override
        public void onEvent(String service, String event, JsonObject object) {
            log.v("onEvent", ", service: ", service, ", event: ", event, ", obj: ", object);
            // Events with no service are dropped, and so is any payload without an object under
            // "v", including CallCore events, which then do not finish the activity.
            if (TextUtils.isEmpty(service)) return;
            JsonObject jsonObject = null;
            try {
                jsonObject = object.get("v").getAsJsonObject();
            } catch (Exception e) {
                log.e("json transform err: " + e.getMessage());
                return;
            }
            switch (service) {
                case "CallCore":
                    // When a call is established or being set up, the list model is saved as JSON
                    // under "live_info", the current live id and status are cleared, and the live
                    // screen closes.
                    if (TextUtils.equals("established_call", event) || TextUtils.equals("setup_call_called", event)) {
                        Prefs.commitStr("live_info", new Gson().toJson(liveInfo));
                        Prefs.commitStr("current_live_id", "");
                        Prefs.commitStr("current_live_status", "");
                        Log.e(TAG, " onEvent: conference end,live end CUR_LIVE_ID " + Prefs.getStr("current_live_id", "") + " CUR_LIVE_STATUS " + Prefs.getStr("current_live_status", ""));
                        finish();
                    }
                    break;
                case "live_meeting":
                    if (jsonObject == null) break;
                    // pull-flow and getData are checked independently, so one payload can carry
                    // both and trigger both branches.
                    if (jsonObject.has("pull-flow") && TextUtils.equals("success", jsonObject.get("pull-flow").getAsString())) {
                        pullFlowStart();
                    } else if (jsonObject.has("pull-flow") && TextUtils.equals("fail", jsonObject.get("pull-flow").getAsString())) {
                        // On a failed pull, a stop request is sent and the placeholder is shown.
                        stopPullFlow();
                        pullFlowStop();
                    }
                    if (jsonObject.has("getData") && TextUtils.equals("success", jsonObject.get("getData").getAsString())) {
                        Log.i(TAG, "getData: success");
                        // A success resets the timeout streak, so only consecutive timeouts count
                        // toward stopping.
                        num = 0;
                        //拉流成功，可见
                        pullFlowStart();
                    } else if (jsonObject.has("getData") && TextUtils.equals("timeout", jsonObject.get("getData").getAsString())) {
                        Log.i(TAG, "getData: timeout --> num = " + num);
                        // Trace: the first and second timeouts each call checkLiveState, and the
                        // third stops the pull and shows the placeholder. Because num keeps
                        // counting, a fourth timeout is not equal to 3 and goes back to
                        // checkLiveState.
                        num++;
                        if (num == 3) {
                            Log.i(TAG, "handMessage: ");
                            stopPullFlow();
                            pullFlowStop();
                        } else {
                            checkLiveState();
                        }
                    }
                    break;
            }
        }
    }

}
