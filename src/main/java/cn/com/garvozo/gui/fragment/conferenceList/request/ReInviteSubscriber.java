/*
 * Sends a POST to "reInviteSubscriber" for one member of a meeting, named by serial number and
 * meeting id, together with a volte flag. The response adds no fields beyond BaseResponse.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import com.android.volley.Request;

public class ReInviteSubscriber extends RequestWrapper<ReInviteSubscriber.ReInviteSubscriberResponse> {

  /**
   * Fixed at 0 for every instance; no constructor argument changes it.
   */
  int meeting_operate_type = 0;

  Target target;

  public ReInviteSubscriber(String serialno, String meeting_id, boolean volte) {
    target = new Target(serialno, meeting_id, volte);
  }


  @Override
  protected int getMethod() {
    return Request.Method.POST;
  }

  @Override
  protected String getUrl() {
    return "reInviteSubscriber";
  }

  /**
   * Groups the three constructor arguments in one AbsJsonParam object, which the request keeps in
   * its target field.
   */
  public static class Target extends AbsJsonParam {
    String serialno;
    String meeting_id;
    boolean volte;

    public Target(String serialno, String meeting_id, boolean volte) {
      this.serialno = serialno;
      this.meeting_id = meeting_id;
      this.volte = volte;
    }
  }


  public static class ReInviteSubscriberResponse extends BaseResponse {
  }
}
