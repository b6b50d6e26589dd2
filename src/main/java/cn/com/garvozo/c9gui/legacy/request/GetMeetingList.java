/*
 * Describes a paged, filtered request for a list of meetings and the shape of its reply. The
 * constructor takes the filter, operate type, theme, page, page size and date range, and getUrl
 * supplies the endpoint name. The reply wraps a Data page that holds the paging counts and a list
 * of Meeting entries. Each Meeting turns its raw time strings into a display range and its
 * single-letter status into started and ended flags or a ConferenceState.
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.com.garvozo.c9gui.MyApp;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class GetMeetingList extends RequestWrapper<GetMeetingList.GetMeetingListResponse> {


    String meeting_filter;
    /**
     * The only constructor assigns every field, so these initial values are replaced each time an
     * instance is made.
     */
    String meeting_operate_type = "2";
    String meeting_theme;
    int page = 1;
    int page_size = 8;
    String start_date;
    String end_date;


    /**
     * Arguments are stored as given, with no check that page is at least 1 or that page_size is
     * positive.
     */
    public GetMeetingList(String meeting_filter, String meeting_operate_type, String meeting_theme, int page,
                          int page_size, String start_date, String end_date) {
        this.meeting_filter = meeting_filter;
        this.meeting_operate_type = meeting_operate_type;
        this.meeting_theme = meeting_theme;
        this.page = page;
        this.page_size = page_size;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    @Override
    protected String getUrl() {
        // Only an endpoint name, passed to the base request class in place of a full address.
        return "getMeetingList";
    }

    @SuppressWarnings({"unused", "CanBeFinal"})
    public static class GetMeetingListResponse extends BaseResponse {

        Data data;

        public Data getData() {
            return data;
        }

        // A non-static inner class, so each Data instance belongs to an enclosing
        // GetMeetingListResponse.
        public class Data {
            int page;
            int page_count;
            int total;
            int page_size;
            List<Meeting> list;

            public int getPage() {
                return page;
            }

            public int getPage_count() {
                return page_count;
            }

            public int getTotal() {
                return total;
            }

            public int getPage_size() {
                return page_size;
            }

            public List<Meeting> getList() {
                // Never returns null: a missing list becomes an immutable empty list, so callers
                // can iterate without a check but cannot add to the result.
                return null == list ? Collections.<Meeting>emptyList() : list;
            }
        }


        public static class Meeting {
            String meeting_id;
            String meeting_theme;
            String meeting_content;
            String meeting_mode;
            String meeting_type;
            String operator_id;
            String operator_ec_uid;
            String meeting_starttime;
            String meeting_endtime;
            int meeting_length;
            String meeting_createtime;
            String meeting_status;
            String meeting_host_id;
            String host_ec_uid;
            boolean meeting_ifcollected;
            boolean meeting_ifoperator;
            boolean meeting_ifhostid;
            boolean meeting_iflive;

            public String getMeeting_id() {
                return meeting_id;
            }

            public String getMeeting_theme() {
                return meeting_theme;
            }

            public String getMeeting_content() {
                return meeting_content;
            }

            public String getMeeting_mode() {
                return meeting_mode;
            }

            public String getMeeting_type() {
                return meeting_type;
            }

            public String getOperator_id() {
                return operator_id;
            }

            public String getOperator_ec_uid() {
                return operator_ec_uid;
            }

            public String getMeeting_starttime() {
                return meeting_starttime;
            }

            public String getMeeting_endtime() {
                return meeting_endtime;
            }

            /**
             * A separate static pair from the one in GetMeetingInfo.Data, with the same patterns,
             * shared by every Meeting.
             */
            @SuppressLint("SimpleDateFormat")
            static DateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            @SuppressLint("SimpleDateFormat")
            static DateFormat formatTo = new SimpleDateFormat("yyyy/MM/dd HH:mm");

            /**
             * Works the same way as GetMeetingInfo.Data.getMeeting_duration. For example, a start
             * of 09:00:30 and an end of 10:30:00 on the same day give "yyyy/MM/dd 09:00-10:30".
             */
            public String getMeeting_duration() {
                try {
                    String timeStart = formatTo.format(formatFrom.parse(getMeeting_starttime()));
                    String timeEnd = formatTo.format(formatFrom.parse(getMeeting_endtime()));
                    String[] fromArr = timeStart.split(" ");
                    String[] toArr = timeEnd.split(" ");
                    // When the dates differ, the end time gets the "morrow" text from
                    // MyApp.getString in front of it, however many days apart the two dates are.
                    if (!TextUtils.equals(fromArr[0], toArr[0])) {
                        timeEnd = MyApp.getString("morrow") + toArr[1];
                        return timeStart + "-" + timeEnd;
                    } else {
                        return timeStart + "-" + toArr[1];
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reached only after a ParseException, so a badly formatted time yields an empty
                // string.
                return "";
            }

            public int getMeeting_length() {
                return meeting_length;
            }

            public String getMeeting_createtime() {
                return meeting_createtime;
            }

            public String getMeeting_status() {
                return meeting_status;
            }

            public String getMeeting_host_id() {
                return meeting_host_id;
            }

            public String getHost_ec_uid() {
                return host_ec_uid;
            }

            public boolean isMeeting_ifcollected() {
                return meeting_ifcollected;
            }

            public boolean isMeeting_ifoperator() {
                return meeting_ifoperator;
            }

            public boolean isMeeting_ifhostid() {
                return meeting_ifhostid;
            }

            public boolean isMeeting_iflive() {
                return meeting_iflive;
            }

            /**
             * Putting the literal first makes this null-safe. Only R counts as started, so a
             * status of W, null or any unknown code makes both isStarted and isEnded false.
             */
            public boolean isStarted() {
                return "R".equals(meeting_status);
            }

            public boolean isEnded() {
                return "E".equals(meeting_status);
            }

            /**
             * Unlike isEnded, an unknown code maps to ENDED here, so isEnded can be false while
             * this returns ENDED. A null status makes this switch throw, whereas isStarted and
             * isEnded just return false.
             */
            public ConferenceState getMeetingStatus() {
                switch (meeting_status) {
                    case "W":
                        return ConferenceState.WAITING;
                    case "R":
                        return ConferenceState.RUNNING;
                    case "E":
                        return ConferenceState.ENDED;
                    default:
                        return ConferenceState.ENDED;
                }
            }
        }
    }
}
