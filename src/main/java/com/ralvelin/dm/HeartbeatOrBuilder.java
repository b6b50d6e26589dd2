/*
 * Read-only accessors shared by Heartbeat and its Builder, so callers can read fields from either;
 * each enum has a raw number form and a typed form.
 */
package com.ralvelin.dm;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.ralvelin.Manufacturer;
import com.ralvelin.SystemStatus;

public interface HeartbeatOrBuilder extends MessageOrBuilder {
   long getSchoolId();

   int getManufacturerValue();

   Manufacturer getManufacturer();

   String getSn();

   ByteString getSnBytes();

   int getStatusValue();

   SystemStatus getStatus();
}
