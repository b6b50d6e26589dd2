/*
 * Loads the current subtitle (caption) settings from a server endpoint, builds an editing form
 * from them and posts the edited settings back. initData starts the fetch. The response callback
 * calls initDataInfo, which walks the returned "v" array of key/value entries, creates one choice
 * popup or entry view per known key, and appends them to the parent layout in the order the keys
 * arrive. Each choice is stored in a send_* field as its wire value, not its translated label.
 * Only after the whole array is processed does viewListener attach listeners that keep those
 * fields and the preview EditText in step with later choices. The Send button posts the full set
 * through sendMessage; switching display to Disable posts a shorter set through sendMessage2, and
 * SaveDialog shows each outcome as a self-dismissing dialog.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.EntryView2;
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
 * Implements three BaseFragment hooks: setTranslation for the static labels, initData to start
 * loading, and LayoutInflater, which returns the layout resource whose views ButterKnife binds
 * below.
 */
public class SubTitleFragment2 extends BaseFragment {

    /**
     * Every popup and entry view built in initDataInfo is appended here, so their on-screen order
     * follows the order of keys in the server response.
     */
    @BindView(R.id.ll_parent)
    LinearLayout layout;//相当于所有的控件都是直接挂载在这层LinearLayout下
    @BindView(R.id.btn_sendtitle)
    Button btn_sendtitle;
    @BindView(R.id.show_tip)
    TextView tip;
    /**
     * Serves as both the input box and a live preview: its text color, background and text size
     * follow the palette and font-size choices, and the watcher added in viewListener limits it to
     * 60 characters.
     */
    @BindView(R.id.tev)
    EditText tev;
    /**
     * Unlike the popups, the three palette views come from the layout XML, so they exist before
     * any response arrives and initData can give them a placeholder color.
     */
    @BindView(R.id.ptv_textcolor)
    PaletteView ptv_textcolor;
    @BindView(R.id.ptv_bgcolor)
    PaletteView ptv_bgcolor;
    @BindView(R.id.ptv_outline_color)
    PaletteView ptv_outline_color;
    /**
     * Each popup is created in initDataInfo only when its key appears in the response, and stays
     * null until then. viewListener and the visibility code at the end of initDataInfo dereference
     * all of them, so they rely on the response having carried every matching key.
     */
    private PopWindowViewV3 pop_display,pop_overlay,pop_textsize,pop_pos,pop_offset_level_x,
                pop_offset_level_y,pop_transparency,pop_font_lib;

    /**
     * Pixel-offset entry views, created from the "offset-x" and "offset-y" keys; each is shown
     * only while its matching offset level is set to customize.
     */
    private EntryView2 ev_x,ev_y;
    @BindView(R.id.sl_subtitle)
    ScrollView sl_subtitle;
    private AlertDialog mAlertDialog;

    /**
     * Carries a "custom" offset level from an "offset-level-x"/"offset-level-y" entry to the
     * "offset-x"/"offset-y" entry that follows it, which uses it once to decide its initial
     * visibility and then clears it. If the offset entry arrives before its level entry, the entry
     * view starts hidden.
     */
    private Boolean islevel_x=false,islevel_y=false;
    /**
     * Hold wire values such as "middle", "topleft" or "far", never translated labels. They stay
     * empty until the response or a listener sets them, and an empty value is posted as it is.
     */
    private String send_textSize="",send_overlay="",send_pos="",send_alpha="",send_level_x="",send_level_y="",send_font_lib = "";
    /**
     * Set by the first pass in initDataInfo; decides whether the font-library popup offers a
     * second choice.
     */
    private boolean enable_weibei = false;

    private String TAG = "SubTitleFragment2";

