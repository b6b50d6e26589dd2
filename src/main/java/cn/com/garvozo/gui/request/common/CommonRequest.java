/*
 * Sends the terminal's settings and call commands as Volley JSON requests, each aimed at a path
 * under API.IP or at a full URL the caller gives, and queued on the queue from
 * MyApp.getInstance().getRequest(). Each sending method builds its body with HttpParams (or sends
 * none), attaches a success and an error listener, and returns at once, so results arrive only
 * through those listeners. Most listeners just log. The CommonRequest overloads hand replies to an
 * OnDisposeDataListener, getConnectStatus reports to a MeetingStatusListener, and getCallList may
 * show a hang-up dialog. ExitLogin always ends in exitLoginActivity, which stops both message
 * dispatchers and reopens the login screen.
 */
package cn.com.garvozo.gui.request.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.guard.Receiver;
import cn.com.garvozo.gui.message.AsyncMessageDispatcher;
import cn.com.garvozo.gui.message.OtaMessageDispatcher;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.state.OtaState;
import cn.com.garvozo.c9gui.tool.ActivitysManager;
import cn.com.garvozo.c9gui.ui.activity.login.LoginInfoActivity;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.view.HangUpDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonRequest {
    private static final String TAG = "CommonRequest";

    /**
     * Private, so the only instance is the one the holder creates.
     */
    private CommonRequest() {
    }

    /**
     * 单例
     */
    public static CommonRequest getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the instance, on the
     * first call to getInstance. Class initialization runs once, even when getInstance is called
     * from several threads at the same time.
     */
    private static class SingletonHolder {
        private static CommonRequest instance = new CommonRequest();
    }

    /**
     * Posts the given value under the key remote-control-role to the camera control-mode path. A
     * reply is only logged, and a failure gives no log or callback.
     */
    public void cameraControl(String value) {
        JSONObject object = HttpParams.camera_control("remote-control-role", value);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, API.IP + "/api/v1/camera/controlmode/set/", object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                Log.e(TAG, "onResponse: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Posts with no body at all, so the server receives only the path. The reply and any error are
     * logged and nothing else happens.
     */
    public void getLayoutChoose() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, API.IP + "/api/v1/displaymode/set/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                Log.i(TAG, "getLayoutChoose: response --> " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "getLayoutChoose: onErrorResponse --> " + volleyError.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * url is the full request URL, not a key, and the request is a GET.
     */
    public void AudioRequest(final String url) {
        // Both the reply and the error are only logged at debug level.
        JsonObjectRequest audioRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "AudioRequest" + jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString());
            }
        });
        MyApp.getInstance().getRequest().add(audioRequest);
    }

    /**
     * Posts one key/value pair from HttpParams.send_param to the audio-out preferences path. When
     * Constants.TERMINAL_VERSIONS equals C16, the path gains a trailing 1/, so the URL ends in
     * audioout/set/1/. For any other value, including null, it stays audioout/set/.
     */
    public void setRequestInfo(final String k, Object v) {
        String url = API.IP + "/api/v1/preferences/audioout/set/";
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            url += "1/";
        }
        JSONObject jsonObject = HttpParams.send_param(k, v);
        Log.i(TAG, "setRequestInfo: url = " + url + " params = " + jsonObject);
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                Log.e(TAG, "api.set_audio onResponse: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, volleyError.toString() + "/API.SET_AUDIO");
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Builds the pair the same way as setRequestInfo, but always sends it to the audio/set path,
     * with no terminal-version branch.
     */
    public void setRequestInfo2(final String k, Object v) {
        String url = API.IP + "/api/v1/audio/set/";
        JSONObject jsonObject = HttpParams.send_param(k, v);
        Log.d(TAG, "setRequestInfo: params " + jsonObject);
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                Log.e(TAG, "api.set_audio onResponse: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, volleyError.toString() + "/API.SET_AUDIO");
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * 设置摄象头标题
     * 文字、颜色、字号单独设置；其余情况 k 为位置，v、v1 为偏移
     */
    public void setCaption(final String k, final Object v, Object v1) {
        Log.e(TAG, "setCaption: v" + v + "/K:" + k + "/V1:" + v1);
        // k must be non-null, since equals is called on it. These three keys send a single
        // key/value object, and every other key is taken as a caption position and goes through
        // the array branch.
        if (k.equals("text") || k.equals("textcolor") || k.equals("textsize")) {
            JSONObject jsonObject = HttpParams.send_param(k, v);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                    API.IP + "/api/v1/caption/sendname/", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    Log.e(TAG, "onResponse: " + response);
                    boolean isEqual = MixUtils.isEquals(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e(TAG, volleyError.toString() + "...");
                }
            });
            MyApp.getInstance().getRequest().add(jsonObjectRequest);
        } else {
            // v and v1 are cast to String here, so any other type throws ClassCastException before
            // anything is sent. Note that v becomes offset-y and v1 becomes offset-x.
            List<JSONObject> jsonObjects = new ArrayList<>();
            JSONObject offsetLevelX = HttpParams.setPositionPixel("offset-level-x", "custom");
            JSONObject offsetLevelY = HttpParams.setPositionPixel("offset-level-y", "custom");
            JSONObject offsetY = HttpParams.setPositionPixel("offset-y", (String) v);
            JSONObject offsetX = HttpParams.setPositionPixel("offset-x", (String) v1);
            JSONObject pos = HttpParams.setPositionPixel("pos", k);
            // The array keeps this order. For k = top, v = 10 and v1 = 20, it holds the objects
            // built from (offset-level-x, custom), (offset-level-y, custom), (offset-y, 10),
            // (offset-x, 20) and finally (pos, top).
            jsonObjects.add(offsetLevelX);
            jsonObjects.add(offsetLevelY);
            jsonObjects.add(offsetY);
            jsonObjects.add(offsetX);
            jsonObjects.add(pos);
            JSONArray jsonArray = new JSONArray(jsonObjects);
            Log.e(TAG, "setCaption: " + jsonArray);
            // This JsonArrayRequest posts an array body, but its listener receives a JSONObject
            // reply. That reply is logged only when it passes MixUtils.isEquals.
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(com.android.volley.Request.Method.POST, API.IP + "/api/v1/caption/sendname/", jsonArray, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    boolean isEqual = MixUtils.isEquals(response);
                    if (isEqual) {
                        Log.d(TAG, response.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e(TAG, volleyError.toString() + "...");
                }
            });
            MyApp.getInstance().getRequest().add(jsonArrayRequest);
        }
    }

    /**
     * 摄象头标题字符串显示设置
     */
    public void setCaption(final String k, final Object v) {
        // Only these four keys send anything, and any other k returns with no request and no log.
        // k must be non-null.
        if (k.equals("font-string") || k.equals("font-color") || k.equals("font-size") || k.equals("location-mode")) {
            JSONObject jsonObject = HttpParams.send_param(k, v);
            Log.e(TAG, "setCaption: " + jsonObject);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                    API.IP + "/api/v1/camera/string/dispaly/set/", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    Log.e(TAG, "onResponse: " + response);
                    boolean isEqual = MixUtils.isEquals(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e(TAG, volleyError.toString() + "...");
                }
            });
            MyApp.getInstance().getRequest().add(jsonObjectRequest);
        }
    }

    /**
     * These methods return void, so despite sharing the class's name, this one and the two
     * overloads below are ordinary methods, not constructors. This one GETs the full URL given and
     * only logs the result.
     */
    public void CommonRequest(String http_interface) {
        JsonObjectRequest objectRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, http_interface, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(objectRequest);
    }

    /**
     * POSTs to the full URL with no body. The reply is copied by reparsing its text before it
     * reaches mData. Anything thrown by that parse or by mData.onSuccess is printed and swallowed,
     * so it never reaches mData.onFailure. A null mData means the request is still sent but its
     * outcome is ignored.
     */
    public void CommonRequest(String http_interface, final OnDisposeDataListener mData) {
        Log.i(TAG, "CommonRequest: " + http_interface);
        JsonObjectRequest objectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, http_interface, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (mData != null) {
                    try {
                        mData.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mData != null) {
                    mData.onFailure(volleyError);
                }
            }
        });
        MyApp.getInstance().getRequest().add(objectRequest);
    }

    /**
     * Same flow as the overload above, but with jsonObject as the POST body. jsonObject must be
     * non-null, because its toString is logged before the request is built.
     */
    public void CommonRequest(String http_interface, JSONObject jsonObject, final OnDisposeDataListener mData) {
        Log.i(TAG, "CommonRequest: " + http_interface + "  obj>> " + jsonObject.toString());
        JsonObjectRequest objectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, http_interface, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (mData != null) {
                    try {
                        mData.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mData != null) {
                    mData.onFailure(volleyError);
                }
            }
        });
        MyApp.getInstance().getRequest().add(objectRequest);
    }

    /**
     * url is the full URL. Only the response is logged, and errors are dropped.
     */
    public void sendUpgradeMsg(final String url, JSONObject jsonObject) {
        JsonObjectRequest objectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "sendUpgradeMsg: " + jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.getInstance().getRequest().add(objectRequest);
    }

    /**
     * Posts k under the key camera-control-mode to the camera control-mode path. The reply and any
     * error are only logged.
     */
    public void cameraNearOrFar(String k) {
        JSONObject jsonObject = HttpParams.camera_change("camera-control-mode", k);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                API.IP + "/api/v1/camera/control/mode/set/", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject1) {
                Log.d(TAG, "SEND_CHANGE_VIDICON:" + jsonObject1.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * 获取通话列表，有通话时弹出挂断提示
     */
    public static void getCallList(final Context context) {
        // Static, unlike the other methods, and uses the caller's context for the strings and the
        // dialog. Only the first entry of the reply's v array is used: for calls [{name: A, uri:
        // B}, ...] the dialog asks about A(B). An empty array shows nothing, and a missing name or
        // uri is printed as a JSONException with no dialog. Failures give no log or callback.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, API.IP + "/api/v1/call/list/get/0",
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonobj) {
                Log.d(TAG, "GET_CALLLIST:" + jsonobj.toString());
                if (MixUtils.isEquals(jsonobj)) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = jsonobj.getJSONArray("v");
                        if (jsonArray.length() == 0) {
                            return;
                        }
                        JSONObject mCallInfo = jsonArray.getJSONObject(0);
                        String dialogMsg = context.getString(R.string.call_out_dialog_hunup) + mCallInfo.getString("name") + "(" + mCallInfo.getString("uri") + ")?";
                        HangUpDialog.showDialog(context, context.getString(R.string.live_activity_tip), dialogMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        MyApp.getInstance().getRequest().add(jsonRequest);
    }

    public void ExitLogin() {
        JSONObject object = HttpParams.exitLogin(Constants.VTOUCH_IP);
        Log.i(TAG, "ExitLogin: object = " + object.toString());
        // Both the reply path and the error path call exitLoginActivity, so the local logout
        // happens whether or not the disconnect reaches the server.
        JsonObjectRequest mExitToLogin = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                API.IP + "/api/v1/terminal/disconnect/", object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                Log.i(TAG, "onResponse: EXIT_LOGIN: " + response.toString());
                exitLoginActivity();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: EXIT_LOGIN：" + error);
                exitLoginActivity();
            }
        });
        MyApp.getInstance().getRequest().add(mExitToLogin);
    }

    /**
     * Each dispatcher's receivers are unregistered before that dispatcher is stopped. Then the
     * login that opened these screens (the V3 panel's) is opened again.
     */
    public void exitLoginActivity() {
        Log.i(TAG, "exitLoginActivity: ");
        AsyncMessageDispatcher.getInstance().unregisterReceiver(CommonState.getInstance());
        AsyncMessageDispatcher.getInstance().unregisterReceiver(Receiver.getInstance());
        AsyncMessageDispatcher.getInstance().stop(MyApp.get().getApplicationContext());
        OtaMessageDispatcher.getInstance().unregisterReceiver(OtaState.getInstance());
        OtaMessageDispatcher.getInstance().stop(MyApp.get().getApplicationContext());
        Intent launchIntent = new Intent(MyApp.get(), LoginInfoActivity.class);
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP finishes
        // any activities above an existing login in that task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MyApp.get().startActivity(launchIntent);
        ActivitysManager.getActivityManager().popAllActivityExceptOne(null);
    }

    /**
     * 获取终端正在通话状态
     */
    public void getConnectStatus(final MeetingStatusListener meetingStatusListener) {

        // Sends the same call-list request as getCallList, reduced to yes or no: a v array with
        // two entries gives true and an empty one gives false. The listener is not called when it
        // is null, when the reply fails MixUtils.isEquals, when v is missing, or when the request
        // fails, which is only logged.
        JsonObjectRequest getCallList = new JsonObjectRequest(com.android.volley.Request.Method.GET, API.IP + "/api/v1/call/list/get/0",
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonobj) {
                if (MixUtils.isEquals(jsonobj)) {
                    JSONArray jsonArray;
                    try {
                        if (meetingStatusListener != null) {
                            jsonArray = jsonobj.getJSONArray("v");
                            if (jsonArray.length() > 0) {
                                meetingStatusListener.onMeetingStatus(true);
                            } else {
                                meetingStatusListener.onMeetingStatus(false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error);
            }
        });
        MyApp.getInstance().getRequest().add(getCallList);
    }

    /**
     * Callback for getConnectStatus, called at most once per request.
     */
    public interface MeetingStatusListener {
        /**
         * 当前终端是否在通话中
         */
        void onMeetingStatus(boolean hasMeeting);
    }

    public void sendDTMF(final String str) {
        JSONObject jsonObject = HttpParams.send_dtmf(str);
        try {
            // The parameters are reparsed from their text into a separate object. A JSONException
            // here is printed and no request is sent.
            jsonObject = new JSONObject(jsonObject.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                    API.IP + "/api/v1/call/senddtmf/", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject recObject) {
                    Log.d(TAG, "SENDDTMF :" + recObject);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse: " + error);
                }
            });
            MyApp.getInstance().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
