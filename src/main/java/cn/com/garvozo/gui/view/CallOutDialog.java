/*
 * Shows an outgoing-call screen with a rippling background and a looping slide-and-shrink
 * animation on a center image, and lets the user hang up. The constructor inflates the layout,
 * finds the views, starts both animations and turns off cancelling, so the back key does not close
 * it. show(String) puts the given text in the number label and restarts both animations before
 * displaying, and dismiss stops them, so one instance can be shown again. Pressing hang-up queues
 * a hangup POST on the app's shared Volley queue and dismisses at once, without waiting for the
 * reply.
 */
package cn.com.garvozo.gui.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class CallOutDialog extends BaseDialog {
    private View rootView;
    private Context mContext;
    private final static String TAG = "CallOutDialog";

    public final static String ANIMATOR_SCALE_X = "scaleX";
    public final static String ANIMATOR_SCALE_Y = "scaleY";
    public final static String ANIMATOR_TRANSLATION_X = "translationX";
    private ScaleLayout btn_hangup;
    public final static String ANIMATOR_ALPHA_X = "alpha";
    private ImageView centerImage1;
    private ObjectAnimator objectAnimator;
    private TextView tv_conference_number;
    private RippleBackgroundView mRippleBackground;

    public CallOutDialog(Context context) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.call_out, null);
        setContentView(rootView);
        initView();
        initListener();
        // With cancelling off, the back key and outside touches do not close the dialog, so the
        // hang-up button is the user's way out and it always sends the hangup request.
        setCancelable(false);
    }

    private void initView() {
        btn_hangup = (ScaleLayout) findViewById(R.id.btn_hangup);
        centerImage1 = (ImageView) findViewById(R.id.centerImage1);
        tv_conference_number = findViewById(R.id.tv_conference_number);
        mRippleBackground = (RippleBackgroundView) findViewById(R.id.content);
        // The ripple starts here, before the dialog is shown; show() starts it again.
        mRippleBackground.startRippleAnimation();
        // Each property name is resolved to a View setter (setTranslationX, setScaleX, setScaleY),
        // so the constants must match those names. One cycle moves the image from 0 to 300 px to
        // the right while shrinking it from full size to 90%.
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(centerImage1
                , PropertyValuesHolder.ofFloat(ANIMATOR_TRANSLATION_X, 0, 300)
                , PropertyValuesHolder.ofFloat(ANIMATOR_SCALE_X, 1f, 0.9f)
                , PropertyValuesHolder.ofFloat(ANIMATOR_SCALE_Y, 1f, 0.9f));
        // The 1000 ms delay applies only before the first cycle; repeats follow each other
        // directly, and each 2000 ms cycle restarts from translation 0 and scale 1.
        objectAnimator.setStartDelay(1000);
        objectAnimator.setDuration(2000);
        // Accelerating timing makes the image start slowly and speed up toward the 300 px end.
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
    }

    /**
     * Called from dismiss(); each part is skipped when its field is unset, and the ripple is
     * stopped only if it reports itself running.
     */
    private void stopAnimator() {
        if (mRippleBackground != null) {
            if (mRippleBackground.isRippleAnimationRunning()) {
                mRippleBackground.stopRippleAnimation();
            }
        }
        // This null check guards the animator field before it is used.
        if (objectAnimator != null) {
            objectAnimator.end();
            objectAnimator.cancel();
        }
    }

    /**
     * After this call, objectAnimator is cancelled, and show() starts it again.
     */
    public void stopedAnimator() {
        // Unlike stopAnimator, this calls the ripple view's stopedRippleAnimation and only cancels
        // the animator, with no null or running checks.
        mRippleBackground.stopedRippleAnimation();
        objectAnimator.cancel();
    }

    private void initListener() {
        // The dialog itself is the listener; clicks arrive in onClick(View, int), which treats any
        // click as hang-up.
        btn_hangup.setOnClickListener(this);
    }


    public void show(String call_url) {
        tv_conference_number.setText(call_url);
        mRippleBackground.startRippleAnimation();
        objectAnimator.start();
        super.show();
        Log.i(TAG, "show: ");
    }

    @Override
    public void dismiss() {
        stopAnimator();
        super.dismiss();
        Log.i(TAG, "dismiss: ");
    }


    @Override
    public void onClick(View v, int id) {
        // The request is queued before dismiss, so its reply is handled after the dialog has
        // closed, through mContext.
        CallHangUp();
        dismiss();
    }

    private void CallHangUp() {
        // POST to the server's hangup path with no body; the reply is handled only by the two
        // listeners below.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                API.IP + "/api/v1/call/hangup/",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "CallHangUp: " + response);
                        // For this branch mContext must be an Activity because of the cast. The
                        // toast is followed by a jump to MainActivity.
                        if (MixUtils.isObject(response)) {
                            ToastUtils.ToastError(mContext, mContext.getString(R.string.call_not_existed));
                            MixUtils.StartActivity((Activity) mContext, MainActivity.class);
                        } else if (MixUtils.isDisable(response)) {
                            ToastUtils.ToastError(mContext, mContext.getString(R.string.call_processed));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are only logged; nothing is retried or shown to the
                        // user.
                        Log.e(TAG, "CallHangUp: " + error.getMessage());
                    }
                });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }
}
