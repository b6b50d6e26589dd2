/*
 * Loads the call history from the API, turns each JSON entry into a CallHistoryBean.ALLBean, and
 * shows the list in a RecyclerView, or an empty view when there are none. initData gives the
 * adapter mList and starts the first request. A successful reply goes to parseData, which rebuilds
 * mList in place and calls showList. Events reach receiveEvent, which goes through sendMsg to the
 * handler; the handler reloads the list and may show a toast. mList, the adapter and isClear are
 * shared across these paths.
 */
package cn.com.garvozo.c9gui.ui.fragment.call;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.call.CallHistoryAdapterV3;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.other.Event;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallHistoryFragment extends BaseFragment {

    @BindView(R.id.call_history_all_lv)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    View empty;

    public static final String callSearch = "callSearch";
    public static final int itemInt = 8;

    CallHistoryAdapterV3 mAdapter;
    public boolean fadOpend;

    public Map<String, String> mapStr = new HashMap<>();

    /**
     * The same list instance is handed to the adapter in initData. parseData clears and refills
     * it, then notifies the adapter through showList.
     */
    private List<CallHistoryBean.ALLBean> mList = new ArrayList<>();

    private int page = 1;
    /**
     * Set only by event 35 just before sendMsg. The handler reads it to skip the toast and then
     * resets it, so it affects exactly one message.
     */
    private boolean isClear = false;

    /**
     * Built with the creating thread's Looper, so reloads and toasts run on that thread. Every
     * what==1 message reloads the history and calls goToFragment(1). The toast is skipped while
     * isClear is true, and the flag is then reset.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (isClear) {
                    isClear = false;
                    getRequestInfo("");
                    goToFragment(1);
                } else {
                    getRequestInfo("");
                    // msg.obj is always the String passed to sendMsg, so toString returns the
                    // toast text itself.
                    ToastTool.showToast(getActivity(), msg.obj.toString());
                    goToFragment(1);
                }
            }
        }
    };
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    protected void setTranslation() {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogTool.e(TAG, "onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogTool.e(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogTool.e(TAG, "onDestroy");
    }

    @Override
    protected void initData() {
        String call = vTouchApp.getTranslation("Please input a name or address");
        SpannableString content = new SpannableString(call);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(R.dimen.px20, true);
        content.setSpan(ass, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mRecycler.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.divider_v3), -1, 1));
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CallHistoryAdapterV3(getActivity(), mList);
        mRecycler.setAdapter(mAdapter);
        // The list is still empty here; rows appear only after the asynchronous request below
        // returns and parseData runs.
        mAdapter.notifyDataSetChanged();
        getRequestInfo("");
    }

    /**
     * Events 19 and 51 reload with a translated toast. Event 35 reloads silently with an empty
     * message. CALL_SETUP only calls goToFragment(0).
     */
    @Override
    protected void receiveEvent(Event event) {
        LogTool.e(TAG, String.valueOf(event.getData()));
        if (event.getCode() == 19) {
            String code = vTouchApp.getTranslation("Add success");
            // The translated text gets an exclamation mark appended; for example "Add success"
            // becomes "Add success!" before it is queued for the handler.
            sendMsg(code + "!");
        } else if (event.getCode() == 35) {
            // The flag must be set before sendMsg, so that the handler sees it when this message
            // is handled and shows no toast.
            isClear = true;
            sendMsg("");
        } else if (event.getCode() == 51) {
            String delet = vTouchApp.getTranslation("Delete success");
            sendMsg(delet + "!");
        } else if (event.getCode() == Constants.EventCode.CALL_SETUP) {
            goToFragment(0);
        }
    }
    /**
     * Only writes a fixed log line; the index is not read.
     */
    public void goToFragment(int index) {
        LogTool.d(TAG, "goToFragment 1");
    }

    /**
     * Queues the text as a what==1 message. The reload and the toast then run on the handler's
     * thread, not on the thread that delivered the event.
     */
    private void sendMsg(String data) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = data;
        handler.sendMessage(message);
    }

    @Override
    protected void initListener() {

    }

    /**
     * All shown callers pass an empty query. On failure nothing is touched, so the list and views
     * keep their previous contents.
     */
    private void getRequestInfo(String queryStr) {
        APIRequest.getInstance().getDialHistory(queryStr, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                parseData(response);
            }

            @Override
            public void onFailure(Exception reasonObj) {

            }
        });
    }

    private void parseData(JSONObject response) {
        // The list is cleared before the response is checked. A response that fails Util.isEquals
        // therefore ends with an empty list and the empty view.
        mList.clear();
        if (Util.isEquals(response)) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CallHistoryBean.ALLBean allBean = new CallHistoryBean.ALLBean();
                    // Both branches read the same fields. The only difference is that bw is set
                    // when the entry has it; otherwise the bean keeps its default bw.
                    if (jsonObject.has("bw")){
                        allBean.setCall_type(jsonObject.getString("call-type"));
                        allBean.setDuration(jsonObject.getString("duration"));
                        List<String> strings = new ArrayList<>();
                        // groups is read as one string and wrapped in a one-element list.
                        strings.add(jsonObject.getString("groups"));
                        allBean.setGroups(strings);
                        allBean.setName(jsonObject.getString("name"));
                        allBean.setOid(jsonObject.getString("oid"));
                        allBean.setStart(jsonObject.getInt("start"));
                        allBean.setUri(jsonObject.getString("uri"));
                        allBean.setBw(jsonObject.getInt("bw"));
                        if (jsonObject.has("end-reason")){
                            // A present end-reason is passed through the app's translation; when
                            // it is absent the reason becomes an empty string.
                            allBean.setReason(vTouchApp.getTranslation(jsonObject.getString("end-reason")));

                        }else {
                            allBean.setReason("");
                        }
                    }else {
                        allBean.setCall_type(jsonObject.getString("call-type"));
                        allBean.setDuration(jsonObject.getString("duration"));
                        List<String> strings = new ArrayList<>();
                        strings.add(jsonObject.getString("groups"));
                        allBean.setGroups(strings);
                        allBean.setName(jsonObject.getString("name"));
                        allBean.setOid(jsonObject.getString("oid"));
                        allBean.setStart(jsonObject.getInt("start"));
                        allBean.setUri(jsonObject.getString("uri"));
                        if (jsonObject.has("end-reason")){
                            allBean.setReason(vTouchApp.getTranslation(jsonObject.getString("end-reason")));
                        }else {
                            allBean.setReason("");
                        }


                    }
                    mList.add(allBean);
                }

            } catch (JSONException e) {
                // A JSONException stops the loop, but entries already added stay in mList and are
                // still shown.
                e.printStackTrace();
            }
        }

        // Runs on every path, including a failed check or a parse error, so the views always match
        // the current mList.
        showList();

    }

    private void showList() {
        if (mList.size() == 0) {
            mRecycler.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_call_record_v3;
    }

}
