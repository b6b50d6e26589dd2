/*
 * Fetches a settings list as JSON from the given URL, builds one custom row view per entry into
 * the supplied LinearLayout, and links the rows so that choices and toggles show or hide related
 * rows. getRequestInfo queues a GET, and its response goes to initData. initData parses each entry
 * by its "t" type, adds the view to the layout and registers it under its "k" key in the static
 * maps of UtilsList. It then runs initChoiceUI, initToggleUI, initToggleStatusUI and initEvent in
 * that order. Those later steps find rows only through the shared UtilsList maps, so they act on
 * whatever those maps hold at that point, and isVisibility ignores the null returned for an absent
 * key. Two rows also send changes back: the fan-control-mode choice and the pwm-rate spin both
 * post to XtHttpUtil.FAN_CONTROL_MODE.
 */
package cn.com.garvozo.c9gui.request;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.bean.ChoiceBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;
import cn.com.garvozo.c9gui.view.EntryView;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.RangeView;
import cn.com.garvozo.c9gui.view.SpinView;
import cn.com.garvozo.c9gui.view.TimeRangeView;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance builds one page, but the rows it creates are tracked in the static UtilsList maps
 * rather than in fields, so every method here reads and writes shared state.
 */
public class GetRequestPage {
    private static final String TAG = "GetRequestPage";
    /**
     * Used as the context for every created view and for the error Toast.
     */
    private Activity mContext;
    private LinearLayout layout;
    private String url;
    /**
     * Set only by initToggleUI, from the text of the enable-snmp toggle at load time.
     * SnmpTraverse(false) reads it to decide whether SNMPv3 rows may be shown, so initToggleUI
     * must run before initToggleStatusUI.
     */
    private boolean mIsEnabledSnmp;
    /**
     * Last SNMP version seen in the snmp-version choice, held as one of V1, V2C or V3 and compared
     * with equals. SnmpTraverse updates and reads it, and it stays null until a matching
     * snmp-version text is seen.
     */
    private String mSnmpVersion;
    /**
     * These three strings are passed to MyApp.getString to get the display text that the
     * snmp-version choice is compared against, and they are also the values stored in
     * mSnmpVersion.
     */
    public String V1 = "v1";
    public String V2C = "v2c";
    public String V3 = "v3";

    /**
     * Only stores its arguments; nothing is fetched or drawn until getRequestInfo is called.
     */
    public GetRequestPage(LinearLayout layout, Activity activity, String url) {
        this.layout = layout;
        this.mContext = activity;
        this.url = url;
    }

