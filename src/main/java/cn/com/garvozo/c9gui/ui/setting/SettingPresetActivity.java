/*
 * Shows nine camera preset tiles, lets the user recall, delete or edit each preset, and fills each
 * tile with a snapshot image fetched from the device. On every resume, and again after the delete
 * dialog calls back, refreshPresetPos asks the device for a bitmask of stored presets.
 * MyLoadingTask then downloads snapshots for set bits 1 to 9 off the main thread, and
 * onPostExecute hands each result to setBitmap. setBitmap records in mBitmapStatus_N whether tile
 * N shows a snapshot, and onClick and onFocusChange read those flags to choose between opening
 * ConferenceControlActivity for an empty tile and revealing the tile's recall, edit and delete
 * menu. The preset_N flags and the delayed MyHandler messages 21 to 29 keep that menu open while
 * focus moves from a tile onto its recall button.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivityPresetBinding;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.API;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.BtimapUtils;
import cn.com.garvozo.c9gui.legacy.utils.LocalCacheUtils;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.utility.CoverUtils;
import cn.com.garvozo.c9gui.view.PresetDialog;
import cn.com.garvozo.c9gui.view.ZNTextView;

import com.android.volley.Request;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.gui.sdk.setting.CameraPresetSettingViewModel;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own focus, click and PresetDialog listener, so this one instance is handed
 * to the tiles and buttons in onCreate and to every delete dialog opened in onClick.
 */
public class SettingPresetActivity extends BaseActivity<ActivityPresetBinding> implements View.OnFocusChangeListener, View.OnClickListener, PresetDialog.PriorityListener {
    public static final String TAG = "SettingPresetActivity";
    public static final String INVOKE = "memory_recall";
    /**
     * The load in progress, or null. It is set when a bitmask reply arrives and cleared when the
     * task finishes, is cancelled, or the user goes back; onDestroy and onBackPressed use it to
     * cancel.
     */
    private MyLoadingTask myLoadingTask;
    /**
     * Resolved once when the activity object is built, through the application object rather than
     * this activity's resources, and reused by all nine delete dialogs together with dialogTip.
     */
    private String dialogTitle = MyApp.get().getString(R.string.Delete_CameraPos);
    private String dialogTip = MyApp.get().getString(R.string.Are_you_sure_you_want_to_delete_the_selected_preset_position);
    /**
     * Created in onCreate. It carries the delayed 21 to 29 messages that open a tile's menu, and
     * onDestroy empties its queue.
     */
    private MyHandler handler;
    /**
     * Per tile, true when setBitmap last put a snapshot into that tile. onClick and onFocusChange
     * use it to treat the tile as a stored preset rather than an empty slot; all start false until
     * the first load finishes.
     */
    private boolean mBitmapStatus_1, mBitmapStatus_2, mBitmapStatus_3, mBitmapStatus_4, mBitmapStatus_5, mBitmapStatus_6, mBitmapStatus_7, mBitmapStatus_8, mBitmapStatus_9;
    /**
     * Written by getURLImage on the background thread: the stream of the latest successful
     * snapshot download.
     */
    private InputStream mInputStream;
    /**
     * The last bitmap decoded by getURLImage, also written on the background thread.
     */
    private Bitmap mBmp;
    /**
     * Per tile, true from a click on a snapshot tile until doMsg handles that tile's message;
     * while it is set, focus changes do not hide the tile's menu. Only preset_9 has an explicit
     * initializer, but boolean fields start false in any case.
     */
    private boolean preset_1, preset_2, preset_3, preset_4, preset_5, preset_6, preset_7, preset_8, preset_9 = false;
    /**
     * Counts empty tiles in the current load. onPostExecute resets it to zero and setBitmap adds
     * one per empty tile, so the value 9 means every tile came back empty.
     */
    private Integer count = 0;

    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    /**
     * Both are taken from GlobalViewModelProvider while the activity is constructed, before
     * onCreate runs. The view model is used here only to send preset recall calls.
     */
    private final CameraPresetSettingViewModel viewModel = viewModelProvider.get(CameraPresetSettingViewModel.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        CallEventHandler.getInstance().isShowMenu.postValue(false);
        // The handler must exist before any tile can be clicked, because onClick posts delayed
        // messages to it.
        handler = new MyHandler(this);
        //获取焦点后 变色
        setOnFocusChangeListener(binding.llPreset1, binding.llPreset2, binding.llPreset3, binding.llPreset4, binding.llPreset5,
                binding.llPreset6, binding.llPreset7, binding.llPreset8, binding.llPreset9, binding.ivDelete1, binding.ivChoose1,
                binding.ivEdit1, binding.ivDelete2, binding.ivChoose2, binding.ivEdit2, binding.ivDelete3, binding.ivChoose3,
                binding.ivEdit3, binding.ivDelete4, binding.ivChoose4, binding.ivEdit4, binding.ivDelete5, binding.ivChoose5,
                binding.ivEdit5, binding.ivDelete6, binding.ivChoose6, binding.ivEdit6, binding.ivDelete7, binding.ivChoose7,
                binding.ivEdit7, binding.ivDelete8, binding.ivChoose8, binding.ivEdit8, binding.ivDelete9, binding.ivChoose9, binding.ivEdit9);
        // Only the nine recall buttons are wired to onClick here. The focus listener registered
        // above covers the tiles and the recall, edit and delete buttons alike.
        binding.ivChoose1.setOnClickListener(this);
        binding.ivChoose2.setOnClickListener(this);
        binding.ivChoose3.setOnClickListener(this);
        binding.ivChoose4.setOnClickListener(this);
        binding.ivChoose5.setOnClickListener(this);
        binding.ivChoose6.setOnClickListener(this);
        binding.ivChoose7.setOnClickListener(this);
        binding.ivChoose8.setOnClickListener(this);
        binding.ivChoose9.setOnClickListener(this);

        // 更新主View
        {
            // 设置->“跳转”
            rootBinding.setting.setOnClickListener(v -> {
                CoverUtils.INSTANCE.hiderCameraView();
                MixUtils.StartActivity(SettingPresetActivity.this, SettingsActivity.class, "SettingVideoActivity");
            });
            // The settings button is reused as a back arrow on this screen.
            rootBinding.setting.setImageResource(R.mipmap.iv_back);
            // A View keeps one click listener, so this lambda replaces the one set just above and
            // the button ends up running onBackPressed.
            rootBinding.setting.setOnClickListener(v -> onBackPressed());
        }

        // Initial focus goes to the first recall button. setBitmap moves focus again once the
        // snapshots have been applied.
        binding.ivChoose1.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MixUtils.cameraControl("indirect");
        Log.i(TAG, "onResume: ");
        // 布局显示之后显示预设位loading页面
        new Handler().post(() -> {
            GlobalEventHandler.getInstance().showLoading(getString(R.string.Initializes_the_preset_background));
        });
        // Every resume triggers a full reload of the bitmask and all nine snapshots, so the tiles
        // reflect changes made while this screen was paused.
        refreshPresetPos();
    }

