/*
 * Holds one frame's bytes with its timestamp, key-frame flag, image format (YV12 by default) and a
 * length starting at -1.
 */
package cn.com.garvozo.c9gui.ui.fragment.media;

import android.graphics.ImageFormat;

public class FrameData {
    public long mTimestamp = 0;
    /**
     * @see ImageFormat
     */
    public int mImageFormat = ImageFormat.YV12;
    public byte[] mData = null;
    public boolean isKeyFrame;
    public int len = -1;
    private int mWidth;
    private int mHeight;
}
