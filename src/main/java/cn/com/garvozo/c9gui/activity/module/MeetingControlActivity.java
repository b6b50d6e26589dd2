/*
 * Runs a conference-control screen: it fetches the current meeting state once over HTTP, builds a
 * terminal list for a RecyclerView, and then keeps that list and the menu buttons in step with
 * JSON events delivered by broadcast. Data flows from initRequest into init, which sets the local
 * terminal identity, the toggle labels and mList, then into initAdapter and initData. Later
 * changes arrive through the receiver into initParse, which mutates mList, notifies mAdapter and
 * posts label updates through the Handler. The button label texts double as state: onClick,
 * initData and the chairman-label watcher all branch on which MyApp.getString text a label
 * currently shows. Events can arrive before the first response, so most list updates check mList
 * for null first.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.MeetingListAdapter;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.MeetingListBean;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Focus changes on the menu items are routed back to this activity, which recolours the matching
 * label and indicator view.
 */
public class MeetingControlActivity extends BaseActivity implements View.OnFocusChangeListener {

    private static final String TAG = "MeetingControlActivity";

    /**
     * Icon views for the chairman role and the raised-hand indicator; their backgrounds are
     * swapped between default and focus images as chairman and speaking events arrive.
     */
    private ImageView chairman_iv, handsup_iv;
    /**
     * Clickable menu rows. Their visibility is recomputed from the chairman label text and from
     * the broadcast and view modes, so several methods can show or hide the same row.
     */
    private LinearLayout set_chairman_hangup,set_chairman, set_force_broadcast, set_video_broadcast, set_choose_video, packet_loss_ll,
            set_application_talk, set_meeting_finish;
    /**
     * Label views whose current text is compared against MyApp.getString results to decide what a
     * click means, so any text set here must come from the same lookup.
     */
    private TextView mMeeting_num, packet_loss_tv, back_tv,
            set_chairman_tv, set_force_broadcast_tv, set_video_broadcast_tv, set_choose_video_tv,
            set_application_talk_tv, set_meeting_finish_tv, set_chairman_hangup_tv;

    /**
     * Shows mList through mAdapter; the adapter is rebuilt on every successful state fetch.
     */
    private RecyclerView mRecycle;
    private MeetingListAdapter mAdapter;

