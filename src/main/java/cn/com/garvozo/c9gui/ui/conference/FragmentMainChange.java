/*
 * Shows the device's available main video inputs as a horizontal row of radio items and switches
 * the main channel when one is checked. updateMainSource reads the video settings through the
 * Setting request, turns each raw source into a display label with getDisplayString, marks the
 * item matching the current input and refreshes the adapter. It runs when the view is created,
 * each time the fragment is shown again, and after every successful change. Checking an item maps
 * its label back to a raw name with getSource and sends it as "channel-main". For a fixed set of
 * device models, the "CAMERA EXT" and "Camera" labels are swapped with localized strings in both
 * directions.
 */
package cn.com.garvozo.c9gui.ui.conference;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentMainChangeLayoutBinding;
import cn.com.garvozo.c9gui.ui.adapter.MainSourceAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;

import com.zalmezo.conf.data.VideoSettingData;
import com.zalmezo.conf.request.Setting;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class FragmentMainChange extends BaseFragment<FragmentMainChangeLayoutBinding> {
    private final String TAG = "FragmentMainChange";
    private MainSourceAdapter adapter;
    /**
     * The adapter is built on this same list object, so the request callbacks clear and refill it
     * in place and then call notifyDataSetChanged instead of replacing it.
     */
    private final List<MainSource> mainSources = new ArrayList<>();

    private Setting settingRequest;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps an existing request object if the view is created again while this fragment
        // instance is kept.
        if(settingRequest == null) {
            settingRequest = new Setting();
        }
        adapter = new MainSourceAdapter(mainSources);
        RecyclerView main_layout_grid = view.findViewById(R.id.rl_main_source);
        main_layout_grid.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        main_layout_grid.setAdapter(adapter);
        // Registers the radio button as the child view whose clicks reach the listener set below.
        adapter.addChildClickViewIds(R.id.cb_main_source);

        updateMainSource();

        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            // A click that leaves the button unchecked sends nothing.
            if (((RadioButton)view1).isChecked()){
                String source = mainSources.get(position).main;
                // These devices show localized camera names; map them back to the raw names
                if(DeviceDelegate.getDevice().getDisplayName().toLowerCase().contains("bar100") || DeviceDelegate.getDeviceModel().equals("T730P")  || DeviceDelegate.getDeviceModel().equals("CX310") || DeviceDelegate.getDeviceModel().equals("CX310L") || DeviceDelegate.getDeviceModel().equals("T632P")|| DeviceDelegate.getDeviceModel().equals("T631P")){
                    // Example: on a T730P the localized tv_camera label becomes "Camera" again,
                    // which getSource lowercases to "source_camera".
                    if (TextUtils.equals(getString(R.string.tv_camera_ext), source)){
                        source = "CAMERA EXT";
                    }else if (TextUtils.equals(getString(R.string.tv_camera), source)){
                        source = "Camera";
                    }
                }
                // The value sent always carries the "source_" prefix from getSource. On success
                // the list is re-read, so the checked item follows the input the device reports.
                // On failure the error is only logged.
                settingRequest.setVideoSetting("channel-main", getSource(source), new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        updateMainSource();
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                        log.e("FragmentMainChange set data fail:" + e);
                    }
                });

            }

        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding does nothing; each time the fragment becomes visible, the list is read from the
        // device again.
        if (!hidden){
            updateMainSource();

        }
    }

    private void updateMainSource(){

        // The list is refilled when the request returns, and it is emptied if the request returns
        // no sources.
        settingRequest.getVideoSettingData(new Request.Callback<VideoSettingData>() {
            @Override
            public void onSuccess(VideoSettingData videoSettingData) {
                mainSources.clear();
                String currentSource = videoSettingData.inputSource;
                // A null current source also leaves the list empty, even when the source list has
                // entries.
                if(currentSource == null || videoSettingData.inputSourceList.isEmpty()){
                    adapter.notifyDataSetChanged();
                    return;
                }
                // The current input goes through the same label mapping as the list items, so the
                // comparison when marking the checked item can match.
                String currentInputSource = getDisplayString(currentSource);
                if(DeviceDelegate.getDevice().getDisplayName().toLowerCase().contains("bar100") || DeviceDelegate.getDeviceModel().equals("T730P") || DeviceDelegate.getDeviceModel().equals("CX310") || DeviceDelegate.getDeviceModel().equals("CX310L") || DeviceDelegate.getDeviceModel().equals("T632P")|| DeviceDelegate.getDeviceModel().equals("T631P")){
                    if (TextUtils.equals("CAMERA EXT", currentInputSource)){
                        currentInputSource = getString(R.string.tv_camera_ext);
                    }else  if (TextUtils.equals("Camera", currentInputSource)){
                        currentInputSource = getString(R.string.tv_camera);
                    }

                }
                for (String s: videoSettingData.inputSourceList) {
                    MainSource _mainSource = new MainSource();
                    _mainSource.setMain(getDisplayString(s));
                    // The same device check and localization as above are applied to each item, so
                    // its label matches the localized current input.
                    if(DeviceDelegate.getDevice().getDisplayName().toLowerCase().contains("bar100")|| DeviceDelegate.getDeviceModel().equals("T730P")  || DeviceDelegate.getDeviceModel().equals("CX310") || DeviceDelegate.getDeviceModel().equals("CX310L")|| DeviceDelegate.getDeviceModel().equals("T632P")|| DeviceDelegate.getDeviceModel().equals("T631P")){
                        if (TextUtils.equals("CAMERA EXT", _mainSource.getMain())){
                            _mainSource.setMain(getString(R.string.tv_camera_ext));
                        }else if (TextUtils.equals("Camera", _mainSource.getMain())){
                            _mainSource.setMain(getString(R.string.tv_camera));
                        }
                    }

                    // Example: inputSource "source_hdmimain" and list entry "hdmimain" both become
                    // "HDMI1", so that item is checked. Two raw sources that give the same label
                    // would both be checked.
                    _mainSource.setCheck(currentInputSource.equals(_mainSource.getMain()));

                    mainSources.add(_mainSource);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                log.e("FragmentMainChange get data fail:" + e);
            }
        });

    }


    /**
     * One row of the list: the display label, not the raw source name, and whether its radio
     * button is checked.
     */
    public static class MainSource{
        private String main;
        private boolean isCheck;

        public String getMain() {
            return main;
        }

        public void setMain(String main) {
            this.main = main;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        @Override
        public String toString() {
            return "MainSource{" +
                    "main='" + main + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }

    /**
     * The checks use contains and are tried in order, so longer names must come first: "hdmimain"
     * before "hdmi", "usbext" before "usb", "camerapan" before "camera". Example: "source_usbext"
     * gives "CAMERA EXT", or "USB" on a T635. On a T632P, a plain "hdmi" source gives "HDMI2". A
     * source matching none of the checks gives "UNKNOWN".
     */
    private String getDisplayString(String source){
        if(source.contains("hdmimain")){
            return "HDMI1";
        }
        if(source.contains("hdmi")){
            if(DeviceDelegate.getDeviceModel().equals("T632P")){
                return "HDMI2";
            }
            return "HDMI";
        }
        if(source.contains("usbext")){
            if(DeviceDelegate.getDeviceModel().equals("T635")){
                return "USB";
            }
            return "CAMERA EXT";
        }
        if(source.contains("camerapan")){
            return getString(R.string.camera_pan);
        }
        if(source.contains("usb")){
            return "Camera";
        }
        if(source.contains("camera")){
            return getString(R.string.tv_camera);
        }
        if(source.contains("dvi")) {
            return "DVI";
        }
        if (source.contains("vch1"))
        {
            if(DeviceDelegate.getDeviceModel().equals("T635")){
                return "VCH1";
            }
            return "VCH";
        }
        if (source.contains("vch2"))
        {
            return "VCH2";
        }
        if (source.contains("compose"))
        {
            return getString(R.string.camera_compose);
        }
        if (source.contains("miracast"))
        {
            return "MIRACAST";
        }
        return "UNKNOWN";
    }

    /**
     * Reverses getDisplayString. Labels without a special case are just lowercased, so "DVI"
     * becomes "source_dvi" and "MIRACAST" becomes "source_miracast". Examples: "HDMI1" becomes
     * "source_hdmimain", and "HDMI2" becomes "source_hdmi".
     */
    private String getSource(String info){
        String source = info.toLowerCase();
        if("CAMERA EXT".equalsIgnoreCase(info)){
            source = "usbext";
        }else if(DeviceDelegate.getDeviceModel().equals("T635") && "USB".equalsIgnoreCase(info)) {
            source = "usbext";
        }else if("Camera".equalsIgnoreCase(info)){
            // Only a T632 sends "usb" for "Camera"; other models send "camera".
            if(DeviceDelegate.getDeviceModel().equals("T632")){
                source = "usb";
            }
        }else if("VCH1".equals(info) || "VCH".equals(info)){
            source = "vch1";
        }else if("VCH2".equals(info)){
            source = "vch2";
        }else if(getString(R.string.hdmi_in_compose).equals(info) || getString(R.string.camera_compose).equals(info)){
            source = "compose";
        }
        else if(getString(R.string.camera_pan).equals(info)){
            source = "camerapan";
        }else if("HDMI1".equals(info)){
            source = "hdmimain";
        }else if("HDMI2".equals(info)){
            source = "hdmi";
        }
        // "UNKNOWN" falls through to the default and is sent as "source_unknown".
        return "source_" + source;
    }
}
