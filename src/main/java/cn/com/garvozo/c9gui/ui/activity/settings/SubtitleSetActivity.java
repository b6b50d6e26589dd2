/*
 * Shows a subtitle settings screen where four radio buttons choose which page fragment fills the
 * set_fl container. For the terminal title and banner tabs, Constants.isC9() decides at first
 * selection which fragment class is built. The caption tab is hidden when isC9() is true, but it
 * keeps its child index. Each fragment is cached in a field after it is created, and the first tab
 * is selected once the listener is attached. The two header buttons lead to the main or settings
 * screen and then finish this activity. In initData, on the CP100 model only, the battery icons
 * are bound to shared battery state.
 */
package cn.com.garvozo.c9gui.ui.activity.settings;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.base.ImplBaseActivity;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.ui.activity.MainActivity;
import cn.com.garvozo.c9gui.ui.activity.SettingsActivity;
import cn.com.garvozo.c9gui.ui.fragment.settings.SendMsgFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SubBannerFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SubBannerFragment2;
import cn.com.garvozo.c9gui.ui.fragment.settings.SubCaptionFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SubTitleFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SubTitleFragment2;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class SubtitleSetActivity extends ImplBaseActivity {

    /**
     * These values are child indexes in radio_group, and hidden children still count. Hiding the
     * caption button therefore leaves the message button at index 3.
     */
    private static final int FRAGMENT_TERMINALNAME = 0;
    private static final int FRAGMENT_BANNER = 1;
    private static final int FRAGMENT_CAPTION = 2;
    private static final int FRAGMENT_MESSAGE = 3;

    /**
     * These fields are typed as BaseFragment because the concrete class for the title and banner
     * pages depends on Constants.isC9().
     */
    private BaseFragment mSubTitleFragment2;// 终端标题 机身标题
    private BaseFragment mSubBannerFragment2;// banner
    private BaseFragment msubCaptionFragment;// caption
    private BaseFragment msubMsgFragment;// message
    RadioGroup radioGroup;

    @Override  //设置界面的标题
    protected void initView() {
        super.initView();
        setActivityTitle(R.string.Subtitle);

        radioGroup = findViewById(R.id.radio_group);
        // GONE removes the caption button from the layout and from touch, but it stays child 2, so
        // the index mapping below is unchanged.
        radioGroup.getChildAt(FRAGMENT_CAPTION).setVisibility(Constants.isC9() ? View.GONE : View.VISIBLE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                View radioButton = group.findViewById(checkedId);
                // If the checked id is not a child of the group, the index is -1, no case matches,
                // and an empty transaction is committed.
                int index = group.indexOfChild(radioButton);
                switch (index) {
                    case FRAGMENT_TERMINALNAME:
                        // isC9() is checked only while the field is null, so the variant created
                        // on first selection is kept for the rest of the activity's life.
                        if (mSubTitleFragment2 == null) {
                            if (Constants.isC9()) {
                                Log.i(TAG, "onCheckedChanged: SubTitleFragment...");
                                mSubTitleFragment2 = new SubTitleFragment();
                            }
                            else {
                                Log.i(TAG, "onCheckedChanged: SubTitleFragment2...");
                                mSubTitleFragment2 = new SubTitleFragment2();
                            }
                        }
                        transaction.replace(R.id.set_fl, mSubTitleFragment2);
                        break;

                    case FRAGMENT_BANNER:
                        if (mSubBannerFragment2 == null) {
                            // Same rule as the terminal title tab: SubBannerFragment when isC9()
                            // is true, SubBannerFragment2 otherwise.
                            if (Constants.isC9())
                                mSubBannerFragment2 = new SubBannerFragment();
                            else
                                mSubBannerFragment2 = new SubBannerFragment2();
                        }
                        transaction.replace(R.id.set_fl, mSubBannerFragment2);
                        break;
                    case FRAGMENT_CAPTION:
                        // Created only on first selection, and reachable only when the caption
                        // button is visible.
                        if (msubCaptionFragment == null)
                            msubCaptionFragment = new SubCaptionFragment();
                        transaction.replace(R.id.set_fl, msubCaptionFragment);
                        break;
                    case FRAGMENT_MESSAGE:
                        if (msubMsgFragment == null)
                            msubMsgFragment = new SendMsgFragment();
                        transaction.replace(R.id.set_fl, msubMsgFragment);
                        break;
                }
                // Committing with possible state loss avoids an exception after the activity state
                // was saved. The page swap may then be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        });
        // Runs after the listener is attached so the initial check loads the title page.
        // RadioGroup skips the callback if that button is already the checked one.
        radioGroup.check(radioGroup.getChildAt(FRAGMENT_TERMINALNAME).getId());


        LinearLayout ll_back = findViewById(R.id.ll_home);
        LinearLayout ll_view = findViewById(R.id.ll_view);
        LinearLayout ll_back2 = findViewById(R.id.ll_back2);
        ll_back.setVisibility(View.VISIBLE);
        ll_view.setVisibility(View.VISIBLE);
        ll_back2.setVisibility(View.VISIBLE);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                Intent mainIntent = new Intent(SubtitleSetActivity.this, MainActivity.class);
                startActivity(mainIntent);
                // Finishing means this screen is not left underneath the newly started one.
                finish();
            }
        });
        ll_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                Intent mainIntent = new Intent(SubtitleSetActivity.this, SettingsActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
    }


    @Override
    protected int onLayoutView() {
        return R.layout.activity_subtitle_set_v3;
    }

    @Override
    protected void initData() {
        super.initData();
        initBatteryInfo();
    }

    private void initBatteryInfo(){
        LinearLayout ll_battery = findViewById(R.id.ll_battery);
        ImageView icon_battery = findViewById(R.id.icon_battery);
        ImageView icon_battery_status = findViewById(R.id.icon_battery_status);
        // Only the CP100 model property shows the battery area and registers observers. On any
        // other model the area is hidden with INVISIBLE, which keeps its layout space.
        if(TextUtils.equals(SystemProperties.get("ro.product.model"), "CP100")){
            ll_battery.setVisibility(View.VISIBLE);
            // The observers are tied to this activity's lifecycle. Each capacity update swaps in
            // the drawable chosen by Util.getBatteryDrawable.
            CommonState.getInstance().batteryCapacity.observe(SubtitleSetActivity.this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                icon_battery.setImageDrawable(Util.getBatteryDrawable(SubtitleSetActivity.this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(SubtitleSetActivity.this, batteryPropertyStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);
                // The status icon shows only for BATTERY_STATUS_CHARGING and is hidden for every
                // other status.
                icon_battery_status.setVisibility(batteryPropertyStatus == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE: View.INVISIBLE);
            });
        }else{
            ll_battery.setVisibility(View.INVISIBLE);
        }
    }


}
