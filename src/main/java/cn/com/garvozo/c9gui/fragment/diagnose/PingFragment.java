/*
 * Runs a network reachability test from a diagnostics screen. The user picks a target kind, the
 * device's address for it fills the input, and a click posts the mode and address to the device.
 * Progress and results come back as broadcasts. initView builds the views and calls getPingInfo,
 * which loads the device's addresses and current mode into a choice popup; switchText then sets
 * pingMode, Mode and the input. initData's click handler validates the input and calls setPingInfo
 * or cancelPing, and the receiver registered in onResume passes each event to initParse, which
 * toggles the button between Start and Cancel and fills the port rows.
 */
package cn.com.garvozo.c9gui.fragment.diagnose;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.activity.module.DiagnoseActivity;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.SPUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.PopWindowView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start button's label doubles as the ping state: initData reads it to choose between starting
 * and cancelling, and initParse switches it when status events arrive.
 */
public class PingFragment extends BaseFragment {

    /**
     * Set in onAttach; used as the context for the popup, the dialogs, the preferences and
     * receiver registration.
     */
    private DiagnoseActivity mActivity;
    private static final String TAG = "PingFragment";

    private TextView mTextView, mPortName;
    private EditText mEtPing;
    private Button mStartPing;
    private Button mStartPingIp;

    private LinearLayout mLayout;

    /**
     * Rows 0 to 5 are reused with different port labels per mode, so what a row means depends on
     * pingMode when initJsonObject last ran.
     */
    private TextView mPort0, mPort1, mPort2, mPort3, mPort4, mPort5, mTerminalName, mIp, mDns;
    /**
     * Addresses reported by the device in getPingInfo; switchText copies the one matching the
     * chosen target into the input field.
     */
    public String ip;
    public String ipv6;
    public String gw;
    public String sip;
    public String dns;
    public String gk;

    /**
     * True from a status "start" event until a status "end" event; while set, the start button
     * consumes left, right and down keys so focus cannot leave it.
     */
    private boolean isMove;

    /**
     * Result text reaches the output view through this handler, which calls doMsg, rather than
     * being appended in initParse directly.
     */
    private final MyHandler handler = new MyHandler();
    private LinearLayout mPortInfo;

    private LinearLayout mIpInfo;
    private View mView;
    private AlertDialog stateDialog;
    /**
     * Display label of the device's current mode, derived in getPingInfo and handed to the popup
     * as its initial choice.
     */
    public String mStr;
    /**
     * Display label of the chosen target; initJsonObject picks the port layout from it. For DNS it
     * is the literal "DNS" rather than a translated label.
     */
    public String pingMode;
    /**
     * Holds the display label after switchText; the click handler rewrites it in place into the
     * lowercase key sent to the device, for example the Gateway label becomes "gateway".
     */
    public String Mode;
    String str;
    /**
     * Choice entries for the popup, rebuilt from each getPingInfo response.
     */
    List<String> list = new ArrayList<>();
    public String vIp ;


    /**
     * Wraps the text in a message whose what is the flag; doMsg acts only on flag 1.
     */
    private void sendMsg(int flag, String str) {
        Message msg = new Message();
        msg.what = flag;
        msg.obj = str;
        handler.sendMessage(msg);
    }

    private void doMsg(Message msg) {
        if (msg.what == 1) {
            // Each result line is appended, and scrollTo(0, 0) then keeps the view at its first
            // line.
            mTextView.append(msg.obj.toString() + "\n");
            mTextView.scrollTo(0, 0);
        }
    }

