/*
 * Tracks whether USB storage is mounted. MEDIA_MOUNTED stores isConnUSB true, and every other
 * non-null action stores false. Removed, unmounted and bad-removal actions each log their own
 * message.
 */
package cn.com.garvozo.c9gui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.garvozo.c9gui.utils.PreferenceUtil;

public class EnvReceiver extends BroadcastReceiver {
    private static final String TAG = "EnvReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        logInfo("" +"Got: " + action);
        if (action == null) {
            return;
        } else if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {//inserted U disk
            PreferenceUtil.commitBoolean("isConnUSB",true);
            showToastMsg("U盘已接入");
        }else {
            PreferenceUtil.commitBoolean("isConnUSB",false);
            if(Intent.ACTION_MEDIA_REMOVED.equals(action)){
                showToastMsg("U盘已拔出");
            }else if(Intent.ACTION_MEDIA_UNMOUNTED.equals(action)){
                showToastMsg("U盘绑定失败");
            }else if(Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)){
                showToastMsg("U盘被强行移除");
            }
        }
    }

    /**
     * Only logs the text at info level; no toast is shown.
     */
    private void showToastMsg(String toastMsg) {
        Log.i(TAG,toastMsg);
    }
    private void logInfo(String msg) {
        Log.i(TAG, "" + msg);
    }

}
