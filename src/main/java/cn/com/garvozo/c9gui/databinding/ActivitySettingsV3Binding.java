/*
 * Connects the activity_settings_v3 layout to typed references: a LinearLayout root and twelve
 * Button fields. Callers either inflate the layout through one of the two inflate methods or hand
 * an existing view to bind. Both inflate paths end in bind, which looks up each button by ID and
 * passes them to the private constructor. If a button is absent, bind throws a
 * NullPointerException naming the first missing ID, so it never returns a partly filled object.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ActivitySettingsV3Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the LinearLayout type so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccount;

  @NonNull
  public final Button btnAudio;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnCaption;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnNetwork;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final Button btnProtocol;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnSecurity;

  @NonNull
  public final Button btnSystem;

  @NonNull
  public final Button btnVideo;

  private ActivitySettingsV3Binding(@NonNull LinearLayout rootView, @NonNull Button btnAccount,
      @NonNull Button btnAudio, @NonNull Button btnCall, @NonNull Button btnCaption,
      @NonNull Button btnMore, @NonNull Button btnNetwork, @NonNull Button btnOther,
      @NonNull Button btnProtocol, @NonNull Button btnRecord, @NonNull Button btnSecurity,
      @NonNull Button btnSystem, @NonNull Button btnVideo) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnAudio = btnAudio;
    this.btnCall = btnCall;
    this.btnCaption = btnCaption;
    this.btnMore = btnMore;
    this.btnNetwork = btnNetwork;
    this.btnOther = btnOther;
    this.btnProtocol = btnProtocol;
    this.btnRecord = btnRecord;
    this.btnSecurity = btnSecurity;
    this.btnSystem = btnSystem;
    this.btnVideo = btnVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it without adding the view. The view is then added by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each ID in a fixed order, from btn_account to
   * btn_video, casting each hit to Button. The root itself must be a LinearLayout, or the cast in
   * the return statement fails.
   */
  @NonNull
  public static ActivitySettingsV3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that failed. For
      // example, if btn_account is found but btn_audio is not, the block ends with id equal to
      // R.id.btn_audio.
      id = R.id.btn_account;
      Button btnAccount = (Button) rootView.findViewById(id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      Button btnAudio = (Button) rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_call;
      Button btnCall = (Button) rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_caption;
      Button btnCaption = (Button) rootView.findViewById(id);
      if (btnCaption == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = (Button) rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_network;
      Button btnNetwork = (Button) rootView.findViewById(id);
      if (btnNetwork == null) {
        break missingId;
      }

      id = R.id.btn_other;
      Button btnOther = (Button) rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_protocol;
      Button btnProtocol = (Button) rootView.findViewById(id);
      if (btnProtocol == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = (Button) rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_security;
      Button btnSecurity = (Button) rootView.findViewById(id);
      if (btnSecurity == null) {
        break missingId;
      }

      id = R.id.btn_system;
      Button btnSystem = (Button) rootView.findViewById(id);
      if (btnSystem == null) {
        break missingId;
      }

      id = R.id.btn_video;
      Button btnVideo = (Button) rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      return new ActivitySettingsV3Binding((LinearLayout) rootView, btnAccount, btnAudio, btnCall,
          btnCaption, btnMore, btnNetwork, btnOther, btnProtocol, btnRecord, btnSecurity, btnSystem,
          btnVideo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
