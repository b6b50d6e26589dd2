/*
 * Starts outgoing calls by posting an XTHttpJSON.call_dial body to XtHttpUtil.DIAL. The three
 * CalloutRequest overloads build that body, optionally add meeting fields, and hand it to dial; on
 * status "0", dial opens CallConnectActivity and finishes the calling Activity. MainCalloutRequest
 * posts the same body but stays on the current screen on "0". In both paths, status "4" shows the
 * arguments-fail dialog and opens a menu screen chosen from two preference flags, keeping some of
 * those intents in the shared mIntent field. A network error shows the request-fail dialog.
 */
package cn.com.garvozo.c9gui.common.callrequest;

import android.app.Activity;
import android.content.Intent;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCallRequest {
    private static final String TAG = "GetCallRequest";
    private Activity context;
    /**
     * Holds the last menu intent built for a "4" reply. Each such reply overwrites it, and it is
     * read right after being set.
     */
    private Intent mIntent;

    public GetCallRequest(Activity context) {
        this.context = context;
    }

    /**
     * 拨打电话
     */
    public void CalloutRequest(String number, int callType) {
        // A plain dial with no meeting fields: the body carries only what call_dial builds from
        // number and callType.
        dial(XTHttpJSON.call_dial(number, callType));
    }

    /**
     * Dials a booked meeting (MeetingListActivity's list): the booking's id, the two parties' ids
     * and its time go with the address and rate.
     */
    public void CalloutRequest(String number, int callType, int id, String prisonerId, String policeId, String time) {
        JSONObject calldial = XTHttpJSON.call_dial(number, callType);
        // A failing put is only logged and skips the remaining puts, but the dial still goes out
        // with whatever fields were added.
        try {
            calldial.put("id", id);
            calldial.put("prisonerId", prisonerId);
            calldial.put("policeId", policeId);
            calldial.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dial(calldial);
    }

    /**
     * Dials a meeting typed in by hand (MeetingListActivity): the two parties' ids and its length
     * in seconds go with the address and rate.
     */
    public void CalloutRequest(String number, int callType, String prisonerId, int time, String policeId) {
        // The parameter order here is prisonerId, time, policeId, and time is an int, so argument
        // types select this overload. The server gets "time" as a number here and as a string from
        // the booked overload.
        JSONObject calldial = XTHttpJSON.call_dial(number, callType);
        try {
            calldial.put("prisonerId", prisonerId);
            calldial.put("policeId", policeId);
            calldial.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dial(calldial);
    }

    /**
     * All three CalloutRequest overloads end here, so any change to this status handling affects
     * each of them.
     */
    private void dial(JSONObject calldial) {
        Log.d(TAG, calldial.toString()+"....");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.DIAL, calldial, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                        //成功改变呼叫状态，进行跳转
                        Intent intent = new Intent(context, CallConnectActivity.class);
                        context.startActivity(intent);
                        // Calling finish() after startActivity leaves CallConnectActivity on top
                        // and removes the dialing screen from the back stack.
                        context.finish();
                    }else if(XTHttpJSON.getJSONString(response.toString()).equals("4")){
                        MixUtils.showDia(context.getResources().getString(R.string.arguments_fail),context);
                        Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
                        Log.d("GetCallRequest", "isOldView   " + isOldView);
                        // The menu for status "4" is chosen as follows: IS_SHOW_OLD_VIEW true with
                        // IS_RXEAGLE false opens MenuActivity, both true opens RXeagleActivity,
                        // and IS_SHOW_OLD_VIEW false opens OldMenuActivity. For example, flags
                        // (true, true) lead to RXeagleActivity. The current Activity is not
                        // finished on this path.
                        if (isOldView) {
                            if (PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false) == false) {
                                //自加跳转回新菜单
                                context.startActivity(new Intent(context, MenuActivity.class));
                                android.util.Log.e("GetCallRequest", "startActivity > MenuActivity.class ");
                            }else {
                                //自加跳转回新菜单
                                context.startActivity(new Intent(context, RXeagleActivity.class));
                                android.util.Log.e("GetCallRequest", "startActivity > RXeagleActivity.class ");
                            }
                        } else {
                            mIntent = new Intent(context, OldMenuActivity.class);
                            android.util.Log.e("GetCallRequest", "startActivity > OldMenuActivity.class ");
                            context.startActivity(mIntent);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    android.util.Log.e(TAG, "dial request failed", error);
                    MixUtils.showDia(context.getResources().getString(R.string.notice_request_fail), context);
                }
            });
            // The request is queued on the app's shared Volley queue, and the listeners above use
            // context when the reply or error arrives.
            MyApp.get().getRequest().add(jsonObjectRequest);

    }


    //主界面直接拨号
    public void MainCalloutRequest(String number, int callType) {

        // This posts the same request as dial, but status "0" does nothing here, so the screen
        // that dialed stays in front. The menu choice for "4" matches dial.
        JSONObject calldial = XTHttpJSON.call_dial(number,callType);
        Log.d(TAG, calldial.toString()+"....");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.DIAL, calldial, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(XTHttpJSON.getJSONString(response.toString()).equals("0")){
                }else if(XTHttpJSON.getJSONString(response.toString()).equals("4")){
                    MixUtils.showDia(context.getResources().getString(R.string.arguments_fail),context);
                    Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
                    Log.d("GetCallRequest", "isOldView   " + isOldView);
                    if (isOldView) {
                        if (PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false) == false) {
                            //自加跳转回新菜单
                            mIntent = new Intent(context, MenuActivity.class);
                            android.util.Log.e("GetCallRequest", "startActivity > MenuActivity.class ");
                        }else {
                            //自加跳转回新菜单
                            mIntent = new Intent(context, RXeagleActivity.class);
                            android.util.Log.e("GetCallRequest", "startActivity > RXeagleActivity.class ");
                        }
                        context.startActivity(mIntent);
                    } else {
                        mIntent = new Intent(context, OldMenuActivity.class);
                        android.util.Log.e("GetCallRequest", "startActivity > OldMenuActivity.class ");
                        context.startActivity(mIntent);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e(TAG, "main dial request failed", error);
                MixUtils.showDia(context.getResources().getString(R.string.notice_request_fail), context);
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);

    }

}
