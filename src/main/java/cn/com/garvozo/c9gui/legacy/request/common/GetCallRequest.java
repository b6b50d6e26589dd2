/*
 * Dials a number through the device API using the Activity given at construction, and reacts to
 * the reply code that HttpParams.getJSONString reads. Both methods post the same call_dial body
 * and differ only on success: CalloutRequest opens ConferenceControlActivity and finishes the
 * current Activity, while MainCalloutRequest leaves the screen as it is. A code of 4 shows an
 * argument error and returns to MainActivity, and network errors are ignored.
 */
package cn.com.garvozo.c9gui.legacy.request.common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.main.MainActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetCallRequest {

    private static final String TAG = "GetCallRequest";

    /**
     * Used for Intents, resources and finish(), so it must outlive any pending request.
     */
    private Activity context;
    private Intent mIntent;

    public GetCallRequest(Activity context) {
        this.context = context;
    }

    public void CalloutRequest(String number, int isSmart) {
        // HttpParams.call_dial builds the body from number and isSmart.
        JSONObject JsonRequest = HttpParams.call_dial(number, isSmart);
        Log.d(TAG, JsonRequest.toString() + "....");
        JsonObjectRequest CalloutRequest = new JsonObjectRequest(Request.Method.POST, "/api/v1/call/dial/", JsonRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // A reply of "0" means the call started, so the conference screen replaces this
                // Activity.
                if (HttpParams.getJSONString(jsonObject.toString()).equals("0")) {
                    Intent intent = new Intent(context, ConferenceControlActivity.class);
                    context.startActivity(intent);
                    context.finish();
                }else if (HttpParams.getJSONString(jsonObject.toString()).equals("4")){
                    ToastUtils.ToastNormal(context.getResources().getString(R.string.arguments_fail));
                    MixUtils.StartActivity(context, MainActivity.class);
                    Log.e(TAG, "startActivity > MainActivity.class ");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(CalloutRequest);
    }

    public void MainCalloutRequest(String number, int isSmart) {
        JSONObject JsonRequest = HttpParams.call_dial(number, isSmart);
        Log.d(TAG, JsonRequest.toString() + "....");
        JsonObjectRequest CalloutRequest = new JsonObjectRequest(Request.Method.POST, "/api/v1/call/dial/", JsonRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // On "0" nothing changes here, so the current screen stays.
                if (HttpParams.getJSONString(jsonObject.toString()).equals("0")) {
                }else if (HttpParams.getJSONString(jsonObject.toString()).equals("4")){
                    ToastUtils.ToastNormal(context.getResources().getString(R.string.arguments_fail));
                    MixUtils.StartActivity(context, MainActivity.class);
                    Log.e(TAG, "startActivity > MainActivity.class ");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(CalloutRequest);
    }
}
