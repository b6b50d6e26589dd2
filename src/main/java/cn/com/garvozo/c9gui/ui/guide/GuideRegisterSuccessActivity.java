/*
 * Lists the CloudVideo, SIP and GK account registration states during the setup guide.
 * registerStatusViewModel comes from the app-wide provider and is refreshed by get() whenever the
 * window gains focus or AsyncMessageDispatcher delivers a "status" event for one of those
 * services. The observer set in onCreate turns each entry into an AccountStatusBean and rebuilds
 * the RecyclerView adapter. Tapping an item's icon stores its account type in mAccType, which Edit
 * requires before it moves on.
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.databinding.RegisterSuccessActivityBinding;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.AsyncMessageDispatcher;
import cn.com.garvozo.c9gui.legacy.IMessageHandler;
import cn.com.garvozo.c9gui.legacy.bean.AccountStatusBean;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.adapter.RegisterAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.setting.SettingsActivity;

import com.zalmezo.gui.sdk.account.RegisterStatusViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideRegisterSuccessActivity extends BaseActivity<RegisterSuccessActivityBinding> implements IMessageHandler {

    private static final String TAG = "RegisterSuccessActivity";

    /**
     * Field initializers run in order, so the provider exists before the view model is fetched
     * from it.
     */
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    private final RegisterStatusViewModel registerStatusViewModel = viewModelProvider.get(RegisterStatusViewModel.class);
    /**
     * Null until an icon is tapped; it is only checked for null, and the Edit target is the same
     * for every account type.
     */
    private String mAccType;

    private List<AccountStatusBean> mAccountStatusBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");


        registerStatusViewModel.list.observe(this, list -> {
            Log.i(TAG, "list: " + list.toString());
            // An empty list leaves the previously shown adapter in place.
            if (list.size() > 0) {
                mAccountStatusBeanList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Log.i(TAG, "registerData: " + list.toString());
                    AccountStatusBean accountBean = new AccountStatusBean();
                    accountBean.setAcc_type(list.get(i).type);
                    accountBean.setUsername(list.get(i).username);
                    // The account's server is stored in the bean as its outbound proxy.
                    accountBean.setOutbound_proxy(list.get(i).server);
                    accountBean.setStatus(list.get(i).status);
                    mAccountStatusBeanList.add(accountBean);
                }
                initRegisterAdapter(mAccountStatusBeanList);
            }
        });

        binding.btnBack.setOnClickListener(v -> MixUtils.StartActivity(GuideRegisterSuccessActivity.this, GuideCloudAccountActivity.class, "GUIDE_NETWORK_ACTIVITY"));
        binding.btnEdit.setOnClickListener(v -> {
            if (mAccType == null) {
                // Edit does nothing except show this error until an account icon has been tapped.
                ToastUtils.ToastError("请选中需要编辑的账号!");
                return;
            }
            MixUtils.StartActivity(GuideRegisterSuccessActivity.this, GuideCloudAccountActivity.class, "GUIDE_NETWORK_ACTIVITY");

        });
        binding.btnSkip.setOnClickListener(v -> MixUtils.StartActivity(GuideRegisterSuccessActivity.this, GuideMicDetectionActivity.class));

        rootBinding.setting.setOnClickListener(v -> {
            MixUtils.StartActivity(GuideRegisterSuccessActivity.this, SettingsActivity.class, "GuideWelcomeActivity");
        });

        // Edit gets the initial focus on this screen.
        binding.btnEdit.requestFocus();
        // Paired with unregisterReceiver in onDestroy: a registration status reported while the
        // list is open fetches it again.
        AsyncMessageDispatcher.getInstance().registerReceiver(this);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration made in onCreate, so status events stop arriving once the
        // screen is destroyed.
        AsyncMessageDispatcher.getInstance().unregisterReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MixUtils.StartActivity(GuideRegisterSuccessActivity.this, GuideCloudAccountActivity.class, "GUIDE_NETWORK_ACTIVITY");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
           // Fetches fresh states on every focus gain, for example when returning from the cloud
           // account step or settings.
           registerStatusViewModel.get();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    private void initRegisterAdapter(List<AccountStatusBean> list) {
        if (list != null) {
            final RegisterAdapter registerAdapter = new RegisterAdapter(this, list);
            registerAdapter.setHasStableIds(true);
            binding.rvRegisterStatus.setLayoutManager(new LinearLayoutManager(this));
            binding.rvRegisterStatus.setAdapter(registerAdapter);

            // isChecked is only logged, so unchecking an item still leaves its type stored in
            // mAccType.
            registerAdapter.setOnIvClickListener((dataSet, position, isChecked) -> {
                Log.e(TAG, "onIvClick:  " + dataSet.get(position).getAcc_type() + "===speed" + position + "==isCheck：" + isChecked);
                mAccType = dataSet.get(position).getAcc_type();
            });
        }
    }

    @Override
    public void handMessage(JSONObject data) {
        // Reads the string fields "e" and "service"; a missing key throws JSONException, which is
        // printed and ignored. Only "status" events from the three services trigger a refresh.
        try {
            String e = data.getString("e");
            String service = data.getString("service");
            if (TextUtils.equals("status", e)) {
                if (TextUtils.equals("CloudVideo", service)
                        || TextUtils.equals("SIP", service)
                        || TextUtils.equals("GK", service)) {
                    registerStatusViewModel.get();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String attentionService() {
        // A comma-separated list of the same three services that handMessage checks.
        return "CloudVideo,SIP,GK";
    }

}
