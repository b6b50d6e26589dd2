/*
 * Incoming-call prompt drawn over whatever is on screen. The caller passes the call id and number
 * through the setters, and show builds the views on first use, then starts the ripple and focuses
 * the video-answer button. The buttons answer or reject through CallEventHandler. The mapped keys
 * send the request directly through a static Call object. Every path ends by dismissing the
 * dialog, and volume keys are swallowed while it is up.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.ui.base.GlobalDialog;

import com.skyfishjy.library.RippleBackground;
import com.zalmezo.conf.request.Call;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class CallInDialog extends GlobalDialog {

    private View rootView;
    private LinearLayout audioAnswer;
    private LinearLayout videoAnswer;
    private LinearLayout hangup;
    private RippleBackground mRippleBackground;
    private TextView mNumber;
    /**
     * Static, so one Call request object serves every instance. Only the key paths in onKeyDown
     * use it.
     */
    private static final Call call = new Call();
    /**
     * Every answer and reject path passes this value unchanged, so it must be set before the user
     * acts. If setCallId was never called, null is sent.
     */
    private String callId;
    private String callUrl;

    public CallInDialog(Context context) {
        super(context, R.style.background_transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so the views found in initView exist only from then on.
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_call_in, null);
        setContentView(rootView);
        initView();
        initListener();
        // Back and outside touches cannot close the prompt, so it stays until a button or mapped
        // key ends it.
        setCancelable(false);
    }

    public void setCallUrl(String callUrl) {
        log.d("setCallUrl", ", callUrl: ", callUrl);
        this.callUrl = callUrl;
        // mNumber is assigned during onCreate, so this setter needs the dialog to have been shown
        // at least once first.
        mNumber.setText(callUrl);
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }


    @Override
    public void show() {
        log.d("show");
        // Stops a second incoming-call notice from repeating the camera switch, focus and
        // animation start while the prompt is already up.
        if (isShowing()) {
            return;
        }
        super.show();
        MixUtils.cameraControl("indirect");
        videoAnswer.requestFocus();
        mRippleBackground.startRippleAnimation();
    }

    @Override
    public void dismiss() {
        // Teardown runs only while showing, so a repeated dismiss from another path does nothing.
        if (isShowing()) {
            if (mRippleBackground != null) {
                mRippleBackground.stopRippleAnimation();
            }
            super.dismiss();
        }
    }

    void initView() {
        mRippleBackground = rootView.findViewById(R.id.content);
        mNumber = rootView.findViewById(R.id.tv_conference_number);
        videoAnswer = rootView.findViewById(R.id.ll_video_answer);
        audioAnswer = rootView.findViewById(R.id.ll_voice_answer);
        hangup = rootView.findViewById(R.id.ll_hangup);
    }

    void initListener() {
        videoAnswer.setOnClickListener(v -> {
            CallEventHandler.getInstance().answer(callId);
            dismiss();
            moveMediaServiceToFront();
        });
        audioAnswer.setOnClickListener(v -> {
            CallEventHandler.getInstance().answerAudio(callId);
            dismiss();
            moveMediaServiceToFront();
        });
        hangup.setOnClickListener(v -> {
            CallEventHandler.getInstance().reject(callId);
            // Only reject clears isCallIn. Both answer buttons leave it as it is.
            CallEventHandler.getInstance().isCallIn.postValue(false);
            dismiss();
        });
    }

    /**
     * Does nothing here. Both answer buttons call it after dismiss, and since it is public and
     * non-final it can be overridden.
     */
    public void moveMediaServiceToFront(){}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Raw device codes are mapped first, so the cases compare mapped values, and super
        // receives the mapped code.
        keyCode = DeviceDelegate.getKeyMapper().map(keyCode);
        log.d("onKeyDown", ", keyCode: ", keyCode, ", event: ", event);
        // The key paths send the request directly. Like the buttons, they dismiss the dialog and
        // the reject key posts isCallIn, and they then fall through to super.
        switch (keyCode) {
            // mapped confirm key
            case 5: {
                log.i("Answer call");
                dismiss();
                // Both key paths store VOICE as false before sending their request.
                Prefs.commitBool("VOICE", false);
                // The request completes after the dialog is gone. Failure only prints a stack
                // trace and success does nothing.
                call.answer(callId, new Request.CallbackNoData() {
                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
            break;
            // mapped reject key
            case 10006: {
                log.i("Reject call");
                CallEventHandler.getInstance().isCallIn.postValue(false);
                dismiss();
                Prefs.commitBool("VOICE", false);
                call.reject(callId, new Request.CallbackNoData() {
                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
            break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP: {
                // Volume keys are consumed and never reach super.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
