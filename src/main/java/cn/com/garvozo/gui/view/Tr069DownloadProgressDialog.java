/*
 * Shows download progress as a percentage text and a seek bar, with the confirm area hidden so no
 * buttons are shown. The constructor sets the first value from a string, and later values arrive
 * through setParams.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;

//显示下载进度的dialog
public class Tr069DownloadProgressDialog extends BaseDialog {
    private static final String TAG = "DownloadProgressDialog";
    private View rootView;
    private Context mContext;
    private SeekBar mPro_sb;
    private TextView tv_titles;
    private TextView mPro_tv;

    public Tr069DownloadProgressDialog(Context context,String str) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.download_progress_dialog, null);
        setContentView(rootView);
        initView();
        showText(str);
    }

    private void initView(){
        tv_titles = findViewById(R.id.tv_titles);
        mPro_tv = findViewById(R.id.download_progress_tv);
        mPro_sb = findViewById(R.id.download_progress_sb);
        findViewById(R.id.ll_bottom_confirm).setVisibility(View.INVISIBLE);
    }

    private void showText(String str){
        // Keeps only the text after the last '?'. For example "x?42" gives "42", shown as "42%"
        // with the bar at 42. With no '?', lastIndexOf returns -1 and the whole string is kept.
        // Non-numeric text makes parseInt throw NumberFormatException.
        str = str.substring(str.lastIndexOf("?")+1);
        mPro_tv.setText(str+"%");
        mPro_sb.setProgress(Integer.parseInt(str));
    }

    /**
     * Text and bar are set independently, so the caller must pass matching values.
     */
    public void setParams(CharSequence tv_text, int sb_val){
        Log.i(TAG, "setParams: " + sb_val);
        mPro_tv.setText(tv_text);
        mPro_sb.setProgress(sb_val);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d(TAG, "dismiss: ");
    }

    @Override
    public void onClick(View view, int i) {

    }
}
