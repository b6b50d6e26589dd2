/*
 * Hosts a tool menu in set_scroll and one content pane in set_fl. It swaps which fragment fills
 * the pane as menu entries are clicked and steers D-pad focus between the two areas. click picks a
 * pane number, and showFragment clears the current pane through hideFragment and adds a fresh
 * fragment in a single transaction. Some entries also send a GET request whose reply is only
 * logged. The key handlers switch descendant focusability on both containers, using mOldFocusView
 * to decide whether up and down stay inside the pane and where LEFT sends focus back. The pane
 * number is saved with the instance state and shown again after recreation.
 */
package cn.com.garvozo.c9gui.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.ui.tool.AudioLookBackFragment;
import cn.com.garvozo.c9gui.ui.tool.BlankFragment;
import cn.com.garvozo.c9gui.ui.tool.FanControlFragment;
import cn.com.garvozo.c9gui.ui.tool.SerialInfoFragment;
import cn.com.garvozo.c9gui.ui.tool.ShowLogoFragment;
import cn.com.garvozo.c9gui.ui.tool.VersionInfoFragment;
import cn.com.garvozo.c9gui.ui.tool.ZjyInfoFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ToolActivity extends AppCompatActivity implements View.OnKeyListener {
    /**
     * Bundle key under which onSaveInstanceState stores position and onRestoreInstanceState reads
     * it back.
     */
    public static final String POSITION = "position";
    private static final String TAG = "ToolActivity";
    private FrameLayout set_fl;
    private ScrollView set_scroll;
    private BlankFragment blankFragment;
    private AudioLookBackFragment audioLookBackFragment;
    private SerialInfoFragment serialInfoFragment;
    private FanControlFragment fanControlFragment;
    private VersionInfoFragment versionInfoFragment;
    private ShowLogoFragment showLogoFragment;
    private ZjyInfoFragment zjyInfoFragment;
    private List<Fragment> list = new ArrayList();
    private FragmentTransaction ft;
    public FragmentManager fragmentManager;
    /**
     * Last value passed to showFragment, including values that match no pane, so a saved 3
     * restores as an empty set_fl.
     */
    private int position;

    /**
     * Pane numbers understood by showFragment; in the shown code only click and the restore path
     * pass them in.
     */
    public static final int FRAGMENT_BLANK = 1;
    public static final int FRAGMENT_AUDIOLOOKBACK = 2;
    public static final int FRAGMENT_SERIALINFO = 4;
    public static final int FRAGMENT_FANCONTROL = 6;
    public static final int FRAGMENT_VERSIONINFO = 7;
    public static final int FRAGMENT_SHOWLOGO = 8;
    public static final int FRAGMENT_ZJYINFO = 9;
    /**
     * Menu entry that opened the current pane, used as the target when DPAD_LEFT leaves the pane.
     * click sets it only for audio loopback, serial info, fan control and the cloud info entry,
     * and DPAD_LEFT clears it.
     */
    private View mOldFocusView;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pane number so that onRestoreInstanceState can rebuild the same pane after the
        // activity is recreated.
        outState.putInt(POSITION, position);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0 when POSITION is absent. 0 matches no case, so the restore then shows
        // no pane.
        FragmentTransaction restored = fragmentManager.beginTransaction();
        // After recreation the fragment manager brings back the old fragments, but the fields of
        // this new instance are null, so hideFragment cannot reach them. This loop removes them so
        // showFragment's fresh add is not stacked on top of a restored copy.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == R.id.set_fl) {
                restored.remove(fragment);
            }
        }
        // Committed before showFragment builds its own transaction, so the removal is queued ahead
        // of the new add.
        restored.commit();
        showFragment(savedInstanceState.getInt(POSITION));
        super.onRestoreInstanceState(savedInstanceState);
    }
    /**
     * Removes every pane first, then adds or shows the one for position, all in one commit, so
     * only one pane is in set_fl afterwards. Values with no case here (0, 3, 5, or anything above
     * 9) still get stored and committed, which only removes the current pane.
     */
    public void showFragment(int position) {
        ft = fragmentManager.beginTransaction();
        hideFragment(ft);
        this.position = position;
        switch (position) {
            case FRAGMENT_BLANK:
                if (blankFragment == null) {
                    blankFragment = new BlankFragment();
                    ft.add(R.id.set_fl, blankFragment);
                } else {
                    ft.show(blankFragment);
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
            case FRAGMENT_SERIALINFO:
                if (serialInfoFragment == null) {
                    serialInfoFragment = new SerialInfoFragment();
                    ft.add(R.id.set_fl, serialInfoFragment);
                } else {
                    ft.show(serialInfoFragment);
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
            case FRAGMENT_VERSIONINFO:
                if (versionInfoFragment == null) {
                    versionInfoFragment = new VersionInfoFragment();
                    ft.add(R.id.set_fl, versionInfoFragment);
                } else {
                    ft.show(versionInfoFragment);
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
            case FRAGMENT_ZJYINFO:
                if (zjyInfoFragment == null) {
                    zjyInfoFragment = new ZjyInfoFragment();
                    ft.add(R.id.set_fl, zjyInfoFragment);
                } else {
                    ft.show(zjyInfoFragment);
                }
                break;
        }
        ft.commit();
    }

    /**
     * Each pane is removed from set_fl and its reference cleared. The next showFragment therefore
     * always takes the add branch and creates a new instance. The show
     * branches in showFragment are never reached after this has run.
     */
    public void hideFragment(FragmentTransaction ft) {
        //隐藏所有fragment
        if (blankFragment != null) {
            ft.remove(blankFragment);
            blankFragment = null;
        }
        if (audioLookBackFragment != null) {
            ft.remove(audioLookBackFragment);
            audioLookBackFragment = null;
        }
        if (serialInfoFragment != null) {
            ft.remove(serialInfoFragment);
            serialInfoFragment = null;
        }
        if (fanControlFragment != null){
            ft.remove(fanControlFragment);
            fanControlFragment = null;
        }
        if (versionInfoFragment != null){
            ft.remove(versionInfoFragment);
            versionInfoFragment = null;
        }
        if (showLogoFragment != null){
            ft.remove(showLogoFragment);
            showLogoFragment = null;
        }
        if (zjyInfoFragment != null){
            ft.remove(zjyInfoFragment);
            zjyInfoFragment = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this has to precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tool);
        initView();
        initLang();
        // Assigned last in onCreate; showFragment and onRestoreInstanceState both use it and only
        // run after onCreate has returned.
        fragmentManager = getSupportFragmentManager();
    }

    private void initLang() {
        TextView lenTest = findViewById(R.id.set_len_test);
        TextView hotpixelTest = findViewById(R.id.set_hotpixel_test);
        TextView burnTest = findViewById(R.id.set_burn_test);
        TextView audioLoopbackTest = findViewById(R.id.set_audio_loopback_test);
        TextView callLookbackTest = findViewById(R.id.set_call_loopback_test);
        TextView serialInfo = findViewById(R.id.set_serial_info);
        TextView callTest = findViewById(R.id.set_call_test);
        TextView fanControl = findViewById(R.id.set_fan_control);
        TextView versionInfo = findViewById(R.id.set_version_Info);
        TextView logoInfo = findViewById(R.id.set_logo_info);
        TextView zijingcloudInfo = findViewById(R.id.set_zijingcloud_info);

        // Each label comes from MyApp.getString called with an English phrase. The two call
        // entries get no text here and keep whatever the layout gives them.
        lenTest.setText(MyApp.getString("Len test"));
        hotpixelTest.setText(MyApp.getString("Hotpixel test"));
        burnTest.setText(MyApp.getString("Burn test"));
        audioLoopbackTest.setText(MyApp.getString("Local Audio loopback test"));
        serialInfo.setText(MyApp.getString("Serial info"));
        fanControl.setText(MyApp.getString("Fan control"));
        versionInfo.setText(MyApp.getString("Version Info"));
        logoInfo.setText(MyApp.getString("Logo Info"));
        zijingcloudInfo.setText(MyApp.getString("ZijingCloud Info"));
        // Only these four entries get the activity's onKey; the other menu entries rely on
        // onKeyDown alone for DPAD_RIGHT.
        serialInfo.setOnKeyListener(this);
        callTest.setOnKeyListener(this);
        fanControl.setOnKeyListener(this);
        zijingcloudInfo.setOnKeyListener(this);
    }

    /**
     * Attached only to serial info, call test, fan control and the cloud info entry. It unlocks
     * both containers on DPAD_RIGHT and leaves the key unconsumed, so the default focus search for
     * that key runs from these entries.
     */
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The action is not checked, so this runs on both the down and the up event of the key;
        // setting the same flags twice changes nothing more.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
            set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            set_fl.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            return false;
        }
        return false;
    }

    protected void initView() {
        set_fl = findViewById(R.id.set_fl);
        set_scroll = findViewById(R.id.set_scroll);
        // Returning true consumes both the down and up events of DPAD_UP on the len test entry.
        // Focus never moves up from it, and the activity's onKeyDown is not reached for that key.
        findViewById(R.id.set_len_test).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP){
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity sees a key only when the focused view left it unhandled, and before the
        // framework's arrow-key focus search. The flags set here therefore decide where that focus
        // move can land, and super keeps the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                set_fl.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                break;
            // Example: clicking serial info stores that entry, and RIGHT moves focus into set_fl.
            // DOWN there then blocks set_scroll, so focus stays in the pane. LEFT unlocks both
            // containers, puts focus back on serial info and clears the field. A following DOWN
            // then blocks set_fl, so focus moves through the menu.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                set_fl.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                if (mOldFocusView != null) {
                    mOldFocusView.requestFocus();
                }
                mOldFocusView = null;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // mOldFocusView is set and focus is inside the right pane.
                // Blocking the menu scroll keeps up and down moves within set_fl. Otherwise set_fl
                // is blocked, so up and down move only through the menu.
                if (mOldFocusView != null && set_fl.hasFocus()) {
                    set_scroll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    set_fl.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                } else {
                    set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    set_fl.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Same rule as DPAD_DOWN, so up moves stay inside set_fl only while a pane entry
                // is recorded and the pane holds focus.
                if (mOldFocusView != null && set_fl.hasFocus()) {
                    set_scroll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    set_fl.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                } else {
                    set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    set_fl.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void click(View view) {
        // Matches on the id of the tapped view; ids with no case here do nothing.
        switch (view.getId()) {
            // The three camera tests share the blank pane and leave mOldFocusView as it was. An
            // entry recorded by an earlier click stays the target for DPAD_LEFT.
            case R.id.set_len_test:
                showFragment(FRAGMENT_BLANK);
                GetTestRequest("/api/v1/camera/len/test/");
                break;
            case R.id.set_hotpixel_test:
                showFragment(FRAGMENT_BLANK);
                GetTestRequest("/api/v1/camera/hotpixel/test/");
                break;
            case R.id.set_burn_test:
                showFragment(FRAGMENT_BLANK);
                GetTestRequest("/api/v1/camera/BurnIn/test/");
                break;
            case R.id.set_audio_loopback_test:
                showFragment(FRAGMENT_AUDIOLOOKBACK);
                // Recorded so that DPAD_LEFT can send focus back to this entry and up or down can
                // be kept inside the pane.
                mOldFocusView = findViewById(R.id.set_audio_loopback_test);
                break;
            case R.id.set_serial_info:
                showFragment(FRAGMENT_SERIALINFO);
                mOldFocusView = findViewById(R.id.set_serial_info);
                break;
            case R.id.set_fan_control:
                showFragment(FRAGMENT_FANCONTROL);
                mOldFocusView = findViewById(R.id.set_fan_control);
                break;
            // Version and logo panes leave mOldFocusView as it was, as the camera test entries do.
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


    private void GetTestRequest(String path) {
        // GET with no request body to the given path. The reply and any error are only logged; the
        // blank pane shown alongside is not updated.
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, path, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "...");
            }
        });
        // Queued on the request queue held by the application object, which sends it without
        // blocking this call.
        MyApp.get().getRequest().add(mJsonObjectRequest);
    }
}
