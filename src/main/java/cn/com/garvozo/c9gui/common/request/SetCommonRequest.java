/*
 * Reads the current values of the settings widgets stored in the static maps of CollectionUtils,
 * turns each into a key/value object through RequestParams, and posts the resulting JSON array to
 * the URL given at construction. AlterQuest runs the full collection and checks the call password,
 * the terminal name and the power-on/off time ranges. AlterQuest2 skips those checks and instead
 * refuses to save when both DVI and HDMI inputs are enabled, and CodesSaveQuest posts only
 * checkbox states. Validation failures and server replies that reach onSuccess are shown in
 * short-lived AlertDialogs built on the stored Activity, and a successful full save also updates
 * shared preferences such as the H.323 license flag.
 */
package cn.com.garvozo.c9gui.common.request;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.common.StringTranslation;
import cn.com.garvozo.c9gui.utils.CollectionUtils;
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
import cn.com.garvozo.c9gui.view.TimeRangeView;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no widget state of its own: every save method reads CollectionUtils at the moment it runs,
 * so those maps must already be filled when AlterQuest, AlterQuest2 or CodesSaveQuest is called.
 */
public class SetCommonRequest {
    /**
     * Package-visible and used as the context for every dialog built here, including those shown
     * from a request callback, so it must still be a live Activity when the reply arrives.
     */
    Activity      mActivity;
    /**
     * Endpoint shared by the batch posts of SaveQuest, SaveQuest2 and CodesSaveQuest;
     * setMainSource is static and posts to its own fixed path instead.
     */
    private       String url;
    private static final String TAG = SetCommonRequest.class.getSimpleName();

    public SetCommonRequest(Activity mContext, String url) {
        mActivity = mContext;
        this.url = url;
    }

    /**
     * Public entry point for the full save; when a validation step fails it returns before any
     * request is built, and the user learns the outcome only through the dialogs.
     */
    public void AlterQuest() {
        SaveQuest();
    }

    /**
     * Returns "AudioInput" when the DVI/HDMI check stops the save, otherwise an empty string once
     * the request has been handed to APIRequest, so an empty result does not mean the server
     * accepted the values.
     */
    public String AlterQuest2() {
        return SaveQuest2();
    }


    /**
     * Static, so it needs neither an instance nor the stored URL: it wraps the source id with
     * RequestParams.main_video_source, posts it to the fixed switch path, and only logs the reply
     * or the failure, without any dialog.
     */
    public static void setMainSource(String i) {
       JSONObject jsonObject= RequestParams.main_video_source(i);
        APIRequest.getInstance().RequestPOST("/api/v1/video/in/channel/main/source/switch/", jsonObject, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /*
    判断时间段是否合法
     */
    private boolean timeCheck(int hh1, int hh2, int mm1, int mm2) {
        // Rejects a range whose start equals its end, for example 08:30 to 08:30 gives false; a
        // range such as 22:00 to 06:00 passes, because the order of start and end is not compared.
        boolean startDiffersFromEnd = true;


        if (hh1 != hh2 || mm1 != mm2) {
            startDiffersFromEnd = true;
        } else {
            startDiffersFromEnd = false;
        }
        // Hours must lie in 0..23 and minutes in 0..59, so hh1 = 24 makes the result false even
        // when every other field is valid.
        return (((hh1 >= 0) && (hh1 < 24)) && ((hh2 >= 0) && (hh2 < 24)) && ((mm1 >= 0) && (mm1 < 60)) && ((mm2 >= 0) && (mm2 < 60))) && startDiffersFromEnd;
    }

    /**
     * Returns true when str holds any listed character, both the ASCII forms and the full-width
     * colon, question mark and exclamation mark; the chain stops at the first match, so reordering
     * it would not change the result. A null str throws NullPointerException.
     */
    private boolean isContain(String str) {
        boolean result = false;
        if (str.contains("\\")) {
            result = true;
        } else if (str.contains("/")) {
            result = true;
        } else if (str.contains(":")) {
            result = true;
        } else if (str.contains("：")) {
            result = true;
        } else if (str.contains("*")) {
            result = true;
        } else if (str.contains("?")) {
            result = true;
        } else if (str.contains("？")) {
            result = true;
        } else if (str.contains("\"")) {
            result = true;
        } else if (str.contains("<")) {
            result = true;
        } else if (str.contains(">")) {
            result = true;
        } else if (str.contains("#")) {
            result = true;
        } else if (str.contains("@")) {
            result = true;
        } else if (str.contains("|")) {
            result = true;
        } else if (str.contains("!")) {
            result = true;
        } else if (str.contains("！")) {
            result = true;
        }else if (str.contains("$")) {
            result = true;
        }else if (str.contains("%")) {
            result = true;
        }else if (str.contains("`")) {
            result = true;
        }
        return result;
    }

    /**
     * Shows title in the shared save_dialog_layout and closes it after time milliseconds;
     * SaveQuest uses it for the terminal-name error with 2000. A dialog that is already showing is
     * not closed, only replaced in mAlertDialog.
     */
    private void SaveDialog(String title, int time) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.save_dialog_layout, null, false);
        TextView tv = (TextView) view.findViewById(R.id.save_tv);
        tv.setText(title);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The runnable closes the dialog created by this call, even if a newer dialog is shown
        // within the delay. new Handler() binds to the calling thread's Looper, so this must run
        // on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, time);
        mAlertDialog = dialog;
        mAlertDialog.show();
    }

