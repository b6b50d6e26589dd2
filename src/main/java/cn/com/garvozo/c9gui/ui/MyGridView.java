/*
 * A GridView that always measures itself against a very large AT_MOST height. It therefore reports
 * the full height of all its rows instead of scrolling within a bounded height, which lets it sit
 * inside another scrolling container.
 */
package cn.com.garvozo.c9gui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 描述:
 * 1.创建了一个继承于GridView的自定义GridView类
 * 2.覆写该类的onMeasure()
 * 3. 进行模式转换（将高度转换成具有最大2^29 -1 = 536870911的AT_MOST模式）
 * 4. 最终回调父类的onMeasure() 生成自定义GridView
 */
public class MyGridView extends GridView {

    /*
     * 自定义GridView构造器
     */
    public MyGridView(Context context) {
        super(context);
    }

    /*
     * 自定义GridView构造器
     */
    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * 自定义GridView构造器
     */
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * 覆写onMeasure方法
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 将高度测量模式 转换成具有最大2^29 -1 = 536870911 的AT_MOST模式
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(536870911,
                MeasureSpec.AT_MOST);
        // Any height limit from the parent is dropped at this point, so only the width spec
        // constrains the layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
