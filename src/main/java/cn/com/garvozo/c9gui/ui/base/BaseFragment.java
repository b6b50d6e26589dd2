/*
 * Base fragment that inflates a ViewBinding type named by its subclass and shares view models with
 * its host activity. onAttach builds an activity-scoped ViewModelProvider, so fragments in the
 * same activity receive the same ViewModel instances. onCreateView inflates the binding and
 * returns its root. onDestroyView nulls the binding, so it must not be used after the view is
 * gone.
 */
package cn.com.garvozo.c9gui.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.utility.ViewBindingUtility;

import com.zalmezo.utility.Logger;

import java.lang.reflect.ParameterizedType;

public class BaseFragment<Binding extends ViewBinding> extends Fragment {

    public final Logger log = Logger.get(this);
    protected Binding binding;
    protected ViewModelProvider viewModelProvider;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireActivity cannot fail here, because the fragment is already attached when onAttach
        // runs.
        this.viewModelProvider = new ViewModelProvider(this.requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = createViewBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private Binding createViewBinding(LayoutInflater inflater) {
        ParameterizedType parameterizedType = null;
        // The cast works when the class directly extends BaseFragment<X>. For example, if B
        // extends A and A extends BaseFragment<FooBinding>, B's superclass is a plain Class, so
        // the cast throws and the catch reads A's generic superclass instead. Only this one extra
        // level is searched.
        try {
            parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        } catch (Exception e) {
            parameterizedType = (ParameterizedType) getClass().getSuperclass().getGenericSuperclass();
        }
        if (parameterizedType == null) {
            throw new IllegalStateException("No ViewBinding type parameter passed");
        }
        // Index 0 is the Binding argument. The cast to Class<Binding> is unchecked.
        return ViewBindingUtility.createViewBinding(inflater, (Class<Binding>) parameterizedType.getActualTypeArguments()[0]);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so any later access sees null instead of a view that
        // no longer exists.
        binding = null;
        super.onDestroyView();
    }
}
