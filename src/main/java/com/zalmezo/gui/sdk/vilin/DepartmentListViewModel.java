/*
 * Fetches departments for an enterprise, either the whole enterprise or the subordinates of one
 * department, and publishes them in a single departmentList; failures go to error instead. Both
 * overloads share the static Department request object and the same LiveData. When calls overlap,
 * whichever response arrives last is the one shown.
 */
package com.zalmezo.gui.sdk.vilin;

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
    protected final Logger log = Logger.get(this);
    public static final Department department = new Department();

    public final MutableLiveData<List<DepartmentInfo>> departmentList = new MutableLiveData<>();

    public final MutableLiveData<RequestException> error = new MutableLiveData<>();

    public DepartmentListViewModel() {

    }

    public void update(String enterpriseId) {
        log.d("update", ", enterpriseId: ", enterpriseId);
        department.getByEnterpriseId(enterpriseId, new Request.Callback<DepartmentList>() {
            @Override
            public void onSuccess(DepartmentList aDepartmentList) {
                log.d("update success, data size: ", aDepartmentList.list.size());
                departmentList.postValue(aDepartmentList.list);
            }

            @Override
            public void onFail(RequestException exception) {
                // The exception is posted so the view can react, and departmentList keeps its
                // previous contents.
                exception.printStackTrace();
                error.postValue(exception);
            }
        });
    }

    public void update(String enterpriseId, String departmentId) {
        log.d("update", ", enterpriseId: ", enterpriseId, ", departmentId: ", departmentId);
        // Unlike the enterprise-wide call, this request returns a plain list rather than a
        // DepartmentList wrapper.
        department.getSubordinateList(enterpriseId, departmentId, new Request.Callback<List<DepartmentInfo>>() {
            @Override
            public void onSuccess(List<DepartmentInfo> rawList) {
                log.d("update success, data size: ", rawList.size());
                departmentList.postValue(rawList);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
                error.postValue(exception);
            }
        });

    }
}
