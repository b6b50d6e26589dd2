/*
 * Binds an inflated spin layout to typed fields: decrease and increase buttons, a BulletinView
 * amount field and an info text. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds the four children in order, names the first missing one in a
 * NullPointerException, and otherwise builds the binding around the root as a LinearLayout.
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

public final class ViewSpinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDecrease;

  @NonNull
  public final Button btnIncrease;

  @NonNull
  public final BulletinView etAmount;

  @NonNull
  public final TextView tvShowInfo;

  /**
   * Only bind calls this, after checking each child, so every public field is non-null.
   */
  private ViewSpinLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnDecrease,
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
  public static ViewSpinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, using parent only for layout parameters, and attached
   * afterwards if asked; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ViewSpinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnDecrease;
      Button btnDecrease = (Button) rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      Button btnIncrease = (Button) rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // A view with this id that is not a BulletinView throws ClassCastException rather than the
      // missing-view error.
      BulletinView etAmount = (BulletinView) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = (TextView) rootView.findViewById(id);
      if (tvShowInfo == null) {
        break missingId;
      }

      // The root cast runs only once all four lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException here.
      return new ViewSpinLayoutBinding((LinearLayout) rootView, btnDecrease, btnIncrease, etAmount,
          tvShowInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
