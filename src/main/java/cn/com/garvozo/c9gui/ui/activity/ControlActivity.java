/*
 * Control screen for a conferencing terminal. At start it queries the device over HTTP for
 * presentation, preview, USB, remote and RTMP recording, video sources, conference lock and the
 * call list, and sets its checkboxes and radio buttons from the answers. User clicks send commands
 * through APIRequest or HttpCommonRequest. Pushed updates arrive two ways: receiveEvent takes
 * coded Event objects, and onMessageReceive takes JSON tagged with "e" and "service". Most
 * recording and RTMP changes go through sendMsg into the handler, which updates the checkboxes and
 * preferences. The fields isEvent, isRtmp, isMeet and gridViewFragment hold state shared between
 * these paths and the 2-second watchdogs.
 */
package cn.com.garvozo.c9gui.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.ImplBaseActivity;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.other.Event;
import cn.com.garvozo.c9gui.ui.dialog.AlertDialog;
import cn.com.garvozo.c9gui.ui.fragment.control.GridViewFragment;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.PrefsTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.gui.state.CommonState;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model checks from Constants (isC9, isC7, isC10, isNewC10, isCX200) choose the labels, the
 * visible rows and the source strings sent. The same buttons can therefore mean different inputs
 * on different terminals.
 */
public class ControlActivity extends ImplBaseActivity {
    public static final String QUERY_PRESENTATION = "Query_Presentation";
    public static final String OPEN_PRESENTATION = "Open_Presentation";
    public static final String CLOSE_PRESENTATION = "Close_Presentation";
    public static final String QUERY_PREVIEW = "Query_Preview";
    public static final String OPEN_PREVIEW = "Open_Preview";
    public static final String CLOSE_PREVIEW = "Close_Preview";
    public static final String GET_CALL_LIST = "Call_List";
    /**
     * JSON keys and values compared against request responses and pushed messages. They must match
     * the device's spelling exactly, since every comparison uses equals or TextUtils.equals.
     */
    public static final String RESULT = "result";
    public static final String OPEN = "open";
    public static final String LOCKED = "locked";
    public static final String ROLE = "role";
    public static final String TRANSMIT = "transmit";
    public static final String STATUS = "status";
    public static final String ENABLED = "enabled";
    public static final String SMOOTH = "smooth";
    public static final int Constants_EventCode_Status = 2;
    public static final int Constants_EventCode_PRESENTATION_Open = 3;
    public static final int Constants_EventCode_PRESENTATION_Close = 4;
    /**
     * Message.what codes that handler switches on. RECORD_Tips (10) and PREVIEW_Status (1) are
     * declared further down and share the same code space, so a new code must not reuse any of 1
     * and 5 to 12.
     */
    public static final int NEAR_RECORD_STATUS_Error = 5;
    public static final int REMOTE_RECORD_STATUS_Error = 6;
    public static final int NEAR_RECORD_STATUS_True = 7;
    public static final int REMOTE_RECORD_STATUS_True = 8;
    public static final int RTMP_PUSH_Flowstatus = 9;
    public static final int RTMP_Tips = 11;
    public static final int PREVIEW_REFRESH = 12;
    public static final String LOCAL = "local";
    public static final String START = "start";
    public static final String STOP = "stop";
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String ERROR = "error";
    public static final String TIPS = "tips";
    public static final String CLEAR = "clear";
    /**
     * Compared in full against the RTMP tips text. Any other wording, including a change of letter
     * case, does not match, and the checkboxes stay as they are.
     */
    public static final String USB_EQUALS = "USB record has been start";

    public static final int RECORD_Tips = 10;  //录制状态
    public static final String FLOW_KEY = "presentation-stream-mode";    //双流模式关键词
    public static final int PREVIEW_Status = 1;    //预览状态

    /**
     * Checked state tracks whether presentation is open. getOpenRequest, getCallList2 and the
     * Open, Close and Status branches of onMessageReceive all write it.
     */
    @BindView(R.id.tb_openFlow)
    CheckBox tb_openFlow;   //双流操作
    @BindView(R.id.tb_showFlow)
    CheckBox tb_showFlow;   //预览操作
    @BindView(R.id.recorded_near_tb)
    CheckBox recorded_near_tb; //近端录播
    @BindView(R.id.recorded_remote_tb)
    CheckBox recorded_remote_tb; //远端录播
    @BindView(R.id.start_rtmp_tb)
    CheckBox start_rtmp_tb; //直播
    /**
     * Stays null until replaceFragment first runs. After that it is never reassigned, so
     * PREVIEW_REFRESH messages call refresh on this one instance.
     */
    private GridViewFragment gridViewFragment;
    /**
     * Cleared on each RTMP click and set only when a START flow status reaches the handler. The
     * 2-second check in initListener reads it to decide whether to uncheck start_rtmp_tb.
     */
    private boolean isRtmp;

