/*
 * Shows a yes/no dialog with a caller-supplied message, built from a custom layout. When the user
 * confirms, it sends a GET request to the given address through the app's shared Volley queue. The
 * dialog is stored in downloadDialog so both button listeners can dismiss it. The response or
 * error is only logged and never returned to the caller.
 */
package cn.com.garvozo.c9gui.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetDialogRequest {

    private Context context;
    /**
     * Holds the most recently created dialog. A second AlertDialogTip call overwrites it, and the
     * listeners read the field at click time, so buttons on the earlier dialog would then dismiss
     * the newer one.
     */
    private Dialog downloadDialog;
    private final static String TAG = "GetDialogRequest";

    public GetDialogRequest(Context cType) {
        this.context = cType;
    }

    public void AlertDialogTip(String tip,final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.default_set_dialog, null);
        TextView showTip = (TextView) view.findViewById(R.id.show_tip);
        showTip.setText(tip);
        Button yes = (Button) view.findViewById(R.id.default_yes);
        Button no = (Button) view.findViewById(R.id.default_no);
        yes.setText(MyApp.getString("Yes"));
        no.setText(MyApp.getString("No"));
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Volley delivers the result asynchronously, so dismissing the dialog right after
                // queuing the request does not cancel it.
                Request(url);
                downloadDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
        builder.setView(view);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    private void Request(String url) {
        // The body is null because this is a GET. Both listeners only write to the log, so a
        // failed request leaves no visible trace in the UI.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG , response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                Log.d(TAG , volleyError.toString()+"...");

            }
        });
        // Adding the request to the app-wide queue starts it; Volley runs the network work off the
        // main thread and posts the callbacks back to it.
        MyApp.get().getRequest().add(jsonRequest);
    }
}
