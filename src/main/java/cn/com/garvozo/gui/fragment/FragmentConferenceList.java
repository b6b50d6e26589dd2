/*
 * Hosts the conference screens as child fragments that share one container, showing exactly one at
 * a time by hiding every other child in the same transaction. An account observer picks the
 * starting screen: the conference list when logged in, the login panel otherwise. Panels given
 * this class as their OnStateChangeListener call back into the show methods to move between list,
 * info, live info, member list and recreate screens. Each panel is created lazily on first use and
 * kept in a field, and later calls reuse it through update(). While the fragment is visible to the
 * user, a key listener registered with MainActivity maps the back button to stepping back through
 * these screens.
 */
package cn.com.garvozo.gui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountInfo;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.fragment.conferenceList.FragmentLogin;
import cn.com.garvozo.gui.fragment.conferenceList.OnStateChangeListener;
import cn.com.garvozo.gui.fragment.conferenceList.PanelConferenceInfo;
import cn.com.garvozo.gui.fragment.conferenceList.PanelConferenceList;
import cn.com.garvozo.gui.fragment.conferenceList.PanelLiveInfo;
import cn.com.garvozo.gui.fragment.conferenceList.PanelMemberList;
import cn.com.garvozo.gui.fragment.conferenceList.PanelRecreateConference;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConfItem;

import java.util.Arrays;
import java.util.List;

/**
 * 会议列表、会议成员列表、会议信息
 *
 */

public class FragmentConferenceList extends BaseFragment implements OnStateChangeListener {

