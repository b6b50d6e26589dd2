package com.zalmezo.gui.sdk.audio;

import androidx.lifecycle.ViewModel;

/**
 * Empty ViewModel with no state or requests of its own.
 */
public class AudioViewModel extends ViewModel {

}
