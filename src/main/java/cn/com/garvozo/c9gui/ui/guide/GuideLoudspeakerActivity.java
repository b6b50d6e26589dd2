/*
 * Guide screen for setting the audio input and output gain with two seek bars. The bars and their
 * number labels follow the setting LiveData of AudioSettingViewModel, which is refreshed each time
 * the window gains focus. Changes the user makes by dragging are sent through Setting. Progress
 * changes made by the program only update the labels, so values loaded from the view model are not
 * sent back. Confirm moves on to the common guide screen, and back closes this one.
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.os.Bundle;
import android.util.Log;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.GuideLoudspeakerActivityBinding;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;

import com.zalmezo.conf.request.Setting;
import com.zalmezo.gui.sdk.setting.AudioSettingViewModel;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class GuideLoudspeakerActivity extends BaseActivity<GuideLoudspeakerActivityBinding> {

    private static final String TAG = "GuidespeakerActivity";
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    /**
     * Fetched from the provider returned by GlobalViewModelProvider.get() when the activity object
     * is built, so it is already available before onCreate runs.
     */
    private AudioSettingViewModel audioSettingViewModel = viewModelProvider.get(AudioSettingViewModel.class);
    private Setting setting = new Setting();
    /**
     * Latest positions of the output and input bars. They are updated on every change, whether it
     * comes from the user or from setProgress.
     */
    private int mProgress;
    private int inProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        binding.sbQuotaIn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                Log.e(TAG, "onProgressChanged in: " + progress);
                inProgress = progress;
                binding.tvQuotaIn.setText(Integer.toString(progress));
                // Only changes made by the user send input-gain. The observer's setProgress calls
                // also arrive here with fromUser false and would otherwise send the loaded value
                // straight back. A failure is only logged, so the bar can show a value that was
                // not applied.
                if(fromUser)
                {
                    if(setting == null)
                    {
                        setting = new Setting();
                    }
                    setting.setAudioInSetting("input-gain", progress, new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            Log.e("test_t", "setAudioInSetting success");
                        }

                        @Override
                        public void onFail(RequestException e) {
                            Log.e("test_t", "setAudioInSetting fail:"+e.toString());
                        }
                    });
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.sbQuota.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                Log.e(TAG, "onProgressChanged: " + progress);
                mProgress = progress;
                binding.tvQuota.setText(Integer.toString(progress));
                // The same guard applies to the output bar, which sends output-gain through
                // setAudioSetting instead of setAudioInSetting.
                if(fromUser)
                {
                    if(setting == null)
                    {
                        setting = new Setting();
                    }
                    setting.setAudioSetting("output-gain", progress, new Request.CallbackNoData() {
                        @Override
                        public void onSuccess() {
                            Log.e("test_t", "output-gain success");
                        }

                        @Override
                        public void onFail(RequestException e) {
                            Log.e("test_t", "output-gain fail:"+e.toString());
                        }
                    });
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The back button simply closes this screen; the top-right icon goes through
        // onBackPressed.
        binding.btnBack.setOnClickListener(v -> finish());

        binding.btnConfirm.setOnClickListener(v -> {
            MixUtils.StartActivity(this, GuideCommonActivity.class);
        });

        //右上角返回按钮
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> this.onBackPressed());

        // Sets both bars and labels from the loaded setting. Because setProgress fires
        // onProgressChanged, the labels and the progress fields end up matching the bars.
        audioSettingViewModel.setting.observe(GuideLoudspeakerActivity.this, data -> {
                    Log.i(TAG, "audioSettingData: outputVolume = " + data.outputVolume);
                    binding.tvQuotaIn.setText("" + data.inputVolume);
                    binding.sbQuotaIn.setProgress(data.inputVolume);

                    binding.tvQuota.setText(""+data.outputVolume);
                    binding.sbQuota.setProgress(data.outputVolume);
                }
        );
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Refreshes the audio settings each time the window gains focus, for example when the user
        // returns from another screen or a dialog. The result arrives through the observer set in
        // onCreate.
        if (hasFocus) {
            audioSettingViewModel.update();
        }
        super.onWindowFocusChanged(hasFocus);
    }



    @Override
    protected void onResume() {
        super.onResume();
        binding.btnConfirm.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling and then calls finish explicitly.
        super.onBackPressed();
        finish();
    }
}
