/*
 * Reads and writes audio, video, general and language settings through the inherited request
 * method, and the converter passed in decides the shape of the reply. The audio, video and general
 * reads each come in two forms. The typed form uses LegacyDataConverter to build AudioSettingData,
 * VideoSettingData or CommonSettingData, while the raw form uses JsonObjectListConverter to return
 * a List<JsonObject>. Writes pass a JSON body and a CallbackNoData, so they report only success or
 * failure. No state is shared between calls.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.JsonObjectListConverter;
import com.zalmezo.conf.converter.LegacyDataConverter;
import com.zalmezo.conf.data.AudioSettingData;
import com.zalmezo.conf.data.CommonSettingData;
import com.zalmezo.conf.data.VideoSettingData;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class Setting extends RequestGroup {
    public static final String SET_VIDEO_SETTINGS = "/api/v1/video_settings/set/";
    public static final String GET_VIDEO_SETTINGS = "/api/v1/video_settings/get/0/";
    public static final String SET_AUDIO_SETTINGS = "/api/v1/preferences/audioout/set/1/";
    public static final String SET_AUDIO_IN_SETTINGS = "/api/v1/preferences/audioin/set/1/";
    public static final String GET_AUDIO_SETTINGS = "/api/v1/audio/get/0/";
    public static final String SET_COMMON_SETTINGS = "/api/v1/general-settings/set/";
    public static final String GET_COMMON_SETTINGS = "/api/v1/general-settings/get/0/";
    public static final String SET_SETTING_LANGUAGE = "/api/v1/language/set/";
    public static final String GET_SETTING_LANGUAGE = "/api/v1/language/get/";
    public static final String SET_AI_HUMANTRACK = "/api/v1/camera/ai/humantrack/select/set/";
    public static final String AI_HUMANTRACK_OPRATION_LEFT = "set_humantrack_select_left";
    public static final String AI_HUMANTRACK_OPRATION_RIGHT = "set_humantrack_select_right";
    public static final String AI_HUMANTRACK_OPRATION_CONFIRM = "set_humantrack_select_ok";

    /**
     * Reads the same GET_AUDIO_SETTINGS path as getAudioSetting, and only the converter differs,
     * so a change to the reply format affects both.
     */
    public void getAudioSettingData(Request.Callback<AudioSettingData> callback) {
        request("GET", GET_AUDIO_SETTINGS, null, null,
                null, new LegacyDataConverter<>(AudioSettingData.class), callback);
    }

    public void getLanguage(Request.Callback<List<JsonObject>> callback) {
        request("GET", GET_SETTING_LANGUAGE, null, null,
                null, new JsonObjectListConverter(), callback);
    }

    public void setLanguage(String key, Object value, Request.CallbackNoData callback) {
        // The language body is the bare buildKV object, not wrapped by buildArray as most setters
        // here are.
        request("POST", SET_SETTING_LANGUAGE, null, null,
                buildKV(key, value), callback);
    }

    public void getAudioSetting(Request.Callback<List<JsonObject>> callback) {
        request("GET", GET_AUDIO_SETTINGS, null, null,
                null, new JsonObjectListConverter(), callback);
    }

    /**
     * The caller's list itself is the body. The key/value overload below instead wraps a single
     * buildKV result with buildArray, and both go to the same audioout path.
     */
    public void setAudioSetting(List<JsonObject> params, Request.CallbackNoData callback) {
        request("POST", SET_AUDIO_SETTINGS, null, null,
                params, callback);
    }

    public void setAudioSetting(String key, Object value, Request.CallbackNoData callback) {
        request("POST", SET_AUDIO_SETTINGS, null, null,
                buildArray(buildKV(key, value)), callback);
    }

    /**
     * Sends the same body shape as setAudioSetting, but to the audioin path rather than the
     * audioout one.
     */
    public void setAudioInSetting(String key, Object value, Request.CallbackNoData callback) {
        request("POST", SET_AUDIO_IN_SETTINGS, null, null,
                buildArray(buildKV(key, value)), callback);
    }

    public void getVideoSettingData(Request.Callback<VideoSettingData> callback) {
        request("GET", GET_VIDEO_SETTINGS, null, null, null,
                new LegacyDataConverter<>(VideoSettingData.class), callback);
    }

    public void getVideoSetting(Request.Callback<List<JsonObject>> callback) {
        request("GET", GET_VIDEO_SETTINGS, null, null,
                null, new JsonObjectListConverter(), callback);
    }

    public void setVideoSetting(List<JsonObject> params, Request.CallbackNoData callback) {
        request("POST", SET_VIDEO_SETTINGS, null, null,
                params, callback);
    }

    public void setVideoSetting(String key, Object value, Request.CallbackNoData callback) {
        // Like setLanguage, and unlike the other single-pair setters, this sends buildKV without
        // buildArray. The video path therefore receives a single object here but a list from the
        // overload above.
        request("POST", SET_VIDEO_SETTINGS, null, null,
                buildKV(key, value), callback);
    }

    public void getCommonSettingData(Request.Callback<CommonSettingData> callback) {
        request("GET", GET_COMMON_SETTINGS, null, null,
                null, new LegacyDataConverter<>(CommonSettingData.class), callback);
    }

    public void getCommonSetting(Request.Callback<List<JsonObject>> callback) {
        request("GET", GET_COMMON_SETTINGS, null, null,
                null, new JsonObjectListConverter(), callback);
    }

    public void setCommonSetting(String key, Object value, Request.CallbackNoData callback) {
        // General settings are written only in the single-pair form, wrapped by buildArray.
        request("POST", SET_COMMON_SETTINGS, null, null,
                buildArray(buildKV(key, value)), callback);
    }

    public void setSetAiHumantrack(Object value, Request.CallbackNoData callback) {
        // The key is fixed to ai-humantrack-select, and the caller supplies only the value, which
        // buildKV receives as an Object.
        request("POST", SET_AI_HUMANTRACK, null, null,
                buildArray(buildKV("ai-humantrack-select", value)), callback);
    }
}
