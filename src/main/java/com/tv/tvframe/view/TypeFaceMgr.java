/*
 * Loads Typeface objects by file name from the system fonts directory and caches them in a map, so
 * each font is read once per instance. A failed load returns null and is not cached, so the next
 * call tries again.
 */
package com.tv.tvframe.view;

import android.graphics.Typeface;

import java.util.HashMap;

class TypeFaceMgr {
    HashMap<String, Typeface> mTypefaces = new HashMap<>();

    public TypeFaceMgr() {
    }

    public Typeface getTypeface(String fontName) {
        if (mTypefaces.containsKey(fontName)) {
            return mTypefaces.get(fontName);
        } else {
            Typeface typeface;
            try {
                typeface = Typeface.createFromFile("/system/fonts/" + fontName);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            mTypefaces.put(fontName, typeface);
            return typeface;
        }
    }
}
