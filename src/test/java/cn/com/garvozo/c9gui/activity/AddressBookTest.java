package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.AddressAddActivity;
import cn.com.garvozo.c9gui.activity.module.AddressEditActivity;
import cn.com.garvozo.c9gui.activity.module.ManageGroupActivity;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The old GUI's address book screens, opened as the address book list opens them. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    private static JSONArray contacts() throws Exception {
        return new JSONObject(StandIn.post("/api/v1/simplebook/contacts/get/", "{}")).getJSONArray("v");
    }

    @Test
    public void aNewContactIsStoredOnTheTerminal() throws Exception {
        StandIn.start();
        AddressAddActivity screen = Robolectric.buildActivity(AddressAddActivity.class, new Intent()).setup().visible().get();
        ((EditText) screen.findViewById(R.id.address_local_contact)).setText("Room 2");
        ((EditText) screen.findViewById(R.id.address_local_address)).setText("10.0.0.2");
        screen.findViewById(R.id.address_local_btn_sure).performClick();
        Screens.await(() -> {
            try {
                return contacts().length() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject contact = contacts().getJSONObject(0);
        assertEquals("Room 2", contact.getString("name"));
        assertTrue(contact.getString("uri"), contact.getString("uri").endsWith(":10.0.0.2"));
    }

    /** A contact with no name is refused by the terminal: nothing is stored, and the screen says why. */
    @Test
    public void aNewContactWithNoNameIsNotStored() throws Exception {
        StandIn.start();
        AddressAddActivity screen = Robolectric.buildActivity(AddressAddActivity.class, new Intent()).setup().visible().get();
        ((EditText) screen.findViewById(R.id.address_local_address)).setText("10.0.0.2");
        screen.findViewById(R.id.address_local_btn_sure).performClick();
        TextView tip = ((View) ReflectionHelpers.getField(MyApp.toastUtil, "mView")).findViewById(R.id.tip_tv);
        Screens.await(() -> MyApp.getString("Name or address cannot be empty").equals(tip.getText().toString()));
        assertEquals(0, contacts().length());
    }

    @Test
    public void aNewGroupIsStoredOnTheTerminal() {
        StandIn.start();
        Screens.feed();
        try {
            ManageGroupActivity screen = Robolectric.buildActivity(ManageGroupActivity.class).setup().visible().get();
            screen.findViewById(R.id.add_group_name_btn).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.add_group_name_ed)).setText("Branch");
            dialog.findViewById(R.id.default_yes).performClick();
            Screens.await(() -> StandIn.post("/api/v1/simplebook/groups/get/", "{}").contains("Branch"));
            // the terminal's event of the new group: the screen says it is added
            Screens.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.save_tv) != null
                    && (MyApp.getString("Add success") + "!").equals(
                            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.save_tv)).getText().toString()));
        } finally {
            Screens.stopFeed();
        }
    }

    /** A contact of the address book's list is edited: saved on the terminal, the editor closes and the list shows it. */
    @Test
    public void aContactEditedFromTheListIsSavedAndShown() throws Exception {
        StandIn.start();
        StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\": \"Room 2\", \"url\": \"sip:1002\", \"bw\": 1024, \"tags\": []}");
        Screens.feed();
        try {
            MoreAddressActivity book = Screens.addressList();
            RecyclerView list = book.findViewById(R.id.address_local_rv);
            Screens.await(() -> list.getChildCount() == 1);
            // the row, focused and walked by its keys to its info key (before the list's next load
            // rebuilds it), opens its details, whose Edit opens the editor
            View row = list.getChildAt(0).findViewById(R.id.address_local_ll);
            row.requestFocus();
            row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            assertTrue(row.findViewById(R.id.address_local_btn_more).isSelected());
            row.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.local_edit_btn).performClick();
            AddressEditActivity editor = Robolectric.buildActivity(AddressEditActivity.class,
                    shadowOf(book).getNextStartedActivity()).setup().visible().get();
            ((EditText) editor.findViewById(R.id.address_local_contact)).setText("Room 3");
            editor.findViewById(R.id.address_local_btn_sure).performClick();
            Screens.await(editor::isFinishing);
            assertEquals("Room 3", contacts().getJSONObject(0).getString("name"));
            Screens.await(() -> ((TextView) list.getChildAt(0).findViewById(R.id.address_local_tname)).getText().toString()
                    .equals("Room 3(1002)"));
        } finally {
            Screens.stopFeed();
        }
    }

    /** The group screen, driven by remote, once it lists its one group, Branch. */
    private static ManageGroupActivity groupsByRemote() {
        StandIn.start();
        StandIn.post("/api/v1/simplebook/group/add/", "{\"tag\": \"Branch\"}");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ManageGroupActivity screen = Robolectric.buildActivity(ManageGroupActivity.class).setup().windowFocusChanged(true).get();
        RecyclerView groups = screen.findViewById(R.id.address_sel_rv);
        Screens.await(() -> groups.getChildCount() == 1);
        return screen;
    }

    @Test
    public void byRemoteAGroupIsDeletedWithTheKeyRightOfItsEditKey() {
        ManageGroupActivity screen = groupsByRemote();
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        Screens.await(() -> !StandIn.post("/api/v1/simplebook/groups/get/", "{}").contains("Branch"));
    }

    @Test
    public void byRemoteARowFocusedWithoutAKeyOpensRenameAtOnceWhileItsEditKeyIsLit() {
        ManageGroupActivity screen = groupsByRemote();
        View row = ((RecyclerView) screen.findViewById(R.id.address_sel_rv)).getChildAt(0);
        row.findViewById(R.id.address_local_ll).requestFocus();
        assertTrue(row.findViewById(R.id.address_local_btn_edit).isSelected());
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(rename != null && rename.isShowing());
        assertTrue(StandIn.post("/api/v1/simplebook/groups/get/", "{}").contains("Branch"));
    }

    @Test
    public void byRemoteARowFocusedWithoutAKeyOpensRenameAfterOneRightWhileItsEditKeyIsLit() {
        ManageGroupActivity screen = groupsByRemote();
        RecyclerView groups = screen.findViewById(R.id.address_sel_rv);
        View row = groups.getChildAt(0);
        row.findViewById(R.id.address_local_ll).requestFocus();
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(row.findViewById(R.id.address_local_btn_edit).isSelected());
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(rename != null && rename.isShowing());
        assertEquals("Branch", ((EditText) rename.findViewById(R.id.add_group_name_ed)).getText().toString());
        assertTrue(StandIn.post("/api/v1/simplebook/groups/get/", "{}").contains("Branch"));
    }
}
