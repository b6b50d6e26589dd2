/*
 * Builds a settings screen from a server description. A POST to the given URL returns a "v" array,
 * and each item's "t" field picks which row view is appended to the LinearLayout. Each row is also
 * stored in a static map on CollectionUtils under its "k" key, which is how every later step finds
 * rows. Items that carry "dk" and "dv" record which toggle controls them, in mapStr and mapDv.
 * After the rows are built, initChoiceUI, initToggleUI and initToggleStatusUI set starting
 * visibility from the current values, and initEvent adds listeners that re-apply the same rules
 * and post fan settings back. The maps are static, and this class clears only mcbList, so entries
 * from an earlier build stay unless something else clears them.
 */
package cn.com.garvozo.c9gui.common.request;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.ChoiceBean;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.utils.CollectionUtils;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.PrefsTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.CheckBoxView;
import cn.com.garvozo.c9gui.view.CheckBoxViewV3;
import cn.com.garvozo.c9gui.view.EntryView;
import cn.com.garvozo.c9gui.view.EntryViewV3;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.PopWindowViewV3;
import cn.com.garvozo.c9gui.view.RangeView;
import cn.com.garvozo.c9gui.view.RangeViewV3;
import cn.com.garvozo.c9gui.view.SpinView;
import cn.com.garvozo.c9gui.view.SpinViewV3;
import cn.com.garvozo.c9gui.view.TimeRangeView;
import cn.com.garvozo.c9gui.view.TimeRangeViewV3;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one layout and one URL. All row views it creates go into static registries
 * on CollectionUtils, so the visibility rules can also reach rows that an earlier or parallel
 * instance registered.
 */
public class GetCommonRequestV3 {

    private static final String TAG = "GetCommonRequestV3";
    /**
     * Receives every row in the order the items appear in the response "v" array; this class never
     * removes rows from it.
     */
    private LinearLayout layout;
    /**
     * Used as the context for every row view and for the toast. The second initData also uses it
     * to read string resources.
     */
    private Activity mContext;
    /**
     * The POST target for both getRequestInfo overloads. The first initData also compares it with
     * one fixed path to decide whether entry and choice rows are built as sub-items.
     */
    private String url;
    /**
     * V1, V2C and V3 serve twice: as keys passed to vTouchApp.getTranslation when matching the
     * snmp-version row's text, and as the values stored in mSnmpVersion.
     */
    public String V1 = "v1";
    public String V2C = "v2c";
    public String V3 = "v3";
    /**
     * Set by initToggleUI from the "enable-snmp" toggle. SnmpTraverse reads it, so initToggleUI
     * must run before SnmpTraverse(false) for the flag to reflect the current build. It stays
     * false if no enable-snmp toggle is ever seen.
     */
    private boolean mIsEnabledSnmp;
    /**
     * Stays null until SnmpTraverse sees a snmp-version row whose text matches one of the three
     * translated versions, and it keeps that value across later calls.
     */
    private String mSnmpVersion;

    /**
     * Only stores its arguments; nothing is requested until a getRequestInfo overload is called.
     */
    public GetCommonRequestV3(LinearLayout layout, Activity context, String url1) {
        this.layout = layout;
        this.mContext = context;
        this.url = url1;
    }

