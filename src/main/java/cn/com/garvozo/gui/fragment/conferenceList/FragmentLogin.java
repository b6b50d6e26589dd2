/*
 * Shows the login form and keeps its account and password fields filled. An observer registered in
 * onAttach and the onHiddenChanged callback both call stuffMobileAndPsd. That method copies the
 * mobile and password from AccountManager's current account info, or from the "MOBILE" and
 * "PASSWORD" preferences when there is no account. Pressing the confirm button sets
 * Constants.TB_LOGIN, checks that both trimmed fields are non-empty and passes them to
 * AccountManager.login.
 */
package cn.com.garvozo.gui.fragment.conferenceList;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountInfo;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.utils.Constants;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.ZNTextView;

public class FragmentLogin extends BaseFragment {
    private ImageButton iv_control_pwd;
    private Button mBtnConfirm;
    private EditText mEtMobile;
    private EditText mEtPsd;
    private ZNTextView znt_login_con;

    public static FragmentLogin newInstance() {
        FragmentLogin fragment = new FragmentLogin();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 登录账号监听
        AccountManager.getInstance().observeAccount(this, new Observer<AccountInfo>() {
            @Override
            public void onChanged(AccountInfo accountInfo) {
                stuffMobileAndPsd();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        znt_login_con= (ZNTextView) view.findViewById(R.id.znt_login_con);
        znt_login_con.setSelected(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnConfirm = view.findViewById(R.id.bt_confirm);
        LinearLayout ll_login_background=(LinearLayout) view.findViewById(R.id.ll_login_background);
        ll_login_background.setBackgroundResource(R.mipmap.background);


        // The listener reads mEtMobile and mEtPsd, which are assigned further down; this works
        // because a click can only arrive after onViewCreated has returned.
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set on every press before validation, so it is true even when an
                // empty field stops the login.
                Constants.TB_LOGIN = true;

                // 获取数据
                String mobile = mEtMobile.getText().toString().trim();
                // Both values are trimmed, so a field holding only spaces counts as empty and gets
                // its error toast.
                String password = mEtPsd.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_contacts_inputaccount));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_contacts_inputpassword));
                    return;
                }

                AccountManager.getInstance().login(mobile, password);
            }
        });


        mEtMobile = view.findViewById(R.id.edit_text_account);
        mEtMobile.setHint(MyApp.get().getString(R.string.guide_account_hintaccount));
        mEtMobile.setFocusableInTouchMode(true);

        mEtPsd = view.findViewById(R.id.edit_text_password);
        mEtPsd.setHint(MyApp.get().getString(R.string.main_contacts_inputpassword));
        // Runs after both fields are assigned, so account or saved values appear as soon as the
        // view is built.
        stuffMobileAndPsd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on both hide and show, so the fields are refilled from the current account each
        // time visibility changes.
        stuffMobileAndPsd();
    }

    private void stuffMobileAndPsd() {
        // 填充登录输入框
        if (AccountManager.getInstance().getAccountInfo() != null) {
            // Account info takes priority; the saved preferences are used only when AccountManager
            // has no account, and a missing key shows an empty string.
            String mobile = AccountManager.getInstance().getAccountInfo().getMobile();
            String password = AccountManager.getInstance().getAccountInfo().getPassword();
            // The checks cover the observer firing before onViewCreated has assigned the fields.
            if (mEtMobile != null) {
                mEtMobile.setText(mobile);
            }
            if (mEtPsd != null) {
                mEtPsd.setText(password);
            }
        } else {
            mEtMobile.setText(Prefs.getStr("MOBILE", ""));
            mEtPsd.setText(Prefs.getStr("PASSWORD", ""));
        }
    }

    @Override
    public void initData() {
    }
}
