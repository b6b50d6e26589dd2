package cn.com.garvozo.c9gui.legacy.request;

import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A request whose body is a JSON array (the terminal's lists of {"k", "v"} settings); like
 * JsonObjectRequest, the URL is a path under API.IP and the answer a JSON object.
 */
public class JsonArrayRequest extends JsonObjectRequest {
    private final String body;

    public JsonArrayRequest(int method, String urlString, JSONArray jsonArray,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, urlString, null, listener, errorListener);
        body = jsonArray == null ? null : jsonArray.toString();
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
