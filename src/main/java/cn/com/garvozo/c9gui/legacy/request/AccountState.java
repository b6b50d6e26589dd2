/*
 * GETs the device's account status list and exposes lookups by account type. Gson fills Response.v
 * from the JSON key "v". Each accessor scans that list for the first non-null entry whose acc_type
 * is "cloudvideo", "sip" or "h323". The entry getters return null when the list or a match is
 * missing, while the username and status getters return "" in that case.
 */
package cn.com.garvozo.c9gui.legacy.request;

import android.text.TextUtils;

import cn.com.garvozo.c9gui.legacy.API;

import java.util.List;

public class AccountState extends AbsObjRequest<AccountState.Response> {
    public AccountState(com.android.volley.Response.Listener<Response> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, API.IP + "/api/v1/account/statuslist/get/", "", listener, errorListener);
    }

    public static class Response {
        /**
         * Decoded from the reply but read by no method here.
         */
        int code;
        // field name matches the JSON key used by Gson
        private List<V> v;

        public V getCloudVideo(){
            if( v == null ){
                return null;
            }
            // The first match wins, so later entries of the same type are ignored;
            // TextUtils.equals is null-safe, so an entry without acc_type never matches.
            for( V  entry : v ){
                if( entry != null  &&  TextUtils.equals("cloudvideo", entry.getAcc_type())){
                    return entry;
                }
            }
            return null;
        }

        /**
         * Returns "" when no "cloudvideo" entry exists. A matching entry gives its username.
         */
        public String getCloudVideoAccount(){
            if( v == null ){
                return "";
            }
            // Because getUsername maps a missing username to "", "" is also returned for a
            // matching entry that has none.
            for( V  entry : v ){
                if( entry != null  &&  TextUtils.equals("cloudvideo", entry.getAcc_type())){
                    return entry.getUsername();
                }
            }
            return "";
        }
        /**
         * Unlike the missing-entry case, a matching entry with no status yields null rather than
         * "".
         */
        public String getCloudVideoAccountState(){
            if( v == null ){
                return "";
            }
            for( V  entry : v ){
                if( entry != null  &&  TextUtils.equals("cloudvideo", entry.getAcc_type())){
                    return entry.getStatus();
                }
            }
            return "";
        }

        public V getSIP(){
            if( v == null ){
                return null;
            }
            for( V  entry : v ){
                if( entry != null  &&  TextUtils.equals("sip", entry.getAcc_type())){
                    return entry;
                }
            }
            return null;
        }

        /**
         * Same scan as getCloudVideoAccount, keyed on "sip".
         */
        public String getSIPAccount(){
            if( v == null ){
                return "";
            }
            for( V  entry : v ){
                if( entry != null  &&  TextUtils.equals("sip", entry.getAcc_type())){
                    return entry.getUsername();
                }
            }
            return "";
        }
        /**
         * Returns "" only when no sip entry exists; a sip entry without a status gives null.
         */
        public String getSIPAccountState(){
            if( v == null ){
                return "";
            }
            for( V  entry : v ){
                if( entry != null  &&  TextUtils.equals("sip", entry.getAcc_type())){
                    return entry.getStatus();
                }
            }
            return "";
        }

        public V getH323(){
            if( v == null ){
                return null;
            }
            for( V  entry : v ){
                if( entry != null  &&  TextUtils.equals("h323", entry.getAcc_type())){
                    return entry;
                }
            }
            return null;
        }

        /**
         * Same scan keyed on "h323": the first h323 entry's username, or "".
         */
        public String getH323Account(){
            if( v == null ){
                return "";
            }
            for( V  entry : v ){
                if( entry != null  &&  TextUtils.equals("h323", entry.getAcc_type())){
                    return entry.getUsername();
                }
            }
            return "";
        }
        /**
         * As with the other status getters, "" means no h323 entry, while null means one exists
         * without a status.
         */
        public String getH323AccountState(){
            if( v == null ){
                return "";
            }
            for( V  entry : v ){
                if( entry != null  &&  TextUtils.equals("h323", entry.getAcc_type())){
                    return entry.getStatus();
                }
            }
            return "";
        }

        public class V {
            /**
             * Fields are filled by Gson from JSON keys of the same names; outbound_proxy has a
             * getter, but no lookup here uses it.
             */
            String acc_type;
            String username;
            String outbound_proxy;
            String status;

            public String getAcc_type() {
                return acc_type;
            }

            public String getOutbound_proxy() {
                return outbound_proxy;
            }

            public String getStatus() {
                return status;
            }

            /**
             * The username as the body was decoded (UTF-8, the platform's default), or "" when the
             * entry has none.
             */
            public String getUsername() {
                return username == null ? "" : username;
            }
        }
    }
}
