/*
 * Plays back the recorded video URLs carried by the launching intent through a Playback request
 * object, and shows a progress bar and a play/pause/stop controller. forward stores the response
 * in the intent; onCreate reads it, finishes when there are no URLs, sends a stop, and after a
 * short delay starts the first URL. The list dialog switches URLs by stopping and then starting
 * after the same delay. Progress, failure and end arrive as "replay" events on an AsyncEvent
 * callback that is registered between onResume and onPause. mIsPlaying and mIsPause are set from
 * request callbacks and decide what the play button does and whether the controller auto-hides.
 */
package cn.com.garvozo.c9gui.ui.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivityPlaybackBinding;
import cn.com.garvozo.c9gui.legacy.request.live.LiveGetLiveInfo;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.dialog.General2ButtonDialog;
import cn.com.garvozo.c9gui.view.PlaybackListDialog;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.request.Playback;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class PlaybackActivity extends BaseActivity<ActivityPlaybackBinding> {
    /**
     * Created in onCreate and left null when onCreate finishes early, which is why onBackPressed
     * checks it for null.
     */
    PlaybackListDialog playbackListDialog;

    private static final String TAG_LIVE_INFO = "live_info";
    private LiveGetLiveInfo.LiveGetLiveInfoResponse mLiveInfo;

    /**
     * Delay in milliseconds (20 s) before dismissControllerRunnable hides the controller.
     */
    private static final int DISMISS_CONTROLLER = 20000;
    /**
     * Seek step added to or subtracted from curPos, in the same units as the "playtime" reported
     * by progress events.
     */
    private static final int DRAG_STEP = 15;
    /**
     * Milliseconds between issuing a stop and starting the next URL, so the start request follows
     * the stop.
     */
    private static final long START_DELAY = 200;

    /**
     * Upper clamp for dragTo; it holds 1600 until the first progress event replaces it with
     * "totalTime".
     */
    private int maxLength = 1600;
    private int curPos;

    private boolean mIsPlaying = false;
    /**
     * Only consulted while mIsPlaying is true; startPlay and resumePlay clear it on success.
     */
    private boolean mIsPause = false;

    /**
     * Last URL handed to startPlay, even if that start failed, so the play button can retry it;
     * empty before the first start.
     */
    private String mCurVodUrl = "";

    private final Playback playback = new Playback();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void forward(Context context, LiveGetLiveInfo.LiveGetLiveInfoResponse liveGetVodListItem) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putExtra(TAG_LIVE_INFO, liveGetVodListItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mLiveInfo = (LiveGetLiveInfo.LiveGetLiveInfoResponse) getIntent().getSerializableExtra(TAG_LIVE_INFO);
        }

        // getVodUrlList dereferences mLiveInfo, so the null check must come first in this
        // condition.
        if (mLiveInfo == null || getVodUrlList() == null || getVodUrlList().size() <= 0) {
            finish();
            return;
        }
        // A picked item clears mIsPlaying at once, so the controller stays up during the switch;
        // the new URL starts START_DELAY ms after the stop is sent.
        playbackListDialog = new PlaybackListDialog(this, getVodUrlList(), (parent, view, position, id) -> {
            mIsPlaying = false;
            String vodUrl = getVodUrlList().get(position);
            stopPlay();
            mHandler.postDelayed(() -> {
                startPlay(vodUrl);
            }, START_DELAY);
            playbackListDialog.dismiss();
        });
        // Stops any session left running on the playback side; its result only gets logged on
        // failure.
        resetState();

        mHandler.postDelayed(() -> {
            String vodUrl = getVodUrlList().get(0);
            startPlay(vodUrl);
        }, START_DELAY);

        // Closing the list brings back the controller and puts focus on the play button for key
        // navigation.
        playbackListDialog.setOnDismissListener(dialog -> {
            showController();
            binding.play.requestFocus();
        });
        rootBinding.setting.setVisibility(View.GONE);
    }

    /**
     * Hides the controller only while playing, so after a stop or failure it stays visible.
     */
    Runnable dismissControllerRunnable = () -> {
        if (mIsPlaying) {
            hideController();
        }
    };

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The focus background reflects mIsPlaying at the moment focus arrives and is not updated
        // when the state changes later.
        binding.play.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (mIsPlaying) {
                    binding.play.setBackgroundResource(R.drawable.bg_shape_4881f3);
                } else {
                    binding.play.setBackgroundResource(R.drawable.bg_shape_4881f3_transport);
                }
            } else {
                binding.play.setBackgroundResource(0);
            }
        });
        // While playing, the button toggles pause and resume; otherwise it restarts mCurVodUrl.
        binding.play.setOnClickListener(v -> {
            if (mIsPlaying) {
                if (mIsPause) {
                    resumePlay();
                } else {
                    pausePlay();
                }
            } else {
                startPlay(mCurVodUrl);
            }
        });
        binding.stop.setOnClickListener(v -> performQuit());
    }

    private final AsyncEvent.Callback callback = new AsyncEvent.Callback() {
        @Override
        public Looper getLooper() {
            // Events are delivered on the main thread, so the handlers below can touch views
            // directly.
            return Looper.getMainLooper();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onEvent(final String requester, final String type, JsonObject v) {
            log.v("onEvent: ", v.toString());
            try {
                // Only "replay" events are handled; payload fields are read from the nested "v"
                // object.
                if ("replay".equals(requester)) {
                    JsonObject vObj = v.getAsJsonObject("v");
                    switch (type) {
                        case "progress":
                            if (vObj != null) {
                                // Example: totalTime 3600 and playtime 90 give a 2% bar and the
                                // text "01:30/01:00:00".
                                int totalTime = vObj.get("totalTime").getAsInt();
                                int playTime = vObj.get("playtime").getAsInt();
                                curPos = playTime;
                                maxLength = totalTime;
                                updateProgress(curPos, maxLength);
                                // Only the first progress event after a start swaps the loading
                                // view for the state view and sets the background.
                                if (binding.state.getVisibility() != View.VISIBLE) {
                                    binding.load.setVisibility(View.INVISIBLE);
                                    binding.state.setVisibility(View.VISIBLE);
                                    if (DeviceDelegate.isLegacyDevice()){
                                        rootBinding.getRoot().setBackgroundResource(R.color.bg_col);
                                    }else {
                                        rootBinding.getRoot().setBackgroundResource(R.color.transparent);
                                    }
                                }
                            }
                            break;

                        case "status":
                            // Only the "fail" description is acted on; every other status is
                            // ignored.
                            if (vObj != null && vObj.has("description")) {
                                String description = vObj.get("description").getAsString();
                                switch (description) {
                                    case "fail":
                                        mIsPlaying = false;
                                        ToastUtils.ToastError(MyApp.getString("Playback failed"));
                                        showStopUI();
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        // Playback end restores the idle background and hides the loading and
                        // state views.
                        case "end":
                            showController();
                            binding.load.setVisibility(View.INVISIBLE);
                            binding.state.setVisibility(View.INVISIBLE);
                            rootBinding.getRoot().setBackgroundResource(R.mipmap.w1920_h1080_background);
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a missing field in the payload, is printed and the event
                // is dropped.
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so events are only handled while the activity is in the foreground.
        AsyncEvent.getInstance().addCallback(callback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AsyncEvent.getInstance().removeCallback(callback);
    }

    /**
     * Asks for confirmation, then finishes; this is the only path out besides the system, since
     * back does not finish.
     */
    private void performQuit() {
        new General2ButtonDialog(this).setNotice(MyApp.getString("Exit Guide"))
                .setConfirmListener(this::finish)
                .show();
    }

    /**
     * Same stop request as stopPlay, but it leaves the flags and UI untouched.
     */
    private void resetState() {
        log.d("resetState");
        playback.stop(new Request.CallbackNoData() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(RequestException error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Flags and UI change only after the stop succeeds; a failed stop leaves the current state.
     */
    private void stopPlay() {
        log.d("stopPlay");
        playback.stop(new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                mIsPlaying = false;
                showStopUI();
            }

            @Override
            public void onFail(RequestException error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Shows the loading view and zeroes the progress before the request; success marks playing and
     * unpaused, and failure toasts and resets to the stop UI.
     */
    private void startPlay(String url) {
        binding.load.setVisibility(View.VISIBLE);
        mCurVodUrl = url;
        log.d("startPlay() called with: url = [" + url + "]");
        updateProgress(0, 0);
        playback.start(url, new Request.CallbackNoData() {

            @Override
            public void onSuccess() {
                mIsPlaying = true;
                mIsPause = false;
                showPlayingUI();
            }

            @Override
            public void onFail(RequestException error) {
                error.printStackTrace();
                mIsPlaying = false;
                ToastUtils.ToastError(MyApp.getString("Playback failed"));
                showStopUI();
            }
        });
    }

    /**
     * On failure mIsPause stays false, so the next click tries pausing again.
     */
    private void pausePlay() {
        log.d("pausePlay() called");
        playback.pause(new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                mIsPause = true;
                showPauseUI();
            }

            @Override
            public void onFail(RequestException error) {
                error.printStackTrace();
                ToastUtils.ToastError(MyApp.getString("Suspension of failure"));
            }
        });
    }

    /**
     * On failure the state stays paused and only the stack trace is printed.
     */
    private void resumePlay() {
        log.d("resumePlay() called");
        playback.resume(new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                mIsPause = false;
                showPlayingUI();
            }

            @Override
            public void onFail(RequestException error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Requires mLiveInfo to be non-null.
     */
    private List<String> getVodUrlList() {
        return mLiveInfo.getVod_url();
    }

    private void showPauseUI() {
        log.d("showPauseUI() called");
        binding.play.setImageResource(R.mipmap.icon_play_xs);
    }

    private void showPlayingUI() {
        log.d("showPlayingUI() called");
        binding.play.setImageResource(R.mipmap.icon_pause);
    }

    /**
     * Clears the loading view and progress and restores the play icon and idle background.
     */
    private void showStopUI() {
        binding.load.setVisibility(View.INVISIBLE);
        log.d("showStopUI() called");
        binding.play.setImageResource(R.mipmap.icon_play_xs);
        rootBinding.getRoot().setBackgroundResource(R.mipmap.w1920_h1080_background);
        updateProgress(0, 0);
    }

    private void showController() {
        log.d("showController() called");
        // While loading is visible the controller is not shown and no hide timer is scheduled.
        if (binding.load.getVisibility() == View.VISIBLE) return;
        binding.stop.setVisibility(View.VISIBLE);
        binding.control.setVisibility(View.VISIBLE);
        // Removing before posting restarts the 20 s timer, so repeated calls never stack several
        // hides.
        mHandler.removeCallbacks(dismissControllerRunnable);
        mHandler.postDelayed(dismissControllerRunnable, DISMISS_CONTROLLER);
    }

    private void hideController() {
        log.d("hideController() called");
        binding.stop.setVisibility(View.INVISIBLE);
        binding.control.setVisibility(View.INVISIBLE);
    }


    private void dragForward() {
        dragTo(curPos + DRAG_STEP);
    }

    private void dragRewind() {
        dragTo(curPos - DRAG_STEP);
    }

    /**
     * Clamps to [0, maxLength]: with curPos 10, a rewind gives -5 and sends 0; with curPos 1595
     * and maxLength 1600, forward gives 1610 and sends 1600.
     */
    private void dragTo(long seek) {
        log.d("dragTo() called with: targetPos = [" + seek + "]");
        if (seek < 0) seek = 0;
        if (seek > maxLength) seek = maxLength;
        playback.updateProgress(seek, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                log.d("Play progress updated");
            }

            @Override
            public void onFail(RequestException error) {
                error.printStackTrace();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void updateProgress(int pos, int duration) {
        // Integer percentage, truncated (90 of 3600 gives 2); a zero duration yields 0 instead of
        // dividing by zero.
        int pro = (duration == 0) ? 0 : pos * 100 / duration;
        binding.progress.setProgress(pro);
        binding.progressText.setText(secToTime(pos) + "/" + secToTime(duration));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only closes the list dialog and never finishes the
        // activity.
        if (null != playbackListDialog && playbackListDialog.isShowing()) {
            playbackListDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Sends a stop so playback does not continue after the screen is gone; this also runs
        // after an early finish in onCreate.
        stopPlay();
        super.onDestroy();
    }

    /**秒转换为* HH:MM:SS */
    public String secToTime(int second) {
        // Non-positive input returns "00:00"; under an hour the format is MM:SS, otherwise
        // HH:MM:SS, e.g. 7325 gives "02:02:05", and from hour 100 upward the result is fixed at
        // "99:59:59".
        if (second <= 0){
            return  "00:00";
        }
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second2 = 0;
        minute = second / 60;
        if (minute < 60) {
            second2 = second % 60;
            timeStr = unitFormat(minute) + ":" + unitFormat(second2);
        } else {
            hour = minute / 60;
            if (hour > 99)
                return "99:59:59";
            minute = minute % 60;
            second2 = second - hour * 3600 - minute * 60;
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second2);
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero (7 gives "07"); negative values and values of 10 or more are
     * returned as plain digits.
     */
    public String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

}
