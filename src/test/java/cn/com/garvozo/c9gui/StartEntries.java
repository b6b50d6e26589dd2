package cn.com.garvozo.c9gui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.activity.ShadowVendorEthernet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command: starts the stand-in, opens each of the app's three entries, prints
 * the screen that came up and the one it goes on to (a login once the stand-in's address and check
 * code are typed in), and saves a screenshot of the screen the user ends on under target/start/.
 * The main looper's clock runs meanwhile. The terminal's system services that Robolectric lacks
 * are the tests' stand-ins (the activity manager's configuration, the vendor ethernet service).
 * Not a test: surefire runs it only when named (-Dtest=StartEntries).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi",
        shadows = {SplashActivityTest.TerminalActivityManager.class, ShadowVendorEthernet.class})
public class StartEntries {

    /** The panels' logins first: the terminal's GUI, last, has the terminal's vendor ethernet service. */
    private static final String[] ENTRIES = {
            "cn.com.garvozo.c9gui.ui.login.LoginActivity",
            "cn.com.garvozo.c9gui.ui.activity.login.LoginInfoActivity",
            "cn.com.garvozo.c9gui.SplashActivity",
    };

    @BeforeClass
    public static void standIn() {
        StandIn.start();
        StandIn.broker();
        // the panels' clocks show the date and time of this machine, not the start of the epoch
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
    }

    @Test
    public void startEachEntry() throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        for (String entry : ENTRIES) {
            Class<?> type;
            try {
                type = Class.forName(entry);
            } catch (ClassNotFoundException e) {
                System.out.println("START " + entry + ": not in the build yet");
                continue;
            }
            StandIn.start();
            if (type.getSimpleName().equals("LoginActivity")) {
                // the vTouch panel's system has a screen timeout, which the login keeps off while logged in
                Settings.System.putInt(MyApp.get().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
            } else if (type == SplashActivity.class) {
                ShadowVendorEthernet.use();
            }
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) type).setup().get();
            run(1000);
            String shown = type.getSimpleName() + " [" + texts(activity) + "]";
            if (activity.findViewById(R.id.btn_confirm) != null) {
                // the user types the terminal's address, its password and the check code it shows
                ((TextView) activity.findViewById(R.id.ip_et)).setText("127.0.0.1");
                ((TextView) activity.findViewById(R.id.pwd_et)).setText("admin");
                ((TextView) activity.findViewById(R.id.vc_et)).setText("123456");
                activity.findViewById(R.id.btn_confirm).performClick();
            }
            Intent next = next(activity);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity end = Robolectric.buildActivity(nextType, next).setup().get();
            run(3000);
            File png = new File(dir, nextType.getSimpleName() + ".png");
            save(end.getWindow().getDecorView(), png);
            System.out.println("START " + entry + ": shows " + shown + ", goes on to " + nextType.getSimpleName()
                    + " [" + texts(end) + "]; screenshot " + png.getPath());
        }
    }

    /** Lets the app run for about the given time, the main looper's clock with it. */
    private static void run(long millis) {
        long until = System.currentTimeMillis() + millis;
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return System.currentTimeMillis() > until;
        });
    }

    /** The screen of the app that the activity (or the app for it) opens next. */
    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            while (next[0] == null) {
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (started == null && (started = shadowOf(activity.getApplication()).getNextStartedActivity()) == null) {
                    return false;
                }
                // (not the system's settings screens that a login may ask for)
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(activity.getPackageName())) {
                    next[0] = started;
                }
            }
            return true;
        });
        return next[0];
    }

    private static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void save(View root, File png) throws IOException {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
