package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that fades out and in again, over and over, while it is shown.
 */
public class FadeOutAndFadeInTextView extends AppCompatTextView {

    public FadeOutAndFadeInTextView(Context context) {
        super(context);
    }

    public FadeOutAndFadeInTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeOutAndFadeInTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AlphaAnimation fade = new AlphaAnimation(1f, 0.2f);
        fade.setDuration(800);
        fade.setRepeatMode(Animation.REVERSE);
        fade.setRepeatCount(Animation.INFINITE);
        startAnimation(fade);
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
