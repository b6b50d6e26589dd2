package cn.com.garvozo.c9gui.paradise.mqtt;

import java.util.Map;

/**
 * A message from the Paradise platform's broker, as Gson reads it: the logical topic and its data.
 */
public class MqttModel {

    private String topic;
    private Map<String, Object> data;

    public String getTopic() {
        return topic;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