    /**
     * Handles one event string from pingReceiver; events whose "service" is not "ping" are
     * ignored. A missing "e" or "service" key throws JSONException, which is caught, so the whole
     * event is dropped.
     */
    private void initParse(String jsonObject) {
        try {
            JSONObject object = new JSONObject(jsonObject);
            if (object.getString("e").equals("status")) {
                if (object.getString("service").equals("ping")) {
                    String v = object.getString("v");
                    // "end" closes the progress dialog and resets the button, so the next click
                    // starts a new ping.
                    if (v.equals("end")) {
                        if (stateDialog != null) {
                            stateDialog.dismiss();
                        }
                        mStartPingIp.setText(MyApp.getString("Start"));
                        isMove = false;
                    } else if (v.equals("start")) {
                        // "start" clears the previous run's output and port rows and switches the
                        // button to Cancel, so the next click cancels.
                        mTextView.setText("");
                        mPortName.setText("");
                        mPort0.setText("");
                        mPort1.setText("");
                        mPort2.setText("");
                        mPort3.setText("");
                        mPort4.setText("");
                        mPort5.setText("");
                        mTerminalName.setText("");
                        mIp.setText("");
                        mDns.setText("");
                        mStartPingIp.setText(MyApp.getString("Cancel"));
                        Log.d(TAG, "status: Cancel1");
                        isMove = true;
                    }
                }
            }
            if (object.getString("e").equals("result")) {
                if (object.getString("service").equals("ping")) {
                    // For a result, "v" is an object holding per-port flags and the "respone"
                    // text; the port rows are filled first, then the text is queued for the output
                    // view.
                    JSONObject jObject = object.getJSONObject("v");
                    initJsonObject(jObject);
                    sendMsg(1, jObject.getString("respone"));
                    // A result also closes the progress dialog; the button stays on Cancel until
                    // the "end" status arrives.
                    if (stateDialog != null) {
                        stateDialog.dismiss();
                        mStartPingIp.setText(MyApp.getString("Cancel"));
                        Log.d(TAG, "status: Cancel2");
                    }
                    mTextView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the address rows and the port rows for the current pingMode; every port row reads the
     * protocol and port, a colon, and the Normal or failed label.
     */
    private void initJsonObject(JSONObject jsonObject) {
        Log.e(TAG, "initJsonObject: " + jsonObject);
        try {
            String dns;
            // "dns" is optional and shows as empty, while a missing "ip" throws and skips all the
            // port rows below.
            if (jsonObject.has("dns")) {
                dns = jsonObject.getString("dns");
            } else {
                dns = "";
            }
            mDns.setText("DNS:" + dns);
            String ip = jsonObject.getString("ip");
            mIp.setText("IP:" + ip);
            // The address panel appears only when both values are non-empty; setViewGone and the
            // click handler hide it again.
            if (!dns.equals("") && !ip.equals("")) {
                mIpInfo.setVisibility(View.VISIBLE);
            }
            // IP mode shows five fixed ports: row 0 Tcp1720, rows 1 to 3 Tcp5060, Tcp5061 and
            // Udp5060, and row 4 Udp1719. Each key must be present or JSONException ends the
            // method.
            if (pingMode != null && pingMode.equals(MyApp.getString("iP"))) {
                setTextVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                mPort4.setVisibility(View.VISIBLE);
                mPort5.setVisibility(View.GONE);
                if (jsonObject.getBoolean("Udp1719")) {
                    mPort4.setText("Udp1719:" + MyApp.getString("Normal"));
                } else {
                    mPort4.setText("Udp1719:" + MyApp.getString("failed"));
                }
                if (jsonObject.getBoolean("Tcp1720")) {
                    mPort0.setText("Tcp1720:" + MyApp.getString("Normal"));
                } else {
                    mPort0.setText("Tcp1720:" + MyApp.getString("failed"));
                }
                if (jsonObject.getBoolean("Tcp5060")) {
                    mPort1.setText("Tcp5060:" + MyApp.getString("Normal"));
                } else {
                    mPort1.setText("Tcp5060:" + MyApp.getString("failed"));
                }
                if (jsonObject.getBoolean("Tcp5061")) {
                    mPort2.setText("Tcp5061:" + MyApp.getString("Normal"));
                } else {
                    mPort2.setText("Tcp5061:" + MyApp.getString("failed"));
                }
                if (jsonObject.getBoolean("Udp5060")) {
                    mPort3.setText("Udp5060:" + MyApp.getString("Normal"));
                } else {
                    mPort3.setText("Udp5060:" + MyApp.getString("failed"));
                }
            } else if (pingMode != null && pingMode.equals(MyApp.getString("IPV6"))) {
                // IPv6 mode hides rows 0 to 4 first and shows only rows whose key is in the
                // result, so a result carrying only Tcp5060 shows just row 1.
                setTextVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                mPort4.setVisibility(View.GONE);
                mPort5.setVisibility(View.GONE);
                if (jsonObject.has("Tcp1720")) {
                    mPort0.setVisibility(View.VISIBLE);
                    if (jsonObject.getBoolean("Tcp1720")) {
                        mPort0.setText("Tcp1720:" + MyApp.getString("Normal"));
                    } else {
                        mPort0.setText("Tcp1720:" + MyApp.getString("failed"));
                    }
                }
                if (jsonObject.has("Tcp5060")) {
                    mPort1.setVisibility(View.VISIBLE);
                    if (jsonObject.getBoolean("Tcp5060")) {
                        mPort1.setText("Tcp5060:" + MyApp.getString("Normal"));
                    } else {
                        mPort1.setText("Tcp5060:" + MyApp.getString("failed"));
                    }
                }
                if (jsonObject.has("Tcp5061")) {
                    mPort2.setVisibility(View.VISIBLE);
                    if (jsonObject.getBoolean("Tcp5061")) {
                        mPort2.setText("Tcp5061:" + MyApp.getString("Normal"));
                    } else {
                        mPort2.setText("Tcp5061:" + MyApp.getString("failed"));
                    }
                }
                if (jsonObject.has("Udp5060")) {
                    mPort3.setVisibility(View.VISIBLE);
                    if (jsonObject.getBoolean("Udp5060")) {
                        mPort3.setText("Udp5060:" + MyApp.getString("Normal"));
                    } else {
                        mPort3.setText("Udp5060:" + MyApp.getString("failed"));
                    }
                }
                if (jsonObject.has("Udp1719")) {
                    mPort4.setVisibility(View.VISIBLE);
                    if (jsonObject.getBoolean("Udp1719")) {
                        mPort4.setText("Udp1719:" + MyApp.getString("Normal"));
                    } else {
                        mPort4.setText("Udp1719:" + MyApp.getString("failed"));
                    }
                }
            } else if (pingMode != null && pingMode.equals(MyApp.getString("SIP Server"))) {
                // SIP mode uses rows 0 to 2 for Tcp5060, Tcp5061 and Udp5060 and hides row 3; rows
                // 4 and 5 show TCP and UDP on the extra "Port".
                setTextVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                if (jsonObject.getBoolean("Tcp5060")) {
                    mPort0.setText("Tcp5060:" + MyApp.getString("Normal"));
                } else {
                    mPort0.setText("Tcp5060:" + MyApp.getString("failed"));
                }
                if (jsonObject.getBoolean("Tcp5061")) {
                    mPort1.setText("Tcp5061:" + MyApp.getString("Normal"));
                } else {
                    mPort1.setText("Tcp5061:" + MyApp.getString("failed"));
                }
                if (jsonObject.getBoolean("Udp5060")) {
                    mPort2.setText("Udp5060:" + MyApp.getString("Normal"));
                } else {
                    mPort2.setText("Udp5060:" + MyApp.getString("failed"));
                }
                String port = jsonObject.getString("Port");
                boolean tcpPort = jsonObject.getBoolean("TcpPort");
                boolean udpPort = jsonObject.getBoolean("UdpPort");
                Log.d(TAG, "port:" + port);
                // "none" means no extra port. For example, Port "5070" with TcpPort true and
                // UdpPort false gives "Tcp5070:" with Normal and "Udp5070:" with failed. TcpPort
                // and UdpPort are read before this check, so they must be present even with
                // "none".
                if (!port.equals("none")) {
                    mPort4.setVisibility(View.VISIBLE);
                    mPort5.setVisibility(View.VISIBLE);
                    if (tcpPort) {
                        mPort4.setText("Tcp" + port + ":" + MyApp.getString("Normal"));
                    } else {
                        mPort4.setText("Tcp" + port + ":" + MyApp.getString("failed"));
                    }
                    if (udpPort) {
                        mPort5.setText("Udp" + port + ":" + MyApp.getString("Normal"));
                    } else {
                        mPort5.setText("Udp" + port + ":" + MyApp.getString("failed"));
                    }
                } else {
                    mPort4.setVisibility(View.GONE);
                    mPort5.setVisibility(View.GONE);
                }

            } else if (pingMode != null && pingMode.equals(MyApp.getString("Gatekeeper"))) {
                // Gatekeeper mode uses row 0 for Tcp1720 and row 1 for Udp1719 and hides rows 2
                // and 3; row 4 shows UDP on the extra "Port".
                setTextVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
                if (jsonObject.getBoolean("Tcp1720")) {
                    mPort0.setText("Tcp1720:" + MyApp.getString("Normal"));
                } else {
                    mPort0.setText("Tcp1720:" + MyApp.getString("failed"));
                }
                if (jsonObject.getBoolean("Udp1719")) {
                    mPort1.setText("Udp1719:" + MyApp.getString("Normal"));
                } else {
                    mPort1.setText("Udp1719:" + MyApp.getString("failed"));
                }
                String port = jsonObject.getString("Port");
                boolean udpPort = jsonObject.getBoolean("UdpPort");


                if (!port.equals("none")) {
                    mPort4.setVisibility(View.VISIBLE);
                    if (udpPort) {
                        mPort4.setText("Udp" + port + ":" + MyApp.getString("Normal"));
                    } else {
                        mPort4.setText("Udp" + port + ":" + MyApp.getString("failed"));
                    }
                } else {
                    mPort4.setVisibility(View.GONE);
                }

            } else {
                // Gateway, DNS and an unset mode have no port checks, so the whole port panel
                // stays hidden.
                mPortInfo.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first argument applies to the port panel and the rest to rows 0 to 3; callers set rows 4
     * and 5 themselves.
     */
    private void setTextVisibility(int portInfo, int port0, int port1, int port2, int port3) {
        mPortInfo.setVisibility(portInfo);
        mPort0.setVisibility(port0);
        mPort1.setVisibility(port1);
        mPort2.setVisibility(port2);
        mPort3.setVisibility(port3);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.ping_fragment, null);
        mLayout = view.findViewById(R.id.ll_parents);
        mPortInfo = view.findViewById(R.id.ll_port_info);
        mIpInfo = view.findViewById(R.id.ll_ip_info);
        mTextView = view.findViewById(R.id.tv_ping_show);
        mPortName = view.findViewById(R.id.tv_port_name);
        mPort0 = view.findViewById(R.id.tv_port_0);
        mPort1 = view.findViewById(R.id.tv_port_1);
        mPort2 = view.findViewById(R.id.tv_port_2);
        mPort3 = view.findViewById(R.id.tv_port_3);
        mPort4 = view.findViewById(R.id.tv_port_4);
        mPort5 = view.findViewById(R.id.tv_port_5);
        mTerminalName = view.findViewById(R.id.tv_name);
        mIp = view.findViewById(R.id.tv_ip);
        mDns = view.findViewById(R.id.tv_dns);

        // Making the output focusable, with a scrolling movement method, lets it take focus and
        // scroll its text.
        mTextView.setFocusable(true);
        mTextView.setFocusableInTouchMode(true);
        mTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tvTip = view.findViewById(R.id.tv_tip);
        mEtPing = view.findViewById(R.id.et_ping_ip);
        mStartPing = view.findViewById(R.id.btn_start_ping);
        mStartPingIp = view.findViewById(R.id.btn_start_ping_ip);
        tvTip.setText(MyApp.getString("Network test"));
        mStartPingIp.setText(MyApp.getString("Start"));
        mPortName.setText(MyApp.getString("Port detection"));
        mTerminalName.setText(MyApp.getString("Native information"));
        // The request is asynchronous, and the choice popup is added to mLayout only when its
        // response arrives, so the input stays empty until then.
        getPingInfo();
        // Each branch only sets the next focus target and returns false, so the default key
        // handling still moves focus using the id just set.
        mEtPing.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d(TAG, "onKey: EditTextPing" + keyCode);
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    mEtPing.setNextFocusLeftId(R.id.pop_type);
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    mEtPing.setNextFocusDownId(R.id.tv_ping);
                    // Moving down from the input clears the output and, through setViewGone, sends
                    // a cancel request.
                    setViewGone();
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    mEtPing.setNextFocusUpId(R.id.pop_type);
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    mEtPing.setNextFocusRightId(R.id.btn_start_ping_ip);
                }
                return false;
            }
        });
        mStartPingIp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d(TAG, "onKey: StartPing IP " + keyCode);
                // Up is always consumed on the start button; while isMove is set, the other
                // directions are consumed too.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (isMove) return true;
                    mStartPingIp.setNextFocusDownId(R.id.tv_ping);
                    setViewGone();
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (isMove) return true;
                    mStartPingIp.setNextFocusLeftId(R.id.et_ping_ip);
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (isMove) return true;
                    mStartPingIp.setNextFocusRightId(R.id.pop_type);
                }

                return false;
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity.
        mActivity = (DiagnoseActivity) context;
    }





    /**
     * Loads the device's ping settings and builds the target popup. In the code shown it is called
     * from initView, and each successful response adds a new popup to mLayout.
     */
    public void getPingInfo() {
        PopWindowView pop = new PopWindowView(mActivity, mActivity);
        JsonObjectRequest mStringRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_PING_NETWORK_STATUS1, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "get1 Interface：" + response.toString());
                String str1 = XTHttpJSON.getJSONString(response.toString());
                // Entries are read only when XTHttpJSON.getJSONString yields "0" for the response;
                // otherwise nothing is shown, and the error listener is not called either.
                if (str1.equals("0")) {
                    try {
                        // "v" is an array of k and v pairs; their order matters because "iP" and
                        // "ping" both write ip, and the later one wins.
                        JSONArray jsA = response.getJSONArray("v");
                        list.clear();
                        for (int i = 0; i < jsA.length(); i++) {
                            JSONObject itObj = jsA.getJSONObject(i);
                            String k = itObj.getString("k");
                            String v = itObj.getString("v");
                            switch (k) {
                                // IP and IPv6 are always offered. Gateway and DNS are offered only
                                // when their address is non-empty, though an empty value is still
                                // stored.
                                case "iP":
                                    list.add(MyApp.getString("iP"));
                                    ip  = v;
                                    break;
                                case "IPV6":
                                    list.add(MyApp.getString("IPV6"));
                                    ipv6 = v;
                                    break;
                                case "GW":
                                    if (!v.equals("")) {
                                        list.add(MyApp.getString("Gateway"));
                                    }
                                    gw = v;
                                    break;
                                case "SIP":
                                    // SIP and gatekeeper values are stored only when non-empty, so
                                    // an empty value leaves any earlier address in place.
                                    if (!v.equals("")) {
                                        list.add(MyApp.getString("SIP Server"));
                                        sip = v;
                                    }
                                    break;
                                case "DNS":
                                    if (!v.equals("")) {
                                        list.add(MyApp.getString("DNS"));
                                    }
                                    dns = v;
                                    break;
                                case "GK":
                                    if (!v.equals("")) {
                                        list.add(MyApp.getString("Gatekeeper"));
                                        gk = v;
                                    }
                                    break;
                                case "ping-mode":
                                    // The mode value is first passed through MyApp.getString, then
                                    // compared with the raw keys and mapped to its display label;
                                    // an unmatched value is upper-cased instead.
                                    mStr = MyApp.getString(v);
                                    if (mStr.equals("ip")) {
                                        mStr = MyApp.getString("iP");
                                    } else if (mStr.equals("IPV6")) {
                                        mStr = MyApp.getString("IPV6");
                                    } else if (mStr.equals("gateway")) {
                                        mStr = MyApp.getString("Gateway");
                                    } else if (mStr.equals("sip")) {
                                        mStr = MyApp.getString("SIP Server");
                                    } else if (mStr.equals("gk")) {
                                        mStr = MyApp.getString("Gatekeeper");
                                    } else {
                                        mStr = mStr.toUpperCase();
                                    }
                                    Mode = mStr;
                                    break;
                                case "ping":
                                    ip = v;
                                    break;
                            }
                        }
                        // The choice list is a field that is cleared before each response is
                        // read, so it holds only the entries from this call.
                        pop.setTextViewText(list, MyApp.getString(MyApp.getString("Ping")) + ":", mStr);
                        if(mActivity != null){
                            pop.setTextColor(mActivity.getResources().getColor(R.color.white));
                        }
                        pop.setOnKeyChangeListener(new PopWindowView.OnKeyChangeListener() {
                            @Override
                            public boolean onKeyListener(View v, int orientation, KeyEvent event) {
                                mView = v;
                                // Up is consumed; down sets the next focus, clears the output and
                                // is consumed as well.
                                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                                    return true;
                                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    v.setNextFocusDownId(R.id.tv_ping);
                                    Log.d(TAG, "onKeyListener: KEYCODE_DPAD_DOWN");
                                    setViewGone();
                                    return true;
                                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                                    v.setNextFocusLeftId(R.id.tv_ping);
                                    Log.d(TAG, "onKeyListener: KEYCODE_DPAD_LEFT");
                                    setViewGone();
                                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                    Log.d(TAG, "onKeyListener: KEYCODE_DPAD_RIGHT");
                                    // With the IP choice the input is editable, so focus goes
                                    // right to it with the cursor at the end. Other choices make
                                    // the input unfocusable, so focus goes to the start button.
                                    if (pop.getText().equals(MyApp.getString("iP"))) {
                                        Log.d(TAG, "onKeyListener: iP");
                                        v.setNextFocusRightId(R.id.et_ping_ip);
                                        String s = mEtPing.getText().toString();
                                        mEtPing.setSelection(s.length());
                                    } else {
                                        v.setNextFocusRightId(R.id.btn_start_ping_ip);
                                        Log.d(TAG, "onKeyListener: !iP");
                                    }

                                }
                                return false;
                            }
                        });

                        Log.d(TAG, "onResponse: " + pop.getText());
                        // Syncs pingMode, Mode and the input with the popup's initial choice
                        // before the user changes anything.
                        switchText(pop.getText());
                        pop.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                            @Override
                            public void onChoiceChangeSuccess() {
                                switchText(pop.getText());
                                Log.e(TAG, "onChoiceChangeSuccess: " + pop.getText());
                            }
                        });
                        mLayout.addView(pop);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, through the project's own Log class.
                cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(mStringRequest);
    }

    /**
     * Clears the output and both info panels, and always sends a cancel request, even when no ping
     * is running. It runs on focus moves, on choice changes and from onDestroyView.
     */
    public void setViewGone() {
        cancelPing();
        mTextView.setVisibility(View.GONE);
        mTextView.setText("");
        mPortInfo.setVisibility(View.GONE);
        mIpInfo.setVisibility(View.GONE);
    }

    public  void switchText(String str){
        setViewGone();
        // IP mode prefers the address last saved under PING_IP in the C9GUI preferences by the
        // click handler, and falls back to the device's ip.
        if (str.equals(MyApp.getString("iP"))) {
            pingMode = MyApp.getString("iP");
            String strIp =(String) SPUtils.get(mActivity,"C9GUI","PING_IP","");
            if (!TextUtils.isEmpty(strIp)){
                mEtPing.setText(strIp);
            }else {
                mEtPing.setText(ip);
            }
            mEtPing.setFocusable(true);
            mEtPing.setFocusableInTouchMode(true);
            mTextView.setText("");
            if(mActivity != null){
                mEtPing.setTextColor(mActivity.getResources().getColor(R.color.white));
            }
        } else if (str.equals(MyApp.getString("IPV6"))) {
            pingMode = MyApp.getString("IPV6");
            mEtPing.setText(ipv6);
            mEtPing.setFocusable(true);
            mEtPing.setFocusableInTouchMode(true);
            mTextView.setText("");
            if(mActivity != null){
                mEtPing.setTextColor(mActivity.getResources().getColor(R.color.white));
            }
        } else {
            // A label matching none of these leaves pingMode unchanged but still makes the input
            // read-only.
            if (str.equals(MyApp.getString("SIP Server"))) {
                mEtPing.setText(sip);
                pingMode = MyApp.getString("SIP Server");
            } else if (str.equals(MyApp.getString("Gateway"))) {
                mEtPing.setText(gw);
                pingMode = MyApp.getString("Gateway");
            } else if (str.equals(MyApp.getString("DNS"))) {
                mEtPing.setText(dns);
                pingMode = "DNS";
            } else if (str.equals(MyApp.getString("Gatekeeper"))) {
                mEtPing.setText(gk);
                pingMode = MyApp.getString("Gatekeeper");
            }
            // Targets other than IP and IPv6 come from the device and are not editable
            mEtPing.setFocusable(false);
            if(mActivity != null){
                mEtPing.setTextColor(mActivity.getResources().getColor(R.color.bg_count));
            }
            mEtPing.setFocusableInTouchMode(false);
        }

        // Mode keeps the display label here; the click handler converts it to the device key.
        Mode = str;
    }

    /**
     * Sends the ping mode and target address to the device.
     */
    public void setPingInfo(String ip, String mode) {
        // The device receives two entries in this order: "ping-mode" with the mode key, then
        // "ping" with the address.
        List<JSONObject> jsonObjectList = new ArrayList<>();
        JSONObject modeJSONObject = XTHttpJSON.set_ping("ping-mode", mode);
        JSONObject ipJSONObject = XTHttpJSON.set_ping("ping", ip);
        jsonObjectList.add(modeJSONObject);
        jsonObjectList.add(ipJSONObject);
        final JSONArray jsonArray = new JSONArray(jsonObjectList);
        Log.i(TAG, "setPingInfo: Ping Array = " + jsonArray.toString());
        JsonArrayRequest mStringRequest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_PING_NETWORK_STATUS, jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply is only logged; progress and results arrive later as broadcast events
                // handled by initParse.
                Log.i(TAG, "setPingInfo: onResponse = " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        });
        MyApp.get().getRequest().add(mStringRequest);
    }

    /**
     * Cancel PING
     */
    public void cancelPing() {
        // Posts with no body; the reply is logged and its status code is not acted on.
        JsonObjectRequest mStringRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.CANCEL_PING, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "CancelPing: " + response);
                String str2 = XTHttpJSON.getJSONString(response.toString());
                if (str2.equals("0")) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(mStringRequest);
    }

    @Override
    public void initData() {
        mStartPingIp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the previous run's panels before a new start or cancel.
                mPortInfo.setVisibility(View.GONE);
                mIpInfo.setVisibility(View.GONE);
                // Mode is null until switchText has run, so clicks before the popup loads do
                // nothing.
                if (Mode != null) {
                    if (Mode.equals(MyApp.getString("Gateway"))) {
                        Mode = "gateway";
                    } else if (Mode.equals(MyApp.getString("SIP Server"))) {
                        Mode = "sip";
                    } else if (Mode.equals(MyApp.getString("Gatekeeper"))) {
                        Mode = "gk";
                    } else {
                        // Other labels are lower-cased, so the IPv6 label must lower-case to
                        // "ipv6" for the check below to skip IPv4 validation.
                        Mode = Mode.toLowerCase();
                    }
                    Log.d(TAG, "onClick: Mode = " + Mode + ", mEtPing = " + mEtPing.getText().toString());
                    String etIp = mEtPing.getText().toString();
                    if (!etIp.equals("")) {
                        if (TextUtils.equals(Mode, "ipv6")  ||  isboolIp(etIp)){
                            // The address is saved only when Mode is "ip"; switchText offers it
                            // again on the next IP choice.
                            if(Mode.equals("ip")){
                                SPUtils.put(mActivity, "C9GUI","PING_IP",etIp);
                            }
                            // The button label chooses the action. The progress dialog stays open
                            // until initParse receives a result or an "end" status.
                            if (mStartPingIp.getText().equals(MyApp.getString("Start"))) { // Start
                                AlertDialogTip(MyApp.getString("Start") + "Ping ...");
                                setPingInfo(etIp, Mode);
                                mTextView.setText("");
                            } else if (mStartPingIp.getText().equals(MyApp.getString("Cancel"))) { // Cancel
                                AlertDialogTip(MyApp.getString("Cancel") + "Ping ...");
                                cancelPing();
                            }
                            Log.d(TAG, "onClick: " + Mode + "==" + etIp);
                        } else {
                            // The invalid-address tip closes itself after 2000 ms through the
                            // delayed runnable.
                            AlertDialogTip(MyApp.getString("invalid address"));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (stateDialog != null) {
                                        stateDialog.dismiss();
                                        Log.d(TAG, "run: invalid address!");
                                    }
                                }
                            }, 2000);
                        }


                    } else {
                        // Empty input gets the same kind of tip, also closed after 2000 ms.
                        AlertDialogTip(MyApp.getString("Name or address cannot be empty"));
                        new android.os.Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (stateDialog != null) {
                                    stateDialog.dismiss();
                                    Log.d(TAG, "run:输入框不能为空 ");
                                }
                            }
                        }, 2000);
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new dialog and keeps only the latest one in stateDialog, which initParse
     * and the delayed runnables dismiss.
     */
    private void AlertDialogTip(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialogs);
        View v = LayoutInflater.from(mActivity).inflate(R.layout.ping_dialog, null);
        TextView textView = v.findViewById(R.id.tv_ping_sip);
        textView.setText(str);
        builder.setView(v);
        stateDialog = builder.create();
        stateDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Non-null exactly while registered; registerReceiver and onDestroyView use it as that flag.
     */
    private pingReceiver mPingReceiver;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but the null check in registerReceiver keeps it from registering
        // twice; onDestroyView unregisters it.
        registerReceiver();
        Log.e(TAG, "onResume: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unregistering, setViewGone sends a cancel, so a running ping on the device is
        // stopped when the view goes away.
        if (mPingReceiver != null) {
            mActivity.unregisterReceiver(mPingReceiver);
            mPingReceiver = null;
        }
        Log.e(TAG, "onDestroyView: ");
        setViewGone();
    }

    public void registerReceiver() {
        // The null check makes repeated calls register at most one receiver.
        if (mPingReceiver == null) {
            mPingReceiver = new pingReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvozo.webservice.Event");
            mActivity.registerReceiver(mPingReceiver, filter);
        }
    }

    /**
     * Checks whether the text contains an IPv4 address.
     */
    public static boolean isboolIp(String ip) {
        Log.i(TAG, "isboolIp: ipAddress = " + ip);
        boolean flag;
        if (ip.length() < 7 || ip.length() > 15) {
            flag = false;
        } else {
            String rule = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])" +
                    "(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
            Pattern pattern = Pattern.compile(rule);
            Matcher matcher = pattern.matcher(ip);
            flag = matcher.matches();
        }
        return flag;
    }


    private class pingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "jsonObject" extra; the filter in registerReceiver limits which broadcasts
            // arrive, and initParse ignores non-ping events.
            String jsonObj = intent.getExtras().getString("jsonObject");
            initParse(jsonObj);
            Log.d(TAG, "jsonObj: " + jsonObj);
        }
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            // Every message goes to doMsg, which only acts on what equal to 1.
            doMsg(message);
        }
    }
}
