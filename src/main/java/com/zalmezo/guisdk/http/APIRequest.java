/*
 * Wraps the device's HTTP API in callback-style calls through one shared instance. Each request
 * method builds a URL, usually getIp plus a fixed or caller-supplied path. It hands that URL to
 * RequestManager (or HeartRequestManager for the heartbeat post) as a GET or a JSON POST, with a
 * body from RequestParams or from the caller. An anonymous Callback then adapts the reply: most
 * methods turn the response text into a JSONObject for the listener's onSuccess and send transport
 * errors to onFailure. Whether a parse failure also reaches onFailure differs by method: some
 * forward it through their own onErrorResponse, others only print the stack trace. The base
 * address comes from setIp once it has been called, and otherwise from the stored "addressIP"
 * preference, read again on every request.
 */
package com.zalmezo.guisdk.http;

import android.util.Log;

import com.zalmezo.guisdk.http.config.API;
import com.zalmezo.guisdk.http.inter.Callback;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.inter.OnDisposeStrListener;
import com.zalmezo.guisdk.http.params.RequestParams;
import com.zalmezo.guisdk.utils.LogUtils;
import com.zalmezo.guisdk.utils.SDKSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class APIRequest {
    private static final String TAG = "APIRequest";
    private OnDisposeDataListener mOnDisposeDataListener;
    /**
     * Marker text checked in getVersionInfo: a response containing "401" counts as an error only
     * when this word is absent from it.
     */
    private static final String CODE = "code";
    private static final String FOUR = "4";
    private static final String ZERO = "0";

    public void setIp(String ip){
        mIp = ip+":6080";
        Log.i(TAG, "setIp: "+ mIp);
    }

    /**
     * Host and port without scheme. It stays null until setIp runs, and getIp uses that null to
     * decide whether to read the preference instead.
     */
    String mIp ;
    public String getIp() {
        if(mIp == null){
            return "http://"+ SDKSharedPreferences.get("addressIP","");
        }
        return "http://"+ mIp;
    }

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile APIRequest singleton;

    /**
     * Private so that getInstance is the only way to obtain an instance; the address set through
     * setIp is therefore shared by every caller.
     */
    private APIRequest() {
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test, inside the lock, stops two threads that both saw null from creating two
     * instances.
     */
    public static APIRequest getInstance() {
        if (singleton == null) {
            synchronized (APIRequest.class) {
                if (singleton == null) {
                    singleton = new APIRequest();
                }
            }
        }
        return singleton;
    }

    /*
     * 获取设备信息
     */
    public void getVersionInfo(final OnDisposeDataListener mData) {
        // Requests the system info at a fixed path. getIp is evaluated separately for this log
        // line and for the request, so the two match only if the address does not change in
        // between.
        LogUtils.d(TAG, "getVersionInfo: url = "+ getIp() + "/api/v1/sysinfo/get/0/");

        RequestManager.getAsyncRequest(getIp() + "/api/v1/sysinfo/get/0/", new Callback() {
            @Override
            public void onResponse(Object response) {
                // A null response is dropped here: neither onSuccess nor onFailure runs for it.
                if(response!=null){
                    try {
                        LogUtils.i(TAG, "getVersionInfo: "+response.toString());
                        // Textual check before parsing. A body such as "401 Unauthorized" contains
                        // "401" and lacks "code", so it is routed to onErrorResponse as an
                        // Exception with message "401". A body like {"code":401} contains "code",
                        // so it is parsed and passed to onSuccess, leaving the listener to inspect
                        // the code. Any body without "code" that contains the digits 401 anywhere,
                        // even inside a value, also goes to failure.
                        if(response.toString().contains("401") && !response.toString().contains(CODE) ){
                            onErrorResponse(new Exception("401"));
                        }else {
                            mData.onSuccess(new JSONObject(response.toString()));
                        }
                    } catch (Exception e){
                        // Parse errors and exceptions thrown by onSuccess itself both end here.
                        // They go straight to onFailure without the error log that onErrorResponse
                        // writes.
                        mData.onFailure(e);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                LogUtils.e(TAG, "getVersionInfo: "+e.getMessage());
                // Shared failure path for transport errors and for the textual 401 check; each
                // failure is logged with its message before the listener is told.
                mData.onFailure(e);
            }
        });
    }



//发起H323\SIP呼叫
    public void setCallH323AndSip(String call_address, int call_bandrate,final OnDisposeDataListener mDataListener) {
        // Posts to the dial endpoint on the configured device. The request body comes from
        // RequestParams.setInitiateCall, with the address and bandwidth passed through unchanged.
        RequestManager.postJson(getIp() + "/api/v1/call/dial/", new Callback() {
            @Override
            public void onResponse(Object response) {
                // The null check only avoids the exception. A null response still reaches neither
                // listener callback, and a body that is not a JSON object is reported to onFailure.
                if(response!=null){
                    try {
                        mDataListener.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        onErrorResponse(e);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mDataListener.onFailure(e);
            }
        },RequestParams.setInitiateCall(call_address,call_bandrate));
    }


    /**
     * Same dial request as setCallH323AndSip, but the base is the caller's url instead of getIp,
     * so it can target another device. url must include scheme and port because only the path is
     * appended. Unlike setCallH323AndSip, a reply that fails to parse is printed and logged here
     * but never reaches onFailure.
     */
    public void setCallSip(String url ,String call_address, int call_bandrate,final OnDisposeDataListener mDataListener) {
        RequestManager.postJson(url + "/api/v1/call/dial/", new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.d(TAG, "setCallSip:  " + response);
                if(response!=null){
                    try {
                        mDataListener.onSuccess(new JSONObject(response.toString()));
                        // Logged only after onSuccess returns; if onSuccess throws, the catch
                        // below runs instead.
                        Log.d(TAG, "setCallSip: onSuccess");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG, "setCallSip: printStackTrace");
                    }
               }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mDataListener.onFailure(e);
            }



        },RequestParams.setInitiateCall(call_address,call_bandrate));
    }




//获取呼叫记录
    public void getCallList( final OnDisposeDataListener mDataListener) {
        // GET of the call list, with the path sent exactly as written and no trailing slash. A
        // null response and a body that fails to parse are both dropped without a listener
        // callback, so only transport errors reach onFailure.
        RequestManager.getAsyncRequest(getIp() + "/api/v1/call/list/get/0", new Callback() {
            @Override
            public void onResponse(final Object response) {
                if(response!=null){
                    try {
                        mDataListener.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mDataListener.onFailure(e);
            }
        });
    }

    //接听来电（Answer）
    public void answerCall(final OnDisposeDataListener mData,String ID) {
        // Posts the call id, wrapped by RequestParams.getAnswerId, to the answer endpoint.
        RequestManager.postJson(getIp() + "/api/v1/call/answer/", new Callback() {
            // Only a non-null body is parsed. Parse failures are printed and reported to
            // onFailure.
            @Override
            public void onResponse(Object response) {
                if(response != null){
                    try {
                        mData.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e){
                        e.printStackTrace();
                        onErrorResponse(e);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        },RequestParams.getAnswerId(ID));
    }


    /**
     * Same request shape as answerCall, built with the same RequestParams.getAnswerId body, but
     * sent to the reject endpoint.
     */
    public void rejectCall(final OnDisposeDataListener mData,String ID) {
        RequestManager.postJson(getIp() + "/api/v1/call/reject/", new Callback() {
            @Override
            public void onResponse(Object response) {
                // There is no null check here. A null response is printed and reported to
                // onFailure.
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                    onErrorResponse(e);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        },RequestParams.getAnswerId(ID));
    }





    public void RequestGet( String url, final OnDisposeDataListener mData) {
        RequestManager.getAsyncRequest(getIp() + url, new Callback() {
            @Override
            public void onResponse(Object response) {
                // A null response throws on toString. Like a body that is not a JSON object, it is
                // printed here and reported to onFailure. Exceptions thrown from onSuccess reach
                // onFailure the same way, after onSuccess has run.
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                    onErrorResponse(e);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        });
    }

    /**
     * Posts the string value as given to postJson. Unlike the JSONObject overload, a reply that
     * fails to parse, or a null reply, is only printed and never reaches onFailure.
     */
    public void RequestPOST(  String url,String value, final OnDisposeDataListener mData) {
        RequestManager.postJson(getIp() + url, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        },value );
    }


    /**
     * Wraps a single key and value with RequestParams.commonParam before posting. As with the
     * string overload above, a failed parse of the reply is printed only.
     */
    public void RequestPOST(  String url,String key, String value, final OnDisposeDataListener mData) {
        RequestManager.postJson(getIp() + url, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        }, RequestParams.commonParam(key, value));
    }

    /**
     * Posts a caller-built JSONObject. A reply that is null or not a JSON object is forwarded
     * through onErrorResponse to onFailure. An exception thrown from inside onSuccess takes the
     * same route, so the listener can see both calls.
     */
    public void RequestPOST(  String url, JSONObject jsonObject, final OnDisposeDataListener mData) {
        RequestManager.postJson(getIp() + url, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                    onErrorResponse(e);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        },jsonObject);
    }

    /**
     * Same JSON POST and reply handling as the JSONObject overload of RequestPOST, but sent
     * through HeartRequestManager rather than RequestManager.
     */
    public void HeartRequestPOST(  String url, JSONObject jsonObject, final OnDisposeDataListener mData) {

        // The URL is computed once and reused for the log and the request, so both always show the
        // same address.
        String httpurl = getIp() + url;
        Log.d(TAG, "HeartRequestPOST: finalUrl = "+ httpurl);
        HeartRequestManager.postJson( httpurl, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                    onErrorResponse(e);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        },jsonObject);
    }


    /**
     * Sends a GET through the getAsyncRequest overload that also takes basic, and hands the raw
     * response text to an OnDisposeStrListener without parsing. Only a null reply can fail here;
     * it is printed and not reported to the listener.
     */
    public void RequestPOST(  String url, final OnDisposeStrListener mData,String basic) {
        RequestManager.getAsyncRequest(getIp() + url, basic, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(response.toString());
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        });
    }


    /**
     * GET with the JSON-object reply handling of RequestGet, except that parse failures and null
     * replies are printed only and not passed to onFailure.
     */
    public void RequestPOST(  String url,  final OnDisposeDataListener mData) {
        RequestManager.getAsyncRequest(getIp() + url, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        });
    }

    /**
     * Like the GET overload of RequestPOST above, but url is used as the complete address with no
     * getIp prefix, so it must carry scheme, host and port.
     */
    public void RequestPOST2(  String url,  final OnDisposeDataListener mData) {
        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        });
    }


    /**
     * Posts a caller-built JSONArray as the body. The reply must still be a JSON object, and one
     * that is not is reported to onFailure.
     */
    public void RequestPOST(  String url, JSONArray jsonArray, final OnDisposeDataListener mData) {
        RequestManager.postJson(getIp() + url, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                    onErrorResponse(e);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        },jsonArray );

    }



    /**
     * JSONArray POST to a complete caller-supplied URL rather than a path under getIp. Reply
     * handling matches the JSONArray overload of RequestPOST.
     */
    public void RequestPOST2(  String url, JSONArray jsonArray, final OnDisposeDataListener mData) {
        RequestManager.postJson(url, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                    onErrorResponse(e);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        },jsonArray );

    }



    /**
     * Posts through the postJson overload that takes basic and value after the callback. url is
     * final so the callback can include it in its log line, which tells overlapping calls apart.
     */
    public void RequestPOST(  final String url,  String basic, String value,String extra,final OnDisposeDataListener mData) {
        RequestManager.postJson(getIp() + url, new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.d(TAG, "onResponse: " + response + " url: "+ url);
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                    onErrorResponse(e);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        } , basic,value);
    }

    /**
     * 获取预置位
     * @param mData
     */

    public void getPresetPostion(final OnDisposeDataListener mData) {

        // GET of the camera preset list at a fixed path. Parse failures and null replies are
        // printed only, so the listener hears only about transport errors.
        RequestManager.getAsyncRequest(getIp() + "/api/v1/camera/preset/get/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();

                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        });
    }

    /*
     *挂断站点
     */
    public void CallOutHangUp(final OnDisposeDataListener mDisposeDataListener){
        // Posts to the hangup endpoint through the postJson overload that takes no body argument.
        // HangUp below hits the same endpoint with an id body.
        RequestManager.postJson(getIp() + "/api/v1/call/hangup/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mDisposeDataListener.onFailure(e);
            }
        });
    }


    //挂断
    public void HangUp(String StrID, final OnDisposeDataListener mDisposeDataListener){
        // Sends the id in StrID through RequestParams.hangup. getCallInfo builds its body with the
        // same helper, so both endpoints receive the same shape of request.
        RequestManager.postJson(getIp() +  "/api/v1/call/hangup/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mDisposeDataListener.onFailure(e);
            }
        },RequestParams.hangup(StrID));
    }


    public void HangUpSip(String lip, final OnDisposeDataListener mDisposeDataListener){
        RequestManager.getAsyncRequest(lip +  "/api/v1/call/hangupall/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mDisposeDataListener.onFailure(e);
            }
        });
    }

    /*
     * 删除呼叫记录
     */
    public void setDeleteRecord(String oid, final OnDisposeDataListener mDisposeDataListener) {
        // Posts the record id built by RequestParams.address_delete to the history removal
        // endpoint; deleteSingleDialHistory sends the identical request.
        RequestManager.postJson(getIp() + "/api/v1/history/contact/remove/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(Exception e) {
                mDisposeDataListener.onFailure(e);
            }
        },RequestParams.address_delete(oid));
    }

    /*
     * 预置位设置
     */
    public void setPresentSetRequest(String call_type, int present_no, final OnDisposeDataListener mDisposeDataListener){
        // The body is a JSON array with a fixed order: first the command object from preset_set
        // under "preset-control-cmd", then the number object from present_change under
        // "preset-no". For call_type "set" and present_no 3, the array holds those two objects in
        // that order.
        List<JSONObject> list = new ArrayList<>();
        JSONObject jsonObject = RequestParams.preset_set("preset-control-cmd",call_type);
        JSONObject jsonObject1 = RequestParams.present_change("preset-no",present_no);
        list.add(jsonObject);
        list.add(jsonObject1);
        // The list is logged before conversion, so the log shows the two objects exactly as built.
        Log.i(TAG, "setPresentSetRequest: "+list.toString());
        JSONArray jsonArray = new JSONArray(list);

        RequestManager.postJson(getIp() + "/api/v1/camera/preset/set/", new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.d(TAG, "onResponse: "+response);
                try {
                    mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onErrorResponse(Exception e) {
                mDisposeDataListener.onFailure(e);
            }
        },jsonArray);
    }


    /*
     *摄像头控制
     */

    public void setCameraControl (String call_type, String present_no,boolean isLocal, final OnDisposeDataListener mDisposeDataListener){

        // isLocal picks the target: true drives this device's PTZ endpoint, and false sends the
        // same body to the far-end camera control endpoint. Both branches build the body with
        // RequestParams.zoom_change from call_type and present_no. Both treat replies the same
        // way, printing parse failures only.
        if (isLocal){
            RequestManager.postJson(getIp() +  "/api/v1/camera/ptz/set/", new Callback() {
                @Override
                public void onResponse(Object response) {
                    try {
                        mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    mDisposeDataListener.onFailure(e);
                }
            },RequestParams.zoom_change(call_type,present_no));
        }else {
            RequestManager.postJson(getIp() +  "/api/v1/call/farend/camera/control/", new Callback() {
                @Override
                public void onResponse(Object response) {
                    try {
                        mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    mDisposeDataListener.onFailure(e);
                }
            },RequestParams.zoom_change(call_type,present_no));
        }

    }

    /**
     * Same local or far-end split as setCameraControl, but the local branch posts to the zoom
     * endpoint. The far-end branch shares its URL and body builder with setCameraControl, so
     * far-end PTZ and zoom requests differ only in the values of how and what.
     */
    public void setCameraZoomControl(String how, String what, boolean isLocal, final OnDisposeDataListener mDisposeDataListener){
        if(isLocal){
            RequestManager.postJson(getIp() +  "/api/v1/camera/zoom/set/", new Callback() {
                @Override
                public void onResponse(Object response) {
                    try {
                        mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    mDisposeDataListener.onFailure(e);
                }
            },RequestParams.zoom_change(how,what));
        }else {

            RequestManager.postJson(getIp() +  "/api/v1/call/farend/camera/control/", new Callback() {
                @Override
                public void onResponse(Object response) {
                    try {
                        mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    mDisposeDataListener.onFailure(e);
                }
            },RequestParams.zoom_change(how,what));
        }

    }


    /*
     * 挂断所有
     */
    public void HangUpAll( final OnDisposeDataListener mDisposeDataListener){
        // GET to hangupall on the configured device; HangUpSip performs the same call against
        // another base address.
        RequestManager.getAsyncRequest(getIp() +  "/api/v1/call/hangupall/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mDisposeDataListener.onFailure(e);
            }
        });
    }

    /*
     * 获取呼叫参数
     */
    public void getCallOptions( final OnDisposeDataListener mDisposeDataListener) {
        // Reads the call preferences. A null response is ignored and a parse failure is only
        // printed, so onFailure fires only for transport errors.
        RequestManager.getAsyncRequest(getIp() + "/api/v1/preferences/call/get/0/", new Callback() {
            @Override
            public void onResponse(final Object response) {
                if(response!=null){
                    try {
                        mDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mDisposeDataListener.onFailure(e);
            }
        });
    }


    /*
     * 获取主角色
     */
    public void getMasterStatus( final OnDisposeDataListener mData) {
        // GET of the keepalive endpoint. The reply is parsed as a JSON object and passed whole to
        // the listener; parse failures are printed only.
        RequestManager.getAsyncRequest(getIp() + "/api/v1/keepalive/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        });
    }



    /**
     * Reads the emcu preferences at a fixed path, with the same reply handling as getMasterStatus.
     */
    public void getMcuQuery( final OnDisposeDataListener mData) {
        RequestManager.getAsyncRequest(getIp() + "/api/v1/preferences/emcu/get/0/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        });
    }

    /**
     * Reads the call rates. The listener receives the whole reply object and must extract the
     * rates itself.
     */
    public void getSpeedList( final OnDisposeDataListener mData) {
        RequestManager.getAsyncRequest(getIp() + "/api/v1/preferences/call/rates/get/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mData.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onErrorResponse(Exception e) {
                mData.onFailure(e);
            }
        });
    }
    /*
     * 获取会议信息
     */

    public void getCallInfo(String id,final OnDisposeDataListener mOnDisposeDataListener){
        // Although the path ends in get, the request is a POST whose body RequestParams.hangup
        // builds from id, the same helper HangUp uses.
        RequestManager.postJson(getIp() + "/api/v1/call/stat/get/0/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mOnDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mOnDisposeDataListener.onFailure(e);
            }
        },RequestParams.hangup(id));
    }

    /**
     * Posts the digits in number through RequestParams.send_dtmf. The string is passed as is, so a
     * sequence such as "123#" goes out in one request.
     */
    public void SendDTMF(String number, final OnDisposeDataListener mOnDisposeDataListener){
        RequestManager.postJson(getIp() + "/api/v1/call/senddtmf/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mOnDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mOnDisposeDataListener.onFailure(e);
            }
        },RequestParams.send_dtmf(number));
    }

    /*
     *历史记录模糊查询
     */

    public void getDialHistory(String searchText, final OnDisposeDataListener mOnDisposeDataListener){
        // searchText goes into the body from search_history unchanged. An empty string is still sent.
        RequestManager.postJson(getIp() + "/api/v1/history/contacts/get/", new Callback() {
            // A reply that fails to parse is printed only, so onFailure here is reached by
            // transport errors alone.
            @Override
            public void onResponse(Object response) {
                try {
                    mOnDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mOnDisposeDataListener.onFailure(e);
            }
        },RequestParams.search_history(searchText));
    }


    /*
     *删除历史
     */

    public void deleteSingleDialHistory(String oid, final OnDisposeDataListener mOnDisposeDataListener){
        // Identical request to setDeleteRecord: same endpoint and the same address_delete body.
        RequestManager.postJson(getIp() + "/api/v1/history/contact/remove/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mOnDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mOnDisposeDataListener.onFailure(e);
            }
        },RequestParams.address_delete(oid));
    }

    /*
     *删除所有历史
     */
    public void deleteAllDialHistory(String url, final OnDisposeDataListener mOnDisposeDataListener){
        // Clears the whole history with a GET to a fixed path on the configured device.
        RequestManager.getAsyncRequest(getIp() + "/api/v1/history/clear/", new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mOnDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mOnDisposeDataListener.onFailure(e);
            }
        });
    }

    /*
     * 待机\唤醒
     */
    public void setPowerControl(String url, final OnDisposeDataListener mOnDisposeDataListener){
        // The caller's path, appended to getIp, selects the operation. The reply is parsed the
        // same way as in the other GETs.
        RequestManager.getAsyncRequest(getIp() + url, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mOnDisposeDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mOnDisposeDataListener.onFailure(e);
            }
        });
    }


    /*
     * 获取本地字段
     */

      public void getTranslationFiles( final String sources, final OnDisposeDataListener mOnDisposeDataListener) {
          // The path comes from API.getTranslationFiles(sources), and the parsed reply is cached
          // in the preferences under the key sources. The cache is written only after onSuccess
          // returns. If onSuccess throws, nothing is stored and onFailure is called; a reply that
          // fails to parse likewise stores nothing.
          RequestManager.getAsyncRequest(getIp() + API.getTranslationFiles(sources), new Callback() {
              @Override
              public void onResponse(Object response) {
                  try {
                      JSONObject response1 =  new JSONObject(response.toString());
                      mOnDisposeDataListener.onSuccess(response1);
                      // Stores the JSONObject's own serialization, not the raw response text, so
                      // the cached value is always text that parsed successfully.
                      SDKSharedPreferences.put(sources,response1.toString());

                  } catch (Exception e) {
                      e.printStackTrace();
                      onErrorResponse(e);
                  }
              }
              @Override
              public void onErrorResponse(Exception e) {
                  mOnDisposeDataListener.onFailure(e);
              }
          });
      }


    /**
     * videoList is the path appended to getIp. Parse failures and null replies are printed only.
     */
    public void getVideoLayout(final String videoList, final OnDisposeDataListener mOnDisponseDataListener) {
        RequestManager.getAsyncRequest(getIp() + videoList, new Callback() {
            @Override
            public void onResponse(Object response) {
                try {
                    mOnDisponseDataListener.onSuccess(new JSONObject(response.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                mOnDisponseDataListener.onFailure(e);
            }
        });
    }


    /**
     * The request is sent even when callback is null, and both outcomes are then dropped. With a
     * callback, parse failures and null replies are printed only.
     */
    public void RequestGetv2( String url, final OnDisposeDataListener callback) {
        RequestManager.getAsyncRequest(getIp() + url, new Callback() {
            @Override
            public void onResponse(Object response) {
                if(null!=callback) {
                    try {
                        callback.onSuccess(new JSONObject(response.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if(null!=callback) {
                    callback.onFailure(e);
                }
            }
        });
    }

}
