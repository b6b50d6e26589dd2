/*
 * Ties the fragment_member_list layout to one ListView and three ZNTextView fields under a
 * LinearLayout root. inflate builds the tree and delegates to bind, which looks up the four
 * children by id. bind stops at the first child it cannot find and throws a NullPointerException
 * naming it, so only a fully resolved set of views reaches the private constructor.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class FragmentMemberListBinding implements ViewBinding {
  /**
   * LinearLayout root, returned by getRoot without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listMember;

  @NonNull
  public final ZNTextView tvSelectNum;

  @NonNull
  public final ZNTextView zntExit;

  @NonNull
  public final ZNTextView zntPress;

  /**
   * Private. bind passes it four views it has already checked.
   */
  private FragmentMemberListBinding(@NonNull LinearLayout rootView, @NonNull ListView listMember,
      @NonNull ZNTextView tvSelectNum, @NonNull ZNTextView zntExit, @NonNull ZNTextView zntPress) {
    this.rootView = rootView;
    this.listMember = listMember;
    this.tvSelectNum = tvSelectNum;
    this.zntExit = zntExit;
    this.zntPress = zntPress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the return value, so bind receives the LinearLayout itself.
    View root = inflater.inflate(R.layout.fragment_member_list, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With list_member found but tv_select_num absent, id is left as R.id.tv_select_num and the
      // two later lookups never run.
      id = R.id.list_member;
      ListView listMember = ViewBindings.findChildViewById(rootView, id);
      if (listMember == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      // The lookup result is assigned to a ZNTextView, so a view with this id of another type
      // throws ClassCastException at this assignment.
      ZNTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.znt_exit;
      ZNTextView zntExit = ViewBindings.findChildViewById(rootView, id);
      if (zntExit == null) {
        break missingId;
      }

      id = R.id.znt_press;
      ZNTextView zntPress = ViewBindings.findChildViewById(rootView, id);
      if (zntPress == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentMemberListBinding((LinearLayout) rootView, listMember, tvSelectNum,
          zntExit, zntPress);
    }
    // getResourceName turns the saved id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
