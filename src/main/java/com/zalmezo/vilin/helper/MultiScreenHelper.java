/*
 * Turns a list of selected conference participants into multi-screen layout data: either a JSON
 * restore string for a named layout, or Screen lists that map screen indexes to a participant
 * label and call ids. All methods are static and share one Gson instance.
 * buildScreenListForSixLayout splits participants by isSelected and calls buildScreenList once for
 * screen 1 and once for screens 2 to 6.
 */
package com.zalmezo.vilin.helper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.zalmezo.vilin.data.ConferenceMultiScreen;

import java.util.ArrayList;
import java.util.List;

public class MultiScreenHelper {
    private static final Gson gson = new Gson();

    /**
     * Only the exact lowercase names speaker, scroll, voice and static are accepted; any other
     * value throws IllegalArgumentException, and a null layoutType throws NullPointerException
     * from the string switch.
     */
    public static String buildMultiScreenRestoreString(
            String appId,
            String layoutType,
            List<ConferenceMultiScreen.SelectedParticipantInfo> participantInfoList) {
        JsonArray participantArray = new JsonArray();

        switch (layoutType) {
            case "speaker":
            case "scroll":
                // Speakers all get index 1, while non-speakers are numbered 1, 2, 3 in list order,
                // so a speaker and the first non-speaker share index 1: [A speaker, B, C] gives
                // A=1, B=1, C=2.
                int savedIndex = 1;
                int currentSpeakerIndex = 1;
                List<ConferenceMultiScreen.MultiScreenParticipantInfo2> multiScreenParticipantInfoList = new ArrayList<>();
                for (ConferenceMultiScreen.SelectedParticipantInfo participantInfo : participantInfoList) {
                    if (participantInfo.isSpeaker) {
                        multiScreenParticipantInfoList.add(new ConferenceMultiScreen.MultiScreenParticipantInfo2(currentSpeakerIndex, participantInfo));
                    } else {
                        multiScreenParticipantInfoList.add(new ConferenceMultiScreen.MultiScreenParticipantInfo2(savedIndex, participantInfo));
                        savedIndex++;
                    }
                }
                // For these layouts the whole list is wrapped in one ParticipantListWithIndex, so
                // participantArray holds a single element.
                ConferenceMultiScreen.ParticipantListWithIndex participantListWithIndex = new ConferenceMultiScreen.ParticipantListWithIndex(multiScreenParticipantInfoList);
                participantArray.add(gson.toJsonTree(participantListWithIndex));
                break;

            case "voice":
            case "static":
                // Same numbering as above, but each participant becomes its own array element.
                int otherIndex = 1;
                int speakerIndex = 1;
                for (ConferenceMultiScreen.SelectedParticipantInfo participantInfo : participantInfoList) {
                    ConferenceMultiScreen.MultiScreenParticipantInfo1 multiScreenParticipantInfo;
                    if (participantInfo.isSpeaker) {
                        multiScreenParticipantInfo = new ConferenceMultiScreen.MultiScreenParticipantInfo1(speakerIndex, participantInfo);
                    } else {
                        multiScreenParticipantInfo = new ConferenceMultiScreen.MultiScreenParticipantInfo1(otherIndex, participantInfo);
                        otherIndex++;
                    }
                    participantArray.add(gson.toJsonTree(multiScreenParticipantInfo));
                }
                break;
            default:
                throw new IllegalArgumentException("Only SPEAKER, SCROLL, VOICE, STATIC are supported.");
        }

        ConferenceMultiScreen.Restore restore = new ConferenceMultiScreen.Restore(appId, layoutType, participantArray);
        return gson.toJson(restore);
    }


    /**
     * Selected participants all get screen 1 and the rest take 2, 3, ... in list order, each
     * screen listing only that participant's call id; [A, B selected, C] gives A=2, B=1, C=3.
     */
    public static List<ConferenceMultiScreen.Screen> buildMultiScreenParticipantList(List<ConferenceMultiScreen.SelectedParticipantInfo> participantInfoList) {
        List<ConferenceMultiScreen.Screen> screenList = new ArrayList<>();
        int savedIndex = 2;
        for (ConferenceMultiScreen.SelectedParticipantInfo participantInfo : participantInfoList) {
            List<String> displayCallIdList = new ArrayList<>();
            displayCallIdList.add(participantInfo.callId);
            if (participantInfo.isSelected) {
                screenList.add(new ConferenceMultiScreen.Screen(1, participantInfo.number, participantInfo.deviceName, displayCallIdList));
            } else {
                screenList.add(new ConferenceMultiScreen.Screen(savedIndex, participantInfo.number, participantInfo.deviceName, displayCallIdList));
                savedIndex++;
            }
        }
        return screenList;
    }

    /**
     * Builds at most endIndex - startIndex + 1 screens numbered from startIndex, labelled with the
     * first participants' number and deviceName, then spreads every call id over them; an empty
     * input gives an empty list.
     */
    public static List<ConferenceMultiScreen.Screen> buildScreenList(
            List<ConferenceMultiScreen.SelectedParticipantInfo> participantInfoList,
            int startIndex,
            int endIndex) {
        List<ConferenceMultiScreen.Screen> screenList = new ArrayList<>();
        if (participantInfoList.size() < 1) {
            return screenList;
        }
        int currentIndex = startIndex;
        int participantSize = endIndex - startIndex + 1;
        for (int i = 0; i < Math.min(participantInfoList.size(), participantSize); i++) {
            ConferenceMultiScreen.SelectedParticipantInfo participantInfo = participantInfoList.get(i);
            List<String> displayCallIdList = new ArrayList<>();
            screenList.add(new ConferenceMultiScreen.Screen(currentIndex, participantInfo.number, participantInfo.deviceName, displayCallIdList));
            currentIndex++;
        }
        // Distribute the call ids over the screens round-robin
        for (int i = 0; i < participantInfoList.size(); i++) {
            ConferenceMultiScreen.SelectedParticipantInfo participantInfo = participantInfoList.get(i);
            // The screen count is min(size, participantSize), so this index always exists: with 8
            // participants on screens 1 to 6, call ids 0-5 land on screens 1-6 and ids 6 and 7
            // wrap to screens 1 and 2.
            screenList.get(i % (participantSize)).displayCallIdList.add(participantInfo.callId);
        }
        return screenList;
    }

    /**
     * With no selected participant everyone is spread over screens 1 to 6; otherwise a single
     * screen 1, labelled by the first leader, holds every leader's call id, and the others fill
     * screens 2 to 6, adding nothing if there are none.
     */
    public static List<ConferenceMultiScreen.Screen> buildScreenListForSixLayout(List<ConferenceMultiScreen.SelectedParticipantInfo> participantInfoList) {
        List<ConferenceMultiScreen.Screen> screenList = new ArrayList<>();
        List<ConferenceMultiScreen.SelectedParticipantInfo> leader = new ArrayList<>();
        List<ConferenceMultiScreen.SelectedParticipantInfo> others = new ArrayList<>();

        for (ConferenceMultiScreen.SelectedParticipantInfo participantInfo : participantInfoList) {
            if (participantInfo.isSelected) {
                leader.add(participantInfo);
            } else {
                others.add(participantInfo);
            }
        }
        if (leader.size() < 1) {
            screenList = buildScreenList(participantInfoList, 1, 6);
        } else {
            screenList.addAll(buildScreenList(leader, 1, 1));
            screenList.addAll(buildScreenList(others, 2, 6));
        }

        return screenList;
    }
}