    /**
     * Uses the same vTouchApp.getTranslation lookup that the listeners later compare popup labels
     * against.
     */
    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Subtitles"));
        btn_sendtitle.setText(vTouchApp.getTranslation("Send"));
    }
    @Override
    protected void initData() {
        Log.i(TAG, "initData: " );
        getRequestInfo("/api/v1/caption/getname/");
        // A fixed placeholder color for all three palettes until the response supplies the stored
        // colors through setInfo.
        String sColor = "#333333";
        int color = Color.parseColor(sColor);
        ptv_textcolor.setInfoColor(color);
        ptv_bgcolor.setInfoColor(color);
        ptv_outline_color.setInfoColor(color);
    }
    /**
     * Attaches listeners once initDataInfo has built every popup. Each listener maps the label now
     * shown back to a wire value by comparing it with getTranslation of the same key used when the
     * choice list was built, so the keys here and in initDataInfo must stay identical; a label
     * that matches none of them leaves the stored value unchanged.
     */
    private void viewListener() {
        Log.d(TAG, "viewListener: " );
        // Ignores the callback argument and re-reads the palette's current color for the preview
        // text.
        ptv_textcolor.setOnColorChangeListener(new PaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                //设置字体颜色
                tev.setTextColor(ptv_textcolor.getColor());
            }
        });
        ptv_bgcolor.setOnColorChangeListener(new PaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                //设置背景颜色
                tev.setBackgroundColor(ptv_bgcolor.getColor());
            }

        });
        // The outline color has no preview; its value is read only at send time through getText.
        ptv_outline_color.setOnColorChangeListener(new PaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
            }
        });
        // Switches the whole form between enabled and disabled by showing or hiding every other
        // control.
        pop_display.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                //显示字幕监听的操作
                if(pop_display.getText().equals(vTouchApp.getTranslation("Enable"))){//启用   使能
                    pop_overlay.setVisibility(View.VISIBLE);
                    pop_textsize.setVisibility(View.VISIBLE);
                    pop_font_lib.setVisibility(View.VISIBLE);
                    pop_pos.setVisibility(View.VISIBLE);
                    pop_offset_level_x.setVisibility(View.VISIBLE);
                    pop_offset_level_y.setVisibility(View.VISIBLE);
                    pop_transparency.setVisibility(View.VISIBLE);
                    ptv_textcolor.setVisibility(View.VISIBLE);
                    ptv_bgcolor.setVisibility(View.VISIBLE);
                    ptv_outline_color.setVisibility(View.VISIBLE);
                    tev.setVisibility(View.VISIBLE);
                    btn_sendtitle.setVisibility(View.VISIBLE);
                    //offset-x的方法判断
                    if(pop_offset_level_x.getText().equals(vTouchApp.getTranslation("customize"))){
                        ev_x.setVisibility(View.VISIBLE);
                    }
                    //offset-y的方法判断
                    if(pop_offset_level_y.getText().equals(vTouchApp.getTranslation("customize"))){
                        ev_y.setVisibility(View.VISIBLE);
                    }
                    // Enabling restores the overlay mode shown in pop_overlay, local unless it
                    // shows Receiving. Nothing is posted until Send is pressed.
                    send_overlay = vTouchApp.getTranslation("Receiving").equals(pop_overlay.getText()) ? "far" : "local";
                }else{
                    // Disabling hides every setting, including the text box and Send button, so
                    // the only thing the user can still change is the display choice itself.
                    pop_overlay.setVisibility(View.GONE);
                    pop_textsize.setVisibility(View.GONE);
                    pop_font_lib.setVisibility(View.GONE);
                    pop_pos.setVisibility(View.GONE);
                    pop_offset_level_x.setVisibility(View.GONE);
                    pop_offset_level_y.setVisibility(View.GONE);
                    pop_transparency.setVisibility(View.GONE);
                    ptv_textcolor.setVisibility(View.GONE);
                    ptv_bgcolor.setVisibility(View.GONE);
                    ptv_outline_color.setVisibility(View.GONE);
                    tev.setVisibility(View.GONE);
                    btn_sendtitle.setVisibility(View.GONE);
                    // The null checks cover a response that carried no "offset-x" or "offset-y"
                    // entry, in which case the entry view was never created.
                    if(ev_x!=null&&ev_x.getVisibility()==View.VISIBLE){
                        ev_x.setVisibility(View.GONE);
                    }
                    if(ev_y!=null&&ev_y.getVisibility()==View.VISIBLE){
                        ev_y.setVisibility(View.GONE);
                    }
                    // Unlike enabling, disabling is posted at once through sendMessage2 with
                    // overlay "Disable". That call needs non-empty text: with an empty box it only
                    // shows the cannot-be-null dialog and posts nothing.
                    send_overlay = "Disable";
                    sendMessage2();
                }
            }
        });
        // Maps the caption-type label to the overlay wire value: Sending to "local", Receiving to
        // "far".
        pop_overlay.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                //显示方式  - 监听的方法
                if(pop_overlay.getText().equals(vTouchApp.getTranslation("Sending"))){
                    send_overlay = "local";
                }
                else if(pop_overlay.getText().equals(vTouchApp.getTranslation("Receiving"))){
                    send_overlay = "far";
                }
            }
        });
        // Maps the size label to a preview size in sp and a wire value; the sizes step by 10 from
        // Min (20, "min") to Max (60, "max"). For example, choosing Mid sets the preview to 40 and
        // send_textSize to "middle".
        pop_textsize.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                //选择字体大小  - 监听的方法
                if(pop_textsize.getText().equals(vTouchApp.getTranslation("Small"))){
                    tev.setTextSize(30);
                    send_textSize = "small";
                }else if(pop_textsize.getText().equals(vTouchApp.getTranslation("Mid"))){
                    tev.setTextSize(40);
                    send_textSize = "middle";
                }else if(pop_textsize.getText().equals(vTouchApp.getTranslation("Big"))){
                    tev.setTextSize(50);
                    send_textSize = "large";
                }else if(pop_textsize.getText().equals(vTouchApp.getTranslation("Min"))){
                    tev.setTextSize(20);
                    send_textSize = "min";
                }else if(pop_textsize.getText().equals(vTouchApp.getTranslation("Max"))){
                    tev.setTextSize(60);
                    send_textSize = "max";
                }
            }
        });

        // Maps the font label to the font-lib wire value; the second label exists in the list only
        // when enable_weibei was true.
        pop_font_lib.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                //字库  - 监听的方法
                if(pop_font_lib.getText().equals(vTouchApp.getTranslation("default"))){
                    send_font_lib = "default";
                }else if(pop_font_lib.getText().equals(vTouchApp.getTranslation("Wei Beibo"))){
                    send_font_lib = "weibei";
                }
            }
        });

        // Maps each of the six position labels to a wire value that joins row and column, so
        // Left-Top becomes "topleft" and Right-Bottom becomes "bottomright".
        pop_pos.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                //选择对齐方式  - 监听的方法
                if(pop_pos.getText().equals(vTouchApp.getTranslation("Left-Top"))){
                    send_pos = "topleft";
                }else if(pop_pos.getText().equals(vTouchApp.getTranslation("Center-Top"))){
                    send_pos = "topcenter";
                }else if(pop_pos.getText().equals(vTouchApp.getTranslation("Right-Top"))){
                    send_pos = "topright";
                }else if(pop_pos.getText().equals(vTouchApp.getTranslation("Left-Bottom"))){
                    send_pos = "bottomleft";
                }else if(pop_pos.getText().equals(vTouchApp.getTranslation("Center-Bottom"))){
                    send_pos = "bottomcenter";
                }else if(pop_pos.getText().equals(vTouchApp.getTranslation("Right-Bottom"))){
                    send_pos = "bottomright";
                }
            }
        });
        // Maps the horizontal offset label to its wire value; note "lows" gives "low" and "highs"
        // gives "high". Only customize shows the pixel entry view and sends "custom"; every other
        // level hides it.
        pop_offset_level_x.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                //offset —— x  - 监听的方法
                if(pop_offset_level_x.getText().equals(vTouchApp.getTranslation("None"))){
                    ev_x.setVisibility(View.GONE);
                    send_level_x = "none";
                }else if(pop_offset_level_x.getText().equals(vTouchApp.getTranslation("lows"))){
                    ev_x.setVisibility(View.GONE);
                    send_level_x = "low";
                }else if(pop_offset_level_x.getText().equals(vTouchApp.getTranslation("normal"))){
                    ev_x.setVisibility(View.GONE);
                    send_level_x = "normal";
                }else if(pop_offset_level_x.getText().equals(vTouchApp.getTranslation("highs"))){
                    ev_x.setVisibility(View.GONE);
                    send_level_x = "high";
                }else if(pop_offset_level_x.getText().equals(vTouchApp.getTranslation("ultra"))){
                    ev_x.setVisibility(View.GONE);
                    send_level_x = "ultra";
                }else if(pop_offset_level_x.getText().equals(vTouchApp.getTranslation("customize"))){
                    ev_x.setVisibility(View.VISIBLE);
                    send_level_x = "custom";
                }
            }
        });
        // Same mapping as the horizontal offset, applied to the vertical level and ev_y.
        pop_offset_level_y.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                //offset —— y  - 监听的方法
                if(pop_offset_level_y.getText().equals(vTouchApp.getTranslation("None"))){
                    ev_y.setVisibility(View.GONE);
                    send_level_y = "none";
                }else if(pop_offset_level_y.getText().equals(vTouchApp.getTranslation("lows"))){
                    ev_y.setVisibility(View.GONE);
                    send_level_y = "low";
                }else if(pop_offset_level_y.getText().equals(vTouchApp.getTranslation("normal"))){
                    ev_y.setVisibility(View.GONE);
                    send_level_y = "normal";
                }else if(pop_offset_level_y.getText().equals(vTouchApp.getTranslation("highs"))){
                    ev_y.setVisibility(View.GONE);
                    send_level_y = "high";
                }else if(pop_offset_level_y.getText().equals(vTouchApp.getTranslation("ultra"))){
                    ev_y.setVisibility(View.GONE);
                    send_level_y = "ultra";
                }else if(pop_offset_level_y.getText().equals(vTouchApp.getTranslation("customize"))){
                    ev_y.setVisibility(View.VISIBLE);
                    send_level_y = "custom";
                }
            }
        });
        // Maps the transparency label to the alpha wire value: Opaque is "none", Translucent is
        // "half", Transparent is "all".
        pop_transparency.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                //背景透明度  - 监听的方法
                if(pop_transparency.getText().equals(vTouchApp.getTranslation("Opaque"))){
                    send_alpha = "none";
                }else if(pop_transparency.getText().equals(vTouchApp.getTranslation("Translucent"))){
                    send_alpha = "half";
                }else if(pop_transparency.getText().equals(vTouchApp.getTranslation("Transparent"))){
                    send_alpha = "all";
                }
            }
        });
        // Enforces the 60-character limit named in the hint set in initDataInfo; the watcher is
        // given the text present when the listeners are attached.
        MaxLengthWatcher watcher=new MaxLengthWatcher(60, tev, getActivity(),tev.getText().toString());
        tev.addTextChangedListener(watcher);

    }

    /**
     * ButterKnife binds this to the Send button's click; the switch has that single case.
     */
    @OnClick(R.id.btn_sendtitle)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendtitle:
                LogTool.d(TAG, "SubTitleFragment2-Save");
                sendMessage();
                break;
        }
    }
    /**
     * Validates the text, then builds 16 key/value objects through RequestParams.send_subTitle and
     * posts them as one JSON array to the send endpoint. Colors come from the palettes, the text
     * from tev, offsets from the entry views, and every other setting from the send_* fields.
     */
    private void sendMessage(){
        //发送信息
        Log.d(TAG, "sendMessage: " );
        List<JSONObject> list = new ArrayList<>();
        // Both entry views are read before any validation, so this needs the response to have
        // created ev_x and ev_y.
        String ev_x_text = ev_x.getText();
        String ev_y_text = ev_y.getText();
        String et_text = tev.getText().toString();
        // Empty text shows the cannot-be-null message for 1000 ms and posts nothing.
        if("".equals(et_text)){
            SaveDialog(vTouchApp.getTranslation("Message cannot be null")+"!", 1000);
        }else if(et_text.contains("\\")||et_text.contains("/")||et_text.contains(":")||
                et_text.contains("：")||et_text.contains("*")||et_text.contains("?")||
                et_text.contains("？")||et_text.contains("\"")||et_text.contains("<")||
                et_text.contains(">")||et_text.contains("#")||et_text.contains("@")||
                et_text.contains("|")|| et_text.contains("!")||et_text.contains("！")||
                et_text.contains("$")||et_text.contains("%")||et_text.contains("`")
        ){
            // Any listed character, including the full-width colon, question mark and exclamation
            // mark, rejects the text; for example "Hi!" fails because of "!". The dialog appends
            // the forbidden characters to the terminal-name string and stays for 2000 ms.
            SaveDialog(getString(R.string.tv_terminal_name)+" \" \\ / : * ? \" < > | ! @ # $ % ` \" "  , 2000);
        }else {
            // The list is built in a fixed key order, and the JSONArray made from it keeps that
            // order in the posted body.
            list.add(RequestParams.send_subTitle("textcolor",ptv_textcolor.getText()));
            list.add(RequestParams.send_subTitle("bgcolor",ptv_bgcolor.getText()));
            list.add(RequestParams.send_subTitle("outline-color",ptv_outline_color.getText()));
            list.add(RequestParams.send_subTitle("textsize",send_textSize));
            list.add(RequestParams.send_subTitle("text",et_text));
            list.add(RequestParams.send_subTitle("overlay",send_overlay));
            list.add(RequestParams.send_subTitle("pos",send_pos));
            list.add(RequestParams.send_subTitle("alpha",send_alpha));
            //此处为发送默认字幕无须滚动
            list.add(RequestParams.send_subTitle("roll","none"));
            list.add(RequestParams.send_subTitle("roll-direction","none"));
            // The roll speed is still sent as "standard" even though roll and roll-direction are
            // "none".
            list.add(RequestParams.send_subTitle("roll-speed","standard"));

            list.add(RequestParams.send_subTitle("offset-level-x",send_level_x));
            // The pixel offsets are sent even when their level is not "custom"; the value is
            // whatever the entry view holds, initially the server's own value.
            list.add(RequestParams.send_subTitle("offset-x",ev_x_text));
            list.add(RequestParams.send_subTitle("offset-level-y",send_level_y));
            list.add(RequestParams.send_subTitle("offset-y",ev_y_text));
            list.add(RequestParams.send_subTitle("font-lib",send_font_lib));

            JSONArray jsonArray = new JSONArray(list);
            // The request is asynchronous; the result only appears through the success or failure
            // dialog shown by the callbacks.
            APIRequest.getInstance().RequestPOST("/api/v1/caption/sendname/",jsonArray, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject responseObj) {
                    Log.d(TAG, "Send Success: "+responseObj);
                    SaveDialog(vTouchApp.getTranslation("Send success")+"!",1000);
                }
                @Override
                public void onFailure(Exception reasonObj) {
                    LogTool.e(TAG,"Send Failure: "+reasonObj);
                    SaveDialog(vTouchApp.getTranslation("Send failure")+"!",1000);
                }
            });
        }
    }
    /**
     * Posts 9 of the 16 keys: no roll-direction, roll-speed, offsets or font-lib, and no
     * forbidden-character check. It is reached from the display listener after send_overlay has
     * been set to "Disable".
     */
    private void sendMessage2(){
        //部分信息发送，功能型跟上面是一样，只是部分没传而已
        Log.d(TAG, "sendMessage2: " );
        List<JSONObject> list = new ArrayList<>();
        String et_text = tev.getText().toString();
        if("".equals(et_text)){
            SaveDialog(vTouchApp.getTranslation("Message cannot be null")+"!", 1000);
        }else {
            list.add(RequestParams.send_subTitle("textcolor", ptv_textcolor.getText()));
            list.add(RequestParams.send_subTitle("bgcolor", ptv_bgcolor.getText()));
            list.add(RequestParams.send_subTitle("outline-color",ptv_outline_color.getText()));
            list.add(RequestParams.send_subTitle("textsize", send_textSize));
            list.add(RequestParams.send_subTitle("text", et_text));
            list.add(RequestParams.send_subTitle("overlay", send_overlay));
            list.add(RequestParams.send_subTitle("pos", send_pos));
            list.add(RequestParams.send_subTitle("alpha", send_alpha));
            list.add(RequestParams.send_subTitle("roll", "none"));
            // Logs the assembled entries before they are wrapped into the posted array.
            Log.d(TAG, "onResponse: list ---> " + list);
            JSONArray jsonArray = new JSONArray(list);
            APIRequest.getInstance().RequestPOST("/api/v1/caption/sendname/",jsonArray, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject responseObj) {
                    Log.d(TAG, "Send Success: "+responseObj);
                    SaveDialog(vTouchApp.getTranslation("Send success")+"!",1000);
                }
                @Override
                public void onFailure(Exception reasonObj) {
                    LogTool.e(TAG,"Send Failure: "+reasonObj);
                    SaveDialog(vTouchApp.getTranslation("Send failure")+"!",1000);
                }
            });
        }
    }


    /**
     * Posts to the given path with no body. On success the response goes to initDataInfo, which
     * builds the form; on failure the error is only logged, so the form stays as the layout left
     * it and no listeners are attached.
     */
    private void getRequestInfo(String url){//URL传参接口
        APIRequest.getInstance().RequestPOST(url, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                LogTool.d(TAG,responseObj.toString());
                initDataInfo(responseObj);
            }
            @Override
            public void onFailure(Exception reasonObj) {
                reasonObj.printStackTrace();
                LogTool.e(TAG,reasonObj.toString());
            }
        });
    }

    /**
     * Builds the form only when Util.isEquals accepts the response; otherwise it shows a toast and
     * leaves every popup null.
     */
    private void initDataInfo(JSONObject responseObj){//获得数据后根据数据变更UI放在此部分
        if(Util.isEquals(responseObj)){
            sl_subtitle.setVisibility(View.VISIBLE);
            btn_sendtitle.setVisibility(View.VISIBLE);
            try {
                //获取到字幕信息数组
                JSONArray jsonArray = responseObj.getJSONArray("v");
                // A separate first pass finds the font flag before the second pass builds the font
                // list, so the flag takes effect wherever its entry sits in the array.
                for (int i=0;i<jsonArray.length();i++){
                    //遍历第一次该数组，判断是否支持微碑字体
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String subKey = jsonObject.getString("k");
                    if("enable-weibeijianti".equals(subKey)){
                        // org.json's getBoolean also accepts the strings "true" and "false", and
                        // throws for any other value.
                        enable_weibei = jsonObject.getBoolean("v");
                    }
                }
                //遍历第二次该数组
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String subKey = jsonObject.getString("k");
                    // Android's getString turns a non-string value into its string form, so the
                    // boolean flag entry also passes through this loop and matches none of the
                    // keys below.
                    String subValue = jsonObject.getString("v");
                    // One "overlay" entry drives two popups. "Disable" adds only the display
                    // popup; "local" or "far" adds the display popup set to Enable plus the
                    // caption-type popup; any other value shows Enable and leaves the caption-type
                    // popup created but neither filled nor added.
                    if(subKey != null && subKey.equals("overlay")){
                        //显示字幕
                        pop_display = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("Enable"));
                        list.add(vTouchApp.getTranslation("Disable"));

                        //显示方式
                        pop_overlay = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list2 = new ArrayList<>();
                        list2.add(vTouchApp.getTranslation("Sending"));
                        list2.add(vTouchApp.getTranslation("Receiving"));
                        if(subValue != null && subValue.equals("Disable")){
                            pop_display.setTextViewText(list,vTouchApp.getTranslation("Subtitle display")+":",vTouchApp.getTranslation("Disable"));
                            // Storing "Disable" here means a later send reports the disabled state
                            // until the user enables display again.
                            send_overlay = "Disable";//提交的时候提交此选项
                            layout.addView(pop_display);//首先放入第一个UI
                        }else if(subValue != null){
                            pop_display.setTextViewText(list,vTouchApp.getTranslation("Subtitle display")+":",vTouchApp.getTranslation("Enable"));
                            layout.addView(pop_display);
                            if(subValue.equals("local")){
                                pop_overlay.setTextViewText(list2,vTouchApp.getTranslation("Caption Type")+":",vTouchApp.getTranslation("Sending"));
                                send_overlay = "local";
                                layout.addView(pop_overlay);
                            }
                            else if(subValue.equals("far")){
                                pop_overlay.setTextViewText(list2,vTouchApp.getTranslation("Caption Type")+":",vTouchApp.getTranslation("Receiving"));
                                send_overlay = "far";
                                layout.addView(pop_overlay);
                            }
                        }
                    }
                    // A value outside the five sizes leaves the popup without a preset label and
                    // send_textSize empty, though the popup is still added.
                    if(subKey != null && subKey.equals("textsize")){
                        //选择字体大小
                        pop_textsize = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("Min"));
                        list.add(vTouchApp.getTranslation("Small"));
                        list.add(vTouchApp.getTranslation("Mid"));
                        list.add(vTouchApp.getTranslation("Big"));
                        list.add(vTouchApp.getTranslation("Max"));
                        if(subValue != null && subValue.equals("small")){
                            pop_textsize.setTextViewText(list,vTouchApp.getTranslation("Font Size")+":",vTouchApp.getTranslation("Small"));
                            tev.setTextSize(30);
                            send_textSize = "small";
                        }else if(subValue != null && subValue.equals("middle")){
                            pop_textsize.setTextViewText(list,vTouchApp.getTranslation("Font Size")+":",vTouchApp.getTranslation("Mid"));
                            tev.setTextSize(40);
                            send_textSize = "middle";
                        }else if(subValue != null && subValue.equals("large")){
                            pop_textsize.setTextViewText(list,vTouchApp.getTranslation("Font Size")+":",vTouchApp.getTranslation("Big"));
                            tev.setTextSize(50);
                            send_textSize = "large";
                        }else if(subValue != null && subValue.equals("min")){
                            pop_textsize.setTextViewText(list,vTouchApp.getTranslation("Font Size")+":",vTouchApp.getTranslation("Min"));
                            tev.setTextSize(20);
                            send_textSize = "min";
                        }else if(subValue != null && subValue.equals("max")){
                            pop_textsize.setTextViewText(list,vTouchApp.getTranslation("Font Size")+":",vTouchApp.getTranslation("Max"));
                            tev.setTextSize(60);
                            send_textSize = "max";
                        }
                        layout.addView(pop_textsize);
                    }
                    if(subKey != null && subKey.equals("font-lib")){
                        //选择字体
                        pop_font_lib = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("default"));
                        // The second font option is offered only when the first pass found the
                        // flag true; a stored "weibei" value still sets that label either way.
                        if(enable_weibei){
                            list.add(vTouchApp.getTranslation("Wei Beibo"));
                        }

                        if(subValue != null && subValue.equals("default")){
                            pop_font_lib.setTextViewText(list,vTouchApp.getTranslation("Subtitle font")+":",vTouchApp.getTranslation("default"));
                            send_font_lib = "default";
                        }else if(subValue != null && subValue.equals("weibei")) {
                            pop_font_lib.setTextViewText(list, vTouchApp.getTranslation("Subtitle font") + ":", vTouchApp.getTranslation("Wei Beibo"));
                            send_font_lib = "weibei";
                        }
                        layout.addView(pop_font_lib);
                    }
                    // Turns the stored position value into its label and wire value; the six
                    // values mirror the mapping in the pos listener.
                    if(subKey != null && subKey.equals("pos")){
                        //选择对齐方式
                        pop_pos = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("Left-Top"));
                        list.add(vTouchApp.getTranslation("Center-Top"));
                        list.add(vTouchApp.getTranslation("Right-Top"));
                        list.add(vTouchApp.getTranslation("Left-Bottom"));
                        list.add(vTouchApp.getTranslation("Center-Bottom"));
                        list.add(vTouchApp.getTranslation("Right-Bottom"));
                        if(subValue != null && subValue.equals("topleft")){
                            pop_pos.setTextViewText(list,vTouchApp.getTranslation("Font Position")+":",vTouchApp.getTranslation("Left-Top"));
                            send_pos = "topleft";
                        }else if(subValue != null && subValue.equals("topcenter")){
                            pop_pos.setTextViewText(list,vTouchApp.getTranslation("Font Position")+":",vTouchApp.getTranslation("Center-Top"));
                            send_pos = "topcenter";
                        }else if(subValue != null && subValue.equals("topright")){
                            pop_pos.setTextViewText(list,vTouchApp.getTranslation("Font Position")+":",vTouchApp.getTranslation("Right-Top"));
                            send_pos = "topright";
                        }else if(subValue != null && subValue.equals("bottomleft")){
                            pop_pos.setTextViewText(list,vTouchApp.getTranslation("Font Position")+":",vTouchApp.getTranslation("Left-Bottom"));
                            send_pos = "bottomleft";
                        }else if(subValue != null && subValue.equals("bottomcenter")){
                            pop_pos.setTextViewText(list,vTouchApp.getTranslation("Font Position")+":",vTouchApp.getTranslation("Center-Bottom"));
                            send_pos = "bottomcenter";
                        }else if(subValue != null && subValue.equals("bottomright")){
                            pop_pos.setTextViewText(list,vTouchApp.getTranslation("Font Position")+":",vTouchApp.getTranslation("Right-Bottom"));
                            send_pos = "bottomright";
                        }
                        layout.addView(pop_pos);
                    }
                    // Turns the stored horizontal level into its label and wire value; "custom"
                    // also sets islevel_x so that the following "offset-x" entry starts visible.
                    if(subKey != null && subKey.equals("offset-level-x")){
                        //offset —— x
                        pop_offset_level_x = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("None"));
                        list.add(vTouchApp.getTranslation("lows"));
                        list.add(vTouchApp.getTranslation("normal"));
                        list.add(vTouchApp.getTranslation("highs"));
                        list.add(vTouchApp.getTranslation("ultra"));
                        list.add(vTouchApp.getTranslation("customize"));
                        if(subValue != null && subValue.equals("none")){
                            pop_offset_level_x.setTextViewText(list,vTouchApp.getTranslation("Lateral offset")+":",vTouchApp.getTranslation("None"));
                            send_level_x = "none";
                        }else if(subValue != null && subValue.equals("low")){
                            pop_offset_level_x.setTextViewText(list,vTouchApp.getTranslation("Lateral offset")+":",vTouchApp.getTranslation("lows"));
                            send_level_x = "low";
                        }else if(subValue != null && subValue.equals("normal")){
                            pop_offset_level_x.setTextViewText(list,vTouchApp.getTranslation("Lateral offset")+":",vTouchApp.getTranslation("normal"));
                            send_level_x = "normal";
                        }else if(subValue != null && subValue.equals("high")){
                            pop_offset_level_x.setTextViewText(list,vTouchApp.getTranslation("Lateral offset")+":",vTouchApp.getTranslation("highs"));
                            send_level_x = "high";
                        }else if(subValue != null && subValue.equals("ultra")){
                            pop_offset_level_x.setTextViewText(list,vTouchApp.getTranslation("Lateral offset")+":",vTouchApp.getTranslation("ultra"));
                            send_level_x = "ultra";
                        }else if(subValue != null && subValue.equals("custom")){
                            pop_offset_level_x.setTextViewText(list,vTouchApp.getTranslation("Lateral offset")+":",vTouchApp.getTranslation("customize"));
                            send_level_x = "custom";
                            islevel_x= true;
                        }
                        layout.addView(pop_offset_level_x);
                    }
                    // Creates the horizontal pixel entry, prefilled with the stored value, and
                    // shows it only if the preceding level entry was "custom". Clearing the flag
                    // afterwards keeps one custom level from affecting any later entry.
                    if(subKey != null && subKey.equals("offset-x")){
                        ev_x = new EntryView2(mContext);//新建一个可以输入的提示
                        ev_x.setText(vTouchApp.getTranslation("Offset pixel")+"：",subValue,240);
                        layout.addView(ev_x);
                        if(islevel_x){
                            ev_x.setVisibility(View.VISIBLE);
                        }else {
                            ev_x.setVisibility(View.GONE);
                        }
                        islevel_x=false;
                    }
                    // Builds the vertical offset level in the same way as the horizontal one, with
                    // islevel_y carrying "custom" to the "offset-y" entry.
                    if(subKey != null && subKey.equals("offset-level-y")){
                        //offset —— y
                        pop_offset_level_y = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("None"));
                        list.add(vTouchApp.getTranslation("lows"));
                        list.add(vTouchApp.getTranslation("normal"));
                        list.add(vTouchApp.getTranslation("highs"));
                        list.add(vTouchApp.getTranslation("ultra"));
                        list.add(vTouchApp.getTranslation("customize"));
                        if(subValue != null && subValue.equals("none")){
                            pop_offset_level_y.setTextViewText(list,vTouchApp.getTranslation("Vertical offset")+":",vTouchApp.getTranslation("None"));
                            send_level_y = "none";
                        }else if(subValue != null && subValue.equals("low")){
                            pop_offset_level_y.setTextViewText(list,vTouchApp.getTranslation("Vertical offset")+":",vTouchApp.getTranslation("lows"));
                            send_level_y = "low";
                        }else if(subValue != null && subValue.equals("normal")){
                            pop_offset_level_y.setTextViewText(list,vTouchApp.getTranslation("Vertical offset")+":",vTouchApp.getTranslation("normal"));
                            send_level_y = "normal";
                        }else if(subValue != null && subValue.equals("high")){
                            pop_offset_level_y.setTextViewText(list,vTouchApp.getTranslation("Vertical offset")+":",vTouchApp.getTranslation("highs"));
                            send_level_y = "high";
                        }else if(subValue != null && subValue.equals("ultra")){
                            pop_offset_level_y.setTextViewText(list,vTouchApp.getTranslation("Vertical offset")+":",vTouchApp.getTranslation("ultra"));
                            send_level_y = "ultra";
                        }else if(subValue != null && subValue.equals("custom")){
                            pop_offset_level_y.setTextViewText(list,vTouchApp.getTranslation("Vertical offset")+":",vTouchApp.getTranslation("customize"));
                            send_level_y = "custom";
                            islevel_y= true;
                        }
                        layout.addView(pop_offset_level_y);
                    }
                    // Creates the vertical pixel entry in the same way as ev_x, using islevel_y
                    // for its first visibility.
                    if(subKey != null && subKey.equals("offset-y")){
                        ev_y = new EntryView2(mContext);
                        ev_y.setText(vTouchApp.getTranslation("Offset pixel")+"：",subValue,240);
                        layout.addView(ev_y);
                        if(islevel_y){
                            ev_y.setVisibility(View.VISIBLE);
                        }else {
                            ev_y.setVisibility(View.GONE);
                        }
                        islevel_y=false;
                    }
                    // Turns the stored alpha value into the transparency label and wire value,
                    // using the same three pairs as the transparency listener.
                    if(subKey != null && subKey.equals("alpha")){
                        //背景透明度
                        pop_transparency = new PopWindowViewV3(getActivity(),getActivity(),jsonObject.has("dk"));
                        List<String> list = new ArrayList<>();
                        list.add(vTouchApp.getTranslation("Opaque"));
                        list.add(vTouchApp.getTranslation("Translucent"));
                        list.add(vTouchApp.getTranslation("Transparent"));
                        if(subValue != null && subValue.equals("none")){
                            pop_transparency.setTextViewText(list,vTouchApp.getTranslation("Background Transparency")+":",vTouchApp.getTranslation("Opaque"));
                            send_alpha = "none";
                        }else if(subValue != null && subValue.equals("half")){
                            pop_transparency.setTextViewText(list,vTouchApp.getTranslation("Background Transparency")+":",vTouchApp.getTranslation("Translucent"));
                            send_alpha = "half";
                        }else if(subValue != null && subValue.equals("all")){
                            pop_transparency.setTextViewText(list,vTouchApp.getTranslation("Background Transparency")+":",vTouchApp.getTranslation("Transparent"));
                            send_alpha = "all";
                        }
                        layout.addView(pop_transparency);
                    }
                    // The palettes receive the stored color strings here; their getColor results
                    // later drive the preview.
                    if(subKey != null && subKey.equals("textcolor")){
                        //字体颜色
                        ptv_textcolor.setInfo(vTouchApp.getTranslation("Font Color")+":",subValue);

                    }
                    if(subKey != null && subKey.equals("bgcolor")){
                        //背景颜色
                        ptv_bgcolor.setInfo(vTouchApp.getTranslation("backgroud color")+":",subValue);
                    }
                    if(subKey != null && subKey.equals("outline-color")){
                        //描边颜色
                        ptv_outline_color.setInfo(vTouchApp.getTranslation("Stroke Color")+":",subValue);
                    }
                    // The preview takes the palette colors as they are at this moment, so if
                    // "textcolor" or "bgcolor" comes after "text" in the array, the preview keeps
                    // the placeholder color until the user changes a palette.
                    if(subKey != null && subKey.equals("text")){
                        //字幕框文本内容
                        tev.setBackgroundColor(ptv_bgcolor.getColor());
                        tev.setTextColor(ptv_textcolor.getColor());
                        // Sets the box height from the px200 dimension resource, converted to
                        // whole pixels.
                        tev.setHeight((int)getResources().getDimension(R.dimen.px200));
                        tev.setHint(vTouchApp.getTranslation("Enter font here(Maximum length is 60 characters)"));
                        tev.setText(subValue);
                    }
                }

                Log.d(TAG, "Created Data: " );
                /** 此部分是重新设置字幕框大小*/
                if(pop_textsize.getText().equals(vTouchApp.getTranslation("Small"))){
                    tev.setTextSize(30);
                }else if(pop_textsize.getText().equals(vTouchApp.getTranslation("Mid"))){
                    tev.setTextSize(40);
                }else if(pop_textsize.getText().equals(vTouchApp.getTranslation("Big"))){
                    tev.setTextSize(50);
                }else if(pop_textsize.getText().equals(vTouchApp.getTranslation("Min"))){
                    tev.setTextSize(20);
                }else if(pop_textsize.getText().equals(vTouchApp.getTranslation("Max"))){
                    tev.setTextSize(60);
                }

                //判断是否是禁用还是启用状态
                if(pop_display.getText().equals(vTouchApp.getTranslation("Disable"))){
                    pop_overlay.setVisibility(View.GONE);
                    pop_textsize.setVisibility(View.GONE);
                    pop_font_lib.setVisibility(View.GONE);
                    pop_pos.setVisibility(View.GONE);
                    pop_offset_level_x.setVisibility(View.GONE);
                    pop_offset_level_y.setVisibility(View.GONE);
                    pop_transparency.setVisibility(View.GONE);
                    ptv_textcolor.setVisibility(View.GONE);
                    ptv_bgcolor.setVisibility(View.GONE);
                    ptv_outline_color.setVisibility(View.GONE);
                    tev.setVisibility(View.GONE);
                    btn_sendtitle.setVisibility(View.GONE);

                    if(ev_x!=null&&ev_x.getVisibility()==View.VISIBLE){
                        ev_x.setVisibility(View.GONE);
                    }
                    if(ev_y!=null&&ev_y.getVisibility()==View.VISIBLE){
                        ev_y.setVisibility(View.GONE);
                    }
                    send_overlay = "Disable";
                }
                // Listeners are attached only here, after every popup exists, so no choice made
                // during the build can trigger a listener.
                viewListener();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // A rejected response leaves the form unbuilt and without listeners.
            Toast.makeText(mContext,"Request Wrong！", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onDestroy() {
        this.islevel_y=this.islevel_x=false;
        super.onDestroy();
    }
    /**
     * Shows tip in a dialog inflated from save_dialog_layout and dismisses it after time
     * milliseconds. new Handler() binds the delayed dismissal to the looper of the calling thread.
     */
    private void SaveDialog(String tip, int time) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View tView = inflater.inflate(R.layout.save_dialog_layout, null);
        TextView tip_tv = (TextView) tView.findViewById(R.id.save_tv);
        tip_tv.setText(tip);
        builder.setView(tView);
        Handler handler = new Handler();
        mAlertDialog = builder.create();
        // mAlertDialog is replaced on every call, so the runnable holds its own reference and an
        // earlier timer can only close its own dialog.
        final AlertDialog dialog = mAlertDialog;
        // The runnable dismisses the dialog created here when it fires. time is in milliseconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, time);
        mAlertDialog.show();
    }


    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_subtitle;
    }
}
