/*
 * An Android screen for adding a contact to the local address book. It fills the contact, address,
 * protocol and rate fields from the launching intent and loads the group list with a POST request;
 * when rate or protocol was not passed in, it fills them from a GET request or from saved
 * preferences. Tapping the group, protocol or rate field opens a side popup list: protocol and
 * rate are single-choice and write their field on tap, while groups are multi-choice, kept in
 * selectedGroups and copied to the field by the handler once the popup closes. OK sends the
 * entries through GetAddAddressRequest, and success arrives as a broadcast that shows a message
 * and finishes the screen two seconds later.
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
import android.os.Message;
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
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.SpinnerUtils;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.addressrequest.GetAddAddressRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.MyListView;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地地址簿添加地址
 */
public class AddressAddActivity extends BaseActivity {
    private static final String TAG = "AddressAddActivity";
    /**
     * These TextViews act as drop-down fields: their text is the current choice, set by popups or
     * server data and read back by getAddRequest.
     */
    private TextView mGroup_sp, mPro_sp, mSpeed_sp;
    private EditText mLinkMan_ed, mAddress_ed;
    /**
     * Extras passed by the caller; any may be null, and initUI applies only the non-null ones.
     */
    private String address, name, pro, speed;
    /**
     * Holds the most recently opened popup; each open replaces it, and the item and key listeners
     * dismiss through this field.
     */
    private PopupWindow popupWindow;
    private DownLoadReceiver mAdDownLoadReceiver;
    /**
     * Set once the receiver is registered, so receiveAdDownload registers it a single time.
     */
    private boolean mAdReceiverTag = false;
    /**
     * Group choices for the popup, "All" at index 0 followed by the server's groups; null until a
     * group response with status "0" arrives, which keeps the group field from opening a popup.
     */
    private List<String> mList;

    /**
     * Unregisters the receiver that onCreate registered, so no broadcast reaches the finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mAdDownLoadReceiver);
    }

    /**
     * Order matters: initData must read the extras before initView, because its initUI copies them
     * into the views, and the group response writes to mGroup_sp, which initView assigns.
     */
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
     * Listens for the web-service event action; the save confirmation for the add request arrives
     * through this broadcast, not through the request itself.
     */
    private void receiveAdDownload() {
        if (!mAdReceiverTag) {
            mAdDownLoadReceiver = new DownLoadReceiver();
            mAdReceiverTag = true;
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction("com.garvozo.webservice.Event");
            AddressAddActivity.this.registerReceiver(mAdDownLoadReceiver, mFilter);
        }
    }

    /**
     * speed must contain a "k": initUI cuts it at the last "k" and parses the part before it as an
     * integer, so "1024kbps" becomes 1024.
     */
    protected void initData() {
        Intent intent = getIntent();
        address = intent.getStringExtra("address");
        name = intent.getStringExtra("name");
        pro = intent.getStringExtra("pro");
        speed = intent.getStringExtra("speed");
        Log.d(TAG, "..." + address + "..." + name + "..." + pro + "..." + speed);
    }

