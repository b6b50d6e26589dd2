/*
 * Shows the full call history as a searchable list, eight entries per page. A new search text, a
 * search click or a handled broadcast event sends the search text as a Volley POST request.
 * initData(JSONObject) parses the reply into beans in mList and hands them to showList, which
 * recomputes the page count and clamps the current page. initAdapter then builds a fresh adapter
 * for that page's slice. The page number, mList and the page-count label text are shared by
 * showList, initAdapter and onClick, and the search text is kept in UtilsList.mapStr across the
 * fragment's destruction.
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
import android.text.SpannableString;
import android.text.Spanned;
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

public class CallHistroyAllFragment extends BaseFragment implements View.OnClickListener {


    private static final String TAG = "CallHistroyAllFragment";
    /**
     * Messages come from sendMsg: what picks the case and obj holds the dialog text, which both
     * cases call toString on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Both branches reload the list with the current search text. When a
                    // book_cleared event has set isClear, the next case-1 message refreshes without
                    // the dialog and sets it back to false.
                    if (isClear) {
                        isClear = false;
                        getRequestInfo(mSearch_ed.getText().toString());
                    } else {
                        getRequestInfo(mSearch_ed.getText().toString());
                        MixUtils.showDia(msg.obj.toString());
                    }
                    break;
                case 2:
                    MixUtils.showDia(msg.obj.toString());
                    getRequestInfo(mSearch_ed.getText().toString());
                    break;
            }
        }
    };

    /**
     * Listens for the action registered in receiveAdDownload and hands the "jsonObject" string
     * extra to initParse.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonObject = intent.getExtras().getString("jsonObject");
            initParse(jsonObject);

            Log.d(TAG, jsonObject);
        }
    };
    private RecyclerView mRecycler;
    private EditText mSearch_ed;
    private TextView nowPage_tv, allPage_tv;
    private List<CallHistoryBean.ALLBean> mList;
    private boolean isClear = false;


    private int page = 1;

    /**
     * Queues the message instead of acting directly, so the reload and dialog run later in
     * handleMessage on the handler's looper.
     */
    private void sendMsg(int type, String obj) {
        Message msg = new Message();
        msg.what = type;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Only three event names, each with service "History", lead to a reload, and any other pair is
     * ignored. A reply missing "e" or "service" throws JSONException, which is printed, so nothing
     * is reloaded.
     */
    private void initParse(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("e").equals("contact_added") && jsonObject.getString("service").equals("History")) {
                sendMsg(1, MyApp.getString("Add success") + "!");
            } else if (jsonObject.getString("e").equals("book_cleared") && jsonObject.getString("service").equals("History")) {
                // A cleared book reloads the list without showing a dialog.
                isClear = true;
                sendMsg(1, "");
            } else if (jsonObject.getString("e").equals("contact_removed") && jsonObject.getString("service").equals("History")) {
                sendMsg(1, MyApp.getString("Delete success") + "!");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Paired with unregisterReceiver in onDestroy.
     */
    private void receiveAdDownload() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(mAdDownLoadReceiver, filter);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.call_history_all_fragment, null);
        mRecycler = (RecyclerView) view.findViewById(R.id.call_history_all_lv);
        Button before = (Button) view.findViewById(R.id.call_history_before_btn);
        Button after = (Button) view.findViewById(R.id.call_history_after_btn);
        nowPage_tv = (TextView) view.findViewById(R.id.call_history_now_page);
        allPage_tv = (TextView) view.findViewById(R.id.call_history_all_page);
        mSearch_ed = (EditText) view.findViewById(R.id.call_history_search_ed);
        SpannableString ss = new SpannableString(MyApp.getString("Please input a name or address"));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(R.dimen.px20, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        before.setText(MyApp.getString("Previous"));
        after.setText(MyApp.getString("next"));
        // Restores the text stored by onDestroy, including an empty string. This happens before
        // initEvent adds the TextWatcher, so restoring it fires no request; only the explicit call
        // below loads the list.
        if (UtilsList.mapStr.get("call_search_all") != null) {
            mSearch_ed.setText(UtilsList.mapStr.get("call_search_all"));
            mSearch_ed.setSelection(mSearch_ed.getText().length());
            mSearch_ed.setSelectAllOnFocus(true);
        }
        MixUtils.setEdKeyevent(mSearch_ed);

        // Returning false leaves every key event to the default handling and to whatever
        // setEdKeyevent installed.
        mSearch_ed.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        before.setOnClickListener(this);
        after.setOnClickListener(this);
        LinearLayout mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_all);
        mLinearLayout.setNextFocusDownId(R.id.call_history_before_btn);
        // Initial load with the restored search text, done before the watcher exists so it runs
        // once.
        getRequestInfo(mSearch_ed.getText().toString());
        initEvent();
        receiveAdDownload();
        return view;
    }

    private void initEvent() {
        mSearch_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends its own request, and each reply rebuilds the list.
                getRequestInfo(editable.toString());
            }
        });
    }

    /**
     * Wraps the body from search_history in a copy and posts it to GET_DIAL_HISTORY on the app's
     * request queue. A success goes through initData, while an error is only logged, so the list
     * keeps its previous contents.
     */
    public void getRequestInfo(String mSearchValue) {
        JSONObject json = XTHttpJSON.search_history(mSearchValue);
        try {
            JSONObject baseObject = new JSONObject(json.toString());

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_DIAL_HISTORY, baseObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Dropping the old list makes a reply with a non-"0" status end in an
                            // empty list through the null check in initData, instead of showing
                            // stale entries.
                            if (mList != null) {
                                mList = null;
                            }
                            initData(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString() + "...");
                }
            });

            // 将请求添加到队列中
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initData(JSONObject response) {
        // Entries are parsed only when the reply status reads "0". Otherwise an empty list is
        // shown.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            JSONArray array = null;
            try {
                // If "v" is missing, mList stays null and an empty list is shown. If an entry
                // lacks a required key, the loop stops and only the entries parsed before it stay
                // in mList.
                array = response.getJSONArray("v");
                mList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    CallHistoryBean.ALLBean bean = new CallHistoryBean.ALLBean();
                    // Both branches read the same fields; entries with "bw" also store it.
                    // "groups" is read as one string and wrapped in a one-element list, and
                    // "end-reason" is passed through MyApp.getString before it is stored.
                    if (!object1.has("bw")) {
                        bean.setCall_type(object1.getString("call-type"));
                        bean.setDuration(object1.getString("duration"));
                        List<String> string = new ArrayList<>();
                        string.add(object1.getString("groups"));
                        bean.setGroups(string);
                        bean.setName(object1.getString("name"));
                        bean.setOid(object1.getString("oid"));
                        bean.setStart(object1.getInt("start"));
                        bean.setUri(object1.getString("uri"));
                        if (object1.has("end-reason")) {
                            bean.setReason(MyApp.getString(object1.getString("end-reason")));
                        } else {
                            bean.setReason("");
                        }

                    } else {
                        bean.setCall_type(object1.getString("call-type"));
                        bean.setDuration(object1.getString("duration"));
                        List<String> string = new ArrayList<>();
                        string.add(object1.getString("groups"));
                        bean.setGroups(string);
                        bean.setName(object1.getString("name"));
                        bean.setOid(object1.getString("oid"));
                        bean.setStart(object1.getInt("start"));
                        bean.setUri(object1.getString("uri"));

                        bean.setBw(object1.getInt("bw"));
                        if (object1.has("end-reason")) {
                            bean.setReason(MyApp.getString(object1.getString("end-reason")));
                        } else {
                            bean.setReason("");
                        }
                    }

                    mList.add(bean);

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

    private void showList(List<CallHistoryBean.ALLBean> callList) {

        // The page number is not reset here, so an empty reply while page 3 was shown displays 3
        // in both labels.
        if (callList.size() == 0) {
            mRecycler.setVisibility(View.GONE);
            nowPage_tv.setText(String.valueOf(page));
            allPage_tv.setText(String.valueOf(page));
        } else {
            mRecycler.setVisibility(View.VISIBLE);
            // The page count rounds up. For example, 16 entries give 16/8 = 2 pages and 17 give
            // 17/8 + 1 = 3. nowPage_tv changes here only when the page is clamped.
            if (callList.size() % 8 == 0) {
                String allPage = callList.size() / 8 + "";
                allPage_tv.setText(allPage);
                android.util.Log.e(TAG, "showList:  if ==" + allPage);
                // In both branches the current page is pulled back to the last
                // page. For example, after a delete leaves 16 entries while page 3 was shown, page
                // becomes 2.
                if (page > callList.size() / 8) {
                    page = callList.size() / 8;
                    android.util.Log.e(TAG, "showList: cur page ==" + page);
                    nowPage_tv.setText(String.valueOf(page));
                }
            } else {
                String allPage = (callList.size() / 8 + 1) + "";
                allPage_tv.setText(allPage);
                if (page > callList.size() / 8 + 1) {
                    page = callList.size() / 8 + 1;
                    nowPage_tv.setText(String.valueOf(page));
                }
            }
        }
        // Every call builds a new adapter and a new layout manager for the recycler.
        initAdapter(callList, page);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Copies the entries for the given page into datas. A full page adds indices (page-1)*8 to
     * page*8-1. When page*8 passes the list size, the first pass copies from (page-1)*8 to the end
     * and breaks: 19 entries on page 3 give indices 16 to 18, and an empty list on page 1 gives
     * nothing.
     */
    private void initAdapter(List<CallHistoryBean.ALLBean> mList, int page) {
        List<CallHistoryBean.ALLBean> datas = new ArrayList<>();
        for (int i = (page - 1) * 8; i < page * 8; i++) {
            if (page * 8 > mList.size()) {
                List<CallHistoryBean.ALLBean> arrayList = new ArrayList<>();
                for (int k = (page - 1) * 8; k < mList.size(); k++) {
                    arrayList.add(mList.get(k));
                }
                for (CallHistoryBean.ALLBean bean : arrayList) {
                    // Skips a bean equal to one already copied, so the last page may hold fewer
                    // entries than remain in mList.
                    if (!datas.contains(bean)) {
                        datas.add(bean);
                    }
                }
                break;
            } else {
                datas.add(mList.get(i));
            }
        }

        CallHistoryAdapter adapter = new CallHistoryAdapter(getActivity(), datas);
        mRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_history_search_btn:
                getRequestInfo(mSearch_ed.getText().toString());
                break;
            case R.id.call_history_before_btn:
                // At page 1, Previous changes nothing on screen.
                if (page <= 1) {
                    page = 1;
                } else {
                    page--;
                    initAdapter(mList, page);
                    nowPage_tv.setText(String.valueOf(page));
                }
                break;
            case R.id.call_history_after_btn:
                //下一页
                if (page >= Integer.parseInt(allPage_tv.getText().toString())) {
                    page = Integer.parseInt(allPage_tv.getText().toString());
                } else {
                    nowPage_tv.setText(String.valueOf(++page));
                    initAdapter(mList, page);
                }

                break;
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
        // Both branches store the current text, so an emptied field is restored as empty instead
        // of keeping an older search.
        if (!mSearch_ed.getText().toString().isEmpty()) {
            UtilsList.mapStr.put("call_search_all", mSearch_ed.getText().toString());
        } else {
            UtilsList.mapStr.put("call_search_all", "");
        }
    }
}
