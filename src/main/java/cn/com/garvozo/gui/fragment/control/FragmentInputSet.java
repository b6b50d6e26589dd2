/*
 * Drives the microphone input-gain screen. A seek bar and its number label follow the input volume
 * and mute flag held in a shared StateViewModel. A finished drag posts the new gain, and a tap on
 * the mic icon sends a mute request. initData attaches listeners to the views that initView looks
 * up, so initView must run first. The back-key listener is registered with the host activity in
 * initData and removed in onDestroyView; on the back id it hides the fragment rather than removing
 * it.
 */
package cn.com.garvozo.gui.fragment.control;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.utils.Constants;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentInputSet extends BaseFragment {
    private TextView tv_audio;
    private SeekBar sb_audio;
    private ImageView image_mic;

    /**
     * Built from the application object when the fragment is constructed, so the StateViewModel is
     * scoped to the app and its LiveData is the instance other screens also use.
     * MyApp.getInstance() must already be set when this fragment is created.
     */
    private final ViewModelProvider viewModelProvider = new ViewModelProvider(MyApp.getInstance());
    private final StateViewModel stateViewModel = viewModelProvider.get(StateViewModel.class);

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_input_set,null);
        tv_audio = view.findViewById(R.id.tv_audio);
        sb_audio = view.findViewById(R.id.sb_audio);
        image_mic = view.findViewById(R.id.image_mic);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cast requires the host to be a ConferenceControlActivity; any other host throws
        // ClassCastException here and in initData.
        if (null != mKeyEventListener && getActivity() != null){
            ((ConferenceControlActivity)getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
    }

    @Override
    public void initData() {
        if (null != mKeyEventListener && getActivity() != null){
            ((ConferenceControlActivity)getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }

        sb_audio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and also for programmatic setProgress calls such as the
                // volumeInput observer's, so the label tracks both.
                Log.e(TAG,"onProgressChanged: " + progress);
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
                // Sending only when the touch ends means a whole drag posts one request with the
                // final value, not one request per step.
                setAudioIn("input-gain",seekBar.getProgress());
            }
        });

        image_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonRequest.getInstance().AudioRequest(API.IP+"/api/v1/preferences/audioin/mute/");
            }
        });

        stateViewModel.inputMute.observe(this, mute -> {
            Log.i(TAG,"observe --> inputMute = " + mute);
            image_mic.setImageResource(mute ? R.mipmap.mic_disable :  R.mipmap.mic_enable);
        });

        stateViewModel.volumeInput.observe(this, volume -> {
            Log.i(TAG,"observe --> volumeInput = " + volume);

            // The boxed value is unboxed for the comparison; a reported 40 while the bar already
            // sits at 40 leaves both views untouched.
            if (sb_audio.getProgress() != volume) {
                tv_audio.setText(volume.toString());
                sb_audio.setProgress(volume.intValue());
            }
        });
    }

    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int v) {
            // Only ll_back is handled and reported as consumed by returning true; every other id
            // returns false.
            switch (v){
                case R.id.ll_back:
                    Log.i(TAG,"onClickId: ll_back --> FragmentInputSet");
                    if (getFragmentManager() != null){
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.hide(FragmentInputSet.this);
                        fragmentTransaction.commit();
                    }
                    return true;
            }
            return false;
        }
    };

    /**
     * 采集增益设置
     * @param v 增益音量
     */
    public void setAudioIn(String key,Object v){
        String url = API.IP+"/api/v1/preferences/audioin/set/";

        // On the C16 terminal a device index is appended, so the URL becomes API.IP +
        // "/api/v1/preferences/audioin/set/1/"; other versions post to the bare ".../set/" path.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS,"C16")){
            url += "1/";
        }

        JSONArray jsonArray = HttpParams.sendParam(key,v);
        Log.i(TAG, "setAudioIn: params " + jsonArray);

        // The body is the JSON array that HttpParams.sendParam builds from key and value. Both
        // outcomes are only logged, so the bar keeps the user's value whether or not the post
        // succeeds.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST,url,jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "setAudioIn: success!");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        });
        MyApp.getInstance().getRequest().add(jsonArrayRequest);
    }

}
