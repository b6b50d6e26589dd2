/*
 * Shows a grid of video layout choices for one of up to three inputs picked by a radio group, and
 * lets the user apply one. Checking a radio button sets the GET and POST paths.
 * getVideoLayoutParams then fetches the options, parseJsonData rebuilds the shared itemBeanList,
 * and the adapter redraws it. Tapping a grid cell passes its title to sendVideoLayout, which posts
 * it to the current input's path and, on success, marks as selected only the items with that
 * title. The forced click in onViewCreated sets the paths before any request is made, and a help
 * popup dims the activity window while it is open.
 */
package cn.com.garvozo.c9gui.ui.fragment.control;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.MyAdapter;
import cn.com.garvozo.c9gui.bean.ItemBean;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.common.StringTranslation;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the grid's item click listener, so every tap on a cell goes straight to
 * onItemClick.
 */
public class GridViewFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    protected String TAG = this.getClass().getSimpleName();
    RadioGroup radioGroup;

    /**
     * Positions of the three radio buttons among radioGroup's children. They are compared with
     * indexOfChild in the listener and passed to getChildAt.
     */
    static final int HDMI1 = 0;
    static final int HDMI2 = 1;
    static final int HDMI3 = 2;
    /**
     * These texts equal the option tags that parseJsonData maps to indices 22 to 25.
     */
    static final String Main_HDMI_input = "HdmiIn";
    static final String Main_video_output = "MainVideoOutput";
    static final String Secondary_video_output = "AssiVideoOutput";
    static final String Third_video_input = "SDIIn";
    private FragmentManager fManager;
    /**
     * POST path for applying a layout. The radio listener sets it together with mUrl, so both
     * always refer to the same input.
     */
    String mReportUrl;
    /**
     * Input label such as "HDMI2". In this class it is only appended to log tags.
     */
    String mParams;
    /**
     * GET path for the current input's layout options, read by getVideoLayoutParams.
     */
    String mUrl;
    /**
     * Created on the first help click and reused after that. onDetach clears it only if it is
     * showing at that moment.
     */
    PopupWindow mHelpWindow;
    RadioButton rbHdmi2;
    MyAdapter myAdapter;

    /**
     * The one list the adapter is built over. parseJsonData refills it in place and
     * sendVideoLayout rewrites its selection flags, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<ItemBean> itemBeanList;
    GridView mGridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fManager = getChildFragmentManager();

        // Created here, before any view exists, so the adapter made in onViewCreated receives a
        // non-null list.
        itemBeanList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_control_gridview_v3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGridView = view.findViewById(R.id.gv_main);

        // The adapter starts over the still-empty list and is filled once the first fetch returns.
        myAdapter = new MyAdapter(getActivity(), itemBeanList);
        mGridView.setAdapter(myAdapter);
        mGridView.setOnItemClickListener(this);

        radioGroup = view.findViewById(R.id.radio_group);
        rbHdmi2 = view.findViewById(R.id.rb_hdmi2);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked id into the button's position among the group's children, so
                // the order of children in the layout decides which input each button selects. A
                // position outside 0–2 keeps the previous paths but still refetches.
                int i = group.indexOfChild(group.findViewById(checkedId));
                switch (i) {
                    case HDMI1:
                        mParams = "HDMI1";
                        mUrl = "/api/v1/layout/1/get/0/";
                        mReportUrl = "/api/v1/layout/1/set/";
                        break;
                    case HDMI2:
                        mParams = "HDMI2";
                        mUrl = "/api/v1/layout/2/get/0/";
                        mReportUrl = "/api/v1/layout/2/set/";
                        break;
                    case HDMI3:
                        mParams = "HDMI3";
                        // Unlike the first two inputs, the third input's layout is read and
                        // written under a preferences path.
                        mUrl = "/api/v1/preferences/layout/3/get/0/";
                        mReportUrl = "/api/v1/preferences/layout/3/set/";
                        break;
                }

                // Each change of input reloads the grid from that input's GET path.
                getVideoLayoutParams();
            }
        });

        // Clicking the first button checks it, which runs the listener above and so sets mUrl,
        // mReportUrl and mParams and loads the first list. The listener must be registered before
        // this call, or the paths stay null.
        radioGroup.getChildAt(HDMI1).performClick();

        view.findViewById(R.id.ibtn_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick() called with: v = [" + v + "]");
                 // Built once with an 800 px width, wrapped height and focus, so the popup takes
                 // touches while it is shown.
                 if (mHelpWindow == null) {
                     mHelpWindow = new PopupWindow(LayoutInflater.from(getContext()).inflate(R.layout.pop_control_help, null), 800, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                 }
                mHelpWindow.setBackgroundDrawable(getContext().getDrawable(R.drawable.background_pop_common));
                // Dims the whole activity to half opacity while the popup is open. The dismiss
                // listener below restores it.
                final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp);
                mHelpWindow.setOutsideTouchable(true);
                // Anchors the popup under the help button, aligned to its end edge and shifted 12
                // px left and 36 px down.
                PopupWindowCompat.showAsDropDown(mHelpWindow, v, -12, 36, Gravity.END);
                // Set again on every click on the same window, replacing the earlier listener.
                // Each listener restores full opacity.
                mHelpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                });

            }
        });

        // On C9, C7 and CX200 the third input button is hidden, so only two inputs can be chosen.
        // Every other model shows it, and only the new C10 branch leaves the second button's text
        // as the layout defines it.
        if (Constants.isC9() || Constants.isC7() || Constants.isCX200()) {
            rbHdmi2.setText("HDMI2");
            radioGroup.getChildAt(HDMI3).setVisibility(View.GONE);
        } else {
            if (Constants.isNewC10()) {
                radioGroup.getChildAt(HDMI3).setVisibility(View.VISIBLE);
            } else {
                rbHdmi2.setText("HDMI2");
                radioGroup.getChildAt(HDMI3).setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Fetches the options for whichever input the radio group last set. Call it only after mUrl is
     * set; refresh and the radio listener both go through here.
     */
    public void getVideoLayoutParams() {
        APIRequest.getInstance().RequestGet(mUrl, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogTool.d(TAG + "---getVideoLayoutParams" + mParams, jsonObject.toString());
                // Only a response that Util.isEquals accepts is parsed. Any other response keeps
                // the current grid and shows a translated error toast.
                if (Util.isEquals(jsonObject)) {
                    parseJsonData(jsonObject);
                } else {
                    LogTool.e(TAG, jsonObject.toString());
                    ToastTool.showToast(getContext(), vTouchApp.getTranslation("Request Wrong！"));
                }
            }

            @Override
            public void onFailure(Exception obj) {
                obj.printStackTrace();
                LogTool.e(TAG, obj.toString());
            }
        });
    }

    /**
     * @param jsonObject 布局排序解析
     */
    private void parseJsonData(JSONObject jsonObject) {
                // Cleared before parsing. A JSONException partway through therefore leaves only
                // the items added before it, not the old list.
                itemBeanList.clear();
                try {
                    // -1 matches no case in the second switch, so the first option gets the
                    // default images if its tag is unknown.
                    int imgId = -1;
                    int imgIdSel = -1;
                    // Expects {"v":[...]}. Each entry with "t" equal to "choice" carries its
                    // current value in "v" and its options in "c", each with a label "l" and a tag
                    // "o".
                    JSONArray jsonArray = jsonObject.getJSONArray("v");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Entries of any other type are skipped. A missing "t", "v", "c", "l" or
                        // "o" throws and ends the whole parse.
                        if (jsonObject1.getString("t").equals("choice")) {
                            String defa = jsonObject1.getString("v");
                            JSONArray jsonArray2 = jsonObject1.getJSONArray("c");
                            for (int j = 0; j < jsonArray2.length(); j++) {
                                JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                                String title = jsonObject2.getString("l");
                                String tag = jsonObject2.getString("o");
                                // The first step maps the option tag to a small index, and the
                                // switch below maps that index to a pair of drawables.
                                switch (tag) {
                                    case "full-far":
                                        imgId = 0;
                                        break;
                                    case "full-near":
                                        imgId = 1;
                                        break;
                                    case "full-presentation":
                                        imgId = 2;
                                        break;
                                    case "large-presentation-small-near":
                                        imgId = 3;
                                        break;
                                    case "large-presentation-small-far":
                                        imgId = 4;
                                        break;
                                    case "large-presentation-small-far-and-near":
                                        imgId = 5;
                                        break;
                                    case "presentation-and-near-equal":
                                        imgId = 6;
                                        break;
                                    case "presentation-and-far-equal":
                                        imgId = 7;
                                        break;
                                    case "far-and-near-equal":
                                        imgId = 8;
                                        break;
                                    case "full-presentation-small-far":
                                        imgId = 9;
                                        break;
                                    case "large-near-small-far":
                                        imgId = 10;
                                        break;
                                    case "large-far-small-near":
                                        imgId = 11;
                                        break;
                                    case "full-presentation-small-near":
                                        imgId = 12;
                                        break;
                                    case "full-near-small-far":
                                        imgId = 13;
                                        break;
                                    case "full-far-small-near":
                                        imgId = 14;
                                        break;
                                    case "presentation-over-far-and-near-equal":
                                        imgId = 15;
                                        break;
                                    case "far-equal":
                                        imgId = 16;
                                        break;
                                    case "nothing":
                                        imgId = 17;
                                        break;
                                    case "full-far2":
                                        imgId = 18;
                                        break;
                                    case "full-far3":
                                        imgId = 19;
                                        break;
                                    case "full-far4":
                                        imgId = 20;
                                        break;
                                    case "full-far5":
                                        imgId = 21;
                                        break;
                                    case "HdmiIn":
                                        imgId = 22;
                                        break;
                                    case "MainVideoOutput":
                                        imgId = 23;
                                        break;
                                    case "AssiVideoOutput":
                                        imgId = 24;
                                        break;
                                    case "SDIIn":
                                        imgId = 25;
                                        break;
                                    // An unknown tag leaves imgId as it was. After the first item
                                    // that value is an app resource id, which matches none of the
                                    // small cases below, so the item falls to the default images.
                                    default:
                                        break;
                                }

                                // Example: "large-near-small-far" gives 10, which gives
                                // large_near_small_far and large_near_small_far_sel. Indices 17 to
                                // 21 ("nothing" and "full-far2" to "full-far5") have no case and
                                // also get the default pair.
                                switch (imgId) {
                                    case 0:
                                        imgId = R.mipmap.full_far;
                                        imgIdSel = R.mipmap.full_far_sel;
                                        break;
                                    case 1:
                                        imgId = R.mipmap.full_near;
                                        imgIdSel = R.mipmap.full_near_sel;
                                        break;
                                    case 2:
                                        imgId = R.mipmap.full_presentation;
                                        imgIdSel = R.mipmap.full_presentation_sel;
                                        break;
                                    case 3:
                                        imgId = R.mipmap.large_presentation_small_near;
                                        imgIdSel = R.mipmap.large_presentation_small_near_sel;
                                        break;
                                    case 4:
                                        imgId = R.mipmap.large_presentation_small_far;
                                        imgIdSel = R.mipmap.large_presentation_small_far_sel;
                                        break;
                                    case 5:
                                        imgId = R.mipmap.large_presentation_small_far_near;
                                        imgIdSel = R.mipmap.large_presentation_small_far_near_sel;
                                        break;
                                    case 6:
                                        imgId = R.mipmap.presentation_near_equal;
                                        imgIdSel = R.mipmap.presentation_near_equal_sel;
                                        break;
                                    case 7:
                                        imgId = R.mipmap.presentation_far_equal;
                                        imgIdSel = R.mipmap.presentation_far_equal_sel;
                                        break;
                                    case 8:
                                        imgId = R.mipmap.far_near_equal;
                                        imgIdSel = R.mipmap.far_near_equal_sel;
                                        break;
                                    case 9:
                                        imgId = R.mipmap.full_presentation_small_far;
                                        imgIdSel = R.mipmap.full_presentation_small_far_sel;
                                        break;
                                    case 10:
                                        imgId = R.mipmap.large_near_small_far;
                                        imgIdSel = R.mipmap.large_near_small_far_sel;
                                        break;
                                    case 11:
                                        imgId = R.mipmap.large_far_small_near;
                                        imgIdSel = R.mipmap.large_far_small_near_sel;
                                        break;
                                    case 12:
                                        imgId = R.mipmap.full_presentation_small_near;
                                        imgIdSel = R.mipmap.full_presentation_small_near_sel;
                                        break;
                                    case 13:
                                        imgId = R.mipmap.full_near_small_far;
                                        imgIdSel = R.mipmap.full_near_small_far_sel;
                                        break;
                                    case 14:
                                        imgId = R.mipmap.full_far_small_near;
                                        imgIdSel = R.mipmap.full_far_small_near_sel;
                                        break;
                                    case 15:
                                        imgId = R.mipmap.presentation_over_far_near_equal;
                                        imgIdSel = R.mipmap.presentation_over_far_near_equal_sel;
                                        break;
                                    case 16:
                                        imgId = R.mipmap.far_equal;
                                        imgIdSel = R.mipmap.far_equal_sel;
                                        break;
                                    case 22:
                                        imgId = R.mipmap.hdmi1_in;
                                        imgIdSel = R.mipmap.hdmi1_in_sel;
                                        break;
                                    case 23:
                                        imgId = R.mipmap.hdmi1_output;
                                        imgIdSel = R.mipmap.hdmi1_output_sel;
                                        break;
                                    case 24:
                                        imgId = R.mipmap.hdmi2_output;
                                        imgIdSel = R.mipmap.hdmi2_output_sel;
                                        break;
                                    case 25:
                                        imgId = R.mipmap.hdmi2_in;
                                        imgIdSel = R.mipmap.hdmi2_in_sel;
                                        break;
                                    default:
                                        imgId = R.mipmap.default_;
                                        imgIdSel = R.mipmap.default_sel;

                                        break;
                                }
                                boolean isSelect = false;
                                // An option starts selected when its tag equals the entry's
                                // current value; TextUtils.equals also accepts nulls.
                                if (TextUtils.equals(defa, tag)) {
                                    isSelect = true;
                                }
                                // These four titles are kept in English so that sendVideoLayout
                                // can recognise them by the same literals. Every other title is
                                // shown translated.
                                if (title.equals("Main HDMI input") || title.equals("Main video output") || title.equals("Secondary video output") || title.equals("Third video input")) {
                                    ItemBean itemBean = new ItemBean(imgId, imgIdSel, title, isSelect);
                                    itemBeanList.add(itemBean);
                                } else {

                                    ItemBean itemBean = new ItemBean(imgId, imgIdSel, vTouchApp.getTranslation(title), isSelect);
                                    itemBeanList.add(itemBean);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a JSONException, so the grid always shows whatever the list now
                // holds.
                myAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the layout named by an item title to the current input's POST path. The title is
     * passed through StringTranslation.strChange before it is sent.
     */
    public void sendVideoLayout(final String layout) {
        // The four English titles go out through send_layout3 under the "third-display-output"
        // key. Every other title goes through send_layout12.
        if (layout.equals("Main HDMI input") || layout.equals("Main video output") || layout.equals("Secondary video output") || layout.equals("Third video input")) {
            Log.d(TAG, "sendVideoLayout3: ");
            APIRequest.getInstance().RequestPOST(mReportUrl, RequestParams.send_layout3("third-display-output",StringTranslation.strChange(layout)), new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject jobject) {
                    LogTool.d(TAG + "---getLockConferenceState" + mParams, jobject.toString());
                    if (Util.isEquals(jobject)) {
                        LogTool.d(TAG, "layout = " + StringTranslation.strChange(layout));
                            // Marks as selected exactly the items whose title equals the sent
                            // title, so a duplicate title would select several cells. The check
                            // compares the displayed, possibly translated, title that onItemClick
                            // passed in.
                            for (int i = 0, n = itemBeanList.size(); i < n; i++) {
                                itemBeanList.get(i).isSelected = layout.equals(itemBeanList.get(i).itemTitle);
                            }
                            myAdapter.notifyDataSetChanged();

                    } else {
                        ToastTool.showToast(getContext(), vTouchApp.getTranslation("Unknown reason"));
                        LogTool.e(TAG, jobject.toString());
                    }
                }

                @Override
                public void onFailure(Exception obj) {
                    obj.printStackTrace();
                    LogTool.e(TAG, obj.toString());
                }
            });
        } else {
            Log.d(TAG, "sendVideoLayout12: ");
            // The second argument of send_layout12 is always true here.
            APIRequest.getInstance().RequestPOST(mReportUrl, RequestParams.send_layout12(StringTranslation.strChange(layout), true), new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject jobject) {
                    LogTool.d(TAG + "---getLockConferenceState" + mParams, jobject.toString());
                    // On success the selection is updated locally, without refetching from the
                    // device.
                    if (Util.isEquals(jobject)) {
                        LogTool.d(TAG, "layout = " + layout);
                        for (int i = 0, n = itemBeanList.size(); i < n; i++) {
                            itemBeanList.get(i).isSelected = layout.equals(itemBeanList.get(i).itemTitle);
                        }
                        myAdapter.notifyDataSetChanged();
                    } else {
                        // A rejected response keeps the previous selection and shows a translated
                        // "Unknown reason" toast.
                        ToastTool.showToast(getContext(), vTouchApp.getTranslation("Unknown reason"));
                        LogTool.e(TAG, jobject.toString());
                    }
                }

                @Override
                public void onFailure(Exception obj) {
                    obj.printStackTrace();
                    LogTool.e(TAG, obj.toString());
                }
            });
        }
    }

    @Override
    public void onDetach() {
        // Dismissing fires the dismiss listener, which restores the window's opacity before the
        // fragment leaves the activity.
        if (mHelpWindow != null && mHelpWindow.isShowing()) {
            mHelpWindow.dismiss();
            mHelpWindow = null;
        }
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sends the tapped cell's title. The position indexes itemBeanList directly, which holds
        // because the adapter is built over that same list.
        sendVideoLayout(itemBeanList.get(position).itemTitle);
    }

    /**
     * Reloads the grid for the input that is currently selected, using the paths the radio group
     * last set.
     */
    public void refresh() {
        getVideoLayoutParams();
    }
}
