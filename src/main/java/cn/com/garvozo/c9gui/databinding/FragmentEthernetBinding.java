/*
 * Binds the views of the fragment_ethernet layout to typed final fields, so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout and hands the tree
 * to bind, or a caller passes an already inflated tree to bind directly. bind looks up each
 * required child by resource ID in a fixed order. It stops at the first one that is absent and
 * throws a NullPointerException naming that ID. Only when every lookup succeeds does it call the
 * private constructor, which stores each view; an instance holds no other state.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.CustomEditText;
import cn.com.garvozo.c9gui.view.ZNEditText;
import cn.com.garvozo.c9gui.view.ZNTextView;

/**
 * Instances are fixed holders: every field is final and assigned once. bind builds one only after
 * every lookup has returned a view, so no field of a built instance is null.
 */
public final class FragmentEthernetBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. bind casts the passed view to
   * LinearLayout, so a layout whose top element is of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbDhcp;

  @NonNull
  public final RadioButton cbIpv4;

  @NonNull
  public final RadioButton cbIpv6;

  @NonNull
  public final RadioButton cbStatic;

  @NonNull
  public final ZNEditText etDns1;

  @NonNull
  public final ZNEditText etDns2;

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
  public final CustomEditText etIpv6;

  @NonNull
  public final CustomEditText etIpv6Dns1;

  @NonNull
  public final CustomEditText etIpv6Dns2;

  @NonNull
  public final CustomEditText etIpv6Gateway;

  @NonNull
  public final CustomEditText etIpv6Mask;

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

  @NonNull
  public final LinearLayout llIpv6;

  /**
   * Refers to the same object as rootView: bind assigns it from the root view itself rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout llMenuEthernet;

  @NonNull
  public final ZNTextView tvDns1;

  @NonNull
  public final ZNTextView tvDns2;

  @NonNull
  public final ZNTextView tvGateway;

  @NonNull
  public final ZNTextView tvGetWay;

  @NonNull
  public final ZNTextView tvIpv4;

  @NonNull
  public final ZNTextView tvIpv6Add;

  @NonNull
  public final ZNTextView tvIpv6Gateway;

  @NonNull
  public final ZNTextView tvMask;

  @NonNull
  public final ZNTextView tvMaskIpv6;

  @NonNull
  public final ZNTextView tvProtocol;

  /**
   * Private, so bind is the only way to create an instance. Arguments map one-to-one onto fields
   * in the order bind passes them. Adding a view therefore means extending the field list, this
   * parameter list, the assignments and the call at the end of bind together.
   */
  private FragmentEthernetBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cbDhcp,
      @NonNull RadioButton cbIpv4, @NonNull RadioButton cbIpv6, @NonNull RadioButton cbStatic,
      @NonNull ZNEditText etDns1, @NonNull ZNEditText etDns2, @NonNull ZNEditText etDns21,
      @NonNull ZNEditText etDns22, @NonNull ZNEditText etDns23, @NonNull ZNEditText etDns24,
      @NonNull ZNEditText etDns3, @NonNull ZNEditText etDns4, @NonNull ZNEditText etGateway1,
      @NonNull ZNEditText etGateway2, @NonNull ZNEditText etGateway3,
      @NonNull ZNEditText etGateway4, @NonNull ZNEditText etIp1, @NonNull ZNEditText etIp2,
      @NonNull ZNEditText etIp3, @NonNull ZNEditText etIp4, @NonNull CustomEditText etIpv6,
      @NonNull CustomEditText etIpv6Dns1, @NonNull CustomEditText etIpv6Dns2,
      @NonNull CustomEditText etIpv6Gateway, @NonNull CustomEditText etIpv6Mask,
      @NonNull ZNEditText etMask1, @NonNull ZNEditText etMask2, @NonNull ZNEditText etMask3,
      @NonNull ZNEditText etMask4, @NonNull LinearLayout llIpv4, @NonNull LinearLayout llIpv6,
      @NonNull LinearLayout llMenuEthernet, @NonNull ZNTextView tvDns1,
      @NonNull ZNTextView tvDns2, @NonNull ZNTextView tvGateway, @NonNull ZNTextView tvGetWay,
      @NonNull ZNTextView tvIpv4, @NonNull ZNTextView tvIpv6Add,
      @NonNull ZNTextView tvIpv6Gateway, @NonNull ZNTextView tvMask,
      @NonNull ZNTextView tvMaskIpv6, @NonNull ZNTextView tvProtocol) {
    this.rootView = rootView;
    this.cbDhcp = cbDhcp;
    this.cbIpv4 = cbIpv4;
    this.cbIpv6 = cbIpv6;
    this.cbStatic = cbStatic;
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
    this.etIpv6 = etIpv6;
    this.etIpv6Dns1 = etIpv6Dns1;
    this.etIpv6Dns2 = etIpv6Dns2;
    this.etIpv6Gateway = etIpv6Gateway;
    this.etIpv6Mask = etIpv6Mask;
    this.etMask1 = etMask1;
    this.etMask2 = etMask2;
    this.etMask3 = etMask3;
    this.etMask4 = etMask4;
    this.llIpv4 = llIpv4;
    this.llIpv6 = llIpv6;
    this.llMenuEthernet = llMenuEthernet;
    this.tvDns1 = tvDns1;
    this.tvDns2 = tvDns2;
    this.tvGateway = tvGateway;
    this.tvGetWay = tvGetWay;
    this.tvIpv4 = tvIpv4;
    this.tvIpv6Add = tvIpv6Add;
    this.tvIpv6Gateway = tvIpv6Gateway;
    this.tvMask = tvMask;
    this.tvMaskIpv6 = tvMaskIpv6;
    this.tvProtocol = tvProtocol;
  }

  /**
   * Returns the concrete LinearLayout type rather than View, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentEthernetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when the caller asks to. That way it returns
   * the layout's own root, which bind needs, rather than the parent; the parent only supplies
   * layout parameters. When attachToParent is true, parent must be non-null, because addView is
   * then called on it directly.
   */
  @NonNull
  public static FragmentEthernetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ethernet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and builds the binding, or throws. rootView must
   * be the layout's top view and a LinearLayout. Lookups after the first missing view are not
   * attempted, so one call reports at most one missing ID.
   */
  @NonNull
  public static FragmentEthernetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for every failed lookup. Leaving it by break skips the
    // return and falls through to the throw below.
    missingId: {
      // Each step stores the ID in id before searching, so after a break id still names the view
      // that was not found. The order of these steps decides which view is reported: if both
      // cb_ipv4 and et_ip_1 are absent, the exception names cb_ipv4 because its lookup runs first.
      id = R.id.cb_dhcp;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null rather than throwing when none has the ID. The result is cast to the declared
      // type, so a view with the right ID but a different class fails with a ClassCastException
      // here.
      RadioButton cbDhcp = ViewBindings.findChildViewById(rootView, id);
      if (cbDhcp == null) {
        break missingId;
      }

      id = R.id.cb_ipv4;
      RadioButton cbIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (cbIpv4 == null) {
        break missingId;
      }

      id = R.id.cb_ipv6;
      RadioButton cbIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (cbIpv6 == null) {
        break missingId;
      }

      id = R.id.cb_static;
      RadioButton cbStatic = ViewBindings.findChildViewById(rootView, id);
      if (cbStatic == null) {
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

      // These four lookups, like the gateway, ip and mask groups, are checked one by one in
      // ascending suffix order. A layout lacking et_dns_2_3 is therefore reported only if
      // et_dns_2_1 and et_dns_2_2 were found.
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

      // These five views are of type CustomEditText, not ZNEditText. A view with one of these IDs
      // but of the other class passes the null check's lookup and then fails the cast.
      id = R.id.et_ipv6;
      CustomEditText etIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (etIpv6 == null) {
        break missingId;
      }

      id = R.id.et_ipv6_dns1;
      CustomEditText etIpv6Dns1 = ViewBindings.findChildViewById(rootView, id);
      if (etIpv6Dns1 == null) {
        break missingId;
      }

      id = R.id.et_ipv6_dns2;
      CustomEditText etIpv6Dns2 = ViewBindings.findChildViewById(rootView, id);
      if (etIpv6Dns2 == null) {
        break missingId;
      }

      id = R.id.et_ipv6_gateway;
      CustomEditText etIpv6Gateway = ViewBindings.findChildViewById(rootView, id);
      if (etIpv6Gateway == null) {
        break missingId;
      }

      id = R.id.et_ipv6_mask;
      CustomEditText etIpv6Mask = ViewBindings.findChildViewById(rootView, id);
      if (etIpv6Mask == null) {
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

      id = R.id.ll_ipv4;
      LinearLayout llIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (llIpv4 == null) {
        break missingId;
      }

      id = R.id.ll_ipv6;
      LinearLayout llIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (llIpv6 == null) {
        break missingId;
      }

      // No lookup and no null check here: this field is the root element itself, so it cannot be
      // null. A root that is not a LinearLayout throws a ClassCastException at this point, after
      // the earlier lookups have already run.
      LinearLayout llMenuEthernet = (LinearLayout) rootView;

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

      id = R.id.tv_gateway;
      ZNTextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tv_get_way;
      ZNTextView tvGetWay = ViewBindings.findChildViewById(rootView, id);
      if (tvGetWay == null) {
        break missingId;
      }

      id = R.id.tv_ipv4;
      ZNTextView tvIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIpv4 == null) {
        break missingId;
      }

      id = R.id.tv_ipv6_add;
      ZNTextView tvIpv6Add = ViewBindings.findChildViewById(rootView, id);
      if (tvIpv6Add == null) {
        break missingId;
      }

      id = R.id.tv_ipv6_gateway;
      ZNTextView tvIpv6Gateway = ViewBindings.findChildViewById(rootView, id);
      if (tvIpv6Gateway == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      ZNTextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_mask_ipv6;
      ZNTextView tvMaskIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskIpv6 == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      ZNTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. rootView is cast again for the private
      // root field, so getRoot() and llMenuEthernet return the same object.
      return new FragmentEthernetBinding((LinearLayout) rootView, cbDhcp, cbIpv4, cbIpv6, cbStatic,
          etDns1, etDns2, etDns21, etDns22, etDns23, etDns24, etDns3, etDns4, etGateway1, etGateway2,
          etGateway3, etGateway4, etIp1, etIp2, etIp3, etIp4, etIpv6, etIpv6Dns1, etIpv6Dns2,
          etIpv6Gateway, etIpv6Mask, etMask1, etMask2, etMask3, etMask4, llIpv4, llIpv6,
          llMenuEthernet, tvDns1, tvDns2, tvGateway, tvGetWay, tvIpv4, tvIpv6Add, tvIpv6Gateway,
          tvMask, tvMaskIpv6, tvProtocol);
    }
    // Runs only after a break, when id holds the last ID assigned, which is the one whose lookup
    // returned null. getResourceName gives the full package:type/entry form. For example, a
    // missing et_dns_2_1 yields a message ending in :id/et_dns_2_1 after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates through inflate to whoever asked for
    // the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
