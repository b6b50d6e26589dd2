/*
 * Holds presentation state as strings; Role holds "transmit" and "receive" for comparing with
 * role.
 */
package com.zalmezo.conf.data;

public class PresentationStatus {

    public static class Role {
        public static final String TRANSMIT = "transmit";
        public static final String RECEIVE = "receive";
    }

    public String status;
    public String role;
    public String result;
    public String msg;
}
