/*
 * An EditText that limits input to three characters unless the editState attribute is true, and
 * passes every selection change to an optional listener.
 */
package cn.com.garvozo.c9gui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.com.garvozo.c9gui.R;

/**
 * 自定义输入框
 */

public class ZNEditText extends EditText {

    private OnChangedListener mOnChangedListener; //选择位置改变的回调监听器

    private static Typeface mTypeface;

    public ZNEditText(Context context) {
        this(context, null);
    }

    public ZNEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ResourceAsColor")
    public ZNEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.custom_edit_text);
        // When editState is absent or false, input is limited to 3 characters. setFilters
        // replaces any filters already set, including an XML maxLength.
        boolean isMemo = ta.getBoolean(R.styleable.custom_edit_text_editState, false);
        if (!isMemo) {
            this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }
        isInEditMode();
        ta.recycle();
    }

    /**
     * 选择位置改变时通知监听器
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // The listener is null until setOnChangeListener is called, which also covers selection
        // changes made while the view is still being built.
        if (mOnChangedListener != null) {
            mOnChangedListener.getCurrentPosition(selStart, selEnd);
        }
    }

    /**
     * Holds a single listener: a new call replaces the old one, and null stops notifications.
     */
    public void setOnChangeListener(OnChangedListener onChangedListener) {
        this.mOnChangedListener = onChangedListener;
    }

    /**
     * ZNEditText的选择位置变化监听接口
     */
    public interface OnChangedListener {
        /**
         * Receives selStart and selEnd unchanged; for a plain caret they are equal, for example
         * (3, 3).
         */
        void getCurrentPosition(int start, int end);
    }
}
