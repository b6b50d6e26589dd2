/*
 * Turns home-key broadcasts into navigation decisions for the activity handed to the constructor.
 * A vendor key-event action and the system's close-dialogs broadcast with reason "homekey" both
 * reach the same handler. That handler checks a fixed order of exceptions: a shared settings flag,
 * the pairing screen, the conference screen during a meeting, the camera menu and the voice
 * screen. When none applies, it brings HomeActivity to the front.
 */
package cn.com.garvozo.c9gui.legacy.recevier;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.BluetoothPairingActivity;
import cn.com.garvozo.c9gui.ui.VoiceActivity;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.ui.setting.CameraMenuActivity;

import com.blankj.utilcode.util.ActivityUtils;

public class HomeReceiver extends BroadcastReceiver {
    private static final String TAG = "HomeReceiver";
    Activity mActivity;
    public HomeReceiver(Activity mActivity){
            this.mActivity=mActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Substring match, so any action whose text includes the home key-event name is handled.
        if(action.contains("com.zalmezo.key.event.HOME")){
            pressHomeKeyDeal();
        }else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            String reason = intent.getStringExtra("reason");
            if (reason != null) {
                // Only the "homekey" reason counts; the same broadcast with any other reason, or
                // none, does nothing.
                if (reason.equals("homekey")) {
                    pressHomeKeyDeal();
                }
            }
        }
    }
    private void pressHomeKeyDeal(){
        // A value of 11 or 12 under "IS_CLICK_SETTINGS" in the shared MixUtils map suppresses the
        // home key entirely; a missing key or any other value lets the checks below run.
        if (MixUtils.mapInt.get("IS_CLICK_SETTINGS")!=null && (MixUtils.mapInt.get("IS_CLICK_SETTINGS")==12||MixUtils.mapInt.get("IS_CLICK_SETTINGS")==11)){
            //do nothing
            return;
        }
        if (mActivity instanceof BluetoothPairingActivity){
            Log.d(TAG, "is pairing, ignore");
            return;//pairing时按home忽略
        }
        // 如果是会议页 且 已经入会，home按下忽略处理
        if (mActivity instanceof ConferenceControlActivity
                && MeetingStateProvider.getInstance().getValue().isInMeeting()){
            Log.d(TAG, "home receive but in meeting state, ignore");
            return;
        }
        // The camera menu is closed in place rather than covered by HomeActivity, so the screen
        // beneath it becomes visible again.
        if (mActivity instanceof CameraMenuActivity) {
            Log.d(TAG, "camera built-in menu ");
            mActivity.finish();
            return;
        }
        // The voice screen keeps running: nothing is started or finished, the press is only
        // logged.
        if (mActivity instanceof VoiceActivity) {
            Log.d(TAG, "onReceive: start OtherActivity/");
        } else {
            // Every other screen ends up here, including a conference screen when no meeting is
            // active.
            Intent intent = new Intent(mActivity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 在任务栈中，如果有这个主界面的实例，就把它上面的activity都销毁
            ActivityUtils.startActivity(intent);
            Log.d(TAG, "onReceive: start MainActivity//");
        }
    }
}
