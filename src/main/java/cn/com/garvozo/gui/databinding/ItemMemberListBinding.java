/*
 * Binds the tv_id and tv_name views of the item_member_list layout as ZNTextView fields. The IDs
 * match another binding's, but here each view must be a ZNTextView. Either inflate overload ends
 * in bind, which checks both views and throws on the first one missing.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ZNTextView;

public final class ItemMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZNTextView tvId;

  @NonNull
  public final ZNTextView tvName;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ItemMemberListBinding(@NonNull LinearLayout rootView, @NonNull ZNTextView tvId,
      @NonNull ZNTextView tvName) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root itself. Adding to the parent happens only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_id;
      // The assignment casts the found view, so a view with ID tv_id that is not a ZNTextView
      // throws ClassCastException rather than taking the break.
      ZNTextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ZNTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ItemMemberListBinding((LinearLayout) rootView, tvId, tvName);
    }
    // For example, if tv_id is found and tv_name is not, id holds tv_name and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
