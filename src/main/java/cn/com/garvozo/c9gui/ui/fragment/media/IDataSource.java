/*
 * Contract for a byte source with prepare, start, stop and release steps, callers reading data
 * into their own buffers, and a listener receiving events through a given Handler.
 */
package cn.com.garvozo.c9gui.ui.fragment.media;

import android.os.Handler;

public interface IDataSource {

    interface OnEventListener {
        /**
         * Failure events use negative codes; lifecycle events use positive codes matching the four
         * lifecycle methods.
         */
        int EVENT_MSG_ERROR = -1;
        int EVENT_MSG_TIME_OUT = -2;
        int EVENT_MSG_PREPARE = 1;
        int EVENT_MSG_START = 2;
        int EVENT_MSG_STOP = 3;
        int EVENT_MSG_RELEASE = 4;

        /**
         * @param extra (null)为对应数据源定义的额外数据
         */
        void onEvent(int event, String extra);
    }

    boolean start();

    int readData(byte[] srcData, int offset, int remain);

    void stop();

    void prepare();

    void release();

    void setEventListener(OnEventListener l, Handler handler);
}
