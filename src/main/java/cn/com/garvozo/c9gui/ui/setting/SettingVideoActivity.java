/*
 * Drives the video settings screen: it shows the main and secondary input sources, the HDMI output
 * modes and resolutions, the camera image modes and the media optimization toggle, all taken from
 * the shared VideoSettingViewModel. onCreate binds views and listeners. Each onResume re-registers
 * the LiveData observers that rebuild the option lists and labels, and gaining window focus calls
 * update() to refresh them. Choices from a popup come back through onIvClick under a status code
 * from 0 to 3, and getSource turns the display label back into a source id before it is sent to
 * the view model. USB input resolution changes go out as a JSON passthrough POST instead, and the
 * defaultUnchecked flag holds back writes while the screen is first being filled.
 */
package cn.com.garvozo.c9gui.ui.setting;

import static com.zalmezo.gui.sdk.setting.VideoSettingViewModel.OutputType.OUT_1;
import static com.zalmezo.gui.sdk.setting.VideoSettingViewModel.OutputType.OUT_2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.ResolutionInfoBean;
import cn.com.garvozo.c9gui.databinding.SettingsVideoActivityBinding;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.adapter.ResolutionInfoAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.view.SetVideoSpinner;

import com.android.volley.Request;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalmezo.conf.data.VideoSettingData;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.gui.sdk.setting.VideoSettingViewModel;
import com.zalmezo.gui.sdk.setting.VideoSettingViewModel.InputSetting;
import com.zalmezo.gui.sdk.setting.VideoSettingViewModel.InputType;
import com.zalmezo.gui.sdk.setting.VideoSettingViewModel.OutputSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for popup dismissal so it can restore the anchor's background, and for item clicks so it
 * can apply the chosen entry.
 */
