/*
 * Reacts to the system close-dialogs broadcast when its reason is the home key, on behalf of the
 * activity it was built with. Presses are ignored while a ConferenceControlActivity reports an
 * ongoing meeting or an AbstractActivity is in an incoming or outgoing call. Otherwise
 * MainActivity, CallInActivity and VoiceActivity only log, and any other activity is sent to
 * MainActivity.
 */
package cn.com.garvozo.gui.recevier;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.garvozo.gui.activity.CallInActivity;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.activity.VoiceActivity;
import cn.com.garvozo.gui.base.AbstractActivity;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import cn.com.garvozo.gui.utils.MixUtils;

public class HomeReceiver extends BroadcastReceiver {
  Activity mActivity;
  private static final String TAG = "HomeReceiver";

  public HomeReceiver(Activity activity) {
    mActivity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
      // A broadcast without a reason extra is ignored rather than compared.
      String reason = intent.getStringExtra("reason");
      if (reason != null) {
        if (reason.equals("homekey")) {
          if (mActivity instanceof ConferenceControlActivity
              && MeetingStateProvider.getInstance().getValue().isInMeeting()) {
            Log.d(TAG, "home receive but in meeting state, ignore");
            return;
          }
          if (mActivity instanceof AbstractActivity) {
            AbstractActivity activity = (AbstractActivity) mActivity;
            if (activity.isCallIn() || activity.isCallOut()) {
              Log.d(TAG, "home receive but in calling state, ignore");
              return;
            }
          }
          if (mActivity instanceof MainActivity) {
            Log.d(TAG, "onReceive: start OtherActivity/");
          } else if (mActivity instanceof CallInActivity) {
            Log.d(TAG, "onReceive: start OtherActivity/");
          } else if (mActivity instanceof VoiceActivity) {
            Log.d(TAG, "onReceive: start OtherActivity/");
          } else {
            // Every activity type not matched above is handed to MixUtils.StartActivity with
            // MainActivity as the target.
            MixUtils.StartActivity(mActivity, MainActivity.class);
            Log.d(TAG, "onReceive: start MainActivity//");
          }
        }
      }
    }
  }
}
