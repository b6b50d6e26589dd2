/*
 * Shows what arrives on two video inputs and refreshes whenever the device reports a rate or
 * resolution change. initView fires a GET for the video source. The one-argument initData collects
 * each entry's "v" into list, and initUI turns it into two text lines. EventReceiver is registered
 * in onResume and unregistered in onPause. On a Rate or Resolution event it repeats the same GET,
 * so the text is rewritten in place.
 */
package cn.com.garvozo.c9gui.fragment.diagnose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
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

public class VideoInputFragment extends BaseFragment {
    private static final String TAG = "VideoInputFragment";
    private TextView first_input;
    private TextView second_input;
    /**
     * Replaced with a new list on each successful reply; initUI reads it by position.
     */
    private List<String> list;

    private EventReceiver eventReceiver;


    @Override
    public void onResume() {
        super.onResume();
        receiveAdDownload();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(eventReceiver);
    }


    private void receiveAdDownload() {
        // A new receiver is made on every resume; the unregister in onPause pairs with it.
        eventReceiver = new EventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(eventReceiver, intentFilter);

    }


    @Override
    public View initView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.video_input_fragment, null);
        first_input = mView.findViewById(R.id.first_input);
        second_input = mView.findViewById(R.id.second_input);
        // The reply fills first_input and second_input, so both must be found before this call.
        getRequest(XtHttpUtil.GET_VIDEOSOURCE);

        TextView tip = (TextView) mView.findViewById(R.id.tv_tip);
        TextView first = (TextView) mView.findViewById(R.id.first_input_tv);
        TextView second = (TextView) mView.findViewById(R.id.second_input_tv);

        tip.setText(MyApp.getString("Video Input"));
        first.setText(MyApp.getString("Camera Input") + ":");
        second.setText(MyApp.getString("DVI Input") + ":");
        return mView;
    }

    @Override
    public void initData() {

    }

    private void getRequest(String url) {
        JsonObjectRequest adRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                // Calls the private one-argument initData, not the empty BaseFragment override.
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(adRequest);
    }

    private void initData(JSONObject jsonObject) {
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject items = jsonArray.getJSONObject(i);
                    list.add(items.getString("v"));
                }
                // Runs only after the whole array has been read; a JSONException part way through
                // leaves the display unchanged.
                initUI();
            } catch (JSONException e) {
                Log.d(TAG, "JSONException..." + e.toString());
            }
        }
    }

    private void initUI() {

        // Positions are fixed: index 0 and 1 hold the rates of the first and second input, and
        // index 2 and 3 hold the text shown before the @. A rate of "0" shows No Input. For
        // example, ["60","0","A","B"] shows "A@60Hz" for the first input and No Input for the
        // second. The list needs at least four entries.
        if (!list.get(0).equals("0")) {
            first_input.setText(list.get(2) + "@" + list.get(0) + "Hz");
        } else {
            first_input.setText(MyApp.getString("No Input"));
        }
        if (!list.get(1).equals("0")) {
            second_input.setText(list.get(3) + "@" + list.get(1) + "Hz");
        } else {
            second_input.setText(MyApp.getString("No Input"));
        }
    }

    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String eventService = bundle.getString("jsonObject");
            try {
                JSONObject jsonObject = new JSONObject(eventService);
                // Other services are ignored. A payload without "service" throws, and the catch
                // handles it.
                if (jsonObject.getString("service").equals("Rate") || jsonObject.getString("service").equals("Resolution")) {
                    getRequest(XtHttpUtil.GET_VIDEOSOURCE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

}
