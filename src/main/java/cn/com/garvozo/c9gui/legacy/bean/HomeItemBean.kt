/*
 * Holds a home item's key, value, drawable and package name. Equality and hashing use only mKey,
 * so items with the same key are duplicates in sets.
 */
package cn.com.garvozo.c9gui.legacy.bean

import android.graphics.drawable.Drawable

class HomeItemBean(var mKey: String, var mVal: String, var mDrawable: Drawable, var pakageName: String="") {

    override fun equals(obj: Any?): Boolean {
        if (obj is HomeItemBean) {
            return mKey == obj.mKey
        }
        return false
    }

    override fun hashCode(): Int {
        return mKey.hashCode()
    }

}
