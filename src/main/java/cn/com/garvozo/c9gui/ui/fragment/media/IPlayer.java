/*
 * Playback controls: start, pause, seek to a pts, stop and release.
 */
package cn.com.garvozo.c9gui.ui.fragment.media;

public interface IPlayer {
    void pause();
    void seek(int pts);
    void start();
    void stop();
    void release();
}
