/*
 * Network step of the setup guide: hosts a single EthernetFragment in a ViewPager and wires the
 * navigation buttons. Confirm posts MessageBean(true, "GuideNetworkActivity") on the default
 * EventBus instead of starting another screen, so subscribers elsewhere decide what follows. Skip
 * opens the cloud account step with extra "GUIDE_NETWORK_ACTIVITY", while Back and the top-right
 * button return to interface detection.
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.GuideNetworkActivityBinding;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.adapter.MainActivityAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.network.EthernetFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GuideNetworkActivity extends BaseActivity<GuideNetworkActivityBinding> implements View.OnFocusChangeListener {

    private static final String TAG = "GuideNetworkActivity";
    private EthernetFragment mEthernetFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");

        binding.btnBackPrevious.setOnClickListener(v -> MixUtils.StartActivity(GuideNetworkActivity.this, GuideInterfaceDetectionActivity.class));
        // No navigation happens here; the next step depends on whoever handles this event.
        binding.btnConfirm.setOnClickListener(v -> EventBus.getDefault().post(new MessageBean(true, "GuideNetworkActivity")));
        binding.btnSkip.setOnClickListener(v -> {
            // GuideRegisterSuccessActivity also opens the cloud account step with this extra.
            MixUtils.StartActivity(GuideNetworkActivity.this, GuideCloudAccountActivity.class, "GUIDE_NETWORK_ACTIVITY");
        });

        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> onBackPressed());

        initFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e(TAG, "onBackPressed");
        // super.onBackPressed finishes this screen first, then the previous guide step is started.
        MixUtils.StartActivity(GuideNetworkActivity.this, GuideInterfaceDetectionActivity.class);
    }

    /**
     * Page selection just calls switchPage; with one fragment, index 0 is the only page.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) { switchPage(position); }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    @Override
    public void onFocusChange(View view, boolean b) {
        // The switch has only a default branch, so every view id passes through with no action.
        switch (view.getId()){

            default:
                break;
        }
    }

    private void initFragment(){
        fragments.clear();
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mEthernetFragment = new EthernetFragment();
        fragments.add(mEthernetFragment);
        mFragmentTransaction.commitAllowingStateLoss();
        // The adapter receives the fragments list, which holds only mEthernetFragment after
        // initFragment.
        MainActivityAdapter adapter = new MainActivityAdapter(this.getSupportFragmentManager(), fragments);
        binding.viewPagerNetwork.setAdapter(adapter);
        binding.viewPagerNetwork.setOnPageChangeListener(pageListener);
        binding.viewPagerNetwork.setOffscreenPageLimit(2);
        switchPage(0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Each time the window regains focus, for example after a dialog closes, focus moves back
        // to Confirm.
        if (hasFocus) {
            binding.btnConfirm.requestFocus();
        }
        super.onWindowFocusChanged(hasFocus);

    }

    private void switchPage(int index) {
        log.d("switchPage", ", index: ", index);
        binding.viewPagerNetwork.setCurrentItem(index);
    }
}
