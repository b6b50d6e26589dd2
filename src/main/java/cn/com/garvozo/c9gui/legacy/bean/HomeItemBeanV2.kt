/*
 * Same as HomeItemBean but with an Int id instead of a drawable. Equality and hashing still depend
 * on mKey alone.
 */
package cn.com.garvozo.c9gui.legacy.bean

class HomeItemBeanV2(var mKey: String, var mVal: String, var id: Int, var pakageName: String="") {

    override fun equals(obj: Any?): Boolean {
        if (obj is HomeItemBeanV2) {
            return mKey == obj.mKey
        }
        return false
    }

    override fun hashCode(): Int {
        return mKey.hashCode()
    }

}
