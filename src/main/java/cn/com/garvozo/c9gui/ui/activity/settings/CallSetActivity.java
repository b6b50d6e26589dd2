/*
 * Call settings screen where a radio group across the top swaps one of two fragments into the
 * R.id.set_fl container. Each fragment is created the first time its tab is checked and then kept
 * in a field, so later switches reuse it. initView wires the tabs and the home and back bars.
 * initData adds a battery indicator, fed from CommonState, only when the device model property is
 * exactly CP100. Home and back each start another activity and then finish this one.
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
import cn.com.garvozo.c9gui.ui.fragment.settings.CallChooseFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.MCUFragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class CallSetActivity extends ImplBaseActivity {
    /**
     * Assigned in initView and read by the checked-change listener to turn a checked id into a
     * child position.
     */
    RadioGroup radioGroup;

    /**
     * fragment mark
     */
    private final static int FRAGMENT_CALLCHOOSE = 0;
    private final static int FRAGMENT_EMCU = 1;

    /**
     * Null until its tab is first checked, then reused, so returning to a tab puts back the same
     * instance rather than a new one.
     */
    private CallChooseFragment mCallChooseFragment;
    private MCUFragment mMcuFragment;

    @Override
    protected int onLayoutView() {
        // This layout must hold every id looked up here: radio_group, set_fl, ll_home, ll_view,
        // ll_back2, ll_battery and the two battery icons.
        return R.layout.activity_call_set_v3;
    }

    @Override
    protected void initView() {
        super.initView();

        setActivityTitle(R.string.Call);

        // init RadioGroup
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A fresh transaction is opened for each change and always committed. When no case
                // matches it is committed with nothing in it.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                View radioButton = radioGroup.findViewById(checkedId);
                // Tabs are told apart by position among the group's children, not by id, so the
                // FRAGMENT_ constants must follow the button order in the layout. For example,
                // checking the second child gives 1 and loads MCUFragment. An id that is not found
                // gives -1, which matches no case.
                int index = radioGroup.indexOfChild(radioButton);

                switch (index) {
                    case FRAGMENT_CALLCHOOSE:
                        if (mCallChooseFragment == null) {
                            mCallChooseFragment = new CallChooseFragment();
                        }
                        fragmentTransaction.replace(R.id.set_fl, mCallChooseFragment);
                        break;
                    case FRAGMENT_EMCU:
                        if (mMcuFragment == null) {
                            mMcuFragment = new MCUFragment();
                        }
                        fragmentTransaction.replace(R.id.set_fl, mMcuFragment);
                        break;
                }
                // Lets the commit go through even after the activity's state is saved, at the cost
                // that this swap may be missing when that state is restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
        // Comes after the listener is set, so checking the first child fires it and loads the
        // first fragment. RadioGroup skips the listener if that id is already checked. The group
        // needs at least one child with an id.
        radioGroup.check(radioGroup.getChildAt(0).getId());

        LinearLayout llHome = findViewById(R.id.ll_home);
        LinearLayout llTopChoose = findViewById(R.id.ll_view);
        LinearLayout llBack = findViewById(R.id.ll_back2);
        // All three header bars are forced visible here, whatever the layout declares.
        llHome.setVisibility(View.VISIBLE);
        llTopChoose.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                // Home opens MainActivity and finishes this screen, so it is not left underneath.
                Intent intent = new Intent(CallSetActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                // Back starts SettingsActivity afresh instead of returning through the back stack,
                // then finishes this screen.
                Intent intent = new Intent(CallSetActivity.this, SettingsActivity.class);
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
     * The battery row appears only on the CP100 model. Two observers registered with this activity
     * as owner then redraw the level icon and toggle the charging icon.
     */
    private void initBatteryInfo() {
        LinearLayout llBattery = findViewById(R.id.ll_battery);
        ImageView iconBattery = findViewById(R.id.icon_battery);
        ImageView iconBatteryStatus = findViewById(R.id.icon_battery_status);
        String productModel = SystemProperties.get("ro.product.model");
        // The match is exact and case-sensitive, so any other model value takes the else branch.
        if (TextUtils.equals(productModel, "CP100")) {
            llBattery.setVisibility(View.VISIBLE);
            CommonState.getInstance().batteryCapacity.observe(this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                iconBattery.setImageDrawable(Util.getBatteryDrawable(this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(this, batteryPropertyStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);
                // Only BATTERY_STATUS_CHARGING shows the status icon; any other value hides it
                // without collapsing the space.
                iconBatteryStatus.setVisibility(batteryPropertyStatus.intValue() == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            // INVISIBLE keeps the row's space, so the rest of the header stays in place on other
            // models.
            llBattery.setVisibility(View.INVISIBLE);
        }
    }

}
