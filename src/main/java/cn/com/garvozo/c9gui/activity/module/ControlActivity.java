/*
 * Hosts a control screen with a vertical menu of eight labelled items on the left and one fragment
 * container (set_fl) on the right. Focusing or clicking a menu item goes through showFg and
 * showFragment, which hide and forget the current fragment and put a new one for that item into
 * the container. dispatchKeyEvent first forwards key downs and ups to registered listeners, then
 * steers D-pad focus between the menu's scroll view and the container. It uses isAutoShow to
 * decide whether a focus change should swap the fragment, and mOldView to remember which menu item
 * to return to.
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
import cn.com.garvozo.c9gui.fragment.control.LockConferenceFragment;
import cn.com.garvozo.c9gui.fragment.control.MainVideoSouceFragment;
import cn.com.garvozo.c9gui.fragment.control.PushFlowFragment;
import cn.com.garvozo.c9gui.fragment.control.RebootFragment;
import cn.com.garvozo.c9gui.fragment.control.RecordControlFragment;
import cn.com.garvozo.c9gui.fragment.control.SecondVideoFragment;
import cn.com.garvozo.c9gui.fragment.control.VideoLayoutFragment;
import cn.com.garvozo.c9gui.fragment.control.VidiconControlFragment;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;

import java.util.ArrayList;
import java.util.List;

public class ControlActivity extends BaseActivity implements View.OnFocusChangeListener {
    /**
     * Selector values passed to showFragment, one per menu item; they only have to match the
     * switch cases there, not the order of items in mView.
     */
    private static final int FRAGMENT_SECONDVIDEO = 0;
    private static final int FRAGMENT_VIDICONCONTROL = 1;
    private static final int FRAGMENT_VIDEOLAYOUT = 2;
    private static final int FRAGMENT_REBOOT = 3;
    private static final int FRAGMENT_RECORDEDCONTROL = 4;
    private static final int FRAGMENT_MAINVIDEOSOUCE = 5;
    private static final int FRAGMENT_PUSHFLOW = 6;
    private static final int FRAGMENT_LOCKCONFERENCE = 7;
    /**
     * The eight menu items in the order they are added below, handed to MixUtils.enableClick on
     * every selection.
     */
    private List<View> mView;
    private ScrollView set_scroll;
    /**
     * Menu item whose fragment is currently shown; a left press from inside the container moves
     * focus back here.
     */
    private View mOldView;

    /**
     * Gates onFocusChange: while false, a menu item gaining focus does not replace the fragment.
     * It is set false when a left press returns focus from the container, and set true again by up
     * or down within the menu.
     */
    private boolean isAutoShow = true;
    private int position;
    private FragmentManager fragmentManager;
    private VidiconControlFragment vidiconControlFragment;
    private SecondVideoFragment secondVideoFragment;
    private VideoLayoutFragment videoLayoutFragment;
    private RebootFragment rebootFragment;
    private RecordControlFragment recordControlFragment;
    private PushFlowFragment pushFlowFragment;
    private MainVideoSouceFragment mainVideoSouceFragment;
    private LockConferenceFragment lockConferenceFragment;

    /**
     * Listeners that receive key downs and ups before this activity handles navigation; their
     * return values are not read, so they cannot consume an event.
     */
    private ArrayList<MyKeyEventListener> myKeyEventListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showFragment uses fragmentManager, so it is set before initView registers the focus
        // listeners that lead there.
        setContentView(R.layout.control_activity_layout);
        fragmentManager = getSupportFragmentManager();
        initView();
    }

    /**
     * Re-applies the record-menu visibility rule and moves focus to the first menu item, which
     * shows that item's fragment through onFocusChange while isAutoShow is true.
     */
    public void refreshMenu() {
        findViewById(R.id.item_record_control).setVisibility(MixUtils.getInstance().isEnableRecordMenu() ? View.VISIBLE : View.GONE);
        findViewById(R.id.control_twoshipin_ll).requestFocus();
    }

    /**
     * Sets each label from MyApp.getString by key, wires vertical focus wrap-around and focus
     * listeners, and hides the record item when MixUtils disables it.
     */
    protected void initView() {
        TextView tv0 = findViewById(R.id.control);
        set_scroll = (ScrollView) findViewById(R.id.scroll);
        TextView tv1 = findViewById(R.id.control_twoshipin_ll);
        TextView tv2 = findViewById(R.id.control_vidicon_ll);
        TextView tv3 = findViewById(R.id.control_recorded_control_ll);
        TextView tv4 = findViewById(R.id.control_main_video_source_ll);
        TextView tv5 = findViewById(R.id.lock_conference_ll);
        TextView tv6 = findViewById(R.id.control_shipinbuju_ll);
        TextView tv7 = findViewById(R.id.control_reboot_ll);
        TextView tv8 = findViewById(R.id.control_pushflow_ll);
        tv0.setText(MyApp.getString("Control"));
        tv1.setText(MyApp.getString("Presentation"));
        tv2.setText(MyApp.getString("Camera Control"));
        tv3.setText(MyApp.getString("Record Control"));
        tv4.setText(MyApp.getString("Main Video Source"));
        tv5.setText(MyApp.getString("Conference Lock"));
        tv6.setText(MyApp.getString("Video Layout"));
        tv7.setText(MyApp.getString("Power Control"));
        tv8.setText(MyApp.getString("RTMP Control"));

        // Up from the first item jumps to the power item, and down from the power item jumps back
        // to the first, so vertical navigation wraps between them.
        tv1.setNextFocusUpId(R.id.control_reboot_ll);
        tv7.setNextFocusDownId(R.id.control_twoshipin_ll);

        mView = new ArrayList<>();
        mView.add(tv1);
        mView.add(tv2);
        mView.add(tv3);
        mView.add(tv4);
        mView.add(tv5);
        mView.add(tv6);
        mView.add(tv7);
        mView.add(tv8);

        tv1.setOnFocusChangeListener(this);
        tv2.setOnFocusChangeListener(this);
        tv3.setOnFocusChangeListener(this);
        tv4.setOnFocusChangeListener(this);
        tv5.setOnFocusChangeListener(this);
        tv6.setOnFocusChangeListener(this);
        tv7.setOnFocusChangeListener(this);
        tv8.setOnFocusChangeListener(this);

        // GONE removes the item from layout, so focus search skips it entirely rather than landing
        // on an invisible view.
        findViewById(R.id.item_record_control).setVisibility(MixUtils.getInstance().isEnableRecordMenu() ? View.VISIBLE : View.GONE);

    }

    /**
     * Each menu id maps to its selector; focus loss and ids not in the switch are ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) return;
        // Keeps the fragment from being rebuilt when a left press brings focus back to the menu
        // from the container.
        if (!isAutoShow) return;
        switch (v.getId()) {
            case R.id.control_twoshipin_ll:
                showFg(mView,R.id.control_twoshipin_ll, FRAGMENT_SECONDVIDEO);
                break;
            case R.id.control_vidicon_ll:
                showFg(mView,R.id.control_vidicon_ll, FRAGMENT_VIDICONCONTROL);
                break;
            case R.id.control_shipinbuju_ll:
                showFg(mView,R.id.control_shipinbuju_ll, FRAGMENT_VIDEOLAYOUT);
                break;
            case R.id.control_reboot_ll:
                showFg(mView,R.id.control_reboot_ll, FRAGMENT_REBOOT);
                break;
            case R.id.control_recorded_control_ll:
                showFg(mView,R.id.control_recorded_control_ll, FRAGMENT_RECORDEDCONTROL);
                break;
            case R.id.control_main_video_source_ll:
                showFg(mView,R.id.control_main_video_source_ll, FRAGMENT_MAINVIDEOSOUCE);
                break;
            case R.id.control_pushflow_ll:
                showFg(mView,R.id.control_pushflow_ll, FRAGMENT_PUSHFLOW);
                break;
            case R.id.lock_conference_ll:
                showFg(mView,R.id.lock_conference_ll, FRAGMENT_LOCKCONFERENCE);
                break;
        }
    }


    /**
     * Runs MixUtils.enableClick over the menu with the chosen item, remembers that item as
     * mOldView, then swaps the fragment. Example: focusing control_vidicon_ll sets mOldView to
     * that view and shows VidiconControlFragment through selector 1.
     */
    private void showFg(List<View> list,int id, int pos) {
        MixUtils.enableClick(list, findViewById(id));
        mOldView = findViewById(id);
        showFragment(pos);
    }

    private void showFragment(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // hideFragment also nulls every fragment field, so each case below always takes its null
        // branch, creating a new instance that replaces whatever set_fl holds.
        hideFragment(ft);
        this.position = position;
        switch (position) {
            case FRAGMENT_SECONDVIDEO:
                if (secondVideoFragment == null) {
                    secondVideoFragment = new SecondVideoFragment();
                    ft.replace(R.id.set_fl, secondVideoFragment);
                } else {
                    ft.show(secondVideoFragment);
                }
                break;
            case FRAGMENT_VIDICONCONTROL:
                if (vidiconControlFragment == null) {
                    vidiconControlFragment = new VidiconControlFragment();
                    ft.replace(R.id.set_fl, vidiconControlFragment);
                } else {
                    ft.show(vidiconControlFragment);
                }
                break;
            case FRAGMENT_VIDEOLAYOUT:
                if (videoLayoutFragment == null) {
                    videoLayoutFragment = new VideoLayoutFragment();
                    ft.replace(R.id.set_fl, videoLayoutFragment);
                } else {
                    ft.show(videoLayoutFragment);
                }
                break;
            case FRAGMENT_REBOOT:
                if (rebootFragment == null) {
                    rebootFragment = new RebootFragment();
                    ft.replace(R.id.set_fl, rebootFragment);
                } else {
                    ft.show(rebootFragment);
                }
                break;
            case FRAGMENT_RECORDEDCONTROL:
                if (recordControlFragment == null) {
                    recordControlFragment = new RecordControlFragment();
                    ft.replace(R.id.set_fl, recordControlFragment);
                } else {
                    ft.show(recordControlFragment);
                }
                break;
            case FRAGMENT_MAINVIDEOSOUCE:
                if (mainVideoSouceFragment == null) {
                    mainVideoSouceFragment = new MainVideoSouceFragment();
                    ft.replace(R.id.set_fl, mainVideoSouceFragment);
                } else {
                    ft.show(mainVideoSouceFragment);
                }
                break;
            case FRAGMENT_PUSHFLOW:
                if (pushFlowFragment == null) {
                    pushFlowFragment = new PushFlowFragment();
                    ft.replace(R.id.set_fl, pushFlowFragment);
                } else {
                    ft.show(pushFlowFragment);
                }
                break;
            case FRAGMENT_LOCKCONFERENCE:
                if (lockConferenceFragment == null) {
                    lockConferenceFragment = new LockConferenceFragment();
                    ft.replace(R.id.set_fl, lockConferenceFragment);
                } else {
                    ft.show(lockConferenceFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved; any exception is logged and swallowed, while the fields already point to the
        // new fragment.
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.d("ControlActivity", "Exception...." + e.toString());
        }
    }

    /**
     * Queues a hide for each existing fragment in the given transaction and clears its field;
     * nothing is hidden until the caller commits.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (secondVideoFragment != null) {
            transaction.hide(secondVideoFragment);
            secondVideoFragment = null;
        }
        if (vidiconControlFragment != null) {
            transaction.hide(vidiconControlFragment);
            vidiconControlFragment = null;
        }
        if (videoLayoutFragment != null) {
            transaction.hide(videoLayoutFragment);
            videoLayoutFragment = null;
        }
        if (rebootFragment != null) {
            transaction.hide(rebootFragment);
            rebootFragment = null;
        }
        if (recordControlFragment != null) {
            transaction.hide(recordControlFragment);
            recordControlFragment = null;
        }

        if (pushFlowFragment != null) {
            transaction.hide(pushFlowFragment);
            pushFlowFragment = null;
        }

        if (mainVideoSouceFragment != null) {
            transaction.hide(mainVideoSouceFragment);
            mainVideoSouceFragment = null;
        }
        if (lockConferenceFragment != null) {
            transaction.hide(lockConferenceFragment);
            lockConferenceFragment = null;
        }
    }

    /**
     * Same id-to-selector mapping as onFocusChange but without the isAutoShow or focus checks, so
     * a click always rebuilds the fragment for that item.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.control_twoshipin_ll:
                showFg(mView,R.id.control_twoshipin_ll, FRAGMENT_SECONDVIDEO);
                break;
            case R.id.control_vidicon_ll:
                showFg(mView,R.id.control_vidicon_ll, FRAGMENT_VIDICONCONTROL);
                break;
            case R.id.control_shipinbuju_ll:
                showFg(mView,R.id.control_shipinbuju_ll, FRAGMENT_VIDEOLAYOUT);
                break;
            case R.id.control_reboot_ll:
                showFg(mView,R.id.control_reboot_ll, FRAGMENT_REBOOT);
                break;
            case R.id.control_recorded_control_ll:
                showFg(mView,R.id.control_recorded_control_ll, FRAGMENT_RECORDEDCONTROL);
                break;
            case R.id.control_main_video_source_ll:
                showFg(mView,R.id.control_main_video_source_ll, FRAGMENT_MAINVIDEOSOUCE);
                break;
            case R.id.control_pushflow_ll:
                showFg(mView,R.id.control_pushflow_ll, FRAGMENT_PUSHFLOW);
                break;
            case R.id.lock_conference_ll:
                showFg(mView,R.id.lock_conference_ll, FRAGMENT_LOCKCONFERENCE);
                break;
        }
    }

    /**
     * Throttle flag for up and down within the menu: set on a handled press and cleared 10 ms
     * later by a posted Runnable.
     */
    private boolean isDown = false;



    /**
     * Callback for key events routed through dispatchKeyEvent; the boolean it returns is not read.
     */
    public interface MyKeyEventListener{
        boolean onKeyEvent(KeyEvent event);
    }

    /**
     * The list accepts duplicates, so registering the same listener twice delivers each event to
     * it twice; remove drops only the first matching entry.
     */
    public void registerMyKeyEventListener(MyKeyEventListener myKeyEventListener){
        this.myKeyEventListeners.add(myKeyEventListener);
    }
    public void unRegisterMyKeyEventListener(MyKeyEventListener myKeyEventListener){
        this.myKeyEventListeners.remove(myKeyEventListener);
    }

    /**
     * Listeners are notified first, then the D-pad keys are handled; every other key or action
     * goes straight to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only ACTION_DOWN and ACTION_UP reach listeners; other actions skip both loops.
        switch (event.getAction()){
            case KeyEvent.ACTION_DOWN:
                for (MyKeyEventListener keyEventListener:myKeyEventListeners){
                     keyEventListener.onKeyEvent(event);
                }
                break;
            case KeyEvent.ACTION_UP:
                for (MyKeyEventListener keyEventListener:myKeyEventListeners){
                    keyEventListener.onKeyEvent(event);
                }
                break;
        }


        // Left is handled here only while the container holds focus; from the menu it falls
        // through to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Re-allows focus into the scroll view's menu, which an up or down press may have
            // blocked.
            set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            if (((ViewGroup) findViewById(R.id.set_fl)).getFocusedChild() != null) {
                // Looks up where default left navigation would land from the current focus.
                View nextFoucsView = FocusFinder.getInstance().findNextFocus(((ViewGroup) getWindow().getDecorView()), getCurrentFocus(), View.FOCUS_LEFT);
                if (nextFoucsView == mOldView) {
                    isAutoShow = true;
                }
                // Cleared before moving focus so that onFocusChange, triggered by
                // requestFocusFromTouch below, returns without rebuilding the fragment.
                isAutoShow = false;
                // If the target is an AppCompatTextView or RelativeLayout and a menu item is
                // remembered, focus goes to that item rather than the found view and the event is
                // consumed; otherwise default dispatch moves focus.
                if ((nextFoucsView != null && nextFoucsView instanceof AppCompatTextView) || (nextFoucsView != null && nextFoucsView instanceof RelativeLayout)) {
                    if (mOldView != null) {
                        mOldView.requestFocusFromTouch();
                        return true;
                    }
                }
                return super.dispatchKeyEvent(event);
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            // While the container holds focus, up stops the scroll view's menu from taking focus,
            // keeping vertical moves inside the right pane.
            if (((ViewGroup) findViewById(R.id.set_fl)).getFocusedChild() != null) {
                set_scroll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            // Moving within the menu re-enables isAutoShow so the next focused item shows its
            // fragment.
            if (((ViewGroup) findViewById(R.id.left_ll)).getFocusedChild() != null) {
                isAutoShow = true;
                // A second press within 10 ms of the last handled one is consumed and ignored,
                // limiting how fast focus steps through the menu when the key repeats.
                if (isDown) return true;
                isDown = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isDown = false;
                    }
                }, 10);
                return super.dispatchKeyEvent(event);
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            // As with up: from the container, down cannot move focus into the menu.
            if (((ViewGroup) findViewById(R.id.set_fl)).getFocusedChild() != null) {
                set_scroll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            // Same re-enabling of isAutoShow and 10 ms throttle as for up.
            if (((ViewGroup) findViewById(R.id.left_ll)).getFocusedChild() != null) {
                isAutoShow = true;
                if (isDown) return true;
                isDown = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isDown = false;
                    }
                }, 10);
                return super.dispatchKeyEvent(event);
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Right first lifts any block that an up or down press set on the scroll view.
            set_scroll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            final ViewGroup rightRing = (ViewGroup) findViewById(R.id.set_fl);
            // Only from the menu: if default right navigation finds nothing, the event goes to
            // default dispatch; otherwise focus goes to the container's first child instead of
            // whatever FocusFinder picked, and the event is consumed.
            if (set_scroll.getFocusedChild() != null) {
                final View cuFocus = getCurrentFocus();
                final View nextFoucsView = FocusFinder.getInstance().findNextFocus(((ViewGroup) getWindow().getDecorView()), cuFocus, View.FOCUS_RIGHT);
                if (nextFoucsView == null) return super.dispatchKeyEvent(event);
                rightRing.getChildAt(0).requestFocusFromTouch();
                return true;
            }
        }
        // Reached for all other keys and actions, and for D-pad cases whose focus conditions were
        // not met.
        return super.dispatchKeyEvent(event);

    }


}
