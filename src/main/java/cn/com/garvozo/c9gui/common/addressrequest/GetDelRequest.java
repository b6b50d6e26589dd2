/*
 * Sends delete requests for a contact and for a dial-history entry. Both methods build the same
 * body with XTHttpJSON.address_delete(id), copy it, and post it through the app's shared Volley
 * queue. They differ only in endpoint and retry policy. Dialogs are raised through
 * MixUtils.showDia, which is given the owning Activity and text from its string resources.
 */
package cn.com.garvozo.c9gui.common.addressrequest;

import android.app.Activity;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDelRequest {
    private static final String TAG = "GetDelRequest";
    /**
     * The owning Activity is used for string resources and is passed to MixUtils.showDia when a
     * reply arrives.
     */
    private Activity context;

    public GetDelRequest(Activity context) {
        this.context = context;
    }

    /**
     * 删除联系人
     */
    public void DelAddressRequest(String id) {
        JSONObject deleteJson = XTHttpJSON.address_delete(id);
        Log.d(TAG, id + "......");
        try {
            // Reparsing gives the request its own JSONObject. The JSONException this constructor
            // declares is why the try block exists.
            JSONObject body = new JSONObject(deleteJson.toString());
            Log.d(TAG, body.toString()+"....");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.DEL_CONTACTS, body, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Only status "4" produces a message. Success and other codes are
                            // silent; network errors are reported by the error listener.
                            if(XTHttpJSON.getJSONString(response.toString()).equals("4")){
                                MixUtils.showDia(context.getResources().getString(R.string.arguments_fail),context);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, "delete contact failed: " + error);
                    MixUtils.showDia(context.getResources().getString(R.string.notice_request_fail),context);
                }
            });
            // This sets a timeout of 500000 ms (about 8.3 minutes), zero retries and a backoff
            // multiplier of 1.0. A slow contact delete is therefore waited on once and not resent.
            // The history delete below sets no policy of its own.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                    0, 1.0f));
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * 删除拨号历史记录
     */
    public void DelHistoryRequest(String id) {
        // This uses the same address_delete body builder as the contact delete. Only the endpoint,
        // XtHttpUtil.DEL_DIAL_HISTORY, differs.
        JSONObject deleteJson = XTHttpJSON.address_delete(id);
        Log.d(TAG, id + "......");
        try {
            JSONObject body = new JSONObject(deleteJson.toString());
            Log.d(TAG, body.toString()+"....");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.DEL_DIAL_HISTORY, body, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if(XTHttpJSON.getJSONString(response.toString()).equals("4")){
                        MixUtils.showDia(context.getResources().getString(R.string.arguments_fail),context);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, "delete history failed: " + error);
                    MixUtils.showDia(context.getResources().getString(R.string.notice_request_fail),context);
                }
            });
            // The request is queued on the shared queue, and the listeners run when the reply or
            // error arrives.
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
