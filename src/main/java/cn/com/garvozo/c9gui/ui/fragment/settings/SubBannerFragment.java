/*
 * Lets the user compose a banner text and send it to or stop it on the current call. initData
 * first builds the size chooser and colour pickers with defaults, then fetches the current banner
 * state. processData applies that state to the text, colours, size and button label.
 * EventReceiver, registered in onResume and unregistered in onPause, feeds pushed "banner" info
 * events through the same processData, so the screen follows the device's state. The Save button
 * acts by its label: "Stop" posts stopbanner, and "Send" checks the call list and posts sendbanner
 * only when a call exists.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.MaxLengthWatcher;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowViewV3;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
发送字幕
 */
public class SubBannerFragment extends BaseFragment {
    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.ptv_font)
    PaletteView ptv_font;
    @BindView(R.id.ptv_bg)
    PaletteView ptv_bg;
    @BindView(R.id.tev)
    EditText tev;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Font-size chooser created in initView. Its current text is compared with the translated
     * Small/Mid/Big labels to pick 30, 50 or 70.
     */
    private PopWindowViewV3 pv;
    /**
     * The three translated size labels in chooser order, kept so processData can reselect one.
     */
    private List<String> list;
    /**
     * A new receiver is created on every onResume, so onPause always unregisters the latest one.
     */
    private EventReceiver mEventReceiver;

    /**
     * Registration is skipped when the fragment has no activity.
     */
    private void RegisterReceiver() {
        mEventReceiver = new EventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        if (getActivity() != null) {
            getActivity().registerReceiver(mEventReceiver, intentFilter);
        }
    }

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_send_banner;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Banner"));
        btnSave.setText(vTouchApp.getTranslation("Send"));
    }

    @Override
    protected void initData() {
        initView();
        getBannerMsg();
    }

    @Override
    public void onResume() {
        super.onResume();
        RegisterReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && mEventReceiver != null) {
            getActivity().unregisterReceiver(mEventReceiver);
        }
    }

    /**
     * Sets the defaults: size Mid, black text ("0:0:0") and white background ("255:255:255"). The
     * edit text takes its colours from the pickers, and its size is 50, which matches Mid.
     * initListener uses pv, so initView must run before it.
     */
    private void initView() {
        pv = new PopWindowViewV3(getActivity(), getActivity(), false);
        list = new ArrayList<>();
        list.add(vTouchApp.getTranslation("Small"));
        list.add(vTouchApp.getTranslation("Mid"));
        list.add(vTouchApp.getTranslation("Big"));
        pv.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Mid"));
        layout.addView(pv);

        ptv_font.setInfo(vTouchApp.getTranslation("Font Color") + ":", "0:0:0");
        ptv_bg.setInfo(vTouchApp.getTranslation("Background") + ":", "255:255:255");

        ptv_font.setInfoColor(Color.parseColor("#333333"));
        ptv_bg.setInfoColor(Color.parseColor("#333333"));

        tev.setBackgroundColor(ptv_bg.getColor());
        tev.setTextColor(ptv_font.getColor());
        int height = (int) getResources().getDimension(R.dimen.px200);
        tev.setHeight(height);
        tev.setHint(R.string.tv_banner_tev);
        tev.setTextSize(50.0f);
        // The watcher gets 64 together with the current text.
        tev.addTextChangedListener(new MaxLengthWatcher(64, tev, getActivity(), tev.getText().toString()));
    }

    @Override
    protected void initListener() {
        ptv_font.setOnColorChangeListener(color -> tev.setTextColor(ptv_font.getColor()));
        ptv_bg.setOnColorChangeListener(color -> tev.setBackgroundColor(ptv_bg.getColor()));
        //选择字体大小的监听
        pv.setOnChoiceChangeListener(() -> {
            if (pv.getText().equals(vTouchApp.getTranslation("Small"))) {
                tev.setTextSize(30.0f);
            } else if (pv.getText().equals(vTouchApp.getTranslation("Mid"))) {
                tev.setTextSize(50.0f);
            } else if (pv.getText().equals(vTouchApp.getTranslation("Big"))) {
                tev.setTextSize(70.0f);
            }
        });
    }

    //获取banner信息
    private void getBannerMsg() {
        APIRequest.getInstance().RequestPOST("/api/v1/call/getbannerinfo/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, response.toString());
                if (Util.isEquals(response)) {
                    processData(response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Reads "v" with text, textcolor, textsize, bgcolor and issending. The "r:g:b" colour strings
     * go through changeColor for the edit text and are passed unchanged to the pickers. A textsize
     * other than 30, 50 or 70 still sizes the text but leaves the chooser as it was. A
     * JSONException at any key skips the remaining steps, while the earlier ones stay applied.
     */
    private void processData(JSONObject response) {
        try {
            JSONObject jsonObject = response.getJSONObject("v");
            tev.setText(jsonObject.getString("text"));
            tev.setTextColor(changeColor(jsonObject.getString("textcolor")));
            tev.setTextSize(jsonObject.getInt("textsize"));
            tev.setBackgroundColor(changeColor(jsonObject.getString("bgcolor")));
            ptv_font.setColor(jsonObject.getString("textcolor"));
            ptv_bg.setColor(jsonObject.getString("bgcolor"));
            if (jsonObject.getInt("textsize") == 30) {
                pv.setList(list, vTouchApp.getTranslation("Small"));
            } else if (jsonObject.getInt("textsize") == 50) {
                pv.setList(list, vTouchApp.getTranslation("Mid"));
            } else if (jsonObject.getInt("textsize") == 70) {
                pv.setList(list, vTouchApp.getTranslation("Big"));
            }
            // The button label records whether a banner is being sent, and onViewClick chooses
            // between stop and send from it.
            if (jsonObject.getBoolean("issending")) {
                btnSave.setText(vTouchApp.getTranslation("Stop"));
            } else {
                btnSave.setText(vTouchApp.getTranslation("Send"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits "r:g:b" from the right. For example "255:128:0" gives redGreen "255:128" and blue "0",
     * then red "255" and green "128", so Color.rgb(255, 128, 0).
     */
    private int changeColor(String data) {
        // The string needs two colons. With fewer, lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String redGreen = data.substring(0, data.lastIndexOf(":"));
        String blue = data.substring(data.lastIndexOf(":") + 1);
        String red = redGreen.substring(0, redGreen.lastIndexOf(":"));
        String green = redGreen.substring(redGreen.lastIndexOf(":") + 1);
        return Color.rgb(Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue));
    }

    //检测正在会议设置
    public void getCallList() {
        APIRequest.getInstance().getCallList(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        if (jsonArray.length() == 0) {
                            ToastTool.showToast(getActivity(), vTouchApp.getTranslation("No meeting connection established"));
                        } else {
                            sendMessage();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });


    }

    /**
     * size starts at 10 and keeps that value only if the chooser text matches none of the three
     * labels. For example, a chooser showing "Big" sends 70. The reply is only logged, and the
     * button label changes later through a fetch or a pushed event.
     */
    private void sendMessage() {
        int size = 10;
        if (pv.getText().equals(vTouchApp.getTranslation("Small"))) {
            size = 30;
        } else if (pv.getText().equals(vTouchApp.getTranslation("Mid"))) {
            size = 50;
        } else if (pv.getText().equals(vTouchApp.getTranslation("Big"))) {
            size = 70;
        }
        JSONObject object = RequestParams.send_banner(ptv_font.getText(), ptv_bg.getText(), size, tev.getText().toString());
        APIRequest.getInstance().RequestPOST("/api/v1/call/sendbanner/", object, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, response.toString());
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    @OnClick({R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "SubBannerFragment-Save");
                // If the label matches neither translation, the click does nothing.
                if (btnSave.getText().toString().equals(vTouchApp.getTranslation("Stop"))) {
                    HttpCommonRequest.getInstance().CommonInter("/api/v1/call/stopbanner/");
                } else if (btnSave.getText().toString().equals(vTouchApp.getTranslation("Send"))) {
                    getCallList();
                }
                break;
        }
    }

    //接收事件广播
    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String jsonString = bundle.getString("jsonObject");
            try {
                JSONObject object = new JSONObject(jsonString);
                if (object.getString("e").equals("info")) {
                    if (object.getString("service").equals("banner")) {
                        processData(object);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
