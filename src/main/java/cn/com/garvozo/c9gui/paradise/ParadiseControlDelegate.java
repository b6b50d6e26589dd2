/*
 * Runs short-key commands for a conference given by its number. sendShortKey looks up the
 * conference list to turn the number into a coSpace id. Key "8" or "9" then fetches the conference
 * detail and sets the rxAudio state of the selected participants; any other key is forwarded to
 * the server as a shortcut. Each stage starts the next one from its response callback, and
 * outcomes appear as toasts.
 */
package cn.com.garvozo.c9gui.paradise;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.paradise.request.BaseRequestListener;
import cn.com.garvozo.c9gui.paradise.request.BaseResponse;
import cn.com.garvozo.c9gui.paradise.request.ParadiseConfDetail;
import cn.com.garvozo.c9gui.paradise.request.ParadiseConfList;
import cn.com.garvozo.c9gui.paradise.request.ParadiseParticipantsState;
import cn.com.garvozo.c9gui.paradise.request.ParadiseShortKey;
import cn.com.garvozo.c9gui.utils.MixUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class ParadiseControlDelegate {
    String TAG = getClass().getSimpleName();
    BaseRequestListener<BaseResponse> mRequestListener;

    public ParadiseControlDelegate(BaseRequestListener<BaseResponse> listener) {
        mRequestListener = listener;
    }

    /**
     * Both checks are answered by ParadiseUtil.
     */
    public boolean isInParadiseMeeting() {
        return ParadiseUtil.isInParadiseMeeting();
    }

    public boolean isRegisteredParadisePlatform() {
        return ParadiseUtil.isRegisteredParadisePlatform();
    }



    /**
     * isRxAudio false mutes and true unmutes. For a connected master A, a connected participant B
     * and a disconnected participant C, muting sends [B] and unmuting sends [A, B], because
     * masters are skipped only when muting.
     */
    private void muteStateChange(String coSpaceId, boolean isRxAudio) {

        new ParadiseConfDetail(coSpaceId).request(new BaseRequestListener<ParadiseConfDetail.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "getParticipantList onErrorResponse() called with: volleyError = [" + volleyError + "]");
                MixUtils.showToast("网络错误", 2000);
            }

            @Override
            public void onResponse(ParadiseConfDetail.Response response) {
                Log.d(TAG, "getParticipantList onResponse() called with: response = [" + response + "]");

                List<String> uuidList = new ArrayList<>();
                if (response != null && response.getData() != null &&
                        response.getData().getParticipants() != null) {
                    for (ParadiseConfDetail.Participant participant : response.getData().getParticipants()) {
                        if (participant != null && participant.isConnected()
                                && (isRxAudio || !participant.isMaster())) {
                            uuidList.add(participant.getParticipantUuid());
                        }
                    }

                }

                // Runs even when the detail response is null or holds no participants; in that
                // case an empty uuid list is passed on.
                changeState(coSpaceId, uuidList, isRxAudio);
            }
        });
    }


    private void changeState(String coSpaceId, List<String> uuids, boolean isRxAudio) {
        // Sets the "rxAudio" flag of every uuid in the list to isRxAudio.
        new ParadiseParticipantsState(coSpaceId, uuids, "rxAudio", isRxAudio).request(new BaseRequestListener<ParadiseParticipantsState.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // 错误
                Log.d(TAG, "ParadiseParticipantsState onErrorResponse() called with: volleyError = [" + volleyError + "]");
                MixUtils.showToast("网络错误", 2000);
            }

            @Override
            public void onResponse(ParadiseParticipantsState.Response repsonse) {
                // 静音处理
                Log.d(TAG, "ParadiseParticipantsState onResponse() called with: repsonse = [" + repsonse + "]");
                // Any non-null response shows the toast for the direction requested, without
                // checking its success flag.
                if (repsonse != null) {

                    if (isRxAudio) {
                        MixUtils.showToast("解除全体静音", 2000);
                    } else {
                        MixUtils.showToast("全体麦克风静音", 2000);
                    }
                } else {
                    onErrorResponse(new VolleyError("网络错误"));
                }
            }
        });
    }

    /**
     * conNum is matched against each conference's number with TextUtils.equals, which treats two
     * nulls as equal.
     */
    public void sendShortKey(String conNum, String shortKey) {
        Log.d(TAG, "sendShortKey() called with: conNum = [" + conNum + "], shortKey = [" + shortKey + "]");
        new ParadiseConfList().request(new BaseRequestListener<ParadiseConfList.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "ParadiseConfList onErrorResponse() called with: volleyError = [" + volleyError + "]");
                MixUtils.showToast("网络错误", 2000);
            }

            @Override
            public void onResponse(ParadiseConfList.Response repsonse) {
                Log.d(TAG, "ParadiseConfList onResponse() called with: response = [" + repsonse + "]");
                // A null, unsuccessful or empty conference list ends here silently, with no toast.
                if (repsonse != null && repsonse.isSuccess() && repsonse.getData() != null && repsonse.getData().size() > 0) {
                    boolean foundlist = false;
                    String coSpaceId = "";
                    // The first conference whose number matches is used.
                    for (ParadiseConfList.Conf conf: repsonse.getData()) {
                        if (TextUtils.equals(conf.getConfNum(), conNum)) {
                            coSpaceId =conf.getCoSpaceId();
                            foundlist = true;
                            break;
                        }
                    }

                    if (foundlist) {
                        // Comparing these digits ignoring case gives the same result as exact
                        // equality. A null shortKey matches neither and goes to shortcutKeyCall.
                        if ("8".equalsIgnoreCase(shortKey)) {
                            muteStateChange(coSpaceId, false);
                        } else if ("9".equalsIgnoreCase(shortKey)) {
                            muteStateChange(coSpaceId, true);
                        } else {
                            shortcutKeyCall(coSpaceId, shortKey);
                        }

                    } else {
                        MixUtils.showToast("未找到课堂", 2000);
                    }
                }

            }
        });
    }

    /**
     * Sends the key for the conference and shows the server's message as a toast; a null response
     * is routed to the network-error toast.
     */
    private void shortcutKeyCall(String coSpaceId, String shortKey) {
        new ParadiseShortKey(coSpaceId, shortKey).request(new BaseRequestListener<ParadiseShortKey.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
                MixUtils.showToast("网络错误", 2000);
            }

            @Override
            public void onResponse(ParadiseShortKey.Response repsonse) {
                Log.d(TAG, "onResponse() called with: response = [" + repsonse + "]");
                if (repsonse != null) {
                    MixUtils.showToast(repsonse.getMsg(), 2000);
                } else {
                    onErrorResponse(new VolleyError("网络错误"));
                }
            }
        });
    }

}
