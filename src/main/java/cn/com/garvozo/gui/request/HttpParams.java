/*
 * Builds the JSON bodies and event messages that the app sends, and reads one field back from a
 * reply. Most methods create a fresh org.json JSONObject, put fixed or argument-named keys into it
 * and return it. Any exception is caught and printed, so a failed put yields a partly filled
 * object instead of an error. The larger part is the multi-screen meeting layout:
 * setMultiScreenParams asks TargetSetMultiScreenParams to choose a layout from mode and
 * image_type, which then fills "subscribers" and "meeting_screensettingrestore" through the slot
 * and fastjson helpers further down. setIPv4 is the one method that sends a request itself; the
 * speaker layout also reads the shared MixUtils.sOnLineDevicesList.
 */
package cn.com.garvozo.gui.request;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.c9gui.legacy.bean.OnLineMeetingDevicesBean;
import cn.com.garvozo.gui.utils.CloudConferenceUtils;
import cn.com.garvozo.gui.utils.MixUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//发送请求数据建立的json
public class HttpParams {

    /**
     * DisplayScrollCallId overwrites this with the last call ID it appends. Because it is static,
     * every caller shares it and sees the value left by the most recent call.
     */
    private static String sString;
    /**
     * DisplayScrollCallId overwrites this for every call ID except the last, so after a call with
     * two or more IDs it holds the second-to-last ID.
     */
    private static String sString1;

