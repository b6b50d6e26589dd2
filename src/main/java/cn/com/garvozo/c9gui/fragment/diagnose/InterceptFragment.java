/*
 * Shows a packet-dump panel inside the diagnose activity: a protocol picker built from a GET
 * reply, and one button that starts or stops capture through POST requests. initView inflates the
 * layout and calls getDumpInfo, which fills a PopWindowView with protocol labels and sets the
 * button text from the server's enable-dump toggle. initData wires the button, and its text
 * doubles as the state flag: Start sends startDump with the picked protocol, Stop sends stopDump,
 * and the text flips before the reply arrives. A broadcast receiver, registered in onResume and
 * unregistered in onDestroyView, resets the button to Start when a Tcpdump stop event arrives.
 */
package cn.com.garvozo.c9gui.fragment.diagnose;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.activity.module.DiagnoseActivity;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.PopWindowView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterceptFragment extends BaseFragment {
    private static final String TAG = "InterceptFragment";
    private View mView;
    private PopWindowView cv;
    private LinearLayout mLayout;
    private DiagnoseActivity mActivity;
    private Button mStartPingIp;
    private dumpReceiver mDumpReceiver;
    /**
     * When true, the start button swallows down, left and right presses, so focus stays on it.
     */
    private boolean isMove;
    private AlertDialog stateDialog;
    public String pingMode;

    /**
     * The "v" of the last reply entry that carries a "c" array; it is passed to the picker
     * together with the labels.
     */
    private String mProtocol;
    /**
     * Protocol labels taken from the reply's "c" arrays. The list is cleared at the start of each
     * successful parse, so a repeated fetch does not duplicate entries.
     */
    List<String> list = new ArrayList<>();

            /**
             * Handles one event payload. Only e "status", service "Tcpdump" and v "stop" reset the
             * button to Start and show a toast, which delayedHideToast clears later. A payload
             * missing any key that is read throws JSONException, and the catch drops it.
             */
            private void initParse(String eventservice) {
                try {
                    JSONObject jsonObj = new JSONObject(eventservice);
                    if (jsonObj.getString("e").equals("status") && jsonObj.getString("service").equals("Tcpdump")) {
                        if (jsonObj.getString("v").equals("stop")) {
                            MyApp.toastUtil.popToast(MyApp.getString("Capture the package"));
                            mStartPingIp.setText(MyApp.getString("Start"));
                            delayedHideToast();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        /**
         * Posts a check two seconds later on a Handler bound to the calling thread's looper. The
         * toast is hidden only if toastUtil.isRemove() reports true at that moment.
         */
        private void  delayedHideToast(){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MyApp.toastUtil.isRemove()){
                        MyApp.toastUtil.hideToast();
                    }
                }
            },2000);
        }


    /**
     * 初始化控件，用于显示在Fragent中点击事件
     *
     * @param inflater
     * @return
     */
    @Override
    public View initView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.dump_fragment, null);
        mLayout = (LinearLayout) mView.findViewById(R.id.ll_parents);
        TextView mTextView = (TextView) mView.findViewById(R.id.tv_tip);
        mStartPingIp = (Button) mView.findViewById(R.id.btn_start_ping_ip);

        mTextView.setText(MyApp.getString("Packets dump"));
        mStartPingIp.setText(MyApp.getString("Start"));
        // The fetch is asynchronous, but cv is created synchronously inside getDumpInfo. The click
        // handler in initData can therefore read cv.getText() before the reply arrives.
        getDumpInfo();
        // D-pad handling for the button. Up is always consumed, so focus cannot leave upward.
        // Down, left and right set a next-focus target and return false, so the framework moves
        // focus there, unless isMove is set.
        mStartPingIp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    return true;
                }
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (isMove)
                        return true;
                    else {
                        mStartPingIp.setNextFocusDownId(R.id.diagnose_dump_ll);
                    }
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (isMove)
                        return true;
                    else
                        mStartPingIp.setNextFocusLeftId(R.id.pop_type);
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (isMove)
                        return true;
                    else {
                        mStartPingIp.setNextFocusRightId(R.id.pop_type);
                    }
                }
                return false;
            }
        });

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity. getDumpInfo and
        // the receiver methods rely on mActivity being set here.
        mActivity = (DiagnoseActivity) context;
    }

    /**
     * 获取Dump结果
     */
    public void getDumpInfo() {
        // Each call builds a fresh picker, and a successful reply appends it to mLayout.
        cv = new PopWindowView(mActivity,mActivity);
        JsonObjectRequest dumpRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_DUMP, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "getDumpInfo：" + response.toString());
                // XTHttpJSON.getJSONString yields the reply status. Only "0" counts as success;
                // any other value adds no picker.
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        JSONArray result = response.getJSONArray("v");
                        list.clear();
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jsonObject = result.getJSONObject(i);
                            // An entry with a "c" array describes the protocol option: its "v"
                            // becomes mProtocol and each child's "l" label is collected. If two
                            // entries carry "c", their labels accumulate and the second one's v
                            // wins.
                            if (jsonObject.has("c")) {
                                mProtocol = jsonObject.getString("v");
                                JSONArray item = jsonObject.getJSONArray("c");
                                for (int j = 0; j < item.length(); j++) {
                                    JSONObject itemObj = item.getJSONObject(j);
                                    list.add(itemObj.getString("l"));
                                }
                            }
                            // The enable-dump toggle tells whether capture is running: true shows
                            // Stop and false shows Start. An entry lacking "k" or "t" throws,
                            // which ends the loop in the catch.
                            if (jsonObject.getString("k").equals("enable-dump") && jsonObject.getString("t").equals("toggle")) {
                                if (jsonObject.getBoolean("v")) {
                                    mStartPingIp.setText(MyApp.getString("Stop"));
                                } else {
                                    mStartPingIp.setText(MyApp.getString("Start"));
                                }
                            }}
                            // Runs once after the loop with all collected labels; if no entry had
                            // "c", the picker gets an empty list.
                            cv.setTextViewText(list,MyApp.getString(MyApp.getString("Prot")) + ":", mProtocol);
                            if (mActivity != null) {
                                cv.setTextColor(mActivity.getResources().getColor(R.color.white));
                            }
                            // Picker key handling stores the focused view in the mView field. Up
                            // and down return true and are consumed. Left and right return false,
                            // so the framework moves focus to the target set just before.
                            cv.setOnKeyChangeListener(new PopWindowView.OnKeyChangeListener() {
                                @Override
                                public boolean onKeyListener(View view, int keyCode, KeyEvent event) {
                                    mView = view;
                                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                                        return true;
                                    }
                                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                                        view.setNextFocusDownId(R.id.diagnose_dump_ll);
                                        return true;
                                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                                        view.setNextFocusLeftId(R.id.diagnose_dump_ll);
                                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                        view.setNextFocusRightId(R.id.btn_start_ping_ip);
                                    }
                                    return false;
                                }
                            });
                            Log.d(TAG, "onResponse: " + cv.getText());

                        cv.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                            @Override
                            public void onChoiceChangeSuccess() {
                                Log.e(TAG, "onChoiceChangeSuccess: "+cv.getText() );
                            }
                        });
                        // Added only after the listeners are attached. A JSONException anywhere
                        // above skips this, so no picker appears.
                        mLayout.addView(cv);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged, and the button keeps the Start text set in
                // initView.
                cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(dumpRequest);
    }

    /**
     * 开启Dump按钮点击事件
     */
    public void startDump(String yes) {
        // Sends both settings in one POST array: the chosen protocol under dump-protocol, then
        // enable-dump true. The argument is the picker text read in the click handler, which has
        // already switched the button to Stop.
        List<JSONObject> lists = new ArrayList<>();
        JSONObject joPro = XTHttpJSON.set_dump("dump-protocol", yes);
        JSONObject joEnable = XTHttpJSON.set_dump("enable-dump", true);
        lists.add(joPro);
        lists.add(joEnable);
        JSONArray Array = new JSONArray(lists);
        Log.d(TAG, " Array: " + Array);
        // This JsonArrayRequest posts a JSONArray but delivers a JSONObject reply, as the listener
        // type shows.
        JsonArrayRequest dumpStartRequest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.START_DUMP, Array, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "startDump: " + response);
                // The button text was already flipped in the click handler before the request was
                // sent. An error sets it back to Start.
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    // On success the start toast is cleared after the delay. A non-zero status
                    // only logs, and the button stays at Stop.
                    delayedHideToast();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "startDump error: " + error);
                mStartPingIp.setText(MyApp.getString("Start"));
            }
        });
        MyApp.get().getRequest().add(dumpStartRequest);
    }

    /**
     * 停止dump按钮点击事件
     */
    public void stopDump() {
        // Sends a POST with no body. The click handler has already set the button to Start. A
        // network error sets it back to Stop, so stopping can be tried again.
        JsonObjectRequest dumpStopRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.STOP_DUMP, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "stopDump: " + response);
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    delayedHideToast();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "stopDump error: " + error);
                mStartPingIp.setText(MyApp.getString("Stop"));
            }
        });
        MyApp.get().getRequest().add(dumpStopRequest);
    }

    /**
     * 设置开始/停止按钮点击事件
     */
    @Override
    public void initData() {
        mStartPingIp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text is the only state: comparing it with the localized Start and
                // Stop strings picks the action. Start does nothing when the picker text is null
                // or empty, so no request is sent and the button keeps Start.
                if (mStartPingIp.getText().equals(MyApp.getString("Start"))){
                    if (cv.getText() != null && !cv.getText().equals("") ) {
                        MyApp.toastUtil.popToast(MyApp.getString("Start"));
                        mStartPingIp.setText(MyApp.getString("Stop"));
                        startDump(cv.getText());
                    }
                } else if (mStartPingIp.getText().equals(MyApp.getString("Stop"))){
                    MyApp.toastUtil.popToast(MyApp.getString("Stop"));
                    mStartPingIp.setText(MyApp.getString("Start"));
                    stopDump();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // registerReceiver checks for null first, so repeated resumes without a view teardown keep
        // a single receiver.
        registerReceiver();
        Log.e(TAG, "onResume: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after unregistering lets the next onResume register a fresh receiver
        // once the view is recreated.
        if (mDumpReceiver != null) {
            mActivity.unregisterReceiver(mDumpReceiver);
            mDumpReceiver = null;
        }
        Log.e(TAG, "onDestroyView: ");
    }

    /**
     * 注册广播
     */
    public void registerReceiver() {
        if (mDumpReceiver == null) {
            mDumpReceiver = new dumpReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // VideoInputFragment uses the same action. Each payload is a JSON string in the
            // "jsonObject" extra.
            intentFilter.addAction("com.garvozo.webservice.Event");
            mActivity.registerReceiver(mDumpReceiver, intentFilter);
        }

    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and initParse can change
     * the button text directly.
     */
    private class dumpReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bt = intent.getExtras();
            String jsonObj = bt.getString("jsonObject");
            initParse(jsonObj);
            Log.d(TAG, "jsonObj: "+jsonObj );
        }
    }
}
