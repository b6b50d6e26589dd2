/*
 * Shows the final save step of the setup guide, where both the Save Settings label and the Next
 * handler open a confirmation dialog. Confirming leaves the guide through startBack, which, like
 * the network step, uses the shared first_run flag and stored preferences to choose the screen to
 * open. Declining just closes the dialog, and Back returns to GuideZJYActivity.
 */
package cn.com.garvozo.c9gui.activity.guide;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

public class GuideSave2Activity extends AppCompatActivity {
    /**
     * Holds the dialog most recently built by AlertDialogTip so its buttons can dismiss it; each
     * call replaces it.
     */
    private AlertDialog downloadDialog;
    private TextView terminal_guide;
    private final static String TAG = "GuideSave2Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_save2_layout);
        terminal_guide = (TextView) findViewById(R.id.terminal_guide);
        TextView save = (TextView) findViewById(R.id.save);
        Button exit_rtext = (Button) findViewById(R.id.guide_btn_exit);
        Button back_rtext = (Button) findViewById(R.id.guide_btn_next);
        Button next_rtext = (Button) findViewById(R.id.guide_btn_before);

        terminal_guide.setText(MyApp.getString("Guide"));
        exit_rtext.setText(MyApp.getString("Exit"));
        back_rtext.setText(MyApp.getString("Back"));
        next_rtext.setText(MyApp.getString("Next"));

        save.setText(MyApp.getString("Save"));
        initView();
    }

    /**
     * Looks up the save label again and wires the save_btn text to the confirmation dialog.
     */
    private void initView() {
        TextView save = (TextView) findViewById(R.id.save);
        TextView save_alert = (TextView) findViewById(R.id.save_btn);
        save.setText(MyApp.getString("Save"));
        save_alert.setText(MyApp.getString("Save Settings"));
        save_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogTip();
            }
        });
    }


    /**
     * Key codes 216 and 217 are consumed and ignored; Back leaves the guide instead of returning
     * to the previous page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 216:
            case 217:
                return true;
            case KeyEvent.KEYCODE_BACK:
                startBack();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With first_run missing or false, this opens TestSetActivity with a language extra. Otherwise
     * the flag is cleared through DataJsonUtil and in the shared map, and the menu comes from
     * IS_SHOW_OLD_VIEW and IS_RXEAGLE: old view with RXeagle off gives MenuActivity, old view with
     * it on gives RXeagleActivity, and no old view gives OldMenuActivity.
     */
    private void startBack() {
        if (UtilsList.mapBoo.get("first_run") == null || UtilsList.mapBoo.get("first_run") == false) {
            Intent intent = new Intent(this, TestSetActivity.class);
            intent.putExtra("language", "language");
            startActivity(intent);
        } else {
            DataJsonUtil.clearFirstRun();
            UtilsList.mapBoo.put("first_run", false);
            Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
            Log.d(TAG, "isOldView   " + isOldView);
            android.util.Log.e(TAG, "startActivity > TestSetActivity.class ");
            if (isOldView) {
                if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                    startActivity(new Intent(this, MenuActivity.class));
                    android.util.Log.e(TAG, "startActivity > MenuActivity.class ");
                } else {
                    startActivity(new Intent(this, RXeagleActivity.class));
                    android.util.Log.e(TAG, "startActivity > RXeagleActivity.class ");
                }
                finish();
            } else {
                startActivity(new Intent(this, OldMenuActivity.class));
                android.util.Log.e(TAG, "startActivity > OldMenuActivity.class ");
                finish();
            }
        }
        finish();
    }

    public void finish(View view) {
        startBack();
    }

    public void next(View view) {
        AlertDialogTip();
    }

    /**
     * Goes back to the GuideZJYActivity step using the reverse animation pair.
     */
    public void back(View view) {
        Intent mIntent = new Intent(this, GuideZJYActivity.class);
        startActivity(mIntent);
        overridePendingTransition(R.anim.out_to_up, R.anim.out_to_down);
        finish();
    }

    /**
     * Builds a fresh dialog from guide_savetip on each call, with localized text and Yes/No
     * buttons.
     */
    private void AlertDialogTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.guide_savetip, null);
        Button yes = (Button) contentView.findViewById(R.id.default_yes);
        Button no = (Button) contentView.findViewById(R.id.default_no);
        TextView text = (TextView) contentView.findViewById(R.id.show_tip);
        text.setText(MyApp.getString("Save success") + "," + MyApp.getString("Exit Guide") + "?");
        yes.setText(MyApp.getString("Yes"));
        no.setText(MyApp.getString("No"));
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes dismisses the dialog before startBack, which opens the next screen and
                // finishes this activity.
                downloadDialog.dismiss();
                startBack();
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        builder.setView(contentView);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

}
