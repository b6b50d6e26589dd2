/*
 * Opens the camera's on-screen menu while this screen is visible. onStart switches the camera to
 * "direct" control and opens the menu once that request succeeds; onStop switches back to
 * "indirect". The started flag covers a stop that arrives before the asynchronous success
 * callback: in that case the callback restores "indirect" instead of opening the menu.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.garvozo.c9gui.databinding.ActivityCameraBinding;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;

import com.zalmezo.conf.request.Camera;
import com.zalmezo.gui.sdk.device.CameraController;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class CameraMenuActivity extends BaseActivity<ActivityCameraBinding> {
    private static final String TAG = "CameraMenuActivity";
    private final CameraController cameraController = new CameraController();
    private final Camera camera = new Camera();
    /**
     * Written in onStart and onStop and read inside the request callback, which may run on another
     * thread; volatile makes the latest value visible there.
     */
    private volatile boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        rootBinding.statusBar.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        camera.setControlMode("direct", new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: setControlMode --> direct");
                if (!started) {
                    cameraController.setControlMode("indirect");
                    return;
                }
                camera.openMenu();
            }

            @Override
            public void onFail(RequestException e) {
                // On failure the menu is not opened and the mode is not reset here; onStop still
                // sets "indirect".
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop: ");
        started = false;
        cameraController.setControlMode("indirect");
        super.onStop();
    }
}
