/*
 * Holds which conference panel to show, starting at IDLE. The two switch methods move it to INFO
 * or LIST through setValue, which LiveData allows only on the main thread.
 */
package cn.com.garvozo.c9gui.global.paradise

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmezo.utility.Logger

class SwitchConferenceListViewModel : ViewModel() {
    val log = Logger.get(this)

    enum class Type {
        INFO, LIST, IDLE
    }

    private val _type = MutableLiveData(Type.IDLE)
    val type: LiveData<Type> get() = _type
    fun switchConferenceInfo() {
        log.i("switchConferenceInfo")
        _type.value = Type.INFO
    }

    fun switchConferenceList() {
        log.i("switchConferenceList")
        _type.value = Type.LIST
    }
}
