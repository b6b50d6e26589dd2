/*
 * Base RecyclerView adapter that builds each row's view binding by reflection and leaves wrapping
 * it in a holder to the subclass. onCreateViewHolder first calls createBinding, then hands the
 * binding to createHolder. BaseViewHolder keeps the binding and uses its root as the row view.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.utility.ReflectUtility;
import cn.com.garvozo.c9gui.utility.ViewBindingUtility;

public abstract class BaseAdapter<Binding extends ViewBinding, Holder extends BaseAdapter.BaseViewHolder<Binding>>
        extends RecyclerView.Adapter<Holder> {
    protected final LayoutInflater layoutInflater;

    public BaseAdapter(Context context) {
        super();
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(createBinding(layoutInflater, parent));
    }


    public Binding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The binding class is looked up from the runtime class at type-parameter index 0, which
        // is where Binding sits in this class's parameters. Subclasses can override this public
        // method to build the binding another way.
        Class<Binding> bindingClass = ReflectUtility.getTypeParameterClass(this.getClass(), 0);
        return ViewBindingUtility.createViewBinding(layoutInflater, bindingClass, viewGroup, false);
    }

    public abstract Holder createHolder(Binding viewBinding);

    public static abstract class BaseViewHolder<Binding extends ViewBinding> extends RecyclerView.ViewHolder {
        public final Binding binding;

        public BaseViewHolder(Binding viewBinding) {
            // The row view is the binding's root, so RecyclerView recycles the whole bound layout
            // together with its binding.
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

}
