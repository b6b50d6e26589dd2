/*
 * Gathers the current values of the settings views registered in the static UtilsList maps, turns
 * each one into a JSON object through the XTHttpJSON builders, and posts them as one JSON array
 * through the Volley queue held by MyApp. AlterQuest validates while it builds: a failing password
 * or required text returns that field's key, and a bad time range shows a fail dialog and returns
 * an empty string, both before any request is queued. Replies carry a status string, where "0"
 * means success and "4" failure, which the listeners turn into dialogs and preference updates.
 * CodesSaveQuest posts only checkbox states, and setMainSource sends a single video source change.
 */
package cn.com.garvozo.c9gui.request;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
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
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息设置页面
 */
public class SaveRequestPage {

    //0-9
    public static final String REG_NUMBER = ".*\\d+.*";
    //a-z
    public static final String REG_LOWERCASE = ".*[a-z]+.*";
    //A-Z
    public static final String REG_UPPERCASE = ".*[A-Z]+.*";
    // ~!@#$%^&*()_+|<>,.?/:;'[]{}"
    public static final String REG_SYMBOL = ".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*";

    /**
     * Endpoint that both AlterQuest and CodesSaveQuest post their arrays to; it is set once in the
     * constructor.
     */
    private String url;

    public SaveRequestPage(Activity context, String url) {
        this.url = url;
    }

