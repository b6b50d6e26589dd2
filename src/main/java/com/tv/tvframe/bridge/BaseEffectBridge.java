package com.tv.tvframe.bridge;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Moves and draws the focus frame of a {@link com.tv.tvframe.view.MainUpView}: the frame slides
 * from the old focused view to the new one in {@link #setTranDurAnimTime(int)} ms, and the focused
 * view is scaled up while the one that lost focus returns to 1.
 */
public abstract class BaseEffectBridge {
    private View mainUpView;
    private Drawable upRectDrawable;
    private final Rect upRectPadding = new Rect();
    private final RectF frame = new RectF();
    private final Paint defaultPaint = new Paint();
    private int tranDurAnimTime = 300;
    private boolean hidden;
    private boolean hasFrame;
    private ValueAnimator frameAnimator;

    protected BaseEffectBridge() {
        defaultPaint.setStyle(Paint.Style.STROKE);
        defaultPaint.setStrokeWidth(4);
        defaultPaint.setColor(Color.WHITE);
    }

    public void onInitBridge(View mainUpView) {
        this.mainUpView = mainUpView;
    }

    public void setTranDurAnimTime(int time) {
        tranDurAnimTime = time;
    }

    public int getTranDurAnimTime() {
        return tranDurAnimTime;
    }

    /** true hides the frame, false shows it again. */
    public void setVisibleWidget(boolean hide) {
        hidden = hide;
        invalidate();
    }

    public void setUpRectDrawable(Drawable drawable) {
        upRectDrawable = drawable;
        invalidate();
    }

    public Drawable getUpRectDrawable() {
        return upRectDrawable;
    }

    public void setDrawUpRectPadding(Rect padding) {
        upRectPadding.set(padding);
        invalidate();
    }

    public Rect getDrawUpRectPadding() {
        return upRectPadding;
    }

    /** Where the frame is now, in the MainUpView's coordinates. */
    public RectF getFrameRect() {
        return frame;
    }

    /** Scales the view that lost focus back to 1. */
    public void onOldFocusView(View oldFocusView, float scale) {
        if (oldFocusView != null) {
            scaleView(oldFocusView, 1.0f);
        }
    }

    /** Scales the focused view and moves the frame around it. */
    public void onFocusView(View focusView, float scale) {
        if (focusView == null || mainUpView == null) {
            return;
        }
        scaleView(focusView, scale);
        RectF target = findLocationWithView(focusView, scale);
        if (frameAnimator != null) {
            frameAnimator.cancel();
        }
        if (!hasFrame || tranDurAnimTime <= 0) {
            hasFrame = true;
            frame.set(target);
            invalidate();
            return;
        }
        final RectF from = new RectF(frame);
        frameAnimator = ValueAnimator.ofFloat(0f, 1f);
        frameAnimator.setDuration(tranDurAnimTime);
        frameAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            frame.set(from.left + (target.left - from.left) * f, from.top + (target.top - from.top) * f,
                    from.right + (target.right - from.right) * f, from.bottom + (target.bottom - from.bottom) * f);
            invalidate();
        });
        frameAnimator.start();
    }

    /** Draws the frame, unless it is hidden or has not been placed yet. */
    public boolean onDrawMainUpView(Canvas canvas) {
        if (hidden || !hasFrame) {
            return false;
        }
        Rect bounds = new Rect(Math.round(frame.left) + upRectPadding.left, Math.round(frame.top) + upRectPadding.top,
                Math.round(frame.right) - upRectPadding.right, Math.round(frame.bottom) - upRectPadding.bottom);
        if (upRectDrawable != null) {
            upRectDrawable.setBounds(bounds);
            upRectDrawable.draw(canvas);
        } else {
            canvas.drawRect(bounds, defaultPaint);
        }
        return true;
    }

    /** How the focused view reaches its scale: at once, or animated. */
    protected abstract void scaleView(View view, float scale);

    /** The view's rect at the given scale (about its centre), in the MainUpView's coordinates. */
    protected RectF findLocationWithView(View view, float scale) {
        int[] upLocation = new int[2];
        int[] viewLocation = new int[2];
        mainUpView.getLocationInWindow(upLocation);
        view.getLocationInWindow(viewLocation);
        // the window location is that of the view as it is drawn now, i.e. with its current scale
        float centerX = viewLocation[0] - upLocation[0] + view.getWidth() * view.getScaleX() / 2f;
        float centerY = viewLocation[1] - upLocation[1] + view.getHeight() * view.getScaleY() / 2f;
        float halfWidth = view.getWidth() * scale / 2f;
        float halfHeight = view.getHeight() * scale / 2f;
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    protected View getMainUpView() {
        return mainUpView;
    }

    private void invalidate() {
        if (mainUpView != null) {
            mainUpView.invalidate();
        }
    }
}
