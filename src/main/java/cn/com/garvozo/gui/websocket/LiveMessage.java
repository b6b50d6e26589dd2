/*
 * Holds one live-stream record with snake_case fields and no setters; helpers pick a stream from
 * the data list, map live_status to a ConferenceState, and compareTo ranks records for sorting.
 */
package cn.com.garvozo.gui.websocket;

import android.text.TextUtils;

import cn.com.garvozo.gui.fragment.conferenceList.request.ConferenceState;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.StreamInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveMessage implements Serializable, Comparable<LiveMessage> {
    String live_id;
    String live_name;
    String live_status;
    String operate_type;
    String push_type;
    String live_type;
    String live_access_key;
    ArrayList<StreamInfo> data;

    public String getLive_id() {
        return live_id;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getPush_type() {
        return push_type;
    }

    public String getOperate_type() {
        return operate_type;
    }

    public String getLive_type() {
        return live_type;
    }

    public String getLive_access_key() {
        return live_access_key;
    }

    public String getLive_name() {
        return live_name;
    }

    /**
     * Returns the first entry flagged as main stream, or null when the list is null, empty or has
     * no such entry.
     */
    public StreamInfo getMainStreamInfo() {
        if (data == null || data.size() == 0) return null;
        for (StreamInfo info : data) {
            if (info.isMainStream()) return info;
        }
        return null;
    }

    /**
     * Same scan as getMainStreamInfo but keyed on isStatus(); compareTo relies on it to rank
     * records.
     */
    public StreamInfo getAvaliableStreamInfo(){

        if (data == null || data.size() == 0) return null;
        for (StreamInfo info : data) {
            if (info.isStatus()) return info;
        }
        return null;
    }

    public ConferenceState getStatus() {
        // A missing stream list counts as ENDED even when live_status reads RUNNING.
        if (data == null || live_status == null) {
            return ConferenceState.ENDED;
        }
        //WAITING RUNNING ENDED
        switch (live_status) {
            case "WAITING":
                return ConferenceState.WAITING;
            case "RUNNING":
                return ConferenceState.RUNNING;
            // The switch is case-sensitive, so "running" or any other value maps to ENDED.
            default:
                return ConferenceState.ENDED;

        }
    }

    public ArrayList<StreamInfo> getData() {
        return data;
    }

    @Override
    public int compareTo(LiveMessage o) {
        // Entries with an available stream sort after those without; then a "CL" push type sorts
        // after others, and equal ranks return 0.
        if (o == null) return 1;
        if(getAvaliableStreamInfo()!=null && o.getAvaliableStreamInfo() == null) return 1;
        if(getAvaliableStreamInfo() == null && o.getAvaliableStreamInfo() != null) return -1;
        // Example: both records have an available stream, this push type is "CL" and the other's
        // is something else, so 1 is returned and this record sorts after it.
        if (TextUtils.equals("CL", getPush_type())) return TextUtils.equals("CL", o.getPush_type()) ? 0 : 1;
        return TextUtils.equals("CL", o.getPush_type()) ? -1 : 0;
    }
}
