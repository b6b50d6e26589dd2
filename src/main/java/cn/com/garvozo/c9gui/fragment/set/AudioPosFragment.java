/*
 * Builds an audio-position settings screen from a list of items sent by the server, and writes the
 * user's values back to it. initView queues a GET request. Its response drives initData, which
 * creates one text entry, picker or checkbox view per item, registers each view by key in the
 * shared UtilsList maps and appends it to the layout. Save and reset later look up those same map
 * entries and refresh them through initUI(JSONObject). Picker values travel as Tag1, Tag2 or
 * TagAny and are shown either as localized channel names or as the text of the left-channel-alias
 * and right-channel-alias entries. The enable-stereo checkbox shows or hides the alias entries and
 * the channel pickers after each load and on every change.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;
import cn.com.garvozo.c9gui.view.EntryView;
import cn.com.garvozo.c9gui.view.PopWindowView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no list of its own setting views: every view it creates is reached through the UtilsList
 * maps, keyed by the item's "k" value.
 */
public class AudioPosFragment extends BaseFragment {

    private static final String TAG = "AudioPosFragment";
    /**
     * Parent that initData appends one view per item to, in response order; initUI(JSONObject)
     * only updates views already here and never adds any.
     */
    private LinearLayout layout;
    /**
     * Holds whichever dialog was shown last: the restore-defaults prompt or a save result popup.
     * The prompt's Yes and No handlers dismiss whatever this field points to when they are
     * clicked.
     */
    private android.app.AlertDialog downloadDialog;
    /** Alias texts the picker labels were last built from. */
    private String shownLeftAlias;
    /**
     * saveRequest compares picker text with these two fields rather than with the alias entries'
     * current text, because picker labels only change when they are rebuilt. Example: labels are
     * built while the left alias is "Podium", then the user types "Stage" without saving; the
     * picker still reads "Podium", and that still maps back to Tag1.
     */
    private String shownRightAlias;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        layout = view.findViewById(R.id.ll_parent);
        TextView tV = view.findViewById(R.id.show_tip);
        //设置 Stereo 标题
        tV.setText(MyApp.getString("Stereo"));

        Button btnDefault = view.findViewById(R.id.btn_default);
        Button btnSave = view.findViewById(R.id.btn_save);

        // Only queues the request; initData runs later on the response and returns without
        // building views if the fragment has no activity by then.
        getRequest();

