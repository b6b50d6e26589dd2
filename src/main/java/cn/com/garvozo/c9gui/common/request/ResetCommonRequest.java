/*
 * Asks the user to confirm restoring default settings, posts to a URL, and copies the key/value
 * pairs in the reply into the shared static view maps from CollectionUtils. It then shows or hides
 * the views that depend on those values. There are two flows. VolleyDialogTip leads to
 * VolleyResetQuest and then to init, which updates only check boxes from a nested "v"."v" array of
 * {n, a} objects. OkhttpDialogTip leads to OkhttpResetQuest and then to initData, which reads a
 * top-level "v" array of {k, v} objects and updates every view map before calling initUi. The
 * downloadDialog field is shared between each dialog method and its button listeners.
 */
package cn.com.garvozo.c9gui.common.request;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.ResetBean;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.PrefsTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.CheckBoxView;
import cn.com.garvozo.c9gui.view.EntryView;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.RangeView;
import cn.com.garvozo.c9gui.view.SpinView;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import com.google.gson.Gson;
import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static cn.com.garvozo.c9gui.utils.CollectionUtils.mapCe;
import static cn.com.garvozo.c9gui.utils.CollectionUtils.mapCv;
import static cn.com.garvozo.c9gui.utils.CollectionUtils.mapEv;
import static cn.com.garvozo.c9gui.utils.CollectionUtils.mapPv;
import static cn.com.garvozo.c9gui.utils.CollectionUtils.mapRv;
import static cn.com.garvozo.c9gui.utils.CollectionUtils.mapSv;
import static cn.com.garvozo.c9gui.utils.CollectionUtils.mapTsv;
import static cn.com.garvozo.c9gui.utils.CollectionUtils.mcbList;

public class ResetCommonRequest {
    /**
     * Assigned just before show, and dismissed by the button listeners of whichever dialog method
     * ran last.
     */
    private AlertDialog downloadDialog;
    /**
     * Target of both POST requests. Only the two-argument constructor sets it; the one-argument
     * constructor leaves it unset.
     */
    private String url;
    private Activity mContext;
    private static final String TAG = "ResetCommonRequest";

    public ResetCommonRequest(Activity context) {
        this.mContext = context;
    }

