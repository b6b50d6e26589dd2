/*
 * Confirmation dialog for one preset position that shows a caller-supplied title and message. Its
 * confirm button clears that preset and cancel leaves it alone; both close the dialog and then
 * report the outcome and the position to a listener. At most one instance is tracked through a
 * static field, which showDialog checks and which both dismiss and onDetachedFromWindow clear.
 * CallHangUp is a separate helper that posts a hang-up request and turns some responses into error
 * toasts.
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

public class PresetDialog extends BaseDialog implements View.OnClickListener {


    String TAG = getClass().getSimpleName();


    /**
     * Inside this class the simple name resolves to the nested two-argument PriorityListener, not
     * to the one-argument top-level interface in the same package.
     */
    private PriorityListener listener;
    /**
     * 预置位
     */
    private int position;

    private Context mContext;

    private ScaleLayout btn_cancel;
    private ScaleLayout btn_confirm;
    private TextView tv_titles;
    private TextView tv_content1;



    /**
     * Holds the dialog currently shown through showDialog; null means a new one may be created.
     */
    public static PresetDialog mWifiInfoDialog;
    private View rootView;

    public PresetDialog(Context context,String tips, String content,int position,PriorityListener listener) {
        super(context, R.style.background_transparent);

        mContext = context;
        this.position = position;
        this.listener = listener;
        rootView = LayoutInflater.from(context).inflate(R.layout.preset_dialog, null);
        setContentView(rootView);

        initView();
        initListener();
        showText(tips, content);
    }


    private void showText(String tips, String content) {
        tv_titles.setText(tips);
        tv_content1.setText(content);
    }

    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initView() {
        btn_cancel = (ScaleLayout) findViewById(R.id.btn_cancel);
        btn_confirm = (ScaleLayout) findViewById(R.id.btn_confirm);
        tv_titles = (TextView) findViewById(R.id.tv_titles);
        tv_content1 = findViewById(R.id.tv_content1);


    }

    /**
     * Does nothing while a tracked instance exists, so a second call before dismissal is ignored
     * along with its text, position and listener.
     */
    public static void showDialog(Context context,String tips, String content,int position,PriorityListener listener) {
        if (mWifiInfoDialog == null) {
            mWifiInfoDialog = new PresetDialog(context,tips, content,position,listener);
            mWifiInfoDialog.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mWifiInfoDialog = null;
        Log.d("Dialog", "dismiss: ");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the static field only if it still points at this instance, so detaching a stale
        // dialog cannot drop the reference to a newer one.
        if (mWifiInfoDialog == this) {
            mWifiInfoDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                //清空预置位
                Log.d(TAG, "clear preset pos: " + position);
                // Sends the reset command for this position; listener is called without a null
                // check in both branches, so it must not be null.
                MixUtils.PresentSet("memory_reset", position);
                // dismiss() runs before the callback, so the listener already sees the static
                // field cleared and a following showDialog call would create a new dialog.
                dismiss();
                listener.refreshPriorityUI(true, position);

                break;
            case R.id.btn_cancel:
                dismiss();
                listener.refreshPriorityUI(false, position);

                break;
            default:
                break;
        }
    }

    public void CallHangUp() {
        // Posts with no request body to the hang-up endpoint on API.IP and queues the request on
        // the app-wide request queue. A response passing MixUtils.isEquals shows nothing;
        // otherwise isObject or isDisable picks one of two error toasts. Network errors are only
        // logged.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                API.IP + "/api/v1/call/hangup/",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("API", "onResponse: HANGUP:" + response);
                        if (MixUtils.isEquals(response)) {
                        } else if (MixUtils.isObject(response)) {
                            ToastUtils.ToastError(mContext, mContext.getString(R.string.call_not_existed));

                        } else if (MixUtils.isDisable(response)) {
                            ToastUtils.ToastError(mContext, mContext.getString(R.string.call_processed));

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("API", "onErrorResponse: HANGUP：" + error);
            }
        });

        MyApp.getInstance().getRequest().add(jsonRequest);
    }

    @Override
    public void onClick(View view, int id) {

    }

    public interface PriorityListener {
        void refreshPriorityUI(boolean isClear,int position);
    }


}