    //GetData
    public void getRequestInfo() {
        // Queues a GET on the queue obtained from MyApp. A response goes to initData, which builds
        // the whole page, while a failure is only logged and leaves the layout unchanged.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        initData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void initData(JSONObject response) {
        // The page is built only when XTHttpJSON.getJSONString returns "0" for the response text.
        // Any other result shows a Toast, but the init calls at the end still run over whatever
        // the UtilsList maps hold.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                // Each element of "v" describes one row: "t" chooses the view type, "k" is its key
                // in the UtilsList maps, and "l" is the label text passed to MyApp.getString.
                JSONArray settings = response.getJSONArray("v");
                //清空选项列表
                UtilsList.mcbList.clear();
                // Rows are added to the layout in array order. A JSONException on any element
                // stops the loop but leaves the rows already added in place; it is caught below,
                // and the init calls still run afterwards.
                for (int i = 0; i < settings.length(); i++) {
                    JSONObject item = settings.getJSONObject(i);

                    String type = item.getString("t");
                    // Label shared by most row types; the toggle row builds its own label without
                    // the trailing colon.
                    String text = MyApp.getString(item.getString("l")) + ":";

                    String dtmf_k = item.getString("k");
                    // The display-dtmf-keyboard entry is also saved as the IS_ENABLE_DTMF
                    // preference, read from "v" as a boolean, before its row is built like any
                    // other.
                    if (dtmf_k.equals("display-dtmf-keyboard")) {
                        PreferenceUtil.commitBoolean("IS_ENABLE_DTMF", item.getBoolean("v"));
                        android.util.Log.e(TAG, "onResponse:95 "+item.getBoolean("v"));
                    }
                    // An entry carrying "dk" depends on a toggle row. mapStr maps this row's key
                    // to "dk", the key of the controlling toggle, and mapDv maps it to "dv", the
                    // toggle text under which the row is shown (see initTgShow). "dv" must be
                    // present whenever "dk" is, or getString throws.
                    if (item.has("dk")) {
                        UtilsList.mapStr.put(item.getString("k"), item.getString("dk"));
                        UtilsList.mapDv.put(item.getString("k"), item.getString("dv"));
                    }
                    switch (type) {
                        case "choice"://下拉选框条目
                            // Starts as the raw value and is replaced below when an option matches
                            // it.
                            String currentValue_temp = item.getString("v");

                            JSONArray list = item.getJSONArray("c");

                            // Each option is added to the shared UtilsList.mcbList, which holds
                            // the options of every choice row in this response back to back. It is
                            // also added to arrString, the list of names displayed for this row.
                            PopWindowView mSpinnerContainer = new PopWindowView(mContext, mContext);
                            mSpinnerContainer.setK(item.getString("k"));
                            List<String> arrString = new ArrayList<String>();
                            for (int j = 0; j < list.length(); j++) {
                                JSONObject choic_list = list.getJSONObject(j);
                                ChoiceBean choiceBean = new ChoiceBean();
                                String key;
                                choiceBean.setL(MyApp.getString(choic_list.getString("l")));
                                choiceBean.setO(choic_list.getString("o"));
                                key = MyApp.getString(choic_list.getString("l"));
                                // An option whose "o" is "nothing" is listed under the text for
                                // "Show nothing" instead of its own label, although its ChoiceBean
                                // keeps the label.
                                if (choic_list.getString("o").equals("nothing")) {
                                    key = MyApp.getString("Show nothing");
                                }
                                // The current value is matched first against the option's "o"
                                // value and then against its raw "l" label, and a later match
                                // overrides an earlier one. For example, v "auto" with an option
                                // {l "Auto", o "auto"} displays MyApp.getString("Auto"). If
                                // nothing matches, the raw v is shown.
                                if (item.getString("v").equals(choic_list.getString("o"))) {
                                    currentValue_temp = MyApp.getString(choic_list.getString("l"));
                                }
                                // A match on the label uses key, so a label match on a "nothing"
                                // option shows the Show nothing text.
                                if (item.getString("v").equals(list.getJSONObject(j).getString("l"))) {
                                    currentValue_temp = key;
                                }
                                UtilsList.mcbList.add(choiceBean);
                                arrString.add(key);
                            }
                            mSpinnerContainer.setTextViewText(arrString, text, currentValue_temp);
                            // Registering under "k" is what lets initChoiceUI, choiceEvent and
                            // SnmpTraverse find this row later. A second row with the same key
                            // replaces the earlier map entry, but both rows stay in the layout.
                            UtilsList.mapCv.put(item.getString("k"), mSpinnerContainer);
                            layout.addView(mSpinnerContainer);
                            break;
                        case "toggle-status"://switch开关添加标签
                            // The raw "v" goes to the two-argument setText; the one-argument call
                            // below then sets the status text.
                            String ts_temp = item.getString("v");
                            ToggleStatusView tsv = new ToggleStatusView(mContext);
                            tsv.setText(text, ts_temp);
                            tsv.setKey(item.getString("k"));
                            // The status text comes only from "l2": exactly "Invalid" gives the
                            // Invalid text, and anything else gives Valid. initToggleStatusUI
                            // later compares this text with MyApp.getString("Valid"). A missing
                            // "l2" throws a JSONException.
                            if (item.getString("l2").equals("Invalid")) {
                                tsv.setText(MyApp.getString("Invalid"));
                            } else {
                                tsv.setText(MyApp.getString("Valid"));
                            }
                            UtilsList.mapTsv.put(item.getString("k"), tsv);
                            layout.addView(tsv);
                            break;
                        case "toggle"://switch开关条目
                            // Toggle rows take their checked state from "v" as a boolean, and
                            // later code reads that state back by comparing getText() with "true".
                            CheckBoxEditView ce = new CheckBoxEditView(mContext);
                            ce.setK(item.getString("k"));
                            ce.setInfo(MyApp.getString(item.getString("l")));
                            ce.setCheck(item.getBoolean("v"));
                            UtilsList.mapCe.put(item.getString("k"), ce);
                            layout.addView(ce);
                            break;
                        case "entry"://输入框文本显示条目
                            String entry_temp = item.getString("v");
                            // "max" is read as a string and parsed. A non-numeric value throws
                            // NumberFormatException, which the JSONException catch below does not
                            // handle.
                            int max = Integer.parseInt(item.getString("max"));
                            EntryView ev = new EntryView(mContext);
                            ev.setK(item.getString("k"));
                            ev.setInfo(text);
                            // Only the font-string entry gets a hint showing the limit and the
                            // extra true argument to setText.
                            if (TextUtils.equals("font-string", item.getString("k"))) {
                                ev.setHint(MyApp.getString("The upper limit is") + " " + max);
                                ev.setText(text, entry_temp, max, true);
                            } else {
                                ev.setText(text, entry_temp, max);
                            }
                            UtilsList.mapEv.put(item.getString("k"), ev);
                            layout.addView(ev);
                            break;
                        case "range"://可滑动进度条
                            // The value has the form prefix:number and is split at the last colon,
                            // so "a:b:60" gives value_temp "60" and notvalue_temp "a:b". A value
                            // with no colon makes substring(0, -1) throw
                            // StringIndexOutOfBoundsException, which the catch below does not
                            // handle.
                            String range_temp = item.getString("v");
                            //获取进度条百分比
                            String value_temp = range_temp.substring(range_temp.lastIndexOf(":") + 1);
                            //获取HTTP存储进度条前剩余的无效字符串
                            String notvalue_temp = range_temp.substring(0, range_temp.lastIndexOf(":"));
                            RangeView rv = new RangeView(mContext);
                            rv.setK(item.getString("k"));
                            // Unlike the entry row, "max" is read here with getInt, which also
                            // accepts a numeric string.
                            rv.setTextView(item.getInt("max"), text, notvalue_temp, value_temp);
                            rv.setInfo(text);
                            UtilsList.mapRv.put(item.getString("k"), rv);
                            layout.addView(rv);
                            break;
                        case "Palette"://调色板
                            // The palette row is given only its label and value, and its key is
                            // kept only as its mapPv entry.
                            String palette_temp = item.getString("v");
                            PaletteView pv = new PaletteView(mContext);
                            pv.setInfo(text, palette_temp);
                            UtilsList.mapPv.put(item.getString("k"), pv);
                            layout.addView(pv);
                            break;
                        case "spin"://可以增减的数字输入框条目
                            // The pwm-rate spin is saved to the device on every change, and
                            // several spins are shown or hidden by the rtmp and type-of-service
                            // choices.
                            SpinView spinView = new SpinView(mContext);
                            spinView.setK(item.getString("k"));
                            String spin_currentValue = item.getString("v");
                            String spin_step = item.getString("s");//每次点击减少和增加的次数
                            String spin_max = item.getString("max");//最大次数
                            String spin_min = item.getString("min");//最小次数
                            String spin_text = MyApp.getString(item.getString("l2"));//单位
                            // Step, limits and current value are passed on unparsed, as strings.
                            spinView.setTextViewText(text, spin_currentValue, spin_step, spin_max, spin_min, spin_text);
                            UtilsList.mapSv.put(item.getString("k"), spinView);
                            layout.addView(spinView);
                            break;
                        case "time-range":
                            String h1Temp = item.getString("h1");// 开始时间
                            String m1Temp = item.getString("m1");// 开始时间
                            String h2Temp = item.getString("h2");// 结束时间
                            String m2Temp = item.getString("m2");// 结束时间
                            // Start and end hours and minutes are passed as separate strings and
                            // are not checked here.
                            TimeRangeView timeRangeView = new TimeRangeView(mContext);
                            timeRangeView.setText(text, h1Temp, m1Temp, h2Temp, m2Temp);
                            timeRangeView.setK(item.getString("k"));
                            UtilsList.mapTv.put(item.getString("k"), timeRangeView);
                            layout.addView(timeRangeView);
                            break;

                        // Entries of any other type add no row, but their dk/dv links were already
                        // recorded above.
                        default:
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, "Request Wrong！", Toast.LENGTH_LONG).show();
        }
        // These four run in this order on every response, success or not. First comes visibility
        // from the choices, then from the toggles (which also sets mIsEnabledSnmp), then from the
        // mcu-license-valid status and the SNMP version (which reads mIsEnabledSnmp). Last come
        // the listeners that repeat the same rules on user changes.
        initChoiceUI();
        initToggleUI();
        initToggleStatusUI();
        initEvent();
    }

