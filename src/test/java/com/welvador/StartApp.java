/*
 * Renders MainActivity once on a fixed 360x640dp xhdpi screen and saves the drawn window as a PNG.
 * It then prints every visible, non-empty text, so the start screen can be inspected without a
 * device. It runs as a JUnit test under Robolectric and asserts nothing. NATIVE graphics mode is
 * what makes draw() produce real pixels.
 */
package com.welvador;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: starts MainActivity, saves a PNG of its screen and prints the texts it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = c.get().getWindow().getDecorView();
            // The decor view was laid out by setup(); at xhdpi, 360dp gives a 720-pixel-wide
            // bitmap. createBitmap throws if either size is 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The screen.png system property overrides the output path, and a relative path
            // resolves against the working directory; mkdirs creates any missing folders.
            File png = new File(System.getProperty("screen.png", "target/screen/main.png")).getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to " + png);
            printTexts(root);
        }
    }

    private static void printTexts(View view) {
        // A subtree that is not VISIBLE is skipped as a whole, so texts inside a hidden parent are
        // not printed even when they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
