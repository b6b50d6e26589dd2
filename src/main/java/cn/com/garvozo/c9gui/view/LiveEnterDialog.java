/*
 * Asks the user whether to watch a live stream now or later, naming the stream from the
 * LiveMessage passed in. The constructor inflates the layout, sets it as content, looks up the
 * views and attaches click handlers in that order, then fills in localized texts. Confirm opens
 * LiveActivity for the stream and closes the dialog; cancel only closes it.
 */
package cn.com.garvozo.c9gui.view;

import android.annotation.SuppressLint;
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
import cn.com.garvozo.c9gui.legacy.request.live.LiveMessage;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;
import cn.com.garvozo.c9gui.ui.live.LiveActivity;

public class LiveEnterDialog extends BaseDialogLegacy implements View.OnClickListener {


    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 根布局
     */
    private View rootView;

    private Button btn_cancel;
    private Button btn_confirm;
    private TextView tv_titles;
    private TextView tv_content1;

    /**
     * Must be non-null: the constructor reads its name at once, and enterLive forwards it to
     * LiveActivity.
     */
    private LiveMessage mLiveInfo;

    /**
     * @param context 上下文
     */
    @SuppressLint("InflateParams")
    public LiveEnterDialog(Context context, LiveMessage items) {
        super(context, R.style.background_transparent);
        this.mContext = context;
        mLiveInfo = items;
        rootView = LayoutInflater.from(context).inflate(R.layout.hangup_dialog, null);
        // setContentView must come before initView, whose findViewById calls would otherwise find
        // no views.
        setContentView(rootView);
        initView();
        initListener();
        // The message puts the stream name between two localized phrases and ends with "!".
        showText(mLiveInfo.getLive_name(), MyApp.getString("You interested") + " " + mLiveInfo.getLive_name() + " " + MyApp.getString("It's live. Watch it") + "!");
        // The back key and outside taps cannot cancel it, so the user closes it only through its
        // two buttons.
        setCancelable(false);
    }

    private void showText(String title, String content) {
        btn_confirm.setText(MyApp.getString("Watch instantly"));
        btn_cancel.setText(MyApp.getString("Watch later"));
        tv_titles.setText(title);
        tv_content1.setText(content);
    }


    /**
     * 初始化点击监听事件
     */
    private void initListener() {
        // Both buttons share this dialog as listener; onClick(View) tells them apart by view id.
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        tv_content1 = findViewById(R.id.tv_content1);
    }

    @Override
    public void onClick(View v, int position) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, leaving touch events unconsumed.
        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Dialog", "dismiss: ");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        }else if (id == R.id.btn_confirm) {
            // 直接进入直播
            enterLive();
            // The activity is started before the dialog is dismissed.
            dismiss();
        }
    }

    public void enterLive() {
        // Uses the context given to the constructor to start LiveActivity with the stored stream
        // info.
        LiveActivity.forwardTo(mContext, mLiveInfo);
    }
}
