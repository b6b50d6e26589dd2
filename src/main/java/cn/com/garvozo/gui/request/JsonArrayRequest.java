package cn.com.garvozo.gui.request;

import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A request to the terminal whose body is a JSON array (e.g. a list of {k, v} settings) and whose
 * reply is a JSON object.
 */
public class JsonArrayRequest extends JsonObjectRequest {

    private final String body;

    public JsonArrayRequest(int method, String url, JSONArray jsonRequest,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
        body = jsonRequest == null ? null : jsonRequest.toString();
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
