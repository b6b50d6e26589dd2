/*
 * Holds a snapshot of one conference as nested data classes: the outer class carries settings and
 * status flags, and nested types describe attendee counts, each attendee, the appointment with its
 * params, and split-screen layout choices. Every property is a nullable var with no default, so
 * each constructor call must pass all arguments, using null where a value is absent, and fields
 * can change after construction. Nothing here checks values or ties fields together.
 */
package com.zalmezo.paradise.data.conference

/**
 * equals, hashCode and copy cover all constructor properties. Because they are vars, changing one
 * after the object is put in a HashSet, or used as a HashMap key, changes its hash and the entry
 * can no longer be found. Lists are compared element by element.
 */
data class ConferenceDetail(
    //静音状态
    var muteStatus: String?,
    //全体与会者可以在线操作静音
    var allowAllMuteSelf: Boolean?,
    //全体与会者可以操作共享内容
    var allowAllPresentationContribution: Boolean?,
    var appointment: Boolean?,
    var appointmentType: Int?,
    var attendeeCountingStatistics: AttendeeCountingStatistics?,
    var attendees: List<Attendee>?,
    //自动呼叫终端
    var autoCallTerminal: Boolean?,
    //会议带宽
    var bandwidth: Int?,
    var businessFieldType: Int?,
    //联级与会者
    var cascadeAttendeesMap: CascadeAttendeesMap?,
    var coSpaceId: String?,
    //会议相关属性
    //预约
    var conferenceAppointment: ConferenceAppointment?,
    //会议号
    var conferenceNumber: String?,
    //会议密码
    var conferencePassword: String?,
    //创建者id
    var createUserId: Int?,
    //禁用默认视图
    var defaultViewRunning: Boolean?,
    var deptId: Int?,
    var deptWeights: List<Any?>?,
    //讨论的
    var discuss: Boolean?,
    //会议时长
    var durationEnabled: Int?,
    var durationTime: Int?,
    var end: Boolean?,
    var guestSplitScreenList: List<GuestSplitScreen>?,
    //会议id
    var id: String?,
    //允许呼叫
    var invitingTerminal: Boolean?,
    var isAutoCreateStreamUrl: Int?,
    //禁止加入(静音开关)
    var joinAudioMuteOverride: Boolean?,
    var liveTerminalCount: Int?,
    //锁定
    var locked: Boolean?,
    var main: Boolean?,
    var masterAttendeeIdSet: List<Any?>?,
    var masterAttendees: List<Any?>?,
    var mcuAttendeeRemoteParty: String?,
    var mcuAttendees: List<Any?>?,
    var mcuIp: String?,
    var mcuPort: Int?,
    var name: String?,
    var presenter: String?,
    //录制
    var recorded: Boolean?,
    var resourceTemplateId: Int?,
    //启用轮询
    var roundRobin: Boolean?,
    var roundRobinPaused: Boolean?,
    var singleView: Boolean?,
    var speakerSplitScreenList: List<SpeakerSplitScreen>?,
    var start: Boolean?,
    var startTime: String?,
    var streamUrlList: List<String?>?,
    var streaming: Boolean?,
    //主席密码
    var supervisorPassword: String?,
    //启用广播
    var supportBroadcast: Boolean?,
    //启用选看
    var supportChooseSee: Boolean?,
    //启用轮巡
    var supportPolling: Boolean?,
    //启用点名
    var supportRollCall: Boolean?,
    //启用分会场
    var supportSplitScreen: Boolean?,
    //启用讨论
    var supportTalk: Boolean?,
    var templateConferenceId: Int?,
    var templateCreateTime: String?,
    var tenantId: String?
) {
    // The three counts are independent nullable Ints, and nothing keeps meetingJoinedCount or
    // onlineCount at or below total.
    data class AttendeeCountingStatistics(
        //在会者
        var meetingJoinedCount: Int?,
        //在线人数
        var onlineCount: Int?,
        //与会者
        var total: Int?
    )

    // Status fields are raw Ints or Strings with no enum, so callers must agree on the codes
    // themselves. online and onlineStatus are separate fields and are not kept in sync here.
    data class Attendee(
        var attendType: Int?,
        var attendeeSpeaker: Boolean?,
        //广播
        var broadcastStatus: Int?,
        var businessProperties: BusinessProperties?,
        //点名
        var callTheRollStatus:Int ?,
        //选看
        var chooseSeeStatus:Int ?,
        var deptId: String?,
        var deptName: String?,
        //挂断
        var hangUp: Boolean?,
        var id: String?,
        //标记
        var sn: String?,
        var ip: String?,
        var layout: String?,
        //锁定
        var locked: Boolean?,
        //会议加入状态--true,false
        var meetingJoined: Boolean?,
        //会议状态
        var meetingStatus: Int?,
        //禁言状态
        var mixingStatus: Int?,
        var name: String?,
        var online: Boolean?,
        //在线状态
        var onlineStatus: String?,
        //演示
        var presentStatus:Int ?,
        var raiseHandStatus: Int?,
        var remoteParty: String?,
        //轮询
        var roundRobinStatus:Int ?,
        //讨论状态
        var talkStatus: Int?,
        var terminalId: String?,
        var terminalType: String?,
        var terminalTypeName: String?,
        //视频状态
        var videoStatus: Int?
    ) {
        /**
         * Has no properties and is not a data class, so its equality is by identity. Two Attendee
         * values holding different BusinessProperties instances compare unequal even when every
         * other field matches.
         */
        class BusinessProperties
    }

    // Equality is by identity here too, so two details with separate CascadeAttendeesMap instances
    // are never equal.
    class CascadeAttendeesMap

    // Times are kept as Strings and flags such as isStart as Ints, with no parsing or range check
    // here.
    data class ConferenceAppointment(
        var createTime: String?,
        var deptId: Int?,
        var endTime: String?,
        var id: Int?,
        var isAutoCreateTemplate: Int?,
        var isStart: Int?,
        var params: Params?     ,
        var repeatRate: Int?,
        var startTime: String?,
        var status:Int?,
        var templateId: Int?,
        var type: Int?
    ) {
        /**
         * conferenceNumber is an Int here but a String on the outer class, so copying a value
         * between them needs an explicit conversion.
         */
        data class Params(
            var businessFieldType: Int?,
            var businessProperties: BusinessProperties?,
            var conferenceName: String?,
            var conferenceNumber: Int?,
            var createUserId: Int?,
            var createUserName: String?,
            var tenantId: String?
        ) {
            /**
             * This is a separate type from Attendee.BusinessProperties despite the same name, so
             * the two are not interchangeable.
             */
            class BusinessProperties
        }
    }

    // Has the same shape as SpeakerSplitScreen but is a different type, so a GuestSplitScreen
    // never equals a SpeakerSplitScreen with the same name and value.
    data class GuestSplitScreen(
        //分屏布局标题
        var name: String?,
        var value: String?
    )

    // Kept apart from GuestSplitScreen so that speakerSplitScreenList and guestSplitScreenList
    // entries cannot be mixed at compile time.
    data class SpeakerSplitScreen(
        //分屏布局标题
        var name: String?,
        var value: String?
    )
}
