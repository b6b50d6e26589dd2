/*
 * Shows the HTTP proxy settings, saves them, and applies them to the device when a host activity
 * posts a MessageBean on EventBus. Two check boxes act as an open/close pair: open shows the
 * server and port rows, and close hides them. On a callback, an open proxy is validated, saved to
 * preferences and pushed as an enabled ProxyConfig. A closed one is saved as off and pushed as a
 * ProxyConfig with no fields set. The message text names the calling activity and decides whether
 * the flow moves on to the cloud account guide.
 */
package cn.com.garvozo.c9gui.ui.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentProxyBinding;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.guide.GuideCloudAccountActivity;

import com.zalmezo.device.net.ProxyConfig;
import com.zalmezo.gui.sdk.device.DeviceDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProxyFragment extends BaseFragment<FragmentProxyBinding> implements View.OnClickListener {
    public final static String TAG = "ProxyFragment";
    private Activity mActivity;
    /**
     * Both fields are loaded from preferences when the view is built. The guide flow compares them
     * with the edited text to decide whether to save again.
     */
    private String proxyServer;// 代理服务地址
    private String proxyPortNum;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.mActivity = context;
        Log.i(TAG, "onAttach");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
        // Saved preferences fill the fields first. The JVM proxyHost and proxyPort properties
        // below overwrite them only when both are set.
        proxyServer = PrefsTool.getString("proxy_server");
        proxyPortNum = PrefsTool.getString("proxy_port");
        binding.etProxyServer.setText(proxyServer);
        binding.etPort.setText(proxyPortNum);

        // proxy_state defaults to false, so with nothing saved the close box starts checked and
        // the rows hidden.
        Boolean bool = PrefsTool.getBoolean("proxy_state", false);
        if (bool) {
            setOpen();
        } else {
            setClose();
        }
        String proxyHost = System.getProperty("proxyHost");
        String proxyPort = System.getProperty("proxyPort");
        Log.i(TAG, "proxyHost:" + proxyHost + "===proxyPort:" + proxyPort + "> bool："+bool);
        if (proxyHost != null && proxyPort != null) {
            binding.etProxyServer.setText(proxyHost);
            binding.etPort.setText(proxyPort);
        }

        initListener();
    }

    /**
     * Registration follows visibility, so only a visible proxy page handles MessageBean events.
     * The isRegistered checks prevent a double register or unregister.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        proxyServer = null;
        proxyPortNum = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initListener() {
        binding.cbProxyOpen.setOnClickListener(this);
        binding.cbProxyClose.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_proxy_close:
                setClose();
                break;
            case R.id.cb_proxy_open:
                setOpen();
                break;
        }
    }

    private void setOpen() {
        binding.cbProxyOpen.setChecked(true);
        binding.cbProxyClose.setChecked(false);
        setVisibility(View.VISIBLE);
        // Choosing open clears the guard set after a closed proxy was applied, so the next
        // callback is handled again.
        proxyOffSaved = false;
    }

    private void setClose() {
        binding.cbProxyOpen.setChecked(false);
        binding.cbProxyClose.setChecked(true);
        setVisibility(View.GONE);
    }

    private void setVisibility(int visibility) {
        binding.llPort.setVisibility(visibility);
        binding.llProxyServer.setVisibility(visibility);
    }

    /**
     * Accepts any text Integer.parseInt accepts, such as "8080" or "-1". Text such as "80a" or ""
     * is rejected.
     */
    private static boolean isValidPort(String port) {
        try {
            Integer.parseInt(port);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Becomes true once a closed proxy has been applied. While it stays true, callbacks return
     * early until open is chosen again.
     */
    boolean proxyOffSaved = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBack(MessageBean bean) {

        String message = bean.getMessage();

        // Events whose check box flag is false, or whose message is empty, are ignored.
        if (bean.getCheckBox()) {
            if (message == null || TextUtils.isEmpty(message)) {
                return;
            }
            if (proxyOffSaved) {
                return;
            }
            String port = "";
            String ip = "";
            if (binding.cbProxyOpen.isChecked()) {
                proxyOffSaved = false;
                ip = binding.etProxyServer.getText().toString();
                port = binding.etPort.getText().toString().trim();
                if (TextUtils.isEmpty(ip.trim()) || TextUtils.isEmpty(port.trim()) || !isValidPort(port)) {
                    ToastUtils.ToastError(MyApp.getString("The proxy server or port must not be empty") + " !");
                    PrefsTool.put("proxy_state", false);
                    return;//取消这次的去全局步骤的回调
                }
                // "SettingNetworkActivity" always saves and toasts. "GuideNetworkActivity" saves
                // only when the values differ from those loaded at view creation, and then always
                // opens the cloud account guide.
                if (message.equals("SettingNetworkActivity")) {//Activity tag
                    Log.d(TAG, "onCallBack: proxy_server = " + ip + "  port = " + port);
                    PrefsTool.put("proxy_server", ip);
                    PrefsTool.put("proxy_port", port);
                    ToastUtils.ToastNormal(MyApp.getString("Proxy is on") + " !");
                } else if (message.equals("GuideNetworkActivity")) {//Activity tag
                    if (!ip.equals(proxyServer) || !port.equals(proxyPortNum)) {
                        PrefsTool.put("proxy_server", ip);
                        PrefsTool.put("proxy_port", port);
                        ToastUtils.ToastNormal(MyApp.getString("Proxy is on") + " !");
                    }
                    MixUtils.StartActivity(mActivity, GuideCloudAccountActivity.class, "GUIDE_NETWORK_ACTIVITY");
                }
                PrefsTool.put("proxy_state", true);
            } else {
                // The guide flow still moves on to the cloud account step even with the proxy
                // closed.
                ToastUtils.ToastError(MyApp.getString("Agent is closed") + " !");
                PrefsTool.put("proxy_state", false);
                proxyOffSaved = true;
                if (message.equals("GuideNetworkActivity")) {
                    MixUtils.StartActivity(mActivity, GuideCloudAccountActivity.class, "GUIDE_NETWORK_ACTIVITY");
                }
            }
            ProxyConfig proxyConfig = new ProxyConfig();
            // proxyOffSaved is only false here when the proxy was switched on
            if (!proxyOffSaved) {
                proxyConfig.setEnable(true);
                proxyConfig.setIp(ip);
                proxyConfig.setPort(Integer.parseInt(port));
            }
            // With the proxy open, port has already passed isValidPort, so parseInt above cannot
            // throw.
            DeviceDelegate.getDevice().getNetworkManager().setProxySync(proxyConfig);
            Log.i(TAG, "proxyHost："+System.getProperty("proxyHost")+"\n"
                    + "proxyPort："+System.getProperty("proxyPort")+"---"
                    + "http.nonProxyHosts:"+System.getProperty("http.nonProxyHosts"));
        }
    }
}
