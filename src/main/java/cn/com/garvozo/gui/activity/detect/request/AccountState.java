/*
 * Fetches the list of configured accounts and picks out entries by account type. The reply decodes
 * into Response, whose list holds V entries with type, username, status and outbound proxy. Three
 * account types are looked up: cloudvideo, sip and h323. Each type has three methods, returning
 * the whole entry, its username or its status. All of them scan the list and take the first entry
 * whose type matches.
 */
package cn.com.garvozo.gui.activity.detect.request;

import android.text.TextUtils;

import cn.com.garvozo.gui.API;

import java.util.List;

public class AccountState extends AbsObjRequest<AccountState.Response> {

    public AccountState(com.android.volley.Response.Listener<Response> listener,
                        com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, API.IP + "/api/v1/account/statuslist/get/", "", listener, errorListener);
    }

    public static class Response {
        int code;
        /**
         * Private, yet Gson still fills it, because Gson sets fields by reflection.
         */
        private List<V> v;

        public class V {
            String acc_type;
            String username;
            String status;
            String outbound_proxy;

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
             * A null username becomes an empty string, so display code needs no null check;
             * getStatus and the other getters pass null through.
             */
            public String getUsername() {
                if (username == null) {
                    return "";
                }
                // AbsObjRequest has already decoded the body as UTF-8.
                return username;
            }

        }

        /**
         * Returns null when the list is absent or no entry has type cloudvideo; null entries are
         * skipped.
         */
        public V getCloudVideo() {
            if (v == null) {
                return null;
            }
            for (V account : v) {
                // The type comparison is exact and case-sensitive, so CloudVideo would not match.
                if (account != null && TextUtils.equals("cloudvideo", account.getAcc_type())) {
                    return account;
                }
            }
            return null;
        }

        /**
         * Uses the same scan as getCloudVideo but returns "" when nothing matches; getUsername
         * also turns a missing name into "".
         */
        public String getCloudVideoAccount() {
            if (v == null) {
                return "";
            }
            for (V account : v) {
                if (account != null && TextUtils.equals("cloudvideo", account.getAcc_type())) {
                    return account.getUsername();
                }
            }
            return "";
        }

        /**
         * Unlike the account name, a matching entry with no status returns null here; only a
         * missing list or a missing entry gives "".
         */
        public String getCloudVideoAccountState() {
            if (v == null) {
                return "";
            }
            for (V account : v) {
                if (account != null && TextUtils.equals("cloudvideo", account.getAcc_type())) {
                    return account.getStatus();
                }
            }
            return "";
        }


        /**
         * Same lookup as getCloudVideo, for type sip.
         */
        public V getSIP() {
            if (v == null) {
                return null;
            }
            for (V account : v) {
                if (account != null && TextUtils.equals("sip", account.getAcc_type())) {
                    return account;
                }
            }
            return null;
        }

        public String getSIPAccount() {
            if (v == null) {
                return "";
            }
            for (V account : v) {
                if (account != null && TextUtils.equals("sip", account.getAcc_type())) {
                    return account.getUsername();
                }
            }
            return "";
        }

        public String getSIPAccountState() {
            if (v == null) {
                return "";
            }
            for (V account : v) {
                if (account != null && TextUtils.equals("sip", account.getAcc_type())) {
                    return account.getStatus();
                }
            }
            return "";
        }


        /**
         * Same lookup, for type h323; with entries [sip, h323, h323], the first h323 entry is
         * returned.
         */
        public V getH323() {
            if (v == null) {
                return null;
            }
            for (V account : v) {
                if (account != null && TextUtils.equals("h323", account.getAcc_type())) {
                    return account;
                }
            }
            return null;
        }


        public String getH323Account() {
            if (v == null) {
                return "";
            }
            for (V account : v) {
                if (account != null && TextUtils.equals("h323", account.getAcc_type())) {
                    return account.getUsername();
                }
            }
            return "";
        }


        public String getH323AccountState() {
            if (v == null) {
                return "";
            }
            for (V account : v) {
                if (account != null && TextUtils.equals("h323", account.getAcc_type())) {
                    return account.getStatus();
                }
            }
            return "";
        }

    }

}
