/*
 * Binds view_amount_layout_v3 using the same child IDs as ViewAmountLayoutBinding, but here the
 * two controls are ImageButtons and etAmount is a plain TextView. inflate creates the hierarchy,
 * and bind locates the four children under the root in a fixed order. bind calls the private
 * constructor only when every one was found.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ViewAmountLayoutV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDecrease;

  @NonNull
  public final ImageButton btnIncrease;

  @NonNull
  public final TextView etAmount;

  @NonNull
  public final TextView tvShowInfo;

  private ViewAmountLayoutV3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDecrease, @NonNull ImageButton btnIncrease,
      @NonNull TextView etAmount, @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etAmount = etAmount;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountLayoutV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The addView below does the attaching,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_amount_layout_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountLayoutV3Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the break exits with the failing one. For example, a
    // missing etAmount reports that ID and tv_show_info is never looked up.
    missingId: {
      id = R.id.btnDecrease;
      ImageButton btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageButton btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextView etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = rootView.findViewById(id);
      if (tvShowInfo == null) {
        break missingId;
      }

      return new ViewAmountLayoutV3Binding((LinearLayout) rootView, btnDecrease, btnIncrease,
          etAmount, tvShowInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