    /**
     * Sends the POST with no body and hands a successful response to the one-argument initData.
     * Because initData adds views to layout, this relies on the callback arriving on the thread
     * that owns the layout.
     */
    public void getRequestInfo() {
        APIRequest.getInstance().RequestPOST(url, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogTool.d(TAG, jsonObject.toString());
                initData(jsonObject);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Same request as the no-argument overload, but the response goes to the two-argument
     * initData. That one forwards aBoolean only to choice rows' setTextViewText, adds HDMI label
     * handling and leaves out the URL-based sub-item check.
     */
    public void getRequestInfo(Boolean aBoolean) {
        APIRequest.getInstance().RequestPOST(url, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogTool.d(TAG, jsonObject.toString());
                initData(jsonObject, aBoolean);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Turns the response into rows, then runs the visibility passes and wires the listeners. The
     * four init calls at the end run on every path: after a full build, after a JSONException
     * stops the loop part way, and after a rejected response. They then work on whatever the
     * static maps hold.
     */
    private void initData(JSONObject jsonObject) {

        // Rows are built only when Util.isEquals accepts the response object; otherwise a toast is
        // shown.
        if (Util.isEquals(jsonObject)) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                JSONObject jsonObject1;
                // mcbList gathers the option beans of every choice row in this response, so it is
                // emptied first. The per-key view maps are not emptied here.
                CollectionUtils.mcbList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject1 = jsonArray.getJSONObject(i);
                    String t = jsonObject1.getString("t");
                    // Row titles are the translated "l" label plus a colon. Toggle rows do not use
                    // this title; they pass the translated label without the colon.
                    String title = vTouchApp.getTranslation(jsonObject1.getString("l")) + ":";
                    // Checked on every item, whatever its type. The boolean "v" of the
                    // display-dtmf-keyboard item is saved as the IS_ENABLE_DTMF preference before
                    // the row itself is built.
                    if (jsonObject1.getString("k").equals("display-dtmf-keyboard")) {
                        PrefsTool.put("IS_ENABLE_DTMF", jsonObject1.getBoolean("v"));
                        LogTool.e(TAG, "onResponse:95 " + jsonObject1.getBoolean("v"));
                    }
                    //map　根据对应字符串获取状态名称
                    if (jsonObject1.has("dk")) {
                        // Records that row "k" depends on toggle "dk" and shows when that toggle's
                        // text matches "dv". Example: {k:"nat-ip", dk:"enable-nat", dv:"true"}
                        // gives mapStr nat-ip→enable-nat and mapDv nat-ip→true. An item with "dk"
                        // but no "dv" throws JSONException here and ends the loop.
                        CollectionUtils.mapStr.put(jsonObject1.getString("k"), jsonObject1.getString("dk"));
                        CollectionUtils.mapDv.put(jsonObject1.getString("k"), jsonObject1.getString("dv"));
                    }
                    // An item whose "t" matches no case adds no row, but its DTMF preference and
                    // dk/dv entries above are still recorded.
                    switch (t) {
                        // Read-only status row. setText is called twice: first with title and
                        // value, then with a translated "Valid" or "Invalid" chosen from "l2".
                        // That second text is what initToggleStatusUI compares later.
                        case "toggle-status":
                            String value1 = jsonObject1.getString("v");
                            ToggleStatusView toggleStatusView = new ToggleStatusView(mContext);
                            toggleStatusView.setText(title, value1);
                            toggleStatusView.setKey(jsonObject1.getString("k"));
                            // Only the exact string "Invalid" selects the invalid text; any other
                            // "l2" value gives "Valid". A missing "l2" throws JSONException.
                            if (jsonObject1.getString("l2").equals("Invalid")) {
                                toggleStatusView.setText(vTouchApp.getTranslation("Invalid"));
                            } else {
                                toggleStatusView.setText(vTouchApp.getTranslation("Valid"));
                            }
                            toggleStatusView.setTextColor(Color.parseColor("#333333"));
                            CollectionUtils.mapTsv.put(jsonObject1.getString("k"), toggleStatusView);
                            layout.addView(toggleStatusView);
                            break;
                        // Colour row: the text colour is set before setInfo, and the raw "v" is
                        // passed with the title.
                        case "Palette":
                            String value0 = jsonObject1.getString("v");
                            PaletteView paletteView = new PaletteView(mContext);
                            paletteView.setInfoColor(Color.parseColor("#333333"));
                            paletteView.setInfo(title, value0);
                            CollectionUtils.mapPv.put(jsonObject1.getString("k"), paletteView);
                            layout.addView(paletteView);
                            break;
                        // Boolean row. "v" must be a JSON boolean or a string
                        // JSONObject.getBoolean accepts, or the loop ends with JSONException. The
                        // CheckBoxViewV3 is stored in the CheckBoxView-typed mapCe that
                        // toggleEvent and initToggleUI walk.
                        case "toggle":
                            CheckBoxViewV3 checkBoxView = new CheckBoxViewV3(mContext);
                            checkBoxView.setK(jsonObject1.getString("k"));
                            checkBoxView.setInfo(vTouchApp.getTranslation(jsonObject1.getString("l")));
                            checkBoxView.setCheck(jsonObject1.getBoolean("v"));
                            CollectionUtils.mapCe.put(jsonObject1.getString("k"), checkBoxView);
                            layout.addView(checkBoxView);
                            break;
                        // Numeric stepper. Value, step, max and min are passed as strings,
                        // untouched, along with the translated "l2", which is left for the view to
                        // use.
                        case "spin":
                            SpinViewV3 spinView = new SpinViewV3(mContext);
                            spinView.setK(jsonObject1.getString("k"));
                            spinView.setTextViewText(title, jsonObject1.getString("v"),
                                    jsonObject1.getString("s"), jsonObject1.getString("max")
                                    , jsonObject1.getString("min"), vTouchApp.getTranslation(jsonObject1.getString("l2")));
                            CollectionUtils.mapSv.put(jsonObject1.getString("k"), spinView);
                            layout.addView(spinView);
                            break;
                        // Text entry row. "max" arrives as a string and is parsed to an int before
                        // it is passed as the length argument of setText.
                        case "entry":
                            String value2 = jsonObject1.getString("v");
                            // Integer.parseInt throws NumberFormatException on a non-numeric
                            // "max". That exception is not a JSONException, so the catch below
                            // does not stop it and it leaves initData.
                            int max = Integer.parseInt(jsonObject1.getString("max"));
                            // An entry is a sub-item when it depends on a toggle ("dk" present)
                            // and the screen was not loaded from the one fixed path. Example: an
                            // item with dk from any other URL gives true; the same item from that
                            // path gives false.
                            boolean isSubitem = jsonObject1.has("dk") && !TextUtils.equals(url, "/api/v1/camera/string/dispaly/get/0/");
                            EntryViewV3 entryView = new EntryViewV3(mContext, isSubitem);
                            entryView.setText(title, value2, max);
                            entryView.setK(jsonObject1.getString("k"));
                            entryView.setInfo(title);
                            CollectionUtils.mapEv.put(jsonObject1.getString("k"), entryView);
                            layout.addView(entryView);
                            break;
                        // Drop-down row. The option labels become the displayed list, the raw "v"
                        // is turned into the label to show as selected, and every option is also
                        // appended to the shared mcbList.
                        case "choice":
                            // Starts as the raw server value, so when no option matches, the
                            // untranslated "v" is shown as the selection.
                            String ss = jsonObject1.getString("v");
                            List<String> list = new ArrayList<>();
                            JSONArray jsonArray1 = jsonObject1.getJSONArray("c");
                            PopWindowViewV3 popWindowView = new PopWindowViewV3(mContext, mContext, jsonObject1.has("dk") && !TextUtils.equals(url, "/api/v1/camera/string/dispaly/get/0/"));
                            popWindowView.setK(jsonObject1.getString("k"));
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject10 = jsonArray1.getJSONObject(j);
                                ChoiceBean choiceBean = new ChoiceBean();
                                choiceBean.setL(vTouchApp.getTranslation(jsonObject10.getString("l")));
                                choiceBean.setO(jsonObject10.getString("o"));
                                // The displayed label is the translated "l", except that an option
                                // whose "o" is "nothing" is listed as the translated "Show
                                // nothing".
                                String s = vTouchApp.getTranslation(jsonObject10.getString("l"));
                                if (jsonObject10.getString("o").equals("nothing")) {
                                    s = vTouchApp.getTranslation("Show nothing");
                                }
                                // The selection can match an option either by its "o" value or by
                                // its raw "l" label. Each match overwrites ss, so the last
                                // matching option wins. Example: v="auto" with options
                                // {l:"Auto",o:"auto"} and {l:"Manual",o:"manual"} gives list
                                // [tr(Auto), tr(Manual)] and ss=tr(Auto).
                                if (jsonObject1.getString("v").equals(jsonObject10.getString("o"))) {
                                    ss = vTouchApp.getTranslation(jsonObject10.getString("l"));
                                }
                                // Matching by raw label assigns s, so here the "Show nothing"
                                // substitution does apply. A match through "o" in the check above
                                // uses the translated "l" instead.
                                if (jsonObject1.getString("v").equals(jsonArray1.getJSONObject(j).getString("l"))) {
                                    ss = s;
                                }

                                // Every option goes into mcbList, including any that the trimming
                                // below hides from the displayed list.
                                CollectionUtils.mcbList.add(choiceBean);
                                list.add(s);
                            }

                            // When the third displayed label is the translated "Upgrade by upload
                            // from browser", only the first two labels are given to the view; the
                            // third and any later options are dropped from display. Example: three
                            // options give two shown. With two or fewer options this check is
                            // skipped.
                            if (list.size() > 2 && (list.get(2)).equals(vTouchApp.getTranslation("Upgrade by upload from browser"))) {
                                Log.d(TAG, "Upgrade browser");
                                List<String> list1 = new ArrayList<>();
                                list1.add(list.get(0));
                                list1.add(list.get(1));
                                popWindowView.setTextViewText(list1, title, ss);
                            } else {
                                popWindowView.setTextViewText(list, title, ss);
                            }

                            CollectionUtils.mapCv.put(jsonObject1.getString("k"), popWindowView);
                            layout.addView(popWindowView);
                            break;
                        // Two hour and minute pairs, read as strings and passed unchanged. A
                        // missing field throws JSONException.
                        case "time-range":
                            String h1 = jsonObject1.getString("h1");
                            String m1 = jsonObject1.getString("m1");
                            String h2 = jsonObject1.getString("h2");
                            String m2 = jsonObject1.getString("m2");
                            TimeRangeViewV3 timeRangeView = new TimeRangeViewV3(mContext);
                            timeRangeView.setText(title, h1, m1, h2, m2);
                            timeRangeView.setK(jsonObject1.getString("k"));
                            CollectionUtils.mapTv.put(jsonObject1.getString("k"), timeRangeView);
                            Log.i(TAG, "time-range: k>> " + jsonObject1.getString("k"));
                            layout.addView(timeRangeView);
                            break;
                        // "v" holds two parts joined by a colon, and it is split at the last
                        // colon. Example: "10:20:30" gives substring1 "10:20" and substring "30".
                        case "range":
                            String s2 = jsonObject1.getString("v");
                            // With no colon, lastIndexOf returns -1; substring(0, -1) then throws
                            // StringIndexOutOfBoundsException, which the JSONException catch does
                            // not stop.
                            int lastIndexOf = s2.lastIndexOf(":");
                            String substring = s2.substring(lastIndexOf + 1);
                            String substring1 = s2.substring(0, lastIndexOf);
                            RangeViewV3 rangeView = new RangeViewV3(mContext);
                            rangeView.setK(jsonObject1.getString("k"));
                            rangeView.setTextView(jsonObject1.getInt("max"), title, substring1, substring);
                            rangeView.setInfo(title);
                            CollectionUtils.mapRv.put(jsonObject1.getString("k"), rangeView);
                            layout.addView(rangeView);
                            break;
                    }

                }
            } catch (JSONException e) {
                // A malformed item ends the loop: rows added before it stay in the layout and the
                // maps, and later items are skipped.
                e.printStackTrace();
            }

        } else {
            // Shown when Util.isEquals rejects the response; no rows are added, but the visibility
            // passes below still run over the existing maps.
            Toast.makeText(mContext, "Request Wrong！", Toast.LENGTH_LONG).show();
        }
        // Order matters. Choice rules run first, then the toggle dependency pass, which can
        // override them for rows with a "dk". initToggleUI sets mIsEnabledSnmp before
        // initToggleStatusUI calls SnmpTraverse(false). Listeners are attached only after the
        // starting visibility is set.
        initChoiceUI();
        initToggleUI();
        initToggleStatusUI();
        initEvent();
    }