    @Override
    protected void onDestroy() {
        // Cancelling with interruption can stop a download in progress. A cancelled AsyncTask does
        // not run onPostExecute, so the result is never applied to a destroyed screen.
        if (myLoadingTask != null) {
            myLoadingTask.cancel(true);
        }
        // Drops any pending 21 to 29 messages so that doMsg cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();
    }

    /**
     * Handles the message that a click on a snapshot tile schedules; codes 21 to 29 map to tiles 1
     * to 9, and other codes are ignored. For example, a click on tile 4 sends 24 after 100 ms, and
     * this shows presetCenterMenu4 and focuses ivChoose4. The flag is cleared only after
     * requestFocus, so the tile's own focus loss during that call still sees preset_4 set and
     * leaves the menu visible.
     */
    private void doMsg(Message msg) {
        switch (msg.what) {
            case 21:
                binding.presetCenterMenu1.setVisibility(View.VISIBLE);
                binding.ivChoose1.requestFocus();
                preset_1 = false;
                break;
            case 22:
                binding.presetCenterMenu2.setVisibility(View.VISIBLE);
                binding.ivChoose2.requestFocus();
                preset_2 = false;
                break;
            case 23:
                binding.presetCenterMenu3.setVisibility(View.VISIBLE);
                binding.ivChoose3.requestFocus();
                preset_3 = false;
                break;
            case 24:
                binding.presetCenterMenu4.setVisibility(View.VISIBLE);
                binding.ivChoose4.requestFocus();
                preset_4 = false;
                break;
            case 25:
                binding.presetCenterMenu5.setVisibility(View.VISIBLE);
                binding.ivChoose5.requestFocus();
                preset_5 = false;
                break;
            case 26:
                binding.presetCenterMenu6.setVisibility(View.VISIBLE);
                binding.ivChoose6.requestFocus();
                preset_6 = false;
                break;
            case 27:
                binding.presetCenterMenu7.setVisibility(View.VISIBLE);
                binding.ivChoose7.requestFocus();
                preset_7 = false;
                break;
            case 28:
                binding.presetCenterMenu8.setVisibility(View.VISIBLE);
                binding.ivChoose8.requestFocus();
                preset_8 = false;
                break;
            case 29:
                binding.presetCenterMenu9.setVisibility(View.VISIBLE);
                binding.ivChoose9.requestFocus();
                preset_9 = false;
                break;

        }
    }

    /**
     * Runs messages on the looper of the thread that created it, which is the main thread because
     * onCreate builds it. Messages are skipped once the weak reference no longer yields the
     * activity.
     */
    private class MyHandler extends Handler {
        private final WeakReference<SettingPresetActivity> mActivity;

