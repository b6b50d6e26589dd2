package cn.com.garvozo.gui.utils.upgrade;

import java.util.List;

import cn.com.garvozo.c9gui.ui.upgrade.ThreadInfo;

public interface ThreadDAO {
    /**
     * 插入线程信息
     * @param threadInfo
     */
    void insertThread(ThreadInfo threadInfo);

    /**
     * 删除线程信息
     * @param url
     * @param threadId
     */
    void deleteThread(String url, int threadId);

    /**
     * 更新线程信息
     * @param url
     * @param threadId
     * @param finished
     */
    void updateThread(String url, int threadId, long finished);

    /**
     *获取downloadurl 下 File或http的threadinfo
     * @param url
     * @return
     */
    List<ThreadInfo> getThread(String url);

    /**
     * 判断线程信息表中是否存在指定的记录
     * @param url 下载网址
     * @param threadId 下载线程号
     * @return true表示存在，false表示不存在
     */
    boolean isExists(String url, int threadId);
}
