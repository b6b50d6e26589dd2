package cn.com.garvozo.c9gui.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.CallEventHandlerTest;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.dialog.CommonTipDialog;
import cn.com.garvozo.c9gui.ui.login.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /**
     * The panel leaves the MX terminal: the version it read goes with it, as on a disconnect, and
     * the event loop stops.
     */
    @After
    public void leave() {
        Constants.VERSION_PROPERTY = "";
        StandIn.stopEvents();
    }

    /** An MX terminal's home: conference, dongle and more; the conference item opens the lobby. */
    @Test
    public void theHomeItemsFollowTheTerminalsVersionProperty() {
        StandIn.post("/api/v1/version/property/set/", "{\"version-property\":\"MX\"}");
        // as after login: the terminal's event loop started (the build points the terminal's
        // default host at the stand-in)
        StandIn.events();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView items = home.findViewById(R.id.rv_enter);
        StandIn.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);

        layOut(items);
        items.getChildAt(0).findViewById(R.id.ll_sub_root).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** On the panel's 1280x720 screen the conference item stands within it, and a tap there opens the lobby. */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    public void aTapOnTheConferenceItemOnThePanelsScreenOpensTheLobby() {
        StandIn.events();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView items = home.findViewById(R.id.rv_enter);
        StandIn.await(() -> items.getChildCount() == 3);

        assertOnScreen(home.findViewById(R.id.tv_time));
        tapOnScreen(home, items.getChildAt(0).findViewById(R.id.ll_sub_root));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Home's exit, once confirmed, logs the panel out: back to the login screen, home closed. */
    @Test
    public void exitLogsOutToTheLoginScreen() {
        // as after login: the event loop and the handlers started and the panel logged in
        CallEventHandlerTest.listenToCalls();
        GlobalEventHandler handler = GlobalEventHandler.getInstance();
        handler.loginStatus.setValue(true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            home.get().findViewById(R.id.setting).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof CommonTipDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            StandIn.await(() -> Boolean.FALSE.equals(handler.loginStatus.getValue()));
            StandIn.eventsStoppedByTheApp();

            Intent next = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(home.get().isFinishing());
        } finally {
            home.pause().stop().destroy();
            handler.loginStatus.setValue(false);
            handler.clickOut.setValue(false);
        }
    }

    /** An upward swipe on home opens the in-call screen in preview. */
    @Test
    public void anUpwardSwipeOpensThePreview() {
        StandIn.events();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            View main = home.get().findViewById(R.id.rl_main);
            long down = SystemClock.uptimeMillis();
            main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, 900, 0));
            main.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 410, 800, 0));
            main.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 430, 700, 0));
            main.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 450, 600, 0));

            Intent next = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(ConferenceControlActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("VIDEO_PREVIEW", next.getStringExtra("extra"));
        } finally {
            GlobalEventHandler.getInstance().dismissLoading();
            home.pause().stop().destroy();
        }
    }

    /** The view lies wholly within the panel's 1280x720 screen, and is shown. */
    public static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue("on screen: " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight(),
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                        && at[0] + view.getWidth() <= 1280 && at[1] + view.getHeight() <= 720);
    }

    /** A finger's tap on the middle of the view, given to the activity's window where the view stands on screen. */
    public static void tapOnScreen(Activity activity, View view) {
        assertOnScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a panel's screen, so that it holds the views of its first rows. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 400);
    }
}
