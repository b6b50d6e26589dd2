/*
 * Shows nearby Wi-Fi networks in a RecyclerView, one row per SSID, and reports taps together with
 * the row's saved, connecting or connected status. Scan results pass through clearEmptyData, which
 * deduplicates them, then sortByLevel, which orders them and puts the connected network first. The
 * constructor reads them from WifiManager and setData replaces them later. onBindViewHolder fills
 * each row's name, status text and signal icon by checking the saved configurations and the live
 * supplicant state, and attaches focus, key and click listeners. focusSsid, fPosition and the
 * shared ItemFocusHelper carry focus state across binds, so a refreshed list can focus the
 * previously focused row again.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.WifiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.AllCallHolder> {

    /**
     * Status codes passed as the last argument of onWifiItemClick; UNSAVED is the value used when
     * the tapped row was not found saved.
     */
    public static final int UNSAVED = 0;
    public static final int SAVED = 1;
    public static final int CONNECTING = 2;
    public static final int CONNECTED = 3;
    private static final String TAG = "WifiListAdapter";
    private OnWifiItemClickListener onWifiItemClickListener;
    private Context mContext;
    private List<ScanResult> mScanResults;
    /**
     * Connection snapshot read by getConnectedPosition while sorting, so it must be assigned
     * before clearEmptyData runs.
     */
    private WifiInfo mWifiInfo = null;
    private int counter = 0;
    private final WifiManager mWifiManager;
    /**
     * Networks saved on the device; their SSIDs are compared in quoted form, e.g. "Home" for a
     * scan SSID of Home.
     */
    private List<WifiConfiguration> mWifiConfigurationList;
    private boolean isConnect = false;
    private int mPosition;
    private String ssid;
    private boolean isConnected;
    private WifiUtils wifiUtils;

    /**
     * Order matters here: wifiUtils and mWifiInfo are assigned before clearEmptyData, because
     * sortByLevel and getConnectedPosition read both.
     */
    public WifiListAdapter(Context context, WifiUtils wifiUtils) {
        this.mContext = context;
        this.isConnected = false;
        this.wifiUtils = wifiUtils;
        mWifiManager = (WifiManager) context
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        mWifiInfo = wifiUtils.getConnectInfo();
        mWifiConfigurationList = mWifiManager.getConfiguredNetworks();
        mScanResults = clearEmptyData(mWifiManager.getScanResults());
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * All three arguments must be non-null; otherwise the call is ignored and the old rows stay.
     * mWifiInfo is set before clearEmptyData for the same reason as in the constructor.
     */
    public void setData(List<ScanResult> results, WifiInfo connectInfo, List<WifiConfiguration> list) {

        if (list != null && results != null && connectInfo != null) {
            this.mWifiInfo = connectInfo;
            this.mWifiConfigurationList = list;
            this.mScanResults = clearEmptyData(results);
            // The whole list is reported as changed, so rows added or removed by a rescan are
            // picked up.
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // The ScanResult's hashCode serves as the id; it matters only when stable ids are turned
        // on through setHasStableIds.
        return mScanResults.get(position).hashCode();
    }

    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_wifi_item, parent, false);
        return new AllCallHolder(inflate);
    }

    /**
     * SSID of the row that last gained focus; while it is null, slideWifiEffect does nothing.
     * setFocusSsid resets it.
     */
    private String focusSsid;

    /**
     * Position of the last focused row, the fallback match in slideWifiEffect when that SSID is
     * not at the row being bound.
     */
    private int fPosition = 0;

    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {
        final ScanResult result = this.mScanResults.get(position);
        this.mPosition = position;
        // Requests focus for this row if it matches the remembered SSID or position.
        slideWifiEffect(result, holder, position);
        isConnected = false;
        Log.e("BindViewHolder", "onBindViewHolder: focusSsid " + focusSsid + " ,SSID " + result.SSID);

        holder.ll_wifi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Recording the SSID and position lets a later rebind find this row again after
                // the list is refreshed.
                if (hasFocus) {
                    mPosition = position;
                    fPosition = position;
                    focusSsid = result.SSID;
                    helper.onFocus(v);
                    holder.ll_wifi.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Right is consumed only while the helper's position is 0, moving it
                            // to 1; left is consumed whenever the position is not 0, moving it to
                            // 0. Everything else goes to onSoftKeyDown. Example: just after focus
                            // the position is 2, so the first right press falls through, and
                            // onSoftKeyDown resets it to 0 without consuming it.
                            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                if (helper.isSelectedFav()) {
                                    helper.itemMovePosition = 1;
                                    return true;
                                }
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                if (!helper.isSelectedFav()) {
                                    helper.itemMovePosition = 0;
                                    return true;
                                }
                            }
                            return helper.onSoftKeyDown(keyCode);
                        }
                    });

                } else {
                    helper.onUnFocus(v);
                }


            }
        });


        // getSSID strips WifiManager's quotes so it can be compared with the unquoted
        // ScanResult.SSID.
        isConnected = isWifiConnect() && result.SSID.equals(getSSID());
        ScanResult scanResult = mScanResults.get(position);

        is5G(scanResult.frequency);

        if (isConnected) {
            holder.tv_ssid.setText(scanResult.SSID);
        } else {
            holder.tv_ssid.setText(scanResult.SSID);
            holder.tv_ssid.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // Default status text; the passes below may replace it.
        holder.tv_capability.setText(WifiUtils.getCapability(scanResult.capabilities, null));
        wifisign(position, result, holder);

        boolean isSaved = false;
        // A matching saved configuration prefixes the security text with Saved or Connected, or
        // replaces it when that text is empty.
        for (int i = 0; i < mWifiConfigurationList.size(); i++) {
            Log.i("WifiListAdapter", "the wifi list configuration size is  " + mWifiConfigurationList.toString());
            if (mWifiManager != null && mWifiConfigurationList.get(i).SSID.equals("\"" + scanResult.SSID + "\"") &&
                    !mWifiConfigurationList.get(i).SSID.equals("\"" + mWifiManager.getConnectionInfo().getSSID() + "\"")) {
                if (TextUtils.equals(WifiUtils.getCapability(scanResult.capabilities, null), "")) {
                    if (isConnected) {
                        holder.tv_capability.setText(MyApp.getString("Connected"));
                    } else {
                        holder.tv_capability.setText(MyApp.getString("Saved"));
                    }
                } else {
                    if (isConnected) {
                        holder.tv_capability.setText(MyApp.getString("Connected") + "," + WifiUtils.getCapability(scanResult.capabilities, null));
                    } else {
                        holder.tv_capability.setText(MyApp.getString("Saved") + "," + WifiUtils.getCapability(scanResult.capabilities, null));
                    }
                }

                isSaved = true;
            }
        }

        boolean isConnecting = false;
        // The current connection's SSID drives the final text when it equals this row. ASSOCIATING
        // shows connecting, COMPLETED shows connected, and FOUR_WAY_HANDSHAKE or SCANNING shows
        // confirmation; each of these also marks the row saved. Any other state keeps the earlier
        // text.
        if (mWifiManager != null) {
            ssid = mWifiManager.getConnectionInfo().getSSID();
            if (ssid == null) {
                for (int index = 0; index < mWifiConfigurationList.size(); index++) {
                    ssid = TextUtils.equals(PrefsTool.getString("SSID"), mWifiConfigurationList.get(index).SSID) ?
                            PrefsTool.getString("SSID") : mWifiConfigurationList.get(index).SSID;
                }
            }

            if (ssid != null) {
                // Quotes are added when missing, e.g. Home becomes "Home", to match the quoted
                // form compared below.
                ssid = (ssid.contains("\"") ? ssid : ("\"" + ssid + "\""));

                Log.i("WifiListAdapter", "WifiManager SupplicantState: " + mWifiManager.getConnectionInfo().getSupplicantState()
                        + ",ssid is " + ssid
                        + ", ScanResult ：\"" + mScanResults.get(position).SSID + "\"，" +
                        "    Prefs SSID   " + PrefsTool.getString("SSID") + ", wifiUtils.getConnectInfo " + wifiUtils.getConnectInfo().getSSID());

                if (ssid.equals("\"" + scanResult.SSID + "\"")) {
                    switch (mWifiManager.getConnectionInfo().getSupplicantState()) {
                        case ASSOCIATING:
                            holder.tv_capability.setText(MyApp.getString("Connecting") + "...");
                            isSaved = true;
                            isConnecting = true;
                            break;
                        case COMPLETED: {
                            // The row counts as connected from the supplicant state alone; the
                            // wifiUtils SSID check gates only the text.
                            isConnected = true;
                            if (wifiUtils.getConnectInfo().getSSID() != null && wifiUtils.getConnectInfo().getSSID().equals("\"" + result.SSID + "\"")) {
                                holder.tv_capability.setText(MyApp.getString("Connected"));
                                Log.e("WifiListAdapter", "connect to " + wifiUtils.getConnectInfo().getSSID());
                            }
                            isSaved = true;
                        }
                        break;
                        case FOUR_WAY_HANDSHAKE:
                        case SCANNING:
                            isSaved = true;
                            isConnecting = true;
                            holder.tv_capability.setText(MyApp.getString("In confirmation") + "...");
                            break;
                        default:
                            Log.e("WifiListAdapter", "Other Error！");
                            break;
                    }
                }
            }
        }

        // Effectively final copies so the anonymous click listener can capture them.
        boolean finalIsConnected = isConnected;
        boolean finalIsSaved = isSaved;
        boolean finalIsConnecting = isConnecting;

        holder.ll_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("WiFiListAdapter", "Selected");
                if (onWifiItemClickListener != null) {
                    WifiConfiguration mWifiConfiguration = null;
                    // With no saved flag, the configuration stays null and the status stays 0
                    // (UNSAVED).
                    int status = 0;
                    if (finalIsSaved) {
                        final int size = mWifiConfigurationList.size();

                        if (size > 0) {
                            // If several configurations share the SSID, the last one in the list
                            // is passed on.
                            for (int i = 0; i < mWifiConfigurationList.size(); i++) {
                                if (mWifiConfigurationList.get(i).SSID.equals("\"" + result.SSID + "\"")) {
                                    mWifiConfiguration = mWifiConfigurationList.get(i);
                                }
                            }
                        }

                        // Precedence is connected, then connecting, then saved.
                        if (finalIsConnected) {
                            status = CONNECTED;
                        } else if (finalIsConnecting) {
                            status = CONNECTING;
                        } else {
                            // 已经保存信息的
                            status = SAVED;
                        }

                    }

                    // The cipher type comes from the capabilities string at tap time, not from
                    // bind time.
                    onWifiItemClickListener.onWifiItemClick(mScanResults, result,
                            mWifiConfiguration, position, WifiUtils.getCapabilityType(result.capabilities),status);
                }

            }
        });


    }

    /**
     * 滑动停止，第一个获取焦点.
     *
     * @param scanResult src
     * @param holder     holder
     * @param position   pos
     */
    private void slideWifiEffect(ScanResult scanResult, AllCallHolder holder, int position) {
        // Nothing happens until a row has been focused. An SSID match refocuses the row and moves
        // fPosition to its new position. Otherwise the row at the remembered position takes focus,
        // and its SSID becomes the new target.
        if (focusSsid != null) {
            if (TextUtils.equals(scanResult.SSID, focusSsid)) {
                Log.e("BindViewHolder", "come set background " + focusSsid + " SSID " + scanResult.SSID);
                holder.ll_wifi.requestFocus();
                focusSsid = scanResult.SSID;
                fPosition = position;
            } else if (position == fPosition) {
                focusSsid = scanResult.SSID;
                holder.ll_wifi.requestFocus();
            }
        }
    }

    @Override
    public int getItemCount() {

        // clearEmptyData returns null for null input, which gives an empty list here.
        return mScanResults == null ? 0 : mScanResults.size();
    }


    /**
     * Maps the absolute RSSI to one of five icons: above 100, 71–100, 61–70, 51–60, and 50 or
     * less. Example for type 3: level -65 gives 65, which picks ic_small_wifi_rssi_2. Types 0 and
     * 1 use a second set on the same bands. Any other type sets no icon, so a recycled row keeps
     * its old image.
     */
    private void wifisign(final int position, final ScanResult scanResult, AllCallHolder holder) {
        int CAPABILITY_TYPE = WifiUtils.getCapabilityType(mScanResults.get(position).capabilities);
        int level = Math.abs(scanResult.level);
        int resId;
        if (CAPABILITY_TYPE == 3) {
            if (level > 100) {
                resId = R.mipmap.ic_small_wifi_rssi_0;
            } else if (level > 70) {
                resId = R.mipmap.ic_small_wifi_rssi_1;
            } else if (level > 60) {
                resId = R.mipmap.ic_small_wifi_rssi_2;
            } else if (level > 50) {
                resId = R.mipmap.ic_small_wifi_rssi_3;
            } else {
                resId = R.mipmap.ic_small_wifi_rssi_4;
            }
            holder.iv_level.setImageResource(resId);
        } else if (CAPABILITY_TYPE == 1 || CAPABILITY_TYPE == 0) {
            if (level > 100) {
                resId = R.mipmap.a;
            } else if (level > 70) {
                resId = R.mipmap.b;
            } else if (level > 60) {
                resId = R.mipmap.c;
            } else if (level > 50) {
                resId = R.mipmap.e;
            } else {
                resId = R.mipmap.d;
            }
            holder.iv_level.setImageResource(resId);
        }
    }

    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView tv_ssid;
        TextView tv_capability;
        ImageView iv_level;
        RelativeLayout ll_wifi;

        /**
         * Looks up the row views once; the placeholder texts set here are overwritten on every
         * bind.
         */
        AllCallHolder(View itemView) {

            super(itemView);
            tv_ssid = itemView.findViewById(R.id.tv_ssid);

            tv_ssid.setText(MyApp.getString("Wi-Fi name"));
            tv_capability = itemView.findViewById(R.id.tv_capability);
            tv_capability.setText(MyApp.getString("password protection"));
            iv_level = itemView.findViewById(R.id.iv_level);
            ll_wifi = itemView.findViewById(R.id.ll_wifi);

        }
    }

    /**
     * Without a listener, taps are only logged.
     */
    public void setOnItemClickListener(OnWifiItemClickListener onWifiItemClickListener) {
        this.onWifiItemClickListener = onWifiItemClickListener;
    }


    public interface OnWifiItemClickListener {
        void onWifiItemClick(List<ScanResult> scanResults, ScanResult result, WifiConfiguration wifiConfiguration, int position, int cipherType, int status);
    }

    /**
     * Drops results with an empty SSID and keeps one result per SSID. A later duplicate replaces
     * the kept one when it is at least as strong, or when its BSSID is the connected access point.
     * Example: Home at -50, then Home at -60, keeps -50 unless the -60 entry is the connected
     * BSSID.
     */
    public List<ScanResult> clearEmptyData(List<ScanResult> mScanResults) {

        if (mScanResults != null) {
            Map<String, ScanResult> scanResultMap = new HashMap<String, ScanResult>();
            for (ScanResult scanResult : mScanResults) {
                if (TextUtils.isEmpty(scanResult.SSID)) {
                    continue;
                }
                String resultSsid = scanResult.SSID;
                ScanResult oldResult = scanResultMap.get(resultSsid);
                if (oldResult != null) {
                    if (oldResult.level > scanResult.level && !scanResult.BSSID.equals(getBSSID())) {
                        continue;
                    }
                }
                scanResultMap.put(resultSsid, scanResult);

            }

            return sortByLevel(new ArrayList<ScanResult>(scanResultMap.values()));
        }
        return null;
    }

    /**
     * Sorts strongest first, since levels are negative dBm: t1.level - scanResult.level puts -40
     * before -70. The SSID from getConnectWifiSSID is pinned ahead of the rest. After sorting, the
     * row that getConnectedPosition finds is swapped, not moved, into position 0, so the former
     * first row takes its old index.
     */
    private List<ScanResult> sortByLevel(List<ScanResult> scanResults) {
        String connectSsid = wifiUtils.getConnectWifiSSID();
        Collections.sort(scanResults, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult scanResult, ScanResult t1) {
                if (scanResult.SSID.equals(connectSsid)) {
                    return -1;
                }
                if (t1.SSID.equals(connectSsid)) {
                    return 1;
                }

                return t1.level - scanResult.level;
            }
        });
        int index = getConnectedPosition(scanResults);
        if (index != -1) {
            Collections.swap(scanResults, index, 0);
        }
        return scanResults;
    }

    /**
     * Returns the first index whose quoted SSID matches the connection, or -1. A missing WifiInfo
     * SSID is looked up by network id among the configured networks, whose SSIDs are already
     * quoted. The supplicant state must also be COMPLETED, so a network still associating stays
     * where sorting put it.
     */
    private int getConnectedPosition(List<ScanResult> scanResults) {
        for (int i = 0; i < scanResults.size(); i++) {
            String ssid = mWifiInfo.getSSID();
            if (ssid == null) {
                int networkID = mWifiInfo.getNetworkId();
                for (WifiConfiguration wifiConfiguration : mWifiManager.getConfiguredNetworks()) {
                    if (wifiConfiguration.networkId == networkID) {
                        ssid = wifiConfiguration.SSID;
                        break;
                    }
                }
            }

            if (ssid != null && ssid.equals("\"" + scanResults.get(i).SSID + "\"") && mWifiInfo.getSupplicantState().equals(SupplicantState.COMPLETED)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Empties both lists in place, after which getItemCount returns 0.
     */
    public void clearData() {
        this.mWifiConfigurationList.clear();
        this.mScanResults.clear();
        notifyDataSetChanged();
    }


    /**
     * Asks ConnectivityManager whether the Wi-Fi network is currently connected.
     */
    public boolean isWifiConnect() {
        ConnectivityManager connManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return mWifi.isConnected();
    }

    /**
     * BSSID of the current access point, used by clearEmptyData to keep that entry when duplicates
     * collide.
     */
    public String getBSSID() {
        return mWifiManager.getConnectionInfo().getBSSID();
    }

    /**
     * Removes one leading and one trailing quote, e.g. "Home" becomes Home.
     */
    public String getSSID() {
        String ssid = mWifiManager.getConnectionInfo().getSSID();
        if (ssid.startsWith("\"")) {
            ssid = ssid.substring(1, ssid.length());
        }
        if (ssid.endsWith("\"")) {
            ssid = ssid.substring(0, ssid.length() - 1);
        }

        return ssid;
    }

    /**
     * Clears the focus target, so the following binds stop requesting focus.
     */
    public void setFocusSsid() {
        this.focusSsid = null;
    }

    private boolean is5G(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores the type.
        return position;
    }

    /**
     * Holds the view of the focused row and an itemMovePosition that onFocus sets to 2 and the
     * left and right keys move between 0 and 1.
     */
    private class ItemFocusHelper {

        private View itemView;
        private int itemMovePosition;

        void onFocus(View view) {
            this.itemView = view;
            itemMovePosition = 2;
            selectItemView(view, true, false);
        }

        void onUnFocus(View view) {
            selectItemView(view, false, false);
        }

        /**
         * Ignores keys unless the stored view still has focus. Up and down reset the position to 0
         * without consuming the key, so the list can move focus. Left consumes only when it moves
         * the position from 1 to 0. Right from 0 moves it to 1, and right from 2 resets it to 0;
         * neither is consumed.
         */
        boolean onSoftKeyDown(int keyCode) {
            if (null == itemView || !itemView.isFocused()) {
                return false;
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    itemMovePosition = 0;
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    itemMovePosition = 0;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (itemMovePosition == 1) {
                        itemMovePosition = 0;
                        selectItemView(itemView, true, false);
                        return true;
                    } else if (itemMovePosition == 0) {
                        selectItemView(itemView, true, false);
                        return false;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (itemMovePosition == 0) {
                        itemMovePosition = 1;
                        selectItemView(itemView, true, false);
                        return false;
                    } else if (itemMovePosition == 1) {
                        selectItemView(itemView, false, true);
                        return false;
                    }
                    selectItemView(itemView, true, false);
                    itemMovePosition = 0;
                    break;
            }
            return false;
        }

        /**
         * 判断是否选中收藏
         *
         * @return t/f
         */
        private boolean isSelectedFav() {
            // True only at position 0; the key listener in onBindViewHolder relies on this to
            // decide which arrow press it consumes.
            return itemMovePosition == 0;
        }

        private void selectItemView(View itemView, boolean forSel, boolean forDel) {
        }
    }

    /**
     * One helper is shared by all rows, and onFocus replaces its view, so it always follows the
     * row that last gained focus.
     */
    private ItemFocusHelper helper = new ItemFocusHelper();

}
