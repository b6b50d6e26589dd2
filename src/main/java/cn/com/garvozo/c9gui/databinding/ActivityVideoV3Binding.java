/*
 * Binds the activity_video_v3 layout, whose LinearLayout root holds two FrameLayout16pro9 player
 * containers, an inner LinearLayout and a FrameLayout. The inflate methods build the tree and pass
 * it to bind, which resolves the four children by ID and hands them to the private constructor. It
 * resolves them in the order container_player_0, container_player_1, ll_player, set_f2. The first
 * ID not found ends binding with a NullPointerException naming it, so no instance exists with a
 * null field.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.media.FrameLayout16pro9;

public final class ActivityVideoV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout16pro9 containerPlayer0;

  @NonNull
  public final FrameLayout16pro9 containerPlayer1;

  /**
   * A separate LinearLayout found by ID under ll_player, distinct from the root even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final FrameLayout setF2;

  private ActivityVideoV3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout16pro9 containerPlayer0, @NonNull FrameLayout16pro9 containerPlayer1,
      @NonNull LinearLayout llPlayer, @NonNull FrameLayout setF2) {
    this.rootView = rootView;
    this.containerPlayer0 = containerPlayer0;
    this.containerPlayer1 = containerPlayer1;
    this.llPlayer = llPlayer;
    this.setF2 = setF2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.activity_video_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoV3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.container_player_0;
      // The view is cast to FrameLayout16pro9, so the view under this ID must be that type or a
      // subclass, or bind throws ClassCastException instead of the missing-view error.
      FrameLayout16pro9 containerPlayer0 = (FrameLayout16pro9) rootView.findViewById(id);
      if (containerPlayer0 == null) {
        break missingId;
      }

      id = R.id.container_player_1;
      FrameLayout16pro9 containerPlayer1 = (FrameLayout16pro9) rootView.findViewById(id);
      if (containerPlayer1 == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = (LinearLayout) rootView.findViewById(id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.set_f2;
      FrameLayout setF2 = (FrameLayout) rootView.findViewById(id);
      if (setF2 == null) {
        break missingId;
      }

      return new ActivityVideoV3Binding((LinearLayout) rootView, containerPlayer0, containerPlayer1,
          llPlayer, setF2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
