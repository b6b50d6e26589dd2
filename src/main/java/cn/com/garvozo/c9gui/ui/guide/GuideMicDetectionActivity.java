/*
 * Shows a live microphone level during the setup guide and runs the device's local audio loop
 * while the screen has focus. onCreate schedules mRunnable on mHandler; each run asks the Audio
 * request object for the realtime volume, and getInVolume maps volIn to one of eight mic images.
 * Window focus changes switch the audio loop on or off through the same lazily created Audio
 * object. The intent's "extra" string picks the back target and which bottom button row is shown.
 * onDestroy removes pending callbacks, so polling stops with the activity.
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.GuideMicActivityBinding;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.setting.SettingAudioActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.zalmezo.conf.data.RealtimeVolume;
import com.zalmezo.conf.request.Audio;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GuideMicDetectionActivity extends BaseActivity<GuideMicActivityBinding> {

    private final static String TAG = "GuideMicDetectActivity";
    private Audio audioRequest;
    private int delay = 1;
    /**
     * mActivity is only used to skip message handling once the activity is gone; polling itself
     * runs through mRunnable.
     */
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Read once here for btnBack; onResume and onBackPressed read the intent extra again into
     * their own locals.
     */
    private String stringExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        stringExtra = getIntent().getStringExtra("extra");

        binding.btnBack.setOnClickListener(v -> {
            // Only the extra "GuideCloudAccountActivity" returns to the cloud account step; any
            // other value, including null, goes to the register success step.
            if ("GuideCloudAccountActivity".equals(stringExtra)) {
                MixUtils.StartActivity(GuideMicDetectionActivity.this, GuideCloudAccountActivity.class);
            } else {
                MixUtils.StartActivity(GuideMicDetectionActivity.this, GuideRegisterSuccessActivity.class);
            }
        });
        binding.btnConfirm.setOnClickListener(v -> ActivityUtils.startActivity(GuideLoudspeakerActivity.class));
        binding.btSettingAudio.setOnClickListener(v -> MixUtils.StartActivity(GuideMicDetectionActivity.this, SettingAudioActivity.class));


        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> onBackPressed());

        // The first poll runs 300 ms after creation; mRunnable then reposts itself, so polling
        // continues until onDestroy removes it.
        mHandler.postDelayed(mRunnable, 300);

        // Device model "T635" gets its own second tip text; every other model gets the generic
        // one.
        if (TextUtils.equals(DeviceDelegate.getDeviceModel(), "T635")) {
            binding.tvMicTips2.setText(R.string.guide_mic_mic_tip2_cx200);
        } else {
            binding.tvMicTips2.setText(R.string.guide_mic_mic_tip2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String stringExtra = getIntent().getStringExtra("extra");
        Log.i(TAG, "onResume：stringExtra = "+ stringExtra);
        // Extra "SettingAudioActivity" shows llBottom with the audio settings button focused;
        // anything else shows the default row with Confirm focused.
        if (stringExtra != null && TextUtils.equals(stringExtra, "SettingAudioActivity")) {
            binding.llDefaultBottom.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.btSettingAudio.requestFocus();
        }else {
            binding.llDefaultBottom.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.GONE);
            binding.btnConfirm.requestFocus();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i(TAG, "onWindowFocusChanged: " + hasFocus);

        // The loop turns on when the window gains focus and off when it loses it, for example
        // while SettingAudioActivity is in front.
        changeLocalLoopState(hasFocus);
    }

    @Override
    protected void onDestroy() {
        // Both removals come before super.onDestroy; removeCallbacksAndMessages(null) also drops
        // any pending message 1.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        Log.e(TAG, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen before the target step starts: settings for
        // "SettingAudioActivity", cloud account for "GuideCloudAccountActivity", otherwise
        // register success.
        super.onBackPressed();
        String stringExtra = getIntent().getStringExtra("extra");
        Log.e(TAG, "onBackPressed：stringExtra = "+ stringExtra);
        if (stringExtra != null && TextUtils.equals(stringExtra, "SettingAudioActivity")) {
            MixUtils.StartActivity(this, SettingAudioActivity.class);
        } else if ("GuideCloudAccountActivity".equals(stringExtra)){
            MixUtils.StartActivity(this, GuideCloudAccountActivity.class);
        } else {
            MixUtils.StartActivity(this, GuideRegisterSuccessActivity.class);
        }
    }

    private class MyHandler extends Handler {
        private final WeakReference<GuideMicDetectionActivity> mActivity;

        private MyHandler(GuideMicDetectionActivity activity) {
            mActivity = new WeakReference<GuideMicDetectionActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GuideMicDetectionActivity guideMicDetectionActivity = mActivity.get();
            // Message 1 restarts polling after 300 ms; other codes are ignored, and nothing runs
            // once the activity has been collected.
            if (guideMicDetectionActivity != null) {
                switch (msg.what) {
                    case 1:
                        mHandler.postDelayed(mRunnable, 300);
                        break;
                }
            }
        }
    }

    /**
     * Reposts itself after every request whether or not that request succeeds, so polling never
     * stops on failure.
     */
    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            getDynamicDisplay();
            mHandler.postDelayed(this, 300);
        }

    };

    //开启回声
    void changeLocalLoopState(boolean b) {
        // Sends a one-element list {"k":"enable-audio-local-loop","v":b}; both outcomes are only
        // logged, so a failed change gives no on-screen notice.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("k", "enable-audio-local-loop");
        jsonObject.addProperty("v", b);
        // Lazy creation shared with getDynamicDisplay; whichever runs first creates the instance.
        if (audioRequest == null) {
            audioRequest = new Audio();
        }
        List<JsonObject> list = new ArrayList<>();
        list.add(jsonObject);
        audioRequest.setLoopSetting(list, new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> result) {
                Log.d(TAG, result.toString());
            }

            @Override
            public void onFail(RequestException e) {
                Log.d(TAG, e.toString() + "...");
            }
        });
    }

    /**
     * On success volIn goes to getInVolume; on failure an error toast appears, and it can repeat
     * on each 300 ms poll while requests keep failing.
     */
    private void getDynamicDisplay() {
        if (audioRequest == null) {
            audioRequest = new Audio();
        }
        audioRequest.getRealtimeVolume(new Request.Callback<RealtimeVolume>() {
            @Override
            public void onSuccess(RealtimeVolume result) {
                Log.d(TAG, result.toString());
                getInVolume(result.volIn);
            }

            @Override
            public void onFail(RequestException e) {
                ToastUtils.ToastError(MyApp.getString(("Microphone detection interface timed out")) + "!");
            }
        });
    }

    private void getInVolume(final int volIn) {
        // Callbacks can arrive after the view binding is gone; the null check prevents touching
        // it.
        if (binding == null) return;
        // Each range includes its lower bound and excludes its upper one: volIn 1200 falls in
        // 500–1499 and shows mic_2. Negative values and values of 33000 or more match no branch
        // and keep the current image.
        if (volIn >= 0 && volIn < 50) {
            binding.imageMic.setImageResource(R.mipmap.mic_test);
        } else if (volIn >= 50 && volIn < 500) {
            binding.imageMic.setImageResource(R.mipmap.mic_1);
        } else if (volIn >= 500 && volIn < 1500) {
            binding.imageMic.setImageResource(R.mipmap.mic_2);
        } else if (volIn >= 1500 && volIn < 4000) {
            binding.imageMic.setImageResource(R.mipmap.mic_3);
        } else if (volIn >= 4000 && volIn < 6000) {
            binding.imageMic.setImageResource(R.mipmap.mic_4);
        } else if (volIn >= 6000 && volIn < 8000) {
            binding.imageMic.setImageResource(R.mipmap.mic_5);
        } else if (volIn >= 8000 && volIn < 10000) {
            binding.imageMic.setImageResource(R.mipmap.mic_6);
        } else if (volIn >= 10000 && volIn < 33000) {
            binding.imageMic.setImageResource(R.mipmap.mic_7);
        }
    }
}
