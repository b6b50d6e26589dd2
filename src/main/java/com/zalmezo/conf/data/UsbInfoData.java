/*
 * Plain record of a storage path's total, free and used figures, plus a code.
 */
package com.zalmezo.conf.data;

public class UsbInfoData {
    public String path;
    public long total;
    public long free;
    public double used;

    public String code;
}
