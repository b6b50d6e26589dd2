/*
 * Bundles RhRequest's online-device, response, meeting-info, data, chairman and token-state
 * listeners with department-change callbacks into one implementable type.
 */
package cn.com.garvozo.gui.fragment.control;

import cn.com.garvozo.gui.inter.OnDepartmentChangeListener;
import cn.com.garvozo.gui.request.common.RH.RhRequest;

public interface RhInterface extends RhRequest.OnLineDevicesListener, RhRequest.ResponseListener, RhRequest.MeetingInfoListener, RhRequest.DataListener, RhRequest.MeetingChairManListener, RhRequest.TokenStateListener,OnDepartmentChangeListener {

}