    /**
     * Last dialog shown by any of the dialog helpers; each helper overwrites it just before
     * calling show().
     */
    private AlertDialog mAlertDialog;

    /**
     * Builds the post list in this order: spinners, checkboxes, text entries, time ranges,
     * palettes, range views and pop-up choices. The raw list is wrapped into a JSONArray only
     * after every loop has finished, so an early return leaves nothing sent.
     */
    private void SaveQuest() {
        List postvalueList = new ArrayList<>();
        String k = "", v = "";
        // Spinner text carries a unit suffix, which is stripped per key before parsing, for
        // example "512kbps" for call-rate becomes "512" and "80%" for presentation-bandwidth
        // becomes "80". The seconds, minutes and ms suffixes come from vTouchApp.getTranslation,
        // so they match the language the widget displays.
        for (Map.Entry<String, SpinView> entrys : CollectionUtils.mapSv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                // Concatenating with an empty string turns a null text into "null", which then
                // fails parseInt and is dropped by the catch below.
                v = entrys.getValue().getText() + "";
                if (entrys.getKey().equals("presentation-bandwidth")) {
                    v = entrys.getValue().getText().replaceAll("%", "");
                } else if (entrys.getKey().equals("nat-keepalive-seconds") || entrys.getKey().equals("seconds-wait-for-media") || entrys.getKey().equals("throttle-send-iframe-time")) {
                    v = entrys.getValue().getText().replaceAll(vTouchApp.getTranslation("seconds"), "");
                } else if (entrys.getKey().equals("call-rate") || entrys.getKey().equals("usb-record-bit-rate") || entrys.getKey().equals("tx-bandwidth") || entrys.getKey().equals("rx-bandwidth")||entrys.getKey().equals("local-record-bit-rate")||entrys.getKey().equals("rtmp-bit-rate")) {
                    v = entrys.getValue().getText().replaceAll("kbps", "");
                } else if (entrys.getKey().equals("auto-standby-timeout")) {
                    v = entrys.getValue().getText().replaceAll(vTouchApp.getTranslation("minutes"), "");
                } else if (entrys.getKey().equals("rt60-ms")) {
                    v = entrys.getValue().getText().replaceAll(vTouchApp.getTranslation("ms"), "");
                }
                Log.d(TAG, v);
            }
            // A parse failure only logs and drops that one entry, so a non-numeric spinner value
            // is left out of the post instead of stopping the save.
            try {
                // Every non-digit is removed for offset-rate, a minus sign included, so "-12%" is
                // posted as 12; if no digit remains, parseInt("") throws and the entry is dropped.
                if (k.equals("offset-rate")) {
                    Pattern pattern = Pattern.compile("[^0-9]");
                    Matcher matcher = pattern.matcher(v);
                    String all = matcher.replaceAll("").trim();
                    postvalueList.add(RequestParams.send_si(k, Integer.parseInt(all)));
                } else {
                    postvalueList.add(RequestParams.send_si(k, Integer.parseInt(v)));
                }
            } catch (Exception e) {
                Log.d("SaveQuest", "SaveQuest..." + e.toString());
            }

        }

