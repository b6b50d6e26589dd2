package cn.com.garvozo.c9gui.http;

import com.google.gson.Gson;
import com.zalmezo.guisdk.http.APIRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of the V3 panel to the terminal it logged in to: the request's own fields are posted
 * as JSON to its path, and the answer is read into T by the listener.
 */
public abstract class AbsHttpRequest<T extends AbsResponse> {

    protected abstract String getUrl();

    public void request(OnDisposeBeanListener<T> listener) {
        try {
            JSONObject body = new JSONObject(new Gson().toJson(this));
            APIRequest.getInstance().RequestPOST(getUrl(), body, listener);
        } catch (JSONException e) {
            listener.onFailure(e);
        }
    }
}
