/*
 * Base dialog whose content comes from a ViewBinding type named by the subclass. The constructor
 * drops the title, makes the window fullscreen, resolves the Binding class from the runtime
 * subclass at type-parameter index 0, inflates it and sets its root as content, so binding is
 * ready as soon as construction ends.
 */
package cn.com.garvozo.c9gui.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.utility.ReflectUtility;
import cn.com.garvozo.c9gui.utility.ViewBindingUtility;

import com.zalmezo.utility.Logger;

public class BaseDialog<Binding extends ViewBinding> extends Dialog {

    protected final Logger log = Logger.get(this);
    protected Binding binding;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Class<Binding> clazz = ReflectUtility.getTypeParameterClass(this.getClass(), 0);
        this.binding = ViewBindingUtility.createViewBinding(LayoutInflater.from(context), clazz);
        setContentView(binding.getRoot());
    }

    protected BaseDialog(@NonNull Context context) {
        // Passing theme id 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

}
