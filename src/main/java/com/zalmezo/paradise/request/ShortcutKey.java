/*
 * Turns a star-prefixed shortcut command into a conference request. The command's leading
 * characters pick both the JSON property that carries it and the action to post, and the body
 * holds the conference number and the command string itself.
 */
package com.zalmezo.paradise.request;

import com.google.gson.JsonObject;
import com.zalmezo.paradise.data.EmptyResult;

public class ShortcutKey extends Request {

    /**
     * command must not be null, since both lookups call startsWith on it.
     */
    public void send(final String conferenceNumber, final String command, Callback<EmptyResult> callback) {

        JsonObject message = new JsonObject();

        message.addProperty("conferenceNum", conferenceNumber);

        final String parameterName = getParameterNameString(command);
        message.addProperty(parameterName, command);

        // The action also forms the topic, so both lookups must map each prefix consistently.
        final String action = getActionString(command);
        post(action, message, EmptyResult.class, callback);
    }

    /**
     * Checked in order, so ** is matched before any star-digit prefix; *2 through *5 all share
     * conferenceLayoutCommand.
     */
    private String getParameterNameString(String command){
        String result = "";
        if (command.startsWith("**")) {
            result = "quickRollCallCommand";
        } else if (command.startsWith("*2")) {
            result = "conferenceLayoutCommand";
        } else if (command.startsWith("*3")) {
            result = "conferenceLayoutCommand";
        } else if (command.startsWith("*4")) {
            result = "conferenceLayoutCommand";
        } else if (command.startsWith("*5")) {
            result = "conferenceLayoutCommand";
        } else if (command.startsWith("*6")) {
            result = "discussCommand";
        } else if (command.startsWith("*7")) {
            result = "dialogueCommand";
        } else if (command.startsWith("*9")) {
            result = "layoutCommand";
        }
        return result;
    }

    /**
     * Mirrors getParameterNameString branch for branch; for example *35 gives property
     * conferenceLayoutCommand and action conferenceLayout, and **3 gives quickRollCallCommand with
     * rollCall.
     */
    private String getActionString(String command) {
        String result = "";
        if (command.startsWith("**")) {
            result = "rollCall";
        } else if (command.startsWith("*2")) {
            result = "conferenceLayout";
        } else if (command.startsWith("*3")) {
            result = "conferenceLayout";
        } else if (command.startsWith("*4")) {
            result = "conferenceLayout";
        } else if (command.startsWith("*5")) {
            result = "conferenceLayout";
        } else if (command.startsWith("*6")) {
            result = "discuss";
        } else if (command.startsWith("*7")) {
            result = "dialogue";
        } else if (command.startsWith("*9")) {
            result = "backDefaultLayout";
        }

        return result;
    }
}
