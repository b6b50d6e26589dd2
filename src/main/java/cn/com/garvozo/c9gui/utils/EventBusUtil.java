package cn.com.garvozo.c9gui.utils;

import cn.com.garvozo.c9gui.other.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * The screens' event bus: an activity or dialog registers, and the events of the terminal are
 * posted to it as {@link Event}s.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
