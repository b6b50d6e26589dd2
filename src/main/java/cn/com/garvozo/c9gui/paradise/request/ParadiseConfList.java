/*
 * Fetches the conference list with a GET to the stored control prefix plus "/conferences", and
 * Gson fills a Response whose data is a list of Conf records. The request class declares no fields
 * of its own, so the base class's query string collapses to nothing and no parameters are sent.
 * The access token still goes out in the default headers.
 */
package cn.com.garvozo.c9gui.paradise.request;

import java.util.List;

public class ParadiseConfList extends RequestWrapper<ParadiseConfList.Response> {
    /**
     * Only the path is given here. GET is inherited, so the URL is the prefix followed by this
     * path, with no question mark because there are no fields to list.
     */
    @Override
    protected String getUrl() {
        return "/conferences";
    }

    public static class Response extends BaseResponse {
        /**
         * Stays null when the reply has no data member, so callers must check it before iterating.
         */
        List<Conf> data;

        public List<Conf> getData() {
            return data;
        }
    }


    /**
     * One conference as Gson builds it. Each field is filled only from a JSON member with exactly
     * the same name, so renaming a field silently leaves it at its default.
     */
    public static class Conf {
        String id; //string
        String coSpaceId; //string
        String displayName; //string
        String confNum; //string
        /**
         * Times are kept as the server's raw strings; nothing here parses or compares them.
         */
        String startTime; //string
        String endTime; //string
        String realStartTime; //string
        String realEndTime; //string
        String pin; //string
        String tenantId; //string
        String tenantName; //string
        String deptId; //string
        String deptName; //string
        String type; //string
        String callLegProfileld; //string
        String callLegProfileName; //string
        String brandingProfileId; //string
        String brandingProfileName; //string
        String layout; //string
        String streamUrl; //string
        /**
         * Absent booleans stay false, so a missing member cannot be told apart from an explicit
         * false.
         */
        boolean streaming; //boolean
        boolean recording; //boolean
        String status; //string
        String bookinginfoId; //string
        boolean polling; //boolean
        String locked; //string
        boolean selfPane; //boolean
        String participantNum; //string
        String description; //string
        /**
         * Defaults to 0 when the reply omits it.
         */
        int panelMportance;

        /**
         * Participants arrive as a single string, not a list. If the server sends an array here,
         * Gson fails the parse and the caller gets an error instead of a result.
         */
        String participants; //string

        public String getId() {
            return id;
        }

        public String getCoSpaceId() {
            return coSpaceId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getConfNum() {
            return confNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRealStartTime() {
            return realStartTime;
        }

        public String getRealEndTime() {
            return realEndTime;
        }

        public String getPin() {
            return pin;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getType() {
            return type;
        }

        public String getCallLegProfileld() {
            return callLegProfileld;
        }

        public String getCallLegProfileName() {
            return callLegProfileName;
        }

        public String getBrandingProfileId() {
            return brandingProfileId;
        }

        public String getBrandingProfileName() {
            return brandingProfileName;
        }

        public String getLayout() {
            return layout;
        }

        public String getStreamUrl() {
            return streamUrl;
        }

        public boolean isStreaming() {
            return streaming;
        }

        public boolean isRecording() {
            return recording;
        }

        public String getStatus() {
            return status;
        }

        public String getBookinginfoId() {
            return bookinginfoId;
        }

        public boolean isPolling() {
            return polling;
        }

        public String getLocked() {
            return locked;
        }

        public boolean isSelfPane() {
            return selfPane;
        }

        public String getParticipantNum() {
            return participantNum;
        }

        public String getDescription() {
            return description;
        }

        public int getPanelMportance() {
            return panelMportance;
        }

        public String getParticipants() {
            return participants;
        }
    }
}
