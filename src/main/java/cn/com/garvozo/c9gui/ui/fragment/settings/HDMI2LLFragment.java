/*
 * Builds an editable form for the layout-2 preferences from a server response and posts the edited
 * values back. initData requests the field list, and processingData turns each JSON entry into a
 * checkbox, spinner, text entry or choice view. Each view is added to ll_parent and recorded by
 * its key, both in this fragment's four maps and in the matching CollectionUtils maps. Save reads
 * those maps to build the set request. Default first asks for confirmation, then fetches the reset
 * values and writes each one into the view with the same key. The confirm dialog and the
 * save-result dialogs all pass through mAlertDialog.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.ResetBean;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.common.StringTranslation;
import cn.com.garvozo.c9gui.utils.CollectionUtils;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.PrefsTool;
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
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HDMI2LLFragment extends BaseFragment {
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.show_tip)
    TextView tip;


    /**
     * Views keyed by the JSON "k" of the field they edit. processingData fills these maps, and
     * both initData(ResetBean) and AlterQuest read them. A key that is missing here is skipped on
     * reset and left out of the save request.
     */
    private Map<String, SpinView> mapSv = new HashMap<>();
    private Map<String, CheckBoxView> mapCe = new HashMap<>();
    private Map<String, PopWindowView> mapCv = new HashMap<>();
    private Map<String, EntryView> mapEv = new HashMap<>();

    /**
     * Holds the most recently created dialog. The confirm dialog's Yes and No handlers dismiss
     * through this field, so it has to refer to that dialog when they are clicked.
     */
    private AlertDialog mAlertDialog;


    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        // The heading names two outputs when Constants.isNewC10() is true and one otherwise;
        // either string goes through the translation table, like the button labels.
        tip.setText(vTouchApp.getTranslation(Constants.isNewC10() ? "HDMI-2/HDMI-3 Layout" : "HDMI-2 Layout"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        // Only starts the asynchronous request; the form stays empty until the success callback
        // builds the views.
        getRequestInfo();
    }


    /**
     * Posts to the layout-2 get endpoint and hands the response to processingData; a failure is
     * only logged, so the form stays unbuilt.
     */
    private void getRequestInfo() {
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/layout/2/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                LogTool.d(TAG, responseObj.toString());

                processingData(responseObj);
            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, reasonObj.toString());
            }
        });
    }


    /**
     * Expects a "v" array whose entries carry "t" (type), "l" (label), "k" (key) and "v" (current
     * value), plus fields that depend on the type. If Util.isEquals rejects the response, a toast
     * is shown and no view is built.
     */
    private void processingData(JSONObject responseObj) {
        if (Util.isEquals(responseObj)) {
            // A missing field throws JSONException, which ends the whole loop: views already added
            // stay, later entries are skipped and the stack trace is printed.
            try {
                JSONArray jsonArray = responseObj.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    String type = object.getString("t");
                    // The translated label with a colon appended is used by the spin, entry and
                    // choice views; the toggle case translates "l" again without the colon.
                    String label = vTouchApp.getTranslation(object.getString("l")) + ":";

                    // Maps the type string to a code. An unknown type keeps -1, matches no case
                    // below and adds no view, so it is also absent from every map.
                    int T = -1;
                    switch (type) {
                        case "toggle":
                            T = 0;
                            break;
                        case "spin":
                            T = 1;
                            break;
                        case "entry":
                            T = 2;
                            break;
                        case "choice":
                            T = 3;
                            break;
                    }


                    switch (T) {
                        case 0:
                            // The toggle's value is passed to the checkbox as a string. AlterQuest
                            // later reads the text back and sends true only when it equals "true".
                            String text = object.getString("v");

                            CheckBoxViewV3 cv = new CheckBoxViewV3(getActivity());
                            cv.setK(object.getString("k"));
                            cv.setText(vTouchApp.getTranslation(object.getString("l")), text);
                            // Each view is registered twice under the same key: once in the
                            // app-wide CollectionUtils map and once in this fragment's own map.
                            CollectionUtils.mapCe.put(object.getString("k"), cv);
                            mapCe.put(object.getString("k"), cv);
                            layout.addView(cv);
                            break;
                        case 1:
                            String text1 = object.getString("v");
                            // The max, min and step "s" values are read as strings and passed on
                            // without parsing.
                            String max = object.getString("max");
                            String min = object.getString("min");
                            String s = object.getString("s");


                            SpinViewV3 spin = new SpinViewV3(getActivity());
                            spin.setK(object.getString("k"));
                            spin.setTextViewText(label, text1, s, max, min, "");
                            CollectionUtils.mapSv.put(object.getString("k"), spin);
                            mapSv.put(object.getString("k"), spin);
                            layout.addView(spin);
                            break;
                        case 2:
                            String text2 = object.getString("v");
                            // "max" must be numeric text. A value such as "abc" throws
                            // NumberFormatException, which the JSONException handler below does
                            // not catch.
                            int max2 = Integer.parseInt(object.getString("max"));


                            // Only the presence of a "dk" field is passed to the constructor, not
                            // its value.
                            EntryViewV3 entryView = new EntryViewV3(getActivity(), object.has("dk"));
                            entryView.setK(object.getString("k"));
                            entryView.setText(label, text2, max2);
                            CollectionUtils.mapEv.put(object.getString("k"), entryView);
                            mapEv.put(object.getString("k"), entryView);
                            layout.addView(entryView);
                            break;
                        case 3:
                            // The current choice value goes through
                            // StringTranslation.getLanguageChange before display. Reset values go
                            // through the same conversion in initData(ResetBean).
                            String language = StringTranslation.getLanguageChange(object.getString("v"));

                            JSONArray array = object.getJSONArray("c");
                            List<String> infoList = new ArrayList<>();
                            // Builds the display labels from the "c" options in order. An option
                            // whose "o" is "nothing" shows the translated "Show nothing" instead
                            // of its own label.
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject jsonObject1 = array.getJSONObject(j);
                                String changeLanguage = vTouchApp.getTranslation(jsonObject1.getString("l"));
                                if (jsonObject1.getString("o").equals("nothing")) {
                                    changeLanguage = vTouchApp.getTranslation("Show nothing");
                                }
                                infoList.add(changeLanguage);
                            }

                            PopWindowViewV3 pv = new PopWindowViewV3(getActivity(), getActivity(), object.has("dk"));
                            pv.setTextViewText(infoList, label, language);
                            pv.setK(object.getString("k"));
                            mapCv.put(object.getString("k"), pv);
                            CollectionUtils.mapCv.put(object.getString("k"), pv);
                            layout.addView(pv);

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


    /**
     * Posts to the reset endpoint, copies each "k"/"v" pair of the response's "v" array into a
     * ResetBean, and then applies it. If the response is rejected or a JSON error occurs,
     * initData(ResetBean) is never called and the form keeps its current values.
     */
    private void OkhttpResetQuest() {
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/layout/2/reset/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {

                LogTool.d(TAG, "OkhttpResetQuest:" + responseObj);

                if (Util.isEquals(responseObj)) {

                    ResetBean bean = new ResetBean();
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = responseObj.getJSONArray("v");


                        List<ResetBean.VBean> VList = new ArrayList<ResetBean.VBean>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            ResetBean.VBean v1 = new ResetBean.VBean();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            v1.setK(jsonObject1.getString("k"));
                            v1.setV(jsonObject1.getString("v"));

                            VList.add(v1);
                        }
                        bean.setV(VList);

                        initData(bean);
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
     * For each reset pair, scans all four maps and writes the value into every view whose key
     * matches. Pairs with no matching view change nothing. For example, the pair k="x", v="5" with
     * a spinner under "x" calls setText("5") on that spinner.
     */
    private void initData(ResetBean bean) {
        for (int i = 0; i < bean.getV().size(); i++) {
            LogTool.d("TAG", bean.getV().get(i).getV() + ">>");

            for (Map.Entry<String, SpinView> entry : mapSv.entrySet()) {
                if (bean.getV().get(i).getK().equals(entry.getKey())) {
                    entry.getValue().setText(bean.getV().get(i).getV());
                }
            }

            for (Map.Entry<String, CheckBoxView> entry : mapCe.entrySet()) {
                if (bean.getV().get(i).getK().equals(entry.getKey())) {
                    // Checkboxes receive the raw value string through setisCheck, not a parsed
                    // boolean.
                    entry.getValue().setisCheck(bean.getV().get(i).getV());
                }
            }

            for (Map.Entry<String, EntryView> entry : mapEv.entrySet()) {
                if (bean.getV().get(i).getK().equals(entry.getKey())) {
                    entry.getValue().setText(bean.getV().get(i).getV());
                }
            }

            for (Map.Entry<String, PopWindowView> entry : mapCv.entrySet()) {
                if (bean.getV().get(i).getK().equals(entry.getKey())) {
                    // Choice values are converted with getLanguageChange, matching how
                    // processingData shows them at first load.
                    entry.getValue().setText(StringTranslation.getLanguageChange(bean.getV().get(i).getV()));
                }
            }
        }
    }


    /**
     * Both buttons store false under "isAlert" before acting. Default only opens the confirmation
     * dialog, while Save sends the request at once.
     */
    @OnClick({R.id.btn_default, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_default:
                LogTool.d(TAG, "HDMI2Fragment-Default");
                PrefsTool.put("isAlert", false);

                OkhttpDialogTip();

                break;
            case R.id.btn_save:
                LogTool.d(TAG, "HDMI2Fragment-Save");
                PrefsTool.put("isAlert", false);


                AlterQuest();


                break;
        }
    }


    /**
     * Collects each view's current value into a JSON array of typed entries: spinners as ints via
     * send_si, entries and choices as strings via send_ss, and checkboxes as booleans via send_sb.
     * It then posts the array to the set endpoint. An accepted reply shows the success dialog and
     * a rejected reply shows the failure dialog; a transport failure is only logged.
     */
    private void AlterQuest() {


        String key = "", value = "";
        List<Object> sb = new ArrayList<>();
        for (Map.Entry<String, SpinView> entry : mapSv.entrySet()) {
            if (entry.getKey() != null) {
                key = entry.getKey();
                value = entry.getValue().getText();

            }
            // The spinner text must be an integer string. Integer.parseInt throws
            // NumberFormatException on anything else, such as "" or "1.5", and nothing is posted.
            sb.add(RequestParams.send_si(key, Integer.parseInt(value)));
        }
        for (Map.Entry<String, EntryView> entry : mapEv.entrySet()) {
            if (entry.getKey() != null) {
                key = entry.getKey();
                value = entry.getValue().getText();
            }
            sb.add(RequestParams.send_ss(key, value));
        }
        for (Map.Entry<String, CheckBoxView> entry : mapCe.entrySet()) {
            if (entry.getKey() != null) {
                // Sent as true only when the checkbox text is exactly "true"; any other text,
                // including "True", sends false.
                sb.add(RequestParams.send_sb(entry.getKey(), entry.getValue().getText().equals("true")));
            }
        }

        for (Map.Entry<String, PopWindowView> entry : mapCv.entrySet()) {
            if (entry.getKey() != null) {
                // Choice text is converted back with StringTranslation.strChange before sending,
                // the reverse direction of the getLanguageChange used for display.
                sb.add(RequestParams.send_ss(entry.getKey(), StringTranslation.strChange(entry.getValue().getText())));
            }
        }

        JSONArray jsonArray = new JSONArray(sb);

        APIRequest.getInstance().RequestPOST("/api/v1/preferences/layout/2/set/", jsonArray, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                LogTool.d(TAG, responseObj.toString());

                if (Util.isEquals(responseObj)) {
                    SaveSuccDialog();
                } else {
                    SaveFailDialog();
                }


            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, reasonObj.toString());
            }
        });

    }


    /**
     * Shows a translated "Save Fail!" message in save_dialog_layout. The dialog has no buttons and
     * closes itself after about one second.
     */
    private void SaveFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.save_dialog_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.save_tv);

        textView.setText(vTouchApp.getTranslation("Save Fail") + "!");

        builder.setView(view);


        // The Runnable dismisses the dialog created here, 1000 ms later, even if another dialog
        // has replaced mAlertDialog within that second.
        final AlertDialog dialog = builder.create();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);

        mAlertDialog = dialog;

        mAlertDialog.show();
    }

    /**
     * Same self-closing, one-second dialog as SaveFailDialog, but with a translated "Save
     * success!" message.
     */
    private void SaveSuccDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.save_dialog_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.save_tv);

        textView.setText(vTouchApp.getTranslation("Save success") + "!");

        builder.setView(view);


        final AlertDialog dialog = builder.create();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);

        mAlertDialog = dialog;

        mAlertDialog.show();
    }

    /**
     * Confirmation before resetting to defaults. Yes starts the reset request and closes the
     * dialog; No only closes it. Because the reset is asynchronous, the fields change only after
     * the dialog is gone.
     */
    private void OkhttpDialogTip() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_reset, null);
        Button btn_yes = (Button) view.findViewById(R.id.default_yes);
        btn_yes.setText(vTouchApp.getTranslation("Yes"));
        Button btn_no = (Button) view.findViewById(R.id.default_no);
        btn_no.setText(vTouchApp.getTranslation("No"));


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkhttpResetQuest();

                mAlertDialog.dismiss();

            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        builder.setView(view);

        // Must be assigned before the buttons can be clicked, because both click handlers dismiss
        // through mAlertDialog rather than through a local reference.
        mAlertDialog = builder.create();

        mAlertDialog.show();


    }


}
