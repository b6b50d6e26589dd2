/*
 * Binds an account row layout to typed fields; its LinearLayout root contains a TextView, an
 * EditText, two nested LinearLayouts and a plain View. Every inflate path ends in bind, which
 * looks up the five children by ID in a fixed order. It stops at the first null and reports its
 * resource name in a NullPointerException, and otherwise returns the filled binding.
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

/**
 * {@link ViewBinding} for {@code new_accountview_layout.xml} layout resource file.
 */
public final class NewAccountviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entryInfo;

  @NonNull
  public final EditText entryNumber;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final View vLine;

  private NewAccountviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entryInfo, @NonNull EditText entryNumber, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llParent, @NonNull View vLine) {
    this.rootView = rootView;
    this.entryInfo = entryInfo;
    this.entryNumber = entryNumber;
    this.llItem = llItem;
    this.llParent = llParent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view instance that bind received, so adding it to a container adds the
    // whole bound tree.
    return rootView;
  }

  @NonNull
  public static NewAccountviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAccountviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_accountview_layout, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs, so a bind failure still leaves the inflated
      // view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAccountviewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With ll_parent missing, entry_info, entry_number and ll_item are found first. id then holds
    // R.id.ll_parent when the break runs, and v_line is never searched.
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

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new NewAccountviewLayoutBinding((LinearLayout) rootView, entryInfo, entryNumber,
          llItem, llParent, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