    /**
     * switch video source
     */
    public static void setMainSource(String hdmi) {
        // Uses the fixed SET_MAIN_SOURCE endpoint rather than the instance url, so no instance is
        // needed.
        JSONObject jsonObject = XTHttpJSON.main_video_source(hdmi);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_MAIN_SOURCE, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a status of "0" is logged; any other status is dropped, and transport
                // errors reach only the log below, so the caller gets no dialog or result.
                String lt = XTHttpJSON.getJSONString(response.toString());
                if (lt.equals("0")) {
                    Log.d(TAG, response.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        // Queuing is asynchronous: the method returns before the device answers.
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * 密码强度判断
     *
     * @return true if the password does not meet the strength rule
     */
    public boolean checkPasswordRule(String password) {
        // The result is inverted, so true means reject. A null password, or one outside 8 to 16
        // characters, is rejected before any pattern is tried; for example, a 17-character
        // password returns true at once.
        if (password == null || password.length() < 8 || password.length() > 16) {
            return true;
        }
        // Each of the four character classes present adds one. matches() must cover the whole
        // string, so the leading and trailing .* turn each pattern into a "contains" test.
        int checkSum = 0;
        if (password.matches(REG_NUMBER)) {
            checkSum++;
        }
        if (password.matches(REG_LOWERCASE)) {
            checkSum++;
        }
        if (password.matches(REG_UPPERCASE)) {
            checkSum++;
        }
        if (password.matches(REG_SYMBOL)) {
            checkSum++;
        }
        // At least three of the four classes are required: "abcdefg1" scores 2 (digit, lowercase)
        // and is rejected, while "Abcdefg1" scores 3 and passes.
        if (checkSum < 3) {
            return true;
        }
        return false;
    }

    /**
     * Public entry for the full settings save. It returns a field key when validation stops the
     * save, otherwise an empty string.
     */
    public String AlterQuest() {
        return SaveQuest();
    }

    /**
     * 信息设置保存
     */
    private String SaveQuest() {
        // item and replace are shared by all the loops below and keep their last values from one
        // entry to the next.
        String item = "";
        String replace = "";
        // These flags are filled by the checkbox loop and read by the password checks, so the
        // checkbox map must be processed before the EntryView map.
        Boolean http = false;
        Boolean https = false;
        Boolean ssh = false;
        Boolean admin = false;
        Boolean autorefuse = false;

        List<JSONObject> list = new ArrayList<JSONObject>();

        Set<Entry<String, SpinView>> s = UtilsList.mapSv.entrySet();
        for (Entry<String, SpinView> me : s) {
            if (me.getKey() != null) {
                item = me.getKey();
                // Spinner text carries a unit suffix, and the branches below strip it so the value
                // parses as an integer; for example, "512kbps" for call-rate becomes "512".
                replace = me.getValue().getText() + "";
                if (me.getKey().equals("presentation-bandwidth")) {
                    replace = me.getValue().getText().replaceAll("%", "");
                } else if (me.getKey().equals("nat-keepalive-seconds")
                        || me.getKey().equals("seconds-wait-for-media")
                        || me.getKey().equals("throttle-send-iframe-time")) {
                    replace = me.getValue().getText().replaceAll(MyApp.getString("seconds"), "");
                } else if (me.getKey().equals("call-rate")
                        || me.getKey().equals("usb-record-bit-rate")
                        || me.getKey().equals("tx-bandwidth")
                        || me.getKey().equals("rx-bandwidth")
                        || me.getKey().equals("local-record-bit-rate")
                        || me.getKey().equals("rtmp-bit-rate")) {
                    replace = me.getValue().getText().replaceAll("kbps", "");
                } else if (me.getKey().equals("auto-standby-timeout")) {
                    replace = me.getValue().getText().replaceAll(MyApp.getString("minutes"), "");
                } else if (me.getKey().equals("rt60-ms")) {
                    replace = me.getValue().getText().replaceAll(MyApp.getString("ms"), "");
                }
                Log.d(TAG, replace);
            }
            try {
                // A value that still fails to parse throws here. The exception is logged, that
                // setting is left out of the array, and the save goes on.
                list.add(XTHttpJSON.send_si(item, Integer.parseInt(replace)));
            } catch (Exception e) {
                Log.d("SaveQuest", "SaveQuest..." + e.toString());
            }
        }

        /**
         * checkbox
         */
        Boolean bool = false;
        Set<Entry<String, CheckBoxEditView>> ce = UtilsList.mapCe.entrySet();
        for (Entry<String, CheckBoxEditView> me : ce) {
            if (me.getKey() != null) {
                item = me.getKey();
                // Checkbox views report their state as the text "true"; any other text counts as
                // false.
                bool = me.getValue().getText().equals("true");
                if (item.equals("enable-http")) {
                    http = bool;
                }
                if (item.equals("enable-https")) {
                    https = bool;
                }
                if (item.equals("enable-ssh")) {
                    ssh = bool;
                }
                if (item.equals("enable-admin")) {
                    admin = bool;
                }
                if (item.equals("auto-refuse")) {
                    autorefuse = bool;
                }
                // Every checkbox is sent, whether or not it is one of the five flags captured
                // above.
                list.add(XTHttpJSON.send_sb(item, bool));
            }
        }

        Set<Entry<String, EntryView>> ev = UtilsList.mapEv.entrySet();
        for (Entry<String, EntryView> me : ev) {
            if (me.getKey() != null) {
                item = me.getKey();
                replace = me.getValue().getText();
            }
            // Each password is checked only while its service flag is on, and the literal "admin"
            // is let through despite failing the strength rule. Returning the key here ends the
            // whole save before anything is posted, so the caller can point at that field.
            if ((http || https) && checkPasswordRule(replace) && item.equals("http-password")
                    && !"admin".equals(replace)) {
                return item;
            } else if (ssh && checkPasswordRule(replace) && item.equals("ssh-password")
                    && !"admin".equals(replace)) {
                return item;
            } else if (admin && checkPasswordRule(replace) && item.equals("admin-password")
                    && !"admin".equals(replace)) {
                return item;
            } else if (autorefuse && TextUtils.isEmpty(replace) && item.equals("incoming-call-password")) {
                return item;
            } else if (TextUtils.isEmpty(replace) && item.equals("font-string")) {
                return item;
            } else {
                list.add(XTHttpJSON.send_ss(item, replace));
            }
        }
        /**
         * 时间
         */
        Set<Entry<String, TimeRangeView>> tv = UtilsList.mapTv.entrySet();
        for (Entry<String, TimeRangeView> me : tv) {
            if (me.getKey() != null) {
                item = me.getKey();
                String[] temp = me.getValue().getText();
                String st = temp[0];  //IntstartTime
                String et = temp[2];  //IntendTime
                String sm = temp[1];  //IntstartMinute
                String em = temp[3];  //IntendMinute
                int startTime = Integer.parseInt(st);
                int endTime = Integer.parseInt(et);
                int startMinute = Integer.parseInt(sm);
                int endMinute = Integer.parseInt(em);
                // An invalid range shows the fail dialog here and returns the same empty string
                // used for a queued save, so the dialog is the only sign that nothing was sent.
                if (timeCheck(startTime, endTime, startMinute, endMinute)) {
                    list.add(XTHttpJSON.send_power(startTime, endTime, item, startMinute, endMinute));
                } else {
                    MixUtils.showDia(MyApp.getString("Save Fail") + "!");
                    return "";
                }
            }
        }

        // Palette, toggle and range views are sent as plain strings with no validation.
        Set<Entry<String, PaletteView>> pv = UtilsList.mapPv.entrySet();
        for (Entry<String, PaletteView> me : pv) {
            if (me.getKey() != null) {
                item = me.getKey();
                replace = me.getValue().getText();
            }
            list.add(XTHttpJSON.send_ss(item, replace));
        }

        Set<Entry<String, ToggleStatusView>> tsv = UtilsList.mapTsv.entrySet();
        for (Entry<String, ToggleStatusView> me : tsv) {
            if (me.getKey() != null) {
                item = me.getKey();
                replace = me.getValue().getText();
            }
            list.add(XTHttpJSON.send_ss(item, replace));
        }

        Set<Entry<String, RangeView>> rv = UtilsList.mapRv.entrySet();
        for (Entry<String, RangeView> me : rv) {
            if (me.getKey() != null) {
                item = me.getKey();
                replace = me.getValue().getText();
            }
            list.add(XTHttpJSON.send_ss(item, replace));
        }

        Set<Entry<String, PopWindowView>> cv = UtilsList.mapCv.entrySet();
        for (Entry<String, PopWindowView> me : cv) {
            if (me.getKey() != null) {
                item = me.getKey();
                // The displayed text, after strChange, is mapped back through mcbList: the first
                // entry whose getL() equals it supplies getO() as the value sent. With no match,
                // the text itself is sent.
                replace = MixUtils.strChange(me.getValue().getText());
                for (int i = 0; i < UtilsList.mcbList.size(); i++) {
                    if (replace.equals(UtilsList.mcbList.get(i).getL())) {
                        replace = UtilsList.mcbList.get(i).getO();
                        break;
                    }
                }
                list.add(XTHttpJSON.send_ss(item, replace));
            }
        }

        // Settings of every kind go into one array, so the device receives a single request for
        // the whole page.
        JSONArray mJsonArray = new JSONArray(list);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, mJsonArray, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        // On status "0", the reply's "v" array of k/v objects is scanned for
                        // h323-license-valid, and its boolean is stored under ISH323. A
                        // JSONException there is only printed, and the success path continues.
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            JSONArray jsonArray;
                            try {
                                jsonArray = response.getJSONArray("v");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String key = object.getString("k");
                                    if (key.equals("h323-license-valid")) {
                                        Boolean bool = object.getBoolean("v");
                                        android.util.Log.e(TAG, "onResponse:" + "License" + "- isValid" + bool);
                                        if (bool) {
                                            PreferenceUtil.commitBoolean("ISH323", true);
                                        } else {
                                            PreferenceUtil.commitBoolean("ISH323", false);
                                        }
                                        android.util.Log.e(TAG, "onResponse: " + PreferenceUtil.getBoolean("ISH323", false));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Clearing isAlert and showing success happen on every "0" reply,
                            // whether or not the license entry was present. check-now may be
                            // absent from the map, hence the null check before unchecking it.
                            PreferenceUtil.commitBoolean("isAlert", false);
                            MixUtils.showDia(MyApp.getString("Save success") + "!");
                            if (UtilsList.mapCe.get("check-now") != null) {
                                UtilsList.mapCe.get("check-now").setCheck(false);
                            }
                        } else if (XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                            MixUtils.showDia(MyApp.getString("Save Fail") + "!");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley delivers network failures and error HTTP responses here,
                        // separately from the status strings handled above.
                        Log.d(TAG, error.toString() + "...");
                        MixUtils.showDia(MyApp.getString("Save Fail") + "!");
                    }
                }

        );
        MyApp.get().getRequest().add(request);
        return "";
    }



    /**
     * time check
     */
    private boolean timeCheck(int st, int et, int sm, int em) {
        Boolean startBeforeEnd = false;
        Boolean inRange = false;

        // The start must fall strictly before the end on the same day: 8:30 to 8:15 fails on
        // minutes, 22:00 to 06:00 fails on hours, and equal start and end times also fail.
        if ((st < et) || ((st == et) && (sm < em))) {
            startBeforeEnd = true;
        }
        // Hours must be 0 to 23 and minutes 0 to 59, and both this and the ordering test must
        // hold.
        if (st >= 0 && st < 24 && et >= 0 && et < 24 && sm >= 0 && sm < 60
                && em >= 0 && em < 60) {
            inRange = true;
        }
        if (startBeforeEnd && inRange) {
            return true;
        } else {
            return false;
        }
    }

    /**save codes
     */
    public void CodesSaveQuest() {
        // Only the checkbox states are sent, with no validation. Network errors are logged and
        // shown as a fail dialog.
        String item2 = "";
        Boolean bol = false;

        List<JSONObject> list = new ArrayList<JSONObject>();

        Set<Entry<String, CheckBoxEditView>> ce = UtilsList.mapCe.entrySet();
        for (Entry<String, CheckBoxEditView> me : ce) {
            if (me.getKey() != null) {
                item2 = me.getKey();
                bol = me.getValue().getText().equals("true");
                // send_sa takes the flag before the key, the reverse of send_sb's argument order
                // in SaveQuest.
                list.add(XTHttpJSON.send_sa(bol, item2));
            }
        }

        JSONArray mJsonArray = new JSONArray(list);
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.POST, url, mJsonArray,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        // Unlike SaveQuest's listener, success here only clears isAlert; no
                        // license flag is read and check-now is not reset.
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            PreferenceUtil.commitBoolean("isAlert", false);
                            MixUtils.showDia(MyApp.getString("Save success") + "!");
                        } else if (XTHttpJSON.getJSONString(response.toString()).equals("4")) {
                            MixUtils.showDia(MyApp.getString("Save Fail") + "!");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                Log.d(TAG, arg0.toString() + "...");
                MixUtils.showDia(MyApp.getString("Save Fail") + "!");
            }
        });
        MyApp.get().getRequest().add(req);
    }

    /**
     * Log tag shared by all methods, including the static setMainSource.
     */
    private static final String TAG = "SaveRequestPage";
}
