package cn.com.garvozo.c9gui.view.focus;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The border drawn around the view that has the focus on a TV screen: a coloured, rounded outline
 * with a soft shadow, the focused view grown by the scale its {@link Options} give.
 */
public class FocusBorder extends AbsFocusBorder {

    private final Activity activity;
    private final float borderWidth;
    private final int borderColor;
    private final float shadowWidth;
    private final int shadowColor;
    private final int padding;
    private final long animDuration;
    private View focused;
    private GradientDrawable border;
    private GradientDrawable shadow;

    private FocusBorder(Activity activity, Builder builder) {
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        this.borderWidth = TypedValue.applyDimension(builder.borderUnit, builder.borderWidth, activity.getResources().getDisplayMetrics());
        this.shadowWidth = TypedValue.applyDimension(builder.shadowUnit, builder.shadowWidth, activity.getResources().getDisplayMetrics());
        this.borderColor = builder.borderColor;
        this.shadowColor = builder.shadowColor;
        this.padding = (int) (builder.padding * density);
        this.animDuration = builder.animDuration;
    }

    /** Asks the callback, at each change of focus in the activity, how to show the newly focused view. */
    public void boundGlobalFocusListener(final OnFocusCallback callback) {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(
                new ViewTreeObserver.OnGlobalFocusChangeListener() {
                    @Override
                    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                        Options options = callback.onFocus(oldFocus, newFocus);
                        if (options != null) {
                            onFocus(newFocus, options);
                        }
                    }
                });
    }

    public void setVisible(boolean visible) {
        if (!visible) {
            clear();
        }
    }

    private void onFocus(View view, Options options) {
        clear();
        focused = view;
        view.animate().scaleX(options.scaleX).scaleY(options.scaleY).setDuration(animDuration).start();
        Rect bounds = new Rect(-padding, -padding, view.getWidth() + padding, view.getHeight() + padding);
        shadow = outline(shadowColor, shadowWidth, options.roundRadius, bounds, (int) shadowWidth);
        border = outline(borderColor, borderWidth, options.roundRadius, bounds, 0);
        view.getOverlay().add(shadow);
        view.getOverlay().add(border);
    }

    private static GradientDrawable outline(int color, float width, float radius, Rect bounds, int outset) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius + outset);
        drawable.setStroke((int) width, color);
        drawable.setBounds(bounds.left - outset, bounds.top - outset, bounds.right + outset, bounds.bottom + outset);
        return drawable;
    }

    private void clear() {
        if (focused == null) {
            return;
        }
        focused.getOverlay().remove(shadow);
        focused.getOverlay().remove(border);
        focused.animate().scaleX(1f).scaleY(1f).setDuration(animDuration).start();
        focused = null;
    }

    public interface OnFocusCallback {
        /** How to show newFocus, or null to show no border. */
        Options onFocus(View oldFocus, View newFocus);
    }

    /** How a focused view is shown: its scale and the corner radius of its border. */
    public static class Options {
        final float scaleX;
        final float scaleY;
        final float roundRadius;

        Options(float scaleX, float scaleY, float roundRadius) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.roundRadius = roundRadius;
        }
    }

    public static class OptionsFactory {
        public static Options get(float scaleX, float scaleY, float roundRadius) {
            return new Options(scaleX, scaleY, roundRadius);
        }
    }

    public static class Builder {
        private int shadowUnit = TypedValue.COMPLEX_UNIT_DIP;
        private float shadowWidth;
        private int shadowColor;
        private int borderUnit = TypedValue.COMPLEX_UNIT_DIP;
        private float borderWidth;
        private int borderColor;
        private int padding;
        private long animDuration;

        /** A border in colours (the only kind there is). */
        public Builder asColor() {
            return this;
        }

        public Builder shadowWidth(int unit, float width) {
            this.shadowUnit = unit;
            this.shadowWidth = width;
            return this;
        }

        public Builder shadowColor(int color) {
            this.shadowColor = color;
            return this;
        }

        public Builder borderWidth(int unit, float width) {
            this.borderUnit = unit;
            this.borderWidth = width;
            return this;
        }

        public Builder borderColor(int color) {
            this.borderColor = color;
            return this;
        }

        /** The space between the view and its border, in dp. */
        public Builder padding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder animDuration(long duration) {
            this.animDuration = duration;
            return this;
        }

        /** No shimmer runs over the border: shimmerColor and shimmerDuration are then unused. */
        public Builder noShimmer() {
            return this;
        }

        public Builder shimmerColor(int color) {
            return this;
        }

        public Builder shimmerDuration(long duration) {
            return this;
        }

        /** The border does not pulse: breathingDuration is then unused. */
        public Builder noBreathing() {
            return this;
        }

        public Builder breathingDuration(long duration) {
            return this;
        }

        public Builder animMode(Mode mode) {
            return this;
        }

        public FocusBorder build(Activity activity) {
            return new FocusBorder(activity, this);
        }
    }
}
