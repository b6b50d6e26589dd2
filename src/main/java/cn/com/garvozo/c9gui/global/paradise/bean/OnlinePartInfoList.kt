package cn.com.garvozo.c9gui.global.paradise.bean

import com.zalmezo.vilin.data.OnlineParticipantInfo

/**
* OnlineParticipantInfo 类型的列表
* */
data class OnlinePartInfoList(
     val list: List<OnlineParticipantInfo>
)