        btnSave.setText(MyApp.getString("Save"));
        btnDefault.setText(MyApp.getString("Default"));

        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveRequest();
                // saveRequest only queues the POST, so this preference is committed before any
                // save result is known.
                PreferenceUtil.commitBoolean("isAlert",false);
            }
        });

        btnDefault.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A new prompt is built on every click and stored in downloadDialog so that the
                // Yes and No handlers below can close it.
                final android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(getContext());
                final View tv = LayoutInflater.from(getContext()).inflate(R.layout.default_set_dialog, null);
                TextView tv_tip = tv.findViewById(R.id.show_tip);
                tv_tip.setText(MyApp.getString("Restore default settings")+"?");
                Button btn_yes = tv.findViewById(R.id.default_yes);
                btn_yes.setText(MyApp.getString("Yes"));
                Button btn_no = tv.findViewById(R.id.default_no);
                btn_no.setText(MyApp.getString("No"));
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceUtil.commitBoolean("isAlert",false);
                        // The reset request is asynchronous; the prompt closes at once, and the
                        // views are refreshed whenever the reset response comes back.
                        resetRequest();
                        downloadDialog.dismiss();
                    }
                });
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceUtil.commitBoolean("isAlert",false);
                        downloadDialog.dismiss();
                    }
                });
                builder1.setView(tv);
                downloadDialog = builder1.create();
                downloadDialog.show();
            }
        });

        btnDefault.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //按左方向键时焦点移到保存按钮
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ) {
                    btnSave.requestFocus();
                    // Returning true consumes the key for both its down and up events, so focus
                    // does not also move by the default search; every other key returns false and
                    // is handled normally.
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Asks the server to restore default values and passes its response straight to
     * initUI(JSONObject). Unlike the save path, no status code is checked here, and a failed
     * request is only logged.
     */
    private void resetRequest(){
        JsonObjectRequest json = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.RESET_AUDIO_POS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                initUI(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        // Added to the application-wide request queue obtained from MyApp, the same queue the load
        // and save requests use.
        MyApp.get().getRequest().add(json);
    }

    //请求Save接口---SET
    private void saveRequest() {

        // Gathers every registered view into one JSON array and POSTs it. Text entries and pickers
        // become string items and checkboxes become boolean items, in map iteration order: entries
        // first, then checkboxes, then pickers.
        JSONArray jsonArray;
        String info = "";
        String value = "";
        List<JSONObject> list = new ArrayList<>();

        // Each text entry contributes its key and current text through XTHttpJSON.send_ss.
        for (Map.Entry<String, EntryView> entry : UtilsList.mapEv.entrySet()) {
            if (entry.getKey() != null) {
                info = entry.getKey();
                value = entry.getValue().getText();
            }
            JSONObject ss = XTHttpJSON.send_ss(info, value);
            list.add(ss);
        }

        for (Map.Entry<String, CheckBoxEditView> entry : UtilsList.mapCe.entrySet()) {
            if (entry.getKey() != null) {
                // Checkbox state is read back as text; only the exact string "true" is sent as
                // true, and any other text is sent as false.
                JSONObject sb = XTHttpJSON.send_sb(entry.getKey(), entry.getValue().getText().equals("true"));
                list.add(sb);
            }
        }

        for (Map.Entry<String, PopWindowView> entry : UtilsList.mapCv.entrySet()) {
            if (entry.getKey() != null) {
            	String k = entry.getKey();
            	String t = entry.getValue().getText();
            	
            	// Turns the shown picker text back into a wire tag. It becomes Tag1 for the
            	// localized left channel name or the remembered left alias, and Tag2 likewise for
            	// the right side. Tag1 is tested first, so text matching both rules becomes Tag1.
            	if (t.equals(MyApp.getString("Left channel")) || t.equals(shownLeftAlias)) {
                	t = "Tag1";
            	} else if (t.equals(MyApp.getString("Right channel")) || t.equals(shownRightAlias)) {
            		t = "Tag2";
            	} else if (   t.equals(MyApp.getString("Both channels"))
            				|| t.equals(shownLeftAlias +" + "+shownRightAlias)
            				|| t.equals(shownRightAlias +" + "+shownLeftAlias)
            				|| t.equals(MyApp.getString("Left channel")+" + "+shownRightAlias)
            				|| t.equals(shownLeftAlias+" + "+MyApp.getString("Right channel"))) {
            		// The remembered aliases are used in both orders, plus the two mixed forms.
            		// Example: with shownLeftAlias "Podium" and no right alias, "Podium + "
            		// followed by the localized right channel name is sent as TagAny. Text that
            		// matches no rule is sent unchanged.
            		t = "TagAny";
            	}
            	
            	JSONObject so = XTHttpJSON.send_ss(k, t);
            	Log.d(TAG, "choice: " + so.toString());
                list.add(so);
            }
        }

        // The array keeps the list order: entry items first, then toggles, then choices.
        jsonArray = new JSONArray(list);

        JsonArrayRequest json = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_AUDIO_POS, jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                // The status is read by XTHttpJSON.getJSONString from the serialized response. "0"
                // refreshes the views from the values the server returns and then shows the
                // success popup. "4" shows the failure popup, and any other code is only logged
                // above.
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                    initUI(jsonObject);
                    SaveSuccDialog();
                }else if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("4")) {
                    SaveFailDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(json);
    }

    /**
     * Refreshes views that initData already created, using a response in the same item format; it
     * never creates views. Each item's key must already be in the map for its type. Alias entries
     * listed before a choice item are updated first, so that choice is relabelled with the new
     * alias text.
     */
    private void initUI(JSONObject jsonObject){
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("v");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject js = jsonArray.getJSONObject(i);
                String t = js.getString("t");

                switch (t) {
                    case "entry": {
                        String str = js.getString("v");

                        // max arrives as a string and goes through Integer.parseInt; the catch
                        // below handles only JSONException.
                        int max = Integer.parseInt(js.getString("max"));
                        EntryView ev = UtilsList.mapEv.get(js.getString("k"));
                        ev.setText(str,max);
                    }
                    break;
                    case "choice": {
                        String str = js.getString("v");
                        String tag = "";

                        // Picks the selected text from four cases, depending on whether each alias
                        // entry is empty. When both are empty, localized names are used: Tag1
                        // gives Left channel, Tag2 gives Right channel and TagAny gives Both
                        // channels. Any other value stays as the raw string.
                        if(UtilsList.mapEv.get("left-channel-alias").getText().equals("") && UtilsList.mapEv.get("right-channel-alias").getText().equals("")){
                        	if (js.getString("v").equals("Tag1")) {
                        		str = MyApp.getString("Left channel");
                        	} else if (js.getString("v").equals("Tag2")) {
                        		str = MyApp.getString("Right channel");
                        	} else if (js.getString("v").equals("TagAny"))
                        		str = MyApp.getString("Both channels");
                        } else if (UtilsList.mapEv.get("left-channel-alias").getText().equals("") && ! UtilsList.mapEv.get("right-channel-alias").getText().equals("")){
                        	// Only the right alias is set: Tag1 stays the localized left name and
                        	// Tag2 shows the right alias. With right alias "Guest", TagAny shows
                        	// the localized left name followed by " + Guest".
                        	if (js.getString("v").equals("Tag1")) {
                        		str = MyApp.getString("Left channel");
                        	} else if (js.getString("v").equals("Tag2")) {
                        		str = UtilsList.mapEv.get("right-channel-alias").getText();
                        	} else if (js.getString("v").equals("TagAny"))
                        		str = MyApp.getString("Left channel")+" + "+UtilsList.mapEv.get("right-channel-alias").getText();
                        } else if (! UtilsList.mapEv.get("left-channel-alias").getText().equals("") && UtilsList.mapEv.get("right-channel-alias").getText().equals("")) {
                        	// Mirror case where only the left alias is set: the alias replaces
                        	// Tag1, and the localized right name is kept for Tag2.
                        	if (js.getString("v").equals("Tag1")) {
                        		str = UtilsList.mapEv.get("left-channel-alias").getText();
                        	} else if (js.getString("v").equals("Tag2")) {
                        		str = MyApp.getString("Right channel");
                        	} else if (js.getString("v").equals("TagAny"))
                        		str = UtilsList.mapEv.get("left-channel-alias").getText()+" + "+MyApp.getString("Right channel");
                        } else {
                        	// With both aliases set, each tag shows its alias and TagAny shows
                        	// both joined by " + "; any other value stays raw.
                        	str = js.getString("v");
                        	if (js.getString("v").equals("Tag1")) {
                        		str = UtilsList.mapEv.get("left-channel-alias").getText();
                        	} else if (js.getString("v").equals("Tag2")) {
                        		str = UtilsList.mapEv.get("right-channel-alias").getText();
                        	} else if (js.getString("v").equals("TagAny"))
                        		str = UtilsList.mapEv.get("left-channel-alias").getText() + " + " + UtilsList.mapEv.get("right-channel-alias").getText();
                        }

                        //popWindow
                        JSONArray je = js.getJSONArray("c");
                        // Builds the picker's option labels from each "l" field of the "c" array,
                        // using the same four alias cases as the selected text above.
                        List<String> list = new ArrayList<>();

                        for (int j = 0; j < je.length(); j++) {
                            JSONObject jo = je.getJSONObject(j);
                            tag = jo.getString("l");

                            // With no aliases, every label goes through MyApp.getString. In the
                            // one-alias cases, only the plain channel label of the side without an
                            // alias, and the combined label that includes it, are localized. All
                            // other labels keep the server's text.
                            if(UtilsList.mapEv.get("left-channel-alias").getText().equals("") && UtilsList.mapEv.get("right-channel-alias").getText().equals("")){
                                tag = MyApp.getString(jo.getString("l"));
                            } else if (UtilsList.mapEv.get("left-channel-alias").getText().equals("") && ! UtilsList.mapEv.get("right-channel-alias").getText().equals("")){
                                if(tag.equals("Left channel")) {
                                    tag = MyApp.getString(jo.getString("l"));
								} else if (tag.equals("Left channel"+" + "+UtilsList.mapEv.get("right-channel-alias").getText())) {
									tag = MyApp.getString("Left channel")+" + "+UtilsList.mapEv.get("right-channel-alias").getText();
								}
							} else if (! UtilsList.mapEv.get("left-channel-alias").getText().equals("") && UtilsList.mapEv.get("right-channel-alias").getText().equals("")) {
								if(tag.equals("Right channel")) {
									tag = MyApp.getString(jo.getString("l"));
								} else if (tag.equals(UtilsList.mapEv.get("left-channel-alias").getText()+" + "+"Right channel")) {
									tag = UtilsList.mapEv.get("left-channel-alias").getText()+" + "+MyApp.getString("Right channel");
								}
							} else {
                                // With both aliases set, the server's labels are shown exactly as
                                // sent.
                                tag = jo.getString("l");
							}

                            list.add(tag);
                        }

                        // Recorded after the labels are built, so a later save decodes the labels
                        // against the same alias text that was used to build them.
                        shownLeftAlias = UtilsList.mapEv.get("left-channel-alias").getText();
                        shownRightAlias = UtilsList.mapEv.get("right-channel-alias").getText();
                        PopWindowView ve = UtilsList.mapCv.get(js.getString("k"));
                        // Replaces the picker's options and its current selection in place.
                        ve.setList(list, str);
                    }
                    break;
                    case "toggle": {
                        CheckBoxEditView ce = UtilsList.mapCe.get(js.getString("k"));
                        // The toggle's "v" field is read as a JSON boolean here, whereas
                        // saveRequest reads the checkbox state back as text.
                        ce.setCheck(js.getBoolean("v"));
                    }
                    break;
                }
            }

            //初始化设置项
            initUI();

        } catch (JSONException e) {
            // A JSONException stops the loop: items already processed keep their new values, and
            // the visibility refresh inside the try is skipped.
            e.printStackTrace();
        }
    }

    //请求GET
    private void getRequest() {
        // Loads the item list; the response goes to initData. A failure is only logged, which
        // leaves the screen showing just its two buttons.
        JsonObjectRequest json = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIO_POS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                initData(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(json);
    }

    /**
     * Creates one view per item in response order, registers it in the UtilsList map for its type
     * and appends it to the layout; the stereo visibility rules are applied at the end.
     */
    private void initData(JSONObject jsonObject) {
        // The response can arrive after the fragment is detached. In that case nothing is built,
        // and the visibility and listener setup below are skipped too.
        if (getActivity() == null) {
            return;
        }
        // Only status "0" builds views. Any other status shows a fixed toast, yet initUI() and
        // initEvent() still run against whatever the shared maps already hold.
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject js = jsonArray.getJSONObject(i);

                    String t = js.getString("t");
                    // The localized label with a colon appended is used as the title of entries
                    // and pickers; toggles localize "l" again without the colon.
                    String tag = MyApp.getString(js.getString("l")) + ":";

                    switch (t) {
                        case "entry":
                            String str = js.getString("v");
                            int max = Integer.parseInt(js.getString("max"));
                            EntryView ev = new EntryView(getContext());
                            ev.setText(tag, str, max);
                            ev.setK(js.getString("k"));
                            ev.setInfo(tag);

                            // Registered by key in a shared map; a later item with the same key
                            // replaces the map entry, but both views stay in the layout.
                            UtilsList.mapEv.put(js.getString("k"), ev);
                            layout.addView(ev);
                            break;
                        case "choice":
                        	
                        	// str is declared in the entry case and reused here, since all cases
                        	// of a switch share one block scope.
                        	str = js.getString("v");

                        	// Requires both alias entries to be in mapEv already. On a first load,
                        	// this means the server must list them before any choice item.
                        	if (UtilsList.mapEv.get("left-channel-alias").getText().equals("")
									&& UtilsList.mapEv.get("right-channel-alias").getText().equals("")) {

								if (js.getString("v").equals("Tag1")) {
									str = MyApp.getString("Left channel");
								} else if (js.getString("v").equals("Tag2")) {
									str = MyApp.getString("Right channel");
								} else if (js.getString("v").equals("TagAny")) {
									str = MyApp.getString("Both channels");
								}
                            } else if (UtilsList.mapEv.get("left-channel-alias").getText().equals("") && ! UtilsList.mapEv.get("right-channel-alias").getText().equals("")) {

								if (js.getString("v").equals("Tag1")) {
									str = MyApp.getString("Left channel");
								} else if (js.getString("v").equals("Tag2")) {
									str = UtilsList.mapEv.get("right-channel-alias").getText();
								} else if (js.getString("v").equals("TagAny")) {
									str = MyApp.getString("Left channel") + " + "
											+ UtilsList.mapEv.get("right-channel-alias").getText();
								}
							} else if (! UtilsList.mapEv.get("left-channel-alias").getText().equals("") && UtilsList.mapEv.get("right-channel-alias").getText().equals("")){

								if (js.getString("v").equals("Tag1")) {
									str = UtilsList.mapEv.get("left-channel-alias").getText();
								} else if (js.getString("v").equals("Tag2")) {
									str = MyApp.getString("Right channel");
								} else if (js.getString("v").equals("TagAny")) {
									str = UtilsList.mapEv.get("left-channel-alias").getText() + " + "
											+ MyApp.getString("Right channel");
								}
							} else {

								// Both aliases are set: each tag shows its alias, and TagAny shows
								// both aliases joined by " + ".
								if (js.getString("v").equals("Tag1")) {
									str = UtilsList.mapEv.get("left-channel-alias").getText();
								} else if (js.getString("v").equals("Tag2")) {
									str = UtilsList.mapEv.get("right-channel-alias").getText();
								} else if (js.getString("v").equals("TagAny")) {
									str = UtilsList.mapEv.get("left-channel-alias").getText() + " + "
											+ UtilsList.mapEv.get("right-channel-alias").getText();
								}
							}

                            //popWindow
                            JSONArray je = js.getJSONArray("c");
                            // PopWindowView is given the activity as well as the context.
                            PopWindowView ve = new PopWindowView(getContext(), getActivity());
                            // Remembered before the label loop, from the same alias text that the
                            // labels and selection here are built from.
                            shownLeftAlias = UtilsList.mapEv.get("left-channel-alias").getText();
                            shownRightAlias = UtilsList.mapEv.get("right-channel-alias").getText();
                            ve.setK(js.getString("k"));
                            List<String> list = new ArrayList<>();
                            for (int j = 0; j < je.length(); j++) {

                                JSONObject jo = je.getJSONObject(j);
                                String item = jo.getString("l");

                                // Uses the same label rule as initUI(JSONObject); a change to
                                // either copy must be made in both for saves to decode labels
                                // consistently.
                                if(UtilsList.mapEv.get("left-channel-alias").getText().equals("") && UtilsList.mapEv.get("right-channel-alias").getText().equals("")){
                                    item = MyApp.getString(jo.getString("l"));
                                } else if (UtilsList.mapEv.get("left-channel-alias").getText().equals("") && ! UtilsList.mapEv.get("right-channel-alias").getText().equals("")){
                                    if(item.equals("Left channel")) {
                                        item = MyApp.getString(jo.getString("l"));
                                    } else if (item.equals("Left channel"+" + "+UtilsList.mapEv.get("right-channel-alias").getText())) {
                                        item = MyApp.getString("Left channel")+" + "+UtilsList.mapEv.get("right-channel-alias").getText();
                                    }
                                } else if (! UtilsList.mapEv.get("left-channel-alias").getText().equals("") && UtilsList.mapEv.get("right-channel-alias").getText().equals("")) {
                                    if(item.equals("Right channel")) {
                                        item = MyApp.getString(jo.getString("l"));
                                    } else if (item.equals(UtilsList.mapEv.get("left-channel-alias").getText()+" + "+"Right channel")) {
                                        item = UtilsList.mapEv.get("left-channel-alias").getText()+" + "+MyApp.getString("Right channel");
                                    }
                                } else {
                                    item = jo.getString("l");
                                }

                                list.add(item);
                            }
                            // The picker receives the colon-suffixed title, the option labels and
                            // the selected text.
                            ve.setTextViewText(list,tag, str);

                            UtilsList.mapCv.put(js.getString("k"), ve);
                            layout.addView(ve);
                            break;
                        case "toggle":
                            CheckBoxEditView ce = new CheckBoxEditView(getContext());
                            ce.setK(js.getString("k"));
                            // Unlike entries and pickers, the toggle's info text has no colon
                            // appended.
                            ce.setInfo(MyApp.getString(js.getString("l")));
                            ce.setCheck(js.getBoolean("v"));

                            UtilsList.mapCe.put(js.getString("k"), ce);
                            layout.addView(ce);
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            // This toast text is a fixed string and is not passed through MyApp.getString.
            Toast.makeText(getActivity(),"Request Wrong！",Toast.LENGTH_LONG).show();
        }

        //初始化设置项
        initUI();

        //初始化设置Enable-stereo事件
        initEvent();
    }

    //初始化Enable监听事件
    private void initEvent() {

        // The listener is attached only when the enable-stereo toggle was registered; without it,
        // visibility never changes after load.
        if (UtilsList.mapCe.get("enable-stereo") != null) {
            CheckBoxEditView ev = UtilsList.mapCe.get("enable-stereo");
            ev.setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged() {
                    // Uses the checkbox's text state at the moment of the change. All seven
                    // channel pickers and both alias entries must be registered; dmic-tag is the
                    // only optional view.
                    if (UtilsList.mapCe.get("enable-stereo").getText().equals("true")) {
                        UtilsList.mapCv.get("mic-tag").setVisibility(View.VISIBLE);
                        UtilsList.mapCv.get("hdmi1-left-tag").setVisibility(View.VISIBLE);
                        UtilsList.mapCv.get("hdmi1-right-tag").setVisibility(View.VISIBLE);
                        UtilsList.mapCv.get("linein-left-tag").setVisibility(View.VISIBLE);
                        UtilsList.mapCv.get("linein-right-tag").setVisibility(View.VISIBLE);
                        UtilsList.mapCv.get("lineout-left-tag").setVisibility(View.VISIBLE);
                        UtilsList.mapCv.get("lineout-right-tag").setVisibility(View.VISIBLE);
                        UtilsList.mapEv.get("left-channel-alias").setVisibility(View.VISIBLE);
                        UtilsList.mapEv.get("right-channel-alias").setVisibility(View.VISIBLE);
                        // dmic-tag is the only optional key, so it is the only one checked for
                        // null.
                        if (UtilsList.mapCv.get("dmic-tag") != null)
                            UtilsList.mapCv.get("dmic-tag").setVisibility(View.VISIBLE);
                    } else {
                        UtilsList.mapCv.get("mic-tag").setVisibility(View.GONE);
                        UtilsList.mapCv.get("hdmi1-left-tag").setVisibility(View.GONE);
                        UtilsList.mapCv.get("hdmi1-right-tag").setVisibility(View.GONE);
                        UtilsList.mapCv.get("linein-left-tag").setVisibility(View.GONE);
                        UtilsList.mapCv.get("linein-right-tag").setVisibility(View.GONE);
                        UtilsList.mapCv.get("lineout-left-tag").setVisibility(View.GONE);
                        UtilsList.mapCv.get("lineout-right-tag").setVisibility(View.GONE);
                        UtilsList.mapEv.get("left-channel-alias").setVisibility(View.GONE);
                        UtilsList.mapEv.get("right-channel-alias").setVisibility(View.GONE);
                        if (UtilsList.mapCv.get("dmic-tag") != null)
                            UtilsList.mapCv.get("dmic-tag").setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    //初始化UI--通过checkBox表示选中状态，显隐其他View
    private void initUI() {
        // Walks every checkbox, but only the enable-stereo entry has any effect. If no such toggle
        // is registered, no visibility is changed.
        for (Map.Entry<String, CheckBoxEditView> entry : UtilsList.mapCe.entrySet()) {
            if (entry.getKey().equals("enable-stereo")) {
                // "true" shows the same set of views that the change listener in initEvent shows,
                // and any other text hides them; both lists must be kept in step.
                if (entry.getValue().getText().equals("true")) {
                    UtilsList.mapCv.get("mic-tag").setVisibility(View.VISIBLE);
                    UtilsList.mapEv.get("left-channel-alias").setVisibility(View.VISIBLE);
                    UtilsList.mapEv.get("right-channel-alias").setVisibility(View.VISIBLE);
                    UtilsList.mapCv.get("hdmi1-left-tag").setVisibility(View.VISIBLE);
                    UtilsList.mapCv.get("hdmi1-right-tag").setVisibility(View.VISIBLE);
                    UtilsList.mapCv.get("linein-left-tag").setVisibility(View.VISIBLE);
                    UtilsList.mapCv.get("linein-right-tag").setVisibility(View.VISIBLE);
                    UtilsList.mapCv.get("lineout-left-tag").setVisibility(View.VISIBLE);
                    UtilsList.mapCv.get("lineout-right-tag").setVisibility(View.VISIBLE);
                    if (UtilsList.mapCv.get("dmic-tag") != null)
                        UtilsList.mapCv.get("dmic-tag").setVisibility(View.VISIBLE);
                } else {
                    UtilsList.mapCv.get("mic-tag").setVisibility(View.GONE);
                    UtilsList.mapEv.get("left-channel-alias").setVisibility(View.GONE);
                    UtilsList.mapEv.get("right-channel-alias").setVisibility(View.GONE);
                    UtilsList.mapCv.get("hdmi1-left-tag").setVisibility(View.GONE);
                    UtilsList.mapCv.get("hdmi1-right-tag").setVisibility(View.GONE);
                    UtilsList.mapCv.get("linein-left-tag").setVisibility(View.GONE);
                    UtilsList.mapCv.get("linein-right-tag").setVisibility(View.GONE);
                    UtilsList.mapCv.get("lineout-left-tag").setVisibility(View.GONE);
                    UtilsList.mapCv.get("lineout-right-tag").setVisibility(View.GONE);
                    if (UtilsList.mapCv.get("dmic-tag") != null)
                        UtilsList.mapCv.get("dmic-tag").setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows a failure popup that closes itself after 2000 ms; it is also stored in downloadDialog.
     */
    private void SaveFailDialog(){

        final android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(getContext());
        final View tv = LayoutInflater.from(getContext()).inflate(R.layout.save_dialog_layout, null);
        TextView tv_save = tv.findViewById(R.id.save_tv);
        tv_save.setText(MyApp.getString("Save Fail")+"!");
        builder1.setView(tv);

        // The runnable dismisses the dialog created here, 2000 ms later on the same thread.
        final android.app.AlertDialog dialog = builder1.create();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();

            }
        }, 2000);
        // Replacing downloadDialog means a restore-defaults prompt that is still open is no longer
        // the dialog its buttons dismiss.
        downloadDialog = dialog;
        downloadDialog.show();
    }

    /**
     * Shows a success popup that closes itself after 1000 ms; like the failure popup, it becomes
     * the current downloadDialog.
     */
    private void SaveSuccDialog(){

        final android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(getContext());
        final View tv = LayoutInflater.from(getContext()).inflate(R.layout.save_dialog_layout, null);
        TextView tv_save = tv.findViewById(R.id.save_tv);
        tv_save.setText(MyApp.getString("Save success")+"!");
        builder1.setView(tv);

        // Same rule as the fail dialog, with a 1000 ms delay.
        final android.app.AlertDialog dialog = builder1.create();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();

            }
        }, 1000);
        downloadDialog = dialog;
        downloadDialog.show();
    }

    /**
     * Loading starts in initView through getRequest, so this override does nothing.
     */
    @Override
    public void initData() {

    }
}