    /**
     * Same build as the one-argument initData, with these differences: HDMI labels come from
     * string resources, the entry and choice sub-item flag is just whether "dk" is present, choice
     * rows get aBoolean and no option trimming, range rows use RangeView, and status rows keep
     * their default text colour.
     */
    private void initData(JSONObject response, Boolean aBoolean) {

        if (Util.isEquals(response)) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                JSONObject mjSonObj;
                CollectionUtils.mcbList.clear();
                for (int t = 0; t < jsonArray.length(); t++) {
                    mjSonObj = jsonArray.getJSONObject(t);
                    String type = mjSonObj.getString("t");
                    // The labels "HDMI-OUT2-MODE" and "HDMI-OUT2" take their titles from string
                    // resources, and Constants.isNewC10() chooses between the two resource
                    // variants. Every other label is translated as usual. The colon is appended in
                    // every case.
                    String title = (TextUtils.equals(mjSonObj.getString("l"), "HDMI-OUT2-MODE") ? (Constants.isNewC10() ? mContext.getString(R.string.hdmi2_3_mode) : mContext.getString(R.string.hdmi2_mode)) : TextUtils.equals(mjSonObj.getString("l"), "HDMI-OUT2") ? (Constants.isNewC10() ? mContext.getString(R.string.hdmi2_3_out) : mContext.getString(R.string.hdmi2_out)) : vTouchApp.getTranslation(mjSonObj.getString("l"))) + ":";
                    if (mjSonObj.getString("k").equals("display-dtmf-keyboard")) {
                        PrefsTool.put("IS_ENABLE_DTMF", mjSonObj.getBoolean("v"));
                        LogTool.e(TAG, "onResponse:95 " + mjSonObj.getBoolean("v"));
                    }
                    //map　根据对应字符串获取状态名称
                    if (mjSonObj.has("dk")) {
                        CollectionUtils.mapStr.put(mjSonObj.getString("k"), mjSonObj.getString("dk"));
                        CollectionUtils.mapDv.put(mjSonObj.getString("k"), mjSonObj.getString("dv"));
                    }
                    switch (type) {
                        case "spin":
                            SpinViewV3 spinView = new SpinViewV3(mContext);
                            spinView.setK(mjSonObj.getString("k"));//key
                            spinView.setTextViewText(title, mjSonObj.getString("v"),
                                    mjSonObj.getString("s"), mjSonObj.getString("max")
                                    , mjSonObj.getString("min"), vTouchApp.getTranslation(mjSonObj.getString("l2")));
                            CollectionUtils.mapSv.put(mjSonObj.getString("k"), spinView);
                            layout.addView(spinView);
                            break;
                        case "toggle":
                            CheckBoxViewV3 checkBox = new CheckBoxViewV3(mContext);
                            checkBox.setK(mjSonObj.getString("k"));
                            checkBox.setInfo(vTouchApp.getTranslation(mjSonObj.getString("l")));
                            checkBox.setCheck(mjSonObj.getBoolean("v"));
                            CollectionUtils.mapCe.put(mjSonObj.getString("k"), checkBox);
                            layout.addView(checkBox);
                            break;
                        case "entry":
                            String string = mjSonObj.getString("v");
                            int max = Integer.parseInt(mjSonObj.getString("max"));
                            // Unlike the one-argument build, any entry with "dk" is a sub-item,
                            // whatever the URL.
                            EntryViewV3 entry = new EntryViewV3(mContext, mjSonObj.has("dk"));
                            entry.setText(title, string, max);
                            entry.setK(mjSonObj.getString("k"));
                            entry.setInfo(title);
                            CollectionUtils.mapEv.put(mjSonObj.getString("k"), entry);
                            layout.addView(entry);
                            break;
                        case "choice":
                            String string1 = mjSonObj.getString("v");
                            JSONArray jsonArray1 = mjSonObj.getJSONArray("c");
                            // Same rule as the entry above: the sub-item flag is just whether "dk"
                            // is present.
                            PopWindowViewV3 mCEnableChoice = new PopWindowViewV3(mContext, mContext, mjSonObj.has("dk"));
                            mCEnableChoice.setK(mjSonObj.getString("k"));
                            List<String> list = new ArrayList<>();

                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
                                ChoiceBean choiceBean = new ChoiceBean();
                                choiceBean.setL(vTouchApp.getTranslation(jsonObject2.getString("l")));
                                choiceBean.setO(jsonObject2.getString("o"));
                                String s1 = vTouchApp.getTranslation(jsonObject2.getString("l"));
                                if (jsonObject2.getString("o").equals("nothing")) {
                                    s1 = vTouchApp.getTranslation("Show nothing");
                                }
                                if (mjSonObj.getString("v").equals(jsonObject2.getString("o"))) {
                                    string1 = vTouchApp.getTranslation(jsonObject2.getString("l"));
                                }
                                if (mjSonObj.getString("v").equals(jsonArray1.getJSONObject(i).getString("l"))) {
                                    string1 = s1;
                                }
                                CollectionUtils.mcbList.add(choiceBean);

                                list.add(s1);
                            }
                            // aBoolean goes only to choice rows, through the four-argument
                            // setTextViewText. All options are shown here, with no browser-upload
                            // trimming.
                            mCEnableChoice.setTextViewText(list, title, string1, aBoolean);
                            CollectionUtils.mapCv.put(mjSonObj.getString("k"), mCEnableChoice);
                            layout.addView(mCEnableChoice);

                            break;
                        case "time-range":
                            String h1 = mjSonObj.getString("h1");
                            String m1 = mjSonObj.getString("m1");
                            String h2 = mjSonObj.getString("h2");
                            String m2 = mjSonObj.getString("m2");
                            TimeRangeViewV3 timeRangeView = new TimeRangeViewV3(mContext);
                            timeRangeView.setText(title, h1, m1, h2, m2);
                            timeRangeView.setK(mjSonObj.getString("k"));
                            CollectionUtils.mapTv.put(mjSonObj.getString("k"), timeRangeView);
                            layout.addView(timeRangeView);
                            break;
                        case "toggle-status":
                            String s = mjSonObj.getString("v");
                            ToggleStatusView toggleStatusView = new ToggleStatusView(mContext);
                            toggleStatusView.setText(title, s);
                            toggleStatusView.setKey(mjSonObj.getString("k"));
                            if (mjSonObj.getString("l2").equals("Invalid")) {
                                toggleStatusView.setText(vTouchApp.getTranslation("Invalid"));
                            } else {
                                toggleStatusView.setText(vTouchApp.getTranslation("Valid"));
                            }
                            CollectionUtils.mapTsv.put(mjSonObj.getString("k"), toggleStatusView);
                            layout.addView(toggleStatusView);
                            break;
                        case "Palette":
                            String s0 = mjSonObj.getString("v");
                            PaletteView paletteView = new PaletteView(mContext);
                            paletteView.setInfoColor(Color.parseColor("#333333"));
                            paletteView.setInfo(title, s0);
                            CollectionUtils.mapPv.put(mjSonObj.getString("k"), paletteView);
                            layout.addView(paletteView);
                            break;
                        case "range":
                            String string0 = mjSonObj.getString("v");
                            int i = string0.lastIndexOf(":");
                            String substring = string0.substring(i + 1);
                            String substring1 = string0.substring(0, i);
                            // This build uses the plain RangeView instead of RangeViewV3, with the
                            // same last-colon split of "v" and the same setK, setTextView and
                            // setInfo calls.
                            RangeView rangeView = new RangeView(mContext);
                            rangeView.setK(mjSonObj.getString("k"));
                            rangeView.setTextView(mjSonObj.getInt("max"), title, substring1, substring);
                            rangeView.setInfo(title);
                            CollectionUtils.mapRv.put(mjSonObj.getString("k"), rangeView);
                            layout.addView(rangeView);
                            break;
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(mContext, "Request Wrong！", Toast.LENGTH_LONG).show();
        }
        initChoiceUI();
        initToggleUI();
        initToggleStatusUI();
        initEvent();
    }

