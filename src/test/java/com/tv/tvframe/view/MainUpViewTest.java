package com.tv.tvframe.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import cn.com.garvozo.c9gui.R;

import com.tv.tvframe.bridge.NoAnimationBridge;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The focus frame over a grid, inflated from a screen's layout, following the D-pad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainUpViewTest {

    @Test
    public void frameAndScaleFollowTheSelectedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_layout_control);
        GridViewTV grid = activity.findViewById(R.id.gridView);
        MainUpView upView = activity.findViewById(R.id.mainUpView1);
        NoAnimationBridge bridge = new NoAnimationBridge();
        upView.setEffectBridge(bridge);
        bridge.setTranDurAnimTime(0);
        upView.setDrawUpRectPadding(new Rect(0, 5, 0, 5));

        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c", "d", "e")));
        View[] old = new View[1];
        // as the screens do: the selected item is framed and enlarged, the one before it shrinks back
        grid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                upView.setFocusView(view, old[0], 1.1f);
                old[0] = view;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        grid.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        grid.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, grid.getSelectedItemPosition());
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        assertSame(second, old[0]);
        assertEquals(1.1f, second.getScaleX(), 0.001f);
        assertEquals(1.0f, first.getScaleX(), 0.001f);

        // the frame encloses the enlarged item, centred on it
        int[] up = new int[2];
        int[] item = new int[2];
        upView.getLocationInWindow(up);
        second.getLocationInWindow(item);
        RectF frame = bridge.getFrameRect();
        assertTrue(second.getWidth() > 0);
        assertEquals(second.getWidth() * 1.1f, frame.width(), 0.5f);
        assertEquals(item[0] - up[0] + second.getWidth() * 1.1f / 2, frame.centerX(), 0.5f);

        // the selected item is drawn last, over its neighbours
        assertEquals(1, grid.getChildDrawingOrder(grid.getChildCount(), grid.getChildCount() - 1));

        // hidden, the frame is not drawn
        bridge.setVisibleWidget(true);
        assertFalse(bridge.onDrawMainUpView(new android.graphics.Canvas()));
        bridge.setVisibleWidget(false);
        assertTrue(bridge.onDrawMainUpView(new android.graphics.Canvas()));
    }
}
