/*
 * In-call voice screen that shows the elapsed call time, a DTMF keypad, a hang-up button and a
 * switch to video. A Timer thread turns the time elapsed since baseTimer into an HH:MM:SS string
 * each second and passes it to a Handler on the UI thread, which sets tv_timer. onPause cancels
 * the timer, and onResume restarts it once initData has created that handler. Key presses append
 * to the displayed number and POST each digit to the senddtmf endpoint. Pushed messages reach
 * onReceiveMsg, where a CallCore "video_call" event opens ConferenceControlActivity.
 */
package cn.com.garvozo.gui.activity;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.request.GetCalledRequest;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceActivity extends BaseActivity {
    private LinearLayout ll_video;
    private TextView tv_dial_number, tv_timer, tv_conference_number;
    private static final String TAG = "VoiceActivity";
    private String answerName, answerID;
    private Timer timer;
    private TimerTask timerTask;
    private Handler startTimehandler;
    /**
     * The elapsedRealtime value at call start; because each tick subtracts it from the current
     * clock, pausing and resuming does not reset the shown duration.
     */
    private long baseTimer;

    @Override
    protected int onLayoutView() {
        return R.layout.activity_voice;
    }

    @Override
    protected void initView() {
        tv_conference_number = $(R.id.tv_conference_number);
        tv_timer = $(R.id.tv_timer);
        tv_dial_number = $(R.id.tv_dial_number);
        ll_video = $(R.id.ll_video);
        $(R.id.ll_back).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The start time is captured once per initData and also stored under "START_MEETING_TIME".
        baseTimer = SystemClock.elapsedRealtime();
        Prefs.commitLong("START_MEETING_TIME", baseTimer);

        answerName = getIntent().getStringExtra("AnswerName");
        answerID = getIntent().getStringExtra("AnswerID");
        Log.i(TAG, "initData: answerID>> " + answerID + " answerName>> " + answerName + " baseTimer>> " + baseTimer);

        // When the intent lacks the caller's name or ID, the values saved in Prefs under "url" and
        // "id" are used instead, defaulting to "".
        if (answerName == null) {
            answerName = Prefs.getStr("url", "");
        }
        if (answerID == null) {
            answerID = Prefs.getStr("id", "");
        }
        tv_conference_number.setText(answerName);

        // The video button is hidden or shown only when the intent carries this extra; otherwise
        // the layout's own visibility stands.
        if (getIntent().hasExtra("isReceivedOnlyAudio")) {
            boolean isReceivedOnlyAudio = getIntent().getBooleanExtra("isReceivedOnlyAudio", false);
            Log.i(TAG, "initData: isReceivedOnlyAudio>> " + isReceivedOnlyAudio);
            ll_video.setVisibility(isReceivedOnlyAudio ? View.GONE : View.VISIBLE);
        }
        if (startTimehandler == null) {
            // This Handler is created on the thread running initData, so handleMessage runs there;
            // TimerTask runs on the Timer's own thread and must not touch views directly.
            startTimehandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (tv_timer != null)
                        tv_timer.setText((String) msg.obj);
                }
            };
        }
        startTimer();
    }

    private void startTimer() {
        if (timer == null) {
            // A cancelled Timer cannot be rescheduled, so onPause nulls both objects and each
            // resume builds a new pair here.
            timer = new Timer("--");
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Whole seconds since baseTimer. Example: 3725 gives 3725/3600 = 1,
                        // (3725%3600)/60 = 2 and 3725%60 = 5, so "01:02:05". The "00" pattern only
                        // pads, so 100 hours prints as "100".
                        int timer = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
                        String timerStr = new DecimalFormat("00").format(timer / 3600) + ":" + new DecimalFormat("00").format(((timer % 3600) / 60)) + ":" + new DecimalFormat("00").format(timer % 60);
                        Message message = new Message();
                        message.obj = timerStr;
                        startTimehandler.sendMessage(message);
                    }
                };
                // A delay of 0 shows the current time immediately, then refreshes every 1000 ms.
                timer.scheduleAtFixedRate(timerTask, 0, 1000);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pending label updates are dropped and the timer thread is stopped while the screen is
        // not visible.
        if (startTimehandler != null) {
            startTimehandler.removeCallbacksAndMessages(null);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps startTimer from running before initData has created the handler
        // that each tick posts to.
        if (startTimehandler != null) {
            startTimer();
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        // The "VOICE" flag is cleared right after the request is queued, without waiting for the
        // server's reply.
        if (id == R.id.btn_hangup) {
            Log.i(TAG, "onClick: btn_hangup");
            CallHangUp();
            Prefs.commitBool("VOICE", false);
        } else if (id == R.id.ll_dial) {
            Log.i(TAG, "onClick: ll_dial");
            // The dial button toggles the keypad panel between shown and hidden.
            if ($(R.id.rl_dial).getVisibility() == View.GONE) {
                $(R.id.rl_dial).setVisibility(View.VISIBLE);
            } else {
                $(R.id.rl_dial).setVisibility(View.GONE);
            }
        } else if (id == R.id.ll_video) {
            Log.i(TAG, "onClick: ll_video");
            new GetCalledRequest().ChangeVideoCall(answerID);
        }

        //拨号盘
        else if (id == R.id.ll_1) {
            setVisible();
            sendDTMF("1");
        } else if (id == R.id.ll_2) {
            setVisible();
            sendDTMF("2");
        } else if (id == R.id.ll_3) {
            setVisible();
            sendDTMF("3");
        } else if (id == R.id.ll_4) {
            setVisible();
            sendDTMF("4");
        } else if (id == R.id.ll_5) {
            setVisible();
            sendDTMF("5");
        } else if (id == R.id.ll_6) {
            setVisible();
            sendDTMF("6");
        } else if (id == R.id.ll_7) {
            setVisible();
            sendDTMF("7");
        } else if (id == R.id.ll_8) {
            setVisible();
            sendDTMF("8");
        } else if (id == R.id.ll_9) {
            setVisible();
            sendDTMF("9");
        } else if (id == R.id.ll_star) {
            setVisible();
            sendDTMF("*");
        } else if (id == R.id.ll_0) {
            setVisible();
            sendDTMF("0");
        } else if (id == R.id.ll_jin) {
            setVisible();
            sendDTMF("#");
        }
    }

    /**
     * The symbol is appended to the shown number before the request is made, so the display
     * reflects every key pressed whatever the request's outcome. The body comes from
     * HttpParams.send_dtmf, and the reply is only logged.
     */
    private void sendDTMF(final String s) {
        String num = tv_dial_number.getText().toString() + s;
        tv_dial_number.setText(num);
        JSONObject list = HttpParams.send_dtmf(s);
        Log.i(TAG, "sendDTMF: list = " + list);
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/call/senddtmf/", list, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "sendDTMF: " + response.toString());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "sendDTMF: " + error.getMessage());
                    }
                });
       MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * This method does not finish the activity itself. If MixUtils.isObject accepts the reply, it
     * shows call_not_existed and opens MainActivity; if MixUtils.isDisable accepts it, it shows
     * call_processed. Any other reply is only logged.
     */
    private void CallHangUp() {
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/call/hangup/", null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "CallHangUp: " + response);
                        if (MixUtils.isObject(response)) {
                            ToastUtils.ToastError(VoiceActivity.this, getString(R.string.call_not_existed));
                            MixUtils.StartActivity(VoiceActivity.this, MainActivity.class);
                        } else if (MixUtils.isDisable(response)) {
                            ToastUtils.ToastError(VoiceActivity.this, getString(R.string.call_processed));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "CallHangUp: " + error.getMessage());
                    }
                });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Reveals the dialled-number row on the first key press; nothing here hides it again.
     */
    private void setVisible() {
        if (findViewById(R.id.ll_dial_up).getVisibility() == View.GONE) {
            findViewById(R.id.ll_dial_up).setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onReceiveMsg(String msgInfo) {
        // A message missing "e" or "service" throws from getString and is only logged, with no
        // screen change.
        try {
            JSONObject jsonObject = new JSONObject(msgInfo);
            if (jsonObject.getString("e").equals("video_call") && jsonObject.getString("service").equals("CallCore")) {
                Log.i(TAG, "onReceiveMsg: video_call");
                MixUtils.StartActivity(VoiceActivity.this, ConferenceControlActivity.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
