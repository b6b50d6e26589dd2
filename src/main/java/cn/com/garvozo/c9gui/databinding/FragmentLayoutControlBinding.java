/*
 * Wraps a view tree inflated from R.layout.fragment_layout_control and exposes its twelve required
 * child views as final typed fields. The root must be a RelativeLayout. A call to
 * inflate(inflater) passes to the three-argument inflate, which builds the tree, attaches it if
 * asked, and hands it to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * looks up each child by ID and calls the private constructor only when every lookup succeeds.
 * Each instance holds the references of one view tree and shares no state with others.
 */
package cn.com.garvozo.c9gui.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

import com.tv.tvframe.view.GridViewTV;
import com.tv.tvframe.view.MainUpView;

public final class FragmentLayoutControlBinding implements ViewBinding {
  /**
   * Returned through getRoot. It is the same view object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridViewTV gridView;

  @NonNull
  public final LinearLayout llConfControlLayout;

  @NonNull
  public final LinearLayout llRemoteView;

  @NonNull
  public final MainUpView mainUpView1;

  @NonNull
  public final RadioButton rbHdmi1;

  @NonNull
  public final RadioButton rbHdmi2;

  @NonNull
  public final RadioButton rbSdi;

  @NonNull
  public final RadioGroup rgLayoutSel;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvLocalScreen;

  @NonNull
  public final TextView tvRemoteScreen;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private FragmentLayoutControlBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewTV gridView, @NonNull LinearLayout llConfControlLayout,
      @NonNull LinearLayout llRemoteView, @NonNull MainUpView mainUpView1,
      @NonNull RadioButton rbHdmi1, @NonNull RadioButton rbHdmi2, @NonNull RadioButton rbSdi,
      @NonNull RadioGroup rgLayoutSel, @NonNull TextView tvControl, @NonNull TextView tvDemo,
      @NonNull TextView tvLocalScreen, @NonNull TextView tvRemoteScreen) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.llConfControlLayout = llConfControlLayout;
    this.llRemoteView = llRemoteView;
    this.mainUpView1 = mainUpView1;
    this.rbHdmi1 = rbHdmi1;
    this.rbHdmi2 = rbHdmi2;
    this.rbSdi = rbSdi;
    this.rgLayoutSel = rgLayoutSel;
    this.tvControl = tvControl;
    this.tvDemo = tvDemo;
    this.tvLocalScreen = tvLocalScreen;
    this.tvRemoteScreen = tvRemoteScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root. The container that
    // later adds getRoot() must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent is then used only to build the root's
    // layout params, and inflate returns the layout's root instead of the parent. The addView call
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_layout_control, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutControlBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump past the return. id still holds the
    // ID that failed, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.gridView;
      // findChildViewById is generic, so a view with this ID but of another type fails with
      // ClassCastException here, not with the missing-view error.
      GridViewTV gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_conf_control_layout;
      LinearLayout llConfControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConfControlLayout == null) {
        break missingId;
      }

      id = R.id.ll_remote_view;
      LinearLayout llRemoteView = ViewBindings.findChildViewById(rootView, id);
      if (llRemoteView == null) {
        break missingId;
      }

      id = R.id.mainUpView1;
      MainUpView mainUpView1 = ViewBindings.findChildViewById(rootView, id);
      if (mainUpView1 == null) {
        break missingId;
      }

      id = R.id.rb_hdmi1;
      RadioButton rbHdmi1 = ViewBindings.findChildViewById(rootView, id);
      if (rbHdmi1 == null) {
        break missingId;
      }

      id = R.id.rb_hdmi2;
      RadioButton rbHdmi2 = ViewBindings.findChildViewById(rootView, id);
      if (rbHdmi2 == null) {
        break missingId;
      }

      id = R.id.rb_sdi;
      RadioButton rbSdi = ViewBindings.findChildViewById(rootView, id);
      if (rbSdi == null) {
        break missingId;
      }

      id = R.id.rg_layout_sel;
      RadioGroup rgLayoutSel = ViewBindings.findChildViewById(rootView, id);
      if (rgLayoutSel == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView tvControl = ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tv_Demo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_local_screen;
      TextView tvLocalScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalScreen == null) {
        break missingId;
      }

      id = R.id.tv_remote_screen;
      TextView tvRemoteScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteScreen == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException after all lookups have passed.
      return new FragmentLayoutControlBinding((RelativeLayout) rootView, gridView,
          llConfControlLayout, llRemoteView, mainUpView1, rbHdmi1, rbHdmi2, rbSdi, rgLayoutSel,
          tvControl, tvDemo, tvLocalScreen, tvRemoteScreen);
    }
    // For example, if gridView and llConfControlLayout are found but ll_remote_view is not, id
    // equals R.id.ll_remote_view. The message then ends with a name of the form
    // package:id/ll_remote_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
