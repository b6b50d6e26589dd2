/*
 * Shows nine camera preset tiles, asks the device which positions are stored, downloads a snapshot
 * for each stored position and lets the user recall a position by tapping its tile. Loading runs
 * initPresetPos, then refreshPresetPos (GET request), then MyLoadingTask (background download),
 * then setBitmap on the main thread. setBitmap sets the mBitmapStatus flags that onClick later
 * checks before posting a delayed message to handler. handler highlights the tapped tile's marker
 * and sends the recall through MixUtils.PresentSet. The back key, routed through
 * mKeyEventListener, cancels any running load and hides the fragment, and showing it again
 * triggers a fresh load through onHiddenChanged.
 */
package cn.com.garvozo.gui.fragment.control;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.request.BaseEncryption;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.BtimapUtils;
import cn.com.garvozo.gui.utils.LocalCacheUtils;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.view.LoadDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for the nine tile containers; onClick tells them apart by view
 * id.
 */
public class FragmentPreset extends BaseFragment implements View.OnClickListener {

    private Activity mActivity;
    private TextView tv_welcome_title;

    /**
     * Per-tile markers; clearStatus puts all nine back to 8px left/top margins with the default
     * shape, and handler gives the recalled one 0 margins with the selected shape.
     */
    private TextView tv_current_1, tv_current_2, tv_current_3, tv_current_4, tv_current_5, tv_current_6, tv_current_7,
            tv_current_8, tv_current_9;
    /**
     * ll_preset_N are the clickable tile containers; ll_background_N carry the snapshot of
     * position N as their background.
     */
    private LinearLayout ll_preset_1, ll_preset_2, ll_preset_3, ll_preset_4, ll_preset_5, ll_preset_6, ll_preset_7,
            ll_preset_8, ll_preset_9, ll_background_1, ll_background_2, ll_background_3, ll_background_4, ll_background_5,
            ll_background_6, ll_background_7, ll_background_8, ll_background_9;

