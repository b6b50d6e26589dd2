/*
 * Shows and edits the Ethernet settings: DHCP or static addressing, automatic or manual DNS under
 * DHCP, and the port speed and duplex mode. Data comes in by two routes. Volley GET requests fill
 * the views when the screen is built. Broadcast JSON events update the same views later. Both
 * routes go through the shared helpers setIpStatus, setVisibility, setRadioButtonStatus and the
 * text-colour methods. A save starts from the Save button or from a handler message sent by the
 * host activity. It writes an EthernetDevInfo through EthernetManager and mirrors the DHCP state
 * into system properties. The speed mode is posted only when isSave was set by a successful mode
 * query. The flags mLocation, ManualDns, isMeet and isSave, plus several PreferenceUtil keys, link
 * these paths.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ethernet.EthernetDevInfo;
import android.net.ethernet.EthernetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All four radio buttons share one onCheckedChanged callback, which tells them apart by view id.
 */
public class NetWorkSetFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "NetWorkSetFragment";
    private RadioButton net_auto, net_static;
    private AccountView net_ip, net_gateway, net_mac, net_dns;
    private PopWindowView net_choose;
    private EthernetManager mEthManager;
    private Button btnSave;
    private EthernetDevInfo mEthInfo;
    /**
     * Set by getQuertCallList when the call list is not empty. While it is true, the settings
     * layout blocks focus and the Save button swallows DPAD_UP.
     */
    private boolean isMeet = false;
    /**
     * Becomes true only after the port-mode query returns code "0". It decides whether a save also
     * posts the selected speed mode.
     */
    private boolean isSave = false;
    private LinearLayout layout, ll_dns_static,ll_network;
    private LinearLayout ll_dns_dhcp;
    private TextView tvDnsSwitch,mTvSpeed,mPortName;
    private RadioButton rb_auto_dns, rb_manual_dns;
    private AccountView net_ip_dhcp, net_gateway_dhcp, net_mac_dhcp, net_dns_dhcp;
    /**
     * Holds the dhcp-manual-dns flag from the last GET_NETWORK response. It is used when DHCP is
     * re-selected to restore the matching DNS radio button.
     */
    private boolean ManualDns;
    /**
     * Set in saveSettings: false when rb_auto_dns is checked, true when rb_manual_dns is checked.
     * It keeps its previous value if neither is checked.
     */
    boolean isAutoAddress;
    /**
     * A snapshot of the dhcp.eth0.dns1 property, taken when the view is built and again after a
     * DHCP save. getIpAddress shows it for automatic DNS.
     */
    private String ethDns;
    /**
     * True when the last config or status said DHCP. The net_auto branch of onCheckedChanged reads
     * it once to decide whether to show the DHCP DNS panel, then resets it.
     */
    private boolean mFirstClick, mLocation;
    /**
     * A fresh EthernetDevInfo is created on each passing saveSettings call. getIpAddress reuses
     * the latest one.
     */
    private EthernetDevInfo info;

    /**
     * Listens for server events while the fragment is alive, so it runs only after the views
     * exist. Each registration is undone by unregisterReceiver in onDestroy.
     */
    private void receiveAdDownload() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(mAdDownLoadReceiver, intentFilter);
        IntentFilter intentloadFilter = new IntentFilter();
        intentloadFilter.addAction("sendAlertSave");
    }

    /**
     * The extras must hold a "jsonObject" string. It is handed to initParse, which does all the
     * view updates.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle data = intent.getExtras();
            String jsonObject = data.getString("jsonObject");
            initParse(jsonObject);
            Log.d(TAG, "BroadcastReceiver：\n" + jsonObject);
        }
    };

    /**
     * Each event has an "e" name, a "service" and a "v" payload. The checks are independent ifs,
     * so a Network StatusChanged event passes through both the first and the third block. A
     * missing key throws JSONException, which skips every later block and is only printed.
     */
    private void initParse(String jsonObject) {
        try {
            JSONObject data = new JSONObject(jsonObject);
            JSONObject v = data.getJSONObject("v");
            // This test ignores "service". A disconnect shows the disconnected text in the speed
            // row, and a reconnect fetches the port mode again, which also resets isSave.
            if (data.getString("e").equals("StatusChanged")) {
                if (!v.getBoolean("connected")) {
                    ll_network.setVisibility(View.VISIBLE);
                    mTvSpeed.setText(MyApp.getString("Network disconnected") + "!");
                } else {
                    initNetChoose(XtHttpUtil.NET_CHOOSE_GET);
                    android.util.Log.d(TAG, "initParse: NET_CHOOSE_GET");
                }
            }
            // ConfigChanged uses the dhcp-prefixed keys for the DHCP fields and the plain
            // ip/mask/gw/dns keys for the static fields.
            if (data.getString("e").equals("ConfigChanged") && data.getString("service").equals("Network")) {
                android.util.Log.d(TAG, "NetWorkSetFragment: initParse-ConfigChanged\n" + v);
                if (v.getBoolean("dhcp")) {
                    setIpStatus(true, false);
                    setVisibility(View.VISIBLE, View.GONE);
                    // The manual DNS value is stored under manual_dns so that checking
                    // rb_manual_dns later refills the field with it.
                    if (v.getBoolean("dhcp-manual-dns")) {
                        setRadioButtonStatus(false, true);
                        PreferenceUtil.commitString("manual_dns", v.getString("dhcp-dns"));
                        setTextWhite();
                    } else {
                        setRadioButtonStatus(true, false);
                        setTextGray();
                    }
                    net_ip_dhcp.setText(v.getString("dhcp-ip"));
                    net_mac_dhcp.setText(v.getString("dhcp-mask"));
                    net_gateway_dhcp.setText(v.getString("dhcp-gw"));
                    net_dns_dhcp.setText(v.getString("dhcp-dns"));
                } else {
                    setVisibility(View.GONE, View.VISIBLE);
                    setIpStatus(false, true);
                    net_ip.setText(v.getString("ip"));
                    net_mac.setText(v.getString("mask"));
                    net_gateway.setText(v.getString("gw"));
                    net_dns.setText(v.getString("dns"));
                }
            }
            // Status payloads use different key names (ip, netmask, gateway, dns) from config
            // payloads (dhcp-ip, dhcp-mask, dhcp-gw, dhcp-dns).
            if (data.getString("e").equals("StatusChanged") && data.getString("service").equals("Network")) {
                android.util.Log.d(TAG, "StatusChanged" + v);
                if (v.getBoolean("dhcp")) {
                    android.util.Log.d(TAG, "StatusChanged:DHCP-Mode");
                    setTextColorBackground();
                    String gateway = v.getString("gateway");
                    boolean dhcp_manual_dns = v.getBoolean("dhcp-manual-dns");
                    v.getString("dns");
                    String netmask = v.getString("netmask");
                    String ip = v.getString("ip");
                    net_ip_dhcp.setText(ip);
                    net_mac_dhcp.setText(netmask);
                    net_gateway_dhcp.setText(gateway);
                    if (dhcp_manual_dns) {
                        PreferenceUtil.commitString("manual_dns", v.getString("dhcp-dns"));
                        net_dns_dhcp.setText(v.getString("dns"));
                    } else {
                        // With automatic DNS, the shown value comes from the dhcp.eth0.dns1 system
                        // property, not from the payload.
                        net_dns_dhcp.setText(SystemProperties.get("dhcp.eth0.dns1"));
                    }
                    setVisibility(View.VISIBLE, View.GONE);
                    setIpStatus(true, false);
                    // Setting this first means the net_auto check fired by setIpStatus just above
                    // would hide both panels, while a later one shows the DHCP DNS panel.
                    mLocation = true;
                    // All three arguments are non-null, so all three net.dhcp properties are
                    // written. The dns value is the payload's "dns" in both DNS modes.
                    setSystemPro("true", v.getBoolean("dhcp-manual-dns")+"", v.getString("dns"));
                } else {
                    mLocation = false;
                    setVisibility(View.GONE, View.VISIBLE);
                    setIpStatus(false, true);
                    android.util.Log.d(TAG, " StatusChanged:Manual-Mode");
                    // With null manual and dns values, only net.dhcp.enabled is written. The
                    // previous manual-dns and dns properties stay as they were.
                    setSystemPro("false", null, null);
                }
            }
            // network speed
            if (data.getString("e").equals("ReportNetworkSpeed")&& data.getString("service").equals("Network")) {
                // Only when auto-speed-display is true is the speed row shown, with the negotiated
                // speed token turned into a label.
                if (v.getBoolean("auto-speed-display")) {
                    ll_network.setVisibility(View.VISIBLE);
                    mTvSpeed.setText(LanguageTransformation(v.getString("auto-eth0-speed")));
                } else {
                    ll_network.setVisibility(View.GONE);
                }
            }
            // 通话结束后重新查询通话列表
            if (data.getString("e").equals("cleared_call") && data.getString("service").equals("CallCore")) {
                getQuertCallList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setSystemPro(String enabled, String manual, String dns) {
        if (enabled != null && manual != null && dns != null) {
            SystemProperties.set("net.dhcp.enabled", enabled);
            SystemProperties.set("net.dhcp.manual-dns", manual);
            SystemProperties.set("net.dhcp.dns", dns);
        } else if (enabled != null && manual == null && dns == null) {
            SystemProperties.set("net.dhcp.enabled", enabled);
        }
    }

    /**
     * Fills both the static and the DHCP field sets from one GET_NETWORK response, then shows the
     * panel that matches "dhcp". Responses whose code is not "0" and network errors change
     * nothing.
     */
    private void getNetWorkInfo() {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_NETWORK, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "config-get :" + response.toString());
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            try {
                                JSONObject v = response.getJSONObject("v");
                                boolean dhcp = v.getBoolean("dhcp");
                                ManualDns = v.getBoolean("dhcp-manual-dns");
                                net_ip.setText(v.getString("ip"));
                                net_mac.setText(v.getString("mask"));
                                net_gateway.setText(v.getString("gw"));
                                net_dns.setText(v.getString("dns"));
                                net_ip_dhcp.setText(v.getString("dhcp-ip"));
                                net_mac_dhcp.setText(v.getString("dhcp-mask"));
                                net_gateway_dhcp.setText(v.getString("dhcp-gw"));
                                net_dns_dhcp.setText(v.getString("dhcp-dns"));
                                Log.d(TAG, "SystemProperties: ===" + SystemProperties.get("dhcp.eth0.dns1"));
                                // When the mode is DHCP, this also sets mLocation so the net_auto
                                // check fired by setIpStatus keeps the DHCP DNS panel visible.
                                if (dhcp) {
                                    mLocation = true;
                                    setVisibility(View.VISIBLE, View.GONE);
                                    setIpStatus(true, false);
                                    if (ManualDns) {
                                        setTextWhite();
                                        setRadioButtonStatus(false, true);
                                        PreferenceUtil.commitString("manual_dns", v.getString("dhcp-dns"));
                                        android.util.Log.d(TAG, "getNetWorkInfo: 1" + ManualDns);
                                    } else {
                                        setTextGray();
                                        setRadioButtonStatus(true, false);
                                        // With automatic DNS, the dhcp-dns value set above is
                                        // replaced by the system property. The property value is
                                        // also cached under dhcp_dns2.
                                        String dns2 = SystemProperties.get("dhcp.eth0.dns1");
                                        if (dns2!=null) {
                                            net_dns_dhcp.setText(dns2);
                                            PreferenceUtil.commitString("dhcp_dns2", dns2);
                                        }
                                        android.util.Log.d(TAG, "getNetWorkInfo: 2" + ManualDns + "\n" + dns2);
                                    }
                                } else {
                                    mLocation = false;
                                    setVisibility(View.GONE, View.VISIBLE);
                                    setIpStatus(false, true);
                                }
                                android.util.Log.i(TAG, "getNetWorkInfo: 1 start" + net_ip.getText() + "\n" + net_dns.getText() + "\n" + net_mac.getText()
                                        + "\n" + net_gateway.getText() + "\n" + net_auto.isChecked() + "\n===\n" + net_ip_dhcp.getText()
                                        + "\n" + net_dns_dhcp.getText() + "\n" + net_mac_dhcp.getText() + "\n" + net_gateway_dhcp.getText() + "\n"
                                        + "ending");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    /**
     * Turns a wire speed token into a localized label. An unknown token gives an empty string; for
     * example "auto" becomes "", whereas getString(String) returns "Auto" for it.
     */
    public String LanguageTransformation(String language){
        String result="";
        if(language.equals("10m-full")){
            result=MyApp.getString("10M Full Duplex");
        }
        if (language.equals("10m-half")){
            result=MyApp.getString("10M Half Duplex");
        }
        if (language.equals("100m-full")){
            result=MyApp.getString("100M Full Duplex");
        }
        if (language.equals("100m-half")){
            result=MyApp.getString("100M Half Duplex");
        }
        if (language.equals("1000m-full")){
            result=MyApp.getString("1000M Full Duplex");
        }
        if (language.equals("1000m-half")){
            result=MyApp.getString("1000M Half Duplex");
        }
        return result;
    }

    /**
     * The order matters. The layout and Save button must be looked up before initView() adds
     * children to layout. initEvent needs the radio buttons that initView() finds. The receiver is
     * registered last, once every view it updates exists.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.layout_match_activity, null);
        layout = (LinearLayout) rootView.findViewById(R.id.ll_parent);
        TextView tip = (TextView) rootView.findViewById(R.id.show_tip);
        tip.setText(MyApp.getString("Network setting"));
        btnSave = (Button) rootView.findViewById(R.id.btn_save);
        btnSave.setText(MyApp.getString("Save"));
        initView();
        getQuertCallList();
        initEvent();
        receiveAdDownload();
        return rootView;
    }

    /**
     * A non-empty "v" array means a call is in progress, so focus into the settings layout is
     * blocked and nothing can be edited. It runs at build time and again after a cleared_call
     * event.
     */
    private void getQuertCallList() {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        if (response.getJSONArray("v").length() > 0) {
                            isMeet = true;
                            layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        } else {
                            isMeet = false;
                            layout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    /**
     * An overload taking a String, separate from Fragment.getString(int). It maps a speed token to
     * its localized label; any token not listed is returned unchanged, so the selector still shows
     * some text.
     */
    private String getString(String mode) {
        switch (mode) {
            case "auto":
                return MyApp.getString("Auto");
            case "10m-full":
                return MyApp.getString("10M Full Duplex");
            case "10m-half":
                return MyApp.getString("10M Half Duplex");
            case "100m-full":
                return MyApp.getString("100M Full Duplex");
            case "100m-half":
                return MyApp.getString("100M Half Duplex");
            case "1000m-full":
                return MyApp.getString("1000M Full Duplex");
            case "1000m-half":
                return MyApp.getString("1000M Half Duplex");
            default:
                return mode;
        }
    }

    /**
     * Works out the wire token by comparing the selector's label with each localized label. If
     * none matches, the token stays "auto". Success is only logged; a failed request shows a "Save
     * Fail" dialog.
     */
    private void saveNetworkMode() {
        String networkMode = "auto";
        if (net_choose.getText().equals(MyApp.getString("Auto"))) {
            networkMode = "auto";
        } else if (net_choose.getText().equals(MyApp.getString("10M Full Duplex"))) {
            networkMode = "10m-full";
        } else if (net_choose.getText().equals(MyApp.getString("10M Half Duplex"))) {
            networkMode = "10m-half";
        } else if (net_choose.getText().equals(MyApp.getString("100M Full Duplex"))) {
            networkMode = "100m-full";
        } else if (net_choose.getText().equals(MyApp.getString("100M Half Duplex"))) {
            networkMode = "100m-half";
        } else if (net_choose.getText().equals(MyApp.getString("1000M Full Duplex"))) {
            networkMode = "1000m-full";
        } else if (net_choose.getText().equals(MyApp.getString("1000M Half Duplex"))) {
            networkMode = "1000m-half";
        }
        JSONObject json = XTHttpJSON.network_mode(networkMode);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.NET_CHOOSE_SET, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            Log.d(TAG, "NET_CHOOSE_SET..." + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                Log.d(TAG, "NET_CHOOSE_SET error: " + arg0.toString());
                MixUtils.showDia(MyApp.getString("Save Fail") + "!", getActivity());
            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    /**
     * Any click on an IP or DNS radio button records isAlert as true, and Save records it as
     * false. On Save, the speed mode is posted before the address settings, and only when isSave
     * is true.
     */
    private void initEvent() {
        net_auto.setOnCheckedChangeListener(this);
        net_static.setOnCheckedChangeListener(this);
        rb_auto_dns.setOnCheckedChangeListener(this);
        rb_manual_dns.setOnCheckedChangeListener(this);
        net_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", true);
            }
        });
        net_static.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", true);
            }
        });
        rb_auto_dns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", true);
            }
        });
        rb_manual_dns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", true);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", false);
                if (isSave) saveNetworkMode();
                saveSettings();
            }
        });
        btnSave.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // DPAD_UP is consumed while a call is active, so focus cannot leave the Save
                // button upward into the blocked settings. Every other key falls through.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if (isMeet) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Needs layout to be set already. net_choose is built in code, added above the inflated child,
     * and kept hidden until initUI fills it. net_auto is published in UtilsList.mapRb under
     * "net_auto". The port mode is fetched only when the isEnable preference is true. initInfo
     * then starts the network query.
     */
    private void initView() {
        View child = LayoutInflater.from(getActivity()).inflate(R.layout.networkset_layout, null);
        net_choose = new PopWindowView(getActivity(), getActivity());
        ll_network=(LinearLayout) child.findViewById(R.id.ll_network_speed);
        mPortName=(TextView)child.findViewById(R.id.tv_network_port);
        mTvSpeed=(TextView)child.findViewById(R.id.tv_speed);
        net_auto = (RadioButton) child.findViewById(R.id.net_auto);
        net_static = (RadioButton) child.findViewById(R.id.net_static);
        rb_manual_dns = (RadioButton) child.findViewById(R.id.rb_manual_dns);
        rb_auto_dns = (RadioButton) child.findViewById(R.id.rb_auto_dns);
        ll_dns_static = (LinearLayout) child.findViewById(R.id.ll_dns0);

        net_ip = (AccountView) child.findViewById(R.id.net_ip);
        net_mac = (AccountView) child.findViewById(R.id.net_mac);
        net_gateway = (AccountView) child.findViewById(R.id.net_gateway);
        net_dns = (AccountView) child.findViewById(R.id.net_dns);
        ll_dns_dhcp = (LinearLayout) child.findViewById(R.id.ll_dns1);
        net_ip_dhcp = (AccountView) child.findViewById(R.id.net_ip1);
        net_mac_dhcp = (AccountView) child.findViewById(R.id.net_mac1);
        net_gateway_dhcp = (AccountView) child.findViewById(R.id.net_gateway1);
        net_dns_dhcp = (AccountView) child.findViewById(R.id.net_dns1);

        net_choose.setVisibility(View.GONE);
        layout.addView(net_choose);
        layout.addView(child);
        UtilsList.mapRb.put("net_auto", net_auto);
        if (PreferenceUtil.getBoolean("isEnable", false)) {
            initNetChoose(XtHttpUtil.NET_CHOOSE_GET);
        }
        initLang();
        initInfo();
        ethDns = SystemProperties.get("dhcp.eth0.dns1");
    }

    /**
     * Sets isSave from the response code. A failed or rejected query hides the speed selector, so
     * a later save skips the speed mode.
     */
    private void initNetChoose(String url) {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "NET_CHOOSE_GET..." + response.toString());
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    isSave = true;
                    initUI(response);
                } else {
                    isSave = false;
                    net_choose.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                isSave = false;
                net_choose.setVisibility(View.GONE);
            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    /**
     * The selector is made visible before parsing, so a missing key leaves it visible but
     * unfilled. Each entry in "c" supplies a name, which is localized for the list. The current
     * eth0-speed becomes the preselected label.
     */
    private void initUI(JSONObject response) {
        List<String> nameList = new ArrayList<String>();
        try {
            net_choose.setVisibility(View.VISIBLE);
            JSONObject v = response.getJSONObject("v");
            JSONArray netModeArr = v.getJSONArray("c");
            for (int i = 0; i < netModeArr.length(); i++) {
                JSONObject mode = netModeArr.getJSONObject(i);
                String name = mode.getString("name");
                String name_lang = MyApp.getString(name);
                nameList.add(name_lang);
            }

            net_choose.setTextViewText(nameList, MyApp.getString("Work mode") + ":",
                    getString(v.getString("eth0-speed")));
            // The negotiated speed row appears only in auto mode. A fixed mode hides it.
            if (v.getString("eth0-speed").equals("auto")) {
                ll_network.setVisibility(View.VISIBLE);
                mTvSpeed.setText(LanguageTransformation(v.getString("auto-eth0-speed")));
            } else {
                ll_network.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each static field and its DHCP counterpart share the same localized label.
     */
    private void initLang() {
        mPortName.setText(MyApp.getString("Network port speed"));
        net_auto.setText(MyApp.getString("DHCP"));
        net_static.setText(MyApp.getString("Static IP"));
        rb_manual_dns.setText(MyApp.getString("Manual input") + " DNS");
        rb_auto_dns.setText(MyApp.getString("Automatically obtain") + " DNS");
        //手动设置
        net_ip.setInfo(MyApp.getString("IP address") + ":");
        //自动获取
        net_ip_dhcp.setInfo(MyApp.getString("IP address") + ":");
        //手动设置
        net_mac.setInfo(MyApp.getString("Netmask") + ":");
        //自动获取
        net_mac_dhcp.setInfo(MyApp.getString("Netmask") + ":");
        //手动设置
        net_gateway.setInfo(MyApp.getString("GateWay") + ":");
        //自动获取
        net_gateway_dhcp.setInfo(MyApp.getString("GateWay") + ":");
        //手动设置
        net_dns.setInfo(MyApp.getString("DNS address") + ":");
        //自动获取
        net_dns_dhcp.setInfo(MyApp.getString("DNS address") + ":");
    }

    /**
     * Looks up the "ethernet" system service. If it is null the method returns early, which also
     * skips getNetWorkInfo and leaves every field empty. The saved connect mode picks a panel at
     * once; the later network response can overwrite that choice.
     */
    private void initInfo() {
        mEthManager = (EthernetManager) getActivity().getSystemService("ethernet");
        if (mEthManager == null) {
            return;
        }
        mEthInfo = mEthManager.getSavedConfig();
        if (mEthInfo.getConnectMode().equals("dhcp")) {
            setVisibility(View.VISIBLE, View.GONE);
            setIpStatus(true, false);
            setTextColorBackground();
        } else {
            setVisibility(View.GONE, View.VISIBLE);
            setIpStatus(false, true);
        }
        android.util.Log.i(TAG, "initInfo: " + mEthInfo.getIpAddress() + "\n" + mEthInfo.getRouteAddr() + "\n" + mEthInfo.getDnsAddr()
                + "\n" + mEthInfo.getNetMask() + "\n" + mEthInfo.getConnectMode());
        getNetWorkInfo();
    }

    /**
     * The IP format is checked only in static mode, so DHCP saves skip validation. Each branch
     * applies the matching field set to the device and mirrors the state into system properties.
     * Example: DHCP with manual DNS calls setSystemPro("true", "true", shown DNS).
     */
    private void saveSettings() {
        if (!net_auto.isChecked() && !MixUtils.isIP(net_ip.getText())) {
            MixUtils.showDia(MyApp.getString("IP format is incorrect") + "!", getActivity());
        } else {
            if (rb_auto_dns.isChecked()) {
                isAutoAddress = false;
            } else if (rb_manual_dns.isChecked()) {
                isAutoAddress = true;
                // The manual DNS text is stored so that rb_manual_dns can restore it later.
                PreferenceUtil.commitString("manual_dns", net_dns_dhcp.getText());
            }
            info = new EthernetDevInfo();
            android.util.Log.e(TAG, "saveSettings: 1");
            if (net_auto.isChecked()) {
                Log.d(TAG, " DHCP_MODE IN");
                setIpStatus(true, false);
                MixUtils.sendEvent(net_ip.getText(), net_dns.getText(), net_mac.getText(), net_gateway.getText(),
                        net_ip_dhcp.getText(), net_dns_dhcp.getText(), net_mac_dhcp.getText(),
                        net_gateway_dhcp.getText(), net_auto.isChecked(), isAutoAddress, "save DHCP");
                info.setConnectMode("dhcp");
                setVisibility(View.VISIBLE, View.GONE);
                setSystemPro(net_auto.isChecked() + "", isAutoAddress + "", net_dns_dhcp.getText());
                UpdateDevInfo(info, net_ip_dhcp.getText(), net_dns_dhcp.getText(), net_mac_dhcp.getText(),
                        net_gateway_dhcp.getText());
                // The snapshot is refreshed after the device update, so later automatic-DNS
                // displays use the newest property value.
                ethDns = SystemProperties.get("dhcp.eth0.dns1");
                Log.d(TAG, " DHCP_MODE OUT");
            } else {
                Log.d(TAG, " MANUAL_MODE IN");
                setIpStatus(false, true);
                MixUtils.sendEvent(net_ip.getText(), net_dns.getText(), net_mac.getText(), net_gateway.getText(),
                        net_ip_dhcp.getText(), net_dns_dhcp.getText(), net_mac_dhcp.getText(),
                        net_gateway_dhcp.getText(), net_auto.isChecked(), isAutoAddress, "save Manual");
                info.setConnectMode("manual");
                setVisibility(View.GONE, View.VISIBLE);
                // Static mode writes only net.dhcp.enabled=false.
                setSystemPro("false", null, null);
                UpdateDevInfo(info, net_ip.getText(), net_dns.getText(), net_mac.getText(), net_gateway.getText());
                Log.d(TAG, " MANUAL_MODE OUT");
            }
            android.util.Log.i(TAG, "SaveSettings" + net_ip.getText() + "\n" + net_dns.getText() + "\n" + net_mac.getText()
                    + "\n" + net_gateway.getText() + "\n" + net_auto.isChecked() + "\n===\n" + net_ip_dhcp.getText()
                    + "\n" + net_dns_dhcp.getText() + "\n" + net_mac_dhcp.getText() + "\n" + net_gateway_dhcp.getText() + "\n"
                    + isAutoAddress);
        }
    }

    /**
     * Copies the four address strings into info and pushes it through mEthManager. This assumes
     * initInfo found the ethernet service.
     */
    private void UpdateDevInfo(EthernetDevInfo info, String ipaddr, String dnsaddr, String netMask, String GateWay) {
        info.setIpAddress(ipaddr);
        info.setDnsAddr(dnsaddr);
        info.setNetMask(netMask);
        info.setRouteAddr(GateWay);
        mEthManager.updateDevInfo(info);
    }


    /**
     * The host activity receives this handler through initData. A what-0 message whose obj string
     * is "NetWorkSetFragment" saves the address settings first and then the speed mode, the
     * reverse of the Save button's order. Every message is reported as handled.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                if (message.obj.toString().equals("NetWorkSetFragment")) {
                    saveSettings();
                    if (isSave) saveNetworkMode();
                }
                android.util.Log.d(TAG, "handleMessage: " + message.obj.toString());
            }
            return true;
        }
    });

    /**
     * Registers mHandler with the host activity and sets the isNetWork preference to true.
     * onDestroyView and onDestroy set it back to false.
     */
    @Override
    public void initData() {
        ((TestSetActivity) getActivity()).SendMsg(mHandler);
        PreferenceUtil.commitBoolean("isNetWork", true);
    }


    /**
     * Reads live addressing from GET_NETWORK_STATUS and acts only when the dhcp flag is true. It
     * then shows the DHCP values, picks the DNS source, writes the system properties, pushes the
     * device info through the info object from the last saveSettings call, and sends the event.
     */
    private void getIpAddress() {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_NETWORK_STATUS, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        android.util.Log.d(TAG, "onResponse: -----------------------");
                        Log.d(TAG, "Address: " + response.toString() + "..");
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            try {
                                JSONObject v = response.getJSONObject("v");
                                boolean dhcp = response.getBoolean("dhcp");
                                boolean dhcp_manual_dns = v.getBoolean("dhcp-manual-dns");
                                if (dhcp) {
                                    setVisibility(View.VISIBLE, View.GONE);
                                    setTextColorBackground();
                                    net_ip_dhcp.setText(v.getString("ip"));
                                    net_mac_dhcp.setText(v.getString("netmask"));
                                    net_gateway_dhcp.setText(v.getString("gateway"));
                                    net_dns_dhcp.setText(v.getString("dns"));
                                    if (dhcp_manual_dns) {
                                        setRadioButtonStatus(false, true);
                                        // Manual DNS keeps the value already shown and stores it
                                        // under manual_dns.
                                        net_dns_dhcp.setText(net_dns_dhcp.getText());
                                        PreferenceUtil.commitString("manual_dns", net_dns_dhcp.getText());
                                    } else{
                                        setRadioButtonStatus(true, false);
                                        // Automatic DNS shows the ethDns snapshot instead of the
                                        // reported dns.
                                        net_dns_dhcp.setText(ethDns);
                                        android.util.Log.d(TAG, "Address: " + ethDns + "\n" + net_dns_dhcp.getText());
                                    }
                                    setSystemPro(dhcp + "", dhcp_manual_dns + "", net_dns_dhcp.getText());
                                    UpdateDevInfo(info, net_ip_dhcp.getText(), net_dns_dhcp.getText(), net_mac_dhcp.getText(),
                                            net_gateway_dhcp.getText());
                                    MixUtils.sendEvent(net_ip.getText(), net_dns.getText(), net_mac.getText(), net_gateway.getText(),
                                            net_ip_dhcp.getText(), net_dns_dhcp.getText(), net_mac_dhcp.getText(),
                                            net_gateway_dhcp.getText(), dhcp, dhcp_manual_dns, "");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    /**
     * Calls to setChecked from the helper methods also reach this listener when they change a
     * button's state. Only transitions to checked act on the views.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        new EthernetDevInfo();
        switch (buttonView.getId()) {
            case R.id.net_auto:
                if (isChecked) {
                    android.util.Log.d(TAG, "onCheckedChanged: " + mLocation);
                    // Example: after a DHCP config, mLocation is true, so the first check shows
                    // the DHCP DNS panel and clears the flag. A later manual re-check hides both
                    // DNS panels.
                    if (mLocation) {
                        mLocation = false;
                        setVisibility(View.VISIBLE, View.GONE);
                        setIpStatus(true, false);
                    } else {
                        setVisibility(View.GONE, View.GONE);
                        setIpStatus(true, false);
                    }
                    setTextColorBackground();
                    // setRadioButtonStatus can check a DNS button here, which re-enters this
                    // method and reloads the DNS field from its source.
                    if (ManualDns) {
                        setRadioButtonStatus(false, true);
                        setTextWhite();
                    } else {
                        setRadioButtonStatus(true, false);
                        setTextGray();
                    }
                }
                break;
            case R.id.net_static:
                if (isChecked) {
                    setVisibility(View.GONE, View.VISIBLE);
                }
                break;
            case R.id.rb_auto_dns:
                if (isChecked) {
                    setTextGray();
                    setRadioButtonStatus(true, false);
                    // Automatic DNS reloads the field from dhcp.eth0.dns1. Manual DNS reloads the
                    // stored manual_dns value, or "" if none was saved.
                    net_dns_dhcp.setText(SystemProperties.get("dhcp.eth0.dns1"));
                }
                break;
            case R.id.rb_manual_dns:
                if (isChecked) {
                    setTextWhite();
                    setRadioButtonStatus(false, true);
                    net_dns_dhcp.setText(PreferenceUtil.getString("manual_dns", ""));
                }
                break;
        }
    }


    /**
     * Sets both DNS buttons independently; callers pass opposite values.
     */
    public void setRadioButtonStatus(boolean autoDns, boolean manualDns) {
        rb_auto_dns.setChecked(autoDns);
        rb_manual_dns.setChecked(manualDns);
    }

    /**
     * Sets both addressing buttons independently, which fires onCheckedChanged for each one whose
     * state changes.
     */
    public void setIpStatus(boolean autoIp, boolean staticIp) {
        net_auto.setChecked(autoIp);
        net_static.setChecked(staticIp);
    }

    /**
     * The first argument applies to the DHCP DNS panel (ll_dns1), the second to the static panel
     * (ll_dns0).
     */
    public void setVisibility(int dhcpDnsVisibility, int staticDnsVisibility) {
        ll_dns_dhcp.setVisibility(dhcpDnsVisibility);
        ll_dns_static.setVisibility(staticDnsVisibility);
    }

    /**
     * Shows the DHCP DNS field as editable, in white with setFoucus(true). Used with manual DNS.
     */
    public void setTextWhite() {
        net_dns_dhcp.setTextColor(getResources().getColor(R.color.white));
        net_dns_dhcp.setFoucus(true);
    }

    /**
     * Shows the DHCP DNS field as read-only, in bg_count colour with setFoucus(false). Used with
     * automatic DNS.
     */
    public void setTextGray() {
        net_dns_dhcp.setTextColor(getResources().getColor(R.color.bg_count));
        net_dns_dhcp.setFoucus(false);
    }

    /**
     * Under DHCP, the IP, netmask and gateway fields are always shown read-only. The DNS field is
     * handled separately by setTextWhite or setTextGray.
     */
    public void setTextColorBackground() {
        net_ip_dhcp.setTextColor(getResources().getColor(R.color.bg_count));
        net_mac_dhcp.setTextColor(getResources().getColor(R.color.bg_count));
        net_gateway_dhcp.setTextColor(getResources().getColor(R.color.bg_count));
        net_ip_dhcp.setFoucus(false);
        net_mac_dhcp.setFoucus(false);
        net_gateway_dhcp.setFoucus(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in receiveAdDownload.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
        PreferenceUtil.commitBoolean("isNetWork", false);
        // Removes the entry only if it still points to this fragment's button, so an entry written
        // by another instance is left in place.
        if (UtilsList.mapRb.get("net_auto") == net_auto) {
            UtilsList.mapRb.remove("net_auto");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears isNetWork as soon as the view goes, before the fragment itself is destroyed.
        PreferenceUtil.commitBoolean("isNetWork", false);
    }

}
