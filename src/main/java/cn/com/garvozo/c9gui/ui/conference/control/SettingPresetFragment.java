/*
 * Shows a grid of nine camera preset slots and fills each saved slot with its snapshot image. On
 * view creation it builds PresetBean entries with indexes 1 to 9, binds them to PresetAdapter and
 * calls refreshPresetPos. That method fetches a bit mask of saved presets, and MyLoadingTask then
 * downloads the matching snapshots on a background thread and writes them into the same list,
 * where element i-1 holds slot i. Adapter callbacks select, call, edit or delete a preset by
 * posting to CallEventHandler, calling the camera preset view model or opening PresetDialog, whose
 * callback triggers another refresh behind a loading indicator.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.PresetBean;
import cn.com.garvozo.c9gui.databinding.FragmentPresetBinding;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.API;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.BtimapUtils;
import cn.com.garvozo.c9gui.legacy.utils.LocalCacheUtils;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.adapter.PresetAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.view.PresetDialog;

import com.android.volley.Request;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.gui.sdk.setting.CameraPresetSettingViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SettingPresetFragment extends BaseFragment<FragmentPresetBinding> implements
        PresetAdapter.PresetListener, PresetDialog.PriorityListener {
    public static final String TAG = "SettingPresetFragment";
    private PresetAdapter adapter;
    /**
     * Title and message that clickDelete passes to PresetDialog; both are read from resources
     * through MyApp when the fragment is constructed.
     */
    private String dialogTitle = MyApp.get().getString(R.string.Delete_CameraPos);
    private String dialogTip = MyApp.get().getString(R.string.Are_you_sure_you_want_to_delete_the_selected_preset_position);
    /**
     * Backing list shared with the adapter; onViewCreated appends beans with indexes 1 to 9, and
     * onPostExecute writes snapshot i into element i-1.
     */
    private List<PresetBean> lists = new ArrayList<>();
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    /**
     * Taken from GlobalViewModelProvider rather than this fragment's own scope; clickChoose
     * forwards preset calls to it.
     */
    private final CameraPresetSettingViewModel viewModel = viewModelProvider.get(CameraPresetSettingViewModel.class);
    /**
     * Scratch fields written by getURLImage on the background thread; its finally block closes the
     * stream and sets it to null before the method returns.
     */
    private Bitmap mBmp;
    private InputStream mInputStream;
    /**
     * Current snapshot loader; it is set when a preset mask arrives, cancelled in onDetach and
     * cleared by onPostExecute.
     */
    private MyLoadingTask myLoadingTask;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CallEventHandler.getInstance().isShowMenu.postValue(false);
        adapter = new PresetAdapter(getContext(), lists, true);
        adapter.setListener(this);
        // Creates slots 1 to 9 (the loop stops before 10) in grid order, before the adapter is
        // attached.
        for (int i = 1; i < 10; i++) {
            PresetBean bean = new PresetBean();
            bean.setIndex(i);
            lists.add(bean);
        }
        binding.gvPosition.setAdapter(adapter);
        // Loads saved presets once at creation; later reloads come from onHiddenChanged and
        // refreshPriorityUI.
        refreshPresetPos();
    }

    @Override
    public void onResume() {
        super.onResume();
        MixUtils.cameraControl("indirect");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            GlobalEventHandler.getInstance().showLoading(getString(R.string.Initializes_the_preset_background));
            Activity activity = getActivity();
            if (activity != null) {
                // Refresh runs 500 ms after the loading indicator is shown. onPostExecute, or a
                // failed request, dismisses that indicator.
                activity.getWindow().getDecorView().postDelayed(this::refreshPresetPos, 500);
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (myLoadingTask != null) {
            myLoadingTask.cancel(true);
        }
    }

    @Override
    public void clickPreset(int position, PresetBean bean) {
        // Read before clearing, so a second tap on a selected slot leaves every slot unselected,
        // while a tap on another slot moves the single selection there.
        boolean wasSelected = bean.isSelect();
        for (PresetBean b : lists) {
            b.setSelect(false);
        }
        lists.get(position).setSelect(!wasSelected);
        adapter.notifyDataSetChanged();
        // An empty slot (no snapshot) switches the call screen into preset mode for the slot's
        // 1-based index; for example, tapping the fourth cell posts "4".
        if (bean.getPresetBitmap() == null) {
            CallEventHandler.getInstance().setPresetMode.postValue(true);
            CallEventHandler.getInstance().setPresetPosition.postValue(String.valueOf(bean.getIndex()));
        }
    }

    @Override
    public void clickChoose(int position) {
        // call control
        viewModel.callCameraPreset(position);
    }

    @Override
    public void clickDelete(int position) {
        PresetDialog.showDialog(getContext(), dialogTitle, dialogTip, position, this);
    }

    @Override
    public void clickEdit(int position) {
        // Unlike clickPreset, this posts the adapter-supplied position unchanged, without
        // converting it through a bean index.
        CallEventHandler.getInstance().setPresetMode.postValue(true);
        CallEventHandler.getInstance().setPresetPosition.postValue(String.valueOf(position));
    }

    @Override
    public void refreshPriorityUI(boolean callCamera, int position) {
        // Runs from the dialog callback; it shows the loading indicator and reloads snapshots 500
        // ms later, the same path as onHiddenChanged.
        GlobalEventHandler.getInstance().showLoading(getString(R.string.Initializes_the_preset_background));
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().getDecorView().postDelayed(this::refreshPresetPos, 500);
        }
    }


    /**
     * internal use networking
     *
     * @param path path
     * @return Bitmap
     */
    private Bitmap getURLImage(String path) {
        // Opens the URL with an Authorization header from vTouchConfig and a 3 s connect timeout.
        // It decodes the body through LocalCacheUtils only on HTTP 200 and returns null for any
        // other status or any exception.
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3000);//设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);//缓存
            conn.setRequestProperty("Authorization", vTouchConfig.getStringBasic());
            conn.connect();
            int responseCode = conn.getResponseCode();
            Log.i(TAG, "getURLImage: url>> " + url + "  responseCode>> " + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                //state == 200
                mInputStream = conn.getInputStream();
                //decode foundation
                mBmp = LocalCacheUtils.getFitSampleBitmap2(mInputStream);
                return mBmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException ignored) {
                }
                mInputStream = null;
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * API /api/v1/camera/preset/get
     * refresh preset position
     */
    private void refreshPresetPos() {
        // Volley GET whose success handler reads the nested v.v integer as the preset mask and
        // starts MyLoadingTask. A rejected response, a JSON error or a network error each dismiss
        // the loading indicator here, because no task will run to do it.
        JsonObjectRequest getPresetRequest = new JsonObjectRequest(Request.Method.GET,
                "/api/v1/camera/preset/get/", null, response -> {
            Log.d(TAG, "API.GET_PRESET:" + response.toString());
            if (MixUtils.isEquals(response)) {
                try {
                    int pos = response.getJSONObject("v").getInt("v");
                    myLoadingTask = new MyLoadingTask();
                    myLoadingTask.execute(pos);
                } catch (JSONException e) {
                    e.printStackTrace();
                    GlobalEventHandler.getInstance().dismissLoading();
                }
            } else {
                GlobalEventHandler.getInstance().dismissLoading();
            }
        }, error -> {
            GlobalEventHandler.getInstance().dismissLoading();
        });
        MyApp.get().getRequest().add(getPresetRequest);
    }

    /**
     * Turns the preset mask into an array of rounded snapshot bitmaps in doInBackground, off the
     * main thread, then updates the list and adapter in onPostExecute.
     */
    class MyLoadingTask extends AsyncTask<Integer, Integer, Bitmap[]> {

        @Override
        protected Bitmap[] doInBackground(Integer... positions) {
            // each set bit (1..31) marks a saved preset position
            int pos = positions[0];
            Log.d(TAG, "doInBackground: " + pos);
            List<Integer> posList = new ArrayList<>();
            // Bit 0 is skipped. For example, mask 22 is binary 10110, which gives posList [1, 2,
            // 4]; only values 1 to 9 are used below.
            for (int i = 1; i < 32; i++) {
                int idx = (pos >> i) & 1;
                if (idx == 1)
                    posList.add(i);
            }
            Log.d(TAG, "getBitmapFromLocal posList: " + posList);
            // Ten entries let slot numbers index the array directly; element 0 stays null, and
            // onPostExecute starts at 1.
            Bitmap[] bitmaps = new Bitmap[10];
            for (int index = 1; index < 10; index++) {
                Bitmap bitmap = null;
                String url = API.IP + "/snapshot/" + index + ".jpeg";
                if (posList.contains(index)) {
                    // A failed download is retried once; if the second attempt also returns null,
                    // bitmap stays null.
                    bitmap = getURLImage(url);
                    if (bitmap == null) {
                        bitmap = getURLImage(url);
                    }
                }
                // Called for every slot at 266 by 152, and it also receives null for unsaved or
                // failed slots.
                Bitmap bitRound = BtimapUtils.getRoundBitmapByShader(bitmap, 266, 152, 6, 1);
                bitmaps[index] = bitRound;
            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(Bitmap[] bitmap) {
            // A cancelled task leaves the list untouched and only clears the field.
            if (isCancelled()) {
                myLoadingTask = null;
                return;
            }
            for (int i = 1, len = bitmap.length; i < len; i++) {
                Bitmap b = bitmap[i];
                Log.i(TAG, "onPostExecute() called with: i " + i + ", bitmap = [" + b + "]");
                // Slot i maps to list element i-1, so bitmaps[1] goes to the first grid cell; all
                // nine slots are rewritten on every load.
                lists.get(i - 1).setPresetBitmap(b);
            }
            // Ends the indicator shown by onHiddenChanged or refreshPriorityUI, before the adapter
            // redraws.
            GlobalEventHandler.getInstance().dismissLoading();
            adapter.notifyDataSetChanged();
            myLoadingTask = null;
        }
    }


}
