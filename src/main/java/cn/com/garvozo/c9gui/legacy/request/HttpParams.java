/*
 * Builds the JSON request bodies for network, meeting, call, address-book, account and settings
 * operations, and reads the code field from a reply. Each static method creates a fresh JSONObject
 * (or JSONArray), puts fixed key names paired with the caller's values, and returns it. No method
 * reads or writes the class's static fields. Any exception thrown while filling an object is
 * printed and swallowed, so a builder may return an object with some keys missing. Under org.json
 * rules, a null value removes its key, so absent optional fields are left out rather than sent as
 * null.
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpParams {
    private static String string1;
    private static String string;

    /**
     * 状态改变
     */
    public static String sendStausChanged(boolean conflict,boolean connected,boolean enable_ipv6,String ip){
        JSONObject jsonObject = new JSONObject();
        JSONObject js = new JSONObject();
        // Only conflict and enable_ipv6 are logged, at error level; connected and ip are not
        // logged.
        Log.e("sendStausChanged",">conflict:"+conflict+">enable_ipv6:"+enable_ipv6);

        try {
            jsonObject.put("service","Network");
            jsonObject.put("e","StatusChanged");
            // js is attached before it is filled. Its later fields still appear because org.json
            // keeps the reference and the text is built only by toString on return. For example,
            // (false, true, true, null) gives
            // {"service":"Network","e":"StatusChanged","v":{"conflict":false,"connected":true,"enable-ipv6":true}},
            // and the null ip drops its key.
            jsonObject.put("v",js);
            js.put("conflict",conflict);
            js.put("connected",connected);
            js.put("enable-ipv6",enable_ipv6);
            js.put("ip",ip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other builders, this one returns serialized text rather than the object.
        return jsonObject.toString();
    }

    /**
     * 创会
     */
    public static JSONObject CreateMeeting(long meeting_type, String meeting_mode,String meeting_content,JSONArray meeting_attendee){
        JSONObject params = new JSONObject();
        try {
            // meeting_content fills both meeting_content and meeting_theme. The meeting_type
            // argument goes out as meeting_length, the meeting_type key is always 1, and
            // meeting_ifmute is always false.
            params.put("meeting_content",meeting_content);
            params.put("meeting_ifmute",false);
            params.put("meeting_length",meeting_type);
            params.put("meeting_mode",meeting_mode);
            params.put("meeting_operate_type",0);
            params.put("meeting_theme",meeting_content);
            params.put("meeting_type",1);
            // A null attendee array removes the key instead of sending null.
            params.put("meeting_attendee",meeting_attendee);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject endMeeting(String id){
        JSONObject params = new JSONObject();
        try {
            // Sends operate type 0 together with the meeting id.
            params.put("meeting_operate_type",0);
            params.put("meeting_id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject MemberList(String mobile, boolean is_volte){
        JSONObject params = new JSONObject();
        try {
            // is_volte goes out as a JSON boolean.
            params.put("mobile",mobile);
            params.put("is_volte",is_volte);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    public static JSONObject net_config(String ip,String dns,String dns2,String umask,String ugw,boolean udhcp,boolean manual_dns) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dhcp-ip",ip);
            jsonObject.put("dhcp-mask",umask);
            jsonObject.put("dhcp",udhcp);
            jsonObject.put("dhcp-manual-dns",manual_dns);
            // udhcp picks the key names for DNS and gateway: true gives dhcp-dns, dhcp-dns2 and
            // dhcp-gw, and false gives dns, dns2 and gw. ip and mask go under dhcp-ip and
            // dhcp-mask in both cases.
            if (udhcp) {
                jsonObject.put("dhcp-dns",dns);
                jsonObject.put("dhcp-dns2",dns2);
                jsonObject.put("dhcp-gw",ugw);
            } else {
                jsonObject.put("dns",dns);
                jsonObject.put("dns2",dns2);
                jsonObject.put("gw",ugw);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject net_config1(String ip,String dns,String dns2,String umask,String ugw,boolean udhcp,boolean enable_ipv6) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike net_config, udhcp also switches the ip and mask keys here. True gives
            // dhcp-ip, dhcp-mask, dhcp-gw, dhcp-dns and dhcp-dns2, and forces dhcp-manual-dns to
            // true. False gives ip, mask, gw, dns and dns2, with no dhcp-manual-dns key.
            // enable-ipv6 is sent in both branches.
            if (udhcp) {
                jsonObject.put("dhcp-ip", ip);
                jsonObject.put("dhcp-mask", umask);
                jsonObject.put("dhcp", udhcp);
                jsonObject.put("enable-ipv6", enable_ipv6);
                jsonObject.put("dhcp-gw",ugw);
                jsonObject.put("dhcp-dns", dns);
                jsonObject.put("dhcp-dns2", dns2);
                jsonObject.put("dhcp-gw",ugw);
                jsonObject.put("dhcp-manual-dns", true);
            } else {
                jsonObject.put("ip", ip);
                jsonObject.put("mask",umask);
                jsonObject.put("dhcp", udhcp);
                jsonObject.put("gw", ugw);
                jsonObject.put("enable-ipv6", enable_ipv6);
                jsonObject.put("dns", dns);
                jsonObject.put("gw", ugw);
                jsonObject.put("dns2", dns2);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject ipv6_config(String ip,String gateway,String prefixLength,String mDns,String mDns2,
                                         String mode) {
        JSONObject jsonObject = new JSONObject();
        try {
            // enable-ipv6 is always true here, so this body cannot switch IPv6 off. The prefix
            // length goes out as a string, for example "64", not as a number.
            jsonObject.put("global-address",ip);
            jsonObject.put("default-gateway",gateway);
            jsonObject.put("ipv6-prefix-length",prefixLength);
            jsonObject.put("ipv6-mode",mode);
            jsonObject.put("enable-ipv6",true);
            jsonObject.put("dns-address",mDns);
            jsonObject.put("dns-address2",mDns2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject present_set(String key,String string) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Several builders share this {"k":key,"v":value} shape. The JSON type of v follows
            // the Java parameter type.
            jsonObject.put("k",key);
            jsonObject.put("v",string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject present_change(String key,int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k",key);
            // page becomes a JSON number: present_change("x", 3) gives {"k":"x","v":3}.
            jsonObject.put("v",page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject camera_change(String key,String string) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k",key);
            jsonObject.put("v",string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject camera_control(String key,String string) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k",key);
            jsonObject.put("v",string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject zoom_change(String key,String zoon) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k",key);
            // The zoom value is sent as text, not as a number.
            jsonObject.put("v",zoon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject answer(String key) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The plain answer body is {"id":key}; answer_audio adds video set to inactive.
            jsonObject.put("id",key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject answer_audio(String key) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",key);
            jsonObject.put("video","inactive");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public static JSONObject call_dial(String u, int bw) {
        JSONObject jsonObject = new JSONObject();
        try {
            // bw goes out as a number under rate.
            jsonObject.put("url",u);
            jsonObject.put("rate",bw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public static JSONObject address_add(String url,String name,int bw,JSONArray ja) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name",name);
            jsonObject.put("url",url);
            jsonObject.put("bw",bw);
            // tags is the caller's array and is dropped if it is null. address_update sends the
            // same fields plus the oid of the entry.
            jsonObject.put("tags",ja);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    public static JSONObject address_update(String oid,String url,String name,int bw,JSONArray ja) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oid",oid);
            jsonObject.put("name",name);
            jsonObject.put("url",url);
            jsonObject.put("bw",bw);
            jsonObject.put("tags",ja);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    public static JSONObject save_path(String path,String text,String usb) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("path",path);
            jsonObject.put("text",text);
            // The usb argument is sent under the key type.
            jsonObject.put("type",usb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject sendMsg(boolean isSucess) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Reports a boolean under sendstatus.
            jsonObject.put("sendstatus",isSucess);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject address_delete(String key) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Delete needs only the entry's oid.
            jsonObject.put("oid",key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * setParams
     */
    public static JSONObject setParams(String k1, Object v1, String k2, Object v2, String k3, Object v3) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Pairs are put in order, so a repeated key keeps the later value: ("a",1,"a",2,"b",3)
            // gives {"a":2,"b":3}. A null key throws inside put; the throw is caught, so that pair
            // and every pair after it are missing. A null value removes its key.
            jsonObject.put(k1, v1);
            jsonObject.put(k2, v2);
            jsonObject.put(k3, v3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * sip 切换通讯模式
     */
    public static JSONObject setParams(String mode) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same k/v shape as the setting builders, with the key fixed to sip-mode.
            jsonObject.put("k", "sip-mode");
            jsonObject.put("v", mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 配置GK
     */
    public static JSONObject setGkParams(boolean isEnable, boolean ishttp, String mode, String port) {
        JSONObject jsonObject = new JSONObject();
        try {
            // ishttp is sent as enable-h460, and the port goes out as a string.
            jsonObject.put("enable-h323", isEnable);
            jsonObject.put("enable-h460", ishttp);
            jsonObject.put("gk-find-mode", mode);
            jsonObject.put("gk-port", port);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 搜索历史
     *
     * @param keyword 搜索内容
     */
    public static JSONObject search_history(String keyword) {
        JSONObject jsonObject = new JSONObject();

        try {
            // Sends the search keyword under searchText.
            jsonObject.put("searchText", keyword);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * 拨打电话
     */
    public static JSONObject send_dtmf(String key) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the key argument as a string under key.
            jsonObject.put("key", key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 保存认证gk
     */
    public static JSONObject send_h323acc(boolean isEnable, String ishttp, String mode, String host, String namepass, String name, String pass) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Arguments map by position: ishttp to host, mode to acc_type, host to alias, name to
            // user, pass to password. namepass is not sent. name is always "gk" and timeout is
            // always 10.
            jsonObject.put("enabled", isEnable);
            jsonObject.put("host", ishttp);
            jsonObject.put("acc_type", mode);
            jsonObject.put("alias", host);
            jsonObject.put("name", "gk");
            jsonObject.put("user", name);
            jsonObject.put("password", pass);
            jsonObject.put("timeout", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 保存h323 账号
     */
    public static JSONObject send_h323account(boolean isEnable, String ishttp, String mode, String host, String oid, String namepass, String name, String pass) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", isEnable);
            jsonObject.put("host", ishttp);
            jsonObject.put("acc_type", mode);
            jsonObject.put("alias", host);
            // Same mapping as send_h323acc, plus oid for an existing account.
            jsonObject.put("oid", oid);
            jsonObject.put("name", "gk");
            jsonObject.put("user", name);
            jsonObject.put("password", pass);
            jsonObject.put("timeout", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 保存sipaccount
     */
    public static JSONObject send_sipaccount(boolean isEnable, String ishttp, String mode, String host, String mode2, String oid, String namepass, String name, String pass, String namepass2, String pass2, int timeout) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Arguments map by position: ishttp to auth_realm, mode to host, host to acc_type,
            // mode2 to transport, name to auth_user, pass to outbound_proxy, namepass2 to user,
            // pass2 to password. name is always "sip" and timeout is always 10.
            jsonObject.put("enabled", isEnable);
            jsonObject.put("auth_realm", ishttp);
            jsonObject.put("host", mode);
            jsonObject.put("acc_type", host);
            jsonObject.put("transport", mode2);
            jsonObject.put("oid", oid);
            jsonObject.put("name", "sip");
            jsonObject.put("auth_user", name);
            jsonObject.put("outbound_proxy", pass);
            jsonObject.put("user", namepass2);
            jsonObject.put("password", pass2);
            jsonObject.put("timeout", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject send_cloudevideo_account(boolean isEnable, String ishttp, String mode, String host, String mode2, String oid, String namepass, String name, String pass, String namepass2, String pass2, int timeout, String parseInt, String sbc1, String sbc2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enabled", isEnable);
            jsonObject.put("auth_realm", ishttp);
            jsonObject.put("host", mode);
            jsonObject.put("acc_type", host);
            jsonObject.put("transport", mode2);
            jsonObject.put("oid", oid);
            jsonObject.put("name", "sip");
            jsonObject.put("auth_user", name);
            jsonObject.put("outbound_proxy", pass);
            jsonObject.put("user", namepass2);
            jsonObject.put("password", pass2);
            jsonObject.put("timeout", 10);
            // Apart from these three extra keys (portal, outbound_proxy_sbc1 and
            // outbound_proxy_sbc2), the keys and mapping match send_sipaccount.
            jsonObject.put("portal", parseInt);
            jsonObject.put("outbound_proxy_sbc1", sbc1);
            jsonObject.put("outbound_proxy_sbc2", sbc2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject send_cloudevideo_sipacc(boolean isEnable, String ishttp, String mode, String host, String mode2, String oid,  String namepass, String name, String pass, String namepass2, int timeout, String parseInt, String sbc1, String sbc2) {
        JSONObject jsonObject = new JSONObject();
        try {
            // This body has no oid key, and the mapping shifts: namepass to auth_user, name to
            // outbound_proxy, pass to user, namepass2 to password. portal and both sbc keys are
            // included.
            jsonObject.put("enabled", isEnable);
            jsonObject.put("auth_realm", ishttp);
            jsonObject.put("host", mode);
            jsonObject.put("acc_type", host);
            jsonObject.put("transport", mode2);
            jsonObject.put("name", "sip");
            jsonObject.put("auth_user", namepass);
            jsonObject.put("outbound_proxy", name);
            jsonObject.put("user", pass);
            jsonObject.put("password", namepass2);
            jsonObject.put("timeout", 10);
            jsonObject.put("portal", parseInt);
            jsonObject.put("outbound_proxy_sbc1", sbc1);
            jsonObject.put("outbound_proxy_sbc2", sbc2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject send_sipacc(boolean isEnable, String ishttp, String mode, String host, String mode2, String namepass, String name, String pass, String pass2, String password, int timeout) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Arguments map by position: name to auth_user, pass to outbound_proxy, pass2 to user,
            // password to password. There is no oid key, and timeout is always 10.
            jsonObject.put("enabled", isEnable);
            jsonObject.put("auth_realm", ishttp);
            jsonObject.put("host", mode);
            jsonObject.put("acc_type", host);
            jsonObject.put("transport", mode2);
            jsonObject.put("name", "sip");
            jsonObject.put("auth_user", name);
            jsonObject.put("outbound_proxy", pass);
            jsonObject.put("user", pass2);
            jsonObject.put("password", password);
            jsonObject.put("timeout", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 某种通讯模式
     */
    public static JSONObject send_sip(String host) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Carries only acc_type.
            jsonObject.put("acc_type", host);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject send_param(String k1, Object string) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k", k1);
            // For this one key, the value must be a non-null Boolean, which is wrapped by
            // send_srtp into a suite array. Any other type throws ClassCastException, and null
            // throws on unboxing; both are caught, leaving only "k". A null k1 fails at equals and
            // also leaves only "k".
            if (k1.equals("sip-media-security-suites")) {
                jsonObject.put("v", send_srtp((Boolean) string));

            }else {
                jsonObject.put("v", string);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 配置SRTP
     */
    public static JSONArray send_srtp(boolean isEnable) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            // One suite entry with a fixed name and its on/off flag: true gives
            // [{"n":"AES_CM_128_HMAC_SHA1_80","a":true}].
            jsonObject.put("n", "AES_CM_128_HMAC_SHA1_80");
            jsonObject.put("a", isEnable);
            jsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public static JSONObject send_param(Object string) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The value is sent as-is under video-format, so its JSON type follows the runtime
            // type of the argument.
            jsonObject.put("video-format", string);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject send_upgrade(String updateAction) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Carries the upgrade action string.
            jsonObject.put("action", updateAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject send_layout(String layout,boolean iflocal ) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("layout",layout);
            // iflocal is sent under the key save.
            jsonObject.put("save",iflocal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    public static String getJSONString(String response)  {
        String code = null;
        try {
            // Returns the code field as text; getString converts numbers, so {"code":200} yields
            // "200". Malformed JSON, a missing code field or any other exception is printed, and
            // the method returns null.
            code = new JSONObject(response).getString("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    public static JSONObject send_ss(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k",key);
            // String-valued k/v body.
            jsonObject.put("v",value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject send_si(String key, int value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k",key);
            // Integer-valued k/v body; v is a JSON number.
            jsonObject.put("v",value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject send_sb(String key, Boolean value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("k",key);
            // Boolean-valued k/v body; a null Boolean removes v, leaving only "k".
            jsonObject.put("v",value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject send_h323Zjyaccount(String userName, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Plain username/password pair, with no account type or timeout.
            jsonObject.put("username",userName);
            jsonObject.put("password",password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject setTimeParams(int year, int month, int day, int hour, int min) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Values pass through unchecked, with no range validation or month-base conversion:
            // month 13 is sent as 13.
            jsonObject.put("year",year);
            jsonObject.put("month",month);
            jsonObject.put("day",day);
            jsonObject.put("hour",hour);
            jsonObject.put("min",min);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject setGuideParams(String locale, String timeZone, boolean hourFormat, boolean autoTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("locale",locale);
            jsonObject.put("timeZone",timeZone);
            // hourFormat and autoTime go out as booleans; locale and timeZone go out as strings.
            jsonObject.put("hourFormat",hourFormat);
            jsonObject.put("autoTime",autoTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject setCommonParams(String hourFormat, boolean hour) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The first argument is the key name itself: ("hour-format", true) gives
            // {"hour-format":true}. A null key is caught, and the method returns {}.
            jsonObject.put(hourFormat,hour);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject setPositionPixel(String position, String s) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Position key with a string value, in the shared k/v shape.
            jsonObject.put("k",position);
            jsonObject.put("v",s);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
