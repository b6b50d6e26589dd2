/*
 * Outgoing-call screen with a hang-up control. onCreate runs on the first show and inflates the
 * layout. It also builds a looping ripple and an ObjectAnimator that slides and shrinks the centre
 * image. show starts both animations and dismiss stops both. Hang-up, from the button or the back
 * key, sends hangupAll through a static Call request shared by all instances, and every other key
 * is swallowed.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.GlobalDialog;
import cn.com.garvozo.c9gui.view.RippleBackgroundView;

import com.zalmezo.conf.request.Call;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class CallOutDialog extends GlobalDialog {

    private Button btn_hangup;
    private TextView tvTitle;
    private TextView tvName;
    private TextView conferenceNumber;
    private RippleBackgroundView mRippleBackground;
    private ObjectAnimator objectAnimator;
    /**
     * ObjectAnimator resolves these property names to the View setters setTranslationX, setScaleX
     * and setScaleY.
     */
    public static final String ANIMATOR_TRANSLATION_X = "translationX";
    public static final String ANIMATOR_SCALE_X = "scaleX";
    public static final String ANIMATOR_SCALE_Y = "scaleY";

    /**
     * One static request object shared by every instance of this dialog.
     */
    private static final Call call = new Call();


    public CallOutDialog(Context context) {
        super(context, R.style.background_transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(context).inflate(R.layout.call_out, null);
        setContentView(rootView);
        initView();
        initListener();
    }


    public void setCallUrl(String callUrl) {
        log.d("setCallUrl", ", url: ", callUrl);
        // Views exist only after onCreate, so call this after the dialog has been shown. It also
        // resets the three labels that initView already set.
        conferenceNumber.setText(callUrl);
        btn_hangup.setText(R.string.call_dialog_hang_up);
        tvTitle.setText(R.string.vilin_conference_name);
        tvName.setText(R.string.call_dialog_calling);
    }

    private void initListener(){
        btn_hangup.setOnClickListener(v->{
            // Hang-up is sent before dismiss, and closing does not wait for the request's result.
            hangup();
            dismiss();
        });
    }

    public void initView() {
        btn_hangup = findViewById(R.id.btn_hangup);
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        ImageView circleImageView = findViewById(R.id.centerImage1);
        btn_hangup.setText(R.string.call_dialog_hang_up);
        tvTitle.setText(R.string.vilin_conference_name);
        tvName.setText(R.string.call_dialog_calling);
        conferenceNumber = findViewById(R.id.tv_conference_number);
        mRippleBackground = findViewById(R.id.content);
        // The ripple is started here at creation and again in show.
        mRippleBackground.startRippleAnimation();
        // After an initial 1000 ms delay, each 2000 ms cycle accelerates the image from x offset 0
        // to 300 px while scaling it from 1.0 to 0.9. The cycle then restarts with no limit.
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(circleImageView,
                PropertyValuesHolder.ofFloat(ANIMATOR_TRANSLATION_X, 0, 300),
                PropertyValuesHolder.ofFloat(ANIMATOR_SCALE_X, 1.0f, 0.9f),
                PropertyValuesHolder.ofFloat(ANIMATOR_SCALE_Y, 1.0f, 0.9f)
        );
        objectAnimator.setStartDelay(1000);
        objectAnimator.setDuration(2000);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    @Override
    public void show() {
        log.d("show");
        // super.show runs onCreate on the first call, so both animators exist before they are
        // started below.
        super.show();
        mRippleBackground.startRippleAnimation();
        objectAnimator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null checks cover a dismiss before onCreate has ever run.
        if (mRippleBackground != null) {
            mRippleBackground.stopRippleAnimation();
        }
        if (objectAnimator != null) {
            // end snaps the image to the end values (300 px, 0.9 scale). The start values are
            // explicit, so the next start begins again from offset 0 and full size.
            objectAnimator.end();
            objectAnimator.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the hang-up and then passes the key to super. Every other key returns true
        // and is consumed, so the dialog reacts to nothing else.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                hangup();
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private void hangup() {
        // Takes no call id. Failure only prints a stack trace and success does nothing.
        call.hangupAll(new Request.CallbackNoData() {
            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess() {

            }
        });
    }
}
