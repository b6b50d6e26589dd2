/*
 * Guide settings screen with no tabs. initView sets the title and wires the home and back bars,
 * and initData adds the battery indicator that is used only on the CP100 model. Home leads to
 * MainActivity and back to SettingsActivity, each started fresh before this activity finishes.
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

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.ImplBaseActivity;
import cn.com.garvozo.c9gui.ui.activity.MainActivity;
import cn.com.garvozo.c9gui.ui.activity.SettingsActivity;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class GuideSetActivity extends ImplBaseActivity {
    @Override
    protected int onLayoutView() {
        // The layout must contain ll_home, ll_view, ll_back2, ll_battery and both battery icons,
        // since all are looked up by id without a null check.
        return R.layout.activity_guide_v3;
    }

    @Override
    protected void initView() {
        super.initView();
        setActivityTitle(R.string.set_guide);


        LinearLayout llHome = findViewById(R.id.ll_home);
        LinearLayout llTopChoose = findViewById(R.id.ll_view);
        LinearLayout llBack = findViewById(R.id.ll_back2);
        // These bars are made visible in code, whatever the layout's own visibility is.
        llHome.setVisibility(View.VISIBLE);
        llTopChoose.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                // Home opens MainActivity and then finishes this activity.
                Intent intent = new Intent(GuideSetActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                // Back starts SettingsActivity as a new launch rather than popping the back stack,
                // then finishes this screen.
                Intent intent = new Intent(GuideSetActivity.this, SettingsActivity.class);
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
     * Only the CP100 model shows the battery row. There, the level icon and charging icon follow
     * the two CommonState values for as long as this activity is their owner.
     */
    private void initBatteryInfo() {
        LinearLayout llBattery = findViewById(R.id.ll_battery);
        ImageView iconBattery = findViewById(R.id.icon_battery);
        ImageView iconBatteryStatus = findViewById(R.id.icon_battery_status);
        String productModel = SystemProperties.get("ro.product.model");
        // The model string must equal CP100 exactly; anything else hides the row.
        if (TextUtils.equals(productModel, "CP100")) {
            llBattery.setVisibility(View.VISIBLE);
            CommonState.getInstance().batteryCapacity.observe(this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                // The level icon comes from Util.getBatteryDrawable, given the capacity that is
                // logged as a percentage above.
                iconBattery.setImageDrawable(Util.getBatteryDrawable(this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(this, batteryPropertyStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);
                // BATTERY_STATUS_CHARGING is the only status that shows the status icon.
                iconBatteryStatus.setVisibility(batteryPropertyStatus.intValue() == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            // INVISIBLE rather than GONE, so the header keeps the same spacing on every model.
            llBattery.setVisibility(View.INVISIBLE);
        }
    }

}
