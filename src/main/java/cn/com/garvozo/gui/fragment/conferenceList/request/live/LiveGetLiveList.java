/*
 * Requests one page of live sessions from the live server by GET, with page, page_size and
 * live_status as query parameters and two retries. The reply wraps paging counts and a list of
 * Live entries. The paging getters return 0 and getList() returns an empty list when data is
 * missing. Each Live exposes its raw fields and derives a display time range and a
 * ConferenceState.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import android.text.TextUtils;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseResponse;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConferenceState;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class LiveGetLiveList extends LiveRequestWrapper<LiveGetLiveList.LiveGetLiveListResponse> {

    /**
     * All three fields become query parameters. A page of 0 is still sent because it prints as
     * "0", while a null live_status is left out.
     */
    private int page;
    private int page_size;
    private String live_status;


    public LiveGetLiveList(int page, int page_size, String live_status) {
        this.page = page;
        this.page_size = page_size;
        this.live_status = live_status;
    }

    @Override
    protected int getRetryNum() {
        return 2;
    }

    @Override
    protected String getUrl() {
        return "/live2/app/getAppLiveList";
    }


    public static class LiveGetLiveListResponse extends BaseResponse {
        Data data;

        public int getPage() {
            return null == data ? 0 : data.page;
        }

        public int getPage_count() {
            return null == data ? 0 : data.page_count;
        }

        public int getTotal() {
            return null == data ? 0 : data.total;
        }

        public int getPage_size() {
            return null == data ? 0 : data.page_size;
        }

        public List<Live> getList() {
            // When data is present but has no list, this returns null rather than the empty list.
            return null == data ? Collections.emptyList() : data.list;
        }


        public class Data {
            int page;
            int page_count;
            int page_size;
            int total;
            List<Live> list;
        }

        public static class Live {
            String live_id;//": "id000001",
            String live_starttime;//": "2020-06-02 15:00:00",
            String live_endtime;//": "2020-06-02 16:00:00",
            String live_createtime;//": "2020-06-02 14:42:26",
            String live_description;//": "视频直播描述",
            String live_status;//": "WAITING", //会议状态
            String live_name;//": "视频直播名称",
            String live_type;//": "ONEMIN",
            String live_operatorid;//": "LIVESTASDUC110001",
            String live_cover;//": " ",
            /**
             * Typed as Object, so Gson fills it with whatever JSON shape arrives, including null.
             */
            Object vod_download_url;//": null

            public String getLive_id() {
                return live_id;
            }

            public String getLive_starttime() {
                return live_starttime;
            }

            public String getLive_endtime() {
                return live_endtime;
            }

            public String getLive_createtime() {
                return live_createtime;
            }

            public String getLive_description() {
                return live_description;
            }

            public String getLive_status() {
                return live_status;
            }

            public String getLive_name() {
                return live_name;
            }

            public String getLive_type() {
                return live_type;
            }

            public String getLive_operatorid() {
                return live_operatorid;
            }

            public String getLive_cover() {
                return live_cover;
            }

            public Object getVod_download_url() {
                return vod_download_url;
            }

            /**
             * Shared by every Live. The first parses the server form, and the second reformats it
             * to a date plus hours and minutes.
             */
            static DateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            static DateFormat formatTo = new SimpleDateFormat("yyyy/MM/dd HH:mm");

            /**
             * Both ends are reformatted and split at the space into date and time. On the same
             * date, 15:00:00 to 16:00:00 gives the start's date followed by "15:00-16:00".
             * Whenever the dates differ, the end time is prefixed with the metting_tomorrow
             * string. A missing or unparsable time gives "".
             */
            public String getDuration_time() {
                if (live_starttime == null || live_endtime == null) {
                    return "";
                }
                try {
                    String start = formatTo.format(formatFrom.parse(live_starttime));
                    String end = formatTo.format(formatFrom.parse(live_endtime));
                    String[] hoursStart = start.split(" ");
                    String[] hoursEnd = end.split(" ");
                    // if start date != end date, tag "tomorrow"
                    if (TextUtils.equals(hoursStart[0], hoursEnd[0])) {
                        return start + "-" + hoursEnd[1];
                    }
                    return start + "-" + MyApp.get().getString(R.string.metting_tomorrow) + hoursEnd[1];
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return "";
            }

            /**
             * A null live_status and unknown values map to ENDED.
             */
            public ConferenceState getStatus() {
                if (live_status == null) {
                    return ConferenceState.ENDED;
                }
                switch (live_status) {
                    case "WAITING":
                        return ConferenceState.WAITING;
                    case "RUNNING":
                        return ConferenceState.RUNNING;
                    case "ENDED":
                    default:
                        return ConferenceState.ENDED;
                }
            }
        }
    }

}
