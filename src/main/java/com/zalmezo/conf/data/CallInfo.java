/*
 * Describes one call's state as Gson reads it. The keys mix underscores and hyphens, and
 * remote_party_name, event and duration use the field name itself as the key.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class CallInfo extends Data {
    public String id;

    public String remote_party_name;

    @SerializedName("is_outgoing")
    public boolean isOut;

    @SerializedName("is_received_only_audio")
    public boolean isReceivedOnlyAudio;

    @SerializedName("is-send-only-audio")
    public boolean isSendOnlyAudio;

    @SerializedName("is-audio-call")
    public boolean isAudioCall;

    public String event;

    @SerializedName("reason")
    public String reason;

    @SerializedName("remote_uri")
    public String remoteUri;

    @SerializedName("remote_alias_name")
    public String remoteAliasName;

    @SerializedName("local_party_name")
    public String localPartyName;

    @SerializedName("remote_application")
    public String remoteApplication;

    @SerializedName("start_time")
    public int startTime;

    public String duration;

    @SerializedName("end_reason")
    public String endReason;

    /**
     * These three start as null, and Gson keeps a field's initial value when its key is absent, so
     * null means the duration-limit data was not sent.
     */
    @SerializedName("enable_call_duration_limit")
    public Boolean enableCallDurationLimit = null;

    @SerializedName("total_call_duration")
    public Integer totalCallDuration = null;

    @SerializedName("remaining_call_duration")
    public Integer remainingCallDuration = null;

    /**
     * Has no annotation, so Gson reads and writes it under its own name; it starts false.
     */
    public boolean needUploadCallDuration = false;


}
