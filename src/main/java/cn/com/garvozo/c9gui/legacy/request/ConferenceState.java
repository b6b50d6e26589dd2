/*
 * Four conference states, RUNNING through PAUSED, each tied to a fixed integer from 0 to 3 that
 * getValue returns.
 */
package cn.com.garvozo.c9gui.legacy.request;

public enum  ConferenceState{
    RUNNING(0),
    WAITING(1),
    ENDED(2),
    PAUSED(3);

    int value;

    ConferenceState(int value){
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
