/*
 * Shows a yes/no dialog with a custom message and, on yes, sends a GET request to the stored URL.
 * When that URL is XtHttpUtil.STANDBY, the standby screen is opened before the request is sent.
 * AlertTip reads setText and url, so it needs the three-argument constructor. An instance made
 * with only an activity can still call AlertDialogQuest, which takes its own URL.
 */
package cn.com.garvozo.c9gui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandbyActivity;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class AlertDialogUtil {
    private static final String TAG = "AlertDialogUtil";
    private Activity mActivity;
    private String setText;
    private String url;
    /**
     * Set by AlertTip before the dialog is shown, so both button listeners can dismiss it.
     */
    private AlertDialog downloadDialog;

    public AlertDialogUtil(Activity activity){
        this.mActivity = activity;
    }

    public AlertDialogUtil(Activity activity, String setText  ,  String url){
        this.mActivity = activity;
        this.setText = setText;
        this.url = url;
    }


    public void AlertTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View dialog_view = LayoutInflater.from(mActivity).inflate(R.layout.default_set_dialog, null);
        TextView dailog_Tip = (TextView) dialog_view.findViewById(R.id.show_tip);
        dailog_Tip.setText(setText);
        Button btnyes = (Button) dialog_view.findViewById(R.id.default_yes);
        Button btn_cancel = (Button) dialog_view.findViewById(R.id.default_no);

        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The standby screen is opened as well as the request, not in place of it; every
                // other URL only sends the request.
                if (url.equals(XtHttpUtil.STANDBY)) {
                    Log.d(TAG, "Standby");
                    mActivity.startActivity(new Intent(mActivity, StandbyActivity.class));
                }
                AlertDialogQuest(url);
                downloadDialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
        builder.setView(dialog_view);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * Fire-and-forget GET: the reply and any error are only logged, and nothing is retried or
     * reported to the caller.
     */
    public void AlertDialogQuest(String url){
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d(TAG,jsonObject.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(TAG,volleyError.toString() + "...");
                    }
                });
        MyApp.get().getRequest().add(request);
    }

}
