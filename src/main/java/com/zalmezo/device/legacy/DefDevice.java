/*
 * Stores the context and model string given at construction for each IDevice implementation and
 * returns the model as given. It defaults to a non-transparent GUI and to reporting IPv6 support,
 * and subclasses supply the rest.
 */
package com.zalmezo.device.legacy;

import android.content.Context;

/**
 * <p>抽象设备类，为设备的具体实现定义了基本的架构。</p>
 */
public abstract class DefDevice implements IDevice{

    protected Context mContext;
    protected String mModel;
    protected String TAG = getClass().getSimpleName();

    public DefDevice(Context context, String model) {
        mContext = context;
        mModel = model;
    }

    @Override
    public String getModel() {
        return mModel;
    }

    protected Context getContext(){
        return mContext;
    }

    @Override
    public boolean needGUITransparent() {
        return false;
    }

    @Override
    public boolean supportIvp6() {
        return true;
    }
}
