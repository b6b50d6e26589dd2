/*
 * Shared payload for the ChangeTerminalRequest actions. Each action fills only the fields it
 * needs, the default Gson drops null strings, and forbiddenProtocol is always sent, as 0 when
 * unset.
 */
package com.zalmezo.device_manger.data;

public class ChangeTerminalName {
    public String clientId;

    /**
     * 终端名称
     */
    public String name;

    /**
     * fileMd5
     */
    public String fileMd5;

    /**
     * 禁用协议类型
     */
    public int forbiddenProtocol;

    /**
     * message
     */
    public String message;

    @Override
    public String toString() {
        return "ChangeTerminalName{" +
                "clientId='" + clientId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
