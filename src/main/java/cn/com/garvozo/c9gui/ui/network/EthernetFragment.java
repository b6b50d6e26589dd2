/*
 * Shows and edits the device's wired network settings: an IPv4 address, mask, gateway and two DNS
 * servers typed into groups of four octet boxes, plus IPv6 fields, in either static or DHCP mode.
 * On view creation it fetches the current config over HTTP. updateInfo fills the boxes from the
 * "v" object of that reply, or from a Network StatusChanged broadcast. Toggling static or DHCP
 * re-fetches the config and reads the matching set of keys, while toggling IPv4 or IPv6 only swaps
 * the visible panel. A MessageBean posted on EventBus by the settings or guide screen triggers
 * validation and saveNetwork, which drops quick repeats and hands the settings to a Network
 * request object. Key and text listeners move focus between octet boxes and replace entries that
 * break the 0–255 format.
 */
package cn.com.garvozo.c9gui.ui.network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentEthernetBinding;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.tool.CommonUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.guide.GuideCloudAccountActivity;
import cn.com.garvozo.c9gui.view.ZNEditText;
import cn.com.garvozo.c9gui.view.ZNTextWatcher;

import com.zalmezo.conf.request.Network;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnCheckedChangeListener so the four radio buttons (static, DHCP, IPv4, IPv6) all
 * report to onCheckedChanged, which dispatches by view id.
 */
