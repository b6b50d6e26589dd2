/*
 * Shows the incoming-call screen: a ripple animation, the caller name and three buttons for video
 * answer, voice answer and hang-up. initView binds the views and initData reads the caller from
 * the intent extras. Because initData writes into mNumber, initView must run before it. Each
 * button click is forwarded to one GetCalledRequest. The screen closes itself when onReceiveMsg
 * gets a CallCore "missed_call" or "cleared_call" event; for a missed call it first shows a toast
 * with the end reason.
 */
package cn.com.garvozo.gui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.request.GetCalledRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;

import com.skyfishjy.library.RippleBackground;

import org.json.JSONException;
import org.json.JSONObject;

public class CallInActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
    private static final String TAG = "CallInActivity";
    private LinearLayout ll_video_answer, ll_voice_answer, ll_hangup;
    private RippleBackground mRippleBackground;
    private String mName;
    private String mID;
    private GetCalledRequest mRequest;
    private TextView mNumber;

    @Override
    protected int onLayoutView() {
        return R.layout.activity_call_in;
    }

    @Override
    protected void initView() {
        Log.d(TAG, "initView: ");
        setTitleBackground(getResources().getColor(R.color.call_background));
        mRippleBackground = (RippleBackground) findViewById(R.id.content);
        mRippleBackground.startRippleAnimation();
        mNumber = findViewById(R.id.tv_conference_number);
        ll_video_answer = findViewById(R.id.ll_video_answer);
        ll_voice_answer = findViewById(R.id.ll_voice_answer);
        ll_hangup = findViewById(R.id.ll_hangup);
        // Gives the video answer button the initial focus, so key navigation starts there.
        ll_video_answer.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown: " + keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mName = intent.getStringExtra("name");
        mID = intent.getStringExtra("id");
        // The stored Prefs values are used only when both extras are absent. If just one extra is
        // present, the other stays null.
        if (mName == null && mID == null) {
            // Reads the Prefs keys "url" and "id", with "" as default when nothing is stored.
            mName = Prefs.getStr("url", "");
            mID = Prefs.getStr("id", "");
        }
        Log.d(TAG, "initData: " + mName + " ID：" + mID);
        // One request object is created per activity, and it serves all three buttons.
        mRequest = new GetCalledRequest();
        mNumber.setText(mName);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    protected void initListener() {
        ll_video_answer.setOnClickListener(this);
        ll_voice_answer.setOnClickListener(this);
        ll_hangup.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView assigned the view.
        if (mRippleBackground != null) {
            if (mRippleBackground.isRippleAnimationRunning()) {
                mRippleBackground.stopRippleAnimation();
            }
        }
        Log.e(TAG, "onDestroy: ");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_video_answer) {
            Log.d(TAG, "onClick: ll_video_answer");
            //接听视频
            mRequest.CallAnswer(true, mID, mName);
        } else if (id == R.id.ll_voice_answer) {
            Log.d(TAG, "onClick: ll_voice_answer");
            //接听音频
            Prefs.commitBool("VOICE", true);
            mRequest.CallAnswerAudio(true, mID, mName);
        } else if (id == R.id.ll_hangup) {
            Log.d(TAG, "onClick: ll_hangup");
            //拒绝接听
            mRequest.CallReject();
        }
    }

    @Override
    protected void onReceiveMsg(String jsonObj) {
        Log.d(TAG, "onReceiveMsg: " + jsonObj);
        try {
            JSONObject jsonObject = new JSONObject(jsonObj);
            if (jsonObject.getString("e").equals("missed_call") && jsonObject.getString("service").equals("CallCore")) {
                JSONObject json = jsonObject.getJSONObject("v");
                // The toast text is chosen in order: "reason" first, then "end_reason", with the
                // literal "Uknown" shown as "Call disconnected", otherwise the same generic text.
                // For example, {"end_reason":"Busy"} shows "Busy".
                if (json.has("reason")) {
                    MixUtils.callReasonToast(json.getString("reason"));
                } else {
                    if (json.has("end_reason")) {
                        if (json.getString("end_reason").equals("Uknown")) {
                            MixUtils.callReasonToast("Call disconnected");
                        } else {
                            MixUtils.callReasonToast(json.getString("end_reason"));
                        }
                    } else {
                        MixUtils.callReasonToast("Call disconnected");
                    }
                }
                // The screen closes after the toast whichever text was chosen.
                finish();
            } else if (jsonObject.getString("e").equals("cleared_call") && jsonObject.getString("service").equals("CallCore")) {
                Log.i(TAG, "onReceiveMsg: cleared_call");
                finish();
            } else if (jsonObject.getString("e").equals("missed_call") && jsonObject.getString("service").equals("CallCore")) {
                Log.i(TAG, "onReceiveMsg: missed_call");
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
