/*
 * Shows a full-screen power menu with Power off, Standby and Reboot entries and turns a choice
 * into a request. ChooseDialogTip builds and shows the dialog, sets the entry labels, disables and
 * greys Standby while the IS_CONNECTION preference is true, and registers this object as the click
 * listener for all three entries. onClick dismisses the menu and passes the matching XtHttpUtil
 * endpoint to a new AlertDialogUtil, and Standby also starts StandbyActivity first.
 * ChooseDialogTip must run before any click, because it creates the dialog that the click handlers
 * dismiss.
 */
package cn.com.garvozo.c9gui.common.vidicon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.appcompat.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandbyActivity;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.utils.AlertDialogUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

public class PowerChooseRequest implements View.OnClickListener{
    private AlertDialogUtil alert;
    private Activity context;
    private static final String TAG = "PowerChooseRequest";
    /**
     * Set by ChooseDialogTip, and each call replaces it; the request methods dismiss whichever
     * dialog was stored last.
     */
    private AppCompatDialog appCompatDialog;

    public PowerChooseRequest(Activity context) {
        this.context = context;
    }

    /**
     * 选择弹窗tip
     */
    public void ChooseDialogTip() {
        appCompatDialog = new AppCompatDialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_power_choose_layout, null);
        //去掉自带头布局
        appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        appCompatDialog.setContentView(view);
        appCompatDialog.show();
        //设置对话框宽高加载自定义好的布局，与屏幕等宽高
        appCompatDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        appCompatDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#9f000000")));
        LinearLayout shutDown = (LinearLayout) view.findViewById(R.id.power_shutdown_ll);
        LinearLayout resume = (LinearLayout) view.findViewById(R.id.power_resume_ll);
        LinearLayout restart = (LinearLayout) view.findViewById(R.id.power_restart_ll);

        TextView shutdown_txt = (TextView) view.findViewById(R.id.shutdown);
        TextView resume_txt = (TextView) view.findViewById(R.id.resume);
        TextView restart_txt = (TextView) view.findViewById(R.id.restart);

        shutdown_txt.setText(MyApp.getString("Power off"));
        resume_txt.setText(MyApp.getString("Standby"));
        restart_txt.setText(MyApp.getString("Reboot"));
        // While IS_CONNECTION is true, Standby is disabled, loses focus and its text is
        // greyed. Its click listener is still attached below.
        if (PreferenceUtil.getBoolean("IS_CONNECTION", false)) {
            resume.setEnabled(false);
            resume.setFocusableInTouchMode(false);
            resume.setFocusable(false);
            resume_txt.setTextColor(context.getResources().getColor(R.color.bg_count));
        } else {
            resume.setEnabled(true);
            resume.setFocusableInTouchMode(true);
            resume.setFocusable(true);
            resume_txt.setTextColor(context.getResources().getColor(R.color.white));
        }
        shutDown.setOnClickListener(this);
        resume.setOnClickListener(this);
        restart.setOnClickListener(this);
        // Gives Power off the first focus, so key navigation starts there even when Standby cannot
        // take focus.
        shutDown.requestFocus();

    }

    @Override
    public void onClick(View v) {
        // Clicks on any view other than the three entries fall through and do nothing.
        switch (v.getId()){
            case R.id.power_shutdown_ll:
                GetShutDownRequest();//关机
                break;
            case R.id.power_resume_ll:
                // StandbyActivity is started before the menu is dismissed and the endpoint is
                // passed to AlertDialogQuest.
                context.startActivity(new Intent(context,StandbyActivity.class));//待机页
                Log.d(TAG, "PowerChooseRequest onClick: start StandbyActivity");
                GeStandbyRequest();//待机
                break;
            case R.id.power_restart_ll:
                GetRestartRequest();//重启
                break;
        }
    }

    /**
     * 重启
     */
    private void GetRestartRequest() {
        appCompatDialog.dismiss();
        // Each choice makes a new AlertDialogUtil and stores it in alert, replacing any earlier
        // one.
        alert = new AlertDialogUtil(context);
        alert.AlertDialogQuest(XtHttpUtil.REBOOT);
    }

    /**
     * 待机
     */
    private void GeStandbyRequest() {
        appCompatDialog.dismiss();
        alert = new AlertDialogUtil(context);
        alert.AlertDialogQuest(XtHttpUtil.STANDBY);
    }

    private void GetShutDownRequest() {
        appCompatDialog.dismiss();
        alert = new AlertDialogUtil(context);
        alert.AlertDialogQuest(XtHttpUtil.POWEROFF);
    }

}
