/*
 * Lets the user pick the main video source, camera or computer input, and mirrors changes made
 * elsewhere. initView queues a GET for the current source and checks the matching radio button
 * when the reply's check code is "0". Clicking a button that is now checked passes its source name
 * to SaveRequestPage.setMainSource. While the fragment is resumed, an EventReceiver listens for
 * event broadcasts and checks the button named by a "channel_main" event. It is registered in
 * onResume and removed in onPause. Buttons checked from a reply or a broadcast go through
 * setChecked, which does not call the click listeners, so no source is sent back.
 */
package cn.com.garvozo.c9gui.fragment.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.SaveRequestPage;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class MainVideoSouceFragment extends BaseFragment {

    private static final String TAG = "MainVideoSouceFragment";
    private RadioButton main_video_left_rg, main_video_right_rg;// 主视频信源

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is created on each resume and the field is overwritten. onPause
        // unregisters the instance stored here, so the two calls must stay paired.
        eventReceiver = new EventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvozo.webservice.Event");
        this.getActivity().registerReceiver(eventReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so broadcasts are not handled while the fragment is paused.
        this.getActivity().unregisterReceiver(eventReceiver);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.main_video_souce_layout, null);
        RadioGroup main_video_rg = (RadioGroup) view.findViewById(R.id.main_video_rg);
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tv_tip.setText(MyApp.getString("Main Video Source"));
        main_video_left_rg = (RadioButton) view.findViewById(R.id.main_video_left_rg);
        main_video_right_rg = (RadioButton) view.findViewById(R.id.main_video_right_rg);
        main_video_left_rg.setText(MyApp.getString("Camera"));
        main_video_right_rg.setText(MyApp.getString("Computer/DVI"));
        getRequest(XtHttpUtil.GET_MAIN_SOURCE);

        main_video_left_rg.setOnClickListener(new View.OnClickListener() {//主视频相机
            @Override
            public void onClick(View view) {
                // Clicking an already-checked RadioButton leaves it checked, so a repeated click
                // sends the same source again.
                if (main_video_left_rg.isChecked()) {
                    SaveRequestPage.setMainSource("source_camera");
                }

            }
        });

        main_video_right_rg.setOnClickListener(new View.OnClickListener() {//主视频电脑
            @Override
            public void onClick(View view) {
                if (main_video_right_rg.isChecked()) {

                    // The computer input is sent as "source_hdmi", the same value the event
                    // receiver maps to this button.
                    SaveRequestPage.setMainSource("source_hdmi");
                }
            }
        });
        return view;
    }

    /*
     * 获取主视频选择信源
     * */
    private void getRequest(String path) {
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, path, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject s) {
                Log.d(TAG, s.toString());
                String check = XTHttpJSON.getJSONString(s.toString());
                if (check.equals("0")) {
                    try {
                        // A missing "v" object or "channel_main" key throws JSONException, which
                        // is printed and leaves both buttons as they were.
                        JSONObject temp = s.getJSONObject("v");
                        String source = temp.getString("channel_main");
                        // Any value other than "source_camera", including an unknown one, checks
                        // the computer button. The event receiver, by contrast, ignores unknown
                        // values.
                        if (source.equals("source_camera")) {
                            main_video_left_rg.setChecked(true);
                        } else {
                            main_video_right_rg.setChecked(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network failure this query changes neither button.
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    @Override
    public void initData() {
    }

    private EventReceiver eventReceiver;

    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast carries the event as a JSON object string under the "jsonObject"
            // extra. A payload that is a JSON array or other non-object text throws JSONException
            // and is only printed.
            String jsonObject = intent.getExtras().getString("jsonObject");
            try {
                JSONObject temp = new JSONObject(jsonObject);
                // Acts only when both the event name "e" and "service" are "channel_main". Other
                // events sent with the same action are ignored.
                if (temp.getString("e").equals("channel_main")
                        && temp.getString("service").equals("channel_main")) {
                    JSONObject obj = temp.getJSONObject("v");
                    // Example:
                    // {"e":"channel_main","service":"channel_main","v":{"channel_main":"source_hdmi"}}
                    // checks the computer button. A value other than the two known names changes
                    // nothing.
                    if (obj.getString("channel_main").equals("source_camera")) {
                        main_video_left_rg.setChecked(true);

                    } else if (obj.getString("channel_main").equals("source_hdmi")) {

                        main_video_right_rg.setChecked(true);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
