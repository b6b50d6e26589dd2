package cn.com.garvozo.c9gui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.Bean;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.BackSet;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.GilntMode;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.ImagePara;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.OtherSet;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.WhiteBanlance;
import cn.com.garvozo.c9gui.paradise.ParadiseControlDelegate;
import cn.com.garvozo.c9gui.utils.AlertDialogUtil;
import cn.com.garvozo.c9gui.utils.Logger;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.view.MarqueeTextV;
import cn.com.garvozo.c9gui.view.VerticalProgressBar;

import java.lang.ref.WeakReference;
import java.util.List;

public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
    private static final String TAG = "CallConnectActivity";
    private int mInt ;
    private final Logger log = Logger.get(this);
    private ParadiseControlDelegate mParadiseControlDelegate;

    private Button hangup_all_btn;
    private CheckBox btn_act0,btn_act1,btn_act2,btn_act3,btn_act4,btn_act5,btn_act6,btn_act7,btn_act8,btn_act9,
            tb_send_video,tb_doubleFlow,tb_send_document,start_rtmp_tb,recorded_near_tb,recorded_remote_tb,
            btn_set0,btn_set1,btn_set2,btn_set3,btn_set4,btn_set5,btn_set6,btn_set7,btn_set8,btn_set9;
    private TextView vol_input_tv,vol_output_tv,video_hd1_tv,video_hd2_tv,center_tv;
    private EditText key_number_input_ed;
    private Button open_flow,preview_flow,
            key_number_jing, key_number_0,key_number_1,key_number_2,key_number_3,key_number_4,key_number_5,
            key_number_6,key_number_7, key_number_8, key_number_9, key_number_xing,callHangup,callInfo;
    private ImageView soft_lock_iv,local_far_iv,audio_input_iv,audio_output_iv,vol_input_iv,vol_output_iv;
    private TextView packet_loss_tv,set_use_layout,subtitle_tv,tv_time;
    private LinearLayout control_vidicon_activate_ll,audio_input_ll,ll_volume_input,ll_volume_control,
            packet_loss_ll,call_menu_tip_ll,control_vidicon_set_ll,ll_date,ll_volume_output,call_menu_vidicon_left,
            preset_ll,volume_control_ll,key_number_ll;
    private RadioButton main_video_left_rg,main_video_right_rg;
    private VerticalProgressBar vol_input_sb,vol_output_sb;
    private RelativeLayout main_rl;
    private int screenWidth;
    private int screenHeight;
    private PopupWindow popupWindow;
    private MarqueeTextV marqueeTextV;
    private List<HangUpInfoBean> bList;
    private AlertDialogUtil alert;

    private boolean cutBackLongClick;
    private boolean mAddLongClick;
    private int mAdd,mSaveAdd,mAdd2,mSaveAdd2,mSaveCutback,mSaveCutback2;
    public FragmentManager fragmentManager;
    private WhiteBanlance whiteBanlanceFragment;
    private ImagePara imageParaFragment;
    private BackSet backSetFragment;
    private GilntMode gilntModeFragment;
    private OtherSet otherSetFragment;

    /*
    * 0-WhiteBanlanceFragment
    * 1-ImageParaFragment
    * 2-BackSetFragment
    * 3-GilntModeFragment
    * 4-OtherSetFragment
    * */
    public static final int FRAGMENT_WHITEBANLANCE = 0;
    public static final int FRAGMENT_IMAGEPARA = 1;
    public static final int FRAGMENT_BACKSET = 2;
    public static final int FRAGMENT_GILNTMODE = 3;
    public static final int FRAGMENT_OTHERSET = 4;
    public static final String POSITION = "position";
    private int position;
    /**
     * Dispatches on the "click" extra. "into_menu" hides the camera menu and queues message 13
     * after 5000 ms; "reset" hides it and shows a blocking progress dialog for 10 s.
     */
    BroadcastReceiver mVidiconReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle.getString("click").equals("into_menu")) {
                Log.e(TAG, " call_menu_vidicon_ll hide 1 ");
                findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.GONE);
                handler.sendEmptyMessageDelayed(13, 5000);
            }else if (bundle.getString("click").equals("reset")) {
                Log.e(TAG, " call_menu_vidicon_ll hide 2 ");
                findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.GONE);
                AlertReboot(MyApp.getString("The camera is restoring factory settings"));
                // This local Handler shadows the field handler, so the delayed reset check runs
                // directly and never goes through doMsg.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Acts only if the reset dialog is still open after 10 s. If something
                        // else has already dismissed it, cameraControl("direct") is not sent.
                        if (null!=buildeDialog) {
                            if (buildeDialog.isShowing()) {
                                buildeDialog.dismiss();
                                cameraControl("direct");
                            }
                        }
                    }
                };
                handler.postDelayed(runnable, 10000L);
            }

            // This is a separate if rather than another else-if. Its value can never match the two
            // branches above, so at most one branch runs.
            if (bundle.getString("click").equals("set_backmain")) {
                cn.com.garvozo.c9gui.utils.Log.d(TAG,"set_backmain..."+bundle.getString("end_reason"));
                MixUtils.showDia(bundle.getString("end_reason"));
            }
        }
    };
    /**
     * Messages are handled only while the weak reference still resolves. After the activity is
     * collected, queued messages are dropped.
     */
    private final MyHandler handler = new MyHandler(this);
    private int showKeyInputTime = 10;
    private boolean isTip = false;
    private boolean isAudioOuts = false;
    private boolean isHideKey = false;
    private boolean isHideCall = false;
    private boolean connTag = false;
    private boolean isLocal = true;
    private boolean isDir = true;
    private boolean isFirst = false;
    public boolean OtherState = false;
    private boolean isLongkeydown = false;
    private boolean isDeleteKey = false;
    private boolean ClickTime = false;
    private boolean isMenuToConnect = false;
    private boolean isSet = false;
    private boolean isVol = false;
    private boolean isShowFg = false;
    private int j1 = 5;
    private int j = 5;
    private boolean isControlFar = false;
    // Refreshes the dynamic display every 300 ms
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getDynamicDisplay();
            // The interval is 300 ms after each refresh finishes, so a slow getDynamicDisplay
            // stretches the period.
            handler.postDelayed(this, 300);
        }
    };
    private boolean isReceive = true;
    private boolean isOnClick = false;
    private boolean isEvent = false;
    private boolean isUSBEvent = false;
    private boolean isRTMPEvent = false;

    private static final int mTime = 150;
    public boolean isInputMute, isOutputMute;
    private ImageView inputVolume,outputVolume,inVolume,outVolume;

    /**
     * All message handling is done in doMsg. This class only checks that the activity is still
     * reachable.
     */
    private class MyHandler extends Handler {
        private final WeakReference<CallConnectActivity> mActivity;

        private MyHandler(CallConnectActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CallConnectActivity activity = mActivity.get();
            if (activity != null) {
                doMsg(msg);
            }
        }
    }

    private int numberClick = 0;
    private Boolean mIsConnection; //判断是否正在连接
    private Boolean mIsEnableDtmf;
    private List<String> strings;
    private Intent mIntent;
    private int time;
    private Boolean hide_on_call;
    private Boolean hide_on_key;
    private RecyclerView rv_list;
    private List<Bean> list;
    private List<String> list1;
    private List<String> list2;

    private long mLastClickTime;
    private long mMenuDownTimeMillis;
    private View mOldView; //记录上一次被点击的View对象
    private TextView presetShow;

    private AlertDialog downloadDialog,buildeDialog,powerDialog;
    private int click,clickSaved;
    private TextView tvCallControl;
    private String mString;
    private String url;
    private String k;
    private int i;
    private int v;

    boolean isPresetting;

    private CallEventReceiver mConnReceiver;
    private  int recordClicks = 0;

    /**
     * Expects the event as a string extra named "jsonObject". It is parsed before it is logged, so
     * a parse failure stops before the log line.
     */
    class CallEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String mString = intent.getExtras().getString("jsonObject");
            initParse(mString);
            cn.com.garvozo.c9gui.utils.Log.d(TAG, mString);
        }
    }

    /**
     * Any nonzero loss shows the icon, including negative values. Only exactly 0 hides it.
     */
    private void getPacketLoss(int loss){
        if (loss==0){
            findViewById(R.id.packet_loss_iv).setVisibility(View.GONE);
        }else {
            findViewById(R.id.packet_loss_iv).setVisibility(View.VISIBLE);
        }
    }
    /**
     * The what code selects the branch in doMsg, and the text travels in obj. Sending goes through
     * the weak-reference handler, so nothing is delivered once the activity is gone.
     */
    private void sendMsg(int what, String msg) {

        Message mMessage = new Message();//构建一个Message的实例
        mMessage.what = what;//辨别不同的消息对象
        mMessage.obj = msg;//消息的内容
        handler.sendMessage(mMessage);// 发送消息 到handler
    }

    private static final long DOUBLE_CLICK_DURATION = 500;

    /**
     * Replaces buildeDialog every time it is called. The reset timer in mVidiconReceiver reads
     * that field, so a second call before the timer fires leaves the earlier dialog out of its
     * reach.
     */
    private void AlertReboot(String tips) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.dialog);
        final View dialog = LayoutInflater.from(this).inflate(R.layout.reboot_alert_layout, null);
        TextView mTextView = (TextView) dialog.findViewById(R.id.reboot_tv);
        ProgressBar mProgressBar = (ProgressBar) dialog.findViewById(R.id.reboot_pb);
        mProgressBar.setBackgroundColor(getResources().getColor(R.color.yellow));
        mTextView.setText(tips);
        builder1.setView(dialog);
        buildeDialog = builder1.create();
        // Returning true consumes every key, including Back, so the user cannot close the dialog.
        // Only a dismiss() call from code ends it.
        buildeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Suppresses all key input while a restore or reboot is in progress.
                return true;
            }
        });
        buildeDialog.show();
    }

}
