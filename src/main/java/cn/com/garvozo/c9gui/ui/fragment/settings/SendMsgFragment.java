/*
 * Lets the user type a message, pick its font size, font colour and background colour, preview
 * that styling live in the edit box, and post it to the server. Pressing Send first fetches the
 * call list, and sendMessage runs only when the reply's "v" array is non-empty. sendMessage
 * rejects empty text with a dialog, or else posts the colour texts, a size mapped from the picker
 * label and the message. The size picker's text is matched against the same three translated
 * labels both in the live listener and at send time. Both dialog helpers reuse one layout, share
 * mAlertDialog and dismiss themselves after one second.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.MaxLengthWatcher;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.PopWindowViewV3;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送短信
 */
public class SendMsgFragment extends BaseFragment {

    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.ptv_font)
    PaletteView ptv_font;
    @BindView(R.id.ptv_bg)
    PaletteView ptv_bg;
    @BindView(R.id.tev)
    EditText tev;
    /**
     * Created in initData; initListener and sendMessage both dereference it, so initData has to
     * run before either of them.
     */
    private PopWindowViewV3 pv;
    /**
     * Holds the dialog most recently built by SaveSuccDialog or SaveDialog; each call overwrites
     * it.
     */
    private AlertDialog mAlertDialog;


    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Message"));
        btnSave.setText(vTouchApp.getTranslation("Send"));
    }


    @Override
    protected void initData() {
        pv = new PopWindowViewV3(getActivity(), getActivity(), false);
        List<String> list = new ArrayList<>();
        list.add(vTouchApp.getTranslation("Small"));
        list.add(vTouchApp.getTranslation("Mid"));
        list.add(vTouchApp.getTranslation("Big"));
        // The picker starts on the translated "Mid" label, which matches the text size of 50 set
        // on the edit box below.
        pv.setTextViewText(list, vTouchApp.getTranslation("Font Size") + ":", vTouchApp.getTranslation("Mid"));
        layout.addView(pv);

        // Starting colours are colon-separated texts, "0:0:0" for the font and "255:255:255" for
        // the background; sendMessage later sends getText() in this same text form.
        ptv_font.setInfo(vTouchApp.getTranslation("Font Color") + ":", "0:0:0");
        ptv_bg.setInfo(vTouchApp.getTranslation("Background") + ":", "255:255:255");
        ptv_font.setInfoColor(Color.parseColor("#333333"));
        ptv_bg.setInfoColor(Color.parseColor("#333333"));

        // Applies the pickers' starting colours to the preview so it matches them before any
        // colour is changed.
        tev.setBackgroundColor(ptv_bg.getColor());
        tev.setTextColor(ptv_font.getColor());
        tev.setHeight((int) getResources().getDimension(R.dimen.px200));
        tev.setHint(R.string.tv_message_tev);
        // 50 is the size that the "Mid" label maps to in both the listener and sendMessage, so the
        // preview agrees with the default choice.
        tev.setTextSize(50);
        tev.addTextChangedListener(new MaxLengthWatcher(60, tev, getActivity(), tev.getText().toString()));
    }

    @Override
    protected void initListener() {
        ptv_font.setOnColorChangeListener(new PaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                // Reads the picker's current colour instead of the callback argument; the
                // background listener below does the same.
                tev.setTextColor(ptv_font.getColor());
            }
        });
        ptv_bg.setOnColorChangeListener(new PaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                tev.setBackgroundColor(ptv_bg.getColor());
            }
        });
        pv.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                // Maps the chosen label to a preview size: Small gives 30, Mid gives 50 and Big
                // gives 70. A label matching none of them leaves the current size in place.
                if (pv.getText().equals(vTouchApp.getTranslation("Small"))) {
                    tev.setTextSize(30);
                } else if (pv.getText().equals(vTouchApp.getTranslation("Mid"))) {
                    tev.setTextSize(50);
                } else if (pv.getText().equals(vTouchApp.getTranslation("Big"))) {
                    tev.setTextSize(70);
                }
            }
        });
    }


    @OnClick({R.id.btn_save})
    public void onViewClick(View view) {
        // Only btn_save is bound to this handler, so any other id falls through without effect.
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "SendMsgFragment-Save");
                getCallList();
                break;
        }
    }

    /**
     * Sending is gated on the call list. The message goes out only when the reply passes
     * Util.isEquals and its "v" array has at least one entry.
     */
    public void getCallList() {
        APIRequest.getInstance().getCallList(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                LogTool.d(TAG, obj.toString());
                // When the check fails, nothing is shown to the user and the message is not sent.
                if (Util.isEquals(obj)) {
                    try {
                        JSONArray array = obj.getJSONArray("v");
                        // An empty array shows the no-connection toast. One or more entries lead
                        // to sendMessage.
                        if (array.length() == 0) {
                            ToastTool.showToast(getActivity(), vTouchApp.getTranslation("No meeting connection established"));
                        } else {
                            sendMessage();
                        }


                    } catch (JSONException e) {
                        // A reply without a "v" array ends here: the trace is printed and the user
                        // sees nothing.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                LogTool.e(TAG, reasonObj.toString());
            }
        });
    }

    private void sendMessage() {
        // Only an exactly empty string is rejected, so text made only of spaces is still sent.
        if ("".equals(tev.getText().toString())) {
            SaveDialog(vTouchApp.getTranslation("Message cannot be null") + "!");
        } else {
            // The size stays 10 when the picker text matches none of the three labels. Otherwise
            // it follows the same 30/50/70 mapping as the preview listener.
            int size = 10;
            if (pv.getText().equals(vTouchApp.getTranslation("Small"))) {
                size = 30;
            } else if (pv.getText().equals(vTouchApp.getTranslation("Mid"))) {
                size = 50;
            } else if (pv.getText().equals(vTouchApp.getTranslation("Big"))) {
                size = 70;
            }
            // Builds the request body from the font colour text, background colour text, size, two
            // zero arguments and the message text.
            JSONObject params = RequestParams.send_msg(ptv_font.getText(), ptv_bg.getText(), size, 0, 0, tev.getText().toString());
            APIRequest.getInstance().RequestPOST("/api/v1/call/sendsms/", params, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject obj) {
                    LogTool.d(TAG, obj.toString());
                    // The success dialog appears only when the reply passes Util.isEquals.
                    // Failures are only logged.
                    if (Util.isEquals(obj)) {
                        SaveSuccDialog();
                    }
                }

                @Override
                public void onFailure(Exception reasonObj) {
                    LogTool.e(TAG, reasonObj.toString());
                }
            });
        }
    }

    /**
     * Shows the sent confirmation using the shared save_dialog_layout. Its text is the s_send
     * string followed by "!".
     */
    private void SaveSuccDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.save_dialog_layout, null);
        TextView textView = view.findViewById(R.id.save_tv);

        textView.setText(getResources().getString(R.string.s_send) + "!");
        builder.setView(view);
        // The no-argument Handler binds to the Looper of the thread that calls this method.
        Handler handler = new Handler();
        mAlertDialog = builder.create();
        // The final local copy lets the Runnable capture this dialog, so a later reassignment of
        // mAlertDialog cannot change which dialog gets dismissed.
        final AlertDialog dialog = mAlertDialog;
        // The Runnable fires one second later and dismisses the dialog created here.
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        // The one-second delay counts from when the Runnable was posted, which happens just before
        // show is called.
        mAlertDialog.show();
    }

    /**
     * Shows an arbitrary text, for example the empty-message warning, in the same layout with the
     * same one-second dismissal as SaveSuccDialog.
     */
    private void SaveDialog(String toastStr) {
        // 创建构造器
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        // 获取布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.save_dialog_layout, null);
        // 获取控件id
        TextView textView = view.findViewById(R.id.save_tv);
        textView.setText(toastStr);
        builder.setView(view);
        Handler handler = new Handler();
        mAlertDialog = builder.create();
        final AlertDialog dialog = mAlertDialog;
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        mAlertDialog.show();
    }

    /**
     * Supplies the layout resource id to BaseFragment.
     */
    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_send_msg;
    }
}
