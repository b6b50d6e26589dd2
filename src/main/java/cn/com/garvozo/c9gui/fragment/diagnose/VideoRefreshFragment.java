/*
 * Puts a single video refresh button on a diagnostics screen; a click sends a GET to the video
 * refresh URL through the app-wide Volley queue. When the view is built, the button's focusability
 * and text colour are set from the stored "IS_CONNECTION" flag. initData makes the down key stay
 * on the button. The reply is only logged, so nothing on screen changes after a click.
 */
package cn.com.garvozo.c9gui.fragment.diagnose;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class VideoRefreshFragment extends BaseFragment {
    private final static String TAG = "VideoRefreshFragment";
    private TextView tip;
    private Button mVideoRefresh;
    private AlertDialog buildeDialog;

    @Override
    public View initView(LayoutInflater inflater) {
        View vs = inflater.inflate(R.layout.video_refresh_fragment, null);
        tip = (TextView) vs.findViewById(R.id.tv_tip);
        tip.setText(MyApp.getString("Video Intra Update"));
        mVideoRefresh = (Button) vs.findViewById(R.id.bt_video_refresh);
        mVideoRefresh.setText(MyApp.getString("Video refresh"));
        // The flag is read only here, so a later connection change does not update the button
        // until initView runs again. It reads as false when it was never stored.
        Boolean isConnected = PreferenceUtil.getBoolean("IS_CONNECTION", false);
        // Colours are resolved through the activity's resources. When the fragment has no
        // activity, both the focus and colour setup are skipped and the button keeps its layout
        // defaults.
        if (getActivity() != null) {
            if (!isConnected) {
                setFocus(false);
                mVideoRefresh.setTextColor(getActivity().getResources().getColor(R.color.bg_count));
            } else {
                setFocus(true);
                mVideoRefresh.setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }
        // The click listener is attached whatever the flag says. Turning focus off only affects
        // key navigation, so a touch click still sends the request.
        mVideoRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRequest(XtHttpUtil.GET_VIDEO_REFRESH);
            }
        });

        return vs;
    }


    /**
     * 设置刷新按钮是否可获得焦点
     */
    private void setFocus(boolean enable) {
        // Both calls are needed: setFocusable covers key navigation, and setFocusableInTouchMode
        // covers touch mode.
        mVideoRefresh.setFocusable(enable);
        mVideoRefresh.setFocusableInTouchMode(enable);
    }

    /**
     * Volley发送Get请求方法
     */
    private void getRequest(String get) {
        // GET with no body. Success is only logged, and an error is printed and logged, so the
        // user never sees a failure.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, get, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.e(TAG, error.toString());
            }
        });
        // The request goes on the queue held by MyApp, and nothing here cancels it when the
        // fragment goes away.
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    @Override
    public void initData() {
        mVideoRefresh.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Returning true consumes the down key so focus cannot leave the button downward.
                // Every other key falls through to default handling.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
