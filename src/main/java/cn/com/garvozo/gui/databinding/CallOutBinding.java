/*
 * Binds the seven views of the call_out layout, whose root must be a RelativeLayout, to final
 * fields. It follows the same route as the other binding classes: inflate passes the inflated root
 * to bind, and bind looks up each id in a fixed order. It either returns an instance with every
 * field set or throws NullPointerException naming the first id it could not find.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.RippleBackgroundView;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class CallOutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ScaleLayout btnHangup;

  public final ImageView centerImage;

  /**
   * Distinct from centerImage: it is looked up by the separate id centerImage1, and both must be
   * present for bind to succeed.
   */
  public final ImageView centerImage1;

  public final RippleBackgroundView content;

  public final TextView tvConferenceNumber;

  public final TextView tvName;

  public final TextView tvTitle;

  private CallOutBinding(RelativeLayout rootView, ScaleLayout btnHangup, ImageView centerImage,
      ImageView centerImage1, RippleBackgroundView content, TextView tvConferenceNumber,
      TextView tvName, TextView tvTitle) {
    this.rootView = rootView;
    this.btnHangup = btnHangup;
    this.centerImage = centerImage;
    this.centerImage1 = centerImage1;
    this.content = content;
    this.tvConferenceNumber = tvConferenceNumber;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CallOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CallOutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching happens in the next step,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.call_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CallOutBinding bind(View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Checks run from btn_hangup to tv_title. If content and tv_name are both missing, the loop
    // stops at content, and tv_name is never searched.
    missingId: {
      id = R.id.btn_hangup;
      ScaleLayout btnHangup = rootView.findViewById(id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.centerImage1;
      ImageView centerImage1 = rootView.findViewById(id);
      if (centerImage1 == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackgroundView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_conference_number;
      TextView tvConferenceNumber = rootView.findViewById(id);
      if (tvConferenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView comes after all seven lookups, so a root of the wrong class raises
      // ClassCastException only when every id was found.
      return new CallOutBinding((RelativeLayout) rootView, btnHangup, centerImage, centerImage1,
          content, tvConferenceNumber, tvName, tvTitle);
    }
    // id still holds the value that failed, because each lookup overwrites id just before its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