        // Set in the checkbox loop and read by the entry loop below, which is why checkboxes must
        // be processed before text entries here.
        boolean isAutoRefuse = false;
        for (Map.Entry<String, CheckBoxView> entrys : CollectionUtils.mapCe.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                CheckBoxView checkBoxView = entrys.getValue();
                // A checkbox counts as checked only when its text is exactly "true"; "True" or any
                // other text posts false.
                boolean b = checkBoxView.getText().equals("true");
                if (TextUtils.equals(k, "auto-refuse")) {
                    isAutoRefuse = b;
                }
                postvalueList.add(RequestParams.send_sb(k, b));
            }

        }
        for (Map.Entry<String, EntryView> entrys : CollectionUtils.mapEv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                EntryView entryView = entrys.getValue();
                v = entryView.getText();
                Log.i(TAG, "mapEv: k>> " + k);
                // With auto-refuse on, an empty incoming-call password stops the whole save with
                // the fail dialog, and no request is sent.
                if (TextUtils.equals(k, "incoming-call-password") && TextUtils.equals(v, "") && isAutoRefuse) {
                    SaveFailDialog();
                    return;
                }

                // A full-name holding any character that isContain rejects stops the save and
                // shows the terminal-name label followed by the disallowed characters for two
                // seconds.
                if (isContain(v) && k.equals("full-name")) {
                    SaveDialog(mActivity.getString(R.string.tv_terminal_name) + " \" \\ / : * ? \" < > | ! @ # $ % ` \"", 2000);
                    return;
                }
            }
            postvalueList.add(RequestParams.send_ss(k, v));
        }


        // Time ranges are collected only while Constants.TIME_POWER_ON_OFF is true; otherwise this
        // loop adds nothing.
        for (Map.Entry<String, TimeRangeView> entrys : CollectionUtils.mapTv.entrySet()) {
            if (entrys.getKey() != null) {
                if (Constants.TIME_POWER_ON_OFF) {
                    k = entrys.getKey();
                    Log.i(TAG, "SaveQuest: mapTv>> " + entrys.getKey());
                    // getText gives start hour, start minute, end hour and end minute at indexes 0
                    // to 3, which is why hh2 is read from index 2 and mm1 from index 1.
                    String[] pointsDataLimits = entrys.getValue().getText();
                    String hh1 = pointsDataLimits[0];
                    String hh2 = pointsDataLimits[2];
                    String mm1 = pointsDataLimits[1];
                    String mm2 = pointsDataLimits[3];
                    // These parses are outside any try, so a non-numeric field throws
                    // NumberFormatException out of SaveQuest instead of showing a dialog.
                    int hhh1 = Integer.parseInt(hh1);
                    int hhh2 = Integer.parseInt(hh2);
                    int mmm1 = Integer.parseInt(mm1);
                    int mmm2 = Integer.parseInt(mm2);
                    // An invalid range, for example a start hour of 25 or equal start and end,
                    // stops the whole save with the time_error dialog.
                    if (timeCheck(hhh1, hhh2, mmm1, mmm2)) {
                        postvalueList.add(RequestParams.send_power(hhh1, hhh2, k, mmm1, mmm2));
                    } else {
                        SaveFailDialog2();
                        return;
                    }
                }
            }
        }
        // Palette and range values are posted unchanged as strings, without the unit stripping
        // used for spinners.
        for (Map.Entry<String, PaletteView> entrys : CollectionUtils.mapPv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                v = entrys.getValue().getText();

            }
            postvalueList.add(RequestParams.send_ss(k, v));
        }
        for (Map.Entry<String, ToggleStatusView> entrys : CollectionUtils.mapTsv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                v = entrys.getValue().getText();
            }
        }
        for (Map.Entry<String, RangeView> entrys : CollectionUtils.mapRv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                v = entrys.getValue().getText();
            }
            postvalueList.add(RequestParams.send_ss(k, v));
        }
        // Pop-ups show labels: strChange maps the text first, then the first mcbList item whose
        // getL equals it supplies the posted value through getO. When no item matches, the mapped
        // text itself is posted.
        for (Map.Entry<String, PopWindowView> entrys : CollectionUtils.mapCv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                String vv = entrys.getValue().getText();
                vv = StringTranslation.strChange(vv);
                for (int i = 0; i < CollectionUtils.mcbList.size(); i++) {
                    if (vv.equals(CollectionUtils.mcbList.get(i).getL())) {
                        vv = CollectionUtils.mcbList.get(i).getO();
                        break;
                    }
                }
                postvalueList.add(RequestParams.send_ss(k, vv));
            }
        }

        JSONArray post = new JSONArray(postvalueList);
        APIRequest.getInstance().RequestPOST(url, post, new OnDisposeDataListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                // Util.isEquals decides whether the reply counts as success; only then are the
                // preferences updated and the success dialog shown, otherwise the fail dialog.
                if (Util.isEquals(jsonObject)) {
                    PrefsTool.put("isAlert", false);
                    try {
                        // The reply's v array is searched for h323-license-valid, and the ISH323
                        // preference mirrors its boolean. A missing array or a non-boolean value
                        // throws JSONException, which ends the scan and only prints a stack trace,
                        // so the success dialog still follows.
                        JSONArray jsons = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsons.length(); i++) {
                            JSONObject jsons2 = jsons.getJSONObject(i);
                            if (jsons2.getString("k").equals("h323-license-valid")) {

                                Boolean isValid = jsons2.getBoolean("v");
                                Log.e(TAG, "onResponse:License- isValid" + isValid);
                                if (isValid) {
                                    PrefsTool.put("ISH323", true);
                                } else {
                                    PrefsTool.put("ISH323", false);
                                }
                                LogTool.e(TAG, "onResponse: " + PrefsTool.get("ISH323", false));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PrefsTool.put("isAlert", false);
                    SaveSuccDialog();

                    // Unchecks the check-now checkbox after a successful save, but only when that
                    // key is present in mapCe.
                    if (CollectionUtils.mapCe.get("check-now") != null) {
                        CollectionUtils.mapCe.get("check-now").setCheck(false);
                    }
                } else {
                    SaveFailDialog();
                }

            }

            // Transport failures are only logged; the user sees no dialog for them.
            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Collects the same widgets as SaveQuest except time ranges, in the order spinners, entries,
     * palettes, checkboxes, range views and pop-ups. It skips the password, name and time checks
     * and adds the DVI/HDMI check.
     */
    private String SaveQuest2() {
        List postvalueList = new ArrayList<>();
        String k = "", v = "";
        for (Map.Entry<String, SpinView> entrys : CollectionUtils.mapSv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                v = entrys.getValue().getText() + "";
                if (entrys.getKey().equals("presentation-bandwidth")) {
                    v = entrys.getValue().getText().replaceAll("%", "");
                } else if (entrys.getKey().equals("nat-keepalive-seconds") || entrys.getKey().equals("seconds-wait-for-media") || entrys.getKey().equals("throttle-send-iframe-time")) {
                    v = entrys.getValue().getText().replaceAll(vTouchApp.getTranslation("seconds"), "");
                } else if (entrys.getKey().equals("call-rate") || entrys.getKey().equals("usb-record-bit-rate") || entrys.getKey().equals("tx-bandwidth") || entrys.getKey().equals("rx-bandwidth")||entrys.getKey().equals("local-record-bit-rate")||entrys.getKey().equals("rtmp-bit-rate")) {
                    v = entrys.getValue().getText().replaceAll("kbps", "");
                } else if (entrys.getKey().equals("auto-standby-timeout")) {
                    v = entrys.getValue().getText().replaceAll(vTouchApp.getTranslation("minutes"), "");
                } else if (entrys.getKey().equals("rt60-ms")) {
                    v = entrys.getValue().getText().replaceAll(vTouchApp.getTranslation("ms"), "");
                }
                Log.d(TAG, v);
            }
            try {
                if (k.equals("offset-rate")) {
                    Pattern pattern = Pattern.compile("[^0-9]");
                    Matcher matcher = pattern.matcher(v);
                    String all = matcher.replaceAll("").trim();
                    postvalueList.add(RequestParams.send_si(k, Integer.parseInt(all)));
                } else {
                    postvalueList.add(RequestParams.send_si(k, Integer.parseInt(v)));
                }
            } catch (Exception e) {
                Log.d("SaveQuest", "SaveQuest..." + e.toString());
            }

        }
        // Entries are posted as typed, with none of the call-password or full-name checks that
        // SaveQuest applies.
        for (Map.Entry<String, EntryView> entrys : CollectionUtils.mapEv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                EntryView entryView = entrys.getValue();
                v = entryView.getText();
            }
            postvalueList.add(RequestParams.send_ss(k, v));
        }
        for (Map.Entry<String, PaletteView> entrys : CollectionUtils.mapPv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                v = entrys.getValue().getText();
            }
            postvalueList.add(RequestParams.send_ss(k, v));
        }
        for (Map.Entry<String, ToggleStatusView> entrys : CollectionUtils.mapTsv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                v = entrys.getValue().getText();
            }
        }
        // Set while scanning checkboxes; once enable-dvi-in and enable-hdmi-in have both been seen
        // as true, the save stops with the audio_error dialog and nothing is posted. The test runs
        // after every entry, so the stop happens at whichever of the two comes second in map
        // order.
        boolean isV1 = false;
        boolean isV2 = false;
        for (Map.Entry<String, CheckBoxView> entrys : CollectionUtils.mapCe.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                CheckBoxView checkBoxView = entrys.getValue();
                boolean b = checkBoxView.getText().equals("true");
                if (k.equals("enable-dvi-in")) {
                    Log.d("SetCommonRequest", "SaveQuest: v1 = " + b);
                    isV1 = b;
                }
                if (k.equals("enable-hdmi-in")) {
                    Log.d("SetCommonRequest", "SaveQuest: v2 = " + b);
                    isV2 = b;
                }
                postvalueList.add(RequestParams.send_sb(k, b));
            }
            if (isV1 && isV2) {
                SaveFailDialog3();
                return "AudioInput";
            }
        }
        for (Map.Entry<String, RangeView> entrys : CollectionUtils.mapRv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                v = entrys.getValue().getText();
            }
            postvalueList.add(RequestParams.send_ss(k, v));
        }
        for (Map.Entry<String, PopWindowView> entrys : CollectionUtils.mapCv.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                String vv = entrys.getValue().getText();
                vv = StringTranslation.strChange(vv);
                for (int i = 0; i < CollectionUtils.mcbList.size(); i++) {
                    if (vv.equals(CollectionUtils.mcbList.get(i).getL())) {
                        vv = CollectionUtils.mcbList.get(i).getO();
                        break;
                    }
                }
                postvalueList.add(RequestParams.send_ss(k, vv));
            }
        }
        JSONArray post = new JSONArray(postvalueList);
        APIRequest.getInstance().RequestPOST(url, post, new OnDisposeDataListener() {


            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                if (Util.isEquals(jsonObject)) {
                    PrefsTool.put("isAlert", false);
                    try {
                        JSONArray jsons = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsons.length(); i++) {
                            JSONObject jsons2 = jsons.getJSONObject(i);
                            if (jsons2.getString("k").equals("h323-license-valid")) {

                                Boolean isValid = jsons2.getBoolean("v");
                                Log.e(TAG, "onResponse:License- isValid" + isValid);
                                if (isValid) {
                                    PrefsTool.put("ISH323", true);
                                } else {
                                    PrefsTool.put("ISH323", false);
                                }
                                LogTool.e(TAG, "onResponse: " + PrefsTool.get("ISH323", false));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PrefsTool.put("isAlert", false);
                    SaveSuccDialog();

                    if (CollectionUtils.mapCe.get("check-now") != null) {
                        CollectionUtils.mapCe.get("check-now").setCheck(false);
                    }
                } else {
                    SaveFailDialog();
                }

            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
        // Returned as soon as RequestPOST has been called, whatever the server later answers.
        return "";
    }

    /**
     * Posts only checkbox states, built with send_sa, which takes the flag before the key, and
     * reads no other map. It shows the success or fail dialog and leaves the ISH323 preference
     * untouched.
     */
    public void CodesSaveQuest() {
        String k;
        List postvalueList = new ArrayList<>();
        for (Map.Entry<String, CheckBoxView> entrys : CollectionUtils.mapCe.entrySet()) {
            if (entrys.getKey() != null) {
                k = entrys.getKey();
                CheckBoxView checkBoxView = entrys.getValue();
                boolean b = checkBoxView.getText().equals("true");
                postvalueList.add(RequestParams.send_sa(b, k));
            }
        }
        JSONArray post = new JSONArray(postvalueList);
        APIRequest.getInstance().RequestPOST(url, post, new OnDisposeDataListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                if (Util.isEquals(jsonObject)) {
                    PrefsTool.put("isAlert", false);
                    SaveSuccDialog();
                } else {
                    SaveFailDialog();
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Shows the translated "Save success" text for one second, half as long as the failure dialogs
     * stay up.
     */
    private void SaveSuccDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.save_dialog_layout, null, false);
        TextView tv = (TextView) view.findViewById(R.id.save_tv);
        tv.setText(vTouchApp.getTranslation("Save success") + "!");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        mAlertDialog = dialog;
        mAlertDialog.show();

    }

    /**
     * Shows the translated "Save Fail" text for two seconds; used both for a reply that
     * Util.isEquals rejects and for the empty call password check.
     */
    private void SaveFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.save_dialog_layout, null, false);
        TextView tv = (TextView) view.findViewById(R.id.save_tv);
        tv.setText(vTouchApp.getTranslation("Save Fail") + "!");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
        mAlertDialog = dialog;
        mAlertDialog.show();
    }

    /**
     * Shows the time_error string resource for two seconds after timeCheck rejects a range.
     */
    private void SaveFailDialog2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.save_dialog_layout, null, false);
        TextView tv = (TextView) view.findViewById(R.id.save_tv);
        tv.setText(R.string.time_error);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
        mAlertDialog = dialog;
        mAlertDialog.show();
    }

    /**
     * Inflates save_dialog_layout2 instead of the shared layout but still looks up save_tv, so
     * that layout must define the id; it shows audio_error for two seconds.
     */
    private void SaveFailDialog3() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.save_dialog_layout2, null, false);
        TextView tv = (TextView) view.findViewById(R.id.save_tv);
        tv.setText(R.string.audio_error);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
        mAlertDialog = dialog;
        mAlertDialog.show();
    }


}
