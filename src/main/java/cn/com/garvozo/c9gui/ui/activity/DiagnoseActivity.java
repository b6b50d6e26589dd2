/*
 * Hosts a diagnostics screen whose set_fl container shows one of five fragments, chosen by the
 * checked button of a radio group found by the rg_call id, next to a back control and a battery
 * indicator. initView sets the group listener and then checks the first button, which runs the
 * listener once and shows the first fragment. Each fragment is made the first time its tab is
 * picked, held in a field and put back on later picks. initData adds the back handler and, for one
 * device model only, battery observers on CommonState LiveData.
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
import cn.com.garvozo.c9gui.ui.fragment.diagnose.AudioLookBackFragment;
import cn.com.garvozo.c9gui.ui.fragment.diagnose.CallInfoFragment;
import cn.com.garvozo.c9gui.ui.fragment.diagnose.InterceptFragment;
import cn.com.garvozo.c9gui.ui.fragment.diagnose.SystemInfoFragment;
import cn.com.garvozo.c9gui.ui.fragment.diagnose.VideoInputFragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class DiagnoseActivity extends ImplBaseActivity {
    /**
     * Child positions within the radio group, not ids; the last one opens InterceptFragment, and
     * any extra or moved child in the layout shifts every later mapping.
     */
    private static final int FRAGMENT_CALL_INFO = 0;
    private static final int FRAGMENT_AUDIO_LOOP = 1;
    private static final int FRAGMENT_VIDEO_SWITCH = 2;
    private static final int FRAGMENT_SYSTEM_INFO = 3;
    private static final int FRAGMENT_PACKAGE_DUMP = 4;

    /**
     * Each stays null until its tab is first chosen and is then reused, so a fragment's fields
     * persist across tab switches while its view is rebuilt on each replace.
     */
    private CallInfoFragment mCallInfoFragment;
    private AudioLookBackFragment audioLookBackFragment;
    private VideoInputFragment videoInputFragment;
    private InterceptFragment interceptFragment;
    private SystemInfoFragment systemInfoFragment;

    /**
     * Package-private, unlike its counterpart in the call screen, so code in the same package can
     * reach the group directly.
     */
    RadioGroup radioGroup;

    @Override
    protected int onLayoutView() {
        return R.layout.activity_diagnose_v3;
    }

    @Override
    protected void initView() {
        setActivityTitle(R.string.tx_dia);

        radioGroup = findViewById(R.id.rg_call);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Replace removes whatever fragment set_fl holds and adds the chosen one; an index
                // outside 0 to 4, such as -1 when nothing is checked, commits an empty transaction
                // and changes nothing.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                View checkedButton = group.findViewById(checkedId);
                int index = group.indexOfChild(checkedButton);
                // The tab position selects the fragment shown in set_fl
                switch (index) {
                    case FRAGMENT_CALL_INFO:
                        if (mCallInfoFragment == null) {
                            mCallInfoFragment = new CallInfoFragment();
                        }
                        transaction.replace(R.id.set_fl, mCallInfoFragment);
                        break;

                    case FRAGMENT_AUDIO_LOOP:
                        if (audioLookBackFragment == null) {
                            audioLookBackFragment = new AudioLookBackFragment();
                        }
                        transaction.replace(R.id.set_fl, audioLookBackFragment);
                        break;

                    case FRAGMENT_VIDEO_SWITCH:
                        if (videoInputFragment == null) {
                            videoInputFragment = new VideoInputFragment();
                        }
                        transaction.replace(R.id.set_fl, videoInputFragment);
                        break;

                    case FRAGMENT_SYSTEM_INFO:
                        if (systemInfoFragment == null) {
                            systemInfoFragment = new SystemInfoFragment();
                        }
                        transaction.replace(R.id.set_fl, systemInfoFragment);
                        break;
                    case FRAGMENT_PACKAGE_DUMP:
                        if (interceptFragment == null) {
                            interceptFragment = new InterceptFragment();
                        }
                        transaction.replace(R.id.set_fl, interceptFragment);
                        break;
                    default:
                        break;
                }
                // Committing while allowing state loss avoids an exception if this runs after the
                // activity saved its state, but the change may then be lost when that state is
                // restored.
                transaction.commitAllowingStateLoss();
            }
        });
        // Must follow setOnCheckedChangeListener: this check is what triggers the first fragment
        // to load.
        radioGroup.check(radioGroup.getChildAt(FRAGMENT_CALL_INFO).getId());

    }

    @Override
    protected void initData() {
        super.initData();
        initBatteryInfo();

        LinearLayout backSet = findViewById(R.id.ll_back2);
        // Back starts MainActivity and then finishes this screen instead of returning through the
        // back stack.
        backSet.setOnClickListener(v -> {
            Log.i(TAG, "onClick: ll_back");
            Intent intent2 = new Intent(DiagnoseActivity.this, MainActivity.class);
            startActivity(intent2);
            DiagnoseActivity.this.finish();
        });
    }

    /**
     * Only on the single model string matched below does the battery bar show and get observers;
     * other models get it INVISIBLE, keeping its space, and no observers at all.
     */
    private void initBatteryInfo() {
        LinearLayout ll = findViewById(R.id.ll_battery);
        ImageView icon_battery = findViewById(R.id.icon_battery);
        ImageView icon_battery_status = findViewById(R.id.icon_battery_status);


        String model = SystemProperties.get("ro.product.model");
        if (TextUtils.equals(model, "CP100")) {
            ll.setVisibility(View.VISIBLE);
            // Tied to this activity's lifecycle, so level updates stop while it is stopped and the
            // observer is dropped on destroy; Util.getBatteryDrawable turns the percentage into
            // the icon.
            CommonState.getInstance().batteryCapacity.observe(this, remainingBatteryCapacity -> {

                Log.i(TAG, "observeBatteryInfo: " + remainingBatteryCapacity + "% battery capacity");

                icon_battery.setImageDrawable(Util.getBatteryDrawable(this, remainingBatteryCapacity));
            });
            CommonState.getInstance().batterystatus.observe(this, batteryPropertyStatus -> {

                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + batteryPropertyStatus);

                // Only the charging status shows the mark; full, discharging and other statuses
                // hide it without collapsing the layout.
                icon_battery_status.setVisibility(batteryPropertyStatus == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            ll.setVisibility(View.INVISIBLE);
        }
    }
}
