/*
 * Lists TLS certificates with issuer-by and issuer-to text and a delete button on each row.
 * Pressing delete posts a delete request with the entry's id to the shared Volley queue. The row
 * is then dropped from the local list at once, without waiting for the reply, and a broadcast
 * tells listeners that the TLS settings changed. The server's reply or error is only logged.
 */
package cn.com.garvozo.c9gui.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.TLSBean;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONObject;

public class TLSListAdapter extends RecyclerView.Adapter<TLSListAdapter.AllFileHolder> {
    private List<TLSBean> mList;
    private Activity activity;


    public TLSListAdapter(Activity activity,List<TLSBean> mList){
        this.activity = activity;
        this.mList = mList;
    }
    @Override
    public AllFileHolder onCreateViewHolder(final ViewGroup parent, int viewType) { //创建视图
        View view = LayoutInflater.from(activity).inflate(R.layout.tls_item_layout,parent,false);
        AllFileHolder holder = new AllFileHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AllFileHolder holder, final int position) {
        holder.tls_by.setText(mList.get(position).getIssuerBy());
        holder.tls_to.setText(mList.get(position).getIssuerTo());
        holder.tls_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delList must run before the removal, because it reads the entry's id through
                // mList.get(position).
                delList(position);
                mList.remove(position);
                // A full refresh rebinds every row, so the positions captured by each delete
                // listener match the shortened list again.
                notifyDataSetChanged();
                sendBroad();
            }
        });
    }

    /**
     * Sends an intent with action "tls_settings" and extra onclick = "tls_change" through the
     * hosting activity.
     */
    private void sendBroad() {
        Intent intent = new Intent();
        intent.setAction("tls_settings");
        intent.putExtra("onclick","tls_change");
        activity.sendBroadcast(intent);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private void delList(int position) {
        // The request body is built from the id of the entry at this position.
        JSONObject jsonObject = XTHttpJSON.del_tls(mList.get(position).getId());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.DEL_TLS, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("TLSAdapter",response.toString()+"...");

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TLSAdapter",error.toString()+"...");
            }
        });
        // The request goes to the app-wide queue and runs on its own; Volley delivers the result
        // callbacks on the main thread after this method returns.
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * 铺满的存储holder
     * */
    public class AllFileHolder extends RecyclerView.ViewHolder {
        TextView tls_by;
        TextView tls_to;
        Button tls_del;

        public AllFileHolder(final View itemView) {
            super(itemView);
            tls_by = (TextView) itemView.findViewById(R.id.tls_by);
            tls_to = (TextView) itemView.findViewById(R.id.tls_to);
            tls_del = (Button) itemView.findViewById(R.id.tls_del);
            // The button label comes from MyApp.getString under the key "delete".
            tls_del.setText(MyApp.getString("delete"));

        }

    }

}
