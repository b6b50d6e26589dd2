/*
 * Shows the USB recording settings page and watches pushed events for it. initView loads the page
 * via GetRequestPage, wires Save and Default to SaveRequestPage and ResetRequestPage, and
 * registers DownLoadReceiver, which onDestroy unregisters. When a tips event from the Record
 * service arrives, initParse sets the USB record mode view to the localized "Manual start" label.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.GetRequestPage;
import cn.com.garvozo.c9gui.request.ResetRequestPage;
import cn.com.garvozo.c9gui.request.SaveRequestPage;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordedLocalFragment extends BaseFragment {

    /**
     * Created and registered in initView, released in onDestroy.
     */
    private DownLoadReceiver mAdDownLoadReceiver;
    @Override
    public View initView(LayoutInflater inflater) {
        View mView=inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout = (LinearLayout)mView.findViewById(R.id.ll_parent);
        TextView show_tip = (TextView)mView.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("USB Record"));
        Button default_btn=(Button)mView.findViewById(R.id.btn_default);
        Button save_btn=mView.findViewById(R.id.btn_save);
        new GetRequestPage(layout,getActivity(),XtHttpUtil.GET_RECORDED_LOCAL).getRequestInfo();
        receiveAdDownload();
        save_btn.setText(MyApp.getString("Save"));
        default_btn.setText(MyApp.getString("Default"));
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存修改
                new SaveRequestPage(getActivity(), XtHttpUtil.SET_RECORDED_LOCAL).AlterQuest();
            }
        });
        default_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复默认
                new ResetRequestPage(getActivity(), XtHttpUtil.RESET_RECORDED_LOCAL).OkhttpDialogTip();
            }
        });
        default_btn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Left on Default moves focus to Save and consumes the key; other keys keep
                // default handling.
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
            // The payload arrives as a JSON string in the "jsonObject" extra.
            initParse(message);
        }
    }
    private void initParse(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            String e = jsonObject.getString("e");
            String service = jsonObject.getString("service");
            // Only tips from the Record service matter. Any other event, or JSON lacking "e" or
            // "service", leaves the page unchanged.
            if (e.equals("tips") && service.equals("Record")){
                // The lookup is guarded because the mode view may not exist on the page.
                if (UtilsList.mapCv.get("usb-record-mode")!=null){
                    UtilsList.mapCv.get("usb-record-mode").setText(MyApp.getString("Manual start"));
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
}
