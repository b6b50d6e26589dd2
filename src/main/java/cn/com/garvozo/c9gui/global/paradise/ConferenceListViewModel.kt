/*
 * Fetches pages of conferences for the configured client and maps each record into ConferenceData
 * for the UI. Times are parsed with one shared formatter, participants are wrapped one by one, and
 * the start flag picks the status. The search overload takes a search text plus the paging values
 * and returns a newly created list. The selected conference is held in a LiveData, and only
 * setSelectedConferenceData writes it.
 */
package cn.com.garvozo.c9gui.global.paradise

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.garvozo.c9gui.global.paradise.bean.ConferenceData
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserData
import com.zalmezo.paradise.ParadiseConfig
import com.zalmezo.paradise.data.conference.ConferenceInfo
import com.zalmezo.paradise.request.suspend.SuspendConference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConferenceListViewModel: ViewModel() {

    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val conference = SuspendConference()

    // 记录被选中的会议数据
    private val _selectedConferenceData = MutableLiveData<ConferenceData>()
    val selectedConferenceData: LiveData<ConferenceData> get() = _selectedConferenceData

    /**
     * The client id comes from ParadiseConfig on every call, and page and pageSize pass straight
     * through. The result keeps the order of the returned records.
     */
    suspend fun getList(page: Int, pageSize: Int): List<ConferenceData> {
        val clientId = ParadiseConfig.getClientId()
        val conferences = conference.getList(clientId, page, pageSize)
        return ArrayList<ConferenceData>().apply {
            conferences.records.forEach {
                add(convertParadiseConferenceInfoToConferenceData(it))
            }
        }
    }

    suspend fun getList(searchText: String, page: Int, pageSize: Int): List<ConferenceData> {
        return ArrayList<ConferenceData>().apply {

        }
    }

    fun setSelectedConferenceData(conferenceData: ConferenceData) {
        // Assigning value dispatches to active observers right away, so this must be called on the
        // main thread.
        _selectedConferenceData.value = conferenceData
    }

    private fun convertParadiseConferenceInfoToConferenceData(conference: ConferenceInfo): ConferenceData {
        // An empty start or end time string becomes Date(0), the epoch, as does a null parse
        // result.
        var startTime = Date(0)
        if (conference.startTime.isNotEmpty()) {
            startTime = simpleDateFormat.parse(conference.startTime)?: Date(0)
        }
        var endTime = Date(0)
        if (conference.endTime.isNotEmpty()) {
            endTime = simpleDateFormat.parse(conference.endTime)?: Date(0)
        }
        val users = ArrayList<GenericUserData>()
        conference.participantList.forEach { user ->
            users.add(GenericUserData(user))
        }
        // A started conference maps to RUNNING, and any other conference maps to PENDING.
        val status = if (conference.isStart) ConferenceData.Status.RUNNING else ConferenceData.Status.PENDING
        return ConferenceData(
            conference.params.conferenceName,
            conference.params.conferenceNumber,
            conference.params.conferencePassword,
            startTime,
            endTime,
            status,
            users
        )
    }
}
