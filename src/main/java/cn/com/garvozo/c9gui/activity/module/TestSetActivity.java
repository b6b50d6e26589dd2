/*
 * Runs a two-level settings screen driven mainly by D-pad keys: a first list of groups, a second
 * list of pages for the focused group, and a frame (set_fl) that shows the page fragment for the
 * focused or clicked second-level row. Moving focus on either list calls initSecAdapter and then
 * showFragment. showFragment reads a group key string and a row position, swaps in the matching
 * fragment and records in url what a later save should target. Leaving a page with LEFT or BACK
 * checks the shared "isAlert" preference and may ask to save, then saves by broadcast, through
 * SaveRequestPage, or through a handler that a page registers. Three HTTP requests queued at
 * startup change the second-level lists and the flags that pick menu variants, and a broadcast
 * receiver re-runs the call-list query after a call is cleared.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.activity.guide.GuideLanguageActivity;
import cn.com.garvozo.c9gui.adapter.SetMenuAdapter;
import cn.com.garvozo.c9gui.adapter.SetSecMenuAdapter;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.fragment.set.AdminUserFragment;
import cn.com.garvozo.c9gui.fragment.set.AudioAbilityFragment;
import cn.com.garvozo.c9gui.fragment.set.AudioInputFragment;
import cn.com.garvozo.c9gui.fragment.set.AudioOutFragment;
import cn.com.garvozo.c9gui.fragment.set.AudioPosFragment;
import cn.com.garvozo.c9gui.fragment.set.AudioUSBFragment;
import cn.com.garvozo.c9gui.fragment.set.CallChooseFragment;
import cn.com.garvozo.c9gui.fragment.set.CteiFragment;
import cn.com.garvozo.c9gui.fragment.set.DateTimeFragment;
import cn.com.garvozo.c9gui.fragment.set.EchoClearFragment;
import cn.com.garvozo.c9gui.fragment.set.EmptyFragment;
import cn.com.garvozo.c9gui.fragment.set.H323AccountFragment;
import cn.com.garvozo.c9gui.fragment.set.H323Fragment;
import cn.com.garvozo.c9gui.fragment.set.H323SoftFragment;
import cn.com.garvozo.c9gui.fragment.set.HDMI1LLFragment;
import cn.com.garvozo.c9gui.fragment.set.HDMI2LLFragment;
import cn.com.garvozo.c9gui.fragment.set.LogFragment;
import cn.com.garvozo.c9gui.fragment.set.MCUFragment;
import cn.com.garvozo.c9gui.fragment.set.NetWorkIPv6Fragment;
import cn.com.garvozo.c9gui.fragment.set.NetWorkSetFragment;
import cn.com.garvozo.c9gui.fragment.set.NumMicFragment;
import cn.com.garvozo.c9gui.fragment.set.OpenH323Fragment;
import cn.com.garvozo.c9gui.fragment.set.PowerFragment;
import cn.com.garvozo.c9gui.fragment.set.RecordedFarFragment;
import cn.com.garvozo.c9gui.fragment.set.RecordedLocalFragment;
import cn.com.garvozo.c9gui.fragment.set.RecoveryFragment;
import cn.com.garvozo.c9gui.fragment.set.SendBannerFragment;
import cn.com.garvozo.c9gui.fragment.set.SendMsgFragment;
import cn.com.garvozo.c9gui.fragment.set.SetFireWallFragment;
import cn.com.garvozo.c9gui.fragment.set.SetQosFragment;
import cn.com.garvozo.c9gui.fragment.set.SetTLSFragment;
import cn.com.garvozo.c9gui.fragment.set.SetVPNFragment;
import cn.com.garvozo.c9gui.fragment.set.ShowNameFragment;
import cn.com.garvozo.c9gui.fragment.set.SipAccountFragment;
import cn.com.garvozo.c9gui.fragment.set.SipFragment;
import cn.com.garvozo.c9gui.fragment.set.SipSoftFragment;
import cn.com.garvozo.c9gui.fragment.set.SnmpFragment;
import cn.com.garvozo.c9gui.fragment.set.SubTitleFragment;
import cn.com.garvozo.c9gui.fragment.set.SwitchLanguageFragment;
import cn.com.garvozo.c9gui.fragment.set.SystemSoftFragment;
import cn.com.garvozo.c9gui.fragment.set.UpGradeFragment;
import cn.com.garvozo.c9gui.fragment.set.VideoAbilityFragment;
import cn.com.garvozo.c9gui.fragment.set.VideoInputFragment;
import cn.com.garvozo.c9gui.fragment.set.VideoOutFragment;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.SaveRequestPage;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The first-level list adapter reports clicks, focus changes and key presses on its rows back to
 * this activity through the three interfaces it implements.
 */
