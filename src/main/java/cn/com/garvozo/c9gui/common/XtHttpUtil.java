package cn.com.garvozo.c9gui.common;

import okhttp3.Credentials;

/**
 * The URLs of the terminal's local service that the old GUI calls. Where the vTouch stack
 * (com/zalmezo/conf/request) names the same call, the path is the same; a settings page keeps its
 * GET_x, SET_x and RESET_x under one path (…/get/0/, …/set/, …/reset/).
 */
public class XtHttpUtil {

    public static final String HOST = "http://127.0.0.1:8080";
    private static final String API = HOST + "/api/v1";

    /** The Authorization header sent with the provisioning look-ups: the terminal's default account. */
    public static final String credential = Credentials.basic("admin", "");

    // start, system and the event queue
    public static final String KEEPALIVE = API + "/keepalive/";
    public static final String FIRST_RUN = API + "/isfirstrun/";
    public static final String CLEAR_FIRST_RUN = API + "/clearfirstrun/";
    public static final String INIT_COMPLETED = API + "/gui/init/completed";
    public static final String VERSIONS_INFO = API + "/sysinfo/get/0/";
    public static final String SET_SERIAL = API + "/sysinfo/set/";
    public static final String RESET = API + "/event/resetqid/?role=pc";
    public static final String QUERY = API + "/event/get/?role=pc&qid=";
    public static final String CLEAR = API + "/event/clear/?role=pc&qid=";
    public static final String GET_ZJY_OEM = API + "/oem/config/get/";
    public static final String GET_ENABLE_MENU = API + "/oem/menu/get/0/";
    public static final String GET_TYPE = API + "/language/get/";
    public static final String SET_TYPE = API + "/language/set/";
    public static final String HIDE_PAGE = API + "/page/hide/";
    public static final String SEND_OTA_MSG = API + "/ota/event/";
    public static final String GET_UPGRADE = API + "/preferences/upgrade/get/0/";
    public static final String SET_UPGRADE = API + "/preferences/upgrade/set/";
    public static final String RESET_UPGRADE = API + "/preferences/upgrade/reset/";
    public static final String REBOOT = API + "/reboot/";
    public static final String STANDBY = API + "/standby/";
    public static final String POWEROFF = API + "/poweroff/";
    public static final String CANCEL_AUTO_POWEROFF = API + "/autopoweroff/cancel/";
    public static final String GET_ADMIN_INTO = API + "/admin/login/status/get/";
    public static final String LOGIN = API + "/admin/login/";
    public static final String GET_ACCOUNT_INFO = API + "/preferences/user/get/0/";
    public static final String SET_ACCOUNT_INFO = API + "/preferences/user/set/";
    public static final String RESET_ACCOUNT_INFO = API + "/preferences/user/reset/";
    public static final String GET_SYSSOFT = API + "/preferences/security/system/get/1/";
    public static final String SET_SYSSOFT = API + "/preferences/security/system/set/";
    public static final String RESET_SYSSOFT = API + "/preferences/security/system/reset/";
    public static final String GET_LOG = API + "/preferences/log/get/0/";
    public static final String SET_LOG = API + "/preferences/log/set/";
    public static final String RESET_LOG = API + "/preferences/log/reset/";
    public static final String GET_POWER = API + "/preferences/power/get/0/";
    public static final String SET_POWER = API + "/preferences/power/set/";
    public static final String RESET_POWER = API + "/preferences/power/reset/";
    public static final String GET_NTP = API + "/preferences/ntp/get/0/";
    public static final String SET_NTP = API + "/preferences/ntp/set/";
    public static final String GET_TLS = API + "/tls/list/get/0/";
    public static final String DEL_TLS = API + "/tls/remove/";

