package cn.com.garvozo.c9gui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.view.AutoHeightImageView;
import java.util.Calendar;

public class OldMenuActivity extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher {

    private int Time;
    private AlertDialog buildeDialog;
    private AlertDialog checkPackage;
    private int click;
    private AlertDialog downloadDialog;
    private EditText mCallAd_ed;
    private Intent mIntent;
    private SeekBar mPro_sb;
    private TextView mPro_tv;
    private Button pause;
    private TextView tTime;
    private AutoHeightImageView title_img;
    private AutoHeightImageView title_imgs;
    private TextView tv_auto;
    private AlertDialog upDownload;
    private AlertDialog upGradeChoose;
    private AlertDialog upTip;
    private int stat = -1;

    /**
     * 升级提示倒计时秒数
     */
    private int time = 300;

    private final MyHandler handler = new MyHandler(this);
    /**
     * Dispatches by msg.what. Most cases read msg.obj.toString(), so those messages must carry a
     * non-null obj; unknown codes are ignored.
     */
    private void doMsg(Message msg){
        switch (msg.what) {

            case 1:
                // Each send of 1100 starts another self-rescheduling chain, and
                // removeMessages(1100) stops all of them.
                handler.sendEmptyMessage(1100);
                MyApp.toastUtil.popToast(msg.obj.toString());
                break;
            case 2:
                handler.sendEmptyMessage(1100);
                UtilsList.mapBoo.put("crySec", true);
                pauseUpgrade();
                closeAlert();
                MixUtils.showToast(msg.obj.toString(), 1000);
                BackMain();
                break;
            case 3:
                getQuertCallList();
                closeAlert();
                MixUtils.showToast(msg.obj.toString(),1000);
                MixUtils.delSubtitle();
                break;

            case 9:
                pauseUpgrade();
                timeStop();
                // obj is "id:text", split at the first colon, so "7:Join now" gives id "7" and
                // text "Join now". Without a colon, indexOf returns -1 and substring throws.
                String id = msg.obj.toString().substring(0, msg.obj.toString().indexOf(":"));
                ChooseDialogTip(msg.obj.toString().substring(msg.obj.toString().indexOf(":")+1), id);
                Log.d("OldMenuActivity", "id..." + id);
                Log.d("OldMenuActivity", "msg.obj.toString()..." + msg.obj.toString().substring(msg.obj.toString().indexOf(":")+1));
                break;

            case 10:
                MixUtils.showToast(msg.obj.toString(), 2000);
                break;
            case 12:
                UtilsList.mapBoo.put("isPow", true);
                if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
                    // Drops the pending message-50 countdown so CallConnectActivity is not opened
                    // while in standby.
                    handler.removeMessages(50);
                }
                // Stops the per-second clock; message 13 restarts it after 2 s.
                handler.removeMessages(110);
                Log.d("OldMenuActivity", "isPower:true");
                startActivity(new Intent(OldMenuActivity.this, StandbyActivity.class));
                Log.e("OldMenuActivity", "Click StandbyActivity.class");
                break;
            case 13:
                UtilsList.mapBoo.put("isPow", false);
                if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
                    // Time counts 1 s ticks of message 50, so 60 ticks open CallConnectActivity
                    // about 60 s after leaving standby.
                    Time = 3 * 20;
                    handler.sendEmptyMessageDelayed(50, 1 * 1000);
                }
                handler.sendEmptyMessageDelayed(110, 2000);
                Log.d("OldMenuActivity", "isPower:false");
                break;

