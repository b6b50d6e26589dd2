/*
 * Sends event messages to other roles by POSTing a JSON object with event, service, message and
 * role keys to the passthrough message endpoint, through the app's shared request queue. A list of
 * online roles, seeded with gui and mediaservice, gates each send: a publish to a role not on the
 * list is logged and dropped. onRoleStatusChange keeps that list current. Each publish overload
 * ends in the four-argument one, with the service set to passthrough by the shorter forms.
 */
package cn.com.garvozo.c9gui.legacy.guard;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;

import com.zalmezo.utility.request.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Publisher {

    String TAG = getClass().getSimpleName();

    private static Publisher mInstance;

    private ArrayList<String> onlineRoles = new ArrayList<>();

    /**
     * Seeding the list lets the gui and mediaservice roles accept messages before any status
     * change has arrived.
     */
    public Publisher() {
        onlineRoles.add("gui");
        onlineRoles.add("mediaservice");
    }

    /**
     * Creates the shared instance on the first call. The second null check inside the lock stops
     * two threads that both saw null from each building one.
     */
    public static Publisher getInstance() {
        if (mInstance == null) {
            synchronized (Publisher.class) {
                if (mInstance == null) {
                    mInstance = new Publisher();
                }
            }
        }
        return mInstance;
    }

    public void publish2GUI(String event, String content) {
        publish("passthrough", event, "gui", content);
    }

    public void publish(String event, String role, String content){
        publish("passthrough", event, role, content);
    }
    public void publish(String service, String event, String role, String content) {
        Log.d(TAG, "publish() called with: service = [" + service + "], event = [" + event + "], role = [" + role + "], content = [" + content + "]");

        // The role check comes first, so nothing is built or queued for an offline role.
        if(!isRoleOnline(role)){
            Log.e(TAG, "role: "+role + " offline, ignore");
            return;
        }

        JSONObject object = new JSONObject();
        // A failed put is only printed, so the request still goes out with whatever keys were
        // added before the failure.
        try {
            object.put("event", event);
            object.put("service", service);
            object.put("message", content);
            object.put("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "publish: object = " + object.toString());
        // Both callbacks only log, so the caller gets no result, and a failed delivery is neither
        // retried nor reported back.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                "/api/v1/message/passthrough/",
                object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        Log.i(TAG, "PASS_THROUGH..." + object);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "PASS_THROUGH..." + error);
                    }
                });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Only the exact string "online" adds the role; any other value, null included, removes it.
     * A role is added only once, so a single offline call makes it count as offline.
     */
    public void onRoleStatusChange(String role, String online){
        if(TextUtils.equals("online", online)){
            if(!onlineRoles.contains(role)){
                onlineRoles.add(role);
            }
        }else{
            onlineRoles.remove(role);
        }
    }

    /**
     * Uses an exact string match against the list, so role names are case-sensitive.
     */
    public boolean isRoleOnline(String role){
        return onlineRoles.contains(role);
    }
}
