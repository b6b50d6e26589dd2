/*
 * Binds the fragment_proxy layout, exposing two check boxes, two edit fields, two row layouts and
 * three labels under a LinearLayout root. The inflate overloads create the view tree and pass its
 * root to bind, which resolves nine IDs in a set order and builds one holder whose fields never
 * change. If any lookup returns null, bind stops there and throws an exception carrying that ID's
 * resource name, so callers never receive a partly filled binding.
 */
package cn.com.garvozo.c9gui.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentProxyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbProxyClose and cbProxyOpen are independent CheckBox fields; this class does not keep them
   * mutually exclusive.
   */
  @NonNull
  public final CheckBox cbProxyClose;

  @NonNull
  public final CheckBox cbProxyOpen;

  /**
   * Holds the EditText only; this class neither reads nor checks its text.
   */
  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etProxyServer;

  @NonNull
  public final LinearLayout llPort;

  @NonNull
  public final LinearLayout llProxyServer;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvProxy;

  @NonNull
  public final TextView tvUseProxy;

  /**
   * Private, and called only from bind after all nine lookups have succeeded.
   */
  private FragmentProxyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProxyClose,
      @NonNull CheckBox cbProxyOpen, @NonNull EditText etPort, @NonNull EditText etProxyServer,
      @NonNull LinearLayout llPort, @NonNull LinearLayout llProxyServer, @NonNull TextView tvPort,
      @NonNull TextView tvProxy, @NonNull TextView tvUseProxy) {
    this.rootView = rootView;
    this.cbProxyClose = cbProxyClose;
    this.cbProxyOpen = cbProxyOpen;
    this.etPort = etPort;
    this.etProxyServer = etProxyServer;
    this.llPort = llPort;
    this.llProxyServer = llProxyServer;
    this.tvPort = tvPort;
    this.tvProxy = tvProxy;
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
    // Inflating with attachToRoot false keeps the returned View as the layout root that bind
    // needs. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProxyBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with et_port and tv_proxy both absent the error names
      // et_port. id is set before each lookup to record which one failed.
      id = R.id.cb_proxy_close;
      CheckBox cbProxyClose = ViewBindings.findChildViewById(rootView, id);
      if (cbProxyClose == null) {
        break missingId;
      }

      id = R.id.cb_proxy_open;
      CheckBox cbProxyOpen = ViewBindings.findChildViewById(rootView, id);
      if (cbProxyOpen == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_proxy_server;
      EditText etProxyServer = ViewBindings.findChildViewById(rootView, id);
      if (etProxyServer == null) {
        break missingId;
      }

      id = R.id.ll_port;
      LinearLayout llPort = ViewBindings.findChildViewById(rootView, id);
      if (llPort == null) {
        break missingId;
      }

      id = R.id.ll_proxy_server;
      LinearLayout llProxyServer = ViewBindings.findChildViewById(rootView, id);
      if (llProxyServer == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tv_proxy;
      TextView tvProxy = ViewBindings.findChildViewById(rootView, id);
      if (tvProxy == null) {
        break missingId;
      }

      id = R.id.tv_use_proxy;
      TextView tvUseProxy = ViewBindings.findChildViewById(rootView, id);
      if (tvUseProxy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentProxyBinding((LinearLayout) rootView, cbProxyClose, cbProxyOpen, etPort,
          etProxyServer, llPort, llProxyServer, tvPort, tvProxy, tvUseProxy);
    }
    // Reached only through a break. Converts the recorded integer ID into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
