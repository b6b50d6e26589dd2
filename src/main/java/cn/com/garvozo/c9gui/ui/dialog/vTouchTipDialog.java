/*
 * Displays a title and body supplied by the caller in a transparent-styled dialog. Its onClick
 * override is empty, so taps inside the dialog trigger nothing here.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

public class vTouchTipDialog extends BaseDialogLegacy {
    private View rootView;
    private Context mContext;
    private TextView tv_titles;
    private TextView tv_content1;

    public vTouchTipDialog(Context activity, String titles, String content) {
        super(activity, R.style.background_transparent);
        mContext = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.upgrad_tip_dialog, null);

        setContentView(rootView);

        initView();
        // Text can be set only after initView has found both TextViews.
        showText(titles, content);

    }


    /**
     * This is public so a dialog already on screen can be given a new title and content. Each call
     * overwrites both views.
     */
    public void showText(String titles, String content) {

        tv_titles.setText(titles);
        tv_content1.setText(content);
    }

    private void initView() {

        tv_titles =  findViewById(R.id.tv_titles);
        tv_content1 = findViewById(R.id.tv_content1);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v, int position) {}
}
