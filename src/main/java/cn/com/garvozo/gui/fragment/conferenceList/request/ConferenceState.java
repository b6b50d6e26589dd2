package cn.com.garvozo.gui.fragment.conferenceList.request;

public enum ConferenceState {
    RUNNING(0), //正在进行
    WAITING(1), //等待进行
    ENDED(2),  //已经结束
    PAUSED(3); //暂停
    /**
     * value decides the order in ConfItem.compareTo, where lower comes first.
     */
    int value;

    ConferenceState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
