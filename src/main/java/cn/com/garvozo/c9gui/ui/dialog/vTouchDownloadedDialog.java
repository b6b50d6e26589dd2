/*
 * Shows a confirm/cancel dialog with localized title and tip text, and reports the user's choice
 * to the caller's Handler as a message whose what is MSG_CONTINUE or MSG_CANCEL. The constructor
 * inflates the layout first. It then finds the views, attaches listeners and fills in the text, in
 * that order, because the last two steps use the view fields the lookup sets.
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

public class vTouchDownloadedDialog extends BaseDialogLegacy implements View.OnClickListener{
    private View rootView;
    private Context mContext;
    private Handler handler;
    /**
     * These are the message codes the caller's Handler compares against msg.what: confirm sends 2
     * and cancel sends 1.
     */
    public final static int MSG_CANCEL = 1;
    public final static int MSG_CONTINUE = 2;

    private ScaleLayout btn_confirm;
    private ScaleLayout btn_cancel;
    private TextView tv_titles;
    private TextView  show_tip ;
    public vTouchDownloadedDialog(Context activity, Handler handler) {
        super(activity, R.style.background_transparent);
        mContext = activity;

        this.handler = handler;
        rootView = LayoutInflater.from(activity).inflate(R.layout.vtouch_download_complete_dialog, null);

        setContentView(rootView);

        initView();
        initListener();
        // This must run after initView, or the button and text fields are still null.
        showText();

    }

    /**
     * 显示国际化的文字
     */
    private void showText(){


        btn_confirm.setText(mContext.getString(R.string.sure));
        btn_cancel.setText(mContext.getString(R.string.cancel));
        tv_titles.setText(mContext.getString(R.string.vtouch_tip2));
        show_tip.setText(mContext.getString(R.string.vtouch_packge_tip));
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
        Log.d("Dialog", "dismiss: ");
    }




    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                //确定
                dismiss();
                sendMsg(MSG_CONTINUE);
                break;
            case R.id.btn_cancel:
                //取消
                dismiss();
                sendMsg(MSG_CANCEL);
                break;
        }


    }


    /**
     * Builds a bare message that carries only the what code. A null Handler given to the
     * constructor makes this throw NullPointerException.
     */
    private void sendMsg(int msgType) {
        Message msg = new Message();
        msg.what = msgType;
        handler.sendMessage(msg);
    }
}
