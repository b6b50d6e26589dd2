/*
 * Shows a selectable grid of conference video layouts for one of three outputs (HDMI1, HDMI2/3,
 * SDI) and lets a D-pad user switch among them. The radio group sets currentStatus, and
 * refreshLayoutInfo then points mGetUrl and mSetUrl at that output's endpoints and fetches its
 * option list with Volley. Each response rebuilds mLayouts, which the grid adapter renders with
 * icons from the status-specific map. A click on an unselected tile posts the new layout and
 * refreshes again, as do matching events from the broadcast receiver. Key and focus listeners move
 * a MainUpView highlight frame with the grid selection and hand focus back to the activity at the
 * left edge.
 */
package cn.com.garvozo.gui.fragment.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tv.tvframe.bridge.NoAnimationBridge;
import com.tv.tvframe.view.GridViewTV;
import com.tv.tvframe.view.MainUpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host is assumed to be ConferenceControlActivity, because getActivity() is cast to that type
 * when the key listener is registered and unregistered; any other host would throw
 * ClassCastException there.
 */
public class FragmentControlLayoutV2 extends BaseFragment {
    private GridViewTV gridView;
    private MainUpView mainUpView1;
    private GridViewAdapter mAdapter;
    /**
     * Rebuilt from scratch on every successful layout response; the adapter reads this list
     * directly, so each rebuild must end with notifyDataSetChanged before the grid sees it.
     */
    private List<LayoutItem> mLayouts = new ArrayList<>();
    /**
     * Last grid position reported by onItemSelected; the grid key listener relies on it to find
     * the row and column of the focused tile.
     */
    private int mSavePos;
    /**
     * The tile the highlight frame currently sits on, passed back to MainUpView so the frame can
     * move away from it; null after the grid loses focus.
     */
    private View mOldView;
    NoAnimationBridge bridget;
    /**
     * Set in onAttach; both the receiver registration and the left-edge focus hand-off skip or
     * depend on it being non-null.
     */
    private Activity mActivity;
    RadioGroup rgLayoutSel;
    RadioButton rbHDMI1;
    RadioButton rbHDMI2;
    RadioButton rbSDI;

