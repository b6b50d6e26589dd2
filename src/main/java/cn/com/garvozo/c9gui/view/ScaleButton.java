/*
 * Button that enlarges itself to 110% on both axes when it gains focus and returns to 100% when it
 * loses focus, through the public scaleOut and scaleIn methods that onFocusChanged calls. Every
 * constructor switches the view to a software layer.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public class ScaleButton extends AppCompatButton {
    private static final float SCALE_MIN_VALUE = 1.0f;
    private static final float SCALE_MAX_VALUE = 1.1f;
    public ScaleButton(Context context, AttributeSet defStyleAttr, int defStyleAttrs) {
        super(context, defStyleAttr, defStyleAttrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    public ScaleButton(Context context, AttributeSet defStyleAttr) {
        super(context, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    public ScaleButton(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void scaleOut(){
        setScaleX(SCALE_MAX_VALUE);
        setScaleY(SCALE_MAX_VALUE);
    }

    public void scaleIn(){
        setScaleX(SCALE_MIN_VALUE);
        setScaleY(SCALE_MIN_VALUE);
    }

    /**
     * Super runs first so normal focus handling is kept; the scale is then set at once, with no
     * animation.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus){
            scaleOut();
        }else {
            scaleIn();
        }
    }
}
