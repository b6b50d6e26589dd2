/*
 * Shows a title and a message in a dialog that uses the transparent background style and the
 * upgrad_tip_dialog layout. showText can be called again later to replace both texts.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;

public class TipDialog extends BaseDialog {

    private Context mContext;
    private View rootView;
    private TextView tv_content1;
    private TextView tv_titles;


    /**
     * Order matters: initView's findViewById calls work only after setContentView, and showText
     * needs the views that initView found.
     */
    public TipDialog(Context context, String titles, String content) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.upgrad_tip_dialog, null);
        setContentView(rootView);
        initView();
        showText(titles, content);
    }


    public void showText(String titles, String content) {
        tv_titles.setText(titles);
        tv_content1.setText(content);
    }


    private void initView() {
        tv_titles = findViewById(R.id.tv_titles);
        tv_content1 = findViewById(R.id.tv_content1);
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
