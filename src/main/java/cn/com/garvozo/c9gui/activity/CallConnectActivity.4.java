package cn.com.garvozo.c9gui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.paradise.ParadiseControlDelegate;
import cn.com.garvozo.c9gui.paradise.request.BaseRequestListener;
import cn.com.garvozo.c9gui.paradise.request.BaseResponse;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.VerticalProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener,View.OnClickListener{

    private RelativeLayout main_rl;
    private CallEventReceiver mConnReceiver;
    private Button open_flow;
    private Button preview_flow;
    private ImageView soft_lock_iv;
    private ImageView audio_input_iv;
    private ImageView audio_output_iv;
    private ImageView local_far_iv;
    private ImageView vol_output_iv;
    private ImageView vol_input_iv;
    private TextView presetShow;
    private VerticalProgressBar vol_output_sb;
    private VerticalProgressBar vol_input_sb;
    private TextView video_hd1_tv;
    private TextView video_hd2_tv;
    private TextView vol_output_tv;
    private TextView vol_input_tv;
    private TextView set_use_layout;   //布局
    private TextView packet_loss_tv;   //丢包率
    private LinearLayout control_vidicon_activate_ll;
    private LinearLayout control_vidicon_set_ll;
    private CheckBox btn_set0,btn_set1,btn_set2,btn_set3,btn_set4,btn_set5,btn_set6,btn_set7,btn_set8,btn_set9;
    private CheckBox btn_act0,btn_act1,btn_act2,btn_act3,btn_act4,btn_act5,btn_act6,btn_act7,btn_act8,btn_act9;
    private LinearLayout packet_loss_ll;
    private LinearLayout volume_control_ll;
    private LinearLayout preset_ll;
    private LinearLayout audio_input_ll;
    private LinearLayout call_menu_vidicon_left;
    private TextView tvCallControl;
    private RadioButton main_video_left_rg;
    private RadioButton main_video_right_rg;
    private CheckBox recorded_remote_tb;
    private CheckBox start_rtmp_tb;

    private CheckBox tb_send_document;
    private CheckBox tb_send_video;
    private CheckBox tb_doubleFlow;

    private Button callHangup;
    private Button callInfo;
    private TextView center_tv;
    private TextView tv_time;
    private LinearLayout ll_date;
    private LinearLayout key_number_ll;
    private EditText key_number_input_ed;
    private Button key_number_1;
    private Button key_number_2;
    private Button key_number_3;
    private Button key_number_4;
    private Button key_number_5;
    private Button key_number_6;
    private Button key_number_7;
    private Button key_number_8;
    private Button key_number_9;
    private Button key_number_xing;
    private Button key_number_0;
    private Button key_number_jing;
    private LinearLayout ll_volume_control;
    private LinearLayout ll_volume_output;
    private LinearLayout ll_volume_input;
    private LinearLayout call_menu_tip_ll;


    //User definition
    private final MyHandler handler = new MyHandler(this);
    private ParadiseControlDelegate mParadiseControlDelegate;
    private int screenWidth,screenHeight;
    /**
     * These are boxed and stay null until getSharedPreferences runs in onCreate.
     */
    private Boolean mIsConnection,mIsEnableDtmf;
    /**
     * Guards receiveAdDownload against registering the same receiver twice.
     */
    private boolean connTag=false;
    private boolean isVol=false;
    private int time;

    private CheckBox recorded_near_tb;

    public FragmentManager fragmentManager;

    private ImageView outputVolume;
    private ImageView inputVolume;

    private int i;
    private ImageView inVolume;
    private ImageView outVolume;

    /**
     * Takes the event payload from the "jsonObject" string extra. It is parsed before it is
     * logged.
     */
    class CallEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonObject = intent.getExtras().getString("jsonObject");
            initParse(jsonObject);
            cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity",jsonObject);
        }
    }
    /**
     * Fetches the output-format settings and stores two of its flags in preferences. Entries are
     * only read when the status string is "0"; keys other than the two below are ignored. The
     * response is handled asynchronously, so mIsEnableDtmf, read later in onCreate, may still hold
     * the value committed by an earlier run.
     */
    private void getDTMFRequest() {
        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_OUTPUTFORMAT, null, new Response.Listener<JSONObject>() {
            public void onResponse(final JSONObject jsonObject) {
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")){
                    try {
                        JSONArray jsonarray = jsonObject.getJSONArray("v");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobj = jsonarray.getJSONObject(i);
                            if (jsonobj.getString("k").equals("display-dtmf-keyboard")) {
                                PreferenceUtil.commitBoolean("IS_ENABLE_DTMF", jsonobj.getBoolean("v"));
                            }
                            if (jsonobj.getString("k").equals("show-left-volume-icon")){
                                Log.i("CallConnectActivity","show-left-volume-icon: "+jsonobj.getBoolean("v"));
                                PreferenceUtil.commitBoolean("show-left-volume-icon",jsonobj.getBoolean("v"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(final VolleyError error) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jr);
    }

    /**
     * connTag is set before registering, so repeated calls register CallEventReceiver only once
     * per activity instance.
     */
    private void receiveAdDownload(){
        if(!this.connTag) {
            mConnReceiver = new CallEventReceiver();
            IntentFilter intentFilter = new IntentFilter();
            this.connTag = true;
            intentFilter.addAction("com.garvozo.webservice.Event");
            this.registerReceiver(this.mConnReceiver, intentFilter);
        }
    }

    /**
     * Unlike receiveAdDownload, this has no guard, so each call registers mVidiconReceiver again.
     * onCreate calls it once.
     */
    private void receiveVidicon(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("vidicon_settings");
        this.registerReceiver(this.mVidiconReceiver, intentFilter);
    }
    /**
     * The order matters: initView must assign the progress bars and checkboxes before initEvent
     * attaches listeners to vol_input_sb and vol_output_sb.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.call_connect_activity_layout);
        fragmentManager = getSupportFragmentManager();
        main_rl=(RelativeLayout)findViewById(R.id.ll_parent);
        /*************************** Used to obtain window***************************/
        int screenW ;
        int screenH ;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // If no WindowManager is returned, metrics keeps its default values and both screen
        // dimensions are taken from them unchanged.
        if (wm != null)
        {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;
        this.screenWidth = screenW;
        this.screenHeight = screenH;
        initView();
        receiveVidicon();
        initEvent();
        // This runs right after initView has queued the DTMF request, so it reads the stored flags
        // before that request can answer. Absent keys default to false.
        getSharedPreferences();
        mParadiseControlDelegate = new ParadiseControlDelegate(new BaseRequestListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }
    private void getSharedPreferences(){
        mIsConnection = PreferenceUtil.getBoolean("IS_CONNECTION",false);
        mIsEnableDtmf = PreferenceUtil.getBoolean("IS_ENABLE_DTMF",false);
    }

    /**
     * Pending 1810 messages are removed first, so a repeated call restarts the countdown at 5
     * instead of adding a second chain. The first message fires after 1000 ms.
     */
    private void timeRun() {
        handler.removeMessages(1810);
        time=5;
        handler.sendEmptyMessageDelayed(1810,1000);
    }
    /**************************Seek change event***********************************************************/
    private void initEvent() {

        vol_input_sb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isVol =!hasFocus;
            }
        });
        vol_output_sb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isVol =hasFocus;
            }
        });
    }


    /***********Used to initialize panel***********************************/
    private void initView(){

        initMenuView();
        ll_date=(LinearLayout)findViewById(R.id.ll_date);
        tv_time=(TextView) findViewById(R.id.tv_time);
        key_number_ll=(LinearLayout)findViewById(R.id.key_number_ll);
        key_number_input_ed=(EditText)findViewById(R.id.key_number_input_ed);
        key_number_1=(Button)findViewById(R.id.key_number_1);
        key_number_2=(Button)findViewById(R.id.key_number_2);
        key_number_3=(Button)findViewById(R.id.key_number_3);
        key_number_4=(Button)findViewById(R.id.key_number_4);
        key_number_5=(Button)findViewById(R.id.key_number_5);
        key_number_6=(Button)findViewById(R.id.key_number_6);
        key_number_7=(Button)findViewById(R.id.key_number_7);
        key_number_8=(Button)findViewById(R.id.key_number_8);
        key_number_9=(Button)findViewById(R.id.key_number_9);
        preview_flow=(Button) findViewById(R.id.bt_preview_flow);
        open_flow=(Button) findViewById(R.id.bt_open_flow);
        outputVolume=(ImageView)findViewById(R.id.iv_output_volume);
        inputVolume=(ImageView)findViewById(R.id.iv_input_volume);
        // outVolume and outputVolume bind the same view id, as do inVolume and inputVolume, so
        // either field reaches the same ImageView.
        outVolume=(ImageView)findViewById(R.id.iv_output_volume);
        inVolume=(ImageView)findViewById(R.id.iv_input_volume);

        key_number_xing=(Button)findViewById(R.id.key_number_xing);
        key_number_0=(Button)findViewById(R.id.key_number_0);
        key_number_jing=(Button)findViewById(R.id.key_number_jing);

        callHangup=(Button)findViewById(R.id.bt_call_hangup);
        callInfo=(Button)findViewById(R.id.bt_call_info);
        call_menu_vidicon_left=(LinearLayout)findViewById(R.id.call_menu_vidicon_left_ll);
        ll_volume_control=(LinearLayout)findViewById(R.id.ll_volume_control);
        ll_volume_output=(LinearLayout)findViewById(R.id.ll_output);
        ll_volume_input=(LinearLayout)findViewById(R.id.ll_input);
        tb_send_document=(CheckBox)findViewById(R.id.openflow_toggbtn);
        tb_send_video=(CheckBox)findViewById(R.id.flowpreview_toggbtn);
        tb_doubleFlow=(CheckBox)findViewById(R.id.double_flowpreview_toggbtn);
        tvCallControl=(TextView)findViewById(R.id.set_callinfo_ll);
        recorded_remote_tb=(CheckBox)findViewById(R.id.recorded_remote_tb);
        recorded_near_tb=(CheckBox)findViewById(R.id.recorded_near_tb);
        start_rtmp_tb=(CheckBox)findViewById(R.id.start_rtmp_tb);
        main_video_left_rg=(RadioButton)findViewById(R.id.main_video_left_rg);
        main_video_right_rg=(RadioButton)findViewById(R.id.main_video_right_rg);
        main_video_left_rg.setText(MyApp.getString("Camera"));
        main_video_right_rg.setText(MyApp.getString("Computer/DVI"));
        recorded_remote_tb.setText(MyApp.getString("Start remote record"));
        recorded_near_tb.setText(MyApp.getString("Start usb record"));
        start_rtmp_tb.setText(MyApp.getString("Start RTMP"));
        tb_send_document.setText(MyApp.getString("Send Document"));
        tb_send_video.setText(MyApp.getString("Send Video"));
        tb_doubleFlow.setText(MyApp.getString("Presentation Preview"));
        tvCallControl.setText(MyApp.getString("Call Control"));
        callHangup.setText(MyApp.getString("Call Hangup"));
        callInfo.setText(MyApp.getString("Call information"));

        audio_input_ll=(LinearLayout)findViewById(R.id.audio_input_ll);
        packet_loss_ll=(LinearLayout)findViewById(R.id.packet_loss_ll);//Packet loss rate
        packet_loss_tv=(TextView)findViewById(R.id.packet_loss_tv);
        local_far_iv=(ImageView)findViewById(R.id.local_far_iv);
        vol_output_iv =(ImageView)findViewById(R.id.volume_output_iv);
        soft_lock_iv=(ImageView)findViewById(R.id.soft_lock_iv);
        vol_input_iv =(ImageView)findViewById(R.id.volume_input_iv);
        audio_input_iv=(ImageView)findViewById(R.id.audio_input_iv);
        audio_output_iv=(ImageView)findViewById(R.id.audio_output_iv);
        set_use_layout=(TextView)findViewById(R.id.set_use_layout);
        vol_input_tv =(TextView)findViewById(R.id.volume_input_tv);
        vol_output_tv=(TextView)findViewById(R.id.volume_output_tv);
        vol_input_sb =(VerticalProgressBar)findViewById(R.id.volume_input_seek) ;
        vol_output_sb=(VerticalProgressBar)findViewById(R.id.volume_output_seek) ;
        control_vidicon_activate_ll=(LinearLayout)findViewById(R.id.control_vidicon_activate_ll);
        control_vidicon_set_ll=(LinearLayout)findViewById(R.id.control_vidicon_set_ll);
        volume_control_ll=(LinearLayout)findViewById(R.id.volume_control_ll);
        preset_ll=(LinearLayout)findViewById(R.id.preset_ll);
        presetShow=(TextView)findViewById(R.id.preset_show_tv);
        video_hd1_tv=(TextView)findViewById(R.id.video_hd1_tv);
        video_hd2_tv=(TextView)findViewById(R.id.video_hd2_tv);

        btn_set0=(CheckBox)findViewById(R.id.control_vidicon_set0);
        btn_set1=(CheckBox)findViewById(R.id.control_vidicon_set1);
        btn_set2=(CheckBox)findViewById(R.id.control_vidicon_set2);
        btn_set3=(CheckBox)findViewById(R.id.control_vidicon_set3);
        btn_set4=(CheckBox)findViewById(R.id.control_vidicon_set4);
        btn_set5=(CheckBox)findViewById(R.id.control_vidicon_set5);
        btn_set6=(CheckBox)findViewById(R.id.control_vidicon_set6);
        btn_set7=(CheckBox)findViewById(R.id.control_vidicon_set7);
        btn_set8=(CheckBox)findViewById(R.id.control_vidicon_set8);
        btn_set9=(CheckBox)findViewById(R.id.control_vidicon_set9);
        btn_act0=(CheckBox)findViewById(R.id.control_vidicon_activate0);
        btn_act1=(CheckBox)findViewById(R.id.control_vidicon_activate1);
        btn_act2=(CheckBox)findViewById(R.id.control_vidicon_activate2);
        btn_act3=(CheckBox)findViewById(R.id.control_vidicon_activate3);
        btn_act4=(CheckBox)findViewById(R.id.control_vidicon_activate4);
        btn_act5=(CheckBox)findViewById(R.id.control_vidicon_activate5);
        btn_act6=(CheckBox)findViewById(R.id.control_vidicon_activate6);
        btn_act7=(CheckBox)findViewById(R.id.control_vidicon_activate7);
        btn_act8=(CheckBox)findViewById(R.id.control_vidicon_activate8);
        btn_act9=(CheckBox)findViewById(R.id.control_vidicon_activate9);
        // D-pad left is consumed, so focus cannot leave the output bar to the left. D-pad right
        // moves focus to the input bar. The event action is not checked, so both key down and key
        // up reach these branches.
        vol_output_sb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    return true;
                }else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
                    vol_input_sb.requestFocus();
                    return true;
                }
                return false;
            }});
        // This mirrors the output bar: left returns focus to the output bar, and right is
        // consumed. Any other key returns false and gets the view's default handling.
        vol_input_sb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    vol_output_sb.requestFocus();
                    return true;
                }else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
                    return true;
                }
                return false;
            }});

        // The mute flag is only seeded when absent, so a value set earlier in the app survives a
        // new call screen.
        if(UtilsList.mapBoo.get("isMute")==null)
            UtilsList.mapBoo.put("isMute",false);
        getDTMFRequest();
        // The tip row is forced visible each time the panel is built. Message 13 is queued 5000 ms
        // later.
        if (findViewById(R.id.call_menu_tip_ll).getVisibility() == View.GONE) {
            findViewById(R.id.call_menu_tip_ll).setVisibility(View.VISIBLE);
        }
        handler.sendEmptyMessageDelayed(13,5000);
        tb_send_document.setOnClickListener(this);
        tb_send_video.setOnClickListener(this);
        tb_doubleFlow.setOnClickListener(this);
        recorded_remote_tb.setOnClickListener(this);
        recorded_near_tb.setOnClickListener(this);
        start_rtmp_tb.setOnClickListener(this);

        // The request is sent only if the button is checked after the click. A radio button that
        // is clicked while already checked stays checked, so the same source is requested again.
        main_video_left_rg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (main_video_left_rg.isChecked()){
                    getChangeRequest("source_camera");
                }
            }
        });

        main_video_right_rg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (main_video_right_rg.isChecked()) {
                    getChangeRequest("source_hdmi");
                }
            }
        });

        // A missing "isUsb" entry is treated the same as false.
        if (UtilsList.mapBoo.get("isUsb")==null||!(UtilsList.mapBoo.get("isUsb"))){
            recorded_near_tb.setChecked(false);
        }else {
            recorded_near_tb.setChecked(true);
        }
    }

    /**
     * Reads the current presentation stream mode and syncs the two send checkboxes through
     * initType.
     */
    public void queryFlowState() {
        JsonObjectRequest call = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLCHOOSE, null,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    initType(jsonObject);
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", error.toString() + "...");
                }
            }
        );
        MyApp.get().getRequest().add(call);
    }

    /************Video Mode Configuration*********************/
    public void SaveFlowState(String show1) {
        JSONObject jsonsave = XTHttpJSON.set("presentation-stream-mode",show1);
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", jsonsave.toString());
        JsonObjectRequest call = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_MODE, jsonsave,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        getCallList2(true);
                        Log.e("CallConnectActivity", "SaveFlowState: "+jsonObject);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        MyApp.get().getRequest().add(call);
    }

    //visual angle switching
    private void initType(JSONObject jsonObject) {
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")){
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    if (jsonObj.getString("k").equals("presentation-stream-mode")){
                        // Only "presentation-stream-mode" entries are looked at. If the key
                        // appears more than once, the last one wins.
                        String v = jsonObj.getString("v");
                        if (v.equals("clear")){
                            tb_send_video.setChecked(false);
                            tb_send_document.setChecked(true);
                            PreferenceUtil.commitString("VIDEO","Document");
                        }else if (v.equals("smooth")) {
                            tb_send_document.setChecked(false);
                            tb_send_video.setChecked(true);
                            PreferenceUtil.commitString("VIDEO","Video");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sets IS_CONNECTION from the call list: a non-empty "v" array means true, and an empty one
     * means false. A non-"0" status, a parse error or a request error leaves the stored flag as it
     * was.
     */
    private void getBannerList(){
        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.GET,XtHttpUtil.GET_CALLLIST,null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if ((XTHttpJSON.getJSONString(jsonObject.toString())).equals("0")){
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("v");
                                if (jsonArray.length() != 0){
                                    // The saved banner is redrawn only if a text size was stored
                                    // earlier. The other three values fall back to "" and 0 when
                                    // absent.
                                    if (PreferenceUtil.getContains("textsize")){
                                        getShowCenter(PreferenceUtil.getFloat("textsize", 0), PreferenceUtil.getString("text", ""),
                                                PreferenceUtil.getInt("bgcolor", 0), PreferenceUtil.getInt("textcolor", 0));
                                    }
                                    PreferenceUtil.commitBoolean("IS_CONNECTION",true);
                                }else {
                                    PreferenceUtil.commitBoolean("IS_CONNECTION",false);
                                    // center_tv is checked for null because this activity never
                                    // assigns it. The banner is only hidden when it is currently
                                    // visible.
                                    if (center_tv != null && center_tv.getVisibility() == View.VISIBLE){
                                        center_tv.setVisibility(View.GONE);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(jr);
    }
}
