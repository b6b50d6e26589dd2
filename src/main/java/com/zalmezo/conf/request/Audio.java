/*
 * Wraps the device's audio preference REST endpoints as asynchronous calls built on the inherited
 * RequestGroup helpers. Each public method picks one path constant and sends it with GET or POST.
 * The caller's callback is paired with a decoder that turns the JSON reply into raw JsonObject
 * lists, Codec lists, typed data objects, a JSON object or nothing. The increment, decrement and
 * mute calls send no reply back to the caller. The only shared state is the codec converter, which
 * the three capability calls reuse.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.Converter;
import com.zalmezo.conf.converter.DataListConverter;
import com.zalmezo.conf.converter.JsonObjectListConverter;
import com.zalmezo.conf.data.ChannelData;
import com.zalmezo.conf.data.Codec;
import com.zalmezo.conf.data.RealtimeVolume;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class Audio extends RequestGroup {

	/**
	 * GET_IN and GET_IN_V1 differ only in the final path segment, 0 versus 1; getInSetting and
	 * getInSettingV1 choose between them, and the GET_OUT pair works the same way.
	 */
	public static final String GET_IN = "/api/v1/preferences/audioin/get/0/";
	public static final String GET_IN_V1 = "/api/v1/preferences/audioin/get/1/";
	public static final String SET_IN = "/api/v1/preferences/audioin/set/";
	public static final String GET_IN_MUTE = "/api/v1/preferences/audioin/status/get/";
	public static final String MUTE_IN = "/api/v1/preferences/audioin/mute/";
	public static final String INC_IN = "/api/v1/preferences/audioin/volume/increase/";
	public static final String DEC_IN = "/api/v1/preferences/audioin/volume/decrease/";
	public static final String RESET_IN = "/api/v1/preferences/audioin/reset/";

	public static final String GET_OUT = "/api/v1/preferences/audioout/get/0/";
	public static final String GET_OUT_V1 = "/api/v1/preferences/audioout/get/1/";
	public static final String SET_OUT = "/api/v1/preferences/audioout/set/";
	public static final String GET_OUT_MUTE = "/api/v1/preferences/audioout/status/get/";
	public static final String MUTE_OUT = "/api/v1/preferences/audioout/mute/";
	public static final String INC_OUT = "/api/v1/preferences/audioout/volume/increase/";
	public static final String DEC_OUT = "/api/v1/preferences/audioout/volume/decrease/";
	public static final String RESET_OUT = "/api/v1/preferences/audioout/reset/";

	public static final String GET_AEC = "/api/v1/preferences/aec/get/0/";
	public static final String SET_AEC = "/api/v1/preferences/aec/set/";
	public static final String RESET_AEC = "/api/v1/preferences/aec/reset/";

	public static final String GET_CAP = "/api/v1/preferences/codecs/audio/get/0/";
	public static final String SET_CAP = "/api/v1/preferences/codecs/audio/set/";
	public static final String RESET_CAP = "/api/v1/preferences/codecs/audio/reset/";

	public static final String GET_USB = "/api/v1/preferences/usbaudio/get/0/";
	public static final String SET_USB = "/api/v1/preferences/usbaudio/set/";
	public static final String RESET_USB = "/api/v1/preferences/usbaudio/reset/";

	public static final String GET_D_MIC = "/api/v1/preferences/dmic/get/0/";
	public static final String SET_D_MIC = "/api/v1/preferences/dmic/set/";
	public static final String RESET_D_MIC = "/api/v1/preferences/dmic/reset/";

	/**
	 * Unlike most get paths here, this one has no trailing numeric segment.
	 */
	public static final String GET_REALTIME_VOLUME = "/api/v1/preferences/realtimevolume/get/";

	public static final String GET_STEREO = "/api/v1/preferences/audiopos/get/0/";
	public static final String SET_STEREO = "/api/v1/preferences/audiopos/set/";
	public static final String RESET_STEREO = "/api/v1/preferences/audiopos/reset/";

	/**
	 * The play path takes a POST body whose "v" field carries a Boolean; see setRing.
	 */
	public static final String SET_RING = "/api/v1/preferences/ring/play/";
	public static final String SET_RING_VOLUME = "/api/v1/preferences/ring/gain/set/";
	public static final String GET_RING_VOLUME = "/api/v1/preferences/ring/gain/get/";

	public static final String SET_AUDIO = "/api/v1/audio/set/";
	public static final String SET_VOLUME_CHANNEL = "/api/v1/audio/channel/set/";
	public static final String GET_VOLUME_CHANNEL = "/api/v1/audio/channel/get/";

	public static final String GET_LOOP = "/api/v1/loop/audio/io/get/0/";
	public static final String SET_LOOP = "/api/v1/loop/audio/io/set/";

	// Codec list
	protected final Converter<List<Codec>> codecListConverter = new Converter<List<Codec>>() {
		// Built once with the Codec class and reused by every convert call on this converter, so
		// getCap, setCap and resetCap share one instance.
		final DataListConverter<Codec> codecDataListConverter = new DataListConverter<>(Codec.class);

		@Override
		public List<Codec> convert(JsonObject jObj) {
			// The reply wraps the codec data in an object under "v". If "v" is missing, Gson's get
			// returns null and the chained getAsJsonObject throws a NullPointerException inside
			// conversion.
			return codecDataListConverter.convert(jObj.get("v").getAsJsonObject());
		}
	};

	/**
	 * Shared single-key setter for the In, Out, USB and D-Mic groups. Unlike the list overloads,
	 * it calls request directly with a body from buildKV and a fresh JsonObjectListConverter, and
	 * passes the caller's callback through unwrapped.
	 */
	protected void set(String path, String key, Object value, Request.Callback<List<JsonObject>> callback) {
		request("POST", path, null, null, buildKV(key, value), new JsonObjectListConverter(), callback);
	}

	/**
	 * Audio In
	 */

	public void incIn() {
		// Sent through getNoCallback, so no result reaches the caller; read the settings again to
		// see the new level.
		getNoCallback(INC_IN, null);
	}

	public void decIn() {
		getNoCallback(DEC_IN, null);
	}

	public void incOut() {
		getNoCallback(INC_OUT, null);
	}

	public void decOut() {
		getNoCallback(DEC_OUT, null);
	}

	/**
	 * No state is reported back; call getInMute afterwards to read the resulting mute flag.
	 */
	public void muteIn() {
		getNoCallback(MUTE_IN, null);
	}

	public void muteOut() {
		getNoCallback(MUTE_OUT, null);
	}

	public void getInMute(final Request.Callback<Boolean> callback) {
		get(GET_IN_MUTE, null,
				buildCallbackForTargetType(GET_IN_MUTE, new Converter<Boolean>() {
					@Override
					public Boolean convert(JsonObject jObj) {
						// Reads reply.v["mute-in"] as a boolean, so {"v":{"mute-in":true}} yields
						// true. A missing key makes get return null, and the conversion then
						// throws.
						return jObj.get("v").getAsJsonObject().get("mute-in").getAsBoolean();
					}
				}, callback));
	}

	public void getOutMute(final Request.Callback<Boolean> callback) {
		get(GET_OUT_MUTE, null,
				buildCallbackForTargetType(GET_OUT_MUTE, new Converter<Boolean>() {
					@Override
					public Boolean convert(JsonObject jObj) {
						// Same shape as the input check but keyed "mute-out"; for example,
						// {"v":{"mute-out":false}} yields false.
						return jObj.get("v").getAsJsonObject().get("mute-out").getAsBoolean();
					}
				}, callback));
	}

	public void getInSetting(Request.Callback<List<JsonObject>> callback) {
		get(GET_IN, null, buildCallbackForJsonObjectList(GET_IN, callback));
	}

	public void getInSettingV1(Request.Callback<List<JsonObject>> callback) {
		get(GET_IN_V1, null, buildCallbackForJsonObjectList(GET_IN_V1, callback));
	}

	public void setInSetting(List<JsonObject> jObjList, Request.Callback<List<JsonObject>> callback) {
		// The whole list is serialized by gson into a single JSON array string and sent in one
		// POST; the reply is decoded back into a JsonObject list.
		post(SET_IN, null, gson.toJson(jObjList), buildCallbackForJsonObjectList(SET_IN, callback));
	}

	/**
	 * Convenience form that changes one key through the shared set helper instead of sending a
	 * full list.
	 */
	public void setInSetting(String key, Object value, Request.Callback<List<JsonObject>> callback) {
		set(SET_IN, key, value, callback);
	}

	/**
	 * Reset is a plain GET with no body; the callback receives the settings as the reply lists
	 * them.
	 */
	public void resetInSetting(Request.Callback<List<JsonObject>> callback) {
		get(RESET_IN, null, buildCallbackForJsonObjectList(RESET_IN, callback));
	}

	/**
	 * Audio Out
	 */

	public void getOutSetting(Request.Callback<List<JsonObject>> callback) {
		get(GET_OUT, null, buildCallbackForJsonObjectList(GET_OUT, callback));
	}

	public void getOutSettingV1(Request.Callback<List<JsonObject>> callback) {
		get(GET_OUT_V1, null, buildCallbackForJsonObjectList(GET_OUT_V1, callback));
	}

	public void setOutSetting(List<JsonObject> jObjList, Request.Callback<List<JsonObject>> callback) {
		post(SET_OUT, null, gson.toJson(jObjList), buildCallbackForJsonObjectList(SET_OUT, callback));
	}

	public void setOutSetting(String key, Object value, Request.Callback<List<JsonObject>> callback) {
		set(SET_OUT, key, value, callback);
	}

	public void resetOutSetting(Request.Callback<List<JsonObject>> callback) {
		get(RESET_OUT, null, buildCallbackForJsonObjectList(RESET_OUT, callback));
	}

	/**
	 * AEC
	 */

	public void getAecSetting(Request.Callback<List<JsonObject>> callback) {
		get(GET_AEC, null, buildCallbackForJsonObjectList(GET_AEC, callback));
	}

	public void setAecSetting(List<JsonObject> jObjList, Request.Callback<List<JsonObject>> callback) {
		post(SET_AEC, null, gson.toJson(jObjList), buildCallbackForJsonObjectList(SET_AEC, callback));
	}

	/**
	 * Unlike the In, Out and USB resets, the AEC reset is a POST that carries a serialized list
	 * body.
	 */
	public void resetAecSetting(List<JsonObject> list, Request.Callback<List<JsonObject>> callback) {
		post(RESET_AEC, null, gson.toJson(list), buildCallbackForJsonObjectList(RESET_AEC, callback));
	}

	/**
	 * Capability
	 */

	public void getCap(Request.Callback<List<Codec>> callback) {
		get(GET_CAP, null, buildCallbackForTargetType(GET_CAP, codecListConverter, callback));
	}

	/**
	 * The Codec objects are serialized by gson, and the reply is decoded by the same
	 * codecListConverter, so the callback sees the codec list the device returns.
	 */
	public void setCap(List<Codec> list, Request.Callback<List<Codec>> callback) {
		post(SET_CAP, null, gson.toJson(list), buildCallbackForTargetType(SET_CAP, codecListConverter, callback));
	}

	public void resetCap(Request.Callback<List<Codec>> callback) {
		get(RESET_CAP, null, buildCallbackForTargetType(RESET_CAP, codecListConverter, callback));
	}

	/**
	 * USB
	 */

	public void getUsbSetting(Request.Callback<List<JsonObject>> callback) {
		get(GET_USB, null, buildCallbackForJsonObjectList(GET_USB, callback));
	}

	public void setUsbSetting(List<JsonObject> jObjList, Request.Callback<List<JsonObject>> callback) {
		post(SET_USB, null, gson.toJson(jObjList), buildCallbackForJsonObjectList(SET_USB, callback));
	}

	public void setUsbSetting(String key, Object value, Request.Callback<List<JsonObject>> callback) {
		set(SET_USB, key, value, callback);
	}

	public void resetUsbSetting(Request.Callback<List<JsonObject>> callback) {
		get(RESET_USB, null, null, buildCallbackForJsonObjectList(RESET_USB, callback));
	}

	/**
	 * D-Mic
	 */

	public void getDMicSetting(Request.Callback<List<JsonObject>> callback) {
		// The D-Mic group skips the buildCallbackFor helpers and calls request directly, creating
		// a new JsonObjectListConverter on each call.
		request("GET", GET_D_MIC, null, null, null, new JsonObjectListConverter(), callback);
	}

	public void setDMicSetting(List<JsonObject> jObjList, Request.Callback<List<JsonObject>> callback) {
		// The list object itself is handed to request, where the other list setters first convert
		// it with gson.toJson.
		request("POST", SET_D_MIC, null, null, jObjList, new JsonObjectListConverter(), callback);
	}

	public void setDMicSetting(String key, Object value, Request.Callback<List<JsonObject>> callback) {
		set(SET_D_MIC, key, value, callback);
	}

	public void resetDMicSetting(Request.Callback<List<JsonObject>> callback) {
		// Reset uses GET with no body, matching the D-Mic read above.
		request("GET", RESET_D_MIC, null, null, null, new JsonObjectListConverter(), callback);
	}

	/**
	 * Stereo
	 */

	public void getStereoSetting(Request.Callback<List<JsonObject>> callback) {
		get(GET_STEREO, null, buildCallbackForJsonObjectList(GET_STEREO, callback));
	}

	public void setStereoSetting(List<JsonObject> jObjList, Request.Callback<List<JsonObject>> callback) {
		// The list is serialized to a JSON array string and posted; the reply comes back as a
		// JsonObject list.
		post(SET_STEREO, null, gson.toJson(jObjList), buildCallbackForJsonObjectList(SET_STEREO, callback));
	}

	/**
	 * Like the AEC reset, the stereo reset is a POST that sends a list body.
	 */
	public void resetStereoSetting(List<JsonObject> list, Request.Callback<List<JsonObject>> callback) {
		post(RESET_STEREO, null, gson.toJson(list), buildCallbackForJsonObjectList(RESET_STEREO, callback));
	}

	/**
	 * Loop
	 */

	public void getLoopSetting(Request.Callback<List<JsonObject>> callback) {
		get(GET_LOOP, null, buildCallbackForJsonObjectList(GET_LOOP, callback));
	}

	public void setLoopSetting(List<JsonObject> jObjList, Request.Callback<List<JsonObject>> callback) {
		// The loop group has only get and set; there is no reset path for it.
		post(SET_LOOP, null, gson.toJson(jObjList), buildCallbackForJsonObjectList(SET_LOOP, callback));
	}

	/**
	 * Realtime Volume
	 */

	public void getRealtimeVolume(Request.Callback<RealtimeVolume> callback) {
		get(GET_REALTIME_VOLUME, null, buildCallbackForData(GET_REALTIME_VOLUME, RealtimeVolume.class, callback));
	}

	/**
	 * AudioChannel
	 */

	public void setChannel(String audioChannel, Request.CallbackNoData callback) {
		JsonObject jObj = new JsonObject();
		// The body key is "answermode", so setChannel("x") sends {"answermode":"x"}; getChannel
		// returns the decoded ChannelData.
		jObj.addProperty("answermode", audioChannel);

		// The JsonObject is posted directly rather than as a gson string, and the callback only
		// learns whether the call completed.
		post(SET_VOLUME_CHANNEL, null, jObj, buildCallbackForNoData(SET_VOLUME_CHANNEL, callback));
	}

	public void getChannel(Request.Callback<ChannelData> callback) {
		get(GET_VOLUME_CHANNEL, null, buildCallbackForData(GET_VOLUME_CHANNEL, ChannelData.class, callback));
	}

	/**
	 * AudioConfig
	 */

	public void setAudioConfig(List<JsonObject> jObjList, Request.CallbackNoData callback) {
		// The list form serializes to a JSON array string, while the overload below posts a single
		// object to the same path.
		post(SET_AUDIO, null, gson.toJson(jObjList), buildCallbackForNoData(SET_AUDIO, callback));
	}

	public void setAudioConfig(JsonObject jObj, Request.CallbackNoData callback) {
		post(SET_AUDIO, null, jObj, buildCallbackForNoData(SET_AUDIO, callback));
	}
	
	/**
	 * Ring
	 */
	
	public void setRing(Boolean play, Request.CallbackNoData callback) {
		JsonObject jObj = new JsonObject();
		// Gson's addProperty stores a null Boolean as JSON null, so setRing(null, cb) sends
		// {"v":null}.
		jObj.addProperty("v", play);

		post(SET_RING, null, jObj, buildCallbackForNoData(SET_RING, callback));
	}
	
	public void getRingVolume(Request.CallbackJson callback) {
		get(GET_RING_VOLUME, null, buildCallbackForJsonObject(GET_RING_VOLUME, null, callback));
	}
	
	public void setRingVolume(int level, Request.CallbackJson callback) {
		JsonObject jObj = new JsonObject();
		// The level is sent unchecked as a JSON number under "v"; for example, 5 becomes {"v":5}.
		jObj.addProperty("v", level);
		
		post(SET_RING_VOLUME, null, jObj, buildCallbackForJsonObject(SET_RING_VOLUME, null, callback));
	}
}