public class SettingVideoActivity extends BaseActivity<SettingsVideoActivityBinding>
        implements PopupWindow.OnDismissListener, SetVideoSpinner.MyIvClickListener {
    private static final String TAG = "SettingVideoActivity";

    /**
     * Display labels; getDisplayString also appends 1 or 2 to HDMI to make "HDMI1" and "HDMI2",
     * which getSource maps back to source ids.
     */
    private static final String HDMI = "HDMI";
    private static final String Camera = "Camera";
    private static final String USB = "USB";

    /**
     * Only one popup exists at a time, and setVideoSpinner builds a new one on every click; the
     * field stays null until the first click, which is why onPause checks it.
     */
    private SetVideoSpinner<String> mSetVideoSpinner;
    /**
     * Display labels for the main input choices, rebuilt by the inputSetting observer and shown by
     * the popup with status 0.
     */
    private final List<String> mainFlowInputList = new ArrayList<>();
    /**
     * Display labels for the secondary input choices, shown by the popup with status 1.
     */
    private final List<String> flowInputList = new ArrayList<>();
    /**
     * Output mode labels (HDMI, MIRACAST or UNKNOWN) for the two HDMI outputs, shown by the popups
     * with status 2 and 3.
     */
    private final List<String> mHDMI1OutList = new ArrayList<>();
    private final List<String> mHDMI2OutList = new ArrayList<>();

    /**
     * Grid adapters over dataHdmi1 and dataHdmi2; tapping an item pushes that resolution to the
     * matching output.
     */
    private ResolutionInfoAdapter adapterHdmi1, adapterHdmi2;

    /**
     * Values 0 to 3 record which popup opened last, and onDismiss and onIvClick use the same
     * codes; 10 is the starting value, and onWindowFocusChanged calls update() only while it is
     * still 10, so once a popup has opened, regaining focus no longer refreshes.
     */
    private int currentStatus = 10;
    /**
     * While true, the media optimization, USB resolution and image mode listeners ignore check
     * changes, so the first programmatic fill from updateImageMode sends nothing back; it turns
     * false at the end of updateImageMode or when the main input row loses focus.
     */
    private boolean defaultUnchecked = true;

    /**
     * Backing lists that the adapters hold; the output observer clears and refills them in place
     * and then calls notifyDataSetChanged.
     */
    private final List<ResolutionInfoBean> dataHdmi1 = new ArrayList<>();
    private final List<ResolutionInfoBean> dataHdmi2 = new ArrayList<>();

    /**
     * The two USB input resolution radio buttons and the nine image mode buttons; onCreate must
     * fill both lists before initListener, because its loops attach listeners only to entries
     * already present.
     */
    List<RadioButton> USBINList = new ArrayList<>();
    List<RadioButton> imageModeList = new ArrayList<>();

    // Global ViewModel
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();

    /**
     * Taken from the global provider rather than the activity's own store, so it shares state with
     * any other screen that uses the same provider; the field initializer runs when the activity
     * is constructed.
     */
    private final VideoSettingViewModel videoSettingViewModel = viewModelProvider.get(VideoSettingViewModel.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: " + DeviceDelegate.getDeviceModel());
        // These adds must come before initListener below, or the listener loops would find empty
        // lists.
        imageModeList.add(binding.cbDefault);
        imageModeList.add(binding.cbClarity);
        imageModeList.add(binding.cbNormal);
        imageModeList.add(binding.cbBright);
        imageModeList.add(binding.cbSoft);
        imageModeList.add(binding.cbOutDoor);
        imageModeList.add(binding.cbWarm);
        imageModeList.add(binding.cbLight);
        imageModeList.add(binding.cbPc);
        USBINList.add(binding.cbIn1080P30);
        USBINList.add(binding.cbIn720P30);

        initListener();

        adapterHdmi1 = new ResolutionInfoAdapter(this, dataHdmi1);
        binding.gvResolutionHdmi1.setAdapter(adapterHdmi1);

        adapterHdmi2 = new ResolutionInfoAdapter(this, dataHdmi2);
        binding.gvResolutionHdmi2.setAdapter(adapterHdmi2);

        // Sets the new format on OUT_1 and then calls update() after 200 ms so the observers
        // receive the refreshed state; the Handler is created on the main thread here, so the call
        // runs there too.
        adapterHdmi1.setListener((position, bean) -> {
            videoSettingViewModel.setVideoFormat(OUT_1, bean.getResolution());

            new Handler().postDelayed(videoSettingViewModel::update, 200);

        });

        // Same flow for OUT_2: set the format, then refresh after 200 ms.
        adapterHdmi2.setListener((position, bean) -> {
            videoSettingViewModel.setVideoFormat(OUT_2, bean.getResolution());

            new Handler().postDelayed(videoSettingViewModel::update, 200);
        });

        // Shared header: the home icon goes to HomeActivity, and the settings icon is reused as a
        // back button that finishes this screen.
        rootBinding.llHome.setVisibility(View.VISIBLE);
        rootBinding.home.setOnClickListener(v -> GoToActivity(HomeActivity.class));
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // The "extra" string picks which button gets focus: "SettingVideoActivity" focuses preset
        // edit, "VideoActivity" focuses the focus button, and any other value or none leaves focus
        // as it is.
        String extra = getIntent().getStringExtra("extra");
        if (extra != null) {
            if (extra.equals("SettingVideoActivity")) {
                binding.btPresetEdit.requestFocus();
            } else if (extra.equals("VideoActivity")) {
                binding.btFocus.requestFocus();
            }
        }

        // onResume runs on every return to the screen; removing the observers first stops each
        // resume from adding another copy, which would make every emission run its handler several
        // times.
        videoSettingViewModel.inputSetting.removeObservers(this);
        videoSettingViewModel.outputSetting.removeObservers(this);
        videoSettingViewModel.data.removeObservers(this);
        // Receives a map keyed by InputType; a missing entry skips that input's section.
        videoSettingViewModel.inputSetting.observe(this, inputSetting -> {
            InputSetting mainInputSetting = inputSetting.get(InputType.MAIN);
            if (mainInputSetting != null) {
                // When the main list offers "source_hdmimain", plain hdmi sources are labelled
                // "HDMI2" so they can be told apart from the "HDMI1" main port.
                boolean showHdmi2 = mainInputSetting.getSourceList().contains("source_hdmimain");
                String mainSource = getDisplayString(mainInputSetting.source, showHdmi2);
                // On these models the "CAMERA EXT" and "Camera" labels are replaced by localized
                // strings; onIvClick turns them back into the canonical labels before calling
                // getSource.
                if (DeviceDelegate.getDevice().getDisplayName().toLowerCase().contains("bar100") || DeviceDelegate.getDeviceModel().equals("T730P") || DeviceDelegate.getDeviceModel().equals("CX310")
                        || DeviceDelegate.getDeviceModel().equals("CX310L") || DeviceDelegate.getDeviceModel().equals("T632P") || DeviceDelegate.getDeviceModel().equals("T631P")) {
                    if (TextUtils.equals("CAMERA EXT", mainSource)) {
                        mainSource = getString(R.string.tv_camera_ext);
                    } else if (TextUtils.equals("Camera", mainSource)) {
                        mainSource = getString(R.string.tv_camera);
                    }
                }
                binding.tvInSignal.setText(mainSource);

                // An empty format string shows the localized "None" text.
                if (!mainInputSetting.format.isEmpty()) {
                    binding.tvResolution1.setText(mainInputSetting.format);
                } else {
                    binding.tvResolution1.setText(MyApp.getString("None"));
                }

                // Rebuilds the choices. For example, on CX200 "source_hdmi" with no hdmimain in
                // the list becomes "HDMI", which is renamed "HDMI2"; getSource later maps "HDMI2"
                // back to "source_hdmi".
                mainFlowInputList.clear();
                for (String source : mainInputSetting.getSourceList()) {
                    String s = getDisplayString(source, mainInputSetting.getSourceList().contains("source_hdmimain"));
                    if (DeviceDelegate.getDeviceModel().equals("CX200")) {
                        if (TextUtils.equals(s, HDMI)) {
                            s = "HDMI2";
                        }
                    } else if (DeviceDelegate.getDevice().getDisplayName().toLowerCase().contains("bar100") || DeviceDelegate.getDeviceModel().equals("T730P") || DeviceDelegate.getDeviceModel().equals("CX310")
                            || DeviceDelegate.getDeviceModel().equals("CX310L") || DeviceDelegate.getDeviceModel().equals("T632P") || DeviceDelegate.getDeviceModel().equals("T631P")) {
                        if (TextUtils.equals("CAMERA EXT", s)) {
                            s = getString(R.string.tv_camera_ext);
                        } else if (TextUtils.equals("Camera", s)) {
                            s = getString(R.string.tv_camera);
                        }
                    }
                    mainFlowInputList.add(s);
                }

                // The resolution radio group replaces the plain resolution text when the main
                // source is the external USB camera (labelled "CAMERA EXT" on every model except
                // T635) or, on CX200 only, the built-in camera.
                if ((getDisplayString(mainInputSetting.source, false).equalsIgnoreCase("CAMERA") && DeviceDelegate.getDeviceModel().equals("CX200"))
                        || getDisplayString(mainInputSetting.source, false).equalsIgnoreCase("CAMERA EXT")) {
                    binding.rgInLevel.setVisibility(View.VISIBLE);
                    binding.tvResolution1.setVisibility(View.GONE);
                } else {
                    binding.rgInLevel.setVisibility(View.GONE);
                    binding.tvResolution1.setVisibility(View.VISIBLE);
                }

                String mainInputResolution = mainInputSetting.format;
                Log.e(TAG, " onCreate mainInputResolution " + mainInputResolution);
                // Only these two exact format strings check a radio button; any other format
                // leaves the earlier check state unchanged.
                if (TextUtils.equals("1920 x 1080P30", mainInputResolution)) {
                    binding.cbIn1080P30.setChecked(true);
                }
                if (TextUtils.equals("1280 x 720P30", mainInputResolution)) {
                    binding.cbIn720P30.setChecked(true);
                }
            }

            InputSetting flowInputSetting = inputSetting.get(InputType.SECONDARY);
            if (flowInputSetting != null) {
                // For the secondary input, HDMI2 labelling depends only on the device model, not
                // on the contents of the source list.
                boolean showHdmi2 = DeviceDelegate.getDeviceModel().equals("T632P") || DeviceDelegate.getDeviceModel().equals("T635");
                String flowSource = getDisplayString(flowInputSetting.source, showHdmi2);
                binding.tvFlowInSignal.setText(flowSource);

                if (!flowInputSetting.format.isEmpty()) {
                    binding.tvResolution2.setText(flowInputSetting.format);
                } else {
                    binding.tvResolution2.setText(MyApp.getString("None"));
                }

                flowInputList.clear();
                for (String source : flowInputSetting.getSourceList()) {
                    String s = getDisplayString(source, showHdmi2);
                    flowInputList.add(s);
                }
            }

            // The label is removed by its display string ("VCH", or "VCH1" on T635, although this
            // branch runs only on CX200), and List.remove(Object) removes just the first match.
            if (DeviceDelegate.getDeviceModel().equals("CX200")) {
                // On CX200, VCH is left out of one input's list while the other input uses it
                if (mainInputSetting != null && "source_vch1".equalsIgnoreCase(mainInputSetting.source)) {
                    flowInputList.remove(getDisplayString("source_vch1", false));
                }
                if (flowInputSetting != null && "source_vch1".equalsIgnoreCase(flowInputSetting.source)) {
                    mainFlowInputList.remove(getDisplayString("source_vch1", false));
                }
            }
        });

        // For each output, a null entry hides that output's area. Otherwise every format becomes a
        // bean that is checked only when it equals the current format, and the mode list is turned
        // into display labels.
        videoSettingViewModel.outputSetting.observe(this, outputSetting -> {
            OutputSetting output1 = outputSetting.get(OUT_1);
            if (output1 != null) {
                log.i("Output1 config: ", output1);
                binding.output1Area.setVisibility(View.VISIBLE);

                // The raw mode is reduced to HDMI, MIRACAST or UNKNOWN by substring matching.
                binding.tvHdmi1OutSource.setText(getOutputString(output1.mode));
                //  分辨率
                String format = output1.format;
                dataHdmi1.clear();
                for (String s : output1.getFormatList()) {
                    ResolutionInfoBean resolutionInfoBean = new ResolutionInfoBean();
                    resolutionInfoBean.setResolution(s);
                    resolutionInfoBean.setCheck(TextUtils.equals(resolutionInfoBean.getResolution(), format));
                    dataHdmi1.add(resolutionInfoBean);
                }
                adapterHdmi1.notifyDataSetChanged();

                // A null or empty mode list leaves the popup's choices empty.
                mHDMI1OutList.clear();
                if (output1.getModeList() != null && output1.getModeList().size() > 0) {
                    for (String s : output1.getModeList()) {
                        mHDMI1OutList.add(getOutputString(s));
                    }
                }
            } else {
                binding.output1Area.setVisibility(View.GONE);
            }

            // Same rebuild as OUT_1, for the second output.
            OutputSetting output2 = outputSetting.get(OUT_2);
            if (output2 != null) {
                log.i("Output2 config: ", output2);
                binding.output2Area.setVisibility(View.VISIBLE);

                binding.tvHdmi2OutSource.setText(getOutputString(output2.mode));
                //  分辨率
                String format = output2.format;
                dataHdmi2.clear();
                for (String res : output2.getFormatList()) {
                    ResolutionInfoBean item = new ResolutionInfoBean();
                    item.setResolution(res);
                    item.setCheck(TextUtils.equals(item.getResolution(), format));
                    dataHdmi2.add(item);
                }
                adapterHdmi2.notifyDataSetChanged();

                mHDMI2OutList.clear();
                if (output2.getModeList() != null && output2.getModeList().size() > 0) {
                    for (String s : output2.getModeList()) {
                        mHDMI2OutList.add(getOutputString(s));
                    }
                }
            } else {
                binding.output2Area.setVisibility(View.GONE);
            }
        });

        // The image mode section is driven by the separate data LiveData, not by the input or
        // output settings.
        videoSettingViewModel.data.observe(this, this::updateImageMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // A refresh happens only while no popup has opened in this instance; focus returning
            // from a dismissed popup sets no background and triggers no update.
            if (currentStatus == 10) {
                binding.rlRoot.setBackgroundResource(R.drawable.commonbackground);

                videoSettingViewModel.update();
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * Makes visible only the buttons named in cameraImageModeList and then checks the current
     * mode. Names not listed here are ignored, and buttons missing from the list keep the
     * visibility the layout gave them.
     */
    private void updateImageMode(VideoSettingData data) {
        // Set before defaultUnchecked is cleared, so on the first call this toggle does not echo
        // back through its listener.
        binding.tbMediaOptimize.setChecked(data.streamOptimization);

        for (String s: data.cameraImageModeList){
            switch (s){
                case "bright":
                    binding.cbBright.setVisibility(View.VISIBLE);
                    break;
                case "normal":
                    binding.cbNormal.setVisibility(View.VISIBLE);
                    break;
                case "pc":
                    binding.cbPc.setVisibility(View.VISIBLE);
                    break;
                case "soft":
                    binding.cbSoft.setVisibility(View.VISIBLE);
                    break;
                case "warm":
                    binding.cbWarm.setVisibility(View.VISIBLE);
                    break;
                case "out_door":
                    binding.cbOutDoor.setVisibility(View.VISIBLE);
                    break;
                case "light":
                    binding.cbLight.setVisibility(View.VISIBLE);
                    break;
                case "clarity":
                    binding.cbClarity.setVisibility(View.VISIBLE);
                    break;
                case "default":
                    binding.cbDefault.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        switch (data.cameraImageMode){
            case "bright":
                binding.cbBright.setChecked(true);
                break;
            case "normal":
                binding.cbNormal.setChecked(true);
                break;
            case "pc":
                binding.cbPc.setChecked(true);
                break;
            case "soft":
                binding.cbSoft.setChecked(true);
                break;
            case "warm":
                binding.cbWarm.setChecked(true);
                break;
            case "out_door":
                binding.cbOutDoor.setChecked(true);
                break;
            case "light":
                binding.cbLight.setChecked(true);
                break;
            case "clarity":
                binding.cbClarity.setChecked(true);
                break;
            case "default":
                binding.cbDefault.setChecked(true);
                break;
            default:
                break;
        }
        // Cleared only after all the programmatic checks, so the listeners react only to later
        // changes.
        defaultUnchecked = false;
    }

    /**
     * Matches by substring, so for example "hdmi_out" gives "HDMI"; hdmi is tested before
     * miracast, and mode must be non-null because contains is called on it.
     */
    private String getOutputString(String mode) {
        String temp = "UNKNOWN";
        if (mode.contains("hdmi")) {
            temp = HDMI;
        } else if (mode.contains("miracast")) {
            temp = "MIRACAST";
        }
        return temp;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes an open popup so it does not outlive the paused window; onDismiss then resets its
        // anchor's background.
        if (mSetVideoSpinner != null && mSetVideoSpinner.isShowing()) {
            mSetVideoSpinner.dismiss();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The four dropdown rows follow one pattern: build a popup with the row's list and a status
     * code, switch to the "up" background, match the row's width and show the popup below it.
     * Codes 0 to 3 are the same values onIvClick and onDismiss check.
     */
    private void initListener() {
        binding.llInSignal.setOnClickListener(v -> {
            Log.i(TAG, "onClick: llInSignal");
            setVideoSpinner(mainFlowInputList, 0);

            binding.llInSignal.setBackgroundResource(R.mipmap.spinner_up);
            mSetVideoSpinner.setWidth(binding.llInSignal.getWidth());
            mSetVideoSpinner.showAsDropDown(binding.llInSignal);
        });
        binding.llInSignal.setOnFocusChangeListener((v, hasFocus) -> {
            Log.i(TAG, "onClick: llInSignal.hasFocus = " + hasFocus);
            if (!hasFocus) {
                // Losing focus here enables the check listeners even if image mode data has not
                // arrived yet.
                defaultUnchecked = false;
            }
            // The unfocused and focused backgrounds replace the "up" state that is set while a
            // popup is open.
            binding.llInSignal.setBackgroundResource(!hasFocus ? R.mipmap.spinner_default : R.mipmap.spinner_sel);
        });

        binding.llFlowInSignal.setOnClickListener(v -> {
            Log.i(TAG, "onClick: llFlowInSignal");
            setVideoSpinner(flowInputList, 1);

            binding.llFlowInSignal.setBackgroundResource(R.mipmap.spinner_up);
            mSetVideoSpinner.setWidth(binding.llFlowInSignal.getWidth());
            mSetVideoSpinner.showAsDropDown(binding.llFlowInSignal);
        });
        binding.llFlowInSignal.setOnFocusChangeListener((v, hasFocus) -> {
            Log.i(TAG, "onClick: llFlowInSignal.hasFocus = " + hasFocus);
            binding.llFlowInSignal.setBackgroundResource(!hasFocus ? R.mipmap.spinner_default : R.mipmap.spinner_sel);
        });

        binding.llHdmi1OutSource.setOnClickListener(v -> {
            Log.i(TAG, "onClick: llHdmi1OutSource");
            setVideoSpinner(mHDMI1OutList, 2);

            binding.llHdmi1OutSource.setBackgroundResource(R.mipmap.spinner_up);
            mSetVideoSpinner.setWidth(binding.llHdmi1OutSource.getWidth());
            mSetVideoSpinner.showAsDropDown(binding.llHdmi1OutSource);
        });
        binding.llHdmi1OutSource.setOnFocusChangeListener((v, hasFocus) -> {
            Log.i(TAG, "onClick: llHdmi1OutSource.hasFocus = " + hasFocus);
            binding.llHdmi1OutSource.setBackgroundResource(!hasFocus ? R.mipmap.spinner_default : R.mipmap.spinner_sel);
        });

        binding.llHdmi2OutSource.setOnClickListener(v -> {
            Log.i(TAG, "onClick: llHdmi2OutSource");
            setVideoSpinner(mHDMI2OutList, 3);

            binding.llHdmi2OutSource.setBackgroundResource(R.mipmap.spinner_up);
            mSetVideoSpinner.setWidth(binding.llHdmi2OutSource.getWidth());
            mSetVideoSpinner.showAsDropDown(binding.llHdmi2OutSource);
        });
        binding.llHdmi2OutSource.setOnFocusChangeListener((v, hasFocus) -> {
            Log.i(TAG, "onClick: llHdmi2OutSource.hasFocus = " + hasFocus);
            binding.llHdmi2OutSource.setBackgroundResource(!hasFocus ? R.mipmap.spinner_default : R.mipmap.spinner_sel);
        });

        binding.btPresetEdit.setOnClickListener(v -> {
            Log.i(TAG, "onClick: btPresetEdit");
            // The "SetPreset" "open" message is published only when there is no meeting state or
            // the device is not in a meeting; the preset screen opens either way, tagged with this
            // screen's name.
            if (MeetingStateProvider.getInstance().getValue() == null || !MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                Publisher.getInstance().publish2GUI("SetPreset", "open");
            }

            MixUtils.StartActivity(SettingVideoActivity.this, SettingPresentPositionActivity.class, "SettingVideoActivity");
        });

        binding.btFocus.setOnClickListener(v -> {
            Log.i(TAG, "onClick: btFocus");
            // Opens conference control without animation and tags the intent with this screen's
            // name in the same "extra" key that onResume reads.
            Intent videointent = new Intent(this, ConferenceControlActivity.class);
            videointent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            videointent.putExtra("extra", "SettingVideoActivity");
            ActivityUtils.startActivity(videointent);
        });

        binding.tbMediaOptimize.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.i(TAG, "onCheckedChanged: tbMediaOptimize.isCheck = " + isChecked);
            // Forwards the change to the view model only after initial loading; calling setChecked
            // with the same value does not change the state.
            if (!defaultUnchecked) {
                binding.tbMediaOptimize.setChecked(isChecked);
                videoSettingViewModel.setEnableMediaOptimization(isChecked);
            }
        });

        // A check sends the button's text as the resolution. The key depends on the main input
        // label: "CAMERA EXT" or its localized text gives "USB 2.0", "CAMERA" gives "USB", and any
        // other label is sent as it is.
        for (int i = 0; i < USBINList.size(); i++) {
            Log.i(TAG, "onCheckedChanged: USBINList");
            USBINList.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!defaultUnchecked) {
                    if (isChecked) {
                        buttonView.setChecked(true);
                        // 获取选中的单选按钮的文本
                        CharSequence text = buttonView.getText();
                        // 更新主输入信号分辨率
                        if ("CAMERA EXT".equalsIgnoreCase(binding.tvInSignal.getText().toString())
                                || getString(R.string.tv_camera_ext).equals(binding.tvInSignal.getText().toString())) {
                            setUsbInputVideoForm(text.toString(), "USB 2.0");
                        } else if ("CAMERA".equalsIgnoreCase(binding.tvInSignal.getText().toString())) {
                            setUsbInputVideoForm(text.toString(), "USB");
                        } else {
                            setUsbInputVideoForm(text.toString(), binding.tvInSignal.getText().toString());
                        }
                    }
                }
            });
        }

        // Maps the checked button's view id to a mode name and sends it to the view model; an id
        // not listed gives "unknown". Unchecking events are ignored because checking another
        // button in the group already carries the new mode.
        for (int i = 0; i < imageModeList.size(); i++) {
            imageModeList.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!defaultUnchecked) {
                    if (isChecked) {
                        buttonView.setChecked(true);

                        Log.i(TAG, "onCheckedChanged: getId -> " + buttonView.getId());
                        String mode;
                        switch (buttonView.getId()) {
                            case R.id.cb_bright:
                                mode = "bright";
                                break;
                            case R.id.cb_clarity:
                                mode = "clarity";
                                break;
                            case R.id.cb_default:
                                mode = "default";
                                break;
                            case R.id.cb_light:
                                mode = "light";
                                break;
                            case R.id.cb_normal:
                                mode = "normal";
                                break;
                            case R.id.cb_out_door:
                                mode = "out_door";
                                break;
                            case R.id.cb_pc:
                                mode = "pc";
                                break;
                            case R.id.cb_soft:
                                mode = "soft";
                                break;
                            case R.id.cb_warm:
                                mode = "warm";
                                break;
                            default:
                                mode = "unknown";
                        }

                        videoSettingViewModel.setImageMode(mode);
                    }
                }

            });
        }
    }

    /**
     * The status is stored before the popup is built so that onDismiss, fired on close, knows
     * which row's background to reset.
     */
    private void setVideoSpinner(List<String> data, int status) {
        currentStatus = status;
        mSetVideoSpinner = new SetVideoSpinner<>(this, data, this, status);
        mSetVideoSpinner.setOnDismissListener(this);
    }

    @Override
    public void onIvClick(String string, int position) {
        // Dismissing first fires onDismiss, which resets the anchor row's background before the
        // choice is applied.
        mSetVideoSpinner.dismiss();

        Log.i(TAG, "onIvClick: position = " + position + " str = " + string);
        // The position values 0 to 3 match the status codes used in initListener: main input,
        // secondary input, HDMI1 output and HDMI2 output.
        if (position == 0) {
            if (DeviceDelegate.getDevice().getDisplayName().toLowerCase().contains("bar100")
                    || DeviceDelegate.getDeviceModel().equals("T730P") || DeviceDelegate.getDeviceModel().equals("CX310") || DeviceDelegate.getDeviceModel().equals("CX310L")
                    || DeviceDelegate.getDeviceModel().equals("T632P") || DeviceDelegate.getDeviceModel().equals("T631P")) {
                // Shows the localized label but swaps string back to "CAMERA EXT" or "Camera" so
                // that getSource recognizes it; for example the localized external camera label
                // ends up as "source_usbext".
                if (TextUtils.equals(getString(R.string.tv_camera_ext), string)) {
                    binding.tvInSignal.setText(getString(R.string.tv_camera_ext));
                    string = "CAMERA EXT";
                } else if (TextUtils.equals(getString(R.string.tv_camera), string)) {
                    binding.tvInSignal.setText(getString(R.string.tv_camera));
                    string = "Camera";
                } else {
                    binding.tvInSignal.setText(string);
                }
            } else {
                binding.tvInSignal.setText(string);
            }
            // For example, "HDMI1" becomes "source_hdmimain" and "VCH" becomes "source_vch1".
            videoSettingViewModel.setVideoSource(InputType.MAIN, getSource(string));
        } else if (position == 1) {
            binding.tvFlowInSignal.setText(string);
            videoSettingViewModel.setVideoSource(InputType.SECONDARY, getSource(string));
        } else if (position == 2) {
            binding.tvHdmi1OutSource.setText(string);
            // getMode lowercases the label, so "HDMI" is sent as "hdmi", "MIRACAST" as "miracast"
            // and "UNKNOWN" as "unknown".
            videoSettingViewModel.setVideoMode(OUT_1, getMode(string));
        } else if (position == 3) {
            binding.tvHdmi2OutSource.setText(string);
            videoSettingViewModel.setVideoMode(OUT_2, getMode(string));
        }
    }

    private String getMode(String out) {
        return out.toLowerCase();
    }

    @Override
    public void onDismiss() {
        if (currentStatus == 0) {
            binding.llInSignal.setBackgroundResource(R.mipmap.spinner_default);
        }
        if (currentStatus == 1) {
            binding.llFlowInSignal.setBackgroundResource(R.mipmap.spinner_default);
        }
        if (currentStatus == 2) {
            binding.llHdmi1OutSource.setBackgroundResource(R.mipmap.spinner_default);
        }
        if (currentStatus == 3) {
            binding.llHdmi2OutSource.setBackgroundResource(R.mipmap.spinner_default);
        }
    }

    /**
     * Check order matters: "hdmimain" comes before "hdmi", and "usbext" before "usb", because the
     * longer ids contain the shorter ones; "camerapan" is likewise checked before "camera". For
     * example, "source_usbext" gives "CAMERA EXT", or "USB" on T635, and an unmatched source gives
     * "UNKNOWN".
     */
    private String getDisplayString(String source, boolean showHdmi2) {
        String str = "UNKNOWN";
        if (source.contains("hdmimain")) {
            // String concatenation makes "HDMI1" here and "HDMI2" below.
            str = HDMI + 1;
        } else if (source.contains("hdmi")) {
            if (showHdmi2) {
                str = HDMI + 2;
            } else {
                str = HDMI;
            }
        } else if (source.contains("usbext")) {
            if (DeviceDelegate.getDeviceModel().equals("T635")) {
                str = USB;
            } else {
                str = "CAMERA EXT";
            }
        } else if (source.contains("camerapan")) {
            str = getString(R.string.camera_pan);
        } else if (source.contains("usb")) {
            str = Camera;
        } else if (source.contains("camera")) {
            str = Camera;
        } else if (source.contains("dvi")) {
            str = "DVI";
        } else if (source.contains("vch1")) {
            if (DeviceDelegate.getDeviceModel().equals("T635")) {
                str = "VCH1";
            } else {
                str = "VCH";
            }
        } else if (source.contains("vch2")) {
            str = "VCH2";
        } else if (source.contains("compose")) {
            str = getString(R.string.camera_compose);
        } else if (source.contains("miracast")) {
            str = "MIRACAST";
        }
        return str;
    }

    /**
     * Builds {service: passthrough, event: changeMainVideo, role: mediaservice, message: {k: usb,
     * v: mainRes}} and queues it as an asynchronous POST. The response is only logged; the screen
     * is not updated and nothing is retried.
     */
    public void setUsbInputVideoForm(String mainRes, String usb) {
        JSONObject jsonBody = new JSONObject(); // Use try-catch for JSON exception handling
        try {
            JSONObject mainVideoObject = new JSONObject();
            jsonBody.put("service", "passthrough");
            jsonBody.put("event", "changeMainVideo");
            jsonBody.put("role", "mediaservice");
            mainVideoObject.put("k", usb);
            mainVideoObject.put("v", mainRes);
            jsonBody.put("message", mainVideoObject);
            Log.e(TAG, " setUsbInputVideoForm mainVideo " + jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "/api/v1/message/passthrough/";
        // The request is built from whatever jsonBody holds after the try block, and both
        // callbacks only write to the log.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                response -> {
                    // Process successful response
                    Log.d(TAG, "PASS_THROUGH success: " + response);
                }, error -> {
            // Process error response
            Log.d(TAG, "PASS_THROUGH error: " + error);
        });

        MyApp.get().getRequest().add(request);
    }

    /**
     * Inverse of getDisplayString, always prefixed with "source_". For example, "VCH" and "VCH1"
     * give "source_vch1", "HDMI2" gives "source_hdmi", and "Camera" gives "source_usb" on T632 and
     * "source_camera" elsewhere. Unmatched labels are lowercased, so "DVI" becomes "source_dvi"
     * and "USB" on models other than T635 becomes "source_usb".
     */
    private String getSource(String string) {
        String source;
        // Compared without regard to case, so both "CAMERA EXT" and "Camera Ext" map to the
        // external USB source.
        if ("CAMERA EXT".equalsIgnoreCase(string)) {
            source = "usbext";
        } else if ("USB".equalsIgnoreCase(string) && DeviceDelegate.getDeviceModel().equals("T635")) {
            source = "usbext";
        } else if ("Camera".equalsIgnoreCase(string)) {
            if (DeviceDelegate.getDeviceModel().equals("T632")) {
                source = "usb";
            } else {
                source = string.toLowerCase();
            }
        } else if ("VCH1".equals(string)) {
            source = "vch1";
        } else if ("VCH".equals(string)) {
            source = "vch1";
        } else if ("VCH2".equals(string)) {
            source = "vch2";
        } else if (getString(R.string.hdmi_in_compose).equals(string) || getString(R.string.camera_compose).equals(string)) {
            source = "compose";
        } else if (getString(R.string.camera_pan).equals(string)) {
            source = "camerapan";
        } else if ("HDMI1".equals(string)) {
            source = "hdmimain";
        } else if ("HDMI2".equals(string)) {
            source = "hdmi";
        } else {
            source = string.toLowerCase();
        }
        return "source_" + source;
    }

}
