/*
 * Binds view_entry_layout_v3, whose required children use the same entry_info and entry_number IDs
 * as the other entry bindings, into final fields next to the root LinearLayout. bind is the only
 * path to the private constructor. It looks up the TextView, then the EditText, and throws if
 * either is missing.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ViewEntryLayoutV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entryInfo;

  @NonNull
  public final EditText entryNumber;

  private ViewEntryLayoutV3Binding(@NonNull LinearLayout rootView, @NonNull TextView entryInfo,
      @NonNull EditText entryNumber) {
    this.rootView = rootView;
    this.entryInfo = entryInfo;
    this.entryNumber = entryNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEntryLayoutV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEntryLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when the caller asks to attach. The manual addView
    // after it is what attaches, and only when the flag is true.
    View root = inflater.inflate(R.layout.view_entry_layout_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEntryLayoutV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entry_info;
      TextView entryInfo = rootView.findViewById(id);
      if (entryInfo == null) {
        break missingId;
      }

      id = R.id.entry_number;
      EditText entryNumber = rootView.findViewById(id);
      if (entryNumber == null) {
        break missingId;
      }

      return new ViewEntryLayoutV3Binding((LinearLayout) rootView, entryInfo, entryNumber);
    }
    // Reached only via break; id then holds the ID of the lookup that returned null, which
    // getResourceName turns into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
