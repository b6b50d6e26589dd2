/*
 * Fills TabCallFragment's view fields from an inflated view tree and routes clicks on six of those
 * views to the fragment's onClicks method, which receives the clicked view and so must tell them
 * apart by it. The constructor looks each view up by id and throws at once if a required view is
 * absent or of the wrong type. The clickable views are also kept in this class's own fields,
 * because unbind needs them to detach the listeners after the fragment's fields are nulled.
 * Construct once per view tree and call unbind exactly once; a second call throws.
 */
package cn.com.garvozo.c9gui.ui.fragment.call;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.DialLayout;
import cn.com.garvozo.c9gui.view.SuperTextView;

public class TabCallFragment_ViewBinding implements Unbinder {
  private TabCallFragment target;

  /**
   * Holds the same view as the fragment's mLayout_dial; this field and the five View fields below
   * it exist only so that unbind can clear the listeners.
   */
  private View mDialView;

  private View mDeleteView;

  private View mKeyboardView;

  private View mSendDtmfView;

  private View mSpeedView;

  private View mProView;

  public TabCallFragment_ViewBinding(final TabCallFragment target, View source) {
    this.target = target;

    target.mDial_layout = Utils.findRequiredViewAsType(source, R.id.dialLayout, "field 'mDial_layout'", DialLayout.class);
    View view;
    // Lookup and cast are done as separate steps here, unlike for the views without listeners, so
    // the uncast view can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_dial, "field 'mLayout_dial' and method 'onClicks'");
    target.mLayout_dial = Utils.castView(view, R.id.ll_dial, "field 'mLayout_dial'", LinearLayout.class);
    mDialView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread
    // after the current one, so a rapid double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mDelete' and method 'onClicks'");
    target.mDelete = Utils.castView(view, R.id.btn_delete, "field 'mDelete'", ImageView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'mKeyBoard' and method 'onClicks'");
    target.mKeyBoard = Utils.castView(view, R.id.iv_keyboard, "field 'mKeyBoard'", ImageView.class);
    mKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_dtmf, "field 'mTtSendDtmf' and method 'onClicks'");
    target.mTtSendDtmf = Utils.castView(view, R.id.bt_send_dtmf, "field 'mTtSendDtmf'", ToggleButton.class);
    mSendDtmfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // bt_send_dtmfs is bound as a field only and gets no click listener, unlike bt_send_dtmf
    // above.
    target.mTtSendDtmf1 = Utils.findRequiredViewAsType(source, R.id.bt_send_dtmfs, "field 'mTtSendDtmf1'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.stv_speed, "field 'mStvSpeed' and method 'onClicks'");
    target.mStvSpeed = Utils.castView(view, R.id.stv_speed, "field 'mStvSpeed'", SuperTextView.class);
    mSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_pro, "field 'mStvPro' and method 'onClicks'");
    target.mStvPro = Utils.castView(view, R.id.stv_pro, "field 'mStvPro'", SuperTextView.class);
    mProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabCallFragment target = this.target;
    // Guards against a second unbind; this.target is cleared before any other step, so the guard
    // still holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDial_layout = null;
    target.mLayout_dial = null;
    target.mDelete = null;
    target.mEditText = null;
    target.mKeyBoard = null;
    target.mTtSendDtmf = null;
    target.mTtSendDtmf1 = null;
    target.mStvSpeed = null;
    target.mStvPro = null;

    // Listeners are removed from the stored views so no callback can reach the fragment after
    // unbinding, and then the references are dropped.
    mDialView.setOnClickListener(null);
    mDialView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mKeyboardView.setOnClickListener(null);
    mKeyboardView = null;
    mSendDtmfView.setOnClickListener(null);
    mSendDtmfView = null;
    mSpeedView.setOnClickListener(null);
    mSpeedView = null;
    mProView.setOnClickListener(null);
    mProView = null;
  }
}