    // calls
    public static final String GET_CALLLIST = API + "/call/list/get/0";
    public static final String DIAL = API + "/call/dial/";
    public static final String ANSWER = API + "/call/answer/";
    public static final String REJECT = API + "/call/reject/";
    public static final String HANGUP = API + "/call/hangup/";
    public static final String HANGUP_ALL = API + "/call/hangupall/";
    public static final String SENDDTMF = API + "/call/senddtmf/";
    public static final String GET_CALLINFO = API + "/call/stat/get/0/";
    public static final String GET_MEETING_CONTROL = API + "/call/meeting-control/get/0/";
    public static final String MEETING_CONTROL = API + "/call/meeting-control/set/";
    public static final String GET_ORDER_LIST = API + "/call/order/list/get/0/";
    public static final String SEND_SMS = API + "/call/smsstatus/";
    public static final String SEND_BANNER2 = API + "/call/sendbanner/";
    public static final String STOP_BANNER2 = API + "/call/stopbanner/";
    public static final String GET_BANNER2 = API + "/preferences/banner/get/0/";
    public static final String START_CALL_LOOKBACK = API + "/call/loopback/start/";
    public static final String STOP_CALL_LOOKBACK = API + "/call/loopback/stop/";
    public static final String GET_CALLCHOOSE = API + "/preferences/call/get/0/";
    public static final String SET_CALLCHOOSE = API + "/preferences/call/set/";
    public static final String RESET_CALLCHOOSE = API + "/preferences/call/reset/";
    public static final String GET_RATE = API + "/preferences/call/rate/get/0/";
    public static final String GET_MCU = API + "/preferences/emcu/get/0/";
    public static final String SET_MCU = API + "/preferences/emcu/set/";
    public static final String RESET_MCU = API + "/preferences/emcu/reset/";
    public static final String GET_LOCK_STATUS = API + "/call/lock/get/0/";
    public static final String OPEN_LOCK_STATUS = API + "/call/lock/open/";
    public static final String CLOSE_LOCK_STATUS = API + "/call/lock/close/";
    public static final String GET_FECC = API + "/call/fecc/get/0/";
    public static final String GET_DYNAMIC_DISPLAY_VOLUME = API + "/preferences/realtimevolume/get/";

    // history and address book
    public static final String GET_DIAL_HISTORY = API + "/history/contacts/get/";
    public static final String DEL_DIAL_HISTORY = API + "/history/contact/remove/";
    public static final String CLEAR_DIAL_HISTIRY = API + "/history/clear/";
    public static final String LOOK_CONTACTS = API + "/simplebook/contacts/get/";
    public static final String ADD_CONTACTS = API + "/simplebook/contact/add/";
    public static final String UPDATA_CONTACTS = API + "/simplebook/contact/update/";
    public static final String DEL_CONTACTS = API + "/simplebook/contact/remove/";
    public static final String CLEAR_CONTACTS = API + "/simplebook/contact/clear/";
    public static final String GET_ADDRESS_GROUP = API + "/simplebook/groups/get/";
    public static final String ADD_ADDRESS_GROUP = API + "/simplebook/group/add/";
    public static final String SET_ADDRESS_GROUP = API + "/simplebook/group/update/";
    public static final String DEL_ADDRESS_GROUP = API + "/simplebook/group/remove/";

