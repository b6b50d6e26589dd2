package cn.com.garvozo.c9gui.legacy.bean;

/**
 * The terminal's call history, one ALLBean a call: the terminal GUI's CallHistoryBean.
 */
public class CallHistoryBean extends cn.com.garvozo.c9gui.bean.CallHistoryBean {
}
