/*
 * Adjusts how far this horizontal scroll view moves to bring a rectangle of its content into view.
 * It keeps a margin the size of the fading_edge dimension between the rectangle and the viewport
 * edge. At the very start or end of the content the rectangle may sit flush instead. The three
 * constructors chain to the three-argument one.
 */
package com.tv.tvframe.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.tv.tvframe.R;

public class SmoothHorizontalScrollView extends HorizontalScrollView {
    final String TAG = "SmoothHorizontalScrollView";

    public SmoothHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SmoothHorizontalScrollView(Context context) {
        this(context, null);
    }

    public SmoothHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Keeps a fading-edge margin around the focused rect when scrolling it into view
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        int scrollDelta = 0;
        int childCount = getChildCount();

        // With no child there is no content width to measure, and getChildAt(0) below would return
        // null.
        if(childCount == 0){
            return 0;
        }

        int listViewWidth = getWidth();

        // The visible window in content coordinates runs from scrollX to scrollX plus the view
        // width.
        int childRectLeft = getScrollX();
        int childRectRight = childRectLeft + listViewWidth;

        int fadingBorder = getResources().getDimensionPixelSize(R.dimen.fading_edge);

        // The left margin applies only when the rectangle does not start at the content's left
        // edge, so the first item can sit flush.
        if(rect.left > 0){
            childRectLeft += fadingBorder;
        }

        // Likewise, no right margin when the rectangle ends at the content's right edge.
        if(rect.right < getChildAt(0).getWidth()){
            childRectRight -= fadingBorder;
        }

        // Example: width 1000, scrollX 0, margin 50 gives a window of 50..950. A rectangle at
        // 900..1100 yields a delta of 1100-950=150, capped by the child's right minus 950.
        if (rect.right > childRectRight && rect.left > childRectLeft) {
            // A rectangle wider than the viewport is aligned by its left edge instead of its
            // right.
            scrollDelta += rect.width() > listViewWidth ? rect.left - childRectLeft
                    : rect.right - childRectRight;
            // don't scroll past the right edge of the content
            scrollDelta = Math.min(scrollDelta, getChildAt(0).getRight()
                    - childRectRight);
        } else if (rect.left < childRectLeft && rect.right < childRectRight) {
            // Mirror case for scrolling left, giving a negative delta.
            scrollDelta -= rect.width() > listViewWidth ? childRectRight - rect.right
                    : childRectLeft - rect.left;
            // The cap at minus scrollX keeps the result from scrolling before position 0.
            scrollDelta = Math.max(scrollDelta, -getScrollX());
        }

        return scrollDelta;
    }
}
