/*
 * Turns raw text messages into typed objects: onMessageReceive parses each string with Gson into
 * the type argument the concrete subclass binds for T, then hands the result to onMsgReceive.
 */
package cn.com.garvozo.gui.websocket;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonMessageReceiveListener<T> implements OnMessageReceiveListener {
    @Override
    public boolean onMessageReceive(String message) {
        T t = null;
        try {
            // Resolve T from the concrete subclass' generic superclass
            Type type = ((ParameterizedType) this.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            Gson gson = new Gson();
            t = gson.fromJson(message, type);
        } catch (Exception e) {

        }
        // Any failure, including a subclass that is not directly parameterized, leaves t null, so
        // onMsgReceive must handle null; its return value is ignored.
        onMsgReceive(t);
        return false;
    }

    protected abstract boolean onMsgReceive(T t);
}
