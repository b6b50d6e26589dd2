package com.ralvelin.dm;

import com.google.protobuf.MessageOrBuilder;

/**
 * heartbeat and changeAccount are alternatives of one oneof, so setting one clears the other and
 * at most one has method returns true.
 */
public interface ActionOrBuilder extends
    MessageOrBuilder {

  /**
   * <code>.ralvelin.dm.Heartbeat heartbeat = 1;</code>
   */
  boolean hasHeartbeat();
  /**
   * <code>.ralvelin.dm.Heartbeat heartbeat = 1;</code>
   */
  Heartbeat getHeartbeat();
  /**
   * <code>.ralvelin.dm.Heartbeat heartbeat = 1;</code>
   */
  HeartbeatOrBuilder getHeartbeatOrBuilder();

  /**
   * <code>.ralvelin.dm.ChangeAccount changeAccount = 2;</code>
   */
  boolean hasChangeAccount();
  /**
   * <code>.ralvelin.dm.ChangeAccount changeAccount = 2;</code>
   */
  ChangeAccount getChangeAccount();
  /**
   * <code>.ralvelin.dm.ChangeAccount changeAccount = 2;</code>
   */
  ChangeAccountOrBuilder getChangeAccountOrBuilder();

  /**
   * Tells callers which alternative is set, so they can switch once instead of probing each has
   * method.
   */
  public Action.ActionCase getActionCase();
}
