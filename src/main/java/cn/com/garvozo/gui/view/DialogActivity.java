/*
 * Activity that shows a title and message taken from its launching Intent, plus one of two panels
 * chosen by the "Key" extra. "INTERFACE_TIP" reveals the tip panel and "INPUT_TIP" reveals the
 * input panel; any other value shows neither. Both buttons just finish the activity.
 */
package cn.com.garvozo.gui.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.utils.Constants;

public class DialogActivity extends Activity {

    private LinearLayout ll_interface_tip, ll_input_center;
    private Button btn_cancel, btn_confirm;
    private TextView tv_content, tv_titles;
    private final static String TAG = "Dialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_video_dialog);
        ll_interface_tip = (LinearLayout) findViewById(R.id.ll_interface_tip);
        ll_input_center = (LinearLayout) findViewById(R.id.ll_input_center);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);

        tv_content = findViewById(R.id.tv_content);
        tv_titles = findViewById(R.id.tv_titles);

        // These labels are set in code, so they replace any text the layout gives the buttons.
        btn_cancel.setText("Cancel");
        btn_confirm.setText("Sure");

        String flag = getIntent().getStringExtra("Key");
        // The "Key" extra must be present; a null flag would throw here.
        if (flag.equals("INTERFACE_TIP")) {
            ll_interface_tip.setVisibility(View.VISIBLE);
        } else if (flag.equals("INPUT_TIP")) {
            ll_input_center.setVisibility(View.VISIBLE);
        }
        // A missing title or content extra gives null, which leaves that text view empty.
        tv_titles.setText(getIntent().getStringExtra(Constants.TIPS));
        String tip = getIntent().getStringExtra(Constants.CONTENT);
        tv_content.setText(tip);
        Log.e(TAG, "StringExtra：" + flag + ">>>tip： " + tip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

    /**
     * Both buttons close the activity and set no result; confirm only logs before finishing.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_cancel) {
            finish();
        } else if (viewId == R.id.btn_confirm) {
            Log.e(TAG, "更新数据列表>>>");
            finish();
        }
    }
}
