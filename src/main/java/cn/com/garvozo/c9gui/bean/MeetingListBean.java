/*
 * Plain holder for one meeting-list entry: a name, four boolean flags and two ints, each with a
 * getter and a setter and no other logic. The boolean getters keep the is-prefix, and the setters
 * drop it.
 */
package cn.com.garvozo.c9gui.bean;

public class MeetingListBean {

    /**
     * Fields start as null, false or 0 until their setters are called.
     */
    private String name;
    private boolean isChairman;
    private boolean isSpeak;
    private boolean isTag;
    private boolean isBroadcast;
    private int mcu;
    private int ter;

    public boolean isBroadcast() {
        return isBroadcast;
    }

    public void setBroadcast(boolean broadcast) {
        isBroadcast = broadcast;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public boolean isSpeak() {
        return isSpeak;
    }

    public void setSpeak(boolean speak) {
        isSpeak = speak;
    }

    public boolean isChairman() {
        return isChairman;
    }

    public void setChairman(boolean chairman) {
        isChairman = chairman;
    }

    public int getMcu() {
        return mcu;
    }

    public void setMcu(int mcu) {
        this.mcu = mcu;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTer() {
        return ter;
    }

    public void setTer(int ter) {
        this.ter = ter;
    }


}
