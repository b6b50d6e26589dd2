/*
 * Hosts the camera settings screen: a left menu of five text entries and a frame (set_fl) that
 * shows one settings fragment at a time, picked by the FRAGMENT_* constants. Focus landing on a
 * menu entry, or a click routed to click(), goes through showFg, which records the entry in
 * mOldView and calls showFragment to put the matching fragment in the frame. dispatchKeyEvent
 * steers D-pad focus between the menu and the frame. It uses isAutoShow to decide whether a focus
 * change should swap fragments, and isDown to throttle up/down moves. On creation the camera mode
 * is set, and the back key posts a save request before the screen closes.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetCameraControl;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.BackSetFragment;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.GilntModeFragment;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.ImageParaFragment;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.OtherSetFragment;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.WhiteBanlanceFragment;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViDiconSetActivity extends BaseActivity implements View.OnFocusChangeListener {
    /**
     * Index of the fragment last passed to showFragment; it is saved in the instance state so the
     * same page can be shown again.
     */
    private int position;
    public static final String POSITION = "position";
    public FragmentManager fragmentManager;
    private WhiteBanlanceFragment whiteBanlanceFragment;
    private ImageParaFragment imageParaFragment;
    private BackSetFragment backSetFragment;
    private GilntModeFragment gilntModeFragment;
    private OtherSetFragment otherSetFragment;
    /**
     * When false, focus arriving on a menu entry does not swap the fragment; the left key clears
     * it and up/down inside the menu sets it again.
     */
    private boolean isAutoShow = true;
    private ScrollView set_scroll;
    /**
     * Menu entry whose fragment is currently shown; the left key sends focus back here from inside
     * the fragment.
     */
    private View mOldView;
    /**
     * The five menu entries in screen order, passed to MixUtils.enableClick together with the
     * chosen entry.
     */
    private List<View> mView;
    /**
     * Page indexes understood by showFragment and stored under POSITION.
     */
    public static final int FRAGMENT_WHITEBANLANCE = 0;
    public static final int FRAGMENT_IMAGEPARA = 1;
    public static final int FRAGMENT_BACKSET = 2;
    public static final int FRAGMENT_GILNTMODE = 3;
    public static final int FRAGMENT_OTHERSET = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vidicon_set_activity_layout);
        cameraControl("indirect"); // 摄像头模式设置为indirect
        // Must be assigned before showFragment, which begins its transaction from this manager.
        fragmentManager = getSupportFragmentManager();
        showFragment(FRAGMENT_IMAGEPARA);
        // Focus is requested before initView attaches the focus listeners, so this first focus
        // does not trigger a second fragment load.
        findViewById(R.id.vidicon_image_parameter).requestFocus();
        initView();
    }

    protected void initView() {
        set_scroll = findViewById(R.id.scroll);
        TextView title = findViewById(R.id.vidicon_title);
        TextView vidcon_white_balace = findViewById(R.id.vidicon_white_balance);
        TextView vidcon_image_parameter = findViewById(R.id.vidicon_image_parameter);
        TextView vidcon_bg_set = findViewById(R.id.vidicon_bg_set);
        TextView vidcon_glint_mode = findViewById(R.id.vidicon_glint_mode);
        TextView vidcon_other_set = findViewById(R.id.vidicon_other_set);
        vidcon_white_balace.setText(MyApp.getString("White Balance"));
        vidcon_image_parameter.setText(MyApp.getString("Images"));
        vidcon_bg_set.setText(MyApp.getString("BackLight"));
        vidcon_glint_mode.setText(MyApp.getString("Flicker Mode"));
        vidcon_other_set.setText(MyApp.getString("Other"));
        title.setText(MyApp.getString("set"));

        // Makes up/down wrap: up from the image parameter entry jumps to other settings, and down
        // from other settings returns to image parameter.
        vidcon_image_parameter.setNextFocusUpId(R.id.vidicon_other_set);
        vidcon_other_set.setNextFocusDownId(R.id.vidicon_image_parameter);
        mView = new ArrayList<>();
        mView.add(vidcon_white_balace);
        mView.add(vidcon_image_parameter);
        mView.add(vidcon_bg_set);
        mView.add(vidcon_glint_mode);
        mView.add(vidcon_other_set);
        vidcon_white_balace.setOnFocusChangeListener(this);
        vidcon_image_parameter.setOnFocusChangeListener(this);
        vidcon_bg_set.setOnFocusChangeListener(this);
        vidcon_glint_mode.setOnFocusChangeListener(this);
        vidcon_other_set.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus counts, and only while isAutoShow is set, so focus moved back by the
        // left key leaves the shown fragment in place.
        if (hasFocus && isAutoShow) {
            switch (v.getId()) {
                case R.id.vidicon_white_balance:
                    showFg(mView, R.id.vidicon_white_balance, FRAGMENT_WHITEBANLANCE);
                    break;
                case R.id.vidicon_image_parameter:
                    showFg(mView, R.id.vidicon_image_parameter, FRAGMENT_IMAGEPARA);
                    break;
                case R.id.vidicon_bg_set:
                    showFg(mView, R.id.vidicon_bg_set, FRAGMENT_BACKSET);
                    break;
                case R.id.vidicon_glint_mode:
                    showFg(mView, R.id.vidicon_glint_mode, FRAGMENT_GILNTMODE);
                    break;
                case R.id.vidicon_other_set:
                    showFg(mView, R.id.vidicon_other_set, FRAGMENT_OTHERSET);
                    break;
            }

        }
    }

    /**
     * Shared by the focus and click paths: view is the menu list, id the chosen entry and fragment
     * the FRAGMENT_* index to show.
     */
    private void showFg(List<View> view, int id, int fragment) {
        MixUtils.enableClick(view, findViewById(id));
        // Remembered so dispatchKeyEvent can return focus here when the left key leaves the
        // fragment.
        mOldView = findViewById(id);
        showFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // The back key's down event has already reached onKeyDown, which posts the save request,
        // before this closes the screen.
        finish();
    }

    /**
     * Builds a new GetCameraControl on each call and passes the mode string through to it.
     */
    private void cameraControl(String type) {
        GetCameraControl getCameraControl = new GetCameraControl();
        getCameraControl.cameraControl(type);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the index stored by onSaveInstanceState and shows that page again.
        int position = savedInstanceState.getInt(POSITION);
        showFragment(position);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current page index so onRestoreInstanceState can show it after the activity
        // is recreated.
        outState.putInt(POSITION, position);
    }

    /**
     * Hides whatever is shown, records the new index, then puts the page for it into set_fl, all
     * in one transaction.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // hideFragment also sets every fragment field to null, so the switch below creates a fresh
        // fragment and replace puts it into set_fl.
        hideFragment(transaction);
        this.position = position;
        // An index outside 0 to 4 adds nothing, so the commit only hides the current page.
        switch (position) {
            case FRAGMENT_WHITEBANLANCE:
                if (whiteBanlanceFragment == null) {
                    transaction.replace(R.id.set_fl, (whiteBanlanceFragment = new WhiteBanlanceFragment()));
                } else {
                    transaction.show(whiteBanlanceFragment);
                }
                break;
            case FRAGMENT_IMAGEPARA:
                if (imageParaFragment == null) {
                    transaction.replace(R.id.set_fl, (imageParaFragment = new ImageParaFragment()));
                } else {
                    transaction.show(imageParaFragment);
                }
                break;
            case FRAGMENT_BACKSET:
                if (backSetFragment == null) {
                    transaction.replace(R.id.set_fl, (backSetFragment = new BackSetFragment()));
                } else {
                    transaction.show(backSetFragment);
                }
                break;
            case FRAGMENT_GILNTMODE:
                if (gilntModeFragment == null) {
                    transaction.replace(R.id.set_fl, (gilntModeFragment = new GilntModeFragment()));
                } else {
                    transaction.show(gilntModeFragment);
                }
                break;
            case FRAGMENT_OTHERSET:
                if (otherSetFragment == null) {
                    transaction.replace(R.id.set_fl, (otherSetFragment = new OtherSetFragment()));
                } else {
                    transaction.show(otherSetFragment);
                }
                break;
        }
        // A commit can throw, for example when called after the activity state has been saved; the
        // exception is logged and the page change is dropped.
        try {
            transaction.commit();
        } catch (Exception e) {
            Log.d("ViDiconSetActivity", "Exception...." + e.toString());
        }
    }

    /**
     * Adds a hide for each fragment that exists and then forgets it, so after this call every
     * fragment field is null.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (whiteBanlanceFragment != null) {
            transaction.hide(whiteBanlanceFragment);
            whiteBanlanceFragment = null;
        }
        if (imageParaFragment != null) {
            transaction.hide(imageParaFragment);
            imageParaFragment = null;
        }
        if (backSetFragment != null) {
            transaction.hide(backSetFragment);
            backSetFragment = null;
        }
        if (gilntModeFragment != null) {
            transaction.hide(gilntModeFragment);
            gilntModeFragment = null;
        }
        if (otherSetFragment != null) {
            transaction.hide(otherSetFragment);
            otherSetFragment = null;
        }

    }

    /**
     * Click handler for the menu entries; it routes the same way as onFocusChange but without
     * checking isAutoShow, and ignores other views.
     */
    public void click(View V) {
        switch (V.getId()) {
            case R.id.vidicon_white_balance:
                showFg(mView, R.id.vidicon_white_balance, FRAGMENT_WHITEBANLANCE);
                break;
            case R.id.vidicon_image_parameter:
                showFg(mView, R.id.vidicon_image_parameter, FRAGMENT_IMAGEPARA);
                break;
            case R.id.vidicon_bg_set:
                showFg(mView, R.id.vidicon_bg_set, FRAGMENT_BACKSET);
                break;
            case R.id.vidicon_glint_mode:
                showFg(mView, R.id.vidicon_glint_mode, FRAGMENT_GILNTMODE);
                break;
            case R.id.vidicon_other_set:
                showFg(mView, R.id.vidicon_other_set, FRAGMENT_OTHERSET);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The save request is queued on every back key-down; super then carries on with the normal
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveVidicon();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts to XtHttpUtil.SAVE_CAMERA with no body through the app's request queue; the reply and
     * any error are only logged, so closing the screen does not wait for them.
     */
    private void saveVidicon() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                XtHttpUtil.SAVE_CAMERA, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("TAG", response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d("TAG", volleyError.toString());
                    }
                });

        MyApp.get().getRequest().add(request);
    }

    /**
     * Set for 500 ms after an up/down move inside the left menu; while it is set, further up/down
     * presses there are consumed.
     */
    private boolean isDown = false;

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // 事件拦截 焦点设置
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            // 往左键
            set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            // Left key: acts only when focus is inside the fragment frame.
            ViewGroup setViewGroup = findViewById(R.id.set_fl);
            View focusChild = setViewGroup.getFocusedChild();
            if (focusChild != null) {
                ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
                // Finds where the normal focus search would move left from the current view.
                View nextView = FocusFinder.getInstance().findNextFocus(rootView, this.getCurrentFocus(), View.FOCUS_LEFT);
                if (nextView == mOldView) {
                    isAutoShow = true;
                }
                // Cleared so that sending focus back to the menu entry does not reload the
                // fragment through onFocusChange.
                isAutoShow = false;
                // When the left target is a text view or relative layout, focus goes to the entry
                // whose page is shown instead of that target, and the key is consumed.
                if ((nextView instanceof AppCompatTextView || nextView instanceof RelativeLayout) && mOldView != null) {
                    mOldView.requestFocusFromTouch();
                    return true;
                }
            }
        } else if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) ||
                (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN)) {
            // 往上/往下键
            ViewGroup fl = findViewById(R.id.set_fl);
            // With focus in the frame, blocking the scroll view's descendants keeps up/down focus
            // search inside the fragment instead of jumping to the menu.
            View focusChild = fl.getFocusedChild();
            if (focusChild != null) {
                set_scroll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            // Inside the left menu, up/down may swap fragments again, and moves are throttled.
            ViewGroup ll = findViewById(R.id.left_ll);
            focusChild = ll.getFocusedChild();
            if (focusChild != null) {
                isAutoShow = true;
                if (isDown) {
                    return true;
                }
                isDown = true;
                // Reopens moves after 500 ms; a press inside that window returns true above and is
                // dropped, so holding the key moves at most about two entries per second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isDown = false;
                    }
                }, 500);
            }
        } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {// 往右键
            // Right key: lets the scroll view's children take focus again, undoing the block set
            // by up/down.
            set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            ViewGroup setViewGroup = findViewById(R.id.set_fl);
            // Acts only when focus is in the menu scroll view and a focus target lies to its
            // right.
            View focusChild = set_scroll.getFocusedChild();
            if (focusChild != null) {
                ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
                View nextView = FocusFinder.getInstance().findNextFocus(rootView, this.getCurrentFocus(), View.FOCUS_RIGHT);
                if (nextView != null) {
                    // Focus goes to the first child of set_fl instead of the target the search
                    // found.
                    View mView = setViewGroup.getChildAt(0);
                    mView.requestFocusFromTouch();
                    return true;
                }
            }
        }
        // Keys not consumed above go through normal dispatch.
        return super.dispatchKeyEvent(keyEvent);
    }

}
