/*
 * Controls playback of recorded videos by sending start, pause, resume, drag and stop requests,
 * and keeps the on-screen controls in step with the request results and with pushed JSON status
 * messages. forward() packs the live info into an Intent. initData() reads it back, sends a stop,
 * and after a short delay starts the first URL in the list. Remote-control keys, the play button
 * and the list dialog all call the same request methods. Those methods share mIsPlaying, mIsPause,
 * curPos and maxLength with onReceiveMsg, which supplies the progress that seeking and the
 * progress display rely on.
 */
package cn.com.garvozo.gui.activity.live;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.LiveGetLiveInfo;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.MasterPlaybackDrag;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.MasterPlaybackPause;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.MasterPlaybackResume;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.MasterPlaybackStart;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.MasterPlaybackStop;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.CommonDialog;
import cn.com.garvozo.gui.view.PlaybackListDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackActivity extends BaseActivity {

    /**
     * Extra key under which forward() stores the live info and initData() reads it back with
     * getSerializableExtra.
     */
    private static final String TAG_LIVE_INFO = "live_info";
    private static final String TAG_IS_HOST = "is_host";
    /**
     * Once posted, each drag runnable reposts itself every 2000 ms, so it keeps seeking until it
     * is removed from mHandler.
     */
    private static final long DRAG_INTERVAL = 2000;
    /**
     * Amount added to or subtracted from curPos per seek, in the same units as the playtime field
     * of progress messages; for example, curPos 100 moves to 115 or 85.
     */
    private static final int DRAG_STEP = 15;
    /**
     * Milliseconds the controller stays up after the last showController() call: 20 seconds.
     */
    private static final int DISMISS_CONTROLLER = 20000;
    /**
     * Milliseconds between a stop request and the following start request, so the start is not
     * sent together with the stop.
     */
    private static final long START_DELAY = 200;
    private long onKeyDownimeMillis = 0;
    /**
     * Upper clamp for dragTo(). It starts at 1600 and is replaced by totaltime from every progress
     * message.
     */
    private int maxLength = 1600;
    /**
     * Set true only by a successful start response; the play button and the centre key use it to
     * choose between starting and pausing or resuming.
     */
    private boolean mIsPlaying = false;
    /**
     * Only consulted while mIsPlaying is true; it is cleared again by a successful resume, a stop
     * or an end event.
     */
    private boolean mIsPause = false;
    private CommonDialog hangUpDialog;
    /**
     * Last URL given to startPlay(); the play button restarts it when nothing is playing.
     */
    private String mCurVodUrl = "";

    ImageView playIv;
    ImageView finishIv;
    ImageView ivPlayLarge;
    SeekBar mSeekBar;
    ProgressBar mBufferProgress;
    TextView mText;
    View mController;
    View mStateView;
    /**
     * Last playtime reported by a progress message, used as the base for each seek step.
     */
    private int curPos;
    private LiveGetLiveInfo.LiveGetLiveInfoResponse mLiveInfo;
    PlaybackListDialog playbackListDialog;

    Handler mHandler = new Handler(Looper.getMainLooper());
    Runnable dismissControllerRunnable = new Runnable() {
        @Override
        public void run() {
            // Hides the controls only while playing, so they stay on screen after a stop or end.
            if (mIsPlaying ){
                hideController();
            }
        }
    };

    Runnable dragForwardRunnable = new Runnable() {
        @Override
        public void run() {
            dragForward();
            // Reposting from inside run() is what makes the seek repeat until the callback is
            // removed.
            mHandler.postDelayed(this,DRAG_INTERVAL);
        }
    };

    Runnable dragRewindRunnable = new Runnable() {
        @Override
        public void run() {
            dragRewind();
            mHandler.postDelayed(this,DRAG_INTERVAL);
        }
    };
    /**
     * The live info travels as a Serializable extra, which initData() casts back to the response
     * type.
     */
    public static void forward(Context context,LiveGetLiveInfo.LiveGetLiveInfoResponse liveInfo){
        Intent intent = new Intent(context,PlaybackActivity.class);
        intent.putExtra(TAG_LIVE_INFO, liveInfo);
        context.startActivity(intent);
    }
    @Override
    protected int onLayoutView() {
        return R.layout.activity_playback;
    }

    @Override
    protected void initView() {
        mSeekBar = (SeekBar)findViewById(R.id.seek_progress);
        ivPlayLarge = findViewById(R.id.iv_play_large);
        finishIv = (ImageView)findViewById(R.id.iv_stop);
        playIv = (ImageView)findViewById(R.id.iv_play);

        mText = findViewById(R.id.tv_progress);
        mStateView = findViewById(R.id.ll_state);

        mController = findViewById(R.id.ll_control);
        mBufferProgress = findViewById(R.id.pb_buffer);

        // Focus highlight depends on play state, and losing focus clears the background.
        playIv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if (mIsPlaying){
                        playIv.setBackgroundResource(R.drawable.bg_shape_4881f3);
                    }else {
                        playIv.setBackgroundResource(R.drawable.bg_shape_4881f3_transport);
                    }
                }else{
                    playIv.setBackgroundResource(0);
                }
            }
        });
        // When not playing, this replays mCurVodUrl, which is empty until the first startPlay()
        // call. When playing, it toggles pause and resume according to mIsPause.
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsPlaying){
                    if (mIsPause){
                        resumePlay();
                    }else {
                        pausePlay();
                    }

                }else {
                    startPlay(mCurVodUrl);
                }
            }
        });
        finishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performQuit();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent()!=null){
            mLiveInfo = (LiveGetLiveInfo.LiveGetLiveInfoResponse) getIntent().getSerializableExtra(TAG_LIVE_INFO);

        }
        // Short-circuit order matters: getVodUrlList() dereferences mLiveInfo, so the null check
        // must come first. An empty URL list also closes the screen.
        if (mLiveInfo==null||getVodUrlList()==null||getVodUrlList().size()<=0){
            finish();
            return;
        }
        playbackListDialog = new PlaybackListDialog(this, getVodUrlList(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Clears the flag at once, sends a stop, and only after START_DELAY starts the
                // chosen URL. The start does not wait for the stop response, so the delay is the
                // only spacing between them.
                mIsPlaying = false;
                final String url = getVodUrlList().get(position);
                stopPlay();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlay(url);
                    }
                },START_DELAY);
                playbackListDialog.dismiss();
            }
        });
        // Sends a stop whose result is ignored before the first URL is started, so a start never
        // goes out without a preceding stop.
        resetState();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlay(getVodUrlList().get(0));
            }
        },START_DELAY);
        // Closing the list brings the controls back and returns focus to the play button for the
        // remote.
        playbackListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showController();
                playIv.requestFocus();
            }
        });
        Log.d(TAG, "initData() called vod size: "+getVodUrlList().size());
    }

    @Override
    public void performRestoreLive() {
    }

    /**
     * The dialog is built once and reused. Cancel only dismisses it, while confirm closes the
     * screen, which sends a stop from onDestroy().
     */
    private void performQuit() {
        if (hangUpDialog == null){
            hangUpDialog = new CommonDialog(this,getString(R.string.liveplayback_activity_title),getString(R.string.live_activity_exit)+" "+mLiveInfo.getLive_name()+"？", new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    switch (v.getId()){

                        case R.id.btn_cancel:
                            hangUpDialog.dismiss();
                            break;
                        case R.id.btn_confirm:
                            hangUpDialog.dismiss();
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            });

        }

        if(!hangUpDialog.isShowing()){
            hangUpDialog.show();
        }
    }
    /**
     * Fire-and-forget stop: unlike stopPlay() it leaves the flags and the UI unchanged whatever
     * the reply.
     */
    private void resetState() {
        Log.d(TAG, "resetState() called");
        new MasterPlaybackStop(new Response.Listener<MasterPlaybackStop.Response>() {
            @Override
            public void onResponse(MasterPlaybackStop.Response response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }).request();
    }

    private void stopPlay() {
        Log.d(TAG, "stopPlay() called");
        new MasterPlaybackStop(new Response.Listener<MasterPlaybackStop.Response>() {
            @Override
            public void onResponse(MasterPlaybackStop.Response response) {
                // Flags and UI change only on a successful reply; a failed or errored stop leaves
                // the current state as it is.
                if (response !=null && response.success()){
                    mIsPlaying = false;
                    mIsPause = false;
                    showStopUI();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }).request();

    }

    /**
     * The spinner shown here is hidden either by the first progress message or by showStopUI()
     * when the start fails. While it is visible, showController() refuses to show the controls.
     */
    private void startPlay(String url) {
        mBufferProgress.setVisibility(View.VISIBLE);
        mCurVodUrl = url;
        Log.d(TAG, "startPlay() called with: url = [" + url + "]");
        updateProgress(0,0);
        new MasterPlaybackStart(url, new Response.Listener<MasterPlaybackStart.Response>() {
            @Override
            public void onResponse(MasterPlaybackStart.Response response) {
                // Only a successful reply marks playback as running. Any other reply clears the
                // flag, shows a toast and resets the UI.
                if (response !=null && response.success()){
                    mIsPlaying = true;
                    showPlayingUI();
                }else {
                    mIsPlaying = false;
                    ToastUtils.ToastError(PlaybackActivity.this,getString(R.string.liveplayback_activity_failed));

                    showStopUI();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.ToastError(PlaybackActivity.this,getString(R.string.liveplayback_activity_failed));

                showStopUI();
            }
        }).request();
    }

    /**
     * A failed reply shows a toast without touching mIsPause; a network error is silent.
     */
    private void pausePlay() {
        Log.d(TAG, "pausePlay() called");
        new MasterPlaybackPause(new Response.Listener<MasterPlaybackPause.Response>() {
            @Override
            public void onResponse(MasterPlaybackPause.Response response) {
                if (response !=null && response.success()){
                    mIsPause = true;
                    showPauseUI();
                }else {
                    ToastUtils.ToastError(PlaybackActivity.this,getString(R.string.liveplayback_activity_failure));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }).request();
    }

    private void resumePlay() {
        Log.d(TAG, "resumePlay() called");
        new MasterPlaybackResume(new Response.Listener<MasterPlaybackResume.Response>() {
            @Override
            public void onResponse(MasterPlaybackResume.Response response) {
                // Only a successful reply clears the pause flag and swaps the icon back to pause.
                if (response !=null && response.success()){
                    mIsPause = false;
                    showPlayingUI();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }).request();
    }
    /**
     * Callers rely on initData() having already checked that mLiveInfo is non-null.
     */
    private List<String> getVodUrlList(){
        return mLiveInfo.getVod_url();
    }

    private void showPauseUI() {
        Log.d(TAG, "showPauseUI() called");
        playIv.setImageResource(R.mipmap.icon_play_xs);
    }

    private void showPlayingUI() {
        Log.d(TAG, "showPlayingUI() called");
        playIv.setImageResource(R.mipmap.icon_pause);
    }
    private void showStopUI() {
        mBufferProgress.setVisibility(View.INVISIBLE);
        Log.d(TAG, "showStopUI() called");
        playIv.setImageResource(R.mipmap.icon_play_xs);
        // Restores the idle background image, which the first progress message replaces with a
        // plain colour.
        findViewById(R.id.root_container).setBackgroundResource(R.mipmap.w1920_h1080_background);

        updateProgress(0,0);
    }

    private void showController() {
        Log.d(TAG, "showController() called");
        // the controller stays hidden while buffering
        if (mBufferProgress.getVisibility() == View.VISIBLE){
            return;
        }
        finishIv.setVisibility(View.VISIBLE);
        mController.setVisibility(View.VISIBLE);
        // Removing the callback before posting it again restarts the 20-second countdown instead
        // of queuing several hides.
        mHandler.removeCallbacks(dismissControllerRunnable);
        mHandler.postDelayed(dismissControllerRunnable,DISMISS_CONTROLLER);
    }

    private void hideController() {
        Log.d(TAG, "hideController() called");
        finishIv.setVisibility(View.INVISIBLE);
        mController.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The switch uses the key code from the event rather than the keyCode parameter.
        int code = event.getKeyCode();

        switch (code) {
            case KeyEvent.KEYCODE_BACK:
                performQuit();
                return true;

            // With the controls hidden, centre toggles pause without revealing them and consumes
            // the key. With the controls visible, it restarts the hide timer and passes the key to
            // the default handling.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (mController.getVisibility() == View.INVISIBLE){
                    if (mIsPlaying){
                        if (mIsPause){
                            resumePlay();
                        }else {
                            pausePlay();
                        }
                    }
                    return true;
                }
                showController();
                return super.onKeyDown(keyCode, event);
            // Each right or left press shows the controls and seeks one step from the last
            // reported position.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                showController();
                dragForward();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                showController();
                dragRewind();
                return true;

            // The menu key is consumed but does nothing with fewer than two URLs. Otherwise it
            // toggles the list dialog.
            case KeyEvent.KEYCODE_MENU:
                hideController();
                if (getVodUrlList().size()<=1){
                    return true;
                }
                if (playbackListDialog.isShowing()){
                    playbackListDialog.dismiss();
                }else {
                    playbackListDialog.show();
                }
                return true;
            default:
                showController();
                return super.onKeyDown(keyCode, event);
        }
    }

    private void dragForward() {
        // For example, with curPos 200 the target is 215, which dragTo() then clamps.
        int seekPos = curPos + DRAG_STEP;
        dragTo(seekPos);
    }

    private void dragRewind() {
        int seekPos = curPos - DRAG_STEP;
        dragTo(seekPos);
    }

    private void dragTo(long seekPos) {
        Log.d(TAG, "dragTo() called with: targetPos = [" + seekPos + "]");
        // Clamping keeps the target inside 0..maxLength. Rewinding from curPos 5 gives -10, which
        // becomes 0; with the default 1600, a forward seek from 1595 gives 1610, which becomes
        // 1600.
        if(seekPos < 0) seekPos = 0;
        if(seekPos > maxLength) seekPos = maxLength;
        // The reply is only logged. curPos changes only when the next progress message arrives, so
        // two presses before then both seek to the same target.
        new MasterPlaybackDrag(seekPos, new Response.Listener<MasterPlaybackDrag.Response>() {
            @Override
            public void onResponse(MasterPlaybackDrag.Response response) {
                Log.d(TAG, "onResponse() called with: response = [" + response + "]");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }
        }).request();
    }

    @Override
    protected void onReceiveMsg(String jsonObj) {
        Log.d(TAG, "onReceiveMsg() called with: jsonObj = ["+ jsonObj +"]");
        try {
            JSONObject recvObj = new JSONObject(jsonObj);
            String service = recvObj.optString("service");
            String event = recvObj.optString("e");
            // Messages without a service are ignored. An event other than progress, end or status
            // matches no case in the inner switch and does nothing.
            if (TextUtils.isEmpty(service)) return;
            switch (service) {
                case "CallCore":

                    break;
                case "replay":
                    switch (event) {
                        case "progress":
                            JSONObject vObject = recvObj.optJSONObject("v");
                            if (vObject != null) {
                                int totalTime = vObject.optInt("totaltime");
                                // The chained assignment also stores the playtime in curPos for
                                // later seeks.
                                int playTime = curPos = vObject.optInt("playtime");
                                maxLength = totalTime;
                                updateProgress(playTime,totalTime);
                                // True for the first progress message after a start, or whenever
                                // the spinner is still showing. It hides the spinner, shows the
                                // state view and switches to the playing background; later
                                // messages skip this block.
                                if (mStateView.getVisibility()!=View.VISIBLE || mBufferProgress.getVisibility()==View.VISIBLE){
                                    mBufferProgress.setVisibility(View.INVISIBLE);
                                    mStateView.setVisibility(View.VISIBLE);
                                    findViewById(R.id.root_container).setBackgroundResource(R.color.bg_col);
                                }
                            }
                            break;
                        // End of the video: both flags are reset so the play button starts
                        // mCurVodUrl again, and the idle background returns.
                        case "end":
                            mIsPlaying = false;
                            mIsPause = false;
                            playIv.setImageResource(R.mipmap.icon_play_xs);
                            showController();
                            mBufferProgress.setVisibility(View.INVISIBLE);
                            mStateView.setVisibility(View.INVISIBLE);
                            findViewById(R.id.root_container).setBackgroundResource(R.mipmap.w1920_h1080_background);
                            break;

                        case "status":
                            JSONObject object = recvObj.optJSONObject("v");
                            if (object!=null){
                                // getString throws JSONException when description is missing,
                                // which the catch below handles. Only "fail" has an effect.
                                switch (object.getString("description")){
                                    case "fail":
                                        mIsPlaying = false;
                                        ToastUtils.ToastError(this,getString(R.string.liveplayback_activity_failed));
                                        showStopUI();
                                        break;
                                    default:
                                        break;

                                }
                            }

                            break;
                    }

                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void updateProgress(int cur,int total){
        // The zero check avoids division by zero before any progress arrives. For example, cur 90
        // and total 360 give 25 percent and the text 01:30/06:00.
        int percent = total == 0 ? 0 : (cur * 100 / total);
        mSeekBar.setProgress(percent);
        String curStr = secToTime(cur);
        String durationStr = secToTime(total);
        mText.setText(curStr + "/" + durationStr);
    }
    @Override
    public void onBackPressed() {
        // Only dismisses the list dialog; it never closes the screen.
        if (playbackListDialog!=null && playbackListDialog.isShowing()){
            playbackListDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A stop is sent on the way out; its reply may arrive after the activity is destroyed.
        stopPlay();
        super.onDestroy();
    }

    /**
     * Despite its name, hours holds whole minutes. Below 3600 seconds the output is mm:ss, for
     * example 125 gives 02:05. Otherwise it is hh:mm:ss, for example 3725 gives 62 minutes, so
     * hour 1, minute 2, second 5, giving 01:02:05. From 100 hours upward it returns the fixed cap
     * 99:59:59, and zero or negative input gives 00:00.
     */
    public String secToTime(int time){
        if (time<=0){
            return "00:00";
        }
        String timeStr;
        int hour;
        int minute;
        int second;
        int hours = time / 60;
        if (hours < 60){
            second = time % 60;
            minute = hours;
            timeStr = unitFormat(minute) + ":" + unitFormat(second);
        }else{
            hour = hours / 60;
            if (hour>99){
                return "99:59:59";
            }
            minute = hours % 60;
            second = time - hour * 3600 - minute * 60;
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return timeStr;
    }

    /**
     * Pads values 0 to 9 to two digits; other values, including negatives, are returned unpadded.
     */
    public String unitFormat(int i){
        String retStr = null;
        if(i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

}
