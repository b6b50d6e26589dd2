package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the divider of the SwipeRecyclerView library (the served version is built on the
 * old support RecyclerView, which cannot run beside AndroidX): only what the app calls,
 * {@code new DefaultItemDecoration(color, width, height)}. Each row gets a line of the given colour
 * below it, height pixels high and width pixels wide (-1: the row's width).
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final int width;
    private final int height;
    private final Paint paint = new Paint();

    public DefaultItemDecoration(int color, int width, int height) {
        this.width = width;
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int right = width < 0 ? child.getRight() : child.getLeft() + width;
            canvas.drawRect(child.getLeft(), child.getBottom(), right, child.getBottom() + height, paint);
        }
    }
}
