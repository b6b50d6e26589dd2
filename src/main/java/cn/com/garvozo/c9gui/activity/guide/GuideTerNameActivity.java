/*
 * Runs the guide step where the terminal name is edited. onCreate queues two GET requests on the
 * shared MyApp request queue. The name response fills the EditText from the "full-name" entry. The
 * OEM response sets four boolean flags and stores the new-gui setting in preferences. Those flags
 * later choose the next screen: next goes to GuideH323Activity or GuideSaveActivity, and back goes
 * to GuideZJYActivity or GuideNetWorkActivity. Responses arrive asynchronously, so the flags stay
 * false until the OEM response has been handled. The back key and the finish button both run
 * startBack, which leaves the guide either for a menu screen or for TestSetActivity.
 */
package cn.com.garvozo.c9gui.activity.guide;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideTerNameActivity extends AppCompatActivity {
    private static final String TAG="GuideTerNameActivity";
    private Intent mIntent;
    private EditText editText;
    /**
     * Key sent with the saved name. getRequset only reassigns it to "full-name", the value it
     * starts with.
     */
    String key = "full-name";
    private AlertDialog downloadDialog;
    /**
     * The four flags default to false and are set only from OEM "enable-*" entries. isUseZjy is
     * read only by back(); the other three are read by next() and back().
     */
    private boolean isUseZjy=false;
    private boolean isUseYz=false;
    private boolean isUsePBS=false;
    private boolean isUseChengYun=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_tername_layout);
        initView();
        // Both requests are only queued, so their responses may arrive in either order and after
        // the user has already typed.
        getRequset(); //获取终端名称接口
        getOEMQuery(); //获取OEM接口
    }

    private void initView(){
        TextView terName=(TextView)findViewById(R.id.ter_name);
        TextView guide =(TextView)findViewById(R.id.terminal_guide);
        Button btn_exit = (Button) findViewById(R.id.guide_btn_exit);
        Button btn_back = (Button) findViewById(R.id.guide_btn_next);
        Button btn_next = (Button) findViewById(R.id.guide_btn_before);
        guide.setText(MyApp.getString("Guide"));
        btn_exit.setText(MyApp.getString("Exit"));
        btn_back.setText(MyApp.getString("Back"));
        btn_next.setText(MyApp.getString("Next"));
        terName.setText(MyApp.getString("Terminal Name"));
        editText =(EditText)findViewById(R.id.tername_ed);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                startBack();
                return true;
            // These two keys are consumed and do nothing on this screen.
            case KeyEvent.KEYCODE_YEN:
            case KeyEvent.KEYCODE_RO:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void startBack(){
        // The null check stops a NullPointerException when the map has no "first_run" entry, since
        // the Boolean is unboxed. A missing or false entry means the guide was not opened on first
        // run, so it returns to TestSetActivity.
        if (UtilsList.mapBoo.get("first_run") != null && UtilsList.mapBoo.get("first_run")){
            DataJsonUtil.clearFirstRun();
            // Clears the in-memory flag as well as the stored one, so a later back press in this
            // process does not repeat the first-run exit.
            UtilsList.mapBoo.put("first_run", false);
            Boolean isOldView=PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW,false);
            Log.d(TAG,"isOldView   "+isOldView);
            // The preference is written by getOEMQuery from "enable-new-gui". True leads to
            // MenuActivity, or to RXeagleActivity when IS_RXEAGLE is set. False leads to
            // OldMenuActivity.
            if (isOldView){
                if(!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE,false)) {
                    startActivity(new Intent(this, MenuActivity.class));
                    android.util.Log.e(TAG,"startActivity > MenuActivity.class ");
                }else {
                    startActivity(new Intent(this, RXeagleActivity.class));
                    android.util.Log.e(TAG,"startActivity > RXeagleActivity.class ");
                }
            }else{//进入旧菜单
                startActivity(new Intent(this, OldMenuActivity.class));
                android.util.Log.e(TAG,"startActivity > OldMenuActivity.class ");
            }
        }else{
            Intent intent = new Intent(GuideTerNameActivity.this, TestSetActivity.class);
            // TestSetActivity receives the extra "language" with the value "language".
            intent.putExtra("language", "language");
            startActivity(intent);
        }
        // Closes the guide screen after the target activity has been started, on both branches.
        GuideTerNameActivity.this.finish();
    }
    /**
     * Overloads Activity.finish() with a View parameter. It performs the same exit as the back key
     * rather than only closing this screen.
     */
    public void finish(View v){
        startBack();
    }

    public void next(View v){
        // Example: an OEM entry {"k":"enable-drpeng","v":true} sets isUsePBS, so next() opens
        // GuideSaveActivity instead of GuideH323Activity. isUseZjy alone does not change this
        // path.
        if (!isUsePBS&&!isUseChengYun&&!isUseYz) {
            mIntent = new Intent(GuideTerNameActivity.this, GuideH323Activity.class);
            // An empty name shows a tip for two seconds and keeps the user on this screen; nothing
            // is saved.
            if(editText.getText().toString().isEmpty()){
                SaveFailDialog();
            }else {
                // key starts as "full-name", the same key the name response delivers. The save is
                // only queued and its result only logged, so this screen finishes without waiting
                // for it.
                SaveRequest(key,editText.getText().toString());
                startActivity(mIntent);
                // Next uses out_to_down then out_to_up, and back() uses the reverse pair.
                overridePendingTransition(R.anim.out_to_down,R.anim.out_to_up);
                finish();
            }
        }else {
            mIntent = new Intent(GuideTerNameActivity.this, GuideSaveActivity.class);
            if(editText.getText().toString().isEmpty()){
                SaveFailDialog();
            }else {
                SaveRequest(key,editText.getText().toString());
                startActivity(mIntent);
                overridePendingTransition(R.anim.out_to_down,R.anim.out_to_up);
                finish();
            }
        }

    }

    /**
     * 获取OEM 接口
     */
    private void getOEMQuery() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_OEM, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d(TAG, "OEM查询：" + jsonObject.toString());
                        // The "v" array is parsed only when XTHttpJSON.getJSONString yields "0".
                        // Any other result is silently ignored, so the flags keep their previous
                        // values.
                        String jsonString = XTHttpJSON.getJSONString(jsonObject.toString());
                        if (jsonString.equals("0")) {
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("v");
                                // Each element is expected to carry "k" and "v", and keys not
                                // listed below are skipped. A JSONException on any element leaves
                                // the whole loop, so flags set before it stay set and later ones
                                // are not read.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject arg = jsonArray.getJSONObject(i);
                                    String key = arg.getString("k");
                                    switch (key) {
                                        case "enable-meetime":
                                            isUseYz = arg.getBoolean("v");
                                            break;
                                        case "enable-drpeng":
                                            isUsePBS = arg.getBoolean("v");
                                            break;
                                        case "enable-chengcloud":
                                            isUseChengYun = arg.getBoolean("v");
                                            break;
                                        case "enable-zijingcloud":
                                            isUseZjy = arg.getBoolean("v");
                                            break;
                                        case "enable-new-gui": //老菜单、新菜单
                                            // Persisted here rather than kept in a field, because
                                            // startBack reads it through PreferenceUtil when
                                            // leaving the guide.
                                            PreferenceUtil.commitBoolean(Constant.IS_SHOW_OLD_VIEW,arg.getBoolean("v"));
                                            break;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(TAG, volleyError.toString() + "...");
                    }
                });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    public void back(View v){
        // The refresh is only queued. The check below reads the flags set by responses that have
        // already been handled, not by this request.
        getOEMQuery();
        // isUseChengYun is not part of this check, unlike in next().
        if(isUseZjy || isUsePBS || isUseYz)
        {
            mIntent = new Intent(GuideTerNameActivity.this, GuideZJYActivity.class);
        }
        else
        {
            mIntent = new Intent(GuideTerNameActivity.this, GuideNetWorkActivity.class);
        }
        startActivity(mIntent);
        overridePendingTransition(R.anim.out_to_up,R.anim.out_to_down);
        finish();
    }

    /**
     * Shows a tip built from the guide_save_tip layout and closes it automatically. No button is
     * added to the builder.
     */
    private void SaveFailDialog(){
        AlertDialog.Builder builder= new AlertDialog.Builder(GuideTerNameActivity.this,R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(GuideTerNameActivity.this);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.guide_save_tip, null);
        TextView textView = (TextView)view.findViewById(R.id.guide_save_tv);
        textView.setText(MyApp.getString("Key can't allow null"));
        builder.setView(view);

        downloadDialog = builder.create();
        // The anonymous Runnable needs a final local. Capturing the dialog here also keeps each
        // delayed dismiss bound to its own dialog if a later call replaces downloadDialog.
        final AlertDialog dialog = downloadDialog;
        // The runnable runs 2000 ms later and dismisses the dialog created by this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);

        // Shown after the dismiss is posted. The 2000 ms delay counts from the post, so the dialog
        // stays visible for about two seconds.
        downloadDialog.show();
    }
    //get terminal name
    private void getRequset() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_SHOWNAME, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d(TAG, jsonObject.toString());
                        String jsonString = XTHttpJSON.getJSONString(jsonObject.toString());
                        // Unlike the OEM query, a non-"0" result here shows a toast. A network
                        // error is only logged.
                        if (jsonString.equals("0")) {
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("v");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject arg = jsonArray.getJSONObject(i);
                                    String reg = arg.getString("t");
                                    // Only entries of type "entry" whose key is "full-name" are
                                    // used, so this.key only ever holds "full-name".
                                    switch (reg) {
                                        case "entry":
                                            String key = arg.getString("k");
                                            if(key.equals("full-name")){
                                                GuideTerNameActivity.this.key=arg.getString("k");
                                                // Fills the field with the stored name. Moving the
                                                // selection to the text length puts the cursor after
                                                // the last character, so a name like "Room 1" (6
                                                // characters) leaves the cursor at position 6.
                                                editText.setText(arg.getString("v"));
                                                editText.setSelection(editText.getText().length());
                                            }
                                            break;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }else{
                            Toast.makeText(GuideTerNameActivity.this,"Request Wrong！",Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        Log.d(TAG, volleyError.toString() + "...");
                    }
                });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }
 //Save terminal name value
    private void SaveRequest(String key,String value) {
        List list = new ArrayList<>();
        // The body is a one-element array built by XTHttpJSON.send_ss from the key and value.
        list.add(XTHttpJSON.send_ss(key, value));

        JSONArray jsonArray = new JSONArray(list);
        // The project's JsonArrayRequest posts the array to SET_SHOWNAME, while its listener
        // receives a JSONObject. Success and failure are both only logged, so callers do not learn
        // whether the name was stored.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_SHOWNAME, jsonArray,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d(TAG, jsonObject.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(TAG, volleyError.toString() + "...");

                    }
                });

        MyApp.get().getRequest().add(jsonArrayRequest);
    }
}
