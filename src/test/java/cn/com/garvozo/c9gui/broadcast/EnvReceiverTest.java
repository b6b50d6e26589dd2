package cn.com.garvozo.c9gui.broadcast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import cn.com.garvozo.c9gui.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnvReceiverTest {

    @Test
    public void aUsbDiskMountedOrRemovedIsRemembered() throws Exception {
        Uri disk = Uri.parse("file:///mnt/usb_storage");
        deliver(new Intent(Intent.ACTION_MEDIA_MOUNTED, disk));
        assertTrue(PreferenceUtil.getBoolean("isConnUSB", false));

        deliver(new Intent(Intent.ACTION_MEDIA_BAD_REMOVAL, disk));
        assertFalse(PreferenceUtil.getBoolean("isConnUSB", true));
    }

    /** As the system delivers a broadcast: to the receivers the manifest declares for it. */
    private static void deliver(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        for (ResolveInfo info : receivers) {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name)
                    .getDeclaredConstructor().newInstance();
            receiver.onReceive(app, intent);
        }
    }
}