    /**
     * Toggle listeners are attached before choice listeners. Both read the static maps filled
     * during the build, so the listeners only cover rows that exist when this runs.
     */
    private void initEvent() {
        toggleEvent();
        choiceEvent();
    }

    /**
     * Sends the fan mode chosen in the fan-control-mode row. It is called only from that row's
     * listener, so the row exists when it runs.
     */
    private void saveFanModeRequest() {

        List<JSONObject> list = new ArrayList<>();
        // The initial "auto" is always overwritten below: the translated "Auto" text gives "auto",
        // and any other text gives "manual".
        String s = "auto";
        if (CollectionUtils.mapCv.get("fan-control-mode").getText().equals(vTouchApp.getTranslation("Auto"))) {
            s = "auto";
        } else {
            s = "manual";
        }
        // The body is a JSON array with a single element built by RequestParams.send_ss from the
        // key and the mode string.
        list.add(RequestParams.send_ss("fan-control-mode", s));
        JSONArray jsonArray = new JSONArray(list);
        // The result is only logged. A failure does not roll back the choice on screen, so the row
        // can differ from the device's setting.
        APIRequest.getInstance().RequestPOST("/api/v1/camera/fan/control/set/", jsonArray, new OnDisposeDataListener() {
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

    /**
     * Sends the current pwm-rate stepper value to the same fan endpoint that the mode uses.
     */
    private void savePwmValRequest() {

        List<JSONObject> list = new ArrayList<>();
        // The stepper text holds a percent sign, which is stripped before parsing. Example: "45%"
        // sends 45. Text that is still non-numeric after stripping makes Integer.parseInt throw
        // inside the listener.
        list.add(RequestParams.send_si("pwm-rate", Integer.parseInt(CollectionUtils.mapSv.get("pwm-rate").getText().replaceAll("%", ""))));
        JSONArray jsonArray = new JSONArray(list);
        APIRequest.getInstance().RequestPOST("/api/v1/camera/fan/control/set/", jsonArray, new OnDisposeDataListener() {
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

    /**
     * Each block first checks that its controlling row exists and then attaches a listener that
     * re-applies a visibility rule when the choice changes. The rows it shows or hides can be
     * absent; isVisibility skips null views.
     */
    private void choiceEvent() {
        if (CollectionUtils.mapSv.get("pwm-rate") != null) {
            // Every amount change posts the new rate at once; nothing batches or debounces the
            // requests.
            CollectionUtils.mapSv.get("pwm-rate").setOnAmountChangeListener(new SpinView.OnAmountChangeListener() {
                @Override
                public void onAmountChange() {
                    GetCommonRequestV3.this.savePwmValRequest();
                }
            });
        }
        if (CollectionUtils.mapCv.get("manu-choice-mode") != null) {
            // H.323 shows the record-server rows and hides the RTMP rows; RTMP does the reverse.
            // Any other text leaves all visibility as it was.
            CollectionUtils.mapCv.get("manu-choice-mode").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {

                    if (CollectionUtils.mapCv.get("manu-choice-mode").getText().equals(vTouchApp.getTranslation("H.323"))) {
                        isVisibility(CollectionUtils.mapEv.get("record-server-address"), true);
                        isVisibility(CollectionUtils.mapCv.get("remote-record-source"), true);
                        isVisibility(CollectionUtils.mapCe.get("auto-record-remote"), true);
                        isVisibility(CollectionUtils.mapEv.get("rtmp-server-address"), false);
                        isVisibility(CollectionUtils.mapCv.get("audio-choice-mode"), false);
                        isVisibility(CollectionUtils.mapCe.get("auto-complete-addr"), false);
                        isVisibility(CollectionUtils.mapCv.get("rtmp-source"), false);
                        isVisibility(CollectionUtils.mapCv.get("rtmp-mode"), false);
                        isVisibility(CollectionUtils.mapCv.get("rtmp-resolution"), false);
                        isVisibility(CollectionUtils.mapSv.get("rtmp-bit-rate"), false);
                    } else if (CollectionUtils.mapCv.get("manu-choice-mode").getText().equals(vTouchApp.getTranslation("RTMP"))) {
                        isVisibility(CollectionUtils.mapEv.get("record-server-address"), false);
                        isVisibility(CollectionUtils.mapCv.get("remote-record-source"), false);
                        isVisibility(CollectionUtils.mapCe.get("auto-record-remote"), false);
                        isVisibility(CollectionUtils.mapCe.get("auto-complete-addr"), true);
                        isVisibility(CollectionUtils.mapEv.get("rtmp-server-address"), true);
                        isVisibility(CollectionUtils.mapCv.get("audio-choice-mode"), true);
                        isVisibility(CollectionUtils.mapCv.get("rtmp-source"), true);
                        isVisibility(CollectionUtils.mapCv.get("rtmp-mode"), true);
                        isVisibility(CollectionUtils.mapCv.get("rtmp-resolution"), true);
                        isVisibility(CollectionUtils.mapSv.get("rtmp-bit-rate"), true);
                    }
                }
            });
        }
        if (CollectionUtils.mapCv.get("fan-control-mode") != null) {
            // Fan choice: "Auto" hides the manual pwm-rate stepper, and any other text shows it.
            // The new mode is then posted.
            CollectionUtils.mapCv.get("fan-control-mode").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {

                    if (CollectionUtils.mapCv.get("fan-control-mode").getText().equals(vTouchApp.getTranslation("Auto"))) {
                        isVisibility(CollectionUtils.mapSv.get("pwm-rate"), false);
                    } else {
                        isVisibility(CollectionUtils.mapSv.get("pwm-rate"), true);
                    }

                    // The save runs after the visibility change and on every change event, even
                    // when the text is the same as before.
                    GetCommonRequestV3.this.saveFanModeRequest();

                }
            });
        }
        if (CollectionUtils.mapCv.get("mode") != null) {
            // Firmware upgrade source: only "Upgrade from USB storage" hides the http-url entry;
            // every other choice shows it. This rule does not consult the "enable" toggle.
            CollectionUtils.mapCv.get("mode").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (CollectionUtils.mapCv.get("mode").getText().equals(vTouchApp.getTranslation("Upgrade from USB storage"))) {
                        isVisibility(CollectionUtils.mapEv.get("http-url"), false);
                    } else {
                        isVisibility(CollectionUtils.mapEv.get("http-url"), true);
                    }
                }
            });
        }
        if (CollectionUtils.mapCv.get("nat-mode") != null) {
            // Fixed NAT shows the NAT address entry and its auto-update toggle; every other NAT
            // mode hides both.
            CollectionUtils.mapCv.get("nat-mode").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (CollectionUtils.mapCv.get("nat-mode").getText().equals(vTouchApp.getTranslation("Fixed NAT"))) {
                        isVisibility(CollectionUtils.mapEv.get("nat-ip"), true);
                        isVisibility(CollectionUtils.mapCe.get("enable-auto-update-nat-ip"), true);
                    } else {
                        isVisibility(CollectionUtils.mapEv.get("nat-ip"), false);
                        isVisibility(CollectionUtils.mapCe.get("enable-auto-update-nat-ip"), false);
                    }
                }
            });
        }
        if (CollectionUtils.mapCv.get("p2p-vpn-mode") != null) {
            // Client shows all five VPN rows and Off hides all five. Server keeps only the local
            // address and netmask. Any other text changes nothing.
            CollectionUtils.mapCv.get("p2p-vpn-mode").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (CollectionUtils.mapCv.get("p2p-vpn-mode").getText().equals(vTouchApp.getTranslation("Client"))) {
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-peer"), true);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-username"), true);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-password"), true);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-ip"), true);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-netmask"), true);
                    } else if (CollectionUtils.mapCv.get("p2p-vpn-mode").getText().equals(vTouchApp.getTranslation("Off"))) {
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-peer"), false);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-username"), false);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-password"), false);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-ip"), false);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-netmask"), false);
                    } else if (CollectionUtils.mapCv.get("p2p-vpn-mode").getText().equals(vTouchApp.getTranslation("Server"))) {
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-peer"), false);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-username"), false);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-password"), false);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-ip"), true);
                        isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-netmask"), true);
                    }

                }
            });
        }
        if (CollectionUtils.mapCv.get("type-of-service") != null) {
            // IP Precedence shows the three precedence steppers and hides the three DiffServ
            // steppers; DiffServ does the reverse. Other values change nothing.
            CollectionUtils.mapCv.get("type-of-service").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (CollectionUtils.mapCv.get("type-of-service").getText().equals(vTouchApp.getTranslation("IP Precedence"))) {
                        isVisibility(CollectionUtils.mapSv.get("audio-tos-field-ip-precedence"), true);
                        isVisibility(CollectionUtils.mapSv.get("video-tos-field-ip-precedence"), true);
                        isVisibility(CollectionUtils.mapSv.get("control-tos-field-ip-precedence"), true);
                        isVisibility(CollectionUtils.mapSv.get("audio-tos-field-diffserv"), false);
                        isVisibility(CollectionUtils.mapSv.get("video-tos-field-diffserv"), false);
                        isVisibility(CollectionUtils.mapSv.get("control-tos-field-diffserv"), false);
                    } else if (CollectionUtils.mapCv.get("type-of-service").getText().equals(vTouchApp.getTranslation("DiffServ"))) {
                        isVisibility(CollectionUtils.mapSv.get("audio-tos-field-ip-precedence"), false);
                        isVisibility(CollectionUtils.mapSv.get("video-tos-field-ip-precedence"), false);
                        isVisibility(CollectionUtils.mapSv.get("control-tos-field-ip-precedence"), false);
                        isVisibility(CollectionUtils.mapSv.get("audio-tos-field-diffserv"), true);
                        isVisibility(CollectionUtils.mapSv.get("video-tos-field-diffserv"), true);
                        isVisibility(CollectionUtils.mapSv.get("control-tos-field-diffserv"), true);
                    }

                }
            });
        }
        if (CollectionUtils.mapCv.get("snmp-version") != null) {
            // SNMP v1 and v2c hide the five v3 credential rows; v3 shows them. Unlike
            // SnmpTraverse, this listener does not check mIsEnabledSnmp.
            CollectionUtils.mapCv.get("snmp-version").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if (CollectionUtils.mapCv.get("snmp-version").getText().equals(vTouchApp.getTranslation(V2C)) || CollectionUtils.mapCv.get("snmp-version").getText().equals(vTouchApp.getTranslation(V1))) {
                        isVisibility(CollectionUtils.mapEv.get("v3-user-name"), false);
                        isVisibility(CollectionUtils.mapCv.get("v3-auth-algorithm"), false);
                        isVisibility(CollectionUtils.mapEv.get("v3-auth-password"), false);
                        isVisibility(CollectionUtils.mapCv.get("v3-encrypt-algorithm"), false);
                        isVisibility(CollectionUtils.mapEv.get("v3-encrypt-password"), false);
                    } else if (CollectionUtils.mapCv.get("snmp-version").getText().equals(vTouchApp.getTranslation(V3))) {
                        isVisibility(CollectionUtils.mapEv.get("v3-user-name"), true);
                        isVisibility(CollectionUtils.mapCv.get("v3-auth-algorithm"), true);
                        isVisibility(CollectionUtils.mapEv.get("v3-auth-password"), true);
                        isVisibility(CollectionUtils.mapCv.get("v3-encrypt-algorithm"), true);
                        isVisibility(CollectionUtils.mapEv.get("v3-encrypt-password"), true);
                    }
                }
            });
        }
    }

    private void toggleEvent() {
        for (Map.Entry<String, CheckBoxView> entry : CollectionUtils.mapCe.entrySet()) {
            // The shared listener for every toggle. When a toggle changes, each row whose "dk"
            // names that toggle gets its visibility re-applied through initTgShow. Afterwards
            // SnmpTraverse(true) runs, and that call can only hide the v3 rows, never show them.
            entry.getValue().setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged() {
                    // Finds the dependent rows of the changed toggle: a mapStr entry whose value
                    // equals the toggle's key has the dependent's key as its own key.
                    for (Map.Entry<String, String> entryStr : CollectionUtils.mapStr.entrySet()) {
                        if (entryStr.getValue().equals(entry.getKey())) {
                            // Walking all of mapDv and requiring an equal key only picks out the
                            // dependent's own "dv" entry. The inner loops then look the dependent
                            // up in each view map.
                            for (Map.Entry<String, String> entry1 : CollectionUtils.mapDv.entrySet()) {
                                for (Map.Entry<String, CheckBoxView> entryToggle : CollectionUtils.mapCe.entrySet()) {
                                    // Dependents are looked up in the toggle, entry, spin, choice,
                                    // time-range and palette maps. Range rows (mapRv) and status
                                    // rows (mapTsv) are never shown or hidden by a toggle.
                                    if (entryStr.getKey().equals(entryToggle.getKey()) && entry1.getKey().equals(entryToggle.getKey())) {
                                        initTgShow(entry1, entry, CollectionUtils.mapCe.get(entryStr.getKey()));
                                    }
                                }

                                for (Map.Entry<String, EntryView> entryEntry : CollectionUtils.mapEv.entrySet()) {
                                    if (entryStr.getKey().equals(entryEntry.getKey()) && entry1.getKey().equals(entryEntry.getKey())) {
                                        initTgShow(entry1, entry, CollectionUtils.mapEv.get(entryStr.getKey()));
                                    }
                                }

                                for (Map.Entry<String, SpinView> entrySpin : CollectionUtils.mapSv.entrySet()) {
                                    if (entryStr.getKey().equals(entrySpin.getKey()) && entry1.getKey().equals(entrySpin.getKey())) {
                                        initTgShow(entry1, entry, CollectionUtils.mapSv.get(entryStr.getKey()));
                                    }
                                }
                                for (Map.Entry<String, PopWindowView> entryPopWindow : CollectionUtils.mapCv.entrySet()) {
                                    if (entryStr.getKey().equals(entryPopWindow.getKey()) && entry1.getKey().equals(entryPopWindow.getKey())) {
                                        initTgShow(entry1, entry, CollectionUtils.mapCv.get(entryStr.getKey()));
                                    }
                                }
                                for (Map.Entry<String, TimeRangeView> entryPopWindow : CollectionUtils.mapTv.entrySet()) {
                                    if (entryStr.getKey().equals(entryPopWindow.getKey()) && entry1.getKey().equals(entryPopWindow.getKey())) {
                                        initTgShow(entry1, entry, CollectionUtils.mapTv.get(entryStr.getKey()));
                                    }
                                }
                                for (Map.Entry<String, PaletteView> entryPopWindow : CollectionUtils.mapPv.entrySet()) {
                                    if (entryStr.getKey().equals(entryPopWindow.getKey()) && entry1.getKey().equals(entryPopWindow.getKey())) {
                                        initTgShow(entry1, entry, CollectionUtils.mapPv.get(entryStr.getKey()));
                                    }
                                }
                            }
                        }
                    }
                    //snmp
                    SnmpTraverse(true);
                }
            });
        }

        // These listeners are set after the generic loop above and on views the loop already
        // reached.
        if (CollectionUtils.mapCe.get("timed-power-on-off") != null) {
            CollectionUtils.mapCe.get("timed-power-on-off").setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged() {
                    // The global flag follows the toggle's text. Every time-range row is shown or
                    // hidden with it, not just those that name this toggle in "dk".
                    Constants.TIME_POWER_ON_OFF = TextUtils.equals(CollectionUtils.mapCe.get("timed-power-on-off").getText(), "true");
                    if (Constants.TIME_POWER_ON_OFF) {
                        for (Map.Entry<String, TimeRangeView> entryPopWindow : CollectionUtils.mapTv.entrySet()) {
                            entryPopWindow.getValue().setVisibility(View.VISIBLE);
                        }
                    } else {
                        for (Map.Entry<String, TimeRangeView> entryPopWindow : CollectionUtils.mapTv.entrySet()) {
                            entryPopWindow.getValue().setVisibility(View.GONE);
                        }
                    }
                    Log.i(TAG, "onCheckedChanged: timed-power-on-off>> " + Constants.TIME_POWER_ON_OFF);
                }
            });
        }

        // At build time this only shows mcu-videoin when the toggle is "true". Hiding the row when
        // it is false is left to initToggleUI.
        if (CollectionUtils.mapCe.get("enable-mcu") != null) {

            if (CollectionUtils.mapCe.get("enable-mcu").getText().equals("true")) {
                isVisibility(CollectionUtils.mapCv.get("mcu-videoin"), true);
            }

            // After the build, mcu-videoin follows this toggle directly.
            CollectionUtils.mapCe.get("enable-mcu").setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged() {
                    if (CollectionUtils.mapCe.get("enable-mcu").getText().equals("true")) {
                        isVisibility(CollectionUtils.mapCv.get("mcu-videoin"), true);
                    } else {
                        isVisibility(CollectionUtils.mapCv.get("mcu-videoin"), false);
                    }
                }
            });
        }


        // enable-try-out-mcu drives the same mcu-videoin row as enable-mcu, so whichever of the
        // two last changed decides its visibility.
        if (CollectionUtils.mapCe.get("enable-try-out-mcu") != null) {
            if (CollectionUtils.mapCe.get("enable-try-out-mcu").getText().equals("true")) {
                isVisibility(CollectionUtils.mapCv.get("mcu-videoin"), true);
            }
            CollectionUtils.mapCe.get("enable-try-out-mcu").setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged() {
                    if (CollectionUtils.mapCe.get("enable-try-out-mcu").getText().equals("true")) {
                        isVisibility(CollectionUtils.mapCv.get("mcu-videoin"), true);
                    } else {
                        isVisibility(CollectionUtils.mapCv.get("mcu-videoin"), false);
                    }
                }
            });
        }

        // Firmware auto-upgrade group. At build time, only the "true" case is applied, showing the
        // dependent rows.
        if (CollectionUtils.mapCe.get("enable") != null) {

            if (CollectionUtils.mapCe.get("enable").getText().equals("true")) {
                isVisibility(CollectionUtils.mapCe.get("enable"), true);
                isVisibility(CollectionUtils.mapCe.get("enable-check-on-startup"), true);
                isVisibility(CollectionUtils.mapCe.get("force-upgrade"), true);
                isVisibility(CollectionUtils.mapCv.get("mode"), true);
                // The http-url entry shows only when the mode row reads the translated "Upgrade
                // from http server". This reads the mode row's text directly, so that row is
                // expected here.
                isVisibility(CollectionUtils.mapEv.get("http-url"), CollectionUtils.mapCv.get("mode").getText().equals(vTouchApp.getTranslation("Upgrade from http server")));
                isVisibility(CollectionUtils.mapCe.get("check-now"), true);
            }

            // Every row in the group follows the toggle. http-url also needs the http mode.
            // Example: enabled with USB mode selected leaves http-url hidden.
            CollectionUtils.mapCe.get("enable").setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged() {

                    isVisibility(CollectionUtils.mapCe.get("enable-check-on-startup"), CollectionUtils.mapCe.get("enable").getText().equals("true"));
                    isVisibility(CollectionUtils.mapCe.get("force-upgrade"), CollectionUtils.mapCe.get("enable").getText().equals("true"));
                    isVisibility(CollectionUtils.mapCv.get("mode"), CollectionUtils.mapCe.get("enable").getText().equals("true"));
                    isVisibility(CollectionUtils.mapEv.get("http-url"), CollectionUtils.mapCe.get("enable").getText().equals("true") && CollectionUtils.mapCv.get("mode").getText().equals(vTouchApp.getTranslation("Upgrade from http server")));
                    isVisibility(CollectionUtils.mapCe.get("check-now"), CollectionUtils.mapCe.get("enable").getText().equals("true"));

                }
            });
        }
    }

    /**
     * Sets one dependent view's visibility. The entry argument carries the dependent's key and its
     * "dv"; entryStr carries the controlling toggle. The view shows when the toggle's text matches
     * "dv" and hides when it does not. One exception: http-password stays visible while "dv" is
     * "true".
     */
    private void initTgShow(Map.Entry<String, String> entry, Map.Entry<String, CheckBoxView> entryStr, View view) {
        // Example: dv "true" and toggle "true" gives VISIBLE. dv "false" and toggle "false" gives
        // VISIBLE. dv "true" and toggle "false" gives GONE unless the key is http-password.
        if (entry.getValue().equals("true")) {
            if (entryStr.getValue().getText().equals("true")) {
                view.setVisibility(View.VISIBLE);
            } else if (entry.getKey().equals("http-password")) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else if (entryStr.getValue().getText().equals("false")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The build-time version of the generic toggle listener: for each toggle, it applies
     * initTgShow to every row that depends on it. Along the way it fixes mcu-videoin, records
     * mIsEnabledSnmp and sets the timed power flag. It does not attach any listener.
     */
    private void initToggleUI() {
        for (Map.Entry<String, CheckBoxView> entryStr : CollectionUtils.mapCe.entrySet()) {
            // The matching is the same as in toggleEvent: first the mapStr entries that point to
            // this toggle, then the dependent's "dv" from mapDv, then the dependent's view in each
            // map.
            for (Map.Entry<String, String> entry : CollectionUtils.mapStr.entrySet()) {
                if (entry.getValue().equals(entryStr.getKey())) {
                    for (Map.Entry<String, String> entry1 : CollectionUtils.mapDv.entrySet()) {
                        for (Map.Entry<String, CheckBoxView> entryToggle : CollectionUtils.mapCe.entrySet()) {
                            if(entry.getKey().equals(entryToggle.getKey())&&entry1.getKey().equals(entryToggle.getKey())){
                                initTgShow(entry1,entryStr,CollectionUtils.mapCe.get(entry.getKey()));
                            }

                        }
                        for (Map.Entry<String, EntryView> entryEntry : CollectionUtils.mapEv.entrySet()) {
                            if(entry.getKey().equals(entryEntry.getKey())&&entry1.getKey().equals(entryEntry.getKey())){
                                initTgShow(entry1,entryStr,CollectionUtils.mapEv.get(entry.getKey()));
                            }

                        }

                        for (Map.Entry<String, SpinView> entrySpin : CollectionUtils.mapSv.entrySet()) {
                            if(entry.getKey().equals(entrySpin.getKey())&&entry1.getKey().equals(entrySpin.getKey())){
                                initTgShow(entry1,entryStr,CollectionUtils.mapSv.get(entry.getKey()));
                            }

                        }
                        for (Map.Entry<String, PopWindowView> entryPopWindow : CollectionUtils.mapCv.entrySet()) {
                            if(entry.getKey().equals(entryPopWindow.getKey())&&entry1.getKey().equals(entryPopWindow.getKey())){
                                initTgShow(entry1,entryStr,CollectionUtils.mapCv.get(entry.getKey()));
                            }

                        }

                        for (Map.Entry<String, TimeRangeView> entryPopWindow : CollectionUtils.mapTv.entrySet()) {
                            if(entry.getKey().equals(entryPopWindow.getKey())&&entry1.getKey().equals(entryPopWindow.getKey())){
                                initTgShow(entry1,entryStr,CollectionUtils.mapTv.get(entry.getKey()));
                            }

                        }

                        for (Map.Entry<String, PaletteView> entryPopWindow : CollectionUtils.mapPv.entrySet()) {
                            if(entry.getKey().equals(entryPopWindow.getKey())&&entry1.getKey().equals(entryPopWindow.getKey())){
                                initTgShow(entry1,entryStr,CollectionUtils.mapPv.get(entry.getKey()));
                            }

                        }
                    }
                }
            }

            // This runs inside the loop, once per toggle, with the same result each time. When an
            // enable-try-out-mcu toggle exists, it alone decides mcu-videoin here, and
            // enable-mcu's value is ignored.
            if (CollectionUtils.mapCe.get("enable-try-out-mcu") != null) {
                if (CollectionUtils.mapCe.get("enable-try-out-mcu").getText().equals("true")) {
                    isVisibility(CollectionUtils.mapCv.get("mcu-videoin"), true);
                } else {
                    isVisibility(CollectionUtils.mapCv.get("mcu-videoin"), false);
                }
            } else {
                // Only consulted when no try-out toggle is registered, and only when the current
                // loop entry is enable-mcu itself.
                if (entryStr.getKey().equals("enable-mcu")) {

                    if (entryStr.getValue().getText().equals("true")) {
                        LogTool.d(TAG, "enable-mcu....2");
                        isVisibility(CollectionUtils.mapCv.get("mcu-videoin"), true);
                    } else {
                        isVisibility(CollectionUtils.mapCv.get("mcu-videoin"), false);
                    }
                }
            }

            // The only place mIsEnabledSnmp is set. SnmpTraverse(false) later uses it to decide
            // whether v3 rows may be shown.
            if (entryStr.getKey().equals("enable-snmp")) {

                if (entryStr.getValue().getText().equals("true")) {
                    mIsEnabledSnmp = true;
                    LogTool.e(TAG, "enable-snmp....true");
                } else {
                    mIsEnabledSnmp = false;
                    LogTool.e(TAG, "enable-snmp....false");
                }
            }
            // Sets the global flag only. The time-range rows keep whatever visibility initTgShow
            // or their defaults gave them until the toggle changes.
            if (TextUtils.equals(entryStr.getKey(), "timed-power-on-off")) {
                Constants.TIME_POWER_ON_OFF = TextUtils.equals(entryStr.getValue().getText(), "true");
                Log.i(TAG, "toggle: timed-power-on-off>> " + Constants.TIME_POWER_ON_OFF);
            }

        }
    }

    /**
     * Null-safe visibility setter: a missing row is skipped. false maps to GONE, not INVISIBLE, so
     * a hidden row also gives up its space in the layout.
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
     * Starting visibility for rows governed by a choice row. It applies the same rules as the
     * listeners in choiceEvent for manu-choice-mode, fan-control-mode, nat-mode, p2p-vpn-mode and
     * type-of-service. It does not post the fan mode, and it leaves the "mode" and "snmp-version"
     * rows to other passes.
     */
    private void initChoiceUI() {
        for (Map.Entry<String, PopWindowView> entry : CollectionUtils.mapCv.entrySet()) {
            // Text matching neither H.323 nor RTMP leaves the related rows in whatever state they
            // already had.
            if (entry.getKey().equals("manu-choice-mode")) {
                if (entry.getValue().getText().equals(vTouchApp.getTranslation("H.323"))) {
                    isVisibility(CollectionUtils.mapEv.get("record-server-address"), true);
                    isVisibility(CollectionUtils.mapCv.get("remote-record-source"), true);
                    isVisibility(CollectionUtils.mapCe.get("auto-record-remote"), true);

                    isVisibility(CollectionUtils.mapCe.get("auto-complete-addr"), false);
                    isVisibility(CollectionUtils.mapEv.get("rtmp-server-address"), false);

                    isVisibility(CollectionUtils.mapCv.get("audio-choice-mode"), false);
                    isVisibility(CollectionUtils.mapCv.get("rtmp-source"), false);
                    isVisibility(CollectionUtils.mapCv.get("rtmp-mode"), false);
                    isVisibility(CollectionUtils.mapCv.get("rtmp-resolution"), false);
                    isVisibility(CollectionUtils.mapSv.get("rtmp-bit-rate"), false);

                } else if (entry.getValue().getText().equals(vTouchApp.getTranslation("RTMP"))) {
                    isVisibility(CollectionUtils.mapEv.get("record-server-address"), false);
                    isVisibility(CollectionUtils.mapCv.get("remote-record-source"), false);
                    isVisibility(CollectionUtils.mapCe.get("auto-record-remote"), false);

                    isVisibility(CollectionUtils.mapCe.get("auto-complete-addr"), true);
                    isVisibility(CollectionUtils.mapEv.get("rtmp-server-address"), true);

                    isVisibility(CollectionUtils.mapCv.get("audio-choice-mode"), true);
                    isVisibility(CollectionUtils.mapCv.get("rtmp-source"), true);
                    isVisibility(CollectionUtils.mapCv.get("rtmp-mode"), true);
                    isVisibility(CollectionUtils.mapCv.get("rtmp-resolution"), true);
                    isVisibility(CollectionUtils.mapSv.get("rtmp-bit-rate"), true);
                }
            }

            // The pwm-rate stepper is hidden in Auto mode and shown for every other fan mode text.
            if (entry.getKey().equals("fan-control-mode")) {
                if (entry.getValue().getText().equals(vTouchApp.getTranslation("Auto"))) {
                    isVisibility(CollectionUtils.mapSv.get("pwm-rate"), false);
                } else {
                    isVisibility(CollectionUtils.mapSv.get("pwm-rate"), true);
                }
            }
            // Same rule as the nat-mode listener: only Fixed NAT shows the NAT address and its
            // auto-update toggle.
            if (entry.getKey().equals("nat-mode")) {
                if (entry.getValue().getText().equals(vTouchApp.getTranslation("Fixed NAT"))) {
                    isVisibility(CollectionUtils.mapEv.get("nat-ip"), true);
                    isVisibility(CollectionUtils.mapCe.get("enable-auto-update-nat-ip"), true);
                } else {
                    isVisibility(CollectionUtils.mapEv.get("nat-ip"), false);
                    isVisibility(CollectionUtils.mapCe.get("enable-auto-update-nat-ip"), false);
                }
            }
            // Same three cases as the p2p-vpn-mode listener; any other text changes nothing.
            if (entry.getKey().equals("p2p-vpn-mode")) {
                if (entry.getValue().getText().equals(vTouchApp.getTranslation("Client"))) {
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-peer"), true);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-username"), true);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-password"), true);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-ip"), true);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-netmask"), true);
                } else if (entry.getValue().getText().equals(vTouchApp.getTranslation("Off"))) {
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-peer"), false);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-username"), false);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-password"), false);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-ip"), false);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-netmask"), false);
                } else if (entry.getValue().getText().equals(vTouchApp.getTranslation("Server"))) {
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-peer"), false);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-username"), false);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-password"), false);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-ip"), true);
                    isVisibility(CollectionUtils.mapEv.get("p2p-vpn-local-netmask"), true);
                }
            }
            // Same rule as the type-of-service listener: one group of three steppers is shown and
            // the other hidden.
            if (entry.getKey().equals("type-of-service")) {
                if (entry.getValue().getText().equals(vTouchApp.getTranslation("IP Precedence"))) {
                    isVisibility(CollectionUtils.mapSv.get("audio-tos-field-ip-precedence"), true);
                    isVisibility(CollectionUtils.mapSv.get("video-tos-field-ip-precedence"), true);
                    isVisibility(CollectionUtils.mapSv.get("control-tos-field-ip-precedence"), true);
                    isVisibility(CollectionUtils.mapSv.get("audio-tos-field-diffserv"), false);
                    isVisibility(CollectionUtils.mapSv.get("video-tos-field-diffserv"), false);
                    isVisibility(CollectionUtils.mapSv.get("control-tos-field-diffserv"), false);
                } else if (entry.getValue().getText().equals(vTouchApp.getTranslation("DiffServ"))) {
                    isVisibility(CollectionUtils.mapSv.get("audio-tos-field-ip-precedence"), false);
                    isVisibility(CollectionUtils.mapSv.get("video-tos-field-ip-precedence"), false);
                    isVisibility(CollectionUtils.mapSv.get("control-tos-field-ip-precedence"), false);
                    isVisibility(CollectionUtils.mapSv.get("audio-tos-field-diffserv"), true);
                    isVisibility(CollectionUtils.mapSv.get("video-tos-field-diffserv"), true);
                    isVisibility(CollectionUtils.mapSv.get("control-tos-field-diffserv"), true);
                }
            }
        }

    }

    /**
     * Shows exactly one of the two MCU toggles based on the license status row, then runs the SNMP
     * pass. It relies on initToggleUI having set mIsEnabledSnmp first.
     */
    private void initToggleStatusUI() {
        for (Map.Entry<String, ToggleStatusView> entry : CollectionUtils.mapTsv.entrySet()) {
            // Only the mcu-license-valid status row has a rule; other status rows are left alone.
            if (entry.getKey().equals("mcu-license-valid")) {
                LogTool.d(TAG, "initToggleStatusUI: mcu-license-valid");
                // Compares against the translated "Valid" that initData wrote into the row. A
                // valid license shows enable-mcu and hides the try-out toggle; any other text does
                // the reverse.
                if (entry.getValue().getText().equals(vTouchApp.getTranslation("Valid"))) {
                    isVisibility(CollectionUtils.mapCe.get("enable-mcu"), true);
                    isVisibility(CollectionUtils.mapCe.get("enable-try-out-mcu"), false);
                } else {
                    isVisibility(CollectionUtils.mapCe.get("enable-mcu"), false);
                    isVisibility(CollectionUtils.mapCe.get("enable-try-out-mcu"), true);
                }
            }
        }
        // Passing false allows v3 rows to be shown when SNMP is enabled and the version is v3, not
        // only hidden.
        SnmpTraverse(false);
    }

    /**
     * Sets the visibility of the five SNMP v3 rows from the snmp-version choice. v1 and v2c always
     * hide them. Otherwise they are shown only when aBoolean is false and mIsEnabledSnmp is true,
     * so a call with true can only hide rows. mSnmpVersion must be set by the time a v3 row is
     * reached, or the equals call throws NullPointerException.
     */
    private void SnmpTraverse(boolean aBoolean) {
        for (Map.Entry<String, PopWindowView> entryPopWindow : CollectionUtils.mapCv.entrySet()) {
            // The version is read from the choice row's text against the translated V1, V2C or V3.
            // Text matching none of them leaves mSnmpVersion at its earlier value.
            if (entryPopWindow.getKey().equals("snmp-version") && entryPopWindow.getValue().getText().equals(vTouchApp.getTranslation(V1))) {
                mSnmpVersion = V1;
            } else if (entryPopWindow.getKey().equals("snmp-version") && entryPopWindow.getValue().getText().equals(vTouchApp.getTranslation(V2C))) {
                mSnmpVersion = V2C;
            } else if (entryPopWindow.getKey().equals("snmp-version") && entryPopWindow.getValue().getText().equals(vTouchApp.getTranslation(V3))) {
                mSnmpVersion = V3;
            }
            // The two algorithm rows are choice rows, so they are handled in the same loop that
            // reads snmp-version. Whether the version has been read by then depends on the map's
            // iteration order.
            if (entryPopWindow.getKey().equals("v3-auth-algorithm")) {
                if (mSnmpVersion.equals(V1) || mSnmpVersion.equals(V2C)) {
                    isVisibility(CollectionUtils.mapCv.get("v3-auth-algorithm"), false);
                } else if (!aBoolean && mIsEnabledSnmp) {
                    isVisibility(CollectionUtils.mapCv.get("v3-auth-algorithm"), true);
                }
            }
            if (entryPopWindow.getKey().equals("v3-encrypt-algorithm")) {
                if (mSnmpVersion.equals(V1) || mSnmpVersion.equals(V2C)) {
                    isVisibility(CollectionUtils.mapCv.get("v3-encrypt-algorithm"), false);
                } else if (!aBoolean && mIsEnabledSnmp) {
                    isVisibility(CollectionUtils.mapCv.get("v3-encrypt-algorithm"), true);
                }

            }

        }
        // The three v3 text rows are entry rows. By now the choice loop above has finished, so
        // mSnmpVersion reflects the snmp-version row if one exists.
        for (Map.Entry<String, EntryView> entryPopWindow : CollectionUtils.mapEv.entrySet()) {
            if (entryPopWindow.getKey().equals("v3-user-name")) {
                if (mSnmpVersion.equals(V1) || mSnmpVersion.equals(V2C)) {
                    isVisibility(CollectionUtils.mapEv.get("v3-user-name"), false);

                } else if (!aBoolean && mIsEnabledSnmp) {
                    isVisibility(CollectionUtils.mapEv.get("v3-user-name"), true);

                }

            }
            if (entryPopWindow.getKey().equals("v3-encrypt-password")) {
                if (mSnmpVersion.equals(V1) || mSnmpVersion.equals(V2C)) {
                    isVisibility(CollectionUtils.mapEv.get("v3-encrypt-password"), false);

                } else if (!aBoolean && mIsEnabledSnmp) {
                    isVisibility(CollectionUtils.mapEv.get("v3-encrypt-password"), true);

                }

            }
            if (entryPopWindow.getKey().equals("v3-auth-password")) {
                if (mSnmpVersion.equals(V1) || mSnmpVersion.equals(V2C)) {
                    isVisibility(CollectionUtils.mapEv.get("v3-auth-password"), false);

                } else if (!aBoolean && mIsEnabledSnmp) {
                    isVisibility(CollectionUtils.mapEv.get("v3-auth-password"), true);

                }
            }

        }

    }

}
