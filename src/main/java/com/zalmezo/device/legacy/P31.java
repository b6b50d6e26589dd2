/*
 * Inherits all network, proxy and power behaviour from C9 and supplies the c9h model-name string
 * and terminal photo resources.
 */
package com.zalmezo.device.legacy;

import android.content.Context;

import com.zalmezo.gui.sdk.R;

/**
 * Implementation of the {@link IDevice}  for  P31.
 */
public class P31 extends C9 {

    public P31(Context context, String model) {
        super(context, model);
    }

    @Override
    public int getDeviceName() {
        return R.string.model_c9h;
    }

    @Override
    public int getDevicePhoto() {
        return R.mipmap.terminal_c9h;
    }
}
