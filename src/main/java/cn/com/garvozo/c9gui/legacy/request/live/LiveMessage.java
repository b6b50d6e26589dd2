/*
 * Holds one live-status message with its push and operation metadata and its list of stream
 * entries. Setters let callers fill the id, status, name and streams; the remaining fields are
 * only read back. getAvaliableStreamInfo picks the stream to play, and getStatus maps the status
 * text onto ConferenceState. compareTo ranks messages by whether such a stream exists and then by
 * push type.
 */
package cn.com.garvozo.c9gui.legacy.request.live;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.legacy.request.ConferenceState;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveMessage implements Serializable, Comparable<LiveMessage> {

    //  信息状态
    String live_id;
    String live_status;
    String push_type;
    String operate_type;
    String live_type;
    String live_access_key;
    String live_name;
    //  推流数据
    ArrayList<StreamInfo> data;

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public void setData(ArrayList<StreamInfo> data) {
        this.data = data;
    }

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
     * First MainStream entry in list order, active or not; null for a missing or empty list.
     */
    public StreamInfo getMainStreamInfo() {
        if (data == null || data.size() == 0) {
            return null;
        }
        for (StreamInfo info : data) {
            if (info.isMainStream()) {
                return info;
            }
        }
        return null;
    }

    /**
     * Scans the whole list, so when several active entries share a type the last one wins. The two
     * placeholders start inactive, which makes the method return null when no main or mix stream
     * is active. Assist streams are never returned.
     */
    public StreamInfo getAvaliableStreamInfo() {
        StreamInfo info = new StreamInfo();
        StreamInfo mixInfo = new StreamInfo();
        if (data == null || data.size() == 0) {
            return null;
        }

        for (int i = 0; i < data.size(); i++) {
            StreamInfo item = data.get(i);
            if (item.getStream_type().equals("MainStream") && item.isStatus()) {
                info = data.get(i);
            }
            if (item.getStream_type().equals("MixStream") && item.isStatus()) {
                mixInfo = data.get(i);
            }
        }

        // an active mix stream is preferred over an active main stream
        if (mixInfo.isStatus()) {
            Log.e("StreamInfo", " liveMessage getAvalibleStreamInfo: info " + mixInfo.toString());

            return mixInfo;
        } else if (info != null && info.isStatus()) {
            Log.e("StreamInfo", " liveMessage getAvalibleStreamInfo: mainInfo " + info.toString());
            return info;
        }
        return null;
    }

    /**
     * Returns ENDED whenever the stream list is null, even if the status text says RUNNING;
     * otherwise unknown text also maps to ENDED.
     */
    public ConferenceState getStatus() {
        if (data == null || live_status == null) {
            return ConferenceState.ENDED;
        } else {
            switch (live_status) {
                case "RUNNING":
                    return ConferenceState.RUNNING;
                case "WAITING":
                    return ConferenceState.WAITING;
                case "ENDED":
                    return ConferenceState.ENDED;
                default:
                    return ConferenceState.ENDED;
            }
        }
    }


    public ArrayList<StreamInfo> getData() {
        return data;
    }

    /**
     * A null other sorts below this one. A message with an available stream ranks above one
     * without. Otherwise a CL push type ranks above any other push type, and equal ranks
     * return 0.
     */
    @Override
    public int compareTo(LiveMessage another) {
        // Each availability check rescans the stream lists of both messages.
        if (another == null) {
            return 1;
        } else {
            if (getAvaliableStreamInfo() != null && another.getAvaliableStreamInfo() == null) {
                return 1;
            }

            if (getAvaliableStreamInfo() == null && another.getAvaliableStreamInfo() != null) {
                return -1;
            }

            // CL against CL gives 0, CL against NL gives 1, NL against CL gives -1, and NL against
            // NL or any other type gives 0. In an ascending sort, CL messages and messages with an
            // available stream therefore end up last.
            if (TextUtils.equals("CL", getPush_type())) {
                return TextUtils.equals("CL", another.getPush_type()) ? 0 : 1;
            } else if (TextUtils.equals("NL", getPush_type())) {
                if (TextUtils.equals("CL", another.getPush_type())) {
                    return -1;
                } else return 0;
            }

        }
        // Reached when this push type is neither CL nor NL: -1 against CL, otherwise 0.
        return TextUtils.equals("CL", another.getPush_type()) ? -1 : 0;
    }

}
