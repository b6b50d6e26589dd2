/*
 * Sends hang-up requests to the REST API for one call or for all calls, and shows a dialog listing
 * calls to hang up. getChooseHangUp inflates the layout and calls initView before initData, since
 * both work through the rv_list and hangup_all_btn fields. It stores the dialog in downloadDialog,
 * which the adapter's item callback and the hang-up-all button later dismiss. A reply that
 * Util.isEquals rejects is tested with Util.isObject and then Util.isDisable, each producing its
 * own toast; failures are only logged.
 */
package cn.com.garvozo.c9gui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.HangOnListAdapter;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.List;

import org.json.JSONObject;

/**
 * Info: GetHangUpIsRequest
 */
public class GetHangUpIsRequest {

    /**
     * Activity used for inflating views, building dialogs and showing toasts.
     */
    private Activity context;
    /**
     * Latest dialog built by getChooseHangUp. It is null before the first call, which is why the
     * item callback and getHangUpAll check it.
     */
    private AlertDialog downloadDialog;
    /**
     * This and hangup_all_btn are set by initView and stay null until getChooseHangUp has run
     * once.
     */
    private RecyclerView rv_list;
    private Button hangup_all_btn;

    public GetHangUpIsRequest(Activity context) {
        this.context = context;
    }

    /**
     * Builds the body with RequestParams.hangup(id) and posts it. Nothing is returned; the outcome
     * reaches the user only as a toast.
     */
    public void CallHangUp(String id) {
        JSONObject object = RequestParams.hangup(id);

        APIRequest.getInstance().RequestPOST("/api/v1/call/hangup/", object, new OnDisposeDataListener() {
            public void onSuccess(JSONObject jsonObject) {
                LogTool.d("onSuccess", jsonObject.toString());
                // A reply that passes Util.isEquals is silent. Otherwise isObject is checked
                // before isDisable, so a reply matching both shows only the first toast, and one
                // matching neither shows nothing.
                if (!Util.isEquals(jsonObject)) {
                    if (Util.isObject(jsonObject)) {
                        // Toast text means "the call no longer exists"; the isDisable toast means
                        // "the call was handled by another interface".
                        ToastTool.showToast(context, "呼叫已经不存在");
                    } else if (Util.isDisable(jsonObject)) {
                        ToastTool.showToast(context, "呼叫已被其他界面处理");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Failures are logged only, and the user sees no message.
                LogTool.e("onFailure HangUp>->", e.toString());
            }

        });
    }

    /**
     * Uses the RequestPOST overload without a JSON body to call the hangupall endpoint. Reply
     * handling is the same as in CallHangUp.
     */
    public void CallHangUpAll() {
        APIRequest.getInstance().RequestPOST("/api/v1/call/hangupall/", new OnDisposeDataListener() {
            public void onSuccess(JSONObject jsonObject) {
                LogTool.d("onSuccess", jsonObject.toString());
                if (!Util.isEquals(jsonObject)) {
                    if (Util.isObject(jsonObject)) {
                        ToastTool.showToast(context, "呼叫已经不存在");
                    } else if (Util.isDisable(jsonObject)) {
                        ToastTool.showToast(context, "呼叫已被其他界面处理");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e("onFailure HangUp>->", e.toString());
            }

        });
    }

    /**
     * isShow true hides both the divider and the hang-up-all button, leaving only the list; false
     * shows both. Each call builds a new dialog and overwrites downloadDialog, so an earlier
     * dialog that is still open can no longer be dismissed through this object.
     */
    public void getChooseHangUp(final List<HangUpInfoBean> list, boolean isShow) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.hangup_list_layout, null);
        // Must run before the visibility calls below and before initData, because both read the
        // fields it sets; skipping it makes the first call throw a NullPointerException.
        initView(layout);
        layout.findViewById(R.id.divider).setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (isShow) {
            hangup_all_btn.setVisibility(View.GONE);
        } else {
            hangup_all_btn.setVisibility(View.VISIBLE);
        }

        initData(list);

        hangup_all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHangUpAll(list);
                downloadDialog.dismiss();
            }
        });
        builder.setView(layout);
        // Assigned before show. The click listeners read downloadDialog at click time rather than
        // when they are registered, so they act on this dialog.
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * Attaches the adapter and a vertical LinearLayoutManager to rv_list. The item callback only
     * closes the dialog, and this class sends no request on an item click.
     */
    private void initData(final List<HangUpInfoBean> list) {
        HangOnListAdapter adapter = new HangOnListAdapter(context, list);
        rv_list.setAdapter(adapter);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClick(new HangOnListAdapter.OnItemClick() {
            @Override
            public void onItemclick() {
                // The field check covers a callback arriving when no dialog is stored, and
                // isShowing skips a dialog that is already closed.
                if (downloadDialog != null) {
                    if (downloadDialog.isShowing()){
                        downloadDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * The casts assume hangup_list_layout contains a RecyclerView rv_list and a Button
     * hangup_all_btn; any other view type there throws a ClassCastException.
     */
    private void initView(View layout) {
        rv_list = (RecyclerView) layout.findViewById(R.id.rv_list);
        hangup_all_btn = (Button) layout.findViewById(R.id.hangup_all_btn);
    }

    /**
     * The request is fired first, so the dialog closes without waiting for the server's reply.
     */
    private void getHangUpAll(List<HangUpInfoBean> list){
        CallHangUpAll();
        hangup_all_btn.setVisibility(View.GONE);
        if (downloadDialog != null && downloadDialog.isShowing()){
            downloadDialog.dismiss();
        }

    }
}
