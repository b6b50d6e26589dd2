package cn.com.garvozo.c9gui.ui.upgrade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.dialog.vTouchDownloadedDialog;
import cn.com.garvozo.c9gui.ui.dialog.vTouchUpgradeDialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HexFormat;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /**
     * The upgrade server's version file names a newer panel: once confirmed, its package is
     * downloaded from the address typed in and checked against the file's MD5.
     */
    @Test
    public void aNewerVersionIsDownloadedAndVerified() throws Exception {
        serveNewerPanel("vtouch", "the newer panel");
        String mode = Constants.CONNECT_MODE;
        try {
            // as after login over the wired network
            Constants.CONNECT_MODE = "Ethernet";
            UpgradeActivity screen = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
            upgradeFrom(screen, "vtouch");
        } finally {
            Constants.CONNECT_MODE = mode;
        }
    }

    /**
     * A download paused part way keeps its place; the upgrade server sends the whole package
     * again (it ignores the range asked for), and the package still arrives whole and verified.
     */
    @Test
    public void aPausedDownloadResumesToAVerifiedPackage() throws Exception {
        String apk = "the resumed panel";
        serveNewerPanel("resume", apk);
        String mode = Constants.CONNECT_MODE;
        try {
            Constants.CONNECT_MODE = "Ethernet";
            UpgradeActivity screen = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
            // the first 4 bytes came before the pause
            String url = "http://127.0.0.1:8080/version/resume/vtouch.apk";
            new ThreadDAOImpl(screen).insertThread(new ThreadInfo(0, url, 0, apk.length(), 4));
            upgradeFrom(screen, "resume");
        } finally {
            Constants.CONNECT_MODE = mode;
        }
    }

    /** The upgrade server's folder version/dir names a newer panel whose package is apk. */
    public static void serveNewerPanel(String dir, String apk) throws Exception {
        String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(apk.getBytes(StandardCharsets.UTF_8)));
        StandIn.post("/stub/file/version/" + dir + "/vtouch.apk", apk);
        StandIn.post("/stub/file/version/" + dir + "/update.xml", "<?xml version=\"1.0\"?><updates>"
                + "<updatenode version=\"vTouch\"><newVersion>9.9.9</newVersion><md5>" + md5 + "</md5>"
                + "<url>vtouch.apk</url></updatenode></updates>");
    }

    /**
     * Types that folder's address into the upgrade screen, confirms the upgrade, waits until the
     * verified package is offered and turns the offer down.
     */
    public static void upgradeFrom(Activity screen, String dir) {
        upgradeFrom(screen, dir, R.id.btn_cancel);
    }

    /** The same, answering the offer with that button. */
    public static void upgradeFrom(Activity screen, String dir, int answer) {
        ((EditText) screen.findViewById(R.id.et_vtouch_url)).setText("http://127.0.0.1:8080/version/" + dir + "/");
        screen.findViewById(R.id.bt_vtouch_upgrade).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof vTouchUpgradeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // the verified package is offered a moment after its check
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() instanceof vTouchDownloadedDialog
                    && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog downloaded = ShadowDialog.getLatestDialog();
        downloaded.findViewById(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
