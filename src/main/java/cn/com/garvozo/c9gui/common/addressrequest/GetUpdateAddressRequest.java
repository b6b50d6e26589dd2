/*
 * Updates an existing contact. It splits the comma-separated numbers into a JSON array, combines
 * them with id, name, address and type through XTHttpJSON.address_update, and posts the result to
 * XtHttpUtil.UPDATA_CONTACTS on the shared Volley queue. Only status "0" reaches the user, as a
 * save-success dialog hosted by the owning Activity, and the Activity stays open afterwards.
 */
package cn.com.garvozo.c9gui.common.addressrequest;

import android.app.Activity;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUpdateAddressRequest {
    private static final String TAG = "GetUpdateAddressRequest";
    private Activity context;
    public GetUpdateAddressRequest(Activity context) {
        this.context = context;
    }
    /**
     * 更新联系人
     *
     * @param numbers 以逗号分隔的号码
     */
    public void UpdateRequest(String id, String name, String address, int type, String numbers) {
        try {
            // The splitting matches adding: "123,456," yields two numbers, and an empty string
            // yields one empty entry. A null value throws outside the JSONException catch.
            String[] numberItems = numbers.split(",");
            JSONArray numberArray = new JSONArray();
            for (int i = 0; i < numberItems.length; i++) {
                numberArray.put(i, numberItems[i]);
            }
            JSONObject addressJson = XTHttpJSON.address_update(id, name, address, type, numberArray);
            JSONObject body = new JSONObject(addressJson.toString());
            Log.d(TAG,body.toString()+"....");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.UPDATA_CONTACTS, body, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Status "4" and any other code leave the screen unchanged, and a network
                    // error is only logged, so the user sees nothing in those cases.
                    if(XTHttpJSON.getJSONString(response.toString()).equals("0")){
                        MixUtils.showDia(MyApp.getString("Save success")+" !",context);
                        Log.d(TAG,response.toString());
                    }else if(XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString());
                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
