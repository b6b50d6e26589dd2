/*
 * Loads the device's video settings through the inherited settingRequest. It repackages the main
 * and secondary inputs and the one or two HDMI outputs into per-type InputSetting and
 * OutputSetting entries. It then publishes those entries, together with the raw VideoSettingData,
 * through LiveData. Each setter sends one key/value pair with setVideoSetting. Only a successful
 * source switch reloads everything through update(); the format, mode and other setters leave the
 * published values as they were. The string helpers convert between raw source values and the
 * labels shown to the user.
 */
package com.zalmezo.gui.sdk.setting;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalmezo.conf.data.VideoSettingData;
import com.zalmezo.conf.request.Video;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频设置
 */
public class VideoSettingViewModel extends BaseSettingViewModel {

    /**
     * These maps are created once and reused by every update(). Entries are only added or replaced
     * here, never removed, and the same map instance is posted each time, so observers receive the
     * same object on every load.
     */
    private final Map<InputType, InputSetting> inputSettingMap = new HashMap<>();
    private final Map<OutputType, OutputSetting> outputSettingMap = new HashMap<>();
    public final MutableLiveData<Map<InputType, InputSetting>> inputSetting = new MutableLiveData<>();
    public final MutableLiveData<Map<OutputType, OutputSetting>> outputSetting = new MutableLiveData<>();

    /**
     * Writable only inside this class; views observe the read-only data alias below.
     */
    private final MutableLiveData<VideoSettingData> _data = new MutableLiveData<>();
    public final LiveData<VideoSettingData> data = _data;

    /**
     * Separate request object used only by setVideoMainSource, in place of the inherited
     * settingRequest.
     */
    private final Video video = new Video();

    public VideoSettingViewModel() {
        super();
    }

    @Override
    public void update() {
        // postValue is used for every LiveData touched in this callback, which is valid whatever
        // thread delivers the response.
        settingRequest.getVideoSettingData(new Request.Callback<VideoSettingData>() {
            @Override
            public void onSuccess(VideoSettingData data) {
                log.i("Video setting data loaded, ", data);
                _data.postValue(data);

                // 主源切换
                if (data.inputSource != null) {
                    // An input is recorded only when the device reports its source; a null source
                    // leaves any MAIN entry from an earlier load in the map unchanged.
                    InputSetting inputSetting = new InputSetting();
                    inputSetting.source = data.inputSource;
                    inputSetting.format = data.inputFormat;
                    inputSetting.sourceList = data.inputSourceList;
                    inputSettingMap.put(InputType.MAIN, inputSetting);
                }

                // 辅源切换
                if (data.secondaryInputSource != null) {
                    InputSetting inputSetting = new InputSetting();
                    inputSetting.source = data.secondaryInputSource;
                    inputSetting.format = data.secondaryInputFormat;
                    inputSetting.sourceList = data.secondaryInputSourceList;
                    inputSettingMap.put(InputType.SECONDARY, inputSetting);
                }

                // 一路输出
                OutputSetting outputSetting1 = new OutputSetting();
                // Output 1 is recorded on every successful load, even when its fields are null.
                outputSetting1.mode = data.output1Mode;
                outputSetting1.modeList = data.output1ModeList;
                outputSetting1.format = data.output1Format;
                outputSetting1.formatList = data.output1FormatList;
                outputSettingMap.put(OutputType.OUT_1, outputSetting1);

                // 部分型号不需要展示二路输出
                if (hasSecondaryOutput() && data.output2Format != null) {
                    // Output 2 needs both a model that has a second output and a non-null
                    // output2Format; on a model listed in hasSecondaryOutput it is never added,
                    // whatever the device reports.
                    OutputSetting outputSetting2 = new OutputSetting();
                    outputSetting2.mode = data.output2Mode;
                    outputSetting2.modeList = data.output2ModeList;
                    outputSetting2.format = data.output2Format;
                    outputSetting2.formatList = data.output2FormatList;
                    outputSettingMap.put(OutputType.OUT_2, outputSetting2);
                }

                // Posting happens only after every entry for this load has been put into the maps.
                inputSetting.postValue(inputSettingMap);
                outputSetting.postValue(outputSettingMap);
            }

            @Override
            public void onFail(RequestException e) {
                // A failed load is only printed; the published LiveData keep their previous
                // values.
                e.printStackTrace();
            }
        });
    }

    /**
     * Reads the model string of the current device. The two listed models report no second output,
     * and every other model, including unrecognized ones, reports one. update() uses this to
     * decide whether OUT_2 is added.
     */
    public boolean hasSecondaryOutput() {
        String model = DeviceDelegate.getDevice().getModel();
        switch (model) {
            case "T631":
            case "T632":
                return false;
            default:
                return true;
        }
    }

