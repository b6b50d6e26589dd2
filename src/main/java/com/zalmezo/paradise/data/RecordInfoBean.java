package com.zalmezo.paradise.data;

/**
 * One file of a recording: its name and where it is played from.
 */
public class RecordInfoBean {
    public String fileName;
    public String url;
    /** The file's size as the platform shows it. */
    public String fileSize;
    /** When it was recorded, in milliseconds since the epoch. */
    public long recordingTime;
}
