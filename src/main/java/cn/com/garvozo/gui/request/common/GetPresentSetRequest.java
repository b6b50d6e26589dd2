/*
 * Sends camera preset commands and, after a successful recall, shows that preset's title as a
 * toast. PresentSetRequest posts a command and a preset number as a JSON array. When the reply
 * matches, it looks up the title through getTitile, which maps the numbers 1 to 9 to string
 * resources.
 */
package cn.com.garvozo.gui.request.common;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so an instance carries no state between requests.
 */
public class GetPresentSetRequest {

    private static final String TAG = "GetPresentSetRequest";

    /**
     * url is the full URL. The body is always the two-entry array [command, preset number], in
     * that order. A toast appears only for "memory_recall" and only when the reply passes
     * MixUtils.isEquals.
     */
    public void PresentSetRequest(String url, final String str_command, final int num) {
        List<JSONObject> preset = new ArrayList<>();
        // str_command and num are captured by the listener, so the toast tests the same command
        // and titles the same preset that was sent.
        JSONObject cmd = HttpParams.present_set("preset-control-cmd", str_command);
        JSONObject no = HttpParams.present_change("preset-no", num);
        preset.add(cmd);
        preset.add(no);

        Log.i(TAG, "PresentSetRequest: " + preset.toString());
        JSONArray jsonArray = new JSONArray(preset);
        JsonArrayRequest arrayRequest = new JsonArrayRequest(com.android.volley.Request.Method.POST,
                url, jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                Log.i(TAG, "PresentSetRequest: " + response);
                boolean isEqual = MixUtils.isEquals(response);
                if (isEqual) {
                    // Any other command, or a reply that fails the check, ends after the log.
                    if (TextUtils.equals(str_command, "memory_recall"))
                        ToastUtils.ToastNormal(MyApp.get(), getTitile(num));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // getMessage may be null, in which case the text null is logged.
                Log.e(TAG, "PresentSetRequest: " + volleyError.getMessage());
            }
        });
        MyApp.getInstance().getRequest().add(arrayRequest);
    }

    /**
     * Maps a preset number to its title resource: 1 gives FragmentPreset_title1 and 9 gives
     * FragmentPreset_title9. Any other number, such as 0 or 10, gives an empty string, so the
     * toast is shown with empty text.
     */
    private String getTitile(int num) {
        String title ;
        switch (num) {
            case 1:
                title = MyApp.get().getString(R.string.FragmentPreset_title1);
                break;
            case 2:
                title = MyApp.get().getString(R.string.FragmentPreset_title2);
                break;
            case 3:
                title = MyApp.get().getString(R.string.FragmentPreset_title3);
                break;
            case 4:
                title = MyApp.get().getString(R.string.FragmentPreset_title4);
                break;
            case 5:
                title = MyApp.get().getString(R.string.FragmentPreset_title5);
                break;
            case 6:
                title = MyApp.get().getString(R.string.FragmentPreset_title6);
                break;
            case 7:
                title = MyApp.get().getString(R.string.FragmentPreset_title7);
                break;
            case 8:
                title = MyApp.get().getString(R.string.FragmentPreset_title8);
                break;
            case 9:
                title = MyApp.get().getString(R.string.FragmentPreset_title9);
                break;
            default:
                title = "";
                break;
        }
        Log.i(TAG, "getTitile: index = " + num + " title = " + title);
        return title;
    }

}
