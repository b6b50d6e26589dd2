/*
 * Sends a one-shot request to focus conference creation, then drops back to IDLE.
 */
package cn.com.garvozo.c9gui.global.paradise

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContactFocusViewModel: ViewModel() {

    enum class Action {
        FOCUS_CREATE_CONFERENCE, IDLE
    }

    private val _action = MutableLiveData<Action>(Action.IDLE)
    val action: LiveData<Action> get() = _action

    fun focusCreateConference() {
        _action.value = Action.FOCUS_CREATE_CONFERENCE
        // Active observers receive both values in turn, while observers that attach later see only
        // IDLE.
        _action.value = Action.IDLE
    }
}
