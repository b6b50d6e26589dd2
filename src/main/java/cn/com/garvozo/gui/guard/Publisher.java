/*
 * Sends passthrough messages to other modules through the server's message endpoint, as a JSON
 * body with event, service, message and role. A message is sent only when its target role is in a
 * local online list. That list starts with "gui" and "mediaservice" and changes through
 * onRoleStatusChange. One shared instance is reached through getInstance().
 */
package cn.com.garvozo.gui.guard;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.request.JsonObjectRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Publisher {
    String TAG = getClass().getSimpleName();
    /**
     * Lists the roles that may receive messages; publish checks membership here before it sends
     * anything.
     */
    private ArrayList<String> onlineRoles = new ArrayList<>();//保存不同模块上下线状态
    Gson gson = new Gson();
    private static volatile Publisher mInstance;

    public Publisher() {
        onlineRoles.add("gui");
        onlineRoles.add("mediaservice");
    }

    /**
     * Uses double-checked locking: the volatile field makes a fully built instance visible to
     * other threads, and the lock ensures getInstance creates at most one.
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

    public void publish2GUI(String event, String msg) {
        publish("passthrough", event, "gui", msg);
    }

    public void publish(String event, String role, String msg) {
        publish("passthrough", event, role, msg);
    }

    public void publish(String service, String event, String role, String msg) {
        Log.d(TAG, "publish() called with: service = [" + service + "], event = [" + event + "], role = [" + role + "], content = [" + msg + "]");
        // A message to an offline role is dropped, not queued for later.
        if (!isRoleOnline(role)) {
            Log.d(TAG, "role: " + role + " offline, ignore");
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("event", event);
            object.put("service", service);
            object.put("message", msg);
            object.put("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "publish: object = " + object.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/message/passthrough/", object,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                Log.d(TAG, "PASS_THROUGH..." + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                Log.d(TAG, "PASS_THROUGH..." + error);
            }
        });
        // The response and any error are only logged, so callers get no result back.
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Only the status "online" adds a role, and at most once. Any other status, including null,
     * removes it.
     */
    public void onRoleStatusChange(String role, String status) {
        if (TextUtils.equals("online", status)) {
            if (!onlineRoles.contains(role)) {
                onlineRoles.add(role);
            }
        } else {
            onlineRoles.remove(role);
        }
    }

    public boolean isRoleOnline(String role) {
        return onlineRoles.contains(role);
    }
}
