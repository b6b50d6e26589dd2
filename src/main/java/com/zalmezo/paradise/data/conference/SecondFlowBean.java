/*
 * Keeps isOpenSecondaryStream as a string, not a boolean, behind one getter and setter; nothing
 * here converts its value.
 */
package com.zalmezo.paradise.data.conference;

public class SecondFlowBean {
    private String isOpenSecondaryStream;

    public String getIsOpenSecondaryStream() {
        return isOpenSecondaryStream;
    }

    public void setIsOpenSecondaryStream(String isOpenSecondaryStream) {
        this.isOpenSecondaryStream = isOpenSecondaryStream;
    }
}
