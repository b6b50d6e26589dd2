package cn.com.garvozo.c9gui;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCallRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.utils.BitmapUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.view.MarqueeTTF;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldMenuActivity extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher {
    private MarqueeTTF marqueeText;
    private EditText mCallAd_ed;
    private TextView tTime;
    private TextView mSpeed_sp;
    private TextView mPro_sp;
    private TextView title_ip_tv;
    private List<CallHistoryBean.ALLBean> mList;

    private AlertDialog downloadDialog;
    private AlertDialog conflictDialog;

    private final MyHandler handler = new MyHandler(this);

    /**
     * Holds the activity only weakly, so messages still queued after the activity is gone neither
     * keep it in memory nor reach doMsg.
     */
    private class MyHandler extends Handler {
        private final WeakReference<OldMenuActivity> mActivity;

        private MyHandler(OldMenuActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OldMenuActivity activity = mActivity.get();
            if (activity != null) {
                activity.doMsg(msg);
            }
        }
    }

    private void AlertDialogMore(List<CallHistoryBean.ALLBean> mList, int num) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this)
                .inflate(R.layout.menu_item_info_layout, null);

        TextView mname_tv = view.findViewById(R.id.call_history_tname);
        TextView maddress_tv = view.findViewById(R.id.call_history_tip);
        TextView mspeed_tv = view.findViewById(R.id.call_history_tspeed);
        TextView mChannel_tv = view.findViewById(R.id.call_history_txieyi);
        TextView mtype_tv = view.findViewById(R.id.call_history_ttype);
        TextView mlongtime_tv = view.findViewById(R.id.call_history_tlongtime);
        TextView mdata_tv = view.findViewById(R.id.call_history_tdata);
        TextView mReasons_tv = view.findViewById(R.id.call_history_treason);

        TextView mname_t = view.findViewById(R.id.call_history_tname_tv);
        TextView maddress_t = view.findViewById(R.id.call_history_tip_tv);
        TextView mspeed_t = view.findViewById(R.id.call_history_tspeed_tv);
        TextView mXieyi_t = view.findViewById(R.id.call_history_txieyi_tv);
        TextView mtype_t = view.findViewById(R.id.call_history_ttype_tv);
        TextView mlongtime_t = view.findViewById(R.id.call_history_tlongtime_tv);
        TextView mdata_t = view.findViewById(R.id.call_history_tdata_tv);
        TextView mReasons_t = view.findViewById(R.id.call_history_treason_tv);

        mname_t.setText(MyApp.getString("Terminal Name") + ":");
        maddress_t.setText(MyApp.getString("Terminal Address") + ":");
        mspeed_t.setText(MyApp.getString("Call Rate") + ":");
        mXieyi_t.setText(MyApp.getString("Protocol") + ":");
        mtype_t.setText(MyApp.getString("Group") + ":");
        mlongtime_t.setText(MyApp.getString("Duration") + ":");
        mdata_t.setText(MyApp.getString("Date") + ":");
        mReasons_t.setText(MyApp.getString("Disconnection") + ":");

        // The URI is split at its first colon: the text before it is the scheme and the rest is
        // the address. For example, "sip:1001@host" gives scheme "sip" and address "1001@host".
        final String uri = mList.get(num).getUri();
        // Integer division, so 2048000 becomes "2048kbps" and any remainder under 1000 is dropped.
        String mspeed = mList.get(num).getBw() / 1000 + "kbps";
        String m = uri.substring(0, uri.indexOf(":"));
        // If the scheme is none of the cases below, the protocol shown falls back to the ISH323
        // preference.
        boolean ishs323 = PreferenceUtil.getBoolean("ISH323", false);
        String mChannel = ishs323 ? "H.323" : "SIP";
        switch (m) {
            case "sips":
            case "sip":
                android.util.Log.d("OldMenuActivity", "AlertDialogMore:===sips");
                mChannel = "SIP";
                break;
            case "h323":
                mChannel = "H.323";
                break;
            case "auto":
                mChannel = MyApp.getString("Auto");
                break;
        }
        String mAddress = uri.substring(uri.indexOf(":") + 1);
        String mtype, mlongtime;
        // An empty duration is shown as a placed call of 00:00:00; any other value is shown as
        // received.
        if (mList.get(num).getDuration().equals("")) {
            mlongtime = "00:00:00";
            mtype = MyApp.getString("Placed");
        } else {
            mlongtime = mList.get(num).getDuration();
            mtype = MyApp.getString("Received");
        }
        // Start is in seconds and Date needs milliseconds, so 1500000000 becomes 1500000000000.
        // Concatenating with "" lets the value be parsed from its text form.
        long time_s = Long.parseLong(mList.get(num).getStart() + "") * 1000;
        Date date = new Date(time_s);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String mdata = simpleDateFormat.format(date);

        mname_tv.setText(mList.get(num).getName());
        maddress_tv.setText(mAddress);
        mspeed_tv.setText(mspeed);
        mChannel_tv.setText(mChannel);
        mtype_tv.setText(mtype);
        mlongtime_tv.setText(mlongtime);
        mdata_tv.setText(mdata);
        // An empty reason is replaced by the localized "Unknown reason" text.
        if (mList.get(num).getReason().equals("")) {
            mReasons_tv.setText(MyApp.getString("Unknown reason"));
        } else {
            mReasons_tv.setText(mList.get(num).getReason());
        }

        Button mCall_bt = view.findViewById(R.id.call_history_call_btn);
        Button mOutLog_btn = view.findViewById(R.id.call_history_back_btn);

        mCall_bt.setText(MyApp.getString("Call"));
        mOutLog_btn.setText(MyApp.getString("back"));

        mCall_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details dialog is closed before the call starts, whichever path follows.
                downloadDialog.dismiss();
                final int callspeed = mList.get(num).getBw() / 1000;

                GetHangUpRequest mGetHangUp = new GetHangUpRequest(OldMenuActivity.this);
                // A rate above 0 and below 384 kbps asks for confirmation first. A rate of 0, or
                // 384 and up, calls at once.
                if (callspeed > 0 && callspeed < 384) {
                    mGetHangUp.isCallDialog(MyApp.getString("Rate affects video calls"));
                } else {
                    new GetCallRequest(OldMenuActivity.this).MainCalloutRequest(mList.get(num).getUri(), callspeed);
                }
                // The listener is attached after the prompt is shown. Clicks arrive later, so
                // confirm still calls the same URI at the same rate.
                mGetHangUp.setCallListener(new GetHangUpRequest.CallListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        dialog.dismiss();
                        new GetCallRequest(OldMenuActivity.this).MainCalloutRequest(mList.get(num).getUri(), callspeed);
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });

            }
        });
        mOutLog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();

            }
        });
        builder.setView(view);
        // Both button listeners read downloadDialog when clicked, so the field must be set before
        // they can fire.
        downloadDialog = builder.create();
        downloadDialog.show();

    }

    private void SendMessage(int txtSize, final String textStr, int bkColor, int textColor, final String type, int floatType, int style, int flicker) {
        Log.i("OldMenuActivity", "SendMessage:  textStr:  " + textStr + "  textColor： " + textColor + "  bgColor： " + bkColor
                + "  outline:  " + floatType + "  width： " + style + "  height： " + flicker);
        // Empty text renders nothing and leaves any saved bitmap untouched.
        if (textStr.equals("")) {
            return;
        }
        marqueeText = new MarqueeTTF(MyApp.get(), floatType, type, style, flicker);
        marqueeText.setText(textStr);
        marqueeText.setBackgroundColor(bkColor);
        marqueeText.setTextColor(textColor);
        marqueeText.setTextSize(txtSize);
        // Stroke and a white shadow are added only when an outline type is given.
        if (floatType != Constant.NO_STROKE_COLOR) {
            marqueeText.setStyle(floatType, textColor, textColor, 3, 10);
            marqueeText.setShadowLayer(2, 0, 2, MixUtils.getIntColor("255:255:255"));
        }
        marqueeText.setSingleLine(false);
        marqueeText.setMaxLines(2);

        // Height is one and a half times the text size, so a size of 40 gives 60.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (txtSize * 1.5));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        marqueeText.setLayoutParams(params);
        marqueeText.setVisibility(View.GONE);
        // The view is never attached to a window, so it is measured at its natural size and laid
        // out by hand. Otherwise it would have no size to draw into the cache.
        marqueeText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        marqueeText.layout(0, 0, marqueeText.getMeasuredWidth(), marqueeText.getMeasuredHeight());
        marqueeText.setGravity(Gravity.CENTER);
        Log.i("OldMenuActivity", "SendMessage: marqueeText = " + marqueeText.getVisibility());

        Bitmap bmp = createBitmapFromView(marqueeText);

        // Only "name" and "banner" are saved, each to its own file. Any other type is rendered and
        // then discarded.
        if (type.equals("name")) {
            android.util.Log.e("OldMenuActivity", "Name-");
            boolean jpeg = BitmapUtil.saveBitmap(bmp, "/data/data/cn.com.garvozo.c9gui/name.bmp");//保存成功
            // The path is handed on only when the bitmap was written.
            if (jpeg)
                marqueeText.saveBmpPath("/data/data/cn.com.garvozo.c9gui/name.bmp", textStr, type, XtHttpUtil.SAVE_NAME_PATH);
        }
        if (type.equals("banner")) {
            android.util.Log.e("OldMenuActivity", "Banner-");
            boolean jpeg = BitmapUtil.saveBitmap(bmp, "/data/data/cn.com.garvozo.c9gui/bar.bmp");//保存成功
            if (jpeg)
                marqueeText.saveBmpPath("/data/data/cn.com.garvozo.c9gui/bar.bmp", textStr, type, XtHttpUtil.SAVE_NAME_PATH);
        }
        // The bitmap is needed only for saving, so it is freed right away.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
        marqueeText = null;
    }


    /**
     * Returns null when the drawing cache cannot be produced.
     */
    private Bitmap createBitmapFromView(View view) {
        int size = 1024 * 1024;
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(size);
        Bitmap bitmap = view.getDrawingCache();
        Bitmap copy = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            // A copy is taken because destroyDrawingCache below releases the cache bitmap.
            copy = Bitmap.createBitmap(bitmap);
            copy.copy(Bitmap.Config.ARGB_8888, true);
        }
        // 使用后要清空drawingCache和设置为false
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return copy;
    }

    /**
     * The clock is restarted before the payload is parsed.
     */
    private class MeunEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonObj = intent.getExtras().getString("jsonObject");
            timeRun();
            initParse(jsonObj);
            Log.d("OldMenuActivity", "jsonObj: " + jsonObj);
        }
    }

    public class GetDateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonObj = intent.getExtras().getString("click");
            // Only "date_change" is handled; any other value is ignored.
            if (jsonObj.equals("date_change")) {
                String timeFormat = DateFormat.getTimeFormat(OldMenuActivity.this).format(Calendar.getInstance().getTime());
                tTime.setText(timeFormat);
                // Pending ticks are removed first, so only one 110 message is queued at a time.
                handler.removeMessages(110);
                handler.sendEmptyMessageDelayed(110, 1000);
                // Reloads the info for the address currently typed, if the field exists.
                if (mCallAd_ed != null) {
                    Log.d("OldMenuActivity", "date_change...");
                    getRequestInfo(mCallAd_ed.getText().toString());
                }
            }
        }
    }

    class OTAReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each field is put in its own try, so one failure does not drop the others. Missing
            // int extras become 0, and putOpt leaves out a null msg.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.putOpt("action",intent.getAction());
            } catch (org.json.JSONException e) { }
            try {
                jsonObject.putOpt("id", intent.getIntExtra("id", 0));
            } catch (org.json.JSONException e) {}
            try {
                jsonObject.putOpt("stat", intent.getIntExtra("stat", 0));
            } catch (org.json.JSONException e) {}
            try {
                jsonObject.putOpt("msg", intent.getStringExtra("msg"));
            } catch (org.json.JSONException e) {}
            try {
                jsonObject.putOpt("val", intent.getIntExtra("val", 0));
            } catch (org.json.JSONException e) {}
            Log.d("OldMenuActivity", "OTA"+jsonObject.toString());
            initOTA(jsonObject);

        }
    }

    private class ChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("OldMenuActivity", "mReceiver  onReceive  intent.getAction(): " + intent.getAction());
            // A locale change restarts the activity so every localized label is built again.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                Log.d("OldMenuActivity", "ACTION_LOCALE_CHANGED...");
                finish();
                Intent intent1 = new Intent(context, OldMenuActivity.class);
                startActivity(intent1);
            }
        }
    }

    public class GetIpReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonObj = intent.getExtras().getString("jsonObject");

            try {
                JSONObject jsonObject = new JSONObject(jsonObj);
                if (jsonObject.getString("e").equals("StatusChanged")) {
                    JSONObject js = jsonObject.getJSONObject("v");
                    boolean isConflict = js.getBoolean("conflict");
                    // Any open alert is closed before the new network state is shown.
                    closeAlert();
                    if (isConflict) {
                        findViewById(R.id.pro_status_ll).setVisibility(View.GONE);
                        findViewById(R.id.ipconfilct_iv).setVisibility(View.VISIBLE);
                        title_ip_tv.setText(MyApp.getString("IP Conflicts with MAC") + ":" + js.getString("conflict_mac"));
                        // Once isConflict is true, only the title shows the conflict; the dialog
                        // is not raised again.
                        if (PreferenceUtil.getBoolean("isConflict", false) != null)
                            if (PreferenceUtil.getBoolean("isConflict", false)) {
                                return;
                            }
                        ConflictDialogTip(MyApp.getString("IP Conflicts with MAC") + ":" + js.getString("conflict_mac"));
                    } else {
                        // Clearing the flag lets the next conflict raise the dialog again.
                        PreferenceUtil.commitBoolean("isConflict", false);
                        if (conflictDialog != null && conflictDialog.isShowing()) {
                            conflictDialog.dismiss();
                        }
                        findViewById(R.id.pro_status_ll).setVisibility(View.VISIBLE);
                        findViewById(R.id.ipconfilct_iv).setVisibility(View.GONE);
                        if (js.getBoolean("connected")) {
                            String ip = js.getString("ip");
                            title_ip_tv.setText(ip);
                            // The disconnected flag in UtilsList.mapBoo follows the connected
                            // value of this event.
                            UtilsList.mapBoo.put("disconnected", false);
                            MixUtils.showToast(MyApp.getString("Network is connected") + "!", 1000);
                        } else {
                            UtilsList.mapBoo.put("disconnected", true);
                            title_ip_tv.setText(MyApp.getString("Network disconnected") + "!");
                            MixUtils.showToast(MyApp.getString("Network disconnected") + "!", 1000);
                        }
                    }

                }
                if (jsonObject.getString("e").equals("CallOptions")) {
                    JSONArray array = jsonObject.getJSONArray("v");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        if (jsonObject1.getString("k").equals("call-protocol")) {
                            // Protocol values other than sip, h323 or auto leave the shown text
                            // unchanged.
                            if (jsonObject1.getString("v").equals("sip")) {
                                mPro_sp.setText("SIP");
                            } else if (jsonObject1.getString("v").equals("h323")) {
                                mPro_sp.setText("H.323");
                            } else if (jsonObject1.getString("v").equals("auto")) {
                                mPro_sp.setText(MyApp.getString("Auto"));
                            }
                        } else if (jsonObject1.getString("k").equals("call-rate")) {
                            mSpeed_sp.setText(MixUtils.initSpeed(jsonObject1.getInt("v")));
                        }
                    }
                }
                if (jsonObject.getString("e").equals("status")) {
                    if (jsonObject.getString("service").equals("GK")) {
                        JSONObject js = jsonObject.getJSONObject("v");
                        // Message 14 carries the GK registration and 15 the SIP one.
                        sendMsg(14, js.getString("username") + "/" + js.getString("alias") + ":" + js.getString("status"));
                    } else if (jsonObject.getString("service").equals("SIP")) {
                        JSONObject js = jsonObject.getJSONObject("v");
                        sendMsg(15, js.getString("username") + ":" + js.getString("status"));
                    }
                }
                // This check runs for every event, and getString throws when "service" is absent.
                // Events without it, such as StatusChanged, end in the catch below after their own
                // block has already run.
                if (jsonObject.getString("service").equals("MCU")) {
                    JSONObject js = jsonObject.getJSONObject("v");
                    if (js.getString("MCU").equals("ON")) {
                        PreferenceUtil.commitBoolean("isMcu", true);
                    } else if (js.getString("MCU").equals("OFF")) {
                        PreferenceUtil.commitBoolean("isMcu", false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Required by TextWatcher; nothing happens before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Required by TextWatcher; nothing happens during a change.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