public class TestSetActivity extends BaseActivity implements SetMenuAdapter.OnItemClick, SetMenuAdapter.OnItemFocus,
		SetMenuAdapter.OnKeyEvent {

	/**
	 * Transaction for the page being shown. It is begun fresh on every showFragment call and
	 * committed at the end of that call, so no transaction is held between calls.
	 */
	private FragmentTransaction ft;
	/**
	 * mFirMenu lists the groups from mFList; mSecMenu lists the pages of whichever group was last
	 * focused or clicked.
	 */
	private RecyclerView mFirMenu, mSecMenu;
	private SetMenuAdapter firAdapter;
	/**
	 * Second-level row to return focus to when LEFT or BACK leaves a page. It is set by the
	 * second-level click, focus and RIGHT handlers and cleared each time initSecAdapter loads a
	 * new group.
	 */
	View mSecView;
	/**
	 * First-level row that RIGHT left from, saved so that LEFT or BACK in the second-level list
	 * can send focus back to the same group.
	 */
	private View mFirstView;

	/**
	 * Page fragments, created on demand by showFragment. hideFragment hides each non-null one and
	 * sets the field back to null before every switch, so showing a page again normally builds a
	 * new instance and takes the replace branch rather than the show branch.
	 */
	private SipFragment sipFragment;
	private AdminUserFragment adminUserFragment;
	private AudioAbilityFragment audioAbilityFragment;
	private AudioInputFragment audioInputFragment;
	private AudioOutFragment audioOutFragment;
	private AudioPosFragment audioPosFragment;
	private AudioUSBFragment audioUSBFragment;
	private CallChooseFragment callChooseFragment;
	private CteiFragment cteiFragment;
	private DateTimeFragment dateTimeFragment;
	private EchoClearFragment echoClearFragment;
	/**
	 * emptyFragment is the placeholder for the record pages and is cleared by hideFragment.
	 * mEmptyFragment is the placeholder for the WiFi and Guide rows; hideFragment does not touch
	 * it, and only the QoS, date and reset cases in showFragment set it back to null.
	 */
	private EmptyFragment emptyFragment;
	private EmptyFragment mEmptyFragment;
	private H323AccountFragment h323AccountFragment;
	private H323Fragment h323Fragment;
	private H323SoftFragment h323SoftFragment;
	private HDMI1LLFragment hdmi1LLFragment;
	private HDMI2LLFragment hdmi2LLFragment;
	private LogFragment logFragment;
	private NetWorkIPv6Fragment mNetWorkIPv6Fragment;
	private OpenH323Fragment mOpenH323Fragment;
	private SnmpFragment mSnmpFragment;
	private MCUFragment mcuFragment;
	private NetWorkSetFragment netWorkSetFragment;
	private NumMicFragment numMicFragment;
	private PowerFragment powerFragment;
	private RecordedFarFragment recordedFarFragment;
	private RecordedLocalFragment recordedLocalFragment;
	private RecoveryFragment recoveryFragment;
	private SendBannerFragment sendBannerFragment;
	private SendMsgFragment sendMsgFragment;
	private SetFireWallFragment setFireWallFragment;
	private SetQosFragment setQosFragment;
	private SetTLSFragment setTLSFragment;
	private SetVPNFragment setVPNFragment;
	private ShowNameFragment showNameFragment;
	private SipAccountFragment sipAccountFragment;
	private SipSoftFragment sipSoftFragment;
	private SubTitleFragment subTitleFragment;
	private SwitchLanguageFragment switchLanguageFragment;
	private SystemSoftFragment systemSoftFragment;
	private UpGradeFragment upGradeFragment;
	private VideoAbilityFragment videoAbilityFragment;
	private VideoInputFragment videoInputFragment;
	private VideoOutFragment videoOutFragment;

	/**
	 * First-level labels. Their order must match the case numbers 0 to 10 in onItemclick and
	 * OnItemFocus, for example index 7 ("Record") maps to group key "8".
	 */
	private String[] mFList;
	/**
	 * Second-level label lists, one or two per group. The "mList..." and mAccount variants are the
	 * shorter lists used when the ISH323 preference is false. mStrNet, mStrCall and mStrAudio are
	 * changed later by the startup responses.
	 */
	private List<String> mStrNet, mStrAcc, mStrCall, mStrVideo, mStrAudio,
			mStrSoft, mStrPro, mStrRecord, mStrSubtitle, mStrAdv, mStrOther, mCallList, mListSoft, mListSubtitle, mStrCalls,
			mListPro, mAccount;
	/**
	 * Row positions that may open a page, one array per list. The focus handler stores the array
	 * object in posLen, and dispatchKeyEvent compares it by identity (posLen == mIntNet) to know
	 * which group is current, so each list needs its own array instance even when the contents
	 * match. mIntNet has six entries while mStrNet starts with five, leaving room for a WiFi row
	 * at index 5.
	 */
	private int[] mIntNet = { 0, 1, 2, 3, 4, 5 }, mIntAdv = { 0, 1, 2, 3 },
			mAccountArray = { 0, 1, 2 }, posLen;
	/**
	 * mIntAcll is shared by the two-entry call list and the one-entry list used when isUsePBS is
	 * set; mAcllArray serves the list used when isUse263 is set.
	 */
	private int[] mIntAcc = { 0, 1, 2, 3 }, mIntAcll = { 0, 1 }, mAcllArray = { 0, 1 };
	/**
	 * mIntAudio has seven positions while mStrAudio starts with six, so a "Digital Mic" row
	 * appended at index 6 by initRequestMic can still open a page.
	 */
	private int[] mIntAudio = { 0, 1, 2, 3, 4, 5, 6 }, mIntVideo = { 0, 1, 2, 3, 4 };
	/**
	 * Position of the last second-level row whose focus reached the general branch of the focus
	 * handler, paired with posLen for the RIGHT-key shortcuts in dispatchKeyEvent.
	 */
	private int pos;
	private int[] mIntSoft = { 0, 1, 2, 3 }, mSoftArray = { 0, 1, 2 },
			mIntPro = { 0, 1 }, mArrayPro = { 0 };
	private int[] mIntRecord = { 0, 1 }, mIntSubtitle = { 0, 1, 2 }, mArraySubtitle = { 0 } , mIntOther = { 0, 1, 2 };

	private static final String TAG = "TestSetActivity";
	/**
	 * One field shared by the three dialogs. Each builder overwrites it, so the button handlers
	 * always dismiss the dialog that was created last.
	 */
	private Dialog downloadDialog;
	private SaveRequestPage saveRequestPage;
	/**
	 * Save target of the page now shown, set by showFragment. setSaveAlert maps known names to
	 * broadcasts or fixed endpoints and treats any other value as an endpoint. The exit checks in
	 * dispatchKeyEvent skip the prompt when it is "" or "syssoft". Some cases, such as the IP page
	 * and the placeholder pages, leave the previous value in place.
	 */
	private String url;
	/**
	 * Assigned at the end of onCreate and used by showFragment to begin each transaction.
	 */
	public FragmentManager fragmentManager;
	private ImageView set_up_iv, set_down_iv;
	private LinearLayout set_submenu_ll;
	private FrameLayout set_fl;
	/**
	 * Flags filled by initRequestWifi from the device configuration. isUsePBS and isUse263 choose
	 * the call-group variant in the first-level handlers, in that order of priority. isUseWifi and
	 * LIMIT_MCU decide how the network and call lists are edited when the response arrives.
	 */
	private boolean isUseWifi = false;
	private boolean isUse263  = false;
	private boolean isUsePBS  = false;
    private boolean LIMIT_MCU = false;
	/**
	 * True when the last call-list query returned at least one entry. dispatchKeyEvent checks it
	 * to send RIGHT straight to the save button, or to block RIGHT, on certain pages.
	 */
	private boolean isMeet    = false;

	/** 焦点移到二级菜单时是否自动显示对应的fragment */
	private boolean isAutoShow = true;
	/**
	 * A new instance is registered in each onResume and unregistered in onPause, so it only
	 * receives events while the screen is in the foreground.
	 */
	private EventReceiver eventReceiver;


	/**
	 * Page positions inside each group's list. The values are only meaningful together with the
	 * group key in showFragment, which is why many of them repeat, for example
	 * FRAGMENT_AUDIOINPUT, FRAGMENT_RECORDEDFAR and FRAGMENT_H323 are all 0.
	 */
	public static final int FRAGMENT_AUDIOINPUT = 0;

	public static final int FRAGMENT_AUDIOOUT = 1;

	public static final int FRAGMENT_AUDIOPOS = 2;

	public static final int FRAGMENT_ECHOCLEAR = 3;

	public static final int FRAGMENT_AUDIOUSB = 4;

	public static final int FRAGMENT_AUDIOABILITY = 5;

	public static final int FRAGMENT_RECORDEDFAR = 0;

	public static final int FRAGMENT_RECORDEDLOCAL = 1;

	// 网络设置的Fragment
	public static final int FRAGMENT_NETWORKSET = 0;
	// IPV6的fragment
	public static final int FRAGMENT_NETWORKSET_IPv6 = 1;

	/**
	 * Positions 2 and 3 in the network list. SNMP at position 4 is declared further down as
	 * FRAGMENT_SNMP.
	 */
	public static final int FRAGMENT_FIREWALL = 2;

	public static final int FRAGMENT_QOS = 3;

	/**
	 * Index the WiFi row gets when initRequestWifi appends it after the five default network rows.
	 */
	public static final int FRAGMENT_WIFI = 5;

	/**
	 * Positions in the full protocol list ("H323", "SIP").
	 */
	public static final int FRAGMENT_H323 = 0;
	public static final int FRAGMENT_SIP = 1;

	/**
	 * Position of "SIP" in the one-entry protocol list used when ISH323 is false (group key "17").
	 */
	public static final int FRAGMENT_SIP0 = 0;

	public static final int FRAGMENT_SHOWNAME = 2;

	/**
	 * FRAGMENT_H323ACCOUNT and FRAGMENT_SIPACCOUNT index the full account list (key "2");
	 * FRAGMENT_SIPACCOUNT1 indexes the short account list (key "12"), where SIP comes first
	 * because there is no H323 row.
	 */
	public static final int FRAGMENT_H323ACCOUNT = 0;

	public static final int FRAGMENT_SIPACCOUNT1 = 0;

	public static final int FRAGMENT_SIPACCOUNT = 1;

	/**
	 * FRAGMENT_CALLCHOOSE1 is used under key "11". FRAGMENT_CALLCHOOSE is used under both "3" and
	 * "13", since "Call Options" is row 0 in every call list.
	 */
	public static final int FRAGMENT_CALLCHOOSE1 = 0;

	public static final int FRAGMENT_CALLCHOOSE = 0;

	/**
	 * Position of the "EMCU" row in mStrCall. initRequestWifi can remove that row, and the
	 * position then no longer exists in the list.
	 */
	public static final int FRAGMENT_MCU = 1;

	/**
	 * Video group positions. The codec page is 2 and the two HDMI layout pages are 3 and 4,
	 * matching the order of mStrVideo.
	 */
	public static final int FRAGMENT_VEDIOINPUT = 0;

	public static final int FRAGMENT_VEDIOOUT = 1;

	public static final int FRAGMENT_VEDIOABILITY = 2;

	public static final int FRAGMENT_HDMI1LL = 3;

	public static final int FRAGMENT_HDMI2LL = 4;

	/**
	 * Third row of the "Other" group, after upgrade (0) and power (1).
	 */
	public static final int FRAGMENT_LOG = 2;

	/**
	 * Bundle key under which onSaveInstanceState stores the last shown position.
	 */
	public static final String POSITION = "position";

	/**
	 * Set from the "language" intent extra. onKeyDown only redirects on BACK when this equals
	 * "language".
	 */
	private String strLanguage = "";

	public static final int FRAGMENT_SWITCHLANGUAGE = 0;
	/**
	 * Positions in the system group (key "1") and the account groups. FRAGMENT_GUIDE and
	 * FRAGMENT_USER1 share the value 2 because they belong to different keys.
	 */
	public static final int FRAGMENT_GUIDE = 2;
	public static final int FRAGMENT_USER1 = 2;
	public static final int FRAGMENT_USER = 3;
	public static final int FRAGMENT_SUBTITLE = 0;
	public static final int FRAGMENT_SUBTITLE0 = 0;
	/**
	 * Security group positions. The unsuffixed values index the four-row list (key "6");
	 * FRAGMENT_SIPSOFT1 indexes the three-row list without the H323 row (key "16").
	 */
	public static final int FRAGMENT_H323SOFT = 2;
	public static final int FRAGMENT_SIPSOFT = 3;
	public static final int FRAGMENT_SIPSOFT1 = 2;
	public static final int FRAGMENT_SNMP = 4;
	public static final int FRAGMENT_DATETIME = 1;
	public static final int FRAGMENT_SHOWNAME1 = 1;
	public static final int FRAGMENT_SETTLS = 0;
	public static final int FRAGMENT_SETTLS1 = 0;
	public static final int FRAGMENT_SYSTEMSOFT = 1;
	public static final int FRAGMENT_SYSTEMSOFT1 = 1;
	public static final int FRAGMENT_UPGRADE = 0;
	public static final int FRAGMENT_POWER = 1;
	/**
	 * Fourth row of the system group, after language, date and guide.
	 */
	public static final int FRAGMENT_RECOVERY = 3;
	public static final int FRAGMENT_SENDMSG = 1;
	public static final int FRAGMENT_SENDBANNER = 2;
	/**
	 * Index of the "Digital Mic" row that initRequestMic appends after the six default audio rows.
	 */
	public static final int FRAGMENT_NUMMIC = 6;
	/**
	 * Position of "Open H323" in mCallList (key "13").
	 */
	public static final int FRAGMENT_OPENH3231 = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order of steps matters. Views are looked up before initAdapter attaches the
		// first-level adapter, and the lists are built by initData before the requests are queued,
		// because the responses add or remove rows in those lists.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_test_activity);
		strLanguage = getIntent().getStringExtra("language");
		/** isAlert为false,false不显示保存提示框,反之,显示提示框 */
		PreferenceUtil.commitBoolean("isAlert", false);
		// Clears any stored bandwidth limit, so the value only stays set if this session's
		// configuration response carries the limit-call-bandwidth key.
		PreferenceUtil.commitString(Constant.LIMIT_CALL_BANDWIDTH, Constant.NULL);
		initView();
		initData();
		initAdapter();
		initRequestMic();
		initRequestWifi();
		getQuertCallList();
		fragmentManager = getSupportFragmentManager();
	}

	/**
	 * Refreshes the first-level list and moves focus to the first child of its first visible row,
	 * then scrolls back to the top. getChildAt(0) is the first attached row view, which is item 0
	 * only when the list is already at the top.
	 */
	public void refreshMenu() {
		if (mFirMenu != null && mFirMenu.getAdapter() != null) {
			mFirMenu.getAdapter().notifyDataSetChanged();
			View firstChild = mFirMenu.getChildAt(0);
			if (firstChild != null && firstChild instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) firstChild;
				if (vg.getChildAt(0) != null)
					vg.getChildAt(0).requestFocus();
			}

			mFirMenu.scrollTo(0, 0);
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
	    // Paired with the unregisterReceiver call in onPause, so each resume registers exactly one
	    // receiver instance.
	    eventReceiver = new EventReceiver();
	    //动态注册反馈回来的call listener
	    IntentFilter filter = new IntentFilter();
	    // Only events with this action reach EventReceiver, which reacts only to cleared_call
	    // events.
	    filter.addAction("com.garvozo.webservice.Event");
	    registerReceiver(eventReceiver, filter);
	}

	@Override
	protected void onPause() {
		super.onPause();
	    unregisterReceiver(eventReceiver);
	}

	/**
	 * Queues a GET for the device configuration. On a "0" status from XTHttpJSON, it walks the "v"
	 * array of {k, v} pairs. Four keys are matched exactly; "limit-call-bandwidth" and "limit-mcu"
	 * are matched with contains, so longer keys that include them also count. A flag keeps its
	 * previous value when its key is absent. Errors are only logged.
	 */
	private void initRequestWifi() {
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.GET, XtHttpUtil.GET_ZJY_OEM, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {

						Log.d(TAG, response.toString());
						String flag1 = XTHttpJSON.getJSONString(response
								.toString());
						if (flag1.equals("0")) {
							try {
								JSONArray array = response.getJSONArray("v");
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									if (object.getString("k").equals(
											"enable-wifi")) {
										if (object.getBoolean("v") == true) {
											isUseWifi = true;
										} else {
											isUseWifi = false;
										}
									}
									else if (object.getString("k").equals("enable-263")) {
										if (object.getBoolean("v") == true) {
											isUse263 = true;
										} else {
											isUse263 = false;
										}
									} else if (object.getString("k").equals("enable-drpeng")) {
										if (object.getBoolean("v") == true) {
											isUsePBS = true;
										} else {
											isUsePBS = false;
										}
									} else if (object.getString("k").equals("enable-new-gui")) {
										// Stored for onKeyDown, which uses it to choose which menu
										// activity BACK returns to.
										PreferenceUtil.commitBoolean(Constant.IS_SHOW_OLD_VIEW, object.getBoolean("v"));
									}

									if (object.getString("k").contains("limit-call-bandwidth")) {
										PreferenceUtil.commitString(Constant.LIMIT_CALL_BANDWIDTH, object.getString("v"));
										Log.e(TAG, "limit-call-bandwidth == " + object.getString("v"));
									}
                                    if (object.getString("k").contains("limit-mcu")) {
                                        if (object.getBoolean("v") == true) {
                                            LIMIT_MCU = true;
                                        } else {
                                            LIMIT_MCU = false;
                                        }
                                        Log.e(TAG, "limit-mcu ===" + object.getBoolean("v"));
                                    }
								}

								// Edits the lists once after the loop. With wifi and 263 both set,
								// "EMCU" (index 1) is removed and WiFi is appended as mStrNet
								// index 5. Otherwise WiFi is added when wifi is set, and index 1
								// is removed when 263 or limit-mcu is set. At most one row is
								// removed per response, so mStrCall goes from two rows to one.
								if(isUse263 && isUseWifi) {
									mStrCall.remove(1);
									mStrNet.add(MyApp.getString("WiFi"));
								} else {
								if (isUseWifi)
									mStrNet.add(MyApp.getString("WiFi"));

								if (isUse263 || LIMIT_MCU) {
									mStrCall.remove(1);
									Log.e(TAG, "remove EMCU");
								}
								}

								// The second-level list may already be showing one of the edited
								// lists, so it is redrawn.
								if (secAdapter != null) {
									secAdapter.notifyDataSetChanged();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						Log.d(TAG, error.toString() + "...");
					}
				});
		MyApp.get().getRequest().add(jsonObjectRequest);
	}

	/**
	 * Queues a GET for microphone capabilities. When "support-dmic" is true, "Digital Mic" is
	 * appended to mStrAudio at index 6, the position FRAGMENT_NUMMIC opens. A missing key ends in
	 * the JSONException branch and leaves the list unchanged.
	 */
	private void initRequestMic() {
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.GET, XtHttpUtil.QUERY_NUM_MIC, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {

						Log.d(TAG, response.toString());
						String flag = XTHttpJSON.getJSONString(response
								.toString());
						if (flag.equals("0")) {
							try {
								JSONObject object = response.getJSONObject("v");
								if (object.getBoolean("support-dmic")) {
									mStrAudio.add(MyApp.getString("Digital Mic"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						Log.d(TAG, error.toString() + "...");
					}
				});
		MyApp.get().getRequest().add(jsonObjectRequest);
	}

	/**
	 * Queues a GET for the current call list and sets isMeet from whether the "v" array is
	 * non-empty. It runs at startup and again from EventReceiver after each cleared call, so the
	 * RIGHT-key shortcuts follow the call state.
	 */
	private void getQuertCallList() {
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.GET, XtHttpUtil.GET_CALLLIST, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						String flag = XTHttpJSON.getJSONString(response
								.toString());
						if (flag.equals("0")) {
							try {
								JSONArray jArray = response.getJSONArray("v");
								int mcuLength = jArray.length();
								if (mcuLength > 0) {
									isMeet = true;
								} else {
									isMeet = false;
								}
							} catch (JSONException e1) {
								e1.printStackTrace();
							}

						}
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {

						Log.d(TAG, error.toString());
					}
				});
		// add to queue.
		MyApp.get().getRequest().add(jsonObjectRequest);
	}

	/**
	 * BACK only reaches here when focus is outside the page frame, because dispatchKeyEvent
	 * consumes BACK while a page holds focus. When the activity was started with the "language"
	 * extra, it opens the menu chosen by IS_SHOW_OLD_VIEW (and IS_RXEAGLE for the true case) and
	 * finishes. The event is still passed to the superclass afterwards.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (strLanguage != null && strLanguage.equals("language")) {
				Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
				Log.d(TAG, "isOldView   " + isOldView);
				if (isOldView) {
					if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)){
						startActivity(new Intent(TestSetActivity.this,
								MenuActivity.class));
					}else{
						startActivity(new Intent(TestSetActivity.this,
								RXeagleActivity.class));
					}
					finish();
				} else {
					startActivity(new Intent(this, OldMenuActivity.class));
					android.util.Log.e(TAG, "startActivity > OldMenuActivity.class ");
					finish();
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds the generic yes/no "Save?" dialog. Yes dismisses it and saves through setSaveAlert
	 * using the url of the page now shown; No only dismisses.
	 */
	public void IsSaveAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(
				R.layout.default_set_dialog, null);
		TextView showTip = (TextView) view.findViewById(R.id.show_tip);
		Button yes = (Button) view.findViewById(R.id.default_yes);
		Button no = (Button) view.findViewById(R.id.default_no);
		showTip.setText(MyApp.getString("Save")+"?");
		yes.setText(MyApp.getString("Yes"));
		no.setText(MyApp.getString("No"));

		yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				downloadDialog.dismiss();
				setSaveAlert();

			}
		});

		no.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				downloadDialog.dismiss();

			}
		});

		builder.setView(view);
		downloadDialog = builder.create();
		downloadDialog.show();

	}

	/**
	 * Save prompt for network pages. Yes sends a message with what 0 and obj "NetWorkSetFragment"
	 * to the handler a page registered through SendMsg, so the page does its own saving. It relies
	 * on SendMsg having been called before this dialog is confirmed.
	 */
	public void NetWorkSaveAlert(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(
				R.layout.default_set_dialog, null);
		TextView showTip = (TextView) view.findViewById(R.id.show_tip);
		Button yes = (Button) view.findViewById(R.id.default_yes);
		Button no = (Button) view.findViewById(R.id.default_no);
		showTip.setText(MyApp.getString("Save")+"?");
		yes.setText(MyApp.getString("Yes"));
		no.setText(MyApp.getString("No"));

		yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "NetWorkSetFragment";
				mHandler.sendMessage(msg);
				downloadDialog.dismiss();
			}
		});

		no.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				downloadDialog.dismiss();

			}
		});

		builder.setView(view);
		downloadDialog = builder.create();
		downloadDialog.show();
	}

	/**
	 * Dispatches the save for the current url. Names of pages that save themselves go to
	 * sendAlertSave as broadcasts. The security-list and codec pages build a SaveRequestPage with
	 * a fixed endpoint and call CodesSaveQuest. Any other value is used as the endpoint itself
	 * with AlterQuest. For example, after the QoS page, url is XtHttpUtil.SET_QOS and reaches the
	 * default branch.
	 */
	private void setSaveAlert() {
		if (url==null){
			return;
		}
		Log.d(TAG, "url..." + url);
		switch (url) {
		case "h323account":
			sendAlertSave("h323account");
			break;
		case "sipaccount":
			sendAlertSave("sipaccount");
			break;
		case "cloudaccount":
			sendAlertSave("cloudaccount");
			break;
		case "recovery":
			sendAlertSave("recovery");
			break;
		case "h323soft":
			saveRequestPage = new SaveRequestPage(this,
					XtHttpUtil.SET_H323SOFT);
			saveRequestPage.CodesSaveQuest();
			break;
		case "audioabi":
			saveRequestPage = new SaveRequestPage(this, XtHttpUtil.SET_AUDIOABL);
			saveRequestPage.CodesSaveQuest();
			break;
		case "videoabi":
			saveRequestPage = new SaveRequestPage(this, XtHttpUtil.SET_VEDIOABL);
			saveRequestPage.CodesSaveQuest();
			break;
		case "switchlanguage":
			sendAlertSave("switchlanguage");
			break;
		case "datetime":
			sendAlertSave("datetime");
			break;
		case "network":
			sendAlertSave("network");
			break;
		case "sipsoft":
			saveRequestPage = new SaveRequestPage(this,
					XtHttpUtil.SET_SIPSOFT);
			saveRequestPage.CodesSaveQuest();
			break;
		default:
			saveRequestPage = new SaveRequestPage(this, url);
			saveRequestPage.AlterQuest();
			break;
		}

	}

	/**
	 * Broadcasts action "sendAlertSave" with the page name in an extra of the same name. Receiving
	 * pages check the value to decide whether the save is meant for them.
	 */
	private void sendAlertSave(String url) {
		android.util.Log.e("SipAccountFragment", "sendAlertSave: " + url);
		Intent intent = new Intent();
		intent.setAction("sendAlertSave");
		intent.putExtra("sendAlertSave", url);
		sendBroadcast(intent);

	}

	/**
	 * Set only through SendMsg and read only by NetWorkSaveAlert's Yes button.
	 */
	private Handler mHandler;

	public void SendMsg(Handler cHandler) {
		this.mHandler = cHandler;
	}

	/**
	 * Handles ACTION_DOWN of the five navigation keys before the views see them, to steer focus
	 * between the first list, the second list and the page frame. Returning true consumes the key.
	 * Returning false without calling super also keeps it from the views. Other keys and actions
	 * fall through to super at the end.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
			// UP and DOWN may have blocked focus into both menus while a page had focus, so LEFT
			// allows it again before searching for the next view.
			mFirMenu.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			set_submenu_ll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			ViewGroup set_fl = (ViewGroup) findViewById(R.id.set_fl);
			if (set_fl.getFocusedChild() != null) {
				ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
				View nextFocusView = FocusFinder.getInstance().findNextFocus(
						decorView, getCurrentFocus(), View.FOCUS_LEFT);
				/**如果焦点在EditText上且光标不在最左边,不要让焦点跳到左边菜单,而是把光标左移*/
                if (getCurrentFocus() instanceof AppCompatEditText && ((AppCompatEditText) getCurrentFocus()).getSelectionStart() != 0){
					return super.dispatchKeyEvent(event);
                }
				// A text view or relative layout to the left is taken to mean focus would leave
				// the page for a menu row, which is when the page is treated as exited.
				if ((nextFocusView != null && nextFocusView instanceof AppCompatTextView)
						|| (nextFocusView != null && nextFocusView instanceof RelativeLayout)) {
					// Turned off while focus goes back to the second-level row, so the focus
					// handler does not rebuild the page being left, and turned back on afterwards.
					isAutoShow = false;
					nextFocusView.setBackgroundResource(R.drawable.menu_control_menu);
					/**退出时先判断下有没有要保存的*/
					if (PreferenceUtil.getBoolean("isAlert", false)) {
						// The prompt is chosen from preferences written by the pages. isNetWork
						// selects the network dialog and is cleared. Otherwise the generic dialog
						// appears unless url is "" or "syssoft" or the UpGrade flag is set.
						// isAlert is then cleared, so each exit prompts at most once.
						if (PreferenceUtil.getBoolean("isNetWork", false)) {
							NetWorkSaveAlert();
							PreferenceUtil.commitBoolean("isNetWork", false);
						}  else {
							Boolean aBoolean = PreferenceUtil.getBoolean("UpGrade", false);
							Log.d(TAG, "dispatchKeyEvent: aBoolean="+aBoolean);
							if (!url.equals("")&&!url.equals("syssoft")&&!aBoolean){
								IsSaveAlert();
							}
						}
						PreferenceUtil.commitBoolean("isAlert", false);
					}

					// Prefers the exact row the page was opened from. If that row is gone or
					// hidden, focus goes to the second-level list as a whole.
					if (mSecView != null && mSecView.getVisibility() == View.VISIBLE) {
						mSecView.requestFocusFromTouch();
						isAutoShow = true;
						return true;
					}
					mSecMenu.requestFocusFromTouch();
					isAutoShow = true;
					return true;
				}
			}
		} else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			// BACK follows the same exit path as LEFT, but without the focus search: any BACK
			// while a page holds focus returns to the second-level list and is consumed.
			mFirMenu.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			set_submenu_ll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			ViewGroup set_fl = (ViewGroup) findViewById(R.id.set_fl);
			if (set_fl.getFocusedChild() != null) {
				isAutoShow = false;

				// 提示没有保存
				if (PreferenceUtil.getBoolean("isAlert", false)) {

					if (PreferenceUtil.getBoolean("isNetWork", false)) {
						NetWorkSaveAlert();
						PreferenceUtil.commitBoolean("isNetWork", false);
					} else {
						Boolean aBoolean = PreferenceUtil.getBoolean("UpGrade", false);
						Log.d(TAG, "dispatchKeyEvent: aBoolean="+aBoolean);
						if (!url.equals("")&&!url.equals("syssoft")&&!aBoolean){
							IsSaveAlert();
						}
					}
					PreferenceUtil.commitBoolean("isAlert", false);
				}
				if (mSecView != null && mSecView.getVisibility() == View.VISIBLE) {
					mSecView.requestFocusFromTouch();
					isAutoShow = true;
					return true;
				}
				mSecMenu.requestFocusFromTouch();
				isAutoShow = true;
				return true;
			}
		} else if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
			ViewGroup set_fl = (ViewGroup) findViewById(R.id.set_fl);
			if (set_fl.getFocusedChild() != null) {
				// While a page holds focus, both menus are blocked so the focus search for UP can
				// only land inside the page. If it still finds a RelativeLayout or a RecyclerView,
				// the key is consumed and focus stays on the top control of the page.
				set_submenu_ll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
				mFirMenu.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
				ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
				View nextFocusView = FocusFinder.getInstance().findNextFocus(decorView, getCurrentFocus(), View.FOCUS_UP);
				if (nextFocusView != null && nextFocusView instanceof RelativeLayout) {
					return true;
				} else if (nextFocusView != null&& nextFocusView instanceof RecyclerView) {
					return true;
				}
			} else {
				// Focus is outside the page, so the second-level list may take focus again.
				set_submenu_ll.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			}
			RecyclerView set_menu_rv2 = (RecyclerView) findViewById(R.id.set_menu_rv2);
			if (set_menu_rv2.getFocusedChild() != null) {
				ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
				View nextFocusView = FocusFinder.getInstance().findNextFocus(decorView, getCurrentFocus(), View.FOCUS_UP);
				if (nextFocusView != null && nextFocusView instanceof RelativeLayout) {
					// Wraps focus in the second-level list. UP on the top row, where the search
					// would leave for a RelativeLayout, moves to the last attached row. With three
					// rows attached, childCount - 1 is 2.
					int childCount = set_menu_rv2.getChildCount() - 1;
					set_menu_rv2.getChildAt(childCount).requestFocus();
					return true;
				}
			}
		} else if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
			ViewGroup set_fl = (ViewGroup) findViewById(R.id.set_fl);
			if (set_fl.getFocusedChild() != null) {
				// Blocks both menus the same way for DOWN. Returning false when the next view down
				// is a RelativeLayout keeps the event from the views, so focus stays on the bottom
				// control of the page.
				set_submenu_ll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
				mFirMenu.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
				ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
				View nextFocusView = FocusFinder.getInstance().findNextFocus(decorView, getCurrentFocus(), View.FOCUS_DOWN);
				if (nextFocusView != null && nextFocusView instanceof RelativeLayout) {
					Log.d("Test", "nextFocusView");
					return false;
				}
			} else {
				mFirMenu.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			}
			RecyclerView set_menu_rv2 = (RecyclerView) findViewById(R.id.set_menu_rv2);
			if (set_menu_rv2.getFocusedChild() != null) {
				ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
				View nextFocusView = FocusFinder.getInstance().findNextFocus(decorView, getCurrentFocus(), View.FOCUS_DOWN);
				// DOWN on the last row wraps to the first attached row of the second-level list.
				if (nextFocusView != null && nextFocusView instanceof RelativeLayout) {
					set_menu_rv2.getChildAt(0).requestFocus();
					return true;
				}
			}
		} else if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
			ViewGroup set_fl = (ViewGroup) findViewById(R.id.set_fl);
			RecyclerView set_menu_rv2 = (RecyclerView) findViewById(R.id.set_menu_rv2);
			if (set_menu_rv2.getFocusedChild() != null) {
				ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
				View nextFocusView = FocusFinder.getInstance().findNextFocus(decorView, getCurrentFocus(), View.FOCUS_RIGHT);
				// RIGHT from a second-level row normally moves focus to the first child of the
				// page frame. While the last call-list query had entries, some rows instead focus
				// btn_save (network row 0, call row 1, audio row 5, video rows 0 and 1, security
				// rows 2 and 3), and full-account rows 0 and 1 consume the key. posLen and pos
				// come from the last focus event, for example posLen == mIntAudio with pos 5 for
				// the fifth-index audio row.
				if (nextFocusView != null) {
					if (isMeet == true) {
						if (posLen == mIntNet && pos == 0) {
							findViewById(R.id.btn_save).requestFocus();
						} else if (posLen == mIntAcc && pos == 0
								|| posLen == mIntAcc && pos == 1) {
							return true;
						} else if (posLen == mIntAcll && pos == 1) {
							findViewById(R.id.btn_save).requestFocus();
						} else if (posLen == mIntAudio && pos == 5) {
							findViewById(R.id.btn_save).requestFocus();
						} else if (posLen == mIntVideo && pos == 0
								|| posLen == mIntVideo && pos == 1) {
							findViewById(R.id.btn_save).requestFocus();
						} else if (posLen == mIntSoft && pos == 2
								|| posLen == mIntSoft && pos == 3) {
							findViewById(R.id.btn_save).requestFocus();
						} else {
							set_fl.getChildAt(0).requestFocusFromTouch();
						}

					} else {
						set_fl.getChildAt(0).requestFocusFromTouch();
					}
					return true;
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Attaches the first-level adapter and registers this activity as its click, focus and key
	 * listener. It needs mFirMenu from initView and mFList from initData.
	 */
	private void initAdapter() {

		firAdapter = new SetMenuAdapter(this, mFList);
		mFirMenu.setAdapter(firAdapter);
		mFirMenu.setLayoutManager(new LinearLayoutManager(this));
		firAdapter.setOnKeyEvent(this);
		firAdapter.setOnItemClick(this);
		firAdapter.setOnItemFocus(this);

	}

	/**
	 * First-level key handling, which does not check the key action. RIGHT saves the row in
	 * mFirstView and moves into the second-level list. DOWN is consumed only on the last row, for
	 * example position 10 of the 11 groups, so focus cannot run past the end.
	 */
	@Override
	public boolean onKeyEvent(int position, View v, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
			mFirstView = v;
			mSecMenu.requestFocusFromTouch();
			return true;
		}else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ) {
		    return  position == mFList.length -1;
		}
		return false;

	}

	/**
	 * Maps a clicked group to its label list, position array and group key, then loads them
	 * through initSecAdapter. The account, security, protocol and subtitle groups use the shorter
	 * lists when the ISH323 preference is false. The call group checks isUsePBS before isUse263.
	 * The up and down arrow images are shown or hidden for the ends of the list.
	 */
	@Override
	public void onItemclick(int position, View v) {
		switch (position) {
		case 0:
			set_up_iv.setVisibility(View.GONE);
			initSecAdapter(mStrNet, mIntNet, "0", v);
			break;
		case 1:
			if (!PreferenceUtil.getBoolean("ISH323", false)) {
				initSecAdapter(mAccount, mAccountArray, "12", v);
			} else {
				initSecAdapter(mStrAcc, mIntAcc, "2", v);
			}
			break;
		case 2:
			if (isUsePBS) {
				initSecAdapter(mStrCalls, mIntAcll, "11", v);
			} else if(isUse263){
				initSecAdapter(mCallList, mAcllArray, "13", v);
			} else
			initSecAdapter(mStrCall, mIntAcll, "3", v);
			break;
		case 3:
			initSecAdapter(mStrAudio, mIntAudio, "4", v);
			break;
		case 4:
			initSecAdapter(mStrVideo, mIntVideo, "5", v);
			break;
		case 5:

			if (!PreferenceUtil.getBoolean("ISH323", false)) {
				initSecAdapter(mListSoft, mSoftArray, "16", v);
			} else {
				initSecAdapter(mStrSoft, mIntSoft, "6", v);
			}
			set_up_iv.setVisibility(View.VISIBLE);
			set_down_iv.setVisibility(View.VISIBLE);
			break;
		case 6:
			if (!PreferenceUtil.getBoolean("ISH323", false)) {
				initSecAdapter(mListPro, mArrayPro, "17", v);
			} else {
				initSecAdapter(mStrPro, mIntPro, "7", v);
			}
			break;
		case 7:
			initSecAdapter(mStrRecord, mIntRecord, "8", v);
			break;
		case 8:
			if (!PreferenceUtil.getBoolean("ISH323", false)) {
				initSecAdapter(mListSubtitle, mArraySubtitle, "19", v);
			} else {
				initSecAdapter(mStrSubtitle, mIntSubtitle, "9", v);
			}
			break;
		case 9:
			initSecAdapter(mStrAdv, mIntAdv, "1", v);
			break;
		case 10:
			set_down_iv.setVisibility(View.GONE);
			set_up_iv.setVisibility(View.VISIBLE);
			initSecAdapter(mStrOther, mIntOther, "10", v);
			break;
		}

	}

	/**
	 * Mirrors onItemclick so that moving focus through the groups already loads the second-level
	 * list. Only the arrow-visibility steps differ: the first group hides the up arrow, and the
	 * last hides the down arrow.
	 */
	@Override
	public void OnItemFocus(int position, View v) {
		switch (position) {
		case 0:
			set_up_iv.setVisibility(View.GONE);
			initSecAdapter(mStrNet, mIntNet, "0", v);
			break;
		case 1:
			if (!PreferenceUtil.getBoolean("ISH323", false)) {
				initSecAdapter(mAccount, mAccountArray, "12", v);
			} else {
				initSecAdapter(mStrAcc, mIntAcc, "2", v);
			}
			break;
		case 2:
			if (isUsePBS) {
				initSecAdapter(mStrCalls, mIntAcll, "11", v);
			} else if (isUse263) {
				initSecAdapter(mCallList, mAcllArray, "13", v);
			} else {
				initSecAdapter(mStrCall, mIntAcll, "3", v);
			}
			break;
		case 3:
			initSecAdapter(mStrAudio, mIntAudio, "4", v);
			break;
		case 4:
			initSecAdapter(mStrVideo, mIntVideo, "5", v);
			break;
		case 5:

			if (!PreferenceUtil.getBoolean("ISH323", false)) {
				initSecAdapter(mListSoft, mSoftArray, "16", v);
			} else {
				initSecAdapter(mStrSoft, mIntSoft, "6", v);
			}
			break;
		case 6:
			if (!PreferenceUtil.getBoolean("ISH323", false)) {
				initSecAdapter(mListPro, mArrayPro, "17", v);
			} else {
				initSecAdapter(mStrPro, mIntPro, "7", v);
			}
			set_up_iv.setVisibility(View.VISIBLE);
			set_down_iv.setVisibility(View.VISIBLE);
			break;
		case 7:
			initSecAdapter(mStrRecord, mIntRecord, "8", v);
			set_up_iv.setVisibility(View.VISIBLE);
			break;
		case 8:
			if (!PreferenceUtil.getBoolean("ISH323", false)) {
				initSecAdapter(mListSubtitle, mArraySubtitle, "19", v);
			} else {
				initSecAdapter(mStrSubtitle, mIntSubtitle, "9", v);
			}
			set_up_iv.setVisibility(View.VISIBLE);
			break;
		case 9:
			initSecAdapter(mStrAdv, mIntAdv, "1", v);
			set_up_iv.setVisibility(View.VISIBLE);
			break;
		case 10:
			set_up_iv.setVisibility(View.VISIBLE);
			set_down_iv.setVisibility(View.GONE);
			initSecAdapter(mStrOther, mIntOther, "10", v);
			break;
		}

	}

	/**
	 * One adapter instance is reused for every group. After the first call, getData swaps in the
	 * new list instead of creating a new adapter.
	 */
	private SetSecMenuAdapter secAdapter;

	/**
	 * Loads a group into the second-level list. mSecView is cleared, the list is made visible, and
	 * the layout manager and all three listeners are set again on every call. The listeners
	 * capture this call's mInt and key, so later clicks and focus changes route to showFragment
	 * for the current group only.
	 */
	private void initSecAdapter(List<String> list, final int[] mInt,
			final String key, final View view) {
		if (mSecView != null) {
			mSecView = null;
		}
		set_submenu_ll.setVisibility(View.VISIBLE);
		if (secAdapter == null) {
			secAdapter = new SetSecMenuAdapter(this, list);
		} else {
			secAdapter.getData(this, list);
		}
		mSecMenu.setAdapter(secAdapter);
		mSecMenu.setLayoutManager(new LinearLayoutManager(this));

		secAdapter.setOnItemClick(new SetSecMenuAdapter.OnItemClick() {

			@Override
			public void onItemclick(int position, View v) {
				// A row opens its page only when its position is listed in mInt. The page frame is
				// made visible before the fragment is swapped in.
				for (int i : mInt) {
					if (position == i) {
						mSecView = v;
						findViewById(R.id.set_fl).setVisibility(View.VISIBLE);
						showFragment(position, key);
					}
				}
			}
		});

		secAdapter.setOnItemFocus(new SetSecMenuAdapter.OnItemFocus() {

			@Override
			public void OnItemFocus(int position, View v) {
				// Focus shows the page only while isAutoShow is on. The loop index equals the
				// position because every array counts up from 0. Guide (system row 2), SNMP
				// (network row 4) and network row 3 show their page without updating posLen and
				// pos. Every other row records them for the RIGHT-key shortcuts, for example
				// focusing audio row 5 sets posLen to mIntAudio and pos to 5.
				for (int i = 0; i < mInt.length; i++) {
					if (position == mInt[i]) {
						mSecView = v;
						if (isAutoShow) {
							findViewById(R.id.set_fl).setVisibility(View.VISIBLE);
							if ((mInt == mIntAdv && i == 2) || (mInt == mIntNet && i == 4)) {
								Log.d(TAG, "Guide...");
								showFragment(position, key);
							}else if (mInt == mIntNet && i == 3) {
								if (isUse263 && isUseWifi) {
										Log.d(TAG, "Wifi...");
										showFragment(position, key);
								}  else {
									showFragment(position, key);
								}
							} else {
								posLen = mInt;
								pos = position;
								showFragment(position, key);
							}
						}
					}
				}

			}
		});

		secAdapter.setOnKeyEvent(new SetSecMenuAdapter.OnKeyEvent() {

			@Override
			public boolean onKeyEvent(int position, View v, KeyEvent event) {
				// LEFT or BACK in the second-level list hides the page frame and returns focus to
				// the group row saved by the first-level RIGHT handler. The key is consumed even
				// when no such row was saved.
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
						|| event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					if (mFirstView != null) {
						findViewById(R.id.set_fl).setVisibility(View.GONE);
                        isAutoShow = true;
						mFirstView.requestFocusFromTouch();
					}
					return true;
				} else if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
					// RIGHT marks this row as the one to return to and gives it the selected
					// background. It returns false, so the key is not consumed here.
					mSecView = v;
					v.setBackgroundResource(R.mipmap.btn_w438h100_selected);
				}
				return false;
			}
		});
	}

	/**
	 * Looks up the fixed views once. The other init steps and key handlers use these fields, so
	 * this must run right after setContentView.
	 */
	protected void initView() {
		((TextView) findViewById(R.id.set_title)).setText(MyApp.getString("Settings"));
		mFirMenu = (RecyclerView) findViewById(R.id.set_menu_rv1);

		mSecMenu = (RecyclerView) findViewById(R.id.set_menu_rv2);

		set_up_iv = (ImageView) findViewById(R.id.set_up_iv);

		set_down_iv = (ImageView) findViewById(R.id.set_down_iv);

		set_submenu_ll = (LinearLayout) findViewById(R.id.set_submenu_ll);

		set_fl = (FrameLayout) findViewById(R.id.set_fl);

	}

	/**
	 * Yes/no dialog that launches the given intent on Yes. With type "guide", the activity also
	 * finishes after launching, and with any other type it stays open underneath. No only
	 * dismisses.
	 */
	public void AlertDialogTip(String tip, final Intent intent, final String type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(
				R.layout.default_set_dialog, null);
		TextView showTip = (TextView) view.findViewById(R.id.show_tip);
		Button yes = (Button) view.findViewById(R.id.default_yes);
		Button no = (Button) view.findViewById(R.id.default_no);
		showTip.setText(tip);
		yes.setText(MyApp.getString("Yes"));
		no.setText(MyApp.getString("No"));

		yes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				if (type.equals("guide")) {
					startActivity(intent);
					downloadDialog.dismiss();
					finish();
				}else{
					startActivity(intent);
					downloadDialog.dismiss();
				}
			}
		});

		no.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				downloadDialog.dismiss();

			}
		});

		builder.setView(view);
		downloadDialog = builder.create();
		downloadDialog.show();

	}

	/**
	 * Only passes the state to the superclass; the POSITION value saved in onSaveInstanceState is
	 * not read back here.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Last position passed to showFragment. It is written out in onSaveInstanceState, but the
	 * group key is not saved with it.
	 */
	private int position;

	public void showFragment(int position, String key) {
		// Builds one transaction per call. Every tracked page is hidden and its field cleared
		// first. Then the group key picks the group and the position picks the page, a new
		// fragment replaces whatever set_fl holds, url is set to the page's save target, and the
		// transaction is committed. An unknown key or position commits only the hiding.
		ft = fragmentManager.beginTransaction();
		// Page changes are not pushed on the back stack, so BACK on the group list leaves the screen.
		hideFragment(ft);
		Intent intent;
		this.position = position;
        switch (key) {
            case "0":
                switch (position) {
                    case FRAGMENT_NETWORKSET:
                        if (netWorkSetFragment == null) {
                            netWorkSetFragment = new NetWorkSetFragment();
                            ft.replace(R.id.set_fl, netWorkSetFragment);

                        } else {
                            ft.show(netWorkSetFragment);
                        }
                        break;
                    case FRAGMENT_NETWORKSET_IPv6:
                        if (mNetWorkIPv6Fragment == null) {
                            mNetWorkIPv6Fragment = new NetWorkIPv6Fragment();
                            ft.replace(R.id.set_fl, mNetWorkIPv6Fragment);
                        } else {
                            ft.show(mNetWorkIPv6Fragment);

                        }
                        url = XtHttpUtil.SET_NETWORK_IPV6;
                        break;
                    case FRAGMENT_FIREWALL:
                        if (setFireWallFragment == null) {
                            setFireWallFragment = new SetFireWallFragment();
                            ft.replace(R.id.set_fl, setFireWallFragment);
                        } else {
                            ft.show(setFireWallFragment);
                        }
                        url = XtHttpUtil.SET_FIREWALL;
                        break;
                    case FRAGMENT_QOS:
                        if (setQosFragment == null) {
                            setQosFragment = new SetQosFragment();
                            ft.replace(R.id.set_fl, setQosFragment);
                        } else {
                            ft.show(setQosFragment);
                        }
                        // Clears the WiFi and Guide placeholder, so the next time either row gets
                        // focus it starts again from a new empty page with no prompt.
                        if (mEmptyFragment != null) {
                            mEmptyFragment = null;
                        }
                        url = XtHttpUtil.SET_QOS;
                        break;
                    case FRAGMENT_SNMP:
                        if (mSnmpFragment == null) {
                            mSnmpFragment = new SnmpFragment();
                            ft.replace(R.id.set_fl, mSnmpFragment);
                        } else {
                            ft.show(mSnmpFragment);
                        }
                        url = XtHttpUtil.SET_SNMP;
                        break;
                    // The dialog opens on the second request for this row while the placeholder is
                    // still kept. For example, focus creates the empty page and a click then
                    // prompts. The dialog is shown before the transaction below is committed.
                    case FRAGMENT_WIFI:
                        // 空页面已存在时才弹出进入WiFi设置的提示框
                        if (mEmptyFragment == null) {
                            mEmptyFragment = new EmptyFragment();
                            ft.replace(R.id.set_fl, mEmptyFragment);
                        } else {
                            ft.show(mEmptyFragment);
                            intent = new Intent(
                                    android.provider.Settings.ACTION_WIFI_SETTINGS);
                            AlertDialogTip(MyApp.getString("Whether or not to enter the WiFi settings"),
                                    intent, "wifi");
                        }
                        break;
                }
                break;
            case "1":
                switch (position) {
                    case FRAGMENT_SWITCHLANGUAGE:
                        if (switchLanguageFragment == null) {
                            switchLanguageFragment = new SwitchLanguageFragment();
                            ft.replace(R.id.set_fl, switchLanguageFragment);
                        } else {
                            ft.show(switchLanguageFragment);
                        }
                        url = "switchlanguage";
                        break;
                    case FRAGMENT_DATETIME:
                        if (dateTimeFragment == null) {
                            dateTimeFragment = new DateTimeFragment();
                            ft.replace(R.id.set_fl, dateTimeFragment);
                        } else {
                            ft.show(dateTimeFragment);
                        }
                        if (mEmptyFragment != null) {
                            mEmptyFragment = null;
                        }
                        url = "datetime";
                        break;
                    // Same two-step pattern as WiFi. Focus creates the empty page, and a later
                    // click shows the prompt to start GuideLanguageActivity, which also finishes
                    // this activity on Yes.
                    case FRAGMENT_GUIDE:
                        // 空页面已存在时才弹出进入向导的提示框
                        if (mEmptyFragment == null) {
                            mEmptyFragment = new EmptyFragment();
                            ft.replace(R.id.set_fl, mEmptyFragment);
                        } else {
                            ft.show(mEmptyFragment);
                            intent = new Intent(this, GuideLanguageActivity.class);
                            AlertDialogTip(MyApp.getString("Whether or not to enter the wizard"), intent, "guide");
                        }
                        break;
                    case FRAGMENT_RECOVERY:
                        if (recoveryFragment == null) {
                            recoveryFragment = new RecoveryFragment();
                            ft.replace(R.id.set_fl, recoveryFragment);
                        } else {
                            ft.show(recoveryFragment);
                        }

                        if (mEmptyFragment != null) {
                            mEmptyFragment = null;
                        }
                        url = "recovery";
                        break;
                }
                break;
            case "2":
                switch (position) {
                    case FRAGMENT_H323ACCOUNT:
                        if (h323AccountFragment == null) {
                            h323AccountFragment = new H323AccountFragment();
                            ft.replace(R.id.set_fl, h323AccountFragment);
                        } else {
                            ft.show(h323AccountFragment);
                        }
                        url = "h323account";
                        break;
                    case FRAGMENT_SIPACCOUNT:
                        if (sipAccountFragment == null) {
                            sipAccountFragment = new SipAccountFragment();
                            ft.replace(R.id.set_fl, sipAccountFragment);
                        } else {
                            ft.show(sipAccountFragment);

                        }
                        url = "sipaccount";
                        break;
                    case FRAGMENT_USER:
                        if (adminUserFragment == null) {
                            adminUserFragment = new AdminUserFragment();
                            ft.replace(R.id.set_fl, adminUserFragment);

                        } else {
                            ft.show(adminUserFragment);
                        }
                        // An empty url suppresses the exit prompt, so leaving this page never asks
                        // to save.
                        url = "";

                        break;

                    case FRAGMENT_SHOWNAME:

                        if (showNameFragment == null) {
                            showNameFragment = new ShowNameFragment();
                            ft.replace(R.id.set_fl, showNameFragment);
                        } else {
                            ft.show(showNameFragment);

                        }
                        // Not one of the names setSaveAlert matches, so a save after this page
                        // goes to this endpoint through AlterQuest.
                        url = XtHttpUtil.SET_SHOWNAME;
                        break;
                }
                break;
            case "3":
                switch (position) {
                    case FRAGMENT_CALLCHOOSE:
                        if (callChooseFragment == null) {
                            callChooseFragment = new CallChooseFragment();
                            ft.replace(R.id.set_fl, callChooseFragment);
                        } else {
                            ft.show(callChooseFragment);
                        }
                        url = XtHttpUtil.SET_CALLCHOOSE;
                        break;
                    case FRAGMENT_MCU:
                        if (mcuFragment == null) {
                            mcuFragment = new MCUFragment();

                            ft.replace(R.id.set_fl, mcuFragment);
                        } else {
                            ft.show(mcuFragment);
                        }
                        url = XtHttpUtil.SET_MCU;
                        break;
                }
                break;
            case "4":
                switch (position) {
                    case FRAGMENT_AUDIOINPUT:
                        if (audioInputFragment == null) {
                            audioInputFragment = new AudioInputFragment();
                            ft.replace(R.id.set_fl, audioInputFragment);
                        } else {
                            ft.show(audioInputFragment);
                        }
                        url = XtHttpUtil.SET_AUDIIN;
                        break;

                    case FRAGMENT_AUDIOOUT:
                        if (audioOutFragment == null) {
                            audioOutFragment = new AudioOutFragment();
                            ft.replace(R.id.set_fl, audioOutFragment);
                        } else {
                            ft.show(audioOutFragment);
                        }
                        url = XtHttpUtil.SET_AUDIOUT;
                        break;

                    case FRAGMENT_AUDIOPOS:
                        if (audioPosFragment == null) {
                            audioPosFragment = new AudioPosFragment();
                            ft.replace(R.id.set_fl, audioPosFragment);
                        } else {
                            ft.show(audioPosFragment);
                        }
                        url = XtHttpUtil.SET_AUDIO_POS;
                        break;

                    case FRAGMENT_ECHOCLEAR:
                        if (echoClearFragment == null) {
                            echoClearFragment = new EchoClearFragment();
                            ft.replace(R.id.set_fl, echoClearFragment);
                        } else {
                            ft.show(echoClearFragment);
                        }
                        url = XtHttpUtil.SET_ACE;
                        break;
                    case FRAGMENT_AUDIOUSB:
                        if (audioUSBFragment == null) {
                            audioUSBFragment = new AudioUSBFragment();
                            ft.replace(R.id.set_fl, audioUSBFragment);
                        } else {
                            ft.show(audioUSBFragment);
                        }
                        url = XtHttpUtil.SET_USBABL;
                        break;

                    case FRAGMENT_AUDIOABILITY:
                        if (audioAbilityFragment == null) {
                            audioAbilityFragment = new AudioAbilityFragment();
                            ft.replace(R.id.set_fl, audioAbilityFragment);
                        } else {
                            ft.show(audioAbilityFragment);
                        }
                        // Matched by name in setSaveAlert, which saves with the fixed audio codec
                        // endpoint through CodesSaveQuest.
                        url = "audioabi";
                        break;
                    case FRAGMENT_NUMMIC:
                        if (numMicFragment==null){
                            numMicFragment = new NumMicFragment();
                            ft.replace(R.id.set_fl,numMicFragment);
                        }else{
                            ft.show(numMicFragment);
                        }
                        url = XtHttpUtil.SET_NUM_MIC;
                        break;
                }
                break;
            case "5":
                switch (position) {
                    case FRAGMENT_VEDIOINPUT:
                        if (videoInputFragment == null) {
                            videoInputFragment = new VideoInputFragment();
                            ft.replace(R.id.set_fl, videoInputFragment);
                        } else {
                            ft.show(videoInputFragment);
                        }
                        url = XtHttpUtil.SET_INPUTFORMAT;
                        break;
                    case FRAGMENT_VEDIOOUT:
                        if (videoOutFragment == null) {
                            videoOutFragment = new VideoOutFragment();
                            ft.replace(R.id.set_fl, videoOutFragment);
                        } else {
                            ft.show(videoOutFragment);
                        }
                        url = XtHttpUtil.SET_OUTPUTFORMAT;
                        break;
                    case FRAGMENT_HDMI1LL:
                        if (hdmi1LLFragment == null) {
                            hdmi1LLFragment = new HDMI1LLFragment();
                            ft.replace(R.id.set_fl, hdmi1LLFragment);
                        } else {
                            ft.show(hdmi1LLFragment);
                        }
                        url = XtHttpUtil.SET_HDMI1LAY;
                        break;
                    case FRAGMENT_HDMI2LL:
                        if (hdmi2LLFragment == null) {
                            hdmi2LLFragment = new HDMI2LLFragment();
                            ft.replace(R.id.set_fl, hdmi2LLFragment);
                        } else {
                            ft.show(hdmi2LLFragment);
                        }
                        url = XtHttpUtil.SET_HDMI2LAY;
                        break;
                    case FRAGMENT_VEDIOABILITY:
                        if (videoAbilityFragment == null) {
                            videoAbilityFragment = new VideoAbilityFragment();
                            ft.replace(R.id.set_fl, videoAbilityFragment);
                        } else {
                            ft.show(videoAbilityFragment);
                        }
                        // Matched by name in setSaveAlert, which saves with the fixed video codec
                        // endpoint through CodesSaveQuest.
                        url = "videoabi";
                        break;
                }
                break;
            case "6":
                switch (position) {
                    case FRAGMENT_SETTLS:
                        if (setTLSFragment == null) {
                            setTLSFragment = new SetTLSFragment();
                            ft.replace(R.id.set_fl, setTLSFragment);
                        } else {
                            ft.show(setTLSFragment);
                        }
                        url = "";
                        break;
                    case FRAGMENT_SYSTEMSOFT:
                        if (systemSoftFragment == null) {
                            systemSoftFragment = new SystemSoftFragment();
                            ft.replace(R.id.set_fl, systemSoftFragment);
                        } else {
                            ft.show(systemSoftFragment);
                        }
                        // Under the full security list, "syssoft" makes the exit checks skip the
                        // prompt. The shorter list (key "16") sets the endpoint constant instead.
                        url = "syssoft";
                        break;
                    case FRAGMENT_H323SOFT:
                        if (h323SoftFragment == null) {
                            h323SoftFragment = new H323SoftFragment();
                            ft.replace(R.id.set_fl, h323SoftFragment);
                        } else {
                            ft.show(h323SoftFragment);
                        }
                        url = "h323soft";
                        break;
                    case FRAGMENT_SIPSOFT:
                        if (sipSoftFragment == null) {
                            sipSoftFragment = new SipSoftFragment();
                            ft.replace(R.id.set_fl, sipSoftFragment);
                        } else {
                            ft.show(sipSoftFragment);
                        }
                        url = "sipsoft";
                        break;
                }
                break;
            case "7":
                switch (position) {
                    case FRAGMENT_H323:
                        if (h323Fragment == null) {
                            h323Fragment = new H323Fragment();
                            ft.replace(R.id.set_fl, h323Fragment);
                        } else {
                            ft.show(h323Fragment);
                        }
                        url = XtHttpUtil.SET_H323_PREF;
                        break;
                    case FRAGMENT_SIP:
                        if (sipFragment == null) {
                            sipFragment = new SipFragment();
                            ft.replace(R.id.set_fl, sipFragment);
                        } else {
                            ft.show(sipFragment);
                        }
                        url = XtHttpUtil.SET_SIP_PREF;
                        break;
                }
                break;
            case "8":
                switch (position) {
                    case FRAGMENT_RECORDEDFAR:
                        // The remote-record page is replaced by a placeholder with a message while
                        // either recording preference is true. In that case url keeps its previous
                        // value.
                        Boolean aBoolean = PreferenceUtil.getBoolean(
                                "REMOTE_RECORD", false);
                        Boolean rtmpBoolean = PreferenceUtil.getBoolean(
                                "RTMP_RECORD", false);
                        if (!aBoolean && !rtmpBoolean) {

                            if (recordedFarFragment == null) {

                                recordedFarFragment = new RecordedFarFragment();
                                ft.replace(R.id.set_fl, recordedFarFragment);
                            } else {
                                ft.show(recordedFarFragment);
                            }
                            url = XtHttpUtil.SET_RECORDED_FAR;
                        } else {
                            if (emptyFragment == null) {
                                emptyFragment = new EmptyFragment();
                                emptyFragment
                                        .setTextView(MyApp.getString("It can not be configured after starting RTMP"));
                                ft.replace(R.id.set_fl, emptyFragment);
                            } else {
                                ft.show(emptyFragment);
                                emptyFragment
                                        .setTextView(MyApp.getString("It can not be configured after starting RTMP"));
                            }
                        }
                        break;
                    case FRAGMENT_RECORDEDLOCAL:
                        // Same rule for local recording: while USB_RECORD is true, a placeholder
                        // with a message is shown instead of the page, and url is left unchanged.
                        Boolean recordBoolean = PreferenceUtil.getBoolean(
                                "USB_RECORD", false);
                        if (recordBoolean) {
                            if (emptyFragment == null) {
                                emptyFragment = new EmptyFragment();
                                emptyFragment
                                        .setTextView(MyApp.getString("It can not be configured after starting USB recording"));
                                ft.replace(R.id.set_fl, emptyFragment);
                            } else {
                                ft.show(emptyFragment);
                                emptyFragment
                                        .setTextView(MyApp.getString("It can not be configured after starting USB recording"));
                            }
                        } else {
                            if (recordedLocalFragment == null) {
                                recordedLocalFragment = new RecordedLocalFragment();
                                ft.replace(R.id.set_fl, recordedLocalFragment);
                            } else {
                                ft.show(recordedLocalFragment);
                            }
                            url = XtHttpUtil.SET_RECORDED_LOCAL;
                        }
                        break;
                }
                break;
            case "9":
                switch (position) {
                    case FRAGMENT_SUBTITLE:
                        if (subTitleFragment == null) {
                            subTitleFragment = new SubTitleFragment();
                            ft.replace(R.id.set_fl, subTitleFragment);
                        } else {
                            ft.show(subTitleFragment);
                        }
                        url = XtHttpUtil.SET_ZIMU;
                        break;
                    case FRAGMENT_SENDMSG:
                        if (sendMsgFragment == null) {
                            sendMsgFragment = new SendMsgFragment();
                            ft.replace(R.id.set_fl, sendMsgFragment);
                        } else {
                            ft.show(sendMsgFragment);
                        }
                        url = "";
                        break;
                    case FRAGMENT_SENDBANNER:
                        if (sendBannerFragment == null) {
                            sendBannerFragment = new SendBannerFragment();
                            ft.replace(R.id.set_fl, sendBannerFragment);
                        } else {
                            ft.show(sendBannerFragment);
                        }
                        url = "";
                        break;
                }
                break;
            case "10":
                switch (position) {
                    case FRAGMENT_UPGRADE:
                            if (upGradeFragment == null) {
                                upGradeFragment = new UpGradeFragment();
                                ft.replace(R.id.set_fl, upGradeFragment);
                            } else {
                                ft.show(upGradeFragment);
                            }
                        url = XtHttpUtil.SET_UPGRADE;
                        break;

                    case FRAGMENT_POWER:
                        if (powerFragment == null) {
                            powerFragment = new PowerFragment();
                            ft.replace(R.id.set_fl, powerFragment);
                        } else {
                            ft.show(powerFragment);
                        }
                        url = XtHttpUtil.SET_POWER;
                        break;
                    case FRAGMENT_LOG:
                        if (logFragment == null) {
                            logFragment = new LogFragment();
                            ft.replace(R.id.set_fl, logFragment);
                        } else {
                            ft.show(logFragment);
                        }
                        url = XtHttpUtil.SET_LOG;
                        break;
                }
                break;
            case "11":
                switch (position) {
                    case FRAGMENT_CALLCHOOSE1:
                        if (callChooseFragment == null) {
                            callChooseFragment = new CallChooseFragment();
                            ft.replace(R.id.set_fl, callChooseFragment);
                        } else {
                            ft.show(callChooseFragment);
                        }
                        url = XtHttpUtil.SET_CALLCHOOSE;
                        break;
                }
                break;
            case "12":
                switch (position) {
                    case FRAGMENT_SIPACCOUNT1:
                        if (sipAccountFragment == null) {
                            sipAccountFragment = new SipAccountFragment();
                            ft.replace(R.id.set_fl, sipAccountFragment);
                        } else {
                            ft.show(sipAccountFragment);
                        }
                        url = "sipaccount";
                        break;
                    case FRAGMENT_SHOWNAME1:
                        if (showNameFragment == null) {
                            showNameFragment = new ShowNameFragment();
                            ft.replace(R.id.set_fl, showNameFragment);
                        } else {
                            ft.show(showNameFragment);

                        }
                        url = XtHttpUtil.SET_SHOWNAME;
                        break;

                    case FRAGMENT_USER1:
                        if (adminUserFragment == null) {
                            adminUserFragment = new AdminUserFragment();
                            ft.replace(R.id.set_fl, adminUserFragment);

                        } else {
                            ft.show(adminUserFragment);
                        }
                        url = "";
                        break;
                }
                break;
            case "16":
                switch (position) {
                    case FRAGMENT_SETTLS1:
                        if (setTLSFragment == null) {
                            setTLSFragment = new SetTLSFragment();
                            ft.replace(R.id.set_fl, setTLSFragment);
                        } else {
                            ft.show(setTLSFragment);
                        }
                        url = "";
                        break;
                    case FRAGMENT_SYSTEMSOFT1:
                        if (systemSoftFragment == null) {
                            systemSoftFragment = new SystemSoftFragment();
                            ft.replace(R.id.set_fl, systemSoftFragment);
                        } else {
                            ft.show(systemSoftFragment);
                        }
                        // Unlike key "6", this sets an endpoint, so the exit prompt is allowed and
                        // a confirmed save reaches AlterQuest with this value.
                        url = XtHttpUtil.SET_SYSSOFT;
                        break;
                    case FRAGMENT_SIPSOFT1:
                        if (sipSoftFragment == null) {
                            sipSoftFragment = new SipSoftFragment();
                            ft.replace(R.id.set_fl, sipSoftFragment);
                        } else {
                            ft.show(sipSoftFragment);
                        }
                        url = "sipsoft";
                        break;
                }
                break;
            case "17":
                switch (position) {
                    case FRAGMENT_SIP0:
                        if (sipFragment == null) {
                            sipFragment = new SipFragment();
                            ft.replace(R.id.set_fl, sipFragment);
                        } else {
                            ft.show(sipFragment);
                        }
                        url = XtHttpUtil.SET_SIP_PREF;
                        break;
                }
                break;
            case "19":
                switch (position) {
                    case FRAGMENT_SUBTITLE0:
                        if (subTitleFragment == null) {
                            subTitleFragment = new SubTitleFragment();
                            ft.replace(R.id.set_fl, subTitleFragment);
                        } else {
                            ft.show(subTitleFragment);
                        }
                        url = XtHttpUtil.SET_ZIMU;
                        break;
                }
                break;
            // Group used when isUse263 is set. "Call Options" at 0 shares the call-choice page
            // with keys "3" and "11", and "Open H323" at 1 sets the license endpoint.
            case "13":
                switch (position) {
                    case FRAGMENT_CALLCHOOSE:
                        if (callChooseFragment == null) {
                            callChooseFragment = new CallChooseFragment();
                            ft.replace(R.id.set_fl, callChooseFragment);
                        } else {
                            ft.show(callChooseFragment);
                        }
                        url = XtHttpUtil.SET_CALLCHOOSE;
                        break;
                    case FRAGMENT_OPENH3231:
                        if (mOpenH323Fragment == null) {
                            mOpenH323Fragment = new OpenH323Fragment();
                            ft.replace(R.id.set_fl, mOpenH323Fragment);
                        } else {
                            ft.show(mOpenH323Fragment);
                        }
                        url = XtHttpUtil.SET_H323_LICENSE;
                        break;
                }
                break;
            default:
                break;

        }


		// Applies the hiding and the new page in one step, so the frame never shows two pages at
		// once.
		ft.commit();

	}

	/**
	 * Hides each tracked page that is set in the given transaction and drops the reference, so the
	 * next showFragment builds a new instance. mEmptyFragment is left alone on purpose here,
	 * because keeping it is what lets the WiFi and Guide cases detect a second request.
	 */
	public void hideFragment(FragmentTransaction ft) {
		if (netWorkSetFragment != null) {
			ft.hide(netWorkSetFragment);

			netWorkSetFragment = null;
		}
		if (mNetWorkIPv6Fragment != null) {
			ft.hide(mNetWorkIPv6Fragment);

			mNetWorkIPv6Fragment = null;
		}
		if (setFireWallFragment != null) {
			ft.hide(setFireWallFragment);
			setFireWallFragment = null;
		}
		if (mSnmpFragment != null) {
			ft.hide(mSnmpFragment);
			mSnmpFragment = null;
		}
		if (setQosFragment != null) {
			ft.hide(setQosFragment);
			setQosFragment = null;
		}

		if (setVPNFragment != null) {
			ft.hide(setVPNFragment);
			setVPNFragment = null;
		}

		if (showNameFragment != null) {
			ft.hide(showNameFragment);
			showNameFragment = null;
		}
		if (h323AccountFragment != null) {
			ft.hide(h323AccountFragment);
			h323AccountFragment = null;
		}
		if (sipAccountFragment != null) {
			ft.hide(sipAccountFragment);
			sipAccountFragment = null;
		}
		if (adminUserFragment != null) {
			ft.hide(adminUserFragment);
			adminUserFragment = null;
		}
		if (callChooseFragment != null) {
			ft.hide(callChooseFragment);
			callChooseFragment = null;
		}
		if (mcuFragment != null) {
			ft.hide(mcuFragment);
			mcuFragment = null;
		}

		if (audioInputFragment != null) {
			ft.hide(audioInputFragment);
			audioInputFragment = null;
		}
		if (audioOutFragment != null) {
			ft.hide(audioOutFragment);
			audioOutFragment = null;
		}
		if (echoClearFragment != null) {
			ft.hide(echoClearFragment);
			echoClearFragment = null;
		}
		if (audioUSBFragment != null) {
			ft.hide(audioUSBFragment);
			audioUSBFragment = null;
		}
		if (audioAbilityFragment != null) {
			ft.hide(audioAbilityFragment);
			audioAbilityFragment = null;
		}
		if(numMicFragment != null){
			ft.hide(numMicFragment);
			numMicFragment = null;
		}
		if (audioPosFragment != null) {
			ft.hide(audioPosFragment);
			audioPosFragment = null;
		}
		if (videoInputFragment != null) {
			ft.hide(videoInputFragment);
			videoInputFragment = null;
		}
		if (videoOutFragment != null) {
			ft.hide(videoOutFragment);
			videoOutFragment = null;
		}
		if (hdmi1LLFragment != null) {
			ft.hide(hdmi1LLFragment);
			hdmi1LLFragment = null;
		}
		if (hdmi2LLFragment != null) {
			ft.hide(hdmi2LLFragment);
			hdmi2LLFragment = null;
		}
		if (videoAbilityFragment != null) {
			ft.hide(videoAbilityFragment);
			videoAbilityFragment = null;
		}
		if (setTLSFragment != null) {
			ft.hide(setTLSFragment);
			setTLSFragment = null;
		}
		if (systemSoftFragment != null) {
			ft.hide(systemSoftFragment);
			systemSoftFragment = null;
		}
		if (h323SoftFragment != null) {
			ft.hide(h323SoftFragment);
			h323SoftFragment = null;
		}
		if (sipSoftFragment != null) {
			ft.hide(sipSoftFragment);
			sipSoftFragment = null;
		}
		if (h323Fragment != null) {
			ft.hide(h323Fragment);
			h323Fragment = null;
		}
        if (mOpenH323Fragment != null) {
            ft.hide(mOpenH323Fragment);
            mOpenH323Fragment = null;
        }
		if (sipFragment != null) {
			ft.hide(sipFragment);
			sipFragment = null;
		}
		if (subTitleFragment != null) {
			ft.hide(subTitleFragment);
			subTitleFragment = null;
		}

		if (sendMsgFragment != null) {
			ft.hide(sendMsgFragment);
			sendMsgFragment = null;
		}
		if (sendBannerFragment != null) {
			ft.hide(sendBannerFragment);
			sendBannerFragment = null;
		}

		if (recordedLocalFragment != null) {
			ft.hide(recordedLocalFragment);
			recordedLocalFragment = null;
		}
		if (emptyFragment != null) {
			ft.hide(emptyFragment);
			emptyFragment = null;
		}
		if (recordedFarFragment != null) {
			ft.hide(recordedFarFragment);
			recordedFarFragment = null;
		}

		if (upGradeFragment != null) {
			ft.hide(upGradeFragment);
			upGradeFragment = null;
		}
		if (switchLanguageFragment != null) {
			ft.hide(switchLanguageFragment);
			switchLanguageFragment = null;
		}
		if (dateTimeFragment != null) {
			ft.hide(dateTimeFragment);
			dateTimeFragment = null;
		}
		if (recoveryFragment != null) {
			ft.hide(recoveryFragment);
			recoveryFragment = null;
		}
		if (powerFragment != null) {
			ft.hide(powerFragment);
			powerFragment = null;
		}
		if (logFragment != null) {
			ft.hide(logFragment);
			logFragment = null;
		}

	}

	/**
	 * POSITION is written to outState after the parent state.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The value is the position from the last showFragment call, 0 if none has run.
		super.onSaveInstanceState(outState);
		outState.putInt(POSITION, position);

	}

	/**
	 * Builds the labels. mFList must stay in the order the first-level switch expects, and each
	 * second-level list must line up with its position array and with the page constants. For
	 * example, mStrOther index 2 is "Logging", which matches FRAGMENT_LOG under key "10".
	 */
	protected void initData() {

		mFList = new String[] { MyApp.getString("Network"), MyApp.getString("Account"), MyApp.getString("call"),
				MyApp.getString("Audio"), MyApp.getString("Video Menu"), MyApp.getString("Security"),
				MyApp.getString("Protocol"), MyApp.getString("Record"), MyApp.getString("Subtitles"), MyApp.getString("System"), MyApp.getString("Other") };
		mStrNet = new ArrayList<>();
		mStrNet.add(MyApp.getString("IP"));
		mStrNet.add("IPv6");
		mStrNet.add(MyApp.getString("Firewall"));
		mStrNet.add(MyApp.getString("QoS"));
		mStrNet.add(MyApp.getString("SNMP"));
		mStrAcc = new ArrayList<>();
		mStrAcc.add(MyApp.getString("H323 Account"));
		mStrAcc.add(MyApp.getString("SIP Account"));
		mStrAcc.add(MyApp.getString("Display Name"));
		mAccount = new ArrayList<>();
		mAccount.add(MyApp.getString("SIP Account"));
		mAccount.add(MyApp.getString("Display Name"));
		mStrCall = new ArrayList<>();
		mStrCall.add(MyApp.getString("Call Options"));
		mStrCall.add(MyApp.getString("EMCU"));
		mCallList = new ArrayList<>();
		mCallList.add(MyApp.getString("Call Options"));
		mCallList.add(MyApp.getString("Open H323"));
		mStrCalls = new ArrayList<>();
		mStrCalls.add(MyApp.getString("Call Options"));
		mStrAudio = new ArrayList<>();
		mStrAudio.add(MyApp.getString("Audio Input"));
		mStrAudio.add(MyApp.getString("Audio Output"));
		mStrAudio.add(MyApp.getString("Stereo"));
		mStrAudio.add(MyApp.getString("Echo Cancel"));
		mStrAudio.add(MyApp.getString("USB Audio"));
		mStrAudio.add(MyApp.getString("Audio Codecs"));
		mStrVideo = new ArrayList<>();
		mStrVideo.add(MyApp.getString("Video Input"));
		mStrVideo.add(MyApp.getString("Video Output"));
		mStrVideo.add(MyApp.getString("Video Codecs"));
		mStrVideo.add(MyApp.getString("HDMI-1 Layout"));
		mStrVideo.add(MyApp.getString("HDMI-2 Layout"));
		mStrSoft = new ArrayList<>();
		mStrSoft.add(MyApp.getString("TLS Certificate"));
		mStrSoft.add(MyApp.getString("System Security"));
		mStrSoft.add(MyApp.getString("H323 Cryptos"));
		mStrSoft.add(MyApp.getString("SIP Cryptos"));
		mListSoft = new ArrayList<>();
		mListSoft.add(MyApp.getString("TLS Certificate"));
		mListSoft.add(MyApp.getString("System Security"));
		mListSoft.add(MyApp.getString("SIP Cryptos"));
		mStrPro = new ArrayList<>();
		mStrPro.add(MyApp.getString("H323"));
		mStrPro.add(MyApp.getString("SIP"));
		mListPro = new ArrayList<>();
		mListPro.add(MyApp.getString("SIP"));
		mStrRecord = new ArrayList<>();
		mStrRecord.add(MyApp.getString("Remote Record"));
		mStrRecord.add(MyApp.getString("USB Record"));
		mStrSubtitle = new ArrayList<>();
		mStrSubtitle.add(MyApp.getString("Endpoint Name"));
		mStrSubtitle.add(MyApp.getString("Message"));
		mStrSubtitle.add(MyApp.getString("Banner"));
		mListSubtitle = new ArrayList<>();
		mListSubtitle.add(MyApp.getString("Endpoint Name"));
		mStrAdv = new ArrayList<>();
		mStrAdv.add(MyApp.getString("Language"));
		mStrAdv.add(MyApp.getString("Date"));
		mStrAdv.add(MyApp.getString("Guide"));
		mStrAdv.add(MyApp.getString("Reset"));
		mStrOther = new ArrayList<>();
		mStrOther.add(MyApp.getString("Upgrade"));
		mStrOther.add(MyApp.getString("Power"));
		mStrOther.add(MyApp.getString("Logging"));

	}

	/**
	 * Listens for the event broadcast registered in onResume. It reads a JSON string from the
	 * "jsonObject" extra and re-runs the call-list query only for a cleared_call event from the
	 * "CallCore" service. JSON parse errors are printed and otherwise ignored.
	 */
	private class EventReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			// The extra holds a JSON object as text, with the event name under "e" and its source
			// under "service".
			String string = bundle.getString("jsonObject");
			try {
				JSONObject jsonObject = new JSONObject(string);
				String event = jsonObject.getString("e");
				String service = jsonObject.getString("service");
				if (event.equals("cleared_call")){
					if (service.equals("CallCore")){
						getQuertCallList();
					}
				}


			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
