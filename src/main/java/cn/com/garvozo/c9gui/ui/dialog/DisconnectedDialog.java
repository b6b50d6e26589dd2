/*
 * Disconnection notice with one exit button, with its view built in the constructor. Two routes
 * lead back to login: the button, and any dismiss that did not come from the button. Each route
 * starts LoginActivity with CLEAR_TOP, pops the tracked activities and restores the screen-off
 * timeout from Constants.OFF_TIME. isClick selects the route, so a dismiss after the button has
 * done this work does not repeat it.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.tool.ActivitysManager;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;
import cn.com.garvozo.c9gui.ui.login.LoginActivity;
import cn.com.garvozo.gui.view.ScaleLayout;

import org.apache.log4j.Logger;

/**
 * Disconnection notice. Leaving it, whether through the exit button or any other dismiss,
 * returns to the panel's login.
 */
public class DisconnectedDialog extends BaseDialogLegacy implements View.OnClickListener {
    private ScaleLayout btnExit;
    private View rootView;
    private static String TAG = "DisconnectedDialog";
    private Context mContext;
    private Logger logger = Logger.getLogger(TAG);
    /**
     * Set by the exit button and never cleared, so every later dismiss of this instance skips the
     * login navigation.
     */
    private boolean isClick = false;

    public DisconnectedDialog(Context context) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.disconnected_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
    }

    private void initView() {
        btnExit = findViewById(R.id.btn_exit);
    }

    private void initListener() {
        btnExit.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any dismiss that did not come through the button opens the panel's login with
        // CLEAR_TOP. It then pops the remaining tracked activities and restores the screen-off
        // timeout.
        if (!isClick) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
            ActivitysManager.getActivityManager().popAllActivityExceptOne(null);
            // Writing Settings.System requires the app to hold the WRITE_SETTINGS permission.
            Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, Constants.OFF_TIME);
        }
    }

    @Override
    public void onClick(View v, int id) {
        // Only btn_exit is handled, and this path does not dismiss the dialog itself.
        switch (id) {
            case R.id.btn_exit:
                logger.error("onClick: btnExit");
                Log.i(TAG, "onClick: btnExit");
                isClick = true;
                // Button-only work before navigating: isCalling and isDMIC are cleared with
                // postValue, so observers see the change later on the main thread.
                // VERSION_PROPERTY is emptied before the activity starts.
                CallEventHandler.getInstance().isCalling.postValue(false);
                GlobalEventHandler.getInstance().isDMIC.postValue(false);
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Constants.VERSION_PROPERTY = "";
                mContext.startActivity(intent);
                ActivitysManager.getActivityManager().popAllActivityExceptOne(null);
                Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, Constants.OFF_TIME);
                break;
        }
    }
}
