/*
 * Shows a pairing guide screen with one confirm button that closes it. When the launching intent
 * carries the extra "auto_finish_pair", dispatchKeyEvent filters keys so only confirm keys reach
 * the screen. The same extra also sets autoFinish in onCreate and onNewIntent.
 */
package cn.com.garvozo.c9gui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.com.garvozo.c9gui.databinding.ActivityGuideBluetoothBinding;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;

import com.zalmezo.gui.sdk.device.DeviceDelegate;

public class BluetoothPairingActivity extends BaseActivity<ActivityGuideBluetoothBinding> {
    private boolean autoFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared settings icon from the base layout is hidden on this screen.
        rootBinding.setting.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("extra")) && "auto_finish_pair".equals(getIntent().getStringExtra("extra"))) {
            autoFinish = true;
        }

        binding.btnConfirm.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!TextUtils.isEmpty(intent.getStringExtra("extra")) && "auto_finish_pair".equals(intent.getStringExtra("extra"))) {
            autoFinish = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus goes to the confirm button on every resume, so a remote's centre key activates it
        // without any navigation.
        binding.btnConfirm.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Each key code passes through the device key mapper first, so the checks below compare
        // mapped codes rather than raw ones.
        int key = DeviceDelegate.getKeyMapper().map(event.getKeyCode());
        // While auto-finishing a pairing, only confirm keys are let through
        if ("auto_finish_pair".equals(getIntent().getStringExtra("extra"))) {
            if (key == KeyEvent.KEYCODE_ENTER || key == KeyEvent.KEYCODE_DPAD_CENTER) {
                return super.dispatchKeyEvent(event);
            } else {
                // Returning true marks the event as handled, so it never reaches the views or the
                // default back handling.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
