/*
 * Lists the device's TLS certificates in a read-only RecyclerView. initData starts one POST to the
 * certificate list endpoint. A reply that passes Util.isEquals is turned into a TLSBean per entry
 * of its "v" array, and that list replaces the adapter. initListener adds only a divider. There is
 * no upload control, and the translated tip text says uploads are made from a PC.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.settings.TLSListAdapter;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.TLSBean;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置——TLS证书列表
 */
public class SetTLSFragment extends BaseFragment {
    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.tls_by)
    TextView tls_by;
    @BindView(R.id.tls_rv)
    RecyclerView tls_rv;
    @BindView(R.id.tls_to)
    TextView tls_to;
    @BindView(R.id.tls_tip)
    Button tls_tip;
    @BindView(R.id.tv_tls_tip)
    TextView tv_tls_tip;

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("TLS Certificate"));
        tls_by.setText(vTouchApp.getTranslation("issuerBy"));
        tls_to.setText(vTouchApp.getTranslation("issuerTo"));
        tv_tls_tip.setText(vTouchApp.getTranslation("Please upload the TLS certificate through PC"));
    }

    @Override
    protected void initData() {
        initRequest();
    }

    @Override
    protected void initListener() {
        // The arguments are the divider colour from resources, -1 and 1.
        tls_rv.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.divider_v3), -1, 1));
    }

    private void initRequest() {
        // Uses the RequestPOST overload that takes only a path and a listener, so no body is built
        // here.
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/get/certificate/list/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                LogTool.d(TAG, obj.toString());
                // A reply that fails the check leaves the list empty without telling the user.
                if (Util.isEquals(obj)) {
                    try {
                        JSONArray array = obj.getJSONArray("v");
                        List<TLSBean> tlsBeanList = new ArrayList<>();
                        // Each entry must have string fields id, issuerBy and issuerTo. A missing
                        // field throws JSONException, which drops the whole list, not just that
                        // entry.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            TLSBean bean = new TLSBean();
                            bean.setId(object.getString("id"));
                            bean.setIssuerBy(object.getString("issuerBy"));
                            bean.setIssuerTo(object.getString("issuerTo"));
                            tlsBeanList.add(bean);
                        }
                        // An empty "v" array still reaches here and installs an adapter with no
                        // rows.
                        initAdapter(tlsBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, reasonObj.toString());
            }
        });
    }

    /**
     * A new adapter and a new layout manager are set on each call.
     */
    private void initAdapter(List<TLSBean> mList) {
        TLSListAdapter adapter = new TLSListAdapter(getActivity(), mList);
        tls_rv.setAdapter(adapter);
        tls_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_set_tls;
    }
}
