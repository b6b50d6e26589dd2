/*
 * Lets the user pick a screen layout for one of several video sources on a D-pad driven screen. A
 * spinner picks the source and sets currentStatus. refreshLayoutInfo then chooses that source's
 * get and set URLs, and getLayoutInfo fetches its options, which parseHDMI or parseSDI turn into
 * LayoutItem lists for the grid adapter. For HDMI sources the reply holds two option groups, with
 * and without presentation, and the radio group decides which one the grid shows. Clicking a grid
 * item posts the chosen layout to the set URL. Most request callbacks, and a pushed
 * SettingsChanged message, reload the options so the marked item follows the server.
 */
package cn.com.garvozo.gui.activity.settings;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.SetVideoSpinner;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tv.tvframe.bridge.EffectNoDrawBridge;
import com.tv.tvframe.view.MainUpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the source row's clicks and focus changes, for the spinner popup's
 * dismissal and for the spinner's item picks.
 */
public class SettingLayoutActivityV2 extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener, View.OnFocusChangeListener, SetVideoSpinner.MyIvClickListener {

    private LinearLayout ll_layout;
    private TextView tv_layout;
    private SetVideoSpinner mSetVideoSpinner;
    private GridView gridView;
    private MainUpView mainUpView1;

    private EffectNoDrawBridge bridget;

    private GridViewAdapter mAdapter;
    /**
     * Options of the layout-when-meeting group. parseHDMI rebuilds this list from each HDMI reply,
     * and the grid shows it while rb_1 is checked.
     */
    private ArrayList<LayoutItem> mNoPresentationList = new ArrayList<>();
    /**
     * Options of the layout-when-meeting-with-presentation group, shown in the grid while rb_0 is
     * checked.
     */
    private ArrayList<LayoutItem> mHasPresentationList = new ArrayList<>();
    private RadioButton mRbHasPresentation;
    private RadioButton mRbNoPresentation;
    private RadioGroup mRgPresentation;

    /**
     * Last GET reply for the selected source, stored before it is validated. The HDMI set methods
     * edit its "v" array and post it back, and they do nothing while this is still null.
     */
    private JSONObject currentJson = null;

