/*
 * Offers reboot, power off and sleep, calling the device power manager and then dismissing. The
 * sleep entry is hidden while a call is active, based on a snapshot taken at construction. Its
 * visibility is also updated live when an owner activity is known then. Volume keys are swallowed.
 * Any key released while the screen is off dismisses the dialog and wakes the device. Every
 * dismiss tells the optional OnDismissStateListener.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.ScreenStatusReceiver;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

import com.zalmezo.device.power.HttpPowerManager;
import com.zalmezo.device.power.PowerManager;
import com.zalmezo.gui.sdk.device.DeviceDelegate;

public class PowerDialog extends BaseDialogLegacy implements View.OnClickListener {

    private static final String TAG = "PowerDialog";
    private Context mContext;
    private LinearLayout ll_restart, ll_power_off, ll_sleep;
    private View rootView;
    private TextView tv_start, tv_sleep, tv_power_off;


    private OnDismissStateListener mDismissStateListener;

    public interface OnDismissStateListener {
        public void onDismiss(boolean Isdimsiss);
    }

    public PowerDialog(Context context) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        // The content is set before initView so its findViewById calls resolve inside
        // power_dialog.
        rootView = LayoutInflater.from(context).inflate(R.layout.power_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
    }

    private void initListener() {
        ll_restart.setOnClickListener(this);
        ll_sleep.setOnClickListener(this);
        ll_power_off.setOnClickListener(this);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Each time the dialog opens, focus lands on power off.
                ll_power_off.requestFocus();
            }
        });
    }

    private void initView() {
        ll_restart = (LinearLayout) findViewById(R.id.ll_restart);
        ll_power_off = (LinearLayout) findViewById(R.id.ll_power_off);
        ll_sleep = (LinearLayout) findViewById(R.id.ll_sleep);
        // Read once here; sleep starts hidden if a call is already in progress.
        Boolean meetingStatus = CallEventHandler.getInstance().isCalling.getValue();

        if (meetingStatus){
            ll_sleep.setVisibility(View.GONE);
        }

        tv_start = findViewById(R.id.tv_start);
        tv_start.setText(MyApp.getString("Reboot"));
        tv_sleep = findViewById(R.id.tv_sleep);
        tv_sleep.setText(MyApp.getString("Sleep"));
        tv_power_off = findViewById(R.id.tv_power_off);
        tv_power_off.setText(MyApp.getString("Power Off"));

        Log.d(TAG, "meetingStatus: "+meetingStatus);

        // Live updates are registered only if an owner activity is set at construction. The owner
        // must be a LifecycleOwner for the cast, and the observer toggles sleep as calls start and
        // end.
        if (getOwnerActivity()!=null){
            CallEventHandler.getInstance().isCalling.observe((LifecycleOwner) getOwnerActivity(), aBoolean ->
                ll_sleep.setVisibility(aBoolean?View.GONE:View.VISIBLE)
            );
        }

    }



    @Override
    public void dismiss() {
        // The listener is told with true after every dismiss, including those made from onClick
        // and onKeyUp.
        super.dismiss();
        if (mDismissStateListener != null) {
            mDismissStateListener.onDismiss(true);
        }
        Log.d("Dialog", "dismiss: ");
    }

    public void setOnDismissStateListener(OnDismissStateListener dismissStateListener) {
        mDismissStateListener = dismissStateListener;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v, int pos) {
        Log.e(TAG, "onClick: PowerDialog" );
        final PowerManager powerManager = DeviceDelegate.getDevice().getPowerManager();
        int id = v.getId();
        // Each entry runs its power action first and then dismisses; an unknown id does neither.
        if(id ==R.id.ll_restart){
            powerManager.reboot();
            dismiss();
        }else if (id ==R.id.ll_power_off){
            powerManager.shutdown();
            dismiss();
        }else if (id == R.id.ll_sleep){
            // Sleep is requested both over HttpPowerManager and from the device power manager.
            new HttpPowerManager(mContext).sleep();
            powerManager.sleep();
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown :" + keyCode );
        // Returning true consumes the volume keys, so they have no effect while the dialog has
        // focus.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyUp :" + keyCode );
        // With the screen off, any key release is consumed to dismiss the dialog and wake the
        // device; otherwise normal handling applies.
        if (!ScreenStatusReceiver.isScreenOn()) {
            dismiss();
            DeviceDelegate.getDevice().getPowerManager().wake();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }
}
