/*
 * Runs a floating overlay window from a background service that lets the user drive a camera. Zoom
 * and pan-tilt buttons send HTTP POST commands while they are pressed, a preset panel shows nine
 * preset slots with snapshots, and a back panel force-stops other foreground apps. onStartCommand
 * builds the window once through initWindow, which wires every listener and subscribes to two
 * global LiveData flags: isStartApp shows or hides the whole overlay, and loginStatus switches
 * between the reduced and the full button set. Opening the preset panel fetches a bitmask of
 * stored presets, then MyLoadingTask downloads their snapshots off the main thread into the shared
 * list the adapter draws. The WindowManager params object captured by the listeners holds the
 * window position and is changed by dragging and by the panel toggles.
 */
package cn.com.garvozo.c9gui;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.bean.PresetBean;
import cn.com.garvozo.c9gui.databinding.KeyButtonLayoutBinding;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.API;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.BtimapUtils;
import cn.com.garvozo.c9gui.legacy.utils.LocalCacheUtils;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.adapter.PresetAdapter;
import cn.com.garvozo.c9gui.view.PresetDialog;

import com.android.volley.Request;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.gui.sdk.setting.CameraPresetSettingViewModel;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the preset adapter's listener (select, choose, delete) and as the delete dialog's
 * refresh listener, so both call back into this service.
 */
public class BackService extends Service implements PresetAdapter.PresetListener, PresetDialog.PriorityListener {
    private final String TAG = "BackService";
    /**
     * A log4j logger used next to android.util.Log; some events, such as back-panel taps, go to
     * both.
     */
    private Logger logger = Logger.getLogger(TAG);
    private KeyButtonLayoutBinding binding;
    private View mView;
    private WindowManager mSystemService;
    private InputStream mInputStream;
    private Bitmap mBmp;
    private PresetAdapter adapter;
    /**
     * Preset entries for indices 1 to 9, stored at list positions 0 to 8; the adapter is handed
     * this list and told to redraw after each change.
     */
    private List<PresetBean> lists = new ArrayList<>();
    /**
     * Resolved once, when the service object is constructed, from the application's resources.
     */
    private String dialogTitle = MyApp.get().getString(R.string.Delete_CameraPos);
    private String dialogTip = MyApp.get().getString(R.string.Are_you_sure_you_want_to_delete_the_selected_preset_position);
    /**
     * False while the preset panel is open; both drag handlers check it before moving the window.
     */
    private boolean currentEnableScroll = true;
    /**
     * Holds the snapshot task that is in flight and is set back to null when it finishes.
     */
    private MyLoadingTask myLoadingTask;
    /**
     * Kept in fields so onDestroy can remove them; observers registered with observeForever are
     * not tied to any lifecycle and stay registered until removed.
     */
    private Observer<Boolean> startAppObserver;
    private Observer<Boolean> loginStatusObserver;

