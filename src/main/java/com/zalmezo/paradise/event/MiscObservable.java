/*
 * Handles setBanner pushes: the data is parsed into BannerData on the receiving thread and
 * delivered to the registered Callback on the main thread.
 */
package com.zalmezo.paradise.event;

import com.zalmezo.paradise.data.BannerData;
import com.zalmezo.paradise.data.ResponseMessage;

import java.util.List;

public class MiscObservable extends BaseObservable {

  public static final String SET_BANNER = "setBanner";

  private volatile Callback callback;

  @Override
  protected void initActionList(List<String> actionList) {
    actionList.add(SET_BANNER);
  }

  @Override
  protected void processData(String action, ResponseMessage message) {
    if (callback == null) {
      return;
    }

    if (action.equals(SET_BANNER)) {
      BannerData bannerData = gson.fromJson(message.data, BannerData.class);
      mainHandler.post(() -> {
        // Read again on the main thread since setCallback may have cleared it after the post; null
        // then drops the banner.
        Callback current = callback;
        if (current != null) {
          current.onBanner(bannerData);
        }
      });
    }
  }

  public synchronized void setCallback(Callback callback) {
    this.callback = callback;
  }

  public interface Callback {
    void onBanner(final BannerData data);
  }
}
