/*
 * Shows a confirmation dialog with a title and message, and on confirm passes the stored position
 * to MixUtils.PresentSet under the key "memory_reset" before dismissing and reporting the choice
 * through PriorityListener. The constructor inflates the layout, looks up the views, wires both
 * buttons to onClick and then fills the texts, so initView must run before initListener and
 * showText. A static field holds the dialog currently shown. showDialog and showDialog2 create a
 * dialog only while that field is null, and dismiss or detaching from the window clears it so a
 * later call can open a new one.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

public class PresetDialog extends BaseDialogLegacy implements View.OnClickListener {
	String TAG=getClass().getSimpleName();

	private Button btn_cancel, btn_confirm;
	private TextView tv_titles,tv_content1;
	private View rootView;
	private Context mContext;
	private PriorityListener listener;
	private int position;

	/**
	 * Shared slot for the open dialog; while it is non-null, further showDialog or showDialog2
	 * calls do nothing, so a second request is dropped rather than queued.
	 */
	public static PresetDialog mWifiInfoDialog;

	public PresetDialog(Context context, String titles, String content1, int position, PriorityListener listener) {
		super(context, R.style.background_transparent);
		mContext = context;
		this.position = position;
		this.listener = listener;
		rootView = LayoutInflater.from(mContext).inflate(R.layout.preset_dialog, null);
		setContentView(rootView);
		initView();
		initListener();
		showText(titles,content1);
	}

	private void showText(String titles,String content1){
		tv_titles.setText(titles);
		tv_content1.setText(content1);
	}

	private void initListener() {
		btn_confirm.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	private void initView() {
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		tv_titles = (TextView) findViewById(R.id.tv_titles);
		tv_content1 = (TextView) findViewById(R.id.tv_content1);
	}
	public static void showDialog(Context context,String titles,String content1, int position,PriorityListener listener) {
		if (mWifiInfoDialog == null) {
			mWifiInfoDialog = new PresetDialog(context,titles,content1, position,listener);
			mWifiInfoDialog.show();
		}
	}
	/**
	 * Same as showDialog but sets the window type to TYPE_APPLICATION_OVERLAY before show, so the
	 * dialog can be drawn above other apps' windows; on Android this window type requires the
	 * overlay permission.
	 */
	public static void showDialog2(Context context,String titles,String content1, int position,PriorityListener listener) {
		if (mWifiInfoDialog == null) {
			mWifiInfoDialog = new PresetDialog(context,titles,content1, position,listener);
			mWifiInfoDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
			mWifiInfoDialog.show();
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Clearing the slot here lets the next showDialog call build a fresh dialog.
		mWifiInfoDialog = null;
		Log.d("Dialog", "dismiss: ");
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clear the slot only if it still refers to this dialog, so a newer dialog stored there is
		// not forgotten.
		if (mWifiInfoDialog == this) {
			mWifiInfoDialog = null;
		}
	}

	@Override
	public void onClick(View view, int id) {

	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_cancel) {
			// Dismiss runs before the callback, so when refreshPriorityUI runs the static slot is
			// already null and the listener may open another dialog.
			dismiss();
			// Cancel reports false with the same position; listener is called without a null
			// check, so it must be supplied.
			listener.refreshPriorityUI(false, position);
		} else if (id == R.id.btn_confirm) {
			Log.d(TAG, "clear preset pos: "+position);
			// Confirm stores the change first, then dismisses and reports true.
			MixUtils.PresentSet(mContext, "memory_reset", position);
			dismiss();
			listener.refreshPriorityUI(true, position);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	public interface PriorityListener {
		void refreshPriorityUI(boolean yes_no, int position);
	}
}
