package cn.com.garvozo.gui.base;

/**
 * The gui screens' base: AbstractActivity's frame (title bar, status, events and dialogs) with the
 * screen's layout from onLayoutView. The other hooks do nothing unless a screen fills them in.
 */
public abstract class BaseActivity extends AbstractActivity {

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initTranslation() {
    }

    @Override
    protected void onReceiveMsg(String msg) {
    }
}
