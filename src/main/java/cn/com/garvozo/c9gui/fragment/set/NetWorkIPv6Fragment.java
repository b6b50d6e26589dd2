package cn.com.garvozo.c9gui.fragment.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ethernet.EthernetManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AccountView;
import cn.com.garvozo.c9gui.view.PopWindowView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the checked-change listener so the three mode radio buttons share one handler that
 * records the mode.
 */
public class NetWorkIPv6Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    private RadioButton net_static, net_auto, auto_conf;
    private PopWindowView net_choose;
    private AccountView net_ip, net_mac, net_gateway, net_dns;
    private static final String TAG = "NetWorkSetFragment";
    private Button mSave;
    /**
     * Set true by a click on the static button and false by a click on either other button; with
     * vMode it decides whether the manual fields appear.
     */
    public boolean isCheckedBox;
    private EthernetManager mEthManager;
    /**
     * Only onCheckedChanged sets this, to "dhcp", "auto" or "manual". initInfo's radio checks also
     * set it once the reply is parsed. While it is null, saveSettings runs no branch and posts
     * whatever jsonArray already holds.
     */
    String IPv6Mode;
    private LinearLayout layout;
    private RadioGroup mRadioGroup;
    private String mode;
    private List<JSONObject> mObjList;
    /**
     * Payload of the next POST; setAppendString, setIpv6Mode, saveSettings and the toggle click
     * listener each replace it.
     */
    JSONArray jsonArray;
    private ToggleButton mToggleButton;
    private String net2_ip = "0.0.0.0";
    private boolean mIPv6_stateValue;
    /**
     * True when the call list is non-empty; the Save button's key listener then swallows DPAD_UP.
     */
    private boolean isMeet = false,isSave = false;
    /**
     * Each map is filled only under one fixed key in parsingParameter, so each holds at most one
     * entry.
     */
    private Map<String, Boolean> isEnableMap = new HashMap<>();
    private Map<String, String> modeMap = new HashMap<>();
    private Map<String, String> globalMap = new HashMap<>();
    private Map<String, String> prefixLengthMap = new HashMap<>();
    private Map<String, String> gatewayMap = new HashMap<>();
    private Map<String, String> dnsMap = new HashMap<>();
    /**
     * Last parsed keys and values, empty until a reply is parsed; every save reuses these keys.
     */
    String kEnable = "";
    boolean vEnable = false;
    String kMode = "", vMode = "";
    String kGlobal = "", vGlobal = "";
    String kPrefixLength = "", vPrefixLength = "";
    String kGateway = "", vGateway = "";
    String kDns = "", vDns = "";

    /**
     * Called once from initView(inflater); onDestroy unregisters the same receiver.
     */
    private void receiveAdDownload() {//广播方法
        IntentFilter filter=new IntentFilter();
        filter.addAction("sendAlertSave");
        getActivity().registerReceiver(mAlertSaveReceiver,filter);
    }
    BroadcastReceiver mAlertSaveReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra has the same name as the action; only the value "IPV6" saves, and any
            // other value is ignored.
            String save = intent.getExtras().getString("sendAlertSave");
            if(save.equals("IPV6")){
               saveSettings();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mAlertSaveReceiver);
        // Removes the shared entry only if it still holds this fragment's button, so an entry that
        // now holds another button is kept.
        if (UtilsList.mapRb.get("net_auto") == net_auto) {
            UtilsList.mapRb.remove("net_auto");
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_match_activity, null);
        layout = view.findViewById(R.id.ll_parent);
        TextView show_tip = view.findViewById(R.id.show_tip);
        show_tip.setText("IPv6");
        mSave = view.findViewById(R.id.btn_save);
        // Order matters here. The inner initView sets the views the later steps use, and initEvent
        // attaches the mode listener before initInfo checks a radio button. At this point vMode is
        // still empty, so initInfo only blanks the fields; the real values arrive when the IPv6
        // reply is parsed.
        initView();
        // Both requests are queued and answer later, after this method has returned.
        getQuertCallList();
        getIPv6Info();
        initEvent();
        initInfo();
        receiveAdDownload();
        mSave.setText(MyApp.getString("Save"));
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A manual save clears "isAlert"; every toggle or radio change in initEvent sets it
               // back to true.
               PreferenceUtil.commitBoolean("isAlert",false);
                saveSettings();
            }
        });
        mSave.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming DPAD_UP while isMeet is set stops focus from leaving the Save button
                // upward.
                if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP && isMeet){
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Applies the parsed enable flag. setChecked calls the toggle's change listener only when the
     * state actually changes, and that listener also commits "isAlert" true. The fields show only
     * when IPv6 is enabled and the mode is "manual"; when disabled, the radio group is hidden too.
     */
    private void ListenerEnableState()
    {
        if (mIPv6_stateValue) {
            mToggleButton.setChecked(true);
            if (vMode.equals("manual") ) {             // 手动
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        } else {
            mToggleButton.setChecked(false);
            mRadioGroup.setVisibility(View.GONE);
            setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }
    /**
     * Fetches the call list. When the status string is "0" and array "v" has at least one element,
     * isMeet is set. Otherwise isMeet is cleared and focus is restored. Errors are only logged.
     */
    private void getQuertCallList() {
        final JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String json = XTHttpJSON.getJSONString(jsonObject.toString());
                if (json.equals("0")) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        if(jsonArray.length()>0){
                            isMeet = true;
                            // FOCUS_BLOCK_DESCENDANTS keeps every child of layout, including the
                            // IPv6 form, from taking focus; FOCUS_AFTER_DESCENDANTS below lifts
                            // this.
                            layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        }else{
                            isMeet = false;
                            layout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("TAG", volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectReq);
    }

    private void initEvent() {
        net_auto.setOnCheckedChangeListener(this);
        net_static.setOnCheckedChangeListener(this);
        auto_conf.setOnCheckedChangeListener(this);
        mToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning IPv6 on shows the radio group. The manual fields also show if the parsed
                // mode is "manual" or the static button was last clicked. Turning it off hides
                // both.
                PreferenceUtil.commitBoolean("isAlert",true);
                if (b) {
                    mRadioGroup.setVisibility(View.VISIBLE);
                    android.util.Log.d(TAG, "onClick: .......");
                    if (vMode.equals("manual") ||isCheckedBox) {
                        setVisibility(View.VISIBLE);
                    } else {
                        setVisibility(View.GONE);
                    }
                } else {
                    mRadioGroup.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                }
            }
        });
        // These click listeners run alongside onCheckedChanged. They only record "isAlert" and
        // isCheckedBox, while the mode itself is set in onCheckedChanged.
        net_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtil.commitBoolean("isAlert",true);
                isCheckedBox = false;
                android.util.Log.d(TAG, "onClick: .......1");
            }
        });
        auto_conf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtil.commitBoolean("isAlert",true);
                isCheckedBox = false;
                android.util.Log.d(TAG, "onClick: .......1");
            }
        });
        net_static.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtil.commitBoolean("isAlert",true);
                isCheckedBox = true;
                android.util.Log.d(TAG, "onClick: .......1");
            }
        });
    }

    private void initView() {
        // Inflates the IPv6 form and appends it to layout, so the outer initView must have
        // assigned layout first.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.networkset_ipv6_layout, null);

        net_auto = view.findViewById(R.id.net_auto);
        auto_conf = view.findViewById(R.id.rb_auto_conf);
        net_static = view.findViewById(R.id.net_static);
        mToggleButton = view.findViewById(R.id.tb_show);
        mRadioGroup = view.findViewById(R.id.rg_radioButton);
        net_ip = view.findViewById(R.id.net_ip);
        // net_mac holds the subnet prefix length, as its label in initLanguage shows.
        net_mac = view.findViewById(R.id.net_mac_length);
        net_gateway = view.findViewById(R.id.net_gateway);
        net_dns = view.findViewById(R.id.net_dns);
        layout.addView(view);
        // Publishes this button in the shared map under "net_auto"; onDestroy removes it.
        UtilsList.mapRb.put("net_auto", net_auto);
        initLanguage();
    }

    private void initLanguage() {
        net_auto.setText(MyApp.getString("DHCP"));
        net_static.setText(MyApp.getString("Static IP"));
        auto_conf.setText(MyApp.getString("AutoConf"));
        net_ip.setInfo(MyApp.getString("IP address")+":");
        net_mac.setInfo(MyApp.getString("Subnet mask prefix length")+":");
        net_gateway.setInfo(MyApp.getString("GateWay")+":");
        net_dns.setInfo(MyApp.getString("DNS address")+":");
    }

    private void getIPv6Info() {
        final JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_NETWORK_IPV6, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                android.util.Log.e(TAG, "onResponse: "+jsonObject );
                // Parsing must come first: ListenerEnableState reads mIPv6_stateValue and vMode,
                // which parsing sets.
                parsingParameter(jsonObject);
                ListenerEnableState();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                android.util.Log.e(TAG, "onErrorResponse: "+volleyError );
            }
        });
        MyApp.get().getRequest().add(jsonObjectReq);
    }

    /**
     * Expects items shaped {k, t, v}. For example,
     * {"k":"ipv6-mode","t":"choice","v":"dhcp","c":[…]} gives modeMap {"ipv6-mode":"dhcp"}. A
     * missing field throws JSONException, which skips the remaining items and setAppendString.
     */
    private void parsingParameter(JSONObject jsonObject) {
        String json = XTHttpJSON.getJSONString(jsonObject.toString());
        if (json.equals("0")) {
            try {
                JSONArray jsonArray1 = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
                    String k = jsonObject2.getString("k");
                    String t = jsonObject2.getString("t");
                    android.util.Log.e(TAG, "parsingParameter: "+t );
                    // Items with any other type or key are ignored.
                    if(t.equals("toggle")){
                        if (k.equals("enable-ipv6")) {
                            String key = jsonObject2.getString("k");
                            // org.json's getBoolean also accepts the strings "true" and "false".
                            mIPv6_stateValue = jsonObject2.getBoolean("v");
                            android.util.Log.e(TAG, "parsingParameter: "+mIPv6_stateValue );
                            isEnableMap.put(key,mIPv6_stateValue);
                        }
                    }else if(t.equals("choice")){
                        JSONArray jsonArray2 = jsonObject2.getJSONArray("c");
                        // The same pair is put once per element of "c", so an empty "c" leaves
                        // modeMap untouched.
                        for (int z = 0; z < jsonArray2.length(); z++) {
                            if (k.equals("ipv6-mode")) {
                                String key =jsonObject2.getString("k");
                                String value=jsonObject2.getString("v");
                                modeMap.put(key,value);
                            }
                        }
                    }else if(t.equals("entry")){
                        if (k.equals("global-address")) {
                            String key =jsonObject2.getString("k");
                            String value=jsonObject2.getString("v");
                            globalMap.put(key,value);
                        }else if (k.equals("ipv6-prefix-length")) {
                            String key =jsonObject2.getString("k");
                            String value=jsonObject2.getString("v");
                            prefixLengthMap.put(key,value);
                        }else if (k.equals("default-gateway")) {
                            String key =jsonObject2.getString("k");
                            String value=jsonObject2.getString("v");
                            gatewayMap.put(key,value);
                        }else if (k.equals("dns-address")) {
                            String key =jsonObject2.getString("k");
                            String value=jsonObject2.getString("v");
                            dnsMap.put(key,value);
                        }
                    }
                }
                // Runs once, after every item has been read.
                setAppendString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setAppendString() {
        mObjList = new ArrayList<>();
        for (Map.Entry<String,Boolean> entry: isEnableMap.entrySet()){
            if(entry.getKey()!=null){
                kEnable = entry.getKey();
                vEnable = entry.getValue();
            }
            JSONObject jsonObject = XTHttpJSON.send_enable(kEnable, vEnable);
            mObjList.add(jsonObject);
        }
        for (Map.Entry<String,String> entry: modeMap.entrySet()){
            if(entry.getKey()!=null){
                kMode = entry.getKey();
                vMode = entry.getValue();
            }
            JSONObject jsonObject = XTHttpJSON.send_ss(kMode, vMode);
            mObjList.add(jsonObject);
        }
        for (Map.Entry<String,String> entry: globalMap.entrySet()){
            if(entry.getKey()!=null){
                kGlobal = entry.getKey();
                vGlobal = entry.getValue();
            }
            JSONObject jsonObject = XTHttpJSON.send_ss(kGlobal, vGlobal);
            mObjList.add(jsonObject);
        }
        for (Map.Entry<String,String> entry: prefixLengthMap.entrySet()){
            if(entry.getKey()!=null){
                kPrefixLength = entry.getKey();
                vPrefixLength = entry.getValue();
            }
            JSONObject jsonObject = XTHttpJSON.send_ss(kPrefixLength, vPrefixLength);
            mObjList.add(jsonObject);
        }
        for (Map.Entry<String,String> entry: gatewayMap.entrySet()){
            if(entry.getKey()!=null){
                kGateway = entry.getKey();
                vGateway = entry.getValue();
            }
            JSONObject jsonObject = XTHttpJSON.send_ss(kGateway, vGateway);
            mObjList.add(jsonObject);
        }
        for (Map.Entry<String,String> entry: dnsMap.entrySet()){
            if(entry.getKey()!=null){
                kDns = entry.getKey();
                vDns = entry.getValue();
            }
            JSONObject jsonObject = XTHttpJSON.send_ss(kDns, vDns);
            mObjList.add(jsonObject);
        }

        jsonArray = new JSONArray(mObjList);

        initInfo();
    }

    /**
     * Shows the stored values and picks the radio button by vMode. For example, "auto" checks
     * auto_conf only and hides the fields. The check fires onCheckedChanged, which sets IPv6Mode
     * to "auto". Any other mode leaves the buttons unchanged.
     */
    private void initInfo() {
        net_ip.setText(vGlobal);
        net_mac.setText(vPrefixLength);
        net_gateway.setText(vGateway);
        net_dns.setText(vDns);
        if (vMode.equals("manual")) {
            isChecked(true, false, false);
            setVisibility(View.VISIBLE);
        } else if (vMode.equals("auto")) {
            isChecked(false, false, true);
            setVisibility(View.GONE);
        } else if (vMode.equals("dhcp")) {
            isChecked(false, true, false);
            setVisibility(View.GONE);
        }
    }

    /**
     * Builds the payload for dhcp or auto. The enable flag comes from the toggle and the mode from
     * the argument; the four address values are the last parsed ones, not the text fields.
     */
    public void setIpv6Mode(String ipv6Mode) {
        List<JSONObject> objList = new ArrayList<>();
        vEnable = false;
            if (mToggleButton.isChecked()) {
                vEnable = true;
                if (vMode.equals("manual") && isCheckedBox) {
                    setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.GONE);
                }
            } else {
                vEnable = false;
                setVisibility(View.GONE);
            }

        objList.add(XTHttpJSON.send_enable(kEnable, vEnable));
        objList.add(XTHttpJSON.send_ss(kMode, ipv6Mode));
        objList.add(XTHttpJSON.send_ss(kGlobal, vGlobal));
        objList.add(XTHttpJSON.send_ss(kPrefixLength, vPrefixLength));
        objList.add(XTHttpJSON.send_ss(kGateway, vGateway));
        objList.add(XTHttpJSON.send_ss(kDns, vDns));
        jsonArray = new JSONArray(objList);
    }

    private void saveSettings() {
        // Each call installs a new toggle click listener, replacing any earlier one. It affects
        // later clicks only. Clicking the toggle off replaces jsonArray with a disabled payload of
        // parsed values, which is sent on the next save.
        mToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mToggleButton.isChecked()) {
                    mToggleButton.setChecked(false);
                    mRadioGroup.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                    List<JSONObject> objListFalse = new ArrayList<>();
                    objListFalse.add(XTHttpJSON.send_enable(kEnable, false));
                    objListFalse.add(XTHttpJSON.send_ss(kMode, vMode));
                    objListFalse.add(XTHttpJSON.send_ss(kGlobal, vGlobal));
                    objListFalse.add(XTHttpJSON.send_ss(kPrefixLength, vPrefixLength));
                    objListFalse.add(XTHttpJSON.send_ss(kGateway, vGateway));
                    objListFalse.add(XTHttpJSON.send_ss(kDns, vDns));
                    jsonArray = new JSONArray(objListFalse);
                }else{
                    mToggleButton.setChecked(true);
                    mRadioGroup.setVisibility(View.VISIBLE);
                    if (vMode.equals("manual") && isCheckedBox) {
                        setVisibility(View.VISIBLE);
                    } else {
                        setVisibility(View.GONE);
                    }
                }
            }
        });

        // Only manual mode reads the text fields, so field edits are sent only in that mode.
        if ("manual".equals(IPv6Mode)) {
            List<JSONObject> objList = new ArrayList<>();
            vEnable = false;
            if (mToggleButton.isChecked()) {
                vEnable = true;
                setVisibility(View.VISIBLE);
            } else {
                vEnable = false;
                setVisibility(View.GONE);
            }
            String ip = net_ip.getText();
            String mac = net_mac.getText();
            String gateway = net_gateway.getText();
            String dns = net_dns.getText();

            objList.add(XTHttpJSON.send_enable(kEnable, vEnable));
            objList.add(XTHttpJSON.send_ss(kMode, "manual"));
            objList.add(XTHttpJSON.send_ss(kGlobal, ip));
            objList.add(XTHttpJSON.send_ss(kPrefixLength, mac));
            objList.add(XTHttpJSON.send_ss(kGateway, gateway));
            objList.add(XTHttpJSON.send_ss(kDns, dns));

            jsonArray = new JSONArray(objList);
       } else if ("dhcp".equals(IPv6Mode)) {
            setIpv6Mode("dhcp");
       } else if ("auto".equals(IPv6Mode)) {
           setIpv6Mode("auto");
       }
        android.util.Log.e(TAG, "setAppendString: "+jsonArray );

        // The POST is queued asynchronously. The success message is shown once the server
        // answers; an error is only logged.
        final JsonArrayRequest jsonObjReq = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_NETWORK_IPV6, jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, "SET_NETWORK_INFO: " + jsonObject.toString());
                MixUtils.showDia(MyApp.getString("Save success"));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        // Volley runs the listeners after the request completes.
        MyApp.get().getRequest().add(jsonObjReq);
    }

    /**
     * Shows or hides the four address fields together; the radio group is handled separately.
     */
    public void setVisibility(int isVisibility) {
        net_ip.setVisibility(isVisibility);
        net_mac.setVisibility(isVisibility);
        net_gateway.setVisibility(isVisibility);
        net_dns.setVisibility(isVisibility);
    }

    /**
     * Argument order is static, DHCP, autoconf. Each setChecked that changes state fires
     * onCheckedChanged.
     */
    public void isChecked(boolean boxStatic, boolean boxAuto, boolean autoConf) {
        net_static.setChecked(boxStatic);
        net_auto.setChecked(boxAuto);
        auto_conf.setChecked(autoConf);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.net_auto: {
                if (isChecked) {
                    IPv6Mode = "dhcp";
                    setVisibility(View.GONE);
                }
            }
            break;
            case R.id.rb_auto_conf: {
                if (isChecked) {
                    IPv6Mode = "auto";
                    setVisibility(View.GONE);
                }
            }
            break;
            case R.id.net_static: {
                if (isChecked) {
                    IPv6Mode = "manual";
                    setVisibility(View.VISIBLE);
                }
            }
            break;
            default:
                break;
        }
    }


}
