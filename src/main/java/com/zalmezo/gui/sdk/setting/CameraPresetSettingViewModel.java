/*
 * Manages camera presets through a static Camera request shared by every instance. update does
 * nothing, so presets are loaded only by calling getCameraPreset, which posts the returned integer
 * list into cameraData. setCameraPreset reports failures only by printing them. callCameraPreset
 * and clearCameraPreset are sent with no callback, so their outcome is never seen here. loadImage
 * hands the index and the caller's ImageCallback to PresetInternal.
 */
package com.zalmezo.gui.sdk.setting;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.zalmezo.conf.request.Camera;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class CameraPresetSettingViewModel extends BaseSettingViewModel {
    private static final Camera cameraRequest = new Camera();
    /**
     * Empty until getCameraPreset succeeds; a failure leaves the previous value in place.
     */
    public final MutableLiveData<List<Integer>> cameraData = new MutableLiveData<>();

    /**
     * Left empty, so a generic update call does not refresh cameraData.
     */
    @Override
    public void update() {
    }


    public void getCameraPreset() {
        cameraRequest.getPreset(new Request.Callback<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> data) {
                cameraData.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }


    public void setCameraPreset(int value) {
        log.i("setCameraPreset", ", index: ", value);
        cameraRequest.setPreset(value, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();

            }
        });
    }

    public void callCameraPreset(int value) {
        log.i("callCameraPreset", ", index: ", value);
        cameraRequest.callPreset(value);
    }

    public void clearCameraPreset(int value) {
        log.i("clearCameraPreset", ", index: ", value);
        cameraRequest.clearPreset(value);
    }

    public void loadImage(int index, ImageCallback callback) {
        // Image loading goes through PresetInternal rather than cameraRequest, and results reach
        // the caller only through the callback.
        PresetInternal.INSTANCE.loadPresetImage(index, callback);
    }

    public interface ImageCallback {
        void onFail(Exception e);

        void onLoad(Bitmap bitmap);
    }
}
