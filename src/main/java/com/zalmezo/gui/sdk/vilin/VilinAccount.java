package com.zalmezo.gui.sdk.vilin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.asyncevent.RegisterObservable;
import com.zalmezo.conf.data.RegisterData;

/**
 * The cloud (Vilin) account of the terminal: logged in while the terminal reports its CloudVideo
 * registration as registered.
 */
public class VilinAccount extends ViewModel {

    public final LiveData<Boolean> isLogin = Transformations.map(
            RegisterObservable.getInstance().vilinStatus,
            status -> RegisterData.Status.SUCCESS.equals(status.status));
}
