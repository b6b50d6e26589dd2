/*
 * Shows a contacts screen with two paged lists: local contacts and their groups, fetched as JSON
 * from the device's HTTP API through Volley, and an optional network directory. The network
 * directory is loaded in two steps: a JSON request returns a username and password, then an XML
 * provisioning query is posted with them. Every edit to the group or name field sends a new query,
 * and each reply rebuilds a list, shown in pages of eight using one `page` counter that both lists
 * share. Two broadcast receivers refresh the lists: one after group changes, and one after contact
 * add, update, remove or clear events, which pass through the handler. onDestroy saves the two
 * filter texts into UtilsList.mapStr, and initView restores them on the next visit.
 */
package cn.com.garvozo.c9gui.activity.module;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.adapter.GroupListAdapter;
import cn.com.garvozo.c9gui.adapter.LocalAdapter;
import cn.com.garvozo.c9gui.adapter.NetworkAdapter;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.bean.LocalAddressBean;
import cn.com.garvozo.c9gui.bean.NetworkAddressBean;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.GetDialogRequest;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.JsonStringRequest;
import cn.com.garvozo.c9gui.request.JsonXmlRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.Md5;
import cn.com.garvozo.c9gui.utils.MixUtils;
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
import org.json.XML;

public class MoreAddressActivity extends BaseActivity implements View.OnKeyListener {
	private static final String TAG = "MoreAddressActivity";
	/**
	 * Handles results from initParse: what 1 is add or update, what 2 is remove or clear. Both
	 * show the message text in a dialog and rerun the contact and group queries with the current
	 * filters. What 2 also moves focus to the name field, unless the clear button has focus.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				MixUtils.showDia(msg.obj.toString());
				getRequestInfo(mAddress_name_ed.getText().toString(), strGroup);
				getRequestGroup(mGroup_name_ed.getText().toString());
				break;
			case 2:
				MixUtils.showDia(msg.obj.toString());
				getRequestInfo(mAddress_name_ed.getText().toString(), strGroup);
				getRequestGroup(mGroup_name_ed.getText().toString());
				if (mAddress_name_ed != null) {
					// Leaving focus on the clear button keeps the user where they pressed it, so
					// the focus change is skipped and the method returns early.
					if (findViewById(R.id.set_group_del) != null) {
						if (findViewById(R.id.set_group_del).hasFocus()) {
							return;
						}
					}
					mAddress_name_ed.requestFocus();
				}
				break;

			default:
				break;
			}
		}
	};
	/**
	 * Registered in onCreate and unregistered in onDestroy with no flag check, so both calls must
	 * stay paired to those two lifecycle methods.
	 */
	private groupReceiver receiver;
	private RecyclerView mGroup_name_lv;
	/**
	 * Group filter for contact queries. The group field's watcher sets it, and so does a click in
	 * the group list. An empty value makes getRequestInfo pass null as the group.
	 */
	private String strGroup = "";
	private EditText mGroup_name_ed;
	private TextView tip;
	/**
	 * Group names from the last successful group query. It is null before the first reply and
	 * after a reply whose code isn't "0"; onKey treats null as "not loaded" and blocks no keys.
	 */
	private List<String> mList;
	private EditText mAddress_name_ed;
	/**
	 * Local contacts from the last contact reply. Each reply nulls it, then initData rebuilds it,
	 * leaving an empty list when the reply fails.
	 */
	private List<LocalAddressBean> mAllList;
	private RecyclerView mAddress_local_rv, mAddress_network_rv;
	private TextView local_nowPage_tv, local_allPage_tv,network_nowPage_tv,network_allPage_tv;
	private AlertDialog downloadDialog;
	/**
	 * True while mAdDownLoadReceiver is registered. It keeps receiveAdDownload from registering
	 * twice and lets onDestroy unregister only what was registered.
	 */
	private boolean mAdReceiverTag = false;

