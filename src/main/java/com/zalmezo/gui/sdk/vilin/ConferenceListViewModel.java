/*
 * Exposes the conference list and search results owned by the ConferenceListInternal singleton.
 * Every instance shares the same LiveData and paging state, so resetting or loading more from one
 * view model affects all of them.
 */
package com.zalmezo.gui.sdk.vilin;

import androidx.lifecycle.ViewModel;

import com.zalmezo.gui.sdk.livedata.PageResultLiveData;
import com.zalmezo.gui.sdk.livedata.ResultLiveData;

import java.util.Comparator;
import java.util.List;

public class ConferenceListViewModel extends ViewModel {
    public final PageResultLiveData<VilinConferenceData> conferenceList;
    public final ResultLiveData<List<VilinConferenceData>> searchList;

    public ConferenceListViewModel() {
        conferenceList = ConferenceListInternal.INSTANCE.getConferenceList();
        searchList = ConferenceListInternal.INSTANCE.getSearchList();
    }

    public void setPageSize(int size) {
        ConferenceListInternal.INSTANCE.resetList(size);
    }

    public void resetList() {
        ConferenceListInternal.INSTANCE.resetList(20);
    }

    public void loadMore() {
        ConferenceListInternal.INSTANCE.loadMore();
    }

    public void search(String keyword) {
        ConferenceListInternal.INSTANCE.search(keyword);
    }

    public static class ConferenceComparator implements Comparator<VilinConferenceData> {

        /**
         * Sorts by status value descending, then collected conferences first, then startTime in
         * reverse of its natural order. For example, with status values 2 for o1 and 1 for o2, the
         * result is 1 - 2 = -1, so the status-2 conference sorts first.
         */
        @Override
        public int compare(VilinConferenceData o1, VilinConferenceData o2) {
            if (o1.status != o2.status) {
                return o2.status.value - o1.status.value;
            }

            if (o1.isCollected && !o2.isCollected) {
                return -1;
            } else if (!o1.isCollected && o2.isCollected) {
                return 1;
            }

            if (o1.startTime != o2.startTime) {
                return o2.startTime.compareTo(o1.startTime);
            }

            return 0;
        }
    }
}
