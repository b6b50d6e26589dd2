/*
 * Shows and edits remote recording preferences and follows recording events while it exists.
 * initData loads the values into the layout and registers a broadcast receiver; onDestroy
 * unregisters it. Save shows a success toast and hands the values to SetCommonRequest. Default
 * reads the current manual choice mode and opens a dialog; when Yes is chosen, it posts a reset
 * for "rtmp" or "h323" and passes the returned pairs to ResetCommonRequest as a ResetBean. When an
 * RTMP "tips" event arrives, the receiver sets the rtmp-mode widget to the translated "Manual
 * start".
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.ResetBean;
import cn.com.garvozo.c9gui.common.request.GetCommonRequestV3;
import cn.com.garvozo.c9gui.common.request.ResetCommonRequest;
import cn.com.garvozo.c9gui.common.request.SetCommonRequest;
import cn.com.garvozo.c9gui.utils.CollectionUtils;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteRecordFragment extends BaseFragment {

    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;
    /**
     * Assigned just before show; the dialog's button listeners read this field when clicked, so
     * they dismiss the most recently created dialog.
     */
    private AlertDialog mResetDialog;

    /**
     * Created in RegisterReceiver, and onDestroy reads it to decide whether there is anything to
     * unregister.
     */
    private EventReceiver mEventReceiver;

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Remote Record"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/record/get/0/").getRequestInfo();
        // Registration happens after the load request is started, so events are received only from
        // this point until onDestroy.
        RegisterReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unregistering when the fragment is detached or the receiver was never created.
        if (getActivity() != null && mEventReceiver != null) {
            getActivity().unregisterReceiver(mEventReceiver);
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "RemoteRecordFragment-Save");
                ToastTool.showToast(getActivity(), vTouchApp.getTranslation("Save success") + "!");
                new SetCommonRequest(getActivity(), "/api/v1/preferences/record/set/").AlterQuest();
                break;
            case R.id.btn_default:
                // The mode is taken from the widget's displayed text and compared with the
                // translated labels, so the match follows the current language.
                if (CollectionUtils.mapCv.get("manu-choice-mode") != null) {
                    if (CollectionUtils.mapCv.get("manu-choice-mode").getText().equals(vTouchApp.getTranslation("RTMP"))) {
                        OkhttpDialogTip("/api/v1/preferences/record/reset/", "rtmp");

                    } else if (CollectionUtils.mapCv.get("manu-choice-mode").getText().equals(vTouchApp.getTranslation("H.323"))) {
                        // When the text matches neither translated label, no dialog is shown and
                        // nothing is reset.
                        OkhttpDialogTip("/api/v1/preferences/record/reset/", "h323");
                    }
                } else {
                    LogTool.d("RemoteRecordFragment", "UtilsList.mapCv.get(\"manu-choice-mode\")=null");
                }
                break;
        }
    }

    /**
     * url and mode are captured by the Yes listener and are used only if the user confirms.
     */
    public void OkhttpDialogTip(final String url, final String mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view_reset = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reset, null);
        TextView tip = (TextView) view_reset.findViewById(R.id.show_tip);
        tip.setText(vTouchApp.getTranslation("Restore default settings") + "?");
        Button btnYes = (Button) view_reset.findViewById(R.id.default_yes);
        btnYes.setText(vTouchApp.getTranslation("Yes"));
        Button btnNo = (Button) view_reset.findViewById(R.id.default_no);
        btnNo.setText(vTouchApp.getTranslation("No"));

        // Starts the reset and closes the dialog at once; the reply is handled later in
        // OkhttpResetQuest's callback.
        btnYes.setOnClickListener(v -> {
            OkhttpResetQuest(url, mode);
            mResetDialog.dismiss();
        });
        btnNo.setOnClickListener(v -> mResetDialog.dismiss());
        builder.setView(view_reset);
        mResetDialog = builder.create();
        mResetDialog.show();
    }

    private void OkhttpResetQuest(String url, String mode) {
        // The request body is whatever RequestParams.set_mode returns for the mode string chosen
        // in onViewClick.
        JSONObject params = RequestParams.set_mode(mode);
        APIRequest.getInstance().RequestPOST(url, params, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                LogTool.d(TAG, responseObj.toString());
                // Replies rejected by Util.isEquals are only logged and leave the widgets
                // unchanged.
                if (Util.isEquals(responseObj)) {
                    ResetBean bean = new ResetBean();
                    JSONArray v;
                    try {
                        v = responseObj.getJSONArray("v");
                        List<ResetBean.VBean> v_body = new ArrayList<>();
                        // Copies each item's "k" and "v" into a VBean in the server's order. An
                        // item missing either key throws, so the whole list is dropped and
                        // ResetCommonRequest is not called.
                        for (int i = 0; i < v.length(); i++) {
                            ResetBean.VBean bean_body = new ResetBean.VBean();
                            JSONObject item_body = v.getJSONObject(i);
                            bean_body.setK(item_body.getString("k"));
                            bean_body.setV(item_body.getString("v"));
                            v_body.add(bean_body);
                        }
                        bean.setV(v_body);
                        new ResetCommonRequest(getActivity()).initData(bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, reasonObj.toString());
            }
        });
    }

    private void initParse(String responseStr) {
        try {
            JSONObject jsonO = new JSONObject(responseStr);
            // Acts only when "e" is "tips" and "service" is "Rtmp". A missing key throws
            // JSONException, which is caught, so such events are ignored.
            if (jsonO.getString("e").equals("tips") && jsonO.getString("service").equals("Rtmp")) {
                if (CollectionUtils.mapCv.get("rtmp-mode") != null) {
                    CollectionUtils.mapCv.get("rtmp-mode").setText(vTouchApp.getTranslation("Manual start"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void RegisterReceiver() {
        mEventReceiver = new EventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        if (getActivity() != null) {
            getActivity().registerReceiver(mEventReceiver, filter);
        }
    }


    /**
     * Reads the event JSON from the "jsonObject" string extra and hands it to initParse on the
     * receiver's callback.
     */
    private class EventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            String responseStr = b.getString("jsonObject");
            initParse(responseStr);
        }
    }
}
