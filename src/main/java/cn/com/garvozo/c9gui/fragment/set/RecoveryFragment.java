/*
 * Builds a factory-reset screen: a checkbox inflated into the shared parent layout and a save
 * button. When the box is checked, either tapping save or receiving a "sendAlertSave" broadcast
 * whose status is "recovery" sends the MASTER_CLEAR intent, unchecks the box and shows a
 * confirmation dialog that closes itself after one second. The receiver is registered from
 * initView and unregistered in onDestroy.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

/*
* 说明：恢复配置的界面
* 功能点：1.勾选了恢复配置的选项之后，按保存按钮，处理广播发送；
* */
public class RecoveryFragment extends BaseFragment {

    private static final String TAG = "RecoveryFragment";
    private CheckBox recovery_cb;
    /**
     * Holds the most recently built dialog; DialogTip rebinds it on each call.
     */
    private AlertDialog downloadDialog;
    private LinearLayout layout;

    @Override
    public View initView(LayoutInflater inflater) {
        // The outer layout supplies the title, the save button and the ll_parent container; the
        // checkbox layout is inflated on its own and appended to that container just before
        // returning.
        View view = inflater.inflate(R.layout.layout_match_activity, null);
        layout = view.findViewById(R.id.ll_parent);
        TextView tv_tag = view.findViewById(R.id.show_tip);
        tv_tag.setText(MyApp.getString("Reset"));
        View root3 = inflater.inflate(R.layout.recovery_fragment, null);
        recovery_cb = root3.findViewById(R.id.recovery_cb);
        recovery_cb.setText(MyApp.getString("Reset to factory settings"));
        recovery_cb.setChecked(false); // 出现时不勾选
        Button btnSave = view.findViewById(R.id.btn_save);
        btnSave.setText(MyApp.getString("Save"));

        // Registration happens here, so it is paired with the unregister call in onDestroy.
        receiveAdDownload();

        recovery_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every click, so the flag is written true whether the click checks or
                // unchecks the box.
                PreferenceUtil.commitBoolean("isAlert", true);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unchecked, save does nothing and shows no dialog.
                if (recovery_cb.isChecked()) {
                    getActivity().sendBroadcast(new Intent("android.intent.action.MASTER_CLEAR"));
                    // Unchecking after the broadcast means a second tap or event sends nothing
                    // until the user checks the box again.
                    recovery_cb.setChecked(false);
                    DialogTip(MyApp.getString("Save success")); // 保存成功，显示弹窗并隐藏
                }
            }
        });
        layout.addView(root3);
        return view;
    }

    /**
     * Mirrors the save button's path, so an outside broadcast can trigger the same reset, but only
     * while the box is checked.
     */
    BroadcastReceiver mAlertSaveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getExtras().getString("sendAlertSave");
            if (status.equals("recovery") && recovery_cb.isChecked()) {
                getActivity().sendBroadcast(new Intent("android.intent.action.MASTER_CLEAR"));
                recovery_cb.setChecked(false);
                DialogTip(MyApp.getString("Save success"));
            }
        }
    };

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mAlertSaveReceiver);
    }

    private void receiveAdDownload() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("sendAlertSave");
        // Only senders holding the MASTER_CLEAR permission reach this receiver; the null scheduler
        // delivers onReceive on the main thread.
        getActivity().registerReceiver(mAlertSaveReceiver, filter, "android.permission.MASTER_CLEAR", null);
    }

    private void DialogTip(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        TextView sava_tv = view2.findViewById(R.id.save_tv);
        sava_tv.setText(content);
        builder.setView(view2);
        // 在1秒后自动消失
        downloadDialog = builder.create();
        // The delayed task captures this local, so a later call that rebinds downloadDialog still
        // leaves this dialog's own dismissal in place.
        final AlertDialog dialog = downloadDialog;
        Handler handler = new Handler();
        // This runs a second later and dismisses the dialog created by this call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        downloadDialog.show();
    }
}
