package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.HistoryActivity;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.fragment.callhistory.CallHistroyAllFragment;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The call history screen, opened as the classic home menu's History tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

    private static int history() {
        try {
            return new JSONObject(StandIn.post("/api/v1/history/contacts/get/", "{}")).getJSONArray("v").length();
        } catch (Exception e) {
            return -1;
        }
    }

    /** A call made and ended, which the terminal's history holds. */
    private static void aPastCall() {
        StandIn.start();
        StandIn.post("/api/v1/call/dial/", "{\"url\": \"sip:1001\", \"rate\": 1024}");
        StandIn.post("/api/v1/call/hangupall/", "{}");
        Screens.await(() -> history() == 1);
    }

    @Test
    public void theHistoryListsAPastCallAndIsCleared() {
        aPastCall();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        screen.findViewById(R.id.his_all_tv).performClick();
        Screens.await(() -> screen.findViewById(R.id.call_history_all_lv) != null
                && ((RecyclerView) screen.findViewById(R.id.call_history_all_lv)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(R.id.call_history_all_lv)).getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.his_clear_tv).performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        Screens.await(() -> history() == 0);
    }

    /** The calls that the All list shows, or -1 before it shows any. */
    private static int listed(HistoryActivity screen) {
        RecyclerView list = screen.findViewById(R.id.call_history_all_lv);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The history cleared on the terminal from elsewhere, the list shown empties as the terminal tells of it. */
    @Test
    public void theListShownEmptiesWhenTheHistoryIsClearedElsewhere() {
        aPastCall();
        Screens.feed();
        try {
            HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
            Screens.await(() -> listed(screen) == 1);
            StandIn.post("/api/v1/history/clear/", "{}");
            Screens.await(() -> listed(screen) == 0);
        } finally {
            Screens.stopFeed();
        }
    }

    @Test
    public void byRemoteAPastCallIsDeletedFromItsDetails() {
        aPastCall();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().windowFocusChanged(true).get();
        // from the first tab down to All, right to its list's search field, down to the call
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        Screens.await(() -> screen.findViewById(R.id.call_history_all_lv) != null
                && ((RecyclerView) screen.findViewById(R.id.call_history_all_lv)).getChildCount() == 1);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        // the details key right of the call key
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.call_history_del_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.call_history_del_btn).performClick();
        Screens.await(() -> history() == 0);
    }

    /** By remote, a past call's row just focused has its call key lit, and the centre key calls back. */
    @Test
    public void byRemoteAPastCallFocusedWithoutAKeyIsCalledBackWhileItsCallKeyIsLit() {
        aPastCall();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().windowFocusChanged(true).get();
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        Screens.await(() -> screen.findViewById(R.id.call_history_all_lv) != null
                && ((RecyclerView) screen.findViewById(R.id.call_history_all_lv)).getChildCount() == 1);
        View row = ((RecyclerView) screen.findViewById(R.id.call_history_all_lv)).getChildAt(0);
        row.findViewById(R.id.menu_call_ll).requestFocus();
        assertTrue(row.findViewById(R.id.address_his_btn_call).isSelected());
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:1001"));
        StandIn.post("/api/v1/call/hangupall/", "{}");
    }

    /** Back from a list to the tabs, the remote's down key moves to the next tab, which shows its list. */
    @Test
    public void byRemoteTheTabsSwitchTheListOnceFocusComesBack() {
        StandIn.start();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().windowFocusChanged(true).get();
        // down to All, right to its list's search field, left back to the tabs and down once more
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_LEFT);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        Screens.await(() -> !(screen.getSupportFragmentManager().findFragmentById(R.id.set_fl1) instanceof CallHistroyAllFragment));
    }

    /** The classic home menu, driven by remote, once it lists a past call among its recent calls. */
    private static OldMenuActivity classicMenuWithARecentCall() {
        aPastCall();
        ShadowVendorEthernet.use();
        UtilsList.mapStr.remove("call_search");   // the search that the menu keeps from its last opening
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // the menu asks for the terminal's keepalive as it is made and as it shows, and each answer fills
        // the recent calls anew, which takes the focus off their rows: the remote's keys come after both
        AtomicInteger filled = new AtomicInteger();
        MyApp.get().getRequest().addRequestFinishedListener(request -> {
            if (request.getUrl().endsWith("/history/contacts/get/")) {
                filled.incrementAndGet();
            }
        });
        OldMenuActivity menu = Robolectric.buildActivity(OldMenuActivity.class).setup().windowFocusChanged(true).get();
        RecyclerView calls = menu.findViewById(R.id.menu_call_rv);
        Screens.await(() -> filled.get() == 2 && calls.getChildCount() == 1);
        return menu;
    }

    /** By remote, the classic home menu's recent call is reached from its call field and called back. */
    @Test
    @Config(shadows = ShadowVendorEthernet.class)
    public void byRemoteTheClassicMenuCallsARecentCallBack() {
        OldMenuActivity menu = classicMenuWithARecentCall();
        RecyclerView calls = menu.findViewById(R.id.menu_call_rv);
        // the menu draws its list anew as the minute turns, and the row's focus goes with it: down until the row holds it
        Screens.await(() -> {
            Screens.press(menu, KeyEvent.KEYCODE_DPAD_DOWN);
            return calls.hasFocus();
        });
        Screens.press(menu, KeyEvent.KEYCODE_DPAD_CENTER);
        Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:1001"));
        StandIn.post("/api/v1/call/hangupall/", "{}");
        Screens.stopFeed();
    }

    /** By remote, the classic home menu's recent call focused without a key has its call key lit and is called back. */
    @Test
    @Config(shadows = ShadowVendorEthernet.class)
    public void byRemoteTheClassicMenuCallsBackARecentCallFocusedWithoutAKey() {
        OldMenuActivity menu = classicMenuWithARecentCall();
        RecyclerView calls = menu.findViewById(R.id.menu_call_rv);
        Screens.await(() -> calls.getChildAt(0).findViewById(R.id.menu_call_ll).requestFocus());
        assertTrue(calls.getChildAt(0).findViewById(R.id.address_his_btn_call).isSelected());
        Screens.press(menu, KeyEvent.KEYCODE_DPAD_CENTER);
        Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:1001"));
        StandIn.post("/api/v1/call/hangupall/", "{}");
        Screens.stopFeed();
    }
}
