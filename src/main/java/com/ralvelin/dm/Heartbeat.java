/*
 * Heartbeat is an immutable protocol buffer message with four fields: a school id, a manufacturer
 * enum, a serial string `sn` and a status enum. Its nested Builder collects values and copies them
 * into a new message in buildPartial. Bytes come in through the static parseFrom methods, which
 * hand them to PARSER; PARSER calls the streaming constructor, which reads tags until the input
 * ends and keeps any field it does not recognize. Output goes through writeTo and
 * getSerializedSize, which skip the same default-valued fields. In both classes, `sn_` holds
 * either a String or a UTF-8 ByteString and is switched to whichever form was last asked for.
 */
package com.ralvelin.dm;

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
import com.google.protobuf.UnknownFieldSet;
import com.ralvelin.Manufacturer;
import com.ralvelin.SystemStatus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Field values are plain private fields set only by the parsing constructor and by
 * Builder.buildPartial, so instances do not change once handed out, apart from cached forms and
 * memoized sizes.
 */
public final class Heartbeat extends GeneratedMessageV3 implements HeartbeatOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int SCHOOLID_FIELD_NUMBER = 1;
   private long schoolId_;
   public static final int MANUFACTURER_FIELD_NUMBER = 2;
   private int manufacturer_;
   public static final int SN_FIELD_NUMBER = 3;
   /**
    * Holds a String or a ByteString, never both; volatile so that when one thread caches a
    * converted form, other threads see it.
    */
   private volatile Object sn_;
   public static final int STATUS_FIELD_NUMBER = 4;
   private int status_;
   /**
    * -1 means not yet checked, 1 means initialized; only -1 and 1 are ever assigned here.
    */
   private byte memoizedIsInitialized;
   /**
    * All fields are at their defaults; newBuilder starts from it, and toBuilder tests for it by
    * identity.
    */
   private static final Heartbeat DEFAULT_INSTANCE = new Heartbeat();
   /**
    * Every parseFrom and parseDelimitedFrom overload ends up here, and so does
    * Builder.mergeFrom(CodedInputStream, ...).
    */
   private static final Parser<Heartbeat> PARSER = new AbstractParser<Heartbeat>() {
      public Heartbeat parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new Heartbeat(input, extensionRegistry);
      }
   };

   private Heartbeat(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * schoolId_ is left to Java's zero default; the enums start at number 0 and sn starts as an
    * empty String.
    */
   private Heartbeat() {
      this.memoizedIsInitialized = -1;
      this.manufacturer_ = 0;
      this.sn_ = "";
      this.status_ = 0;
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Heartbeat();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private Heartbeat(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // readTag returns 0 at the end of the input, which ends the loop through case 0.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  // Each tag is the field number shifted left by 3 and OR-ed with the wire type:
                  // field 1 as a varint gives 1<<3|0 = 8, and field 4 gives 32. If a field appears
                  // twice, the later value overwrites the earlier one.
                  case 8:
                     this.schoolId_ = input.readInt64();
                     break;
                  case 16:
                     // The raw number is stored even if no Manufacturer constant has it, so it can
                     // be written back out unchanged.
                     this.manufacturer_ = input.readEnum();
                     break;
                  // Field 3 is length-delimited (wire type 2), so 3<<3|2 = 26.
                  case 26:
                     // Bytes that are not valid UTF-8 throw InvalidProtocolBufferException instead
                     // of being stored.
                     this.sn_ = input.readStringRequireUtf8();
                     break;
                  case 32:
                     this.status_ = input.readEnum();
                     break;
                  default:
                     // parseUnknownField returns false on an end-group tag, which stops the loop;
                     // any other unrecognized field is kept in unknownFields so it survives
                     // re-serialization.
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached to the exception, so Builder.mergeFrom can
            // still merge the fields read before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // This runs on failure too, so an unfinished message attached to an exception still
            // has its unknown fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return HeartbeatOuterClass.internal_static_ralvelin_dm_Heartbeat_descriptor;
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return HeartbeatOuterClass.internal_static_ralvelin_dm_Heartbeat_fieldAccessorTable.ensureFieldAccessorsInitialized(Heartbeat.class, Builder.class);
   }

   public long getSchoolId() {
      return this.schoolId_;
   }

   public int getManufacturerValue() {
      return this.manufacturer_;
   }

   /**
    * valueOf returns null for a number with no constant; that case is reported as UNRECOGNIZED,
    * while getManufacturerValue still gives the raw number.
    */
   public Manufacturer getManufacturer() {
      Manufacturer result = Manufacturer.valueOf(this.manufacturer_);
      return result == null ? Manufacturer.UNRECOGNIZED : result;
   }

   /**
    * If sn_ holds bytes, they are decoded once and the String replaces them, so later calls skip
    * the decoding.
    */
   public String getSn() {
      Object ref = this.sn_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.sn_ = s;
         return s;
      }
   }

   /**
    * The reverse of getSn: the String is encoded once and the bytes are cached for writeTo and
    * getSerializedSize.
    */
   public ByteString getSnBytes() {
      Object ref = this.sn_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.sn_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public int getStatusValue() {
      return this.status_;
   }

   public SystemStatus getStatus() {
      SystemStatus result = SystemStatus.valueOf(this.status_);
      return result == null ? SystemStatus.UNRECOGNIZED : result;
   }

   /**
    * No field is required, so the first call moves the state from -1 to 1, and every call returns
    * true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Fields are written in number order, then the unknown fields. A field at its default (0,
    * UNKNOWN or an empty sn) is left out, so a message with only defaults writes nothing but its
    * unknown fields.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.schoolId_ != 0L) {
         output.writeInt64(1, this.schoolId_);
      }

      if (this.manufacturer_ != Manufacturer.UNKNOWN.getNumber()) {
         output.writeEnum(2, this.manufacturer_);
      }

      // getSnBytes leaves sn_ as a ByteString, so writeString gets the cached bytes instead of
      // encoding the String again.
      if (!this.getSnBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.sn_);
      }

      if (this.status_ != SystemStatus.UNKNOWN.getNumber()) {
         output.writeEnum(4, this.status_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * -1 in memoizedSize means not yet computed. The conditions below must match those in writeTo,
    * or the size will not match the bytes written.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.schoolId_ != 0L) {
            // Example: schoolId 5 costs 1 tag byte plus 1 varint byte, 2 in all; schoolId -1 costs
            // 1 plus a 10-byte varint, 11 in all.
            size += CodedOutputStream.computeInt64Size(1, this.schoolId_);
         }

         if (this.manufacturer_ != Manufacturer.UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.manufacturer_);
         }

         if (!this.getSnBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.sn_);
         }

         if (this.status_ != SystemStatus.UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(4, this.status_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Enums are compared by raw number, so two different unrecognized numbers are not equal. sn is
    * compared as a String, so an sn held as bytes and one held as a String can still be equal.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Heartbeat)) {
         // An object that is not a Heartbeat is passed to the superclass's equals.
         return super.equals(obj);
      } else {
         Heartbeat other = (Heartbeat)obj;
         if (this.getSchoolId() != other.getSchoolId()) {
            return false;
         } else if (this.manufacturer_ != other.manufacturer_) {
            return false;
         } else if (!this.getSn().equals(other.getSn())) {
            return false;
         } else if (this.status_ != other.status_) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * 0 in memoizedHashCode means not yet computed. Each field adds its field number and then its
    * value, with fixed multipliers. If the result happens to be 0, it is computed again on every
    * call.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = (19 * hash + getDescriptor().hashCode());
         hash = (37 * hash + 1);
         hash = (53 * hash + Internal.hashLong(this.getSchoolId()));
         hash = (37 * hash + 2);
         hash = (53 * hash + this.manufacturer_);
         hash = (37 * hash + 3);
         hash = (53 * hash + this.getSn().hashCode());
         hash = (37 * hash + 4);
         hash = (53 * hash + this.status_);
         hash = (29 * hash + this.unknownFields.hashCode());
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Overloads that take bytes or a buffer throw only InvalidProtocolBufferException; the
    * InputStream overloads below go through parseWithIOException so that read errors from the
    * stream come out as IOException.
    */
   public static Heartbeat parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Heartbeat parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static Heartbeat parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Heartbeat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static Heartbeat parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Heartbeat parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static Heartbeat parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static Heartbeat parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
    * one another on one stream.
    */
   public static Heartbeat parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static Heartbeat parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static Heartbeat parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static Heartbeat parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Heartbeat.Builder newBuilderForType() {
      return newBuilder();
   }

   public static Heartbeat.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Heartbeat.Builder newBuilder(Heartbeat prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance has nothing to copy, so its merge is skipped.
    */
   public Heartbeat.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Heartbeat.Builder() : (new Heartbeat.Builder()).mergeFrom(this);
   }

   protected Heartbeat.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Heartbeat.Builder builder = new Heartbeat.Builder(parent);
      return builder;
   }

   public static Heartbeat getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<Heartbeat> parser() {
      return PARSER;
   }

   public Parser<Heartbeat> getParserForType() {
      return PARSER;
   }

   public Heartbeat getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * A mutable holder for the same four fields. Setters and clear methods call onChanged and
    * return this so calls can be chained. The setters for the enum value, the enum and the string
    * reject null.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Heartbeat.Builder> implements HeartbeatOrBuilder {
      private long schoolId_;
      private int manufacturer_ = 0;
      private Object sn_ = "";
      private int status_ = 0;

      public static final Descriptors.Descriptor getDescriptor() {
         return HeartbeatOuterClass.internal_static_ralvelin_dm_Heartbeat_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return HeartbeatOuterClass.internal_static_ralvelin_dm_Heartbeat_fieldAccessorTable.ensureFieldAccessorsInitialized(Heartbeat.class, Heartbeat.Builder.class);
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (Heartbeat.alwaysUseFieldBuilders) {
         }

      }

      /**
       * Resets each field to the same default the no-argument Heartbeat constructor uses.
       */
      public Heartbeat.Builder clear() {
         super.clear();
         this.schoolId_ = 0L;
         this.manufacturer_ = 0;
         this.sn_ = "";
         this.status_ = 0;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return HeartbeatOuterClass.internal_static_ralvelin_dm_Heartbeat_descriptor;
      }

      public Heartbeat getDefaultInstanceForType() {
         return Heartbeat.getDefaultInstance();
      }

      /**
       * Because Heartbeat.isInitialized returns true in every case, this returns the result of
       * buildPartial and does not throw.
       */
      public Heartbeat build() {
         Heartbeat result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * The message gets its unknown fields through super(builder), and the field values are
       * copied after that. sn_ is shared as-is, in whichever form it has; both forms are
       * immutable.
       */
      public Heartbeat buildPartial() {
         Heartbeat result = new Heartbeat(this);
         result.schoolId_ = this.schoolId_;
         result.manufacturer_ = this.manufacturer_;
         result.sn_ = this.sn_;
         result.status_ = this.status_;
         this.onBuilt();
         return result;
      }

      public Heartbeat.Builder clone() {
         return super.clone();
      }

      public Heartbeat.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public Heartbeat.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public Heartbeat.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public Heartbeat.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public Heartbeat.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * A Heartbeat takes the typed merge below; any other message type falls back to the
       * superclass's merge by descriptor.
       */
      public Heartbeat.Builder mergeFrom(Message other) {
         if (other instanceof Heartbeat) {
            return this.mergeFrom((Heartbeat)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Only fields that are not at their default overwrite this builder. So merging cannot reset
       * a field to 0 or empty: merging a message with schoolId 0 leaves the builder's schoolId
       * unchanged.
       */
      public Heartbeat.Builder mergeFrom(Heartbeat other) {
         if (other == Heartbeat.getDefaultInstance()) {
            return this;
         } else {
            if (other.getSchoolId() != 0L) {
               this.setSchoolId(other.getSchoolId());
            }

            // The raw number is tested, so an unrecognized enum number is still copied.
            if (other.manufacturer_ != 0) {
               this.setManufacturerValue(other.getManufacturerValue());
            }

            if (!other.getSn().isEmpty()) {
               // The other message's sn_ is copied in whatever form it holds, without converting
               // it.
               this.sn_ = other.sn_;
               this.onChanged();
            }

            if (other.status_ != 0) {
               this.setStatusValue(other.getStatusValue());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * If parsing fails, the fields read before the error are still merged in the finally block,
       * and then the underlying IOException is rethrown.
       */
      public Heartbeat.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         Heartbeat parsedMessage = null;

         try {
            parsedMessage = Heartbeat.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Heartbeat)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public long getSchoolId() {
         return this.schoolId_;
      }

      public Heartbeat.Builder setSchoolId(long value) {
         this.schoolId_ = value;
         this.onChanged();
         return this;
      }

      public Heartbeat.Builder clearSchoolId() {
         this.schoolId_ = 0L;
         this.onChanged();
         return this;
      }

      public int getManufacturerValue() {
         return this.manufacturer_;
      }

      /**
       * Accepts any int, including numbers with no Manufacturer constant; getManufacturer then
       * reports UNRECOGNIZED.
       */
      public Heartbeat.Builder setManufacturerValue(int value) {
         this.manufacturer_ = value;
         this.onChanged();
         return this;
      }

      public Manufacturer getManufacturer() {
         Manufacturer result = Manufacturer.valueOf(this.manufacturer_);
         return result == null ? Manufacturer.UNRECOGNIZED : result;
      }

      public Heartbeat.Builder setManufacturer(Manufacturer value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.manufacturer_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public Heartbeat.Builder clearManufacturer() {
         this.manufacturer_ = 0;
         this.onChanged();
         return this;
      }

      public String getSn() {
         Object ref = this.sn_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.sn_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getSnBytes() {
         Object ref = this.sn_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.sn_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public Heartbeat.Builder setSn(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.sn_ = value;
            this.onChanged();
            return this;
         }
      }

      public Heartbeat.Builder clearSn() {
         // Takes the default instance's value, which is the empty String set in its constructor.
         this.sn_ = Heartbeat.getDefaultInstance().getSn();
         this.onChanged();
         return this;
      }

      /**
       * checkByteStringIsUtf8 rejects invalid UTF-8 here, so only valid UTF-8 bytes ever reach
       * sn_.
       */
      public Heartbeat.Builder setSnBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            Heartbeat.checkByteStringIsUtf8(value);
            this.sn_ = value;
            this.onChanged();
            return this;
         }
      }

      public int getStatusValue() {
         return this.status_;
      }

      /**
       * As with setManufacturerValue, any int is stored as it is.
       */
      public Heartbeat.Builder setStatusValue(int value) {
         this.status_ = value;
         this.onChanged();
         return this;
      }

      public SystemStatus getStatus() {
         SystemStatus result = SystemStatus.valueOf(this.status_);
         return result == null ? SystemStatus.UNRECOGNIZED : result;
      }

      public Heartbeat.Builder setStatus(SystemStatus value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.status_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public Heartbeat.Builder clearStatus() {
         this.status_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * Overridden only to return Heartbeat.Builder for chaining.
       */
      public final Heartbeat.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final Heartbeat.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
