/*
 * Network settings screen where a radio group places the fragment for the checked tab into
 * R.id.set_fl. Each fragment is created on first use and cached in a field for reuse. The first
 * child position shows EmptyFragment, the second SetFireWallFragment and the third SetQosFragment.
 * initView also wires the home and back bars to MainActivity and SettingsActivity. initData adds
 * the battery indicator for the CP100 model only.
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
import cn.com.garvozo.c9gui.ui.fragment.settings.EmptyFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SetFireWallFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SetQosFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.TR069Fragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class NetworkSetActivity extends ImplBaseActivity {
    /**
     * Found in initView; the listener maps each checked id to the button's position in this group.
     */
    RadioGroup radioGroup;

    private TR069Fragment tr069Fragment;
    /**
     * fragment mark
     */
    private final static int FRAGMENT_NETWORK = 0;
    private final static int FRAGMENT_FIREWALL = 1;
    private final static int FRAGMENT_SERVICEQUALITY = 2;
    private final static int FRAGMENT_SNMP = 3;

    /**
     * Each fragment field is filled on the first check of its tab and reused after that, so a tab
     * switch reattaches the existing instance.
     */
    private EmptyFragment mEmptyFragment;
    private SetFireWallFragment mSetFireWallFragment;
    private SetQosFragment mSetQosFragment;

    @Override
    protected int onLayoutView() {
        // Must provide radio_group, set_fl, the three header bars and the battery views, all of
        // which are looked up by id.
        return R.layout.activity_network_v3;
    }

    @Override
    protected void initView() {
        super.initView();


        setActivityTitle(R.string.NetWork);

        // init RadioGroup
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // One transaction per check change. It is committed even when the position matches
                // no case, and is then empty.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                View radioButton = radioGroup.findViewById(checkedId);
                // The position among the group's children selects the fragment, so button order in
                // the layout must match the constants. For example, the third child gives 2, which
                // loads SetQosFragment. An unknown id yields -1 and no case.
                int index = radioGroup.indexOfChild(radioButton);

                // The cases are written out of position order; only each constant's value matters.
                switch (index) {
                    case FRAGMENT_FIREWALL:
                        if (mSetFireWallFragment == null) {
                            mSetFireWallFragment = new SetFireWallFragment();
                        }
                        fragmentTransaction.replace(R.id.set_fl, mSetFireWallFragment);
                        break;
                    case FRAGMENT_SERVICEQUALITY:
                        if (mSetQosFragment == null) {
                            mSetQosFragment = new SetQosFragment();
                        }
                        fragmentTransaction.replace(R.id.set_fl, mSetQosFragment);
                        break;
                    case FRAGMENT_NETWORK:
                        if (mEmptyFragment == null) {
                            mEmptyFragment = new EmptyFragment();
                        }
                        fragmentTransaction.replace(R.id.set_fl, mEmptyFragment);
                        break;
                }
                // Commits even if the activity's state was already saved, accepting that this swap
                // may be lost when that state is restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
        // Placed after the listener is attached, so checking the first child loads its fragment
        // through the listener. RadioGroup skips the listener when the id is already checked. The
        // group must have a first child with an id.
        radioGroup.check(radioGroup.getChildAt(0).getId());

        LinearLayout llHome = findViewById(R.id.ll_home);
        LinearLayout llTopChoose = findViewById(R.id.ll_view);
        LinearLayout llBack = findViewById(R.id.ll_back2);
        // Visibility of all three bars is set here rather than left to the layout.
        llHome.setVisibility(View.VISIBLE);
        llTopChoose.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                // Home starts MainActivity and finishes this screen.
                Intent intent = new Intent(NetworkSetActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                // Back launches SettingsActivity anew and finishes this screen instead of relying
                // on the back stack.
                Intent intent = new Intent(NetworkSetActivity.this, SettingsActivity.class);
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
     * Shows the battery row only for the CP100 model. There it observes CommonState, with this
     * activity as owner, to update the level icon and the charging icon.
     */
    private void initBatteryInfo() {
        LinearLayout llBattery = findViewById(R.id.ll_battery);
        ImageView iconBattery = findViewById(R.id.icon_battery);
        ImageView iconBatteryStatus = findViewById(R.id.icon_battery_status);
        String productModel = SystemProperties.get("ro.product.model");
        // Exact, case-sensitive comparison; every other model value goes to the else branch.
        if (TextUtils.equals(productModel, "CP100")) {
            llBattery.setVisibility(View.VISIBLE);
            CommonState.getInstance().batteryCapacity.observe(this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                // Util.getBatteryDrawable picks the icon for the reported capacity, which is
                // logged as a percentage on the line before.
                iconBattery.setImageDrawable(Util.getBatteryDrawable(this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(this, batteryPropertyStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);
                // BATTERY_STATUS_CHARGING shows the status icon; every other value hides it.
                iconBatteryStatus.setVisibility(batteryPropertyStatus.intValue() == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            // INVISIBLE keeps the row's space so the other header items do not shift on other
            // models.
            llBattery.setVisibility(View.INVISIBLE);
        }
    }
}
