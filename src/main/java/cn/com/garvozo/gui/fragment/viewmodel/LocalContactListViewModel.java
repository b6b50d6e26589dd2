/*
 * Loads contacts from the server's simplebook contacts endpoint and exposes them through two
 * LiveData fields. update() posts an empty search term and fills contactList, while search() posts
 * the caller's text and fills searchContactList. Both build one ContactData per entry of the
 * response's "v" array by the same rules. Results are delivered with postValue, which hands them
 * to observers on the main thread, and each request goes onto the queue obtained from MyApp.
 */
package cn.com.garvozo.gui.fragment.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.fragment.data.ContactData;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.CloudConferenceUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalContactListViewModel extends ViewModel {
    private static final String TAG = "LocalContactListViewModel";
    /**
     * Holds the full list from update(). It is set to null, not to an empty list, when the server
     * returns no contacts, and it keeps its previous value on any error.
     */
    public final MutableLiveData<List<ContactData>> contactList = new MutableLiveData<>();
    /**
     * Holds the results of search(). Unlike contactList, zero matches give an empty list rather
     * than null.
     */
    public final MutableLiveData<List<ContactData>> searchContactList = new MutableLiveData<>();

    public void update() {
        // Builds the same request body as search() but with an empty term; the endpoint and the
        // parsing below are also the same.
        JSONObject params = HttpParams.search_history("");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/simplebook/contacts/",
                params, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "update: " + response.toString());
                // Success depends only on the return code that HttpParams extracts from the
                // response text. With any code other than "0", nothing is posted and observers
                // keep their old value.
                String retcode = HttpParams.getJSONString(response.toString());

                if (retcode.equals("0")) {
                    JSONArray values = null;
                    try {
                        values = response.getJSONArray("v");
                        if (values.length() == 0) {
                            // An empty array posts null, so observers of contactList must treat
                            // null as having no contacts.
                            contactList.postValue(null);
                        } else {
                            List<ContactData> datas = new ArrayList<>();
                            for (int i = 0; i < values.length(); i++) {
                                JSONObject ob = values.getJSONObject(i);
                                ContactData data = new ContactData();
                                // Entries without "bw" get a default bandwidth of 64. For example,
                                // {"name":"A","tags":[],"uri":"u","oid":"1"} gives bandwidth 64,
                                // and the same entry with "bw":512 gives 512. Both branches
                                // require name, tags, uri and oid.
                                if (!ob.has("bw")) {
                                    data.bandwidth = 64;
                                    data.name = ob.getString("name");
                                    List<String> str = new ArrayList<>();
                                    JSONArray tags = ob.getJSONArray("tags");
                                    for (int j = 0; j < tags.length(); j++) {
                                        str.add(tags.getString(j));
                                    }
                                    data.setTags(str);
                                    // url keeps the uri as returned by
                                    // CloudConferenceUtils.removeStr, while pro below is derived
                                    // from the unmodified uri.
                                    data.url = CloudConferenceUtils.removeStr(ob.getString("uri"));
                                    data.id = ob.getString("oid");
                                } else {
                                    data.bandwidth = ob.getInt("bw");//带宽
                                    data.name = ob.getString("name");
                                    List<String> str = new ArrayList<>();
                                    JSONArray tags = ob.getJSONArray("tags");
                                    for (int j = 0; j < tags.length(); j++) {
                                        str.add(tags.getString(j));
                                    }
                                    data.setTags(str);
                                    data.url = CloudConferenceUtils.removeStr(ob.getString("uri"));
                                    data.id = ob.getString("oid");
                                }
                                data.pro = CloudConferenceUtils.savePro(ob.getString("uri"));
                                datas.add(data);
                            }
                            // The list is posted only after every entry parses. If one entry lacks
                            // a required key, JSONException is thrown, the partly built list is
                            // dropped and nothing is posted.
                            contactList.postValue(datas);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged, and contactList is left unchanged.
                Log.e(TAG, error.toString() + "\n/api/v1/simplebook/contacts/");
            }
        });

        // The handlers run later, when the queue delivers a result; update() itself returns at
        // once.
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Sends text as the search term and parses the reply by the same rules as update().
     */
    public void search(String text) {
        JSONObject params = HttpParams.search_history(text);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/simplebook/contacts/",
                params, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "search: " + response.toString());
                String retcode = HttpParams.getJSONString(response.toString());

                if (retcode.equals("0")) {
                    JSONArray values = null;
                    try {
                        values = response.getJSONArray("v");
                        // There is no empty-array check here, so zero matches post an empty list.
                        List<ContactData> datas = new ArrayList<>();
                        for (int i = 0; i < values.length(); i++) {
                            JSONObject ob = values.getJSONObject(i);
                            ContactData data = new ContactData();
                            if (!ob.has("bw")) {
                                data.bandwidth = 64;
                                data.name = ob.getString("name");
                                List<String> str = new ArrayList<>();
                                JSONArray tags = ob.getJSONArray("tags");
                                for (int j = 0; j < tags.length(); j++) {
                                    str.add(tags.getString(j));
                                }
                                data.setTags(str);
                                data.url = CloudConferenceUtils.removeStr(ob.getString("uri"));
                                data.id = ob.getString("oid");
                            } else {
                                data.bandwidth = ob.getInt("bw");//带宽
                                data.name = ob.getString("name");
                                List<String> str = new ArrayList<>();
                                JSONArray tags = ob.getJSONArray("tags");
                                for (int j = 0; j < tags.length(); j++) {
                                    str.add(tags.getString(j));
                                }
                                data.setTags(str);
                                data.url = CloudConferenceUtils.removeStr(ob.getString("uri"));
                                data.id = ob.getString("oid");
                            }
                            data.pro = CloudConferenceUtils.savePro(ob.getString("uri"));
                            datas.add(data);
                        }
                        // A JSONException from any entry leaves searchContactList at its previous
                        // value.
                        searchContactList.postValue(datas);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "\n/api/v1/simplebook/contacts/");
            }
        });

        MyApp.getInstance().getRequest().add(request);
    }
}
