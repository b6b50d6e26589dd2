/*
 * Loads and edits local contacts through one Contact request object and exposes the results as
 * observable lists of GenericUserData. get fills list with every contact, and search fills
 * searchList with the matches for a query. On success each converts the ContactData items; on
 * failure it posts the RequestException itself, so observers of either list see data or an error.
 * add and edit forward straight to Contact and report only through the caller's callback.
 */
package com.zalmezo.gui.sdk.contact;

import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.data.ContactData;
import com.zalmezo.conf.request.Contact;
import com.zalmezo.gui.sdk.data.GenericUserData;
import com.zalmezo.gui.sdk.livedata.MutableResultLiveData;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

public class LocalContactViewModel extends ViewModel {
    Contact contact = new Contact();
    public final MutableResultLiveData<List<GenericUserData>> list = new MutableResultLiveData<>();
    public final MutableResultLiveData<List<GenericUserData>> searchList = new MutableResultLiveData<>();

    /**
     * Builds a new list with one GenericUserData per contact in the same order; an empty input
     * yields an empty list.
     */
    private List<GenericUserData> convertData(List<ContactData> data) {
        List<GenericUserData> result = new ArrayList<>();
        for (ContactData d : data) {
            result.add(new GenericUserData(d));
        }
        return result;
    }

    public void get() {
        contact.get(new Request.Callback<List<ContactData>>() {
            @Override
            public void onSuccess(List<ContactData> data) {
                list.postResult(convertData(data));
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
                // The exception goes into the same list observers read data from, so they must
                // check for failure rather than assume a list arrived.
                list.postResult(exception);
            }
        });
    }

    public void search(String query) {
        contact.get(query, new Request.Callback<List<ContactData>>() {
            @Override
            public void onSuccess(List<ContactData> data) {
                searchList.postResult(convertData(data));
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
                searchList.postResult(exception);
            }
        });
    }

    public void add(String name, String url, int bandwidth, Request.CallbackNoData callback) {
        contact.add(name, url, bandwidth, new String[0], callback);
    }


    public void edit(String id, String name, String url, int bandwidth, Request.CallbackNoData callback) {
        // The constructor takes no id, so it is assigned before the call; the empty array matches
        // what add sends.
        com.zalmezo.conf.data.ContactData contactData = new ContactData(name, url, bandwidth, new String[0]);

        contactData.id = id;
        contact.edit(contactData, callback);
    }

}
