/*
 * Requests a panel sends its host to switch to another view, chosen by meeting id, by item, or
 * with no argument.
 */
package cn.com.garvozo.gui.fragment.conferenceList;

import cn.com.garvozo.gui.fragment.conferenceList.request.ConfItem;

public interface OnStateChangeListener {

    void showMemberList(String id);

    void showRecreateConf(String id);

    void showConfInfo(ConfItem confItem);

    void showLiveInfo(ConfItem liveItem);

    void showConfList();

    void showLogin();
}
