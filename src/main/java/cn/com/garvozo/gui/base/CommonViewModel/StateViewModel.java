/*
 * Holds shared device and call state: auto answer, USB, input and output mute, input and output
 * volume, and a hardware string. Each value sits in a private MutableLiveData that is written only
 * through a logging setter. Each is exposed as a read-only LiveData field, so observers can watch
 * the value but not write it. The constructor seeds every value, so a new observer receives one at
 * once.
 */
package cn.com.garvozo.gui.base.CommonViewModel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StateViewModel extends ViewModel {
    public static final String TAG = "StateViewModel";
    //通话自动接听
    private final MutableLiveData<Boolean> _autoAnswer = new MutableLiveData<>();
    /**
     * Same object as _autoAnswer, typed as LiveData so that outside code has no setValue.
     */
    public final LiveData<Boolean> autoAnswer = _autoAnswer;

    //usb
    private final MutableLiveData<Boolean> _isUsb = new MutableLiveData<>();
    public final LiveData<Boolean> isUsb = _isUsb;

    //input mute
    private final MutableLiveData<Boolean> _inputMute = new MutableLiveData<>();
    public final LiveData<Boolean> inputMute = _inputMute;

    //output mute
    private final MutableLiveData<Boolean> _outputMute = new MutableLiveData<>();
    public final LiveData<Boolean> outputMute = _outputMute;

    //volume in put
    private final MutableLiveData<Integer> _volumeInput = new MutableLiveData<>();
    public final LiveData<Integer> volumeInput = _volumeInput;

    //volume out put
    private final MutableLiveData<Integer> _volumeOut = new MutableLiveData<>();
    public final LiveData<Integer> volumeOut = _volumeOut;

    //硬件方案
    private final MutableLiveData<String> _hardware = new MutableLiveData<>();
    public final LiveData<String> hardware = _hardware;


    public StateViewModel() {
        // 初始化 LiveData
        _autoAnswer.setValue(false);
        _isUsb.setValue(false);
        _inputMute.setValue(false);
        _outputMute.setValue(false);
        _volumeInput.setValue(0);
        _volumeOut.setValue(0);
        _hardware.setValue("");
    }

    public void setAutoAnswer(boolean autoAnswer) {
        Log.i(TAG, "setAutoAnswer: " + autoAnswer);
        // setValue asserts that it runs on the main thread, so every setter here must be called
        // from it; active observers are notified synchronously.
        _autoAnswer.setValue(autoAnswer);
    }
    public void setUsb(boolean isUsb) {
        Log.i(TAG, "setUsb: " + isUsb);
        _isUsb.setValue(isUsb);
    }
    public void setInputMute(boolean inputMute) {
        Log.i(TAG, "setInputMute: " + inputMute);
        _inputMute.setValue(inputMute);
    }
    //设置output mute状态
    public void setOutputMute(boolean outputMute) {
        Log.i(TAG, "setOutputMute: " + outputMute);
        _outputMute.setValue(outputMute);
    }
    //设置input音量
    public void setVolumeInput(int volumeInput) {
        Log.i(TAG, "setVolumeInput: " + volumeInput);
        // There is no range check, so any int, negatives included, reaches observers.
        _volumeInput.setValue(volumeInput);
    }
    //设置output音量
    public void setVolumeOutput(int volumeOutput) {
        Log.i(TAG, "setVolumeOutput: " + volumeOutput);
        _volumeOut.setValue(volumeOutput);
    }
    //设置硬件方案
    public void setHardware(String hardware) {
        Log.i(TAG, "setHardware: " + hardware);
        // A null argument is stored as is, replacing the empty-string default.
        _hardware.setValue(hardware);
    }



}
