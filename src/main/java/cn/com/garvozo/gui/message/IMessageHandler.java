package cn.com.garvozo.gui.message;

import org.json.JSONObject;

/**
 * Corresponding to the {@link AsyncMessageDispatcher}
 */

public interface IMessageHandler {

    /**
     * process a message
     *
     * @param jsonObject json msg
     */
    void handMessage(JSONObject jsonObject);

    /**
     * Obtain interested services,
     * including code service name or "*" wild card to represent the full amount of concern
     *
     * @return Returns the concerned service or * wildcard
     */
    String attentionService();
}
