package com.zalmezo.agroa_rtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import cn.com.garvozo.c9gui.StandIn;

import com.zalmezo.agroa_rtm.data.conference.MeetingMemberData;
import com.zalmezo.agroa_rtm.data.login.NewSvcLoginData;
import com.zalmezo.agroa_rtm.request.RtmConferenceRequest;
import com.zalmezo.agroa_rtm.request.RtmLoginRequest;
import com.zalmezo.agroa_rtm.viewmodel.RtmAddressBookViewModel;
import com.zalmezo.agroa_rtm.viewmodel.RtmConferenceViewModel;
import com.zalmezo.conf.RtmConfig;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The RTM platform's address book and meetings, loaded by their ViewModels from the cloud stand-in
 * (stubs/terminal.py, /bc/...; seeds in stubs/data/state-libfix.json), with the token of the
 * platform's sign-in and without the terminal's credential.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtmViewModelsTest {

    @Test
    public void addressBookAndMeetingListLoad() throws Exception {
        StandIn.start();
        // the platform requests share the terminal requests' base, which reads both settings files
        vTouchConfig.init(RuntimeEnvironment.getApplication());
        RtmConfig.init(RuntimeEnvironment.getApplication());
        RtmConfig.setHost("http://127.0.0.1");
        RtmConfig.setPort(8080);
        NewSvcLoginData[] login = {null};
        RtmLoginRequest.getInstance().newLogin("13800000007", "secret", "1", new Request.Callback<NewSvcLoginData>() {
            @Override
            public void onSuccess(NewSvcLoginData data) {
                login[0] = data;
            }

            @Override
            public void onFail(RequestException e) {
            }
        });
        StandIn.await(() -> login[0] != null);
        RtmConfig.setToken(login[0].dataDetail.token);

        RtmAddressBookViewModel addressBook = new RtmAddressBookViewModel();
        addressBook.queryEnterpriseContact();
        StandIn.await(() -> addressBook.contactInfo.getValue() != null);
        assertEquals("Example Works", addressBook.contactInfo.getValue().data.enterpriseName);

        RtmConferenceViewModel conference = new RtmConferenceViewModel();
        conference.queryMeetingList(Collections.singletonList(1), 1, 20);
        StandIn.await(() -> conference.meetingListInfo.getValue() != null);
        assertEquals(2, (int) conference.meetingListInfo.getValue().total);
        assertEquals("Planning", conference.meetingListInfo.getValue().data.list.get(0).subject);

        assertFalse(heard("/bc/ums/auth/svc/new/login").has("Authorization"));
        for (String path : new String[]{"/bc/ums/user/queryOwnEnterpriseAndDepartment", "/bc/mms/meetingSchedule/queryMeetingList"}) {
            assertEquals(login[0].dataDetail.token, heard(path).getString("token"));
            assertFalse(heard(path).has("Authorization"));
        }
    }

    @Test
    public void meetingMemberKeepsItsParam() {
        StandIn.start();
        vTouchConfig.init(RuntimeEnvironment.getApplication());
        RtmConfig.init(RuntimeEnvironment.getApplication());
        RtmConfig.setHost("http://127.0.0.1");
        RtmConfig.setPort(8080);
        RtmConfig.setToken("token");
        MeetingMemberData[] members = {null};
        RtmConferenceRequest.getInstance().queryMeetingMember("880001", new Request.Callback<MeetingMemberData>() {
            @Override
            public void onSuccess(MeetingMemberData data) {
                members[0] = data;
            }

            @Override
            public void onFail(RequestException e) {
            }
        });
        StandIn.await(() -> members[0] != null);
        assertEquals("{\"deviceType\":\"terminal\"}", String.valueOf(members[0].data.get(0).param));
    }

    /** The headers of the last request that reached the cloud stand-in at the path. */
    private static JSONObject heard(String path) throws Exception {
        return new JSONObject(StandIn.get("/stub/headers" + path)).getJSONObject("v");
    }
}
