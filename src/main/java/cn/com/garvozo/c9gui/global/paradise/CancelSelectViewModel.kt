/*
 * Tracks a set of selected string ids and exposes it read-only through cancelSet. Adding an
 * existing id or removing an absent one leaves the set unchanged. The cancelSelectChange flag
 * starts false, and no method here updates it.
 */
package cn.com.garvozo.c9gui.global.paradise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmezo.utility.Logger

class CancelSelectViewModel : ViewModel() {
    val log = Logger.get(this)
    private val mutableCancelSet = HashSet<String>()

    val cancelSet: Set<String>
        get() = mutableCancelSet

    val cancelSelectChange = MutableLiveData<Boolean>(false)

    fun add(id: String) {
        log.d("add", ", id: ", id)
        mutableCancelSet.add(id)
    }

    fun remove(id: String) {
        log.d("remove", ", id: ", id)
        mutableCancelSet.remove(id)
    }

    fun removeAll() {
        log.d("removeAll")
        mutableCancelSet.clear()
    }

    fun contains(id: String) = mutableCancelSet.contains(id)
}
