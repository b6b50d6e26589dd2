/*
 * Requests the details of one live session by its id from the live service's app info path,
 * through the shared live request base. The response carries a top-level name and replay URL list,
 * plus a nested data block with the id, status and stream list. Its getters substitute empty
 * values when the data block is absent. The stream pickers scan the stream list in order, and
 * getStatus maps the status text onto ConferenceState.
 */
package cn.com.garvozo.c9gui.legacy.request.live;

import cn.com.garvozo.c9gui.legacy.request.BaseResponse;
import cn.com.garvozo.c9gui.legacy.request.ConferenceState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveGetLiveInfo extends LiveRequestWrapper<LiveGetLiveInfo.LiveGetLiveInfoResponse> {

    String live_id;

    public LiveGetLiveInfo(String liveId) {
        this.live_id = liveId;
    }

    @Override
    protected String getUrl() {
        return "/live2/app/getAppLiveInfo";
    }

    public static class LiveGetLiveInfoResponse extends BaseResponse {
        Data data;
        String live_name = "";

        public String getLive_name() {
            return live_name;
        }

        public void setLive_name(String live_name) {
            this.live_name = live_name;
        }

        ArrayList<String> vod_url;

        /**
         * Returns the stored list itself once it exists, so later setVodUrl or addVodUrl calls
         * show through a list obtained earlier; before any URL is set it returns an immutable
         * empty list.
         */
        public List<String> getVod_url() {
            return vod_url == null ? Collections.emptyList() : vod_url;
        }

        /**
         * Replaces the contents but keeps the same list instance once one exists, so references
         * handed out by getVod_url stay current.
         */
        public void setVodUrl(ArrayList<String> data) {
            if (vod_url == null) {
                vod_url = new ArrayList<>();
            } else {
                vod_url.clear();
            }
            vod_url.addAll(data);
        }

        /**
         * Appends without checking for duplicates, creating the list on first use.
         */
        public void addVodUrl(String url) {
            if (vod_url == null) {
                vod_url = new ArrayList<>();
            }
            vod_url.add(url);
        }

        public class Data implements Serializable {
            String live_id;
            String live_status;
            ArrayList<StreamInfo> stream_list;
        }

        public String getLive_id() {
            return data == null ? "" : data.live_id;
        }

        public String getLive_status() {
            return data == null ? "" : data.live_status;
        }

        public List<StreamInfo> getStream_list() {
            return data == null ? Collections.emptyList() : data.stream_list;
        }

        /**
         * First stream typed MainStream in list order, whether or not it is active; null when
         * there is none.
         */
        public StreamInfo getMainStreamInfo() {

            if (data == null || data.stream_list == null || data.stream_list.size() == 0) {
                return null;
            }
            for (StreamInfo info : data.stream_list) {
                if (info.isMainStream()) {
                    return info;
                }
            }
            return null;
        }

        /**
         * First active stream of any type in list order, so a main stream listed after an active
         * assist stream is not chosen; null when none is active.
         */
        public StreamInfo getAvalibleStreamInfo() {
            if (data == null || data.stream_list == null || data.stream_list.size() == 0) {
                return null;
            }
            for (StreamInfo info : data.stream_list) {
                if (info.isStatus()) {
                    return info;
                }
            }
            return null;
        }


        public Data getData() {
            return data;
        }

        /**
         * A missing data block or status, or any unrecognised text, counts as ENDED; for example
         * "PAUSED" yields ENDED.
         */
        public ConferenceState getStatus() {
            if (data == null || data.live_status == null) {
                return ConferenceState.ENDED;
            } else {
                switch (data.live_status) {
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
    }
}
