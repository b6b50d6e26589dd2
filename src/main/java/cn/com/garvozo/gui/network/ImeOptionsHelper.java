/*
 * Chains a list of input fields so the keyboard's Next action or Enter moves focus from each field
 * to the one after it. onNextAction attaches one listener per adjacent pair.
 */
package cn.com.garvozo.gui.network;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 输入法按“下一步”或回车键时，输入焦点跳转到下一个可输入框
 */
public class ImeOptionsHelper {

    /**
     * 下一步，请求焦点
     *
     * @param editTexts target edits
     */
    public static void onNextAction(ArrayList<EditText> editTexts) {
        // The last field gets no listener and keeps its default editor action. A list of zero or
        // one field attaches nothing.
        for (int i = 0; i < editTexts.size() - 1; i++) {
            OnEditorActionListenerImpl onEditorActionListener =
                    new OnEditorActionListenerImpl(editTexts.get(i), editTexts.get(i + 1));
            editTexts.get(i).setOnEditorActionListener(onEditorActionListener);
        }
    }

    /*
     * 响应“下一步”事件
     * */
    static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener {

        private EditText clearEditText;

        private EditText requestEditText;

        OnEditorActionListenerImpl(EditText clearEditText, EditText requestEditText) {
            this.clearEditText = clearEditText;
            this.requestEditText = requestEditText;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (actionId == EditorInfo.IME_ACTION_NEXT
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                clearEditText.clearFocus();
                requestEditText.requestFocus();
                // Returning true consumes the event, so the keyboard's own Next or Enter handling
                // does not run as well.
                return true;
            }
            return false;
        }
    }
}
