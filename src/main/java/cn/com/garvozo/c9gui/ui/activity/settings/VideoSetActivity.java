/*
 * Hosts the video settings screen: a radio group picks one of five settings fragments, each shown
 * alone in one container. Home and back buttons open the main or the settings activity, and a
 * battery indicator appears only on one product model. initView attaches the radio listener before
 * checking the first button, so that listener also loads the opening page. initData then binds the
 * battery observers to this activity's lifecycle. Each fragment is created on first selection and
 * reused after that.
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
import cn.com.garvozo.c9gui.ui.fragment.settings.HDMI1LLFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.HDMI2LLFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.VideoAbilityFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.VideoInputFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.VideoOutFragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class VideoSetActivity extends ImplBaseActivity {

    /**
     * Each fragment field stays null until its button is first selected, then keeps that instance,
     * so returning to a page reuses the earlier fragment.
     */
    private VideoInputFragment mVideoInputFragment;
    private VideoOutFragment mVideoOutFragment;
    private VideoAbilityFragment mVideoAbilityFragment;
    private HDMI1LLFragment mHdmi1LLFragment;
    private HDMI2LLFragment mHdmi2LLFragment;
    RadioGroup radioGroup;

    /**
     * These are child positions inside the radio group, not view ids, so the buttons' order in the
     * layout must match these values.
     */
    private final static int FRAGMENT_VIDEOINPUT = 0;
    private final static int FRAGMENT_VIDEOOUTPUT = 1;
    private final static int FRAGMENT_VIDEOABILITY = 2;
    private final static int FRAGMENT_HDMI1 = 3;
    private final static int FRAGMENT_HDMI2 = 4;

    @Override
    protected int onLayoutView() {
        return R.layout.activity_video_set_v3;
    }

    @Override
    protected void initView() {
        super.initView();
        setActivityTitle(R.string.Video);
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // Turns the checked view id into the button's position, e.g. the third child gives
                // 2, which selects the ability fragment; any position outside 0 to 4 falls to
                // default and commits an empty transaction.
                int i = group.indexOfChild(group.findViewById(checkedId));
                switch (i) {
                    case FRAGMENT_VIDEOINPUT:
                        if (mVideoInputFragment == null) mVideoInputFragment = new VideoInputFragment();
                        // replace removes whatever fragment is currently in set_fl before adding
                        // the chosen one, so only one page is ever attached there.
                        transaction.replace(R.id.set_fl,mVideoInputFragment);
                        break;
                    case FRAGMENT_VIDEOOUTPUT:
                        if (mVideoOutFragment == null) mVideoOutFragment = new VideoOutFragment();
                        transaction.replace(R.id.set_fl,mVideoOutFragment);
                        break;
                    case FRAGMENT_VIDEOABILITY:
                        if (mVideoAbilityFragment == null) mVideoAbilityFragment = new VideoAbilityFragment();
                        transaction.replace(R.id.set_fl,mVideoAbilityFragment);
                        break;
                    case FRAGMENT_HDMI1:
                        if (mHdmi1LLFragment == null) mHdmi1LLFragment = new HDMI1LLFragment();
                        transaction.replace(R.id.set_fl,mHdmi1LLFragment);
                        break;
                    case FRAGMENT_HDMI2:
                        if (mHdmi2LLFragment == null) mHdmi2LLFragment = new HDMI2LLFragment();
                        transaction.replace(R.id.set_fl,mHdmi2LLFragment);
                        break;
                    default:
                        break;
                }
                // Commits even if the activity state was already saved, accepting that this switch
                // may be lost on restore rather than throwing.
                transaction.commitAllowingStateLoss();
            }
        });
        // Must come after the listener is set: checking the first child fires onCheckedChanged,
        // which creates and shows the input fragment as the starting page.
        radioGroup.check(radioGroup.getChildAt(FRAGMENT_VIDEOINPUT).getId());

        LinearLayout ll_home = findViewById(R.id.ll_home);
        LinearLayout ll_view = findViewById(R.id.ll_view);
        LinearLayout ll_back = findViewById(R.id.ll_back2);
        ll_home.setVisibility(View.VISIBLE);
        ll_view.setVisibility(View.VISIBLE);
        ll_back.setVisibility(View.VISIBLE);
        // Both navigation buttons start their target and then finish this activity, so it is not
        // left underneath in the back stack.
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                Intent intent = new Intent(VideoSetActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                Intent intent = new Intent(VideoSetActivity.this, SettingsActivity.class);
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

    private void initBatteryInfo() {
        LinearLayout ll_battery = findViewById(R.id.ll_battery);
        ImageView icon_battery = findViewById(R.id.icon_battery);
        ImageView icon_battery_status = findViewById(R.id.icon_battery_status);
        // Only an exact match with the model string below shows the battery area; any other or
        // empty value hides it.
        String productModel = SystemProperties.get("ro.product.model");
        if (TextUtils.equals(productModel, "CP100")) {
            ll_battery.setVisibility(View.VISIBLE);
            // Observers use this activity as lifecycle owner, so updates arrive only while it is
            // active and stop when it is destroyed; calling this method twice would register a
            // second pair.
            CommonState.getInstance().batteryCapacity.observe(this, battery -> {
                Log.i(TAG, "observeBatteryInfo: " + battery + "% battery capacity");
                icon_battery.setImageDrawable(Util.getBatteryDrawable(this, battery));
            });
            CommonState.getInstance().batterystatus.observe(this, status -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + status);
                // Only BATTERY_STATUS_CHARGING shows the status icon; any other value hides it but
                // keeps its space.
                icon_battery_status.setVisibility((status == BatteryManager.BATTERY_STATUS_CHARGING) ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            // INVISIBLE rather than GONE keeps the battery area's space, so the surrounding layout
            // does not shift on other models.
            ll_battery.setVisibility(View.INVISIBLE);
        }
    }
}
