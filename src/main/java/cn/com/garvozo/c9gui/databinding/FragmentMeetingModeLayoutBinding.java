/*
 * Gives typed access to the views of the fragment_meeting_mode_layout layout: three text views, a
 * linear layout, a nested constraint area and an icon, alongside the root. Callers go through
 * inflate, which builds the tree, or straight to bind with an existing tree. bind fetches the six
 * views by id in declaration order and stops at the first one it cannot find, throwing a
 * NullPointerException with that view's resource name. Otherwise it builds the holder through the
 * private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentMeetingModeLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. noticeArea is a separate ConstraintLayout found under it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discuss;

  @NonNull
  public final LinearLayout layoutModeArea;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ConstraintLayout noticeArea;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final TextView speaker;

  /**
   * Private. bind is the only caller and has already checked every argument.
   */
  private FragmentMeetingModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discuss, @NonNull LinearLayout layoutModeArea, @NonNull TextView notice,
      @NonNull ConstraintLayout noticeArea, @NonNull ImageView noticeIcon,
      @NonNull TextView speaker) {
    this.rootView = rootView;
    this.discuss = discuss;
    this.layoutModeArea = layoutModeArea;
    this.notice = notice;
    this.noticeArea = noticeArea;
    this.noticeIcon = noticeIcon;
    this.speaker = speaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the layout is built on its own and not attached.
   */
  @NonNull
  public static FragmentMeetingModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the layout's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_meeting_mode_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingModeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // An example of the ordering: if discuss and layout_mode_area are found but notice is not,
      // id holds R.id.notice at the break, and notice_area, notice_icon and speaker are skipped.
      id = R.id.discuss;
      TextView discuss = ViewBindings.findChildViewById(rootView, id);
      if (discuss == null) {
        break missingId;
      }

      id = R.id.layout_mode_area;
      LinearLayout layoutModeArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeArea == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_area;
      ConstraintLayout noticeArea = ViewBindings.findChildViewById(rootView, id);
      if (noticeArea == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.speaker;
      TextView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException, after all the lookups
      // have passed.
      return new FragmentMeetingModeLayoutBinding((ConstraintLayout) rootView, discuss,
          layoutModeArea, notice, noticeArea, noticeIcon, speaker);
    }
    // getResourceName gives the readable name of the id saved before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
