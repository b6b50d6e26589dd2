/*
 * Shows the details of one live broadcast item and runs its single action button. The item arrives
 * as a serialized ConfItem argument or through update. initData runs on each resume and each
 * update. It fills the text views and cover, sets up the button for the item's state and asks the
 * server for live info through getLiveInfo. A successful reply updates the item's state, is kept
 * in liveInfo and reveals the button. After a click on a running live the reply is published to
 * the GUI as "live" JSON. For a finished item, the kept reply is published as "playback" when it
 * has recording URLs.
 */
package cn.com.garvozo.gui.fragment.conferenceList;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseRequestListener;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConfItem;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.LiveGetLiveInfo;
import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

public class PanelLiveInfo extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the item and onCreate reads it back.
     */
    private static final String TAG_CONF_ITEM = "tag_live";
    private static final String TAG_MEETING_ID = "tag_meeting_id";
    private TextView tvLiveTheme;
    private TextView tvLiveId;
    private TextView tvLiveDate;
    private TextView tvLiveCreator;
    private TextView tvLiveCreateTime;
    private TextView tvLiveState;
    private ImageView ivLiveState;
    private ImageView ivLiveCover;
    private Button btnAction;
    /**
     * Replaced by update; getLiveInfo callbacks compare against it to drop replies for an older
     * item.
     */
    private ConfItem mLiveItem = null;
    /**
     * Last successful reply, set only in parseLiveInfo and read by the finished-state click
     * handler.
     */
    LiveGetLiveInfo.LiveGetLiveInfoResponse liveInfo;
    Gson gson = new Gson();

    public static PanelLiveInfo newInstance(ConfItem confItem) {
        PanelLiveInfo fragment = new PanelLiveInfo();
        Bundle args = new Bundle();
        args.putSerializable(TAG_CONF_ITEM, confItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mLiveItem = (ConfItem) getArguments().getSerializable(TAG_CONF_ITEM);
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_live_info, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvLiveTheme = view.findViewById(R.id.tv_live_theme);
        tvLiveId = view.findViewById(R.id.tv_live_id);
        tvLiveDate = view.findViewById(R.id.tv_live_date);
        tvLiveCreator = view.findViewById(R.id.tv_live_creator);
        tvLiveCreateTime = view.findViewById(R.id.tv_live_create_time);
        tvLiveState = view.findViewById(R.id.tv_live_state);
        // Placeholder state text until initData sets the real one.
        tvLiveState.setText(MyApp.get().getString(R.string.main_conferencelist_notstarted));
        ivLiveState = view.findViewById(R.id.iv_live_state);
        ivLiveCover = view.findViewById(R.id.iv_live_cover);
        btnAction = view.findViewById(R.id.bt_action);
        // Consumes DOWN and RIGHT key events, so D-pad focus cannot leave the button in those
        // directions; other keys get default handling.
        btnAction.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                        || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Without an item only dashes are shown; the theme, state and button are left as they are
        // and no request is made.
        if (mLiveItem == null) {
            tvLiveId.setText("-");
            tvLiveDate.setText("-");
            tvLiveCreator.setText("-");
            tvLiveCreateTime.setText("-");
            return;
        }

        // The button stays hidden until getLiveInfo succeeds; parseLiveInfo makes it visible and,
        // unless waiting, enabled again.
        btnAction.setVisibility(View.INVISIBLE);
        tvLiveId.setText(mLiveItem.getId());
        tvLiveTheme.setText(mLiveItem.getTheme());
        tvLiveDate.setText(mLiveItem.getDurationTime());
        tvLiveCreator.setText(mLiveItem.getCreatorId());
        // The default cover image is shown while loading and when the load fails.
        Glide.with(getContext()).load(mLiveItem.getCover())
                .apply(RequestOptions.placeholderOf(R.mipmap.live_coder_def).error(R.mipmap.live_coder_def))
                .into(ivLiveCover);

        // WAITING and RUNNING are handled explicitly; every other state is treated as finished and
        // offers playback.
        switch (mLiveItem.getState()) {
            case WAITING:
                tvLiveState.setText(MyApp.get().getString(R.string.main_conferencelist_notstarted));
                tvLiveState.setTextColor(getResources().getColor(R.color.color_0881f3));
                ivLiveState.setImageResource(R.drawable.point_color_0881f3);
                btnAction.setText(MyApp.get().getString(R.string.main_conferencelist_tolive));
                // With no listener, parseLiveInfo later finds hasOnClickListeners false and keeps
                // the button disabled.
                btnAction.setOnClickListener(null);

                btnAction.setEnabled(false);
                break;
            case RUNNING:
                tvLiveState.setText(MyApp.get().getString(R.string.main_conferencelist_processing));
                tvLiveState.setTextColor(getResources().getColor(R.color.color_0bb35f));
                ivLiveState.setImageResource(R.drawable.point_color_0bb35f);

                btnAction.setEnabled(true);
                btnAction.setText(MyApp.get().getString(R.string.main_conferencelist_tolive));

                btnAction.setBackgroundResource(R.drawable.btn_confirm_sel);
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled while the request runs: onErrorResponse re-enables it, and on
                        // success parseLiveInfo re-enables it because a listener is set.
                        btnAction.setEnabled(false);
                        getLiveInfo(true);
                    }
                });

                btnAction.requestFocus();
                break;
            default:
                tvLiveState.setText(MyApp.get().getString(R.string.main_conferencelist_finished));
                tvLiveState.setTextColor(getResources().getColor(R.color.color_989898));
                ivLiveState.setImageResource(R.drawable.point_color_989898);

                btnAction.setEnabled(true);
                btnAction.setText(MyApp.get().getString(R.string.main_conferencelist_lookback));
                btnAction.setBackgroundResource(R.drawable.btn_confirm_sel);
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 直播结束后，判断是否有 录像，若有录像，则播放录像
                        if (liveInfo.getVod_url() != null && liveInfo.getVod_url().size() > 0) {
                            ToastUtils.ToastNormal(getContext(), MyApp.get().getString(R.string.main_conferencelist_liveterminal));

                            // The whole kept reply, with its live name and recording URLs, is sent
                            // as JSON.
                            Publisher.getInstance().publish2GUI("playback", gson.toJson(liveInfo));
                        } else {
                            ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_conferencelist_found));
                        }
                    }
                });

                btnAction.requestFocus();
                break;
        }

        tvLiveCreateTime.setText(mLiveItem.getCreateTime());

        // 主动请求直播信息
        getLiveInfo(false);
    }

    private void getLiveInfo(final boolean enterLive) {
        // The item is captured now so the callbacks can tell whether update replaced mLiveItem
        // while the request was in flight.
        final ConfItem item = mLiveItem;
        // enterLive is true only for a click on a running live; the background fetch from initData
        // passes false.
        new LiveGetLiveInfo(item.getId()).request(new BaseRequestListener<LiveGetLiveInfo.LiveGetLiveInfoResponse>() {
            @Override
            public void onResponse(LiveGetLiveInfo.LiveGetLiveInfoResponse response) {
                // A response for an item that update() has since replaced is ignored.
                if (item != mLiveItem) {
                    return;
                }
                // A null response and a response without data both go to onErrorResponse, which
                // reports the error after a click and enables the button again.
                if (response == null) {
                    onErrorResponse(new VolleyError(MyApp.get().getString(R.string.live_activity_neterror)));
                    return;
                }

                if (response.getData() == null) {
                    onErrorResponse(new VolleyError(response.getMsg()));
                    return;
                }

                // The reply takes the item's theme as its live name, which then travels in the
                // published JSON.
                response.setLive_name(mLiveItem.getTheme());
                // String.valueOf turns a list into bracketed text and null into "null". For
                // example, "[a.mp4, b.mp4]" becomes "a.mp4, b.mp4" after the brackets are removed.
                // Splitting on "," with the spaces around it then gives "a.mp4" and "b.mp4".
                String vod_url_str = String.valueOf(mLiveItem.getVodUrl());
                if (!TextUtils.isEmpty(vod_url_str)) {
                    if (vod_url_str.startsWith("[")) {
                        String[] vod_url_list = vod_url_str.replace("[", "").replace("]", "").split("\\s*,\\s*");
                        for (String url : vod_url_list) {
                            // An empty list gives "[]", which leaves one empty piece after the
                            // split; this check skips it.
                            if (!TextUtils.isEmpty(url)) {
                                response.addVodUrl(url);
                            }
                        }
                    } else {
                        // A value that is not a list is added whole, unless it was null, which
                        // String.valueOf renders as "null".
                        if (!TextUtils.equals("null", vod_url_str)) {
                            response.addVodUrl(vod_url_str);
                        }
                    }
                }

                // 更新会议状态
                mLiveItem.setState(response.getStatus());

                // The new state is stored on the item only; labels and the button listener are
                // redrawn by the next initData, from onResume or update.
                parseLiveInfo(response, enterLive);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Background fetches fail silently; only a click on the still current item shows
                // the error and re-enables the button.
                if (enterLive && item == mLiveItem && btnAction != null) {
                    btnAction.setEnabled(true);
                    // An error without a message falls back to the network error text.
                    ToastUtils.ToastError(getContext(), TextUtils.isEmpty(error.getMessage())
                            ? MyApp.get().getString(R.string.live_activity_neterror) : error.getMessage());
                }
            }
        });
    }

    private void parseLiveInfo(LiveGetLiveInfo.LiveGetLiveInfoResponse response, boolean enterLive) {
        liveInfo = response;
        if (btnAction != null) {
            btnAction.setVisibility(View.VISIBLE);
            // Only the waiting state leaves the button without a click listener.
            btnAction.setEnabled(btnAction.hasOnClickListeners());
            // Focus is taken only while the fragment is visible, so a hidden panel does not take
            // it.
            if (isVisible()) {
                btnAction.requestFocus();
            }
        }

        if (enterLive) {   // 进入直播
            Log.i(TAG, "parseLiveInfo: enterLive...");
            ToastUtils.ToastNormal(getContext(), MyApp.get().getString(R.string.main_conferencelist_livebroadcast));
            // Published only after a successful reply, with state, live name and recording URLs
            // already filled in.
            Publisher.getInstance().publish2GUI("live", gson.toJson(liveInfo));
        }
    }

    public void update(ConfItem liveItem) {
        // Swapping the item makes any pending reply for the old one be ignored; initData then
        // redraws and requests again.
        mLiveItem = liveItem;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume redraws the panel and issues a fresh live info request.
        initData();
    }
}
