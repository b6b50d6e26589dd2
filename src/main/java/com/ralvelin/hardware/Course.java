package com.ralvelin.hardware;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code com.ralvelin.hardware.Course}
 */
public final class Course extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.ralvelin.hardware.Course)
        CourseOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use Course.newBuilder() to construct.
    private Course(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    private Course() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns an empty Course with no action set.
        return new Course();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // These are the fields with unrecognised tags kept from parsing. They are written back out
        // by writeTo.
        return unknownFields;
    }
    /**
     * Parsing constructor used by PARSER. It reads tags until the input ends or an end-group tag
     * is met, and builds an immutable Course from them.
     */
    private Course(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails here, before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop in case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A tag is (field number << 3) | wire type. Here 10 = (1 << 3) | 2, which is
                    // field 1 with length-delimited encoding. The cases below follow the same
                    // pattern: 18, 26, 34, 42, 50, 58 and 66 are fields 2 to 8.
                    case 10: {
                        Start.Builder subBuilder = null;
                        // If the same member appears again in the input, the later copy is merged
                        // into the earlier one field by field. A different member of the oneof
                        // simply replaces whatever was stored before.
                        if (actionCase_ == 1) {
                            subBuilder = ((Start) action_).toBuilder();
                        }
                        action_ =
                                input.readMessage(Start.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Start) action_);
                            action_ = subBuilder.buildPartial();
                        }
                        // The case number is stored only after readMessage returns. If the read
                        // throws, actionCase_ and action_ keep the values they had before.
                        actionCase_ = 1;
                        break;
                    }
                    case 18: {
                        Terminate.Builder subBuilder = null;
                        if (actionCase_ == 2) {
                            subBuilder = ((Terminate) action_).toBuilder();
                        }
                        action_ =
                                input.readMessage(Terminate.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Terminate) action_);
                            action_ = subBuilder.buildPartial();
                        }
                        actionCase_ = 2;
                        break;
                    }
                    case 26: {
                        Video.Builder subBuilder = null;
                        if (actionCase_ == 3) {
                            subBuilder = ((Video) action_).toBuilder();
                        }
                        action_ =
                                input.readMessage(Video.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Video) action_);
                            action_ = subBuilder.buildPartial();
                        }
                        actionCase_ = 3;
                        break;
                    }
                    case 34: {
                        Microphone.Builder subBuilder = null;
                        if (actionCase_ == 4) {
                            subBuilder = ((Microphone) action_).toBuilder();
                        }
                        action_ =
                                input.readMessage(Microphone.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Microphone) action_);
                            action_ = subBuilder.buildPartial();
                        }
                        actionCase_ = 4;
                        break;
                    }
                    case 42: {
                        Audio.Builder subBuilder = null;
                        if (actionCase_ == 5) {
                            subBuilder = ((Audio) action_).toBuilder();
                        }
                        action_ =
                                input.readMessage(Audio.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Audio) action_);
                            action_ = subBuilder.buildPartial();
                        }
                        actionCase_ = 5;
                        break;
                    }
                    case 50: {
                        Control.Builder subBuilder = null;
                        if (actionCase_ == 6) {
                            subBuilder = ((Control) action_).toBuilder();
                        }
                        action_ =
                                input.readMessage(Control.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Control) action_);
                            action_ = subBuilder.buildPartial();
                        }
                        actionCase_ = 6;
                        break;
                    }
                    case 58: {
                        RecordStart.Builder subBuilder = null;
                        if (actionCase_ == 7) {
                            subBuilder = ((RecordStart) action_).toBuilder();
                        }
                        action_ =
                                input.readMessage(RecordStart.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((RecordStart) action_);
                            action_ = subBuilder.buildPartial();
                        }
                        actionCase_ = 7;
                        break;
                    }
                    case 66: {
                        UploadStart.Builder subBuilder = null;
                        if (actionCase_ == 8) {
                            subBuilder = ((UploadStart) action_).toBuilder();
                        }
                        action_ =
                                input.readMessage(UploadStart.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((UploadStart) action_);
                            action_ = subBuilder.buildPartial();
                        }
                        actionCase_ = 8;
                        break;
                    }
                    // Tags not listed above go into unknownFields, so writeTo emits them again
                    // unchanged. A false return means an end-group tag, which closes this message.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so Builder.mergeFrom can still
            // take the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Stream errors are wrapped so that this constructor only ever throws
            // InvalidProtocolBufferException, with the partial message attached.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // This runs on both success and failure, so even the unfinished message carries the
            // unknown fields collected so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return CourseOuterClass.internal_static_ralvelin_hardware_Course_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is filled on first reflective use and reused afterwards.
        return CourseOuterClass.internal_static_ralvelin_hardware_Course_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Course.class, Builder.class);
    }

    /**
     * actionCase_ (0 to 8) names the oneof member that is set. action_ holds that member's
     * message, or null when the case is 0. Every reader checks actionCase_ before casting action_,
     * so the two must always be changed together.
     */
    private int actionCase_ = 0;
    private Object action_;
    /**
     * Each constant's number equals the field number of its member. ACTION_NOT_SET (0) means no
     * member is present.
     */
    public enum ActionCase
            implements Internal.EnumLite,
            AbstractMessageLite.InternalOneOfEnum {
        START(1),
        TERMINATE(2),
        VIDEO(3),
        MICROPHONE(4),
        AUDIO(5),
        CONTROL(6),
        RECORDSTART(7),
        UPLOADSTART(8),
        ACTION_NOT_SET(0);
        private final int value;
        private ActionCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ActionCase valueOf(int value) {
            // Kept only as an alias. Behaves exactly like forNumber, including the null result for
            // unknown numbers.
            return forNumber(value);
        }

        public static ActionCase forNumber(int value) {
            switch (value) {
                case 1: return START;
                case 2: return TERMINATE;
                case 3: return VIDEO;
                case 4: return MICROPHONE;
                case 5: return AUDIO;
                case 6: return CONTROL;
                case 7: return RECORDSTART;
                case 8: return UPLOADSTART;
                case 0: return ACTION_NOT_SET;
                // Numbers outside 0 to 8 give null. Nothing shown here stores such a number in
                // actionCase_, so getActionCase() does not return null.
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    public ActionCase
    getActionCase() {
        return ActionCase.forNumber(
                actionCase_);
    }

    public static final int START_FIELD_NUMBER = 1;
    /**
     * <code>.ralvelin.hardware.Start Start = 1;</code>
     *
     * @return Whether the Start field is set.
     */
    @Override
    public boolean hasStart() {
        return actionCase_ == 1;
    }
    /**
     * <code>.ralvelin.hardware.Start Start = 1;</code>
     *
     * @return The Start.
     */
    @Override
    public Start getStart() {
        // Never returns null. Gives the default instance when another member or none is set, so
        // use hasStart() to tell "unset" apart from "set to an empty Start".
        if (actionCase_ == 1) {
            return (Start) action_;
        }
        return Start.getDefaultInstance();
    }
    /**
     * <code>.ralvelin.hardware.Start Start = 1;</code>
     */
    @Override
    public StartOrBuilder getStartOrBuilder() {
        // Same rule as getStart(): the default instance stands in when Start is not the current
        // member.
        if (actionCase_ == 1) {
            return (Start) action_;
        }
        return Start.getDefaultInstance();
    }

    public static final int TERMINATE_FIELD_NUMBER = 2;
    /**
     * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
     *
     * @return Whether the Terminate field is set.
     */
    @Override
    public boolean hasTerminate() {
        return actionCase_ == 2;
    }
    /**
     * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
     *
     * @return The Terminate.
     */
    @Override
    public Terminate getTerminate() {
        if (actionCase_ == 2) {
            return (Terminate) action_;
        }
        return Terminate.getDefaultInstance();
    }
    /**
     * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
     */
    @Override
    public TerminateOrBuilder getTerminateOrBuilder() {
        if (actionCase_ == 2) {
            return (Terminate) action_;
        }
        return Terminate.getDefaultInstance();
    }

    public static final int VIDEO_FIELD_NUMBER = 3;
    /**
     * <code>.ralvelin.hardware.Video Video = 3;</code>
     *
     * @return Whether the Video field is set.
     */
    @Override
    public boolean hasVideo() {
        return actionCase_ == 3;
    }
    /**
     * <code>.ralvelin.hardware.Video Video = 3;</code>
     *
     * @return The Video.
     */
    @Override
    public Video getVideo() {
        if (actionCase_ == 3) {
            return (Video) action_;
        }
        return Video.getDefaultInstance();
    }
    /**
     * <code>.ralvelin.hardware.Video Video = 3;</code>
     */
    @Override
    public VideoOrBuilder getVideoOrBuilder() {
        if (actionCase_ == 3) {
            return (Video) action_;
        }
        return Video.getDefaultInstance();
    }

    public static final int MICROPHONE_FIELD_NUMBER = 4;
    /**
     * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
     *
     * @return Whether the Microphone field is set.
     */
    @Override
    public boolean hasMicrophone() {
        return actionCase_ == 4;
    }
    /**
     * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
     *
     * @return The Microphone.
     */
    @Override
    public Microphone getMicrophone() {
        if (actionCase_ == 4) {
            return (Microphone) action_;
        }
        return Microphone.getDefaultInstance();
    }
    /**
     * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
     */
    @Override
    public MicrophoneOrBuilder getMicrophoneOrBuilder() {
        if (actionCase_ == 4) {
            return (Microphone) action_;
        }
        return Microphone.getDefaultInstance();
    }

    public static final int AUDIO_FIELD_NUMBER = 5;
    /**
     * <code>.ralvelin.hardware.Audio Audio = 5;</code>
     *
     * @return Whether the Audio field is set.
     */
    @Override
    public boolean hasAudio() {
        return actionCase_ == 5;
    }
    /**
     * <code>.ralvelin.hardware.Audio Audio = 5;</code>
     *
     * @return The Audio.
     */
    @Override
    public Audio getAudio() {
        if (actionCase_ == 5) {
            return (Audio) action_;
        }
        return Audio.getDefaultInstance();
    }
    /**
     * <code>.ralvelin.hardware.Audio Audio = 5;</code>
     */
    @Override
    public AudioOrBuilder getAudioOrBuilder() {
        if (actionCase_ == 5) {
            return (Audio) action_;
        }
        return Audio.getDefaultInstance();
    }

    public static final int CONTROL_FIELD_NUMBER = 6;
    /**
     * <code>.ralvelin.hardware.Control Control = 6;</code>
     *
     * @return Whether the Control field is set.
     */
    @Override
    public boolean hasControl() {
        return actionCase_ == 6;
    }
    /**
     * <code>.ralvelin.hardware.Control Control = 6;</code>
     *
     * @return The Control.
     */
    @Override
    public Control getControl() {
        if (actionCase_ == 6) {
            return (Control) action_;
        }
        return Control.getDefaultInstance();
    }
    /**
     * <code>.ralvelin.hardware.Control Control = 6;</code>
     */
    @Override
    public ControlOrBuilder getControlOrBuilder() {
        if (actionCase_ == 6) {
            return (Control) action_;
        }
        return Control.getDefaultInstance();
    }

    public static final int RECORDSTART_FIELD_NUMBER = 7;
    /**
     * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
     *
     * @return Whether the RecordStart field is set.
     */
    @Override
    public boolean hasRecordStart() {
        return actionCase_ == 7;
    }
    /**
     * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
     *
     * @return The RecordStart.
     */
    @Override
    public RecordStart getRecordStart() {
        if (actionCase_ == 7) {
            return (RecordStart) action_;
        }
        return RecordStart.getDefaultInstance();
    }
    /**
     * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
     */
    @Override
    public RecordStartOrBuilder getRecordStartOrBuilder() {
        if (actionCase_ == 7) {
            return (RecordStart) action_;
        }
        return RecordStart.getDefaultInstance();
    }

    public static final int UPLOADSTART_FIELD_NUMBER = 8;
    /**
     * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
     *
     * @return Whether the UploadStart field is set.
     */
    @Override
    public boolean hasUploadStart() {
        return actionCase_ == 8;
    }
    /**
     * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
     *
     * @return The UploadStart.
     */
    @Override
    public UploadStart getUploadStart() {
        if (actionCase_ == 8) {
            return (UploadStart) action_;
        }
        return UploadStart.getDefaultInstance();
    }
    /**
     * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
     */
    @Override
    public UploadStartOrBuilder getUploadStartOrBuilder() {
        if (actionCase_ == 8) {
            return (UploadStart) action_;
        }
        return UploadStart.getDefaultInstance();
    }

    /**
     * -1 means not computed yet, 0 means false, 1 means true. Course has no required content, so
     * the first call stores 1 and every later call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // At most one of these branches runs, because actionCase_ holds a single number. Unknown
        // fields are always written after the action.
        if (actionCase_ == 1) {
            output.writeMessage(1, (Start) action_);
        }
        if (actionCase_ == 2) {
            output.writeMessage(2, (Terminate) action_);
        }
        if (actionCase_ == 3) {
            output.writeMessage(3, (Video) action_);
        }
        if (actionCase_ == 4) {
            output.writeMessage(4, (Microphone) action_);
        }
        if (actionCase_ == 5) {
            output.writeMessage(5, (Audio) action_);
        }
        if (actionCase_ == 6) {
            output.writeMessage(6, (Control) action_);
        }
        if (actionCase_ == 7) {
            output.writeMessage(7, (RecordStart) action_);
        }
        if (actionCase_ == 8) {
            output.writeMessage(8, (UploadStart) action_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet. The cache stays valid because actionCase_ and action_ are
        // only assigned before an instance is handed out, in the parsing constructor and in
        // buildPartial.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (actionCase_ == 1) {
            // The cost is the tag, the length varint and the body. A Start whose body is 3 bytes
            // costs 1 + 1 + 3 = 5 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, (Start) action_);
        }
        if (actionCase_ == 2) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, (Terminate) action_);
        }
        if (actionCase_ == 3) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, (Video) action_);
        }
        if (actionCase_ == 4) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, (Microphone) action_);
        }
        if (actionCase_ == 5) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, (Audio) action_);
        }
        if (actionCase_ == 6) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(6, (Control) action_);
        }
        if (actionCase_ == 7) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(7, (RecordStart) action_);
        }
        if (actionCase_ == 8) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(8, (UploadStart) action_);
        }
        // Unknown fields are counted too, matching what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type falls back to the superclass comparison.
        if (!(obj instanceof Course)) {
            return super.equals(obj);
        }
        Course other = (Course) obj;

        // The case is compared first. An empty Start and an empty Terminate are therefore never
        // equal, even though both bodies are empty.
        if (!getActionCase().equals(other.getActionCase())) return false;
        switch (actionCase_) {
            case 1:
                if (!getStart()
                        .equals(other.getStart())) return false;
                break;
            case 2:
                if (!getTerminate()
                        .equals(other.getTerminate())) return false;
                break;
            case 3:
                if (!getVideo()
                        .equals(other.getVideo())) return false;
                break;
            case 4:
                if (!getMicrophone()
                        .equals(other.getMicrophone())) return false;
                break;
            case 5:
                if (!getAudio()
                        .equals(other.getAudio())) return false;
                break;
            case 6:
                if (!getControl()
                        .equals(other.getControl())) return false;
                break;
            case 7:
                if (!getRecordStart()
                        .equals(other.getRecordStart())) return false;
                break;
            case 8:
                if (!getUploadStart()
                        .equals(other.getUploadStart())) return false;
                break;
            case 0:
            default:
        }
        // Unknown fields take part. Two messages with the same action but different unknown fields
        // are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not computed yet. A hash that really works out to 0 is recomputed on each call,
        // with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        switch (actionCase_) {
            case 1:
                // The field number is mixed in before the value. The same payload under two
                // different members then hashes differently, in line with equals comparing the
                // case first.
                hash = (37 * hash) + START_FIELD_NUMBER;
                hash = (53 * hash) + getStart().hashCode();
                break;
            case 2:
                hash = (37 * hash) + TERMINATE_FIELD_NUMBER;
                hash = (53 * hash) + getTerminate().hashCode();
                break;
            case 3:
                hash = (37 * hash) + VIDEO_FIELD_NUMBER;
                hash = (53 * hash) + getVideo().hashCode();
                break;
            case 4:
                hash = (37 * hash) + MICROPHONE_FIELD_NUMBER;
                hash = (53 * hash) + getMicrophone().hashCode();
                break;
            case 5:
                hash = (37 * hash) + AUDIO_FIELD_NUMBER;
                hash = (53 * hash) + getAudio().hashCode();
                break;
            case 6:
                hash = (37 * hash) + CONTROL_FIELD_NUMBER;
                hash = (53 * hash) + getControl().hashCode();
                break;
            case 7:
                hash = (37 * hash) + RECORDSTART_FIELD_NUMBER;
                hash = (53 * hash) + getRecordStart().hashCode();
                break;
            case 8:
                hash = (37 * hash) + UPLOADSTART_FIELD_NUMBER;
                hash = (53 * hash) + getUploadStart().hashCode();
                break;
            case 0:
            default:
        }
        // Unknown fields are hashed because equals compares them too.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Course parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The byte-based variants all go through PARSER and report bad input only as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static Course parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Course parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Course parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Course parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Course parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Course parseFrom(InputStream input)
            throws IOException {
        // The stream variants let plain IOException through for read errors, besides malformed
        // data.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Course parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Course parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix, then exactly that many bytes, so several messages can
        // share one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static Course parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Course parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Course parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starts from an empty builder with no action set.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Course prototype) {
        // Copies the prototype's action and unknown fields into a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified of changes when this builder is nested inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.ralvelin.hardware.Course}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.ralvelin.hardware.Course)
            CourseOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return CourseOuterClass.internal_static_ralvelin_hardware_Course_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return CourseOuterClass.internal_static_ralvelin_hardware_Course_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Course.class, Builder.class);
        }

        // Construct using com.ralvelin.hardware.Course.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (Course.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            super.clear();
            actionCase_ = 0;
            action_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return CourseOuterClass.internal_static_ralvelin_hardware_Course_descriptor;
        }

        @Override
        public Course getDefaultInstanceForType() {
            return Course.getDefaultInstance();
        }

        @Override
        public Course build() {
            // isInitialized always returns true for Course, so build never throws here and behaves
            // like buildPartial.
            Course result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Course buildPartial() {
            // The new result has no action yet. Its value is filled in below from either action_
            // or the member's field builder.
            Course result = new Course(this);
            if (actionCase_ == 1) {
                // Once a field builder exists, action_ is null and the value has to come from
                // startBuilder_.build(). The same split applies to each member below.
                if (startBuilder_ == null) {
                    result.action_ = action_;
                } else {
                    result.action_ = startBuilder_.build();
                }
            }
            if (actionCase_ == 2) {
                if (terminateBuilder_ == null) {
                    result.action_ = action_;
                } else {
                    result.action_ = terminateBuilder_.build();
                }
            }
            if (actionCase_ == 3) {
                if (videoBuilder_ == null) {
                    result.action_ = action_;
                } else {
                    result.action_ = videoBuilder_.build();
                }
            }
            if (actionCase_ == 4) {
                if (microphoneBuilder_ == null) {
                    result.action_ = action_;
                } else {
                    result.action_ = microphoneBuilder_.build();
                }
            }
            if (actionCase_ == 5) {
                if (audioBuilder_ == null) {
                    result.action_ = action_;
                } else {
                    result.action_ = audioBuilder_.build();
                }
            }
            if (actionCase_ == 6) {
                if (controlBuilder_ == null) {
                    result.action_ = action_;
                } else {
                    result.action_ = controlBuilder_.build();
                }
            }
            if (actionCase_ == 7) {
                if (recordStartBuilder_ == null) {
                    result.action_ = action_;
                } else {
                    result.action_ = recordStartBuilder_.build();
                }
            }
            if (actionCase_ == 8) {
                if (uploadStartBuilder_ == null) {
                    result.action_ = action_;
                } else {
                    result.action_ = uploadStartBuilder_.build();
                }
            }
            // The case is copied last, so the result always holds a matching case and value.
            result.actionCase_ = actionCase_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // Messages of other types are merged field by field through the superclass.
            if (other instanceof Course) {
                return mergeFrom((Course)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Course other) {
            // Compared by identity. Merging the empty default changes nothing, so this returns
            // early without calling onChanged.
            if (other == Course.getDefaultInstance()) return this;
            // Only the member set in other is touched. If this builder holds a different member,
            // the matching merge method replaces it.
            switch (other.getActionCase()) {
                case START: {
                    mergeStart(other.getStart());
                    break;
                }
                case TERMINATE: {
                    mergeTerminate(other.getTerminate());
                    break;
                }
                case VIDEO: {
                    mergeVideo(other.getVideo());
                    break;
                }
                case MICROPHONE: {
                    mergeMicrophone(other.getMicrophone());
                    break;
                }
                case AUDIO: {
                    mergeAudio(other.getAudio());
                    break;
                }
                case CONTROL: {
                    mergeControl(other.getControl());
                    break;
                }
                case RECORDSTART: {
                    mergeRecordStart(other.getRecordStart());
                    break;
                }
                case UPLOADSTART: {
                    mergeUploadStart(other.getUploadStart());
                    break;
                }
                // If other has no action set, this builder keeps its current action.
                case ACTION_NOT_SET: {
                    break;
                }
            }
            // Unknown fields from other are added to this builder's own, not substituted for them.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Course parsedMessage = null;
            try {
                // parsePartialFrom does not check isInitialized, so a message with missing parts
                // is still merged.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure, the fields read before the error are still merged in by the
                // finally block. The builder keeps that partial data while the exception
                // propagates.
                parsedMessage = (Course) e.getUnfinishedMessage();
                // If the failure came from the underlying stream, the original IOException is
                // rethrown instead of the protobuf wrapper.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * The builder keeps its own pair. When a field builder exists for the current case,
         * action_ is null and the value lives inside that field builder instead.
         */
        private int actionCase_ = 0;
        private Object action_;
        public ActionCase
        getActionCase() {
            return ActionCase.forNumber(
                    actionCase_);
        }

        /**
         * Resets only the case and value pair. Field builders already created stay allocated and
         * are reused later.
         */
        public Builder clearAction() {
            actionCase_ = 0;
            action_ = null;
            onChanged();
            return this;
        }

        /**
         * Created lazily by getStartFieldBuilder. Once created, it holds the Start value and
         * action_ stays null while Start is selected.
         */
        private SingleFieldBuilderV3<
                Start, Start.Builder, StartOrBuilder> startBuilder_;
        /**
         * <code>.ralvelin.hardware.Start Start = 1;</code>
         *
         * @return Whether the Start field is set.
         */
        @Override
        public boolean hasStart() {
            return actionCase_ == 1;
        }
        /**
         * <code>.ralvelin.hardware.Start Start = 1;</code>
         *
         * @return The Start.
         */
        @Override
        public Start getStart() {
            // The value lives in one of two places: action_ before getStartFieldBuilder is first
            // called, startBuilder_ after. Either way, the default instance is returned when Start
            // is not the current member.
            if (startBuilder_ == null) {
                if (actionCase_ == 1) {
                    return (Start) action_;
                }
                return Start.getDefaultInstance();
            } else {
                if (actionCase_ == 1) {
                    return startBuilder_.getMessage();
                }
                return Start.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Start Start = 1;</code>
         */
        public Builder setStart(Start value) {
            // A null value is rejected here in the direct-storage path, before action_ is changed.
            if (startBuilder_ == null) {
                Objects.requireNonNull(value);
                action_ = value;
                onChanged();
            } else {
                startBuilder_.setMessage(value);
            }
            // Setting the case last makes Start the only member and discards any other.
            actionCase_ = 1;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Start Start = 1;</code>
         */
        public Builder setStart(
                Start.Builder builderForValue) {
            if (startBuilder_ == null) {
                // The value is a snapshot taken now. Later changes to builderForValue are not seen
                // by this builder.
                action_ = builderForValue.build();
                onChanged();
            } else {
                startBuilder_.setMessage(builderForValue.build());
            }
            actionCase_ = 1;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Start Start = 1;</code>
         */
        public Builder mergeStart(Start value) {
            // Merges value into the current Start if Start is selected. Otherwise value becomes
            // the Start and any other member is dropped.
            if (startBuilder_ == null) {
                // The default instance is compared by identity. Merging into it would just yield
                // value, so value is taken as is and no copy is made.
                if (actionCase_ == 1 &&
                        action_ != Start.getDefaultInstance()) {
                    action_ = Start.newBuilder((Start) action_)
                            .mergeFrom(value).buildPartial();
                } else {
                    // This also covers the case where another member was set: that member is
                    // discarded here.
                    action_ = value;
                }
                onChanged();
            } else {
                if (actionCase_ == 1) {
                    startBuilder_.mergeFrom(value);
                }
                startBuilder_.setMessage(value);
            }
            actionCase_ = 1;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Start Start = 1;</code>
         */
        public Builder clearStart() {
            // Only clears if Start is the current member. Any other selected member is left
            // untouched.
            if (startBuilder_ == null) {
                if (actionCase_ == 1) {
                    actionCase_ = 0;
                    action_ = null;
                    onChanged();
                }
            } else {
                if (actionCase_ == 1) {
                    actionCase_ = 0;
                    action_ = null;
                }
                // The field builder is reset even when another member is current. The existing
                // object is kept for reuse.
                startBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Start Start = 1;</code>
         */
        public Start.Builder getStartBuilder() {
            // The returned builder is live: edits to it show up in this builder and in the next
            // build. Calling this also makes Start the current member.
            return getStartFieldBuilder().getBuilder();
        }
        /**
         * <code>.ralvelin.hardware.Start Start = 1;</code>
         */
        @Override
        public StartOrBuilder getStartOrBuilder() {
            // While a field builder exists, this returns its live view instead of a built message.
            if ((actionCase_ == 1) && (startBuilder_ != null)) {
                return startBuilder_.getMessageOrBuilder();
            } else {
                if (actionCase_ == 1) {
                    return (Start) action_;
                }
                return Start.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Start Start = 1;</code>
         */
        private SingleFieldBuilderV3<
                Start, Start.Builder, StartOrBuilder>
        getStartFieldBuilder() {
            if (startBuilder_ == null) {
                // If another member was set, its value is dropped, and the new field builder
                // starts from the default instance of this type.
                if (!(actionCase_ == 1)) {
                    action_ = Start.getDefaultInstance();
                }
                startBuilder_ = new SingleFieldBuilderV3<
                        Start, Start.Builder, StartOrBuilder>(
                        (Start) action_,
                        getParentForChildren(),
                        isClean());
                // The field builder now owns the value. action_ is cleared so that buildPartial
                // and the getters read from startBuilder_ only.
                action_ = null;
            }
            // Start becomes the selected member on every call, not just the first. Calling
            // getStartBuilder() only to read therefore still replaces any other member.
            actionCase_ = 1;
            onChanged();;
            return startBuilder_;
        }

        /**
         * Same storage rules as startBuilder_, for member 2 (Terminate).
         */
        private SingleFieldBuilderV3<
                Terminate, Terminate.Builder, TerminateOrBuilder> terminateBuilder_;
        /**
         * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
         *
         * @return Whether the Terminate field is set.
         */
        @Override
        public boolean hasTerminate() {
            return actionCase_ == 2;
        }
        /**
         * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
         *
         * @return The Terminate.
         */
        @Override
        public Terminate getTerminate() {
            if (terminateBuilder_ == null) {
                if (actionCase_ == 2) {
                    return (Terminate) action_;
                }
                return Terminate.getDefaultInstance();
            } else {
                if (actionCase_ == 2) {
                    return terminateBuilder_.getMessage();
                }
                return Terminate.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
         */
        public Builder setTerminate(Terminate value) {
            if (terminateBuilder_ == null) {
                Objects.requireNonNull(value);
                action_ = value;
                onChanged();
            } else {
                terminateBuilder_.setMessage(value);
            }
            // Setting the case last makes Terminate the only member and discards any other.
            actionCase_ = 2;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
         */
        public Builder setTerminate(
                Terminate.Builder builderForValue) {
            if (terminateBuilder_ == null) {
                action_ = builderForValue.build();
                onChanged();
            } else {
                terminateBuilder_.setMessage(builderForValue.build());
            }
            actionCase_ = 2;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
         */
        public Builder mergeTerminate(Terminate value) {
            if (terminateBuilder_ == null) {
                // Same merge rule as mergeStart: merge into an existing non-default Terminate,
                // otherwise take value as is.
                if (actionCase_ == 2 &&
                        action_ != Terminate.getDefaultInstance()) {
                    action_ = Terminate.newBuilder((Terminate) action_)
                            .mergeFrom(value).buildPartial();
                } else {
                    action_ = value;
                }
                onChanged();
            } else {
                if (actionCase_ == 2) {
                    terminateBuilder_.mergeFrom(value);
                }
                terminateBuilder_.setMessage(value);
            }
            actionCase_ = 2;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
         */
        public Builder clearTerminate() {
            // Only clears if Terminate is the current member.
            if (terminateBuilder_ == null) {
                if (actionCase_ == 2) {
                    actionCase_ = 0;
                    action_ = null;
                    onChanged();
                }
            } else {
                if (actionCase_ == 2) {
                    actionCase_ = 0;
                    action_ = null;
                }
                terminateBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
         */
        public Terminate.Builder getTerminateBuilder() {
            return getTerminateFieldBuilder().getBuilder();
        }
        /**
         * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
         */
        @Override
        public TerminateOrBuilder getTerminateOrBuilder() {
            if ((actionCase_ == 2) && (terminateBuilder_ != null)) {
                return terminateBuilder_.getMessageOrBuilder();
            } else {
                if (actionCase_ == 2) {
                    return (Terminate) action_;
                }
                return Terminate.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Terminate Terminate = 2;</code>
         */
        private SingleFieldBuilderV3<
                Terminate, Terminate.Builder, TerminateOrBuilder>
        getTerminateFieldBuilder() {
            if (terminateBuilder_ == null) {
                // If another member was set, it is dropped and the builder starts from an empty
                // Terminate.
                if (!(actionCase_ == 2)) {
                    action_ = Terminate.getDefaultInstance();
                }
                terminateBuilder_ = new SingleFieldBuilderV3<
                        Terminate, Terminate.Builder, TerminateOrBuilder>(
                        (Terminate) action_,
                        getParentForChildren(),
                        isClean());
                action_ = null;
            }
            // Terminate is selected on every call, even one made only to read.
            actionCase_ = 2;
            onChanged();;
            return terminateBuilder_;
        }

        /**
         * Same storage rules as startBuilder_, for member 3 (Video).
         */
        private SingleFieldBuilderV3<
                Video, Video.Builder, VideoOrBuilder> videoBuilder_;
        /**
         * <code>.ralvelin.hardware.Video Video = 3;</code>
         *
         * @return Whether the Video field is set.
         */
        @Override
        public boolean hasVideo() {
            return actionCase_ == 3;
        }
        /**
         * <code>.ralvelin.hardware.Video Video = 3;</code>
         *
         * @return The Video.
         */
        @Override
        public Video getVideo() {
            if (videoBuilder_ == null) {
                if (actionCase_ == 3) {
                    return (Video) action_;
                }
                return Video.getDefaultInstance();
            } else {
                if (actionCase_ == 3) {
                    return videoBuilder_.getMessage();
                }
                return Video.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Video Video = 3;</code>
         */
        public Builder setVideo(Video value) {
            if (videoBuilder_ == null) {
                Objects.requireNonNull(value);
                action_ = value;
                onChanged();
            } else {
                videoBuilder_.setMessage(value);
            }
            // Setting the case last makes Video the only member and discards any other.
            actionCase_ = 3;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Video Video = 3;</code>
         */
        public Builder setVideo(
                Video.Builder builderForValue) {
            if (videoBuilder_ == null) {
                action_ = builderForValue.build();
                onChanged();
            } else {
                videoBuilder_.setMessage(builderForValue.build());
            }
            actionCase_ = 3;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Video Video = 3;</code>
         */
        public Builder mergeVideo(Video value) {
            if (videoBuilder_ == null) {
                // Same merge rule as mergeStart: merge into an existing non-default Video,
                // otherwise take value as is.
                if (actionCase_ == 3 &&
                        action_ != Video.getDefaultInstance()) {
                    action_ = Video.newBuilder((Video) action_)
                            .mergeFrom(value).buildPartial();
                } else {
                    action_ = value;
                }
                onChanged();
            } else {
                if (actionCase_ == 3) {
                    videoBuilder_.mergeFrom(value);
                }
                videoBuilder_.setMessage(value);
            }
            actionCase_ = 3;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Video Video = 3;</code>
         */
        public Builder clearVideo() {
            // Only clears if Video is the current member.
            if (videoBuilder_ == null) {
                if (actionCase_ == 3) {
                    actionCase_ = 0;
                    action_ = null;
                    onChanged();
                }
            } else {
                if (actionCase_ == 3) {
                    actionCase_ = 0;
                    action_ = null;
                }
                videoBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Video Video = 3;</code>
         */
        public Video.Builder getVideoBuilder() {
            return getVideoFieldBuilder().getBuilder();
        }
        /**
         * <code>.ralvelin.hardware.Video Video = 3;</code>
         */
        @Override
        public VideoOrBuilder getVideoOrBuilder() {
            if ((actionCase_ == 3) && (videoBuilder_ != null)) {
                return videoBuilder_.getMessageOrBuilder();
            } else {
                if (actionCase_ == 3) {
                    return (Video) action_;
                }
                return Video.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Video Video = 3;</code>
         */
        private SingleFieldBuilderV3<
                Video, Video.Builder, VideoOrBuilder>
        getVideoFieldBuilder() {
            if (videoBuilder_ == null) {
                // If another member was set, it is dropped and the builder starts from an empty
                // Video.
                if (!(actionCase_ == 3)) {
                    action_ = Video.getDefaultInstance();
                }
                videoBuilder_ = new SingleFieldBuilderV3<
                        Video, Video.Builder, VideoOrBuilder>(
                        (Video) action_,
                        getParentForChildren(),
                        isClean());
                action_ = null;
            }
            // Video is selected on every call, even one made only to read.
            actionCase_ = 3;
            onChanged();;
            return videoBuilder_;
        }

        /**
         * Same storage rules as startBuilder_, for member 4 (Microphone).
         */
        private SingleFieldBuilderV3<
                Microphone, Microphone.Builder, MicrophoneOrBuilder> microphoneBuilder_;
        /**
         * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
         *
         * @return Whether the Microphone field is set.
         */
        @Override
        public boolean hasMicrophone() {
            return actionCase_ == 4;
        }
        /**
         * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
         *
         * @return The Microphone.
         */
        @Override
        public Microphone getMicrophone() {
            if (microphoneBuilder_ == null) {
                if (actionCase_ == 4) {
                    return (Microphone) action_;
                }
                return Microphone.getDefaultInstance();
            } else {
                if (actionCase_ == 4) {
                    return microphoneBuilder_.getMessage();
                }
                return Microphone.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
         */
        public Builder setMicrophone(Microphone value) {
            if (microphoneBuilder_ == null) {
                Objects.requireNonNull(value);
                action_ = value;
                onChanged();
            } else {
                microphoneBuilder_.setMessage(value);
            }
            // Setting the case last makes Microphone the only member and discards any other.
            actionCase_ = 4;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
         */
        public Builder setMicrophone(
                Microphone.Builder builderForValue) {
            if (microphoneBuilder_ == null) {
                action_ = builderForValue.build();
                onChanged();
            } else {
                microphoneBuilder_.setMessage(builderForValue.build());
            }
            actionCase_ = 4;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
         */
        public Builder mergeMicrophone(Microphone value) {
            if (microphoneBuilder_ == null) {
                // Same merge rule as mergeStart: merge into an existing non-default Microphone,
                // otherwise take value as is.
                if (actionCase_ == 4 &&
                        action_ != Microphone.getDefaultInstance()) {
                    action_ = Microphone.newBuilder((Microphone) action_)
                            .mergeFrom(value).buildPartial();
                } else {
                    action_ = value;
                }
                onChanged();
            } else {
                if (actionCase_ == 4) {
                    microphoneBuilder_.mergeFrom(value);
                }
                microphoneBuilder_.setMessage(value);
            }
            actionCase_ = 4;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
         */
        public Builder clearMicrophone() {
            // Only clears if Microphone is the current member.
            if (microphoneBuilder_ == null) {
                if (actionCase_ == 4) {
                    actionCase_ = 0;
                    action_ = null;
                    onChanged();
                }
            } else {
                if (actionCase_ == 4) {
                    actionCase_ = 0;
                    action_ = null;
                }
                microphoneBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
         */
        public Microphone.Builder getMicrophoneBuilder() {
            return getMicrophoneFieldBuilder().getBuilder();
        }
        /**
         * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
         */
        @Override
        public MicrophoneOrBuilder getMicrophoneOrBuilder() {
            if ((actionCase_ == 4) && (microphoneBuilder_ != null)) {
                return microphoneBuilder_.getMessageOrBuilder();
            } else {
                if (actionCase_ == 4) {
                    return (Microphone) action_;
                }
                return Microphone.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Microphone Microphone = 4;</code>
         */
        private SingleFieldBuilderV3<
                Microphone, Microphone.Builder, MicrophoneOrBuilder>
        getMicrophoneFieldBuilder() {
            if (microphoneBuilder_ == null) {
                // If another member was set, it is dropped and the builder starts from an empty
                // Microphone.
                if (!(actionCase_ == 4)) {
                    action_ = Microphone.getDefaultInstance();
                }
                microphoneBuilder_ = new SingleFieldBuilderV3<
                        Microphone, Microphone.Builder, MicrophoneOrBuilder>(
                        (Microphone) action_,
                        getParentForChildren(),
                        isClean());
                action_ = null;
            }
            // Microphone is selected on every call, even one made only to read.
            actionCase_ = 4;
            onChanged();;
            return microphoneBuilder_;
        }

        /**
         * Same storage rules as startBuilder_, for member 5 (Audio).
         */
        private SingleFieldBuilderV3<
                Audio, Audio.Builder, AudioOrBuilder> audioBuilder_;
        /**
         * <code>.ralvelin.hardware.Audio Audio = 5;</code>
         *
         * @return Whether the Audio field is set.
         */
        @Override
        public boolean hasAudio() {
            return actionCase_ == 5;
        }
        /**
         * <code>.ralvelin.hardware.Audio Audio = 5;</code>
         *
         * @return The Audio.
         */
        @Override
        public Audio getAudio() {
            if (audioBuilder_ == null) {
                if (actionCase_ == 5) {
                    return (Audio) action_;
                }
                return Audio.getDefaultInstance();
            } else {
                if (actionCase_ == 5) {
                    return audioBuilder_.getMessage();
                }
                return Audio.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Audio Audio = 5;</code>
         */
        public Builder setAudio(Audio value) {
            if (audioBuilder_ == null) {
                Objects.requireNonNull(value);
                action_ = value;
                onChanged();
            } else {
                audioBuilder_.setMessage(value);
            }
            // Setting the case last makes Audio the only member and discards any other.
            actionCase_ = 5;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Audio Audio = 5;</code>
         */
        public Builder setAudio(
                Audio.Builder builderForValue) {
            if (audioBuilder_ == null) {
                action_ = builderForValue.build();
                onChanged();
            } else {
                audioBuilder_.setMessage(builderForValue.build());
            }
            actionCase_ = 5;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Audio Audio = 5;</code>
         */
        public Builder mergeAudio(Audio value) {
            if (audioBuilder_ == null) {
                // Same merge rule as mergeStart: merge into an existing non-default Audio,
                // otherwise take value as is.
                if (actionCase_ == 5 &&
                        action_ != Audio.getDefaultInstance()) {
                    action_ = Audio.newBuilder((Audio) action_)
                            .mergeFrom(value).buildPartial();
                } else {
                    action_ = value;
                }
                onChanged();
            } else {
                if (actionCase_ == 5) {
                    audioBuilder_.mergeFrom(value);
                }
                audioBuilder_.setMessage(value);
            }
            actionCase_ = 5;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Audio Audio = 5;</code>
         */
        public Builder clearAudio() {
            // Only clears if Audio is the current member.
            if (audioBuilder_ == null) {
                if (actionCase_ == 5) {
                    actionCase_ = 0;
                    action_ = null;
                    onChanged();
                }
            } else {
                if (actionCase_ == 5) {
                    actionCase_ = 0;
                    action_ = null;
                }
                audioBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Audio Audio = 5;</code>
         */
        public Audio.Builder getAudioBuilder() {
            return getAudioFieldBuilder().getBuilder();
        }
        /**
         * <code>.ralvelin.hardware.Audio Audio = 5;</code>
         */
        @Override
        public AudioOrBuilder getAudioOrBuilder() {
            if ((actionCase_ == 5) && (audioBuilder_ != null)) {
                return audioBuilder_.getMessageOrBuilder();
            } else {
                if (actionCase_ == 5) {
                    return (Audio) action_;
                }
                return Audio.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Audio Audio = 5;</code>
         */
        private SingleFieldBuilderV3<
                Audio, Audio.Builder, AudioOrBuilder>
        getAudioFieldBuilder() {
            if (audioBuilder_ == null) {
                // If another member was set, it is dropped and the builder starts from an empty
                // Audio.
                if (!(actionCase_ == 5)) {
                    action_ = Audio.getDefaultInstance();
                }
                audioBuilder_ = new SingleFieldBuilderV3<
                        Audio, Audio.Builder, AudioOrBuilder>(
                        (Audio) action_,
                        getParentForChildren(),
                        isClean());
                action_ = null;
            }
            // Audio is selected on every call, even one made only to read.
            actionCase_ = 5;
            onChanged();;
            return audioBuilder_;
        }

        /**
         * Same storage rules as startBuilder_, for member 6 (Control).
         */
        private SingleFieldBuilderV3<
                Control, Control.Builder, ControlOrBuilder> controlBuilder_;
        /**
         * <code>.ralvelin.hardware.Control Control = 6;</code>
         *
         * @return Whether the Control field is set.
         */
        @Override
        public boolean hasControl() {
            return actionCase_ == 6;
        }
        /**
         * <code>.ralvelin.hardware.Control Control = 6;</code>
         *
         * @return The Control.
         */
        @Override
        public Control getControl() {
            if (controlBuilder_ == null) {
                if (actionCase_ == 6) {
                    return (Control) action_;
                }
                return Control.getDefaultInstance();
            } else {
                if (actionCase_ == 6) {
                    return controlBuilder_.getMessage();
                }
                return Control.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Control Control = 6;</code>
         */
        public Builder setControl(Control value) {
            if (controlBuilder_ == null) {
                Objects.requireNonNull(value);
                action_ = value;
                onChanged();
            } else {
                controlBuilder_.setMessage(value);
            }
            // Setting the case last makes Control the only member and discards any other.
            actionCase_ = 6;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Control Control = 6;</code>
         */
        public Builder setControl(
                Control.Builder builderForValue) {
            if (controlBuilder_ == null) {
                action_ = builderForValue.build();
                onChanged();
            } else {
                controlBuilder_.setMessage(builderForValue.build());
            }
            actionCase_ = 6;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Control Control = 6;</code>
         */
        public Builder mergeControl(Control value) {
            if (controlBuilder_ == null) {
                // Same merge rule as mergeStart: merge into an existing non-default Control,
                // otherwise take value as is.
                if (actionCase_ == 6 &&
                        action_ != Control.getDefaultInstance()) {
                    action_ = Control.newBuilder((Control) action_)
                            .mergeFrom(value).buildPartial();
                } else {
                    action_ = value;
                }
                onChanged();
            } else {
                if (actionCase_ == 6) {
                    controlBuilder_.mergeFrom(value);
                }
                controlBuilder_.setMessage(value);
            }
            actionCase_ = 6;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Control Control = 6;</code>
         */
        public Builder clearControl() {
            // Only clears if Control is the current member.
            if (controlBuilder_ == null) {
                if (actionCase_ == 6) {
                    actionCase_ = 0;
                    action_ = null;
                    onChanged();
                }
            } else {
                if (actionCase_ == 6) {
                    actionCase_ = 0;
                    action_ = null;
                }
                controlBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.ralvelin.hardware.Control Control = 6;</code>
         */
        public Control.Builder getControlBuilder() {
            return getControlFieldBuilder().getBuilder();
        }
        /**
         * <code>.ralvelin.hardware.Control Control = 6;</code>
         */
        @Override
        public ControlOrBuilder getControlOrBuilder() {
            if ((actionCase_ == 6) && (controlBuilder_ != null)) {
                return controlBuilder_.getMessageOrBuilder();
            } else {
                if (actionCase_ == 6) {
                    return (Control) action_;
                }
                return Control.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.Control Control = 6;</code>
         */
        private SingleFieldBuilderV3<
                Control, Control.Builder, ControlOrBuilder>
        getControlFieldBuilder() {
            if (controlBuilder_ == null) {
                // If another member was set, it is dropped and the builder starts from an empty
                // Control.
                if (!(actionCase_ == 6)) {
                    action_ = Control.getDefaultInstance();
                }
                controlBuilder_ = new SingleFieldBuilderV3<
                        Control, Control.Builder, ControlOrBuilder>(
                        (Control) action_,
                        getParentForChildren(),
                        isClean());
                action_ = null;
            }
            // Control is selected on every call, even one made only to read.
            actionCase_ = 6;
            onChanged();;
            return controlBuilder_;
        }

        /**
         * Same storage rules as startBuilder_, for member 7 (RecordStart).
         */
        private SingleFieldBuilderV3<
                RecordStart, RecordStart.Builder, RecordStartOrBuilder> recordStartBuilder_;
        /**
         * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
         *
         * @return Whether the RecordStart field is set.
         */
        @Override
        public boolean hasRecordStart() {
            return actionCase_ == 7;
        }
        /**
         * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
         *
         * @return The RecordStart.
         */
        @Override
        public RecordStart getRecordStart() {
            if (recordStartBuilder_ == null) {
                if (actionCase_ == 7) {
                    return (RecordStart) action_;
                }
                return RecordStart.getDefaultInstance();
            } else {
                if (actionCase_ == 7) {
                    return recordStartBuilder_.getMessage();
                }
                return RecordStart.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
         */
        public Builder setRecordStart(RecordStart value) {
            if (recordStartBuilder_ == null) {
                Objects.requireNonNull(value);
                action_ = value;
                onChanged();
            } else {
                recordStartBuilder_.setMessage(value);
            }
            // Setting the case last makes RecordStart the only member and discards any other.
            actionCase_ = 7;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
         */
        public Builder setRecordStart(
                RecordStart.Builder builderForValue) {
            if (recordStartBuilder_ == null) {
                action_ = builderForValue.build();
                onChanged();
            } else {
                recordStartBuilder_.setMessage(builderForValue.build());
            }
            actionCase_ = 7;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
         */
        public Builder mergeRecordStart(RecordStart value) {
            if (recordStartBuilder_ == null) {
                // Same merge rule as mergeStart: merge into an existing non-default RecordStart,
                // otherwise take value as is.
                if (actionCase_ == 7 &&
                        action_ != RecordStart.getDefaultInstance()) {
                    action_ = RecordStart.newBuilder((RecordStart) action_)
                            .mergeFrom(value).buildPartial();
                } else {
                    action_ = value;
                }
                onChanged();
            } else {
                if (actionCase_ == 7) {
                    recordStartBuilder_.mergeFrom(value);
                }
                recordStartBuilder_.setMessage(value);
            }
            actionCase_ = 7;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
         */
        public Builder clearRecordStart() {
            // Only clears if RecordStart is the current member.
            if (recordStartBuilder_ == null) {
                if (actionCase_ == 7) {
                    actionCase_ = 0;
                    action_ = null;
                    onChanged();
                }
            } else {
                if (actionCase_ == 7) {
                    actionCase_ = 0;
                    action_ = null;
                }
                recordStartBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
         */
        public RecordStart.Builder getRecordStartBuilder() {
            return getRecordStartFieldBuilder().getBuilder();
        }
        /**
         * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
         */
        @Override
        public RecordStartOrBuilder getRecordStartOrBuilder() {
            if ((actionCase_ == 7) && (recordStartBuilder_ != null)) {
                return recordStartBuilder_.getMessageOrBuilder();
            } else {
                if (actionCase_ == 7) {
                    return (RecordStart) action_;
                }
                return RecordStart.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.RecordStart RecordStart = 7;</code>
         */
        private SingleFieldBuilderV3<
                RecordStart, RecordStart.Builder, RecordStartOrBuilder>
        getRecordStartFieldBuilder() {
            if (recordStartBuilder_ == null) {
                // If another member was set, it is dropped and the builder starts from an empty
                // RecordStart.
                if (!(actionCase_ == 7)) {
                    action_ = RecordStart.getDefaultInstance();
                }
                recordStartBuilder_ = new SingleFieldBuilderV3<
                        RecordStart, RecordStart.Builder, RecordStartOrBuilder>(
                        (RecordStart) action_,
                        getParentForChildren(),
                        isClean());
                action_ = null;
            }
            // RecordStart is selected on every call, even one made only to read.
            actionCase_ = 7;
            onChanged();;
            return recordStartBuilder_;
        }

        /**
         * Same storage rules as startBuilder_, for member 8 (UploadStart).
         */
        private SingleFieldBuilderV3<
                UploadStart, UploadStart.Builder, UploadStartOrBuilder> uploadStartBuilder_;
        /**
         * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
         *
         * @return Whether the UploadStart field is set.
         */
        @Override
        public boolean hasUploadStart() {
            return actionCase_ == 8;
        }
        /**
         * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
         *
         * @return The UploadStart.
         */
        @Override
        public UploadStart getUploadStart() {
            if (uploadStartBuilder_ == null) {
                if (actionCase_ == 8) {
                    return (UploadStart) action_;
                }
                return UploadStart.getDefaultInstance();
            } else {
                if (actionCase_ == 8) {
                    return uploadStartBuilder_.getMessage();
                }
                return UploadStart.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
         */
        public Builder setUploadStart(UploadStart value) {
            if (uploadStartBuilder_ == null) {
                Objects.requireNonNull(value);
                action_ = value;
                onChanged();
            } else {
                uploadStartBuilder_.setMessage(value);
            }
            // Setting the case last makes UploadStart the only member and discards any other.
            actionCase_ = 8;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
         */
        public Builder setUploadStart(
                UploadStart.Builder builderForValue) {
            if (uploadStartBuilder_ == null) {
                action_ = builderForValue.build();
                onChanged();
            } else {
                uploadStartBuilder_.setMessage(builderForValue.build());
            }
            actionCase_ = 8;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
         */
        public Builder mergeUploadStart(UploadStart value) {
            if (uploadStartBuilder_ == null) {
                // Same merge rule as mergeStart: merge into an existing non-default UploadStart,
                // otherwise take value as is.
                if (actionCase_ == 8 &&
                        action_ != UploadStart.getDefaultInstance()) {
                    action_ = UploadStart.newBuilder((UploadStart) action_)
                            .mergeFrom(value).buildPartial();
                } else {
                    action_ = value;
                }
                onChanged();
            } else {
                if (actionCase_ == 8) {
                    uploadStartBuilder_.mergeFrom(value);
                }
                uploadStartBuilder_.setMessage(value);
            }
            actionCase_ = 8;
            return this;
        }
        /**
         * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
         */
        public Builder clearUploadStart() {
            // Only clears if UploadStart is the current member.
            if (uploadStartBuilder_ == null) {
                if (actionCase_ == 8) {
                    actionCase_ = 0;
                    action_ = null;
                    onChanged();
                }
            } else {
                if (actionCase_ == 8) {
                    actionCase_ = 0;
                    action_ = null;
                }
                uploadStartBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
         */
        public UploadStart.Builder getUploadStartBuilder() {
            return getUploadStartFieldBuilder().getBuilder();
        }
        /**
         * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
         */
        @Override
        public UploadStartOrBuilder getUploadStartOrBuilder() {
            if ((actionCase_ == 8) && (uploadStartBuilder_ != null)) {
                return uploadStartBuilder_.getMessageOrBuilder();
            } else {
                if (actionCase_ == 8) {
                    return (UploadStart) action_;
                }
                return UploadStart.getDefaultInstance();
            }
        }
        /**
         * <code>.ralvelin.hardware.UploadStart UploadStart = 8;</code>
         */
        private SingleFieldBuilderV3<
                UploadStart, UploadStart.Builder, UploadStartOrBuilder>
        getUploadStartFieldBuilder() {
            if (uploadStartBuilder_ == null) {
                // If another member was set, it is dropped and the builder starts from an empty
                // UploadStart.
                if (!(actionCase_ == 8)) {
                    action_ = UploadStart.getDefaultInstance();
                }
                uploadStartBuilder_ = new SingleFieldBuilderV3<
                        UploadStart, UploadStart.Builder, UploadStartOrBuilder>(
                        (UploadStart) action_,
                        getParentForChildren(),
                        isClean());
                action_ = null;
            }
            // UploadStart is selected on every call, even one made only to read.
            actionCase_ = 8;
            onChanged();;
            return uploadStartBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:com.ralvelin.hardware.Course)
    }

    // @@protoc_insertion_point(class_scope:com.ralvelin.hardware.Course)
    private static final Course DEFAULT_INSTANCE;
    static {
        // The shared empty instance: actionCase_ is 0 and action_ is null, so every member getter
        // on it returns that member's default.
        DEFAULT_INSTANCE = new Course();
    }

    public static Course getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Course>
            PARSER = new AbstractParser<Course>() {
        @Override
        public Course parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse builds a new Course. On failure, the exception carries the partly read
            // message.
            return new Course(input, extensionRegistry);
        }
    };

    public static Parser<Course> parser() {
        return PARSER;
    }

    @Override
    public Parser<Course> getParserForType() {
        return PARSER;
    }

    @Override
    public Course getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
