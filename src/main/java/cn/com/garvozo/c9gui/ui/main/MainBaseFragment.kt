/*
 * Gives main-screen fragments shared D-pad handling and coroutine plumbing. The page-switching
 * view model is fetched in onAttach, so the switch listeners must not fire before attach. The
 * ifMove helpers run a callback on one direction's key-down, and the listener helpers turn a left
 * or right press on a view into a page switch.
 */
package cn.com.garvozo.c9gui.ui.main

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import cn.com.garvozo.c9gui.global.paradise.SwitchPageViewModel
import cn.com.garvozo.c9gui.ui.base.BaseFragment
import kotlinx.coroutines.CoroutineExceptionHandler

open class MainBaseFragment<T : ViewBinding> : BaseFragment<T>() {
    /**
     * Set in onAttach; reading it before then throws because it is lateinit.
     */
    protected lateinit var switchPageViewModel: SwitchPageViewModel
    protected val scope: LifecycleCoroutineScope = lifecycleScope
    /**
     * Records only the error message and stack trace; the failed coroutine still ends.
     */
    protected val exceptionHandler = CoroutineExceptionHandler { _, error ->
        log.e(error.message)
        error.printStackTrace()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        switchPageViewModel = viewModelProvider[SwitchPageViewModel::class.java]
    }

    /**
     * Only ACTION_DOWN counts, so one press runs the action once and not again on key-up, while a
     * held key's repeated key-downs run it each time.
     */
    protected fun ifMoveRight(event: KeyEvent, action: () -> Unit) {
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
            action.invoke()
        }
    }

    protected fun ifMoveLeft(event: KeyEvent, action: () -> Unit) {
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
            action.invoke()
        }
    }

    protected fun ifMoveUp(event: KeyEvent, action: () -> Unit) {
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_DOWN) {
            action.invoke()
        }
    }

    protected fun ifMoveDown(event: KeyEvent, action: () -> Unit) {
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
            action.invoke()
        }
    }


    protected fun addSwitchLeftFragmentListener(view: View) {
        // A view keeps one key listener, so calling this and addSwitchRightFragmentListener on the
        // same view leaves only the later one active.
        view.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
                switchPageViewModel.switchLeft()
                true
            } else {
                // Returning false leaves other keys, and left key-up, to normal focus handling.
                false
            }
        }
    }

    protected fun addSwitchRightFragmentListener(view: View) {
        view.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                switchPageViewModel.switchRight()
                true
            } else {
                false
            }
        }
    }


}
