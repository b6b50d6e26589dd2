/*
 * An edit field that shows a clear icon as its right compound drawable only while it has focus and
 * holds text. A finger lifted inside the icon's horizontal span empties the field. Focus changes
 * and text changes both feed setClearIconVisible. A static shake animation is offered for
 * signalling bad input.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import cn.com.garvozo.c9gui.R;

/**
 *
 * 包含一个删除一键清空文本框内容的图片按钮的文本框
 */
public class NewClearWriteEditTextView extends EditText implements View.OnFocusChangeListener {
	private final String TAG = "NewClearWriteET";

	/* 删除按钮的引用 */
	private Drawable mClearDrawable;
	
	public NewClearWriteEditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public NewClearWriteEditTextView(Context context) {
		this(context, null);
		init();
	}

	public NewClearWriteEditTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
		init();
	}

	/**
	 * Bounds are set because setCompoundDrawables draws with the drawable's own bounds; without
	 * them the icon would have zero size.
	 */
	private void init() {
		// 获取删除按钮图标
		mClearDrawable =  getResources().getDrawable(R.drawable.delete_btn_bg);
		// 默认设置隐藏图标
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		// The icon starts hidden and is updated on focus change and while the text changes.
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Text set while the field lacks focus does not show the icon; onFocusChange decides it
		// when focus arrives.
		if (hasFocus()) {
			setClearIconVisible(text.length() > 0);
		}
	}
	/**
	 * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
	 * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The test runs only while the right drawable is shown, and only on ACTION_UP. With a
		// width of 400, right padding of 20 and an icon 32 wide, x must lie strictly between 348
		// and 380. The event still reaches super so normal editing behaviour continues.
		if(getCompoundDrawables()[2] != null){
			final boolean isClearBtnTouched = event.getAction() == MotionEvent.ACTION_UP
											&& (event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
											&& (event.getX() < ((getWidth() - getPaddingRight()))));
			if (isClearBtnTouched) {
				this.setText("");
			}
		}
		
		return super.onTouchEvent(event);
	}
	
	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 * 
	 * @param visible 是否显示
	 */
	public void setClearIconVisible(boolean visible) {
		// The left, top and bottom drawables are passed back unchanged, so only the right slot
		// changes.
		Drawable right = visible ? mClearDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1],
				right, getCompoundDrawables()[3]);
	}
	
	/**
	 * 当这个EditText被焦点改变时候的响应事件 有焦点的时候并且text有内容才显示删除按钮，没有焦点的时候就不显示
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			setClearIconVisible(this.getText().length() > 0);
		}else{
			setClearIconVisible(false);
		}
	}
	
	/**
	 * 输入框抖动
	 */
	public void setShakeAnimation() {
		this.startAnimation(shakeAnimation(3));
	}
	
	/**
	 * 晃动动画
	 * 
	 * @param counts
	 *            晃动次数
	 * @return 动画
	 */
	public static Animation shakeAnimation(int counts) {
		// Moves up to 10 px to the right. The CycleInterpolator repeats counts sine cycles within
		// 500 ms, so 3 gives three back-and-forth shakes.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation
				.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(500);
		return translateAnimation;
	}

	public Drawable getClearDrawable() {
		return mClearDrawable;
	}

	public void setClearDrawable(Drawable mClearDrawable) {
		// The new drawable is used from the next visibility update, drawn with whatever bounds it
		// already has.
		this.mClearDrawable = mClearDrawable;
	}
	
}
