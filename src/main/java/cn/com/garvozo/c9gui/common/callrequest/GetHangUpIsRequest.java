/*
 * Shows a hang-up dialog and sends hang-up requests. getChooseHangUp inflates a list built from
 * HangUpInfoBean data, with an optional hang-up-all button that leads to CallHangUpAll, and keeps
 * the dialog and its views in fields that later callbacks read. CallHangUp and CallHangUpAll post
 * to XtHttpUtil.HANGUP and HANGUP_ALL; status "1" and "3" show messages, while "0" and network
 * errors are silent. While the dialog is open, a key listener counts KEY_HANG_UP presses, and
 * MyHandler clears the count when message 2210 arrives 3 s after a key release.
 */
package cn.com.garvozo.c9gui.common.callrequest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.HangOnListAdapter;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONObject;

public class GetHangUpIsRequest {
    private static final String TAG = "GetHangUpIsRequest";
    private Activity context;
    /**
     * This holds the dialog from the latest getChooseHangUp call. The button, item and key
     * listeners close it through this field, so a second call replaces what they all see.
     */
    private AlertDialog downloadDialog;

    private int keyPressCount; // 按键按下的次数
    private int keyPressLimit = 5; // 触发上传日志所需的连续按键次数
    private RecyclerView rv_list;
    private Button hangup_all_btn;
    /**
     * The handler is created with the object, so it binds to the looper of the constructing
     * thread. Handler's no-argument constructor throws if that thread has no Looper, so this class
     * must be built on a looper thread such as the main thread.
     */
    private final MyHandler handler = new MyHandler();


    public GetHangUpIsRequest(Activity context) {
        this.context = context;
    }

    //挂断
    public void CallHangUp(String id) {
        JSONObject hangup = XTHttpJSON.hangup(id);
        // Only statuses "1" and "3" reach the user; "0", other codes and network errors are
        // silent.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.HANGUP, hangup, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {

                        } else if (XTHttpJSON.getJSONString(response.toString()).equals("1")) {
                            MixUtils.showDia(context.getResources().getString(R.string.call_no_exist), context);
                        } else if (XTHttpJSON.getJSONString(response.toString()).equals("3")) {
                            MixUtils.showDia(context.getResources().getString(R.string.already_other), context);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                MyApp.get().getRequest().add(jsonObjectRequest);

    }


    //挂断全部
    public void CallHangUpAll() {

        // The null body carries no JSON. Unlike CallHangUp, no id is sent, so the request names no
        // particular call.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.HANGUP_ALL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {

                } else if (XTHttpJSON.getJSONString(response.toString()).equals("1")) {
                    MixUtils.showDia(context.getResources().getString(R.string.call_no_exist), context);
                } else if (XTHttpJSON.getJSONString(response.toString()).equals("3")) {
                    MixUtils.showDia(context.getResources().getString(R.string.already_other), context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);

    }

    public void getChooseHangUp(final List<HangUpInfoBean> datas, boolean isHideHangAll) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.hangup_list_layout, null);
        // initView must run before the visibility and click setup below, because both dereference
        // hangup_all_btn.
        initView(v);

        if (isHideHangAll) {
            hangup_all_btn.setVisibility(View.GONE);
        } else {
            hangup_all_btn.setVisibility(View.VISIBLE);
        }
        initData(datas);


        // The listener reads downloadDialog only when clicked, and by then builder.create() below
        // has assigned it.
        hangup_all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHangUpAll(datas);
                downloadDialog.dismiss();
            }
        });
        builder.setView(v); // 设置对话框内容为视图文件
        downloadDialog = builder.create();
        downloadDialog.show();

        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                android.util.Log.d(TAG, "onKey:========== " + keyCode);
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Five presses of KEY_HANG_UP upload the log and close the dialog. Each press
                    // must come within 3000 ms of the previous key release, and any other key
                    // resets the count. Example: four presses, a pause longer than 3 s, and the
                    // count is back to 0, so five more are needed.
                    if (keyCode == Constant.KEY_HANG_UP) {
                        // Dropping the pending 2210 message stops an earlier release's timer from
                        // zeroing the count partway through a sequence.
                        handler.removeMessages(2210); //先将前面的限时消息移除掉
                        keyPressCount++;
                        android.util.Log.d(TAG, "onKey: ==" + keyPressCount);
                        // The equality test with 5 fires once per sequence, and the count then
                        // starts again from 0.
                        if (keyPressCount == keyPressLimit) {
                            MixUtils.getInstance().UpLog(context);
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.dismiss();
                            }
                            android.util.Log.d(TAG, "onKey: =" + keyPressCount);
                            keyPressCount = 0; // 重置按键次数为0
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        keyPressCount = 0;
                    } else {
                        keyPressCount = 0;
                    }
                }
                // Each release of any key posts another 2210 message. The next KEY_HANG_UP
                // key-down removes all pending ones, so only a gap longer than 3 s after a release
                // clears the count.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    //启动计时器
                    handler.sendEmptyMessageDelayed(2210, 3000);
                }
                // Returning false leaves each key to the dialog's normal handling, so the back key
                // can still close it while presses are counted.
                return false;
            }
        });

    }

    /**
     * The adapter shows the given list, and its item callback here only closes the dialog. When
     * the callback fires is up to the adapter.
     */
    private void initData(List<HangUpInfoBean> datas) {
        HangOnListAdapter hangOnListAdapter = new HangOnListAdapter(context, datas);
        rv_list.setAdapter(hangOnListAdapter);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        hangOnListAdapter.setOnItemClick(new HangOnListAdapter.OnItemClick() {
            @Override
            public void onItemclick() {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            }
        });
    }

    private void initView(View v) {
        rv_list = v.findViewById(R.id.rv_list);
        hangup_all_btn = v.findViewById(R.id.hangup_all_btn);
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // 2210 is the only message handled, and the key listener is the only code that posts
            // or removes it.
            if (msg.what == 2210) {
                // 限定时间内没有再次按键，重置计数
                keyPressCount = 0;
            }
        }
    }

    /**
     * This hides the button and closes the dialog right after queueing the request, without
     * waiting for the reply.
     */
    private void getHangUpAll(List<HangUpInfoBean> datas) {
        CallHangUpAll();
        hangup_all_btn.setVisibility(View.GONE);

        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }
}
