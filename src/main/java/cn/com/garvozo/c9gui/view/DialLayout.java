/*
 * Dial pad view that inflates custom_layout_dial and turns taps on its key containers into strings
 * passed to one OnNumberClickListener. initView looks up each container by id and gives it an
 * OnButtonClickListener holding the string for that key; a click hands that string straight to the
 * registered listener. The listener must be set through setOnNumberClickListener before the first
 * tap, because the click handler calls it directly.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.garvozo.c9gui.R;

public class DialLayout extends LinearLayout {

    private OnNumberClickListener onNumberClickListener;
    private Context context;
    private LinearLayout ll0;
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;
    private LinearLayout ll4;
    private LinearLayout ll5;
    private LinearLayout ll6;
    private LinearLayout ll7;
    private LinearLayout ll8;
    private LinearLayout ll9;
    private LinearLayout llPoint;
    private LinearLayout llStar;
    private LinearLayout llStar1;

    /**
     * Only this constructor is declared, so creating the view in code needs an AttributeSet
     * argument, for which LinearLayout accepts null.
     */
    public DialLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Inflating with attachToRoot true puts the layout's views under this LinearLayout, so the
        // findViewById calls below search them.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_layout_dial, this, true);
        ll1 = (LinearLayout) findViewById(R.id.ll_1);
        ll2 = (LinearLayout) findViewById(R.id.ll_2);
        ll3 = (LinearLayout) findViewById(R.id.ll_3);
        ll4 = (LinearLayout) findViewById(R.id.ll_4);
        ll5 = (LinearLayout) findViewById(R.id.ll_5);
        ll6 = (LinearLayout) findViewById(R.id.ll_6);
        ll7 = (LinearLayout) findViewById(R.id.ll_7);
        ll8 = (LinearLayout) findViewById(R.id.ll_8);
        ll9 = (LinearLayout) findViewById(R.id.ll_9);
        llStar = (LinearLayout) findViewById(R.id.ll_star);
        llStar1 = (LinearLayout) findViewById(R.id.ll_sta1);
        ll0 = (LinearLayout) findViewById(R.id.ll_0);
        llPoint = (LinearLayout) findViewById(R.id.ll_point);

        // 初始化监听器
        ll0.setOnClickListener(new OnButtonClickListener("0"));
        ll1.setOnClickListener(new OnButtonClickListener("1"));
        ll2.setOnClickListener(new OnButtonClickListener("2"));
        ll3.setOnClickListener(new OnButtonClickListener("3"));
        ll4.setOnClickListener(new OnButtonClickListener("4"));
        ll5.setOnClickListener(new OnButtonClickListener("5"));
        ll6.setOnClickListener(new OnButtonClickListener("6"));
        ll7.setOnClickListener(new OnButtonClickListener("7"));
        ll8.setOnClickListener(new OnButtonClickListener("8"));
        ll9.setOnClickListener(new OnButtonClickListener("9"));

        // Strings are bound per id as written: ll_point sends "*", ll_star sends "." and ll_sta1
        // sends "#"; a caller comparing key strings must use these values.
        llPoint.setOnClickListener(new OnButtonClickListener("*"));
        llStar.setOnClickListener(new OnButtonClickListener("."));
        llStar1.setOnClickListener(new OnButtonClickListener("#"));
    }

    public void setOnNumberClickListener(
            OnNumberClickListener onNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener;
    }

    /**
     * 各button的点击处理
     */
    private class OnButtonClickListener implements View.OnClickListener {

        /**
         * Fixed key string for one container, set once in the constructor.
         */
        private String number;

        public OnButtonClickListener(String number) {
            super();
            this.number = number;
        }

        @Override
        public void onClick(View view) {
            // A listener left null here throws NullPointerException on the click.
            onNumberClickListener.onNumberClicked(number);
        }
    }

    public interface OnNumberClickListener {
        public abstract void onNumberClicked(String number);
    }

}
