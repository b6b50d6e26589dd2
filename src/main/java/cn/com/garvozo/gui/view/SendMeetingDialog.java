/*
 * Dialog for starting a conference: the user types a title of up to 30 characters and picks a
 * duration on a slider in half-hour steps from 0.5h to 6h, while a floating label above the slider
 * shows the chosen hours. On confirm it calls the SendCallListener's onSend and builds a member
 * list from contact lists held statically by FragmentContacts. It then sends a create-conference
 * request with the logged-in account's mobile and password and dismisses at once; a failed request
 * later triggers onCancel. One instance is tracked in a static field that showDialog checks and
 * dismiss clears.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.bean.LocalContactBean;
import cn.com.garvozo.gui.fragment.FragmentContacts;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.common.RH.RhRequest;
import cn.com.garvozo.gui.utils.CloudConferenceUtils;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SendMeetingDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "SendMeetingDialog";


    private static boolean SeekbarStatus;
    private double currenthour;
    private String mobile;

    private SeekBar mSeekbar = null;
    private TextMoveView textMoveLayout = null;
    private LinearLayout mParentView = null;


    /**
     * Slider step count, one step per half hour; this value, not the hour figure, is what the
     * confirm request receives, so 3 steps shows 1.5h but sends 3.
     */
    private int mProgress = 1;

    private Context mContext;
    private ScaleLayout btn_cancel;
    private ScaleLayout btn_confirm;
    private TextView tv_titles;
    private TextView tv_name_key;
    private TextView tv_number_key;
    private EditText et_name_value;
    private TextView tv_input_str;

    private TextView mTvMax;
    /**
     * Title length limit; the "/30" in the counter text is written separately and has to be kept
     * in step with this value.
     */
    int maxLen = 30;
    public static SendMeetingDialog sInputInfoDialog;
    private View rootView;
    private SendCallListener sendCallListener;
    ViewGroup.LayoutParams layoutParams;

    //功能菜单   移动的TextView
    private TextView moveText;
    //获取屏幕宽度
    private int screenWidth;


    public SendMeetingDialog(Context context,SendCallListener sendCallListener) {
        super(context, R.style.background_transparent);
        mContext = context;
        this.sendCallListener = sendCallListener;
        rootView = LayoutInflater.from(context).inflate(R.layout.send_meetings_dialog, null);
        setContentView(rootView);


        // screenWidth must be known before setMoveTextView, which sizes the floating label with
        // it; it stays 0 if no WindowManager is returned.
        WindowManager wm = getWindow().getWindowManager();
        if (wm != null) {
            screenWidth = wm.getDefaultDisplay().getWidth();
        }
        initView();
        initListener();
        showText();
        setMoveTextView();


        // The slider listener is attached here, before setSeekBarValues, so the setProgress(1)
        // call there already goes through onProgressChanged and positions the label; moveText must
        // exist by then, which is why setMoveTextView runs first.
        getChildenLayoutParams();

        setSeekBarValues();
        initData();
    }

    private void getChildenLayoutParams() {
        //获取父布局第一个子控件的布局params
        LinearLayout.MarginLayoutParams params = (LinearLayout.MarginLayoutParams) mParentView.getChildAt(0).getLayoutParams();

        //Seekbar的滑动监听
        mSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImp());
    }

    private void setMoveTextView() {
        moveText = new TextView(mContext);
        // The initial text matches the slider's starting step of 1 (1 × 0.5h).
        moveText.setText("0.5h");
        moveText.setTextColor(mContext.getResources().getColor(R.color.cloud_black));
        moveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.px24));
        layoutParams = new ViewGroup.LayoutParams(screenWidth, 50);
        textMoveLayout = findViewById(R.id.textLayout);
        textMoveLayout.addView(moveText, layoutParams);
        // The starting x offset of 30 equals progress 1 × 30 as computed in setMoveTextLayout.
        moveText.layout(30, 20, screenWidth, 80);

    }

    public void setSeekBarValues() {
        mTvMax.setText("6h");
        mSeekbar.setEnabled(true);
        // 12 steps of half an hour give the 6h maximum shown in mTvMax.
        mSeekbar.setMax(12);
        mSeekbar.setProgress(1);
    }


    private void showText() {
        et_name_value.setSelection(et_name_value.getText().length());
        et_name_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e(TAG, "beforeTextChanged: " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e(TAG, "onTextChanged: " + s);
                // The length is read from the EditText itself, so it already includes the change;
                // above 30 a toast is shown and the counter keeps its last value.
                int len = et_name_value.getText().length();
                if (len > maxLen) {
                    ToastUtils.ToastError(mContext, mContext.getString(R.string.main_contacts_exceeded));
                    return;
                }
                tv_input_str.setText(len + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e(TAG, "afterTextChanged: " + s);
            }
        });
        //et_name_value焦点改变功能
        et_name_value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Highlights the ll_theme container while the title field has focus and restores
                // the default background when focus leaves.
                if (hasFocus) {
                    findViewById(R.id.ll_theme).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dialog_cloud_video_focus));
                } else {
                    findViewById(R.id.ll_theme).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dialog_cloud_video_default));
                }
            }
        });
    }


    private class OnSeekBarChangeListenerImp implements
            SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

            // setMoveTextLayout also sets this from the slider itself, so both paths store the
            // same value.
            mProgress = progress;

            setMoveTextLayout();
            Log.e(TAG, "onProgressChanged: " + progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Log.i(TAG, "onStopTrackingTouch: " + seekBar.getProgress());
            // A drag that ends on step 0 is pushed back to 1, so a duration the user picks by
            // dragging ends at no less than 0.5h.
            if (seekBar.getProgress() == 0) {
                seekBar.setProgress(1);
            }
        }
    }

    private void setMoveTextLayout() {

        int progress = mSeekbar.getProgress();
        mProgress = progress;
        // Hours are half the step count: step 4 gives 2.0, and because the value is a double the
        // label reads "2.0h".
        currenthour = progress * 0.5;

        // The label slides right 30 pixels per step, so step 4 places its left edge at x = 120;
        // the top and bottom stay at 20 and 80.
        moveText.layout(progress * 30, 20, screenWidth, 80);
        moveText.setText(currenthour + "h");
        moveText.setTextColor(mContext.getResources().getColor(R.color.cloud_black));
        moveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.px24));

    }

    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initView() {
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        tv_name_key = findViewById(R.id.tv_name_key);
        tv_number_key = findViewById(R.id.tv_number_key);
        et_name_value = findViewById(R.id.tv_name_value);
        tv_input_str = findViewById(R.id.tv_input_str);
        mSeekbar = findViewById(R.id.seekbar);
        mParentView = findViewById(R.id.ll_parent);
        mTvMax = findViewById(R.id.tv_max);


    }

    private void initData() {

    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static field lets the next showDialog call build a fresh dialog.
        sInputInfoDialog = null;
        Log.d("InputInfoDialog", "dismiss: ");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sInputInfoDialog == this) {
            sInputInfoDialog = null;
        }
    }

    /**
     * Ignored while another instance is tracked, including the listener passed in.
     */
    public static void showDialog(Context context,SendCallListener sendCallListener) {
        if (sInputInfoDialog == null) {
            sInputInfoDialog = new SendMeetingDialog(context,sendCallListener);
            sInputInfoDialog.show();
        }
    }

    /***************start  点击确定按钮，串装数组对象，获取解析接口，创建会议*************/
    public List<JSONObject> getRequestList() {
        // Each call appends the company contacts and any third-party search results to the static
        // FragmentContacts.sLocalContactsList without clearing it first; removeDuplicateCase then
        // drops repeats before the contacts become request members.
        List<JSONObject> dataToSend = new ArrayList<>();
        //放入新分类中的选中的item
        for (int i = 0; i < FragmentContacts.sCompanyContactsList.size(); i++) {
            //注会议选中的新联系人
            LocalContactBean localContactBean = new LocalContactBean();
            // Company contacts keep their number in getMobile, which becomes the uri here, and
            // their HD flag comes from isChecked.
            localContactBean.setName(FragmentContacts.sCompanyContactsList.get(i).getName());
            localContactBean.setUri(FragmentContacts.sCompanyContactsList.get(i).getMobile());
            localContactBean.setEnable_volte(FragmentContacts.sCompanyContactsList.get(i).isCheckedVoLTE());
            localContactBean.setEnable_hd(FragmentContacts.sCompanyContactsList.get(i).isChecked());
            FragmentContacts.sLocalContactsList.add(localContactBean);
        }
        // The third-party list may be null or empty, in which case only company contacts are
        // added.
        if (FragmentContacts.mThirdSearchList != null && FragmentContacts.mThirdSearchList.size() > 0) {
            for (int j = 0; j < FragmentContacts.mThirdSearchList.size(); j++) {
                LocalContactBean mThirdLocalContactBean = new LocalContactBean();
                mThirdLocalContactBean.setName(FragmentContacts.mThirdSearchList.get(j).getName());
                mThirdLocalContactBean.setUri(FragmentContacts.mThirdSearchList.get(j).getUri());
                mThirdLocalContactBean.setEnable_volte(FragmentContacts.mThirdSearchList.get(j).isEnable_volte());
                mThirdLocalContactBean.setEnable_hd(FragmentContacts.mThirdSearchList.get(j).isEnable_hd());
                FragmentContacts.sLocalContactsList.add(mThirdLocalContactBean);
            }
        }

        //对最终和传递的参数列表，去重复处理card
        List<LocalContactBean> newList = MixUtils.removeDuplicateCase(FragmentContacts.sLocalContactsList);
        // Each remaining contact becomes one member object built from the number SubString returns
        // and its VoLTE flag; the HD flag only affects whether the number is logged.
        int finalSize = newList.size();
        for (int i = 0; i < finalSize; i++) {
            // Each member's mobile is taken from their uri via SubString.
            mobile = CloudConferenceUtils.SubString(newList.get(i).getUri());
            if (newList.get(i).isEnable_volte() || newList.get(i).isEnable_hd()) {
                Log.e(TAG, "getRequestList: mobile" + mobile);

            }
            dataToSend.add(HttpParams.MemberList(mobile, newList.get(i).isEnable_volte()));
        }
        return dataToSend;
    }

    @Override
    public void onClick(View view, int id) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // onSend fires before the request is sent, and dismiss() runs without waiting for
                // the reply; only the error callback reaches the listener again, through onCancel.
                sendCall();
                // The arguments are the member list, the account's mobile and password, the typed
                // title, the slider step count mProgress and a false flag; a success response is
                // only logged.
                RhRequest.getInstance().CreateConference(getRequestList(), AccountManager.getInstance()
                        .getAccountInfo().getMobile(), AccountManager.getInstance().getAccountInfo().getPassword(), et_name_value.getText().toString(), mProgress, false, new RhRequest.OnConferenceInfoListener() {
                    @Override
                    public void onConferenceInfoChange(JSONObject jsonObject) {
                        Log.e(TAG, "onConferenceInfoChange: " + jsonObject.toString());
                    }

                    @Override
                    public void onErrorConferenceInfoChange(boolean isVolley, Exception e) {
                        Log.e(TAG, "onErrorConferenceInfoChange: " + isVolley);
                        cancelCall();
                    }
                });
                dismiss();
                break;
            case R.id.btn_cancel:
                // Cancel only closes the dialog; SendCallListener.onCancel is not called here.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 发送通话监听
     */
    public interface SendCallListener {
        void onSend();

        void onCancel();
    }

    /**
     * Both helpers skip the call when no listener was given, so the dialog also works with a null
     * SendCallListener.
     */
    private void sendCall() {
        if (null != sendCallListener) {
            sendCallListener.onSend();
        }
    }

    private void cancelCall() {
        if (null != sendCallListener) {
            sendCallListener.onCancel();
        }
    }
}
