/*
 * Shows a non-cancelable incoming-call dialog with a ripple animation and the caller's address,
 * and answers or rejects the call through a GetCalledRequest. show sets the caller, falls back to
 * stored preferences when given nothing, and starts the animation before showing. onClick handles
 * the three buttons by view id: each writes the VOICE flag, sends its request and dismisses.
 * dismiss stops the animation.
 */
package cn.com.garvozo.gui.view;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.GetCalledRequest;
import com.zalmezo.device_manger.utils.Prefs;

import com.skyfishjy.library.RippleBackground;

public class CallInDialog extends BaseDialog {

    String TAG = this.getClass().getSimpleName();
    private View rootView;
    private LinearLayout ll_video_answer;
    private LinearLayout ll_voice_answer;
    private LinearLayout ll_hangup;
    private TextView mNumber;
    private RippleBackground mRippleBackground;
    private String mName;
    private String mID;
    private GetCalledRequest mRequest;

    public CallInDialog(Activity context) {
        super(context, R.style.background_transparent);
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_call_in, null);
        setContentView(rootView);
        initView();
        initListener();
        mRequest = new GetCalledRequest();
        // Back presses cannot close the dialog, so it ends only through a button or a dismiss
        // call.
        setCancelable(false);
    }

    void initView() {
        mRippleBackground = findViewById(R.id.content);
        mNumber = findViewById(R.id.tv_conference_number);
        ll_video_answer = (LinearLayout) findViewById(R.id.ll_video_answer);
        ll_voice_answer = (LinearLayout) findViewById(R.id.ll_voice_answer);
        ll_hangup = (LinearLayout) findViewById(R.id.ll_hangup);
        ll_video_answer.requestFocus();
    }

    void initListener() {
        ll_video_answer.setOnClickListener(this);
        ll_voice_answer.setOnClickListener(this);
        ll_hangup.setOnClickListener(this);
    }

    public void show(String call_url, String id) {
        Log.i(TAG, "show: mName = " + call_url + " ID = " + id);
        mName = call_url;
        mID = id;
        // Stored values replace the arguments only when both are null, and they are read with an
        // empty-string default; if just one is null, that null is kept.
        if (call_url == null && id == null) {
            mName = Prefs.getStr("url", "");
            mID = Prefs.getStr("id", "");
        }
        mNumber.setText(mName);

        if (mRippleBackground != null)
            mRippleBackground.startRippleAnimation();
        super.show();
    }

    @Override
    public void dismiss() {
        // The ripple is stopped only while it is running.
        if (mRippleBackground != null && mRippleBackground.isRippleAnimationRunning())
            mRippleBackground.stopRippleAnimation();
        super.dismiss();
        Log.i(TAG, "dismiss: ");
    }


    @Override
    public void onClick(View view, int id) {
        // Each button writes the VOICE flag before its request: true only for voice answer, false
        // for video answer and hang-up. The answer requests use the id and name set by the last
        // show.
        int viewId = view.getId();
        if (viewId == R.id.ll_video_answer) {
            Log.i(TAG, "onClick: ll_video_answer");
            Prefs.commitBool("VOICE", false);
            mRequest.CallAnswer(true, mID, mName);
            dismiss();
        } else if (viewId == R.id.ll_voice_answer) {
            Log.i(TAG, "onClick: ll_voice_answer");
            Prefs.commitBool("VOICE", true);
            mRequest.CallAnswerAudio(true, mID, mName);
            dismiss();
        } else if (viewId == R.id.ll_hangup) {
            Log.i(TAG, "onClick: ll_hangup");
            Prefs.commitBool("VOICE", false);
            mRequest.CallReject();
            dismiss();
        }

    }
}
