/*
 * Inherits all network, proxy and power behaviour from C9 and supplies its own model-name string
 * and terminal photo resources instead of zero.
 */
package com.zalmezo.device.legacy;

import android.content.Context;

import com.zalmezo.gui.sdk.R;

/**
 * Implementation of the {@link IDevice}  for  C8S.
 */
public class C8S extends C9 {


    public C8S(Context context, String model ) {
        super(context, model);
    }

    @Override
    public int getDevicePhoto() {
        return R.mipmap.terminal_c8s;
    }

    @Override
    public int getDeviceName() {
        return R.string.model_c8s;
    }


}