    /**
     * The response listener first clears mList, so a reply whose status is not "0", or a JSON
     * error before the list is built, leaves the group popup unavailable. Network errors are only
     * logged.
     */
    private void getQueryGroup() {
        JsonObjectRequest addRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_ADDRESS_GROUP, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG, jsonObject.toString());
                if (mList != null) {
                    mList = null;
                }
                // Proceeds only when the status string taken from the response by
                // XTHttpJSON.getJSONString is "0".
                if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("v");
                        // The field is set before the loop fills the list. Because selectedGroups
                        // is "" until the user picks groups, a first load shows "All", and a later
                        // reply keeps the earlier picks.
                        mList = new ArrayList<>();
                        //第一个为"所有"
                        mList.add(MyApp.getString("All"));
                        //初始值
                        if (!selectedGroups.equals("")) {
                            mGroup_sp.setText(selectedGroups);
                        } else {
                            mGroup_sp.setText(mList.get(0));
                        }
                        //list中是所有的下拉项。
                        for (int i = 0; i < jsonArray.length(); i++) {
                            //分组列表所有项
                            mList.add(jsonArray.getString(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString() + "...");
            }
        });
        // Queues the request on the app's shared Volley queue; the listener runs when the reply
        // arrives, after onCreate has returned.
        MyApp.get().getRequest().add(addRequest);
    }


    /**
     * Single handler for the layout's buttons and drop-down fields, dispatched by view id.
     * Protocol and rate always open their popup, but the group field opens one only once mList has
     * loaded.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.address_local_btn_back:
                finish();
                break;
            case R.id.address_local_btn_sure:
                getAddRequest();
                break;
            case R.id.address_local_sp_group:
                //弹出分组多选窗
                if (mList != null) {
                    groupPopupWindow(mList, MyApp.getString("Groups") + ":", mGroup_sp);
                }
                break;
            case R.id.address_local_sp_pro:
                initPopupWindow(SpinnerUtils.getProt(), MyApp.getString("Protocol") + ":", mPro_sp);
                break;
            case R.id.address_local_sp_speed:
                // The call bandwidth limit from preferences, "" when unset; only the non-MCU rate
                // list builder receives it.
                String lim = PreferenceUtil.getString(Constant.LIMIT_CALL_BANDWIDTH, "");
                boolean mcu = PreferenceUtil.getBoolean("isMcu", false);
                if (mcu) {
                    // Both branches first build the list with false and check whether the current
                    // rate text appears in it. The flag stays true only when the text is absent,
                    // and that flag goes to the builder for the list actually shown. The builder
                    // runs again for each loop test and comparison.
                    boolean equals = true;
                    for (int i = 0; i < SpinnerUtils.getMcuSp(false, mSpeed_sp.getText().toString()).size(); i++) {
                        if (mSpeed_sp.getText().toString().equals(SpinnerUtils.getMcuSp(false, mSpeed_sp.getText().toString()).get(i))) {
                            equals = false;
                        }
                    }
                    initPopupWindow(SpinnerUtils.getMcuSp(equals, mSpeed_sp.getText().toString()), MyApp.getString("Rate") + ":", mSpeed_sp);
                } else {
                    boolean equals = true;
                    for (int i = 0; i < SpinnerUtils.getIsMcuSp(false, mSpeed_sp.getText().toString(), lim).size(); i++) {
                        if (mSpeed_sp.getText().toString().equals(SpinnerUtils.getIsMcuSp(false, mSpeed_sp.getText().toString(), lim).get(i))) {
                            equals = false;
                        }
                    }
                    initPopupWindow(SpinnerUtils.getIsMcuSp(equals, mSpeed_sp.getText().toString(), lim), MyApp.getString("Rate") + ":", mSpeed_sp);
                }
                break;
        }
    }

    private void getAddRequest() {
        GetAddAddressRequest mRequest = new GetAddAddressRequest(AddressAddActivity.this);
        initPro();
        if (mGroup_sp.getText().toString().equals(MyApp.getString("All"))) {
            mRequest.AddRequest(xieyi + ":" + mAddress_ed.getText().toString(), mLinkMan_ed.getText().toString(), MixUtils.initRate(mSpeed_sp.getText().toString()), "");
        } else {
            mRequest.AddRequest(xieyi + ":" + mAddress_ed.getText().toString(), mLinkMan_ed.getText().toString(), MixUtils.initRate(mSpeed_sp.getText().toString()), mGroup_sp.getText().toString());
        }
    }

    /**
     * Protocol prefix for the address; initPro refreshes it from the protocol field just before
     * each add request.
     */
    private String xieyi = "h323";

    /**
     * Any field text other than exactly "SIP", including "H.323", maps to "h323".
     */
    private void initPro() {
        if (mPro_sp.getText().toString().equals("SIP")) {
            xieyi = "sip";
        } else {
            xieyi = "h323";
        }
    }

    /**
     * Rows of whichever popup was opened last; both popup builders replace it, and their click
     * listeners read it.
     */
    private List<Bean> list;
    /**
     * Working lists rebuilt on every tap in the group popup: checked names in row order, then the
     * same names with repeats removed.
     */
    private List<String> strList;
    private List<String> newList;
    /**
     * Comma-joined group choices. It outlives the popup, so reopening pre-checks the earlier
     * picks, and a later group response shows it instead of "All".
     */
    private String selectedGroups = "";

    /**
     * 多选下拉框（分组）
     *
     * @param group  组列表
     * @param string 弹框提示
     * @param tv     下拉栏
     */
    private void groupPopupWindow(List<String> group, String string, final TextView tv) {
        View view = getLayoutInflater().inflate(R.layout.pop_layout, null);
        // The popup is 800 pixels wide and full height, and it is focusable; with a background
        // drawable set, an outside touch or the back key dismisses it. It is shown at the end
        // edge, offset 500 pixels down.
        popupWindow = new PopupWindow(view, 800, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(0x331c22);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_address_add, null), Gravity.END, 0, 500);
        //设置背景透明度（即背景出现灰色）
        backgroundAlpha(0.5f);
        //监听器，当popupWindow取消后背景变亮
        popupWindow.setOnDismissListener(new onDismissListener());
        TextView tv_tip = (TextView) view.findViewById(R.id.show_tip);
        tv_tip.setText(string);
        final MyListView lv = (MyListView) view.findViewById(R.id.pop_lv);
        list = new ArrayList<>();

        // selectedGroups holds the chosen groups joined by commas, e.g. "A,B". When it is
        // non-empty, each entry whose name matches one of its parts is pre-checked. Otherwise the
        // current field text decides.
        String[] split = selectedGroups.split(",");

        if (!selectedGroups.equals("")) {
            for (int i = 0; i < group.size(); i++) {
                boolean flag = false;
                for (String sp : split) {
                    if (sp.equals(group.get(i))) {
                        flag = true;
                        lv.itemSel(i);
                        break;
                    }
                }
                list.add(new Bean(group.get(i), flag));
            }
        } else {
            // With nothing chosen yet, the row whose name equals the field text is checked, which
            // on a first open is "All" at index 0.
            for (int i = 0; i < group.size(); i++) {
                if (tv.getText().toString().equals(group.get(i))) {
                    list.add(new Bean(group.get(i), true));
                    lv.itemSel(i);
                } else {
                    list.add(new Bean(group.get(i), false));
                }
            }
        }
        final MyAdapter adapter = new MyAdapter(AddressAddActivity.this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Toggles the tapped group, then rebuilds selectedGroups from every checked entry in
                // list order with duplicates removed. Checking "A" and "B" gives "A,B".
                if (list.get(i).isChecked()) {
                    list.get(i).setChecked(false);
                } else {
                    list.get(i).setChecked(true);
                }
                adapter.notifyDataSetChanged();
                strList = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isChecked()) {
                        strList.add(list.get(j).getName());
                    }
                }
                // A name repeats only if the group list holds it twice; the first position is
                // kept, so the joined string follows row order.
                newList = new ArrayList<>();
                //去掉 strList 集合中的重复元素
                for (String s : strList) {
                    if (!newList.contains(s)) {
                        newList.add(s);
                    }
                }
                if (selectedGroups != null) {
                    selectedGroups = "";
                }
                for (Object s : newList) {
                    if (selectedGroups != null && selectedGroups.length() > 0) {
                        selectedGroups = selectedGroups + ",";
                    }
                    selectedGroups = selectedGroups + s;
                }
                // If the tap unchecked the last checked row, the first row, "All", is checked
                // again, so the selection is never left empty.
                if (selectedGroups.equals("")) {
                    list.get(0).setChecked(true);
                    selectedGroups = list.get(0).getName();
                    adapter.notifyDataSetChanged();
                }

                Log.d(TAG, "onItemClick:  " + selectedGroups);

            }
        });
    }

    /**
     * Single-choice popup for protocol and rate. It uses the same window setup as the group popup,
     * with the row equal to the field text pre-checked. A tap clears every check, checks the
     * tapped row, writes its text straight into tv and closes the popup.
     */
    private void initPopupWindow(List<String> encryList, String string, final TextView tv) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_layout, null);
        //得到popupWindow对象
        popupWindow = new PopupWindow(contentView, 800, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(0x331c22);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_address_add, null), Gravity.END, 0, 500);
        //设置背景透明度（即背景出现灰色）
        backgroundAlpha(0.5f);
        //监听器，当popupWindow取消后背景变亮
        popupWindow.setOnDismissListener(new popupDismissListener());
        TextView tv_tip = (TextView) contentView.findViewById(R.id.show_tip);
        tv_tip.setText(string);
        final MyListView lv = (MyListView) contentView.findViewById(R.id.pop_lv);
        list = new ArrayList<>();
        for (int i = 0; i < encryList.size(); i++) {
            if (tv.getText().toString().equals(encryList.get(i))) {
                list.add(new Bean(encryList.get(i), true));
                lv.itemSel(i);
            } else {
                list.add(new Bean(encryList.get(i), false));
            }
        }
        final MyAdapter adapter = new MyAdapter(AddressAddActivity.this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                for (Bean bean : list) {
                    bean.setChecked(false);
                }
                list.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                tv.setText(list.get(position).getName());
                popupWindow.dismiss();
            }
        });

        // Back or D-pad left closes the popup and consumes the key; other keys go on to normal
        // handling.
        contentView.setOnKeyListener(new View.OnKeyListener() {//监听返回键和左键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 设置背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 while a popup is open and 1 after it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * 自定义Adapter
     */
    private class MyAdapter extends BaseAdapter {
        private Activity mActivity;
        private List<Bean> mData;

        /**
         * Keeps the caller's list itself, so changes that click listeners make to a Bean's check
         * state appear after notifyDataSetChanged.
         */
        MyAdapter(Activity mActivity, List<Bean> mData) {
            this.mActivity = mActivity;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            // Equal to the list size, which is 0 for an empty list.
            return mData.size() > 0 ? mData.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A new row is inflated and tagged with a ViewHolder only when no recycled view is
            // offered; otherwise the tag supplies the CheckBox. Each row's checked state is
            // redrawn from its Bean.
            if (view == null) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_layout, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.cb_info.setText(mData.get(i).getName());
            if (mData.get(i).isChecked()) {
                holder.cb_info.setChecked(true);
            } else {
                holder.cb_info.setChecked(false);
            }
            return view;
        }

        class ViewHolder {
            CheckBox cb_info;

            ViewHolder(View view) {
                cb_info = (CheckBox) view.findViewById(R.id.cb_getname);
            }
        }
    }

    /**
     * 响应 popupwindwow 点击外部和返回键隐藏动作
     */
    private class onDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            // The group field is written only after the popup closes, via message 1 to the
            // handler. Taps inside the popup change selectedGroups but not the field.
            handler.sendEmptyMessage(1);
            Log.d(TAG, "onDismiss()");
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates the activity, so the
     * field update runs on that thread after the dismiss callback returns.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled, and it copies selectedGroups into the group field.
            if (msg.what == 1) {
                Log.d(TAG, "handleMessage " + selectedGroups);
                mGroup_sp.setText(selectedGroups);
            }
        }
    };

    /**
     * 响应 popupwindwow 点击外部和返回键隐藏动作
     */
    private class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Only restores brightness; the single-choice popups have already written their field
            // before dismissing.
            backgroundAlpha(1f);
        }
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        // Finds the fields and sets the labels from MyApp.getString. The rate field starts at the
        // first entry of SpinnerUtils.getSpeed, and initUI then overrides it with any value passed
        // in.
        mGroup_sp = (TextView) findViewById(R.id.address_local_sp_group);
        mLinkMan_ed = (EditText) findViewById(R.id.address_local_contact);
        mAddress_ed = (EditText) findViewById(R.id.address_local_address);
        mPro_sp = (TextView) findViewById(R.id.address_local_sp_pro);
        mSpeed_sp = (TextView) findViewById(R.id.address_local_sp_speed);
        mSpeed_sp.setText(SpinnerUtils.getSpeed().get(0));

        TextView show_tv = (TextView) findViewById(R.id.show_tv);
        TextView btn_ok = (TextView) findViewById(R.id.address_local_btn_sure);
        TextView btn_back = (TextView) findViewById(R.id.address_local_btn_back);
        TextView contact_tv = (TextView) findViewById(R.id.address_local_contact_tv);
        TextView address_tv = (TextView) findViewById(R.id.address_local_address_tv);
        TextView group_tv = (TextView) findViewById(R.id.address_local_sp_group_tv);
        TextView pro_tv = (TextView) findViewById(R.id.address_local_sp_pro_tv);
        TextView speed_tv = (TextView) findViewById(R.id.address_local_sp_speed_tv);
        btn_ok.setText(MyApp.getString("Ok"));
        btn_back.setText(MyApp.getString("back"));
        show_tv.setText(MyApp.getString("Add Contact"));
        contact_tv.setText(MyApp.getString("Contact") + ":");
        address_tv.setText(MyApp.getString("Address") + ":");
        group_tv.setText(MyApp.getString("Groups") + ":");
        pro_tv.setText(MyApp.getString("Type") + ":");
        speed_tv.setText(MyApp.getString("Rate") + ":");

        initUI();//赋带过来的数据

        //处理输入法键盘
        MixUtils.setEdKeyevent(mLinkMan_ed);
        MixUtils.setEdKeyevent(mAddress_ed);
        // The OK button takes focus first, so the edit fields are not focused when the screen
        // opens.
        btn_ok.requestFocus();
        //监听
        mLinkMan_ed.setOnKeyListener(new View.OnKeyListener() {
            // Both key listeners return false, so every key still goes on to the edit field's
            // normal handling.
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

    /**
     * 控件赋值
     */
    private void initUI() {
        if (name != null) {
            //获得父页面传过来的参数，并显示在控件上。
            mLinkMan_ed.setText(name);
        }
        if (address != null) {
            mAddress_ed.setText(address);
        }
        if (pro != null) {
            mPro_sp.setText(pro);
        }
        // Places each cursor at the end of its text, after any passed-in value.
        mLinkMan_ed.setSelection(mLinkMan_ed.getText().length());
        mAddress_ed.setSelection(mAddress_ed.getText().length());

        if (speed != null) {
            // For example "2048k" is cut to "2048" and parsed to 2048, which MixUtils.initSpeed
            // turns into the rate text shown.
            String substring = speed.substring(0, speed.lastIndexOf("k"));
            mSpeed_sp.setText(MixUtils.initSpeed(Integer.parseInt(substring)));
        }
        // If either speed or pro was not passed in, the server defaults are fetched. Their reply
        // may overwrite the one that was passed too.
        if (speed == null || pro == null) {
            getChooseRequest();
        }
    }

    private void getChooseRequest() {
        // GET of the call settings; the reply goes to initType, and errors are only logged.
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLCHOOSE, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString() + "..");
                initType(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(mRequest);
    }

    private void initType(JSONObject response) {
        // Acts only when the reply's status is "0". If the "call_speed" and "call_pro" preferences
        // are both non-empty, they win and are written once for each array entry, so an empty
        // array changes nothing.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String k = object.getString("k");
                    // 初始值
                    if (!PreferenceUtil.getString("call_speed", "").equals("") && !PreferenceUtil.getString("call_pro", "").equals("")) {
                        //如果两个SP有值时，显示偏好中的值
                        mPro_sp.setText(PreferenceUtil.getString("call_pro", ""));
                        mSpeed_sp.setText(PreferenceUtil.getString("call_speed", ""));
                    } else {
                        // Otherwise an entry keyed "call-rate" sets the rate through
                        // MixUtils.initSpeed, and "call-protocol" sets "SIP" for "sip" and "H.323"
                        // for any other value. Other keys are ignored; for example
                        // {"k":"call-protocol","v":"sip"} shows "SIP".
                        if (k.equals("call-rate")) {
                            int v = object.getInt("v");
                            mSpeed_sp.setText(MixUtils.initSpeed(v));
                        } else if (k.equals("call-protocol")) {
                            if (object.getString("v").equals("sip")) {
                                mPro_sp.setText("SIP");
                            } else {
                                mPro_sp.setText("H.323");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 数据广播接收
     */

    private class DownLoadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra "jsonObject" carries the event as a JSON string, which initParse reads.
            String jsonObject = intent.getExtras().getString("jsonObject");
            initParse(jsonObject);
            Log.d(TAG, jsonObject);
        }
    }

    private void initParse(String jsonObject) {
        try {
            // Acts only on "e" equal to "contact", "service" equal to "ContactCore" and
            // "v.contact" equal to "add" or "update", as in
            // {"e":"contact","service":"ContactCore","v":{"contact":"add"}}. Other events are
            // ignored, and a missing key ends in the JSONException catch.
            JSONObject json = new JSONObject(jsonObject);
            String e = json.getString("e");
            if (e.equals("contact")) {
                String stringExtra = json.getString("service");
                if (stringExtra.equals("ContactCore")) {
                    JSONObject v = json.getJSONObject("v");
                    if (v.getString("contact").equals("add") || v.getString("contact").equals("update")) {
                        MixUtils.showDia(MyApp.getString("Save success") + "!");
                        Handler mHandler = new Handler();
                        // The 2000 ms delay keeps the save message visible before the screen
                        // closes and returns to the caller.
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
