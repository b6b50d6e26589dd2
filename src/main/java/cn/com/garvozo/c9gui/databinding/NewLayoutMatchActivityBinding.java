/*
 * Binds a screen layout whose LinearLayout root holds a Button, a nested LinearLayout and three
 * TextViews, exposing each as a public final field. The inflate overloads create the view tree and
 * pass its root to bind. bind resolves the five IDs in order and either builds the binding or
 * throws a NullPointerException naming the first absent ID.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * {@link ViewBinding} for {@code new_layout_match_activity.xml} layout resource file.
 */
public final class NewLayoutMatchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView showTip;

  @NonNull
  public final TextView tvCurrentState;

  @NonNull
  public final TextView tvText;

  /**
   * Private; instances come only from bind, so every field is non-null once construction succeeds.
   */
  private NewLayoutMatchActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout llParent, @NonNull TextView showTip,
      @NonNull TextView tvCurrentState, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llParent = llParent;
    this.showTip = showTip;
    this.tvCurrentState = tvCurrentState;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutMatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutMatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached by the
    // inflater, which leaves attachment to the addView call that follows.
    View root = inflater.inflate(R.layout.new_layout_match_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutMatchActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // findViewById checks rootView itself and then its descendants, so an ID on the root would
    // also match; lookups stop at the first miss, so a missing show_tip leaves tv_current_state
    // and tv_text unchecked.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.tv_current_state;
      TextView tvCurrentState = rootView.findViewById(id);
      if (tvCurrentState == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new NewLayoutMatchActivityBinding((LinearLayout) rootView, btnSave, llParent, showTip,
          tvCurrentState, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so a mismatch between this class and the layout file
    // surfaces only at runtime when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
