/*
 * Holds typed references to the child views of the fragment_ethernet layout so callers use fields
 * instead of repeated findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up the views one id at a time in a fixed order. On the first absent id it throws a
 * NullPointerException naming that id's resource; otherwise it hands every view to the private
 * constructor. Every field is final, so an instance keeps the same views for its whole life.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.CustomEditText;
import cn.com.garvozo.gui.view.ZNEditText;
import cn.com.garvozo.gui.view.ZNTextView;

/**
 * Every public field is non-null by construction, because bind refuses to build an instance while
 * any lookup has returned null.
 */
public final class FragmentEthernetBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed as a LinearLayout through getRoot; bind casts it, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbDhcp, cbIpv4, cbIpv6 and cbStatic are separate RadioButton fields; nothing in this class
   * groups them or links their checked states, so any exclusive choice between them is left to the
   * layout or the caller.
   */
  @NonNull
  public final RadioButton cbDhcp;

  @NonNull
  public final RadioButton cbIpv4;

  @NonNull
  public final RadioButton cbIpv6;

  @NonNull
  public final RadioButton cbStatic;

  /**
   * etDns1 to etDns4, etDns21 to etDns24, etGateway1 to etGateway4, etIp1 to etIp4 and etMask1 to
   * etMask4 form five sets of four ZNEditText fields; the binding offers no combined value, so
   * each set is read and written as four separate views.
   */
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

  /**
   * The five IPv6 inputs are CustomEditText rather than ZNEditText, one view per value instead of
   * a set of four; if the layout gives any of these ids another view type, bind fails with
   * ClassCastException rather than taking the missing-view path.
   */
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

  /**
   * Kept as plain LinearLayout references; this class reads no state from llIpv4, llIpv6 or
   * llMenuEthernet and changes none after storing them.
   */
  @NonNull
  public final LinearLayout llIpv4;

  @NonNull
  public final LinearLayout llIpv6;

  @NonNull
  public final LinearLayout llMenuEthernet;

  @NonNull
  public final ZNTextView tvDns1;

  @NonNull
  public final ZNTextView tvDns2;

  @NonNull
  public final ZNTextView tvGateway;

  /**
   * tvGetWay and tvGateway are distinct views, bound from tv_get_way and tv_gateway respectively;
   * swapping them would silently put a caller's text on the other label.
   */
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
   * Private, so bind is the only way to get an instance, and bind passes only non-null views; the
   * constructor itself stores its arguments without any checks.
   */
  private FragmentEthernetBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cbDhcp,
      @NonNull RadioButton cbIpv4, @NonNull RadioButton cbIpv6, @NonNull RadioButton cbStatic,
      @NonNull ZNEditText etDns1, @NonNull ZNEditText etDns2, @NonNull ZNEditText etDns21,
      @NonNull ZNEditText etDns22, @NonNull ZNEditText etDns23, @NonNull ZNEditText etDns24,
      @NonNull ZNEditText etDns3, @NonNull ZNEditText etDns4, @NonNull ZNEditText etGateway1,
      @NonNull ZNEditText etGateway2, @NonNull ZNEditText etGateway3, @NonNull ZNEditText etGateway4,
      @NonNull ZNEditText etIp1, @NonNull ZNEditText etIp2, @NonNull ZNEditText etIp3,
      @NonNull ZNEditText etIp4, @NonNull CustomEditText etIpv6,
      @NonNull CustomEditText etIpv6Dns1, @NonNull CustomEditText etIpv6Dns2,
      @NonNull CustomEditText etIpv6Gateway, @NonNull CustomEditText etIpv6Mask,
      @NonNull ZNEditText etMask1, @NonNull ZNEditText etMask2, @NonNull ZNEditText etMask3,
      @NonNull ZNEditText etMask4, @NonNull LinearLayout llIpv4, @NonNull LinearLayout llIpv6,
      @NonNull LinearLayout llMenuEthernet, @NonNull ZNTextView tvDns1, @NonNull ZNTextView tvDns2,
      @NonNull ZNTextView tvGateway, @NonNull ZNTextView tvGetWay, @NonNull ZNTextView tvIpv4,
      @NonNull ZNTextView tvIpv6Add, @NonNull ZNTextView tvIpv6Gateway, @NonNull ZNTextView tvMask,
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
   * Returns the same view bind received, so it is the fragment_ethernet root whether it came from
   * inflate or from a caller's own inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * returned unattached for the caller to add.
   */
  @NonNull
  public static FragmentEthernetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches afterwards with addView, because
   * inflating with attach true would return parent instead of the layout root that bind needs.
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentEthernetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root take its layout parameters from parent even though it is
    // not attached yet.
    View root = inflater.inflate(R.layout.fragment_ethernet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even when the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so each of the forty-two ids may sit
   * at any depth; the root itself must be a LinearLayout.
   */
  @NonNull
  public static FragmentEthernetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    // Every null check leaves this labeled block with break and skips the return, so control falls
    // to the throw. For example, if cb_dhcp is found but cb_ipv4 is not, the break happens while
    // id equals R.id.cb_ipv4, and none of the later lookups run.
    missingId: {
      id = R.id.cb_dhcp;
      RadioButton cbDhcp = rootView.findViewById(id);
      if (cbDhcp == null) {
        break missingId;
      }

      id = R.id.cb_ipv4;
      RadioButton cbIpv4 = rootView.findViewById(id);
      if (cbIpv4 == null) {
        break missingId;
      }

      id = R.id.cb_ipv6;
      RadioButton cbIpv6 = rootView.findViewById(id);
      if (cbIpv6 == null) {
        break missingId;
      }

      id = R.id.cb_static;
      RadioButton cbStatic = rootView.findViewById(id);
      if (cbStatic == null) {
        break missingId;
      }

      id = R.id.et_dns_1;
      ZNEditText etDns1 = rootView.findViewById(id);
      if (etDns1 == null) {
        break missingId;
      }

      id = R.id.et_dns_2;
      ZNEditText etDns2 = rootView.findViewById(id);
      if (etDns2 == null) {
        break missingId;
      }

      // The et_dns_2_1 to et_dns_2_4 lookups sit between et_dns_2 and et_dns_3, so when several
      // views are missing, which one is reported follows this lookup order.
      id = R.id.et_dns_2_1;
      ZNEditText etDns21 = rootView.findViewById(id);
      if (etDns21 == null) {
        break missingId;
      }

      id = R.id.et_dns_2_2;
      ZNEditText etDns22 = rootView.findViewById(id);
      if (etDns22 == null) {
        break missingId;
      }

      id = R.id.et_dns_2_3;
      ZNEditText etDns23 = rootView.findViewById(id);
      if (etDns23 == null) {
        break missingId;
      }

      id = R.id.et_dns_2_4;
      ZNEditText etDns24 = rootView.findViewById(id);
      if (etDns24 == null) {
        break missingId;
      }

      id = R.id.et_dns_3;
      ZNEditText etDns3 = rootView.findViewById(id);
      if (etDns3 == null) {
        break missingId;
      }

      id = R.id.et_dns_4;
      ZNEditText etDns4 = rootView.findViewById(id);
      if (etDns4 == null) {
        break missingId;
      }

      id = R.id.et_gateway_1;
      ZNEditText etGateway1 = rootView.findViewById(id);
      if (etGateway1 == null) {
        break missingId;
      }

      id = R.id.et_gateway_2;
      ZNEditText etGateway2 = rootView.findViewById(id);
      if (etGateway2 == null) {
        break missingId;
      }

      id = R.id.et_gateway_3;
      ZNEditText etGateway3 = rootView.findViewById(id);
      if (etGateway3 == null) {
        break missingId;
      }

      id = R.id.et_gateway_4;
      ZNEditText etGateway4 = rootView.findViewById(id);
      if (etGateway4 == null) {
        break missingId;
      }

      id = R.id.et_ip_1;
      ZNEditText etIp1 = rootView.findViewById(id);
      if (etIp1 == null) {
        break missingId;
      }

      id = R.id.et_ip_2;
      ZNEditText etIp2 = rootView.findViewById(id);
      if (etIp2 == null) {
        break missingId;
      }

      id = R.id.et_ip_3;
      ZNEditText etIp3 = rootView.findViewById(id);
      if (etIp3 == null) {
        break missingId;
      }

      id = R.id.et_ip_4;
      ZNEditText etIp4 = rootView.findViewById(id);
      if (etIp4 == null) {
        break missingId;
      }

      // From here the lookups expect CustomEditText; a view with this id of another type makes the
      // implicit cast in findViewById throw ClassCastException instead of reaching the break.
      id = R.id.et_ipv6;
      CustomEditText etIpv6 = rootView.findViewById(id);
      if (etIpv6 == null) {
        break missingId;
      }

      id = R.id.et_ipv6_dns1;
      CustomEditText etIpv6Dns1 = rootView.findViewById(id);
      if (etIpv6Dns1 == null) {
        break missingId;
      }

      id = R.id.et_ipv6_dns2;
      CustomEditText etIpv6Dns2 = rootView.findViewById(id);
      if (etIpv6Dns2 == null) {
        break missingId;
      }

      id = R.id.et_ipv6_gateway;
      CustomEditText etIpv6Gateway = rootView.findViewById(id);
      if (etIpv6Gateway == null) {
        break missingId;
      }

      id = R.id.et_ipv6_mask;
      CustomEditText etIpv6Mask = rootView.findViewById(id);
      if (etIpv6Mask == null) {
        break missingId;
      }

      id = R.id.et_mask_1;
      ZNEditText etMask1 = rootView.findViewById(id);
      if (etMask1 == null) {
        break missingId;
      }

      id = R.id.et_mask_2;
      ZNEditText etMask2 = rootView.findViewById(id);
      if (etMask2 == null) {
        break missingId;
      }

      id = R.id.et_mask_3;
      ZNEditText etMask3 = rootView.findViewById(id);
      if (etMask3 == null) {
        break missingId;
      }

      id = R.id.et_mask_4;
      ZNEditText etMask4 = rootView.findViewById(id);
      if (etMask4 == null) {
        break missingId;
      }

      id = R.id.ll_ipv4;
      LinearLayout llIpv4 = rootView.findViewById(id);
      if (llIpv4 == null) {
        break missingId;
      }

      id = R.id.ll_ipv6;
      LinearLayout llIpv6 = rootView.findViewById(id);
      if (llIpv6 == null) {
        break missingId;
      }

      id = R.id.ll_menu_ethernet;
      LinearLayout llMenuEthernet = rootView.findViewById(id);
      if (llMenuEthernet == null) {
        break missingId;
      }

      id = R.id.tv_dns1;
      ZNTextView tvDns1 = rootView.findViewById(id);
      if (tvDns1 == null) {
        break missingId;
      }

      id = R.id.tv_dns2;
      ZNTextView tvDns2 = rootView.findViewById(id);
      if (tvDns2 == null) {
        break missingId;
      }

      id = R.id.tv_gateway;
      ZNTextView tvGateway = rootView.findViewById(id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tv_get_way;
      ZNTextView tvGetWay = rootView.findViewById(id);
      if (tvGetWay == null) {
        break missingId;
      }

      id = R.id.tv_ipv4;
      ZNTextView tvIpv4 = rootView.findViewById(id);
      if (tvIpv4 == null) {
        break missingId;
      }

      id = R.id.tv_ipv6_add;
      ZNTextView tvIpv6Add = rootView.findViewById(id);
      if (tvIpv6Add == null) {
        break missingId;
      }

      id = R.id.tv_ipv6_gateway;
      ZNTextView tvIpv6Gateway = rootView.findViewById(id);
      if (tvIpv6Gateway == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      ZNTextView tvMask = rootView.findViewById(id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_mask_ipv6;
      ZNTextView tvMaskIpv6 = rootView.findViewById(id);
      if (tvMaskIpv6 == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      ZNTextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast only at this point, so a root
      // of the wrong type that also lacks a child reports the missing id rather than a
      // ClassCastException.
      return new FragmentEthernetBinding((LinearLayout) rootView, cbDhcp, cbIpv4, cbIpv6, cbStatic,
          etDns1, etDns2, etDns21, etDns22, etDns23, etDns24, etDns3, etDns4, etGateway1,
          etGateway2, etGateway3, etGateway4, etIp1, etIp2, etIp3, etIp4, etIpv6, etIpv6Dns1,
          etIpv6Dns2, etIpv6Gateway, etIpv6Mask, etMask1, etMask2, etMask3, etMask4, llIpv4, llIpv6,
          llMenuEthernet, tvDns1, tvDns2, tvGateway, tvGetWay, tvIpv4, tvIpv6Add, tvIpv6Gateway,
          tvMask, tvMaskIpv6, tvProtocol);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/entry,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so the message
    // names the absent layout id rather than being a bare null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
