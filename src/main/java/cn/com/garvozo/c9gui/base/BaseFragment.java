/*
 * Fragment base that manages one loading dialog per fragment and gives empty defaults for the
 * data, listener and translation setup hooks.
 */
package cn.com.garvozo.c9gui.base;

import android.content.Context;

import cn.com.garvozo.c9gui.ui.dialog.SubmitLoadingDialog;

/**
 * @Description: fragment基类
 */
public abstract class BaseFragment extends AbstractFragment {
    /**
     * Holds the single loading dialog. showDialog replaces it on each call.
     */
    protected SubmitLoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    protected void showDialog(String msg) {
        // Nothing is shown while the host activity is finishing or destroyed, since its window can
        // no longer host a dialog.
        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }

        // Any visible dialog is dismissed before being replaced, so an earlier one cannot linger
        // behind the new one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        this.loadingDialog = null;

        loadingDialog = new SubmitLoadingDialog(getActivity(), msg);
        // An outside tap cannot close it; only dismissDialog or a new showDialog call does.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    protected void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setTranslation() {

    }
}