            case 14:                                                                   //GK服务器注册结果的处理
                initGk(msg.obj.toString());
                getSipStatus();
                break;
            case 15:
                initSip(msg.obj.toString());
                break;
            //软件升级
            case 16:
                closeAlert();
                timeStop();
                if (UtilsList.mapBoo.get("aggressive") != null && UtilsList.mapBoo.get("aggressive")) {
                    // obj is "stat?progress"; the integer before the last '?' is sent, so "3?45"
                    // sends 3. A non-numeric prefix throws NumberFormatException.
                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(msg.obj.toString().substring(0, msg.obj.toString().lastIndexOf("?"))));
                } else {
                    // Shortens the countdown from the default 300 to 30 ticks before the tip
                    // appears.
                    time = 30;
                    // On the first check the countdown starts at once; message 30 clears this flag
                    // and stops it.
                    if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                        handler.sendEmptyMessage(1100);
                    }
                    upgradeTip(msg.obj.toString());
                }
                break;

            case 17:
                if (upTip != null && upTip.isShowing()) upTip.dismiss();
                else if (upGradeChoose != null && upGradeChoose.isShowing()) {
                    upGradeChoose.dismiss();
                    upGradeChoose = null;
                }
                break;
            case 18:
                closeAlert();
                if (upTip != null && upTip.isShowing()) upTip.dismiss();
                timeStop();
                // The first progress message builds the download dialog; later ones only update
                // its text and bar. The text after the last '?' is the percent, so "2?37" shows
                // "37%".
                if (upDownload == null) upGradeDownload(msg.obj.toString());
                else {
                    mPro_tv.setText(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1) + "%");
                    mPro_sb.setProgress(Integer.parseInt(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1)));
                }
                break;
            case 19:
                // Closes the download dialog if it is showing, otherwise the upgrade tip; the
                // countdown is stopped only in the tip case.
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                }else if (upTip != null && upTip.isShowing()){
                    handler.removeMessages(1100);
                    upTip.dismiss();
                }
                break;
            case 20:        //软件版本已是最新
                // The toast appears only while downloadDialog is null.
                if (downloadDialog == null)
                    MixUtils.showToast(MyApp.getString("Version is already up to date"), 1000);
                break;
            case 21:
                closeAlert();
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                }
                if (checkPackage != null && checkPackage.isShowing()) {
                    checkPackage.dismiss();
                }
                timeStop();
                if (UtilsList.mapBoo.get("aggressive") != null && UtilsList.mapBoo.get("aggressive")) {
                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(msg.obj.toString().substring(0, msg.obj.toString().lastIndexOf("?"))));
                } else {
                    upGradeChoose(msg.obj.toString());
                }
                break;
            case 22:
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                }
                if (checkPackage != null && checkPackage.isShowing()) {
                    checkPackage.dismiss();
                }
                if (downloadDialog == null)
                    MixUtils.showToast(msg.obj.toString(), 2000);
                break;
            case 25:
                if (Boolean.parseBoolean(msg.obj.toString())) {
                    //预览开启成功
                    MixUtils.showToast(MyApp.getString("Preview open"), 1000);
                } else {
                    //预览关闭成功
                    MixUtils.showToast(MyApp.getString("Preview close"), 1000);
                }
                break;
            case 26:
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Start presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Start presentation Success"), 1500);
                }
                break;
            case 27:
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Remote Start presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Remote Start presentation Success"), 1500);
                }
                break;
            case 28:
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Stop presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Stop presentation Success"), 1500);
                }
                break;
            case 29:
                if (msg.obj.toString().equals("fail")) {
                    MixUtils.showToast(MyApp.getString("Remote Stop presentation Fail"), 1500);
                } else {
                    MixUtils.showToast(MyApp.getString("Remote Stop presentation Success"), 1500);
                }
                break;
            case 30:
                if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
                    // Clears the first-check flag and cancels with stat before the new version
                    // query, so the countdown from message 16 does not run on.
                    PreferenceUtil.commitBoolean("isFirstCheck", false);
                    sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                    handler.removeMessages(1100);
                }
                sendVerQuery();
                break;
            case 31:
                getRequestInfo(mCallAd_ed.getText().toString());
                break;
            case 32:
                if (msg.obj.toString().equals("Reboot")) {
                    //重启
                    if (buildeDialog == null)
                        AlertReboot(MyApp.getString("Rebooting") + "....");
                } else if (msg.obj.toString().equals("PowerOff")) {
                    //关机
                    if (buildeDialog == null)
                        AlertReboot(MyApp.getString("Power Off") + "....");
                }
                Log.d("OldMenuActivity", msg.obj.toString());
                break;
            case 33:
                closeAlert();
                if (upDownload != null && upDownload.isShowing()) {
                    upDownload.dismiss();
                    upDownload = null;
                }
                if (checkPackage != null && checkPackage.isShowing()) {
                    checkPackage.dismiss();
                }
                AlertTimeRun();
                break;
            case 34:
                autoPoweroffStop();
                break;
            case 35:
                // parseBoolean is true only for "true", ignoring case; any other text unlocks.
                if (Boolean.parseBoolean(msg.obj.toString())) {
                    UtilsList.mapBoo.put("isLock", true);
                }else{
                    UtilsList.mapBoo.put("isLock", false);
                }
                break;
            case 36:
                closeAlert();
                break;
            case 50:
                // Pre-decrement: a chain started with Time = 60 fires 60 times and opens
                // CallConnectActivity on the last tick.
                if (--Time > 0) {
                    handler.sendEmptyMessageDelayed(50, 1 * 1000);
                } else {
                    mIntent = new Intent(OldMenuActivity.this, CallConnectActivity.class);
                    startActivity(mIntent);
                }
                break;
            case 110:
                //每秒更新时间显示
                tTime.setText(DateFormat.getTimeFormat(OldMenuActivity.this).format(Calendar.getInstance().getTime()));
                // Reschedules itself every second until message 110 is removed.
                handler.sendEmptyMessageDelayed(110, 1000);
                break;
            case 112:
                Bitmap b;
                // obj must be a Bitmap. The isYSJ preference picks which title view gets it.
                b = (Bitmap) msg.obj;
                if (PreferenceUtil.getBoolean("isYSJ", false))
                    title_imgs.setImageBitmap(b);
                else
                    title_img.setImageBitmap(b);
                break;
            case 1100:
                //自动关机倒计时
                if(--time > 0 ){
                    if(tv_auto != null)
                    {
                        // Shows the download dialog again if the hide button hid it, since hiding
                        // keeps upDownload non-null.
                        if(upDownload != null && !upDownload.isShowing()) upDownload.show();
                        tv_auto.setText(MyApp.getString("This terminal will power off in") + " " + time + " " + MyApp.getString("seconds"));
                    }
                    handler.sendEmptyMessageDelayed(1100, 1000);
                }else{
                    if (upDownload != null && upDownload.isShowing()){
                        upDownload.dismiss();
                        upDownload = null;
                    }
                    if(upTip != null && upTip.isShowing()){
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                        upTip.dismiss();
                        upTip = null;
                    }
                }
                break;
            case 2210:
                // Resets the click counter.
                click = 0;
                android.util.Log.e("OldMenuActivity", "doMsg:  " + msg.what);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the dialog in buildeDialog so that message 32 can tell one is already up.
     */
    private void AlertReboot(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.reboot_alert_layout, null);
        TextView rebootText = (TextView) view.findViewById(R.id.reboot_tv);
        ((ProgressBar) view.findViewById(R.id.reboot_pb)).setBackgroundColor(getResources().getColor(R.color.yellow));
        rebootText.setText(s);
        builder.setView(view);
        buildeDialog = builder.create();
        buildeDialog.show();
    }

    private void sendVerQuery() {
        Intent intent = new Intent();
        intent.setAction("com.garvozo.ota.otaservice.START");
        sendBroadcast(intent);
    }

    /**
     * Every OTA action carries its state code as the "stat" int extra.
     */
    private void sendIntent(String s, int i) {
        mIntent = new Intent();
        mIntent.setAction(s);
        mIntent.putExtra("stat", i);
        sendBroadcast(mIntent);
    }

    /**
     * s is "stat?…". The local stat shadows the field and is the prefix before the last '?', so
     * both buttons send the state of this package.
     */
    private void upGradeChoose(String s) {
        String stat = s.substring(0, s.lastIndexOf("?"));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
        ((TextView) view.findViewById(R.id.show_tip))
                .setText(MyApp.getString("Upgrade packs download complete, whether or not to upgrade"));
        Button yesBtn = (Button) view.findViewById(R.id.default_yes);
        yesBtn.setText(MyApp.getString("Yes"));
        Button noBtn = (Button) view.findViewById(R.id.default_no);
        noBtn.setText(MyApp.getString("No"));
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling the field lets message 17 and later checks see that no choice dialog is
                // open.
                upGradeChoose.dismiss();
                upGradeChoose = null;
                sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(stat));
                timeRun();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upGradeChoose.dismiss();
                upGradeChoose = null;
                sendIntent("com.garvozo.ota.otaservice.CANCEL", Integer.parseInt(stat));
                timeRun();
            }
        });
        // 屏蔽返回键
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        builder.setView(view);
        upGradeChoose = builder.create();
        upGradeChoose.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        upGradeChoose.show();
    }

    /**
     * Builds the download dialog from "stat?progress", with the bar set to the percent after the
     * last '?'.
     */
    private void upGradeDownload(String s) {
        String progress = s.substring(s.lastIndexOf("?") + 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.upgrade_download_layout, null);
        ((TextView) view.findViewById(R.id.loading)).setText(MyApp.getString("Downloading upgrade packs") + "...");
        mPro_tv = (TextView) view.findViewById(R.id.download_progress_tv);
        mPro_sb = (SeekBar) view.findViewById(R.id.download_progress_sb);
        mPro_tv.setText(progress + "%");
        mPro_sb.setProgress(Integer.parseInt(progress));
        pause = (Button) view.findViewById(R.id.pause);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel);
        pause.setText(MyApp.getString("Pause"));
        cancelBtn.setText(MyApp.getString("Cancel"));
        pause.requestFocus();
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle state is read from the button label, so labels must match
                // MyApp.getString("Pause") and ("Continue") exactly or a press sends nothing.
                if (pause.getText().equals(MyApp.getString("Pause"))) {
                    // Pause, continue and cancel send the field stat, not a value parsed from the
                    // message.
                    sendIntent("com.garvozo.ota.otaservice.PAUSE", OldMenuActivity.this.stat);
                    pause.setText(MyApp.getString("Continue"));
                } else if (pause.getText().equals(MyApp.getString("Continue"))) {
                    sendIntent("com.garvozo.ota.otaservice.CONTINUE", OldMenuActivity.this.stat);
                    pause.setText(MyApp.getString("Pause"));
                }
                // Marked as upgrading after either press, both pause and continue.
                UtilsList.mapBoo.put("isUpgrade", true);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDownload.dismiss();
                // Nulling upDownload makes the next progress message build a new dialog.
                upDownload = null;
                sendIntent("com.garvozo.ota.otaservice.CANCEL", OldMenuActivity.this.stat);
                Log.d("OldMenuActivity", "cancelBtn stat..." + OldMenuActivity.this.stat);
                UtilsList.mapBoo.put("isUpgrade", false);
                timeRun();
            }
        });
        ((Button) view.findViewById(R.id.hide_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide() keeps the dialog object, so progress updates still reach it and the 1100
                // countdown can show it again.
                upDownload.hide();
            }
        });
        builder.setView(view);
        // 屏蔽返回键
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        upDownload = builder.create();
        upDownload.show();
    }
}
