/*
 * Binds the home popup window layout, which has a LinearLayout root and three LinearLayout rows
 * for the app, camera and settings entries. The inflate overloads produce the view tree and call
 * bind. bind resolves the three rows in order and either builds the binding or throws naming the
 * first missing id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Home popup window binding
 * Responsibilities:
 * - Binds the home popup window layout
 * - Exposes App, Camera, and Settings options
 */
public final class HomePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each option is a LinearLayout container rather than a button, so listeners are set on the
   * whole row.
   */
  @NonNull
  public final LinearLayout llApp;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llSettings;

  private HomePopupWindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llApp,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llSettings) {
    this.rootView = rootView;
    this.llApp = llApp;
    this.llCamera = llCamera;
    this.llSettings = llSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which fits a tree that is later given to a popup as its content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attachment is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // The order ll_app, ll_camera, ll_settings decides which id is reported. If both ll_camera and
    // ll_settings are missing, only ll_camera is named.
    missingId: {
      id = R.id.ll_app;
      LinearLayout llApp = ViewBindings.findChildViewById(rootView, id);
      if (llApp == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new HomePopupWindowBinding((LinearLayout) rootView, llApp, llCamera, llSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
