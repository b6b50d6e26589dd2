/*
 * Sends the callee's reply to an incoming call invitation. Both methods post the body from
 * XTHttpJSON.answer(id) through the shared Volley queue: accepting goes to XtHttpUtil.ANSWER and
 * declining to XtHttpUtil.REJECT. Only an accepted call with status "0" can change the screen.
 */
package cn.com.garvozo.c9gui.common.callrequest;

import android.app.Activity;
import android.content.Intent;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetCalledRequest {
    private static final String TAG = "GetCalledRequest";
    private Activity context;

    public GetCalledRequest(Activity context) {
        this.context = context;
    }

    //被邀请人应答
    public void CallAnswer(final boolean openConnectView,String id) {

        // openConnectView decides whether a successful answer opens CallConnectActivity. With
        // false, a "0" reply only writes a log line.
        JSONObject answer = XTHttpJSON.answer(id);
        Log.d(TAG, "object..."+answer.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.ANSWER, answer, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if(XTHttpJSON.getJSONString(response.toString()).equals("0")){
                        //进行跳转
                        Log.d(TAG,"应答");
                        if (openConnectView) {
                            Intent intent = new Intent(context, CallConnectActivity.class);
                            // The current Activity is not finished, so it stays below
                            // CallConnectActivity in the back stack.
                            context.startActivity(intent);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                // Network errors on answering are dropped with no log or message.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);

    }
    //被邀请人拒绝
    public void CallReject(String id) {
        // Rejecting reuses the answer body builder, and only the REJECT endpoint differs. The
        // reply is ignored, and errors are only logged.
        JSONObject answer = XTHttpJSON.answer(id);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.REJECT, answer, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString());
                    }
                });
                MyApp.get().getRequest().add(jsonObjectRequest);
    }
}
