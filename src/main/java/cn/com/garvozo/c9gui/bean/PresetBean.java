package cn.com.garvozo.c9gui.bean;

import android.graphics.Bitmap;

/**
 * A camera preset position: its number, whether it is picked, and its snapshot.
 */
public class PresetBean {

    private int index;
    private boolean select;
    private Bitmap presetBitmap;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Bitmap getPresetBitmap() {
        return presetBitmap;
    }

    public void setPresetBitmap(Bitmap presetBitmap) {
        this.presetBitmap = presetBitmap;
    }
}
