/*
 * Holds a list of address entries under v. Each VBean carries string fields for a display name, an
 * extension, prefer, type, h323id and a SIP URI, with plain getters and setters and no checks.
 */
package cn.com.garvozo.c9gui.bean;

import java.util.List;

public class NetworkAddressBean {

    /**
     * Null until setV is called; getV returns that same list, not a copy.
     */
    private List<VBean> v;

    public List<VBean> getV() {
        return v;
    }

    public void setV(List<VBean> v) {
        this.v = v;
    }

    /**
     * Static, so entries can be built without an enclosing NetworkAddressBean.
     */
    public static class VBean {
        private String displayname;
        private String extension;

        private String prefer;
        private String type;

        /**
         * Like every field here, h323id stays null when it is never set.
         */
        private String h323id;

        private String sipuri;

        public String getDisplayname() {
            return displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getPrefer() {
            return prefer;
        }

        public void setPrefer(String prefer) {
            this.prefer = prefer;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getH323id() {
            return h323id;
        }

        public void setH323id(String h323id) {
            this.h323id = h323id;
        }

        public String getSipuri() {
            return sipuri;
        }

        public void setSipuri(String sipuri) {
            this.sipuri = sipuri;
        }
    }
}
