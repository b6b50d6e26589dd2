/*
 * Reports live status to the server every five seconds while a user is logged in. Login changes
 * observed on VilinAccount.isLogin drive the whole cycle. On login it sets the user number from
 * the registration status, connects the live WebSocket and starts reporting; on logout it
 * disconnects and stops. Reports run on their own HandlerThread, and the isReport flag stops the
 * self-reposting runnable.
 */
package cn.com.garvozo.c9gui.global;

import android.os.Handler;
import android.os.HandlerThread;

import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;

import com.zalmezo.conf.asyncevent.RegisterObservable;
import com.zalmezo.gui.sdk.vilin.VilinAccount;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.VilinConfig;
import com.zalmezo.vilin.event.LiveWebSocket;
import com.zalmezo.vilin.request.Live;

import java.util.concurrent.atomic.AtomicBoolean;

public class VilinLiveHandler {
    private static VilinLiveHandler instance;

    /**
     * Returns null until init has run. init has no guard, and each call builds a new handler with
     * its own thread.
     */
    public static VilinLiveHandler getInstance() {
        return instance;
    }

    public static void init() {
        instance = new VilinLiveHandler();
    }

    protected final Logger log = Logger.get(this);

    private final VilinAccount vilinAccount = GlobalViewModelProvider.get().get(VilinAccount.class);
    private final LiveWebSocket liveWebSocket = LiveWebSocket.getInstance();
    private final Live live = new Live();
    private final HandlerThread thread = new HandlerThread("VilinLiveReportThread");
    private final Handler handler;

    // 状态上报间隔
    public static final int REPORT_INTERVAL = 5000;

    // 是否上报直播状态
    private final AtomicBoolean isReport;
    private final Runnable reportRunnable;

    private VilinLiveHandler() {
        thread.start();
        handler = new Handler(thread.getLooper());
        isReport = new AtomicBoolean(false);

        // The flag is checked first, so a run queued before stopReport exits without reporting or
        // reposting. The reported flag is true only when the current live id is non-empty; for
        // example, "" reports false. The runnable reposts itself whatever the request outcome.
        reportRunnable = () -> {
            if (!isReport.get()) {
                return;
            }
            live.reportStatus(VilinConfig.getCurrentLiveId(), !VilinConfig.getCurrentLiveId().isEmpty(), new Request.CallbackNoData() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFail(RequestException e) {
                    log.e( "Report live status failed");
                    e.printStackTrace();
                }
            });
            handler.postDelayed(VilinLiveHandler.this.reportRunnable, REPORT_INTERVAL);
        };

        vilinAccount.isLogin.observeForever(aBoolean -> {
            // 有用户登录，连接 live websocket 并开始上报状态
            // 登出，断开连接
            if (aBoolean) {
                // the user number is the account the terminal has registered on the platform
                VilinConfig.setUserNumber(RegisterObservable.getInstance().vilinStatus.getValue().username);
                // The live socket connects with the user number that was just set from the
                // registration status.
                liveWebSocket.connectMobile(VilinConfig.getUserNumber());
                startReport();
            } else {
                liveWebSocket.disconnect();
                stopReport();
            }
        });
    }

    private void startReport() {
        log.i( "startReport");
        isReport.set(true);
        // Removing pending posts first means repeated logins keep a single report loop instead of
        // stacking several.
        handler.removeCallbacks(reportRunnable);
        handler.post(reportRunnable);
    }

    private void stopReport() {
        log.i( "stopReport");
        // Clearing the flag also stops a run that has already started, which removeCallbacks
        // cannot cancel.
        isReport.set(false);
        handler.removeCallbacks(reportRunnable);
    }
}
