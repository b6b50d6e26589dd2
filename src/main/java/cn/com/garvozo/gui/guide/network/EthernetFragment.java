/*
 * Shows and edits the device's wired network settings, for IPv4 or IPv6, each in static or DHCP
 * mode. After the view is built it fetches the current settings over HTTP and fills the boxes:
 * four boxes per IPv4 value, one text field per IPv6 value. It also caches each mode's values in
 * Prefs so the radio buttons can swap the shown values later without another request. A
 * MessageBean arriving on EventBus makes it read the boxes, check static input and POST the config
 * to one of two endpoints. A broadcast receiver re-runs the same fill path when a network status
 * event reports the link as connected.
 */
package cn.com.garvozo.gui.guide.network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.gui.guide.GuideCloudAccountActivity;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.CustomEditText;
import cn.com.garvozo.gui.view.ZNEditText;
import cn.com.garvozo.gui.view.ZNTextView;
import cn.com.garvozo.gui.view.ZNTextWatcher;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面-----设置界面---------网络设置页面  以太网布局
 */

public class EthernetFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private boolean mFlag = false;
    /**
     * cb_static/cb_dhcp pick the address mode and cb_ipv4/cb_ipv6 pick the protocol. All four
     * share onCheckedChanged, which keeps each pair exclusive by unchecking the partner.
     */
    private RadioButton cb_static, cb_dhcp, cb_ipv4, cb_ipv6;
    /**
     * Written by onCallBack just before the IPv4 payload is built: false when the static button is
     * checked, true otherwise.
     */
    private boolean isDHCP;
    /**
     * Boxes for the four address octets, left to right. initArrayList groups them into mIPv4List
     * so that index 0 is the first octet.
     */
    private ZNEditText et_ip_1, et_ip_2, et_ip_3, et_ip_4;
    private ZNEditText et_mask_1, et_mask_2, et_mask_3, et_mask_4, et_gateway_1, et_gateway_2, et_gateway_3;
    private ZNEditText et_gateway_4;
    /**
     * IPv6 values are entered whole, one field each, and are never split into parts.
     */
    private CustomEditText et_ipv6, et_ipv6_mask, et_ipv6_gateway, et_ipv6_dns1, et_ipv6_dns2;
    private ZNTextView tv_ipv6_add, tv_mask_ipv6, tv_ipv6_gateway;
    /**
     * Containers for the two protocol forms. Exactly one is made visible, by updateInfo or by the
     * protocol radio buttons.
     */
    private LinearLayout ll_IPv4, ll_IPv6;
    /**
     * Dotted strings rebuilt from the boxes in onCallBack and then sent to the server.
     */
    private String Ipv4, Mask, Gateway;
    /**
     * Static IPv4 values from the last server response. They are also stored under the static_*
     * Prefs keys.
     */
    private String ipv4_ip, ipv4_mask, ipv4_gw, ipv4_dns, ipv4_dns2;
    /**
     * ipv6_dns_address2 is assigned only when a response carries a second DNS key. A value from an
     * earlier response therefore remains and is shown again.
     */
    private String ipv6_ip, ipv6_mask, ipv6_prefix_length, ipv6_default_gateway, ipv6_dns_address, ipv6_dns_address2;
    /**
     * DHCP-assigned IPv4 values from the last response, mirrored into the dhcp_* Prefs keys.
     */
    private String dhcp_ipv4_ip, dhcp_ipv4_mask, dhcp_ipv4_gw, dhcp_ipv4_dns, dhcp_ipv4_dns2;
    /**
     * Set in onAttach. It is needed for receiver registration, toasts and starting the next
     * screen, so each of those is skipped or guarded while it is null.
     */
    private Activity mActivity;
    /**
     * 网络是否获取成功
     */
    private AtomicBoolean isInitInfo = new AtomicBoolean(false);
    /**
     * Dotted DNS strings rebuilt from the two DNS box groups in onCallBack.
     */
    private String dns1, dns2;
    private ZNEditText et_dns_1, et_dns_2, et_dns_3, et_dns_4, et_dns_2_1, et_dns_2_2, et_dns_2_3, et_dns_2_4;
    /**
     * These five lists hold the boxes in on-screen order. The Split* methods write octets into
     * them by index, setEditTextAppend reads them back, and the watchers use the order to move
     * focus forward.
     */
    private List<ZNEditText> mIPv4List;
    private List<ZNEditText> mMaskList;
    private List<ZNEditText> mGatewayList;
    private List<ZNEditText> mDns1List;
    private List<ZNEditText> mDns2List;
    /**
     * All twenty IPv4 boxes, so the mode buttons can switch every box's focusability in one loop.
     */
    private ArrayList<EditText> mAllEditText;

    /**
     * Builds the layout, binds every view, groups the IPv4 boxes and starts the first settings
     * fetch.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with no parent, so any layout params on the root of the layout file are not
        // applied against a container.
        View view = inflater.inflate(R.layout.fragment_ethernet, null);

        ll_IPv4 = (LinearLayout) view.findViewById(R.id.ll_ipv4);
        ll_IPv6 = (LinearLayout) view.findViewById(R.id.ll_ipv6);

        //静态IPv4
        cb_static = (RadioButton) view.findViewById(R.id.cb_static);
        //自动获取(DHCP)
        cb_dhcp = (RadioButton) view.findViewById(R.id.cb_dhcp);
        ///IPv4启用
        cb_ipv4 = (RadioButton) view.findViewById(R.id.cb_ipv4);

        //192.168.1.100 ---- Ipv4地址
        et_ip_1 = (ZNEditText) view.findViewById(R.id.et_ip_1);
        et_ip_2 = (ZNEditText) view.findViewById(R.id.et_ip_2);
        et_ip_3 = (ZNEditText) view.findViewById(R.id.et_ip_3);
        et_ip_4 = (ZNEditText) view.findViewById(R.id.et_ip_4);

        //IPv6启用
        cb_ipv6 = (RadioButton) view.findViewById(R.id.cb_ipv6);
        //Ipv6地址
        tv_ipv6_add = (ZNTextView) view.findViewById(R.id.tv_ipv6_add);
        //子网掩码
        tv_mask_ipv6 = (ZNTextView) view.findViewById(R.id.tv_mask_ipv6);
        et_mask_1 = (ZNEditText) view.findViewById(R.id.et_mask_1);
        et_mask_2 = (ZNEditText) view.findViewById(R.id.et_mask_2);
        et_mask_3 = (ZNEditText) view.findViewById(R.id.et_mask_3);
        et_mask_4 = (ZNEditText) view.findViewById(R.id.et_mask_4);
        //默认网关
        tv_ipv6_gateway = (ZNTextView) view.findViewById(R.id.tv_ipv6_gateway);
        et_gateway_1 = (ZNEditText) view.findViewById(R.id.et_gateway_1);
        et_gateway_2 = (ZNEditText) view.findViewById(R.id.et_gateway_2);
        et_gateway_3 = (ZNEditText) view.findViewById(R.id.et_gateway_3);
        et_gateway_4 = (ZNEditText) view.findViewById(R.id.et_gateway_4);
        //DNS
        et_dns_1 = (ZNEditText) view.findViewById(R.id.et_dns_1);
        et_dns_2 = (ZNEditText) view.findViewById(R.id.et_dns_2);
        et_dns_3 = (ZNEditText) view.findViewById(R.id.et_dns_3);
        et_dns_4 = (ZNEditText) view.findViewById(R.id.et_dns_4);

        et_dns_2_1 = (ZNEditText) view.findViewById(R.id.et_dns_2_1);
        et_dns_2_2 = (ZNEditText) view.findViewById(R.id.et_dns_2_2);
        et_dns_2_3 = (ZNEditText) view.findViewById(R.id.et_dns_2_3);
        et_dns_2_4 = (ZNEditText) view.findViewById(R.id.et_dns_2_4);

        //IPv6地址
        et_ipv6 = (CustomEditText) view.findViewById(R.id.et_ipv6);
        //子网掩码
        et_ipv6_mask = (CustomEditText) view.findViewById(R.id.et_ipv6_mask);
        //默认网关
        et_ipv6_gateway = (CustomEditText) view.findViewById(R.id.et_ipv6_gateway);
        //DNS
        et_ipv6_dns1 = (CustomEditText) view.findViewById(R.id.et_ipv6_dns1);
        //DNS2
        et_ipv6_dns2 = (CustomEditText) view.findViewById(R.id.et_ipv6_dns2);

        // Must run after every findViewById above, because the lists store the view references
        // held at this moment and would hold nulls if built earlier. The fetch starts right after;
        // its response arrives later through the callbacks and fills the boxes through these
        // lists.
        initArrayList();

        //获取网络信息
        getNetWorkInfo();

        // Listeners are not attached here; initData adds them later through initListener.
        return view;
    }

    /**
     * Starts listening for the action used by the broadcast receiver below. onDestroyView undoes
     * this with unregisterReceiver, so the two must stay paired.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity comes from onAttach, which runs before this. The null check only skips
        // registration, and onDestroyView uses the same check for unregistering.
        if (mActivity != null) {
            mActivity.registerReceiver(mBroadcastReceiver, new IntentFilter("cn.com.garvozo.c9gui.webservice.Event"));
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills each group in on-screen order. The focus-advance loops and the dot placement in
     * setEditTextAppend depend on that order and on each group having exactly four boxes.
     */
    private void initArrayList() {
        mIPv4List = new ArrayList<>();
        mIPv4List.add(et_ip_1);
        mIPv4List.add(et_ip_2);
        mIPv4List.add(et_ip_3);
        mIPv4List.add(et_ip_4);

        mMaskList = new ArrayList<>();
        mMaskList.add(et_mask_1);
        mMaskList.add(et_mask_2);
        mMaskList.add(et_mask_3);
        mMaskList.add(et_mask_4);

        mGatewayList = new ArrayList<>();
        mGatewayList.add(et_gateway_1);
        mGatewayList.add(et_gateway_2);
        mGatewayList.add(et_gateway_3);
        mGatewayList.add(et_gateway_4);

        mDns1List = new ArrayList<>();
        mDns1List.add(et_dns_1);
        mDns1List.add(et_dns_2);
        mDns1List.add(et_dns_3);
        mDns1List.add(et_dns_4);

        mDns2List = new ArrayList<>();
        mDns2List.add(et_dns_2_1);
        mDns2List.add(et_dns_2_2);
        mDns2List.add(et_dns_2_3);
        mDns2List.add(et_dns_2_4);

        // Concatenates the groups in order: address, mask, gateway, DNS1, DNS2. That gives twenty
        // boxes, which the mode buttons toggle together.
        mAllEditText = new ArrayList<>();
        mAllEditText.addAll(mIPv4List);
        mAllEditText.addAll(mMaskList);
        mAllEditText.addAll(mGatewayList);
        mAllEditText.addAll(mDns1List);
        mAllEditText.addAll(mDns2List);

    }

    /**
     * 获取当前网络信息
     */
    private void getNetWorkInfo() {
        // Sends a GET to the device API and hands the JSON to updateInfo. On a network error it
        // only marks the info as loaded, so the radio handlers can still restore whatever Prefs
        // already hold.
        String url = API.IP + "/api/v1/network/get/";
        // The null body makes this a plain GET. The listeners below receive either the parsed JSON
        // reply or the error.
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "initNetWorkInfo:" + response.toString());

                        // HttpParams.getJSONString pulls a status string out of the reply, and
                        // only "0" leads to an update. With any other status nothing is shown and
                        // isInitInfo stays false, so the radio handlers do not restore cached
                        // values.
                        String re = HttpParams.getJSONString(response.toString());
                        if (re.equals("0")) {
                            updateInfo(response);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Set even on failure, so toggling the radio buttons still fills the boxes from
                // values cached in earlier runs.
                isInitInfo.set(true);
                Log.e(TAG, error.toString());
            }
        });
        // Queued on the app-wide request queue; the callbacks fire when the reply arrives.
        MyApp.getInstance().getRequest().add(mJsonObjectRequest);

    }

    /**
     * @param jsonObject 更新ui界面
     */
    private void updateInfo(JSONObject jsonObject) {
        // Applies a settings object to the screen and to Prefs. It is called with the fetch reply
        // and with network broadcast events, and both carry their data under the key "v". The IPv6
        // block runs only when IPv6 is enabled. The IPv4 block always runs, so the IPv4 boxes are
        // filled even while the IPv6 form is shown.
        Log.i(TAG, "updateInfo: ");
        try {
            // getBoolean and getString throw JSONException for a missing key. Control then jumps
            // to the catch, and isInitInfo is not set on this path.
            JSONObject object = jsonObject.getJSONObject("v");
            Boolean enable_ipv6 = object.getBoolean("enable-ipv6");
            boolean dhcp = object.getBoolean("dhcp");
            String ipv6_mode = object.getString("ipv6-mode");
            boolean enable_slaac = object.getBoolean("enable-slaac");

            // IPv6 active: show the IPv6 form, check its button, and pick the mode button from the
            // "ipv6-mode" string.
            if (enable_ipv6) {
                ll_IPv4.setVisibility(View.GONE);
                ll_IPv6.setVisibility(View.VISIBLE);
                cb_ipv6.setChecked(true);
                // Both "dhcp" and "auto" count as DHCP. Any other value, for example "manual", is
                // treated as static and read from the static keys.
                if (ipv6_mode.equals("dhcp") || ipv6_mode.equals("auto")) {
                    cb_dhcp.setChecked(true);
                    cb_static.setChecked(false);

                    ipv6_ip = object.getString("ipv6-dhcp-ip");
                    ipv6_prefix_length = object.getString("ipv6-prefix-length");
                    ipv6_default_gateway = object.getString("ipv6-dhcp-gw");
                    ipv6_dns_address = object.getString("ipv6-dhcp-dns");

                    // These dhcp_ipv6* keys are what the radio handlers read back when the user
                    // switches to DHCP with IPv6 selected.
                    Prefs.commitStr("dhcp_ipv6", ipv6_ip);
                    Prefs.commitStr("dhcp_ipv6_prefix", ipv6_prefix_length);
                    Prefs.commitStr("dhcp_ipv6_gw", ipv6_default_gateway);
                    Prefs.commitStr("dhcp_ipv6_dns", ipv6_dns_address);

                    // The second DNS entry is optional, so has() guards it; getString would
                    // otherwise throw and abort the whole update.
                    if (object.has("ipv6-dhcp-dns2")) {
                        ipv6_dns_address2 = object.getString("ipv6-dhcp-dns2");
                        Prefs.commitStr("dhcp_ipv6_dns2", ipv6_dns_address2);
                    }

                } else {
                    cb_dhcp.setChecked(false);
                    cb_static.setChecked(true);

                    // Static IPv6 values come from different keys than the DHCP ones. They are
                    // cached under the static_ipv6* keys for the static radio handlers.
                    ipv6_ip = object.getString("global-address");
                    ipv6_prefix_length = object.getString("ipv6-prefix-length");
                    ipv6_default_gateway = object.getString("default-gateway");
                    ipv6_dns_address = object.getString("dns-address");

                    Prefs.commitStr("static_ipv6", ipv6_ip);
                    Prefs.commitStr("static_ipv6_prefix", ipv6_prefix_length);
                    Prefs.commitStr("static_ipv6_gw", ipv6_default_gateway);
                    Prefs.commitStr("static_ipv6_dns", ipv6_dns_address);

                    if (object.has("dns-address2")) {
                        ipv6_dns_address2 = object.getString("dns-address2");
                        Prefs.commitStr("static_ipv6_dns2", ipv6_dns_address2);
                    }

                }

                // The prefix length is shown in the field named as a mask; IPv6 uses a prefix
                // here, not a dotted mask.
                et_ipv6.setText(ipv6_ip);
                et_ipv6_mask.setText(ipv6_prefix_length);
                et_ipv6_gateway.setText(ipv6_default_gateway);
                et_ipv6_dns1.setText(ipv6_dns_address);

                // The second DNS field is written only when a value exists, so an empty result
                // leaves that field's current text in place.
                if (ipv6_dns_address2 != null && !ipv6_dns_address2.equals("")) {
                    et_ipv6_dns2.setText(ipv6_dns_address2);
                }
                Log.e(TAG, "ipv6_ip：" + ipv6_ip + "   ipv6_prefix_length: " + ipv6_prefix_length + "   ipv6_gw: " + ipv6_default_gateway + "   ipv6_dns: " + ipv6_dns_address + "   ipv6_dns2: " + ipv6_dns_address2);

            } else {
                // IPv4 active: this branch only switches forms and checks the mode button. The
                // boxes are filled by the block below, which runs for both protocols.
                ll_IPv6.setVisibility(View.GONE);
                ll_IPv4.setVisibility(View.VISIBLE);
                cb_ipv4.setChecked(true);

                if (dhcp) {
                    cb_dhcp.setChecked(true);
                    cb_static.setChecked(false);
                } else {
                    cb_dhcp.setChecked(false);
                    cb_static.setChecked(true);
                }
            }

            // The IPv4 "dhcp" flag decides which set of IPv4 values is read, independent of
            // whether IPv6 is enabled.
            if (dhcp) {
                dhcp_ipv4_ip = object.getString("dhcp-ip");
                dhcp_ipv4_mask = object.getString("dhcp-mask");
                dhcp_ipv4_gw = object.getString("dhcp-gw");
                dhcp_ipv4_dns = object.getString("dhcp-dns");

                // Optional like its IPv6 counterpart. The field keeps any earlier value when the
                // key is missing.
                if (object.has("dhcp-dns2")) {
                    dhcp_ipv4_dns2 = object.getString("dhcp-dns2");
                }

                // Each value is split into four boxes. SplitDNS2 is skipped for an empty value, so
                // the DNS2 boxes keep their previous text.
                SplitIPv4(dhcp_ipv4_ip);
                SplitMask(dhcp_ipv4_mask);
                SplitGateway(dhcp_ipv4_gw);
                SplitDNS1(dhcp_ipv4_dns);
                if (dhcp_ipv4_dns2 != null && !dhcp_ipv4_dns2.equals("")) {
                    SplitDNS2(dhcp_ipv4_dns2);
                }

                // Cached for the DHCP radio handlers. dhcp_dns2 is written even when no second DNS
                // was received.
                Prefs.commitStr("dhcp_ipv4", dhcp_ipv4_ip);
                Prefs.commitStr("dhcp_mask", dhcp_ipv4_mask);
                Prefs.commitStr("dhcp_gw", dhcp_ipv4_gw);
                Prefs.commitStr("dhcp_dns", dhcp_ipv4_dns);
                Prefs.commitStr("dhcp_dns2", dhcp_ipv4_dns2);

                Log.e(TAG, "dhcp_Ipv4：" + dhcp_ipv4_ip + "   dhcp_ipv4_mask: " + dhcp_ipv4_mask + "   dhcp_ipv4_gw: " + dhcp_ipv4_gw + "   dhcp_ipv4_dns: " + dhcp_ipv4_dns + "   dhcp_ipv4_dns2: " + dhcp_ipv4_dns2);

            } else {
                ipv4_ip = object.getString("ip");
                if (ipv4_ip.contains("\n")) {
                    ipv4_ip = ipv4_ip.substring(0, ipv4_ip.indexOf("\n"));
                }

                ipv4_mask = object.getString("mask");
                ipv4_gw = object.getString("gw");
                ipv4_dns = object.getString("dns");

                // The second DNS is optional; without the key the field keeps its earlier value.
                if (object.has("dns2")) {
                    ipv4_dns2 = object.getString("dns2");
                }

                SplitIPv4(ipv4_ip);
                SplitMask(ipv4_mask);
                SplitGateway(ipv4_gw);
                SplitDNS1(ipv4_dns);
                if (ipv4_dns2 != null && !ipv4_dns2.equals("")) {
                    SplitDNS2(ipv4_dns2);
                }

                // Cached under the static_* keys that the static radio handlers read back.
                Prefs.commitStr("static_ipv4", ipv4_ip);
                Prefs.commitStr("static_mask", ipv4_mask);
                Prefs.commitStr("static_gw", ipv4_gw);
                Prefs.commitStr("static_dns", ipv4_dns);
                Prefs.commitStr("static_dns2", ipv4_dns2);

                Log.e(TAG, "Ipv4：" + ipv4_ip + "   ipv4_mask: " + ipv4_mask + "   ipv4_gw: " + ipv4_gw + "   ipv4_dns: " + ipv4_dns + "   ipv4_dns2: " + ipv4_dns2);
            }

            // Reached only after every required key was read, so a partial response does not let
            // the radio handlers restore values.
            isInitInfo.set(true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分割IPv4
     *
     * @param ipv4_ip
     */
    private void SplitIPv4(String ipv4_ip) {
        // split takes a regex, so the dot is escaped; an unescaped "." would match every
        // character. count caps the work at four boxes: "10.0.0" fills three and leaves the fourth
        // box's old text in place, and "1.2.3.4.5" fills all four and drops the rest. A null value
        // changes nothing.
        if (ipv4_ip != null) {
            String[] arr = ipv4_ip.split("\\.");
            int count = Math.min(arr.length, mIPv4List.size());
            for (int i = 0; i < count; i++) {
                mIPv4List.get(i).setText(arr[i]);
                Log.e(TAG, "SplitIPv4: " + arr[i]);
            }
        }
    }

    /**
     * 分割网关Gateway
     *
     * @param ipv4_gw
     */
    private void SplitGateway(String ipv4_gw) {
        // Same splitting as SplitIPv4, but into the gateway boxes. Boxes without a matching part
        // keep their current text.
        if (ipv4_gw != null) {
            String[] arr = ipv4_gw.split("\\.");
            int count = Math.min(arr.length, mGatewayList.size());
            for (int i = 0; i < count; i++) {
                mGatewayList.get(i).setText(arr[i]);
                Log.e(TAG, "SplitGateway: " + arr[i]);
            }
        }
    }

    /**
     * 分割子网掩码
     *
     * @param ipv4_mask
     */
    private void SplitMask(String ipv4_mask) {
        if (ipv4_mask != null) {
            String[] arr = ipv4_mask.split("\\.");
            int count = Math.min(arr.length, mMaskList.size());
            for (int i = 0; i < count; i++) {
                mMaskList.get(i).setText(arr[i]);
                Log.e(TAG, "SplitMask: " + arr[i]);
            }
        }
    }

    /**
     * 分割首选DNS
     *
     * @param ipv4_dns1
     */
    private void SplitDNS1(String ipv4_dns1) {
        // Same splitting as SplitIPv4, but into the first DNS boxes.
        if (ipv4_dns1 != null) {
            String[] arr = ipv4_dns1.split("\\.");
            int count = Math.min(arr.length, mDns1List.size());
            for (int i = 0; i < count; i++) {
                mDns1List.get(i).setText(arr[i]);
                Log.e(TAG, "SplitDNS1: " + arr[i]);
            }
        }
    }

    /**
     * 分割备用DNS
     *
     * @param ipv4_dns2
     */
    private void SplitDNS2(String ipv4_dns2) {
        // Same splitting as SplitIPv4, but into the second DNS boxes. The radio handlers also call
        // it with a fixed fallback address when nothing is cached.
        if (ipv4_dns2 != null) {
            String[] arr = ipv4_dns2.split("\\.");
            int count = Math.min(arr.length, mDns2List.size());
            for (int i = 0; i < count; i++) {
                mDns2List.get(i).setText(arr[i]);
                Log.e(TAG, "SplitDNS2: " + arr[i]);
            }
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Undoes both registrations before the view goes away: the EventBus subscription added in
     * setUserVisibleHint and the receiver added in onViewCreated. The EventBus check is needed
     * because the fragment may already have unregistered when it stopped being visible.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mActivity != null) {
            mActivity.unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Attaches the text, key and radio listeners. initView must have run first, because the
     * listener setup loops over the box lists it builds.
     */
    @Override
    public void initData() {
        initListener();
    }

    /**
     * 获取Activity回调过来的状态
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBack(MessageBean msg) {
        // EventBus delivers this on the main thread, so it may touch views. When the message's
        // check flag is true, the current form is read, checked if static, and sent. A failed
        // check returns early with a toast, so the follow-up toast or navigation at the end never
        // runs. When the flag is false, nothing is sent and only the follow-up step runs.
        Log.i(TAG, "onCallBack: ");
        if (msg.getCheckBox()) {
            if (cb_ipv4.isChecked()) {
                Ipv4 = setEditTextAppend(mIPv4List);
                Mask = setEditTextAppend(mMaskList);
                Gateway = setEditTextAppend(mGatewayList);
                dns1 = setEditTextAppend(mDns1List);
                dns2 = setEditTextAppend(mDns2List);

                // Only static mode checks the five values with MixUtils.isboolIp, and the second
                // DNS must pass as well. In DHCP mode the values are sent as the boxes show them.
                if (cb_static.isChecked()) {

                    if (!MixUtils.isboolIp(Ipv4)) {
                        ToastUtils.ToastError(mActivity, getString(R.string.ethernet_ipv4_wrongformat));
                        return;
                    }
                    if (!MixUtils.isboolIp(Mask)) {
                        ToastUtils.ToastError(mActivity, getString(R.string.ethernet_subnetmask_wrongformat));
                        return;
                    }
                    if (!MixUtils.isboolIp(Gateway)) {
                        ToastUtils.ToastError(mActivity, getString(R.string.ethernet_dns1_wrongformat));
                        return;
                    }
                    if (!MixUtils.isboolIp(dns1)) {
                        ToastUtils.ToastError(mActivity, getString(R.string.ethernet_dns1_wrongformat));
                        return;
                    }
                    if (!MixUtils.isboolIp(dns2)) {
                        ToastUtils.ToastError(mActivity, getString(R.string.ethernet_dns2_wrongformat));
                        return;
                    }

                    isDHCP = false;
                } else {
                    isDHCP = true;
                }

                Log.i(TAG, "onCallBack: \n" + "Ipv4: " + Ipv4 + "\n" + "Ipv4Mask: " + Mask + "\n" + "Ipv4Gateway: " + Gateway + "\n" + "Ipv4dns1: " + dns1 + "\n" + "Ipv4dns2" + dns2);

                // The IPv4 payload goes to the config-set endpoint through SaveNetwork_v4.
                SaveNetwork_v4(HttpParams.net_config1(Ipv4, dns1, dns2, Mask, Gateway, isDHCP, false));

            } else if (cb_ipv6.isChecked()) {
                // The IPv6 form is read only when the IPv6 button is checked. If neither protocol
                // button is checked, nothing is sent.
                String mIpv6Address = "";
                String mIpv6PrefixLength = "";
                if (cb_static.isChecked()) {
                    //IPv6地址校验
                    mIpv6Address = et_ipv6.getText().toString().trim();
                    // Emptiness is tested before format, so a blank field gets its own message
                    // instead of the format error.
                    if (mIpv6Address.equals("")) {
                        ToastUtils.ToastError(mActivity, getString(R.string.ethernet_ipv6_empty));
                        return;
                    }
                    if (!MixUtils.isValidIpv6Addr(mIpv6Address)) {
                        ToastUtils.ToastError(mActivity, getString(R.string.ethernet_ipv6_illegaly));
                        return;
                    }

                    //子网掩码校验
                    mIpv6PrefixLength = et_ipv6_mask.getText().toString().trim();
                    // The prefix length is only checked for being non-empty; its numeric range is
                    // not checked here.
                    if (mIpv6PrefixLength.equals("")) {
                        ToastUtils.ToastError(mActivity, getString(R.string.ethernet_subnetmask_illegaly));
                        return;
                    }

                    // Static IPv6 is sent with mode "manual". Gateway and DNS fields are passed
                    // untrimmed and unchecked.
                    SaveNetwork_v6(HttpParams.ipv6_config(mIpv6Address,
                            et_ipv6_gateway.getText().toString(),
                            mIpv6PrefixLength,
                            et_ipv6_dns1.getText().toString(),
                            et_ipv6_dns2.getText().toString(), "manual"));
                } else {
                    // DHCP sends empty strings for every value, with mode "dhcp".
                    SaveNetwork_v6(HttpParams.ipv6_config("", "",
                            "", "", "", "dhcp"));
                }
            }
        }
        // The follow-up depends on which screen sent the message. It runs right after the request
        // is queued, before any reply, so the success toast or the move to the next guide screen
        // does not wait for the server.
        String message = msg.getMessage();
        if (message.equals("SettingNetworkActivity")) {
            ToastUtils.ToastNormal(mActivity, getString(R.string.guide_account_successtitle));
        } else if (message.equals("GuideNetworkActivity")) {
            MixUtils.StartActivity(mActivity, GuideCloudAccountActivity.class, "GUIDE_NETWORK_ACTIVITY");
        }

        Log.i(TAG, "onCallBack: " + msg.getCheckBox() + " message: " + message);
    }

    /**
     * Keeps the host activity for later use. It is the only place mActivity is assigned, and
     * onViewCreated relies on it already being set.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        Log.e(TAG, "onAttach");
    }

    /**
     * POSTs an IPv4 config to the config-set endpoint. The success toast appears only when
     * MixUtils.isEquals accepts the reply. Network errors are only logged, so the user sees no
     * message on failure.
     */
    public void SaveNetwork_v4(JSONObject netconfig) {

        Log.i(TAG, "SaveNetwork: obj>> " + netconfig.toString());
        String url = API.IP + "/api/v1/network/config-set/";

        JsonObjectRequest saveRequest = new JsonObjectRequest(Request.Method.POST, url, netconfig,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject dataObject) {
                        if (MixUtils.isEquals(dataObject)) {
                            ToastUtils.ToastNormal(mActivity, getString(R.string.ethernet_saved_successfully));
                        }
                        Log.i(TAG, "SET_NETWORK_INFO: " + dataObject.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(saveRequest);
    }

    /**
     * Same flow as SaveNetwork_v4, but IPv6 configs go to the set endpoint instead of config-set.
     */
    public void SaveNetwork_v6(JSONObject netconfig) {

        Log.i(TAG, "SaveNetwork: obj>> " + netconfig.toString());
        String url = API.IP + "/api/v1/network/set/";

        JsonObjectRequest saveRequest = new JsonObjectRequest(Request.Method.POST, url, netconfig,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject dataObject) {
                        if (MixUtils.isEquals(dataObject)) {
                            ToastUtils.ToastNormal(mActivity, getString(R.string.ethernet_saved_successfully));
                        }
                        Log.i(TAG, "SET_NETWORK_INFO: " + dataObject.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(saveRequest);
    }

    /**
     * Joins four boxes into dotted form. A dot goes after the first three entries only (i < 3), so
     * a four-box list gives "a.b.c.d". Text is used exactly as typed, without trimming or range
     * checks.
     */
    private String setEditTextAppend(List<ZNEditText> list) {
        StringBuilder IPV4Address = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            IPV4Address.append(list.get(i).getText().toString());
            if (i < 3) {
                IPV4Address.append(".");
            }
        }
        return IPV4Address.toString();
    }

    /**
     * Text watchers and delete-key handling first, then the four radio buttons.
     */
    private void initListener() {
        setAfterTextChanged();
        setOnCheckedListener(cb_static, cb_dhcp, cb_ipv4, cb_ipv6);
    }

    /**
     * For each of the five groups: a text watcher that moves focus to the next box after three
     * characters, and a delete-key listener on boxes 2 to 4 that moves focus back.
     */
    private void setAfterTextChanged() {
        for (int i = 0; i < mIPv4List.size(); i++) {
            // The loop index is copied into a variable the watcher can capture, so the watcher
            // knows which box it belongs to when it replaces the box's text.
            int position = i;
            mIPv4List.get(i).addTextChangedListener(new ZNTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Log.e(TAG, "IPv4 afterTextChanged:" + s);
                    // After three characters accepted by MixUtils.checkInputValue, focus moves
                    // from the focused box to the next one. The loop stops before the last box, so
                    // a third digit in box 4 moves nothing. If the value is above 255, its third
                    // digit moves to the next box: "256" leaves "25" and puts "6" next, with the
                    // cursor after it.
                    if (s.toString().length() == 3 && MixUtils.checkInputValue(s.toString())) {
                        for (int i = 0; i < mIPv4List.size() - 1; i++) {
                            if (mIPv4List.get(i).hasFocus()) {
                                mIPv4List.get(i).clearFocus();
                                mIPv4List.get(i + 1).requestFocus();
                                String mIPv4String = mIPv4List.get(i).getText().toString();
                                Log.e(TAG, "mIPv4List>>" + mIPv4String);
                                if (Integer.parseInt(mIPv4String) > 255) {
                                    Log.e(TAG, "InPut TRUE");
                                    mIPv4List.get(i).setText(mIPv4String.substring(0, 2));
                                    mIPv4List.get(i + 1).setText(mIPv4String.substring(2, 3));
                                    mIPv4List.get(i + 1).setSelection(1);
                                    return;
                                }
                                Log.e(TAG, "InPut FALSE");
                                return;
                            }
                        }
                    } else {
                        // Reached for shorter input and for three characters that checkInputValue
                        // rejects. The pattern accepts "255", a two-digit value without a leading
                        // zero, or one digit. Anything else that is not empty, such as "05", is
                        // replaced by "255" with a toast. That setText runs this watcher again
                        // with "255", which takes the three-character path.
                        Pattern pattern = Pattern.compile("^(255|[1-9]\\d|\\d)$");
                        if (!pattern.matcher(s.toString()).find() && !"".equals(s.toString())) {
                            mIPv4List.get(position).setText("255");
                            // Puts the cursor after the replacement "255".
                            mIPv4List.get(position).setSelection(3);
                            ToastUtils.ToastError(mActivity, getString(R.string.value_0_255));
                        } else {
                            Log.e(TAG, "OK!");
                        }
                        Log.e(TAG, "IPv4  Input Error!");
                    }
                }
            });
            // The first box has no earlier box to return to, so only boxes 2 to 4 get the delete
            // handler, each pointing at the box before it.
            if (i != 0) {
                mIPv4List.get(i).setOnKeyListener(new OnDelKeyListener(mIPv4List.get(i - 1), mIPv4List.get(i)));
            }
        }
        for (int i = 0; i < mMaskList.size(); i++) {
            int position = i;
            // Same as the address watcher, but without the checkInputValue condition, so any three
            // characters move focus. A value above 255 is split the same way, for example "300"
            // becomes "30" and "0".
            mMaskList.get(i).addTextChangedListener(new ZNTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Log.e(TAG, "Mask afterTextChanged: " + s);
                    if (s.toString().length() == 3) {
                        for (int i = 0; i < mMaskList.size() - 1; i++) {
                            if (mMaskList.get(i).hasFocus()) {
                                mMaskList.get(i).clearFocus();
                                mMaskList.get(i + 1).requestFocus();
                                String mMaskString = mMaskList.get(i).getText().toString();
                                if (Integer.parseInt(mMaskString) > 255) {
                                    mMaskList.get(i).setText(mMaskString.substring(0, 2));
                                    mMaskList.get(i + 1).setText(mMaskString.substring(2, 3));
                                    mMaskList.get(i + 1).setSelection(1);
                                }
                                Log.e(TAG, "mMaskList>>" + mMaskString);
                                return;
                            }
                        }
                    } else {
                        // Same range pattern as the address boxes. A non-matching value becomes
                        // "255", but the cursor is not moved.
                        Pattern pattern = Pattern.compile("^(255|[1-9]\\d|\\d)$");
                        if (!pattern.matcher(s.toString()).find() && !"".equals(s.toString())) {
                            mMaskList.get(position).setText("255");
                            ToastUtils.ToastError(mActivity, getString(R.string.value_0_255));
                        } else {
                            Log.e(TAG, "OK!");
                        }
                        Log.e(TAG, "Mask  Input Error!");
                    }
                }
            });
            if (i != 0) {
                mMaskList.get(i).setOnKeyListener(new OnDelKeyListener(mMaskList.get(i - 1), mMaskList.get(i)));
            }
        }
        // Gateway boxes only get the three-character focus advance and the above-255 split.
        // Shorter input has no range check here.
        for (int i = 0; i < mGatewayList.size(); i++) {
            mGatewayList.get(i).addTextChangedListener(new ZNTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Log.e(TAG, "GateWay afterTextChanged: " + s);
                    if (s.toString().length() == 3) {
                        for (int i = 0; i < mGatewayList.size() - 1; i++) {
                            if (mGatewayList.get(i).hasFocus()) {
                                mGatewayList.get(i).clearFocus();
                                mGatewayList.get(i + 1).requestFocus();
                                String mGateWayString = mGatewayList.get(i).getText().toString();
                                if (Integer.parseInt(mGateWayString) > 255) {
                                    mGatewayList.get(i).setText(mGateWayString.substring(0, 2));
                                    mGatewayList.get(i + 1).setText(mGateWayString.substring(2, 3));
                                    mGatewayList.get(i + 1).setSelection(1);
                                }

                                Log.e(TAG, "mGatewayList>>" + mGateWayString);
                                return;
                            }
                        }
                    }
                }
            });
            if (i != 0) {
                mGatewayList.get(i).setOnKeyListener(new OnDelKeyListener(mGatewayList.get(i - 1), mGatewayList.get(i)));
            }
        }
        // Same behaviour as the gateway boxes, for the first DNS group.
        for (int i = 0; i < mDns1List.size(); i++) {
            mDns1List.get(i).addTextChangedListener(new ZNTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Log.e(TAG, "Dns1 afterTextChanged: " + s);
                    if (s.toString().length() == 3) {
                        for (int i = 0; i < mDns1List.size() - 1; i++) {
                            if (mDns1List.get(i).hasFocus()) {
                                mDns1List.get(i).clearFocus();
                                mDns1List.get(i + 1).requestFocus();
                                String mDns1String = mDns1List.get(i).getText().toString();
                                if (Integer.parseInt(mDns1String) > 255) {
                                    mDns1List.get(i).setText(mDns1String.substring(0, 2));
                                    mDns1List.get(i + 1).setText(mDns1String.substring(2, 3));
                                    mDns1List.get(i + 1).setSelection(1);
                                }
                                Log.e(TAG, "mDns1List>>" + mDns1String);
                                return;
                            }
                        }
                    }
                }
            });
            if (i != 0) {
                mDns1List.get(i).setOnKeyListener(new OnDelKeyListener(mDns1List.get(i - 1), mDns1List.get(i)));
            }
        }
        // Same behaviour as the gateway boxes, for the second DNS group.
        for (int i = 0; i < mDns2List.size(); i++) {
            mDns2List.get(i).addTextChangedListener(new ZNTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Log.e(TAG, "Dns2 afterTextChanged: " + s);
                    if (s.toString().length() == 3) {
                        for (int i = 0; i < mDns2List.size() - 1; i++) {
                            if (mDns2List.get(i).hasFocus()) {
                                mDns2List.get(i).clearFocus();
                                mDns2List.get(i + 1).requestFocus();
                                String mDns2String = mDns2List.get(i).getText().toString();
                                if (Integer.parseInt(mDns2String) > 255) {
                                    mDns2List.get(i).setText(mDns2String.substring(0, 2));
                                    mDns2List.get(i + 1).setText(mDns2String.substring(2, 3));
                                    mDns2List.get(i + 1).setSelection(1);
                                }
                                Log.e(TAG, "mDns2List >>" + mDns2String);
                                return;
                            }
                        }
                    }
                }
            });
            if (i != 0) {
                mDns2List.get(i).setOnKeyListener(new OnDelKeyListener(mDns2List.get(i - 1), mDns2List.get(i)));
            }
        }
    }

    //监听删除键
    class OnDelKeyListener implements View.OnKeyListener {
        /**
         * requestEditText is the box to jump back to; clearEditText is the box this listener is
         * attached to.
         */
        private final EditText requestEditText;
        private final EditText clearEditText;

        public OnDelKeyListener(EditText requestEditText, EditText clearEditText) {
            this.requestEditText = requestEditText;
            this.clearEditText = clearEditText;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // When Delete is pressed (key-down only) with the cursor at the start of its box,
            // focus moves to the previous box with the cursor after its trimmed text, and
            // returning true consumes the key. In every other case, false lets the box delete
            // normally, so the key-up event never triggers a jump.
            int selectionEnd = clearEditText.getSelectionEnd();
            Log.d(TAG, "onKey: " + keyCode + ">selectionEnd:" + selectionEnd);
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() ==
                    KeyEvent.ACTION_DOWN) {
                //delete key
                if (selectionEnd == 0) {
                    clearEditText.clearFocus();
                    requestEditText.requestFocus(); //获取焦点
                    requestEditText.setSelection(requestEditText.getText().toString().trim().length());//光标移到末尾
                    Log.e(TAG, "onKey: clearFocus");
                    return true;
                }
            }
            return false;
        }
    }

    //监听选择按钮
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Shared by all four radio buttons. Each branch acts only when its button becomes checked.
        // Unchecking the partner with setChecked(false) calls back with false and does nothing,
        // and setChecked(true) on a button that is already checked sends no callback. Cached
        // values are restored only after isInitInfo is set, so early taps do not show stale Prefs
        // data.
        Log.e(TAG, "onCheckedChanged:    " + isChecked);
        int id = buttonView.getId();
        if (id == R.id.cb_static) {
            if (isChecked) {
                cb_static.setChecked(true);
                cb_dhcp.setChecked(false);

                // Static mode makes every IPv4 box focusable again and enables the IPv6 fields for
                // editing.
                for (int i = 0; i < mAllEditText.size(); i++) {
                    mAllEditText.get(i).setFocusable(true);
                    mAllEditText.get(i).setFocusableInTouchMode(true);
                }

                et_ipv6.setEnabled(true);
                et_ipv6.setFocusableInTouchMode(true);
                et_ipv6_mask.setEnabled(true);
                et_ipv6_mask.setFocusableInTouchMode(true);
                et_ipv6_gateway.setEnabled(true);
                et_ipv6_gateway.setFocusableInTouchMode(true);
                et_ipv6_dns1.setEnabled(true);
                et_ipv6_dns1.setFocusableInTouchMode(true);
                et_ipv6_dns2.setEnabled(true);
                et_ipv6_dns2.setFocusableInTouchMode(true);

                //网络获取成功之后才进行判断·····················
                if (isInitInfo.get()) {
                    if (cb_ipv4.isChecked()) {
                        String staticIpv4 = Prefs.getStr("static_ipv4", "");
                        String staticMask = Prefs.getStr("static_mask", "");
                        String staticGw = Prefs.getStr("static_gw", "");
                        String staticDns = Prefs.getStr("static_dns", "");
                        String staticDns2 = Prefs.getStr("static_dns2", "");

                        Log.i(TAG, "onCheckedChanged: cb_static --> staticIpv4 = " + staticIpv4 + " staticMask = " + staticMask + " staticGw = " + staticGw + " staticDns = " + staticDns + " staticDns2 = " + staticDns2);

                        if (!staticIpv4.isEmpty())
                            SplitIPv4(staticIpv4);
                        if (!staticMask.isEmpty())
                            SplitMask(staticMask);
                        if (!staticGw.isEmpty())
                            SplitGateway(staticGw);
                        if (!staticDns.isEmpty())
                            SplitDNS1(staticDns);
                        if (!staticDns2.isEmpty())
                            SplitDNS2(staticDns2);
                        else
                            SplitDNS2("8.8.8.8");

                    } else if (cb_ipv6.isChecked()) {
                        // IPv6 values go straight into the fields with setText, so an empty cached
                        // value clears a field, unlike the IPv4 path.
                        String staticIpv6 = Prefs.getStr("static_ipv6", "");
                        String staticIpv6Prefix = Prefs.getStr("static_ipv6_prefix", "");
                        String staticIpv6Gw = Prefs.getStr("static_ipv6_gw", "");
                        String staticIpv6Dns = Prefs.getStr("static_ipv6_dns", "");
                        String staticIpv6Dns2 = Prefs.getStr("static_ipv6_dns2", "");

                        Log.i(TAG, "onCheckedChanged: cb_static --> staticIpv6 = " + staticIpv6 + " staticIpv6Prefix = " + staticIpv6Prefix + " staticIpv6Gw = " + staticIpv6Gw + " staticIpv6Dns = " + staticIpv6Dns + " staticIpv6Dns2 = " + staticIpv6Dns2);

                        et_ipv6.setText(staticIpv6);
                        et_ipv6_mask.setText(staticIpv6Prefix);
                        et_ipv6_gateway.setText(staticIpv6Gw);
                        et_ipv6_dns1.setText(staticIpv6Dns);
                        et_ipv6_dns2.setText(staticIpv6Dns2);

                    }
                }

            }
        } else if (id == R.id.cb_dhcp) {
            // DHCP mode makes the IPv4 boxes unfocusable and disables the IPv6 fields, so the
            // shown values are read-only.
            if (isChecked) {
                cb_static.setChecked(false);
                cb_dhcp.setChecked(true);

                for (int i = 0; i < mAllEditText.size(); i++) {
                    mAllEditText.get(i).setFocusable(false);
                    mAllEditText.get(i).setFocusableInTouchMode(false);
                }

                et_ipv6.setEnabled(false);
                et_ipv6_mask.setEnabled(false);
                et_ipv6_gateway.setEnabled(false);
                et_ipv6_dns1.setEnabled(false);
                et_ipv6_dns2.setEnabled(false);

                //网络获取成功之后才进行判断·····················
                if (isInitInfo.get()) {
                    // Shows the cached DHCP values for the active protocol, using the same
                    // empty-skip and DNS2 fallback rules as the static branch.
                    if (cb_ipv4.isChecked()) {
                        String dhcpIpv4 = Prefs.getStr("dhcp_ipv4", "");
                        String dhcpMask = Prefs.getStr("dhcp_mask", "");
                        String dhcpGw = Prefs.getStr("dhcp_gw", "");
                        String dhcpDns = Prefs.getStr("dhcp_dns", "");
                        String dhcpDns2 = Prefs.getStr("dhcp_dns2", "");

                        Log.i(TAG, "onCheckedChanged: cb_dhcp --> dhcpIpv4 = " + dhcpIpv4 + " dhcpMask = " + dhcpMask + " dhcpGw = " + dhcpGw + " dhcpDns = " + dhcpDns + " dhcpDns2 = " + dhcpDns2);

                        if (!dhcpIpv4.isEmpty())
                            SplitIPv4(dhcpIpv4);
                        if (!dhcpMask.isEmpty())
                            SplitMask(dhcpMask);
                        if (!dhcpGw.isEmpty())
                            SplitGateway(dhcpGw);
                        if (!dhcpDns.isEmpty())
                            SplitDNS1(dhcpDns);
                        if (!dhcpDns2.isEmpty())
                            SplitDNS2(dhcpDns2);
                        else
                            SplitDNS2("8.8.8.8");

                    } else if (cb_ipv6.isChecked()) {
                        String dhcpIpv6 = Prefs.getStr("dhcp_ipv6", "");
                        String dhcpIpv6Prefix = Prefs.getStr("dhcp_ipv6_prefix", "");
                        String dhcpIpv6Gw = Prefs.getStr("dhcp_ipv6_gw", "");
                        String dhcpIpv6Dns = Prefs.getStr("dhcp_ipv6_dns", "");
                        String dhcpIpv6Dns2 = Prefs.getStr("dhcp_ipv6_dns2", "");

                        Log.i(TAG, "onCheckedChanged: cb_dhcp --> dhcpIpv6 = " + dhcpIpv6 + " dhcpIpv6Prefix = " + dhcpIpv6Prefix + " dhcpIpv6Gw = " + dhcpIpv6Gw + " dhcpIpv6Dns = " + dhcpIpv6Dns + " dhcpIpv6Dns2 = " + dhcpIpv6Dns2);

                        et_ipv6.setText(dhcpIpv6);
                        et_ipv6_mask.setText(dhcpIpv6Prefix);
                        et_ipv6_gateway.setText(dhcpIpv6Gw);
                        et_ipv6_dns1.setText(dhcpIpv6Dns);
                        et_ipv6_dns2.setText(dhcpIpv6Dns2);
                    }
                }
            }
        } else if (id == R.id.cb_ipv4) {
            // Switches to the IPv4 form, then restores the cached values for whichever mode button
            // is checked.
            if (isChecked) {
                cb_ipv6.setChecked(false);
                cb_ipv4.setChecked(true);
                ll_IPv6.setVisibility(View.GONE);
                ll_IPv4.setVisibility(View.VISIBLE);

                //网络获取成功之后才进行判断·····················
                if (isInitInfo.get()) {
                    // DHCP mode reads the dhcp_* keys; static mode below reads the static_* keys.
                    if (cb_dhcp.isChecked()) {
                        String dhcpIpv4 = Prefs.getStr("dhcp_ipv4", "");
                        String dhcpMask = Prefs.getStr("dhcp_mask", "");
                        String dhcpGw = Prefs.getStr("dhcp_gw", "");
                        String dhcpDns = Prefs.getStr("dhcp_dns", "");
                        String dhcpDns2 = Prefs.getStr("dhcp_dns2", "");

                        Log.i(TAG, "cb_ipv4 ----> dhcpIpv4 = " + dhcpIpv4 + " dhcpMask = " + dhcpMask + " dhcpGw = " + dhcpGw + " dhcpDns = " + dhcpDns + " dhcpDns2 = " + dhcpDns2);

                        if (!dhcpIpv4.isEmpty())
                            SplitIPv4(dhcpIpv4);
                        if (!dhcpMask.isEmpty())
                            SplitMask(dhcpMask);
                        if (!dhcpGw.isEmpty())
                            SplitGateway(dhcpGw);
                        if (!dhcpDns.isEmpty())
                            SplitDNS1(dhcpDns);
                        if (!dhcpDns2.isEmpty())
                            SplitDNS2(dhcpDns2);
                        else
                            SplitDNS2("8.8.8.8");

                    } else if (cb_static.isChecked()) {
                        String staticIpv4 = Prefs.getStr("static_ipv4", "");
                        String staticMask = Prefs.getStr("static_mask", "");
                        String staticGw = Prefs.getStr("static_gw", "");
                        String staticDns = Prefs.getStr("static_dns", "");
                        String staticDns2 = Prefs.getStr("static_dns2", "");

                        Log.i(TAG, "cb_ipv4 ----> staticIpv4 = " + staticIpv4 + " staticMask = " + staticMask + " staticGw = " + staticGw + " staticDns = " + staticDns + " staticDns2 = " + staticDns2);

                        if (!staticIpv4.isEmpty())
                            SplitIPv4(staticIpv4);
                        if (!staticMask.isEmpty())
                            SplitMask(staticMask);
                        if (!staticGw.isEmpty())
                            SplitGateway(staticGw);
                        if (!staticDns.isEmpty())
                            SplitDNS1(staticDns);
                        if (!staticDns2.isEmpty())
                            SplitDNS2(staticDns2);
                        else
                            SplitDNS2("8.8.8.8");

                    }
                }
            }
        } else if (id == R.id.cb_ipv6) {
            // Switches to the IPv6 form and writes the cached values for the checked mode directly
            // into the fields, so empty values clear them.
            if (isChecked) {
                cb_ipv6.setChecked(true);
                cb_ipv4.setChecked(false);
                ll_IPv4.setVisibility(View.GONE);
                ll_IPv6.setVisibility(View.VISIBLE);

                //网络获取成功之后才进行判断·····················
                if (isInitInfo.get()) {
                    if (cb_dhcp.isChecked()) {
                        String dhcpIpv6 = Prefs.getStr("dhcp_ipv6", "");
                        String dhcpIpv6Prefix = Prefs.getStr("dhcp_ipv6_prefix", "");
                        String dhcpIpv6Gw = Prefs.getStr("dhcp_ipv6_gw", "");
                        String dhcpIpv6Dns = Prefs.getStr("dhcp_ipv6_dns", "");
                        String dhcpIpv6Dns2 = Prefs.getStr("dhcp_ipv6_dns2", "");

                        Log.i(TAG, "cb_ipv6 ----> dhcpIpv6 = " + dhcpIpv6 + " dhcpIpv6Prefix = " + dhcpIpv6Prefix + " dhcpIpv6Gw = " + dhcpIpv6Gw + " dhcpIpv6Dns = " + dhcpIpv6Dns + " dhcpIpv6Dns2 = " + dhcpIpv6Dns2);

                        et_ipv6.setText(dhcpIpv6);
                        et_ipv6_mask.setText(dhcpIpv6Prefix);
                        et_ipv6_gateway.setText(dhcpIpv6Gw);
                        et_ipv6_dns1.setText(dhcpIpv6Dns);
                        et_ipv6_dns2.setText(dhcpIpv6Dns2);
                    } else if (cb_static.isChecked()) {
                        String staticIpv6 = Prefs.getStr("static_ipv6", "");
                        String staticIpv6Prefix = Prefs.getStr("static_ipv6_prefix", "");
                        String staticIpv6Gw = Prefs.getStr("static_ipv6_gw", "");
                        String staticIpv6Dns = Prefs.getStr("static_ipv6_dns", "");
                        String staticIpv6Dns2 = Prefs.getStr("static_ipv6_dns2", "");

                        Log.i(TAG, "cb_ipv6 ----> staticIpv6 = " + staticIpv6 + " staticIpv6Prefix = " + staticIpv6Prefix + " staticIpv6Gw = " + staticIpv6Gw + " staticIpv6Dns = " + staticIpv6Dns + " staticIpv6Dns2 = " + staticIpv6Dns2);

                        et_ipv6.setText(staticIpv6);
                        et_ipv6_mask.setText(staticIpv6Prefix);
                        et_ipv6_gateway.setText(staticIpv6Gw);
                        et_ipv6_dns1.setText(staticIpv6Dns);
                        et_ipv6_dns2.setText(staticIpv6Dns2);
                    }
                }

            }
        }
    }

    /**
     * Puts this fragment as the check listener on each button passed in, so every button reaches
     * onCheckedChanged.
     */
    private void setOnCheckedListener(RadioButton... radioButtons) {
        for (RadioButton item : radioButtons) {
            item.setOnCheckedChangeListener(this);
        }
    }

    /**
     * 监听Fragment是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The EventBus subscription follows the visibility hint, so onCallBack receives messages
        // only while this fragment is the visible one. Hiding it unregisters, and onDestroyView
        // unregisters anything left.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

    }

    /**
     * 静默获取网络状态
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Reads a JSON string from the "jsonObject" extra. Only a "StatusChanged" event from the
        // "Network" service whose v.connected is true leads to an update; every other event is
        // ignored. Missing keys raise JSONException, which is caught and printed.
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bMessage = intent.getExtras();

            if (bMessage != null) {
                String sEvent = bMessage.getString("jsonObject");
                Log.e(TAG, "onReceive: " + sEvent);

                try {
                    JSONObject jsonObject = new JSONObject(sEvent);
                    String eventName = jsonObject.getString("e");
                    switch (eventName) {
                        case "StatusChanged":
                            String serviceName = jsonObject.getString("service");
                            if (serviceName.equals("Network")) {
                                JSONObject v = jsonObject.getJSONObject("v");
                                boolean connected = v.getBoolean("connected");
                                if (connected) {
                                    // The whole event goes to updateInfo, which reads the same "v"
                                    // object as in a fetch reply. So a connection event refreshes
                                    // the screen and the Prefs cache without a new request.
                                    updateInfo(jsonObject);
                                }

                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
