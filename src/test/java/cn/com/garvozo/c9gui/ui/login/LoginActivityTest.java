package cn.com.garvozo.c9gui.ui.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.service.HeartService;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;

import com.zalmezo.conf.asyncevent.NetworkObservable;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.data.NetworkStatus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Login starts the handlers that live as long as the process (the sandbox), and refuses a second
 * start of them: this test has a sandbox of its own (the configuration that differs from the
 * others' keys it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.com.garvozo.c9gui.global")
public class LoginActivityTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /**
     * The typed terminal's check code is checked: a wrong one is refused with its message, the right
     * one logs in, starts the heartbeat and opens the home.
     */
    @Test
    public void theTypedTerminalLetsThePanelInWithItsCheckCode() {
        // a panel's screen times out; login keeps it on while logged in
        Settings.System.putInt(MyApp.get().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        // login starts the event loop itself
        StandIn.stopEvents();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ip_et)).setText("127.0.0.1");
        ((EditText) login.findViewById(R.id.pwd_et)).setText("admin");
        ((EditText) login.findViewById(R.id.vc_et)).setText("654321");
        login.findViewById(R.id.btn_confirm).performClick();
        TextView error = login.findViewById(R.id.err_tv);
        StandIn.await(() -> login.getString(R.string.login_vc_fail).equals(error.getText().toString()));

        ((EditText) login.findViewById(R.id.vc_et)).setText("123456");
        login.findViewById(R.id.btn_confirm).performClick();
        try {
            StandIn.await(() -> opened(login, HomeActivity.class));
            assertTrue(startedServices().contains(HeartService.class.getName()));
            // home, as each screen after login, hands on the terminal's network status shortly after it shows
            Robolectric.buildActivity(HomeActivity.class).setup();
            StandIn.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                NetworkStatus status = NetworkObservable.getInstance().networkStatus.getValue();
                return status != null && "192.0.2.20".equals(status.ip);
            });
        } finally {
            MyApp.get().unregisterHeartReceiver();
            AsyncEvent.getInstance().stop();
        }
    }

    private static List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(MyApp.get()).getNextStartedService()) != null; ) {
            started.add(next.getComponent() == null ? "" : next.getComponent().getClassName());
        }
        return started;
    }

    /** Whether the screen opened the given one, of those started since the last look. */
    private static boolean opened(Activity from, Class<?> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }
}
