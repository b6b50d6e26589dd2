/*
 * Shows a two-button confirmation dialog with a title and message supplied by the caller. Both
 * buttons share the one click listener passed to the constructor, so the caller tells confirm from
 * cancel by the clicked view. The constructor inflates the layout, binds the views, attaches the
 * listener and fills the text, in that order, because each step uses fields set by an earlier one.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

public class CommonDialog extends BaseDialogLegacy {

    private View.OnClickListener mOnClickListener;
    private Button btn_cancel;
    private Button btn_confirm;
    private View rootView;
    private Context mContext;
    private TextView tv_titles;
    private TextView tv_content1;

    public CommonDialog(Context context, String title,String text, View.OnClickListener onClickListener) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.hangup_dialog, null);
        setContentView(rootView);
        initView();
        // Must be set before initListener runs, which reads this field; swapping the two lines
        // would attach a null listener to both buttons.
        mOnClickListener = onClickListener;
        initListener();
        showText(title,text);
    }

    private void showText(String title,String text) {
        // Button labels are looked up by key through MyApp.getString rather than from layout
        // resources, while title and message are shown exactly as passed.
        btn_confirm.setText(MyApp.getString("Sure"));
        btn_cancel.setText(MyApp.getString("Cancel"));
        tv_titles.setText(title);
        tv_content1.setText(text);

    }

    private void initListener() {
        btn_confirm.setOnClickListener(mOnClickListener);
        btn_cancel.setOnClickListener(mOnClickListener);
    }

    private void initView() {
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        tv_content1 = findViewById(R.id.tv_content1);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Dialog", "dismiss: ");
    }

    /**
     * Returning false reports the touch as not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v, int id) {

    }

}
