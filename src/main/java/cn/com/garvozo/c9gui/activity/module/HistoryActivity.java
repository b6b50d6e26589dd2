/*
 * Shows call history in the container R.id.set_fl1 as one of three lists (all, incoming,
 * outgoing), picked from a left-hand tab menu that also has a delete-all entry. Tab focus and
 * clicks go through showFg and showFragment, which hide the held fragment and replace the
 * container with the chosen list in one transaction. Delete-all hands a confirmation request to
 * GetDialogRequest. Broadcasts arrive as JSON in an extra, and initParse turns a book_cleared
 * event into a Handler message that shows a short dialog. The receiver is registered in onCreate
 * and unregistered in onDestroy.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.GetDialogRequest;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.fragment.callhistory.CallHistroyAllFragment;
import cn.com.garvozo.c9gui.fragment.callhistory.CallinHistoryFragment;
import cn.com.garvozo.c9gui.fragment.callhistory.CalloutHistoryFragment;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 呼叫历史记录
 */
public class HistoryActivity extends BaseActivity implements View.OnFocusChangeListener {
    private static final String TAG = "HistoryActivity";
    private FragmentManager fragmentManager;
    /**
     * Indexes for showFragment; 0 is also what getInt yields for a missing key, so a restore
     * without a saved index falls back to the full list.
     */
    private static final int FRAGMENT_CALLHISTORYALL = 0;//所有历史列表
    private static final int FRAGMENT_CALLINHISTORY = 1;//呼入历史列表
    private static final int FRAGMENT_CALLOUTHISTORY = 2;//呼出历史列表
    private static final String POSITION = "position";
    private int position;
    /**
     * At most one of these is non-null after showFragment, since hideFragment clears all three
     * first.
     */
    private CallHistroyAllFragment callHistroyAllFragment;//所有历史列表
    private CallinHistoryFragment callinHistoryFragment;//呼入历史列表
    private CalloutHistoryFragment calloutHistoryFragment;//呼出历史列表

    /**
     * The delete entry and the three tabs, given to MixUtils.enableClick; click passes null as the
     * chosen view for the delete entry.
     */
    private List<View> mView;
    /**
     * When false, focus reaching a tab does not switch lists; dispatchKeyEvent sets it.
     */
    private boolean isAutoShow = true;
    /**
     * Tab whose list was last shown, compared in dispatchKeyEvent with the leftward focus target.
     */
    private View mOldView;
    /**
     * Up/down throttle flag, true for 10 ms after a vertical press inside the menu.
     */
    private boolean isDown = false;
    /**
     * Receiver for the web-service event broadcast; null until receiveAdDownload registers it.
     */
    private  MyBroadcast mAdDownLoadReceiver;
    /**
     * Last dialog shown by AlertDialogTip, kept so onDestroy can dismiss it if it is still on
     * screen.
     */
    private AlertDialog downloadDialog;


