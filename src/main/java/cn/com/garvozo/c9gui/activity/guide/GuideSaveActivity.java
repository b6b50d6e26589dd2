/*
 * The last step of a setup guide: it shows a save screen, asks for confirmation in a dialog, and
 * then leaves the guide for a menu screen or a test-settings screen. When the screen is created it
 * sends an asynchronous GET request, and the response sets per-service flags and stores the
 * "enable-new-gui" value in preferences. The back() method reads those flags to pick the previous
 * guide page, and startBack() reads the stored preference to pick the menu. Until the response
 * arrives the flags stay false, so back() goes to GuideSipActivity.
 */
package cn.com.garvozo.c9gui.activity.guide;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideSaveActivity extends AppCompatActivity {

    private static final String TAG = "GuideSaveActivity";
    /**
     * A new dialog is assigned here each time AlertDialogTip runs, and its button handlers dismiss
     * whichever dialog was created most recently.
     */
    private AlertDialog downloadDialog;

    /**
     * These flags start false and change only when the getOEMQuery response arrives, so a failed
     * request leaves all of them false.
     */
    private boolean isUseZjy = false;
    private boolean isUseYz = false;
    private boolean isUsePBS = false;
    private boolean isUseChengYun = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_save_layout);
        initView();
        getOEMQuery();
    }

    private void getOEMQuery(){
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_OEM,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response is only read when XTHttpJSON.getJSONString returns "0" for the
                // response text; any other result leaves the flags and the preference unchanged.
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        // The response must hold an array "v" of objects, each with a string "k"
                        // and a boolean "v". Unknown keys are skipped, and if a key appears twice
                        // the later value wins.
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String k = object.getString("k");
                            switch (k) {
                                case "enable-zijingcloud":
                                    isUseZjy = object.getBoolean("v");
                                    break;
                                case "enable-meetime":
                                    isUseYz = object.getBoolean("v");
                                    break;
                                case "enable-drpeng":
                                    isUsePBS = object.getBoolean("v");
                                    break;
                                case "enable-chengcloud":
                                    isUseChengYun = object.getBoolean("v");
                                    break;
                                case "enable-new-gui":
                                    // This value is saved to preferences rather than a field, so
                                    // startBack reads it when it later chooses a menu activity.
                                    PreferenceUtil.commitBoolean(Constant.IS_SHOW_OLD_VIEW, object.getBoolean("v"));
                                    break;
                            }
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, so the flags keep their defaults.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The request goes onto the app-wide queue, and Volley delivers the listener callbacks on
        // the main thread.
        MyApp.get().getRequest().add(stringRequest);
    }

    private void initView() {
        TextView saveBtn = findViewById(R.id.save_btn);
        TextView save = findViewById(R.id.save);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button shows the same confirmation dialog that next(View) shows.
                AlertDialogTip();
            }
        });

        TextView title = findViewById(R.id.terminal_guide);
        Button exit = findViewById(R.id.guide_btn_exit);
        Button back = findViewById(R.id.guide_btn_next);
        Button next = findViewById(R.id.guide_btn_before);

        title.setText(MyApp.getString("Guide"));
        exit.setText(MyApp.getString("Exit"));
        back.setText(MyApp.getString("Back"));
        next.setText(MyApp.getString("Next"));
        save.setText(MyApp.getString("Save"));
        saveBtn.setText(MyApp.getString("Save Settings"));
    }

    private void AlertDialogTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View alertView = LayoutInflater.from(this).inflate(R.layout.guide_savetip, null);

        Button yes = alertView.findViewById(R.id.default_yes);
        Button no = alertView.findViewById(R.id.default_no);
        TextView tip = alertView.findViewById(R.id.show_tip);

        // The prompt is built from two translated strings joined by a comma and followed by a
        // question mark.
        tip.setText(MyApp.getString("Save success") + "," + MyApp.getString("Exit Guide") + "?");
        yes.setText(MyApp.getString("Yes"));
        no.setText(MyApp.getString("No"));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before leaving; startBack then opens the next screen and
                // finishes this one itself.
                downloadDialog.dismiss();
                startBack();
                finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the dialog leaves the user on the save screen.
                downloadDialog.dismiss();
            }
        });

        builder.setView(alertView);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * next and back take a View argument, the signature used by layout click handlers.
     */
    public void next(View view) {
        AlertDialogTip();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            // Key code 4 is Android's back key. It leaves the guide the same way confirming does,
            // rather than returning to the previous guide page.
            case 4: {
                startBack();
                return true;
            }
            // These two key codes are consumed and do nothing.
            case 216:
            case 217: {
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    private void startBack() {
        // A null first_run entry counts as not first run. For example, if the entry is true, the
        // first branch runs and resets the flag to false, so any later call takes the else branch.
        if (UtilsList.mapBoo.get("first_run") != null && UtilsList.mapBoo.get("first_run")) {
            DataJsonUtil.clearFirstRun();
            UtilsList.mapBoo.put("first_run", false);

            // If the value was never stored, it defaults to false, which leads to OldMenuActivity.
            Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
            Log.d(TAG, "isOldView   " + isOldView);
            // When the stored value is true, IS_RXEAGLE decides between RXeagleActivity and
            // MenuActivity.
            if (isOldView) {
                if (PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                    startActivity(new Intent(this, RXeagleActivity.class));
                    android.util.Log.e(TAG, "startActivity > RXeagleActivity.class ");
                } else {
                    startActivity(new Intent(this, MenuActivity.class));
                    android.util.Log.e(TAG, "startActivity > MenuActivity.class ");
                }
            } else {
                startActivity(new Intent(this, OldMenuActivity.class));
                android.util.Log.e(TAG, "startActivity > OldMenuActivity.class ");
            }
        } else {
            // When it is not the first run, the guide returns to TestSetActivity with the extra
            // "language".
            Intent intent = new Intent(this, TestSetActivity.class);
            intent.putExtra("language", "language");
            startActivity(intent);
        }
        // This runs on every branch, so this activity is always finished after startBack.
        finish();
    }

    public void finish(View view) {
        startBack();
    }

    public void back(View view) {
        // If any of these three services is enabled, the previous page is GuideTerNameActivity;
        // otherwise it is GuideSipActivity. For example, if only zijingcloud is enabled, back goes
        // to GuideSipActivity, because isUseZjy is not checked here.
        if (isUsePBS || isUseChengYun || isUseYz) {
            Intent intent = new Intent(this, GuideTerNameActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.out_to_up, R.anim.out_to_down);
            finish();
        } else {
            Intent intent = new Intent(this, GuideSipActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.out_to_up, R.anim.out_to_down);
            finish();
        }
    }
}
