/*
 * Binds view_palette_layout into typed final fields: the root LinearLayout, a Button, two
 * TextViews and a nested LinearLayout. inflate builds the hierarchy and passes it to bind. bind
 * checks the four children in the order edit, palette_info, palette_ll, show_col and throws on the
 * first absent one, so only a full set reaches the private constructor.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ViewPaletteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button edit;

  @NonNull
  public final TextView paletteInfo;

  /**
   * A LinearLayout inside the root, distinct from rootView; bind finds it by palette_ll anywhere
   * below the root, not only among direct children.
   */
  @NonNull
  public final LinearLayout paletteLl;

  @NonNull
  public final TextView showCol;

  private ViewPaletteLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button edit,
      @NonNull TextView paletteInfo, @NonNull LinearLayout paletteLl, @NonNull TextView showCol) {
    this.rootView = rootView;
    this.edit = edit;
    this.paletteInfo = paletteInfo;
    this.paletteLl = paletteLl;
    this.showCol = showCol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaletteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaletteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled after inflating, so the inflater never adds the view itself; true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_palette_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaletteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit;
      Button edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.palette_info;
      TextView paletteInfo = rootView.findViewById(id);
      if (paletteInfo == null) {
        break missingId;
      }

      id = R.id.palette_ll;
      LinearLayout paletteLl = rootView.findViewById(id);
      if (paletteLl == null) {
        break missingId;
      }

      id = R.id.show_col;
      TextView showCol = rootView.findViewById(id);
      if (showCol == null) {
        break missingId;
      }

      return new ViewPaletteLayoutBinding((LinearLayout) rootView, edit, paletteInfo, paletteLl,
          showCol);
    }
    // Runs only after a break; getResourceName turns the int ID held from the failed lookup into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
