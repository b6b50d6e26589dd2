/*
 * Shows a live video preview for one named source, received over UDP on one port, with start/stop,
 * full-screen toggling and an auto-hiding control panel. startStream builds a Player and a
 * UDPDataSource and asks the server over CommonRequest to begin sending to Constants.VTOUCH_IP on
 * mPort; stopStream tears both down and asks it to stop. Player and data source get the same
 * bounded mQueueDirty. Callbacks from the parser, data source and player feed back in: packet loss
 * requests a forced frame, the first rendered frame hides the cover, and a -2 event stops the
 * stream on the main thread. Full-screen state lives in PlayViewModel and global live data, keyed
 * on whether mName is "near".
 */
package cn.com.garvozo.c9gui.ui.conference;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentMediaPreviewBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.request.common.OnDisposeBeanListener;
import cn.com.garvozo.c9gui.legacy.request.common.OnDisposeDataListener;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.fragment.media.FrameData;
import cn.com.garvozo.c9gui.ui.fragment.media.IDataSource;
import cn.com.garvozo.c9gui.ui.fragment.media.IPlayer;
import cn.com.garvozo.c9gui.ui.fragment.media.MediaLog;
import cn.com.garvozo.gui.activity.playviewmodel.PlayViewModel;
import cn.com.garvozo.c9gui.ui.media.Player;
import cn.com.garvozo.c9gui.ui.media.RTPParser;
import cn.com.garvozo.c9gui.ui.media.UDPDataSource;
import cn.com.garvozo.c9gui.ui.media.VHDCallback;
import cn.com.garvozo.c9gui.ui.media.VideoStreamEnableBean;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMediaPreview extends BaseFragment<FragmentMediaPreviewBinding>
        implements IPlayer, SurfaceHolder.Callback, View.OnClickListener, RTPParser.OnLostPacketListener, VHDCallback<HashMap<String, Integer>>, IDataSource.OnEventListener {
    /**
     * Built from the runtime class, so a subclass logs under its own name; the logger in the
     * constructor uses it, which works because field initializers run before the constructor body.
     */
    String TAG = this.getClass().getSimpleName();
    static final String TAG_NAME = "tag_name";
    static final String TAG_PORT = "tag_port";
    static final String TAG_TITLE = "tag_title";
    /**
     * Capacity of mQueueDirty, in FrameData entries.
     */
    static final int BUFF_SIZE = 20;
    /**
     * Time in milliseconds before delayDismissControlPanel hides the controls.
     */
    static final int CONTROL_PANNEL_DELAY = 3000; // ms

    /**
     * Set true at the start of startStream and cleared by stopStream, resetState and a -2 event;
     * start, stop, the button and surface callbacks all branch on it.
     */
    private boolean mIsPlaying;
    private String mName;
    private int mPort;
    /**
     * A string resource id, not text: onViewCreated passes it to setText(int).
     */
    private int mTitleStr;
    /**
     * Bound to the main looper so work posted from playback or network threads can touch views.
     */
    Handler mHandler;

    private final Logger logger;
    private final ViewModelProvider viewModelProvider;
    /**
     * Obtained from a provider owned by MyApp.get() rather than by this fragment, so the
     * full-screen flags read in initImg are not tied to this fragment instance.
     */
    private final PlayViewModel playViewModel;

    /**
     * Live
     */
    protected Player mPlayer;
    /**
     * The same width and height go to both the Player builder and the RTPParser in startPlay.
     */
    protected int defWidth = 1920;
    protected int defHeight = 1080;
    protected IDataSource mDataSource;
    /**
     * Reset in startPlay and set on the first action-5 callback, so the cover is hidden once per
     * playback session.
     */
    protected boolean renderFrame = false;
    protected LinkedBlockingQueue<FrameData> mQueueDirty;


    /**
     * The logger and view model are set up here; the arguments from newInstance are not read until
     * onCreate.
     */
    public FragmentMediaPreview() {
        logger = Logger.getLogger(TAG);
        viewModelProvider = new ViewModelProvider(MyApp.get());
        playViewModel = viewModelProvider.get(PlayViewModel.class);
    }

    /**
     * The port is where UDPDataSource listens and also what is sent to the server; name selects
     * the API path and the "near" branches.
     */
    public static FragmentMediaPreview newInstance(String name, int titleStrId, int port) {
        Bundle args = new Bundle();
        args.putInt(TAG_PORT, port);
        args.putString(TAG_NAME, name);
        args.putInt(TAG_TITLE, titleStrId);
        FragmentMediaPreview fragment = new FragmentMediaPreview();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.info("onCreate: ");
        if (getArguments() != null) {
            mName = getArguments().getString(TAG_NAME);
            mPort = getArguments().getInt(TAG_PORT);
            mTitleStr = getArguments().getInt(TAG_TITLE);
        }

        // Created once per onCreate and reused by every start/stop cycle, so one queue serves each
        // new Player and data source pair.
        mQueueDirty = new LinkedBlockingQueue<>(BUFF_SIZE);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logger.info("onViewCreated: ");
        // Registering here lets surfaceCreated restore the full-screen look and surfaceDestroyed
        // stop an active stream.
        binding.surfaceView.getHolder().addCallback(this);
        binding.surfaceView.setOnClickListener(this);
        binding.tvTitle.setText(mTitleStr);
        binding.surfaceCover.setOnClickListener(this);
        binding.btnStart.setOnClickListener(this);
        binding.btnFull.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // The pending auto-hide is removed so hideControlPanel cannot run against this view after
        // it is torn down.
        mHandler.removeCallbacks(delayDismissControlPanelRunnable);
        binding.surfaceView.getHolder().removeCallback(this);
        super.onDestroyView();
        logger.error("onDestroyView: ");
    }

    @Override
    public void start() {
        logger.info("start: mIsPlaying>> " + mIsPlaying);
        // Guards against a second session: startStream would otherwise build another Player and
        // data source on the same port.
        if (mIsPlaying) {
            return;
        }
        startStream();
    }

    @Override
    public void stop() {
        logger.info("stop: mIsPlaying>>" + mIsPlaying);
        if (!mIsPlaying) {
            return;
        }

        stopStream();
    }

    @Override
    public void pause() {

    }

    @Override
    public void release() {

    }

    @Override
    public void seek(int timeInMillis) {

    }

    // ---------------------------------------------------------------------------------------------
    // surface

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // initImg reapplies the full-screen icon and Z order from PlayViewModel each time the
        // surface is recreated.
        logger.info("surfaceCreated() called with: holder = [" + holder + "]");
        // surface 创建
        initImg();
        if (mIsPlaying) {
            startStream();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        logger.info("surfaceChanged: called with: holder = [" + holder + "], format = [" + format + "], width = [" + width + "], height = [" + height + "]");

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        logger.info("surfaceDestroyed: ");
        // surface 销毁
        if (mIsPlaying) {
            // The player renders into this surface, so playback and server transport stop with it;
            // the pause icon and visible panel let the user start again.
            stopStream();
            binding.btnStart.setImageResource(R.mipmap.camera_pause);
            showControlPanel();
        }
    }


    // ---------------------------------------------------------------------------------------------
    // 推流相关
    protected void startStream() {
        // The flag and local playback are set up before the server replies; a failure reply later
        // undoes both. Example: mName "near", mPort 5004 sends {"ip": VTOUCH_IP, "port": 5004,
        // "transport": true} to "/api/v1/get/video/near/".
        logger.info("startStream: ");
        mIsPlaying = true;
        startPlay();
        CommonRequest commonRequest = CommonRequest.getInstance();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("ip", Constants.VTOUCH_IP);
            jsonObject.put("port", mPort);
            jsonObject.put("transport", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        logger.info("startStream: jsonObject>> " + jsonObject);
        commonRequest.commonRequest("/api/v1/get/video/" + mName + "/", jsonObject, new OnDisposeBeanListener<VideoStreamEnableBean>() {

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                logger.error("start stream fail:" + e);
                // A null or empty message shows no toast, nor does a known text once the fragment
                // has left its activity, but state is still reset and playback stopped below.
                if (e.getMessage() != null && e.getMessage().length() > 0) {
                    // The server is already sending, so after the toast this returns early:
                    // mIsPlaying stays true and the local player keeps running.
                    if (TextUtils.equals("Has started retranmission", e.getMessage())) {
                        if (isAdded())
                            ToastUtils.ToastError(getString(R.string.mediapreview_tip_started));
                        logger.error("onFailure: Ignore this msg!");
                        return;
                    } else if (TextUtils.equals("Recording of occupied resources", e.getMessage())) {
                        if (isAdded())
                            ToastUtils.ToastError(getString(R.string.mediapreview_tip_occupied));
                    } else if (TextUtils.equals("fail", e.getMessage())) {
                        if (isAdded())
                            ToastUtils.ToastError(getString(R.string.mediapreview_tip_fail));
                    } else {
                        // An unrecognised message is shown as is, and state is reset below like
                        // the other known failures.
                        ToastUtils.ToastError(e.getMessage());
                    }
                }
                resetState();
                stopPlay();
            }

            @Override
            public void onSuccess(VideoStreamEnableBean responseData) {
                logger.info("onSuccess: " + responseData);
                MediaLog.logd(TAG, "startStream onSuccess() called with: response = [", responseData, "]");
                // On success only a toast is shown. A refused start with a non-null V body is
                // turned into an exception with its request text and passed through onFailure, so
                // the same message matching applies; if V is null nothing is done and playback
                // keeps running.
                if (responseData.isStartSuccess()) {
                    if (isAdded())
                        ToastUtils.ToastNormal(getString(R.string.mediapreview_tip_success));
                } else if (responseData.getV() != null) {
                    onFailure(new RuntimeException(responseData.getV().getRequest()));
                }
            }

        });
    }

    /**
     * Mirrors startStream with "transport": false, but local state is cleared first and the reply
     * is only logged, so a failed stop request leaves the client already stopped.
     */
    protected void stopStream() {
        logger.info("stopStream: ");
        mIsPlaying = false;
        stopPlay();
        CommonRequest commonRequest = CommonRequest.getInstance();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("ip", Constants.VTOUCH_IP);
            jsonObject.put("port", mPort);
            jsonObject.put("transport", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        logger.info("startStream: jsonObject>> " + jsonObject);
        commonRequest.commonRequest("/api/v1/get/video/" + mName + "/", jsonObject, new OnDisposeBeanListener<VideoStreamEnableBean>() {

            @Override
            public void onFailure(Exception e) {
                logger.info("onFailure: ");
                MediaLog.logd(TAG, "stopStream onFailure() called with: e = [", e, "]");
            }

            @Override
            public void onSuccess(VideoStreamEnableBean responseData) {
                logger.info("onSuccess: " + responseData);
                MediaLog.logd(TAG, "stopStream onSuccess() called with: response = [", responseData, "]");
            }

        });
    }

    /**
     * The player thread starts before the data source so frames have a consumer; the closing
     * onLostPacketCallback(0) asks the server for a forced frame so decoding can begin promptly.
     */
    protected void startPlay() {
        renderFrame = false;
        mPlayer = new Player.Builder(defWidth, defHeight, mQueueDirty).setPlayerView(binding.surfaceView).setVHDCallback(this, null).build();
        mPlayer.setName(mName);
        mPlayer.startThread();
        // This fragment is both the parser's lost-packet listener and the source's event listener.
        mDataSource = new UDPDataSource(new RTPParser(defWidth, defHeight, this), null, mQueueDirty, mPort, mName, this);
        mDataSource.prepare();
        mDataSource.start();
        onLostPacketCallback(0);
    }

    protected void stopPlay() {
        // The cover goes up first so the last frame is hidden; the null checks make a repeated
        // call, as from a late failure reply, do nothing more.
        showCover();
        if (null != mDataSource) {
            // The source is stopped before the player thread, and both references are cleared so
            // the next startPlay builds fresh ones.
            mDataSource.stop();
            mDataSource.release();
            mDataSource = null;
        }
        if (null != mPlayer) {
            mPlayer.stopThread();
            mPlayer = null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // OnClickListener
    private boolean isFull = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_start) {
            // 开始按钮
            if (!mIsPlaying) {
                logger.info("onClick: btn_start --> start");
                // start
                if (Boolean.TRUE.equals(GlobalEventHandler.getInstance().isOpenRtmpPushFlow.getValue())) {
                    if (mName.equals("near")) {
                        ToastUtils.ToastError(getString(R.string.preview_error_tip));
                    }
                }
                binding.btnStart.setImageResource(R.mipmap.camera_play);
                this.start();
                // Once started, the panel hides itself after CONTROL_PANNEL_DELAY.
                delayDismissControlPanel();
            } else {
                logger.info("onClick: btn_start --> stop");
                // stop
                mHandler.removeCallbacks(delayDismissControlPanelRunnable);
                binding.btnStart.setImageResource(R.mipmap.camera_pause);
                this.stop();
                showControlPanel();
            }
        } else if (id == R.id.btn_full) {
            // Each tap flips isFull; true shows the shrink icon and raises the surface as a media
            // overlay, false reverses both.
            isFull = !isFull;
            logger.info("btn_full: isFull = " + isFull);
            if (!isFull) {
                // 恢复
                binding.btnFull.setImageResource(R.mipmap.icon_full);
                binding.surfaceView.setZOrderMediaOverlay(false);
            } else {
                // 全屏
                binding.btnFull.setImageResource(R.mipmap.icon_small);
                binding.surfaceView.setZOrderMediaOverlay(true);
            }
            // "near" writes PlayFull0 and localVideFull, any other name PlayFull1 and
            // hdmiVideoFull; postValue lets observers receive the change on the main thread.
            if (TextUtils.equals(mName, "near")) {
                playViewModel.setPlayFull0(isFull);
                GlobalEventHandler.getInstance().localVideFull.postValue(isFull);
            } else {
                playViewModel.setPlayFull1(isFull);
                GlobalEventHandler.getInstance().hdmiVideoFull.postValue(isFull);
            }
        } else if (id == R.id.surface_view || id == R.id.surface_cover) {
            // A tap on the video or cover always shows the panel; only while playing is the
            // auto-hide re-armed, so a stopped preview keeps its controls.
            if (mIsPlaying) {
                logger.info("surface_view | surface_cover: play");
                binding.btnStart.setImageResource(R.mipmap.camera_play);
                this.showControlPanel();
                delayDismissControlPanel();
            } else {
                logger.info("surface_view | surface_cover: pause");
                binding.btnStart.setImageResource(R.mipmap.camera_pause);
                this.showControlPanel();
            }
        }
    }


    /**
     * Unboxes the view-model flag into a boolean, so the LiveData must already hold a value for
     * the chosen source.
     */
    private void initImg() {
        if (TextUtils.equals(mName, "near")) {
            boolean playFull0 = playViewModel.getPlayFull0().getValue();
            if (!playFull0) {
                // 恢复
                binding.btnFull.setImageResource(R.mipmap.icon_full);
                binding.surfaceView.setZOrderMediaOverlay(false);
            } else {
                // 全屏
                binding.btnFull.setImageResource(R.mipmap.icon_small);
                binding.surfaceView.setZOrderMediaOverlay(true);
            }
        } else {
            boolean playFull1 = playViewModel.getPlayFull1().getValue();
            if (!playFull1) {
                // 恢复
                binding.btnFull.setImageResource(R.mipmap.icon_full);
                binding.surfaceView.setZOrderMediaOverlay(false);
            } else {
                // 全屏
                binding.btnFull.setImageResource(R.mipmap.icon_small);
                binding.surfaceView.setZOrderMediaOverlay(true);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 丢包回调
    @Override
    public void onLostPacketCallback(int priority) {
        // The priority is only logged; every call sends a force-frame request, whose reply is also
        // only logged. It is reached from RTPParser, from startPlay and from action 4 in call.
        MediaLog.logw(TAG, "onLostPacketCallback():" + mName + " called with: lostPacketNumber = [", priority, "]");
        // 请求解码器重新解码
        CommonRequest commonRequest = CommonRequest.getInstance();
        commonRequest.commonRequest("/api/v1/force/frame/" + mName + "/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseData) {
                Log.i(TAG, "call web api /api/v1/force/frame/" + mName + " success!");
            }

            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "call web api /api/v1/force/frame/" + mName + " failure!");
            }
        });
    }

    // ---------------------------------------------------------------------------------------------

    protected void resetState() {
        // Clears only the flag; stopping playback is left to the caller, as in the start failure
        // path.
        mIsPlaying = false;
    }


    void showCover() {
        // The binding check lets a late network callback call this after the view is gone.
        if (null != binding) {
            binding.surfaceCover.setVisibility(View.VISIBLE);
        }
    }

    void hideCover() {
        if (null != binding) {
            binding.surfaceCover.setVisibility(View.GONE);//hide cover
        }
    }

    void showControlPanel() {
        binding.containerControl.setVisibility(View.VISIBLE);
    }

    void hideControlPanel() {
        binding.containerControl.setVisibility(View.INVISIBLE);
    }


    /**
     * One shared instance, so removeCallbacks in onDestroyView, onClick and
     * delayDismissControlPanel matches the posted runnable.
     */
    Runnable delayDismissControlPanelRunnable = () -> {
        hideControlPanel();
    };

    void delayDismissControlPanel() {
        // Removing first makes repeated taps restart the delay instead of stacking several hides.
        mHandler.removeCallbacks(delayDismissControlPanelRunnable);
        mHandler.postDelayed(delayDismissControlPanelRunnable, CONTROL_PANNEL_DELAY);
    }


    @Override
    public void onEvent(int what, String des) {
        logger.debug("onEvent() called with: what = [" + what + "], des = [" + des + "]");
        // Only -2 is handled, and it is posted to the main thread because the callback may come
        // from the data source's thread; the context check skips the toast once detached, while
        // stopStream still stops playback and tells the server.
        if (what == -2) {
            // 打开播放失败，结束推流
            mHandler.post(() -> {
                Context context = getContext();
                if (null != context) {
                    Toast.makeText(context, des, Toast.LENGTH_SHORT).show();
                }
                mIsPlaying = false;
                stopStream();
            });
        }
    }

    @Override
    public void call(int action, HashMap<String, Integer> stringIntegerHashMap) {
        MediaLog.logd(TAG, "call() called with: action = [", action, "], stringIntegerHashMap = [", stringIntegerHashMap, "]");
        Log.i(TAG, "call() called with: action = [" + action + "], stringIntegerHashMap = [" + stringIntegerHashMap + "]");
        // Action 4 asks for a forced frame; action 5 marks the first rendered frame and hides the
        // cover once, returning early on later frames. Case 5 falls through to default, which only
        // breaks.
        switch (action) {
            case 4: {
                onLostPacketCallback(0);
            }
            break;
            case 5: {

                if (renderFrame) {
                    return;
                }
                renderFrame = true;
                // 有一帧就可以将封面隐藏
                mHandler.post(() -> hideCover());
            }
            default:
                break;

        }

    }
}
