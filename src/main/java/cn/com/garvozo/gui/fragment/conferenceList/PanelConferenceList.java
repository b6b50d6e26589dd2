/*
 * Shows a TV-style grid of conferences and, when no search keyword is set, live broadcasts. Both
 * are fetched page by page from two list requests and merged into one sorted list. Account
 * changes, three broadcast actions and a refresh button clear the list and reload from page 1, and
 * typing in the search field restarts paging with the new keyword. A MainUpView with a
 * NoAnimationBridge draws the focus frame, which is tracked through mOldView and mSavePos and
 * cleared when the list empties or selection is lost. A touch listener asks for more pages near
 * the list end, and item clicks pass the chosen item to OnStateChangeListener.
 */
package cn.com.garvozo.gui.fragment.conferenceList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountInfo;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseRequestListener;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConfItem;
import cn.com.garvozo.gui.fragment.conferenceList.request.GetMeetingList;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.LiveGetLiveList;
import cn.com.garvozo.gui.view.ScaleLayoutLayout;

import com.android.volley.VolleyError;
import com.tv.tvframe.bridge.NoAnimationBridge;
import com.tv.tvframe.view.GridViewTV;
import com.tv.tvframe.view.MainUpView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * More Conference List
 */
public class PanelConferenceList extends BaseFragment implements View.OnFocusChangeListener {

    /**
     * Draws the focus frame over the selected grid cell; bridget decides whether its widget is
     * visible.
     */
    private MainUpView mainUpView1;
    private GridViewAdapter mAdapter;
    private GridViewTV gridView;
    private EditText mSearchTheme;
    /**
     * Backing list the adapter reads directly: conference pages and live pages are appended here,
     * refreshUI sorts it, and clearUI or a new search empties it.
     */
    private List<ConfItem> data = new ArrayList<>();
    private OnStateChangeListener onStateChangeListener;

    /**
     * Set on item click and cleared by clearUI; together with mSavePos it decides whether
     * onHiddenChanged restores grid focus.
     */
    private boolean isItemClicked;
    /**
     * Position of the last selected or clicked item, or -1 when nothing is selected.
     */
    private int mSavePos = -1;
    private boolean mSelected;
    private boolean mStatus;
    private boolean isItemSelected;
    /**
     * View currently under the focus frame, passed as the previous view to setFocusView so the
     * frame moves from it.
     */
    private View mOldView;
    private View mNewView;
    /**
     * Items per request for both the conference list and the live list.
     */
    private static final int PAGE_SIZE = 24;
    /**
     * Last conference page loaded, with 0 meaning none; the next request asks for mConfPage + 1
     * and only a response for that page is kept.
     */
    private int mConfPage = 0;
    /**
     * With the touch listener's window of 10 to 12 remaining items, this sets how close to the end
     * a downward swipe must be to load more.
     */
    private int NEED_MORE_DATA_REMAIN = 12;
    /**
     * Stays true until a response reports its page has reached page_count; needMoreData checks it.
     */
    private boolean hasConfNextPage = true;
    /**
     * Current search text; while it is non-empty the live list is skipped and only conferences are
     * requested.
     */
    private String mSearchKeyWord = "";

    private int mLivePage = 0;
    private boolean hasLiveNextPage = true;

    /**
     * Guard that makes getMoreMeetings ignore calls while a conference request is pending.
     */
    private boolean isGetMeeting = false;
    /**
     * Blocks repeated refresh-button clicks until a conference callback clears it.
     */
    private boolean isRefreshing = false;

    /**
     * Pending conference request, or null when none; the search field's focus listener also reads
     * it to decide whether a first load is needed.
     */
    private GetMeetingList currMeetingListRequest;

    NoAnimationBridge bridget ;
    private ScaleLayoutLayout sl_refresh;

