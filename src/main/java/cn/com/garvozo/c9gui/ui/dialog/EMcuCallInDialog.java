/*
 * Shows a list of incoming calls with buttons that answer or reject all of them at once. The
 * dialog keeps its own call list, and the adapter built in onCreate reads that same list, so
 * updateCallInfo can replace the contents and refresh the view without rebuilding anything.
 * Answer, hang up, and the call and end-call keys all go through the shared CallEventHandler and
 * then close the dialog. Closing empties the list, so a later show needs fresh data from
 * updateCallInfo.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.ui.adapter.EMcuCallInAdapter;
import cn.com.garvozo.c9gui.ui.base.GlobalDialog;

import com.zalmezo.conf.data.CallInfo;
import com.zalmezo.gui.sdk.device.DeviceDelegate;

import java.util.ArrayList;
import java.util.List;

public class EMcuCallInDialog extends GlobalDialog {

    private final String TAG = "EMcuCallInDialog";

    private Activity activity;

    private EMcuCallInAdapter adapter;

    /**
     * Final and shared by reference with the adapter, so it is only cleared and refilled, never
     * replaced; assigning a new list would leave the adapter drawing the old one.
     */
    private final List<CallInfo> callList = new ArrayList<>();


    public EMcuCallInDialog(Activity context, List<CallInfo> callList) {
        super(context, R.style.background_transparent);
        activity = context;
        // Copies the entries, so later changes to the caller's list do not reach the dialog until
        // updateCallInfo is called.
        this.callList.addAll(callList);
    }

    public void updateCallInfo(List<CallInfo> callList) {
        this.callList.clear();
        this.callList.addAll(callList);
        // adapter is created only in onCreate. Skipping the notify while the adapter is null
        // avoids touching it before then.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Cleared after the window is gone, and the adapter is not notified here, so the next
        // updateCallInfo call is what brings the view back in step.
        callList.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View rootView = LayoutInflater.from(context).inflate(R.layout.emcu_call_in_dialog, null);
        setContentView(rootView);

        Button btnHangup = rootView.findViewById(R.id.btn_hangup);
        btnHangup.setOnClickListener(v -> {
            CallEventHandler.getInstance().rejectAll();
            dismiss();
        });

        Button btnAnswer = rootView.findViewById(R.id.btn_answer);
        btnAnswer.setOnClickListener(v -> {
            CallEventHandler.getInstance().answerAll();
            dismiss();
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.rv_call_list);
        // Built here rather than in the constructor, which is why updateCallInfo checks for a null
        // adapter.
        adapter = new EMcuCallInAdapter(activity, callList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getOwnerActivity()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        btnAnswer.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Raw device codes are mapped first, so every case below and the super call see the mapped
        // value, not the original one.
        keyCode = DeviceDelegate.getKeyMapper().map(keyCode);
        log.d("onKeyDown", ", keyCode: ", keyCode, ", event: ", event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                return true;//防止音量键盘在此界面因super音量改变
            // device-mapped end-call key
            case 10006:
                Log.i(TAG, "KEYCODE_ENDCALL: ");
                CallEventHandler.getInstance().rejectAll();
                // Only the reject paths post true to isIngoreEndCall; answering leaves it
                // untouched.
                CallEventHandler.getInstance().isIngoreEndCall.postValue(true);
                dismiss();
                return true;
            case KeyEvent.KEYCODE_CALL:
                Log.i(TAG, "KEYCODE_CALL: ");
                CallEventHandler.getInstance().answerAll();
                dismiss();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
