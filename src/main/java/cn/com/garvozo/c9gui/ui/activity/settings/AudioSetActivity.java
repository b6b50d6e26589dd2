/*
 * Settings screen for audio: a six-button radio group chooses which audio settings fragment fills
 * the set_fl container. Fragments are created on first use and kept in fields, so returning to a
 * tab reuses the same instance. The first tab is selected at start-up, which loads the input page.
 * Home returns to MainActivity, Back to SettingsActivity, and a battery indicator appears only on
 * one device model.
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
import cn.com.garvozo.c9gui.ui.fragment.settings.AudioAbilityFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.AudioInputFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.AudioOutFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.AudioPosFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.AudioUSBFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.EchoClearFragment;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class AudioSetActivity extends ImplBaseActivity {
    /**
     * Indices 0 to 5 match the radio buttons' positions within radio_group; the switch compares
     * them to indexOfChild, so child order in the layout decides the mapping.
     */
    private static final int FRAGMENT_AUDIOINPUT = 0;
    private static final int FRAGMENT_AUDIOOUTPUT = 1;
    private static final int FRAGMENT_STEREO = 2;
    private static final int FRAGMENT_ECHOCANCEL = 3;
    private static final int FRAGMENT_USBAUDIO = 4;
    private static final int FRAGMENT_AUDIOABILITY = 5;
    /**
     * Each field caches one page after its first selection. Nothing here clears them, so a later
     * selection reuses the instance instead of building a new one.
     */
    private AudioInputFragment mAudioInputFragment;
    private AudioOutFragment mAudioOutFragment;
    private AudioPosFragment mAudioPosFragment;
    private EchoClearFragment mEchoClearFragment;
    private AudioUSBFragment mAudioUSBFragment;
    private AudioAbilityFragment mAudioAbilityFragment;

    /**
     * Its checked-change listener is the only path that changes the displayed page.
     */
    RadioGroup radioGroup;

    @Override
    protected int onLayoutView() {
        return R.layout.activity_audio_set_v3;
    }

    @Override
    protected void initView() {
        super.initView();
        setActivityTitle(R.string.Audio);
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction fragTransaction = getSupportFragmentManager()
                        .beginTransaction();
                View childbtn = group.findViewById(checkedId);
                // A checkedId that is not a direct child gives -1, which matches no case, so an
                // empty transaction is committed.
                int index = group.indexOfChild(childbtn);
                switch (index) {
                    case FRAGMENT_AUDIOINPUT:
                        if (mAudioInputFragment == null) {
                            mAudioInputFragment = new AudioInputFragment();
                        }
                        // replace detaches whatever set_fl currently holds, so no separate hide
                        // step is needed before showing the chosen page.
                        fragTransaction.replace(R.id.set_fl, mAudioInputFragment);
                        break;
                    case FRAGMENT_AUDIOOUTPUT:
                        if (mAudioOutFragment == null) {
                            mAudioOutFragment = new AudioOutFragment();
                        }
                        fragTransaction.replace(R.id.set_fl, mAudioOutFragment);
                        break;
                    case FRAGMENT_STEREO:
                        if (mAudioPosFragment == null) {
                            mAudioPosFragment = new AudioPosFragment();
                        }
                        fragTransaction.replace(R.id.set_fl, mAudioPosFragment);
                        break;
                    case FRAGMENT_ECHOCANCEL:
                        if (mEchoClearFragment == null) {
                            mEchoClearFragment = new EchoClearFragment();
                        }
                        fragTransaction.replace(R.id.set_fl, mEchoClearFragment);
                        break;
                    case FRAGMENT_USBAUDIO:
                        if (mAudioUSBFragment == null) {
                            mAudioUSBFragment = new AudioUSBFragment();
                        }
                        fragTransaction.replace(R.id.set_fl, mAudioUSBFragment);
                        break;
                    case FRAGMENT_AUDIOABILITY:
                        if(mAudioAbilityFragment == null) {
                            mAudioAbilityFragment = new AudioAbilityFragment();
                        }
                        fragTransaction.replace(R.id.set_fl, mAudioAbilityFragment);
                        break;
                }
                // commitAllowingStateLoss lets the switch complete even if it happens after the
                // activity state was saved.
                fragTransaction.commitAllowingStateLoss();
            }
        });
        // The listener is already registered, so checking the first child here immediately loads
        // AudioInputFragment as the initial page.
        radioGroup.check(radioGroup.getChildAt(0).getId());
        LinearLayout layoutHome = (LinearLayout) findViewById(R.id.ll_home);
        LinearLayout layoutView = (LinearLayout) findViewById(R.id.ll_view);
        LinearLayout layoutBack = (LinearLayout) findViewById(R.id.ll_back2);
        layoutHome.setVisibility(View.VISIBLE);
        layoutView.setVisibility(View.VISIBLE);
        layoutBack.setVisibility(View.VISIBLE);
        // Home jumps to MainActivity and finishes this activity; Back, below, returns to
        // SettingsActivity the same way.
        layoutHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ll_back");
                Intent intent = new Intent(AudioSetActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ll_back");
                Intent intent = new Intent(AudioSetActivity.this, SettingsActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The base class setup runs before the battery indicator is wired.
        super.initData();
        initBatteryInfo();
    }

    /**
     * Reads ro.product.model and shows the battery area only for the one model compared here. The
     * level observer redraws the icon through Util.getBatteryDrawable; the status observer shows
     * the charging mark only for BATTERY_STATUS_CHARGING. Other models get an invisible area that
     * still reserves layout space.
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
                idIconBatteryStatus.setVisibility(value == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            layoutBattery.setVisibility(View.INVISIBLE);
        }
    }
}
