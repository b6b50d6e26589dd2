/*
 * Creates a ViewBinding by reflection, calling the static inflate method on the given binding
 * class. One overload looks up the three-argument form (inflater, parent, attach flag) and the
 * other the one-argument form. Passing the class object lets generic code choose which binding to
 * build without calling that class directly.
 */
package cn.com.garvozo.c9gui.utility;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewBindingUtility {
    @SuppressWarnings("unchecked")
    public static <Binding extends ViewBinding> Binding createViewBinding(LayoutInflater inflater, Class<Binding> bindingClass, ViewGroup parent, boolean attachToParent)
    {
        try {
            Method bindView = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // Null receiver because inflate is static; the result is cast unchecked to Binding.
            Object result = bindView.invoke(null, inflater, parent, attachToParent);
            return (Binding) result;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            // The exception that inflate itself threw becomes the cause, so an inflation error
            // keeps its own stack trace.
            throw new RuntimeException("Error while inflating layout using ViewBinding: " + bindingClass.getName(), e.getTargetException());
        }
        throw new IllegalStateException("Could not inflate layout using ViewBinding: " + bindingClass.getName());
    }

    @SuppressWarnings("unchecked")
    public static  <Binding extends ViewBinding> Binding createViewBinding(LayoutInflater inflater, Class<Binding> bindingClass)
    {
        try {
            // Needs a one-argument inflate(LayoutInflater); without it, this overload ends in the
            // same IllegalStateException.
            Method bindView = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
            Object result = bindView.invoke(null, inflater);
            return (Binding) result;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            throw new RuntimeException("Error while inflating layout using ViewBinding: " + bindingClass.getName(), e.getTargetException());
        }
        throw new IllegalStateException("Could not inflate layout using ViewBinding: " + bindingClass.getName());
    }
}