    /**
     * Both are resolved when the service object is created; the view model comes from the app-wide
     * provider, so it is the instance other users of that provider also get.
     */
    final private ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    final private CameraPresetSettingViewModel viewModel = viewModelProvider.get(CameraPresetSettingViewModel.class);

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // mView is null only until the first initWindow call, so repeated start commands never add
        // a second overlay.
        if (mView == null)
            initWindow();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields stay null if the service is destroyed before its first start command, and
        // removeView would throw for a view that was never added.
        if (mSystemService != null && mView != null)
            mSystemService.removeView(mView);
        if (startAppObserver != null)
            GlobalEventHandler.getInstance().isStartApp.removeObserver(startAppObserver);
        if (loginStatusObserver != null)
            GlobalEventHandler.getInstance().loginStatus.removeObserver(loginStatusObserver);
    }

    private void initWindow() {
        // Runs on the first start command.
        mSystemService = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // One params object is created here and captured by every listener below; changing its x
        // and y and then calling updateViewLayout is how the window is moved.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 当发布此应用在Android8.0及其以上版本时需要设置TYPE_APPLICATION_OVERLAY
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.alpha = 1.0f;
        // With BOTTOM|RIGHT gravity, x and y are offsets from the right and bottom edges, so
        // larger values move the window left and up.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.x = 20;
        params.y = 20;
        params.format = PixelFormat.RGBA_8888;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // NOT_TOUCH_MODAL passes touches outside the overlay to the windows behind it, and
        // NOT_FOCUSABLE keeps key input away from the overlay.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mView = View.inflate(getApplicationContext(), R.layout.key_button_layout, null);
        binding = KeyButtonLayoutBinding.bind(mView);
        mSystemService.addView(mView, params);

        // Built before the list is filled; the redraws below and in onPostExecute show the
        // entries.
        adapter = new PresetAdapter(this, lists, false);
        adapter.setNeedStrokeBg(true);
        adapter.setListener(this);
        //开始时，预置位标题为空
        lists.clear();
        // Creates entries for preset indices 1 through 9; onPostExecute relies on preset i sitting
        // at position i - 1.
        for (int i = 1; i < 10; i++) {
            PresetBean presetBean = new PresetBean();
            presetBean.setIndex(i);
            lists.add(presetBean);
        }
        binding.gvPosition.setAdapter(adapter);
        //获取悬浮窗按钮是否显示
        startAppObserver = aBoolean -> {
            logger.info("get isStart:" + aBoolean);
            binding.getRoot().setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        };
        GlobalEventHandler.getInstance().isStartApp.observeForever(startAppObserver);
        // Every change of login state resets the button set through initKeyButton, so logging in
        // always shows the full controls.
        loginStatusObserver = aBoolean -> initKeyButton(aBoolean);
        GlobalEventHandler.getInstance().loginStatus.observeForever(loginStatusObserver);

        mView.setOnTouchListener(new View.OnTouchListener() {

            // Per-gesture state: the touch point at ACTION_DOWN and the window position at that
            // moment, used to tell a tap from a drag at ACTION_UP.
            float downX = 0.0f, downY = 0.0f;
            int offsetX = 0, offsetY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        offsetX = params.x;
                        offsetY = params.y;
                        Log.d(TAG, "ACTION_DOWN: getX = [" + downX + "], getY = [" + downY + "]");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float eventX = event.getX();
                        float eventY = event.getY();
                        float moveX = eventX - downX;
                        float moveY = eventY - downY;
                        // The float result is narrowed back to int by the compound assignment; for
                        // example, x = 20 and moveX = 30 give 20 - 10 = 10, moving the window 10
                        // px toward the right edge.
                        params.x -= moveX / 3;
                        params.y -= moveY / 3;
                        Log.d(TAG, "ACTION_MOVE: moveX = [" + params.x + "], moveY = [" + params.y + "]");
                        ViewConfiguration viewConfiguration = ViewConfiguration.get(getApplicationContext());
                        int scaledPagingTouchSlop = viewConfiguration.getScaledTouchSlop();
                        Log.d(TAG, "ACTION_MOVE: scaledTouchSlop = [" + scaledPagingTouchSlop + "]");
                        // params changes on every move, but the layout is only applied once the
                        // finger is beyond the system touch slop from the down point, so small
                        // shifts build up and are applied together by a later move.
                        if (Math.abs(eventX - downX) > scaledPagingTouchSlop || Math.abs(eventY - downY) > scaledPagingTouchSlop) {
                            if (mView != null) {
                                //打开预置位window时不能移动悬浮窗
                                if (!currentEnableScroll) return false;
                                mSystemService.updateViewLayout(mView, params);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //未登录时不响应
                        if (!Boolean.TRUE.equals(GlobalEventHandler.getInstance().loginStatus.getValue()))
                            return false;
                        // A tap is a gesture in which the window moved at most 5 px on either
                        // axis; for example, offsetX 20 and endX 23 give 3, which counts as a tap.
                        int endX = params.x;
                        int endY = params.y;
                        Log.d(TAG, "ACTION_UP: endX = [" + Math.abs(endX - offsetX) + "], endY = [" + Math.abs(endY - offsetY) + "]");
                        if ((Math.abs(endX - offsetX) <= 5 || Math.abs(endY - offsetY) <= 5)
                                && binding.buttonFloat.getVisibility() == View.VISIBLE) {
                            // Expands the collapsed floating button back into the full controls;
                            // taps while the controls are already showing do nothing.
                            hideKeyButton(false);
                        }
                        break;
                }
                return false;
            }
        });
        // Collapses the overlay to the floating button alone.
        binding.exitButton.setOnClickListener(v -> {
            hideKeyButton(true);
        });
        // Toggles the preset panel: opening stretches the window to full screen at offset 0,0 and
        // turns dragging off; closing puts back fixed offsets and wrap-content size and turns
        // dragging on.
        binding.dragButton.setOnClickListener(v -> {
            if (binding.llPreset.getVisibility() == View.GONE) {
                currentEnableScroll = false;
                //find view
                ViewGroup.LayoutParams lp = mView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mView.setLayoutParams(lp);
                //layout
                params.x = 0;
                params.y = 0;
                mSystemService.updateViewLayout(mView, params);
                //view
                binding.llPreset.setVisibility(View.VISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                // Snapshots are fetched again each time the panel opens.
                refreshPresetPos();
            } else {
                currentEnableScroll = true;
                binding.llPreset.setVisibility(View.GONE);
                binding.ivClose.setVisibility(View.GONE);
                params.x = 1382;
                params.y = 338;
                mSystemService.updateViewLayout(mView, params);
                ViewGroup.LayoutParams lp = mView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mView.setLayoutParams(lp);
            }
        });
        // Same as the closing branch of the drag button, and only acts while the panel is visible.
        binding.ivClose.setOnClickListener(v -> {
            if (binding.llPreset.getVisibility() == View.VISIBLE) {
                currentEnableScroll = true;
                binding.llPreset.setVisibility(View.GONE);
                binding.ivClose.setVisibility(View.GONE);
                params.x = 1382;
                params.y = 338;
                mSystemService.updateViewLayout(mView, params);
                ViewGroup.LayoutParams lp = mView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mView.setLayoutParams(lp);
            }
        });

        // Same drag logic as the root view, but a tap here calls onBackKey, and this check does
        // not require a login.
        binding.backPanel.setOnTouchListener(new View.OnTouchListener() {

            float downX = 0.0f, downY = 0.0f;
            int offsetX = 0, offsetY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        offsetX = params.x;
                        offsetY = params.y;
                        Log.d(TAG, "ACTION_DOWN: getX = [" + downX + "], getY = [" + downY + "]");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float eventX = event.getX();
                        float eventY = event.getY();
                        float moveX = eventX - downX;
                        float moveY = eventY - downY;
                        params.x -= moveX / 3;
                        params.y -= moveY / 3;
                        Log.d(TAG, "ACTION_MOVE: moveX = [" + params.x + "], moveY = [" + params.y + "]");
                        ViewConfiguration viewConfiguration = ViewConfiguration.get(getApplicationContext());
                        int scaledPagingTouchSlop = viewConfiguration.getScaledTouchSlop();
                        Log.d(TAG, "ACTION_MOVE: scaledTouchSlop = [" + scaledPagingTouchSlop + "]");
                        if (Math.abs(eventX - downX) > scaledPagingTouchSlop || Math.abs(eventY - downY) > scaledPagingTouchSlop) {
                            if (mView != null) {
                                //打开预置位window时不能移动悬浮窗
                                if (!currentEnableScroll) return false;
                                mSystemService.updateViewLayout(mView, params);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //back key事件
                        int endX = params.x;
                        int endY = params.y;
                        Log.d(TAG, "ACTION_UP: endX = [" + Math.abs(endX - offsetX) + "], endY = [" + Math.abs(endY - offsetY) + "]");
                        logger.info("ACTION_UP: endX = [" + Math.abs(endX - offsetX) + "], endY = [" + Math.abs(endY - offsetY) + "]");
                        // Uses the same at-most-5 px tap test as the root listener.
                        if ((Math.abs(endX - offsetX) <= 5 || Math.abs(endY - offsetY) <= 5)) {
                            logger.info("back key");
                            onBackKey();
                        }
                        break;
                }
                return false;
            }
        });

        // Returning true takes the whole gesture so ACTION_UP reaches this listener: press sends
        // the start command and release sends stop.
        binding.zoomInButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setZoomRequest("zoom-control-cmd", "set_zoom_tele");
                    break;
                case MotionEvent.ACTION_UP:
                    // A Handler created here uses the main looper because touch callbacks run on
                    // the main thread; stop is sent 50 ms after release.
                    new Handler().postDelayed(() -> setZoomRequest("zoom-control-cmd", "set_zoom_stop"), 50);
                    break;
                default:
                    break;
            }
            return true;
        });
        binding.zoomOutButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setZoomRequest("zoom-control-cmd", "set_zoom_wide");
                    break;
                case MotionEvent.ACTION_UP:
                    new Handler().postDelayed(() -> setZoomRequest("zoom-control-cmd", "set_zoom_stop"), 50);
                    break;
                default:
                    break;
            }
            return true;
        });
        // The four direction buttons follow the zoom pattern: move on press and a pan-tilt stop 50
        // ms after release.
        binding.ptzDirectionButtonUp.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTurnRequest("pantilt-control-cmd", "set_pantilt_up");
                    break;
                case MotionEvent.ACTION_UP:
                    new Handler().postDelayed(() -> setTurnRequest("pantilt-control-cmd", "set_pantilt_stop"), 50);
                    break;
                default:
                    break;
            }
            return true;
        });
        binding.ptzDirectionButtonDown.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTurnRequest("pantilt-control-cmd", "set_pantilt_down");
                    break;
                case MotionEvent.ACTION_UP:
                    new Handler().postDelayed(() -> setTurnRequest("pantilt-control-cmd", "set_pantilt_stop"), 50);
                    break;
                default:
                    break;
            }
            return true;
        });
        binding.ptzDirectionButtonLeft.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTurnRequest("pantilt-control-cmd", "set_pantilt_left");
                    break;
                case MotionEvent.ACTION_UP:
                    new Handler().postDelayed(() -> setTurnRequest("pantilt-control-cmd", "set_pantilt_stop"), 50);
                    break;
                default:
                    break;
            }
            return true;
        });
        binding.ptzDirectionButtonRight.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTurnRequest("pantilt-control-cmd", "set_pantilt_right");
                    break;
                case MotionEvent.ACTION_UP:
                    new Handler().postDelayed(() -> setTurnRequest("pantilt-control-cmd", "set_pantilt_stop"), 50);
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * Logged out, only the back panel shows, with smaller padding; logged in, the full control set
     * shows and the floating button is hidden.
     */
    private void initKeyButton(boolean loggedIn) {
        if (!loggedIn) {
            binding.getRoot().setPadding(10, 10, 10, 10);
            binding.exitButton.setVisibility(View.GONE);
            binding.backPanel.setVisibility(View.VISIBLE);
            binding.zoomButtonsGroup.setVisibility(View.GONE);
            binding.ptzDirectionButtonsGroup.setVisibility(View.GONE);
            binding.dragButton.setVisibility(View.GONE);
            binding.buttonFloat.setVisibility(View.GONE);
        } else {
            binding.getRoot().setPadding(20, 20, 20, 20);
            binding.exitButton.setVisibility(View.VISIBLE);
            binding.backPanel.setVisibility(View.VISIBLE);
            binding.zoomButtonsGroup.setVisibility(View.VISIBLE);
            binding.ptzDirectionButtonsGroup.setVisibility(View.VISIBLE);
            binding.dragButton.setVisibility(View.VISIBLE);
            binding.buttonFloat.setVisibility(View.GONE);
        }
    }

    /**
     * True collapses everything except the floating button; false sets the same state as a
     * logged-in initKeyButton.
     */
    private void hideKeyButton(boolean shouldHide) {
        if (shouldHide) {
            binding.getRoot().setPadding(10, 10, 10, 10);
            binding.exitButton.setVisibility(View.GONE);
            binding.backPanel.setVisibility(View.GONE);
            binding.zoomButtonsGroup.setVisibility(View.GONE);
            binding.ptzDirectionButtonsGroup.setVisibility(View.GONE);
            binding.dragButton.setVisibility(View.GONE);
            binding.buttonFloat.setVisibility(View.VISIBLE);
        } else {
            binding.getRoot().setPadding(20, 20, 20, 20);
            binding.exitButton.setVisibility(View.VISIBLE);
            binding.backPanel.setVisibility(View.VISIBLE);
            binding.zoomButtonsGroup.setVisibility(View.VISIBLE);
            binding.ptzDirectionButtonsGroup.setVisibility(View.VISIBLE);
            binding.dragButton.setVisibility(View.VISIBLE);
            binding.buttonFloat.setVisibility(View.GONE);
        }
    }

    private void onBackKey() {
        //未启动时back不响应
        if (!Boolean.TRUE.equals(GlobalEventHandler.getInstance().isStartApp.getValue())) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Asks for at most 100 running tasks and force-stops the package of each task's top
        // activity.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
            //不结束本应用
            if (!runningTaskInfo.topActivity.getPackageName().contains("cn.com.garvozo.c9gui")) {
                stopAppByForce(runningTaskInfo.topActivity.getPackageName());
            }
        }
        logger.info("send close rooms app");
        //发送消息关闭rooms app
        Publisher.getInstance().publish2GUI("closeRooms", "close rooms app");
    }

    /**
     * Calls ActivityManager's hidden forceStopPackage through reflection; any failure in lookup or
     * invocation is only printed, so the caller's loop moves on to the next task.
     */
    private void stopAppByForce(String packageName) {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        Method forceStopPackage = null;
        try {
            forceStopPackage = Class.forName("android.app.ActivityManager").getMethod("forceStopPackage", String.class);
            forceStopPackage.invoke(activityManager, packageName);//packagename of the application you want to terminate
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickPreset(int position, PresetBean obj) {
        //设置当前被点击item的选中状态
        for (PresetBean presetBean : lists) {
            presetBean.setSelect(false);
        }
        lists.get(position).setSelect(!obj.isSelect());
        adapter.notifyDataSetChanged();
        // A preset with no snapshot yet posts preset mode on and its 1-based index as a string;
        // postValue sends both to the main thread.
        if (obj.getPresetBitmap() == null) {
            CallEventHandler.getInstance().setPresetMode.postValue(true);
            CallEventHandler.getInstance().setPresetPosition.postValue(String.valueOf(obj.getIndex()));
        }
    }

    @Override
    public void clickEdit(int position) {

    }

    @Override
    public void clickChoose(int position) {
        // Forwards the adapter position unchanged to the shared view model.
        viewModel.callCameraPreset(position);
    }

    @Override
    public void clickDelete(int position) {
        // Below API 26 a delete click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PresetDialog.showDialog2(this, dialogTitle, dialogTip, position, this);
        }
    }

    private void setZoomRequest(String cmd_type, String cmd) {
        // The parameters are copied by re-parsing their string form; the JSONException catch
        // covers that parse.
        JSONObject o1 = HttpParams.zoom_change(cmd_type, cmd);
        try {
            JSONObject o2 = new JSONObject(o1.toString());
            Log.i(TAG, "setZoomRequest: " + o2.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "/api/v1/camera/zoom/set/", o2,
                    response -> Log.d(TAG, response.toString()),
                    error -> Log.e(TAG, "onErrorResponse: " + error.toString()));
            // Queued through the application's request queue; responses and errors are only
            // logged.
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setTurnRequest(String cmd_type, String cmd) {
        // Reuses the zoom parameter builder with the pan-tilt command type and posts to the PTZ
        // endpoint.
        JSONObject o1 = HttpParams.zoom_change(cmd_type, cmd);
        try {
            JSONObject o2 = new JSONObject(o1.toString());
            Log.i(TAG, "setTurnRequest: " + o2.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "/api/v1/camera/ptz/set/", o2,
                    response -> Log.d(TAG, response.toString()),
                    error -> Log.e(TAG, "onErrorResponse: " + error.toString()));
            MyApp.get().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the stored-preset bitmask; only when MixUtils.isEquals accepts the response is the
     * int at v.v passed to a new snapshot task.
     */
    private void refreshPresetPos() {
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, "/api/v1/camera/preset/get/", null,
                response -> {
                    Log.d(TAG, "API.GET_PRESET:" + response.toString());
                    if (MixUtils.isEquals(response)) {
                        int positionnum;
                        try {
                            positionnum = response.getJSONObject("v").getInt("v");
                            // A new task is made on each call because an AsyncTask instance can
                            // run only once.
                            myLoadingTask = new MyLoadingTask();
                            myLoadingTask.execute(positionnum);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, error -> {
        });
        MyApp.get().getRequest().add(req);
    }

    @Override
    public void refreshPriorityUI(boolean eableTICK, int TICKvalue) {
        // Called back by PresetDialog; both arguments are ignored and the presets are reloaded.
        refreshPresetPos();
    }

    /**
     * Turns the preset bitmask into nine snapshot bitmaps in the background, then copies them into
     * the list on the main thread.
     */
    class MyLoadingTask extends AsyncTask<Integer, Integer, Bitmap[]> {

        @Override
        protected Bitmap[] doInBackground(Integer... params) {
            // Bit i set means preset i exists; for example, 10 (binary 1010) sets bits 1 and 3,
            // giving posList [1, 3]. Bit 0 is never read.
            int value = params[0];//32位值
            Log.d(TAG, "doInBackground: " + value);
            List<Integer> posList = new ArrayList<>();
            //从小到大遍历
            for (int i = 1; i < 32; i++) {
                if (((value >> i) & 1) == 1) {
                    posList.add(i);
                }
            }
            Log.d(TAG, "getBitmapFromLocal posList: " + posList.toString());
            // Ten slots with slot 0 unused, so slot i matches preset index i.
            Bitmap[] bitmaps = new Bitmap[10];
            for (int i = 1; i < 10; i++) {
                Bitmap bitmap = null;
                String url = API.IP + "/snapshot/" + i + ".jpeg";
                // Only presets present in the mask are downloaded; the others stay null before the
                // rounding step.
                if (posList.contains(i)) {
                    bitmap = getURLImage(url);
                }
                //加载完add到集合
                bitmap = BtimapUtils.getRoundBitmapByShader(bitmap, 266, 152, 6, 1);
                bitmaps[i] = bitmap;
            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(Bitmap[] bitmaps) {
            if (isCancelled()) {
                myLoadingTask = null;
                return;
            }

            // Copies slots 1 to 9 into list positions 0 to 8.
            for (int i = 1, length = bitmaps.length; i < length; i++) {
                Bitmap bitmap = bitmaps[i];
                Log.d(TAG, "onPostExecute() called with: i " + i + ", bitmap = [" + bitmap + "]");
                lists.get(i - 1).setPresetBitmap(bitmap);
            }
            // Hides the global loading indicator, then redraws the grid with the new snapshots.
            GlobalEventHandler.getInstance().dismissLoading();
            adapter.notifyDataSetChanged();
            myLoadingTask = null;
        }
    }

    /**
     * Blocking download run on the task's worker thread: 3 s connect timeout, Authorization header
     * from vTouchConfig, and only HTTP 200 is decoded. A non-200 response or any exception returns
     * null.
     */
    private Bitmap getURLImage(String url) {
        Bitmap bmp = null;
        HttpURLConnection conn = null;
        try {
            URL myurl = new URL(url);
            conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(3000); // 设置超时时间为3000ms
            conn.setDoInput(true);
            conn.setUseCaches(false); // 去掉缓存
            conn.setRequestProperty("Authorization", vTouchConfig.getStringBasic());
            conn.connect();
            int responseCode = conn.getResponseCode();
            Log.i(TAG, "getURLImage: url>> " + myurl + "  responseCode>> " + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                // Also keeps the latest stream and bitmap in fields, written from the worker
                // thread.
                mInputStream = is; // 获得图片的流式文件
                try {
                    bmp = LocalCacheUtils.getFitSampleBitmap2(is); //图片缩放并获得图片的Bitmap
                } finally {
                    // The inner finally closes the stream even when decoding throws; the outer
                    // finally always disconnects.
                    is.close();
                }
                mBmp = bmp;
                return mBmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null)
                conn.disconnect();
        }
        return null;
    }
}
