/*
 * Keeps the selected participants behind LiveData, keyed by user id, so screens can observe them.
 * Every mutator changes the held HashMap in place. It then posts the map's size to count and
 * re-posts the same map so observers are notified.
 */
package cn.com.garvozo.c9gui.global.paradise

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserData
import com.zalmezo.utility.Logger

class SelectedParticipantViewModel : ViewModel() {
    val log = Logger.get(this)
    val selectedDataChange = MutableLiveData(false)

    private val _map = MutableLiveData(hashMapOf<String, GenericUserData>())
    private val _count = MutableLiveData(0)

    val map: LiveData<HashMap<String, GenericUserData>> get() = _map
    val count: LiveData<Int> get() = _count

    /**
     * The map starts as an empty HashMap and no code here replaces it, so the !! reads hold.
     */
    fun hasSelected(): Boolean = _map.value!!.isNotEmpty()

    operator fun contains(userData: GenericUserData): Boolean {
        return _map.value!!.containsKey(userData.id)
    }

    /**
     * Returns a copy of the current values, which later changes to the selection don't alter.
     */
    val list: List<GenericUserData>
        get() = _map.value!!.values.toList()

    fun add(userData: GenericUserData) {
        log.d("add", ", id: ", userData.id)
        // An id that is already present is overwritten, so count stays the same.
        _map.value!![userData.id] = userData
        _count.postValue(_map.value!!.size)
        _map.postValue(_map.value)
    }

    fun remove(id: String) {
        log.d("remote", ", id: ", id)
        _map.value!!.remove(id)
        _count.postValue(_map.value!!.size)
        _map.postValue(_map.value)
    }

    fun remove(idList: List<String>) {
        // Only the bulk removals set this, and nothing here resets it to false.
        selectedDataChange.postValue(true)
        log.d("remote", ", id: ", idList)
        val map = _map.value!!
        idList.forEach { id ->
            map.remove(id)
        }
        _count.postValue(map.size)
        _map.postValue(_map.value)
    }

    fun removeAll() {
        selectedDataChange.postValue(true)
        log.d("removeAll")
        _map.value!!.clear()
        _count.postValue(_map.value!!.size)
        _map.postValue(_map.value)
    }
}
