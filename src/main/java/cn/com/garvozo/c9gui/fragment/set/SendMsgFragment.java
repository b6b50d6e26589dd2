/*
 * Builds a screen for composing a short text message with a chosen font color, background color
 * and font size, and sends it to the device only after a call-list check succeeds. initView
 * inflates the layout, and initView(View) builds the size picker and the palettes and styles the
 * EditText. initEvent then wires a live preview, so the EditText always shows the current choices.
 * Pressing Send calls getCallList, and its GET reply decides whether sendMsg runs; sendMsg reads
 * the same controls plus the typed text and POSTs them. The fields pv, ptv_font, ptv_bg and tev
 * are shared by all these methods, so initView(View) must run before initEvent and before any
 * click.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.view.MaxLengthWatcher;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendMsgFragment extends BaseFragment {

    private static final String TAG = "SendMsgFragment";
    /**
     * Font and background palettes: their getText() values go into the outgoing message, while
     * their getColor() values color the preview.
     */
    private PaletteView ptv_font, ptv_bg;
    private EditText tev;
    private TextView msg_title;
    /**
     * Size picker created in code rather than found in the inflated view; its current label text
     * is compared with the Small, Mid and Big strings from MyApp.getString.
     */
    private PopWindowView pv;
    private LinearLayout layout;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.send_msg_layout, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView show_tip = (TextView) view.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("Message"));
        // Order matters here: layout is assigned above before this call appends pv to it, and this
        // call creates pv, ptv_font, ptv_bg and tev before initEvent attaches listeners to them.
        initView(view);
        initEvent();
        Button btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_save.setText(MyApp.getString("Send"));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消息请求前，先要验证有没有通话连接
                getCallList();
            }
        });

        return view;
    }

    /**
     * Sends the message only when the reply's status string equals "0" and its "v" array is
     * non-empty. An empty array shows a dialog instead. Any other status, a missing "v" or a
     * network error is only logged, so nothing is sent and the user sees nothing.
     */
    private void getCallList(){
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG,response.toString()+"....");
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")){
                            try {
                                JSONArray jsonArray = response.getJSONArray("v");
                                if (jsonArray.length()==0){
                                    MixUtils.showDia(MyApp.getString("No meeting connection established"),getActivity());
                                }else{
                                    //可以发送消息
                                    sendMsg();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Maps the picker label to the same numbers the preview uses: Small gives 30, Mid gives 50 and
     * Big gives 70. If the label matches none of the three, the starting value 10 is sent.
     */
    private void sendMsg() {
        int font_size=10;
        if (pv.getText().equals(MyApp.getString("Small"))) {
            font_size=30;
        }else if (pv.getText().equals(MyApp.getString("Mid"))){
            font_size=50;
        }else if (pv.getText().equals(MyApp.getString("Big"))){
            font_size=70;
        }

        // The body carries the palettes' text values, not the int colors used for the preview,
        // followed by the size, two zero arguments and the typed text.
        JSONObject jsonObject = XTHttpJSON.send_msg(ptv_font.getText(),ptv_bg.getText(),font_size,0,0,tev.getText().toString());
        Log.d(TAG,jsonObject.toString()+"....");
        // The reply is only logged; no success or failure is shown to the user.
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SEND_SMS, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG,response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString());
            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Keeps the EditText a live preview. Each palette change recolors the text or the background,
     * and each size choice applies 30, 50 or 70, matching sendMsg, so the preview agrees with what
     * is sent; a label matching none of the three leaves the size unchanged.
     */
    private void initEvent() {
        ptv_font.setOnColorChangeListener(new PaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                // Reads the palette's current color rather than the callback's color argument.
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
                if (pv.getText().equals(MyApp.getString("Small"))) {
                    tev.setTextSize(30);
                }else if (pv.getText().equals(MyApp.getString("Mid"))){
                    tev.setTextSize(50);
                }else if (pv.getText().equals(MyApp.getString("Big"))){
                    tev.setTextSize(70);
                }
            }
        });
    }

    private void initView(View view) {

        //初始化字体大小pop
        pv = new PopWindowView(getActivity(), getActivity());
        // Labels are added in Small, Mid, Big order, and Mid is the initial choice, matching
        // setTextSize(50) below, so the first preview matches what sendMsg would send.
        List<String> strings = new ArrayList<>();
        strings.add(MyApp.getString("Small"));
        strings.add(MyApp.getString("Mid"));
        strings.add(MyApp.getString("Big"));
        pv.setTextViewText(strings, MyApp.getString("Font Size")+":", MyApp.getString("Mid"));
        layout.addView(pv);

        ptv_font = (PaletteView) view.findViewById(R.id.ptv_font);
        // Initial values are colon-separated strings; tev below reads its colors back from these
        // palettes, so these lines must run first.
        ptv_font.setInfo(MyApp.getString("Font Color")+":", "0:0:0");
        ptv_bg = (PaletteView) view.findViewById(R.id.ptv_bg);
        ptv_bg.setInfo(MyApp.getString("Background")+":", "255:255:255");

        tev = (EditText) view.findViewById(R.id.tev);
        tev.setBackgroundColor(ptv_bg.getColor());
        tev.setTextColor(ptv_font.getColor());
        tev.setHeight((int) getResources().getDimension(R.dimen.px200));
        tev.setHint(MyApp.getString("Enter message here(Maximum length is 60 characters)"));
        tev.setTextSize(50);
        msg_title = (TextView) view.findViewById(R.id.msg_title);
        msg_title.setText(MyApp.getString("Message scrolling display 4 times, stop sending "));
        // Caps input at 60 characters, the same limit the hint tells the user.
        tev.addTextChangedListener(new MaxLengthWatcher(60, tev, getActivity(), tev.getText().toString()));
    }

    /**
     * Nothing to load up front; the only network traffic starts from the Send button.
     */
    @Override
    public void initData() {

    }

}
