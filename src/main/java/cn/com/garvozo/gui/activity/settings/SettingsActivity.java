/*
 * Shows the settings home menu. onCreate first queues a GET for the account status list on the
 * app's Volley queue. It then wires each menu entry to this activity's onClick and the back row to
 * MainActivity. The response handler sets ListStatus, and onClick reads it later to choose where
 * the account entry leads. Until an accepted reply arrives, ListStatus stays false, so the account
 * entry opens SettingAccountActivity.
 */
package cn.com.garvozo.gui.activity.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.activity.detect.OnShotDetectActivity;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.guide.GuideWelcomeActivity;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 设置
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    public static final String Settings = "SettingsActivity";
    /**
     * True when the last accepted status-list reply had a non-empty "v" array. It starts false,
     * and a failed, rejected or malformed reply leaves it as it was.
     */
    private boolean ListStatus;

    @Override
    protected int onLayoutView() {
        return R.layout.settings_home_v2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");

        // The request is sent on every creation of this activity, so ListStatus is refreshed each
        // time the menu is rebuilt.
        getRegisterRequest();

        $(R.id.tv_quick).setOnClickListener(this);
        $(R.id.tv_network).setOnClickListener(this);
        $(R.id.tv_account).setOnClickListener(this);
        $(R.id.tv_video).setOnClickListener(this);
        $(R.id.tv_voice).setOnClickListener(this);
        $(R.id.tv_common).setOnClickListener(this);
        $(R.id.tv_layout).setOnClickListener(this);
        $(R.id.tv_detection).setOnClickListener(this);
        $(R.id.tv_about).setOnClickListener(this);
        $(R.id.ll_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                MixUtils.StartActivity(SettingsActivity.this, MainActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void getRegisterRequest() {

        // A body-less GET built from API.IP. For example, a reply with "v": [] sets ListStatus
        // false, and "v": [{…}] sets it true.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/account/statuslist/get/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getRegisterRequest: " + response.toString());
                // "v" is read only when MixUtils.isEquals accepts the response; otherwise
                // ListStatus keeps its previous value.
                if (MixUtils.isEquals(response)) {
                    try {
                        if (response.getJSONArray("v").length() > 0) {
                            ListStatus = true;
                        } else {
                            ListStatus = false;
                        }
                    } catch (JSONException e) {
                        // A missing or non-array "v" ends up here. The exception is only logged
                        // and ListStatus is unchanged.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors are only logged, so the account entry keeps following
                // the previous ListStatus.
                Log.e(TAG, "getRegisterRequest: " + error.getMessage());

            }

        });
        MyApp.getInstance().getRequest().add(jsonObjReq);

    }

    @Override
    public void onClick(View view) {
        Log.i(TAG, "onClick() called with: view = [" + view + "]");
        // Dispatch is by view id. An id that matches no branch does nothing.
        int id = view.getId();
        if (id == R.id.tv_quick) {//快速安装向导
            MixUtils.StartActivity(SettingsActivity.this, GuideWelcomeActivity.class);
        } else if (id == R.id.tv_account) {//账户设置
            // Chooses the account screen from the last status reply: RegisterSuccessActivity when
            // the list was non-empty, SettingAccountActivity otherwise.
            if (ListStatus) {
                MixUtils.StartActivity(SettingsActivity.this, RegisterSuccessActivity.class);
            } else {
                MixUtils.StartActivity(SettingsActivity.this, SettingAccountActivity.class);
            }
        } else if (id == R.id.tv_network) {//网络设置
            MixUtils.StartActivity(SettingsActivity.this, SettingNetworkActivity.class);
        } else if (id == R.id.tv_video) {//视频设置
            MixUtils.StartActivity(SettingsActivity.this, SettingVideoActivity.class);
        } else if (id == R.id.tv_voice) {//音频设置
            MixUtils.StartActivity(SettingsActivity.this, SettingAudioActivity.class);
        } else if (id == R.id.tv_common) {//公共设置
            MixUtils.StartActivity(SettingsActivity.this, SettingCommonActivity.class);
        } else if (id == R.id.tv_layout) {//布局设置
            MixUtils.StartActivity(SettingsActivity.this, SettingLayoutActivityV2.class);
        } else if (id == R.id.tv_detection) {
            MixUtils.StartActivity(SettingsActivity.this, OnShotDetectActivity.class);
        } else if (id == R.id.tv_about) {//关于
            MixUtils.StartActivity(SettingsActivity.this, AboutActivity.class);
        }
    }
}
