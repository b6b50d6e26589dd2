/*
 * Shows an upgrade prompt whose body is built from a version string the caller passes, and
 * forwards confirm or cancel to the caller's Handler as a message. The constructor inflates the
 * layout, finds the views and attaches listeners. It then parses the content into current-version
 * and new-version text. The labels come from string resources, so only the version numbers come
 * from the content argument.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;
import cn.com.garvozo.gui.view.ScaleLayout;

public class vTouchUpgradeDialog extends BaseDialogLegacy implements View.OnClickListener {
    private static final String TAG = "vTouchUpgradeDialog";
    private View rootView;
    private Context mContext;
    private String content;
    private Handler handler;
    public final static int MSG_CANCEL = 1;
    private final int MSG_CONTINUE = 2;
    private ScaleLayout btn_confirm;
    private ScaleLayout btn_cancel;
    private TextView tv_titles;
    private TextView show_tip;

    public vTouchUpgradeDialog(Context activity, String content, Handler handler) {
        super(activity, R.style.background_transparent);
        mContext = activity;
        this.content = content;
        this.handler = handler;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_upgrade, null);

        setContentView(rootView);
        initView();
        initListener();
        showText(content);
    }

    //展示
    private void showText(String content) {


        btn_confirm.setText(mContext.getString(R.string.sure));
        btn_cancel.setText(mContext.getString(R.string.cancel));
        tv_titles.setText(mContext.getString(R.string.tv_new_version));
        //解析语言差异化的提示内容
        String currentVersion = content.substring(0, content.lastIndexOf(","));
        String newVersion = content.substring(content.lastIndexOf(":") + 1);
        currentVersion = currentVersion.substring(currentVersion.lastIndexOf(":") + 1);
        // The result reads as the tip6 label, a colon, the current version, a comma and space,
        // then the tip7 label, a colon and the new version.
        String showContent = mContext.getString(R.string.vtouch_tip6) + ":" + currentVersion + ", " + "" + mContext.getString(R.string.vtouch_tip7) + ":" + newVersion;
        show_tip.setText(showContent);


    }

    private void initListener() {

        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

    }


    private void initView() {

        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles =  findViewById(R.id.tv_titles);
        show_tip = findViewById(R.id.show_tip);


    }

    @Override
    public void dismiss() {

        super.dismiss();
        Log.i(TAG, "dismiss: ");
    }



    @Override
    public void onClick(View v, int position) {
        switch (position) {
            case R.id.btn_confirm:
                Log.i(TAG, "onClick: btn_confirm");
                // The dialog closes first and the choice is then queued to the Handler, in the
                // same order as the other prompt dialogs.
                dismiss();
                sendMsg(MSG_CONTINUE);
                break;
            case R.id.btn_cancel:
                Log.i(TAG, "onClick: btn_cancel");
                dismiss();
                sendMsg(MSG_CANCEL);
                break;
        }
    }

    /**
     * Sends only the what code. A null Handler passed to the constructor throws
     * NullPointerException here.
     */
    private void sendMsg(int msgType) {
        Message msg = new Message();
        msg.what = msgType;
        handler.sendMessage(msg);
    }


}
