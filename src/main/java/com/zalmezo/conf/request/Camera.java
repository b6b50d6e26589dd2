/*
 * Sends camera commands to the device's HTTP API: pan/tilt, zoom, presets, control mode and role,
 * far-end PTZ, the menu, and the factory tests. Most setters wrap one key/value pair in a JSON
 * array and post it as a string. Overloads without a callback pass null, so they report nothing.
 * getPreset, getControlMode and getControlRole read the response body themselves and deliver
 * parsed results and parse errors by posting to defaultHandler.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.HttpResponse;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class Camera extends RequestGroup
{
    /**
     * ALL, CAMERA_ONLY and ANDROID_ONLY hold the same strings as DEFAULT, DIRECT and INDIRECT, so
     * either set of names sends the same value.
     */
    public static class ControlMode
    {
        public static final String DEFAULT = "default";

        public static final String DIRECT = "direct";
        public static final String INDIRECT = "indirect";

        public static final String ALL = "default";
        public static final String CAMERA_ONLY = "direct";
        public static final String ANDROID_ONLY = "indirect";
    }

    public static class ControlRole
    {
        public final static String LOCAL = "local";
        public final static String REMOTE = "farend";
    }

    /**
     * Each action is the prefix plus a word; for example, RIGHT is "set_pantilt_right" and RESET
     * is "set_pantilt_home".
     */
    public static class RotateAction
    {
        private static final String PREFIX = "set_pantilt_";
        public static final String STOP = PREFIX + "stop";
        public static final String RIGHT = PREFIX + "right";
        public static final String LEFT = PREFIX + "left";
        public static final String UP = PREFIX + "up";
        public static final String DOWN = PREFIX + "down";
        public static final String RESET = PREFIX + "home";
    }

    /**
     * IN, OUT and STOP share the set_zoom_ prefix, but GET is a standalone string without it.
     */
    public static class ZoomAction
    {
        private static final String PREFIX = "set_zoom_";
        public static final String IN = PREFIX + "tele";
        public static final String OUT = PREFIX + "wide";
        public static final String STOP = PREFIX + "stop";
        public static final String GET = "get_zoom_value";
    }

    /**
     * Bare words with no set_ prefix, unlike RotateAction and ZoomAction; here, zooming in is
     * "tight" rather than "tele".
     */
    public static class RemoteAction
    {
        public static final String RESET = "home";
        public static final String OUT = "wide";
        public static final String IN = "tight";
        public static final String UP = "up";
        public static final String DOWN = "down";
        public static final String RIGHT = "right";
        public static final String LEFT = "left";
        public static final String STOP = "stop";
    }

    /**
     * These values fill the preset-control-cmd entry that buildPresetArgument puts first in the
     * preset body.
     */
    public static class PresetCommand
    {
        public static final String SET = "memory_set";
        public static final String CALL = "memory_recall";
        public static final String CLEAR = "memory_reset";
    }

    /**
     * Control mode and control role use different paths ("controlmode" and "control/mode") and
     * different body keys; see setControlMode and setControlRole.
     */
    public static final String GET_CONTROL_MODE = "/api/v1/camera/controlmode/get/";
    public static final String SET_CONTROL_MODE = "/api/v1/camera/controlmode/set/";

    public static final String GET_CONTROL_ROLE = "/api/v1/camera/control/mode/get/";
    public static final String SET_CONTROL_ROLE = "/api/v1/camera/control/mode/set/";

    public static final String ROTATE = "/api/v1/camera/ptz/set/";
    public static final String ZOOM_SET = "/api/v1/camera/zoom/set/";
    public static final String ZOOM_GET = "/api/v1/camera/zoom/get/";

    //远端旋转
    public static final String REMOTE_ROTATE = "/api/v1/call/farend/camera/control/";

    public static final String SET_PRESET = "/api/v1/camera/preset/set/";
    /**
     * getPreset sends GET to this path to read the saved-preset bitmask, whereas callPreset posts
     * its recall command to SET_PRESET.
     */
    public static final String CALL_PRESET = "/api/v1/camera/preset/get/";
    public static final String CLEAR_PRESET = "/api/v1/camera/preset/reset/";

    /**
     * OPEN_MENU and the three test paths are sent with no body.
     */
    public static final String OPEN_MENU = "/api/v1/camera/menu/calling/";
    public static final String HOTPIXEL_Test = "/api/v1/camera/hotpixel/test/";
    public static final String LEN_TEST = "/api/v1/camera/len/test/";
    public static final String BURN_Test = "/api/v1/camera/BurnIn/test/";


    /**
     * Wraps the object buildKV makes from the key and the action in a one-element JSON array, the
     * body shape used by rotate, zoom and the mode and role setters.
     */
    protected JsonElement buildControlArgument(String control, String action)
    {
        JsonArray data = new JsonArray();
        JsonObject arg = buildKV(control, action);
        data.add(arg);
        return data;
    }

    /**
     * Produces a two-element array: first the command (save, recall or reset) under
     * preset-control-cmd, then the preset number under preset-no.
     */
    protected JsonArray buildPresetArgument(String action, int no)
    {
        JsonArray data = new JsonArray();
        data.add(buildKV("preset-control-cmd", action));
        data.add(buildKV("preset-no", no));
        return data;
    }

    // Used to call to refresh the preset list.
    public void getPreset(final Request.Callback<List<Integer>> callback)
    {
        get(CALL_PRESET, null, new HttpRequest.Callback()
        {
            @Override
            public void onSuccess(final HttpResponse response)
            {
                try
                {
                    // A null body is reported as a failure instead of being parsed, and the return
                    // keeps the success path from running as well.
                    if (response.body == null)
                    {
                        defaultHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                callback.onFail(new RequestException("Empty response body.", response));
                            }
                        });

                        return;
                    }

                    JsonObject root = JsonParser.parseString(response.body).getAsJsonObject();
                    // The preset bitmask sits two levels deep, at root.v.v; any other shape throws
                    // and ends up in the catch below as a failure.
                    JsonObject v = root.get("v").getAsJsonObject();
                    // getAsInt throws if the value is not numeric, which the catch also turns into
                    // a failure.
                    int presets = v.get("v").getAsInt();

                    final List<Integer> presetList = new ArrayList<>();

                    // The protocol represents the preset list with bits, one bit per preset number.
                    for (int i = 0; i < 10; i++)
                    {
                        // Only bits 0 to 9 are tested, so at most ten presets, numbered 0 to 9,
                        // can appear. For example, presets = 5 (binary 101) gives [0, 2], and any
                        // bits from 10 upward are ignored.
                        int mask = (1 << i);
                        int value = mask & presets;
                        value = value >> i;

                        if (value != 0)
                            presetList.add(i);
                    }

                    // The result is posted through defaultHandler instead of being delivered
                    // directly on the thread that received the response.
                    defaultHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.onSuccess(presetList);
                        }
                    });
                }
                catch (Exception e)
                {
                    defaultHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.onFail(new RequestException(e, response));
                        }
                    });
                }
            }

            @Override
            public void onFail(final RequestException exception)
            {
                // Transport failures also go through defaultHandler, so every outcome of getPreset
                // reaches the caller the same way.
                defaultHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        callback.onFail(exception);
                    }
                });
            }
        });
    }

    /**
     * This overload passes a null callback, so the caller learns nothing about whether the preset
     * was stored.
     */
    public void setPreset(int no)
    {
        JsonArray args = buildPresetArgument(PresetCommand.SET, no);
        post(SET_PRESET, null, args.toString(), (HttpRequest.Callback) null);
    }

    public void setPreset(int no, Request.CallbackNoData callback)
    {
        JsonArray args = buildPresetArgument(PresetCommand.SET, no);
        post(SET_PRESET, null, args.toString(), buildCallbackForNoData(SET_PRESET, callback));
    }

    /**
     * Recall posts to SET_PRESET as well; only the memory_recall command in the body sets it apart
     * from saving.
     */
    public void callPreset(int no)
    {
        JsonArray args = buildPresetArgument(PresetCommand.CALL, no);
        post(SET_PRESET, null, args.toString(), (HttpRequest.Callback) null);
    }

    /**
     * Clearing uses its own CLEAR_PRESET path, but the body still carries the memory_reset command
     * and the preset number.
     */
    public void clearPreset(int no)
    {
        JsonArray args = buildPresetArgument(PresetCommand.CLEAR, no);
        post(CLEAR_PRESET, null, args.toString(), (HttpRequest.Callback) null);
    }

    /**
     * Posts the action under the pantilt-control-cmd key; the RotateAction strings carry the
     * matching set_pantilt_ prefix.
     */
    public void rotate(String action)
    {
        JsonElement args = buildControlArgument("pantilt-control-cmd", action);
        post(ROTATE, null, args.toString(), (HttpRequest.Callback) null);
    }

    /**
     * Posts the action under the zoom-control-cmd key, with no callback.
     */
    public void zoom(String action)
    {
        JsonElement args = buildControlArgument("zoom-control-cmd", action);
        post(ZOOM_SET, null, args.toString(), (HttpRequest.Callback) null);
    }
    /**
     * Sends a single object under the "ptz" key, not an array, through the generic request helper,
     * with no callback.
     */
    public void remotePtz(String ptz)
    {
        request("POST", REMOTE_ROTATE, null, null, buildKV("ptz", ptz), (Request.CallbackNoData) null);
    }

    /**
     * The shared builder parses the zoom reply as a list of JSON objects and hands that list to
     * the callback as-is.
     */
    public void getZoom(Request.Callback<List<JsonObject>> callback)
    {
        get(ZOOM_GET, null, buildCallbackForJsonObjectList(ZOOM_GET, callback));
    }

    public void getControlMode(final Request.Callback<String> callback)
    {
        get(GET_CONTROL_MODE, null, new HttpRequest.Callback()
        {
            @Override
            public void onSuccess(final HttpResponse response)
            {
                try
                {
                    if (response.body == null)
                    {
                        defaultHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                callback.onFail(new RequestException("Empty response body.", response));
                            }
                        });

                        return;
                    }

                    JsonObject root = JsonParser.parseString(response.body).getAsJsonObject();
                    final JsonArray v = root.get("v").getAsJsonArray();
                    // Takes the "v" value of the first element, so a body like
                    // {"v":[{"v":"direct"}]} yields "direct"; an empty array throws and is
                    // reported as a failure.
                    final String mode = v.get(0).getAsJsonObject().get("v").getAsString();

                    defaultHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.onSuccess(mode);
                        }
                    });
                }
                catch (Exception e)
                {
                    defaultHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.onFail(new RequestException(e, response));
                        }
                    });
                }
            }
            @Override
            public void onFail(RequestException exception)
            {
                // Unlike getPreset, transport failures are passed on directly here rather than
                // through defaultHandler, so they arrive on whatever thread calls onFail.
                callback.onFail(exception);
            }
        });
    }

    public void setControlMode(String mode)
    {
        // The mode is sent under the remote-control-role key.
        JsonElement arg = buildControlArgument("remote-control-role", mode);
        post(SET_CONTROL_MODE, null, arg.toString(), (HttpRequest.Callback) null);
    }

    public void setControlMode(String mode, Request.CallbackNoData callback)
    {
        JsonElement arg = buildControlArgument("remote-control-role", mode);
        // This overload gives the generic request helper the JSON element itself rather than its
        // string form, and the callback receives the outcome.
        request("POST", SET_CONTROL_MODE, null, null, arg, callback);
    }

    public void getControlRole(final Request.Callback<String> callback)
    {
        get(GET_CONTROL_ROLE, null, new HttpRequest.Callback()
        {
            @Override
            public void onSuccess(final HttpResponse response)
            {
                try
                {
                    if (response.body == null)
                    {
                        defaultHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                callback.onFail(new RequestException("Empty response body.", response));
                            }
                        });

                        return;
                    }

                    JsonObject root = JsonParser.parseString(response.body).getAsJsonObject();
                    final JsonArray v = root.get("v").getAsJsonArray();
                    // Parsed exactly as in getControlMode: the "v" value of the first element of
                    // the response array.
                    final String role = v.get(0).getAsJsonObject().get("v").getAsString();

                    defaultHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.onSuccess(role);
                        }
                    });
                }
                catch (Exception e)
                {
                    defaultHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.onFail(new RequestException(e, response));
                        }
                    });
                }
            }

            @Override
            public void onFail(RequestException exception)
            {
                callback.onFail(exception);
            }
        });
    }

    public void setControlRole(String mode)
    {
        // Role values are sent under the camera-control-mode key.
        JsonElement arg = buildControlArgument("camera-control-mode", mode);
        post(SET_CONTROL_ROLE, null, arg.toString(), (HttpRequest.Callback) null);
    }
    public void setControlRole(String mode,Request.CallbackNoData callback)
    {
        JsonElement arg = buildControlArgument("camera-control-mode", mode);
        request("POST", SET_CONTROL_ROLE, null, null, arg, callback);
    }
    /**
     * Sends a GET with no body and no callback, so the outcome is not observed.
     */
    public void openMenu()
    {
        request("GET", OPEN_MENU, null, null, null, (Request.CallbackNoData) null);
    }
    /**
     * Each of the three test starters posts with no body and reports only success or failure to
     * its callback.
     */
    public void startLenTest(Request.CallbackNoData callback)
    {
        request("POST", LEN_TEST, null, null, null, callback);
    }
    public void startBurnTest(Request.CallbackNoData callback)
    {
        request("POST", BURN_Test, null, null, null, callback);
    }
    public void startHotpixelTest(Request.CallbackNoData callback)
    {
        request("POST", HOTPIXEL_Test, null, null, null, callback);
    }
}
