package cn.com.garvozo.c9gui.activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.BackSet;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.GilntMode;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.ImagePara;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.OtherSet;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.WhiteBanlance;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PopWindowUtil;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In-call screen. It covers camera presets, the DTMF keypad, the camera settings pages, layout
 * changes and hang-up. Every HTTP call goes on MyApp's shared Volley queue, and its callbacks
 * update the views.
 */
public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
    private final MyHandler handler = new MyHandler(this);
    private String url;
    //挂断
    private List<HangUpInfoBean> bList;
    //通话状态管理
    private boolean isDir = true;
    private String k;
    private int v;
    private int i;

    //预置
    private CheckBox btn_set0;
    private CheckBox btn_set1;
    private CheckBox btn_set2;
    private CheckBox btn_set3;
    private CheckBox btn_set4;
    private CheckBox btn_set5;
    private CheckBox btn_set6;
    private CheckBox btn_set7;
    private CheckBox btn_set8;
    private CheckBox btn_set9;

    private CheckBox btn_act0;
    private CheckBox btn_act1;
    private CheckBox btn_act2;
    private CheckBox btn_act3;
    private CheckBox btn_act4;
    private CheckBox btn_act5;
    private CheckBox btn_act6;
    private CheckBox btn_act7;
    private CheckBox btn_act8;
    private CheckBox btn_act9;

    private CheckBox recorded_remote_tb;

    private AlertDialog downloadDialog;

    private int click;
    private TextView set_use_layout;
    private RadioButton main_video_left_rg;
    private RadioButton main_video_right_rg;
    private View mOldView;
    private List<String> strings;
    private EditText key_number_input_ed;
    private LinearLayout call_menu_tip_ll;
    /**
     * Number of brightness-up presses in a row, inside the hang-up dialog, that uploads the log.
     */
    private int j1 = 5;
    /**
     * Index (0–4) of the settings fragment last requested, kept across activity recreation.
     */
    private int position;

    //Fragment
    public FragmentManager fragmentManager;
    private ImagePara imageParaFragment;
    private WhiteBanlance whiteBanlanceFragment;
    private BackSet backSetFragment;
    private GilntMode gilntModeFragment;
    private OtherSet otherSetFragment;

    /**
     * Count of brightness-up presses in a row inside the hang-up dialog.
     */
    private int mInt;

    /**
     * Switches from the settings menu to the recording controls. Focus is only requested when the
     * controls were hidden, so repeated calls don't move focus.
     */
    private void AlertRecord() {
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        }
        if (findViewById(R.id.record_control_ll).getVisibility() == View.GONE) {
            findViewById(R.id.record_control_ll).setVisibility(View.VISIBLE);
            recorded_remote_tb.requestFocus();
        }
    }

    private void getRequest(String url) {
        final JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                                String jsonString = XTHttpJSON.getJSONString(
                                        response.toString());

                                if (jsonString.equals("0")) {
                                    try {
                                        JSONObject v = response.getJSONObject("v");
                                        // Any channel_main value other than "source_camera",
                                        // including an empty one, checks the right-hand radio
                                        // button.
                                        if (v.getString("channel_main").equals(
                                                "source_camera")) {
                                            main_video_left_rg.setChecked(true);
                                        } else {
                                            main_video_right_rg.setChecked(true);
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
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() +
                                        "...");
                            }
                        });
        MyApp.get().getRequest().add(request);
    }

    private void doPresent() {
        AlertFlow();
    }

    private void doVideoLayout() {
        PopWindowUtil pop = new PopWindowUtil(this);
        // No popup is built while the layout list is still null.
        if (null != strings) {
            pop.initPopupWindow(strings,
                    MyApp.getString("Video Layout"), set_use_layout);
        }
    }

    /**
     * POSTs the layout built from parm; the response and any error are only logged, so the UI does
     * not track the result.
     */
    private void ChangeRequest(String parm, String url) {
        JSONObject object = XTHttpJSON.send_layout(
                MixUtils.strChange(parm), true);
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity",
                "ChangeRequest.." + object.toString());
        final JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.POST, url, object,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
                            }
                        });
        MyApp.get().getRequest().add(request);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs before super and restores the tab saved under "position". Bundle.getInt gives 0
        // when the key is absent, which opens the white-balance page.
        showFragment(savedInstanceState.getInt("position"));
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so the index sits in the same bundle that onRestoreInstanceState
        // reads.
        outState.putInt("position", position);
    }

    private void doFarOrNear() {
        getCallList();
    }

    /**
     * Records fragmentPosition in position before building, so a later save stores it. Values
     * outside 0–4 still pass through hideFragment and commit, leaving the container with nothing
     * shown.
     */
    private void showFragment(int fragmentPosition) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏后再显示
        hideFragment(fragmentTransaction);
        position = fragmentPosition;
        switch (fragmentPosition) {
            case 0:
                if (whiteBanlanceFragment == null) {
                    whiteBanlanceFragment = new WhiteBanlance();
                    fragmentTransaction.replace(R.id.set_fl, whiteBanlanceFragment);
                } else {
                    fragmentTransaction.show(whiteBanlanceFragment);
                }
                break;
            case 1:
                if (imageParaFragment == null) {
                    imageParaFragment = new ImagePara();
                    fragmentTransaction.replace(R.id.set_fl, imageParaFragment);
                } else {
                    fragmentTransaction.show(imageParaFragment);

                }
                break;
            case 2:
                if (backSetFragment == null) {
                    backSetFragment = new BackSet();
                    fragmentTransaction.replace(R.id.set_fl, backSetFragment);
                } else {
                    fragmentTransaction.show(backSetFragment);

                }
                break;
            case 3:
                if (gilntModeFragment == null) {
                    gilntModeFragment = new GilntMode();
                    fragmentTransaction.replace(R.id.set_fl, gilntModeFragment);
                } else {
                    fragmentTransaction.show(gilntModeFragment);
                }
                break;
            case 4:
                if (otherSetFragment == null) {
                    otherSetFragment = new OtherSet();
                    fragmentTransaction.replace(R.id.set_fl, otherSetFragment);
                } else {
                    fragmentTransaction.show(otherSetFragment);
                }
                break;
            default:
                break;

        }

        fragmentTransaction.commit();
    }

    /**
     * Hides every settings fragment that exists and clears its field. Because of this, the field
     * for the chosen position is always null by the time showFragment reaches its switch, so a new
     * instance is always created and replace() is always used.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {

        if (whiteBanlanceFragment != null) {
            fragmentTransaction.hide(whiteBanlanceFragment);
            whiteBanlanceFragment = null;
        }

        if (imageParaFragment != null) {
            fragmentTransaction.hide(imageParaFragment);
            imageParaFragment = null;
        }

        if (backSetFragment != null) {
            fragmentTransaction.hide(backSetFragment);
            backSetFragment = null;
        }

        if (gilntModeFragment != null) {
            fragmentTransaction.hide(gilntModeFragment);
            gilntModeFragment = null;
        }
        if (otherSetFragment != null) {
            fragmentTransaction.hide(otherSetFragment);
            otherSetFragment = null;
        }
    }

    public void click(View view) {

        switch (view.getId()) {
            case R.id.control_vidicon_set0:
                btnSetPreset(btn_set0, 0);
                break;
            case R.id.control_vidicon_set1:
                btnSetPreset(btn_set1, 1);
                break;
            case R.id.control_vidicon_set2:
                btnSetPreset(btn_set2, 2);
                break;
            case R.id.control_vidicon_set3:
                btnSetPreset(btn_set3, 3);
                break;
            case R.id.control_vidicon_set4:
                btnSetPreset(btn_set4, 4);
                break;
            case R.id.control_vidicon_set5:
                btnSetPreset(btn_set5, 5);
                break;
            case R.id.control_vidicon_set6:
                btnSetPreset(btn_set6, 6);
                break;
            case R.id.control_vidicon_set7:
                btnSetPreset(btn_set7, 7);
                break;
            case R.id.control_vidicon_set8:
                btnSetPreset(btn_set8, 8);
                break;
            case R.id.control_vidicon_set9:
                btnSetPreset(btn_set9, 9);
                break;
            case R.id.control_vidicon_activate0:
                btnStartPreset(btn_act0, 0);
                break;
            case R.id.control_vidicon_activate1:
                btnStartPreset(btn_act1, 1);
                break;
            case R.id.control_vidicon_activate2:
                btnStartPreset(btn_act2, 2);
                break;
            case R.id.control_vidicon_activate3:
                btnStartPreset(btn_act3, 3);
                break;
            case R.id.control_vidicon_activate4:
                btnStartPreset(btn_act4, 4);
                break;
            case R.id.control_vidicon_activate5:
                btnStartPreset(btn_act5, 5);
                break;
            case R.id.control_vidicon_activate6:
                btnStartPreset(btn_act6, 6);
                break;
            case R.id.control_vidicon_activate7:
                btnStartPreset(btn_act7, 7);
                break;
            case R.id.control_vidicon_activate8:
                btnStartPreset(btn_act8, 8);
                break;
            case R.id.control_vidicon_activate9:
                btnStartPreset(btn_act9, 9);
                break;
            case R.id.key_number_1:
                initInPutAndSendDTMF("1");
                break;
            case R.id.key_number_2:
                initInPutAndSendDTMF("2");
                break;
            case R.id.key_number_3:
                initInPutAndSendDTMF("3");
                break;
            case R.id.key_number_4:
                initInPutAndSendDTMF("4");
                break;
            case R.id.key_number_5:
                initInPutAndSendDTMF("5");
                break;
            case R.id.key_number_6:
                initInPutAndSendDTMF("6");
                break;
            case R.id.key_number_7:
                initInPutAndSendDTMF("7");
                break;
            case R.id.key_number_8:
                initInPutAndSendDTMF("8");
                break;
            case R.id.key_number_9:
                initInPutAndSendDTMF("9");
                break;
            case R.id.key_number_0:
                initInPutAndSendDTMF("0");
                break;
            case R.id.key_number_xing:
                initInPutAndSendDTMF("*");
                break;
            case R.id.key_number_jing:
                initInPutAndSendDTMF("#");
                break;
            case R.id.vidicon_white_balance:
                mOldView = findViewById(R.id.vidicon_white_balance);
                showFragment(0);
                break;
            case R.id.vidicon_image_parameter:
                mOldView = findViewById(R.id.vidicon_image_parameter);
                showFragment(1);
                break;
            case R.id.vidicon_bg_set:
                mOldView = findViewById(R.id.vidicon_bg_set);
                showFragment(2);
                break;
            case R.id.vidicon_glint_mode:
                mOldView = findViewById(R.id.vidicon_glint_mode);
                showFragment(3);
                break;
            case R.id.vidicon_other_set:
                mOldView = findViewById(R.id.vidicon_other_set);
                showFragment(4);
                break;
            default:
                break;
        }
    }

    private void initInPutAndSendDTMF(String str) {
        // Appends the pressed key to the visible input and moves the caret to the end so the next
        // digit follows it. Only the single new character goes to sendDTMF, not the whole text.
        String inputStr = key_number_input_ed.getText().toString() + str;
        key_number_input_ed.setText(inputStr);
        key_number_input_ed.setSelection(inputStr.length());
        sendDTMF(str);
    }

    private void btnSetPreset(CheckBox btn_set, int j) {
        // The box's checked state picks the request: checked stores preset j with memory_set and
        // marks it "*j"; unchecked sends memory_reset and shows the bare digit.
        if (btn_set.isChecked()) {
            PresentSet("memory_set", j);
            btn_set.setText("*" + j);
        } else {
            PresentSet("memory_reset", j);
            btn_set.setText("" + j);
        }
    }

    private void btnStartPreset(CheckBox btn_act, int i) {
        // A checked activate box is unchecked and made unclickable without sending anything. An
        // unchecked one sends memory_recall for preset i and becomes checked.
        if (btn_act.isChecked()) {
            btn_act.setClickable(false);
            btn_act.setChecked(false);
        } else {
            PresentSet("memory_recall", i);
            btn_act.setChecked(true);
        }
    }

    /**
     * 预置
     */
    private void getPresentRequest() {
        final JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_PRESET, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                                initData(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() +
                                        "...");
                            }
                        });
        MyApp.get().getRequest().add(request);
    }

    private void initData(JSONObject jsonObject) {
        String jsonString = XTHttpJSON.getJSONString(jsonObject.toString());
        // The preset fields and buttons change only when getJSONString returns "0" and both "k"
        // and "v" are present. Otherwise the buttons keep their previous state.
        if (jsonString.equals("0")) {
            try {
                JSONObject data = jsonObject.getJSONObject("v");
                k = data.getString("k");
                v = data.getInt("v");
                initUI();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void initUI() {

        changeText(btn_set0, btn_act0, 0);
        changeText(btn_set1, btn_act1, 1);
        changeText(btn_set2, btn_act2, 2);
        changeText(btn_set3, btn_act3, 3);
        changeText(btn_set4, btn_act4, 4);
        changeText(btn_set5, btn_act5, 5);
        changeText(btn_set6, btn_act6, 6);
        changeText(btn_set7, btn_act7, 7);
        changeText(btn_set8, btn_act8, 8);
        changeText(btn_set9, btn_act9, 9);

    }

    private void changeText(CheckBox btn_set, CheckBox btn_act, int k) {
        // Called once per preset index 0–9 with the v read in initData. When get returns 1, both
        // the set and the activate boxes show checked with a "*" prefix. Any other result clears
        // both. The parameter k hides the field of the same name.
        if (get(v, k) == 1) {
            btn_set.setChecked(true);
            btn_act.setChecked(true);
            btn_set.setText("*" + k);
            btn_act.setText("*" + k);
        } else {
            btn_set.setChecked(false);
            btn_act.setChecked(false);
            btn_set.setText("" + k);
            btn_act.setText("" + k);
        }

    }

    /**
     * Shows the settings menu, focuses the call info entry and hides the tip, but only when the
     * menu was hidden; isDir is cleared either way.
     */
    private void hangOn() {
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.GONE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.callinfo_ll).requestFocus();
            call_menu_tip_ll.setVisibility(View.GONE);
        }
        isDir = false;
    }

    private void hangUp() {

        getIsMcuRequest();
    }

    private void getIsMcuRequest() {
        // isMcu defaults to false when never stored, which takes the single-call path.
        if (PreferenceUtil.getBoolean("isMcu", false)) {
            getCallList(true);

        } else {
            getCallList(false);
        }

    }

    private void TurnInfo() {
        getCallInfo(XtHttpUtil.GET_CALLINFO);
    }

    /**
     * 获取通话呼叫的列表信息.
     */
    private void getCallList(final boolean IsMcu) {
        final JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                                // The list is parsed only when getJSONString returns "0". For any
                                // other value, and in the empty error listener, bList and
                                // IS_CONNECTION are left as they were.
                                String jsonString = XTHttpJSON.getJSONString(response.toString());
                                if (jsonString.equals("0")) {
                                    try {
                                        JSONObject jsonObject;
                                        JSONArray jsonArray = response.getJSONArray("v");
                                        // A new list on every response, so entries from an earlier
                                        // call are never carried over.
                                        bList = new ArrayList<>();
                                        // The isMcu preference picks the path. With MCU, every
                                        // entry is offered through getChooseHangUp. Without it,
                                        // only the first entry is offered, through the
                                        // confirmation dialog.
                                        if (IsMcu) {
                                            if (jsonArray.length() == 0) {
                                                PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                                            } else if (jsonArray.length() == 1) {
                                                // IS_CONNECTION and the camera mode are set before
                                                // the entries are read. A JSONException on a missing
                                                // name, uri or id keeps them set but skips
                                                // getChooseHangUp.
                                                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                                                cameraControl("indirect");
                                                jsonObject = jsonArray.getJSONObject(0);
                                                HangUpInfoBean info = new HangUpInfoBean();
                                                info.setName(jsonObject.getString("name"));
                                                info.setUri(jsonObject.getString("uri"));
                                                info.setId(jsonObject.getString("id"));
                                                bList.add(info);
                                                getChooseHangUp(bList, true);
                                            } else {
                                                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                                                cameraControl("indirect");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    jsonObject = jsonArray.getJSONObject(i);
                                                    HangUpInfoBean infoBean = new HangUpInfoBean();
                                                    infoBean.setName(jsonObject.getString("name"));
                                                    infoBean.setUri(jsonObject.getString("uri"));
                                                    infoBean.setId(jsonObject.getString("id"));
                                                    bList.add(infoBean);
                                                }
                                                getChooseHangUp(bList, false);
                                            }
                                        } else {
                                            if (jsonArray.length() == 0) {
                                                PreferenceUtil.commitBoolean("IS_CONNECTION", false);
                                                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "MCU =  False");
                                            } else {
                                                cameraControl("indirect");
                                                jsonObject = jsonArray.getJSONObject(0);
                                                // Builds the prompt as the translated "Hang up"
                                                // text, then name(uri) and a question mark, e.g.
                                                // "Hang upRoom A(1001)?". The result is also kept in
                                                // the url field.
                                                url = MyApp.getString("Hang up")
                                                        + jsonObject.getString("name") + "(" +
                                                        jsonObject.getString("uri") + ")?";
                                                ChooseHangupTip(url);
                                                // Only set after the dialog is built, so a
                                                // JSONException on name or uri leaves the flag
                                                // unchanged.
                                                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                                            }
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
                        });

        MyApp.get().getRequest().add(request);
    }

    public void ChooseHangupTip(final String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
        TextView showTip = (TextView) v.findViewById(R.id.show_tip);
        Button btnYes = (Button) v.findViewById(R.id.default_yes);
        Button btnNo = (Button) v.findViewById(R.id.default_no);

        String tipString = string;
        showTip.setText(tipString);
        // Yes sends the hang-up through GetHangUpRequest and closes the dialog. No and the back
        // key both reset click and restore the camera mode.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetHangUpRequest hangUpRequest = new GetHangUpRequest(CallConnectActivity.this);
                hangUpRequest.CallHangUp();
                downloadDialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 0;
                downloadDialog.dismiss();
                setCameraMode();
            }
        });
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.show();
        // The listener is attached after show() and returns false, so every key still goes on to
        // the dialog's default handling. Back therefore resets the state here and still closes the
        // dialog.
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 连续按下 j1 次该键时上传日志
                    if (keyCode == KeyEvent.KEYCODE_BRIGHTNESS_UP) {
                        // Each new press cancels the pending 2210 message, so it fires only 3000
                        // ms after the last release.
                        handler.removeMessages(2210);
                        // mInt++ is post-increment: the log shows the value before the press is
                        // counted, and the j1 test below sees the new value.
                        Log.d("CallConnectActivity", "onKey: ==" + mInt++);
                        if (mInt == j1) {
                            MixUtils.getInstance().UpLog(CallConnectActivity.this);
                            Log.d("CallConnectActivity", "onKey: =" + mInt);
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                            }
                            // Resets the count after an upload so the next upload needs another
                            // full run of j1 presses.
                            mInt = 0;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mInt = 0;
                        click = 0;
                        setCameraMode();
                    } else {
                        mInt = 0;
                    }

                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Queues 2210 on each release of the brightness-up key; the press handler
                    // above cancels it if another press comes first.
                    if (keyCode == KeyEvent.KEYCODE_BRIGHTNESS_UP)
                        handler.sendEmptyMessageDelayed(2210, 3000);
                }

                return false;
            }
        });

    }
}
