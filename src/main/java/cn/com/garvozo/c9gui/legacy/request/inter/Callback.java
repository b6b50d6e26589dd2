package cn.com.garvozo.c9gui.legacy.request.inter;

/**
 * Receives either the converted object or the exception raised while converting.
 */
public interface Callback {
    /**
     * 类型转换的结果
     *
     * @param obj
     *         转换后的对象
     */
    void onResponse(Object obj);

    /**
     * 类型转换的发生异常时的监听
     */
    void onErrorResponse(Exception error);
}
