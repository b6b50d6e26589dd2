/*
 * Builds and drives a scroll-caption form: it fetches the current caption settings from
 * /api/v1/caption/getroll/ and turns each recognised entry of the response's "v" array into a
 * dropdown row, an offset entry, a palette setting or preview text. Each row keeps its choice
 * twice, once as a translated label on screen and once as a wire value in a send_* field, and
 * listeners attached after the rows exist keep the two in step. One button toggles by its own
 * label between Send and Stop. Send first checks the call list and then posts all send_* values to
 * /api/v1/caption/sendroll/. Stop posts the current roll mode to /api/v1/caption/stoproll/. The
 * order is initData, then getBanner, then initBannerInfo building the rows, then viewListener,
 * because the listeners dereference rows that only the parse creates.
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
import cn.com.garvozo.c9gui.view.EntryViewV3;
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
 * Overrides the setTranslation, initData and LayoutInflater hooks of BaseFragment, and uses the
 * mContext field it inherits for dialogs and the offset entry.
 */
public class SubCaptionFragment extends BaseFragment {

    private String TAG = "SubCaptionFragment";

    /**
     * Holds whichever dialog SaveSuccDialog or SaveDialog built last; each call replaces it.
     */
    private AlertDialog mAlertDialog;
    /**
     * The send_* fields hold wire values such as "small" or "rollleft", never the translated
     * labels. They start as "" and stay "" for any key the getroll response omits or gives an
     * unrecognised value. sendMessage posts them exactly as they stand.
     */
    private String send_overlay = "";
    private String send_textSize = "";
    private String send_pos = "";
    private String send_font_lib = "";
    private String send_roll = "";
    private String send_roll_direction = "";
    private String send_roll_speed = "";
    private String send_alpha = "";
    private String send_level_x = "";
    /**
     * Each pop_* row is created only in initBannerInfo, when the response carries its key, and is
     * appended to layout in the order the keys arrive.
     */
    private PopWindowViewV3 pop_overlay;
    private PopWindowViewV3 pop_roll;
    private PopWindowViewV3 pop_roll_speed;
    private PopWindowViewV3 pop_roll_direction;
    private PopWindowViewV3 pop_pos;
    private PopWindowViewV3 pop_textsize;
    private PopWindowViewV3 pop_font_lib;
    private PopWindowViewV3 pop_transparency;
    private PopWindowViewV3 pop_offset_level_x;
    /**
     * Filled in by the first pass over the response. It decides whether the font row offers the
     * "Wei Beibo" option.
     */
    private boolean enable_weibei = false;
    /**
     * These flags carry the roll mode from the roll entry to the later roll-direction entry within
     * one parse. is_vertical also decides, after the loop, whether the lateral offset row stays
     * visible.
     */
    private Boolean is_horizon = false;
    private Boolean is_vertical = false;
    /**
     * Set only when offset-level-x arrives as "custom"; it keeps ev_x visible after the parse.
     */
    private Boolean islevel_x = false;
    /**
     * Container that every generated row is appended to. The roll listener also removes and
     * re-adds the direction row here.
     */
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.ptv_textcolor)
    PaletteView ptv_textcolor;
    @BindView(R.id.ptv_bgcolor)
    PaletteView ptv_bgcolor;
    /**
     * Serves both as the caption input and as a live preview: its size, text color and background
     * follow the current selections, and its text is what sendMessage posts.
     */
    @BindView(R.id.tev)
    EditText tev;
    /**
     * Not bound by ButterKnife. It exists only once an offset-x entry has been parsed, and
     * sendMessage reads its text unconditionally.
     */
    private EntryViewV3 ev_x;
    @BindView(R.id.btn_sendcaption)
    Button btn_sendcaption;
    @BindView(R.id.sl_caption)
    ScrollView sl_caption;
    @BindView(R.id.show_tip)
    TextView tip;

    /**
     * Relabels the static views through vTouchApp.getTranslation. The generated rows get their
     * translated labels during the parse instead.
     */
    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Scroll Caption"));
        btn_sendcaption.setText(vTouchApp.getTranslation("Send"));
    }

    /**
     * The palettes get a dark default info color straight away. The rows and their listeners only
     * appear later, when the asynchronous getroll response reaches initBannerInfo.
     */
    @Override
    protected void initData() {
        Log.d(TAG, "initData: ");
        getBanner("/api/v1/caption/getroll/");
        ptv_textcolor.setInfoColor(Color.parseColor("#333333"));
        ptv_bgcolor.setInfoColor(Color.parseColor("#333333"));
    }

    /**
     * Must run after initBannerInfo, because it dereferences every pop_* row and tev. Each
     * listener maps the row's displayed label back to a wire value by comparing it with
     * getTranslation of the same key. A label that matches no branch leaves the field unchanged.
     */
    private void viewListener() {
        Log.d(TAG, "viewListener: ");
        // The listener reads the palette's getColor instead of the callback's color argument, so
        // the preview shows whatever the palette reports as its current color.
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

        // Label to size and wire value: Min gives 20 and "min", Small 30 and "small", Mid 40 and
        // "middle", Big 50 and "large", Max 60 and "max". TextView.setTextSize(float) takes scaled
        // pixels, so picking Big renders the preview at 50sp and queues "large".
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

        // Only two labels map to a wire value. The second exists in the list only when
        // enable_weibei was true during the parse.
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

        // Maps Top, Center and Bottom to "top", "center" and "bottom" for the pos key.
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

        // Switching mode rebuilds the direction row with the matching option pair. It also resets
        // send_roll_direction to the first option, so a direction picked under the old mode is
        // never posted with the new one.
        pop_roll.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                if (pop_roll.getText().equals(vTouchApp.getTranslation("Horizon"))) {
                    send_roll = "horizon";
                    // ViewGroup.addView throws if the child already has a parent. Removing the row
                    // first avoids that, and it moves the direction row to the bottom of layout.
                    layout.removeView(pop_roll_direction);
                    List list = new ArrayList();
                    list.add(vTouchApp.getTranslation("rollleft"));
                    list.add(vTouchApp.getTranslation("rollright"));
                    pop_roll_direction.setTextViewText(list, vTouchApp.getTranslation("Horizontal rolling") + ":", vTouchApp.getTranslation("rollleft"));
                    send_roll_direction = "rollleft";
                    layout.addView(pop_roll_direction);
                    // The lateral offset row is only offered in vertical mode. Hiding the row does
                    // not clear send_level_x, which is still posted.
                    pop_offset_level_x.setVisibility(View.GONE);
                } else if (pop_roll.getText().equals(vTouchApp.getTranslation("Vertical"))) {
                    send_roll = "vertical";
                    layout.removeView(pop_roll_direction);
                    List list = new ArrayList();
                    list.add(vTouchApp.getTranslation("rollup"));
                    list.add(vTouchApp.getTranslation("rolldown"));
                    pop_roll_direction.setTextViewText(list, vTouchApp.getTranslation("Longitudinal rolling") + ":", vTouchApp.getTranslation("rollup"));
                    send_roll_direction = "rollup";
                    layout.addView(pop_roll_direction);
                    // Only the offset-level row is shown here. ev_x keeps the visibility that the
                    // current offset-level choice gave it.
                    pop_offset_level_x.setVisibility(View.VISIBLE);
                }
            }
        });

        // One listener covers all four directions, because the same row holds either the
        // left/right pair or the up/down pair, depending on the roll mode.
        pop_roll_direction.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                if (pop_roll_direction.getText().equals(vTouchApp.getTranslation("rollleft"))) {
                    send_roll_direction = "rollleft";
                } else if (pop_roll_direction.getText().equals(vTouchApp.getTranslation("rollright"))) {
                    send_roll_direction = "rollright";
                } else if (pop_roll_direction.getText().equals(vTouchApp.getTranslation("rollup"))) {
                    send_roll_direction = "rollup";
                } else if (pop_roll_direction.getText().equals(vTouchApp.getTranslation("rolldown"))) {
                    send_roll_direction = "rolldown";
                }
            }
        });

        // Maps low, standard and high to wire values of the same spelling.
        pop_roll_speed.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                if (pop_roll_speed.getText().equals(vTouchApp.getTranslation("low"))) {
                    send_roll_speed = "low";
                } else if (pop_roll_speed.getText().equals(vTouchApp.getTranslation("standard"))) {
                    send_roll_speed = "standard";
                } else if (pop_roll_speed.getText().equals(vTouchApp.getTranslation("high"))) {
                    send_roll_speed = "high";
                }
            }
        });

        // Opaque maps to "none", Translucent to "half" and Transparent to "all", matching the
        // values the alpha branch of the parse accepts.
        pop_transparency.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                if (pop_transparency.getText().equals(vTouchApp.getTranslation("Opaque"))) {
                    send_alpha = "none";
                } else if (pop_transparency.getText().equals(vTouchApp.getTranslation("Translucent"))) {
                    send_alpha = "half";
                } else if (pop_transparency.getText().equals(vTouchApp.getTranslation("Transparent"))) {
                    send_alpha = "all";
                }
            }
        });

        // "customize" is the only choice that shows ev_x; every other level hides it. The labels
        // use the keys "lows" and "highs", distinct from the speed row's "low" and "high", yet
        // they post "low" and "high".
        pop_offset_level_x.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                if (pop_offset_level_x.getText().equals(vTouchApp.getTranslation("None"))) {
                    ev_x.setVisibility(View.GONE);
                    send_level_x = "none";
                } else if (pop_offset_level_x.getText().equals(vTouchApp.getTranslation("lows"))) {
                    ev_x.setVisibility(View.GONE);
                    send_level_x = "low";
                } else if (pop_offset_level_x.getText().equals(vTouchApp.getTranslation("normal"))) {
                    ev_x.setVisibility(View.GONE);
                    send_level_x = "normal";
                } else if (pop_offset_level_x.getText().equals(vTouchApp.getTranslation("highs"))) {
                    ev_x.setVisibility(View.GONE);
                    send_level_x = "high";
                } else if (pop_offset_level_x.getText().equals(vTouchApp.getTranslation("ultra"))) {
                    ev_x.setVisibility(View.GONE);
                    send_level_x = "ultra";
                } else if (pop_offset_level_x.getText().equals(vTouchApp.getTranslation("customize"))) {
                    ev_x.setVisibility(View.VISIBLE);
                    send_level_x = "custom";
                }
            }
        });

        // The watcher is given 60, the edit text, the activity and the text as it stands after the
        // parse.
        tev.addTextChangedListener(new MaxLengthWatcher(60, tev, getActivity(), tev.getText().toString()));


    }

    /**
     * Posts to the given path with no body. Success hands the response to initBannerInfo. Failure
     * only logs, so no rows or listeners are created.
     */
    private void getBanner(String url) {
        APIRequest.getInstance().RequestPOST(url, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject respose) {
                LogTool.d(TAG, respose.toString());
                initBannerInfo(respose);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Expects response "v" to be an array of objects, each with a string "k" and a value "v". Rows
     * are passed whether the entry has a "dk" field. The code after the loop and viewListener use
     * the rows, ev_x and the palettes without null checks, so the response is expected to carry
     * each of those keys.
     */
    private void initBannerInfo(JSONObject response) {
        if (Util.isEquals(response)) {
            sl_caption.setVisibility(View.VISIBLE);
            btn_sendcaption.setVisibility(View.VISIBLE);
            try {
                // A missing "v" array, or an entry lacking "k" or "v", throws JSONException. That
                // ends the parse in the catch below, which skips the visibility fix-ups and
                // viewListener.
                JSONArray jsonArray = response.getJSONArray("v");
                // This separate first pass reads the font flag before any rows are built, so the
                // font row can offer the extra option whichever position the flag holds in the
                // array.
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    if ("enable-weibeijianti".equals(jsonObject.getString("k"))) {
                        enable_weibei = jsonObject.getBoolean("v");
                    }
                }

                // The second pass builds one row per recognised key. Unknown keys are ignored, and
                // a duplicated key builds a second row and replaces the field that points to the
                // first.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String k = jsonObject.getString("k");
                    String v = jsonObject.getString("v");
                    if (k != null && k.equals("overlay")) {
                        // The overlay row offers a single "Sending" option, and send_overlay is
                        // fixed to "local" whatever "v" holds.
                        pop_overlay = new PopWindowViewV3(getActivity(), getActivity(), jsonObject.has("dk"));
                        List list = new ArrayList();
                        list.add(vTouchApp.getTranslation("Sending"));
                        pop_overlay.setTextViewText(list, vTouchApp.getTranslation("Caption Type") + ":", vTouchApp.getTranslation("Sending"));
                        send_overlay = "local";
                        layout.addView(pop_overlay);
                    }
                    if (k != null && k.equals("textsize")) {
                        pop_textsize = new PopWindowViewV3(getActivity(), getActivity(), jsonObject.has("dk"));
                        List list = new ArrayList();
                        list.add(vTouchApp.getTranslation("Min"));
                        list.add(vTouchApp.getTranslation("Small"));
                        list.add(vTouchApp.getTranslation("Mid"));
                        list.add(vTouchApp.getTranslation("Big"));
                        list.add(vTouchApp.getTranslation("Max"));
                        // A "v" that matches none of the five values leaves the row's label unset
                        // and send_textSize unchanged, but the row is still added.
                        if (v != null && v.equals("small")) {
                            pop_textsize.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Small"));
                            tev.setTextSize(30);
                            send_textSize = "small";
                        } else if (v != null && v.equals("middle")) {
                            pop_textsize.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Mid"));
                            tev.setTextSize(40);
                            send_textSize = "middle";
                        } else if (v != null && v.equals("large")) {
                            pop_textsize.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Big"));
                            tev.setTextSize(50);
                            send_textSize = "large";
                        } else if (v != null && v.equals("min")) {
                            pop_textsize.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Min"));
                            tev.setTextSize(20);
                            send_textSize = "min";
                        } else if (v != null && v.equals("max")) {
                            pop_textsize.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Max"));
                            tev.setTextSize(60);
                            send_textSize = "max";
                        }
                        layout.addView(pop_textsize);
                    }
                    if (k != null && k.equals("font-lib")) {
                        pop_font_lib = new PopWindowViewV3(getActivity(), getActivity(), jsonObject.has("dk"));
                        List list = new ArrayList();
                        list.add(vTouchApp.getTranslation("default"));
                        // The option list is built from the flag read in the first pass, so with
                        // the flag false the list holds only "default".
                        if (enable_weibei) list.add(vTouchApp.getTranslation("Wei Beibo"));
                        if (v != null && v.equals("default")) {
                            pop_font_lib.setTextViewText(list, vTouchApp.getTranslation("Subtitle font") + ":", vTouchApp.getTranslation("default"));
                            send_font_lib = "default";
                        } else if (v != null && v.equals("weibei")) {
                            pop_font_lib.setTextViewText(list, vTouchApp.getTranslation("Subtitle font") + ":", vTouchApp.getTranslation("Wei Beibo"));
                            send_font_lib = "weibei";
                        }
                        layout.addView(pop_font_lib);
                    }
                    // Position row. Unrecognised values leave send_pos as it was and still add the
                    // row.
                    if (k != null && k.equals("pos")) {
                        pop_pos = new PopWindowViewV3(getActivity(), getActivity(), jsonObject.has("dk"));
                        List list = new ArrayList();
                        list.add(vTouchApp.getTranslation("Top"));
                        list.add(vTouchApp.getTranslation("Center"));
                        list.add(vTouchApp.getTranslation("Bottom"));

                        if (v != null && v.equals("top")) {
                            pop_pos.setTextViewText(list, vTouchApp.getTranslation("Font Position") + ":", vTouchApp.getTranslation("Top"));
                            send_pos = "top";
                        } else if (v != null && v.equals("center")) {
                            pop_pos.setTextViewText(list, vTouchApp.getTranslation("Font Position") + ":", vTouchApp.getTranslation("Center"));
                            send_pos = "center";
                        } else if (v != null && v.equals("bottom")) {
                            pop_pos.setTextViewText(list, vTouchApp.getTranslation("Font Position") + ":", vTouchApp.getTranslation("Bottom"));
                            send_pos = "bottom";
                        }

                        layout.addView(pop_pos);

                    }
                    // Besides building its row, this branch records the mode in is_horizon or
                    // is_vertical for the roll-direction entry that follows.
                    if (k != null && k.equals("roll")) {
                        pop_roll = new PopWindowViewV3(getActivity(), getActivity(), jsonObject.has("dk"));
                        List list = new ArrayList();
                        list.add(vTouchApp.getTranslation("Horizon"));
                        list.add(vTouchApp.getTranslation("Vertical"));

                        if (v != null && v.equals("horizon")) {
                            pop_roll.setTextViewText(list, vTouchApp.getTranslation("Scrolling Mode") + ":", vTouchApp.getTranslation("Horizon"));
                            is_horizon = true;
                            send_roll = "horizon";
                        } else if (v != null && v.equals("vertical")) {
                            pop_roll.setTextViewText(list, vTouchApp.getTranslation("Scrolling Mode") + ":", vTouchApp.getTranslation("Vertical"));
                            is_vertical = true;
                            send_roll = "vertical";
                        }
                        layout.addView(pop_roll);
                    }
                    // Depends on a roll entry earlier in the array. If neither flag is set, the
                    // row object is created but never filled or added to layout.
                    if (k != null && k.equals("roll-direction")) {
                        pop_roll_direction = new PopWindowViewV3(getActivity(), getActivity(), jsonObject.has("dk"));
                        List list = new ArrayList();
                        if (is_horizon) {
                            list.add(vTouchApp.getTranslation("rollleft"));
                            list.add(vTouchApp.getTranslation("rollright"));
                            if (v != null && v.equals("rollleft")) {
                                pop_roll_direction.setTextViewText(list, vTouchApp.getTranslation("Horizontal rolling") + ":", vTouchApp.getTranslation("rollleft"));
                                send_roll_direction = "rollleft";
                            } else if (v != null && v.equals("rollright")) {
                                pop_roll_direction.setTextViewText(list, vTouchApp.getTranslation("Horizontal rolling") + ":", vTouchApp.getTranslation("rollright"));
                                send_roll_direction = "rollright";
                            }
                            // is_horizon is cleared as soon as it is used. is_vertical is kept
                            // until after the loop because the offset row's visibility also
                            // depends on it.
                            is_horizon = false;
                            layout.addView(pop_roll_direction);
                        } else if (is_vertical) {
                            list.add(vTouchApp.getTranslation("rollup"));
                            list.add(vTouchApp.getTranslation("rolldown"));
                            if (v != null && v.equals("rollup")) {
                                pop_roll_direction.setTextViewText(list, vTouchApp.getTranslation("Longitudinal rolling") + ":", vTouchApp.getTranslation("rollup"));
                                send_roll_direction = "rollup";
                            } else if (v != null && v.equals("rolldown")) {
                                pop_roll_direction.setTextViewText(list, vTouchApp.getTranslation("Longitudinal rolling") + ":", vTouchApp.getTranslation("rolldown"));
                                send_roll_direction = "rolldown";
                            }
                            layout.addView(pop_roll_direction);
                        }
                    }
                    // Speed row. The wire value is the same word as the translation key.
                    if (k != null && k.equals("roll-speed")) {
                        pop_roll_speed = new PopWindowViewV3(getActivity(), getActivity(), jsonObject.has("dk"));
                        List list = new ArrayList();
                        list.add(vTouchApp.getTranslation("low"));
                        list.add(vTouchApp.getTranslation("standard"));
                        list.add(vTouchApp.getTranslation("high"));

                        if (v != null && v.equals("low")) {
                            pop_roll_speed.setTextViewText(list, vTouchApp.getTranslation("Scrolling speed") + ":", vTouchApp.getTranslation("low"));
                            send_roll_speed = "low";
                        } else if (v != null && v.equals("standard")) {
                            pop_roll_speed.setTextViewText(list, vTouchApp.getTranslation("Scrolling speed") + ":", vTouchApp.getTranslation("standard"));
                            send_roll_speed = "standard";
                        } else if (v != null && v.equals("high")) {
                            pop_roll_speed.setTextViewText(list, vTouchApp.getTranslation("Scrolling speed") + ":", vTouchApp.getTranslation("high"));
                            send_roll_speed = "high";
                        }
                        layout.addView(pop_roll_speed);
                    }
                    // Alpha row. The wire values "none", "half" and "all" map to the Opaque,
                    // Translucent and Transparent labels.
                    if (k != null && k.equals("alpha")) {
                        pop_transparency = new PopWindowViewV3(getActivity(), getActivity(), jsonObject.has("dk"));
                        List list = new ArrayList();
                        list.add(vTouchApp.getTranslation("Opaque"));
                        list.add(vTouchApp.getTranslation("Translucent"));
                        list.add(vTouchApp.getTranslation("Transparent"));

                        if (v != null && v.equals("none")) {
                            pop_transparency.setTextViewText(list, vTouchApp.getTranslation("Background Transparency") + ":", vTouchApp.getTranslation("Opaque"));
                            send_alpha = "none";
                        } else if (v != null && v.equals("half")) {
                            pop_transparency.setTextViewText(list, vTouchApp.getTranslation("Background Transparency") + ":", vTouchApp.getTranslation("Translucent"));
                            send_alpha = "half";
                        } else if (v != null && v.equals("all")) {
                            pop_transparency.setTextViewText(list, vTouchApp.getTranslation("Background Transparency") + ":", vTouchApp.getTranslation("Transparent"));
                            send_alpha = "all";
                        }
                        layout.addView(pop_transparency);
                    }
                    if (k != null && k.equals("offset-level-x")) {
                        // Unlike the other rows, this row always passes true as the third
                        // constructor argument instead of checking for "dk".
                        pop_offset_level_x = new PopWindowViewV3(getActivity(), getActivity(), true);
                        List list = new ArrayList();
                        list.add(vTouchApp.getTranslation("None"));
                        list.add(vTouchApp.getTranslation("lows"));
                        list.add(vTouchApp.getTranslation("normal"));
                        list.add(vTouchApp.getTranslation("highs"));
                        list.add(vTouchApp.getTranslation("ultra"));
                        list.add(vTouchApp.getTranslation("customize"));
                        if (v != null && v.equals("none")) {
                            pop_offset_level_x.setTextViewText(list, vTouchApp.getTranslation("Lateral offset") + ":", vTouchApp.getTranslation("None"));
                            send_level_x = "none";
                        } else if (v != null && v.equals("low")) {
                            pop_offset_level_x.setTextViewText(list, vTouchApp.getTranslation("Lateral offset") + ":", vTouchApp.getTranslation("lows"));
                            send_level_x = "low";
                        } else if (v != null && v.equals("normal")) {
                            pop_offset_level_x.setTextViewText(list, vTouchApp.getTranslation("Lateral offset") + ":", vTouchApp.getTranslation("normal"));
                            send_level_x = "normal";
                        } else if (v != null && v.equals("high")) {
                            pop_offset_level_x.setTextViewText(list, vTouchApp.getTranslation("Lateral offset") + ":", vTouchApp.getTranslation("highs"));
                            send_level_x = "high";
                        } else if (v != null && v.equals("ultra")) {
                            pop_offset_level_x.setTextViewText(list, vTouchApp.getTranslation("Lateral offset") + ":", vTouchApp.getTranslation("ultra"));
                            send_level_x = "ultra";
                        } else if (v != null && v.equals("custom")) {
                            pop_offset_level_x.setTextViewText(list, vTouchApp.getTranslation("Lateral offset") + ":", vTouchApp.getTranslation("customize"));
                            send_level_x = "custom";
                            // Only the "custom" value sets this flag, which is what keeps ev_x
                            // visible once the loop ends.
                            islevel_x = true;
                        }
                        layout.addView(pop_offset_level_x);
                    }
                    if (k != null && k.equals("offset-x")) {
                        // The offset entry is prefilled with the server value "v", and 240 is
                        // passed with the label.
                        ev_x = new EntryViewV3(mContext, true);
                        ev_x.setText(vTouchApp.getTranslation("Offset pixel") + "：", v, 240);
                        layout.addView(ev_x);
                    }
                    if (k != null && k.equals("textcolor")) {
                        // The palettes receive a translated label and the raw server value. They
                        // are not rows in layout, since they are bound from the inflated view.
                        ptv_textcolor.setInfo(vTouchApp.getTranslation("Font Color") + ":", v);
                    }
                    if (k != null && k.equals("bgcolor")) {
                        ptv_bgcolor.setInfo(vTouchApp.getTranslation("backgroud color") + ":", v);
                    }
                    if (k != null && k.equals("text")) {
                        // The preview's background is taken from the background palette and its
                        // text color from the text color palette.
                        tev.setBackgroundColor(ptv_bgcolor.getColor());
                        tev.setTextColor(ptv_textcolor.getColor());
                        // getDimension returns pixels as a float, and the cast truncates it for
                        // setHeight.
                        tev.setHeight((int) getResources().getDimension(R.dimen.px200));
                        tev.setHint(vTouchApp.getTranslation("Enter font here(Maximum length is 60 characters)"));
                        tev.setText(v);
                    }
                }
                Log.d(TAG, "Created Data: ");
                // The preview size is applied again from the row's final label, using the same
                // mapping as the listener. If the server value was unrecognised, no branch matches
                // and the size from the last setTextSize call stands.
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
                // The offset row starts hidden unless the parsed roll mode was vertical. Later,
                // the roll listener toggles it.
                if (!is_vertical) {
                    pop_offset_level_x.setVisibility(View.GONE);
                }
                if (!islevel_x) {
                    ev_x.setVisibility(View.GONE);
                }
                // Both flags are cleared so that a later parse starts from false. is_horizon was
                // already cleared in the direction branch, when that branch ran.
                is_vertical = false;
                islevel_x = false;
                // The listeners are attached only now, after every row they reference has been
                // created.
                viewListener();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Shown when Util.isEquals rejects the response. The message is a literal, not a
            // translation.
            Toast.makeText(mContext, "Request Wrong！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Acts as the gate for sending. An empty "v" array shows a translated toast, and a non-empty
     * one calls sendMessage. A response that Util.isEquals rejects, a JSON error or a request
     * failure produces no feedback beyond logging.
     */
    public void getCallList() {
        APIRequest.getInstance().getCallList(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject respose) {
                LogTool.d(TAG, respose.toString());
                if (Util.isEquals(respose)) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = respose.getJSONArray("v");
                        if (jsonArray.length() == 0) {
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
     * Posts a fixed list of 16 key/value pairs built with RequestParams.send_subTitle. Thirteen
     * values come from the palettes, tev, ev_x and the send_* fields, and three are literals.
     * Empty text only shows a dialog, which leaves the button label at Send.
     */
    private void sendMessage() {
        Log.d(TAG, "sendMessage: ");
        List list = new ArrayList();
        // The offset text is read before the empty-text check. ev_x must therefore exist even when
        // nothing is sent.
        String offset = ev_x.getText();
        String text = tev.getText().toString();
        if ("".equals(text)) {
            SaveDialog(vTouchApp.getTranslation("Message cannot be null") + "!");
        } else {
            // The label switches to Stop only when a non-empty caption is posted.
            btn_sendcaption.setText(vTouchApp.getTranslation("Stop"));
            // The success dialog opens before the POST is issued, so it does not reflect the
            // server's answer. A failed POST is only logged.
            SaveSuccDialog("send");
            list.add(RequestParams.send_subTitle("textcolor", ptv_textcolor.getText()));
            list.add(RequestParams.send_subTitle("bgcolor", ptv_bgcolor.getText()));
            // outline-color, offset-level-y and offset-y are fixed literals that no control on
            // this form sets.
            list.add(RequestParams.send_subTitle("outline-color", "256:256:256"));
            list.add(RequestParams.send_subTitle("textsize", send_textSize));
            list.add(RequestParams.send_subTitle("text", text));
            list.add(RequestParams.send_subTitle("overlay", send_overlay));
            list.add(RequestParams.send_subTitle("pos", send_pos));
            list.add(RequestParams.send_subTitle("alpha", send_alpha));
            list.add(RequestParams.send_subTitle("roll", send_roll));
            list.add(RequestParams.send_subTitle("roll-direction", send_roll_direction));
            list.add(RequestParams.send_subTitle("roll-speed", send_roll_speed));
            list.add(RequestParams.send_subTitle("offset-level-x", send_level_x));
            list.add(RequestParams.send_subTitle("offset-x", offset));
            list.add(RequestParams.send_subTitle("offset-level-y", "normal"));
            list.add(RequestParams.send_subTitle("offset-y", "0"));
            list.add(RequestParams.send_subTitle("font-lib", send_font_lib));
            // The list is wrapped in a JSONArray, which becomes the POST body for sendroll.
            JSONArray jsonArray = new JSONArray(list);
            APIRequest.getInstance().RequestPOST("/api/v1/caption/sendroll/", jsonArray, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject respose) {
                    Log.d(TAG, "Send Success: " + respose);
                }

                @Override
                public void onFailure(Exception e) {
                    LogTool.e(TAG, "Send Failure: " + e);
                }
            });
        }
    }

    /**
     * The stop body carries only the current roll mode, e.g. {"roll":"vertical"} after choosing
     * Vertical. If no roll entry was parsed, it carries "".
     */
    private void stopMessage() {
        Log.d(TAG, "stopMessage: ");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roll", send_roll);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "jsonObject: " + jsonObject.toString());
        APIRequest.getInstance().RequestPOST("/api/v1/caption/stoproll/", jsonObject, new OnDisposeDataListener() {

            @Override
            public void onSuccess(JSONObject respose) {
                Log.d(TAG, "Send Success: " + respose);
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, "Send Failure: " + e);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The action depends on the button's label text. A label equal to neither the "Stop" nor the
     * "Send" translation does nothing.
     */
    @OnClick({R.id.btn_sendcaption})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sendcaption:
                // The stop path posts through stopMessage and also passes the same path to
                // HttpCommonRequest.CommonInter. The label returns to Send and the stop dialog
                // shows at once, without waiting for either result.
                if (btn_sendcaption.getText().toString().equals(vTouchApp.getTranslation("Stop"))) {
                    LogTool.d(TAG, "SubBannerFragment2-Stop");
                    stopMessage();
                    HttpCommonRequest.getInstance().CommonInter("/api/v1/caption/stoproll/");
                    btn_sendcaption.setText(vTouchApp.getTranslation("Send"));
                    SaveSuccDialog("stop");
                } else if (btn_sendcaption.getText().toString().equals(vTouchApp.getTranslation("Send"))) {
                    LogTool.d(TAG, "SubBannerFragment2-Send");
                    // Sending goes through getCallList first, so a caption is only posted while a
                    // call exists. The label and the "send" dialog change in sendMessage, only once
                    // a caption is posted.
                    getCallList();
                }
                break;
        }
    }

    /**
     * "send" and "stop" choose the translated message. Any other argument leaves the text the
     * save_dialog_layout view was inflated with.
     */
    private void SaveSuccDialog(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.save_dialog_layout, null);
        TextView tv = (TextView) v.findViewById(R.id.save_tv);
        if (text.equals("send")) {
            tv.setText(vTouchApp.getTranslation("Send success"));
        } else if (text.equals("stop")) {
            tv.setText(vTouchApp.getTranslation("Stop displaying banners"));
        }
        builder.setView(v);
        mAlertDialog = builder.create();
        final AlertDialog dialog = mAlertDialog;
        // The dismiss runs about 1000 ms later on the current thread's looper and closes the
        // dialog created here.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        dialog.dismiss();
                    }
                }, 1 * 1000);
        mAlertDialog.show();
    }

    /**
     * Same one-second auto-dismissing dialog as SaveSuccDialog, but it shows whatever message the
     * caller passes.
     */
    private void SaveDialog(String messge) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.save_dialog_layout, null);
        TextView tv = (TextView) v.findViewById(R.id.save_tv);
        tv.setText(messge);
        builder.setView(v);
        mAlertDialog = builder.create();
        // The runnable holds this local reference, so a dialog opened within the second replacing
        // mAlertDialog does not change which dialog gets dismissed.
        final AlertDialog dialog = mAlertDialog;
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        dialog.dismiss();
                    }
                }, 1 * 1000);
        mAlertDialog.show();
    }

    /**
     * Hands BaseFragment the fragment_send_caption layout id. This method only shares its name
     * with Android's LayoutInflater class.
     */
    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_send_caption;
    }
}
