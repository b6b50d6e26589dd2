package com.ralvelin.hardware;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class CourseUploadStart {
    /**
     * Holds static descriptor state only; never instantiated.
     */
    private CourseUploadStart() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the Lite overload; without it this method would call itself without
        // end.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static final Descriptors.Descriptor internal_static_ralvelin_hardware_UploadStart_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_ralvelin_hardware_UploadStart_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\"hardware/course_upload_start.proto\022\021ra" +
                "lvelin.hardware\"\031\n\013UploadStart\022\n\n\002id\030\001 \001" +
                "(\tB.\n\025com.ralvelin.hardwareP\001Z\023./hardwar" +
                "e;hardwareb\006proto3"
        };
        // The array is empty because this file imports nothing. An added import needs its
        // descriptor listed here.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                        });
        // Index 0 is the only message type in this file.
        internal_static_ralvelin_hardware_UploadStart_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // One entry per field, in declaration order; a new field needs its name added here.
        internal_static_ralvelin_hardware_UploadStart_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_ralvelin_hardware_UploadStart_descriptor,
                new String[]{"Id",});
    }
}
