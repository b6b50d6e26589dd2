/*
 * Runs the USB recording settings screen and listens for server events while it lives. Loading
 * starts a V3 get request on the record parameters path and registers a receiver for the
 * webservice event action. Each event's JSON string extra is parsed, and a tips event from the
 * Record service relabels the usb-record-mode control in the shared CollectionUtils.mapCv map to
 * "Manual start". Registration happens in initData and is paired with unregistering in onDestroy.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.request.GetCommonRequestV3;
import cn.com.garvozo.c9gui.common.request.ResetCommonRequest;
import cn.com.garvozo.c9gui.common.request.SetCommonRequest;
import cn.com.garvozo.c9gui.utils.CollectionUtils;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.vTouchApp;

import org.json.JSONException;
import org.json.JSONObject;

public class USBRecordFragment extends BaseFragment {

    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;

    /**
     * Held so onDestroy can unregister the same instance that RegisterReceiver created.
     */
    private USBRecordFragment.EventReceiver mEventReceiver;

    /**
     * Parses one event payload; a malformed string or a missing e or service key throws
     * JSONException, which is printed and ignored. For example, {"e":"tips","service":"Record"}
     * relabels the control, while {"e":"tips","service":"Call"} changes nothing.
     */
    private void initParse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // 收到服务器的tips事件
            if (object.getString("e").equals("tips") && object.getString("service").equals("Record")) {
                // The key may be absent from the shared map, so the lookup is checked before
                // setText is called on it.
                if (CollectionUtils.mapCv.get("usb-record-mode") != null)
                    CollectionUtils.mapCv.get("usb-record-mode").setText(vTouchApp.getTranslation("Manual start"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("USB Record"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/record/parameters/get/0/").getRequestInfo();
        // Registers the event receiver after starting the read; onDestroy removes it.
        RegisterReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when the fragment is detached or no receiver was created, since unregistering
        // needs both the activity and the receiver.
        if (getActivity() != null && mEventReceiver != null)
            getActivity().unregisterReceiver(mEventReceiver);
    }

    private void RegisterReceiver() {
        mEventReceiver = new EventReceiver();
        IntentFilter Eventfilter = new IntentFilter();
        Eventfilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        // If the fragment is not attached here, the receiver is created but never registered.
        if (getActivity() != null)
            getActivity().registerReceiver(mEventReceiver, Eventfilter);
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "USBRecordFragment-Save");
                ToastTool.showToast(getActivity(), vTouchApp.getTranslation("Save success") + "!");
                new SetCommonRequest(getActivity(), "/api/v1/record/parameters/set/").AlterQuest();
                break;
            case R.id.btn_default:
                // Default goes straight to the reset request and, unlike save, is not logged.
                new ResetCommonRequest(getActivity(), "/api/v1/record/parameters/reset/").OkhttpDialogTip();
                break;
        }
    }

    private class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The payload arrives as a JSON string under the jsonObject extra; onReceive runs on
            // the main thread, so the setText in initParse is allowed.
            String jsonString = intent.getExtras().getString("jsonObject");
            initParse(jsonString);
        }
    }
}
