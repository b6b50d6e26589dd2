/*
 * Network settings screen that hosts a ViewPager holding a single EthernetFragment. The confirm
 * button posts MessageBean(true, TAG) on the default EventBus, leaving any subscriber to act on
 * it. Page changes go through switchPage, which records the index, hides confirm on pages 1 and 2
 * and moves the pager. The home button opens HomeActivity, and the back icon finishes the
 * activity.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivitySetNetworkBinding;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.c9gui.ui.adapter.MainActivityAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.ui.network.EthernetFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Network settings.
 */
public class SettingNetworkActivity extends BaseActivity<ActivitySetNetworkBinding> implements View.OnFocusChangeListener {
    private static final String TAG = "SettingNetworkActivity";

    /**
     * The pages handed to MainActivityAdapter; only mEthernetFragment is added, in initFragment.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final EthernetFragment mEthernetFragment = new EthernetFragment();
    private List<TextView> tags;
    /**
     * Index last passed to switchPage. It is set on each page selection and starts at 0.
     */
    private int currentTagIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initFragment();//Initialize the Fragment interface and data
        rootBinding.llHome.setVisibility(View.VISIBLE);
        rootBinding.home.setOnClickListener(v -> {
            GoToActivity(HomeActivity.class);
        });
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus){
            // The background is applied again each time the window gains focus.
            binding.rlRoot.setBackgroundDrawable(getResources().getDrawable(R.drawable.commonbackground));
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int Id = v.getId();
    }
    private void switchPage(int index) {
        log.d("switchPage", ", index: ", index);
        currentTagIndex = index;
        updateTabStatus(currentTagIndex);
        // Confirm is hidden only for indices 1 and 2; index 0 and any other index show it.
        if (index == 2 || index == 1 ){
            binding.btnConfirm.setVisibility(View.GONE);
        } else {
            binding.btnConfirm.setVisibility(View.VISIBLE);
        }
        binding.viewPagerNetwork.setCurrentItem(index);
    }
    private void initFragment() {
        // The fragments reach the screen through MainActivityAdapter below; this transaction only
        // begins and commits.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragments.add(mEthernetFragment);
        transaction.commitAllowingStateLoss();
        MainActivityAdapter adapter = new MainActivityAdapter(getSupportFragmentManager(), fragments);
        binding.viewPagerNetwork.setAdapter(adapter);
        binding.viewPagerNetwork.setOnPageChangeListener(pageListener);
        // Keeps up to two pages on each side of the current one alive.
        binding.viewPagerNetwork.setOffscreenPageLimit(2);
        binding.btnConfirm.setOnClickListener(v -> {
            Log.i(TAG, "onClick: btn_confirm");
            // The posted MessageBean carries true and this activity's TAG.
            EventBus.getDefault().post(new MessageBean(true, TAG));
        });
        // onCreate sets the back-icon listener again after initFragment returns, so that later
        // listener is the active one; both of them finish the activity.
        rootBinding.setting.setOnClickListener(v -> {
            Log.i(TAG, "onClick: ll_settings");
            finish();
        });

    }

    /**
     * Forwards only page selection to switchPage; scroll progress and scroll state changes are
     * ignored.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            switchPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

    };

    private void updateTabStatus(int index) {

    }
}
