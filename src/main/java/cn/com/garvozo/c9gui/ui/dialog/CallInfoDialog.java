/*
 * Shows live media statistics for a call in a large centered dialog. On creation it inflates the
 * layout and binds one TextView per statistic and direction, then registers a callback with
 * HttpCommonRequest; the first id in the call list it delivers is stored in mId and passed to
 * APIRequest.getCallInfo. Each accepted reply is a list of key/value entries, and initText routes
 * each value into the view that matches its key. While the dialog is still showing, each reply
 * schedules the same query again one second later, so the numbers refresh about once per second.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseDialog;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.bean.call.GetCallInfoResponse;
import cn.com.garvozo.c9gui.bean.call.GetCallListBean;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.utils.DeviceInfoTool;
import cn.com.garvozo.c9gui.utils.Util;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallInfoDialog extends BaseDialog {
    private static final String TAG = "CallInfoDialog";
    private Context mContext;
    private View rootView;
    private LayoutInflater mInflater;
    /**
     * Each statistic has a Send view and a Receiver view; initText fills the first from
     * transmitted- keys and the second from received- keys.
     */
    private TextView mSendCrypto;
    private TextView mReceiverCrypto;
    private TextView mCrypto;
    private TextView mSendBandwidth;
    private TextView mReceiverBandwidth;
    private TextView mBandwidth;
    private TextView mAudioPro;
    private TextView mAudioSpeed;
    private TextView mVideoBandwidth;
    private TextView mMVideoSpeed;
    private TextView mMVideoPro;
    private TextView mSendMVideoRatio;
    private TextView mReceiverMVideoRatio;
    private TextView mMVideoRatio;
    private TextView mSendMVideoFrame;
    private TextView mReceiverMVideoFrame;
    private TextView mMVideoFrame;
    private TextView mFlowBandwidth;
    private TextView mFlowSpeed;
    private TextView mSendFlowPro;
    private TextView mReceiverFlowPro;
    private TextView mFlowPro;
    private TextView mSendFlowRatio;
    private TextView mReceiverFlowRatio;
    private TextView mFlowRatio;
    private TextView mSendFlowFrame;
    private TextView mReceiverFlowFrame;
    private TextView mFlowFrame;
    private TextView mShake;
    private TextView mPacketLoss;
    private TextView mSendAudioPro;
    private TextView mReceiverAudioPro;
    private TextView mSendAudioSpeed;
    private TextView mReceiverAudioSpeed;
    private TextView mSendMVideoPro;
    private TextView mReceiverMVideoPro;
    private TextView mSendMVideoBandwidth;
    private TextView mReceiverMVideoBandwidth;
    private TextView mSendMVideoSpeed;
    private TextView mReceiverMVideoSpeed;
    private TextView mSendFlowBandwidth;
    private TextView mReceiverFlowBandwidth;
    private TextView mSendFlowSpeed;
    private TextView mReceiverFlowSpeed;
    private TextView mSendShake;
    private TextView mReceiverShake;
    private TextView mSendPacketLoss;
    private TextView mReceiverPacketLoss;
    /**
     * Id of the call being queried. init sets it from the first list entry, and every delayed
     * re-query reads it again.
     */
    private String mId = "";
    /**
     * Call entries parsed from the latest list delivery. The list is cleared and refilled on each
     * delivery, and only its first entry is used.
     */
    private List<HangUpInfoBean> bList = new ArrayList<>();
    private TextView mTerminalName;

    /**
     * The inflater is kept so that initView can build the layout in onCreate.
     */
    public CallInfoDialog(Context context) {
        super(context, R.style.dialogs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the request is issued, so that initText never writes to a null
        // field when a reply arrives.
        initView();
        getCallListRequest();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v, int id) {

    }

    private void initView() {
        // The view is inflated with a null parent, so its size comes from the window attributes
        // set at the end of this method.
        rootView = mInflater.inflate(R.layout.dialog_callinfo_text, null);
        TextView call_info_Terminal = rootView.findViewById(R.id.call_info_terminal);
        TextView ter_send = rootView.findViewById(R.id.ter_send);
        TextView ter_receive = rootView.findViewById(R.id.ter_receive);
        mTerminalName = rootView.findViewById(R.id.tv_terminal_name);
        mSendCrypto = rootView.findViewById(R.id.crypto_secured_send);
        mReceiverCrypto = rootView.findViewById(R.id.crypto_secured_receiver);
        mCrypto = rootView.findViewById(R.id.crypto_secured_send_tv);
        mBandwidth = rootView.findViewById(R.id.call_bandwidth_send_tv);
        mSendBandwidth = rootView.findViewById(R.id.call_bandwidth_send);
        mReceiverBandwidth = rootView.findViewById(R.id.call_bandwidth_receiver);
        mAudioPro = rootView.findViewById(R.id.audio_pro_send_tv);
        mSendAudioPro = rootView.findViewById(R.id.audio_pro_send);
        mReceiverAudioPro = rootView.findViewById(R.id.audio_pro_receiver);
        mAudioSpeed = rootView.findViewById(R.id.audio_speed_send_tv);
        mSendAudioSpeed = rootView.findViewById(R.id.audio_speed_send);
        mReceiverAudioSpeed = rootView.findViewById(R.id.audio_speed_receiver);
        mVideoBandwidth = rootView.findViewById(R.id.main_video_bandwidth_send_tv);
        mSendMVideoBandwidth = rootView.findViewById(R.id.main_video_bandwidth_send);
        mReceiverMVideoBandwidth = rootView.findViewById(R.id.main_video_bandwidth_receiver);
        mMVideoSpeed = rootView.findViewById(R.id.main_video_speed_send_tv);
        mSendMVideoSpeed = rootView.findViewById(R.id.main_video_speed_send);
        mReceiverMVideoSpeed = rootView.findViewById(R.id.main_video_speed_receiver);
        mMVideoPro = rootView.findViewById(R.id.main_video_pro_send_tv);
        mSendMVideoPro = rootView.findViewById(R.id.main_video_pro_send);
        mReceiverMVideoPro = rootView.findViewById(R.id.main_video_pro_receiver);
        mMVideoRatio = rootView.findViewById(R.id.main_video_ratio_send_tv);
        mSendMVideoRatio = rootView.findViewById(R.id.main_video_ratio_send);
        mReceiverMVideoRatio = rootView.findViewById(R.id.main_video_ratio_receiver);
        mMVideoFrame = rootView.findViewById(R.id.main_video_frame_send_tv);
        mSendMVideoFrame = rootView.findViewById(R.id.main_video_frame_send);
        mReceiverMVideoFrame = rootView.findViewById(R.id.main_video_frame_receiver);
        mFlowBandwidth = rootView.findViewById(R.id.flow_bandwidth_send_tv);
        mSendFlowBandwidth = rootView.findViewById(R.id.flow_bandwidth_send);
        mReceiverFlowBandwidth = rootView.findViewById(R.id.flow_bandwidth_receiver);
        mFlowSpeed = rootView.findViewById(R.id.flow_speed_send_tv);
        mSendFlowSpeed = rootView.findViewById(R.id.flow_speed_send);
        mReceiverFlowSpeed = rootView.findViewById(R.id.flow_speed_receiver);
        mFlowPro = rootView.findViewById(R.id.flow_pro_send_tv);
        mSendFlowPro = rootView.findViewById(R.id.flow_pro_send);
        mReceiverFlowPro = rootView.findViewById(R.id.flow_pro_receiver);
        mFlowRatio = rootView.findViewById(R.id.flow_ratio_send_tv);
        mSendFlowRatio = rootView.findViewById(R.id.flow_ratio_send);
        mReceiverFlowRatio = rootView.findViewById(R.id.flow_ratio_receiver);
        mFlowFrame = rootView.findViewById(R.id.flow_frame_send_tv);
        mSendFlowFrame = rootView.findViewById(R.id.flow_frame_send);
        mReceiverFlowFrame = rootView.findViewById(R.id.flow_frame_receiver);
        mShake = rootView.findViewById(R.id.shake_send_tv);
        mSendShake = rootView.findViewById(R.id.shake_send);
        mReceiverShake = rootView.findViewById(R.id.shake_receiver);
        mPacketLoss = rootView.findViewById(R.id.packet_loss_send_tv);
        mSendPacketLoss = rootView.findViewById(R.id.packet_loss_send);
        mReceiverPacketLoss = rootView.findViewById(R.id.packet_loss_receiver);

        // Touches on the root view go to this dialog's own listener, which it inherits from
        // BaseDialog.
        rootView.setOnTouchListener(this);
        setContentView(rootView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Each side of the dialog is 80% of a screen dimension. The local DeviceHeight holds the
        // getDeviceWidth value and feeds lp.width, and DeviceWidth holds getDeviceHeight and feeds
        // lp.height. On a 1920x1080 screen this gives 1536x864.
        int DeviceHeight = DeviceInfoTool.getDeviceWidth(getContext());
        int DeviceWidth = DeviceInfoTool.getDeviceHeight(getContext());


        lp.width = (int) (DeviceHeight * 0.8);
        lp.height = (int) (DeviceWidth * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }


    /**
     * Fetches the statistics for one call id and renders them. Each reply that passes
     * Util.isEquals posts the next query one second later, as long as the dialog is still showing
     * at that moment. A reply that fails the check, or a call to onFailure, posts nothing, so
     * either one ends the polling.
     */
    public void QueryConnectInfo(String id) {
        APIRequest.getInstance().getCallInfo(id, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                Log.i(TAG, "onSuccess: " + responseObj.toString());
                boolean equals = Util.isEquals(responseObj);
                if (equals) {
                    GetCallInfoResponse bean = JsonUtil.json2Bean(responseObj.toString(), GetCallInfoResponse.class);
                    // If the bean is null or the list is empty, rendering is skipped, but the poll
                    // is still rescheduled below.
                    if (bean != null && bean.v.size() != 0) {
                        for (int i = 0; i < bean.v.size(); i++) {
                            List<GetCallListBean> getCallList = bean.v;
                            // Entries are applied in list order. If a key appeared twice, the
                            // later value would stay on screen.
                            initText(i, getCallList);
                        }
                    }
                    if (CallInfoDialog.this.isShowing()) {
                        // Handler() binds to the looper of the thread that runs this callback, so
                        // that thread must have one. The 1000 ms delay sets the refresh rate.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reads mId when the timer fires, not the id that this call
                                // received.
                                QueryConnectInfo(mId);
                            }
                        }, 1000);
                    }

                }
            }

            @Override
            public void onFailure(Exception reasonObj) {

            }
        });
    }


    /**
     * Registers a callback with the shared HttpCommonRequest. Each object it hands over that
     * passes Util.isEquals goes to init, which starts the statistics query.
     */
    public void getCallListRequest() {
        HttpCommonRequest.getInstance().callBackListener(new HttpCommonRequest.OnDataListener() {
            @Override
            public void onDataJsonObject(JSONObject object) {
                boolean equals = Util.isEquals(object);
                if (equals) {
                    init(object);
                }
            }
        });

    }

    /**
     * Parses the call list from the array under "v"; each element needs string fields "id" and
     * "name". A missing key, or a "v" that is not an array, throws JSONException. The exception is
     * printed and no query starts. Because the list is cleared first, a failure partway through
     * leaves only the entries read before it.
     */
    private void init(JSONObject object) {
        boolean equals = Util.isEquals(object);
        if (equals) {
            try {
                JSONArray jsonArray = object.getJSONArray("v");
                if (bList != null) {
                    bList.clear();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HangUpInfoBean callListBean = new HangUpInfoBean();
                    callListBean.setId(jsonObject.getString("id"));
                    callListBean.setName(jsonObject.getString("name"));
                    bList.add(callListBean);
                }
                // No active call: nothing to query
                if (bList.isEmpty()) {
                    return;
                }
                // Only the first call is queried. For example, entries with ids "7" and "9" give
                // mId "7".
                mId = bList.get(0).getId();
                QueryConnectInfo(mId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Routes entry i to a single view by its exact key string. A key that matches no branch is
     * ignored and leaves every view unchanged. The key must be non-null, because equals is called
     * on it. The -bandwidth keys fill the speed views and the -callbiteRate keys fill the
     * bandwidth views.
     */
    private void initText(int i, List<GetCallListBean> mGetCallList) {
        if (mGetCallList.get(i).getK().equals("transmitted-media-is-crypto-secured")) {
            mSendCrypto.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-media-is-crypto-secured")) {
            mReceiverCrypto.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-audio-bandwidth")) {
            mSendAudioSpeed.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-audio-bandwidth")) {
            mReceiverAudioSpeed.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-audio-codec")) {
            mSendAudioPro.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-audio-codec")) {
            mReceiverAudioPro.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-callbiteRate")) {
            // The overall call-rate keys fill the top bandwidth row, apart from the per-media
            // rows.
            mSendBandwidth.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-callbiteRate")) {
            mReceiverBandwidth.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-video-callbiteRate")) {
            /*视频带宽*/
            mSendMVideoBandwidth.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-video-callbiteRate")) {
            // The video-callbiteRate keys fill the main-video bandwidth row. The plain
            // video-bandwidth keys below fill the main-video speed row.
            mReceiverMVideoBandwidth.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-video-bandwidth")) {
            /*视频速度*/
            mSendMVideoSpeed.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-video-bandwidth")) {
            mReceiverMVideoSpeed.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-video-codec")) {
            mSendMVideoPro.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-video-codec")) {
            mReceiverMVideoPro.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-video-resolution")) {
            /*分辨率*/
            mSendMVideoRatio.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-video-resolution")) {
            mReceiverMVideoRatio.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-fps")) {
            /*帧率*/
            mSendMVideoFrame.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-fps")) {
            mReceiverMVideoFrame.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-assi-callbiteRate")) {
            /*辅流带宽*/
            mSendFlowBandwidth.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-assi-callbiteRate")) {
            mReceiverFlowBandwidth.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-assi-video-bandwidth")) {
            /*辅流速度*/
            mSendFlowSpeed.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-assi-video-bandwidth")) {
            mReceiverFlowSpeed.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-assi-video-codec")) {
            mSendFlowPro.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-assi-video-codec")) {
            mReceiverFlowPro.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-assi-video-resolution")) {
            /*辅流分辨率*/
            mSendFlowRatio.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-assi-video-resolution")) {
            mReceiverFlowRatio.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-assi-fps")) {
            /*辅流帧率*/
            mSendFlowFrame.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-assi-fps")) {
            mReceiverFlowFrame.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("transmitted-jitter")) {
            /*抖动*/
            mSendShake.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("received-jitter")) {
            mReceiverShake.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("remote-lost-packets")) {
            /*丢包率*/
            mSendPacketLoss.setText(mGetCallList.get(i).getV());
        } else if (mGetCallList.get(i).getK().equals("lost-packets")) {
            mReceiverPacketLoss.setText(mGetCallList.get(i).getV());
        }
    }
}