    /**
     * Plain construction with no arguments; all setup happens in the lifecycle callbacks.
     */
    public static PanelConferenceList newInstance() {
        PanelConferenceList panelConferenceList = new PanelConferenceList();
        Log.d("PanelConferenceList", "newInstance() called, panelConferenceList: " + panelConferenceList);
        return panelConferenceList;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.d(TAG, "onFocusChange() called with: view = [" + v + "], isFocus = [" + hasFocus + "]");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On login the list is reloaded from page 1; on logout it is emptied without a request.
        AccountManager.getInstance().observeAccount(this, new Observer<AccountInfo>() {
            @Override
            public void onChanged(AccountInfo accountInfo) {
                if (accountInfo.isLogin()) {
                    refreshData();
                } else {
                    clearUI();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // Registers for three broadcast actions; onDetach unregisters the same receiver object.
        super.onAttach(context);
        if (null != context){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.garvozo.websocket_msg_receive");
            intentFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
            intentFilter.addAction("com.garvozo.conf.state");
            context.registerReceiver(mLiveMsgReceiver, intentFilter);
        }
    }

    @Override
    public void onDetach() {
        // Unregisters before super.onDetach, matching the registration made in onAttach.
        if (null != getContext()) {
            getContext().unregisterReceiver(mLiveMsgReceiver);
        }
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: hidden = " + hidden);
        //更新界面
        if (!hidden) {
            if (isItemClicked && -1 != mSavePos) {
                gridView.requestFocus();
                // setSelection on a different position fires onItemSelected, which moves the
                // frame; on the same position no callback fires, so the frame is redrawn on
                // mOldView here.
                if (gridView.getSelectedItemPosition() != mSavePos) {
                    gridView.setSelection(mSavePos);
                } else {
                    bridget.setVisibleWidget(false);
                    mainUpView1.setFocusView(mOldView, null, 1.1F);
                }
                refreshUI();
            }

        }else{
            isGetMeeting = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");

    }


    @Override
    public View initView(LayoutInflater inflater) {
        // Inflates the layout and wires the search field, grid and refresh button; bridget is
        // created further down, before any of these listeners can run.
        View view = inflater.inflate(R.layout.fragment_conference_list, null);
        gridView = view.findViewById(R.id.gridView);
        mainUpView1 = view.findViewById(R.id.mainUpView1);
        mSearchTheme = view.findViewById(R.id.search_theme);
        mSearchTheme.setFocusableInTouchMode(true);
        sl_refresh = view.findViewById(R.id.sl_refresh);

        mSearchTheme.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus on the search field shows the widget and shrinks the old grid frame back
                // to scale 1.0. If the list is empty and no request is pending, paging is reset
                // and page 1 is loaded.
                if (hasFocus) {
                    bridget.setVisibleWidget(true);
                    if (null != mOldView) {
                        mainUpView1.setFocusView(mOldView, null, 1.0F);
                        mOldView = null;
                    }

                    if (0 == data.size() && null == currMeetingListRequest) {
                        Log.d(TAG, "onFocusChange: getMoreMeetings called()");
                        hasConfNextPage = true;
                        hasLiveNextPage = true;
                        mConfPage = 0;
                        mLivePage = 0;
                        getMoreMeetings();
                    }
                }

            }
        });
        mSearchTheme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged() called with: s = [" + s + "]");

                // Only a real change of text reloads. The list is emptied and both page counters
                // go back to 0.
                if (!TextUtils.equals(mSearchKeyWord, String.valueOf(s))) {
                    Log.d(TAG, "afterTextChanged: getMoreMeetings called()");
                    data.clear();
                    mAdapter.notifyDataSetChanged();
                    mSearchKeyWord = String.valueOf(s);
                    hasConfNextPage = true;
                    hasLiveNextPage = true;
                    mConfPage = 0;
                    mLivePage = 0;
                    // Clearing the guard lets the new keyword's request start; getMoreMeetings
                    // cancels any pending conference request first.
                    isGetMeeting = false;
                    getMoreMeetings();
                }
            }
        });

