/*
 * Pairs a client id with an integer terminal type, both public fields set by the constructor.
 */
package cn.com.garvozo.c9gui.paradise.data;

public class MqttTypeReport {

    public String clientId;
    public int terminalType;

    public MqttTypeReport(String clientId, int terminalType) {
        this.clientId = clientId;
        this.terminalType = terminalType;
    }
}
