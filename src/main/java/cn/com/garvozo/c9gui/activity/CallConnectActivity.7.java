package cn.com.garvozo.c9gui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.paradise.ParadiseControlDelegate;
import cn.com.garvozo.c9gui.paradise.ParadiseSharedPreferences;
import cn.com.garvozo.c9gui.paradise.ParadiseUtil;
import cn.com.garvozo.c9gui.request.SaveRequestPage;
import cn.com.garvozo.c9gui.utils.Logger;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

/**
 * In-call screen that maps remote-control key codes to in-call actions. These include DTMF, camera
 * presets, volume, menus, hang-up and conference control. Cases that return true consume the key.
 * All others still reach super.onKeyDown.
 */
public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener,View.OnClickListener {
    private CheckBox btn_act0, btn_act1, btn_act2, btn_act3, btn_act4, btn_act5, btn_act6, btn_act7, btn_act8, btn_act9;
    private CheckBox btn_set0, btn_set1, btn_set2, btn_set3, btn_set4, btn_set5, btn_set6, btn_set7, btn_set8, btn_set9;
    private LinearLayout key_number_ll,ll_volume_control,preset_ll , call_menu_tip_ll,call_menu_vidicon_left;
    private LinearLayout volume_control_ll;
    private ImageView local_far_iv;
    private final Logger log = Logger.get(this);
    /**
     * This is unboxed in the digit, * and # branches, so it must be set before those keys arrive.
     * A null here would throw NullPointerException.
     */
    private Boolean mIsConnection;
    private final CallConnectActivity.MyHandler handler = new CallConnectActivity.MyHandler(this);
    /**
     * Unboxed together with mIsConnection. Connected with this set routes digits to presetControl.
     * Connected without it sends raw DTMF.
     */
    private Boolean mIsEnableDtmf;//是否使能DTMF
    /**
     * Countdown for the DTMF keypad driven by message 38. It is put back to 10 on every key while
     * the keypad is visible.
     */
    private  int showKeyInputTime = 10;

    private Button key_number_1;
    /**
     * Counts DEL presses. Keys 1 and 2 in preset mode read it and reset it. The other digits leave
     * it untouched.
     */
    private int recordClicks = 0;

    private boolean isLocal = true;
    private boolean isDir = true;//是否方向键
    private boolean isFirst = false;
    private boolean isLongkeydown = false;
    private boolean isDeleteKey = false;
    private long mLastClickTime;

    private boolean ClickTime = false;

    private boolean isMenuToConnect = false;

    private ParadiseControlDelegate mParadiseControlDelegate;

    /**
     * Only key 221 rebuilds this from clickSaved. Any other key leaves it at 0, which restarts the
     * run of presses.
     */
    private int click; //点击次数
    private int clickSaved; //保存上次点击的次数
    /**
     * Time of the last MENU press that did not open conference control. 0 means no pending first
     * press.
     */
    private long mMenuDownTimeMillis;

    private boolean isShowFg = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onKeyDown: "+event.getKeyCode());
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "onKeyDown: "+click+" clickSaved "+clickSaved);

        // Removing any queued 38 before sending a new one keeps a single countdown chain running.
        // The count restarts from 10 on every key.
        if(key_number_ll.getVisibility() == View.VISIBLE){
            handler.removeMessages(38);
            showKeyInputTime =  10;
            handler.sendEmptyMessage(38);
        }

        handler.removeMessages(35);

        // Every key moves the count into clickSaved and zeroes click. Example: 221 three times
        // gives click 3. A different key then sets click to 0. The next 221 sees clickSaved 0 and
        // starts again at 1.
        clickSaved = click;
        click = 0;
        //paradise meeting
        if(keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9 && ParadiseUtil.isInParadiseMeeting() && ParadiseUtil.isLoggedIn()){
            log.i("Paradise conference control action.");
            String confNo = ParadiseSharedPreferences.getInstance().getData(Constant.SP_CUREENT_CONF_NUM, "");
            mParadiseControlDelegate.sendShortKey(confNo, String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            return super.onKeyDown(keyCode, event);
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                getTime("0");

                // Preset mode needs both the stored isPresetting flag and isDeleteKey. BACK clears
                // both. DEL, 213, 214 and 215 set them.
                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set0,btn_act0,0,"0");
                    getHandler();
                    Log.e("CallConnectActivity", "onKeyDown:  0 (1)");
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  0 (2)");
                    // This logs the values from before getSharedPreferences() runs below.
                    Log.e("CallConnectActivity", "onKeyDown: " + mIsEnableDtmf +"\n" + mIsConnection);
                    getSharedPreferences();
                    // Three-way split: connected with DTMF enabled goes to presetControl,
                    // connected only sends the tone, and not connected falls back to BackMain with
                    // the digit.
                    if (mIsConnection && mIsEnableDtmf) {
                        presetControl(btn_set0,btn_act0,0,"0");
                    } else if (mIsConnection) {
                        sendDTMF("0");
                        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "0");
                    } else {
                        BackMain("0");
                    }
                }

                break;
            case KeyEvent.KEYCODE_1:
                getTime("1");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    // After two or more DEL presses, key 1 switches the main source instead of
                    // applying a preset. Either way recordClicks goes back to 0.
                    if (recordClicks >= 2) {
                        SaveRequestPage.setMainSource("source_camera");
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", " number 1 / recordClicks > 2");
                        recordClicks = 0;
                        break;
                    }else{
                        recordClicks = 0;
                        presetControl(btn_set1,btn_act1,1,"1");
                        getHandler();
                        Log.e("CallConnectActivity", "onKeyDown:  1 (1)");
                    }
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  1 (2)" + "\nmIsConnection  ==" + mIsConnection + "\nmIsEnableDtmf  ==" + mIsEnableDtmf);
                    getSharedPreferences();
                    boolean isG = mIsConnection;
                    if (isG && mIsEnableDtmf) {
                        presetControl(btn_set1,btn_act1,1,"1");
                    } else if ( mIsConnection) {
                        sendDTMF("1");
                        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "1");
                    } else {
                        BackMain("1");
                    }
                }

                break;
            case KeyEvent.KEYCODE_2:
                getTime("2");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    // Same rule as key 1, but selecting the HDMI source.
                    if (recordClicks >= 2) {
                        SaveRequestPage.setMainSource("source_hdmi");
                        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", " number 2 / recordClicks > 2");
                        recordClicks = 0;
                        break;
                    }else{
                        recordClicks = 0;
                        presetControl(btn_set2,btn_act2,2,"2");
                        getHandler();
                        Log.e("CallConnectActivity", "onKeyDown:  2 (1)");
                    }
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  2 (2)" + "\nmIsConnection  ==" + mIsConnection + "\nmIsEnableDtmf  ==" + mIsEnableDtmf);
                    getSharedPreferences();
                    boolean isG = mIsConnection;
                    if (isG && mIsEnableDtmf) {
                        presetControl(btn_set2,btn_act2,2,"2");
                    } else if (mIsConnection) {
                        sendDTMF("2");
                    } else {
                        BackMain("2");
                    }
                }

                break;
            case KeyEvent.KEYCODE_3:
                getTime("3");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set3,btn_act3,3,"3");
                    getHandler();
                    Log.d("CallConnectActivity", "onKeyDown:  3 (1)");
                }else{ //呼叫
                    Log.d("CallConnectActivity", "onKeyDown:  3 (2)" + "\nmIsConnection  ==" + mIsConnection + "\nmIsEnableDtmf  ==" + mIsEnableDtmf);
                    getSharedPreferences();
                    boolean isG = mIsConnection;
                    if (isG && mIsEnableDtmf) {
                        presetControl(btn_set3,btn_act3,3,"3");
                    } else if (mIsConnection) {
                        sendDTMF("3");
                    } else {
                        BackMain("3");
                    }
                }

                break;
            case KeyEvent.KEYCODE_4:
                getTime("4");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set4,btn_act4,4,"4");
                    getHandler();
                    Log.d("CallConnectActivity", "onKeyDown:  4 (1)");
                }else{ //呼叫
                    Log.d("CallConnectActivity", "onKeyDown: 4 (2)");
                    getSharedPreferences();
                    boolean isG = mIsConnection;
                    if (isG && mIsEnableDtmf) {
                        presetControl(btn_set4,btn_act4,4,"4");
                    } else if (mIsConnection) {
                        sendDTMF("4");
                    } else {
                        BackMain("4");
                    }
                }

                break;
            case KeyEvent.KEYCODE_5:
                getTime("5");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set5,btn_act5,5,"5");
                    getHandler();
                    Log.d("CallConnectActivity", "onKeyDown:  5 (1)");
                }else{ //呼叫
                    Log.d("CallConnectActivity", "onKeyDown:  5 (2)");
                    getSharedPreferences();
                    boolean isG = mIsConnection;
                    if (isG && mIsEnableDtmf) {
                        presetControl(btn_set5,btn_act5,5,"5");
                    } else if (mIsConnection) {
                        sendDTMF("5");
                    } else {
                        BackMain("5");
                    }
                }


                break;
            case KeyEvent.KEYCODE_6:
                getTime("6");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set6,btn_act6,6,"6");
                    getHandler();
                    Log.e("CallConnectActivity", "onKeyDown:  6 (1)");
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  6 (2)");

                    getSharedPreferences();
                    boolean isG = mIsConnection;
                    if (isG && mIsEnableDtmf) {
                        presetControl(btn_set6,btn_act6,6,"6");
                    } else if (mIsConnection) {
                        sendDTMF("6");
                    } else {
                        BackMain("6");
                    }
                }

                break;
            case KeyEvent.KEYCODE_7:
                getTime("7");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set7,btn_act7,7,"7");
                    getHandler();
                    Log.e("CallConnectActivity", "onKeyDown:  7 (1)");
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  7 (2)");
                    getSharedPreferences();
                    boolean isG = mIsConnection;
                    if (isG && mIsEnableDtmf) {
                        presetControl(btn_set7,btn_act7,7,"7");
                    } else if (mIsConnection) {
                        sendDTMF("7");
                    } else {
                        BackMain("7");
                    }
                }

                break;
            case KeyEvent.KEYCODE_8:
                getTime("8");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set8,btn_act8,8,"8");
                    getHandler();
                    Log.e("CallConnectActivity", "onKeyDown:  8 (1)");
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  8 (2)");
                    getSharedPreferences();
                    boolean isG = mIsConnection;
                    if (isG && mIsEnableDtmf) {
                        presetControl(btn_set8,btn_act8,8,"8");
                    } else if (mIsConnection) {
                        sendDTMF("8");
                    } else {
                        BackMain("8");
                    }
                }

                break;
            case KeyEvent.KEYCODE_9:
                getTime("9");

                if(PreferenceUtil.getBoolean("isPresetting", false) && isDeleteKey){ //预置
                    presetControl(btn_set9,btn_act9,9,"9");
                    getHandler();
                    Log.e("CallConnectActivity", "onKeyDown:  9 (1)");
                }else{ //呼叫
                    Log.e("CallConnectActivity", "onKeyDown:  9 (2)");
                    getSharedPreferences();
                    boolean isG = mIsConnection;
                    if (isG && mIsEnableDtmf) {
                        presetControl(btn_set9,btn_act9,9,"9");
                    } else if (mIsConnection) {
                        sendDTMF("9");
                    } else {
                        BackMain("9");
                    }
                }

                break;
            // With DTMF enabled, the first * only opens the keypad and sends nothing. Presses
            // while the keypad is visible are sent through initInPutAndSendDTMF. When not
            // connected the key does nothing.
            case KeyEvent.KEYCODE_STAR:
                getSharedPreferences();
                boolean isG = mIsConnection;
                if (isG && mIsEnableDtmf) {
                    if(key_number_ll.getVisibility() == View.GONE) {
                        isGoneSel(key_number_ll);
                        key_number_ll.setVisibility(View.VISIBLE);
                        if (isLocal) {
                            cameraControl("direct");
                            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KeyCode *   direct");
                        }else {
                            cameraControl("indirect");
                            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KeyCode *   indirect");
                        }
                        // While the keypad is shown, direction keys are no longer treated as
                        // direction keys.
                        isDir = false;
                        key_number_1.requestFocus();
                        handler.sendEmptyMessage(38);
                        showKeyInputTime = 10;
                     }else {
                        initInPutAndSendDTMF("*");
                    }
                } else if (mIsConnection) {
                    sendDTMF("*");
                }

                break;
            // Same handling as *, for #.
            case KeyEvent.KEYCODE_POUND:
                getSharedPreferences();
                boolean isG1 = mIsConnection;
                if (isG1 && mIsEnableDtmf) {
                    if(key_number_ll.getVisibility() == View.GONE) {
                        isGoneSel(key_number_ll);
                        key_number_ll.setVisibility(View.VISIBLE);

                        if (isLocal) {
                            cameraControl("direct");
                            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KeyCode #   direct");
                        }else {
                            cameraControl("indirect");
                            cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KeyCode #   indirect");
                        }
                        isDir = false;
                        key_number_1.requestFocus();
                        handler.sendEmptyMessage(38);
                        showKeyInputTime = 10;
                    } else {
                        initInPutAndSendDTMF("#");
                    }
                } else if (mIsConnection) {
                    sendDTMF("#");
                }


                break;
            case KeyEvent.KEYCODE_BACK:
                cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "KEYCODE_BACK");
                // Leaving clears preset mode in both the stored flag and isDeleteKey, so digits go
                // back to calling or DTMF.
                PreferenceUtil.commitBoolean("isPresetting", false);

                if (call_menu_vidicon_left.getVisibility() == View.VISIBLE){
                    call_menu_vidicon_left.setVisibility(View.GONE);
                }

                isDeleteKey = false;
                // Only an entry from the menu returns to the main screen. Otherwise the screen
                // stays.
                if (isMenuToConnect){

                    isDir = true;
                    BackMain();
                    cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "BACK—MAIN");
                }else {
                    isMenuToConnect = false;
                    cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "BACK—");
                }

                    // Schedules message 13 five seconds later. MENU cancels it again.
                    handler.sendEmptyMessageDelayed(13, 5000L);
                // Consumed so the activity is not closed by the default back handling.
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up and down change volume only when not in direction mode and the volume panel
                // is already visible.
                if (!isDir && volume_control_ll.getVisibility() == View.VISIBLE) {
                    volume_control_ll.setVisibility(View.VISIBLE);
                    isLocal();
                    cameraControl("indirect");
                    isGoneSel(volume_control_ll);
                    addLongPress();
                }
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", isLocal + "..");
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (!isDir && volume_control_ll.getVisibility() == View.VISIBLE){
                    volume_control_ll.setVisibility(View.VISIBLE);
                    isLocal();
                    cameraControl("indirect");
                    isGoneSel(volume_control_ll);
                    subLongPress();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!isDir && volume_control_ll.getVisibility() == View.VISIBLE){
                    volume_control_ll.setVisibility(View.VISIBLE);
                    isLocal();
                    cameraControl("indirect");
                }
                break;
            // OK opens the menu only when neither the preset panel nor the left vidicon panel is
            // showing. The volume panel is hidden in every case.
            case KeyEvent.KEYCODE_DPAD_CENTER:

                if(preset_ll.getVisibility() == View.VISIBLE){
                    Log.e("CallConnectActivity", "onKeyDown: OK" );
                } else if (call_menu_vidicon_left.getVisibility() == View.VISIBLE) {
                    Log.e("CallConnectActivity", "onKeyDown: OK" );
                }else {
                    isLocal();
                    cameraControl("indirect");
                    isGoneSel(findViewById(R.id.set_menu_ll));
                    hangOn();
                }
                findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                // Consumed so default OK handling does not also act on the focused view.
                return true;
            case KeyEvent.KEYCODE_MENU:
                isLocal();
                cameraControl("indirect");
                isGoneSel(findViewById(R.id.set_menu_ll));
                // a second press within 500 ms opens the conference control
                if (System.currentTimeMillis() - mMenuDownTimeMillis < 500L
                        && mParadiseControlDelegate.isInParadiseMeeting()) {
                    findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
                    goParadiseControl(true);
                    // Zeroing the timestamp makes a third quick press count as a new first press
                    // rather than another double press.
                    mMenuDownTimeMillis = 0L;
                } else {
                    hangOn();
                    mMenuDownTimeMillis = System.currentTimeMillis();
                }
                // Opening the menu cancels the pending message 13 and the keypad countdown 38.
                handler.removeMessages(13);
                handler.removeMessages(38);
                findViewById(R.id.ll_volume_control).setVisibility(View.GONE);
                return true;
            // DEL toggles preset mode by panel state. If the preset panel is visible, preset mode
            // turns off; otherwise it turns on. Each press also counts toward the key 1 and 2
            // source switch.
            case KeyEvent.KEYCODE_DEL:  //预置菜单及退格键
                recordClicks ++;
                isLocal();
                Log.e("CallConnectActivity", "onKeyDown:  delete  -- " + recordClicks);
                if (preset_ll.getVisibility() == View.VISIBLE){
                    PreferenceUtil.commitBoolean("isPresetting", false);
                }else {
                    PreferenceUtil.commitBoolean("isPresetting", true);
                }

                isGoneSel(null);
                isDeleteKey = true;
                isLongkeydown = true;
                ClickTime  = true;
                mLastClickTime = System.currentTimeMillis();

                break;
            case 218:
                isLocal();
                getAudioMute();
                break;  //静音
            case 222:
                isLocal();
                isGoneSel(null);
                cameraControl("indirect");
                PowerDialog();
                return true;
            case 219:
                isLocal();
                isGoneSel(null);
                cameraControl("indirect");
                TurnAddress();
                return true;
            // Keys 213, 214 and 215 all open the preset panel and force preset mode on. They
            // differ only in the preset action called.
            case 213:     //预置
                isLocal();
                isDeleteKey = true;
                isGoneSel(preset_ll);
                call_menu_tip_ll.setVisibility(View.GONE);
                ll_volume_control.setVisibility(View.GONE);
                ClearPreset();
                PreferenceUtil.commitBoolean("isPresetting", true);
                break;
            case 214:
                isDeleteKey = true;
                isLocal();
                isGoneSel(preset_ll);
                call_menu_tip_ll.setVisibility(View.GONE);
                ll_volume_control.setVisibility(View.GONE);
                UsePreSet();
                PreferenceUtil.commitBoolean("isPresetting", true);
                break;
            case 215:
                isLocal();
                isDeleteKey = true;
                isGoneSel(preset_ll);
                call_menu_tip_ll.setVisibility(View.GONE);
                ll_volume_control.setVisibility(View.GONE);
                SavePreSet();
                PreferenceUtil.commitBoolean("isPresetting", true);
                break;
            case 216:
                isLocal();
                isGoneSel(volume_control_ll);
                addLongPress();
                cameraControl("indirect");
                return true;
            case 217:
                isLocal();
                isGoneSel(volume_control_ll);
                subLongPress();
                cameraControl("indirect");
                return true;
            case 220:
                cameraNearOrFar("local");
                break;
            case 211:
                if (local_far_iv.getVisibility() == View.GONE) {
                    isGoneSel(null);
                    cameraControl("direct");
                }
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", isLocal+"...");
                break;
            case 212:
                if (local_far_iv.getVisibility() == View.GONE) {
                    isGoneSel(null);
                    cameraControl("direct");
                }
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", isLocal+"..");
                break;
            case KeyEvent.KEYCODE_INFO:
            case 233:
                isLocal();
                setCameraMode();
                isDir = false;
                isGoneSel(null);
                TurnInfo();
                break;
            case 221:
                // Every press hangs up. Five presses in a row with no other key between them also
                // upload the logs, then the count resets to 0.
                click = clickSaved + 1;
                Log.e("CallConnectActivity", "onKeyDown: "+click+" clickSaved "+clickSaved);

                    isLocal();

                if (MyApp.toastUtil.isRemove()){
                    MyApp.toastUtil.hideToast();
                }
                closeAlert();
                isGoneSel(null);

                    hangUp();

                // the fifth press in a row uploads the logs
                if(click == 5){
                    MixUtils.getInstance().UpLog(this);
                    cameraControl("indirect");
                    click = 0;
                    Log.d("CallConnectActivity", "hangUp: true "+click);
                }

                handler.removeMessages(2210);
                    break;
            case 232:
                AlertMainSource();
                break;
            case 225:
                isLocal();
                isGoneSel(null);
                if (isLocal) {
                    cameraControl("direct");
                } else {
                    cameraControl("indirect");
                }
                getLayoutChoose();
                break;
            case 226:
                isLocal();
                isGoneSel(findViewById(R.id.flow_choose_ll));
                doPresent();
                break;
            //视讯参数
            case 228:
                isLocal();
                isGoneSel(findViewById(R.id.call_menu_vidicon_ll));

                if (findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.GONE){
                    findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.VISIBLE);
                    if (isLocal){
                        isDir = true;
                    }else {
                        isDir = false;
                    }
                // isShowFg is set after the first show and never cleared here, so showFragment(1)
                // runs at most once per activity instance.
                if (!isShowFg) {
                    showFragment(1);
                    findViewById(R.id.vidicon_image_parameter).requestFocus();
                    isShowFg = true;
                }
                cameraControl("indirect");
                }

                ll_volume_control.setVisibility(View.GONE);
                break;
            case 223:
                // In a Paradise meeting this key raises a hand. Otherwise it opens the call list.
                if(mParadiseControlDelegate.isInParadiseMeeting()) {
                    handsUp();
                } else {
                    getCallList();
                    cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "//Local/Remote: " );
                }
                break;
        }

        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "isDir:"+isDir+"   isLocal:"+ isLocal +"  isFirst:"+isFirst);
        // Keys handled above without returning true still reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
