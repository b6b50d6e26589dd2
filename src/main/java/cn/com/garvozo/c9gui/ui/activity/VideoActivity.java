/*
 * Builds the video screen: a camera control fragment, two RTP player fragments for the local and
 * remote streams, a battery indicator and two ways back to MainActivity. initData adds the control
 * fragment, shows or hides the player panel and wires the back button. onPostCreate then attaches
 * or reattaches the two players. A downward swipe, detected in onTouchEvent from the shared
 * downX/downY fields, also returns to MainActivity.
 */
package cn.com.garvozo.c9gui.ui.activity;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.ImplBaseActivity;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.ui.fragment.control.VidiconControlFragment;
import cn.com.garvozo.c9gui.ui.fragment.media.RtpPlayerFragment;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.gui.state.CommonState;

public class VideoActivity extends ImplBaseActivity {
    private static final String TAG = "VideoActivity";
    /**
     * RTP ports handed to RtpPlayerFragment.newInstance, one per stream: local on 5004, remote on
     * 5005.
     */
    static final int RTP_PORT_LOCAL = 5004;
    static final int RTP_PORT_REMOTE = 5005;
    /**
     * These tags name the player fragments in the FragmentManager, so onPostCreate can find
     * existing instances before creating new ones.
     */
    static final String TAG_PLAYER_LOCAL = "near";
    static final String TAG_PLAYER_REMOTE = "far";
    /**
     * Created lazily by replaceFragment and kept for later calls, which only show it again.
     */
    private VidiconControlFragment mVidiconControlFragment2;
    /**
     * Touch position saved on ACTION_DOWN and read on the next ACTION_UP to tell the swipe
     * direction; both stay 0 until the first down event.
     */
    float downX = 0, downY = 0;

    @Override
    protected int onLayoutView() {
        return R.layout.activity_video_v3;
    }

    @Override
    protected void initView() {
        super.initView();
        setActivityTitle(R.string.Video);
    }

    @Override
    protected void initData() {
        initBatteryInfo();
        replaceFragment();
        LinearLayout llPlayer = findViewById(R.id.ll_player);
        // The player panel is only shown on C10
        if(Constants.isC10() ){
            llPlayer.setVisibility(View.VISIBLE);
        }else{
            llPlayer.setVisibility(View.GONE);
        }
        // The back control leaves this screen by starting MainActivity and finishing this
        // activity.
        LinearLayout layoutBack = (LinearLayout) findViewById(R.id.ll_back2);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ll_back");
                Intent intent = new Intent(VideoActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // After recreation the manager may already hold a restored fragment under this tag; it is
        // reused and only built when the lookup returns null.
        RtpPlayerFragment localPlayerFragment = (RtpPlayerFragment) fragmentManager.findFragmentByTag(TAG_PLAYER_LOCAL);
        if (localPlayerFragment == null) {
            localPlayerFragment = RtpPlayerFragment.newInstance(TAG_PLAYER_LOCAL, R.string.Local_Video, RTP_PORT_LOCAL);
        }
        transaction.replace(R.id.container_player_0, localPlayerFragment, TAG_PLAYER_LOCAL).show(localPlayerFragment);

        RtpPlayerFragment remotePlayerFragment = (RtpPlayerFragment) fragmentManager.findFragmentByTag(TAG_PLAYER_REMOTE);
        if (remotePlayerFragment == null) {
            remotePlayerFragment = RtpPlayerFragment.newInstance(TAG_PLAYER_REMOTE, R.string.Remote_Video, RTP_PORT_REMOTE);
        }
        transaction.replace(R.id.container_player_1, remotePlayerFragment, TAG_PLAYER_REMOTE).show(remotePlayerFragment);

        // Both players go into one transaction, so they appear together; commitAllowingStateLoss
        // still commits if the instance state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();
    }

    /**
     * Shows the battery area only when the ro.product.model property equals the one model string
     * checked here. It then registers observers, with this activity as owner, that redraw the
     * level icon and the charging mark; on any other model the area is made invisible but keeps
     * its space.
     */
    private void initBatteryInfo() {
        LinearLayout layoutBattery = (LinearLayout) findViewById(R.id.ll_battery);
        ImageView idIconBattery = (ImageView) findViewById(R.id.icon_battery);
        ImageView idIconBatteryStatus = (ImageView) findViewById(R.id.icon_battery_status);
        String deviceMode = SystemProperties.get("ro.product.model");
        Log.i(TAG, "initBatteryInfo: deviceMode = " + deviceMode);
        if (TextUtils.equals(deviceMode, "CP100")) {
            layoutBattery.setVisibility(View.VISIBLE);
            CommonState.getInstance().batteryCapacity.observe(this, value -> {
                Log.i(TAG, "observeBatteryInfo: " + value + "% battery capacity");
                idIconBattery.setImageDrawable(Util.getBatteryDrawable(this, value));
            });
            CommonState.getInstance().batterystatus.observe(this, value -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + value);
                // Only BATTERY_STATUS_CHARGING shows the charging mark; every other status hides
                // it.
                idIconBatteryStatus.setVisibility(value == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.INVISIBLE);
            });
        } else {
            layoutBattery.setVisibility(View.INVISIBLE);
            Log.e(TAG, "initBatteryInfo: The device does not support the display of battery capacity.");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            Log.d(TAG, "ACTION_DOWN CLICK");
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float upX = event.getX();
            float upY = event.getY();
            // Example: a down at (0,0) and an up at (80,-60) gives downY-upY = 60 > 50, so "move
            // up" is logged and the horizontal distance of 80 is never checked.
            if (downY - upY > 50) {
                LogTool.d(TAG, "move up");
            } else if (upY - downY > 50) {
                startActivity(new Intent(VideoActivity.this, MainActivity.class));
                this.finish();
                LogTool.d(TAG, "move down");
            } else if (downX - upX > 50) {
                LogTool.d(TAG, "move left");
            } else if (upX - downX > 50) {
                LogTool.d(TAG, "move right");
            }

        }
        // The event is still passed to the superclass, so the swipe check does not consume it.
        return super.onTouchEvent(event);
    }

    private void replaceFragment(){
        // When the field is null, a new control fragment is put into set_f2; otherwise the kept
        // instance is shown again.
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        if (mVidiconControlFragment2 == null) {
            mVidiconControlFragment2 = new VidiconControlFragment();
            fragTransaction.replace(R.id.set_f2, mVidiconControlFragment2);
        }else {
            fragTransaction.show(mVidiconControlFragment2);
        }
        fragTransaction.commitAllowingStateLoss();
    }
}
