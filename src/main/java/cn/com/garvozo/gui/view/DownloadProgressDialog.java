/*
 * Shows the progress of an OTA download and lets the user pause, resume or cancel it through POSTs
 * to the OTA command endpoint. The constructor takes text ending in "?" followed by a percentage,
 * and setParams later updates the bar and label. Both write the latest percentage into
 * Constants.LAST_UPGRADE_PROGRESS, which dismiss resets to -1. The confirm button's label doubles
 * as the pause state: onClick compares it with the pause and continue strings to decide which
 * command to send. MixUtils.mapBoo's "isUpgrade" flag is set on every button press.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 *
 * The kind of dialog that appears when Upgrade is displayed
 *
 */
public class DownloadProgressDialog extends BaseDialog implements View.OnClickListener {

    private final static String TAG = "DownloadProgressDialog";

    // Button the cancel button
    private ScaleLayout btn_cancel,btn_cancel2;
    // Button the confrim button;
    private ScaleLayout btn_confirm;
    // TextView for the progress
    private TextView mPro_tv;

    private SeekBar mPro_sb;

    /**
     * Last known percentage; it is sent with the pause command and with the cancel command while
     * downloading.
     */
    private int val;

    private int stat;
    //The content part of the view
    private View rootView;
    // Context to refresh the UI
    private Context mContext;

    /**
     * content must contain a number after its last "?", and s becomes the initial stat.
     */
    public DownloadProgressDialog(Context context, String content, int s) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.download_progress_dialog, null);
        setContentView(rootView);
         initView();
         initListener();
         showText(content,s);

    }

    public void setStat(int s) {
        if (stat != s) {
            stat = s;
            Log.i(TAG, "setStat: " + stat);
        }
    }

    public void setParams(CharSequence c,int progress) {
        Log.e(TAG, "setParams: " + progress );
        val = progress;
        Constants.LAST_UPGRADE_PROGRESS = progress;
        mPro_tv.setText(c);
        mPro_sb.setProgress(progress);
    }



    private void showText(String s, int i) {
        stat = i;
        // For "abc?45" the text after the last "?" is "45", giving the label "45%" and progress
        // 45. With no "?", lastIndexOf gives -1 and the whole string is parsed; a non-numeric tail
        // makes parseInt throw NumberFormatException.
        String substring = s.substring(s.lastIndexOf("?") + 1);
        mPro_tv.setText(substring + "%");
        mPro_sb.setProgress(Integer.parseInt(substring));
        val = Integer.parseInt(substring);
        Constants.LAST_UPGRADE_PROGRESS = val;
    }

    private void initListener() {

    }

    private void initView() {
        btn_confirm = (ScaleLayout) findViewById(R.id.sl_confirm);
        btn_cancel = (ScaleLayout) findViewById(R.id.sl_cancel);
        btn_cancel2 = findViewById(R.id.sl_cancel2);
        mPro_tv = (TextView) findViewById(R.id.download_progress_tv);
        mPro_sb = (SeekBar) findViewById(R.id.download_progress_sb);

        // On "C16" terminals only the single cancel2 button is made visible here; on all others
        // confirm and cancel are made visible.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            btn_cancel2.setVisibility(View.VISIBLE);
        } else {
            btn_confirm.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
        }

        // All three buttons get the listener whatever their visibility, so the one shown on screen
        // is the one the user can press.
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_cancel2.setOnClickListener(this);
    }

    public void setPauseTrue(boolean b) {
        // true means the download is paused, so the button offers continue; false puts back the
        // pause label.
        if (b) {
            btn_confirm.setText(getContext().getString(R.string.download_progress_dialog_continue));
        } else {
            btn_confirm.setText(getContext().getString(R.string.download_progress_dialog_pause));
        }
    }

    @Override
    public void dismiss() {
        Log.i(TAG, "dismiss: ");
        // Resetting the shared progress to -1 on every dismiss, including the cancel paths below,
        // stops a later reader from picking up a stale percentage.
        Constants.LAST_UPGRADE_PROGRESS = -1;
        super.dismiss();

    }

    /**
     * processing a click event
     *
     * @param v
     * @param id
     */
    @Override
    public void onClick(View v, int id) {
        int viewId = v.getId();
        //confirm button
        if (viewId == R.id.sl_confirm) {
            Log.i(TAG, "onClick: btn_confirm --> " + btn_confirm.getText().toString());
            // The label is the state: showing pause means the download is running, so pressing it
            // sends pause with val and flips the label to continue. Showing continue sends
            // continue without progress and flips it back. Any other label sends nothing.
            if (btn_confirm.getText().toString().equals(getContext().getString(R.string.download_progress_dialog_pause))) {
                btn_confirm.setText(mContext.getString(R.string.download_progress_dialog_continue));
                setUpgrade(true,val);
            } else if (btn_confirm.getText().toString().equals(mContext.getString(R.string.download_progress_dialog_continue))) {
                btn_confirm.setText(mContext.getString(R.string.download_progress_dialog_pause));
                setUpgrade(false,0);
            }
            // Set after either branch, even if the label matched neither string.
            MixUtils.mapBoo.put("isUpgrade",true);
        //cancel button
        } else if (viewId == R.id.sl_cancel) {
            Log.i(TAG, "onClick: sl_cancel" );
            dismiss();
            MixUtils.mapBoo.put("isUpgrade",false);
            // dismiss has already run, but val still holds the last percentage; the label decides
            // which cancel command goes out.
            if (!TextUtils.equals(btn_confirm.getText(), mContext.getString(R.string.download_progress_dialog_pause))) {//Continue state
                setUpgrade2("Pause",val);
            } else {//Pause state
                setUpgrade2("Downloading",val);
            }
        } else if (viewId == R.id.sl_cancel2) {
            Log.i(TAG, "onClick: sl_cancel2" );
            dismiss();
            MixUtils.mapBoo.put("isUpgrade",false);
            // The C16 cancel does not look at the label and always sends the downloading cancel
            // with the last percentage.
            setUpgrade2("Downloading",val);
        }
    }

    /**
     * Set whether need to update
     * @param isPause
     */
    private void setUpgrade(boolean isPause, int pro) {
        JSONObject obj;
        if (isPause) {
           obj = HttpParams.send_pause(pro);
        } else {
            obj = HttpParams.send_continue();
        }
        Log.i(TAG, "setUpgrade: " + obj.toString());
        JsonObjectRequest json = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/ota/command/", obj);
        MyApp.getInstance().getRequest().add(json);
    }

    /**
     * Set whether cancel or not
     *
     */
    private void setUpgrade2(String stat,int val) {
        JSONObject obj;
        // This stat parameter hides the field of the same name; only "Downloading" sends cancel2
        // with the percentage, and any other value sends cancel3 without one.
        if (TextUtils.equals(stat,"Downloading")) {
            obj = HttpParams.send_cancel2(val);
        } else {
            obj = HttpParams.send_cancel3();
        }
        Log.i(TAG, "setUpgrade2: " + obj.toString());
        JsonObjectRequest json = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/ota/command/", obj);
        MyApp.getInstance().getRequest().add(json);
    }

}