    /**
     * The caller picks the key, because the volume is stored under the name passed in action:
     * action "level" and volume 30 give {"level":30}. A null action makes org.json reject the
     * name; the exception is caught and an empty object is returned.
     */
    public static JSONObject volumeControl(String action, int volume) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(action, volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the body with net_config (keys ip, dns, mask, gw, dhcp), wraps it in a POST
     * JsonObjectRequest and queues it. The reply and any error only reach the log, and the method
     * returns nothing, so callers cannot tell whether the settings were applied.
     */
    public static void setIPv4(String v4_ip, String dns1, String mask, String gateway, boolean isDhcp) {
        JSONObject jsonObject = HttpParams.net_config(v4_ip, dns1, mask, gateway, isDhcp);
        // The URL is API.IP with a fixed path appended, so API.IP has to hold the target address
        // before this runs.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/network/config-report/", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("SET_NETWORK_INFO", response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse", "SET_NETWORK_INFO：" + error);
            }
        });
        // The request is only queued at this step; the two listeners above run later and do
        // nothing but log.
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Returns text, not a JSONObject: an envelope with the keys service, e and v, where v is a
     * nested object carrying user and portal. valueMap is attached before it is filled, and the
     * puts made later still appear because org.json keeps the nested object itself. toString runs
     * after every put, so the text holds all keys.
     */
    public static String sendPortal(String user, String portal) {
        JSONObject stringObjectMap = new JSONObject();
        JSONObject valueMap = new JSONObject();
        try {
            stringObjectMap.put("service", "TR069");
            stringObjectMap.put("e", "Portal");
            stringObjectMap.put("v",valueMap);
            valueMap.put("user",user);
            valueMap.put("portal",portal);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return stringObjectMap.toString();
    }


    /**
     * Uses the same service/e/v envelope as sendPortal, with the Network service and the
     * StatusChanged event. The IPv6 flag goes out under the hyphenated key "enable-ipv6". A null
     * ip removes that key instead of writing a JSON null, and the log line shows only two of the
     * four flags.
     */
    public static String sendStausChanged(boolean conflict, boolean connected ,
                                          boolean enable_ipv6, String ip) {
        Log.e("sendStausChanged",">conflict:"+conflict+">enable_ipv6:"+enable_ipv6);
        JSONObject stringObjectMap = new JSONObject();
        JSONObject valueMap = new JSONObject();
        try {
            stringObjectMap.put("service", "Network");
            stringObjectMap.put("e", "StatusChanged");
            stringObjectMap.put("v",valueMap);
            valueMap.put("conflict",conflict);
            valueMap.put("connected",connected);
            valueMap.put("enable-ipv6",enable_ipv6);
            valueMap.put("ip",ip);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return stringObjectMap.toString();
    }

    /**
     * Same envelope, but v holds the string V itself, not a nested object. If V is JSON text, it
     * is embedded as one quoted, escaped string value. The overload sendMsg(boolean) below returns
     * a JSONObject with a different key.
     */
    public static String sendMsg(String V) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("service", "S");
            stringObjectMap.put("e", "E");
            stringObjectMap.put("v",V);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return stringObjectMap.toString();
    }


    /**
     * The keys use mixed capitals (userId, callID, conferenceID) and must be spelled exactly like
     * this. They differ from the snake_case keys used by the meeting_* builders further down.
     */
    public static JSONObject RemoveConferences(String uId, String call_id, String conference_id) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("userId", uId);
            stringObjectMap.put("callID", call_id);
            stringObjectMap.put("conferenceID", conference_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Despite the parameter name, "source" is stored as the string given, not as a number, so "2"
     * goes out as "2" in quotes.
     */
    public static JSONObject interactive_control(String string, String integer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode", string);
            jsonObject.put("source", integer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Stores the Boolean under "v" as passed. If aBoolean is null, org.json drops the "v" key, so
     * only "k" remains.
     */
    public static JSONObject send_enable(String string, Boolean aBoolean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", string);
            jsonObject.put("v", aBoolean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Gives the same shape as conferenceKey(ConferenceID, 0). subConferenceID is always 0 here.
     */
    public static JSONObject InviteObject2(String ConferenceID) {
        JSONObject stringStringLinkedHashMap = new JSONObject();
        try {
            stringStringLinkedHashMap.put("conferenceID", ConferenceID);
            stringStringLinkedHashMap.put("subConferenceID", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringStringLinkedHashMap;
    }

    /**
     * conferenceKey is nested as a whole object, as built by InviteObject2 or conferenceKey.
     * isSoftTerminal is sent as the string "false", not as a boolean, and the role is always
     * "general".
     */
    public static JSONObject InviteObject(JSONObject conferenceKey, String name, String number) {
        JSONObject stringStringLinkedHashMap = new JSONObject();
        try {
            stringStringLinkedHashMap.put("conferenceKey", conferenceKey);
            stringStringLinkedHashMap.put("conferenceRole", "general");
            stringStringLinkedHashMap.put("isSoftTerminal", "false");
            stringStringLinkedHashMap.put("subscribeName", name);
            stringStringLinkedHashMap.put("subscriberID", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringStringLinkedHashMap;
    }

    /**
     * Wraps a ready-made subscriber array under the capitalised key "Subscribers" together with
     * the requesting userId.
     */
    public static JSONObject InviteConferences(JSONArray Subscribers, String uId) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("Subscribers", Subscribers);
            stringObjectMap.put("userId", uId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * meeting_content fills both meeting_content and meeting_theme. Mute is fixed to false,
     * operate type to 0 and meeting type to 1, and the attendee array is stored as given.
     */
    public static JSONObject CreateMeeting(long length, String mode, String meeting_content, JSONArray subscribers) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_content", meeting_content);
            stringObjectMap.put("meeting_ifmute", false);
            stringObjectMap.put("meeting_length", length);
            stringObjectMap.put("meeting_mode", mode);
            stringObjectMap.put("meeting_operate_type", 0);
            stringObjectMap.put("meeting_theme", meeting_content);
            stringObjectMap.put("meeting_type", 1);
            stringObjectMap.put("meeting_attendee", subscribers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * The meeting operations below share one pattern: a Target* helper builds the inner object,
     * and the public wrapper puts it under "target" next to meeting_operate_type 0. For example,
     * meeting "m1" and 15 minutes give
     * {"meeting_operate_type":0,"target":{"meeting_id":"m1","prolong_time_min":15}}.
     */
    public static JSONObject prolongMeeting(String meeting_id,int minute) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);
            JSONObject target = TargetProlongMeeting(meeting_id,minute);
            stringObjectMap.put("target", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * The collect flag reaches the body as the boolean key collection_type inside target.
     */
    public static JSONObject setCollectMeeting(String meeting_id,boolean collect) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);
            JSONObject target = TargetSetCollectMeeting(meeting_id,collect);
            stringObjectMap.put("target", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Targets one participant of one meeting: meeting_id, serialno and isRollCall all go into
     * target.
     */
    public static JSONObject setMeetingRollCall(String meeting_id, String serialNo , boolean isRollCall) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);
            JSONObject target = TargetSetMeetingRollCall(meeting_id,serialNo ,isRollCall);
            stringObjectMap.put("target", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Only adds the operate-type envelope. The choice of layout, slot numbering and restore text
     * all happen in TargetSetMultiScreenParams.
     */
    public static JSONObject setMultiScreenParams(String meeting_id, String image_type, String mode, List<OnLineMeetingDevicesBean> list) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);

            JSONObject target = TargetSetMultiScreenParams(meeting_id, image_type, mode,list);
            stringObjectMap.put("target", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Unlike the target-based operations, meeting_id sits at the top level beside
     * meeting_operate_type.
     */
    public static JSONObject endMeeting(String meeting_id) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);
            stringObjectMap.put("meeting_id",meeting_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Puts four flat keys. meeting_id_return is passed through unchanged, and the password and
     * mobile go out in plain form in the body.
     */
    public static JSONObject joinMeeting (String meeting_id_return,String meeting_password , String mobile) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_id_return",meeting_id_return);
            stringObjectMap.put("meeting_password",meeting_password);
            stringObjectMap.put("mobile",mobile);
            stringObjectMap.put("meeting_operate_type",0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }



    /**
     * Addresses a participant by serial number only; no meeting_id is put into the target.
     */
    public static JSONObject setMeetingSilence(String serialNo , boolean if_voice) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);
            JSONObject target = TargetSetMeetingSilence(serialNo , if_voice);
            stringObjectMap.put("target", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }


    /**
     * Flat body: serialno sits beside the operate type, with no target object.
     */
    public static JSONObject removeSubscriber (String serialNo) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);
            stringObjectMap.put("serialno", serialNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Mutes or unmutes the whole meeting through meeting_ifmute in the target, unlike
     * setMeetingSilence, which acts on one serial number.
     */
    public static JSONObject setBoardroomSilenceState (String meeting_id,boolean if_mute) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);
            JSONObject target = TargetSetBoardroomSilenceState(meeting_id,if_mute);
            stringObjectMap.put("target", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * join_user holds a single object with mobile and is_volte, built by JoinUserInviteSubscriber.
     */
    public static JSONObject inviteSubscriber (String meeting_id,String mobile, boolean is_volte) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);
            stringObjectMap.put("meeting_id", meeting_id);

            JSONObject join_user = JoinUserInviteSubscriber(mobile, is_volte);

            stringObjectMap.put("join_user", join_user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * join_user holds the whole array here, while inviteSubscriber puts a single object under the
     * same key. The array is stored as given and is not rebuilt.
     */
    public static JSONObject inviteAllSubscriber (String meeting_id, JSONArray inviteOffLinePersons) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);
            stringObjectMap.put("meeting_id", meeting_id);

            JSONArray join_users = inviteOffLinePersons;

            stringObjectMap.put("join_user", join_users);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * The target key for the VoLTE flag is "volte", not "is_volte" as in JoinUserInviteSubscriber.
     */
    public static JSONObject reInviteSubscriber (String meeting_id,String serial_no, boolean is_volte) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_operate_type", 0);
            JSONObject target = TargetReInviteSubscriber(meeting_id,serial_no, is_volte);
            stringObjectMap.put("target", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Builds the same two keys as MemberList: mobile and is_volte.
     */
    public static JSONObject JoinUserInviteSubscriber (String mobile,boolean is_volte) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("mobile",mobile);
            stringObjectMap.put("is_volte", is_volte);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Puts meeting_id and meeting_ifmute, which setBoardroomSilenceState nests under "target".
     */
    public static JSONObject TargetSetBoardroomSilenceState (String meeting_id, boolean if_mute) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_id",meeting_id);
            stringObjectMap.put("meeting_ifmute",if_mute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Puts serialno and if_voice, which setMeetingSilence nests under "target".
     */
    public static JSONObject TargetSetMeetingSilence(String serialNo , boolean if_voice) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("serialno",serialNo);
            stringObjectMap.put("if_voice", if_voice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * The boolean goes out under collection_type. A caller that reads the key name cannot tell it
     * is a flag.
     */
    public static JSONObject TargetSetCollectMeeting(String meeting_id, boolean collection) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_id",meeting_id);
            stringObjectMap.put("collection_type",collection);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Puts meeting_id, serialno and isRollCall; the key isRollCall is camelCase, unlike the
     * others.
     */
    public static JSONObject TargetSetMeetingRollCall(String meeting_id, String serialNo, boolean isRollCall) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_id",meeting_id);
            stringObjectMap.put("serialno",serialNo);
            stringObjectMap.put("isRollCall",isRollCall);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Chooses the layout from mode and image_type. The modes "voice" and "static" use numbered
     * per-device entries from SubscribersParams and the plain restore text. Every other mode uses
     * slot entries that can carry several call IDs, plus the scroll restore text. Inside those
     * modes, "speaker" takes its speaker call ID from an HD device and uses nine slots for "Nine"
     * or the six-slot speaker layout otherwise. Any other mode uses the six-slot HD layout for
     * "SixL" and nine round-robin slots otherwise.
     */
    public static JSONObject TargetSetMultiScreenParams(String meeting_id, String image_type, String mode, List<OnLineMeetingDevicesBean> list) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_id", meeting_id);
            stringObjectMap.put("image_type", image_type);
            stringObjectMap.put("meeting_screentype", mode);
            // switch_time and speaker_call_id are written as defaults first. Only speaker mode
            // with an HD device replaces speaker_call_id.
            stringObjectMap.put("switch_time", 0);
            stringObjectMap.put("speaker_call_id", "");
            // mode must not be null: a NullPointerException here is not a JSONException, so the
            // catch below does not handle it. list may be null only in voice or static mode,
            // because every other branch calls methods on it.
            if (!mode.equals("voice") && !mode.equals("static")) {
                if (mode.equals("speaker")) {
                    //发言人取开启高清的设备
                    for (OnLineMeetingDevicesBean device : list) {
                        if (device.isEnable_hd()) {
                            stringObjectMap.put("speaker_call_id", device.getMeeting_call_id());
                        }
                    }
                    // With "Nine", the speaker gets no slot of its own: all devices, including HD
                    // ones, are spread round-robin over slots 1 to 9.
                    if (TextUtils.equals("Nine", image_type)) {
                        stringObjectMap.put("subscribers", new JSONArray(SubscribersScroll(list, 1, 9)));
                    } else {
                        stringObjectMap.put("subscribers", SubscribersSpeakerParamsBySix(list));
                    }
                } else if (TextUtils.equals("SixL", image_type)) {
                    stringObjectMap.put("subscribers", SubscribersScrollParamsBySix(list));
                } else {
                    // Any other image_type falls back to nine round-robin slots. For example, 10
                    // devices put devices 0 and 9 in slot 1 and one device in each of slots 2 to
                    // 9.
                    stringObjectMap.put("subscribers", new JSONArray(SubscribersScroll(list, 1, 9)));
                }
                // The restore text takes the scroll form here, which is the only shape that
                // matches the slot-based subscribers above.
                stringObjectMap.put("meeting_screensettingrestore", multiScreenSettingRestoreScroll(image_type, mode, list));
            } else {
                // Both helpers treat a null list as empty, so voice and static mode still give a
                // body with an empty subscriber array.
                stringObjectMap.put("meeting_screensettingrestore", multiScreenSettingRestore(image_type, mode, list));
                stringObjectMap.put("subscribers", SubscribersParams(list));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }


    /**
     * Describes the chosen devices as text that is stored under meeting_screensettingrestore.
     * Every HD device gets index 1, and the others get 2, 3 and so on in list order. For example,
     * [A, B(HD), C] gives A index 2, B index 1 and C index 3. The AtomicReference only holds the
     * object and plays no part in the result.
     */
    private static String multiScreenSettingRestore(String image_type,String meeting_screentype,List<OnLineMeetingDevicesBean> list) {
        // The fastjson types are written fully qualified.
        AtomicReference<com.alibaba.fastjson.JSONObject> restoreObject = new AtomicReference<>(new com.alibaba.fastjson.JSONObject());
        // Holds fastjson objects, not org.json ones, because the whole structure is serialised
        // with fastjson below.
        List<com.alibaba.fastjson.JSONObject> choosenDevices = new ArrayList<>();
        try {
            if (list!=null){
                int size = list.size();
                // Starts at 1 so that the first non-HD device gets index 2, leaving index 1 for HD
                // devices.
                int voicePersonCount = 1 ;
                for (int i = 0; i < size; i++) {
                    if (list.get(i).isEnable_hd()){
                        choosenDevices.add( choosenDevicesParams(1 , list.get(i).getDevice_id(),
                                list.get(i).getDevice_name(), list.get(i).getMeeting_call_id(),list.get(i).getDevice_depart_name()));

                    }else {
                        // The count grows only for non-HD devices. HD devices do not use up a
                        // number, so two HD devices both carry index 1.
                        voicePersonCount++ ;

                        choosenDevices.add( choosenDevicesParams(voicePersonCount , list.get(i).getDevice_id(), list.get(i).getDevice_name(), list.get(i).getMeeting_call_id(),list.get(i).getDevice_depart_name()));
                    }

                }
            }
            // fluentAdd adds the whole list as a single element, so choosenDevices comes out as an
            // array inside an array, [[{...},{...}]].
            restoreObject.get().fluentPut("choosenDevices",new com.alibaba.fastjson.JSONArray().fluentAdd(choosenDevices));
            restoreObject.get().fluentPut("image_type", image_type);
            restoreObject.get().fluentPut("meeting_screentype", meeting_screentype);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("TAG", "multiScreenSettingRestore: " + restoreObject.toString());

        // toJSONString is applied to text here, not to the object, so it returns a JSON string
        // literal: the object text in outer quotes, with each inner quote escaped as \".
        String str = com.alibaba.fastjson.JSONObject.toJSONString(restoreObject.get().toString());
        Log.e("TAG", "multiScreenSettingRestore: str" + str.substring(1, str.length() - 1));
        //字符串去掉双引号
        String startString = str.substring(1);  //去掉第一个字符
        String endString = startString.substring(0, startString.length() - 1);  //去掉最后一个字符
        Log.e("TAG", "multiScreenSettingRestore: startString:" + startString + ">>>endString:" + endString);

        return endString;
    }


    /**
     * Builds the same device entries as multiScreenSettingRestore, with the same index rule (HD
     * devices at 1, others from 2), but nests them one level deeper under indexChoosenItems.
     */
    private static String multiScreenSettingRestoreScroll(String image_type,String meeting_screentype,List<OnLineMeetingDevicesBean> list) {
        AtomicReference<com.alibaba.fastjson.JSONObject> restoreObject = new AtomicReference<>(new com.alibaba.fastjson.JSONObject());
        List<com.alibaba.fastjson.JSONObject> choosenDevices = new ArrayList<>();
        // Holds the nested array, which becomes the single element of choosenDevices.
        com.alibaba.fastjson.JSONObject indexChoosenItems = new com.alibaba.fastjson.JSONObject();
        try {
            if (list!=null){
                int size = list.size();
                int voicePersonCount = 1 ;
                for (int i = 0; i < size; i++) {
                    if (list.get(i).isEnable_hd()){
                        choosenDevices.add( choosenDevicesScrollParams(1 , list.get(i).getDevice_id(),
                                list.get(i).getDevice_name(), list.get(i).getMeeting_call_id(),list.get(i).getDevice_depart_name()));

                    }else {
                        voicePersonCount++ ;
                        choosenDevices.add( choosenDevicesScrollParams(voicePersonCount , list.get(i).getDevice_id(), list.get(i).getDevice_name(), list.get(i).getMeeting_call_id(),list.get(i).getDevice_depart_name()));
                    }

                }
            }
            // fluentAdd wraps the whole list as one element here as well, giving indexChoosenItems
            // the shape [[...]].
            indexChoosenItems.fluentPut("indexChoosenItems",new com.alibaba.fastjson.JSONArray().fluentAdd(choosenDevices));
            // choosenDevices becomes a one-element array holding the indexChoosenItems object:
            // [{"indexChoosenItems":[[...]]}].
            restoreObject.get().fluentPut("choosenDevices",new com.alibaba.fastjson.JSONArray().fluentAdd(indexChoosenItems));
            restoreObject.get().fluentPut("image_type", image_type);
            restoreObject.get().fluentPut("meeting_screentype", meeting_screentype);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("TAG", "multiScreenSettingRestore: " + restoreObject.toString());

        String str = com.alibaba.fastjson.JSONObject.toJSONString(restoreObject.get().toString());
        Log.e("TAG", "multiScreenSettingRestore: str" + str.substring(1, str.length() - 1));
        //字符串去掉双引号
        String startString = str.substring(1, str.length() - 1);
        Log.e("TAG", "multiScreenSettingRestore: startString:>>>endString:" + startString);

        return startString;
    }

    /**
     * Gives each device its own numbered entry. The last HD device takes index 1, and the other
     * devices follow from 2 in list order. Without an HD device, numbering starts at 1. For
     * example, [A, B(HD), C] gives B 1, A 2 and C 3, and [A, C] gives A 1 and C 2. A null list
     * yields an empty array.
     */
    public static JSONArray SubscribersParams(List<OnLineMeetingDevicesBean> list) {
        List<JSONObject> subscribers = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            //小板子上图的参数组装
            int num = 1 ;
            OnLineMeetingDevicesBean onLineBoardBean = null ;
            boolean isHaveBoard = false ;
            // The loop does not stop at the first match, so the last HD device in the list ends up
            // at index 1.
            for (OnLineMeetingDevicesBean device : list) {
                if (device.isEnable_hd()){
                   onLineBoardBean = device ;
                   isHaveBoard = true ;
                }
            }
            if (isHaveBoard) {
                JSONObject subscribersParams2 = SubscribersParams2(num,
                        false,   // 板子是否为主画面
                        onLineBoardBean.getDevice_id(),   //小板子的Id
                        onLineBoardBean.getDevice_name(),
                        onLineBoardBean.getMeeting_call_id()
                );
                // The board keeps index 1, so the first other device is numbered 2 after the
                // increment below.
                num = 1 ;
                subscribers.add(subscribersParams2);
            }else {
                // Starts at 0 so that the first device gets 1 after the increment inside the loop.
                num = 0 ;
            }
            for (int i = 0; i < size; i++) {
                //其他设备上图的参数组装
                if (list.get(i) != onLineBoardBean){
                    num++ ;
                    JSONObject subscribersParams2 = SubscribersParams2(num,
                            false,
                            list.get(i).getDevice_id(),
                            list.get(i).getDevice_name(),
                            list.get(i).getMeeting_call_id()
                    );
                    subscribers.add(subscribersParams2);
                }
            }
        }
        return new JSONArray(subscribers);
    }

    /**
     * The devices in the shared MixUtils.sOnLineDevicesList scroll together in slot 1, and the
     * rest of list is spread round-robin over the remaining slots. Slot 1 comes from the shared
     * list, not from list, so it can name devices that list does not contain.
     */
    public static JSONArray SubscribersSpeakerParamsBySix(List<OnLineMeetingDevicesBean> list) {
        List<JSONObject> subscribers = new ArrayList<>();
        // Copies the shared list so this call works on a stable snapshot; a null shared list
        // throws here.
        List<OnLineMeetingDevicesBean> scrollDeviceList = new ArrayList<>(MixUtils.sOnLineDevicesList);
        List<OnLineMeetingDevicesBean> otherDeviceList = new ArrayList<>();
        otherDeviceList.addAll(list);
        //去掉滚动列表中已存在的设备
        for (int i = 0; i < list.size(); i++) {
            OnLineMeetingDevicesBean devicesBean = list.get(i);
            // contains and remove go by the bean's equals. remove drops one occurrence per call,
            // and the loop visits every entry, so each duplicate found in the scroll list is
            // removed as well.
            if (scrollDeviceList.contains(devicesBean)) {
                otherDeviceList.remove(devicesBean);
            }
        }
        if (scrollDeviceList.size() > 0) {
            subscribers.add(SubscribersScrollParams2(1, scrollDeviceList));
            // With the scroll list in slot 1, the other devices spread over 5 slots. For example,
            // 7 other devices give slot 2 devices 0 and 5, slot 3 devices 1 and 6, and slots 4 to
            // 6 one device each.
            subscribers.addAll(SubscribersScroll(otherDeviceList, 2, 6));
        } else {
            // When the shared list is empty, all of list spreads over 6 slots, so no single entry
            // gathers several devices unless there are more than 6.
            subscribers.addAll(SubscribersScroll(otherDeviceList, 1, 6));
        }
        return new JSONArray(subscribers);
    }

    /**
     * Six-picture scrolling layout. HD devices share slot 1 as one entry, and the rest are spread
     * over slots 2 to 6. list must not be null. Slot 1 takes its device_id and device_name from
     * the first HD device. If no device has HD enabled, all devices are spread over slots 1 to 6.
     */
    public static JSONArray SubscribersScrollParamsBySix(List<OnLineMeetingDevicesBean> list) {
        List<JSONObject> subscribers = new ArrayList<>();
        List<OnLineMeetingDevicesBean> highAlbumArray = new ArrayList<>();
        List<OnLineMeetingDevicesBean> otherAlbumArray = new ArrayList<>();

        // The split keeps list order within each group, so the first HD device in list supplies
        // slot 1's device_id and device_name.
        for (int i = 0; i < list.size(); i++) {
            OnLineMeetingDevicesBean devicesBean = list.get(i);
            if (devicesBean.isEnable_hd()) {
                highAlbumArray.add(devicesBean);
            } else {
                otherAlbumArray.add(devicesBean);
            }
        }
        if (highAlbumArray.size() > 0) {
            subscribers.add(SubscribersScrollParams2(1, highAlbumArray));
            // For example, 7 non-HD devices over slots 2 to 6 give pageSize 2. Slot 2 holds
            // devices 0 and 5, slot 3 holds 1 and 6, and slots 4 to 6 hold one device each.
            subscribers.addAll(SubscribersScroll(otherAlbumArray, 2, 6));
        } else {
            subscribers.addAll(SubscribersScroll(otherAlbumArray, 1, 6));
        }
        return new JSONArray(subscribers);
    }

    /**
     * Deals the devices round-robin into slots startIndex to lastIndex: device k goes to slot
     * startIndex + k % slotNumber. Each non-empty slot becomes one entry from
     * SubscribersScrollParams2. With fewer devices than slots, the higher slots are left out, so 3
     * devices over 1 to 6 give entries 1, 2 and 3 only. list must not be null, and lastIndex must
     * be at least startIndex.
     */
    public static List<JSONObject> SubscribersScroll(List<OnLineMeetingDevicesBean> list, int startIndex, int lastIndex) {
        List<JSONObject> returnInfo = new ArrayList<>();
        // For example, slots 2 to 6 give 5. If lastIndex were startIndex - 1, this would be 0 and
        // the division below would throw.
        int slotNumber = lastIndex - startIndex + 1; //轮询的个数
        // Integer division plus one is at least the number of rounds needed. For example, 12
        // devices over 6 slots give 3, and the bounds check below skips the unused third pass.
        int pageSize = list.size() / slotNumber + 1;//每个轮询中保存集合的个数
        for (int j = 0; j < slotNumber; j++) {
            List<OnLineMeetingDevicesBean> devicesList = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) {
                // Picks devices j, j + slotNumber, j + 2*slotNumber and so on. With 9 slots and 10
                // devices, slot 0 gets devices 0 and 9.
                int indexNum = j + i * slotNumber;
                if (indexNum < list.size()) {
                    devicesList.add(list.get(indexNum));
                }
            }
            // Empty slots are skipped, because SubscribersScrollParams2 reads the first element of
            // its list and would fail on an empty one.
            if (devicesList.size()>0){
                // The slot number in the body is offset by startIndex, so j = 0 becomes index 2
                // when slot 1 is already taken.
                JSONObject scrollParams = SubscribersScrollParams2(startIndex+j, devicesList);
                returnInfo.add(scrollParams);
            }
        }
        return returnInfo;
    }

    /**
     * Builds one entry for a single device. assist_stream always mirrors main_picture, and every
     * call in this class passes false for both. The call ID is wrapped in a one-element
     * display_callid array.
     */
    public static JSONObject SubscribersParams2(int index, boolean main_picture, String device_id, String device_name, String meeting_call_id) {
        Log.e("SubscribersParams2", "SubscribersParams2: " + index);
        JSONObject stringObjectMap = new JSONObject();

        try {
            stringObjectMap.put("index", index);    //图像顺序
            stringObjectMap.put("main_picture", main_picture);  //是否是主画面
            stringObjectMap.put("assist_stream", main_picture);  //是否是辅流
            stringObjectMap.put("device_id", device_id);
            stringObjectMap.put("device_name", device_name);        //显示在画面上的名称

            // Always exactly one call ID here; SubscribersScrollParams2 is the variant that
            // combines several.
            JSONArray display_callids = DisplayCallId(meeting_call_id);
            stringObjectMap.put("display_callid",display_callids);    //呼叫id

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Builds one slot entry for a group of devices: the first device names the slot, and
     * display_callid combines every device's call ID. list must not be empty, because get(0) is
     * read.
     */
    public static JSONObject SubscribersScrollParams2(int index,List<OnLineMeetingDevicesBean> list) {
        Log.e("SubscribersParams2", "SubscribersParams2: " + index);
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("index", index);    //图像顺序
            stringObjectMap.put("main_picture", false);  //是否是主画面
            stringObjectMap.put("assist_stream", false);  //是否是辅流
            // Only the first device's id and name are sent, so group order decides which device
            // labels the slot.
            stringObjectMap.put("device_id", list.get(0).getDevice_id());
            stringObjectMap.put("device_name", list.get(0).getDevice_name());        //显示在画面上的名称

            JSONArray display_callids = DisplayScrollCallId(list);
            stringObjectMap.put("display_callid",display_callids);    //呼叫id

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }


    /**
     * Builds a fastjson object for the restore text; ischoosen is always true. It produces the
     * same keys as choosenDevicesScrollParams and differs only in its log message.
     */
    public static com.alibaba.fastjson.JSONObject choosenDevicesParams(int index, String device_id, String device_name, String meeting_call_id, String device_depart_name) {
        Log.e("choosenDevicesParams", "choosenDevicesParams: " + index);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("index", index);
        jsonObject.put("meeting_call_id", meeting_call_id);    //会议呼叫ID
        jsonObject.put("device_id", device_id);
        jsonObject.put("device_name", device_name);        //显示在画面上的名称
        jsonObject.put("ischoosen", true);
        jsonObject.put("device_depart_name", device_depart_name);
        return jsonObject;
    }

    /**
     * Gives the same output as choosenDevicesParams; only the restore-scroll builder uses it.
     */
    public static com.alibaba.fastjson.JSONObject choosenDevicesScrollParams(int index, String device_id, String device_name, String meeting_call_id, String device_depart_name) {
        Log.e("choosenDevicesParams", "choosenDevicesScrollParams: " + index);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("index", index);
        jsonObject.put("meeting_call_id", meeting_call_id);    //会议呼叫ID
        jsonObject.put("device_id", device_id);
        jsonObject.put("device_name", device_name);        //显示在画面上的名称
        jsonObject.put("ischoosen", true);
        jsonObject.put("device_depart_name", device_depart_name);
        return jsonObject;
    }

    /**
     * Wraps a single call ID in a one-element array, the shape that display_callid expects.
     */
    private static JSONArray DisplayCallId(String callIds) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(callIds);
        return jsonArray;
    }

    /**
     * Joins the call IDs into one string element, not one element per ID. Each ID is quoted and
     * the quoted IDs are comma-separated, then the outermost quotes are removed. For example, IDs
     * a and b give "a","b" and then a","b; one ID a gives just a.
     */
    private static JSONArray DisplayScrollCallId(List<OnLineMeetingDevicesBean> callIds) {
        List<String> stringList = new ArrayList<>();
        StringBuilder builder = new StringBuilder() ;
        int size = callIds.size();
        // The size check changes nothing for an empty list: the loop below would not run anyway.
        if (size>0){
            for (int i = 0; i < callIds.size(); i++) {
                stringList.add(callIds.get(i).getMeeting_call_id()) ;
            }
        }

        // Only the last ID skips the trailing comma, so the text never ends with a separator.
        for (int i = 0; i < stringList.size(); i++) {
            if (i == stringList.size()-1){
               sString = stringList.get(i);
               builder.append("\""+sString+"\"") ;
            }else {
               sString1 = stringList.get(i);
               builder.append("\""+sString1+"\"") ;
               builder.append(",") ;
            }
        }
        // This needs at least one ID. With an empty list the builder is empty and substring(1, -1)
        // throws; the callers only pass non-empty lists.
        String startString = builder.substring(1, builder.length() - 1);  //去掉首尾的引号
        Log.e("DisplayScrollCallId>", "DisplayScrollCallId: substring" + startString);

        JSONArray jsonArray = new JSONArray();
        // The single element keeps its inner quotes. When org.json serialises it they appear
        // escaped, so a and b go out as ["a\",\"b"].
        jsonArray.put(startString);
        return jsonArray;
    }

    /**
     * Puts meeting_id and prolong_time_min for prolongMeeting; the minutes go through as given,
     * with no range check.
     */
    public static JSONObject TargetProlongMeeting(String meetingiId,int minute) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("meeting_id", meetingiId);
            stringObjectMap.put("prolong_time_min", minute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Puts the VoLTE flag under "volte", next to serialno and meeting_id, for reInviteSubscriber.
     */
    public static JSONObject TargetReInviteSubscriber(String meeting_id,String serial_no, boolean is_Volte) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("serialno", serial_no);
            stringObjectMap.put("meeting_id", meeting_id);
            stringObjectMap.put("volte", is_Volte);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }


    /**
     * Builds the same keys as JoinUserInviteSubscriber: mobile plus the is_volte flag.
     */
    public static JSONObject MemberList(final String Mobile, final boolean bool) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("mobile", Mobile);
            stringObjectMap.put("is_volte", bool);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }


    /**
     * Nests a whole conferenceKey object, such as one from conferenceKey, instead of a flat
     * conference ID.
     */
    public static JSONObject RemoveConference(final String number, final JSONObject ConferenceKey) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("userId", number);
            stringObjectMap.put("conferenceKey", ConferenceKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * operation carries the mute choice as a boolean, next to the user and conference IDs.
     */
    public static JSONObject SilentConference(final String number,final String id,final boolean bool) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("userId", number);
            stringObjectMap.put("conferenceID", id);
            stringObjectMap.put("operation", bool);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Builds the key object nested by InviteObject and RemoveConference; conferenceKey(id, 0)
     * matches InviteObject2(id).
     */
    public static JSONObject conferenceKey(final String conferenceID, final int subConferenceID) {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("conferenceID", conferenceID);
            stringObjectMap.put("subConferenceID", subConferenceID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

    /**
     * Takes no arguments: the flags are fixed, with only bHDVideo set to true.
     */
    public static JSONObject CreateConferenceType() {
        JSONObject stringObjectMap = new JSONObject();
        try {
            stringObjectMap.put("bAudio", false);
            stringObjectMap.put("bVideo", false);
            stringObjectMap.put("bHDVideo", true);
            stringObjectMap.put("bData", false);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return stringObjectMap;
    }

    /**
     * isSuccess is a String, so "v" goes out as text, not as a JSON boolean.
     */
    public static JSONObject set_ping(final String ip, final String isSuccess) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", ip);
            jsonObject.put("v", isSuccess);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Accepts any value for "v". A null v leaves only "k", because org.json removes the key on
     * null.
     */
    public static JSONObject set_dump(final String k, final Object v) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * meeting_control_int builds the same k/m/t keys; this version sends m and t as strings.
     */
    public static JSONObject meeting_control_str(final String k, final String m, final String t) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("m", m);
            jsonObject.put("t", t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Takes int values, so m and t go out as JSON numbers, unlike meeting_control_str.
     */
    public static JSONObject meeting_control_int(final String k, final int m, final int t) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("m", m);
            jsonObject.put("t", t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * setIPv4 uses this body. The gateway goes under the short key "gw", and dhcp is a boolean.
     */
    public static JSONObject net_config(final String ip, final String dns, final String mask, final String gateway, final boolean isDhcp) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ip", ip);
            jsonObject.put("dns", dns);
            jsonObject.put("mask", mask);
            jsonObject.put("gw", gateway);
            jsonObject.put("dhcp", isDhcp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Extends net_config with dns2 and an "enable-ipv6" flag taken from the parameter bool.
     */
    public static JSONObject net_config1(final String ip, final String dns, String dns2, final String mask, final String gateway, final boolean isDhcp, final boolean bool) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ip", ip);
            jsonObject.put("dns", dns);
            jsonObject.put("dns2", dns2);
            jsonObject.put("mask", mask);
            jsonObject.put("gw", gateway);
            jsonObject.put("dhcp", isDhcp);
            jsonObject.put("enable-ipv6", bool);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The prefix length is sent as a string, and enable-ipv6 is always true here, whatever the
     * other values are.
     */
    public static JSONObject ipv6_config(final String ip, final String gateway, final String mask, final String dns1, final String dns2, final String mode) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("global-address", ip);
            jsonObject.put("default-gateway", gateway);
            jsonObject.put("ipv6-prefix-length", mask);
            jsonObject.put("ipv6-mode", mode);
            jsonObject.put("enable-ipv6", true);
            jsonObject.put("dns-address", dns1);
            jsonObject.put("dns-address2", dns2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Uses keys with a 1 suffix (ip1, dns1, mask1, gw1) plus eth1-enable, so it cannot be swapped
     * with net_config.
     */
    public static JSONObject net2_config(final String ip, final String dns, final String mask, final String gateway, final boolean enable) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ip1", ip);
            jsonObject.put("dns1", dns);
            jsonObject.put("mask1", mask);
            jsonObject.put("gw1", gateway);
            jsonObject.put("eth1-enable", enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Plain k/v pair with a string value, like camera_change, camera_control, zoom_change and
     * send_ss.
     */
    public static JSONObject present_set(final String k, final String v) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Sends only the id of the entry to delete.
     */
    public static JSONObject del_tls(final String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * "no-log" is always 1; only the id varies.
     */
    public static JSONObject call_info(final String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("no-log", 1);
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same k/v shape as present_set, but v goes out as a JSON number.
     */
    public static JSONObject present_change(final String k, final int v) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * k/v pair with string values; the body has the same shape as camera_control.
     */
    public static JSONObject camera_change(final String k, final String v) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same k/v shape; any meaning of the keys is up to the caller.
     */
    public static JSONObject camera_control(final String k, final String v) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Another k/v string pair, in the same shape as the camera builders.
     */
    public static JSONObject zoom_change(final String k, final String v) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends only the call id; answer_audio adds the video state.
     */
    public static JSONObject answer(final String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same as answer, plus a fixed "video":"inactive" entry.
     */
    public static JSONObject answer_audio(final String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("video", "inactive");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The dial target goes under "url" and the bandwidth under "rate" as an int.
     */
    public static JSONObject call_dial(final String num, final int bandWidth) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", num);
            jsonObject.put("rate", bandWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * send_msg adds the mcuNo and terNo numbers to these four keys.
     */
    public static JSONObject send_banner(final String textcolor, final String bgcolor, final int textsize, final String text) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("textcolor", textcolor);
            jsonObject.put("bgcolor", bgcolor);
            jsonObject.put("textsize", textsize);
            jsonObject.put("text", text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the four banner keys of send_banner plus mcuNo and terNo. The parameters mCuno and
     * tno map to those camelCase keys.
     */
    public static JSONObject send_msg(final String textcolor, final String bgcolor, final int textsize, final int mCuno, final int tno, final String text) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("textcolor", textcolor);
            jsonObject.put("bgcolor", bgcolor);
            jsonObject.put("textsize", textsize);
            jsonObject.put("mcuNo", mCuno);
            jsonObject.put("terNo", tno);
            jsonObject.put("text", text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The number goes under "url" and the bandwidth under "bw". The tag array is stored as given,
     * while address_group sends tags as a single string.
     */
    public static JSONObject address_add(final String num, final String name, final int bandWidth, JSONArray arrayList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("url", num);
            jsonObject.put("bw", bandWidth);
            jsonObject.put("tags", arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same as address_add with the entry id under "oid"; a null id drops that key.
     */
    public static JSONObject address_update(final String id, final String num, final String name, final int bandWidth, JSONArray arrayList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oid", id);
            jsonObject.put("name", name);
            jsonObject.put("url", num);
            jsonObject.put("bw", bandWidth);
            jsonObject.put("tags", arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The single key "mode" takes the string as given.
     */
    public static JSONObject set_mode(final String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The source string goes under channel_main.
     */
    public static JSONObject main_video_source(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel_main", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Puts three string keys; fileType is sent under "type".
     */
    public static JSONObject save_path(String path, String text, String fileType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("path", path);
            jsonObject.put("text", text);
            jsonObject.put("type", fileType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Overload of sendMsg(String) that returns a JSONObject with a boolean "sendstatus", not the
     * envelope text.
     */
    public static JSONObject sendMsg(boolean type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sendstatus", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends only the call id under "id".
     */
    public static JSONObject hangup(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The parameter named type is sent as the entry id under "oid", matching address_update.
     */
    public static JSONObject address_delete(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oid", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * k is always "sip-mode", so only the value varies. The six-argument overload lets the caller
     * choose the keys.
     */
    public static JSONObject setParams(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", "sip-mode");
            jsonObject.put("v", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Keys are put in order, so a repeated key keeps the later value: ("a",1,"a",2,"b",3) gives
     * {"a":2,"b":3}. A null key throws on that put, and the catch keeps the pairs put before it.
     */
    public static JSONObject setParams(String k, Object v, String k1, Object v1, String k2, Object v2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(k, v);
            jsonObject.put(k1, v1);
            jsonObject.put(k2, v2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The GK port is sent as a string, not a number.
     */
    public static JSONObject setGkParams(boolean isEnableH323, boolean isEnableH460, String gkMode, String gkPort) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enable-h323", isEnableH323);
            jsonObject.put("enable-h460", isEnableH460);
            jsonObject.put("gk-find-mode", gkMode);
            jsonObject.put("gk-port", gkPort);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the search text together with the length as an int.
     */
    public static JSONObject search_length_history(String str, int length) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchText", str);
            jsonObject.put("length", length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Passes the text unchanged; search_history2 runs it through CloudConferenceUtils.removeStr
     * first.
     */
    public static JSONObject search_history(String str) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchText", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The only search builder that changes the text before sending it.
     */
    public static JSONObject search_history2(String str) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchText", CloudConferenceUtils.removeStr(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * "tags" is a single string here, while address_add and address_update send a JSONArray.
     */
    public static JSONObject address_group(String str, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchText", str);
            jsonObject.put("tags", tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same body as search_history: only searchText.
     */
    public static JSONObject search_group(String str) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchText", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Puts the old and new tag under hyphenated keys.
     */
    public static JSONObject alert_group(String oldTag, String newTag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("old-tag", oldTag);
            jsonObject.put("new-tag", newTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The same single-key body serves both adding and deleting a tag.
     */
    public static JSONObject add_del_group(String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tag", tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The speed string goes under eth0-speed.
     */
    public static JSONObject network_mode(String mode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eth0-speed", mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The digit or key string goes under "key".
     */
    public static JSONObject send_dtmf(String string) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * name is always "gk" and timeout always 10. acc_type takes h323Username, alias takes number
     * and user takes userId; there is no "oid" key, unlike send_h323account.
     */
    public static JSONObject send_h323acc(boolean enable, String ip, String h323Username, String number, String account, String userId, String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", enable);
            jsonObject.put("host", ip);
            jsonObject.put("acc_type", h323Username);
            jsonObject.put("alias", number);
            jsonObject.put("name", "gk");
            jsonObject.put("user", userId);
            jsonObject.put("password", pwd);
            jsonObject.put("timeout", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same as send_h323acc plus "oid", which takes account. user is filled from userId, not from
     * the user argument.
     */
    public static JSONObject send_h323account(boolean enable, String ip, String h323Username, String number, String account, String user, String userId, String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", enable);
            jsonObject.put("host", ip);
            jsonObject.put("acc_type", h323Username);
            jsonObject.put("alias", number);
            jsonObject.put("oid", account);
            jsonObject.put("name", "gk");
            jsonObject.put("user", userId);
            jsonObject.put("password", pwd);
            jsonObject.put("timeout", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The three-argument form adds enabled and oid; the one-argument send_h323 further down sends
     * only acc_type.
     */
    public static JSONObject send_h323(boolean isEnableH323, String userName, String number) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", isEnableH323);
            jsonObject.put("acc_type", userName);
            jsonObject.put("oid", number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Only the password goes into the body, in plain text.
     */
    public static JSONObject admin_login(String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pwd", pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The password goes under "user-current-pwd".
     */
    public static JSONObject user_login(String username, String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user-name", username);
            jsonObject.put("user-current-pwd", pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends username and password as given.
     */
    public static JSONObject send_h323Zjyaccount(String username, String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", username);
            jsonObject.put("password", pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * name is always "sip", and timeout is sec, or 10 when sec is not positive. enabled comes from
     * isEnableSip, and the other keys come from the arguments of the same name.
     */
    public static JSONObject send_sipaccount(boolean isEnableSip, String auth_realm, String host, String acc_type, String transport, String oid, String name, String auth_user, String outbound_proxy, String user, String password, int sec) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", isEnableSip);
            jsonObject.put("auth_realm", auth_realm);
            jsonObject.put("host", host);
            jsonObject.put("acc_type", acc_type);
            jsonObject.put("transport", transport);
            jsonObject.put("oid", oid);
            jsonObject.put("name", "sip");
            jsonObject.put("auth_user", auth_user);
            jsonObject.put("outbound_proxy", outbound_proxy);
            jsonObject.put("user", user);
            jsonObject.put("password", password);
            jsonObject.put("timeout", sec > 0 ? sec : 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



    /**
     * Same keys as send_sipaccount plus backup_outbound_proxy. As there, the name key is always
     * "sip", and sec of 0 or below becomes 10.
     */
    public static JSONObject send_sipaccount2(boolean isEnableSip, String auth_realm, String host, String acc_type, String transport, String oid, String name, String auth_user, String outbound_proxy, String backup_outbound_proxy, String user, String password, int sec) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", isEnableSip);
            jsonObject.put("auth_realm", auth_realm);
            jsonObject.put("host", host);
            jsonObject.put("acc_type", acc_type);
            jsonObject.put("transport", transport);
            jsonObject.put("oid", oid);
            jsonObject.put("name", "sip");
            jsonObject.put("auth_user", auth_user);
            jsonObject.put("outbound_proxy", outbound_proxy);
            jsonObject.put("backup_outbound_proxy", backup_outbound_proxy);
            jsonObject.put("user", user);
            jsonObject.put("password", password);
            jsonObject.put("timeout", sec > 0 ? sec : 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Builds the SIP account keys with oid, a fixed true flag, the portal and two SBC proxy
     * addresses. The timeout rule is the same: sec 0 gives 10 and sec 20 gives 20.
     */
    public static JSONObject send_cloudevideo_account(boolean enabled, String auth_realm, String host, String acc_type, String transport, String oid, String name, String auth_user, String outbound_proxy, String user, String password, int sec, String pro, String sbc1, String sbc2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", enabled);
            jsonObject.put("portal_from_vtouch", true);
            jsonObject.put("auth_realm", auth_realm);
            jsonObject.put("host", host);
            jsonObject.put("acc_type", acc_type);
            jsonObject.put("transport", transport);
            jsonObject.put("oid", oid);
            jsonObject.put("name", "sip");
            jsonObject.put("auth_user", auth_user);
            jsonObject.put("outbound_proxy", outbound_proxy);
            jsonObject.put("user", user);
            jsonObject.put("password", password);
            jsonObject.put("timeout", sec > 0 ? sec : 10);
            jsonObject.put("portal", pro);
            jsonObject.put("outbound_proxy_sbc1", sbc1);
            jsonObject.put("outbound_proxy_sbc2", sbc2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same as send_cloudevideo_account without "oid". The two SBC parameters map to the keys
     * outbound_proxy_sbc1 and outbound_proxy_sbc2.
     */
    public static JSONObject send_cloudevideo_sipacc(boolean enabled, String auth_realm, String host, String acc_type, String transport, String name, String auth_user, String outbound_proxy, String user, String password, int sec, String pro, String sbc_1, String sbc_2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", enabled);
            jsonObject.put("portal_from_vtouch", true);
            jsonObject.put("auth_realm", auth_realm);
            jsonObject.put("host", host);
            jsonObject.put("acc_type", acc_type);
            jsonObject.put("transport", transport);
            jsonObject.put("name", "sip");
            jsonObject.put("auth_user", auth_user);
            jsonObject.put("outbound_proxy", outbound_proxy);
            jsonObject.put("user", user);
            jsonObject.put("password", password);
            jsonObject.put("timeout", sec > 0 ? sec : 10);
            jsonObject.put("portal", pro);
            jsonObject.put("outbound_proxy_sbc1", sbc_1);
            jsonObject.put("outbound_proxy_sbc2", sbc_2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the basic SIP account keys with no oid, backup proxy or portal fields. name is fixed
     * to "sip", and a sec of 0 or below gives 10.
     */
    public static JSONObject send_sipacc(boolean enable, String auth_realm, String host, String acc_type, String transport, String name, String auth_user, String outbound_proxy, String user, String password, int sec) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", enable);
            jsonObject.put("auth_realm", auth_realm);
            jsonObject.put("host", host);
            jsonObject.put("acc_type", acc_type);
            jsonObject.put("transport", transport);
            jsonObject.put("name", "sip");
            jsonObject.put("auth_user", auth_user);
            jsonObject.put("outbound_proxy", outbound_proxy);
            jsonObject.put("user", user);
            jsonObject.put("password", password);
            jsonObject.put("timeout", sec > 0 ? sec : 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The single flag goes under "enable-sip".
     */
    public static JSONObject enable_sip(boolean isEnableSip) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enable-sip", isEnableSip);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The single flag goes under "enable-h323".
     */
    public static JSONObject enable_h323(boolean isEnableH323) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enable-h323", isEnableH323);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends only acc_type; the body is the same as send_sip.
     */
    public static JSONObject send_h323(String number) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("acc_type", number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the same one-key body as send_h323(String).
     */
    public static JSONObject send_sip(String number) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("acc_type", number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * The action string, id 0 and stat 4 are fixed. Only booleans, msg (the directory path) and
     * val (op) come from the arguments.
     */
    public static JSONObject send_param(boolean isUpgrade, String dirPath, int op) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER");
            jsonObject.put("booleans", isUpgrade);
            jsonObject.put("id", 0);
            jsonObject.put("msg", dirPath);
            jsonObject.put("stat", 4);
            jsonObject.put("val", op);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Uses the progress action with pause true; stat is 5 and val is taken from the argument.
     */
    public static JSONObject send_pause(int val) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("action", "com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS");
            jsonObject.put("id", 0);
            jsonObject.put("pause", true);           //暂停
            jsonObject.put("stat", 5);
            jsonObject.put("val", val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Takes no arguments. pause is false and val is 0, and the action and msg are fixed.
     */
    public static JSONObject send_continue() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("action", "com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE");
            jsonObject.put("id", 0);
            jsonObject.put("msg", "Pause");
            jsonObject.put("pause", false);           //继续
            jsonObject.put("stat", 5);
            jsonObject.put("val", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same fixed action and stat as send_pause, but with booleans false instead of a pause key.
     */
    public static JSONObject send_cancel2(int val) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("action", "com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS");
            jsonObject.put("booleans", false);
            jsonObject.put("id", 0);
            jsonObject.put("stat", 5);
            jsonObject.put("val", val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Takes no arguments. It matches send_continue with booleans false in place of the pause key.
     */
    public static JSONObject send_cancel3() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("action", "com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE");
            jsonObject.put("booleans", false);
            jsonObject.put("id", 0);
            jsonObject.put("msg", "Pause");
            jsonObject.put("stat", 5);
            jsonObject.put("val", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * The action, msg, stat 7 and val 0 are fixed; only booleans comes from type.
     */
    public static JSONObject send_Reboot(boolean type) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("action", "com.garvozo.ota.otaservice.NOTIFY_REBOOT");
            jsonObject.put("booleans", type);
            jsonObject.put("id", 0);
            jsonObject.put("msg", "Reboot to update");
            jsonObject.put("stat", 7);
            jsonObject.put("val", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * k is always "serial-ctrl-choice"; only the value comes from the caller.
     */
    public static JSONObject send_camera_com(String string) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", "serial-ctrl-choice");

            jsonObject.put("v", string);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * One key is special: for "sip-media-security-suites", v must be a Boolean and is sent as the
     * one-entry array from send_srtp. Any other type throws when cast, and null throws when
     * unboxed; both are caught and leave only "k". For other keys v is stored as given.
     */
    public static JSONObject send_param(String k, Object v) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            if (k.equals("sip-media-security-suites")) {
                boolean a = (boolean) v;
                JSONArray jsonArray = send_srtp(a);
                jsonObject.put("v", jsonArray);
            } else {
                jsonObject.put("v", v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * This envelope uses the full key names service, event, message and role, unlike the short
     * service/e/v text built by sendPortal. message may be any value, including a nested object.
     */
    public static JSONObject send_param(String service, String event, Object message, String role) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service", service);
            jsonObject.put("event", event);
            jsonObject.put("message", message);
            jsonObject.put("role", role);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * k/v pair with a boolean value.
     */
    public static JSONObject aduio_param(String k, boolean v) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Always returns a one-entry array: a fixed suite name under "n" and the checkbox state under
     * "a".
     */
    public static JSONArray send_srtp(boolean isChecked) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("n", "AES_CM_128_HMAC_SHA1_80");
            jsonObject.put("a", isChecked);
            jsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }


    /**
     * Returns an array holding one k/v object, while send_param(String, Object) returns the bare
     * object.
     */
    public static JSONArray sendParam(String k, Object v) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("v", v);
            jsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Sends the position or pixel value as a string under "v".
     */
    public static JSONObject setPositionPixel(String k, String v) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k);
            jsonObject.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A single key, video-format; the value is stored as given.
     */
    public static JSONObject send_param(Object videoFormat) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("video-format", videoFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The caller supplies the whole action string.
     */
    public static JSONObject send_upgrade(String updateAction) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", updateAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * The string goes under "live".
     */
    public static JSONObject sendLiveMsg(String live) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live", live);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The layout is sent as one string, next to the save flag.
     */
    public static JSONObject send_layout(String layoutParams, boolean b) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("layout", layoutParams);
            jsonObject.put("save", b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * k is always "third-display-output"; the layout string is the value.
     */
    public static JSONObject changeThirdDisplay(String layoutParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", "third-display-output");
            jsonObject.put("v", layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Plain k/v pair of strings.
     */
    public static JSONObject send_ss(String k, String v) {
        JSONObject params = new JSONObject();
        try {
            params.put("k", k);
            params.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * k/v pair with a boolean value.
     */
    public static JSONObject send_auto(String k, boolean v) {
        JSONObject params = new JSONObject();
        try {
            params.put("k", k);
            params.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The parameter named action goes under "path", and the nested object under "v".
     */
    public static JSONObject send_ota(String action, JSONObject value) {
        JSONObject params = new JSONObject();
        try {
            params.put("path", action);
            params.put("v", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The four ints go under h1, h2, m1 and m2, with k alongside; no range check is made.
     */
    public static JSONObject send_power(int h1, int h2, String k, int m1, int m2) {
        JSONObject params = new JSONObject();
        try {
            params.put("h1", h1);
            params.put("h2", h2);
            params.put("k", k);
            params.put("m1", m1);
            params.put("m2", m2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * A null isCheck drops "v", leaving only "k".
     */
    public static JSONObject send_sb(String k, Boolean isCheck) {
        JSONObject params = new JSONObject();
        try {
            params.put("k", k);
            params.put("v", isCheck);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Uses the same a/n key pair as the entries built by send_srtp: the flag under "a" and the
     * number under "n".
     */
    public static JSONObject send_sa(boolean isSaNumber, String number) {
        JSONObject params = new JSONObject();
        try {
            params.put("a", isSaNumber);
            params.put("n", number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * The parameter order does not follow the key order. pwd becomes admin-new-pwd, adminPwd
     * becomes admin-confirm-pwd, pwd2 becomes user-new-pwd and userConfirmPwd becomes
     * user-confirm-pwd.
     */
    public static JSONObject admin_user(String adminUsername, String pwd, String adminPwd, String username, String pwd2, String userConfirmPwd) {
        JSONObject params = new JSONObject();
        try {
            params.put("admin-name", adminUsername);
            params.put("user-name", username);
            params.put("admin-new-pwd", pwd);
            params.put("user-new-pwd", pwd2);
            params.put("admin-confirm-pwd", adminPwd);
            params.put("user-confirm-pwd", userConfirmPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * Sets the user fields only, with the same three keys that admin_user uses for the user.
     */
    public static JSONObject common_user(String username, String pwd, String userConfirmPwd) {
        JSONObject params = new JSONObject();
        try {
            params.put("user-name", username);
            params.put("user-new-pwd", pwd);
            params.put("user-confirm-pwd", userConfirmPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * Returns null when str is not valid JSON or has no "code". getString turns a numeric code
     * into text, so {"code":200} gives "200".
     */
    public static String getJSONString(String str) {
        String code = null;
        try {
            JSONObject resultJson = new JSONObject(str);
            code = resultJson.getString("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }


    /**
     * Sends the address under "ip".
     */
    public static JSONObject exitLogin(String ip) {
        JSONObject params = new JSONObject();
        try {
            params.put("ip", ip);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The caller names the single key; a null name is rejected and an empty object comes back.
     */
    public static JSONObject setCommonParams(String str, boolean b) {
        JSONObject params = new JSONObject();
        try {
            params.put(str, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * k is always "first-run"; only the flag varies.
     */
    public static JSONObject setFirstRun(boolean b) {
        JSONObject params = new JSONObject();

        try {
            params.put("k", "first-run");
            params.put("v", b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Four keys: the language string goes under "locale", and the two flags are sent as booleans.
     */
    public static JSONObject setGuideParams(String DEFAULT_LANGUAGE, String TimeZone, boolean hourFormat, boolean autoTime) {
        JSONObject params = new JSONObject();
        try {
            params.put("locale", DEFAULT_LANGUAGE);
            params.put("timeZone", TimeZone);
            params.put("hourFormat", hourFormat);
            params.put("autoTime",autoTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The values are sent as given, with no range check or conversion. The minute goes under the
     * short key "min".
     */
    public static JSONObject setTimeParams(int year, int month, int day, int hour, int minute) {
        JSONObject params = new JSONObject();
        try {
            params.put("year", year);
            params.put("month", month);
            params.put("day", day);
            params.put("hour", hour);
            params.put("min", minute);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Builds the service/event/message/role envelope of send_param with fixed service, event and
     * role. message is a nested k/v object, so send_param("passthrough", "changeMainVideo", {k,
     * v}, "mediaservice") gives the same body.
     */
    public static JSONObject setUsbVideoForm(String k, String v) {
        JSONObject params = new JSONObject();
        try {
            JSONObject setValueParams = new JSONObject();
            params.put("service", "passthrough");
            params.put("event", "changeMainVideo");
            params.put("role", "mediaservice");

            setValueParams.put("k", k);
            setValueParams.put("v", v);

            params.put("message", setValueParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


}
