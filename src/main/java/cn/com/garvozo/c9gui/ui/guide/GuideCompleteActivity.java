/*
 * Shows the final guide step. Confirm opens HomeActivity, passing "GuideWelcomeActivity" as an
 * extra argument. The back button, the top-left icon and the system back key all return to
 * GuideRemoteActivity.
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.os.Bundle;
import android.util.Log;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.GuideCompleActivityBinding;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;

public class GuideCompleteActivity extends BaseActivity<GuideCompleActivityBinding>  {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");

        binding.btnBack.setOnClickListener(v->MixUtils.StartActivity(this,GuideRemoteActivity.class));

        binding.btnConfirm.setOnClickListener(v->MixUtils.StartActivity(this,HomeActivity.class,"GuideWelcomeActivity"));

        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v->onBackPressed());
        binding.btnConfirm.requestFocus();
    }



    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the remote step is started explicitly.
        super.onBackPressed();
        MixUtils.StartActivity(this,GuideRemoteActivity.class);
    }




    private static final String TAG = "GuideCompleteActivity";
}
