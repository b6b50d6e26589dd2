/*
 * Keeps an in-memory copy of the call history, newest first, and publishes a fresh copy to
 * LiveData observers after each change. The constructor loads the full list through the
 * CallHistory request, retrying every second until it succeeds. After that, History events add,
 * remove or clear entries in place. deleteById and deleteAll only send the request; the list
 * changes when the matching event comes back. A read-write lock guards the list, because request
 * callbacks, events and readers such as getByPage can reach it from different threads.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.conf.data.CallHistoryData;
import com.zalmezo.conf.request.CallHistory;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CallHistoryObservable extends BaseObservable {
    /**
     * Must stay declared above instance. Static initializers run in textual order, and the
     * constructor of instance already calls getRequest. Placed below, this null initializer would
     * run afterwards and discard the request object created then.
     */
    private static CallHistory callHistory = null;
    private static final CallHistoryObservable instance = new CallHistoryObservable();

    /**
     * Creates the request object on first use and reuses it afterwards.
     */
    public static CallHistory getRequest() {
        if (callHistory == null) {
            callHistory = new CallHistory();
        }
        return callHistory;
    }

    public static CallHistoryObservable getInstance() {
        return instance;
    }

    public static class Service {
        public static final String HISTORY = "History";
    }

    public static class Event {
        public static final String ADD = "contact_added";
        public static final String REMOVE = "contact_removed";
        public static final String CLEAR = "book_cleared";
    }

    /**
     * Newest entry sits at index 0; the list is read or changed only while holding dataLock.
     */
    private final List<CallHistoryData> dataList = new ArrayList<>();
    private final ReentrantReadWriteLock dataLock = new ReentrantReadWriteLock();

    private CallHistoryObservable() {
        updateDataList();
    }

    @Override
    protected List<Pair<String, String>> getTopics() {
        List<Pair<String, String>> topics = super.getTopics();
        topics.add(pair(Service.HISTORY, Event.ADD));
        topics.add(pair(Service.HISTORY, Event.REMOVE));
        topics.add(pair(Service.HISTORY, Event.CLEAR));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject object) {
        log.d("onEvent", ", service: ", service, ", event: ", event);
        switch (event) {
            case Event.ADD: {
                // New entries go to the front so the list stays newest first.
                CallHistoryData data = gson.fromJson(object.get("v"), CallHistoryData.class);
                dataLock.writeLock().lock();
                dataList.add(0, data);
                dataLock.writeLock().unlock();
            }
            break;
            case Event.REMOVE: {
                // Only the first entry with that id is removed, and entries with a null id never
                // match. When nothing matches, the list is unchanged but observers are still
                // notified.
                String id = getRemovedId(object);
                dataLock.writeLock().lock();
                for (int i = 0; i < dataList.size(); ++i) {
                    CallHistoryData data = dataList.get(i);
                    if (data.id != null && data.id.equals(id)) {
                        dataList.remove(i);
                        break;
                    }
                }
                dataLock.writeLock().unlock();
            }
            break;
            case Event.CLEAR:
                dataLock.writeLock().lock();
                dataList.clear();
                dataLock.writeLock().unlock();
                break;
            // Unknown events return early so observers are not notified.
            default:
                log.w("Unknown event, service:", service, ", event: ", event);
                return;
        }
        notifyObservers();
    }

    private static String getRemovedId(JsonObject obj) {
        // Removal events name the deleted entry in o2.oid rather than in v.
        return obj.get("o2").getAsJsonObject().get("oid").getAsString();
    }

    /**
     * On success the whole list is replaced, dropping any entries that events added before the
     * response arrived.
     */
    private void updateDataList() {
        getRequest().getAll(new Request.Callback<List<CallHistoryData>>() {
            @Override
            public void onSuccess(List<CallHistoryData> response) {
                dataLock.writeLock().lock();
                dataList.clear();
                dataList.addAll(response);
                dataLock.writeLock().unlock();
                notifyObservers();
            }

            @Override
            public void onFail(RequestException e) {
                // Retries without limit, so the first load keeps trying until the request
                // succeeds.
                defaultHandler.postDelayed(new Runnable() { // 失败情况下 1秒 之后重新请求
                    @Override
                    public void run() {
                        updateDataList();
                    }
                }, 1000);
            }
        });
    }

    /**
     * The caller must already hold dataLock.
     */
    private int _getCount() {
        return dataList.size();
    }

    private void notifyObservers() {
        // Posts a copy made by getAll, so later changes to the list cannot alter what observers
        // hold; postValue lets this run from any thread.
        callHistoryListLiveData.postValue(getAll());
    }

    public int getCount() {
        int count;
        dataLock.readLock().lock();
        count = _getCount();
        dataLock.readLock().unlock();
        return count;
    }

    public List<CallHistoryData> getAll() {
        List<CallHistoryData> list;
        dataLock.readLock().lock();
        list = new ArrayList<>(dataList);
        dataLock.readLock().unlock();
        return list;
    }

    /**
     * Pages are counted from 1. With 25 entries and perPage 10, page 3 gives start 20 and end
     * min(30, 25) = 25, so five entries. Page 4 gives start 30 > 25 and an empty list, and a start
     * equal to count also yields an empty list through the loop.
     */
    public List<CallHistoryData> getByPage(int page, int perPage) {
        if (page < 1 || perPage < 1) {
            throw new IllegalArgumentException("Parameter 'page' and 'perPage' MUST be greater than 0.");
        }
        dataLock.readLock().lock();
        List<CallHistoryData> list = new ArrayList<>();
        int count = _getCount();
        int start = (page - 1) * perPage;
        if (start > count) {
            dataLock.readLock().unlock();
            return list;
        }
        int end = start + perPage;
        end = Math.min(end, count);
        for (int i = start; i < end; ++i) {
            list.add(dataList.get(i));
        }
        dataLock.readLock().unlock();
        return list;
    }

    public void deleteById(final String id) {
        getRequest().deleteById(id, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                log.d("Call history with id: ", id, " removed.");
                // 监听 对象删除 会执行update
            }

            @Override
            public void onFail(RequestException e) {
                // A failed delete is only logged, and the local list stays as it was.
                e.printStackTrace();
                log.e(e.getMessage());
            }
        });
    }

    public void deleteAll() {
        getRequest().deleteAll(new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                log.i("Call history cleared.");
                // 监听 对象重置 会执行update
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                log.e(e.getMessage());
            }
        });
    }

    /**
     * Holds the latest posted copy. As an instance field it is initialized before the constructor
     * body runs, even though it is declared further down.
     */
    private final MutableLiveData<List<CallHistoryData>> callHistoryListLiveData = new MutableLiveData<>();

    public void observeCallHistoryDataList(LifecycleOwner lifecycleOwner, Observer<List<CallHistoryData>> observer) {
        // LiveData throws IllegalArgumentException when the same observer is already attached with
        // a different owner. That case is ignored, and the earlier registration stays.
        try {
            callHistoryListLiveData.observe(lifecycleOwner, observer);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
