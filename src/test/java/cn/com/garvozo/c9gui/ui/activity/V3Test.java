package cn.com.garvozo.c9gui.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A V3 screen test: the panel logged in to the terminal stand-in before, the main looper settled after. */
@RunWith(RobolectricTestRunner.class)
public abstract class V3Test {

    @Before
    public void logIn() {
        V3.loggedIn();
    }

    /** Lets the main looper run what the last clicks posted (the buttons' debounce ends there). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
