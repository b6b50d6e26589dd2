/*
 * Holds typed references to the views of the activity_tool layout so callers need no repeated id
 * lookups. Either inflate method builds the layout from R.layout.activity_tool and hands its root
 * to bind. bind looks up each of the thirteen child views by id and fails with a
 * NullPointerException that names the first one it cannot find. The root must be a LinearLayout,
 * because bind casts it to one, and getRoot returns that same object. Every field is final and is
 * set once in the private constructor.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ActivityToolBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setAudioLoopbackTest;

  @NonNull
  public final TextView setBurnTest;

  @NonNull
  public final TextView setCallLoopbackTest;

  @NonNull
  public final TextView setCallTest;

  @NonNull
  public final TextView setFanControl;

  /**
   * The only FrameLayout among the bound views. An element with this id of another view type makes
   * the assignment in bind throw ClassCastException instead of reaching the missing-view message.
   */
  @NonNull
  public final FrameLayout setFl;

  @NonNull
  public final TextView setHotpixelTest;

  @NonNull
  public final TextView setLenTest;

  @NonNull
  public final TextView setLogoInfo;

  @NonNull
  public final ScrollView setScroll;

  @NonNull
  public final TextView setSerialInfo;

  @NonNull
  public final TextView setVersionInfo;

  @NonNull
  public final TextView setZijingcloudInfo;

  /**
   * Private, so bind is the only way to build a binding, and a built binding has every field
   * non-null. Most parameters are TextViews, so a swapped argument in bind would still compile;
   * keep bind's argument order matched to this list.
   */
  private ActivityToolBinding(@NonNull LinearLayout rootView, @NonNull TextView setAudioLoopbackTest,
      @NonNull TextView setBurnTest, @NonNull TextView setCallLoopbackTest,
      @NonNull TextView setCallTest, @NonNull TextView setFanControl, @NonNull FrameLayout setFl,
      @NonNull TextView setHotpixelTest, @NonNull TextView setLenTest,
      @NonNull TextView setLogoInfo, @NonNull ScrollView setScroll,
      @NonNull TextView setSerialInfo, @NonNull TextView setVersionInfo,
      @NonNull TextView setZijingcloudInfo) {
    this.rootView = rootView;
    this.setAudioLoopbackTest = setAudioLoopbackTest;
    this.setBurnTest = setBurnTest;
    this.setCallLoopbackTest = setCallLoopbackTest;
    this.setCallTest = setCallTest;
    this.setFanControl = setFanControl;
    this.setFl = setFl;
    this.setHotpixelTest = setHotpixelTest;
    this.setLenTest = setLenTest;
    this.setLogoInfo = setLogoInfo;
    this.setScroll = setScroll;
    this.setSerialInfo = setSerialInfo;
    this.setVersionInfo = setVersionInfo;
    this.setZijingcloudInfo = setZijingcloudInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-generated layout params and is attached
   * nowhere; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout params can be generated, and always passes false for attaching.
    // With false, inflate returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_tool, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as it has every id below and a
   * LinearLayout root.
   */
  @NonNull
  public static ActivityToolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the view that failed.
    // Reaching the return means all thirteen views were found, and the error path below is
    // skipped.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one in this
      // list is reported.
      id = R.id.set_audio_loopback_test;
      TextView setAudioLoopbackTest = ViewBindings.findChildViewById(rootView, id);
      if (setAudioLoopbackTest == null) {
        break missingId;
      }

      id = R.id.set_burn_test;
      TextView setBurnTest = ViewBindings.findChildViewById(rootView, id);
      if (setBurnTest == null) {
        break missingId;
      }

      id = R.id.set_call_loopback_test;
      TextView setCallLoopbackTest = ViewBindings.findChildViewById(rootView, id);
      if (setCallLoopbackTest == null) {
        break missingId;
      }

      id = R.id.set_call_test;
      TextView setCallTest = ViewBindings.findChildViewById(rootView, id);
      if (setCallTest == null) {
        break missingId;
      }

      id = R.id.set_fan_control;
      TextView setFanControl = ViewBindings.findChildViewById(rootView, id);
      if (setFanControl == null) {
        break missingId;
      }

      id = R.id.set_fl;
      FrameLayout setFl = ViewBindings.findChildViewById(rootView, id);
      if (setFl == null) {
        break missingId;
      }

      id = R.id.set_hotpixel_test;
      TextView setHotpixelTest = ViewBindings.findChildViewById(rootView, id);
      if (setHotpixelTest == null) {
        break missingId;
      }

      id = R.id.set_len_test;
      TextView setLenTest = ViewBindings.findChildViewById(rootView, id);
      if (setLenTest == null) {
        break missingId;
      }

      id = R.id.set_logo_info;
      TextView setLogoInfo = ViewBindings.findChildViewById(rootView, id);
      if (setLogoInfo == null) {
        break missingId;
      }

      id = R.id.set_scroll;
      ScrollView setScroll = ViewBindings.findChildViewById(rootView, id);
      if (setScroll == null) {
        break missingId;
      }

      id = R.id.set_serial_info;
      TextView setSerialInfo = ViewBindings.findChildViewById(rootView, id);
      if (setSerialInfo == null) {
        break missingId;
      }

      // The resource id is spelled with a capital I, set_version_Info; renaming it in the layout
      // means changing this reference as well.
      id = R.id.set_version_Info;
      TextView setVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (setVersionInfo == null) {
        break missingId;
      }

      id = R.id.set_zijingcloud_info;
      TextView setZijingcloudInfo = ViewBindings.findChildViewById(rootView, id);
      if (setZijingcloudInfo == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // surfaces as a ClassCastException rather than the missing-view message.
      return new ActivityToolBinding((LinearLayout) rootView, setAudioLoopbackTest, setBurnTest,
          setCallLoopbackTest, setCallTest, setFanControl, setFl, setHotpixelTest, setLenTest,
          setLogoInfo, setScroll, setSerialInfo, setVersionInfo, setZijingcloudInfo);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, if set_burn_test was the first view not found, the name ends in id/set_burn_test.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
