/*
 * Volley request that sends a JSON body to API.IP plus a path and parses the reply as a
 * JSONObject. Two constructors take a JSONObject: the three-argument one chooses GET when the body
 * is null and POST otherwise, then delegates to the one taking an explicit method. The JSONArray
 * constructor always uses POST. Every request carries an Authorization header taken from
 * vTouchConfig.
 */
package cn.com.garvozo.c9gui.legacy.request;

import cn.com.garvozo.c9gui.legacy.API;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.zalmezo.conf.vTouchConfig;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends JsonRequest<JSONObject> {
	public JsonObjectRequest(String urlString, JSONArray object,
							 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// The array is serialized at construction, so a null array throws here.
		super(Method.POST, API.IP + urlString, object.toString(), listener,
				errorListener);
	}

	public JsonObjectRequest(int method, String urlString,
							 JSONObject jsonRequest, Response.Listener<JSONObject> listener,
							 Response.ErrorListener errorListener) {
		// urlString is appended to API.IP unchanged, so it must be a path relative to that base; a
		// null body sends no content.
		super(method, API.IP + urlString,
				(jsonRequest == null) ? null : jsonRequest.toString(), listener,
				errorListener);
	}

	public JsonObjectRequest(String urlString, JSONObject jsonRequest,
							 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// the delegated constructor prepends API.IP itself
		this(jsonRequest == null ? Method.GET : Method.POST,
				urlString, jsonRequest, listener, errorListener);
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// The body is decoded as UTF-8 whatever charset the headers give. Both decode and JSON
			// failures become a ParseError, which reaches the error listener.
			String jsonString = new String(response.data, "UTF-8");
			return Response.success(new JSONObject(jsonString),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new LinkedHashMap<String, String>();
		try {
			// Authorization is the only header set. If reading it throws, the exception is printed
			// and an empty map is returned, so the request goes out without it.
			headers.put("Authorization", vTouchConfig.getStringBasic());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return headers;
	}

}
