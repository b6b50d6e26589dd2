/*
 * Lists system information rows fetched by one GET request when the view is created. getRequest
 * sends it through the shared Volley queue and passes the reply to initInfo. When the status is
 * "0", initInfo adds one ToggleStatusView per entry of the "v" array, with the localized "l" label
 * and the raw "v" value. Errors are only logged, so only the header stays on screen.
 */
package cn.com.garvozo.c9gui.fragment.diagnose;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoFragment extends BaseFragment {
    private static final String TAG = "SystemInfoFragment";
    private LinearLayout layout;


    @Override
    public View initView(LayoutInflater inflater) {

        View mView = inflater.inflate(R.layout.system_info_fragment, null);
        layout = (LinearLayout) mView.findViewById(R.id.ll_parent);
        TextView mTextView = (TextView) mView.findViewById(R.id.tv_tip);
        mTextView.setText(MyApp.getString("System information"));
        // Called during view creation; layout must already be found, because the reply adds rows
        // to it.
        getRequest();

        return mView;
    }

    private void getRequest() {
        JsonObjectRequest infoRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.VERSIONS_INFO, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                initInfo(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(infoRequest);
    }

    private void initInfo(JSONObject jsonObject) {
        // A non-zero status adds no rows.
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // The reply can arrive after the fragment is detached, when getActivity() is
                    // null. Returning then stops adding rows instead of building views without a
                    // context. Rows added before that remain.
                    if (getActivity() == null) {
                        Log.d(TAG, "getActivity()==null....");
                        return;
                    }
                    ToggleStatusView view = new ToggleStatusView(getActivity());
                    // A missing "l" or "v" throws JSONException, which ends the loop; rows already
                    // added stay.
                    String msg = object.getString("l");
                    msg = MyApp.getString(msg);
                    view.setText(msg + ":", object.getString("v"));
                    layout.addView(view);

                }


            } catch (JSONException e) {
                Log.d(TAG, "JSONException..." + e.toString());
            }

        }
    }

    @Override
    public void initData() {

    }

}