    public ResetCommonRequest(Activity context, String url) {
        this.mContext = context;
        this.url = url;
    }
    /**
     * Posts to url without extra parameters. A reply goes to init; a failure is only logged and
     * leaves every view as it was.
     */
    private void VolleyResetQuest(){
        APIRequest.getInstance().RequestPOST(url, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                Log.d(TAG,responseObj.toString());
                init(responseObj);

            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e( TAG,reasonObj.toString());
            }
        });

    }
    /**
     * Acts only when Util.isEquals accepts the reply. Each element's "n" is compared with every
     * key of mapCe, and a match receives the element's "a" string. For example,
     * {"n":"x","a":"true"} sets the check box stored under "x" to "true". A missing field throws
     * JSONException, which is caught, so later elements are skipped while earlier updates stay in
     * place.
     */
    private void init(JSONObject responseObj){
        if (Util.isEquals(responseObj)){
            try {

                JSONObject jsonObject = responseObj.getJSONObject("v");
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ii = jsonArray.getJSONObject(i);
                    for (Map.Entry<String, CheckBoxView> entry : mapCe.entrySet()) {
                        if (ii.getString("n").equals(entry.getKey())){
                            entry.getValue().setisCheck(ii.getString("a"));
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Builds the reset dialog from the dialog_reset layout, using translated prompt and button
     * labels.
     */
    public void VolleyDialogTip() {
        AlertDialog.Builder alertBuilde = new AlertDialog.Builder(mContext);
        View downloadView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reset, null);
        TextView showTip = downloadView.findViewById(R.id.show_tip);
        showTip.setText(vTouchApp.getTranslation("Restore default settings") +"?");
        Button reset_yes = downloadView.findViewById(R.id.default_yes);
        reset_yes.setText(vTouchApp.getTranslation("Yes"));
        Button reset_no = downloadView.findViewById(R.id.default_no);
        reset_no.setText(vTouchApp.getTranslation("No"));
        reset_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "isAlert" preference is written as false whichever button is pressed. On
                // this path it is written before the request starts.
                PrefsTool.put("isAlert",false);
                VolleyResetQuest();
                downloadDialog.dismiss();

            }
        });
        reset_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsTool.put("isAlert",false);
                downloadDialog.dismiss();
            }
        });

        // The listeners read downloadDialog only when clicked, so it is set here before the dialog
        // can be shown or clicked.
        alertBuilde.setView(downloadView);
        downloadDialog = alertBuilde.create();
        downloadDialog.show();
    }

    /**
     * Same dialog as VolleyDialogTip, but Yes starts OkhttpResetQuest and writes the preference
     * after starting it.
     */
    public void OkhttpDialogTip() {
        AlertDialog.Builder alertBuilde = new AlertDialog.Builder(mContext);
        View downloadView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reset, null);
        TextView showTip = downloadView.findViewById(R.id.show_tip);
        showTip.setText(vTouchApp.getTranslation("Restore default settings") +"?");
        Button reset_yes = downloadView.findViewById(R.id.default_yes);
        reset_yes.setText(vTouchApp.getTranslation("Yes"));
        Button reset_no = downloadView.findViewById(R.id.default_no);
        reset_no.setText(vTouchApp.getTranslation("No"));
        reset_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OkhttpResetQuest();
                PrefsTool.put("isAlert",false);
                downloadDialog.dismiss();

            }
        });
        reset_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsTool.put("isAlert",false);
                downloadDialog.dismiss();
            }
        });

        alertBuilde.setView(downloadView);
        downloadDialog = alertBuilde.create();
        downloadDialog.show();
    }

    /**
     * Expects a top-level "v" array of {k, v} objects and builds a ResetBean from them. initData
     * runs only after the whole array parses, so a bad element causes a caught JSONException and
     * leaves all views unchanged. init, by contrast, keeps partial updates.
     */
    private void OkhttpResetQuest() {
        APIRequest.getInstance().RequestPOST(url, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                LogTool.d(TAG, "OkhttpResetQuest:" + responseObj);
                if (Util.isEquals(responseObj)) {
                    ResetBean data = new ResetBean();
                    try {
                        JSONArray jsonArray = responseObj.getJSONArray("v");
                        List<ResetBean.VBean> vBeanList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ResetBean.VBean vBean = new ResetBean.VBean();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            vBean.setK(jsonObject.getString("k"));
                            vBean.setV(jsonObject.getString("v"));
                            vBeanList.add(vBean);
                        }
                        data.setV(vBeanList);
                        initData(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, reasonObj.toString());
            }
        });
    }

    /**
     * For each returned pair, scans every view map, so a key present in several maps updates each
     * of them. initUi runs after every pair rather than once at the end, so visibility follows the
     * values applied so far.
     */
    public void initData(ResetBean response) {
        for (int i = 0; i < response.getV().size(); i++) {
            Log.d(TAG, response.getV().get(i).getV());
            // Each SpinView first gets the raw value, and some keys then overwrite it with a unit.
            // For example, "presentation-bandwidth" with "50" shows "50%", and "call-rate" with
            // "1024" shows "1024kbps". The seconds branch tests the pair's key while the others
            // test the map key; the two are equal inside this match.
            for (Map.Entry entry : mapSv.entrySet()) {
                if (response.getV().get(i).getK().equals(entry.getKey())) {
                    ((SpinView) entry.getValue()).setText(response.getV().get(i).getV());
                    if (((String) entry.getKey()).equals("presentation-bandwidth")) {
                        ((SpinView) entry.getValue()).setText(response.getV().get(i).getV() + "%");
                    } else if (response.getV().get(i).getK().equals("nat-keepalive-seconds") || response.getV().get(i).getK().equals("seconds-wait-for-media")) {
                        ((SpinView) entry.getValue()).setText(response.getV().get(i).getV() + vTouchApp.getTranslation("seconds"));
                    } else if (((String) entry.getKey()).equals("call-rate") || ((String) entry.getKey()).equals("tx-bandwidth") || ((String) entry.getKey()).equals("rx-bandwidth")|| ((String) entry.getKey()).equals("usb-record-bit-rate")|| ((String) entry.getKey()).equals("local-record-bit-rate")|| ((String) entry.getKey()).equals("rtmp-bit-rate")) {
                        ((SpinView) entry.getValue()).setText(response.getV().get(i).getV() + "kbps");
                    } else if (((String) entry.getKey()).equals("auto-standby-timeout")) {
                        ((SpinView) entry.getValue()).setText(response.getV().get(i).getV() + vTouchApp.getTranslation("minutes"));
                    } else if (((String) entry.getKey()).equals("rt60-ms")) {
                        ((SpinView) entry.getValue()).setText(response.getV().get(i).getV() +vTouchApp.getTranslation("ms"));
                    }

                }
            }
            // Palette views receive the value string unchanged as their colour.
            for (Map.Entry<String, PaletteView> entry : mapPv.entrySet()) {
                if (response.getV().get(i).getK().equals(entry.getKey())) {
                    entry.getValue().setColor(response.getV().get(i).getV());
                }
            }
            // Only the exact string "false" shows the translated "Invalid". Any other value, such
            // as "true" or an empty string, shows "Valid". The raw text set first is replaced at
            // once.
            for (Map.Entry<String, ToggleStatusView> entry : mapTsv.entrySet()) {
                if (response.getV().get(i).getK().equals(entry.getKey())) {
                    entry.getValue().setText(response.getV().get(i).getV());
                    if (response.getV().get(i).getV().equals("false")){
                        entry.getValue().setText(vTouchApp.getTranslation("Invalid"));
                    }else {
                        entry.getValue().setText(vTouchApp.getTranslation("Valid"));
                    }
                }
            }
            // Check boxes get the raw value string, the same as in init.
            for (Map.Entry<String, CheckBoxView> entry : mapCe.entrySet()) {
                if (response.getV().get(i).getK().equals(entry.getKey())) {
                    entry.getValue().setisCheck(response.getV().get(i).getV());
                }
            }
            // Entry views show the value text as is.
            for (Map.Entry<String, EntryView> entry : mapEv.entrySet()) {
                if (response.getV().get(i).getK().equals(entry.getKey())) {
                    entry.getValue().setText(response.getV().get(i).getV());
                }
            }
            for (Map.Entry<String, RangeView> entry : mapRv.entrySet()) {
                if (response.getV().get(i).getK().equals(entry.getKey())) {
                    String str = response.getV().get(i).getV();
                    // The value is split at its last colon, so "10:20:30" gives start "10:20" and
                    // end "30". A value with no colon is skipped and leaves the view as it was.
                    if (!str.contains(":")) {
                        continue;
                    }
                    String end = str.substring(str.lastIndexOf(":") + 1);
                    String start = str.substring(0, str.lastIndexOf(":"));
                    entry.getValue().setText(start, end);
                }
            }

            // The value is looked up by getO in the single shared mcbList, whatever the map key.
            // The matching entry's getL is translated and shown. If several entries match, the
            // last one wins; if none match, the text stays unchanged.
            for (Map.Entry<String, PopWindowView> entry : mapCv.entrySet()) {
                if (response.getV().get(i).getK().equals(entry.getKey())) {
                    for (int k = 0; k < mcbList.size(); k++) {
                        if (response.getV().get(i).getV().equals(mcbList.get(k).getO())) {
                            entry.getValue().setText(vTouchApp.getTranslation(mcbList.get(k).getL()));
                        }
                    }
                }
            }
            // Runs once per pair, after all maps have been checked for that pair.
            initUi();
        }


    }

    /**
     * Ignores a null view, so a key absent from a map is harmless. Hiding uses GONE, so the view
     * also gives up its layout space.
     */
    private void isVisibility(View view, boolean visibility) {
        if (view == null) {
            return;
        }
        if (visibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Compares the displayed, translated texts of the chooser views, so it depends on those views
     * holding translated labels such as those written by initData. Each block is skipped when its
     * controlling view is not in its map.
     */
    private void initUi() {
        // H.323 shows the recording fields and hides every RTMP field. RTMP does the reverse. Any
        // other text changes nothing.
        if (mapCv.get("manu-choice-mode") != null) {
            if (mapCv.get("manu-choice-mode").getText().equals(vTouchApp.getTranslation("H.323"))) {
                isVisibility(mapEv.get("record-server-address"), true);
                isVisibility(mapCv.get("remote-record-source"), true);
                isVisibility(mapCe.get("auto-record-remote"), true);
                isVisibility(mapEv.get("rtmp-server-address"), false);
                isVisibility(mapCv.get("audio-choice-mode"), false);
                isVisibility(mapCv.get("rtmp-source"), false);
                isVisibility(mapCv.get("rtmp-mode"), false);
                isVisibility(mapCe.get("auto-complete-addr"), false);
                isVisibility(mapCv.get("rtmp-resolution"), false);
                isVisibility(mapSv.get("rtmp-bit-rate"), false);
            } else if (mapCv.get("manu-choice-mode").getText().equals(vTouchApp.getTranslation("RTMP"))) {
                isVisibility(mapEv.get("record-server-address"), false);
                isVisibility(mapCv.get("remote-record-source"), false);
                isVisibility(mapCe.get("auto-record-remote"), false);
                isVisibility(mapEv.get("rtmp-server-address"), true);
                isVisibility(mapCv.get("audio-choice-mode"), true);
                isVisibility(mapCe.get("auto-complete-addr"), true);
                isVisibility(mapCv.get("rtmp-source"), true);
                isVisibility(mapCv.get("rtmp-mode"), true);
                isVisibility(mapCv.get("rtmp-resolution"), true);
                isVisibility(mapSv.get("rtmp-bit-rate"), true);
            }
        }
        // "Fixed NAT" shows the NAT IP and its auto-update box. Every other text hides both.
        if (mapCv.get("nat-mode") != null) {
            if (mapCv.get("nat-mode").getText().equals(vTouchApp.getTranslation("Fixed NAT"))) {
                isVisibility(mapEv.get("nat-ip"), true);

                isVisibility(mapCe.get("enable-auto-update-nat-ip"), true);
            } else {
                isVisibility(mapEv.get("nat-ip"), false);
                isVisibility(mapCe.get("enable-auto-update-nat-ip"), false);
            }
        }

        // Client shows all five VPN fields, Off hides all five, and Server shows only the local IP
        // and netmask. Any other text leaves them as they were.
        if (mapCv.get("p2p-vpn-mode") != null) {
            if (mapCv.get("p2p-vpn-mode").getText().equals(vTouchApp.getTranslation("Client"))) {
                isVisibility(mapEv.get("p2p-vpn-peer"), true);
                isVisibility(mapEv.get("p2p-vpn-username"), true);
                isVisibility(mapEv.get("p2p-vpn-password"), true);
                isVisibility(mapEv.get("p2p-vpn-local-ip"), true);
                isVisibility(mapEv.get("p2p-vpn-local-netmask"), true);
            } else if (mapCv.get("p2p-vpn-mode").getText().equals(vTouchApp.getTranslation("Off"))) {
                isVisibility(mapEv.get("p2p-vpn-peer"), false);
                isVisibility(mapEv.get("p2p-vpn-username"), false);
                isVisibility(mapEv.get("p2p-vpn-password"), false);
                isVisibility(mapEv.get("p2p-vpn-local-ip"), false);
                isVisibility(mapEv.get("p2p-vpn-local-netmask"), false);
            } else if (mapCv.get("p2p-vpn-mode").getText().equals(vTouchApp.getTranslation("Server"))) {
                isVisibility(mapEv.get("p2p-vpn-peer"), false);
                isVisibility(mapEv.get("p2p-vpn-username"), false);
                isVisibility(mapEv.get("p2p-vpn-password"), false);
                isVisibility(mapEv.get("p2p-vpn-local-ip"), true);
                isVisibility(mapEv.get("p2p-vpn-local-netmask"), true);
            }
        }
        // A license showing "Valid" exposes enable-mcu and hides the try-out box. Any other text
        // swaps the two.
        if (mapTsv.get("mcu-license-valid") != null) {
            if (mapTsv.get("mcu-license-valid").getText().equals(vTouchApp.getTranslation("Valid"))) {
                isVisibility(mapCe.get("enable-mcu"), true);
                isVisibility(mapCe.get("enable-try-out-mcu"), false);
            } else {
                isVisibility(mapCe.get("enable-mcu"), false);
                isVisibility(mapCe.get("enable-try-out-mcu"), true);
            }
        }
    }

    /**
     * Reads the whole response body into one string and maps it to a ResetBean with Gson.
     * Subclasses must still supply the callback's other abstract methods.
     */
    private abstract class resetCallback extends Callback<ResetBean> {

        @Override
        public ResetBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, ResetBean.class);
        }
    }
}
