/*
 * Holds a standby screen that swallows key presses until the web service broadcasts a Power
 * "Resume" event, and then closes itself. The event receiver is registered in onCreate and removed
 * in onDestroy. onDestroy also resets the "isPow" entry in UtilsList.mapBoo.
 */
package cn.com.garvozo.c9gui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import cn.com.garvozo.c9gui.common.UtilsList;

import org.json.JSONException;
import org.json.JSONObject;

public class StandbyActivity extends AppCompatActivity {

    private static final String TAG = "StandbyActivity";
    private boolean isHideKey=false;
    /**
     * True during standby, so onKeyDown consumes every key; it is set false just before finish
     * when the service resumes.
     */
    private boolean isOnClick=true;
    private EventReceiver mEventReceiver;


    private void receive(){
        if (mEventReceiver == null) {
            mEventReceiver = new EventReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvozo.webservice.Event");
            registerReceiver(mEventReceiver, filter);
        }
    }


    private void initParse(String json){
        try {
            JSONObject jsonObjectName=new JSONObject(json);
            // Both conditions must hold; any other event leaves the screen open.
            if (jsonObjectName.getString("e").equals("Resume") && jsonObjectName.getString("service").equals("Power")){
                Log.d(TAG, "Power Resume");
                isOnClick = false;
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "isOnClick " + isOnClick);
        // Returning true marks the key as handled, so it never reaches default handling while
        // standby lasts.
        return isOnClick;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.standby_activity);
        receive();
    }

    private void startActivity() {
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent: ");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEventReceiver != null) {
            unregisterReceiver(mEventReceiver);
        }
        // Cleared on every destroy, whether it follows the Resume event or any other path.
        UtilsList.mapBoo.put("isPow",false);
        Log.d(TAG, "onDestroy: ");
    }


    class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The event JSON arrives as a string in the "jsonObject" extra.
            String log = intent.getExtras().getString("jsonObject");

            initParse(log);
        }
    }
}
