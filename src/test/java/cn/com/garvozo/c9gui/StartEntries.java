package cn.com.garvozo.c9gui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: starts the stand-in, opens each of the app's three entries, prints
 * the screen that came up (and the one it opens next) and saves a screenshot under target/start/.
 * Not a test: surefire runs it only when named (-Dtest=StartEntries).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartEntries {

    private static final String[] ENTRIES = {
            "cn.com.garvozo.c9gui.SplashActivity",
            "cn.com.garvozo.c9gui.ui.login.LoginActivity",
            "cn.com.garvozo.c9gui.ui.activity.login.LoginInfoActivity",
    };

    @BeforeClass
    public static void standIn() {
        StandIn.start();
        StandIn.broker();
    }

    @Test
    public void startEachEntry() throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        for (String entry : ENTRIES) {
            Class<?> type;
            try {
                type = Class.forName(entry);
            } catch (ClassNotFoundException e) {
                System.out.println("START " + entry + ": not in the build yet");
                continue;
            }
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) type).setup().get();
            long until = System.currentTimeMillis() + 3000;
            StandIn.await(() -> System.currentTimeMillis() > until);
            View root = activity.getWindow().getDecorView();
            File png = new File(dir, type.getSimpleName() + ".png");
            save(root, png);
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("START " + entry + ": shows " + type.getSimpleName() + " [" + texts + "]"
                    + (next != null && next.getComponent() != null ? ", opens " + next.getComponent().getClassName() : "")
                    + "; screenshot " + png.getPath());
        }
    }

    private static void save(View root, File png) throws IOException {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
