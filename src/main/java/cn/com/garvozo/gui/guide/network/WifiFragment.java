/*
 * Network page of the setup guide: it inflates the Wi-Fi list layout and keeps an EventBus
 * subscription alive only while the page is visible to the user. setUserVisibleHint registers and
 * unregisters, and onDestroyView drops any registration left over. Posted MessageBean events reach
 * onCallBack, which moves on to the cloud account step, and saveWifiStatus. The handler and
 * onCallBack both use mActivity, which is set in onAttach, so they rely on the fragment being
 * attached.
 */
package cn.com.garvozo.gui.guide.network;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.gui.guide.GuideCloudAccountActivity;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.view.ZNTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 引导界面—网络连接Fragment
 */

public class WifiFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private final static String TAG = "WifiFragment";
    private RecyclerView mRecyclerView;
    private ZNTextView wifi_state_name;
    private RadioButton mCheckOpen;    // 打开
    private RadioButton mCheckClose;    // 关闭
    private boolean mConnectStatus;
    private Activity mActivity;
    private TextView tv_other_network;
    private ImageView iv_ad_wifi;
    private boolean UNKNOWN = false;
    private TextView tips;
    String mString;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * Codes 1 and 3 grey out and unfocus the close and open buttons, 2 and 4 restore them, 5
     * restores both, and any other code does nothing.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mCheckClose.setFocusable(false);
                    // mActivity supplies the resources here, so a message handled before onAttach
                    // would throw NullPointerException.
                    mCheckClose.setTextColor(mActivity.getResources().getColor(R.color.gray));
                    break;
                case 2:
                    mCheckClose.setFocusable(true);
                    mCheckClose.setTextColor(mActivity.getResources().getColor(R.color.color_ffe5));
                    break;
                case 3:
                    mCheckOpen.setFocusable(false);
                    mCheckOpen.setTextColor(mActivity.getResources().getColor(R.color.gray));
                    break;
                case 4:
                    mCheckOpen.setFocusable(true);
                    mCheckOpen.setTextColor(mActivity.getResources().getColor(R.color.color_ffe5));
                    break;
                case 5:
                    mCheckOpen.setFocusable(true);
                    mCheckOpen.setTextColor(mActivity.getResources().getColor(R.color.color_ffe5));
                    mCheckClose.setFocusable(true);
                    mCheckClose.setTextColor(mActivity.getResources().getColor(R.color.color_ffe5));
                    break;
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout's root parameters are not applied against a
        // container.
        View view = inflater.inflate(R.layout.fragment_wifi, null);
        wifi_state_name = view.findViewById(R.id.wifi_state_name);
        mRecyclerView = view.findViewById(R.id.lv_wifi);
        mCheckOpen = view.findViewById(R.id.wifi_open);
        mCheckClose = view.findViewById(R.id.wifi_close);
        iv_ad_wifi = view.findViewById(R.id.iv_ad_wifi);
        tv_other_network = view.findViewById(R.id.tv_other_network);
        tips = view.findViewById(R.id.tips);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A null item animator turns off the RecyclerView's change and move animations.
        mRecyclerView.setItemAnimator(null);
        initListener();
        initWifiState();
        return view;
    }

    private void initWifiState() { }

    private void initListener() {
        iv_ad_wifi.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { }

    @Override
    public void onClick(View view) { }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // view销毁的时候EventBus取消订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBack(MessageBean msg) {
        String message = msg.getMessage();
        // Only "GuideNetworkActivity" navigates. Any other message, "SettingNetworkActivity"
        // included, is only logged, and a null message throws on equals.
        if (!message.equals("SettingNetworkActivity")) {
            if (message.equals("GuideNetworkActivity")) {
                // The extra string passed along lets the next screen know it was opened from the
                // guide flow.
                MixUtils.StartActivity(mActivity, GuideCloudAccountActivity.class, "GUIDE_NETWORK_ACTIVITY");
            }
        }
        Log.e(TAG, "onCallBack: " + message);
    }

    @Override
    public void initData() {
        Log.e(TAG, "initData: ");
    }

    private void checkConnectStatus() {
        CommonRequest.getInstance().getConnectStatus(new CommonRequest.MeetingStatusListener() {
            @Override
            public void onMeetingStatus(boolean connectStatus) {
                // Stored in mConnectStatus. When true, the list is made unfocusable, and when
                // false it becomes focusable again.
                mConnectStatus = connectStatus;
                if (connectStatus) {
                    mRecyclerView.setFocusable(false);
                } else {
                    mRecyclerView.setFocusable(true);
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the handler and onCallBack, which need a Context outside the view lifecycle.
        mActivity = activity;
        Log.e(TAG, "onAttach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tying registration to visibility means only the page currently shown receives
        // MessageBean events. This matters where several guide pages exist side by side.
        if (isVisibleToUser) {
            // 防止多次订阅
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            // 取消订阅
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * Subscribes to the same MessageBean type as onCallBack, so while registered each posted
     * MessageBean invokes both methods on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveWifiStatus(MessageBean msg) {
        msg.getCheckBox();
    }

}
