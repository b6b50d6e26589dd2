/*
 * Sends conference control commands such as muting, roll call, ending, extending, recording,
 * locking, layout, host changes, invitations and speaking requests through Request.post. Each
 * method builds a JSON body, usually from the conference number and often one clientId, chooses an
 * action constant and posts it; the action also becomes the topic suffix. Every reply here is
 * parsed as EmptyResult, including the attendee, info and detail queries, so callbacks receive an
 * EmptyResult rather than a typed payload.
 */
package com.zalmezo.paradise.request;

import com.google.gson.JsonObject;
import com.zalmezo.paradise.ParadiseConfig;
import com.zalmezo.paradise.data.EmptyResult;
import com.zalmezo.paradise.data.conference.ConferenceDetail;
import com.zalmezo.paradise.data.conference.ConferenceLayout;

import java.util.List;

public class ConferenceControl extends Request {


  public static final String CONFERENCE_INFO = "conferenceInfo";
  /**
   * Same action string as Conference.GET, so both post to the same topic.
   */
  public static final String CONFERENCE_DETIAL ="conferenceDetails";

  /**
   * Muting and unmuting are separate actions; mute() picks one from its flag instead of sending
   * the flag.
   */
  public static final String MUTE = "closeMixing";
  public static final String UN_MUTE = "openMixing";

  /**
   * One action for both directions; muteAll sends the direction in isOpen.
   */
  public static final String MUTE_ALL = "conferenceMixing";

  public static final String REMOVE = "kickParticipant";

  // 点名，取消点名
  public static final String ROLL_CALL = "rollCall";
  public static final String CANCEL_ROLL_CALL = "cancelRollCall";

  public static final String END = "endConference";

  public static final String EXTEND = "extendMinutes";

  public static final String RECORD = "recordConference";

  public static final String LOCK = "lockConference";
  public static final String CONFERENCE_SECOND_FLOW = "openSecondaryStream";
  //大屏电视布置
  public static final String LAYOUT = "conferenceLayout";

  public static final String CONFERENCE_LIST_NEW = "conferenceListNew";
  //修改视图配置
  public static final String UPDATE_VIEW_CONFIG = "updateDefaultViewConfigInfo";
  //转移主席
  public static final String CHANGE_HOST = "changeHost";
  //邀请与会人
  public static final String INVITE = "addParticipants";
  //重新邀请与会人
  public static final String RE_INVITE = "quickInviteParticipants";
  //与会人退出
  public static final String EXIT = "leaveConference";
  //开启发言
  public static final String ENABLE_PRESENTATION = "allowAllPresentation";
  //上传终端快照
  public static final String UPLOAD_SNAPSHOT = "uploadTerminalSnapshot";
  //终端申请发言/取消申请发言/审批发言请求
  public static final String REQUEST_SPEAK = "interactiveRaiseHand";
  /**
   * Sent by requestAttendes with page 0 and size 500.
   */
  public static final String REQUEST_ATTENDES = "conferenceAttendeeList";
  public static final String LEAVE_CONFERENCE = "leftConference";
  public static final String COMMING_END = "conferenceComingToEnd";
  public static final String JOIN_CONFERENCE = "joinConference";

  /**
   * Used by recall, whose body may include an attendees array.
   */
  public static final String RECALL = "reCall";
  /**
   * Used by inviteTerminal, whose body may include a participants array.
   */
  public static final String REINVITE_TERMINAL = "reinviteTerminal";
  public static final String POLLING_ATTEND = "pollingAttend";

  /**
   * Starting body for most methods, keyed conferenceNum; setViewConfig does not use it and sends
   * conferenceNumber instead.
   */
  protected JsonObject buildConferenceNumberObject(final String conferenceNumber) {
    JsonObject message = new JsonObject();
    message.addProperty("conferenceNum", conferenceNumber);
    return message;
  }

  /**
   * Used wherever a command names one client, such as mute, roll call, remove, changeHost, exit
   * and the speak requests.
   */
  protected JsonObject buildConferenceNumberclientIdObject(final String conferenceNumber, final String clientId) {
    JsonObject message = buildConferenceNumberObject(conferenceNumber);
    message.addProperty("clientId", clientId);

    return message;
  }