	private DownLoadReceiver mAdDownLoadReceiver;// 抓取广播
	private Button mAddress_network_btn;
	/**
	 * initParseXml appends every parsed network entry here, and the network pager slices this
	 * list.
	 */
	private List<NetworkAddressBean.VBean> mNetList = new ArrayList<>();
	/**
	 * isLocal and isNet record which tab was last chosen in click, so the focus listeners keep the
	 * chosen tab on its selected image.
	 */
	private boolean isLocal = true;
	private boolean isNet = false;
	/**
	 * Set from the enable-drpeng setting in the OEM reply. When true, the network tab button is
	 * hidden.
	 */
	public boolean isUsePBS;
	/**
	 * One-based page shared by the local and network lists. The show methods cap it at the last
	 * page of the list being shown, and the paging buttons move it.
	 */
	private int page = 1;
	/**
	 * Passes the text to the handler, so the dialog and the follow-up queries run from its message
	 * loop rather than inside the receiver call.
	 */
	private void sendMsg(int what, String str) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = str;
		handler.sendMessage(msg);
	}

	/**
	 * Expects a broadcast body like
	 * {"e":"contact","service":"ContactCore","v":{"contact":"remove"}}, which becomes sendMsg(2,
	 * MyApp.getString("Delete success") + "!"). Events for other services or other contact actions
	 * are ignored. Malformed JSON or a missing key only prints a stack trace.
	 */
	private void initParse(String result) {
		try {
			JSONObject object = new JSONObject(result);
			String e = object.getString("e");
			String service = object.getString("service");
			if (e.equals("contact") && service.equals("ContactCore")) {
				JSONObject v = object.getJSONObject("v");
				if (v.getString("contact").equals("add")) {
					sendMsg(1, MyApp.getString("Add success") + "!");
				} else if (v.getString("contact").equals("update")) {
					sendMsg(1, MyApp.getString("Save success") + "!");
				} else if (v.getString("contact").equals("remove")) {
					sendMsg(2, MyApp.getString("Delete success") + "!");
				} else if (v.getString("contact").equals("clear")) {
					sendMsg(2, MyApp.getString("Delete success") + "!");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void groupReceive() {
		receiver = new groupReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.garvozo.c9gui.activity.module.group");
		registerReceiver(receiver, filter);
	}

	/**
	 * Back sends the "direct" camera control and then falls through to default handling. The
	 * ASSIST key is consumed, so nothing else acts on it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			MixUtils.cameraControl("direct");
			break;// 返回直连
		case KeyEvent.KEYCODE_ASSIST:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_address);
		
		// Resets the bandwidth limit before the OEM query runs. If the reply has no
		// limit-call-bandwidth entry, the stored value stays Constant.NULL instead of a value left
		// from earlier.
		PreferenceUtil.commitString(Constant.LIMIT_CALL_BANDWIDTH, Constant.NULL);

		// The reply's callback calls findViewById, which works because Volley delivers it on the
		// main thread after onCreate has finished and the layout is set.
		getOEMQuery();

		// Views must be bound before the listeners, receivers and queries below, since all of them
		// read the fields set here.
		initView();
		groupReceive();
		receiveAdDownload();
		initChangeListener();
		getRequestGroup(mGroup_name_ed.getText().toString());
		// Uses the group field's text rather than strGroup. The restored text was set in initView
		// before the watcher existed, so strGroup is still empty here.
		getRequestInfo(mAddress_name_ed.getText().toString(), mGroup_name_ed.getText().toString());
		getZJY_Request();

	}

	/**
	 * 前端获取  PBS设备 账户与密码
	 */
	private void getZJY_Request() {
		// Asks the device for the PBS account. Only a "0" code with a non-empty username and
		// password leads to the network query; anything else leaves the network list empty.
		String url = XtHttpUtil.GETS_ZJY_SIP;
		JsonXmlRequest request = new JsonXmlRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				String code = XTHttpJSON.getJSONString(response.toString());
				if (code.equals("0")) {
					try {
						JSONObject v = response.getJSONObject("v");
						String username = v.getString("username");
						String password = v.getString("password");
						if (!username.equals("") && !password.equals("")) {
							getNetworkInfo(username, password);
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
		MyApp.get().getRequest().add(request);

	}
	/**
	 * pbs查询
	 * @param username
	 * @param password
	 * */
	private void getNetworkInfo(String username, String password) {
		// Posts an XML list request to a local provisioning endpoint. The password is sent as the
		// Md5.caseByMd5 result, marked type MD5, and only the first page of up to 20 entries
		// (offset 0) is requested.
		String URL = "http://127.0.0.1:88/api/provisioning";
		String md5 = Md5.caseByMd5(password);
		String xmlString = "<provisioning action=\"list\"><protocolVersion>1.0</protocolVersion><authentication><user>"
				+ username + "</user><password type=\"MD5\">" + md5 + "</password></authentication><page offset=\"0\" size=\"20\"/><filter></filter></provisioning>";
		JsonStringRequest request = new JsonStringRequest(Request.Method.POST, URL, xmlString, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.d(TAG, response);
				//解析xml
				initParseXml(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(TAG, error.toString() + "...");

			}
		});
		MyApp.get().getRequest().add(request);
	}
	/**
	 * xml转json，以便解析
	 * */
	private void initParseXml(String response) {
		// result为error时隐藏网络通讯录
		try {

			// XML.toJSONObject turns nested elements into nested objects, so the root <response>
			// element becomes the "response" key read below.
			JSONObject jsonObj = XML.toJSONObject(response);
			Log.d(TAG, jsonObj.toString() );

			JSONObject response1 = jsonObj.getJSONObject("response");
			String result = response1.getString("result");
			// An "error" result hides the whole network panel and adds nothing to mNetList.
			if (result.equals("error")){
				findViewById(R.id.address_network_ll).setVisibility(View.GONE);
				return;
			}
			JSONObject response2 = response1.getJSONObject("list");
			// The XML conversion gives an array only when several entry elements are present. A
			// single entry becomes an object and is placed in a one-element array. With no list at
			// all a lookup throws, the catch below runs, and nothing is shown.
			JSONArray entry = response2.optJSONArray("entry");
			if (entry == null) {
				entry = new JSONArray();
				entry.put(response2.getJSONObject("entry"));
			}
			// Every entry must have all six fields. A missing field throws, the catch skips the
			// rest, and showNetList is never called, although entries already appended stay in
			// mNetList.
			for (int i = 0; i < entry.length(); i++) {
				JSONObject entryJson = entry.getJSONObject(i);
				NetworkAddressBean.VBean v = new NetworkAddressBean.VBean();
				String displayname = entryJson.getString("displayname");
				String extension = entryJson.getString("extension");
				String h323id = entryJson.getString("h323id");
				String prefer = entryJson.getString("prefer");
				String sipuri = entryJson.getString("sipuri");
				String type = entryJson.getString("type");
				v.setDisplayname(displayname);
				v.setExtension(extension);
				v.setH323id(h323id);
				v.setPrefer(prefer);
				v.setSipuri(sipuri);
				v.setType(type);
				mNetList.add(v);
			}
			showNetList(mNetList);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * 网络通讯录
	 */
	private void showNetList(List<NetworkAddressBean.VBean> netlist) {
		// With eight rows per page, 20 entries give 20 % 8 = 4, so the total is 20 / 8 + 1 = 3
		// pages; 16 entries give exactly 2. If page is past the last page (for example 5 with 3
		// pages), it is set to the last page and the current-page text is updated. Otherwise that
		// text is left as it was.
		if(netlist.size()==0){
			network_nowPage_tv.setText(page+"");
			network_allPage_tv.setText(page+"");
		}else{
			if (netlist.size() % 8 == 0) {
				network_allPage_tv.setText((netlist.size() / 8) + "");
				if (page > netlist.size() / 8) {
					page = netlist.size() / 8;
					network_nowPage_tv.setText(page + "");
				}
			} else {
				network_allPage_tv.setText((netlist.size() / 8 + 1) + "");
				if (page > netlist.size() / 8 + 1) {
					page = netlist.size() / 8 + 1;
					network_nowPage_tv.setText(page + "");
				}
			}
		}

		// The adapter is built first and the layout manager set afterwards. A new
		// LinearLayoutManager replaces the old one on every call.
		initNetworkAdapter(netlist, page);
		mAddress_network_rv.setLayoutManager(new LinearLayoutManager(this));
	}
	/**
	 * 网络通讯录
	 */
	private void initNetworkAdapter(List<NetworkAddressBean.VBean> netlist, int page) {
		// Takes indexes (page - 1) * 8 up to page * 8. On a short last page, each pass of the
		// outer loop copies the same tail, and contains() keeps each entry once. For example, 20
		// entries on page 3 run i from 16 to 23, and every pass copies entries 16 to 19, so four
		// rows remain.
		List<NetworkAddressBean.VBean> mNetworkpageList = new ArrayList<>();
		for (int i = (page - 1) * 8; i < page * 8; i++) {
			if ((page * 8) > netlist.size()) {
				List<NetworkAddressBean.VBean> list = new ArrayList<>();
				for (int j = (page - 1) * 8; j < netlist.size(); j++) {

					list.add(netlist.get(j));
				}
				for (NetworkAddressBean.VBean vBean : list) {
					if (!mNetworkpageList.contains(vBean)) {
						mNetworkpageList.add(vBean);
					}
				}

			} else {
				mNetworkpageList.add(netlist.get(i));

			}

		}
		NetworkAdapter adapter = new NetworkAdapter(this, mNetworkpageList);
		mAddress_network_rv.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	/**
	 * Each group edit updates strGroup and reruns only the group query. Each name edit reruns the
	 * contact query with the current strGroup. Either way, one request is sent per keystroke.
	 */
	private void initChangeListener() {
		mGroup_name_ed.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable edit) {

				strGroup = edit.toString();
				getRequestGroup(strGroup);

			}
		});

		mAddress_name_ed.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				getRequestInfo(mAddress_name_ed.getText().toString(), strGroup);

			}
		});

	}

	private void getRequestInfo(String name, String group) {
		String url = XtHttpUtil.LOOK_CONTACTS;

		// 判断是否选择了条目
		JSONObject params;
		// An empty group becomes null for XTHttpJSON.address_group, which is how "all groups" is
		// asked for.
		if (group.equals("")) {
			params = XTHttpJSON.address_group(name, null);
		} else {
			params = XTHttpJSON.address_group(name, group);
		}

		try {
			// Rebuilds the parameters from their string form, so the request carries its own
			// JSONObject separate from the one address_group returned.
			JSONObject jsonParam = new JSONObject(params.toString());
			JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonParam,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							// Clearing the old list first means a failed reply leads initData to
							// show an empty list instead of stale contacts.
							if (mAllList != null) {
								mAllList = null;
							}
							initData(response);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							Log.d(TAG, error.toString() + "...");

						}
					});
			MyApp.get().getRequest().add(request);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only code "0" is parsed. Each element needs name, a tags array, uri and oid, and bw defaults
	 * to 64 when absent; otherwise both branches set the same fields. A JSONException stops the
	 * loop, but contacts parsed before it stay in mAllList and are still shown.
	 */
	private void initData(JSONObject response) {
		String code = XTHttpJSON.getJSONString(response.toString());
		if (code.equals("0")) {
			try {
				JSONArray v = response.getJSONArray("v");
				mAllList = new ArrayList<LocalAddressBean>();
				for (int i = 0; i < v.length(); i++) {
					JSONObject value = v.getJSONObject(i);
					LocalAddressBean localAddressBean = new LocalAddressBean();
					int bw;
					if (!value.has("bw")) {
						bw = 64;
						
						localAddressBean.setBw(bw);
						String name = value.getString("name");
						localAddressBean.setName(name);
						List<String> stringList = new ArrayList<>();
						JSONArray tags = value.getJSONArray("tags");
						for (int j = 0; j < tags.length(); j++) {
							String str = tags.getString(j);
							stringList.add(str);
						}
						localAddressBean.setTags(stringList);

						String uri = value.getString("uri");
						localAddressBean.setUri(uri);
						String oid = value.getString("oid");
						localAddressBean.setOid(oid);

					} else {
						bw = value.getInt("bw");
						localAddressBean.setBw(bw);

						String name = value.getString("name");
						localAddressBean.setName(name);
						List<String> stringList = new ArrayList<>();
						JSONArray tags = value.getJSONArray("tags");
						for (int j = 0; j < tags.length(); j++) {
							String str = tags.getString(j);
							stringList.add(str);
						}
						localAddressBean.setTags(stringList);

						String uri = value.getString("uri");
						localAddressBean.setUri(uri);
						String oid = value.getString("oid");
						localAddressBean.setOid(oid);
					}
					mAllList.add(localAddressBean);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Covers a non-zero code and a reply with no items, so showLocalList always gets a list
		// and clears the view.
		if (mAllList == null) {
			mAllList = new ArrayList<LocalAddressBean>();
		}
		showLocalList(mAllList);
	}

	/**
	 * 本地通讯录
	 *
	 * */
	private void showLocalList(List<LocalAddressBean> lcoalList) {
		// Same paging as the network list, with the same shared page. For example, 9 contacts give
		// 9 / 8 + 1 = 2 pages. An empty list shows the current page value as both the current and
		// total page.
		if(lcoalList.size()==0){
			// 默认第一页
			local_nowPage_tv.setText(page+"");
			local_allPage_tv.setText(page+"");
		}else{
			if (lcoalList.size() % 8 == 0) {
				local_allPage_tv.setText((lcoalList.size() / 8) + "");
				if (page > lcoalList.size() / 8) {
					page = lcoalList.size() / 8;
					local_nowPage_tv.setText(page + "");
				}
			} else {
				local_allPage_tv.setText((lcoalList.size() / 8 + 1) + "");
				if (page > lcoalList.size() / 8 + 1) {
					page = lcoalList.size() / 8 + 1;
					local_nowPage_tv.setText(page + "");
				}
			}
		}

		initLocalAdapter(lcoalList, page);
		mAddress_local_rv.setLayoutManager(new LinearLayoutManager(this));
	}

	/**
	 * OEM查询 前端获取   PBS服务 是否启用
	 * */
	private void getOEMQuery() {
		// Reads a list of {"k","v"} pairs, matching keys by substring. enable-drpeng true hides
		// the network tab and false shows it. enable-new-gui is stored as IS_SHOW_OLD_VIEW,
		// limit-call-bandwidth as a string, and limit-mcu is only logged.
		String url = XtHttpUtil.GET_ZJY_OEM;
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.d(TAG, "OEM查询：" + response.toString());
				String code = XTHttpJSON.getJSONString(response.toString());
				if (code.equals("0")) {
					try {
						JSONArray v = response.getJSONArray("v");
						for (int i = 0; i < v.length(); i++) {
							JSONObject vj = v.getJSONObject(i);
							String k = vj.getString("k");
							if (k.contains("enable-drpeng")) {
								// A value that getBoolean can't read throws, and the catch then
								// skips all remaining pairs.
								isUsePBS = vj.getBoolean("v");
								if (isUsePBS) {
									findViewById(R.id.address_network_btn).setVisibility(View.GONE);
								} else {
									findViewById(R.id.address_network_btn).setVisibility(View.VISIBLE);
								}
								Log.e(TAG, "enable-drpeng__");
							} else if (k.contains("enable-new-gui")) {
								boolean isOldView = vj.getBoolean("v");
								PreferenceUtil.commitBoolean(Constant.IS_SHOW_OLD_VIEW, isOldView);
								Log.e(TAG, "enable-new-gui__");
							}
							if (k.contains("limit-call-bandwidth")) {
								PreferenceUtil.commitString(Constant.LIMIT_CALL_BANDWIDTH, vj.getString("v"));
								Log.e(TAG, "limit-call-bandwidth == " + vj.getString("v"));
							}
							if (k.contains("limit-mcu")) {
								Log.e(TAG, "limit-mcu_" + vj.getBoolean("v"));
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
				Log.d(TAG, error.toString() + "...");

			}
		});
		MyApp.get().getRequest().add(request);
	}

	/**
	 * Binds views and sets the translated labels. It restores the saved filters before any
	 * TextWatcher is attached, so the restore sends no query. It also sets the D-pad focus order,
	 * routes seven views' keys to onKey, and keeps the chosen tab's background while focus moves.
	 */
	protected void initView() {
		TextView top_tv = (TextView) findViewById(R.id.tv_tip);
		top_tv.setText(MyApp.getString("Contacts"));
		Button addressLocal = (Button) findViewById(R.id.address_local_btn);
		mAddress_network_btn = (Button) findViewById(R.id.address_network_btn);
		Button callLocalBeforeBtn = (Button) findViewById(R.id.call_local_before_btn);
		TextView addressLocalAllTv = (TextView) findViewById(R.id.address_local_btn_all_tv);

		Button callNetworkBeforeBtn = (Button) findViewById(R.id.call_network_before_btn);


		Button callLocalAfterBtn = (Button) findViewById(R.id.call_local_after_btn);
		Button callNetworkAfterBtn = (Button) findViewById(R.id.call_network_after_btn);
				
		addressLocal.setText(MyApp.getString("Local"));
		
		mAddress_network_btn.setText(MyApp.getString("Network"));
		mGroup_name_lv = (RecyclerView) findViewById(R.id.address_sel_lv);
		mAddress_local_rv = (RecyclerView) findViewById(R.id.address_local_rv);
		mAddress_network_rv = (RecyclerView) findViewById(R.id.address_network_rv);
		mGroup_name_ed = (EditText) findViewById(R.id.query_group_name_ed);
		mAddress_name_ed = (EditText) findViewById(R.id.query_address_name_ed);
		local_nowPage_tv= (TextView) findViewById(R.id.call_history_now_page);
		local_allPage_tv= (TextView) findViewById(R.id.call_history_all_page);

		network_nowPage_tv= (TextView) findViewById(R.id.call_network_now_page);
		network_allPage_tv= (TextView) findViewById(R.id.call_network_all_page);

		findViewById(R.id.address_local_btn).setBackgroundResource(R.mipmap.btn_w120h50_selected);
		callLocalBeforeBtn.setText(MyApp.getString("Previous"));
		
		callNetworkBeforeBtn.setText(MyApp.getString("Previous"));
		callLocalAfterBtn.setText(MyApp.getString("next"));
		
		callNetworkAfterBtn.setText(MyApp.getString("next"));
		addressLocalAllTv.setText(MyApp.getString("All"));
		
		// onDestroy writes an empty string rather than removing the key, so after a visit the key
		// is non-null and an empty filter is restored as empty text.
		if (UtilsList.mapStr.get("address_group")!=null) {
			mGroup_name_ed.setText(UtilsList.mapStr.get("address_group"));
			mGroup_name_ed.setSelection(mGroup_name_ed.getText().length());
			mGroup_name_ed.setSelectAllOnFocus(true);// 全选
		}
		if (UtilsList.mapStr.get("address_contacts")!=null) {
			mAddress_name_ed.setText(UtilsList.mapStr.get("address_contacts"));
			mAddress_name_ed.setSelection(mAddress_name_ed.getText().length());
			mAddress_name_ed.setSelectAllOnFocus(true);// 全选
		}
		mGroup_name_ed.setNextFocusRightId(R.id.query_address_name_ed);
		findViewById(R.id.address_local_btn_all).setNextFocusRightId(R.id.query_address_name_ed);
		findViewById(R.id.query_address_name_ed).setNextFocusDownId(R.id.address_local_rv);
		findViewById(R.id.call_local_before_btn).setNextFocusUpId(R.id.address_local_rv);
		findViewById(R.id.call_local_before_btn).setNextFocusLeftId(R.id.address_local_btn_all);
		findViewById(R.id.call_local_after_btn).setNextFocusUpId(R.id.address_local_rv);
		MixUtils.setEdKeyevent(mGroup_name_ed);
		MixUtils.setEdKeyevent(mAddress_name_ed);
		findViewById(R.id.address_local_btn_all).setOnKeyListener(this);
		findViewById(R.id.query_address_name_ed).setOnKeyListener(this);
		findViewById(R.id.add_btn).setOnKeyListener(this);
		findViewById(R.id.set_group_btn).setOnKeyListener(this);
		findViewById(R.id.set_group_del).setOnKeyListener(this);
		findViewById(R.id.address_network_btn).setOnKeyListener(this);
		findViewById(R.id.address_local_btn).setOnKeyListener(this);
		addressLocal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The chosen tab keeps the selected image whether or not it has focus; only the
				// other tab switches between the focus and default images.
				if(isLocal){
					addressLocal.setBackgroundResource(R.mipmap.btn_w120h50_selected);
				}else{
					if(hasFocus){
						addressLocal.setBackgroundResource(R.mipmap.btn_w120h50_focus);
					}else{
						addressLocal.setBackgroundResource(R.mipmap.btn_w120h50_default);

					}
				}
			}
		});

		mAddress_network_btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(isNet){
					mAddress_network_btn.setBackgroundResource(R.mipmap.btn_w120h50_selected);
				}else{
					if(hasFocus){
						mAddress_network_btn.setBackgroundResource(R.mipmap.btn_w120h50_focus);
					}else{
						mAddress_network_btn.setBackgroundResource(R.mipmap.btn_w120h50_default);

					}
				}
			}
		});
		// Returning false passes every key on to the field's default handling.
		mGroup_name_ed.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return false;
			}
		});
	}

	/**
	 * Consumes a D-pad move only when the list it would lead into is empty or hidden, so focus
	 * doesn't land in a blank area. The All button blocks Down when groups have loaded and there
	 * are none. The network tab blocks Down or Right when no entries exist and the local panel is
	 * hidden. The local tab blocks Down while the local panel is hidden. The add button, group
	 * button, name field and clear button block Down when contacts have loaded and there are none.
	 * A list that is still null blocks nothing.
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (v.getId()) {
		case R.id.address_local_btn_all:
			if (mList != null) {
				if (mList.size() == 0) {
					if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
						Log.d(TAG, "mList..." + mList.size());
						return true;
					}
					return false;
				}
			}
			break;

		case R.id.address_network_btn:
			if (mNetList != null) {
				if (mNetList.size() == 0) {
					if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
						if (findViewById(R.id.address_local_ll).getVisibility()==View.GONE){
							Log.d(TAG, "mAllList..." + (mAllList == null ? 0 : mAllList.size()));
							return true;
						}
					}
					return false;
				}
			}
			break;
		case R.id.address_local_btn:

			if (findViewById(R.id.address_local_ll).getVisibility()==View.GONE) {
				if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
					Log.d(TAG, "mList..." + (mList == null ? 0 : mList.size()));
					return true;
				}
			}
			break;
		case R.id.add_btn:
		case R.id.set_group_btn:
		case R.id.query_address_name_ed:
		case R.id.set_group_del:
			if (mAllList != null) {
				if (mAllList.size() == 0) {
					if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
						Log.d(TAG, "mAllList..." + mAllList.size());
						return true;
					}
				}
			}
			break;

		default:
			break;
		}

		return false;

	}

	/**
	 * RecyclerView选择组
	 */
	public void getRequestGroup(String str) {
		String url = XtHttpUtil.GET_ADDRESS_GROUP;
		JSONObject params = XTHttpJSON.search_group(str);
		try {
			JSONObject jsonParam = new JSONObject(params.toString());
			Log.d(TAG, jsonParam.toString());

			JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonParam,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							if (mList != null) {
								mList = null;
							}
							String code = XTHttpJSON.getJSONString(response.toString());
							if (code.equals("0")) {
								try {
									JSONArray v = response.getJSONArray("v");
									mList = new ArrayList<String>();
									for (int i = 0; i < v.length(); i++) {
										mList.add(v.getString(i));
									}
									showList(mList);
								} catch (JSONException e) {
									e.printStackTrace();
								}

							}

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							Log.d(TAG, error.toString() + "...");

						}
					});
			MyApp.get().getRequest().add(request);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a new adapter for each result. A click sets strGroup to the clicked name and queries
	 * contacts, but leaves the group field's text unchanged.
	 */
	private void showList(List<String> list) {
		final GroupListAdapter adapter = new GroupListAdapter(this, list);
		mGroup_name_lv.setAdapter(adapter);
		mGroup_name_lv.setLayoutManager(new LinearLayoutManager(this));
		adapter.setOnItemClick(new GroupListAdapter.OnItemClick() {
			@Override
			public void onItemclick(int position, View view) {
				strGroup = list.get(position);
				getRequestInfo(mAddress_name_ed.getText().toString(), strGroup);
			}
		});
	}

	/**
	 * Works the same way as initNetworkAdapter; for example, 10 contacts on page 2 copy indexes 8
	 * and 9.
	 */
	private void initLocalAdapter(List<LocalAddressBean> locallist, int page) {

		List<LocalAddressBean> mLocalpageList = new ArrayList<>();
		for (int i = (page - 1) * 8; i < page * 8; i++) {
			if ((page * 8) > locallist.size()) {
				List<LocalAddressBean> list = new ArrayList<>();
				for (int j = (page - 1) * 8; j < locallist.size(); j++) {

					list.add(locallist.get(j));
				}
				for (LocalAddressBean vBean : list) {
					if (!mLocalpageList.contains(vBean)) {
						mLocalpageList.add(vBean);
					}
				}

			} else {
				mLocalpageList.add(locallist.get(i));

			}

		}
		LocalAdapter adapter = new LocalAdapter(this, mLocalpageList);
		mAddress_local_rv.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	/**
	 * Dispatches by view id. The tab buttons swap which panels are visible and which tab is marked
	 * selected. Each tab switch keeps the shared page value.
	 */
	public void click(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.add_btn:
			intent = new Intent(this, AddressAddActivity.class);
			startActivity(intent);
			break;
		case R.id.address_network_btn:

			isLocal = false;
			isNet = true;

			if (findViewById(R.id.address_network_ll).getVisibility() == View.GONE) {
				findViewById(R.id.address_network_ll).setVisibility(View.VISIBLE);
			}

			if (findViewById(R.id.set_group_del).getVisibility() == View.VISIBLE) {
				findViewById(R.id.set_group_del).setVisibility(View.GONE);
			}
			if (findViewById(R.id.address_local_ll).getVisibility() == View.VISIBLE) {
				findViewById(R.id.address_local_ll).setVisibility(View.GONE);
			}
			if (findViewById(R.id.address_local_left_ll).getVisibility()==View.VISIBLE){
				findViewById(R.id.address_local_left_ll).setVisibility(View.GONE);
			}
			findViewById(R.id.address_network_btn).setBackgroundResource(R.mipmap.btn_w120h50_selected);
			findViewById(R.id.address_local_btn).setBackgroundResource(R.mipmap.btn_w120h50_default);

			break;
		case R.id.address_local_btn:
			isLocal = true;
			isNet = false;

			if (findViewById(R.id.set_group_del).getVisibility() == View.GONE) {
				findViewById(R.id.set_group_del).setVisibility(View.VISIBLE);
			}
			if (findViewById(R.id.address_local_ll).getVisibility() == View.GONE) {
				findViewById(R.id.address_local_ll).setVisibility(View.VISIBLE);
			}
			if (findViewById(R.id.address_local_left_ll).getVisibility()==View.GONE){
				findViewById(R.id.address_local_left_ll).setVisibility(View.VISIBLE);
			}
			if (findViewById(R.id.address_network_ll).getVisibility()==View.VISIBLE){
				findViewById(R.id.address_network_ll).setVisibility(View.GONE);
			}
			findViewById(R.id.address_local_btn).setBackgroundResource(R.mipmap.btn_w120h50_selected);

			findViewById(R.id.address_network_btn).setBackgroundResource(R.mipmap.btn_w120h50_default);

			break;
		case R.id.address_local_btn_all:
			// Clearing the group field fires its watcher, which sets strGroup to "" and reruns the
			// group query. Clearing the name field fires its own query, and the explicit call then
			// asks for all contacts.
			mGroup_name_ed.setText("");
			mAddress_name_ed.setText("");
			getRequestInfo("", "");
			break;

		case R.id.set_group_btn:
			intent = new Intent(this, ManageGroupActivity.class);
			startActivity(intent);
			break;
		case R.id.set_group_del:
			AlertDelTip();
			break;
		//网络翻页
		case R.id.call_network_after_btn:
			// The upper bound is parsed from the total-page text that showNetList wrote. With a
			// total of 3 and page 3, the page stays at 3 and nothing is redrawn.
			if (page>=Integer.parseInt(network_allPage_tv.getText().toString())){
				page=Integer.parseInt(network_allPage_tv.getText().toString());
				return;
			}
			page++;
			network_nowPage_tv.setText(""+page);

			initNetworkAdapter(mNetList,page);

			break;
		case R.id.call_network_before_btn:
			if (page<=1){
				page=1;
				return;
			}
			page--;
			initNetworkAdapter(mNetList,page);
			network_nowPage_tv.setText(""+page);

			break;
			//本地翻页
		case R.id.call_local_after_btn:
			// Bounds the shared page by the local total, so a page carried over from the network
			// tab is pulled back to the local last page.
			if (page>=Integer.parseInt(local_allPage_tv.getText().toString())){
				page=Integer.parseInt(local_allPage_tv.getText().toString());
				return;
			}
			page++;
			local_nowPage_tv.setText(""+page);

			initLocalAdapter(mAllList,page);
			break;

		case R.id.call_local_before_btn:
			if (page<=1){
				page=1;
				return;
			}
			page--;
			initLocalAdapter(mAllList,page);
			local_nowPage_tv.setText(""+page);

			break;


		default:
			break;
		}
	}



	/**
	 * GetDialogRequest shows the confirmation dialog for CLEAR_CONTACTS. The result comes back as
	 * a web service event, which initParse maps to "clear", handled as what 2.
	 */
	private void AlertDelTip() {
		String tips = MyApp.getString("Clear contacts") + "?";
		new GetDialogRequest(this).AlertDialogTip(tips, XtHttpUtil.CLEAR_CONTACTS);

	}





	/**
	 * 分组变更广播
	 */
	class groupReceiver extends BroadcastReceiver {
		/**
		 * Expects a "group" string extra. "alertGroup" refreshes the groups and focuses the add
		 * button. "add", "del" and "alert" refresh the groups and focus the group settings button.
		 * Any other value does nothing.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			String typeName = bundle.getString("group");
			if (typeName.equals("alertGroup")) {
				if (mGroup_name_ed != null) {
					getRequestGroup(mGroup_name_ed.getText().toString());
					if (findViewById(R.id.add_btn) != null) {
						findViewById(R.id.add_btn).requestFocus();
					}
				}

			} else if (typeName.equals("add") || typeName.equals("del") || typeName.equals("alert")) {
				if (mGroup_name_ed != null) {
					getRequestGroup(mGroup_name_ed.getText().toString());
					if (findViewById(R.id.set_group_btn) != null) {
						findViewById(R.id.set_group_btn).requestFocus();
					}
				}

			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both branches store the field's text, with "" for an empty field, so initView can
		// restore both filters on the next visit.
		if (!mGroup_name_ed.getText().toString().isEmpty()) {
			UtilsList.mapStr.put("address_group", mGroup_name_ed.getText().toString());
		} else {
			UtilsList.mapStr.put("address_group", "");
		}
		if (!mAddress_name_ed.getText().toString().isEmpty()) {
			UtilsList.mapStr.put("address_contacts", mAddress_name_ed.getText().toString());

		} else {
			UtilsList.mapStr.put("address_contacts", "");
		}

		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.dismiss();
		}
		// The flag guard matches receiveAdDownload, so unregisterReceiver only runs for a receiver
		// that was registered.
		if (mAdReceiverTag) {
			unregisterReceiver(mAdDownLoadReceiver);// 注销广播
			mAdReceiverTag = false;
		}
		unregisterReceiver(receiver);

	}

	/**
	 * 注册广播，ACTION名为“com.garvozo.webservice.Event”
	 */
	private void receiveAdDownload() {
		// The flag makes repeated calls register the receiver only once, until onDestroy clears
		// it.
		if (!mAdReceiverTag) {
			mAdDownLoadReceiver = new DownLoadReceiver();
			mAdReceiverTag = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.garvozo.webservice.Event");
			registerReceiver(mAdDownLoadReceiver, filter);
		}
	}

	/**
	 * Reads the "jsonObject" extra from each web service event and passes it to initParse, which
	 * decides whether any contact change needs a refresh.
	 */
	private class DownLoadReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String result = intent.getExtras().getString("jsonObject");
			initParse(result);

			Log.d(TAG, result);
		}
	}
}
