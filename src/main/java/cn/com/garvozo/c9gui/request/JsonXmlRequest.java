package cn.com.garvozo.c9gui.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A request with an XML body (none for the terminal's stored cloud accounts) whose answer, the
 * terminal's envelope, is read as a JSON object.
 */
public class JsonXmlRequest extends JsonRequest<JSONObject> {

    public JsonXmlRequest(int method, String url, String xmlRequest,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, xmlRequest, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/xml; charset=utf-8";
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
