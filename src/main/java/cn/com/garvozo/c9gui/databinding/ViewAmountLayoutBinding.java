/*
 * Binds view_amount_layout into final fields: the root LinearLayout, two Buttons, a BulletinView
 * and a TextView. inflate builds the views and passes the root to bind. bind resolves each child
 * in the order btnDecrease, btnIncrease, etAmount, tv_show_info and throws naming the first one
 * absent, so a binding always holds all four.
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
import cn.com.garvozo.c9gui.view.BulletinView;

public final class ViewAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDecrease;

  @NonNull
  public final Button btnIncrease;

  /**
   * Declared as BulletinView, so if the layout puts a different view type under etAmount, bind's
   * lookup throws ClassCastException rather than returning null.
   */
  @NonNull
  public final BulletinView etAmount;

  @NonNull
  public final TextView tvShowInfo;

  private ViewAmountLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnDecrease,
      @NonNull Button btnIncrease, @NonNull BulletinView etAmount, @NonNull TextView tvShowInfo) {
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
  public static ViewAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params with attach false, and the view is added below
    // by hand. Asking to attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDecrease;
      Button btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      Button btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.etAmount;
      BulletinView etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = rootView.findViewById(id);
      if (tvShowInfo == null) {
        break missingId;
      }

      // An unchecked cast: the root given to bind must be a LinearLayout or this throws
      // ClassCastException.
      return new ViewAmountLayoutBinding((LinearLayout) rootView, btnDecrease, btnIncrease,
          etAmount, tvShowInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