    /**
     * Each case checks its own button explicitly and then sends the source string for it. On CX200
     * the two main rows are separate RadioGroups, so checking a button in one row does not uncheck
     * the other; the case clears the other group by hand. Example on C10: main_video_right_rg
     * sends "source_dvi" under "channel_main" to the main switch path.
     */
    @OnClick({R.id.main_video_left_rg, R.id.main_video_right_rg, R.id.main_video_mid_rg, R.id.main_video_left_rg2,
            R.id.main_video_right_rg2, R.id.main_video_mid_rg2, R.id.assi_video_left_rg, R.id.assi_video_right_rg,
            R.id.btn_shutdown, R.id.btn_reboot, R.id.btn_rouse, R.id.btn_wakeup})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.main_video_left_rg: // 视频一
                main_video_left_rg.setChecked(true);
                if (Constants.isCX200()) {
                    mainVideoRg2.clearCheck();
                }
                // getSourceParam can return an empty string when the terminal model has no input
                // behind this button. The request is still sent, with that empty value.
                HttpCommonRequest.getInstance().CommonInter("/api/v1/video/in/channel/main/source/switch/", "channel_main", getSourceParam(true, "mainLeft"));
                break;
            case R.id.main_video_mid_rg: // 视频二
                main_video_mid_rg.setChecked(true);
                if (Constants.isCX200()) {
                    mainVideoRg2.clearCheck();
                }
                HttpCommonRequest.getInstance().CommonInter("/api/v1/video/in/channel/main/source/switch/", "channel_main", getSourceParam(true, "mainMid"));
                break;
            case R.id.main_video_right_rg: // 视频三
                main_video_right_rg.setChecked(true);
                if (Constants.isCX200()) {
                    mainVideoRg2.clearCheck();
                }
                HttpCommonRequest.getInstance().CommonInter("/api/v1/video/in/channel/main/source/switch/", "channel_main", getSourceParam(true, "mainRight"));
                break;
            case R.id.main_video_left_rg2:// 视频一
                main_video_left_rg2.setChecked(true);
                if (Constants.isCX200()) {
                    mainVideoRg.clearCheck();
                }
                HttpCommonRequest.getInstance().CommonInter("/api/v1/video/in/channel/main/source/switch/", "channel_main", getSourceParam(true, "mainLeft2"));
                break;
            case R.id.main_video_mid_rg2: // 视频二
                main_video_mid_rg2.setChecked(true);
                if (Constants.isCX200()) {
                    mainVideoRg.clearCheck();
                }
                HttpCommonRequest.getInstance().CommonInter("/api/v1/video/in/channel/main/source/switch/", "channel_main", getSourceParam(true, "mainMid2"));
                break;
            case R.id.main_video_right_rg2: // 视频三
                main_video_right_rg2.setChecked(true);
                if (Constants.isCX200()) {
                    mainVideoRg.clearCheck();
                }
                HttpCommonRequest.getInstance().CommonInter("/api/v1/video/in/channel/main/source/switch/", "channel_main", getSourceParam(true, "mainRight2"));
                break;
            // The assistant channel has a single RadioGroup, so no cross-row clearing is needed
            // before sending "channel_assi".
            case R.id.assi_video_left_rg:
                assi_video_left_rg.setChecked(true);
                HttpCommonRequest.getInstance().CommonInter("/api/v1/video/in/channel/assi/source/switch/", "channel_assi", getSourceParam(false, "assiLeft"));
                break;
            case R.id.assi_video_right_rg:
                assi_video_right_rg.setChecked(true);
                HttpCommonRequest.getInstance().CommonInter("/api/v1/video/in/channel/assi/source/switch/", "channel_assi", getSourceParam(false, "assiRight"));
                break;

