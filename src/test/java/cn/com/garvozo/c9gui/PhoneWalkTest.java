package cn.com.garvozo.c9gui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.garvozo.c9gui.activity.ShadowVendorEthernet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The walk from each start on a phone of 360 by 740 dp, by touch: the logins (with the stand-in's
 * address, a password and the check code typed in), then every control of each screen, dialog and
 * popup that opens, up to three touches from the start. Each screen's views, with their sizes and
 * places, and a picture of it are saved under target/walk/. Fails on a control that is 0 px, off the
 * screen (out of reach of its scrolling parent too) or that a touch at its middle does not reach.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-mdpi",
        shadows = {SplashActivityTest.TerminalActivityManager.class, ShadowVendorEthernet.class})
public class PhoneWalkTest {

    private static final int TOUCHES = 3;
    private static final File DIR = new File("target/walk");

    /** Each fault once, the way it was first seen, by the screen and the view. */
    private final java.util.Map<String, String> faults = new java.util.LinkedHashMap<>();
    /** The screens and windows walked, and the controls touched, once each whichever way they are reached. */
    private final Set<String> walked = new HashSet<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartHasRoomAndTakesATouch() throws Exception {
        DIR.mkdirs();
        StandIn.start();
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        // the vTouch panel's system has a screen timeout, which its login keeps off while logged in
        Settings.System.putInt(MyApp.get().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        open(new Intent(MyApp.get(), cn.com.garvozo.c9gui.ui.login.LoginActivity.class), 0, "vTouch");
        open(new Intent(MyApp.get(), cn.com.garvozo.c9gui.ui.activity.login.LoginInfoActivity.class), 0, "V3");
        ShadowVendorEthernet.use();
        // the terminal's GUI goes on from its splash by itself, with no touch
        open(new Intent(MyApp.get(), SplashActivity.class), 0, "GUI");
        run(2500);
        for (Intent next; (next = started()) != null; ) {
            open(next, 0, "GUI");
        }
        // each start's login (or splash) takes the user in, to its home
        for (Class<?> home : new Class<?>[]{cn.com.garvozo.c9gui.ui.main.HomeActivity.class,
                cn.com.garvozo.c9gui.ui.activity.MainActivity.class, MenuActivity.class}) {
            assertTrue(home.getName() + " was not reached", walked.contains(home.getName()));
        }
        assertTrue(faults.size() + " controls and texts without room or out of reach:\n" + String.join("\n", faults.values()),
                faults.isEmpty());
    }

    /** Opens the screen, checks it and, while touches remain, walks its controls. */
    private void open(Intent intent, int touches, String way) {
        String name = intent.getComponent().getClassName();
        if (!walked.add(name)) {
            return;
        }
        ActivityController<? extends Activity> screen;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            screen = Robolectric.buildActivity(type, intent).setup();
        } catch (Throwable t) {
            System.out.println("WALK " + way + " > " + shortName(name) + ": did not open: " + t);
            return;
        }
        run(600);
        Activity activity = screen.get();
        if (activity.findViewById(R.id.btn_confirm) != null && activity.findViewById(R.id.ip_et) != null) {
            // a login: the phone's Wi-Fi is up, and the user types the terminal's address, its password
            // and the check code it shows
            shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            android.net.DhcpInfo dhcp = new android.net.DhcpInfo();
            dhcp.ipAddress = 0x3201a8c0; // 192.168.1.50, from the Wi-Fi's router
            dhcp.gateway = 0x0101a8c0;
            shadowOf(activity.getApplicationContext().getSystemService(android.net.wifi.WifiManager.class)).setDhcpInfo(dhcp);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            run(2500);
            ((TextView) activity.findViewById(R.id.ip_et)).setText("127.0.0.1");
            ((TextView) activity.findViewById(R.id.pwd_et)).setText("admin");
            ((TextView) activity.findViewById(R.id.vc_et)).setText("123456");
        }
        walk(activity.getWindow().getDecorView(), touches, way + " > " + shortName(name));
    }

