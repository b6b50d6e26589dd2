package com.zalmezo.device.legacy;

import android.content.Context;

/**
 * Implementation of the {@link IDevice}  for  C10.
 */
public class C10 extends C9 {


    /**
     * Adds nothing to C9, so its name and photo resources are also 0.
     */
    public C10(Context context, String model) {
        super(context, model);

    }

}
