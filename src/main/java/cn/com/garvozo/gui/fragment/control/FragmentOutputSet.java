/*
 * Drives the audio output screen: a seek bar and label mirror the shared output volume and mute
 * state, a finished drag posts "output-gain", and the icon sends a mute request. On C16 the screen
 * also shows an output-mode dropdown and four output checkboxes, and initData fires three GETs.
 * One GET fills audioOutList and the mode label; the others set the line, HDMI and speaker boxes
 * (audioout index 1) and the USB box (usbaudio index 0). Picking a mode sends it and shows the
 * checkboxes only for "customize". Each checkbox click posts its own flag through setAudioMode.
 */
package cn.com.garvozo.gui.fragment.control;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.base.CommonViewModel.StateViewModel;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.spinner.AccountTypeSpinner;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentOutputSet extends BaseFragment implements AccountTypeSpinner.MyIvClickListener,PopupWindow.OnDismissListener{
    private SeekBar sb_audio;
    private TextView tv_audio;
    private ImageView image_mic;

    /**
     * The output-mode section: initView makes it visible only when the terminal version is C16,
     * and other versions keep whatever visibility the layout gives it.
     */
    private LinearLayout ll_aduio_out;
    private RelativeLayout rl_audio_out;
    private TextView tv_audio_out;

    /**
     * Shown only while the output mode is "customize"; its visibility is set both from the mode
     * loaded by getAudioRequest and from a new pick in onIvClick.
     */
    private LinearLayout ll_output_cb;
    private CheckBox cb_lineout,cb_usbout,cb_hdmi,cb_in_speaker;

    /**
     * Option strings for the mode popup, appended by getAudioRequest's response; until that
     * response arrives the list is empty and the popup offers no choices.
     */
    private List<String > audioOutList = new ArrayList<>();

    /**
     * The provider is scoped to the app, so this StateViewModel is shared with other screens;
     * MyApp.getInstance() must be set before this fragment is constructed.
     */
    private final ViewModelProvider viewModelProvider = new ViewModelProvider(MyApp.getInstance());
    private final StateViewModel stateViewModel = viewModelProvider.get(StateViewModel.class);

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_output_set,null);
        ll_aduio_out = view.findViewById(R.id.ll_aduio_out);
        rl_audio_out = view.findViewById(R.id.rl_audio_out);
        tv_audio_out = view.findViewById(R.id.tv_audio_out);
        ll_output_cb = view.findViewById(R.id.ll_output_cb);
        cb_lineout = view.findViewById(R.id.cb_lineout);
        cb_usbout = view.findViewById(R.id.cb_usbout);
        cb_hdmi = view.findViewById(R.id.cb_hdmi);
        cb_in_speaker = view.findViewById(R.id.cb_in_speaker);
        tv_audio = view.findViewById(R.id.tv_audio);
        sb_audio = view.findViewById(R.id.sb_audio);
        image_mic = view.findViewById(R.id.image_mic);

        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            ll_aduio_out.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void initData() {
        if (null != mKeyEventListener && getActivity() != null){
            ((ConferenceControlActivity)getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }

        sb_audio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e(TAG,"onProgressChanged: " + progress);
                // Fires for drags and for the volumeOut observer's setProgress, so the label
                // follows both.
                tv_audio.setText(Integer.toString(progress));
                sb_audio.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG,"onStartTrackingTouch: ");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG,"onStopTrackingTouch: " + seekBar.getProgress());

                // P51, CW30 and P53 send the gain through setRequestInfo2, and every other version
                // sends it through setRequestInfo; in both cases this happens once per drag, at
                // touch release.
                if (TextUtils.equals("P51",Constants.TERMINAL_VERSIONS) ||
                        TextUtils.equals("CW30",Constants.TERMINAL_VERSIONS) ||
                        TextUtils.equals("P53",Constants.TERMINAL_VERSIONS)){
                    CommonRequest.getInstance().setRequestInfo2("output-gain", seekBar.getProgress());
                }else{
                    CommonRequest.getInstance().setRequestInfo("output-gain", seekBar.getProgress());
                }
            }
        });

        image_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonRequest.getInstance().AudioRequest(API.IP+"/api/v1/preferences/audioout/mute/");
            }
        });

        // Everything in this block exists only on C16, including the three loading requests and
        // the popup and checkbox listeners; other versions get just the volume and mute controls.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
            getAudioRequest();

            // Index 1 of audioout carries the line, HDMI and speaker flags, and index 0 of
            // usbaudio carries the USB flag; setAudioMode posts back to the same indices.
            getAudioMode(API.IP + "/api/v1/preferences/audioout/get/1/");
            getAudioMode(API.IP + "/api/v1/preferences/usbaudio/get/0/");

            rl_audio_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built on each click from the current audioOutList with kind
                    // 0, so options that arrived since the last open are included. The background
                    // switches to the up arrow here, and onDismiss puts the default back.
                    setVideoSpinner(audioOutList, 0);
                    rl_audio_out.setBackgroundDrawable(getResources().getDrawable(R.mipmap.audio_up));
                    mSetVideoSpinner.setWidth(rl_audio_out.getWidth());
                    mSetVideoSpinner.showAsDropDown(rl_audio_out);
                }
            });

            // A click listener is used rather than a checked-change listener, so the setChecked
            // calls in getAudioMode update the boxes without posting the values back to the
            // device.
            cb_lineout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs, the click has already toggled the box, so
                    // isChecked returns the new state being requested.
                    setAudioMode(API.IP + "/api/v1/preferences/audioout/set/", "enable-line-out", cb_lineout.isChecked());
                }
            });

            cb_usbout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAudioMode(API.IP + "/api/v1/preferences/usbaudio/set/", "enable-usb-out", cb_usbout.isChecked());
                }
            });

            cb_hdmi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAudioMode(API.IP + "/api/v1/preferences/audioout/set/", "enable-t730-hdmi-out", cb_hdmi.isChecked());
                }
            });

            cb_in_speaker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAudioMode(API.IP + "/api/v1/preferences/audioout/set/", "enable-speaker-out", cb_in_speaker.isChecked());
                }
            });

        }

        // The icon switches between the disabled and enabled speaker images as the shared flag
        // changes, while the fragment's lifecycle is active.
        stateViewModel.outputMute.observe(this, mute -> {
            Log.i(TAG,"observe --> outputMute = " + mute);
            image_mic.setImageResource(mute ? R.mipmap.speaker_disable :  R.mipmap.speaker_enable);
        });

        stateViewModel.volumeOut.observe(this, volume -> {
            Log.i(TAG,"observe --> volumeOut = " + volume);
            // Unboxes the value and skips the update when the bar already shows it, so a report
            // equal to the current position leaves both views alone.
            if (sb_audio.getProgress() != volume) {
                sb_audio.setProgress(volume.intValue());
                tv_audio.setText(volume.toString());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mKeyEventListener && getActivity() != null){
            ((ConferenceControlActivity)getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
    }

    /**
     * Handles only ll_back: it hides this fragment with a new transaction, keeping it attached,
     * and returns true; any other id returns false.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int v) {
            switch (v){
                case R.id.ll_back:
                    Log.i(TAG,"onClickId: ll_back --> FragmentOutputSet");
                    if (getFragmentManager() != null){
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.hide(FragmentOutputSet.this);
                        fragmentTransaction.commit();
                    }
                    return true;
            }
            return false;
        }
    };

    /**
     * Null until the mode dropdown is first opened, then replaced on each later open; the fragment
     * registers itself as the popup's item listener and dismiss listener.
     */
    private AccountTypeSpinner mSetVideoSpinner;
    private void setVideoSpinner(List<String> list,int kind){
        mSetVideoSpinner = new AccountTypeSpinner(getContext(),list,this,kind);
        mSetVideoSpinner.setOnDismissListener(this);
    }
    /**
     * Closes the popup first, then acts only when position is 0; any other position is just
     * logged.
     */
    @Override
    public void onIvClick(String str, int position) {
        mSetVideoSpinner.dismiss();
        Log.i(TAG,"onIvClick: str = " + str + " position = " + position);
        switch (position){
            case 0:
                tv_audio_out.setText(str);
                // The picked mode is shown and sent at once through setRequestInfo2. Picking
                // "customize" reveals the four checkboxes, and any other string hides them.
                CommonRequest.getInstance().setRequestInfo2("audio-out-mode",str);

                if (TextUtils.equals(str,"customize")){
                    ll_output_cb.setVisibility(View.VISIBLE);
                }else{
                    ll_output_cb.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public void onDismiss() {
        Log.i(TAG,"onDismiss: ");
        // Restores the default background that was replaced when the popup opened, whether the
        // popup closed through a pick in onIvClick or by being dismissed.
        rl_audio_out.setBackgroundDrawable(getResources().getDrawable(R.mipmap.proxy_default));
    }

    /**
     * 请求音频列表
     */
    private void getAudioRequest(){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/audio/get/0/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG,"getAudioRequest: onResponse --> " + response.toString());
                // The body is parsed only when MixUtils.isEquals accepts the response; otherwise
                // nothing changes beyond the log line above.
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONArray v = response.getJSONArray("v");
                        for (int i = 0; i < v.length(); i++) {
                            JSONObject jsonObject = v.getJSONObject(i);

                            // For
                            // {"v":[{"k":"audio-out-mode","v":"customize","c":[{"o":"A"},{"o":"customize"}]}]}
                            // the list gains "A" and "customize", the label reads "customize", and
                            // the checkboxes become visible; entries with any other "k" are
                            // skipped.
                            if (jsonObject.getString("k").equals("audio-out-mode")){
                                JSONArray jsonArray2 = jsonObject.getJSONArray("c");
                                for (int j = 0;j < jsonArray2.length();j++){
                                    JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                                    audioOutList.add(jsonObject2.getString("o"));
                                }
                                tv_audio_out.setText(jsonObject.getString("v"));

                                if (TextUtils.equals(jsonObject.getString("v"),"customize")){
                                    ll_output_cb.setVisibility(View.VISIBLE);
                                }else{
                                    ll_output_cb.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A missing or mistyped key throws out of both loops, so later entries are
                        // not read, and items already added stay in the list.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG,"getAudioRequest: onErrorResponse --> " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Shared by both C16 status URLs. Each response may carry any of the four flags, unknown keys
     * are ignored, and each matching entry's boolean "v" is applied with setChecked, which the
     * click listeners do not react to.
     */
    private void getAudioMode(final String audioOutUrl){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, audioOutUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (MixUtils.isEquals(response)) {
                    Log.i(TAG, "getAudioMode: onResponse --> " + response.toString());
                    try {
                        JSONArray v = response.getJSONArray("v");
                        for (int i = 0; i < v.length(); i++) {
                            JSONObject jsonObject = v.getJSONObject(i);
                            String key = jsonObject.getString("k");

                            if (TextUtils.equals(key, "enable-line-out")) {
                                Log.i(TAG, "enable-line-out: " + jsonObject.getBoolean("v"));
                                cb_lineout.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-usb-out")) {
                                Log.i(TAG, "enable-usb-out: " + jsonObject.getBoolean("v"));
                                cb_usbout.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-t730-hdmi-out")) {
                                Log.i(TAG, "enable-hdmi-out: " + jsonObject.getBoolean("v"));
                                cb_hdmi.setChecked(jsonObject.getBoolean("v"));
                            } else if (TextUtils.equals(key, "enable-speaker-out")) {
                                Log.i(TAG, "enable-speaker-out: " + jsonObject.getBoolean("v"));
                                cb_in_speaker.setChecked(jsonObject.getBoolean("v"));
                            }
                        }
                    } catch (JSONException e) {
                        // A value that JSONObject.getBoolean cannot read as a boolean throws and
                        // ends the scan, so later flags in the same response keep their previous
                        // state.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG,"onErrorResponse: " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    private void setAudioMode(String url,String key,boolean check){
        // Callers pass a ".../set/" base. The device index matches the one getAudioMode reads:
        // ".../audioout/set/" becomes ".../audioout/set/1/", ".../usbaudio/set/" becomes ".../usbaudio/set/0/".
        url += url.contains("/usbaudio/") ? "0/" : "1/";

        // The body is the JSON object that HttpParams.aduio_param builds from the key and flag.
        // Success and failure are only logged, so the checkbox keeps the user's choice either way.
        JSONObject jsonObject = HttpParams.aduio_param(key, check);
        Log.i(TAG, "setAudioMode: url = " + url + " obj = " + jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG,"onResponse: " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG,"onErrorResponse: " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

}
