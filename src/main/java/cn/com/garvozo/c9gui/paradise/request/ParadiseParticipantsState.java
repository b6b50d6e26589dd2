/*
 * Sends a PUT to "/participantsState" whose Gson-built body names a space, the participants, a
 * mode string and an on or off status.
 */
package cn.com.garvozo.c9gui.paradise.request;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;

public class ParadiseParticipantsState extends RequestWrapper<ParadiseParticipantsState.Response> {
    String coSpaceId;
    List<String> participantUuid;
    String mode;
    String status; // on off

    public ParadiseParticipantsState(String coSpaceId, List<String> participantUuid, String mode, boolean on) {
        this.coSpaceId = coSpaceId;
        // The list is copied so the caller can change it afterwards. The boolean is turned into
        // the text "on" or "off" rather than sent as true or false.
        this.participantUuid = new ArrayList<>();
        this.participantUuid.addAll(participantUuid);
        this.mode = mode;
        this.status = on ? "on" : "off";
    }


    @Override
    protected int getMethod() {
        return Request.Method.PUT;
    }

    @Override
    protected String getUrl() {
        return "/participantsState";
    }

    public static class Response extends BaseResponse {
    }

}
