/*
 * Remote control key guide step: chooses the key image that matches the default locale, then goes
 * to the complete step on Confirm or back to the common step on Back.
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.os.Bundle;
import android.util.Log;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.GuideRemoteActivityBinding;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;

import java.util.Locale;

public class GuideRemoteActivity extends BaseActivity<GuideRemoteActivityBinding> {

    private static final String TAG = "GuideRemoteActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        // Locale.toString gives forms such as "zh_CN" or "en_US"; a locale matching no case, such
        // as "fr_FR", keeps the image set by the layout.
        String language = Locale.getDefault().toString();
        switch (language) {
            case "zh_CN":
                binding.ivKey.setImageDrawable(getResources().getDrawable(R.mipmap.key_chinese));
                break;
            case "en":
            case "en_US":
                binding.ivKey.setImageDrawable(getResources().getDrawable(R.mipmap.key_english));
                break;
            case "zh_TW":
                binding.ivKey.setImageDrawable(getResources().getDrawable(R.mipmap.key_zh_tw));
                break;
        }

        binding.btnBack.setOnClickListener(v -> MixUtils.StartActivity(GuideRemoteActivity.this, GuideCommonActivity.class));
        binding.btnConfirm.setOnClickListener(v -> MixUtils.StartActivity(GuideRemoteActivity.this, GuideCompleteActivity.class));

        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> onBackPressed());

        binding.btnConfirm.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Opens the common step after super.onBackPressed has finished this screen.
        super.onBackPressed();
        MixUtils.StartActivity(GuideRemoteActivity.this, GuideCommonActivity.class);
    }
}
