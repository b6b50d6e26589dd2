/*
 * Groups string constants: two action names, two key names and one message type value.
 */
package cn.com.garvozo.gui.websocket;

public interface WebSocketMessage {
    String ACTION_WEBSOCKEET_MSG_RECEIVE = "com.garvozo.websocket_msg_receive";
    String MSG_TYPE = "msg_type";
    String MSG_CONTENT = "msg_content";
    String TYPE_LIVE = "Msg_live";
    String ACTION_MEETING_MSG = "action_meeting_msg";
}
