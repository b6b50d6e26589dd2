package com.zalmezo.device_manger.data;

import com.google.gson.JsonObject;

/**
 * A command from the platform that the app carries out itself (power, accounts, upgrades...): its
 * action name and the data that came with it, null when it had none.
 */
public class ActionData {
    public final String action;
    public final JsonObject data;

    public ActionData(String action, JsonObject data) {
        this.action = action;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ActionData{action=" + action + ", data=" + data + "}";
    }
}