    /** Checks the window's controls and, while touches remain, touches each and walks what it opens. */
    private void walk(View root, int touches, String way) {
        List<View> controls = check(root, way);
        if (touches >= TOUCHES) {
            return;
        }
        // from the bottom up: a screen's content before the bar at its top, which leaves it or logs out
        java.util.Collections.reverse(controls);
        for (View control : controls) {
            String key = way.substring(way.lastIndexOf('>') + 1).replaceAll(" /.*", "") + "#" + name(control) + text(control);
            if (!control.isShown() || !walked.add(key)) {
                continue;
            }
            Set<View> before = windows();
            try {
                if (!reach(control, true)) {
                    continue;
                }
                run(300);
                // what the touch asked for comes once a window that only says it is busy goes
                for (int i = 0; i < 25 && busy(before); i++) {
                    run(200);
                }
                // a button that sends a form opens the next screen once the terminal answers; a login asks it most
                int wait = control.getId() == R.id.btn_confirm && root.findViewById(R.id.ip_et) != null ? 80 : 15;
                for (int i = 0; i < wait && control instanceof Button && !(control instanceof CompoundButton)
                        && windows().equals(before) && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
                    run(100);
                }
            } catch (Throwable t) {
                System.out.println("WALK " + way + " / " + name(control) + ": the touch threw " + t);
                continue;
            }
            boolean opened = false;
            for (View window : windows()) {
                if (!before.contains(window) && window.isShown() && !toast(window)) {
                    opened = true;
                    if (walked.add("window " + ids(window))) {
                        walk(window, touches + 1, way + " / " + name(control) + " > window");
                    }
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    run(100);
                }
            }
            for (Intent next; (next = started()) != null; opened = true) {
                open(next, touches + 1, way + " / " + name(control));
            }
            if (!opened && root.isShown()) {
                // a tab or a pane opened in place: its controls are one touch further
                walk(root, touches + 1, way + " / " + name(control));
            }
        }
    }

    /**
     * The window's shown controls and texts, listed with their sizes and places and drawn, under
     * target/walk/; each control without room, off the screen or out of reach is a fault.
     */
    private List<View> check(View root, String way) {
        // drawn twice, a scroll or a page turn under way comes to its end, as on the screen
        settle(root);
        settle(root);
        List<View> all = new ArrayList<>();
        collect(root, all);
        List<View> controls = new ArrayList<>();
        String file = way.substring(way.lastIndexOf('>') + 1).trim().replace("c9gui.", "").replaceAll("[^A-Za-z0-9.]+", "_");
        try (PrintWriter out = new PrintWriter(new File(DIR, file + ".txt"))) {
            for (View v : all) {
                boolean control = v.isClickable() || v instanceof EditText || v instanceof CompoundButton;
                boolean text = v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0;
                int[] at = new int[2];
                v.getLocationInWindow(at);
                out.println(name(v) + " " + v.getWidth() + "x" + v.getHeight() + " at " + at[0] + "," + at[1]
                        + (text ? " '" + ((TextView) v).getText() + "'" : ""));
                if (!control && !text) {
                    continue;
                }
                String fault = v.getWidth() == 0 || v.getHeight() == 0 ? "0 px"
                        : control && !reach(v, false) ? (outside(v, root) ? "off the screen" : "not reached by a touch")
                        : !control && outside(v, root) ? "off the screen" : null;
                if (control && fault == null) {
                    controls.add(v);
                } else if (fault != null) {
                    String screen = way.substring(way.lastIndexOf('>') + 1).replaceAll(" /.*", "");
                    faults.putIfAbsent(screen + name(v) + fault, way + ": " + (control ? "control " : "text ") + name(v) + " " + fault);
                }
            }
            save(root, new File(DIR, file + ".png"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("WALK " + way + ": " + controls.size() + " controls");
        return controls;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Whether the middle of the view is off the window once its scrolling parents have brought it into view. */
    private static boolean outside(View v, View root) {
        bringIntoView(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0] + v.getWidth() / 2 >= root.getWidth() || at[1] + v.getHeight() / 2 >= root.getHeight()
                || at[0] + v.getWidth() / 2 < 0 || at[1] + v.getHeight() / 2 < 0;
    }

    /**
     * Whether a touch at the middle of the view, once its scrolling parents have brought it into
     * view, goes to it (or to a view inside it): the touch that goes down is followed, window to
     * view, and then cancelled, or lifted when it is meant to click.
     */
    private static boolean reach(View v, boolean click) {
        bringIntoView(v);
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        View target = root;
        while (target instanceof ViewGroup && touched((ViewGroup) target) != null) {
            target = touched((ViewGroup) target);
        }
        boolean reached = false;
        for (View t = target; t != null && !reached; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            reached = t == v;
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50,
                click && reached ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0));
        return reached && root.getWidth() > 0 && x < root.getWidth() && y < root.getHeight();
    }

    /** Scrolls the view's scrolling parents, and turns the pagers that hold it to its page, as a user's swipe would. */
    private static void bringIntoView(View v) {
        for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof androidx.viewpager.widget.ViewPager) {
                androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) child.getParent();
                // a pager lays its pages out side by side
                int page = pager.getWidth() == 0 ? 0 : child.getLeft() / pager.getWidth();
                if (pager.getCurrentItem() != page) {
                    pager.setCurrentItem(page, false);
                }
            }
        }
        run(0);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        run(0);
    }

