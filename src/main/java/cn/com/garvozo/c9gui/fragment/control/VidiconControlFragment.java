/*
 * Drives a pan, tilt and zoom camera screen and its ten preset slots. Commands go out through
 * request helper objects, and state is read through Volley GET requests added to the app's queue.
 * Holding the D-pad center key on a direction or zoom button starts a Runnable on one shared
 * Handler: for the local camera it resends every 150 ms, for the remote camera it sends once, and
 * key release cancels it and posts a stop command. A preset bitmask from the server marks which
 * slots are stored, and both check box rows mirror it. The remote choice is shown or hidden from
 * the call list at start and from broadcast call events later, and the receiver registered in
 * onCreateView must be unregistered in onDestroyView.
 */
package cn.com.garvozo.c9gui.fragment.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.activity.module.ControlActivity;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetPresentSetRequest;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetTurnControlRequest;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetZoomChageRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click and focus listener, so one switch on the view id handles every
 * button; a new control needs a case there plus a registration in initClick or initFocus, or it
 * does nothing.
 */
public class VidiconControlFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Set only in receiveAdDownload and nulled only in onDestroyView; the null check there relies
     * on that reset so a recreated view registers again.
     */
    private VidiconEventReceiver mConnReceiver;
    /**
     * The key listener checks which of these, or the two zoom buttons, has focus to pick the
     * motion Runnable it starts.
     */
    public Button btn_left, btn_right, btn_up, btn_down;
    /**
     * Save/clear row: checked means the slot of the same digit is stored, and in that state the
     * label carries a leading "*".
     */
    private CheckBox btn_set0, btn_set1, btn_set2, btn_set3, btn_set4, btn_set5, btn_set6, btn_set7, btn_set8, btn_set9;
    /**
     * Recall row, mirroring the same bitmask as the save row; tapping a checked box recalls the
     * slot, tapping an unchecked one disables it until initUI runs again.
     */
    private CheckBox btn_act0, btn_act1, btn_act2, btn_act3, btn_act4, btn_act5, btn_act6, btn_act7, btn_act8, btn_act9;
    private Button btnSet, btnActivate, btnSetVidicon, btn_zoom_add, btn_zoom_cut;
    /**
     * Bit n set means preset n is stored; only bits 0 to 9 are read, through get().
     */
    private int presetBits;
    private RadioButton rb_far;
    private RadioGroup vidicon_rg;
    /**
     * The two preset rows; the Set and Activate toggles open at most one of them, and focus
     * changes inside a row show or hide that row.
     */
    private LinearLayout control_vidicon_activate_ll, control_vidicon_set_ll;
    /**
     * Caption above whichever preset row is open; it is hidden along with the rows.
     */
    private TextView vidicon_show_choose;
    private static final String TAG = "VidiconControlFragment";

    /**
     * An "e" of "established_call" shows the remote choice, "cleared_call" hides it, and any other
     * value leaves it as is. A missing "e" or unparsable text throws JSONException, which is
     * printed and changes nothing.
     */
    private void initParse(String value) {
        try {
            JSONObject json = new JSONObject(value);
            if (json.getString("e").equals("established_call")) {
                rb_far.setVisibility(View.VISIBLE);

            }
            if (json.getString("e").equals("cleared_call")) {
                rb_far.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the call-event receiver once per view; only broadcasts whose action equals this
     * exact string reach it.
     */
    private void receiveAdDownload() {
        // Without this guard a second call while registered would add a second receiver, so each
        // event would be handled twice and only one of them unregistered in onDestroyView.
        if (mConnReceiver == null) {
            mConnReceiver = new VidiconEventReceiver();
            IntentFilter dynamic_filter = new IntentFilter();
            dynamic_filter.addAction("com.garvozo.webservice.Event");
            getActivity().registerReceiver(mConnReceiver, dynamic_filter);
        }
    }

    /**
     * The listener field is already set by its initializer here, so the check only guards
     * getActivity(). The cast assumes the host is a ControlActivity and throws ClassCastException
     * otherwise.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (myKeyEventListener != null && getActivity() != null) {
            ((ControlActivity) getActivity()).registerMyKeyEventListener(myKeyEventListener);
        }
    }

    /**
     * Order matters: initView must fill the fields before the preset request, initFocus and
     * initClick use them. The key listener registered in onAttach is removed and added back here,
     * so recreating the view does not add it on top of that earlier registration.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent returns a detached view; the fragment manager attaches it
        // to the container after this method returns.
        View view = inflater.inflate(R.layout.vidicon_control_fragment, null);
        initView(view);
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tv_tip.setText(MyApp.getString("Camera Control"));
        // The request is asynchronous: the check boxes keep their layout state until the preset
        // response arrives and initUI runs.
        getPresentRequest();
        initFocus();
        initClick();
        receiveAdDownload();
        ((ControlActivity) getActivity()).unRegisterMyKeyEventListener(myKeyEventListener);
        ((ControlActivity) getActivity()).registerMyKeyEventListener(myKeyEventListener);
        getCallList();
        // isRgSel starts true and changes only when the group reports a new checked id; any id
        // outside the two cases leaves it unchanged.
        vidicon_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.control_vidicon_local_rg:
                        isRgSel = true;
                        break;
                    case R.id.control_vidicon_far_rg:
                        isRgSel = false;
                        break;
                }
            }
        });
        return view;
    }


    /**
     * Asks for the call list once at view creation: a non-empty "v" array shows the remote choice
     * and an empty one hides it. Later changes arrive through the broadcast receiver instead.
     */
    private void getCallList() {
        // A GET with no body to XtHttpUtil.GET_CALLLIST; the reply is a JSON object whose "v"
        // array is read below.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, response.toString() + "....");
                String msg = XTHttpJSON.getJSONString(response.toString());

                // Only a helper result of "0" counts as success. Any other value leaves the remote
                // choice as it is, and so does a network error, which is only logged.
                if (msg.equals("0")) {
                    try {
                        // getJSONArray throws when "v" is missing or not an array; the catch
                        // prints the error and visibility stays unchanged.
                        if (response.getJSONArray("v").length() != 0) {

                            rb_far.setVisibility(View.VISIBLE);
                        } else {
                            rb_far.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString());
            }
        });
        // Queued on the app-wide request queue from MyApp; the listener runs later, so rb_far must
        // already have been found by initView.
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Looks up every view the other methods use and sets the visible labels from MyApp.getString
     * keys. It must run before initFocus, initClick or any response handler, since they all
     * dereference these fields.
     */
    private void initView(View v) {
        btnSet = (Button) v.findViewById(R.id.control_vidicon_yset);
        btnActivate = (Button) v.findViewById(R.id.control_vidicon_activate);
        btnSetVidicon = (Button) v.findViewById(R.id.control_vidicon_vset);
        vidicon_show_choose = (TextView) v.findViewById(R.id.vidicon_show_choose);
        btn_right = (Button) v.findViewById(R.id.control_vidicon_right);
        btn_up = (Button) v.findViewById(R.id.control_vidicon_up);
        btn_down = (Button) v.findViewById(R.id.control_vidicon_down);
        btn_left = (Button) v.findViewById(R.id.control_vidicon_left);
        btn_zoom_add = (Button) v.findViewById(R.id.control_vidicon_add);
        btn_zoom_cut = (Button) v.findViewById(R.id.control_vidicon_cut);
        vidicon_rg = (RadioGroup) v.findViewById(R.id.vidicon_rg);
        // Needed here only for its label; which radio button is checked is tracked through the
        // group listener instead.
        RadioButton rb_local = (RadioButton) v.findViewById(R.id.control_vidicon_local_rg);
        rb_far = (RadioButton) v.findViewById(R.id.control_vidicon_far_rg);
        btn_set0 = (CheckBox) v.findViewById(R.id.control_vidicon_set0);
        btn_set1 = (CheckBox) v.findViewById(R.id.control_vidicon_set1);
        btn_set2 = (CheckBox) v.findViewById(R.id.control_vidicon_set2);
        btn_set3 = (CheckBox) v.findViewById(R.id.control_vidicon_set3);
        btn_set4 = (CheckBox) v.findViewById(R.id.control_vidicon_set4);
        btn_set5 = (CheckBox) v.findViewById(R.id.control_vidicon_set5);
        btn_set6 = (CheckBox) v.findViewById(R.id.control_vidicon_set6);
        btn_set7 = (CheckBox) v.findViewById(R.id.control_vidicon_set7);
        btn_set8 = (CheckBox) v.findViewById(R.id.control_vidicon_set8);
        btn_set9 = (CheckBox) v.findViewById(R.id.control_vidicon_set9);
        btn_act0 = (CheckBox) v.findViewById(R.id.control_vidicon_activate0);
        btn_act1 = (CheckBox) v.findViewById(R.id.control_vidicon_activate1);
        btn_act2 = (CheckBox) v.findViewById(R.id.control_vidicon_activate2);
        btn_act3 = (CheckBox) v.findViewById(R.id.control_vidicon_activate3);
        btn_act4 = (CheckBox) v.findViewById(R.id.control_vidicon_activate4);
        btn_act5 = (CheckBox) v.findViewById(R.id.control_vidicon_activate5);
        btn_act6 = (CheckBox) v.findViewById(R.id.control_vidicon_activate6);
        btn_act7 = (CheckBox) v.findViewById(R.id.control_vidicon_activate7);
        btn_act8 = (CheckBox) v.findViewById(R.id.control_vidicon_activate8);
        btn_act9 = (CheckBox) v.findViewById(R.id.control_vidicon_activate9);
        control_vidicon_activate_ll = (LinearLayout) v.findViewById(R.id.control_vidicon_activate_ll);
        control_vidicon_set_ll = (LinearLayout) v.findViewById(R.id.control_vidicon_set_ll);
        TextView Turn = (TextView) v.findViewById(R.id.vidicon_turn);
        TextView Focus = (TextView) v.findViewById(R.id.vidicon_focus);
        TextView tv_pos = (TextView) v.findViewById(R.id.vidicon_pos);
        TextView tv_param = (TextView) v.findViewById(R.id.vidicon_param);
        btnSet.setText(MyApp.getString("Set"));
        btnActivate.setText(MyApp.getString("Activate"));
        btnSetVidicon.setText(MyApp.getString("Set"));
        rb_local.setText(MyApp.getString("Local"));
        rb_far.setText(MyApp.getString("Remote"));
        Turn.setText(MyApp.getString("Turn") + ":");
        Focus.setText(MyApp.getString("Focus") + ":");
        tv_pos.setText(MyApp.getString("Preset Position") + ":");
        tv_param.setText(MyApp.getString("Camera Parameters") + ":");
    }

    /**
     * Every motion button and every box in both preset rows routes to onClick, which tells the
     * numbered boxes apart only by view id. onClick has no case for the direction or zoom buttons;
     * their motion comes only from the key listener.
     */
    private void initClick() {
        btnSet.setOnClickListener(this);
        btnActivate.setOnClickListener(this);
        btnSetVidicon.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        btn_left.setOnClickListener(this);
        btn_up.setOnClickListener(this);
        btn_down.setOnClickListener(this);
        btn_zoom_add.setOnClickListener(this);
        btn_zoom_cut.setOnClickListener(this);
        btn_set0.setOnClickListener(this);
        btn_set1.setOnClickListener(this);
        btn_set2.setOnClickListener(this);
        btn_set3.setOnClickListener(this);
        btn_set4.setOnClickListener(this);
        btn_set5.setOnClickListener(this);
        btn_set6.setOnClickListener(this);
        btn_set7.setOnClickListener(this);
        btn_set8.setOnClickListener(this);
        btn_set9.setOnClickListener(this);
        btn_act0.setOnClickListener(this);
        btn_act1.setOnClickListener(this);
        btn_act2.setOnClickListener(this);
        btn_act3.setOnClickListener(this);
        btn_act4.setOnClickListener(this);
        btn_act5.setOnClickListener(this);
        btn_act6.setOnClickListener(this);
        btn_act7.setOnClickListener(this);
        btn_act8.setOnClickListener(this);
        btn_act9.setOnClickListener(this);
    }

    /**
     * Sets explicit D-pad neighbors for the motion buttons. It also hooks all twenty preset boxes
     * to onFocusChange, so each row shows only while one of its boxes has focus.
     */
    private void initFocus() {
        rb_far.setNextFocusDownId(R.id.control_vidicon_up);
        btn_up.setNextFocusLeftId(R.id.control_vidicon_left);
        btn_up.setNextFocusDownId(R.id.control_vidicon_down);
        btn_right.setNextFocusRightId(R.id.control_vidicon_cut);
        btn_down.setNextFocusDownId(R.id.control_vidicon_yset);
        btn_down.setNextFocusUpId(R.id.control_vidicon_up);
        btn_down.setNextFocusLeftId(R.id.control_vidicon_left);
        btn_zoom_add.setNextFocusDownId(R.id.control_vidicon_cut);
        btn_zoom_cut.setNextFocusUpId(R.id.control_vidicon_add);
        btn_right.setNextFocusRightId(R.id.control_vidicon_add);
        btn_set0.setOnFocusChangeListener(this);
        btn_set1.setOnFocusChangeListener(this);
        btn_set2.setOnFocusChangeListener(this);
        btn_set3.setOnFocusChangeListener(this);
        btn_set4.setOnFocusChangeListener(this);
        btn_set5.setOnFocusChangeListener(this);
        btn_set6.setOnFocusChangeListener(this);
        btn_set7.setOnFocusChangeListener(this);
        btn_set8.setOnFocusChangeListener(this);
        btn_set9.setOnFocusChangeListener(this);
        btn_act0.setOnFocusChangeListener(this);
        btn_act1.setOnFocusChangeListener(this);
        btn_act2.setOnFocusChangeListener(this);
        btn_act3.setOnFocusChangeListener(this);
        btn_act4.setOnFocusChangeListener(this);
        btn_act5.setOnFocusChangeListener(this);
        btn_act6.setOnFocusChangeListener(this);
        btn_act7.setOnFocusChangeListener(this);
        btn_act8.setOnFocusChangeListener(this);
        btn_act9.setOnFocusChangeListener(this);
        // Pressing Up on the camera settings button moves focus to the preset Set button and
        // consumes the event; other keys return false and keep their default handling. Only the
        // key code is checked, so both the press and the release of Up are consumed.
        btnSetVidicon.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    btnSet.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each call queues a new GET. A successful response rewrites both preset rows through
     * initData, replacing any check a user made after the request was sent.
     */
    private void getPresentRequest() {//请求预置位状态
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_PRESET, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, response.toString());
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Reads the bitmask from the nested "v" object. When the helper result is not "0" or a field
     * is missing, presetBits and the rows keep their previous values.
     */
    private void initData(JSONObject response) {//初始化数据
        String msg = XTHttpJSON.getJSONString(response.toString());
        if (msg.equals("0")) {
            try {
                JSONObject json_v = response.getJSONObject("v");
                // Example: a value of 5, binary 101, marks presets 0 and 2 as stored and the
                // others as clear.
                presetBits = json_v.getInt("v");
                initUI();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds both preset rows from presetBits: for each slot 0 to 9, both boxes get the same
     * checked state and a label of the digit, with a "*" prefix when the bit is set.
     */
    private void initUI() {//改变UI的处理
        // Restores clicks on recall boxes that onClick disabled after a tap on an unstored slot.
        btn_act0.setClickable(true);
        btn_act1.setClickable(true);
        btn_act2.setClickable(true);
        btn_act3.setClickable(true);
        btn_act4.setClickable(true);
        btn_act5.setClickable(true);
        btn_act6.setClickable(true);
        btn_act7.setClickable(true);
        btn_act8.setClickable(true);
        btn_act9.setClickable(true);
        // With presetBits 5: get(5, 0) is 1, so slot 0 shows "*0" checked; get(5, 1) is 0, so slot
        // 1 shows "1" unchecked.
        if (get(presetBits, 0) == 1) {
            btn_set0.setChecked(true);
            btn_act0.setChecked(true);
            btn_set0.setText("*0");
            btn_act0.setText("*0");
        } else {
            btn_set0.setChecked(false);
            btn_act0.setChecked(false);
            btn_set0.setText("0");
            btn_act0.setText("0");
        }
        if (get(presetBits, 1) == 1) {
            btn_set1.setChecked(true);
            btn_act1.setChecked(true);
            btn_set1.setText("*1");
            btn_act1.setText("*1");
        } else {
            btn_set1.setChecked(false);
            btn_act1.setChecked(false);
            btn_set1.setText("1");
            btn_act1.setText("1");
        }
        if (get(presetBits, 2) == 1) {
            btn_set2.setChecked(true);
            btn_act2.setChecked(true);
            btn_set2.setText("*2");
            btn_act2.setText("*2");
        } else {
            btn_set2.setChecked(false);
            btn_act2.setChecked(false);
            btn_set2.setText("2");
            btn_act2.setText("2");
        }
        if (get(presetBits, 3) == 1) {
            btn_set3.setChecked(true);
            btn_act3.setChecked(true);
            btn_set3.setText("*3");
            btn_act3.setText("*3");
        } else {
            btn_set3.setChecked(false);
            btn_act3.setChecked(false);
            btn_set3.setText("3");
            btn_act3.setText("3");
        }
        if (get(presetBits, 4) == 1) {
            btn_set4.setChecked(true);
            btn_act4.setChecked(true);
            btn_set4.setText("*4");
            btn_act4.setText("*4");
        } else {
            btn_set4.setChecked(false);
            btn_act4.setChecked(false);
            btn_set4.setText("4");
            btn_act4.setText("4");
        }
        if (get(presetBits, 5) == 1) {
            btn_set5.setChecked(true);
            btn_act5.setChecked(true);
            btn_set5.setText("*5");
            btn_act5.setText("*5");
        } else {
            btn_set5.setChecked(false);
            btn_act5.setChecked(false);
            btn_set5.setText("5");
            btn_act5.setText("5");
        }
        if (get(presetBits, 6) == 1) {
            btn_set6.setChecked(true);
            btn_act6.setChecked(true);
            btn_set6.setText("*6");
            btn_act6.setText("*6");
        } else {
            btn_set6.setChecked(false);
            btn_act6.setChecked(false);
            btn_set6.setText("6");
            btn_act6.setText("6");
        }
        if (get(presetBits, 7) == 1) {
            btn_set7.setChecked(true);
            btn_act7.setChecked(true);
            btn_set7.setText("*7");
            btn_act7.setText("*7");
        } else {
            btn_set7.setChecked(false);
            btn_act7.setChecked(false);
            btn_set7.setText("7");
            btn_act7.setText("7");
        }
        if (get(presetBits, 8) == 1) {
            btn_set8.setChecked(true);
            btn_act8.setChecked(true);
            btn_set8.setText("*8");
            btn_act8.setText("*8");
        } else {
            btn_set8.setChecked(false);
            btn_act8.setChecked(false);
            btn_set8.setText("8");
            btn_act8.setText("8");
        }
        if (get(presetBits, 9) == 1) {
            btn_set9.setChecked(true);
            btn_act9.setChecked(true);
            btn_set9.setText("*9");
            btn_act9.setText("*9");
        } else {
            btn_set9.setChecked(false);
            btn_act9.setChecked(false);
            btn_set9.setText("9");
            btn_act9.setText("9");
        }
    }

    /**
     * 发送变焦命令，k,v决定往哪个方向操作
     */
    private void Zoom(String k, String v, boolean isLocal) {
        // A new request object is made for each command. isLocal selects the local (true) or
        // remote (false) command set.
        Log.d(TAG, "Zoom() called with: k = [" + k + "], v = [" + v + "], isRgSel = [" + isLocal + "]");
        GetZoomChageRequest zoomChageRequest = new GetZoomChageRequest(getActivity());
        // k and v pass through unchanged: callers send "zoom-control-cmd" with set_zoom_tele,
        // set_zoom_wide or set_zoom_stop for the local camera, and "pzt" with tight, wide or stop
        // for the remote one.
        zoomChageRequest.ChangeRequest(k, v, isLocal);
    }

    /**
     * 发送转动命令
     */
    public void Turn(String k, String v, boolean isLocal) {
        // A new request object is made for each command. isLocal selects the local (true) or
        // remote (false) command set.
        Log.d(TAG, "Turn() called with: k = [" + k + "], v = [" + v + "], isRgSel = [" + isLocal + "]");
        GetTurnControlRequest turnControlRequest = new GetTurnControlRequest(getActivity());
        // Callers send "pantilt-control-cmd" with set_pantilt_up, down, left, right or stop for
        // the local camera, and "pzt" with up, down, left, right or stop for the remote one.
        turnControlRequest.TurnRequest(k, v, isLocal);
    }

    /**
     * A CheckBox has already toggled its checked state when this runs, so isChecked() reports the
     * state after the tap, and the branches below act on that new state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Set first refreshes the preset bitmask, then toggles: if either row is open, both
            // close; otherwise the save row opens with its caption and focus moves to box 0.
            case R.id.control_vidicon_yset:
                getPresentRequest();
                // Either row being open counts as open, so pressing Set while the recall row shows
                // closes it rather than switching to the save row.
                if (control_vidicon_set_ll.getVisibility() == View.VISIBLE || control_vidicon_activate_ll.getVisibility() == View.VISIBLE) {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setText(MyApp.getString("Save/Cancel Position") + ":");
                    // Requesting focus also fires onFocusChange for box 0, which keeps the save
                    // row and caption visible.
                    btn_set0.requestFocus();
                }
                break;
            // A tap that checks box 0 sends "memory_set" for slot 0, and a tap that clears it
            // sends "memory_reset". The label changes at once, without waiting for the server, and
            // the next preset refresh may overwrite it.
            case R.id.control_vidicon_set0:
                if (btn_set0.isChecked()) {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_set", 0);
                    btn_set0.setText("*0");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_reset", 0);
                    btn_set0.setText("0");
                }
                break;
            case R.id.control_vidicon_set1:
                if (btn_set1.isChecked()) {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_set", 1);
                    btn_set1.setText("*1");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_reset", 1);
                    btn_set1.setText("1");
                }
                break;
            case R.id.control_vidicon_set2:
                if (btn_set2.isChecked()) {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_set", 2);
                    btn_set2.setText("*2");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_reset", 2);
                    btn_set2.setText("2");
                }
                break;
            case R.id.control_vidicon_set3:
                if (btn_set3.isChecked()) {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_set", 3);
                    btn_set3.setText("*3");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_reset", 3);
                    btn_set3.setText("3");
                }
                break;
            case R.id.control_vidicon_set4:
                if (btn_set4.isChecked()) {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_set", 4);
                    btn_set4.setText("*4");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_reset", 4);
                    btn_set4.setText("4");
                }
                break;
            case R.id.control_vidicon_set5:
                if (btn_set5.isChecked()) {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_set", 5);
                    btn_set5.setText("*5");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_reset", 5);
                    btn_set5.setText("5");
                }
                break;
            case R.id.control_vidicon_set6:
                if (btn_set6.isChecked()) {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_set", 6);
                    btn_set6.setText("*6");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_reset", 6);
                    btn_set6.setText("6");
                }
                break;
            case R.id.control_vidicon_set7:
                if (btn_set7.isChecked()) {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_set", 7);
                    btn_set7.setText("*7");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_reset", 7);
                    btn_set7.setText("7");
                }
                break;
            case R.id.control_vidicon_set8:
                if (btn_set8.isChecked()) {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_set", 8);
                    btn_set8.setText("*8");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_reset", 8);
                    btn_set8.setText("8");
                }
                break;
            case R.id.control_vidicon_set9:
                if (btn_set9.isChecked()) {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_set", 9);
                    btn_set9.setText("*9");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_reset", 9);
                    btn_set9.setText("9");
                }
                break;
            // Same toggle as the Set button, but for the recall row and its caption.
            case R.id.control_vidicon_activate:
                getPresentRequest();
                if (control_vidicon_set_ll.getVisibility() == View.VISIBLE || control_vidicon_activate_ll.getVisibility() == View.VISIBLE) {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setText(MyApp.getString("Activate Position") + ":");
                    btn_act0.requestFocus();
                }
                break;
            // Trace for slot 0: if it was stored, the box was checked and the tap cleared it, so
            // the else branch sends "memory_recall" and checks it again. If it was not stored, the
            // tap checked it, so the first branch clears it and disables clicks until initUI
            // re-enables them.
            case R.id.control_vidicon_activate0:
                if (btn_act0.isChecked()) {
                    btn_act0.setClickable(false);
                    btn_act0.setChecked(false);
                    btn_act0.setText("0");
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_recall", 0);
                    btn_act0.setChecked(true);
                    btn_act0.setText("*0");
                }
                break;
            case R.id.control_vidicon_activate1:
                if (btn_act1.isChecked()) {
                    btn_act1.setClickable(false);
                    btn_act1.setChecked(false);
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_recall", 1);
                    btn_act1.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate2:
                if (btn_act2.isChecked()) {
                    btn_act2.setClickable(false);
                    btn_act2.setChecked(false);
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_recall", 2);
                    btn_act2.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate3:
                if (btn_act3.isChecked()) {
                    btn_act3.setClickable(false);
                    btn_act3.setChecked(false);
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_recall", 3);
                    btn_act3.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate4:
                if (btn_act4.isChecked()) {
                    btn_act4.setClickable(false);
                    btn_act4.setChecked(false);
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_recall", 4);
                    btn_act4.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate5:
                if (btn_act5.isChecked()) {
                    btn_act5.setClickable(false);
                    btn_act5.setChecked(false);
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_recall", 5);
                    btn_act5.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate6:
                if (btn_act6.isChecked()) {
                    btn_act6.setClickable(false);
                    btn_act6.setChecked(false);
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_recall", 6);
                    btn_act6.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate7:
                if (btn_act7.isChecked()) {
                    btn_act7.setClickable(false);
                    btn_act7.setChecked(false);
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_recall", 7);
                    btn_act7.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate8:
                if (btn_act8.isChecked()) {
                    btn_act8.setClickable(false);
                    btn_act8.setChecked(false);
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_recall", 8);
                    btn_act8.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate9:
                if (btn_act9.isChecked()) {
                    btn_act9.setClickable(false);
                    btn_act9.setChecked(false);
                } else {
                    PresentSet(XtHttpUtil.SET_PRESET, "memory_recall", 9);
                    btn_act9.setChecked(true);
                }
                break;
            // Leaves this screen for the call connection screen with a "camera" extra of "true";
            // the MixUtils call runs before the new activity starts.
            case R.id.control_vidicon_vset:
                Intent intent = new Intent(getActivity(), CallConnectActivity.class);
                intent.putExtra("camera", "true");
                MixUtils.cameraControl("indirect");
                startActivity(intent);
                // finish() after startActivity removes the host activity from the back stack, so
                // Back does not return here; teardown then runs onDestroyView.
                getActivity().finish();
                break;
        }
    }

    /**
     * 发送预置位命令（保存、清除或调用）
     */
    private void PresentSet(String k, String v, int camera) {
        // At every call in onClick, k is XtHttpUtil.SET_PRESET, v is memory_set, memory_reset or
        // memory_recall, and the third argument is the slot index 0 to 9.
        GetPresentSetRequest getPresentSetRequest = new GetPresentSetRequest();
        getPresentSetRequest.PresentSetRequest(k, v, camera);
    }

    /**
     * One Handler is shared by all motion Runnables and the delayed stops, and it is bound to the
     * Looper of the thread that builds the fragment. Removing messages from it with a null token
     * cancels every one of them, not only the caller's.
     */
    private Handler handler = new Handler();
    private boolean isRgSel = true;//true为近端，false为远端
    /**
     * Sends one turn command and, 150 ms later, the matching stop, so the camera gets a short
     * nudge. The stop uses the isLocal argument captured at call time, not the current isRgSel.
     */
    public void TurnChange(String k, String v, boolean isLocal) {
        Log.d(TAG, "TurnChange() called with: k = [" + k + "], v = [" + v + "], isRgSel = [" + isLocal + "]");
        final GetTurnControlRequest turnControlRequest = new GetTurnControlRequest(getActivity());
        turnControlRequest.TurnRequest(k, v, isLocal);
        // Clears everything still queued on the shared handler, so repeated calls within 150 ms
        // keep pushing the stop back; this also drops any hold loop or stop Runnable posted by the
        // key listener.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops with "set_pantilt_stop" for local and "stop" for remote, on the same
                // request object and key k as the first command.
                if (isLocal) {
                    turnControlRequest.TurnRequest(k, "set_pantilt_stop", true);
                } else {
                    turnControlRequest.TurnRequest(k, "stop", false);
                }
            }
        }, 150);
    }
    private void ZoomChange(String k, String v, boolean isLocal) {
        Log.d(TAG, "ZoomChange() called with: k = [" + k + "], v = [" + v + "], isRgSel = [" + isLocal + "]");
        final GetZoomChageRequest getZoomChageRequest = new GetZoomChageRequest(getActivity());
        getZoomChageRequest.ChangeRequest(k, v, isLocal);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLocal) {
                    getZoomChageRequest.ChangeRequest(k, "set_zoom_stop", true);
                } else {
                    getZoomChageRequest.ChangeRequest(k, "stop", false);
                }
            }
        }, 150);
    }

    /**
     * Undoes what onCreateView set up. The receiver is unregistered and the field nulled so the
     * next onCreateView registers a fresh one, and the key listener is removed so key events stop
     * reaching this layout's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView always registers the receiver, so each destroyed view unregisters exactly
        // the receiver it added.
        getActivity().unregisterReceiver(mConnReceiver);
        mConnReceiver = null;
        if (myKeyEventListener != null && getActivity() != null) {
            ((ControlActivity) getActivity()).unRegisterMyKeyEventListener(myKeyEventListener);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.control_vidicon_set0:
                if (hasFocus) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_set1:
                if (hasFocus) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_set2:
                if (hasFocus) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_set3:
                if (hasFocus) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_set4:
                if (hasFocus) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_set5:
                if (hasFocus) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_set6:
                if (hasFocus) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_set7:
                if (hasFocus) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_set8:
                if (hasFocus) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_set9:
                if (hasFocus) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            // Same rule for the recall row; the save row is left untouched in these cases.
            case R.id.control_vidicon_activate0:
                if (hasFocus) {
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_activate1:
                if (hasFocus) {
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_activate2:
                if (hasFocus) {
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_activate3:
                if (hasFocus) {
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_activate4:
                if (hasFocus) {
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_activate5:
                if (hasFocus) {
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_activate6:
                if (hasFocus) {
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_activate7:
                if (hasFocus) {
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_activate8:
                if (hasFocus) {
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
            case R.id.control_vidicon_activate9:
                if (hasFocus) {
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                    vidicon_show_choose.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    vidicon_show_choose.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Masks bit n and shifts it down to 0 or 1. Example: get(6, 1) gives 6 & 2 = 2, and 2 >> 1 =
     * 1. For n of 31 the sign-extending shift gives -1 when the bit is set; callers here pass only
     * 0 to 9.
     */
    public int get(int src, int n) {
        return (src & (1 << n)) >> n;

    }

    private boolean isKeyUp = false;
    /**
     * Set after a remote-branch Runnable sends its one command, so any further run before the stop
     * sends nothing; the stop Runnables clear it.
     */
    private boolean isFirst = false;
    /**
     * True while no motion is in progress. The first ACTION_DOWN clears it, and later ACTION_DOWN
     * events, including key auto-repeat, start nothing until a stop Runnable sets it again.
     * Because it is shared, one motion blocks starting any other.
     */
    private boolean isEnd = true;
    /**
     * 按住确认键期间循环发送转动/变焦命令
     */
    private final Runnable turnUp = new Runnable() {
        @Override
        public void run() {
            // isRgSel is read on each run, so a radio change mid-hold changes the branch the next
            // run takes. Local: one command now and another every 150 ms until the key listener
            // removes this Runnable. Remote: a single command with no reposting, and the stop
            // command follows on release.
            if (isRgSel) {
                Turn("pantilt-control-cmd", "set_pantilt_up", true);
                // Example: pressing at 0 ms and releasing at 420 ms sends up at 0, 150 and 300 ms;
                // the release removes the run queued for 450 ms and posts the stop.
                handler.postDelayed(this, 150);
            } else {
                if (!isFirst) {
                    Turn("pzt", "up", false);
                    isFirst = true;
                }
            }
        }
    };
    /**
     * Same pattern as turnUp with the down commands; turnLeft, turnRight, zoomAdd and zoomCut
     * follow it too, differing only in their command strings.
     */
    private final Runnable turnDown = new Runnable() {
        @Override
        public void run() {
            if (isRgSel) {
                Turn("pantilt-control-cmd", "set_pantilt_down", true);
                handler.postDelayed(this, 150);
            } else {
                if (!isFirst) {
                    Turn("pzt", "down", false);
                    isFirst = true;
                }
            }
        }
    };
    private final Runnable turnLeft = new Runnable() {
        @Override
        public void run() {
            if (isRgSel) {
                Turn("pantilt-control-cmd", "set_pantilt_left", true);
                handler.postDelayed(this, 150);
            } else {
                if (!isFirst) {
                    Turn("pzt", "left", false);
                    isFirst = true;
                }
            }
        }
    };
    private final Runnable turnRight = new Runnable() {
        @Override
        public void run() {
            if (isRgSel) {
                Turn("pantilt-control-cmd", "set_pantilt_right", true);
                handler.postDelayed(this, 150);
            } else {
                if (!isFirst) {
                    Turn("pzt", "right", false);
                    isFirst = true;
                }
            }
        }
    };

    /**
     * For the remote camera the zoom-in value is "tight"; Zoom passes it through unchanged.
     */
    private final Runnable zoomAdd = new Runnable() {
        @Override
        public void run() {
            if (isRgSel) {
                Zoom("zoom-control-cmd", "set_zoom_tele", true);
                handler.postDelayed(this, 150);
            } else {
                if (!isFirst) {
                    Zoom("pzt", "tight", false);
                    isFirst = true;
                }
            }
        }
    };
    private final Runnable zoomCut = new Runnable() {
        @Override
        public void run() {
            if (isRgSel) {
                Zoom("zoom-control-cmd", "set_zoom_wide", true);
                handler.postDelayed(this, 150);
            } else {
                if (!isFirst) {
                    Zoom("pzt", "wide", false);
                    isFirst = true;
                }
            }
        }
    };

    /**
     * Posted on key release. It resets isEnd and isFirst, then sends the stop for whichever camera
     * isRgSel selects now, which can differ from the camera that moved if the radio group changed
     * mid-hold.
     */
    private final Runnable turnStop = new Runnable() {
        @Override
        public void run() {
            // The flags reset only when this Runnable runs on the handler, so a new press is
            // ignored until the stop has gone out.
            isEnd = true;
            isFirst = false;
            if (isRgSel) {
                Turn("pantilt-control-cmd", "set_pantilt_stop", true);
            } else {
                Turn("pzt", "stop", false);
            }
        }
    };
    /**
     * Zoom counterpart of turnStop, with the zoom stop commands and the same flag reset.
     */
    private final Runnable zoomStop = new Runnable() {
        @Override
        public void run() {
            isEnd = true;
            isFirst = false;
            if (isRgSel) {
                Zoom("zoom-control-cmd", "set_zoom_stop", true);
            } else {
                Zoom("pzt", "stop", false);
            }
        }
    };
    private static final int mTime = 150;

    /**
     * An inner class, so each instance holds this fragment and calls its initParse. It runs on the
     * main thread, because it is registered without a handler.
     */
    class VidiconEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getExtras().getString("jsonObject");
            initParse(json);
        }
    }

    /**
     * Registered with ControlActivity, which passes it key events. It acts only on the D-pad
     * center key while one of the six motion buttons has focus: a press posts the matching motion
     * Runnable, and a release removes it and posts the stop.
     */
    private ControlActivity.MyKeyEventListener myKeyEventListener = new ControlActivity.MyKeyEventListener() {
        @Override
        public boolean onKeyEvent(KeyEvent event) {
            int keyCode = event.getKeyCode();
            Log.d(TAG, "onKeyEvent() called with: action = [" + event.getAction() + "]");

            // The first matching branch wins, and whichever button has focus decides both the
            // Runnable started on press and the one removed on release.
            if (btn_up.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // Press and release are tested separately, so a release runs its branch even when
                // isEnd made the press start nothing, and it posts a stop for the current camera.
                if (event.getAction() == KeyEvent.ACTION_DOWN && isEnd) {
                    isEnd = false;
                    // Posting rather than calling directly sends the first command from the
                    // handler queue, just like the repeats that follow.
                    handler.post(turnUp);
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Removing the pending repeat before posting the stop means no further move
                    // command follows the stop.
                    handler.removeCallbacks(turnUp);
                    handler.post(turnStop);
                }
            } else if (btn_down.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && isEnd) {
                    isEnd = false;
                    handler.post(turnDown);
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    handler.removeCallbacks(turnDown);
                    handler.post(turnStop);
                }
            } else if (btn_left.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && isEnd) {
                    isEnd = false;
                    handler.post(turnLeft);
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    handler.removeCallbacks(turnLeft);
                    handler.post(turnStop);
                }
            } else if (btn_right.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && isEnd) {
                    isEnd = false;
                    handler.post(turnRight);
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    handler.removeCallbacks(turnRight);
                    handler.post(turnStop);
                }
            } else if (btn_zoom_add.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && isEnd) {
                    isEnd = false;
                    handler.post(zoomAdd);
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    handler.removeCallbacks(zoomAdd);
                    handler.post(zoomStop);
                }
            } else if (btn_zoom_cut.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && isEnd) {
                    isEnd = false;
                    handler.post(zoomCut);
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    handler.removeCallbacks(zoomCut);
                    handler.post(zoomStop);
                }
            }
            // Returns false in every branch, reporting the event to the activity as not consumed.
            return false;
        }
    };
}
