/*
 * Holds a confirm/cancel prompt's visibility and the user's action as observable values that start
 * unset, plus a flag that asks the view to focus the confirm button.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UserCommitViewModel extends ViewModel {
    public enum Action {
        NO_OP, CONFIRM, CANCEL
    }
    public enum Visibility {
        HIDE, SHOW
    }

    public final MutableLiveData<Visibility> visibility = new MutableLiveData<>();
    public final MutableLiveData<Action> action = new MutableLiveData<>();
    public final MutableLiveData<Boolean> focusConfirm = new MutableLiveData<>(false);

    /**
     * The setters are overloaded by argument type, and both use setValue, so they must be called
     * on the main thread.
     */
    public void set(Action action) {
        this.action.setValue(action);
    }

    public void set(Visibility visibility) {
        this.visibility.setValue(visibility);
    }

    public Action getAction() {
        return action.getValue();
    }

    public Visibility getVisibility() {
        return visibility.getValue();
    }

    public void focusConfirmButton() {
        focusConfirm.postValue(true);
    }
}
