package cn.com.garvozo.c9gui.legacy;

import org.json.JSONObject;

public interface IMessageHandler {

    /**
     * 接管哪个 service 的消息
     *
     * @return service 标识, 例如 "conference", "call.conference"等 或直接返回 "*", 接收所有的消息
     */
    String attentionService();

    /**
     * 消息处理. 不属于 attentionService 的消息, 将会直接过滤
     *
     * @param msgObj 消息内容
     */
    void handMessage(JSONObject msgObj);
}
