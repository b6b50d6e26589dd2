/*
 * A callback taking an action code, such as these constants, with a typed payload.
 */
package cn.com.garvozo.c9gui.ui.media;

public interface VHDCallback<T> {
    int ACTION_CODEC_ERROR = 3;
    int ACTION_CODEC_I_FRAME_REQUIRE = 4;
    int ACTION_CODEC_RENDER_FRAME = 5;
    int ACTION_VIDEO_CONFIG_CHANGED = 17;
    int ACTION_VIDEO_FPS = 33;
    void call(int action, T t);
}
