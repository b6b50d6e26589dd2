/*
 * Sends a PUT to "/masterParticipant" whose JSON body carries the space id, the participant id and
 * an isMaster flag, each member named after its field by Gson. Only the base status comes back.
 */
package cn.com.garvozo.c9gui.paradise.request;

import com.android.volley.Request;

public class ParadiseMasterParticipant extends RequestWrapper<ParadiseMasterParticipant.Response> {
    String coSpaceId;
    String participantId;
    boolean isMaster;

    public ParadiseMasterParticipant(String coSpaceId, String participantId, boolean isMaster) {
        this.coSpaceId = coSpaceId;
        this.participantId = participantId;
        this.isMaster = isMaster;
    }

    @Override
    protected int getMethod() {
        return Request.Method.PUT;
    }

    @Override
    protected String getUrl() {
        return "/masterParticipant";
    }

    public static class Response extends BaseResponse {
    }
}
