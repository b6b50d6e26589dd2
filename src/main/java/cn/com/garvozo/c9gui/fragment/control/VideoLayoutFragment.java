/*
 * Shows and edits the layout of two video outputs, each through a text selector. Creating the view
 * queues two GET requests; each response fills an option list and the text the selector shows, and
 * a tap opens a popup built from that list. Text watchers added in initData post whatever text a
 * selector shows to the matching set URL, and a failed post reads both layouts again. The shared
 * loadingText flag must be raised around every setText made by the code, so that showing a loaded
 * value is not posted back.
 */
package cn.com.garvozo.c9gui.fragment.control;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.PopWindowUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoLayoutFragment extends BaseFragment{
    private TextView video_hd1_sp;
    private TextView video_hd2_sp;
    private final static String TAG = "VideoLayoutFragment";
    /**
     * Options for the HDMI-2 selector; null until a layout response with a choice entry has been
     * parsed.
     */
    private  List<String>list2;
    /**
     * Options for the HDMI-1 selector, with the same null rule as list2.
     */
    private List<String>list1;
    private PopWindowUtils popWindowUtil;
    /**
     * True only while initData1 or initData2 is calling setText; both watchers read it to skip
     * that one change.
     */
    private boolean loadingText;
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.video_layout1_fragment,null);
        // Binds the selector fields first, because initClick and the response callbacks
        // dereference them.
        initView(view);
        TextView tip = view.findViewById(R.id.tv_tip);
        TextView hd1_tv = view. findViewById(R.id.hd1_tv);
        TextView hd2_tv = view.findViewById(R.id.hd2_tv);
        tip.setText(MyApp.getString("Video Layout"));
        hd1_tv.setText(MyApp.getString("HDMI-1 Layout"));
        hd2_tv.setText(MyApp.getString("HDMI-2 Layout"));
        // Both GETs are only queued here and their results arrive later, so the option lists start
        // out null.
        getLayoutRequest();
        initClick();
        return view;
    }
    private void initClick(){
        video_hd1_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup helper is made on each tap; while list1 is null (no response yet, or
                // a failed parse) nothing opens.
                popWindowUtil = new PopWindowUtils(getActivity());
                if (list1!=null){
                    popWindowUtil.initPopupWindow(list1,MyApp.getString("HDMI-1 Layout"),video_hd1_sp);
                }
            }
        });
        video_hd2_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowUtil = new PopWindowUtils(getActivity());
                if (list2!=null){
                    popWindowUtil.initPopupWindow(list2,MyApp.getString("HDMI-2 Layout"),video_hd2_sp);
                }
            }
        });
    }
    @Override
    public void initData() {
        // Attaches the text watchers; before this runs, text changes on the selectors post
        // nothing.
        initEvent();
    }
    /**
     * The watchers fire on any setText, including the one in initData1/initData2, which sets
     * loadingText so that showing the loaded value is not posted back.
     */
    private void initEvent() {
        video_hd1_sp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change made while loadingText is false posts the selector's new text to
                // SET_LAYOUT1.
                if (!loadingText) {
                    ChangeRequest(video_hd1_sp, XtHttpUtil.SET_LAYOUT1);
                }
            }
        });
        video_hd2_sp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for HDMI-2, posting to SET_LAYOUT2.
                if (!loadingText) {
                    ChangeRequest(video_hd2_sp, XtHttpUtil.SET_LAYOUT2);
                }
            }
        });
    }

    /**
     * Posts whatever text the selector currently shows, converted by MixUtils.strChange. Success
     * is only logged; on failure both layouts are read again so the selectors show the device's values.
     */
    private void ChangeRequest(TextView video_sp,String url) {
        // The shown text was set through MixUtils.langChange on load, and strChange is applied to
        // it here before send_layout wraps it.
        JSONObject jsonObject =  XTHttpJSON.send_layout(MixUtils.strChange(video_sp.getText().toString()),true);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url,
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
               Log.d(TAG,response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString());
                // Reading both layouts again brings the selectors back to the device's values;
                // that reload sets text under loadingText, so it does not post again.
                getLayoutRequest();
            }
        });
        // Adds the request to the app's shared Volley queue, which runs it asynchronously.
        MyApp.get().getRequest().add(jsonObjectRequest);

    }



    /**
     * Uses two independent requests, so one output can load even if the other request fails.
     */
    private void getLayoutRequest() {
        getRequest1(XtHttpUtil.GET_LAYOUT1);
        getRequest2(XtHttpUtil.GET_LAYOUT2);
    }
    private void getRequest2(String url) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
               Log.d(TAG,response.toString());
                // Dropping the old list first means a response that fails to parse, or has no
                // choice entry, leaves list2 null and the HDMI-2 popup closed.
                if (list2!=null){
                    list2 = null;
                }
                initData2(response);

            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so the selector keeps its previous text and list.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);

    }
    private void getRequest1(String url) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
                if (list1!=null){
                    list1 = null;
                }
                initData1(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);

    }
    private void initData1(JSONObject response) {
        // A status of "0" from XTHttpJSON.getJSONString marks success; any other status shows a
        // toast if the fragment is still attached.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")){
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Only entries whose t is "choice" are used; if there are several, the last
                    // one sets list1 and the shown text.
                    if (jsonObject.getString("t").equals("choice")){

                            String alias = MixUtils.langChange(jsonObject.getString("v"));
                             JSONArray jsonArray1 = jsonObject.getJSONArray("c");
                        list1 = new ArrayList<>();
                           // Example: c = [{l:"A", o:"a"}, {l:"B", o:"nothing"}] gives list1 =
                           // [MyApp.getString("A"), MyApp.getString("Show nothing")]; only labels
                           // are kept, not the o values.
                           for (int j=0;j<jsonArray1.length();j++){
                               JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                               String name = MyApp.getString(jsonObject1.getString("l"));
                               if (jsonObject1.getString("o").equals("nothing")) {
                                   name = (MyApp.getString("Show nothing"));
                               }
                               list1.add(name);
                           }
                            // Set after the list is complete. loadingText keeps the text watcher
                            // from posting the loaded value.
                            loadingText = true;
                            video_hd1_sp.setText(alias);
                            loadingText = false;

                        Log.d(TAG,alias+"...."+list1.toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (getActivity() != null) {
            Toast.makeText(getActivity(),"Request Wrong！",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Parses the HDMI-2 response the same way initData1 parses HDMI-1, filling list2 and
     * video_hd2_sp, without the debug log.
     */
    private void initData2(JSONObject response) {
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")){
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("t").equals("choice")){
                        String alias = MixUtils.langChange(jsonObject.getString("v"));
                        JSONArray jsonArray1 = jsonObject.getJSONArray("c");
                        list2 = new ArrayList<>();
                        for (int j=0;j<jsonArray1.length();j++){
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                            String name =  MyApp.getString(jsonObject1.getString("l"));
                            if (jsonObject1.getString("o").equals("nothing")) {
                                name = (MyApp.getString("Show nothing"));
                            }
                            list2.add(name);
                        }
                        // Same guard as in initData1: the HDMI-2 watcher sees loadingText and
                        // skips the post.
                        loadingText = true;
                        video_hd2_sp.setText(alias);
                        loadingText = false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (getActivity() != null) {
            Toast.makeText(getActivity(),"Request Wrong！",Toast.LENGTH_LONG).show();
        }

    }

    private void initView(View view) {
        video_hd1_sp = view.findViewById(R.id.video_hd1_sp);
        video_hd2_sp = view.findViewById(R.id.video_hd2_sp);
        // Links the two selectors for key focus, so moving down from HDMI-1 reaches HDMI-2 and
        // moving up returns.
        video_hd1_sp.setNextFocusDownId(R.id.video_hd2_sp);
        video_hd2_sp.setNextFocusUpId(R.id.video_hd1_sp);
    }
}
