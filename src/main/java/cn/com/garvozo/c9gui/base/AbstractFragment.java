package cn.com.garvozo.c9gui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.garvozo.c9gui.other.Event;
import cn.com.garvozo.c9gui.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the fragments: a fragment gives its layout by {@link #LayoutInflater()} (its views bound
 * by ButterKnife) or builds its view in {@link #initView(LayoutInflater)} or in its own
 * onCreateView; once the view exists, its texts are set, its data asked for and its listeners set.
 * A fragment that returns true from {@link #isRegisterEventBus()} gets the EventBus events in
 * {@link #receiveEvent(Event)} while its view exists.
 */
public abstract class AbstractFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();
    private Unbinder unbinder;
    /** The activity the fragment is attached to. */
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        return view;
    }

    /** Also where a fragment that builds its view in its own onCreateView gets its data asked for. */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTranslation();
        initData();
        initListener();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /** An EventBus event, on the main thread. */
    protected void receiveEvent(Event event) {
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
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
