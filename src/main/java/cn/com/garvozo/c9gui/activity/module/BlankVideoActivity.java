/*
 * Shows an empty layout that closes on any key press. It also reacts when the system sends the
 * close-system-dialogs broadcast because the home key was pressed. The receiver is registered in
 * onCreate and unregistered in onDestroy. On the home key it reads two stored flags to pick the
 * next menu screen, starts it and closes this screen.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

/** 空白的 activity */
public class BlankVideoActivity extends AppCompatActivity {

    private static final String TAG = "BlankVideoActivity";
    /**
     * Only this receiver is registered; it listens for the system-wide close-dialogs broadcast.
     */
    private InnerRecevier innerReceiver;
    private EventReceiver mMenuReceiver;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(innerReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_video_activity);
        innerReceiver = new InnerRecevier();
        //系统广播事件
        IntentFilter SystemFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(innerReceiver, SystemFilter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The assist key finishes and consumes the event. Any other key also finishes the activity
        // but is then passed to the default handling.
        if (keyCode == KeyEvent.KEYCODE_ASSIST) {
            finish();
            return true;
        }
        finish();
        return super.onKeyDown(keyCode, event);
    }

    class InnerRecevier extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The broadcast's "reason" extra tells the home-key case apart from other dialog
            // closes; a missing reason is ignored.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) { // home键处理
                        Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
                        Log.d(TAG, "isOldView   " + isOldView);
                        // A true flag leads to RXeagleActivity or MenuActivity, depending on the
                        // second flag. A false flag, the default, leads to OldMenuActivity.
                        if (isOldView){
                            if(PreferenceUtil.getBoolean(Constant.IS_RXEAGLE,false)){
                                BlankVideoActivity.this.startActivity(new Intent(BlankVideoActivity.this, RXeagleActivity.class));
                                android.util.Log.e(TAG, "startActivity > RXeagleActivity.class ");
                            }else {
                                BlankVideoActivity.this.startActivity(new Intent(BlankVideoActivity.this, MenuActivity.class));
                                android.util.Log.e(TAG, "startActivity > MenuActivity.class ");
                            }
                            BlankVideoActivity.this.finish();
                        }else {
                            BlankVideoActivity.this.startActivity(new Intent(BlankVideoActivity.this, OldMenuActivity.class));
                            android.util.Log.e(TAG, "startActivity > OldMenuActivity.class ");
                            BlankVideoActivity.this.finish();
                        }
                    }
                }
            }
        }
    }

    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getExtras().getString("jsonObject");
        }
    }
}
