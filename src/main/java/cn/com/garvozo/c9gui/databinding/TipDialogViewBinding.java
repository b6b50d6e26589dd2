/*
 * Holds typed references to the views of the tip_dialog_view layout: a LinearLayout root, a
 * LoadTextView, a FadeOutAndFadeInTextView, a ProgressBar, an ImageView and a TextView. Callers
 * either inflate the layout with one of the two inflate overloads or pass an existing view to
 * bind. Both paths end in bind, which looks up each child by id in a fixed order. It then returns
 * a fully filled binding or throws. Every field is final and set once in the private constructor.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.FadeOutAndFadeInTextView;
import cn.com.garvozo.gui.view.LoadTextView;

public final class TipDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from a cast of the root rather
   * than from an id lookup.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final LoadTextView loadingText;

  @NonNull
  public final FadeOutAndFadeInTextView loadingText2;

  @NonNull
  public final ProgressBar lvCircularring;

  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final TextView tipText;

  private TipDialogViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull LoadTextView loadingText, @NonNull FadeOutAndFadeInTextView loadingText2,
      @NonNull ProgressBar lvCircularring, @NonNull ImageView tipImg,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.loadingText = loadingText;
    this.loadingText2 = loadingText2;
    this.lvCircularring = lvCircularring;
    this.tipImg = tipImg;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is detached and has no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent, if any, supply layout parameters, while
    // the addView step decides attachment. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.tip_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup stores its id in id before the null check, so after a break the throw below
    // names exactly the view that was missing. For example, with no tip_img child the message ends
    // in the resource name of tip_img, and tip_text is never searched.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup
      // runs.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.loading_text;
      LoadTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loading_text2;
      FadeOutAndFadeInTextView loadingText2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingText2 == null) {
        break missingId;
      }

      id = R.id.lv_circularring;
      ProgressBar lvCircularring = ViewBindings.findChildViewById(rootView, id);
      if (lvCircularring == null) {
        break missingId;
      }

      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new TipDialogViewBinding((LinearLayout) rootView, dialogView, loadingText,
          loadingText2, lvCircularring, tipImg, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
