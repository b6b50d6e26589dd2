package cn.com.garvozo.c9gui.ui.media;

import android.os.SystemClock;

/**
 * Counts decoded frames and, once per interval, works out the frame rate over that interval.
 */
public class FrameRateStat {
    /** Frames counted since the start. */
    public long mFrameCount = 0;
    /** Seconds over which the rate is measured. */
    public int mIntervalSecond = 2;
    /** Frames per second measured over the last whole interval. */
    public float mRealFrameRate = 0;

    private long mIntervalStart = -1;
    private long mIntervalFrames = 0;

    /** Counts one frame. */
    public void calFrameRate() {
        long now = SystemClock.elapsedRealtime();
        if (mIntervalStart < 0) {
            mIntervalStart = now;
        }
        mFrameCount++;
        mIntervalFrames++;
        long elapsed = now - mIntervalStart;
        if (elapsed >= mIntervalSecond * 1000L) {
            mRealFrameRate = mIntervalFrames * 1000f / elapsed;
            mIntervalStart = now;
            mIntervalFrames = 0;
        }
    }

    public float getFrameRate() {
        return mRealFrameRate;
    }
}
