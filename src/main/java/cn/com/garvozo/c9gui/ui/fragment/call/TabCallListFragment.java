/*
 * Shows the list of calls fetched from the server, or the tv_meet view when there are none.
 * initData triggers the first fetch, and receiveEvent triggers another whenever a hang-up event
 * arrives, so the list refreshes after each hang-up. Each successful non-empty fetch replaces
 * mCallListBeans and builds a new HangUpAdapter whose info clicks open a call info dialog. A
 * failed request, or a response that Util.isEquals rejects, changes nothing on screen.
 */
package cn.com.garvozo.c9gui.ui.fragment.call;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.call.HangUpAdapter;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.call.CallListBean;
import cn.com.garvozo.c9gui.bean.call.CallListResponse;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.other.Event;
import cn.com.garvozo.c9gui.ui.dialog.CallInfoDialog;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.Util;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.utils.JsonUtil;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabCallListFragment extends BaseFragment {
    private static final String TAG = "TabCallListFragment";
    @BindView(R.id.rl_call_state)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_meet)
    View tv_meet;
    @BindView(R.id.rl_recycler_view)
    RecyclerView mRecyclerView;
    HangUpAdapter hangUpAdapter;
    List<CallListBean> mCallListBeans = null;
    CallInfoDialog mCallInfoDialog;

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_call_list;
    }

    /**
     * Returning true opts this fragment in to event bus delivery, which receiveEvent depends on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        getCallList();
    }

    @Override
    protected void initListener() {
        // The divider is added here once, whereas the adapter and layout manager are set again on
        // every successful fetch.
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.divider_v3), -1, 1));
    }

    public void getCallList() {
        // The request is asynchronous, and views are touched only inside the callback.
        APIRequest.getInstance().getCallList(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (!Util.isEquals(response)) return;
                try {
                    // A response lacking the "v" array throws JSONException, which is caught below
                    // and only printed, leaving the views as they were.
                    if (response.getJSONArray("v").length() != 0) {
                        CallListResponse callListResponse = JsonUtil.json2Bean(response.toString(), CallListResponse.class);
                        // If parsing yields null, the old adapter stays in place, but the list is
                        // still shown below.
                        if (callListResponse != null) {
                            mCallListBeans = callListResponse.v;
                            // A fresh adapter replaces the previous one on each refresh, so its
                            // click handler is set again each time.
                            hangUpAdapter = new HangUpAdapter(mContext, mCallListBeans);
                            mRecyclerView.setAdapter(hangUpAdapter);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            hangUpAdapter.setOnItemClick(new HangUpAdapter.OnItemClick() {
                                @Override
                                public void onCallInfoClick() {
                                    // A new dialog is built on every info click, and touching
                                    // outside it dismisses it.
                                    mCallInfoDialog = new CallInfoDialog(getActivity());
                                    if (!mCallInfoDialog.isShowing()) {
                                        mCallInfoDialog.setCanceledOnTouchOutside(true);
                                        mCallInfoDialog.show();
                                    }
                                }

                                @Override
                                public void onHangUpClick() {

                                }
                            });

                        }
                        // Net result: the list layout is shown and tv_meet is hidden.
                        if (mRelativeLayout.getVisibility() == View.GONE)
                            mRelativeLayout.setVisibility(View.VISIBLE);
                        tv_meet.setVisibility(View.GONE);
                    } else {
                        // An empty array hides the list and shows tv_meet, the reverse of the
                        // branch above.
                        mRelativeLayout.setVisibility(View.GONE);
                        tv_meet.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception ex) {

            }
        });
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // A call hang-up reloads the list from the server.
        if (event.getCode() == Constants.EventCode.CALL_HANGUP) {
            getCallList();
            LogTool.e(TAG, "================================呼叫挂断===================================");
        }
    }
}