    /**
     * Terminal rows, one per (mcu, ter) pair. It stays null until a response with status "0" is
     * parsed, and event handlers skip list work while it is null.
     */
    private List<MeetingListBean> mList;
    /**
     * This terminal's own (mcu, ter) identity, taken from the state response; it is compared with
     * the chairman pair and passed to the adapter's selection modes.
     */
    private int local_mcu, local_ter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_control_activity);

        initView();

        initRequest();

        initEvent();

        receiveAdDownload();
    }

    /**
     * Attaches a watcher to the chairman label so that every text change, whether from init,
     * onClick, initText or Handler message 3, immediately re-applies the matching row visibility.
     */
    private void initEvent() {


        set_chairman_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals(MyApp.getString("Apply chairman"))){
                    set_video_broadcast.setVisibility(View.GONE);
                    set_application_talk.setVisibility(View.VISIBLE);
                    set_chairman_hangup.setVisibility(View.GONE);
                    set_choose_video.setVisibility(View.GONE);
                    set_meeting_finish.setVisibility(View.GONE);
                }else {
                    set_video_broadcast.setVisibility(View.VISIBLE);
                    set_application_talk.setVisibility(View.GONE);
                    set_chairman_hangup.setVisibility(View.VISIBLE);
                    set_choose_video.setVisibility(View.VISIBLE);
                    set_meeting_finish.setVisibility(View.VISIBLE);
                }
            }
        });



    }

    /**
     * Receives conference events as a JSON string in the "jsonObject" extra and hands it to
     * initParse. Because it is registered on the activity without a Handler, onReceive runs on the
     * main thread, so initParse can touch views directly.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String Json = intent.getExtras().getString("jsonObject");
            initParse(Json);
            Log.d(TAG, Json);
        }
    };

    /**
     * Subscribes to the event action for the lifetime of the activity; onDestroy removes the
     * registration.
     */
    private void receiveAdDownload() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvozo.webservice.Event");
        registerReceiver(mAdDownLoadReceiver, filter);
    }

    /**
     * Queues a GET for the full conference state on the application's Volley queue; Volley
     * delivers the result on the main thread. Besides onCreate, initParse calls this again after
     * certain failed requests, which rebuilds the list and adapter from scratch.
     */
    private void initRequest() {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_MEETING_CONTROL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Drops the old list before parsing. If the new response does not carry status
                // "0", init leaves mList null and later events skip list updates until another
                // fetch succeeds.
                if (mList != null) {
                    mList = null;
                }
                Log.d(TAG, response.toString());
                init(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged; the screen keeps whatever state it had and no retry is
                // scheduled here.
                Log.d(TAG, error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Parses the state response only when XTHttpJSON.getJSONString yields "0". It sets the local
     * identity, the three toggle labels and the chairman label, builds mList from "terlist", then
     * creates the adapter and syncs row visibility.
     */
    private void init(JSONObject response) {
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {


                // All state fields are read from the nested "v" object; a missing key throws
                // JSONException and aborts the rest of the parse.
                JSONObject v = response.getJSONObject("v");

                // Stored before the list is built because chairman_update events later compare the
                // chairman pair against these values.
                local_mcu = v.getInt("local_mcu");
                local_ter = v.getInt("local_ter");

                // Each toggle label is set from its flag so that a later click sends the opposite
                // request.
                if (v.getBoolean("is_forcebroading")) {
                    set_force_broadcast_tv.setText(MyApp.getString("Stop broadcast"));
                } else {
                    set_force_broadcast_tv.setText(MyApp.getString("Force to broadcast"));
                }

                if (v.getBoolean("is_viewing")) {
                    set_choose_video_tv.setText(MyApp.getString("Cancel view"));
                } else {
                    set_choose_video_tv.setText(MyApp.getString("One-key view"));
                }

                if (v.getBoolean("is_broading")) {
                    set_video_broadcast_tv.setText(MyApp.getString("Stop videocast"));
                } else {
                    set_video_broadcast_tv.setText(MyApp.getString("Start videocast"));
                }

                JSONArray terList = v.getJSONArray("terlist");

                mList = new ArrayList<>();
                // With no terminals the chairman label is always reset to the apply text. The code
                // treats a chairman pair of (0, 0) as having no chairman: it then offers
                // force-broadcast and hides request-speaking, otherwise the reverse.
                if (terList.length() == 0) {  //列表中没有数据

                    set_chairman_tv.setText(MyApp.getString("Apply chairman"));

                    if (v.getInt("chairman_mcu") == 0 && v.getInt("chairman_ter") == 0) {
                        set_application_talk.setVisibility(View.GONE);
                        set_force_broadcast.setVisibility(View.VISIBLE);
                    } else {
                        set_application_talk.setVisibility(View.VISIBLE);
                        set_force_broadcast.setVisibility(View.GONE);
                    }
                } else {
                    // The local terminal is chairman only when both halves of the pair match.
                    // Example: chairman (2, 5) with local (2, 5) gives the release label and focus
                    // icon, while local (2, 6) falls to the else branch.
                    if (v.getInt("chairman_mcu") == v.getInt("local_mcu") && v.getInt("chairman_ter") == v.getInt("local_ter")) {
                        set_chairman_tv.setText(MyApp.getString("Release chairman"));
                        chairman_iv.setBackgroundResource(R.mipmap.man_focus);
                        set_application_talk.setVisibility(View.GONE);
                    } else {
                        if (v.getInt("chairman_mcu") == 0 && v.getInt("chairman_ter") == 0){
                            set_application_talk.setVisibility(View.GONE);
                        }else {
                            set_application_talk.setVisibility(View.VISIBLE);
                        }
                        chairman_iv.setBackgroundResource(R.mipmap.man_default);
                        set_chairman_tv.setText(MyApp.getString("Apply chairman"));
                        set_application_talk.setVisibility(View.VISIBLE);
                    }

                    // Builds one bean per terminal, with speak and tag flags starting false.
                    // Example: with chairman_mcu 1, chairman_ter 3, vin_mcu 1, vin_ter 4, the
                    // entry (1, 3) gets chairman true and the entry (1, 4) gets broadcast true,
                    // while all others get false for both.
                    for (int i = 0; i < terList.length(); i++) {

                        JSONObject ter_info = terList.getJSONObject(i);
                        MeetingListBean bean = new MeetingListBean();
                        bean.setName(ter_info.getString("name"));
                        bean.setMcu(ter_info.getInt("mcu"));
                        bean.setTer(ter_info.getInt("ter"));
                        bean.setSpeak(false);
                        bean.setTag(false);

                        // These visibilities depend only on the chairman pair in v, so every
                        // iteration sets the same values.
                        if (v.getInt("chairman_mcu") == 0 && v.getInt("chairman_ter") == 0) {
                            set_application_talk.setVisibility(View.GONE);
                            set_force_broadcast.setVisibility(View.VISIBLE);
                        } else {
                            set_force_broadcast.setVisibility(View.GONE);
                        }

                        if (v.getInt("chairman_mcu") == ter_info.getInt("mcu") && v.getInt("chairman_ter") == ter_info.getInt("ter")) {
                            bean.setChairman(true);
                        } else {
                            bean.setChairman(false);
                        }

                        if (v.getInt("vin_mcu") == ter_info.getInt("mcu") && v.getInt("vin_ter") == ter_info.getInt("ter")) {
                            bean.setBroadcast(true);
                        } else {
                            bean.setBroadcast(false);
                        }
                        mList.add(bean);
                    }
                }

                // initData reads the chairman label set above, so it has to run after the label
                // has been written.
                initAdapter();

                initData();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the row visibility rule for the current chairman label: the apply text hides
     * videocast, remove-terminal, view and end-conference; any other text shows them. Unlike the
     * watcher, it leaves request-speaking alone.
     */
    protected void initData() {
        if (set_chairman_tv.getText().toString().equals(MyApp.getString("Apply chairman"))) {
            set_video_broadcast.setVisibility(View.GONE);
            set_chairman_hangup.setVisibility(View.GONE);
            set_choose_video.setVisibility(View.GONE);
            set_meeting_finish.setVisibility(View.GONE);
        } else {
            set_video_broadcast.setVisibility(View.VISIBLE);
            set_chairman_hangup.setVisibility(View.VISIBLE);
            set_choose_video.setVisibility(View.VISIBLE);
            set_meeting_finish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches one event JSON by its "e" name. A "remote" event carries the rate. Events with
     * service "confctrl" and a "v" object update the list, labels and toasts, and a "clear" event
     * ends the screen. Several independent if blocks can match the same "request" event, and each
     * one checks its own type and result pair.
     */
    private void initParse(String jsonObject) {

        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject);

            // Checked for any service. If the event has no "service" key, the getString below
            // throws and the JSONException handler stops the rest of the dispatch.
            if (jsonObject1.getString("e").equals("remote")) {

                JSONObject jsonObject2 = jsonObject1.getJSONObject("v");
                Message message = new Message();
                // The rate is boxed into message 11; doMsg turns it back into an int through its
                // string form.
                message.obj = jsonObject2.getInt("rate");
                message.what = 11;
                handler.sendMessage(message);
            }

            if (jsonObject1.getString("service").equals("confctrl")) {

                if (jsonObject1.has("v")) {

                    JSONObject v = jsonObject1.getJSONObject("v");

                    // Appends a row for the new terminal and notifies only the inserted position.
                    // Example: 3 rows before the add give notifyItemInserted(3) and a count label
                    // of "4/4" through message 2.
                    if (jsonObject1.getString("e").equals("terlist_added")) {
                        if (mList != null) {
                            MeetingListBean meetingListBean = new MeetingListBean();
                            meetingListBean.setChairman(false);
                            meetingListBean.setName(v.getString("name"));
                            meetingListBean.setMcu(v.getInt("mcu"));
                            meetingListBean.setTer(v.getInt("ter"));
                            mList.add(meetingListBean);
                            mAdapter.notifyItemInserted(mList.size() - 1);  //动态添加了一条数据

                            Message message = new Message();
                            message.what = 2;
                            message.obj = mList.size() + "";
                            handler.sendMessage(message);
                        }
                    } else if (jsonObject1.getString("e").equals("terlist_update")) {
                        if (mList != null) {
                            for (int i = 0; i < mList.size(); i++) {
                                if (v.getInt("mcu") == mList.get(i).getMcu() && v.getInt("ter") == mList.get(i).getTer()) {
                                    mList.get(i).setName(v.getString("name"));
                                    mAdapter.notifyItemChanged(i);  //动态更新了一条数据，更新这条数据的view

                                    Message message = new Message();
                                    message.what = 2;
                                    message.obj = mList.size() + "";
                                    handler.sendMessage(message);
                                }

                            }
                        }
                    } else if (jsonObject1.getString("e").equals("terlist_removed")) {
                        if (mList != null) {
                            for (int i = 0; i < mList.size(); i++) {
                                if (v.getInt("mcu") == mList.get(i).getMcu() && v.getInt("ter") == mList.get(i).getTer()) {
                                    mList.remove(i);
                                    mAdapter.notifyItemRemoved(i);  //动态移除了一条数据

                                    Message message = new Message();
                                    message.what = 2;
                                    message.obj = mList.size() + "";
                                    handler.sendMessage(message);
                                }
                            }
                        }
                    }

                    // Exactly the rows matching the (vin_mcu, vin_ter) pair get the broadcast
                    // flag; every other row is cleared, so at most one pair is marked per event.
                    if (jsonObject1.getString("e").equals("vin_update")) {        //哪个终端广播中
                        if (mList != null) {
                            for (int i = 0; i < mList.size(); i++) {
                                if (v.getInt("vin_mcu") == mList.get(i).getMcu() && v.getInt("vin_ter") == mList.get(i).getTer()) {
                                    mList.get(i).setBroadcast(true);
                                } else {
                                    mList.get(i).setBroadcast(false);
                                }
                            }
                            /*每次改变了数据，添加，删除，或修改，必须调用以下刷新*/
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    // A (0, 0) chairman pair resets the labels and icons to the no-chairman state.
                    // The loop then marks the matching row as chairman, clears the flag on all
                    // others, and sets the chairman label from whether the match is the local
                    // terminal. If no row matches, the label keeps its previous text.
                    if (jsonObject1.getString("e").equals("chairman_update")) {         //谁是主席
                        if (v.getInt("chairman_mcu") == 0 && v.getInt("chairman_ter") == 0) {
                            initText();
                            set_application_talk.setVisibility(View.GONE);
                            set_force_broadcast.setVisibility(View.VISIBLE);
                            chairman_iv.setBackgroundResource(R.mipmap.man_default);
                            handsup_iv.setBackgroundResource(R.mipmap.hand_default);
                        }
                        if (mList != null) {
                            for (int i = 0; i < mList.size(); i++) {
                                if (v.getInt("chairman_mcu") == mList.get(i).getMcu() && v.getInt("chairman_ter") == mList.get(i).getTer()) {
                                    set_force_broadcast.setVisibility(View.GONE);
                                    /*此判断为真，主席是自己*/
                                    if (local_mcu == v.getInt("chairman_mcu") && local_ter == v.getInt("chairman_ter")) {

                                        set_chairman_tv.setText(MyApp.getString("Release chairman"));
                                        chairman_iv.setBackgroundResource(R.mipmap.man_focus);
                                        set_application_talk.setVisibility(View.GONE);
                                    } else {    //主席是其他人
                                        if (v.getInt("chairman_mcu") == 0 && v.getInt("chairman_ter") == 0){
                                            set_application_talk.setVisibility(View.GONE);
                                        }else {
                                            set_application_talk.setVisibility(View.VISIBLE);
                                        }
                                        set_chairman_tv.setText(MyApp.getString("Apply chairman"));
                                        set_application_talk.setVisibility(View.VISIBLE);
                                        chairman_iv.setBackgroundResource(R.mipmap.man_default);
                                    }
                                    mList.get(i).setChairman(true);
                                } else {    //列表中，不是主席的人
                                    mList.get(i).setChairman(false);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Re-applies row visibility from whatever the chairman label now reads,
                        // since the loop may have changed it.
                        initData();
                    }

                    // Failed requests of any type are logged here; the specific blocks below react
                    // to some of them separately.
                    if (jsonObject1.getString("e").equals("request"))
                        if (v.getString("result").equals("fail")) {
                            Log.d(TAG, "request fail: " + v.getString("type"));
                        }

                    // Re-enables the videocast row and puts the adapter into or out of broadcast
                    // selection mode. Turning broadcast on hides the view and remove rows so that
                    // only one list mode is offered at a time.
                    if (jsonObject1.getString("e").equals("broading_update")){
                        set_video_broadcast.setEnabled(true);
                        if (v.getBoolean("is_broading")) {
                            set_video_broadcast_tv.setText(MyApp.getString("Stop videocast"));
                            set_choose_video.setVisibility(View.GONE);
                            set_chairman_hangup.setVisibility(View.GONE);
                            if (mList != null && mList.size() > 0) {
                                mAdapter.isVideoBroadcast(true);
                            }
                        } else {
                            set_video_broadcast_tv.setText(MyApp.getString("Start videocast"));
                            set_choose_video.setVisibility(View.VISIBLE);
                            set_chairman_hangup.setVisibility(View.VISIBLE);
                            if (mAdapter != null) {
                                mAdapter.isVideoBroadcast(false);
                                mAdapter.hideTag();
                            }
                        }
                    }

                    // Only a successful start shows a toast; stopping just resets the label so the
                    // next click requests a start again.
                    if (jsonObject1.getString("e").equals("forcebroading_update")) {
                        if (v.getBoolean("is_forcebroading")) {
                            set_force_broadcast_tv.setText(MyApp.getString("Stop broadcast"));
                            AlertDialogTip(MyApp.getString("Force to broadcast success"));
                        } else {
                            set_force_broadcast_tv.setText(MyApp.getString("Force to broadcast"));
                        }
                    }

                    // Mirrors broading_update for view mode: view mode hides videocast and remove,
                    // passes the local identity to the adapter, and leaving it clears the
                    // adapter's tags.
                    if (jsonObject1.getString("e").equals("viewing_update")) {
                        set_choose_video.setVisibility(View.VISIBLE);
                        if (v.getBoolean("is_viewing")) {
                            set_choose_video_tv.setText(MyApp.getString("Cancel view"));
                            set_video_broadcast.setVisibility(View.GONE);
                            set_chairman_hangup.setVisibility(View.GONE);
                            if (mList != null && mList.size() > 0) {
                                mAdapter.isVideoChoose(true, local_mcu, local_ter);
                            }
                        } else {
                            set_choose_video_tv.setText(MyApp.getString("One-key view"));
                            set_video_broadcast.setVisibility(View.VISIBLE);
                            set_chairman_hangup.setVisibility(View.VISIBLE);
                            if (mAdapter != null) {
                                mAdapter.isVideoChoose(false, local_mcu, local_ter);
                                mAdapter.hideTag();
                            }
                        }
                    }

                    // Chairman request outcomes are applied through Handler message 3, so the
                    // label text, and with it the watcher's row visibility, changes on a later
                    // main-loop pass. A refused apply also switches the adapter out of both
                    // selection modes.
                    if (jsonObject1.getString("e").equals("request")) {
                        if (v.getString("result").equals("true") && v.getString("type").equals("CCA")) {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = MyApp.getString("Release chairman");
                            handler.sendMessage(message);
                            AlertDialogTip(MyApp.getString("Apply chairman success"));
                        } else if (v.getString("result").equals("false") && v.getString("type").equals("CCA")) {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = MyApp.getString("Apply chairman");
                            handler.sendMessage(message);
                            mAdapter.isVideoChoose(false, local_mcu, local_ter);
                            mAdapter.isVideoBroadcast(false);
                            AlertDialogTip(MyApp.getString("Apply chairman failed"));
                        }

                        if (v.getString("result").equals("fail") && v.getString("type").equals("CLS")) {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = MyApp.getString("Release chairman");
                            handler.sendMessage(message);
                        }else if (v.getString("result").equals("true") && v.getString("type").equals("CLS")){
                            Message message = new Message();
                            message.what = 3;
                            message.obj = MyApp.getString("Apply chairman");
                            handler.sendMessage(message);
                        }
                    }

                    // Force-broadcast outcomes set the force-broadcast label through message 4. A
                    // successful start shows the stop text and a successful cancel shows the start
                    // text again.
                    if (jsonObject1.getString("e").equals("request")) {
                        if (v.getString("result").equals("true") && v.getString("type").equals("MCV")) {
                            Message message = new Message();
                            message.what = 4;
                            message.obj = MyApp.getString("Stop broadcast");
                            handler.sendMessage(message);
                        } else if (v.getString("result").equals("false") && v.getString("type").equals("MCV")) {
                            Message message = new Message();
                            message.what = 4;
                            message.obj = MyApp.getString("Force to broadcast");
                            handler.sendMessage(message);
                        }

                        if (v.getString("result").equals("true") && v.getString("type").equals("CANCEL-MCV")) {
                            Message message = new Message();
                            message.what = 4;
                            message.obj = MyApp.getString("Force to broadcast");
                            handler.sendMessage(message);
                        }else if (v.getString("result").equals("fail") && v.getString("type").equals("CANCEL-MCV")) {
                            Message message = new Message();
                            message.what = 4;
                            message.obj = MyApp.getString("Stop broadcast");
                            handler.sendMessage(message);
                            AlertDialogTip(MyApp.getString("Force to broadcast failed"));
                        }
                    }

                    // These two request types only produce a toast; labels are changed by the
                    // broading_update and viewing_update events.
                    if (jsonObject1.getString("e").equals("request")) {
                        if (v.getString("result").equals("true") && v.getString("type").equals("VCB")) {
                            AlertDialogTip(MyApp.getString("Videocast success"));
                        } else if (v.getString("result").equals("false") && v.getString("type").equals("VCB")) {
                            AlertDialogTip(MyApp.getString("Videocast failed"));
                        }
                    }

                    if (jsonObject1.getString("e").equals("request")) {
                        if (v.getString("result").equals("true") && v.getString("type").equals("VCS")) {
                            AlertDialogTip(MyApp.getString("One-key view success"));
                        } else if (v.getString("result").equals("false") && v.getString("type").equals("VCS")) {
                            AlertDialogTip(MyApp.getString("One-key view failed"));
                        }
                    }

                    // After a failed request of either type, the whole conference state is fetched
                    // again to resynchronise the screen.
                    if (jsonObject1.getString("e").equals("request") && v.getString("result").equals("fail") && (v.getString("type").equals("CCD") || v.getString("type").equals("CCK"))) {
                        initRequest();
                    }

                    // A refused speaking request drops the raised-hand icon back to its default
                    // image.
                    if (jsonObject1.getString("e").equals("request") && v.getString("result").equals("fail") && v.getString("type").equals("TIF")) {
                        handsup_iv.setBackgroundResource(R.mipmap.hand_default);
                        AlertDialogTip(MyApp.getString("Request speaking failed"));
                    }

                    // A hand-raise indication for a terminal in the list lights the hand icon and
                    // redraws that terminal's row.
                    if (jsonObject1.getString("e").equals("indication")) {
                        if (mList != null && v.getString("type").equals("TIF")) {
                            /*改变了手举动态，需操作对应的view*/
                            for (int i = 0; i < mList.size(); i++) {
                                if (v.getInt("mcu") == mList.get(i).getMcu() && v.getInt("ter") == mList.get(i).getTer()) {
                                    handsup_iv.setBackgroundResource(R.mipmap.hand_focus);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }

                }

                // Empties the list and adapter before closing the activity, so no stale rows
                // remain bound when the screen is torn down.
                if (jsonObject1.getString("e").equals("clear")) {
                    //清除列表中的数据
                    if (mAdapter != null) {
                        if (mList != null) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the chairman, videocast, view and remove labels to their idle texts; the chairman
     * label change also triggers the watcher's visibility rule.
     */
    private void initText() {
        set_chairman_tv.setText(MyApp.getString("Apply chairman"));
        set_video_broadcast_tv.setText(MyApp.getString("Start videocast"));
        set_choose_video_tv.setText(MyApp.getString("One-key view"));
        set_chairman_hangup_tv.setText(MyApp.getString("Remove terminal"));
    }

    /**
     * Writes the count as the list size on both sides of the slash, e.g. 5 terminals give "5/5"
     * and a null or empty list gives "0/0". It then binds a new adapter over mList with a vertical
     * linear layout, replacing any adapter from an earlier fetch.
     */
    private void initAdapter() {
        if (mList != null && mList.size() != 0) {
            mMeeting_num.setText(mList.size() + "/" + mList.size());
        } else {
            mMeeting_num.setText("0/0");
        }

        mAdapter = new MeetingListAdapter(this, mList);
        mRecycle.setAdapter(mAdapter);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Looks up all views, sets the fixed label texts and routes focus changes to this activity. It
     * also links focus between the back item and the chairman row so that up and down key
     * navigation moves between them.
     */
    protected void initView() {
        TextView meeting_title_tv = findViewById(R.id.meeting_title_tv);
        TextView ter_list = findViewById(R.id.ter_list);
        mRecycle = findViewById(R.id.meeting_control_rv);
        mMeeting_num = findViewById(R.id.meeting_num);
        packet_loss_tv = findViewById(R.id.packet_loss_tv);
        packet_loss_ll = findViewById(R.id.packet_loss_ll);

        set_chairman = findViewById(R.id.set_chairman);
        set_force_broadcast = findViewById(R.id.set_force_broadcast);
        set_video_broadcast = findViewById(R.id.set_video_broadcast);
        set_choose_video = findViewById(R.id.set_choose_video);
        set_application_talk = findViewById(R.id.set_application_talk);
        set_chairman_hangup = findViewById(R.id.set_chairman_hangup);
        set_meeting_finish = findViewById(R.id.set_meeting_finish);
        set_chairman_tv = findViewById(R.id.set_chairman_tv);
        set_force_broadcast_tv = findViewById(R.id.set_force_broadcast_tv);
        set_video_broadcast_tv = findViewById(R.id.set_video_broadcast_tv);
        set_choose_video_tv = findViewById(R.id.set_choose_video_tv);
        set_application_talk_tv = findViewById(R.id.set_application_talk_tv);
        set_chairman_hangup_tv = findViewById(R.id.set_chairman_hangup_tv);
        set_meeting_finish_tv = findViewById(R.id.set_meeting_finish_tv);
        back_tv = findViewById(R.id.back_tv);
        back_tv = findViewById(R.id.back_tv);

        chairman_iv = findViewById(R.id.chairman_iv);
        handsup_iv = findViewById(R.id.handsup_iv);

        meeting_title_tv.setText(MyApp.getString("Conference Control"));
        ter_list.setText(MyApp.getString("Terminal List"));
        set_meeting_finish_tv.setText(MyApp.getString("End conference"));
        set_application_talk_tv.setText(MyApp.getString("Request speaking"));
        set_chairman_hangup_tv.setText(MyApp.getString("Remove terminal"));
        back_tv.setText(MyApp.getString("Exit"));

        set_chairman.setOnFocusChangeListener(this);
        set_force_broadcast.setOnFocusChangeListener(this);
        set_video_broadcast.setOnFocusChangeListener(this);
        set_application_talk.setOnFocusChangeListener(this);
        set_chairman_hangup.setOnFocusChangeListener(this);
        set_meeting_finish.setOnFocusChangeListener(this);
        set_choose_video.setOnFocusChangeListener(this);
        findViewById(R.id.back).setOnFocusChangeListener(this);

        set_chairman.setNextFocusUpId(R.id.back);
        findViewById(R.id.back).setNextFocusDownId(R.id.set_chairman);

    }

    /**
     * Highlights the focused menu item by colouring its label and its companion indicator view
     * with text_focus. On blur it restores white text and the bg_left indicator colour. Views not
     * listed in the switch are ignored.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.back:
                if (hasFocus) {
                    back_tv.setTextColor(getResources().getColor(R.color.text_focus));
                    findViewById(R.id.back_view).setBackgroundColor(getResources().getColor(R.color.text_focus));
                } else {
                    back_tv.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.back_view).setBackgroundColor(getResources().getColor(R.color.bg_left));
                }
                break;
            case R.id.set_application_talk:
                if (hasFocus) {
                    set_application_talk_tv.setTextColor(getResources().getColor(R.color.text_focus));
                    findViewById(R.id.set_application_talk_view).setBackgroundColor(getResources().getColor(R.color.text_focus));
                } else {
                    set_application_talk_tv.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.set_application_talk_view).setBackgroundColor(getResources().getColor(R.color.bg_left));
                }
                break;
            case R.id.set_chairman:
                if (hasFocus) {
                    set_chairman_tv.setTextColor(getResources().getColor(R.color.text_focus));
                    findViewById(R.id.set_chairman_view).setBackgroundColor(getResources().getColor(R.color.text_focus));
                } else {
                    set_chairman_tv.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.set_chairman_view).setBackgroundColor(getResources().getColor(R.color.bg_left));
                }
                break;
            case R.id.set_chairman_hangup:
                if (hasFocus) {
                    set_chairman_hangup_tv.setTextColor(getResources().getColor(R.color.text_focus));
                    findViewById(R.id.set_chairman_hangup_view).setBackgroundColor(getResources().getColor(R.color.text_focus));
                } else {
                    set_chairman_hangup_tv.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.set_chairman_hangup_view).setBackgroundColor(getResources().getColor(R.color.bg_left));
                }
                break;
            case R.id.set_choose_video:
                if (hasFocus) {
                    set_choose_video_tv.setTextColor(getResources().getColor(R.color.text_focus));
                    findViewById(R.id.set_choose_video_view).setBackgroundColor(getResources().getColor(R.color.text_focus));
                } else {
                    set_choose_video_tv.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.set_choose_video_view).setBackgroundColor(getResources().getColor(R.color.bg_left));
                }
                break;
            case R.id.set_force_broadcast:
                if (hasFocus) {
                    set_force_broadcast_tv.setTextColor(getResources().getColor(R.color.text_focus));
                    findViewById(R.id.set_force_broadcast_view).setBackgroundColor(getResources().getColor(R.color.text_focus));
                } else {
                    set_force_broadcast_tv.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.set_force_broadcast_view).setBackgroundColor(getResources().getColor(R.color.bg_left));
                }
                break;
            case R.id.set_meeting_finish:
                if (hasFocus) {
                    set_meeting_finish_tv.setTextColor(getResources().getColor(R.color.text_focus));
                    findViewById(R.id.set_meeting_finish_view).setBackgroundColor(getResources().getColor(R.color.text_focus));
                } else {
                    set_meeting_finish_tv.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.set_meeting_finish_view).setBackgroundColor(getResources().getColor(R.color.bg_left));
                }
                break;
            case R.id.set_video_broadcast:
                if (hasFocus) {
                    set_video_broadcast_tv.setTextColor(getResources().getColor(R.color.text_focus));
                    findViewById(R.id.set_video_broadcast_view).setBackgroundColor(getResources().getColor(R.color.text_focus));
                } else {
                    set_video_broadcast_tv.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.set_video_broadcast_view).setBackgroundColor(getResources().getColor(R.color.bg_left));
                }
                break;
        }
    }

    /**
     * Last view passed to onClick; onKeyDown moves focus back to it when leaving a list mode.
     */
    private View oldView;

    /**
     * Decides the action from the clicked view's id and, for toggles, from the current label text.
     * Entering the remove, view or videocast mode swaps the menu panel for the item panel and
     * moves focus into the list, while leaving a mode restores the rows and clears the adapter's
     * tags.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.set_application_talk:
                MixUtils.getStrControlRequest("TIF","","");
                break;
            case R.id.set_chairman:
                // An apply attempt is blocked when any row is already chairman: the user gets a
                // toast with that chairman's name and no request is sent.
                if (set_chairman_tv.getText().toString().equals(MyApp.getString("Apply chairman"))) {       //申请主席
                    if (mList != null) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).isChairman()) {
                                AlertDialogTip(MyApp.getString("Chairman") + ":" + mList.get(i).getName());
                                return;
                            }
                        }
                    }
                    MixUtils.getStrControlRequest("CCA","","");
                } else {        //取消主席
                    // The label is flipped before the reply arrives; a request result event may
                    // later set it again through message 3.
                    set_chairman_tv.setText(MyApp.getString("Apply chairman"));
                    MixUtils.getStrControlRequest("CIS","","");
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.set_chairman_hangup:
                // Entering remove mode hands the local identity to the adapter only when there are
                // rows. The item panel is shown even when the list is empty.
                if (set_chairman_hangup_tv.getText().toString().equals(MyApp.getString("Remove terminal"))) {
                    findViewById(R.id.menu_list_ll).setVisibility(View.GONE);
                    findViewById(R.id.item_list_ll).setVisibility(View.VISIBLE);
                    set_chairman_hangup_tv.setText(MyApp.getString("Cancel remove terminal"));
                    set_video_broadcast.setVisibility(View.GONE);
                    set_choose_video.setVisibility(View.GONE);
                    if (mList != null && mList.size() > 0) {
                        mAdapter.isFinishMeet(true, local_mcu, local_ter);
                    }
                    mRecycle.requestFocusFromTouch();
                } else {
                    set_chairman_hangup_tv.setText(MyApp.getString("Remove terminal"));
                    set_video_broadcast.setVisibility(View.VISIBLE);
                    set_choose_video.setVisibility(View.VISIBLE);
                    if (mAdapter != null) {
                        mAdapter.isFinishMeet(false, local_mcu, local_ter);
                        mAdapter.hideTag();
                    }
                }
                break;
            case R.id.set_choose_video:
                // Entering view mode sends no request here; only leaving it sends the cancel
                // request.
                if (set_choose_video_tv.getText().toString().equals(MyApp.getString("One-key view"))) {
                    findViewById(R.id.menu_list_ll).setVisibility(View.GONE);
                    findViewById(R.id.item_list_ll).setVisibility(View.VISIBLE);
                    set_choose_video_tv.setText(MyApp.getString("Cancel view"));
                    set_video_broadcast.setVisibility(View.GONE);
                    set_chairman_hangup.setVisibility(View.GONE);
                    if (mList != null && mList.size() > 0) {
                        mAdapter.isVideoChoose(true, local_mcu, local_ter);
                    }
                    mRecycle.requestFocusFromTouch();
                } else {

                    set_choose_video_tv.setText(MyApp.getString("One-key view"));
                    set_video_broadcast.setVisibility(View.VISIBLE);
                    set_chairman_hangup.setVisibility(View.VISIBLE);
                    MixUtils.getStrControlRequest("CANCEL-VCS","","");
                    if (mAdapter != null) {
                        mAdapter.isVideoChoose(false, local_mcu, local_ter);
                        mAdapter.hideTag();
                    }
                }
                break;
            case R.id.set_force_broadcast:
                // The start text sends the start request and leaves the label for the reply event
                // to change; any other text sends the cancel request.
                if (set_force_broadcast_tv.getText().toString().equals(MyApp.getString("Force to broadcast"))) {
                    MixUtils.getStrControlRequest("MCV","","");
                } else {
                    MixUtils.getStrControlRequest("CANCEL-MCV","","");
                    set_force_broadcast_tv.setText(MyApp.getString("Stop broadcast"));
                }
                break;
            // Sends the end request; if it fails, initParse reloads the full state.
            case R.id.set_meeting_finish:
                MixUtils.getStrControlRequest("CCK","","");
                break;
            case R.id.set_video_broadcast:
                // Entering videocast mode sends no request here; leaving it sends the cancel
                // request and resets the adapter's broadcast mode and tags.
                if (set_video_broadcast_tv.getText().toString().equals(MyApp.getString("Start videocast"))) {
                    findViewById(R.id.menu_list_ll).setVisibility(View.GONE);
                    findViewById(R.id.item_list_ll).setVisibility(View.VISIBLE);
                    set_video_broadcast_tv.setText(MyApp.getString("Stop videocast"));
                    set_choose_video.setVisibility(View.GONE);
                    set_chairman_hangup.setVisibility(View.GONE);
                    if (mList != null && mList.size() > 0) {
                        mAdapter.isVideoBroadcast(true);
                    }
                    mRecycle.requestFocusFromTouch();
                } else {
                    set_video_broadcast_tv.setText(MyApp.getString("Start videocast"));
                    set_choose_video.setVisibility(View.VISIBLE);
                    set_chairman_hangup.setVisibility(View.VISIBLE);
                    MixUtils.getStrControlRequest("CANCEL-VCB","","");
                    if (mAdapter != null) {
                        mAdapter.isVideoBroadcast(false);
                        mAdapter.hideTag();
                    }
                }
                break;
        }

        // Recorded for every click, including back, so onKeyDown can restore focus to the item
        // that opened a list mode.
        oldView = view;
    }

    /**
     * Packages a code and string the same way initParse builds its Handler messages; the codes are
     * decoded in doMsg.
     */
    private void sendMsg(int what, String data) {
        Message message = new Message();
        message.what = what;
        message.obj = data;
        handler.sendMessage(message);
    }

    /**
     * Created with the no-argument constructor during activity construction, which happens on the
     * main thread, so messages are handled there on a later loop pass.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            doMsg(msg);
        }
    };

    /**
     * Applies a queued UI update by code: 2 writes the count as "n/n", 3 to 6 set the chairman,
     * force-broadcast, videocast and view labels, and 11 updates the packet-loss row. Any other
     * code is ignored.
     */
    private void doMsg(Message msg) {

        switch (msg.what) {
            case 2:
                mMeeting_num.setText(msg.obj.toString() + "/" + msg.obj.toString());
                break;
            case 3:
                set_chairman_tv.setText(msg.obj.toString());
                break;
            case 4:
                set_force_broadcast_tv.setText(msg.obj.toString());
                break;
            case 5:
                set_video_broadcast_tv.setText(msg.obj.toString());
                break;
            case 6:
                set_choose_video_tv.setText(msg.obj.toString());
                break;
            case 11:                        //丢包率
                getPacketLoss(Integer.parseInt(msg.obj.toString()));
                break;
        }
    }

    /**
     * Shows the loss row only for a non-zero rate, e.g. 7 gives "7%". A rate of 0 hides the row
     * while still writing "0%".
     */
    private void getPacketLoss(int packetLoss) {
        if (packetLoss != 0) {
            packet_loss_ll.setVisibility(View.VISIBLE);
            packet_loss_tv.setText(packetLoss + "%");
        } else {
            packet_loss_ll.setVisibility(View.GONE);
            packet_loss_tv.setText(packetLoss + "%");
        }
    }

    /**
     * Unregisters the event receiver so that no events reach this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mAdDownLoadReceiver);
    }

    /**
     * Pops an application-wide toast and, one second later on the calling thread's looper, hides
     * it if the toast utility reports that it may be removed.
     */
    private void AlertDialogTip(String str) {
        MyApp.toastUtil.popToast(str);
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                if (MyApp.toastUtil.isRemove()) {
                    MyApp.toastUtil.hideToast();
                }
            }
        }, 1000L);
    }

    /**
     * Back while the menu panel is hidden means a list mode is open: it restores the menu, hides
     * the item panel, refocuses the last clicked item and consumes the key. Otherwise back gets
     * default handling, which closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (findViewById(R.id.menu_list_ll).getVisibility() == View.GONE) {

                findViewById(R.id.menu_list_ll).setVisibility(View.VISIBLE);
                findViewById(R.id.item_list_ll).setVisibility(View.GONE);

                if (oldView != null) {

                    oldView.requestFocus();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
