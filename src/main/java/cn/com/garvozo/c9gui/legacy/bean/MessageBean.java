/*
 * Holds one prompt message for display together with two flags and an untyped payload. Each
 * constructor sets a different subset of fields, and any field a constructor leaves out stays null
 * or false until a setter changes it. The payload has no setter: only the string-and-object
 * constructor sets it, and getO reads it back.
 */
package cn.com.garvozo.c9gui.legacy.bean;

/**
 * 提示语句信息
 */

public class MessageBean {

    private String message;
    private boolean setFocusState;//设置当前界面的焦点 监听dpad事件 控制dialog的 默认模式
    private boolean isCheckBox;
    private Object payload;//负载

    public boolean getFocusState() {
        return setFocusState;
    }

    public void setFocusState(boolean setFocusState) {
        this.setFocusState = setFocusState;
    }

    public MessageBean() {
    }

    public MessageBean(boolean isCheckBox) {
        this.isCheckBox = isCheckBox;
    }

    public MessageBean(boolean isCheckBox, String s) {
        this.isCheckBox = isCheckBox;
        this.message = s;
    }

    public MessageBean(String s) {
        this.message = s;
    }

    public MessageBean(String s, Object o) {
        this.message = s;
        this.payload = o;
    }

    public boolean getCheckBox() {
        return isCheckBox;
    }

    public void setCheckBox(boolean checkBox) {
        isCheckBox = checkBox;
    }

    public Object getO() {
        return payload;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