        // The bridge gives a 200 ms transition and draws the highlight drawable with the given
        // padding around the cell.
        bridget = new NoAnimationBridge();
        mainUpView1.setEffectBridge(bridget);

        bridget.setTranDurAnimTime(200);
        mainUpView1.setUpRectResource(R.drawable.white_light_10);
        mainUpView1.setDrawUpRectPadding(new Rect(0, 52, 0, 25));

        updateGridViewAdapter();

        //设置item 获得焦点时候边框是否可见
        gridView.setSelector(new ColorDrawable(0));

        // Records the position and view, then moves the frame from mOldView to the new view at
        // scale 1.1 and hides the widget. mOldView is updated even when the view is null.
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected: position>" + position);

                mSavePos = position;
                mNewView = view;

                if (null != view){
                    isItemSelected = true;
                    if (position >= 0) {
                        bridget.setVisibleWidget(false);
                        mainUpView1.setFocusView(view, mOldView, 1.1F);
                    }
                    Log.e(TAG, "onItemSelected: view != null");
                }

                mOldView = view;
            }

            // Removes the frame, forgets the selection and shows the widget again.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //清空
                Log.e(TAG, "onNothingSelected: ");
                //清空画框
                mainUpView1.setUnFocusView(mOldView);

                mSavePos = -1;
                mOldView = null;
                isItemSelected = false;

                bridget.setVisibleWidget(true);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "onItemClick: position：" + position);
                // currentItem is also set here, so the touch listener sees the clicked position.
                isItemClicked = true;
                mSavePos = position;
                currentItem = position;

                if (null != onStateChangeListener) {
                    //show info fragment by state
                    ConfItem confItem = data.get(position);
                    // TYPE_LIVE opens live info and TYPE_CONF conference info. Any other type is
                    // ignored, but isItemClicked and mSavePos are still set.
                    if (confItem.getType() == ConfItem.TYPE_LIVE) {
                        onStateChangeListener.showLiveInfo(data.get(position));
                    } else if (confItem.getType() == ConfItem.TYPE_CONF){
                        onStateChangeListener.showConfInfo(data.get(position));
                    }
                }
            }
        });

        // 触摸滑动的起点坐标
        final float[] mStartX = {0};
        // One-element arrays let the anonymous listener keep the start point between the down and
        // up events.
        final float[] mStartY = {0};

        // Only a finished vertical swipe of more than 20 px acts. Moving the finger down near the
        // top clears the frame. Moving it up near the end may load more items and can consume the
        // event.
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Both stay 0 except on ACTION_UP, the only case in which the check below reads
                // them.
                float currentX = 0;
                float currentY = 0;
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    mStartX[0] = event.getX();
                    mStartY[0] = event.getY();

                    Log.i(TAG, "onTouch: ACTION_DOWN>>  x: " + mStartX[0] + " y: " + mStartY[0]);// 获取手指按下的坐标

                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    currentX = event.getX();
                    currentY = event.getY();

                    Log.i(TAG, "onTouch: ACTION_UP>>  x: " + currentX + " y: " + currentY);// 获取手指离开的坐标
                }

                // Only gestures that move more in y than in x, and by more than 20 px, are
                // handled, once the finger is lifted.
                if (event.getAction() == MotionEvent.ACTION_UP && getAbsoluteValue(currentX - mStartX[0]) < getAbsoluteValue(currentY - mStartY[0])) {// 通过y座标的滑动来判断上下滑动
                        if (getAbsoluteValue(currentY - mStartY[0]) > 20) {
                            // currentY >= start means the finger moved down the screen; when
                            // currentItem is 3 or less, the frame is removed and the widget shown.
                            if (currentY >= mStartY[0]) {
                                Log.i(TAG, "onTouch: Move up ...");
                                if (currentItem <= 3) {
                                    Log.i(TAG, "clearUI() called");
                                    //清空画框
                                    mainUpView1.setUnFocusView(mOldView);
                                    mOldView = null;
                                    bridget.setVisibleWidget(true);
                                }
                            } else {
                                Log.i(TAG, "onTouch: Move down ...");
                                // Example: with 48 items and currentItem 37, notShow is 11, inside
                                // 10..12, so needMoreData runs. With currentItem 46, notShow is 2,
                                // so nothing loads, and 46 >= 45 makes the listener return true.
                                int notShow = data.size() - currentItem;
                                if (notShow <= NEED_MORE_DATA_REMAIN && notShow >= NEED_MORE_DATA_REMAIN - 2) {
                                    needMoreData();
                                }
                                if (currentItem >= data.size() - 3) {
                                    // Returning true consumes the up event when currentItem is
                                    // within the last three items.
                                    return true;
                                }
                            }
                            Log.i(TAG, "currentItem ... " + currentItem);

                        }
                        // Returning false leaves the event to the grid's own handling.
                        return false;
                }
                return false;
            }

        });

        // While a refresh is in progress further clicks are only logged; a conference callback
        // clears isRefreshing.
        sl_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (isRefreshing){
                   Log.i(TAG, "onClick: Repeat the refresh...");
               }else{
                   Log.i(TAG, "onClick: refresh...");
                   isRefreshing = true;
                   refreshData();
               }
            }
        });
        return view;
    }

    /**
     * Resets the frame, selection, click state, data and both page counters. The search keyword
     * and the request guard are left as they are.
     */
    private void clearUI() {
        Log.d(TAG, "clearUI() called");

        //恢复初始化
        if (null != gridView && null != gridView.getChildAt(0)) {
            // The first grid child is set back to scale 1.0 before the old frame is removed.
            mainUpView1.setFocusView(gridView.getChildAt(0), 1.0F);
        }
        mainUpView1.setUnFocusView(mOldView);
        mSavePos = -1;
        isItemClicked = false;
        mOldView = null;

        bridget.setVisibleWidget(true);

        data.clear();
        mAdapter.notifyDataSetChanged();
        hasConfNextPage = true;
        hasLiveNextPage = true;
        mConfPage = 0;
        mLivePage = 0;
    }

    /**
     * Clears the list and the guard, then loads page 1, since clearUI set mConfPage to 0; the
     * current search keyword is kept.
     */
    public void refreshData() {
        Log.d(TAG, "refreshData() called");
        clearUI();
        isGetMeeting = false;
        getMoreMeetings();
    }

    /**
     * Checks only the conference flag, since getMoreMeetings chains any further live page itself.
     */
    private void needMoreData() {
        Log.d(TAG, "needMoreData() called");
        if (hasConfNextPage) {
            getMoreMeetings();
        }
    }

    /**
     * The adapter reads the data field directly, so changing data and calling notifyDataSetChanged
     * is enough to update the grid.
     */
    private void updateGridViewAdapter() {
        mAdapter = new GridViewAdapter(getActivity());
        gridView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * Loads one conference page, then chains one live page from both the success and error
     * callbacks, and ends in refreshUI. Calls made while isGetMeeting is set return at once. The
     * flag is cleared in the callbacks, when the fragment is hidden, and when a refresh or new
     * search starts.
     */
    private void getMoreMeetings() {
        // Logs the guard state at each call, including calls that are then ignored.
        Log.i(TAG, "getMoreMeetings: isGetMeeting = " + isGetMeeting);
        if (isGetMeeting){
            Log.i(TAG, "getMoreMeetings: Ignore this update...");
            return;
        }
        isGetMeeting = true;

        // A request can still be pending here only if the guard was cleared elsewhere, by hiding,
        // refresh or a new search; it is cancelled so its result does not mix in.
        if (null != currMeetingListRequest) {
            currMeetingListRequest.cancel();
        }
        // The keyword goes as typed: RequestWrapper encodes every query value.
        String searchTheme = mSearchKeyWord;
        // Example: after page 2 has loaded, mConfPage is 2 and page 3 is requested with 24 items.
        currMeetingListRequest = new GetMeetingList(
                "",
                "0",
                searchTheme,
                mConfPage + 1,
                PAGE_SIZE,
                "",
                ""
        );

        currMeetingListRequest.request(new BaseRequestListener<GetMeetingList.GetMeetingListResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
                // A failed conference load still goes on to the live list, so one failing source
                // does not block the other.
                currMeetingListRequest = null;
                isGetMeeting = false;
                isRefreshing = false;
                if (hasLiveNextPage) {
                    getMoreLiveList();
                }else{
                    refreshUI();
                }

            }

            @Override
            public void onResponse(GetMeetingList.GetMeetingListResponse getMeetingListResponse) {
                Log.d(TAG, "onResponse() called with: getMeetingListResponse = [" + getMeetingListResponse + "]");
                currMeetingListRequest = null;
                isGetMeeting = false;
                isRefreshing = false;

                // A null body is handled like a network error, which still chains the live list.
                if (null == getMeetingListResponse) {
                    onErrorResponse(new VolleyError("network error"));
                    return;
                }

                // On token failure the account manager is told and nothing else runs, so no live
                // request and no refreshUI follow.
                if (getMeetingListResponse.isTokenFail()) {
                    AccountManager.getInstance().onRhTokenInvalid();
                    return;
                }

                if (!getMeetingListResponse.isSuccess()) {
                    onErrorResponse(new VolleyError(getMeetingListResponse.getMsg()));
                    return;
                }

                parseMeetingList(getMeetingListResponse);

                if (hasLiveNextPage) {
                    getMoreLiveList();
                }else {
                    refreshUI();
                }
            }
        });
    }

    /**
     * Keeps only the page that was asked for. Example: with mConfPage 1, a response for page 2 is
     * appended and mConfPage becomes 2; if page_count is 2, hasConfNextPage becomes false. A
     * response for any other page is dropped and paging stays as it was.
     */
    private void parseMeetingList(GetMeetingList.GetMeetingListResponse getMeetingListResponse) {
        if (null == getMeetingListResponse || null == getMeetingListResponse.getData()) {
            return;
        }
        if (getMeetingListResponse.getData().getPage() != mConfPage + 1) {
            return;
        }
        if (null != getMeetingListResponse && null != getMeetingListResponse.getData()) {
            mConfPage = getMeetingListResponse.getData().getPage();
            hasConfNextPage = mConfPage < getMeetingListResponse.getData().getPage_count();

            List<GetMeetingList.GetMeetingListResponse.Meeting> mMeetingList =
                    getMeetingListResponse.getData().getList();

            for (GetMeetingList.GetMeetingListResponse.Meeting meeting : mMeetingList) {
                data.add(new ConfItem(
                        ConfItem.TYPE_CONF,
                        meeting.getMeeting_theme(),
                        meeting.getMeetingStatus(),
                        meeting.getMeeting_starttime(),
                        meeting.getMeeting_endtime(),
                        meeting.getMeeting_duration(),
                        meeting.getOperator_id(),
                        meeting.getMeeting_id(),
                        meeting.isMeeting_ifcollected()
                ));
            }
        }
        Log.d(TAG, "parseMeetingList() called with:  " + "data.size() " + " = [" + data.size() + "]");
    }

    /**
     * Sorts the whole list by ConfItem's natural order, so conference and live items share one
     * ordering, then redraws. An empty list also clears the frame and selection.
     */
    private void refreshUI() {
        Collections.sort(data);
        mAdapter.notifyDataSetChanged();

        if (0 == data.size()) {
            mainUpView1.setUnFocusView(mOldView);
            bridget.setVisibleWidget(true);
            mSavePos = -1;
            mOldView = null;
            isItemSelected = false;
        }
    }

    private void getMoreLiveList() {
        // With a search keyword, no live request is made, because that request carries no keyword;
        // the grid is only redrawn.
        if (!TextUtils.isEmpty(mSearchKeyWord)) {
            refreshUI();
            return;
        }
        // Live paging mirrors conference paging: the request asks for mLivePage + 1.
        LiveGetLiveList liveGetLiveList = new LiveGetLiveList(mLivePage + 1, PAGE_SIZE, "");
        liveGetLiveList.request(new BaseRequestListener<LiveGetLiveList.LiveGetLiveListResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "LiveGetLiveList onErrorResponse() called with: volleyError = [" + volleyError + "]");
                refreshUI();
            }

            @Override
            public void onResponse(LiveGetLiveList.LiveGetLiveListResponse liveGetLiveListResponse) {
                Log.d(TAG, "LiveGetLiveList onResponse() called with: liveGetLiveListResponse = [" + liveGetLiveListResponse + "]");
                parseLiveData(liveGetLiveListResponse);
            }
        });
    }

    /**
     * Every path ends in refreshUI, including null, token failure and a page other than the one
     * requested. Unlike the conference path, token failure here does not notify the account
     * manager.
     */
    private void parseLiveData(LiveGetLiveList.LiveGetLiveListResponse liveGetLiveListResponse) {
        if(liveGetLiveListResponse == null) {
            refreshUI();
            return;
        }
        if(liveGetLiveListResponse.isTokenFail()) {
            refreshUI();
            return;
        }
        if(liveGetLiveListResponse.getPage() != mLivePage + 1) {
            refreshUI();
            return;
        }
        mLivePage = liveGetLiveListResponse.getPage();
        // Example: page 3 of page_count 3 sets hasLiveNextPage false, so later conference loads go
        // straight to refreshUI.
        hasLiveNextPage = mLivePage < liveGetLiveListResponse.getPage_count();
        for (LiveGetLiveList.LiveGetLiveListResponse.Live live : liveGetLiveListResponse.getList()) {
            ConfItem confItem = new ConfItem(
                    ConfItem.TYPE_LIVE,
                    live.getLive_name(),
                    live.getStatus(),
                    live.getLive_starttime(),
                    live.getLive_endtime(),
                    live.getDuration_time(),
                    live.getLive_operatorid(),
                    live.getLive_id(),
                    false
            );
            //直播用到
            confItem.setCreateTime(live.getLive_createtime());
            // Cover, creation time and VOD address are set only on live items.
            confItem.setCover(live.getLive_cover());
            confItem.setVodUrl(live.getVod_download_url());
            data.add(confItem);
        }
        refreshUI();
    }

    /**
     * Absolute value used for the swipe distances in the touch listener.
     */
    private float getAbsoluteValue(float f) {
        if (f < 0) {
            return -f;
        } else {
            return f;
        }
    }

    /**
     * Binds each ConfItem in data to an item_conf_list cell, with styling chosen by item type and
     * state.
     */
    class GridViewAdapter extends BaseAdapter {
        private final LayoutInflater mInflater;

        public GridViewAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Returns 0 when data is null, so the grid shows no cells.
            return data == null ? 0 : data.size();
        }



        @Override
        public Object getItem(int position) {
            // Side effect: every call sets currentItem. getItemViewType also calls this while
            // binding, so currentItem can end up as the last bound position, not only the clicked
            // one.
            currentItem = position;
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are recycled, and the ViewHolder stored as the tag saves repeated findViewById
            // lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_conf_list, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
            bindConfData(position,(ViewHolder) convertView.getTag());
            return convertView;
        }

        @Override
        public int getItemViewType(int position) {
            //need data[pos]
            ConfItem item = (ConfItem)  getItem(position);
            return item.getType();
        }

        /**
         * The type decides the background and whether the creator or the live icon shows. The
         * collect icon stays INVISIBLE rather than GONE, so the layout keeps its space.
         */
        private void bindConfData(int pos, ViewHolder holder) {
            ConfItem item = data.get(pos);
            holder.titleTv.setText(item.getTheme());
            holder.tvCreator.setText(MyApp.get().getString(R.string.main_conferencelist_creator) + item.getCreatorId());
            holder.tvDate.setText(item.getDurationTime());
            holder.ivCollect.setVisibility(item.isCollected()? View.VISIBLE : View.INVISIBLE);
            //estab UI
            switch (getItemViewType(pos)) {
                case ConfItem.TYPE_CONF:
                    holder.itemView.setBackgroundResource(R.drawable.item_conference_list_shape);
                    holder.tvCreator.setVisibility(View.VISIBLE);
                    holder.ivLiveTv.setVisibility(View.GONE);
                    break;
                case ConfItem.TYPE_LIVE:
                    holder.itemView.setBackgroundResource(R.drawable.item_live_list_shape);
                    holder.tvCreator.setVisibility(View.GONE);
                    holder.ivLiveTv.setVisibility(View.VISIBLE);
                    break;
            }

            // Any state other than WAITING or RUNNING is shown as finished in grey.
            switch (item.getState()) {
                case WAITING:
                    holder.tvState.setText(MyApp.get().getString(R.string.main_conferencelist_notstarted));
                    holder.tvState.setTextColor(getResources().getColor(R.color.color_0881f3));
                    holder.ivState.setImageResource(R.drawable.point_color_0881f3);
                    break;
                case RUNNING:
                    holder.tvState.setText(MyApp.get().getString(R.string.main_conferencelist_processing));
                    holder.tvState.setTextColor(getResources().getColor(R.color.color_0bb35f));
                    holder.ivState.setImageResource(R.drawable.point_color_0bb35f);
                    break;
                default:
                    holder.tvState.setText(MyApp.get().getString(R.string.main_conferencelist_finished));
                    holder.tvState.setTextColor(getResources().getColor(R.color.color_989898));
                    holder.ivState.setImageResource(R.drawable.point_color_989898);
                    break;
            }
        }

        /**
         * Looks up each cell's child views once. The text views are marked selected so they can
         * scroll as marquee, if the layout allows it, without holding focus.
         */
        class ViewHolder {
            View itemView;
            TextView titleTv;
            ImageView ivState;
            ImageView ivCollect;
            TextView tvState;
            TextView tvDate;
            TextView tvCreator;
            ImageView ivLiveTv;

            public ViewHolder(View itemView) {
                this.itemView = itemView;
                titleTv = (TextView) itemView.findViewById(R.id.tv_title);
                titleTv.setSelected(true);
                ivState = (ImageView) itemView.findViewById(R.id.iv_state);
                ivCollect = (ImageView) itemView.findViewById(R.id.iv_collect);
                tvState = (TextView) itemView.findViewById(R.id.tv_state);
                tvState.setSelected(true);
                tvDate = (TextView) itemView.findViewById(R.id.tv_date);
                tvDate.setSelected(true);
                tvCreator = (TextView) itemView.findViewById(R.id.tv_creator);
                tvCreator.setSelected(true);
                ivLiveTv = (ImageView) itemView.findViewById(R.id.iv_live_tv);
            }

        }
    }

    private BroadcastReceiver mLiveMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Conference-state and websocket broadcasts always reload. A webservice event reloads
            // only when its service is "CallCore" and its JSON field "e" is "setup_call_called";
            // JSON that cannot be parsed is printed and ignored.
            if (null == intent.getAction()) {
                return;
            }
            switch (intent.getAction()) {
                case "com.garvozo.conf.state":
                case "com.garvozo.websocket_msg_receive":
                    refreshData();
                    break;
                case "cn.com.garvozo.c9gui.webservice.Event":
                    if (!TextUtils.equals(intent.getStringExtra("service"), "CallCore")) {
                        break;
                    }
                    String jsonObject = intent.getStringExtra("jsonObject");
                    try {
                        JSONObject json = new JSONObject(jsonObject);
                        String e = json.optString("e");
                        if (TextUtils.equals("setup_call_called", e)) {
                            refreshData();
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Position the touch listener reads, set by item clicks and by each adapter getItem call; it
     * starts at 0.
     */
    private int currentItem = 0;
}