    public void setVideoSource(InputType inputType, String source) {
        log.i("setVideoSource", ", inputType: ", inputType, ", source: ", source);
        String key;
        // Any type other than MAIN, including null, selects the presentation channel key.
        if (inputType == InputType.MAIN) {
            key = "channel-main";
        } else {
            key = "channel-presentation";
        }
        settingRequest.setVideoSetting(key, source, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                // After the device accepts a new source, update() reloads all settings so the
                // source list, format and outputs shown reflect the switch.
                if (TextUtils.equals(key, "channel-main") || TextUtils.equals(key, "channel-presentation")) {
                    update();
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * @param inputType 输入类型，用于区分主流 MAIN 还是辅流 SECONDARY
     * @param format    设置的信源参数
     */
    public void setVideoFormat(InputType inputType, String format) {
        log.i("setVideoFormat", ", inputType: ", inputType, ", format: ", format);
        String key;
        // Same mapping as setVideoSource: MAIN writes the main resolution key and anything else
        // writes the presentation one. The published settings are not reloaded afterward.
        if (inputType == InputType.MAIN) {
            key = "main-video-resolution";
        } else {
            key = "presentation-video-resolution";
        }
        settingRequest.setVideoSetting(key, format, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 将一路输出切换为格式列表中的下一个格式，到末尾后回到第一个
     */
    public void setVideoFormat() {
        // Reads fresh settings before choosing, so the step starts from the device's current
        // output-1 format rather than from the cached map.
        settingRequest.getVideoSettingData(new Request.Callback<VideoSettingData>() {
            @Override
            public void onSuccess(VideoSettingData data) {
                log.d("Video setting data loaded, ", data);
                Log.i("setVideoFormat", "Video setting data loaded: output1Format = " + data.output1Format);
                String setValue = "";
                // Scans the whole list and picks the entry after the match, wrapping to index 0
                // from the last entry. With list [A, B, C] and current C, i is 2 and 2 + 1 is not
                // below 3, so A is sent; with current A, B is sent. If no entry matches, setValue
                // keeps its initial value.
                for (int i = 0; i < data.output1FormatList.size(); i++) {
                    Log.i("setVideoFormat", "formatValue: " + data.output1FormatList.get(i));
                    if (TextUtils.equals(data.output1Format, data.output1FormatList.get(i))) {
                        if (i + 1 < data.output1FormatList.size()) {
                            setValue = data.output1FormatList.get(i + 1);
                        } else {
                            setValue = data.output1FormatList.get(0);
                        }
                    }
                }
                log.i("setVideoFormat", " key = hdmi-out1 , value = ", setValue);
                // hdmi-out1 is the same key that setVideoFormat(OutputType.OUT_1, ...) writes.
                settingRequest.setVideoSetting("hdmi-out1", setValue, new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }

                });
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void setVideoMainSource(String source) {
        log.i("setVideoMainSource", " source = ", source);
        // Both callbacks are empty, so neither outcome is reported to the caller or printed.
        video.setMainSource(source, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(RequestException e) {
            }
        });
    }

    public void setVideoFormat(OutputType outputType, String format) {
        log.i("setVideoFormat", ", outputType: ", outputType, ", format: ", format);
        String key;
        // OUT_1 maps to hdmi-out1, and every other value, including null, maps to hdmi-out2.
        if (outputType == OutputType.OUT_1) {
            key = "hdmi-out1";
        } else {
            key = "hdmi-out2";
        }
        settingRequest.setVideoSetting(key, format, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void setVideoMode(OutputType outputType, String mode) {
        log.i("setVideoMode", ", outputType: ", outputType, ", mode: ", mode);
        String key;
        // Mode keys are the format keys with a -mode suffix. As with formats, anything but OUT_1
        // targets output 2.
        if (outputType == OutputType.OUT_1) {
            key = "hdmi-out1-mode";
        } else {
            key = "hdmi-out2-mode";
        }
        settingRequest.setVideoSetting(key, mode, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void setEnableMediaOptimization(boolean enable) {
        // Sends the boolean itself as the value, unlike the string-valued setters above.
        settingRequest.setVideoSetting("enable-rtp-loss-recovery", enable, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    public void setImageMode(String mode) {
        settingRequest.setVideoSetting("image-mode", mode, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The order of the checks matters because contains() also matches shorter names. hdmimain must
     * be tested before hdmi, and usbext before usb. So hdmimain gives HDMI1 and usbext gives USB
     * Ext, while a value matching none of the names gives Unknown. A null value throws.
     */
    public String getDisplayString(String value) {
        if (value.contains("hdmimain")) {
            return "HDMI1";
        } else if (value.contains("hdmi")) {
            return "HDMI";
        } else if (value.contains("usbext")) {
            return "USB Ext";
        } else if (value.contains("usb")) {
            return "USB";
        } else if (value.contains("camera")) {
            return "Camera";
        } else if (value.contains("dvi")) {
            return "DVI";
        } else if (value.contains("miracast")) {
            return "Miracast";
        } else {
            return "Unknown";
        }
    }

    /**
     * Turns a display label back into a source value by lowercasing it and prefixing source_. USB
     * Ext, the only label here with a space, is first collapsed to usbext, so it becomes
     * source_usbext; HDMI becomes source_hdmi.
     */
    public String getSource(String value) {
        String source = value.toLowerCase();
        if (TextUtils.equals(source, "usb ext")) {
            source = "usbext";
        }
        return "source_" + source;
    }

    /**
     * Lowercases a mode label, for example Auto becomes auto.
     */
    public String getMode(String value) {
        return value.toLowerCase();
    }

    /**
     * State of one input: the source, the format inherited from Setting, and the sources that can
     * be chosen. The constructor is package-private, so only this package creates instances.
     */
    public static class InputSetting extends Setting{
        public String source;
        List<String> sourceList;
        /**
         * Defaults to false, and nothing in this class assigns it.
         */
        boolean isFormatConfigurable = false;

        InputSetting() {
            super();
        }

        public List<String> getSourceList() {
            return sourceList;
        }

        public boolean isFormatConfigurable() {
            return isFormatConfigurable;
        }
    }

    /**
     * State of one output: the current mode and format, with the lists each can be chosen from.
     */
    public static class OutputSetting extends Setting{
        public String mode;
        List<String> modeList;

        OutputSetting() {
            super();
        }

        public List<String> getFormatList() {
            return formatList;
        }
        List<String> formatList;

        public List<String> getModeList() {
            return modeList;
        }
    }

    public enum InputType {
        MAIN, SECONDARY
    }

    public enum OutputType {
        OUT_1, OUT_2
    }

    /**
     * Private shared base that gives both setting types their format field.
     */
    private static class Setting{
        public String format;
    }
}
