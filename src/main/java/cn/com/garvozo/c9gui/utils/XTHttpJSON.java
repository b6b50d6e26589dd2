/*
 * Builds small JSON request bodies, one static factory per command. Each one creates a fresh
 * JSONObject, puts its arguments under fixed key names and returns it, and getJSONString does the
 * reverse by reading the "code" field out of a response text. The class keeps no state, so the
 * methods can be called in any order and from any thread without affecting each other. Every
 * builder wraps its puts in a try/catch that prints the stack trace and still returns the object,
 * which then holds only the keys written before the failure. Under org.json, putting a null value
 * removes that key, so null object arguments are left out of the result instead of being sent as
 * JSON null.
 */
package cn.com.garvozo.c9gui.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static and there are no fields, so the class is used without creating instances
 * and carries nothing from one call to the next.
 */
public class XTHttpJSON{

    /**
     * Puts the three strings under "k", "m" and "t". meeting_control_int writes the same keys as
     * numbers, so the caller's choice decides whether the receiver sees "m":"2" or "m":2.
     */
    public static JSONObject meeting_control_str(String k, String m, String t){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("m",m);
            json.put("t",t);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Pairs a key name with a boolean. Because the parameter is primitive, "v" is always present
     * as true or false, unlike send_sb and send_enable, whose Boolean may be null and then drops
     * "v".
     */
    public static JSONObject send_auto(String k, boolean v){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",v);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Numeric twin of meeting_control_str: m and t are written as JSON numbers.
     */
    public static JSONObject meeting_control_int(String k, int m, int t){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("m",m);
            json.put("t",t);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Static addressing, with each string under its own key and dhcp as a boolean; a null address
     * string leaves that key out of the object.
     */
    public static JSONObject net_config(String ip, String dns, String mask, String gw, boolean dhcp){
        JSONObject json = new JSONObject();
        try {
            json.put("ip", ip);
            json.put("dns", dns);
            json.put("mask", mask);
            json.put("gw", gw);
            json.put("dhcp", dhcp);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Adds a second address set under "dhcp-" prefixed keys: dipaddr to "dhcp-ip", ddns to
     * "dhcp-dns", dmask to "dhcp-mask" and dgGateway to "dhcp-gw". dhcpManual goes under
     * "dhcp-manual-dns". The parameter names don't match the keys, so map them by position when
     * editing.
     */
    public static JSONObject net_config_dhcp(String ip, String dns, String mask, String gw, String dipaddr, String ddns, String dmask, String dgGateway,
                                boolean dhcp,boolean dhcpManual){
        JSONObject json = new JSONObject();
        try {
            json.put("ip", ip);
            json.put("dns", dns);
            json.put("mask", mask);
            json.put("gw", gw);
            json.put("dhcp-ip", dipaddr);
            json.put("dhcp-dns", ddns);
            json.put("dhcp-mask", dmask);
            json.put("dhcp-gw", dgGateway);
            json.put("dhcp", dhcp);
            json.put("dhcp-manual-dns", dhcpManual);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * present_set, camera_change, camera_control, zoom_change, send_ss and save_Flow all build the
     * same {"k":…,"v":…} shape with string values, so identical arguments give identical output
     * whichever of them is called.
     */
    public static JSONObject present_set(String k, String v){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",v);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * del_tls, answer and hangup each produce just {"id": id}; a null id yields an empty object.
     */
    public static JSONObject del_tls(String id){
        JSONObject json = new JSONObject();
        try {
            json.put("id",id);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Same k/v shape as present_set, but v is written as a JSON number.
     */
    public static JSONObject present_change(String k, int v){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",v);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject camera_change(String k, String v){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",v);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject camera_control(String k, String v){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",v);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject zoom_change(String k, String v){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",v);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject answer(String id){
        JSONObject json = new JSONObject();
        try {
            json.put("id",id);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The bandwidth is stored under "rate", not "bw" as in address_add; for example, call_dial(u,
     * 1024) gives {"url":u,"rate":1024}.
     */
    public static JSONObject call_dial(String url, int bw){
        JSONObject json = new JSONObject();
        try {
            json.put("url",url);
            json.put("rate",bw);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * v is stored with whatever runtime type is passed, so the JSON type of "v" follows the
     * argument; a null v leaves only "k".
     */
    public static JSONObject send_banner(String k, Object v){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",v);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * msg is written under "text". The two colours stay strings, while the size and the two
     * numbers are JSON integers.
     */
    public static JSONObject send_msg(String textcolor,String bgcolor,int textsize,int mcuNo,int terNo, String msg){
        JSONObject json = new JSONObject();
        try {
            json.put("textcolor",textcolor);
            json.put("bgcolor",bgcolor);
            json.put("textsize",textsize);
            json.put("mcuNo",mcuNo);
            json.put("terNo",terNo);
            json.put("text",msg);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * tags is nested as a JSON array value, and the bandwidth keeps the key "bw" here, unlike
     * call_dial.
     */
    public static JSONObject address_add(String url, String name, int bw, JSONArray tags){
        JSONObject json = new JSONObject();
        try {
            json.put("name",name);
            json.put("url",url);
            json.put("bw",bw);
            json.put("tags",tags);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same fields as address_add plus "oid"; address_delete below sends oid alone.
     */
    public static JSONObject address_update(String oid,String url, String name, int bw, JSONArray tags){
        JSONObject json = new JSONObject();
        try {
            json.put("oid",oid);
            json.put("name",name);
            json.put("url",url);
            json.put("bw",bw);
            json.put("tags",tags);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject set_mode(String mode){
        JSONObject json = new JSONObject();
        try {
            json.put("mode",mode);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject main_video_source(String channel_main){
        JSONObject json = new JSONObject();
        try {
            json.put("channel_main",channel_main);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    public static JSONObject hangup(String id){
        JSONObject json = new JSONObject();
        try {
            json.put("id",id);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    public static JSONObject address_delete(String oid){
        JSONObject json = new JSONObject();
        try {
            json.put("oid",oid);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Adds a numeric "length" to the search text that search_history sends on its own.
     */
    public static JSONObject search_length_history(String searchText, int length){
        JSONObject json = new JSONObject();
        try {
            json.put("searchText",searchText);
            json.put("length",length);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject search_history(String searchText){
        JSONObject json = new JSONObject();
        try {
            json.put("searchText",searchText);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Unlike address_add, tags here is a single string, not a JSON array.
     */
    public static JSONObject address_group(String searchText, String tags){
        JSONObject json = new JSONObject();
        try {
            json.put("searchText",searchText);
            json.put("tags",tags);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject search_group(String searchText){
        JSONObject json = new JSONObject();
        try {
            json.put("searchText",searchText);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * These keys are hyphenated ("old-tag", "new-tag"), while add_del_group below uses a plain
     * "tag".
     */
    public static JSONObject alert_group(String old_tag, String new_tag){
        JSONObject json = new JSONObject();
        try {
            json.put("old-tag",old_tag);
            json.put("new-tag",new_tag);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    public static JSONObject add_del_group(String tag){
        JSONObject json = new JSONObject();
        try {
            json.put("tag",tag);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The argument is written under "eth0-speed" with no check of its value.
     */
    public static JSONObject network_mode(String networkMode){
        JSONObject json = new JSONObject();
        try {
            json.put("eth0-speed",networkMode);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject send_dtmf(String key){
        JSONObject json = new JSONObject();
        try {
            json.put("key",key);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * "name" is fixed to "gk", and auth is written under the key "password".
     */
    public static JSONObject send_h323acc(boolean enabled, String host, String acc_type, String alias, String attr, String user, String auth, int timeout, String auth_user){
        JSONObject json = new JSONObject();
        try {
            json.put("enabled",enabled);
            json.put("host",host);
            json.put("acc_type",acc_type);
            json.put("alias",alias);
            json.put("auth_user",auth_user);
            json.put("name","gk");
            json.put("user",user);
            json.put("password",auth);
            // Any timeout of zero or less is replaced by 10: 0 gives 10, -5 gives 10, and 30 stays
            // 30.
            json.put("timeout",timeout > 0 ? timeout : 10);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Same body as send_h323acc with "oid" added, and the same timeout rule applies.
     */
    public static JSONObject send_h323account(boolean enabled, String host, String acc_type, String alias, String oid, String attr, String user, String auth, int timeout, String auth_user){
        JSONObject json = new JSONObject();
        try {
            json.put("enabled",enabled);
            json.put("host",host);
            json.put("acc_type",acc_type);
            json.put("alias",alias);
            json.put("auth_user",auth_user);
            json.put("oid",oid);
            json.put("name","gk");
            json.put("user",user);
            json.put("password",auth);
            json.put("timeout",timeout > 0 ? timeout : 10);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Overloads send_h323(String) below; a call with three arguments resolves here and also writes
     * enabled and oid.
     */
    public static JSONObject send_h323(boolean enabled,String acc_type,String oid){
        JSONObject json = new JSONObject();
        try {
            json.put("enabled",enabled);
            json.put("acc_type",acc_type);
            json.put("oid",oid);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    public static JSONObject admin_login(String pwd){
        JSONObject json = new JSONObject();
        try {
            json.put("pwd",pwd);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Keys are hyphenated, and cpassword goes under "user-current-pwd".
     */
    public static JSONObject user_login(String name,String cpassword){
        JSONObject json = new JSONObject();
        try {
            json.put("user-name",name);
            json.put("user-current-pwd",cpassword);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Uses plain "username" and "password" keys, unlike the hyphenated ones in user_login.
     */
    public static JSONObject send_h323Zjyaccount(String username,String password){
        JSONObject json = new JSONObject();
        try {
            json.put("username",username);
            json.put("password",password);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * SIP counterpart of send_h323acc: "name" is fixed to "sip", auth goes under "password", and a
     * timeout of zero or less becomes 10.
     */
    public static JSONObject send_sipacc(boolean enabled, String auth_realm, String host, String acc_type, String transport, String attr, String auth_user, String outbound_proxy, String user, String auth, int timeout){
        JSONObject json = new JSONObject();
        try {
            json.put("enabled",enabled);
            json.put("auth_realm",auth_realm);
            json.put("host",host);
            json.put("acc_type",acc_type);
            json.put("transport",transport);
            json.put("name","sip");
            json.put("auth_user",auth_user);
            json.put("outbound_proxy",outbound_proxy);
            json.put("user",user);
            json.put("password",auth);
            json.put("timeout",timeout > 0 ? timeout : 10);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same as send_sipacc with "oid" added.
     */
    public static JSONObject send_sipaccount(boolean enabled, String auth_realm, String host, String acc_type, String transport, String oid, String attr, String auth_user, String outbound_proxy, String user, String auth, int timeout){
        JSONObject json = new JSONObject();
        try {
            json.put("enabled",enabled);
            json.put("auth_realm",auth_realm);
            json.put("host",host);
            json.put("acc_type",acc_type);
            json.put("transport",transport);
            json.put("oid",oid);
            json.put("name","sip");
            json.put("auth_user",auth_user);
            json.put("outbound_proxy",outbound_proxy);
            json.put("user",user);
            json.put("password",auth);
            json.put("timeout",timeout > 0 ? timeout : 10);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * enable_sip and enable_h323 each write a single boolean under their own hyphenated key
     * instead of the k/v shape.
     */
    public static JSONObject enable_sip(boolean enable){
        JSONObject json = new JSONObject();
        try {
            json.put("enable-sip",enable);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    public static JSONObject enable_h323(boolean enable){
        JSONObject json = new JSONObject();
        try {
            json.put("enable-h323",enable);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A single String argument resolves to this overload, which writes only "acc_type"; send_sip
     * below builds the identical body.
     */
    public static JSONObject send_h323(String acc_type){
        JSONObject json = new JSONObject();
        try {
            json.put("acc_type",acc_type);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    public static JSONObject send_sip(String acc_type){
        JSONObject json = new JSONObject();
        try {
            json.put("acc_type",acc_type);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * k/v shape with v as a JSON number.
     */
    public static JSONObject send_si(String k,int v){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",v);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Writes the layout string together with a boolean "save" flag; both keys are always written,
     * since save is primitive.
     */
    public static JSONObject send_layout(String layout,boolean save){
        JSONObject json = new JSONObject();
        try {
            json.put("layout",layout);
            json.put("save",save);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject send_ss(String k,String v){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",v);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * port is written under "v", so the output is the same as send_ss with the same two strings.
     */
    public static JSONObject set_ping(String k, String port){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",port);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * enable is stored with its runtime type; a null enable leaves only "k".
     */
    public static JSONObject set_dump(String k, Object enable){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",enable);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Uses the k/v shape, whereas volumeControl below uses k itself as the key.
     */
    public static JSONObject audioControl(String k, int value){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",value);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * k becomes the key, so volumeControl("speaker", 7) gives {"speaker":7}, not
     * {"k":"speaker","v":7}. A null k makes put throw, which is caught, so an empty object comes
     * back.
     */
    public static JSONObject volumeControl(String k, int value){
        JSONObject json = new JSONObject();
        try {
            json.put(k,value);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    public static JSONObject save_Flow(String k, String value){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",value);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * String version of volumeControl: k is the key and value is its string, with the same
     * null-key behaviour.
     */
    public static JSONObject set(String k, String value){
        JSONObject json = new JSONObject();
        try {
            json.put(k,value);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * jsonSend is nested as an object under "v" next to "path"; a null jsonSend leaves only
     * "path".
     */
    public static JSONObject send_ota(String path, JSONObject jsonSend) {
        JSONObject json = new JSONObject();
        try {
            json.put("path",path);
            json.put("v",jsonSend);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Parameter names differ from the keys: off goes to "h1", on to "h2", wday to "m1" and mday to
     * "m2", with k kept as "k".
     */
    public static JSONObject send_power(int off,int on,String k,int wday,int mday){
        JSONObject json = new JSONObject();
        try {
            json.put("h1",off);
            json.put("h2",on);
            json.put("k",k);
            json.put("m1",wday);
            json.put("m2",mday);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * The boxed Boolean allows null, in which case "v" is omitted and only "k" is sent.
     */
    public static JSONObject send_sb(String k, Boolean b){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",b);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Writes the boolean under "a" and the string under "n".
     */
    public static JSONObject send_sa(boolean b, String n){
        JSONObject json = new JSONObject();
        try {
            json.put("a",b);
            json.put("n",n);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Both the new passwords and their confirmations are sent as given; this method does not
     * compare them.
     */
    public static JSONObject admin_user(String admin_name, String admin_password, String admin_confirm_password,String user_name, String user_password, String user_confirm_password){
        JSONObject json = new JSONObject();
        try {
            json.put("admin-name",admin_name);
            json.put("user-name",user_name);
            json.put("admin-new-pwd",admin_password);
            json.put("user-new-pwd",user_password);
            json.put("admin-confirm-pwd",admin_confirm_password);
            json.put("user-confirm-pwd",user_confirm_password);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * The user-only subset of admin_user's keys, again with no comparison of the two passwords.
     */
    public static JSONObject common_user(String user_name, String user_password, String user_confirm_password){
        JSONObject json = new JSONObject();
        try {
            json.put("user-name",user_name);
            json.put("user-new-pwd",user_password);
            json.put("user-confirm-pwd",user_confirm_password);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Parses str as a JSON object and returns its "code" string; for example, "{\"code\":\"ok\"}"
     * returns "ok". If parsing or getString throws, the exception is printed and null is returned,
     * so callers must handle null.
     */
    public static String getJSONString(String str){
        String code = null;
        try {
            JSONObject json = new JSONObject(str);
            code = json.getString("code");
        }catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
    /**
     * Writes a single boolean under "sendstatus".
     */
    public static JSONObject sendMsg(boolean b){
        JSONObject json = new JSONObject();
        try {
            json.put("sendstatus",b);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * All three strings go under their own keys; any null one is left out.
     */
    public static JSONObject save_path(String path,String text,String type){
        JSONObject json = new JSONObject();
        try {
            json.put("path",path);
            json.put("text",text);
            json.put("type",type);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Produces the same body as send_sb, with a null b again omitting "v".
     */
    public static JSONObject send_enable(String k, Boolean b){
        JSONObject json = new JSONObject();
        try {
            json.put("k",k);
            json.put("v",b);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
