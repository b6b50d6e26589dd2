/*
 * Lists address-book group names from a server in pages of eight, filtered by the text typed in a
 * query field, and lets the user add a new group through a dialog. Each query edit, each
 * successful save and each matching contact event re-sends the search request, and its response
 * replaces mList and redraws the page. Paging state lives in mList, page and the two page labels,
 * which showList sets and click reads back. A broadcast receiver, live from onCreate to onDestroy,
 * turns add, update and remove events into a short tip, a refresh and a rebroadcast. The query
 * text is kept in UtilsList.mapStr across instances.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.GroupNameAdapter;
import cn.com.garvozo.c9gui.base.BaseActivity;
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

public class ManageGroupActivity extends BaseActivity implements View.OnKeyListener {

    private static final String TAG = "ManageGroupActivity";
    private EditText mGroup_name;
    private RecyclerView mGroup_rv;
    /**
     * Stays null until the first successful or failed search response arrives; each response
     * builds a new list rather than editing this one.
     */
    private List<String> mList; //  保存获取的组名数据
    /**
     * One-based index of the page on screen; showList pulls it back when a smaller result leaves
     * it past the last page.
     */
    private int page = 1;
    private TextView nowPage_tv,allPage_tv;
    private EditText mInput_name;
    /**
     * downloadDialog holds the most recent tip from AlertDialogTip, so initParse can close it
     * before a new one is shown.
     */
    private AlertDialog  manageGroupDialog,downloadDialog;
    private DownLoadReceiver mAdDownLoadReceiver;

    //  注册事件广播接收
    private void receiveAdDownload() {
        // Unregistered in onDestroy, so this must run once per instance, as onCreate does.
        mAdDownLoadReceiver = new DownLoadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvozo.webservice.Event");
        registerReceiver(mAdDownLoadReceiver, filter);
    }

    //  广播 回调类
    private class DownLoadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The event body arrives as a JSON string in the "jsonObject" extra and is handed to
            // initParse.
            String json = intent.getExtras().getString("jsonObject");
            initParse(json);
            Log.d(TAG, json);
        }
    }

    private void initParse(String str) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(str);
            // Only contact events from the ContactCore service act here; a missing key throws
            // JSONException, which is caught and printed below.
            if (jsonObject.getString("e").equals("contact") && jsonObject.getString("service").equals("ContactCore")){
                JSONObject v = jsonObject.getJSONObject("v");
                // A tip still on screen from an earlier event is closed so tips do not stack.
                if (downloadDialog!=null && downloadDialog.isShowing()){
                    downloadDialog.dismiss();
                }
                if (v.getString("contact").equals("add_tag")){
                    AlertDialogTip(MyApp.getString("Add success")+"!");
                    // Each of the three outcomes reruns the current query and then broadcasts
                    // "add", "alert" or "del" for other screens.
                    getRequestGroup(mGroup_name.getText().toString());
                    sendAlertGroup("add");
                }else if (v.getString("contact").equals("update_tag")){
                    AlertDialogTip(MyApp.getString("Save success")+"!");
                    getRequestGroup(mGroup_name.getText().toString());
                    sendAlertGroup("alert");
                }else if (v.getString("contact").equals("remove_tag")){
                    AlertDialogTip(MyApp.getString("Delete success")+"!");
                    getRequestGroup(mGroup_name.getText().toString());
                    sendAlertGroup("del");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //  短暂显示操作结果提示
    private void AlertDialogTip(String str){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.save_dialog_layout,null);
        TextView photoSelect_save = (TextView) view.findViewById(R.id.save_tv);
        photoSelect_save.setText(str);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The Handler binds to the calling thread's looper, so the delayed dismiss runs on the
        // thread that showed the dialog.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 1000 ms later and closes the dialog created here.
                dialog.dismiss();
            }
        },1000);
        downloadDialog = dialog;
        downloadDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_group);
        // The query text is restored in initView before the watcher is added below, so restoring
        // it fires no request; the explicit request after that does the first load.
        initView();
        receiveAdDownload();
        initChangeListener();
        getRequestGroup(mGroup_name.getText().toString());
    }

    private void initChangeListener() {
        mGroup_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deletions, sends a fresh search with the whole current
                // text.
                getRequestGroup(mGroup_name.getText().toString());
            }
        });
    }

    //  按组名查询组，为空时获取所有组
    public void getRequestGroup(String group_name) {
        JSONObject jsonObject;
        if (group_name.equals("")){
            // An empty query passes null to search_group instead of an empty string.
            jsonObject = XTHttpJSON.search_group(null);
        }else {
            jsonObject = XTHttpJSON.search_group(group_name);
        }
        try {
            // The request body is a new JSONObject parsed from the built object's text.
            JSONObject object = new JSONObject(jsonObject.toString());
            Log.d(TAG,object.toString());
            //  参数1：访问方式 ，url： 访问地址，请求参数，监听回调数据
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    XtHttpUtil.GET_ADDRESS_GROUP, object,  new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG,response.toString());
                    if (mList!=null){
                        mList = null;
                    }
                    // A result of "0" counts as success; then "v" must be an array whose items are
                    // read as strings.
                    String jsonString = XTHttpJSON.getJSONString(response.toString());
                    if (jsonString.equals("0")){
                        try {
                            JSONArray jsonArray = response.getJSONArray("v");
                            mList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                mList.add(jsonArray.getString(i));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A non-zero result or a parse error leaves mList empty, so the screen shows
                    // an empty page instead of keeping old names.
                    if (mList == null){
                        mList = new ArrayList<>();
                    }
                    showList(mList);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error the list and page labels are left as they were.
                    Log.d(TAG,error.toString()+"...");
                }
            });
            //  add 到请求队列中
            MyApp myApp = MyApp.get();
            myApp.getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showList(List<String> mList) {
        //  提示当前页数和总页数
        if (mList.size() == 0){
            nowPage_tv.setText(page+"");
            allPage_tv.setText(page+"");
        }else {
            // Total pages is size/8 rounded up: 16 names give 2 pages, 17 give 3. The current page
            // is pulled back to the last page when it lies past it.
            if (mList.size()%8 == 0){
                allPage_tv.setText(mList.size()/8+"");
                if (page>mList.size()/8){
                    page = mList.size()/8;
                    nowPage_tv.setText(page+"");
                }
            }else {
                allPage_tv.setText((mList.size()/8+1)+"");
                if (page>mList.size()/8+1){
                    page = mList.size()/8+1;
                    nowPage_tv.setText(page+"");
                }
            }
        }
        // The layout manager is set again on each redraw, after the adapter has been replaced.
        initAdapter(mList,page);
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        mGroup_rv.setLayoutManager(linearlayoutManager);
    }

    /**
     * Builds the slice for one page. When the page is full (8*page <= size), indices (page-1)*8 to
     * 8*page-1 are copied. Otherwise the first pass takes the else branch and copies the tail from
     * (page-1)*8 to the end, skipping names already added, then stops. Example with 17 names: page
     * 2 gives indices 8 to 15, and page 3 gives only index 16.
     */
    private void initAdapter(List<String> mList,int page) {
        List<String> list_get = new ArrayList<>();
        for (int i = (page-1)*8; i < 8*page; i++) {
            // This test does not depend on i, so either every pass adds one name or the first pass
            // takes the else branch.
            if (8*page<=mList.size()){
                list_get.add(mList.get(i));
            }else {
                List<String> list_add = new ArrayList<>();
                for (int j = (page-1)*8; j < mList.size(); j++){
                    list_add.add(mList.get(j));
                }
                for (int k = 0; k < list_add.size(); k++){
                    if (!list_get.contains(list_add.get(k))){
                        list_get.add(list_add.get(k));
                    }
                }

                break;
            }
        }
        // A new adapter is created on every call instead of the old one being updated.
        GroupNameAdapter groupNameAdapter = new GroupNameAdapter(this,list_get);
        mGroup_rv.setAdapter(groupNameAdapter);
        groupNameAdapter.notifyDataSetChanged();
    }

    //  广播通知组状态
    private void sendAlertGroup(String type) {
        Intent intent = new Intent();
        intent.putExtra("group",type);
        // Other screens listening for this action read the "group" extra to learn which kind of
        // change happened.
        intent.setAction("cn.com.garvozo.c9gui.activity.module.group");
        sendBroadcast(intent);
    }

    public void click(View view){
        switch (view.getId()){
            case R.id.add_group_name_btn:
                AlertAddDialog();
                break;
            case R.id.call_history_before_btn:

                // On page 1 the click returns early and the list is not redrawn.
                if (page<=1){
                    page = 1;
                    return;
                }else {
                    page = page-1;
                }
                initAdapter(mList,page);
                nowPage_tv.setText(page+"");
                break;
            case R.id.call_history_after_btn:
                // The upper bound is read back from the total-pages label that showList last
                // wrote.
                if (page>=Integer.parseInt(allPage_tv.getText().toString())){
                    page = Integer.parseInt(allPage_tv.getText().toString());
                    return;
                }else {
                    page = page+1;
                }
                nowPage_tv.setText(page+"");
                initAdapter(mList,page);

                break;
        }
    }

    //  添加组对话框
    private void AlertAddDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.add_group_name,null);
        initUi(view);
        builder.setView(view);
        manageGroupDialog = builder.create();
        manageGroupDialog.show();
    }

    private void initUi(View view){
        mInput_name = (EditText)view.findViewById(R.id.add_group_name_ed);
        Button btn_positive = (Button) view.findViewById(R.id.default_yes);
        Button btn_negative = (Button) view.findViewById(R.id.default_no);
        btn_positive.setText(MyApp.getString("Save"));
        btn_negative.setText(MyApp.getString("Cancel"));
        // The hint is wrapped in a span that sets its text size to the px24 dimension for the
        // whole string.
        SpannableString ss = new SpannableString(MyApp.getString("Add Groups"));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.px24));//设置字体大小
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mInput_name.setHint(new SpannableString(ss));


        mInput_name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key code 222 switches the field to TYPE_NULL and any other key switches it back
                // to text input. Returning false lets the key reach the field's normal handling.
                if(event.getKeyCode() == 222){
                    mInput_name.setInputType(InputType.TYPE_NULL);
                }else{
                    mInput_name.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                return false;
            }
        });
        mInput_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        // When the field gains focus, the dialog window is told to keep the soft
                        // keyboard hidden; a failure here is only logged.
                        manageGroupDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }catch (Exception e){
                        Log.d(TAG,e.toString());
                    }
                }
            }
        });

        btn_positive.setOnClickListener(new View.OnClickListener() {      //  确定操作
            @Override
            public void onClick(View v) {
                // 确定
                if (mInput_name.getText().length() == 0 ){
                    MixUtils.showDia(MyApp.getString("Key can't allow null")+"!",v.getContext());
                    return;
                }else {
                    manageGroupDialog.dismiss();
                    getRequestSave(mInput_name.getText().toString());
                }
            }
        });

        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                manageGroupDialog.dismiss();
            }
        });

    }

    //  保存组名
    private void getRequestSave(String key) {
        // The same body builder is used whether or not the name already exists, and the server's
        // result code decides success.
        JSONObject jsonObject = XTHttpJSON.add_del_group(key);
        try {
            JSONObject object = new JSONObject(jsonObject.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    XtHttpUtil.ADD_ADDRESS_GROUP, object,  new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    String jsonString = XTHttpJSON.getJSONString(response.toString());
                    // On result "0" the list is reloaded with the current query, so the new name
                    // appears only if it matches.
                    if (jsonString.equals("0")){
                        MixUtils.showDia(MyApp.getString("Save success")+"!",ManageGroupActivity.this);
                        getRequestGroup(mGroup_name.getText().toString());
                    }else {
                        MixUtils.showDia(MyApp.getString("Save Fail")+"!",ManageGroupActivity.this);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network failure only logs; the user sees neither tip for it.
                    Log.d(TAG,error.toString()+"...");
                }
            });
            //  add 到请求队列中
            MyApp myApp = MyApp.get();
            myApp.getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles keys for the add button and the query field, which initView registers. Returning
     * true consumes the key, so focus does not move.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (v.getId()){
            case R.id.add_group_name_btn:
                // Down is always consumed on the add button.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
                     return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
                    // Right is consumed only when a search has returned no names, so focus cannot
                    // move toward the empty list.
                    if (mList!=null && mList.size()==0){
                        return true;
                    }
                }
                return false;
            case R.id.query_group_name_ed:
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
                    if(mList!=null && mList.size()==0){
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }


    protected void initView() {
        mGroup_name = (EditText) findViewById(R.id.query_group_name_ed);
        Button add_btn = (Button) findViewById(R.id.add_group_name_btn);
        mGroup_rv = (RecyclerView) findViewById(R.id.address_sel_rv);
        nowPage_tv = (TextView) findViewById(R.id.call_history_now_page);
        allPage_tv = (TextView) findViewById(R.id.call_history_all_page);
        Button before_page = (Button) findViewById(R.id.call_history_before_btn);       //  上一页
        Button after_btn = (Button) findViewById(R.id.call_history_after_btn);          // 下一页

        add_btn.setText("+"+MyApp.getString("Add Groups"));
        before_page.setText(MyApp.getString("Previous"));
        after_btn.setText(MyApp.getString("next"));

        //  恢复上次输入的组名
        if (UtilsList.mapStr.get("group_name")!=null){
            mGroup_name.setText(UtilsList.mapStr.get("group_name"));
            mGroup_name.setSelection(mGroup_name.getText().length());
            mGroup_name.setSelectAllOnFocus(true);          //  获得焦点时全选
        }

        mGroup_name.setOnKeyListener(this);
        add_btn.setOnKeyListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mAdDownLoadReceiver);

        //  保存输入的组名
        if (!mGroup_name.getText().toString().isEmpty()){
            UtilsList.mapStr.put("group_name",mGroup_name.getText().toString());
        }else {
            UtilsList.mapStr.put("group_name","");
        }
    }
}
