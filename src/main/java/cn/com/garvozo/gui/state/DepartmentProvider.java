/*
 * Publishes the department list for one enterprise id as a lazily created singleton LiveData.
 * refreshFirstDepartment starts an asynchronous request, and its callback hands the parsed JSON to
 * onDepartmentChange, which rebuilds the list and posts it to observers. The same list object is
 * cleared and refilled each time, so anyone holding a reference sees it change in place.
 * mIsRunning drops refresh calls while one request is still outstanding.
 */
package cn.com.garvozo.gui.state;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.bean.CompanyDepartmentBean;
import cn.com.garvozo.gui.inter.Callback;
import cn.com.garvozo.gui.request.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentProvider extends MutableLiveData<List<CompanyDepartmentBean>> {
    private static volatile DepartmentProvider mInstance = null;
    String TAG = getClass().getSimpleName();
    /**
     * This single list instance is what every postValue publishes.
     */
    List<CompanyDepartmentBean> mDepartmentList = new ArrayList<>();
    /**
     * Set when a request starts and cleared in both callbacks.
     */
    AtomicBoolean mIsRunning = new AtomicBoolean(false);

    private DepartmentProvider() {
        // Posts the empty list so observers get a non-null value once the main thread runs the
        // post.
        postValue(mDepartmentList);
    }

    public static DepartmentProvider getInstance() {
        if (mInstance == null) {
            synchronized (DepartmentProvider.class) {
                if (mInstance == null) {
                    mInstance = new DepartmentProvider();
                }
            }
        }
        return mInstance;
    }

    public void refreshFirstDepartment(String id) {
        Log.d(TAG, "refreshFirstDepartment() called with: id = [" + id + "]");
        // A request still in flight, or a null or empty id, causes an early return that leaves the
        // list untouched.
        if (mIsRunning.get() || TextUtils.isEmpty(id)) {
            Log.i(TAG, "refreshFirstDepartment current is running, ignore");
            return;
        }
        mIsRunning.set(true);
        String url = API.GET_ENTERPRISE_DEPARTMENT(id);
        Log.i(TAG, "refreshFirstDepartment: url>> " + url);
        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.i(TAG, "refreshFirstDepartment: " + response.toString());
                try {
                    JSONObject object = new JSONObject(response.toString());
                    onDepartmentChange(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Cleared even after a parse failure, so the next refresh is not blocked.
                mIsRunning.set(false);
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "onErrorResponse: " + error);
                mIsRunning.set(false);
            }
        });
    }

    /**
     * Public, so pushed JSON can be applied directly as well as refresh results. The list is
     * cleared first and always posted. A null object or a code other than 200 yields an empty
     * list, and an exception partway through keeps only the entries added before it. Example:
     * {"code":200,"data":{"list":[{"name":"A","id":"1","enterpriseId":"9"}]}} yields one bean.
     */
    public void onDepartmentChange(JSONObject jsonObject) {
        Log.d(TAG, "onDepartmentChange() called ");
        mDepartmentList.clear();
        if (jsonObject != null) {
            try {
                if (jsonObject.getInt("code") == 200) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = dataObject.getJSONArray("list");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            CompanyDepartmentBean bean = new CompanyDepartmentBean();
                            bean.setName(obj.getString("name"));
                            bean.setId(obj.getString("id"));
                            bean.setEnterpriseId(obj.getString("enterpriseId"));
                            mDepartmentList.add(bean);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 通知数据变化
        postValue(mDepartmentList);
    }
}
