package cn.com.garvozo.c9gui.activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The address book's network tab: with the terminal's cloud SIP account, the contacts come from the
 * provisioning service on port 88, and one of them is dialled.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkContactsTest {

    @Test
    public void aNetworkContactIsDialled() {
        StandIn.start();
        StandIn.post("/api/v1/account/cloud/sip/set/", "{\"username\": \"room\", \"password\": \"secret\"}");
        StandIn.post("/api/v1/provisioning/set/", "[{\"user\": \"room\", \"password\": \"secret\", \"list\": ["
                + "{\"displayname\": \"Hall\", \"extension\": \"2001\", \"h323id\": \"2001\", \"prefer\": \"sip\", \"sipuri\": \"2001@127.0.0.1\", \"type\": \"terminal\"},"
                + "{\"displayname\": \"Lab\", \"extension\": \"2002\", \"h323id\": \"2002\", \"prefer\": \"sip\", \"sipuri\": \"2002@127.0.0.1\", \"type\": \"terminal\"}]}]");
        MoreAddressActivity screen = Robolectric.buildActivity(MoreAddressActivity.class).setup().visible().get();
        try {
            screen.findViewById(R.id.address_network_btn).performClick();
            RecyclerView contacts = screen.findViewById(R.id.address_network_rv);
            Screens.await(() -> contacts.getChildCount() == 2);
            contacts.getChildAt(1).findViewById(R.id.address_network_ll).performClick();
            Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:2002"));
        } finally {
            StandIn.post("/api/v1/call/hangupall/", "{}");   // the terminal is left idle for the next test
        }
    }

    /** A provisioning list of one contact shows that contact. */
    @Test
    public void aSingleNetworkContactIsListed() {
        StandIn.start();
        StandIn.post("/api/v1/account/cloud/sip/set/", "{\"username\": \"room\", \"password\": \"secret\"}");
        StandIn.post("/api/v1/provisioning/set/", "[{\"user\": \"room\", \"password\": \"secret\", \"list\": ["
                + "{\"displayname\": \"Hall\", \"extension\": \"2001\", \"h323id\": \"2001\", \"prefer\": \"sip\", \"sipuri\": \"2001@127.0.0.1\", \"type\": \"terminal\"}]}]");
        MoreAddressActivity screen = Robolectric.buildActivity(MoreAddressActivity.class).setup().visible().get();
        screen.findViewById(R.id.address_network_btn).performClick();
        RecyclerView contacts = screen.findViewById(R.id.address_network_rv);
        Screens.await(() -> contacts.getChildCount() == 1);
    }
}
