package cn.com.garvozo.c9gui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCalledRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AutoHeightImageView;
import cn.com.garvozo.c9gui.view.MarqueeTTF;
import cn.com.garvozo.c9gui.view.MarqueeTextView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldMenuActivity extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher {
    private static final String TAG = "OldMenuActivity";
    /**
     * Value that timeRun loads into Time each time it restarts the countdown.
     */
    private static final int Timeout = 60;
    private Button pause;

    private LinearLayout menu_17_ll;
    private LinearLayout menu_18_ll;

    private AutoHeightImageView title_img;
    private AutoHeightImageView title_imgs;
    private ImageView menu_h323_iv;
    private ImageView menu_sip_iv;
    private TextView tTime;

    private EditText pwd_ed;
    private EditText mCallAd_ed;
    private TextView tv_auto;
    private RecyclerView call_Rv;

    private TextView mPro_sp;
    private TextView mPro_tv;
    private TextView mSpeed_sp;
    private SeekBar mPro_sb;
    private MarqueeTextView title_h323_tv;
    private MarqueeTextView title_sip_tv;
    private MarqueeTTF marqueeText;
    private TextView title_ip_tv;
    private TextView login_tip;
    private String url;

    private List<Object> objList;

    private List<HangUpInfoBean> bList;
    private GetHangUpRequest mHangUpRequest;

    private List<CallHistoryBean.ALLBean> mList;

    private String sipStatus;
    private String gkStatus;

    private int Time;
    private AlertDialog buildeDialog;
    private AlertDialog upTip;
    private AlertDialog checkPackage;
    private AlertDialog conflictDialog;
    private AlertDialog downloadDialog;
    private AlertDialog upDownload;
    private AlertDialog upGradeChoose;

    private ChangeReceiver changeReceiver;
    private GetDateReceiver getDateReceiver;
    private GetIpReceiver getIpReceiver;
    private MeunEventReceiver mMenuReceiver;
    private OTAReceiver receiver;
    private Intent mIntent;

    private int click;
    private int clickSaved;
    boolean isOpenFlow;

    private final MyHandler handler = new MyHandler(this);
    /**
     * Passed with the PAUSE and CONTINUE OTA intents; -1 until something sets it.
     */
    private int stat = -1;
    private boolean isTip = false;
    private boolean isHideKey = false;
    private boolean isHideCall = false;
    private int time = 300;
    private boolean isUseZJY;
    private boolean isUseYZ;
    private boolean isUseYSJ;
    private boolean isUsePBS = false;
    private boolean isFirClick17 = false;
    private boolean isFirClick18 = false;
    private int oldSelection = 0;
    private boolean mMeunTag = false;
    private boolean mChangeTag = false;
    private boolean mOtaTag = false;
    private boolean isLongPress = false;
    private boolean isCallFocus = true;
    private boolean isFirstQuery = true;


    /**
     * Cancels the pending countdown tick only when the "isHideGui" flag is true, mirroring
     * timeRun.
     */
    private void timeStop() {
        Boolean onStop = UtilsList.mapBoo.get("isHideGui");
        if (onStop != null) {
            if (onStop) {
                handler.removeMessages(50);
            }
        }

    }

    /**
     * Restarts the idle countdown only while the "isHideGui" flag is true; a missing or false flag
     * leaves any pending tick alone. Removing message 50 first keeps at most one tick queued, and
     * Time is reloaded to Timeout (60) before the first tick fires after 1000 ms.
     */
    private void timeRun() {
        Boolean onStop = UtilsList.mapBoo.get("isHideGui");
        if (onStop != null) {
            if (onStop) {
                handler.removeMessages(50);
                Time = Timeout;
                handler.sendEmptyMessageDelayed(50, 1000);
            }
        }

    }

    /**
     * Shows the incoming-call prompt for the given call id. Both buttons dismiss it through the
     * downloadDialog field as it is at click time, restart the idle countdown and then answer or
     * reject the call.
     */
    private void ChooseDialogTip(String userId, String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog;
        dialog = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
        TextView versionTv = (TextView) dialog.findViewById(R.id.show_tip);
        Button versionYes = (Button) dialog.findViewById(R.id.default_yes);
        versionYes.setText(MyApp.getString("Answer"));
        Button versionNo = (Button) dialog.findViewById(R.id.default_no);
        versionNo.setText(MyApp.getString("Reject"));
        versionTv.setText(userId);
        GetCalledRequest request = new GetCalledRequest(this);
        versionYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                timeRun();
                request.CallAnswer(true, id);
            }
        });
        versionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                timeRun();
                request.CallReject(id);
            }
        });
        builder.setView(dialog);
        // 显示对话框
        downloadDialog = builder.create();
        // Consuming the back key means the prompt can only be closed with Answer or Reject, so
        // every call gets an explicit reply.
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 返回true表示消费该按键事件：返回键不会关闭对话框
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        downloadDialog.show();
    }


    // 暂停下载
    private void pauseUpgrade() {
        if (upDownload != null) {
            if (upDownload.isShowing()) {
                sendIntent("com.garvozo.ota.otaservice.PAUSE", stat);
                upDownload.dismiss();
                upDownload = null;
            }
        }
    }

    /**
     * Queries the active call list. Flags change only when the reply status is "0"; network errors
     * are just logged.
     */
    private void getQuertCallList() {
        JsonObjectRequest callRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String jsonObj = response.toString();
                if (XTHttpJSON.getJSONString(jsonObj).equals("0")) {
                    try {
                        JSONArray vArray = response.getJSONArray("v");
                        // A non-empty "v" array means a call is in progress. When it is empty, a
                        // paused upgrade is resumed only if the "isUpgrade" flag is true.
                        if (vArray.length() > 0) {
                            UtilsList.mapBoo.put("crySec", true);
                        } else {
                            UtilsList.mapBoo.put("crySec", false);
                            if (UtilsList.mapBoo.get("isUpgrade") != null) {
                                if (UtilsList.mapBoo.get("isUpgrade")) {
                                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });
        MyApp.get().getRequest().add(callRequest);
    }


    /**
     * On "date_change" the clock is redrawn and message 110 is re-armed for one second later.
     * Removing it first avoids duplicate refresh chains, and call info is requested again for the
     * address currently typed.
     */
    public class GetDateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String click = intent.getExtras().getString("click");
            if (click.equals("date_change")) {
                tTime.setText(DateFormat.getTimeFormat(OldMenuActivity.this).format(Calendar.getInstance().getTime()));
                handler.removeMessages(110);
                handler.sendEmptyMessageDelayed(110, 1000);
                if (mCallAd_ed != null) {
                    Log.d(TAG, "date_change...");
                    getRequestInfo(mCallAd_ed.getText().toString());
                }
            }

        }
    }

    private class ChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v(TAG, "mReceiver  onReceive  intent.getAction(): " + intent.getAction());
            // Finishing and restarting the activity rebuilds every view, so all labels are taken
            // again in the new locale.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                // 更新当前语言状态
                Log.d(TAG, "ACTION_LOCALE_CHANGED...");
                OldMenuActivity.this.finish();
                Intent startIntent = new Intent(context, OldMenuActivity.class);
                OldMenuActivity.this.startActivity(startIntent);
            }
        }
    }

    private class MeunEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonObj = intent.getExtras().getString("jsonObject");
            // Any menu event counts as activity, so the idle countdown restarts before the payload
            // is parsed.
            timeRun();
            initParse(jsonObj);
            Log.d(TAG, "jsonObj: " + jsonObj);
        }
    }

    class OTAReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each field sits in its own try so one failure cannot drop the others. Int extras
            // that are missing become 0, and putOpt leaves "msg" out when the extra is null.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.putOpt("action", intent.getAction());
            } catch (JSONException e) {
            }
            try {
                jsonObject.putOpt("id", intent.getIntExtra("id", 0));
            } catch (JSONException e) {
            }
            try {
                jsonObject.putOpt("stat", intent.getIntExtra("stat", 0));
            } catch (JSONException e) {
            }
            try {
                jsonObject.putOpt("msg", intent.getStringExtra("msg"));
            } catch (JSONException e) {
            }
            try {
                jsonObject.putOpt("val", intent.getIntExtra("val", 0));
            } catch (JSONException e) {
            }
            Log.d(TAG, "OTA" + jsonObject.toString());
            initOTA(jsonObject);
        }
    }

    /**
     * Holds the activity only weakly so queued messages do not keep a finished activity reachable;
     * messages arriving after it has been collected are dropped without calling doMsg.
     */
    private class MyHandler extends Handler {
        private final WeakReference<OldMenuActivity> mActivity;

        private MyHandler(OldMenuActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OldMenuActivity activity = mActivity.get();
            if (activity != null) {
                doMsg(msg);
            }
        }
    }

}
