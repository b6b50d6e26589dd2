/*
 * A row pairing a label view, choice_info, with a value view, choice_type. Clicking the value
 * opens a popup through PopWindowUtil with the current option list. Any text change in choice_type
 * notifies OnChoiceChangeListener, and key events on it are forwarded to OnKeyChangeListener. The
 * type, key and label strings are only stored for callers. Only the (Context, Activity)
 * constructor inflates the layout and wires these views.
 */
package cn.com.garvozo.c9gui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class PopWindowView extends LinearLayout implements View.OnClickListener {
    private final static String TAG = "PopWindowView";
    protected TextView choice_type;
    protected TextView choice_info;
    private String type;
    private String key;
    private String label;
    private OnKeyChangeListener keyListener;

    public void setOnKeyChangeListener(OnKeyChangeListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Colours only the label view.
     */
    public void setTextColor(int color) {
        choice_info.setTextColor(color);
    }


    public interface OnKeyChangeListener {
        boolean onKeyListener(View v, int keyCode, KeyEvent event);
    }

    private OnChoiceChangeListener listener;
    List<String> list = new ArrayList<>();

    /**
     * The text goes into choice_type, the value view, so it also fires the choice-change listener.
     */
    public void setList(List<String> list, String text) {
        this.list = list;
        choice_type.setText(text);
    }

    public void setInfo(String str) {
        choice_info.setText(str);
    }

    /**
     * The second argument fills choice_info and the third fills choice_type; the latter triggers
     * the choice-change listener.
     */
    public void setTextViewText(List<String> localList, String textType, String info) {
        Log.d(TAG, localList.toString() + ">>>>>>>>>>>>>>>>>");
        list = localList;
        choice_info.setText(textType);
        choice_type.setText(info);
    }


    /**
     * As the three-argument form; while isMeet holds (a call is up) the choice cannot be opened.
     */
    public void setTextViewText(List<String> localList, String textType, String info, boolean isMeet) {
        // A disabled choice_type takes no clicks, so the popup cannot open while isMeet is true.
        setTextViewText(localList, textType, info);
        choice_type.setEnabled(!isMeet);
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

    public void setK(String key) {
        this.key = key;
    }

    public String getL() {
        return label;
    }

    public void setL(String label) {
        this.label = label;
    }

    protected Activity activity;

    public PopWindowView(Context context, Activity act) {
        super(context);
        activity = act;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(layoutId(), this);
        Log.d(TAG, context.getClass().getName());

        choice_info = findViewById(R.id.pop_info);
        choice_type = findViewById(R.id.pop_type);
        // The forwarded listener's result is ignored. Returning false always lets choice_type
        // handle the key itself as well.
        choice_type.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d(TAG, "onKey:");
                if (keyListener != null) {
                    keyListener.onKeyListener(v, keyCode, event);
                }
                return false;
            }
        });
        choice_type.setOnClickListener(this);
        // Fires after every change to choice_type, including those made by setList, setText and
        // setTextViewText, not only those the user picks.
        choice_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onChoiceChangeSuccess();
                }
            }
        });
    }


    public void setText(String str) {
        choice_type.setText(str);
    }

    public void setOnChoiceChangeListener(OnChoiceChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChoiceChangeListener {
        public void onChoiceChangeSuccess();
    }

    public PopWindowView(Context context, AttributeSet attrs) {
        // Inflates nothing and sets no activity, so choice_info and choice_type stay null. The
        // setters, getText and onClick need the other constructor.
        super(context, attrs);
    }


    public String getText() {
        return choice_type.getText().toString();
    }

    /**
     * The layout the Activity constructor inflates; subclasses name their own, with the same ids.
     */
    protected int layoutId() {
        return R.layout.popwindow_view_layout;
    }

    @Override
    public void onClick(View v) {
        // The popup gets the current list, the label text and choice_type as the view to anchor
        // and fill.
        new PopWindowUtil(activity).initPopupWindow(list, choice_info.getText().toString(), choice_type);
    }
}
