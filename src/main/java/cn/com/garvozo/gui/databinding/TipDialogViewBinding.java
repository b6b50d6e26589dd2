/*
 * Inflates tip_dialog_view, or binds an existing tree of it, and exposes its LinearLayout root
 * plus five children: two project text views, a ProgressBar, an ImageView and a TextView. Both
 * inflate overloads hand the inflated root to bind. bind resolves the children one by one in a
 * fixed order and constructs the holder only when every lookup succeeds. The first missing child
 * stops the search, and its name goes into a NullPointerException.
 */
package cn.com.garvozo.gui.databinding;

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

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.FadeOutAndFadeInTextView;
import cn.com.garvozo.gui.view.LoadTextView;

public final class TipDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a separate child, so it is the same object getRoot() returns.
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
      @NonNull ProgressBar lvCircularring, @NonNull ImageView tipImg, @NonNull TextView tipText) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only decides the root's layout params here; adding it happens below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.tip_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all children exist.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.loading_text;
      // Assigning the result to LoadTextView casts it, so a view of another type under
      // loading_text throws ClassCastException.
      LoadTextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // The order loading_text, loading_text2, lv_circularring, tip_img, tip_text decides which id
      // is reported. For example, if loading_text2 and tip_img are both missing, id still holds
      // loading_text2 at the break, so only that name appears.
      id = R.id.loading_text2;
      FadeOutAndFadeInTextView loadingText2 = rootView.findViewById(id);
      if (loadingText2 == null) {
        break missingId;
      }

      id = R.id.lv_circularring;
      ProgressBar lvCircularring = rootView.findViewById(id);
      if (lvCircularring == null) {
        break missingId;
      }

      id = R.id.tip_img;
      ImageView tipImg = rootView.findViewById(id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new TipDialogViewBinding((LinearLayout) rootView, dialogView, loadingText,
          loadingText2, lvCircularring, tipImg, tipText);
    }
    // getResourceName maps the id left by the failed lookup to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
