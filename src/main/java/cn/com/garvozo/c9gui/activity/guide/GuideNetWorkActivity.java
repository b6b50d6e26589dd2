/*
 * Runs the network step of the setup guide: it loads the saved Ethernet configuration into
 * DHCP/static radio buttons and four address fields, asks a local HTTP service for link-speed
 * choices, and listens for network-change broadcasts that overwrite the fields. Any user edit sets
 * isAlert. When Next is pressed with isAlert set, the code writes the speed mode (only if the
 * speed query succeeded, which isSave records) and then the Ethernet settings. After a two-second
 * pause an OEM query decides which guide page follows. The Back key and the exit button leave the
 * guide through startBack, whose target depends on the shared first_run flag and stored
 * preferences.
 */
package cn.com.garvozo.c9gui.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ethernet.EthernetDevInfo;
import android.net.ethernet.EthernetManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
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
 * Implements AccountView.OnAccountChangeListener so each of the four address fields can report
 * edits back through onCheckedChanged.
 */
public class GuideNetWorkActivity extends AppCompatActivity implements AccountView.OnAccountChangeListener {
    private LinearLayout layout;
    /**
     * net_mac holds the netmask: initLang labels it Netmask, and the load, save and broadcast
     * paths all read or write the mask through it.
     */
    private AccountView net_ip, net_mac, net_gateway, net_dns;
    private RadioButton net_auto, net_static;
    private EthernetManager mEthManager;
    private Intent mIntent;
    private final static String TAG = "GuideNetWorkActivity";
    private PopWindowView net_choose;
    /**
     * Receives the web service events registered in receiveAdDownload; the JSON text arrives in
     * the jsonObject extra and is parsed on the main thread, where it can touch the views
     * directly.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getExtras().getString("jsonObject");
            initParse(msg);
            Log.d(TAG, msg);
        }
    };

    private void receiveAdDownload() {
        IntentFilter adDownloadFilter = new IntentFilter();
        adDownloadFilter.addAction("com.garvozo.webservice.Event");
        registerReceiver(mAdDownLoadReceiver, adDownloadFilter);
    }

    /**
     * Only an event whose e is ConfigChanged and whose service is Network updates the fields;
     * every other event is ignored. The fields are set in the order ip, dns, mask, gw, so if gw is
     * missing, for example, the first three are already updated when getString throws, and the
     * exception is only printed.
     */
    private void initParse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String e = jsonObject.getString("e");
            String service = jsonObject.getString("service");
            if (e.equals("ConfigChanged") && service.equals("Network")) {
                JSONObject v = jsonObject.getJSONObject("v");
                net_ip.setText(v.getString("ip"));
                net_dns.setText(v.getString("dns"));
                net_mac.setText(v.getString("mask"));
                net_gateway.setText(v.getString("gw"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Inflated network-settings panel that owns the radio buttons and address fields; it is added
     * to the guide_vp container after the speed chooser.
     */
    private View layout2;
    TextView net;
    private TextView terminal_guide;
    private Button exit_rtext, back_rtext, next_rtext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_network_layout);
        layout = (LinearLayout) findViewById(R.id.guide_vp);
        net = (TextView) findViewById(R.id.net);
        terminal_guide = (TextView) findViewById(R.id.terminal_guide);
        exit_rtext = (Button) findViewById(R.id.guide_btn_exit);
        next_rtext = (Button) findViewById(R.id.guide_btn_next);
        back_rtext = (Button) findViewById(R.id.guide_btn_before);

        terminal_guide.setText(MyApp.getString("Guide"));
        exit_rtext.setText(MyApp.getString("Exit"));
        next_rtext.setText(MyApp.getString("Back"));
        back_rtext.setText(MyApp.getString("Next"));
        net.setText(MyApp.getString("Network"));
        initView();
        // The receiver stays registered until onDestroy unregisters it.
        receiveAdDownload();
    }

    private void initView() {
        //网络设置
        layout2 = LayoutInflater.from(this).inflate(R.layout.guide_networkset_layout, null);
        //文字选择框
        net_choose = new PopWindowView(this, this);
        net_auto = (RadioButton) layout2.findViewById(R.id.net_auto);
        net_static = (RadioButton) layout2.findViewById(R.id.net_static);
        net_ip = (AccountView) layout2.findViewById(R.id.net_ip);
        net_mac = (AccountView) layout2.findViewById(R.id.net_mac);
        net_gateway = (AccountView) layout2.findViewById(R.id.net_gateway);
        net_dns = (AccountView) layout2.findViewById(R.id.net_dns);
        // The chooser is added first so it sits above the settings panel; its visibility is
        // decided later by the speed query response.
        layout.addView(net_choose);
        layout.addView(layout2);
        // Publishes the DHCP button in the shared UtilsList.mapRb map under net_auto; onDestroy
        // removes the entry only if it still points to this instance's button.
        UtilsList.mapRb.put("net_auto", net_auto);
        // The speed query is asynchronous, so its response can arrive after initInfo and initEvent
        // have already run.
        initNetChoose(XtHttpUtil.NET_CHOOSE_GET);
        initLang();
        // initInfo runs before initEvent, so its setChecked calls fire no listener and do not mark
        // the page as edited.
        initInfo();
        initEvent();
    }

    /**
     * Fetches the link-speed options with a GET through the app's shared Volley queue. A status of
     * 0 counts as success: isSave becomes true and initUI fills the chooser. Any other status, or
     * a network error, sets isSave false and hides the chooser, so next later skips
     * saveNetworkMode.
     */
    private void initNetChoose(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "NET_CHOOSE_GET..." + response.toString());
                if ((XTHttpJSON.getJSONString(response.toString()).equals("0"))) {
                    isSave = true;
                    initUI(response);
                } else {
                    isSave = false;
                    net_choose.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isSave = false;
                net_choose.setVisibility(View.GONE);
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Reads v.c as an array of objects whose name values are localized into the chooser's list,
     * and v.eth0-speed as the current mode shown under the Work mode label. If parsing throws, the
     * chooser has already been made visible but receives no list.
     */
    private void initUI(JSONObject object) {
        List<String> list = new ArrayList<>();
        try {
            net_choose.setVisibility(View.VISIBLE);
            JSONObject jsonObject = object.getJSONObject("v");
            JSONArray jsonArray = jsonObject.getJSONArray("c");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                list.add(MyApp.getString(dataObject.getString("name")));
            }
            net_choose.setTextViewText(list, MyApp.getString("Work mode") + ":", getString(jsonObject.getString("eth0-speed")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a speed code from the service to its localized label: 100m-half, for example, becomes
     * the localized 100M Half Duplex. A code not listed here is returned unchanged.
     * saveNetworkMode performs the reverse mapping, so both must use the same label keys.
     */
    private String getString(String speed) {
        switch (speed) {
            case "auto":
                speed = MyApp.getString("Auto");
                break;
            case "1000m-full":
                speed = MyApp.getString("1000M Full Duplex");
                break;
            case "1000m-half":
                speed = MyApp.getString("1000M Half Duplex");
                break;
            case "100m-full":
                speed = MyApp.getString("100M Full Duplex");
                break;
            case "100m-half":
                speed = MyApp.getString("100M Half Duplex");
                break;
            case "10m-full":
                speed = MyApp.getString("10M Full Duplex");
                break;
            case "10m-half":
                speed = MyApp.getString("10M Half Duplex");
                break;
        }
        return speed;
    }

    /**
     * Each radio button shows the four address fields only for static mode. Any check change on
     * either button sets isAlert, so the next press of Next saves before moving on.
     */
    private void initEvent() {
        net_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAlert = true;
                if (isChecked) {
                    net_ip.setVisibility(View.GONE);
                    net_mac.setVisibility(View.GONE);
                    net_gateway.setVisibility(View.GONE);
                    net_dns.setVisibility(View.GONE);
                } else {
                    net_ip.setVisibility(View.VISIBLE);
                    net_mac.setVisibility(View.VISIBLE);
                    net_gateway.setVisibility(View.VISIBLE);
                    net_dns.setVisibility(View.VISIBLE);
                }
            }
        });
        net_static.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAlert = true;
                if (isChecked) {
                    net_ip.setVisibility(View.VISIBLE);
                    net_mac.setVisibility(View.VISIBLE);
                    net_gateway.setVisibility(View.VISIBLE);
                    net_dns.setVisibility(View.VISIBLE);
                } else {
                    net_ip.setVisibility(View.GONE);
                    net_mac.setVisibility(View.GONE);
                    net_gateway.setVisibility(View.GONE);
                    net_dns.setVisibility(View.GONE);
                }
            }
        });
        // Field edits come back through onCheckedChanged, which also sets isAlert.
        net_ip.setOnTextChangeListener(this);
        net_mac.setOnTextChangeListener(this);
        net_gateway.setOnTextChangeListener(this);
        net_dns.setOnTextChangeListener(this);
    }

    /**
     * Reads the saved config from the system ethernet service and keeps the manager in mEthManager
     * for saveSettings. A connect mode of dhcp selects DHCP and hides the address fields; any
     * other mode is shown as static.
     */
    private void initInfo() {
        mEthManager = (EthernetManager) getSystemService("ethernet");
        EthernetDevInfo mEthInfo = mEthManager.getSavedConfig();
        if (mEthInfo.getConnectMode().equals("dhcp")) {
            net_auto.setChecked(true);
            net_static.setChecked(false);
            net_ip.setVisibility(View.GONE);
            net_mac.setVisibility(View.GONE);
            net_gateway.setVisibility(View.GONE);
            net_dns.setVisibility(View.GONE);
        } else {
            net_auto.setChecked(false);
            net_static.setChecked(true);
            net_ip.setVisibility(View.VISIBLE);
            net_mac.setVisibility(View.VISIBLE);
            net_gateway.setVisibility(View.VISIBLE);
            net_dns.setVisibility(View.VISIBLE);
        }
        // The addresses are filled in both modes, so switching to static later shows the last
        // saved values.
        net_ip.setText(mEthInfo.getIpAddress());
        net_gateway.setText(mEthInfo.getRouteAddr());
        net_dns.setText(mEthInfo.getDnsAddr());
        net_mac.setText(mEthInfo.getNetMask());
        // Reports the loaded values in the same argument order saveSettings uses after writing:
        // ip, dns, mask, gateway, DHCP flag.
        MixUtils.sendEvent(net_ip.getText(), net_dns.getText(), net_mac.getText(), net_gateway.getText(), net_auto.isChecked());
    }

    private void initLang() {
        net_auto.setText(MyApp.getString("DHCP"));
        net_static.setText(MyApp.getString("Static IP"));
        net_ip.setInfo(MyApp.getString("IP address") + ":");
        net_mac.setInfo(MyApp.getString("Netmask") + ":");
        net_gateway.setInfo(MyApp.getString("GateWay") + ":");
        net_dns.setInfo(MyApp.getString("DNS address") + ":");
    }

    /**
     * Builds a new EthernetDevInfo from the form and hands it to mEthManager. In static mode, an
     * address that MixUtils.isIP rejects shows a dialog and nothing is written. In DHCP mode the
     * field texts are stored without that check.
     */
    private void saveSettings() {
        EthernetDevInfo ethInfo = new EthernetDevInfo();
        if (!net_auto.isChecked() && !MixUtils.isIP(net_ip.getText())) {
            MixUtils.showDia(MyApp.getString("IP format is incorrect") + "!", this);
            return;
        }
        // The mode is written as dhcp or manual; initInfo treats anything other than dhcp as
        // static.
        if (net_auto.isChecked()) {
            ethInfo.setConnectMode("dhcp");
        } else {
            ethInfo.setConnectMode("manual");
        }
        ethInfo.setIpAddress(net_ip.getText());
        ethInfo.setDnsAddr(net_dns.getText());
        ethInfo.setNetMask(net_mac.getText());
        ethInfo.setRouteAddr(net_gateway.getText());
        mEthManager.updateDevInfo(ethInfo);
        MixUtils.sendEvent(net_ip.getText(), net_dns.getText(), net_mac.getText(), net_gateway.getText(), net_auto.isChecked());
    }

    /**
     * Key codes 216 and 217 are consumed and ignored; Back leaves the guide through startBack
     * instead of the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 216:
            case 217:
                return true;
            case KeyEvent.KEYCODE_BACK:
                startBack();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With the shared first_run flag missing or false, the guide is left for TestSetActivity with
     * a language extra. Otherwise the flag is cleared both through DataJsonUtil and in the map.
     * The menu then comes from preferences: IS_SHOW_OLD_VIEW true with IS_RXEAGLE false gives
     * MenuActivity, both true gives RXeagleActivity, and IS_SHOW_OLD_VIEW false gives
     * OldMenuActivity.
     */
    private void startBack() {
        if (UtilsList.mapBoo.get("first_run") == null || UtilsList.mapBoo.get("first_run") == false) {
            Intent intent = new Intent(this, TestSetActivity.class);
            intent.putExtra("language", "language");
            startActivity(intent);
            android.util.Log.e(TAG, "startActivity > TestSetActivity.class ");
        } else {
            DataJsonUtil.clearFirstRun();
            UtilsList.mapBoo.put("first_run", false);
            Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
            Log.d(TAG, "isOldView   " + isOldView);
            if (isOldView) {
                if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                    startActivity(new Intent(this, MenuActivity.class));
                    android.util.Log.e(TAG, "startActivity > MenuActivity.class ");
                } else {
                    startActivity(new Intent(this, RXeagleActivity.class));
                    android.util.Log.e(TAG, "startActivity > RXeagleActivity.class ");
                }
            } else {
                startActivity(new Intent(this, OldMenuActivity.class));
                android.util.Log.e(TAG, "startActivity > OldMenuActivity.class ");
            }
        }
        finish();
    }

    /**
     * Exit button handler; it follows the same path as the Back key.
     */
    public void finish(View view) {
        startBack();
    }

    /**
     * Set only by getOEMQuery from the OEM response; if any one of them is true, startActivity
     * routes to GuideZJYActivity.
     */
    private boolean isUseZjy, isUseYz, isUsePBS = false;

    /**
     * 判断该使用哪个GuideActivity
     */
    public void next(View view) {
        // Without any edit the OEM query runs at once. After an edit, the speed mode is posted
        // first when the speed query had succeeded, and then the Ethernet settings are saved.
        if (isAlert) {
            if(isSave)
            saveNetworkMode();
            saveSettings();
            // Repeats the check saveSettings used, so a rejected static address stops here and the
            // user stays on the page with the error dialog.
            if (!net_auto.isChecked() && !MixUtils.isIP(net_ip.getText())) {
                return;
            }
            MixUtils.showToast(MyApp.getString("Saving network information") + "...", 2000);
            // The OEM query waits the same 2000 ms the toast is shown for before moving on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOEMQuery();
                }
            }, 2000);
        } else {
            getOEMQuery();
        }
    }

    /**
     * Called from getOEMQuery once the OEM flags are parsed; it opens the next guide page and
     * finishes this one.
     */
    private void startActivity() {
        if (isUseZjy || isUseYz || isUsePBS) {
            mIntent = new Intent(this, GuideZJYActivity.class);
        } else {
            mIntent = new Intent(this, GuideTerNameActivity.class);
        }
        startActivity(mIntent);
        overridePendingTransition(R.anim.out_to_down, R.anim.out_to_up);
        finish();
    }

    /**
     * Fetches the OEM switches with a GET; v is an array of k/v pairs. The three enable flags
     * choose the next page, and enable-new-gui is stored under IS_SHOW_OLD_VIEW, which startBack
     * reads later. Keys not listed are ignored. Only a status of 0 with parseable JSON moves on;
     * any other status, a parse error or a network error leaves the user on this page.
     */
    private void getOEMQuery() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ZJY_OEM,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "OEM查询：" + response.toString());
                if ((XTHttpJSON.getJSONString(response.toString()).equals("0"))) {
                    JSONArray v;
                    try {
                        v = response.getJSONArray("v");
                        for (int i = 0; i < v.length(); i++) {
                            JSONObject jsonObject = v.getJSONObject(i);
                            String k = jsonObject.getString("k");
                            switch (k) {
                                case "enable-zijingcloud":
                                    isUseZjy = jsonObject.getBoolean("v");
                                    break;
                                case "enable-meetime":
                                    isUseYz = jsonObject.getBoolean("v");
                                    break;
                                case "enable-drpeng":
                                    isUsePBS = jsonObject.getBoolean("v");
                                    break;
                                case "enable-new-gui":
                                    PreferenceUtil.commitBoolean(Constant.IS_SHOW_OLD_VIEW, jsonObject.getBoolean("v"));
                                    break;
                            }
                        }
                        startActivity();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * True only after the speed query returned status 0; next uses it to decide whether to call
     * saveNetworkMode.
     */
    private boolean isSave = false;

    /**
     * Turns the chooser's label back into a speed code by comparing it with each localized label.
     * For example, the localized 100M Full Duplex gives 100m-full, while Auto, or a label that
     * matches none of them, keeps the default auto. The code is POSTed through
     * XTHttpJSON.network_mode; a status-0 reply is only logged, and errors are ignored.
     */
    private void saveNetworkMode() {
        String networtMode = "auto";
        if (!net_choose.getText().equals(MyApp.getString("Auto"))) {
            if (net_choose.getText().equals(MyApp.getString("10M Full Duplex"))) {
                networtMode = "10m-full";
            } else if (net_choose.getText().equals(MyApp.getString("10M Half Duplex"))) {
                networtMode = "10m-half";
            } else if (net_choose.getText().equals(MyApp.getString("100M Full Duplex"))) {
                networtMode = "100m-full";
            } else if (net_choose.getText().equals(MyApp.getString("100M Half Duplex"))) {
                networtMode = "100m-half";
            } else if (net_choose.getText().equals(MyApp.getString("1000M Full Duplex"))) {
                networtMode = "1000m-full";
            } else if (net_choose.getText().equals(MyApp.getString("1000M Half Duplex"))) {
                networtMode = "1000m-half";
            }
        }
        JSONObject jsonObject = XTHttpJSON.network_mode(networtMode);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.NET_CHOOSE_SET,
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if ((XTHttpJSON.getJSONString(response.toString()).equals("0"))) {
                    Log.d(TAG, "NET_CHOOSE_SET..." + response.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Returns to the language step of the guide with the reverse animation pair.
     */
    public void back(View view) {
        mIntent = new Intent(this, GuideLanguageActivity.class);
        startActivity(mIntent);
        overridePendingTransition(R.anim.out_to_up, R.anim.out_to_down);
        finish();
    }

    /**
     * The mapRb entry is removed only if it still holds this instance's button, so a newer
     * instance that replaced it keeps its entry.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mAdDownLoadReceiver);
        if (UtilsList.mapRb.get("net_auto") == net_auto) {
            UtilsList.mapRb.remove("net_auto");
        }
    }

    //AccoundView内部回调
    @Override
    public void onCheckedChanged() {
        // Any field edit marks the page, so next saves before moving on.
        isAlert = true;
    }

    /**
     * Set by any radio or field change after initEvent; next reads it to decide whether anything
     * is saved before the OEM query.
     */
    private boolean isAlert = false;
}
