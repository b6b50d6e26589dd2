package cn.com.garvozo.c9gui.legacy.utils;

import java.util.concurrent.Exchanger;

/**
 * 线程类实用工具
 *
 */

public class ThreadUtils {
    private ThreadUtils() {
    }


    /**
     * 交换
     *
     * @param exchanger Exchanger 交换 也是线程间通讯的一种
     * @param v 交给另一线程的对象
     * @return 从另一线程得到的对象
     */
    public static <T> T exchange(Exchanger<T> exchanger, T v) {
        // Blocks until another thread calls exchange on the same Exchanger; interruption is
        // rethrown unchecked.
        try {
            return exchanger.exchange(v);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

}
