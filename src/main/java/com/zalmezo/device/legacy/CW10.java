/*
 * Inherits all network, proxy and power behaviour from C9 and supplies only the CW10 model-name
 * string and terminal photo resources.
 */
package com.zalmezo.device.legacy;

import android.content.Context;

import com.zalmezo.gui.sdk.R;

/**
 * Implementation of the {@link IDevice}  for  CW10.
 */
public class CW10 extends C9 {


    public CW10(Context context, String model) {
        super(context, model);

    }

    @Override
    public int getDeviceName() {
        return  R.string.model_cw10;
    }


    @Override
    public int getDevicePhoto() {
        return  R.mipmap.terminal_cw10;
    }

}
