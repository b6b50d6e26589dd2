/*
 * Builds a one-shot diagnostic screen for the terminal. It shows the network path from terminal to
 * gateway to SBC, the network quality figures, the registration state of the cloud video, SIP and
 * H323 accounts, the conference-control login, and the state of the audio and video ports.
 * initData sends OneKeyDetect and AccountState requests; their responses, or an empty default
 * Response on error, are drawn by parseNetworkResponse and parseAccount. An AccountManager
 * observer drives parseConfControl. onStart registers a broadcast receiver and clicks the
 * network-quality row, which starts a detection and publishes a getHardWareInfo message. Later
 * OneKeyDetect and HardWareInfo broadcasts redraw the same views through parseOnKeyDetectEvent and
 * setHardWareState.
 */
package cn.com.garvozo.gui.activity.detect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimatedRotateDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountInfo;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.activity.detect.request.AccountState;
import cn.com.garvozo.gui.activity.detect.request.NetworkDetectStart;
import cn.com.garvozo.gui.activity.detect.request.OneKeyDetect;
import cn.com.garvozo.gui.activity.settings.SettingsActivity;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class OnShotDetectActivity extends BaseActivity {

        @Override
        protected int onLayoutView() {
                return R.layout.activity_settings_test;
        }

        /**
         * Account-state strings matched exactly in setAccountImgState. Registered gives the
         * success icon, Processing gives the rotating icon, and the failure states give the fail
         * icon. Any other non-empty value, including "invalid state", also gives the fail icon.
         */
        public static final String STATE_Unregistered = "Unregistered";
        public static final String STATE_Registered = "Registered";
        public static final String STATE_RegistrationFailed = "RegistrationFailed";
        public static final String STATE_Processing = "Processing";
        public static final String STATE_INVALD_state = "invalid state";
        public static final String STATE_UnregistrationFailed = "UnregistrationFailed";
        private TextView mTvTerminal;
        private ImageView mIvTerminal;
        private TextView mTvGateway;
        private ImageView mIvGateway;
        private TextView mTvSBC;
        private TextView mTvNetworkQuality;
        private LinearLayout mLayoutNetworkQuality;
        private ImageView mIvSBC;
        private ImageView mIvTerminal2Gateway;
        private ImageView mIvGateway2SBC;
        private TextView mTvNetworkScore;
        private TextView mTvNetworkLostSend;
        private TextView mTvNetworkLostRcv;
        private TextView mTvNetworkMaxDelay;
        private TextView mTvNetworkMaxJitter;

        private ImageView mIvCloud;
        private TextView mTvCloud;
        private ImageView mIvCofControl;
        private TextView mTvCofControl;
        private ImageView mIvSIP;
        private TextView mTvSIP;
        private ImageView mIvH323;
        private TextView mTvH323;

        private TextView mTvMic;
        private TextView mTvLINEin;
        private TextView mTvUSBin;
        private TextView mTvHDMIin1;
        private TextView mTvDVIin;
        private TextView mTvHDMIout1;
        private TextView mTvHDMIout2;
        private TextView mTvUSB2;

        private ImageView mIvMic;
        private ImageView mIvLINEin;
        private ImageView mIvUSBin;
        private ImageView mIvHDMIin1;
        private ImageView mIvDVIin;
        private ImageView mIvHDMIout1;
        private ImageView mIvHDMIout2;
        private ImageView mIvUSB2;

        //for ui
        private LinearLayout ll_mic_in;
        /**
         * Row containers whose visibility init() sets per hardware model. ll_hdmiout2 is also
         * shown or hidden as a whole by setNetworkImgState when the second HDMI output is
         * disconnected.
         */
        private LinearLayout ll_line_in;
        private LinearLayout ll_usb_in;
        private LinearLayout ll_hdmi_in;
        private LinearLayout ll_dvi_in;
        private LinearLayout ll_hdmiout2;
        private LinearLayout ll_usb2;

        /**
         * Binds every view field once. onStart, the request callbacks and the broadcast receiver
         * all dereference these fields, so they rely on this having run before them.
         */
        @Override
        protected void initView() {

                mTvTerminal = findViewById(R.id.tv_terminal);
                mTvTerminal.setSelected(true);
                mIvTerminal = findViewById(R.id.iv_terminal);

                mTvGateway = findViewById(R.id.tv_gateway);
                mTvGateway.setSelected(true);
                mIvGateway = findViewById(R.id.iv_gateway);

                mTvSBC = findViewById(R.id.tv_sbc);
                mTvSBC.setSelected(true);
                mIvSBC = findViewById(R.id.iv_sbc);

                mIvTerminal2Gateway = findViewById(R.id.iv_terminal_2_gateway);
                mIvGateway2SBC = findViewById(R.id.iv_gateway_2_sbc);

                mTvNetworkQuality = findViewById(R.id.tv_network_quality);
                mTvNetworkQuality.setTextColor(getResources().getColor(R.color.white));
                mLayoutNetworkQuality = findViewById(R.id.ll_network_quality);
                mLayoutNetworkQuality.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Disabling the row stops repeated taps from starting overlapping
                                // detections. The row is enabled again when a OneKeyDetect
                                // broadcast arrives or when the start request fails.
                                mLayoutNetworkQuality.setClickable(false);
                                startNetworkDetect();
                        }
                });

                mTvNetworkScore = findViewById(R.id.tv_network_score);
                mTvNetworkLostSend = findViewById(R.id.tv_lost_send);
                mTvNetworkLostRcv = findViewById(R.id.tv_lost_rcv);
                mTvNetworkMaxDelay = findViewById(R.id.tv_max_delay);
                mTvNetworkMaxJitter = findViewById(R.id.tv_max_jitter);

                mIvCloud = findViewById(R.id.iv_cloud);
                mTvCloud = findViewById(R.id.tv_cloud);
                mTvCloud.setSelected(true);
                mIvCofControl = findViewById(R.id.iv_conf_control);
                mTvCofControl = findViewById(R.id.tv_conf_control);
                mTvCofControl.setSelected(true);
                mIvSIP = findViewById(R.id.iv_sip);
                mTvSIP = findViewById(R.id.tv_sip);
                mTvSIP.setSelected(true);
                mIvH323 = findViewById(R.id.iv_h323);
                mTvH323 = findViewById(R.id.tv_h323);
                mTvH323.setSelected(true);

                ll_mic_in = findViewById(R.id.ll_mic_in);
                ll_line_in = findViewById(R.id.ll_line_in);
                ll_usb_in = findViewById(R.id.ll_usb_in);
                ll_dvi_in = findViewById(R.id.ll_dvi_in);
                mTvDVIin = findViewById(R.id.tv_dvi_in);
                mIvDVIin = findViewById(R.id.iv_dvi_in);

                mTvMic = findViewById(R.id.tv_mic_1);
                mIvMic = findViewById(R.id.iv_mic_1);
                mTvLINEin = findViewById(R.id.tv_line_in);
                mIvLINEin = findViewById(R.id.iv_line_in);
                mTvUSBin = findViewById(R.id.tv_usb_in);
                mIvUSBin = findViewById(R.id.iv_usb_in);

                ll_hdmi_in = findViewById(R.id.ll_hdmi_in);
                ll_usb2 = findViewById(R.id.ll_usb2);
                mTvHDMIin1 = findViewById(R.id.tv_hdmi_in);
                mIvHDMIin1 = findViewById(R.id.iv_hdmi_in);
                mTvHDMIout1 = findViewById(R.id.tv_hdmi_out_1);
                mIvHDMIout1 = findViewById(R.id.iv_hdmi_out_1);
                mIvHDMIout2 = findViewById(R.id.iv_hdmi_out_2);
                mTvHDMIout2 = findViewById(R.id.tv_hdmi_out_2);

                // Models P51, CW30 and P53 label the second HDMI output row "HDMI OUT2/OUT3";
                // every other model gets "HDMI OUT2". setNetworkImgState compares the displayed
                // text against these exact two strings to decide whether to hide the whole row, so
                // a label change here must also be made there.
                if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") &&
                        !TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") &&
                        !TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")) {
                        mTvHDMIout2.setText("HDMI OUT2");
                } else {
                        mTvHDMIout2.setText("HDMI OUT2/OUT3");
                }
                mTvHDMIout2.setSelected(true);
                ll_hdmiout2 = findViewById(R.id.ll_hdmiout2);
                mTvUSB2 = findViewById(R.id.tv_usb2);
                mIvUSB2 = findViewById(R.id.iv_usb2);
                // Passes the hardware model string from stateViewModel to init, which shows or
                // hides input rows per model. The value must be non-null, because a switch on a
                // null String throws NullPointerException.
                init(stateViewModel.hardware.getValue());
                ((LinearLayout) $(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // The back row navigates to SettingsActivity through MixUtils.
                                MixUtils.StartActivity(OnShotDetectActivity.this, SettingsActivity.class);
                        }
                });

        }

        /**
         * Handles broadcasts that carry a "service" extra and a "jsonObject" extra holding JSON
         * text. OneKeyDetect events update the quality figures and the network path. HardWareInfo
         * events update the port icons. Other services are ignored.
         */
        BroadcastReceiver eventReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                        if (intent != null) {
                                JSONObject jobj = null;
                                String message = intent.getStringExtra("jsonObject");
                                String service = intent.getStringExtra("service");
                                try {
                                        // Parses the JSON before the emptiness check; only the
                                        // HardWareInfo branch uses jobj. A parse failure is
                                        // printed and leaves jobj null, and control continues into
                                        // the checks below.
                                        jobj = new JSONObject(message);
                                } catch (JSONException e) {
                                        e.printStackTrace();
                                }

                                // A null or empty message skips both branches, so the
                                // network-quality row is not re-enabled by such a broadcast.
                                if (!TextUtils.isEmpty(message)) {
                                        if (TextUtils.equals(service, "OneKeyDetect")) {

                                                try {
                                                        // Gson maps the raw message onto OneKeyDetectEvent
                                                        // by field name. The service field inside the JSON
                                                        // is checked again, so only a payload that itself
                                                        // says OneKeyDetect is applied.
                                                        OneKeyDetectEvent onKeyDetectEvent = new Gson().fromJson(message, OnShotDetectActivity.OneKeyDetectEvent.class);
                                                        if (onKeyDetectEvent != null) {
                                                                if (TextUtils.equals("OneKeyDetect", onKeyDetectEvent.service)) {
                                                                        parseOnKeyDetectEvent(onKeyDetectEvent);
                                                                }
                                                        }
                                                } catch (Exception e) {
                                                        e.printStackTrace();
                                                }

                                                // Runs after the try block whether parsing succeeded
                                                // or threw, so even a malformed detection event lets
                                                // the user start another detection.
                                                mLayoutNetworkQuality.setClickable(true);
                                        } else if (TextUtils.equals(service, "HardWareInfo")) {
                                                try {
                                                        // The HardWareInfo payload is nested JSON text: the
                                                        // outer "v" field holds a string that parses to an
                                                        // object. setHardWareState then reads a "value"
                                                        // string from that object and parses it once more to
                                                        // reach the port states.
                                                        String v = jobj.getString("v");
                                                        JSONObject json = new JSONObject(v);
                                                        setHardWareState(json);
                                                } catch (JSONException e) {
                                                        e.printStackTrace();
                                                }
                                        }
                                }
                        }
                }
        };

        @Override
        protected void onStart() {
                super.onStart();
                // The receiver is registered here and unregistered in onStop, so broadcasts are
                // handled only while the screen is started.
                IntentFilter filter = new IntentFilter();
                filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
                registerReceiver(eventReceiver, filter);

                // Simulates a tap, so a new network detection and hardware query run every time
                // the activity becomes visible again, including on return from another screen.
                mLayoutNetworkQuality.performClick();
        }


        @Override
        protected void onPause() {
                super.onPause();
                // Stops any rotating "detecting" icons when the screen leaves the foreground.
                stopAllAnimation();
        }

        @Override
        protected void onStop() {
                super.onStop();
                // Pairs with the registration in onStart, so each start/stop cycle registers and
                // unregisters the receiver once.
                if (eventReceiver != null) {
                        unregisterReceiver(eventReceiver);
                }
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
        }

        /**
         * Sends NetworkDetectStart. Success only shows a toast, because the measured results
         * arrive later as OneKeyDetect broadcasts handled in eventReceiver. Failure shows a toast
         * and re-enables the row, since no broadcast will do it.
         */
        void startNetworkDetect() {

                Log.i(TAG, "startNetworkDetect: ");
                new NetworkDetectStart(new Response.Listener<NetworkDetectStart.Response>() {
                        @Override
                        public void onResponse(NetworkDetectStart.Response response) {
                                Toast.makeText(OnShotDetectActivity.this, OnShotDetectActivity.this.getString(R.string.setting_detection_startdetect),
                                        Toast.LENGTH_SHORT).show();
                        }
                }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                Toast.makeText(OnShotDetectActivity.this, OnShotDetectActivity.this.getString(R.string.setting_detection_invalidtitle),
                                        Toast.LENGTH_SHORT).show();
                                mLayoutNetworkQuality.setClickable(true);
                        }
                }).request();

                // Published at once, without waiting for the detection request's response. Port
                // states from hardware are applied only when a HardWareInfo broadcast reaches
                // eventReceiver.
                Publisher.getInstance().publish("", "getHardWareInfo", "mediaservice", "");
        }

        /**
         * Starts two independent requests whose responses may arrive in either order. Each one
         * updates its own set of rows. On error, each parser is called with null; it substitutes
         * an empty Response, so the rows still render with default text and states instead of
         * staying blank.
         */
        @Override
        protected void initData() {

                new OneKeyDetect(new Response.Listener<OneKeyDetect.Response>() {
                        @Override
                        public void onResponse(OneKeyDetect.Response response) {
                                parseNetworkResponse(response);
                        }
                }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                Toast.makeText(OnShotDetectActivity.this, OnShotDetectActivity.this.getString(R.string.setting_detection_invalidtitle),
                                        Toast.LENGTH_SHORT).show();
                                parseNetworkResponse(null);
                        }
                }).request();

                new AccountState(new Response.Listener<AccountState.Response>() {
                        @Override
                        public void onResponse(AccountState.Response response) {
                                parseAccount(response);
                        }
                }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                Toast.makeText(OnShotDetectActivity.this, OnShotDetectActivity.this.getString(R.string.setting_detection_invalidtitle),
                                        Toast.LENGTH_SHORT).show();
                                parseAccount(null);
                        }
                }).request();


                // Each AccountInfo change reruns parseConfControl with the login flag from the new
                // value.
                AccountManager.getInstance().observeAccount(this, new Observer<AccountInfo>() {
                        @Override
                        public void onChanged(AccountInfo accountInfo) {
                                parseConfControl(accountInfo.isLogin());
                        }
                });
        }

        /**
         * Shared by the initData request and parseOnKeyDetectEvent. A null argument becomes a
         * default Response, so labels and icons are always set from something. The path icons and
         * lines are drawn first. The port rows follow unless the model is C16.
         */
        void parseNetworkResponse(OneKeyDetect.Response network) {
                Log.i(TAG, "parseNetworkResponse: ");
                if (network == null) {
                        network = new OneKeyDetect.Response();
                }
                mTvTerminal.setText(getString(R.string.setting_detection_terminal) + network.getIp());
                mTvGateway.setText(getString(R.string.setting_detection_gateway) + network.getGw());
                mTvSBC.setText(String.format(getString(R.string.sbc), network.getSbc()));

                setNetworkImgState(mIvTerminal, network.getIpState(), true, mTvTerminal);
                setNetworkImgState(mIvGateway, network.getIp_to_gw(), true, mTvGateway);
                setNetworkImgState(mIvSBC, network.getGw_to_sbc(), true, mTvSBC);

                setNetworkLine(mIvTerminal2Gateway, network.getIp_to_gw());
                setNetworkLine(mIvGateway2SBC, network.getGw_to_sbc());

                // The C16 model updates only the network path; its port icons keep whatever state
                // they already had.
                if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16"))
                        return;

                setNetworkImgState(mIvMic, network.getMic(), true, mTvMic);
                setNetworkImgState(mIvLINEin, network.getLineIn(), true, mTvLINEin);
                setNetworkImgState(mIvUSBin, network.getUsbIn(), true, mTvUSBin);


                setNetworkImgState(mIvHDMIin1, network.getHdmi_in(), true, mTvHDMIin1);
                setNetworkImgState(mIvDVIin, network.getDvi_in(), true, mTvDVIin);

                setNetworkImgState(mIvHDMIout1, network.getHdmi_out1(), true, mTvHDMIout1);
                // The second HDMI output passes need=false. A disconnected state then hides its
                // row instead of showing the fail icon, while the other ports show the fail icon.
                setNetworkImgState(mIvHDMIout2, network.getHdmi_out2(), false, mTvHDMIout2);
        }

        /**
         * Clears the overlay image and background first, so a cross left from an earlier
         * disconnect does not linger after a reconnect. Connected draws a solid line. Connecting
         * draws a highlighted dashed line. Disconnect or any other state draws the default dashed
         * line with a cross on top. state must be non-null for the enum switch.
         */
        private void setNetworkLine(ImageView img, OneKeyDetect.Response.State state) {

                img.setImageResource(0);
                img.setBackgroundDrawable(null);
                switch (state) {
                        case connected:
                                img.setBackgroundDrawable(getResources().getDrawable(R.drawable.line_enable));
                                break;
                        case connecting:
                                img.setBackgroundDrawable(getResources().getDrawable(R.drawable.dashed_enable));
                                break;
                        case disconnect:
                        default:
                                img.setBackgroundDrawable(getResources().getDrawable(R.drawable.dashed_default));
                                img.setImageResource(R.mipmap.icon_xx);
                                break;
                }
        }

        /**
         * Stops any animation on the icon's current background before replacing it. It makes the
         * icon and text visible again, which undoes a hide from an earlier call, then picks the
         * icon from state. For a disconnect, need=true shows the fail icon. need=false hides the
         * row: a text of "HDMI OUT2" or "HDMI OUT2/OUT3" sets ll_hdmiout2 GONE; any other text
         * sets just that icon and text GONE.
         */
        private void setNetworkImgState(ImageView img, OneKeyDetect.Response.State state, boolean need, TextView text) {
                enableBackgroudDrawable(img, false);
                img.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
                // Compares by reference against the field, so only the second HDMI output restores
                // its container row here.
                if (text == mTvHDMIout2) {
                        ll_hdmiout2.setVisibility(View.VISIBLE);
                }

                switch (state) {
                        case connected:
                                img.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_success));
                                break;
                        case connecting:
                                img.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_state_detecting));
                                // Must come after setBackgroundDrawable, because
                                // enableBackgroudDrawable starts whatever drawable is the
                                // background at that moment.
                                enableBackgroudDrawable(img, true);
                                break;
                        case disconnect:
                        default:
                                if (need)
                                        img.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_fail));
                                else {
                                        // Matches on the label text set in initView, so these
                                        // strings must stay identical to those assigned there.
                                        if (TextUtils.equals(text.getText().toString(), "HDMI OUT2/OUT3")
                                                || TextUtils.equals(text.getText().toString(), "HDMI OUT2")) {
                                                ll_hdmiout2.setVisibility(View.GONE);
                                        } else {
                                                img.setVisibility(View.GONE);
                                                text.setVisibility(View.GONE);
                                        }
                                }
                                break;
                }
        }

        /**
         * Only an AnimatedRotateDrawable background is started or stopped; a null background or
         * any other drawable type is left unchanged.
         */
        private void enableBackgroudDrawable(ImageView iv, boolean enable) {

                Drawable drawable = iv.getBackground();
                if (drawable != null && drawable instanceof AnimatedRotateDrawable) {
                        if (enable) {
                                ((AnimatedRotateDrawable) drawable).start();
                        } else {
                                ((AnimatedRotateDrawable) drawable).stop();
                        }
                }
        }

        /**
         * Stops rotation on these row icons; called from onPause. Icons without a rotating
         * background are skipped inside enableBackgroudDrawable.
         */
        private void stopAllAnimation() {
                enableBackgroudDrawable(mIvTerminal, false);
                enableBackgroudDrawable(mIvGateway, false);
                enableBackgroudDrawable(mIvSBC, false);
                enableBackgroudDrawable(mIvMic, false);
                enableBackgroudDrawable(mIvLINEin, false);
                enableBackgroudDrawable(mIvUSBin, false);
                enableBackgroudDrawable(mIvHDMIin1, false);
                enableBackgroudDrawable(mIvDVIin, false);
                enableBackgroudDrawable(mIvHDMIout1, false);
                enableBackgroudDrawable(mIvHDMIout2, false);

                enableBackgroudDrawable(mIvCloud, false);
                enableBackgroudDrawable(mIvSIP, false);
                enableBackgroudDrawable(mIvH323, false);
        }

        /**
         * A null argument becomes a default Response so every account row is still drawn. Each row
         * is visible only when its section object (getCloudVideo, getSIP, getH323) is non-null.
         * Its icon then follows the matching state string.
         */
        private void parseAccount(AccountState.Response accountState) {
                Log.i(TAG, "parseAccount: ");
                if (accountState == null)
                        accountState = new AccountState.Response();
                mTvCloud.setText(getString(R.string.setting_detection_cloudvideo) + accountState.getCloudVideoAccount());
                setAccountImgState(accountState.getCloudVideo() != null, mIvCloud, accountState.getCloudVideoAccountState(), mTvCloud);

                mTvSIP.setText(String.format(getString(R.string.account_sip), accountState.getSIPAccount()));
                setAccountImgState(accountState.getSIP() != null, mIvSIP, accountState.getSIPAccountState(), mTvSIP);

                mTvH323.setText(String.format(getString(R.string.account_h323), accountState.getH323Account()));
                setAccountImgState(accountState.getH323() != null, mIvH323, accountState.getH323AccountState(), mTvH323);
        }

        /**
         * A missing account uses INVISIBLE rather than GONE, so the row keeps its space and the
         * layout does not shift. An existing account with an empty or null state stays visible
         * with no icon.
         */
        private void setAccountImgState(boolean accountExist, ImageView iv, String state, TextView text) {
                enableBackgroudDrawable(iv, false);
                if (!accountExist) {
                        iv.setVisibility(View.INVISIBLE);
                        text.setVisibility(View.INVISIBLE);

                } else {
                        iv.setVisibility(View.VISIBLE);
                        text.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(state)) {
                                iv.setBackgroundDrawable(null);
                                return;
                        }
                        // Compares exactly and is case-sensitive. "Registered" gives success and
                        // "Processing" gives the rotating icon. "Unregistered" gives fail, and an
                        // unknown or lower-case "registered" also falls to default and gives fail.
                        switch (state) {
                                case STATE_Unregistered:
                                case STATE_UnregistrationFailed:
                                case STATE_RegistrationFailed:
                                        iv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_fail));
                                        break;
                                case STATE_Registered:
                                        iv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_success));
                                        break;
                                case STATE_Processing:
                                        iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_state_detecting));
                                        enableBackgroudDrawable(iv, true);
                                        break;
                                case STATE_INVALD_state:
                                default:
                                        iv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_fail));
                                        break;
                        }
                }
        }

        /**
         * Writes the quality score and the loss, delay and jitter figures, then redraws the two
         * path lines from the event's own state strings. It then wraps event.v in a new Response,
         * and parseNetworkResponse redraws the path icons, lines and ports through that Response's
         * getters.
         */
        private void parseOnKeyDetectEvent(OneKeyDetectEvent event) {
                Log.i(TAG, "parseOnKeyDetectEvent: " + event.v);
                String grade = getString(R.string.setting_detection_overall);
                // The optimize hint is appended only when the grade is 98 or below. A grade of 99
                // shows no hint, while 98 shows one. A missing or unparsable grade reads as 0 and
                // so also shows the hint.
                grade += String.format(getString(R.string.network_grade), event.getGrade(), (event.getGrade() <= 98) ? getString(R.string.setting_detection_optimize) : "");
                mTvNetworkScore.setText(grade);
                mTvNetworkLostSend.setText(getString(R.string.setting_detection_sendpacket) + String.format(getString(R.string.transmitted_lost_packets), event.getTransmitted_lost_packets()));
                mTvNetworkLostRcv.setText(getString(R.string.setting_detection_receivepacket) + String.format(getString(R.string.received_lost_packets), event.getReceived_lost_packets()));
                mTvNetworkMaxDelay.setText(getString(R.string.setting_detection_delay) + String.format(getString(R.string.delay), event.getDelay()));
                mTvNetworkMaxJitter.setText(getString(R.string.setting_detection_jitter) + String.format(getString(R.string.jitter), event.getJitter()));
                setNetworkLine(mIvTerminal2Gateway, event.getIp_to_gw());
                setNetworkLine(mIvGateway2SBC, event.getGw_to_sbc());

                OneKeyDetect.Response respons = new OneKeyDetect.Response();
                respons.setV(event.v);
                parseNetworkResponse(respons);
        }

        /**
         * Logged in gives the success text and icon. When not logged in, an empty mobile hides the
         * row with INVISIBLE, and a non-empty mobile shows the failure text and icon.
         * "".equals(null) is false, so a null mobile takes the failure branch. The Boolean is
         * unboxed, so it must be non-null.
         */
        void parseConfControl(Boolean isAccountLogined) {
                Log.d(TAG, "parseConfControl: " + isAccountLogined);
                if (!isAccountLogined) {
                        if ("".equals(AccountManager.getInstance().getAccountInfo().getMobile())) {
                                mTvCofControl.setText(getString(R.string.setting_detection_portal));
                                mTvCofControl.setVisibility(View.INVISIBLE);
                                mIvCofControl.setVisibility(View.INVISIBLE);
                        } else {
                                mTvCofControl.setText(getString(R.string.setting_detection_portalfaile));
                                mIvCofControl.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_fail));
                                mTvCofControl.setVisibility(View.VISIBLE);
                                mIvCofControl.setVisibility(View.VISIBLE);
                        }
                } else {
                        mTvCofControl.setText(getString(R.string.setting_detection_portalsuccess));
                        mIvCofControl.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_success));
                        mTvCofControl.setVisibility(View.VISIBLE);
                        mIvCofControl.setVisibility(View.VISIBLE);
                }
        }

        /**
         * Only the rows named in each case are changed; the others keep their layout visibility.
         * For example, T730 hides the mic and USB inputs and shows line in, HDMI in and the second
         * USB row. Any unlisted model relabels the mic row "MIC1 IN" and shows both the DVI and
         * HDMI inputs.
         */
        private void init(String ver) {
                Log.d(TAG, "init: version>> " + ver);
                switch (ver) {
                        case "C3":
                                ll_dvi_in.setVisibility(View.GONE);
                                ll_hdmi_in.setVisibility(View.VISIBLE);
                                break;
                        case "C8":
                                ll_dvi_in.setVisibility(View.VISIBLE);
                                ll_hdmi_in.setVisibility(View.GONE);
                                break;
                        case "C8S":
                                ll_dvi_in.setVisibility(View.VISIBLE);
                                ll_hdmi_in.setVisibility(View.VISIBLE);
                                break;
                        case "T730":
                                ll_mic_in.setVisibility(View.GONE);
                                ll_line_in.setVisibility(View.VISIBLE);
                                ll_usb_in.setVisibility(View.GONE);
                                ll_hdmi_in.setVisibility(View.VISIBLE);
                                ll_usb2.setVisibility(View.VISIBLE);
                                break;
                        default:
                                mTvMic.setText("MIC1 IN");
                                ll_dvi_in.setVisibility(View.VISIBLE);
                                ll_hdmi_in.setVisibility(View.VISIBLE);
                                break;
                }
        }

        /**
         * Maps the hardware-info vocabulary exactly: "connected", "connecting", "disconnect". Any
         * other string, such as "success", becomes disconnect. This differs from
         * OneKeyDetectEvent, which uses "success", "processing" and "failure". str must be
         * non-null.
         */
        OneKeyDetect.Response.State str2Enum(String str) {
                switch (str) {
                        case "connected":
                                return OneKeyDetect.Response.State.connected;
                        case "connecting":
                                return OneKeyDetect.Response.State.connecting;
                        case "disconnect":
                        default:
                                return OneKeyDetect.Response.State.disconnect;
                }

        }

        /**
         * Parses the "value" string as JSON. If that fails, obj stays null and no row is updated.
         * Each key is read in order, and a missing key throws JSONException, which ends the
         * remaining updates while keeping the earlier ones. For example, a missing
         * "IvHDMIout1_need" updates line in and HDMI in but not HDMI out1, HDMI out2 or USB2.
         */
        void setHardWareState(JSONObject informations) {
                JSONObject obj = null;
                try {
                        String value = informations.getString("value");
                        obj = new JSONObject(value);
                } catch (JSONException e) {
                        e.printStackTrace();
                }
                Log.d(TAG, "setHardWareState: obj=" + obj);
                if (obj != null) {
                        try {
                                setNetworkImgState(mIvLINEin, str2Enum(obj.getString("ivLinein")), obj.getBoolean("ivLinein_need"), mTvLINEin);
                                setNetworkImgState(mIvHDMIin1, str2Enum(obj.getString("IvHDMIin1")), obj.getBoolean("IvHDMIin1_need"), mTvHDMIin1);
                                setNetworkImgState(mIvHDMIout1, str2Enum(obj.getString("IvHDMIout1")), obj.getBoolean("IvHDMIout1_need"), mTvHDMIout1);
                                setNetworkImgState(mIvHDMIout2, str2Enum(obj.getString("IvHDMIout2")), obj.getBoolean("IvHDMIout2_need"), mTvHDMIout2);
                                // The second USB row has no need flag in the payload and always
                                // passes true, so a disconnect shows the fail icon rather than
                                // hiding the row.
                                setNetworkImgState(mIvUSB2, str2Enum(obj.getString("UsbCamera2.0")), true, mTvUSB2);

                        } catch (JSONException e) {
                                e.printStackTrace();
                        }
                }
        }

        /**
         * Gson model of a OneKeyDetect broadcast. Its fields are filled by name from the JSON, and
         * v holds the measured values as strings. The getters turn those strings into ints and
         * State values, with defaults for missing data.
         */
        public static class OneKeyDetectEvent {

                /**
                 * Vocabulary used by the event's path state strings; the getters below map these
                 * to OneKeyDetect.Response.State.
                 */
                static final String CONNECTED = "success";
                static final String CONNECTING = "processing";
                static final String DISCONNECTED = "failure";

                String e;
                OneKeyDetect.V v;
                String service;
                int seq;

                /**
                 * Each numeric getter returns 0 when v is null or the string does not parse. A
                 * null string also returns 0, because Integer.parseInt throws
                 * NumberFormatException there and the catch handles it. For example, "12" gives 12
                 * and "12.5" gives 0.
                 */
                public int getJitter() {
                        if (v == null)
                                return 0;
                        try {
                                return Integer.parseInt(v.jitter);
                        } catch (Exception ex) {
                                ex.printStackTrace();
                        }
                        return 0;
                }

                public int getGrade() {
                        if (v == null)
                                return 0;
                        try {
                                return Integer.parseInt(v.grade);
                        } catch (Exception ex) {
                                ex.printStackTrace();
                        }
                        return 0;
                }

                public int getTransmitted_lost_packets() {
                        if (v == null)
                                return 0;
                        try {
                                return Integer.parseInt(v.transmitted_lost_packets);
                        } catch (Exception ex) {
                                ex.printStackTrace();
                        }
                        return 0;
                }

                public int getReceived_lost_packets() {
                        if (v == null)
                                return 0;
                        try {
                                return Integer.parseInt(v.received_lost_packets);
                        } catch (Exception ex) {
                                ex.printStackTrace();
                        }
                        return 0;
                }

                public int getDelay() {
                        if (v == null)
                                return 0;
                        try {
                                return Integer.parseInt(v.delay);
                        } catch (Exception ex) {
                                ex.printStackTrace();
                        }
                        return 0;
                }


                /**
                 * A null v reads as disconnect. When v is present, ip_to_gw must be non-null,
                 * since a switch on a null String throws. That would surface in
                 * parseOnKeyDetectEvent after the text figures were already written.
                 */
                public OneKeyDetect.Response.State getIp_to_gw() {
                        if (v == null)
                                return OneKeyDetect.Response.State.disconnect;

                        switch (v.ip_to_gw) {
                                case CONNECTED:
                                        return OneKeyDetect.Response.State.connected;
                                case CONNECTING:
                                        return OneKeyDetect.Response.State.connecting;
                                case DISCONNECTED:
                                default:
                                        return OneKeyDetect.Response.State.disconnect;
                        }
                }


                /**
                 * Same mapping as getIp_to_gw for the gateway-to-SBC leg: success, processing and
                 * failure map to connected, connecting and disconnect, and anything else maps to
                 * disconnect.
                 */
                public OneKeyDetect.Response.State getGw_to_sbc() {
                        if (v == null)
                                return OneKeyDetect.Response.State.disconnect;

                        switch (v.gw_to_sbc) {
                                case CONNECTED:
                                        return OneKeyDetect.Response.State.connected;
                                case CONNECTING:
                                        return OneKeyDetect.Response.State.connecting;
                                case DISCONNECTED:
                                default:
                                        return OneKeyDetect.Response.State.disconnect;
                        }
                }
        }
}
