/*
 * Shows one live video preview. Start builds a Player and a UDP data source that share a bounded
 * frame queue and the SurfaceView, then asks the server over HTTP to send the named stream to
 * VTOUCH_IP and mPort; stop tears both down and asks the server to stop. mIsPlaying gates start
 * and stop: it is set before the local pipeline starts and cleared on stop, on server failure or
 * on a -2 event. Surface lifecycle, button taps and a 3 s auto-hide timer on the main-looper
 * handler drive the cover, the control panel and the full-screen state, which is mirrored into
 * PlayViewModel per stream name.
 */
package cn.com.garvozo.gui.fragment.media;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.ui.fragment.media.FrameData;
import cn.com.garvozo.c9gui.ui.fragment.media.IDataSource;
import cn.com.garvozo.c9gui.ui.fragment.media.IPlayer;
import cn.com.garvozo.c9gui.ui.fragment.media.MediaLog;
import cn.com.garvozo.c9gui.ui.fragment.media.RTPParser;
import cn.com.garvozo.c9gui.ui.fragment.media.UDPDataSource;
import cn.com.garvozo.c9gui.ui.media.Player;
import cn.com.garvozo.c9gui.ui.media.VHDCallback;
import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.playviewmodel.PlayViewModel;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.request.common.OnDisposeBeanListener;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.ToastUtils;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaPreviewFragment extends Fragment implements IPlayer, SurfaceHolder.Callback,
        View.OnClickListener, RTPParser.OnLostPacketListener,
        VHDCallback<HashMap<String, Integer>>, IDataSource.OnEventListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate; a fragment made with the bare
     * constructor keeps mName null, mPort 0 and mTitleStr 0.
     */
    static final String TAG_PORT = "tag_port";
    static final String TAG_NAME = "tag_name";
    static final String TAG_TITLE = "tag_title";
    /**
     * Capacity of mQueueDirty, the queue handed to both the player and the UDP source, so at most
     * 8 frames can wait in it.
     */
    static final int BUFF_SIZE = 8;
    /**
     * Milliseconds the control panel stays up after a play action before
     * delayDismissControlPanelRunnable hides it.
     */
    static final int CONTROL_PANNEL_DELAY = 3000;//3秒之后隐藏
    String TAG = getClass().getSimpleName();
    private boolean mIsPlaying = false;
    protected IDataSource mDataSource;
    protected Player mPlayer;
    protected LinkedBlockingQueue<FrameData> mQueueDirty;
    /**
     * Default frame size passed to both the Player and the RTPParser in startPlay.
     */
    protected int defWidth = 1920;
    protected int defHeight = 1080;
    /**
     * Set on the first render callback (action 5) so the cover is hidden once per playback;
     * startPlay clears it.
     */
    protected boolean renderFrame = false;

    private SurfaceView mSurfaceView;
    private View mCover;
    private View mControlPanel;
    private ImageView mBtnStart;
    private TextView mTitle;
    private FrameLayout fragment_preview;
    private ImageView btn_full;

    private String mName;
    private int mPort;
    /**
     * A string resource id, not text, passed to TextView.setText(int).
     */
    private int mTitleStr;
    private boolean isFull = false;

    Handler mHandler;

    /**
     * Field initializers run when the fragment is constructed, so the view model comes from a
     * provider built on MyApp.getInstance() rather than on this fragment.
     */
    private final ViewModelProvider viewModelProvider = new ViewModelProvider(MyApp.getInstance());
    private final PlayViewModel playViewModel = viewModelProvider.get(PlayViewModel.class);

    public MediaPreviewFragment() {
    }

    /**
     * @param name  flow name
     * @param tName ui display name
     * @param port  udp listening port
     * @return MediaPreviewFragment
     */
    public static MediaPreviewFragment newInstance(String name, int tName, int port) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_PORT, port);
        bundle.putString(TAG_NAME, name);
        bundle.putInt(TAG_TITLE, tName);

        MediaPreviewFragment previewFragment = new MediaPreviewFragment();
        previewFragment.setArguments(bundle);
        return previewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mName = getArguments().getString(TAG_NAME);
            mPort = getArguments().getInt(TAG_PORT);
            mTitleStr = getArguments().getInt(TAG_TITLE);
        }
        // The queue and the handler exist before any view does, because startPlay and the panel
        // timer both rely on them.
        mQueueDirty = new LinkedBlockingQueue<>(BUFF_SIZE);
        mHandler  = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSurfaceView = view.findViewById(R.id.surface_view);
        // Registering the holder callback lets surfaceCreated and surfaceDestroyed drive playback;
        // onDestroyView unregisters it.
        mSurfaceView.getHolder().addCallback(this);
        mSurfaceView.setOnClickListener(this);

        mTitle = view.findViewById(R.id.tv_title);
        mTitle.setText(mTitleStr);

        mCover = view.findViewById(R.id.surface_cover);
        mCover.setOnClickListener(this);

        mControlPanel = view.findViewById(R.id.container_control);

        mBtnStart = view.findViewById(R.id.btn_start);
        mBtnStart.setOnClickListener(this);

        btn_full = view.findViewById(R.id.btn_full);
        btn_full.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Drops a pending auto-hide so it cannot fire after the views are gone.
        mHandler.removeCallbacks(delayDismissControlPanelRunnable);
        mSurfaceView.getHolder().removeCallback(this);
        super.onDestroyView();
    }

    @Override
    public void start() {
        Log.i(TAG, "start: mIsPlaying>> "+ mIsPlaying);
        // Repeated start calls are ignored while a stream is active; stop has the mirror guard, so
        // each start pairs with at most one stop.
        if (mIsPlaying) return;
        startStream();
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
        Log.i(TAG, "stop: mIsPlaying>> "+ mIsPlaying);
        if (!mIsPlaying) return;
        stopStream();
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(int time) {
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        Log.i(TAG, "surfaceCreated() called with: holder = [" + holder + "]");
        initImg();
        // startStream reruns only when mIsPlaying is still set, building a new Player on this
        // surface. After surfaceDestroyed the flag is cleared, so the user must press start again.
        if (mIsPlaying) {
            startStream();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surfaceChanged: called with: holder = [" + holder + "], format = [" + format + "], width = [" + width + "], height = [" + height + "]");

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        Log.i(TAG, "surfaceDestroyed: ");
        // Losing the surface ends both the local pipeline and the server stream, and the button
        // and panel switch to the stopped look.
        if (mIsPlaying) {
            stopStream();
            mBtnStart.setImageResource(R.mipmap.camera_pause);
            showControlPanel();
        }
    }

    Runnable delayDismissControlPanelRunnable = new Runnable() {
        @Override
        public void run() {
            if (mControlPanel != null) hideControlPanel();
        }
    };

    protected void startStream() {
        Log.i(TAG, "startStream: ");
        // The flag is raised before the request, so start is blocked while the server reply is
        // pending; a failure clears it again through resetState.
        mIsPlaying = true;

        // The local player and UDP listener start before the server is asked to send.
        startPlay();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The body tells the server where to send stream mName; stopStream sends the same ip
            // and port with transport false.
            jsonObject.put("ip", Constants.VTOUCH_IP);
            jsonObject.put("port", mPort);
            jsonObject.put("transport", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "startStream: jsonObject>> " + jsonObject.toString());
        CommonRequest.getInstance().CommonRequest(API.IP + "/api/v1/get/video/" + mName + "/", jsonObject, new OnDisposeBeanListener<VideoStreamEnableBean>() {

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();

                // A null or empty message skips every toast but still falls through to resetState
                // and stopPlay.
                if (e.getMessage() != null && e.getMessage().length() > 0) {
                    // This exact server text only shows a toast and returns before resetState.
                    // mIsPlaying and the local player therefore stay running. The known texts
                    // show no toast once the fragment has left its activity.
                    if (TextUtils.equals("Has started retranmission", e.getMessage())) {
                        if (isAdded())
                            ToastUtils.ToastError(getContext(), getString(R.string.mediapreview_tip_started));
                        Log.e(TAG, "onFailure: Ignore this msg!");
                        return;
                    }
                    if (TextUtils.equals("Recording of occupied resources", e.getMessage())) {
                        if (isAdded())
                            ToastUtils.ToastError(getContext(), getString(R.string.mediapreview_tip_occupied));
                    } else if (TextUtils.equals("fail", e.getMessage())) {
                        if (isAdded())
                            ToastUtils.ToastError(getContext(), getString(R.string.mediapreview_tip_fail));
                    } else {
                        // Any other text is shown as it is; unlike the branches above, this one
                        // has no isAdded check.
                        ToastUtils.ToastError(getContext(), e.getMessage());
                    }
                }
                // Only the local side is torn down; no stop request is sent to the server here.
                resetState();
                stopPlay();
            }

            @Override
            public void onSuccess(VideoStreamEnableBean response) {
                Log.i(TAG, "onSuccess: "+response.toString());
                MediaLog.logd(TAG, "startStream onSuccess() called with: response = [", response, "]");
                // Success needs request "success" and retransport "start". Otherwise a non-null V
                // goes into onFailure with its request text: for example, request "fail" gives the
                // fail toast, then resetState and stopPlay. A null V leaves playback running with
                // no message.
                if (response.isStartSuccess()) {
                    if (isAdded())
                        ToastUtils.ToastNormal(getContext(), getString(R.string.mediapreview_tip_success));
                } else {
                    if (response.getV() != null) {
                        onFailure(new RuntimeException(response.getV().getRequest()));
                    }
                }
            }
        });
    }

    protected void stopStream() {
        Log.i(TAG, "stopStream: ");
        // stopPlay runs before the request, so the local pipeline ends even if the server call
        // fails; failures here are only logged.
        mIsPlaying = false;
        stopPlay();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("ip", Constants.VTOUCH_IP);
            jsonObject.put("port", mPort);
            jsonObject.put("transport", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "startStream: jsonObject>> " + jsonObject.toString());
        CommonRequest.getInstance().CommonRequest(API.IP + "/api/v1/get/video/" + mName + "/", jsonObject, new OnDisposeBeanListener<VideoStreamEnableBean>() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "onFailure: ");
                MediaLog.logd(TAG, "stopStream onFailure() called with: e = [", e, "]");
            }

            @Override
            public void onSuccess(VideoStreamEnableBean response) {
                Log.i(TAG, "onSuccess: "+response.toString());
                MediaLog.logd(TAG, "stopStream onSuccess() called with: response = [", response, "]");
            }
        });
    }


    protected void startPlay() {
        // Cleared so that the first rendered frame of this playback hides the cover again through
        // call with action 5.
        renderFrame = false;
        // The Player and the UDPDataSource both receive mQueueDirty and the default size, which
        // links the RTP-parsing UDP source to the player thread drawing on mSurfaceView.
        mPlayer = new Player.Builder(defWidth, defHeight, mQueueDirty)
                .setPlayerView(mSurfaceView)
                .setVHDCallback(this, null)
                .build();
        mPlayer.startThread();
        //udp源
        mDataSource = new UDPDataSource(new RTPParser(defWidth, defHeight, this),
                null, mQueueDirty, mPort, mName, this);
        mDataSource.prepare();
        mDataSource.start();
        // Sends the force-frame request at once, the same request that packet loss and action 4
        // send.
        onLostPacketCallback(0);
    }

    protected void stopPlay() {
        // The cover goes up first. The null checks and the nulling make a second stopPlay do
        // nothing beyond showing the cover.
        showCover();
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
        int id = v.getId();
        if (id == R.id.btn_start) {
            // Icons follow the state after the tap: camera_play while streaming, camera_pause
            // while stopped. Stopping cancels the auto-hide so the panel stays up.
            if (!mIsPlaying) {
                Log.i(TAG, "onClick: btn_start --> start");
                mBtnStart.setImageResource(R.mipmap.camera_play);
                start();
                delayDismissControlPanel();
            } else {
                Log.i(TAG, "onClick: btn_start --> stop");
                mHandler.removeCallbacks(delayDismissControlPanelRunnable);
                mBtnStart.setImageResource(R.mipmap.camera_pause);
                stop();
                showControlPanel();
            }
        } else if (id == R.id.btn_full) {
            // Full screen only swaps the icon and Z order here and publishes the flag: the "near"
            // stream writes PlayFull0 and every other name writes PlayFull1, which initImg reads
            // back.
            isFull = !isFull;
            Log.i(TAG, "btn_full: isFull = " + isFull);
            if (!isFull) {
                btn_full.setImageResource(R.mipmap.icon_full);
                // setZOrderMediaOverlay(true) places this surface above other SurfaceViews in the
                // window; false returns it to the normal order.
                mSurfaceView.setZOrderMediaOverlay(false);
            } else {
                btn_full.setImageResource(R.mipmap.icon_small);
                mSurfaceView.setZOrderMediaOverlay(true);
            }
            if (TextUtils.equals(mName, "near")) {
                playViewModel.setPlayFull0(isFull);
            } else {
                playViewModel.setPlayFull1(isFull);
            }
        } else if (id == R.id.surface_view || id == R.id.surface_cover) {
            // A tap on the video always shows the panel; only while streaming is the panel
            // scheduled to hide again after 3 s.
            if (mIsPlaying) {
                Log.i(TAG, "surface_view | surface_cover: play");
                mBtnStart.setImageResource(R.mipmap.camera_play);
                showControlPanel();
                delayDismissControlPanel();
            } else {
                Log.i(TAG, "surface_view | surface_cover: pause");
                mBtnStart.setImageResource(R.mipmap.camera_pause);
                showControlPanel();
            }
        }
    }

    /**
     * 进入页面时设置显示 img
     */
    private void initImg() {
        if (TextUtils.equals(mName, "near")) {
            // getValue() is unboxed into a boolean, so the view model must hold a value for this
            // flag before the surface appears.
            if (!playViewModel.getPlayFull0().getValue()) {
                btn_full.setImageResource(R.mipmap.icon_full);
                mSurfaceView.setZOrderMediaOverlay(false);
            } else {
                btn_full.setImageResource(R.mipmap.icon_small);
                mSurfaceView.setZOrderMediaOverlay(true);
            }
        } else {
            if (!playViewModel.getPlayFull1().getValue()) {
                btn_full.setImageResource(R.mipmap.icon_full);
                mSurfaceView.setZOrderMediaOverlay(false);
            } else {
                btn_full.setImageResource(R.mipmap.icon_small);
                mSurfaceView.setZOrderMediaOverlay(true);
            }
        }
    }


    @Override
    public void onLostPacketCallback(int lostPacketNumber) {
        MediaLog.logw(TAG, "onLostPacketCallback() called with: lostPacketNumber = [", lostPacketNumber, "]");
        // Every loss report, whatever its count, sends one force-frame request for stream mName
        // with no body and no reply handling.
        CommonRequest.getInstance().CommonRequest(API.IP + "/api/v1/force/frame/" + mName + "/", null);
    }

    protected void resetState() {
        // Clears only the flag; callers pair it with stopPlay for the local pipeline.
        mIsPlaying = false;
    }

    void showCover() {
        if (mCover != null) mCover.setVisibility(View.VISIBLE);
    }

    void hideCover() {
        if (mCover != null) mCover.setVisibility(View.GONE);
    }

    void showControlPanel() {
        // Unlike the cover helpers, these use mControlPanel without a null check, so they must run
        // only while the view exists.
        mControlPanel.setVisibility(View.VISIBLE);
    }

    void hideControlPanel() {
        // INVISIBLE keeps the panel's layout space, unlike the GONE used for the cover.
        mControlPanel.setVisibility(View.INVISIBLE);
    }

    void delayDismissControlPanel() {
        // Removing first means each call restarts the 3 s window instead of stacking hides.
        mHandler.removeCallbacks(delayDismissControlPanelRunnable);
        mHandler.postDelayed(delayDismissControlPanelRunnable, CONTROL_PANNEL_DELAY);
    }

    @Override
    public void onEvent(int type, final String des) {
        MediaLog.logd(TAG, "onEvent() called with: what = [", type, "], des = [", des, "]");
        // Only event type -2 is handled. Its text is toasted and the stream is stopped in a
        // runnable posted through mHandler onto the main looper.
        if (type == -2) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), des, Toast.LENGTH_SHORT).show();

                    // 停止拉流
                    mIsPlaying = false;
                    stopStream();
                }
            });
        }
    }

    @Override
    public void call(int action, HashMap<String, Integer> stringIntegerHashMap) {
        MediaLog.logd(TAG, "call() called with: action = [", action, "], stringIntegerHashMap = [", stringIntegerHashMap, "]");
        // Action 4 sends the same force-frame request as packet loss. Action 5 hides the cover
        // once, on the first render after startPlay. Other actions are only logged.
        if (action == 4) {
            // 强制要求关键帧
            onLostPacketCallback(0);
        } else if (action == 5) {
            //开始渲染 取消显示
            if (renderFrame) return;
            renderFrame = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideCover();
                }
            });
        }
    }

}
