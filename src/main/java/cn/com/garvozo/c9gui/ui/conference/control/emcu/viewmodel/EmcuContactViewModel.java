/*
 * Keeps the contact and participant lists that the contact picker shows, plus a local list of
 * contacts picked for calling. Each fetch or search method starts an async request, and its
 * callback posts the result into its own LiveData: contacts go to contactList or
 * searchContactList, and call entries go to participantList or searchParticipantList. isInMeeting
 * reads the latest delivered participantList, so it only sees participants after an
 * updateParticipant reply has been dispatched. tempCallList is local state that only updateList
 * changes in this class, keyed by each contact's url.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;

import com.zalmezo.conf.data.ContactData;
import com.zalmezo.conf.data.EmcuCallListData;
import com.zalmezo.conf.request.Call;
import com.zalmezo.conf.request.Contact;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class EmcuContactViewModel extends ViewModel {
    public final String TAG = EmcuContactViewModel.class.getSimpleName();
    private final Contact contact = new Contact();
    private final Call callRequest = new Call();
    /**
     * Public and mutable. When it is changed only through updateList, it holds at most one entry
     * per url.
     */
    public final List<ContactData> tempCallList = new ArrayList<>();

    public final MutableLiveData<List<ContactData>> contactList = new MutableLiveData<>();

    public final MutableLiveData<List<ContactData>> searchContactList = new MutableLiveData<>();

    /**
     * Backing field; outside code sees it only through the read-only participantList.
     */
    private final MutableLiveData<List<EmcuCallListData>> _participantList = new MutableLiveData<>();

    public final LiveData<List<EmcuCallListData>> participantList = _participantList;

    private final MutableLiveData<List<EmcuCallListData>> _searchParticipantList = new MutableLiveData<>();
    public final LiveData<List<EmcuCallListData>> searchParticipantList = _searchParticipantList;

    public EmcuContactViewModel() {
    }

    /**
     * On failure contactList keeps its previous value, and the user sees an error toast.
     */
    public void updateContact() {
        contact.get(new Request.Callback<List<ContactData>>() {
            @Override
            public void onSuccess(List<ContactData> data) {
                contactList.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                ToastUtils.ToastError(R.string.contact_get_fail);
            }
        });
    }

    /**
     * Unlike updateContact, a failure prints no stack trace. It only toasts, and searchContactList
     * keeps the previous search result.
     */
    public void searchContact(String pattern){
        contact.get(pattern, new Request.Callback<List<ContactData>>() {
            @Override
            public void onSuccess(List<ContactData> data) {
                searchContactList.postValue(data);
            }

            @Override
            public void onFail(RequestException e) {
                ToastUtils.ToastError(R.string.contact_get_fail);
            }
        });
    }

    /**
     * A failure posts an empty list rather than leaving the old one, so observers clear stale
     * participants instead of showing them.
     */
    public void updateParticipant() {
        callRequest.getEmcuCallList(new Request.Callback<List<EmcuCallListData>>() {
            @Override
            public void onSuccess(List<EmcuCallListData> data) {
                _participantList.postValue(data);
                Log.i(TAG, "updatelist: " + data.size());
            }

            @Override
            public void onFail(RequestException e) {
                _participantList.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Same pattern as updateParticipant, but the result goes to searchParticipantList, so it never
     * overwrites the full list that isInMeeting checks.
     */
    public void searchParticipant(String pattern) {
        callRequest.searchEmcuCallList(pattern, new Request.Callback<List<EmcuCallListData>>() {
            @Override
            public void onSuccess(List<EmcuCallListData> data) {
                _searchParticipantList.postValue(data);
                Log.i(TAG, "updatelist: " + data.size());
            }

            @Override
            public void onFail(RequestException e) {
                _searchParticipantList.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Pure filter that touches no LiveData and keeps the input order. It matches callState exactly
     * and case-sensitively, and a null callState never matches. Example: states Connected,
     * Ringing, Connected give two entries.
     */
    public List<EmcuCallListData> getMeetingList(List<EmcuCallListData> data) {
        List<EmcuCallListData> list = new ArrayList<>();
        for (EmcuCallListData datum : data) {
            if (TextUtils.equals(datum.callState, "Connected")) {
                list.add(datum);
            }
        }
        return list;
    }

    /**
     * getValue returns only the last dispatched value, so a postValue still pending on the main
     * thread is not seen yet. A null or empty list gives false. TextUtils.equals treats two nulls
     * as equal, so a null url matches an entry whose uri is null.
     */
    public boolean isInMeeting(String url) {
        if (participantList.getValue() != null && participantList.getValue().size() > 0) {
            for (EmcuCallListData datum : participantList.getValue()) {
                if (TextUtils.equals(datum.uri, url)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares the url field of each picked contact. A null url matches an entry whose url is also
     * null.
     */
    public boolean isExistList(String url) {
        if (tempCallList.size() > 0) {
            for (ContactData temp : tempCallList) {
                if (TextUtils.equals(temp.url, url)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adding skips a contact whose url is already present. Removal goes through List.remove, which
     * matches by ContactData.equals rather than by url.
     */
    public void updateList(boolean add, ContactData data) {
        if (add) {
            if (!isExistList(data.url)) {
                tempCallList.add(data);
            }
        } else {
            if (isExistList(data.url)) {
                tempCallList.remove(data);
            }
        }
    }
}