  public void end(final String conferenceNumber, Callback<EmptyResult> callback) {
    post(END, buildConferenceNumberObject(conferenceNumber), EmptyResult.class, callback);
  }

  /**
   * For example, mute("123", "c1", true, cb) posts closeMixing with {conferenceNum: "123",
   * clientId: "c1"}; with false it posts openMixing and the same body.
   */
  public void mute(final String conferenceNumber, final String clientId, boolean isMute, Callback<EmptyResult> callback) {
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    if (isMute){
      post(MUTE, message, EmptyResult.class, callback);
    } else {
      post(UN_MUTE, message, EmptyResult.class, callback);
    }
  }

  public void muteAll(final String conferenceNumber, boolean mute, Callback<EmptyResult> callback) {

    // isOpen: true 取消全体静音, false 全体静音
    JsonObject message = buildConferenceNumberObject(conferenceNumber);
    // Negated so callers pass true to mute everyone; mute true goes out as isOpen false.
    message.addProperty("isOpen", !mute);
    post(MUTE_ALL, message, EmptyResult.class, callback);

  }

  public void extend(final String conferenceNumber, int minutes, Callback<EmptyResult> callback) {
    JsonObject message = buildConferenceNumberObject(conferenceNumber);
    message.addProperty("minutes", minutes);
    post(EXTEND, message, EmptyResult.class, callback);
  }

  /**
   * Like mute, the flag picks the action: true posts rollCall and false posts cancelRollCall, with
   * the same body.
   */
  public void rollCall(final String conferenceNumber, final String clientId, boolean rollCall, Callback<EmptyResult> callback) {
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    if (rollCall){
      post(ROLL_CALL, message, EmptyResult.class, callback);
    } else {
      post(CANCEL_ROLL_CALL, message, EmptyResult.class, callback);
    }
  }

  public void remove(final String conferenceNumber, final String clientId, Callback<EmptyResult> callback) {
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    post(REMOVE, message, EmptyResult.class, callback);
  }

  /**
   * Both flag values use one action; the flag travels as recordingStatus.
   */
  public void record(final String conferenceNumber, boolean recording, Callback<EmptyResult> callback) {
    JsonObject message = buildConferenceNumberObject(conferenceNumber);
    message.addProperty("recordingStatus", recording);

    post(RECORD, message, EmptyResult.class, callback);
  }

  /**
   * As with record, one action carries both states, here in lockStatus.
   */
  public void lock(final String conferenceNumber, boolean lock, Callback<EmptyResult> callback) {
    JsonObject message = buildConferenceNumberObject(conferenceNumber);
    message.addProperty("lockStatus", lock);

    post(LOCK, message, EmptyResult.class, callback);
  }

  /**
   * The body is the Gson form of a ConferenceLayout built from the number, clientId and attendee
   * list.
   */
  public void setLayout(final String conferenceNumber, final String clientId, List<ConferenceDetail.Attendee> layout, Callback<EmptyResult> callback) {
    post(LAYOUT, gson.toJsonTree(new ConferenceLayout(conferenceNumber, clientId, layout)), EmptyResult.class, callback);
  }

  /**
   * Builds its own body: clientId comes from ParadiseConfig, not a parameter, the number is keyed
   * conferenceNumber, screen becomes defaultViewLayout, and the remaining view settings are fixed
   * values.
   */
  public void setViewConfig(final String conferenceNumber, final String screen, Callback<EmptyResult> callback) {
    JsonObject message = new JsonObject();

    message.addProperty("clientId", ParadiseConfig.getClientId());
    message.addProperty("conferenceNumber", conferenceNumber);
    message.addProperty("defaultViewLayout", screen);
    message.addProperty("defaultViewIsBroadcast", 1);
    message.addProperty("defaultViewIsDisplaySelf", 1);
    message.addProperty("defaultViewIsFill", 1);
    message.addProperty("pollingInterval", 10);

    post(UPDATE_VIEW_CONFIG, message, EmptyResult.class, callback);
  }

  public void changeHost(final String conferenceNumber, final String clientId, Callback<EmptyResult> callback){
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    post(CHANGE_HOST, message, EmptyResult.class, callback);
  }

