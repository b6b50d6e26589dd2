package cn.com.garvozo.c9gui.ui.activity.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.ui.activity.V3Test;
import cn.com.garvozo.c9gui.view.NewAccountView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The V3 account pages, against the terminal stand-in. */
public class AccountPagesTest extends V3Test {

    private static List<NewAccountView> entries(ViewGroup rows) {
        List<NewAccountView> found = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof NewAccountView) {
                found.add((NewAccountView) rows.getChildAt(i));
            }
        }
        return found;
    }

    /** Runs the main looper for a second, for the page's answers to come. */
    private static void pause() {
        long start = System.currentTimeMillis();
        StandIn.await(() -> System.currentTimeMillis() - start > 1000);
    }

    /** Opens the H.323 page and saves a gatekeeper account typed in, until the terminal holds it. */
    private static AccountSetActivity saveGatekeeperAccount() {
        // the first tab of the account settings is the H.323 account
        AccountSetActivity activity = Robolectric.buildActivity(AccountSetActivity.class).setup().get();
        ViewGroup rows = activity.findViewById(R.id.set_fl).findViewById(R.id.ll_parent);
        StandIn.await(() -> entries(rows).size() >= 3);
        List<NewAccountView> entries = entries(rows);
        ((TextView) entries.get(0).findViewById(R.id.entry_number)).setText("192.0.2.5");
        ((TextView) entries.get(1).findViewById(R.id.entry_number)).setText("room");
        ((TextView) entries.get(2).findViewById(R.id.entry_number)).setText("2002");
        // the second switch registers with the gatekeeper
        ((CompoundButton) rows.getChildAt(1).findViewById(R.id.tb_show)).setChecked(true);
        activity.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/account/get/0/").contains("\"room\""));
        return activity;
    }

    @Test
    public void theH323PageRegistersTheTypedGatekeeperAccount() {
        saveGatekeeperAccount();
        String account = StandIn.get("/api/v1/account/get/0/");
        assertTrue(account, account.contains("192.0.2.5") && account.contains("2002") && account.contains("h323"));
    }

    @Test
    public void theH323PageKeepsAChangeSavedAfterTheAccountWasAdded() {
        AccountSetActivity activity = saveGatekeeperAccount();
        List<NewAccountView> entries = entries(activity.findViewById(R.id.set_fl).findViewById(R.id.ll_parent));
        // each save reads the account back (the first may read it before it is added); once the
        // page has read it, a save edits it
        pause();
        activity.findViewById(R.id.btn_save).performClick();
        pause();
        ((TextView) entries.get(1).findViewById(R.id.entry_number)).setText("hall");
        activity.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/account/get/0/").contains("\"hall\""));
    }

    @Test
    public void theSipPageRegistersTheTypedAccount() {
        AccountSetActivity activity = Robolectric.buildActivity(AccountSetActivity.class).setup().get();
        // the second tab is the SIP account
        ((RadioGroup) activity.findViewById(R.id.rg_account)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = activity.findViewById(R.id.set_fl).findViewById(R.id.ll_parent);
        StandIn.await(() -> entries(rows).size() >= 4);
        // the preferred account: proxy server, user name, authentication user name and domain
        List<NewAccountView> entries = entries(rows);
        ((TextView) entries.get(0).findViewById(R.id.entry_number)).setText("192.0.2.6");
        ((TextView) entries.get(1).findViewById(R.id.entry_number)).setText("3003");
        ((TextView) entries.get(2).findViewById(R.id.entry_number)).setText("3003");
        ((TextView) entries.get(3).findViewById(R.id.entry_number)).setText("192.0.2.6");
        // the second switch registers the account
        ((CompoundButton) rows.getChildAt(1).findViewById(R.id.tb_show)).setChecked(true);
        activity.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/account/get/0/").contains("\"3003\""));
        String account = StandIn.get("/api/v1/account/get/0/");
        assertTrue(account, account.contains("192.0.2.6") && account.contains("\"sip\""));
    }

    @Test
    public void theSipPageKeepsTheStoredPasswordWhenAnotherFieldIsSaved() {
        StandIn.post("/api/v1/account/add/", "{\"acc_type\":\"sip\",\"enabled\":true,\"name\":\"sip\",\"timeout\":3600,"
                + "\"transport\":\"tcp\",\"user\":\"3003\",\"password\":\"secret\",\"auth_user\":\"3003\","
                + "\"auth_realm\":\"192.0.2.6\",\"outbound_proxy\":\"192.0.2.6\"}");
        AccountSetActivity activity = Robolectric.buildActivity(AccountSetActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.rg_account)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = activity.findViewById(R.id.set_fl).findViewById(R.id.ll_parent);
        StandIn.await(() -> entries(rows).size() >= 4);
        // the authentication user name changed, the password left as the page shows it
        ((TextView) entries(rows).get(2).findViewById(R.id.entry_number)).setText("3004");
        activity.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/account/get/0/").contains("\"3004\""));
        String account = StandIn.get("/api/v1/account/get/0/");
        assertTrue(account, account.contains("\"secret\""));
    }
}
