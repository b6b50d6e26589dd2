/*
 * Shows the device's network and port connection status on a setup guide screen and decides
 * whether every checked port passes. Two LiveData sources drive it: NetworkDetection data sets the
 * network icon and netWorkStatus, and the global interface-detection data sets each port icon and
 * its visibility for the build type and device model. Both observers end in interfaceDetection,
 * which combines netWorkStatus with the port states and switches between the tip layout and the
 * success text. The check helpers read icon visibility, so port icons must be updated before
 * interfaceDetection runs. On each resume the screen starts the interface request and calls
 * networkDetection.get().
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.GuideInterfaceDeterfaceActivityBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;

import com.zalmezo.conf.data.InterfaceDetectionData;
import com.zalmezo.conf.request.Detect;
import com.zalmezo.gui.sdk.detect.NetworkDetection;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import org.apache.log4j.Logger;

public class GuideInterfaceDetectionActivity extends BaseActivity<GuideInterfaceDeterfaceActivityBinding> {
    private final Detect detect = new Detect();
    private NetworkDetection networkDetection;
    /**
     * Starts false, so every pass check fails until a network update reports ipToGateway as
     * "success". The network observer writes it, and interfaceDetection reads it.
     */
    private Boolean netWorkStatus = false;

    private final Logger logger = Logger.getLogger("GuideInterfaceDetectionActivity");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the viewModelProvider supplied by BaseActivity; its data LiveData is observed
        // below.
        networkDetection = this.viewModelProvider.get(NetworkDetection.class);

        // The back button, the top-right icon and the system back key all lead to the language
        // guide screen.
        binding.btnBack.setOnClickListener(v -> {
            MixUtils.StartActivity(this, GuideLanguageActivity.class);
        });

        binding.btnConfirm.setOnClickListener(v -> {
            MixUtils.StartActivity(this, GuideNetworkActivity.class);
        });

        //右上角返回按钮
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> this.onBackPressed());

        // After the network icon is set, the pass check runs again with the latest interface data,
        // if any has arrived, so a network change alone can flip the result. It reuses the port
        // icon visibility left by the last interface update.
        networkDetection.data.observe(this, data -> {
            if (data.ipToGateway.equals("success")) {
                netWorkStatus = true;
                binding.ivNet.setImageResource(R.mipmap.net_default);
            } else {
                netWorkStatus = false;
                binding.ivNet.setImageResource(R.mipmap.net_error);
            }

            if (GlobalEventHandler.getInstance().interfaceDetectionDataMutableLiveData.getValue() != null)
                interfaceDetection(GlobalEventHandler.getInstance().interfaceDetectionDataMutableLiveData.getValue());
        });

        // Every delivery rebuilds the port icons for this data and then runs the pass check at the
        // end. Icons are set first because checkUsb2, checkUsb3 and the second-HDMI checks read
        // their visibility.
        GlobalEventHandler.getInstance().interfaceDetectionDataMutableLiveData.observe(this, interfaceDetectionData -> {
            // In MX builds the mic icon is shown only when the data reports a mic and the device
            // has no internal one. The mic is not part of either pass check.
            if (Constants.VERSION_PROPERTY.equals("MX")){

                //麦克风输入1
                if (interfaceDetectionData.hasMic && !DeviceDelegate.hasInternalMic()) {
                    //保证麦克风必须是外接的情况
                    binding.ivMicIn.setVisibility(View.VISIBLE);
                    binding.ivMicIn.setImageDrawable(interfaceDetectionData.isConnected(interfaceDetectionData.micStatus)
                            ? getResources().getDrawable(R.mipmap.in_default)
                            : getResources().getDrawable(R.mipmap.in_error));
                } else {
                    binding.ivMicIn.setVisibility(View.GONE);
                }

                //line in
                if (interfaceDetectionData.hasLineIn) {
                    binding.lineIn.setVisibility(View.VISIBLE);
                    binding.lineIn.setImageDrawable(interfaceDetectionData.isConnected(interfaceDetectionData.lineInStatus)
                            ? getResources().getDrawable(R.mipmap.line_in_default)
                            : getResources().getDrawable(R.mipmap.line_in_error));
                } else {
                    binding.lineIn.setVisibility(View.GONE);
                }

                // When hasDviIn is false, the DVI icon's visibility is not changed here. DVI is
                // not part of the pass check.
                if (interfaceDetectionData.hasDviIn) {
                    binding.ivDviIn.setVisibility(View.VISIBLE);
                    binding.ivDviIn.setImageDrawable(interfaceDetectionData.isDviInConnected()
                            ? getResources().getDrawable(R.mipmap.dvi_in_default)
                            : getResources().getDrawable(R.mipmap.dvi_in_error));
                }

                // T632 and T730 use one USB 2 icon pair and T635 another. In this MX branch any
                // other model leaves the USB 2 icon as it is, while the non-MX branch below hides
                // it.
                if (TextUtils.equals(DeviceDelegate.getDeviceModel(), "T632") || TextUtils.equals(DeviceDelegate.getDeviceModel(), "T730")) {
                    //usb2In
                    binding.usb2In.setImageDrawable(interfaceDetectionData.isUsb2In()
                            ? getResources().getDrawable(R.mipmap.usb2_in)
                            : getResources().getDrawable(R.mipmap.usb2_error));
                } else if (TextUtils.equals(DeviceDelegate.getDeviceModel(), "T635")) {
                    binding.usb2In.setImageDrawable(interfaceDetectionData.isUsb2In()
                            ? getResources().getDrawable(R.mipmap.usb2_0_in)
                            : getResources().getDrawable(R.mipmap.usb2_0_error));
                }

                // hasUsb3In is a Boolean that may be null, and the null test comes first so
                // unboxing is skipped. Only a T632 reporting true shows the USB 3 icon, which then
                // makes checkUsb3 require isUsb3In.
                if (TextUtils.equals(DeviceDelegate.getDeviceModel(), "T632") && interfaceDetectionData.hasUsb3In != null && interfaceDetectionData.hasUsb3In) {
                    //usb3In
                    binding.usb3In.setVisibility(View.VISIBLE);
                    binding.usb3In.setImageDrawable(interfaceDetectionData.isUsb3In()
                            ? getResources().getDrawable(R.mipmap.usb3_in)
                            : getResources().getDrawable(R.mipmap.usb3_error));
                } else {
                    binding.usb3In.setVisibility(View.GONE);
                }

                // T635 uses the main HDMI input status. Every other model, including T632P in MX
                // builds, uses HDMI in 1, the same choice checkHdmiIn1 makes.
                if (!TextUtils.equals(DeviceDelegate.getDeviceModel(), "T635")) {
                    //hdmiin
                    binding.ivHdmiIn.setImageDrawable(interfaceDetectionData.isHdmiIn1Connected()
                            ? getResources().getDrawable(R.mipmap.hdmi_in_default)
                            : getResources().getDrawable(R.mipmap.hdmi_in_error));
                } else {
                    binding.ivHdmiIn.setImageDrawable(interfaceDetectionData.isHdmiinMainIn()
                            ? getResources().getDrawable(R.mipmap.hdmi_in_default)
                            : getResources().getDrawable(R.mipmap.hdmi_in_error));
                }

                //hdmiout
                binding.ivHdmiOut.setImageDrawable(interfaceDetectionData.isHdmiOut1Connected()
                        ? getResources().getDrawable(R.mipmap.hdmi_out_default)
                        : getResources().getDrawable(R.mipmap.hdmi_out_error));
            }else {
                // Non-MX builds always hide the mic icon.
                binding.ivMicIn.setVisibility(View.GONE);

                //line in
                if (interfaceDetectionData.hasLineIn) {
                    binding.lineIn.setVisibility(View.VISIBLE);
                    binding.lineIn.setImageDrawable(interfaceDetectionData.isConnected(interfaceDetectionData.lineInStatus)
                            ? getResources().getDrawable(R.mipmap.line_in_default)
                            : getResources().getDrawable(R.mipmap.line_in_error));
                } else {
                    binding.lineIn.setVisibility(View.GONE);
                }

                if (interfaceDetectionData.hasDviIn) {
                    binding.ivDviIn.setVisibility(View.VISIBLE);
                    binding.ivDviIn.setImageDrawable(interfaceDetectionData.isDviInConnected()
                            ? getResources().getDrawable(R.mipmap.dvi_in_default)
                            : getResources().getDrawable(R.mipmap.dvi_in_error));
                }

                if (TextUtils.equals(DeviceDelegate.getDeviceModel(), "T632") || TextUtils.equals(DeviceDelegate.getDeviceModel(), "T730")) {
                    //usb2In
                    binding.usb2In.setImageDrawable(interfaceDetectionData.isUsb2In()
                            ? getResources().getDrawable(R.mipmap.usb2_in)
                            : getResources().getDrawable(R.mipmap.usb2_error));
                } else if (TextUtils.equals(DeviceDelegate.getDeviceModel(), "T635")) {
                    binding.usb2In.setImageDrawable(interfaceDetectionData.isUsb2In()
                            ? getResources().getDrawable(R.mipmap.usb2_0_in)
                            : getResources().getDrawable(R.mipmap.usb2_0_error));
                } else binding.usb2In.setVisibility(View.GONE);

                if (TextUtils.equals(DeviceDelegate.getDeviceModel(), "T632") && interfaceDetectionData.hasUsb3In != null&&interfaceDetectionData.hasUsb3In) {
                    //usb3In
                    binding.usb3In.setVisibility(View.VISIBLE);
                    binding.usb3In.setImageDrawable(interfaceDetectionData.isUsb3In()
                            ? getResources().getDrawable(R.mipmap.usb3_in)
                            : getResources().getDrawable(R.mipmap.usb3_error));
                } else {
                    binding.usb3In.setVisibility(View.GONE);
                }
                // T635 and T632P show the second HDMI input and output icons, so checkHdmiIn2 and
                // checkHdmiOut2 then require those ports too. For example, a T632P with HDMI out 2
                // unplugged fails even when everything else passes. These icons are only made
                // visible here; this code never hides them.
                if (TextUtils.equals(DeviceDelegate.getDeviceModel(), "T635") || TextUtils.equals(DeviceDelegate.getDeviceModel(), "T632P")) {
                    binding.ivHdmiIn2.setVisibility(View.VISIBLE);
                    binding.ivHdmiOut2.setVisibility(View.VISIBLE);
                    binding.ivHdmiIn.setImageDrawable(interfaceDetectionData.isHdmiinMainIn()
                            ? getResources().getDrawable(R.mipmap.hdmi_in1_default)
                            : getResources().getDrawable(R.mipmap.hdmi_in1_error));

                    binding.ivHdmiIn2.setImageDrawable(interfaceDetectionData.isHdmiinAssistIn()
                            ? getResources().getDrawable(R.mipmap.hdmi_in2_default)
                            : getResources().getDrawable(R.mipmap.hdmi_in2_error));

                    //hdmiout
                    binding.ivHdmiOut.setImageDrawable(interfaceDetectionData.isHdmiOut1Connected()
                            ? getResources().getDrawable(R.mipmap.hdmi_out_default)
                            : getResources().getDrawable(R.mipmap.hdmi_out_error));

                    binding.ivHdmiOut2.setImageDrawable(interfaceDetectionData.isHdmiOut2Connected()
                            ? getResources().getDrawable(R.mipmap.hdmi_out2_default)
                            : getResources().getDrawable(R.mipmap.hdmi_out2_error));
                } else {
                    // Other models use HDMI in 1 and HDMI out 1 with the single-port icons.
                    binding.ivHdmiIn.setImageDrawable(interfaceDetectionData.isHdmiIn1Connected()
                            ? getResources().getDrawable(R.mipmap.hdmi_in_default)
                            : getResources().getDrawable(R.mipmap.hdmi_in_error));
                    binding.ivHdmiOut.setImageDrawable(interfaceDetectionData.isHdmiOut1Connected()
                            ? getResources().getDrawable(R.mipmap.hdmi_out_default)
                            : getResources().getDrawable(R.mipmap.hdmi_out_error));
                }
            }

            // Runs after the icons above are updated, so the visibility-based checks see this
            // data's state.
            interfaceDetection(interfaceDetectionData);
        });
    }


    /**
     * Passes only when netWorkStatus is true and every required port is connected. MX builds
     * always require HDMI in 1 (as chosen by checkHdmiIn1), HDMI out 1, line in and USB 2, and USB
     * 3 only when its icon is shown. Non-MX builds require USB 2, USB 3 and the second HDMI ports
     * only when their icons are visible. Both branches require line in even when hasLineIn has
     * hidden its icon.
     */
    private void interfaceDetection(InterfaceDetectionData interfaceDetectionData) {
        // Logs each partial result and the device model; the helper checks are evaluated here and
        // again in the decision below.
        logger.error("test_x " + "netWorkStatus:" + netWorkStatus + " checkHdmiIn1：" + checkHdmiIn1(interfaceDetectionData) + " interfaceDetectionData:" + interfaceDetectionData.isHdmiOut1Connected() + " isConnected:" + interfaceDetectionData.isConnected(interfaceDetectionData.lineInStatus) + " checkUsb2:" + checkUsb2(interfaceDetectionData) + " checkUsb3:" + checkUsb3(interfaceDetectionData));
        logger.error("DeviceDelegate.getDeviceModel():"+ DeviceDelegate.getDeviceModel());
        if (Constants.VERSION_PROPERTY.equals("MX")){
            if (netWorkStatus && checkHdmiIn1(interfaceDetectionData) && interfaceDetectionData.isHdmiOut1Connected() && interfaceDetectionData.isConnected(interfaceDetectionData.lineInStatus) && interfaceDetectionData.isUsb2In() && checkUsb3(interfaceDetectionData)) {
                //通过
                interfaceNormal();
            } else {
                // 不通过
                interfaceError();
            }
        }else {
            if (netWorkStatus && checkHdmiIn1(interfaceDetectionData) && checkHdmiIn2(interfaceDetectionData) && interfaceDetectionData.isHdmiOut1Connected() && interfaceDetectionData.isConnected(interfaceDetectionData.lineInStatus)&& checkHdmiOut2(interfaceDetectionData) && checkUsb2(interfaceDetectionData)&& checkUsb3(interfaceDetectionData)) {
                //通过
                interfaceNormal();
            } else {
                // 不通过
                interfaceError();
            }
        }
    }

    /**
     * A port whose icon is not visible counts as passing; checkHdmiOut2, checkUsb2 and checkUsb3
     * below work the same way. For example, on a T730 the USB 3 icon is GONE, so checkUsb3 returns
     * true whatever isUsb3In reports.
     */
    private boolean checkHdmiIn2(InterfaceDetectionData interfaceDetectionData){
        if(binding.ivHdmiIn2.getVisibility() == View.VISIBLE)
        {
            return interfaceDetectionData.isHdmiinAssistIn();
        }
        return true;
    }

    private boolean checkHdmiOut2(InterfaceDetectionData interfaceDetectionData){
        if(binding.ivHdmiOut2.getVisibility() == View.VISIBLE)
        {
            return interfaceDetectionData.isHdmiOut2Connected();
        }
        return true;
    }

    private boolean checkUsb2(InterfaceDetectionData interfaceDetectionData){
        if(binding.usb2In.getVisibility() == View.VISIBLE)
        {
            return interfaceDetectionData.isUsb2In();
        }
        return true;
    }

    private boolean checkUsb3(InterfaceDetectionData interfaceDetectionData){
        if(binding.usb3In.getVisibility() == View.VISIBLE)
        {
            return interfaceDetectionData.isUsb3In();
        }
        return true;
    }
    /**
     * T635 uses the main HDMI input status, as does T632P outside MX builds. All other cases use
     * HDMI in 1, which matches the icon logic above.
     */
    private boolean checkHdmiIn1(InterfaceDetectionData interfaceDetectionData) {
        return TextUtils.equals(DeviceDelegate.getDeviceModel(), "T635") || (!Constants.VERSION_PROPERTY.equals("MX") && TextUtils.equals(DeviceDelegate.getDeviceModel(), "T632P"))
                ? interfaceDetectionData.isHdmiinMainIn()
                : interfaceDetectionData.isHdmiIn1Connected();
    }

    /**
     * On each resume the interface request is started. Success does nothing here because the
     * observers update the screen. Failure marks the network icon as failed and shows the error
     * tips, but leaves netWorkStatus unchanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        detect.getInterfaceInfo(new Request.Req.CallbackNoData() {
            @Override
            public void onSuccess() {}

            @Override
            public void onFail(RequestException e) {
                binding.ivNet.setImageResource(R.mipmap.net_error);
                interfaceError();
            }
        });

        networkDetection.get();
        // Gives the confirm button focus each time the screen returns.
        binding.btnConfirm.requestFocus();
    }

    /**
     * Runs the default back handling and then opens the language guide screen. The top-right icon
     * also routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MixUtils.StartActivity(this, GuideLanguageActivity.class);
    }

    /**
     * interfaceNormal and interfaceError have opposite effects: a pass hides the tips and shows
     * the test text, and a failure does the reverse.
     */
    private void interfaceNormal(){
        binding.llTips.setVisibility(View.GONE);
        binding.tvInterfaceTest.setVisibility(View.VISIBLE);
    }

    private void interfaceError(){
        binding.llTips.setVisibility(View.VISIBLE);
        binding.tvInterfaceTest.setVisibility(View.GONE);
    }
}
