/*
 * Asks whether to watch a live stream now or later, reusing the hang-up dialog layout with
 * relabelled buttons and text built from the stream's name. Confirming serializes the held live
 * info to JSON with Gson, publishes it to the GUI under the "live" key through the Publisher
 * singleton, and then closes the dialog. Choosing later only closes it. setLiveInfo lets a caller
 * reuse the same dialog for another stream.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.LiveGetLiveInfo;
import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;

import com.google.gson.Gson;

public class LiveEnterDialog extends BaseDialog implements View.OnClickListener{
    private final String TAG = "LiveEnterDialog";
    private View rootView;
    private Context mContext;
    Gson gson=new Gson();
    private ScaleLayout btn_confirm;
    private ScaleLayout btn_cancel;
    private TextView tv_titles;
    private TextView tv_content1;
    private LiveGetLiveInfo.LiveGetLiveInfoResponse mLiveInfo;
    /**
     * The response must not be null, because its name is read right away to build the title and
     * the message.
     */
    public LiveEnterDialog(Context context, LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetLiveInfoResponse) {
        super(context, R.style.background_transparent);
        mContext = context;
        mLiveInfo = liveGetLiveInfoResponse;
        rootView = LayoutInflater.from(context).inflate(R.layout.hangup_dialog, null);
        this.setContentView(rootView);
        initView();
        initListener();//初始化监听事件
        // The message joins three parts with spaces. For a stream named "Demo" it reads the
        // live_your_interested string, then "Demo", then the live_watch_it string.
        showText(mLiveInfo.getLive_name(), mContext.getString(R.string.live_your_interested)+" "+mLiveInfo.getLive_name()+" "+mContext.getString(R.string.live_watch_it));
        // Not cancelable, so the back key does not close it, and the dialog closes through its
        // buttons.
        this.setCancelable(false);
    }

    public void setLiveInfo(LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetLiveInfoResponse) {
        mLiveInfo = liveGetLiveInfoResponse;
        showText(liveGetLiveInfoResponse.getLive_name(), mContext.getString(R.string.live_your_interested)+" "+mLiveInfo.getLive_name()+" "+mContext.getString(R.string.live_watch_it));
    }

    private void showText(String tips,String content){
        // Button labels are rewritten on every call, replacing the labels that come with the
        // shared layout.
        btn_confirm.setText(mContext.getString(R.string.live_watch_it_now));
        btn_cancel.setText(mContext.getString(R.string.live_watch_it_later));
        tv_titles.setText(tips);
        tv_content1.setText(content);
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
        tv_content1 = findViewById(R.id.tv_content1);
    }



    @Override
    public void dismiss() {
        super.dismiss();
        Log.d(TAG, "dismiss: ");
    }

    @Override
    public void onClick(View view, int i) {

    }

    /*点击事件*/
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            Log.i(TAG, "onClick: btn_confirm");
            enterLive();
            dismiss();
        } else if (id == R.id.btn_cancel) {
            Log.i(TAG, "onClick: btn_cancel");
            dismiss();
        }
    }

    public void enterLive(){
        Log.i(TAG, "enterLive: ");
        // mLiveInfo is read at click time, so the value last set through setLiveInfo is the one
        // that gets published.
        Publisher.getInstance().publish2GUI("live",gson.toJson(mLiveInfo));
    }
}
