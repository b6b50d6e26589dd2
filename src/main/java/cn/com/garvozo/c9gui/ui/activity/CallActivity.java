/*
 * Hosts a call screen whose set_fl container shows one of four fragments, chosen by which button
 * of the rg_call radio group is checked, with a back control and a battery indicator around it.
 * initView attaches the group listener and then checks the first button, so the listener runs once
 * at startup and puts the first tab's fragment in place. Each fragment is built on first
 * selection, kept in a field and reused when its tab is picked again. initData adds the back
 * handler and, on one device model only, observers of battery LiveData held by the CommonState
 * singleton.
 */
package cn.com.garvozo.c9gui.ui.activity;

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
import cn.com.garvozo.c9gui.ui.fragment.call.CallHistoryFragment;
import cn.com.garvozo.c9gui.ui.fragment.call.TabAddressBookFragment;
import cn.com.garvozo.c9gui.ui.fragment.call.TabCallFragment;
import cn.com.garvozo.c9gui.ui.fragment.call.TabCallListFragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class CallActivity extends ImplBaseActivity {
    /**
     * These are positions among rg_call's children, not view ids; indexOfChild counts every child,
     * so adding or reordering children in the layout changes which fragment each tab opens.
     */
    private static final int FRAGMENT_CALL = 0;
    private static final int FRAGMENT_ADDRESSBOOK = 1;
    private static final int FRAGMENT_CALLRECORDS = 2;
    private static final int FRAGMENT_CALLLIST = 3;

    /**
     * Created lazily and then kept for the activity's life, so going back to a tab reuses the same
     * fragment object.
     */
    private TabCallFragment mTabCallFragment;
    private CallHistoryFragment mTabCallRecordsFragment;
    private TabAddressBookFragment mTabAddressBookFragment;
    private TabCallListFragment mTabCallListFragment;

    private RadioGroup radioGroup;

    @Override
    protected int onLayoutView() {
        return R.layout.activity_call_v3;
    }

    @Override
    protected void initView() {
        setActivityTitle(R.string.Call);
        radioGroup = findViewById(R.id.rg_call);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d(TAG, "onCheckedChanged() called with: group = [" + group + "], checkedId = [" + checkedId + "]");

                // A new transaction is made on every change; if the index matches no case, for
                // example -1 when the group is cleared and no button is checked, the empty
                // transaction is still committed and the shown fragment stays.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                View checkedButton = group.findViewById(checkedId);
                int index = group.indexOfChild(checkedButton);
                // The tab position selects the fragment shown in set_fl
                switch (index) {
                    case FRAGMENT_CALL:
                        if (mTabCallFragment == null) {
                            mTabCallFragment = new TabCallFragment();
                        }
                        transaction.replace(R.id.set_fl, mTabCallFragment);
                        break;

                    case FRAGMENT_ADDRESSBOOK:
                        if (mTabAddressBookFragment == null) {
                            mTabAddressBookFragment = new TabAddressBookFragment();
                        }
                        transaction.replace(R.id.set_fl, mTabAddressBookFragment);
                        break;

                    case FRAGMENT_CALLRECORDS:
                        if (mTabCallRecordsFragment == null) {
                            mTabCallRecordsFragment = new CallHistoryFragment();
                        }
                        transaction.replace(R.id.set_fl, mTabCallRecordsFragment);
                        break;
                    case FRAGMENT_CALLLIST:
                        if (mTabCallListFragment == null) {
                            mTabCallListFragment = new TabCallListFragment();
                        }
                        transaction.replace(R.id.set_fl, mTabCallListFragment);
                        break;
                    default:
                        break;
                }
                // Unlike commit(), this does not throw after the activity state has been saved,
                // but then the swap may be missing when that state is restored.
                transaction.commitAllowingStateLoss();
            }
        });
        // Checking the first child fires the listener set above, which is what fills set_fl at
        // startup, so the listener has to be attached before this call.
        radioGroup.check(radioGroup.getChildAt(FRAGMENT_CALL).getId());
    }

    @Override
    protected void initData() {
        super.initData();
        initBatteryInfo();

        LinearLayout backSet = findViewById(R.id.ll_back2);
        backSet.setOnClickListener(v -> {
            Log.i(TAG, "onClick: ll_back");
            Intent intent = new Intent(CallActivity.this, MainActivity.class);
            startActivity(intent);
            CallActivity.this.finish();
        });
    }

    /**
     * The battery bar is shown only when the ro.product.model property equals the one model string
     * tested here; otherwise it is made INVISIBLE, not GONE, so it still takes its layout space.
     */
    private void initBatteryInfo() {
        LinearLayout ll = findViewById(R.id.ll_battery);
        ImageView icon_battery = findViewById(R.id.icon_battery);
        ImageView icon_battery_status = findViewById(R.id.icon_battery_status);


        String model = SystemProperties.get("ro.product.model");
        if (TextUtils.equals(model, "CP100")) {
            ll.setVisibility(View.VISIBLE);
            // With this activity as lifecycle owner, updates arrive only while it is at least
            // started, and the observer is removed when it is destroyed.
            CommonState.getInstance().batteryCapacity.observe(this, remainingBatteryCapacity -> {

                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");

                icon_battery.setImageDrawable(Util.getBatteryDrawable(this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(this, batteryPropertyStatus -> {

                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);

                // Any status other than charging, such as full or discharging, hides the charging
                // mark but keeps its space.
                icon_battery_status.setVisibility(batteryPropertyStatus == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            ll.setVisibility(View.INVISIBLE);
        }
    }
}
