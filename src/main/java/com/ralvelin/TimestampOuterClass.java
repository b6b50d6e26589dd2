/*
 * Builds and holds the protobuf file descriptor for a Timestamp message type, once, in a static
 * initializer that parses an embedded serialized descriptor. The message descriptor and its
 * reflection accessor table are derived from that file descriptor in the same block. The
 * extension-registration overloads have empty bodies, so they add nothing to a registry.
 */
package com.ralvelin;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class TimestampOuterClass {
    private TimestampOuterClass() {}

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // Casts to the lite type so both overloads share one body.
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
        internal_static_ralvelin_timestamp_Timestamp_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_ralvelin_timestamp_Timestamp_fieldAccessorTable;
    static {
        // These literals are pieces of one serialized descriptor that
        // internalBuildGeneratedFileFrom joins and parses, so they must stay in order.
        String[] descriptorData = {
            "\n\017timestamp.proto\022\022ralvelin.timestamp\"\'\n" +
            "\tTimestamp\022\r\n\005start\030\001 \001(\003\022\013\n\003end\030\002 \001(\003BG" +
            "\n\014com.ralvelinP\001Z5git.acme.example/edu-c" +
            "loud/ralvelin-protocol;triclassb\006proto3"
        };
        // The empty array means this descriptor resolves against no other files.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
            });
        // Index 0 is the first message type in the file, so inserting a message ahead of it would
        // change what this field holds.
        internal_static_ralvelin_timestamp_Timestamp_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // Start and End are camel-case field names that protobuf uses to find the matching
        // accessor methods by reflection.
        internal_static_ralvelin_timestamp_Timestamp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_ralvelin_timestamp_Timestamp_descriptor,
            new String[] { "Start", "End", });
    }
}
