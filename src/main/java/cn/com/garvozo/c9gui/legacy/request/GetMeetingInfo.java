/*
 * Describes a request for one meeting's details and the shape of its reply. The request stores an
 * operate type and a meeting id, and gives the base request class its endpoint name and a longer
 * timeout. The reply holds a single Data object with the meeting's settings, its optional extend
 * data and its member list. Data derives display values from the raw fields: mode flags, a
 * ConferenceState, a shortened start-end time range, and a serial number looked up by device id.
 * Member can be written to an Android Parcel and rebuilt from one, with both directions using the
 * same field order.
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.garvozo.c9gui.MyApp;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The type argument binds this request to GetMeetingInfoResponse as its reply type.
 */
public class GetMeetingInfo extends RequestWrapper<GetMeetingInfo.GetMeetingInfoResponse> {

    /**
     * Both values come straight from the constructor with no validation, so null is accepted and
     * stored as is.
     */
    String meeting_operate_type;
    String meeting_id;

    public GetMeetingInfo(String meeting_operate_type, String meeting_id) {
        this.meeting_operate_type = meeting_operate_type;
        this.meeting_id = meeting_id;
    }

    @Override
    protected int getTimeoutMs() {
        // 20000 milliseconds, that is 20 seconds, for this request only.
        return 20000;
    }

    @Override
    protected String getUrl() {
        // Only an endpoint name, not a full address; the base request class receives it from here.
        return "getMeetingInfo";
    }

    @SuppressWarnings({"CanBeFinal", "unused"})
    public static class GetMeetingInfoResponse extends BaseResponse {
        // Nothing in this class assigns data, so getData returns null until the field is filled
        // from outside.
        Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            String meeting_id;
            String live_id;
            String meeting_theme;
            String meeting_content;
            String meeting_mode;
            String meeting_type;
            String operator_id;
            String meeting_starttime;
            String meeting_endtime;
            int meeting_length;
            boolean meeting_ifmute;
            boolean meeting_iflive;
            boolean meeting_ifrecord;
            String meeting_host_id;
            String meeting_password;
            boolean meeting_iflock;
            String meeting_voicemode;
            String meeting_status;
            String meeting_id_return;
            String meeting_countDown;
            String websocket_url;
            ExtendData extendData;
            /**
             * May be null or empty; getSerialNo checks for both before scanning.
             */
            List<Member> meeting_memberlist;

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
             * Exact, case-sensitive comparison, and a null mode equals neither literal, so a
             * missing mode is neither HD nor VO. Member.supportHD, by contrast, matches a
             * substring.
             */
            public boolean isHDMode() {
                return TextUtils.equals(meeting_mode, "HD");
            }

            public boolean isVOMode() {
                return TextUtils.equals(meeting_mode, "VO");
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

            public ConferenceState getMeetingStatus() {
                // A switch on a String needs meeting_status to be non-null, or it throws
                // NullPointerException. The codes W, R and E map to the three states; any other
                // code is treated the same as E and yields ENDED.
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

            /**
             * Static, so one pair of formatters is shared by every Data instance: formatFrom reads
             * times that include seconds, and formatTo writes a shorter form that drops them.
             */
            @SuppressLint("SimpleDateFormat")
            static DateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            @SuppressLint("SimpleDateFormat")
            static DateFormat formatTo = new SimpleDateFormat("yyyy/MM/dd HH:mm");

            public String getMeeting_duration() {
                try {
                    // Each time is parsed and then reformatted, so seconds are lost: a start of
                    // 09:00:30 shows as 09:00, and an end of 10:30:00 shows as 10:30.
                    String timeStart = formatTo.format(formatFrom.parse(getMeeting_starttime()));
                    String timeEnd = formatTo.format(formatFrom.parse(getMeeting_endtime()));
                    String[] fromArr = timeStart.split(" ");
                    String[] toArr = timeEnd.split(" ");
                    // Only the date halves are compared. On the same day the result is "yyyy/MM/dd
                    // 09:00-10:30". Otherwise the end time gets the text that MyApp.getString
                    // returns for "morrow" in front of it, with no space between. Every later date
                    // gets that same prefix, not just the next day.
                    if (!TextUtils.equals(fromArr[0], toArr[0])) {
                        timeEnd = MyApp.getString("morrow") + toArr[1];
                        return timeStart + "-" + timeEnd;
                    } else {
                        return timeStart + "-" + toArr[1];
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reached only after a ParseException, so callers get an empty string instead of
                // an exception.
                return "";
            }

            /**
             * Returns the serialno of the first member whose device_id matches. An empty string
             * comes back when the list is null or empty, or when no member matches.
             */
            public String getSerialNo(String device_id) {
                if (null == meeting_memberlist || getMeeting_memberlist().size() == 0)
                    return "";
                for (Member member : meeting_memberlist) {
                    // TextUtils.equals treats two nulls as equal, so a null device_id argument
                    // matches the first member whose device_id is also null.
                    if (TextUtils.equals(member.device_id, device_id)) {
                        // The first match wins even if later members share the device_id, and the
                        // result is null if that member's serialno is null.
                        return member.serialno;
                    }
                }
                return "";
            }
        }

        // One meeting participant. It is Parcelable, so it can be written to and rebuilt from an
        // Android Parcel through the constructor and writeToParcel below.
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

            @SuppressWarnings("BooleanMethodIsAlwaysInverted")
            public boolean supportHD() {
                // A substring test: a media_type such as "HD,VO" supports both modes, and a null
                // media_type supports neither.
                return null != media_type && media_type.contains("HD");
            }

            @SuppressWarnings("BooleanMethodIsAlwaysInverted")
            public boolean supportVO() {
                return null != media_type && media_type.contains("VO");
            }

            /**
             * The reads must follow writeToParcel exactly in order and type, since a Parcel
             * carries no field names. A new field has to go in at the same position in both
             * methods, or every later field reads the wrong bytes.
             */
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
                // Booleans are sent as one byte, 1 or 0, and any nonzero byte reads back as true.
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
                // Zero means the parcel holds no special objects such as file descriptors.
                return 0;
            }

            /**
             * Android finds this static field by the name CREATOR to rebuild Member objects;
             * newArray supplies typed arrays for lists of members.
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

        // Two live-related strings. Nothing here assigns them, so both stay null unless they are
        // filled from outside.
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
    }
}
