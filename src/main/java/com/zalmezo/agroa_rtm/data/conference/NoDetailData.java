/*
 * Empty type for replies whose dataDetail carries no fields, used by NoMeetingInfoData.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class NoDetailData {
}
