/*
 * Shows one of eight diagnostic screens in the container R.id.set_fl, chosen from a menu of
 * TextViews. Focus changes and clicks on a menu item both go through showFg. showFg records the
 * item in mOldView and calls showFragment, which builds one fragment transaction that hides the
 * held fragment and puts the chosen screen in the container. dispatchKeyEvent and onKeyDown steer
 * D-pad focus between the menu and the content. They toggle isAutoShow so that focus landing on a
 * menu item switches screens only when intended. The current index is kept in position, saved in
 * onSaveInstanceState and used again in onRestoreInstanceState.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.fragment.diagnose.AudioLookBackFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.CallInfoFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.InterceptFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.LogInfoFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.PingFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.SystemInfoFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.VideoInputFragment;
import cn.com.garvozo.c9gui.fragment.diagnose.VideoRefreshFragment;
import cn.com.garvozo.c9gui.utils.MixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话会议模块-诊断页面
 */
public class DiagnoseActivity extends BaseActivity implements View.OnFocusChangeListener {
    /**
     * Support fragment manager taken in onCreate; it must be set before any showFragment call,
     * since every transaction starts from it.
     */
    private FragmentManager fragmentManager;
    /**
     * Indexes 0 to 7 passed to showFragment and stored in position; they are only switch keys and
     * do not follow the order of the items in mView.
     */
    private static final int FRAGMENT_CALLINFO = 0;//通话信息
    private static final int FRAGMENT_AUDIOLOOKBACK = 1;//本地回音测试
    private static final int FRAGMENT_VIDEO_REFRESH = 2;//视频流刷新
    private static final int FRAGMENT_VIDEOINPUT = 3;//本地视频
    private static final int FRAGMENT_SYSTEMINFO = 4;//系统信息
    private static final int FRAGMENT_LOGINFO = 5;//日志信息
    private static final int FRAGMENT_PING = 6;//网络测试
    private static final int FRAGMENT_INTERCEPT = 7;//抓包
    /**
     * Bundle key under which position is saved and read back.
     */
    private static final String POSITION = "position";
    /**
     * Index last passed to showFragment, written to the Bundle in onSaveInstanceState.
     */
    private int position;
    /**
     * One field per screen; hideFragment clears all of them before each switch, so at most one is
     * non-null after a showFragment call.
     */
    private CallInfoFragment callInfoFragment;//通话信息
    private AudioLookBackFragment audioLookBackFragment;//本地回音测试
    private VideoRefreshFragment mVideoRefreshFragment;//视频流刷新
    private VideoInputFragment videoInputFragment;//本地视频
    private SystemInfoFragment systemInfoFragment;//系统信息
    private LogInfoFragment logInfoFragment;//日志信息
    private PingFragment pingFragment;//网络测试
    private InterceptFragment mInterceptFragment; //抓包

