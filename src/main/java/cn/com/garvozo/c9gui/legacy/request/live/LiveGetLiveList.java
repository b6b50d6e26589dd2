/*
 * Fetches one page of live sessions filtered by status from the live service's app list path, with
 * a retry count of two. The response exposes paging numbers that fall back to 0, and an empty
 * list, when the data block is missing. Each Live entry offers raw getters, a formatted time span
 * and a ConferenceState mapping of its status text.
 */
package cn.com.garvozo.c9gui.legacy.request.live;

import android.text.TextUtils;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.legacy.request.BaseResponse;
import cn.com.garvozo.c9gui.legacy.request.ConferenceState;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class LiveGetLiveList extends LiveRequestWrapper<LiveGetLiveList.LiveGetLiveListResponse> {


    private int page;
    private int page_size;
    private String live_status;

    public LiveGetLiveList(int page, int page_size, String live_status) {
        this.page = page;
        this.page_size = page_size;
        this.live_status = live_status;
    }


    /**
     * Returned to the base class as this request's retry count.
     */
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
            return data == null ? 0 : data.page;
        }

        public int getPage_count() {
            return data == null ? 0 : data.page_count;
        }

        public int getTotal() {
            return data == null ? 0 : data.total;
        }

        public int getPage_size() {
            return data == null ? 0 : data.page_size;
        }

        /**
         * Empty only when data is absent; with data present the deserialized list is returned as
         * is.
         */
        public List<Live> getList() {
            return data == null ? Collections.emptyList() : data.list;
        }

        public class Data {
            int page;
            int page_count;
            int total;
            int page_size;

            List<Live> list;

        }

        public static class Live {
            /**
             * Shared by every Live instance: formatFrom reads the server's second-precision
             * timestamps, and formatTo writes the minute-precision display form.
             */
            static DateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            static DateFormat formatTo = new SimpleDateFormat("yyyy/MM/dd HH:mm");

            String live_id;
            String live_starttime;
            String live_endtime;
            String live_createtime;
            String live_description;
            String live_status;
            String live_name;
            String live_type;
            String live_operatorid;
            String live_cover;
            /**
             * Typed Object, so callers must check its runtime type before use.
             */
            Object vod_download_url;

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
             * Builds a display span from the start and end times. Both are reparsed into the
             * "yyyy/MM/dd HH:mm" form and split at the space into date and time parts. If the
             * dates match, the result is the full start, then "-", then the end time. For example,
             * a start at 09:00 and an end at 10:30 on the same day give "<date> 09:00-10:30". If
             * the dates differ, the string stored under key "morrow" is placed before the end
             * time. A null or unparseable time returns an empty string.
             */
            public String getDuration_time() {
                if (live_starttime == null || live_endtime == null) {
                    return "";
                }
                try {
                    String from = formatTo.format(formatFrom.parse(live_starttime));
                    String to = formatTo.format(formatFrom.parse(live_endtime));

                    String[] fromTime = from.split(" ");
                    String[] toTime = to.split(" ");

                    if (!TextUtils.equals(fromTime[0], toTime[0])) {
                        return from + "-" + MyApp.getString("morrow") + toTime[1];
                    } else
                        return from + "-" + toTime[1];
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return "";
            }

            /**
             * A null or unrecognised status counts as ENDED, so only RUNNING and WAITING produce
             * other states.
             */
            public ConferenceState getStatus() {
                if (live_status == null) {
                    return ConferenceState.ENDED;
                }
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
    }
}
