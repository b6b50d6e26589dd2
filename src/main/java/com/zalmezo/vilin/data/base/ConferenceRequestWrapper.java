/*
 * Gson-serializable envelope that puts any request body under the key target, next to a visibility
 * code sent as meeting_operate_type.
 */
package com.zalmezo.vilin.data.base;

import com.google.gson.annotations.SerializedName;

public class ConferenceRequestWrapper<T> {

    public ConferenceRequestWrapper(T target) {
        this.target = target;
    }

    /**
     * Same as calling the constructor. Visibility starts at Visibility.PUBLIC (0), not
     * Visibility.DEFAULT (2), unless the caller changes it afterwards.
     */
    public static <T> ConferenceRequestWrapper<T> wrap(T target) {
        return new ConferenceRequestWrapper<>(target);
    }

    /** 可见性 */
    @SerializedName("meeting_operate_type")
    public Integer visibility = ConferenceBase.Visibility.PUBLIC;

    @SerializedName("target")
    public T target;
}
