package com.tv.tvframe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tv.tvframe.bridge.BaseEffectBridge;
import com.tv.tvframe.bridge.NoAnimationBridge;

/**
 * A view laid over a list or grid that draws the focus frame around the focused item; its bridge
 * decides how the frame and the item move.
 */
public class MainUpView extends View {
    private BaseEffectBridge effectBridge;

    public MainUpView(Context context) {
        this(context, null);
    }

    public MainUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setFocusable(false);
        setEffectBridge(new NoAnimationBridge());
    }

    public void setEffectBridge(BaseEffectBridge bridge) {
        if (effectBridge != null && bridge != null) {
            bridge.setUpRectDrawable(effectBridge.getUpRectDrawable());
            bridge.setDrawUpRectPadding(effectBridge.getDrawUpRectPadding());
        }
        effectBridge = bridge;
        if (bridge != null) {
            bridge.onInitBridge(this);
        }
        invalidate();
    }

    public BaseEffectBridge getEffectBridge() {
        return effectBridge;
    }

    public void setUpRectResource(int resId) {
        effectBridge.setUpRectDrawable(getContext().getResources().getDrawable(resId, getContext().getTheme()));
    }

    /** Insets the frame from the focused item's edges by these amounts (px). */
    public void setDrawUpRectPadding(Rect padding) {
        effectBridge.setDrawUpRectPadding(padding);
    }

    public void setFocusView(View view, float scale) {
        setFocusView(view, null, scale);
    }

    /** Moves the frame to newView at the given scale, and returns oldView to its normal size. */
    public void setFocusView(View newView, View oldView, float scale) {
        if (effectBridge == null) {
            return;
        }
        if (oldView != null && oldView != newView) {
            effectBridge.onOldFocusView(oldView, scale);
        }
        effectBridge.onFocusView(newView, scale);
    }

    public void setUnFocusView(View oldView) {
        if (effectBridge != null) {
            effectBridge.onOldFocusView(oldView, 1.0f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (effectBridge != null) {
            effectBridge.onDrawMainUpView(canvas);
        }
    }
}
