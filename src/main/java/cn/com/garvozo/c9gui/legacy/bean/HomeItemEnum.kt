/*
 * Names the kinds of home item, and ordinals follow this declaration order.
 */
package cn.com.garvozo.c9gui.legacy.bean

enum class HomeItemEnum {
    TITLE_CALL, TITLE_CONTACT, TITLE_CONFERENCE, TITLE_CONFERENCE_LIST, TITLE_OTHER_MEETTING, TITLE_OTHER_SETTING, TITLE_OTHER_CAMERA,
    TITLE_DONGLE, TITLE_MORE, TITLE_APP,TENCENT
}
