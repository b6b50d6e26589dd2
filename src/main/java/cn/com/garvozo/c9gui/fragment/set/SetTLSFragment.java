/*
 * Shows the TLS certificates the device reports as a list of issuer-by and issuer-to entries,
 * beside a note to upload certificates from a PC. initView sets the labels, registers a receiver
 * for the "tls_settings" action on the activity and starts the GET_TLS request. A reply with
 * status "0" becomes TLSBean items handed to a new TLSListAdapter. The register in initView and
 * the unregister in onDestroy work as a pair through the receiver field. AlertDialogTip shows a
 * scrolling message that closes itself after a delay, and it is tracked through downloadDialog.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.TLSListAdapter;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.TLSBean;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetTLSFragment extends BaseFragment {

    private static final String TAG = "SetTLSFragment";
    private Button tls_tip;
    private RecyclerView tls_rv;
    /**
     * Rebuilt from scratch on each successful reply.
     */
    private List<TLSBean> mList;
    /**
     * Most recent timed dialog, or null once that dialog's own timer has closed it.
     */
    private AlertDialog downloadDialog;

    /**
     * Holds the instance registered by setRegister, so onDestroy can unregister the same object.
     */
    private TLSReceiver receiver;

    /**
     * Registers on the activity, not the fragment, for broadcasts with the action "tls_settings".
     */
    private void setRegister(){
        receiver = new TLSReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("tls_settings");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.set_tls_layout, null);
        TextView show_tip = (TextView) view.findViewById(R.id.show_tip);
        TextView tls_by = (TextView) view.findViewById(R.id.tls_by);
        tls_rv = (RecyclerView) view.findViewById(R.id.tls_rv);
        TextView tls_to = (TextView) view.findViewById(R.id.tls_to);
        TextView tv_tls_tip = (TextView) view.findViewById(R.id.tv_tls_tip);
        tls_tip = (Button) view.findViewById(R.id.tls_tip);
        show_tip.setText(MyApp.getString("TLS Certificate"));
        tls_by.setText(MyApp.getString("issuerBy"));
        tls_to.setText(MyApp.getString("issuerTo"));
        tv_tls_tip.setText(MyApp.getString("Please upload the TLS certificate through PC"));

        setRegister();
        // The list fills asynchronously; the RecyclerView stays empty until the reply arrives.
        initRequest();
        return view;
    }

    /**
     * Shows showtext scrolling in a dialog and dismisses it after time milliseconds, which
     * postDelayed takes as its unit; for example, time 3000 closes it after three seconds.
     */
    private void AlertDialogTip(String showtext, int time){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.save_marquee_dialog_layout, null);
        final MarqueeTextView tip = (MarqueeTextView) view.findViewById(R.id.save_tv);
        tip.setSpeed(2);
        tip.setDelayed(10);
        tip.setText(showtext);
        tip.startScroll();
        builder.setView(view);

        // The runnable dismisses the dialog below later on this thread's looper, and clears the
        // field only if the field still holds that dialog.
        final AlertDialog alertDialog = builder.create();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tip.stopScroll();
                alertDialog.dismiss();
                if (downloadDialog == alertDialog){
                    downloadDialog = null;
                }
            }
        },time);

        // A second call before the first timer fires replaces the field, so the first timer closes
        // only its own dialog and leaves the field pointing at the second.
        downloadDialog = alertDialog;
        downloadDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that setRegister registered on the activity.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Only a reply whose status string equals "0" is parsed, and each element of "v" must hold the
     * string fields id, issuerBy and issuerTo. A missing field throws JSONException and ends the
     * loop. Since initAdapter is inside the try, nothing is shown then, not even the entries
     * already parsed. An empty "v" still sets an adapter with no rows.
     */
    private void initRequest(){
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_TLS, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG,response.toString());
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")){
                            try {
                                JSONArray jsonArray = response.getJSONArray("v");
                                mList = new ArrayList<>();

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    TLSBean tlsBean = new TLSBean();
                                    tlsBean.setId(jsonObject.getString("id"));
                                    tlsBean.setIssuerBy(jsonObject.getString("issuerBy"));
                                    tlsBean.setIssuerTo(jsonObject.getString("issuerTo"));

                                    mList.add(tlsBean);
                                }
                                initAdapter(mList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Each call builds a new adapter rather than updating an existing one. The RecyclerView lays
     * out no rows until both the adapter and the layout manager are set.
     */
    private void initAdapter(List<TLSBean> mList){
        TLSListAdapter tlsListAdapter =new TLSListAdapter(getActivity(),mList);
        tls_rv.setAdapter(tlsListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        tls_rv.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {

    }

    /**
     * Receives the "tls_settings" broadcasts registered in setRegister and reads their "onclick"
     * extra.
     */
    class TLSReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String onclick = intent.getExtras().getString("onclick");

            if (onclick.equals("tls_change")){
            }

        }
    }
}
