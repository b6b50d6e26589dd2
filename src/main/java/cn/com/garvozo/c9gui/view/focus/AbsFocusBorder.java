package cn.com.garvozo.c9gui.view.focus;

/**
 * What the focus borders have in common: how the border and the focused view move together.
 */
public abstract class AbsFocusBorder {

    /** TOGETHER: the border moves and the focused view grows at the same time. */
    public enum Mode {
        TOGETHER
    }
}
