/*
 * Fetches the current call list with a GET and reads details from its first entry only. The reply
 * decodes into Response, whose list v holds one V per call. An empty or absent list counts as no
 * call, and the string getters then return placeholders.
 */
package cn.com.garvozo.gui.activity.detect.calldetails;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.activity.detect.request.AbsObjRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCallList extends AbsObjRequest<GetCallList.Response> {

    public GetCallList(com.android.volley.Response.Listener<Response> listener,
                       com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, API.IP + "/api/v1/call/list/get/0/", "", listener, errorListener);
    }

    public static class Response {
        List<V> v;
        int code;

        public class V {
            String id;
            String name;
            String uri;
            String calling_state;
            String rate;
            String protoPrefix;
            String confid;

            /**
             * Gson maps the hyphenated JSON key to this field, because a Java name cannot contain
             * a hyphen.
             */
            @SerializedName("audio-muted")
            String audio_muted;

            @SerializedName("audio-role")
            String audio_role;

            @SerializedName("video-muted")
            String video_muted;

            @SerializedName("video-role")
            String video_role;

        }

        /**
         * True when at least one call entry came back; code is not checked.
         */
        public boolean isConnect() {
            return v != null && v.size() > 0;
        }

        /**
         * Returns a ten-dash placeholder when there is no first entry; getURI and getProto follow
         * the same rule.
         */
        public String getId() {
            if (v != null && v.size() > 0 && v.get(0) != null) {
                return v.get(0).id;
            }
            return "----------";
        }

        public String getURI() {
            if (v != null && v.size() > 0 && v.get(0) != null) {
                return v.get(0).uri;
            }
            return "----------";
        }

        public String getProto() {
            if (v != null && v.size() > 0 && v.get(0) != null) {
                return v.get(0).protoPrefix;
            }
            return "----------";
        }

        /**
         * Returns an empty string instead of the dash placeholder when the list is empty.
         */
        public String getConfID() {
            if (v != null && v.size() > 0) {
                return v.get(0).confid;
            }
            return "";
        }


    }

}
