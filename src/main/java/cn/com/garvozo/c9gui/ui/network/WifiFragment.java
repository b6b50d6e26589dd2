/*
 * Drives the Android Wi-Fi settings screen: a toggle of open and close buttons, a list of scanned
 * networks, and dialogs for joining, viewing or forgetting a network. onViewCreated builds a
 * WifiUtils helper and a WifiListAdapter on top of it, and initListener routes every WifiUtils
 * callback back into this fragment. Scan results and state codes from those callbacks then refresh
 * the list and re-enable buttons greyed out by clicks. Two fields gate the user actions:
 * mConnectStatus, filled asynchronously by checkConnectStatus, and UNKNOWN, set by unrecognised
 * state codes. onDestroyView releases the helper created for that view.
 */
package cn.com.garvozo.c9gui.ui.network;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentWifiBinding;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.legacy.utils.WifiUtils;
import cn.com.garvozo.c9gui.ui.adapter.WifiListAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.dialog.wifi.CancelWifiInfoDialog;
import cn.com.garvozo.c9gui.ui.dialog.wifi.InfoWifiDialog;
import cn.com.garvozo.c9gui.ui.dialog.wifi.InputWifiDialog;
import cn.com.garvozo.c9gui.ui.dialog.wifi.ManualInputWifiDialog;

import com.zalmezo.gui.sdk.network.SoftApController;
import com.zalmezo.utility.SystemProperty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements each WifiUtils listener interface plus the adapter's item listener, so initListener
 * can register this one object for all events.
 */
