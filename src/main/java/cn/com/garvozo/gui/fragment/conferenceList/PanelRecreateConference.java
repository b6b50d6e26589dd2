/*
 * Shows the conference-creation form inherited from FragmentConference, prefilled from an existing
 * meeting. The meeting id comes from the fragment arguments or from update. getMeetingInfo fetches
 * the meeting's details, and its reply callback stores them in mRecreateMeeting and calls
 * performEchoConf. performEchoConf copies the theme, duration and members into the inherited
 * widgets and into sTempList. Cancel and a successful create both hand control back through
 * OnStateChangeListener.showConfInfo(null), and onClickId lets the host route back clicks through
 * the panel's nested views.
 */
package cn.com.garvozo.gui.fragment.conferenceList;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.bean.LocalContactBean;
import cn.com.garvozo.gui.fragment.FragmentConference;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseRequestListener;
import cn.com.garvozo.gui.fragment.conferenceList.request.GetMeetingInfo;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.VolleyError;

/**
 * 重新创建会议面板
 */
public class PanelRecreateConference extends FragmentConference {
    private static final String TAG = "PanelRecreateConference";
    static String TAG_RECREATE_CONF = "tag_recreate_conf";
    Button mBtnCancel;
    /**
     * Holds the details from the last reply; it is set to null after a failed request, which makes
     * performEchoConf only show the form without filling it.
     */
    GetMeetingInfo.GetMeetingInfoResponse mRecreateMeeting;
    /**
     * Set by the host; each use checks it for null, so without a listener the cancel and
     * create-success calls to it are skipped.
     */
    private OnStateChangeListener onStateChangeListener;

    /**
     * The id is stored under the key "id" as a Serializable and read back in onCreate with the
     * same key and a String cast, so both sides must change together.
     */
    public static PanelRecreateConference newInstance(String existMeetingId) {
        PanelRecreateConference fragment = new PanelRecreateConference();
        Bundle args = new Bundle();
        args.putSerializable("id", existMeetingId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment created with arguments, as newInstance does, fetches here; otherwise the
        // form stays empty until update is called.
        if (getArguments() != null) {
            getMeetingInfo((String) getArguments().getSerializable("id"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnCancel = (Button) view.findViewById(R.id.bt_conference_cancel);
        // The cancel button is made visible only in this panel, and clicking it asks the listener
        // to leave with showConfInfo(null).
        mBtnCancel.setVisibility(View.VISIBLE);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onStateChangeListener != null) {
                    onStateChangeListener.showConfInfo(null);
                }
            }
        });
    }

    private void performEchoConf() {
        Log.i(TAG, "performEchoConf: ");
        // showConf runs before the null checks, so the form appears even when the fetch failed and
        // nothing can be prefilled.
        showConf();
        if (mRecreateMeeting != null && mRecreateMeeting.getData() != null) {
            search_conference.setText(mRecreateMeeting.getData().getMeeting_theme());
            // Integer division by 60 twice truncates to whole units of 3600: 5400 gives 1, 3000
            // gives 0 and is raised to 1, and a result above the seek bar maximum is cut down to
            // that maximum.
            int tempDuration = mRecreateMeeting.getData().getMeeting_length() / 60 / 60;
            //条件限制
            if (tempDuration < 1) {
                tempDuration = 1;
            }
            if (tempDuration > mSeekbar.getMax()) {
                tempDuration = mSeekbar.getMax();
            }
            mSeekbar.setProgress(tempDuration);
            // Earlier selections and every member row are cleared first, so a second update for
            // another meeting leaves no stale names.
            sTempList.clear();
            for (int i = 0; i < linearLayoutList.size(); i++) {
                linearLayoutList.get(i).setVisibility(View.INVISIBLE);
                textNameList.get(i).setText("");
                textUriList.get(i).setText("");
            }
            // With no member list, the rows stay cleared and both selected-count labels keep their
            // previous text.
            if (mRecreateMeeting.getData().getMeeting_memberlist() != null) {
                ll_common_contacts.setVisibility(View.GONE);
                ll_conference_page.setVisibility(View.VISIBLE);
                ll_meeting_view.setVisibility(View.VISIBLE);
                ll_contacts_view.setVisibility(View.GONE);
                rl_add_contacts.setVisibility(View.GONE);
                rl_add_contacts2.setVisibility(View.VISIBLE);
                for (int i = 0; i < mRecreateMeeting.getData().getMeeting_memberlist().size(); i++) {
                    LocalContactBean contact = new LocalContactBean();
                    contact.setName(mRecreateMeeting.getData().getMeeting_memberlist().get(i).getDevice_name());
                    contact.setUri(mRecreateMeeting.getData().getMeeting_memberlist().get(i).getDevice_id());
                    // Each member gets exactly one of the two call flags: VoLTE when
                    // if_volte_invite is set, otherwise HD.
                    if (mRecreateMeeting.getData().getMeeting_memberlist().get(i).isIf_volte_invite()) {
                        contact.setEnable_volte(true);
                    } else {
                        contact.setEnable_hd(true);
                    }
                    sTempList.add(contact);
                }
                int listSize = sTempList.size();
                // Rows past the member count stay invisible; members past the number of rows are
                // kept in sTempList but get no row.
                for (int i = 0; i < linearLayoutList.size(); i++) {
                    if (i < listSize) {
                        linearLayoutList.get(i).setVisibility(View.VISIBLE);
                        textNameList.get(i).setText(sTempList.get(i).getName());
                        textUriList.get(i).setText(sTempList.get(i).getUri());
                    }
                }
                // More than six members also shows linearLayout_7.
                if (listSize > 6) {
                    linearLayout_7.setVisibility(View.VISIBLE);
                }
                // Both selection buttons show the same count; for example, three members give the
                // selected label followed by (3).
                bt_conference_select.setText(MyApp.get().getString(R.string.main_contacts_viewselected) + "(" + listSize + ")");
                bt_contacts_select.setText(MyApp.get().getString(R.string.main_contacts_viewselected) + "(" + listSize + ")");
            }
        }
    }


