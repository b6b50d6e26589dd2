/*
 * Shows at most one hang-up confirmation at a time, tracking it through the static mWifiInfoDialog
 * field, and on confirm posts a hang-up request to the server. Callers go through showDialog,
 * which builds and shows a dialog only while no instance is recorded. Dismissing the dialog or
 * detaching it from the window clears the record, so the next call can show a new one. The reply
 * is checked in the request callback and turned into an error toast for the known failure cases.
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
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class HangUpDialog extends BaseDialog implements View.OnClickListener {
    private View rootView;
    private Context mContext;
    private ScaleLayout btn_confirm;
    private ScaleLayout btn_cancel;
    private TextView tv_titles;
    private TextView tv_content1;

    /**
     * Holds the dialog currently shown, or null. A call to showDialog while it is set is ignored,
     * even if it passes different text.
     */
    public static HangUpDialog mWifiInfoDialog = null;



    @Override
    public void dismiss() {
        super.dismiss();
        mWifiInfoDialog = null;
        Log.d("Dialog", "dismiss: ");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is cleared only when it still points at this instance, so a newer dialog
        // recorded after this one is kept.
        if (mWifiInfoDialog == this) {
            mWifiInfoDialog = null;
        }
    }


    public HangUpDialog(Context context,String tips,String content) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.hangup_dialog, null);
        this.setContentView(rootView);

        initView();
        initListener();//初始化监听事件
        showText(tips, content);


    }

    private void showText(String tips,String content){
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



    public static void showDialog(Context context,String tips,String content){
        if (mWifiInfoDialog == null) {
            mWifiInfoDialog = new HangUpDialog(context,tips,content);
            mWifiInfoDialog.show();
        }
    }

    @Override
    public void onClick(View view, int i) {

    }

    /*点击事件*/
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            // The request is queued asynchronously, so the dialog closes right away and the reply
            // is handled after dismiss, using the stored context for toasts.
            CallHangUp();
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }

    public void CallHangUp(){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/call/hangup/",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("API", "onResponse: HANGUP:" + response);
                        // The MixUtils checks are tried in order and only the first match acts.
                        // The first case shows nothing, and replies that match no check are only
                        // logged.
                        if (MixUtils.isEquals(response)){

                        }else if (MixUtils.isObject(response)){
                            ToastUtils.ToastError(mContext, getContext().getString(R.string.call_not_existed));
                        }else if (MixUtils.isDisable(response)){
                            ToastUtils.ToastError(mContext, mContext.getString(R.string.call_processed));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged, and the user gets no message.
                Log.e("API", "onErrorResponse: HANGUP：" + error);
            }
        }
        );
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }
}
