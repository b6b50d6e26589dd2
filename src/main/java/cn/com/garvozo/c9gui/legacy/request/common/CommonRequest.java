/*
 * Fire-and-forget calls to the device's HTTP API: each builds a JSON body or none, wraps it in a
 * JsonObjectRequest and adds it to the shared queue from MyApp. Most calls only log the reply. The
 * audio setter notifies AudioObservable, the caption setter warns on an invalid parameter, the
 * call-list and hang-up calls drive dialogs, toasts and navigation, and the commonRequest
 * overloads hand the reply to a caller's OnDisposeDataListener. Replies arrive asynchronously, so
 * any Context passed in must still be usable when they do.
 */
package cn.com.garvozo.c9gui.legacy.request.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.RequestManager;
import cn.com.garvozo.c9gui.legacy.request.inter.Callback;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.main.MainActivity;
import cn.com.garvozo.c9gui.view.ConfControlHangupDialog;
import cn.com.garvozo.gui.view.HangUpDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalmezo.conf.asyncevent.AudioObservable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonRequest {
    private static final String TAG = "CommonRequest";

    private CommonRequest() {

    }

    // 静态内部类单例模式
    public static CommonRequest getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final CommonRequest instance = new CommonRequest();
    }

    /**
     * 设置摄像头远程控制角色
     * @param state 状态
     */
    public void cameraControl(String state) {
        // The body pairs the fixed key "remote-control-role" with state, as
        // HttpParams.camera_control lays it out; the reply is only logged and errors are dropped.
        JSONObject params = HttpParams.camera_control("remote-control-role",state);
       JsonObjectRequest stringRequest=new JsonObjectRequest(Request.Method.POST, "/api/v1/camera/controlmode/set/",params , new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject jsonObject) {
              Log.e(TAG, "onResponse: "+jsonObject );
          }
      }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError volleyError) {

          }
      });
       MyApp.get().getRequest().add(stringRequest);
    }
     public void setLanguageInfo(String info){
         Log.i(TAG, "setLanguageInfo: language = "+info);
         JSONObject jsonObject = new JSONObject();
         try {
             // If put fails, the request is still sent, with an empty body.
             jsonObject.put("language",info);
         } catch (Exception e) {
             e.printStackTrace();
         }
         JsonObjectRequest requestlanguage = new JsonObjectRequest(Request.Method.POST, "/api/v1/language/set/", jsonObject, new Response.Listener<JSONObject>() {
             @Override
             public void onResponse(JSONObject response) {
                 Log.i(TAG, "setLanguageInfo: onResponse --> "+response.toString());
             }
         }, new Response.ErrorListener() {
             @Override
             public void onErrorResponse(VolleyError error) {
                 Log.e(TAG, "setLanguageInfo: "+error.toString());
             }
         });
         MyApp.get().getRequest().add(requestlanguage);
     }

    public void getLayoutChoose() {
        // This POSTs with no body to the display-mode set path, and the result is only logged.
        JsonObjectRequest GET_LAYOUT = new JsonObjectRequest(Request.Method.POST, "/api/v1/displaymode/set/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(GET_LAYOUT);
    }

    public void setAudioOutRequest(final String key,final int v, int  oid) {
        // Sends a one-element array: key "vol", v 5 and oid 2 give [{"k":"vol","v":5}] posted to
        // "/api/v1/preferences/audioout/set/1/2/".
        JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("k", key);
                jsonObject.put("v", v);
                Log.e("TAGs", "AudioOutRequest:" + jsonObject);
                jsonArray.put(jsonObject);
                String url = "/api/v1/preferences/audioout/set/1/" + oid + "/";
                // The call sits inside the try, so a JSONException while building the body means
                // nothing is sent at all.
                RequestManager.postJson(url, new Callback() {
                    @Override
                    public void onResponse(Object object) {
                        Log.e(TAG, "/preferences/audioout/set/ onResponse: " + object);
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        Log.e(TAG, e.toString()+"/preferences/audioout/set/");
                    }
                }, jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    public void AudioRequest(String url) {
        // A GET to whatever path the caller passes; the reply is only logged.
        JsonObjectRequest AudioRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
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
        MyApp.get().getRequest().add(AudioRequest);
    }

    /**
     * 设置音频输出参数
     */
    public void setRequestInfo(String code,Object key){
        // HttpParams.send_param builds the body from code and key.
        JSONObject params = HttpParams.send_param(code, key);
        Log.d(TAG, "setRequestInfo: params "+params);
        JsonObjectRequest Vol_Request = new JsonObjectRequest(Request.Method.POST, "/api/v1/preferences/audioout/set/1/", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                Log.e(TAG, "api.set_audio onResponse: " + object);
                // Audio observers are told to refresh after any successful HTTP reply, without
                // checking the reply's code field.
                AudioObservable.getInstance().update();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString()+"/API.SET_AUDIO");
            }
        });
        MyApp.get().getRequest().add(Vol_Request);
    }
    public void setRequestInfo2(String code,Object key){
        JSONObject params = HttpParams.send_param(code, key);
        Log.d(TAG, "setRequestInfo: params "+params);
        // Sends the same body as setRequestInfo, but to the audio set path, and no AudioObservable
        // update follows.
        JsonObjectRequest Vol_Request = new JsonObjectRequest(Request.Method.POST, "/api/v1/audio/set/", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                Log.e(TAG, "api.set_audio onResponse: " + object);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString()+"/API.SET_AUDIO");
            }
        });
        MyApp.get().getRequest().add(Vol_Request);
    }

    /**
     * 设置标题
     *
     * @param code 类型
     * @param param 值
     */
    public void setCaption(String code, Object param) { //显示标题
        // Codes outside these five are ignored without sending anything or telling the caller;
        // code must not be null.
        if (code.equals("text") || code.equals("textcolor") || code.equals("textsize") ||
                code.equals("pos") || code.equals("textsize-custom") ) {
            JSONObject params = HttpParams.send_param(code, param);
            Log.e(TAG, "setCaption: "+params );
            JsonObjectRequest SetCaption = new JsonObjectRequest(Request.Method.POST, "/api/v1/caption/sendname/", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e(TAG, "onResponse: "+response );
                    try {
                        // getString also returns "4" when the field is the number 4; a reply
                        // without a code throws JSONException, which is only printed.
                        if (response.getString("code").equals("4")) {
                            ToastUtils.ToastError(R.string.notice_invalid_parameter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, error.toString()+"...");
                }
            });
            MyApp.get().getRequest().add(SetCaption);
        }
    }

    public void CommonRequest(String url) {
        // A plain GET to url, with the reply logged.
        JsonObjectRequest CommonRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(CommonRequest);
    }

    public void sendUpgradeMsg(String url, JSONObject jsonObject){
        // Errors are discarded, so a failed upgrade message leaves no trace here.
        JsonObjectRequest Jsonreq = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "sendUpgradeMsg: "+response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(Jsonreq);
    }

    public void cameraNearOrFar(String modeer) {
        // HttpParams.camera_change builds the body from the key "camera-control-mode" and the
        // given mode.
        JSONObject params = HttpParams.camera_change("camera-control-mode",modeer);
        JsonObjectRequest SendRequest = new JsonObjectRequest(Request.Method.POST ,"/api/v1/camera/control/mode/set/",params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject s) {
                Log.d(TAG, "SEND_CHANGE_VIDICON:" + s.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG,volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(SendRequest);
    }
    /**
     * Static, unlike the other calls, and it needs nothing from the instance, only the Context for
     * the dialog.
     */
    public static void getCallList(final Context mContext) {
        JsonObjectRequest hangUp = new JsonObjectRequest(Request.Method.GET, "/api/v1/call/list/get/0", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "GET_CALLLIST:" + jsonObject.toString());
                // The call list is read only when MixUtils.isEquals accepts the reply; otherwise
                // nothing happens.
                if (MixUtils.isEquals(jsonObject)){
                    try {
                        JSONArray array = jsonObject.getJSONArray("v");
                        // No active call means no dialog is shown.
                        if (array.length() == 0){
                            return;
                        }
                        JSONObject object = array.getJSONObject(0);
                        // Uses the first call only: name "Room1" and uri "1001" give the localized
                        // "Hang up" text followed by "Room1(1001)?".
                        String notice = MyApp.getString("Hang up")+object.getString("name")+"("+object.getString("uri")+")?";
                        HangUpDialog.showDialog(mContext,MyApp.getString("Tip"),notice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(hangUp);
    }

    private ConfControlHangupDialog sControlHangupDialog;
    /**
     * status is true when the call list has at least one entry.
     */
    public interface MeetingStatusListener {
        void onMeetingStatus(boolean status);
    }
    public void getConnectStatus(final MeetingStatusListener listener){
        JsonObjectRequest getStatus = new JsonObjectRequest(Request.Method.GET, "/api/v1/call/list/get/0", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The listener runs only for a reply MixUtils.isEquals accepts; on a network error
                // or a missing "v" array it is never called, so callers must not wait on it.
                if (MixUtils.isEquals(response)){
                    if (listener != null) {
                        try {
                            boolean status = response.getJSONArray("v").length() > 0;
                            listener.onMeetingStatus(status);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "onErrorResponse: "+ volleyError );
            }
        });
        MyApp.get().getRequest().add(getStatus);
    }

    public void CallHangUp(Context mContext) {
        JsonObjectRequest User_Register = new JsonObjectRequest(Request.Method.POST, "/api/v1/call/hangup/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d("API", "onResponse: HANGUP:" + jsonObject);
                // An accepted reply needs no action; only rejected ones are reported to the user.
                if (MixUtils.isEquals(jsonObject)){

                }else {
                    if (MixUtils.isObject(jsonObject)){
                        ToastUtils.ToastError(MyApp.getString("The call no longer exists"));
                        // Casts mContext to Activity, so this path requires an Activity as the
                        // context.
                        MixUtils.StartActivity((Activity) mContext, MainActivity.class);
                    }else if (MixUtils.isDisable(jsonObject)){
                        ToastUtils.ToastError(MyApp.getString("The call has been processed by another interface"));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("API", "onErrorResponse: HANGUP：" + volleyError);
            }
        });
        MyApp.get().getRequest().add(User_Register);
    }

    /**
     *
     * @param url 接口
     * @param jsonObject 请求体内容
     * @param mData 响应监听
     */
    public void commonRequest(String url, JSONObject jsonObject, final OnDisposeDataListener mData) {
        // jsonObject is dereferenced here before sending, so it must not be null; the overload
        // without a body covers that case.
        Log.i(TAG, "commonRequest: url = "+url+ "  obj>> "+jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (mData != null) {
                    try {
                        // The listener gets a fresh copy parsed from the reply's text, and any
                        // exception thrown inside onSuccess is also caught and only printed.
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
                    // Failures pass the VolleyError straight to the listener.
                    mData.onFailure(volleyError);
                }
            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    public void commonRequest(String url ,  final OnDisposeDataListener mData) {
        Log.i(TAG, "commonRequest: url = "+url);
        // Works like the overload above, but sends no body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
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

        MyApp.get().getRequest().add(jsonObjectRequest);
    }



}
