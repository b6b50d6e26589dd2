package cn.com.garvozo.c9gui.legacy.bean;

import java.util.List;

/**
 * The terminal's call history: each entry of its "ALL" list.
 */
public class CallHistoryBean {
    private List<ALLBean> ALL;

    public List<ALLBean> getALL() {
        return ALL;
    }

    public static class ALLBean {
        /** Start time in seconds. */
        private long start;
        private String uri;
        private String duration;
        /** Rate in bit/s. */
        private int bw;
        /** e.g. ["Received"], ["Placed"]. */
        private List<String> groups;

        public long getStart() {
            return start;
        }

        public String getUri() {
            return uri;
        }

        public String getDuration() {
            return duration;
        }

        public int getBw() {
            return bw;
        }

        public List<String> getGroups() {
            return groups;
        }
    }
}
