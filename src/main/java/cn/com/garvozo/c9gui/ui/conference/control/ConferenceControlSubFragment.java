/*
 * Base for the control panel's child fragments. On attach it requires a parent fragment and
 * resolves the view models its subclasses use. On each start it hides the commit area and clears
 * the pending action. All subclasses share one static Conference request object.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.ConferenceInfoViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.CurrentConferenceIdViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.viewmodel.UserCommitViewModel;

import com.zalmezo.vilin.request.Conference;

public class ConferenceControlSubFragment<Binding extends ViewBinding> extends BaseFragment<Binding> {
    /**
     * Static, so one Conference object serves every sub fragment instance.
     */
    protected static final Conference conference = new Conference();
    /**
     * Built on the parent fragment, so view models fetched through it are scoped to the parent
     * rather than to this fragment.
     */
    protected ViewModelProvider fragmentViewModelProvider;
    protected ConferenceInfoViewModel conferenceInfoViewModel;
    protected CurrentConferenceIdViewModel currentConferenceIdViewModel;
    protected UserCommitViewModel userCommitViewModel;

    public ConferenceControlSubFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A sub fragment must be added through a parent's child fragment manager; attaching it
        // straight to an activity fails here.
        if (getParentFragment() == null) {
            throw new IllegalStateException("No parentFragment.");
        }

        fragmentViewModelProvider = new ViewModelProvider(getParentFragment());
        conferenceInfoViewModel = viewModelProvider.get(ConferenceInfoViewModel.class);
        currentConferenceIdViewModel = viewModelProvider.get(CurrentConferenceIdViewModel.class);
        userCommitViewModel = viewModelProvider.get(UserCommitViewModel.class);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();

        // Reset on every start, so a sub fragment being shown does not open with a commit area or
        // confirm action left over from the one shown before.
        userCommitViewModel.set(UserCommitViewModel.Visibility.HIDE);
        userCommitViewModel.set(UserCommitViewModel.Action.NO_OP);
    }
}
