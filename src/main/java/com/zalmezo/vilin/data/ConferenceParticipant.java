package com.zalmezo.vilin.data;

/**
 * A number invited when a conference is created; the same body as an invitation.
 */
public class ConferenceParticipant extends ParticipantInvite {

    public ConferenceParticipant(String number, Boolean isVolte) {
        super(number, isVolte);
    }
}
