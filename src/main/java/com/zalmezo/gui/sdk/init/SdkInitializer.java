/*
 * AndroidX Startup entry point that builds the Initialization singleton from the given context and
 * returns it. dependencies lists VilinInitializer, so the startup library runs that initializer
 * before this one.
 */
package com.zalmezo.gui.sdk.init;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.zalmezo.vilin.VilinInitializer;

import java.util.ArrayList;
import java.util.List;

public class SdkInitializer implements Initializer<Initialization> {

    @NonNull
    @Override
    public Initialization create(@NonNull Context context) {
        // create also stores the instance statically, so later code can reach it through
        // getInstance.
        Initialization.init(context);
        return Initialization.getInstance();
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        List<Class<? extends Initializer<?>>> dependencies = new ArrayList<>();
        dependencies.add(VilinInitializer.class);

        return dependencies;
    }
}
