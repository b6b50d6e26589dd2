package cn.com.garvozo.c9gui.ui.upgrade;

/**
 * One download thread's share of a file: bytes start to end, of which finish are downloaded.
 */
public class ThreadInfo {
    private int id;
    private String url;
    private long start;
    private long end;
    private long finish;

    public ThreadInfo(int id, String url, long start, long end, long finish) {
        this.id = id;
        this.url = url;
        this.start = start;
        this.end = end;
        this.finish = finish;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getFinish() {
        return finish;
    }
}
