package cn.com.garvozo.c9gui.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.ImplBaseActivity;
import cn.com.garvozo.c9gui.databinding.ActivitySettingsV3Binding;
import cn.com.garvozo.c9gui.ui.activity.settings.AccountSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.AudioSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.CallSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.GuideSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.NetworkSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.OtherSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.ProtocolSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.RecordSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.SecuritySetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.SubtitleSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.SystemSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.VideoSetActivity;

/**
 * Settings menu, opened from the home's Settings row: one row per settings page. Back returns to
 * the main screen; each page's own back reopens this menu.
 */
public class SettingsActivity extends ImplBaseActivity {

    @Override
    protected int onLayoutView() {
        return R.layout.activity_settings_v3;
    }

    @Override
    protected void initView() {
        super.initView();
        setActivityTitle(R.string.v3_settings);

        LinearLayout llBack = findViewById(R.id.ll_back2);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ll_back");
                Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        ActivitySettingsV3Binding binding = ActivitySettingsV3Binding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setRow(binding.btnAccount, AccountSetActivity.class);
        setRow(binding.btnAudio, AudioSetActivity.class);
        setRow(binding.btnCall, CallSetActivity.class);
        setRow(binding.btnMore, GuideSetActivity.class);
        setRow(binding.btnNetwork, NetworkSetActivity.class);
        setRow(binding.btnOther, OtherSetActivity.class);
        setRow(binding.btnProtocol, ProtocolSetActivity.class);
        setRow(binding.btnRecord, RecordSetActivity.class);
        setRow(binding.btnSecurity, SecuritySetActivity.class);
        setRow(binding.btnCaption, SubtitleSetActivity.class);
        setRow(binding.btnSystem, SystemSetActivity.class);
        setRow(binding.btnVideo, VideoSetActivity.class);
    }

    /**
     * The row opens its page and finishes this menu, as the page's back opens a new one.
     */
    private void setRow(View row, final Class<?> page) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: " + page.getSimpleName());
                startActivity(new Intent(SettingsActivity.this, page));
                finish();
            }
        });
    }
}
