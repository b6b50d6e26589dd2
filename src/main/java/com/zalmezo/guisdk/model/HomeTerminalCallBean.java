/*
 * Serializable data holder for a nested record: a top-level event name, a sequence number and a
 * service name, plus two nested beans, one holding only an oid and one holding call details such
 * as parties, duration and end reason. Every member is a plain field with a getter and setter, and
 * nothing validates, converts or derives values, so whatever fills the bean decides what each
 * field holds. The snake_case field names also shape the accessor names, so renaming a field
 * changes its getter and setter.
 */
package com.zalmezo.guisdk.model;

public class HomeTerminalCallBean extends BaseBean {

    private String e;
    private O1Bean o1;
    /**
     * Primitive int, so a bean whose sequence was never set reads 0, not null.
     */
    private int seq;
    private String service;
    private VBean v;

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public O1Bean getO1() {
        return o1;
    }

    public void setO1(O1Bean o1) {
        this.o1 = o1;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public VBean getV() {
        return v;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    /**
     * Static nested holder for a single oid string; static, so it can be created without an outer
     * bean, and it implements Serializable itself because it does not extend BaseBean.
     */
    public static class O1Bean implements java.io.Serializable {

        private String oid;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }
    
    /**
     * Detail record whose duration is kept as a String while start_time is an int, so any numeric
     * handling of duration is left to callers.
     */
    public static class VBean implements java.io.Serializable {
        private String duration;
        private String end_reason;
        private String id;
        /**
         * Defaults to false when never set, which cannot be told apart from a call explicitly
         * marked as not outgoing.
         */
        private boolean is_outgoing;
        private String local_party_name;
        private String oid;
        private String remote_application;
        private String remote_party_name;
        private String remote_uri;
        /**
         * Defaults to 0 when never set, and it holds only values that fit in an int.
         */
        private int start_time;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getEnd_reason() {
            return end_reason;
        }

        public void setEnd_reason(String end_reason) {
            this.end_reason = end_reason;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named isIs_outgoing because the field is is_outgoing and boolean getters take the is
         * prefix.
         */
        public boolean isIs_outgoing() {
            return is_outgoing;
        }

        public void setIs_outgoing(boolean is_outgoing) {
            this.is_outgoing = is_outgoing;
        }

        public String getLocal_party_name() {
            return local_party_name;
        }

        public void setLocal_party_name(String local_party_name) {
            this.local_party_name = local_party_name;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getRemote_application() {
            return remote_application;
        }

        public void setRemote_application(String remote_application) {
            this.remote_application = remote_application;
        }

        public String getRemote_party_name() {
            return remote_party_name;
        }

        public void setRemote_party_name(String remote_party_name) {
            this.remote_party_name = remote_party_name;
        }

        public String getRemote_uri() {
            return remote_uri;
        }

        public void setRemote_uri(String remote_uri) {
            this.remote_uri = remote_uri;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }
    }
}
