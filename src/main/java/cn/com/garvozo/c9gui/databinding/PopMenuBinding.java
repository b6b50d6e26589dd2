/*
 * Holds typed references to sixteen views of an inflated pop_menu tree: fifteen LinearLayouts and
 * one TextView. Either inflate overload builds the tree and passes its root to bind. bind looks up
 * every required ID below that root and creates the instance only when all of them are found.
 * Otherwise it throws at the first missing ID, so any instance a caller holds has every field set.
 * The references are final, and getRoot hands out the tree for placement.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * Bindings for {@code R.layout.pop_menu}.
 */
public final class PopMenuBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll128k;

  @NonNull
  public final LinearLayout ll15M;

  @NonNull
  public final LinearLayout ll192k;

  @NonNull
  public final LinearLayout ll1M;

  @NonNull
  public final LinearLayout ll256k;

  @NonNull
  public final LinearLayout ll2M;

  @NonNull
  public final LinearLayout ll384k;

  @NonNull
  public final LinearLayout ll512k;

  @NonNull
  public final LinearLayout ll64k;

  @NonNull
  public final LinearLayout ll768k;

  @NonNull
  public final LinearLayout llPro;

  @NonNull
  public final LinearLayout llProAuto;

  @NonNull
  public final LinearLayout llProH323;

  @NonNull
  public final LinearLayout llProSip;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView tvProSip;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private PopMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll128k,
      @NonNull LinearLayout ll15M, @NonNull LinearLayout ll192k, @NonNull LinearLayout ll1M,
      @NonNull LinearLayout ll256k, @NonNull LinearLayout ll2M, @NonNull LinearLayout ll384k,
      @NonNull LinearLayout ll512k, @NonNull LinearLayout ll64k, @NonNull LinearLayout ll768k,
      @NonNull LinearLayout llPro, @NonNull LinearLayout llProAuto,
      @NonNull LinearLayout llProH323, @NonNull LinearLayout llProSip,
      @NonNull LinearLayout llSpeed, @NonNull TextView tvProSip) {
    this.rootView = rootView;
    this.ll128k = ll128k;
    this.ll15M = ll15M;
    this.ll192k = ll192k;
    this.ll1M = ll1M;
    this.ll256k = ll256k;
    this.ll2M = ll2M;
    this.ll384k = ll384k;
    this.ll512k = ll512k;
    this.ll64k = ll64k;
    this.ll768k = ll768k;
    this.llPro = llPro;
    this.llProAuto = llProAuto;
    this.llProH323 = llProH323;
    this.llProSip = llProSip;
    this.llSpeed = llSpeed;
    this.tvProSip = tvProSip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root. The false flag keeps
    // inflate returning the layout's own root instead of parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.pop_menu, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // not found; IDs after it are never checked.
    missingId: {
      id = R.id.ll_128k;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the ID.
      LinearLayout ll128k = rootView.findViewById(id);
      if (ll128k == null) {
        break missingId;
      }

      id = R.id.ll_1_5M;
      LinearLayout ll15M = rootView.findViewById(id);
      if (ll15M == null) {
        break missingId;
      }

      id = R.id.ll_192k;
      LinearLayout ll192k = rootView.findViewById(id);
      if (ll192k == null) {
        break missingId;
      }

      id = R.id.ll_1M;
      LinearLayout ll1M = rootView.findViewById(id);
      if (ll1M == null) {
        break missingId;
      }

      id = R.id.ll_256k;
      LinearLayout ll256k = rootView.findViewById(id);
      if (ll256k == null) {
        break missingId;
      }

      id = R.id.ll_2M;
      LinearLayout ll2M = rootView.findViewById(id);
      if (ll2M == null) {
        break missingId;
      }

      id = R.id.ll_384k;
      LinearLayout ll384k = rootView.findViewById(id);
      if (ll384k == null) {
        break missingId;
      }

      id = R.id.ll_512k;
      LinearLayout ll512k = rootView.findViewById(id);
      if (ll512k == null) {
        break missingId;
      }

      id = R.id.ll_64k;
      LinearLayout ll64k = rootView.findViewById(id);
      if (ll64k == null) {
        break missingId;
      }

      id = R.id.ll_768k;
      LinearLayout ll768k = rootView.findViewById(id);
      if (ll768k == null) {
        break missingId;
      }

      id = R.id.ll_pro;
      LinearLayout llPro = rootView.findViewById(id);
      if (llPro == null) {
        break missingId;
      }

      id = R.id.ll_pro_auto;
      LinearLayout llProAuto = rootView.findViewById(id);
      if (llProAuto == null) {
        break missingId;
      }

      id = R.id.ll_pro_h323;
      LinearLayout llProH323 = rootView.findViewById(id);
      if (llProH323 == null) {
        break missingId;
      }

      id = R.id.ll_pro_sip;
      LinearLayout llProSip = rootView.findViewById(id);
      if (llProSip == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.tv_pro_sip;
      TextView tvProSip = rootView.findViewById(id);
      if (tvProSip == null) {
        break missingId;
      }

      // The layout root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new PopMenuBinding((LinearLayout) rootView, ll128k, ll15M, ll192k, ll1M, ll256k, ll2M,
          ll384k, ll512k, ll64k, ll768k, llPro, llProAuto, llProH323, llProSip, llSpeed, tvProSip);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so a missing ll_speed
    // gives "Missing required view with ID: <package>:id/ll_speed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
