/*
 * Tracks whether the display is on by listening for screen-on and screen-off broadcasts once init
 * has registered a receiver. Screen-on sets a model-specific LED colour, and screen-off asks
 * UpgradeHandler to dismiss everything it shows. The flag is static, so it is shared by all
 * receivers and readers.
 */
package cn.com.garvozo.c9gui.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.com.garvozo.c9gui.tool.LedManager;

import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.utility.Logger;

public class ScreenStatusReceiver extends BroadcastReceiver {

  /**
   * Starts true, so isScreenOn reports on until the first screen-off broadcast arrives.
   */
  private static boolean isScreenOn = true;

  protected final Logger log = Logger.get(this);

  public static void init(Context context) {
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_SCREEN_ON);
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    ScreenStatusReceiver receiver = new ScreenStatusReceiver();
    // Each call registers a new receiver instance, and none is unregistered here.
    context.registerReceiver(receiver, filter);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    log.i("onReceive", ", context: ", context, ", intent: ", intent);
    String action = intent.getAction();
    if (action == null) return;
    if (action.equals(Intent.ACTION_SCREEN_ON)) {
      isScreenOn = true;
      // T730 and T631 get blue, T632 and T635 get green, and any other model leaves the LED
      // unchanged.
      if (DeviceDelegate.getDeviceModel().equals("T730")) {
        LedManager.getInstance().setLed("on", "blue");
      } else if (DeviceDelegate.getDeviceModel().equals("T632")
          || DeviceDelegate.getDeviceModel().equals("T635")) {
        LedManager.getInstance().setLed("on", "green");
      } else if (DeviceDelegate.getDeviceModel().equals("T631")) {
        LedManager.getInstance().setLed("on", "blue");
      }
    } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
      isScreenOn = false;
      UpgradeHandler.getInstance().dismissAll();
    }
  }

  public static boolean isScreenOn() {
    return isScreenOn;
  }
}