    /**
     * Maps each HDMI layout key, as returned in the server's option list, to its tile icon;
     * getIcon falls back to layout_nothing for any key not listed here.
     */
    private HashMap<String, Integer> mHDMILayoutIcon = new HashMap<String, Integer>() {
        {
            put("full-presentation", R.mipmap.presentation_full);
            put("full-far", R.mipmap.layout_full_far);
            put("full-near", R.mipmap.layout_full_near);
            put("large-presentation-small-far-and-near", R.mipmap.layout_large_presentation_small_far_and_near);
            put("large-presentation-small-far", R.mipmap.layout_large_presentation_small_far);
            put("large-far-small-near", R.mipmap.layout_large_far_small_near);
            put("large-near-small-far", R.mipmap.layout_large_near_small_far);
            put("large-presentation-small-near", R.mipmap.layout_large_presentation_small_near);
            put("full-presentation-small-far", R.mipmap.layout_full_presentation_small_far);
            put("full-presentation-small-near", R.mipmap.layout_full_presentation_small_near);
            put("full-far-small-near", R.mipmap.layout_full_far_small_near);
            put("full-near-small-far", R.mipmap.layout_full_near_small_far);

            // Only the presentation-over-far-and-near-equal icon depends on the terminal version:
            // P51, CW30 and P53 get one drawable and every other version gets the second variant.
            if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51")
                    || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30")
                    || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")
            ) {
                put("presentation-over-far-and-near-equal", R.mipmap.layout_presentation_over_far_and_near_equal);
            } else {
                put("presentation-over-far-and-near-equal", R.mipmap.layout_presentation_over_far_and_near_equal2);
            }

            put("presentation-and-far-equal", R.mipmap.layout_presentation_and_far_equal);
            put("far-and-near-equal", R.mipmap.layout_far_and_near_equal);
            put("presentation-and-near-equal", R.mipmap.layout_presentation_and_near_equal);
            put("nothing", R.mipmap.layout_nothing);
        }
    };

    /**
     * Icons for the SDI option keys; these keys are also matched by name in getLayoutName to build
     * the confirmation toast.
     */
    private HashMap<String, Integer> mSDILayoutIcon = new HashMap<String, Integer>() {
        {
            put("HdmiIn", R.mipmap.hdmi_1_in);
            put("MainVideoOutput", R.mipmap.hdmi_1_out);
            put("AssiVideoOutput", R.mipmap.hdmi_2_out);
            put("SDIIn", R.mipmap.hdmi_2_in);
        }
    };

    private static final String hdmi1 = "HDMI1";
    private static final String hdmi2 = "HDMI2/HDMI3";
    private static final String hdmi3 = "SDI";

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params are not applied here; the base
        // class decides where the returned view goes.
        View view = inflater.inflate(R.layout.fragment_layout_control, null);
        gridView = view.findViewById(R.id.gridView);
        mainUpView1 = view.findViewById(R.id.mainUpView1);
        rgLayoutSel = view.findViewById(R.id.rg_layout_sel);
        rbHDMI1 = view.findViewById(R.id.rb_hdmi1);
        rbHDMI2 = view.findViewById(R.id.rb_hdmi2);
        rbSDI = view.findViewById(R.id.rb_sdi);

        // On these three terminal versions the second radio label is shortened and the SDI option
        // is made visible, so the SDI status can only be reached from one of them.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51")
                || TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30")
                || TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")
                ) {
            rbHDMI2.setText("HDMI2/3");
            rbSDI.setVisibility(View.VISIBLE);
        }
        mainUpView1.setEffectBridge(new NoAnimationBridge());
        // The bridge is read back and cast so its transition time and widget visibility can be
        // tuned; this works because the line above just installed a NoAnimationBridge.
        bridget = (NoAnimationBridge) mainUpView1.getEffectBridge();
        bridget.setTranDurAnimTime(50);
        mainUpView1.setDrawUpRectPadding(new Rect(0, 52, 0, 52));//移动框四边坐标
        // Stops the grid's own navigation at its edges. With 8 tiles laid out as the sketch below
        // shows, DOWN is swallowed on the last row, RIGHT on the last tile or column 2, and LEFT
        // on column 0 moves focus out of the grid.
        gridView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                int count = mLayouts.size();
                int height = 0;

                // Number of rows in a three-column grid, rounded up: 8 tiles give (8 + 2) / 3 = 3
                // rows, 9 give 3, 10 give 4.
                height = (count + 2) / 3;
                // Blocks DOWN when the tile is on the last row. For 8 tiles, 3 * 3 - (pos + 1) < 3
                // holds for positions 6 and 7 only; from position 5 the check gives 3 and DOWN is
                // allowed.
                if(gridView.hasFocus() && event.getAction()==KeyEvent.ACTION_DOWN
                        && i==KeyEvent.KEYCODE_DPAD_DOWN
                        && height * 3 - (mSavePos + 1) < 3) return true;
                // Blocks RIGHT on the final tile, where there is nothing to the right even if it
                // is not in column 2 (position 7 of 8).
                if(gridView.hasFocus() && event.getAction()==KeyEvent.ACTION_DOWN
                        && i==KeyEvent.KEYCODE_DPAD_RIGHT
                        && count == mSavePos + 1) return true;
                /**
                 * 0  1  2
                 * 3  4  5
                 * 6  7
                 */
                if(gridView.hasFocus() && event.getAction()==KeyEvent.ACTION_DOWN
                        && i==KeyEvent.KEYCODE_DPAD_RIGHT
                        && mSavePos % 3 == 2) return true;
                // At column 0 LEFT leaves the grid for the activity's layout panel, and the
                // highlight frame is removed first so no tile stays framed while focus is
                // elsewhere.
                if(gridView.hasFocus() && event.getAction()==KeyEvent.ACTION_DOWN
                        && i==KeyEvent.KEYCODE_DPAD_LEFT
                        && mSavePos % 3 == 0) {
                    mActivity.findViewById(R.id.ll_conference_layout).requestFocus();
                    setUnFocusView();
                    return true;
                }
                // Any other key, on either press or release, re-applies the frame to the current
                // tile and returns false so the grid still handles the key itself.
                setFocusView();
                return false;
            }
        });
        // Whichever way focus changes, the selection is reset to tile 0. Losing focus leaves tile
        // 0 at normal scale; gaining focus enlarges tile 0 and records it as mOldView so the next
        // selection moves the frame from there.
        gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                //焦点
                if (!hasFocus) {
                    // The frame is released from the last tile before mOldView is cleared, since
                    // that view is needed to undo its highlight.
                    mainUpView1.setUnFocusView(mOldView);
                    bridget.setVisibleWidget(true);
                    mOldView = null;
                    gridView.setSelection(0);
                    mainUpView1.setFocusView(gridView.getChildAt(0), 1.0f);
                } else {
                    gridView.setSelection(0);
                    mainUpView1.setFocusView(gridView.getChildAt(0), 1.1f);
                    bridget.setVisibleWidget(false);
                    mOldView = gridView.getChildAt(0);
                }
                Log.d(TAG, "gridView onFocusChange() called with: v = [" + view + "], hasFocus = [" + hasFocus + "]");
            }
        });
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//去掉蓝色选择区域
        // Fires as D-pad movement changes the grid selection; it is what keeps mSavePos and the
        // highlight frame in step with the grid.
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "onItemSelected: position>" + position);
                mSavePos = position;
                // A null view or negative position only happens with no valid selection; the frame
                // is left alone then, but mOldView is still updated below.
                if (view != null && position >= 0) {
                    mainUpView1.setFocusView(view, mOldView, 1.1f);
                }
                mOldView = view;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.e(TAG, "onNothingSelected: ");
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LayoutItem layoutItem = mLayouts.get(position);
                // Clicking the layout that is already active sends nothing, which avoids a
                // redundant POST and toast.
                if (layoutItem.ismSelected()) return;
                Log.e(TAG, "GridView onItemClick: Position:" + position);
                // HDMI1 and HDMI2/3 share one request builder because their set URLs differ only
                // in the layout index chosen in refreshLayoutInfo; SDI needs a different request
                // body.
                switch (currentStatus) {
                    case STATUS_HDMI1:
                    case STATUS_HDMI23:
                        setHDMILayout(layoutItem.getmDes());
                        break;
                    case STATUS_SDI:
                        setSDILayout(layoutItem.getmDes());
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter = new GridViewAdapter();
        gridView.setAdapter(mAdapter);
        // Changing the output only updates currentStatus and refetches; the grid keeps the old
        // tiles until the new response arrives.
        rgLayoutSel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_hdmi1) {
                    currentStatus = STATUS_HDMI1;
                } else if (checkedId == R.id.rb_hdmi2) {
                    currentStatus = STATUS_HDMI23;
                } else if (checkedId == R.id.rb_sdi) {
                    currentStatus = STATUS_SDI;
                }
                refreshLayoutInfo();
            }
        });
        // Focusing a radio button checks it, so moving across the buttons with the D-pad switches
        // output and triggers a refresh without a click.
        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (view instanceof RadioButton) {
                    if (hasFocus) {
                        ((RadioButton) view).setChecked(true);
                    }
                }
            }
        };
        rbHDMI1.setOnFocusChangeListener(onFocusChangeListener);
        rbHDMI2.setOnFocusChangeListener(onFocusChangeListener);
        rbSDI.setOnFocusChangeListener(onFocusChangeListener);

        // DOWN on any radio button jumps straight into the grid, whose focus listener then selects
        // tile 0.
        View.OnKeyListener keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DPAD_DOWN) {
                    gridView.requestFocus();
                    return true;
                }
                return false;
            }
        };
        rbHDMI1.setOnKeyListener(keyListener);
        rbHDMI2.setOnKeyListener(keyListener);
        rbSDI.setOnKeyListener(keyListener);
        return view;
    }

    /**
     * Hides the frame from the current tile; used when focus leaves the grid to the left.
     */
    private void setUnFocusView() {
        mainUpView1.setUnFocusView(mOldView);
        bridget.setVisibleWidget(true);
    }

    /**
     * Restores the enlarged frame on mOldView; called on most grid key events so the frame is
     * shown again after focus comes back.
     */
    private void setFocusView() {
        mainUpView1.setFocusView(mOldView, 1.1f);
        bridget.setVisibleWidget(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

    /**
     * Registers for the conference event broadcast only while the view exists; onDestroyView
     * unregisters it, so the pair must stay symmetric or unregisterReceiver will throw.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mActivity != null){
            mActivity.registerReceiver(
                    mBroadcastReceiver,
                    new IntentFilter("cn.com.garvozo.c9gui.webservice.Event")
            );
        }
    }

    @Override
    public void onDestroyView() {
        if (mActivity != null){
            mActivity.unregisterReceiver(mBroadcastReceiver);
        }
        // Unregisters the activity key listener added in initData so the back key no longer
        // reaches a fragment whose view is gone.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
        // Clears the HDMI icon map, and mIcons with it since it refers to the same map object; any
        // later getIcon call in HDMI mode falls back to layout_nothing.
        mHDMILayoutIcon.clear();
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
    }

    /**
     * Each time the fragment is shown again it resets to HDMI1 and refetches. If HDMI1 was not
     * already checked, setChecked also fires the radio listener, so two refreshes can be queued.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged() called with: hidden = [" + hidden + "]");
        if (!hidden){
            rbHDMI1.setChecked(true);
            refreshLayoutInfo();
        }
    }

    /**
     * Hooks this fragment into the activity's key dispatch so the back item can hide it, then
     * loads the initial layout list.
     */
    @Override
    public void initData() {
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
        refreshLayoutInfo();
    }

    /**
     * One grid tile: the layout key sent to and received from the server, the icon resource shown
     * for it, and whether it is the layout currently active.
     */
    public static class LayoutItem {
        String mDes = "";
        int mIcon = 0;
        boolean mSelected = false;

        public LayoutItem(String mDes, int mIcon, boolean mSelected) {
            this.mDes = mDes;
            this.mIcon = mIcon;
            this.mSelected = mSelected;
        }

        public String getmDes() {
            return mDes;
        }

        public void setmDes(String mDes) {
            this.mDes = mDes;
        }

        public int getmIcon() {
            return mIcon;
        }

        public void setmIcon(int mIcon) {
            this.mIcon = mIcon;
        }

        public boolean ismSelected() {
            return mSelected;
        }

        public void setmSelected(boolean mSelected) {
            this.mSelected = mSelected;
        }
    }

    /**
     * Picks the icon map by currentStatus, not by the key, so the same key can resolve differently
     * per output; unknown keys and unknown status both end on layout_nothing.
     */
    private int getIcon(String key) {
        switch (currentStatus) {
            case STATUS_HDMI1:
            case STATUS_HDMI23:
                if (mHDMILayoutIcon.containsKey(key))
                    return mHDMILayoutIcon.get(key);
                break;
            case STATUS_SDI:
                if (mSDILayoutIcon.containsKey(key))
                    return mSDILayoutIcon.get(key);
                break;
            default:
                break;
        }
        return R.mipmap.layout_nothing;
    }


    /**
     * Reads mLayouts directly and keeps no copy, so it always reflects the list as it stands at
     * the next notifyDataSetChanged.
     */
    class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mLayouts.size();
        }

        /**
         * Returns the position itself rather than the LayoutItem; callers that need the item read
         * mLayouts by position, as the click listener does.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Recycles tiles by storing a ViewHolder in the view's tag on first inflation, so
         * findViewById runs once per tile view and each bind just updates its content.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.meeting_item_layout, viewGroup, false);
                view.setTag(new ViewHolder(view));
            }
            bindViewData(i, (ViewHolder) view.getTag());
            return view;
        }

        /**
         * 绑定数据
         *
         * @param position
         * @param viewHolder
         */
        private void bindViewData(int position, ViewHolder viewHolder) {
            LayoutItem layoutItem = mLayouts.get(position);
            // The active layout is marked only by the tile background; the name TextView held in
            // the ViewHolder is not filled in here.
            viewHolder.ll_parent.setBackgroundResource(
                    layoutItem.ismSelected() ?
                            R.drawable.item_conference_list_shape5 :
                            R.drawable.item_conference_list_shape
            );
            viewHolder.iv_presentation.setImageResource(layoutItem.getmIcon());
        }

        class ViewHolder {
            View itemView;
            ImageView iv_presentation;
            TextView tv_name;
            LinearLayout ll_parent;

            public ViewHolder(View itemView) {
                this.itemView = itemView;
                iv_presentation = itemView.findViewById(R.id.iv_presentation);
                tv_name = itemView.findViewById(R.id.tv_name);
                ll_parent = itemView.findViewById(R.id.ll_parent);
            }
        }
    }

    /**
     * Start out pointing at the HDMI1 endpoints and are rewritten by refreshLayoutInfo on each
     * status change; setHDMILayout and setSDILayout post to whatever mSetUrl holds then.
     */
    private String mGetUrl = API.IP + "/api/v1/layout/1/get/0/";
    private String mSetUrl = API.IP + "/api/v1/layout/1/set/";
    private HashMap<String, Integer> mIcons = mHDMILayoutIcon;

    /**
     * Values of currentStatus, set by the radio group; any other value makes getIcon return
     * layout_nothing and leaves the URLs and click handling unchanged.
     */
    static final int STATUS_HDMI1 = 0;
    static final int STATUS_HDMI23 = 1;
    static final int STATUS_SDI = 2;

    private List<String> showList = new ArrayList<>();

    private int currentStatus = STATUS_HDMI1;

    /**
     * 广播接收器
     *
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
    {
        // Each event arrives as JSON text in the jsonObject extra. If "e" or "service" is missing,
        // getString throws, the catch runs and the remaining event checks are skipped for that
        // message.
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (null != extras)
            {
                String json = extras.getString("jsonObject");
                Log.e(TAG, "onReceive: " + json );
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // For a Presentation status event, only the transmit and receive roles trigger
                    // a refresh; any other role, or a missing one, which optString turns into an
                    // empty string, is ignored.
                    if(jsonObject.getString("e").equals("Status")
                            && jsonObject.getString("service").equals("Presentation")) {
                        JSONObject v = jsonObject.getJSONObject("v");

                        String role = v.optString("role");

                        if(TextUtils.equals("transmit",role) || TextUtils.equals("receive",role)) {
                            refreshLayoutInfo();
                        }
                    }

                    // Layout settings changes and call set-up, clear and missed-call events all
                    // refetch the list, since each can change which layouts are offered or active.
                    if(jsonObject.getString("e").equals("Layout")
                            && jsonObject.getString("service").equals("SettingsChanged")) {
                        refreshLayoutInfo();
                    }

                    if(jsonObject.getString("e").equals("established_call")
                            && jsonObject.getString("service").equals("CallCore")) {
                        //连接中
                        refreshLayoutInfo();
                    }

                    if(jsonObject.getString("e").equals("cleared_call")
                            && jsonObject.getString("service").equals("CallCore")) {
                        //断开连接
                        refreshLayoutInfo();
                    }

                    //不能接电话获取呼叫请求
                    if (jsonObject.getString("e").equals("missed_call")
                            && jsonObject.getString("service").equals("CallCore")) {
                        refreshLayoutInfo();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Receives click ids dispatched by ConferenceControlActivity; returning true for the back item
     * tells the activity it was handled, and false lets any other id fall through.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int viewId) {
            if (viewId == R.id.ll_back) {
                Log.i(TAG, "onClickId: ll_back" + " --> FragmentControlLayoutV2");

                // Hiding the fragment calls onHiddenChanged(true), which does nothing; the list is
                // refreshed only when it is shown again.
                if (getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.hide(FragmentControlLayoutV2.this);
                    transaction.commit();
                }

                return true;
            }
            return false;
        }
    };

    /**
     * Chooses the get and set endpoints for currentStatus before any request, so a click that
     * follows a status change posts to the new output.
     */
    private void refreshLayoutInfo() {
        Log.i(TAG, "refreshLayoutInfo: currentStatus = " + currentStatus);
        switch (currentStatus) {
            case STATUS_HDMI1:
                mGetUrl = API.IP + "/api/v1/layout/1/get/0/";
                mSetUrl = API.IP + "/api/v1/layout/1/set/";
                mIcons = mHDMILayoutIcon;
                break;
            case STATUS_HDMI23:
                mGetUrl = API.IP + "/api/v1/layout/2/get/0/";
                mSetUrl = API.IP + "/api/v1/layout/2/set/";
                mIcons = mHDMILayoutIcon;
                break;
            case STATUS_SDI:
                mGetUrl = API.IP + "/api/v1/preferences/layout/3/get/0/";
                mSetUrl = API.IP + "/api/v1/preferences/layout/3/set/";
                mIcons = mHDMILayoutIcon;
                break;
            default:
                break;
        }
        // While visible, the fetch uses mGetUrl for the current output. When the fragment is not
        // visible, the request below always goes to the layout 1 URL instead and is parsed the
        // same way.
        if (isVisible()) {
            Log.d(TAG, "refreshLayoutInfo() called getView() == null");
            getLayoutInfo();
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/layout/1/get/0/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A response that comes back after the view is gone is dropped before it
                        // touches the adapter.
                        if (getView() == null){
                            Log.d(TAG, "refreshLayoutInfo() called getView() == null");
                            return;
                        }
                            Log.d(TAG, "/api/v1/layout/1/get/0/" + "\n" + response.toString());
                            // Only responses accepted by MixUtils.isEquals are parsed; any other
                            // reply shows an error toast and leaves the grid unchanged.
                            if (MixUtils.isEquals(response)) {
                                mLayouts.clear();
                                try {
                                    JSONArray jsonArray = response.getJSONArray("v");
                                    // Parses the same shape as getLayoutInfo: the first entry of
                                    // "v" holds the active key in its own "v" and the options in
                                    // "c", each keyed by "o".
                                    JSONObject singleObj = jsonArray.getJSONObject(0);
                                    String currentValue = singleObj.getString("v");
                                    jsonArray = singleObj.getJSONArray("c");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        singleObj = jsonArray.getJSONObject(i);
                                        String des = singleObj.getString("o");
                                        LayoutItem layoutItem = new LayoutItem(des, getIcon(des), TextUtils.equals(des, currentValue));
                                        mLayouts.add(layoutItem);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.ToastError(getContext(), getString(R.string.setting_detection_invalidtitle));
                            }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        // The request goes on the app-wide Volley queue, so its callbacks run later on the main
        // thread and can interleave with other refreshes.
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Fetches the option list for the current output and rebuilds mLayouts. For example v = [{v:
     * "far-and-near-equal", c: [{o: "full-far"}, {o: "far-and-near-equal"}]}] yields two tiles,
     * with only the second marked selected.
     */
    void getLayoutInfo() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, mGetUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response that arrives after the view is destroyed is dropped.
                if (getView() == null) {
                    return;
                }
                Log.d(TAG, mGetUrl + "\n" + response.toString());
                // Replies rejected by MixUtils.isEquals show an error toast; the current tiles
                // stay as they were.
                if (MixUtils.isEquals(response)) {
                    // The list is cleared before parsing so repeated refreshes never append
                    // duplicate tiles.
                    mLayouts.clear();
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        JSONObject singleObj = jsonArray.getJSONObject(0);
                        String currentValue = singleObj.getString("v");
                        jsonArray = singleObj.getJSONArray("c");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            singleObj = jsonArray.getJSONObject(i);
                            String des = singleObj.getString("o");
                            // A tile is marked selected when its key matches the active value
                            // exactly, so at most one tile is highlighted unless the option list
                            // repeats a key.
                            LayoutItem layoutItem = new LayoutItem(des, getIcon(des), TextUtils.equals(des, currentValue));
                            mLayouts.add(layoutItem);
                        }
                        mAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.ToastError(getContext(), getString(R.string.setting_detection_invalidtitle));
                }
            }
        }, new Response.ErrorListener() {
            // A failed fetch is ignored, leaving the previous tiles and selection on screen.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * 设置 HDMI 或 HDMI2/HDMI3 布局
     *
     * @param str
     */
    private void setHDMILayout(final String str) {
        Log.d(TAG, "setHDMILayout() called with: str = [" + str + "]");
        // Body built by HttpParams.send_layout from the chosen key; it is posted to whichever
        // layout index mSetUrl currently holds, 1 or 2.
        JSONObject jsonObject = HttpParams.send_layout(str, true);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, mSetUrl,
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response that arrives after the view is destroyed is dropped.
                if (getView() == null) {
                    return;
                }
                // Refetches after a successful set so the selected tile reflects the server's
                // state, then names the chosen layout in a toast.
                refreshLayoutInfo();
                ToastUtils.ToastNotification(getContext(), getLayoutName(str));
                Log.d(TAG, "url " + mSetUrl + ": " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed set also refetches, so the grid returns to whatever layout the server
                // still reports as active.
                refreshLayoutInfo();
                Log.d(TAG, volleyError.toString());
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * 设置 SDI 布局
     *
     * @param str
     */
    private void setSDILayout(final String str) {
        // SDI uses a different request body: the key is first passed through MixUtils.ThirdDisplay
        // and then wrapped by HttpParams.changeThirdDisplay before posting to the SDI set URL.
        JSONObject jsonObject = HttpParams.changeThirdDisplay(MixUtils.ThirdDisplay(str));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                mSetUrl, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (getView() == null) {
                            return;
                        }
                        // Same follow-up as an HDMI set: refetch so the selection matches the
                        // server, then toast the layout name.
                        refreshLayoutInfo();
                        ToastUtils.ToastNotification(
                                getContext(),
                                getLayoutName(str)
                        );
                        Log.d(TAG, jsonObject.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        refreshLayoutInfo();
                        Log.d(TAG, volleyError.toString());
                    }
                });
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Public entry point that lets other classes request the same refresh the fragment runs on
     * status changes and events.
     */
    public void refreshLayout(){
        refreshLayoutInfo();
    }

    /**
     * 根据 key 获取 Layout Name 并带有 Layout 标题
     *
     * @param name
     * @return
     */
    public String getLayoutName(String name) {
        Log.i(TAG, "getLayoutName: name = " + name);
        String des;
        // Covers both the HDMI layout keys and the four SDI keys; any other string gets the
        // unknown-layout text, so a new server key still produces a toast.
        switch (name) {
            case "full-presentation": {
                des = getString(R.string.setting_layout_full_presentation);
                break;
            }
            case "full-far": {
                des = getString(R.string.setting_layout_full_far);
                break;
            }
            case "full-near": {
                des = getString(R.string.setting_layout_full_near);
                break;
            }
            case "large-presentation-small-far-and-near": {
                des = getString(R.string.setting_layout_large_p_small_f_and_n);
                break;
            }
            case "large-presentation-small-far": {
                des = getString(R.string.setting_layout_large_p_small_far);
                break;
            }
            case "large-far-small-near": {
                des = getString(R.string.setting_layout_large_far_small_near);
                break;
            }
            case "large-near-small-far": {
                des = getString(R.string.setting_layout_large_near_small_far);
                break;
            }
            case "large-presentation-small-near": {
                des = getString(R.string.setting_layout_large_p_small_near);
                break;
            }
            case "full-presentation-small-far": {
                des = getString(R.string.setting_layout_full_p_small_far);
                break;
            }
            case "full-presentation-small-near": {
                des = getString(R.string.setting_layout_full_p_small_near);
                break;
            }
            case "full-far-small-near": {
                des = getString(R.string.setting_layout_full_far_small_near);
                break;
            }
            case "full-near-small-far": {
                des = getString(R.string.setting_layout_full_near_small_far);
                break;
            }
            case "presentation-over-far-and-near-equal": {
                des = getString(R.string.setting_layout_p_o_far_and_near_equal);
                break;
            }
            case "presentation-and-far-equal": {
                des = getString(R.string.setting_layout_p_and_far_equal);
                break;
            }
            case "far-and-near-equal": {
                des = getString(R.string.setting_layout_far_and_near_equal);
                break;
            }
            case "presentation-and-near-equal": {
                des = getString(R.string.setting_layout_p_and_near_equal);
                break;
            }
            case "nothing": {
                des = getString(R.string.setting_layout_nothing);
                break;
            }
            case "MainVideoOutput": {
                des = getString(R.string.setting_layout_hdmi1_out);
                break;
            }
            case "AssiVideoOutput": {
                des = getString(R.string.setting_layout_hdmi2_out);
                break;
            }
            case "HdmiIn": {
                des = getString(R.string.setting_layout_hdmi1_in);
                break;
            }
            case "SDIIn": {
                des = getString(R.string.setting_layout_sdi_in);
                break;
            }
            default: {
                des = getString(R.string.setting_layout_unknown);
                break;
            }
        }
        // Always prefixes the switch title and a space, for example "far-and-near-equal" gives the
        // title, a space, then the far-and-near-equal string.
        return getString(R.string.setting_layout_switch_title) + " " + des;
    }
}
