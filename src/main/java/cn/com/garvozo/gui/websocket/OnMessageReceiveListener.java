/*
 * Receives each raw text message from the sockets, which ignore the returned boolean.
 */
package cn.com.garvozo.gui.websocket;

public interface OnMessageReceiveListener {
    boolean onMessageReceive(String message);
}
