/*
 * Guides the user through the H.323 gatekeeper step of a setup guide. On creation it labels the
 * views, asks the device for the existing "h323" account, and links the enable toggle to the
 * detail panel. The fetch response fills the fields and sets oid, name, timeout and isExitAcc.
 * AlterManual later reads that shared state to decide whether the account is edited or added. Next
 * saves and moves on to the SIP step, Back saves and returns to the terminal-name step, and Exit
 * or the back key leave the guide through startBack.
 */
package cn.com.garvozo.c9gui.activity.guide;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AccountPassView;
import cn.com.garvozo.c9gui.view.AccountView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideH323Activity  extends AppCompatActivity {

    private static final String TAG = "GuideH323Activity";
    /**
     * Enable switch for gatekeeper registration; its checked state is sent as "enabled" and
     * decides whether next() checks the fields first.
     */
    private ToggleButton zijingyun_tb;
    private LinearLayout zijingyun_ll_qiyong;
    /**
     * Panel holding the account fields; it is visible only while the toggle is checked.
     */
    private LinearLayout zijinyun_ll_info;
    private AccountView h323_auth_user,h323_gkaddr, h323_regname, h323_edternumber;
    private AccountPassView h323_edpwd;
    private AlertDialog downloadDialog;
    private Intent mIntent;

    /**
     * oid, name and timeout come only from the fetched account and are sent back unchanged by
     * AlterManual; until the fetch answers they stay null, null and 0.
     */
    private String oid ;
    private String name ;
    private int timeout ;
    /**
     * True once the fetch returned a non-empty account list; it switches AlterManual from the add
     * endpoint to the edit endpoint.
     */
    private boolean isExitAcc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_h323_layout);
        initView();
        // The fetch is asynchronous, so the fields stay empty until its response arrives and
        // initData runs on it.
        getManual_Requset();
        initEvent();
    }

    private void initEvent() {
        zijingyun_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toggle has already changed state when the click arrives, so the new state
                // only drives the panel visibility here.
                if(!zijingyun_tb.isChecked()){
                    zijingyun_tb.setChecked(false);
                    zijinyun_ll_info.setVisibility(View.GONE);

                }else {
                    zijingyun_tb.setChecked(true);
                    zijinyun_ll_info.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Looks up the views, labels them through MyApp.getString, and keeps the account fields and
     * toggle in fields for the later handlers.
     */
    private void initView(){
        TextView terminal_guide = (TextView) findViewById(R.id.terminal_guide);
        TextView tittle_h323 =(TextView ) findViewById(R.id.tittle_h323);
        Button guideBtnExit = (Button) findViewById(R.id.guide_btn_exit);
        Button guideBtnNext = (Button) findViewById(R.id.guide_btn_next);
        Button guideBtnBefore = (Button) findViewById(R.id.guide_btn_before);

        terminal_guide.setText(MyApp.getString("Guide"));
        guideBtnExit.setText(MyApp.getString("Exit"));
        guideBtnNext.setText(MyApp.getString("Back"));
        guideBtnBefore.setText(MyApp.getString("Next"));

        TextView h323_enable = (TextView) findViewById(R.id.h323_enable);

        h323_gkaddr = (AccountView) findViewById(R.id.h323_gkaddr);
        h323_regname = (AccountView) findViewById(R.id.h323_regname);
        h323_edternumber = (AccountView) findViewById(R.id.h323_edternumber);
        h323_auth_user = (AccountView) findViewById(R.id.h323_auth_user);
        h323_edpwd = (AccountPassView) findViewById(R.id.h323_edpwd);

        zijingyun_ll_qiyong = (LinearLayout) findViewById(R.id.zijingyun_ll_qiyong);
        zijinyun_ll_info = (LinearLayout) findViewById(R.id.zijinyun_ll_info);

        zijingyun_tb = (ToggleButton) findViewById(R.id.zijingyun_tb);

        // Each label gets a trailing colon added to the text from MyApp.getString.
        h323_gkaddr.setInfo(MyApp.getString("Gatekeeper")+":");
        h323_regname.setInfo(MyApp.getString("Site Name")+":");
        h323_edternumber.setInfo(MyApp.getString("Site Number")+":");
        h323_auth_user.setInfo(MyApp.getString("Username")+":");
        h323_edpwd.setInfo(MyApp.getString("Site Password")+":");
        h323_enable.setText(MyApp.getString("Register GK"));
        tittle_h323.setText(MyApp.getString("H.323"));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same exit path as the Exit button, and the event is
        // consumed so the default back handling does not also finish the activity.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                startBack();
                return true;
            // Key codes 216 and 217 are swallowed and do nothing on this screen.
            case 216:
            case 217:
                return true;
            default:break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves the guide. The target depends on the shared "first_run" flag and on two stored
     * preferences, and the activity finishes in every branch.
     */
    private void startBack() {
        // A missing entry counts the same as false, so only an explicit true takes the first-run
        // branch.
        if(UtilsList.mapBoo.get("first_run")!=null && UtilsList.mapBoo.get("first_run")){
            DataJsonUtil.clearFirstRun();
            // The in-memory flag is cleared along with the stored one, so a later call within the
            // same process takes the test-set branch instead.
            UtilsList.mapBoo.put("first_run",false);
            Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
            Log.d(TAG, "isOldView   "+isOldView);
            // When true, IS_RXEAGLE chooses between MenuActivity and RXeagleActivity. When false,
            // OldMenuActivity opens.
            if (isOldView){
                if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)){
                    startActivity(new Intent(GuideH323Activity.this, MenuActivity.class));
                    android.util.Log.e(TAG, "startActivity > MenuActivity.class ");
                }
                else {
                    startActivity(new Intent(GuideH323Activity.this, RXeagleActivity.class));
                    android.util.Log.e(TAG, "startActivity > RXeagleActivity.class ");
                }
            }else {
                startActivity(new Intent(GuideH323Activity.this, OldMenuActivity.class));
                android.util.Log.e(TAG, "startActivity > OldMenuActivity.class ");
            }
        }else{
            // When the guide was not opened on first run, it returns to TestSetActivity with a
            // "language" extra.
            Intent intent=new Intent(GuideH323Activity.this,TestSetActivity.class);
            intent.putExtra("language","language");
            startActivity(intent);
        }
    finish();
    }

    /**
     * Click handler for the Exit button, bound by name from the layout since it takes a View.
     */
    public void finish(View view) {
        startBack();
    }
    /**
     * Click handler for Next. It saves the account and opens GuideSipActivity; it only stops if
     * registration is enabled and the field check fails.
     */
    public void next(View view) {
        mIntent = new Intent(GuideH323Activity.this, GuideSipActivity.class);
        if(zijingyun_tb.isChecked()){
            if(h323_gkaddr.getText().isEmpty() || h323_regname.getText().isEmpty() && h323_auth_user.getText().isEmpty()){
                MixUtils.showDia(MyApp.getString("Key can't allow null"));
            }else{
                // The save requests are only queued. startActivity and finish run right away, so
                // the responses arrive after the screen has been left.
                AlterManual();
                // Besides the account itself, this also sends the gatekeeper mode "Manual" under
                // the "gk-mode" key.
                saveRequest("gk-mode", XtHttpUtil.SET_ZJY_GK);//保存gk方式
                startActivity(mIntent);
                overridePendingTransition(R.anim.out_to_down, R.anim.out_to_up);
                finish();
            }
        }else{
            // With registration disabled the fields are not checked, but the account is still
            // saved with enabled set to false.
            AlterManual();
            startActivity(mIntent);
            overridePendingTransition(R.anim.out_to_down, R.anim.out_to_up);
            finish();
        }

    }

    /**
     * Posts a one-element JSON array pairing the given key with "Manual" to the given URL. Result
     * code "0" is only logged, "4" shows a save-failure dialog, and any other code is ignored.
     */
    private void saveRequest(String state,String url) {
        List<JSONObject> zijyun_list = new ArrayList<JSONObject>();
        zijyun_list.add(XTHttpJSON.send_ss(state,"Manual"));
        JSONArray jsonZjy = new JSONArray(zijyun_list);


        final JsonArrayRequest jsonZjyRequest = new JsonArrayRequest(Request.Method.POST, url, jsonZjy,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        String str = XTHttpJSON.getJSONString(response.toString());
                        if (str.equals("0")) {
                            Log.d(TAG, response.toString());
                        } else if (str.equals("4")) {
                            MixUtils.showDia(MyApp.getString("Save Failure") + "!", GuideH323Activity.this);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonZjyRequest);
    }

    /**
     * Click handler for the previous step. It saves the account the same way as Next, without the
     * field check or the gk-mode request, then opens GuideTerNameActivity.
     */
    public void back(View view) {
        AlterManual();
        mIntent = new Intent(GuideH323Activity.this, GuideTerNameActivity.class);
        startActivity(mIntent);
        // The transition animations are the reverse of the pair used by next(), so the two
        // directions look different.
        overridePendingTransition(R.anim.out_to_up, R.anim.out_to_down);
        finish();
    }

    /**
     * Asks the device for the "h323" account list. Only result code "0" is handled: an empty "v"
     * array leaves isExitAcc false, and a non-empty one fills the form and sets it true.
     */
    private void getManual_Requset() {
        JSONObject jsonObject = XTHttpJSON.send_h323("h323");
        JSONObject jsonObject1 = null;
        try {
            // The request body is rebuilt by re-parsing the text of the built object, and a parse
            // failure is only printed, so in that case no request is sent.
            jsonObject1 = new JSONObject(jsonObject.toString());
            final JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_H323ACCOUNT,
                    jsonObject1, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // the response carries the account password, so only the result code is logged
                    Log.d(TAG, "GET_H323ACCOUNT.." + XTHttpJSON.getJSONString(response.toString()));
                    String str = XTHttpJSON.getJSONString(response.toString());
                    if (str.equals("0")) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("v");
                            if (jsonArray.length() == 0) {
                                Log.d(TAG, "未注册");
                                isExitAcc = false;
                            } else {
                                initData(response);
                                isExitAcc = true;
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("TAG", error.toString() + "...");
                }
            });
                MyApp.get().getRequest().add(jsonObjRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the first account in "v" into the form and into the oid, name and timeout fields. A
     * code other than "0" shows a toast, though the only shown caller checks for "0" before
     * calling.
     */
    private void initData(JSONObject response) {
        String str = XTHttpJSON.getJSONString(response.toString());
        if (str.equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                // The loop runs only for index 0, so any further accounts in the array are
                // ignored.
                for (int i = 0; i < 1; i++) {
                    // The getString, getBoolean and getInt calls throw JSONException if a key is
                    // missing. The catch then skips the remaining assignments, so fields set
                    // before the failure keep their new values.
                    JSONObject object = jsonArray.getJSONObject(i);
                    String alias = object.getString("alias");
                    boolean enabled = object.getBoolean("enabled");
                    String host = object.getString("host");
                    name = object.getString("name");
                    timeout = object.getInt("timeout");
                    String password = object.getString("password");
                    String user = object.getString("user");
                    String auth_user = object.getString("auth_user");
                    oid =  object.getString("oid");

                    // The toggle and panel visibility follow the stored enabled flag, the same way
                    // a user click would set them.
                    if(enabled){
                        zijingyun_tb.setChecked(true);
                        zijinyun_ll_info.setVisibility(View.VISIBLE);

                    }else{
                        zijingyun_tb.setChecked(false);
                        zijinyun_ll_info.setVisibility(View.GONE);
                    }

                    // Form mapping: host goes to the gatekeeper field, user to site name, alias to
                    // site number, auth_user to username, and password to the password field.
                    h323_gkaddr.setText(host);
                    h323_regname.setText(user);
                    h323_edternumber.setText(alias);
                    h323_auth_user.setText(auth_user);
                    h323_edpwd.setText(password);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
           Toast.makeText( this,"Request Wrong！",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the form to the device. If the fetch found an account, it edits it by oid. Otherwise
     * it adds a new one.
     */
    private void AlterManual() {
        String number = h323_edternumber.getText();
        String user = h323_auth_user.getText();
        String host = h323_gkaddr.getText();
        String password = h323_edpwd.getText();
        String user_name = h323_regname.getText();
        // The current toggle state is sent as-is, so saving with the toggle off stores a disabled
        // account rather than deleting it.
        boolean enabled = zijingyun_tb.isChecked();

        // Both payloads are built every time, but only one is sent. The add payload leaves out
        // oid, which the edit payload uses to name the existing account.
        JSONObject FIeditSend= XTHttpJSON.send_h323account(enabled, host, "h323", number, oid, name,  user_name,password, timeout, user);
        JSONObject FIAddSend= XTHttpJSON.send_h323acc(enabled, host,"h323", number, name,  user_name,password, timeout, user);

        // If the fetch has not answered yet, isExitAcc is still false, so the add endpoint is used
        // even when an account exists.
        if(isExitAcc){
            Log.d("TAG","SET_H323ACCOUNT_EDIT>>");
            final JsonObjectRequest jsonMRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_H323ACCOUNT_EDIT,
                    FIeditSend, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("TAG", "SET_H323ACCOUNT_EDIT.." + response.toString());
                    String str = XTHttpJSON.getJSONString(response.toString());
                    if(str.equals("0")){
                        Log.d(TAG, response.toString());
                    }else if (str.equals("4")) {
                        // Result code "4" is reported to the user as an empty required value.
                        // Other codes besides "0" are ignored.
                        MixUtils.showDia(MyApp.getString("Key can't allow null"));
                    }
                 }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", error.toString() + "...");
                    }
                });
                MyApp.get().getRequest().add(jsonMRequest);
        }else{
            Log.d("TAG","SET_H323ACCOUNT_ADD>>");
            final JsonObjectRequest jsonAddRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_H323ACCOUNT_ADD,
                    FIAddSend, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("TAG", "SET_H323ACCOUNT_ADD.." + response.toString());
                    String str = XTHttpJSON.getJSONString(response.toString());
                    if(str.equals("0")){
                        Log.d(TAG, response.toString());
                    }else if (str.equals("4")) {
                        MixUtils.showDia(MyApp.getString("Key can't allow null"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("TAG", error.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(jsonAddRequest);

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only while it exists and is still showing.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }
}
