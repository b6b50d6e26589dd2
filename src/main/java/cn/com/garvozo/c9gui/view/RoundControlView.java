package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round remote-control pad: its centre and its four arrows, each reported to a listener.
 */
public class RoundControlView extends View {

    public RoundControlView(Context context) {
        super(context);
    }

    public RoundControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRemoteControllerClickListener {
        void centerOkClick();

        void topClick();

        void rightClick();

        void bottomClick();

        void leftClick();
    }
}
