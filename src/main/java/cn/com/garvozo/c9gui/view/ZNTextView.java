/*
 * A TextView that draws through a software layer instead of hardware acceleration. The one- and
 * two-argument constructors pass null attrs and style 0 on to the three-argument one, which sets
 * that layer type.
 */
package cn.com.garvozo.c9gui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView的基类
 */

@SuppressLint("AppCompatCustomView")
public class ZNTextView extends TextView {

    public ZNTextView(Context context) {
        this(context, null);
    }

    public ZNTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZNTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }
}
