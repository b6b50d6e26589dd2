/*
 * Shown when the connection is lost, with a single exit button that tears down messaging and
 * restarts the app from its launch activity. On exit it unregisters the state receivers from the
 * async and OTA message dispatchers and stops both using the application context. It then starts
 * the package's launch intent and clears the activity stack kept by ActivitysManager.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.guard.Receiver;
import cn.com.garvozo.gui.message.AsyncMessageDispatcher;
import cn.com.garvozo.gui.message.OtaMessageDispatcher;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.state.OtaState;
import cn.com.garvozo.c9gui.tool.ActivitysManager;

/**
 *
 * Dialog shown when the connection has been lost
 *
 */
public class DisconnectedDialog extends BaseDialog implements View.OnClickListener{

    private static String TAG = "DisconnectedDialog";
    // Button
    private ScaleLayout btnExit;
    //The content part of the view
    private View rootView;
    // Context to refresh the UI
    private Context mContext;

    public DisconnectedDialog(Context context) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.disconnected_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
    }

    //Initialize all view controls
    private void initView() {
        btnExit = (ScaleLayout) findViewById(R.id.btn_exit);
    }

    //View click monitoring
    private void initListener() {
        btnExit.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * processing a click event
     *
     * @param v
     * @param id
     */
    @Override
    public void onClick(View v, int id) {
        // Only the exit button is handled; clicks with any other id do nothing and leave the
        // dialog open.
        if (id == R.id.btn_exit) {
            Log.i(TAG, "onClick: btnExit");

            // unregister state receiver
            AsyncMessageDispatcher.getInstance().unregisterReceiver(CommonState.getInstance());
            // Each receiver is unregistered from its dispatcher before that dispatcher is stopped,
            // and both stops use the application context rather than mContext.
            AsyncMessageDispatcher.getInstance().unregisterReceiver(Receiver.getInstance());
            AsyncMessageDispatcher.getInstance().stop(MyApp.get().getApplicationContext());
            OtaMessageDispatcher.getInstance().unregisterReceiver(OtaState.getInstance());
            OtaMessageDispatcher.getInstance().stop(MyApp.get().getApplicationContext());

            //Relaunch the app's launch activity
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            // CLEAR_TOP brings the launch activity back on top of the existing task instead of
            // stacking a second copy above the current screens, and popAllActivityExceptOne(null)
            // then clears the rest of the tracked activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);

            //Empty all activities
            ActivitysManager.getActivityManager().popAllActivityExceptOne(null);
        }
    }

}
