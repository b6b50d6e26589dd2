/*
 * Lets the user pick the main video channel source with three radio buttons and keeps that choice
 * in step with a server over HTTP. initData registers a broadcast receiver for web-service events
 * and a back-key listener on the host activity, then fetches the current source, and onDestroyView
 * undoes both registrations. The fetch response checks the matching button and only then attaches
 * the listeners that post a new choice. Incoming channel_main events move the selection while
 * mSettingFromEvent is set, and the HDMI button stands for the value source_camera.
 */
package cn.com.garvozo.gui.fragment.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;

import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSwitchSource extends BaseFragment {
    private RadioButton rbHdmi, rbSdi, rbDvi;
    // True while a server event is moving the selection, so the listeners do not post it back.
    private boolean mSettingFromEvent = false;
    /**
     * On ll_back it hides this fragment without removing it and returns true to consume the key;
     * any other id returns false and is left unhandled here.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = id -> {
        if (id == R.id.ll_back) {
            Log.i(TAG, "onClickId: ll_back --> FragmentSwitchSource");
            if (getFragmentManager() != null) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.hide(this);
                transaction.commit();
            }
            return true;
        }
        return false;
    };

    @Override
    public View initView(LayoutInflater inflater) {
        // Only the three source buttons are kept; no other view in the layout is referenced by
        // this class.
        View view = inflater.inflate(R.layout.fragment_switch_source, null);

        rbHdmi = view.findViewById(R.id.rb_hdmi);
        rbSdi = view.findViewById(R.id.rb_sdi);
        rbDvi = view.findViewById(R.id.rb_dvi);

        return view;
    }

    @Override
    public void initData() {
        // The receiver and key listener are registered only while an activity is attached, and the
        // cast requires that activity to be a ConferenceControlActivity.
        if (getActivity() != null){
            IntentFilter filter = new IntentFilter();//创建IntentFilter对象
            filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
            // 注册广播接收器
            getActivity().registerReceiver(receiver, filter);
        }
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
        // The fetch starts after the receiver is registered, so an event that arrives while the
        // request is in flight can still update the buttons.
        getMainSource();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Mirrors the registration in initData and runs only if an activity is still attached.
            getActivity().unregisterReceiver(receiver);
        }
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收广播的内容
            if (intent != null) {
                Bundle bundle = intent.getExtras();//取出传过来的数据
                // Packetloss events are dropped before any JSON parsing.
                if (TextUtils.equals(bundle.getString("service"), "Packetloss")) {
                    return;
                }
                //将服务返回的json字符串转成json
                String jsonObject = bundle.getString("jsonObject");
                try {
                    JSONObject json = new JSONObject(jsonObject);
                    // The e and service fields must both equal channel_main; for example, an event
                    // with e set to channel_main but a different service is ignored.
                    if (!json.getString("e").equals("channel_main")) {
                        return;
                    }
                    if (!json.getString("service").equals("channel_main")) {
                        return;
                    }
                    JSONObject data = json.getJSONObject("v");
                    String channelMain = data.getString("channel_main");
                    // setChecked fires the change listeners synchronously, so they see this flag
                    // raised and do not post the server's own value back as a new request.
                    mSettingFromEvent = true;
                    // An unrecognised value matches no branch and leaves the current selection
                    // unchanged.
                    if (TextUtils.equals(channelMain, "source_camera")) {
                        rbHdmi.setChecked(true);
                    } else if (TextUtils.equals(channelMain, "source_sdi")) {
                        rbSdi.setChecked(true);
                    } else if (TextUtils.equals(channelMain, "source_dvi")) {
                        rbDvi.setChecked(true);
                    }
                    mSettingFromEvent = false;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    };

    private void getMainSource() {
        // The response holds a list under v whose entries carry a type t, key k and value v; only
        // the choice entry keyed channel-main is used.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/video_settings/get/0/", null, response -> {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (TextUtils.equals(jsonObject.getString("t"), "choice")) {
                        String k = jsonObject.getString("k");
                        String v = jsonObject.getString("v");
                        // The key is hyphenated here and in setMainSource, while the broadcast
                        // event uses channel_main with an underscore.
                        if (TextUtils.equals(k, "channel-main")) {
                            Log.i(TAG, "getMainSource: " + v);
                            if (TextUtils.equals(v, "source_camera")) {
                                rbHdmi.setChecked(true);
                            } else if (TextUtils.equals(v, "source_sdi")) {
                                rbSdi.setChecked(true);
                            } else if (TextUtils.equals(v, "source_dvi")) {
                                rbDvi.setChecked(true);
                            }
                            // The listeners are attached after the initial setChecked, so loading
                            // the current value does not post it back; if several channel-main
                            // entries appear, each later pass replaces the earlier listeners.
                            rbHdmi.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                Log.i(TAG, "rbHdmi: " + isChecked);
                                // Only the newly checked button posts, because the button losing
                                // its check reports false, so one click produces one request.
                                if (isChecked && !mSettingFromEvent) {
                                    setMainSource("source_camera");
                                }
                            });
                            rbSdi.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                Log.i(TAG, "rbSdi: " + isChecked);
                                if (isChecked && !mSettingFromEvent) {
                                    setMainSource("source_sdi");
                                }
                            });
                            rbDvi.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                Log.i(TAG, "rbDvi: " + isChecked);
                                if (isChecked && !mSettingFromEvent) {
                                    setMainSource("source_dvi");
                                }
                            });
                        }
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }, error -> Log.e(TAG, "getMainSource: " + error.toString()));
        // The request is queued on the app-wide queue and its callback runs later, so the buttons
        // keep their layout defaults until the response arrives.
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    private void setMainSource(String source) {
        // The body is built from the channel-main key and the chosen value; the response is only
        // logged, and the buttons are not reverted if the request fails.
        JSONObject param = HttpParams.send_param("channel-main", source);
        Log.i(TAG, "setMainSource: source = [" + source + "]");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/video_settings/set/", param, response -> {
            Log.d(TAG, "setMainSource: " + response);
        }, error -> Log.e(TAG, "setMainSource: " + error.toString()));
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }
}
