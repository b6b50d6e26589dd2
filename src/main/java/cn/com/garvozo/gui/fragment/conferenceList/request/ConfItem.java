/*
 * Holds one list entry, either a conference or a live, tagged with TYPE_CONF or TYPE_LIVE, and
 * defines the list's sort order. The natural order puts lower ConferenceState values first. Within
 * one state, collected entries come before the rest, and after that later start times come first.
 * The state and collected flag can change after construction, so a sorted list must be sorted
 * again after such changes.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import java.io.Serializable;

public class ConfItem implements Comparable<ConfItem>, Serializable {
    public static final int TYPE_CONF = 0;
    public static final int TYPE_LIVE = 1;
    int type;
    String theme;
    ConferenceState state;
    String startTime;
    String endTime;
    String durationTime;
    String creatorId;
    String id;
    String createTime;
    /**
     * cover starts as an empty string and vodUrl as null until their setters are called.
     */
    String cover = "";
    Object vodUrl = null;
    boolean collected = false;

    public ConfItem(int type, String theme, ConferenceState state, String startTime, String endTime, String durationTime, String creatorId, String id, boolean collected) {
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

    /**
     * This constructor leaves type at 0 (TYPE_CONF), leaves theme, id and the other strings null,
     * and leaves collected false.
     */
    public ConfItem(ConferenceState state, String startTime, String endTime) {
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
        if (o == null) {
            return 0;
        }
        //状态不同先按照状态先排序
        if (getState() != o.getState()) {
            // States compare by getValue, so RUNNING (0) sorts before WAITING (1), ENDED (2) and
            // PAUSED (3).
            return getState().getValue() - o.getState().getValue();
        }
        //如果状态相同，且收藏状态有区别，则按照收藏状态排序
        if (collected && !o.collected) {
            return -1;
        }
        if (!collected && o.collected) {
            return 1;
        }
        //其余情况按照开始时间顺序，最新的排在前面
        return o.getStartTime().compareTo(getStartTime());
    }

}
