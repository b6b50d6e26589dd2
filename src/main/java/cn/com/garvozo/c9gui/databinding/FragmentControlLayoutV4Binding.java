/*
 * Holds typed references to the views of the video-layout control screen under a FrameLayout root.
 * These are a two-button HDMI RadioGroup, a legend row, three labels named local, presentation and
 * remote, a divider, a title, a ConstraintLayout top area and a RecyclerView list. inflate reads
 * the layout resource, optionally adds it to a parent, and passes the root to bind. Unlike the
 * other views, flLayout is not searched for: bind takes the root itself for it. bind then resolves
 * eleven child ids in order and either builds the holder or throws, naming the first missing id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentControlLayoutV4Binding implements ViewBinding {
  /**
   * After bind, rootView and flLayout refer to the same object, because both come from casting the
   * one root view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * flLayout is the root itself, so changes made through it, such as padding or child views, act
   * on the same view that getRoot returns.
   */
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final RadioButton hdmi1;

  @NonNull
  public final RadioButton hdmi2;

  @NonNull
  public final RadioGroup hdmiSelect;

  @NonNull
  public final LinearLayout legend;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView presentation;

  @NonNull
  public final TextView remote;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topArea;

  @NonNull
  public final RecyclerView videoLayoutList;

  private FragmentControlLayoutV4Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull RadioButton hdmi1, @NonNull RadioButton hdmi2,
      @NonNull RadioGroup hdmiSelect, @NonNull LinearLayout legend, @NonNull TextView local,
      @NonNull TextView presentation, @NonNull TextView remote, @NonNull View splitLine,
      @NonNull TextView title, @NonNull ConstraintLayout topArea,
      @NonNull RecyclerView videoLayoutList) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.hdmi1 = hdmi1;
    this.hdmi2 = hdmi2;
    this.hdmiSelect = hdmiSelect;
    this.legend = legend;
    this.local = local;
    this.presentation = presentation;
    this.remote = remote;
    this.splitLine = splitLine;
    this.title = title;
    this.topArea = topArea;
    this.videoLayoutList = videoLayoutList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlLayoutV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlLayoutV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so the layout root comes back; attachToParent then adds
    // it to the parent by hand, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_control_layout_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlLayoutV4Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only below the
      // view it is given. The cast runs before any lookup, so a root that is not a FrameLayout
      // throws ClassCastException before any missing-view check.
      FrameLayout flLayout = (FrameLayout) rootView;

      id = R.id.hdmi1;
      RadioButton hdmi1 = ViewBindings.findChildViewById(rootView, id);
      if (hdmi1 == null) {
        break missingId;
      }

      id = R.id.hdmi2;
      RadioButton hdmi2 = ViewBindings.findChildViewById(rootView, id);
      if (hdmi2 == null) {
        break missingId;
      }

      id = R.id.hdmi_select;
      RadioGroup hdmiSelect = ViewBindings.findChildViewById(rootView, id);
      if (hdmiSelect == null) {
        break missingId;
      }

      id = R.id.legend;
      // legend, local, presentation and remote are each found directly from the root, so bind does
      // not check how they are nested in relation to each other.
      LinearLayout legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.presentation;
      TextView presentation = ViewBindings.findChildViewById(rootView, id);
      if (presentation == null) {
        break missingId;
      }

      id = R.id.remote;
      TextView remote = ViewBindings.findChildViewById(rootView, id);
      if (remote == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_area;
      // topArea must inflate as a ConstraintLayout or a subclass, otherwise the cast on assignment
      // fails even though a view with the id exists.
      ConstraintLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.video_layout_list;
      RecyclerView videoLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutList == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field, so the constructor receives the
      // same FrameLayout in both its first and second arguments.
      return new FragmentControlLayoutV4Binding((FrameLayout) rootView, flLayout, hdmi1, hdmi2,
          hdmiSelect, legend, local, presentation, remote, splitLine, title, topArea,
          videoLayoutList);
    }
    // For example, if the hdmi views are present but video_layout_list is absent, the loop of
    // checks breaks at the last step, so id still names video_layout_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