    /**
     * All eight menu TextViews, handed to MixUtils.enableClick together with the item being
     * selected.
     */
    private List<View> mView;
    /**
     * When false, onFocusChange ignores focus arriving on a menu item, so focus can move onto the
     * menu without replacing the content; dispatchKeyEvent sets and clears it.
     */
    private boolean isAutoShow = true;
    /**
     * Menu item whose screen was last shown; dispatchKeyEvent compares the leftward focus target
     * with it and onKeyDown sends focus back to it.
     */
    private View mOldView;
    /**
     * True for 10 ms after an up or down press inside the menu, during which further up or down
     * presses are swallowed.
     */
    private boolean isDown = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls need the inflated
        // views.
        setContentView(R.layout.diagnose_activity_layout);
        fragmentManager = getSupportFragmentManager();
        // No screen is shown here; the first appears when a menu item gains focus or is clicked,
        // or when saved state is restored.
        initView();
    }

    protected void initView() {
        // Looks up the title and the eight menu items, labels them through MyApp.getString, sets
        // wrap-around focus and registers this activity as focus listener on every item.
        TextView mDiagnose = (TextView) findViewById(R.id.diagnose);
        TextView callinfo = (TextView) findViewById(R.id.diagnose_callinfo_ll);
        TextView yinpinLoopBack = (TextView) findViewById(R.id.diagnose_yinpinloopback_ll);
        TextView shipininput = (TextView) findViewById(R.id.diagnose_shipininput_ll);
        TextView systeminfo = (TextView) findViewById(R.id.diagnose_systeminfo_ll);
        TextView loginfo = (TextView) findViewById(R.id.diagnose_loginfo_ll);
        TextView dump = (TextView) findViewById(R.id.diagnose_dump_ll);
        TextView tv_ping = (TextView) findViewById(R.id.tv_ping);
        TextView tvVideoRefresh = (TextView) findViewById(R.id.tv_video_refresh);

        tv_ping.setText(MyApp.getString("Network test"));
        mDiagnose.setText(MyApp.getString("Diagnostic"));
        callinfo.setText(MyApp.getString("Call information"));
        yinpinLoopBack.setText(MyApp.getString("Local audio loopback"));
        shipininput.setText(MyApp.getString("Video Input"));
        systeminfo.setText(MyApp.getString("System information"));
        loginfo.setText(MyApp.getString("Log information"));
        dump.setText(MyApp.getString("Packets dump"));
        tvVideoRefresh.setText(MyApp.getString("Video Intra Update"));

        // Up from call info goes to log info and down from log info returns to call info, so
        // vertical D-pad navigation wraps around the menu.
        callinfo.setNextFocusUpId(R.id.diagnose_loginfo_ll);
        loginfo.setNextFocusDownId(R.id.diagnose_callinfo_ll);

        // The list holds the eight menu items but not the title.
        mView = new ArrayList<>();
        mView.add(callinfo);
        mView.add(yinpinLoopBack);
        mView.add(tvVideoRefresh);
        mView.add(shipininput);
        mView.add(dump);
        mView.add(tv_ping);
        mView.add(systeminfo);
        mView.add(loginfo);


        // Every menu item reports focus here, so moving focus onto one is enough to switch screens
        // while isAutoShow is true.
        callinfo.setOnFocusChangeListener(this);
        yinpinLoopBack.setOnFocusChangeListener(this);
        shipininput.setOnFocusChangeListener(this);
        systeminfo.setOnFocusChangeListener(this);
        loginfo.setOnFocusChangeListener(this);
        dump.setOnFocusChangeListener(this);
        tv_ping.setOnFocusChangeListener(this);
        tvVideoRefresh.setOnFocusChangeListener(this);

    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gained focus matters and losing focus is ignored. With isAutoShow false, focus can
        // land on an item without a switch. Example: focus reaching the ping item calls showFg
        // with index 6.
        if (hasFocus && isAutoShow) {
            switch (v.getId()) {
                case R.id.diagnose_callinfo_ll:
                    showFg(mView, R.id.diagnose_callinfo_ll, FRAGMENT_CALLINFO);
                    break;
                case R.id.diagnose_yinpinloopback_ll:
                    showFg(mView, R.id.diagnose_yinpinloopback_ll, FRAGMENT_AUDIOLOOKBACK);
                    break;
                case R.id.diagnose_shipininput_ll:
                    showFg(mView, R.id.diagnose_shipininput_ll, FRAGMENT_VIDEOINPUT);
                    break;
                case R.id.diagnose_systeminfo_ll:
                    showFg(mView, R.id.diagnose_systeminfo_ll, FRAGMENT_SYSTEMINFO);
                    break;
                case R.id.diagnose_loginfo_ll:
                    showFg(mView, R.id.diagnose_loginfo_ll, FRAGMENT_LOGINFO);
                    break;
                case R.id.diagnose_dump_ll:
                    showFg(mView, R.id.diagnose_dump_ll, FRAGMENT_INTERCEPT);
                    break;
                case R.id.tv_ping:
                    showFg(mView, R.id.tv_ping, FRAGMENT_PING);
                    break;
                case R.id.tv_video_refresh:
                    showFg(mView, R.id.tv_video_refresh, FRAGMENT_VIDEO_REFRESH);
                    break;
            }
        }
    }


    /**
     * id is the view id of the menu item and position the fragment index. mOldView is recorded before the
     * switch.
     */
    private void showFg(List<View> list, int id, int position) {
        // MixUtils.enableClick receives the full menu list and the chosen item, looked up by id.
        MixUtils.enableClick(list, findViewById(id));
        mOldView = findViewById(id);
        showFragment(position);
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly, without calling super.
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Left pressed: when focus is in the content area, predict where it will go, to decide
        // whether landing on the menu should switch screens.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            // set_fl is the fragment container; getFocusedChild is non-null only while focus is
            // somewhere inside it.
            ViewGroup left = (ViewGroup) findViewById(R.id.set_fl);
            View currentFocus = left.getFocusedChild();
            if (currentFocus != null) {
                // The focused child may be a nested container, so the view that actually holds
                // focus is taken from the window before the search.
                currentFocus = getCurrentFocus();
                // FocusFinder runs the leftward search over the whole window that the framework
                // uses when it moves focus, so nextFocus predicts where focus will land.
                View nextFocus = FocusFinder.getInstance().findNextFocus((ViewGroup) getWindow().getDecorView(), currentFocus, View.FOCUS_LEFT);
                if (nextFocus != null) {
                    // Returning to the item already shown keeps auto-show on. Any other target
                    // turns it off, so a different menu item can take focus without swapping the
                    // content.
                    if (nextFocus == mOldView) {
                        isAutoShow = true;
                    } else {
                        isAutoShow = false;

                    }

                }
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            // The condition groups as (key-down and DPAD_DOWN) or (key-down and DPAD_UP), because
            // && binds tighter than ||, so only up or down key-down events reach this branch.
            Log.e("TAG", "dispatchKeyEvent: " + "ACTION_DOWN");
            // left_ll holds the menu; the throttle applies only while focus is inside it.
            ViewGroup left = (ViewGroup) findViewById(R.id.left_ll);
            View currentFocus = left.getFocusedChild();
            if (currentFocus != null) {
                // A vertical move within the menu always re-enables auto-show, so the next item to
                // take focus switches screens.
                isAutoShow = true;
                // A second up or down press within 10 ms of the last is consumed by returning
                // true, so rapid repeats move focus at most once per window instead of starting a
                // transaction for every item passed over.
                if (isDown) {
                    return true;
                }
                isDown = true;
                // The Handler is created on the thread dispatching key events and clears isDown
                // there after 10 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isDown = false;
                    }
                }, 10);
            }
        }
        // Other keys, and up or down presses that pass the throttle, go on to normal dispatch.
        return super.dispatchKeyEvent(event);
    }


    /**
     * 界面内容恢复回调
     *
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, which selects the call information screen.
        int position = savedInstanceState.getInt(POSITION);
        showFragment(position);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 保存界面内容
     *
     * @param savedInstanceState
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt(POSITION, position);
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * 根据用户点击的Tab的位置切换不同的Fragment视图及刷新数据
     *
     * @param position 代表当前用户点击的位置
     */
    private void showFragment(int position) {
        // Each call builds one transaction: hide and drop the held fragment, record position, add
        // the chosen screen, then commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // hideFragment nulls every fragment field, so the switch below creates a fresh fragment
        // that replaces the container's content.
        hideFragment(transaction);
        // position is stored even for an index outside 0 to 7; such an index adds nothing, and
        // only the hides are committed.
        this.position = position;
        switch (position) {
            case FRAGMENT_CALLINFO://通话信息
                if (callInfoFragment == null) {
                    callInfoFragment = new CallInfoFragment();
                    // replace removes every fragment added to set_fl, including ones hidden
                    // earlier in this same transaction, before adding the new one.
                    transaction.replace(R.id.set_fl, callInfoFragment);
                } else {
                    transaction.show(callInfoFragment);
                }
                break;

            case FRAGMENT_AUDIOLOOKBACK://本地回音测试
                if (audioLookBackFragment == null) {
                    audioLookBackFragment = new AudioLookBackFragment();
                    transaction.replace(R.id.set_fl, audioLookBackFragment);
                } else {
                    transaction.show(audioLookBackFragment);
                }
                break;

            case FRAGMENT_VIDEO_REFRESH://视频刷新
                if (mVideoRefreshFragment == null) {
                    mVideoRefreshFragment = new VideoRefreshFragment();
                    transaction.replace(R.id.set_fl, mVideoRefreshFragment);
                } else {
                    transaction.show(mVideoRefreshFragment);
                }
                break;

            case FRAGMENT_VIDEOINPUT://本地视频
                if (videoInputFragment == null) {
                    videoInputFragment = new VideoInputFragment();
                    transaction.replace(R.id.set_fl, videoInputFragment);
                } else {
                    transaction.show(videoInputFragment);
                }
                break;

            case FRAGMENT_SYSTEMINFO://系统信息
                if (systemInfoFragment == null) {
                    systemInfoFragment = new SystemInfoFragment();
                    transaction.replace(R.id.set_fl, systemInfoFragment);
                } else {
                    transaction.show(systemInfoFragment);
                }
                break;

            case FRAGMENT_LOGINFO://日志信息
                if (logInfoFragment == null) {
                    logInfoFragment = new LogInfoFragment();
                    transaction.replace(R.id.set_fl, logInfoFragment);
                } else {
                    transaction.show(logInfoFragment);
                }
                break;
            case FRAGMENT_PING://网络测试
                if (pingFragment == null) {
                    pingFragment = new PingFragment();
                    transaction.replace(R.id.set_fl, pingFragment);
                } else {
                    transaction.show(pingFragment);
                }
                break;
            case FRAGMENT_INTERCEPT://抓包
                if (mInterceptFragment == null) {
                    mInterceptFragment = new InterceptFragment();
                    transaction.replace(R.id.set_fl, mInterceptFragment);
                } else {
                    transaction.show(mInterceptFragment);
                }
                break;
        }
        try {
            // commitAllowingStateLoss lets the switch run after onSaveInstanceState, where a plain
            // commit would throw. Any other exception is logged and the transaction is dropped.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            cn.com.garvozo.c9gui.utils.Log.d("DiagnoseActivity", "Exception...." + e.toString());
        }
    }

    /**
     * 先隐藏所有的Fragment，防止有多个Fragment显示在界面上的情况
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction transaction) {

        // Hides each held fragment in the given transaction and clears its field; the hides take
        // effect only when the caller commits.
        if (callInfoFragment != null) {
            transaction.hide(callInfoFragment);
            callInfoFragment = null;
        }
        if (audioLookBackFragment != null) {
            transaction.hide(audioLookBackFragment);
            audioLookBackFragment = null;
        }
        if (mVideoRefreshFragment != null) {
            transaction.hide(mVideoRefreshFragment);
            mVideoRefreshFragment = null;
        }
        if (videoInputFragment != null) {
            transaction.hide(videoInputFragment);
            videoInputFragment = null;
        }
        if (systemInfoFragment != null) {
            transaction.hide(systemInfoFragment);
            systemInfoFragment = null;
        }
        if (logInfoFragment != null) {
            transaction.hide(logInfoFragment);
            logInfoFragment = null;
        }
        if (pingFragment != null) {
            transaction.hide(pingFragment);
            pingFragment = null;
        }
        if (mInterceptFragment != null) {
            transaction.hide(mInterceptFragment);
            mInterceptFragment = null;
        }

    }

    /**
     * Click handler with the single View parameter that android:onClick in a layout requires; it
     * routes the menu ids it lists through showFg, as onFocusChange does.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.diagnose_callinfo_ll:
                showFg(mView, R.id.diagnose_callinfo_ll, FRAGMENT_CALLINFO);
                break;
            case R.id.diagnose_yinpinloopback_ll:
                showFg(mView, R.id.diagnose_yinpinloopback_ll, FRAGMENT_AUDIOLOOKBACK);
                break;
            case R.id.diagnose_shipininput_ll:
                showFg(mView, R.id.diagnose_shipininput_ll, FRAGMENT_VIDEOINPUT);
                break;
            case R.id.diagnose_systeminfo_ll:
                showFg(mView, R.id.diagnose_systeminfo_ll, FRAGMENT_SYSTEMINFO);
                break;
            case R.id.tv_ping:
                showFg(mView, R.id.tv_ping, FRAGMENT_PING);
                break;
            case R.id.tv_video_refresh:
                showFg(mView, R.id.tv_video_refresh, FRAGMENT_VIDEO_REFRESH);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onKeyDown runs only for keys that no view has consumed during dispatch.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (mOldView != null) {
                    // When the shown screen is ping or packet dump, left returns false without
                    // calling super. For any other screen, focus is pulled back to the menu item
                    // whose screen is shown.
                    if (mOldView == findViewById(R.id.tv_ping)) {
                        return false;
                    } else if (mOldView == findViewById(R.id.diagnose_dump_ll)) {
                        return false;
                    } else {
                        mOldView.requestFocus();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
