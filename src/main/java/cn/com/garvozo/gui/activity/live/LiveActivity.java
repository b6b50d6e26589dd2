/*
 * Shows a live stream pulled from an RTMP address and lets the viewer raise a hand or leave. On
 * setup it reads the live info passed in the Intent and records its id in Prefs. It then asks any
 * current pull to stop and starts a new one, or shows a no-stream hint when there is no usable
 * stream. After that, websocket messages drive the screen: pull-flow and getData results switch
 * between the playing and no-stream states, and repeated timeouts stop the pull. The hand-up and
 * stop buttons hide after five seconds without key input, and any key press brings them back.
 */
package cn.com.garvozo.gui.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseRequestListener;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConferenceState;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.LiveGetLiveInfo;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.LiveRaiseHands;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.MasterRTMPPullStart;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.MasterRTMPPullStop;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.StreamInfo;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.CommonDialog;
import cn.com.garvozo.gui.websocket.LiveMessage;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播流拉取界面
 */
public class LiveActivity extends BaseActivity {
    /**
     * Intent extra key for the live info; forward writes it and initData reads it back with
     * getSerializableExtra.
     */
    private static final String TAG_LIVE_INFO = "live_info";
    private static final String TAG_IS_HOST = "is_host";
    private View rootContainer;
    private View mHandUpState;
    private Button mIvHandUp;
    private Button mIvStop;
    private TextView mNoStreamHint;
    private View mLlState;
    /**
     * Set from the Intent in initData, which finishes the activity at once when it is null.
     */
    private LiveGetLiveInfo.LiveGetLiveInfoResponse mLiveInfo;
    private CommonDialog hangUpDialog;
    /**
     * Bound to the main looper, so the auto-hide runnable touches views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance is posted by deleyDismiss, so removeCallbacks can cancel a pending hide
     * before a new one is queued.
     */
    Runnable mControllerDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissController();
        }
    };
    /**
     * Counts consecutive getData timeouts from live_meeting messages; it resets to 0 on success or
     * when it reaches 3.
     */
    private int num = 0;//超时次数
    /**
     * Only the live info is placed in the Intent, the same as the two-argument overload.
     */
    public static void forward(Context context, LiveGetLiveInfo.LiveGetLiveInfoResponse liveInfo, boolean isHost) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(TAG_LIVE_INFO, liveInfo);
        context.startActivity(intent);
    }

    public static void forward(Context context, LiveGetLiveInfo.LiveGetLiveInfoResponse liveInfo) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(TAG_LIVE_INFO, liveInfo);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutView() {
        return R.layout.activity_live;
    }

    @Override
    protected void initData() {
        super.initData();
        if (null != getIntent()) {
            // mNoStreamHint below is assigned in initView, so this path relies on initView having
            // already run.
            mLiveInfo = (LiveGetLiveInfo.LiveGetLiveInfoResponse) getIntent().getSerializableExtra(TAG_LIVE_INFO);
        }
        if (null == mLiveInfo) {
            finish();
            return;
        }
        // onDestroy clears this key back to an empty string, so it names the live only while this
        // screen exists.
        Prefs.commitStr("current_live_id", mLiveInfo.getLive_id());
        final StreamInfo avalibleStreamInfo = mLiveInfo.getAvalibleStreamInfo();
        // With no stream info, only the no-stream state is shown and no pull requests are sent.
        if (null == avalibleStreamInfo) {
            mNoStreamHint.setVisibility(View.VISIBLE);
            pullFlowStop();
            return;
        }
        final JSONObject jsonObject = new JSONObject();
        // If put throws, the object is sent as far as it was filled; the exception is only
        // printed.
        try {
            Log.d(TAG, "rtmp-url -> " + avalibleStreamInfo.getLive_rtmp_url());
            jsonObject.put("rtmp-url", avalibleStreamInfo.getLive_rtmp_url());
            jsonObject.put("role", "roles");
            jsonObject.put("mode", "mode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //先停止拉流，再重新拉流
        new MasterRTMPPullStop("",
                new Response.Listener<MasterRTMPPullStop.Response>() {
                    @Override
                    public void onResponse(MasterRTMPPullStop.Response response) {
                        startPull(jsonObject);
                        Log.d(TAG, "MasterRTMPPullStop onResponse() called with: response = [" + response + "]");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        startPull(jsonObject);
                        Log.d(TAG, "MasterRTMPPullStop onErrorResponse() called with: volleyError = [" + volleyError + "]");
                    }
                }).request();
    }

    /**
     * Sends the pull-start request with the JSON as a string body and only logs the outcome; the
     * screen changes only when later live_meeting messages report pull-flow or getData.
     */
    void startPull(final JSONObject jsonObject){
        new MasterRTMPPullStart(
                jsonObject.toString(),
                new Response.Listener<MasterRTMPPullStart.Response>() {
                    @Override
                    public void onResponse(MasterRTMPPullStart.Response envent) {
                        Log.d(TAG, "MasterRTMPPullStart onResponse() called with: response = [" + envent + "]");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "MasterRTMPPullStart onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }
        }).request();
    }

    @Override
    protected void initView() {
        super.initView();
        rootContainer = findViewById(R.id.root_container);
        // Placeholder background until a stream is reported; pullFlowStart swaps it for a plain
        // colour and pullFlowStop puts it back.
        rootContainer.setBackgroundResource(R.mipmap.live_coder_def);
        mHandUpState = findViewById(R.id.ll_hand_up_state);
        mIvHandUp = (Button) findViewById(R.id.iv_hand);
        mIvStop = (Button) findViewById(R.id.iv_stop);
        mLlState = findViewById(R.id.ll_state);
        mNoStreamHint = (TextView) findViewById(R.id.tv_no_stream_hint);
        mIvHandUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays unclickable until handUp's request answers either way, which prevents a
                // second toggle while one is in flight.
                mIvHandUp.setClickable(false);
                // The selected state mirrors the confirmed hand-up state, so the request asks for
                // its inverse; selection changes only after a successful response.
                final boolean handUpState = !mIvHandUp.isSelected();
                handUp(handUpState);
            }
        });
        mIvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performQuit();
            }
        });
        deleyDismiss();
    }

    /**
     * The dialog is built once and reused, and shown only when not already showing, so repeated
     * back presses do not stack dialogs.
     */
    private void performQuit() {
        if(hangUpDialog == null){
            hangUpDialog = new CommonDialog(LiveActivity.this,getString(R.string.live_activity_tip),
                    getString(R.string.live_activity_exit) + " " + mLiveInfo.getLive_name() + "？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.btn_cancel:
                            hangUpDialog.dismiss();
                            break;
                        case R.id.btn_confirm:
                            hangUpDialog.dismiss();
                            // Only confirm closes the screen; onDestroy then stops the pull and
                            // lowers the hand.
                            finish();
                            break;
                    }
                }
            });
        }
        if(!hangUpDialog.isShowing())
            hangUpDialog.show();
    }

    @Override
    protected void onReceiveMsg(String jsonObj) {
        Log.d(TAG, "onReceiveMsg() called with: jsonObj = [" + jsonObj + "]");
        try {
            JSONObject resultObject = new JSONObject(jsonObj);
            String service = resultObject.optString("service");
            switch (service) {
                case "CallCore":
                    String e = resultObject.optString("e");
                    // Once a call is established, the current live info is saved as JSON under
                    // live_info before the screen closes.
                    if(TextUtils.equals("established_call",e)){
                        Prefs.commitStr("live_info",new Gson().toJson(mLiveInfo));
                        LiveActivity.this.finish();
                    }
                    break;
                case "live_meeting":
                    JSONObject vobj = resultObject.optJSONObject("v");
                    if (vobj != null) {
                        // Only an explicit "fail" stops the pull; "success", an empty value or
                        // anything else leaves the state unchanged.
                        if (!TextUtils.equals("success", vobj.optString("pull-flow"))) {
                            if (TextUtils.equals("fail", vobj.optString("pull-flow"))) {
                                stopPullFlow();
                                pullFlowStop();
                            }
                        }
                        // Example: the first two timeouts make num 1 and 2, and each re-checks the
                        // live status. The third makes num 3, stops the pull, shows the no-stream
                        // state and resets num to 0, so the count starts again. Any success in
                        // between resets the count.
                        if (TextUtils.equals("success", vobj.optString("getData"))) {
                            num = 0;
                            pullFlowStart();
                        } else if (TextUtils.equals("timeout", vobj.optString("getData"))) {
                            if(++num == 3){
                                stopPullFlow();
                                pullFlowStop();
                                num = 0;
                            }else{
                                checkLiveState();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Playing state; INVISIBLE rather than GONE keeps the layout from shifting between the two
     * states.
     */
    private void pullFlowStart() {
        rootContainer.setBackgroundResource(R.color.bg_col);
        mLlState.setVisibility(View.VISIBLE);
        mNoStreamHint.setVisibility(View.INVISIBLE);
    }

    private void pullFlowStop() {
        rootContainer.setBackgroundResource(R.mipmap.live_coder_def);
        mNoStreamHint.setVisibility(View.VISIBLE);
        mLlState.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends a stop request with an empty body and only logs the result; callers pair it with
     * pullFlowStop for the visible change.
     */
    private void stopPullFlow() {
        new MasterRTMPPullStop("",
                new Response.Listener<MasterRTMPPullStop.Response>() {
                    @Override
                    public void onResponse(MasterRTMPPullStop.Response response) {
                        Log.d(TAG, "MasterRTMPPullStop onResponse() called with: response = [" + response + "]");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "MasterRTMPPullStop onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }
        }).request();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The stream is stopped and the current live id is cleared before the activity goes away.
        stopPullFlow();
        Prefs.commitStr("current_live_id", "");
        // The dialog is dismissed here so it is not left showing on a destroyed activity.
        if (hangUpDialog != null && hangUpDialog.isShowing()) {
            hangUpDialog.dismiss();
        }
        // Lowers the hand on exit; skipped when initData finished early because there was no live
        // info.
        if (mLiveInfo != null) {
            handUp(false);
        }
        super.onDestroy();
    }

    /**
     * Sends a raise or lower request for this live. Either outcome re-enables the button, but only
     * a successful response updates the selected state and the hand-up indicator.
     */
    private void handUp(final boolean handUpState) {
        new LiveRaiseHands(mLiveInfo.getLive_id(), handUpState)
                .request(new BaseRequestListener<LiveRaiseHands.LiveHandUpResponse>() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        mIvHandUp.setClickable(true);
                        Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
                    }

                    @Override
                    public void onResponse(LiveRaiseHands.LiveHandUpResponse liveHandUpResponse) {
                        mIvHandUp.setClickable(true);
                        Log.d(TAG, "onResponse() called with: liveHandUpResponse = [" + liveHandUpResponse + "]");
                        if (liveHandUpResponse.isSuccess()) {
                            mIvHandUp.setSelected(handUpState);
                            mHandUpState.setVisibility(handUpState ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Restarts the five-second timer first, so the buttons stay up for a full five seconds after
     * each key press.
     */
    protected void showController() {
        deleyDismiss();
        mIvHandUp.setVisibility(View.VISIBLE);
        mIvStop.setVisibility(View.VISIBLE);
    }

    protected void dismissController() {
        // Cancels any pending hide, since the buttons are being hidden now.
        mHandler.removeCallbacks(mControllerDismissRunnable);
        mIvHandUp.setVisibility(View.INVISIBLE);
        mIvStop.setVisibility(View.INVISIBLE);
    }

    /**
     * Removing before posting keeps at most one hide queued; each call pushes the hide 5000 ms
     * from now.
     */
    protected void deleyDismiss() {
        mHandler.removeCallbacks(mControllerDismissRunnable);
        mHandler.postDelayed(mControllerDismissRunnable, 5000);
    }

    /**
     * Every key shows the buttons and is consumed by returning true. Back opens the quit dialog
     * instead of finishing directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown() called with: keyCode = [" + keyCode + "], event = [" + event + "]");
        showController();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            performQuit();
        }
        return true;
    }

    /**
     * Re-fetches this live's info after a data timeout. A null response or null data goes through
     * onErrorResponse, which shows the network-error toast. An ENDED status toasts and closes the
     * screen, and any other status changes nothing.
     */
    private void checkLiveState() {
        new LiveGetLiveInfo(mLiveInfo.getLive_id()).request(new BaseRequestListener<LiveGetLiveInfo.LiveGetLiveInfoResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.ToastError(LiveActivity.this,getString(R.string.live_activity_neterror));
            }

            @Override
            public void onResponse(LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetLiveInfoResponse) {
                if(liveGetLiveInfoResponse == null){
                    onErrorResponse(new VolleyError(getString(R.string.live_activity_neterror)));
                    return;
                }
                if(liveGetLiveInfoResponse.getData() == null){
                    onErrorResponse(new VolleyError(liveGetLiveInfoResponse.getMsg()));
                    return;
                }
                if (liveGetLiveInfoResponse.getStatus() == ConferenceState.ENDED) {
                    ToastUtils.ToastNormal(LiveActivity.this, getString(R.string.live_activity_liveover));
                    LiveActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void performRestoreLive() {
    }

    /**
     * Back is already consumed in onKeyDown, which routes it to performQuit.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Closes the screen only for an ENDED message whose live id matches this one. With no live
     * info the comparison is against "", so only an empty id would match.
     */
    public void onLiveMsgReceive(LiveMessage liveJsonStr) {
        Log.d(TAG, "performRestoreLive() called liveJsonStr: " + liveJsonStr);
        if (liveJsonStr != null && liveJsonStr.getStatus() == ConferenceState.ENDED) {
            final String live_id = liveJsonStr.getLive_id();
            if (TextUtils.equals(live_id, mLiveInfo == null ? "" : mLiveInfo.getLive_id())) {
                ToastUtils.ToastNormal(this,getString(R.string.live_activity_liveover));
                finish();
            }
        }
    }
}
