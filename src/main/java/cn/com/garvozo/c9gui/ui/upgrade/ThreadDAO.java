package cn.com.garvozo.c9gui.ui.upgrade;

import java.util.List;

/**
 * 操作数据库的接口
 */
public interface ThreadDAO {
    /**
     * 新增一条线程
     *
     * @param threadInfo 要插入数据库的线程信息
     */
    public void insertThread(ThreadInfo threadInfo);

    /**
     * 删除一条线程
     */
    public void deleteThread(String url, int thread_id);

    /**
     * 更新一条线程
     *
     * @param finished  更新的下载进度
     */
    public void updateThread(String url, int thread_id, long finished);

    /**
     * 根据URL查询该文件有几条线程在下载文件,返回list<ThreadInfo></>
     *
     * @return 查询文件的线程信息
     */
    public List<ThreadInfo> getThread(String url);

    /**
     * 判断线程是否存在
     */
    public boolean isExists(String url, int thread_id);
}
