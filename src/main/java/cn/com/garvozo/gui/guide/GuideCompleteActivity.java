/*
 * Last guide screen. It shows a closing message chosen by terminal model and routes clicks either
 * back to the remote-control guide or on to the settings screen. The back bar and the
 * back-previous key both return to GuideRemoteActivity.
 */
package cn.com.garvozo.gui.guide;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.settings.SettingsActivity;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;

public class GuideCompleteActivity extends BaseActivity{

    private TextView tv_welcome_content;

    @Override
    protected int onLayoutView() {
        return R.layout.guide_comple_activity;
    }

    @Override
    protected void initView() {
        tv_welcome_content = $(R.id.tv_welcome_content);
        init(Constants.TERMINAL_VERSIONS);
        ((LinearLayout)$(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixUtils.StartActivity(GuideCompleteActivity.this,GuideRemoteActivity.class);
            }
        });
        // the layout, shared with the vTouch guide, leaves this key to the screen
        $(R.id.btn_back_previous).setOnClickListener(this::onClick);
    }

    /**
     * The back-previous key returns to the remote guide, and any other view routed here opens
     * SettingsActivity.
     */
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btn_back_previous:
                MixUtils.StartActivity(this,GuideRemoteActivity.class);
                break;
            default:
                MixUtils.StartActivity(this,SettingsActivity.class);
                break;
        }
    }
    /**
     * Cloud-video models get their message followed by the model name, so "P51" appends " P51".
     * C16 gets a plain tip, C3 and C9S get the other message with the name, and unlisted models
     * keep the layout's text.
     */
    private void init(String Terminal){
        Log.i(TAG, "init: Terminal>> "+Terminal);
        switch (Terminal){
            case "P51":
            case "CW30":
            case "P53":
            case "CW10":
                tv_welcome_content.setText(getString(R.string.guide_complete_cloudvideo)+" "+Terminal);
                break;
            case "C16":
                tv_welcome_content.setText(getString(R.string.guide_complete_tip));
                break;
            case "C3":
            case "C9S":
                tv_welcome_content.setText(getString(R.string.guide_complete_vhd)+" "+Terminal);
                break;
        }
    }
}
