/*
 * Builds the HDMI-1/SDI layout settings form from a server description. getRequestInfo posts to
 * the layout 1 get path, and processingData turns each element of the reply's v array into a row
 * view chosen by its t field. Each row is registered under its k key both in this fragment's own
 * maps and in the matching shared CollectionUtils map, then added to layout. Save and Default post
 * to the set and reset paths of the same layout 1 preference.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.StringTranslation;
import cn.com.garvozo.c9gui.common.request.ResetCommonRequest;
import cn.com.garvozo.c9gui.common.request.SetCommonRequest;
import cn.com.garvozo.c9gui.utils.CollectionUtils;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.CheckBoxView;
import cn.com.garvozo.c9gui.view.CheckBoxViewV3;
import cn.com.garvozo.c9gui.view.EntryView;
import cn.com.garvozo.c9gui.view.EntryViewV3;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.PopWindowViewV3;
import cn.com.garvozo.c9gui.view.SpinView;
import cn.com.garvozo.c9gui.view.SpinViewV3;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HDMI1LLFragment extends BaseFragment {
    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;
    /**
     * These are per-fragment registries of the rows made here, keyed by k. They mirror entries
     * added to the shared CollectionUtils maps and are filled only by processingData.
     */
    private Map<String, SpinView> mapSv = new HashMap<>();
    private Map<String, CheckBoxView> mapCe = new HashMap<>();
    private Map<String, PopWindowView> mapCv = new HashMap<>();
    private Map<String, EntryView> mapEv = new HashMap<>();

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("HDMI-1/SDI Layout"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        getRequestInfo();
    }

    /**
     * A failed request is only logged, so layout stays without rows.
     */
    private void getRequestInfo() {
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/layout/1/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, response.toString());
                processingData(response);
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * A reply that fails Util.isEquals shows a toast and adds no rows. A JSONException, such as a
     * missing field, stops the loop at that element, and rows added before it stay in layout.
     */
    private void processingData(JSONObject response) {
        if (Util.isEquals(response)) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String data = jsonObject.getString("t");
                    // showInfo is the translated label followed by a colon: if l translates to X,
                    // showInfo is X:. Toggle rows use the translated label without the colon.
                    String showInfo = vTouchApp.getTranslation(jsonObject.getString("l"))+":";
                    // Elements whose t matches none of these cases are skipped and get no row.
                    switch (data) {
                        case "toggle":
                            String values = jsonObject.getString("v");
                            CheckBoxViewV3 checkBoxView = new CheckBoxViewV3(getActivity());
                            checkBoxView.setK(jsonObject.getString("k"));
                            checkBoxView.setText(vTouchApp.getTranslation(jsonObject.getString("l")), values);
                            // The key goes into both the shared map and this fragment's map. A
                            // repeated k replaces the earlier view in each map, while both rows
                            // stay in layout.
                            CollectionUtils.mapCe.put(jsonObject.getString("k"), checkBoxView);
                            mapCe.put(jsonObject.getString("k"), checkBoxView);
                            layout.addView(checkBoxView);
                            break;
                        case "spin":
                            String value = jsonObject.getString("v");
                            String max = jsonObject.getString("max");
                            String min = jsonObject.getString("min");
                            String step = jsonObject.getString("s");
                            SpinViewV3 spinViewV3 = new SpinViewV3(getActivity());
                            spinViewV3.setK(jsonObject.getString("k"));
                            // Spin rows receive value, step, max and min as the raw strings from
                            // v, s, max and min, with an empty string as the last argument.
                            spinViewV3.setTextViewText(showInfo, value, step, max, min, "");
                            mapSv.put(jsonObject.getString("k"), spinViewV3);
                            CollectionUtils.mapSv.put(jsonObject.getString("k"), spinViewV3);
                            layout.addView(spinViewV3);
                            break;
                        case "entry":
                            String values1 = jsonObject.getString("v");
                            // max must be integer text; for example, "32" becomes 32. Only whether
                            // dk is present is passed to the view, as a flag, and its value is
                            // never read.
                            int max1 = Integer.parseInt(jsonObject.getString("max"));
                            EntryViewV3 entryView = new EntryViewV3(getActivity(),jsonObject.has("dk"));
                            entryView.setK(jsonObject.getString("k"));
                            entryView.setText(showInfo, values1, max1);
                            CollectionUtils.mapEv.put(jsonObject.getString("k"), entryView);
                            mapEv.put(jsonObject.getString("k"), entryView);
                            layout.addView(entryView);
                            break;
                        case "choice":
                            String lst = jsonObject.getString("v");
                            // The shown current value is v passed through
                            // StringTranslation.getLanguageChange.
                            lst = StringTranslation.getLanguageChange(jsonObject.getString("v"));
                            JSONArray jsonArray1 = jsonObject.getJSONArray("c");
                            List<String> list = new ArrayList<>();
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                String label = vTouchApp.getTranslation(jsonObject1.getString("l"));
                                String options = jsonObject1.getString("o");
                                // An option whose o is nothing gets the translated Show nothing
                                // text instead of its own label. The list keeps the server's
                                // option order.
                                if (options.equals("nothing"))
                                    label = vTouchApp.getTranslation("Show nothing");
                                list.add(label);
                            }
                            PopWindowViewV3 popWindowViewV3 = new PopWindowViewV3(getActivity(), getActivity(),jsonObject.has("dk"));
                            popWindowViewV3.setTextViewText(list, showInfo, lst);
                            popWindowViewV3.setK(jsonObject.getString("k"));
                            CollectionUtils.mapCv.put(jsonObject.getString("k"), popWindowViewV3);
                            mapCv.put(jsonObject.getString("k"), popWindowViewV3);
                            layout.addView(popWindowViewV3);
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastTool.showToast(getActivity(), "Request Wrong!");
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        // Save posts through AlterQuest and Default goes through OkhttpDialogTip, both on the
        // layout 1 preference paths; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "HDMI1LLFragment-Save");
                new SetCommonRequest(getActivity(), "/api/v1/preferences/layout/1/set/").AlterQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "HDMI1LLFragment-Default");
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/layout/1/reset/").OkhttpDialogTip();
                break;
            default:
                break;
        }
    }
}