    // accounts and registration
    public static final String GET_H323ACCOUNT = API + "/account/h323/get/";
    public static final String SET_H323ACCOUNT_ADD = API + "/account/h323/add/";
    public static final String SET_H323ACCOUNT_EDIT = API + "/account/h323/edit/";
    public static final String GET_SIPACCOUNT = API + "/account/sip/get/";
    public static final String SET_SIPACCOUNT_ADD = API + "/account/sip/add/";
    public static final String SET_SIPACCOUNT_EEDIT = API + "/account/sip/edit/";
    public static final String GET_GK_REGISTER_STATUS = API + "/account/gk/status/get/";
    public static final String GET_SIP_REGISTER_STATUS = API + "/account/sip/status/get/";
    public static final String GET_GK_REGISTER_MODE = API + "/account/gk/register/mode/get/0/";
    public static final String GET_SIP_REGISTER_MODE = API + "/account/sip/register/mode/get/0/";
    public static final String GET_ZJY_GK = API + "/account/gk/register/mode/get/0/";
    public static final String SET_ZJY_GK = API + "/account/gk/register/mode/set/";
    public static final String GET_ZJY_SIP = API + "/account/sip/register/mode/get/0/";
    public static final String SET_ZJY_SIP = API + "/account/sip/register/mode/set/";
    public static final String GETS_ZJY_GK = API + "/account/cloud/gk/get/";
    public static final String SETS_ZJY_GK = API + "/account/cloud/gk/set/";
    public static final String GETS_ZJY_SIP = API + "/account/cloud/sip/get/";
    public static final String SETS_ZJY_SIP = API + "/account/cloud/sip/set/";
    public static final String GET_YZ_ACCOUNT = API + "/account/cloud/yz/get/";
    public static final String SET_YZ_ACCOUNT = API + "/account/cloud/yz/set/";
    public static final String ENABLE_H323_GET = API + "/preferences/h323enable/get/0/";
    public static final String ENABLE_H323_SET = API + "/preferences/h323enable/set/";
    public static final String ENABLE_SIP_GET = API + "/preferences/sipenable/get/0/";
    public static final String ENABLE_SIP_SET = API + "/preferences/sipenable/set/";
    public static final String SUPPORT_H320_GET = API + "/preferences/h320support/get/0/";
    public static final String SUPPORT_IPO_GET = API + "/preferences/iposupport/get/0/";
    public static final String GET_CFG263 = API + "/preferences/cfg263/get/0/";
    public static final String GET_SHOWNAME = API + "/preferences/showname/get/0/";
    public static final String SET_SHOWNAME = API + "/preferences/showname/set/";
    public static final String RESET_SHOWNAME = API + "/preferences/showname/reset/";
    public static final String GET_H323_PREF = API + "/preferences/h323/get/0/";
    public static final String SET_H323_PREF = API + "/preferences/h323/set/";
    public static final String RESET_H323_PREF = API + "/preferences/h323/reset/";
    public static final String GET_SIP_PREF = API + "/preferences/sip/get/0/";
    public static final String SET_SIP_PREF = API + "/preferences/sip/set/";
    public static final String RESET_SIP_PREF = API + "/preferences/sip/reset/";
    public static final String GET_H323_LICENSE = API + "/preferences/h323license/get/0/";
    public static final String SET_H323_LICENSE = API + "/preferences/h323license/set/";
    public static final String RESET_H323_LICENSE = API + "/preferences/h323license/reset/";
    public static final String GET_H323SOFT = API + "/preferences/security/h323/get/0/";
    public static final String SET_H323SOFT = API + "/preferences/security/h323/set/";
    public static final String RESET_H323SOFT = API + "/preferences/security/h323/reset/";
    public static final String GET_SIP_SEC = API + "/preferences/security/sip/get/0/";
    public static final String SET_SIPSOFT = API + "/preferences/security/sip/set/";
    public static final String RESET_SIPSOFT = API + "/preferences/security/sip/reset/";
    public static final String GET_CTEI = API + "/preferences/ctei/get/0/";
    public static final String SET_CTEI = API + "/preferences/ctei/set/";

    // network
    public static final String GET_NETWORK = API + "/network/config-get/";
    public static final String SET_NETWORK_INFO = API + "/network/config-set/";
    public static final String GET_NETWORK_STATUS = API + "/network/status/";
    public static final String GET_NETWORK_IPV6 = API + "/ipv6/get/";
    public static final String SET_NETWORK_IPV6 = API + "/ipv6/set/";
    public static final String NET_CHOOSE_GET = API + "/preferences/netchoose/get/0/";
    public static final String NET_CHOOSE_SET = API + "/preferences/netchoose/set/";
    public static final String GET_FIREWALL = API + "/preferences/firewall/get/0/";
    public static final String SET_FIREWALL = API + "/preferences/firewall/set/";
    public static final String RESET_FIREWALL = API + "/preferences/firewall/reset/";
    public static final String GET_QOS = API + "/preferences/qos/get/0/";
    public static final String SET_QOS = API + "/preferences/qos/set/";
    public static final String RESET_QOS = API + "/preferences/qos/reset/";
    public static final String GET_SNMP = API + "/preferences/snmp/get/0/";
    public static final String SET_SNMP = API + "/preferences/snmp/set/";
    public static final String RESET_SNMP = API + "/preferences/snmp/reset/";
    public static final String GET_VPN = API + "/preferences/vpn/get/0/";
    public static final String SET_VPN = API + "/preferences/vpn/set/";
    public static final String RESET_VPN = API + "/preferences/vpn/reset/";
    public static final String GET_PING_NETWORK_STATUS1 = API + "/preferences/ping/get/1/";
    public static final String SET_PING_NETWORK_STATUS = API + "/preferences/ping/set/";
    public static final String CANCEL_PING = API + "/call/pingip/cancel/";
    public static final String GET_DUMP = API + "/dump/get/0/";
    public static final String START_DUMP = API + "/dump/start/";
    public static final String STOP_DUMP = API + "/dump/stop/";

