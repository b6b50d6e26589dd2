/*
 * Posts a zoom command made from a key and a value, and tells the user when the reply reports bad
 * arguments. ChangeRequest builds the body once with zoom_change, copies it, and sends it through
 * the app's shared request queue to SET_ZOOM or SET_FAR, chosen by isLocal. Both branches handle
 * replies the same way: code "4" shows the arguments_fail dialog on the stored Activity, every
 * reply is logged, and network errors are only logged.
 */
package cn.com.garvozo.c9gui.common.vidiconrequest;

import android.app.Activity;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class GetZoomChageRequest {
    private Activity context;
    private static final String TAG = "GetZoomChageRequest";

    public GetZoomChageRequest(Activity context) {
        this.context = context;
    }


    /**
     * The isLocal flag picks the endpoint: true posts to SET_ZOOM, false to SET_FAR. Both send the
     * same body built by zoom_change(k, v).
     */
    public void ChangeRequest(final String k, final String v, final boolean isLocal) {
        Log.e(TAG, "ChangeRequest() called with: k = [" + k + "], v = [" + v + "], is = [" + isLocal + "]");
        // Built once before the branch, so both endpoints receive the same body.
        JSONObject json = XTHttpJSON.zoom_change(k, v);
        if (isLocal) {
            try {
                // Copies the body by parsing its string form again; a JSONException here means no
                // request is sent and the stack trace is only printed.
                JSONObject jsonObject = new JSONObject(json.toString());
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        XtHttpUtil.SET_ZOOM,
                        jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Code "4" shows the arguments_fail message on context, and then
                                // every reply, "4" included, is logged.
                                if (XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                                    MixUtils.showDia(context.getResources().getString(R.string.arguments_fail), context);
                                }
                                Log.d(TAG, "onResponse() called with: response = [" + response + "]");

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network errors are logged only, and no dialog appears.
                                Log.e(TAG, "onErrorResponse: " + error.toString());
                            }
                        });
                MyApp.get().getRequest().add(jsonObjectRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Same copy and failure handling as the SET_ZOOM branch, but sent to SET_FAR.
                JSONObject jsonObject = new JSONObject(json.toString());
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        XtHttpUtil.SET_FAR,
                        jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Same "4" check as the SET_ZOOM path.
                                if (XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                                    MixUtils.showDia(context.getResources().getString(R.string.arguments_fail), context);
                                }
                                Log.d(TAG, "onResponse() called with: response = [" + response + "]");
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // As in the SET_ZOOM branch, a failed request is only logged.
                                Log.e(TAG, "onErrorResponse: " + error.toString());
                            }
                        });
                MyApp.get().getRequest().add(jsonObjectRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