    /** The view that the group handed the touch going down to, if it handed it on. */
    private static View touched(ViewGroup group) {
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            Object target = first.get(group);
            if (target == null) {
                return null;
            }
            Field child = target.getClass().getDeclaredField("child");
            child.setAccessible(true);
            return (View) child.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows shown: the screens', the dialogs' and the popups'. */
    @SuppressWarnings("unchecked")
    private static Set<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new HashSet<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean busy(Set<View> before) {
        for (View window : windows()) {
            List<View> all = new ArrayList<>();
            collect(window, all);
            if (!before.contains(window) && window.isShown() && !toast(window) && all.stream().noneMatch(View::isClickable)) {
                return true;
            }
        }
        return false;
    }

    private static boolean toast(View window) {
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_TOAST;
    }

    /** The next screen of the app that was started, if any. */
    private static Intent started() {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(MyApp.get().getPackageName())) {
                return next;
            }
        }
        return null;
    }

    /** Lets the app run for about the given time, the main looper's clock with it. */
    private static void run(long millis) {
        long until = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(millis == 0 ? 0 : 20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < until);
    }

    private static String name(View v) {
        String id = v.getId() == View.NO_ID || (v.getId() >>> 24) == 0 ? null : v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + (id != null ? " " + id
                : v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
    }

    /** The first word shown in the view, or in the item of a list that holds it: it tells apart the items, which share their ids. */
    private static String text(View v) {
        for (View item = v; item.getParent() instanceof View; item = (View) item.getParent()) {
            if (item.getParent() instanceof androidx.recyclerview.widget.RecyclerView || item.getParent() instanceof android.widget.AdapterView) {
                v = item;
                break;
            }
        }
        List<View> all = new ArrayList<>();
        collect(v, all);
        for (View in : all) {
            if (in instanceof TextView && ((TextView) in).getText().length() > 0) {
                return " '" + ((TextView) in).getText() + "'";
            }
        }
        return "";
    }

    private static String ids(View window) {
        List<View> all = new ArrayList<>();
        collect(window, all);
        StringBuilder ids = new StringBuilder();
        for (View v : all) {
            ids.append(name(v)).append(',');
        }
        return ids.toString();
    }

    private static String shortName(String name) {
        return name.replace("cn.com.garvozo.", "");
    }

    private static Bitmap settle(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        run(0);
        return bitmap;
    }

    private static void save(View root, File png) throws java.io.IOException {
        Bitmap bitmap = settle(root);
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
