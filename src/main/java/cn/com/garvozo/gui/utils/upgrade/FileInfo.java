package cn.com.garvozo.gui.utils.upgrade;

/**
 * A file to download: its url, the local name, its length and how much of it is done.
 */
public class FileInfo {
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

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public void setFinished(long finished) {
        this.finished = finished;
    }

    @Override
    public String toString() {
        return "FileInfo{id=" + id + ", url=" + url + ", fileName=" + fileName + ", length=" + length + ", finished=" + finished + "}";
    }
}
