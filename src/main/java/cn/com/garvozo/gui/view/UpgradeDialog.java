/*
 * Asks whether to install an upgrade. It shows the current and new version parsed from a content
 * string. Either button dismisses the dialog and sends a JSON command built by
 * HttpParams.send_param to API.IP + "/api/v1/ota/command/" through the app's request queue: true
 * for confirm, false for cancel. content and val are stored in fields so the command carries the
 * values last passed in. The public showText(String, int) replaces both values on a dialog that is
 * already built.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;

import org.json.JSONObject;

public class UpgradeDialog extends BaseDialog implements View.OnClickListener {
    private static String TAG = "UpgradeDialog";
    private View rootView;
    private ScaleLayout btn_cancel, btn_confirm;
    private Context mContext;
    private TextView tv_titles;
    private TextView show_tip;

    private String content;
    private int val;

    public UpgradeDialog(Context context, String content,int val) {
        super(context, R.style.background_transparent);
        mContext = context;
        this.content = content;
        this.val = val;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null);
        setContentView(rootView);
        initView();
        initListener();
        showText(content);

    }

    /**
     * Updates content and val; setUpgrade sends the values shown.
     */
    public void showText(String content, int val) {
        this.content = content;
        this.val = val;
        showText(content);

    }

    private void showText(String str) {
        // Expects a shape like "a:1.0,b:2.0". The text before the last comma, "a:1.0", yields 1.0
        // after its last colon, and the text after the overall last colon yields 2.0. Without a
        // comma, substring(0, -1) throws StringIndexOutOfBoundsException.
        String currentVersion = str.substring(0,str.lastIndexOf(","));
        String newVersion = str.substring(str.lastIndexOf(":")+1);
        currentVersion = currentVersion.substring(currentVersion.lastIndexOf(":")+1);
        show_tip.setText(mContext.getString(R.string.current_version)+": "+currentVersion+"\n"+mContext.getString(R.string.new_version)+": "+newVersion);
    }


    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initView() {
        btn_cancel = (ScaleLayout) findViewById(R.id.btn_cancel);
        btn_confirm = (ScaleLayout) findViewById(R.id.btn_confirm);
        tv_titles = (TextView) findViewById(R.id.tv_titles);
        show_tip = (TextView) findViewById(R.id.show_tip);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            // dismiss comes first, so the dialog closes before the command is queued; cancel
            // follows the same order.
            dismiss();
            //确认升级
            setUpgrade(true,content,val);
        } else if (id == R.id.btn_cancel) {
            dismiss();
            //取消升级
         setUpgrade(false,content,val);
        }
    }

    private  void setUpgrade(boolean isUpgrade,String msg , int val){
        // msg and val are the stored content and val, so the server gets the same string the
        // versions were parsed from.
        JSONObject jsonObject = HttpParams.send_param(isUpgrade,msg,val);
        Log.i(TAG, "setUpgrade: "+jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1
                , API.IP + "/api/v1/ota/command/"
                , jsonObject);
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    @Override
    public void onClick(View view, int i) {

    }
}
