package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.fragment.set.AudioInputFragment;
import cn.com.garvozo.c9gui.fragment.set.AudioPosFragment;
import cn.com.garvozo.c9gui.fragment.set.MCUFragment;
import cn.com.garvozo.c9gui.fragment.set.NetWorkIPv6Fragment;
import cn.com.garvozo.c9gui.fragment.set.NetWorkSetFragment;
import cn.com.garvozo.c9gui.fragment.set.RecordedFarFragment;
import cn.com.garvozo.c9gui.fragment.set.ShowNameFragment;
import cn.com.garvozo.c9gui.fragment.set.SipSoftFragment;
import cn.com.garvozo.c9gui.fragment.set.SnmpFragment;
import cn.com.garvozo.c9gui.fragment.set.SubTitleFragment;
import cn.com.garvozo.c9gui.ui.activity.V3;
import cn.com.garvozo.c9gui.view.AccountView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old GUI's settings screen, opened as the home menus open it after the password check, its
 * pages against the terminal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVendorEthernet.class)
public class SettingsScreenTest {

    @Before
    public void setUp() {
        StandIn.start();
        ShadowVendorEthernet.use();
    }

    /** Opens the settings screen and the page at item of group; returns the page's view. */
    static View open(int group, int item, Class<? extends Fragment> page) {
        TestSetActivity screen = Robolectric.buildActivity(TestSetActivity.class,
                new Intent().putExtra("language", "language")).setup().visible().get();
        RecyclerView groups = screen.findViewById(R.id.set_menu_rv1);
        // the groups below the screen's edge are laid out once the list scrolls to them
        Screens.await(() -> {
            groups.scrollToPosition(group);
            return groups.findViewHolderForAdapterPosition(group) != null;
        });
        groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.menu_item).performClick();
        RecyclerView items = screen.findViewById(R.id.set_menu_rv2);
        Screens.await(() -> items.getChildCount() > item);
        items.getChildAt(item).findViewById(R.id.menu_item).performClick();
        Screens.await(() -> page.isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.set_fl))
                && screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView() != null);
        return screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView();
    }

    @Test
    public void aGenericPageLoadsSavesAndResets() {
        View screen = open(2, 1, MCUFragment.class);
        ViewGroup rows = screen.findViewById(R.id.ll_parent);
        Screens.await(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.cb_getname).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        Screens.await(() -> "true".equals(V3.value("/api/v1/preferences/emcu/get/0/", "enable-mcu")));
        assertEquals("false", V3.value("/api/v1/preferences/emcu/get/0/", "enable-try-out-mcu"));
        screen.findViewById(R.id.btn_default).performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        Screens.await(() -> "false".equals(V3.value("/api/v1/preferences/emcu/get/0/", "enable-mcu")));
    }

    /**
     * The Display Name, Audio Input, SNMP, Remote Record and Subtitles pages show a row for each of
     * the terminal's settings they hold.
     */
    @Test
    public void theDisplayNameAndAudioInputPagesShowTheTerminalsSettings() {
        ViewGroup name = open(1, 1, ShowNameFragment.class).findViewById(R.id.ll_parent);
        Screens.await(() -> name.getChildCount() == 1);
        ViewGroup input = open(3, 0, AudioInputFragment.class).findViewById(R.id.ll_parent);
        Screens.await(() -> input.getChildCount() == 1);
        ViewGroup snmp = open(0, 4, SnmpFragment.class).findViewById(R.id.ll_parent);
        Screens.await(() -> snmp.getChildCount() == 5);
        ViewGroup record = open(7, 0, RecordedFarFragment.class).findViewById(R.id.ll_parent);
        Screens.await(() -> record.getChildCount() == 3);
        ViewGroup caption = open(8, 0, SubTitleFragment.class).findViewById(R.id.ll_parent);
        Screens.await(() -> caption.getChildCount() == 2);
    }

    /** A channel alias renamed on the Stereo page is saved, and each input keeps its channel. */
    @Test
    public void aRenamedChannelAliasKeepsTheInputsChannel() {
        StandIn.post("/api/v1/preferences/audiopos/set/", "[{\"k\": \"left-channel-alias\", \"v\": \"Desk\"}]");
        View page = open(3, 2, AudioPosFragment.class);
        ViewGroup rows = page.findViewById(R.id.ll_parent);
        Screens.await(() -> rows.getChildCount() == 11);
        ((TextView) rows.getChildAt(1).findViewById(R.id.entry_number)).setText("Podium");
        page.findViewById(R.id.btn_save).performClick();
        Screens.await(() -> "Podium".equals(V3.value("/api/v1/preferences/audiopos/get/0/", "left-channel-alias")));
        assertEquals("Tag1", V3.value("/api/v1/preferences/audiopos/get/0/", "mic-tag"));
    }

    /**
     * Typing in a channel alias that the terminal holds over the field's limit (nine Chinese
     * characters, 18 bytes where 16 are allowed) adds nothing.
     */
    @Test
    public void typingInAnAliasOverItsLimitAddsNothing() {
        String alias = "\u4e3b\u5e2d\u53f0\u5de6\u4fa7\u8bdd\u7b52\u4e00\u53f7";
        StandIn.post("/api/v1/preferences/audiopos/set/", "[{\"k\": \"left-channel-alias\", \"v\": \"" + alias + "\"}]");
        ViewGroup rows = open(3, 2, AudioPosFragment.class).findViewById(R.id.ll_parent);
        Screens.await(() -> rows.getChildCount() == 11);
        TextView field = rows.getChildAt(1).findViewById(R.id.entry_number);
        assertEquals(alias, field.getText().toString());
        ((Editable) field.getText()).append("1");
        ((Editable) field.getText()).append("2");
        assertEquals(alias, field.getText().toString());
    }

    /** A SIP crypto turned on in the old page is the terminal's one setting, which the panels' page reads. */
    @Test
    public void aSipCryptoSavedIsTheOneThePanelsRead() {
        View page = open(5, 2, SipSoftFragment.class);
        ViewGroup rows = page.findViewById(R.id.ll_parent);
        Screens.await(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.cb_getname).performClick();
        page.findViewById(R.id.btn_save).performClick();
        Screens.await(() -> StandIn.get("/api/v1/preferences/security/cryptos/sip/get/0/")
                .contains("\"n\": \"AES_CM_128_HMAC_SHA1_80\", \"d\": \"SRTP: AES-128 & SHA1-80\", \"a\": true"));
    }

    /** The IPv6 page shows the terminal's mode, and saves the switch turned on with that mode. */
    @Test
    public void theIpv6PageSavesTheModeItShows() {
        View page = open(0, 1, NetWorkIPv6Fragment.class);
        Screens.await(((CompoundButton) page.findViewById(R.id.rb_auto_conf))::isChecked);
        page.findViewById(R.id.tb_show).performClick();
        page.findViewById(R.id.btn_save).performClick();
        Screens.await(() -> "true".equals(V3.value("/api/v1/ipv6/get/", "enable-ipv6")));
        assertEquals("auto", V3.value("/api/v1/ipv6/get/", "ipv6-mode"));
    }

    @Test
    public void aStaticAddressIsSavedAsStatic() throws Exception {
        View screen = open(0, 0, NetWorkSetFragment.class);
        AccountView address = screen.findViewById(R.id.net_ip);
        String shown = new JSONObject(StandIn.get("/api/v1/network/config-get/")).getJSONObject("v").getString("ip");
        Screens.await(() -> shown.equals(address.getText()));
        screen.findViewById(R.id.net_static).performClick();
        address.setText("10.0.0.9");
        screen.findViewById(R.id.btn_save).performClick();
        Screens.await(() -> StandIn.get("/api/v1/network/config-get/").contains("10.0.0.9"));
        assertEquals(false, new JSONObject(StandIn.get("/api/v1/network/config-get/")).getJSONObject("v").getBoolean("dhcp"));
    }

    /** DHCP is saved whatever the hidden static address field holds. */
    @Test
    public void dhcpIsSavedWithAStaticAddressHalfTyped() {
        View screen = open(0, 0, NetWorkSetFragment.class);
        AccountView address = screen.findViewById(R.id.net_ip);
        Screens.await(() -> !address.getText().isEmpty());
        address.setText("10.0.0.");
        screen.findViewById(R.id.net_auto).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        Screens.await(() -> StandIn.get("/api/v1/network/config-get/").replace(" ", "").contains("\"dhcp\":true"));
    }
}
