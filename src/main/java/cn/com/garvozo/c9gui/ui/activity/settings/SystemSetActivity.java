/*
 * Shows a system settings screen with a three-button radio group whose every tab puts the same
 * empty fragment into the set_fl container. That single fragment is created on the first selection
 * and reused for all three tabs. The first tab is checked right after the listener is attached, so
 * the container is filled when the screen opens. The header buttons open the main or settings
 * screen and finish this activity. In initData, battery icons are bound to shared battery state
 * only on the CP100 model.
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
import cn.com.garvozo.c9gui.base.ImplBaseActivity;
import cn.com.garvozo.c9gui.ui.activity.MainActivity;
import cn.com.garvozo.c9gui.ui.activity.SettingsActivity;
import cn.com.garvozo.c9gui.ui.fragment.settings.EmptyFragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class SystemSetActivity extends ImplBaseActivity {

    /**
     * These are child positions in radio_group. Every one of them maps to the same page below.
     */
    private static final int FRAGMENT_LANGUAGE = 0;
    private static final int FRAGMENT_DATE = 1;
    private static final int FRAGMENT_RESET = 2;


    /**
     * One instance serves all three tabs and stays null until the first selection.
     */
    private EmptyFragment mEmptyFragment;
    RadioGroup radioGroup;
    @Override
    protected void initView() {
        super.initView();
        setActivityTitle(R.string.System);

        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                View radioButton = group.findViewById(checkedId);
                // A checked id that is not a child of the group gives -1. Such an index matches no
                // case, so the committed transaction is empty.
                int index = group.indexOfChild(radioButton);
                switch (index) {
                    // All three cases fall through to one branch. Switching tabs replaces set_fl
                    // with the instance it already holds.
                    case FRAGMENT_LANGUAGE:
                    case FRAGMENT_DATE:
                    case FRAGMENT_RESET:
                        if (mEmptyFragment == null) {
                            mEmptyFragment = new EmptyFragment();
                        }
                        transaction.replace(R.id.set_fl, mEmptyFragment);
                        break;
                }
                // Unlike commit, this does not throw if the state was already saved, but the
                // change may be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        });
        // The listener is already set, so this call loads the empty fragment unless the layout
        // already marks that button checked.
        radioGroup.check(radioGroup.getChildAt(FRAGMENT_LANGUAGE).getId());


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
                Intent mainIntent = new Intent(SystemSetActivity.this, MainActivity.class);
                startActivity(mainIntent);
                // Finishing means this screen is not left underneath the newly started one.
                finish();
            }
        });

        ll_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                Intent mainIntent = new Intent(SystemSetActivity.this, SettingsActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
    }

    @Override
    protected int onLayoutView() {
        return R.layout.activity_system_set_v3;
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
        // On a model property other than CP100, no observers are registered and the battery area
        // is hidden with INVISIBLE, which keeps its layout space.
        if(TextUtils.equals(SystemProperties.get("ro.product.model"), "CP100")){
            ll_battery.setVisibility(View.VISIBLE);
            // Both observers use this activity as lifecycle owner. Each capacity update changes
            // the icon through Util.getBatteryDrawable.
            CommonState.getInstance().batteryCapacity.observe(SystemSetActivity.this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                icon_battery.setImageDrawable(Util.getBatteryDrawable(SystemSetActivity.this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(SystemSetActivity.this, batteryPropertyStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);
                // Only the charging status shows the status icon; all other statuses hide it.
                icon_battery_status.setVisibility(batteryPropertyStatus == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE: View.INVISIBLE);
            });
        }else{
            ll_battery.setVisibility(View.INVISIBLE);
        }
    }
}
