/*
 * Loads the current banner caption settings from the device, builds an editable form from them,
 * and sends or stops the banner. initData starts an asynchronous POST, and initBannerInfo turns
 * each k/v item of the reply into a dropdown row, pixel entry, palette or text field. Only after
 * that does viewListener attach listeners to the rows. Each row keeps a matching send_* string
 * with the wire value. The button label acts as the state: "Send" first checks the call list and
 * then posts all settings, and "Stop" posts the stop request.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.EntryView2;
import cn.com.garvozo.c9gui.view.MaxLengthWatcher;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.PopWindowViewV3;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views bound by ButterKnife come from fragment_send_banner2. The dropdown rows and the offset
 * entry are created in code and added to layout in the order their keys appear in the reply.
 */
public class SubBannerFragment2 extends BaseFragment {
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.tev)
    EditText tev;
    @BindView(R.id.ptv_textcolor)
    PaletteView ptv_textcolor;
    @BindView(R.id.ptv_bgcolor)
    PaletteView ptv_bgcolor;
    @BindView(R.id.btn_sendbanner)
    Button btn_sendbanner;
    @BindView(R.id.show_tip)
    TextView tip;


    /**
     * One dropdown row per matching key in the settings reply. Each stays null until
     * initBannerInfo has handled an accepted reply that contains that key.
     */
    private PopWindowViewV3 pop_overlay;
    private PopWindowViewV3 pop_textsize;
    private PopWindowViewV3 pop_pos;
    private PopWindowViewV3 pop_offset_level_y;
    private PopWindowViewV3 pop_font_lib;
    /**
     * Pixel entry for the vertical offset, built from the offset-y item. It is visible only while
     * the vertical offset choice is the customize one, but sendMessage reads its text in every
     * case.
     */
    private EntryView2 ev_y;

    /**
     * Carries a custom offset-level-y value forward to the offset-y item handled later in the same
     * loop. It is cleared once offset-y is handled, and again in onDestroy.
     */
    private Boolean islevel_y = false;
    private String TAG = "SubBannerFragment2";
    /**
     * The send_* fields hold the values posted to sendbanner. Each is first set from the server
     * value and then replaced by its listener when the user picks another label. A field stays
     * empty if the server value matched none of the known cases.
     */
    private String send_textSize = "";
    private String send_overlay = "";
    private String send_pos = "";
    private String send_level_y = "";
    private String send_font_lib = "";
    /**
     * Filled by a separate first pass over the reply, so the font row can offer the second font
     * whatever order the keys arrive in.
     */
    private boolean enable_weibei = false;
    /**
     * The most recently created confirmation dialog. Each dialog method overwrites it.
     */
    private AlertDialog mAlertDialog;

    /**
     * Shown only when the settings reply passes Util.isEquals.
     */
    @BindView(R.id.sl_banner)
    ScrollView sl_banner;


    /**
     * Layout resource that BaseFragment inflates for this screen.
     */
    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_send_banner2;
    }

    /**
     * Sets the static labels through the translation lookup. The button text set here is also the
     * state marker that onViewClick compares against.
     */
    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Banner"));
        btn_sendbanner.setText(vTouchApp.getTranslation("Send"));

    }

    /**
     * The settings request returns later through a callback, so the fixed starting colors set just
     * below are applied first. They can be overwritten when the reply supplies textcolor and
     * bgcolor.
     */
    @Override
    protected void initData() {
        Log.d(TAG, "initData: ");
        getBanner("/api/v1/caption/getbanner/");
        ptv_textcolor.setInfoColor(Color.parseColor("#333333"));
        ptv_bgcolor.setInfoColor(Color.parseColor("#333333"));
    }

    /**
     * Called only at the end of a successful initBannerInfo, because every row it touches is
     * created there. Each listener maps the translated label now shown back to a wire value. This
     * works only because the same getTranslation strings were used to build the row lists.
     */
    private void viewListener() {
        Log.d(TAG, "viewListener: ");
        // Both palettes only update the live preview in tev. The posted colors are read from the
        // palettes' text at send time.
        ptv_textcolor.setOnColorChangeListener(new PaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                tev.setTextColor(ptv_textcolor.getColor());
            }
        });
        ptv_bgcolor.setOnColorChangeListener(new PaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                tev.setBackgroundColor(ptv_bgcolor.getColor());
            }
        });
        // "Sending" maps to local and "Receiving" to far. Any other label leaves send_overlay
        // unchanged.
        pop_overlay.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                if (pop_overlay.getText().equals(vTouchApp.getTranslation("Sending"))) {
                    send_overlay = "local";
                } else if (pop_overlay.getText().equals(vTouchApp.getTranslation("Receiving"))) {
                    send_overlay = "far";
                }
            }
        });

        // The preview size follows the choice in TextView's default sp unit: Min 20, Small 30, Mid
        // 40, Big 50, Max 60. Example: picking "Big" sets tev to 50 and send_textSize to large.
        pop_textsize.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                if (pop_textsize.getText().equals(vTouchApp.getTranslation("Small"))) {
                    tev.setTextSize(30);
                    send_textSize = "small";
                } else if (pop_textsize.getText().equals(vTouchApp.getTranslation("Mid"))) {
                    tev.setTextSize(40);
                    send_textSize = "middle";
                } else if (pop_textsize.getText().equals(vTouchApp.getTranslation("Big"))) {
                    tev.setTextSize(50);
                    send_textSize = "large";
                } else if (pop_textsize.getText().equals(vTouchApp.getTranslation("Min"))) {
                    tev.setTextSize(20);
                    send_textSize = "min";
                } else if (pop_textsize.getText().equals(vTouchApp.getTranslation("Max"))) {
                    tev.setTextSize(60);
                    send_textSize = "max";
                }
            }
        });
        // The Wei Beibo label exists in the list only when enable_weibei was true, so "weibei" can
        // be chosen here only in that case.
        pop_font_lib.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                if (pop_font_lib.getText().equals(vTouchApp.getTranslation("default"))) {
                    send_font_lib = "default";
                } else if (pop_font_lib.getText().equals(vTouchApp.getTranslation("Wei Beibo"))) {
                    send_font_lib = "weibei";
                }
            }
        });
        pop_pos.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                if (pop_pos.getText().equals(vTouchApp.getTranslation("Top"))) {
                    send_pos = "top";
                } else if (pop_pos.getText().equals(vTouchApp.getTranslation("Center"))) {
                    send_pos = "center";
                } else if (pop_pos.getText().equals(vTouchApp.getTranslation("Bottom"))) {
                    send_pos = "bottom";
                }
            }
        });
        // Only "customize" shows the pixel entry, and every other level hides it. The entry keeps
        // its text while hidden and is still sent as offset-y.
        pop_offset_level_y.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                if (pop_offset_level_y.getText().equals(vTouchApp.getTranslation("None"))) {
                    ev_y.setVisibility(View.GONE);
                    send_level_y = "none";
                } else if (pop_offset_level_y.getText().equals(vTouchApp.getTranslation("lows"))) {
                    ev_y.setVisibility(View.GONE);
                    send_level_y = "low";
                } else if (pop_offset_level_y.getText().equals(vTouchApp.getTranslation("normal"))) {
                    ev_y.setVisibility(View.GONE);
                    send_level_y = "normal";
                } else if (pop_offset_level_y.getText().equals(vTouchApp.getTranslation("highs"))) {
                    ev_y.setVisibility(View.GONE);

                    send_level_y = "high";
                } else if (pop_offset_level_y.getText().equals(vTouchApp.getTranslation("ultra"))) {
                    ev_y.setVisibility(View.GONE);

                    send_level_y = "ultra";
                } else if (pop_offset_level_y.getText().equals(vTouchApp.getTranslation("customize"))) {
                    ev_y.setVisibility(View.VISIBLE);
                    send_level_y = "custom";
                }
            }
        });
        // The watcher gets the limit 60, which matches the hint text set in initBannerInfo. It is
        // attached after tev has been filled with the server text.
        tev.addTextChangedListener(new MaxLengthWatcher(60, tev, getActivity(), tev.getText().toString()));
    }

    /**
     * The request is a POST with no body. A successful reply goes to initBannerInfo. Failures are
     * only logged, so no rows are built and viewListener never runs.
     */
    private void getBanner(String url) {
        APIRequest.getInstance().RequestPOST(url, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, response.toString());
                initBannerInfo(response);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Expects the items under array v, each with key k and value v, plus an optional dk whose
     * presence is passed to each row. Example: {k: "textsize", v: "middle"} adds the Font Size row
     * with Mid preselected, sets the preview to 40 and sets send_textSize to middle. A
     * JSONException at any point skips the remaining items and viewListener.
     */
    private void initBannerInfo(JSONObject response) {
        if (Util.isEquals(response)) {
            sl_banner.setVisibility(View.VISIBLE);
            btn_sendbanner.setVisibility(View.VISIBLE);

            try {
                // First pass: reads only the font switch, so the font row built in the second pass
                // can use it.
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if ("enable-weibeijianti".equals(jsonObject.getString("k"))) {
                        enable_weibei = jsonObject.getBoolean("v");
                    }
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String key = jsonObject.getString("k");
                    // Android's getString turns non-string values into text, for example a boolean
                    // into "true". A missing k or v throws and aborts the whole load.
                    String value = jsonObject.getString("v");
                    if (key != null && key.equals("overlay")) {
                        pop_overlay = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("Sending"));
                        list.add(vTouchApp.getTranslation("Receiving"));
                        // If a value matches none of the cases, the row is still added but
                        // setTextViewText is not called, and the send_* field keeps its previous
                        // value.
                        if (value.equals("local")) {
                            pop_overlay.setTextViewText(list, vTouchApp.getTranslation("Caption Type") + ":", vTouchApp.getTranslation("Sending"));
                            send_overlay = "local";
                        } else if (value.equals("far")) {
                            pop_overlay.setTextViewText(list, vTouchApp.getTranslation("Caption Type") + ":", vTouchApp.getTranslation("Receiving"));
                            send_overlay = "far";
                        }
                        layout.addView(pop_overlay);
                    }
                    if (key != null && key.equals("textsize")) {
                        pop_textsize = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("Min"));
                        list.add(vTouchApp.getTranslation("Small"));
                        list.add(vTouchApp.getTranslation("Mid"));
                        list.add(vTouchApp.getTranslation("Big"));
                        list.add(vTouchApp.getTranslation("Max"));
                        if (value != null && value.equals("small")) {
                            pop_textsize.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Small"));
                            tev.setTextSize(30);
                            send_textSize = "small";
                        } else if (value != null && value.equals("middle")) {
                            pop_textsize.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Mid"));
                            tev.setTextSize(40);
                            send_textSize = "middle";
                        } else if (value != null && value.equals("large")) {
                            pop_textsize.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Big"));
                            tev.setTextSize(50);
                            send_textSize = "large";
                        } else if (value != null && value.equals("min")) {
                            pop_textsize.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Min"));
                            tev.setTextSize(20);
                            send_textSize = "min";
                        } else if (value != null && value.equals("max")) {
                            pop_textsize.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Max"));
                            tev.setTextSize(60);
                            send_textSize = "max";
                        }
                        layout.addView(pop_textsize);
                    }
                    if (key != null && key.equals("font-lib")) {
                        pop_font_lib = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("default"));
                        // The second font is listed only when the first pass found
                        // enable-weibeijianti true. A stored "weibei" still selects that label
                        // even when the font is not offered.
                        if (enable_weibei) {
                            list.add(vTouchApp.getTranslation("Wei Beibo"));
                        }
                        if (value != null && value.equals("default")) {
                            pop_font_lib.setTextViewText(list, vTouchApp.getTranslation("Subtitle font") + ":", vTouchApp.getTranslation("default"));
                            send_font_lib = "default";
                        } else if (value != null && value.equals("weibei")) {
                            pop_font_lib.setTextViewText(list, vTouchApp.getTranslation("Subtitle font") + ":", vTouchApp.getTranslation("Wei Beibo"));
                            send_font_lib = "weibei";
                        }
                        layout.addView(pop_font_lib);
                    }
                    if (key != null && key.equals("pos")) {

                        // Rows are appended to layout as their keys are met, so the order of the
                        // array sets the order on screen.
                        pop_pos = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("Top"));
                        list.add(vTouchApp.getTranslation("Center"));
                        list.add(vTouchApp.getTranslation("Bottom"));
                        if (value != null && value.equals("top")) {
                            pop_pos.setTextViewText(list, vTouchApp.getTranslation("Font Position") + ":", vTouchApp.getTranslation("Top"));
                            send_pos = "top";
                        } else if (value != null && value.equals("center")) {
                            pop_pos.setTextViewText(list, vTouchApp.getTranslation("Font Position")   + ":", vTouchApp.getTranslation("Center"));
                            send_pos = "center";
                        } else if (value != null && value.equals("bottom")) {
                            pop_pos.setTextViewText(list, vTouchApp.getTranslation("Font Position")   + ":", vTouchApp.getTranslation("Bottom"));
                            send_pos = "bottom";
                        }

                        layout.addView(pop_pos);
                    }
                    if (key != null && key.equals("offset-level-y")) {
                        pop_offset_level_y = new PopWindowViewV3(getActivity(), getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("None"));
                        list.add(vTouchApp.getTranslation("lows"));
                        list.add(vTouchApp.getTranslation("normal"));
                        list.add(vTouchApp.getTranslation("highs"));
                        list.add(vTouchApp.getTranslation("ultra"));
                        list.add(vTouchApp.getTranslation("customize"));
                        if (value != null && value.equals("none")) {
                            pop_offset_level_y.setTextViewText(list, vTouchApp.getTranslation("Vertical offset") + ":", vTouchApp.getTranslation("None"));
                            send_level_y = "none";
                        } else if (value != null && value.equals("low")) {
                            pop_offset_level_y.setTextViewText(list, vTouchApp.getTranslation("Vertical offset") + ":", vTouchApp.getTranslation("lows"));
                            send_level_y = "low";
                        } else if (value != null && value.equals("normal")) {
                            pop_offset_level_y.setTextViewText(list, vTouchApp.getTranslation("Vertical offset") + ":", vTouchApp.getTranslation("normal"));
                            send_level_y = "normal";
                        } else if (value != null && value.equals("high")) {
                            pop_offset_level_y.setTextViewText(list, vTouchApp.getTranslation("Vertical offset") + ":", vTouchApp.getTranslation("highs"));
                            send_level_y = "high";
                        } else if (value != null && value.equals("ultra")) {
                            pop_offset_level_y.setTextViewText(list, vTouchApp.getTranslation("Vertical offset") + ":", vTouchApp.getTranslation("ultra"));
                            send_level_y = "ultra";
                        } else if (value != null && value.equals("custom")) {
                            pop_offset_level_y.setTextViewText(list, vTouchApp.getTranslation("Vertical offset") + ":", vTouchApp.getTranslation("customize"));
                            send_level_y = "custom";
                            // The flag alone tells the offset-y item further on to show its entry.
                            // It works only when offset-level-y comes before offset-y in the
                            // array.
                            islevel_y = true;
                        }
                        layout.addView(pop_offset_level_y);
                    }
                    if (key != null && key.equals("offset-y")) {
                        // Shown only when the flag was set by an earlier custom offset-level-y
                        // item, and hidden otherwise. The flag is then cleared so it cannot carry
                        // over.
                        ev_y = new EntryView2(mContext);
                        ev_y.setText(vTouchApp.getTranslation("Offset pixel") + "：", value, 240);
                        layout.addView(ev_y);
                        if (islevel_y) {
                            ev_y.setVisibility(View.VISIBLE);
                        } else {
                            ev_y.setVisibility(View.GONE);
                        }
                        islevel_y = false;
                    }
                    if (key != null && key.equals("textcolor")) {
                        // The palette takes the raw server string. Its format is whatever
                        // PaletteView.setInfo parses.
                        ptv_textcolor.setInfo(vTouchApp.getTranslation("Font Color") + ":", value);
                    }
                    if (key != null && key.equals("bgcolor")) {
                        ptv_bgcolor.setInfo(vTouchApp.getTranslation("backgroud color") + ":", value);
                    }
                    if (key != null && key.equals("text")) {
                        // The colors are read from the palettes at this point. They reflect
                        // textcolor and bgcolor only if those items came earlier in the array;
                        // later changes reach tev through the listeners.
                        tev.setBackgroundColor(ptv_bgcolor.getColor());
                        tev.setTextColor(ptv_textcolor.getColor());
                        tev.setHeight((int) getResources().getDimension(R.dimen.px200));
                        tev.setHint(vTouchApp.getTranslation("Enter font here(Maximum length is 60 characters)"));
                        tev.setText(value);
                    }
                }
                Log.d(TAG, "Created Data: ");
                // After every item is handled, the preview size is set again from the label the
                // text-size row ended up showing. This is the same mapping as the listener: Min 20
                // up to Max 60.
                if (pop_textsize.getText().equals(vTouchApp.getTranslation("Small"))) {
                    tev.setTextSize(30);
                } else if (pop_textsize.getText().equals(vTouchApp.getTranslation("Mid"))) {
                    tev.setTextSize(40);
                } else if (pop_textsize.getText().equals(vTouchApp.getTranslation("Big"))) {
                    tev.setTextSize(50);
                } else if (pop_textsize.getText().equals(vTouchApp.getTranslation("Min"))) {
                    tev.setTextSize(20);
                } else if (pop_textsize.getText().equals(vTouchApp.getTranslation("Max"))) {
                    tev.setTextSize(60);
                }
                // Listeners are wired last, so setting up the rows above does not fire them.
                viewListener();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Shown when Util.isEquals rejects the reply. The form stays hidden.
            Toast.makeText(mContext, "Request Wrong！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks whether a call exists before sending. An empty v array shows a toast and sends
     * nothing, and a non-empty one calls sendMessage from inside the callback. A rejected reply, a
     * parse error or a failure only logs or does nothing.
     */
    public void getCallList() {
        APIRequest.getInstance().getCallList(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, response.toString());
                if (Util.isEquals(response)) {
                    try {
                        if (response.getJSONArray("v").length() == 0) {
                            ToastTool.showToast(getActivity(), vTouchApp.getTranslation("No meeting connection established"));
                        } else {
                            sendMessage();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Builds the sendbanner body as a JSON array with one RequestParams.send_subTitle item per
     * key, in a fixed order. Empty text shows the one-second dialog and sends nothing.
     */
    private void sendMessage() {
        Log.d(TAG, "sendMessage: ");
        List list = new ArrayList<>();
        // Read before the empty-text check, and always sent, even when the entry is hidden because
        // a preset offset level is chosen.
        String offsetY = ev_y.getText();
        String content = tev.getText().toString();
        // Only the empty string is refused. Whitespace-only text is sent as it is.
        if ("".equals(content)) {

            SaveDialog(vTouchApp.getTranslation("Message cannot be null")+"!");
        } else {
            list.add(RequestParams.send_subTitle("textcolor", ptv_textcolor.getText()));
            list.add(RequestParams.send_subTitle("bgcolor", ptv_bgcolor.getText()));
            // Keys this screen does not edit are sent with fixed values, so the request carries
            // all 15 keys every time.
            list.add(RequestParams.send_subTitle("outline-color", "256:256:256"));
            list.add(RequestParams.send_subTitle("textsize", send_textSize));
            list.add(RequestParams.send_subTitle("text", content));
            list.add(RequestParams.send_subTitle("overlay", send_overlay));
            list.add(RequestParams.send_subTitle("pos", send_pos));
            list.add(RequestParams.send_subTitle("roll", "none"));
            list.add(RequestParams.send_subTitle("roll-direction", "none"));
            list.add(RequestParams.send_subTitle("roll-speed", "standard"));
            list.add(RequestParams.send_subTitle("offset-level-x", "normal"));
            list.add(RequestParams.send_subTitle("offset-x", "0"));
            list.add(RequestParams.send_subTitle("offset-level-y", send_level_y));

            list.add(RequestParams.send_subTitle("offset-y", offsetY));
            list.add(RequestParams.send_subTitle("font-lib", send_font_lib));
            Log.d(TAG, "onResponse: list ---> " + list);
            // Each send_subTitle result becomes one element of the posted array.
            JSONArray jsonArray = new JSONArray(list);
            APIRequest.getInstance().RequestPOST("/api/v1/caption/sendbanner/",jsonArray,new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    Log.d(TAG, "Send Success: " + response);
                    if (Util.isEquals(response)) {
                        // A successful send switches the label to "Stop", so the next click takes
                        // the stop branch. Failures leave the label as "Send".
                        btn_sendbanner.setText(vTouchApp.getTranslation("Stop"));
                        SaveSuccDialog("send");
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    LogTool.e(TAG, "Send Failure: " + e);
                }
            });
        }
    }

    /**
     * The flag is reset so a rebuilt form starts with the pixel entry hidden unless the new reply
     * asks for custom.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        islevel_y = false;
    }

    /**
     * Chooses the branch by comparing the button text with the translated labels. A label that
     * matches neither does nothing.
     */
    @OnClick(R.id.btn_sendbanner)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_sendbanner) {
            if (btn_sendbanner.getText().toString().equals(vTouchApp.getTranslation("Stop"))) {
                LogTool.d(TAG, "SubBannerFragment2-Stop");

                // The label goes back to "Send" and the dialog shows right after this call.
                // Nothing here checks how the stop request turned out.
                HttpCommonRequest.getInstance().CommonInter("/api/v1/caption/stopbanner/");
                btn_sendbanner.setText(vTouchApp.getTranslation("Send"));
                SaveSuccDialog("stop");
            } else if (btn_sendbanner.getText().toString().equals(vTouchApp.getTranslation("Send"))) {
                LogTool.d(TAG, "SubBannerFragment2-Send");

                    // The call-list check and the send happen later in callbacks. The label and
                    // the confirmation change only once the send succeeds.
                    getCallList();
            }
        }
    }

    /**
     * "send" and "stop" choose the message. Any other title leaves the text from the dialog
     * layout.
     */
    private void SaveSuccDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.save_dialog_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.save_tv);
        if (title.equals("send")) {
            textView.setText(vTouchApp.getTranslation("Send success"));
        } else if (title.equals("stop")) {
            textView.setText(vTouchApp.getTranslation("Stop displaying banners"));
        }

        builder.setView(view);
        mAlertDialog = builder.create();
        // The final local keeps the dismiss bound to this dialog, even if mAlertDialog is replaced
        // by a newer one within the second.
        final AlertDialog dialog = mAlertDialog;
        // close the dialog automatically after one second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        mAlertDialog.show();
    }

    /**
     * Same one-second dialog as SaveSuccDialog, but showing a caller-supplied message. The message
     * is passed through getTranslation again as given, including any added "!".
     */
    private void SaveDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.save_dialog_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.save_tv);
        textView.setText(vTouchApp.getTranslation(message));

        builder.setView(view);
        mAlertDialog = builder.create();
        final AlertDialog dialog = mAlertDialog;
        // close the dialog automatically after one second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        },1000);

        mAlertDialog.show();
    }
}
