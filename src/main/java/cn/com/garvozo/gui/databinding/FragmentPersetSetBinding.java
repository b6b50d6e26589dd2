/*
 * Holds typed references to the views of the fragment_perset_set layout, which has nine numbered
 * slots, each made of a background LinearLayout, a ScaleLayoutLayout, an ImageView and a
 * ZNTextView with the same index. The inflate overloads inflate that layout and pass the result to
 * bind, and bind can also be called on an existing tree. bind casts the root, then resolves the 36
 * slot views by id, one group at a time. It either builds the holder through the private
 * constructor or throws a NullPointerException naming the first id that produced no view. Every
 * reference is final and set once.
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
import cn.com.garvozo.gui.view.ScaleLayoutLayout;
import cn.com.garvozo.gui.view.ZNTextView;

public final class FragmentPersetSetBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; bind stores the same object in fragmentPreset too,
   * so both fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the root itself rather than looked up by id, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout fragmentPreset;

  /**
   * First of nine background layouts numbered by slot; bind checks all nine before any
   * ScaleLayoutLayout, so a gap in this group is reported ahead of gaps in any other group.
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
   * Typed to the project class ScaleLayoutLayout, so the layout must declare that class or a
   * subclass at each ll_preset id, or the cast in bind fails.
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
   * The holder keeps no array grouping the numbered fields; code that treats index 3 as one unit
   * must name llBackground3, llPreset3, presetDefault3 and tvCurrent3 separately.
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
   * Typed as ZNTextView, so the views under the tv_current ids must be of that class or a
   * subclass; these are checked last, after the other 27 slot lookups.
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
   * Takes 38 references in a fixed order: root, fragmentPreset, then the four groups of nine. Only
   * bind calls it, so any reordering here must be matched in bind's call.
   */
  private FragmentPersetSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentPreset, @NonNull LinearLayout llBackground1,
      @NonNull LinearLayout llBackground2, @NonNull LinearLayout llBackground3,
      @NonNull LinearLayout llBackground4, @NonNull LinearLayout llBackground5,
      @NonNull LinearLayout llBackground6, @NonNull LinearLayout llBackground7,
      @NonNull LinearLayout llBackground8, @NonNull LinearLayout llBackground9,
      @NonNull ScaleLayoutLayout llPreset1, @NonNull ScaleLayoutLayout llPreset2,
      @NonNull ScaleLayoutLayout llPreset3, @NonNull ScaleLayoutLayout llPreset4,
      @NonNull ScaleLayoutLayout llPreset5, @NonNull ScaleLayoutLayout llPreset6,
      @NonNull ScaleLayoutLayout llPreset7, @NonNull ScaleLayoutLayout llPreset8,
      @NonNull ScaleLayoutLayout llPreset9, @NonNull ImageView presetDefault1,
      @NonNull ImageView presetDefault2, @NonNull ImageView presetDefault3,
      @NonNull ImageView presetDefault4, @NonNull ImageView presetDefault5,
      @NonNull ImageView presetDefault6, @NonNull ImageView presetDefault7,
      @NonNull ImageView presetDefault8, @NonNull ImageView presetDefault9,
      @NonNull ZNTextView tvCurrent1, @NonNull ZNTextView tvCurrent2,
      @NonNull ZNTextView tvCurrent3, @NonNull ZNTextView tvCurrent4,
      @NonNull ZNTextView tvCurrent5, @NonNull ZNTextView tvCurrent6,
      @NonNull ZNTextView tvCurrent7, @NonNull ZNTextView tvCurrent8,
      @NonNull ZNTextView tvCurrent9) {
    this.rootView = rootView;
    this.fragmentPreset = fragmentPreset;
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
    this.presetDefault1 = presetDefault1;
    this.presetDefault2 = presetDefault2;
    this.presetDefault3 = presetDefault3;
    this.presetDefault4 = presetDefault4;
    this.presetDefault5 = presetDefault5;
    this.presetDefault6 = presetDefault6;
    this.presetDefault7 = presetDefault7;
    this.presetDefault8 = presetDefault8;
    this.presetDefault9 = presetDefault9;
    this.tvCurrent1 = tvCurrent1;
    this.tvCurrent2 = tvCurrent2;
    this.tvCurrent3 = tvCurrent3;
    this.tvCurrent4 = tvCurrent4;
    this.tvCurrent5 = tvCurrent5;
    this.tvCurrent6 = tvCurrent6;
    this.tvCurrent7 = tvCurrent7;
    this.tvCurrent8 = tvCurrent8;
    this.tvCurrent9 = tvCurrent9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; for this layout it is also fragmentPreset.
    return rootView;
  }

  @NonNull
  public static FragmentPersetSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root; attaching
    // stays false here and is done below by addView when requested.
    View root = inflater.inflate(R.layout.fragment_perset_set, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view is reported after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersetSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves the block with id still set to the lookup that returned null, skipping the
    // constructor and falling through to the error path.
    missingId: {
      // This cast runs before any id is assigned; a root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout fragmentPreset = (LinearLayout) rootView;

      // Backgrounds are checked first, in index order; if ll_background_4 and ll_background_2 are
      // both absent, the break comes at ll_background_2, so only that name appears in the message.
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

      // The ScaleLayoutLayout lookups start only after all nine backgrounds were found; with
      // ll_background_7 and ll_preset_3 both absent, the break happens at ll_background_7 and
      // ll_preset_3 is never searched.
      id = R.id.ll_preset_1;
      // findViewById searches rootView and every descendant; a view under this id that is not a
      // ScaleLayoutLayout makes the cast throw ClassCastException before the null check runs.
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

      // Image lookups are the third group; reaching this line means 19 views, fragmentPreset plus
      // eighteen slot views, are already in hand.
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

      // The ZNTextView group comes last, so a view missing here is reported only when all 27
      // earlier slot views exist; tv_current_9 is the final check before the holder is built.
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

      // Reached only when every lookup returned a view, so the holder never holds a null
      // reference; the root is passed twice, as rootView and as fragmentPreset.
      return new FragmentPersetSetBinding((LinearLayout) rootView, fragmentPreset, llBackground1,
          llBackground2, llBackground3, llBackground4, llBackground5, llBackground6, llBackground7,
          llBackground8, llBackground9, llPreset1, llPreset2, llPreset3, llPreset4, llPreset5,
          llPreset6, llPreset7, llPreset8, llPreset9, presetDefault1, presetDefault2,
          presetDefault3, presetDefault4, presetDefault5, presetDefault6, presetDefault7,
          presetDefault8, presetDefault9, tvCurrent1, tvCurrent2, tvCurrent3, tvCurrent4,
          tvCurrent5, tvCurrent6, tvCurrent7, tvCurrent8, tvCurrent9);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so the message
    // names the id, for example one ending in id/ll_preset_3, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id in lookup order, even when several views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
