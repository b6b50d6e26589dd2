/*
 * Holds the inflated show_logo layout, a LinearLayout root with an image view and a tip text view,
 * so callers reach both without repeated lookups. Both inflate overloads end in bind, which builds
 * an instance only after every required child is found and throws otherwise.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ShowLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView showLogo;

  @NonNull
  public final TextView tvTip;

  private ShowLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView showLogo,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.showLogo = showLogo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent's layout params while still
    // returning the root itself; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.show_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowLogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup exits this block with id naming the missing view, e.g. a missing tv_tip
    // leaves id at R.id.tv_tip for the message below.
    missingId: {
      id = R.id.show_logo;
      ImageView showLogo = ViewBindings.findChildViewById(rootView, id);
      if (showLogo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ShowLogoBinding((LinearLayout) rootView, showLogo, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
