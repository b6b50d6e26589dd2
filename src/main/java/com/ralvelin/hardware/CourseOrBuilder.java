package com.ralvelin.hardware;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by Course and its builder, so code can read either one without building
 * first.
 */
public interface CourseOrBuilder extends
        MessageOrBuilder {

    /**
     * Check has* before get*: get* on an unset field returns the default instance, never null.
     */
    boolean hasControl();

    Control getControl();

    ControlOrBuilder getControlOrBuilder();

    boolean hasMicrophone();

    Microphone getMicrophone();

    MicrophoneOrBuilder getMicrophoneOrBuilder();

    boolean hasVideo();

    Video getVideo();

    VideoOrBuilder getVideoOrBuilder();

    boolean hasAudio();

    Audio getAudio();

    AudioOrBuilder getAudioOrBuilder();

    boolean hasStart();

    Start getStart();

    StartOrBuilder getStartOrBuilder();

    boolean hasTerminate();

    Terminate getTerminate();

    TerminateOrBuilder getTerminateOrBuilder();

    boolean hasRecordStart();

    RecordStart getRecordStart();

    RecordStartOrBuilder getRecordStartOrBuilder();

    boolean hasUploadStart();

    UploadStart getUploadStart();

    UploadStartOrBuilder getUploadStartOrBuilder();

    /**
     * Reports which action field is currently set.
     */
    public Course.ActionCase getActionCase();
}
