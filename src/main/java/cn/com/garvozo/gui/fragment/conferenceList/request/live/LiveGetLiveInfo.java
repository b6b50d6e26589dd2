/*
 * Fetches one live session's details from the live server by GET, with live_id as the only query
 * parameter. The reply holds a Data object with id, status and stream list, plus top-level
 * live_name and vod_url that callers can also set. Accessors return empty values when Data is
 * missing, and two helpers pick a stream from the list.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.fragment.conferenceList.request.BaseResponse;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConferenceState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveGetLiveInfo extends LiveRequestWrapper<LiveGetLiveInfo.LiveGetLiveInfoResponse> {

    /**
     * Read by reflection into the query string; a null or empty value leaves it out.
     */
    String live_id;

    public LiveGetLiveInfo(String live_id) {
        this.live_id = live_id;
    }

    @Override
    protected String getUrl() {
        return "/live2/app/getAppLiveInfo";
    }


    public static class LiveGetLiveInfoResponse extends BaseResponse {
        Data data;
        /**
         * Defaults to empty, so the getter returns null only if the JSON or a setter supplies
         * null.
         */
        String live_name = "";
        ArrayList<String> vod_url;

        public String getLive_name() {
            return live_name;
        }

        public void setLive_name(String name) {
            this.live_name = name;
        }

        /**
         * Returns the stored list itself, or an immutable empty list when none exists.
         */
        public List<String> getVod_url() {
            return null == vod_url ? Collections.emptyList() : vod_url;
        }
        /**
         * Replaces the contents while keeping the same list object, creating it on first use.
         */
        public void setVodUrl(ArrayList<String> vodUrlList){
            if(vod_url == null)
                vod_url = new ArrayList<>();
            else{
                vod_url.clear();
            }
            vod_url.addAll(vodUrlList);
        }

        public void addVodUrl(String vodUrl){
            if(vod_url == null)
                vod_url = new ArrayList<>();
            vod_url.add(vodUrl);
        }

        public String getLive_id() {
            return null == data ? "" : data.live_id;
        }

        public String getLive_status() {
            return null == data ? "" : data.live_status;
        }

        public List<StreamInfo> getStream_list() {
            // Returns the empty list only when data is absent; data without stream_list yields
            // null.
            return null == data ? Collections.emptyList() : data.stream_list;
        }

        /**
         * Returns the first stream whose isMainStream() is true, or null when the list is missing,
         * empty or has no match.
         */
        public StreamInfo getMainStreamInfo() {
            if (data == null || data.stream_list == null || data.stream_list.size() == 0) {
                return null;
            }
            for (StreamInfo streamInfo : data.stream_list) {
                if (streamInfo.isMainStream()) {
                    return streamInfo;
                }
            }
            return null;
        }

        /**
         * Same scan as getMainStreamInfo(), but it keys on isStatus().
         */
        public StreamInfo getAvalibleStreamInfo() {
            if (data == null || data.stream_list == null || data.stream_list.size() == 0) {
                return null;
            }
            for (StreamInfo streamInfo : data.stream_list) {
                if (streamInfo.isStatus()) {
                    return streamInfo;
                }
            }
            return null;
        }

        public Data getData() {
            return data;
        }

        /**
         * Missing data, a missing live_status and unknown statuses all map to ENDED.
         */
        public ConferenceState getStatus() {
            if (data == null || data.live_status == null) {
                return ConferenceState.ENDED;
            }
            switch (data.live_status) {
                case "WAITING":
                    return ConferenceState.WAITING;
                case "RUNNING":
                    return ConferenceState.RUNNING;
                case "ENDED":
                default:
                    return ConferenceState.ENDED;
            }
        }

        public class Data implements Serializable {
            String live_id;
            String live_status;
            ArrayList<StreamInfo> stream_list;
        }
    }

}
