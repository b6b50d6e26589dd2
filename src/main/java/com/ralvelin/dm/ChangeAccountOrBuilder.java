/*
 * Read accessors shared by the ChangeAccount message and its builder: sn and account as String or
 * ByteString, and manufacturer as its raw number or enum.
 */
package com.ralvelin.dm;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.ralvelin.Manufacturer;

public interface ChangeAccountOrBuilder extends
    MessageOrBuilder {

  String getSn();
  ByteString
      getSnBytes();

  int getManufacturerValue();
  Manufacturer getManufacturer();

  String getAccount();
  ByteString
      getAccountBytes();
}