public class EthernetFragment extends BaseFragment<FragmentEthernetBinding> implements CompoundButton.OnCheckedChangeListener {
    public static final String TAG = "EthernetFragment";
    /**
     * True when DHCP is chosen; set by the radio handler and set again in onCallBack just before
     * it is passed to net_config1 as the DHCP flag.
     */
    private boolean isDHCP;
    /**
     * Each of these five lists holds the four octet boxes of one IPv4 value in left-to-right
     * order; the Split methods write into them by index and setEditTextAppend reads them in the
     * same order.
     */
    private List<ZNEditText> mIPv4List;
    private List<ZNEditText> mMaskList;
    private List<ZNEditText> mGatewayList;
    private List<ZNEditText> mDns1List;
    private List<ZNEditText> mDns2List;
    /**
     * Concatenation of the five lists, so indices 0-3 are IPv4, 4-7 mask, 8-11 gateway, 12-15 DNS1
     * and 16-19 DNS2; the DHCP branch of onCheckedChanged depends on this order.
     */
    private ArrayList<EditText> mAllEditText;
    /**
     * DHCP-assigned IPv4 values as last read by updateInfo from the dhcp-* keys.
     */
    private String dhcp_ipv4_ip;
    private String dhcp_ipv4_mask;
    private String dhcp_ipv4_gw;
    private String dhcp_ipv4_dns;
    private String dhcp_ipv4_dns2;
    /**
     * Static IPv4 values as last read by updateInfo from the ip, mask, gw, dns and dns2 keys.
     */
    private String ipv4_ip;
    private String ipv4_mask;
    private String ipv4_gw;
    private String ipv4_dns;
    private String ipv4_dns2;
    /**
     * IPv6 values as last shown; the second DNS is only overwritten when the reply carries that
     * key, so an older value can survive a refresh.
     */
    private String ipv6_ip;
    private String ipv6_default_gateway;
    private String ipv6_prefix_length;
    private String ipv6_dns_address;
    private String ipv6_dns_address2;
    /**
     * Dotted strings built from the boxes when saving; a group whose four boxes are all empty
     * yields "...".
     */
    private String Ipv4;
    private String Mask;
    private String Gateway;
    private String dns1;
    private String dns2;
    /**
     * Snapshot of the values last loaded by updateInfo; onCallBack compares old_dns1 and old_dns2
     * with the typed DNS to decide whether a DHCP confirm can skip the save.
     */
    private String old_ipv4, old_mask, old_gateway, old_dns1, old_dns2;
    /**
     * Whether the device was last known to use IPv4 DHCP; set from the reply on init, from each
     * Network broadcast, and after each IPv4 save.
     */
    private boolean oldIsDHCP;
    /**
     * Created on the first saveNetwork call and reused afterwards.
     */
    private Network networkRequest;
    /**
     * Written by the key listeners as whether the last key seen was DPAD up.
     */
    boolean MovePosition = false;
    private Activity mActivity;
    /**
     * Tell getNetWorkInfo and updateInfo why a refresh happens: only FROM_INIT lets updateInfo set
     * the radio buttons and oldIsDHCP, while FROM_STATIC and FROM_DHCP force which set of IPv4
     * keys is read.
     */
    private final String FROM_INIT = "init";
    private final String FROM_STATIC = "static";
    private final String FROM_DHCP = "dhcp";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws; the reference is later used to
        // register the receiver and to start the guide activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mActivity != null) {
            // Registration here is undone in onDestroyView under the same non-null check, so each
            // register has its matching unregister.
            IntentFilter intentFilter = new IntentFilter("com.garvozo.webservice.Event");
            mActivity.registerReceiver(mBroadcastReceiver, intentFilter);
        }

        mIPv4List = new ArrayList<>();
        mIPv4List.add(binding.etIp1);
        mIPv4List.add(binding.etIp2);
        mIPv4List.add(binding.etIp3);
        mIPv4List.add(binding.etIp4);

        mMaskList = new ArrayList<>();
        mMaskList.add(binding.etMask1);
        mMaskList.add(binding.etMask2);
        mMaskList.add(binding.etMask3);
        mMaskList.add(binding.etMask4);

        mGatewayList = new ArrayList<>();
        mGatewayList.add(binding.etGateway1);
        mGatewayList.add(binding.etGateway2);
        mGatewayList.add(binding.etGateway3);
        mGatewayList.add(binding.etGateway4);

        mDns1List = new ArrayList<>();
        mDns1List.add(binding.etDns1);
        mDns1List.add(binding.etDns2);
        mDns1List.add(binding.etDns3);
        mDns1List.add(binding.etDns4);

        mDns2List = new ArrayList<>();
        mDns2List.add(binding.etDns21);
        mDns2List.add(binding.etDns22);
        mDns2List.add(binding.etDns23);
        mDns2List.add(binding.etDns24);

        mAllEditText = new ArrayList<>();
        mAllEditText.addAll(mIPv4List);
        mAllEditText.addAll(mMaskList);
        mAllEditText.addAll(mGatewayList);
        mAllEditText.addAll(mDns1List);
        mAllEditText.addAll(mDns2List);
        //初始化以太网数据
        getNetWorkInfo(FROM_INIT,true);

        // Installs watchers and key listeners on the octet boxes, then the radio listener; radio
        // changes made by updateInfo reach onCheckedChanged only once setOnCheckedListener has
        // run.
        setAfterTextChanged();
        setOnCheckedListener(binding.cbStatic, binding.cbDhcp, binding.cbIpv4, binding.cbIpv6);
        // setFocusable(false) in the DHCP branch also clears focus-in-touch-mode, which is why
        // this flag is set here and restored again in the static branch.
        for (EditText editText: mAllEditText) {
            editText.setFocusableInTouchMode(true);
        }
        // Guarded so that a second onViewCreated on the same instance does not register twice,
        // which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.d(TAG, "onCheckedChanged: " + "   " + isChecked);
        // Each radio case acts only on the checked event; the setChecked(false) calls inside
        // re-enter this method with isChecked false and so do nothing, and setChecked(true) on an
        // already checked button fires no event.
        switch (buttonView.getId()) {
            case R.id.cb_static:
                if (isChecked) { //静态
                    isDHCP = false;
                    binding.cbStatic.setChecked(true);
                    binding.cbDhcp.setChecked(false);
                    //设置是否可以聚焦
                    for (int i = 0; i < mAllEditText.size(); i++) {
                        mAllEditText.get(i).setFocusableInTouchMode(true);
                        mAllEditText.get(i).setFocusable(true);
                    }
                    binding.etIpv6.setFocusableInTouchMode(true);
                    binding.etIpv6.setFocusable(true);
                    binding.etIpv6Mask.setFocusableInTouchMode(true);
                    binding.etIpv6Mask.setFocusable(true);
                    binding.etIpv6Gateway.setFocusableInTouchMode(true);
                    binding.etIpv6Gateway.setFocusable(true);
                    binding.etIpv6Dns1.setFocusableInTouchMode(true);
                    binding.etIpv6Dns1.setFocusable(true);
                    binding.etIpv6Dns2.setFocusableInTouchMode(true);
                    binding.etIpv6Dns2.setFocusable(true);
                    // Re-fetches the config; with FROM_STATIC, updateInfo shows the static ip,
                    // mask, gw, dns and dns2 keys instead of the DHCP ones, whatever mode the
                    // device reports.
                    getNetWorkInfo(FROM_STATIC,false);
                }
                break;
            case R.id.cb_dhcp:
                if (isChecked) {//DHCP
                    isDHCP = true;
                    binding.cbStatic.setChecked(false);
                    binding.cbDhcp.setChecked(true);
                    // On non-3588 devices the skipped indices 12 to 15 are the DNS1 boxes, which
                    // stay editable under DHCP so a custom first DNS can still be typed and saved;
                    // address, mask, gateway and DNS2 boxes are locked.
                    if (!CommonUtils.is3588Type()) {
                        for (int i = 0; i < mAllEditText.size(); i++) {
                            if (i >= 12 && i <= 15 || i >= 20) {
                                continue;
                            }
                            mAllEditText.get(i).setFocusable(false);
                        }
                    } else {
                        // On 3588 devices every octet box, DNS1 included, is locked.
                        for (int i = 0; i < mAllEditText.size(); i++) {
                            mAllEditText.get(i).setFocusable(false);
                        }
                    }
                    // The IPv6 fields are locked on every device type and stay unfocusable until
                    // static is chosen again.
                    binding.etIpv6.setFocusable(false);
                    binding.etIpv6Mask.setFocusable(false);
                    binding.etIpv6Gateway.setFocusable(false);
                    binding.etIpv6Dns1.setFocusable(false);
                    binding.etIpv6Dns2.setFocusable(false);
                    // FROM_DHCP makes updateInfo read the dhcp-ip, dhcp-mask, dhcp-gw and dhcp-dns
                    // keys and reset old_dns1 and old_dns2 to them.
                    getNetWorkInfo(FROM_DHCP,false);
                }
                break;
            case R.id.cb_ipv4:
                if (isChecked) {
                    // Only swaps which panel is visible; no fetch is made, so the fields keep
                    // whatever updateInfo last wrote.
                    binding.cbIpv4.setChecked(true);
                    binding.cbIpv6.setChecked(false);
                    binding.llIpv4.setVisibility(View.VISIBLE);
                    binding.llIpv6.setVisibility(View.GONE);
                    Log.i(TAG, "onCheckedChanged: cb_ipv4");
                }
                break;
            case R.id.cb_ipv6:
                if (isChecked) {
                    binding.cbIpv4.setChecked(false);
                    binding.cbIpv6.setChecked(true);
                    binding.llIpv4.setVisibility(View.GONE);
                    binding.llIpv6.setVisibility(View.VISIBLE);
                    Log.i(TAG, "onCheckedChanged: cb_ipv6");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Both unregister calls mirror the registrations in onViewCreated, so the subscriber and
        // receiver are released together with the view whose binding they write to.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != mActivity) {
            mActivity.unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Listens for the web service event broadcast; its "jsonObject" extra is handed to updateInfo,
     * which reads the same "v" keys as for the HTTP reply.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String message = bundle.getString("jsonObject");
                Log.e(TAG, "onReceive: " + message);
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // Only Network StatusChanged events matter; the UI is refreshed with FROM_INIT
                    // only while connected, but oldIsDHCP is updated on every such event so the
                    // next DHCP confirm is checked against the current mode.
                    if (jsonObject.getString("e").equals("StatusChanged") && jsonObject.getString("service").equals("Network")) {
                        boolean is_connect = jsonObject.getJSONObject("v").getBoolean("connected");
                        if (is_connect) {
                            updateInfo(jsonObject, FROM_INIT,true);
                        }
                        oldIsDHCP = jsonObject.getJSONObject("v").getBoolean("dhcp");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Runs on the main thread because it reads and writes views; it acts on a save only when
     * getCheckBox is true and the message names the settings or guide screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBack(MessageBean messageBean) {
        Log.i(TAG, "onCallBack: " + messageBean.getMessage());
        // Any other message, or getCheckBox false, skips saving but still reaches the guide
        // navigation at the end of this method.
        if (messageBean.getCheckBox() && (messageBean.getMessage().equals("SettingNetworkActivity") || messageBean.getMessage().equals("GuideNetworkActivity"))) {
            if (binding.cbIpv4.isChecked()) { //当前页面显示ipv4页面
                //①获得填写的IPV4的IP地址，子网掩码，网关地址，dns1,dns2
                Ipv4 = setEditTextAppend(mIPv4List);
                Mask = setEditTextAppend(mMaskList);
                Gateway = setEditTextAppend(mGatewayList);
                dns1 = setEditTextAppend(mDns1List);
                dns2 = setEditTextAppend(mDns2List);

                //②判断是静态还是动态
                if (binding.cbStatic.isChecked()) { //静态地址
                    //进行IP地址合法性判断
                    if (!MixUtils.isboolIp(Ipv4)) {
                        // Each failed check shows a toast and returns before saving or navigating,
                        // so the user stays on the page to correct the value.
                        ToastUtils.ToastError(getString(R.string.Ipv4_is_in_the_wrong_format));
                        return;
                    }
                    if (!MixUtils.isboolIp(Mask)) {
                        ToastUtils.ToastError(getString(R.string.The_subnet_mask_is_in_the_wrong_format));
                        return;
                    }
                    if (!"...".equals(Gateway) && !MixUtils.isboolIp(Gateway)) {
                        ToastUtils.ToastError(getString(R.string.The_default_gateway_is_in_the_wrong_format));
                        return;
                    }
                    if (!"...".equals(dns1) && !MixUtils.isboolIp(dns1)) {
                        ToastUtils.ToastError(getString(R.string.DNS1_is_in_the_wrong_format));
                        return;
                    }
                    if (!"...".equals(dns2) && !MixUtils.isboolIp(dns2)) {
                        ToastUtils.ToastError(getString(R.string.DNS2_is_in_the_wrong_format));
                        return;
                    }
                    List<String> dns = new ArrayList<>();
                    dns.add(dns1);
                    dns.add(dns2);
                    // Records that the device is now static, so a later DHCP confirm is not
                    // skipped by the unchanged-DNS check below.
                    isDHCP = false;
                    oldIsDHCP = false;
                } else {
                    //上一次的状态也是DHCP，且来自引导页时跳转到云账号页面
                    // Only an unchanged DNS skips the save: under DHCP the DNS1 boxes can still be
                    // edited, and such a change is saved below.
                    if (oldIsDHCP && TextUtils.equals(old_dns1, dns1) && TextUtils.equals(old_dns2, dns2)) {
                        Log.e(TAG, "onCallBackm old_dns1 == dns1 old_dns2 == dns2");
                        if (messageBean.getMessage().equals("GuideNetworkActivity")) {
                            // On the guide flow this opens the cloud account step directly and
                            // returns, so the navigation at the end of the method is not reached a
                            // second time.
                            MixUtils.StartActivity(mActivity, GuideCloudAccountActivity.class, "GUIDE_CLOUD_ACTIVITY");
                        }
                        Log.e(TAG, "onCallBackm old_dns1 == dns1 old_dns2 == dns2 return");
                        return;
                    }
                    isDHCP = true;
                    oldIsDHCP = true;

                    Log.e(TAG, " onCallBack old_dns1 " + old_dns1 + " dns1 " + dns1);
                }

                //发送保存数据的网络请求
                saveNetwork(HttpParams.net_config1(Ipv4, dns1, dns2, Mask, Gateway, isDHCP, false), true);

                Log.d(TAG, "Ipv4: " + Ipv4 + "/Ipv4Mask: " + Mask + "/Ipv4Gateway: " + Gateway + "/Ipv4dns1: " + dns1 + "/Ipv4dns2" + dns2);
            } else if (binding.cbIpv6.isChecked()) {//当前页面显示ipv6页面
                //判断IPV6是动态分配还是手动分配
                if (binding.cbStatic.isChecked()) { //手动分配
                    // 判断填写的ip、子网掩码是否符合规范
                    String ipv6_ip = binding.etIpv6.getText().toString().trim();
                    if (ipv6_ip.equals("")) {
                        ToastUtils.ToastError(getString(R.string.IPv6_address_cannot_be_empty));
                        return;
                    }
                    if (!MixUtils.isValidIpv6Addr(ipv6_ip)) {
                        ToastUtils.ToastError(getString(R.string.The_IPv6_address_is_illegal) + " !");
                        return;
                    }
                    String mask = binding.etIpv6Mask.getText().toString().trim();
                    if (mask.equals("")) {
                        ToastUtils.ToastError(getString(R.string.The_subnet_mask_is_missing_please_add_the_subnet_mask));
                        return;
                    }
                    saveNetwork(HttpParams.ipv6_config(ipv6_ip, binding.etIpv6Gateway.getText().toString(), mask, binding.etIpv6Dns1.getText().toString(), binding.etIpv6Dns2.getText().toString(), "manual"), false);
                } else {
                    //自动获取
                    saveNetwork(HttpParams.ipv6_config("", "", "", "", "", "dhcp"), false);
                }
            }

        }
        // Reached after any save that was sent and also when no save was requested; the guide flow
        // moves on here without waiting for the save callbacks.
        String message = messageBean.getMessage();
        if (message.equals("GuideNetworkActivity")) {
            MixUtils.StartActivity(mActivity, GuideCloudAccountActivity.class, "GUIDE_NETWORK_ACTIVITY");
        }
        Log.d(TAG, "onCallBack: " + messageBean.getCheckBox() + "// message:" + message);
    }

    /**
     * 分割 IP 地址
     */
    private void SplitIPv4(String dhcpIp) {
        if (dhcpIp == null || dhcpIp.isEmpty()) {
            for (int i = 0; i < 4; i++) {
                mIPv4List.get(i).setText("");
            }
            return;
        }
        String[] sl = dhcpIp.split("\\.");
        for (int i = 0; i < sl.length; i++) {
            mIPv4List.get(i).setText(sl[i]);
        }
    }

    /**
     * 分割 子网掩码
     */
    private void SplitMask(String dhcpIp) {
        // Same splitting rule as SplitIPv4, applied to the mask boxes.
        if (dhcpIp == null || dhcpIp.isEmpty()) {
            for (int i = 0; i < 4; i++) {
                mMaskList.get(i).setText("");
            }
            return;
        }
        String[] sl = dhcpIp.split("\\.");
        for (int i = 0; i < sl.length; i++) {
            mMaskList.get(i).setText(sl[i]);
        }
    }

    /**
     * 分割 网关
     */
    private void SplitGateway(String dhcpIp) {
        // Same splitting rule, applied to the gateway boxes.
        if (dhcpIp == null || dhcpIp.isEmpty()) {
            for (int i = 0; i < 4; i++) {
                mGatewayList.get(i).setText("");
            }
            return;
        }
        String[] sl = dhcpIp.split("\\.");
        for (int i = 0; i < sl.length; i++) {
            mGatewayList.get(i).setText(sl[i]);
        }
    }

    /**
     * 分割 DNS1
     */
    private void SplitDNS1(String dhcpIp) {
        // DNS also treats "..." as empty: that string splits into zero parts, so without this
        // check the boxes would keep their old text instead of being cleared.
        if (dhcpIp == null || dhcpIp.isEmpty() || TextUtils.equals("...", dhcpIp)) {
            for (int i = 0; i < 4; i++) {
                mDns1List.get(i).setText("");
            }
            return;
        }

        String[] sl = dhcpIp.split("\\.");
        for (int i = 0; i < sl.length; i++) {
            mDns1List.get(i).setText(sl[i]);
        }
    }

    /**
     * 分割 DNS2
     */
    private void SplitDNS2(String dhcpIp) {
        // Same rule as SplitDNS1 for the second DNS; updateInfo can pass null here when no reply
        // so far has had a dns2 key.
        if (dhcpIp == null || dhcpIp.isEmpty() || TextUtils.equals("...", dhcpIp)) {
            for (int i = 0; i < 4; i++) {
                mDns2List.get(i).setText("");
            }
            return;
        }

        String[] sl = dhcpIp.split("\\.");
        for (int i = 0; i < sl.length; i++) {
            mDns2List.get(i).setText(sl[i]);
        }
    }

    /***
     * 获得组合好的 IP 地址字串或子网掩码，或网关地址，或dns1，dns2
     */
    private String setEditTextAppend(List<ZNEditText> editTextList) {
        // Joins the boxes in list order and adds a dot after each of the first three only,
        // assuming four boxes. Example: 192, 168, empty, 1 gives "192.168..1", and four empty
        // boxes give "...".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < editTextList.size(); i++) {
            stringBuilder.append(editTextList.get(i).getText().toString());
            if (i < 3) {
                stringBuilder.append(".");
            }
        }
        return stringBuilder.toString();
    }

    private void setAfterTextChanged() {
        // The IPv6 field only records whether DPAD up was pressed and lets every key through.
        binding.etIpv6.setOnKeyListener((v, keyCode, event) -> {
            MovePosition = keyCode == KeyEvent.KEYCODE_DPAD_UP;
            return false;
        });
        // 开始IP地址键盘响应
        for (int i = 0; i < mIPv4List.size(); i++) {
            final int finalI = i;
            //监控按键向上还是向下
            mIPv4List.get(i).setOnKeyListener((v, keyCode, event) -> {
                Log.d(TAG, "onKey: " + keyCode);
                MovePosition = keyCode == KeyEvent.KEYCODE_DPAD_UP;
                if (keyCode == KeyEvent.KEYCODE_STAR && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.d(TAG, "onKey: KEYCODE_STAR");
                    if (mIPv4List.get(0).hasFocus()) { // 如果IPV4互相转移焦点
                        mIPv4List.get(0).clearFocus();
                        mIPv4List.get(1).requestFocus();
                    }
                    return true;
                }
                return false;
            });

            mMaskList.get(i).setOnKeyListener((v, keyCode, event) -> {
                Log.d(TAG, "onKey: " + keyCode);
                if (keyCode == KeyEvent.KEYCODE_STAR && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.d(TAG, "onKey: KEYCODE_STAR");
                    if (mMaskList.get(0).hasFocus()) { // 如果Mask互相转移焦点
                        mMaskList.get(0).clearFocus();
                        mMaskList.get(1).requestFocus();
                    }
                    return true;
                }
                return false;
            });

            mGatewayList.get(i).setOnKeyListener((v, keyCode, event) -> {
                Log.d(TAG, "onKey: " + keyCode);
                if (keyCode == KeyEvent.KEYCODE_STAR && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.d(TAG, "onKey: KEYCODE_STAR");
                    if (mGatewayList.get(0).hasFocus()) { // 如果Gateway互相转移焦点
                        mGatewayList.get(0).clearFocus();
                        mGatewayList.get(1).requestFocus();
                    }
                    return true;
                }
                return false;
            });

            mDns1List.get(i).setOnKeyListener((v, keyCode, event) -> {
                Log.d(TAG, "onKey: " + keyCode);
                if (keyCode == KeyEvent.KEYCODE_STAR && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.d(TAG, "onKey: KEYCODE_STAR");
                    if (mDns1List.get(0).hasFocus()) { // 如果Dns1互相转移焦点
                        mDns1List.get(0).clearFocus();
                        mDns1List.get(1).requestFocus();
                    }
                    return true;
                }
                return false;
            });
            mDns2List.get(i).setOnKeyListener((v, keyCode, event) -> {
                Log.d(TAG, "onKey: " + keyCode);
                if (keyCode == KeyEvent.KEYCODE_STAR && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.d(TAG, "onKey: KEYCODE_STAR");
                    if (mDns2List.get(0).hasFocus()) { // 如果Dns2互相转移焦点
                        mDns2List.get(0).clearFocus();
                        mDns2List.get(1).requestFocus();
                    }
                    return true;
                }
                return false;
            });

            //监控文本改变实现焦点转移
            mIPv4List.get(i).addTextChangedListener(new ZNTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Log.d(TAG, "IPv4 afterTextChanged:" + s);
                    // finalI fixes this box's index for the watcher, so moveFocusEffect knows
                    // which box changed.
                    moveFocusEffect(s, mIPv4List, finalI);
                }
            });
            //监控退格键事件,实现位移退格的功能
            if (i > 0) {
                // A view keeps a single OnKeyListener, so the OnDelKeyListener set last for each
                // box is the one that handles its keys, star-key jumps included; the first box
                // gets null, so backspace at its start only drops focus.
                mIPv4List.get(i).setOnKeyListener(new OnDelKeyListener(mIPv4List.get(i - 1), mIPv4List.get(i)));
            } else {
                mIPv4List.get(i).setOnKeyListener(new OnDelKeyListener(null, mIPv4List.get(i)));
            }
        }

        //子网掩码键盘响应
        for (int i = 0; i < mMaskList.size(); i++) {
            final int finalIndex = i;
            // Mask, gateway and both DNS groups get the same watcher and backspace wiring as the
            // IPv4 boxes, each with its own list so focus never jumps between groups.
            mMaskList.get(i).addTextChangedListener(new ZNTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Log.d(TAG, "Mask afterTextChanged: " + s);
                    moveFocusEffect(s, mMaskList, finalIndex);
                }
            });
            //监控退格键事件,实现位移退格的功能
            if (i > 0) {
                mMaskList.get(i).setOnKeyListener(new OnDelKeyListener(mMaskList.get(i - 1), mMaskList.get(i)));
            } else {
                mMaskList.get(i).setOnKeyListener(new OnDelKeyListener(null, mMaskList.get(i)));
            }
        }

        //网关地址键盘响应
        for (int i = 0; i < mGatewayList.size(); i++) {
            final int finalIndex = i;
            mGatewayList.get(i).addTextChangedListener(new ZNTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {

                    Log.d(TAG, "GateWay afterTextChanged: " + s);
                    moveFocusEffect(s, mGatewayList, finalIndex);
                }
            });
            //监控退格键事件,实现位移退格的功能
            if (i > 0) {
                mGatewayList.get(i).setOnKeyListener(new OnDelKeyListener(mGatewayList.get(i - 1), mGatewayList.get(i)));
            } else {
                mGatewayList.get(i).setOnKeyListener(new OnDelKeyListener(null, mGatewayList.get(i)));
            }
        }

        //DNS键盘响应
        for (int i = 0; i < mDns1List.size(); i++) {
            final int index = i;
            mDns1List.get(index).addTextChangedListener(new ZNTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Log.d(TAG, "Dns1 afterTextChanged: " + s);
                    moveFocusEffect(s, mDns1List, index);
                }
            });
            //监控退格键事件,实现位移退格的功能
            if (i > 0) {
                mDns1List.get(i).setOnKeyListener(new OnDelKeyListener(mDns1List.get(i - 1), mDns1List.get(i)));
            } else {
                mDns1List.get(i).setOnKeyListener(new OnDelKeyListener(null, mDns1List.get(i)));
            }
        }
        //DNS2键盘响应
        for (int i = 0; i < mDns2List.size(); i++) {
            final int index = i;
            mDns2List.get(i).addTextChangedListener(new ZNTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Log.d(TAG, "Dns2 afterTextChanged: " + s);
                    moveFocusEffect(s, mDns2List, index);
                }
            });
            //监控退格键事件,实现位移退格的功能
            if (i > 0) {
                mDns2List.get(i).setOnKeyListener(new OnDelKeyListener(mDns2List.get(i - 1), mDns2List.get(i)));
            } else {
                mDns2List.get(i).setOnKeyListener(new OnDelKeyListener(null, mDns2List.get(i)));
            }
        }
    }

    // 从第一个输入框开始到倒数第二
    private void moveFocusEffect(Editable s, List<ZNEditText> mList, int index) {
        // A full three-character octet moves focus on, but only from the box at index that
        // currently has focus, and never past the last box since the loop stops at size minus one.
        // Example: typing 256 leaves "25" here and puts "6", cursor after it, in the next box.
        if (s.toString().length() == 3 && MixUtils.checkInputValue(s.toString())) {
            for (int i = 0; i < mList.size() - 1; i++) {
                if (i == index && mList.get(i).hasFocus()) {
                    mList.get(i).clearFocus();
                    mList.get(i + 1).requestFocus();
                    //同时获取当前焦点输入框上的字符
                    String f = mList.get(i).getText().toString();
                    Log.d(TAG, "mIPv4List>>" + f);
                    //判断前三位输入内容是否超过255
                    boolean isInPutTrue;
                    int un = Integer.parseInt(f);
                    isInPutTrue = un > 255;
                    if (isInPutTrue) {
                        Log.d(TAG, "InPut TRUE");
                        // Both setText calls re-enter the watchers; "25" and "6" pass the format
                        // rule, so nothing further changes.
                        mList.get(i).setText(f.substring(0, 2));
                        mList.get(i + 1).setText(f.substring(2, 3));
                        mList.get(i + 1).setSelection(1);
                    } else {
                        Log.d(TAG, "InPut FALSE");
                    }
                    break;
                }
            }
        } else {
            // Anything shorter than three characters, or a three-character text that fails
            // checkInputValue, goes to the format rule instead.
            checkNetworkInfoFormat(s, index, mList);
        }
    }

    private void checkNetworkInfoFormat(Editable s, int index, List<ZNEditText> mList) {
        //定义匹配规则
        String rules = "^(255|[1-9]\\d|\\d)$";
        Pattern pattern = Pattern.compile(rules);
        Matcher matcher = pattern.matcher(s.toString());
        //内容是否符合规则
        boolean result = matcher.find();
        // Empty is allowed so a box can be cleared; any other failing text becomes "255" with the
        // cursor at its end, and that setText runs the watcher again with a three-character value.
        if (!result && !"".equals(s.toString())) {
            mList.get(index).setText("255");
            mList.get(index).setSelection(3);
            ToastUtils.ToastError(getString(R.string.Specify_a_value_between_0_and_255));
        } else {
            Log.i(TAG, "OK!");
        }
    }

    /**
     * Key handler installed on every octet box: backspace at the start of a box jumps to the
     * previous one, the star key jumps forward, and the period key is swallowed.
     */
    class OnDelKeyListener implements View.OnKeyListener {
        private final EditText requestEditText;
        private final EditText clearEditText;

        /**
         * @param requestEditText 退格时需要获取焦点的 EditText，为 null 时不转移焦点
         * @param clearEditText   需要清除焦点的 EditText
         */
        public OnDelKeyListener(EditText requestEditText, EditText clearEditText) {
            this.requestEditText = requestEditText;
            this.clearEditText = clearEditText;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            int selectionEnd = clearEditText.getSelectionEnd();
            Log.d(TAG, "onKey: " + keyCode + ">selectionEnd:" + selectionEnd);
            // Only the key-down of DEL with the cursor at position 0 is handled; otherwise DEL
            // falls through and deletes a character as usual. The previous box gets its cursor at
            // the end of its trimmed text, so the next DEL erases its last digit.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // 如果游标在最前面，并且是清除任务
                int cursorPosition = selectionEnd; //获取当前游标位置
                if (cursorPosition == 0) {
                    clearEditText.clearFocus();
                    if (requestEditText != null) {
                        requestEditText.requestFocus();
                        requestEditText.setSelection(requestEditText.getText().toString().trim().length());
                    }
                    Log.d(TAG, "onKey: clearFocus");
                    return true;
                }
            }
            // Star moves focus to the next box of whichever group holds it; only indices 0 to 2
            // are checked, so star in the fourth box of a group changes nothing, and the key is
            // consumed either way.
            if (keyCode == KeyEvent.KEYCODE_STAR && event.getAction() == KeyEvent.ACTION_DOWN) {
                Log.d(TAG, "onKey: KEYCODE_STAR");
                for (int i = 0; i < mIPv4List.size() - 1; i++) {
                    if (mIPv4List.get(i).hasFocus()) { // 如果IPV4互相转移焦点
                        mIPv4List.get(i).clearFocus();
                        mIPv4List.get(i + 1).requestFocus();
                        break;
                    }
                    if (mMaskList.get(i).hasFocus()) { // 如果Mask互相转移焦点
                        mMaskList.get(i).clearFocus();
                        mMaskList.get(i + 1).requestFocus();
                        break;
                    }
                    if (mGatewayList.get(i).hasFocus()) { // 如果Gateway互相转移焦点
                        mGatewayList.get(i).clearFocus();
                        mGatewayList.get(i + 1).requestFocus();
                        break;
                    }
                    if (mDns1List.get(i).hasFocus()) { // 如果Dns1互相转移焦点
                        mDns1List.get(i).clearFocus();
                        mDns1List.get(i + 1).requestFocus();
                        break;
                    }
                    if (mDns2List.get(i).hasFocus()) { // 如果Dns2互相转移焦点
                        mDns2List.get(i).clearFocus();
                        mDns2List.get(i + 1).requestFocus();
                        break;
                    }
                }
                return true;
            }
            // Reached for every key not consumed above, including key-up events.
            MovePosition = keyCode == KeyEvent.KEYCODE_DPAD_UP;
            // Swallowing the period keeps dots out of the boxes, since setEditTextAppend adds them
            // itself.
            if (keyCode == KeyEvent.KEYCODE_PERIOD && event.getAction() == KeyEvent.ACTION_DOWN) {//监控按下ip地址点号键
                return true;
            }
            return false;
        }
    }

    /**
     * 给多个RadioButton 添加监听事件
     */
    private void setOnCheckedListener(RadioButton... radios) {
        for (RadioButton rb : radios) {
            rb.setOnCheckedChangeListener(this);
        }
    }

    /**
     * 获取网络信息
     */
    private void getNetWorkInfo(String FROM, boolean IS_FROM_SERVER) {
        // Fetches the current configuration with a GET; updateInfo runs only when
        // HttpParams.getJSONString reports "0" for the reply, and failures are only logged,
        // leaving the fields unchanged.
        JsonObjectRequest request = new JsonObjectRequest(com.zalmezo.utility.request.Request.Method.GET, "/api/v1/network/get/", null,
                response -> {
                    Log.d(TAG, "initNetWorkInfo:" + response.toString());
                    if (HttpParams.getJSONString(response.toString()).equals("0")) {

                        //填写信息,先判断是静态还是动态指定
                        updateInfo(response, FROM, IS_FROM_SERVER);
                    }
                },
                error -> {
                    Log.e(TAG, "getNetWorkInfo: " + error.toString());
                }
        );
        // The request is queued, so the fields are filled only when its response callback runs.
        MyApp.get().getRequest().add(request);
    }

    private String ipv6_mask;

    private void updateInfo(JSONObject object, String FROM, boolean IS_FROM_SERVER) {
        Log.i(TAG, "updateInfo: ");
        try {
            // All settings live under "v"; a missing key for the chosen mode throws JSONException,
            // caught below, so fields handled before the failing key keep their new values.
            JSONObject jsonObject = object.getJSONObject("v"); //配置信息都在v节点里面
            boolean isIPv6 = false;
            //ipv4
            boolean isIPv4DHCP;
            //如果请求来自服务器
            if (IS_FROM_SERVER) {
                //网口不一定返回 enable-ipv6 字段，先判断一下
                if (jsonObject.has("enable-ipv6")) { //判断有没有这个字段
                    isIPv6 = jsonObject.getBoolean("enable-ipv6");
                }
                //以太网动态或静态指定ipv4设置
                isIPv4DHCP = jsonObject.getBoolean("dhcp");
            } else {  //如果是修改设置，则来自当前选择框的状态
                // This value is replaced just below whenever FROM is FROM_STATIC or FROM_DHCP,
                // which is the case for each call in this class made with IS_FROM_SERVER false.
                isIPv4DHCP = binding.cbIpv4.isChecked();
                isIPv6 = binding.cbIpv6.isChecked();
                Log.e(TAG, " updateInfo check status isIPv4DHCP " + isIPv4DHCP + " isIPv6 " + isIPv6);
            }
            // FROM wins over both sources: choosing a radio shows the matching key set even if the
            // device still runs in the other mode.
            if (FROM.equals(FROM_DHCP)) {
                isIPv4DHCP = true;
            } else if (FROM.equals(FROM_STATIC)) {
                isIPv4DHCP = false;
            }
            // Only one of the IPv6 and IPv4 panels is shown; the IPv4 boxes are still filled below
            // in both cases.
            if (isIPv6) {
                String ipv6_mode = jsonObject.getString("ipv6-mode");
                //ipv6
                binding.llIpv4.setVisibility(View.GONE);
                binding.llIpv6.setVisibility(View.VISIBLE);
                // setChecked here fires onCheckedChanged for cb_ipv6, which also unchecks cb_ipv4.
                binding.cbIpv6.setChecked(true);
                // "dhcp" and "auto" both read the ipv6-dhcp-* keys; any other mode reads
                // global-address and the other manual keys. The radios are set only on FROM_INIT,
                // so a refresh caused by a radio change does not flip them back.
                if (ipv6_mode.equals("dhcp") || ipv6_mode.equals("auto")) { //自动分配
                    if (FROM.equals(FROM_INIT)) {
                        binding.cbDhcp.setChecked(true);
                        binding.cbStatic.setChecked(false);
                    }
                    ipv6_ip = jsonObject.getString("ipv6-dhcp-ip");
                    ipv6_prefix_length = jsonObject.getString("ipv6-prefix-length");
                    ipv6_default_gateway = jsonObject.getString("ipv6-dhcp-gw");
                    ipv6_dns_address = jsonObject.getString("ipv6-dhcp-dns");
                    if (jsonObject.has("ipv6-dhcp-dns2")) {
                        ipv6_dns_address2 = jsonObject.getString("ipv6-dhcp-dns2");
                    }
                } else {//手动分配
                    if (FROM.equals(FROM_INIT)) {
                        binding.cbDhcp.setChecked(false);
                        binding.cbStatic.setChecked(true);
                    }
                    ipv6_ip = jsonObject.getString("global-address");
                    ipv6_prefix_length = jsonObject.getString("ipv6-prefix-length");
                    ipv6_default_gateway = jsonObject.getString("default-gateway");
                    ipv6_dns_address = jsonObject.getString("dns-address");
                    if (jsonObject.has("dns-address2")) {
                        ipv6_dns_address2 = jsonObject.getString("dns-address2");
                    }
                }
                //修改ui界面的ipv6信息
                binding.etIpv6.setText(ipv6_ip);
                binding.etIpv6Mask.setText(ipv6_prefix_length);
                binding.etIpv6Gateway.setText(ipv6_default_gateway);
                binding.etIpv6Dns1.setText(ipv6_dns_address);
                // The second DNS is written only when non-empty, so otherwise the field keeps its
                // earlier text.
                if (null != ipv6_dns_address2 && !ipv6_dns_address2.equals("")) {
                    binding.etIpv6Dns2.setText(ipv6_dns_address2);
                }
                Log.e(TAG, "ipv6_ip：" + ipv6_ip + "   ipv6_prefix_length: " + ipv6_prefix_length + "   ipv6_gw: " + ipv6_default_gateway + "   ipv6_dns: " + ipv6_dns_address + "   ipv6_dns2: " + ipv6_dns_address2);
            } else {
                //ipv4
                binding.llIpv6.setVisibility(View.GONE);
                binding.llIpv4.setVisibility(View.VISIBLE);
                binding.cbIpv4.setChecked(true);
                // Radios and oldIsDHCP are touched only on FROM_INIT; when this changes the
                // checked radio, onCheckedChanged issues one more fetch with FROM_DHCP or
                // FROM_STATIC, which does not touch the radios again, so it stops there.
                if (isIPv4DHCP && FROM.equals(FROM_INIT)) {
                    binding.cbDhcp.setChecked(true);
                    binding.cbStatic.setChecked(false);
                    oldIsDHCP = true;
                } else if (FROM.equals(FROM_INIT)) {  //静态分配
                    binding.cbDhcp.setChecked(false);
                    binding.cbStatic.setChecked(true);
                    oldIsDHCP = false;
                }
            }
            //继续判断是DHCP自动分配还是静态指定
            if (isIPv4DHCP) {  //自动分配IPv4
                dhcp_ipv4_ip = jsonObject.getString("dhcp-ip");
                dhcp_ipv4_mask = jsonObject.getString("dhcp-mask");
                dhcp_ipv4_gw = jsonObject.getString("dhcp-gw");
                dhcp_ipv4_dns = jsonObject.getString("dhcp-dns");
                // Without dhcp-dns2 the field keeps its previous value, which is then shown and
                // stored as old_dns2.
                if (jsonObject.has("dhcp-dns2")) {
                    dhcp_ipv4_dns2 = jsonObject.getString("dhcp-dns2");
                }
                //修改ui界面的IPv4信息
                SplitIPv4(dhcp_ipv4_ip);
                SplitMask(dhcp_ipv4_mask);
                SplitGateway(dhcp_ipv4_gw);
                SplitDNS1(dhcp_ipv4_dns);
                SplitDNS2(dhcp_ipv4_dns2);
                //动态分配时同步保存dns
                old_dns1 = dhcp_ipv4_dns;
                old_dns2 = dhcp_ipv4_dns2;
                Prefs.commitStr("dhcpDns1",old_dns1);
                Log.e(TAG, "dhcp_Ipv4：" + dhcp_ipv4_ip + "   dhcp_ipv4_mask: " + dhcp_ipv4_mask + "   dhcp_ipv4_gw: " + dhcp_ipv4_gw + "   dhcp_ipv4_dns: " + dhcp_ipv4_dns + "   dhcp_ipv4_dns2: " + dhcp_ipv4_dns2);
            } else { //静态分配IPv4
                ipv4_ip = jsonObject.getString("ip");
                ipv4_mask = jsonObject.getString("mask");
                ipv4_gw = jsonObject.getString("gw");
                ipv4_dns = jsonObject.getString("dns");
                if (jsonObject.has("dns2")) {
                    ipv4_dns2 = jsonObject.getString("dns2");
                }
                //修改ui界面的IPv4信息
                SplitIPv4(ipv4_ip);
                SplitMask(ipv4_mask);
                SplitGateway(ipv4_gw);
                SplitDNS1(ipv4_dns);
                SplitDNS2(ipv4_dns2);
                // Static loads record every value as the old snapshot, including a dns2 kept from
                // an earlier reply.
                old_ipv4 = ipv4_ip;
                old_gateway = ipv4_gw;
                old_mask = ipv4_mask;
                old_dns1 = ipv4_dns;
                old_dns2 = ipv4_dns2;
                Log.e(TAG, "Ipv4：" + ipv4_ip + "   ipv4_mask: " + ipv4_mask + "   ipv4_gw: " + ipv4_gw + "   ipv4_dns: " + ipv4_dns + "   ipv4_dns2: " + ipv4_dns2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //连续保存的时候debounce
    private long lastSaveObjTime = 0;
    /**
     * Payload text and time of the last accepted save, used only for the one-second repeat check.
     */
    private String saveJson = "";
    /**
     * 设置网络信息
     */
    public void saveNetwork(JSONObject obj, boolean needSaveConfig) {
        //保存设置，防抖处理
        if (saveJson.equals(obj.toString()) && System.currentTimeMillis() - lastSaveObjTime < 1000) {
            log.i("save interval time is too short, ignore");
            return;
        }
        saveJson = obj.toString();
        lastSaveObjTime = System.currentTimeMillis();

        log.i("saveNetwork", ", obj: ", obj);
        if (networkRequest == null) {
            networkRequest = new Network();
        }
        // Copies each top-level key of the JSON into a map for the Network calls, with values as
        // opt returns them.
        HashMap<String, Object> settings = new HashMap<>();
        for (Iterator iterator = obj.keys(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            settings.put(key, obj.opt(key));
        }
        // With needSaveConfig true both calls are sent independently and each success shows the
        // same toast; only networkSetObject failures are logged.
        if (!needSaveConfig) {
            networkRequest.networkSetObject(settings, new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    ToastUtils.ToastNormal(getString(R.string.The_network_was_saved_successfully) + " !");
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, e.toString() + "...");
                }
            });
        } else {
            networkRequest.networkSetObject(settings, new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    ToastUtils.ToastNormal(getString(R.string.The_network_was_saved_successfully) + " !");
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, e.toString() + "...");
                }
            });
            networkRequest.setNetworkConfig(settings, new Request.CallbackNoData() {
                @Override
                public void onSuccess() {
                    ToastUtils.ToastNormal(getString(R.string.The_network_was_saved_successfully) + " !");
                }

                @Override
                public void onFail(RequestException e) {

                }
            });
        }
    }
}
