package com.zalmezo.agroa_rtm;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.com.garvozo.c9gui.StandIn;

import com.zalmezo.agroa_rtm.viewmodel.RtmAddressBookViewModel;
import com.zalmezo.agroa_rtm.viewmodel.RtmConferenceViewModel;
import com.zalmezo.conf.RtmConfig;
import com.zalmezo.conf.vTouchConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The RTM platform's address book and meetings, loaded by their ViewModels from the cloud stand-in
 * (stubs/terminal.py, /bc/...; seeds in stubs/data/state-libfix.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtmViewModelsTest {

    @Test
    public void addressBookAndMeetingListLoad() {
        StandIn.start();
        // the platform requests share the terminal requests' base, which reads both settings files
        vTouchConfig.init(RuntimeEnvironment.getApplication());
        RtmConfig.init(RuntimeEnvironment.getApplication());
        RtmConfig.setHost("http://127.0.0.1");
        RtmConfig.setPort(8080);

        RtmAddressBookViewModel addressBook = new RtmAddressBookViewModel();
        addressBook.queryEnterpriseContact();
        StandIn.await(() -> addressBook.contactInfo.getValue() != null);
        assertEquals("Example Works", addressBook.contactInfo.getValue().data.enterpriseName);

        RtmConferenceViewModel conference = new RtmConferenceViewModel();
        conference.queryMeetingList(Collections.singletonList(1), 1, 20);
        StandIn.await(() -> conference.meetingListInfo.getValue() != null);
        assertEquals(2, (int) conference.meetingListInfo.getValue().total);
        assertEquals("Planning", conference.meetingListInfo.getValue().data.list.get(0).subject);
    }
}
