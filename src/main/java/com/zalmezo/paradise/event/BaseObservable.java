/*
 * Base ViewModel that listens for server-pushed actions through the shared Dispatcher. At
 * construction a subclass fills the action list in initActionList, and one callback is registered
 * for each listed action. Each non-null payload is parsed into a ResponseMessage and passed to
 * processData on whatever thread the Dispatcher calls from, so subclasses use mainHandler for UI
 * work.
 */
package com.zalmezo.paradise.event;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.zalmezo.paradise.Paradise;
import com.zalmezo.paradise.core.Dispatcher;
import com.zalmezo.paradise.data.ResponseMessage;
import com.zalmezo.utility.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseObservable extends ViewModel {

  protected final static Handler mainHandler = new Handler(Looper.getMainLooper());
  protected final static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

  protected final Logger log = Logger.get(this);

  private final List<String> actionList = new ArrayList<>();

  protected abstract void initActionList(List<String> actionList);

  protected abstract void processData(String action, ResponseMessage message);

  private final Dispatcher.Callback callback = new Dispatcher.Callback() {
    @Override
    public void onData(String action, JsonObject data) {
      if (data == null) {
        log.w("Null message, skip");
        return;
      }

      processData(action, gson.fromJson(data, ResponseMessage.class));
    }

    // Errors and timeouts on pushed actions are ignored.
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onTimeOut() {
    }
  };

  public BaseObservable() {
    // Runs from the base constructor, before a subclass's own field initializers, so
    // initActionList must not rely on subclass fields.
    this.initActionList(this.actionList);
    for (String action : this.actionList) {
      Paradise.getInstance().getDispatcher().addCallback(action, callback);
    }
  }
}
