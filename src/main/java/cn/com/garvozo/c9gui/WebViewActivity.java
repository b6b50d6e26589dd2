/*
 * Shows a web page at the request of the local web service and keeps reacting to its events while
 * the page is up. The URL and two hide flags arrive as intent extras in onCreate or onNewIntent.
 * EventReceiver feeds service broadcasts to initParse, which tracks recording state in
 * preferences, raises an answer/reject dialog for incoming calls and switches to
 * CallConnectActivity once a call is established. setHideView asks the service to hide the page,
 * and the activity closes when a Page "Hide" event arrives; InnerRecevier turns the home key into
 * the same request.
 */
package cn.com.garvozo.c9gui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Build;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCalledRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.Utils;
import cn.com.garvozo.c9gui.view.webview.CustomWebView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends AppCompatActivity{

    private static final String TAG = "WebViewActivity";
    /**
     * Boxed values from the latest Page "Show" event; they are read only after has() confirms the
     * key, so they are always set when unboxed.
     */
    private Boolean hide_on_key;
    private Boolean hide_on_call;
    private CustomWebView mWebView;
    private String mUrl;
    /**
     * When true, the select, menu and 220 keys and the home key send the hide request.
     */
    private boolean isHideKey=false;
    /**
     * When true, answering, rejecting or establishing a call sends the hide request.
     */
    private boolean isHideCall=false;
    /**
     * Becomes true once a URL is loaded; while isHideKey is false, it decides whether onKeyDown
     * swallows keys.
     */
    private boolean isOnClick=false;
    private AlertDialog downloadDialog;
    private EventReceiver mEventReceiver;
    private WebViewActivity mInnerReceiver;
    private InnerRecevier innerReceiver;


    /**
     * Dispatches one service event by its "e" and "service" fields. The checks are independent
     * ifs, so one event may match several of them. An established CallCore call both opens
     * CallConnectActivity and, when isHideCall is set, sends the hide request. A JSONException at
     * any read stops handling of the rest of that event.
     */
    private void initParse(String json) {
        try {
            JSONObject jsonObjectName=new JSONObject(json);
            if (jsonObjectName.getString("e").equals("Hide") && jsonObjectName.getString("service").equals("Page")){
                Log.d(TAG, "hide: ");
                finish();
                isOnClick=false;
            }
            if (jsonObjectName.getString("e").equals("established_call") && jsonObjectName.getString("service").equals("CallCore")){
                Log.e(TAG, "initParse: MenuActivity呼叫建立");
                PreferenceUtil.commitBoolean("IS_CONNECTION",true);
                MixUtils.showToast(MyApp.getString("Call established"),1000);
                Intent intent=new Intent(WebViewActivity.this,CallConnectActivity.class);
                // Records which screen the call screen was opened from.
                UtilsList.mapStr.put("callFrom","cn.com.garvozo.c9gui.WebViewActivity");
                startActivity(intent);
                finish();
            }

            if (jsonObjectName.getString("e").equals("Show") && jsonObjectName.getString("service").equals("Page")){
                JSONObject jsonObject=jsonObjectName.getJSONObject("v");
                mUrl = jsonObject.getString("url");

                if (jsonObject.has("hide_on_call")){
                    hide_on_call = jsonObject.getBoolean("hide_on_call");
                }
                if (jsonObject.has("hide_on_key")){
                    hide_on_key = jsonObject.getBoolean("hide_on_key");
                }
                // A missing key counts as true, so the page is hidden by key unless the event says
                // false. For example, {"url":"x","hide_on_key":false} gives isHideKey=false and
                // isHideCall=true.
                if (jsonObject.has("hide_on_key") && !hide_on_key){
                    isHideKey=false;
                }else {
                    isHideKey=true;
                }
                if (jsonObject.has("hide_on_call") && !hide_on_call){
                    isHideCall=false;
                }else {
                    isHideCall=true;
                }
                if (!MixUtils.isNetUrl(mUrl)){
                    mUrl = "http://" + mUrl;
                }

                // The new page and both flags are handed to Utils.startIntent rather than loaded
                // here.
                Utils.startIntent(this, mUrl, isHideKey, isHideCall);
                Log.d(TAG, "show: ");
            }
            if (jsonObjectName.getString("e").equals("Status")){
                JSONObject jsonObject=jsonObjectName.getJSONObject("v");
                if (jsonObjectName.getString("service").equals("RemoteRecord")){
                    // An error report clears REMOTE_RECORD only when its status is "stop"; an
                    // error with status "start" leaves the flag as it was.
                    if (jsonObject.has("error")){
                        if (jsonObject.getString("status").equals("stop")){
                            PreferenceUtil.commitBoolean("REMOTE_RECORD",false);
                        }
                    }else{
                        if (jsonObject.getString("status").equals("start")){
                            PreferenceUtil.commitBoolean("REMOTE_RECORD",true);
                        }else if (jsonObject.getString("status").equals("stop")){
                            PreferenceUtil.commitBoolean("REMOTE_RECORD",false);
                        }
                    }
                }else if (jsonObjectName.getString("service").equals("NearRecord")){
                    // For near-end recording, any error clears USB_RECORD whatever the status.
                    if (jsonObject.has("error")){
                        PreferenceUtil.commitBoolean("USB_RECORD",false);
                    }else{
                        if (jsonObject.getString("status").equals("start")){
                            PreferenceUtil.commitBoolean("USB_RECORD",true);
                        }else if (jsonObject.getString("status").equals("stop")){
                            PreferenceUtil.commitBoolean("USB_RECORD",false);
                        }
                    }
                }else if (jsonObjectName.getString("service").equals("RtmpPushFlow")){
                    // Push-flow status is read without looking at any error field.
                    if (jsonObject.getString("status").equals("start")){
                        PreferenceUtil.commitBoolean("RTMP_RECORD",true);
                    }else if (jsonObject.getString("status").equals("stop")){
                        PreferenceUtil.commitBoolean("RTMP_RECORD",false);
                    }
                }

            }

            if (jsonObjectName.getString("e").equals("setup_call_called") && jsonObjectName.getString("service").equals("CallCore")){
                Log.e(TAG, "Far right on incoming calls");
                JSONObject jsonObject=jsonObjectName.getJSONObject("v");
                // The call id is kept so that the dialog's buttons answer or reject this call.
                String idName=jsonObject.getString("id");
                ChooseDialogTip(MyApp.getString("Incoming call from ")+
                        jsonObject.getString("remote_party_name")+"("+
                        jsonObject.getString("remote_uri")+")",idName);
            }
            if (jsonObjectName.getString("e").equals("established_call") && jsonObjectName.getString("service").equals("CallCore")){
                Log.e(TAG, "Call setup");
                if(isHideCall) {
                    setHideView();
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a modal answer/reject dialog for one incoming call. downloadDialog holds
     * the dialog built last, and both buttons dismiss through that field before acting.
     */
    private void ChooseDialogTip(String str,final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
        TextView cancel = (TextView) v.findViewById(R.id.show_tip);
        Button notary = (Button) v.findViewById(R.id.default_yes);
        notary.setText(MyApp.getString("Answer"));
        Button negtive = (Button) v.findViewById(R.id.default_no);
        negtive.setText(MyApp.getString("Reject"));
        cancel.setText(str);
        final GetCalledRequest request=new GetCalledRequest(this);
        notary.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                boolean uac=true;
                // Answers with uac set to true for this call id.
                request.CallAnswer(uac,id);
                PreferenceUtil.commitBoolean("IS_CONNECTION",true);
                if(isHideCall) {
                    setHideView();
                }
            }
        });
        negtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                request.CallReject(id);
                PreferenceUtil.commitBoolean("IS_CONNECTION",false);
                if(isHideCall) {
                    setHideView();
                }
            }
        });
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed, so the dialog can only be left through Answer or Reject.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }else {
                    return false;
                }
            }
        });
        downloadDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webview);

        // Registered before the URL is loaded, so a home-key press during loading is caught.
        receiveVidicon();


        initView();

        mUrl = getIntent().getStringExtra("YZ_URL");
        // IS_SHOW feeds isHideKey and IS_SHOW_MAIN_VIEW feeds isHideCall; both default to false.
        isHideKey = getIntent().getBooleanExtra("IS_SHOW",false);
        isHideCall = getIntent().getBooleanExtra("IS_SHOW_MAIN_VIEW",false);

        // An empty URL leaves the view blank and isOnClick false.
        if(!mUrl.equals("")){
            LoadUrl(mUrl);
            isOnClick = true;
        }

        Log.d(TAG, "onCreate: ==isHideKey=="+isHideKey+"== url=="+mUrl);
    }

    private void receiveVidicon() {
        if (innerReceiver == null) {
            innerReceiver = new InnerRecevier();
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(innerReceiver, filter);
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below return the new extras instead of those from
        // creation.
        setIntent(intent);
        mUrl = getIntent().getStringExtra("YZ_URL");
        isHideKey = getIntent().getBooleanExtra("IS_SHOW",false);
        isHideCall = getIntent().getBooleanExtra("IS_SHOW_MAIN_VIEW",false);
        // The view is looked up again, and the new page replaces the current one in that view.
        initView();
        LoadUrl(mUrl);
        isOnClick = true;
        Log.e(TAG, "onNewIntent: "+mUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown: keyCode=="+keyCode+"\nisHideKey=="+isHideKey+"\nisOnClick"+isOnClick);
        if (isHideKey) {
            // Only these three keys send the hide request. The method still returns false for
            // every key in this mode, so keys keep their default handling.
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == 220 || keyCode == KeyEvent.KEYCODE_MENU) {
                setHideView();
                Log.e(TAG, "WebViewActivity onKeyDown: 23-220-82");
            }

            return false;
        } else {
            // Keys are swallowed only after a page has been loaded.
            return isOnClick;
        }

    }

    /**
     * Sends a GET to the service's hide-page endpoint and only logs the reply. This activity
     * closes only in initParse, on a Page "Hide" event.
     */
    public void setHideView(){
        JsonObjectRequest futureRequest=new JsonObjectRequest(Request.Method.GET, XtHttpUtil.HIDE_PAGE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {

                Log.d(TAG,"XtHttpUtil.HIDE_PAGE:"+object);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "onErrorResponse: "+volleyError);
            }
        });
        MyApp.get().getRequest().add(futureRequest);

    }

    private void LoadUrl(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        Log.d(TAG, "LoadUrl: ");
    }

    private void initView() {
        mWebView = (CustomWebView) findViewById(R.id.webView);
    }


    @Override
    protected void onResume() {

        // Because of the null check, the receiver is registered on the first resume only and stays
        // registered across pauses until onDestroy.
        if(mEventReceiver == null){
            mEventReceiver = new EventReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvozo.webservice.Event");
            // From API 33 on, the receiver is registered as not exported, so broadcasts from other
            // apps do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mEventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mEventReceiver, filter);
            }
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered only if it was registered.
        if(mEventReceiver != null){
            unregisterReceiver(mEventReceiver);
        }
        if(innerReceiver != null){
            unregisterReceiver(innerReceiver);
        }

        if(mWebView!= null){

            // Loading is stopped and both clients are detached before destroy, so pending page
            // callbacks have no client to reach. The view is destroyed before super.onDestroy.
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);

            unregisterForContextMenu(mWebView);
            mWebView.destroy();

        }

        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }


    class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The event JSON arrives as a string in the "jsonObject" extra and is logged after it
            // has been handled.
            String log = intent.getExtras().getString("jsonObject");
            initParse(log);

            cn.com.garvozo.c9gui.utils.Log.d(TAG, log);
        }
    }

    class InnerRecevier extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";

        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG + "V____", "onReceive: ======" + action);
            // A reason of "homekey" sends the hide request when isHideKey is set; any other
            // reason, or none, is ignored.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        if (isHideKey) {
                            setHideView();
                        }
                    }
                }
            }
        }
    }

}
