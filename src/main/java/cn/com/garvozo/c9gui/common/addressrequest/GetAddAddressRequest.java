/*
 * Creates a contact on the server. It turns a comma-separated number string into a JSON array,
 * combines it with name, address and type through XTHttpJSON.address_add, and posts the result to
 * XtHttpUtil.ADD_CONTACTS on the app's shared Volley queue. The reply's status string decides what
 * happens: "0" shows a success dialog and closes the owning Activity 1.5 s later, and "4" shows
 * the empty name-or-address message.
 */
package cn.com.garvozo.c9gui.common.addressrequest;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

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

public class GetAddAddressRequest {
    private static final String TAG = "GetAddAddressRequest";
    private Activity context;
    private AlertDialog downloadDialog;
    public GetAddAddressRequest(Activity context) {
        this.context = context;
    }

    /**
     * 新建联系人
     *
     * @param numbers 以逗号分隔的号码
     */
    public void AddRequest(String name, String address, int type, String numbers) {
        try {
            // split drops trailing empty pieces, so "123,456," gives two numbers. An empty string
            // gives one empty entry, and null throws a NullPointerException that the JSONException
            // catch below does not handle.
            String[] numberItems = numbers.split(",");
            JSONArray numberArray = new JSONArray();
            for (int i = 0; i < numberItems.length; i++) {
                numberArray.put(i, numberItems[i]);
            }
            JSONObject addressJson = XTHttpJSON.address_add(name, address, type, numberArray);
            // Reparsing the built object's text gives the request its own JSONObject, separate
            // from the one address_add returned.
            JSONObject body = new JSONObject(addressJson.toString());
            Log.d(TAG,body.toString()+"....");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.ADD_CONTACTS, body, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                        //新建联系人成功
                        MixUtils.showDia(MyApp.getString("Add success") + "!");
                        // The delay leaves the success dialog on screen before finish(). The
                        // Handler binds to the looper of the thread running this listener.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                context.finish();
                            }
                        }, 1500);
                    }
                    // This check is independent of the "0" check above, so any status other than
                    // "0" and "4" gives no message.
                    if(XTHttpJSON.getJSONString(response.toString()).equals("4")){
                        MixUtils.showDia(MyApp.getString("Name or address cannot be empty"));
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString());
                    MixUtils.showDia(MyApp.getString("Add failed") + "!");
                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
