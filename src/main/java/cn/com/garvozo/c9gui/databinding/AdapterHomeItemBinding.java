/*
 * Binds the home item layout, a LinearLayout root holding four required children: an image, a
 * sub-root LinearLayout and two text views. inflate loads the layout and passes its root to bind.
 * bind finds each child by id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. The returned binding keeps direct references, so callers
 * skip repeated view lookups.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * AdapterHomeItemBinding 适配器主项
 */
public final class AdapterHomeItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated root to LinearLayout, so a layout whose root is
     * another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * iv
     */
    @NonNull
    public final ImageView iv;

    /**
     * ll_sub_root
     */
    @NonNull
    public final LinearLayout llSubRoot;

    /**
     * tv_title
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * tv_title_en
     */
    @NonNull
    public final TextView tvTitleEn;

    private AdapterHomeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
            @NonNull LinearLayout llSubRoot, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleEn) {
        this.rootView = rootView;
        this.iv = iv;
        this.llSubRoot = llSubRoot;
        this.tvTitle = tvTitle;
        this.tvTitleEn = tvTitleEn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment; the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. Adding separately keeps the parent's layout params while
        // letting attachToParent decide, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_home_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeItemBinding bind(@NonNull View rootView) {
        // Stop at the first missing required view and report its id.
        int id;
        // Lookups run in declared order, so if several ids are absent only the first is reported;
        // for example, iv is named before tv_title.
        missingId: {
            ImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
            if (iv == null) {
                id = R.id.iv;
                break missingId;
            }

            LinearLayout llSubRoot = ViewBindings.findChildViewById(rootView, R.id.ll_sub_root);
            if (llSubRoot == null) {
                id = R.id.ll_sub_root;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            TextView tvTitleEn = ViewBindings.findChildViewById(rootView, R.id.tv_title_en);
            if (tvTitleEn == null) {
                id = R.id.tv_title_en;
                break missingId;
            }

            return new AdapterHomeItemBinding((LinearLayout) rootView, iv, llSubRoot, tvTitle,
                    tvTitleEn);
        }
        // getResourceName turns the int id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
