/*
 * Gives typed access to the views of the fragment_live_info layout, whose root is a LinearLayout.
 * inflate builds the view tree and hands its root to bind. bind looks up sixteen child views by id
 * and passes them, with the root, to the private constructor. bind can also be called directly on
 * a tree inflated elsewhere. Either path yields an object whose public fields are set once and
 * never change, and if any required view is absent no object is built and bind throws instead.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.ZNTextView;

public final class FragmentLiveInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; it stays private and is reached through getRoot, which returns it
   * already typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is non-null once an instance exists, because bind builds no instance while any
   * lookup returns null.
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
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing and only stores the references.
   */
  private FragmentLiveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleLayout btAction, @NonNull ImageView ivLiveCover, @NonNull ImageView ivLiveState,
      @NonNull LinearLayout llContactsRight, @NonNull LinearLayout llDefault,
      @NonNull ZNTextView tvLiveCreateTime, @NonNull ZNTextView tvLiveCreator,
      @NonNull ZNTextView tvLiveDate, @NonNull ZNTextView tvLiveId,
      @NonNull ZNTextView tvLiveState, @NonNull ZNTextView tvLiveTheme,
      @NonNull ZNTextView zntCreatTime, @NonNull ZNTextView zntCreator,
      @NonNull ZNTextView zntLiveId, @NonNull ZNTextView zntLiveName,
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
    // Returns the exact view passed to bind; the narrower LinearLayout return type is allowed as a
    // covariant override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is deferred (false here) and done by hand below, so bind receives the layout's own root
    // rather than the parent, which is what an inflate call with attach set would return.
    View root = inflater.inflate(R.layout.fragment_live_info, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // findViewById searches the root and all its descendants, so a matching id anywhere in the
    // tree satisfies a lookup. Lookups run in this fixed order, so if several views are absent
    // only the first one in this order is reported.
    missingId: {
      id = R.id.bt_action;
      // The cast throws ClassCastException if the view found under this id has an incompatible
      // type; that failure does not pass through the missing-view message below.
      ScaleLayout btAction = (ScaleLayout) rootView.findViewById(id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.iv_live_cover;
      ImageView ivLiveCover = (ImageView) rootView.findViewById(id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.iv_live_state;
      ImageView ivLiveState = (ImageView) rootView.findViewById(id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.ll_contacts_right;
      LinearLayout llContactsRight = (LinearLayout) rootView.findViewById(id);
      if (llContactsRight == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = (LinearLayout) rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.tv_live_create_time;
      ZNTextView tvLiveCreateTime = (ZNTextView) rootView.findViewById(id);
      if (tvLiveCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_live_creator;
      ZNTextView tvLiveCreator = (ZNTextView) rootView.findViewById(id);
      if (tvLiveCreator == null) {
        break missingId;
      }

      id = R.id.tv_live_date;
      ZNTextView tvLiveDate = (ZNTextView) rootView.findViewById(id);
      if (tvLiveDate == null) {
        break missingId;
      }

      id = R.id.tv_live_id;
      ZNTextView tvLiveId = (ZNTextView) rootView.findViewById(id);
      if (tvLiveId == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      ZNTextView tvLiveState = (ZNTextView) rootView.findViewById(id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_live_theme;
      ZNTextView tvLiveTheme = (ZNTextView) rootView.findViewById(id);
      if (tvLiveTheme == null) {
        break missingId;
      }

      id = R.id.znt_creat_time;
      ZNTextView zntCreatTime = (ZNTextView) rootView.findViewById(id);
      if (zntCreatTime == null) {
        break missingId;
      }

      id = R.id.znt_creator;
      ZNTextView zntCreator = (ZNTextView) rootView.findViewById(id);
      if (zntCreator == null) {
        break missingId;
      }

      id = R.id.znt_live_id;
      ZNTextView zntLiveId = (ZNTextView) rootView.findViewById(id);
      if (zntLiveId == null) {
        break missingId;
      }

      id = R.id.znt_live_name;
      ZNTextView zntLiveName = (ZNTextView) rootView.findViewById(id);
      if (zntLiveName == null) {
        break missingId;
      }

      id = R.id.znt_live_time;
      ZNTextView zntLiveTime = (ZNTextView) rootView.findViewById(id);
      if (zntLiveTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root cast also makes bind throw
      // ClassCastException when given a root that is not a LinearLayout, even if every child is
      // present.
      return new FragmentLiveInfoBinding((LinearLayout) rootView, btAction, ivLiveCover,
          ivLiveState, llContactsRight, llDefault, tvLiveCreateTime, tvLiveCreator, tvLiveDate,
          tvLiveId, tvLiveState, tvLiveTheme, zntCreatTime, zntCreator, zntLiveId, zntLiveName,
          zntLiveTime);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so a
    // missing tv_live_id is reported by a name ending in id/tv_live_id rather than by a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
