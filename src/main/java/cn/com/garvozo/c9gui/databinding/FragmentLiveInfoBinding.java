/*
 * Holds typed references to the views of R.layout.fragment_live_info, whose root must be a
 * LinearLayout. bind resolves sixteen required children by ID: a ScaleLayout, two ImageViews, two
 * LinearLayouts and eleven ZNTextViews. The two inflate overloads reach bind after building the
 * tree. bind either returns a complete binding or throws, naming the first ID it could not find.
 * Fields are final and assigned once in the private constructor, so a binding always refers to the
 * tree it was made from.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class FragmentLiveInfoBinding implements ViewBinding {
  /**
   * Not exposed as a field. Callers reach it through getRoot, which returns the LinearLayout type
   * instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ScaleLayout, so the layout's bt_action element must be that class or a subclass;
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final ScaleLayout btAction;

  @NonNull
  public final ImageView ivLiveCover;

  @NonNull
  public final ImageView ivLiveState;

  @NonNull
  public final LinearLayout llContactsRight;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final ZNTextView tvLiveCreateTime;

  @NonNull
  public final ZNTextView tvLiveCreator;

  @NonNull
  public final ZNTextView tvLiveDate;

  @NonNull
  public final ZNTextView tvLiveId;

  @NonNull
  public final ZNTextView tvLiveState;

  @NonNull
  public final ZNTextView tvLiveTheme;

  @NonNull
  public final ZNTextView zntCreatTime;

  @NonNull
  public final ZNTextView zntCreator;

  @NonNull
  public final ZNTextView zntLiveId;

  @NonNull
  public final ZNTextView zntLiveName;

  @NonNull
  public final ZNTextView zntLiveTime;

  /**
   * Reachable only from bind. Parameter order must match the argument list at the return in bind,
   * since many parameters share the ZNTextView type and a swap would still compile.
   */
  private FragmentLiveInfoBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btAction,
      @NonNull ImageView ivLiveCover, @NonNull ImageView ivLiveState,
      @NonNull LinearLayout llContactsRight, @NonNull LinearLayout llDefault,
      @NonNull ZNTextView tvLiveCreateTime, @NonNull ZNTextView tvLiveCreator,
      @NonNull ZNTextView tvLiveDate, @NonNull ZNTextView tvLiveId, @NonNull ZNTextView tvLiveState,
      @NonNull ZNTextView tvLiveTheme, @NonNull ZNTextView zntCreatTime,
      @NonNull ZNTextView zntCreator, @NonNull ZNTextView zntLiveId, @NonNull ZNTextView zntLiveName,
      @NonNull ZNTextView zntLiveTime) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.ivLiveCover = ivLiveCover;
    this.ivLiveState = ivLiveState;
    this.llContactsRight = llContactsRight;
    this.llDefault = llDefault;
    this.tvLiveCreateTime = tvLiveCreateTime;
    this.tvLiveCreator = tvLiveCreator;
    this.tvLiveDate = tvLiveDate;
    this.tvLiveId = tvLiveId;
    this.tvLiveState = tvLiveState;
    this.tvLiveTheme = tvLiveTheme;
    this.zntCreatTime = zntCreatTime;
    this.zntCreator = zntCreator;
    this.zntLiveId = zntLiveId;
    this.zntLiveName = zntLiveName;
    this.zntLiveTime = zntLiveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from inflation, so the code that adds the
    // returned root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, but attachToRoot
    // stays false so the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_live_info, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break then leaves id naming the view
    // that was missing, and the code after the block turns it into an exception message.
    missingId: {
      id = R.id.bt_action;
      ScaleLayout btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.iv_live_cover;
      ImageView ivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.iv_live_state;
      ImageView ivLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveState == null) {
        break missingId;
      }

      // Both ll_contacts_right and ll_default must exist. A layout variant that leaves either out
      // makes every bind of it throw.
      id = R.id.ll_contacts_right;
      LinearLayout llContactsRight = ViewBindings.findChildViewById(rootView, id);
      if (llContactsRight == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.tv_live_create_time;
      ZNTextView tvLiveCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_live_creator;
      ZNTextView tvLiveCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCreator == null) {
        break missingId;
      }

      id = R.id.tv_live_date;
      ZNTextView tvLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDate == null) {
        break missingId;
      }

      id = R.id.tv_live_id;
      ZNTextView tvLiveId = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveId == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      ZNTextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_live_theme;
      ZNTextView tvLiveTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTheme == null) {
        break missingId;
      }

      // The znt_ IDs are looked up after the tv_live_ IDs. If one of each kind is missing, the
      // tv_live_ one is reported because its lookup comes first.
      id = R.id.znt_creat_time;
      ZNTextView zntCreatTime = ViewBindings.findChildViewById(rootView, id);
      if (zntCreatTime == null) {
        break missingId;
      }

      id = R.id.znt_creator;
      ZNTextView zntCreator = ViewBindings.findChildViewById(rootView, id);
      if (zntCreator == null) {
        break missingId;
      }

      id = R.id.znt_live_id;
      ZNTextView zntLiveId = ViewBindings.findChildViewById(rootView, id);
      if (zntLiveId == null) {
        break missingId;
      }

      id = R.id.znt_live_name;
      ZNTextView zntLiveName = ViewBindings.findChildViewById(rootView, id);
      if (zntLiveName == null) {
        break missingId;
      }

      id = R.id.znt_live_time;
      ZNTextView zntLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (zntLiveTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast requires the root to be
      // a LinearLayout.
      return new FragmentLiveInfoBinding((LinearLayout) rootView, btAction, ivLiveCover,
          ivLiveState, llContactsRight, llDefault, tvLiveCreateTime, tvLiveCreator, tvLiveDate,
          tvLiveId, tvLiveState, tvLiveTheme, zntCreatTime, zntCreator, zntLiveId, zntLiveName,
          zntLiveTime);
    }
    // getResourceName turns the failing int ID into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
