/*
 * Shows a choice row whose Back and Go buttons cycle through labels held in a SparseArray,
 * displaying the current label in choice_type and reporting each step to one listener.
 * setTextViewText supplies the labels, a caption and the label to show first, and onClick then
 * moves mCurrentKey and looks the label up by that key. The type, key and label fields are only
 * stored and returned, and the view never reads them.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.utils.Log;

public class GuideAccountChoiceView extends LinearLayout implements View.OnClickListener {

    private TextView choice_info;
    private TextView choice_type;
    private OnChoiceChangeListener listener;
    private String type;
    private String key;
    private String label;
    /**
     * onClick looks labels up by key, not by index, so the keys are expected to run 0 to size-1
     * with no gaps, and a missing key makes get return null.
     */
    SparseArray<String> list = new android.util.SparseArray<String>();
    /**
     * Starts at 0, taken as the label shown first, and is kept when setTextViewText replaces the
     * list, so the next step continues from the old position.
     */
    private int mCurrentKey;
    private int startIndex = 0;

    public GuideAccountChoiceView(Context context) {
        this(context, null);
    }

    public GuideAccountChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.guide_account_choiceview_layout, this);

        choice_info = (TextView) findViewById(R.id.choice_info);
        choice_type = (TextView) findViewById(R.id.choice_type);

        Button btnBack = (Button) findViewById(R.id.btnBack);
        Button btnGo = (Button) findViewById(R.id.btnGo);
        btnBack.setOnClickListener(this);
        btnGo.setOnClickListener(this);
    }

    public void setInfo(String s) {
        choice_info.setText(s);
    }

    /**
     * The info text becomes the shown label, but mCurrentKey is not changed to match it.
     */
    public void setTextViewText(SparseArray<String> mList, String s, String info) {
        Log.d("TAG",mList.toString()+">>>>>>>>>>>>>>>>>");
        list = mList;
        choice_info.setText(s);
        choice_type.setText(info);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getK() {
        return key;
    }

    public void setK(String mKey) {
        key = mKey;
    }

    public String getL() {
        return label;
    }

    public void setL(String mLabel) {
        label = mLabel;
    }

    public void setText(String mType) {
        choice_type.setText(mType);
    }

    public interface OnChoiceChangeListener {
        void onChoiceChangeSuccess(View v, String s);

    }

    public void setOnChoiceChangeListener(OnChoiceChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the shown label, the same string passed to the listener after each step.
     */
    public String getText() {
        return choice_type.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With an empty list, Go ends with mCurrentKey at -1, and Back also sets it to -1, so both
        // look up key -1.
        switch (id) {
            case R.id.btnGo:
                // The last key is restarted from -1, so the increment lands on key 0. With five
                // entries keyed 0-4, pressing Go shows 1, 2, 3, 4, then 0.
                if (mCurrentKey >= list.size() - 1) {
                    mCurrentKey = -1;
                }
                mCurrentKey++;
                // Reaching the last entry shows it and still tells the listener about that
                // step.
                if (mCurrentKey >= list.size() - 1) {
                    mCurrentKey = list.size() - 1;
                    choice_type.setText(list.get(list.size() - 1));
                    break;
                }

                choice_type.setText(list.get(mCurrentKey));
                break;
            case R.id.btnBack:
                // From key 2, Back shows key 1.
                mCurrentKey = mCurrentKey -1;
                // Stepping back from key 0 wraps to the last key. The listener is still called.
                if (mCurrentKey < 0) {
                    mCurrentKey = list.size() - 1;
                    choice_type.setText(list.get(mCurrentKey));
                    break;
                }
                choice_type.setText(list.get(mCurrentKey));

                break;
        }
        // Reached for every step, including the wrap at either end.
        if (listener != null) {
            // The listener gets this view and the label now shown.
            listener.onChoiceChangeSuccess(this, choice_type.getText().toString());
        }
    }
}
