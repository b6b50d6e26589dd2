/*
 * Shows each account's registration status and lets the user pick one row and open the account
 * editor for that account's type. onCreate asks the shared RegisterStatusViewModel to fetch. Its
 * observer copies every entry into AccountStatusBean rows and rebuilds the RecyclerView adapter.
 * The adapter's icon-click listener stores the picked row's type in mAccType, which the confirm
 * button later reads. The activity also registers with AsyncMessageDispatcher, so a status event
 * for the CloudVideo, SIP or GK service triggers a fresh fetch while the screen is open.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.SettingsRegisterActivityBinding;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.AsyncMessageDispatcher;
import cn.com.garvozo.c9gui.legacy.IMessageHandler;
import cn.com.garvozo.c9gui.legacy.bean.AccountStatusBean;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.adapter.RegisterAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;

import com.zalmezo.gui.sdk.account.RegisterStatusViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handling Account Registration Status.
 */
public class RegisterSuccessActivity extends BaseActivity<SettingsRegisterActivityBinding> implements IMessageHandler {
    /**
     * Raw type of the row last picked in the list; null means nothing is picked. It is cleared on
     * every resume and whenever the status list arrives empty, so the user has to pick a row
     * again.
     */
    private String mAccType = null;
    /**
     * Display form of mAccType that setAccountEdit writes to Prefs under ACCOUNT_TYPE.
     */
    private String accountType;
    private List<AccountStatusBean> mAccountStatusBeanList;
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    /**
     * Field initializers run at construction, before onCreate, so the view model is available when
     * onCreate calls get() on it.
     */
    private final RegisterStatusViewModel registerStatusViewModel = viewModelProvider.get(RegisterStatusViewModel.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log.i("onCreate: ");
        // Starts a fetch; the results arrive through the list LiveData observed below, not through
        // a return value.
        registerStatusViewModel.get();
        registerStatusViewModel.list.observe(this, list -> {
            log.i("list: ", list);
            // An empty list clears the rows shown last and any account selected from them.
            if (list != null) {
                if (list.isEmpty()) {
                    mAccType = null;
                }
                // Each update builds the rows from scratch, copying type, username, server (stored
                // as outbound proxy) and status from each entry in order.
                mAccountStatusBeanList = new ArrayList<>(); // Create a new list
                for (int j = 0; j < list.size(); j++) {
                    AccountStatusBean accountStatusBean = new AccountStatusBean();
                    accountStatusBean.setAcc_type(list.get(j).type);
                    accountStatusBean.setUsername(list.get(j).username);
                    accountStatusBean.setOutbound_proxy(list.get(j).server);
                    accountStatusBean.setStatus(list.get(j).status);
                    mAccountStatusBeanList.add(accountStatusBean);
                }
                initRegisterAdapter(mAccountStatusBeanList);
            }
        });
        binding.btnConfirm.setOnClickListener(v -> setAccountEdit());
        rootBinding.llHome.setVisibility(View.VISIBLE);
        rootBinding.home.setOnClickListener(v -> {
            GoToActivity(HomeActivity.class);
        });
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> {
            onBackPressed();
        });
        // Paired with unregisterReceiver in onDestroy: a registration status reported while the
        // list is open fetches it again.
        AsyncMessageDispatcher.getInstance().registerReceiver(this);
    }

    @Override
    protected void onResume() {
        // Cleared before super.onResume, so a row picked before leaving the screen never carries
        // over to the next confirm.
        mAccType = null;
        super.onResume();
        log.i("onResume: ");
    }

    @Override
    protected void onDestroy() {
        AsyncMessageDispatcher.getInstance().unregisterReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the next screen depends on "extra". A missing extra, or
        // the value "SettingsActivity", opens SettingsActivity with the argument
        // "SettingAccountActivity"; any other value opens SettingAccountActivity.
        String extra = getIntent().getStringExtra("extra");
        if(extra!=null) {
            if (extra.equals("SettingsActivity")) {
                MixUtils.StartActivity(this, SettingsActivity.class, "SettingAccountActivity");
            } else {
                MixUtils.StartActivity(this, SettingAccountActivity.class);
            }
        }else{
            MixUtils.StartActivity(this, SettingsActivity.class, "SettingAccountActivity");
        }    }

    /**
     * Runs on every list update, so each update replaces the adapter and layout manager. The list
     * is focused even when status is null.
     */
    private void initRegisterAdapter(List<AccountStatusBean> status) {
        if (status != null) {
            RegisterAdapter adapter = new RegisterAdapter(this, status);
            adapter.setHasStableIds(true);
            binding.rvRegisterStatus.setLayoutManager(new LinearLayoutManager(this));
            binding.rvRegisterStatus.setAdapter(adapter);
            // The second lambda argument is used as an index into the row list. The picked row's
            // acc_type becomes mAccType for the confirm button.
            adapter.setOnIvClickListener((strings, acct_type, boolLocal) -> mAccType = strings.get(acct_type).getAcc_type());
        }
        binding.rvRegisterStatus.requestFocus();
    }

    private void setAccountEdit() {
        // The connection check answers through a callback. True is treated as being in a meeting,
        // and editing is refused before any selection is checked.
        CommonRequest.getInstance().getConnectStatus(status -> {
            if (status) {
                ToastUtils.ToastError(MyApp.getString("Account editing is not supported during the meeting") + "!");
                return;
            }

            if (mAccType == null) {
                ToastUtils.ToastError(MyApp.getString("Please select the account to be edited") + "!");
                return;
            }
            // Only cloudvideo, h323 and sip are mapped to names: the cloud_video string resource,
            // H323 and SIP.
            switch (mAccType) {
                case "cloudvideo":
                    accountType = getResources().getString(R.string.cloud_video);
                    break;
                case "h323":
                    accountType = "H323";
                    break;
                case "sip":
                    accountType = "SIP";
                    break;
            }
            Prefs.commitStr("ACCOUNT_TYPE", accountType);
            GoToActivity(SettingAccountActivity.class);

        });

    }

    @Override
    public void handMessage(JSONObject msg) {
        try {
            // Both keys are required. A missing key throws JSONException, which is printed and
            // otherwise ignored.
            String event = msg.getString("e");
            String service = msg.getString("service");
            if (TextUtils.equals("status", event) && (TextUtils.equals("CloudVideo", service)
                    || TextUtils.equals("SIP", service) || TextUtils.equals("GK", service))) {
                registerStatusViewModel.get();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String attentionService() {
        // Comma-separated names of the services this handler subscribes to; they are the same
        // three that handMessage checks.
        return "CloudVideo,SIP,GK";

    }
}
