/*
 * Guide step where the user names the terminal and sets auto-answer and AI audio control before
 * moving on to the remote-control guide. Each time the window gains focus it fetches the current
 * settings over HTTP, and the responses fill the name field, the two toggles and stringMax, the
 * limit the input filter enforces. The endpoints read and written depend on
 * Constants.TERMINAL_VERSIONS: the P51/CW30/P53/C16 group uses the general-settings and caption
 * endpoints, and other models use the camera display string. The confirm button posts all three
 * values and opens the next screen without waiting for the replies.
 */
package cn.com.garvozo.gui.guide;

import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideCommonActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Upper limit for the name, counted in characters or GBK bytes depending on the model. It
     * stays 0 until a settings response sets it, and while it is 0 the filter trims every
     * insertion down to nothing.
     */
    private int stringMax = 0;
    private EditText et_meeting_name;
    private ToggleButton tb_auto_answer;
    private ToggleButton tb_ai_voice_control;
    /**
     * Latest full text of the name field. It stays null if the field's text never changed, not
     * even through a loaded value, and in that case confirm posts no name.
     */
    private String mCaptions; // 字幕

    @Override
    protected int onLayoutView() {
        return R.layout.guide_common_activity;
    }

    @Override
    protected void initView() {

        $(R.id.btn_confirm).requestFocus();

        et_meeting_name = $(R.id.et_meeting_name);
        tb_auto_answer = $(R.id.tb_auto_answer);
        tb_ai_voice_control = $(R.id.tb_ai_voice_control);

        init(Constants.TERMINAL_VERSIONS);
        ((LinearLayout)$(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixUtils.StartActivity(GuideCommonActivity.this,GuideLoudspeakerActivity.class);
            }
        });
    }

    /**
     * Picks the name hint for the terminal model. Models not listed keep the hint from the layout.
     */
    private void init(String Terminal){
        Log.i(TAG, "init: Terminal>> "+Terminal);
        switch (Terminal){
            case "P51":
                et_meeting_name.setHint(R.string.guide_common_p51);
                break;
            case "CW10":
                et_meeting_name.setHint(R.string.guide_common_cw10);
                break;
            case "CW30":
                et_meeting_name.setHint(R.string.guide_common_cw30);
                break;
            case "C16":
                et_meeting_name.setHint(getString(R.string.guide_common_meeting_name));
                break;
            case "C9S":
                et_meeting_name.setHint(R.string.guide_common_c9s);
                break;
            case "P53":
                et_meeting_name.setHint(R.string.guide_common_p53);
                break;
            case "C3":
                et_meeting_name.setHint(R.string.guide_common_c3);
                break;
        }
    }

    @Override
    protected void initListener() {

        tb_auto_answer.setOnCheckedChangeListener(this);
        tb_ai_voice_control.setOnCheckedChangeListener(this);
        // The filter is built and installed from onTextChanged, so it only governs edits after the
        // first change event, such as the setText done by a settings response. Each later change
        // replaces it through setFilters.
        et_meeting_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Strips forbidden characters from the inserted text, then drops its last
                // character, one at a time, until the text the field would hold fits stringMax.
                InputFilter filter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        try {
                            String content = source.toString();
                            // content is the whole source, not just start..end, so a forbidden
                            // character anywhere in it triggers the strip.
                            boolean isClear = content.contains("\\") || content.contains("/") || content.contains(":") || content.contains("：")
                                    || content.contains("*") || content.contains("?") || content.contains("？") || content.contains("\"")
                                    || content.contains("<") || content.contains(">") || content.contains("#") || content.contains("@")
                                    || content.contains("|") || content.contains("!") || content.contains("！") || content.contains("$")
                                    || content.contains("%") || content.contains("`");
                            boolean isBeyond = true;
                            do {

                                if (isClear) {
                                    Log.i(TAG, "filter: current source = " + source);
                                    // After stripping, source is a plain String indexed from 0, so
                                    // start and end are reset to cover all of it.
                                    source = source.subSequence(start, end).toString().replaceAll("[\\\\/:：*?？\"<>#@|!！$%`]", "");
                                    start = 0;
                                    end = source.length();
                                    isClear = false;
                                    Log.i(TAG, "filter: final source = " + source);
                                    ToastUtils.ToastError(GuideCommonActivity.this, getString(R.string.et_terminal_name) + " \" \\ / : * ? \" < > | ! @ # $ % ` \" ");
                                }
                                int len;
                                // Builds the text the field would hold if this insertion were
                                // accepted, so that text can be measured against the limit.
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(dest).replace(dstart, dend, source.subSequence(start, end));
                                // P51, P53 and CW30 count characters, and the other models count
                                // GBK bytes, where a Chinese character takes 2 and ASCII 1.
                                // Example: with stringMax 10 and nine ASCII characters present,
                                // typing one Chinese character gives 11 bytes, end drops to start
                                // and the insertion is rejected. On P51 the same input gives 10
                                // characters and is kept.
                                if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53") || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30"))
                                    len = spannableStringBuilder.toString().length();
                                else
                                    len = spannableStringBuilder.toString().getBytes("GBK").length;
                                Log.i(TAG, "filter: len = " + len + " stringMax = " + stringMax+" content = "+content);
                                boolean status = len > stringMax;
                                // Each pass removes one trailing character, and the loop ends once
                                // the text fits or nothing is left to remove. Example: stringMax
                                // 10, dest "abcdefghi" and typed "xy" give 11, one pass trims to
                                // "x", 10 fits, and "x" is returned.
                                if (status && end > start) {
                                    end--;
                                    source = source.subSequence(start, end);
                                    ToastUtils.ToastError(GuideCommonActivity.this, getString(R.string.maximum_length_title));
                                }
                                isBeyond = status && end > start;
                            }
                            while (isBeyond);

                            // The returned sequence, unchanged or trimmed, replaces the inserted
                            // text.
                            return source;
                        } catch (UnsupportedEncodingException e) {
                        }
                        // Reached only if the GBK encoding is unavailable, in which case this
                        // literal replaces the insertion.
                        return "Exception";
                    }
                };
                et_meeting_name.setFilters(new InputFilter[]{filter});
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Also runs after a loaded value is set with setText, so a fetched name counts as
                // the text to save.
                mCaptions = s.toString();
            }
        });
    }


    @Override
    protected void initData() {

    }

    /**
     * Confirm sends the auto-answer toggle, the AI audio toggle and the name, then opens the
     * remote guide at once. No reply is awaited, and the queued requests complete in no fixed
     * order.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:

                setAutoAnswer();
                setRequestInfo("enable-ai-audio-control",tb_ai_voice_control.isChecked());
                setCaptions(mCaptions);
                MixUtils.StartActivity(this,GuideRemoteActivity.class);

                break;

            case R.id.btn_back_previous:
                MixUtils.StartActivity(this,GuideLoudspeakerActivity.class);
                break;

            // Skip moves on without posting anything.
            case R.id.btn_skip:
                MixUtils.StartActivity(this,GuideRemoteActivity.class);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain, not only the first, so the fields are re-read and a non-empty
        // stored name overwrites what is in the field.
        if(hasFocus){
            getRequestInfo();
            // P51, CW30 and P53 read only the general settings. C16 also reads the caption name,
            // whose reply fixes stringMax at 50, and other models read the camera display string.
            // When two replies set the name and limit, whichever arrives last wins.
            if(TextUtils.equals(Constants.TERMINAL_VERSIONS,"P51")||TextUtils.equals(Constants.TERMINAL_VERSIONS,"CW30")||TextUtils.equals(Constants.TERMINAL_VERSIONS,"P53")||TextUtils.equals(Constants.TERMINAL_VERSIONS,"C16")){
                if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16"))
                    getRequestInfo3();

            }else {
                getRequestInfo2();
            }
        }
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        // Calling setChecked with the button's current state does not notify listeners again, so
        // these calls don't recurse. The auto-answer branch also passes VISIBLE or GONE to
        // setAutoAnswerStatus.
        switch (compoundButton.getId()){
            case R.id.tb_auto_answer:
                if(isCheck){
                    tb_auto_answer.setChecked(true);
                    setAutoAnswerStatus(View.VISIBLE);
                }else {
                    tb_auto_answer.setChecked(false);
                    setAutoAnswerStatus(View.GONE);
                }
                break;

            case R.id.tb_ai_voice_control:
                if(isCheck){
                    tb_ai_voice_control.setChecked(true);

                }else {
                    tb_ai_voice_control.setChecked(false);
                }
                break;
        }
    }

    /**
     * 获取本地接口
     */
    public void getRequestInfo(){
        // GET of the general settings. The reply fills the name, its limit and both toggles.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/general-settings/get/0/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        try {
                            // Items of "v" are typed by "t": an "entry" with k "text" carries the
                            // name and its max, and a "toggle" carries a boolean for auto-answer
                            // or AI audio control. Other types are ignored.
                            JSONArray jsonArray = response.getJSONArray("v");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobject = jsonArray.getJSONObject(i);
                                String t = jobject.getString("t");
                                switch (t){
                                    case "entry":
                                        String k = jobject.getString("k");
                                        String v = jobject.getString("v");
                                        if (k.equals("text")){
                                            stringMax = jobject.getInt("max");
                                            Log.i(TAG, "onResponse: et_meeting_name>> "+v+" stringMax>> "+stringMax);
                                            // An empty stored name leaves the field as it was.
                                            // setSelection puts the cursor after the loaded text.
                                            if (v != null && !v.equals("")) {
                                                et_meeting_name.setText(v);
                                                et_meeting_name.setSelection(et_meeting_name.getText().length());
                                            }
                                        }
                                        break;
                                    case "toggle":
                                        k = jobject.getString("k");
                                        boolean vv = jobject.getBoolean("v");
                                        if(k.equals("auto-answer")){
                                            // When the state differs, this setChecked fires
                                            // onCheckedChanged, which also calls
                                            // setAutoAnswerStatus.
                                            tb_auto_answer.setChecked(vv);
                                        }
                                        if(k.equals("enable-ai-audio-control")){
                                            tb_ai_voice_control.setChecked(vv);
                                        }
                                        break;
                                }
                            }

                        } catch (JSONException e) {
                            // A missing key throws and ends the loop, so items after it are not
                            // applied.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }
    /**
     * 相机显示字符串获取
     */
    public void getRequestInfo2(){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/camera/string/dispaly/get/0/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getRequestInfo2: "+response.toString());
                        parseData2(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * The "font-string" item supplies both the name and stringMax. A missing key aborts the
     * remaining items.
     */
    private void parseData2(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("v");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jobject = jsonArray.getJSONObject(i);
                String k = jobject.getString("k");
                String v = jobject.getString("v");
                if (k.equals("font-string")) {
                    stringMax = jobject.getInt("max");
                    Log.i(TAG, "onResponse: et_meeting_name>> "+v+" stringMax>> "+stringMax);
                    if (v != null && !v.equals("")) {
                        et_meeting_name.setText(v);
                        et_meeting_name.setSelection(et_meeting_name.getText().length());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getRequestInfo3(){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/caption/getname/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getRequestInfo3: "+response.toString());
                        parseData3(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Same shape as parseData2, but the limit for the "text" item is fixed at 50 rather than read
     * from the reply.
     */
    private void parseData3(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("v");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jobject = jsonArray.getJSONObject(i);
                String k = jobject.getString("k");
                String v = jobject.getString("v");
                if (k.equals("text")) {
                    stringMax = 50;
                    Log.i(TAG, "onResponse: et_meeting_name>> "+v+" stringMax>> "+stringMax);
                    if (v != null && !v.equals("")) {
                        et_meeting_name.setText(v);
                        et_meeting_name.setSelection(et_meeting_name.getText().length());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one key/value pair built by HttpParams.send_param to the general settings endpoint.
     * Both toggles are saved this way.
     */
    private void setRequestInfo(String k, Object v) {

        JSONObject jsonObject = HttpParams.send_param(k, v);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/general-settings/set/", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e(TAG, "onResponse: " + response);
                        MixUtils.isEquals(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString() + "...");
            }
        });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Key "text" goes to the caption endpoint and any other key goes to the camera display string
     * endpoint. Both use the same send_param body.
     */
    private void setCaption(String k, Object v) {

        JSONObject jsonObject = HttpParams.send_param(k, v);
        Log.i(TAG, "setCaption: k>> "+k);
        if(TextUtils.equals(k,"text")){
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/caption/sendname/", jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e(TAG, "onResponse: " + response);
                            MixUtils.isEquals(response);

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, error.toString() + "...");
                }
            });
            MyApp.getInstance().getRequest().add(jsonObjectRequest);
        }else {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/camera/string/dispaly/set/", jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e(TAG, "onResponse: " + response);
                            MixUtils.isEquals(response);

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, error.toString() + "...");
                }
            });
            MyApp.getInstance().getRequest().add(jsonObjectRequest);
        }
    }

    /**
     * The key choice mirrors the reads: the P51/CW30/P53/C16 group saves under "text", and other
     * models save under "font-string".
     */
    private void setCaptions(String captions) {
        if(captions != null){
            Log.i(TAG, "setCaptions: TERMINAL_VERSIONS>> "+Constants.TERMINAL_VERSIONS);
            if(TextUtils.equals(Constants.TERMINAL_VERSIONS,"P51")||TextUtils.equals(Constants.TERMINAL_VERSIONS,"CW30")||TextUtils.equals(Constants.TERMINAL_VERSIONS,"P53")||TextUtils.equals(Constants.TERMINAL_VERSIONS,"C16")){
                setCaption("text", captions);
            }else {
                setCaption("font-string", captions);
            }
        }

    }

    private void setAutoAnswer() {
        // 自动接听来电
        setRequestInfo("auto-answer", tb_auto_answer.isChecked());

    }
}
