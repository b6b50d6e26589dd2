/*
 * Wraps the inflated settings_layout_activity view tree and exposes its child views as typed final
 * fields, each resolved once when the binding is built. Both inflate methods inflate the layout
 * and pass the root to bind. bind looks up every required view by ID and throws if any is absent,
 * so a constructed binding never holds a null view. The root must be a RelativeLayout; it is both
 * getRoot's result and rlRoot. Instances are immutable and can only be created through inflate or
 * bind.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

import com.tv.tvframe.view.GridViewTV;
import com.tv.tvframe.view.MainUpView;

public final class SettingsLayoutActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridViewTV gridView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final MainUpView mainUpView1;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioGroup rgSel;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final TextView tvLocalScreen;

  @NonNull
  public final TextView tvRemoteScreen;

  @NonNull
  public final TextView tvWelcomeTitle;

  private SettingsLayoutActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewTV gridView, @NonNull LinearLayout llLayout,
      @NonNull MainUpView mainUpView1, @NonNull RadioButton rb0, @NonNull RadioButton rb1,
      @NonNull RadioGroup rgSel, @NonNull RelativeLayout rlRoot, @NonNull TextView tvDemo,
      @NonNull TextView tvLayout, @NonNull TextView tvLocalScreen, @NonNull TextView tvRemoteScreen,
      @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.llLayout = llLayout;
    this.mainUpView1 = mainUpView1;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rgSel = rgSel;
    this.rlRoot = rlRoot;
    this.tvDemo = tvDemo;
    this.tvLayout = tvLayout;
    this.tvLocalScreen = tvLocalScreen;
    this.tvRemoteScreen = tvRemoteScreen;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static SettingsLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to inflate so the root's layout parameters are generated for
   * it. Attaching is done separately with addView, so bind always receives the inflated root
   * rather than the parent. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static SettingsLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_layout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order. The first lookup that returns null ends the search, and
   * its ID, still held in id, becomes the resource name in the exception message.
   */
  @NonNull
  public static SettingsLayoutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.gridView;
      GridViewTV gridView = (GridViewTV) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.mainUpView1;
      MainUpView mainUpView1 = (MainUpView) rootView.findViewById(id);
      if (mainUpView1 == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = (RadioButton) rootView.findViewById(id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = (RadioButton) rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rg_sel;
      RadioGroup rgSel = (RadioGroup) rootView.findViewById(id);
      if (rgSel == null) {
        break missingId;
      }

      // No lookup is done because rlRoot is the root itself; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_demo;
      TextView tvDemo = (TextView) rootView.findViewById(id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      TextView tvLayout = (TextView) rootView.findViewById(id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_local_screen;
      TextView tvLocalScreen = (TextView) rootView.findViewById(id);
      if (tvLocalScreen == null) {
        break missingId;
      }

      id = R.id.tv_remote_screen;
      TextView tvRemoteScreen = (TextView) rootView.findViewById(id);
      if (tvRemoteScreen == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = (TextView) rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      return new SettingsLayoutActivityBinding((RelativeLayout) rootView, gridView, llLayout,
          mainUpView1, rb0, rb1, rgSel, rlRoot, tvDemo, tvLayout, tvLocalScreen, tvRemoteScreen,
          tvWelcomeTitle);
    }
    // For example, if tv_demo is the first missing view, id equals R.id.tv_demo and the message
    // ends with the full resource name for id/tv_demo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
