/*
 * Shows a list of strings in a dialog docked to the right edge of the window, full height and with
 * a fixed width taken from a dimension resource. Item clicks go straight to the listener the
 * caller passed in. The dialog itself remembers the last selected row, so each show() puts focus
 * back on it.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;

import java.util.List;

public class PlaybackListDialog extends BaseDialog {

    List<String> mList = null;

    ListView mListView = null;
    Context mContext = null;
    AdapterView.OnItemClickListener mListener = null;
    View rootView;
    /**
     * Last row reported by the item-selected listener; it starts at 0, so the first show() selects
     * the first row.
     */
    private int curSelectPos = 0;

    public PlaybackListDialog(Context context, List<String> data, AdapterView.OnItemClickListener listener) {
        super(context, R.style.Vod_List);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_list, null);
        setContentView(rootView);
        mList = data;
        mListener = listener;
        initView();
    }

    private void initView() {
        mListView = findViewById(R.id.list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.item_simple_text, mList);
        mListView.setAdapter(arrayAdapter);
        mListView.setOnItemClickListener(mListener);
        // Only selection events update curSelectPos; clicks are handed to mListener untouched.
        mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                curSelectPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void show() {
        // Every show restores focus and the saved selection, then resizes the window to a
        // right-aligned strip as wide as R.dimen.px640 and as tall as its parent; the window
        // attributes are changed after super.show().
        super.show();
        mListView.requestFocus();
        mListView.setSelection(curSelectPos);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.px640);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }
}
