/*
 * Full-screen splash that copies launch extras into global settings, starts the message
 * dispatchers and state singletons, then hands off to InitData to pick the next screen. onCreate
 * reads the server URL, device model, connection type and password into API.IP, Constants and
 * Prefs. initData then resets session flags and registers receivers. The call-list check is posted
 * 500 ms later on a MyHander. onPause cancels a pending check by clearing the handler, and
 * onResume reposts it only if it has not yet run, so it runs at most once per instance.
 */
package cn.com.garvozo.gui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.gui.activity.settings.viewmodel.GuideViewModel;
import cn.com.garvozo.gui.fragment.contacts.company.Sign;
import cn.com.garvozo.gui.guard.Receiver;
import cn.com.garvozo.gui.message.AsyncMessageDispatcher;
import cn.com.garvozo.gui.message.OtaMessageDispatcher;
import cn.com.garvozo.gui.request.BaseEncryption;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import cn.com.garvozo.gui.state.OtaState;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.CrashHandler;
import com.zalmezo.device_manger.utils.Prefs;

import java.lang.ref.WeakReference;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";;
    /**
     * Null while paused; onResume takes a null handler to mean that a pending check was cancelled.
     */
    private MyHander handler;
    /**
     * Set when the delayed check fires, so later resumes never start InitData again.
     */
    private boolean sysInfoChecked;

    /**
     * The provider is scoped to the MyApp application object as its ViewModelStoreOwner, so
     * GuideViewModel is shared across the app rather than tied to this activity. It is built
     * during field initialisation, before onCreate.
     */
    private final ViewModelProvider viewModelProvider =
            new ViewModelProvider(MyApp.getInstance());
    private final GuideViewModel guideViewModel =
            viewModelProvider.get(GuideViewModel.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");

        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Comes after requestWindowFeature, since Android rejects window features requested once
        // content is set.
        setContentView(R.layout.splash_activity);

        handler = new MyHander(this);

        TextView tip_tv = findViewById(R.id.tv_tips);
        tip_tv.setText(getString(R.string.tip_init));

        //接收参数
        Bundle bundle = getIntent().getExtras();
        // All extras are optional; with no bundle, API.IP, the Constants fields and the rh_* prefs
        // keep their current values.
        if (bundle != null) {
            String url = bundle.getString("url");
            if (!TextUtils.isEmpty(url)) {
                Log.i(TAG, "onCreate: url>> " + url);
                API.IP = url;
                // rh_url keeps the given URL only when it is one of the two known hosts on port
                // 6080. Any other URL still becomes API.IP, but rh_url falls back to
                // CONFERENCE_URL.
                if (TextUtils.equals("http://" + Constants.LINK_HOST + ":6080", url) || TextUtils.equals("http://" + Constants.WIFI_HOST + ":6080", url)) {
                    Prefs.commitStr("rh_url", url);
                } else {
                    Prefs.commitStr("rh_url", Constants.CONFERENCE_URL);
                }

            }
            Constants.TERMINAL_VERSIONS = bundle.getString("device_info");
            // Models P51, P53 and Cw30 use the first key and identity pair; any other value,
            // including null, uses the second.
            if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")
                    || TextUtils.equals(Constants.TERMINAL_VERSIONS, "Cw30")) {
                Prefs.commitStr("rh_key", Sign.RH_KEY);
                Prefs.commitStr("rh_identity", Sign.RH_IDENTITY);
            } else {
                Prefs.commitStr("rh_key", Sign.RH_KEY2);
                Prefs.commitStr("rh_identity", Sign.RH_IDENTITY2);
            }
            Constants.VTOUCH_IP = bundle.getString("vTouch_ip");
            Constants.CONNECTION = bundle.getString("connection");

            Log.i(TAG, "onCreate: connection>> " + Constants.CONNECTION + " TERMINAL_VERSIONS>> " + Constants.TERMINAL_VERSIONS);
            // The password is applied only for Ethernet or Wi-Fi connections, and only when it is
            // non-empty; it sets basic credentials with the fixed user name admin.
            if (TextUtils.equals(Constants.CONNECTION, "Ethernet") || TextUtils.equals(Constants.CONNECTION, "Wi-Fi")) {
                String password = bundle.getString("password");
                if (!TextUtils.isEmpty(password)) {
                    Log.i(TAG, "onCreate: password received");
                    BaseEncryption.getInstance().initBasic("admin", password);
                }
            }
        }

        initData();
    }


    private void initData() {
        Log.i(TAG, "initData: ");
        //清除
        Prefs.commitBool("meetingConnectStatus", false);
        Prefs.commitBool("voice_status", false);
        Prefs.commitInt("initData_MEETING_TIME", 0);
        //设置系统未工作状态
        guideViewModel.setSystemSleepTime(SplashActivity.this, false);
        //-- 初始化奔溃日志
        CrashHandler.getInstance().init(MyApp.get().getApplicationContext());

        // Each dispatcher is started before its receivers are registered, while Receiver.init and
        // the CommonState refresh in InitData come later, in the delayed check.
        AsyncMessageDispatcher.getInstance().start(MyApp.get().getApplicationContext());
        AsyncMessageDispatcher.getInstance().registerReceiver(CommonState.getInstance());
        AsyncMessageDispatcher.getInstance().registerReceiver(Receiver.getInstance());
        OtaMessageDispatcher.getInstance().start(MyApp.get().getApplicationContext());
        OtaMessageDispatcher.getInstance().registerReceiver(OtaState.getInstance());
        // Called only so that the singleton gets created; the result is not kept.
        MeetingStateProvider.getInstance();
        //查看是否存在通话
        postSysInfoCheck();
    }

    private void postSysInfoCheck() {
        // sysInfoChecked is set before InitData runs, so a resume while the request is in flight
        // posts no second check.
        handler.postDelayed(() -> {
            sysInfoChecked = true;
            new InitData().getSysInfo(SplashActivity.this);
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is null only after onPause. For example, a pause at 300 ms cancels the
        // check, and this posts it again with a fresh 500 ms delay.
        if (handler == null && !sysInfoChecked) {
            handler = new MyHander(this);
            postSysInfoCheck();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
        // Removing callbacks also cancels the 500 ms call-list check. If the splash pauses before
        // that fires, it is posted again on resume.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

    /**
     * Keeps the activity in a WeakReference and adds no message handling of its own; posting and
     * cancelling use the base Handler behaviour.
     */
    public class MyHander extends Handler {
        private final WeakReference<SplashActivity> mActivity;

        private MyHander(SplashActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

    }
}
