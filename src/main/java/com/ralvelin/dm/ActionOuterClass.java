/*
 * Builds the protobuf file descriptor for the Action message once, at class load, with the
 * Heartbeat and ChangeAccount file descriptors as dependencies. Asking for those descriptors
 * forces their outer classes to initialize first. From the result it derives the Action message
 * descriptor and the reflection accessor table, which generated message code reads through the
 * package-private static fields. The registerAllExtensions overloads register nothing.
 */
package com.ralvelin.dm;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class ActionOuterClass {
    private ActionOuterClass() {}

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions(
            (ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
        getDescriptor() {
        return descriptor;
    }
    private static  com.google.protobuf.Descriptors.FileDescriptor
        descriptor;
    static final com.google.protobuf.Descriptors.Descriptor
        internal_static_ralvelin_dm_Action_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_ralvelin_dm_Action_fieldAccessorTable;
    static {
        // These are ordered pieces of one serialized descriptor that are joined before parsing.
        String[] descriptorData = {
            "\n\017dm/action.proto\022\013ralvelin.dm\032\022dm/heart" +
            "beat.proto\032\027dm/change_account.proto\"t\n\006A" +
            "ction\022+\n\theartbeat\030\001 \001(\0132\026.ralvelin.dm.H" +
            "eartbeatH\000\0223\n\rchangeAccount\030\002 \001(\0132\032.ralv" +
            "elin.dm.ChangeAccountH\000B\010\n\006actionB\034\n\017com" +
            ".ralvelin.dmP\001Z\007./dm;dmb\006proto3"
        };
        // The dependency descriptors let the field types referencing Heartbeat and ChangeAccount
        // resolve while the file is built.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
              HeartbeatOuterClass.getDescriptor(),
              ChangeAccountOuterClass.getDescriptor(),
            });
        internal_static_ralvelin_dm_Action_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // Action is the oneof name, not a field, and it backs getActionCase.
        internal_static_ralvelin_dm_Action_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_ralvelin_dm_Action_descriptor,
            new String[] { "Heartbeat", "ChangeAccount", "Action", });
        // The results are discarded; only the class initialization these calls trigger matters.
        HeartbeatOuterClass.getDescriptor();
        ChangeAccountOuterClass.getDescriptor();
    }
}
