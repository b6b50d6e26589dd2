/*
 * LinearLayoutManager that swallows IndexOutOfBoundsException thrown during child layout and,
 * before the normal focus search, scrolls so the item focus is moving to is laid out.
 * onInterceptFocusSearch works out the target adapter position from the focused child and the
 * direction. If that position exists but lies past the last visible item, it calls
 * scrollToPosition. It then hands the search to the superclass unchanged.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public
class ScrollControlLayoutManager extends LinearLayoutManager {


    private static final String TAG = "ScrollControlLayoutMana";

    public ScrollControlLayoutManager(Context context) {
        super(context);
    }

    public ScrollControlLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    public ScrollControlLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The exception is only printed, so a layout pass that fails partway does not propagate
        // the error to the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int cnt = getItemCount();
        int fromPos = getPosition(getFocusedChild());
        int lastVisibleItemPos = findLastVisibleItemPosition();
        // Left and up step back one, right and down step forward one; any other direction leaves
        // fromPos at the focused item.
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_UP) {
            --fromPos;
        } else if (direction == View.FOCUS_RIGHT || direction == View.FOCUS_DOWN) {
            ++fromPos;
        }

        Log.i(TAG, "onInterceptFocusSearch , fromPos = " + fromPos + " , count = " + cnt + " , lastVisibleItemPos = " + lastVisibleItemPos);
        // Scroll ahead when focus moves past the last visible item
        if (fromPos >= 0 && fromPos < cnt) {
            // Example: 20 items, focus on 7, last visible 7, FOCUS_DOWN gives 8, which is within
            // 0..19 and beyond 7, so the list scrolls to 8. Moving backward from a visible item
            // does not scroll here, since the lower position is not past the last visible one.
            if (fromPos > lastVisibleItemPos) {
                scrollToPosition(fromPos);
            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }


}
