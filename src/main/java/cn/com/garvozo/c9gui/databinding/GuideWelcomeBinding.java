/*
 * Connects the welcome guide layout to code by finding its five required child views under a
 * RelativeLayout root and keeping them in final fields. The inflate overloads feed the inflated
 * tree into bind, which validates every id before the private constructor runs. The content view
 * is the app's own ScrollTextView rather than a plain TextView.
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
import cn.com.garvozo.c9gui.view.ScrollTextView;

/**
 * Guide welcome page binding
 * Responsibilities:
 * - Binds the welcome page layout
 * - Exposes title text and content with scrolling text view
 * - Exposes back and confirm buttons
 */
public final class GuideWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivTerminal;

  /**
   * Only this field uses the custom ScrollTextView type. Code using it can reach that class's own
   * methods without a cast.
   */
  @NonNull
  public final ScrollTextView tvWelcomeContent;

  @NonNull
  public final TextView tvWelcomeTitle;

  private GuideWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnConfirm, @NonNull ImageView ivTerminal,
      @NonNull ScrollTextView tvWelcomeContent, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.ivTerminal = ivTerminal;
    this.tvWelcomeContent = tvWelcomeContent;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here. Attachment happens below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.guide_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control breaks out of this block with id holding that view's id.
    // For example, a missing iv_terminal skips the checks for tv_welcome_content and
    // tv_welcome_title, and the message names iv_terminal.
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

      id = R.id.iv_terminal;
      ImageView ivTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminal == null) {
        break missingId;
      }

      id = R.id.tv_welcome_content;
      // findChildViewById returns a generic View type, so if the view with this id is not a
      // ScrollTextView the assignment throws ClassCastException rather than producing a null.
      ScrollTextView tvWelcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeContent == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      return new GuideWelcomeBinding((RelativeLayout) rootView, btnBack, btnConfirm, ivTerminal,
          tvWelcomeContent, tvWelcomeTitle);
    }
    // getResourceName gives the package, type and entry form of the id, so the message identifies
    // the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
