/*
 * Sends a PUT to "/participantLayout" whose JSON body holds the space id, the participant ids and
 * a layout value, all serialized by Gson from the fields.
 */
package cn.com.garvozo.c9gui.paradise.request;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;

public class ParadiseParticipantLayout extends RequestWrapper<ParadiseParticipantLayout.Response> {
    String coSpaceId;
    List<String> participantUuid;
    LayoutMode layout;

    public ParadiseParticipantLayout(String coSpaceId, List<String> participantUuid, LayoutMode layout) {
        this.coSpaceId = coSpaceId;
        // Copies the caller's list so later changes to it cannot alter the body. A null list
        // throws here.
        this.participantUuid = new ArrayList<>();
        this.participantUuid.addAll(participantUuid);
        this.layout = layout;
    }


    @Override
    protected int getMethod() {
        return Request.Method.PUT;
    }

    @Override
    protected String getUrl() {
        return "/participantLayout";
    }

    public static class Response extends BaseResponse {
    }

}