    /**
     * Created when the activity is constructed, so it runs messages on that thread's looper; only
     * what 2 is handled, and it shows msg.obj as dialog text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    AlertDialogTip(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        fragmentManager = getSupportFragmentManager();
        initView();

        // Registers for result broadcasts before any list is shown; onDestroy undoes this.
        receiveAdDownload();

        // The full list is shown right away, before any tab gains focus.
        showFragment(FRAGMENT_CALLHISTORYALL);
    }

    protected void initView() {
        TextView title = (TextView) findViewById(R.id.history_title);
        TextView his_clear_tv = (TextView) findViewById(R.id.his_clear_tv);
        TextView his_all_tv = (TextView) findViewById(R.id.his_all_tv);
        TextView his_callin_tv = (TextView) findViewById(R.id.his_callin_tv);
        TextView his_callout_tv = (TextView) findViewById(R.id.his_callout_tv);
        his_clear_tv.setText(MyApp.getString("Delete all"));
        title.setText(MyApp.getString("Recents"));
        his_all_tv.setText(MyApp.getString("All"));
        his_callin_tv.setText(MyApp.getString("Call in"));
        his_callout_tv.setText(MyApp.getString("Call out"));
        // Up from All reaches the delete entry and down from it returns to All, so the menu wraps
        // vertically; every menu entry sends right focus to R.id.call_history_search_ed.
        his_all_tv.setNextFocusUpId(R.id.his_clear_tv);
        his_clear_tv.setNextFocusDownId(R.id.his_all_tv);


        mView = new ArrayList<>();
        mView.add(his_clear_tv);
        mView.add(his_all_tv);
        mView.add(his_callin_tv);
        mView.add(his_callout_tv);
        his_all_tv.setNextFocusRightId(R.id.call_history_search_ed);
        his_callin_tv.setNextFocusRightId(R.id.call_history_search_ed);
        his_callout_tv.setNextFocusRightId(R.id.call_history_search_ed);
        his_clear_tv.setNextFocusRightId(R.id.call_history_search_ed);
        // Only the three tabs switch lists on focus; the delete entry acts only when clicked.
        his_all_tv.setOnFocusChangeListener(this);
        his_callin_tv.setOnFocusChangeListener(this);
        his_callout_tv.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gained focus on a tab with auto-show on selects its list; for example, focus on the
        // incoming tab gives index 1.
        if (hasFocus && isAutoShow) {
            switch (v.getId()) {
                case R.id.his_all_tv:
                    showFg(mView, R.id.his_all_tv, FRAGMENT_CALLHISTORYALL);
                    break;
                case R.id.his_callin_tv:
                    showFg(mView, R.id.his_callin_tv, FRAGMENT_CALLINHISTORY);
                    break;
                case R.id.his_callout_tv:
                    showFg(mView, R.id.his_callout_tv, FRAGMENT_CALLOUTHISTORY);
                    break;
            }
        }
    }


    /**
     * id is the view id of the tab and position the list index. mOldView remembers the tab for later focus
     * checks.
     */
    private void showFg(List<View> list, int id, int position) {
        // enableClick receives the four menu entries and the chosen tab.
        MixUtils.enableClick(list, findViewById(id));
        mOldView = findViewById(id);
        showFragment(position);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly, without calling super.
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Left pressed with focus inside the list container set_fl1: the leftward target is found
        // by the same window-wide search the framework uses, before super dispatches the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            ViewGroup left = (ViewGroup) findViewById(R.id.set_fl1);
            View currentFocus = left.getFocusedChild();
            if (currentFocus != null) {
                currentFocus = getCurrentFocus();
                View nextFocus = FocusFinder.getInstance().findNextFocus((ViewGroup) getWindow().getDecorView(), currentFocus, View.FOCUS_LEFT);
                if (nextFocus != null) {
                    if (nextFocus == mOldView) {
                        isAutoShow = true;
                    }
                    isAutoShow = false;


                }
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            // Up or down presses inside the menu left_ll re-enable auto-show; a repeat within 10
            // ms of the previous one is consumed by returning true.
            ViewGroup left = (ViewGroup) findViewById(R.id.left_ll);
            View currentFocus = left.getFocusedChild();
            if (currentFocus != null) {
                isAutoShow = true;
                if (isDown) {
                    return true;
                }
                isDown = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isDown = false;
                    }
                }, 10);
            }
        }
        // Other keys, and vertical presses that pass the throttle, continue through normal
        // dispatch.
        return super.dispatchKeyEvent(event);
    }


    /**
     * 界面内容恢复回调
     *
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing key gives 0, the full list.
        int position = savedInstanceState.getInt(POSITION);
        showFragment(position);
        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * 根据用户点击的Tab的位置切换不同的Fragment视图及刷新数据
     *
     * @param position 代表当前用户点击的位置
     */
    private void showFragment(int position) {
        // One transaction hides and clears the held list fragment, records position and replaces
        // set_fl1 with a new instance of the chosen list.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        this.position = position;
        switch (position) {
            case FRAGMENT_CALLHISTORYALL:
                //所有历史列表
                if (callHistroyAllFragment == null) {
                    callHistroyAllFragment = new CallHistroyAllFragment();
                    // replace clears everything in set_fl1, including fragments hidden earlier in
                    // this same transaction.
                    transaction.replace(R.id.set_fl1, callHistroyAllFragment);
                } else {
                    transaction.show(callHistroyAllFragment);
                }
                break;
            case FRAGMENT_CALLINHISTORY:
                //呼入历史列表
                if (callinHistoryFragment == null) {
                    callinHistoryFragment = new CallinHistoryFragment();
                    transaction.replace(R.id.set_fl1, callinHistoryFragment);
                } else {
                    transaction.show(callinHistoryFragment);
                }
                break;
            case FRAGMENT_CALLOUTHISTORY:
                //呼出历史列表
                if (calloutHistoryFragment == null) {
                    calloutHistoryFragment = new CalloutHistoryFragment();
                    transaction.replace(R.id.set_fl1, calloutHistoryFragment);
                } else {
                    transaction.show(calloutHistoryFragment);
                }
                break;

        }
        try {
            // commitAllowingStateLoss avoids the exception a plain commit raises after state has
            // been saved; any other failure is logged and the screen is left as it was.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.d("HistoryActivity", "Exception...." + e.toString());
        }
    }


    /**
     * 先隐藏所有的Fragment，防止有多个Fragment显示在界面上的情况
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction transaction) {

        // The three checks are independent, so their order does not matter; the hides apply only
        // once showFragment commits.
        if (callinHistoryFragment != null) {
            transaction.hide(callinHistoryFragment);
            callinHistoryFragment = null;
        }
        if (callHistroyAllFragment != null) {
            transaction.hide(callHistroyAllFragment);
            callHistroyAllFragment = null;
        }
        if (calloutHistoryFragment != null) {
            transaction.hide(calloutHistoryFragment);
            calloutHistoryFragment = null;
        }
    }

    /**
     * 保存界面内容
     *
     * @param savedInstanceState
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores the last selected index for onRestoreInstanceState.
        savedInstanceState.putInt(POSITION, position);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Tabs go through showFg as on focus; the delete entry passes null as the chosen view to
     * enableClick, then starts the clear request.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.his_all_tv:
                showFg(mView, R.id.his_all_tv, FRAGMENT_CALLHISTORYALL);
                break;
            case R.id.his_callin_tv:
                showFg(mView, R.id.his_callin_tv, FRAGMENT_CALLINHISTORY);
                break;
            case R.id.his_callout_tv:
                showFg(mView, R.id.his_callout_tv, FRAGMENT_CALLOUTHISTORY);
                break;
            case R.id.his_clear_tv:
                MixUtils.enableClick(mView,null);
                ClearRequest();
                break;
        }
    }

    /**
     * Builds the prompt from the localized Delete all text plus a question mark and passes it to
     * GetDialogRequest with XtHttpUtil.CLEAR_DIAL_HISTIRY. Nothing comes back here; the success
     * message is shown by initParse when a book_cleared event is received.
     */
    private void ClearRequest() {

        GetDialogRequest getxtHttpUtil = new GetDialogRequest(this);
        String text = MyApp.getString("Delete all")+"?";
        getxtHttpUtil.AlertDialogTip(text, XtHttpUtil.CLEAR_DIAL_HISTIRY);
    }

    /**
     * Shows save_dialog_layout with the given text in the dialog style and schedules its dismissal
     * 1000 ms later, so the message closes itself after one second.
     */
    private void AlertDialogTip(String text) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.save_dialog_layout, null);
        //初始化控件

        TextView save_tv = (TextView) layout.findViewById(R.id.save_tv);
        save_tv.setText(text);

        builder.setView(layout);

        //关闭弹框页面
        final AlertDialog dialog = builder.create();
        // The dismiss is posted before show, but both run on this thread's looper, so the runnable
        // always executes after show has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                dialog.dismiss();

            }
        }, 1000);

        //显示弹窗
        downloadDialog = dialog;
        // Keeping the reference lets onDestroy dismiss the dialog if the activity goes away before
        // the timer fires.
        downloadDialog.show();
    }


    /**
     * 通过handler发送消息
     */
    private void sendMsg(int what, String str) {
        // Wraps what and the string in a Message and queues it on handler, which does the dialog
        // work on its own thread.
        Message message = new Message();
        message.what = what;
        message.obj = str;
        handler.sendMessage(message);
    }

    /**
     * 解析广播事件，清空记录成功时弹出提示
     */
    private void initParse(String arg) {
        try {
            // The broadcast text must be a JSON object with a string field e; a malformed text or
            // a missing field throws JSONException, which is printed and otherwise ignored.
            JSONObject jsonObject = new JSONObject(arg);
            String e = jsonObject.getString("e");
            // Only book_cleared produces feedback. For example, {"e":"book_cleared"} posts what 2
            // with the localized Delete success text plus "!", and any other event is dropped.
            if (e.equals("book_cleared")) {
                sendMsg(2, MyApp.getString("Delete success")+"!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receiver registered for action com.garvozo.webservice.Event; it reads the string extra
     * jsonObject, parses it and logs it.
     */
    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getExtras().getString("jsonObject");
            initParse(json);
            Log.d("HistoryActivity",json);
        }
    }

    /**
     * 接收广播
     */
    private void receiveAdDownload() {
        // The null guard registers the receiver at most once per activity instance.
        if (mAdDownLoadReceiver == null) {
            mAdDownLoadReceiver = new MyBroadcast();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvozo.webservice.Event");
            registerReceiver(mAdDownLoadReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in onCreate, then dismisses any dialog still showing so
        // it does not outlive the window.
        super.onDestroy();
        //销毁广播
        unregisterReceiver(mAdDownLoadReceiver);
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }
}