    /**
     * Flag N is true only while tile N shows a snapshot, as set by setBitmap; onClick ignores taps
     * on tiles whose flag is false.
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
     * Written by getURLImage on the background thread with the latest stream and decoded bitmap.
     */
    private Bitmap mBmp;
    private InputStream mInputStream;
    /**
     * Placeholder images, visible only while the matching position has no snapshot.
     */
    private ImageView preset_default_1, preset_default_2, preset_default_3, preset_default_4, preset_default_5, preset_default_6, preset_default_7, preset_default_8, preset_default_9;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged() called with: hidden = [" + hidden + "]");
        // The back key hides this fragment instead of removing it, so every later show arrives
        // here with hidden == false and reloads all tiles.
        if (!hidden) {
            initPresetPos();
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        Log.i(TAG, "initView: ");
        // Only the nine ll_preset containers get this fragment as click listener; markers,
        // backgrounds and placeholders are not clickable here.
        View rootView = inflater.inflate(R.layout.fragment_perset_set, null);

        tv_current_9 = (TextView) rootView.findViewById(R.id.tv_current_9);
        tv_current_8 = (TextView) rootView.findViewById(R.id.tv_current_8);
        tv_current_7 = (TextView) rootView.findViewById(R.id.tv_current_7);
        tv_current_6 = (TextView) rootView.findViewById(R.id.tv_current_6);
        tv_current_5 = (TextView) rootView.findViewById(R.id.tv_current_5);
        tv_current_4 = (TextView) rootView.findViewById(R.id.tv_current_4);
        tv_current_3 = (TextView) rootView.findViewById(R.id.tv_current_3);
        tv_current_2 = (TextView) rootView.findViewById(R.id.tv_current_2);
        tv_current_1 = (TextView) rootView.findViewById(R.id.tv_current_1);
        ll_preset_1 = (LinearLayout) rootView.findViewById(R.id.ll_preset_1);
        ll_preset_1.setOnClickListener(this);
        ll_preset_2 = (LinearLayout) rootView.findViewById(R.id.ll_preset_2);
        ll_preset_2.setOnClickListener(this);
        ll_preset_3 = (LinearLayout) rootView.findViewById(R.id.ll_preset_3);
        ll_preset_3.setOnClickListener(this);
        ll_preset_4 = (LinearLayout) rootView.findViewById(R.id.ll_preset_4);
        ll_preset_4.setOnClickListener(this);
        ll_preset_5 = (LinearLayout) rootView.findViewById(R.id.ll_preset_5);
        ll_preset_5.setOnClickListener(this);
        ll_preset_6 = (LinearLayout) rootView.findViewById(R.id.ll_preset_6);
        ll_preset_6.setOnClickListener(this);
        ll_preset_7 = (LinearLayout) rootView.findViewById(R.id.ll_preset_7);
        ll_preset_7.setOnClickListener(this);
        ll_preset_8 = (LinearLayout) rootView.findViewById(R.id.ll_preset_8);
        ll_preset_8.setOnClickListener(this);
        ll_preset_9 = (LinearLayout) rootView.findViewById(R.id.ll_preset_9);
        ll_preset_9.setOnClickListener(this);
        ll_background_1 = (LinearLayout) rootView.findViewById(R.id.ll_background_1);
        ll_background_2 = (LinearLayout) rootView.findViewById(R.id.ll_background_2);
        ll_background_3 = (LinearLayout) rootView.findViewById(R.id.ll_background_3);
        ll_background_4 = (LinearLayout) rootView.findViewById(R.id.ll_background_4);
        ll_background_5 = (LinearLayout) rootView.findViewById(R.id.ll_background_5);
        ll_background_6 = (LinearLayout) rootView.findViewById(R.id.ll_background_6);
        ll_background_7 = (LinearLayout) rootView.findViewById(R.id.ll_background_7);
        ll_background_8 = (LinearLayout) rootView.findViewById(R.id.ll_background_8);
        ll_background_9 = (LinearLayout) rootView.findViewById(R.id.ll_background_9);

        preset_default_1 = (ImageView) rootView.findViewById(R.id.preset_default_1);
        preset_default_2 = (ImageView) rootView.findViewById(R.id.preset_default_2);
        preset_default_3 = (ImageView) rootView.findViewById(R.id.preset_default_3);
        preset_default_4 = (ImageView) rootView.findViewById(R.id.preset_default_4);
        preset_default_5 = (ImageView) rootView.findViewById(R.id.preset_default_5);
        preset_default_6 = (ImageView) rootView.findViewById(R.id.preset_default_6);
        preset_default_7 = (ImageView) rootView.findViewById(R.id.preset_default_7);
        preset_default_8 = (ImageView) rootView.findViewById(R.id.preset_default_8);
        preset_default_9 = (ImageView) rootView.findViewById(R.id.preset_default_9);

        return rootView;
    }

