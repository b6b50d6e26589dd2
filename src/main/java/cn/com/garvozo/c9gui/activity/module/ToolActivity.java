/*
 * Runs a tool screen with a scrollable list of items (set_scroll) beside a content frame (set_fl),
 * where clicking an item swaps the panel shown in the frame. Each switch goes through
 * showFragment, which first calls hideFragment to remove and forget every open panel and then adds
 * a new one in the same transaction. The three test items instead show a blank panel and fire a
 * GET request whose reply is only logged. Remote-control arrow keys are steered between list and
 * frame by changing the focusability of the two containers in onKey and onKeyDown, and
 * mOldFocusView records which list item opened the current panel. The last requested panel number
 * is saved with the instance state and reopened after the activity is recreated.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.fragment.diagnose.AudioLookBackFragment;
import cn.com.garvozo.c9gui.fragment.set.NetWorkSetFragment;
import cn.com.garvozo.c9gui.fragment.tool.BlankFragment;
import cn.com.garvozo.c9gui.fragment.tool.CallLookBackFragment;
import cn.com.garvozo.c9gui.fragment.tool.CallTestFragment;
import cn.com.garvozo.c9gui.fragment.tool.FanControlFragment;
import cn.com.garvozo.c9gui.fragment.tool.SerialInfoFragment;
import cn.com.garvozo.c9gui.fragment.tool.ShowLogoFragment;
import cn.com.garvozo.c9gui.fragment.tool.VersionInfoFragment;
import cn.com.garvozo.c9gui.fragment.tool.ZjyInfoFragment;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the key listener for five list items, those whose panels have a registered first focus
 * target in UtilsList.
 */
public class ToolActivity extends BaseActivity implements View.OnKeyListener {

