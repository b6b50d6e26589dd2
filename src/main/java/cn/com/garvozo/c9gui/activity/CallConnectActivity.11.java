package cn.com.garvozo.c9gui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.garvozo.c9gui.CallActivity;
import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.activity.module.CallInfoActivity;
import cn.com.garvozo.c9gui.activity.module.HistoryActivity;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;
import cn.com.garvozo.c9gui.adapter.HangOnListAdapter;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.Bean;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpIsRequest;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetPresentSetRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.util.List;
import org.json.JSONObject;

public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    private LinearLayout call_menu_tip_ll;
    private int click;
    private AlertDialog downloadDialog;
    private Button hangup_all_btn;
    /**
     * Count of consecutive 221 key presses in the hang-up dialog; reset to 0 by any other key or
     * after an upload.
     */
    private int i;
    private ImageView inVolume;
    private ImageView inputVolume;
    private EditText key_number_input_ed;
    private LinearLayout key_number_ll;
    private List<Bean> list;
    private LinearLayout ll_volume_control;
    private Intent mIntent;
    private ImageView outVolume;
    private ImageView outputVolume;
    private LinearLayout preset_ll;
    private RecyclerView rv_list;
    private LinearLayout volume_control_ll;
    private final MyHandler handler = new MyHandler(this);
    /**
     * Starts true, so until it changes setControlMode puts the camera in "direct" mode.
     */
    private boolean isLocal = true;
    private boolean isDir = true;

    /**
     * Number of consecutive 221 key presses needed to upload the log.
     */
    private int j = 5;
    private boolean isControlFar = false;

    /**
     * Builds a new hang-up dialog on every call and keeps it in downloadDialog. rv_list and
     * hangup_all_btn are re-bound to the views of the newest dialog. When isOnlyHangUp is true the
     * hang-up-all button is hidden.
     */
    public void getChooseHangUp(List<HangUpInfoBean> list, boolean isOnlyHangUp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View itemView = LayoutInflater.from(this).inflate(R.layout.hangup_list_layout, null);
        // Must run before the button and list are used below, since it is what binds them to this
        // dialog's layout.
        initView(itemView);
        if (isOnlyHangUp) {
            hangup_all_btn.setVisibility(View.GONE);
        } else {
            hangup_all_btn.setVisibility(View.VISIBLE);
        }
        initData(list);
        hangup_all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHangUpAll();
                downloadDialog.dismiss();
            }
        });

        builder.setView(itemView);
        downloadDialog = builder.create();
        downloadDialog.show();

        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                Log.d("CallConnectActivity", "onKey:========== " + keyCode);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // key 221 pressed j times in a row uploads the log
                    if (keyCode == 221) {
                        handler.removeMessages(2210);
                        Log.d("CallConnectActivity", "onKey: ==" + i++);
                        // Since i++ is postfix, the log shows the count before this press; the
                        // upload fires on the press that brings i up to j (5 by default). The log
                        // is uploaded and the dialog closed, then i goes back to 0.
                        if (i == j) {
                            MixUtils.getInstance().UpLog(CallConnectActivity.this);
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                            }
                            i = 0;
                            Log.d("CallConnectActivity", "onKey: =");
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KEYCODE_BACK    click: " + click);
                        // Back also clears the 221 press count and the click counter, and puts the
                        // camera mode back through setCameraMode before the dialog handles the key
                        // itself.
                        i = 0;
                        setCameraMode();
                        click = 0;
                    } else {
                        // Any other key pressed down breaks the run, so only j presses of 221 with
                        // no other key between them trigger the upload.
                        i = 0;
                    }
                }

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == 221) {
                        // Each release of 221 schedules message 2210 after 3000 ms, and the next
                        // 221 press removes it. The pending 2210 therefore only fires once 221 has
                        // been left alone for 3 seconds.
                        handler.sendEmptyMessageDelayed(2210, 3000);

                    }
                }
                // Returning false leaves the key unconsumed, so the dialog's own key handling
                // still runs after this listener; Back, for example, still reaches the dialog.
                return false;
            }
        });
    }

    /**
     * The item listener closes the dialog after any single entry is chosen.
     */
    private void initData(List<HangUpInfoBean> list) {
        HangOnListAdapter adapter = new HangOnListAdapter(this, list);
        rv_list.setAdapter(adapter);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClick(new HangOnListAdapter.OnItemClick() {
            @Override
            public void onItemclick() {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            }
        });
    }

    private void initView(View view) {

        rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
        hangup_all_btn = (Button) view.findViewById(R.id.hangup_all_btn);

    }

    /**
     * Hides the button and closes the dialog straight after sending the request, without waiting
     * for its result.
     */
    private void getHangUpAll() {
        new GetHangUpIsRequest(this).CallHangUpAll();
        hangup_all_btn.setVisibility(View.GONE);
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * A response flag of "0" switches the camera to "indirect", hides the settings menu and opens
     * CallInfoActivity. A flag of "1" shows a message that the meeting was not set up. Any other
     * flag and any network error change nothing on screen.
     */
    @Override
    public void getCallInfo(String URL) {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, URL, null, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String strFlag = XTHttpJSON.getJSONString(response.toString());
                        if (strFlag.equals("0")) {
                            cameraControl("indirect");
                            mIntent = new Intent(CallConnectActivity.this, CallInfoActivity.class);
                            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                            startActivity(mIntent);
                        } else if (strFlag.equals("1")) {
                            MixUtils.showDia(MyApp.getString("The meeting was not established"));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void saveVidicon() {

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SAVE_CAMERA, null, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });

        MyApp.get().getRequest().add(request);

    }

    /**
     * Each call closes only the first visible panel in this fixed order, then restores camera
     * control through setControlMode. Only when no panel or dialog is open does it leave the call
     * screen.
     */
    private void BackMain() {
        if (findViewById(R.id.flow_choose_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.flow_choose_ll).setVisibility(View.GONE);
            setControlMode();
        } else if (findViewById(R.id.record_control_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.record_control_ll).setVisibility(View.GONE);
            setControlMode();
        } else if (findViewById(R.id.key_number_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.key_number_ll).setVisibility(View.GONE);
            key_number_input_ed.setText("");
            setControlMode();
        } else if (findViewById(R.id.main_source_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.main_source_ll).setVisibility(View.GONE);
            setControlMode();
        } else if (preset_ll.getVisibility() == View.VISIBLE) {
            preset_ll.setVisibility(View.GONE);
            setControlMode();
        } else if (findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.VISIBLE) {
            Log.e("CallConnectActivity", " call_menu_vidicon_ll hide 4 ");
            saveVidicon();
            findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.GONE);
            // Closing the camera panel saves the camera settings first, then sends message 35
            // after 10000 ms.
            handler.sendEmptyMessageDelayed(35, 10000);
            setControlMode();

        } else if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.VISIBLE);
            }
            // The tip is shown when the settings menu closes and is hidden again 5000 ms later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
                }
            }, 5000);
            setControlMode();
        } else if (volume_control_ll.getVisibility() == View.VISIBLE) {
            volume_control_ll.setVisibility(View.GONE);
            setControlMode();
        } else if (downloadDialog != null && downloadDialog.isShowing()) {
            closeAlert();
            setControlMode();
        } else { //退出到主页
            // A camera switched to far-end control is switched back to local before leaving the
            // call screen.
            if (isControlFar) {
                cameraNearOrFar("local");
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "switch Local");
            }
            cameraControl("indirect");
            // callFrom is checked for null before equals. When it names one of these two screens,
            // the user is returned there; any other value falls through to the main menu choice.
            if (UtilsList.mapStr.get("callFrom") != null && UtilsList.mapStr.get("callFrom").equals
                    ("cn.com.garvozo.c9gui.activity.module.MoreAddressActivity")) {
                mIntent = new Intent(this, MoreAddressActivity.class);
                startActivity(mIntent);
                finish();
            } else if (UtilsList.mapStr.get("callFrom") != null && UtilsList.mapStr.get("callFrom").equals
                    ("cn.com.garvozo.c9gui.activity.module.HistoryActivity")) {
                mIntent = new Intent(this, HistoryActivity.class);
                startActivity(mIntent);
                finish();
            } else {
                Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "isOldView   " + isOldView);
                Log.e("CallConnectActivity", "startActivity > TestSetActivity.class ");
                // IS_SHOW_OLD_VIEW true opens MenuActivity, or RXeagleActivity when IS_RXEAGLE is
                // set. False opens OldMenuActivity. Both default to false when unset.
                if (isOldView) {
                    if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                        mIntent = new Intent(this, MenuActivity.class);
                        Log.e("CallConnectActivity", "startActivity > MenuActivity.class ");
                    } else {
                        mIntent = new Intent(this, RXeagleActivity.class);
                        Log.e("CallConnectActivity", "startActivity > RXeagleActivity.class ");
                    }
                    startActivity(mIntent);
                    finish();
                } else {
                    mIntent = new Intent(this, OldMenuActivity.class);
                    Log.e("CallConnectActivity", "startActivity > OldMenuActivity.class ");
                    startActivity(mIntent);
                    finish();
                }
            }

        }
    }

    /**
     * Keeps isDir opposite to isLocal. A local camera is put in "direct" mode with isDir false;
     * otherwise "indirect" is sent with isDir true.
     */
    private void setControlMode() {
        if (isLocal) {
            cameraControl("direct");
            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "FLOW_CHOOSE_LL   direct");
            isDir = false;
        } else {
            cameraControl("indirect");
            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "FLOW_CHOOSE_LL   indirect");
            isDir = true;
        }
    }

    /**
     * Same panel order as BackMain(), but closing a panel only sets isDir to true and does not
     * send a camera mode. On exit the remote number is passed on as the "RemoteNumber" extra.
     */
    private void BackMain(String remoteK) {
        if (findViewById(R.id.flow_choose_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.flow_choose_ll).setVisibility(View.GONE);
            isDir = true;
        } else if (findViewById(R.id.record_control_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.record_control_ll).setVisibility(View.GONE);
            isDir = true;
        } else if (findViewById(R.id.key_number_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.key_number_ll).setVisibility(View.GONE);
            key_number_input_ed.setText("");
            isDir = true;
        } else if (findViewById(R.id.main_source_ll).getVisibility() == View
                .VISIBLE) {
            findViewById(R.id.main_source_ll).setVisibility(View.GONE);
            isDir = true;
        } else if
                (preset_ll.getVisibility() == View.VISIBLE) {
            preset_ll.setVisibility(View.GONE);
            isDir = true;
        } else if (findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.VISIBLE) {
            Log.e("CallConnectActivity", " call_menu_vidicon_ll hide 5 ");
            saveVidicon();
            findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.GONE);
            handler.sendEmptyMessageDelayed(35, 10000);
            isDir = true;
        } else if (findViewById(R.id.set_menu_ll).getVisibility() == View.VISIBLE) {
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
            if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE) {
                findViewById(R.id.call_menu_tip_ll).setVisibility(View.VISIBLE);
            }
            // The tip was just hidden, so after 5000 ms the volume bar ends up shown only when
            // IS_CONNECTION is true and isMcu is false; otherwise it is hidden.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.call_menu_tip_ll).setVisibility(View.GONE);
                    boolean isConnection = PreferenceUtil.getBoolean("IS_CONNECTION", false);
                    if (isConnection) {
                        if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE) {
                            if (!PreferenceUtil.getBoolean("isMcu", false))
                                findViewById(R.id.ll_volume_control).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                        }
                    } else {
                        findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                    }
                }
            }, 5000);
            isDir = true;
        } else if
                (volume_control_ll.getVisibility() == View.VISIBLE) {
            volume_control_ll.setVisibility(View.GONE);
            isDir = true;
        } else if (downloadDialog != null && downloadDialog.isShowing()) {
            closeAlert();
            isDir = true;
        } else { //退出到主页
            if (isControlFar) {
                cameraNearOrFar("local");
            }
            cameraControl("indirect");
            if (UtilsList.mapStr.get("callFrom") != null && UtilsList.mapStr.get("callFrom")
                    .equals
                            ("cn.com.garvozo.c9gui.activity.module.MoreAddressActivity")) {
                mIntent = new Intent(this, MoreAddressActivity.class);
                startActivity(mIntent);
                finish();
            } else if (UtilsList.mapStr.get("callFrom") != null && UtilsList.mapStr.get("callFrom")
                    .equals
                            ("cn.com.garvozo.c9gui.activity.module.HistoryActivity")) {
                mIntent = new Intent(this, HistoryActivity.class);
                startActivity(mIntent);
                finish();
            } else {
                Boolean isOldView = PreferenceUtil.getBoolean
                        (Constant.IS_SHOW_OLD_VIEW, false);
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "isOldView   " + isOldView);
                // Here IS_SHOW_OLD_VIEW true leads to CallActivity instead of the menu screens
                // used by BackMain().
                if (isOldView) {
                    mIntent = new Intent(this, CallActivity.class);
                    Log.e("CallConnectActivity", "startActivity > CallActivity.class ");
                    mIntent.putExtra("RemoteNumber", remoteK);
                    startActivity(mIntent);
                    finish();
                } else {
                    mIntent = new Intent(this, OldMenuActivity.class);
                    Log.e("CallConnectActivity", "startActivity > OldMenuActivity.class ");
                    mIntent.putExtra("RemoteNumber", remoteK);
                    startActivity(mIntent);
                    finish();
                }
            }
        }
    }

    /**
     * Sends "camera-control-mode" with the given value ("local" here). The result is only logged,
     * so the screen does not wait for the camera to switch.
     */
    private void cameraNearOrFar(String farOrLocal) {

        JSONObject jsonObject = XTHttpJSON.camera_change("camera-control-mode", farOrLocal);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SEND_CHANGE_VIDICON,
                jsonObject,
                new Response
                        .Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        String strFlag = XTHttpJSON.getJSONString(response.toString());
                        if (strFlag.equals("0")) {
                            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void PresentSet(String URL, int preset_id) {
        new GetPresentSetRequest().PresentSetRequest(XtHttpUtil.SET_PRESET, URL, preset_id);
    }

    @Override
    protected void onStart() {
        super.onStart();

        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onStart()....");

    }

    @Override
    protected void onStop() {
        super.onStop();
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onStop()....");
    }


    /**
     * Levels 0 to 50, both included, hide the output indicator and show vol_00. Higher levels show
     * the indicator and pick an image by range: 300 gives vol_0, 5000 gives vol_3 and 20000 gives
     * vol_7. Negative levels also make the indicator visible and leave the image as it was.
     */
    public void getOutVolume(int level) {
        if (level >= 0 && level <= 50) {
            outVolume.setVisibility(View.INVISIBLE);
            outputVolume.setImageResource(R.mipmap.vol_00);

        } else {
            outVolume.setVisibility(View.VISIBLE);

            if (level > 100 && level < 500) {
                outputVolume.setImageResource(R.mipmap.vol_0);
            } else if (level > 500 && level < 1500) {
                outputVolume.setImageResource(R.mipmap.vol_1);
            } else if (level > 1500 && level < 4000) {
                outputVolume.setImageResource(R.mipmap.vol_2);
            } else if (level > 4000 && level < 6000) {
                outputVolume.setImageResource(R.mipmap.vol_3);
            } else if (level > 6000 && level < 8000) {
                outputVolume.setImageResource(R.mipmap.vol_4);
            } else if (level > 8000 && level < 10000) {
                outputVolume.setImageResource(R.mipmap.vol_5);
            } else if (level > 10000 && level < 12000) {
                outputVolume.setImageResource(R.mipmap.vol_6);
            } else if (level > 12000 && level < 33000) {
                outputVolume.setImageResource(R.mipmap.vol_7);
            }
        }
    }

    public void getInVolume(int level) {
        // Unlike getOutVolume, a level of exactly 50 counts as sound here and falls into the else
        // branch.
        if (level >= 0 && level < 50) {
            inVolume.setVisibility(View.INVISIBLE);
            inputVolume.setImageResource(R.mipmap.vol_00);
        } else {
            inVolume.setVisibility(View.VISIBLE);
            if (level > 100 && level < 500) {
                inputVolume.setImageResource(R.mipmap.vol_0);
            } else if (level > 500 && level < 1500) {
                inputVolume.setImageResource(R.mipmap.vol_1);
            } else if (level > 1500 && level < 4000) {
                inputVolume.setImageResource(R.mipmap.vol_2);
            } else if (level > 4000 && level < 6000) {
                inputVolume.setImageResource(R.mipmap.vol_3);
            } else if (level > 6000 && level < 8000) {
                inputVolume.setImageResource(R.mipmap.vol_4);
            } else if (level > 8000 && level < 10000) {
                inputVolume.setImageResource(R.mipmap.vol_5);
            } else if (level > 10000 && level < 12000) {
                inputVolume.setImageResource(R.mipmap.vol_6);
            } else if (level > 12000 && level < 33000) {
                inputVolume.setImageResource(R.mipmap.vol_7);
            }
        }
    }


    /**
     * Sends the new input gain as "input-gain". Only the response is logged; nothing on screen is
     * changed, whether the request succeeds or fails.
     */
    public void AudioInRequest(final int progress) {
        String url = XtHttpUtil.SET_AUDIIN_VOLUME;
        JSONObject jsonObject = XTHttpJSON.volumeControl("input-gain", progress);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "AudioRequest" + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);

    }

    /**
     * Sends the new output gain as "output-gain". As with input, success and failure are only
     * logged.
     */
    public void AudioOutRequest(final int progress) {
        String url = XtHttpUtil.SET_AUDIOUT_VOLUME;
        JSONObject jsonObject = XTHttpJSON.volumeControl("output-gain", progress);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "AudioRequest" + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }


}
