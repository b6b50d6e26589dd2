package cn.com.garvozo.c9gui.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.garvozo.c9gui.databinding.ActivityVideoPlayBinding;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;

import cn.jzvd.Jzvd;

/**
 * Plays a cloud recording picked in RecordListActivity: its URL comes in the extra "extra", its
 * file name in "extra2".
 */
public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("extra");
        String fileName = getIntent().getStringExtra("extra2");
        binding.tvTip.setText(fileName);
        binding.tvTip.setVisibility(TextUtils.isEmpty(fileName) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            binding.jsd.setUp(url, fileName);
            binding.jsd.startVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
