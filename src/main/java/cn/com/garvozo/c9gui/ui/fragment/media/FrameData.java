package cn.com.garvozo.c9gui.ui.fragment.media;

public class FrameData {
    public long mTimestamp = 0;
    /**
     * @see ImageFormat
     */
    public int mImageFormat = 0x32315659;
    /**
     * Null until a frame is attached; len starts at -1, not zero.
     */
    public byte[] mData = null;
    public boolean isKeyFrame;
    public int len = -1;
    private int mWidth;
    private int mHeight;
}
