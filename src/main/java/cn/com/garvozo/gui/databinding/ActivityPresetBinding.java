/*
 * Binds the views of the activity_preset layout to typed final fields so callers can reach them
 * without their own id lookups. The two inflate overloads inflate that layout, optionally attach
 * it to a parent and pass its root to bind; bind can also be called directly on a root that was
 * inflated elsewhere. bind looks up 82 child views by id in a fixed order, and the first lookup
 * that yields null stops the search and raises a NullPointerException naming that id. Only when
 * every lookup succeeds does bind call the private constructor, so a returned binding holds a
 * non-null, final reference in each field for its whole lifetime.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayoutLayout;
import cn.com.garvozo.gui.view.ZNTextView;

/**
 * Meets the ViewBinding contract by returning the LinearLayout root from getRoot. The nine
 * numbered field groups below carry the same suffixes, 1 to 9, as the layout ids they are bound
 * from, and tvWelcomeTitle is the one unnumbered child.
 */
public final class ActivityPresetBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached through getRoot. bind casts the view it is given
   * to LinearLayout, so a root of any other type fails there with a ClassCastException before any
   * instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of nine ImageViews bound from iv_choose_1 to iv_choose_9. In every numbered group here
   * the field's digit equals the id's digit, so ivChoose4 comes from iv_choose_4. This group is
   * looked up first in bind.
   */
  @NonNull
  public final ImageView ivChoose1;

  @NonNull
  public final ImageView ivChoose2;

  @NonNull
  public final ImageView ivChoose3;

  @NonNull
  public final ImageView ivChoose4;

  @NonNull
  public final ImageView ivChoose5;

  @NonNull
  public final ImageView ivChoose6;

  @NonNull
  public final ImageView ivChoose7;

  @NonNull
  public final ImageView ivChoose8;

  @NonNull
  public final ImageView ivChoose9;

  /**
   * ivDelete1 to ivDelete9 come from iv_delete_1 to iv_delete_9, which are the 10th to 18th
   * lookups in bind.
   */
  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivDelete4;

  @NonNull
  public final ImageView ivDelete5;

  @NonNull
  public final ImageView ivDelete6;

  @NonNull
  public final ImageView ivDelete7;

  @NonNull
  public final ImageView ivDelete8;

  @NonNull
  public final ImageView ivDelete9;

  /**
   * ivEdit1 to ivEdit9 come from iv_edit_1 to iv_edit_9, which are the 19th to 27th lookups in
   * bind.
   */
  @NonNull
  public final ImageView ivEdit1;

  @NonNull
  public final ImageView ivEdit2;

  @NonNull
  public final ImageView ivEdit3;

  @NonNull
  public final ImageView ivEdit4;

  @NonNull
  public final ImageView ivEdit5;

  @NonNull
  public final ImageView ivEdit6;

  @NonNull
  public final ImageView ivEdit7;

  @NonNull
  public final ImageView ivEdit8;

  @NonNull
  public final ImageView ivEdit9;

  /**
   * Bound from ll_background_1 to ll_background_9. The cast in bind requires each of these views
   * to be a LinearLayout or a subclass of it; any other view type under one of those ids throws a
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final LinearLayout llBackground1;

  @NonNull
  public final LinearLayout llBackground2;

  @NonNull
  public final LinearLayout llBackground3;

  @NonNull
  public final LinearLayout llBackground4;

  @NonNull
  public final LinearLayout llBackground5;

  @NonNull
  public final LinearLayout llBackground6;

  @NonNull
  public final LinearLayout llBackground7;

  @NonNull
  public final LinearLayout llBackground8;

  @NonNull
  public final LinearLayout llBackground9;

  /**
   * Bound from ll_preset_1 to ll_preset_9 and typed as ScaleLayoutLayout. The view under each of
   * these ids must be assignable to that type, or the cast in bind throws before the null check is
   * reached.
   */
  @NonNull
  public final ScaleLayoutLayout llPreset1;

  @NonNull
  public final ScaleLayoutLayout llPreset2;

  @NonNull
  public final ScaleLayoutLayout llPreset3;

  @NonNull
  public final ScaleLayoutLayout llPreset4;

  @NonNull
  public final ScaleLayoutLayout llPreset5;

  @NonNull
  public final ScaleLayoutLayout llPreset6;

  @NonNull
  public final ScaleLayoutLayout llPreset7;

  @NonNull
  public final ScaleLayoutLayout llPreset8;

  @NonNull
  public final ScaleLayoutLayout llPreset9;

  /**
   * Bound from preset_center_menu_1 to preset_center_menu_9 as LinearLayouts. These are the 46th
   * to 54th lookups in bind.
   */
  @NonNull
  public final LinearLayout presetCenterMenu1;

  @NonNull
  public final LinearLayout presetCenterMenu2;

  @NonNull
  public final LinearLayout presetCenterMenu3;

  @NonNull
  public final LinearLayout presetCenterMenu4;

  @NonNull
  public final LinearLayout presetCenterMenu5;

  @NonNull
  public final LinearLayout presetCenterMenu6;

  @NonNull
  public final LinearLayout presetCenterMenu7;

  @NonNull
  public final LinearLayout presetCenterMenu8;

  @NonNull
  public final LinearLayout presetCenterMenu9;

  /**
   * Bound from preset_default_1 to preset_default_9 as ImageViews.
   */
  @NonNull
  public final ImageView presetDefault1;

  @NonNull
  public final ImageView presetDefault2;

  @NonNull
  public final ImageView presetDefault3;

  @NonNull
  public final ImageView presetDefault4;

  @NonNull
  public final ImageView presetDefault5;

  @NonNull
  public final ImageView presetDefault6;

  @NonNull
  public final ImageView presetDefault7;

  @NonNull
  public final ImageView presetDefault8;

  @NonNull
  public final ImageView presetDefault9;

  /**
   * Bound from preset_default_choose_1 to preset_default_choose_9. These ids are separate from
   * preset_default_N, so each index needs both views present in the layout.
   */
  @NonNull
  public final ImageView presetDefaultChoose1;

  @NonNull
  public final ImageView presetDefaultChoose2;

  @NonNull
  public final ImageView presetDefaultChoose3;

  @NonNull
  public final ImageView presetDefaultChoose4;

  @NonNull
  public final ImageView presetDefaultChoose5;

  @NonNull
  public final ImageView presetDefaultChoose6;

  @NonNull
  public final ImageView presetDefaultChoose7;

  @NonNull
  public final ImageView presetDefaultChoose8;

  @NonNull
  public final ImageView presetDefaultChoose9;

  /**
   * Bound from tv_current_1 to tv_current_9 and typed as ZNTextView, so the cast in bind needs a
   * view of that type under each of these ids.
   */
  @NonNull
  public final ZNTextView tvCurrent1;

  @NonNull
  public final ZNTextView tvCurrent2;

  @NonNull
  public final ZNTextView tvCurrent3;

  @NonNull
  public final ZNTextView tvCurrent4;

  @NonNull
  public final ZNTextView tvCurrent5;

  @NonNull
  public final ZNTextView tvCurrent6;

  @NonNull
  public final ZNTextView tvCurrent7;

  @NonNull
  public final ZNTextView tvCurrent8;

  @NonNull
  public final ZNTextView tvCurrent9;

  /**
   * The only unnumbered child and the last of the 82 lookups. It is typed as a plain TextView, so
   * any TextView subclass placed under tv_welcome_title passes the cast.
   */
  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after all
   * 82 lookups have returned non-null. Arguments arrive in the same order as the field
   * declarations, with the root first.
   */
  private ActivityPresetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose1,
      @NonNull ImageView ivChoose2, @NonNull ImageView ivChoose3, @NonNull ImageView ivChoose4,
      @NonNull ImageView ivChoose5, @NonNull ImageView ivChoose6, @NonNull ImageView ivChoose7,
      @NonNull ImageView ivChoose8, @NonNull ImageView ivChoose9, @NonNull ImageView ivDelete1,
      @NonNull ImageView ivDelete2, @NonNull ImageView ivDelete3, @NonNull ImageView ivDelete4,
      @NonNull ImageView ivDelete5, @NonNull ImageView ivDelete6, @NonNull ImageView ivDelete7,
      @NonNull ImageView ivDelete8, @NonNull ImageView ivDelete9, @NonNull ImageView ivEdit1,
      @NonNull ImageView ivEdit2, @NonNull ImageView ivEdit3, @NonNull ImageView ivEdit4,
      @NonNull ImageView ivEdit5, @NonNull ImageView ivEdit6, @NonNull ImageView ivEdit7,
      @NonNull ImageView ivEdit8, @NonNull ImageView ivEdit9, @NonNull LinearLayout llBackground1,
      @NonNull LinearLayout llBackground2, @NonNull LinearLayout llBackground3,
      @NonNull LinearLayout llBackground4, @NonNull LinearLayout llBackground5,
      @NonNull LinearLayout llBackground6, @NonNull LinearLayout llBackground7,
      @NonNull LinearLayout llBackground8, @NonNull LinearLayout llBackground9,
      @NonNull ScaleLayoutLayout llPreset1, @NonNull ScaleLayoutLayout llPreset2,
      @NonNull ScaleLayoutLayout llPreset3, @NonNull ScaleLayoutLayout llPreset4,
      @NonNull ScaleLayoutLayout llPreset5, @NonNull ScaleLayoutLayout llPreset6,
      @NonNull ScaleLayoutLayout llPreset7, @NonNull ScaleLayoutLayout llPreset8,
      @NonNull ScaleLayoutLayout llPreset9, @NonNull LinearLayout presetCenterMenu1,
      @NonNull LinearLayout presetCenterMenu2, @NonNull LinearLayout presetCenterMenu3,
      @NonNull LinearLayout presetCenterMenu4, @NonNull LinearLayout presetCenterMenu5,
      @NonNull LinearLayout presetCenterMenu6, @NonNull LinearLayout presetCenterMenu7,
      @NonNull LinearLayout presetCenterMenu8, @NonNull LinearLayout presetCenterMenu9,
      @NonNull ImageView presetDefault1, @NonNull ImageView presetDefault2,
      @NonNull ImageView presetDefault3, @NonNull ImageView presetDefault4,
      @NonNull ImageView presetDefault5, @NonNull ImageView presetDefault6,
      @NonNull ImageView presetDefault7, @NonNull ImageView presetDefault8,
      @NonNull ImageView presetDefault9, @NonNull ImageView presetDefaultChoose1,
      @NonNull ImageView presetDefaultChoose2, @NonNull ImageView presetDefaultChoose3,
      @NonNull ImageView presetDefaultChoose4, @NonNull ImageView presetDefaultChoose5,
      @NonNull ImageView presetDefaultChoose6, @NonNull ImageView presetDefaultChoose7,
      @NonNull ImageView presetDefaultChoose8, @NonNull ImageView presetDefaultChoose9,
      @NonNull ZNTextView tvCurrent1, @NonNull ZNTextView tvCurrent2,
      @NonNull ZNTextView tvCurrent3, @NonNull ZNTextView tvCurrent4, @NonNull ZNTextView tvCurrent5,
      @NonNull ZNTextView tvCurrent6, @NonNull ZNTextView tvCurrent7, @NonNull ZNTextView tvCurrent8,
      @NonNull ZNTextView tvCurrent9, @NonNull TextView tvWelcomeTitle) {
    // Plain assignments with no checks of their own. The non-null guarantee on every field rests
    // entirely on bind having tested each argument before it calls this constructor.
    this.rootView = rootView;
    this.ivChoose1 = ivChoose1;
    this.ivChoose2 = ivChoose2;
    this.ivChoose3 = ivChoose3;
    this.ivChoose4 = ivChoose4;
    this.ivChoose5 = ivChoose5;
    this.ivChoose6 = ivChoose6;
    this.ivChoose7 = ivChoose7;
    this.ivChoose8 = ivChoose8;
    this.ivChoose9 = ivChoose9;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivDelete5 = ivDelete5;
    this.ivDelete6 = ivDelete6;
    this.ivDelete7 = ivDelete7;
    this.ivDelete8 = ivDelete8;
    this.ivDelete9 = ivDelete9;
    this.ivEdit1 = ivEdit1;
    this.ivEdit2 = ivEdit2;
    this.ivEdit3 = ivEdit3;
    this.ivEdit4 = ivEdit4;
    this.ivEdit5 = ivEdit5;
    this.ivEdit6 = ivEdit6;
    this.ivEdit7 = ivEdit7;
    this.ivEdit8 = ivEdit8;
    this.ivEdit9 = ivEdit9;
    this.llBackground1 = llBackground1;
    this.llBackground2 = llBackground2;
    this.llBackground3 = llBackground3;
    this.llBackground4 = llBackground4;
    this.llBackground5 = llBackground5;
    this.llBackground6 = llBackground6;
    this.llBackground7 = llBackground7;
    this.llBackground8 = llBackground8;
    this.llBackground9 = llBackground9;
    this.llPreset1 = llPreset1;
    this.llPreset2 = llPreset2;
    this.llPreset3 = llPreset3;
    this.llPreset4 = llPreset4;
    this.llPreset5 = llPreset5;
    this.llPreset6 = llPreset6;
    this.llPreset7 = llPreset7;
    this.llPreset8 = llPreset8;
    this.llPreset9 = llPreset9;
    this.presetCenterMenu1 = presetCenterMenu1;
    this.presetCenterMenu2 = presetCenterMenu2;
    this.presetCenterMenu3 = presetCenterMenu3;
    this.presetCenterMenu4 = presetCenterMenu4;
    this.presetCenterMenu5 = presetCenterMenu5;
    this.presetCenterMenu6 = presetCenterMenu6;
    this.presetCenterMenu7 = presetCenterMenu7;
    this.presetCenterMenu8 = presetCenterMenu8;
    this.presetCenterMenu9 = presetCenterMenu9;
    this.presetDefault1 = presetDefault1;
    this.presetDefault2 = presetDefault2;
    this.presetDefault3 = presetDefault3;
    this.presetDefault4 = presetDefault4;
    this.presetDefault5 = presetDefault5;
    this.presetDefault6 = presetDefault6;
    this.presetDefault7 = presetDefault7;
    this.presetDefault8 = presetDefault8;
    this.presetDefault9 = presetDefault9;
    this.presetDefaultChoose1 = presetDefaultChoose1;
    this.presetDefaultChoose2 = presetDefaultChoose2;
    this.presetDefaultChoose3 = presetDefaultChoose3;
    this.presetDefaultChoose4 = presetDefaultChoose4;
    this.presetDefaultChoose5 = presetDefaultChoose5;
    this.presetDefaultChoose6 = presetDefaultChoose6;
    this.presetDefaultChoose7 = presetDefaultChoose7;
    this.presetDefaultChoose8 = presetDefaultChoose8;
    this.presetDefaultChoose9 = presetDefaultChoose9;
    this.tvCurrent1 = tvCurrent1;
    this.tvCurrent2 = tvCurrent2;
    this.tvCurrent3 = tvCurrent3;
    this.tvCurrent4 = tvCurrent4;
    this.tvCurrent5 = tvCurrent5;
    this.tvCurrent6 = tvCurrent6;
    this.tvCurrent7 = tvCurrent7;
    this.tvCurrent8 = tvCurrent8;
    this.tvCurrent9 = tvCurrent9;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  /**
   * Returns the same view object that was passed to bind, narrowed from View to LinearLayout. That
   * narrowing is sound because bind cast the root to LinearLayout before it constructed this
   * instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Repeated calls return this one stored reference rather than looking anything up again.
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment. Without a parent, the
   * inflater does not build layout params for the root from a container, so the caller has to
   * supply them when it adds the root to a view hierarchy.
   */
  @NonNull
  public static ActivityPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so this form is subject to the same missing-view
    // check in bind.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_preset and binds it. When attachToParent is true, parent must be non-null,
   * because the addView call below dereferences it with no null check.
   */
  @NonNull
  public static ActivityPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but passes false
    // for attaching. With attaching set to true, LayoutInflater returns the parent instead of the
    // inflated root, and bind must receive the layout's own root LinearLayout.
    View root = inflater.inflate(R.layout.activity_preset, parent, false);
    // Attaching is done here, after inflation, so that root stays the inflated view whichever way
    // the flag is set.
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException and bind
      // is never reached.
      parent.addView(root);
    }
    // Runs the lookups whether or not the root was attached. If a view is missing, the exception
    // leaves the root already added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up every child by id beneath rootView in a fixed order, group by group and 1 to 9 within
   * each group, and returns a binding only if all 82 are found. A missing view causes an
   * exception, never a null return.
   */
  @NonNull
  public static ActivityPresetBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any lookup jump past the return to the error code after the block. id
    // is declared outside the block so it is still in scope there, holding the id of the lookup
    // that failed.
    missingId: {
      // id is assigned before each lookup, so a break reports exactly the id that was just
      // searched for. For example, if only iv_edit_3 is absent, the first 20 lookups succeed, the
      // 21st leaves R.id.iv_edit_3 in id, and the break follows.
      id = R.id.iv_choose_1;
      // findViewById checks rootView itself and then its descendants. If the layout reuses an id,
      // whichever view the search reaches first is the one bound. The cast happens before the null
      // check, so a wrong view type fails here with a ClassCastException.
      ImageView ivChoose1 = (ImageView) rootView.findViewById(id);
      if (ivChoose1 == null) {
        break missingId;
      }

      id = R.id.iv_choose_2;
      ImageView ivChoose2 = (ImageView) rootView.findViewById(id);
      if (ivChoose2 == null) {
        break missingId;
      }

      id = R.id.iv_choose_3;
      ImageView ivChoose3 = (ImageView) rootView.findViewById(id);
      if (ivChoose3 == null) {
        break missingId;
      }

      id = R.id.iv_choose_4;
      ImageView ivChoose4 = (ImageView) rootView.findViewById(id);
      if (ivChoose4 == null) {
        break missingId;
      }

      id = R.id.iv_choose_5;
      ImageView ivChoose5 = (ImageView) rootView.findViewById(id);
      if (ivChoose5 == null) {
        break missingId;
      }

      id = R.id.iv_choose_6;
      ImageView ivChoose6 = (ImageView) rootView.findViewById(id);
      if (ivChoose6 == null) {
        break missingId;
      }

      id = R.id.iv_choose_7;
      ImageView ivChoose7 = (ImageView) rootView.findViewById(id);
      if (ivChoose7 == null) {
        break missingId;
      }

      id = R.id.iv_choose_8;
      ImageView ivChoose8 = (ImageView) rootView.findViewById(id);
      if (ivChoose8 == null) {
        break missingId;
      }

      id = R.id.iv_choose_9;
      ImageView ivChoose9 = (ImageView) rootView.findViewById(id);
      if (ivChoose9 == null) {
        break missingId;
      }

      // The delete group starts after all nine iv_choose lookups have passed, so a missing
      // iv_choose view is reported before any problem in this group.
      id = R.id.iv_delete_1;
      ImageView ivDelete1 = (ImageView) rootView.findViewById(id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_2;
      ImageView ivDelete2 = (ImageView) rootView.findViewById(id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_3;
      ImageView ivDelete3 = (ImageView) rootView.findViewById(id);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = R.id.iv_delete_4;
      ImageView ivDelete4 = (ImageView) rootView.findViewById(id);
      if (ivDelete4 == null) {
        break missingId;
      }

      id = R.id.iv_delete_5;
      ImageView ivDelete5 = (ImageView) rootView.findViewById(id);
      if (ivDelete5 == null) {
        break missingId;
      }

      id = R.id.iv_delete_6;
      ImageView ivDelete6 = (ImageView) rootView.findViewById(id);
      if (ivDelete6 == null) {
        break missingId;
      }

      id = R.id.iv_delete_7;
      ImageView ivDelete7 = (ImageView) rootView.findViewById(id);
      if (ivDelete7 == null) {
        break missingId;
      }

      id = R.id.iv_delete_8;
      ImageView ivDelete8 = (ImageView) rootView.findViewById(id);
      if (ivDelete8 == null) {
        break missingId;
      }

      id = R.id.iv_delete_9;
      ImageView ivDelete9 = (ImageView) rootView.findViewById(id);
      if (ivDelete9 == null) {
        break missingId;
      }

      // The edit group follows the delete group in the same way. Only the first failure in this
      // order is ever reported, even when several ids are absent.
      id = R.id.iv_edit_1;
      ImageView ivEdit1 = (ImageView) rootView.findViewById(id);
      if (ivEdit1 == null) {
        break missingId;
      }

      id = R.id.iv_edit_2;
      ImageView ivEdit2 = (ImageView) rootView.findViewById(id);
      if (ivEdit2 == null) {
        break missingId;
      }

      id = R.id.iv_edit_3;
      ImageView ivEdit3 = (ImageView) rootView.findViewById(id);
      if (ivEdit3 == null) {
        break missingId;
      }

      id = R.id.iv_edit_4;
      ImageView ivEdit4 = (ImageView) rootView.findViewById(id);
      if (ivEdit4 == null) {
        break missingId;
      }

      id = R.id.iv_edit_5;
      ImageView ivEdit5 = (ImageView) rootView.findViewById(id);
      if (ivEdit5 == null) {
        break missingId;
      }

      id = R.id.iv_edit_6;
      ImageView ivEdit6 = (ImageView) rootView.findViewById(id);
      if (ivEdit6 == null) {
        break missingId;
      }

      id = R.id.iv_edit_7;
      ImageView ivEdit7 = (ImageView) rootView.findViewById(id);
      if (ivEdit7 == null) {
        break missingId;
      }

      id = R.id.iv_edit_8;
      ImageView ivEdit8 = (ImageView) rootView.findViewById(id);
      if (ivEdit8 == null) {
        break missingId;
      }

      id = R.id.iv_edit_9;
      ImageView ivEdit9 = (ImageView) rootView.findViewById(id);
      if (ivEdit9 == null) {
        break missingId;
      }

      // From here the casts target LinearLayout. A view under ll_background_N that is not a
      // LinearLayout throws at this point instead of being reported as missing.
      id = R.id.ll_background_1;
      LinearLayout llBackground1 = (LinearLayout) rootView.findViewById(id);
      if (llBackground1 == null) {
        break missingId;
      }

      id = R.id.ll_background_2;
      LinearLayout llBackground2 = (LinearLayout) rootView.findViewById(id);
      if (llBackground2 == null) {
        break missingId;
      }

      id = R.id.ll_background_3;
      LinearLayout llBackground3 = (LinearLayout) rootView.findViewById(id);
      if (llBackground3 == null) {
        break missingId;
      }

      id = R.id.ll_background_4;
      LinearLayout llBackground4 = (LinearLayout) rootView.findViewById(id);
      if (llBackground4 == null) {
        break missingId;
      }

      id = R.id.ll_background_5;
      LinearLayout llBackground5 = (LinearLayout) rootView.findViewById(id);
      if (llBackground5 == null) {
        break missingId;
      }

      id = R.id.ll_background_6;
      LinearLayout llBackground6 = (LinearLayout) rootView.findViewById(id);
      if (llBackground6 == null) {
        break missingId;
      }

      id = R.id.ll_background_7;
      LinearLayout llBackground7 = (LinearLayout) rootView.findViewById(id);
      if (llBackground7 == null) {
        break missingId;
      }

      id = R.id.ll_background_8;
      LinearLayout llBackground8 = (LinearLayout) rootView.findViewById(id);
      if (llBackground8 == null) {
        break missingId;
      }

      id = R.id.ll_background_9;
      LinearLayout llBackground9 = (LinearLayout) rootView.findViewById(id);
      if (llBackground9 == null) {
        break missingId;
      }

      // The preset containers are cast to ScaleLayoutLayout, so the type declared for ll_preset_N
      // in the layout must be compatible with that cast.
      id = R.id.ll_preset_1;
      ScaleLayoutLayout llPreset1 = (ScaleLayoutLayout) rootView.findViewById(id);
      if (llPreset1 == null) {
        break missingId;
      }

      id = R.id.ll_preset_2;
      ScaleLayoutLayout llPreset2 = (ScaleLayoutLayout) rootView.findViewById(id);
      if (llPreset2 == null) {
        break missingId;
      }

      id = R.id.ll_preset_3;
      ScaleLayoutLayout llPreset3 = (ScaleLayoutLayout) rootView.findViewById(id);
      if (llPreset3 == null) {
        break missingId;
      }

      id = R.id.ll_preset_4;
      ScaleLayoutLayout llPreset4 = (ScaleLayoutLayout) rootView.findViewById(id);
      if (llPreset4 == null) {
        break missingId;
      }

      id = R.id.ll_preset_5;
      ScaleLayoutLayout llPreset5 = (ScaleLayoutLayout) rootView.findViewById(id);
      if (llPreset5 == null) {
        break missingId;
      }

      id = R.id.ll_preset_6;
      ScaleLayoutLayout llPreset6 = (ScaleLayoutLayout) rootView.findViewById(id);
      if (llPreset6 == null) {
        break missingId;
      }

      id = R.id.ll_preset_7;
      ScaleLayoutLayout llPreset7 = (ScaleLayoutLayout) rootView.findViewById(id);
      if (llPreset7 == null) {
        break missingId;
      }

      id = R.id.ll_preset_8;
      ScaleLayoutLayout llPreset8 = (ScaleLayoutLayout) rootView.findViewById(id);
      if (llPreset8 == null) {
        break missingId;
      }

      id = R.id.ll_preset_9;
      ScaleLayoutLayout llPreset9 = (ScaleLayoutLayout) rootView.findViewById(id);
      if (llPreset9 == null) {
        break missingId;
      }

      // preset_center_menu_N lookups are the 46th to 54th. A failure here means all 45 choose,
      // delete, edit, background and preset views were already found.
      id = R.id.preset_center_menu_1;
      LinearLayout presetCenterMenu1 = (LinearLayout) rootView.findViewById(id);
      if (presetCenterMenu1 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_2;
      LinearLayout presetCenterMenu2 = (LinearLayout) rootView.findViewById(id);
      if (presetCenterMenu2 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_3;
      LinearLayout presetCenterMenu3 = (LinearLayout) rootView.findViewById(id);
      if (presetCenterMenu3 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_4;
      LinearLayout presetCenterMenu4 = (LinearLayout) rootView.findViewById(id);
      if (presetCenterMenu4 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_5;
      LinearLayout presetCenterMenu5 = (LinearLayout) rootView.findViewById(id);
      if (presetCenterMenu5 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_6;
      LinearLayout presetCenterMenu6 = (LinearLayout) rootView.findViewById(id);
      if (presetCenterMenu6 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_7;
      LinearLayout presetCenterMenu7 = (LinearLayout) rootView.findViewById(id);
      if (presetCenterMenu7 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_8;
      LinearLayout presetCenterMenu8 = (LinearLayout) rootView.findViewById(id);
      if (presetCenterMenu8 == null) {
        break missingId;
      }

      id = R.id.preset_center_menu_9;
      LinearLayout presetCenterMenu9 = (LinearLayout) rootView.findViewById(id);
      if (presetCenterMenu9 == null) {
        break missingId;
      }

      // preset_default_N lookups are the 55th to 63rd.
      id = R.id.preset_default_1;
      ImageView presetDefault1 = (ImageView) rootView.findViewById(id);
      if (presetDefault1 == null) {
        break missingId;
      }

      id = R.id.preset_default_2;
      ImageView presetDefault2 = (ImageView) rootView.findViewById(id);
      if (presetDefault2 == null) {
        break missingId;
      }

      id = R.id.preset_default_3;
      ImageView presetDefault3 = (ImageView) rootView.findViewById(id);
      if (presetDefault3 == null) {
        break missingId;
      }

      id = R.id.preset_default_4;
      ImageView presetDefault4 = (ImageView) rootView.findViewById(id);
      if (presetDefault4 == null) {
        break missingId;
      }

      id = R.id.preset_default_5;
      ImageView presetDefault5 = (ImageView) rootView.findViewById(id);
      if (presetDefault5 == null) {
        break missingId;
      }

      id = R.id.preset_default_6;
      ImageView presetDefault6 = (ImageView) rootView.findViewById(id);
      if (presetDefault6 == null) {
        break missingId;
      }

      id = R.id.preset_default_7;
      ImageView presetDefault7 = (ImageView) rootView.findViewById(id);
      if (presetDefault7 == null) {
        break missingId;
      }

      id = R.id.preset_default_8;
      ImageView presetDefault8 = (ImageView) rootView.findViewById(id);
      if (presetDefault8 == null) {
        break missingId;
      }

      id = R.id.preset_default_9;
      ImageView presetDefault9 = (ImageView) rootView.findViewById(id);
      if (presetDefault9 == null) {
        break missingId;
      }

      // preset_default_choose_N lookups are the 64th to 72nd. They use ids distinct from
      // preset_default_N, so both views must exist for each index.
      id = R.id.preset_default_choose_1;
      ImageView presetDefaultChoose1 = (ImageView) rootView.findViewById(id);
      if (presetDefaultChoose1 == null) {
        break missingId;
      }

      id = R.id.preset_default_choose_2;
      ImageView presetDefaultChoose2 = (ImageView) rootView.findViewById(id);
      if (presetDefaultChoose2 == null) {
        break missingId;
      }

      id = R.id.preset_default_choose_3;
      ImageView presetDefaultChoose3 = (ImageView) rootView.findViewById(id);
      if (presetDefaultChoose3 == null) {
        break missingId;
      }

      id = R.id.preset_default_choose_4;
      ImageView presetDefaultChoose4 = (ImageView) rootView.findViewById(id);
      if (presetDefaultChoose4 == null) {
        break missingId;
      }

      id = R.id.preset_default_choose_5;
      ImageView presetDefaultChoose5 = (ImageView) rootView.findViewById(id);
      if (presetDefaultChoose5 == null) {
        break missingId;
      }

      id = R.id.preset_default_choose_6;
      ImageView presetDefaultChoose6 = (ImageView) rootView.findViewById(id);
      if (presetDefaultChoose6 == null) {
        break missingId;
      }

      id = R.id.preset_default_choose_7;
      ImageView presetDefaultChoose7 = (ImageView) rootView.findViewById(id);
      if (presetDefaultChoose7 == null) {
        break missingId;
      }

      id = R.id.preset_default_choose_8;
      ImageView presetDefaultChoose8 = (ImageView) rootView.findViewById(id);
      if (presetDefaultChoose8 == null) {
        break missingId;
      }

      id = R.id.preset_default_choose_9;
      ImageView presetDefaultChoose9 = (ImageView) rootView.findViewById(id);
      if (presetDefaultChoose9 == null) {
        break missingId;
      }

      // tv_current_N lookups are the 73rd to 81st, each cast to ZNTextView.
      id = R.id.tv_current_1;
      ZNTextView tvCurrent1 = (ZNTextView) rootView.findViewById(id);
      if (tvCurrent1 == null) {
        break missingId;
      }

      id = R.id.tv_current_2;
      ZNTextView tvCurrent2 = (ZNTextView) rootView.findViewById(id);
      if (tvCurrent2 == null) {
        break missingId;
      }

      id = R.id.tv_current_3;
      ZNTextView tvCurrent3 = (ZNTextView) rootView.findViewById(id);
      if (tvCurrent3 == null) {
        break missingId;
      }

      id = R.id.tv_current_4;
      ZNTextView tvCurrent4 = (ZNTextView) rootView.findViewById(id);
      if (tvCurrent4 == null) {
        break missingId;
      }

      id = R.id.tv_current_5;
      ZNTextView tvCurrent5 = (ZNTextView) rootView.findViewById(id);
      if (tvCurrent5 == null) {
        break missingId;
      }

      id = R.id.tv_current_6;
      ZNTextView tvCurrent6 = (ZNTextView) rootView.findViewById(id);
      if (tvCurrent6 == null) {
        break missingId;
      }

      id = R.id.tv_current_7;
      ZNTextView tvCurrent7 = (ZNTextView) rootView.findViewById(id);
      if (tvCurrent7 == null) {
        break missingId;
      }

      id = R.id.tv_current_8;
      ZNTextView tvCurrent8 = (ZNTextView) rootView.findViewById(id);
      if (tvCurrent8 == null) {
        break missingId;
      }

      id = R.id.tv_current_9;
      ZNTextView tvCurrent9 = (ZNTextView) rootView.findViewById(id);
      if (tvCurrent9 == null) {
        break missingId;
      }

      // The 82nd and last lookup. Passing it means every required view was found, so control falls
      // through to the constructor call instead of the break.
      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = (TextView) rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Reached only when no break fired. rootView is cast to LinearLayout here, so a root of
      // another type throws a ClassCastException even when every child was found.
      return new ActivityPresetBinding((LinearLayout) rootView, ivChoose1, ivChoose2, ivChoose3,
          ivChoose4, ivChoose5, ivChoose6, ivChoose7, ivChoose8, ivChoose9, ivDelete1, ivDelete2,
          ivDelete3, ivDelete4, ivDelete5, ivDelete6, ivDelete7, ivDelete8, ivDelete9, ivEdit1,
          ivEdit2, ivEdit3, ivEdit4, ivEdit5, ivEdit6, ivEdit7, ivEdit8, ivEdit9, llBackground1,
          llBackground2, llBackground3, llBackground4, llBackground5, llBackground6, llBackground7,
          llBackground8, llBackground9, llPreset1, llPreset2, llPreset3, llPreset4, llPreset5,
          llPreset6, llPreset7, llPreset8, llPreset9, presetCenterMenu1, presetCenterMenu2,
          presetCenterMenu3, presetCenterMenu4, presetCenterMenu5, presetCenterMenu6,
          presetCenterMenu7, presetCenterMenu8, presetCenterMenu9, presetDefault1, presetDefault2,
          presetDefault3, presetDefault4, presetDefault5, presetDefault6, presetDefault7,
          presetDefault8, presetDefault9, presetDefaultChoose1, presetDefaultChoose2,
          presetDefaultChoose3, presetDefaultChoose4, presetDefaultChoose5, presetDefaultChoose6,
          presetDefaultChoose7, presetDefaultChoose8, presetDefaultChoose9, tvCurrent1, tvCurrent2,
          tvCurrent3, tvCurrent4, tvCurrent5, tvCurrent6, tvCurrent7, tvCurrent8, tvCurrent9,
          tvWelcomeTitle);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // turns that id into a name of the form package:id/entry, for example one ending in
    // id/tv_current_7, so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance. The
    // prefix is joined with concat to the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
