/*
 * Shows call history records as rows with a date, a time, a name and a direction icon. A row's
 * call button checks the current calls and then dials the record's URI. A row's menu fetches tags
 * from the server, then opens a detail dialog that can delete the record on the server. mList is
 * the caller's list, used without copying. objList is rebuilt on each call check, list on each
 * tags response, and downloadDialog always points at the newest detail dialog.
 */
package cn.com.garvozo.c9gui.adapter.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.PrefsTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallHistoryAdapterV3 extends RecyclerView.Adapter<CallHistoryAdapterV3.AllCallHolder> {
	private final static String TAG = "CallHistoryAdapterV3";
	private Activity activity;
    private List<CallHistoryBean.ALLBean> mList;
    /**
     * Holds the most recently built detail dialog; both dialog buttons dismiss whatever this field
     * points to when they are clicked.
     */
    private AlertDialog downloadDialog;
	/**
	 * Refilled from the "v" array of each call check response; only its size is used, to decide
	 * whether dialing may go ahead.
	 */
	private List<Object> objList;
	/**
	 * Tag strings from the latest tags response; cleared at the start of every response, whether
	 * or not it is accepted.
	 */
	private List<String> list;

	public CallHistoryAdapterV3(Activity activity, List<CallHistoryBean.ALLBean> mList) {
		this.activity = activity;
		this.mList = mList;
	}

	@NonNull
	@Override
	public AllCallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.call_history_adapter_v3, parent, false);
		return new AllCallHolder(view);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onBindViewHolder(@NonNull final AllCallHolder holder, int position) {
		// start holds seconds; it goes through a string and parseLong, then is multiplied by 1000
		// because Date takes milliseconds.
		String date2str = mList.get(position).getStart() + "";
		long c = Long.parseLong(date2str) * 1000L;
		Date date = new Date(c);
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");
		String dateStr = format.format(date);
		holder.call_his_tv.setText(dateStr);
		// The second line uses the device's 12- or 24-hour time format, while the date above is a
		// fixed month-day pattern.
		holder.more_his_tv.setText(DateFormat.getTimeFormat(activity).format(date));
		holder.call_name_tv.setText(mList.get(position).getName());

		// Every group string sets the icon again, so the last group decides. "[\"Received\"]"
		// gives icon_callin; "[\"Placed\"]" gives icon_calloutf with an empty duration and
		// icon_callout otherwise; anything else gives icon_callinf. With no groups the icon is not
		// set here.
		for (int i = 0; i < mList.get(position).getGroups().size(); i++) {
			if ("[\"Received\"]".equals(mList.get(position).getGroups().get(i))) {
				holder.call_status_iv.setImageResource(R.mipmap.icon_callin);
			} else if ("[\"Placed\"]".equals(mList.get(position).getGroups().get(i)) && mList.get(position).getDuration().isEmpty()) {
				holder.call_status_iv.setImageResource(R.mipmap.icon_calloutf);
			} else if ("[\"Placed\"]".equals(mList.get(position).getGroups().get(i)) && !mList.get(position).getDuration().isEmpty()) {
				holder.call_status_iv.setImageResource(R.mipmap.icon_callout);
			} else {
				holder.call_status_iv.setImageResource(R.mipmap.icon_callinf);
			}
		}

		holder.btn_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.d(TAG, "btn_call onClick() called with: v = [" + view + "]");
				// The row index is read inside CallRequest at click time, not taken from the bound
				// position.
				CallRequest(holder);
			}
		});

		holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d(TAG, "menu_call_ll onClick() called with: v = [" + v + "]");
				ShowMore(holder);
			}
		});
	}

	private void ShowMore(final AllCallHolder holder) {
		// Posts to the tags endpoint; the detail dialog opens only from the success callback, so
		// nothing appears if the request fails.
		APIRequest.getInstance().RequestPOST("/api/v1/simplebook/tags/", new OnDisposeDataListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				if (list != null) {
					list = null;
				}
				// The response is used only when Util.isEquals accepts it; a JSONException is
				// printed and the dialog is then not shown.
				if (Util.isEquals(jsonObject)) {
					try {
						JSONArray jsonArray = jsonObject.getJSONArray("v");
						list = new ArrayList<>();
						for (int i = 0; i < jsonArray.length(); i++) {
							String ss = jsonArray.getString(i);
							list.add(ss);
						}
						// The holder's position is read when the response arrives, which may be
						// later than the tap.
						AlertDialogMore(holder.getAdapterPosition());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Exception e) {
				e.printStackTrace();
			}
		});
	}

	private void CallRequest(AllCallHolder holder) {
		// The index is captured before the callback is registered and is reused when the response
		// comes back.
		int index = holder.getAdapterPosition();
		HttpCommonRequest commonRequest = HttpCommonRequest.getInstance();
		// Registers a callback on the shared HttpCommonRequest instance; dialing happens only
		// inside it, once a JSON object is delivered and Util.isEquals accepts it.
		commonRequest.callBackListener(new HttpCommonRequest.OnDataListener() {
			@Override
			public void onDataJsonObject(JSONObject objectV) {
				boolean isMcu = PrefsTool.getBoolean("isMCU", false);
				if (Util.isEquals(objectV)) {
					try {
						JSONArray jsonArray = objectV.getJSONArray("v");
						objList = new ArrayList<>();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							objList.add(jsonObject);
						}
						LogTool.d("CallHistoryAdapterV3", objList.size() + "...." + isMcu);
						// Any number of current calls is allowed to start a call when there are
						// none. In MCU mode up to two are allowed: with 2 it dials, with 3 it
						// shows the limit toast. Without MCU any existing call blocks dialing.
						if (objList.size() == 0) {
							Callout(index);
						} else {
							if (isMcu) {
								if (objList.size() >= 3) {
									ToastTool.showToast(activity, vTouchApp.getTranslation("Maximum number of links exceeded"));
								} else {
									Callout(index);
								}
							} else {
								ToastTool.showToast(activity, vTouchApp.getTranslation("Can not make another call"));
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	private void Callout(int position) {
		// bw is divided by 1000 with integer division: 256000 gives 256, 1024000 gives 1024, and
		// 999 gives 0.
		int callRate = mList.get(position).getBw() / 1000;
		String callName = mList.get(position).getUri();

		// Only rates from 1 to 383 show the tip dialog; 0 and anything from 384 up dial directly
		// through CallRequest.
		if (callRate > 0 && callRate < 384) {
			// Low rates get a warning dialog before dialing
			cn.com.garvozo.c9gui.ui.dialog.AlertDialog.getInstance().Dial_Tip(activity, vTouchApp.getTranslation("Rate affects video calls"), callRate, callName);
		} else {
			HttpCommonRequest.getInstance().CallRequest(callRate, callName);
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void AlertDialogMore(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		LayoutInflater factory = LayoutInflater.from(activity);
		@SuppressLint("InflateParams")
		View view = factory.inflate(R.layout.call_history_moreinfo_layout, null); //填充布局
		TextView call_history_tname = view.findViewById(R.id.call_history_tname);//名称
		TextView call_history_tip = view.findViewById(R.id.call_history_tip);//终端地址
		TextView call_history_tspeed = view.findViewById(R.id.call_history_tspeed);//呼叫速率
		TextView call_history_txieyi = view.findViewById(R.id.call_history_txieyi);//协议
		TextView call_history_ttype = view.findViewById(R.id.call_history_ttype);//类型
		TextView call_history_tlongtime = view.findViewById(R.id.call_history_tlongtime);//时长
		TextView call_history_tdata = view.findViewById(R.id.call_history_tdata);//日期
		TextView call_history_treason = view.findViewById(R.id.call_history_treason);//断开原因

		TextView call_history_tname_tv = view.findViewById(R.id.call_history_tname_tv);//名称
		TextView call_history_tip_tv = view.findViewById(R.id.call_history_tip_tv);//终端地址
		TextView call_history_tspeed_tv = view.findViewById(R.id.call_history_tspeed_tv);//呼叫速率
		TextView call_history_txieyi_tv = view.findViewById(R.id.call_history_txieyi_tv);//协议
		TextView call_history_ttype_tv = view.findViewById(R.id.call_history_ttype_tv);//类型
		TextView call_history_tlongtime_tv = view.findViewById(R.id.call_history_tlongtime_tv);//时长
		TextView call_history_tdata_tv = view.findViewById(R.id.call_history_tdata_tv);//日期
		TextView call_history_treason_tv = view.findViewById(R.id.call_history_treason_tv);//断开原因

		// Label views get translated captions with a trailing colon, and the value views next to
		// them are filled further down.
		call_history_tname_tv.setText(vTouchApp.getTranslation("Terminal Name") + ":");
		call_history_tip_tv.setText(vTouchApp.getTranslation("Terminal Address") + ":");
		call_history_tspeed_tv.setText(vTouchApp.getTranslation("Call Rate") + ":");
		call_history_txieyi_tv.setText(vTouchApp.getTranslation("Protocol") + ":");
		call_history_ttype_tv.setText(vTouchApp.getTranslation("Group") + ":");
		call_history_tlongtime_tv.setText(vTouchApp.getTranslation("Duration") + ":");
		call_history_tdata_tv.setText(vTouchApp.getTranslation("Date") + ":");
		call_history_treason_tv.setText(vTouchApp.getTranslation("Disconnection") + ":");

		String str = mList.get(position).getUri();
		String call_speed = mList.get(position).getBw() / 1000 + "kbps";    //呼叫速率
		String call_xieyi;

		String call_type = null;    //类型
		String call_longtime;        //时长
		String call_data_str;        //日期
		// The uri must contain ':'. The text before the first colon picks the protocol:
		// "sip:1001@host" gives SIP, "auto:..." gives the translated Auto, and "h323" or any other
		// prefix gives H.323.
		switch (str.substring(0, str.indexOf(":"))) {
			case "sips":
			case "sip":
				call_xieyi = "SIP";
				break;
			case "auto":
				call_xieyi = vTouchApp.getTranslation("Auto");
				break;
			case "h323":
			default:
				call_xieyi = "H.323";
				break;
		}

		// The shown address is everything after the first colon; for "sip:1001@host" it is
		// "1001@host".
		String call_name = str.substring(str.indexOf(":") + 1);
		// An empty duration is shown as Placed with 00:00:00. Any other duration takes its type
		// from the groups.
		if (mList.get(position).getDuration().equals("")) {
			call_type = vTouchApp.getTranslation("Placed");
			call_longtime = "00:00:00";
		} else {
			call_longtime = mList.get(position).getDuration();//时长
			// Only an exact "[\"Placed\"]" group entry makes it Placed; every other non-empty
			// duration is shown as Received.
			call_type = vTouchApp.getTranslation(mList.get(position).getGroups().contains("[\"Placed\"]") ? "Placed" : "Received");
		}

		call_data_str = mList.get(position).getStart() + "";//日期
		// Same seconds-to-milliseconds step as the row, but shown as the full date and a 24-hour
		// time.
		long c = Long.parseLong(call_data_str) * 1000L;
		Date date = new Date(c);
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		String dateStr = format.format(date);
		call_data_str = dateStr;

		call_history_tname.setText(mList.get(position).getName());
		call_history_tip.setText(call_name);
		call_history_tspeed.setText(call_speed);
		call_history_txieyi.setText(call_xieyi);
		call_history_ttype.setText(call_type);
		call_history_tlongtime.setText(call_longtime);
		call_history_tdata.setText(call_data_str);
		// An empty reason string is replaced by the translated "Unknown reason"; any other reason
		// is shown untranslated.
		if (mList.get(position).getReason().equals("")) {
			call_history_treason.setText(vTouchApp.getTranslation("Unknown reason"));
		} else {
			call_history_treason.setText(mList.get(position).getReason());
		}
		//绑定控件
		Button call_history_add_btn = view.findViewById(R.id.call_history_add_btn);
		Button call_history_del_btn = view.findViewById(R.id.call_history_del_btn);
		call_history_add_btn.setText(vTouchApp.getTranslation("Create new contact"));
		call_history_del_btn.setText(vTouchApp.getTranslation("Del"));
		// One listener serves both buttons and tells them apart by view id. The add button only
		// closes the dialog. The delete button sends the delete and closes at once, without
		// waiting for the reply or changing mList.
		View.OnClickListener call_history_btn_listener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (view.getId() == R.id.call_history_add_btn) {
					downloadDialog.dismiss();
				} else if (view.getId() == R.id.call_history_del_btn) {
					deleteRecord(mList.get(position).getOid());
					downloadDialog.dismiss();
				}
			}
		};
		call_history_add_btn.setOnClickListener(call_history_btn_listener);
		call_history_del_btn.setOnClickListener(call_history_btn_listener);

		builder.setView(view);

		downloadDialog = builder.create();
		downloadDialog.show();
	}

	/**
	 * Sends an asynchronous delete for the given record oid; a success only logs the reply and a
	 * failure prints the stack trace, so the shown list is not updated here.
	 */
	public void deleteRecord(String oid) {
		APIRequest.getInstance().setDeleteRecord(oid, new OnDisposeDataListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				LogTool.d(TAG, jsonObject.toString());
			}

			@Override
			public void onFailure(Exception e) {
				e.printStackTrace();
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * Looks up the row's views once per inflated row; btn_call and menu_call_ll get new click
	 * listeners on every bind.
	 */
	class AllCallHolder extends RecyclerView.ViewHolder {
		TextView call_his_tv;
		TextView more_his_tv;
		TextView call_name_tv;
		ImageView call_status_iv;
		View menu_call_ll;
		ImageView btn_call;
		AllCallHolder(@NonNull View itemView) {
			super(itemView);
			call_his_tv = itemView.findViewById(R.id.call_his_tv);
			more_his_tv = itemView.findViewById(R.id.more_his_tv);
			call_name_tv = itemView.findViewById(R.id.call_name_tv);
			call_status_iv = itemView.findViewById(R.id.call_status_iv);
			menu_call_ll = itemView.findViewById(R.id.menu_call_ll);
			btn_call = itemView.findViewById(R.id.btn_call);
		}
	}

}
