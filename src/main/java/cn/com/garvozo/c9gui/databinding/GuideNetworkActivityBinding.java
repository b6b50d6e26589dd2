/*
 * Wraps the root RelativeLayout of the network guide layout and the five child views the page
 * needs, so callers get typed fields instead of repeating lookups. Both inflate overloads end in
 * bind. bind checks every required id in a fixed order, then either builds the instance through
 * the private constructor or throws. All fields are final, so a binding never switches to other
 * views after creation.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.c9gui.R;

/**
 * Guide network activity binding
 * Responsibilities:
 * - Binds the network guide page layout
 * - Exposes back, confirm and skip buttons and the title text
 * - Exposes the network ViewPager
 */
public final class GuideNetworkActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the exact view that was passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackPrevious;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final ViewPager viewPagerNetwork;

  private GuideNetworkActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackPrevious, @NonNull Button btnConfirm, @NonNull Button btnSkip,
      @NonNull TextView tvNetwork, @NonNull ViewPager viewPagerNetwork) {
    this.rootView = rootView;
    this.btnBackPrevious = btnBackPrevious;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.tvNetwork = tvNetwork;
    this.viewPagerNetwork = viewPagerNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideNetworkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideNetworkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while attachment is left to the explicit addView below. attachToParent must only be true
    // when parent is non-null.
    View root = inflater.inflate(R.layout.guide_network_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideNetworkActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if btn_back_previous is found but btn_confirm is not, the message ends
    // with the resource name of btn_confirm, and btn_skip onward is never checked.
    missingId: {
      id = R.id.btn_back_previous;
      Button btnBackPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPrevious == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.view_pager_network;
      ViewPager viewPagerNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNetwork == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new GuideNetworkActivityBinding((RelativeLayout) rootView, btnBackPrevious,
          btnConfirm, btnSkip, tvNetwork, viewPagerNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
