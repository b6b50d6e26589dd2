/*
 * Asks the user to confirm deleting one local contact, identified by the id given at construction,
 * and on confirm posts a removal request to the server. showDialog keeps at most one instance in
 * the static sInputInfoDialog slot; dismiss and window detach clear that slot so a later
 * showDialog can open a new dialog. Every outcome ends by dismissing and notifying the
 * PriorityListener: true after any server response, false on cancel or on a request error.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

import org.json.JSONException;
import org.json.JSONObject;

public class DelContactsDialog extends BaseDialogLegacy implements View.OnClickListener {
    private static final String TAG = "InputInfoDialog";

    private Context mContext;
    /**
     * The contact id that DelContacts sends to the remove endpoint when the user confirms.
     */
    private String oid;
    private Button btn_cancel;
    private Button btn_confirm;
    private View rootView;
    private TextView tv_titles;
    PriorityListener mListener;
    private TextView tv_content1;
    /**
     * Holds the dialog currently opened by showDialog, or null when none is held.
     */
    public static DelContactsDialog sInputInfoDialog;
    private TextView tv_number_key;
    private TextView tv_name_key;
    private EditText et_number_value;
    private EditText et_name_value;

    public DelContactsDialog(Context context, String id, PriorityListener mListener) {
        super(context, R.style.background_transparent);
        mContext = context;
        oid = id;
        this.mListener = mListener;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.del_contacts_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        initText();

    }

    private void initText() {
        btn_confirm.setText(R.string.sure);
        btn_cancel.setText(R.string.cancel);
        tv_number_key.setText(R.string.Number);
        tv_name_key.setText(R.string.name);
        tv_titles.setText(R.string.Delete_local_contacts);
        // A question mark is appended to the localized prompt at runtime.
        tv_content1.setText(mContext.getString(R.string.Are_you_sure_to_delete_this_local_contact) + "?");
    }

    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initView() {
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        tv_number_key = findViewById(R.id.tv_number_key);
        tv_name_key = findViewById(R.id.tv_name_key);
        et_name_value = findViewById(R.id.tv_name_value);
        et_name_value.setHint(R.string.Contact_Name);
        et_number_value = findViewById(R.id.tv_number_value);
        tv_content1 = findViewById(R.id.tv_content);
        // Gives the confirm button initial focus before the dialog is shown.
        btn_confirm.requestFocus();
    }

    /**
     * If a dialog is already held, the call is ignored: the new id and listener are dropped and no
     * second dialog appears.
     */
    public static void showDialog(Context context, String id, PriorityListener mListener) {
        if (sInputInfoDialog == null) {
            sInputInfoDialog = new DelContactsDialog(context, id, mListener);
            sInputInfoDialog.show();
        }
    }

    public static void dismissDialog() {
        Log.d(TAG, "dismissDialog: " + sInputInfoDialog);
        if (sInputInfoDialog != null) {
            sInputInfoDialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared on every dismissal path, including the request callbacks, so the static slot
        // never keeps a closed dialog; a later dialog held in the slot is left in place.
        if (sInputInfoDialog == this) {
            sInputInfoDialog = null;
        }
        Log.d(TAG, "dismiss: ");
    }

    /**
     * Also clears the slot when the window detaches, so the slot is freed even if the dialog goes
     * away without this class's dismiss being called.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sInputInfoDialog == this) {
            sInputInfoDialog = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The dialog closes first, then the listener is told there is nothing to refresh.
                dismiss();
                setRefreshPriority(false);
                break;
            case R.id.btn_confirm:
                // Confirm does not close the dialog here; it stays open until the request's
                // response or error callback dismisses it.
                DelContacts(oid);
                break;
            default:
                break;
        }
    }

    public void setRefreshPriority(boolean isRefresh) {
        if (mListener != null) {
            mListener.refreshPriorityUI(isRefresh);
        }
    }

    public interface PriorityListener {
        void refreshPriorityUI(boolean isRefresh);
    }

    public void DelContacts(String id) {
        Log.d(TAG, "DelContacts:  " + id);
        try {
            // The request body is built by parsing the toString of HttpParams.address_delete(id)
            // into a new JSONObject; if that parse throws, the trace is printed, no request is
            // sent and the dialog stays open.
            JSONObject jsonObject = new JSONObject(HttpParams.address_delete(id).toString());
            JsonObjectRequest mJsonRequest = new JsonObjectRequest(JsonObjectRequest.Method.POST,
                    "/api/v1/simplebook/contact/remove/", jsonObject, response -> {
                // MixUtils.isEquals(response) chooses between the success toast and the error
                // toast, but both branches dismiss and the listener gets true either way.
                if (MixUtils.isEquals(response)) {
                    ToastUtils.ToastNormal(mContext.getString(R.string.delete_success) + "!");
                    dismiss();
                } else {
                    ToastUtils.ToastError(mContext.getString(R.string.call_unknown_error) + "!");
                    dismiss();
                }
                setRefreshPriority(true);
            }, error -> {
                // On a request error, the error is logged, the dialog closes and the listener gets
                // false, with no toast shown.
                Log.d(TAG, error.toString());
                dismiss();
                setRefreshPriority(false);
            });
            // Queued on the app's shared request queue; the callbacks above run later, after this
            // method has returned.
            MyApp.get().getRequest().add(mJsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
