/*
 * Builds the video output settings page: GetRequestPage fills the container from
 * XtHttpUtil.GET_OUTPUTFORMAT, Save sends the edited values to SET_OUTPUTFORMAT, and Default asks
 * for a reset of RESET_OUTPUTFORMAT. Beside this, a call-list GET sets isMeet and blocks focus for
 * the whole container while any call is listed. A broadcast receiver registered in onResume
 * re-runs that check when CallCore reports a cleared call, which restores focus once the list is
 * empty. The key listeners on both buttons consume UP only while isMeet is true.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.GetRequestPage;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.ResetRequestPage;
import cn.com.garvozo.c9gui.request.SaveRequestPage;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoOutFragment extends BaseFragment {

    /**
     * Container shared by GetRequestPage, which adds the rows, and the call-list check, which
     * switches its focusability.
     */
    private LinearLayout layout;
    /**
     * Null until the first onResume; the check there keeps registration to one per instance.
     */
    private EventReceiver eventReceiver;
    private boolean isMeet=false;

    @Override
    public View initView(final LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.layout_all_fragment, null);
        layout= (LinearLayout) view.findViewById(R.id.ll_parent);
        ((TextView) view.findViewById(R.id.show_tip)).setText(MyApp.getString("Video Output"));
        Button btn_default = (Button) view.findViewById(R.id.btn_default);
        Button btn_save = (Button) view.findViewById(R.id.btn_save);
        // The form request and the call-list request run independently, and because focusability
        // is set on the container, a block applies to rows whatever order the responses come in.
        new GetRequestPage(layout, getActivity(), XtHttpUtil.GET_OUTPUTFORMAT).getRequestInfo();
        getQuertCallList();
        btn_save.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        //save quest
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SaveRequestPage(getActivity(), XtHttpUtil.SET_OUTPUTFORMAT).AlterQuest();
            }
        });
        //default quest
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ResetRequestPage(getActivity(), XtHttpUtil.RESET_OUTPUTFORMAT)
                        .OkhttpDialogTip();
            }
        });
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming UP while a call is listed stops the default focus move toward the
                // blocked rows; every other key, or any key with no call, returns false.
                if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP&&isMeet){
                    return true;
                }else{
                    return false;
                }
            }
        });
        btn_save.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP&&isMeet){
                    return true;
                }else{
                    return false;
                }
            }
        });
        return view;
    }

    private void getQuertCallList() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // State changes only when XTHttpJSON reports status "0"; other responses leave the
                // current focus mode as it is.
                if(XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        // Example: two entries in "v" give isMeet true and
                        // FOCUS_BLOCK_DESCENDANTS; an empty array gives false and
                        // FOCUS_AFTER_DESCENDANTS.
                        if(response.getJSONArray("v").length() > 0){
                            isMeet = true;
                            layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        }else{
                            isMeet = false;
                            layout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The tag is the literal string "TAG", because this class declares no TAG
                // constant.
                Log.d("TAG",error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run repeatedly, so the receiver is created and registered only on the first
        // pass.
        if (eventReceiver == null) {
            eventReceiver=new EventReceiver();
            IntentFilter intentFilter = new  IntentFilter();
            intentFilter.addAction("com.garvozo.webservice.Event");
            getActivity().registerReceiver(eventReceiver,intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onResume so events stop reaching the fragment once it is
        // destroyed.
        getActivity().unregisterReceiver(eventReceiver);
    }

    private class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The event arrives as JSON text in the "jsonObject" extra and is parsed below.
            String jsonObject=intent.getExtras().getString("jsonObject");
            try {
                JSONObject jb=new JSONObject(jsonObject);
                // Only a "cleared_call" event from the "CallCore" service triggers a new call-list
                // query; a missing key raises JSONException, which is logged and skipped.
                if(jb.getString("e").equals("cleared_call")&&jb.getString("service").equals("CallCore")){
                    getQuertCallList();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
