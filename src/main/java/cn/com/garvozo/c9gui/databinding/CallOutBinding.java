/*
 * Gives typed access to the call_out layout's views: a hangup button, two center images, a ripple
 * background view and three text views. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order, builds the holder only when all
 * seven are found, and casts the root to RelativeLayout.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.RippleBackgroundView;

public final class CallOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHangup;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView centerImage1;

  @NonNull
  public final RippleBackgroundView content;

  @NonNull
  public final TextView tvConferenceNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private CallOutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHangup,
      @NonNull ImageView centerImage, @NonNull ImageView centerImage1,
      @NonNull RippleBackgroundView content, @NonNull TextView tvConferenceNumber,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the LayoutParams type for the root, but attachToRoot stays false, so inflate
    // returns the layout's own root rather than the parent and bind receives the right view.
    View root = inflater.inflate(R.layout.call_out, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallOutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming the first
    // missing view. If centerImage is absent, the message names it even when tv_title is missing
    // too.
    missingId: {
      id = R.id.btn_hangup;
      Button btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.centerImage1;
      ImageView centerImage1 = ViewBindings.findChildViewById(rootView, id);
      if (centerImage1 == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackgroundView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_conference_number;
      TextView tvConferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConferenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CallOutBinding((RelativeLayout) rootView, btnHangup, centerImage, centerImage1,
          content, tvConferenceNumber, tvName, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id. Throwing here means no binding
    // with null fields is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