public class WifiFragment extends BaseFragment<FragmentWifiBinding> implements
        WifiUtils.OnWifiStateChangeListener, WifiUtils.OnWifiScanResultsListener,
        WifiListAdapter.OnWifiItemClickListener, WifiUtils.OnWifiPWDErrorListener, WifiUtils.OnWifiConnectSuccessListener, WifiUtils.OnWifiSupplicantStateChangeListener, WifiUtils.OnNetWorkConnectSuccessListener {
    private WifiUtils wifiUtils;
    private WifiListAdapter mWifiListAdapter;
    private static final String TAG = "WifiFragment";
    /**
     * Stays false until the checkConnectStatus callback arrives. While it is true, open, close,
     * manual add and item clicks only show an error toast.
     */
    private boolean mConnectStatus;
    /**
     * Set to true only in the default branch of onWifiStateChange and never reset. After that,
     * both toggle buttons only force the closed state and show a not-supported toast.
     */
    private boolean UNKNOWN = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper must exist before the adapter, which takes it, and before initListener, which
        // registers callbacks on both objects.
        wifiUtils = new WifiUtils(getContext());
        mWifiListAdapter = new WifiListAdapter(requireContext(), wifiUtils);
        binding.lvWifi.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.lvWifi.setAdapter(mWifiListAdapter);
        binding.lvWifi.setItemAnimator(null);
        initListener();
        // Sets the toggle from the current Wi-Fi state before any WifiUtils callback has arrived.
        initWifiState();
        // Asynchronous, so clicks made before the reply are handled with mConnectStatus still
        // false.
        checkConnectStatus();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the helper made in onViewCreated, so each view lifetime owns exactly one
        // WifiUtils.
        wifiUtils.release();
        // The isRegistered check limits unregister to the case where this fragment is subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initListener() {
        binding.wifiOpen.setOnClickListener(v -> {
            Log.i(TAG, "onClick: open wifi");
            // Checks run in a fixed order: the connect status first, then UNKNOWN, then an
            // Ethernet link, and only then a real enable request.
            if (mConnectStatus) {
                ToastUtils.ToastError(MyApp.getString("During the meeting, WIFI operation is not supported") + "!");
            } else {
                if (UNKNOWN) {
                    setDisabled();
                    ToastUtils.ToastError(MyApp.getString("WiFi is not currently supported by the terminal"));
                } else {
                    // An active wired link wins, so the toggle snaps back to closed and Wi-Fi is
                    // not turned on.
                    if (NetworkStrategy.isEthConnected()) {
                        setDisabled();
                        ToastUtils.ToastNotification(R.string.wired_network_connected);
                        return;
                    }
                    // Shows the open state at once, before the system reports any state change.
                    setEnable();
                    log.i("getSoftApState() is " + SoftApController.instance.getSoftApState());
                    // Only WIFI_STATE_DISABLED passes, so a click while already enabled or in
                    // transition sends no second enable request. The close button stays grey until
                    // scan results or state 3 re-enable it.
                    if (wifiUtils.getmWifiManager().getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                        binding.wifiClose.setEnabled(false);
                        binding.wifiClose.setClickable(false);
                        binding.wifiClose.setTextColor(requireContext().getResources().getColor(R.color.gray));
                        binding.pbWifi.setVisibility(View.VISIBLE);
                        binding.tvWifiTypeTips.setVisibility(View.VISIBLE);
                        wifiUtils.setWifiEnabled(true);
                    }
                }

            }
        });
        binding.wifiClose.setOnClickListener(v -> {
            Log.i(TAG, "onClick: close wifi");
            if (mConnectStatus) {
                ToastUtils.ToastError(MyApp.getString("During the meeting, WIFI operation is not supported") + "!");
            } else {
                if (UNKNOWN) {
                    setDisabled();
                    ToastUtils.ToastError(MyApp.getString("WiFi is not currently supported by the terminal"));
                } else {
                    // Hides the list even when Ethernet is connected and no disable request
                    // follows.
                    setDisabled();
                    if (NetworkStrategy.isEthConnected()) return;

                    // Disables only from ENABLED or UNKNOWN. The open button stays grey until
                    // state code 1 in onWifiStateChange re-enables it.
                    if (wifiUtils.getmWifiManager().getWifiState() == WifiManager.WIFI_STATE_ENABLED || wifiUtils.getmWifiManager().getWifiState() == WifiManager.WIFI_STATE_UNKNOWN) {
                        binding.pbWifi.setVisibility(View.VISIBLE);
                        wifiUtils.setWifiEnabled(false);
                        binding.wifiOpen.setEnabled(false);
                        binding.wifiOpen.setClickable(false);
                        binding.wifiOpen.setTextColor(requireContext().getResources().getColor(R.color.gray));
                    }
                }

            }
        });

        binding.ivAdWifi.setOnClickListener(v -> {
            if (!mConnectStatus) {
                // Asks the system WifiManager directly whether Wi-Fi is on before opening the
                // manual-entry dialog.
                if (((WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
                    ManualInputWifiDialog.showDialog(requireContext(), wifiUtils);
                } else {
                    ToastUtils.ToastError(MyApp.getString("Please turn on WiFi first"));
                }
            } else {
                ToastUtils.ToastError(MyApp.getString("During the meeting, WIFI operation is not supported") + "!");
            }
        });

        // When focus lands on either toggle button, the adapter is asked to run setFocusSsid.
        binding.wifiOpen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) mWifiListAdapter.setFocusSsid();
            }
        });
        binding.wifiClose.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) mWifiListAdapter.setFocusSsid();
            }
        });
        mWifiListAdapter.setOnItemClickListener(this);
        wifiUtils.setOnScanResultsListener(this);
        wifiUtils.setOnWifiStateChangeListener(this);
        wifiUtils.setOnWifiSupplicantStateChangeListener(this);
        wifiUtils.setOnWifiPWDErrorListener(this);
        wifiUtils.setOnWifiConnectSuccessListener(this);
        wifiUtils.setOnNetWorkConnectSuccessListener(this);
    }

    private void initWifiState() {
        // An Ethernet link forces the closed state whatever the Wi-Fi state is. WIFI_STATE_UNKNOWN
        // counts as on, matching the close-button check.
        if (!NetworkStrategy.isEthConnected()) {
            int wifiState = wifiUtils.getmWifiManager().getWifiState();
            if (wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == WifiManager.WIFI_STATE_UNKNOWN) {
                setEnable();
            } else {
                setDisabled();
            }
        } else {
            setDisabled();
        }
    }

    @Override
    public void onWifiScanResults(List<ScanResult> scanResult, List<WifiConfiguration> configuredNetworks) {
        Log.i(TAG, "onWifiScanResults: scanResult size = " + scanResult.size());
        // A non-empty result ends a pending enable: the spinner and tip are hidden and the close
        // button greyed by the open click is restored. An empty result only hides the list.
        if (scanResult != null && scanResult.size() > 0) {
            Log.i(TAG, "onWifiScanResults: show list");
            binding.lvWifi.setVisibility(View.VISIBLE);
            if (binding.pbWifi.getVisibility() == View.VISIBLE) {
                binding.pbWifi.setVisibility(View.GONE);
            }
            binding.tvWifiTypeTips.setVisibility(View.GONE);
            binding.wifiClose.setEnabled(true);
            binding.wifiClose.setClickable(true);
            binding.wifiClose.setTextColor(requireContext().getResources().getColor(R.color.color_ffe5));
        } else {
            binding.lvWifi.setVisibility(View.GONE);
        }
        // Runs for empty results too, so the adapter always receives the latest lists.
        notifyDataSetChanged(scanResult, configuredNetworks);
    }

    @Override
    public void OnWifiSupplicantStateChange(List<ScanResult> scanResult, List<WifiConfiguration> configuredNetworks) {
        Log.i(TAG, "OnWifiSupplicantStateChange>>>");
        notifyDataSetChanged(scanResult, configuredNetworks);
    }

    @Override
    public void onWifiPWDError(WifiConfiguration configuration) {
        // Does nothing while no SSID is stored in prefs.
        if (PrefsTool.getString("SSID").isEmpty()) {
            return;
        }
        // The toast and the clearing of the stored SSID and PWD happen only when the state is
        // neither 1 nor 2, the two codes onWifiStateChange answers with setDisabled.
        if (wifiUtils.getWifiState() != 1 && wifiUtils.getWifiState() != 2) {
            ToastUtils.ToastError(MyApp.getString("The password was entered incorrectly") + " !");
            PrefsTool.put("SSID", "");
            PrefsTool.put("PWD", "");
        }
    }

    @Override
    public void onWifiSuccess(WifiInfo wifiInfo, boolean bolean) {
        log.i("onWifiSuccess>>>" + wifiInfo.getSSID() + "isLock  " + bolean + wifiUtils.getmWifiManager().getWifiState());
        // Success reports that arrive while Wi-Fi is disabled are ignored. Otherwise the
        // connect-state flag is saved as true.
        if (wifiUtils.getmWifiManager().getWifiState() == WifiManager.WIFI_STATE_DISABLED)
            return;
        PrefsTool.put("tag_wifi_connect_state", true);
    }

    @Override
    public void onWifiStateChange(int status) {
        log.i("onWifiStateChange: state    " + status);
        // Code 1 clears the spinner and restores the open button greyed by a close click. Code 3
        // restores the close button greyed by an open click. Codes 2 and 4 show a toast and set
        // the toggle, and code 2 also empties the list. Any other code marks Wi-Fi as unsupported.
        switch (status) {
            case 1:
                if (binding.pbWifi.getVisibility() == View.VISIBLE)
                    binding.pbWifi.setVisibility(View.GONE);
                binding.wifiOpen.setEnabled(true);
                binding.wifiOpen.setClickable(true);
                binding.wifiOpen.setTextColor(requireContext().getResources().getColor(R.color.color_ffe5));
                setDisabled();
                break;
            case 2:
                ToastUtils.ToastNotification(MyApp.getString("Please turn off WiFi later") + " !");
                setDisabled();
                mWifiListAdapter.clearData();
                break;
            case 3:
                binding.wifiClose.setEnabled(true);
                binding.wifiClose.setClickable(true);
                binding.wifiClose.setTextColor(requireContext().getResources().getColor(R.color.color_ffe5));
                setEnable();
                break;
            case 4:
                ToastUtils.ToastNotification(MyApp.getString("Later, WiFi is turned on") + " !");
                setEnable();
                break;
            default:
                setDisabled();
                // Stays set for the rest of this fragment's life, because no branch clears it.
                UNKNOWN = true;
                binding.lvWifi.setFocusable(false);
                if (binding.pbWifi.getVisibility() == View.VISIBLE)
                    binding.pbWifi.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onNetWorkSuccess(WifiInfo wifiInfo, DhcpInfo info) {
        // DhcpInfo gives DNS servers as packed ints. They are converted to dotted text and written
        // to the net.dhcp system properties.
        String dhcpDns1 = intToIp(info.dns1);
        String dhcpDns2 = intToIp(info.dns2);
        SystemProperty.set("net.dhcp.enabled", "true");
        SystemProperty.set("net.dhcp.dns", dhcpDns1);
        SystemProperty.set("net.dhcp.dns2", dhcpDns2);
        Log.i(TAG, "onNetWorkSuccess: ssid: " + wifiInfo.getSSID());
        Log.i(TAG, "onNetWorkSuccess: wifi dhcpDns1 = " + dhcpDns1 + " dhcpDns2 = " + dhcpDns2);
    }

    private String intToIp(int paramInt) {
        return (paramInt & 0xFF) + "." + ((paramInt >> 8) & 0xFF) + "." + ((paramInt >> 16) & 0xFF) + "." + (0xFF & paramInt >> 24);
    }

    @Override
    public void onWifiItemClick(List<ScanResult> scanResultList, ScanResult result, WifiConfiguration config,
                                int position, int Encryption, int type) {

        Log.i("onWifiItemClick", "wifi点击名称" + result.SSID + "---信号" + result.level + "---下标" + position + "---加密类型" + Encryption + "---状态" + type);
        // Type 2 has no statements and no break, so it falls into case 3 and also opens
        // InfoWifiDialog. Types outside 0 to 3 do nothing.
        switch (type) {
            case 2:

            case 3:
                if (mConnectStatus) {
                    ToastUtils.ToastError(MyApp.getString("During the meeting, WIFI operation is not supported") + "!");
                } else {
                    InfoWifiDialog.showDialog(requireContext(), wifiUtils, result.SSID, config, false);
                }
                break;
            case 1:
                if (mConnectStatus) {
                    ToastUtils.ToastError(MyApp.getString("During the meeting, WIFI operation is not supported") + "!");
                } else {
                    CancelWifiInfoDialog.showDialog(requireContext(), wifiUtils, result, config, result.SSID);
                }
                break;
            case 0:
                // Encryption 3 asks for a password. Encryption 0 or 1 connects straight away with
                // an empty password. Any other encryption value does nothing.
                if (Encryption == 3) {
                    if (mConnectStatus) {
                        ToastUtils.ToastError(MyApp.getString("During the meeting, WIFI operation is not supported") + "!");
                    } else {
                        // Passes the full scan list along with the tapped result, not just the
                        // result.
                        InputWifiDialog.showDialog(requireContext(), wifiUtils, scanResultList, result, Encryption);
                    }
                } else if (Encryption == 0 || Encryption == 1) {
                    if (mConnectStatus) {
                        ToastUtils.ToastError(MyApp.getString("During the meeting, WIFI operation is not supported") + "!");
                    } else if (wifiUtils != null)
                        wifiUtils.connectNewNetwork(result.SSID, "", 0);
                }
                break;
        }
    }

    private void setEnable() {
        // Checking a button in the wifiEnable group sets the toggle without running the click
        // listeners above. The list visibility follows the toggle.
        binding.wifiEnable.check(R.id.wifi_open);
        binding.lvWifi.setVisibility(View.VISIBLE);
    }

    private void setDisabled() {
        binding.wifiEnable.check(R.id.wifi_close);
        binding.lvWifi.setVisibility(View.GONE);
    }

    private void notifyDataSetChanged(List<ScanResult> scanResultList, List<WifiConfiguration> configuredNetworks) {
        Log.i(TAG, "notifyDataSetChanged: ");
        if (mWifiListAdapter != null && wifiUtils != null) {
            // Fetches the current connection info from wifiUtils on each refresh, so the adapter
            // sees both the lists and the live connection together. The null guard makes calls
            // before onViewCreated do nothing.
            mWifiListAdapter.setData(scanResultList, wifiUtils.getConnectInfo(), configuredNetworks);
            mWifiListAdapter.notifyDataSetChanged();
        }
    }

    private void checkConnectStatus() {
        // When the reply arrives, the list becomes focusable exactly when connectStatus is true.
        CommonRequest.getInstance().getConnectStatus(connectStatus -> {
            mConnectStatus = connectStatus;
            binding.lvWifi.setFocusable(connectStatus);
        });
    }
}
