/*
 * Shows a confirmation dialog whose message scrolls as a marquee. Confirming stops the scroll,
 * asks the CommonRequest singleton to exit the login and closes the dialog, while cancelling only
 * closes it. The constructor fixes the order: store the message, set the inflated layout as
 * content, then look up the views and attach the click handlers.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.common.CommonRequest;

public class ExitDialog extends BaseDialog implements View.OnClickListener {
    private static String TAG = "ExitDialog";
    private View rootView;
    private Context mContext;
    private ScaleLayout btn_confirm;
    private ScaleLayout btn_cancel;
    private TextView tv_titles;
    private MarqueeTextView show_tip;

    private String content;/*提示内容*/
    public ExitDialog(Context context,String content) {
        super(context, R.style.background_transparent);
        mContext = context;
        this.content = content;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_exit_app, null);
        // The layout must be the content view before initView runs, because findViewById searches
        // that content. The message must already be stored, since initView writes it into the
        // marquee.
        this.setContentView(rootView);
        initView();
        initListener();//初始化监听事件
    }

    /**
     * 初始化控件的单击事件
     */
    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        show_tip = findViewById(R.id.show_tip);
        show_tip.setText(content);
        show_tip.setSpeed(2);
        show_tip.setDelayed(10);
        // Scrolling starts as soon as the dialog is built, and only the confirm path stops it.
        show_tip.startScroll();

    }



    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Dialog", "dismiss: ");
    }

    @Override
    public void onClick(View view, int i) {

    }

    /*点击事件*/
    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id, and ids other than the two buttons are ignored.
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            Log.i(TAG, "onClick: btn_confirm");
            show_tip.stopScroll();
            CommonRequest.getInstance().ExitLogin();
            dismiss();
        } else if (id == R.id.btn_cancel) {
            Log.i(TAG, "onClick: btn_cancel");
            dismiss();
        }
    }
}
