/*
 * Sends a preset command to the endpoint the caller passes in. PresentSetRequest builds a JSON
 * array of two objects, the command under preset-control-cmd and the number under preset-no, and
 * posts it through the app's shared request queue. The outcome is only logged and nothing is shown
 * to the user.
 */
package cn.com.garvozo.c9gui.common.vidiconrequest;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//预置位请求
public class GetPresentSetRequest {
    private static final String TAG = "GetPresentSetRequest";
    /**
     * url is used as given; the array keeps its build order, command first and then the preset
     * number.
     */
    public void PresentSetRequest(String url, String command, int update) {
        List<JSONObject> mList = new ArrayList<>();
        JSONObject jsonObject = XTHttpJSON.present_set("preset-control-cmd", command);
        JSONObject jsonup = XTHttpJSON.present_change("preset-no", update);
        mList.add(jsonObject);
        mList.add(jsonup);
        Log.d(TAG, mList.toString());
        final JSONArray jsonArray = new JSONArray(mList);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.POST,
                url, jsonArray,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Only a "0" reply code is logged; any other code is dropped without a
                        // trace.
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            Log.d(TAG, response.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                });
        MyApp.get().getRequest().add(jsonArrayRequest);
    }

}
