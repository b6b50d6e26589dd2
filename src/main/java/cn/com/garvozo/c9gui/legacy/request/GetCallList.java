/*
 * Fetches the current call list from a local HTTP service with a GET and an empty body; Response
 * reads only the first listed call. isConnect reports a call whenever the list is non-empty,
 * whatever the code says. When there is no entry, getId and getURI fall back to a dashed
 * placeholder and getConfID to an empty string.
 */
package cn.com.garvozo.c9gui.legacy.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCallList extends AbsObjRequest<GetCallList.Response> {
    public GetCallList(com.android.volley.Response.Listener<Response> listener,
            com.android.volley.Response.ErrorListener errorListener) {
        super(Method.GET, "http://127.0.0.1:8080/api/v1/call/list/get/0/", "", listener, errorListener);
    }
    public static class Response{

        int code;

        List<V> v;

        public boolean isConnect(){
            return v != null && v.size()>0;
        }
        public String getId(){
            if (v != null && v.size() > 0 && v.get(0) != null){
                return v.get(0).id;
            }
            return "----------";
        }

        public String getURI(){
            if (v != null && v.size() > 0 && v.get(0) != null){
                return v.get(0).uri;
            }
            return "----------";
        }

        public String getConfID(){
            if (v != null && v.size() > 0){
                return v.get(0).confid;
            }
            return "";
        }

        public class V{
            String calling_state;
            String confid;//会议ID

            String id;
            String name;
            String rate;
            String uri;

            /**
             * These annotations map the hyphenated JSON keys, which are not legal Java
             * identifiers, onto underscore field names.
             */
            @SerializedName("audio-role")
            String audio_role;
            @SerializedName("video-role")
            String video_role;

            @SerializedName("audio-muted")
            String audio_muted;

            @SerializedName("video-muted")
            String video_muted;
        }
    }

}
