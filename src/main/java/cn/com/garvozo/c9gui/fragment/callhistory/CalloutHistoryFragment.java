/*
 * Shows the call history entries whose call-type is 1, fetched from the server by a search POST,
 * in pages of eight. initView wires the views, restores the saved search text, registers a
 * broadcast receiver and sends the first request; after that, each edit of the search box sends a
 * new request. Each reply is parsed by initData into mList. showList counts the pages, and
 * initAdapter puts one page into the RecyclerView. The previous and next buttons move between
 * pages within the count shown in allPage_tv, and History service broadcasts go through the
 * handler to re-run the search with the current text.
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

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalloutHistoryFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "CalloutHistoryFragment";
    /**
     * True only between a book_cleared event and the handler's refresh for it.
     */
    private boolean isClear =false;
    private RecyclerView mRecycler;
    /**
     * Full filtered result of the last reply, which the pages are cut from; null until the first
     * reply arrives and again while a reply is being parsed.
     */
    private List<CallHistoryBean.ALLBean> mList;
    private TextView nowPage_tv;
    private TextView allPage_tv;
    private EditText mSearch_ed;
    /**
     * Both cases re-run the search with the text now in the box, so the list reflects the change
     * the event reported. Case 1 shows msg.obj as a dialog unless the refresh follows a clear;
     * case 2 always shows it, before refreshing.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if (isClear){
                        isClear = false;
                        getRequestInfo(mSearch_ed.getText().toString());
                    }else {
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
     * Wraps a case number and dialog text into a Message for the handler above.
     */
    private void sendMsg(int what, String str){
        Message message = new Message();
        message.what = what;
        message.obj = str;
        handler.sendMessage(message);
    }


    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The event arrives as a JSON string in the jsonObject extra.
            String wsBack= intent.getExtras().getString("jsonObject");
            initParse(wsBack);
            Log.d(TAG, wsBack);
        }
    };

    /**
     * Only three events from the History service lead to a refresh; any other e or service value
     * is ignored. A missing e or service key throws JSONException, which is printed and causes no
     * refresh.
     */
    private void initParse(String wsBack) {
        try {
            JSONObject jsonObject = new JSONObject(wsBack);
            if (jsonObject.getString("e").equals("contact_added") && jsonObject.getString("service").equals("History")){
                sendMsg(1, MyApp.getString("Add success")+"!");
            }else if (jsonObject.getString("e").equals("book_cleared") && jsonObject.getString("service").equals("History")){
                // A clear sets the flag and refreshes the list without a success dialog. The
                // handler resets the flag when it handles this refresh.
                isClear = true;
                sendMsg(1, "");
            }else if (jsonObject.getString("e").equals("contact_removed") && jsonObject.getString("service").equals("History")){
                sendMsg(1, MyApp.getString("Delete success")+"!");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens for the web service event action on the host activity; the matching unregister is in
     * onDestroy.
     */
    private void receiveAdDownload() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    /**
     * Current page, starting at 1. It is kept across new searches and is only pulled down by
     * showList when the new list has fewer pages.
     */
    private int page = 1;
    @Override
    public View initView(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.call_history_all_fragment, null);
        mRecycler = view.findViewById(R.id.call_history_all_lv);
        Button beforeBtn = view.findViewById(R.id.call_history_before_btn);
        Button afterBtn = view.findViewById(R.id.call_history_after_btn);
        nowPage_tv = view.findViewById(R.id.call_history_now_page);
        allPage_tv = view.findViewById(R.id.call_history_all_page);
        mSearch_ed = view.findViewById(R.id.call_history_search_ed);
        SpannableString ss = new SpannableString(MyApp.getString("Please input a name or address"));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(R.dimen.px20,true);
        ss.setSpan(ass,0,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The saved text is set before initEvent adds the TextWatcher, so restoring it sends no
        // request of its own; the request at the end of initView already uses it.
        if (UtilsList.mapStr.get("call_search_out") != null){
            mSearch_ed.setText(UtilsList.mapStr.get("call_search_out"));
            mSearch_ed.setSelection(mSearch_ed.getText().length());
            mSearch_ed.setSelectAllOnFocus(true);
        }
        beforeBtn.setText(MyApp.getString("Previous"));
        afterBtn.setText(MyApp.getString("next"));

        MixUtils.setEdKeyevent(mSearch_ed);
        // Returning false leaves every key to the default handling.
        mSearch_ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        LinearLayout ll_all = view.findViewById(R.id.ll_all);
        // Moving focus down from the container lands on the previous button.
        ll_all.setNextFocusDownId(R.id.call_history_before_btn);

        receiveAdDownload();
        beforeBtn.setOnClickListener(this);
        afterBtn.setOnClickListener(this);

        getRequestInfo(mSearch_ed.getText().toString());
        initEvent();
        return view;
    }

    /**
     * Every change to the search box, including each typed character, sends a new request with the
     * whole text.
     */
    private void initEvent(){
        mSearch_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getRequestInfo(s.toString());
            }
        });
    }

    /**
     * Builds the search body from the text and posts it; a reply replaces mList. Errors are only
     * logged, so the list keeps showing the last result.
     */
    public void getRequestInfo(String string) {

        final JsonObjectRequest request;
        JSONObject jsonObject = null;
        String url = XtHttpUtil.GET_DIAL_HISTORY;

        JSONObject searchJson = XTHttpJSON.search_history(string);

        try {
            // The search JSON is rebuilt from its string form, which can throw JSONException; in
            // that case no request is sent.
            jsonObject = new JSONObject(searchJson.toString());
            request = new JsonObjectRequest(Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject json) {
                    // mList is cleared so that a reply with another status leaves it null, and
                    // initData then shows an empty list.
                    if (mList != null){
                        mList = null;
                    }
                    initData(json);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d(TAG, volleyError.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }



    }

    private void initData(JSONObject jsonObject) {
        // Entries are parsed only when the status read from the reply is "0".
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                mList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    CallHistoryBean.ALLBean allBean = new CallHistoryBean.ALLBean();
                    // Only entries with call-type 1 are kept; the two branches differ only in
                    // whether bw is read.
                    if (object.getInt("call-type") == 1){
                        if (!object.has("bw")){
                            allBean.setCall_type(object.getString("call-type"));
                            allBean.setDuration(object.getString("duration"));
                            // groups is stored as a one-element list holding the raw string.
                            List<String> groups = new ArrayList<>();
                            groups.add(object.getString("groups"));
                            allBean.setGroups(groups);
                            allBean.setName(object.getString("name"));
                            allBean.setOid(object.getString("oid"));
                            allBean.setStart(object.getInt("start"));
                            allBean.setUri(object.getString("uri"));
                            // end-reason is passed through MyApp.getString to get display text; an
                            // entry without one gets an empty reason.
                            if (object.has("end-reason")){
                                allBean.setReason(MyApp.getString(object.getString("end-reason")));
                            }else {
                                allBean.setReason("");
                            }
                        }else {
                            allBean.setCall_type(object.getString("call-type"));
                            allBean.setDuration(object.getString("duration"));
                            List<String> groups = new ArrayList<>();
                            groups.add(object.getString("groups"));
                            allBean.setGroups(groups);
                            allBean.setName(object.getString("name"));
                            allBean.setOid(object.getString("oid"));
                            allBean.setStart(object.getInt("start"));
                            allBean.setUri(object.getString("uri"));
                            allBean.setBw(object.getInt("bw"));
                            if (object.has("end-reason")){
                                allBean.setReason(MyApp.getString(object.getString("end-reason")));
                            }else {
                                allBean.setReason("");
                            }
                        }
                        mList.add(allBean);
                    }
                }
            } catch (JSONException e) {
                // A missing field stops parsing at that entry; entries already added stay in mList
                // and are shown.
                e.printStackTrace();
            }
        }
        // Covers a reply whose status was not "0": nothing was parsed, so an empty list is shown.
        if (mList == null){
            mList = new ArrayList<>();
        }
        showList(mList);
    }

    private void showList(List<CallHistoryBean.ALLBean> mList) {
        // On an empty result the recycler is hidden and both labels show the current page, which
        // the next button then reads as the page count.
        if (mList.size() == 0){
            mRecycler.setVisibility(View.GONE);
            nowPage_tv.setText(""+page);
            allPage_tv.setText(""+page);
        }else {
            mRecycler.setVisibility(View.VISIBLE);
            // Pages hold 8 entries. For example, 16 entries give 2 pages and 17 give 3. The
            // current page is pulled back to the last page when it lies past it.
            if (mList.size() % 8 == 0){
                int all_page = mList.size() / 8;
                allPage_tv.setText(""+all_page);
                if (page >all_page){
                    page = all_page;
                    nowPage_tv.setText(""+page);
                }
            }else {
                int all_page = mList.size() / 8 + 1;
                allPage_tv.setText(""+all_page);
                if (page >all_page){
                    page = all_page;
                    nowPage_tv.setText(""+page);
                }
            }
        }
        initAdapter(mList, page);

        // The layout manager is set again on each refresh, after the adapter.
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Builds the slice for page from indexes (page-1)*8 to page*8-1. On a partial last page every
     * pass copies the same tail, and the contains check keeps one copy of each: for 17 entries on
     * page 3, i runs 16 to 23 and the list ends as just entry 16. For 17 entries on page 2, page*8
     * is 16, so entries 8 to 15 are added by index.
     */
    private void initAdapter(List<CallHistoryBean.ALLBean> mList, int page){
        List<CallHistoryBean.ALLBean> list = new ArrayList<>();
        for (int i = ((page - 1) * 8); i < page * 8; i++) {
            if (page * 8 > mList.size()){
                List<CallHistoryBean.ALLBean> list_break = new ArrayList<>();
                for (int j = ((page - 1) * 8); j < mList.size(); j++) {
                    list_break.add(mList.get(j));
                }
                for (CallHistoryBean.ALLBean bean: list_break) {
                    if (!list.contains(bean)){
                        list.add(bean);
                    }
                }
            }else {
                list.add(mList.get(i));
            }
        }

        // A new adapter is built for each page change instead of the old one being updated.
        CallHistoryAdapter adapter = new CallHistoryAdapter(getActivity(), list);
        mRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Loading starts from initView instead, so this hook is left empty.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.call_history_before_btn:
                // Page 1 is the floor; nothing is redrawn there.
                if (page <= 1) {
                    page = 1;
                } else {
                    page = page - 1;
                    initAdapter(mList, page);
                    Log.d(TAG, "page:"+page);
                    nowPage_tv.setText(""+page);
                }
                break;
            case R.id.call_history_after_btn:
                // The upper bound is parsed from allPage_tv, so that label must hold an integer;
                // showList sets it on each refresh.
                if (page >= Integer.parseInt(allPage_tv.getText().toString())){
                    page = Integer.parseInt(allPage_tv.getText().toString());

                }else {
                    page = page +1;
                    nowPage_tv.setText(""+page);
                    initAdapter(mList, page);
                    Log.d(TAG, "page:"+page);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
        // Both branches store the text, so an empty box saves an empty string, which initView then
        // finds non-null and restores.
        if (!mSearch_ed.getText().toString().isEmpty()){
            UtilsList.mapStr.put("call_search_out", mSearch_ed.getText().toString());
        }else{
            UtilsList.mapStr.put("call_search_out", "");
        }
    }
}
