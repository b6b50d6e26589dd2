/*
 * Merges meeting entries from two remote sources, a conference request and a live request, into
 * one sorted buffer, and hands out fixed-size pages from that buffer. It also runs a separate
 * conference search. Loading, resetting and searching all run on one single-thread coroutine
 * scope, so the shared buffer, page counter and page size are changed in the order the calls were
 * made. Each load fetches page `currentPage` from both sources, converts and appends the items,
 * and sorts the buffer. It then publishes the first `pageSize` items and removes them from the
 * buffer.
 */
package com.zalmezo.gui.sdk.vilin

import com.zalmezo.gui.sdk.data.GenericConferenceData
import com.zalmezo.gui.sdk.livedata.MutablePageResultLivedata
import com.zalmezo.gui.sdk.livedata.MutableResultLiveData
import com.zalmezo.gui.sdk.livedata.PageResultLiveData
import com.zalmezo.gui.sdk.livedata.ResultLiveData
import com.zalmezo.gui.sdk.utility.CoroutineUtility
import com.zalmezo.utility.Logger
import com.zalmezo.vilin.data.LiveInfo
import com.zalmezo.vilin.data.base.ConferenceInfo
import com.zalmezo.vilin.request.suspend.Conference
import com.zalmezo.vilin.request.suspend.Live

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 封装视联会议列表的内部实现。
 */
internal object ConferenceListInternal {
    internal val log = Logger.get(javaClass)

    internal val conference = Conference()
    internal val live = Live()

    internal val list = ArrayList<VilinConferenceData>()
    /**
     * This comparator is read at each sort, so assigning a new one only reorders items on the next
     * load.
     */
    internal var comparator = ConferenceListViewModel.ConferenceComparator()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    internal var currentPage = 1
    internal var pageSize = 20

    /**
     * The single thread makes the queued load, reset and search blocks run one at a time.
     */
    private val workScope =
        CoroutineScope(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher() +
                    CoroutineUtility.exceptionHandler
        )

    internal val _conferenceList = MutablePageResultLivedata<VilinConferenceData>()
    /** 视联会议列表。 */
    val conferenceList: PageResultLiveData<VilinConferenceData> = _conferenceList

    /**
     * This holds only the most recently launched load, and it is the only one `resetList` can
     * cancel.
     */
    private var loadJob: Job? = null

    /**
     * 重置会议列表状态。
     */
    fun resetList(pageSize: Int = 20) {
        log.i("resetList", ", pageSize: ", pageSize)

        loadJob?.cancel()
        loadJob = null

        workScope.launch {
            // Runs on the work thread after the running load has been cancelled, so the page
            // counter and buffer are reset in order with loads.
            currentPage = 1
            this@ConferenceListInternal.pageSize = pageSize
            list.clear()
        }
    }

    /**
     * 加载下一页列表数据。
     */
    fun loadMore() {
        log.i("loadMore")

        loadJob = workScope.launch {
            try {
                doLoadMore()
            } catch (e: CancellationException) {
                // Do nothing
            } catch (e: Exception) {
                // Failures other than cancellation, such as a network error or an unknown status,
                // are posted as the list result instead of a page.
                _conferenceList.postResult(e)
            }
        }
    }

    private val _searchList = MutableResultLiveData<List<VilinConferenceData>>()

    /** 搜索的会议列表的结果数据。 */
    val searchList: ResultLiveData<List<VilinConferenceData>> = _searchList

    /** 执行视联会议搜索。 */
    fun search(pattern: String) {
        log.i("search", ", pattern: ", pattern)
        workScope.launch { doSearch(pattern) }
    }

    private suspend fun doLoadMore() {
        // Removing `Job` from the scope context keeps the work dispatcher but makes this block a
        // child of the launching job. Cancelling `loadJob` therefore turns the `isActive` checks
        // false.
        withContext(workScope.coroutineContext.minusKey(Job)) {
            if (!isActive) return@withContext
            // Both sources use the same page and size, so one load can add up to twice `pageSize`
            // items. For example, 20 conferences plus 20 lives gives 40 items: 20 are published
            // and 20 stay buffered for the next sort.
            val cList = conference.get(null, null, currentPage, pageSize)
            log.d("Conference list loaded, size: ", cList.list)
            val lList = live.getList(currentPage, pageSize)
            log.d("Live list loaded, size: ", lList.list)
            if (!isActive) return@withContext
            cList.list.forEach {
                list.add(convertConferenceInfo(it))
            }
            lList.list.forEach {
                list.add(convertLiveInfo(it))
            }

            if (!isActive) return@withContext
            Collections.sort(list, comparator)
            // The end bound is clamped to the list size, so a short list gives a partial or empty
            // page. With size 20 and 25 buffered items, the slice is 0..20.
            val startIndex = 0
            val endIndex = minOf(pageSize, list.size)
            if (!isActive) return@withContext
            // The copy is needed because the next-but-one line clears this same range, which would
            // empty a published view.
            val subList = ArrayList(list.subList(startIndex, endIndex))
            _conferenceList.setResult(currentPage, subList)
            list.subList(startIndex, endIndex).clear()
            currentPage++
        }
    }

    private suspend fun doSearch(pattern: String) {
        // The search always asks for page 1 with the current page size. This local `list` shadows
        // the buffer, which is left untouched.
        val list = conference.get(null, pattern, 1, pageSize).list
        log.d("Search conference list, size: ", list.size)
        _searchList.postResult(list.map { convertConferenceInfo(it) })
    }

    private fun convertConferenceInfo(info: ConferenceInfo): VilinConferenceData {
        val result = VilinConferenceData()
        result.id = info.id
        result.name = info.theme
        // A time that does not match the pattern throws from `parse` and fails the whole page or
        // search.
        result.startTime = dateFormat.parse(info.startTime)
        result.endTime = dateFormat.parse(info.endTime)
        result.isCollected = info.isCollected
        result.isLive = false
        // Any unmapped status code throws, so a single bad entry aborts the load.
        result.status = when (info.status) {
            "W" -> GenericConferenceData.Status.PENDING
            "R" -> GenericConferenceData.Status.RUNNING
            "E" -> GenericConferenceData.Status.ENDED
            else -> throw IllegalArgumentException("Unknown conference status: ${info.status}")
        }

        return result
    }

    private fun convertLiveInfo(info: LiveInfo): VilinConferenceData {
        val result = VilinConferenceData()
        result.id = info.id
        result.name = info.name
        result.startTime = dateFormat.parse(info.startTime)
        result.endTime = dateFormat.parse(info.endTime)
        result.isCollected = false
        result.isLive = true
        // Live entries take their status from `type`, using word codes instead of single letters.
        result.status = when (info.type) {
            "WAITING" -> GenericConferenceData.Status.PENDING
            "RUNNING" -> GenericConferenceData.Status.RUNNING
            "ENDED" -> GenericConferenceData.Status.ENDED
            else -> throw IllegalArgumentException("Unknown conference status: ${info.status}")
        }

        return result
    }
}
