/*
 * Edits and sends a text banner: font size and position come from two popup lists, font and
 * background colours from palette views, and the text from an edit box that previews those
 * choices. initData fetches the current settings, and initUI applies them entry by entry; the same
 * initUI also handles "info" events for the "banner" service that arrive through a receiver
 * registered in onResume and removed in onPause. Sending first asks for the call list and posts
 * the five settings only when that list is non-empty. Stop requests end the banner display.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendBannerFragment extends BaseFragment {
    private static final String TAG = "SendBannerFragment";
    private LinearLayout layout;
    private Button btnSave;
    private Button btn_stop;
    private PaletteView ptv_font;
    private PaletteView ptv_bg;
    /**
     * Carries the value sent to the server ("Small", "Middle" or "Large"), not the localized
     * label; it stays empty until the size listener fires.
     */
    private String fontSize = "";
    /**
     * Carries the sent value "Top", "Middle" or "Bottom"; the localized "Center" label maps to
     * "Middle".
     */
    private String fontPosition = "";
    private PopWindowView pv;
    /**
     * Labels in the order Small, Mid, Big; initUI hands this same list back to the popup with the
     * label matching the server value.
     */
    private List<String> list;
    private PopWindowView po;
    private List<String> list2;
    private EditText tev;
    /**
     * Snapshot of the text taken before each edit, restored when an edit goes past max.
     */
    private String bannerString = "";
    /**
     * This is read from the "font-string" entry and logged. The length check in the text watcher
     * uses it as the limit.
     */
    private int max = 0;
    /**
     * Kept so initUI can detach the old watcher before it replaces the text; otherwise setText
     * would run the length check and could raise its dialog.
     */
    private TextWatcher bannerWatcher;
    private EventReceiver eventReceiver;

    /**
     * A new receiver object is created on every resume, and onPause unregisters that same object,
     * so each resume and pause pair adds and removes exactly one registration.
     */
    private void receiveAdDownload() {
        eventReceiver = new EventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(eventReceiver, filter);
    }

    @Override
    public void initData() {
        getRequest();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.send_banner_layout, null);
        layout = view.findViewById(R.id.ll_parent);
        TextView tv_tag = view.findViewById(R.id.show_tip);
        tv_tag.setText(MyApp.getString("Banner"));
        pv = new PopWindowView(getActivity(), getActivity());
        list = new ArrayList<>();
        list.add(MyApp.getString("Small"));
        list.add(MyApp.getString("Mid"));
        list.add(MyApp.getString("Big"));
        // Mid is the starting label, matching the text size of 50 set below; the position popup
        // likewise starts on Top.
        pv.setTextViewText(list, MyApp.getString("Font Size") + ":",  MyApp.getString("Mid"));
        layout.addView(pv);
        po = new PopWindowView(getActivity(), getActivity());
        list2 = new ArrayList<>();
        list2.add(MyApp.getString("Top"));
        list2.add(MyApp.getString("Center"));
        list2.add(MyApp.getString("Bottom"));
        po.setTextViewText(list2, MyApp.getString("Font Position") + ":", MyApp.getString("Top"));
        layout.addView(po);
        ptv_font = view.findViewById(R.id.ptv_font);
        // Colours are "r:g:b" strings, the same format changeColor parses: black text on a white
        // background.
        ptv_font.setInfo(MyApp.getString("Font Color") + ":", "0:0:0");
        ptv_bg = view.findViewById(R.id.ptv_bg);
        ptv_bg.setInfo(MyApp.getString("Background") + ":", "255:255:255");
        tev = view.findViewById(R.id.tev);
        tev.setBackgroundColor(ptv_bg.getColor());
        tev.setTextColor(ptv_font.getColor());
        tev.setHeight((int) getResources().getDimension(R.dimen.px200));
        tev.setHint(getString(R.string.sendbanner_title));
        tev.setTextSize(50);
        btnSave = view.findViewById(R.id.btn_save);
        btn_stop = view.findViewById(R.id.btn_stop);
        btnSave.setText(MyApp.getString("Send"));
        btn_stop.setText(MyApp.getString("Stop"));

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action follows the button's current label, compared against the localized
                // strings.
                if (btnSave.getText().toString().equals(MyApp.getString("Stop"))) {
                    stopRequest();
                } else if (btnSave.getText().toString().equals(MyApp.getString("Send"))) {
                    // Sending goes through the call-list check first; sendMsg runs only from its
                    // response.
                    getCallList();
                }
            }
        });

        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRequest();
            }
        });

        ptv_font.setOnColorChangeListener(new PaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                // Ignores the passed colour and re-reads the palette, so the preview shows
                // whatever the palette reports.
                tev.setTextColor(ptv_font.getColor());
            }
        });

        ptv_bg.setOnColorChangeListener(new PaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                tev.setBackgroundColor(ptv_bg.getColor());
            }
        });

        pv.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                // For example, choosing "Big" sets the preview to 70 and fontSize to "Large", the
                // word initUI maps back to Big.
                Log.i(TAG, "onChoiceChangeSuccess: fontSize = " + pv.getText());
                if (pv.getText().equals(MyApp.getString("Small"))) {
                    tev.setTextSize(30);
                    fontSize = "Small";
                } else if (pv.getText().equals(MyApp.getString("Mid"))) {
                    tev.setTextSize(50);
                    fontSize = "Middle";
                } else if (pv.getText().equals(MyApp.getString("Big"))) {
                    tev.setTextSize(70);
                    fontSize = "Large";
                }
            }
        });

        po.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                Log.i(TAG, "onChoiceChangeSuccess: fontPosition = " + po.getText());
                if (TextUtils.equals(po.getText(), MyApp.getString("Top"))) {
                    fontPosition = "Top";
                } else if (TextUtils.equals(po.getText(), MyApp.getString("Center"))) {
                    fontPosition = "Middle";
                } else if (TextUtils.equals(po.getText(), MyApp.getString("Bottom"))) {
                    fontPosition =  "Bottom";
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        receiveAdDownload();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; the field then refers to the receiver created
        // by the most recent resume.
        getActivity().unregisterReceiver(eventReceiver);
    }

    // 先检查是否已建立会议连接
    private void getCallList() {
        Log.d(TAG, "getCallList: url = " + XtHttpUtil.GET_CALLLIST);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                XtHttpUtil.GET_CALLLIST,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "getCallList: " + response.toString());
                        // Only a status of "0" is acted on; other status values and network errors
                        // produce no message.
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            try {
                                // An empty "v" array means no call is active, so a dialog is shown
                                // and nothing is sent.
                                if (response.getJSONArray("v").length() == 0) {
                                    MixUtils.showDia(MyApp.getString("No meeting connection established"));
                                } else {
                                    sendMsg();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );
        // Queued on the app-wide Volley queue, which delivers the listeners on the main thread,
        // where the view updates run.
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void getRequest() {
        Log.d(TAG, "getRequest: url = " + XtHttpUtil.GET_BANNER2);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                XtHttpUtil.GET_BANNER2,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getRequest: " + response.toString());
                        // Only a "0" status reaches initUI; any other response is only logged.
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            initUI(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "getRequest: " + error.toString());
                    }
                }
        );
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Walks the "v" array of {k, v} entries and applies each known key; unknown keys are skipped,
     * and an unrecognised size or position value leaves its popup unchanged. For example,
     * {"k":"font-size","v":"Large"} selects Big. A missing field throws JSONException and stops
     * the loop, but entries already applied stay.
     */
    private void initUI(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("v");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                if (TextUtils.equals(object.getString("k"), "font-size")) {
                    String font_size = object.getString("v");
                    if (TextUtils.equals(font_size, "Small")) {
                        pv.setList(list, MyApp.getString("Small"));
                    } else if (TextUtils.equals(font_size, "Middle")) {
                        pv.setList(list, MyApp.getString("Mid"));
                    } else if (TextUtils.equals(font_size, "Large")) {
                        pv.setList(list, MyApp.getString("Big"));
                    }
                } else if (TextUtils.equals(object.getString("k"), "location-mode")) {
                    String location_mode = object.getString("v");

                    if (TextUtils.equals(location_mode, "Top")) {
                        po.setList(list2, MyApp.getString("Top"));
                    } else if (TextUtils.equals(location_mode,"Middle")) {
                        po.setList(list2, MyApp.getString("Center"));
                    } else if (TextUtils.equals(location_mode, "Bottom")) {
                        po.setList(list2, MyApp.getString("Bottom"));
                    }
                } else if (TextUtils.equals(object.getString("k"), "font-color")) {
                    // The preview and the palette both take the server's "r:g:b" string.
                    tev.setTextColor(changeColor(object.getString("v")));
                    ptv_font.setColor(object.getString("v"));
                } else if (TextUtils.equals(object.getString("k"), "back-color")) {
                    tev.setBackgroundColor(changeColor(object.getString("v")));
                    ptv_bg.setColor(object.getString("v"));
                } else if (TextUtils.equals(object.getString("k"), "font-string")) {
                    // The limit comes from the entry's own "max" field and is set before the new
                    // watcher is attached.
                    max = object.getInt("max");
                    Log.i(TAG, "font-string: max = " + max);
                    if (bannerWatcher != null) {
                        tev.removeTextChangedListener(bannerWatcher);
                    }
                    tev.setText(object.getString("v"));
                    // Each "font-string" entry, from the initial request or an event, replaces the
                    // previous watcher.
                    bannerWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            // Records the pre-edit text on every change, so the restore below
                            // brings back the last accepted value.
                            bannerString = s.toString();
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // For example, with max 20, pasting text that makes it 25 characters
                            // detaches this watcher, shows the dialog, restores the earlier text
                            // and reattaches. Detaching first keeps the restoring setText from
                            // re-entering this check.
                            if(s.length() > max) {
                                tev.removeTextChangedListener(this);
                                MixUtils.showDia(MyApp.getString("The maximum length of the input box has been exceeded"), getActivity());
                                tev.setText(bannerString);
                                tev.addTextChangedListener(this);
                            }
                        }
                    };
                    tev.addTextChangedListener(bannerWatcher);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The event's JSON arrives in the "jsonObject" extra; because it has the same "v"
            // array shape as the GET response, it is handed to initUI unchanged.
            String msg = intent.getExtras().getString("jsonObject");
            try {
                JSONObject object = new JSONObject(msg);
                if (object.getString("e").equals("info")
                        && object.getString("service").equals("banner")) {
                    initUI(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds five {k, v} entries through XTHttpJSON.send_banner and posts them as one JSON array;
     * the response is only logged. The colours are sent as the palettes' text strings, and the
     * size and position as the mapped values kept in fontSize and fontPosition.
     */
    private void sendMsg() {
        List<JSONObject> objectList = new ArrayList<>();
        JSONObject jsonObjectFontColor = XTHttpJSON.send_banner("font-color", ptv_font.getText()); // 字体颜色
        JSONObject jsonObjectBackColor = XTHttpJSON.send_banner("back-color", ptv_bg.getText()); // 背景颜色
        JSONObject jsonObjectFontSize = XTHttpJSON.send_banner("font-size", fontSize); // 字体大小
        JSONObject jsonObjectFontString = XTHttpJSON.send_banner("font-string", tev.getText().toString()); // 内容
        JSONObject jsonObjectLocationMode = XTHttpJSON.send_banner("location-mode", fontPosition); // 字体位置
        objectList.add(jsonObjectFontColor);
        objectList.add(jsonObjectBackColor);
        objectList.add(jsonObjectFontSize);
        objectList.add(jsonObjectFontString);
        objectList.add(jsonObjectLocationMode);
        // Array order: font-color, back-color, font-size, font-string, location-mode.
        JSONArray jsonArray = new JSONArray(objectList);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.POST,
                XtHttpUtil.SEND_BANNER2,
                jsonArray,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "sendMsg: " + response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "sendMsg: " + error.toString());
                    }
                }
        );
        MyApp.get().getRequest().add(jsonArrayRequest);
    }
    private void stopRequest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                XtHttpUtil.STOP_BANNER2,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "stopRequest: " + response.toString());
                        // The dialog appears for any successful response, whatever it contains.
                        MixUtils.showDia(MyApp.getString("Stop displaying banners"), getActivity());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "stopRequest: " + error.toString());
                    }
                }
        );
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * rgb转换成int类型
     */
    private int changeColor(String bgRgb) {
        // Splits from the right: for "255:128:0", blue is "0", s2 is "255:128", red is "255" and
        // green is "128", giving Color.rgb(255, 128, 0). A string with fewer than two colons, or
        // with non-numeric parts, throws a runtime exception that initUI's JSONException catch
        // does not handle.
        String s2 = bgRgb.substring(0, bgRgb.lastIndexOf(":"));
        String blue = bgRgb.substring(bgRgb.lastIndexOf(":") + 1);
        String red = s2.substring(0, s2.lastIndexOf(":"));
        String green = s2.substring(s2.lastIndexOf(":") + 1);
        return Color.rgb(Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue));
    }

}
