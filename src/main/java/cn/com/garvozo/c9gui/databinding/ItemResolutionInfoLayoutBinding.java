/*
 * Binds the item_resolution_info_layout layout, whose FrameLayout root holds one RadioButton,
 * cb_hdmi1_output. inflate builds the layout and passes its root to bind. bind returns a binding
 * when that button exists and throws, naming its id, when it does not.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ItemResolutionInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton cbHdmi1Output;

  /**
   * Private, so a binding exists only after bind has found the radio button.
   */
  private ItemResolutionInfoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton cbHdmi1Output) {
    this.rootView = rootView;
    this.cbHdmi1Output = cbHdmi1Output;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResolutionInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolutionInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root; a true value
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_resolution_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResolutionInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, id can only hold R.id.cb_hdmi1_output when the error path is reached.
    missingId: {
      id = R.id.cb_hdmi1_output;
      RadioButton cbHdmi1Output = ViewBindings.findChildViewById(rootView, id);
      if (cbHdmi1Output == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemResolutionInfoLayoutBinding((FrameLayout) rootView, cbHdmi1Output);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
