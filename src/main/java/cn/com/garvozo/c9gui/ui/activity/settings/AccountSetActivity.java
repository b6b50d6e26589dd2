/*
 * Settings screen for accounts: a radio group picks which settings fragment fills the set_fl
 * container. Each change first hides and forgets all cached account fragments, then builds a new
 * one for the chosen tab. On C9, as reported by Constants.isC9(), the SIP tab uses
 * SipAccountFragment2 instead of SipAccountFragment. The screen also wires Home (to MainActivity)
 * and Back (to SettingsActivity), and shows a battery indicator on one model.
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
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.ui.activity.MainActivity;
import cn.com.garvozo.c9gui.ui.activity.SettingsActivity;
import cn.com.garvozo.c9gui.ui.fragment.settings.EmptyFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.H323AccountFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.ShowNameFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SipAccountFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.SipAccountFragment2;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class AccountSetActivity extends ImplBaseActivity {
    /**
     * Indices match the radio buttons' positions in the group, not their ids, so reordering
     * children in the layout changes which page each button opens.
     */
    private static final int FRAGMENT_H323ACCOUNT = 0;
    private static final int FRAGMENT_SIPACCOUNT = 1;
    private static final int FRAGMENT_SHOWNAME = 2;

    /**
     * Declared but never assigned or used in this class.
     */
    private EmptyFragment mEmptyFragment;
    private H323AccountFragment h323AccountFragment;
    private SipAccountFragment sipAccountFragment;
    private SipAccountFragment2 sipAccountFragment2;
    private ShowNameFragment mShowNameFragment;

    /**
     * Its checked-change listener drives every page switch on this screen.
     */
    RadioGroup radioGroup;

    @Override
    protected int onLayoutView() {
        return R.layout.activity_account_set_v3;
    }

    @Override
    protected void initView() {
        super.initView();
        setActivityTitle(R.string.Account);
        radioGroup = findViewById(R.id.rg_account);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction fragTransaction = getSupportFragmentManager()
                        .beginTransaction();
                // hideFragment nulls every cached field, so the null checks below always build a
                // new fragment on each tab change.
                hideFragment(fragTransaction);
                View childbtn = group.findViewById(checkedId);
                // indexOfChild returns -1 if the id is not a direct child; no case matches then,
                // and the commit carries only the hides.
                int index = group.indexOfChild(childbtn);
                switch (index) {
                    case FRAGMENT_H323ACCOUNT:
                        if (h323AccountFragment == null) {
                            h323AccountFragment = new H323AccountFragment();
                        }
                        // replace removes whatever fragment set_fl currently holds before adding
                        // the chosen one.
                        fragTransaction.replace(R.id.set_fl, h323AccountFragment);
                        break;
                    case FRAGMENT_SIPACCOUNT:
                        if(Constants.isC9()){ // C9 uses the second SIP settings page
                            if (sipAccountFragment2 == null) {
                                sipAccountFragment2 = new SipAccountFragment2();
                            }
                            fragTransaction.replace(R.id.set_fl, sipAccountFragment2);
                        }else {
                            if (sipAccountFragment == null) {
                                sipAccountFragment = new SipAccountFragment();
                            }
                            fragTransaction.replace(R.id.set_fl, sipAccountFragment);
                        }
                        break;
                    case FRAGMENT_SHOWNAME:
                        if (mShowNameFragment == null) {
                            mShowNameFragment = new ShowNameFragment();
                        }
                        fragTransaction.replace(R.id.set_fl, mShowNameFragment);
                        break;
                }
                fragTransaction.commitAllowingStateLoss();
            }
        });
        // Checking the first button fires the listener registered just above, which loads the
        // H.323 page. It must follow setOnCheckedChangeListener, or no page would show at start.
        radioGroup.check(radioGroup.getChildAt(0).getId());
        LinearLayout layoutHome = (LinearLayout) findViewById(R.id.ll_home);
        LinearLayout layoutView = (LinearLayout) findViewById(R.id.ll_view);
        LinearLayout layoutBack = (LinearLayout) findViewById(R.id.ll_back2);
        // The layout's navigation controls are all made visible here before their click handlers
        // are attached.
        layoutHome.setVisibility(View.VISIBLE);
        layoutView.setVisibility(View.VISIBLE);
        layoutBack.setVisibility(View.VISIBLE);
        // Home goes straight to MainActivity, while Back below returns to SettingsActivity; both
        // finish this activity so it does not stay on the back stack.
        layoutHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ll_back");
                Intent intent = new Intent(AccountSetActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ll_back");
                Intent intent = new Intent(AccountSetActivity.this, SettingsActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The base class setup runs first, then the battery indicator is set up.
        super.initData();
        initBatteryInfo();
    }

    /**
     * Shows the battery area only when ro.product.model equals the one model string checked here.
     * It then registers observers, with this activity as owner, for the battery level and charging
     * status; on any other model the area is invisible but still takes its space.
     */
    private void initBatteryInfo() {
        LinearLayout layoutBattery = (LinearLayout) findViewById(R.id.ll_battery);
        ImageView idIconBattery = (ImageView) findViewById(R.id.icon_battery);
        ImageView idIconBatteryStatus = (ImageView) findViewById(R.id.icon_battery_status);
        String deviceMode = SystemProperties.get("ro.product.model");
        if (TextUtils.equals(deviceMode, "CP100")) {
            layoutBattery.setVisibility(View.VISIBLE);
            CommonState.getInstance().batteryCapacity.observe(this, value -> {
                Log.i(TAG, "observeBatteryInfo: " + value + "% battery capacity");
                idIconBattery.setImageDrawable(Util.getBatteryDrawable(this, value));
            });
            CommonState.getInstance().batterystatus.observe(this, value -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + value);
                // Only BATTERY_STATUS_CHARGING shows the charging mark; any other status hides it.
                idIconBatteryStatus.setVisibility(value == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            layoutBattery.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds a hide for every non-null cached account fragment to the given transaction and clears
     * each field. The caller must commit the transaction, and the next tab therefore gets a fresh
     * instance.
     */
    private void hideFragment(FragmentTransaction ft) {
        Log.i(TAG, "hideFragment: ");
        if (h323AccountFragment != null) {
            ft.hide(h323AccountFragment);
            h323AccountFragment = null;
        }

        if (sipAccountFragment2 != null) {
            ft.hide(sipAccountFragment2);
            sipAccountFragment2 = null;
        }
        if (sipAccountFragment != null) {
            ft.hide(sipAccountFragment);
            sipAccountFragment = null;
        }

        if (mShowNameFragment != null) {
            ft.hide(mShowNameFragment);
            mShowNameFragment = null;
        }
    }

}
