/*
 * Binds the remote guide layout by resolving its four required child views once and keeping them
 * in final typed fields beside the root RelativeLayout. Both inflate overloads build the view tree
 * and hand it to bind. bind is the single point that validates ids and calls the private
 * constructor.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Guide remote control activity binding
 * Responsibilities:
 * - Binds the remote control guide page layout
 * - Exposes the key image and title text
 * - Exposes back and confirm buttons
 */
public final class GuideRemoteActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivKey;

  @NonNull
  public final TextView tvWelcomeTitle;

  private GuideRemoteActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnConfirm, @NonNull ImageView ivKey, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.ivKey = ivKey;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRemoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRemoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. The addView
    // call then attaches only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_remote_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRemoteActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_back, btn_confirm, iv_key, tv_welcome_title, and the first
    // one that returns null stops the rest. Because id was set just before that lookup, the
    // exception message names that exact view.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_key;
      ImageView ivKey = ViewBindings.findChildViewById(rootView, id);
      if (ivKey == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast fails with ClassCastException
      // for any root that is not a RelativeLayout.
      return new GuideRemoteActivityBinding((RelativeLayout) rootView, btnBack, btnConfirm, ivKey,
          tvWelcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
