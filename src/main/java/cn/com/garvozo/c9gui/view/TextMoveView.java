/*
 * A ViewGroup whose onMeasure keeps an exact size and otherwise picks 100 pixels, capped by any
 * AT_MOST limit.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class TextMoveView extends ViewGroup {

    public TextMoveView(Context context) {
        super(context);
    }

    public TextMoveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a default measured size, which setMeasuredDimension below replaces; no child is
        // measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            // 精确尺寸保持不变
        } else if(widthMode==MeasureSpec.AT_MOST){// wrap_content
            // 100 is in raw pixels: an AT_MOST limit of 300 gives 100, and a limit of 60 gives 60.
            widthSize=Math.min(100, widthSize);
        } else {
            // 未指定时默认100
            widthSize=100;
        }
        if(heightMode==MeasureSpec.EXACTLY){
            // 精确尺寸保持不变
        }else if(heightMode==MeasureSpec.AT_MOST){
            heightSize=Math.min(100,heightSize);
        }else{
            // Height follows the same rule as width.
            heightSize=100;
        }
        setMeasuredDimension(widthSize,heightSize);
    }
}
