package com.ralvelin.hardware;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.ralvelin.TimestampOuterClass;

public final class CourseRecordStart {
    /**
     * Holds static descriptor state only; never instantiated.
     */
    private CourseRecordStart() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the Lite overload. Without it this method would call itself until the
        // stack overflows.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static final Descriptors.Descriptor internal_static_ralvelin_hardware_RecordStart_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_ralvelin_hardware_RecordStart_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\"hardware/course_record_start.proto\022\021ra" +
                "lvelin.hardware\032\017timestamp.proto\"K\n\013Reco" +
                "rdStart\022\n\n\002id\030\001 \001(\t\0220\n\ttimestamp\030\004 \001(\0132\035" +
                ".ralvelin.timestamp.TimestampB.\n\025com.ral" +
                "velin.hardwareP\001Z\023./hardware;hardwareb\006p" +
                "roto3"
        };
        // The dependency array must hold the descriptor of every file this one imports, here the
        // timestamp file, or the build fails.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                TimestampOuterClass.getDescriptor(),
                        });
        // Index 0 is the only message type in this file.
        internal_static_ralvelin_hardware_RecordStart_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names must follow field declaration order; reflection finds accessors such as getId and
        // getTimestamp from them.
        internal_static_ralvelin_hardware_RecordStart_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_ralvelin_hardware_RecordStart_descriptor,
                new String[]{"Id", "Timestamp",});
        // Result discarded; the call only makes sure the timestamp class is initialized.
        TimestampOuterClass.getDescriptor();
    }
}
