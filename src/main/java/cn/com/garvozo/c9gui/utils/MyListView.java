/*
 * A ListView that remembers a position given through itemSel and selects that row again each time
 * the list gains focus.
 */
package cn.com.garvozo.c9gui.utils;

import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

    public MyListView(android.content.Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stays 0 until itemSel is called, so the first time the list gains focus it selects the first
     * row.
     */
    int selectedPosition;

    public MyListView(android.content.Context context) {
        super(context);
    }

    public MyListView(android.content.Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void itemSel(int position){
        this.selectedPosition=position;
    }
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // The selection is restored only when focus is gained; losing focus leaves the selection
        // as it is.
        if(gainFocus==true){
            this.setSelection(selectedPosition);
        }
    }
}
