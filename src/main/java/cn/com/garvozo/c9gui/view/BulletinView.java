package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The value box of the stepper layouts (view_amount, view_amount_layout, view_spin_layout):
 * SpinView shows its current value in it as text.
 */
public class BulletinView extends AppCompatTextView {

    public BulletinView(Context context) {
        super(context);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
