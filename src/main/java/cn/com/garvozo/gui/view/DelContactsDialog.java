/*
 * Asks the user to confirm deleting one contact, identified by the oid passed in, and reports the
 * outcome to a PriorityListener. Through showDialog, a static field keeps at most one open
 * instance, and dismiss or detaching from the window clears it. Confirm posts a removal request
 * built from the oid and leaves the dialog open until a reply or an error arrives. Every path then
 * dismisses, and the listener gets true after any server reply and false on cancel or network
 * error.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class DelContactsDialog extends BaseDialog implements View.OnClickListener {
    private View rootView;
    private Context mContext;
    private ScaleLayout btn_cancel, btn_confirm;
    private String oid;
    public static DelContactsDialog sInputInfoDialog;

    private static final String TAG = "InputInfoDialog";

    public DelContactsDialog(Context context, String oid, PriorityListener listener) {
        super(context, R.style.background_transparent);
        mContext = context;
        this.oid = oid;
        this.mListener = listener;
        rootView = LayoutInflater.from(context).inflate(R.layout.del_contacts_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        initText();
    }
    /**
     * Set only by the constructor; it may be null, in which case results are not reported.
     */
    PriorityListener mListener;
    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initView() {
        btn_cancel = (ScaleLayout) findViewById(R.id.btn_cancel);
        btn_confirm = (ScaleLayout) findViewById(R.id.btn_confirm);
        // Confirm gets focus first, so key navigation starts on the delete action.
        btn_confirm.requestFocus();
    }

    public static void showDialog(Context context, String oid, PriorityListener listener) {
        // A call while an instance is held is ignored.
        if (sInputInfoDialog == null) {
            sInputInfoDialog = new DelContactsDialog(context, oid, listener);
            sInputInfoDialog.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        sInputInfoDialog = null;
        Log.d(TAG, "dismiss: ");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared only if this instance is the one held, so a detached older dialog does not drop
        // a newer one.
        if (sInputInfoDialog == this) {
            sInputInfoDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        final int resId = v.getId();
        if (resId == R.id.btn_confirm) {
            DelContacts(oid);
        } else if (resId == R.id.btn_cancel) {
            dismiss();
            // Cancel closes first and then reports false, meaning nothing changed.
            setRefreshPriority(false);
        }
    }

    public void setRefreshPriority(boolean b) {
        if (mListener != null) {
            mListener.refreshPriorityUI(b);
        }
    }

    public void DelContacts(String oid) {
        Log.d(TAG, "DelContacts:  " + oid);
        try {
            // The parameters built from the oid are turned back into a JSONObject through their
            // string form. If parsing fails, the stack trace is printed, no request is sent and
            // the dialog stays open.
            JSONObject json = new JSONObject(HttpParams.address_delete(oid).toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    API.IP + "/api/v1/simplebook/contact/remove/",
                    json,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Both outcomes show a toast and close; they differ only in which
                            // message is shown.
                            if (MixUtils.isEquals(response)) {
                                ToastUtils.ToastNormal(mContext, mContext.getString(R.string.delete_success_title));
                                dismiss();
                            } else {
                                ToastUtils.ToastError(mContext, mContext.getString(R.string.delete_unknown_title));
                                dismiss();
                            }
                            // true is reported even when the server refused the delete, so the
                            // listener refreshes after any reply.
                            setRefreshPriority(true);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d(TAG, error.toString());
                            dismiss();
                            // On a network error there is no toast, only a log entry, and the
                            // listener gets false.
                            setRefreshPriority(false);
                        }
                    });
            MyApp.getInstance().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initText() {

    }


    @Override
    public void onClick(View v, int id) {

    }

    public interface PriorityListener {
        /**
         * true means a server reply came back; false means cancel or a network error.
         */
        void refreshPriorityUI(boolean isRefresh);
    }

}
