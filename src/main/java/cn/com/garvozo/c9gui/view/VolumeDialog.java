/*
 * A dialog with seek bars for output and input volume, driven by keys. When it gains focus it
 * calls update on the shared AudioObservable and, 200 ms later, copies its input and output
 * volumes into the bars. On key down, volume and left/right D-pad keys step the focused volume by
 * one, with at most one handled press per 500 ms. Output changes go through CommonRequest and
 * input changes through a POST queued on the app's request queue. dismissRunnable closes the
 * dialog 3 s after the last show or key event, and Back closes it at once.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalmezo.conf.asyncevent.AudioObservable;
import com.zalmezo.utility.Logger;

import org.json.JSONObject;

/**
 * 音量设置对话条
 */
public class VolumeDialog extends BaseDialogLegacy {
    protected final Logger log = Logger.get(this);
    private final View rootView;
    private final SeekBar mSeekBarAudioOut;
    private View mLayoutAudioOut;
    private final SeekBar mSeekBarAudioIn;
    private View mLayoutAudioIn; // 音量按键调节发言音量

    private static final String TAG = "VolumeDialog";
    /**
     * Minimum gap in ms between two handled key-down events; presses that come sooner are consumed
     * and ignored.
     */
    public static final int OPERATION_INTERVAL = 500;
    /**
     * Starting at -1 makes the first press always pass, because the current time minus -1 is far
     * above 500.
     */
    private long lastOperationTime = -1;
    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            VolumeDialog.this.dismiss();
        }
    };
    private Context mContext;


    /**
     * Created without an explicit looper, so it uses the looper of the thread that builds the
     * dialog.
     */
    private Handler handler = new Handler();


    public VolumeDialog(Context context) {
        super(context, R.style.background_transparent2);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.volume_seek_bar, null);
        setContentView(rootView);
        mLayoutAudioOut = findViewById(R.id.ll_audio_out);
        mSeekBarAudioOut = findViewById(R.id.seekbar_audio_out);
        mLayoutAudioIn = findViewById(R.id.ll_audio_in);
        mSeekBarAudioIn = findViewById(R.id.seekbar_audio_in);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            AudioObservable.getInstance().update();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSeekBarAudioIn.setProgress(AudioObservable.getInstance().getVolumeIn());
                    mSeekBarAudioOut.setProgress(AudioObservable.getInstance().getVolumeOut());
                    Log.e(TAG, " onWindowFocusChanged: getVolumeIn " + AudioObservable.getInstance().getVolumeIn() + " getVolumeOut " + AudioObservable.getInstance().getVolumeOut());
                }
            }, 200);
        }
    }

    public void setAudioIn(String key, Object value) {

        JSONObject params = HttpParams.send_param(key, value);

        Log.d(TAG, "setRequestInfo: params " + params);

        String url = "/api/v1/preferences/audioin/set/1/";


        JsonObjectRequest audioInRequest = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.e(TAG, "api.set_audio onResponse: " + jsonObject);
                        // On success this calls update on the shared AudioObservable, whose
                        // getVolumeIn is what the next key press steps from. Errors are only
                        // logged.
                        AudioObservable.getInstance().update();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, volleyError.toString() + "/API.SET_AUDIO");
            }
        });

        MyApp.get().getRequest().add(audioInRequest);

    }


    @Override
    public void dismiss() {
        // The pending auto-dismiss is cancelled even when the dialog is not showing, so the timer
        // cannot fire later.
        handler.removeCallbacks(dismissRunnable);
        if (!isShowing()) {
            return;
        }
        // Exceptions from the base dismiss are caught and printed, so a timer-driven dismiss
        // cannot crash the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "volume seek bar dismiss: ");
    }

    @Override
    public void show() {
        super.show();
        // Each show starts the 3 s auto-dismiss countdown.
        delayDismiss();
    }

    public void setVolumeOut(int volume) {
        log.d("setVolumeOut", ", volume: ", volume);
        mSeekBarAudioOut.setProgress(volume);
        // The bar's progress is sent instead of the argument, so a value the SeekBar clamps to its
        // range is sent clamped.
        CommonRequest.getInstance().setRequestInfo("output-gain", mSeekBarAudioOut.getProgress());
    }

    public void setVolumeIn(int volume) {
        log.d("setVolumeIn", ", volume: ", volume);
        mSeekBarAudioIn.setProgress(volume);
        setAudioIn("input-gain", mSeekBarAudioIn.getProgress());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The timer restarts before the throttle check, so even a skipped press keeps the dialog
        // open.
        delayDismiss();
        Log.d(TAG, "onKeyDown: " + keyCode);
        // Example: a press at t=1000 is handled, one at t=1300 is skipped (300 < 500) without
        // moving lastOperationTime, and one at t=1550 is handled (550 >= 500).
        if (System.currentTimeMillis() - lastOperationTime < OPERATION_INTERVAL) {
            log.d("Skip this operation");
            return true;
        } else {
            lastOperationTime = System.currentTimeMillis();
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // When the output row does not have focus, the input volume is adjusted, including
                // when neither row has focus.
                if (mLayoutAudioOut.hasFocus()) {

                    int volume = AudioObservable.getInstance().getVolumeOut();
                    // Steps down only from 1 or more, so the volume never goes below 0.
                    if (volume >= 1) {
                        setVolumeOut(volume - 1);
                    }
                } else {
                    int volume = AudioObservable.getInstance().getVolumeIn();
                    if (volume >= 1) {
                        setVolumeIn(volume - 1);
                    }
                }

                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_DPAD_RIGHT:

                if (mLayoutAudioOut.hasFocus()) {
                    int volume = AudioObservable.getInstance().getVolumeOut();
                    // Steps up only from 15 or less, so 16 is the highest value that can be
                    // reached, for example 15 becomes 16 and 16 stays.
                    if (volume <= 15) {
                        setVolumeOut(volume + 1);
                    }
                } else {
                    int volume = AudioObservable.getInstance().getVolumeIn();
                    if (volume <= 15) {
                        setVolumeIn(volume + 1);
                    }
                }

                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key up on navigation keys only restarts the countdown, and Back closes the dialog at
        // once; both are consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                delayDismiss();
                return true;
            case KeyEvent.KEYCODE_BACK:
                dismiss();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void delayDismiss() {
        handler.removeCallbacks(dismissRunnable);
        // Removing the callback first leaves only one pending dismiss at a time, 3000 ms after the
        // latest call.
        handler.postDelayed(dismissRunnable, 3000);
    }

    @Override
    public void onClick(View v, int pos) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
