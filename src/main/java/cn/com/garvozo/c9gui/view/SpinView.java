/*
 * A stepper control with a label, a value text, and decrease and increase buttons that move the
 * value by a step, wrapping from one end of the range to the other. setTextViewText must be called
 * before either button is clicked, since onClick parses step, min and max from the strings it
 * stores and strips sign from the shown value. After each click the new number goes to
 * OnNumberChangeListener, and then OnAmountChangeListener is told that the value changed.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

public class SpinView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "SpinView";
    private View btnIncrease;
    private View btnDecrease;
    private TextView etAmount;
    private TextView tv_show_info;

    private String min;
    private String max;
    private String step;
    private OnNumberChangeListener mOnNumberChangeListener;
    // 值变化监听
    private OnAmountChangeListener mListener;
    private String sign;
    private String labelText;
    private String keyText;

    public SpinView(Context context) {
        this(context, null);
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // layoutId() runs inside this constructor, before a subclass's own fields are set, so an
        // override must not read them.
        LayoutInflater.from(context).inflate(layoutId(), this);
        tv_show_info = (TextView) findViewById(R.id.tv_show_info);
        etAmount = (TextView) findViewById(R.id.etAmount);
        // Buttons in the older layouts, image buttons in the V3 one (view_amount_layout_v3).
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);

        // LEFT on the increase button sends focus to the decrease button; the key's action is not
        // checked, so both its down and up events are consumed.
        btnIncrease.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    btnDecrease.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The layout the constructor inflates; subclasses name their own, with the same ids.
     */
    protected int layoutId() {
        return R.layout.view_amount;
    }

    public void setTextColor(int color){
        tv_show_info.setTextColor(color);
    }


    /**
     * minText fills the label, and minNumber plus sign fills the value; step, max and min must be
     * integer strings, since onClick parses them on every click without catching a failure.
     */
    public void setTextViewText(String minText, String minNumber,String step, String max, String min, String sign) {
        Log.d(TAG, minText +">>>>>>>>>>>>>"+minNumber+">>>>");
        tv_show_info.setText(minText);
        etAmount.setText(minNumber+sign);
        this.step = step;
        this.max = max;
        this.min = min;
        this.sign = sign;
    }

    /**
     * Stored only; nothing in this class displays it.
     */
    public void setL(String labelText){
        this.labelText=labelText;
    }

    public void setK(String keyText){
        this.keyText=keyText;
    }

    /**
     * Writes the value as given, without adding sign; onClick later parses whatever is shown.
     */
    public void setText(String etAmount){
        this.etAmount.setText(etAmount);
    }

    public void setInfo(String info){
        this.tv_show_info.setText(info);
    }

    public void setText(String info,String etAmount){
        this.tv_show_info.setText(info);
        this.etAmount.setText(etAmount);
    }

    public void getSpinFocus(){
        btnDecrease.requestFocus();
    }

    public String getL(){
        return labelText;
    }

    public String getK(){
        return keyText;
    }

    public String getText(){
        return etAmount.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int current = 0;
        try {
            // sign is treated as a regular expression, not literal text: "12%" with sign "%" gives
            // 12. If what remains is not an integer, current stays 0.
            current = Integer.parseInt(etAmount.getText().toString().replaceAll(sign, ""));
        }catch (NumberFormatException e){
            Log.e(TAG, "onClick: "+e );
        }
        switch (v.getId()) {
            case R.id.btnDecrease:
                // Going below min wraps to max: with min 0, max 10 and step 5, a value of 5
                // becomes 0 and 0 becomes 10.
                if ((current - Integer.parseInt(step)) >= Integer.parseInt(min)) {
                    current = current - Integer.parseInt(step);
                    etAmount.setText(current+sign);
                } else {
                    current = Integer.parseInt(max);
                    etAmount.setText(max+sign);
                }
                break;
            // Going above max wraps to min. With the values above 5 becomes 10, and 7 or 10
            // becomes 0.
            case R.id.btnIncrease:
                if ((current + Integer.parseInt(step)) <= Integer.parseInt(max)) {
                    current = current + Integer.parseInt(step);
                    etAmount.setText(current+sign);
                } else {
                    current = Integer.parseInt(min);
                    etAmount.setText(min+sign);
                }
                break;
        }
        // current holds the new value, or the unchanged parsed value for any other view id.
        if (mOnNumberChangeListener != null){
            mOnNumberChangeListener.onCurrentNumber(current);
        }
        etAmount.clearFocus();
        // Fires after the number listener and carries no value; the value with sign is available
        // from getText().
        if (mListener != null) {
            mListener.onAmountChange();
        }
    }

    public void setOnAmountChangeListener(
            OnAmountChangeListener l) {
        mListener = l;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.mOnNumberChangeListener = onNumberChangeListener;
    }

    public interface OnNumberChangeListener{
        void onCurrentNumber(int number);
    }

    public interface OnAmountChangeListener {
        public void onAmountChange();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    }
}
