/*
 * Handles six terminal-management actions pushed by the server and routes each to one Callback
 * method on the main thread. Upgrade and log-collection data are parsed into UpgradeConfig or
 * UploadLogConfig, info changes pass their raw JSON, and reset, reboot and power off carry no
 * data. The callback field is read and written under this object's lock.
 */
package com.zalmezo.paradise.event;

import com.google.gson.JsonObject;
import com.zalmezo.paradise.data.ResponseMessage;

import java.util.List;

public class TerminalObservable extends BaseObservable {

  public static final String UPGRADE = "terminalUpgrade";
  public static final String RESET = "reset";
  public static final String COLLECT_LOG = "collectLogs";
  public static final String REBOOT = "reboot";
  public static final String POWER_OFF = "powerOff";
  public static final String MODIFY_TERMINAL_INFO = "modifyTerminalInfo";

  /**
   * Filled by Gson from the data of a terminalUpgrade push.
   */
  public static class UpgradeConfig {
    public int terminalId;
    public boolean checkNow;
    public String versionNum;
    public String mode;
    public String serverUrl;
  }

  /**
   * Filled by Gson from the data of a collectLogs push.
   */
  public static class UploadLogConfig {
    public int terminalId;
    public String interfaceUrl;
  }

  private Callback callback;

  @Override
  protected void initActionList(List<String> actionList) {
    actionList.add(UPGRADE);
    actionList.add(MODIFY_TERMINAL_INFO);
    actionList.add(RESET);
    actionList.add(COLLECT_LOG);
    actionList.add(REBOOT);
    actionList.add(POWER_OFF);
  }

  @Override
  protected synchronized void processData(String action, ResponseMessage message) {
    // Skips posting when nobody listens; the callback is checked again when the task runs.
    if (callback == null) {
      return;
    }

    mainHandler.post(() -> {
      final Callback callback;
      // Taken under the lock setCallback uses, because the callback can change between posting and
      // running.
      synchronized (this) {
        callback = this.callback;
      }
      if (callback == null) {
        return;
      }
      switch (action) {
        case UPGRADE:
          if (message == null) {
            log.w("Null upgrade config, skip");
            return;
          }

          final UpgradeConfig upgradeConfig;
          // A parse failure is logged and the push dropped, so the callback only sees a parsed
          // config.
          try {
            upgradeConfig = gson.fromJson(message.data, UpgradeConfig.class);
          } catch (Exception e) {
            log.w("Could not parse upgrade config, skip");
            e.printStackTrace();
            return;
          }

          callback.upgrade(upgradeConfig);
          break;
        case MODIFY_TERMINAL_INFO:
          if (message == null) {
            log.w("Null upgrade config, skip");
            return;
          }
          // The data object goes through unparsed; the callback reads its fields.
          callback.onTerminalInfoChanged(message.data);
          break;
        // Reset, reboot and power off ignore the message, so they fire even when it is null.
        case RESET:
          callback.reset();
          break;
        case COLLECT_LOG:
          if (message == null) {
            log.w("Null upload log config, skip");
            return;
          }

          final UploadLogConfig uploadLogConfig;
          try {
            uploadLogConfig = gson.fromJson(message.data, UploadLogConfig.class);
          } catch (Exception e) {
            log.w("Could not parse upload log config, skip");
            e.printStackTrace();
            return;
          }

          callback.uploadLog(uploadLogConfig);
          break;
        case REBOOT:
          callback.reboot();
          break;
        case POWER_OFF:
          callback.powerOff();
          break;
      }
    });
  }

  public synchronized void setCallback(Callback callback) {
    this.callback = callback;
  }

  public interface Callback {
    void upgrade(final UpgradeConfig upgradeConfig);

    void onTerminalInfoChanged(final JsonObject data);//终端基础信息发生变化

    void reset();

    void uploadLog(final UploadLogConfig uploadLogConfig);

    void reboot();

    void powerOff();

  }
}
