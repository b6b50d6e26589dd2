package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.DiagnoseActivity;
import cn.com.garvozo.c9gui.broadcast.EnvReceiver;
import cn.com.garvozo.c9gui.fragment.diagnose.CallInfoFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.InterceptFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.LogInfoFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.PingFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.SystemInfoFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.VideoInputFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The old GUI's diagnose screen, opened as its home menus' Diagnose tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseScreenTest {

    @Test
    public void systemInfoShowsTheTerminalsVersions() {
        StandIn.start();
        // a touch panel: the items are clicked (by remote keys, focus moves over them)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        DiagnoseActivity screen = Robolectric.buildActivity(DiagnoseActivity.class).setup().visible().get();
        screen.findViewById(R.id.diagnose_systeminfo_ll).performClick();
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof SystemInfoFragment);
        View page = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView();
        ViewGroup rows = page.findViewById(R.id.ll_parent);
        Screens.await(() -> rows.getChildCount() > 0);
        assertEquals("C9000001", ((TextView) rows.getChildAt(0).findViewById(R.id.togstatus_status)).getText().toString());

        // the video input's item shows the rate and resolution of the terminal's camera input
        screen.findViewById(R.id.diagnose_shipininput_ll).performClick();
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof VideoInputFragment
                && "1920x1080@30Hz".contentEquals(((TextView) screen.findViewById(R.id.first_input)).getText()));
        // the ping's item offers the terminal's own address to ping
        screen.findViewById(R.id.tv_ping).performClick();
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof PingFragment
                && "192.168.10.20".contentEquals(((TextView) screen.findViewById(R.id.et_ping_ip)).getText()));

        // the packet capture's item shows its pane when a tap gives it the focus
        View dump = screen.findViewById(R.id.diagnose_dump_ll);
        long now = SystemClock.uptimeMillis();
        dump.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        dump.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof InterceptFragment);
    }

    @Test
    public void byRemoteEachItemShowsItsPaneAndTheLogGoesToTheUsbDisk() {
        StandIn.start();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        DiagnoseActivity screen = Robolectric.buildActivity(DiagnoseActivity.class).setup().windowFocusChanged(true).get();
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof CallInfoFragment);
        for (int item = 1; item < 8; item++) {
            Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof LogInfoFragment);
        // a USB disk is plugged in: the system hands the broadcast to the receiver the manifest declares
        new EnvReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///mnt/usb")));
        screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView().findViewById(R.id.download_log_btn).performClick();
        Screens.await(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.reboot_tv)).getText().toString()
                .equals(MyApp.getString("Log download completed") + "!"));
    }
}
