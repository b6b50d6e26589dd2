/*
 * Runs the main menu screen of a terminal: it shows the clock, date, logo, IP address, terminal
 * name and H.323/SIP registration state, loaded as JSON through Volley requests to endpoints named
 * in XtHttpUtil and kept current by broadcast events. Receivers and background threads never touch
 * views directly for most events; they call sendMsg, and MyHandler hands each integer code to
 * doMsg on the main thread, which updates views, opens dialogs or starts other activities. Several
 * dialogs share fields, with downloadDialog and upDownload each reused for more than one dialog,
 * so closeAlert and the OTA handlers dismiss whatever the field currently holds. OTA upgrade state
 * comes in through OTAReceiver and initOTA and goes back out through sendIntent broadcasts
 * carrying a stat value. Receivers registered in onResume are removed in onPause, and those
 * registered in onCreate are removed in onDestroy.
 */
package cn.com.garvozo.c9gui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ethernet.EthernetDevInfo;
import android.net.ethernet.EthernetManager;
import android.os.Bundle;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.ui.activity.CallActivity;
import cn.com.garvozo.c9gui.activity.module.CallInfoActivity;
import cn.com.garvozo.c9gui.activity.module.ControlActivity;
import cn.com.garvozo.c9gui.activity.module.DiagnoseActivity;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.bean.HangUpInfoBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCalledRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpIsRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.common.vidicon.PowerChooseRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.CustomBitmapUtils;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.view.MaxLengthWatcher;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AutoHeightImageView;
import cn.com.garvozo.c9gui.view.MarqueeTextView;
import cn.com.garvozo.c9gui.view.focus.FocusBorder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RXeagleActivity extends AppCompatActivity implements View.OnFocusChangeListener{

	private static final String TAG="RXeagleActivity";
	/**
	 * Both receivers are registered in onCreate and removed only in onDestroy, so network,
	 * call-option, registration and MCU events still reach GetIpReceiver while the screen is
	 * paused.
	 */
	private GetIpReceiver getIpReceiver;
	private GetDateReceiver getDateReceiver;
	private TextView title_ter_name_tv, tv_clock, tv_date, title_ip_tv;
	private MarqueeTextView title_h323_tv,title_sip_tv;
	private AutoHeightImageView title_img;
	/**
	 * Calls parsed for the MCU hang-up chooser; replaced with a new list on every getCallList
	 * response and cleared in onDestroy.
	 */
	private List<HangUpInfoBean>bList;
	private List<CallHistoryBean.ALLBean>mList;
	/**
	 * Raw call entries from the last getCallStatus response, kept only to count them.
	 */
	private List<Object> objList;
	private TextView login_tip,tTime;
	private TextView mPro_tv,tv_auto;
	private RecyclerView call_Rv;
	/**
	 * gkStatus and sipStatus hold the localized status text from the last JSON registration
	 * response and are reused in the title labels; url holds the hang-up prompt text built in
	 * getCallList.
	 */
	private String gkStatus,url,terName,sipStatus;
	private SeekBar mPro_sb;
	private Intent mIntent;
	private EditText pwd_ed;
	private ImageView menu_sip_iv, menu_h323_iv,link_status_v1,
			link_status_v2,link_status_v3,link_status_v4;
	private Button pause;
	/**
	 * The single handler all UI work funnels through: every sendMsg code and every delayed
	 * countdown or clock tick in this class lands in doMsg on the main thread.
	 */
	private final MyHandler handler = new MyHandler(this);
	/**
	 * downloadDialog is reused by the login, reboot-prompt and incoming-call dialogs, and
	 * upDownload by both the download-progress dialog and the auto power-off dialog, so creating
	 * one overwrites the reference to the other and a dismiss on the field closes whichever is
	 * held.
	 */
	private AlertDialog downloadDialog,buildeDialog,checkPackage,conflictDialog,
			upDownload,mTr069UpGradeChoose,upGradeChoose,mTr069UpDownload,upTip;
	/**
	 * OTA value copied from the last OTAReceiver broadcast in initOTA; -1 until the first one
	 * arrives. sendIntent calls that do not read stat from the event itself send this value back.
	 */
	private int stat = -1;
	/**
	 * isHideDialog becomes true after a reboot prompt, an OTA failure or an auto power-off alert,
	 * which makes the 35-second verify timeout (code 37) only log. isTip is true for 2 seconds
	 * after a cleared_call event and swallows repeats in that window.
	 */
	private boolean isHideDialog,isTip =false;
	/**
	 * Seconds left in the hide-GUI countdown (code 50); timeRun and the VideoOut event reset it to
	 * Timeout, that is 60.
	 */
	private int Time;
	private static final int Timeout = 60;
	/**
	 * Seconds left in the code 1100 countdown; autoPoweroffRun resets it to 300 and doMsg case 16
	 * sets it to 30 before a new-version prompt.
	 */
	private int time = 300;
	/**
	 * Capability flags filled by getIsSupportIPOQuery and getIsSupporH320Query; a request error
	 * resets each to false.
	 */
	private boolean isSupport_ipo = false;
	private boolean isSupport_h320 = false;
	private RelativeLayout main_rl;
	private boolean isFirClick17=false,isFirClick18=false;
	private int oldSelection = 0;
	private ChangeReceiver changeReceiver;
	private OTAReceiver receiver;
	private MeunEventReceiver mMenuReceiver;
	/**
	 * Each Tag flag is true while its receiver is registered, so onResume never registers the same
	 * receiver twice and onPause only unregisters what is registered.
	 */
	private boolean mMeunTag = false,mChangeTag=false,mOtaTag=false,isLongPress=false,isCallFocus=true,
	isFirstQuery=true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake as long as this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_rxeagle);
		// Clears the standby flag first, so dispatchKeyEvent and PowerDialog treat the terminal as
		// awake until a Standby event sets it again.
		UtilsList.mapBoo.put("isPow", false);
		initView();
		// initView must run first because receiverAdd's receivers and the later requests write
		// into the views it looks up.
		receiverAdd();
		initFocus();
		initBitmap();
		getSettingsDate();
		getTerName();

	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Every key event restarts the hide-GUI countdown unless standby has set isPow; the event
	 * itself is always passed on unchanged.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// mapBoo stores Boolean objects, so the null check keeps a missing key from failing on
		// unboxing.
		if (UtilsList.mapBoo.get("isPow") != null && !UtilsList.mapBoo.get("isPow")) {
			timeRun();
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Loads the logo off the main thread and passes the Bitmap to doMsg as code 112. When loading
	 * fails it sleeps 2 seconds and calls itself, which starts a fresh thread each round, so it
	 * keeps trying until the local server serves the image.
	 */
	private void initBitmap() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				Bitmap bitmap = getURLImage("http://127.0.0.1:88/custom/logo.png");
				if (bitmap == null) {
					SystemClock.sleep(2000);
					initBitmap();
					return;
				}
				Message message = new Message();
				message.what = 112;
				message.obj = bitmap;
				handler.sendMessage(message);
			}
		}).start();
	}

	/**
	 * Returns a decoded image only for HTTP 200; any other code, an IOException, or data
	 * BitmapFactory cannot decode gives null. The connect timeout is 3 seconds, and no read
	 * timeout is set.
	 */
	private Bitmap getURLImage(String url) {
		Bitmap bmp = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(3000);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.connect();
			int code = conn.getResponseCode();
			Log.e(TAG, "responseCode:" + code);
			// Only a 200 response is read; for example a 404 skips decoding and leaves bmp null,
			// which makes initBitmap retry.
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				bmp = BitmapFactory.decodeStream(is);
				is.close();
			}
		} catch (IOException e) {
			Log.d(TAG, e.toString());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return bmp;
	}

	/**
	 * Sends focus changes of the five menu views to onFocusChange, which only logs them.
	 */
	private void initFocus() {
		findViewById(R.id.iv_call_menu).setOnFocusChangeListener(this);
		findViewById(R.id.iv_diagnostic_menu).setOnFocusChangeListener(this);
		findViewById(R.id.iv_control_menu).setOnFocusChangeListener(this);
		findViewById(R.id.bt_settings).setOnFocusChangeListener(this);
		findViewById(R.id.bt_more).setOnFocusChangeListener(this);
	}

	/**
	 * Swaps the menu_sel_ll panel and the menu_set_iv icon on focus: gaining focus shows the panel
	 * and the given view only when the panel was hidden, while losing focus always hides the panel
	 * and the view and shows the icon.
	 */
	private void initFoucs(View view, boolean hasFocus) {
		if (hasFocus) {
			if (findViewById(R.id.menu_sel_ll).getVisibility() == View.GONE) {
				findViewById(R.id.menu_sel_ll).setVisibility(View.VISIBLE);
				findViewById(R.id.menu_set_iv).setVisibility(View.GONE);
				view.setVisibility(View.VISIBLE);
			}
		} else {
			findViewById(R.id.menu_set_iv).setVisibility(View.VISIBLE);
			findViewById(R.id.menu_sel_ll).setVisibility(View.GONE);
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Logs which menu item changed focus; hasFocus is not read, and bt_more matches no case, so it
	 * logs nothing.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
			case R.id.iv_call_menu:
					Log.d(TAG,MyApp.getString("call"));
				break;
			case R.id.iv_diagnostic_menu:
				Log.d(TAG,"diagnostic");
				break;
			case R.id.iv_control_menu:
				Log.d(TAG,"control");
				break;
			case R.id.bt_settings:
				Log.d(TAG,"settings");
				break;
		}
	}


	/**
	 * Registers the receivers that live for the whole activity; the null checks stop a second call
	 * from registering duplicates. getIpReceiver listens to the same webservice action as
	 * MeunEventReceiver, so while resumed each such event reaches both.
	 */
	private void receiverAdd() {
		if (getIpReceiver == null) {
			getIpReceiver = new GetIpReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.garvozo.webservice.Event");
			registerReceiver(getIpReceiver, filter);
		}
		if (getDateReceiver == null) {
			getDateReceiver = new GetDateReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("date_settings");
			registerReceiver(getDateReceiver, filter);
		}
	}

	/**
	 * Registers the receivers that live only between onResume and onPause; the Tag flags make it
	 * safe to call on every resume.
	 */
	private void receiveAdDownload() {
		if (!mMeunTag) {
			mMenuReceiver = new MeunEventReceiver();
			mMeunTag = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.garvozo.webservice.Event");
			// From API 33 the menu receiver is registered as not exported, so only broadcasts from
			// within the app or the system reach it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(mMenuReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(mMenuReceiver, filter);
			}
		}
		if (!mChangeTag) {
			changeReceiver = new ChangeReceiver();
			mChangeTag = true;
			IntentFilter filter = new IntentFilter();
			// The locale receiver lets ChangeReceiver rebuild the screen when the system language
			// changes.
			filter.addAction(Intent.ACTION_LOCALE_CHANGED);
			registerReceiver(changeReceiver, filter);
		}

	}

	/**
	 * Restarts the hide-GUI countdown, shows the current time, and starts the code 110 clock tick;
	 * onResume calls it because onPause removes every handler message, the tick included.
	 */
	private void initData() {
		timeRun();
		tv_clock.setText(DateFormat.getTimeFormat(this).format(Calendar.getInstance().getTime()));
		handler.sendEmptyMessage(110);
	}

	/**
	 * Looks up the views, fills localized labels, starts the marquee titles and wires
	 * remote-control focus navigation.
	 */
	private void initView() {
		initLang();
		title_img = (AutoHeightImageView) findViewById(R.id.title_img);
		call_Rv = (RecyclerView)findViewById(R.id.menu_call_rv);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_clock = (TextView) findViewById(R.id.tv_clock);
		tTime = (TextView) findViewById(R.id.menu_time);
		title_ip_tv = (TextView) findViewById(R.id.title_ip_tv);
		menu_sip_iv = (ImageView) findViewById(R.id.menu_sip_iv);
		menu_h323_iv = (ImageView) findViewById(R.id.menu_h323_iv);
		link_status_v1 = (ImageView)findViewById(R.id.link_status_v1);
		link_status_v2 = (ImageView)findViewById(R.id.link_status_v2);
		link_status_v3 = (ImageView)findViewById(R.id.link_status_v3);
		link_status_v4 = (ImageView)findViewById(R.id.link_status_v4);
		title_h323_tv = (MarqueeTextView) findViewById(R.id.title_h323_tv);
		title_sip_tv = (MarqueeTextView) findViewById(R.id.title_sip_tv);
		title_ter_name_tv = (TextView) findViewById(R.id.title_ter_name_tv);
		scrollStart(title_h323_tv);
		scrollStart(title_sip_tv);
		// disconnected is written by GetIpReceiver; when the last known state is disconnected the
		// IP query is skipped and the localized text is shown instead.
		if (UtilsList.mapBoo.get("disconnected") != null && UtilsList.mapBoo.get("disconnected")) {
			title_ip_tv.setText(MyApp.getString("Network disconnected"));
		} else {
			getIpAddress();
		}
		// Left and right on iv_call_menu both lead to bt_more, and bt_more leads back both ways,
		// forming a two-item loop.
		findViewById(R.id.iv_call_menu).setNextFocusRightId(R.id.bt_more);
		findViewById(R.id.iv_call_menu).setNextFocusLeftId(R.id.bt_more);
		findViewById(R.id.iv_call_menu).setNextFocusDownId(0);


		// Diagnostic, control and settings form a three-item ring: right moves diagnostic to
		// settings to control to diagnostic, and left runs the reverse.
		findViewById(R.id.iv_diagnostic_menu).setNextFocusRightId(R.id.bt_settings);
		findViewById(R.id.iv_diagnostic_menu).setNextFocusLeftId(R.id.iv_control_menu);


		findViewById(R.id.iv_control_menu).setNextFocusRightId(R.id.iv_diagnostic_menu);
		findViewById(R.id.iv_control_menu).setNextFocusLeftId(R.id.bt_settings);

		findViewById(R.id.bt_settings).setNextFocusLeftId(R.id.iv_diagnostic_menu);
		findViewById(R.id.bt_settings).setNextFocusRightId(R.id.iv_control_menu);

		findViewById(R.id.bt_more).setNextFocusLeftId(R.id.iv_call_menu);
		findViewById(R.id.bt_more).setNextFocusRightId(R.id.iv_call_menu);

	}
	//get local IP
	private void getIpAddress (){
		// Shows v.ip from the network-status response when its status string is "0". A Volley
		// error shows the localized disconnected text, while any other status or a missing key
		// leaves the label as it was.
		JsonObjectRequest mObjRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_NETWORK_STATUS, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(final JSONObject response) {
						Log.d(TAG, "Address: " + response.toString()+"..");
						// Throughout this class a response counts as successful only when
						// XTHttpJSON.getJSONString returns "0".
						if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
							JSONObject objv;
							try {
								objv = response.getJSONObject("v");
								String mIp = objv.getString("ip");
								title_ip_tv.setText(mIp);
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				title_ip_tv.setText(MyApp.getString("Network disconnected"));
			}
		});
		MyApp.get().getRequest().add(mObjRequest);
	}


	/**
	 * Starts a marquee scroll with speed 2 and delay 100 on one title label.
	 */
	private void scrollStart(MarqueeTextView view) {
		view.setSpeed(2);
		view.setDelayed(100);
		view.startScroll();
	}

	/**
	 * Fills the static menu labels from MyApp.getString lookups, appending a colon to the Type and
	 * Rate captions.
	 */
	private void initLang() {
		TextView mPro_tv = (TextView) findViewById(R.id.menu_pro_tv);
		TextView mSpeed_tv = (TextView) findViewById(R.id.menu_speed_tv);
		mPro_tv.setText(MyApp.getString("Type") + ":");
		mSpeed_tv.setText(MyApp.getString("Rate") + ":");
		TextView address_tv = (TextView) findViewById(R.id.menu_address_tv);
		TextView his_tv = (TextView) findViewById(R.id.menu_his_tv);
		TextView di_tv = (TextView) findViewById(R.id.menu_diagnose_tv);
		TextView control_tv = (TextView) findViewById(R.id.menu_control_tv);
		TextView set_tv = (TextView) findViewById(R.id.menu_set_tv2);
		TextView tv_call = (TextView) findViewById(R.id.tv_call);
		TextView tv_diagnostic = (TextView) findViewById(R.id.tv_diagnostic);
		TextView tv_control = (TextView) findViewById(R.id.tv_control);
		Log.d(TAG + "    Call =", MyApp.getString("Call"));
		Log.d(TAG + "    call =", MyApp.getString("call"));
		tv_call.setText(MyApp.getString("Call"));
		tv_diagnostic.setText(MyApp.getString("Diagnostic"));
		tv_control.setText(MyApp.getString("Control"));
		address_tv.setText(MyApp.getString("Contacts"));
		his_tv.setText(MyApp.getString("History"));
		di_tv.setText(MyApp.getString("Diagnostic"));
		control_tv.setText(MyApp.getString("Control"));
		set_tv.setText(MyApp.getString("Settings"));
	}
	/**
	 * Maps remote-control keys to actions. Returning true consumes the key; most branches return
	 * false after starting their activity, so the framework still sees those keys.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d(TAG, "keyCode:" + keyCode);
		switch (event.getKeyCode()) {
			// BACK first closes the bottom panel opened by bt_more and restores the menu.
			// Otherwise it leaves for CallConnectActivity only when isEnable shows the keepalive
			// has answered, and the key is consumed either way.
			case KeyEvent.KEYCODE_BACK:
				if (findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE) {
					findViewById(R.id.ll_bottom).setVisibility(View.GONE);
					findViewById(R.id.rl_menu).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_more).setVisibility(View.VISIBLE);
					return true;
				}
				if (PreferenceUtil.getBoolean("isEnable", false)) {
					BackMain();
				}
				return true;
			case KeyEvent.KEYCODE_MENU:
				getIntent("menu");
				return false;
			// Numeric key codes are matched as raw values; each one either starts
			// CallConnectActivity with a one-word extra through getIntent or opens another screen.
			case 165:
				getCallInfo(XtHttpUtil.GET_CALLINFO);
				return false;
			case 228:
				getIntent("camera");
				return false;
			case 226:
				getIntent("flow");
				return false;
			// These four codes replace this screen with CallConnectActivity by starting it and
			// finishing this one.
			case 211:
			case 212:
			case 223:
			case 225:
				mIntent = new Intent(RXeagleActivity.this, CallConnectActivity.class);
				startActivity(mIntent);
				finish();
				return false;
			// Two codes share the set_pre extra; 214 alone sends use_pre.
			case 213:
			case 215:
				getIntent("set_pre");
				return false;
			case 214:
				getIntent("use_pre");
				return false;
			case 216:
			case 217:
				getIntent("vol");
				return true;
			case 218:
				getIntent("mute");
				return false;
			case 219:
				mIntent = new Intent(RXeagleActivity.this, MoreAddressActivity.class);
				startActivity(mIntent);
				return true;
			case 220:
				mIntent = new Intent(RXeagleActivity.this, CallActivity.class);
				startActivity(mIntent);
				finish();
				return false;
			// Closes any open dialog or toast before asking which call to hang up.
			case 221:
				closeAlert();
				hangUp();
				return true;
			// Opens the power dialog only when the service is reachable; focus moves to the call
			// item first so it is where the user returns.
			case 222:
				Boolean isEnable = PreferenceUtil.getBoolean("isEnable", false);
				Log.d(TAG, "isEnable:" + isEnable);
				if (isEnable) {
					findViewById(R.id.iv_call_menu).requestFocus();
					PowerDialog();
				}
				return true;
			default:
				return false;
		}
	}

	/**
	 * Starts CallConnectActivity with extra cm set to "true", for example getIntent("mute") puts
	 * mute=true, after calling MixUtils.cameraControl("indirect"). It overloads
	 * Activity.getIntent() by its parameter list rather than overriding it.
	 */
	private void getIntent(String cm) {
		mIntent = new Intent(RXeagleActivity.this, CallConnectActivity.class);
		mIntent.putExtra(cm, "true");
		MixUtils.cameraControl("indirect");
		startActivity(mIntent);
	}
	/**
	 * Opens CallInfoActivity only when the call-info query returns "0"; "1" shows a one-second
	 * toast that no meeting was established, any other status does nothing, and errors are only
	 * logged.
	 */
	public void getCallInfo(String value) {
		JsonObjectRequest MyObjRequest = new JsonObjectRequest(Request.Method.GET, value, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
					mIntent = new Intent(RXeagleActivity.this, CallInfoActivity.class);
					startActivity(mIntent);
				} else if(XTHttpJSON.getJSONString(response.toString()).equals("1")){
					MixUtils.showToast(MyApp.getString("The meeting was not established"),1000);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(TAG,error.toString()) ;
			}
		});
		MyApp.get().getRequest().add(MyObjRequest);
	}
	/**
	 * Shows the power choice dialog only while not in standby; a missing isPow key also shows
	 * nothing.
	 */
	private void PowerDialog() {
		Log.d(TAG, "isPow:" + UtilsList.mapBoo.get("isPow"));
		if (UtilsList.mapBoo.get("isPow") != null && !UtilsList.mapBoo.get("isPow")) {
			new PowerChooseRequest(this).ChooseDialogTip();
		}
	}

	/**
	 * Chooses the MCU or point-to-point hang-up flow from the isMcu preference, which
	 * GetIpReceiver updates from MCU events.
	 */
	private void hangUp() {//The hangUp
		if (PreferenceUtil.getBoolean("isMcu", false)) {
			getCallList(true);
		} else {
			getCallList(false);
		}
	}

	//先获取当前通话列表，默认选中第一条
	private void getCallList(final boolean value) {
		JsonObjectRequest mObjRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(final JSONObject response) {

						if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
							JSONArray array;
							try {
								array = response.getJSONArray("v");
								// A new list replaces the previous one on each response, so
								// entries never carry over from an earlier query.
								bList = new ArrayList<>();
								if (value) {//The meeting
									GetHangUpIsRequest request = new GetHangUpIsRequest(RXeagleActivity.this);
									if (array.length() == 0) {
										return;
									}
									if(array.length() == 1){
										JSONObject obj = array.getJSONObject(0);
										HangUpInfoBean infoBean = new HangUpInfoBean();
										infoBean.setName(obj.getString("name"));
										infoBean.setUri(obj.getString("uri"));
										infoBean.setId(obj.getString("id"));
										bList.add(infoBean);
										request.getChooseHangUp(bList,true);
									}else {
										for (int i = 0; i < array.length(); i++) {
											JSONObject obj = array.getJSONObject(i);
											HangUpInfoBean infoBean = new HangUpInfoBean();
											infoBean.setName(obj.getString("name"));
											infoBean.setUri(obj.getString("uri"));
											infoBean.setId(obj.getString("id"));
											bList.add(infoBean);
										}
										request.getChooseHangUp(bList,false);
									}

								} else {
									if (array.length() == 0) {
										return;
									}
									JSONObject object = array.getJSONObject(0);

									//E1 calls are shown without uri
									if (object.getString("name").contains("E1")) {
										url = MyApp.getString("Hang up") + object.getString("name") + "?";
									} else {
										// The localized Hang up text is joined to the name with no
										// separator; for example name Room and uri 1@host give the
										// Hang up text, then Room(1@host)?.
										url = MyApp.getString("Hang up") + object.getString("name") + "(" + object.getString("uri") + ")?";
									}
									GetHangUpRequest request = new GetHangUpRequest(RXeagleActivity.this);
									request.ChooseDialogTip(url);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		MyApp.get().getRequest().add(mObjRequest);
	}


	/**
	 * Queries both registration states; each request runs independently and fills its own label.
	 */
	private void getAccountQuery() {
		getGkStatus();
		getSipStatus();
	}
	//get register state-H323
	private void getGkStatus() {
		// On a Volley error the request is issued again at once with no delay, so it repeats until
		// the endpoint answers. The retry policy gives a 500000 ms initial timeout, one retry and
		// a backoff multiplier of 1.0.
		JsonObjectRequest mObjRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_GK_REGISTER_STATUS, null,
				new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(final JSONObject response) {
				Log.d(TAG, "GK: " + response.toString() + "..");
				initGk(response);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				getGkStatus();
			}
		});
		mObjRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
		MyApp.get().getRequest().add(mObjRequest);
	}

	//get register state-sip
	private void getSipStatus() {
		// Same pattern as getGkStatus: an error re-issues the request immediately, with the same
		// 500000 ms timeout and single retry.
		JsonObjectRequest mObjRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_SIP_REGISTER_STATUS, null,
				new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(final JSONObject response) {
				Log.d(TAG, "SIP: " + response.toString() + "..");
				initSip(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				getSipStatus();
			}
		});
		mObjRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
		MyApp.get().getRequest().add(mObjRequest);
	}

	/**
	 * Maps v.status to an icon, a localized label and the visibility of title_sip_ll; Unregistered
	 * and the empty string hide the bar. A status no case matches leaves sipStatus at its previous
	 * value, which still goes into the label below.
	 */
	private void initSip(JSONObject response) {
		if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
			try {
				JSONObject jobject = response.getJSONObject("v");
				String status = jobject.getString("status");
				switch (status) {
					case "RegistrationFailed":
						sipStatus = MyApp.getString("RegistrationFailed");
						menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
						findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
						break;
					case "Unregistered":
					case "":
						sipStatus = MyApp.getString("Unregistered");
						menu_sip_iv.setBackgroundResource(R.mipmap.iocn_off);
						findViewById(R.id.title_sip_ll).setVisibility(View.GONE);
						break;
					case "Registered":
						sipStatus = MyApp.getString("Registered");
						menu_sip_iv.setBackgroundResource(R.mipmap.icon_successed);
						findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
						break;
					case "UnregistrationFailed":
						sipStatus = MyApp.getString("UnregistrationFailed");
						menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
						findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
						break;
					case "Processing":
						sipStatus = MyApp.getString("Processing");
						menu_sip_iv.setBackgroundResource(R.mipmap.icon_waiting);
						findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
						break;

				}
				// An empty username shows only the Unregistered text whatever the status;
				// otherwise, for example, username alice with status Registered gives alice
				// followed by the localized Registered text in parentheses.
				String username = jobject.getString("username");
				if (username.equals("")) {
					title_sip_tv.setText(MyApp.getString("Unregistered"));
				} else {
					title_sip_tv.setText(username + "(" + sipStatus + ")");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Maps v.status to an icon, label text and bar visibility; Registered locally gets the failed
	 * icon like the error states, and only Registered gets the success icon. Unregistered and the
	 * empty string hide the bar.
	 */
	private void initGk(JSONObject response) {
		if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
			try {
				JSONObject obj = response.getJSONObject("v");
				String status = obj.getString("status");
				switch (status) {
					case "Duplicate alias":
						gkStatus = MyApp.getString("Duplicate alias");
						menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
						findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
						break;
					case "Unregistered by GK":
						gkStatus = MyApp.getString("Unregistered by GK");
						menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
						findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
						break;
					case "GK invalid or cannot be resolved":
						gkStatus = MyApp.getString("GK invalid or cannot be resolved");
						menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
						findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
						break;
					case "Processing":
						gkStatus = MyApp.getString("Processing");
						menu_h323_iv.setBackgroundResource(R.mipmap.icon_waiting);
						findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
						break;
					case "Transport error":
						gkStatus = MyApp.getString("Transport error");
						menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
						findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
						break;
					case "Registered locally":
						gkStatus = MyApp.getString("Registered locally");
						menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
						findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
						break;
					case "Unregistered":
					case "":
						gkStatus = MyApp.getString("Unregistered");
						menu_h323_iv.setBackgroundResource(R.mipmap.iocn_off);
						findViewById(R.id.title_h323_ll).setVisibility(View.GONE);
						break;
					case "Bad username/password":
						gkStatus = MyApp.getString("Bad username/password");
						menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
						findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
						break;
					case "Registered":
						gkStatus = MyApp.getString("Registered");
						menu_h323_iv.setBackgroundResource(R.mipmap.icon_successed);
						findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
						break;
				}
				// Label rules: both empty shows the status only; empty alias gives
				// username(status); empty username also shows the status only, dropping the alias;
				// both present gives username/alias(status), for example 1001/room(Registered).
				String alias = obj.getString("alias");
				String username = obj.getString("username");
				if (username.equals("") && alias.equals("")) {
					title_h323_tv.setText(gkStatus);
				} else if (alias.equals("")) {
					title_h323_tv.setText(username + "(" + gkStatus + ")");
				} else if (username.equals("")) {
					title_h323_tv.setText(gkStatus);
				} else {
					title_h323_tv.setText(username + "/" + alias + "(" + gkStatus + ")");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG, "MenuActivity... onStart");
	}

	/**
	 * Unregisters only the receivers whose flags show them registered, then removes every pending
	 * handler message. That stops the clock tick, the hide-GUI and power-off countdowns, the
	 * verify timeout and any delayed keepalive retry until they are posted again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		timeStop();
		Log.d(TAG, "MenuActivity... onPause");
		if (mMeunTag) {
			unregisterReceiver(mMenuReceiver);
			mMeunTag = false;
		}
		if (mChangeTag) {
			unregisterReceiver(changeReceiver);
			mChangeTag = false;
		}
		if (mOtaTag) {
			unregisterReceiver(receiver);
			mOtaTag = false;
		}

		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Restores the clock and countdown, loads the background image, and chooses between querying
	 * the service directly and polling it for reachability.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initData();
		new CustomBitmapUtils(RXeagleActivity.this).display((LinearLayout) findViewById(R.id.ll_main), "http://127.0.0.1:88/custom/background.png");
		// When a keepalive has already succeeded it queries capabilities and registrations at
		// once; otherwise getGkTest polls every 2 seconds and runs the same queries when it
		// answers.
		if (PreferenceUtil.getBoolean("isEnable", false)) {
			MixUtils.cameraControl("indirect");
			initUiRequest();
		} else {
			getGkTest();
		}
		Log.d(TAG, "MenuActivity... onResume");
		// StartLiveMsg is cleared before the redirect, so a single request moves to
		// CallConnectActivity only once.
		if (PreferenceUtil.getBoolean("StartLiveMsg", false)) {
			PreferenceUtil.commitBoolean("StartLiveMsg", false);
			startActivity(new Intent(RXeagleActivity.this, CallConnectActivity.class));
			finish();
		}
		// Receivers are registered on every resume because onPause removed them.
		otaReceive();
		receiveAdDownload();
		// cameraControl is called again after 500 ms, in addition to the calls above.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				MixUtils.cameraControl("indirect");
			}
		}, 500);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops the hide-GUI countdown; timeStop does nothing when the hide-GUI flag is off.
		timeStop();
		Log.d(TAG, "MenuActivity... onStop");
	}

	/**
	 * getIpReceiver and getDateReceiver are unregistered unconditionally because receiverAdd
	 * registered them in onCreate. Lists are cleared and every pending handler message removed so
	 * none runs against a destroyed activity.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		closeAlert();
		if (upDownload != null && upDownload.isShowing()) {
			upDownload.dismiss();
		}
		unregisterReceiver(getIpReceiver);
		unregisterReceiver(getDateReceiver);
		timeStop();
		if (bList != null) {
			bList.clear();
			bList = null;
		}
		if (mList != null) {
			mList.clear();
			mList = null;
		}
		if (objList != null) {
			objList.clear();
			objList = null;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Builds the admin-password dialog into downloadDialog; Ok validates locally, then
	 * LoginRequest checks the password with the service.
	 */
	private void LoginAlert() {
		AlertDialog.Builder login = new AlertDialog.Builder(this);
		View v = LayoutInflater.from(this).inflate(R.layout.login_layout, null);
		pwd_ed = (EditText) v.findViewById(R.id.pwd_ed);
		TextView tv = (TextView) v.findViewById(R.id.hint_tip);
		login_tip = (TextView) v.findViewById(R.id.login_tip);
		Button login_btn = (Button) v.findViewById(R.id.login_btn);
		Button cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
		login_btn.setText(MyApp.getString("Ok"));
		cancel_btn.setText(MyApp.getString("Cancel"));
		pwd_ed.setSelection(pwd_ed.getText().toString().length());
		// Keeps the soft keyboard hidden while the field has focus; any exception, such as
		// downloadDialog not yet being assigned, is only logged.
		pwd_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					try {
						downloadDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
					} catch (Exception e) {
						Log.d(TAG, e.toString());
					}
				}
			}
		});
		tv.setText(MyApp.getString("Please enter the password for the administrator"));

		// MaxLengthWatcher with 12 bounds the entry; the second watcher hides the error tip as
		// soon as the text changes.
		pwd_ed.addTextChangedListener(new MaxLengthWatcher(12, pwd_ed, this));

		pwd_ed.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (login_tip.getVisibility() == View.VISIBLE) {
					login_tip.setVisibility(View.GONE);
				}
			}
		});
		login_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (login_tip.getVisibility() == View.VISIBLE) {
					login_tip.setVisibility(View.GONE);
				}
				// An empty password shows the Bad password tip for one second and sends no
				// request.
				if (pwd_ed.getText().length() == 0) {
					login_tip.setVisibility(View.VISIBLE);
					login_tip.setText(MyApp.getString("Bad password"));
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							login_tip.setVisibility(View.GONE);
						}
					}, 1000);
				} else {
					login_tip.setVisibility(View.GONE);
					LoginRequest(XtHttpUtil.LOGIN);

				}
			}
		});
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Nulling the field after dismiss makes later null checks in closeAlert and doMsg
				// skip it.
				downloadDialog.dismiss();
				downloadDialog = null;

			}
		});
		login.setView(v);
		downloadDialog = login.create();
		downloadDialog.show();

	}


	/**
	 * Posts the entered password, wrapped by XTHttpJSON.admin_login, to the login endpoint.
	 * Success opens TestSetActivity and closes the dialog; any other status keeps the dialog with
	 * the Bad password tip; a Volley error shows its text for 3 seconds.
	 */
	private void LoginRequest(String value) {
		JSONObject adminsetlogin = XTHttpJSON.admin_login(pwd_ed.getText().toString());
		JsonObjectRequest adminLogin = new JsonObjectRequest(Request.Method.POST, value, adminsetlogin, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.d("LoginRequest", response.toString());
				try {
					// A response without v.status throws JSONException, which is printed and
					// changes nothing on screen.
					if (response.getJSONObject("v").getString("status").equals("success")) {
						mIntent = new Intent(RXeagleActivity.this, TestSetActivity.class);
						startActivity(mIntent);
						downloadDialog.dismiss();
						downloadDialog = null;
					} else {
						login_tip.setVisibility(View.VISIBLE);
						login_tip.setText(MyApp.getString("Bad password"));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				login_tip.setVisibility(View.VISIBLE);
				login_tip.setText(error.toString());
				Log.d("LoginRequest", error.toString());
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						login_tip.setVisibility(View.GONE);
					}
				}, 3000);
			}
		});
		MyApp.get().getRequest().add(adminLogin);
	}

	/**
	 * Handles clicks on the menu views by id. Settings, control and diagnostic act only after a
	 * keepalive has set isEnable; the call item always opens CallActivity.
	 */
	public void click(View view) {
		switch (view.getId()) {
			case R.id.bt_settings: if (PreferenceUtil.getBoolean("isEnable", false)) getIsPwd();
				break;
			case R.id.iv_control_menu: if (PreferenceUtil.getBoolean("isEnable", false)) {
				mIntent = new Intent(RXeagleActivity.this, ControlActivity.class);
				startActivity(mIntent);
			}
				break;
			case R.id.iv_diagnostic_menu:
				if (PreferenceUtil.getBoolean("isEnable", false)) {
					mIntent = new Intent(RXeagleActivity.this, DiagnoseActivity.class);
					startActivity(mIntent);
				}
				break;
			case R.id.iv_call_menu:
				mIntent = new Intent(RXeagleActivity.this, CallActivity.class);
				startActivity(mIntent);
				Log.e(TAG,"startActivity >   CallActivity.class");
				break;
			// Shows the bottom panel and hides the menu; BACK in onKeyDown reverses exactly these
			// three visibility changes.
			case R.id.bt_more:
				findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
				findViewById(R.id.rl_menu).setVisibility(View.GONE);
				findViewById(R.id.ll_more).setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Asks whether the admin password is required: v.status true shows LoginAlert first, false
	 * opens TestSetActivity directly, and errors are only logged.
	 */
	private void getIsPwd() {
		JsonObjectRequest loginRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ADMIN_INTO, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.d(TAG, response.toString());
				if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
					try {
						if (response.getJSONObject("v").getBoolean("status")) {
							LoginAlert();
						} else {
							mIntent = new Intent(RXeagleActivity.this, TestSetActivity.class);
							startActivity(mIntent);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(TAG, error.toString()+"...");
			}
		});
		MyApp.get().getRequest().add(loginRequest);
	}


	/**
	 * Records a callFrom marker in UtilsList.mapStr before starting CallConnectActivity, then
	 * finishes this screen.
	 */
	private void BackMain() {
		mIntent = new Intent(RXeagleActivity.this, CallConnectActivity.class);
		UtilsList.mapStr.put("callFrom","cn.com.garvozo.gui.MenuActivity");
		startActivity(mIntent);
		finish();
	}

	/**
	 * Passes the isMcu preference on to getCallStatus so the right call limit is checked.
	 */
	private void getRequest(String cmd) {
		if (PreferenceUtil.getBoolean("isMcu", false)) {
			getCallStatus(true, cmd);
		} else {
			getCallStatus(false, cmd);
		}
	}

	/**
	 * Reads the active call list from cmd and only warns: in MCU mode when there are 5 or more
	 * entries, in point-to-point mode whenever at least one exists. For example 4 entries in MCU
	 * mode show nothing; the toast lasts 1.5 seconds.
	 */
	public void getCallStatus(final boolean value, String cmd) {

		JsonObjectRequest mObjRequest = new JsonObjectRequest(Request.Method.GET, cmd, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(final JSONObject response) {

						if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
							JSONArray array;
							try {
								array = response.getJSONArray("v");
								objList = new ArrayList<>();
								for (int i = 0; i < array.length(); i++) {
									JSONObject obj = array.getJSONObject(i);

									objList.add(obj);
								}
								Log.d(TAG, objList.size() + "...." + value);

								if (objList.size() != 0) {
									if (value) {
										//MCU
										if (objList.size() >= 5) {
											MixUtils.showToast(MyApp.getString("Maximum number of links exceeded"), 1500);
										}
									} else {
										//p2p
										MixUtils.showToast(MyApp.getString("Can not make another call"), 1500);
									}
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		MyApp.get().getRequest().add(mObjRequest);
	}

	/**
	 * Sets isSupport_ipo from v.support-ipovere1 when the status is "0"; an error resets it to
	 * false, and any other status or a missing key keeps the previous value.
	 */
	private void getIsSupportIPOQuery() {
		JsonObjectRequest loginRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.SUPPORT_IPO_GET, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.d(TAG, "SUPPORT_IPO_GET: " + response.toString() + ".." + XtHttpUtil.SUPPORT_IPO_GET);
				if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
					JSONObject objv;
					try {
						objv = response.getJSONObject("v");
						boolean status = objv.getBoolean("support-ipovere1");
						isSupport_ipo = status;
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				isSupport_ipo = false;
				Log.d(TAG, "SUPPORT_IPO_GET..." + error.toString());
			}
		});
		MyApp.get().getRequest().add(loginRequest);
	}

	/**
	 * Same rules as getIsSupportIPOQuery, for the v.support-h320e1 flag and isSupport_h320.
	 */
	private void getIsSupporH320Query() {
		JsonObjectRequest loginRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.SUPPORT_H320_GET, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.d(TAG, "SUPPORT_H320_GET: " + response.toString() + ".." + XtHttpUtil.SUPPORT_H320_GET);
				if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
					JSONObject objv;
					try {
						objv = response.getJSONObject("v");
						boolean status = objv.getBoolean("support-h320e1");
						isSupport_h320 = status;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				isSupport_h320 = false;
				Log.d(TAG, "SUPPORT_H320_GET..." + error.toString());
			}
		});
		MyApp.get().getRequest().add(loginRequest);
	}


	/**
	 * 创建颜色边框
	 */
	private FocusBorder.Options createColorBorderOptions(int id) {
		return FocusBorder.OptionsFactory.get(1.2f, 1.2f, dp2px(id) * 1.2f);
	}

	/**
	 * Treats id as a dp value and converts it to pixels with the screen's display metrics.
	 */
	private float dp2px(int id) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, id, getResources().getDisplayMetrics());
	}

	/**
	 * Polls the keepalive endpoint. A "0" reply persists isEnable=true, loads the system language
	 * through DataJsonUtil and starts the UI queries; a non-"0" reply stops polling without
	 * changing isEnable.
	 */
	private void getGkTest() {
		JsonObjectRequest mObjRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.KEEPALIVE, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(final JSONObject response) {
						if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
							PreferenceUtil.commitBoolean("isEnable", true);
							Log.d(TAG, "resp..." + response.toString());
							DataJsonUtil util = new DataJsonUtil(RXeagleActivity.this);
							util.getSysLanguage(false);
							initUiRequest();
						}
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(final VolleyError error) {
				// After an error, 2 seconds later it sets isEnable false and polls again; because
				// the retry is posted on handler, onPause's message clearing cancels a pending
				// poll.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						getGkTest();
						Log.d(TAG, "getGkTest..." + error);
						PreferenceUtil.commitBoolean("isEnable", false);
					}
				}, 2000);
			}
		});
		MyApp.get().getRequest().add(mObjRequest);
	}
	/**
	 * The thread only enqueues Volley requests; Volley delivers the responses on the main thread,
	 * so their listeners can update views directly.
	 */
	private void initUiRequest() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				getIsSupportIPOQuery();
				getIsSupporH320Query();
				getAccountQuery();
			}
		}).start();

	}

	private void getSettingsDate() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, hence the +1, and parts are not zero-padded, so month
		// index 2 and day 5 print as 3 and 5. The date is set once in onCreate and is not
		// refreshed by the clock tick.
		tv_date.setText(year + "/" + (month + 1) + "/" + day);
	}

	/**
	 * Takes the terminal name from the v array element whose t is entry; when several match, the
	 * last one wins.
	 */
	private void getTerName() {
		JsonObjectRequest mObjRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_SHOWNAME, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(final JSONObject response) {

						if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
							JSONArray array;
							try {
								array = response.getJSONArray("v");
								if (array.length() > 0) {
									for (int i = 0; i < array.length(); i++) {
										JSONObject obj = array.getJSONObject(i);
										if (obj.getString("t").equals("entry")) {
											terName = obj.getString("v");
										}
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						// An empty name hides the label; a null terName is not equal to the empty
						// string and goes to the else branch.
						if ("".equals(terName)) {
							title_ter_name_tv.setVisibility(View.GONE);
						} else {
							title_ter_name_tv.setVisibility(View.VISIBLE);
							title_ter_name_tv.setText(terName);
						}
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(TAG, error.toString() + "...");

			}
		});
		MyApp.get().getRequest().add(mObjRequest);
	}

	//OTA receive
	private void otaReceive() {
		if (!mOtaTag) {
			receiver = new OTAReceiver();
			IntentFilter filter = new IntentFilter();
			mOtaTag = true;
			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER");
			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST");

			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING");
			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING");

			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_REBOOT");
			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_CANCELED");
			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_FAILED");
			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS");
			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT");

			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_DROP");
			filter.addAction("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE");
			registerReceiver(receiver, filter);
		}
	}

	/**
	 * Sends a fire-and-forget GET to cm and only logs the reply or error.
	 */
	private void CommonRequest(String cm) {
		JsonObjectRequest stopRequest = new JsonObjectRequest(Request.Method.GET, cm, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.d(TAG, response.toString());
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(TAG, error.toString()+"...");
			}
		});
		MyApp.get().getRequest().add(stopRequest);
	}


	/**
	 * Shows the auto power-off countdown in upDownload and starts the 300-second code 1100 tick
	 * before showing it. Cancel sends CANCEL_AUTO_POWEROFF, then dismisses the dialog and nulls
	 * the field.
	 */
	private void AlertTimeRun() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
		View view = LayoutInflater.from(this).inflate(R.layout.auto_time_layout, null);
		tv_auto = (TextView) view.findViewById(R.id.auto_time);
		autoPoweroffRun();
		// The first label shows 300; each later tick decrements time before updating the text.
		tv_auto.setText(MyApp.getString("This terminal will power off in") + " " + time + " " + MyApp.getString("seconds"));
		Button cancel_btn = (Button) view.findViewById(R.id.cancel);
		cancel_btn.requestFocus();
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonRequest(XtHttpUtil.CANCEL_AUTO_POWEROFF);
				upDownload.dismiss();
				upDownload = null;
			}
		});
		builder.setView(view);
		upDownload = builder.create();
		upDownload.show();
	}

	//receive server command
	private void initParse(String str) {
		try {
			JSONObject obj = new JSONObject(str);
			if (obj.getString("e").equals("msg") && obj.getString("service").equals("AudioIn")) {
				String msg = MyApp.getString(obj.getString("v"));
				MixUtils.showToast(msg, 2000);
			}
			// An outgoing call attempt becomes code 1, which pops a toast with the remote URI.
			if (obj.getString("e").equals("setup_call_calling") && obj.getString("service").equals("CallCore")) {
				JSONObject objv = obj.getJSONObject("v");
				sendMsg(1, MyApp.getString("Calling to ") + "(" + objv.getString("remote_uri") + ")");
			}
			// Packs the call id and text as id:text; doMsg splits at the first colon, so a
			// remote_uri that itself contains colons stays intact in the text.
			if (obj.getString("e").equals("setup_call_called") && obj.getString("service").equals("CallCore")) {
				JSONObject objv = obj.getJSONObject("v");
				String str_out = objv.getString("id") + ":" + MyApp.getString("Incoming call from ") + objv.getString("remote_party_name") + "(" + objv.getString("remote_uri") + ")";
				Log.d(TAG, "callout_status..." + str_out);
				sendMsg(9, str_out);
			}
			//established_call
			if (obj.getString("e").equals("established_call") && obj.getString("service").equals("CallCore")) {
				// IS_CONNECTION is what initOTA checks to hold back new-version prompts during a
				// call.
				PreferenceUtil.commitBoolean("IS_CONNECTION", true);
				sendMsg(2, MyApp.getString("Call established"));

			}
			if (obj.getString("e").equals("missed_call") && obj.getString("service").equals("CallCore")) {
				closeAlert();
				JSONObject objx = obj.getJSONObject("v");
				// Reason precedence: reason, then end_reason with the literal Uknown mapped to the
				// generic Call disconnected text, then the generic text when neither key exists.
				if (objx.has("reason")) {
					sendMsg(10, MyApp.getString(objx.getString("reason")));
				} else if (objx.has("end_reason")) {
					if (objx.getString("end_reason").equals("Uknown")) {
						sendMsg(10, MyApp.getString("Call disconnected"));
					} else {
						sendMsg(10, MyApp.getString(objx.getString("end_reason")));
					}
				} else {
					sendMsg(10, MyApp.getString("Call disconnected"));
				}
			}
			if (obj.getString("e").equals("warning") && obj.getString("service").equals("System")) {
				JSONObject objx = obj.getJSONObject("v");
				MixUtils.getInstance().warningDialog(MyApp.getString(objx.getString("warning")) + "!", this);
			}
			//cleared_call
			if (obj.getString("e").equals("cleared_call") && obj.getString("service").equals("CallCore")) {
				// A repeated cleared_call within 2 seconds returns from initParse entirely, so no
				// later block runs for that event.
				if (isTip) {
					return;
				}
				isTip = true;

				closeAlert();
				JSONObject objx = obj.getJSONObject("v");
				sendMsg(3, MyApp.getString(objx.getString("reason")));
				// The reset is posted on a new Handler rather than the field, so onPause's
				// clearing of handler does not cancel it.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						isTip = false;
					}
				}, 2000);
			}
			//Standby
			if (obj.getString("e").equals("Standby")) {
				findViewById(R.id.iv_call_menu).requestFocus();
				sendMsg(12, "");
			}
			if (obj.getString("e").equals("Resume")) {
				sendMsg(13, "");
			}
			// Encryption status
			if (obj.getString("e").equals("Status") && obj.getString("service").equals("CryptoSecurity")) {
				JSONObject objx = obj.getJSONObject("v");
				sendMsg(35, objx.getBoolean("encrypted") + "");
			}
			//Detect upgrade notification
			if (obj.getString("e").equals("Command") && obj.getString("service").equals("OTA")) {
				JSONObject objv = obj.getJSONObject("v");
				// v.booleans carries the answer to the upgrade prompt: true continues the download
				// with the stored stat and opens the progress dialog at 0 percent if none exists,
				// false cancels and clears isUpgrade.
				if (objv.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER")) {
					if (upTip != null && upTip.isShowing()) {
						upTip.dismiss();
					}
					if (objv.getBoolean("booleans")) {
						sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
						UtilsList.mapBoo.put("isUpgrade", true);
						Log.d(TAG, "NOTIFY_HAS_NEW_VER " + stat);
						if (upDownload == null) {
							// upGradeDownload reads only the part after the question mark, so 1?0
							// opens the dialog at 0 percent.
							upGradeDownload("1?0");
						}
					} else {
						sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
						UtilsList.mapBoo.put("isUpgrade", false);
					}
				}
			}
			if (obj.getString("e").equals("Command") && obj.getString("service").equals("OTA")) {
				JSONObject objv = obj.getJSONObject("v");
				// Reboot confirmation: closes the upgrade choice dialog, then continues or cancels
				// according to v.booleans.
				if (objv.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_REBOOT")) {
					if (upGradeChoose != null && upGradeChoose.isShowing()) {
						upGradeChoose.dismiss();
						upGradeChoose = null;
					}
					if (objv.getBoolean("booleans")) {
						sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
					} else {
						sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
					}
				}
			}
			if (obj.getString("e").equals("Command") && obj.getString("service").equals("OTA")) {
				JSONObject objv = obj.getJSONObject("v");
				if (objv.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING")) {
					if (objv.getBoolean("booleans")) {
						sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
					} else {
						sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
					}
				}
			}
			if (obj.getString("e").equals("Command") && obj.getString("service").equals("OTA")) {
				JSONObject objv = obj.getJSONObject("v");
				if (objv.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE")) {
					// These branches use v.stat rather than the stored stat. booleans false with
					// msg Pause cancels and closes the progress dialog; pause false with msg Pause
					// continues and sets the button back to Pause.
					if (objv.has("booleans") && !objv.getBoolean("booleans")) {
						if (objv.getString("msg").equals("Pause")) {
							sendIntent("com.garvozo.ota.otaservice.CANCEL", objv.getInt("stat"));
							if (upDownload != null && upDownload.isShowing()) {
								upDownload.dismiss();
								upDownload = null;
							}
						}
					}
					if (objv.has("pause") && !objv.getBoolean("pause")) {
						if (objv.getString("msg").equals("Pause")) {
							sendIntent("com.garvozo.ota.otaservice.CONTINUE", objv.getInt("stat"));
							UtilsList.mapBoo.put("isUpgrade", true);
							if (upDownload != null) {
								if (pause != null) {
									pause.setText(MyApp.getString("Pause"));
								}

							}
						}
					}
				}

				// On a progress event booleans decides between continue and cancel, and pause true
				// sends PAUSE and switches the button to Continue; both keys may appear in one
				// event and each is handled.
				if (objv.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS")) {
					if (objv.has("booleans")) {
						if (objv.getBoolean("booleans")) {
							sendIntent("com.garvozo.ota.otaservice.CONTINUE", objv.getInt("stat"));
							if (upDownload != null) {
								if (pause != null) {
									pause.setText(MyApp.getString("Pause"));
								}
							}
						} else {
							sendIntent("com.garvozo.ota.otaservice.CANCEL", objv.getInt("stat"));
							UtilsList.mapBoo.put("isUpgrade", false);
							Log.d(TAG, "com.garvozo.ota.otaservice.CANCEL" + stat);
							if (upDownload != null && upDownload.isShowing()) {
								upDownload.dismiss();
								upDownload = null;
							}
						}
					}

					if (objv.has("pause")) {
						if (objv.getBoolean("pause")) {
							sendIntent("com.garvozo.ota.otaservice.PAUSE", objv.getInt("stat"));
							UtilsList.mapBoo.put("isUpgrade", false);
							if (upDownload != null) {
								if (pause != null) {
									pause.setText(MyApp.getString("Continue"));
								}
							}
						}
					}
				}
			}
			//force-upgrade
			if (obj.getString("e").equals("Upgrade") && obj.getString("service").equals("SettingsChanged")) {
				JSONArray array = obj.getJSONArray("v");
				for (int i = 0; i < array.length(); i++) {
					JSONObject tmp_obj = array.getJSONObject(i);
					if (tmp_obj.getString("k").equals("force-upgrade")) {
						if (tmp_obj.getBoolean("v")) {
							UtilsList.mapBoo.put("aggressive", true);
						} else {
							UtilsList.mapBoo.put("aggressive", false);
						}
					}
				}
			}
			//Preview event
			if (obj.getString("e").equals("PreviewStatus") && obj.getString("service").equals("Presentation")) {
				closeAlert();
				JSONObject objv = obj.getJSONObject("v");
				sendMsg(25, objv.getBoolean("enabled") + "");
			}
			//Share open
			if (obj.getString("e").equals("Open") && obj.getString("service").equals("Presentation")) {
				closeAlert();
				JSONObject objv = obj.getJSONObject("v");
				if (objv.has("role")) {
					if (objv.has("reason") && !objv.getString("reason").equals("")) {
						MixUtils.showToast(MyApp.getString(objv.getString("reason")), 3000);
					} else {
						if (objv.getString("role").equals("local")) {
							sendMsg(26, objv.getString("result"));
						} else {
							sendMsg(27, objv.getString("result"));
						}

					}
				} else {
					sendMsg(26, objv.getString("result"));
				}
			}
			//Close Share
			if (obj.getString("e").equals("Close") && obj.getString("service").equals("Presentation")) {
				closeAlert();
				JSONObject objv = obj.getJSONObject("v");
				if (objv.has("role")) {
					if (objv.has("reason") && !objv.getString("reason").equals("")) {
						MixUtils.showToast(MyApp.getString(objv.getString("reason")), 3000);
					} else {
						if (objv.getString("role").equals("local")) {
							sendMsg(28, objv.getString("result"));
						} else {
							sendMsg(29, objv.getString("result"));
						}

					}
				} else {
					sendMsg(28, objv.getString("result"));
				}
			}
			//check-new-version
			if (obj.getString("e").equals("CheckNewVersion") && obj.getString("service").equals("Upgrade")) {
				sendMsg(30, "");
			}
			//From the server to make the restart event
			if (obj.getString("e").equals("Reboot")) {
				sendMsg(32, "Reboot");
			} else if (obj.getString("e").equals("PowerOff")) {
				sendMsg(32, "PowerOff");
			}
			//hideGUI
			if (obj.getString("e").equals("VideoOut") && obj.getString("service").equals("SettingsChanged")) {
				JSONArray array = obj.getJSONArray("v");
				for (int i = 0; i < array.length(); i++) {
					JSONObject tmp_obj = array.getJSONObject(i);
					if (tmp_obj.getString("k").equals("is-hide-gui")) {
						if (tmp_obj.getBoolean("v")) {
							UtilsList.mapBoo.put("isHideGui", true);
							handler.removeMessages(50);
							Time = Timeout;
							handler.sendEmptyMessageDelayed(50, 1000);
						} else {
							UtilsList.mapBoo.put("isHideGui", false);
							handler.removeMessages(50);
						}
					}
				}
			}

			//record, RTMP and USB status
			if (obj.getString("e").equals("Status")) {
				JSONObject objv = obj.getJSONObject("v");
				if (obj.getString("service").equals("RemoteRecord")) {
					if (objv.getString("status").equals("start")) {
						PreferenceUtil.commitBoolean("REMOTE_RECORD", true);
					} else if (objv.getString("status").equals("stop")) {
						PreferenceUtil.commitBoolean("REMOTE_RECORD", false);
					}
				} else if (obj.getString("service").equals("NearRecord")) {
					closeAlert();
					if (objv.has("error")) {
						MixUtils.showToast(MyApp.getString("Not detect USB"), 1000);
						UtilsList.mapBoo.put("isUsb", false);
						PreferenceUtil.commitBoolean("USB_RECORD", false);
					} else {
						if (objv.getString("status").equals("start")) {
							MixUtils.showToast(MyApp.getString("Start usb record"), 1000);
							UtilsList.mapBoo.put("isUsb", true);
							PreferenceUtil.commitBoolean("USB_RECORD", true);
						} else if (objv.getString("status").equals("stop")) {
							// The stop toast appears only if a USB recording was known to be
							// running.
							if (UtilsList.mapBoo.get("isUsb") != null && UtilsList.mapBoo.get("isUsb")) {
								MixUtils.showToast(MyApp.getString("Stop usb record"), 1000);
							}
							UtilsList.mapBoo.put("isUsb", false);
							PreferenceUtil.commitBoolean("USB_RECORD", false);
						}
					}
				} else if (obj.getString("service").equals("RtmpPushFlow")) {
					closeAlert();
					if (objv.getString("status").equals("start")) {
						PreferenceUtil.commitBoolean("RTMP_RECORD", true);
						MixUtils.showToast(MyApp.getString("start RTMP"), 1000);
					} else if (objv.getString("status").equals("stop")) {
						PreferenceUtil.commitBoolean("RTMP_RECORD", false);
						MixUtils.showToast(MyApp.getString("stop RTMP"), 1000);
					}
				} else if (obj.getString("service").equals("USB")) {
					if (objv.getString("plug").equals("out")) {
						PreferenceUtil.commitBoolean("isConnUSB", false);
						PreferenceUtil.commitBoolean("USB_MEMORY", false);
						MixUtils.showToast(MyApp.getString("unmount"), 2000);
					} else if (objv.getString("plug").equals("in")) {
						// The limit is 100 MiB, 104857600 bytes, and is inclusive: 50 MiB free, or
						// exactly 100 MiB, marks USB_MEMORY true and reports lack of space instead
						// of mounting.
						if (objv.getLong("free") <= 100 * 1024 * 1024) {//104857600
							PreferenceUtil.commitBoolean("isConnUSB", false);
							PreferenceUtil.commitBoolean("USB_MEMORY", true);
							MixUtils.showToast(MyApp.getString("USB lack of space"), 2000);
						} else {
							PreferenceUtil.commitBoolean("isConnUSB", true);
							MixUtils.showToast(MyApp.getString("mount"), 2000);
						}
					}
				}
			}
			// Pushes the new network settings to the platform EthernetManager and passes them on
			// through MixUtils.sendEvent. ip, dns, mask and gw are read even in dhcp mode, so each
			// must be present or the catch ends processing.
			if (obj.getString("e").equals("ConfigChanged") && obj.getString("service").equals("Network")) {
				JSONObject objv = obj.getJSONObject("v");
				EthernetManager ethmgr = (EthernetManager) getSystemService("ethernet");
				EthernetDevInfo info = new EthernetDevInfo();
				if (objv.getBoolean("dhcp")) {
					info.setConnectMode("dhcp");
				} else {
					info.setConnectMode("manual");
				}
				info.setIpAddress(objv.getString("ip"));
				info.setDnsAddr(objv.getString("dns"));
				info.setNetMask(objv.getString("mask"));
				info.setRouteAddr(objv.getString("gw"));
				ethmgr.updateDevInfo(info);
				MixUtils.sendEvent(objv.getString("ip"), objv.getString("dns"), objv.getString("mask"), objv.getString("gw"), objv.getBoolean("dhcp"));
			}
			//AutoPowerOff
			if (obj.getString("e").equals("AutoPowerOff") && obj.getString("service").equals("Power")) {
				sendMsg(33, "");
			} else if (obj.getString("e").equals("CancelAutoPowerOff") && obj.getString("service").equals("Power")) {
				sendMsg(34, "");
			}
			//Reboot
			if (obj.getString("e").equals("Reboot") && obj.getString("service").equals("Power")) {
				// The reboot prompt appears only when v carries a reason, which is localized as
				// its text.
				JSONObject objv = obj.getJSONObject("v");
				if (objv.has("reason")) {
					isReboot(MyApp.getString(objv.getString("reason")));
				}
			}
			//ConferencesLock
			if (obj.getString("e").equals("ConferencesLock") && obj.getString("service").equals("Calls")) {
				// v.ConferencesLock is used as the lookup key for the toast text.
				JSONObject objv = obj.getJSONObject("v");
				MixUtils.showToast(MyApp.getString(objv.getString("ConferencesLock")), 1000);
			}
			if (obj.getString("e").equals("exceeds") && obj.getString("service").equals("Calls")) {
				MixUtils.showToast(MyApp.getString("Call exceeds"), 1000);
			}

			if (obj.getString("e").equals("established_call") && obj.getString("service").equals("RecordCall")) {
				closeAlert();
				MixUtils.showToast(MyApp.getString("Begin remote record"), 2000);
			}
			//cleared_call
			if (obj.getString("e").equals("cleared_call") && obj.getString("service").equals("RecordCall")) {
				MixUtils.showToast(MyApp.getString("Finish remote record"), 2000);
			}
			//H.323 / SIP enable settings
			if (obj.getString("e").equals("Setting") && obj.getString("service").equals("Account_h323")) {
				JSONObject objv = obj.getJSONObject("v");
				// Both enable-h323 and enable-sip must be present, otherwise getString throws into
				// the catch; after an H.323 account change the stored call_pro preference is
				// removed.
				if (objv.getString("enable-h323").equals("open-success")) {
					MixUtils.addList("H.323");
				}
				if (objv.getString("enable-h323").equals("close-success")) {
					MixUtils.removeList("H.323");
				}
				if (objv.getString("enable-h323").equals("close-fail")) {
					MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
				}
				if (objv.getString("enable-sip").equals("close-fail")) {
					MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
				}
				if (PreferenceUtil.getString("call_pro", "") != null) {
					PreferenceUtil.removeKey("call_pro");
				}
			}
			if (obj.getString("e").equals("Setting") && obj.getString("service").equals("Account_sip")) {
				JSONObject objv = obj.getJSONObject("v");
				// Only one enable-sip outcome applies here; call_pro is removed afterwards as in
				// the H.323 block.
				if (objv.getString("enable-sip").equals("open-success")) {
					MixUtils.addList("SIP");
				} else if (objv.getString("enable-sip").equals("close-success")) {
					MixUtils.removeList("SIP");
				} else if (objv.getString("enable-sip").equals("close-fail")) {
					MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
				}
				if (PreferenceUtil.getString("call_pro", "") != null) {
					PreferenceUtil.removeKey("call_pro");
				}
			}
		} catch (JSONException e) {
			Log.d(TAG, e.toString());
		}
	}

	/**
	 * Dismisses the mTr069UpGradeChoose dialog when it is showing, leaving the field set.
	 */
	private void DismissChoose() {
		if (mTr069UpGradeChoose != null && mTr069UpGradeChoose.isShowing()) {
			mTr069UpGradeChoose.dismiss();
		}
	}

	/**
	 * Stops the code 1100 countdown and closes whatever dialog upDownload holds.
	 */
	private void autoPoweroffStop() {
		handler.removeMessages(1100);
		if (upDownload != null && upDownload.isShowing()) {
			upDownload.dismiss();
			upDownload = null;
		}
	}

	/**
	 * Removes any pending tick before posting one, so only a single countdown runs; 300 one-second
	 * ticks give about five minutes.
	 */
	private void autoPoweroffRun() {
		handler.removeMessages(1100);
		time = 300;
		handler.sendEmptyMessageDelayed(1100, 1000);
	}

	/**
	 * Shows a reboot prompt in downloadDialog whose Ok starts an ACTION_REBOOT activity; the back
	 * key is swallowed so only a button closes it.
	 */
	private void isReboot(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
		TextView show_tip = (TextView) view.findViewById(R.id.show_tip);
		Button default_yes = (Button) view.findViewById(R.id.default_yes);
		default_yes.setText(MyApp.getString("Ok"));
		Button default_no = (Button) view.findViewById(R.id.default_no);
		default_no.setText(MyApp.getString("No"));
		show_tip.setText(msg);
		default_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				downloadDialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_REBOOT);
				startActivity(intent);
			}
		});
		default_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				downloadDialog.dismiss();
			}
		});
		builder.setView(view);
		downloadDialog = builder.create();
		downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				if (i == KeyEvent.KEYCODE_BACK) {//keyevent is back
					return true;
				}
				return false;
			}
		});
		downloadDialog.show();
	}

	/**
	 * Closes the shared toast, downloadDialog and buildeDialog; upgrade, power-off, verify and
	 * conflict dialogs stay open.
	 */
	private void closeAlert() {
		if (MyApp.toastUtil.isRemove()) {
			MyApp.toastUtil.hideToast();
		}
		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.dismiss();
		}
		if (buildeDialog != null && buildeDialog.isShowing()) {
			buildeDialog.dismiss();
		}
	}

	/**
	 * Dismisses mTr069UpDownload and clears the field.
	 */
	private void DownloadDismiss() {
		if (mTr069UpDownload != null && mTr069UpDownload.isShowing()) {
			mTr069UpDownload.dismiss();
			mTr069UpDownload = null;
		}
	}

	/**
	 * Every message built here carries a String obj, which doMsg reads with toString; code 112 is
	 * the only one sent with a Bitmap.
	 */
	private void sendMsg(int tag, String msg) {
		Message msgs = new Message();
		msgs.what = tag;
		msgs.obj = msg;
		handler.sendMessage(msgs);
	}

	/**
	 * Forwards a message to doMsg only while its weak reference still resolves to the activity.
	 */
	private class MyHandler extends Handler {
		private final WeakReference<RXeagleActivity> mActivity;

		private MyHandler(RXeagleActivity activity) {
			mActivity = new WeakReference<RXeagleActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final RXeagleActivity activity = mActivity.get();
			if (activity != null) {
				doMsg(msg);
			}
		}
	}

	/**
	 * Posts obj as JSON to cm; the response is logged and errors are ignored.
	 */
	private void sendUpgradeMsg(String cm, JSONObject obj) {
		JsonObjectRequest stopRequest = new JsonObjectRequest(Request.Method.POST, cm, obj, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.d(TAG, "Ota: " + response.toString());
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		MyApp.get().getRequest().add(stopRequest);
	}

	/**
	 * Shows the verifying notice in checkPackage; doMsg codes 21, 22, 33 and 37 dismiss it.
	 */
	private void CheckDialogTip(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.save_marquee_dialog_layout, null);
		MarqueeTextView save_tv = (MarqueeTextView) view.findViewById(R.id.save_tv);
		save_tv.setSpeed(2);
		save_tv.setDelayed(10);
		save_tv.setText(msg);
		save_tv.startScroll();
		builder.setView(view);
		checkPackage = builder.create();
		checkPackage.show();
	}

	/**
	 * Turns one OTA broadcast, packed as JSON by OTAReceiver, into handler codes, then posts the
	 * same JSON to SEND_OTA_MSG. stat is stored first so the sendIntent calls this event triggers
	 * use it.
	 */
	private void initOTA(JSONObject obj) {
		try {
			stat = obj.getInt("stat");
			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER")) {
				android.util.Log.e(TAG, "initOTA: " + "com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER");
				// During a call (IS_CONNECTION true) no prompt is queued; the payload is stat?msg,
				// which upgradeTip splits.
				if (!PreferenceUtil.getBoolean("IS_CONNECTION", false)) {
					sendMsg(16, stat + "?" + obj.getString("msg"));
				}
			}
			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT")) {
				sendMsg(17, obj.getString("msg"));
			}

			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING")) {
				sendMsg(11, stat + "?0");
			}

			// For example stat 2 and val 45 produce 2?45, which shows as 45%.
			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS")) {
				sendMsg(18, stat + "?" + obj.getInt("val"));
			}
			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE")) {
				if (upDownload != null) {
					if (pause != null) {
						pause.setText(MyApp.getString("Continue"));
					}
				}
			}

			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_CANCELED")) {
				sendMsg(19, "");
			}
			// Closes the progress dialog, shows the verifying notice and posts code 37 in 35
			// seconds; a reboot prompt or failure sets isHideDialog first, so the timeout then
			// only logs.
			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_VERIFYING")) {//start timer check version

				if (upDownload != null && upDownload.isShowing()) {
					upDownload.dismiss();
					upDownload = null;
				}
				CheckDialogTip(MyApp.getString("Verifying upgrade packs"));

				handler.sendEmptyMessageDelayed(37, 35000);
			}
			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IS_NEWEST")) {
				// The first newest, failed or drop notice after isFirstCheck is set is swallowed
				// once; the early return also skips the SEND_OTA_MSG post.
				if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
					PreferenceUtil.commitBoolean("isFirstCheck", false);
					return;
				}
				sendMsg(20, "");

			}
			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_REBOOT")) {
				sendMsg(21, stat + "?" + obj.getString("msg"));
			}
			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_FAILED")) {
				if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
					PreferenceUtil.commitBoolean("isFirstCheck", false);
					Log.d(TAG, "isFirstCheck....");
					closeAlert();
					return;
				}
				// Keeps the text after the first colon, for example Downloading error:disk full
				// shows disk full; without a colon indexOf gives -1, so the whole message is kept.
				if (obj.getString("msg").contains("Downloading error")) {
					String errMsg = obj.getString("msg");
					sendMsg(22, errMsg.substring(errMsg.indexOf(":") + 1));
				} else {
					sendMsg(22, obj.getString("msg"));
				}
			}
			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DROP")) {
				if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
					PreferenceUtil.commitBoolean("isFirstCheck", false);
					return;
				}
				sendMsg(22, obj.getString("msg"));
			}
			//download timeout
			if (obj.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_TIMED_OUT")) {
				sendMsg(22, obj.getString("msg"));
			}

			sendUpgradeMsg(XtHttpUtil.SEND_OTA_MSG, obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the IP conflict warning in conflictDialog; isConflict stays true until either button
	 * closes it, which keeps GetIpReceiver from stacking a second one. Back is swallowed.
	 */
	private void ConflictDialogTip(String str) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
		TextView show_tip = (TextView) view.findViewById(R.id.show_tip);
		Button default_yes = (Button) view.findViewById(R.id.default_yes);
		default_yes.setText(MyApp.getString("Ok"));
		Button default_no = (Button) view.findViewById(R.id.default_no);
		default_no.setText(MyApp.getString("Cancel"));
		show_tip.setText(str);
		default_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				conflictDialog.dismiss();
				PreferenceUtil.commitBoolean("isConflict", false);
			}
		});
		default_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				conflictDialog.dismiss();
				PreferenceUtil.commitBoolean("isConflict", false);
			}
		});
		builder.setView(view);
		conflictDialog = builder.create();
		conflictDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				if (i == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		PreferenceUtil.commitBoolean("isConflict", true);
		conflictDialog.show();
	}

	/**
	 * Dispatches one handler code on the main thread. obj is the String from sendMsg, except code
	 * 112, which carries a Bitmap.
	 */
	private void doMsg(Message msg) {
		switch (msg.what) {
			case 1://calling
				// An immediate 1100 message decrements time once and, while it stays above zero,
				// keeps the countdown ticking.
				handler.sendEmptyMessage(1100);
				MyApp.toastUtil.popToast(msg.obj.toString());
				break;
			case 2://call established
				handler.sendEmptyMessage(1100);
				UtilsList.mapBoo.put("crySec", true);
				pauseUpgrade();
				closeAlert();
				MixUtils.showToast(msg.obj.toString(), 1000);
				// BackMain finishes this screen once a call is up.
				BackMain();
				break;
			case 3://call cleared
				// Re-reads the call list so crySec, IS_CONNECTION and a paused upgrade follow the
				// remaining calls.
				getQuertCallList();
				closeAlert();
				MixUtils.showToast(msg.obj.toString(), 1000);
				MixUtils.delSubtitle();
				if (PreferenceUtil.getBoolean("isEstablish", false)) {
					PreferenceUtil.commitBoolean("isEstablish", false);
				}
				break;
			case 9: {//incoming call, obj is "id:text"
				pauseUpgrade();
				timeStop();
				// Splits at the first colon: 7:Incoming call from Bob(7@host) gives id 7 and the
				// rest as dialog text.
				String id = msg.obj.toString().substring(0, msg.obj.toString().indexOf(":"));
				ChooseDialogTip(msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1), id);
				Log.d(TAG, "id..." + id);
				Log.d(TAG, "msg.obj.toString()..." + msg.obj.toString().substring(msg.obj.toString().indexOf(":") + 1));
				break;
			}
			case 10://missed call
				MixUtils.showToast(msg.obj.toString(), 2000);
				break;
			case 12://standby
				// Standby stops the hide-GUI countdown and the clock tick before StandbyActivity
				// opens; code 13 restarts them.
				UtilsList.mapBoo.put("isPow", true);
				if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
					handler.removeMessages(50);
				}
				handler.removeMessages(110);
				startActivity(new Intent(RXeagleActivity.this, StandbyActivity.class));
				Log.e(TAG,"Click StandbyActivity.class");
				Log.d(TAG, "isPower:true");
				break;
			case 13://resume
				UtilsList.mapBoo.put("isPow", false);
				if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
					Time = Timeout;
					handler.sendEmptyMessageDelayed(50, 1000);
				}
				// The clock tick resumes 2 seconds after the terminal wakes.
				handler.sendEmptyMessageDelayed(110, 2000);
				Log.d(TAG, "isPower:false");
				break;
			case 14://GK status
				// Parses the username/alias:status string from GetIpReceiver, then re-queries SIP
				// state.
				initGk(msg.obj.toString());
				getSipStatus();
				break;
			case 15://SIP status
				initSip(msg.obj.toString());
				break;
			case 16://new version available
				closeAlert();
				timeStop();
				if (UtilsList.mapBoo.get("aggressive") != null && UtilsList.mapBoo.get("aggressive")) {
					// In aggressive mode the text before the last question mark is the stat, for
					// example 3?msg continues with 3, and no prompt is shown.
					sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(msg.obj.toString().substring(0, msg.obj.toString().lastIndexOf("?"))));
				} else {
					// A 30-second countdown begins only when isFirstCheck is set; reaching zero in
					// code 1100 cancels the prompt.
					time = 30;
					if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
						handler.sendEmptyMessage(1100);
					}
					upgradeTip(msg.obj.toString());
				}
				break;
			case 17://OTA timed out
				if (upTip != null && upTip.isShowing()) {
					upTip.dismiss();
				} else if (upGradeChoose != null && upGradeChoose.isShowing()) {
					upGradeChoose.dismiss();
					upGradeChoose = null;
				}
				break;
			// The first progress message opens the progress dialog; later ones update the percent
			// text and seek bar from the number after the last question mark. A
			// NullPointerException, such as mPro_tv not yet created, is printed and skipped.
			case 11://download started, obj is "stat?0"
			case 18://download progress, obj is "stat?value"
				closeAlert();
				if (upTip != null && upTip.isShowing()) {
					upTip.dismiss();
				}
				timeStop();
				if (upDownload == null) {
					upGradeDownload(msg.obj.toString());
				} else {
					try {
						mPro_tv.setText(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1) + "%");
						mPro_sb.setProgress(Integer.parseInt(msg.obj.toString().substring(msg.obj.toString().lastIndexOf("?") + 1)));
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
				}
				break;
			// Closes the progress dialog if showing, otherwise the new-version prompt together
			// with its countdown.
			case 19://OTA canceled
				if (upDownload != null && upDownload.isShowing()) {
					upDownload.dismiss();
					upDownload = null;
				} else if (upTip != null && upTip.isShowing()) {
					handler.removeMessages(1100);
					upTip.dismiss();
				}
				break;
			case 20://already newest
				// The up-to-date toast is not shown over an open downloadDialog.
				if (downloadDialog == null || !downloadDialog.isShowing()) {
					MixUtils.showToast(MyApp.getString("Version is already up to date"), 1000);
				}
				break;
			case 21://download complete, ask for upgrade
				closeAlert();
				if (upDownload != null && upDownload.isShowing()) {
					upDownload.dismiss();
					upDownload = null;
				}
				if (checkPackage != null && checkPackage.isShowing()) {
					checkPackage.dismiss();
				}
				timeStop();
				// Aggressive mode continues straight to the upgrade; otherwise the user is asked
				// through upGradeChoose.
				if (UtilsList.mapBoo.get("aggressive") != null && UtilsList.mapBoo.get("aggressive")) {
					sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(msg.obj.toString().substring(0, msg.obj.toString().lastIndexOf("?"))));
				} else {
					upGradeChoose(msg.obj.toString());
				}
				isHideDialog = true;
				break;
			case 22://OTA failed
				if (upDownload != null && upDownload.isShowing()) {
					upDownload.dismiss();
					upDownload = null;
				}
				if (checkPackage != null && checkPackage.isShowing()) {
					checkPackage.dismiss();
				}
				// The failure toast is not shown over an open downloadDialog; isHideDialog makes a
				// pending verify timeout only log.
				if (downloadDialog == null || !downloadDialog.isShowing()) {
					MixUtils.showToast(msg.obj.toString(), 2000);
				}
				isHideDialog = true;
				break;
			case 25://preview
				if (Boolean.parseBoolean(msg.obj.toString())) {
					MixUtils.showToast(MyApp.getString("Preview open"), 1000);
				} else {
					MixUtils.showToast(MyApp.getString("Preview close"), 1000);
				}
				break;
			case 26://local share start
				if (msg.obj.toString().equals("fail")) {
					MixUtils.showToast(MyApp.getString("Start presentation Fail"), 1500);
				} else {
					MixUtils.showToast(MyApp.getString("Start presentation Success"), 1500);
				}
				break;
			case 27://remote share start
				if (msg.obj.toString().equals("fail")) {
					MixUtils.showToast(MyApp.getString("Remote Start presentation Fail"), 1500);
				} else {
					MixUtils.showToast(MyApp.getString("Remote Start presentation Success"), 1500);
				}
				break;
			case 28://local share stop
				if (msg.obj.toString().equals("fail")) {
					MixUtils.showToast(MyApp.getString("Stop presentation Fail"), 1500);
				} else {
					MixUtils.showToast(MyApp.getString("Stop presentation Success"), 1500);
				}
				break;
			case 29://remote share stop
				if (msg.obj.toString().equals("fail")) {
					MixUtils.showToast(MyApp.getString("Remote Stop presentation Fail"), 1500);
				} else {
					MixUtils.showToast(MyApp.getString("Remote Stop presentation Success"), 1500);
				}
				break;
			case 30://check version
				// With isFirstCheck set, the pending OTA session is cancelled and the countdown
				// stopped before a new check is started.
				if (PreferenceUtil.getBoolean("isFirstCheck", false)) {
					PreferenceUtil.commitBoolean("isFirstCheck", false);
					sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
					handler.removeMessages(1100);
				}
				sendVerQuery();
				break;
			case 32://reboot / power off
				if (msg.obj.toString().equals("Reboot")) {
					// buildeDialog is never set back to null here, so the reboot or power-off
					// notice is created at most once per activity instance.
					if (buildeDialog == null) {
						AlertReboot(MyApp.getString("Rebooting") + "....");
					}
				} else if (msg.obj.toString().equals("PowerOff")) {
					if (buildeDialog == null) {
						AlertReboot(MyApp.getString("Power Off") + "....");
					}
				}
				Log.d(TAG, msg.obj.toString());
				break;
			case 33://auto power off
				closeAlert();
				if (upDownload != null && upDownload.isShowing()) {
					upDownload.dismiss();
					upDownload = null;
				}
				if (checkPackage != null && checkPackage.isShowing()) {
					checkPackage.dismiss();
				}
				// Clears other dialogs so the power-off countdown is the one on screen.
				AlertTimeRun();
				isHideDialog = true;
				break;
			case 34://cancel auto power off
				autoPoweroffStop();
				break;
			case 35://encryption status
				if (Boolean.parseBoolean(msg.obj.toString())) {
					UtilsList.mapBoo.put("isLock", true);
				} else {
					UtilsList.mapBoo.put("isLock", false);
				}
				break;
			case 36:
				closeAlert();
				break;
			case 37://verifying timed out
				// Shows Downloading error only if nothing since verifying started has set
				// isHideDialog.
				if (!isHideDialog) {
					if (checkPackage != null && checkPackage.isShowing()) {
						checkPackage.dismiss();
					}
					MixUtils.showToast(MyApp.getString("Downloading error"), 2000);
				} else {
					Log.e(TAG, "doMsg isHideDialog: true");
				}
				break;
			case 50://hide GUI countdown
				// Starting from Time = 60, the 60th tick brings it to 0 and opens
				// CallConnectActivity about a minute after the last key or event.
				if (--Time > 0) {
					handler.sendEmptyMessageDelayed(50, 1000);
				} else {
					mIntent = new Intent(RXeagleActivity.this, CallConnectActivity.class);
					startActivity(mIntent);
				}
				break;
			case 110://clock tick
				// Refreshes the time and reschedules itself every second; onPause's message
				// clearing stops the loop.
				tv_clock.setText(DateFormat.getTimeFormat(this).format(Calendar.getInstance().getTime()));
				handler.sendEmptyMessageDelayed(110, 1000);
				break;
			case 112: {//logo loaded
				Bitmap bitmap = (Bitmap) msg.obj;
				title_img.setImageBitmap(bitmap);

				Log.e(TAG, "Show Logo");
				break;
			}
			// Decrements time each second; for example from 300 the text reads 299 after the first
			// tick. A hidden upDownload is shown again on each tick. At zero the power-off dialog
			// is closed and a showing upgrade prompt is cancelled with the stored stat.
			case 1100://auto power off countdown
				if (--time > 0) {
					if (tv_auto != null) {
						if (upDownload != null && !upDownload.isShowing()) {
							upDownload.show();
						}
						tv_auto.setText(MyApp.getString("This terminal will power off in") + " " + time + " " + MyApp.getString("seconds"));
					}
					handler.sendEmptyMessageDelayed(1100, 1000);
				} else {
					if (upDownload != null && upDownload.isShowing()) {
						upDownload.dismiss();
						upDownload = null;
					}
					if (upTip != null && upTip.isShowing()) {
						sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
						upTip.dismiss();
						upTip = null;
					}
				}
				break;
			default:
				break;
		}
	}

	//pause a running download
	private void pauseUpgrade() {
		if (upDownload != null && upDownload.isShowing()) {
			sendIntent("com.garvozo.ota.otaservice.PAUSE", stat);
			upDownload.dismiss();
			upDownload = null;
		}
	}

	/**
	 * Acts only when the hide-GUI flag is on; then it cancels the code 50 countdown.
	 */
	private void timeStop() {
		if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
			handler.removeMessages(50);
		}
	}

	/**
	 * Restarts the 60-second countdown from full whenever the hide-GUI flag is on; otherwise it
	 * does nothing.
	 */
	private void timeRun() {
		if (UtilsList.mapBoo.get("isHideGui") != null && UtilsList.mapBoo.get("isHideGui")) {
			handler.removeMessages(50);
			Time = Timeout;
			handler.sendEmptyMessageDelayed(50, 1000);
		}
	}

	/**
	 * Re-reads the call list: any entry marks crySec and IS_CONNECTION true; an empty list clears
	 * both and, if an upgrade was running, continues it with the stored stat.
	 */
	private void getQuertCallList() {
		JsonObjectRequest mObjRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(final JSONObject response) {

						if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
							JSONArray array;
							try {
								array = response.getJSONArray("v");
								if (array.length() > 0) {
									UtilsList.mapBoo.put("crySec", true);
									Log.d(TAG, "array.length() > 0");
									PreferenceUtil.commitBoolean("IS_CONNECTION", true);
								} else {
									UtilsList.mapBoo.put("crySec", false);
									if (UtilsList.mapBoo.get("isUpgrade") != null && UtilsList.mapBoo.get("isUpgrade")) {
										sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
									}
									Log.d(TAG, "array.length() != 1");
									PreferenceUtil.commitBoolean("IS_CONNECTION", false);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(TAG, error.toString());
			}
		});
		MyApp.get().getRequest().add(mObjRequest);
	}

	/**
	 * Each webservice event restarts the hide-GUI countdown before initParse handles it;
	 * registered only between onResume and onPause.
	 */
	private class MeunEventReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String jsonObj = intent.getExtras().getString("jsonObject");
			timeRun();
			initParse(jsonObj);
			Log.d(TAG, "jsonObj: " + jsonObj);
		}
	}

	/**
	 * android.intent.action.LOCALE_CHANGED
	 */
	private class ChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.v(TAG, "mReceiver  onReceive  intent.getAction(): " + intent.getAction());
			String action = intent.getAction();
			// Finishes and restarts this activity so every label is built again from the new
			// locale's strings.
			if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
				Log.d(TAG, "ACTION_LOCALE_CHANGED...");
				RXeagleActivity.this.finish();
				Intent intents = new Intent(context, RXeagleActivity.class);
				startActivity(intents);
			}
		}
	}

	/**
	 * Packs the broadcast into JSON for initOTA. Missing int extras become 0, and a null msg is
	 * skipped by putOpt, so a later getString("msg") in initOTA throws into its catch.
	 */
	class OTAReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			JSONObject obj = new JSONObject();
			try {
				obj.putOpt("action", intent.getAction());
			} catch (JSONException e) {
			}
			try {
				obj.putOpt("id", intent.getIntExtra("id", 0));
			} catch (JSONException e) {
			}
			try {
				obj.putOpt("stat", intent.getIntExtra("stat", 0));
			} catch (JSONException e) {
			}
			try {
				obj.putOpt("msg", intent.getStringExtra("msg"));
			} catch (JSONException e) {
			}
			try {
				obj.putOpt("val", intent.getIntExtra("val", 0));
			} catch (JSONException e) {
			}
			Log.d(TAG, "OTA" + obj.toString());
			initOTA(obj);
		}
	}

	/**
	 * Handles the webservice events that must be seen even while paused: network state and IP
	 * conflict, call options, GK/SIP registration changes and MCU mode.
	 */
	public class GetIpReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String jsonObj = intent.getExtras().getString("jsonObject");
			try {
				JSONObject obj = new JSONObject(jsonObj);
				if (obj.getString("e").equals("StatusChanged")) {
					JSONObject objv = obj.getJSONObject("v");
					boolean conflict = objv.getBoolean("conflict");
					// Any network status change first closes the shared dialogs before the
					// conflict or connection view is shown.
					closeAlert();
					if (conflict) {
						//update ui
						findViewById(R.id.pro_status_ll).setVisibility(View.GONE);
						findViewById(R.id.ipconfilct_iv).setVisibility(View.VISIBLE);
						title_ip_tv.setText(MyApp.getString("IP Conflicts with MAC") + ":" + objv.getString("conflict_mac"));

						// While a conflict dialog is already open only the title is updated.
						if (PreferenceUtil.getBoolean("isConflict", false) != null && PreferenceUtil.getBoolean("isConflict", false)) {
							return;
						}
						ConflictDialogTip(MyApp.getString("IP Conflicts with MAC") + ":" + objv.getString("conflict_mac"));
					} else {
						// Resolving the conflict clears isConflict and closes its dialog before
						// restoring the status bar.
						PreferenceUtil.commitBoolean("isConflict", false);
						if (conflictDialog != null && conflictDialog.isShowing()) {
							conflictDialog.dismiss();
						}
						findViewById(R.id.pro_status_ll).setVisibility(View.VISIBLE);
						findViewById(R.id.ipconfilct_iv).setVisibility(View.GONE);
						if (objv.getBoolean("connected")) {
							title_ip_tv.setText(objv.getString("ip"));
							UtilsList.mapBoo.put("disconnected", false);
							MixUtils.showToast(MyApp.getString("Network is connected") + "!", 1000);
						} else {
							UtilsList.mapBoo.put("disconnected", true);
							title_ip_tv.setText(MyApp.getString("Network disconnected") + "!");
							MixUtils.showToast(MyApp.getString("Network disconnected") + "!", 1000);
						}
					}
				}
				//call protocol and rate
				if (obj.getString("e").equals("CallOptions")) {
					JSONArray array = obj.getJSONArray("v");
					for (int i = 0; i < array.length(); i++) {
						JSONObject tmp_obj = array.getJSONObject(i);
						if (tmp_obj.getString("k").equals("call-protocol")) {
							if (tmp_obj.getString("v").equals("sip")) {
								UtilsList.mapStr.put("call_pro", "SIP");
							} else if (tmp_obj.getString("v").equals("h323")) {
								UtilsList.mapStr.put("call_pro", "H.323");
							} else if (tmp_obj.getString("v").equals("auto")) {
								UtilsList.mapStr.put("call_pro", MyApp.getString("Auto"));
							}
						} else if (tmp_obj.getString("k").equals("call-rate")) {
							UtilsList.mapStr.put("call_speed", MixUtils.initSpeed(tmp_obj.getInt("v")));
						}
					}
				}
				//gk sip
				if (obj.getString("e").equals("status")) {
					if (obj.getString("service").equals("GK")) {
						JSONObject objx = obj.getJSONObject("v");
						// Formats GK state as username/alias:status for doMsg case 14, for example
						// 1001/room:Registered.
						sendMsg(14, objx.getString("username") + "/" + objx.getString("alias") + ":"
								+ objx.getString("status"));
					} else if (obj.getString("service").equals("SIP")) {
						PreferenceUtil.commitBoolean("FIRST_INFO", false);
						JSONObject objx = obj.getJSONObject("v");
						// Formats SIP state as username:status for doMsg case 15, for example
						// alice:Registered.
						sendMsg(15, objx.getString("username") + ":" + objx.getString("status"));
					}
				}
				// MCU ON or OFF sets isMcu, which hangUp and getRequest read; other values leave
				// it unchanged. An event with no service key ends here in the catch after the
				// blocks above have run.
				if (obj.getString("service").equals("MCU")) {
					JSONObject objv = obj.getJSONObject("v");
					if (objv.getString("MCU").equals("ON")) {
						PreferenceUtil.commitBoolean("isMcu", true);
					} else if (objv.getString("MCU").equals("OFF")) {
						PreferenceUtil.commitBoolean("isMcu", false);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public class GetDateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only a date_change click refreshes the clock and restarts the one-second tick from
			// now.
			String click = intent.getExtras().getString("click");
			if (click.equals("date_change")) {
				tv_clock.setText(DateFormat.getTimeFormat(RXeagleActivity.this).format(Calendar.getInstance().getTime()));
				handler.removeMessages(110);
				handler.sendEmptyMessageDelayed(110, 1000);
			}
		}
	}

	/**
	 * Shows the incoming-call dialog in downloadDialog; Answer and Reject both restart the
	 * hide-GUI countdown and pass the call id to GetCalledRequest. Back is swallowed so a button
	 * must be used.
	 */
	private void ChooseDialogTip(String msg, String id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
		TextView show_tip = (TextView) view.findViewById(R.id.show_tip);
		Button default_yes = (Button) view.findViewById(R.id.default_yes);
		default_yes.setText(MyApp.getString("Answer"));
		Button default_no = (Button) view.findViewById(R.id.default_no);
		default_no.setText(MyApp.getString("Reject"));
		show_tip.setText(msg);
		GetCalledRequest request = new GetCalledRequest(this);
		default_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				downloadDialog.dismiss();
				timeRun();
				request.CallAnswer(true, id);

			}
		});
		default_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				downloadDialog.dismiss();
				timeRun();
				request.CallReject(id);
			}
		});
		builder.setView(view);
		downloadDialog = builder.create();
		downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				if (i == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		downloadDialog.show();
	}

	/**
	 * Parses username/alias:status, splitting at the last colon and then the last slash:
	 * 1001/room:Registered gives hname 1001, alias room and status Registered. A status no case
	 * matches changes nothing.
	 */
	private void initGk(String response) {
		String ntp_status = response.substring(0, response.lastIndexOf(":"));
		String alias = ntp_status.substring(ntp_status.lastIndexOf("/") + 1);
		String hname = ntp_status.substring(0, ntp_status.lastIndexOf("/"));
		String status = response.substring(response.lastIndexOf(":") + 1);
		switch (status) {
			case "Transport error":
				statusGkChange(alias, hname, MyApp.getString("Transport error"));
				menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
				findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
				break;
			case "GK invalid or cannot be resolved":
				statusGkChange(alias, hname, MyApp.getString("GK invalid or cannot be resolved"));
				menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
				findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
				break;
			case "Unregistered by GK":
				statusGkChange(alias, hname, MyApp.getString("Unregistered by GK"));
				menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
				findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
				break;
			case "Registered locally":
				statusGkChange(alias, hname, MyApp.getString("Registered locally"));
				menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
				findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
				break;
			case "Processing":
				statusGkChange(alias, hname, MyApp.getString("Processing"));
				menu_h323_iv.setBackgroundResource(R.mipmap.icon_waiting);
				findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
				break;
			case "Bad username/password":
				statusGkChange(alias, hname, MyApp.getString("Bad username/password"));
				menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
				findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
				break;
			case "Duplicate alias":
				statusGkChange(alias, hname, MyApp.getString("Duplicate alias"));
				menu_h323_iv.setBackgroundResource(R.mipmap.icon_failed);
				findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
				break;
			case "Registered":
				statusGkChange(alias, hname, MyApp.getString("Registered"));
				menu_h323_iv.setBackgroundResource(R.mipmap.icon_successed);
				findViewById(R.id.title_h323_ll).setVisibility(View.VISIBLE);
				break;
			case "Unregistered":
				title_h323_tv.setText(MyApp.getString("Unregistered"));
				menu_h323_iv.setBackgroundResource(R.mipmap.iocn_off);
				findViewById(R.id.title_h323_ll).setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * An empty alias drops the slash: hname 1001 with status Registered shows 1001(Registered).
	 */
	private void statusGkChange(String alias, String hname, String status) {
		if (alias.equals("")) {
			title_h323_tv.setText(hname + "(" + status + ")");
		} else {
			title_h323_tv.setText(hname + "/" + alias + "(" + status + ")");
		}
	}

	/**
	 * Parses username:status at the last colon, for example alice:Processing; Unregistered hides
	 * the bar and shows only that text.
	 */
	private void initSip(String response) {
		String sip_status = response.substring(0, response.lastIndexOf(":"));
		String status = response.substring(response.lastIndexOf(":") + 1);
		switch (status) {
			case "Unregistered":
				title_sip_tv.setText(MyApp.getString("Unregistered"));
				menu_sip_iv.setBackgroundResource(R.mipmap.iocn_off);
				findViewById(R.id.title_sip_ll).setVisibility(View.GONE);
				break;
			case "Processing":
				statusSipChange(sip_status, MyApp.getString("Processing"));
				menu_sip_iv.setBackgroundResource(R.mipmap.icon_waiting);
				findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
				break;
			case "Registered":
				statusSipChange(sip_status, MyApp.getString("Registered"));
				menu_sip_iv.setBackgroundResource(R.mipmap.icon_successed);
				findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
				break;
			case "RegistrationFailed":
				statusSipChange(sip_status, MyApp.getString("RegistrationFailed"));
				menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
				findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
				break;
			case "UnregistrationFailed":
				statusSipChange(sip_status, MyApp.getString("UnregistrationFailed"));
				menu_sip_iv.setBackgroundResource(R.mipmap.icon_failed);
				findViewById(R.id.title_sip_ll).setVisibility(View.VISIBLE);
				break;
		}
	}

	private void statusSipChange(String sip_status, String status) {
		title_sip_tv.setText(sip_status + "(" + status + ")");
	}

	/**
	 * Parses stat?msg, where msg must contain a comma and colons or substring throws:
	 * 3?cur:1.0,new:2.0 gives stat 3, current 1.0 and new 2.0. Yes continues and opens the
	 * progress dialog; No cancels. Both stop the code 1100 countdown.
	 */
	private void upgradeTip(String str) {
		String stat = str.substring(0, str.lastIndexOf("?"));
		String msg = str.substring(str.lastIndexOf("?") + 1);
		String show_str = msg.substring(0, msg.lastIndexOf(","));
		String new_v = msg.substring(msg.lastIndexOf(":") + 1);
		String cur_v = show_str.substring(show_str.lastIndexOf(":") + 1);
		String cur_new_version = MyApp.getString("Current version") + ":" + cur_v + "," + MyApp.getString("New version") + ":" + new_v;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.upgrade_tip_layout, null);
		TextView s_new_version = (TextView) view.findViewById(R.id.show_new_version);
		MarqueeTextView show_tip = (MarqueeTextView) view.findViewById(R.id.show_tip);
		s_new_version.setText(MyApp.getString("New version detected, do you want to download it") + "?");
		show_tip.setText(cur_new_version);
		show_tip.setSpeed(2);
		show_tip.setDelayed(10);
		show_tip.startScroll();
		Button default_yes = (Button) view.findViewById(R.id.default_yes);
		Button default_no = (Button) view.findViewById(R.id.default_no);
		default_yes.setText(MyApp.getString("Yes"));
		default_no.setText(MyApp.getString("No"));
		// A prompt still on screen is dismissed before the field is replaced, so only one
		// new-version prompt is shown.
		if (upTip != null && upTip.isShowing()) {
			show_tip.stopScroll();
			upTip.dismiss();
			upTip = null;
			Log.e(TAG, "upgradeTip: upTip != null");
		}
		default_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handler.removeMessages(1100);
				show_tip.stopScroll();
				upTip.dismiss();
				upTip = null;
				sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(stat));
				UtilsList.mapBoo.put("isUpgrade", true);
				if (upDownload == null) {
					upGradeDownload("1?0");
				}
			}
		});
		default_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handler.removeMessages(1100);
				show_tip.stopScroll();
				upTip.dismiss();
				upTip = null;
				sendIntent("com.garvozo.ota.otaservice.CANCEL", Integer.parseInt(stat));
				UtilsList.mapBoo.put("isUpgrade", false);
				timeRun();
			}
		});
		// Back is swallowed so the prompt closes only through Yes, No or the countdown.
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				if (i == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		builder.setView(view);
		upTip = builder.create();
		upTip.show();
	}

	/**
	 * Opens the progress dialog at the percent after the last question mark, which must parse as
	 * an integer. Pause toggles between PAUSE and CONTINUE, Cancel sends CANCEL, and both use the
	 * stored stat.
	 */
	private void upGradeDownload(String str) {
		String msg = str.substring(str.lastIndexOf("?") + 1);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.upgrade_download_layout, null);
		TextView show_tip_dialog = (TextView) view.findViewById(R.id.loading);
		show_tip_dialog.setText(MyApp.getString("Downloading upgrade packs") + "...");
		mPro_tv = (TextView) view.findViewById(R.id.download_progress_tv);
		mPro_sb = (SeekBar) view.findViewById(R.id.download_progress_sb);
		mPro_tv.setText(msg + "%");
		mPro_sb.setProgress(Integer.parseInt(msg));
		pause = (Button) view.findViewById(R.id.pause);
		Button cancel = (Button) view.findViewById(R.id.cancel);
		pause.setText(MyApp.getString("Pause"));
		cancel.setText(MyApp.getString("Cancel"));
		pause.requestFocus();
		pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The toggle reads the button's own text, so the Pause and Continue captions set
				// elsewhere in doMsg and initParse decide the next action.
				if (pause.getText().equals(MyApp.getString("Pause"))) {
					sendIntent("com.garvozo.ota.otaservice.PAUSE", stat);
					pause.setText(MyApp.getString("Continue"));
				} else if (pause.getText().equals(MyApp.getString("Continue"))) {
					sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
					pause.setText(MyApp.getString("Pause"));
				}
				UtilsList.mapBoo.put("isUpgrade", true);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				upDownload.dismiss();
				upDownload = null;
				sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
				Log.d(TAG, "cancelBtn stat..." + stat);
				UtilsList.mapBoo.put("isUpgrade", false);
				timeRun();
			}
		});
		// Hide only hides the dialog: upDownload keeps its reference, progress updates still reach
		// it, and code 1100 shows it again if it ticks.
		Button hide = (Button) view.findViewById(R.id.hide_btn);
		hide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				upDownload.hide();
			}
		});
		builder.setView(view);
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				if (i == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		upDownload = builder.create();
		upDownload.show();
	}

	/**
	 * Asks whether to install the downloaded pack, using the stat before the last question mark;
	 * either answer restarts the hide-GUI countdown. Back is swallowed.
	 */
	private void upGradeChoose(String str) {
		String stat = str.substring(0, str.lastIndexOf("?"));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
		TextView s_show_tip = (TextView) view.findViewById(R.id.show_tip);
		s_show_tip.setText(MyApp.getString("Upgrade packs download complete, whether or not to upgrade"));
		Button default_yes = (Button) view.findViewById(R.id.default_yes);
		default_yes.setText(MyApp.getString("Yes"));
		Button default_no = (Button) view.findViewById(R.id.default_no);
		default_no.setText(MyApp.getString("No"));
		default_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				upGradeChoose.dismiss();
				upGradeChoose = null;
				sendIntent("com.garvozo.ota.otaservice.CONTINUE", Integer.parseInt(stat));
				timeRun();
			}
		});
		default_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				upGradeChoose.dismiss();
				upGradeChoose = null;
				sendIntent("com.garvozo.ota.otaservice.CANCEL", Integer.parseInt(stat));
				timeRun();
			}
		});
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				if (i == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		builder.setView(view);
		upGradeChoose = builder.create();
		upGradeChoose.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				if (i == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		upGradeChoose.show();
	}

	/**
	 * Broadcasts one OTA command action with the stat extra; mIntent is reused and overwritten by
	 * each call.
	 */
	private void sendIntent(String type, int stat) {
		mIntent = new Intent();
		mIntent.setAction(type);
		mIntent.putExtra("stat", stat);
		sendBroadcast(mIntent);
	}

	/**
	 * Broadcasts the OTA service START action with no extras.
	 */
	private void sendVerQuery() {
		Intent intent = new Intent();
		intent.setAction("com.garvozo.ota.otaservice.START");
		sendBroadcast(intent);
	}

	/**
	 * Shows the rebooting or power-off notice with a progress bar in buildeDialog, which
	 * closeAlert can dismiss.
	 */
	private void AlertReboot(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
		View view = LayoutInflater.from(this).inflate(R.layout.reboot_alert_layout, null);
		TextView s_msg = (TextView) view.findViewById(R.id.reboot_tv);
		ProgressBar mPro = (ProgressBar) view.findViewById(R.id.reboot_pb);
		mPro.setBackgroundColor(getResources().getColor(R.color.yellow));
		s_msg.setText(msg);
		builder.setView(view);
		buildeDialog = builder.create();
		buildeDialog.show();
	}
}
