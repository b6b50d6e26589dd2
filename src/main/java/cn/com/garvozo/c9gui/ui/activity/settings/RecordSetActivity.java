/*
 * Shows a record settings screen whose radio group swaps one of two fragment pages into the set_fl
 * container, starting with the first. Each page fragment is created the first time its tab is
 * checked, kept in a field, and reused on later selections. The header gets two buttons: one opens
 * the main screen and the other opens the settings screen, and both finish this activity. In
 * initData the battery area is shown and bound to shared battery state only when the system model
 * property equals CP100; on any other model it is hidden.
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
import cn.com.garvozo.c9gui.ui.fragment.settings.RemoteRecordFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.USBRecordFragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class RecordSetActivity extends ImplBaseActivity {

    /**
     * These are positions of the radio buttons inside radio_group, not view ids. The listener maps
     * the checked button to one of them by its child index.
     */
    private static final int FRAGMENT_USB = 0;
    private static final int FRAGMENT_REMOTE = 1;

    /**
     * Stays null until the first tab is checked, then is reused each time that tab is checked
     * again.
     */
    private USBRecordFragment mRecordedLocalFragment;
    private RemoteRecordFragment mRemoteRecordFragment;
    RadioGroup radioGroup;

    @Override
    protected void initView() {
        super.initView();
        setActivityTitle(R.string.Record);

        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The switch uses the child index, so the button order in the layout must match
                // the constants. A checked id not found in the group gives -1, no case runs, and
                // an empty transaction is committed.
                View radioButton = group.findViewById(checkedId);
                int index = group.indexOfChild(radioButton);
                switch (index) {
                    case FRAGMENT_USB:
                        if (mRecordedLocalFragment == null) {
                            mRecordedLocalFragment = new USBRecordFragment();
                        }
                        transaction.replace(R.id.set_fl, mRecordedLocalFragment);
                        break;
                    case FRAGMENT_REMOTE:
                        if (mRemoteRecordFragment == null) {
                            mRemoteRecordFragment = new RemoteRecordFragment();
                        }
                        transaction.replace(R.id.set_fl, mRemoteRecordFragment);
                        break;
                }
                // Unlike commit, this does not throw if the activity state was already saved, but
                // the fragment swap may then be lost when the activity is restored.
                transaction.commitAllowingStateLoss();
            }
        });
        // Runs after the listener is set, so this selection calls it and fills set_fl with the
        // first tab's fragment. RadioGroup skips the callback if this id is already the checked
        // one.
        radioGroup.check(radioGroup.getChildAt(FRAGMENT_USB).getId());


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
                Intent mainIntent = new Intent(RecordSetActivity.this, MainActivity.class);
                startActivity(mainIntent);
                // Finishing keeps this screen from staying underneath the newly started one.
                finish();
            }
        });

        ll_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                Intent mainIntent = new Intent(RecordSetActivity.this, SettingsActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
    }

    @Override
    protected int onLayoutView() {
        return R.layout.activity_record_set_v3;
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
        // Only a model property exactly equal to CP100 shows and binds the battery area. Any other
        // value hides it with INVISIBLE, which still keeps its layout space.
        if(TextUtils.equals(SystemProperties.get("ro.product.model"), "CP100")){
            ll_battery.setVisibility(View.VISIBLE);
            // The observers use this activity as their lifecycle owner, so they are bound to its
            // lifecycle and are not removed by hand.
            CommonState.getInstance().batteryCapacity.observe(RecordSetActivity.this, remainingBatteryCapacity -> {
                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");
                icon_battery.setImageDrawable(Util.getBatteryDrawable(RecordSetActivity.this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(RecordSetActivity.this, batteryPropertyStatus -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);
                // Only the charging status shows the status icon; every other status value hides
                // it.
                icon_battery_status.setVisibility(batteryPropertyStatus == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE: View.INVISIBLE);
            });
        }else{
            ll_battery.setVisibility(View.INVISIBLE);
        }
    }
}
