package cn.com.garvozo.c9gui.ui.upgrade;

import java.io.Serializable;

/**
 * A file to download: its URL, the name it is saved under, its length once known and how much of
 * it is downloaded.
 */
public class FileInfo implements Serializable {
    private int id;
    private String url;
    private String fileName;
    private long length;
    private long finished;

    public FileInfo(int id, String url, String fileName, long length, long finished) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.length = length;
        this.finished = finished;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getFinished() {
        return finished;
    }

    @Override
    public String toString() {
        return "FileInfo{id=" + id + ", url='" + url + "', fileName='" + fileName + "', length=" + length
                + ", finished=" + finished + "}";
    }
}
