/*
 * Shows the remote recording settings page, resets it according to the recording mode and reacts
 * to pushed events. initView loads the page via GetRequestPage, wires Save to SaveRequestPage and
 * registers DownLoadReceiver, which onDestroy unregisters. Default reads the current
 * "manu-choice-mode" text from UtilsList.mapCv to pick a mode, and OkhttpDialogTip asks for
 * confirmation. OkhttpResetQuest then posts the mode and turns the reply into a ResetBean for
 * ResetRequestPage. initParse updates the RTMP mode text when a tips event arrives.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.ResetBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.GetRequestPage;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.ResetRequestPage;
import cn.com.garvozo.c9gui.request.SaveRequestPage;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordedFarFragment extends BaseFragment {

    /**
     * Registered in initView and released in onDestroy.
     */
    private DownLoadReceiver mAdDownLoadReceiver;
    /**
     * Latest confirmation dialog; its Yes and No listeners dismiss through this field.
     */
    private AlertDialog downloadDialog;
    @Override
    public View initView(LayoutInflater inflater) {
        View mView =inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout = (LinearLayout)mView.findViewById(R.id.ll_parent);
        TextView show_tip = (TextView)mView.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("Remote Record"));
        Button default_btn=(Button)mView.findViewById(R.id.btn_default);
        Button save_btn=mView.findViewById(R.id.btn_save);
        new GetRequestPage(layout,getActivity(),XtHttpUtil.GET_RECORD_FAR).getRequestInfo();
        receiveAdDownload();
        save_btn.setText(MyApp.getString("Save"));
        default_btn.setText(MyApp.getString("Default"));
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存修改
                new SaveRequestPage(getActivity(), XtHttpUtil.SET_RECORDED_FAR).AlterQuest();
            }
        });
        default_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null lookup for the mode view only logs and does not reset anything.
                if (UtilsList.mapCv.get("manu-choice-mode")!=null){
                    // The displayed text is compared with localized labels. The "RTMP" label
                    // resets with mode "rtmp", the "H.323" label with "h323", and any other text
                    // does nothing.
                    if (UtilsList.mapCv.get("manu-choice-mode").getText().equals(MyApp.getString("RTMP"))){
                        OkhttpDialogTip(XtHttpUtil.RESET_RECORDED_FAR,"rtmp");
                    }else if(UtilsList.mapCv.get("manu-choice-mode").getText().equals(MyApp.getString("H.323"))){
                        OkhttpDialogTip(XtHttpUtil.RESET_RECORDED_FAR,"h323");
                    }
                }else {
                    Log.d("RecordedFarFragment","UtilsList.mapCv.get(\"manu-choice-mode\")=null");

                }
            }
        });

        default_btn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Left on Default moves focus to Save and consumes the key; other keys pass
                // through.
                if (event.getKeyCode()==KeyEvent.KEYCODE_DPAD_LEFT){
                    save_btn.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return mView;
    }
    //接收推送的GUI界面
    private void receiveAdDownload() {
        // Listens for the event action whose JSON payload travels under the "jsonObject" extra.
        mAdDownLoadReceiver = new DownLoadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(mAdDownLoadReceiver, intentFilter);
    }
    /**
     * 处理广播的下载推送
     */
    private class DownLoadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            String message = extras.getString("jsonObject");
            // The message is parsed before logging, so the log line comes after any view update it
            // caused.
            initParse(message);
            Log.d("RecordedFarFragment", message + "...");
        }
    }
    private void initParse(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            String e = jsonObject.getString("e");
            String service = jsonObject.getString("service");
            // Only a tips event from the Rtmp service is handled. Other events, and malformed JSON
            // caught below, change nothing.
            if (e.equals("tips") && service.equals("Rtmp")){
                if (UtilsList.mapCv.get("rtmp-mode")!=null){
                    // Switches the RTMP mode display to the localized "Manual start" label when
                    // that view is present.
                    UtilsList.mapCv.get("rtmp-mode").setText(MyApp.getString("Manual start"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
    }

    @Override
    public void initData() {

    }
    /**
     * Takes the reset address and mode as parameters and captures them for the Yes handler. They
     * are used only if the user confirms.
     */
    public void OkhttpDialogTip(final String url, final String mode){
        AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.default_set_dialog, null);
        TextView showTip=(TextView)dialogView.findViewById(R.id.show_tip);
        showTip.setText(MyApp.getString("Restore default settings")+"?");
        Button default_yes=(Button)dialogView.findViewById(R.id.default_yes);
        default_yes.setText(MyApp.getString("Yes"));
        Button default_no=(Button)dialogView.findViewById(R.id.default_no);
        default_no.setText(MyApp.getString("No"));
        default_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复默认
                OkhttpResetQuest(url,mode);
                //隐藏提示框
                downloadDialog.dismiss();
            }
        });
        default_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        downloadDialogBuilder.setView(dialogView);
        downloadDialog = downloadDialogBuilder.create();
        downloadDialog.show();
    }
    private void OkhttpResetQuest(String url,String mode) {
        // The mode string is placed into the POST body by XTHttpJSON.set_mode.
        JSONObject jsonObject= XTHttpJSON.set_mode(mode);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String result = XTHttpJSON.getJSONString(response.toString());
                // Only result code "0" is applied; other codes are ignored without a log, and
                // transport errors are only logged.
                if (result.equals("0")) {
                    Log.d("RecordedFarFragment", response.toString());
                    ResetBean resetBean = new ResetBean();
                    JSONArray vArray = null;
                    try {
                        vArray = response.getJSONArray("v");
                        List<ResetBean.VBean> vBeanList = new ArrayList<>();
                        // Each "v" entry becomes a VBean with string key and value. getString
                        // converts non-strings, so {"k":"a","v":1} yields key "a" and value "1".
                        for (int i = 0; i < vArray.length(); i++) {
                            ResetBean.VBean vBean = new ResetBean.VBean();
                            JSONObject object = vArray.getJSONObject(i);
                            vBean.setK(object.getString("k"));
                            vBean.setV(object.getString("v"));
                            vBeanList.add(vBean);
                        }
                        resetBean.setV(vBeanList);
                        // The collected entries are handed to a fresh ResetRequestPage through
                        // initData. A missing "k" or "v" above throws before this call, so no
                        // entries are passed on.
                        new ResetRequestPage(getActivity()).initData(resetBean);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("RecordedFarFragment", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }
}
