/*
 * Turns call-control actions into asynchronous REST requests through the inherited RequestGroup
 * helpers. Small builder methods assemble the JSON bodies and fill empty audio or video directions
 * with the "sendrecv" default. Each public method sends one path constant with a decoder that
 * yields no data, a typed data list, a single typed object, a JsonObject list or the raw JSON
 * reply. Actions on a single call identify it by an id string. The EMCU search, remove and control
 * calls wrap one parameter object in a one-element JSON array.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmezo.conf.converter.Converter;
import com.zalmezo.conf.converter.LegacyDataConverter;
import com.zalmezo.conf.data.CallConfigData;
import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.data.CallStateData;
import com.zalmezo.conf.data.EmcuCallListData;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class Call extends RequestGroup {

	public static final String DIAL = "/api/v1/call/dial/";
	public static final String ANSWER = "/api/v1/call/answer/";
	public static final String HANGUP = "/api/v1/call/hangup/";
	public static final String HANGUP_ALL = "/api/v1/call/hangupall/";
	public static final String REJECT = "/api/v1/call/reject/";
	public static final String DTMF = "/api/v1/call/senddtmf/";
	public static final String CALLING_List = "/api/v1/call/list/get/0";
	public static final String CHANGE_TO_VIDEO_CALL = "/api/v1/call/changetovideocall/";
	public static final String CALL_CHOICE_INFO = "/api/v1/preferences/call/get/0/";
	public static final String GET_CALL_STATE = "/api/v1/call/stat/get/0/";
	public static final String START_CALL_LOOPBACK = "/api/v1/call/loopback/start/";
	public static final String STOP_CALL_LOOPBACK = "/api/v1/call/loopback/stop/";

	public static final String EMCU_GET_CALL_List = "/api/v1/call/all/list/get/0/";
	public static final String EMCU_SEARCH_CALL_List = "/api/v1/call/all/list/SamilerCallInfo/get/";
	public static final String EMCU_REMOVE_CALL_List = "/api/v1/call/all/list/CallInfoRemove/";
	public static final String EMCU_SET_CONTROL = "/api/v1/layout/meeting-control/set/";
	public static final String EMCU_GET_MUTE_STATUS = "/api/v1/layout/meeting-control/muteallinstate/get/";
	
	/**
	 * Rate value for dial and typeDial callers that have no specific rate to request.
	 */
	public static final int RATE_DEFAULT = 0;
	
	/**
	 * These strings become the "audio" and "video" fields of dial bodies. DEFAULT and SEND_RECEIVE
	 * hold the same value, so either produces an identical body.
	 */
	public static class AVOption {
		public static final String DEFAULT = "sendrecv";
		public static final String NO = "inactive";
		public static final String RECEIVE = "recvonly";
		public static final String SEND = "sendonly";
		public static final String SEND_RECEIVE = "sendrecv";
	}

	protected JsonObject buildDialBody(String url, int rate, String audio, String video) {
		JsonObject jObj = new JsonObject();
		jObj.addProperty("url", url);
		jObj.addProperty("rate", rate);

		// Null and empty both fall back to DEFAULT; for example, buildDialBody("x", 0, null,
		// "recvonly") gives {"url":"x","rate":0,"audio":"sendrecv","video":"recvonly"}.
		if (audio == null || audio.isEmpty()) {
			audio = AVOption.DEFAULT;
		}
		
		if (video == null || video.isEmpty()) {
			video = AVOption.DEFAULT;
		}
		
		jObj.addProperty("audio", audio);
		jObj.addProperty("video", video);

		return jObj;
	}

	/**
	 * Same body as buildDialBody plus a "CallType" integer; keep the defaulting rules of the two
	 * builders in step when changing either.
	 */
	protected JsonObject buildTypeDialBody(String url, int rate, String audio, String video, int type) {
		JsonObject jObj = new JsonObject();
		jObj.addProperty("url", url);
		jObj.addProperty("rate", rate);

		if (audio == null || audio.isEmpty()) {
			audio = AVOption.DEFAULT;
		}
		
		if (video == null || video.isEmpty()) {
			video = AVOption.DEFAULT;
		}
		
		jObj.addProperty("audio", audio);
		jObj.addProperty("video", video);
		
		jObj.addProperty("CallType", type);

		return jObj;
	}
	
	protected JsonObject buildCallIdBody(String id) {
		JsonObject jObj = new JsonObject();
		jObj.addProperty("id", id);
		return jObj;
	}
	
	protected JsonObject buildDtmfBody(String key) {
		JsonObject jObj = new JsonObject();
		jObj.addProperty("key", key);
		return jObj;
	}

	public void dial(String url, int rate, String audio, String video, Request.CallbackNoData callback) {
		post(DIAL, null, buildDialBody(url, rate, audio, video), buildCallbackForNoData(DIAL, callback));
	}
	
	public void typeDial(String url, int rate, String audio, String video, int type, Request.CallbackNoData callback) {
		post(DIAL, null, buildTypeDialBody(url, rate, audio, video, type), buildCallbackForNoData(DIAL, callback));
	}

	public void answer(String id, Request.CallbackNoData callback) {
		post(ANSWER, null, buildCallIdBody(id), buildCallbackForNoData(ANSWER, callback));
	}
	
	public void answerAudio(String id, Request.CallbackNoData callback) {
		JsonObject body = buildCallIdBody(id);
		// Starts from {"id":id} and adds "video":"inactive"; for example, answerAudio("3", cb)
		// posts {"id":"3","video":"inactive"}.
		body.addProperty("video", AVOption.NO);
		
		post(ANSWER, null, body, buildCallbackForNoData(ANSWER, callback));
	}

	public void reject(String id, Request.CallbackNoData callback) {
		post(REJECT, null, buildCallIdBody(id), buildCallbackForNoData(REJECT, callback));
	}
	
	public void hangup(String id, Request.CallbackNoData callback) {
		post(HANGUP, null, buildCallIdBody(id), buildCallbackForNoData(HANGUP, callback));
	}
	
	/**
	 * Hangup-all is a GET with no body, unlike the single hangup, which posts an id.
	 */
	public void hangupAll(Request.CallbackNoData callback) {
		get(HANGUP_ALL, null, buildCallbackForNoData(HANGUP_ALL, callback));
	}
	
	public void sendDtmf(String key, Request.CallbackNoData callback) {
		post(DTMF, null, buildDtmfBody(key), buildCallbackForNoData(DTMF, callback));
	}
	
	public void getCallingList(Request.Callback<List<CallListData>> callback) {
		get(CALLING_List, null, null, buildCallbackForDataList(CALLING_List, CallListData.class , callback));
	}
	
	public void getCallChoiceInfo(Request.Callback<List<JsonObject>> callback) {
		get(CALL_CHOICE_INFO, null, null, buildCallbackForJsonObjectList(CALL_CHOICE_INFO, callback));
	}
	
	/**
	 * Reads the same endpoint as getCallChoiceInfo but calls request directly and decodes through
	 * LegacyDataConverter into CallConfigData instead of a JsonObject list.
	 */
	public void getConfig(Request.Callback<CallConfigData> callback) {
		request("GET", CALL_CHOICE_INFO, null, null, null, new LegacyDataConverter(CallConfigData.class), callback);
	}
	
	public void getState(String id, Request.Callback<CallStateData> callback) {
		// The state query is a POST whose body is the map built by buildMap("id", id).
		request("POST", GET_CALL_STATE, null, null, buildMap("id", id), new LegacyDataConverter(CallStateData.class), callback);
	}
	
	public void changeToVideoCall(String id, Request.CallbackNoData callback) {
		post(CHANGE_TO_VIDEO_CALL, null, buildCallIdBody(id), buildCallbackForNoData(CHANGE_TO_VIDEO_CALL, callback));
	}
	
	public void startLoopback(Request.CallbackNoData callback) {
		// An empty string is posted as the body; start and stop differ only in their path.
		post(START_CALL_LOOPBACK, null, "", buildCallbackForNoData(START_CALL_LOOPBACK, callback));
	}

	public void stopLoopback(Request.CallbackNoData callback) {
		post(STOP_CALL_LOOPBACK, null, "", buildCallbackForNoData(STOP_CALL_LOOPBACK, callback));
	}
	
	public void getEmcuCallList(Request.Callback<List<EmcuCallListData>> callback) {
		get(EMCU_GET_CALL_List, null, null, buildCallbackForDataList(EMCU_GET_CALL_List, EmcuCallListData.class , callback));
	}
	
	public void getEmcuMuteStatus(Request.Callback<JsonObject> callback) {
		get(EMCU_GET_MUTE_STATUS, null, null, buildCallbackForTargetType(EMCU_GET_MUTE_STATUS, new Converter<JsonObject>() {
			@Override
			public JsonObject convert(JsonObject jObj) {
				// Identity converter: the callback receives the whole reply object unchanged, not
				// an unwrapped field.
				return jObj;
			}
		}, callback));
	}
	
	// TODO: 確認 parameter 帶法
	public void searchEmcuCallList(String nameText, Request.Callback<List<EmcuCallListData>> callback) {
		JsonObject param = new JsonObject();
		param.addProperty("searchText", nameText);
		
		// The single parameter object goes inside a one-element array, so
		// searchEmcuCallList("abc", cb) posts [{"searchText":"abc"}].
		JsonArray jArray = new JsonArray();
		jArray.add(param);
		
		post(EMCU_SEARCH_CALL_List, null, jArray, 
				buildCallbackForDataList(EMCU_SEARCH_CALL_List, EmcuCallListData.class , callback));
	}
	
	public void removeEmcuCallList(String callId, Request.CallbackNoData callback) {
		JsonObject param = new JsonObject();
		param.addProperty("call_id", callId);
		
		JsonArray jArray = new JsonArray();
		// The same array wrapping applies here, so removeEmcuCallList("7", cb) posts
		// [{"call_id":"7"}].
		jArray.add(param);
		
		post(EMCU_REMOVE_CALL_List, null, jArray, 
				buildCallbackForNoData(EMCU_REMOVE_CALL_List, callback));
	}
	
	public void setEmcuControl(String key, String value, boolean bValue, Request.CallbackNoData callback) {
		JsonObject param = new JsonObject();
		param.addProperty("k", key);
		param.addProperty("v", value);
		// Both a string and a boolean are sent under "v" and "b"; setEmcuControl("k1","x",true,cb)
		// posts [{"k":"k1","v":"x","b":true}].
		param.addProperty("b", bValue);
		
		JsonArray jArray = new JsonArray();
		jArray.add(param);
		
		post(EMCU_SET_CONTROL, null, jArray, 
				buildCallbackForNoData(EMCU_SET_CONTROL, callback));
	}
}
