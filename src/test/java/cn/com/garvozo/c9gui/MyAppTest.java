package cn.com.garvozo.c9gui;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    @Test
    public void looksTextUpInTheTerminalsTableOfTheCurrentLanguage() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        MyApp.initLanguage();
        StandIn.await(() -> "保存".equals(MyApp.getString("Save")));
        // a key that the table lacks is shown as it is
        assertEquals("No such key", MyApp.getString("No such key"));
    }

    @Test
    public void aLanguageWithoutATableShowsTheKeyNotTheLastLanguagesText() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        MyApp.initLanguage();
        StandIn.await(() -> "保存".equals(MyApp.getString("Save")));
        Locale.setDefault(Locale.FRANCE);
        assertEquals("Save", MyApp.getString("Save"));
    }
}