    /**
     * Refetches for another meeting; the reply overwrites the form through performEchoConf.
     */
    public void update(String newExistMeetingId) {
        getMeetingInfo(newExistMeetingId);
    }

    /**
     * Returns true when a back click was consumed by stepping back inside the panel. With the
     * conference page hidden, it returns to the meeting view. With ll_check visible, it leaves
     * that mode for the contacts view or the conference view, as chosen by currentSel, and
     * restores ll_default. Otherwise, and for any other click id, it returns false so the caller
     * handles the click; a back click that reaches that point also empties totalContacts.
     */
    public boolean onClickId(int clickId) {
        if (clickId == R.id.ll_back) {
            if (ll_conference_page.getVisibility() == View.GONE) {
                ll_common_contacts.setVisibility(View.GONE);
                ll_conference_page.setVisibility(View.VISIBLE);
                ll_meeting_view.setVisibility(View.VISIBLE);
                ll_contacts_view.setVisibility(View.GONE);
                return true;
            } else if (ll_check.getVisibility() == View.VISIBLE) {
                if (currentSel) {
                    ll_common_contacts.setVisibility(View.VISIBLE);
                    ll_conference_page.setVisibility(View.GONE);
                    ll_meeting_view.setVisibility(View.GONE);
                    ll_contacts_view.setVisibility(View.VISIBLE);
                    bt_contacts_select.requestFocus();
                } else {
                    ll_common_contacts.setVisibility(View.GONE);
                    ll_conference_page.setVisibility(View.VISIBLE);
                    ll_meeting_view.setVisibility(View.VISIBLE);
                    ll_contacts_view.setVisibility(View.GONE);
                    bt_conference_select.requestFocus();
                }
                ll_default.setVisibility(View.VISIBLE);
                ll_check.setVisibility(View.GONE);
                return true;
            }
            if (totalContacts != null && totalContacts.size() > 0) {
                totalContacts.clear();
                Log.i(TAG, "totalContacts.clear()  ...");
            }
        }
        return false;
    }


    @Override
    protected void onConfCreateSuccess() {
        if (onStateChangeListener != null) {
            onStateChangeListener.showConfInfo(null);
        }
        if (getContext() != null) {
            getContext().sendBroadcast(new Intent("com.garvozo.conf.state"));
        }
    }

    private void getMeetingInfo(String id) {
        // Both failure paths end in onErrorResponse, which clears mRecreateMeeting and still shows
        // the form.
        new GetMeetingInfo("0", id).request(new BaseRequestListener<GetMeetingInfo.GetMeetingInfoResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.getMessage());
                mRecreateMeeting = null;
                performEchoConf();
            }

            @Override
            public void onResponse(GetMeetingInfo.GetMeetingInfoResponse response) {
                Log.i(TAG, "onResponse() called with: getMeetingInfoResponse = [" + response + "]");
                if (response == null) {
                    // A null body is treated as a network error, so the same path runs as for a
                    // Volley failure.
                    onErrorResponse(new VolleyError("network error"));
                    return;
                }
                if (!response.isSuccess()) {
                    // A token failure only shows a toast and returns, so mRecreateMeeting keeps
                    // its previous value and the form is not refreshed.
                    if (response.isTokenFail()) {
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_contacts_logininvalid));
                        return;
                    }
                    onErrorResponse(new VolleyError(response.getMsg()));
                    return;
                }

                mRecreateMeeting=response;
                performEchoConf();
            }
        });
    }
}