    /**
     * Panel numbers used as the cases in showFragment and as the value saved under POSITION; 0
     * stands for no panel and matches no case.
     */
    public static final int FRAGMENT_NETWORKSET = 1;
    public static final int FRAGMENT_AUDIOLOOKBACK = 2;
    public static final int FRAGMENT_CALLLOOKBACK = 3;
    public static final int FRAGMENT_SERIALINFO = 4;
    public static final int FRAGMENT_SHOWLOGO = 5;
    public static final int FRAGMENT_VERSIONINFO = 6;
    public static final int FRAGMENT_CALLTEST = 7;
    public static final int FRAGMENT_FANCONTROL = 8;
    public static final int FRAGMENT_ZJYINFO = 9;
    public static final int FRAGMENT_BLANK = 10;
    private static final String TAG = "ToolActivity";
    /**
     * Bundle key for the last requested panel number.
     */
    public static final String POSITION = "position";
    /**
     * Panel references: after each showFragment call at most one of these is non-null, the panel
     * currently added to set_fl.
     */
    private ZjyInfoFragment zjyInfoFragment;
    private FanControlFragment fanControlFragment;
    private CallTestFragment callTestFragment;
    private VersionInfoFragment versionInfoFragment;
    private ShowLogoFragment showLogoFragment;
    private SerialInfoFragment serialInfoFragment;
    private CallLookBackFragment callLookBackFragment;
    private AudioLookBackFragment audioLookBackFragment;
    private NetWorkSetFragment netWorkSetFragment;
    private BlankFragment blankFragment;
    private List<Fragment> list = new ArrayList<>();
    /**
     * Assigned at the end of onCreate; showFragment and onRestoreInstanceState read it, so neither
     * may run before onCreate does.
     */
    public FragmentManager fragmentManager;
    private FrameLayout set_fl;
    private ScrollView set_scroll;
    /**
     * List item that opened the current panel; LEFT returns focus to it, and while it is set, UP
     * and DOWN stay inside whichever area holds focus.
     */
    private View mOldFocusView;




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the number last passed to showFragment, or 0 when no panel has been opened.
        super.onSaveInstanceState(outState);
        outState.putInt(POSITION, position);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt yields 0 when the key is absent, and 0 matches no panel, so only the remove step
        // runs. fragmentManager is set in onCreate, which always runs before this callback.
        FragmentTransaction restored = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == R.id.set_fl) {
                restored.remove(fragment);
            }
        }
        restored.commit();
        // For example, a saved 4 reopens SerialInfoFragment; a saved 0 leaves the frame empty.
        int position = savedInstanceState.getInt(POSITION);
        showFragment(position);
        // Called last, so the view state restore that follows runs after the panel switch has been
        // set up.
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Set by showFragment before its switch, so even a value that matches no case is what
     * onSaveInstanceState saves.
     */
    private int position;
    /**
     * Holds only the transaction of the latest showFragment call; it is replaced on every call.
     */
    private FragmentTransaction ft;


    /**
     * Swaps the panel shown in set_fl. Everything runs in one transaction: hideFragment removes
     * whatever was open, then the requested panel is added, so the switch is a single step. A
     * position outside 1 to 10, including 0, matches no case, so the call only removes and commits.
     */
    public void showFragment(int position) {
        // commit() is used rather than commitAllowingStateLoss(), so calling this after
        // onSaveInstanceState throws IllegalStateException.
        ft = fragmentManager.beginTransaction();
        hideFragment(ft);

        this.position = position;
        switch (position) {
            case FRAGMENT_NETWORKSET:
                // hideFragment has just cleared every panel field, so this check is always true. A
                // fresh instance is added on each call, and earlier instances have been removed
                // from set_fl. The same holds for every case below.
                if (netWorkSetFragment == null) {
                    netWorkSetFragment = new NetWorkSetFragment();
                    ft.add(R.id.set_fl, netWorkSetFragment);
                } else {
                    ft.show(netWorkSetFragment);
                }

                break;
            case FRAGMENT_AUDIOLOOKBACK:
                if (audioLookBackFragment == null) {
                    audioLookBackFragment = new AudioLookBackFragment();

                    ft.add(R.id.set_fl, audioLookBackFragment);
                } else {
                    ft.show(audioLookBackFragment);

                }
                break;
            case FRAGMENT_CALLLOOKBACK:
                if (callLookBackFragment == null) {
                    callLookBackFragment = new CallLookBackFragment();

                    ft.add(R.id.set_fl, callLookBackFragment);
                } else {
                    ft.show(callLookBackFragment);

                }
                break;
            case FRAGMENT_SERIALINFO:
                if (serialInfoFragment == null) {
                    serialInfoFragment = new SerialInfoFragment();
                    ft.add(R.id.set_fl, serialInfoFragment);
                } else {
                    ft.show(serialInfoFragment);

                }
                break;
            case FRAGMENT_SHOWLOGO:
                if (showLogoFragment == null) {
                    showLogoFragment = new ShowLogoFragment();

                    ft.add(R.id.set_fl, showLogoFragment);
                } else {
                    ft.show(showLogoFragment);

                }
                break;
            case FRAGMENT_VERSIONINFO:
                if (versionInfoFragment == null) {
                    versionInfoFragment = new VersionInfoFragment();

                    ft.add(R.id.set_fl, versionInfoFragment);
                } else {
                    ft.show(versionInfoFragment);

                }
                break;
            case FRAGMENT_CALLTEST:
                if (callTestFragment == null) {
                    callTestFragment = new CallTestFragment();

                    ft.add(R.id.set_fl, callTestFragment);
                } else {
                    ft.show(callTestFragment);

                }
                break;
            case FRAGMENT_FANCONTROL:
                if (fanControlFragment == null) {
                    fanControlFragment = new FanControlFragment();

                    ft.add(R.id.set_fl, fanControlFragment);
                } else {
                    ft.show(fanControlFragment);

                }
                break;
            case FRAGMENT_ZJYINFO:
                if (zjyInfoFragment == null) {
                    zjyInfoFragment = new ZjyInfoFragment();

                    ft.add(R.id.set_fl, zjyInfoFragment);
                } else {
                    ft.show(zjyInfoFragment);

                }
                break;
            // Last case, so it needs no break.
            case FRAGMENT_BLANK:
                if (blankFragment == null) {
                    blankFragment = new BlankFragment();

                    ft.add(R.id.set_fl, blankFragment);
                } else {
                    ft.show(blankFragment);
                }
        }
        ft.commit();//注意提交事务执行
    }

    /**
     * Removes every panel that is still referenced and drops the reference. After this,
     * showFragment treats each panel as never created.
     */
    public void hideFragment(FragmentTransaction ft) {
        // Each field is checked separately, so the order of the removals has no effect; all of
        // them end up in the caller's transaction and take effect only when that transaction
        // commits.
        if (netWorkSetFragment != null) {
            ft.remove(netWorkSetFragment);
            netWorkSetFragment = null;
        }
        if (audioLookBackFragment != null) {
            ft.remove(audioLookBackFragment);
            audioLookBackFragment = null;
        }
        if (callLookBackFragment != null) {
            ft.remove(callLookBackFragment);
            callLookBackFragment = null;
        }
        if (serialInfoFragment != null) {
            ft.remove(serialInfoFragment);
            serialInfoFragment = null;
        }
        if (showLogoFragment != null) {
            ft.remove(showLogoFragment);
            showLogoFragment = null;
        }
        if (versionInfoFragment != null) {
            ft.remove(versionInfoFragment);
            versionInfoFragment = null;
        }
        if (callTestFragment != null) {
            ft.remove(callTestFragment);
            callTestFragment = null;
        }
        if (fanControlFragment != null) {
            ft.remove(fanControlFragment);
            fanControlFragment = null;
        }
        if (zjyInfoFragment != null) {
            ft.remove(zjyInfoFragment);
            zjyInfoFragment = null;
        }
        if (blankFragment != null) {
            ft.remove(blankFragment);
            blankFragment = null;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tool);
        // Both helpers look views up in the layout, so they depend on setContentView having run
        // first.
        initView();
        initLang();

        fragmentManager = getSupportFragmentManager();
    }

    /**
     * 初始化语言
     */
    private void initLang() {
        // All twelve list labels; the ids must exist in activity_tool, or findViewById returns
        // null and the setText calls below throw.
        TextView setNetwork = (TextView) findViewById(R.id.set_network);
        TextView setLenTest = (TextView) findViewById(R.id.set_len_test);
        TextView setHotPixelTest = (TextView) findViewById(R.id.set_hotpixel_test);
        TextView setBurnTest = (TextView) findViewById(R.id.set_burn_test);
        TextView setAudioLoopbackTest = (TextView) findViewById(R.id.set_audio_loopback_test);
        TextView setCallLoopbackTest = (TextView) findViewById(R.id.set_call_loopback_test);
        TextView setSerialInfo = (TextView) findViewById(R.id.set_serial_info);
        TextView setCallTest = (TextView) findViewById(R.id.set_call_test);
        TextView setFanControl = (TextView) findViewById(R.id.set_fan_control);
        TextView setVerison = (TextView) findViewById(R.id.set_version_Info);
        TextView setLogo = (TextView) findViewById(R.id.set_logo_info);
        TextView setZjy = (TextView) findViewById(R.id.set_zijingcloud_info);

        // Each label's text is the result of MyApp.getString for the English phrase given.
        setNetwork.setText(MyApp.getString("Network setting"));
        setLenTest.setText(MyApp.getString("Len test"));
        setHotPixelTest.setText(MyApp.getString("Hotpixel test"));
        setBurnTest.setText(MyApp.getString("Burn test"));
        setAudioLoopbackTest.setText(MyApp.getString("Local Audio loopback test"));
        setCallLoopbackTest.setText(MyApp.getString("Call loopback test"));
        setSerialInfo.setText(MyApp.getString("Serial info"));
        setCallTest.setText(MyApp.getString("Call test"));
        setFanControl.setText(MyApp.getString("Fan control"));
        setVerison.setText(MyApp.getString("Version Info"));
        setLogo.setText(MyApp.getString("Logo Info"));
        setZjy.setText(MyApp.getString("ZijingCloud Info"));
        // Only these five items send their key events to onKey; the other seven get no listener
        // here.
        setNetwork.setOnKeyListener(this);
        setSerialInfo.setOnKeyListener(this);
        setCallTest.setOnKeyListener(this);
        setFanControl.setOnKeyListener(this);
        setZjy.setOnKeyListener(this);


    }


    /**
     * 自动跳转焦点
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // The action is not checked, so this runs for both the press and the release of RIGHT, and
        // focus may be requested twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {

            //让scroll和fl的子view优先获得焦点，使局部刷新的时候焦点能取到view
            set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            set_fl.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);


            switch (v.getId()) {
                case R.id.set_network:
                    // Null when nothing is registered under "net_auto" in UtilsList.mapRb;
                    // returning false then lets the default focus search handle the key.
                    View netAutoView = UtilsList.mapRb.get("net_auto");
                    if (netAutoView != null) {
                        netAutoView.requestFocus();
                        return true;
                    } else {
                        return false;

                    }

                case R.id.set_serial_info:
                    // Same pattern for the other items: each looks up its own key in one of the
                    // UtilsList maps and falls back to the default focus move when the lookup
                    // gives null.
                    View serialView = UtilsList.mapAv.get("serial");
                    if (serialView != null) {
                        serialView.requestFocus();
                        return true;
                    } else {
                        return false;
                    }
                case R.id.set_call_test:
                    View callTestView = UtilsList.mapEd.get("call_test");
                    if (callTestView != null) {
                        callTestView.requestFocus();
                        return true;
                    }
                    return false;

                case R.id.set_fan_control:
                    View fanModeView = UtilsList.mapCv.get("fan-control-mode");
                    if (fanModeView != null) {
                        fanModeView.requestFocus();
                        return true;
                    } else {
                        return false;

                    }

                case R.id.set_zijingcloud_info:
                    View userView = UtilsList.mapAv.get("user");
                    if (userView != null) {
                        userView.requestFocus();
                        return true;
                    } else {
                        return false;
                    }

            }
            return true;

        }
        // Every key other than RIGHT is left to default handling, which includes onKeyDown.
        return false;
    }

    protected void initView() {
        // set_fl holds the panels and set_scroll holds the item list; both are later switched
        // between FOCUS_AFTER_DESCENDANTS and FOCUS_BLOCK_DESCENDANTS.
        set_fl = (FrameLayout) findViewById(R.id.set_fl);
        set_scroll = (ScrollView) findViewById(R.id.set_scroll);
        findViewById(R.id.set_network).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    return true;
                }
                return false;
            }
        });
    }

    //控制焦点在列表和内容区之间切换
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default focus move for an arrow key runs only after this handler, and
        // super.onKeyDown does not consume arrow keys, so the focusability chosen here already
        // applies to the same key press.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Both areas are opened so focus can move right from the list into the panel.
                set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                set_fl.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

                break;
            // Both areas are opened, focus goes back to the list item that opened the panel, and
            // clearing mOldFocusView makes UP and DOWN fall back to list-only movement.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                set_fl.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                // With mOldFocusView null, LEFT just opens both areas and leaves the focus move to
                // the default search.
                if (mOldFocusView != null) {
                    mOldFocusView.requestFocus();
                    mOldFocusView = null;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // If a panel was opened from an item and focus is inside it, the list is then
                // blocked so up and down move only within the panel. Otherwise the panel is
                // blocked so they move only along the list.
                if (mOldFocusView != null) {
                    if (set_fl.hasFocus()) {
                        set_scroll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        set_fl.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    } else {
                        set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                        set_fl.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    }
                } else {
                    set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    set_fl.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }

                break;
            // Mirrors the DOWN case: for example, with a panel opened from set_call_test and focus
            // inside set_fl, set_scroll is blocked, so UP cannot leave the panel.
            case KeyEvent.KEYCODE_DPAD_UP:
                if (mOldFocusView != null) {
                    if (set_fl.hasFocus()) {
                        set_scroll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        set_fl.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    } else {
                        set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                        set_fl.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    }
                } else {
                    set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    set_fl.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }


                break;
        }
        // Returns what the superclass returns, so this method never consumes the arrow keys
        // itself.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dispatches on the clicked view's id. Items whose panels take focus record themselves in
     * mOldFocusView, while version, logo and the three test items leave its earlier value
     * unchanged.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.set_network:
                showFragment(FRAGMENT_NETWORKSET);

                mOldFocusView = findViewById(R.id.set_network);
                break;
            case R.id.set_len_test:
                // The blank panel replaces whatever was open; the request below runs on its own,
                // and its result never changes what the panel shows.
                showFragment(FRAGMENT_BLANK);
                // Each test item sends its own XtHttpUtil address; Len_Test here, and
                // Hotpixel_Test and Burn_Test in the next two cases.
                GetTestRequest(XtHttpUtil.Len_Test);
                break;
            case R.id.set_hotpixel_test:
                showFragment(FRAGMENT_BLANK);
                GetTestRequest(XtHttpUtil.Hotpixel_Test);

                break;
            case R.id.set_burn_test:
                showFragment(FRAGMENT_BLANK);
                GetTestRequest(XtHttpUtil.Burn_Test);

                break;
            case R.id.set_audio_loopback_test:
                showFragment(FRAGMENT_AUDIOLOOKBACK);

                mOldFocusView = findViewById(R.id.set_audio_loopback_test);

                break;
            case R.id.set_call_loopback_test:
                showFragment(FRAGMENT_CALLLOOKBACK);
                mOldFocusView = findViewById(R.id.set_call_loopback_test);

                break;
            case R.id.set_serial_info:
                showFragment(FRAGMENT_SERIALINFO);
                mOldFocusView = findViewById(R.id.set_serial_info);
                break;
            case R.id.set_call_test:
                showFragment(FRAGMENT_CALLTEST);
                mOldFocusView = findViewById(R.id.set_call_test);
                break;
            case R.id.set_fan_control:
                showFragment(FRAGMENT_FANCONTROL);
                mOldFocusView = findViewById(R.id.set_fan_control);
                break;
            case R.id.set_version_Info:
                showFragment(FRAGMENT_VERSIONINFO);
                break;
            case R.id.set_logo_info:
                showFragment(FRAGMENT_SHOWLOGO);
                break;
            case R.id.set_zijingcloud_info:
                showFragment(FRAGMENT_ZJYINFO);
                mOldFocusView = findViewById(R.id.set_zijingcloud_info);
                break;
        }


    }

    private void GetTestRequest(String url) {
        // GET with a null request body. Success logs the JSON reply, and failure logs the error
        // text with a trailing "...".
        JsonObjectRequest headRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");

            }
        });
        // Queued on the request queue from MyApp.get(), so the method returns at once and the
        // callbacks run later.
        MyApp.get().getRequest().add(headRequest);

    }


}
