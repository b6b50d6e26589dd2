/*
 * Binds the views of the activity_set_net layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id in a fixed order, stops at the first one that is absent, and
 * otherwise passes every view, plus the root cast to RelativeLayout, to the private constructor. A
 * binding therefore never exists with a null field, and each instance stays tied to the single
 * tree it was built from.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNEditText;
import cn.com.garvozo.c9gui.view.ZNTextView;

/**
 * Holds one reference per required child view; the edit fields come in groups of four (ip, mask,
 * gateway, and two dns groups, the second using ids et_dns_2_1 to et_dns_2_4).
 */
public final class ActivitySetNetBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is the view inflate adds to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNetCancel;

  @NonNull
  public final Button btnNetSet;

  @NonNull
  public final ZNEditText etDns1;

  @NonNull
  public final ZNEditText etDns2;

  /**
   * The second dns group's fields are named etDns21 to etDns24 after their ids, which is easy to
   * confuse with etDns2 in the first group.
   */
  @NonNull
  public final ZNEditText etDns21;

  @NonNull
  public final ZNEditText etDns22;

  @NonNull
  public final ZNEditText etDns23;

  @NonNull
  public final ZNEditText etDns24;

  @NonNull
  public final ZNEditText etDns3;

  @NonNull
  public final ZNEditText etDns4;

  @NonNull
  public final ZNEditText etGateway1;

  @NonNull
  public final ZNEditText etGateway2;

  @NonNull
  public final ZNEditText etGateway3;

  @NonNull
  public final ZNEditText etGateway4;

  @NonNull
  public final ZNEditText etIp1;

  @NonNull
  public final ZNEditText etIp2;

  @NonNull
  public final ZNEditText etIp3;

  @NonNull
  public final ZNEditText etIp4;

  @NonNull
  public final ZNEditText etMask1;

  @NonNull
  public final ZNEditText etMask2;

  @NonNull
  public final ZNEditText etMask3;

  @NonNull
  public final ZNEditText etMask4;

  @NonNull
  public final LinearLayout llIpv4;

  /**
   * bind only checks that these radio buttons exist somewhere under the root; it does not check
   * which RadioGroup, if any, contains them.
   */
  @NonNull
  public final RadioButton rbDhcp;

  @NonNull
  public final RadioButton rbEthernet;

  @NonNull
  public final RadioButton rbStatic;

  @NonNull
  public final RadioButton rbWifi;

  @NonNull
  public final RadioGroup rgNetType;

  @NonNull
  public final RadioGroup rgNetWay;

  @NonNull
  public final ZNTextView tvDns1;

  @NonNull
  public final ZNTextView tvDns2;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final ZNTextView tvGateway;

  /**
   * tvGetWay is a plain TextView looked up by tv_get_way, separate from the ZNTextView tvGateway
   * looked up by tv_gateway.
   */
  @NonNull
  public final TextView tvGetWay;

  @NonNull
  public final ZNTextView tvIpv4;

  @NonNull
  public final ZNTextView tvMask;

  @NonNull
  public final TextView tvNetWay;

  private ActivitySetNetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNetCancel,
      @NonNull Button btnNetSet, @NonNull ZNEditText etDns1, @NonNull ZNEditText etDns2,
      @NonNull ZNEditText etDns21, @NonNull ZNEditText etDns22, @NonNull ZNEditText etDns23,
      @NonNull ZNEditText etDns24, @NonNull ZNEditText etDns3, @NonNull ZNEditText etDns4,
      @NonNull ZNEditText etGateway1, @NonNull ZNEditText etGateway2,
      @NonNull ZNEditText etGateway3, @NonNull ZNEditText etGateway4, @NonNull ZNEditText etIp1,
      @NonNull ZNEditText etIp2, @NonNull ZNEditText etIp3, @NonNull ZNEditText etIp4,
      @NonNull ZNEditText etMask1, @NonNull ZNEditText etMask2, @NonNull ZNEditText etMask3,
      @NonNull ZNEditText etMask4, @NonNull LinearLayout llIpv4, @NonNull RadioButton rbDhcp,
      @NonNull RadioButton rbEthernet, @NonNull RadioButton rbStatic, @NonNull RadioButton rbWifi,
      @NonNull RadioGroup rgNetType, @NonNull RadioGroup rgNetWay, @NonNull ZNTextView tvDns1,
      @NonNull ZNTextView tvDns2, @NonNull TextView tvErr, @NonNull ZNTextView tvGateway,
      @NonNull TextView tvGetWay, @NonNull ZNTextView tvIpv4, @NonNull ZNTextView tvMask,
      @NonNull TextView tvNetWay) {
    this.rootView = rootView;
    this.btnNetCancel = btnNetCancel;
    this.btnNetSet = btnNetSet;
    this.etDns1 = etDns1;
    this.etDns2 = etDns2;
    this.etDns21 = etDns21;
    this.etDns22 = etDns22;
    this.etDns23 = etDns23;
    this.etDns24 = etDns24;
    this.etDns3 = etDns3;
    this.etDns4 = etDns4;
    this.etGateway1 = etGateway1;
    this.etGateway2 = etGateway2;
    this.etGateway3 = etGateway3;
    this.etGateway4 = etGateway4;
    this.etIp1 = etIp1;
    this.etIp2 = etIp2;
    this.etIp3 = etIp3;
    this.etIp4 = etIp4;
    this.etMask1 = etMask1;
    this.etMask2 = etMask2;
    this.etMask3 = etMask3;
    this.etMask4 = etMask4;
    this.llIpv4 = llIpv4;
    this.rbDhcp = rbDhcp;
    this.rbEthernet = rbEthernet;
    this.rbStatic = rbStatic;
    this.rbWifi = rbWifi;
    this.rgNetType = rgNetType;
    this.rgNetWay = rgNetWay;
    this.tvDns1 = tvDns1;
    this.tvDns2 = tvDns2;
    this.tvErr = tvErr;
    this.tvGateway = tvGateway;
    this.tvGetWay = tvGetWay;
    this.tvIpv4 = tvIpv4;
    this.tvMask = tvMask;
    this.tvNetWay = tvNetWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call.
    return rootView;
  }

  @NonNull
  public static ActivitySetNetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the layout's root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than the
    // parent; parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_set_net, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any tree passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivitySetNetBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Each step sets id before searching, and the steps run in a fixed order, so only the first
      // absent view is reported: if both btn_net_cancel and tv_err are absent, the message names
      // btn_net_cancel.
      id = R.id.btn_net_cancel;
      Button btnNetCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNetCancel == null) {
        break missingId;
      }

      id = R.id.btn_net_set;
      Button btnNetSet = ViewBindings.findChildViewById(rootView, id);
      if (btnNetSet == null) {
        break missingId;
      }

      id = R.id.et_dns_1;
      ZNEditText etDns1 = ViewBindings.findChildViewById(rootView, id);
      if (etDns1 == null) {
        break missingId;
      }

      id = R.id.et_dns_2;
      ZNEditText etDns2 = ViewBindings.findChildViewById(rootView, id);
      if (etDns2 == null) {
        break missingId;
      }

      id = R.id.et_dns_2_1;
      ZNEditText etDns21 = ViewBindings.findChildViewById(rootView, id);
      if (etDns21 == null) {
        break missingId;
      }

      id = R.id.et_dns_2_2;
      ZNEditText etDns22 = ViewBindings.findChildViewById(rootView, id);
      if (etDns22 == null) {
        break missingId;
      }

      id = R.id.et_dns_2_3;
      ZNEditText etDns23 = ViewBindings.findChildViewById(rootView, id);
      if (etDns23 == null) {
        break missingId;
      }

      id = R.id.et_dns_2_4;
      ZNEditText etDns24 = ViewBindings.findChildViewById(rootView, id);
      if (etDns24 == null) {
        break missingId;
      }

      id = R.id.et_dns_3;
      ZNEditText etDns3 = ViewBindings.findChildViewById(rootView, id);
      if (etDns3 == null) {
        break missingId;
      }

      id = R.id.et_dns_4;
      ZNEditText etDns4 = ViewBindings.findChildViewById(rootView, id);
      if (etDns4 == null) {
        break missingId;
      }

      id = R.id.et_gateway_1;
      ZNEditText etGateway1 = ViewBindings.findChildViewById(rootView, id);
      if (etGateway1 == null) {
        break missingId;
      }

      id = R.id.et_gateway_2;
      ZNEditText etGateway2 = ViewBindings.findChildViewById(rootView, id);
      if (etGateway2 == null) {
        break missingId;
      }

      id = R.id.et_gateway_3;
      ZNEditText etGateway3 = ViewBindings.findChildViewById(rootView, id);
      if (etGateway3 == null) {
        break missingId;
      }

      id = R.id.et_gateway_4;
      ZNEditText etGateway4 = ViewBindings.findChildViewById(rootView, id);
      if (etGateway4 == null) {
        break missingId;
      }

      id = R.id.et_ip_1;
      ZNEditText etIp1 = ViewBindings.findChildViewById(rootView, id);
      if (etIp1 == null) {
        break missingId;
      }

      id = R.id.et_ip_2;
      ZNEditText etIp2 = ViewBindings.findChildViewById(rootView, id);
      if (etIp2 == null) {
        break missingId;
      }

      id = R.id.et_ip_3;
      ZNEditText etIp3 = ViewBindings.findChildViewById(rootView, id);
      if (etIp3 == null) {
        break missingId;
      }

      id = R.id.et_ip_4;
      ZNEditText etIp4 = ViewBindings.findChildViewById(rootView, id);
      if (etIp4 == null) {
        break missingId;
      }

      id = R.id.et_mask_1;
      ZNEditText etMask1 = ViewBindings.findChildViewById(rootView, id);
      if (etMask1 == null) {
        break missingId;
      }

      id = R.id.et_mask_2;
      ZNEditText etMask2 = ViewBindings.findChildViewById(rootView, id);
      if (etMask2 == null) {
        break missingId;
      }

      id = R.id.et_mask_3;
      ZNEditText etMask3 = ViewBindings.findChildViewById(rootView, id);
      if (etMask3 == null) {
        break missingId;
      }

      id = R.id.et_mask_4;
      ZNEditText etMask4 = ViewBindings.findChildViewById(rootView, id);
      if (etMask4 == null) {
        break missingId;
      }

      // The lookup is generic, so a view of the wrong type under this id fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      id = R.id.ll_ipv4;
      LinearLayout llIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (llIpv4 == null) {
        break missingId;
      }

      id = R.id.rb_dhcp;
      RadioButton rbDhcp = ViewBindings.findChildViewById(rootView, id);
      if (rbDhcp == null) {
        break missingId;
      }

      id = R.id.rb_ethernet;
      RadioButton rbEthernet = ViewBindings.findChildViewById(rootView, id);
      if (rbEthernet == null) {
        break missingId;
      }

      id = R.id.rb_static;
      RadioButton rbStatic = ViewBindings.findChildViewById(rootView, id);
      if (rbStatic == null) {
        break missingId;
      }

      id = R.id.rb_wifi;
      RadioButton rbWifi = ViewBindings.findChildViewById(rootView, id);
      if (rbWifi == null) {
        break missingId;
      }

      id = R.id.rg_net_type;
      RadioGroup rgNetType = ViewBindings.findChildViewById(rootView, id);
      if (rgNetType == null) {
        break missingId;
      }

      id = R.id.rg_net_way;
      RadioGroup rgNetWay = ViewBindings.findChildViewById(rootView, id);
      if (rgNetWay == null) {
        break missingId;
      }

      id = R.id.tv_dns1;
      ZNTextView tvDns1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDns1 == null) {
        break missingId;
      }

      id = R.id.tv_dns2;
      ZNTextView tvDns2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDns2 == null) {
        break missingId;
      }

      id = R.id.tv_err;
      TextView tvErr = ViewBindings.findChildViewById(rootView, id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.tv_gateway;
      ZNTextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tv_get_way;
      TextView tvGetWay = ViewBindings.findChildViewById(rootView, id);
      if (tvGetWay == null) {
        break missingId;
      }

      id = R.id.tv_ipv4;
      ZNTextView tvIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIpv4 == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      ZNTextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_net_way;
      TextView tvNetWay = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWay == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null; arguments must stay in the
      // constructor's parameter order.
      return new ActivitySetNetBinding((RelativeLayout) rootView, btnNetCancel, btnNetSet, etDns1,
          etDns2, etDns21, etDns22, etDns23, etDns24, etDns3, etDns4, etGateway1, etGateway2,
          etGateway3, etGateway4, etIp1, etIp2, etIp3, etIp4, etMask1, etMask2, etMask3, etMask4,
          llIpv4, rbDhcp, rbEthernet, rbStatic, rbWifi, rgNetType, rgNetWay, tvDns1, tvDns2, tvErr,
          tvGateway, tvGetWay, tvIpv4, tvMask, tvNetWay);
    }
    // Reached only through a break; converts the numeric id into its resource name so the message
    // shows the XML id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
