/*
 * Loads contact directory data from a remote service and publishes it as LiveData for views: the
 * root department, the children of a department, the terminals of a department and terminal search
 * results. Every request goes through the one static Contact and is answered through a
 * Request.Callback, whose result is pushed with postValue so delivery works from whatever thread
 * runs the callback. Terminal records are turned into GenericUserData by convertData before
 * publishing, and each onFail handler logs the error and posts an empty ArrayList.
 */
package cn.com.garvozo.c9gui.global.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserData;

import com.zalmezo.paradise.data.contact.Department;
import com.zalmezo.paradise.data.contact.Terminal;
import com.zalmezo.paradise.data.contact.TerminalList;
import com.zalmezo.paradise.request.Contact;
import com.zalmezo.paradise.request.Request;
import com.zalmezo.paradise.request.RequestException;
import com.zalmezo.utility.Logger;

import java.util.ArrayList;
import java.util.List;

public class RemoteContactViewModel extends ViewModel {

    /**
     * Static, so every instance of this view model and any other code reaching it share one
     * Contact client.
     */
    public static final Contact contact = new Contact();
    protected final Logger log = Logger.get(this);

    /**
     * Set only by updateRootDepartmentList and stays null until that request first succeeds.
     */
    public final MutableLiveData<Department> rootDepartment = new MutableLiveData<>();
    public final MutableLiveData<List<Department>> departmentList = new MutableLiveData<>();
    /**
     * Holds the browsed department's terminals; search results go to searchTerminalList instead,
     * so a search never replaces the browsed list.
     */
    public final MutableLiveData<List<GenericUserData>> terminalList = new MutableLiveData<>();
    public final MutableLiveData<List<GenericUserData>> searchTerminalList = new MutableLiveData<>();

    /**
     * Maps each Terminal in records one to one and in order, so three records give a three-entry
     * list; the callers check that records is non-null before calling.
     */
    private List<GenericUserData> convertData(TerminalList terminalList) {
        List<GenericUserData> convertData = new ArrayList<>();
        for (Terminal terminal : terminalList.records) {
            convertData.add(new GenericUserData(terminal));
        }
        return convertData;
    }

    public void updateRootDepartmentList(String token) {
        log.d("updateRootDepartment");
        contact.getRootDepartment(token, new Request.Callback<Department>() {
            @Override
            public void onSuccess(Department content) {
                rootDepartment.postValue(content);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                log.e("Could not get root department list");
                departmentList.postValue(new ArrayList<>());
            }
        });
    }

    public void updateDepartmentList(String token, int departmentId) {
        log.d("update", ", departmentId: ", departmentId);
        contact.getDepartmentList(token, departmentId, new Request.Callback<Department>() {
            @Override
            public void onSuccess(Department content) {
                // Publishes only the children of the requested department, not the Department
                // object itself.
                departmentList.postValue(content.children);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                log.e("Could not get sub-department of ", departmentId);
                departmentList.postValue(new ArrayList<>());
            }
        });
    }

    public void updateTerminalList(int departmentId) {
        log.d("updateTerminalList", ", departmentId: ", departmentId);
        // Unlike the department calls, no token is passed here; the values 1 and 100 go to
        // getTerminalList unchanged.
        contact.getTerminalList(departmentId, 1, 100, new Request.Callback<TerminalList>() {
            @Override
            public void onSuccess(TerminalList content) {
                // A null body or a null record list counts as no terminals, so observers get an
                // empty list instead of the previous department's entries.
                if (content == null || content.records == null) {
                    terminalList.postValue(new ArrayList<>());
                    return;
                }
                List<GenericUserData> convertData = convertData(content);
                terminalList.postValue(convertData);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                log.e("Could not get terminal list of ", departmentId);
                terminalList.postValue(new ArrayList<>());
            }
        });
    }

    public void searchTerminal(String searchString) {
        log.d("searchTerminal", ", searchString: ", searchString);
        contact.searchTerminal(searchString, new Request.Callback<TerminalList>() {
            @Override
            public void onSuccess(TerminalList content) {
                if (content == null || content.records == null) {
                    searchTerminalList.postValue(new ArrayList<>());
                    return;
                }
                List<GenericUserData> convertData = convertData(content);
                searchTerminalList.postValue(convertData);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                log.e("Could not search terminal ", searchString);
                searchTerminalList.postValue(new ArrayList<>());
            }
        });
    }
}
