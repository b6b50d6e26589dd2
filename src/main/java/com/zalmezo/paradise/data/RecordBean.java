/*
 * Describes the recordings of one conference as plain fields with matching getter and setter
 * pairs. The fields are public, so Gson and callers can use them directly or through the
 * accessors, which add no checks or conversion. The numeric fields are primitive ints, so any key
 * absent from the JSON leaves them at 0. Missing string fields stay null.
 */
package com.zalmezo.paradise.data;

public class RecordBean {
    public int recordFileNum;
    public String conferenceName;
    public int fileSize;
    public String conferenceNumber;
    public String coSpaceId;
    public int recordingTimeOfLate;
    public int deptId;

    public int getRecordFileNum() {
        return recordFileNum;
    }

    public void setRecordFileNum(int recordFileNum) {
        this.recordFileNum = recordFileNum;
    }

    public String getConferenceName() {
        return conferenceName;
    }

    public void setConferenceName(String conferenceName) {
        this.conferenceName = conferenceName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getConferenceNumber() {
        return conferenceNumber;
    }

    public void setConferenceNumber(String conferenceNumber) {
        this.conferenceNumber = conferenceNumber;
    }

    public String getCoSpaceId() {
        return coSpaceId;
    }

    public void setCoSpaceId(String coSpaceId) {
        this.coSpaceId = coSpaceId;
    }

    public int getRecordingTimeOfLate() {
        return recordingTimeOfLate;
    }

    public void setRecordingTimeOfLate(int recordingTimeOfLate) {
        this.recordingTimeOfLate = recordingTimeOfLate;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }
}
