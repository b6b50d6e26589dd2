/*
 * Builds small org.json objects used as request parameters, one static factory per command. Each
 * factory creates a fresh JSONObject, fills it with fixed key names and the caller's values, and
 * returns it, so no call shares or changes another call's result. Exceptions thrown inside the try
 * block are printed, not rethrown, and the caller still gets the object with whatever keys were
 * set before the failure. A separate helper reads the code entry out of a JSON response text.
 */
package com.zalmezo.guisdk.http.params;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {
    private final static JSONObject param = new JSONObject();

    /**
     * @param commands k
     * @param module   m
     * @param telegram t
     */
    public static JSONObject meeting_control_str(String commands, String module, String telegram) {
        // Writes the three arguments under the short keys k, m and t as JSON strings, so
        // ("x","1","2") gives {"k":"x","m":"1","t":"2"}; meeting_control_int uses the same keys
        // with numbers.
        JSONObject obj = new JSONObject();
        try {
            // A null argument leaves its key out, because org.json's put removes the key when the
            // value is null.
            obj.put("k", commands);
            obj.put("m", module);
            obj.put("t", telegram);
        } catch (Exception e) {
            // Failures are only printed; obj is still returned, possibly with fewer keys, and the
            // same pattern repeats in every builder below.
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Single entry under a caller-chosen key: ("a","b") gives {"a":"b"}, the same result as
     * set(String, String).
     */
    public static JSONObject commonParam(String key, String value) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * @param commands k
     * @param module   m
     * @param telegram t
     */
    public static JSONObject meeting_control_int(String commands, int module, int telegram) {
        // Same k/m/t layout as meeting_control_str, but m and t are stored as JSON numbers:
        // ("x",1,2) gives {"k":"x","m":1,"t":2} with 1 and 2 unquoted.
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", commands);
            obj.put("m", module);
            obj.put("t", telegram);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject net_config(String address, String dns, String netmask, String gateway, boolean dhcp) {
        // Maps the four address strings to the short keys ip, dns, mask and gw, and stores dhcp as
        // a JSON boolean; all five keys are written whatever the dhcp flag is, apart from any null
        // string whose key is dropped.
        JSONObject obj = new JSONObject();
        try {
            obj.put("ip", address);
            obj.put("dns", dns);
            obj.put("mask", netmask);
            obj.put("gw", gateway);
            obj.put("dhcp", dhcp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject set(String key, String value) {
        // Unlike the set(String, Object) overload, key itself becomes the JSON name: set("a","b")
        // gives {"a":"b"}, while set("a",5) resolves to the other overload and gives
        // {"k":"a","v":5}. A String passed with static type Object also takes the k/v form.
        JSONObject obj = new JSONObject();
        try {
            obj.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject preset_set(String key, String value) {
        // Generic k/v pair with both parts as strings, so ("p","3") gives {"k":"p","v":"3"} with
        // the 3 quoted.
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    public static JSONObject set(String key, Object value) {
        // Picked by the compiler for any value whose static type is not String; v goes in as
        // given, so an int boxes and stays a number and a JSONObject or JSONArray nests as
        // structure.
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject del_tls(String id) {
        // Wraps the id as the one-key object {"id":id}; hangup and getAnswerId build the same
        // shape.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * @param key   k
     * @param value v
     */
    public static JSONObject present_change(String key, int value) {
        // A k/v pair whose v is an int, so it serializes unquoted, unlike camera_change and the
        // other string-valued k/v builders.
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    public static JSONObject camera_change(String key, String value) {
        // String k/v pair; gives the same output as camera_control, zoom_change, send_layout3,
        // send_ss, send_dump(String, String) and send_subTitle(String, String).
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    public static JSONObject camera_control(String key, String value) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }



    public static JSONObject zoom_change(String key, String value) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }



    public static JSONObject setInitiateCall(String url, int bandwidth) {
        // Puts url and bandwidth under url and rate. Only JSONException is caught here, so any
        // other runtime exception from put reaches the caller, unlike the builders that catch
        // Exception.
        JSONObject obj = new JSONObject();
        try {
            obj.put("url", url);
            obj.put("rate", bandwidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_banner(String textColor, String bgColor, int number, String text) {
        // The colors go in as the given strings and number becomes the numeric textsize; send_msg
        // writes the same four keys plus mcuNo and terNo.
        JSONObject obj = new JSONObject();
        try {
            obj.put("textcolor", textColor);
            obj.put("bgcolor", bgColor);
            obj.put("textsize", number);
            obj.put("text", text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_subTitle(String k, String v) {
        // Overloaded on the value type: this form writes v as a quoted string, and the boolean
        // form writes a bare true or false under the same keys.
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", k);
            obj.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
    public static JSONObject send_subTitle(String k, boolean v) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", k);
            obj.put("v", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_msg(String text_color, String bg_color, int text_size, int mcuNo, int terNo, String text) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("textcolor", text_color);
            obj.put("bgcolor", bg_color);
            obj.put("textsize", text_size);
            obj.put("mcuNo", mcuNo);
            obj.put("terNo", terNo);
            obj.put("text", text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject address_add(String url, String nickName, int bandwidth, JSONArray tags) {
        // Builds an address entry: nickName goes under name, bandwidth under bw, and tags nests
        // the given JSONArray as an array; a null tags leaves the key out.
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", nickName);
            obj.put("url", url);
            obj.put("bw", bandwidth);
            obj.put("tags", tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject address_update(String oid, String url, String nickName, int bandwidth, JSONArray tags) {
        // The same entry as address_add plus the oid that identifies the entry being changed.
        JSONObject obj = new JSONObject();
        try {
            obj.put("oid", oid);
            obj.put("name", nickName);
            obj.put("url", url);
            obj.put("bw", bandwidth);
            obj.put("tags", tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject set_mode(String mode) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("mode", mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject main_video_source(String enum_source) {
        // The source string is written unchanged under channel_main, which matches
        // SDKConstants.CHANNEL_MAIN.
        JSONObject obj = new JSONObject();
        try {
            obj.put("channel_main", enum_source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    public static JSONObject hangup(String id) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject getAnswerId(String id) {
        // The same {"id":id} shape as hangup and del_tls.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject address_delete(String oid) {
        // Only the oid is sent, the same key that address_update writes.
        JSONObject obj = new JSONObject();
        try {
            obj.put("oid", oid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject search_length_history(String searchText, int length) {
        // Adds a numeric length to the searchText filter that search_history sends on its own.
        JSONObject obj = new JSONObject();
        try {
            obj.put("searchText", searchText);
            obj.put("length", length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }




    public static JSONObject search_history(String searchText) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("searchText", searchText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject address_group(String searchText, String tags) {
        // Here tags is a plain string, not the JSONArray that address_add takes.
        JSONObject obj = new JSONObject();
        try {
            obj.put("searchText", searchText);
            obj.put("tags", tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject search_group(String searchText) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("searchText", searchText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject alert_group(String old_tag, String new_tag) {
        // The old and new tag names go under the hyphenated keys old-tag and new-tag.
        JSONObject obj = new JSONObject();
        try {
            obj.put("old-tag", old_tag);
            obj.put("new-tag", new_tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject add_del_group(String tag) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("tag", tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject network_mode(String networkMode) {
        // The mode string is stored unchanged under eth0-speed; nothing checks its value.
        JSONObject obj = new JSONObject();
        try {
            obj.put("eth0-speed", networkMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_dtmf(String key) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("key", key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    public static JSONObject send_h323acc(boolean enabled, String host, String accType, String alias, String name, String user, String password, int timeout) {
        // The timeout is defaulted: positive values pass through and zero or below become 10, so
        // 30 stays 30 while 0 or -5 are sent as 10.
        JSONObject obj = new JSONObject();
        try {
            obj.put("enabled", enabled);
            obj.put("host", host);
            obj.put("acc_type", accType);
            obj.put("alias", alias);
            obj.put("name", "gk" );
            obj.put("user", user);
            obj.put("password", password);
            obj.put("timeout", timeout > 0 ? timeout : 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_h323account(boolean enabled, String host, String accType, String alias, String oid, String name, String user, String password, int timeout) {
        // The same body as send_h323acc plus oid, with the same timeout rule (0 is sent as 10).
        JSONObject obj = new JSONObject();
        try {
            obj.put("enabled", enabled);
            obj.put("host", host);
            obj.put("acc_type", accType);
            obj.put("alias", alias);
            obj.put("oid", oid);
            obj.put("name", "gk" );
            obj.put("user", user);
            obj.put("password", password);
            obj.put("timeout", timeout > 0 ? timeout : 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_h323(boolean enabled, String acc_type, String oid) {
        // Sends only the enabled flag, acc_type and oid; the one-argument send_h323 overload sends
        // acc_type alone.
        JSONObject obj = new JSONObject();
        try {
            obj.put("enabled", enabled);
            obj.put("acc_type", acc_type);
            obj.put("oid", oid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject admin_login(String pwd) {
        // The password is written under pwd exactly as given; nothing here hashes or encodes it.
        JSONObject obj = new JSONObject();
        try {
            obj.put("pwd", pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject user_login(String userName, String reg_pwd) {
        // Uses the hyphenated keys user-name and user-current-pwd; reg_pwd is stored unchanged.
        JSONObject obj = new JSONObject();
        try {
            obj.put("user-name", userName);
            obj.put("user-current-pwd", reg_pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_h323Zjyaccount(String uid, String psw) {
        // uid and psw go under the longer keys username and password.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", uid);
            obj.put("password", psw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_camera_com(String sendto) {
        // k is fixed to serial-ctrl-choice, so only v varies: ("x") gives
        // {"k":"serial-ctrl-choice","v":"x"}.
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", "serial-ctrl-choice");
            obj.put("v", sendto);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_sipacc(boolean enabled, String authRealm, String host, String accType, String transport, String name, String authUser, String outboundProxy, String user, String password, int timeout) {
        // SIP account body with snake_case keys such as auth_realm, auth_user and outbound_proxy;
        // timeout follows the same rule as the H.323 builders, keeping positive values and sending
        // anything else as 10.
        JSONObject obj = new JSONObject();
        try {
            obj.put("enabled", enabled);
            obj.put("auth_realm", authRealm);
            obj.put("host", host);
            obj.put("acc_type", accType);
            obj.put("transport", transport);
            obj.put("name", "sip");
            obj.put("auth_user", authUser);
            obj.put("outbound_proxy", outboundProxy);
            obj.put("user", user);
            obj.put("password", password);
            obj.put("timeout", timeout > 0 ? timeout : 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_sipaccount(boolean enabled, String authRealm, String host, String accType, String transport, String oid, String name, String authUser, String outboundProxy, String user, String password, int timeout) {
        // send_sipacc plus oid, with the same timeout default.
        JSONObject obj = new JSONObject();
        try {
            obj.put("enabled", enabled);
            obj.put("auth_realm", authRealm);
            obj.put("host", host);
            obj.put("acc_type", accType);
            obj.put("transport", transport);
            obj.put("oid", oid);
            obj.put("name", "sip");
            obj.put("auth_user", authUser);
            obj.put("outbound_proxy", outboundProxy);
            obj.put("user", user);
            obj.put("password", password);
            obj.put("timeout", timeout > 0 ? timeout : 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject enable_sip(boolean key) {
        // One boolean under enable-sip; enable_h323 builds the same thing under enable-h323.
        JSONObject obj = new JSONObject();
        try {
            obj.put("enable-sip", key);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
    public static JSONObject enable_h323(boolean key) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("enable-h323", key);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    public static JSONObject send_h323(String key) {
        // Writes only acc_type, giving output identical to send_sip.
        JSONObject obj = new JSONObject();
        try {
            obj.put("acc_type", key);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
    public static JSONObject send_sip(String key) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("acc_type", key);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_si(String key,int v) {
        // A k/v pair with an int v, giving the same output as present_change.
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", v);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_layout12(String layout,boolean key) {
        // A layout string plus a save flag stored as a JSON boolean.
        JSONObject obj = new JSONObject();
        try {
            obj.put("layout", layout);
            obj.put("save", key);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_layout3(String key,String v) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", v);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_ss(String key,String v) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", v);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_ota(String key,JSONObject v) {
        // key goes under path, and v nests the given JSONObject as an object rather than a string;
        // a null v leaves the key out.
        JSONObject obj = new JSONObject();
        try {
            obj.put("path", key);
            obj.put("v", v);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_dump(String key,String v) {
        // The String and Boolean overloads share their keys. A literal null second argument
        // matches both and won't compile without a cast, and a null Boolean passed through a
        // variable leaves v out.
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", v);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_dump(String key,Boolean v) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", v);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_power(int h1,int h2,String k,int m1,int m2) {
        // h1, h2, m1 and m2 go in as JSON numbers under their own names and k as a string; nothing
        // checks their ranges.
        JSONObject obj = new JSONObject();
        try {
            obj.put("h1", h1);
            obj.put("h2", h2);
            obj.put("k", k);
            obj.put("m1", m1);
            obj.put("m2", m2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_sb(String key,Boolean v) {
        // Boxed Boolean v, giving the same output as send_dump(String, Boolean).
        JSONObject obj = new JSONObject();
        try {
            obj.put("k", key);
            obj.put("v", v);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_sa(boolean a,String d) {
        // The key for d is n, not d: (true,"x") gives {"a":true,"n":"x"}.
        JSONObject obj = new JSONObject();
        try {
            obj.put("a", a);
            obj.put("n", d);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
    public static JSONObject admin_user(String admin_user, String admin_newnpwd, String admin_newnpwd_confirm, String user, String user_pwd, String user_pwd_confirm) {
        // Fills the admin and user password-change fields in one body; the confirm values are
        // stored beside the new ones and are not compared here.
        JSONObject obj = new JSONObject();
        try {
            obj.put("admin-name", admin_user);
            obj.put("user-name", user);
            obj.put("admin-new-pwd", admin_newnpwd);
            obj.put("user-new-pwd", user_pwd);
            obj.put("admin-confirm-pwd", admin_newnpwd_confirm);
            obj.put("user-confirm-pwd", user_pwd_confirm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject common_user(String user, String user_pwd, String user_pwd_confirm) {
        // The user-only subset of admin_user, with the same three key names.
        JSONObject obj = new JSONObject();
        try {
        obj.put("user-name", user);
        obj.put("user-new-pwd", user_pwd);
        obj.put("user-confirm-pwd", user_pwd_confirm);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return obj;
}

    public static String getJSONString(String data) {
        // Returns the code entry of a JSON response text, or null if parsing or the lookup throws,
        // since code keeps its initial null: {"code":"0"} gives "0" and "oops" gives null. The
        // result is a String, so comparing it with the int SDKCode.CODESUCCESS needs a conversion.
        JSONObject jsonObject = new JSONObject();
        String code =null;
        try {
            JSONObject object = new JSONObject(data);
            code = object.getString("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    public static JSONObject send_param(boolean isUpgrade, String versions, int size) {
        // The notice builders share a shape: a fixed action string, id 0, a stat number and a val.
        // This one sets booleans from isUpgrade, msg to versions and val to size, with stat 4.
        JSONObject obj = new JSONObject();
        try {
            obj.put("action", "com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER");
            obj.put("booleans", isUpgrade);
            obj.put("id", 0);
            obj.put("msg", versions);
            obj.put("stat", 4);
            obj.put("val", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_pause(int v) {
        // Uses the progress action with pause true and stat 5; v goes to val unchanged.
        JSONObject obj = new JSONObject();
        try {
            obj.put("action", "com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS");
            obj.put("id", 0);
            obj.put("pause", true);
            obj.put("stat", 5);
            obj.put("val", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
    public static JSONObject send_continue() {
        // Takes no arguments, so every call builds the same body: the pause action with pause
        // false, a fixed msg and val 0.
        JSONObject obj = new JSONObject();
        try {
            obj.put("action", "com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE");
            obj.put("id", 0);
            obj.put("msg", "Pause");
            obj.put("pause", false);
            obj.put("stat", 5);
            obj.put("val", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_cancel2(int v) {
        // Same action and stat as send_pause, but it writes booleans false and no pause key.
        JSONObject obj = new JSONObject();
        try {
            obj.put("action", "com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS");
            obj.put("booleans", false);
            obj.put("id", 0);
            obj.put("stat", 5);
            obj.put("val", v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_cancel3() {
        // Same action and msg as send_continue, but it writes booleans false in place of a pause
        // key.
        JSONObject obj = new JSONObject();
        try {
            obj.put("action", "com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE");
            obj.put("booleans", false);
            obj.put("id", 0);
            obj.put("msg", "Pause");
            obj.put("stat", 5);
            obj.put("val", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject send_Reboot(boolean isreboot) {
        // Reboot-action body: isreboot goes to booleans, msg is fixed text, stat is 7 and val is
        // 0.
        JSONObject obj = new JSONObject();
        try {
            obj.put("action", "com.garvozo.ota.otaservice.NOTIFY_REBOOT");
            obj.put("booleans", isreboot);
            obj.put("id", 0);
            obj.put("msg", "Reboot to update");
            obj.put("stat", 7);
            obj.put("val", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
