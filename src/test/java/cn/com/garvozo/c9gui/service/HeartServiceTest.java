package cn.com.garvozo.c9gui.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.UpgradeHandler;

import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.vTouchConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The panel's heartbeat to the terminal, which the login starts by Intent. */
@RunWith(RobolectricTestRunner.class)
public class HeartServiceTest {

    private static boolean disconnected(Application app) {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("cn.com.garvozo.c9gui.heartservice.disconnect".equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void beatsWhileTheTerminalAnswersAndReportsTheLinkLostAfterThreeFailures() {
        StandIn.start();
        vTouchConfig.setHost("127.0.0.1");
        // the terminal's event loop and the upgrade handler, which the login starts with the
        // heartbeat; the failure path stops their events
        StandIn.events();
        try {
            UpgradeHandler.getInstance();
        } catch (IllegalStateException notStarted) {
            UpgradeHandler.init(MyApp.get());
        }
        Object upgradeEvents = ReflectionHelpers.getField(UpgradeHandler.getInstance(), "otaCallback");
        List<?> callbacks = ReflectionHelpers.getField(AsyncEvent.getInstance(), "callbackList");
        boolean upgradeListening = upgradeEvents != null && callbacks.contains(upgradeEvents);

        Application app = RuntimeEnvironment.getApplication();
        ServiceController<HeartService> service =
                Robolectric.buildService(HeartService.class, new Intent(app, HeartService.class)).create().startCommand(0, 1);
        try {
            StandIn.await(() -> StandIn.get("/api/v1/heart/pc/").contains("\"time\""));
            // the terminal goes away: nothing answers at its address any more
            vTouchConfig.setHost("127.0.0.2");
            // the beats are a second or two apart on the heartbeat's own thread
            StandIn.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return disconnected(app);
            });
        } finally {
            service.destroy();
            if (upgradeListening) {
                UpgradeHandler.getInstance().addEvent();
            }
        }
    }
}
