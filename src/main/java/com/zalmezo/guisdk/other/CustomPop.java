package com.zalmezo.guisdk.other;

import android.widget.PopupWindow;

/** The SDK's pop-up window type. */
public class CustomPop extends PopupWindow {
}
