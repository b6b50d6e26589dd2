/*
 * Holds only endpoint paths for RTMP streaming, pull-flow live input and record preferences, and
 * adds no methods to RequestGroup.
 */
package com.zalmezo.conf.request;

import com.zalmezo.conf.request.base.RequestGroup;

public class Rtmp extends RequestGroup {

    public static final String START_RTMP = "/api/v1/rtmp/startrtmp/";
    public static final String STOP_RTMP = "/api/v1/rtmp/stoprtmp/";
    public static final String GET_RTMP_STATUS = "/api/v1/rtmp/getrtmpstatus/";
    /**
     * Two pull-flow paths, this one and GET_PULL_FLOW_STATUS, end without the trailing slash the
     * other paths carry.
     */
    public static final String PULL_FLOW_START = "/api/v1/live/pullflow/start";
    public static final String PULL_FLOW_STOP = "/api/v1/live/pullflow/stop/";
    public static final String GET_PULL_FLOW_STATUS = "/api/v1/live/pullflow/getstatus";
    public static final String SET_RECORD_PREFERENCE = "/api/v1/preferences/record/set/";
    public static final String GET_RECORD_PREFERENCE = "/api/v1/preferences/record/get/0/";
}
