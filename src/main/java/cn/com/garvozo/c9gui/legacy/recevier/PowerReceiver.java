/*
 * On the power key-down broadcast, fetches the camera's control mode and then its control role
 * over HTTP, and shows the PowerDialog with the results. The two Volley requests are chained: the
 * role request is sent only from the mode request's success callback, and the dialog is shown only
 * from the role request's success callback. An error at either step therefore ends the chain
 * without showing anything. Results pass through the public fields key_mode and key_role, which
 * outlive a single broadcast. The dialog must be supplied through setPowerDialog before the first
 * broadcast arrives.
 */
package cn.com.garvozo.c9gui.legacy.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.view.PowerDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerReceiver extends BroadcastReceiver {
    private static final String TAG="PowerReceiver";
    /**
     * Matched with equals, so only this exact action triggers the lookup.
     */
    String SYSTEM_KEYDOWN_POWER ="com.zalmezo.system.keydown.power";
    private PowerDialog powerDialog;
    /**
     * Holds "local" or "remote" from the last mode response, or null after a failed request; it is
     * not cleared between broadcasts.
     */
    public String key_mode = null;
    /**
     * Holds "direct" or "indirect" from the last role response, or null after a failed request;
     * same lifetime as key_mode.
     */
    public String key_role = null;
    public void setPowerDialog(PowerDialog powerDialog) {
        this.powerDialog=powerDialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action =intent.getAction();
        Log.e(TAG, "onReceive: action:"+action );
      if (SYSTEM_KEYDOWN_POWER.equals(action)){
           getCameraStatus();

        }
    }

    /**
     * Shows the dialog only when it is not already visible, first switching the camera to
     * "indirect" when the mode is local. The dismiss listener is set again on every call,
     * replacing the previous one, so it acts on the values of the latest lookup.
     */
    private void setPowerDialog(final String value_mode, final String value_role){
        Log.e(TAG, "setPowerDialog: value_mode:"+value_mode+",value_role:"+value_role+",isshow:"+powerDialog.isShowing());
        if (!powerDialog.isShowing()) {
            if (powerDialog!=null) {
                if("local".equals(value_mode)){
                    MixUtils.cameraControl("indirect");
                  }
                powerDialog.show();
                Log.d(TAG, "setPowerDialog: ");
            }
        }
        if (powerDialog!=null){
            powerDialog.setOnDismissStateListener(new PowerDialog.OnDismissStateListener() {
                @Override
                public void onDismiss(boolean isShowing) {
                    Log.d(TAG, "setPowerDialog: onDismiss>> :" + isShowing + ">> getCallBackData:");
                  // && binds tighter than ||, so only two pairs act: local with direct restores
                  // "direct", and remote with indirect sets "indirect". For example, local with
                  // indirect, or a null mode or role, does nothing, and value_mode is non-null
                  // inside the branch.
                  if ("local".equals(value_mode) && "direct".equals(value_role) || "remote".equals(value_mode) && "indirect".equals(value_role)) {
                        if (value_mode.equals("local")) {
                            MixUtils.cameraControl("direct");
                        } else {
                            MixUtils.cameraControl("indirect");
                        }
                    }
                }
            });
        }
    }

    private void getCameraStatus() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(JsonObjectRequest.Method.POST, "/api/v1/camera/control/mode/get/", null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "camera mode：" + response.toString());
                // When MixUtils.isEquals rejects the response, the array is not read and key_mode
                // keeps whatever it held before.
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        // Each entry overwrites key_mode, so the last one wins, and any value
                        // other than "local" counts as remote; entries local then remote give
                        // "remote".
                        for (int i=0;i<array.length();i++){
                            JSONObject dataObj = array.getJSONObject(i);
                            if(dataObj.getString("v").equals("local")) {
                                key_mode = "local";
                            } else {
                                key_mode = "remote";
                            }
                         }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Runs after every successful HTTP reply, even when parsing failed or the check
                // above rejected it.
                getCameraRoleStatus();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
                // The role request is not sent, so no dialog appears for this key press.
                key_mode = null;
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void getCameraRoleStatus(){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(JsonObjectRequest.Method.POST, "/api/v1/camera/controlmode/get/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "camera role：" + response.toString());
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        for (int i=0;i<array.length();i++){
                            JSONObject dataObj = array.getJSONObject(i);
                            // Same rule as the mode loop: the last entry decides, and anything but
                            // "direct" is treated as "indirect".
                            if(dataObj.getString("v").equals("direct")) {
                                key_role = "direct";
                            } else {
                                key_role = "indirect";
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Stale or null values reach the dialog here if either response was rejected.
                setPowerDialog(key_mode, key_role);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
                // Ends the chain: the stored mode stays, but no dialog is shown.
                key_role = null;
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }
}
