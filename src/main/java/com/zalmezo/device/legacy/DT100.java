/*
 * Inherits everything from T6 except two resources: it supplies its own model-name string, and for
 * the photo it returns the terminal_t6 mipmap.
 */
package com.zalmezo.device.legacy;

import android.content.Context;

import com.zalmezo.gui.sdk.R;

/**
 * Implementation of the {@link IDevice}  for  DT100.
 */
public class DT100 extends T6 {


    public DT100(Context context, String model) {
        super(context, model);
    }

    @Override
    public int getDeviceName() {
        return  R.string.model_dt100;
    }


    @Override
    public int getDevicePhoto() {
        return  R.mipmap.terminal_t6;
    }


}
