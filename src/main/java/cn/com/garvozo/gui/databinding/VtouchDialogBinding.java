/*
 * Wraps the vtouch_dialog layout as typed fields for its title text, a MarqueeTextView for
 * content, the LinearLayout holding that content, and two ScaleLayout controls. Creation always
 * goes through bind, which resolves the five IDs in order and throws on the first one not found
 * inside the given root, naming it.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.MarqueeTextView;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class VtouchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MarqueeTextView showContent;

  @NonNull
  public final TextView tvTitles;

  private VtouchDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llContent,
      @NonNull MarqueeTextView showContent, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llContent = llContent;
    this.showContent = showContent;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtouchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtouchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attach off so that bind always receives the layout's root; any attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.vtouch_dialog, parent, false);
    // A true flag with a null parent ends in NullPointerException from addView, so callers passing
    // true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtouchDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled break skips the constructor call whenever a lookup returns null. id is updated
    // before each lookup, so after btn_cancel and btn_confirm succeed and ll_content fails, the
    // message names ll_content.
    missingId: {
      id = R.id.btn_cancel;
      ScaleLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.show_content;
      // The assignment casts the found view to MarqueeTextView; a view with this ID of a different
      // class throws ClassCastException here instead of failing the null check.
      MarqueeTextView showContent = rootView.findViewById(id);
      if (showContent == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      return new VtouchDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, llContent,
          showContent, tvTitles);
    }
    // The name comes from the root's own resources, so it resolves IDs declared in this app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
