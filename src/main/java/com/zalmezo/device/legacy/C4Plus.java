/*
 * Reuses the T4 Ethernet, proxy and broadcast behaviour unchanged, and supplies only its own
 * model-name string and terminal photo resources.
 */
package com.zalmezo.device.legacy;

import android.content.Context;

import com.zalmezo.gui.sdk.R;

/**
 * Implementation of the {@link IDevice}  for  C4Plus.
 */
public class C4Plus extends T4 {


    public C4Plus(Context context, String model) {
        super(context, model);
    }

    @Override
    public int getDeviceName() {
        return  R.string.model_c4plus;
    }

    @Override
    public int getDevicePhoto() {
        return R.mipmap.terminal_c4p;
    }
}
