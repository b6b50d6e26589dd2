/*
 * Runs the guide step for input and output gain: two seek bars show the values and send each
 * change to the device at once. initData loads the current values: input gain from the audio-in
 * JSON cached in CommonState, output gain from a GET to the audio endpoint. Moving the input bar
 * posts through setAudioIn, and moving the output bar goes through CommonRequest, with a separate
 * call for P51, CW30 and P53. The back and previous keys return to the mic detection step.
 */
package cn.com.garvozo.gui.guide;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.ScaleLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideLoudspeakerActivity extends BaseActivity {
    private TextView tv_quota_in, tv_quota;
    private ScaleLayout btn_back_previous, btn_confirm;

    private SeekBar sb_quota_in, sb_quota;


    @Override
    protected int onLayoutView() {
        return R.layout.guide_loudspeaker_activity;
    }

    @Override
    protected void initView() {
        Log.i(TAG, "initView: TERMINAL_VERSIONS>> "+ Constants.TERMINAL_VERSIONS);
        tv_quota_in = (TextView) $(R.id.tv_quota_in);
        sb_quota_in = (SeekBar) $(R.id.sb_quota_in);
        sb_quota_in.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                Log.e(TAG, "onProgressChanged.in: progress = " + progress);
                tv_quota_in.setText(Integer.toString(progress));
                // The bar already holds this value, so the call changes nothing and does not fire
                // the listener again.
                sb_quota_in.setProgress(progress);
                // Runs both for drags and for setProgress in getInputRequest, so loading the
                // stored gain also posts it back, and each step of a drag sends one request.
                setAudioIn("input-gain", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        tv_quota = (TextView) $(R.id.tv_quota);
        sb_quota = (SeekBar) $(R.id.sb_quota);
        sb_quota.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                Log.e(TAG, "onProgressChanged.out: progress = " + progress);
                tv_quota.setText(Integer.toString(progress));
                sb_quota.setProgress(progress);
                // P51, CW30 and P53 send output gain through setRequestInfo2, every other version
                // through setRequestInfo; the interface detection step uses the same version list
                // to pick its mic icon.
                if(TextUtils.equals("P51",Constants.TERMINAL_VERSIONS) || TextUtils.equals("CW30",Constants.TERMINAL_VERSIONS)||TextUtils.equals("P53",Constants.TERMINAL_VERSIONS)){
                    CommonRequest.getInstance().setRequestInfo2("output-gain", progress);
                }else{
                    CommonRequest.getInstance().setRequestInfo("output-gain", progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        btn_back_previous = (ScaleLayout) $(R.id.btn_back_previous);
        btn_confirm = (ScaleLayout) $(R.id.btn_confirm);
        ((LinearLayout) $(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MixUtils.StartActivity(GuideLoudspeakerActivity.this, GuideMicDetectionActivity.class);
            }
        });
        // the layout, shared with the vTouch guide, leaves this key to the screen
        btn_back_previous.setOnClickListener(this::onClick);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Both loads write into the bars bound in initView, so they need those views first. The
        // cached input value is applied at once, and the output value when the GET answer arrives.
        getInputRequest();
        getAudioRequest();
    }

    @Override
    protected void initTranslation() {

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back_previous) {
            MixUtils.StartActivity(this, GuideMicDetectionActivity.class);
        } else if (id == R.id.btn_confirm) {
            MixUtils.StartActivity(this, GuideCommonActivity.class);
        }
    }

    private void getAudioRequest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/audio/get/0/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "GET_AUDIO:" + response.toString());
                        parseData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Scans the v array for the entry whose k is output-gain and applies its integer to the text
     * and the bar; other keys are ignored. A missing entry leaves the bar unchanged, and a
     * malformed entry ends the scan in the catch.
     */
    private void parseData(final JSONObject response) {
        if (MixUtils.isEquals(response)) {
            try {
                JSONArray v_value = response.getJSONArray("v");
                for (int j = 0; j < v_value.length(); j++) {
                    JSONObject v = v_value.getJSONObject(j);
                    if (v.getString("k").equals("output-gain")) {
                        int v1 = v.getInt("v");
                        tv_quota.setText(Integer.toString(v1));
                        // A changed progress fires onProgressChanged, which sends the loaded
                        // output gain back through CommonRequest.
                        sb_quota.setProgress(v1);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.ToastError(this, getString(R.string.setting_detection_invalidtitle));
        }
    }

    private void getInputRequest() {
        // Reads the state cached in CommonState instead of sending a request; without an
        // input-gain entry the input bar is left unchanged.
        JSONObject audioInInfoWithJson = CommonState.getInstance().getAudioInInfoWithJson();

        try {
            JSONArray v_value = audioInInfoWithJson.getJSONArray("v");
            Log.i(TAG, "getInputRequest: " + v_value.toString());
            for (int i = 0; i < v_value.length(); i++) {
                JSONObject v = v_value.getJSONObject(i);

                if (v.getString("k").equals("input-gain")) {

                    int v1 = v.getInt("v");
                    tv_quota_in.setText(Integer.toString(v1));
                    sb_quota_in.setProgress(v1);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one key/value pair, which HttpParams.sendParam builds into a JSON array. On C16
     * terminals the path gains 1/, giving .../audioin/set/1/. The response and any error are only
     * logged.
     */
    public void setAudioIn(String k, Object v) {
        String url = API.IP + "/api/v1/preferences/audioin/set/";
        if(TextUtils.equals(Constants.TERMINAL_VERSIONS,"C16")){
            url += 1+"/";
        }
        JSONArray obj = HttpParams.sendParam(k, v);
        Log.i(TAG, "setAudioIn: obj = " + obj);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e(TAG, "onResponse: " + response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }
}
