/*
 * Decides from stored preferences whether the terminal is registered on, or in a meeting of, a
 * known conference platform, by matching stored platform and remote application names against
 * fixed lists without regard to case. It also turns maps into brace-delimited text with
 * single-quoted keys and values for the MQTT payloads.
 */
package cn.com.garvozo.c9gui.paradise;

import android.util.Log;

import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @description paradise util
 */
public class ParadiseUtil {

    private static final Logger log = Logger.get("ParadiseUtil");
    static String TAG = "ParadiseUtil";

    /**
     * Known platform and remote application names. The registration check uses only the platform
     * lists, while a meeting also needs the remote application to appear in the list for the same
     * protocol.
     */
    public static final String[] H323_PLATFORM_NAMES = {"expe"};
    public static final String[] SIP_PLATFORM_NAMES = {"FaceRTC", "TANDBERG"};
    public static final String[] H323_REMOTE_APPLICATION = {"TANDBERG"};
    public static final String[] SIP_REMOTE_APPLICATION = {"TANDBERG", "Acano", "FaceRTC", "TANDBERG\t4352"};

    //忽略大小写
    private static boolean containsIgnoreCase(String[] array, String value) {
        // Only the looked-up value is trimmed, so " acano " matches "Acano". List entries must
        // match exactly apart from case, including the tab inside "TANDBERG\t4352".
        for (String e : array) {
            if (e.equalsIgnoreCase(value.trim())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Logged in means a non-empty Paradise token is stored.
     */
    public static boolean isLoggedIn() {
        final String tokenParadise = ParadiseSharedPreferences.getInstance().getData(Constant.TAG_TOKEN_PARADISE, "");
        return !tokenParadise.isEmpty();
    }

    public static boolean isInParadiseMeeting() {
        final String platformH323 = ParadiseSharedPreferences.getInstance().getData(Constant.SP_H323_ACCOUNT_PLATFORM, "");
        final String platformSIP = ParadiseSharedPreferences.getInstance().getData(Constant.SP_SIP_ACCOUNT_PLATFORM, "");
        final String SP_REMOTE_APPLICATION = ParadiseSharedPreferences.getInstance().getData(Constant.SP_REMOTE_APPLICATION, "");

        log.d("isInParadiseMeeting: platformH323: ", platformH323, ", platformSIP: ", platformSIP);
        log.d("isInParadiseMeeting: SP_REMOTE_APPLICATION: ", SP_REMOTE_APPLICATION);

        boolean ret = false;
        // Either protocol can make the result true. For example, SIP platform "facertc" with
        // remote application "Acano" gives true, while H.323 platform "expe" with "Acano" gives
        // false because the H.323 list holds only TANDBERG.
        if(containsIgnoreCase(H323_PLATFORM_NAMES, platformH323) && containsIgnoreCase(H323_REMOTE_APPLICATION, SP_REMOTE_APPLICATION)) {
            ret = true;
        }

        if(containsIgnoreCase(SIP_PLATFORM_NAMES, platformSIP)&& containsIgnoreCase(SIP_REMOTE_APPLICATION, SP_REMOTE_APPLICATION)) {
            ret = true;
        }
        log.d("isInParadiseMeeting, ", ret);

        return ret;
    }

    /**
     * Unlike isInParadiseMeeting, this check ignores the remote application; ParadiseMqtt.connect
     * uses it as its gate.
     */
    public static boolean isRegisteredParadisePlatform() {
        final String platformH323 = ParadiseSharedPreferences.getInstance().getData(Constant.SP_H323_ACCOUNT_PLATFORM, "");
        final String platformSIP = ParadiseSharedPreferences.getInstance().getData(Constant.SP_SIP_ACCOUNT_PLATFORM, "");
        if (containsIgnoreCase(H323_PLATFORM_NAMES, platformH323)) {
            return true;
        }

        if (containsIgnoreCase(SIP_PLATFORM_NAMES, platformSIP)) {
            return true;
        }

        Log.d(TAG, "isRegisteredParadisePlatform called false");
        return false;
    }

    // The digest is computed but the plain password is what gets returned.
    public static char[] encodePassword(String password) {

        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] in = password.getBytes("UTF-8");
            sha256.update(in);
            byte[] out = sha256.digest();

            String out_sha = new String(out, "UTF-8");
            out_sha.toCharArray();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return password.toCharArray();
    }

    /**
     * Appends each entry as 'k':'v' followed by a comma, then cuts at the last comma, which always
     * follows the final entry. For example, {a=1} gives "{'a':'1'}" and an empty map gives "{}".
     * Entry order follows the map's iteration order, and every value is quoted as text.
     */
    public static <K, V> String hashMapToJson(HashMap<K, V> hashMap) {

        StringBuilder hashMapJson = new StringBuilder("{");

        for (Map.Entry<K, V> entry : hashMap.entrySet()) {
            hashMapJson.append("'").append(entry.getKey()).append("':").append("'").append(entry.getValue()).append("',");
        }

        String json = hashMap.isEmpty() ? hashMapJson.toString() : hashMapJson.substring(0, hashMapJson.lastIndexOf(","));

        return new StringBuilder(json).append("}").toString();
    }

    /**
     * Produces the same output as the generic overload for raw Map arguments; calls that pass a
     * HashMap resolve to the generic version as the more specific method.
     */
    public static String hashMapToJson(Map hashMap) {

        StringBuilder hashMapJson = new StringBuilder("{");

        Iterator iterator = hashMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();

            hashMapJson.append("'").append(key).append("':").append("'").append(value).append("',");
        }

        String json = hashMap.isEmpty() ? hashMapJson.toString() : hashMapJson.substring(0, hashMapJson.lastIndexOf(","));

        return new StringBuilder(json).append("}").toString();
    }

}
