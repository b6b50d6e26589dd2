package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.fragment.FragmentCall;
import cn.com.garvozo.gui.fragment.FragmentConference;
import cn.com.garvozo.gui.fragment.FragmentConferenceList;
import cn.com.garvozo.gui.fragment.FragmentContacts;
import cn.com.garvozo.gui.fragment.LocalContactFragment;

import com.android.volley.RequestQueue;
import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.service.ReportingEventService;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MainActivityTest {

    private ServiceController<ReportingEventService> events;
    private ActivityController<MainActivity> screen;

    @Before
    public void standIn() {
        StandIn.start();
    }

    private static JSONArray calls() throws Exception {
        return new JSONObject(StandIn.get("/api/v1/call/list/get/0")).getJSONArray("v");
    }

    @Test
    public void dialPadDialsWithTheTerminalsRateAndProtocol() throws Exception {
        MainActivity main = Gui.open(MainActivity.class, Gui.start());
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(4, pager.getAdapter().getCount());

        // the call page dials with the rate and protocol that it reads from the terminal as it opens
        Fragment callPage = main.getSupportFragmentManager().getFragments().stream().filter(FragmentCall.class::isInstance).findFirst().get();
        Gui.await(() -> "sip".equals(ReflectionHelpers.getField(callPage, "Pro")));
        EditText number = main.findViewById(R.id.menu_call_ed);
        number.setText("1001");
        main.findViewById(R.id.btn_call).performClick();
        // the far end answers after a second
        Gui.await(() -> Gui.json(() -> calls().length() == 1
                && calls().getJSONObject(0).getString("calling_state").equals("Connected")));
        JSONObject call = calls().getJSONObject(0);
        assertEquals("sip:1001", call.getString("uri"));
        assertEquals(1024, call.getInt("rate"));
        assertTrue(call.getBoolean("outgoing"));
    }

    /** The contacts tab (the vTouch lobby's page too) lists an H.323 contact at its address and dials it so. */
    @Test
    public void anH323ContactIsListedAndDialledAtItsAddress() throws Exception {
        MainActivity main = Gui.open(MainActivity.class, Gui.start());
        main.findViewById(R.id.ll_address).performClick();
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalContactFragment).findFirst().get().getView();
        page.findViewById(R.id.add_contact).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.tv_name_value)).setText("Lab");
        ((EditText) add.findViewById(R.id.tv_number_value)).setText("10.20.30.42");
        ((TextView) add.findViewById(R.id.tv_prot_value)).setText("H.323");
        ((TextView) add.findViewById(R.id.tv_speed_value)).setText("1M");
        add.findViewById(R.id.btn_confirm).performClick();
        RecyclerView list = page.findViewById(R.id.list);
        Gui.await(() -> list.getAdapter().getItemCount() == 1);

        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 400);
        View row = list.getChildAt(0);
        assertEquals("10.20.30.42", ((TextView) row.findViewById(R.id.mobile)).getText().toString());
        row.findViewById(R.id.call).performClick();
        Gui.await(() -> Gui.json(() -> calls().length() == 1));
        assertEquals("h323:10.20.30.42", calls().getJSONObject(0).getString("uri"));
    }

    /** A contact added on the terminal shows on the contacts tab, which the terminal's event refreshes. */
    @Test
    public void theContactsTabShowsAContactAddedOnTheTerminal() {
        MainActivity main = Gui.open(MainActivity.class, Gui.start());
        View contacts = page(main, LocalContactFragment.class);
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(1);
        // the terminal's book, empty: nothing to edit
        Gui.await(() -> contacts.findViewById(R.id.edit_contact).getVisibility() == View.INVISIBLE);
        Gui.Feed feed = new Gui.Feed();
        StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\":\"Desk\",\"url\":\"sip:2003@192.0.2.9\",\"bw\":1024,\"tags\":[]}");
        feed.relayUntil("contact", main);
        RecyclerView list = contacts.findViewById(R.id.list);
        Gui.await(() -> list.getAdapter().getItemCount() == 1);
    }

    /**
     * Opens the main screen and signs in to the cloud on its conference tab, with the terminal's
     * events relayed as the V3 login points the panel's event service at it.
     */
    private MainActivity signedIn() {
        APIRequest.getInstance().setIp("127.0.0.1");
        events = Robolectric.buildService(ReportingEventService.class).create();
        screen = Robolectric.buildActivity(MainActivity.class, Gui.start()).setup().windowFocusChanged(true);
        MainActivity main = screen.get();
        View conference = page(main, FragmentConference.class);
        ((EditText) conference.findViewById(R.id.edit_text_account)).setText("13800000001");
        ((EditText) conference.findViewById(R.id.edit_text_password)).setText("secret");
        conference.findViewById(R.id.bt_confirm).performClick();
        return main;
    }

    @After
    public void signOut() {
        if (events != null) {
            events.destroy();
            AccountManager.getInstance().onLoginStateChange(false, "", "", "", "");
        }
    }

    /**
     * Signed in to the cloud on the conference tab, the panel creates a meeting there; the meeting
     * list tab then lists it beside the platform's others.
     */
    @Test
    public void aMeetingCreatedOnTheConferenceTabIsListed() {
        MainActivity main = signedIn();
        // signed in, the meeting list tab shows the platform's meetings
        Gui.await(() -> meetings(main) != null && meetings(main).getAdapter() != null && meetings(main).getAdapter().getCount() == 2);
        page(main, FragmentConference.class).findViewById(R.id.bt_send_meeting).performClick();
        Gui.await(() -> meetings(main).getAdapter().getCount() == 3);
    }

    /**
     * Signed in to the cloud for an enterprise, the company contacts on the contacts tab and on the
     * conference tab list the enterprise's first-level departments.
     */
    @Test
    public void theCompanyContactsListTheEnterprisesDepartments() {
        MainActivity main = signedIn();
        Gui.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(FragmentContacts.class::isInstance));
        RecyclerView departments = page(main, FragmentContacts.class).findViewById(R.id.ll_recyclerView_company);
        Gui.await(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() == 1);
        RecyclerView conference = page(main, FragmentConference.class).findViewById(R.id.ll_recyclerView_company);
        assertEquals(1, conference.getAdapter().getItemCount());
    }

    /**
     * Signed in, on the conference tab and on the contacts tab: a department picked under a
     * first-level one is the third breadcrumb; after going a level deeper, the second breadcrumb
     * lists that level again, and a department picked there is the third breadcrumb once more.
     */
    @Test
    public void aDepartmentPickedUnderTheSecondBreadcrumbIsTheThird() {
        // each department holds the department Lab and no one
        StandIn.post("/mixapi/department/list", "[{\"name\":\"Lab\",\"id\":\"d-3\",\"enterpriseId\":\"e-1\"}]");
        StandIn.post("/mixapi/department/user/list", "{\"list\":[],\"page\":1,\"page_count\":1}");
        MainActivity main = signedIn();
        Gui.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(FragmentContacts.class::isInstance));
        for (Class<? extends Fragment> tab : Arrays.asList(FragmentConference.class, FragmentContacts.class)) {
            View page = page(main, tab);
            Gui.pickUnderTheSecondBreadcrumb(page);
        }
    }

    /**
     * Signed in, the contacts tab finds three contacts by their name and previews two; calling the
     * first dials it at its own protocol and rate.
     */
    @Test
    public void aContactPreviewedInTheSearchIsDialledAtItsProtocolAndRate() throws Exception {
        for (int n = 1; n <= 3; n++) {
            StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\":\"Desk " + n + "\",\"url\":\"sip:200" + n + "@192.0.2.9\",\"bw\":1024,\"tags\":[]}");
        }
        MainActivity main = signedIn();
        Gui.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(FragmentContacts.class::isInstance));
        View contacts = page(main, FragmentContacts.class);
        // the search works once the login is through, as the enterprise's departments show
        RecyclerView departments = contacts.findViewById(R.id.ll_recyclerView_company);
        Gui.await(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() == 1);
        ((EditText) contacts.findViewById(R.id.et_search)).setText("Desk");
        RecyclerView found = contacts.findViewById(R.id.rv_local_search);
        Gui.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        Gui.firstRow(found).findViewById(R.id.btn_call).performClick();
        Gui.await(() -> Gui.json(() -> calls().length() == 1));
        assertEquals("sip:2001@192.0.2.9", calls().getJSONObject(0).getString("uri"));
        assertEquals(1024, calls().getJSONObject(0).getInt("rate"));
    }

    /**
     * Signed in, the contacts tab finds an enterprise contact, picks it and lets it go again; once
     * the search box is cleared, nothing is selected: the selected view does not open.
     */
    @Test
    public void anEnterpriseContactLetGoInTheSearchStaysUnselectedOnceTheSearchIsCleared() {
        StandIn.post("/mixapi/user/list", "{\"list\":[{\"name\":\"Ann\",\"mobile\":\"13900000001\",\"departmentName\":\"Lab\"}]}");
        MainActivity main = signedIn();
        Gui.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(FragmentContacts.class::isInstance));
        View contacts = page(main, FragmentContacts.class);
        RecyclerView departments = contacts.findViewById(R.id.ll_recyclerView_company);
        Gui.await(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() == 1);
        EditText search = contacts.findViewById(R.id.et_search);
        search.setText("Ann");
        RecyclerView found = contacts.findViewById(R.id.rv_company_search);
        Gui.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        View hd = Gui.firstRow(found).findViewById(R.id.rb_1);
        hd.performClick();
        hd.performClick();
        search.setText("");
        contacts.findViewById(R.id.bt_select).performClick();
        assertEquals(View.GONE, contacts.findViewById(R.id.ll_check).getVisibility());
    }

    /**
     * Signed in, the panel opens a meeting's details on the meeting list tab, and the main screen
     * closes before the platform answers: the late answer is let go.
     */
    @Test
    public void aMeetingsDetailsAnsweredAfterTheMainScreenClosedAreLetGo() {
        MainActivity main = signedIn();
        Gui.await(() -> meetings(main) != null && meetings(main).getAdapter() != null && meetings(main).getAdapter().getCount() == 2);
        RequestQueue queue = MyApp.getInstance().getRequest();
        AtomicInteger asked = new AtomicInteger();
        AtomicInteger answered = new AtomicInteger();
        RequestQueue.RequestEventListener details = (request, event) -> {
            if (request.getUrl().contains("getMeetingInfo") && event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                asked.incrementAndGet();
            } else if (request.getUrl().contains("getMeetingInfo") && event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                answered.incrementAndGet();
            }
        };
        queue.addRequestEventListener(details);
        // the platform answers only once the screen has closed
        queue.stop();
        try {
            meetings(main).performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(asked.get() > 0);
            screen.pause().stop().destroy();
        } finally {
            queue.start();
        }
        Gui.await(() -> answered.get() == asked.get());
        queue.removeRequestEventListener(details);
    }

    private static GridView meetings(MainActivity main) {
        return page(main, FragmentConferenceList.class).findViewById(R.id.gridView);
    }

    /** The view of the main screen's page of the given kind. */
    private static View page(MainActivity main, Class<? extends Fragment> kind) {
        return main.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get().requireView();
    }
}
