/*
 * Gives typed access to the guide interface-check layout: two buttons, ten ImageViews, two
 * LinearLayout containers and three text views under a RelativeLayout root. The inflate overloads
 * load the layout unattached, add it to a parent only when attachToParent is true, and pass it to
 * bind. bind resolves all seventeen children by id, in the same order as the constructor
 * parameters. If a lookup returns null, bind stops and throws an exception carrying that view's
 * resource name. A successful bind therefore yields an object whose fields are all set.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class GuideInterfaceDeterfaceActivityBinding implements ViewBinding {
    /**
     * The top RelativeLayout of the tree, returned by getRoot; the child fields below all refer to
     * views beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView ivDviIn;

    @NonNull
    public final ImageView ivHdmiIn;

    @NonNull
    public final ImageView ivHdmiIn2;

    @NonNull
    public final ImageView ivHdmiOut;

    @NonNull
    public final ImageView ivHdmiOut2;

    @NonNull
    public final ImageView ivMicIn;

    @NonNull
    public final ImageView ivNet;

    @NonNull
    public final ImageView lineIn;

    @NonNull
    public final LinearLayout llInterface;

    @NonNull
    public final LinearLayout llTips;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvInterfaceTest;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView usb2In;

    @NonNull
    public final ImageView usb3In;

    /**
     * Takes eighteen views, ten of them ImageViews in a run, so the order must match the call in
     * bind exactly; a swapped pair would compile and silently bind the wrong images.
     */
    private GuideInterfaceDeterfaceActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBack, @NonNull Button btnConfirm, @NonNull ImageView ivDviIn,
            @NonNull ImageView ivHdmiIn, @NonNull ImageView ivHdmiIn2,
            @NonNull ImageView ivHdmiOut, @NonNull ImageView ivHdmiOut2,
            @NonNull ImageView ivMicIn, @NonNull ImageView ivNet, @NonNull ImageView lineIn,
            @NonNull LinearLayout llInterface, @NonNull LinearLayout llTips, @NonNull TextView tvContent,
            @NonNull TextView tvInterfaceTest, @NonNull TextView tvTitle, @NonNull ImageView usb2In,
            @NonNull ImageView usb3In) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.ivDviIn = ivDviIn;
        this.ivHdmiIn = ivHdmiIn;
        this.ivHdmiIn2 = ivHdmiIn2;
        this.ivHdmiOut = ivHdmiOut;
        this.ivHdmiOut2 = ivHdmiOut2;
        this.ivMicIn = ivMicIn;
        this.ivNet = ivNet;
        this.lineIn = lineIn;
        this.llInterface = llInterface;
        this.llTips = llTips;
        this.tvContent = tvContent;
        this.tvInterfaceTest = tvInterfaceTest;
        this.tvTitle = tvTitle;
        this.usb2In = usb2In;
        this.usb3In = usb3In;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Overrides ViewBinding's View-typed getRoot with the narrower RelativeLayout type.
        return rootView;
    }

    @NonNull
    public static GuideInterfaceDeterfaceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached nor given parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideInterfaceDeterfaceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the layout root and not parent; with
        // true, bind would receive the parent and look up children there.
        View root = inflater.inflate(R.layout.guide_interface_deterface_activity, parent, false);
        if (attachToParent) {
            // Added only after inflation, so the binding still wraps the layout root whether or
            // not it is attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideInterfaceDeterfaceActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if iv_hdmi_out2 is missing, the first six lookups succeed, id holds
        // R.id.iv_hdmi_out2, and the ten lookups after it never run.
        missingId: {
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_dvi_in;
            ImageView ivDviIn = ViewBindings.findChildViewById(rootView, id);
            if (ivDviIn == null) {
                break missingId;
            }

            id = R.id.iv_hdmi_in;
            ImageView ivHdmiIn = ViewBindings.findChildViewById(rootView, id);
            if (ivHdmiIn == null) {
                break missingId;
            }

            id = R.id.iv_hdmi_in2;
            ImageView ivHdmiIn2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHdmiIn2 == null) {
                break missingId;
            }

            id = R.id.iv_hdmi_out;
            ImageView ivHdmiOut = ViewBindings.findChildViewById(rootView, id);
            if (ivHdmiOut == null) {
                break missingId;
            }

            id = R.id.iv_hdmi_out2;
            ImageView ivHdmiOut2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHdmiOut2 == null) {
                break missingId;
            }

            id = R.id.iv_mic_in;
            ImageView ivMicIn = ViewBindings.findChildViewById(rootView, id);
            if (ivMicIn == null) {
                break missingId;
            }

            id = R.id.iv_net;
            ImageView ivNet = ViewBindings.findChildViewById(rootView, id);
            if (ivNet == null) {
                break missingId;
            }

            // lineIn is typed ImageView like the iv-prefixed fields and is found the same way.
            id = R.id.line_in;
            ImageView lineIn = ViewBindings.findChildViewById(rootView, id);
            if (lineIn == null) {
                break missingId;
            }

            id = R.id.ll_interface;
            LinearLayout llInterface = ViewBindings.findChildViewById(rootView, id);
            if (llInterface == null) {
                break missingId;
            }

            id = R.id.ll_tips;
            LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
            if (llTips == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_interface_test;
            TextView tvInterfaceTest = ViewBindings.findChildViewById(rootView, id);
            if (tvInterfaceTest == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.usb2_in;
            ImageView usb2In = ViewBindings.findChildViewById(rootView, id);
            if (usb2In == null) {
                break missingId;
            }

            id = R.id.usb3_in;
            ImageView usb3In = ViewBindings.findChildViewById(rootView, id);
            if (usb3In == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed; the cast throws ClassCastException
            // if the top element is not a RelativeLayout.
            return new GuideInterfaceDeterfaceActivityBinding((RelativeLayout) rootView, btnBack,
                    btnConfirm, ivDviIn, ivHdmiIn, ivHdmiIn2, ivHdmiOut, ivHdmiOut2, ivMicIn,
                    ivNet, lineIn, llInterface, llTips, tvContent, tvInterfaceTest, tvTitle,
                    usb2In, usb3In);
        }
        // Converts the id left by the break into its package:type/entry name so the failure
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is raised as NullPointerException, and it propagates out of inflate as
        // well as bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
