/*
 * Protocol settings screen where a radio group places H323Fragment or SIPFragment into
 * R.id.set_fl, depending on the checked button's position. Each fragment is built the first time
 * it is selected and then reused from its field. initView also makes the home and back bars
 * visible and routes them to MainActivity and SettingsActivity. initData adds a battery indicator
 * that appears only on the CP100 model.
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
import cn.com.garvozo.c9gui.ui.fragment.settings.H323Fragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SIPFragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class ProtocolSetActivity extends ImplBaseActivity {

    @Override
    protected int onLayoutView() {
        // This layout has to supply radio_group, set_fl, the three header bars and the battery row
        // and icons, all looked up by id.
        return R.layout.activity_protocol_set_v3;
    }

    /**
     * Filled in initView and used by the listener to turn a checked id into a child position.
     */
    RadioGroup radioGroup;

    /**
     * fragment mark
     */
    private final static int FRAGMENT_H323 = 0;
    private final static int FRAGMENT_SIP = 1;

    /**
     * Created on the first check of its tab, then kept and reused on every later switch to that
     * tab.
     */
    private H323Fragment mH323Fragment;
    private SIPFragment mSipFragment;

    @Override
    protected void initView() {
        super.initView();

        setActivityTitle(R.string.Protocol);

        // init RadioGroup
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Opened and committed on each change, empty when the position matches no case.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                View radioButton = radioGroup.findViewById(checkedId);
                // The fragment is picked by the button's position among the children, so the
                // layout's button order must match FRAGMENT_H323 and FRAGMENT_SIP. For example,
                // the second child gives 1, which loads SIPFragment. An unfound id gives -1 and no
                // swap.
                int index = radioGroup.indexOfChild(radioButton);

                switch (index) {
                    case FRAGMENT_H323:
                        if (mH323Fragment == null) {
                            mH323Fragment = new H323Fragment();
                        }
                        fragmentTransaction.replace(R.id.set_fl, mH323Fragment);
                        break;
                    case FRAGMENT_SIP:
                        if (mSipFragment == null) {
                            mSipFragment = new SIPFragment();
                        }
                        fragmentTransaction.replace(R.id.set_fl, mSipFragment);
                        break;
                }
                // Goes through even after the state is saved, so the swap may be lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
        // Set after the listener so the first tab's fragment loads through it. RadioGroup skips
        // the listener if that child is already checked. A first child with an id must exist.
        radioGroup.check(radioGroup.getChildAt(0).getId());

        LinearLayout llHome = findViewById(R.id.ll_home);
        LinearLayout llTopChoose = findViewById(R.id.ll_view);
        LinearLayout llBack = findViewById(R.id.ll_back2);
        // Forces the header bars visible in code.
        llHome.setVisibility(View.VISIBLE);
        llTopChoose.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                // Home starts MainActivity, then finishes this screen.
                Intent intent = new Intent(ProtocolSetActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                // Back starts a new SettingsActivity and finishes this one instead of popping the
                // back stack.
                Intent intent = new Intent(ProtocolSetActivity.this, SettingsActivity.class);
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
     * On the CP100 model the battery row is shown, and two CommonState observers owned by this
     * activity keep the level icon and charging icon current.
     */
    private void initBatteryInfo() {
        LinearLayout llBattery = findViewById(R.id.ll_battery);
        ImageView iconBattery = findViewById(R.id.icon_battery);
        ImageView iconBatteryStatus = findViewById(R.id.icon_battery_status);
        String productModel = SystemProperties.get("ro.product.model");
        // The model must equal CP100 exactly; any other value hides the row.
        if (TextUtils.equals(productModel, "CP100")) {
            llBattery.setVisibility(View.VISIBLE);
            CommonState.getInstance().batteryCapacity.observe(this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                // Util.getBatteryDrawable maps the reported capacity to the icon.
                iconBattery.setImageDrawable(Util.getBatteryDrawable(this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(this, batteryPropertyStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);
                // Only BATTERY_STATUS_CHARGING shows the status icon; other values hide it.
                iconBatteryStatus.setVisibility(batteryPropertyStatus.intValue() == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            // INVISIBLE preserves the row's space, so the header does not reflow on other models.
            llBattery.setVisibility(View.INVISIBLE);
        }
    }

}
