/*
 * Edits one stored contact. initData reads the contact's fields from the launching intent, and
 * initView and initUI fill the form from them, so initData must run first. getQueryGroup fetches
 * the group names that the group popup offers. Tapping a field opens a popup list: a single choice
 * for protocol and rate, or a multi-choice for groups, which rebuilds the shared selectedGroups
 * string. Saving sends an update request. The result comes back as a broadcast, which initParse
 * turns into a success dialog and a delayed finish.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.Bean;
import cn.com.garvozo.c9gui.common.SpinnerUtils;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.addressrequest.GetUpdateAddressRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.MyListView;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressEditActivity extends BaseActivity {

    private static final String TAG = "AddressEditActivity";
    private EditText mLinkMan_ed;   // 联系人
    private EditText mAddress_ed;   // 联系地址
    private TextView mGroup_sp;      // 分组
    private TextView mPro_sp;        //传输协议
    private TextView mSpeed_sp;      //传输速率
    /**
     * Protocol prefix put in front of the address when saving; initPro sets it again from the
     * protocol field just before each save.
     */
    private String xieyi = "h323";
    private String oid;
    /**
     * Contact fields copied from the intent by initData; initUI only reads them to fill the form.
     */
    private String address, name, pro, speed,tag;
    /**
     * Group choices for the group popup. It stays null until a group query passes its status
     * check; once filled, index 0 is always the localized "All" entry, followed by the server's
     * names in order.
     */
    private List<String> mList;
    private List<String> strList;//将选中的组保存在list中
    private List<String> newList;//去除重复后的集合
    /**
     * Holds the contact's tags at first, then the current comma-joined group selection. It is read
     * both when the group popup opens and when the group query answers.
     */
    private String selectedGroups = "";//选中的分组，以逗号分隔
    /**
     * Rows backing whichever popup was opened last; each popup builder replaces it, and its
     * adapter and click listener work on this same list.
     */
    private List<Bean> list;
    private PopupWindow popupWindow;
    private boolean mAdReceiverTag = false;   // 接收器标记,false 为未注册
    private DownLoadReceiver mAdDownLoadReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        initData();
        initView();
        getQueryGroup();
        receiveAdDownload();
    }

    /**
     * The flag stops a second registration if this is called again; only the webservice event
     * action reaches the receiver.
     */
    private void receiveAdDownload() {
        if (!mAdReceiverTag) {
            mAdDownLoadReceiver = new DownLoadReceiver();
            mAdReceiverTag = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvozo.webservice.Event");
            registerReceiver(mAdDownLoadReceiver, filter);
        }
    }

    /**
     * 广播接收器
     */
    private class DownLoadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Assumes every broadcast on this action carries extras with a "jsonObject" string.
            String jsonObject = intent.getExtras().getString("jsonObject");
            initParse(jsonObject);
            Log.d(TAG, jsonObject);
        }
    }

    /**
     * Reacts only when "e" is "contact", "service" is "ContactCore" and v.contact is "add" or
     * "update". Any other event is ignored. A missing key or malformed text throws JSONException,
     * which is only printed.
     */
    private void initParse(String jsonObject){
        try {
            JSONObject json = new JSONObject(jsonObject);
            if (json.getString("e").equals("contact")&&json.getString("service").equals("ContactCore")){
                JSONObject v = json.getJSONObject("v");
                if (v.getString("contact").equals("add")||v.getString("contact").equals("update")){
                    MixUtils.showDia(MyApp.getString("Save success")+"!");
                    // The Handler is bound to the thread running onReceive, so finish runs there
                    // 2000 ms later and the success dialog stays visible in the meantime.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Relies on receiveAdDownload having registered the receiver in onCreate.
        super.onDestroy();
        unregisterReceiver(mAdDownLoadReceiver);
    }

    protected void initData() {
        // Each extra is null when the launcher did not put it.
        oid = getIntent().getStringExtra("oid");
        address = getIntent().getStringExtra("address");
        name = getIntent().getStringExtra("name");
        pro = getIntent().getStringExtra("pro");
        speed = getIntent().getStringExtra("speed");
        // Tags hold the contact's groups as comma-separated names. initUI copies them into
        // selectedGroups.
        tag = getIntent().getStringExtra("tags");
        Log.d(TAG,oid+"..."+address+"..."+name+"..."+pro+"..."+speed+".."+tag);
    }

    /** 获取分组列表*/
    private void getQueryGroup(){
        JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_ADDRESS_GROUP
                , null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                // Drops the old choices first, so a reply whose status is not "0" leaves the group
                // popup unavailable.
                if (mList!=null){
                    mList = null;
                }
                // Only status "0" fills the list; any other value leaves mList null.
                String status = XTHttpJSON.getJSONString(response.toString());
                if (status.equals("0")){
                    try {
                        JSONArray arr = response.getJSONArray("v");
                        mList = new ArrayList<>();
                        mList.add(MyApp.getString("All"));
                        // If selectedGroups still holds the contact's groups, they are shown. Otherwise
                        // the field shows "All".
                        if (!selectedGroups.equals("")){
                            mGroup_sp.setText(selectedGroups);
                        }else {
                            mGroup_sp.setText(mList.get(0));
                        }
                        // Server names are appended after the "All" entry in their given order;
                        // duplicates are kept here and are only merged when a selection is joined.
                        for (int i=0;i<arr.length();i++){
                            String s = arr.getString(i);
                            mList.add(s);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged, and mList stays as the response handler left
                // it.
                Log.d(TAG, error.toString()+"...");
            }
        });

        MyApp.get().getRequest().add(mJsonRequest);
    }

    /**
     * 点击事件
     * */
    public void click(View view){
        switch (view.getId()){
            case R.id.address_local_btn_back:
                finish();
                break;
            case R.id.address_local_btn_sure:
                getAddRequest();
                break;
            case R.id.address_local_sp_group:  //分组
                // Until the group query has answered, tapping the group field does nothing.
                if (mList != null) {
                    groupPopupWindow(mList, MyApp.getString("Groups")+":", mGroup_sp);
                }
                break;
            case R.id.address_local_sp_pro:  // 协议
                initPopupWindow(SpinnerUtils.getProt(), MyApp.getString("Protocol")+":", mPro_sp);
                break;
            case R.id.address_local_sp_speed:  // 速率
                initPopupWindow(SpinnerUtils.getSpeed(), MyApp.getString("Rate")+":", mSpeed_sp);
                break;
        }
    }

    /** 保存的点击事件*/
    private void getAddRequest(){
        GetUpdateAddressRequest getAddress = new GetUpdateAddressRequest(this);
        // 协议
        initPro();
        // The localized "All" label means no group, so an empty tag string is sent; otherwise the
        // field's comma-joined text is sent as it stands.
        if (mGroup_sp.getText().toString().equals(MyApp.getString("All"))){
            getAddress.UpdateRequest(oid,xieyi+":"+mAddress_ed.getText().toString(),mLinkMan_ed.getText().toString(),
                    MixUtils.initRate(mSpeed_sp.getText().toString()),"");
        }else {
            getAddress.UpdateRequest(oid,xieyi+":"+mAddress_ed.getText().toString(),mLinkMan_ed.getText().toString(),
                    MixUtils.initRate(mSpeed_sp.getText().toString()),mGroup_sp.getText().toString());
        }
    }

    /** 协议类型*/
    private void initPro(){
        if (mPro_sp.getText().toString().equals("SIP")){
            xieyi = "sip";
        }else {
            xieyi = "h323";
        }
    }

    /** 弹出框 分组*/
    private void groupPopupWindow(List<String> list, String s, TextView textView) {
        View view = this.getLayoutInflater().inflate(R.layout.pop_layout, null);
        popupWindow = new PopupWindow(view, 800, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        //设置背景填充
        ColorDrawable dw = new ColorDrawable(0x331C22);
        popupWindow.setBackgroundDrawable(dw);
        // The anchor is a freshly inflated copy of the activity layout and is not the view on
        // screen.
        View rootview = getLayoutInflater().inflate(R.layout.activity_address_add, null);
        popupWindow.showAtLocation(rootview, Gravity.END, 0, 500);
        // 设置背景颜色渐变
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        TextView tv_show = (TextView) view.findViewById(R.id.show_tip);
        tv_show.setText(s);
        MyListView listView = (MyListView) view.findViewById(R.id.pop_lv);
        this.list = new ArrayList<>();
        // Split result is only used when selectedGroups is non-empty, so the empty-string case
        // never reaches the matching loop.
        String[] split = selectedGroups.split(",");//将字符串以逗号分割开，放到数组中
        if (!selectedGroups.equals("")){
            //遍历name，然后判断name是否在split中。若在split中，则中checkbox选中
            for (int i = 0; i <list.size() ; i++) {
                boolean checked = false;
                for (String aSplit : split) {
                    if (aSplit.equals(list.get(i))) {
                        listView.itemSel(i);
                        checked = true;
                        break;
                    }
                }
                this.list.add(new Bean(list.get(i), checked));
            }
        }else {
            //遍历name，然后判断name的值是否等于textView上的值。若相等，则中checkbox选中
            for (int i = 0; i <list.size() ; i++) {
                if (textView.getText().toString().equals(list.get(i))){
                    this.list.add(new Bean(list.get(i), true));
                    listView.itemSel(i);
                }else {
                    this.list.add(new Bean(list.get(i),false));
                }
            }
        }
        final MyAdapter adapter = new MyAdapter(this, this.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap flips the row's check state; the rules below then keep "All" exclusive of
                // named groups.
                List<Bean> list = AddressEditActivity.this.list;
                if (list.get(position).isChecked()) {
                    list.get(position).setChecked(false);
                } else {
                    list.get(position).setChecked(true);
                }
                // Checking row 0 clears every named group, and checking any named group clears row
                // 0. Unchecking a row changes nothing else.
                if (position == 0) {
                    //第一个选项被选中，则去掉其它选项的勾选
                    if (list.get(0).isChecked()) {
                        for (int i = 1; i < list.size(); i++) {
                            list.get(i).setChecked(false);
                        }
                    }
                } else {
                    //第一个选项未被选中，则某个item被选中时，将第一个选项的勾选状态false
                    if (list.get(position).isChecked()) {
                        list.get(0).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Rebuilds selectedGroups from the checked rows in list order. Names repeated in the
                // server list are kept once.
                strList = new ArrayList<String>();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isChecked()) {
                        strList.add(list.get(j).getName());
                    }
                }
                newList = new ArrayList<String>();
                for (String s : strList) { //遍历strList集合，若newList中不存在该值则添加，否则不添加
                    if (!newList.contains(s)) {
                        newList.add(s);
                    }
                }
                // Resets selectedGroups so the join below starts empty. For example, checked g1 and g2
                // give "g1,g2".
                if (selectedGroups != null) {
                    selectedGroups = "";
                }
                for (String i : newList) {
                    if (selectedGroups != null && selectedGroups.length()>0) {
                        selectedGroups = selectedGroups + ",";
                    }
                    selectedGroups = selectedGroups + i;
                }
                // When no row is left checked, the selection falls back to row 0. For example,
                // with rows All, g1 and g2, unchecking g1 while it is the only checked row yields
                // "All".
                if (selectedGroups.equals("")) {
                    list.get(0).setChecked(true);
                    selectedGroups = list.get(0).getName();
                    adapter.notifyDataSetChanged();
                }

                // Writes the joined text to the field, which getAddRequest later sends as the tag
                // string.
                textView.setText(selectedGroups);
            }
        });
    }

    /** 弹出框*/
    private void initPopupWindow(List<String> list, String s, TextView textView) {
        View view = this.getLayoutInflater().inflate(R.layout.pop_layout, null);
        popupWindow = new PopupWindow(view, 800, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        //设置背景填充
        ColorDrawable dw = new ColorDrawable(0x331C22);
        popupWindow.setBackgroundDrawable(dw);
        View rootview = getLayoutInflater().inflate(R.layout.activity_address_add, null);
        popupWindow.showAtLocation(rootview, Gravity.END, 0, 500);
        // 设置背景颜色渐变
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        TextView tv_show = (TextView) view.findViewById(R.id.show_tip);
        tv_show.setText(s);
        MyListView listView = (MyListView) view.findViewById(R.id.pop_lv);
        this.list = new ArrayList<>(); // 需要显示的List
        for (int i = 0; i < list.size(); i++) {
            if (textView.getText().toString().equals(list.get(i))){
                this.list.add(new Bean(list.get(i), true));
                listView.itemSel(i);
            }else {
                this.list.add(new Bean(list.get(i),false));
            }
        }
        final MyAdapter adapter = new MyAdapter(this, this.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every row first keeps at most one row checked.
                for (Bean bean : AddressEditActivity.this.list) { //所有条目设定为非选中
                    bean.setChecked(false);
                }
                AddressEditActivity.this.list.get(position).setChecked(true);//当前条目设定为选中
                adapter.notifyDataSetChanged();
                textView.setText(AddressEditActivity.this.list.get(position).getName());
                popupWindow.dismiss();
            }
        });

        // The two listed key codes close the popup and consume the event; every other key is
        // passed on.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode){
                    case 4:
                    case 21:
                        popupWindow.dismiss();
                        return  true;
                }
                return false;
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 弹出框关闭时恢复背景透明度的监听类
     */
    private class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // 取消遮罩层
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Binds the views and sets their localized labels, then fills them through initUI, which needs
     * the fields that initData read.
     */
    protected void initView() {
        TextView mBtn_add = (TextView) findViewById(R.id.address_local_btn_sure);
        TextView mBtn_exit = (TextView) findViewById(R.id.address_local_btn_back);
        TextView tv_title = (TextView) findViewById(R.id.show_tv);
        mGroup_sp = (TextView) findViewById(R.id.address_local_sp_group);
        mLinkMan_ed = (EditText) findViewById(R.id.address_local_contact);
        mAddress_ed = (EditText) findViewById(R.id.address_local_address);
        mPro_sp = (TextView) findViewById(R.id.address_local_sp_pro);
        mSpeed_sp = (TextView) findViewById(R.id.address_local_sp_speed);
        TextView mName = (TextView) findViewById(R.id.address_local_contact_tv);
        TextView mAdd = (TextView) findViewById(R.id.address_local_address_tv);
        TextView mTvGroup = (TextView) findViewById(R.id.address_local_sp_group_tv);
        TextView mTvPro = (TextView) findViewById(R.id.address_local_sp_pro_tv);
        TextView mTvSpeed = (TextView) findViewById(R.id.address_local_sp_speed_tv);

        tv_title.setText(MyApp.getString("Edit Contact"));
        mBtn_add.setText(MyApp.getString("Ok"));
        mBtn_exit.setText(MyApp.getString("back"));
        mName.setText(MyApp.getString("Contact")+":");
        mAdd.setText(MyApp.getString("Address")+":");
        mTvGroup.setText(MyApp.getString("Groups")+":");
        mTvPro.setText(MyApp.getString("Type")+":");
        mTvSpeed.setText(MyApp.getString("Rate")+":");
        initUI();
        MixUtils.setEdKeyevent(mLinkMan_ed);
        MixUtils.setEdKeyevent(mAddress_ed);
        // Returning false leaves every key to the EditText's normal handling.
        mLinkMan_ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        mAddress_ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    /** 初始化页面*/
    private void initUI(){
        int rate;
        mLinkMan_ed.setText(name);
        mAddress_ed.setText(address);
        selectedGroups = tag;
        // 协议
        switch (pro){
            case "sip":
                mPro_sp.setText("SIP");
                break;
            case "auto":
                mPro_sp.setText("Auto");
                break;
            case "h323":
                mPro_sp.setText("H.323");
                break;
        }
        // Puts the cursor after the prefilled text so typing appends to it.
        mLinkMan_ed.setSelection(mLinkMan_ed.getText().length());
        mAddress_ed.setSelection(mAddress_ed.getText().length());
        //速率
        if (speed == null) {
            rate = 64;
        } else {
            rate = Integer.parseInt(speed);
        }
        mSpeed_sp.setText(MixUtils.initSpeed(rate));

    }

    /**
     * Holds the same Bean list that the activity's click listeners change, so calling
     * notifyDataSetChanged redraws their edits.
     */
    private class MyAdapter extends BaseAdapter {
        private Activity mActivity;
        private List<Bean> mData;

        MyAdapter(Activity activity, List<Bean> data) {
            this.mActivity = activity;
            this.mData = data;
        }

        @Override
        public int getCount() {
            // The ternary always yields the size itself, which is 0 for an empty list.
            return mData.size() > 0 ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the view tag, so the checkbox is looked up
            // only once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cb_info.setText(mData.get(position).getName());
            // The check state is set on every bind, because a recycled row still shows the
            // previous row's state.
            if (mData.get(position).isChecked()) {
                holder.cb_info.setChecked(true);
            } else {
                holder.cb_info.setChecked(false);
            }
            return convertView;
        }
        class ViewHolder {
            CheckBox cb_info;

            ViewHolder(View view) {
                cb_info = (CheckBox) view.findViewById(R.id.cb_getname);
            }
        }
    }


}
