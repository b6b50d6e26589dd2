/*
 * Call duration limit and usage figures that CallRequest sends as JSON.
 */
package com.zalmezo.device_manger.data;

public class CallDurationInfo {
    public boolean enable_call_duration_limit;

    public int total_call_duration;

    public int remaining_call_duration;
}