        private MyHandler(SettingPresetActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() != null) {
                doMsg(msg);

            }
        }
    }

    /**
     * Calls super first, then cancels any load and picks the next screen from the intent's "extra"
     * string. The value "SettingVideoActivity" opens SettingVideoActivity, any other non-null
     * value opens SettingsActivity, and an absent extra opens nothing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String extra = getIntent().getStringExtra("extra");
        if (myLoadingTask != null) {
            myLoadingTask.cancel(true);
            // Cleared so that nothing later treats a cancelled task as still running.
            myLoadingTask = null;
        }
        CoverUtils.INSTANCE.hiderCameraView();
        if (extra != null) {
            if (extra.equals("SettingVideoActivity")) {
                MixUtils.StartActivity(SettingPresetActivity.this, SettingVideoActivity.class, "SettingVideoActivity");
            } else {
                MixUtils.StartActivity(SettingPresetActivity.this, SettingsActivity.class);
            }
        }
        Log.e(TAG, "onBackPressed");
    }

    /**
     * Dispatches by view id. Recall buttons ask the camera to move to a preset through the view
     * model, and delete buttons open a confirmation dialog for their preset number. Edit buttons
     * open ConferenceControlActivity. A tile either goes to editing or opens its menu, depending
     * on whether it holds a snapshot.
     */
    @Override
    public void onClick(View v) {
        // Built for every click but filled only on the branches that navigate to
        // ConferenceControlActivity.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_choose_1:
                // Preset numbers 1 to 9 pass through unchanged. The same numbering is used for the
                // dialog position, the extra2 value and the snapshot file names.
                viewModel.callCameraPreset(1);
                break;
            case R.id.iv_choose_2:
                viewModel.callCameraPreset(2);
                break;
            case R.id.iv_choose_3:
                viewModel.callCameraPreset(3);
                break;
            case R.id.iv_choose_4:
                viewModel.callCameraPreset(4);
                break;
            case R.id.iv_choose_5:
                viewModel.callCameraPreset(5);
                break;
            case R.id.iv_choose_6:
                viewModel.callCameraPreset(6);
                break;
            case R.id.iv_choose_7:
                viewModel.callCameraPreset(7);
                break;
            case R.id.iv_choose_8:
                viewModel.callCameraPreset(8);
                break;
            case R.id.iv_choose_9:
                viewModel.callCameraPreset(9);
                break;
            case R.id.iv_delete_1:
                // The last argument is the PriorityListener, and its refreshPriorityUI reloads
                // every tile after the dialog acts.
                PresetDialog.showDialog(this, dialogTitle, dialogTip, 1, this);
                break;
            case R.id.iv_delete_2:
                PresetDialog.showDialog(this, dialogTitle, dialogTip, 2, this);
                break;
            case R.id.iv_delete_3:
                PresetDialog.showDialog(this, dialogTitle, dialogTip, 3, this);
                break;
            case R.id.iv_delete_4:
                PresetDialog.showDialog(this, dialogTitle, dialogTip, 4, this);
                break;
            case R.id.iv_delete_5:
                PresetDialog.showDialog(this, dialogTitle, dialogTip, 5, this);
                break;
            case R.id.iv_delete_6:
                PresetDialog.showDialog(this, dialogTitle, dialogTip, 6, this);
                break;
            case R.id.iv_delete_7:
                PresetDialog.showDialog(this, dialogTitle, dialogTip, 7, this);
                break;
            case R.id.iv_delete_8:
                PresetDialog.showDialog(this, dialogTitle, dialogTip, 8, this);
                break;
            case R.id.iv_delete_9:
                PresetDialog.showDialog(this, dialogTitle, dialogTip, 9, this);
                break;
            case R.id.iv_edit_1:
                // extra names this screen as the caller, and extra2 carries the preset number as
                // text, "1" here.
                bundle.putString("extra", "SettingPresetActivity");
                bundle.putString("extra2", "1");
                GoToActivity(bundle, ConferenceControlActivity.class);
                break;
            case R.id.iv_edit_2:
                bundle.putString("extra", "SettingPresetActivity");
                bundle.putString("extra2", "2");
                GoToActivity(bundle, ConferenceControlActivity.class);
                break;
            case R.id.iv_edit_3:
                bundle.putString("extra", "SettingPresetActivity");
                bundle.putString("extra2", "3");
                GoToActivity(bundle, ConferenceControlActivity.class);
                break;
            case R.id.iv_edit_4:
                bundle.putString("extra", "SettingPresetActivity");
                bundle.putString("extra2", "4");
                GoToActivity(bundle, ConferenceControlActivity.class);
                break;
            case R.id.iv_edit_5:
                bundle.putString("extra", "SettingPresetActivity");
                bundle.putString("extra2", "5");
                GoToActivity(bundle, ConferenceControlActivity.class);
                break;
            case R.id.iv_edit_6:
                bundle.putString("extra", "SettingPresetActivity");
                bundle.putString("extra2", "6");
                GoToActivity(bundle, ConferenceControlActivity.class);
                break;
            case R.id.iv_edit_7:
                bundle.putString("extra", "SettingPresetActivity");
                bundle.putString("extra2", "7");
                GoToActivity(bundle, ConferenceControlActivity.class);
                break;
            case R.id.iv_edit_8:
                bundle.putString("extra", "SettingPresetActivity");
                bundle.putString("extra2", "8");
                GoToActivity(bundle, ConferenceControlActivity.class);
                break;
            case R.id.iv_edit_9:
                bundle.putString("extra", "SettingPresetActivity");
                bundle.putString("extra2", "9");
                GoToActivity(bundle, ConferenceControlActivity.class);
                break;
            case R.id.ll_settings:
                // Sends the same extra string as the settings lambda in onCreate.
                MixUtils.StartActivity(SettingPresetActivity.this, SettingsActivity.class, "SettingVideoActivity");
                break;
            case R.id.ll_preset_1:
                // An empty tile leads straight to editing that preset. A snapshot tile instead
                // sets preset_1 and, 100 ms later, message 21 opens its menu. The flag is set
                // before the message is sent so that focus changes in between cannot hide the
                // menu.
                if (!mBitmapStatus_1) {
                    bundle.putString("extra", "SettingPresetActivity");
                    bundle.putString("extra2", "1");
                    GoToActivity(bundle, ConferenceControlActivity.class);
                } else {
                    preset_1 = true;
                    handler.sendEmptyMessageDelayed(21, 100);
                }
                break;
            case R.id.ll_preset_2:
                if (!mBitmapStatus_2) {
                    bundle.putString("extra", "SettingPresetActivity");
                    bundle.putString("extra2", "2");
                    GoToActivity(bundle, ConferenceControlActivity.class);
                } else {
                    preset_2 = true;
                    handler.sendEmptyMessageDelayed(22, 100);
                }
                break;
            case R.id.ll_preset_3:
                if (!mBitmapStatus_3) {
                    bundle.putString("extra", "SettingPresetActivity");
                    bundle.putString("extra2", "3");
                    GoToActivity(bundle, ConferenceControlActivity.class);
                } else {
                    preset_3 = true;
                    handler.sendEmptyMessageDelayed(23, 100);
                }
                break;
            case R.id.ll_preset_4:
                if (!mBitmapStatus_4) {
                    bundle.putString("extra", "SettingPresetActivity");
                    bundle.putString("extra2", "4");
                    GoToActivity(bundle, ConferenceControlActivity.class);
                } else {
                    preset_4 = true;
                    handler.sendEmptyMessageDelayed(24, 100);
                }
                break;
            case R.id.ll_preset_5:
                if (!mBitmapStatus_5) {
                    bundle.putString("extra", "SettingPresetActivity");
                    bundle.putString("extra2", "5");
                    GoToActivity(bundle, ConferenceControlActivity.class);
                } else {
                    preset_5 = true;
                    handler.sendEmptyMessageDelayed(25, 100);
                }
                break;
            case R.id.ll_preset_6:
                if (!mBitmapStatus_6) {
                    bundle.putString("extra", "SettingPresetActivity");
                    bundle.putString("extra2", "6");
                    GoToActivity(bundle, ConferenceControlActivity.class);
                } else {
                    preset_6 = true;
                    handler.sendEmptyMessageDelayed(26, 100);
                }
                break;
            case R.id.ll_preset_7:
                if (!mBitmapStatus_7) {
                    bundle.putString("extra", "SettingPresetActivity");
                    bundle.putString("extra2", "7");
                    GoToActivity(bundle, ConferenceControlActivity.class);
                } else {
                    preset_7 = true;
                    handler.sendEmptyMessageDelayed(27, 100);
                }
                break;
            case R.id.ll_preset_8:
                if (!mBitmapStatus_8) {
                    bundle.putString("extra", "SettingPresetActivity");
                    bundle.putString("extra2", "8");
                    GoToActivity(bundle, ConferenceControlActivity.class);
                } else {
                    preset_8 = true;
                    handler.sendEmptyMessageDelayed(28, 100);
                }
                break;
            case R.id.ll_preset_9:
                if (!mBitmapStatus_9) {
                    bundle.putString("extra", "SettingPresetActivity");
                    bundle.putString("extra2", "9");
                    GoToActivity(bundle, ConferenceControlActivity.class);
                } else {
                    preset_9 = true;
                    handler.sendEmptyMessageDelayed(29, 100);
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Serves both the tiles and their menu buttons. A tile gaining focus gets a selected
        // label, offset 1 px if it holds a snapshot or 8 px if it is empty, and a snapshot tile
        // also shows its menu. A tile losing focus gets a transparent colour if it holds a
        // snapshot or the empty placeholder frame otherwise. Its menu is hidden only when no click
        // on it is pending.
        switch (v.getId()) {
            case R.id.ll_preset_1:
                if (hasFocus) {
                    if (mBitmapStatus_1) {
                        // Example: tile 1 with a snapshot, on gaining focus, gets tvCurrent1
                        // margins of 1,1 and the selected shape. Without a snapshot it gets 8,8
                        // instead.
                        setLayoutParams(binding.tvCurrent1, 1, 1, false);
                        binding.presetCenterMenu1.setVisibility(View.VISIBLE);
                    } else {
                        setLayoutParams(binding.tvCurrent1, 8, 8, false);
                    }
                    binding.llPreset1.setBackgroundResource(R.drawable.preset_transparent);
                } else {
                    if (mBitmapStatus_1) {
                        // preset_1 stays true between a click and doMsg, so the menu survives the
                        // focus jump from the tile to ivChoose1.
                        if (!preset_1)
                            binding.presetCenterMenu1.setVisibility(View.GONE);
                        binding.llPreset1.setBackgroundColor(getResources().getColor(R.color.transparent));
                        Log.e(TAG, "ll_preset_1 selected " + " preset 1");
                    } else {
                        binding.llPreset1.setBackgroundResource(R.drawable.preset_default);
                        Log.e(TAG, "ll_preset_1 selected " + " preset 2");
                    }
                    // Runs for both kinds of tile, so every focus loss returns the label to 0,0
                    // with the default shape.
                    setLayoutParams(binding.tvCurrent1, 0, 0, true);
                }
                break;
            case R.id.ll_preset_2:
                if (hasFocus) {
                    if (mBitmapStatus_2) {
                        setLayoutParams(binding.tvCurrent2, 1, 1, false);
                        binding.presetCenterMenu2.setVisibility(View.VISIBLE);
                    } else {
                        setLayoutParams(binding.tvCurrent2, 8, 8, false);
                    }
                    binding.llPreset2.setBackgroundResource(R.drawable.preset_transparent);
                } else {
                    if (mBitmapStatus_2) {
                        Log.e(TAG, "ll_preset_2 selected " + " preset 1");
                        if (!preset_2)
                            binding.presetCenterMenu2.setVisibility(View.GONE);
                        binding.llPreset2.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        Log.e(TAG, "ll_preset_2 selected " + " preset 2");
                        binding.llPreset2.setBackgroundResource(R.drawable.preset_default);
                    }
                    setLayoutParams(binding.tvCurrent2, 0, 0, true);
                }
                break;
            case R.id.ll_preset_3:
                if (hasFocus) {
                    if (mBitmapStatus_3) {
                        setLayoutParams(binding.tvCurrent3, 1, 1, false);
                        binding.presetCenterMenu3.setVisibility(View.VISIBLE);
                    } else {
                        setLayoutParams(binding.tvCurrent3, 8, 8, false);
                    }
                    binding.llPreset3.setBackgroundResource(R.drawable.preset_transparent);
                } else {
                    if (mBitmapStatus_3) {
                        if (!preset_3)
                            binding.presetCenterMenu3.setVisibility(View.GONE);
                        binding.llPreset3.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        binding.llPreset3.setBackgroundResource(R.drawable.preset_default);
                    }
                    setLayoutParams(binding.tvCurrent3, 0, 0, true);
                }
                break;
            case R.id.ll_preset_4:
                if (hasFocus) {
                    if (mBitmapStatus_4) {
                        setLayoutParams(binding.tvCurrent4, 1, 1, false);
                        binding.presetCenterMenu4.setVisibility(View.VISIBLE);
                    } else {
                        setLayoutParams(binding.tvCurrent4, 8, 8, false);
                    }
                    binding.llPreset4.setBackgroundResource(R.drawable.preset_transparent);
                } else {
                    if (mBitmapStatus_4) {
                        if (!preset_4)
                            binding.presetCenterMenu4.setVisibility(View.GONE);
                        binding.llPreset4.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        binding.llPreset4.setBackgroundResource(R.drawable.preset_default);
                    }
                    setLayoutParams(binding.tvCurrent4, 0, 0, true);
                }
                Log.e(TAG, "ll_preset_4::" + hasFocus);
                break;
            case R.id.ll_preset_5:
                if (hasFocus) {
                    if (mBitmapStatus_5) {
                        setLayoutParams(binding.tvCurrent5, 1, 1, false);
                        binding.presetCenterMenu5.setVisibility(View.VISIBLE);
                    } else {
                        setLayoutParams(binding.tvCurrent5, 8, 8, false);
                    }
                    binding.llPreset5.setBackgroundResource(R.drawable.preset_transparent);
                } else {
                    if (mBitmapStatus_5) {
                        if (!preset_5)
                            binding.presetCenterMenu5.setVisibility(View.GONE);
                        binding.llPreset5.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        binding.llPreset5.setBackgroundResource(R.drawable.preset_default);
                    }
                    setLayoutParams(binding.tvCurrent5, 0, 0, true);
                }
                Log.e(TAG, "ll_preset_5::" + hasFocus);
                break;
            case R.id.ll_preset_6:
                if (hasFocus) {
                    if (mBitmapStatus_6) {
                        setLayoutParams(binding.tvCurrent6, 1, 1, false);
                        binding.presetCenterMenu6.setVisibility(View.VISIBLE);
                    } else {
                        setLayoutParams(binding.tvCurrent6, 8, 8, false);
                    }
                    binding.llPreset6.setBackgroundResource(R.drawable.preset_transparent);
                } else {
                    if (mBitmapStatus_6) {
                        if (!preset_6)
                            binding.presetCenterMenu6.setVisibility(View.GONE);
                        binding.llPreset6.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        binding.llPreset6.setBackgroundResource(R.drawable.preset_default);
                    }
                    setLayoutParams(binding.tvCurrent6, 0, 0, true);
                }
                break;
            case R.id.ll_preset_7:
                if (hasFocus) {
                    if (mBitmapStatus_7) {
                        setLayoutParams(binding.tvCurrent7, 1, 1, false);
                        binding.presetCenterMenu7.setVisibility(View.VISIBLE);
                    } else {
                        setLayoutParams(binding.tvCurrent7, 8, 8, false);
                    }
                    binding.llPreset7.setBackgroundResource(R.drawable.preset_transparent);
                } else {
                    if (mBitmapStatus_7) {
                        if (!preset_7)
                            binding.presetCenterMenu7.setVisibility(View.GONE);
                        binding.llPreset7.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        binding.llPreset7.setBackgroundResource(R.drawable.preset_default);
                    }
                    setLayoutParams(binding.tvCurrent7, 0, 0, true);
                }
                break;
            case R.id.ll_preset_8:
                if (hasFocus) {
                    if (mBitmapStatus_8) {
                        setLayoutParams(binding.tvCurrent8, 1, 1, false);
                        binding.presetCenterMenu8.setVisibility(View.VISIBLE);
                    } else {
                        setLayoutParams(binding.tvCurrent8, 8, 8, false);
                    }
                    binding.llPreset8.setBackgroundResource(R.drawable.preset_transparent);
                } else {
                    if (mBitmapStatus_8) {
                        if (!preset_8)
                            binding.presetCenterMenu8.setVisibility(View.GONE);
                        binding.llPreset8.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        binding.llPreset8.setBackgroundResource(R.drawable.preset_default);
                    }
                    setLayoutParams(binding.tvCurrent8, 0, 0, true);
                }
                Log.e(TAG, "ll_preset_8::" + hasFocus);
                break;
            case R.id.ll_preset_9:
                if (hasFocus) {
                    if (mBitmapStatus_9) {
                        setLayoutParams(binding.tvCurrent9, 1, 1, false);
                        binding.presetCenterMenu9.setVisibility(View.VISIBLE);
                    } else {
                        setLayoutParams(binding.tvCurrent9, 8, 8, false);
                    }
                    binding.llPreset9.setBackgroundResource(R.drawable.preset_transparent);
                } else {
                    if (mBitmapStatus_9) {
                        if (!preset_9)
                            binding.presetCenterMenu9.setVisibility(View.GONE);
                        binding.llPreset9.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else {
                        binding.llPreset9.setBackgroundResource(R.drawable.preset_default);
                    }
                    setLayoutParams(binding.tvCurrent9, 0, 0, true);
                }
                Log.e(TAG, "ll_preset_9::" + hasFocus);
                break;
            case R.id.iv_choose_1:
            case R.id.iv_edit_1:
            case R.id.iv_delete_1:
                // Runs for each of tile 1's three menu buttons, on gaining and on losing focus.
                // The menu is hidden only when none of the three holds focus and no click on the
                // tile is pending.
                if (!binding.ivEdit1.hasFocus() && !binding.ivDelete1.hasFocus() && !binding.ivChoose1.hasFocus() && !preset_1) {
                    binding.presetCenterMenu1.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_choose_2:
            case R.id.iv_edit_2:
            case R.id.iv_delete_2:
                if (!binding.ivEdit2.hasFocus() && !binding.ivDelete2.hasFocus() && !binding.ivChoose2.hasFocus() && !preset_2) {
                    binding.presetCenterMenu2.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_choose_3:
            case R.id.iv_edit_3:
            case R.id.iv_delete_3:
                if (!binding.ivEdit3.hasFocus() && !binding.ivDelete3.hasFocus() && !binding.ivChoose3.hasFocus() && !preset_3) {
                    binding.presetCenterMenu3.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_choose_4:
            case R.id.iv_edit_4:
            case R.id.iv_delete_4:
                if (!binding.ivEdit4.hasFocus() && !binding.ivDelete4.hasFocus() && !binding.ivChoose4.hasFocus() && !preset_4) {
                    binding.presetCenterMenu4.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_choose_5:
            case R.id.iv_edit_5:
            case R.id.iv_delete_5:
                if (!binding.ivEdit5.hasFocus() && !binding.ivDelete5.hasFocus() && !binding.ivChoose5.hasFocus() && !preset_5) {
                    binding.presetCenterMenu5.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_choose_6:
            case R.id.iv_edit_6:
            case R.id.iv_delete_6:
                if (!binding.ivEdit6.hasFocus() && !binding.ivDelete6.hasFocus() && !binding.ivChoose6.hasFocus() && !preset_6) {
                    binding.presetCenterMenu6.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_choose_7:
            case R.id.iv_edit_7:
            case R.id.iv_delete_7:
                if (!binding.ivEdit7.hasFocus() && !binding.ivDelete7.hasFocus() && !binding.ivChoose7.hasFocus() && !preset_7) {
                    binding.presetCenterMenu7.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_choose_8:
            case R.id.iv_edit_8:
            case R.id.iv_delete_8:
                if (!binding.ivEdit8.hasFocus() && !binding.ivDelete8.hasFocus() && !binding.ivChoose8.hasFocus() && !preset_8) {
                    binding.presetCenterMenu8.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_choose_9:
            case R.id.iv_edit_9:
            case R.id.iv_delete_9:
                if (!binding.ivEdit9.hasFocus() && !binding.ivDelete9.hasFocus() && !binding.ivChoose9.hasFocus() && !preset_9) {
                    binding.presetCenterMenu9.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Registers this activity as the focus listener on each view given; with no arguments it does
     * nothing.
     */
    public void setOnFocusChangeListener(View... views) {
        for (View view : views) {
            view.setOnFocusChangeListener(this);
        }
    }

    /**
     * Sets left and top margins in pixels and switches the label between its default and selected
     * shapes; for example, (tvCurrent3, 3, 3, false) gives 3 px margins and the selected shape.
     * The cast requires the view's current layout params to be LinearLayout.LayoutParams,
     * otherwise it throws ClassCastException.
     */
    public void setLayoutParams(View view, int left, int top, boolean default_flag) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        // The params are set back on the view so that the changed margins take effect in a new
        // layout pass.
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(default_flag ? R.drawable.preset_position_shape_default : R.drawable.preset_position_shape_sel);
    }

    @Override
    public void refreshPriorityUI(boolean priority, int position) {
        GlobalEventHandler.getInstance().showLoading(MyApp.getString("Initializes the preset background"));
        getWindow().getDecorView().postDelayed(this::refreshPresetPos, 500);
        Log.e(TAG, "refreshPriorityUI: " + priority + "//position:" + position);
    }

    /**
     * Asks the device which presets exist, then loads snapshots on a background task. The reply's
     * v.v value is a bitmask of stored presets. Replies that fail MixUtils.isEquals start no task
     * and dismiss loading, as do unparsable replies and the error callback.
     */
    private void refreshPresetPos() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "/api/v1/camera/preset/get/", null, response -> {
            Log.d(TAG, "API.GET_PRESET:" + response.toString());
            if (MixUtils.isEquals(response)) {
                try {
                    JSONObject v = response.getJSONObject("v");
                    // This local count holds the preset bitmask and is separate from the field
                    // count of empty tiles. For example, v.v = 10, binary 1010, marks presets 1
                    // and 3.
                    int count = v.getInt("v");
                    // A fresh task is needed for each reply because an AsyncTask instance can be
                    // executed only once.
                    myLoadingTask = new MyLoadingTask();
                    myLoadingTask.execute(count);
                } catch (JSONException e) {
                    e.printStackTrace();
                    GlobalEventHandler.getInstance().dismissLoading();
                }
            } else {
                GlobalEventHandler.getInstance().dismissLoading();
            }
        }, error -> {
            GlobalEventHandler.getInstance().dismissLoading();
        });
        // Nothing is sent until the request joins the queue held by MyApp. One of the two
        // callbacks runs when the reply or the error arrives.
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Turns the bitmask into tile bitmaps on a background thread and applies them on the main
     * thread. Parameter 0 is the bitmask; progress values are never published.
     */
    class MyLoadingTask extends AsyncTask<Integer, Integer, Bitmap[]> {
        @Override
        protected Bitmap[] doInBackground(Integer... params) {
            int countPos = params[0];
            Log.d(TAG, "doInBackground: " + countPos);
            ArrayList<Integer> posList = new ArrayList<>();
            // Bit i, for i from 1 to 31, marks preset i, and bit 0 is skipped. For example, 10
            // (1010b) gives [1, 3], while 0 or 1 gives an empty list.
            for (int i = 1; i < 32; i++) {
                if (((countPos >> i) & 1) == 1) {
                    posList.add(i);
                }
            }
            Log.d(TAG, "getBitmapFromLocal posList: " + posList.toString());
            // Ten slots so that each index matches its preset number; slot 0 stays null and
            // onPostExecute starts at 1.
            Bitmap[] bitmaps = new Bitmap[10];
            // Only presets 1 to 9 are fetched, one blocking HTTP request each, in order. Numbers
            // above 9 in posList get no tile.
            for (int i = 1; i < 10; i++) {
                Bitmap bmp;
                // Each preset has its own snapshot path on the device; for example, preset 2 is
                // read from API.IP + "/snapshot/2.jpeg".
                String urlString = API.IP + "/snapshot/" + i + ".jpeg";
                if (posList.contains(i)) {
                    bmp = getURLImage(urlString);
                } else {
                    // 空预设位图片
                    bmp = null;
                }
                // Every slot, including null ones, goes through the rounding helper with 266 by
                // 152 and the further arguments 6 and 1. onPostExecute treats whatever null comes
                // back as an empty tile.
                bitmaps[i] = BtimapUtils.getRoundBitmapByShader(bmp, 266, 152, 6, 1);
            }
            return bitmaps;
        }

        /**
         * Chooses a local directory by device generation: legacy devices use /data and all others
         * use /sdcard.
         */
        private String getPresetImagePath() {
            if (DeviceDelegate.isLegacyDevice()) {
                return "/data/preset-position";
            } else {
                return "/sdcard/preset-position";
            }
        }

        @Override
        protected void onPostExecute(Bitmap[] bitmaps) {
            // A cancelled task clears the field and leaves the tiles and the loading indicator as
            // they are.
            if (isCancelled()) {
                myLoadingTask = null;
                return;
            }
            // empty presets are counted per refresh
            count = 0;
            // Tiles are applied in order from 1 to 9. Each snapshot tile requests focus in
            // setBitmap, so the last request comes from the highest-numbered snapshot tile.
            for (int i = 1; i < bitmaps.length; i++) {
                Bitmap bmp = bitmaps[i];
                Log.d(TAG, "onPostExecute() called with: i " + i + ", bitmap = [" + bmp + "]");
                setBitmap(i, bmp);
            }
            // Dismissed only after all nine tiles have been updated.
            GlobalEventHandler.getInstance().dismissLoading();
            myLoadingTask = null;
        }

    }

    /**
     * Applies one result to tile i; values outside 1 to 9 change no view but still reach the count
     * check. A bitmap marks the tile as stored, hides its placeholder, shows the snapshot and
     * selects and focuses the tile with margins equal to i. Null marks the tile empty, shows the
     * placeholder, hides the menu, restores the default frame, removes any earlier snapshot and
     * adds one to count.
     */
    private void setBitmap(int i, Bitmap bmp) {
        switch (i) {
            case 1:
                if (bmp != null) {
                    mBitmapStatus_1 = true;
                    binding.presetDefault1.setVisibility(View.GONE);
                    binding.llBackground1.setBackgroundDrawable(new BitmapDrawable(bmp));
                    setSelectPresetPos(binding.tvCurrent1, binding.llPreset1, 1, 1);
                } else {
                    mBitmapStatus_1 = false;
                    binding.presetDefault1.setVisibility(View.VISIBLE);
                    binding.presetCenterMenu1.setVisibility(View.GONE);
                    binding.llPreset1.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    // Removing the earlier background matters when a preset that had a snapshot
                    // has since been deleted and the tile is reloaded.
                    binding.llBackground1.setBackgroundDrawable(null);
                    // Counted so that the all-empty case below can be detected.
                    count++;
                }
                break;
            case 2:
                if (bmp != null) {
                    mBitmapStatus_2 = true;
                    binding.presetDefault2.setVisibility(View.GONE);
                    binding.llBackground2.setBackgroundDrawable(new BitmapDrawable(bmp));
                    setSelectPresetPos(binding.tvCurrent2, binding.llPreset2, 2, 2);
                } else {
                    mBitmapStatus_2 = false;
                    binding.presetDefault2.setVisibility(View.VISIBLE);
                    binding.presetCenterMenu2.setVisibility(View.GONE);
                    binding.llPreset2.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    binding.llBackground2.setBackgroundDrawable(null);
                    count++;
                }
                break;
            case 3:
                if (bmp != null) {
                    mBitmapStatus_3 = true;
                    binding.presetDefault3.setVisibility(View.GONE);
                    binding.llBackground3.setBackgroundDrawable(new BitmapDrawable(bmp));
                    setSelectPresetPos(binding.tvCurrent3, binding.llPreset3, 3, 3);
                } else {
                    mBitmapStatus_3 = false;
                    binding.presetDefault3.setVisibility(View.VISIBLE);
                    binding.presetCenterMenu3.setVisibility(View.GONE);
                    binding.llPreset3.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    binding.llBackground3.setBackgroundDrawable(null);
                    count++;
                }
                break;
            case 4:
                if (bmp != null) {
                    mBitmapStatus_4 = true;
                    binding.presetDefault4.setVisibility(View.GONE);
                    binding.llBackground4.setBackgroundDrawable(new BitmapDrawable(bmp));
                    setSelectPresetPos(binding.tvCurrent4, binding.llPreset4, 4, 4);
                } else {
                    mBitmapStatus_4 = false;
                    binding.presetDefault4.setVisibility(View.VISIBLE);
                    binding.presetCenterMenu4.setVisibility(View.GONE);
                    binding.llPreset4.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    binding.llBackground4.setBackgroundDrawable(null);
                    count++;
                }
                break;
            case 5:
                if (bmp != null) {
                    mBitmapStatus_5 = true;
                    binding.presetDefault5.setVisibility(View.GONE);
                    binding.llBackground5.setBackgroundDrawable(new BitmapDrawable(bmp));
                    setSelectPresetPos(binding.tvCurrent5, binding.llPreset5, 5, 5);
                } else {
                    mBitmapStatus_5 = false;
                    binding.presetDefault5.setVisibility(View.VISIBLE);
                    binding.presetCenterMenu5.setVisibility(View.GONE);
                    binding.llPreset5.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    binding.llBackground5.setBackgroundDrawable(null);
                    count++;
                }
                break;
            case 6:
                if (bmp != null) {
                    mBitmapStatus_6 = true;
                    binding.presetDefault6.setVisibility(View.GONE);
                    binding.llBackground6.setBackgroundDrawable(new BitmapDrawable(bmp));
                    setSelectPresetPos(binding.tvCurrent6, binding.llPreset6, 6, 6);
                } else {
                    mBitmapStatus_6 = false;
                    binding.presetDefault6.setVisibility(View.VISIBLE);
                    binding.presetCenterMenu6.setVisibility(View.GONE);
                    binding.llPreset6.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    binding.llBackground6.setBackgroundDrawable(null);
                    count++;
                }
                break;
            case 7:
                if (bmp != null) {
                    mBitmapStatus_7 = true;
                    binding.presetDefault7.setVisibility(View.GONE);
                    binding.llBackground7.setBackgroundDrawable(new BitmapDrawable(bmp));
                    setSelectPresetPos(binding.tvCurrent7, binding.llPreset7, 7, 7);
                } else {
                    mBitmapStatus_7 = false;
                    binding.presetDefault7.setVisibility(View.VISIBLE);
                    binding.presetCenterMenu7.setVisibility(View.GONE);
                    binding.llPreset7.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    binding.llBackground7.setBackgroundDrawable(null);
                    count++;
                }
                break;
            case 8:
                if (bmp != null) {
                    mBitmapStatus_8 = true;
                    binding.presetDefault8.setVisibility(View.GONE);
                    binding.llBackground8.setBackgroundDrawable(new BitmapDrawable(bmp));
                    setSelectPresetPos(binding.tvCurrent8, binding.llPreset8, 8, 8);
                } else {
                    mBitmapStatus_8 = false;
                    binding.presetDefault8.setVisibility(View.VISIBLE);
                    binding.presetCenterMenu8.setVisibility(View.GONE);
                    binding.llPreset8.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    binding.llBackground8.setBackgroundDrawable(null);
                    count++;
                }
                break;
            case 9:
                if (bmp != null) {
                    mBitmapStatus_9 = true;
                    binding.presetDefault9.setVisibility(View.GONE);
                    binding.llBackground9.setBackgroundDrawable(new BitmapDrawable(bmp));
                    setSelectPresetPos(binding.tvCurrent9, binding.llPreset9, 9, 9);
                } else {
                    mBitmapStatus_9 = false;
                    binding.presetDefault9.setVisibility(View.VISIBLE);
                    binding.presetCenterMenu9.setVisibility(View.GONE);
                    binding.llPreset9.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    binding.llBackground9.setBackgroundDrawable(null);
                    count++;
                }
                break;
        }
        // Checked after every tile, but count reaches 9 only when all nine tiles in this load were
        // empty. In that case no snapshot tile has requested focus, so tile 1 receives the
        // selected label and focus.
        if (count == 9) {
            setSelectPresetPos(binding.tvCurrent1, binding.llPreset1, 1, 1);
        }
    }

    /**
     * Marks the given tile as selected, with left and top margins in pixels, and moves focus to it.
     * Callers pass the preset number as both margins.
     */
    private void setSelectPresetPos(ZNTextView view, LinearLayout layout, int left, int top) {
        setLayoutParams(view, left, top, false);
        layout.setBackgroundResource(R.drawable.preset_transparent);
        // If this moves focus, the tile's focus listener runs and rewrites the label margins to
        // its focused values: 1 px for a snapshot tile, 8 px for an empty one. The tile that loses
        // focus resets its own label.
        layout.requestFocus();
    }

    /**
     * Blocking download of one snapshot, called only from doInBackground. It returns the decoded
     * bitmap on HTTP 200, and null for any other status or any exception.
     */
    private Bitmap getURLImage(String url) {
        Bitmap bmp = null;
        try {
            URL picUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
            conn.setConnectTimeout(3000);// 设置超时 3s
            conn.setDoInput(true);
            conn.setUseCaches(false);// 缓存
            conn.setRequestProperty("Authorization", vTouchConfig.getStringBasic());
            conn.connect();
            // getResponseCode sends the request and waits for the status line, so this is the call
            // that blocks while the device responds.
            int code = conn.getResponseCode();
            Log.i(TAG, "getURLImage: url>> " + picUrl + "  responseCode>> " + code);
            if (code == HttpURLConnection.HTTP_OK) {
                mInputStream = conn.getInputStream();
                // Decoding reads straight from the open connection stream; the result is also kept
                // in mBmp.
                bmp = LocalCacheUtils.getFitSampleBitmap2(mInputStream);
                mBmp = bmp;
            }

        } catch (Exception e) {
            // Any failure, from a malformed URL to a network error, is logged, and the method
            // returns null as it does for a non-200 status.
            e.printStackTrace();
        }
        return bmp;
    }
}
