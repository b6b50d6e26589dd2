/*
 * Binds the include_flow_head layout. inflate builds the view tree, and bind finds two inner
 * layouts, two toggle buttons and two labels by id. The constructor then keeps these in final
 * fields next to the root. The root must be a LinearLayout and is also exposed as llFlowView.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class IncludeFlowHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flowPreview;

  /**
   * Same object as rootView: bind fills this with the root, not with a child found by id.
   */
  @NonNull
  public final LinearLayout llFlowView;

  @NonNull
  public final LinearLayout openFlow;

  @NonNull
  public final ToggleButton tbFlowPreview;

  @NonNull
  public final ToggleButton tbOpenFlow;

  @NonNull
  public final TextView tvFlowPreview;

  @NonNull
  public final TextView tvOpenFlow;

  /**
   * The argument order must match the call at the end of bind, because several parameters share a
   * type.
   */
  private IncludeFlowHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flowPreview, @NonNull LinearLayout llFlowView,
      @NonNull LinearLayout openFlow, @NonNull ToggleButton tbFlowPreview,
      @NonNull ToggleButton tbOpenFlow, @NonNull TextView tvFlowPreview,
      @NonNull TextView tvOpenFlow) {
    this.rootView = rootView;
    this.flowPreview = flowPreview;
    this.llFlowView = llFlowView;
    this.openFlow = openFlow;
    this.tbFlowPreview = tbFlowPreview;
    this.tbOpenFlow = tbOpenFlow;
    this.tvFlowPreview = tvFlowPreview;
    this.tvOpenFlow = tvOpenFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFlowHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFlowHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value, and parent only supplies layout
    // params. Attaching happens afterwards with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_flow_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFlowHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break lands on the throw with id set to the view that was not found. For example, a
    // missing tb_open_flow leaves id at R.id.tb_open_flow, and its full resource name goes into
    // the message.
    missingId: {
      id = R.id.flow_preview;
      LinearLayout flowPreview = ViewBindings.findChildViewById(rootView, id);
      if (flowPreview == null) {
        break missingId;
      }

      // A cast rather than a lookup, so id still holds flow_preview. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llFlowView = (LinearLayout) rootView;

      id = R.id.open_flow;
      LinearLayout openFlow = ViewBindings.findChildViewById(rootView, id);
      if (openFlow == null) {
        break missingId;
      }

      id = R.id.tb_flow_preview;
      ToggleButton tbFlowPreview = ViewBindings.findChildViewById(rootView, id);
      if (tbFlowPreview == null) {
        break missingId;
      }

      id = R.id.tb_open_flow;
      ToggleButton tbOpenFlow = ViewBindings.findChildViewById(rootView, id);
      if (tbOpenFlow == null) {
        break missingId;
      }

      id = R.id.tv_flow_preview;
      TextView tvFlowPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowPreview == null) {
        break missingId;
      }

      id = R.id.tv_open_flow;
      TextView tvOpenFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFlow == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new IncludeFlowHeadBinding((LinearLayout) rootView, flowPreview, llFlowView, openFlow,
          tbFlowPreview, tbOpenFlow, tvFlowPreview, tvOpenFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
