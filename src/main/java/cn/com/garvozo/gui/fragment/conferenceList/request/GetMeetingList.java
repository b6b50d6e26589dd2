/*
 * Requests one page of meetings, filtered by a filter code, operate type, theme and date range,
 * from the "getMeetingList" endpoint. The response's Data gives the page number, page count, total
 * and page size, along with the list of Meeting entries for that page. Each Meeting exposes its
 * fields as received. It also derives a display time range from its start and end timestamps and a
 * ConferenceState from its one-letter status, the same way GetMeetingInfo.Data does.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import android.text.TextUtils;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class GetMeetingList extends RequestWrapper<GetMeetingList.GetMeetingListResponse> {

  /**
   * The only constructor assigns every field, so the initial operate type, page and page size
   * values are always replaced by the caller's arguments.
   */
  String meeting_filter;
  String meeting_operate_type = "2";
  String meeting_theme;
  int page = 1;
  int page_size = 8;

  String start_date;
  String end_date;

  public GetMeetingList(String meeting_filter, String meeting_operate_type, String meeting_theme, int page, int page_size, String start_date, String end_date) {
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
    return "getMeetingList";
  }

  public static class GetMeetingListResponse extends BaseResponse {
    Data data;

    public Data getData() {
      return data;
    }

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

      /**
       * Never returns null: a reply without a list gives an immutable empty list, which callers
       * can iterate but not add to.
       */
      public List<Meeting> getList() {
        return list == null ? Collections.emptyList() : list;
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
      boolean meeting_ifcollected;
      boolean meeting_ifoperator;
      boolean meeting_ifhostid;
      boolean meeting_iflive;
      String host_ec_uid;

      /**
       * Parse yyyy-MM-dd HH:mm:ss from the reply and print yyyy/MM/dd HH:mm, dropping the seconds;
       * both are static and shared by all Meeting instances.
       */
      static DateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      static DateFormat formatTo = new SimpleDateFormat("yyyy/MM/dd HH:mm");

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
       * Gives "date start-end" when both timestamps fall on one date and puts the tomorrow label
       * before the end time when the dates differ. Returns "" if either timestamp fails to parse.
       */
      public String getMeeting_duration() {
        try {
          String t1 = formatTo.format(formatFrom.parse(meeting_starttime));
          String t2 = formatTo.format(formatFrom.parse(meeting_endtime));
          String[] split1 = t1.split(" ");
          String[] split2 = t2.split(" ");
          if (!TextUtils.equals(split1[0], split2[0])) {
            return t1 + "-" + MyApp.get().getString(R.string.metting_tomorrow) + split2[1];
          }
          return t1 + "-" + split2[1];
        } catch (ParseException e) {
          e.printStackTrace();
        }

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
       * Exact code checks: "R" counts as started and "E" as ended. "W", null or any other code is
       * neither here, although getMeetingStatus maps unknown codes to ENDED.
       */
      public boolean isStarted() {
        return "R".equals(meeting_status);
      }

      public boolean isEnded() {
        return "E".equals(meeting_status);
      }

      /**
       * Unknown codes fall to ENDED, and a null meeting_status throws NullPointerException in the
       * switch.
       */
      public ConferenceState getMeetingStatus() {
        switch (meeting_status) {
          case "W":
            return ConferenceState.WAITING;
          case "R":
            return ConferenceState.RUNNING;
          case "E":
          default:
            return ConferenceState.ENDED;
        }
      }
    }
  }
}
