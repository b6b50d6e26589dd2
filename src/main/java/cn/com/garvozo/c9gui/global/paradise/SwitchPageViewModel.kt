/*
 * Publishes page-navigation state as LiveData: a one-shot fragment switch, the contact panel's
 * display mode and a back flag.
 */
package cn.com.garvozo.c9gui.global.paradise

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmezo.utility.Logger

class SwitchPageViewModel : ViewModel() {
    private val log = Logger.get(this)

    enum class Action {
        RIGHT, LEFT, IDLE
    }

    enum class Fragment {
        CONTACT, CREATE_CONFERENCE, IDLE
    }

    enum class ContactDisplayState {
        CONTACT, SELECTED
    }

    private val _action = MutableLiveData(Action.IDLE)
    private val _fragment = MutableLiveData(Fragment.IDLE)
    /**
     * Has no initial value, so its value is null until one of the state switches runs.
     */
    private val _contactDisplayStatus = MutableLiveData<ContactDisplayState>()
    val contactBackStatus = MutableLiveData(false)
    val action: LiveData<Action> get() = _action
    val fragment: LiveData<Fragment> get() = _fragment
    val contactDisplayStatus: LiveData<ContactDisplayState> get() = _contactDisplayStatus

    fun switchLeft() {
        log.d("switchLeft")
    }

    fun switchRight() {
        log.d("switchRight")
    }

    /**
     * setValue notifies active observers synchronously, so they see CONTACT and then IDLE. An
     * observer that becomes active later gets only IDLE, which makes this a one-shot event.
     */
    fun switchToContact() {
        log.d("switchToContact")
        _fragment.value = Fragment.CONTACT
        _fragment.value = Fragment.IDLE
    }

    /**
     * Works like switchToContact, emitting CREATE_CONFERENCE before returning to IDLE.
     */
    fun switchToCreateConference() {
        log.d("switchToCreateConference")
        _fragment.value = Fragment.CREATE_CONFERENCE
        _fragment.value = Fragment.IDLE
    }

    fun switchToContactState() {
        log.d("switchToContactState")
        _contactDisplayStatus.value = ContactDisplayState.CONTACT
    }

    fun switchToSelectedState() {
        log.d("switchToSelectedState")
        _contactDisplayStatus.value = ContactDisplayState.SELECTED
    }
}
