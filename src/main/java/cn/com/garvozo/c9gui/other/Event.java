package cn.com.garvozo.c9gui.other;

import org.json.JSONObject;

/**
 * An event on the screens' bus: a number that says what happened and the terminal's message.
 */
public class Event<T extends JSONObject> {

    private final int code;
    private final T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
