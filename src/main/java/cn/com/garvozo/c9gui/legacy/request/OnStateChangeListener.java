/*
 * Callback interface with six show methods; each takes a ConfItem, a meeting-info response, that
 * response's member list, or nothing.
 */
package cn.com.garvozo.c9gui.legacy.request;

import java.util.ArrayList;

public interface OnStateChangeListener {
	void showLiveInfo(ConfItem item);

    void showRecreateConf(GetMeetingInfo.GetMeetingInfoResponse response);

    void showConfInfo(ConfItem item);

	void showConfList();

	void showLogin();

    void showMemberList(ArrayList<GetMeetingInfo.GetMeetingInfoResponse.Member> members);
}