    /**
     * Tags name each child in the child FragmentManager; hideAllFragment compares against them to
     * spare the panel being shown, and some show methods look them up to reuse an existing
     * instance.
     */
    static String TAG_FRAGMENT_CONF_LIST = "conference_list";
    static String TAG_FRAGMENT_CONF_INFO = "conference_info";
    static String TAG_FRAGMENT_MEMBER_LIST = "member_list";
    static String TAG_FRAGMENT_RECREATE_CONF = "fragment_recreate_conf";
    static String TAG_FRAGMENT_LIVE_INFO = "live_info";
    static String TAG_FRAGMENT_LOGIN = "fragment_login";
    /**
     * Cached panels, null until their show method first runs; after that the same instance is
     * reused rather than added again.
     */
    PanelConferenceInfo conferenceInfo;
    PanelRecreateConference recreateConference;
    PanelLiveInfo liveInfo;
    PanelMemberList memberList;
    PanelConferenceList conferenceList;
    FragmentLogin fragmentLogin;
    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is bound to this fragment's lifecycle, and each account change switches
        // between the conference list and the login panel.
        AccountManager.getInstance().observeAccount(this, new Observer<AccountInfo>() {
            @Override
            public void onChanged(AccountInfo o) {
                Log.i(TAG, "onChanged: "+o.isLogin());
                if (o.isLogin()) {
                    showConfList();
                }else {
                    showLogin();
                }
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The layout supplies R.id.container, which every panel below is added into.
        return inflater.inflate(R.layout.fragment_conference_list_container, null);
    }

    /**
     * 隐藏所有fragment
     *
     * @param ft       FragmentTransaction
     * @param excepts  例外fragment
     */
    void hideAllFragment(FragmentManager fm,FragmentTransaction ft, String... excepts) {
        // Queues a hide on the caller's transaction for each child whose tag is not in excepts, so
        // nothing changes until the caller commits; e.g. with list, info and member_list added and
        // excepts {"member_list"}, list and info get hidden.
        List<Fragment> list = fm.getFragments();

        List<String> exceptList = Arrays.asList(excepts);
        Log.d(TAG, "hideAllFragment() called with: excepts: " + Arrays.toString(excepts));
        for (Fragment f : list) {
            Log.i(TAG, " hideAllFragment() called with:f.getTag()>> "+f.getTag() );
            if (exceptList.contains(f.getTag()))
                continue;
            Log.d(TAG, "hideAllFragment() called with: f = [" + f);
            ft.hide(f);
        }
        Log.i(TAG, "hideAllFragment(): hideSoftInputFromWindow");
        // Closes the soft keyboard so input opened on the previous panel does not stay up over the
        // next one.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

    }

    @Override
    public void showMemberList(String confId) {
        Log.d(TAG, "showMemberList() called with: ");
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The first call creates and adds the panel; later calls pass the new confId to the
        // existing one.
        if (memberList==null){
            memberList = PanelMemberList.newInstance(confId);
            ft.add(R.id.container,memberList, TAG_FRAGMENT_MEMBER_LIST);
        }else {
            memberList.update(confId);
        }
        // Hide the others, show the target, then commit in one transaction so the switch happens
        // in a single step; commitAllowingStateLoss still commits after state is saved, at the
        // risk of the change being lost on restore.
        hideAllFragment(fm,ft,TAG_FRAGMENT_MEMBER_LIST);
        ft.show(memberList);
        ft.commitAllowingStateLoss();
    }
    @Override
    public void showConfInfo(ConfItem confItem) {
        Log.d(TAG, "showConfInfo() called with: confItem = [" + confItem + "]");
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The back handler calls this with null, which reaches update(null) on an existing panel,
        // or newInstance(null) if none has been made yet.
        if (conferenceInfo==null){
            conferenceInfo = PanelConferenceInfo.newInstance(confItem);
            conferenceInfo.setOnStateChangeListener(this);
            ft.add(R.id.container, conferenceInfo, TAG_FRAGMENT_CONF_INFO);

        }else {
            conferenceInfo.update(confItem);
        }
        hideAllFragment(fm,ft,TAG_FRAGMENT_CONF_INFO);
        ft.show(conferenceInfo);

        ft.commitAllowingStateLoss();
    }
    @Override
    public void showLiveInfo(ConfItem liveItem){
        Log.d(TAG, "showLiveInfo() called with: meetingId = [" + liveItem + "]");
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (liveInfo == null){
            liveInfo = PanelLiveInfo.newInstance(liveItem);
            ft.add(R.id.container,liveInfo,TAG_FRAGMENT_LIVE_INFO);
        }else {
            liveInfo.update(liveItem);
        }
        hideAllFragment(fm,ft,TAG_FRAGMENT_LIVE_INFO);
        ft.show(liveInfo);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showConfList() {
        Log.d(TAG, "showConfList() called");
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // When the field is empty, a fragment already held by the manager under this tag is reused
        // before a new one is added, so the list is not added twice; the listener is set on
        // whichever instance results.
        if (conferenceList == null){
            conferenceList = (PanelConferenceList) fm.findFragmentByTag(TAG_FRAGMENT_CONF_LIST);
            if (conferenceList == null){
                conferenceList = PanelConferenceList.newInstance();
                ft.add(R.id.container,conferenceList,TAG_FRAGMENT_CONF_LIST);
            }
            conferenceList.setOnStateChangeListener(this);
        }
        hideAllFragment(fm,ft,TAG_FRAGMENT_CONF_LIST);
        ft.show(conferenceList);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showLogin() {
        Log.d(TAG, "showLogin() called");
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Same lookup-then-create order as the list, but no state listener is attached to the
        // login panel.
        if (fragmentLogin == null){
            fragmentLogin = (FragmentLogin) fm.findFragmentByTag(TAG_FRAGMENT_LOGIN);
            if (fragmentLogin == null){
                fragmentLogin = FragmentLogin.newInstance();
                ft.add(R.id.container,fragmentLogin,TAG_FRAGMENT_LOGIN);
            }
        }
        hideAllFragment(fm,ft,TAG_FRAGMENT_LOGIN);
        ft.show(fragmentLogin);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showRecreateConf(String meetingId) {
        Log.d(TAG, "showRecreateConf() called with: ");
        FragmentManager fm = getChildFragmentManager();
        // The lookup happens before the transaction begins; a found panel is refreshed with
        // meetingId, otherwise a new one is added with the listener set.
        if (recreateConference==null){
            recreateConference = (PanelRecreateConference) fm.findFragmentByTag(TAG_FRAGMENT_RECREATE_CONF);
        }
        FragmentTransaction ft = fm.beginTransaction();

        if (recreateConference == null){
            recreateConference = PanelRecreateConference.newInstance(meetingId);
            ft.add(R.id.container,recreateConference,TAG_FRAGMENT_RECREATE_CONF);
            recreateConference.setOnStateChangeListener(this);
        }else {
            recreateConference.update(meetingId);
        }
        hideAllFragment(fm,ft,TAG_FRAGMENT_RECREATE_CONF);

        ft.show(recreateConference);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: "+isVisibleToUser);
        // The key listener is registered only while this fragment is visible and unregistered when
        // it is hidden, and only once the fragment is attached; the host is cast to MainActivity.
        if (isVisibleToUser){
            if (mKeyEventListener!=null && getActivity()!=null)
                ((MainActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }else {
            if (mKeyEventListener!=null && getActivity()!=null)
                ((MainActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);

        }
    }

    private MainActivity.KeyEventListener mKeyEventListener = new MainActivity.KeyEventListener() {


        @Override
        public boolean onClickId(int id) {
            // Back steps are tried in order: recreate panel, then member list, then conference or
            // live info, with the first visible one handling the key.
            if (id == R.id.ll_back) {
                Log.i(TAG, "onClickId: ll_back");

                if (recreateConference !=null && recreateConference.isVisible()){
                    // The recreate panel gets first chance at the back key; if it does not consume
                    // it, the view returns to conference info, and either way the key counts as
                    // handled.
                    if (!recreateConference.onClickId(id)){
                        showConfInfo(null);

                    }
                    return true;
                }else if (memberList!=null && memberList.isVisible()){
                    showConfInfo(null);
                    return true;
                }else  if ( (conferenceInfo != null && conferenceInfo.isVisible()) || (liveInfo!=null && liveInfo.isVisible()) ) {
                    showConfList();
                    return true;
                }


            }
            // Other ids, and back on the list or login panel, are returned unhandled so the
            // activity can deal with them.
            return false;
        }
    };
}
