/*
 * Lists TLS certificates, showing the issuer-by and issuer-to text and a delete button on each
 * row. A delete tap POSTs the entry's id to the certificate delete endpoint. It then removes the
 * entry from the shared list, redraws every row and broadcasts a "tls_settings" intent. The
 * removal and the broadcast happen right after the request is issued, and the request's result is
 * only logged.
 */
package cn.com.garvozo.c9gui.adapter.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.TLSBean;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class TLSListAdapter extends RecyclerView.Adapter<TLSListAdapter.AllFileHolder> {

    private List<TLSBean> mList;
    private Activity activity;
    private static final String TAG = "TLSListAdapter";

    public TLSListAdapter(Activity activity, List<TLSBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public TLSListAdapter.AllFileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(activity).inflate(R.layout.view_tls_item, parent, false);
        return new AllFileHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllFileHolder holder, final int position) {
        holder.tls_by.setText(mList.get(position).getIssuerBy());
        holder.tls_to.setText(mList.get(position).getIssuerTo());

        holder.tls_del.setOnClickListener(view -> {

            // Must run before remove, because delList reads the id from mList at this same
            // position.
            delList(position);
            mList.remove(position);
            // Every row is rebound, so each row's delete handler is set again with that row's
            // position after the shift.
            notifyDataSetChanged();

            sendBroad();
        });

    }


    /**
     * Receivers must match both the action "tls_settings" and the extra "onclick" set to
     * "tls_change".
     */
    private void sendBroad() {
        Intent intent = new Intent();
        intent.setAction("tls_settings");
        intent.putExtra("onclick","tls_change");
        activity.sendBroadcast(intent);
    }

    private void delList(int position) {
        JSONObject object = RequestParams.del_tls(mList.get(position).getId());
        // The outcome is only written to the log. Nothing in the callbacks changes mList or the
        // displayed rows.
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/certificate/delete/", object, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogTool.d(TAG,jsonObject.toString());
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG,e.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AllFileHolder extends RecyclerView.ViewHolder {
        TextView tls_by, tls_to;
        Button tls_del;

        public AllFileHolder(@NonNull View v) {
            super(v);
            tls_by = (TextView) v.findViewById(R.id.tls_by);
            tls_to = (TextView) v.findViewById(R.id.tls_to);
            tls_del = (Button) v.findViewById(R.id.tls_del);
            // The label is set once when the holder is created, using the translation key
            // "delete", and is not changed on rebinding.
            tls_del.setText(vTouchApp.getTranslation("delete"));
        }
    }


}
