/*
 * Binds the fragment_reinvite_emcu layout, pairing its FrameLayout root with the required TextView
 * tv_mute_audience. inflate creates the tree and calls bind, which returns the holder or throws
 * naming the missing ID.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentReinviteEmcuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMuteAudience;

  private FragmentReinviteEmcuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMuteAudience) {
    this.rootView = rootView;
    this.tvMuteAudience = tvMuteAudience;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReinviteEmcuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated detached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReinviteEmcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root. addView then attaches it only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reinvite_emcu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReinviteEmcuBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.tv_mute_audience;
      TextView tvMuteAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteAudience == null) {
        break missingId;
      }

      return new FragmentReinviteEmcuBinding((FrameLayout) rootView, tvMuteAudience);
    }
    // Only reached through a break. The numeric ID becomes a name ending in id/tv_mute_audience
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
