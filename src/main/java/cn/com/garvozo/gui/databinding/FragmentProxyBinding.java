/*
 * Exposes the widgets of the fragment_proxy layout as typed final fields: two check boxes, two
 * text fields, and their labels and containers. The inflate overloads inflate the layout and hand
 * the tree to bind. bind resolves the ten children by id in alphabetical order, then either
 * returns the holder or throws, naming the first id not found. The root LinearLayout has no named
 * field of its own and is reached only through getRoot.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class FragmentProxyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout only when building the holder, after
   * all ten lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbProxyClose;

  @NonNull
  public final CheckBox cbProxyOpen;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etProxyServer;

  @NonNull
  public final LinearLayout llMenuProxySet;

  @NonNull
  public final LinearLayout llPort;

  @NonNull
  public final LinearLayout llProxyServer;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvProxyServer;

  @NonNull
  public final TextView tvUseProxy;

  /**
   * Private, so only bind creates instances, and only after each of the ten lookups has returned a
   * view.
   */
  private FragmentProxyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProxyClose,
      @NonNull CheckBox cbProxyOpen, @NonNull EditText etPort, @NonNull EditText etProxyServer,
      @NonNull LinearLayout llMenuProxySet, @NonNull LinearLayout llPort,
      @NonNull LinearLayout llProxyServer, @NonNull TextView tvPort,
      @NonNull TextView tvProxyServer, @NonNull TextView tvUseProxy) {
    this.rootView = rootView;
    this.cbProxyClose = cbProxyClose;
    this.cbProxyOpen = cbProxyOpen;
    this.etPort = etPort;
    this.etProxyServer = etProxyServer;
    this.llMenuProxySet = llMenuProxySet;
    this.llPort = llPort;
    this.llProxyServer = llProxyServer;
    this.tvPort = tvPort;
    this.tvProxyServer = tvProxyServer;
    this.tvUseProxy = tvUseProxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params for the root; attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_proxy, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProxyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id holding the lookup that failed, and the code after the
    // block turns that id into the exception message.
    missingId: {
      // Checks run in this order; if both cb_proxy_open and et_port are absent, the break occurs
      // at cb_proxy_open and et_port is never searched.
      id = R.id.cb_proxy_close;
      CheckBox cbProxyClose = (CheckBox) rootView.findViewById(id);
      if (cbProxyClose == null) {
        break missingId;
      }

      id = R.id.cb_proxy_open;
      CheckBox cbProxyOpen = (CheckBox) rootView.findViewById(id);
      if (cbProxyOpen == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = (EditText) rootView.findViewById(id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_proxy_server;
      EditText etProxyServer = (EditText) rootView.findViewById(id);
      if (etProxyServer == null) {
        break missingId;
      }

      id = R.id.ll_menu_proxy_set;
      LinearLayout llMenuProxySet = (LinearLayout) rootView.findViewById(id);
      if (llMenuProxySet == null) {
        break missingId;
      }

      id = R.id.ll_port;
      LinearLayout llPort = (LinearLayout) rootView.findViewById(id);
      if (llPort == null) {
        break missingId;
      }

      id = R.id.ll_proxy_server;
      LinearLayout llProxyServer = (LinearLayout) rootView.findViewById(id);
      if (llProxyServer == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = (TextView) rootView.findViewById(id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tv_proxy_server;
      TextView tvProxyServer = (TextView) rootView.findViewById(id);
      if (tvProxyServer == null) {
        break missingId;
      }

      id = R.id.tv_use_proxy;
      TextView tvUseProxy = (TextView) rootView.findViewById(id);
      if (tvUseProxy == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws
      // ClassCastException, and only after every child was found.
      return new FragmentProxyBinding((LinearLayout) rootView, cbProxyClose, cbProxyOpen, etPort,
          etProxyServer, llMenuProxySet, llPort, llProxyServer, tvPort, tvProxyServer, tvUseProxy);
    }
    // getResourceName yields the package:type/entry name of the failing id, so the message ends in
    // something like id/tv_port rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
