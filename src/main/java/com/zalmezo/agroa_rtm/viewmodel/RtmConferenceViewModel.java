/*
 * Exposes conference operations to the UI as a ViewModel. Each public method builds an anonymous
 * Callback and hands it, with its arguments in the same order, to the shared RtmConferenceRequest
 * instance, which later calls onSuccess or onFail. Results of creating, joining, listing, history
 * lookup, detail lookup and calling are posted into private MutableLiveData fields, which are
 * published as read-only LiveData. For most of these, a failure is turned into an object of the
 * same type: it is built from the server's returnCode and returnMsg when the error body is usable
 * JSON, or from the exception's code and message otherwise. The remaining methods send their
 * request and expose neither outcome, apart from printing a failure's stack trace.
 */
package com.zalmezo.agroa_rtm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.agroa_rtm.data.conference.BackInfoData;
import com.zalmezo.agroa_rtm.data.conference.CallInfoData;
import com.zalmezo.agroa_rtm.data.conference.InvitationMemberInfoData;
import com.zalmezo.agroa_rtm.data.conference.JoinMeetingInfoData;
import com.zalmezo.agroa_rtm.data.conference.MeetingInfoData;
import com.zalmezo.agroa_rtm.data.conference.MeetingMemberData;
import com.zalmezo.agroa_rtm.data.conference.MeetingShareData;
import com.zalmezo.agroa_rtm.data.conference.NoMeetingInfoData;
import com.zalmezo.agroa_rtm.data.conference.ParticipantData;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingData;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingDetailsData;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListHisInfoData;
import com.zalmezo.agroa_rtm.data.conference.QueryMeetingListInfoData;
import com.zalmezo.agroa_rtm.data.conference.UpdateMeetingInfoData;
import com.zalmezo.agroa_rtm.data.login.RefreshTokenData;
import com.zalmezo.agroa_rtm.request.RtmConferenceRequest;
import com.zalmezo.utility.request.Request.Callback;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conference ViewModel
 * Handles conference-related business logic, providing LiveData for UI layer observation
 */
public class RtmConferenceViewModel extends ViewModel {
    private static final String TAG = "RtmConferenceViewModel";

    // Meeting information
    private final MutableLiveData<MeetingInfoData> _meetingInfo = new MutableLiveData<>();
    /**
     * Read-only view of _meetingInfo, written only by createMeeting. Both success and failure post
     * a MeetingInfoData, so observers must tell the outcomes apart from the object's contents;
     * failure values carry null in the last two constructor arguments. Because values are set with
     * postValue, two results posted before the main thread runs are coalesced, and observers see
     * only the later one.
     */
    public final LiveData<MeetingInfoData> meetingInfo = _meetingInfo;

    // Join meeting information
    private final MutableLiveData<JoinMeetingInfoData> _joinMeetingInfo = new MutableLiveData<>();
    /**
     * Read-only view of _joinMeetingInfo, written only by joinMeeting's callback. It holds either
     * the server's result or a failure object built from an error code and message.
     */
    public final LiveData<JoinMeetingInfoData> joinMeetingInfo = _joinMeetingInfo;

    // Meeting list information
    private final MutableLiveData<QueryMeetingListInfoData> _meetingListInfo = new MutableLiveData<>();
    /**
     * Shared by all seven queryMeetingList overloads, so whichever response arrives last
     * overwrites the value, regardless of which overload or which request order produced it. A
     * slow earlier search can therefore replace a newer page, and an observer cannot tell from the
     * value alone which query it answers.
     */
    public final LiveData<QueryMeetingListInfoData> meetingListInfo = _meetingListInfo;

    // Meeting history information
    private final MutableLiveData<QueryMeetingListHisInfoData> _meetingListHistoryInfo = new MutableLiveData<>();
    /**
     * Written only by queryMeetingListInfo, with the server result or a failure object carrying an
     * error code and message.
     */
    public final LiveData<QueryMeetingListHisInfoData> meetingListHistoryInfo = _meetingListHistoryInfo;

