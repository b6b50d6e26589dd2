/*
 * Conference record read from JSON; the nested Params, TemplateDetail and Conference types follow
 * the payload's nesting. The helper methods reach into params and params.templateDetails, so those
 * must be non-null before getName, getNumber, isStart or getParticipantList is called.
 * hostClientId is filled from the key clientId.
 */
package com.zalmezo.paradise.data.conference;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ConferenceInfo {
    public long createTime;
    public String startTime;

    @SerializedName("clientId")
    public String hostClientId;
    public int conferenceNum;
    public String endTime;
    public Params params;
    public long id;
    public Integer recordingEnabled;
    public int repeatRate;
    public String password;

    public static class Params {
        public TemplateDetail templateDetails;
        public String conferenceNumber;
        public String conferenceName;
        public String conferencePassword;
    }

    public static class TemplateDetail {
        public Conference conference;
        public Boolean isStart;
        public List<Participant> templateParticipants;
    }

    public static class Conference {
        public Integer type;
        public String masterTerminalId;
        public Integer isAutoCall;
        public Integer recordingEnabled;
    }

    public String getName(){
        return params.conferenceName;
    }

    public String getNumber(){
        return params.conferenceNumber;
    }

    /**
     * Parses both times as yyyy-MM-dd HH:mm:ss, truncates the gap to whole minutes, then divides
     * by 60. For example, 10:00:00 to 11:30:45 gives 90 minutes, which is 1.5. An unparsable or
     * null time prints the trace and returns 0, and an end before the start gives a negative
     * value.
     */
    public float getDurationHour(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long diffInMinutes;
        try {
            Date start = formatter.parse(startTime);
            Date end = formatter.parse(endTime);

            long diffInMillis = end.getTime() - start.getTime();
            diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis);

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return diffInMinutes / 60f;
    }

    public boolean isStart() {
        return params.templateDetails.isStart;
    }

    /**
     * recordingEnabled is unboxed here, so it must be non-null; only the value 1 counts as
     * recording.
     */
    public boolean isRecord(){
        return recordingEnabled == 1;
    }

    public List<Participant> getParticipantList() {
        return params.templateDetails.templateParticipants;
    }
}