    /**
     * Attaches listeners. The only visibility it changes itself is the initial showing of
     * mcu-videoin in toggleEvent.
     */
    private void initEvent() {
        toggleEvent();
        choiceEvent();
    }

    /**
     * Sends "auto" when the displayed fan-control-mode text equals MyApp.getString("Auto") and
     * "manual" for anything else, as a one-element JSON array built by XTHttpJSON.send_ss. It is
     * called only from that choice's listener, so the row is present. The reply and any error are
     * only logged.
     */
    private void saveFanModeRequest() {
        String mode;
        if (UtilsList.mapCv.get("fan-control-mode").getText().equals(MyApp.getString("Auto"))) {
            mode = "auto";
        } else {
            mode = "manual";
        }
        JSONObject mode_json = XTHttpJSON.send_ss("fan-control-mode", mode);
        List<JSONObject> jsonList_mode = new ArrayList<>();
        jsonList_mode.add(mode_json);
        JSONArray jsonArr_mode = new JSONArray(jsonList_mode);
        JsonArrayRequest jsonArr_mode_Request = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.FAN_CONTROL_MODE, jsonArr_mode, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Mode: " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonArr_mode_Request);
    }

    /**
     * Strips every "%" from the pwm-rate text and parses the rest, so "45%" is sent as 45, while
     * any other non-digit text throws NumberFormatException. XTHttpJSON.send_si wraps the value in
     * a one-element array, which is posted to the same XtHttpUtil.FAN_CONTROL_MODE URL as the fan
     * mode.
     */
    private void savePwmValRequest() {
        int parseInt = Integer.parseInt(UtilsList.mapSv.get("pwm-rate").getText().replaceAll("%", ""));
        JSONObject pwn_json = XTHttpJSON.send_si("pwm-rate", parseInt);
        List<JSONObject> jsonList_pwn = new ArrayList<>();
        jsonList_pwn.add(pwn_json);
        JSONArray jsonArr_pwn = new JSONArray(jsonList_pwn);
        JsonArrayRequest jsonArr_pwn_Request = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.FAN_CONTROL_MODE, jsonArr_pwn, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Value: " + response.toString() + "..........." + pwn_json.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonArr_pwn_Request);
    }

