/*
 * Shows the welcome step of the setup guide, choosing a title and a device picture by matching
 * Constants.TERMINAL_VERSIONS, and tells the server that first run is over. initData fires
 * clearFirstRun once, and its reply is only logged, so the screen never waits on the network.
 * initTranslation calls init, which writes to the two views that initView assigns, so initView
 * must have run first. Clicks lead forward to the language step or back to settings.
 */
package cn.com.garvozo.gui.guide;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.settings.SettingsActivity;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 引导界面—欢迎页面
 */

public class GuideWelcomeActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvWelcomeTitle;
    /**
     * Holds the device image. Like mTvWelcomeTitle, it stays null until initView runs, and init
     * dereferences both.
     */
    private ImageView iv_terminal;

    @Override
    protected void initView() {
        mTvWelcomeTitle = $(R.id.tv_welcome_title);
        iv_terminal = $(R.id.iv_terminal);

        // The back area is only a local here because nothing else touches it after its listener is
        // set.
        LinearLayout ll_back = $(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixUtils.StartActivity(GuideWelcomeActivity.this, SettingsActivity.class);
            }
        });
    }

    @Override
    protected int onLayoutView() {
        return R.layout.guide_welcome;
    }

    @Override
    protected void initData() {
        // Runs on every entry to this screen, so the clear-first-run request is sent again each
        // time the activity starts.
        clearFirstRun();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void initTranslation() {
        init(Constants.TERMINAL_VERSIONS);
    }

    @Override
    public void onClick(View view) {
        // Any id other than the two buttons below is ignored.
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            MixUtils.StartActivity(GuideWelcomeActivity.this, GuideLanguageActivity.class);
        } else if (id == R.id.btn_back) {
            MixUtils.StartActivity(GuideWelcomeActivity.this, SettingsActivity.class);
        }
    }

    public void clearFirstRun() {
        // The request body comes from HttpParams with the flag set to false. Volley sends it
        // alongside a GET, and the server endpoint decides what it does with it.
        JSONObject jsonObject = HttpParams.setFirstRun(false);
        // Both listeners only log, so a failed request leaves no trace beyond logcat and is never
        // retried.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/clearfirstrun/", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "clearFirstRun: " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "clearFirstRun: " + error.getMessage());
            }
        });
        // Enqueued on the application-wide Volley queue, so the request can outlive this activity.
        MyApp.getInstance().getRequest().add(request);
    }

    private void init(String Terminal) {
        Log.d(TAG, "init: Terminal>> " + Terminal);
        // A switch on a null String throws NullPointerException. A value with no matching case
        // leaves the title and image as the layout defines them.
        switch (Terminal) {
            case "P51":
                // The appended suffix is the same value that was switched on. For example, "P51"
                // gives the cloudvideo string, a space, then "P51".
                mTvWelcomeTitle.setText(getString(R.string.guide_welcome_cloudvideo) + " " + Constants.TERMINAL_VERSIONS);
                iv_terminal.setImageDrawable(getResources().getDrawable(R.mipmap.terminal));
                break;
            case "P53":
                mTvWelcomeTitle.setText(getString(R.string.guide_welcome_cloudvideo) + " " + Constants.TERMINAL_VERSIONS);
                iv_terminal.setImageDrawable(getResources().getDrawable(R.mipmap.terminal_p53));
                break;
            case "CW30":
                mTvWelcomeTitle.setText(getString(R.string.guide_welcome_cloudvideo) + " " + Constants.TERMINAL_VERSIONS);
                iv_terminal.setImageDrawable(getResources().getDrawable(R.mipmap.terminal_cw30));
                break;
            case "CW10":
                mTvWelcomeTitle.setText(getString(R.string.guide_welcome_cloudvideo) + " " + Constants.TERMINAL_VERSIONS);
                iv_terminal.setImageDrawable(getResources().getDrawable(R.mipmap.terminal_cw10));
                break;
            case "C3":
                // Only C3 and C9S use the plain guide_welcome string, while every other listed
                // terminal uses guide_welcome_cloudvideo.
                mTvWelcomeTitle.setText(getString(R.string.guide_welcome) + " " + Constants.TERMINAL_VERSIONS);
                iv_terminal.setImageDrawable(getResources().getDrawable(R.mipmap.terminal_c3));
                break;
            case "C9S":
                mTvWelcomeTitle.setText(getString(R.string.guide_welcome) + " " + Constants.TERMINAL_VERSIONS);
                iv_terminal.setImageDrawable(getResources().getDrawable(R.mipmap.terminal_c9s));
                break;
            case "C16":
                mTvWelcomeTitle.setText(getString(R.string.guide_welcome_cloudvideo) + " " + Constants.TERMINAL_VERSIONS);
                iv_terminal.setImageDrawable(getResources().getDrawable(R.mipmap.terminal_c16));
                break;
        }
    }
}
