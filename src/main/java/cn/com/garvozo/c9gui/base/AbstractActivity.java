/*
 * Base for activities in this app. It keeps the screen on, requests a window with no title that
 * fills the screen, and sets itself as the message listener of the GlobalHandler. It supplies
 * empty bodies for the call-event callbacks, the remote-control key callbacks and handleMsg, so a
 * subclass overrides only the ones it needs.
 */
package cn.com.garvozo.c9gui.base;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import cn.com.garvozo.c9gui.view.RoundControlView;

import com.zalmezo.guisdk.http.inter.OnEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内部使用Activity基类
 */
public abstract class AbstractActivity extends FragmentActivity implements
        OnEventListener, RoundControlView.OnRemoteControllerClickListener,
        GlobalHandler.HandleMsgListener {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected String TAG = getClass().getSimpleName();
    protected GlobalHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideVirtualKey();
        // onResume sets the listener again, so it is restored each time the activity returns to
        // the foreground.
        mHandler = GlobalHandler.getInstance();
        mHandler.setHandleMsgListener(this);
    }

    /**
     * The cast is unchecked. T is decided by the caller's target type, so a view of another class
     * fails with ClassCastException where the result is assigned.
     */
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Window features must be requested before content is added to the window. Subclasses
     * therefore need to call super.onCreate before setContentView.
     */
    private void hideVirtualKey() {

        getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mHandler.setHandleMsgListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onCallSetup(JSONObject event) {

    }

    /**
     * This is the only event callback declared to throw JSONException, so an override can read
     * fields from the event without catching it.
     */
    @Override
    public void onCallHangup(JSONObject event) throws JSONException {

    }

    @Override
    public void onCallError(JSONObject event) {

    }

    @Override
    public void onCallExceeds(JSONObject event) {

    }

    @Override
    public void onMainVideoSource(JSONObject event) {

    }

    @Override
    public void onLocalCall(JSONObject event) {

    }

    @Override
    public void onRemoteIncomingCall(JSONObject event) {

    }

    @Override
    public void onRemoteRinging(JSONObject event) {

    }

    @Override
    public void onCallNotAnswered(JSONObject event) {

    }

    @Override
    public void onStatus(JSONObject event) {

    }

    @Override
    public void onRtmpTips(JSONObject event) {

    }

    @Override
    public void onHistoryAdded(JSONObject event) {

    }

    @Override
    public void onHistoryRemoved(JSONObject event) {

    }

    @Override
    public void onHistoryCleared(JSONObject event) {

    }

    @Override
    public void onPresentationOpen(JSONObject event) {

    }

    @Override
    public void onPresentationClose(JSONObject event) {

    }

    @Override
    public void onRemoteRecordStatus(JSONObject event) {

    }

    @Override
    public void onNearRecordStatus(JSONObject event) {

    }

    @Override
    public void onRecordTips(JSONObject event) {

    }

    @Override
    public void onPreviewStatus(JSONObject event) {

    }

    @Override
    public void onRecordForce(JSONObject event) {

    }

    @Override
    public void onRtmpPushFlowStatus(JSONObject event) {

    }

    @Override
    public void onMessageReceive(JSONObject event) {

    }

    /**
     * Empty by default. A subclass overrides this to act on messages it receives as the handler's
     * listener.
     */
    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * The remote-control key callbacks are no-ops by default, so an activity reacts only to the
     * keys whose methods it overrides.
     */
    @Override
    public void centerOkClick() {

    }

    @Override
    public void topClick() {

    }

    @Override
    public void rightClick() {

    }

    @Override
    public void bottomClick() {

    }

    @Override
    public void leftClick() {

    }
}
