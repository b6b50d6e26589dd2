/*
 * Serializable list entry for a conference or live session, with a natural ordering used to sort
 * such entries. Entries sort by ascending state value, then collected entries before the rest,
 * then later start time first.
 */
package cn.com.garvozo.c9gui.legacy.request;

import java.io.Serializable;

public class ConfItem implements  Comparable<ConfItem>, Serializable {
    public static final int TYPE_CONF = 0;
    public static final int TYPE_LIVE = 1;
    /**
     * cover starts as "" and vodUrl as null. The three-argument constructor also leaves type at
     * TYPE_CONF (0), collected false, and theme, id, creatorId and durationTime null.
     */
    String cover = "";
    Object vodUrl = null;
    int type;
    String theme;
    ConferenceState state;
    String startTime;
    String endTime;
    String durationTime;
    String creatorId;
    String createTime;
    String id;
    boolean collected = false;

    public ConfItem(int type,
                    String theme,
                    ConferenceState state,
                    String startTime,
                    String endTime,
                    String durationTime,
                    String creatorId,
                    String id,
                    boolean collected) {
        this.type = type;
        this.theme = theme;
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
        this.durationTime = durationTime;
        this.creatorId = creatorId;
        this.id = id;
        this.collected = collected;
    }

    public ConfItem(ConferenceState state,  String startTime, String endTime) {
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public String getTheme() {
        return theme;
    }

    public ConferenceState getState() {
        return state;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setState(ConferenceState state) {
        this.state = state;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public Object getVodUrl() {
        return vodUrl;
    }

    public void setVodUrl(Object vodUrl) {
        this.vodUrl = vodUrl;
    }

    @Override
    public int compareTo(ConfItem o) {
        // A null argument compares as equal rather than throwing.
        if( o == null ){
            return 0;
        }
        //先根据状态进行排序
        if(  getState() != o.getState() ){
            return  getState().getValue() - o.getState().getValue();
        }
        else{
            //同状态的采用星标置前， 开始时间排序
            if(collected && !o.collected){
                // Within one state, a collected entry precedes an uncollected one.
                return -1;
            }
            if(!collected && o.collected){
                return  1;
            }
            else{
                // The operands are swapped so the later start time sorts first: with "10:00" here
                // and "09:00" in o, the result is negative. The comparison is on the strings, so
                // it is chronological only when all start times share one fixed-width format.
                return  o.getStartTime().compareTo( getStartTime());
            }
        }
    }
}
