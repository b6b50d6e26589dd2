/*
 * A lazily created singleton message handler that only logs each JSON object it receives and
 * returns a constant empty string from attentionService.
 */
package cn.com.garvozo.gui.state;

import android.util.Log;

import cn.com.garvozo.gui.message.IMessageHandler;

import org.json.JSONObject;

public class OtaState implements IMessageHandler {
    private String TAG = getClass().getSimpleName();

    private static volatile OtaState mInstance;

    public static OtaState getInstance() {
        if (mInstance == null) {
            synchronized (OtaState.class) {
                if (mInstance == null) {
                    mInstance = new OtaState();
                }
            }
        }

        return mInstance;
    }

    @Override
    public void handMessage(JSONObject object) {
        // object must be non-null, since toString is called on it directly.
        Log.i(TAG, "handMessage: " + object.toString());
    }

    @Override
    public String attentionService() {
        return "";
    }
}
