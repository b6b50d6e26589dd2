/*
 * Sets up runtime state at startup. It fetches the network status, asks the audio, register and
 * camera observables to update, and subscribes to the GUI-status observable. On each request to
 * report initialization status, it sends initComplete through Setup. Results arrive through
 * request callbacks, and an initComplete failure is only logged.
 */
package com.zalmezo.conf;

import com.zalmezo.conf.asyncevent.AudioObservable;
import com.zalmezo.conf.asyncevent.CameraObservable;
import com.zalmezo.conf.asyncevent.NetworkObservable;
import com.zalmezo.conf.asyncevent.RegisterObservable;
import com.zalmezo.conf.asyncevent.ReportGuiStatusObservable;
import com.zalmezo.conf.data.NetworkStatus;
import com.zalmezo.conf.request.Network;
import com.zalmezo.conf.request.Setup;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

public class VHDConf {
    private static final Logger log = Logger.get(VHDConf.class);
    private static final Setup setup = new Setup();
    private static final Network network = new Network();

    public static void init() {
        initNetworkStatus();
        AudioObservable.getInstance().update();
        RegisterObservable.getInstance().update();
        CameraObservable.getInstance().update();
        // The callback stays registered, so initComplete is sent on every onReportInitStatus call,
        // not only the first.
        ReportGuiStatusObservable.getInstance().observeReportGuiStatus(new ReportGuiStatusObservable.Callback() {
            @Override
            public void onReportInitStatus() {
                log.i("Reporting initialization status.");
                setup.initComplete(new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        log.i("Report initialization complete.");
                    }

                    @Override
                    public void onFail(RequestException e) {
                        log.w("Report initialization failed.");
                        log.w(e);
                        e.printStackTrace();
                        // Ignore.
                    }
                });
            }
        });
    }

    /**
     * Each failure starts a new request at once, with no delay and no attempt count, so this
     * repeats until a request succeeds. The result is then passed to NetworkObservable.
     */
    private static void initNetworkStatus() {
        log.d("initNetworkStatus");
        network.getStatus(new Request.Callback<NetworkStatus>() {
            @Override
            public void onSuccess(NetworkStatus networkStatus) {
                log.i("Initialize network status: ,", networkStatus);
                NetworkObservable.getInstance().onNetworkStatusChanged(networkStatus);
            }

            @Override
            public void onFail(RequestException e) {
                log.w("Could not initialize net work status. Retry.");
                initNetworkStatus();
            }
        });
    }
}