    @Override
    public void initData() {
        Log.i(TAG, "initData: ");
        // The key listener is registered only when onAttach has stored an activity; the cast
        // requires the host to be a ConferenceControlActivity, and onDestroyView undoes the
        // registration.
        initPresetPos();

        if (mKeyEventListener != null && mActivity != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
    }

    /**
     * Shared by initPresetPos, the request error path, MyLoadingTask.onPostExecute and onDestroy;
     * stays null until the first load.
     */
    LoadDialog tipLoadDialog;

    /**
     * Shows the loading dialog and starts the fetch. In the code here, the dialog is dismissed
     * in MyLoadingTask.onPostExecute, when the fetch fails and in onDestroy. The dialog is created
     * once and reused on later calls, so showing the fragment again does not stack dialogs.
     */
    private void initPresetPos() {
        Log.i(TAG, "initPresetPos: ");
        if (tipLoadDialog == null) {
            tipLoadDialog = new LoadDialog(mActivity);
        }
        tipLoadDialog.setNoShadowTheme().setMsgAndType(getString(R.string.setting_preset_initbg), 5).show();
        refreshPresetPos();
    }

    private void refreshPresetPos() {
        // The response field "v"."v" is read as an int bitmask of stored positions and handed to
        // MyLoadingTask. A failed request leaves the tiles unchanged and dismisses the loading
        // dialog.
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/camera/preset/get/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "API.GET_PRESET:" + response.toString());
                        // Only a response accepted by MixUtils.isEquals starts the download task;
                        // otherwise nothing further happens on this path.
                        if (MixUtils.isEquals(response)) {
                            int version = 0;
                            try {
                                // A missing "v" object or field throws JSONException, which is
                                // caught below, so no task starts and the tiles keep their
                                // previous state.
                                version = response.getJSONObject("v").getInt("v");

                                myLoadingTask = new MyLoadingTask();
                                myLoadingTask.execute(version);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (tipLoadDialog != null && tipLoadDialog.isShowing()) {
                    tipLoadDialog.dismiss();
                }
            }
        });
        // Goes onto the application-wide Volley queue, which delivers both listeners on the main
        // thread, so they may touch views and start the AsyncTask.
        MyApp.getInstance().getRequest().add(getRequest);
    }

    /**
     * Called before each highlight so that only one marker looks selected at a time.
     */
    private void clearStatus() {
        setLayoutParams(tv_current_1, 8, 8, false);
        setLayoutParams(tv_current_2, 8, 8, false);
        setLayoutParams(tv_current_3, 8, 8, false);
        setLayoutParams(tv_current_4, 8, 8, false);
        setLayoutParams(tv_current_5, 8, 8, false);
        setLayoutParams(tv_current_6, 8, 8, false);
        setLayoutParams(tv_current_7, 8, 8, false);
        setLayoutParams(tv_current_8, 8, 8, false);
        setLayoutParams(tv_current_9, 8, 8, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the activity from routing key events into a fragment whose views no longer exist.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
    }

    /**
     * Consumes only the back id (returns true); every other id returns false so the activity can
     * handle it.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int id) {
            if (id == R.id.ll_back) {
                Log.i(TAG, "onClickId: ll_back --> FragmentPreset");
                if (myLoadingTask != null) {
                    // Cancelling makes AsyncTask skip onPostExecute, so a load still in flight
                    // will not write into the tiles after the fragment is hidden.
                    myLoadingTask.cancel(true);
                    myLoadingTask = null;
                }
                if (getFragmentManager() != null) {
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    // Hiding keeps the instance and its views alive, which is why a later show
                    // goes through onHiddenChanged rather than initView.
                    fragmentTransaction.hide(FragmentPreset.this);
                    fragmentTransaction.commit();
                }
                return true;
            }

            return false;
        }

    };

    @Override
    public void onDestroy() {
        // Drops a recall that is still waiting out its 200 ms delay, so it cannot fire after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (myLoadingTask != null) {
            myLoadingTask.cancel(true);
        }
        // Relies on initPresetPos having created the dialog earlier in the fragment's life.
        tipLoadDialog.dismiss();
        tipLoadDialog = null;
        super.onDestroy();
    }


    /**
     * Message ids 21 to 29 stand for positions 1 to 9 (position = what - 20). For example, a tap
     * on tile 4 posts 24, and 200 ms later all markers are cleared, tv_current_4 is highlighted
     * and PresentSet(INVOKE, 4) is sent. An unknown id still clears every marker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i(TAG, "handleMessage: " + msg.what);
            clearStatus();
            switch (msg.what) {
                case 21:
                    setLayoutParams(tv_current_1, 0, 0, true);
                    MixUtils.PresentSet(INVOKE, 1);
                    break;
                case 22:
                    setLayoutParams(tv_current_2, 0, 0, true);
                    MixUtils.PresentSet(INVOKE, 2);
                    break;
                case 23:
                    setLayoutParams(tv_current_3, 0, 0, true);
                    MixUtils.PresentSet(INVOKE, 3);
                    break;
                case 24:
                    setLayoutParams(tv_current_4, 0, 0, true);
                    MixUtils.PresentSet(INVOKE, 4);
                    break;
                case 25:
                    setLayoutParams(tv_current_5, 0, 0, true);
                    MixUtils.PresentSet(INVOKE, 5);
                    break;
                case 26:
                    setLayoutParams(tv_current_6, 0, 0, true);
                    MixUtils.PresentSet(INVOKE, 6);
                    break;
                case 27:
                    setLayoutParams(tv_current_7, 0, 0, true);
                    MixUtils.PresentSet(INVOKE, 7);
                    break;
                case 28:
                    setLayoutParams(tv_current_8, 0, 0, true);
                    MixUtils.PresentSet(INVOKE, 8);
                    break;
                case 29:
                    setLayoutParams(tv_current_9, 0, 0, true);
                    MixUtils.PresentSet(INVOKE, 9);
                    break;
            }
        }
    };


    /**
     * Action name passed to MixUtils.PresentSet for each recall.
     */
    public static final String INVOKE = "memory_recall";
    /**
     * Milliseconds between a tap and the recall it triggers, in which a further tap can still
     * replace it.
     */
    private static final int delayTime = 200;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Removing pending messages first means only the last tap in a burst is sent: tapping tile
        // 2 and then tile 5 within 200 ms recalls only 5. A tap on an empty tile also cancels a
        // pending recall without sending one.
        handler.removeCallbacksAndMessages(null);
        if (id == R.id.ll_preset_1) {
            Log.i(TAG, "onClick: ll_preset_1>> " + mBitmapStatus_1);
            if (mBitmapStatus_1) {
                handler.sendEmptyMessageDelayed(21, delayTime);
            }
        } else if (id == R.id.ll_preset_2) {
            Log.i(TAG, "onClick: ll_preset_2>> " + mBitmapStatus_2);
            if (mBitmapStatus_2) {
                handler.sendEmptyMessageDelayed(22, delayTime);
            }
        } else if (id == R.id.ll_preset_3) {
            Log.i(TAG, "onClick: ll_preset_3>> " + mBitmapStatus_3);
            if (mBitmapStatus_3) {
                handler.sendEmptyMessageDelayed(23, delayTime);
            }
        } else if (id == R.id.ll_preset_4) {
            Log.i(TAG, "onClick: ll_preset_4>> " + mBitmapStatus_4);
            if (mBitmapStatus_4) {
                handler.sendEmptyMessageDelayed(24, delayTime);
            }
        } else if (id == R.id.ll_preset_5) {
            Log.i(TAG, "onClick: ll_preset_5>> " + mBitmapStatus_5);
            if (mBitmapStatus_5) {
                handler.sendEmptyMessageDelayed(25, delayTime);
            }
        } else if (id == R.id.ll_preset_6) {
            Log.i(TAG, "onClick: ll_preset_6>> " + mBitmapStatus_6);
            if (mBitmapStatus_6) {
                handler.sendEmptyMessageDelayed(26, delayTime);
            }
        } else if (id == R.id.ll_preset_7) {
            Log.i(TAG, "onClick: ll_preset_7>> " + mBitmapStatus_7);
            if (mBitmapStatus_7) {
                handler.sendEmptyMessageDelayed(27, delayTime);
            }
        } else if (id == R.id.ll_preset_8) {
            Log.i(TAG, "onClick: ll_preset_8>> " + mBitmapStatus_8);
            if (mBitmapStatus_8) {
                handler.sendEmptyMessageDelayed(28, delayTime);
            }
        } else if (id == R.id.ll_preset_9) {
            Log.i(TAG, "onClick: ll_preset_9>> " + mBitmapStatus_9);
            if (mBitmapStatus_9) {
                handler.sendEmptyMessageDelayed(29, delayTime);
            }
        }
    }

    /**
     * The cast requires the view to sit inside a LinearLayout; margins are in pixels, and b picks
     * the selected shape (true) or the default shape (false).
     */
    public void setLayoutParams(View view, int left, int top, boolean b) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        view.setLayoutParams(layoutParams);
        if (!b) {
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_position_shape_default));
        } else {
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_position_shape_sel));
        }
    }

    /**
     * Only positions 1 to 9 are handled; any other pos changes nothing. A bitmap turns on tile
     * pos's flag and shows the bitmap in place of the placeholder. null turns the flag off, shows
     * the placeholder again, restores ll_preset's default background and clears the old snapshot.
     */
    private void setBitmap(int pos, Bitmap bitmap) {
        switch (pos) {
            case 1:
                if (bitmap != null) {
                    mBitmapStatus_1 = true;
                    {
                        preset_default_1.setVisibility(View.GONE);
                        ll_background_1.setBackgroundDrawable(new BitmapDrawable(bitmap));

                    }
                } else {
                    mBitmapStatus_1 = false;
                    {
                        preset_default_1.setVisibility(View.VISIBLE);
                        ll_preset_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                        ll_background_1.setBackgroundDrawable(null);
                    }
                }
                break;
            case 2:
                if (bitmap != null) {
                    mBitmapStatus_2 = true;
                    {
                        preset_default_2.setVisibility(View.GONE);
                        ll_background_2.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                } else {
                    mBitmapStatus_2 = false;
                    {
                        preset_default_2.setVisibility(View.VISIBLE);
                        ll_preset_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                        ll_background_2.setBackgroundDrawable(null);
                    }
                }
                break;
            case 3:
                if (bitmap != null) {
                    mBitmapStatus_3 = true;
                    {
                        preset_default_3.setVisibility(View.GONE);
                        ll_background_3.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                } else {
                    mBitmapStatus_3 = false;
                    {
                        preset_default_3.setVisibility(View.VISIBLE);
                        ll_preset_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                        ll_background_3.setBackgroundDrawable(null);
                    }
                }
                break;
            case 4:
                if (bitmap != null) {
                    mBitmapStatus_4 = true;
                    {
                        preset_default_4.setVisibility(View.GONE);
                        ll_background_4.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                } else {
                    mBitmapStatus_4 = false;
                    {
                        preset_default_4.setVisibility(View.VISIBLE);
                        ll_preset_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                        ll_background_4.setBackgroundDrawable(null);
                    }
                }
                break;
            case 5:
                if (bitmap != null) {
                    mBitmapStatus_5 = true;
                    {
                        preset_default_5.setVisibility(View.GONE);
                        ll_background_5.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                } else {
                    mBitmapStatus_5 = false;
                    {
                        preset_default_5.setVisibility(View.VISIBLE);
                        ll_preset_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                        ll_background_5.setBackgroundDrawable(null);
                    }
                }
                break;
            case 6:
                if (bitmap != null) {
                    mBitmapStatus_6 = true;
                    {
                        preset_default_6.setVisibility(View.GONE);
                        ll_background_6.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                } else {
                    mBitmapStatus_6 = false;
                    {
                        preset_default_6.setVisibility(View.VISIBLE);
                        ll_preset_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                        ll_background_6.setBackgroundDrawable(null);
                    }
                }
                break;
            case 7:
                if (bitmap != null) {
                    mBitmapStatus_7 = true;
                    {
                        preset_default_7.setVisibility(View.GONE);
                        ll_background_7.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                } else {
                    mBitmapStatus_7 = false;
                    {
                        preset_default_7.setVisibility(View.VISIBLE);
                        ll_preset_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                        ll_background_7.setBackgroundDrawable(null);
                    }
                }
                break;
            case 8:
                if (bitmap != null) {
                    mBitmapStatus_8 = true;
                    {
                        preset_default_8.setVisibility(View.GONE);
                        ll_background_8.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                } else {
                    mBitmapStatus_8 = false;
                    {
                        preset_default_8.setVisibility(View.VISIBLE);
                        ll_preset_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                        ll_background_8.setBackgroundDrawable(null);
                    }
                }
                break;
            case 9:
                if (bitmap != null) {
                    mBitmapStatus_9 = true;
                    {
                        preset_default_9.setVisibility(View.GONE);
                        ll_background_9.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                } else {
                    mBitmapStatus_9 = false;
                    {
                        preset_default_9.setVisibility(View.VISIBLE);
                        ll_preset_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.preset_default));
                        ll_background_9.setBackgroundDrawable(null);
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so the loading dialog can be built and initData can check attachment.
        mActivity = activity;
    }

    /**
     * Runs on the MyLoadingTask worker thread. It sends the Basic Authorization header from
     * BaseEncryption and sets a 3-second timeout on the connect step only. Only HTTP 200 is
     * decoded; any other status or any exception returns null, which leaves that tile as an empty
     * placeholder.
     */
    private Bitmap getURLImage(String url) {
        Bitmap bmp = null;
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setConnectTimeout(3000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Authorization", BaseEncryption.getInstance().getStringBasic());
            conn.connect();
            final int responseCode = conn.getResponseCode();
            Log.i(TAG, "getURLImage: url>> " + myFileUrl + "  responseCode>> " + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                mInputStream = conn.getInputStream();
                bmp = LocalCacheUtils.getFitSampleBitmap2(mInputStream);
                mBmp = bmp;
                return bmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Null while no load is running; set in refreshPresetPos, and cleared by onPostExecute or the
     * back key.
     */
    MyLoadingTask myLoadingTask;

    /**
     * Takes the position bitmask and returns a 10-slot array in which slot i holds the image for
     * position i; slot 0 is never filled.
     */
    class MyLoadingTask extends AsyncTask<Integer, Integer, Bitmap[]> {
        @Override
        protected Bitmap[] doInBackground(Integer... integers) {
            int version = integers[0];
            Log.d(TAG, "doInBackground: " + version);
            // each set bit marks a stored preset position
            List posList = new ArrayList();
            // Bit 0 is skipped, and bit i stands for position i. For example, version 10 (binary
            // 1010) gives posList [1, 3]. Bits 10 to 31 can be collected but are never fetched,
            // because the download loop stops at 9.
            for (int i = 1; i < 32; i++) {
                if (1 == ((version >> i) & 1))
                    posList.add(i);
            }
            Log.d(TAG, "getBitmapFromLocal posList: " + posList.toString());

            // Sized 10 so that the array index equals the position number.
            Bitmap[] bitmaps = new Bitmap[10];
            for (int i = 1; i < 10; i++) {
                Bitmap bmp = null;
                String url = API.IP + "/snapshot/" + i + ".jpeg";
                // Positions missing from the bitmask are not requested and keep bmp == null.
                if (posList.contains(i)) {
                    bmp = getURLImage(url);
                }
                // Every slot, downloaded or not, passes through getRoundBitmapByShader, and that
                // result, not the raw download, is what setBitmap receives.
                Bitmap roundBitmap = BtimapUtils.getRoundBitmapByShader(bmp, 266, 152, 6, 1);
                bitmaps[i] = roundBitmap;
            }

            return bitmaps;
        }

        @Override
        protected void onPostExecute(Bitmap[] bitmaps) {
            if (isCancelled()) {
                myLoadingTask = null;
                return;
            }
            // Starts at 1 to skip the unused slot 0, and rewrites every tile on each load, so no
            // tile keeps a result from an earlier load.
            for (int i = 1, length = bitmaps.length; i < length; i++) {
                Bitmap bitmap = bitmaps[i];
                Log.d(TAG, "onPostExecute() called with: i " + i + ", bitmap = [" + bitmap + "]");
                setBitmap(i, bitmap);
            }
            // Dismissed only after all nine tiles have been updated, so the dialog covers the
            // whole refresh.
            if (null != tipLoadDialog && tipLoadDialog.isShowing()) {
                tipLoadDialog.dismiss();
            }
            myLoadingTask = null;
        }
    }


}
