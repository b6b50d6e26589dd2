/*
 * Gson-mapped invitation entry that pairs a number, sent under the key mobile, with an optional
 * VoLTE flag. The flag stays null when the one-argument constructor is used.
 */
package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

public class ParticipantInvite {

    @SerializedName("mobile")
    public String number;

    @SerializedName("is_volte")
    public Boolean isVolte;

    public ParticipantInvite(String number) {
        this.number = number;
    }

    public ParticipantInvite(String number, Boolean isVolte) {
        this.isVolte = isVolte;
        this.number = number;
    }

    /**
     * Puts the participant's serial, not its number field, into number, and copies isVolte as is.
     */
    public ParticipantInvite(ParticipantInfo info) {
        isVolte = info.isVolte;
        number = info.serial;
    }

    @Override
    public String toString() {
        return "ParticipantInvite{" +
                "isVolte=" + isVolte +
                ", number='" + number + '\'' +
                '}';
    }
}
