/*
 * Runs the guide step where the user sets a caption text and the auto-answer option. On start it
 * fetches the current caption from the device API into the text field. It also observes the common
 * settings view model to show the auto-answer state, refreshing it whenever the window regains
 * focus. A text watcher caps the caption at 50 width units, counting characters up to code 255 as
 * one and others as two. Confirm stores auto-answer and sends the caption before moving to
 * GuideRemoteActivity; skip moves on without saving, and back returns to GuideLoudspeakerActivity.
 */
package cn.com.garvozo.c9gui.ui.guide;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.GuideCommonActivityBinding;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalmezo.gui.sdk.setting.CommonSettingViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideCommonActivity extends BaseActivity<GuideCommonActivityBinding> implements CompoundButton.OnCheckedChangeListener {


    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    /**
     * Both fields are set when the activity object is built, before onCreate; the view model comes
     * from the global provider, not from one tied to this activity.
     */
    private final CommonSettingViewModel commonSettingViewModel = viewModelProvider.get(CommonSettingViewModel.class);
    private String mCaptions;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");


        binding.btnBackPrevious.setOnClickListener(v-> MixUtils.StartActivity(this,GuideLoudspeakerActivity.class));

        binding.btnConfirm.setOnClickListener(v->{
            // Only the trimmed text is sent. The same toggle state goes to local Prefs under
            // "auto_answer_status" and to the view model before the caption is sent under key
            // "text".
            mCaptions = binding.etMeetingName.getText().toString().trim();
            Prefs.commitBool("auto_answer_status", binding.tbAutoAnswer.isChecked());
            commonSettingViewModel.setAutoAnswer(binding.tbAutoAnswer.isChecked());
            CommonRequest.getInstance().setCaption("text",mCaptions);
            MixUtils.StartActivity(this, GuideRemoteActivity.class);
        });

        binding.btnSkip.setOnClickListener(v->MixUtils.StartActivity(this, GuideRemoteActivity.class));

        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v->onBackPressed());
        binding.tbAutoAnswer.setOnCheckedChangeListener(this);

        binding.etMeetingName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String beginEditString = s.toString();

                // 计算全部字符个数（0-255 的字符占1个，其余占2个）
                int tempInteger = getWordCount(beginEditString);

                // Worked case: the field holds 48 units and "abcd" is pasted at the end.
                // tempInteger is 52, the pasted part counts 4, and the room left is 50 - 48 = 2,
                // so only "ab" is kept. The setText below fires this callback again, but the total
                // is then 50, so nothing more is cut.
                if (tempInteger > 50) {

                    // 本次输入的内容
                    int inputEnd = count;
                    CharSequence tempInput = s.subSequence(start, start + inputEnd);
                    int tempIntegerInput = getWordCount(tempInput.toString());

                    // 换算剩余值
                    int surplusInteger = 50 - (tempInteger - tempIntegerInput);
                    // 截取字符
                    String resultInput = getLimitString(tempInput, surplusInteger);
                    // 截取后显示的内容
                    String inputShow = getLimitString(tempInput, 50 - (tempInteger
                            - tempIntegerInput));

                    // An insertion at the end leaves the cursor at the end. One in the middle
                    // rebuilds prefix, kept part and suffix, and puts the cursor right after the
                    // kept part.
                    if (start + inputEnd == s.length()) {
                        binding.etMeetingName.setText(s.subSequence(0, start) + inputShow);
                        binding.etMeetingName.setSelection(binding.etMeetingName.getText().length());
                    } else {
                        binding.etMeetingName.setText(s.subSequence(0, start) + inputShow
                                + s.subSequence(start + inputEnd, s.length()));
                        binding.etMeetingName.setSelection(start + resultInput.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etMeetingName.setHint(R.string.setting_common_title_hint);
        commonSettingViewModel.setting.observe(this, setting -> {
            binding.tbAutoAnswer.setChecked(setting.autoAnswer);
        });

        // Because the watcher is attached above, a server caption longer than 50 units goes
        // through the same trimming when it is written into the field. For example, with an empty
        // field the whole reply is the insertion, so its first 50 units are kept.
        getCaptionInfo();
    }

    /**
     * Holds the "max" value from the caption reply; it stays 0 until getCaptionInfo gets an
     * accepted reply with a "text" entry.
     */
    private int stringMax = 0;

    /**
     * 按字符个数截取字符串（汉字为两个）
     *
     * @param s
     *            需要截取的字符串
     * @param maxlength
     *            允许的最大字符个数
     * @return 截取后的字符串
     */
    private String getLimitString(CharSequence s, int maxlength) {
        // One-unit characters are checked before adding and wider ones after, so a wide character
        // that would overshoot is dropped too. With maxlength 3, "a中b" gives "a中": a brings the
        // count to 1, 中 brings it to 3, and b stops at 3 >= 3. A surrogate pair counts 2 per char,
        // 4 in all.
        StringBuilder result = new StringBuilder();
        int changdu = 0;

        for (int i = 0; i < s.length(); i++) {
            int tempCode = Character.codePointAt(s,i);// 按字节查看是否符合条件
            if (tempCode >= 0 && tempCode <= 255) {
                if (changdu >= maxlength) {
                    return result.toString();
                } else {
                    // 字符占一个字节
                    result.append(s.charAt(i));
                    changdu += 1;
                }
            } else {
                int charCount = Character.charCount(tempCode);
                changdu += 2 * charCount;
                if (changdu > maxlength) {
                    return result.toString();
                } else {
                    result.append(s, i, i + charCount);
                    // Skips the low surrogate of a pair so it is not read as a separate character
                    // on the next pass.
                    i += charCount - 1;
                }
            }
        }
        return result.toString();
    }
    /**
     * Measures in the same units as getLimitString. Each char index is examined, so a surrogate
     * pair is seen first as the full code point and then as its low half, adding 4 and matching
     * the 2 * charCount there.
     */
    private int getWordCount(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s,i);
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;
        }
        return length;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // The observer set in onCreate then rewrites the toggle from setting.autoAnswer, so
            // the shown state follows the view model after each refocus.
            commonSettingViewModel.update();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.btnConfirm.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the previous guide step is started explicitly. This is
        // the same target as the back-previous button and the top-left icon.
        super.onBackPressed();
        MixUtils.StartActivity(this,GuideLoudspeakerActivity.class);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()){
            case R.id.tb_auto_answer:
                binding.tbAutoAnswer.setChecked(isChecked);
                break;
        }
    }

    /**
     * 设置通用设置项
     */
    private void setRequestInfo(String k, Object v){
        // Sends one key/value pair, built by HttpParams.send_param, as a POST to the
        // general-settings endpoint through the app's shared request queue. The reply is only
        // logged and checked with MixUtils.isEquals.
        JSONObject jsonObject = HttpParams.send_param(k,v);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "/api/v1/general-settings/set/", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(TAG, "onResponse: "+response );
                boolean b = MixUtils.isEquals(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString()+"...");


            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * 获取字幕名称
     */
    private void getCaptionInfo(){
        Log.d(TAG, "getCaptionInfo: ");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "/api/v1/caption/getname/",null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "onResponse: "+response);
                // Only a reply that MixUtils.isEquals accepts is read. The entries of array "v"
                // are scanned for the one whose "k" is "text", and its "v" fills the field with
                // the cursor at the end.
                boolean b = MixUtils.isEquals(response);
                if (b){
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length() ; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String k = jsonObject.getString("k");

                            if (k.equals("text")){
                                String v = jsonObject.getString("v");
                                Log.d(TAG, "caption-text: "+v);
                                binding.etMeetingName.setText(v);
                                binding.etMeetingName.setSelection(binding.etMeetingName.getText().length());
                                stringMax = jsonObject.getInt("max");
                                Log.d(TAG, "caption-text max: "+jsonObject.getInt("max"));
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
                Log.e(TAG, error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(request);
    }


    private static final String TAG = "GuideCommonActivity";
}
