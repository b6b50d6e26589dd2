/*
 * TextWatcher that caps an EditText at maxLen bytes of GBK-encoded text and sets the isAlert flag
 * when the text differs from a starting value. Each onTextChanged call sets one InputFilter that
 * builds the would-be result of every edit, measures it in GBK bytes and trims the inserted text
 * from its end until it fits.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import cn.com.garvozo.c9gui.utils.PrefsTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.vTouchApp;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText 最大长度的限制
 */
public class MaxLengthWatcher implements TextWatcher {

    private int maxLen = 0;
    private EditText editText = null;
    /**
     * Stays "" when the three-argument constructor is used, so any non-empty text sets isAlert.
     */
    private String startStr = "";
    private Context activity;

    public MaxLengthWatcher(int maxLen, EditText editText, Context context) {
        this.activity = context;
        this.maxLen = maxLen;
        this.editText = editText;
        onTextChanged(editText.getText(), 0, 0, 0);
    }

    public MaxLengthWatcher(int maxLen, EditText editText, Context context, String startStr) {
        this.activity = context;
        this.maxLen = maxLen;
        this.editText = editText;
        this.startStr = startStr;
        onTextChanged(editText.getText(), 0, 0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Installed at construction and on every change, replacing all existing input filters on
        // the field. The limit therefore applies from the first edit onward.
        editText.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                try {
                    boolean isTooLong = true;
                    do {
                        int len = 0;
                        //destCurrent holds the change
                        String destCurrent = new SpannableStringBuilder(dest).replace(dstart, dend, source.subSequence(start, end)).toString();
                        // GBK encodes ASCII letters in one byte and common Chinese characters in
                        // two. Example: maxLen 4, field "ab", typing "中文" gives 6 bytes, so the
                        // loop drops "文" and accepts "中" at 4 bytes.
                        len = destCurrent.getBytes("GBK").length;
                        Log.i("MaxLengthWatcher", ("filter: len = " + len + " maxLen = " + maxLen));
                        //如果长度大于最大长度，截取source的长度来适配
                        if (len > maxLen) {
                            isTooLong = true;
                        } else {
                            isTooLong = false;
                        }
                        // Drops the last inserted character and rebases source to index 0: start
                        // 2, end 5 becomes a source of length 2 with start 0, end 2; a toast
                        // appears per dropped character.
                        if (isTooLong && end > start) {
                            end = end - 1;
                            source = source.subSequence(start, end);
                            end = end - start;
                            start = 0;
                            ToastTool.showToast(vTouchApp.getTranslation("The maximum length of the input box has been exceeded"));

                        }
                    } while (isTooLong && end > start);

                    // An empty source ends the loop even if the text is still too long, so
                    // deletions from text already over the limit still go through.
                    return source;
                } catch (UnsupportedEncodingException e) {
                    // Without GBK support, the literal "Exception" is inserted in place of the
                    // typed text.
                    return "Exception";
                }
            }
        }});
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text returned to startStr writes nothing, so an earlier true is not cleared.
        if (!s.toString().equals(startStr)) {
            PrefsTool.put("isAlert", true);
        }
    }

    /**
     * 判断是否是英文
     */
    public static boolean isEnglish(String charaString) {
        // matches needs the whole string to fit, so "ab1" is false and the empty string true.
        return charaString.matches("^[a-zA-Z]*");
    }

    /**
     * 判断是否是中文
     */

    public static boolean isChinese(String text) {
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]+");
        Matcher m = p.matcher(text);

        // find succeeds on any single character in the range, so "abc中" is true.
        if (m.find()) { //判断是否含有中文
            return true;
        }
        return false;
    }


}
