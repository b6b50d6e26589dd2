/*
 * Plays a device's RTP/H.264 video stream in a SurfaceView and asks the device's HTTP API to start
 * or stop sending it. Starting creates a Player thread that consumes frames and a UDPDataSource
 * that produces them through an RTPParser. Both share the bounded queue mQueueDirty. It then posts
 * ip, port and transport=true to /api/v1/get/video/<name>/, and stopping tears both down and posts
 * transport=false. mIsPlaying ties the start button, the surface lifecycle and the request
 * callbacks together. Lost packets and codec I-frame requests both send a force-frame request, and
 * the first rendered frame hides the cover.
 */
package cn.com.garvozo.c9gui.ui.fragment.media;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.http.OnDisposeBeanListener;
import cn.com.garvozo.c9gui.ui.login.ethernet.EthernetMain;
import cn.com.garvozo.c9gui.ui.media.Player;
import cn.com.garvozo.c9gui.ui.media.VHDCallback;
import cn.com.garvozo.c9gui.utils.NatrueInterface;
import cn.com.garvozo.c9gui.utils.NetTool;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.gui.MyApp;

import com.zalmezo.guisdk.http.APIRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class RtpPlayerFragment extends Fragment implements IPlayer, SurfaceHolder.Callback,
        View.OnClickListener, RTPParser.OnLostPacketListener, VHDCallback<HashMap<String, Integer>>, IDataSource.OnEventListener {
    String TAG = this.getClass().getSimpleName();
    static final String TAG_PORT = "tag_port";
    static final String TAG_NAME = "tag_name";
    static final String TAG_TITLE = "tag_title";
    private int mPort; //端口号
    private String mName; // 名字
    /**
     * A string resource id, because it is passed to TextView.setText(int).
     */
    private int mTitleStr;

    /**
     * Intent to play. surfaceDestroyed stops the stream but keeps this true, so surfaceCreated
     * restarts it when the surface comes back.
     */
    private boolean mIsPlaying;
    private EthernetMain ethernetMain;
    private NatrueInterface mInterface; //ethernet
    /**
     * Stays null if reading the Ethernet properties throws, and the Ethernet IP is then sent as an
     * empty string.
     */
    private Map<String, String> mLinkProperties;

    private View mControlPanel;

    private SurfaceView mSurfaceView;
    private View mCover;
    private TextView mTitle;

    private View mBtnStart;

    protected IDataSource mDataSource;
    protected Player mPlayer;
    protected int defWidth = 1920;
    protected int defHeight = 1080;
    /**
     * 用于解码
     */
    protected LinkedBlockingQueue<FrameData> mQueueDirty;
    /**
     * Capacity of the frame queue between the data source and the player.
     */
    static final int BUFF_SIZE = 8;

    Handler mHandler; //发消息显示
    static final int CONTROL_PANNEL_DELAY = 5000;

    public static RtpPlayerFragment newInstance(String name, int title, int port) {
        Bundle args = new Bundle();
        args.putInt(TAG_PORT, port);
        args.putString(TAG_NAME, name);
        args.putInt(TAG_TITLE, title);
        RtpPlayerFragment fragment = new RtpPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mName = getArguments().getString(TAG_NAME);
            mPort = getArguments().getInt(TAG_PORT);
            mTitleStr = getArguments().getInt(TAG_TITLE);
        }

        // Created once per fragment and reused by every player and data source built in startPlay.
        mQueueDirty = new LinkedBlockingQueue<>(BUFF_SIZE);
        // Bound to the main looper, so callbacks from other threads can post UI changes through
        // it.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rtp_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //surface 空间 + 监听
        mSurfaceView = view.findViewById(R.id.surface_view);
        mSurfaceView.getHolder().addCallback(this);
        mSurfaceView.setOnClickListener(this);
        //标题
        mTitle = view.findViewById(R.id.tv_title);
        mTitle.setText(mTitleStr);

        mCover = view.findViewById(R.id.surface_cover);
        mCover.setOnClickListener(this);

        mControlPanel = view.findViewById(R.id.container_control);
        mBtnStart = view.findViewById(R.id.btn_start);
        mBtnStart.setOnClickListener(this);
        ethernetMain = new EthernetMain(getContext());

        //获取本地的ip地址
        try {
            mInterface = new NatrueInterface(getContext());
            mLinkProperties = mInterface.getEthernetLinkProperties();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        // Cancels a pending auto-hide so it does not run after the view is gone.
        mHandler.removeCallbacks(delayDismissControlPanelRunnable);
        super.onDestroyView();
        mSurfaceView.getHolder().removeCallback(this);
    }

    /**
     * 接口
     */

    @Override
    public void seek(int position) {
        //NOP
    }

    @Override
    public void start() {
        Log.i(TAG, "start: mIsPlaying>> " + mIsPlaying);
        // Ignores a repeated start while already playing.
        if (mIsPlaying) {
            return;
        }
        startStream();
    }

    @Override
    public void pause() {
        //NOP
    }

    @Override
    public void stop() {
        Log.i(TAG, "stop: mIsPlaying>> " + mIsPlaying);
        // Clears the flag before stopping so surface callbacks do not restart the stream.
        mIsPlaying = false;
        stopStream();
    }

    @Override
    public void release() {
        //NOP
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MediaLog.logd(TAG, "surfaceCreated() called with: holder = [", holder, "]");
        Log.i(TAG, "surfaceCreated: ");
        if (mIsPlaying) {
            startStream();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surfaceChanged: called with: holder = [" + holder + "], format = [" + format + "], width = [" + width + "], height = [" + height + "]");
        MediaLog.logd(TAG, "surfaceChanged() called with: holder = [", holder, "], format = [", format, "], width = [", width, "], height = [", height, "]");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "surfaceDestroyed: ");
        MediaLog.logd(TAG, "surfaceDestroyed() called with: holder = [", holder, "]");
        if (mIsPlaying) {
            stopStream();
        }
    }

    protected void startStream() {
        Log.i(TAG, "startStream: ");
        // The flag is set before the device replies. The failure callback clears it again through
        // resetState.
        mIsPlaying = true;
        startPlay();

        //发送消息
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

            String ip;
            // The local IP sent to the device depends on the connection mode: the Wi-Fi DHCP
            // address for Wi-Fi or Wi-Fi Direct, otherwise the Ethernet "ipAddress1" property.
            if (TextUtils.equals(Constants.CONNECT_MODE, "Wi-Fi") || TextUtils.equals(Constants.CONNECT_MODE, "WiFi-Direct")) {
                WifiManager wifi_service = (WifiManager) MyApp.getInstance().getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                DhcpInfo dhcpInfo = wifi_service.getDhcpInfo();
                ip = Formatter.formatIpAddress(dhcpInfo.ipAddress);
                Log.i(TAG, "startStream: ip = " + ip);
            } else {//ethernet
                if (mLinkProperties != null) {
                    ip = mLinkProperties.get("ipAddress1");
                    Log.i(TAG, "startStream: ip = " + ip);
                } else {
                    ip = "";
                }
            }
            jsonObject.put("ip", ip);

            jsonObject.put("port", mPort);
            // true asks the device to start sending to this ip and port.
            jsonObject.put("transport", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "startStream: " + APIRequest.getInstance().getIp() + "/api/v1/get/video/" + mName + "/ jsonObject>> " + jsonObject.toString());
        APIRequest.getInstance().RequestPOST("/api/v1/get/video/" + mName + "/", jsonObject, new OnDisposeBeanListener<VideoStreamEnableBean>() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                // The toast is shown for any non-empty message. Only this exact message keeps the
                // local player running, because the device is already sending.
                if (e.getMessage() != null && e.getMessage().length() > 0) {
                    if (isAdded())
                        Toast.makeText(getContext(), vTouchApp.getTranslation(e.getMessage()), Toast.LENGTH_SHORT).show();
                    // Don't stop preview if has started transmission
                    if (TextUtils.equals("Has started retranmission", e.getMessage())) {
                        Log.e(TAG, "onFailure: Ignore this msg!");
                        return;
                    }
                }
                // Any other failure, including an empty message, ends local playback and sets the
                // state back to stopped.
                resetState();
                stopPlay();

            }

            @Override
            public void onSuccess(VideoStreamEnableBean videoEnableBean) {
                Log.i(TAG, "onSuccess: " + videoEnableBean.toString());
                if (videoEnableBean.isStartSuccess()) {
                    if (isAdded())
                        Toast.makeText(getContext(), getString(R.string.mediapreview_tip_success), Toast.LENGTH_SHORT).show();
                } else {
                    // A failed start is routed to onFailure only when getV() is non-null.
                    // Otherwise nothing changes and the player keeps waiting.
                    if (videoEnableBean.getV() != null)
                        onFailure(new RuntimeException(videoEnableBean.getV().getRequest()));
                }
            }
        });
    }

    protected void stopStream() {
        Log.i(TAG, "stopStream: ");

        // Local playback is torn down at once, without waiting for the device to confirm.
        stopPlay();

        //发送消息
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Unlike startStream, the IP here comes from NetTool regardless of connection mode.
            jsonObject.put("ip", NetTool.getIpAddr(getContext(), false));
            jsonObject.put("port", mPort);
            jsonObject.put("transport", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequest.getInstance().RequestPOST("/api/v1/get/video/" + mName + "/", jsonObject, new OnDisposeBeanListener<VideoStreamEnableBean>() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "onFailure: ");
                MediaLog.logd(TAG, "stopStream onFailure() called with: e = [", e, "]");
            }

            @Override
            public void onSuccess(VideoStreamEnableBean videoEnableBean) {
                Log.i(TAG, "onSuccess: " + videoEnableBean.toString());
                MediaLog.logd(TAG, "stopStream onSuccess() called with: response = [", videoEnableBean, "]");
            }
        });
    }

    protected void startPlay() {
        // Reset so the cover is hidden again on the first frame of this new session.
        renderFrame = false;
        // The player takes frames from mQueueDirty and reports codec events back through call().
        mPlayer = new Player.Builder(defWidth, defHeight, mQueueDirty).setPlayerView(mSurfaceView).setVHDCallback(this, null).build();
        mPlayer.startThread();
        // The parser buffer uses the same default size as the player. This fragment receives
        // lost-packet and data-source events.
        mDataSource = new UDPDataSource(new RTPParser(defWidth, defHeight, this), null, mQueueDirty, mPort, mName, this);
        mDataSource.prepare();
        mDataSource.start();
        // Requests a key frame right away so decoding can start without waiting for a loss.
        onLostPacketCallback(0);
        hideControlPanel();

    }

    protected void stopPlay() {
        showCover();
        showControlPanel();
        // The data source is stopped before the player, so nothing new is queued for a stopped
        // player.
        if (mDataSource != null) {
            mDataSource.stop();
            mDataSource.release();
            mDataSource = null;
        }

        if (mPlayer != null) {
            mPlayer.stopThread();
            mPlayer = null;
        }

    }

    @Override
    public void onClick(View v) {
        // The start button toggles playback, and tapping the video or the cover shows the control
        // panel.
        switch (v.getId()) {
            case R.id.btn_start:
                if (!mIsPlaying) {
                    start();
                } else {
                    stop();
                }
                break;
            case R.id.surface_view:
            case R.id.surface_cover:
                showControlPanel();
                break;
        }
    }

    /**
     * 丢包提示
     */
    @Override
    public void onLostPacketCallback(int lostPacketNumYuv) {
        MediaLog.logw(TAG, "onLostPacketCallback() called with: lostPacketNumber = [", lostPacketNumYuv, "]");
        // The count is not used; every call, including a count of 0, sends a force-frame request.
        APIRequest.getInstance().RequestGetv2("/api/v1/force/frame/" + mName + "/", null);
    }

    protected void resetState() {
        mIsPlaying = false;
    }

    protected boolean renderFrame = false;

    @Override
    public void call(int action, HashMap<String, Integer> stringIntegerHashMap) {
        MediaLog.logd(TAG, "call() called with: action = [", action, "], stringIntegerHashMap = [", stringIntegerHashMap, "]");
        // I-frame request: request a new frame; first frame rendered: hide the cover
        switch (action) {
            case ACTION_CODEC_I_FRAME_REQUIRE:
                onLostPacketCallback(0);
                break;
            case ACTION_CODEC_RENDER_FRAME:
                // Only the first rendered frame of a session hides the cover; later frames return
                // here.
                if (renderFrame) {
                    break;
                }
                renderFrame = true;
                // The cover is changed through the main-looper Handler so the view update runs on
                // the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideCover();
                    }
                });
                break;
        }
    }

    void showCover() {
        if (mCover != null) {
            mCover.setVisibility(View.VISIBLE);
        }
    }

    void hideCover() {
        if (mCover != null) {
            mCover.setVisibility(View.GONE);
        }
    }

    void showControlPanel() {
        MediaLog.logd(TAG, "showControlPanel() called mIsPlaying: ", mIsPlaying);
        // While playing, each show restarts the 5-second auto-hide; when stopped, the panel stays
        // visible.
        if (mIsPlaying) {
            delayDismissControlPanel();
        } else {
            mHandler.removeCallbacks(delayDismissControlPanelRunnable);
        }
        mControlPanel.setVisibility(View.VISIBLE);
    }

    void hideControlPanel() {
        mControlPanel.setVisibility(View.INVISIBLE);
    }

    Runnable delayDismissControlPanelRunnable = new Runnable() {
        @Override
        public void run() {
            if (mControlPanel != null) {
                mControlPanel.setVisibility(View.INVISIBLE);
            }
        }
    };

    void delayDismissControlPanel() {
        // Removing first keeps a single pending hide, so repeated taps extend the delay instead of
        // stacking timers.
        mHandler.removeCallbacks(delayDismissControlPanelRunnable);
        mHandler.postDelayed(delayDismissControlPanelRunnable, CONTROL_PANNEL_DELAY);
    }

    @Override
    public void onEvent(int what, final String des) {
        MediaLog.logd(TAG, "onEvent() called with: what = [", what, "], des = [", des, "]");
        // Event -2 shows its text, marks playback stopped and stops the stream on the main thread.
        if (what == -2) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), des, Toast.LENGTH_SHORT).show();
                    mIsPlaying = false;
                    stopStream();
                }
            });

        }

    }


}
