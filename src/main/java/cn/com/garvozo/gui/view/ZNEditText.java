/*
 * EditText subclass, built on the c9gui ZNEditText. It limits input to three characters unless the
 * layout sets editState to true, and it passes every selection change to an optional listener.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.com.garvozo.gui.R;

public class ZNEditText extends cn.com.garvozo.c9gui.view.ZNEditText {

    private OnChangedListener mOnChangedListener;


    public ZNEditText(Context context){
        this(context, null);
    }
    public ZNEditText(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }
    public ZNEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom_edit_text);
        // editState defaults to false, so a view without the attribute gets the three-character
        // limit.
        boolean edit = typedArray.getBoolean(R.styleable.custom_edit_text_editState, false);
            if (!edit) {
                // setFilters replaces every filter already on the view, including a maxLength
                // filter from XML applied by the superclass constructor.
                setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(3)//限制输入长度
                });
            }

        if (isInEditMode()) {
            //布局编辑器
        }
        //用完记得回收
        typedArray.recycle();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Start and end are passed on as the framework gives them; they are equal when there is
        // only a cursor and no selection.
        if (mOnChangedListener != null) {
            mOnChangedListener.getCurrentPosition(selStart, selEnd);
        }
    }

    /**
     * Only one listener is kept; a new call replaces it, and null stops the callbacks.
     */
    public void setOnChangeListener(OnChangedListener onChangedListener) {
        this.mOnChangedListener = onChangedListener;
    }

    /**
     * @descrip:当选区改变时，回调输入框的 start  end
     */
    public interface OnChangedListener{
        void getCurrentPosition(int selStart, int selEnd);
    }
}
