/*
 * Shows the call-in history as a searchable list split into pages of eight rows. The first view
 * creation, each search text change and certain History events received by broadcast post a search
 * request to the dial-history endpoint. The response is filtered into mList, which holds every
 * matching row, and showList works out the page count and hands the current page's slice to a new
 * adapter. The previous and next buttons move the shared page field and re-slice mList without
 * sending a new request. The broadcast receiver is registered in initView and unregistered in
 * onDestroy, which also saves the search text for the next view.
 */
package cn.com.garvozo.c9gui.fragment.callhistory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.module.CallHistoryAdapter;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallinHistoryFragment extends BaseFragment implements View.OnClickListener {

    private final static String TAG = "CallinHistoryFragment";
    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that created the fragment. Broadcast events reach the list and dialogs through this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Both branches refresh the list with the current search text; after a
                    // book_cleared event has set isClear, no message is shown for that refresh.
                    if (isClear) {
                        isClear = false;
                        getRequestInfo(mSearch_ed.getText().toString());
                    } else {
                        getRequestInfo(mSearch_ed.getText().toString());
                        MixUtils.showDia(msg.obj.toString());
                    }
                    break;
                // Shows the message before refreshing, unlike case 1. No code shown here posts
                // what 2.
                case 2:
                    MixUtils.showDia(msg.obj.toString());
                    getRequestInfo(mSearch_ed.getText().toString());
                    break;
            }
        }
    };

    private RecyclerView mRecycler;
    private EditText mSearch_ed;
    private TextView nowPage_tv, allPage_tv;
    /**
     * Holds every parsed row of the last response, not only the visible page. Paging slices it, so
     * it must be refilled before page buttons work on new data.
     */
    private List<CallHistoryBean.ALLBean> mList;

    /**
     * Wraps a result message and its text for the handler. For what 1, the text is the dialog
     * message unless isClear is set.
     */
    private void sendMsg(int what, String msg) {
        Message message = new Message();
        message.what = what;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Each broadcast carries its event as a JSON string in the jsonObject extra. The string is
     * parsed before it is logged.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getExtras().getString("jsonObject");
            initParse(json);
            Log.d(TAG, json);
        }
    };

    private void initParse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only events whose service is History are handled. A missing "e" or "service" key
            // throws and the event is dropped. book_cleared sets the flag and refreshes the list
            // without a message.
            if (jsonObject.getString("e").equals("contact_added")
                    && jsonObject.getString("service").equals("History")) {
                // Adding and removing entries both refresh the list and show a translated
                // confirmation ending in an exclamation mark.
                sendMsg(1, MyApp.getString("Add success") + "!");
            } else if (jsonObject.getString("e").equals("book_cleared")
                    && jsonObject.getString("service").equals("History")) {
                isClear = true;
                sendMsg(1, "");
            } else if (jsonObject.getString("e").equals("contact_removed")
                    && jsonObject.getString("service").equals("History")) {
                sendMsg(1, MyApp.getString("Delete success") + "!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by a book_cleared event and reset by the next what 1 message. This keeps a clear
     * from popping up an empty dialog.
     */
    private boolean isClear = false;

    private void receiveAdDownload() {
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvozo.webservice.Event");
        // Registered against the activity, so it must be unregistered in onDestroy, which does
        // this.
        getActivity().registerReceiver(mAdDownLoadReceiver, filter);
    }

    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.call_history_all_fragment, null);
        mRecycler = (RecyclerView) mView.findViewById(R.id.call_history_all_lv);
        Button before_btn = (Button) mView.findViewById(R.id.call_history_before_btn);
        Button after_btn = (Button) mView.findViewById(R.id.call_history_after_btn);
        nowPage_tv = (TextView) mView.findViewById(R.id.call_history_now_page);
        allPage_tv = (TextView) mView.findViewById(R.id.call_history_all_page);
        mSearch_ed = (EditText) mView.findViewById(R.id.call_history_search_ed);
        // 新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(MyApp.getString("Please input a name or address"));
        // 新建一个属性对象,设置文字的大小

        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(R.dimen.px20, true);
        // The span is applied to ss, but ss is not passed to any view in this method.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        before_btn.setText(MyApp.getString("Previous"));
        after_btn.setText(MyApp.getString("next"));
        MixUtils.setEdKeyevent(mSearch_ed);
        mSearch_ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves every key event to the EditText's default handling.
                return false;
            }
        });
        // Restores the search text that onDestroy saved. An empty saved string still passes this
        // check and sets empty text.
        if (UtilsList.mapStr.get("call_search_in") != null) {
            mSearch_ed.setText(UtilsList.mapStr.get("call_search_in"));
            mSearch_ed.setSelection(mSearch_ed.getText().length());
            mSearch_ed.setSelectAllOnFocus(true);
        }
        before_btn.setOnClickListener(this);
        after_btn.setOnClickListener(this);
        ((LinearLayout) mView.findViewById(R.id.ll_all)).setNextFocusDownId(R.id.call_history_before_btn);
        // Runs before initEvent adds the TextWatcher, so restoring the saved text above does not
        // send a second request.
        getRequestInfo(mSearch_ed.getText().toString());
        initEvent();
        receiveAdDownload();
        return mView;
    }

    private void initEvent() {
        mSearch_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends its own request with the full text, so typing a word sends one
                // request per keystroke. The list shows whichever response is handled last.
                getRequestInfo(s.toString());
            }
        });
    }

    /**
     * 1-based index of the visible page. It is kept across refreshes, so a new search stays on the
     * same page unless showList clamps it to the new page count.
     */
    private int page = 1;

    public void getRequestInfo(String name) {
        JSONObject json = XTHttpJSON.search_history(name);
        JSONObject sendJson;
        try {
            // Copies the built request by serialising and reparsing it. The copy is what goes into
            // the POST body.
            sendJson = new JSONObject(json.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST
                    , XtHttpUtil.GET_DIAL_HISTORY
                    , sendJson
                    , new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (mList != null) {
                        // Clearing mList before parsing means a failed status leaves initData with
                        // no rows, and it shows an empty list rather than stale data.
                        mList = null;
                    }
                    initData(response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failed requests are only logged, so the list and page labels keep their
                    // previous contents.
                    Log.d("TAG", error.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initData(JSONObject response) {
        String s = response.toString();
        String je = XTHttpJSON.getJSONString(s);
        // Rows are parsed only when the status string is "0". Any other status falls through to
        // the empty-list case below.
        if (je.equals("0")) {
            JSONArray jsonArray = null;
            try {
                jsonArray = response.getJSONArray("v");
                // The list is created before the loop. If one entry throws a JSONException, the
                // rows parsed before it are still shown.
                mList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonListBean = jsonArray.getJSONObject(i);
                    CallHistoryBean.ALLBean allBean = new CallHistoryBean.ALLBean();
                    // Only entries with call-type 0 or 2 are kept. Any other type is skipped and
                    // never reaches mList.
                    if (jsonListBean.getInt("call-type") == 0 || jsonListBean.getInt("call-type") == 2) {
                        // The two branches copy the same fields, except that entries carrying bw
                        // also store it as an int.
                        if (!jsonListBean.has("bw")) {
                            allBean.setCall_type(jsonListBean.getString("call-type"));
                            allBean.setDuration(jsonListBean.getString("duration"));
                            List<String> list = new ArrayList<>();
                            // The groups value is stored as a single-element list holding the raw
                            // string.
                            list.add(jsonListBean.getString("groups"));
                            allBean.setGroups(list);
                            allBean.setName(jsonListBean.getString("name"));
                            allBean.setOid(jsonListBean.getString("oid"));
                            allBean.setStart(jsonListBean.getInt("start"));
                            allBean.setUri(jsonListBean.getString("uri"));

                            if (jsonListBean.has("end-reason"))
                                allBean.setReason(MyApp.getString(jsonListBean.getString("end-reason")));
                            else
                                allBean.setReason("");
                        } else {
                            allBean.setCall_type(jsonListBean.getString("call-type"));
                            allBean.setDuration(jsonListBean.getString("duration"));
                            List<String> list = new ArrayList<>();
                            list.add(jsonListBean.getString("groups"));
                            allBean.setGroups(list);
                            allBean.setName(jsonListBean.getString("name"));
                            allBean.setOid(jsonListBean.getString("oid"));
                            allBean.setStart(jsonListBean.getInt("start"));
                            allBean.setUri(jsonListBean.getString("uri"));
                            allBean.setBw(jsonListBean.getInt("bw"));
                            if (jsonListBean.has("end-reason"))
                                allBean.setReason(MyApp.getString(jsonListBean.getString("end-reason")));
                            else
                                allBean.setReason("");

                        }
                        mList.add(allBean);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        showList(mList);
    }

    private void showList(List<CallHistoryBean.ALLBean> mList) {
        // With no rows, the list is hidden and both labels show the current page, which is not
        // reset to 1.
        if (mList.size() == 0) {
            mRecycler.setVisibility(View.GONE);
            nowPage_tv.setText(page + "");
            allPage_tv.setText(page + "");
        } else {
            mRecycler.setVisibility(View.VISIBLE);
            // Eight rows per page. For example, 16 rows give 2 pages, and 17 rows give 17/8+1 = 3.
            // If page was 5, it is clamped to 3. The now-page label is rewritten only when
            // clamping happens.
            if (mList.size() % 8 == 0) {
                allPage_tv.setText(mList.size() / 8 + "");
                if (page > mList.size() / 8) {
                    page = mList.size() / 8;
                    nowPage_tv.setText(page + "");
                }
            } else {
                allPage_tv.setText((mList.size() / 8 + 1) + "");
                if (page > mList.size() / 8 + 1) {
                    page = mList.size() / 8 + 1;
                    nowPage_tv.setText(page + "");
                }
            }
        }
        initAdapter(mList, page);
        // A new LinearLayoutManager is set on every refresh, after the adapter is set.
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    private void initAdapter(List<CallHistoryBean.ALLBean> listAll,
                             int page) {
        List<CallHistoryBean.ALLBean> mList = new ArrayList<>();
        // Takes indices (page-1)*8 up to page*8. For page 3 of 19 rows, page*8 = 24 > 19, so each
        // pass rebuilds the tail from 16 to 18. The contains check adds those three rows once. A
        // full page copies one row per pass.
        for (int i = (page - 1) * 8; i < page * 8; i++) {
            if (page * 8 > listAll.size()) {
                List<CallHistoryBean.ALLBean> list = new ArrayList<>();
                for (int j = (page - 1) * 8; j < listAll.size(); j++) {
                    list.add(listAll.get(j));
                }
                for (CallHistoryBean.ALLBean item : list) {
                    if (!mList.contains(item)) {
                        mList.add(item);
                    }
                }
            } else {
                mList.add(listAll.get(i));
            }
        }
        // A new adapter is made for each page change or refresh, showing only this slice.
        CallHistoryAdapter callHistoryAdapter = new CallHistoryAdapter(getActivity(), mList);
        mRecycler.setAdapter(callHistoryAdapter);
        callHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_history_before_btn:
                // On page 1, Previous does nothing.
                if (page <= 1) {
                    page = 1;

                    return;
                }
                page = page - 1;
                initAdapter(mList, page);
                Log.d(TAG, "page:" + page);
                nowPage_tv.setText(page + "");
                break;
            case R.id.call_history_after_btn:
                // The last page is read back from the label text that showList set, not recomputed
                // from mList.
                if (page >= Integer.parseInt(allPage_tv.getText().toString())) {
                    page = Integer.parseInt(allPage_tv.getText().toString());
                    return;
                }
                page = page + 1;
                nowPage_tv.setText(page + "");
                initAdapter(mList, page);
                Log.d(TAG, "page:" + page);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in receiveAdDownload, so events stop reaching a destroyed
        // fragment.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
        // Both branches store the current search text under call_search_in, so the next initView
        // restores it, empty or not.
        if (!mSearch_ed.getText().toString().isEmpty()) {
            UtilsList.mapStr.put("call_search_in", mSearch_ed.getText().toString());
        } else {
            UtilsList.mapStr.put("call_search_in", "");
        }
    }
}
