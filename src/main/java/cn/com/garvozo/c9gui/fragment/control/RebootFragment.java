/*
 * Offers three power commands for the terminal: power off, reboot and standby/resume. Each
 * button's click builds an AlertDialogUtil with a question and the matching command URL, then
 * shows it through AlertTip, so the command goes only through that dialog. The standby button's
 * availability is set once, when the view is built, from the stored "IS_CONNECTION" preference.
 */
package cn.com.garvozo.c9gui.fragment.control;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.utils.AlertDialogUtil;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

public class RebootFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Replaced on each click; it holds only the last dialog built.
	 */
	private AlertDialogUtil alert;

	@Override
	public View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.reboot_fragment, null);
		// The listeners are attached to the same views that are looked up again below as Buttons
		// to set their text.
		view.findViewById(R.id.btn_shutdown).setOnClickListener(this);
		view.findViewById(R.id.btn_reboot).setOnClickListener(this);
		view.findViewById(R.id.btn_rouse).setOnClickListener(this);
		TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
		Button btn_shutdown = (Button) view.findViewById(R.id.btn_shutdown);
		Button btn_reboot = (Button) view.findViewById(R.id.btn_reboot);
		Button btn_rouse = (Button) view.findViewById(R.id.btn_rouse);
		tv_tip.setText(MyApp.getString("Power Control"));
		btn_shutdown.setText(MyApp.getString("Power Off"));
		btn_reboot.setText(MyApp.getString("Reboot"));
		btn_rouse.setText(MyApp.getString("Standby/Resume"));
		
		// When the "IS_CONNECTION" preference is true, the standby button is greyed out, made
		// unfocusable and disabled. Its click listener stays attached. The styling is skipped entirely if there
		// is no activity.
		Boolean con = PreferenceUtil.getBoolean("IS_CONNECTION", false);
		if (getActivity() != null) {
			if (con) {
				btn_rouse.setFocusableInTouchMode(false);
				btn_rouse.setFocusable(false);
				btn_rouse.setEnabled(false);
				btn_rouse.setTextColor(getActivity().getResources().getColor(R.color.bg_count));
			} else {
				btn_rouse.setFocusableInTouchMode(true);
				btn_rouse.setFocusable(true);
				btn_rouse.setEnabled(true);
				btn_rouse.setTextColor(getActivity().getResources().getColor(R.color.white));
			}
		}
		return view;
	}

	@Override
	public void initData() {
		
	}
	
	@Override
	public void onClick(View v) {
		// The button id picks both the prompt and the command URL. The prompt is the translated
		// text with a question mark added.
		switch (v.getId()) {
		case R.id.btn_reboot:
			alert = new AlertDialogUtil(getActivity(), MyApp.getString("Reboot the terminal")+"?", XtHttpUtil.REBOOT);
			break;
		case R.id.btn_rouse:
			alert = new AlertDialogUtil(getActivity(), MyApp.getString("Standby the terminal")+"?", XtHttpUtil.STANDBY);
			break;
		case R.id.btn_shutdown:
			alert = new AlertDialogUtil(getActivity(), MyApp.getString("Power off the terminal")+"?", XtHttpUtil.POWEROFF);
			break;
		}
		
		// Shows the dialog built above. The click must come from one of the three buttons so that
		// alert has been set.
		alert.AlertTip();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
