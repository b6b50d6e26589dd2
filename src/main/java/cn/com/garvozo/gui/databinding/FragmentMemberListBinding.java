/*
 * Binds the fragment_member_list layout, rooted at a LinearLayout, to a ListView and a text view.
 * inflate builds the tree and hands its root to bind, which can also take an existing tree. bind
 * looks up both views and builds the holder only if neither is missing.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ZNTextView;

public final class FragmentMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held; this class sets no adapter, so the owner supplies one.
   */
  @NonNull
  public final ListView listMember;

  @NonNull
  public final ZNTextView tvSelectNum;

  /**
   * Private so instances come only from bind, after both lookups succeed.
   */
  private FragmentMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listMember, @NonNull ZNTextView tvSelectNum) {
    this.rootView = rootView;
    this.listMember = listMember;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by hand below so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_member_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise a NullPointerException is
    // thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // If both views are absent, only list_member is reported, because it is looked up first.
    missingId: {
      id = R.id.list_member;
      ListView listMember = (ListView) rootView.findViewById(id);
      if (listMember == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      ZNTextView tvSelectNum = (ZNTextView) rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's top view is not a LinearLayout.
      return new FragmentMemberListBinding((LinearLayout) rootView, listMember, tvSelectNum);
    }
    // Turns the failed id into its full resource name, for example one ending in id/tv_select_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