            // The four power buttons send nothing themselves. Each passes a translated question
            // and its endpoint path to AlertDialog.AlertTip.
            case R.id.btn_shutdown:  //关机
                LogTool.e(TAG, "ROUSE 关机");
                AlertDialog.getInstance().AlertTip(this, vTouchApp.getTranslation("Power off the terminal") + "?", "/api/v1/poweroff/");
                break;
            case R.id.btn_wakeup:   //唤醒
                LogTool.e(TAG, "ROUSE 唤醒");
                AlertDialog.getInstance().AlertTip(this, vTouchApp.getTranslation("Resume the terminal") + "?", "/api/v1/resume/");
                break;
            case R.id.btn_rouse:    //待机
                LogTool.e(TAG, "ROUSE 待机");
                AlertDialog.getInstance().AlertTip(this, vTouchApp.getTranslation("Standby the terminal") + "?", "/api/v1/standby/");
                break;
            case R.id.btn_reboot:   //重启
                LogTool.e(TAG, "ROUSE 重启");
                AlertDialog.getInstance().AlertTip(this, vTouchApp.getTranslation("Reboot the terminal") + "?", "/api/v1/reboot/");
                break;
            default:
                break;
        }
    }

    /**
     * Created while the activity is constructed, so it is bound to that thread's Looper. Every
     * message below therefore changes views on that thread, in the order sendMsg queued them. Each
     * case reads msg.obj as text and acts only on the exact values it checks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RECORD_Tips: {
                    // Only "false" unchecks the USB record box; any other text is ignored.
                    if (msg.obj.toString().equals(FALSE))
                        recorded_near_tb.setChecked(false);
                    break;
                }
                case RTMP_PUSH_Flowstatus: {
                    // START checks the box, sets isRtmp so the pending 2-second check leaves the
                    // box alone, and saves RTMP_RECORD as true. STOP clears the preference but
                    // leaves isRtmp as it is.
                    if (msg.obj.toString().equals(START)) {
                        start_rtmp_tb.setChecked(true);
                        isRtmp = true;
                        PrefsTool.put("RTMP_RECORD", true);
                        Toast.makeText(ControlActivity.this, getString(R.string.tv_rtmp_start), Toast.LENGTH_SHORT).show();
                    } else if (msg.obj.toString().equals(STOP)) {
                        start_rtmp_tb.setChecked(false);
                        PrefsTool.put("RTMP_RECORD", false);
                        Toast.makeText(ControlActivity.this, getString(R.string.tv_rtmp_stop), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case RTMP_Tips: {
                    // This one tips text unchecks both the RTMP box and the remote record box.
                    if (msg.obj.toString().equals(USB_EQUALS)) {
                        start_rtmp_tb.setChecked(false);
                        recorded_remote_tb.setChecked(false);
                    }
                    break;
                }
                // The error codes act only when the status is STOP; then the box is unchecked and
                // its preference set to false, with no toast.
                case REMOTE_RECORD_STATUS_Error:    //远端录制错误
                    if (msg.obj.toString().equals(STOP)) {
                        recorded_remote_tb.setChecked(false);
                        PrefsTool.put("REMOTE_RECORD", false);
                    }
                    break;
                case NEAR_RECORD_STATUS_Error:  //近端录制错误
                    if (msg.obj.toString().equals(STOP)) {
                        recorded_near_tb.setChecked(false);
                        PrefsTool.put("USB_RECORD", false);
                    }
                    break;
                // The same start/stop handling as the RTMP case, but for remote recording. It
                // saves REMOTE_RECORD and leaves isEvent alone, because receiveEvent already set
                // it.
                case REMOTE_RECORD_STATUS_True: //远端录制状态
                    if (msg.obj.toString().equals(START)) {
                        recorded_remote_tb.setChecked(true);
                        PrefsTool.put("REMOTE_RECORD", true);
                        Toast.makeText(ControlActivity.this, getString(R.string.tv_rtmp_remote_start), Toast.LENGTH_SHORT).show();
                    } else if (msg.obj.toString().equals(STOP)) {
                        recorded_remote_tb.setChecked(false);
                        PrefsTool.put("REMOTE_RECORD", false);
                        Toast.makeText(ControlActivity.this, getString(R.string.tv_rtmp_remote_stop), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case NEAR_RECORD_STATUS_True:   //近端录制状态
                    if (msg.obj.toString().equals(START)) {
                        recorded_near_tb.setChecked(true);
                        PrefsTool.put("USB_RECORD", true);
                        Toast.makeText(ControlActivity.this, getString(R.string.tv_usb_start), Toast.LENGTH_SHORT).show();
                    } else if (msg.obj.toString().equals(STOP)) {
                        recorded_near_tb.setChecked(false);
                        PrefsTool.put("USB_RECORD", false);
                        Toast.makeText(ControlActivity.this, getString(R.string.tv_usb_stop), Toast.LENGTH_SHORT).show();
                    }

                    break;
                // Refreshes the existing grid fragment. If none exists yet it creates one instead,
                // so an early refresh still ends with a fragment on screen.
                case PREVIEW_REFRESH:{
                    if(msg.obj.toString().equals("refresh")) {
                        Log.d(TAG, "handleMessage: refresh");
                        if(gridViewFragment !=null){
                            gridViewFragment.refresh();
                        }else {
                            replaceFragment();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Cleared on each remote record click and set by event REMOTE_RECORD_STATUS. The 2s check
     * reads it to decide whether the device answered.
     */
    private boolean isEvent;

    /*send Message*/
    private void sendMsg(int what, String message) {
        // Wraps a code and a text into a Message and queues it on handler. The caller returns at
        // once, and the UI change runs later on the handler's thread.
        Message msg = new Message();
        msg.what = what;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    protected void receiveEvent(Event event) {
        try {
            JSONObject jsonObject = event.getData();
            Log.i(TAG, "receiveEvent: data = " + jsonObject.toString() + " code = " + event.getCode());
            switch (event.getCode()) {

                case Constants.EventCode.RTMP_PUSH_FLOWSTATUS://rtmp推流flowStatus,start-open,stop-close
                    // Forwards the status text, for example "start", which the handler turns into
                    // a checked RTMP box.
                    sendMsg(RTMP_PUSH_Flowstatus, jsonObject.getString(STATUS));
                    break;
                case Constants.EventCode.RTMP_TIPS:    //RTMP_TIPS
                    sendMsg(RTMP_Tips, jsonObject.getString(TIPS));
                    Log.i(TAG, "RTMP_TIPS: " + jsonObject.getString(TIPS));
                    // The tips text is both forwarded to the handler and shown here as a
                    // translated toast.
                    Toast.makeText(ControlActivity.this, vTouchApp.getTranslation(jsonObject.getString(TIPS)), Toast.LENGTH_SHORT).show();
                    break;

                case Constants.EventCode.NEAR_RECORD_STATUS:   //Status
                    /*录播状态变化开起与关闭*/
                    if (jsonObject.has(ERROR)) {
                        sendMsg(NEAR_RECORD_STATUS_Error, jsonObject.getString(STATUS));
                        Toast.makeText(ControlActivity.this, vTouchApp.getTranslation("Not detect USB"), Toast.LENGTH_SHORT).show();
                    } else {
                        sendMsg(NEAR_RECORD_STATUS_True, jsonObject.getString(STATUS));
                    }
                    break;
                case Constants.EventCode.RECORD_TIPS://Tips
                    Toast.makeText(ControlActivity.this, vTouchApp.getTranslation(jsonObject.getString(TIPS)), Toast.LENGTH_SHORT).show();
                    break;
                case Constants.EventCode.RECORDED_CONTROL://Force2Record
                    Toast.makeText(ControlActivity.this, vTouchApp.getTranslation(jsonObject.getString("Force2Record")), Toast.LENGTH_SHORT).show();
                    break;
                case Constants.EventCode.REMOTE_RECORD_STATUS://remote record
                    /*远程录制状态*/
                    isEvent = true;
                    if (jsonObject.has(ERROR)) {
                        sendMsg(REMOTE_RECORD_STATUS_Error, jsonObject.getString(STATUS));
                    } else {
                        sendMsg(REMOTE_RECORD_STATUS_True, jsonObject.getString(STATUS));
                    }
                    break;
                // Maps the main channel onto the first row only: camera to left, dvi to right, sdi
                // or hdmi to middle. Any other value leaves the selection unchanged, and the
                // CX200 second row is not cleared here.
                case Constants.EventCode.MAIN_VIDEO_SOURCE://main video source
                    LogTool.d(TAG, "main video source\n" + jsonObject);
                    if (TextUtils.equals(jsonObject.getString("channel_main"), "source_camera")) {
                        main_video_left_rg.setChecked(true);
                    } else if (TextUtils.equals(jsonObject.getString("channel_main"), "source_dvi")) {
                        main_video_right_rg.setChecked(true);
                    } else if (TextUtils.equals(jsonObject.getString("channel_main"), "source_sdi")
                            || TextUtils.equals(jsonObject.getString("channel_main"), "source_hdmi")) {
                        main_video_mid_rg.setChecked(true);
                    }
                    break;
            }
            // Logs each event after its case has run. A case that threw a JSONException never
            // reaches this line.
            LogTool.e(TAG, "receiveEvent    " + jsonObject.toString() + " ==" + event.getCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checked state tracks the conference lock. queryLockConferenceState sets it at start, and a
     * click sends lock or unlock for the new state.
     */
    @BindView(R.id.mLockconf)
    CheckBox mLockconf; // 会议锁定

    @Override
    protected void initView() {
        super.initView();

        setActivityTitle(R.string.tx_control);
        control_twoshipin_ll.setText(vTouchApp.getTranslation("Presentation"));
        tb_openFlow.setText(vTouchApp.getTranslation("Presentation Open"));
        tb_showFlow.setText(vTouchApp.getTranslation("Presentation Preview"));

        control_recorded_control_ll.setText(vTouchApp.getTranslation("Record Control"));
        recorded_near_tb.setText(vTouchApp.getTranslation("Start usb record"));
        recorded_remote_tb.setText(vTouchApp.getTranslation("Start remote record"));

        start_rtmp_tb.setText(R.string.Start_RTMP);

        control_main_video_source_ll.setText(vTouchApp.getTranslation("Main Video Source"));
        if (Constants.isC9()) {
            main_video_left_rg.setText(getString(R.string.control_videoinput_camera)); // 视频输入:摄像头
            main_video_mid_rg.setText(getString(R.string.control_videoinput_pc)); // 视频输入:电脑
            // C9 has only two main inputs; getSourceParam also returns an empty string for the
            // right button on C9.
            main_video_right_rg.setVisibility(View.GONE);
        } else if (Constants.isC7()) {
            main_video_left_rg.setText("Camera");
            main_video_mid_rg.setText("HDMI");
            main_video_right_rg.setText("CAMERA EXT");
        } else if (Constants.isCX200()) {
            main_video_left_rg.setText("HDMI1");
            main_video_mid_rg.setText("HDMI2");
            main_video_right_rg.setText("USB");
            // The second main row appears only on CX200. Its buttons map to source_vch1,
            // source_vch2 and source_compose whatever the model.
            findViewById(R.id.tr_main_video).setVisibility(View.VISIBLE);
            main_video_left_rg2.setText("VCH1");
            main_video_mid_rg2.setText("VCH2");
            main_video_right_rg2.setText(getString(R.string.video_source_compose));
        } else {
            main_video_left_rg.setText(vTouchApp.getTranslation("HDMI"));
            main_video_mid_rg.setText(vTouchApp.getTranslation("SDI"));
            // Newer C10 units label the third input "DVI/VGA", but getSourceParam still sends
            // "source_dvi" for it.
            main_video_right_rg.setText(Constants.isNewC10() ? "DVI/VGA" : "DVI");
        }

        if (Constants.isC10()) {
            findViewById(R.id.tr_assi_video).setVisibility(View.VISIBLE);
            control_assi_video_source_ll.setText(getString(R.string.assi_video_source));
            assi_video_left_rg.setText(vTouchApp.getTranslation("HDMI"));
            assi_video_right_rg.setText(Constants.isNewC10() ? "DVI/VGA" : "DVI");
        } else if (Constants.isCX200()) {
            findViewById(R.id.tr_assi_video).setVisibility(View.VISIBLE);
            control_assi_video_source_ll.setText(getString(R.string.assi_video_source));
            assi_video_left_rg.setText(vTouchApp.getTranslation("HDMI2"));
            assi_video_right_rg.setText(getString(R.string.video_source_compose));
        }

        lock_conference_ll.setText(vTouchApp.getTranslation("Conference Lock"));
        mLockconf.setText(vTouchApp.getTranslation("Enable conference lock"));

        control_reboot_ll.setText(vTouchApp.getTranslation("Power Control"));
        btn_shutdown.setText(vTouchApp.getTranslation("Power Off"));
        btn_reboot.setText(vTouchApp.getTranslation("Reboot"));
        btn_rouse.setText(vTouchApp.getTranslation("Standby"));
    }

    @Override
    protected void initData() {
        super.initData();
        initBatteryInfo();
        getOpenRequest("/api/v1/call/presentation/status/");
        getShowRequest("/api/v1/layout/get-presentation-preview-status/");
        getRecordState(false, "/api/v1/record/statusnear/get/");
        getRecordState(false, "/api/v1/record/statusremote/get/");
        getRecordState(true, "/api/v1/rtmp/getrtmpstatus/");
        getMainVideoSource();
        getAssiVideoSource();
        queryLockConferenceState();
        // getCallList decides from the current call list whether standby and wakeup stay
        // clickable.
        getCallList();
        replaceFragment();
        ((LinearLayout) findViewById(R.id.ll_back2)).setOnClickListener(view -> {
            Log.i(TAG, "onClick: ll_back");
            Intent intent = new Intent(ControlActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        tb_openFlow.setOnClickListener(view -> {
            Log.i(TAG, "onClick: tb_openFlow -> " + tb_openFlow.isChecked());
            // Presentation is not opened or closed directly: getCallList2 first confirms that a
            // call exists.
            getCallList2(tb_openFlow.isChecked());
        });

        tb_showFlow.setOnClickListener(view -> {
            Log.i(TAG, "onClick: tb_showFlow -> " + tb_showFlow.isChecked());
            if (tb_showFlow.isChecked()) {
                getCheckRequest("/api/v1/layout/start-presentation-preview/");
            } else {
                getCheckRequest("/api/v1/layout/stop-presentation-preview/");
            }
        });
        recorded_near_tb.setOnClickListener(view -> {
            Log.i(TAG, "onClick: " + recorded_near_tb.isChecked());
            if (recorded_near_tb.isChecked()) {
                // A USB record request only logs its response; the box is later confirmed or reset
                // by NEAR_RECORD_STATUS events through the handler.
                getRecordState(false, "/api/v1/record/startnear/");
            } else {
                getRecordState(false, "/api/v1/record/stopnear/");
            }
        });
        // A 2s watchdog. If no remote record event (REMOTE_RECORD_STATUS) has arrived by then,
        // the box is unchecked, even after a start click that may still succeed later.
        recorded_remote_tb.setOnClickListener(view -> {
            isEvent = false;
            if (recorded_remote_tb.isChecked())
                getRecordState(false, "/api/v1/record/startremote/");
            else
                getRecordState(false, "/api/v1/record/stopremote/");
            //2s最大等待事件
            new Handler().postDelayed(() -> {
                if (!isEvent) {
                    if (recorded_remote_tb != null)
                        recorded_remote_tb.setChecked(false);
                }
            },2000);

        });
        // The same 2-second rule as remote recording, but keyed on isRtmp, which only a START flow
        // status sets. After a stop click the box is already unchecked, so the check only matters
        // after a start.
        start_rtmp_tb.setOnClickListener(view -> {
            isRtmp = false;
            if (start_rtmp_tb.isChecked()) {
                getRecordState(false, "/api/v1/rtmp/startrtmp/");
            } else
                getRecordState(false, "/api/v1/rtmp/stoprtmp/");
            //2s最大等待时间
            new Handler().postDelayed(() -> {
                if (!isRtmp) {
                    if (start_rtmp_tb != null)
                        start_rtmp_tb.setChecked(false);
                }
            }, 2000);
        });
        mLockconf.setOnClickListener(view -> {
            if (mLockconf.isChecked()) {
                getLockConferenceState("/api/v1/call/conf/lock/");
            } else {
                getLockConferenceState("/api/v1/call/conf/unlock/");
            }
        });
    }

    /**
     * Battery views are shown only when the system property ro.product.model equals "CP100"; on
     * other models the row is made INVISIBLE and keeps its layout space. The two observers use the
     * activity as lifecycle owner, so LiveData stops calling them once it is destroyed.
     */
    private void initBatteryInfo() {
        LinearLayout batteryLayout = findViewById(R.id.ll_battery);
        ImageView batteryImage = findViewById(R.id.icon_battery);
        ImageView batteryStatus = findViewById(R.id.icon_battery_status);
        if (TextUtils.equals(SystemProperties.get("ro.product.model"), "CP100")) {
            batteryLayout.setVisibility(View.VISIBLE);
            // observe battery capacity
            CommonState.getInstance().batteryCapacity.observe(this, capacity -> {
                Log.i(TAG, "observeBatteryInfo: " + capacity + "% battery capacity");
                batteryImage.setImageDrawable(Util.getBatteryDrawable(this, capacity));
            });

            CommonState.getInstance().batterystatus.observe(this, s -> {
                Log.i(TAG, "observeBatteryInfo: the batteryPropertyStatus is " + s);
                // The charging icon shows only for BATTERY_STATUS_CHARGING; full, discharging and
                // unknown states hide it.
                batteryStatus.setVisibility(s == BatteryManager.BATTERY_STATUS_CHARGING ?
                        View.VISIBLE : View.INVISIBLE);
            });
        } else {
            batteryLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends a POST and reacts to only one answer: a "v" object whose "Presentation" is
     * "NoPresentation" unchecks tb_showFlow and shows a toast. That happens whichever endpoint was
     * called, including the presentation open and close paths. Any other answer leaves the
     * checkboxes as the user set them.
     */
    private void getCheckRequest(String Request_Comman) {
        APIRequest.getInstance().RequestPOST(Request_Comman, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.i(TAG, "getCheckRequest: " + jsonObject.toString());
                if (jsonObject.has("v")) {
                    try {
                        if (TextUtils.equals(jsonObject.getJSONObject("v").getString("Presentation"), "NoPresentation")) {
                            tb_showFlow.setChecked(false);
                            ToastTool.showToast(getString(R.string.no_assi_source_access));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "getCheckRequest: " + e.toString());
                // On a failed request only a toast appears; the checkbox the user toggled is not
                // put back.
                ToastTool.showToast(vTouchApp.getTranslation("Invalid request"));
            }
        });
    }

    /**
     * Reads the call list before sending open or close. A non-empty "v" array sends the command.
     * An empty array unchecks tb_openFlow and shows a toast. Example: tapping open with v = []
     * leaves the box unchecked and sends no open request. If Util.isEquals rejects the response,
     * nothing changes.
     */
    private void getCallList2(boolean openPresentation) {
        APIRequest.getInstance().RequestPOST("/api/v1/call/list/get/0", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (Util.isEquals(jsonObject)) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        if (jsonArray.length() != 0) {
                            if (openPresentation) {
                                getCheckRequest("/api/v1/presentation/open/");

                            } else {
                                getCheckRequest("/api/v1/presentation/close/");
                            }
                        } else {
                            tb_openFlow.setChecked(false);
                            ToastTool.showToast(vTouchApp.getTranslation("No meeting connection established"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the box is unchecked even after a close click.
                tb_openFlow.setChecked(false);
                ToastTool.showToast(vTouchApp.getTranslation("Invalid request"));
            }
        });
    }

    /*
     * 预览开启查询
     * */
    private void getShowRequest(String Query_Preview) {
        // A failed preview query is ignored, so tb_showFlow keeps its layout default.
        APIRequest.getInstance().RequestPOST(Query_Preview, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                initData_C10(jsonObject);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /*
     *  C10 预览状态处理
     * */
    private void initData_C10(JSONObject jsonObject) {
        // Reads v.enabled as a boolean. A missing key or a non-boolean value throws, and the box
        // keeps its previous state.
        if (Util.isEquals(jsonObject)) {
            try {
                boolean status = jsonObject.getJSONObject("v").getBoolean(ENABLED);
                tb_showFlow.setChecked(status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 查询双流模式状态
     * */
    private void getOpenRequest(String Query_Presentation) {
        // The box is checked only when v.role is TRANSMIT and v.status is OPEN. Any other role
        // unchecks it, even with status "open".
        APIRequest.getInstance().RequestPOST(Query_Presentation, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (Util.isEquals(jsonObject)) {
                    try {
                        JSONObject object = jsonObject.getJSONObject("v");
                        // 近端模式，还是远端模式:transmit-近端
                        String role = object.getString(ROLE);

                        // 判断是否双流状态
                        if (role.equals(TRANSMIT)) {
                            String status = object.getString(STATUS);
                            if (status.equals(OPEN)) {
                                tb_openFlow.setChecked(true);
                            } else {
                                tb_openFlow.setChecked(false);
                            }
                        } else {
                            tb_openFlow.setChecked(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Serves both as a status query and as a command sender, always as a GET. Only when isCheck is
     * true is v.status parsed: exactly "start" checks start_rtmp_tb, and any other value unchecks
     * it.
     */
    public void getRecordState(boolean isCheck, String Comman) {
        APIRequest.getInstance().RequestGet(Comman, new OnDisposeDataListener(){
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.i(TAG, "getRecordState: " + jsonObject.toString());
                if (Util.isEquals(jsonObject)) {
                    if (isCheck) {
                        try {
                            JSONObject object = jsonObject.getJSONObject("v");
                            // 开启状态
                            String status = object.getString(STATUS);
                            if (TextUtils.equals(status, START)) {
                                start_rtmp_tb.setChecked(true);
                            } else {
                                start_rtmp_tb.setChecked(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "getRecordState: " + e.toString());
            }
        });
    }

    public void getMainVideoSource() {
        // Passes v.channel_main to updateVideoSource, which selects the matching main button.
        APIRequest.getInstance().RequestGet("/api/v1/video/in/channel/main/source/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.i(TAG, "getMainVideoSource: " + jsonObject.toString());
                if (Util.isEquals(jsonObject)) {
                    try {
                        JSONObject object = jsonObject.getJSONObject("v");
                        updateVideoSource(true, object.getString("channel_main"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getMainVideoSource: " + e.toString());
            }
        });
    }

    public void getAssiVideoSource() {
        // The same as the main query, but reads v.channel_assi and updates the assistant row.
        APIRequest.getInstance().RequestGet("/api/v1/video/in/channel/assi/source/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.i(TAG, "getAssiVideoSource: " + jsonObject.toString());
                if (Util.isEquals(jsonObject)) {
                    try {
                        JSONObject object = jsonObject.getJSONObject("v");
                        updateVideoSource(false, object.getString("channel_assi"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getAssiVideoSource: " + e.toString());
            }
        });
    }

    /**
     * Two separate groups for the main source. Only CX200 shows the second one, and code that
     * checks a button in one row must clear the other by hand.
     */
    @BindView(R.id.main_video_rg)
    RadioGroup mainVideoRg;
    @BindView(R.id.main_video_rg2)
    RadioGroup mainVideoRg2;
    @BindView(R.id.main_video_left_rg)
    RadioButton main_video_left_rg;
    @BindView(R.id.main_video_left_rg2)
    RadioButton main_video_left_rg2;
    @BindView(R.id.main_video_mid_rg)
    RadioButton main_video_mid_rg;
    @BindView(R.id.main_video_mid_rg2)
    RadioButton main_video_mid_rg2;
    @BindView(R.id.main_video_right_rg)
    RadioButton main_video_right_rg;
    @BindView(R.id.main_video_right_rg2)
    RadioButton main_video_right_rg2;
    @BindView(R.id.control_main_video_source_ll)
    TextView control_main_video_source_ll; // 主视频源

    @BindView(R.id.assi_video_left_rg)
    RadioButton assi_video_left_rg;
    @BindView(R.id.assi_video_right_rg)
    RadioButton assi_video_right_rg;
    @BindView(R.id.control_assi_video_source_ll)
    TextView control_assi_video_source_ll; // 辅视频源

    @BindView(R.id.control_twoshipin_ll)
    TextView control_twoshipin_ll;
    @BindView(R.id.control_recorded_control_ll)
    TextView control_recorded_control_ll;
    @BindView(R.id.lock_conference_ll)
    TextView lock_conference_ll; // 会议锁定
    @BindView(R.id.control_reboot_ll)
    TextView control_reboot_ll; // 电源控制

    @BindView(R.id.btn_shutdown)
    Button btn_shutdown; // 关机
    @BindView(R.id.btn_reboot)
    Button btn_reboot; // 重启
    @BindView(R.id.btn_rouse)
    Button btn_rouse; // 待机
    @BindView(R.id.btn_wakeup)
    Button btn_wakeup; // 唤醒

    /**
     * True while the last call list fetched by getCallList was non-empty. setClickState reads it.
     */
    private boolean isMeet = false;

    /**
     * Sends the lock or unlock path as a GET. An accepted response is only logged. Any other
     * response shows "Unknown reason". Neither case reverts mLockconf.
     */
    public void getLockConferenceState(String Lock_Comman) {
        // 设置会议锁定状态
        APIRequest.getInstance().RequestGet(Lock_Comman, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                LogTool.d(TAG + "---getLockConferenceState", jsonObject.toString());
                if (Util.isEquals(jsonObject)) {
                    LogTool.d(TAG, jsonObject.toString());
                } else {
                    Toast.makeText(ControlActivity.this, "Unknown reason", Toast.LENGTH_SHORT).show();
                    LogTool.e(TAG, jsonObject.toString());
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /*
     *查询会议锁定状态
     * */
    public void queryLockConferenceState() {
        // Reads v.locked as a boolean and copies it into mLockconf. A missing or non-boolean key
        // leaves the box unchanged.
        APIRequest.getInstance().RequestGet("/api/v1/call/conf/getlockstatus/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                LogTool.d(TAG + "---queryLockConferenceState", jsonObject.toString());
                if (Util.isEquals(jsonObject)) {
                    try {
                        JSONObject v = jsonObject.getJSONObject("v");
                        boolean isLock = v.getBoolean("locked");
                        if (isLock) {
                            mLockconf.setChecked(true);
                        } else {
                            mLockconf.setChecked(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogTool.e(TAG, jsonObject.toString());
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                LogTool.e(TAG, e.toString());
            }
        });
    }


    private void getCallList() {
        // Uses the same call-list endpoint as getCallList2. It only records whether any call
        // exists and then updates the power buttons. A failed request leaves isMeet false and the
        // buttons as laid out.
        APIRequest.getInstance().RequestPOST("/api/v1/call/list/get/0", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (Util.isEquals(jsonObject)) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        if (jsonArray.length() != 0) {
                            isMeet = true;
                        } else {
                            isMeet = false;
                        }
                        Log.d(TAG, "onSuccess: isMeet = "+isMeet);
                        setClickState();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    private void setClickState() {
        // During a call, standby and wakeup are grayed and made unclickable; shutdown and reboot
        // are unaffected. Outside a call both get a fixed dark text color and become clickable
        // again.
        if(isMeet){
            btn_wakeup.setTextColor(getResources().getColor(R.color.gray));
            btn_rouse.setTextColor(getResources().getColor(R.color.gray));
            btn_rouse.setClickable(false);
            btn_wakeup.setClickable(false);
        }else{
            btn_wakeup.setTextColor(Color.parseColor("#333333"));
            btn_rouse.setTextColor(Color.parseColor("#333333"));
            btn_rouse.setClickable(true);
            btn_wakeup.setClickable(true);
        }
    }
    
    /**
     * Adds the grid fragment into set_control_menu1 only on the first call; later calls do
     * nothing. commitAllowingStateLoss lets this run from a handler message after state is saved
     * without throwing, but such a transaction can be lost if the activity is restored.
     */
    private void replaceFragment(){
        Log.d(TAG, "replaceFragment: ");
        if (gridViewFragment == null) {
            gridViewFragment = new GridViewFragment();
            FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
            localFragmentTransaction.replace(R.id.set_control_menu1, gridViewFragment);
            localFragmentTransaction.commitAllowingStateLoss();
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int onLayoutView() {
        return R.layout.activity_control_v3;
    }

    @Override
    public void onMessageReceive(JSONObject jsonObject) {
        Log.i(TAG, "onMessageReceive() called with: obj = [" + jsonObject + "]");
        if (jsonObject == null)
            return;
        if (!jsonObject.has("e") || !jsonObject.has("service")) {
            return;
        }
        try {
            String e = jsonObject.getString("e");
            String service = jsonObject.getString("service");
            if (TextUtils.equals(e, "usb-ext") && TextUtils.equals(service, "Presentation")) {
                JSONObject v = jsonObject.getJSONObject("v");
                // USB extension updates use hyphenated keys. "channel-main" wins when both keys
                // are present.
                if (v.has("channel-main")) {
                    updateVideoSource(true, v.getString("channel-main"));
                } else if (v.has("channel-presentation")) {
                    updateVideoSource(false, v.getString("channel-presentation"));
                }
            }
            if (TextUtils.equals(e, "channel_assi") && TextUtils.equals(service, "channel_assi")) {
                JSONObject v = jsonObject.getJSONObject("v");
                updateVideoSource(false, v.getString("channel_assi"));
            }

            // Open results come in three shapes. With "msg", the message is toasted and the box is
            // unchecked only for result "fail" with role "local"; optString returns "" when a key
            // is missing, so nothing is unchecked then. With "role", a non-empty "reason" is
            // toasted instead of the result. Otherwise result alone picks the toast.
            if (TextUtils.equals(e, "Open") && TextUtils.equals(service, "Presentation")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                if (jsonObject1.has("msg")) {
                    ToastTool.showToast(vTouchApp.getTranslation(jsonObject1.getString("msg")));
                    if (TextUtils.equals(jsonObject1.optString(RESULT), "fail")
                            && TextUtils.equals(jsonObject1.optString(ROLE), LOCAL)) {
                        tb_openFlow.setChecked(false);
                    }
                } else if (jsonObject1.has("role")) {
                    if (jsonObject1.has("reason") && !jsonObject1.getString("reason").isEmpty()) {
                        ToastTool.showToast(vTouchApp.getTranslation(jsonObject1.getString("reason")));
                    } else if (jsonObject1.getString("role").equals("local")) {
                        // getString throws if "result" is missing; the exception is caught at the
                        // end of the method and the later blocks are skipped.
                        if (TextUtils.equals(jsonObject1.getString("result"), "fail")) {
                            ToastTool.showToast(vTouchApp.getTranslation("Start presentation Fail"));
                            tb_openFlow.setChecked(false);
                        } else {
                            ToastTool.showToast(vTouchApp.getTranslation("Start presentation Success"));
                            tb_openFlow.setChecked(true);
                        }
                    } else {
                        if (TextUtils.equals(jsonObject1.getString("result"), "fail")) {
                            ToastTool.showToast(vTouchApp.getTranslation("Remote Start presentation Fail"));
                        } else {
                            ToastTool.showToast(vTouchApp.getTranslation("Remote Start presentation Success"));
                        }
                    }
                } else {
                    if (TextUtils.equals(jsonObject1.getString("result"), "fail")) {
                        ToastTool.showToast(vTouchApp.getTranslation("Start presentation Fail"));
                    } else {
                        ToastTool.showToast(vTouchApp.getTranslation("Start presentation Success"));
                    }
                }
            }
            // Close mirrors Open, but reversed: a local failure re-checks the box and a local
            // success unchecks it. Only a local success also queues a preview refresh. The last
            // branch runs only when a "result" key exists.
            if (TextUtils.equals(e, "Close") && TextUtils.equals(service, "Presentation")) {// *远端主动关闭/近端关闭
                JSONObject jsonObject1 = jsonObject.getJSONObject("v");
                if (jsonObject1.has("msg")) {
                    ToastTool.showToast(vTouchApp.getTranslation(jsonObject1.getString("msg")));
                } else if (jsonObject1.has("role")) {
                    if (jsonObject1.has("reason") && !jsonObject1.getString("reason").isEmpty()) {
                        ToastTool.showToast(vTouchApp.getTranslation(jsonObject1.getString("reason")));
                    } else if (jsonObject1.getString(ROLE).equals(LOCAL)) {
                        if (TextUtils.equals(jsonObject1.getString("result"), "fail")) {
                            tb_openFlow.setChecked(true);
                            ToastTool.showToast(vTouchApp.getTranslation("Stop presentation Fail"));
                        } else {
                            tb_openFlow.setChecked(false);
                            sendMsg(PREVIEW_REFRESH,"refresh");
                            ToastTool.showToast(vTouchApp.getTranslation("Stop presentation Success"));
                        }
                    } else {// 远端
                        if (TextUtils.equals(jsonObject1.getString(RESULT), "fail")) {
                            ToastTool.showToast(vTouchApp.getTranslation("Remote Stop presentation Fail"));
                        } else {
                            ToastTool.showToast(vTouchApp.getTranslation("Remote Stop presentation Success"));
                        }
                    }
                } else if (jsonObject1.has("result")){
                    if (TextUtils.equals(jsonObject1.getString(RESULT), "fail")) {
                        tb_openFlow.setChecked(true);
                        ToastTool.showToast(vTouchApp.getTranslation("Stop presentation Fail"));
                    } else {
                        tb_openFlow.setChecked(false);
                        ToastTool.showToast(vTouchApp.getTranslation("Stop presentation Success"));
                    }
                }
            }
            if (TextUtils.equals(e, "Status") && TextUtils.equals(service, "Presentation")) {
                // A "msg" is toasted if present. Only role TRANSMIT then sets the box from status
                // and refreshes the preview; a missing role becomes "" via optString and is
                // skipped.
                JSONObject object = jsonObject.getJSONObject("v");
                if(object.has("msg"))
                    ToastTool.showToast(vTouchApp.getTranslation(object.getString("msg")));
                if (TextUtils.equals(TRANSMIT, object.optString(ROLE))) {
                    tb_openFlow.setChecked(TextUtils.equals(object.getString(STATUS), OPEN));//开启关闭
                    sendMsg(PREVIEW_REFRESH,"refresh");
                }
            }
            if (TextUtils.equals(e, "PreviewStatus") && TextUtils.equals(service, "Presentation")) {
                // Reads v.enabled as a boolean to set the preview box and its toast. The preview
                // is refreshed either way.
                if (jsonObject.getJSONObject("v").getBoolean("enabled")) {
                    tb_showFlow.setChecked(true);
                    ToastTool.showToast(vTouchApp.getTranslation("Preview open"));
                } else {
                    tb_showFlow.setChecked(false);
                    ToastTool.showToast(vTouchApp.getTranslation("Preview close"));
                }
                sendMsg(PREVIEW_REFRESH,"refresh");
            }
            if (TextUtils.equals(e, "LayoutChange") && TextUtils.equals(service, "Layout")) {
                // Shows the translated layout name and refreshes the preview grid.
                JSONObject object = jsonObject.getJSONObject("v");
                ToastTool.showToast(getLayoutName(object.getString("layout")));
                sendMsg(PREVIEW_REFRESH,"refresh");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a button key and the terminal model to the source string the device expects, returning
     * an empty string when that model has no such input. Example: "mainRight" gives "source_dvi"
     * on C10, "source_usbext" on C7 or CX200, and an empty string on C9. The second-row keys
     * ignore the model because only CX200 shows that row.
     */
    private String getSourceParam(boolean isMainVideo, String rg) {
        Log.i(TAG, "getSourceParam: isMainSource = " + isMainVideo + ", source = " + rg);
        if (isMainVideo) {
            switch (rg) {
                case "mainLeft":
                    if (Constants.isC10() || Constants.isC9() || Constants.isC7())
                        return "source_camera";
                    else if (Constants.isCX200())
                        return "source_hdmimain";
                    else
                        return "";
                // On C10 the middle main button is SDI; on C9, C7 and CX200 it is HDMI.
                case "mainMid":
                    if (Constants.isC10())
                        return "source_sdi";
                    else if (Constants.isC9() || Constants.isC7() || Constants.isCX200())
                        return "source_hdmi";
                    else
                        return "";
                case "mainRight":
                    if (Constants.isC10())
                        return "source_dvi";
                    else if (Constants.isC7() || Constants.isCX200())
                        return "source_usbext";
                    else
                        return "";
                case "mainLeft2":
                    return "source_vch1";
                case "mainMid2":
                    return "source_vch2";
                case "mainRight2":
                    return "source_compose";
                default:
                    return "";
            }
        } else {
            switch (rg) {
                // C10 uses camera and DVI for the assistant channel, and CX200 uses HDMI and
                // compose. Other models get an empty string.
                case "assiLeft":
                    if (Constants.isC10())
                        return "source_camera";
                    else if(Constants.isCX200())
                        return "source_hdmi";
                    else
                        return "";
                case "assiRight":
                    if (Constants.isC10())
                        return "source_dvi";
                    else if(Constants.isCX200())
                        return "source_compose";
                    else
                        return "";
                default:
                    return "";
            }
        }
    }

    /**
     * Does the reverse of getSourceParam. A null or empty source changes nothing. For the main
     * channel, the first row is always cleared, and the second row only on CX200, before the
     * matching button is checked; an unknown value leaves both rows cleared. Example:
     * "source_hdmimain" checks main_video_left_rg.
     */
    private void updateVideoSource(boolean isMainVideo, String source) {
        Log.i(TAG, "updateVideoSource: isMainSource = " + isMainVideo + ", source = " + source);
        if (source != null && !source.isEmpty()) {
            if (isMainVideo) {
                mainVideoRg.clearCheck();
                if (Constants.isCX200()) {
                    mainVideoRg2.clearCheck();
                }
                switch (source) {
                    case "source_camera":
                    case "source_hdmimain":
                        main_video_left_rg.setChecked(true);
                        break;
                    case "source_sdi":
                    case "source_hdmi":
                        main_video_mid_rg.setChecked(true);
                        break;
                    case "source_dvi":
                    case "source_usbext":
                        main_video_right_rg.setChecked(true);
                        break;
                    case "source_vch1":
                        main_video_left_rg2.setChecked(true);
                        break;
                    case "source_vch2":
                        main_video_mid_rg2.setChecked(true);
                        break;
                    case "source_compose":
                        main_video_right_rg2.setChecked(true);
                        break;
                }
            } else {
                // The assistant channel is not cleared first, so an unknown value keeps the
                // earlier selection. "source_compose" selects the right button here, not the
                // second main row.
                switch (source) {
                    case "source_camera":
                    case "source_hdmi":
                        assi_video_left_rg.setChecked(true);
                        break;
                    case "source_dvi":
                    case "source_compose":
                        assi_video_right_rg.setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * Turns a layout key into a localized name; any unlisted key becomes the "unknown" string. The
     * result is the switch title, a space, then the name, which onMessageReceive shows as a toast.
     */
    private String getLayoutName(String layout) {
        Log.i(TAG, "getLayoutName: name = " + layout);
        String name;
        switch (layout) {
            case "full-near":
                name = getString(R.string.setting_layout_full_near);
                break;
            case "full-far":
                name = getString(R.string.setting_layout_full_far);
                break;
            case "full-presentation":
                name = getString(R.string.setting_layout_full_presentation);
                break;
            case "full-far-small-near":
                name = getString(R.string.setting_layout_full_far_small_near);
                break;
            case "full-near-small-far":
                name = getString(R.string.setting_layout_full_near_small_far);
                break;
            case "full-presentation-small-near":
                name = getString(R.string.setting_layout_full_p_small_near);
                break;
            case "full-presentation-small-far":
                name = getString(R.string.setting_layout_full_p_small_far);
                break;
            case "large-far-small-near":
                name = getString(R.string.setting_layout_large_far_small_near);
                break;
            case "large-near-small-far":
                name = getString(R.string.setting_layout_large_near_small_far);
                break;
            case "large-presentation-small-near":
                name = getString(R.string.setting_layout_large_p_small_near);
                break;
            case "large-presentation-small-far":
                name = getString(R.string.setting_layout_large_p_small_far);
                break;
            case "presentation-and-far-equal":
                name = getString(R.string.setting_layout_p_and_far_equal);
                break;
            case "presentation-over-far-and-near-equal":
                name = getString(R.string.setting_layout_p_o_far_and_near_equal);
                break;
            case "presentation-and-near-equal":
                name = getString(R.string.setting_layout_p_and_near_equal);
                break;
            case "far-and-near-equal":
                name = getString(R.string.setting_layout_far_and_near_equal);
                break;
            case "large-presentation-small-far-and-near":
                name = getString(R.string.setting_layout_large_p_small_f_and_n);
                break;
            case "AssiVideoOutput":
                name = getString(R.string.setting_layout_hdmi2_out);
                break;
            case "MainVideoOutput":
                name = getString(R.string.setting_layout_hdmi1_out);
                break;
            case "SDIIn":
                name = getString(R.string.setting_layout_sdi_in);
                break;
            case "HdmiIn":
                name = getString(R.string.setting_layout_hdmi1_in);
                break;
            case "nothing":
                name = getString(R.string.setting_layout_nothing);
                break;
            default:
                name = getString(R.string.setting_layout_unknown);
                break;
        }
        return getString(R.string.setting_layout_switch_title) + " " + name;
    }
}
