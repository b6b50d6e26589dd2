/*
 * Holds a paged response of meeting records. The outer bean extends NsstecBaseResBean and wraps an
 * optional Data, which carries paging counters and a nullable list of nullable Record entries, so
 * readers must null-check at each of these levels.
 */
package com.zalmezo.guisdk.model

data class NsstecMeetListBean(
    var data: Data?
) : NsstecBaseResBean() {
    data class Data(
        var current: Int?,
        var records: List<Record?>?,
        var size: Int?,
        var total: Int?
    ) {
        /**
         * Several fields are typed Any?, so their values need a runtime check or cast before use.
         * Times stay as String? and are not parsed here.
         */
        data class Record(
            var addTime: Any?,
            var approvalBy: Any?,
            var approvalByName: Any?,
            var auditState: Int?,
            var auditStateReason: Any?,
            var cancelReason: Any?,
            var createBy: String?,
            var createByName: String?,
            var createTime: String?,
            var deviceNames: Any?,
            var dutyUserId: String?,
            var dutyUserName: String?,
            var endTime: String?,
            var isDeleted: Int?,
            var isSendMsg: Int?,
            var meetCode: String?,
            var meetContent: Any?,
            var meetExplain: Any?,
            var meetId: String?,
            var meetInfo: String?,
            var meetName: String?,
            var meetState: Int?,
            var meetTimer: Any?,
            var realEndTime: Any?,
            var secretLevel: Int?,
            var startTime: String?,
            var updateBy: String?,
            var updateTime: String?,
            var userCount: Int?,
            var userNum: Any?,
            var venueInfo: String?
        )
    }
}
