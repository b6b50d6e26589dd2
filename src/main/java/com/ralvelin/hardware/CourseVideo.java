package com.ralvelin.hardware;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.ralvelin.SwitchOuterClass;

public final class CourseVideo {
    /**
     * Holds static descriptor state only; never instantiated.
     */
    private CourseVideo() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the Lite overload; without it this method would recurse forever.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static final Descriptors.Descriptor internal_static_ralvelin_hardware_Video_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_ralvelin_hardware_Video_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\033hardware/course_video.proto\022\021ralvelin." +
                "hardware\032\014switch.proto\"0\n\005Video\022\'\n\006statu" +
                "s\030\001 \001(\0162\027.ralvelin.switch.SwitchB.\n\025com." +
                "ralvelin.hardwareP\001Z\023./hardware;hardware" +
                "b\006proto3"
        };
        // The switch file's descriptor must be listed, since Video's status field uses its enum
        // type; the build fails without it.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                SwitchOuterClass.getDescriptor(),
                        });
        // Index 0 is the only message type in this file.
        internal_static_ralvelin_hardware_Video_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // One entry per field in declaration order; reflection finds getStatus from "Status".
        internal_static_ralvelin_hardware_Video_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_ralvelin_hardware_Video_descriptor,
                new String[]{"Status",});
        // Result discarded; the call only makes sure the switch class is initialized.
        SwitchOuterClass.getDescriptor();
    }
}
