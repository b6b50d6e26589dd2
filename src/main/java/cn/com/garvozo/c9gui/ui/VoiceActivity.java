/*
 * Runs the screen for an audio-only call: it shows the peer name, a running call timer, a dialpad
 * that sends DTMF tones, and input/output audio panels swapped into a fragment slot. onCreate
 * wires the views, starts a one-second Timer whose task posts "mm:ss" text to a main-thread
 * Handler, and registers a broadcast receiver for call events. Those events, parsed in initParse,
 * either switch to the video conference screen or close this one. Button presses reach onClick,
 * which hangs up, toggles the dialpad, requests a switch to video or opens settings. onDestroy
 * tears down the handler messages, the timer and the receiver.
 */
package cn.com.garvozo.c9gui.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivityVoiceBinding;
import cn.com.garvozo.c9gui.legacy.request.GetCalledRequest;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.conference.FragmentInputSet;
import cn.com.garvozo.c9gui.ui.conference.FragmentOutputSetV;
import cn.com.garvozo.c9gui.ui.setting.SettingsActivity;

import com.android.volley.Request;
import com.zalmezo.conf.asyncevent.AudioObservable;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceActivity extends BaseActivity<ActivityVoiceBinding> {
    private static final String TAG = "VoiceActivity";
    /**
     * Holds both panel fragments; showFragment and hideFragments walk this list to decide what to
     * hide, so a panel left out of it would never be hidden.
     */
    private final List<Fragment> fragmentArrayList = new ArrayList<>();
    private final FragmentInputSet fragmentInputSet = new FragmentInputSet();
    private final FragmentOutputSetV fragmentOutputSet = new FragmentOutputSetV();
    /**
     * Created in initData on the thread running onCreate, so its messages are handled on the main
     * thread and may touch views; the timer task itself runs on the Timer's background thread.
     */
    private TimeHandler startTimehandler;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Peer id read from the launching intent in initData and passed to ChangeVideoCall when the
     * video button is pressed; it is null if the extra is absent.
     */
    private String answerID;
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Intents without extras, and packet-loss notices, are dropped before parsing; every
            // other event's jsonObject string goes to initParse.
            if (extras == null || TextUtils.equals(extras.getString("service"), "Packetloss"))
                return;
            String jsonObject = extras.getString("jsonObject");

            initParse(jsonObject);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);


        // The list is filled here, before initView wires the panel click handlers that later hide
        // its members.
        fragmentArrayList.add(fragmentInputSet);
        fragmentArrayList.add(fragmentOutputSet);
        initView();
        initData();
        // The receiver registered here is unregistered in onDestroy, so the two calls must stay
        // paired.
        RegisterReceiver();

        setVideoVisible();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent in setVideoVisible read the new extras
        // rather than those the activity was first started with.
        setIntent(intent);
         setVideoVisible();
    }

    private void setVideoVisible() {
        // The video button is hidden only when the extra isReceivedOnlyAudio is present and true;
        // a missing extra or bundle leaves it visible.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isReceivedOnlyAudio")) {
            binding.llVideo.setVisibility(View.GONE);
        } else {
            binding.llVideo.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("DefaultLocale")
    protected void initView() {
        binding.btnHangup.setText(R.string.hang_up);
        binding.tvTitle.setText(R.string.vilin_conference_name);
        binding.tvVoiceToVideo.setText(R.string.Switch_back_to_video);
        binding.tvDial.setText(R.string.Dialpad);

        rootBinding.clRoot.setBackgroundResource(R.color.call_background);


        rootBinding.setting.setVisibility(View.GONE);
        Log.d(TAG, "iv_settings:  GONE");

        // Both observers are registered with this activity as owner and only swap the panel
        // background between open and closed artwork.
        AudioObservable.getInstance().muteIn.observe(this, (isMute) -> {
            if (isMute) {
                binding.llInputSet.setBackgroundResource(R.drawable.bg_conference_input_close);
            } else {
                binding.llInputSet.setBackgroundResource(R.drawable.bg_conference_input);
            }
        });
        AudioObservable.getInstance().muteOut.observe(this, (isMute) -> {
            if (isMute) {
                binding.llOutputSet.setBackgroundResource(R.drawable.bg_conference_output_close);
            } else {
                binding.llOutputSet.setBackgroundResource(R.drawable.bg_conference_output);
            }
        });
        // Clicking the selected panel again closes it: the centre area returns and every panel
        // fragment is hidden. Otherwise this panel is selected, the other is deselected, the
        // centre becomes INVISIBLE (keeping its layout space) and the input fragment is shown in
        // the slot.
        binding.llInputSet.setOnClickListener(v -> {
            if (binding.llInputSet.isSelected()) {
                binding.llInputSet.setSelected(false);
                binding.llCenter.setVisibility(View.VISIBLE);
                hideFragments(fragmentArrayList);
            } else {
                binding.llInputSet.setSelected(true);
                binding.llOutputSet.setSelected(false);
                if (binding.llCenter.getVisibility() == View.VISIBLE)
                    binding.llCenter.setVisibility(View.INVISIBLE);
                showRightFragment(fragmentInputSet);
            }
        });
        // Mirrors the input panel handler with the roles of the two panels swapped.
        binding.llOutputSet.setOnClickListener(v -> {
            if (binding.llOutputSet.isSelected()) {
                binding.llOutputSet.setSelected(false);
                binding.llCenter.setVisibility(View.VISIBLE);
                hideFragments(fragmentArrayList);
            } else {
                binding.llOutputSet.setSelected(true);
                binding.llInputSet.setSelected(false);
                if (binding.llCenter.getVisibility() == View.VISIBLE)
                    binding.llCenter.setVisibility(View.INVISIBLE);
                showRightFragment(fragmentOutputSet);
            }
        });

    }

    @SuppressLint("DefaultLocale")
    protected void initData() {
        Intent intent = getIntent();
        String AnswerName = intent.getStringExtra("AnswerName");
        answerID = intent.getStringExtra("AnswerID");
        binding.tvConferenceNumber.setText(AnswerName);
        // Elapsed realtime is used as the base so the timer is unaffected by wall-clock changes;
        // the same value is saved as START_MEETING_TIME.
        final long baseTimer = SystemClock.elapsedRealtime();
        Log.i(TAG, "initData: baseTimer = " + baseTimer);

        Prefs.commitLong("START_MEETING_TIME", baseTimer);
        if (startTimehandler == null) {
            startTimehandler = new TimeHandler(VoiceActivity.this);
        }

        // Existing Timer and task objects are kept; scheduling an already scheduled TimerTask
        // again throws IllegalStateException, so the schedule call below must run only once per
        // task.
        if (mTimer == null) {
            mTimer = new Timer("--");
        }
        if (mTimerTask == null) {

            mTimerTask = new TimerTask() {
                @SuppressLint("DefaultLocale")
                @Override
                public void run() {
                    int times = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);

                    // A stored offset in seconds from initData_MEETING_TIME, default 0, is added
                    // to the elapsed seconds.
                    int savedTimer = Prefs.getInt("initData_MEETING_TIME", 0);

                    // Hours are dropped from the display: a total of 3725 gives 3725 % 3600 / 60 =
                    // 2 and 3725 % 60 = 5, shown as "02:05".
                    int total = times + savedTimer;
                    // minutes and seconds as "mm:ss"
                    String timerShow = new DecimalFormat("00").format(total % 3600 / 60) + ":"
                            + new DecimalFormat("00").format(total % 60);
                    Message message = new Message();
                    message.obj = timerShow;
                    // The text goes to the main-thread handler because views cannot be updated
                    // from the Timer thread.
                    startTimehandler.sendMessage(message);
                }
            };
        }
        // Fires immediately and then every 1000 ms at a fixed rate, so delayed runs are caught up
        // rather than skipped.
        mTimer.scheduleAtFixedRate(mTimerTask, 0, 1000);

        // IS_CLICK_SETTINGS is set to 1 here, on hang-up and on switching to video; only the
        // settings button sets it to 10.
        MixUtils.mapInt.put("IS_CLICK_SETTINGS", 1);
        Log.i(TAG, "onCreate ");


    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Hangs up through the shared request helper and clears the VOICE preference; the
            // screen itself is not finished here.
            case R.id.btn_hangup:
                CommonRequest.getInstance().CallHangUp(this);
                Prefs.commitBool("VOICE", false);

                MixUtils.mapInt.put("IS_CLICK_SETTINGS", 1);
                break;
            case R.id.ll_dial:
                // Toggles the dialpad between GONE and VISIBLE, while the dial button ends up
                // selected in both cases.
                if (binding.rlDial.getVisibility() == View.GONE) {
                    binding.rlDial.setVisibility(View.VISIBLE);
                } else {
                    binding.rlDial.setVisibility(View.GONE);
                }
                binding.llDial.setSelected(true);
                binding.llVideo.setSelected(false);
                break;
            case R.id.ll_video:

                binding.llDial.setSelected(false);
                binding.llVideo.setSelected(true);
                // Requests that the call with answerID become a video call; this screen stays open
                // here and is left only when initParse sees a video_call event.
                GetCalledRequest getCalled = new GetCalledRequest(this);
                getCalled.ChangeVideoCall(answerID);

                break;
            case R.id.ll_settings:
                // Settings stay closed while the shared meeting state reports being in a meeting.
                if (MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                    return;
                }
                MixUtils.mapInt.put("IS_CLICK_SETTINGS", 10);
                MixUtils.StartSettingActivity(this, SettingsActivity.class);
                break;
            case R.id.ll_1:
                // Each key first makes the dialled-digits row visible, then appends and sends its
                // symbol.
                setVisible();
                sendDTMF("1");
                break;
            case R.id.ll_2:
                setVisible();
                sendDTMF("2");
                break;
            case R.id.ll_3:
                setVisible();
                sendDTMF("3");
                break;
            case R.id.ll_4:
                setVisible();
                sendDTMF("4");
                break;
            case R.id.ll_5:
                setVisible();
                sendDTMF("5");
                break;
            case R.id.ll_6:
                setVisible();
                sendDTMF("6");
                break;
            case R.id.ll_7:
                setVisible();
                sendDTMF("7");
                break;
            case R.id.ll_8:
                setVisible();
                sendDTMF("8");
                break;
            case R.id.ll_9:
                setVisible();
                sendDTMF("9");
                break;
            case R.id.ll_0:
                setVisible();
                sendDTMF("0");
                break;
            case R.id.ll_star:
                setVisible();
                sendDTMF("*");
                break;
            case R.id.ll_jin:
                setVisible();
                sendDTMF("#");
                break;
        }


    }

    private void sendDTMF(String dtmf) {
        // The digit is appended to the display before the request goes out, so the display shows
        // every key pressed even when a request fails.
        String text = binding.tvDialNumber.getText().toString();
        text = text + dtmf;
        binding.tvDialNumber.setText(text);
        JSONObject sendDtmf = HttpParams.send_dtmf(dtmf);
        try {
            // The parameters are re-parsed from their string form into a new object that is handed
            // to the request.
            JSONObject jsonObject = new JSONObject(sendDtmf.toString());
            // POST to the DTMF endpoint; success and error are both only logged, with no retry or
            // feedback to the user.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "/api/v1/call/senddtmf/", jsonObject,
                    response -> Log.d(TAG, "SENDDTMF :" + response),
                    error -> Log.e(TAG, "onErrorResponse: " + error));
            MyApp.get().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setVisible() {
        if (binding.llDialUp.getVisibility() == View.GONE) {
            binding.llDialUp.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        MixUtils.cameraControl("indirect");
    }

    protected  void  initParse(String jsonData) {
        Log.d(TAG, "onReceiveMsg: " + jsonData);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonData);
            // getString throws JSONException when e or service is missing, which the catch below
            // handles by printing the trace; only CallCore events are acted on.
            if (jsonObject.getString("e").equals("video_call") && jsonObject.getString("service").equals("CallCore")) {
                Log.i(TAG, "onReceiveMsg: video_call");
                //视频来电转发了视频来电后 自动切换成视频通话
                MixUtils.StartActivity(VoiceActivity.this, ConferenceControlActivity.class, String.valueOf(4));
                MixUtils.mapInt.put("IS_CLICK_SETTINGS", 1);
                finish();
            } else if (jsonObject.getString("e").equals("audio_call") && jsonObject.getString("service").equals("CallCore")) {
                // an audio call needs no action here
            } else if (jsonObject.getString("e").equals("missed_call")
                    && jsonObject.getString("service").equals("CallCore")) {
                // A missed_call event closes this screen without starting another.
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void RegisterReceiver() {
        IntentFilter myfilter = new IntentFilter();
        myfilter.addAction("com.garvozo.webservice.Event");
        registerReceiver(mBroadcastReceiver, myfilter);
    }

    private void hideFragments(List<Fragment> fragments) {
        FragmentTransaction fragmentTransaction = getFragmentTransaction();
        for (Fragment fragment : fragments) {
            // Only fragments that are added and not already hidden are hidden, so fragments never
            // shown are left alone.
            if (fragment.isAdded() && !fragment.isHidden()) {
                fragmentTransaction.hide(fragment);
            }
        }
        Log.e(TAG, " hideFragments: is destoryed " + fragmentTransaction);
        // No commit once the fragment manager is destroyed; the built transaction is simply
        // dropped.
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        fragmentTransaction.commit();
    }

    private void showRightFragment(Fragment fragment) {
        log.i("show Fragment:" + fragment.getClass().getSimpleName());
        showFragment(R.id.slot, fragment, fragmentArrayList);
    }

    private void showFragment(int frame, Fragment showFragment, List<Fragment> fragments) {
        log.i("showFragment: " + showFragment.getClass().getSimpleName());
        log.i("isAdded(): " + showFragment.isAdded());
        log.i("isHidden(): " + showFragment.isHidden());
        // An already visible fragment needs no transaction.
        if (showFragment.isAdded() && !showFragment.isHidden()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getFragmentTransaction();
        // The first display adds the fragment into the frame; later displays only unhide it,
        // keeping its existing instance.
        if (showFragment.isAdded()) {
            log.i("ft.show");
            fragmentTransaction.show(showFragment);
        } else {
            log.i("ft.add");
            fragmentTransaction.add(frame, showFragment);
        }
        for (Fragment fragment : fragments) {
            // Compared by identity, so only the very fragment being shown is skipped.
            if (showFragment == fragment) {
                log.i("ft.continue");
                continue;
            }
            if (fragment.isAdded() && !fragment.isHidden()) {
                log.i("ft.hide");
                fragmentTransaction.hide(fragment);
            }
        }
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        fragmentTransaction.commit();
    }

    private FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (startTimehandler != null) {
            log.e("remove Messages");
            // Passing null removes every pending timer message so queued ticks do not reach the
            // views after destruction.
            startTimehandler.removeCallbacksAndMessages(null);
        }
        if (mTimer != null) {
            log.e("end timer");
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            log.e("end timerTask");
            mTimerTask.cancel();
            mTimerTask = null;
        }
        // Pairs with RegisterReceiver in onCreate.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    public class TimeHandler extends Handler {
        private final WeakReference<Context> mContext;

        private TimeHandler(Context context) {
            this.mContext = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (binding.tvConferenceNumber == null) {
                return;
            }
            // While showHeartStopDialog is set, ticks are dropped and the label keeps its last
            // value; the count itself keeps running because each tick is derived from baseTimer.
            if (!showHeartStopDialog) {
                binding.tvTimer.setText((String) msg.obj);
            }
        }
    }
}
