package com.ralvelin.hardware;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.ralvelin.TimestampOuterClass;

public final class CourseStart {
    /**
     * Holds static descriptor state only; never instantiated.
     */
    private CourseStart() {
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

    static final Descriptors.Descriptor internal_static_ralvelin_hardware_Start_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_ralvelin_hardware_Start_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\033hardware/course_start.proto\022\021ralvelin." +
                "hardware\032\036hardware/course_password.proto" +
                "\032\017timestamp.proto\"\251\001\n\005Start\022\n\n\002id\030\001 \001(\t\022" +
                "2\n\010password\030\002 \001(\0132\033.ralvelin.hardware.Pa" +
                "sswordH\000\210\001\001\022\017\n\007subject\030\003 \001(\t\0220\n\ttimestam" +
                "p\030\004 \001(\0132\035.ralvelin.timestamp.Timestamp\022\020" +
                "\n\010push_url\030\005 \003(\tB\013\n\t_passwordB.\n\025com.ral" +
                "velin.hardwareP\001Z\023./hardware;hardwareb\006p" +
                "roto3"
        };
        // Both imported files, password and timestamp, must be listed here or the build fails.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                CoursePassword.getDescriptor(),
                                TimestampOuterClass.getDescriptor(),
                        });
        internal_static_ralvelin_hardware_Start_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Field names come first in declaration order, then oneof names. The trailing "Password"
        // names a oneof, not a second field, so dropping it would break the table.
        internal_static_ralvelin_hardware_Start_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_ralvelin_hardware_Start_descriptor,
                new String[]{"Id", "Password", "Subject", "Timestamp", "PushUrl", "Password",});
        // Results discarded; these calls only make sure the dependency classes are initialized.
        CoursePassword.getDescriptor();
        TimestampOuterClass.getDescriptor();
    }
}