    /**
     * Each listener is attached only if its row exists, and each repeats the rule initChoiceUI
     * applies at load, so a rule must be changed in both places. The choice text is the display
     * text, which is why comparisons go through MyApp.getString.
     */
    private void choiceEvent() {
        // Every change of the pwm-rate amount is posted at once; nothing here batches or debounces
        // it.
        if (UtilsList.mapSv.get("pwm-rate") != null) {
            UtilsList.mapSv.get("pwm-rate").setOnAmountChangeListener(new SpinView.OnAmountChangeListener() {
                @Override
                public void onAmountChange() {
                    savePwmValRequest();
                }
            });
        }

        // H.323 shows the recording rows and hides the RTMP rows, and RTMP does the reverse. Any
        // other text leaves every row as it was.
        if (UtilsList.mapCv.get("manu-choice-mode") != null) {
            UtilsList.mapCv.get("manu-choice-mode").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (UtilsList.mapCv.get("manu-choice-mode").getText().equals(MyApp.getString("H.323"))) {
                        isVisibility(UtilsList.mapEv.get("record-server-address"), true);
                        isVisibility(UtilsList.mapCv.get("remote-record-source"), true);
                        isVisibility(UtilsList.mapCe.get("auto-record-remote"), true);
                        isVisibility(UtilsList.mapEv.get("rtmp-server-address"), false);
                        isVisibility(UtilsList.mapCv.get("audio-choice-mode"), false);
                        isVisibility(UtilsList.mapCe.get("auto-complete-addr"), false);
                        isVisibility(UtilsList.mapCv.get("rtmp-source"), false);
                        isVisibility(UtilsList.mapCv.get("rtmp-mode"), false);
                        isVisibility(UtilsList.mapCv.get("rtmp-resolution"), false);
                        isVisibility(UtilsList.mapSv.get("rtmp-bit-rate"), false);
                    } else if (UtilsList.mapCv.get("manu-choice-mode").getText().equals(MyApp.getString("RTMP"))) {
                        isVisibility(UtilsList.mapEv.get("record-server-address"), false);
                        isVisibility(UtilsList.mapCv.get("remote-record-source"), false);
                        isVisibility(UtilsList.mapCe.get("auto-record-remote"), false);
                        isVisibility(UtilsList.mapCe.get("auto-complete-addr"), true);
                        isVisibility(UtilsList.mapEv.get("rtmp-server-address"), true);
                        isVisibility(UtilsList.mapCv.get("audio-choice-mode"), true);
                        isVisibility(UtilsList.mapCv.get("rtmp-source"), true);
                        isVisibility(UtilsList.mapCv.get("rtmp-mode"), true);
                        isVisibility(UtilsList.mapCv.get("rtmp-resolution"), true);
                        isVisibility(UtilsList.mapSv.get("rtmp-bit-rate"), true);
                    }
                }
            });
        }
        // Auto hides the pwm-rate spin and any other mode shows it. The new mode is then posted by
        // saveFanModeRequest.
        if (UtilsList.mapCv.get("fan-control-mode") != null) {
            UtilsList.mapCv.get("fan-control-mode").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (UtilsList.mapCv.get("fan-control-mode").getText().equals(MyApp.getString("Auto"))) {
                        isVisibility(UtilsList.mapSv.get("pwm-rate"), false);
                    } else {
                        isVisibility(UtilsList.mapSv.get("pwm-rate"), true);
                    }
                    saveFanModeRequest();
                }
            });
        }
        // Fixed NAT shows the fixed address row and its auto-update toggle; every other mode hides
        // both.
        if (UtilsList.mapCv.get("nat-mode") != null) {
            UtilsList.mapCv.get("nat-mode").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (UtilsList.mapCv.get("nat-mode").getText().equals(MyApp.getString("Fixed NAT"))) {
                        isVisibility(UtilsList.mapEv.get("nat-ip"), true);
                        isVisibility(UtilsList.mapCe.get("enable-auto-update-nat-ip"), true);
                    } else {
                        isVisibility(UtilsList.mapEv.get("nat-ip"), false);
                        isVisibility(UtilsList.mapCe.get("enable-auto-update-nat-ip"), false);
                    }
                }
            });
        }
        // Client shows all five VPN rows, Off hides all five, and Server shows only the local
        // address and netmask. Any other text changes nothing.
        if (UtilsList.mapCv.get("p2p-vpn-mode") != null) {
            UtilsList.mapCv.get("p2p-vpn-mode").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (UtilsList.mapCv.get("p2p-vpn-mode").getText().equals(MyApp.getString("Client"))) {
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-peer"), true);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-username"), true);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-password"), true);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-local-ip"), true);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-local-netmask"), true);
                    } else if (UtilsList.mapCv.get("p2p-vpn-mode").getText().equals(MyApp.getString("Off"))) {
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-peer"), false);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-username"), false);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-password"), false);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-local-ip"), false);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-local-netmask"), false);
                    } else if (UtilsList.mapCv.get("p2p-vpn-mode").getText().equals(MyApp.getString("Server"))) {
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-peer"), false);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-username"), false);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-password"), false);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-local-ip"), true);
                        isVisibility(UtilsList.mapEv.get("p2p-vpn-local-netmask"), true);
                    }
                }
            });
        }
        // IP Precedence and DiffServ each show their own three TOS spins and hide the other three;
        // any other text changes nothing.
        if (UtilsList.mapCv.get("type-of-service") != null) {
            UtilsList.mapCv.get("type-of-service").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (UtilsList.mapCv.get("type-of-service").getText().equals(MyApp.getString("IP Precedence"))) {
                        isVisibility(UtilsList.mapSv.get("audio-tos-field-ip-precedence"), true);
                        isVisibility(UtilsList.mapSv.get("video-tos-field-ip-precedence"), true);
                        isVisibility(UtilsList.mapSv.get("control-tos-field-ip-precedence"), true);
                        isVisibility(UtilsList.mapSv.get("audio-tos-field-diffserv"), false);
                        isVisibility(UtilsList.mapSv.get("video-tos-field-diffserv"), false);
                        isVisibility(UtilsList.mapSv.get("control-tos-field-diffserv"), false);
                    } else if (UtilsList.mapCv.get("type-of-service").getText().equals(MyApp.getString("DiffServ"))) {
                        isVisibility(UtilsList.mapSv.get("audio-tos-field-ip-precedence"), false);
                        isVisibility(UtilsList.mapSv.get("video-tos-field-ip-precedence"), false);
                        isVisibility(UtilsList.mapSv.get("control-tos-field-ip-precedence"), false);
                        isVisibility(UtilsList.mapSv.get("audio-tos-field-diffserv"), true);
                        isVisibility(UtilsList.mapSv.get("video-tos-field-diffserv"), true);
                        isVisibility(UtilsList.mapSv.get("control-tos-field-diffserv"), true);
                    }
                }
            });
        }
        // v1 or v2c hides the five SNMPv3 rows, and v3 shows them. Unlike SnmpTraverse, this does
        // not check mIsEnabledSnmp.
        if (UtilsList.mapCv.get("snmp-version") != null) {
            UtilsList.mapCv.get("snmp-version").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (UtilsList.mapCv.get("snmp-version").getText().equals(MyApp.getString(V2C))
                            || UtilsList.mapCv.get("snmp-version").getText().equals(MyApp.getString(V1))) {
                        isVisibility(UtilsList.mapEv.get("v3-user-name"), false);
                        isVisibility(UtilsList.mapCv.get("v3-auth-algorithm"), false);
                        isVisibility(UtilsList.mapEv.get("v3-auth-password"), false);
                        isVisibility(UtilsList.mapCv.get("v3-encrypt-algorithm"), false);
                        isVisibility(UtilsList.mapEv.get("v3-encrypt-password"), false);
                    } else if (UtilsList.mapCv.get("snmp-version").getText().equals(MyApp.getString(V3))) {
                        isVisibility(UtilsList.mapEv.get("v3-user-name"), true);
                        isVisibility(UtilsList.mapCv.get("v3-auth-algorithm"), true);
                        isVisibility(UtilsList.mapEv.get("v3-auth-password"), true);
                        isVisibility(UtilsList.mapCv.get("v3-encrypt-algorithm"), true);
                        isVisibility(UtilsList.mapEv.get("v3-encrypt-password"), true);
                    }
                }
            });
        }
    }

    /**
     * Every toggle gets a listener that re-applies initTgShow to each row whose dk names that
     * toggle. It then calls SnmpTraverse(true), so SNMPv3 rows stay hidden under v1 or v2c even if
     * their dependency rule would show them.
     */
    private void toggleEvent() {
        //ConfigName: 依赖开关的条目 -> 开关的k
        for (Map.Entry<String, CheckBoxEditView> entry : UtilsList.mapCe.entrySet()) {
            entry.getValue().setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged() {
                    // The nested loops select only the case where the dependent key, its mapDv
                    // entry and a registered view share one key. For each dependent row,
                    // initTgShow therefore runs once for each view map holding that key. The work
                    // grows with the product of the map sizes on every toggle change.
                    for (Map.Entry<String, String> ConfigName : UtilsList.mapStr.entrySet()) {
                        if (ConfigName.getValue().equals(entry.getKey())) {
                            for (Map.Entry<String, String> entry1 : UtilsList.mapDv.entrySet()) {
                                for (Map.Entry<String, CheckBoxEditView> entry2 : UtilsList.mapCe.entrySet()) {
                                    if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                        initTgShow(entry1, entry, UtilsList.mapCe.get(ConfigName.getKey()));
                                    }
                                }
                                for (Map.Entry<String, EntryView> entry2 : UtilsList.mapEv.entrySet()) {
                                    if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                        initTgShow(entry1, entry, UtilsList.mapEv.get(ConfigName.getKey()));
                                    }
                                }
                                for (Map.Entry<String, SpinView> entry2 : UtilsList.mapSv.entrySet()) {
                                    if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                        initTgShow(entry1, entry, UtilsList.mapSv.get(ConfigName.getKey()));
                                    }
                                }
                                for (Map.Entry<String, PopWindowView> entry2 : UtilsList.mapCv.entrySet()) {
                                    if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                        initTgShow(entry1, entry, UtilsList.mapCv.get(ConfigName.getKey()));
                                    }
                                }
                                for (Map.Entry<String, TimeRangeView> entry2 : UtilsList.mapTv.entrySet()) {
                                    if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                        initTgShow(entry1, entry, UtilsList.mapTv.get(ConfigName.getKey()));
                                    }
                                }
                                for (Map.Entry<String, PaletteView> entry2 : UtilsList.mapPv.entrySet()) {
                                    if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                        initTgShow(entry1, entry, UtilsList.mapPv.get(ConfigName.getKey()));
                                    }
                                }
                            }
                        }
                    }
                    // Runs after the dependency rules, so its hiding wins; with true it never
                    // shows rows.
                    SnmpTraverse(true);
                }
            });
        }

        // The two MCU toggles get their own listener after the generic loop, so it is the last
        // listener set on them. At setup, a "true" toggle shows mcu-videoin, but a false one is
        // not used to hide it here; initToggleUI has already applied the load-time state.
        if (UtilsList.mapCe.get("enable-mcu") != null) {
            if (UtilsList.mapCe.get("enable-mcu").getText().equals("true")) {
                isVisibility(UtilsList.mapCv.get("mcu-videoin"), true);
            }
            UtilsList.mapCe.get("enable-mcu").setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged() {
                    if (UtilsList.mapCe.get("enable-mcu").getText().equals("true")) {
                        isVisibility(UtilsList.mapCv.get("mcu-videoin"), true);
                    } else {
                        isVisibility(UtilsList.mapCv.get("mcu-videoin"), false);
                    }
                }
            });
        }
        if (UtilsList.mapCe.get("enable-try-out-mcu") != null) {
            if (UtilsList.mapCe.get("enable-try-out-mcu").getText().equals("true")) {
                isVisibility(UtilsList.mapCv.get("mcu-videoin"), true);
            }
            UtilsList.mapCe.get("enable-try-out-mcu").setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged() {
                    if (UtilsList.mapCe.get("enable-try-out-mcu").getText().equals("true")) {
                        isVisibility(UtilsList.mapCv.get("mcu-videoin"), true);
                    } else {
                        isVisibility(UtilsList.mapCv.get("mcu-videoin"), false);
                    }
                }
            });
        }
    }

    /**
     * Decides one dependent row's visibility from its dv (entry1) and its controlling toggle
     * (entry2). With dv "true", the row shows while the toggle text is "true"; with any other dv,
     * it shows while the toggle text is "false". For example, dv "false" with toggle "false" gives
     * VISIBLE, and with toggle "true" gives GONE. A row keyed http-password with dv "true" is
     * shown whatever the toggle says.
     */
    private void initTgShow(Map.Entry<String, String> entry1, Map.Entry<String, CheckBoxEditView> entry2, View view) {
        if (entry1.getValue().equals("true")) {
            //加上http-password选项是一直显示的
            if (entry2.getValue().getText().equals("true") || entry1.getKey().equals("http-password")) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            if (entry2.getValue().getText().equals("false")) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the dk/dv rules once at load, using the same matching loops as the toggleEvent
     * listener, then sets the MCU video row and mIsEnabledSnmp. The MCU check runs inside the
     * per-toggle loop. When enable-try-out-mcu exists, it alone decides mcu-videoin on every pass,
     * and the enable-mcu toggle is used only when it does not exist.
     */
    private void initToggleUI() {
        for (Map.Entry<String, CheckBoxEditView> entry : UtilsList.mapCe.entrySet()) {
            for (Map.Entry<String, String> ConfigName : UtilsList.mapStr.entrySet()) {
                if (ConfigName.getValue().equals(entry.getKey())) {
                    for (Map.Entry<String, String> entry1 : UtilsList.mapDv.entrySet()) {
                        for (Map.Entry<String, CheckBoxEditView> entry2 : UtilsList.mapCe.entrySet()) {
                            if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                initTgShow(entry1, entry, UtilsList.mapCe.get(ConfigName.getKey()));
                            }
                        }
                        for (Map.Entry<String, EntryView> entry2 : UtilsList.mapEv.entrySet()) {
                            if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                initTgShow(entry1, entry, UtilsList.mapEv.get(ConfigName.getKey()));
                            }
                        }
                        for (Map.Entry<String, SpinView> entry2 : UtilsList.mapSv.entrySet()) {
                            if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                initTgShow(entry1, entry, UtilsList.mapSv.get(ConfigName.getKey()));
                            }
                        }
                        for (Map.Entry<String, PopWindowView> entry2 : UtilsList.mapCv.entrySet()) {
                            if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                initTgShow(entry1, entry, UtilsList.mapCv.get(ConfigName.getKey()));
                            }
                        }
                        for (Map.Entry<String, TimeRangeView> entry2 : UtilsList.mapTv.entrySet()) {
                            if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                initTgShow(entry1, entry, UtilsList.mapTv.get(ConfigName.getKey()));
                            }
                        }
                        for (Map.Entry<String, PaletteView> entry2 : UtilsList.mapPv.entrySet()) {
                            if (ConfigName.getKey().equals(entry2.getKey()) && entry1.getKey().equals(entry2.getKey())) {
                                initTgShow(entry1, entry, UtilsList.mapPv.get(ConfigName.getKey()));
                            }
                        }
                    }
                }
            }
            if (UtilsList.mapCe.get("enable-try-out-mcu") != null) {
                if (UtilsList.mapCe.get("enable-try-out-mcu").getText().equals("true")) {
                    isVisibility(UtilsList.mapCv.get("mcu-videoin"), true);
                } else {
                    isVisibility(UtilsList.mapCv.get("mcu-videoin"), false);
                }
            } else if (entry.getKey().equals("enable-mcu")) {
                if (entry.getValue().getText().equals("true")) {
                    Log.d(TAG, "enable-mcu....2");
                    isVisibility(UtilsList.mapCv.get("mcu-videoin"), true);
                } else {
                    isVisibility(UtilsList.mapCv.get("mcu-videoin"), false);
                }
            }
            // mIsEnabledSnmp is taken from the load-time text only; toggling enable-snmp later
            // does not update it.
            if (entry.getKey().equals("enable-snmp")) {
                if (entry.getValue().getText().equals("true")) {
                    mIsEnabledSnmp = true;
                    Log.e(TAG, "enable-snmp....true");
                } else {
                    mIsEnabledSnmp = false;
                    Log.e(TAG, "enable-snmp....false");
                }
            }
        }
    }

    /**
     * Accepts null so callers can name keys the response did not include. Hiding uses GONE, so
     * hidden rows take no space in the layout.
     */
    private void isVisibility(View view, boolean visibility) {
        if (view != null) {
            if (visibility) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Load-time counterpart of choiceEvent: for each known choice key present in mapCv, it applies
     * the same show/hide rule as that choice's listener. Choices with unrecognized text leave
     * their rows untouched, except nat-mode and fan-control-mode, whose else branches always act.
     */
    private void initChoiceUI() {
        for (Map.Entry<String, PopWindowView> entry : UtilsList.mapCv.entrySet()) {
            if (entry.getKey().equals("manu-choice-mode")) {
                if (entry.getValue().getText().equals(MyApp.getString("H.323"))) {
                    isVisibility(UtilsList.mapEv.get("record-server-address"), true);
                    isVisibility(UtilsList.mapCv.get("remote-record-source"), true);
                    isVisibility(UtilsList.mapCe.get("auto-record-remote"), true);
                    isVisibility(UtilsList.mapCe.get("auto-complete-addr"), false);
                    isVisibility(UtilsList.mapEv.get("rtmp-server-address"), false);
                    isVisibility(UtilsList.mapCv.get("audio-choice-mode"), false);
                    isVisibility(UtilsList.mapCv.get("rtmp-source"), false);
                    isVisibility(UtilsList.mapCv.get("rtmp-mode"), false);
                    isVisibility(UtilsList.mapCv.get("rtmp-resolution"), false);
                    isVisibility(UtilsList.mapSv.get("rtmp-bit-rate"), false);
                } else if (entry.getValue().getText().equals(MyApp.getString("RTMP"))) {
                    isVisibility(UtilsList.mapEv.get("record-server-address"), false);
                    isVisibility(UtilsList.mapCv.get("remote-record-source"), false);
                    isVisibility(UtilsList.mapCe.get("auto-record-remote"), false);
                    isVisibility(UtilsList.mapCe.get("auto-complete-addr"), true);
                    isVisibility(UtilsList.mapEv.get("rtmp-server-address"), true);
                    isVisibility(UtilsList.mapCv.get("audio-choice-mode"), true);
                    isVisibility(UtilsList.mapCv.get("rtmp-source"), true);
                    isVisibility(UtilsList.mapCv.get("rtmp-mode"), true);
                    isVisibility(UtilsList.mapCv.get("rtmp-resolution"), true);
                    isVisibility(UtilsList.mapSv.get("rtmp-bit-rate"), true);
                }
            }
            if (entry.getKey().equals("fan-control-mode")) {
                if (entry.getValue().getText().equals(MyApp.getString("Auto"))) {
                    isVisibility(UtilsList.mapSv.get("pwm-rate"), false);
                } else {
                    isVisibility(UtilsList.mapSv.get("pwm-rate"), true);
                }
            }
            if (entry.getKey().equals("nat-mode")) {
                if (entry.getValue().getText().equals(MyApp.getString("Fixed NAT"))) {
                    isVisibility(UtilsList.mapEv.get("nat-ip"), true);
                    isVisibility(UtilsList.mapCe.get("enable-auto-update-nat-ip"), true);
                } else {
                    isVisibility(UtilsList.mapEv.get("nat-ip"), false);
                    isVisibility(UtilsList.mapCe.get("enable-auto-update-nat-ip"), false);
                }
            }
            if (entry.getKey().equals("p2p-vpn-mode")) {
                if (entry.getValue().getText().equals(MyApp.getString("Client"))) {
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-peer"), true);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-username"), true);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-password"), true);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-local-ip"), true);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-local-netmask"), true);
                } else if (entry.getValue().getText().equals(MyApp.getString("Off"))) {
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-peer"), false);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-username"), false);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-password"), false);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-local-ip"), false);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-local-netmask"), false);
                } else if (entry.getValue().getText().equals(MyApp.getString("Server"))) {
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-peer"), false);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-username"), false);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-password"), false);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-local-ip"), true);
                    isVisibility(UtilsList.mapEv.get("p2p-vpn-local-netmask"), true);
                }
            }
            if (entry.getKey().equals("type-of-service")) {
                if (entry.getValue().getText().equals(MyApp.getString("IP Precedence"))) {
                    isVisibility(UtilsList.mapSv.get("audio-tos-field-ip-precedence"), true);
                    isVisibility(UtilsList.mapSv.get("video-tos-field-ip-precedence"), true);
                    isVisibility(UtilsList.mapSv.get("control-tos-field-ip-precedence"), true);
                    isVisibility(UtilsList.mapSv.get("audio-tos-field-diffserv"), false);
                    isVisibility(UtilsList.mapSv.get("video-tos-field-diffserv"), false);
                    isVisibility(UtilsList.mapSv.get("control-tos-field-diffserv"), false);
                } else if (entry.getValue().getText().equals(MyApp.getString("DiffServ"))) {
                    isVisibility(UtilsList.mapSv.get("audio-tos-field-ip-precedence"), false);
                    isVisibility(UtilsList.mapSv.get("video-tos-field-ip-precedence"), false);
                    isVisibility(UtilsList.mapSv.get("control-tos-field-ip-precedence"), false);
                    isVisibility(UtilsList.mapSv.get("audio-tos-field-diffserv"), true);
                    isVisibility(UtilsList.mapSv.get("video-tos-field-diffserv"), true);
                    isVisibility(UtilsList.mapSv.get("control-tos-field-diffserv"), true);
                }
            }
        }

    }

    /**
     * Only mcu-license-valid is acted on: Valid shows enable-mcu and hides enable-try-out-mcu, and
     * anything else does the reverse. Because this runs after initToggleUI, it overrides any
     * visibility the dependency rules gave these two toggles.
     */
    private void initToggleStatusUI() {
        for (Map.Entry<String, ToggleStatusView> entry : UtilsList.mapTsv.entrySet()) {
            if (entry.getKey().equals("mcu-license-valid")) {
                Log.d(TAG, "initToggleStatusUI: mcu-license-valid");
                if (entry.getValue().getText().equals(MyApp.getString("Valid"))) {
                    isVisibility(UtilsList.mapCe.get("enable-mcu"), true);
                    isVisibility(UtilsList.mapCe.get("enable-try-out-mcu"), false);
                } else {
                    isVisibility(UtilsList.mapCe.get("enable-mcu"), false);
                    isVisibility(UtilsList.mapCe.get("enable-try-out-mcu"), true);
                }
            }
        }
        // Must follow initToggleUI, which sets the mIsEnabledSnmp read here.
        SnmpTraverse(false);
    }

    /**
     * Applies the SNMP version to the five SNMPv3 rows. With v1 or v2c they are hidden; otherwise
     * they are shown only when t is false (the load-time call) and SNMP was enabled at load, so
     * the toggle listener's call with true can only hide. mSnmpVersion is read as it stands at
     * each step over mapCv, so for the two choice rows it depends on whether snmp-version came
     * earlier in that iteration or was set by a previous call.
     */
    private void SnmpTraverse(boolean t) {
        for (Map.Entry<String, PopWindowView> entry : UtilsList.mapCv.entrySet()) {
            // A snmp-version text matching none of the three leaves mSnmpVersion unchanged.
            if (entry.getKey().equals("snmp-version") && entry.getValue().getText().equals(MyApp.getString(V1))) {
                mSnmpVersion = V1;
            } else if (entry.getKey().equals("snmp-version") && entry.getValue().getText().equals(MyApp.getString(V2C))) {
                mSnmpVersion = V2C;
            } else if (entry.getKey().equals("snmp-version") && entry.getValue().getText().equals(MyApp.getString(V3))) {
                mSnmpVersion = V3;
            }

            if (entry.getKey().equals("v3-auth-algorithm")) {
                if (mSnmpVersion.equals(V1) || mSnmpVersion.equals(V2C)) {
                    isVisibility(UtilsList.mapCv.get("v3-auth-algorithm"), false);
                } else {
                    if (!t && mIsEnabledSnmp) {
                        isVisibility(UtilsList.mapCv.get("v3-auth-algorithm"), true);
                    }
                }
            }
            if (entry.getKey().equals("v3-encrypt-algorithm")) {
                if (mSnmpVersion.equals(V1) || mSnmpVersion.equals(V2C)) {
                    isVisibility(UtilsList.mapCv.get("v3-encrypt-algorithm"), false);
                } else {
                    if (!t && mIsEnabledSnmp) {
                        isVisibility(UtilsList.mapCv.get("v3-encrypt-algorithm"), true);
                    }
                }
            }
        }
        // Same rule for the three SNMPv3 text rows. This loop runs after the whole choice loop, so
        // it sees the final mSnmpVersion.
        for (Map.Entry<String, EntryView> entry : UtilsList.mapEv.entrySet()) {
            if (entry.getKey().equals("v3-user-name")) {
                if (mSnmpVersion.equals(V1) || mSnmpVersion.equals(V2C)) {
                    isVisibility(UtilsList.mapEv.get("v3-user-name"), false);
                } else {
                    if (!t && mIsEnabledSnmp) {
                        isVisibility(UtilsList.mapEv.get("v3-user-name"), true);
                    }
                }
            }
            if (entry.getKey().equals("v3-encrypt-password")) {
                if (mSnmpVersion.equals(V1) || mSnmpVersion.equals(V2C)) {
                    isVisibility(UtilsList.mapEv.get("v3-encrypt-password"), false);
                } else {
                    if (!t && mIsEnabledSnmp) {
                        isVisibility(UtilsList.mapEv.get("v3-encrypt-password"), true);
                    }
                }
            }
            if (entry.getKey().equals("v3-auth-password")) {
                if (mSnmpVersion.equals(V1) || mSnmpVersion.equals(V2C)) {
                    isVisibility(UtilsList.mapEv.get("v3-auth-password"), false);
                } else {
                    if (!t && mIsEnabledSnmp) {
                        isVisibility(UtilsList.mapEv.get("v3-auth-password"), true);
                    }
                }
            }
        }

    }

}