    // audio
    public static final String GET_AUDIIN = API + "/preferences/audioin/get/0/";
    public static final String SET_AUDIIN = API + "/preferences/audioin/set/";
    public static final String RESET_AUDIIN = API + "/preferences/audioin/reset/";
    public static final String GET_AUDIOIN = API + "/preferences/audioin/status/get/";
    public static final String MUTE_AUDIIN = API + "/preferences/audioin/mute/";
    public static final String INCREASE_AUDIIN = API + "/preferences/audioin/volume/increase/";
    public static final String DECREASE_AUDIIN = API + "/preferences/audioin/volume/decrease/";
    public static final String SET_AUDIIN_VOLUME = API + "/preferences/audioin/set/1/";
    public static final String GET_AUDIOUT = API + "/preferences/audioout/get/0/";
    public static final String SET_AUDIOUT = API + "/preferences/audioout/set/";
    public static final String RESET_AUDIOUT = API + "/preferences/audioout/reset/";
    public static final String GET_AUDIOOUT = API + "/preferences/audioout/status/get/";
    public static final String MUTE_AUDIOUT = API + "/preferences/audioout/mute/";
    public static final String INCREASE_AUDIOUT = API + "/preferences/audioout/volume/increase/";
    public static final String DECREASE_AUDIOUT = API + "/preferences/audioout/volume/decrease/";
    public static final String SET_AUDIOUT_VOLUME = API + "/preferences/audioout/set/1/";
    public static final String GET_AUDIOABL = API + "/preferences/codecs/audio/get/0/";
    public static final String SET_AUDIOABL = API + "/preferences/codecs/audio/set/";
    public static final String RESET_AUDIOABL = API + "/preferences/codecs/audio/reset/";
    public static final String GET_AUDIO_POS = API + "/preferences/audiopos/get/0/";
    public static final String SET_AUDIO_POS = API + "/preferences/audiopos/set/";
    public static final String RESET_AUDIO_POS = API + "/preferences/audiopos/reset/";
    public static final String GET_ACE = API + "/preferences/aec/get/0/";
    public static final String SET_ACE = API + "/preferences/aec/set/";
    public static final String RESET_ACE = API + "/preferences/aec/reset/";
    public static final String GET_USBABL = API + "/preferences/usbaudio/get/0/";
    public static final String SET_USBABL = API + "/preferences/usbaudio/set/";
    public static final String RESET_USBABL = API + "/preferences/usbaudio/reset/";
    public static final String GET_NUM_MIC = API + "/preferences/dmic/get/0/";
    public static final String SET_NUM_MIC = API + "/preferences/dmic/set/";
    public static final String RESET_NUM_MIC = API + "/preferences/dmic/reset/";
    public static final String QUERY_NUM_MIC = API + "/preferences/dmic/get/1/";
    public static final String GET_LOOP_AUDIO = API + "/loop/audio/io/get/0/";
    public static final String SET_LOOP_AUDIO = API + "/loop/audio/io/set/";

    // video, layouts and presentation
    public static final String GET_VEDIOABL = API + "/preferences/codecs/video/get/0/";
    public static final String SET_VEDIOABL = API + "/preferences/codecs/video/set/";
    public static final String RESET_VEDIOABL = API + "/preferences/codecs/video/reset/";
    public static final String GET_INPUTFORMAT = API + "/inputFormat/get/0/";
    public static final String SET_INPUTFORMAT = API + "/inputFormat/set/";
    public static final String RESET_INPUTFORMAT = API + "/inputFormat/reset/";
    public static final String GET_OUTPUTFORMAT = API + "/outputFormat/get/0/";
    public static final String SET_OUTPUTFORMAT = API + "/outputFormat/set/";
    public static final String RESET_OUTPUTFORMAT = API + "/outputFormat/reset/";
    public static final String GET_HDMI1LAY = API + "/preferences/layout/1/get/0/";
    public static final String SET_HDMI1LAY = API + "/preferences/layout/1/set/";
    public static final String RESET_HDMI1LAY = API + "/preferences/layout/1/reset/";
    public static final String GET_HDMI2LAY = API + "/preferences/layout/2/get/0/";
    public static final String SET_HDMI2LAY = API + "/preferences/layout/2/set/";
    public static final String RESET_HDMI2LAY = API + "/preferences/layout/2/reset/";
    public static final String GET_LAYOUT1 = API + "/layout/1/get/";
    public static final String SET_LAYOUT1 = API + "/layout/1/set/";
    public static final String GET_LAYOUT2 = API + "/layout/2/get/";
    public static final String SET_LAYOUT2 = API + "/layout/2/set/";
    public static final String SET_DISPLAYMODE = API + "/displaymode/set/";
    public static final String GET_MAIN_SOURCE = API + "/video/in/channel/main/source/get/";
    public static final String SET_MAIN_SOURCE = API + "/video/in/channel/main/source/switch/";
    public static final String GET_VIDEOSOURCE = API + "/video/source/in/info/";
    public static final String GET_VIDEO_REFRESH = API + "/Video/EncForceIFrame/0/";
    public static final String GET_PRESENTATION = API + "/call/presentation/status/";
    public static final String OPEN_PRESENTATION = API + "/presentation/open/";
    public static final String CLOSE_PRESENTATION = API + "/presentation/close/";
    public static final String GET_PREVIEW = API + "/layout/get-presentation-preview-status/";
    public static final String OPEN_PREVIEW = API + "/layout/start-presentation-preview/";
    public static final String CLOSE_PREVIEW = API + "/layout/stop-presentation-preview/";
    public static final String SET_MODE = API + "/preferences/presentation/set/";
    public static final String GET_ZIMU = API + "/preferences/caption/get/0/";
    public static final String SET_ZIMU = API + "/preferences/caption/set/";
    public static final String RESET_ZIMU = API + "/preferences/caption/reset/";
    public static final String SAVE_NAME_PATH = API + "/caption/sendbannerbmp/";

