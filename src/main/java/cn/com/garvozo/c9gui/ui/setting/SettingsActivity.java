/*
 * Shows the settings menu and opens the matching settings screen for a tapped row after a 50 ms
 * delay. A shared lockClick flag lets only the first tap count: every row checks and sets it, and
 * onResume clears it when the screen returns, so rapid double taps open just one screen. The
 * account row picks its target from registration state that RegisterStatusViewModel loads when the
 * screen is created.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.os.Bundle;
import android.os.Handler;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.SettingsNewBinding;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.guide.GuideWelcomeActivity;

import com.zalmezo.gui.sdk.account.RegisterStatusViewModel;

public class SettingsActivity extends BaseActivity<SettingsNewBinding> {

    private RegisterStatusViewModel registerStatusViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModelProvider comes from BaseActivity. get() is called here, before any row can be
        // tapped, and the account row later reads the view model's list.
        registerStatusViewModel = viewModelProvider.get(RegisterStatusViewModel.class);
        registerStatusViewModel.get();
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> finish());

        // Each row follows the same pattern: return if a tap is already being handled, set
        // lockClick, then post the navigation 50 ms later on a new Handler.
        binding.rvQuick.setOnClickListener(view -> {
            if (lockClick) {
                return;
            }
            lockClick = true;
            new Handler().postDelayed(() -> GoToActivity(GuideWelcomeActivity.class), 50);
        });
        binding.rvNetwork.setOnClickListener(view -> {
            if (lockClick) {
                return;
            }
            lockClick = true;
            new Handler().postDelayed(() -> GoToActivity(SettingNetworkActivity.class), 50);
        });
        binding.rvAccount.setOnClickListener(view -> {
            if (lockClick) {
                return;
            }
            lockClick = true;
            // A non-empty registration list opens RegisterSuccessActivity; a null or empty list
            // opens SettingAccountActivity.
            if(registerStatusViewModel.list.getValue() != null && registerStatusViewModel.list.getValue().size() > 0){
                new Handler().postDelayed(() -> GoToActivity(RegisterSuccessActivity.class), 50);
            }else{
                new Handler().postDelayed(() -> GoToActivity(SettingAccountActivity.class), 50);
            }
        });
        binding.rvVideo.setOnClickListener(view -> {
            if (lockClick) {
                return;
            }
            lockClick = true;
            new Handler().postDelayed(() -> GoToActivity(SettingVideoActivity.class), 50);
        });
        binding.rvVoice.setOnClickListener(view -> {
            if (lockClick) {
                return;
            }
            lockClick = true;
            new Handler().postDelayed(() -> GoToActivity(SettingAudioActivity.class), 50);
        });
        binding.rvCommon.setOnClickListener(view -> {
            if (lockClick) {
                return;
            }
            lockClick = true;
            new Handler().postDelayed(() -> GoToActivity(SettingCommonActivity.class), 50);
        });
        binding.rvLayout.setOnClickListener(view -> {
            if (lockClick) {
                return;
            }
            lockClick = true;
            new Handler().postDelayed(() -> GoToActivity(SettingLayoutActivity.class), 50);
        });
        binding.rvDetection.setOnClickListener(view -> {
            if (lockClick) {
                return;
            }
            lockClick = true;
            new Handler().postDelayed(() -> GoToActivity(OnShotDetectActivity.class), 50);
        });
        binding.rvAbout.setOnClickListener(view -> {
            if (lockClick) {
                return;
            }
            lockClick = true;
            new Handler().postDelayed(() -> GoToActivity(AboutActivity.class), 50);
        });
    }

    /**
     * Set by the first row tap and never cleared by the tap handlers, so all rows stay inert until
     * onResume resets it.
     */
    private boolean lockClick = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the rows each time this screen comes to the foreground, including the first
        // resume after onCreate.
        lockClick = false;
    }
}
