/*
 * Shows a security settings screen where four radio buttons select which fragment page fills the
 * set_fl container. The checked button's child index picks the page, and that page's fragment is
 * built on first use and then kept in its own field. The first tab is selected right after the
 * listener is attached, so the screen opens on it. The two header buttons open either the main
 * screen or the settings screen and then finish this activity. In initData, on the CP100 model
 * only, the battery icons are bound to shared battery state.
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
import cn.com.garvozo.c9gui.ui.fragment.settings.H323SoftFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SetTLSFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SipSoftFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SystemSoftFragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class SecuritySetActivity extends ImplBaseActivity {

    /**
     * These are child positions in radio_group for the four tabs. For example, checking the third
     * button gives index 2, which selects FRAGMENT_H323.
     */
    private static final int FRAGMENT_TLS = 0;
    private static final int FRAGMENT_SYSTEM = 1;
    private static final int FRAGMENT_H323 = 2;
    private static final int FRAGMENT_SIP = 3;

    /**
     * Each of the four fragments stays null until its tab is first checked, then is reused, so a
     * tab shows the same instance every time within this activity.
     */
    private SetTLSFragment mSetTLSFragment;
    private SystemSoftFragment mSystemSoftFragment;
    private H323SoftFragment mH323SoftFragment;
    private SipSoftFragment mSipSoftFragment;
    RadioGroup radioGroup;

    @Override
    protected void initView() {
        super.initView();
        setActivityTitle(R.string.Security);
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                View radioButton = group.findViewById(checkedId);
                // indexOfChild returns -1 for a view that is not a direct child of the group. No
                // case then matches, and the transaction commits with nothing in it.
                int index = group.indexOfChild(radioButton);
                switch (index) {
                    case FRAGMENT_TLS:
                        if (mSetTLSFragment == null) {
                            mSetTLSFragment = new SetTLSFragment();
                        }
                        // replace removes whatever set_fl currently holds before adding this
                        // fragment, so only one page is attached at a time.
                        transaction.replace(R.id.set_fl, mSetTLSFragment);
                        break;
                    case FRAGMENT_SYSTEM:
                        if (mSystemSoftFragment == null) {
                            mSystemSoftFragment = new SystemSoftFragment();
                        }
                        transaction.replace(R.id.set_fl, mSystemSoftFragment);
                        break;
                    case FRAGMENT_H323:
                        if (mH323SoftFragment == null) {
                            mH323SoftFragment = new H323SoftFragment();
                        }
                        transaction.replace(R.id.set_fl, mH323SoftFragment);
                        break;
                    case FRAGMENT_SIP:
                        if (mSipSoftFragment == null) {
                            mSipSoftFragment = new SipSoftFragment();
                        }
                        transaction.replace(R.id.set_fl, mSipSoftFragment);
                        break;
                }
                // Committing with possible state loss avoids an exception if the activity state
                // was already saved. The swap may be dropped if the activity is recreated.
                transaction.commitAllowingStateLoss();
            }
        });
        // Setting the listener first lets this call run it and load the TLS page. If the layout
        // already marks that button checked, RadioGroup returns without notifying and set_fl stays
        // empty.
        radioGroup.check(radioGroup.getChildAt(FRAGMENT_TLS).getId());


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
                Intent mainIntent = new Intent(SecuritySetActivity.this, MainActivity.class);
                startActivity(mainIntent);
                // Finishing means this screen is not left underneath the newly started one.
                finish();
            }
        });

        ll_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                Intent mainIntent = new Intent(SecuritySetActivity.this, SettingsActivity.class);
                startActivity(mainIntent);
                // Same pattern as the home button, but this one leads to the settings screen.
                finish();
            }
        });
    }

    @Override
    protected int onLayoutView() {
        return R.layout.activity_security_set_v3;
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
        // On a model property other than CP100 no observers are registered and the battery area is
        // hidden with INVISIBLE, which keeps its space in the header.
        if(TextUtils.equals(SystemProperties.get("ro.product.model"), "CP100")){
            ll_battery.setVisibility(View.VISIBLE);
            // Both observers are registered with this activity as lifecycle owner, so updates stop
            // when the activity's lifecycle ends. The latest capacity is passed to
            // Util.getBatteryDrawable to choose the icon.
            CommonState.getInstance().batteryCapacity.observe(SecuritySetActivity.this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                icon_battery.setImageDrawable(Util.getBatteryDrawable(SecuritySetActivity.this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(SecuritySetActivity.this, batteryPropertyStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);
                // Only BATTERY_STATUS_CHARGING shows the status icon; any other status, including
                // full, hides it.
                icon_battery_status.setVisibility(batteryPropertyStatus == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE: View.INVISIBLE);
            });
        }else{
            ll_battery.setVisibility(View.INVISIBLE);
        }
    }
}
