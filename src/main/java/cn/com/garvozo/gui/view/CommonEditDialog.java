/*
 * Shows a two-field input dialog and, on confirm, passes the entered values to a RefreshListener.
 * A static field holds the single open instance: showDialog builds and shows one only when none is
 * held, and dismiss or detaching from the window clears it so that a later showDialog can open a
 * new one. Confirm requires the first field to be all digits before it calls the listener and
 * closes; cancel only closes.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

public class CommonEditDialog extends BaseDialog implements View.OnClickListener {
    private View rootView;
    private Context mContext;
    private Button btn_cancel, btn_confirm;
    private LinearLayout ll_edit_common;
    private TextView tv_name, tv_number, tv_titles;
    private EditText et_name, et_number;
    /**
     * Holds the instance that is currently open, or null; showDialog and dismissDialog both go
     * through it.
     */
    public static CommonEditDialog commonEditDialog;
    private String title, name, nameValue, number;
    private static final String TAG = "CommonEditDialog";

    public CommonEditDialog(Context context, String title, String name, String nameValue, String number,
                            RefreshListener listener) {
        super(context, R.style.background_transparent_dialog);
        mContext = context;
        this.title = title;
        this.name = name;
        this.nameValue = nameValue;
        this.number = number;
        this.listener = listener;
        rootView = LayoutInflater.from(context).inflate(R.layout.edit_common_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
    }


    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initView() {
        ll_edit_common = (LinearLayout) findViewById(R.id.ll_edit_common);
        // Tapping the background of the form hides the soft keyboard.
        ll_edit_common.setOnClickListener(v -> {
            MixUtils.closeSoftKeyboard(mContext, ll_edit_common);
        });
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);

        tv_titles = (TextView) findViewById(R.id.tv_titles);
        tv_titles.setText(title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name.setText(name);
        et_name = (EditText) findViewById(R.id.et_name);
        et_name.setText(nameValue);

        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_number.setText(number);
        et_number = (EditText) findViewById(R.id.et_number);

        // nameValue must not be null here. Example: nameValue "" puts focus on the first field;
        // "12345" prefills it and moves focus to the second.
        if (nameValue.isEmpty()) {
            et_name.requestFocus();
        } else {
            et_number.requestFocus();
        }
    }

    public static void showDialog(Context context, String title, String name, String nameValue,
                                  String number, RefreshListener listener) {
        // A call while an instance is held is ignored, even if the arguments differ.
        if (commonEditDialog == null) {
            commonEditDialog = new CommonEditDialog(context, title, name, nameValue, number, listener);
            commonEditDialog.show();
        }
    }

    public static void dismissDialog() {
        Log.i(TAG, "dismissDialog: ");
        if (commonEditDialog != null) {
            commonEditDialog.dismiss();
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        Log.i(TAG, "dismiss: ");
        // Cleared on every dismiss, including dismissDialog and both buttons.
        commonEditDialog = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared only if this instance is the one held, so detaching an older dialog cannot drop
        // a newer one.
        if (commonEditDialog == this) {
            commonEditDialog = null;
        }
    }

    @Override
    public void onClick(View v, int id) {
        if (id == R.id.btn_confirm) {
            String meetingId = et_name.getText().toString();
            String password = et_number.getText().toString();
            Log.i(TAG, "btn_confirm: meetingId = " + meetingId);
            // matches() tests the whole string: "123" passes, while "12a" or "" shows the error
            // and keeps the dialog open. The second field is not checked and may be empty.
            if (meetingId.isEmpty() || !meetingId.matches("[0-9]+")) {
                ToastUtils.ToastError(mContext, mContext.getString(R.string.callfragment_meetingid));
                return;
            }
            // The listener runs before dismiss, while the static field still points at this
            // dialog.
            setRefresh(meetingId, password);
            dismiss();
        } else if (id == R.id.btn_cancel) {
            Log.i(TAG, "btn_cancel: ");
            dismiss();
        }
    }

    //主界面接口回调刷新UI
    public void setRefresh(String meetingId, String password) {
        // listener may be null; then confirm only closes the dialog.
        if (listener != null) {
            listener.refreshDialog(meetingId, password);
        }
    }

    private RefreshListener listener;

    public interface RefreshListener {
        void refreshDialog(String meetingId, String password);
    }

}
