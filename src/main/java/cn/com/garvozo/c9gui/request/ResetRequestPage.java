/*
 * Asks the user to confirm a restore of default settings and, on Yes, requests the defaults from
 * url and pushes the returned values into settings views held in UtilsList's static maps. Two
 * paths exist: VolleyDialogTip leads to a GET whose JSON only updates check-box views, while
 * OkhttpDialogTip leads to a POST whose body Gson turns into a ResetBean. initData then spreads
 * that bean over spin, palette, toggle, check-box, entry, range and pop-up views. After each value
 * initData calls initUi, which reads the localized text now shown in a few mode views and shows or
 * hides the views that depend on them. Both dialogs share the downloadDialog field so their button
 * listeners can dismiss the dialog they belong to.
 */
package cn.com.garvozo.c9gui.request;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.ResetBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;
import cn.com.garvozo.c9gui.view.EntryView;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.RangeView;
import cn.com.garvozo.c9gui.view.SpinView;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetRequestPage {
    private static final String TAG = "ResetRequestPage";
    /**
     * Activity used as the context for the dialog builder and the layout inflater.
     */
    private Activity mContext;
    /**
     * Set by each dialog method before show() and read by that dialog's button listeners to
     * dismiss it; a later call replaces the reference.
     */
    private AlertDialog downloadDialog;
    /**
     * Endpoint for both the GET and the POST; the one-argument constructor leaves it unset, so the
     * request paths rely on the two-argument constructor.
     */
    private String  url ;
    public ResetRequestPage(Activity mContext ){
        this.mContext = mContext;
    }

    public ResetRequestPage(Activity mContext,String url ){
        this.mContext = mContext;
        this.url = url;
    }


    /**
     * Queues a GET to url on the app's shared Volley queue; a JSON reply goes to init, while a
     * failure is only logged with a trailing "..." marker.
     */
    private void VolleyResetQuest(){
        JsonObjectRequest request = new JsonObjectRequest( Request.Method.GET,url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
                    init(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString() + "...");
            }
        });
        // Nothing is sent until the request is added to the queue, and the reply arrives later
        // through the listeners above.
        MyApp.get().getRequest().add(request);
    }

    /**
     * Applies a Volley reply only when XTHttpJSON.getJSONString of its text returns "0"; any other
     * result leaves the views as they are. It walks the array at v.v, and for each object whose
     * "n" equals a key in UtilsList.mapCe it passes that object's "a" string to the view's
     * setisCheck. For example, {"n":"auto-record-remote","a":"true"} hands "true" to the check
     * view stored under auto-record-remote.
     */
    private void init(JSONObject response){
        if (XTHttpJSON.getJSONString(response.toString()).equals("0") ){
            try {
                JSONObject jsonObject = response.getJSONObject("v");
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for(int i = 0; i < jsonArray.length();i++){
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // Each map entry is compared in turn, so an object whose "n" matches no key
                    // changes nothing.
                    for(Map.Entry<String,CheckBoxEditView> entry : UtilsList.mapCe.entrySet()){
                        if(obj.getString("n").equals(entry.getKey())){
                            entry.getValue().setisCheck(obj.getString("a"));
                        }
                    }
                }


            } catch (JSONException e) {
                // A missing "v", "n" or "a" throws a JSONException and ends the loop, so objects
                // already applied keep their new state and later ones are skipped.
                e.printStackTrace();
            }



        }


    }



    /**
     * Builds and shows the Volley-path confirm dialog from default_set_dialog, with a localized
     * prompt and button labels. Yes stores isAlert as false, starts VolleyResetQuest and
     * dismisses; No stores isAlert as false and dismisses, so either answer records the same flag.
     */
    public  void VolleyDialogTip(){
        AlertDialog.Builder  builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.default_set_dialog,null);
        ((TextView)view.findViewById(R.id.show_tip)).setText(MyApp.getString("Restore default settings") +"?");
        Button  button1 = (Button)view.findViewById(R.id.default_yes); //yes
        button1.setText(MyApp.getString("Yes"));
        Button  button2 = (Button)view.findViewById(R.id.default_no); //no
        button2.setText(MyApp.getString("No"));
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert",false);
                // The reply is handled later by the Volley listeners, so the dialog closes before
                // any value is applied.
                VolleyResetQuest();
                downloadDialog.dismiss();

            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert",false);
                downloadDialog.dismiss();

            }
        });

        builder.setView(view);
        // Kept in the field before show() because the listeners run only after a click and need
        // this reference to dismiss the dialog.
        downloadDialog = builder.create();
        downloadDialog.show();


    }

    /**
     * Same dialog as VolleyDialogTip, but Yes starts the OkHttp POST path, which updates every
     * view kind through initData instead of only check views.
     */
    public  void OkhttpDialogTip(){
        AlertDialog.Builder  builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.default_set_dialog,null);
        ((TextView)view.findViewById(R.id.show_tip)).setText(MyApp.getString("Restore default settings") +"?");
        Button  button1 = (Button)view.findViewById(R.id.default_yes); //yes
        button1.setText(MyApp.getString("Yes"));
        Button  button2 = (Button)view.findViewById(R.id.default_no); //no
        button2.setText(MyApp.getString("No"));
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkhttpResetQuest();
                PreferenceUtil.commitBoolean("isAlert",false);
                downloadDialog.dismiss();

            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert",false);
                downloadDialog.dismiss();

            }
        });

        builder.setView(view);
        downloadDialog = builder.create();
        downloadDialog.show();


    }


    /**
     * POSTs to url with no parameters and hands the ResetBean built by resetCallback to initData;
     * onError does nothing, so on failure the views keep their current values.
     */
    private void OkhttpResetQuest(){
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new resetCallback(){
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(ResetBean response, int id) {
                        initData(response);
                    }
                });

    }

    /**
     * Spreads each key/value pair in mresetBean.getV() over every UtilsList map. Each map is
     * scanned for an entry whose key equals the pair's key, and the matching view gets the value
     * in its own form, so a key found in several maps updates each of those views. initUi runs
     * after every pair, not once at the end, so visibility is recomputed as mode views change; an
     * empty list never calls it.
     */
    public void initData(ResetBean mresetBean){
         for (int i = 0; i < mresetBean.getV().size(); i++) {
            Log.d(TAG,  mresetBean.getV().get(i).getV());
             // Spin views first show the raw value, and the branches below then rewrite it with a
             // unit chosen by key; each continue moves on to the next spin entry.
             for(Map.Entry<String,SpinView> ce : UtilsList.mapSv.entrySet()){  //Spin 滚动条

                 if (mresetBean.getV().get(i).getK().equals(ce.getKey())){
                     ce.getValue().setText(mresetBean.getV().get(i).getV());
                     // For example, presentation-bandwidth with value 50 ends as "50%".
                     if(ce.getKey().equals("presentation-bandwidth")){
                         ce.getValue().setText(mresetBean.getV().get(i).getV() +"%" );

                         continue;

                     }
                     //nat-keepalive-seconds 保活 // seconds-wait-for-media  无媒体最大值
                     if(mresetBean.getV().get(i).getK().equals("nat-keepalive-seconds") ||
                             mresetBean.getV().get(i).getK().equals("seconds-wait-for-media")){
                         // The unit word comes from MyApp.getString and is appended with no space,
                         // so a value of 30 reads as 30 followed directly by the localized word
                         // for seconds.
                         ce.getValue().setText(mresetBean.getV().get(i).getV() + MyApp.getString("seconds"));
                         continue;
                     }

                     if(ce.getKey().equals("call-rate") || ce.getKey().equals("tx-bandwidth") ||
                             ce.getKey().equals("rx-bandwidth") || ce.getKey().equals("usb-record-bit-rate")
                             || ce.getKey().equals("local-record-bit-rate" )|| ce.getKey().equals("rtmp-bit-rate")){
                         // For example, call-rate with value 1024 becomes "1024kbps"; this unit is
                         // not localized.
                         ce.getValue().setText(mresetBean.getV().get(i).getV()  + "kbps" );
                         continue;
                     }
                     if(ce.getKey().equals("auto-standby-timeout") ){

                         ce.getValue().setText(mresetBean.getV().get(i).getV()  + MyApp.getString("minutes"));
                         continue;

                     }
                     // This is the last branch, so it needs no continue; keys that match no branch
                     // keep the raw value set above.
                     if(ce.getKey().equals("rt60-ms") ){
                         ce.getValue().setText(mresetBean.getV().get(i).getV()  + MyApp.getString("ms"));

                     }

                 }
             }
             for(Map.Entry<String,PaletteView> pv :UtilsList.mapPv.entrySet()){
                 if (mresetBean.getV().get(i).getK().equals(pv.getKey())){
                     pv.getValue().setColor(mresetBean.getV().get(i).getV());
                 }

             }
             for(Map.Entry<String,ToggleStatusView> tsv : UtilsList.mapTsv.entrySet()){
                if (mresetBean.getV().get(i).getK().equals(tsv.getKey())){
                    // The raw text is replaced at once: "false" shows the localized Invalid and
                    // any other value shows Valid, which initUi later compares for
                    // mcu-license-valid.
                    tsv.getValue().setText(mresetBean.getV().get(i).getV());
                    if(mresetBean.getV().get(i).getV().equals("false"))
                        tsv.getValue().setText(MyApp.getString("Invalid"));
                    else
                        tsv.getValue().setText(MyApp.getString("Valid"));
                }

             }

             for(Map.Entry<String,CheckBoxEditView> ce : UtilsList.mapCe.entrySet()){
                 if(mresetBean.getV().get(i).getK().equals(ce.getKey())){
                     ce.getValue().setisCheck(mresetBean.getV().get(i).getV());
                 }


             }
             for(Map.Entry<String,EntryView> ev : UtilsList.mapEv.entrySet()){

                 if (mresetBean.getV().get(i).getK().equals(ev.getKey())){
                     ev.getValue().setText(mresetBean.getV().get(i).getV());

                 }
             }

             for(Map.Entry<String,RangeView> rv : UtilsList.mapRv.entrySet()){
                 // value holds two parts separated by the last ':'
                 if (mresetBean.getV().get(i).getK().equals(rv.getKey())){
                     // The value holds two parts split at the last ':'. The part after it goes to
                     // setText's second argument and the part before it to the first, so
                     // "5000:6000" gives setText("5000", "6000"). A value without ':' is skipped
                     // and leaves the view as it was.
                     String portStr = mresetBean.getV().get(i).getV();
                     if (!portStr.contains(":")) {
                         continue;
                     }
                     // Splitting at the last ':' means a value with more colons, such as "a:b:c",
                     // passes "a:b" as the first argument and "c" as the second.
                     String portMin = portStr.substring(portStr.lastIndexOf(":") + 1);

                     String portMax = portStr.substring(0,portStr.lastIndexOf(":"));
                     rv.getValue().setText(portMax,portMin);
                 }
             }

             for(Map.Entry<String,PopWindowView> cv : UtilsList.mapCv.entrySet()){
                if(mresetBean.getV().get(i).getK().equals(cv.getKey())){

                    // The value is matched against each option's getO() in UtilsList.mcbList, and
                    // the view shows the localized getL() label. With several matches the last one
                    // wins; with none the view keeps its text.
                    for(int j = 0; j < UtilsList.mcbList.size();j++){
                        if(mresetBean.getV().get(i).getV().equals(UtilsList.mcbList.get(j).getO())) {

                            cv.getValue().setText(MyApp.getString(UtilsList.mcbList.get(j).getL()));
                        }
                    }


                }

             }


             initUi();
        }

    }

    /**
     * Null-checked so initUi can pass a map lookup for a key the map lacks; GONE also removes the
     * view's layout space, unlike INVISIBLE.
     */
    private void isVisibility(View view , boolean visibility){
        if(view != null) {
            if(visibility){
                view.setVisibility(View.VISIBLE);
            }else{
                view.setVisibility(View.GONE);
            }

        }
    }




    /**
     * Sets the visibility of dependent views from the text now shown in four controller views,
     * compared with the same localized strings initData writes. Each block runs only if its
     * controller view is in the map. For manu-choice-mode and p2p-vpn-mode, a text matching none
     * of the listed labels changes nothing; nat-mode and mcu-license-valid fall back to their else
     * branch.
     */
    private void initUi(){

        if(UtilsList.mapCv.get("manu-choice-mode") != null){

            // H.323 shows record-server-address, remote-record-source and auto-record-remote and
            // hides the seven RTMP-related keys; the RTMP branch below is the exact mirror.
            if (UtilsList.mapCv.get("manu-choice-mode").getText().equals(MyApp.getString("H.323"))) { //H.323
                isVisibility(UtilsList.mapEv.get("record-server-address"),true); //Record service address
                isVisibility(UtilsList.mapCv.get("remote-record-source"),true);//Recording source of the remote end
                isVisibility(UtilsList.mapCe.get("auto-record-remote"),true);//Automatically record the remote end
                isVisibility(UtilsList.mapEv.get("rtmp-server-address"),false);//RTMP Server address
                isVisibility(UtilsList.mapCv.get("audio-choice-mode"),false);//   Audio Transmitting
                isVisibility(UtilsList.mapCv.get("rtmp-source"),false);//Choose RTMP source
                isVisibility(UtilsList.mapCv.get("rtmp-mode"),false);//RTMP mode
                isVisibility(UtilsList.mapCe.get("auto-complete-addr"),false);//Full address
                isVisibility(UtilsList.mapCv.get("rtmp-resolution"),false);//RTMP Resolution
                isVisibility(UtilsList.mapSv.get("rtmp-bit-rate"),false);//RTMP bit rate
            }else if(UtilsList.mapCv.get("manu-choice-mode").getText().equals(MyApp.getString("RTMP"))){   //RTMP
                isVisibility(UtilsList.mapEv.get("record-server-address"),false); //Record service address
                isVisibility(UtilsList.mapCv.get("remote-record-source"),false);//Recording source of the remote end
                isVisibility(UtilsList.mapCe.get("auto-record-remote"),false);//Automatically record the remote end
                isVisibility(UtilsList.mapEv.get("rtmp-server-address"),true);//RTMP Server address
                isVisibility(UtilsList.mapCv.get("audio-choice-mode"),true);//   Audio Transmitting
                isVisibility(UtilsList.mapCe.get("auto-complete-addr"),true);//Full address
                isVisibility(UtilsList.mapCv.get("rtmp-source"),true);//Choose RTMP source
                isVisibility(UtilsList.mapCv.get("rtmp-mode"),true);//RTMP mode
                isVisibility(UtilsList.mapCv.get("rtmp-resolution"),true);//RTMP Resolution
                isVisibility(UtilsList.mapSv.get("rtmp-bit-rate"),true);//RTMP bit rate

            }
        }

        if(UtilsList.mapCv.get("nat-mode") != null){
            // Any text other than the localized Fixed NAT hides both nat-ip and
            // enable-auto-update-nat-ip.
            if(UtilsList.mapCv.get("nat-mode").getText().equals(MyApp.getString("Fixed NAT"))){
                isVisibility(UtilsList.mapEv.get("nat-ip"),true);//WAN static mapping address
                isVisibility(UtilsList.mapCe.get("enable-auto-update-nat-ip"),true);//Dynamic NAT address mode
            }else{
                isVisibility(UtilsList.mapEv.get("nat-ip"),false);
                isVisibility(UtilsList.mapCe.get("enable-auto-update-nat-ip"),false);
            }

        }

        if(UtilsList.mapCv.get("p2p-vpn-mode") != null){
            // Client shows all five p2p-vpn entry views, Off hides all five, and Server shows only
            // p2p-vpn-local-ip and p2p-vpn-local-netmask.
            if(UtilsList.mapCv.get("p2p-vpn-mode").getText().equals(MyApp.getString("Client"))) {
                isVisibility(UtilsList.mapEv.get("p2p-vpn-peer"),true);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-username"),true);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-password"),true);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-local-ip"),true);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-local-netmask"),true);
            }else if(UtilsList.mapCv.get("p2p-vpn-mode").getText().equals(MyApp.getString("Off"))) {
                isVisibility(UtilsList.mapEv.get("p2p-vpn-peer"),false);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-username"),false);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-password"),false);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-local-ip"),false);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-local-netmask"),false);
            }else if(UtilsList.mapCv.get("p2p-vpn-mode").getText().equals(MyApp.getString("Server"))){
                isVisibility(UtilsList.mapEv.get("p2p-vpn-peer"),false);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-username"),false);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-password"),false);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-local-ip"),true);
                isVisibility(UtilsList.mapEv.get("p2p-vpn-local-netmask"),true);
            }

        }

        if(UtilsList.mapTsv.get("mcu-license-valid") != null){
            // enable-mcu and enable-try-out-mcu are shown one at a time: Valid shows the first,
            // and any other text shows the second.
            if(UtilsList.mapTsv.get("mcu-license-valid").getText().equals(MyApp.getString("Valid")) ){
                isVisibility(UtilsList.mapCe.get("enable-mcu"),true);
                isVisibility(UtilsList.mapCe.get("enable-try-out-mcu"),false);
            }else{
                isVisibility(UtilsList.mapCe.get("enable-mcu"),false);
                isVisibility(UtilsList.mapCe.get("enable-try-out-mcu"),true);
            }

        }

    }





    /**
     * Turns the OkHttp reply body into a ResetBean with Gson, so subclasses supply only onError
     * and onResponse. The body is read whole as one string here and is consumed by that read.
     */
    private abstract  class resetCallback extends  Callback<ResetBean>{
        @Override
        public ResetBean parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
            String string = response.body().string(); // 获得返回的数据
            Gson gson = new Gson(); // 创建Gson对象

            ResetBean modle = gson.fromJson(string, ResetBean.class); // 解析json串到自己封装的实体类中

            return modle;
        }
    }

}
