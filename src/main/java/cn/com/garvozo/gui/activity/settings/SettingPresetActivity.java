/*
 * Shows nine camera preset slots, each with a snapshot thumbnail fetched from the device, and lets
 * the user recall, edit or delete a preset. On start a load dialog appears and refreshPresetPos
 * asks the server for a bitmask of stored presets. MyLoadingTask then downloads the snapshots for
 * the set bits off the main thread, and onPostExecute hands each one to setBitmap, which records
 * in mBitmapStatus_N whether that slot has an image. Tapping a filled tile goes through MyHandler
 * to doMsg, which clears every slot's highlight and opens that slot's menu. Tapping an empty tile,
 * or an edit button, opens ConferenceControlActivity with the slot number. PresetDialog reports
 * back through refreshPriorityUI, which runs the same fetch again.
 */
package cn.com.garvozo.gui.activity.settings;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.request.BaseEncryption;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.BtimapUtils;
import cn.com.garvozo.gui.utils.LocalCacheUtils;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.view.LoadDialog;
import cn.com.garvozo.gui.view.PresetDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PresetDialog.PriorityListener so that onClick can pass this activity to
 * PresetDialog.showDialog as the callback for a delete.
 */
public class SettingPresetActivity extends BaseActivity implements PresetDialog.PriorityListener{
    /**
     * Extra key passed to ConferenceControlActivity together with the slot number as a string, "1"
     * to "9", so the opened screen receives which slot it was started for.
     */
    public static final String SETTING_PRESET_ACTIVITY = "SettingPresetActivity";
    /**
     * Command name passed to MixUtils.PresentSet together with the slot number whenever a choose
     * button is tapped.
     */
    public static final String INVOKE = "memory_recall";
    /**
     * Created with the activity itself when the activity is constructed. It delivers the delayed
     * slot-select messages 21 to 29 to doMsg, and onStop empties its queue.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * The per-slot views repeat for slots 1 to 9, and the suffix is the slot number. ll_preset is
     * the tappable tile, ll_background holds the snapshot, iv_choose recalls the preset and takes
     * focus when the menu opens, and tv_current is the label restyled by setLayoutParams.
     */
    private LinearLayout ll_preset_1;
    private LinearLayout ll_background_1;
    private ImageView iv_choose_1;
    private TextView tv_current_1;
    private LinearLayout ll_preset_2;
    private LinearLayout ll_background_2;
    private ImageView iv_choose_2;
    private TextView tv_current_2;
    private LinearLayout ll_preset_3;
    private LinearLayout ll_background_3;
    private ImageView iv_choose_3;
    private TextView tv_current_3;
    private LinearLayout ll_preset_4;
    private LinearLayout ll_background_4;
    private ImageView iv_choose_4;
    private TextView tv_current_4;
    private LinearLayout ll_preset_5;
    private LinearLayout ll_background_5;
    private ImageView iv_choose_5;
    private TextView tv_current_5;
    private LinearLayout ll_preset_6;
    private LinearLayout ll_background_6;
    private ImageView iv_choose_6;
    private TextView tv_current_6;
    private LinearLayout ll_preset_7;
    private LinearLayout ll_background_7;
    private ImageView iv_choose_7;
    private TextView tv_current_7;
    private LinearLayout ll_preset_8;
    private LinearLayout ll_background_8;
    private ImageView iv_choose_8;
    private TextView tv_current_8;
    private LinearLayout ll_preset_9;
    private LinearLayout ll_background_9;
    private ImageView iv_choose_9;
    private TextView tv_current_9;
    /**
     * Set and cleared only inside getURLImage, on the loading task's thread. Its finally block
     * closes the stream and nulls the field, so the next slot's fetch starts with no stream.
     */
    private InputStream mInputStream;
    private Bitmap mBmp;
    /**
     * Set by setBitmap to true when slot N shows a downloaded snapshot. onClick reads it to decide
     * whether tapping the tile opens the slot menu (true) or the editor (false).
     */
    private boolean mBitmapStatus_1;
    private boolean mBitmapStatus_2;
    private boolean mBitmapStatus_3;
    private boolean mBitmapStatus_4;
    private boolean mBitmapStatus_5;
    private boolean mBitmapStatus_6;
    private boolean mBitmapStatus_7;
    private boolean mBitmapStatus_8;
    private boolean mBitmapStatus_9;
    /**
     * Placeholder image for each slot, shown while the slot has no snapshot and hidden once one
     * arrives.
     */
    private ImageView preset_default_1;
    private ImageView preset_default_2;
    private ImageView preset_default_3;
    private ImageView preset_default_4;
    private ImageView preset_default_5;
    private ImageView preset_default_6;
    private ImageView preset_default_7;
    private ImageView preset_default_8;
    private ImageView preset_default_9;
    /**
     * Shared by initData, refreshPriorityUI, the request error listener and onPostExecute. onStop
     * sets it to null, so each user null-checks it or recreates it.
     */
    private LoadDialog tipLoadDialog;
    /**
     * Overlay menu for each slot. doMsg shows at most one of them at a time, while clearStatus and
     * the empty branch of setBitmap hide them.
     */
    private LinearLayout preset_center_menu_1;
    private LinearLayout preset_center_menu_2;
    private LinearLayout preset_center_menu_3;
    private LinearLayout preset_center_menu_4;
    private LinearLayout preset_center_menu_5;
    private LinearLayout preset_center_menu_6;
    private LinearLayout preset_center_menu_7;
    private LinearLayout preset_center_menu_8;
    private LinearLayout preset_center_menu_9;
    /**
     * Title and tip for the delete confirmation, loaded in initData before any click can open
     * PresetDialog.
     */
    private String dialogTitle;
    private String dialogTip;