    // recording and streaming
    public static final String GET_RECORD_NEAR_STATUS = API + "/record/statusnear/get/";
    public static final String START_NEAR_RECORD = API + "/record/startnear/";
    public static final String STOP_NEAR_RECORD = API + "/record/stopnear/";
    public static final String GET_RECORD_REMOTE_STATUS = API + "/record/statusremote/get/";
    public static final String START_REMOTE_RECORD = API + "/record/startremote/";
    public static final String STOP_REMOTE_RECORD = API + "/record/stopremote/";
    public static final String GET_RECORDED_LOCAL = API + "/preferences/record/local/get/0/";
    public static final String SET_RECORDED_LOCAL = API + "/preferences/record/local/set/";
    public static final String RESET_RECORDED_LOCAL = API + "/preferences/record/local/reset/";
    public static final String GET_RECORD_FAR = API + "/preferences/record/far/get/0/";
    public static final String SET_RECORDED_FAR = API + "/preferences/record/far/set/";
    public static final String RESET_RECORDED_FAR = API + "/preferences/record/far/reset/";
    public static final String GET_RECORD_RTMP = API + "/preferences/record/get/0/";
    public static final String SET_RECORD_RTMP = API + "/preferences/record/set/";
    public static final String RESET_RECORD_RTMP = API + "/preferences/record/reset/";
    public static final String GET_RTMP = API + "/rtmp/getrtmpstatus/";
    public static final String START_RTMP = API + "/rtmp/startrtmp/";
    public static final String STOP_RTMP = API + "/rtmp/stoprtmp/";

    // camera
    public static final String SET_PTZ = API + "/camera/ptz/set/";
    public static final String SET_ZOOM = API + "/camera/zoom/set/";
    public static final String SET_FAR = API + "/call/farend/camera/control/";
    public static final String GET_PRESET = API + "/camera/preset/get/";
    public static final String SET_PRESET = API + "/camera/preset/set/";
    public static final String SAVE_CAMERA = API + "/camera/settings/save/";
    public static final String SEND_CHANGE_VIDICON = API + "/camera/control/mode/set/";
    public static final String GET_BUILT_MENU = API + "/camera/menu/calling/";
    public static final String GET_RESET_SETTING = API + "/camera/settings/reset/";
    public static final String GET_BLC = API + "/camera/blc/get/0/";
    public static final String SET_BLC = API + "/camera/blc/set/";
    public static final String GET_AFS = API + "/camera/afs/get/0/";
    public static final String SET_AFS = API + "/camera/afs/set/";
    public static final String GET_CONTRAST = API + "/camera/contrast/get/0/";
    public static final String SET_CONTRAST = API + "/camera/contrast/set/";
    public static final String GET_WB = API + "/camera/wb/get/0/";
    public static final String SET_WB = API + "/camera/wb/set/";
    public static final String GET_IS = API + "/camera/is/get/0/";
    public static final String SET_IS = API + "/camera/is/set/";
    public static final String GET_FAN = API + "/camera/fan/control/get/0/";
    public static final String FAN_CONTROL_MODE = API + "/camera/fan/control/set/";
    public static final String Burn_Test = API + "/camera/BurnIn/test/";
    public static final String Hotpixel_Test = API + "/camera/hotpixel/test/";
    public static final String Len_Test = API + "/camera/len/test/";
}
