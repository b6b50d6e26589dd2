/*
 * Shows a list of strings in a dialog, and hands item clicks to the caller's listener. It records
 * the last selected row. Each show refocuses the list and restores that row, docking the window to
 * the right at a fixed width and full height.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

import java.util.List;

public class PlaybackListDialog extends BaseDialogLegacy {

    ListView mListView;
    List<String> mList;
    Context mContext;
    AdapterView.OnItemClickListener mListener;
    View rootView;
    /**
     * Kept across show calls on the same instance, so reopening returns to the last selected row;
     * it starts at 0.
     */
    private int curSelectPos = 0;

    public PlaybackListDialog(Context context,List<String> list, AdapterView.OnItemClickListener listener) {
        super(context, R.style.Vod_List);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_list, null);
        // The content must be set before initView, whose findViewById looks inside it.
        setContentView(rootView);
        mList = list;
        mListener = listener;
        initView();
    }



    private void initView(){
        mListView = findViewById(R.id.list);
        mListView.setAdapter(new ArrayAdapter<String>(mContext,R.layout.item_simple_text,mList));
        mListView.setOnItemClickListener(mListener);
        mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selection changes, such as key navigation, are recorded so the next show can
                // restore them.
                curSelectPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void show(){
        super.show();
        // Focus comes before setSelection so key navigation starts from the restored row.
        mListView.requestFocus();
        mListView.setSelection(curSelectPos);
        // The attributes are applied after super.show, which has created the window: right
        // gravity, width from the px640 dimension, full height.
        WindowManager.LayoutParams dialogWindow = getWindow().getAttributes();
        dialogWindow.gravity = Gravity.RIGHT;
        dialogWindow.width = (int) mContext.getResources().getDimension(R.dimen.px640);
        dialogWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(dialogWindow);
    }

    @Override
    public void onClick(View v, int pos) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