    @Override
    protected int onLayoutView() {
        return R.layout.activity_preset;
    }

    @Override
    protected void initView() {
        // Must run before anything else so the slot fields are set before clicks, setBitmap or
        // doMsg touch them.
        findViewById();
        ((LinearLayout) $(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control returns to the video settings screen.
                MixUtils.StartActivity(SettingPresetActivity.this, SettingVideoActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the dialog strings, shows the load dialog and starts the first fetch. The dialog
        // is dismissed when the task finishes or the request fails.
        dialogTitle = getString(R.string.setting_preset_delete);
        dialogTip = getString(R.string.setting_preset_deletetitle);
        if (tipLoadDialog == null) {
            tipLoadDialog = new LoadDialog(this);
        }
        tipLoadDialog.setNoShadowTheme().setMsgAndType(getString(R.string.setting_preset_initbg), 5).show();
        refreshPresetPos();
    }

    /**
     * Sends a Volley GET through the app-wide request queue, and its listeners run on the main
     * thread. When MixUtils.isEquals rejects the response, or reading v.v throws, no task starts
     * and nothing here dismisses the load dialog; onPause will still hide it.
     */
    private void refreshPresetPos() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/camera/preset/get/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "API.GET_PRESET:" + response.toString());
                if (MixUtils.isEquals(response)) {
                    try {
                        // The int at v.v is read as a bitmask of the slots that hold a stored
                        // preset; doInBackground shows how each bit maps to a slot.
                        int v = response.getJSONObject("v").getInt("v");
                        // Each fetch overwrites this field, so onPause cancels only the task
                        // started most recently.
                        myLoadingTask = new MyLoadingTask();
                        myLoadingTask.execute(v);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the dialog is dismissed, and the slots keep
                // whatever they showed before.
                Log.e(TAG, "API.GET_PRESET error: " + error);
                if (tipLoadDialog != null && tipLoadDialog.isShowing()) {
                    tipLoadDialog.dismiss();
                }
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    @Override
    public void refreshPriorityUI(boolean refresh, int position) {
        if (refresh) {
            if (tipLoadDialog == null) {
                tipLoadDialog = new LoadDialog(SettingPresetActivity.this);
            }
            tipLoadDialog.setNoShadowTheme().setMsgAndType(getString(R.string.setting_preset_initbg), 5).show();
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshPresetPos();
                }
            }, 500);
        }
        Log.e(TAG, "refreshPriorityUI: " + refresh + "//position:" + position);
    }

    /**
     * Turns the preset bitmask into nine rounded thumbnails in the background and applies them on
     * the main thread. Its array is indexed by slot number.
     */
    class MyLoadingTask extends AsyncTask<Integer, Integer, Bitmap[]> {
        @Override
        protected Bitmap[] doInBackground(Integer... params) {
            // Bit i, for i from 1 to 31, being set means slot i holds a preset, and bit 0 is never
            // read. For example, 6 is binary 110, which gives posList [1, 2], so only 1.jpeg and
            // 2.jpeg are requested.
            int posInt = params[0];
            Log.d(TAG, "doInBackground: " + posInt);
            List<Integer> posList = new ArrayList<>();
            for (int i = 1; i < 32; i++) {
                if (((posInt >> i) & 1) == 1) {
                    posList.add(i);
                }
            }
            Log.d(TAG, "getBitmapFromLocal posList: " + posList.toString());
            // The array has size 10 so that the index equals the slot number. Index 0 stays null
            // and onPostExecute starts at 1. Bits 10 to 31 can enter posList but are never
            // fetched, because this loop stops at slot 9.
            Bitmap[] bitmaps = new Bitmap[10];
            for (int i = 1; i < 10; i++) {
                Bitmap bitmap = null;
                String url = API.IP + "/snapshot/" + i + ".jpeg";
                // A slot without its bit skips the network and keeps a null bitmap. A failed
                // download also gives null.
                if (posList.contains(i)) {
                    bitmap = getURLImage(url);
                }
                // The rounding call runs for every slot, null ones included. Its return value is
                // what bitmaps[i] holds, and setBitmap uses that value to decide whether the slot
                // counts as filled.
                bitmap = BtimapUtils.getRoundBitmapByShader(bitmap, 266, 152, 6, 1);
                bitmaps[i] = bitmap;
            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(Bitmap[] bitmaps) {
            // If the task was cancelled, this returns without touching any slot and clears the
            // field so a new task can be tracked.
            if (isCancelled()) {
                myLoadingTask = null;
                return;
            }
            // Applies slots 1 to 9 in order, because index 0 was never filled.
            for (int i = 1, length = bitmaps.length; i < length; i++) {
                Bitmap bitmap = bitmaps[i];
                Log.d(TAG, "onPostExecute() called with: i " + i + ", bitmap = [" + bitmap + "]");
                setBitmap(i, bitmap);
            }
            // Dismissed only after all nine slots are updated. Clearing the field afterwards marks
            // that no task is pending.
            if (tipLoadDialog != null && tipLoadDialog.isShowing()) {
                tipLoadDialog.dismiss();
            }
            myLoadingTask = null;
        }
    }

    /**
     * Resets all nine slots to unselected: each menu is hidden, and each label gets 8 px margins
     * and the default background. doMsg calls this first, so at most one slot is highlighted at a
     * time.
     */
    private void clearStatus() {
        preset_center_menu_1.setVisibility(View.GONE);
        setLayoutParams(tv_current_1, 8, 8, false);

        preset_center_menu_2.setVisibility(View.GONE);
        setLayoutParams(tv_current_2, 8, 8, false);

        preset_center_menu_3.setVisibility(View.GONE);
        setLayoutParams(tv_current_3, 8, 8, false);

        preset_center_menu_4.setVisibility(View.GONE);
        setLayoutParams(tv_current_4, 8, 8, false);

        preset_center_menu_5.setVisibility(View.GONE);
        setLayoutParams(tv_current_5, 8, 8, false);

        preset_center_menu_6.setVisibility(View.GONE);
        setLayoutParams(tv_current_6, 8, 8, false);

        preset_center_menu_7.setVisibility(View.GONE);
        setLayoutParams(tv_current_7, 8, 8, false);

        preset_center_menu_8.setVisibility(View.GONE);
        setLayoutParams(tv_current_8, 8, 8, false);

        preset_center_menu_9.setVisibility(View.GONE);
        setLayoutParams(tv_current_9, 8, 8, false);
    }

    /**
     * A message code from 21 to 29 selects slot code minus 20. For example, 24 clears every slot,
     * then shows menu 4, sets label 4 to 0 px margins with the selected background, and moves
     * focus to iv_choose_4.
     */
    private void doMsg(Message msg) {
        clearStatus();
        switch (msg.what) {
            case 21:
                preset_center_menu_1.setVisibility(View.VISIBLE);
                setLayoutParams(tv_current_1, 0, 0, true);
                iv_choose_1.requestFocus();
                break;
            case 22:
                preset_center_menu_2.setVisibility(View.VISIBLE);
                setLayoutParams(tv_current_2, 0, 0, true);
                iv_choose_2.requestFocus();
                break;
            case 23:
                preset_center_menu_3.setVisibility(View.VISIBLE);
                setLayoutParams(tv_current_3, 0, 0, true);
                iv_choose_3.requestFocus();
                break;
            case 24:
                preset_center_menu_4.setVisibility(View.VISIBLE);
                setLayoutParams(tv_current_4, 0, 0, true);
                iv_choose_4.requestFocus();
                break;
            case 25:
                preset_center_menu_5.setVisibility(View.VISIBLE);
                setLayoutParams(tv_current_5, 0, 0, true);
                iv_choose_5.requestFocus();
                break;
            case 26:
                preset_center_menu_6.setVisibility(View.VISIBLE);
                setLayoutParams(tv_current_6, 0, 0, true);
                iv_choose_6.requestFocus();
                break;
            case 27:
                preset_center_menu_7.setVisibility(View.VISIBLE);
                setLayoutParams(tv_current_7, 0, 0, true);
                iv_choose_7.requestFocus();
                break;
            case 28:
                preset_center_menu_8.setVisibility(View.VISIBLE);
                setLayoutParams(tv_current_8, 0, 0, true);
                iv_choose_8.requestFocus();
                break;
            case 29:
                preset_center_menu_9.setVisibility(View.VISIBLE);
                setLayoutParams(tv_current_9, 0, 0, true);
                iv_choose_9.requestFocus();
                break;
            // Any other code leaves every slot in the cleared state produced by clearStatus.
            default:
                break;
        }
    }

    /**
     * The most recently started loading task, or null when none is pending. It is set in
     * refreshPresetPos and cleared by onPostExecute and onStop.
     */
    private MyLoadingTask myLoadingTask;

    @Override
    protected void onPause() {
        // Cancels the pending task with interruption allowed, so a blocking download may be cut
        // short, and hides the load dialog that the task would otherwise dismiss.
        super.onPause();
        if(myLoadingTask!=null){
            myLoadingTask.cancel(true);
        }
        if(tipLoadDialog!=null && tipLoadDialog.isShowing()){
            tipLoadDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops any slot-select messages still queued, so doMsg does not run after the activity
        // has stopped.
        handler.removeCallbacksAndMessages(null);
        // Once this is null, refreshPriorityUI and initData create a new dialog the next time they
        // need one.
        tipLoadDialog = null;
        myLoadingTask = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches by view id over four controls for each slot N from 1 to 9: tile, delete, choose
     * and edit. For example, tapping ll_preset_3 while slot 3 has a snapshot queues message 23,
     * and doMsg opens menu 3 100 ms later. When slot 3 is empty, the same tap opens
     * ConferenceControlActivity with "3".
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_preset_1) {
            Log.i(TAG, "onClick: ll_preset_1");
            // Status comes from the last setBitmap call. Before any task finishes, every flag is
            // false, so every tile opens the editor.
            if (!mBitmapStatus_1) {
                MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "1");
            } else {
                // The selection happens later through MyHandler, and onStop discards the message
                // if the activity stops within those 100 ms.
                handler.sendEmptyMessageDelayed(21, 100);
            }
        } else if (id == R.id.iv_delete_1) {
            // Passes the slot number and this activity as listener; the outcome comes back through
            // refreshPriorityUI.
            PresetDialog.showDialog(this, dialogTitle, dialogTip, 1, this);
        } else if (id == R.id.iv_choose_1) {
            // Sends the recall command for this slot and makes no change to the screen here.
            MixUtils.PresentSet(INVOKE, 1);
        } else if (id == R.id.iv_edit_1) {
            // The edit button opens the editor whatever the slot's status.
            MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "1");
        } else if (id == R.id.ll_preset_2) {
            Log.i(TAG, "onClick: ll_preset_2");
            if (!mBitmapStatus_2) {
                MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "2");
            } else {
                handler.sendEmptyMessageDelayed(22, 100);
            }
        } else if (id == R.id.iv_delete_2) {
            PresetDialog.showDialog(this, dialogTitle, dialogTip, 2, this);
        } else if (id == R.id.iv_choose_2) {
            MixUtils.PresentSet(INVOKE, 2);
        } else if (id == R.id.iv_edit_2) {
            MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "2");
        } else if (id == R.id.ll_preset_3) {
            Log.i(TAG, "onClick: ll_preset_3");
            if (!mBitmapStatus_3) {
                MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "3");
            } else {
                handler.sendEmptyMessageDelayed(23, 100);
            }
        } else if (id == R.id.iv_delete_3) {
            PresetDialog.showDialog(this, dialogTitle, dialogTip, 3, this);
        } else if (id == R.id.iv_choose_3) {
            MixUtils.PresentSet(INVOKE, 3);
        } else if (id == R.id.iv_edit_3) {
            MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "3");
        } else if (id == R.id.ll_preset_4) {
            Log.i(TAG, "onClick: ll_preset_4");
            if (!mBitmapStatus_4) {
                MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "4");
            } else {
                handler.sendEmptyMessageDelayed(24, 100);
            }
        } else if (id == R.id.iv_delete_4) {
            PresetDialog.showDialog(this, dialogTitle, dialogTip, 4, this);
        } else if (id == R.id.iv_choose_4) {
            MixUtils.PresentSet(INVOKE, 4);
        } else if (id == R.id.iv_edit_4) {
            MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "4");
        } else if (id == R.id.ll_preset_5) {
            Log.i(TAG, "onClick: ll_preset_5");
            if (!mBitmapStatus_5) {
                MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "5");
            } else {
                handler.sendEmptyMessageDelayed(25, 100);
            }
        } else if (id == R.id.iv_delete_5) {
            PresetDialog.showDialog(this, dialogTitle, dialogTip, 5, this);
        } else if (id == R.id.iv_choose_5) {
            MixUtils.PresentSet(INVOKE, 5);
        } else if (id == R.id.iv_edit_5) {
            MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "5");
        } else if (id == R.id.ll_preset_6) {
            Log.i(TAG, "onClick: ll_preset_6");
            if (!mBitmapStatus_6) {
                MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "6");
            } else {
                handler.sendEmptyMessageDelayed(26, 100);
            }
        } else if (id == R.id.iv_delete_6) {
            PresetDialog.showDialog(this, dialogTitle, dialogTip, 6, this);
        } else if (id == R.id.iv_choose_6) {
            MixUtils.PresentSet(INVOKE, 6);
        } else if (id == R.id.iv_edit_6) {
            MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "6");
        } else if (id == R.id.ll_preset_7) {
            Log.i(TAG, "onClick: ll_preset_7");
            if (!mBitmapStatus_7) {
                MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "7");
            } else {
                handler.sendEmptyMessageDelayed(27, 100);
            }
        } else if (id == R.id.iv_delete_7) {
            PresetDialog.showDialog(this, dialogTitle, dialogTip, 7, this);
        } else if (id == R.id.iv_choose_7) {
            MixUtils.PresentSet(INVOKE, 7);
        } else if (id == R.id.iv_edit_7) {
            MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "7");
        } else if (id == R.id.ll_preset_8) {
            Log.i(TAG, "onClick: ll_preset_8");
            if (!mBitmapStatus_8) {
                MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "8");
            } else {
                handler.sendEmptyMessageDelayed(28, 100);
            }
        } else if (id == R.id.iv_delete_8) {
            PresetDialog.showDialog(this, dialogTitle, dialogTip, 8, this);
        } else if (id == R.id.iv_choose_8) {
            MixUtils.PresentSet(INVOKE, 8);
        } else if (id == R.id.iv_edit_8) {
            MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "8");
        } else if (id == R.id.ll_preset_9) {
            Log.i(TAG, "onClick: ll_preset_9");
            if (!mBitmapStatus_9) {
                MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "9");
            } else {
                handler.sendEmptyMessageDelayed(29, 100);
            }
        } else if (id == R.id.iv_delete_9) {
            PresetDialog.showDialog(this, dialogTitle, dialogTip, 9, this);
        } else if (id == R.id.iv_choose_9) {
            MixUtils.PresentSet(INVOKE, 9);
        } else if (id == R.id.iv_edit_9) {
            MixUtils.StartActivity(this, ConferenceControlActivity.class, SETTING_PRESET_ACTIVITY, "9");
        }
    }

    /**
     * 设置左、上边距，并切换选中与默认背景
     */
    public void setLayoutParams(View view, int left, int top, boolean display) {
        // The cast requires the view's parent to be a LinearLayout, otherwise it throws
        // ClassCastException. Margins are in pixels. Calls pass either (8, 8, false) for the
        // default look or (0, 0, true) for the selected look, so a selected label moves 8 px up
        // and left.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        view.setLayoutParams(layoutParams);
        if (!display) {
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_position_shape_default));
        } else {
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_position_shape_sel));
        }
    }

    private void findViewById() {
        // Looks up every slot view once. It must finish before setBitmap, clearStatus or doMsg use
        // these fields, or they throw NullPointerException.
        tv_current_9 = (TextView) $(R.id.tv_current_9);
        tv_current_8 = (TextView) $(R.id.tv_current_8);
        tv_current_7 = (TextView) $(R.id.tv_current_7);
        tv_current_6 = (TextView) $(R.id.tv_current_6);
        tv_current_5 = (TextView) $(R.id.tv_current_5);
        tv_current_4 = (TextView) $(R.id.tv_current_4);
        tv_current_3 = (TextView) $(R.id.tv_current_3);
        tv_current_2 = (TextView) $(R.id.tv_current_2);
        tv_current_1 = (TextView) $(R.id.tv_current_1);
        ll_preset_1 = (LinearLayout) $(R.id.ll_preset_1);
        ll_preset_2 = (LinearLayout) $(R.id.ll_preset_2);
        ll_preset_3 = (LinearLayout) $(R.id.ll_preset_3);
        ll_preset_4 = (LinearLayout) $(R.id.ll_preset_4);
        ll_preset_5 = (LinearLayout) $(R.id.ll_preset_5);
        ll_preset_6 = (LinearLayout) $(R.id.ll_preset_6);
        ll_preset_7 = (LinearLayout) $(R.id.ll_preset_7);
        ll_preset_8 = (LinearLayout) $(R.id.ll_preset_8);
        ll_preset_9 = (LinearLayout) $(R.id.ll_preset_9);
        ll_background_1 = (LinearLayout) $(R.id.ll_background_1);
        iv_choose_1 = (ImageView) $(R.id.iv_choose_1);
        ll_background_2 = (LinearLayout) $(R.id.ll_background_2);
        iv_choose_2 = (ImageView) $(R.id.iv_choose_2);
        ll_background_3 = (LinearLayout) $(R.id.ll_background_3);
        iv_choose_3 = (ImageView) $(R.id.iv_choose_3);
        ll_background_4 = (LinearLayout) $(R.id.ll_background_4);
        iv_choose_4 = (ImageView) $(R.id.iv_choose_4);
        ll_background_5 = (LinearLayout) $(R.id.ll_background_5);
        iv_choose_5 = (ImageView) $(R.id.iv_choose_5);
        ll_background_6 = (LinearLayout) $(R.id.ll_background_6);
        iv_choose_6 = (ImageView) $(R.id.iv_choose_6);
        ll_background_7 = (LinearLayout) $(R.id.ll_background_7);
        iv_choose_7 = (ImageView) $(R.id.iv_choose_7);
        ll_background_8 = (LinearLayout) $(R.id.ll_background_8);
        iv_choose_8 = (ImageView) $(R.id.iv_choose_8);
        ll_background_9 = (LinearLayout) $(R.id.ll_background_9);
        iv_choose_9 = (ImageView) $(R.id.iv_choose_9);
        preset_default_1 = (ImageView) $(R.id.preset_default_1);
        preset_center_menu_1 = (LinearLayout) $(R.id.preset_center_menu_1);
        preset_default_2 = (ImageView) $(R.id.preset_default_2);
        preset_center_menu_2 = (LinearLayout) $(R.id.preset_center_menu_2);
        preset_default_3 = (ImageView) $(R.id.preset_default_3);
        preset_center_menu_3 = (LinearLayout) $(R.id.preset_center_menu_3);
        preset_default_4 = (ImageView) $(R.id.preset_default_4);
        preset_center_menu_4 = (LinearLayout) $(R.id.preset_center_menu_4);
        preset_default_5 = (ImageView) $(R.id.preset_default_5);
        preset_center_menu_5 = (LinearLayout) $(R.id.preset_center_menu_5);
        preset_default_6 = (ImageView) $(R.id.preset_default_6);
        preset_center_menu_6 = (LinearLayout) $(R.id.preset_center_menu_6);
        preset_default_7 = (ImageView) $(R.id.preset_default_7);
        preset_center_menu_7 = (LinearLayout) $(R.id.preset_center_menu_7);
        preset_default_8 = (ImageView) $(R.id.preset_default_8);
        preset_center_menu_8 = (LinearLayout) $(R.id.preset_center_menu_8);
        preset_default_9 = (ImageView) $(R.id.preset_default_9);
        preset_center_menu_9 = (LinearLayout) $(R.id.preset_center_menu_9);
    }

    /**
     * 获取网络图片
     */
    private Bitmap getURLImage(String url) {
        // A blocking download called only from doInBackground. It returns null for any status
        // other than 200 and for any exception. The 3000 ms timeout covers only connecting,
        // because no read timeout is set.
        Bitmap bmp = null;
        HttpURLConnection conn = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setConnectTimeout(3000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // Each snapshot request carries the Authorization header value from BaseEncryption.
            conn.setRequestProperty("Authorization", BaseEncryption.getInstance().getStringBasic());

            conn.connect();
            int responseCode = conn.getResponseCode();
            Log.i(TAG, "getURLImage: url>> " + myFileUrl +"  responseCode>> " + responseCode);
            // Only status 200 is decoded. A 404, for example, returns null, and the slot shows its
            // placeholder.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                mInputStream = conn.getInputStream();
                // The decoded bitmap is also kept in mBmp, overwritten by each slot fetched. The
                // stream is closed once read.
                bmp = mBmp = LocalCacheUtils.getFitSampleBitmap2(mInputStream);
            }
        } catch (Exception e) {
            // Every exception, timeouts included, is printed and swallowed, so bmp stays null.
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, closing the stream before disconnecting the
            // connection.
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mInputStream = null;
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bmp;
    }

    /**
     * Must run on the main thread, since it changes views. A non-null bitmap marks the slot
     * filled, hides the placeholder and sets the image as the background of ll_background. A null
     * bitmap marks the slot empty, shows the placeholder, hides the menu, restores the tile's
     * default drawable and clears the image. Positions outside 1 to 9 are ignored.
     */
    private void setBitmap(int position, Bitmap bitmap) {
        switch (position) {
            case 1:
                if (bitmap != null) {
                    mBitmapStatus_1 = true;
                    preset_default_1.setVisibility(View.GONE);
                    ll_background_1.setBackgroundDrawable(new BitmapDrawable(bitmap));
                } else {
                    // Also hides the menu, so a slot that is empty after a refresh does not keep
                    // an open menu from an earlier selection.
                    mBitmapStatus_1 = false;
                    preset_default_1.setVisibility(View.VISIBLE);
                    preset_center_menu_1.setVisibility(View.GONE);
                    ll_preset_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    ll_background_1.setBackgroundDrawable(null);
                }
                break;
            case 2:
                if (bitmap != null) {
                    mBitmapStatus_2 = true;
                    preset_default_2.setVisibility(View.GONE);
                    ll_background_2.setBackgroundDrawable(new BitmapDrawable(bitmap));
                } else {
                    mBitmapStatus_2 = false;
                    preset_default_2.setVisibility(View.VISIBLE);
                    preset_center_menu_2.setVisibility(View.GONE);
                    ll_preset_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    ll_background_2.setBackgroundDrawable(null);
                }
                break;
            case 3:
                if (bitmap != null) {
                    mBitmapStatus_3 = true;
                    preset_default_3.setVisibility(View.GONE);
                    ll_background_3.setBackgroundDrawable(new BitmapDrawable(bitmap));
                } else {
                    mBitmapStatus_3 = false;
                    preset_default_3.setVisibility(View.VISIBLE);
                    preset_center_menu_3.setVisibility(View.GONE);
                    ll_preset_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    ll_background_3.setBackgroundDrawable(null);
                }
                break;
            case 4:
                if (bitmap != null) {
                    mBitmapStatus_4 = true;
                    preset_default_4.setVisibility(View.GONE);
                    ll_background_4.setBackgroundDrawable(new BitmapDrawable(bitmap));
                } else {
                    mBitmapStatus_4 = false;
                    preset_default_4.setVisibility(View.VISIBLE);
                    preset_center_menu_4.setVisibility(View.GONE);
                    ll_preset_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    ll_background_4.setBackgroundDrawable(null);
                }
                break;
            case 5:
                if (bitmap != null) {
                    mBitmapStatus_5 = true;
                    preset_default_5.setVisibility(View.GONE);
                    ll_background_5.setBackgroundDrawable(new BitmapDrawable(bitmap));
                } else {
                    mBitmapStatus_5 = false;
                    preset_default_5.setVisibility(View.VISIBLE);
                    preset_center_menu_5.setVisibility(View.GONE);
                    ll_preset_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    ll_background_5.setBackgroundDrawable(null);
                }
                break;
            case 6:
                if (bitmap != null) {
                    mBitmapStatus_6 = true;
                    preset_default_6.setVisibility(View.GONE);
                    ll_background_6.setBackgroundDrawable(new BitmapDrawable(bitmap));
                } else {
                    mBitmapStatus_6 = false;
                    preset_default_6.setVisibility(View.VISIBLE);
                    preset_center_menu_6.setVisibility(View.GONE);
                    ll_preset_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    ll_background_6.setBackgroundDrawable(null);
                }
                break;
            case 7:
                if (bitmap != null) {
                    mBitmapStatus_7 = true;
                    preset_default_7.setVisibility(View.GONE);
                    ll_background_7.setBackgroundDrawable(new BitmapDrawable(bitmap));
                } else {
                    mBitmapStatus_7 = false;
                    preset_default_7.setVisibility(View.VISIBLE);
                    preset_center_menu_7.setVisibility(View.GONE);
                    ll_preset_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    ll_background_7.setBackgroundDrawable(null);
                }
                break;
            case 8:
                if (bitmap != null) {
                    mBitmapStatus_8 = true;
                    preset_default_8.setVisibility(View.GONE);
                    ll_background_8.setBackgroundDrawable(new BitmapDrawable(bitmap));
                } else {
                    mBitmapStatus_8 = false;
                    preset_default_8.setVisibility(View.VISIBLE);
                    preset_center_menu_8.setVisibility(View.GONE);
                    ll_preset_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    ll_background_8.setBackgroundDrawable(null);
                }
                break;
            case 9:
                if (bitmap != null) {
                    mBitmapStatus_9 = true;
                    preset_default_9.setVisibility(View.GONE);
                    ll_background_9.setBackgroundDrawable(new BitmapDrawable(bitmap));
                } else {
                    mBitmapStatus_9 = false;
                    preset_default_9.setVisibility(View.VISIBLE);
                    preset_center_menu_9.setVisibility(View.GONE);
                    ll_preset_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                    ll_background_9.setBackgroundDrawable(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Built by the field initializer, so it is bound to the looper of the thread that constructs
     * the activity. It holds the activity weakly and forwards a message to doMsg only while that
     * reference is still set.
     */
    private class MyHandler extends Handler {
        //持有 Activity 的弱引用
        private final WeakReference<SettingPresetActivity> mActivity;

        private MyHandler(SettingPresetActivity activity) {
            // The only constructor is private, so the handler field is the only place that creates
            // one.
            mActivity = new WeakReference<SettingPresetActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SettingPresetActivity activity = mActivity.get();
            // When the weak reference has been cleared, the message is dropped without touching
            // any views.
            if (activity != null) {
                doMsg(msg);
            }
        }
    }

    @Override
    protected void initListener() {
    }
}
