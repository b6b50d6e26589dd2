/*
 * Settings screen for the "Other" group. A radio group swaps UpgradeFragment, PowerFragment or
 * LogFragment into R.id.set_fl according to the checked button's position. Each fragment is made
 * the first time its tab is chosen and kept in a field for later switches. initView wires the tabs
 * plus the home and back bars. initData adds the battery indicator, which appears only when the
 * device model is CP100.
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

import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.ImplBaseActivity;
import cn.com.garvozo.c9gui.ui.activity.MainActivity;
import cn.com.garvozo.c9gui.ui.activity.SettingsActivity;
import cn.com.garvozo.c9gui.ui.fragment.settings.LogFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.PowerFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.UpgradeFragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class OtherSetActivity extends ImplBaseActivity {
    /**
     * Set in initView; the listener uses it to find the checked button and its child position.
     */
    RadioGroup radioGroup;

    /**
     * fragment mark
     */
    private final static int FRAGMENT_UPGRADE = 0;
    private final static int FRAGMENT_POWER = 1;
    private final static int FRAGMENT_LOGGING = 2;

    /**
     * These three fields start null and are each filled the first time their tab is checked, so
     * returning to a tab reuses the same fragment.
     */
    private UpgradeFragment mUpgradeFragment;
    private PowerFragment mPowerFragment;
    private LogFragment mLogFragment;

    @Override
    protected int onLayoutView() {
        // The layout must include radio_group, set_fl, ll_home, ll_view, ll_back2, ll_battery and
        // both battery icons.
        return R.layout.activity_other_set_v3;
    }

    @Override
    protected void initView() {
        super.initView();


        setActivityTitle(R.string.Other);

        // init RadioGroup
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A transaction is started and committed on every change, even if no case below
                // matches.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                View radioButton = radioGroup.findViewById(checkedId);
                // Selection goes by child position, so the order of buttons in the layout must
                // match the constants. For example, the third child gives 2 and loads LogFragment.
                // A checked id that is not found gives -1 and changes nothing.
                int index = radioGroup.indexOfChild(radioButton);

                switch (index) {
                    case FRAGMENT_UPGRADE:
                        if (mUpgradeFragment == null) {
                            mUpgradeFragment = new UpgradeFragment();
                        }
                        fragmentTransaction.replace(R.id.set_fl, mUpgradeFragment);
                        break;
                    case FRAGMENT_POWER:
                        if (mPowerFragment == null) {
                            mPowerFragment = new PowerFragment();
                        }
                        fragmentTransaction.replace(R.id.set_fl, mPowerFragment);
                        break;
                    case FRAGMENT_LOGGING:
                        if (mLogFragment == null) {
                            mLogFragment = new LogFragment();
                        }
                        fragmentTransaction.replace(R.id.set_fl, mLogFragment);
                        break;
                }
                // Allowed even after the activity saved its state, in which case this swap may be
                // missing after a restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
        // The listener is already set, so checking the first child loads the upgrade tab through
        // it. RadioGroup skips the listener if that id is already checked. At least one child with
        // an id is needed.
        radioGroup.check(radioGroup.getChildAt(0).getId());

        LinearLayout llHome = findViewById(R.id.ll_home);
        LinearLayout llTopChoose = findViewById(R.id.ll_view);
        LinearLayout llBack = findViewById(R.id.ll_back2);
        // The three header bars are switched on here regardless of the layout.
        llHome.setVisibility(View.VISIBLE);
        llTopChoose.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                // Home goes to MainActivity and finishes this activity.
                Intent intent = new Intent(OtherSetActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                // Back starts SettingsActivity fresh and then finishes this screen.
                Intent intent = new Intent(OtherSetActivity.this, SettingsActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        initBatteryInfo();
    }


    /**
     * The battery row is shown only on the CP100 model. Its icons then track the CommonState
     * capacity and status values, with this activity as observer owner.
     */
    private void initBatteryInfo() {
        LinearLayout llBattery = findViewById(R.id.ll_battery);
        ImageView iconBattery = findViewById(R.id.icon_battery);
        ImageView iconBatteryStatus = findViewById(R.id.icon_battery_status);
        String productModel = SystemProperties.get("ro.product.model");
        // Only an exact CP100 match shows the row.
        if (TextUtils.equals(productModel, "CP100")) {
            llBattery.setVisibility(View.VISIBLE);
            CommonState.getInstance().batteryCapacity.observe(this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                // The icon for the given capacity comes from Util.getBatteryDrawable.
                iconBattery.setImageDrawable(Util.getBatteryDrawable(this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(this, batteryPropertyStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);
                // Only BATTERY_STATUS_CHARGING makes the status icon visible.
                iconBatteryStatus.setVisibility(batteryPropertyStatus.intValue() == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            // Hidden with INVISIBLE so the header layout keeps its spacing.
            llBattery.setVisibility(View.INVISIBLE);
        }
    }

}
