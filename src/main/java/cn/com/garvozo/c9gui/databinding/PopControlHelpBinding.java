/*
 * Binds a help popup layout, a LinearLayout root with three TextViews, to typed fields named after
 * the IDs Local_image, Remote_image and flow. Each inflate path ends in bind, which resolves the
 * three IDs in order and builds the binding only when none is null.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * {@link ViewBinding} for {@code pop_control_help.xml} layout resource file.
 */
public final class PopControlHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LocalImage;

  @NonNull
  public final TextView RemoteImage;

  @NonNull
  public final TextView flow;

  private PopControlHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView LocalImage,
      @NonNull TextView RemoteImage, @NonNull TextView flow) {
    this.rootView = rootView;
    this.LocalImage = LocalImage;
    this.RemoteImage = RemoteImage;
    this.flow = flow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopControlHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopControlHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it, so the return value is the root itself.
    View root = inflater.inflate(R.layout.pop_control_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopControlHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The views under Local_image and Remote_image must be TextViews; any other type there fails
      // the generic findViewById assignment with ClassCastException.
      id = R.id.Local_image;
      TextView LocalImage = rootView.findViewById(id);
      if (LocalImage == null) {
        break missingId;
      }

      id = R.id.Remote_image;
      TextView RemoteImage = rootView.findViewById(id);
      if (RemoteImage == null) {
        break missingId;
      }

      id = R.id.flow;
      TextView flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      return new PopControlHelpBinding((LinearLayout) rootView, LocalImage, RemoteImage, flow);
    }
    // Reached only through a break, with id holding the first ID not found, for example R.id.flow
    // when both other views exist but flow does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
