package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.guide.GuideH323Activity;
import cn.com.garvozo.c9gui.activity.guide.GuideLanguageActivity;
import cn.com.garvozo.c9gui.activity.guide.GuideNetWorkActivity;
import cn.com.garvozo.c9gui.activity.guide.GuideSaveActivity;
import cn.com.garvozo.c9gui.activity.guide.GuideSipActivity;
import cn.com.garvozo.c9gui.activity.guide.GuideTerNameActivity;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.view.AccountView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The first-run guide, from its first page (as the splash opens it on a first run) to the home menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVendorEthernet.class)
public class GuideTest {

    /** Presses the page's Next and opens the page that it starts, which must be next. */
    private static Activity next(Activity page, Class<? extends Activity> next) {
        page.findViewById(R.id.guide_btn_before).performClick();
        Intent[] started = new Intent[1];
        Screens.await(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(next, started[0]).setup().visible().get();
    }

    @Test
    public void theGuideSavesTheTerminalNameAndEndsTheFirstRunInTheHomeMenu() throws Exception {
        StandIn.start();
        ShadowVendorEthernet.use();
        StandIn.post("/api/v1/isfirstrun/", "{\"first-run\": true}");
        UtilsList.mapBoo.put("first_run", true);   // as the splash leaves it when it opens the guide
        Activity page = Robolectric.buildActivity(GuideLanguageActivity.class).setup().visible().get();
        page = next(page, GuideNetWorkActivity.class);
        page.findViewById(R.id.net_static).performClick();
        ((AccountView) page.findViewById(R.id.net_ip)).setText("10.0.0.9");
        page = next(page, GuideTerNameActivity.class);
        Screens.await(() -> StandIn.get("/api/v1/network/config-get/").contains("10.0.0.9"));
        assertEquals(false, new JSONObject(StandIn.get("/api/v1/network/config-get/")).getJSONObject("v").getBoolean("dhcp"));
        EditText name = page.findViewById(R.id.tername_ed);
        Screens.await(() -> "Terminal".equals(name.getText().toString()));
        name.setText("Room 1");
        page = next(page, GuideH323Activity.class);
        Screens.await(() -> StandIn.get("/api/v1/preferences/showname/get/0/").contains("Room 1"));
        page = next(page, GuideSipActivity.class);
        page = next(page, GuideSaveActivity.class);
        page.findViewById(R.id.save_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Screens.await(() -> StandIn.get("/api/v1/isfirstrun/").contains("false"));
    }

    /** A static address that is no IP address is not saved, and the guide stays on its network page. */
    @Test
    public void theGuideStaysOnTheNetworkPageWhenTheAddressIsNoIp() {
        StandIn.start();
        ShadowVendorEthernet.use();
        Activity page = Robolectric.buildActivity(GuideNetWorkActivity.class).setup().visible().get();
        page.findViewById(R.id.net_static).performClick();
        ((AccountView) page.findViewById(R.id.net_ip)).setText("10.0.0");
        page.findViewById(R.id.guide_btn_before).performClick();
        // a saving page goes on 2 s later, once the terminal has answered its question
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long end = System.currentTimeMillis() + 2000;
        Screens.await(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
