/*
 * Shows the current signal on each video input as resolution and rate text, fetched from
 * "/api/v1/video/source/in/info/". initView builds the rows and requests the data. While the
 * fragment is resumed, an EventReceiver requests it again whenever a "Rate" or "Resolution" event
 * is broadcast. initData(JSONObject) picks a parser by device model through Constants.isC10, isC9
 * or isC7, stores values in the fields, and writes them to the three TextViews. The C10 branch
 * writes through initUI, the C9 branch through initUI2, and the C7 branch writes them itself.
 */
package cn.com.garvozo.c9gui.ui.fragment.diagnose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoInputFragment extends BaseFragment {
    private static final String TAG = "VideoInputFragment";
    /**
     * These nine fields keep values from the latest reply between parsing and display. In the C7
     * branch the "extend" fields hold the ext-usb values and the "extend2" fields hold the hdmi
     * values.
     */
    private String camera_resolution;
    private String extend_resolution;
    private String extend2_resolution;
    private String extend_rate;
    private String extend2_rate;
    private String camera_rate;
    private String camera_format;
    private String extend_format;
    private String extend2_format;
    private TextView first_input;
    private TextView second_input;
    private TextView sdi_input;
    private LinearLayout sdi_input_ll;
    private EventReceiver eventReceiver;
    /**
     * Rebuilt on each C9 or C7 reply; in the C9 branch it holds every entry's "v" in reply order,
     * which initUI2 reads by position.
     */
    private List<String> list;


    @Override
    public void onResume() {
        super.onResume();

        // Registered on every resume and unregistered on every pause, so events arrive only while
        // the fragment is visible.
        registerEventReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the instance created by the most recent registerEventReceiver call.
        getActivity().unregisterReceiver(eventReceiver);
    }

    /**
     * 接收网页或其他设置返回数据
     */
    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle dump = intent.getExtras();
            String jsonObj = dump.getString("jsonObject");
            try {
                JSONObject jsonObject = new JSONObject(jsonObj);
                // Only the two services that change the input signal trigger a refetch; an event
                // without "service" throws and is only printed.
                if ((jsonObject.getString("service").equals("Rate")) || (jsonObject.getString("service").equals("Resolution"))) {
                    getRequest("/api/v1/video/source/in/info/");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void registerEventReceiver() {
        // A fresh receiver replaces the field on each resume; the previous one was already
        // unregistered in onPause.
        eventReceiver = new EventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        getActivity().registerReceiver(eventReceiver, intentFilter);

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.video_input_fragment, null);
        first_input = (TextView) view.findViewById(R.id.first_input);
        second_input = (TextView) view.findViewById(R.id.second_input);
        sdi_input_ll = (LinearLayout) view.findViewById(R.id.sdi_input_ll);
        sdi_input = (TextView) view.findViewById(R.id.sdi_input);
        // The value TextViews are looked up before the request, because the asynchronous callback
        // writes to them.
        getRequest("/api/v1/video/source/in/info/");
        getRequest("/api/v1/video/source/in/info/");
        TextView mTv_tip = (TextView) view.findViewById(R.id.tv_tip);
        TextView first_input_tv = (TextView) view.findViewById(R.id.first_input_tv);
        TextView second_input_tv = (TextView) view.findViewById(R.id.second_input_tv);
        TextView sdi_input_tv = (TextView)view.findViewById(R.id.sdi_input_tv);
        mTv_tip.setText(vTouchApp.getTranslation("Video Input"));
        // The model decides the row labels. isC9 hides the third row, leaving two inputs; isC7
        // uses fixed English labels; other models use translated HDMI, DVI and SDI labels.
        if(Constants.isC9()){
            first_input_tv.setText(getString(R.string.videoinput_camera_input)+":");
            second_input_tv.setText(getString(R.string.videoinput_dvi_input)+":");
            sdi_input_ll.setVisibility(View.GONE);
        }else if(Constants.isC7()){
            first_input_tv.setText("Camera: ");
            second_input_tv.setText("Usb Ext(usb2.0): ");
            sdi_input_tv.setText("HDMI: ");
        }
        else{
            first_input_tv.setText(vTouchApp.getTranslation("HDMI")+":");
            second_input_tv.setText(vTouchApp.getTranslation("DVI")+":");
            sdi_input_tv.setText(vTouchApp.getTranslation("SDI")+":");
        }
        return view;
    }

    @Override
    public void initData() {

    }

    /**
     * Asynchronous GET; an accepted reply goes to the initData(JSONObject) overload, not the empty
     * initData() override.
     */
    private void getRequest(String url) {
        APIRequest.getInstance().RequestGet(url, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                Log.i(TAG, "getRequest: " + obj.toString());
                if (Util.isEquals(obj)) {
                    initData(obj);
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                reasonObj.printStackTrace();
                LogTool.e(TAG, reasonObj.toString());
            }
        });
    }

    /**
     * Each model branch parses the same "v" array of k/v entries differently; a model matching
     * none of the three checks leaves the text unchanged.
     */
    private void initData(JSONObject obj) {
        if (Constants.isC10()) {
            try {
                JSONArray jsonArray = obj.getJSONArray("v");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each entry is tested against all nine keys and unmatched keys are ignored. A
                    // key absent from the reply leaves its field holding whatever an earlier reply
                    // set.
                    if (jsonObject.getString("k").equals("camera-resolution"))
                        camera_resolution = jsonObject.getString("v");
                    if (jsonObject.getString("k").equals("extend-resolution"))
                        extend_resolution = jsonObject.getString("v");
                    if (jsonObject.getString("k").equals("extend2-resolution"))
                        extend2_resolution = jsonObject.getString("v");
                    if (jsonObject.getString("k").equals("extend-rate"))
                        extend_rate = jsonObject.getString("v");
                    if (jsonObject.getString("k").equals("extend2-rate"))
                        extend2_rate = jsonObject.getString("v");
                    if (jsonObject.getString("k").equals("camera-rate"))
                        camera_rate = jsonObject.getString("v");
                    if (jsonObject.getString("k").equals("camera-format"))
                        camera_format = jsonObject.getString("v");
                    if (jsonObject.getString("k").equals("extend-format"))
                        extend_format = jsonObject.getString("v");
                    if (jsonObject.getString("k").equals("extend2-format"))
                        extend2_format = jsonObject.getString("v");
                }
                // Runs only after the whole array parsed; a JSONException from any entry skips the
                // display update.
                initUI();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (Constants.isC9()) {
            try {
                JSONArray jsonArray = obj.getJSONArray("v");
                // The keys are ignored here, so the display depends only on the order in which the
                // server lists the values.
                list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    list.add(jsonObject.getString("v"));
                }
                initUI2();
            } catch (JSONException e) {
                Log.d(TAG, "JSONException..." + e.toString());
            }
        } else if (Constants.isC7()) {
            try {
                JSONArray jsonArray = obj.getJSONArray("v");
                list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // In this branch camera feeds the first row, ext-usb the second, and hdmi the
                    // third row labelled "HDMI: ".
                    if (TextUtils.equals(jsonObject.getString("k"), "camera-resolution"))
                        camera_resolution = jsonObject.getString("v");
                    if (TextUtils.equals(jsonObject.getString("k"), "camera-rate"))
                        camera_rate = jsonObject.getString("v");
                    if (TextUtils.equals(jsonObject.getString("k"), "ext-usb-resolution"))
                        extend_resolution = jsonObject.getString("v");
                    if (TextUtils.equals(jsonObject.getString("k"), "ext-usb-rate"))
                        extend_rate = jsonObject.getString("v");
                    if (TextUtils.equals(jsonObject.getString("k"), "hdmi-resolution"))
                        extend2_resolution = jsonObject.getString("v");
                    if (TextUtils.equals(jsonObject.getString("k"), "hdmi-rate"))
                        extend2_rate = jsonObject.getString("v");
                }
                // A resolution of "0 x 0" together with rate "0" means no signal. Otherwise a
                // value such as "1920 x 1080" with "60" shows as "1920 x 1080@60Hz".
                if(TextUtils.equals(camera_resolution,"0 x 0") && TextUtils.equals(camera_rate,"0")){
                    first_input.setText(R.string.no_input);
                    Log.i(TAG, "first_input: " + "no input");
                } else {
                    Log.i(TAG, "first_input: camera_resolution = " + camera_resolution + " camera_rate = " + camera_rate );
                    first_input.setText(camera_resolution + "@" + camera_rate + "Hz");
                }

                if(TextUtils.equals(extend_resolution,"0 x 0") && TextUtils.equals(extend_rate,"0")){
                    Log.i(TAG, "second_input: " + "no input");
                    second_input.setText(R.string.no_input);
                } else {
                    Log.i(TAG, "first_input: extend_resolution = " + extend_resolution + " extend_rate = " + extend_rate);
                    second_input.setText(extend_resolution + "@" + extend_rate + "Hz");
                }

                if(TextUtils.equals(extend2_resolution,"0 x 0") && TextUtils.equals(extend2_rate,"0")){
                    Log.i(TAG, "sdi_input: " + "no input");
                    sdi_input.setText(R.string.no_input);
                } else {
                    Log.i(TAG, "sdi_input: extend2_resolution = " + extend2_resolution +" extend2_rate = " + extend2_rate );
                    sdi_input.setText(extend2_resolution + "@" + extend2_rate + "Hz");
                }
            } catch (JSONException e) {
                Log.d(TAG, "JSONException..." + e.toString());
            }
        }
    }

    /**
     * Used for C10 only. For each input, rate "0" shows the translated "No Input"; otherwise
     * format "1" puts "I" between resolution and rate and any other format puts "P".
     */
    private void initUI() {
        if (!camera_rate.equals("0")) {
            if (camera_format.equals("1"))
                first_input.setText(camera_resolution + "I" + camera_rate + "Hz");
            else
                first_input.setText(camera_resolution + "P" + camera_rate + "Hz");
        } else {
            first_input.setText(vTouchApp.getTranslation("No Input"));
        }

        if (!extend_rate.equals("0")) {
            if (extend_format.equals("1"))
                second_input.setText(extend_resolution + "I" + extend_rate + "Hz");
            else
                second_input.setText(extend_resolution + "P" + extend_rate + "Hz");
        } else {
            second_input.setText(vTouchApp.getTranslation("No Input"));
        }

        if (!extend2_rate.equals("0")) {
            if (extend2_format.equals("1"))
                sdi_input.setText(extend2_resolution + "I" + extend2_rate + "Hz");
            else
                sdi_input.setText(extend2_resolution + "P" + extend2_rate + "Hz");
        } else {
            sdi_input.setText(vTouchApp.getTranslation("No Input"));
        }
    }

    /**
     * Needs at least four list entries. Entries 0 and 1 are tested against "0" and placed before
     * "Hz"; entries 2 and 3 are placed before "@".
     */
    private void initUI2() {
        if (!list.get(0).equals("0"))
            first_input.setText(list.get(2) + "@" + list.get(0) + "Hz");
        else
            first_input.setText(vTouchApp.getTranslation("No Input"));

        if (!list.get(1).equals("0"))
            second_input.setText(list.get(3) + "@" + list.get(1) + "Hz");
        else
            second_input.setText(vTouchApp.getTranslation("No Input"));
    }


}
