package cn.com.garvozo.c9gui.bean;

import java.util.List;

/**
 * The terminal's call history, one {@link ALLBean} a call.
 */
public class CallHistoryBean {

    /** One call of the history (GET_DIAL_HISTORY): call-type, duration, groups, name, oid, start, uri, bw and end-reason. */
    public static class ALLBean {

        private String call_type;
        private String duration;
        private List<String> groups;
        private String name;
        private String oid;
        private int start;
        private String uri;
        private String reason;
        private int bw;

        public String getCall_type() {
            return call_type;
        }

        public void setCall_type(String call_type) {
            this.call_type = call_type;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public List<String> getGroups() {
            return groups;
        }

        public void setGroups(List<String> groups) {
            this.groups = groups;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getBw() {
            return bw;
        }

        public void setBw(int bw) {
            this.bw = bw;
        }
    }
}
