/*
 * First guide screen: shows the device image and a welcome title followed by the terminal alias or
 * mode. Confirm opens the language step, while Back and the top-right button just finish.
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.os.Bundle;
import android.util.Log;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.GuideWelcomeBinding;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;

import com.zalmezo.gui.sdk.device.DeviceDelegate;

public class GuideWelcomeActivity extends BaseActivity<GuideWelcomeBinding> {

    private static final String TAG = "GuideWelcomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");

        // The image resource id comes from the device reported by DeviceDelegate.
        binding.ivTerminal.setImageDrawable(getResources().getDrawable(DeviceDelegate.getDevice().getImageId()));

        // The alias is preferred; when it is empty the title ends with TERMINAL_MODE instead, as
        // title + " " + mode.
        if (!Constants.TERMINAL_ALIAS.isEmpty()) {
            binding.tvWelcomeTitle.setText(getString(R.string.guide_welcome_title)+" "+Constants.TERMINAL_ALIAS);
        } else {
            binding.tvWelcomeTitle.setText(getString(R.string.guide_welcome_title)+" "+Constants.TERMINAL_MODE);
        }
        binding.tvWelcomeContent.setSpeed(-3);
        binding.btnConfirm.setOnClickListener(v -> MixUtils.StartActivity(GuideWelcomeActivity.this, GuideLanguageActivity.class));
        // Unlike later steps, this screen only finishes and starts no other screen.
        binding.btnBack.setOnClickListener(v -> finish());

        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> finish());
    }

}
