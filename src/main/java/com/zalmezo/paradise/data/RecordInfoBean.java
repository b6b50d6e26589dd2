package com.zalmezo.paradise.data;

/**
 * One file of a recording: its name and where it is played from.
 */
public class RecordInfoBean {
    public String fileName;
    public String url;
}
