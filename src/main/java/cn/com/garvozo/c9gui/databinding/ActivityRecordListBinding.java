/*
 * Binds the activity_record_list layout, a LinearLayout root holding a RecyclerView and a title
 * TextView. inflate creates the layout and passes its root to bind. bind takes the root itself as
 * rlRoot, looks up the two children by id, and throws with the resource name of the first one
 * missing.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ActivityRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvWelcomeTitle;

  private ActivityRecordListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlRoot,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.rvRecord = rvRecord;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout raises
      // ClassCastException ahead of any missing-view error.
      LinearLayout rlRoot = (LinearLayout) rootView;

      // If both children are missing, rv_record is the one reported because it is checked first.
      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      return new ActivityRecordListBinding((LinearLayout) rootView, rlRoot, rvRecord,
          tvWelcomeTitle);
    }
    // Reached only through a break, when id holds the failed lookup; getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
