/*
 * Requests one meeting's details by operate type and meeting id. It sets the endpoint path to
 * "getMeetingInfo" and the timeout to 20,000. The nested response types describe the reply: Data
 * carries the meeting's settings, an ExtendData block and a list of Member entries. Data also
 * derives display values: it maps the one-letter status to a ConferenceState, turns the start and
 * end timestamps into a short time range, and finds a member's serial number by device id. Member
 * can be written to and rebuilt from an Android Parcel.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class GetMeetingInfo extends RequestWrapper<GetMeetingInfo.GetMeetingInfoResponse> {

  /**
   * Both values are set only by the constructor; nothing here changes them afterwards.
   */
  String meeting_operate_type;
  String meeting_id;

  public GetMeetingInfo(String meeting_operate_type, String meeting_id) {
    this.meeting_operate_type = meeting_operate_type;
    this.meeting_id = meeting_id;
  }

  /**
   * Every instance uses the same fixed timeout whatever its arguments; 20,000 is twenty seconds
   * when read as milliseconds, as the method name states.
   */
  @Override
  protected int getTimeoutMs() {
    return 20_000;
  }

  @Override
  protected String getUrl() {
    // Returns only the endpoint name, with no host or slash.
    return "getMeetingInfo";
  }

  public static class GetMeetingInfoResponse extends BaseResponse {
    Data data;

    public Data getData() {
      return data;
    }

    /**
     * The getters below return fields exactly as received. The other methods derive values from
     * meeting_status, the two timestamps and meeting_memberlist.
     */
    public static class Data {
      String meeting_id;
      String meeting_theme;
      String meeting_content;
      /**
       * HD : 高清会议 VO : 语音会议
       */
      String meeting_mode;
      String meeting_voicemode;
      String meeting_type;
      String meeting_starttime;
      String meeting_endtime;
      int meeting_length;
      boolean meeting_ifrecord;
      String meeting_password;
      boolean meeting_iflock;
      boolean meeting_ifmute;
      boolean meeting_iflive;
      String live_id;
      String meeting_status;
      String meeting_countDown;
      String meeting_host_id;
      String meeting_id_return;
      String operator_id;
      String websocket_url;
      List<Member> meeting_memberlist;
      ExtendData extendData;
      /**
       * Shared by every Data instance: formatFrom reads the reply's second-precision timestamps,
       * and formatTo writes them at minute precision with slashes for getMeeting_duration.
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

      /**
       * Exact match, so a value such as "hd" or "HD " is neither HD nor VO; Member.supportHD, by
       * contrast, only looks for the substring.
       */
      public boolean isHDMode() {
        return "HD".equals(meeting_mode);
      }

      public boolean isVOMode() {
        return "VO".equals(meeting_mode);
      }

      public String getMeeting_type() {
        return meeting_type;
      }

      public String getOperator_id() {
        return operator_id;
      }

      public String getMeeting_starttime() {
        return meeting_starttime;
      }

      public String getMeeting_endtime() {
        return meeting_endtime;
      }

      public int getMeeting_length() {
        return meeting_length;
      }

      public boolean isMeeting_ifmute() {
        return meeting_ifmute;
      }

      public boolean isMeeting_iflive() {
        return meeting_iflive;
      }

      public String getLive_id() {
        return live_id;
      }

      public String getMeeting_host_id() {
        return meeting_host_id;
      }

      public String getMeeting_status() {
        return meeting_status;
      }

      public boolean isMeeting_ifrecord() {
        return meeting_ifrecord;
      }

      public String getMeeting_password() {
        return meeting_password;
      }

      public boolean isMeeting_iflock() {
        return meeting_iflock;
      }

      public String getMeeting_voicemode() {
        return meeting_voicemode;
      }

      public String getMeeting_id_return() {
        return meeting_id_return;
      }

      public String getMeeting_countDown() {
        return meeting_countDown;
      }

      public String getWebsocket_url() {
        return websocket_url;
      }

      public ExtendData getExtendData() {
        return extendData;
      }

      public List<Member> getMeeting_memberlist() {
        return meeting_memberlist;
      }

      /**
       * Maps W, R and E to WAITING, RUNNING and ENDED, and any other code also yields ENDED.
       * meeting_status must be non-null, because switching on a null String throws
       * NullPointerException.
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

      /**
       * Reformats both timestamps, then splits each at the space into date and time. A start of
       * day D 09:30:00 and an end of day D 11:00:00 give "D 09:30-11:00", with the date in
       * yyyy/MM/dd form. If the dates differ, the tomorrow string resource goes before the end
       * time. A timestamp that fails to parse yields "".
       */
      public String getMeeting_duration() {
        try {
          String t1 = formatTo.format(formatFrom.parse(meeting_starttime));
          String t2 = formatTo.format(formatFrom.parse(meeting_endtime));
          String[] split1 = t1.split(" ");
          String[] split2 = t2.split(" ");
          // Only the date parts are compared, so an end on any later date gets the tomorrow label,
          // not only the next day.
          if (!TextUtils.equals(split1[0], split2[0])) {
            return t1 + "-" + MyApp.get().getString(R.string.metting_tomorrow) + split2[1];
          }
          return t1 + "-" + split2[1];
        } catch (ParseException e) {
          // The error is only printed; control falls through to the empty-string return below.
          e.printStackTrace();
        }

        return "";
      }

      /**
       * Scans the members in list order and returns the serialno of the first whose device_id
       * equals deviceId. It returns "" when the list is null or empty or no member matches.
       * TextUtils.equals treats two nulls as equal, so a null deviceId matches the first member
       * with a null device_id.
       */
      public String getSerialNo(String deviceId) {
        if (meeting_memberlist == null || getMeeting_memberlist().size() == 0) {
          return "";
        }

        for (Member member : meeting_memberlist) {
          if (TextUtils.equals(member.device_id, deviceId)) {
            return member.serialno;
          }
        }
        return "";
      }
    }

    /**
     * Holds the live_type and live_accesskey strings from the reply, returned as received.
     */
    public static class ExtendData {
      String live_type;
      String live_accesskey;

      public String getLive_type() {
        return live_type;
      }

      public String getLive_accesskey() {
        return live_accesskey;
      }
    }

    /**
     * One meeting participant. Its Parcel form is its fields in a fixed order, so writeToParcel
     * and the Parcel constructor must list the same fields in the same order. Adding a field to
     * one without the other shifts every later read.
     */
    public static class Member implements Parcelable {
      String serialno;
      String device_id;
      String status;
      String if_rollcall;
      String if_attend;
      String if_voice;
      String device_depart_name;
      String device_name;
      String device_type;
      String media_type;
      boolean if_volte_invite;
      String device_authority;
      boolean is_vip;
      String enterprise_userid;
      int invitation_failed_times;
      boolean if_radio_source;
      String enterprise_id;
      String enterprise_name;
      String department_id;
      boolean confidentiality_function;
      int user_defined_order;

      protected Member(Parcel in) {
        serialno = in.readString();
        device_id = in.readString();
        status = in.readString();
        if_rollcall = in.readString();
        if_attend = in.readString();
        if_voice = in.readString();
        device_depart_name = in.readString();
        device_name = in.readString();
        device_type = in.readString();
        media_type = in.readString();
        // Booleans travel as single bytes, and any non-zero byte reads back as true.
        if_volte_invite = in.readByte() != 0;
        device_authority = in.readString();
        is_vip = in.readByte() != 0;
        enterprise_userid = in.readString();
        invitation_failed_times = in.readInt();
        if_radio_source = in.readByte() != 0;
        enterprise_id = in.readString();
        enterprise_name = in.readString();
        department_id = in.readString();
        confidentiality_function = in.readByte() != 0;
        user_defined_order = in.readInt();
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialno);
        dest.writeString(device_id);
        dest.writeString(status);
        dest.writeString(if_rollcall);
        dest.writeString(if_attend);
        dest.writeString(if_voice);
        dest.writeString(device_depart_name);
        dest.writeString(device_name);
        dest.writeString(device_type);
        dest.writeString(media_type);
        dest.writeByte((byte) (if_volte_invite ? 1 : 0));
        dest.writeString(device_authority);
        dest.writeByte((byte) (is_vip ? 1 : 0));
        dest.writeString(enterprise_userid);
        dest.writeInt(invitation_failed_times);
        dest.writeByte((byte) (if_radio_source ? 1 : 0));
        dest.writeString(enterprise_id);
        dest.writeString(enterprise_name);
        dest.writeString(department_id);
        dest.writeByte((byte) (confidentiality_function ? 1 : 0));
        dest.writeInt(user_defined_order);
      }

      @Override
      public int describeContents() {
        return 0;
      }

      /**
       * Required by Parcelable so Android can rebuild Member objects, and arrays of them, from a
       * Parcel.
       */
      public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
          return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
          return new Member[size];
        }
      };

      /**
       * Substring test on media_type, so a value containing both "HD" and "VO" supports both; a
       * null or empty value supports neither.
       */
      public boolean supportHD() {
        return !TextUtils.isEmpty(media_type) && media_type.contains("HD");
      }

      public boolean supportVO() {
        return !TextUtils.isEmpty(media_type) && media_type.contains("VO");
      }

      public String getSerialno() {
        return serialno;
      }

      public String getDevice_id() {
        return device_id;
      }

      public String getStatus() {
        return status;
      }

      public String getIf_rollcall() {
        return if_rollcall;
      }

      public String getIf_attend() {
        return if_attend;
      }

      public String getIf_voice() {
        return if_voice;
      }

      public String getDevice_depart_name() {
        return device_depart_name;
      }

      public String getDevice_name() {
        return device_name;
      }

      public String getDevice_type() {
        return device_type;
      }

      public boolean isIf_volte_invite() {
        return if_volte_invite;
      }

      public String getDevice_authority() {
        return device_authority;
      }

      public boolean isIs_vip() {
        return is_vip;
      }

      public String getEnterprise_userid() {
        return enterprise_userid;
      }

      public int getInvitation_failed_times() {
        return invitation_failed_times;
      }

      public boolean isIf_radio_source() {
        return if_radio_source;
      }

      public String getEnterprise_id() {
        return enterprise_id;
      }

      public String getEnterprise_name() {
        return enterprise_name;
      }

      public String getDepartment_id() {
        return department_id;
      }

      public boolean isConfidentiality_function() {
        return confidentiality_function;
      }

      public int getUser_defined_order() {
        return user_defined_order;
      }

      public String getMedia_type() {
        return media_type;
      }
    }
  }
}
