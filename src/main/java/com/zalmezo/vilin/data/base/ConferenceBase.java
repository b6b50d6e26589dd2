/*
 * Groups the conference codes under nested constant classes: the start type as ints, and mode,
 * status and visibility. The class itself has no fields or methods.
 */
package com.zalmezo.vilin.data.base;

public abstract class ConferenceBase {

    /** 会议类型 */
    public static class Type {
        public static final int DELAYED = 0;
        public static final int INSTANT = 1;
    }

    /** 会议模式
     *  “HD”，HD设备会议
     *  “VO”，VoLTE/超高清语音设备会议*/
    public static class Mode {
        public static final String HD = "HD";
        public static final String VO = "VO";
    }

    /** 会议状态，
     * W：未开始，R：进行中，E：已结束*/
    public static class Status {
        public static final String WAITING = "W";
        public static final String RUNNING = "R";
        public static final String ENDED = "E";
    }

    /** “可見性”参数，用來使用戶能夠設定會議在其他界面的可見性。
     * 0：公开，所有会务均可见
     * 1：私有，仅管理员可见
     * 2：仅软终端可见
     * 默认可见性为 2 */
    public static class Visibility {
        public static final int PUBLIC = 0;
        public static final int PRIVATE = 1;
        public static final int SOFT_TERMINAL_ONLY = 2;
        /**
         * Aliases SOFT_TERMINAL_ONLY, so DEFAULT equals 2 and compares equal to that constant.
         */
        public static final int DEFAULT = SOFT_TERMINAL_ONLY;
    }
}
