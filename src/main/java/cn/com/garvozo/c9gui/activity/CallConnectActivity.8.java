package cn.com.garvozo.c9gui.activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandbyActivity;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.Bean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.paradise.ParadiseMeetingControlActivity;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.AlertDialogUtil;
import cn.com.garvozo.c9gui.utils.Logger;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.MyListView;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.VerticalProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    private List<Bean> list;
    private List<String> strings;
    private List<String> list1;
    private PopupWindow popupWindow;

    /*************** 音量和话筒 ***************/
    private ImageView vol_input_iv;
    private VerticalProgressBar vol_input_sb;
    private TextView vol_input_tv;

    private ImageView vol_output_iv;
    private VerticalProgressBar vol_output_sb;
    private TextView vol_output_tv;

    /*************** 高清图像和布局选择 ***************/
    private TextView video_hd1_tv;

    private ImageView audio_input_iv;
    private ImageView audio_output_iv;


    private final Logger log = Logger.get(this);

    private final MyHandler handler = new MyHandler(this);
    private Intent mIntent;

    private LinearLayout preset_ll;
    private int showKeyInputTime = 10;
    private boolean isLocal = true;


    private boolean isDir = true;

    private boolean isLongkeydown = false;

    private boolean isDeleteKey = false;

    private boolean ClickTime = false;

    private int i;

    private AlertDialogUtil alert;

    private long mLastClickTime;
    private CheckBox tb_send_document;
    private AlertDialog powerDialog;
    private boolean isSet = false;
    private boolean isVol = false;
    private LinearLayout audio_input_ll;
    private LinearLayout volume_control_ll;
    private int mSaveAdd2;
    private int mAdd2;
    private int mSaveCutback2;
    private int mSaveCutback;
    private int mSaveAdd;
    private int mAdd;
    private LinearLayout key_number_ll;
    private Button key_number_1;

    /**
     * Reads the call list first, so the meeting control screen opens only while at least one call
     * exists.
     */
    private void goParadiseControl(boolean isSelect) {
        log.d("goParadiseControl");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_CALLLIST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // Only status "0" is handled. An empty "v" array means no call is active,
                        // so a toast is shown and hidden after 2000 ms. Any other status, and any
                        // network error, is only logged.
                        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("v");
                                if (jsonArray.length() > 0) {
                                    ParadiseMeetingControlActivity.forward(CallConnectActivity.this, isSelect);
                                } else {
                                    MyApp.toastUtil.popToast("未在会议中");
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyApp.toastUtil.hideToast();
                                        }
                                    }, 2000);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * isLocal decides whether camera commands go to the direct or the indirect target.
     */
    public void setCameraMode() {
        if (isLocal) {
            cameraControl("direct");
            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "direct");
        } else {
            cameraControl("indirect");
            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "indirect");
        }
    }

    /**
     * Clears isDir and hides the settings menu and the audio input panel before the volume panel
     * is shown or adjusted.
     */
    private void addLongPress() {
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        }

        if (audio_input_ll.getVisibility() == View.VISIBLE) {
            audio_input_ll.setVisibility(View.GONE);
        }

        // The first long press only opens the volume panel and sets the camera mode. The level
        // changes only on later presses, while the panel is already showing. isVol chooses whether
        // output (speaker) or input (mic) is adjusted.
        if (volume_control_ll.getVisibility() == View.GONE) {
            if (audio_input_ll.getVisibility() == View.VISIBLE) {
                audio_input_ll.setVisibility(View.GONE);
            }
            vol_output_sb.requestFocus();
            volume_control_ll.setVisibility(View.VISIBLE);
            setCameraMode();
        } else {
            if (isVol) {
                // Each long press raises the output level by one, up to 0x10 (16). At 16 the level
                // stays at 16, but the panel is still redrawn and the request is still sent.
                if (mAdd < 0x10) {
                    mAdd++;
                }

                mSaveAdd = mAdd;

                // A level of 0 shows the mute icon both in the panel and in the status icon.
                if (mSaveAdd == 0) {
                    vol_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                    audio_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                } else {
                    audio_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                    vol_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                }
                vol_output_tv.setText(mSaveAdd + "");
                vol_output_sb.setProgress(mSaveAdd);

                Log.e("CallConnectActivity", "addLongPress: " + mSaveAdd);
                AudioOutRequest(mSaveAdd);

            } else {

                if (mAdd2 < 0x10) {
                    mAdd2++;
                }


                mSaveAdd2 = mAdd2;

                if (mSaveAdd2 == 0) {
                    audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                    vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                } else {
                    // A non-zero mic level still shows the mute icon while the shared isMute flag
                    // is true. When the flag is missing or false, it is written as false, so later
                    // reads find a non-null value.
                    if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                        vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                        audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                    } else {
                        UtilsList.mapBoo.put("isMute", false);
                        vol_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                        audio_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                    }
                }
                vol_input_tv.setText(mSaveAdd2 + "");
                vol_input_sb.setProgress(mSaveAdd2);
                Log.e("CallConnectActivity", "addLongPress: " + mSaveAdd2);
                AudioInRequest(mSaveAdd2);

            }
        }
    }

    /**
     * Mirrors addLongPress with a downward step and a floor of 0.
     */
    private void subLongPress() {
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        }

        if (audio_input_ll.getVisibility() == View.VISIBLE) {
            audio_input_ll.setVisibility(View.GONE);
        }

        if (volume_control_ll.getVisibility() == View.GONE) {
            if (audio_input_ll.getVisibility() == View.VISIBLE) {
                audio_input_ll.setVisibility(View.GONE);
            }
            vol_output_sb.requestFocus();
            volume_control_ll.setVisibility(View.VISIBLE);
            setCameraMode();
        } else {
            if (isVol) {
                // The level never goes below 0. Pressing at 0 keeps it at 0 and still sends 0.
                if (mAdd > 0) {
                    mAdd--;
                }

                mSaveCutback = mAdd;
                if (mSaveCutback == 0) {
                    vol_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                    audio_output_iv.setBackgroundResource(R.mipmap.volume_mute);
                } else {
                    audio_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                    vol_output_iv.setBackgroundResource(R.mipmap.volume_unmute);
                }
                vol_output_tv.setText(mSaveCutback + "");
                vol_output_sb.setProgress(mSaveCutback);
                Log.e("CallConnectActivity", "subLongPress:  " + mSaveCutback);
                AudioOutRequest(mSaveCutback);

            } else {
                if (mAdd2 > 0) {
                    mAdd2--;
                }

                mSaveCutback2 = mAdd2;
                if (mSaveCutback2 == 0) {
                    audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                    vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                } else {
                    if (UtilsList.mapBoo.get("isMute") != null && UtilsList.mapBoo.get("isMute")) {
                        vol_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                        audio_input_iv.setBackgroundResource(R.mipmap.mic_mute);
                    } else {
                        UtilsList.mapBoo.put("isMute", false);
                        vol_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                        audio_input_iv.setBackgroundResource(R.mipmap.mic_unmute);
                    }
                }
                vol_input_tv.setText(mSaveCutback2 + "");
                vol_input_sb.setProgress(mSaveCutback2);
                AudioInRequest(mSaveCutback2);
                Log.e("CallConnectActivity", "subLongPress:  " + mSaveCutback2);
            }
        }
    }

    public void getTime(String ISTag) {
        long currentTimeMillis = System.currentTimeMillis();
        Log.d("CallConnectActivity", "onKeyDown: " + (currentTimeMillis - mLastClickTime));
        // Goes back to the main screen only when ClickTime is set and more than 60 000 ms have
        // passed since mLastClickTime. A gap of 61 000 ms qualifies. A gap of exactly 60 000 ms
        // does not.
        if (currentTimeMillis - mLastClickTime > 60 * 1000 && ClickTime) {
            BackMain(ISTag);
            isDeleteKey = false;
            Log.d("CallConnectActivity", "run: currentTimeMillis 60*1000");
        }
    }

    private void PowerDialog() {
        // The power dialog opens only when isPow is present and false. A missing key opens
        // nothing.
        if (UtilsList.mapBoo.get("isPow") != null && !UtilsList.mapBoo.get("isPow")) {
            ChooseDialogTip();
        }
    }

    /**
     * The visibility check runs 1000 ms after this call, so it sees the preset panel as it is
     * after that delay.
     */
    public void getHandler() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // the preset panel being visible enables the delete key
                if (preset_ll.getVisibility() == View.GONE) {
                    isDeleteKey = false;
                } else {
                    isDeleteKey = true;
                }
            }
        }, 1000);
    }

    /**
     * Undoes the 0.5 dimming applied when the popup opened, however the popup is closed.
     */
    private class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    public void ChooseDialogTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CallConnectActivity.this);
        LayoutInflater inflater = LayoutInflater.from(CallConnectActivity.this);
        View view = inflater.inflate(R.layout.dialog_power_choose_layout, null);
        LinearLayout power_shutdown_ll = (LinearLayout) view.findViewById(R.id.power_shutdown_ll);
        LinearLayout power_resume_ll = (LinearLayout) view.findViewById(R.id.power_resume_ll);
        LinearLayout power_restart_ll = (LinearLayout) view.findViewById(R.id.power_restart_ll);
        TextView shutdown = (TextView) view.findViewById(R.id.shutdown);
        TextView resume = (TextView) view.findViewById(R.id.resume);
        TextView restart = (TextView) view.findViewById(R.id.restart);
        shutdown.setText(MyApp.getString("Power off"));
        resume.setText(MyApp.getString("Standby"));
        restart.setText(MyApp.getString("Reboot"));

        // While IS_CONNECTION is true, the standby row loses focusability and is drawn in the
        // dimmed colour, so the remote cannot move onto it.
        if (PreferenceUtil.getBoolean("IS_CONNECTION", false)) {
            //不能
            power_resume_ll.setFocusableInTouchMode(false);
            power_resume_ll.setFocusable(false);
            resume.setTextColor(getResources().getColor(R.color.bg_count));
        } else {
            //能
            power_resume_ll.setFocusableInTouchMode(true);
            power_resume_ll.setFocusable(true);
            resume.setTextColor(getResources().getColor(R.color.white));
        }

        power_shutdown_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetShutDownRequest();
            }
        });

        power_resume_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "Standby");
                startActivity(new Intent(CallConnectActivity.this, StandbyActivity.class));
                GeStandbyRequest();
            }
        });

        power_restart_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetRestartRequest();
            }
        });
        power_shutdown_ll.requestFocus();
        builder.setView(view);
        powerDialog = builder.create();
        powerDialog.show();
        // The listener returns false, so BACK still reaches the dialog's default handling after
        // setControlMode has run.
        powerDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    setControlMode();
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "powerDialog....");
                }
                return false;
            }
        });
    }

    /**
     * The power dialog is dismissed before the confirmation dialog for the chosen command is
     * built.
     */
    private void GetRestartRequest() {
        powerDialog.dismiss();
        alert = new AlertDialogUtil(this);
        alert.AlertDialogQuest(XtHttpUtil.REBOOT);
    }

    private void GeStandbyRequest() {
        powerDialog.dismiss();
        alert = new AlertDialogUtil(this);
        alert.AlertDialogQuest(XtHttpUtil.STANDBY);
    }

    private void GetShutDownRequest() {
        powerDialog.dismiss();
        alert = new AlertDialogUtil(this);
        alert.AlertDialogQuest(XtHttpUtil.POWEROFF);
    }

    private void TurnAddress() {
        mIntent = new Intent(this, MoreAddressActivity.class);
        startActivity(mIntent);
    }

    private void presetControl(CheckBox checkBox, CheckBox cb_recall, int index, String txt) {
        // A long key press always recalls the preset, whatever panel is showing. The flag is then
        // cleared, so the next press is handled as a short one.
        if (isLongkeydown) {
            isGoneSel(null);
            cameraControl("direct");
            PresentSet("memory_recall", index);
            isLongkeydown = false;
            Log.d("CallConnectActivity", "presetControl: recall " + "预置位" + index);
        } else {
            // With the preset panel showing and isSet false, the key toggles the preset. An
            // unchecked box stores the current position and adds the "*" prefix. A checked box
            // resets the preset and restores the plain text.
            if (preset_ll.getVisibility() == View.VISIBLE) {
                if (!isSet) {
                    if (!checkBox.isChecked()) {
                        checkBox.requestFocus();
                        PresentSet("memory_set", index);
                        checkBox.setChecked(true);
                        checkBox.setText("*" + txt);
                        Log.d("CallConnectActivity", "presetControl: set " + "预置位" + index);
                    } else {
                        PresentSet("memory_reset", index);
                        checkBox.setChecked(false);
                        checkBox.setText(txt);
                        Log.d("CallConnectActivity", "presetControl: reset " + "预置位" + index);
                    }
                } else {
                    // With isSet true, a recall is sent only if this preset's box is already
                    // checked. Otherwise the box is made non-clickable and stays unchecked.
                    cb_recall.requestFocus();
                    if (!cb_recall.isChecked()) {
                        cb_recall.setClickable(false);
                        cb_recall.setChecked(false);
                    } else {
                        PresentSet("memory_recall", index);
                        Log.d("CallConnectActivity", "presetControl: recall 2 " + "预置位" + index);
                        cb_recall.setChecked(true);
                    }
                }
            } else {
                // With the preset panel hidden, the key acts as a DTMF digit. The first digit
                // opens the keypad, switches the camera to indirect, sets showKeyInputTime back to
                // 10 and posts message 38. The digit is sent in both cases.
                if (key_number_ll.getVisibility() == View.GONE) {
                    isGoneSel(key_number_ll);
                    key_number_ll.setVisibility(View.VISIBLE);
                    cameraControl("indirect");
                    isLocal();
                    key_number_1.requestFocus();
                    handler.sendEmptyMessage(38);
                    showKeyInputTime = 10;
                    Log.d("CallConnectActivity", "presetControl: DTMF1 " + index);
                }
                initInPutAndSendDTMF(txt);
                Log.d("CallConnectActivity", "presetControl: DTMF2 " + index);
            }
        }
    }

    private void ChangeRequest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                XtHttpUtil.SET_DISPLAYMODE, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", jsonObject.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void getLayoutChoose() {
        ChangeRequest();
    }

    private void getRequest1(String url, String obj) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", jsonObject.toString());
                        initData1(jsonObject, obj);
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void initData1(JSONObject jsonObject, String message) {
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                // Each "choice" entry creates strings and list1 anew, so only the last such entry
                // survives. strings holds option codes ("o") and list1 holds translated labels
                // ("l") at the same index.
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String type = object.getString("t");
                    if (type.equals("choice")) {
                        String otherString = MixUtils.langChange(object.getString("v"));
                        JSONArray jsonArray1 = object.getJSONArray("c");
                        strings = new ArrayList<>();
                        list1 = new ArrayList<>();
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject object1 = jsonArray1.getJSONObject(j);
                            String option = object1.getString("o");
                            String label = MyApp.getString(object1.getString("l"));
                            strings.add(option);
                            list1.add(label);
                        }
                        video_hd1_tv.setText(otherString);
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "Layout_list:  " + list1.toString() + "...." + otherString);
                    }
                }

                // If the response has no "choice" entry, list1 keeps whatever an earlier response
                // left in it. The popup opens only for the "click" request.
                if (list1 != null && message.equals("click")) {
                    initPopupWindow(list1, MyApp.getString("HDMI-1 Layout"), video_hd1_tv, XtHttpUtil.SET_LAYOUT1);
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * Opens an 800 px wide, full-height list at the end edge, 500 px down, and dims the activity
     * to 0.5 alpha. The item is pre-selected by matching the TextView's current text against
     * mList.
     */
    public void initPopupWindow(final List<String> mList, String message, TextView tv, String urlType) {
        View view = getLayoutInflater().inflate(R.layout.pop_layout, null);
        popupWindow = new PopupWindow(view, 800,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(0x331C22);
        popupWindow.setBackgroundDrawable(dw);
        View rootView = getLayoutInflater().inflate(R.layout.activity_menu, null);
        popupWindow.showAtLocation(rootView,
                Gravity.END, 0, 500);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        TextView show_tip = (TextView) view.findViewById(R.id.show_tip);
        show_tip.setText(message);
        MyListView myListView = (MyListView) view.findViewById(R.id.pop_lv);
        list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            // The match is by exact text. When nothing matches, no item starts checked and no row
            // is pre-selected.
            if (tv.getText().toString().equals(mList.get(i))) {
                list.add(new Bean(mList.get(i), true));
                myListView.itemSel(i);
            } else {
                list.add(new Bean(mList.get(i), false));
            }
        }

        final MyAdapter adapter = new MyAdapter(this, list);
        myListView.setAdapter(adapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps a single selection: every bean is cleared before the clicked one is
                // checked. The value sent is the mList entry at the clicked index.
                for (Bean bean : list) {
                    bean.setChecked(false);
                }
                list.get(i).setChecked(true);
                adapter.notifyDataSetChanged();
                tv.setText(list.get(i).getName());
                popupWindow.dismiss();
                ChangeRequest(mList.get(i), urlType);
            }
        });

        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // BACK is consumed here and dismisses the popup. The dismiss listener then
                // restores full window opacity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cn.com.garvozo.c9gui.utils.Log.d("keyCode", "KEYCODE_BACK" + keyCode);
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Changes the alpha of the whole activity window, not a single view.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Switches the camera to indirect and replaces the settings menu with the flow chooser. Focus
     * moves to the send-document box only when the chooser was hidden before.
     */
    private void AlertFlow() {
        cameraControl("indirect");
        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "AlertFlow()  indirect");
        isDir = false;
        if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        }
        if (findViewById(R.id.flow_choose_ll).getVisibility() == View.GONE) {
            findViewById(R.id.flow_choose_ll).setVisibility(View.VISIBLE);
            tb_send_document.requestFocus();
        }

    }

    /**
     * These queries are queued one after another, but their responses can arrive in any order.
     */
    private void getRequest() {
        getOpenRequest();
        getShowRequest(XtHttpUtil.GET_PREVIEW);
        getQuery(XtHttpUtil.GET_RECORD_NEAR_STATUS);
        getQuery(XtHttpUtil.GET_RECORD_REMOTE_STATUS);
        getRTMPQuery(XtHttpUtil.GET_RTMP);
    }
}
