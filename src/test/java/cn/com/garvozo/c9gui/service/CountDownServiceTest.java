package cn.com.garvozo.c9gui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountDownServiceTest {

    @Test
    public void countsTwentyMinutesDownAndSaysWhenItEnds() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<CountDownService> service =
                Robolectric.buildService(CountDownService.class, new Intent(app, CountDownService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("cn.com.garvozo.c9gui.service.COUNTDOWN_INNER", sent.get(0).getAction());
        assertEquals("20:00", sent.get(0).getStringExtra("cn.com.garvozo.c9gui.service.COUNTDOWN_TIME"));
        assertEquals("18:59", sent.get(sent.size() - 1).getStringExtra("cn.com.garvozo.c9gui.service.COUNTDOWN_TIME"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        sent = shadowOf(app).getBroadcastIntents();
        assertEquals("cn.com.garvozo.c9gui.service.COUNTDOWN_END", sent.get(sent.size() - 1).getAction());
        service.destroy();
    }
}