  /**
   * attendees must not be null: Gson turns null into JsonNull and getAsJsonArray then throws. Each
   * string becomes one element of participants.
   */
  public void invite(final String conferenceNumber, List<String> attendees , Callback<EmptyResult> callback) {
    JsonObject message = buildConferenceNumberObject(conferenceNumber);
    message.add("participants", gson.toJsonTree(attendees).getAsJsonArray());
    post(INVITE, message, EmptyResult.class, callback);
  }

  /**
   * Same body as invite, sent under the quick re-invite action.
   */
  public void reInvite(final String conferenceNumber, List<String> attendees , Callback<EmptyResult> callback) {
    JsonObject message = buildConferenceNumberObject(conferenceNumber);
    message.add("participants", gson.toJsonTree(attendees).getAsJsonArray());
    post(RE_INVITE, message, EmptyResult.class, callback);
  }

  /**
   * Body holds the conference number and the leaving clientId.
   */
  public void exit(final String conferenceNumber, final String clientId, Callback<EmptyResult> callback ){
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    post(EXIT, message, EmptyResult.class, callback);
  }

  /**
   * The flag is sent as allowAllPresentationContribution.
   */
  public void enablePresentation(final String conferenceNumber, boolean enable, Callback<EmptyResult> callback ){
    JsonObject message = buildConferenceNumberObject(conferenceNumber);
    message.addProperty("allowAllPresentationContribution", enable);
    post(ENABLE_PRESENTATION, message, EmptyResult.class, callback);
  }

  /**
   * Shares interactiveRaiseHand with approveSpeak; the two differ only in the flag added, isCancel
   * here and isAgree there.
   */
  public void requestSpeak(final String conferenceNumber,final String clientId, boolean cancel, Callback<EmptyResult> callback ){
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    message.addProperty("isCancel", cancel);
    post(REQUEST_SPEAK, message, EmptyResult.class, callback);
  }

  public void approveSpeak(final String conferenceNumber,final String clientId, boolean approve, Callback<EmptyResult> callback ){
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    message.addProperty("isAgree", approve);
    post(REQUEST_SPEAK, message, EmptyResult.class, callback);
  }


  /**
   * Asks for page 0 with size 500 in a single request; the callback gets the reply parsed as
   * EmptyResult.
   */
  public void requestAttendes(final String conferenceNumber,final String clientId, Callback<EmptyResult> callback ){
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    message.addProperty("page", 0);
    message.addProperty("size", 500);
    post(REQUEST_ATTENDES, message, EmptyResult.class, callback);
  }

  /**
   * Body is the conference number and clientId under the conferenceInfo action.
   */
  public void requestConferenceInfo(final String conferenceNumber,final String clientId, Callback<EmptyResult> callback ){
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    post(CONFERENCE_INFO, message, EmptyResult.class, callback);
  }

  /**
   * Posts the same conferenceDetails action and body as Conference.get, but the reply is parsed as
   * EmptyResult instead of ConferenceInfo.
   */
  public void requestConferenceDetail(final String conferenceNumber,final String clientId, Callback<EmptyResult> callback ){
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    post(CONFERENCE_DETIAL, message, EmptyResult.class, callback);
  }

  /**
   * attendees is added only for a non-null, non-empty list; otherwise the body holds just the
   * conference number.
   */
  public void recall(final String conferenceNumber, final String deviceListType, List<String> deviceList, Callback<EmptyResult> callback){
    JsonObject message = buildConferenceNumberObject(conferenceNumber);
    if (deviceList!=null && deviceList.size()>0){
      message.add("attendees", gson.toJsonTree(deviceList).getAsJsonArray());
    }

    post(RECALL, message, EmptyResult.class, callback);
  }

  /**
   * participants is added only for a non-null, non-empty list; otherwise the body holds the
   * conference number and clientId.
   */
  public void inviteTerminal(final String conferenceNumber, final String clientId, List<String> deviceList, Callback<EmptyResult> callback){
    JsonObject message = buildConferenceNumberclientIdObject(conferenceNumber, clientId);
    if (deviceList!=null && deviceList.size()>0){
      message.add("participants", gson.toJsonTree(deviceList).getAsJsonArray());
    }

    post(REINVITE_TERMINAL, message, EmptyResult.class, callback);
  }

}
