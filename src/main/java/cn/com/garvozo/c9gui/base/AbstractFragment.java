package cn.com.garvozo.c9gui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: a fragment gives its layout by {@link #LayoutInflater()} (its views bound
 * by ButterKnife) or builds its view in {@link #initView(LayoutInflater)}; then its texts are set,
 * its data asked for and its listeners set.
 */
public abstract class AbstractFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater);
        setTranslation();
        initData();
        initListener();
        return view;
    }

    /** The layout of the fragment. */
    protected int LayoutInflater() {
        return 0;
    }

    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutInflater(), null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void setTranslation();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
