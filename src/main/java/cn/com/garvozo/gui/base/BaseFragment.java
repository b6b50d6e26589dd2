package cn.com.garvozo.gui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.gui.MyApp;

/**
 * The gui fragments' base: initView builds the view, initData runs once the host activity is
 * created, and mActivity is the host. View models come from the application-wide store, as in the
 * activities.
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    protected final ViewModelProvider viewModelProvider = new ViewModelProvider(MyApp.getInstance());

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return initView(inflater);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected <T extends View> T $(View view, int id) {
        return view.findViewById(id);
    }

    public abstract View initView(LayoutInflater inflater);

    public abstract void initData();
}
