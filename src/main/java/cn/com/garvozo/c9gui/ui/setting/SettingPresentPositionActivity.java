/*
 * Shows nine camera preset slots and fills each slot with a snapshot image fetched from the
 * device. On every resume, and after the delete dialog reports back, a loading dialog is shown and
 * refreshPresetPos requests a bitmask of stored presets. MyLoadingTask then downloads the snapshot
 * for each set bit on a background thread, writes the results into the shared lists and refreshes
 * the adapter. Adapter callbacks select a slot, recall a preset through the view model, open the
 * delete dialog, or open the camera control screen with the slot number. The back handler cancels
 * any running task and picks the next screen from the "extra" intent value.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.PresetBean;
import cn.com.garvozo.c9gui.databinding.ActivitySettingPresentPositionLayoutBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.API;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.BtimapUtils;
import cn.com.garvozo.c9gui.legacy.utils.LocalCacheUtils;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.adapter.PresetAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.utility.CoverUtils;
import cn.com.garvozo.c9gui.view.PresetDialog;

import com.android.volley.Request;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.gui.sdk.setting.CameraPresetSettingViewModel;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPresentPositionActivity extends BaseActivity<ActivitySettingPresentPositionLayoutBinding> implements PresetAdapter.PresetListener, PresetDialog.PriorityListener {
    public final static String TAG = "SettingPresetActivity";
    /**
     * Both dialog strings are resolved from the application context when the activity instance is
     * constructed.
     */
    private String dialogTitle = MyApp.get().getString(R.string.Delete_CameraPos);
    private String dialogTip = MyApp.get().getString(R.string.Are_you_sure_you_want_to_delete_the_selected_preset_position);
    private PresetAdapter adapter;
    /**
     * Holds slots 1 to 9 in order, so the slot with index i sits at list position i-1;
     * onPostExecute relies on that mapping.
     */
    private List<PresetBean> lists = new ArrayList<>();
    private Bitmap mBmp;
    private InputStream mInputStream;
    /**
     * Non-null only while a snapshot load is in progress; onPostExecute and the back handler clear
     * it, and onDestroy cancels it.
     */
    private MyLoadingTask myLoadingTask;
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    private final CameraPresetSettingViewModel viewModel = viewModelProvider.get(CameraPresetSettingViewModel.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> onBackPressed());
        adapter = new PresetAdapter(this, lists, true);
        adapter.setListener(this);
        // Slots are numbered from 1, matching the snapshot file names and the bit positions that
        // MyLoadingTask checks.
        for (int i = 1; i < 10; i++) {
            PresetBean bean = new PresetBean();
            bean.setIndex(i);
            lists.add(bean);
        }
        binding.gvPosition.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs 200 ms after every resume, so coming back from the camera control screen reloads
        // all snapshots.
        new Handler().postDelayed(() -> {
            GlobalEventHandler.getInstance().showLoading(getString(R.string.Initializes_the_preset_background));
            refreshPresetPos();
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myLoadingTask != null) {
            myLoadingTask.cancel(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String extra = getIntent().getStringExtra("extra");
        // The task is cancelled before leaving, so its result no longer updates this screen.
        if (myLoadingTask != null) {
            myLoadingTask.cancel(true);
            myLoadingTask = null;
        }
        CoverUtils.INSTANCE.hiderCameraView();
        // With no extra, only the default back navigation happens. Any extra other than
        // "SettingVideoActivity" starts this activity again with that string passed to
        // MixUtils.StartActivity. The "SettingVideoActivity" extra opens SettingVideoActivity
        // instead, and first publishes a close of SetPreset unless the meeting state is non-null
        // and reports an active meeting.
        if (extra != null) {
            if (!extra.equals("SettingVideoActivity")) {
                MixUtils.StartActivity(this, SettingPresentPositionActivity.class, "SettingVideoActivity");
            } else {
                if (MeetingStateProvider.getInstance().getValue() == null || !MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                    Publisher.getInstance().publish2GUI("SetPreset", "close");
                }
                MixUtils.StartActivity(this, SettingVideoActivity.class);
            }
        }
        Log.e(TAG, "onBackPressed");
    }

    @Override
    public void clickPreset(int index, PresetBean bean) {
        for (PresetBean pb : lists) {
            pb.setSelect(false);
        }
        // If bean is the entry at index, the loop above has already cleared its flag, so that slot
        // ends up selected and every other slot deselected.
        lists.get(index).setSelect(!bean.isSelect());
        adapter.notifyDataSetChanged();
        // 无图片时自动跳转摄像机控制页面
        if(bean.getPresetBitmap() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("extra", "SettingPresetActivity");
            bundle.putString("extra2", String.valueOf(bean.getIndex()));
            GoToActivity(bundle, ConferenceControlActivity.class);
        }
    }

    @Override
    public void clickChoose(int index) {
        // Recalls the stored camera position for the slot through the shared
        // CameraPresetSettingViewModel.
        viewModel.callCameraPreset(index);
    }

    @Override
    public void clickDelete(int index) {
        // Passes this activity as the PriorityListener, so the dialog's result arrives in
        // refreshPriorityUI.
        PresetDialog.showDialog(this, dialogTitle, dialogTip, index, this);
    }

    @Override
    public void clickEdit(int index) {
        Bundle bundle = new Bundle();
        bundle.putString("extra", "SettingPresetActivity");
        bundle.putString("extra2", String.valueOf(index));
        GoToActivity(bundle, ConferenceControlActivity.class);
    }

    @Override
    public void refreshPriorityUI(boolean delete, int idx) {
        GlobalEventHandler.getInstance().showLoading(getString(R.string.Initializes_the_preset_background));
        // Both arguments are ignored: the whole grid is reloaded after a 500 ms delay posted on
        // the decor view.
        getWindow().getDecorView().postDelayed(this::refreshPresetPos, 500);
    }

    /**
     * Performs a blocking HTTP download and is called only from doInBackground. Returns null for
     * any response code other than 200 and for any exception, including the 3000 ms connect
     * timeout. The decoded bitmap is also kept in mBmp and the stream in mInputStream.
     */
    private Bitmap getURLImage(String spath) {
        URL url;
        Bitmap bm = null;
        try {
            url = new URL(spath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3000);//设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);//缓存
            // Each snapshot request carries the Authorization value from
            // vTouchConfig.getStringBasic.
            conn.setRequestProperty("Authorization", vTouchConfig.getStringBasic());
            conn.connect();
            int resCode = conn.getResponseCode();
            Log.i(TAG, "getURLImage: url>> " + url + "  responseCode>> " + resCode);
            if (resCode == HttpURLConnection.HTTP_OK) {
                mInputStream = conn.getInputStream();
                mBmp = LocalCacheUtils.getFitSampleBitmap2(mInputStream);
                bm = mBmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    private void refreshPresetPos() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "/api/v1/camera/preset/get/", null, response -> {
            Log.d(TAG, "API.GET_PRESET:" + response.toString());
            // The bitmap task starts only when MixUtils.isEquals accepts the response. Otherwise
            // the slots keep their current images and the loading dialog is dismissed.
            if (MixUtils.isEquals(response)) {
                try {
                    JSONObject v = response.getJSONObject("v");
                    // The inner "v" integer is a bitmask of stored presets, which MyLoadingTask
                    // decodes.
                    int posBit = v.getInt("v");
                    myLoadingTask = new MyLoadingTask();
                    myLoadingTask.execute(posBit);
                } catch (JSONException e) {
                    e.printStackTrace();
                    GlobalEventHandler.getInstance().dismissLoading();
                }
            } else {
                GlobalEventHandler.getInstance().dismissLoading();
            }
        }, error -> {
            // On a network or server error the slots keep their current images and only the
            // loading dialog is closed.
            GlobalEventHandler.getInstance().dismissLoading();
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    class MyLoadingTask extends AsyncTask<Integer, Integer, Bitmap[]> {

        @Override
        protected Bitmap[] doInBackground(Integer... integers) {
            // Bit i of the mask marks slot i as stored. Bit 0 is never checked, and bits 10 to 31
            // are collected but have no slot to fill. For example, a mask of 10 (binary 1010)
            // gives posList [1, 3], so only 1.jpeg and 3.jpeg are downloaded.
            int posBit = integers[0];
            Log.d(TAG, "doInBackground: "+ posBit);
            ArrayList<Integer> posList = new ArrayList<Integer>();
            for (int i = 1; i < 32; i++) {
                if (((posBit >> i) & 1) == 1) {
                    posList.add(i);
                }
            }
            Log.d(TAG, "getBitmapFromLocal posList: " + posList);
            // Ten entries so that the array index equals the slot number; index 0 stays null and
            // onPostExecute skips it.
            Bitmap[] lbmp = new Bitmap[10];
            for (int i = 1; i < 10; i++) {
                Bitmap bs = null;
                String fn = API.IP + "/snapshot/" + i + ".jpeg";
                if (posList.contains(i)) {
                    bs = getURLImage(fn);
                }
                // Slots with no stored preset, or whose download failed, pass a null bitmap to
                // getRoundBitmapByShader, and its result is stored in either case.
                lbmp[i] = BtimapUtils.getRoundBitmapByShader(bs, 266, 152, 6, 1);
            }
            return lbmp;
        }

        @Override
        protected void onPostExecute(Bitmap[] bms) {
            // Once cancelled, the results are dropped and the adapter is left unchanged.
            if (isCancelled()) {
                myLoadingTask = null;
                return;
            }
            int length = bms.length;
            for (int i = 1; i < length; i++) {
                Bitmap bitmap = bms[i];
                Log.d(TAG, "onPostExecute() called with: i " + i + ", bitmap = [" + bitmap + "]");
                // Array index i maps to list position i-1, so bms[1] lands on the slot with index
                // 1.
                lists.get(i-1).setPresetBitmap(bitmap);
            }
            GlobalEventHandler.getInstance().dismissLoading();
            adapter.notifyDataSetChanged();
            myLoadingTask = null;
        }

    }

}
