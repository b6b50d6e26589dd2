package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The address book list, opened as the home menus' Contacts tile opens it: search, then dial a contact. */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    @Test
    public void aContactFoundByItsNameIsDialled() {
        StandIn.start();
        StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\": \"Room 1\", \"url\": \"sip:1001\", \"bw\": 1024, \"tags\": []}");
        StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\": \"Room 2\", \"url\": \"sip:1002\", \"bw\": 1024, \"tags\": []}");
        MoreAddressActivity screen = Robolectric.buildActivity(MoreAddressActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.address_local_rv);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((EditText) screen.findViewById(R.id.query_address_name_ed)).setText("Room 2");
        Screens.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View contact = list.getChildAt(0).findViewById(R.id.address_local_ll);
        contact.performClick();
        Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:1002"));
        StandIn.post("/api/v1/call/hangupall/", "{}");   // the terminal is left idle for the next test
    }

    /** By remote, a row just focused has its call key lit, and the centre key dials it. */
    @Test
    public void byRemoteAContactFocusedWithoutAKeyIsDialledWhileItsCallKeyIsLit() {
        StandIn.start();
        StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\": \"Room 2\", \"url\": \"sip:1002\", \"bw\": 1024, \"tags\": []}");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        MoreAddressActivity screen = Screens.addressList();
        RecyclerView list = screen.findViewById(R.id.address_local_rv);
        Screens.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        View contact = row.findViewById(R.id.address_local_ll);
        contact.requestFocus();
        assertTrue(row.findViewById(R.id.address_local_btn_call).isSelected());
        // the centre key, given to the focused row before the list's next load rebuilds it
        contact.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        contact.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:1002"));
        StandIn.post("/api/v1/call/hangupall/", "{}");   // the terminal is left idle for the next test
    }

    /** The open list follows the terminal's book: a contact added there shows, and a group picked shows its contacts. */
    @Test
    public void theListFollowsTheTerminalAndShowsAGroupsContacts() {
        StandIn.start();
        StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\": \"Room 1\", \"url\": \"sip:1001\", \"bw\": 1024, \"tags\": []}");
        Screens.feed();
        try {
            MoreAddressActivity screen = Screens.addressList();
            RecyclerView list = screen.findViewById(R.id.address_local_rv);
            Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\": \"Room 2\", \"url\": \"sip:1002\", \"bw\": 1024, \"tags\": [\"Branch\"]}");
            Screens.await(() -> list.getAdapter().getItemCount() == 2);
            // the new contact's group is listed too
            RecyclerView groups = screen.findViewById(R.id.address_sel_lv);
            Screens.await(() -> groups.getChildCount() == 1);
            // the row's key, which the list tags with its position
            groups.getChildAt(0).findViewWithTag(0).performClick();
            Screens.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
            assertEquals("Room 2(1002)", ((TextView) list.getChildAt(0).findViewById(R.id.address_local_tname)).getText().toString());
        } finally {
            Screens.stopFeed();
        }
    }
}