    // Current meeting details
    private final MutableLiveData<QueryMeetingDetailsData> _meetingCurrentInfo = new MutableLiveData<>();
    /**
     * Written by queryMeetingDetails. On success it holds the inner data field of the response; on
     * any failure it holds null. A null value can therefore mean either a failed request or a
     * response whose data field was empty.
     */
    public final LiveData<QueryMeetingDetailsData> meetingCurrentInfo = _meetingCurrentInfo;

    // Call information
    private final MutableLiveData<CallInfoData> _callInfo = new MutableLiveData<>();
    /**
     * Written only by callUser, using the same success-or-failure-object scheme as _meetingInfo.
     */
    public final LiveData<CallInfoData> callInfo = _callInfo;

    /**
     * Create meeting
     */
    public void createMeeting(String meetingName, Integer meetingId, Integer createType, Integer createContent,
                              Integer greenChannelId, String channelId, Integer channelType, long startTime, List<ParticipantData> participants) {
        // The callback is an anonymous inner class that writes this ViewModel's LiveData, so it
        // keeps the ViewModel reachable until the request layer lets go of it. Nothing in this
        // class cancels pending requests, so a response arriving after the ViewModel is cleared is
        // still posted and simply reaches no active observer.
        Callback<MeetingInfoData> responseCallback = new Callback<MeetingInfoData>() {
            @Override
            public void onSuccess(MeetingInfoData data) {
                // postValue rather than setValue, because onSuccess may be invoked off the main
                // thread. LiveData hands the value to the main thread, where observers receive it.
                _meetingInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                // Failure handling prefers the server's own error body. The fallback uses the
                // exception's response code and request message, so observers always receive a
                // MeetingInfoData rather than nothing.
                MeetingInfoData meetingInfoData;
                // Only a non-null body is parsed; a null body goes straight to the else branch
                // with the exception's own values.
                if (e.getResponseBody() != null) {
                    try {
                        // The error body should be a JSON object with both returnCode and returnMsg.
                        // If it is not JSON or either key is missing, the exception's own response
                        // code and request message are posted instead, as when there is no body.
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        // Example: a body of {'returnCode':1002,'returnMsg':'busy'} becomes
                        // MeetingInfoData(1002, 'busy', null, null). getInt also accepts a numeric
                        // string, so a quoted '1002' gives the same result. A value such as 'abc'
                        // throws JSONException and lands in the catch.
                        meetingInfoData = new MeetingInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        // Posting inside the try means a value is emitted only after both keys
                        // were read; a half-parsed body never reaches observers.
                        _meetingInfo.postValue(meetingInfoData);
                    } catch (JSONException ex) {
                        // Reached for a blank body, a JSON array, HTML text, or an object missing
                        // either key. The posted object then has the same shape as in the no-body
                        // branch.
                        _meetingInfo.postValue(new MeetingInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    // No error body at all: the code and message come straight from the exception.
                    meetingInfoData = new MeetingInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _meetingInfo.postValue(meetingInfoData);
                }
                // The stack trace is printed after whichever branch posted, so every failure path
                // both notifies observers and logs.
                e.printStackTrace();
            }
        };
        // Arguments are forwarded unchanged. startTime is a primitive long and cannot be null,
        // while the boxed Integer parameters may be passed as null and are handed on as such.
        RtmConferenceRequest.getInstance().createMeeting(meetingName, meetingId, createType, createContent, greenChannelId, channelId, channelType, startTime, participants, responseCallback);
    }

    /**
     * Join meeting
     */
    public void joinMeeting(Integer meetRoleType, Integer joinMode, Integer joinVideo, Integer authMsgChannel, String channelId, String joinApplyTime, String joinPassword) {
        // Mirrors createMeeting's callback but writes JoinMeetingInfoData values to
        // _joinMeetingInfo.
        Callback<JoinMeetingInfoData> responseCallback = new Callback<JoinMeetingInfoData>() {
            @Override
            public void onSuccess(JoinMeetingInfoData data) {
                _joinMeetingInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                JoinMeetingInfoData joinMeetingInfoData;
                // Same parsing rule as createMeeting: a JSON body with both returnCode and
                // returnMsg supplies the values; anything else falls back to the exception's code
                // and message.
                if (e.getResponseBody() != null) {
                    try {
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        joinMeetingInfoData = new JoinMeetingInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        _joinMeetingInfo.postValue(joinMeetingInfoData);
                    } catch (JSONException ex) {
                        _joinMeetingInfo.postValue(new JoinMeetingInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    joinMeetingInfoData = new JoinMeetingInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _joinMeetingInfo.postValue(joinMeetingInfoData);
                }
                e.printStackTrace();
            }
        };
        // joinApplyTime is a String here, unlike the long timestamps taken by createMeeting and
        // the notify methods, so any formatting of that time happens in the caller.
        RtmConferenceRequest.getInstance().joinMeeting(meetRoleType, joinMode, joinVideo, authMsgChannel, channelId, joinApplyTime, joinPassword, responseCallback);
    }

    /**
     * Cancel meeting
     */
    public void cancelMeeting(String meetingId) {
        // Fire-and-forget: onSuccess ignores its NoMeetingInfoData and onFail only prints the
        // trace. This ViewModel therefore reports nothing about whether the cancellation happened;
        // re-running a query that posts to LiveData is how the new state becomes visible through
        // this class.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        // meetingId is a String here, although createMeeting takes it as an Integer, so callers
        // converting between the two must do so themselves.
        RtmConferenceRequest.getInstance().cancelMeeting(meetingId, responseCallback);
    }

    /**
     * Edit meeting
     */
    public void editMeeting(String meetingId, String meetingName, long startTime, Integer createType, String password, Integer channelType, Integer createContent, Integer greenChannelId, List<ParticipantData> participants) {
        // As with cancelMeeting, neither outcome is exposed; the UpdateMeetingInfoData returned on
        // success is discarded.
        Callback<UpdateMeetingInfoData> responseCallback = new Callback<UpdateMeetingInfoData>() {
            @Override
            public void onSuccess(UpdateMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        // Unlike createMeeting, editMeeting puts startTime third and takes a password but no
        // channelId. When moving arguments between the two calls, match them by name, not by
        // position.
        RtmConferenceRequest.getInstance().editMeeting(meetingId, meetingName, startTime,createType,password, channelType,createContent, greenChannelId,participants, responseCallback);
    }

    /**
     * Join free backup meeting
     */
    public void joinFreeBackMeeting(boolean isBackMeeting, String meetingId) {
        // The BackInfoData returned on success is not read, and isBackMeeting is passed through
        // unchanged.
        Callback<BackInfoData> responseCallback = new Callback<BackInfoData>() {
            @Override
            public void onSuccess(BackInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().joinFreeBackMeeting(isBackMeeting, meetingId, responseCallback);
    }

    /**
     * Leave meeting
     */
    public void leaveMeeting(String meetingId) {
        // leaveMeeting clears no LiveData, so _meetingInfo, _joinMeetingInfo and
        // _meetingCurrentInfo keep their last values after leaving.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().leaveMeeting(meetingId, responseCallback);
    }

    /**
     * End meeting
     */
    public void endMeeting(String meetingId) {
        // Ending a meeting likewise leaves every LiveData untouched. Observers of
        // meetingCurrentInfo keep seeing the old details until queryMeetingDetails is called
        // again.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().endMeeting(meetingId, responseCallback);
    }

    /**
     * Query meeting participants
     */
    public void queryMeetingMember(String meetingId) {
        // The MeetingMemberData delivered on success is dropped, and members are not stored
        // anywhere in this class, so this call has no result observable through the ViewModel.
        Callback<MeetingMemberData> responseCallback = new Callback<MeetingMemberData>() {
            @Override
            public void onSuccess(MeetingMemberData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().queryMeetingMember(meetingId, responseCallback);
    }

    /**
     * Query meeting list by status
     * @param meetingStatus Meeting statuses
     * @param pageIndex Page number
     * @param pageSize Page size
     */
    public void queryMeetingList(List<Integer> meetingStatus, Integer pageIndex, Integer pageSize) {
        // Each list overload builds its own callback with identical logic. Changing how list
        // failures are reported means editing all seven copies the same way.
        Callback<QueryMeetingListInfoData> responseCallback = new Callback<QueryMeetingListInfoData>() {
            @Override
            public void onSuccess(QueryMeetingListInfoData data) {
                // Success replaces the whole list value. pageIndex is not kept here, so appending
                // further pages to earlier ones is up to the observer.
                _meetingListInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                QueryMeetingListInfoData queryMeetingListInfoData;
                // Error objects are posted into the same field as real results, so a list observer
                // also receives them; they carry null in the last two constructor arguments.
                if (e.getResponseBody() != null) {
                    try {
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        queryMeetingListInfoData = new QueryMeetingListInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        _meetingListInfo.postValue(queryMeetingListInfoData);
                    } catch (JSONException ex) {
                        _meetingListInfo.postValue(new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    queryMeetingListInfoData = new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _meetingListInfo.postValue(queryMeetingListInfoData);
                }
                e.printStackTrace();
            }
        };
        // pageIndex and pageSize are boxed and forwarded untouched, so a null reaches the request
        // layer unchanged.
        RtmConferenceRequest.getInstance().queryMeetingList(meetingStatus, pageIndex, pageSize, responseCallback);
    }

    /**
     * Query meeting list by time range
     * @param startTime Time range start
     * @param endTime Time range end
     * @param pageIndex Page number
     * @param pageSize Page size
     */
    public void queryMeetingList(long startTime, long endTime, Integer pageIndex, Integer pageSize) {
        // Time-range overload. startTime and endTime are not checked for order here, so a range
        // whose end precedes its start is forwarded as given.
        Callback<QueryMeetingListInfoData> responseCallback = new Callback<QueryMeetingListInfoData>() {
            @Override
            public void onSuccess(QueryMeetingListInfoData data) {
                _meetingListInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                QueryMeetingListInfoData queryMeetingListInfoData;
                if (e.getResponseBody() != null) {
                    try {
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        queryMeetingListInfoData = new QueryMeetingListInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        _meetingListInfo.postValue(queryMeetingListInfoData);
                    } catch (JSONException ex) {
                        _meetingListInfo.postValue(new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    queryMeetingListInfoData = new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _meetingListInfo.postValue(queryMeetingListInfoData);
                }
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().queryMeetingList(startTime, endTime, pageIndex, pageSize, responseCallback);
    }

    /**
     * Query meeting list by keyword
     * @param searchKey Search keyword
     * @param pageIndex Page number
     * @param pageSize Page size
     */
    public void queryMeetingList(String searchKey, Integer pageIndex, Integer pageSize) {
        // Keyword overload. searchKey is forwarded without trimming or a null check.
        Callback<QueryMeetingListInfoData> responseCallback = new Callback<QueryMeetingListInfoData>() {
            @Override
            public void onSuccess(QueryMeetingListInfoData data) {
                _meetingListInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                QueryMeetingListInfoData queryMeetingListInfoData;
                if (e.getResponseBody() != null) {
                    try {
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        queryMeetingListInfoData = new QueryMeetingListInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        _meetingListInfo.postValue(queryMeetingListInfoData);
                    } catch (JSONException ex) {
                        _meetingListInfo.postValue(new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    queryMeetingListInfoData = new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _meetingListInfo.postValue(queryMeetingListInfoData);
                }
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().queryMeetingList(searchKey, pageIndex, pageSize, responseCallback);
    }

    /**
     * Query meeting list by multiple conditions
     * @param meetingStatus Meeting statuses
     * @param startTime Time range start
     * @param endTime Time range end
     * @param pageIndex Page number
     * @param pageSize Page size
     */
    public void queryMeetingList(List<Integer> meetingStatus, long startTime, long endTime, Integer pageIndex, Integer pageSize) {
        // Status plus time range, with the same callback logic and the same shared LiveData as the
        // other overloads.
        Callback<QueryMeetingListInfoData> responseCallback = new Callback<QueryMeetingListInfoData>() {
            @Override
            public void onSuccess(QueryMeetingListInfoData data) {
                _meetingListInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                QueryMeetingListInfoData queryMeetingListInfoData;
                if (e.getResponseBody() != null) {
                    try {
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        queryMeetingListInfoData = new QueryMeetingListInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        _meetingListInfo.postValue(queryMeetingListInfoData);
                    } catch (JSONException ex) {
                        _meetingListInfo.postValue(new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    queryMeetingListInfoData = new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _meetingListInfo.postValue(queryMeetingListInfoData);
                }
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().queryMeetingList(meetingStatus, startTime, endTime, pageIndex, pageSize, responseCallback);
    }

    /**
     * Query meeting list by multiple conditions
     * @param meetingStatus Meeting statuses
     * @param searchKey Search keyword
     * @param pageIndex Page number
     * @param pageSize Page size
     */
    public void queryMeetingList(List<Integer> meetingStatus, String searchKey, Integer pageIndex, Integer pageSize) {
        // Status plus keyword. The result overwrites whatever any other list query posted last.
        Callback<QueryMeetingListInfoData> responseCallback = new Callback<QueryMeetingListInfoData>() {
            @Override
            public void onSuccess(QueryMeetingListInfoData data) {
                _meetingListInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                QueryMeetingListInfoData queryMeetingListInfoData;
                if (e.getResponseBody() != null) {
                    try {
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        queryMeetingListInfoData = new QueryMeetingListInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        _meetingListInfo.postValue(queryMeetingListInfoData);
                    } catch (JSONException ex) {
                        _meetingListInfo.postValue(new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    queryMeetingListInfoData = new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _meetingListInfo.postValue(queryMeetingListInfoData);
                }
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().queryMeetingList(meetingStatus, searchKey, pageIndex, pageSize, responseCallback);
    }

    /**
     * Query meeting list by multiple conditions
     * @param startTime Time range start
     * @param endTime Time range end
     * @param searchKey Search keyword
     * @param pageIndex Page number
     * @param pageSize Page size
     */
    public void queryMeetingList(long startTime, long endTime, String searchKey, Integer pageIndex, Integer pageSize) {
        // Time range plus keyword, forwarded in the declared order.
        Callback<QueryMeetingListInfoData> responseCallback = new Callback<QueryMeetingListInfoData>() {
            @Override
            public void onSuccess(QueryMeetingListInfoData data) {
                _meetingListInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                QueryMeetingListInfoData queryMeetingListInfoData;
                if (e.getResponseBody() != null) {
                    try {
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        queryMeetingListInfoData = new QueryMeetingListInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        _meetingListInfo.postValue(queryMeetingListInfoData);
                    } catch (JSONException ex) {
                        _meetingListInfo.postValue(new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    queryMeetingListInfoData = new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _meetingListInfo.postValue(queryMeetingListInfoData);
                }
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().queryMeetingList(startTime, endTime, searchKey, pageIndex, pageSize, responseCallback);
    }
    /**
     * Query meeting list by multiple conditions
     * @param meetingStatus Meeting statuses
     * @param startTime Time range start
     * @param endTime Time range end
     * @param searchKey Search keyword
     * @param pageIndex Page number
     * @param pageSize Page size
     */
    public void queryMeetingList(List<Integer> meetingStatus, long startTime, long endTime, String searchKey, Integer pageIndex, Integer pageSize) {
        // All four filters together; every argument is forwarded in the declared order to the
        // matching request overload.
        Callback<QueryMeetingListInfoData> responseCallback = new Callback<QueryMeetingListInfoData>() {
            @Override
            public void onSuccess(QueryMeetingListInfoData data) {
                _meetingListInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                QueryMeetingListInfoData queryMeetingListInfoData;
                if (e.getResponseBody() != null) {
                    try {
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        queryMeetingListInfoData = new QueryMeetingListInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        _meetingListInfo.postValue(queryMeetingListInfoData);
                    } catch (JSONException ex) {
                        _meetingListInfo.postValue(new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    queryMeetingListInfoData = new QueryMeetingListInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _meetingListInfo.postValue(queryMeetingListInfoData);
                }
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().queryMeetingList(meetingStatus, startTime, endTime, searchKey, pageIndex, pageSize, responseCallback);
    }
    /**
     * Query meeting history information
     */
    public void queryMeetingListInfo(String meetingId) {
        // History lookup for one meetingId. Results go to _meetingListHistoryInfo, using the same
        // failure parsing as the list queries.
        Callback<QueryMeetingListHisInfoData> responseCallback = new Callback<QueryMeetingListHisInfoData>() {
            @Override
            public void onSuccess(QueryMeetingListHisInfoData data) {
                _meetingListHistoryInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                QueryMeetingListHisInfoData queryMeetingListHisInfoData;
                if (e.getResponseBody() != null) {
                    try {
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        // Example: a body of {'returnCode':5,'returnMsg':'none'} reaches observers
                        // as QueryMeetingListHisInfoData(5, 'none', null, null).
                        queryMeetingListHisInfoData = new QueryMeetingListHisInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        _meetingListHistoryInfo.postValue(queryMeetingListHisInfoData);
                    } catch (JSONException ex) {
                        _meetingListHistoryInfo.postValue(new QueryMeetingListHisInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    queryMeetingListHisInfoData = new QueryMeetingListHisInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _meetingListHistoryInfo.postValue(queryMeetingListHisInfoData);
                }
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().queryMeetingListInfo(meetingId, responseCallback);
    }

    /**
     * Invite member to meeting
     */
    public void invitationMember(List<String> invitee, String meetingId) {
        // The InvitationMemberInfoData result is not read. Nothing here checks the size of
        // invitee, so an empty list is forwarded as-is.
        Callback<InvitationMemberInfoData> responseCallback = new Callback<InvitationMemberInfoData>() {

            @Override
            public void onSuccess(InvitationMemberInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().invitationMember(invitee, meetingId, responseCallback);
    }

    /**
     * Mute all in meeting
     */
    public void meetingMuteAll(String meetingId) {
        // No mute state is tracked here, so calling meetingMuteAll twice sends two requests, and
        // the outcome of either is not exposed.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();

            }
        };
        RtmConferenceRequest.getInstance().meetingMuteAll(meetingId, responseCallback);
    }

    /**
     * Unmute all in meeting
     */
    public void meetingUnMuteAll(String meetingId) {
        // Counterpart of meetingMuteAll, with the same fire-and-forget callback.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();

            }
        };
        RtmConferenceRequest.getInstance().meetingUnMuteAll(meetingId, responseCallback);
    }

    /**
     * In meeting, mute or unmute other members
     */
    public void meetingMemberMute(List<String> userId, String channelId, Integer audioMuteStatus) {
        // audioMuteStatus is an Integer passed through unchanged; its accepted values are not
        // defined or checked in this class.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();

            }
        };
        RtmConferenceRequest.getInstance().meetingMemberMute(userId, channelId, audioMuteStatus, responseCallback);
    }

    /**
     * In meeting, mute or unmute self
     */
    public void meetingMyselfMute(List<String> userId, String channelId, Integer audioMuteStatus) {
        // Same parameters as meetingMemberMute, but routed to the request method
        // meetingMylesfMute; userId is still a List here.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().meetingMylesfMute(userId, channelId, audioMuteStatus, responseCallback);
    }
    /**
     * In meeting, kick out member
     */
    public void meetingShiftOut(String meetingId, String meetingUserId) {
        // meetingUserId names the member to remove. The outcome becomes visible only through a
        // later member or details query.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().meetingShiftOut(meetingId, meetingUserId, responseCallback);
    }

    /**
     * In meeting, mute or unmute newly joined member
     */
    public void meetingJoinMute(String meetingId, Integer audioMuteStatus) {
        // Sets the mute state applied to members who join later. The ViewModel keeps no copy of
        // this setting.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().meetingJoinMute(meetingId, audioMuteStatus, responseCallback);
    }

    /**
     * Notify audio client message
     */
    public void notifyAudioClientMsg(String meetingId, Integer msgType, String userId, Integer audioMuteStatus, String nickName, String account, Integer shutdownType, long timestamp, String operatorUser) {
        // Every argument, including the long timestamp, is forwarded unchanged; nothing here
        // supplies a default time or operator.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().notifyAudioClientMsg(meetingId, msgType, userId, audioMuteStatus, nickName, account, shutdownType, timestamp, operatorUser, responseCallback);
    }

    /**
     * Notify video client message
     */
    public void notifyVideoClientMsg(String meetingId, Integer msgType, String userId, Integer audioMuteStatus, String nickName, String account, Integer shutdownType, long timestamp, String operatorUser) {
        // Takes the same parameter list as notifyAudioClientMsg, including audioMuteStatus and
        // shutdownType, and forwards it to the video variant of the request.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().notifyVideoClientMsg(meetingId, msgType, userId, audioMuteStatus, nickName, account, shutdownType, timestamp, operatorUser, responseCallback);
    }

    /**
     * Apply for sharing permission
     */
    public void sharePermission(String meetingId) {
        // The MeetingShareData from the permission request is discarded, so a caller cannot learn
        // here whether sharing was granted. This class enforces no order between sharePermission,
        // shareSuccess and shareEnd.
        Callback<MeetingShareData> responseCallback = new Callback<MeetingShareData>() {
            @Override
            public void onSuccess(MeetingShareData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().sharePermission(meetingId, responseCallback);
    }
    /**
     * Share succeeded
     */
    public void shareSuccess(String meetingId) {
        // shareSuccess and shareEnd carry only the meetingId, and no sharing state is tracked
        // here.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().shareSuccess(meetingId, responseCallback);
    }

    /**
     * Share ended
     */
    public void shareEnd(String meetingId) {
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().shareEnd(meetingId, responseCallback);
    }
    /**
     * Start recording
     */
    public void startRecord(String meetingId) {
        // startRecord, stopRecord and endRecord are independent calls. Nothing here tracks whether
        // a recording is running, so their order is left to the caller.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().startRecord(meetingId, responseCallback);
    }

    /**
     * Stop recording
     */
    public void stopRecord(String meetingId) {
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().stopRecord(meetingId, responseCallback);
    }
    /**
     * End recording
     */
    public void endRecord(String meetingId) {
        // Same fire-and-forget shape as stopRecord, with a different request method.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().endRecord(meetingId, responseCallback);
    }

    /**
     * Extend meeting duration
     */
    public void extendDuration(String meetingId, Integer duration) {
        // duration is forwarded as a boxed Integer; its unit is not defined in this class.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().extendDuration(meetingId, duration, responseCallback);
    }
    /**
     * Query meeting details, status
     */
    public void queryMeetingDetails(String meetingId) {
        // Unlike the other LiveData-backed methods, failure here ignores the error body entirely
        // and posts no error object.
        Callback<QueryMeetingData> responseCallback = new Callback<QueryMeetingData>() {
            @Override
            public void onSuccess(QueryMeetingData data) {
                // Posts the inner data field rather than the QueryMeetingData envelope, so
                // observers receive QueryMeetingDetailsData directly.
                _meetingCurrentInfo.postValue(data.data);
            }

            @Override
            public void onFail(RequestException e) {
                // Posting null clears any earlier details observers were showing, and makes null
                // the failure signal for meetingCurrentInfo.
                _meetingCurrentInfo.postValue(null);

                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().queryMeetingDetails(meetingId, responseCallback);
    }

    /**
     * Open all cameras
     */
    public void openAllVideo(String channelId) {
        // openAllVideo and closeAllVideo take a channelId rather than a meetingId, as do the
        // member, host and watch operations below.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().openAllVideo(channelId, responseCallback);
    }
    /**
     * Close all cameras
     */
    public void closeAllVideo(String channelId) {
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().closeAllVideo(channelId, responseCallback);
    }
    /**
     * Modify self camera status
     */
    public void modifyMyselfVideo(List<String> userId, String channelId, Integer shutdownType) {
        // shutdownType is forwarded unchanged, as in modifyMemberVideo. The self and member
        // variants differ only in which request method they call.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().modifyMyselfVideo(userId, channelId, shutdownType, responseCallback);
    }
    /**
     * Modify non-self camera status
     */
    public void modifyMemberVideo(List<String> userId, String channelId, Integer shutdownType) {
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().modifyMemberVideo(userId, channelId, shutdownType, responseCallback);
    }
    /**
     * In meeting, transfer host
     */
    public void transferHost(String channelId, String userId) {
        // Transfer, reclaim and co-host setting all take (channelId, userId) in that order and
        // report nothing back. Role changes must be observed through a details query.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().transferHost(channelId, userId, responseCallback);
    }
    /**
     * In meeting, reclaim host
     */
    public void retrieveHost(String channelId, String userId) {
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().retrieveHost(channelId, userId, responseCallback);
    }
    /**
     * In meeting, set co-host
     */
    public void setHost(String channelId, String userId) {
        // Same signature as transferHost and retrieveHost, so swapping channelId and userId would
        // compile without error.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().setHost(channelId, userId, responseCallback);
    }
    /**
     * In meeting, set watching
     */
    public void meetingLook(String channelId) {
        // meetingLook and meetingUnLook take only a channelId, and no watching state is stored
        // here.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().meetingLook(channelId, responseCallback);
    }

    /**
     * In meeting, cancel watching
     */
    public void meetingUnLook(String channelId) {
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().meetingUnLook(channelId, responseCallback);
    }

    /**
     * In meeting, modify other participants' nicknames
     */
    public void modifyMemberName(String channelId, String userId, String nickName) {
        // The new nickName is not applied to any cached member data, since this class holds none.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().modifyMemberName(channelId, userId, nickName, responseCallback);
    }
    /**
     * Refresh token
     */
    public void refreshToken(String refreshToken) {
        // The RefreshTokenData returned on success is not read, and this class keeps no token of
        // its own.
        Callback<RefreshTokenData> responseCallback = new Callback<RefreshTokenData>() {
            @Override
            public void onSuccess(RefreshTokenData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().refreshToken(refreshToken, responseCallback);
    }

    /**
     * Log out user
     */
    public void logOut() {
        // Logout sends only the callback and clears none of the LiveData fields, so earlier
        // meeting values remain until this ViewModel is discarded.
        Callback<NoMeetingInfoData> responseCallback = new Callback<NoMeetingInfoData>() {
            @Override
            public void onSuccess(NoMeetingInfoData data) {

            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        };
        RtmConferenceRequest.getInstance().logOut( responseCallback);
    }

    /**
     * Call
     */
    public void callUser(Integer callType, Integer roomType) {
        // Same success-or-failure-object scheme as createMeeting, written to _callInfo.
        Callback<CallInfoData> responseCallback = new Callback<CallInfoData>() {
            @Override
            public void onSuccess(CallInfoData data) {
                _callInfo.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                CallInfoData callInfoData;
                if (e.getResponseBody() != null) {
                    try {
                        JSONObject jsonO = new JSONObject(e.getResponseBody());
                        // Example: a body of {'returnCode':3,'returnMsg':'busy'} yields
                        // CallInfoData(3, 'busy', null, null). A non-JSON body falls back to the
                        // exception's code and message.
                        callInfoData = new CallInfoData(jsonO.getInt("returnCode"),
                                jsonO.getString("returnMsg"), null, null);
                        _callInfo.postValue(callInfoData);
                    } catch (JSONException ex) {
                        _callInfo.postValue(new CallInfoData(e.getResponseCode(), e.getRequestMessage(), null, null));
                    }
                } else {
                    callInfoData = new CallInfoData(e.getResponseCode(), e.getRequestMessage(), null, null);
                    _callInfo.postValue(callInfoData);
                }
                e.printStackTrace();
            }
        };
        // callType and roomType are forwarded unchanged; their accepted values are not checked in
        // this class.
        RtmConferenceRequest.getInstance().callUser(callType, roomType, responseCallback);
    }

}
