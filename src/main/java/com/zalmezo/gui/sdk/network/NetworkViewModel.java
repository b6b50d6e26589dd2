/*
 * ViewModel with no state or behaviour beyond its base class.
 */
package com.zalmezo.gui.sdk.network;

import androidx.lifecycle.ViewModel;

public class NetworkViewModel extends ViewModel {
}
