/*
 * Loads department lists for an enterprise, either the top-level list or one department's
 * subordinates, and publishes each result into the same departmentList. Because both overloads
 * write the same LiveData, whichever request finishes last decides what observers see. Both use a
 * static Department request client and only log failures, which leaves the list unchanged.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.DepartmentInfo;
import com.zalmezo.vilin.data.DepartmentList;
import com.zalmezo.vilin.request.Department;

import java.util.List;

public class DepartmentListViewModel extends ViewModel {
    /**
     * Static, so every instance of this view model shares one client.
     */
    public static final Department department = new Department();
    protected final Logger log = Logger.get(this);

    public final MutableLiveData<List<DepartmentInfo>> departmentList = new MutableLiveData<>();

    public void update(String enterpriseId) {
        log.d("update", ", enterpriseId: ", enterpriseId);
        department.getByEnterpriseId(enterpriseId, new Request.Callback<>() {
            @Override
            public void onSuccess(DepartmentList data) {
                log.d("update success, data size: ", data.list.size());
                // The top-level response wraps its entries, so only data.list is published.
                departmentList.postValue(data.list);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }

    public void update(String enterpriseId, String id) {
        log.d("update", ", enterpriseId: ", enterpriseId, ", departmentId: ", id);
        department.getSubordinateList(enterpriseId, id, new Request.Callback<>() {
            @Override
            public void onSuccess(List<DepartmentInfo> data) {
                log.d("update success, data size: ", data.size());
                // Subordinate results arrive as a bare list and replace the previous value.
                departmentList.postValue(data);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }
}
