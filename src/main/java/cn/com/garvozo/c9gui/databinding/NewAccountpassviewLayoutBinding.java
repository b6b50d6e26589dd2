/*
 * Binds an account entry layout, a LinearLayout root holding a TextView and an EditText, to typed
 * fields. The inflate methods produce the tree and delegate to bind. bind checks entry_info and
 * then entry_number, and either builds the binding or throws a NullPointerException naming the
 * first one that is absent.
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
 * {@link ViewBinding} for {@code new_accountpassview_layout.xml} layout resource file.
 */
public final class NewAccountpassviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entryInfo;

  @NonNull
  public final EditText entryNumber;

  private NewAccountpassviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entryInfo, @NonNull EditText entryNumber) {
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
  public static NewAccountpassviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the returned root is
    // detached and its XML layout attributes get no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAccountpassviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_accountpassview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAccountpassviewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.entry_info;
      TextView entryInfo = rootView.findViewById(id);
      if (entryInfo == null) {
        break missingId;
      }

      id = R.id.entry_number;
      // The view found under entry_number must be an EditText or this assignment throws
      // ClassCastException; a plain TextView with that ID is not enough.
      EditText entryNumber = rootView.findViewById(id);
      if (entryNumber == null) {
        break missingId;
      }

      return new NewAccountpassviewLayoutBinding((LinearLayout) rootView, entryInfo, entryNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
