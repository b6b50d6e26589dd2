/*
 * Builds and drives the stereo audio-position settings screen. initData posts the get endpoint;
 * processingAudioData turns each item of the reply's "v" array into a checkbox, entry or channel
 * picker, registers it in the shared CollectionUtils maps under its "k" key and adds it to the
 * layout. Pickers show the server tags Tag1, Tag2 and TagAny as translated channel names or as the
 * alias entries' texts, and saveRequest maps the shown text back to tags before posting all
 * values. Save and reset replies refresh the views through processingData, and initUI and
 * initEvent show or hide the channel views according to the enable-stereo checkbox.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.app.AlertDialog;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.Constants;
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
 * The widgets built here live in static maps of CollectionUtils rather than in fields, so the
 * methods below find each other's views through key strings such as "left-channel-alias" and
 * "enable-stereo".
 */
public class AudioPosFragment extends BaseFragment {

    /**
     * Container that processingAudioData appends every generated setting view to, in the order of
     * the reply array.
     */
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.show_tip)
    TextView tip;
    /**
     * Holds the dialog most recently created by DefaultDialogTip or by a save-result dialog; the
     * confirm dialog's buttons dismiss through this field, so it must still point to that dialog
     * when they are pressed.
     */
    private AlertDialog mAlertDialog;
    /** Alias texts the picker labels were last built from. */
    private String shownLeftAlias;
    /**
     * Right-side counterpart of shownLeftAlias. saveRequest compares picker text against both
     * snapshots rather than the live alias entries, so text built from an alias still maps back to
     * a tag after the user edits that entry.
     */
    private String shownRightAlias;

    @Override
    protected int LayoutInflater() {
        // The layout must hold the ll_parent, btn_default, btn_save and show_tip ids that the
        // bound fields above refer to.
        return R.layout.fragment_common;
    }

    /**
     * Labels the static caption and both buttons through vTouchApp.getTranslation, keyed by their
     * English text.
     */
    @Override
    protected void setTranslation() {
        //设置多语言
        tip.setText(vTouchApp.getTranslation("Stereo"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        // Only the get request runs here; the setting views do not exist until its reply arrives
        // and processingAudioData builds them.
        getRequestInfo();
    }

    private void getRequestInfo() {
        // The reply's "v" array lists the settings, and processingAudioData reads each one through
        // its "t", "k", "l" and "v" fields.
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/audiopos/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject res) {
                LogTool.d(TAG, res.toString());
                // Called for every reply that reaches onSuccess. If the reply fails Util.isEquals,
                // processingAudioData only shows a toast but still runs initUI and initEvent.
                processingAudioData(res);
            }

            @Override
            public void onFailure(Exception e) {
                // On a transport failure only a log line is written, and no setting views are
                // built.
                LogTool.e(TAG, e.toString());
            }
        });
    }

    @OnClick({R.id.btn_default, R.id.btn_save})
    public void onViewClick(View view) {
        // Default asks for confirmation first, while Save posts at once and clears the isAlert
        // preference without waiting for the reply.
        switch (view.getId()) {
            case R.id.btn_default:
                LogTool.d(TAG, "AudioPosFragment-Default");
                DefaultDialogTip();
                break;
            case R.id.btn_save:
                LogTool.d(TAG, "AudioPosFragment-Save");
                saveRequest();
                PrefsTool.put("isAlert", false);
                break;
        }
    }

    /**
     * Builds a Yes/No confirmation from dialog_reset. Only Yes sends the reset request, and both
     * buttons clear the isAlert preference before closing.
     */
    private void DefaultDialogTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_reset, null);
        TextView tvTitle = view.findViewById(R.id.show_tip);
        tvTitle.setText(vTouchApp.getTranslation("Restore default settings") + "?");
        Button btnYes = view.findViewById(R.id.default_yes);
        btnYes.setText(vTouchApp.getTranslation("Yes"));
        Button btnNo = view.findViewById(R.id.default_no);
        btnNo.setText(vTouchApp.getTranslation("No"));

        // The dialog closes right after resetRequest starts, so the reset reply arrives later and
        // refreshes the views through processingData without any result dialog.
        btnYes.setOnClickListener(v -> {
            PrefsTool.put("isAlert", false);
            resetRequest();
            mAlertDialog.dismiss();
        });

        btnNo.setOnClickListener(view1 -> {
            PrefsTool.put("isAlert", false);
            mAlertDialog.dismiss();
        });
        builder.setView(view);
        // Stored in mAlertDialog before show, so the button listeners above, which run later,
        // dismiss this instance.
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * Collects every registered view into one JSON array and passes each key with its value to
     * RequestParams. Entry texts come first, then checkbox states, then picker choices.
     */
    private void saveRequest() {
        List<JSONObject> list = new ArrayList<>();
        String key = "", v = "";
        // Entry views are sent with their current text, including the left and right alias entries
        // that the pickers' labels depend on.
        for (Map.Entry<String, EntryView> entry : CollectionUtils.mapEv.entrySet()) {
            if (entry.getKey() != null) {
                key = entry.getKey();
                v = entry.getValue().getText();
            }
            list.add(RequestParams.send_ss(key, v));
        }
        // A checkbox counts as checked only when its text is exactly "true"; any other text is
        // sent as false.
        for (Map.Entry<String, CheckBoxView> entry : CollectionUtils.mapCe.entrySet()) {
            if (entry.getKey() != null) {
                list.add(RequestParams.send_sb(entry.getKey(),
                        entry.getValue().getText().equals("true")));
            }
        }
        // Pickers hold display text, which must be turned back into the tag the server sent before
        // posting. Text that matches none of the forms below is sent unchanged.
        for (Map.Entry<String, PopWindowView> entry : CollectionUtils.mapCv.entrySet()) {
            if (entry.getKey() != null) {
                key = entry.getKey();
                String value = entry.getValue().getText();
                // Tag1 matches either the translated "Left channel" or the left alias the labels
                // were built from. For example, with the left alias "Podium", the shown text
                // "Podium" is sent as Tag1.
                if (value.equals(vTouchApp.getTranslation("Left channel")) || value.equals(shownLeftAlias)) {
                    value = "Tag1";
                } else if (value.equals(vTouchApp.getTranslation("Right channel")) || value.equals(shownRightAlias)) {
                    value = "Tag2";
                } else if (value.equals(vTouchApp.getTranslation("Both channels")) ||
                        value.equals(shownLeftAlias + " + " + shownRightAlias) ||
                        value.equals(shownRightAlias + " + " + shownLeftAlias) ||
                        value.equals(vTouchApp.getTranslation("Left channel") + " + " + shownRightAlias) ||
                        value.equals(shownLeftAlias + " + " + vTouchApp.getTranslation("Right channel"))) {
                    // Both-channel text can take any form the display code builds: the translated
                    // "Both channels", both aliases joined by " + " in either order, or one alias
                    // joined with the other side's translated name. For example, with an empty
                    // left alias and the right alias "Desk", the translated left name followed by
                    // " + Desk" becomes TagAny.
                    value = "TagAny";
                }
                // Each picker contributes one key/value pair under its "k"; the log records
                // exactly what is sent.
                JSONObject jsonObject = RequestParams.send_ss(key, value);
                LogTool.d(TAG, "choice: " + jsonObject.toString());
                list.add(jsonObject);
            }
        }
        // The array order follows the three map iterations above, and within each map it follows
        // that map's own iteration order.
        JSONArray jsonArray = new JSONArray(list);

        // A reply that passes Util.isEquals is first applied to the views through processingData
        // and then the success dialog appears. Any other reply shows only the failure dialog and
        // leaves the views as the user edited them.
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/audiopos/set/", jsonArray, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject res) {
                LogTool.e(TAG, res.toString());
                if (Util.isEquals(res)) {
                    processingData(res);
                    SaveSuccDialog();
                } else {
                    SaveFailDialog();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A transport failure shows no dialog, although onViewClick has already cleared
                // isAlert.
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Posts the reset endpoint and applies the reply through processingData, with no Util.isEquals
     * check and no result dialog. A reply without a "v" array raises a JSONException in
     * processingData and is only logged.
     */
    private void resetRequest() {
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/audiopos/reset/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject res) {
                LogTool.d(TAG, res.toString());
                processingData(res);
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * The delayed dismiss closes the dialog created here, two seconds later, even if another
     * dialog has replaced mAlertDialog in the meantime.
     */
    private void SaveFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.save_dialog_layout, null);
        TextView tvTips = view.findViewById(R.id.save_tv);
        tvTips.setText(vTouchApp.getTranslation("Save Fail") + "!");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Handler() binds to the looper of the calling thread, so the delayed dismiss runs on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
        mAlertDialog = dialog;
        mAlertDialog.show();
    }

    /**
     * Same layout and pattern as SaveFailDialog, but with the success text and a 1000 ms delay
     * before the dialog dismisses itself.
     */
    private void SaveSuccDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.save_dialog_layout, null);
        TextView tvTips = view.findViewById(R.id.save_tv);
        tvTips.setText(vTouchApp.getTranslation("Save success") + "!");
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
     * Applies a set or reset reply to views that processingAudioData has already built, looking
     * each one up by its "k". It creates no views, so every key in the reply must already be in
     * the matching CollectionUtils map.
     */
    private void processingData(JSONObject res) {

        try {
            JSONArray rowValue = res.getJSONArray("v");
            for (int i = 0; i < rowValue.length(); i++) {
                JSONObject jObj = rowValue.getJSONObject(i);
                String t = jObj.getString("t");
                String s = "";
                // Items whose "t" is not one of the three cases are skipped.
                switch (t) {
                    case "toggle":
                        String k = jObj.getString("k");
                        // Toggles update only the checked state; the label set at build time
                        // stays.
                        CollectionUtils.mapCe.get(k).setCheck(jObj.getBoolean("v"));
                        break;
                    case "entry":
                        s = jObj.getString("v");
                        String maxlen = jObj.getString("max");
                        // The "max" field arrives as a string and is parsed into the entry's
                        // length limit; for example, "32" becomes 32.
                        int maxLen = Integer.parseInt(maxlen);
                        k = jObj.getString("k");
                        // The choice case below reads the alias entries updated here, so an alias
                        // change in the same reply affects picker text only if its entry item
                        // comes earlier in the array.
                        CollectionUtils.mapEv.get(k).setText(s, maxLen);
                        break;
                    case "choice":
                        s = jObj.getString("v");
                        // Which aliases are empty decides the display text. An empty side uses the
                        // translated channel name and a filled side uses its alias text. For
                        // example, with left alias "Podium" and an empty right alias, Tag1 gives
                        // "Podium", Tag2 gives the translated "Right channel", and TagAny gives
                        // "Podium + " followed by the translated "Right channel".
                        if (CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                && CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                            if (jObj.getString("v").equals("Tag1")) {
                                s = vTouchApp.getTranslation("Left channel");
                            } else if (jObj.getString("v").equals("Tag2")) {
                                s = vTouchApp.getTranslation("Right channel");
                            } else if (jObj.getString("v").equals("TagAny")) {
                                s = vTouchApp.getTranslation("Both channels");
                            }
                        } else if (CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                && !CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                            if (jObj.getString("v").equals("Tag1")) {
                                s = vTouchApp.getTranslation("Left channel");
                            } else if (jObj.getString("v").equals("Tag2")) {
                                s = CollectionUtils.mapEv.get("right-channel-alias").getText();
                            } else if (jObj.getString("v").equals("TagAny")) {
                                s = vTouchApp.getTranslation("Left channel") + " + " + CollectionUtils.mapEv.get("right-channel-alias").getText();
                            }
                        } else if (!CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                && CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                            if (jObj.getString("v").equals("Tag1")) {
                                s = CollectionUtils.mapEv.get("left-channel-alias").getText();
                            } else if (jObj.getString("v").equals("Tag2")) {
                                s = vTouchApp.getTranslation("Right channel");
                            } else if (jObj.getString("v").equals("TagAny")) {
                                s = CollectionUtils.mapEv.get("left-channel-alias").getText() + " + "
                                        + vTouchApp.getTranslation("Right channel");
                            }
                        } else {
                            // A value that is not one of the three tags stays as received in every
                            // branch.
                            s = jObj.getString("v");
                            if (jObj.getString("v").equals("Tag1")) {
                                s = CollectionUtils.mapEv.get("left-channel-alias").getText();
                            } else if (jObj.getString("v").equals("Tag2")) {
                                s = CollectionUtils.mapEv.get("right-channel-alias").getText();
                            } else if (jObj.getString("v").equals("TagAny")) {
                                s = CollectionUtils.mapEv.get("left-channel-alias").getText()
                                        + " + " + CollectionUtils.mapEv.get("right-channel-alias").getText();
                            }
                        }
                        // Option labels under "c" follow the same alias rule. With both aliases
                        // empty every label is translated; with only one alias set, only the
                        // labels naming the other side's English channel in the two forms below
                        // are translated; with both set, labels are used as received.
                        JSONArray jAry = jObj.getJSONArray("c");
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < jAry.length(); j++) {
                            JSONObject jObj2 = jAry.getJSONObject(j);
                            String label = jObj2.getString("l");
                            if (CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                    && CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                                label = vTouchApp.getTranslation(jObj2.getString("l"));
                            } else if (CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                    && !CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                                if (label.equals("Left channel")) {
                                    label = vTouchApp.getTranslation(jObj2.getString("l"));
                                } else if (label.equals("Left channel" + " + " + CollectionUtils.mapEv.get("right-channel-alias").getText())) {
                                    label = vTouchApp.getTranslation("Left channel") + " + "
                                            + CollectionUtils.mapEv.get("right-channel-alias").getText();
                                }
                            } else if (!CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                    && CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                                if (label.equals("Right channel")) {
                                    label = vTouchApp.getTranslation(jObj2.getString("l"));
                                } else if (label.equals(CollectionUtils.mapEv.get("left-channel-alias").getText() + " + Right channel")) {
                                    label = CollectionUtils.mapEv.get("left-channel-alias").getText() + " + "
                                            + vTouchApp.getTranslation("Right channel");
                                }
                            } else {
                                label = jObj2.getString("l");
                            }
                            list.add(label);
                        }

                        // Refreshed for every picker, so saveRequest compares against the aliases
                        // from the latest reply rather than older ones.
                        shownLeftAlias = CollectionUtils.mapEv.get("left-channel-alias").getText();
                        shownRightAlias = CollectionUtils.mapEv.get("right-channel-alias").getText();
                        String s1 = jObj.getString("k");
                        PopWindowView textView = CollectionUtils.mapCv.get(s1);
                        // Hands the rebuilt options and the display text s to the existing picker
                        // registered under this key.
                        textView.setList(list, s);
                        break;
                }
            }

            // Reapplies the enable-stereo visibility, because the reply may have changed that
            // checkbox.
            initUI();

        } catch (JSONException e) {
            // A malformed item stops processing of the rest of the array and skips initUI; views
            // already updated keep their new values.
            e.printStackTrace();
        }
    }

    /**
     * Registers a listener on the enable-stereo checkbox that repeats initUI's show and hide on
     * every change. If that checkbox was not built, nothing is registered.
     */
    private void initEvent() {
        if (CollectionUtils.mapCe.get("enable-stereo") != null) {
            CollectionUtils.mapCe.get("enable-stereo").setOnCheckedChangeListener(() -> {
                if (CollectionUtils.mapCe.get("enable-stereo").getText().equals("true")) {
                    CollectionUtils.mapCv.get("mic-tag").setVisibility(View.VISIBLE);
                    // mic2-tag is changed only when Constants.isC9() is false, and dmic-tag only
                    // when it exists, so those two pickers may be absent. Every other listed key
                    // must exist in its map.
                    if (!Constants.isC9()) {
                        CollectionUtils.mapCv.get("mic2-tag").setVisibility(View.VISIBLE);
                    }
                    CollectionUtils.mapCv.get("hdmi1-left-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("hdmi1-right-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("linein-left-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("linein-right-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("lineout-left-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("lineout-right-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapEv.get("left-channel-alias").setVisibility(View.VISIBLE);
                    CollectionUtils.mapEv.get("right-channel-alias").setVisibility(View.VISIBLE);
                    if (CollectionUtils.mapCv.get("dmic-tag") != null) {
                        CollectionUtils.mapCv.get("dmic-tag").setVisibility(View.VISIBLE);
                    }
                } else {
                    CollectionUtils.mapCv.get("mic-tag").setVisibility(View.GONE);
                    if (!Constants.isC9()) {
                        CollectionUtils.mapCv.get("mic2-tag").setVisibility(View.GONE);
                    }
                    CollectionUtils.mapCv.get("hdmi1-left-tag").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("hdmi1-right-tag").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("linein-left-tag").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("linein-right-tag").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("lineout-left-tag").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("lineout-right-tag").setVisibility(View.GONE);
                    CollectionUtils.mapEv.get("left-channel-alias").setVisibility(View.GONE);
                    CollectionUtils.mapEv.get("right-channel-alias").setVisibility(View.GONE);
                    if (CollectionUtils.mapCv.get("dmic-tag") != null) {
                        CollectionUtils.mapCv.get("dmic-tag").setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Scans the checkbox map for enable-stereo and shows the alias entries and channel pickers
     * when it reads "true", otherwise hides them. With no enable-stereo entry, nothing changes.
     */
    private void initUI() {
        for (Map.Entry<String, CheckBoxView> entry : CollectionUtils.mapCe.entrySet()) {
            if (entry.getKey().equals("enable-stereo")) {
                if (entry.getValue().getText().equals("true")) {
                    Log.i(TAG, "initUI: display");
                    CollectionUtils.mapCv.get("mic-tag").setVisibility(View.VISIBLE);
                    if (!Constants.isC9()) {
                        CollectionUtils.mapCv.get("mic2-tag").setVisibility(View.VISIBLE);
                    }
                    CollectionUtils.mapEv.get("left-channel-alias").setVisibility(View.VISIBLE);
                    CollectionUtils.mapEv.get("right-channel-alias").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("hdmi1-left-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("hdmi1-right-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("linein-left-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("linein-right-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("lineout-left-tag").setVisibility(View.VISIBLE);
                    CollectionUtils.mapCv.get("lineout-right-tag").setVisibility(View.VISIBLE);
                    if (CollectionUtils.mapCv.get("dmic-tag") != null) {
                        CollectionUtils.mapCv.get("dmic-tag").setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.i(TAG, "initUI: hide");
                    CollectionUtils.mapCv.get("mic-tag").setVisibility(View.GONE);
                    if (!Constants.isC9()) {
                        CollectionUtils.mapCv.get("mic2-tag").setVisibility(View.GONE);
                    }
                    CollectionUtils.mapEv.get("left-channel-alias").setVisibility(View.GONE);
                    CollectionUtils.mapEv.get("right-channel-alias").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("hdmi1-left-tag").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("hdmi1-right-tag").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("linein-left-tag").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("linein-right-tag").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("lineout-left-tag").setVisibility(View.GONE);
                    CollectionUtils.mapCv.get("lineout-right-tag").setVisibility(View.GONE);
                    if (CollectionUtils.mapCv.get("dmic-tag") != null) {
                        CollectionUtils.mapCv.get("dmic-tag").setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    /**
     * Builds every setting view from the get reply. initUI and initEvent run afterwards whatever
     * the outcome, so visibility follows the checkbox states that were built.
     */
    private void processingAudioData(JSONObject res) {
        if (Util.isEquals(res)) {
            try {
                JSONArray rowValue = res.getJSONArray("v");
                for (int i = 0; i < rowValue.length(); i++) {
                    JSONObject jObj = rowValue.getJSONObject(i);
                    String t = jObj.getString("t");
                    // Caption used for entries and pickers: the translated "l" followed by a
                    // colon. Toggles use the translated label without the colon.
                    String s = vTouchApp.getTranslation(jObj.getString("l")) + ":";
                    switch (t) {
                        case "toggle":
                            CheckBoxViewV3 customCheckBox = new CheckBoxViewV3(getContext());
                            customCheckBox.setK(jObj.getString("k"));
                            customCheckBox.setInfo(vTouchApp.getTranslation(jObj.getString("l")));
                            customCheckBox.setCheck(jObj.getBoolean("v"));
                            // Registered under "k" so that processingData, saveRequest and the
                            // visibility code can find it later. A duplicate key replaces the
                            // earlier view in the map, while both views stay in the layout.
                            CollectionUtils.mapCe.put(jObj.getString("k"), customCheckBox);
                            layout.addView(customCheckBox);
                            break;
                        case "entry":
                            String text = jObj.getString("v");
                            String maxlen = jObj.getString("max");
                            int maxLen = Integer.parseInt(maxlen);
                            // Whether the item has a "dk" field is passed to the view as a flag.
                            EntryViewV3 customEditView = new EntryViewV3(getContext(), jObj.has("dk"));
                            customEditView.setText(s, text, maxLen);
                            customEditView.setK(jObj.getString("k"));
                            customEditView.setInfo(s);
                            // Alias entries must be registered here before any choice item is
                            // processed, because the choice case reads left-channel-alias and
                            // right-channel-alias from this map.
                            CollectionUtils.mapEv.put(jObj.getString("k"), customEditView);
                            layout.addView(customEditView);
                            break;
                        case "choice":
                            String value = jObj.getString("v");
                            // Display text for the current tag follows the same alias rule as in
                            // processingData. For example, with the aliases "Podium" and "Desk",
                            // TagAny is shown as "Podium + Desk".
                            if (CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                    && CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                                if (jObj.getString("v").equals("Tag1")) {
                                    value = vTouchApp.getTranslation("Left channel");
                                } else if (jObj.getString("v").equals("Tag2")) {
                                    value = vTouchApp.getTranslation("Right channel");
                                } else if (jObj.getString("v").equals("TagAny")) {
                                    value = vTouchApp.getTranslation("Both channels");
                                }
                            } else if (CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                    && !CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                                if (jObj.getString("v").equals("Tag1")) {
                                    value = vTouchApp.getTranslation("Left channel");
                                } else if (jObj.getString("v").equals("Tag2")) {
                                    value = CollectionUtils.mapEv.get("right-channel-alias").getText();
                                } else if (jObj.getString("v").equals("TagAny")) {
                                    value = vTouchApp.getTranslation("Left channel") + " + " + CollectionUtils.mapEv.get("right-channel-alias").getText();
                                }
                            } else if (!CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                    && CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                                if (jObj.getString("v").equals("Tag1")) {
                                    value = CollectionUtils.mapEv.get("left-channel-alias").getText();
                                } else if (jObj.getString("v").equals("Tag2")) {
                                    value = vTouchApp.getTranslation("Right channel");
                                } else if (jObj.getString("v").equals("TagAny")) {
                                    value = CollectionUtils.mapEv.get("left-channel-alias").getText() + " + "
                                            + vTouchApp.getTranslation("Right channel");
                                }
                            } else {
                                if (jObj.getString("v").equals("Tag1")) {
                                    value = CollectionUtils.mapEv.get("left-channel-alias").getText();
                                } else if (jObj.getString("v").equals("Tag2")) {
                                    value = CollectionUtils.mapEv.get("right-channel-alias").getText();
                                } else if (jObj.getString("v").equals("TagAny")) {
                                    value = CollectionUtils.mapEv.get("left-channel-alias").getText()
                                            + " + " + CollectionUtils.mapEv.get("right-channel-alias").getText();
                                }
                            }
                            // Options come from the "c" array, and each is labelled by its "l"
                            // field.
                            JSONArray jAry = jObj.getJSONArray("c");
                            PopWindowViewV3 popWindowView = new PopWindowViewV3(getContext(), getActivity(), jObj.has("dk"));
                            popWindowView.setK(jObj.getString("k"));
                            List<String> list = new ArrayList<>();
                            for (int j = 0; j < jAry.length(); j++) {
                                JSONObject jObj2 = jAry.getJSONObject(j);
                                String label = jObj2.getString("l");
                                if (CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                        && CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                                    label = vTouchApp.getTranslation(jObj2.getString("l"));
                                } else if (CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                        && !CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                                    if (label.equals("Left channel")) {
                                        label = vTouchApp.getTranslation(jObj2.getString("l"));
                                    } else if (label.equals("Left channel" + " + " + CollectionUtils.mapEv.get("right-channel-alias").getText())) {
                                        label = vTouchApp.getTranslation("Left channel") + " + "
                                                + CollectionUtils.mapEv.get("right-channel-alias").getText();
                                    }
                                } else if (!CollectionUtils.mapEv.get("left-channel-alias").getText().equals("")
                                        && CollectionUtils.mapEv.get("right-channel-alias").getText().equals("")) {
                                    if (label.equals("Right channel")) {
                                        label = vTouchApp.getTranslation(jObj2.getString("l"));
                                    } else if (label.equals(CollectionUtils.mapEv.get("left-channel-alias").getText() + " + Right channel")) {
                                        label = CollectionUtils.mapEv.get("left-channel-alias").getText() + " + "
                                                + vTouchApp.getTranslation("Right channel");
                                    }
                                } else {
                                    label = jObj2.getString("l");
                                }
                                list.add(label);
                            }
                            // Snapshot taken for each picker; the values from the last picker
                            // built are the ones saveRequest compares against.
                            shownLeftAlias = CollectionUtils.mapEv.get("left-channel-alias").getText();
                            shownRightAlias = CollectionUtils.mapEv.get("right-channel-alias").getText();
                            // Sets the caption, the option list and the shown value in one call
                            // before the picker is registered and added.
                            popWindowView.setTextViewText(list, s, value);
                            CollectionUtils.mapCv.put(jObj.getString("k"), popWindowView);
                            layout.addView(popWindowView);
                            break;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // A reply that fails Util.isEquals builds no views; only this untranslated toast is
            // shown.
            ToastTool.showToast(getActivity(), "Request Wrong!");
        }
        // Runs after success, failure or a JSONException alike, so the visibility rules apply to
        // whatever views exist.
        initUI();
        initEvent();
    }
}
