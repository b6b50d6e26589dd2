/*
 * Extends another VHDCallback interface with five integer action codes and a call method that
 * takes a code and a payload of type T.
 */
package cn.com.garvozo.c9gui.ui.fragment.media;

public interface VHDCallback<T> extends cn.com.garvozo.c9gui.ui.media.VHDCallback<T> {
    int ACTION_VIDEO_CONFIG_CHANGED = 0x11;
    int ACTION_VIDEO_FPS = 0x21;
    int ACTION_CODEC_ERROR = 0x3;
    int ACTION_CODEC_I_FRAME_REQUIRE = 0x4;
    int ACTION_CODEC_RENDER_FRAME = 0x5;
    void call(int what, T obj);
}
