/*
 * Exposes video, presentation, output-format, codec, camera, screenshot and near-end recording
 * endpoints as asynchronous calls. Most methods pass a path and a callback built by inherited
 * helpers. Several supply a small Converter that descends into the reply's "v" object to pull out
 * one field, so the caller receives a plain value. The recording and screenshot-request methods
 * post without a callback and return nothing to the caller. getDulPresentationStatus parses the
 * raw reply itself and hands its results to the caller through defaultHandler.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.conf.converter.Converter;
import com.zalmezo.conf.data.Codec;
import com.zalmezo.conf.data.UsbInfoData;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.HttpResponse;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class Video extends RequestGroup {

    public static final String SWITCH_DISPLAY_MODE = "/api/v1/displaymode/set/";
    public static final String START_SEND_SECOND = "/api/v1/presentation/open/";
    public static final String STOP_SEND_SECOND = "/api/v1/presentation/close/";
    public static final String START_PREVIEW_SECOND = "/api/v1/layout/start-presentation-preview/";
    public static final String STOP_PREVIEW_SECOND = "/api/v1/layout/stop-presentation-preview/";
    public static final String GET_PREVIEW_STATUS = "/api/v1/layout/get-presentation-preview-status/";


    public static final String GET_OUTPUT_FORMAT = "/api/v1/outputFormat/get/0/";
    public static final String SET_OUTPUT_FORMAT = "/api/v1/outputFormat/set/";
    public static final String RESET_OUTPUT_FORMAT = "/api/v1/outputFormat/reset/";

    public static final String GET_SOURCE_INFO = "/api/v1/video/source/in/info/";

    public static final String GET_MAIN_SOURCE = "/api/v1/video/in/channel/main/source/get/";
    public static final String SET_MAIN_SOURCE = "/api/v1/video/in/channel/main/source/switch/";

    public static final String GET_CAP = "/api/v1/preferences/codecs/video/get/0/";
    public static final String SET_CAP = "/api/v1/preferences/codecs/video/set/";
    public static final String RESET_CAP = "/api/v1/preferences/codecs/video/reset/";

    public static final String GET_VISCA = "/api/v1/camera/visca/net/get/0/";
    public static final String SET_VISCA = "/api/v1/camera/visca/net/set/";
    public static final String RESET_VISCA = "/api/v1/camera/visca/net/reset/";

    public static final String GET_SCREENSHOT = "/api/v1/screenshot/get/0/";
    public static final String SET_SCREENSHOT = "/api/v1/screenshot/set/";
    public static final String RESET_SCREENSHOT = "/api/v1/screenshot/reset/";

    public static final String REFRESH = "/api/v1/Video/EncForceIFrame/0/";
    public static final String SCREENSHOT = "/api/v1/screenshot/capture/";

    public static final String GET_RECORD_STATUS_NEAR = "/api/v1/record/statusnear/get/";

    public static final String START_RECORD_NEAR = "/api/v1/record/startnear/";

    public static final String STOP_RECORD_NEAR = "/api/v1/record/stopnear/";
    public static final String GET_USB_INFO = "/api/v1/record/usb/info/get/";
    public static final String REQUEST_SCREEN_SHOT = "/api/v1/camera/screenshot/";
    public static final String DUL_PRESENTATION_STATUS = "/api/v1/call/presentation/status/";


    /**
     * Edit.Callback adds no methods; it is only a named subtype of CallbackNoData, taken by
     * switchDisplayMode.
     */
    public static class Edit {
        public interface Callback extends Request.CallbackNoData {
        }
    }

    public void switchDisplayMode(Edit.Callback callback) {
        // Sent as a GET with no body, even though it changes state; the same holds for the
        // presentation open/close and preview-stop calls below.
        this.get(SWITCH_DISPLAY_MODE, null, this.buildCallbackForNoData(SWITCH_DISPLAY_MODE, callback));
    }

    public void startSendSecond(Request.CallbackNoData callback) {
        this.get(START_SEND_SECOND, null, this.buildCallbackForNoData(START_SEND_SECOND, callback));
    }

    public void stopSendSecond(Request.CallbackNoData callback) {
        this.get(STOP_SEND_SECOND, null, this.buildCallbackForNoData(STOP_SEND_SECOND, callback));
    }

    public void startPreviewSecond(Request.Callback<JsonObject> callback) {
        // Returns the reply's "v" object as is; for example {"v":{"w":1}} yields {"w":1}. If "v"
        // is missing, get returns null and the conversion throws.
        Converter<JsonObject> converter = new Converter<JsonObject>() {
            @Override
            public JsonObject convert(JsonObject jsonObjectObject) {
                return jsonObjectObject.get("v").getAsJsonObject();
            }
        };

        // Unlike its siblings, it goes through request with an explicit converter instead of a
        // prebuilt callback.
        this.request("GET", START_PREVIEW_SECOND, null, null, null, converter, callback);
    }

    public void stopPreviewSecond(Request.CallbackNoData callback) {
        this.get(STOP_PREVIEW_SECOND, null, this.buildCallbackForNoData(STOP_PREVIEW_SECOND, callback));
    }

    public void getPreviewStatus(Request.Callback<Boolean> callback) {
        Converter<Boolean> converter = new Converter<Boolean>() {
            @Override
            public Boolean convert(JsonObject jsonObjectObject) {
                // Reads the boolean at v.enabled; for example {"v":{"enabled":true}} yields true.
                // A missing "v" or "enabled" makes the conversion throw.
                return jsonObjectObject.get("v").getAsJsonObject().get("enabled").getAsBoolean();
            }
        };

        this.get(GET_PREVIEW_STATUS, null, this.buildCallbackForTargetType(GET_PREVIEW_STATUS, converter, callback));
    }

    public void getOutputFormat(Request.Callback<List<JsonObject>> callback) {
        this.get(GET_OUTPUT_FORMAT, null, this.buildCallbackForJsonObjectList(GET_OUTPUT_FORMAT, callback));
    }

    public void setOutputFormat(List<JsonObject> codecs, Request.Callback<List<JsonObject>> callback) {
        // The objects are serialised to a JSON array string, and the reply comes back as raw
        // objects.
        this.post(SET_OUTPUT_FORMAT, null, this.gson.toJson(codecs), this.buildCallbackForJsonObjectList(SET_OUTPUT_FORMAT, callback));
    }

    public void resetOutputFormat(List<JsonObject> codecs, Request.Callback<List<JsonObject>> callback) {
        // Unlike resetCap, resetVisca and resetScreenshot, this reset is a POST that carries a
        // body.
        this.post(RESET_OUTPUT_FORMAT, null, this.gson.toJson(codecs), this.buildCallbackForJsonObjectList(RESET_OUTPUT_FORMAT, callback));
    }


    public void getSourceInfo(Request.Callback<List<JsonObject>> callback) {
        this.get(GET_SOURCE_INFO, null, this.buildCallbackForJsonObjectList(GET_SOURCE_INFO, callback));
    }

    public void getMainSource(Request.Callback<String> callback) {
        Converter<String> converter = new Converter<String>() {
            @Override
            public String convert(JsonObject object) {
                // For example {"v":{"channel_main":"2"}} yields "2". A missing key makes get
                // return null, and the chained call then throws.
                JsonObject v = object.get("v").getAsJsonObject();
                return v.get("channel_main").getAsString();
            }
        };

        this.get(GET_MAIN_SOURCE, null, this.buildCallbackForTargetType(GET_MAIN_SOURCE, converter, callback));
    }

    public void setMainSource(String mainId, Request.CallbackNoData callback) {
        // The body holds the single key channel_main, and the id is sent exactly as given.
        this.post(SET_MAIN_SOURCE, null, this.buildMap("channel_main", mainId), this.buildCallbackForNoData(SET_MAIN_SOURCE, callback));
    }

    public void getCap(Request.Callback<List<Codec>> callback) {
        // getCap, setCap and resetCap all parse the reply into Codec objects through
        // buildCallbackForDataList.
        this.get(GET_CAP, null, this.buildCallbackForDataList(GET_CAP, Codec.class, callback));
    }

    public void setCap(List<Codec> codecs, Request.Callback<List<Codec>> callback) {
        this.post(SET_CAP, null, this.gson.toJson(codecs), this.buildCallbackForDataList(SET_CAP, Codec.class, callback));
    }

    public void resetCap(Request.Callback<List<Codec>> callback) {
        this.get(RESET_CAP, null, this.buildCallbackForDataList(RESET_CAP, Codec.class, callback));
    }

    public void getVisca(Request.Callback<List<JsonObject>> callback) {
        // Returns raw JSON objects, whereas setVisca and resetVisca parse their replies as Codec
        // lists.
        this.get(GET_VISCA, null, this.buildCallbackForJsonObjectList(GET_VISCA, callback));
    }

    public void setVisca(List<Codec> codecs, Request.Callback<List<Codec>> callback) {
        this.post(SET_VISCA, null, this.gson.toJson(codecs), this.buildCallbackForDataList(SET_VISCA, Codec.class, callback));
    }

    public void resetVisca(Request.Callback<List<Codec>> callback) {
        this.get(RESET_VISCA, null, this.buildCallbackForDataList(RESET_VISCA, Codec.class, callback));
    }

    public void getScreenshot(Request.Callback<List<JsonObject>> callback) {
        // Returns raw JSON objects, whereas setScreenshot and resetScreenshot parse their replies
        // as Codec lists.
        this.get(GET_SCREENSHOT, null, this.buildCallbackForJsonObjectList(GET_SCREENSHOT, callback));
    }

    public void setScreenshot(List<Codec> codecs, Request.Callback<List<Codec>> callback) {
        this.post(SET_SCREENSHOT, null, this.gson.toJson(codecs), this.buildCallbackForDataList(SET_SCREENSHOT, Codec.class, callback));
    }

    public void resetScreenshot(Request.Callback<List<Codec>> callback) {
        this.get(RESET_SCREENSHOT, null, this.buildCallbackForDataList(RESET_SCREENSHOT, Codec.class, callback));
    }

    public void refresh(Request.CallbackNoData callback) {
        // The path carries a fixed index /0/, and the request is a GET with no body.
        this.get(REFRESH, null, this.buildCallbackForNoData(REFRESH, callback));
    }

    public void screenshot(Request.CallbackNoData callback) {
        this.get(SCREENSHOT, null, this.buildCallbackForNoData(SCREENSHOT, callback));
    }


    public void getRecordStatusNear(Request.Callback<Boolean> callback) {
        Converter<Boolean> converter = new Converter<Boolean>() {
            @Override
            public Boolean convert(JsonObject object) {
                JsonObject json = object.get("v").getAsJsonObject();
                // The result is true only when status equals "start" exactly. Any other value,
                // such as "stop" or "Start", yields false, and a missing status throws.
                return json.get("status").getAsString().equals("start");
            }
        };
        this.get(GET_RECORD_STATUS_NEAR, null, this.buildCallbackForTargetType(GET_RECORD_STATUS_NEAR, converter, callback));
    }

    public void startRecordNear(String filename) {
     // Because it posts without a callback, the caller learns neither the outcome nor any error;
     // the name is sent under the key "filename".
     this.postNoCallback(START_RECORD_NEAR, null, this.buildMap("filename", filename));
    }

    public void stopRecordNear() {
        // The body carries the single placeholder key "nothing" instead of being empty.
        this.postNoCallback(STOP_RECORD_NEAR, null, this.buildMap("nothing", ""));

    }
    public void getUsbInfo(Request.Callback<UsbInfoData> callback) {
        // A read done as a POST with the same placeholder body as stopRecordNear; the reply is
        // parsed into one UsbInfoData.
        this.post(GET_USB_INFO, null, this.buildMap("nothing", ""), this.buildCallbackForData(GET_USB_INFO, UsbInfoData.class, callback));
    }
    public void requestScreenShot(String filename) {
        // The file name is sent under the key "name", not "filename" as in startRecordNear.
        this.postNoCallback(REQUEST_SCREEN_SHOT, null, this.buildMap("name", filename));
    }

    public void getDulPresentationStatus(final Request.Callback<JsonObject> callback) {
        // Uses a hand-written HttpRequest.Callback instead of a build helper, so it can check the
        // body and pass the "v" object on directly.
        this.get(DUL_PRESENTATION_STATUS, null, new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                try {
                    // A null body is reported as a failure before parsing, so JsonParser never
                    // receives null.
                    if (httpResponse.body == null) {
                        Video.defaultHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail(new RequestException("Empty response body.", httpResponse));
                            }
                        });
                        return;
                    }

                    // Malformed JSON, a non-object root, or a missing or non-object "v" all throw
                    // here and end in the catch below, so the caller sees onFail and not an
                    // exception.
                    final JsonObject v = JsonParser.parseString(httpResponse.body).getAsJsonObject().get("v").getAsJsonObject();
                    // The success result is posted to defaultHandler rather than delivered on the
                    // thread that ran onSuccess.
                    defaultHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(v);
                        }
                    });
                } catch (final Exception e) {
                    // The exception and the response are captured so the failure can be built
                    // inside the posted Runnable.
                    Video.defaultHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(new RequestException(e, httpResponse));
                        }
                    });
                }
            }

            @Override
            public void onFail(RequestException e) {
                // Transport failures are passed on as they are, on the thread that calls onFail,
                // without going through defaultHandler.
                callback.onFail(e);
            }
        });

    }

}
