/*
 * Runs the network settings screen. initView looks up the tab rows, labels and confirm button in
 * activity_set_network, then builds a ViewPager whose only page is an EthernetFragment. The back
 * row goes to SettingsActivity. A click on the confirm button posts a MessageBean on the default
 * EventBus, so subscribers elsewhere can react. onLayoutView sets the keyboard mode on the window
 * while it supplies the layout id.
 */
package cn.com.garvozo.gui.activity.settings;

import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.c9gui.ui.adapter.MainActivityAdapter;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.gui.guide.network.EthernetFragment;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.view.ScaleLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SettingNetworkActivity extends BaseActivity {
    private static final String TAG = "SettingNetworkActivity";
    private LinearLayout ll_ethernet, ll_wifi, ll_set_proxy;
    private TextView tv_ethernet, tv_wifi, tv_set_proxy;
    private ScaleLayout btn_confirm;
    private ViewPager mViewPager;
    /**
     * Page list handed to MainActivityAdapter. initFragment clears it before adding, so a repeated
     * call does not leave two Ethernet pages behind.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private EthernetFragment mEthernetFragment;

    @Override
    protected int onLayoutView() {
        // With SOFT_INPUT_ADJUST_PAN the window pans to keep the focused input above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_set_network;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void initView() {
        // initFragment below uses mViewPager, so the views must be looked up before it runs;
        // otherwise the pager would still be null there.
        mViewPager = (ViewPager) $(R.id.view_pager_network);
        ll_ethernet = (LinearLayout) $(R.id.ll_ethernet);
        ll_wifi = (LinearLayout) $(R.id.ll_wifi);
        ll_set_proxy = (LinearLayout) $(R.id.ll_set_proxy);
        tv_ethernet = (TextView) $(R.id.tv_ethernet);
        tv_wifi = (TextView) $(R.id.tv_wifi);
        tv_set_proxy = (TextView) $(R.id.tv_set_proxy);
        btn_confirm = (ScaleLayout) $(R.id.btn_confirm);
        initFragment();
        LinearLayout ll_back = (LinearLayout) $(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this screen by handing SettingsActivity to MixUtils.StartActivity.
                MixUtils.StartActivity(SettingNetworkActivity.this, SettingsActivity.class);
            }
        });
    }

    private void setDisabled() {
        btn_confirm.setTextColor(getResources().getColor(R.color.grey));
        btn_confirm.setFocusable(false);
        btn_confirm.setEnabled(false);
        btn_confirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_skip_sel));
    }

    private void setEnabled() {
        btn_confirm.setTextColor(getResources().getColor(R.color.white));
        btn_confirm.setEnabled(true);
        btn_confirm.setFocusable(true);
        btn_confirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_confirm_sel));
    }

    private void initFragment() {
        fragments.clear();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mEthernetFragment = new EthernetFragment();
        fragments.add(mEthernetFragment);
        transaction.commitAllowingStateLoss();
        // The adapter gets the support fragment manager and the one-element list. Index 0 is
        // therefore the EthernetFragment, and setCurrentItem(0) shows it.
        MainActivityAdapter mainAdapter = new MainActivityAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mainAdapter);
        mViewPager.setOnPageChangeListener(pageListener);
        mViewPager.setCurrentItem(0);
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    public void onClick(View view) {
        // Only the confirm button's id posts. The MessageBean carries true and this class's TAG,
        // "SettingNetworkActivity", which lets subscribers tell which screen sent it.
        if (view.getId() == R.id.btn_confirm)
            EventBus.getDefault().post(new MessageBean(true, TAG));
    }

}
