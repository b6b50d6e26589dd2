/*
 * Hosts the main screen: a ViewPager (binding.slot) showing four fragment pages, with four tab
 * buttons (call, contact, conference, conferenceList) that switch pages on click or focus and are
 * highlighted as pages change. initFragment must run first in onCreate, because the later
 * observers use mAdapter and the fragment fields it creates. In the "MX" build the tab labels are
 * remapped, the page list is rebuilt whenever the login status changes, and SwitchPageViewModel
 * events move the pager. Key events go to registered listeners before default dispatch.
 */
package cn.com.garvozo.c9gui.ui.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivityMainBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.paradise.SwitchPageViewModel;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.adapter.MainActivityAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.main.mx.ConferenceFragment;
import cn.com.garvozo.c9gui.ui.main.mx.ConferenceListFragment;
import cn.com.garvozo.gui.fragment.LocalContactFragment;

import com.zalmezo.utility.Logger;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements
        View.OnFocusChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    private MainActivityAdapter mAdapter;

    private FragmentCall mCallFragment;
    private LocalContactFragment localContactFragment;
    private ContactFrameFragment mContactFrameFragment;
    private ConferenceFragment mConferenceFragment;
    private ConferenceListFragment mConferenceListFrameFragment;
    private static final String TAG = "MainActivity";
    /**
     * Pager positions for the tab buttons, used by onPageSelected, onClick and onFocusChange; the
     * _MX values describe the MX page order (0 conference list, 1 call, 2 contacts, 3 conference),
     * so FRAGMENT_CALL_MX and FRAGMENT_CONTACTS share the value 1.
     */
    public static final int FRAGMENT_CALL = 0;
    public static final int FRAGMENT_CALL_MX = 1; // 通话
    public static final int FRAGMENT_CONTACTS = 1;
    public static final int FRAGMENT_CONTACTS_MX = 2; // 通讯录
    public static final int FRAGMENT_CONFERENCE_LIST_MX = 0; //会议列表
    public static final int FRAGMENT_CONFERENCE_MX = 3; //会议
    public static final int FRAGMENT_CREATE_CONF = 2;
    public static final int FRAGMENT_CONF_LIST = 3;
    protected final Logger log = Logger.get(this);

    /**
     * Listeners are asked in registration order; duplicates are allowed, and remove drops only the
     * first match.
     */
    private final ArrayList<KeyEventListener> mKeyEventListeners = new ArrayList<>();

    public interface KeyEventListener {
        boolean onKeyEvent(KeyEvent event);
    }

    /**
     * List order is pager order: index i is the page at position i, for the list handed to
     * MainActivityAdapter.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    private SwitchPageViewModel switchPageViewModel;
    private TempFragment emptyListFragment;
    private TempFragment emptyConferenceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        initFragment();
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        if (Constants.VERSION_PROPERTY.equals("MX")) {
            switchPageViewModel = viewModelProvider.get(SwitchPageViewModel.class);
            // CONTACT jumps to page 2 and CREATE_CONFERENCE to page 3; any other value leaves the
            // pager where it is.
            switchPageViewModel.getFragment().observe(this, fragment -> {
                log.d("switchPageViewModel",", fragment: ", fragment);
                switch (fragment){
                    case CONTACT:
                        binding.slot.setCurrentItem(FRAGMENT_CONTACTS_MX);
                        break;
                    case CREATE_CONFERENCE:
                        binding.slot.setCurrentItem(FRAGMENT_CONFERENCE_MX);
                        break;
                }
            });
            switchPageViewModel.getAction().observe(this, action -> {
                log.d("switchPageViewModel",", action: ", action);
                int currentItem = binding.slot.getCurrentItem();
                switch (action){
                    case LEFT:
                        // Bounds checks keep the pager in range: LEFT on page 0 does nothing, and
                        // RIGHT on page 3 with four pages does nothing because 4 is not less than
                        // getCount().
                        if (currentItem - 1 >= 0) {
                            binding.slot.setCurrentItem(currentItem - 1);
                        }
                        break;
                    case RIGHT:
                        if (currentItem + 1 < mAdapter.getCount()) {
                            binding.slot.setCurrentItem(currentItem + 1);
                        }
                        break;
                }
            });
            // Rebuilds the pages in the same order as initFragment, so positions keep their
            // meaning; logged out, the conference list and conference pages become empty
            // TempFragments and contacts fall back to the local list.
            GlobalEventHandler.getInstance().loginStatusMX.observe(this, loginStatus -> {
                fragments.clear();
                if (loginStatus.equals("LOGIN")) {
                    fragments.add(mConferenceListFrameFragment);
                    fragments.add(mCallFragment);
                    fragments.add(mContactFrameFragment);
                    fragments.add(mConferenceFragment);
                } else {
                    fragments.add(emptyListFragment);
                    fragments.add(mCallFragment);
                    fragments.add(localContactFragment);
                    fragments.add(emptyConferenceFragment);
                }
                mAdapter.notifyDataSetChanged();
            });
        }
        rootBinding.setting.setOnClickListener(v -> {
            onBackPressed();
        });

        // Registered in every build; a true value jumps to page 2, the MX contacts page.
        GlobalEventHandler.getInstance().toContact.observe(this, toContact -> {
            if (toContact) {
                binding.slot.setCurrentItem(FRAGMENT_CONTACTS_MX);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a "GetLoginStatus" request through Publisher on every resume.
        Publisher.getInstance().publish2GUI("GetLoginStatus", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // LiveData replays its latest value when this activity becomes active again, so resetting
        // to false stops a stale true from jumping back to contacts on the next resume.
        GlobalEventHandler.getInstance().toContact.postValue(false);
    }

    @Override
    public void onPageSelected(int position) {
        Log.i(TAG, "OnPageChangeListener:" + position);
        // Each case selects exactly one tab button and bolds its label; positions outside 0–3
        // change nothing. Buttons map by position, so in MX position 0 highlights the call button,
        // whose label there is the conference list.
        switch (position) {
            case FRAGMENT_CALL:
                if (Constants.VERSION_PROPERTY.equals("MX")) {
                    // Only position 0 in the MX build also publishes a "MeetingList" request.
                    Publisher.getInstance().publish2GUI("MeetingList", "");
                }
                binding.call.setSelected(true);
                binding.contact.setSelected(false);
                binding.conference.setSelected(false);
                binding.conferenceList.setSelected(false);
                setTextStyle(binding.tvCall);
                break;
            case FRAGMENT_CONTACTS:
                binding.call.setSelected(false);
                binding.contact.setSelected(true);
                binding.conference.setSelected(false);
                binding.conferenceList.setSelected(false);
                setTextStyle(binding.tvContact);
                break;
            case FRAGMENT_CREATE_CONF:
                binding.call.setSelected(false);
                binding.contact.setSelected(false);
                binding.conference.setSelected(true);
                binding.conferenceList.setSelected(false);
                setTextStyle(binding.tvMeeting);
                break;
            case FRAGMENT_CONF_LIST:
                binding.call.setSelected(false);
                binding.contact.setSelected(false);
                binding.conference.setSelected(false);
                binding.conferenceList.setSelected(true);
                setTextStyle(binding.tvMeetList);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int status) {
    }

    public void registerMyKeyEventListener(KeyEventListener listener) {
        mKeyEventListeners.add(listener);
    }

    public void unRegisterMyKeyEventListener(KeyEventListener listener) {
        mKeyEventListeners.remove(listener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Iterates over a copy, so a listener can unregister itself during dispatch without a
        // ConcurrentModificationException; the first listener returning true consumes the event.
        for (KeyEventListener listener : new ArrayList<>(mKeyEventListeners)) {
            if (listener.onKeyEvent(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so the page switches when a button loses focus as well as when
        // it gains it.
        switch (v.getId()) {
            case R.id.call:
                binding.slot.setCurrentItem(FRAGMENT_CALL);
                break;
            case R.id.contact:
                binding.slot.setCurrentItem(FRAGMENT_CONTACTS);
                break;
            case R.id.conference:
                binding.slot.setCurrentItem(FRAGMENT_CREATE_CONF);
                break;
            case R.id.conference_list:
                binding.slot.setCurrentItem(FRAGMENT_CONF_LIST);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call:
                binding.slot.setCurrentItem(FRAGMENT_CALL);
                break;
            case R.id.contact:
                binding.slot.setCurrentItem(FRAGMENT_CONTACTS);
                break;
            case R.id.conference:
                binding.slot.setCurrentItem(FRAGMENT_CREATE_CONF);
                break;
            case R.id.conference_list:
                binding.slot.setCurrentItem(FRAGMENT_CONF_LIST);
                break;
        }
    }

    private void initFragment() {
        Log.i(TAG, "initFragment: ");

        fragments.clear();

        FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();

        // In MX the four buttons keep their ids but show other labels and icons: call shows the
        // conference list, contact shows join meeting, conference shows contacts and
        // conferenceList shows create conference.
        if (Constants.VERSION_PROPERTY.equals("MX")) {
            binding.ivTabA.setImageResource(R.drawable.home_call_sel3);
            binding.tvCall.setText(R.string.main_title_conference_list);
            binding.ivTabB.setImageResource(R.drawable.home_call_sel);
            binding.tvContact.setText(R.string.join_meeting);
            binding.ivTabC.setImageResource(R.drawable.home_call_sel1);
            binding.tvMeeting.setText(R.string.main_title_contact);
            binding.ivTabD.setImageResource(R.drawable.home_call_sel2);
            binding.tvMeetList.setText(R.string.main_contact_create_conference);
            mContactFrameFragment = new ContactFrameFragment();
            mConferenceFragment = new ConferenceFragment();
            mConferenceListFrameFragment = new ConferenceListFragment();
            localContactFragment = new LocalContactFragment();
            mCallFragment = new FragmentCall();
            emptyListFragment = new TempFragment();
            emptyConferenceFragment = new TempFragment();
            // getValue() must already be non-null here, or the equals call throws a
            // NullPointerException.
            if (GlobalEventHandler.getInstance().loginStatusMX.getValue().equals("LOGIN")) {
                fragments.add(mConferenceListFrameFragment);
                fragments.add(mCallFragment);
                fragments.add(mContactFrameFragment);
                fragments.add(mConferenceFragment);
            } else {
                fragments.add(emptyListFragment);
                fragments.add(mCallFragment);
                fragments.add(localContactFragment);
                fragments.add(emptyConferenceFragment);
            }
        } else {
            // These locals shadow the fields, so in the non-MX build the fields stay null; only
            // the MX observers, which are not registered in this build, read them.
            FragmentCall fragmentCall = new FragmentCall();
            LocalContactFragment localContactFragment = new LocalContactFragment();
            TempFragment emptyListFragment = new TempFragment();
            TempFragment emptyConferenceFragment = new TempFragment();
            fragments.add(fragmentCall);
            fragments.add(localContactFragment);
            fragments.add(emptyListFragment);
            fragments.add(emptyConferenceFragment);
        }
        fTransaction.commitAllowingStateLoss();

        //初始值
        mAdapter = new MainActivityAdapter(getSupportFragmentManager(), fragments);
        binding.slot.setAdapter(mAdapter);
        binding.slot.setOnPageChangeListener(this);
        // A limit of 3 beside the current page keeps all four pages alive, so switching tabs does
        // not recreate them.
        binding.slot.setOffscreenPageLimit(3);
        // The first page's selection and label style are applied directly below instead of waiting
        // for onPageSelected.
        binding.slot.setCurrentItem(FRAGMENT_CALL);
        binding.call.setSelected(true);
        binding.call.setOnClickListener(this);
        binding.contact.setOnClickListener(this);
        binding.conference.setOnClickListener(this);
        binding.conferenceList.setOnClickListener(this);

        binding.call.setOnFocusChangeListener(this);
        binding.contact.setOnFocusChangeListener(this);
        binding.conference.setOnFocusChangeListener(this);
        binding.conferenceList.setOnFocusChangeListener(this);
        setTextStyle(binding.tvCall);
    }

    /**
     * Resets all four labels to regular weight at 50% alpha, then bolds the given label at full
     * alpha; passing null leaves every label dimmed.
     */
    private void setTextStyle(TextView textView) {
        binding.tvCall.setTypeface(Typeface.DEFAULT);
        binding.tvCall.setAlpha(0.5f);
        binding.tvContact.setTypeface(Typeface.DEFAULT);
        binding.tvContact.setAlpha(0.5f);
        binding.tvMeeting.setTypeface(Typeface.DEFAULT);
        binding.tvMeeting.setAlpha(0.5f);
        binding.tvMeetList.setTypeface(Typeface.DEFAULT);
        binding.tvMeetList.setAlpha(0.5f);
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setAlpha(1);
        }
    }

}