    /**
     * Maps an option key to its grid icon for the HDMI sources and is filled in an instance
     * initializer. Only the presentation-over icon depends on the terminal version.
     */
    private HashMap<String, Integer> mHDMILayoutIcon = new HashMap<String, Integer>() {{
        put("full-presentation", R.mipmap.presentation_full);
        put("full-far", R.mipmap.layout_full_far);
        put("full-near", R.mipmap.layout_full_near);
        put("large-presentation-small-far-and-near", R.mipmap.layout_large_presentation_small_far_and_near);
        put("large-presentation-small-far", R.mipmap.layout_large_presentation_small_far);
        put("large-far-small-near", R.mipmap.layout_large_far_small_near);
        put("large-near-small-far", R.mipmap.layout_large_near_small_far);
        put("large-presentation-small-near", R.mipmap.layout_large_presentation_small_near);
        put("full-presentation-small-far", R.mipmap.layout_full_presentation_small_far);
        put("full-presentation-small-near", R.mipmap.layout_full_presentation_small_near);
        put("full-far-small-near", R.mipmap.layout_full_far_small_near);
        put("full-near-small-far", R.mipmap.layout_full_near_small_far);
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")) {
            put("presentation-over-far-and-near-equal", R.mipmap.layout_presentation_over_far_and_near_equal);
        } else {
            put("presentation-over-far-and-near-equal", R.mipmap.layout_presentation_over_far_and_near_equal2);
        }
        put("presentation-and-far-equal", R.mipmap.layout_presentation_and_far_equal);
        put("far-and-near-equal", R.mipmap.layout_far_and_near_equal);
        put("presentation-and-near-equal", R.mipmap.layout_presentation_and_near_equal);
        put("nothing", R.mipmap.layout_nothing);
    }};

    /**
     * Server keys of the two HDMI option groups: index 0 is the group without presentation, index
     * 1 the group with it.
     */
    String[] layoutGroup = {"layout-when-meeting", "layout-when-meeting-with-presentation"};

    /**
     * Maps an option key to its icon for the SDI source; getIcon reads it only while currentStatus
     * is STATUS_SDI.
     */
    private HashMap<String, Integer> mSDILayoutIcon = new HashMap<String, Integer>() {{
        put("HdmiIn", R.mipmap.hdmi_1_in);
        put("MainVideoOutput", R.mipmap.hdmi_1_out);
        put("AssiVideoOutput", R.mipmap.hdmi_2_out);
        put("SDIIn", R.mipmap.hdmi_2_in);
    }};

    private List<String> showList = new ArrayList<>();
    /**
     * Grid cell that carries the focus highlight. It is passed to MainUpView as the previous view
     * so that cell can be scaled back when a new one is enlarged, and it is null after the grid
     * loses focus.
     */
    private View mOldView;
    /**
     * These two are compile-time constants, so onIvClick can use them as case labels. hdmi2 is
     * not, because initView may rename it, so onIvClick matches both of its possible texts as
     * literals.
     */
    private static final String hdmi1 = "HDMI1";
    private static final String hdmi3 = "SDI";
    private String hdmi2 = "HDMI2";

    /**
     * Which source the screen edits. It picks the URLs in refreshLayoutInfo, the parser in
     * getLayoutInfo, the icon map in getIcon and the set method on item click.
     */
    static final int STATUS_HDMI1 = 0;
    static final int STATUS_HDMI23 = 1;
    static final int STATUS_SDI = 2;
    private int currentStatus = STATUS_HDMI1;

    /**
     * Starts on the HDMI1 paths, which match the initial currentStatus before refreshLayoutInfo
     * first runs.
     */
    private String mGetUrl = API.IP + "/api/v1/preferences/layout/1/get/1/";
    private String mSetUrl = API.IP + "/api/v1/preferences/layout/1/set/";
    private HashMap<String, Integer> mIcons = mHDMILayoutIcon;

    @Override
    protected int onLayoutView() {
        return R.layout.settings_layout_activity;
    }

    @Override
    protected void onReceiveMsg(String msg) {
        Log.d(TAG, "onReceiveMsg: " + msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.getString("e").equals("Layout")) {
                if (jsonObject.getString("service").equals("SettingsChanged")) {
                    refreshLayoutInfo();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_layout:
                ll_layout.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_up));
                mSetVideoSpinner.setWidth(ll_layout.getWidth());
                mSetVideoSpinner.showAsDropDown(ll_layout);
                break;
        }
    }

    @Override
    protected void initView() {
        ll_layout = $(R.id.ll_layout);
        tv_layout = $(R.id.tv_layout);
        gridView = $(R.id.gridView);
        mainUpView1 = $(R.id.mainUpView1);

        mainUpView1.setEffectBridge(new EffectNoDrawBridge());
        bridget = (EffectNoDrawBridge) mainUpView1.getEffectBridge();
        // Sets a 50 ms transition for the focus frame as it moves between views.
        bridget.setTranDurAnimTime(50);

        mainUpView1.setUpRectResource(R.drawable.white_light_10);
        mainUpView1.setDrawUpRectPadding(new Rect(0, 52, 0, 25));

        ll_layout.setFocusable(true);
        tv_layout.setText(hdmi1);

        ll_layout.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_sel));

        mAdapter = new GridViewAdapter();
        gridView.setAdapter(mAdapter);

        mRbHasPresentation = findViewById(R.id.rb_0);
        mRbNoPresentation = findViewById(R.id.rb_1);
        mRgPresentation = findViewById(R.id.rg_sel);
        // Checking the other radio button swaps the grid between the two HDMI lists. The change is
        // ignored for SDI, whose single list comes from parseSDI and whose radio group is hidden.
        mRgPresentation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (currentStatus == STATUS_SDI) {
                    return;
                }
                if (checkedId == R.id.rb_0) {
                    mAdapter.resetData(mHasPresentationList);
                } else if (checkedId == R.id.rb_1) {
                    mAdapter.resetData(mNoPresentationList);
                }

            }
        });
        // Focusing a radio button also checks it, so moving the D-pad onto it switches the grid
        // list at once. The 1.1 scale marks the focused button and is undone on focus loss.
        mRbNoPresentation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mRbNoPresentation.setChecked(true);
                    mRbNoPresentation.setScaleX(1.1f);
                    mRbNoPresentation.setScaleY(1.1f);
                } else {
                    mRbNoPresentation.setScaleX(1.0f);
                    mRbNoPresentation.setScaleY(1.0f);
                }
            }
        });
        mRbHasPresentation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mRbHasPresentation.setChecked(true);
                    mRbHasPresentation.setScaleX(1.1f);
                    mRbHasPresentation.setScaleY(1.1f);
                } else {
                    mRbHasPresentation.setScaleX(1.0f);
                    mRbHasPresentation.setScaleY(1.0f);
                }
            }
        });
        // On these terminal versions the second source entry is labelled HDMI2/HDMI3; onIvClick
        // maps both that text and plain HDMI2 to STATUS_HDMI23.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")) {
            hdmi2 = "HDMI2/HDMI3";
        }

        $(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixUtils.StartActivity(SettingLayoutActivityV2.this, SettingsActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the options for the initial HDMI1 source.
        refreshLayoutInfo();
    }

    @Override
    protected void initListener() {

        ll_layout.setOnClickListener(this);
        ll_layout.setOnFocusChangeListener(this);

        // Reads hdmi2, so the renamed label only shows up here if initView has already run. SDI is
        // offered only on the same three terminal versions.
        showList.add(hdmi1);
        showList.add(hdmi2);
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")) {
            showList.add(hdmi3);
        }

        mSetVideoSpinner = new SetVideoSpinner(this, showList, this, 0);
        mSetVideoSpinner.setOnDismissListener(this);

        // A transparent selector hides the GridView's own highlight, so the enlarged cell drawn
        // through MainUpView is the only focus cue.
        gridView.setSelector(new ColorDrawable(0));


        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "gridView onItemSelected: Position:" + position);

                // Selection also changes while the grid has no focus, for example through
                // setSelection(0) in the focus listener below. This check keeps the highlight from
                // moving in that case.
                if (!gridView.hasFocus()) {
                    return;
                }
                if (view != null && position >= 0) {
                    // Enlarges the newly selected cell to 1.1 and hands the previously highlighted
                    // cell to MainUpView so it can shrink back.
                    mainUpView1.setFocusView(view, mOldView, 1.1f);
                    bridget.setVisibleWidget(false);
                }
                mOldView = view;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.e(TAG, "onItemSelected: position>: " + "onNothingSelected");
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "gridView onItemClick: Position:" + position);
                // The item comes from the adapter's own copy, so the position matches what the
                // grid shows. Its option key is sent through the HDMI or the SDI setter, chosen by
                // currentStatus.
                LayoutItem layoutItem = (LayoutItem) mAdapter.getItem(position);
                switch (currentStatus) {
                    case STATUS_HDMI1:
                    case STATUS_HDMI23:
                        setHDMILayout(layoutItem.getmDes());
                        break;
                    case STATUS_SDI:
                        setSDILayout(layoutItem.getmDes());
                        break;
                }

            }
        });
        gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "onFocusChange() called with: v = [" + v + "], hasFocus = [" + hasFocus + "]");
                // On losing focus the highlighted cell is released and the first cell is
                // reselected at normal scale. On gaining focus the first cell is selected and
                // enlarged, so focus always re-enters the grid at position 0.
                if (!hasFocus) {
                    mainUpView1.setUnFocusView(mOldView);
                    bridget.setVisibleWidget(true);
                    mOldView = null;

                    gridView.setSelection(0);
                    mainUpView1.setFocusView(gridView.getChildAt(0), 1.0f);

                } else {
                    gridView.setSelection(0);
                    mainUpView1.setFocusView(gridView.getChildAt(0), 1.1f);
                    bridget.setVisibleWidget(false);
                    mOldView = gridView.getChildAt(0);
                }
            }
        });
    }

    /**
     * Sends an HDMI choice in two requests. The group method rewrites that group's value inside
     * currentJson and posts the whole array, and this method also posts the body built by
     * HttpParams.send_layout. The checked radio button decides which group is edited. If neither
     * button is checked, no group is edited, but the send_layout request is still posted.
     */
    private void setHDMILayout(String layout) {
        int presentation = mRgPresentation.getCheckedRadioButtonId();
        if (presentation == R.id.rb_0) {
            mAdapter.resetData(mHasPresentationList);
            setHDMIHasPresentationLayout(layout);
        } else if (presentation == R.id.rb_1) {
            mAdapter.resetData(mNoPresentationList);
            setHDMINoPresentationLayout(layout);
        }
        JSONObject jsonObject = HttpParams.send_layout(layout, true);
        // Both callbacks reload the options, so after success or failure the marked item reflects
        // what the server reports.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, mSetUrl, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        refreshLayoutInfo();
                        Log.d(TAG, "url " + mSetUrl + ": " + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                refreshLayoutInfo();
                Log.d(TAG, error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Works only from an earlier GET reply. It finds the first entry in currentJson's "v" array
     * that has options and the key layout-when-meeting, overwrites that entry's "v" with the new
     * layout and posts the array. If no entry matches, the array is posted unchanged; a JSON error
     * returns before anything is sent.
     */
    void setHDMINoPresentationLayout(final String layout) {
        if (currentJson == null) {
            return;
        }
        JSONArray array = null;
        try {
            array = currentJson.getJSONArray("v");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject.has("c")) {
                    if (TextUtils.equals(layoutGroup[0], jsonObject.getString("k"))) {
                        String value = jsonObject.getString("v");
                        jsonObject.put("v", layout);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        Log.d(TAG, "setHDMINoPresentationLayout() called with: currentJson = [" + (currentJson.toString()) + "]");
        JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(Request.Method.POST, mSetUrl, array,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The toast text comes from getLayoutName. For example, "full-far" gives
                        // the switch title, a space and the full-far label.
                        ToastUtils.ToastNotification(SettingLayoutActivityV2.this, getLayoutName(layout));
                        refreshLayoutInfo();
                        Log.d(TAG, response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                refreshLayoutInfo();
                Log.d(TAG, error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Same steps as setHDMINoPresentationLayout but for the layout-when-meeting-with-presentation
     * entry. Its callbacks only toast or log; the reload comes from the send_layout request posted
     * in setHDMILayout, whose callbacks both call refreshLayoutInfo.
     */
    void setHDMIHasPresentationLayout(final String layout) {
        if (currentJson == null) {
            return;
        }
        JSONArray array = null;
        try {
            array = currentJson.getJSONArray("v");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject.has("c")) {
                    if (TextUtils.equals(layoutGroup[1], jsonObject.getString("k"))) {
                        String value = jsonObject.getString("v");
                        jsonObject.put("v", layout);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(Request.Method.POST, mSetUrl, array,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ToastUtils.ToastNotification(SettingLayoutActivityV2.this, getLayoutName(layout));
                        Log.d(TAG, response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    private void setSDILayout(String layout) {
        // Turns the chosen SDI option into a request body through MixUtils.ThirdDisplay and
        // HttpParams.changeThirdDisplay, and posts it to the SDI set path held in mSetUrl.
        JSONObject jsonObject = HttpParams.changeThirdDisplay(MixUtils.ThirdDisplay(layout));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, mSetUrl, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        refreshLayoutInfo();
                        Log.d(TAG, response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                refreshLayoutInfo();
                Log.d(TAG, error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Must run after every change of currentStatus. It points mGetUrl and mSetUrl at the selected
     * source's paths before fetching, and every later post reads mSetUrl. While the activity is
     * finishing, the fetch is skipped.
     */
    private void refreshLayoutInfo() {
        switch (currentStatus) {
            case STATUS_HDMI1:
                mGetUrl = API.IP + "/api/v1/preferences/layout/1/get/1/";
                mSetUrl = API.IP + "/api/v1/preferences/layout/1/set/";
                mIcons = mHDMILayoutIcon;
                break;
            case STATUS_HDMI23:
                mGetUrl = API.IP + "/api/v1/preferences/layout/2/get/1/";
                mSetUrl = API.IP + "/api/v1/preferences/layout/2/set/";
                mIcons = mHDMILayoutIcon;
                break;
            case STATUS_SDI:
                mGetUrl = API.IP + "/api/v1/preferences/layout/3/get/0/";
                mSetUrl = API.IP + "/api/v1/preferences/layout/3/set/";
                mIcons = mHDMILayoutIcon;
                break;
        }
        if (!isFinishing()) {
            getLayoutInfo();
        }
    }

    /**
     * Looks the key up only in the current source's map and falls back to layout_nothing. For
     * example, "HdmiIn" while on HDMI1 gets layout_nothing, because that key is only in the SDI
     * map.
     */
    private int getIcon(String layoutDes) {
        switch (currentStatus) {
            case STATUS_HDMI1:
            case STATUS_HDMI23:
                if (mHDMILayoutIcon.containsKey(layoutDes)) {
                    return mHDMILayoutIcon.get(layoutDes);
                }
                break;
            case STATUS_SDI:
                if (mSDILayoutIcon.containsKey(layoutDes)) {
                    return mSDILayoutIcon.get(layoutDes);
                }
                break;
        }
        return R.mipmap.layout_nothing;
    }

    private void getLayoutInfo() {
        // Captured when the request is made, because onIvClick can change currentStatus before the
        // reply arrives.
        int fRequestStatus = currentStatus;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mGetUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, mGetUrl + "\n" + response.toString());
                        // A response for a source that is no longer selected is dropped; the
                        // request for the current source fills the grid.
                        if (fRequestStatus != currentStatus) {
                            return;
                        }
                        currentJson = response;
                        // currentJson is already replaced even when this check fails, so a later
                        // HDMI set call edits this reply.
                        if (!MixUtils.isEquals(response)) {
                            ToastUtils.ToastError(SettingLayoutActivityV2.this, getString(R.string.setting_detection_invalidtitle));
                            return;
                        }
                        // parse with the status the request was made for, not the current one
                        switch (fRequestStatus) {
                            case STATUS_HDMI1:
                            case STATUS_HDMI23:
                                parseHDMI(response);
                                break;
                            case STATUS_SDI:
                                parseSDI(response);
                                break;
                        }
                    }
                }, new Response.ErrorListener() {
            // A failed fetch changes nothing: the grid and currentJson keep their previous
            // contents.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Rebuilds a group's list only when that group's entry is in the reply, so a missing group
     * keeps its old items, and entries without "c" are skipped. Each option "o" becomes a
     * LayoutItem marked selected when it equals the group's "v". For example, with "v" set to
     * full-far and options full-far and full-near, only the first item is marked.
     */
    private void parseHDMI(JSONObject response) {
        // Shows the radio group again, since parseSDI hides it.
        mRgPresentation.setVisibility(View.VISIBLE);
        try {
            JSONArray array = response.getJSONArray("v");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject.has("c")) {
                    if (TextUtils.equals(layoutGroup[0], jsonObject.getString("k"))) {
                        mNoPresentationList.clear();
                        String layout = jsonObject.getString("v");
                        JSONArray variable = jsonObject.getJSONArray("c");
                        String text = jsonObject.getString("l");
                        mRbNoPresentation.setText(getString(R.string.without_presentation));
                        for (int j = 0; j < variable.length(); j++) {
                            JSONObject object = variable.getJSONObject(j);
                            String layoutItem = object.getString("o");
                            LayoutItem item = new LayoutItem(layoutItem, getIcon(layoutItem), TextUtils.equals(layoutItem, layout));
                            mNoPresentationList.add(item);
                        }
                    }
                    if (TextUtils.equals(layoutGroup[1], jsonObject.getString("k"))) {
                        mHasPresentationList.clear();
                        String layout = jsonObject.getString("v");
                        JSONArray variable = jsonObject.getJSONArray("c");
                        String text = jsonObject.getString("l");
                        mRbHasPresentation.setText(getString(R.string.with_presentation));
                        for (int j = 0; j < variable.length(); j++) {
                            JSONObject object = variable.getJSONObject(j);
                            String layoutItem = object.getString("o");
                            LayoutItem item = new LayoutItem(layoutItem, getIcon(layoutItem), TextUtils.equals(layoutItem, layout));
                            mHasPresentationList.add(item);
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shows the list that matches the checked radio button. If neither button is checked, the
        // grid keeps its current data. This also runs after a JSON error, using whatever the lists
        // held at that point.
        int presentation = mRgPresentation.getCheckedRadioButtonId();
        if (presentation == R.id.rb_0) {
            mAdapter.resetData(mHasPresentationList);
        } else if (presentation == R.id.rb_1) {
            mAdapter.resetData(mNoPresentationList);
        }
    }


    /**
     * Uses only the first entry of the reply's "v" array and hides the radio group, because SDI
     * has a single option list. The list is built fresh, so the HDMI lists stay as they were. A
     * JSON error leaves the grid unchanged, since resetData is only reached after the loop.
     */
    private void parseSDI(JSONObject response) {
        mRgPresentation.setVisibility(View.INVISIBLE);
        try {
            JSONObject jsonObject = response.getJSONArray("v").getJSONObject(0);
            String layout = jsonObject.getString("v");
            JSONArray variable = jsonObject.getJSONArray("c");
            ArrayList<LayoutItem> lists = new ArrayList<>();
            for (int j = 0; j < variable.length(); j++) {
                JSONObject object = variable.getJSONObject(j);
                String layoutItem = object.getString("o");
                LayoutItem item = new LayoutItem(layoutItem, getIcon(layoutItem), TextUtils.equals(layoutItem, layout));
                lists.add(item);
            }
            mAdapter.resetData(lists);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ll_layout:
                if (hasFocus) {
                    ll_layout.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_sel));
                } else {
                    ll_layout.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_default));
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        ll_layout.setBackgroundDrawable(getResources().getDrawable(R.mipmap.spinner_sel));
    }


    /**
     * One grid cell: the server's option key, the icon resource getIcon picked for it, and whether
     * that option is the source's current value.
     */
    public static class LayoutItem {
        String mDes = "";
        int mIcon = 0;
        boolean mSelected = false;

        public LayoutItem(String mDes, int mIcon, boolean mSelected) {
            this.mDes = mDes;
            this.mIcon = mIcon;
            this.mSelected = mSelected;
        }

        public String getmDes() {
            return mDes;
        }

        public void setmDes(String mDes) {
            this.mDes = mDes;
        }

        public int getmIcon() {
            return mIcon;
        }

        public void setmIcon(int mIcon) {
            this.mIcon = mIcon;
        }

        public boolean ismSelected() {
            return mSelected;
        }

        public void setmSelected(boolean mSelected) {
            this.mSelected = mSelected;
        }
    }


    /**
     * Keeps its own list of items, so parseHDMI can clear and refill mNoPresentationList or
     * mHasPresentationList without changing the grid until resetData is called again.
     */
    class GridViewAdapter extends BaseAdapter {
        private List<LayoutItem> mLayouts = new ArrayList<>();

        /**
         * Copies the given items and redraws the grid; passing an empty list leaves the grid with
         * no cells.
         */
        public void resetData(List<LayoutItem> layouts) {
            mLayouts.clear();
            mLayouts.addAll(layouts);
            notifyDataSetChanged();
            Log.d(TAG, "resetData() called with: size = [" + (mLayouts.size()) + "]");
        }

        @Override
        public int getCount() {
            return mLayouts.size();
        }

        @Override
        public Object getItem(int position) {
            return mLayouts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled cells together with their ViewHolder, so the child lookups run once
            // per inflated cell.
            if (convertView == null) {
                convertView = LayoutInflater.from(SettingLayoutActivityV2.this).inflate(R.layout.item_layout, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
            bindViewData(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        private void bindViewData(int position, ViewHolder viewHolder) {
            LayoutItem item = mLayouts.get(position);
            // The current option gets the shape5 background and every other option gets the plain
            // shape; tv_name is not filled here.
            viewHolder.ll_parent.setBackgroundResource(item.ismSelected() ? R.drawable.item_conference_list_shape5 : R.drawable.item_conference_list_shape);
            viewHolder.iv_presentation.setImageResource(item.getmIcon());
        }

        class ViewHolder {

            View itemView;
            ImageView iv_presentation;
            TextView tv_name;
            ViewGroup ll_parent;

            public ViewHolder(View itemView) {
                this.itemView = itemView;
                this.iv_presentation = itemView.findViewById(R.id.iv_presentation);
                this.tv_name = itemView.findViewById(R.id.tv_name);
                this.ll_parent = itemView.findViewById(R.id.ll_parent);
            }
        }
    }

    @Override
    public void onIvClick(String videoSus, int position) {
        mSetVideoSpinner.dismiss();
        tv_layout.setText(videoSus);
        switch (videoSus) {
            case hdmi1:
                currentStatus = STATUS_HDMI1;
                break;
            case hdmi3:
                currentStatus = STATUS_SDI;
                break;
            case "HDMI2/HDMI3":
            case "HDMI2":
                currentStatus = STATUS_HDMI23;
                break;
        }
        refreshLayoutInfo();

    }

    @Override
    public String getLayoutName(String layoutName) {
        String layout = getString(R.string.setting_layout_unknown);
        Log.i(TAG, "getLayoutName: name = " + layoutName);
        switch (layoutName) {
            case "full-presentation":
                layout = getString(R.string.setting_layout_full_presentation);
                break;
            case "full-far":
                layout = getString(R.string.setting_layout_full_far);
                break;
            case "full-near":
                layout = getString(R.string.setting_layout_full_near);
                break;
            case "large-presentation-small-far-and-near":
                layout = getString(R.string.setting_layout_large_p_small_f_and_n);
                break;
            case "large-presentation-small-far":
                layout = getString(R.string.setting_layout_large_p_small_far);
                break;
            case "large-far-small-near":
                layout = getString(R.string.setting_layout_large_far_small_near);
                break;
            case "large-near-small-far":
                layout = getString(R.string.setting_layout_large_near_small_far);
                break;
            case "large-presentation-small-near":
                layout = getString(R.string.setting_layout_large_p_small_near);
                break;
            case "full-presentation-small-far":
                layout = getString(R.string.setting_layout_full_p_small_far);
                break;
            case "full-presentation-small-near":
                layout = getString(R.string.setting_layout_full_p_small_near);
                break;
            case "full-far-small-near":
                layout = getString(R.string.setting_layout_full_far_small_near);
                break;
            case "full-near-small-far":
                layout = getString(R.string.setting_layout_full_near_small_far);
                break;
            case "presentation-over-far-and-near-equal":
                layout = getString(R.string.setting_layout_p_o_far_and_near_equal);
                break;
            case "presentation-and-far-equal":
                layout = getString(R.string.setting_layout_p_and_far_equal);
                break;
            case "far-and-near-equal":
                layout = getString(R.string.setting_layout_far_and_near_equal);
                break;
            case "presentation-and-near-equal":
                layout = getString(R.string.setting_layout_p_and_near_equal);
                break;
            case "nothing":
                layout = getString(R.string.setting_layout_nothing);
                break;
            case "HdmiIn":
                layout = getString(R.string.setting_layout_hdmi1_in);
                break;
            case "MainVideoOutput":
                layout = getString(R.string.setting_layout_hdmi1_out);
                break;
            case "AssiVideoOutput":
                layout = getString(R.string.setting_layout_hdmi2_out);
                break;
            case "SDIIn":
                layout = getString(R.string.setting_layout_sdi_in);
                break;
        }
        return getString(R.string.setting_layout_switch_title) + " " + layout;
    }
}
