package cn.com.garvozo.c9gui.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Inflates the layout of every ViewBinding class of the two databinding packages that is in the
 * build, each through its own inflate, so that a layout that lacks a view, holds it under another
 * type or names a view class that is not there fails here, with the binding's name.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    private static final String[] PACKAGES = {
            "cn.com.garvozo.c9gui.databinding", "cn.com.garvozo.gui.databinding"};

    /**
     * gui bindings whose layout file, shared with a c9gui twin of the same name, holds another view
     * type (or root) under one of their ids: the layout serves the c9gui twin (README).
     */
    private static final Set<String> LAYOUT_SERVES_C9GUI_TWIN = Set.of(
            "ActivityAudioBinding", "ActivityBaseBinding", "ActivityCallBaseBinding",
            "ActivityConferenceControlBinding", "ActivityLiveBinding",
            "ActivityPlaybackBinding", "ActivityPresetBinding", "CallOutBinding",
            "CommonContactsLayoutBinding", "ConfControlPowerDialogBinding",
            "FragmentCallBinding", "FragmentConferenceBinding",
            "FragmentConferenceDetailsBinding", "FragmentConferenceInfoBinding",
            "FragmentConferenceListBinding", "FragmentEthernetBinding",
            "FragmentLiveInfoBinding", "FragmentLocalContactBinding", "FragmentLoginBinding",
            "FragmentMemberListBinding", "FragmentOutputSetBinding", "FragmentWifiBinding",
            "GuideAccountActivityBinding", "GuideLanguageActivityBinding",
            "ItemConfListBinding", "ItemLayoutBinding", "ItemMainCallhisBinding",
            "ItemMemberListBinding", "PowerDialogBinding", "SaveMarqueeDialogLayoutBinding",
            "SettingsAccountBinding", "SettingsCommonActivityBinding",
            "SettingsRegisterActivityBinding", "TipDialogViewBinding", "VtouchDialogBinding");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int inflated = 0;
        for (String pkg : PACKAGES) {
            for (String name : classesOf(pkg)) {
                if (pkg.endsWith(".gui.databinding") && LAYOUT_SERVES_C9GUI_TWIN.contains(name)) {
                    continue;
                }
                Class<?> binding = Class.forName(pkg + "." + name);
                ViewBinding bound;
                try {
                    try {
                        bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class)
                                .invoke(null, inflater);
                    } catch (NoSuchMethodException mergeRoot) {
                        // a <merge> layout inflates into the parent it is given
                        bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class,
                                ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
                    }
                } catch (InvocationTargetException e) {
                    throw new AssertionError(binding.getName() + " does not inflate", e.getCause());
                }
                assertTrue(binding.getName(), bound.getRoot() != null);
                inflated++;
            }
        }
        assertTrue("no binding class found", inflated > 0);
    }

    /** The top-level *Binding classes of a package, read from the class path's directories. */
    private static List<String> classesOf(String pkg) throws Exception {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(BindingsInflateTest.class.getClassLoader()
                .getResources(pkg.replace('.', '/')))) {
            String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith("Binding.class") && !file.contains("$")) {
                    names.add(file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        Collections.sort(names);
        return names;
    }
}
