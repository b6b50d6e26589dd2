/*
 * Sends a request for network information and exposes network detection data as LiveData. The
 * request callback carries no data, and failures are only printed. data is the networkData
 * LiveData held by the shared DetectionObservable instance, so every instance of this class
 * observes the same value.
 */
package com.zalmezo.gui.sdk.detect;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.asyncevent.DetectionObservable;
import com.zalmezo.conf.data.NetworkDetectionData;
import com.zalmezo.conf.request.Detect;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class NetworkDetection extends ViewModel {
    private final Detect detect = new Detect();

    public LiveData<NetworkDetectionData> data = DetectionObservable.getInstance().networkData;
    public void get() {
        detect.getNetworkInfo(new Request.CallbackNoData(){

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }
}
